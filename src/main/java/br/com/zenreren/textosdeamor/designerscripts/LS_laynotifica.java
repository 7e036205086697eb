/*
 * After LayoutBuilder scales every view at rate 0.3, stretches pdlg across the full width, centres
 * it vertically, and centres btnhoranotifica and lbinfonot horizontally within pdlg's width.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laynotifica {
    public static void LS_general(BA ba, View view, LayoutValues LV, Map itemsProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
views.get("pdlg").vw.setLeft((int)((0)));
views.get("pdlg").vw.setWidth((int)((1d) * (width) - (0) * scale - (0)));
// Uses pdlg's height as left by scaling: height 1800 and panel height 600 give 900 - 300 = 600.
views.get("pdlg").vw.setTop((int)((0.5d * (height)) - views.get("pdlg").vw.getHeight()/2));
views.get("btnhoranotifica").vw.setLeft((int)((views.get("pdlg").vw.getWidth()/2d) - views.get("btnhoranotifica").vw.getWidth()/2));
views.get("lbinfonot").vw.setLeft((int)((views.get("pdlg").vw.getWidth()/2d) - views.get("lbinfonot").vw.getWidth()/2));
	}
}
