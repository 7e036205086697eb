/*
 * After scaling, centres lbinfo11 vertically on 8% of height and iv1 on 27% of height, with iv1
 * also centred horizontally. It then gives lbinfo13 the band from 42% to 95% of height.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_page1 {
	public static void  LS_general(BA ba, View view, LayoutValues _values, 
			Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbinfo11").vw.setTop((int)((0.08)*height-views.get("lbinfo11").vw.getHeight()/2));
views.get("iv1").vw.setTop((int)((0.27)*height-views.get("iv1").vw.getHeight()/2));
views.get("iv1").vw.setLeft((int)(width*(0.5)-views.get("iv1").vw.getWidth()/2));
views.get("lbinfo13").vw.setTop((int)((height*(0.42))));
// e.g. height 1000 gives top 420 and height 950-420=530.
views.get("lbinfo13").vw.setHeight((int)((height*(0.95)-height*(0.42))));
}
}
