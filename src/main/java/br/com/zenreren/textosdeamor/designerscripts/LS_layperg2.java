/*
 * Stacks a question screen vertically: ivquiz centred near the top, lbtipo directly under it,
 * lbperg filling down to 57% of the height, and lbresp taking the rest to the bottom edge at full
 * width. Positions chain from ivquiz downward, so each line needs the ones above it.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layperg2 {
    public static void LS_general(BA ba, View view, LayoutValues LV, Map itemsProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
views.get("pnlpergunta").vw.setTop((int)((0)));
views.get("pnlpergunta").vw.setHeight((int)((1d) * (height) - (0) * scale));
views.get("ivquiz").vw.setTop((int)((0.01d * (height))));
views.get("ivquiz").vw.setLeft((int)((0.5d * (width)) - views.get("ivquiz").vw.getWidth()/2));
views.get("lbtipo").vw.setTop((int)(views.get("ivquiz").vw.getTop() + views.get("ivquiz").vw.getHeight()));
views.get("lbtipo").vw.setLeft((int)((0.1d * (width))));
views.get("lbtipo").vw.setWidth((int)((0.9d * (width)) - 0.1d * (width)));
views.get("lbperg").vw.setLeft((int)((0.02d * (width))));
views.get("lbperg").vw.setWidth((int)((0.98d * (width)) - 0.02d * (width)));
views.get("lbperg").vw.setTop((int)(views.get("lbtipo").vw.getTop() + views.get("lbtipo").vw.getHeight()));
// lbperg ends at 57% of the height, where lbresp starts: height 1000 with lbtipo ending at 300
// gives 570 - 300 = 270.
views.get("lbperg").vw.setHeight((int)((0.57d * (height)) - (views.get("lbtipo").vw.getTop() + views.get("lbtipo").vw.getHeight())));
views.get("lbresp").vw.setTop((int)(0.57d * (height)));
// For a height of 1000 this gives 1000 - 570 = 430, so lbresp reaches the bottom edge.
views.get("lbresp").vw.setHeight((int)((1d) * (height) - 0.57d * (height)));
views.get("lbresp").vw.setLeft((int)((0.0d * (width))));
views.get("lbresp").vw.setWidth((int)((1d) * (width) - 0.0d * (width)));
	}
}
