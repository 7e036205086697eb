/*
 * After scaling, centres an image horizontally near the top: 4% down, 28% of height tall and 75%
 * of width wide. It also centres a button whose bottom sits at 84% of height, then stretches
 * lbinfo33 between the two.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_onpage3 {
	public static void  LS_general(BA ba, View view, LayoutValues _values, 
			Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ivpage3").vw.setTop((int)((0.04)*height));
views.get("ivpage3").vw.setHeight((int)((0.28)*height));
views.get("ivpage3").vw.setWidth((int)((0.75)*width));
// Left is half the width minus half the image width; e.g. width 1000 gives image width 750 and
// left 500-375=125.
views.get("ivpage3").vw.setLeft((int)(((0.5)*width-views.get("ivpage3").vw.getWidth()/2)));
views.get("btn3").vw.setTop((int)((0.84)*height-views.get("btn3").vw.getHeight()));
views.get("lbinfo33").vw.setTop((int)((views.get("ivpage3").vw.getTop()+views.get("ivpage3").vw.getHeight()+(0.01)*height)));
// Uses btn3's top, so the button is placed vertically before this height is computed.
views.get("lbinfo33").vw.setHeight((int)((views.get("btn3").vw.getTop()-(0.01)*height-(views.get("ivpage3").vw.getTop()+views.get("ivpage3").vw.getHeight()+(0.01)*height))));
views.get("lbinfo33").vw.setLeft((int)((0.02)*width));
views.get("lbinfo33").vw.setWidth((int)((views.get("pnlpage3").vw.getWidth()-(0.02)*width-(0.02)*width)));
views.get("btn3").vw.setLeft((int)(((0.5)*width-views.get("btn3").vw.getWidth()/2)));
}
}
