/*
 * Makes asslidingonboarding1 fill the whole area, with left and top at 0 and the given width and
 * height, after LayoutBuilder scales every view at rate 0.3, so the scaled size is overwritten.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layonboard {
    public static void LS_general(BA ba, View view, LayoutValues LV, Map itemsProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
views.get("asslidingonboarding1").vw.setLeft((int)((0)));
// The (0) * scale term is zero, so the width equals width exactly.
views.get("asslidingonboarding1").vw.setWidth((int)((1d) * (width) - (0) * scale - (0)));
views.get("asslidingonboarding1").vw.setTop((int)((0)));
views.get("asslidingonboarding1").vw.setHeight((int)((1d) * (height) - (0) * scale - (0)));
	}
}
