/*
 * Sizes pcategoria to the full width and height, then positions its children from the bottom up
 * and fills the middle, after LayoutBuilder scales every view in the map at rate 0.3. The bottom
 * row (lbcontador2, btnedit, btnshare, btnup, btndown) hangs from the panel's bottom edge,
 * as_scrollingchips2 sits above it, and bbcresposta stretches between lbtitulochip and the chips.
 * Each line reads positions written by earlier lines, so their order must be kept.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laylista2 {
    public static void LS_general(BA ba, View view, LayoutValues LV, Map itemsProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
views.get("pcategoria").vw.setWidth((int)((1d) * (width) - (0) * scale));
views.get("pcategoria").vw.setTop((int)((0)));
views.get("pcategoria").vw.setHeight((int)((1d) * (height) - (0) * scale));
// Anchors lbcontador2 to the bottom with a 3% margin: height 1000 and label height 40 give 1000 -
// 30 - 40 = 930.
views.get("lbcontador2").vw.setTop((int)((views.get("pcategoria").vw.getHeight() - 0.03d * (height)) - views.get("lbcontador2").vw.getHeight()));
views.get("btnedit").vw.setLeft((int)((views.get("pcategoria").vw.getWidth() - 0.03d * (width)) - views.get("btnedit").vw.getWidth()));
// btnedit sits 2 * scale above lbcontador2, so lbcontador2's top must already be set; with scale 2
// and button height 50, 930 - 4 - 50 = 876.
views.get("btnedit").vw.setTop((int)((views.get("lbcontador2").vw.getTop() - 2d * scale) - views.get("btnedit").vw.getHeight()));
views.get("lbcontador2").vw.setLeft((int)(views.get("btnedit").vw.getLeft()));
// (left + width) - left reduces to btnedit's own width, so lbcontador2 spans exactly under the
// button.
views.get("lbcontador2").vw.setWidth((int)((views.get("btnedit").vw.getLeft() + views.get("btnedit").vw.getWidth()) - views.get("btnedit").vw.getLeft()));
views.get("btnshare").vw.setTop((int)(views.get("btnedit").vw.getTop()));
views.get("btnshare").vw.setLeft((int)((views.get("btnedit").vw.getLeft() - 0.08d * (width)) - views.get("btnshare").vw.getWidth()));
views.get("btnup").vw.setTop((int)(views.get("btnedit").vw.getTop()));
views.get("btndown").vw.setTop((int)(views.get("btnedit").vw.getTop()));
views.get("lbtitulochip").vw.setTop((int)((0.03d * (height))));
views.get("lbtitulochip").vw.setLeft((int)((0.02d * (width))));
views.get("lbtitulochip").vw.setWidth((int)((views.get("pcategoria").vw.getWidth() - 0.02d * (width)) - 0.02d * (width)));
views.get("btnfecharcat").vw.setTop((int)(0.012d * (height)));
views.get("btnfecharcat").vw.setLeft((int)((views.get("pcategoria").vw.getWidth() - 0.012d * (width)) - views.get("btnfecharcat").vw.getWidth()));
views.get("as_scrollingchips2").vw.setTop((int)((views.get("btnedit").vw.getTop() - 0.03d * (height)) - views.get("as_scrollingchips2").vw.getHeight()));
views.get("as_scrollingchips2").vw.setLeft((int)((0.03d * (width))));
views.get("as_scrollingchips2").vw.setWidth((int)((views.get("pcategoria").vw.getWidth() - 0.03d * (width)) - 0.03d * (width)));
views.get("bbcresposta").vw.setTop((int)((views.get("lbtitulochip").vw.getTop() + views.get("lbtitulochip").vw.getHeight()) + 0.04d * (height)));
// Fills the gap from 4% below lbtitulochip's bottom to 1% above as_scrollingchips2, so it must run
// after the chips are moved; nothing clamps the result at zero.
views.get("bbcresposta").vw.setHeight((int)((views.get("as_scrollingchips2").vw.getTop() - 0.01d * (height)) - ((views.get("lbtitulochip").vw.getTop() + views.get("lbtitulochip").vw.getHeight()) + 0.04d * (height))));
views.get("bbcresposta").vw.setLeft((int)((0.03d * (width))));
views.get("bbcresposta").vw.setWidth((int)((views.get("pcategoria").vw.getWidth() - 0.03d * (width)) - 0.03d * (width)));
// The indicator's half-width uses integer division while the panel half uses 2d: panel 1080 and
// indicator 101 give 540 - 50 = 490.
views.get("b4xloadingindicator1").vw.setLeft((int)((views.get("pcategoria").vw.getWidth()/2d) - views.get("b4xloadingindicator1").vw.getWidth()/2));
views.get("b4xloadingindicator1").vw.setTop((int)((views.get("bbcresposta").vw.getTop() + views.get("bbcresposta").vw.getHeight()/2d) - views.get("b4xloadingindicator1").vw.getHeight()/2d));
	}
}
