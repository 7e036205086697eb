/*
 * Centres two square views on screen: imgsplash with a side of 90% of the width, and background
 * with a side of 110% of the height, so the background runs past the top and bottom edges. Only
 * setScaleRate is called here, with no scaleAll, and every size used is set explicitly below.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laysplash {
    public static void LS_general(BA ba, View view, LayoutValues LV, Map itemsProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
		views.get("imgsplash").vw.setHeight((int)(0.9d*width));
views.get("imgsplash").vw.setWidth((int)(views.get("imgsplash").vw.getHeight()));
views.get("imgsplash").vw.setLeft((int)((0.5d * (width)) - views.get("imgsplash").vw.getWidth()/2));
// With width 1000 and height 1800, a side of 900 gives a top of 900 - 450 = 450.
views.get("imgsplash").vw.setTop((int)((0.5d * (height)) - views.get("imgsplash").vw.getHeight()/2));
views.get("background").vw.setWidth((int)(1.1d*height));
views.get("background").vw.setHeight((int)(views.get("background").vw.getWidth()));
views.get("background").vw.setLeft((int)((0.5d * (width)) - views.get("background").vw.getWidth()/2));
views.get("background").vw.setTop((int)((0.5d * (height)) - views.get("background").vw.getHeight()/2));
	}
}
