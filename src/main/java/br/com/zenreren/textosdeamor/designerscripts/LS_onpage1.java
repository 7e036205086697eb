/*
 * After scaling every view, stacks a top label, an image and a middle label inside pnlpage1, with
 * another label anchored near the bottom. Each horizontal inset is a fraction of width subtracted
 * from pnlpage1's width on both sides.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_onpage1 {
	public static void  LS_general(BA ba, View view, LayoutValues _values, 
			Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbinfo11").vw.setTop((int)((0.04)*height));
views.get("lbinfo11").vw.setLeft((int)((0.02)*width));
views.get("lbinfo11").vw.setWidth((int)((views.get("pnlpage1").vw.getWidth()-(0.02)*width-(0.02)*width)));

views.get("ivpage1").vw.setTop((int)((views.get("lbinfo11").vw.getTop()+views.get("lbinfo11").vw.getHeight()+(0.01)*height)));
views.get("ivpage1").vw.setLeft((int)((0.05)*width));
views.get("ivpage1").vw.setWidth((int)((views.get("pnlpage1").vw.getWidth()-(0.05)*width-(0.05)*width)));

views.get("lbinfo14").vw.setLeft((int)((0.03)*width));
views.get("lbinfo14").vw.setWidth((int)((views.get("pnlpage1").vw.getWidth()-(0.03)*width-(0.03)*width)));
// Bottom-anchors lbinfo14 so its lower edge sits at 88% of height; it is placed before lbinfo13,
// whose height runs up to it.
views.get("lbinfo14").vw.setTop((int)((0.88)*height-views.get("lbinfo14").vw.getHeight()));

views.get("lbinfo13").vw.setLeft((int)((0.03)*width));
views.get("lbinfo13").vw.setWidth((int)((views.get("pnlpage1").vw.getWidth()-(0.03)*width-(0.03)*width)));
views.get("lbinfo13").vw.setTop((int)((views.get("ivpage1").vw.getTop()+views.get("ivpage1").vw.getHeight()+(0.01)*height)));
// Fills the gap from the image bottom to lbinfo14 with 1% of height spare at each end; e.g. height
// 1000, image ending at 400 and lbinfo14 top 800 give top 410, height 380.
views.get("lbinfo13").vw.setHeight((int)((views.get("lbinfo14").vw.getTop()-(0.01)*height-(views.get("ivpage1").vw.getTop()+views.get("ivpage1").vw.getHeight()+(0.01)*height))));

}
}
