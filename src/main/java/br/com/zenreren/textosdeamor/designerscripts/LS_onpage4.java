/*
 * After scaling, centres ivpage4 near the top and puts btn4's bottom at 84% of height. It then
 * stacks labels upward from the button: lbinfo46, then lbinfo45, then lbinfo44. Each label's top
 * is the top of the view below it, less a gap and its own height. lbinfo43 fills the space between
 * the image and lbinfo44, so the stack must be done before its height is computed.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_onpage4 {
	public static void  LS_general(BA ba, View view, LayoutValues _values, 
			Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ivpage4").vw.setTop((int)((0.03)*height));
views.get("ivpage4").vw.setLeft((int)((0.5)*width-views.get("ivpage4").vw.getWidth()/2));
views.get("btn4").vw.setTop((int)((0.84)*height-views.get("btn4").vw.getHeight()));
views.get("btn4").vw.setLeft((int)((0.04)*width));
views.get("btn4").vw.setWidth((int)((views.get("pnlpage4").vw.getWidth()-(0.04)*width-(0.04)*width)));
// The scale*4.0 gap separates the button from lbinfo46; e.g. scale 2, button top 900 and label
// height 50 give 900-8-50=842.
views.get("lbinfo46").vw.setTop((int)((views.get("btn4").vw.getTop()-scale*4.0-views.get("lbinfo46").vw.getHeight())));
views.get("lbinfo46").vw.setLeft((int)((0.02)*width));
views.get("lbinfo46").vw.setWidth((int)((views.get("pnlpage4").vw.getWidth()-(0.02)*width-(0.02)*width)));
views.get("lbinfo45").vw.setTop((int)((views.get("lbinfo46").vw.getTop()-(0.008)*height-views.get("lbinfo45").vw.getHeight())));
views.get("lbinfo45").vw.setLeft((int)((0.08)*width));
views.get("lbinfo45").vw.setWidth((int)((views.get("pnlpage4").vw.getWidth()-(0.08)*width-(0.08)*width)));
views.get("lbinfo44").vw.setTop((int)((views.get("lbinfo45").vw.getTop()-(0.01)*height-views.get("lbinfo44").vw.getHeight())));
views.get("lbinfo44").vw.setLeft((int)((0.08)*width));
views.get("lbinfo44").vw.setWidth((int)((views.get("pnlpage4").vw.getWidth()-(0.08)*width-(0.08)*width)));
views.get("lbinfo43").vw.setTop((int)((views.get("ivpage4").vw.getTop()+views.get("ivpage4").vw.getHeight()+(0.01)*height)));
// Comes out zero or negative if the stacked labels rise above the image's bottom edge plus the 1%
// gaps.
views.get("lbinfo43").vw.setHeight((int)((views.get("lbinfo44").vw.getTop()-(0.01)*height-(views.get("ivpage4").vw.getTop()+views.get("ivpage4").vw.getHeight()+(0.01)*height))));
views.get("lbinfo43").vw.setLeft((int)((0.03)*width));
views.get("lbinfo43").vw.setWidth((int)((views.get("pnlpage4").vw.getWidth()-(0.03)*width-(0.03)*width)));
}
}
