/*
 * After scaling every view, puts lbinfo21 at 4% of height with ivpage2 just below it. lbinfo23 is
 * bottom-anchored at 88% of height, and lbinfo22 stretches between the image and lbinfo23. Widths
 * are pnlpage2's width less equal fractional insets on both sides.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_onpage2 {
	public static void  LS_general(BA ba, View view, LayoutValues _values, 
			Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbinfo21").vw.setTop((int)((0.04)*height));
views.get("lbinfo21").vw.setLeft((int)((0.02)*width));
views.get("lbinfo21").vw.setWidth((int)((views.get("pnlpage2").vw.getWidth()-(0.02)*width-(0.02)*width)));
// The image starts 1% of height below lbinfo21's bottom edge, so lbinfo21's top must already be
// set.
views.get("ivpage2").vw.setTop((int)((views.get("lbinfo21").vw.getTop()+views.get("lbinfo21").vw.getHeight()+(0.01)*height)));
views.get("ivpage2").vw.setLeft((int)((0.05)*width));
views.get("ivpage2").vw.setWidth((int)((views.get("pnlpage2").vw.getWidth()-(0.05)*width-(0.05)*width)));
// This top depends only on lbinfo23's own height, so setting its left and width later leaves the
// vertical layout unchanged.
views.get("lbinfo23").vw.setTop((int)((0.88)*height-views.get("lbinfo23").vw.getHeight()));
views.get("lbinfo22").vw.setTop((int)((views.get("ivpage2").vw.getTop()+views.get("ivpage2").vw.getHeight()+(0.01)*height)));
// The space from 1% below the image to 1% above lbinfo23; if the image reaches past that point the
// height comes out zero or below.
views.get("lbinfo22").vw.setHeight((int)((views.get("lbinfo23").vw.getTop()-(0.01)*height-(views.get("ivpage2").vw.getTop()+views.get("ivpage2").vw.getHeight()+(0.01)*height))));
views.get("lbinfo22").vw.setLeft((int)((0.03)*width));
views.get("lbinfo22").vw.setWidth((int)((views.get("pnlpage2").vw.getWidth()-(0.03)*width-(0.03)*width)));
views.get("lbinfo23").vw.setLeft((int)((0.03)*width));
views.get("lbinfo23").vw.setWidth((int)((views.get("pnlpage2").vw.getWidth()-(0.03)*width-(0.03)*width)));
}
}
