/*
 * Lays out a bottom menu bar for the given width, height and scale by writing view bounds into the
 * views map by key. Four panels are placed: panel1 and panel2 at the sides, with panel4 across the
 * top of the middle and panel3 and panel5 side by side beneath it. The single static method first
 * places the bar and its panels, then centres each button above its label, then positions badge
 * labels relative to those results. Each statement reads bounds written earlier, so the order must
 * be kept. A missing key makes get return null, and the method throws.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_bloco2a {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, 
              anywheresoftware.b4a.keywords.LayoutValues LV,
              java.util.Map DesignerMap,
              java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
              int width, int height, float scale) throws Exception {
// Sets the scale rate to 0.3 before any bounds are computed, on every call.
LayoutBuilder.setScaleRate(0.3);
// Bottom menu bar and its separator line span the full width.
views.get("pmenubottom").vw.setLeft((int)(0d));
views.get("pmenubottom").vw.setWidth((int)((100d / 100 * width) - (0d)));
views.get("pnltraco3").vw.setLeft((int)(0d));
views.get("pnltraco3").vw.setWidth((int)((100d / 100 * width) - (0d)));
// Aligns pnltraco3's bottom with pmenubottom's height: for heights 120 and 2 the top is 118.
views.get("pnltraco3").vw.setTop((int)(views.get("pmenubottom").vw.getHeight()-views.get("pnltraco3").vw.getHeight()));
// Left, right and middle panels inside the bottom menu.
views.get("panel1").vw.setLeft((int)(0.01*100d / 100 * width));
// Fractions of width: at width 1000 panel1 spans 10 to 250, panel4 spans 260 to 730 and panel2
// spans 740 to 990.
views.get("panel1").vw.setWidth((int)((0.25*100d / 100 * width) - (0.01*100d / 100 * width)));
views.get("panel1").vw.setTop((int)(scale*1d));
views.get("panel1").vw.setHeight((int)((views.get("pmenubottom").vw.getHeight())-(scale*1d)-(scale*1d)));
views.get("panel2").vw.setLeft((int)(0.74*100d / 100 * width));
views.get("panel2").vw.setWidth((int)((0.99*100d / 100 * width) - (0.74*100d / 100 * width)));
views.get("panel2").vw.setTop((int)(scale*1d));
views.get("panel2").vw.setHeight((int)((views.get("pmenubottom").vw.getHeight())-(scale*1d)-(scale*1d)));
views.get("panel4").vw.setLeft((int)(0.26*100d / 100 * width));
views.get("panel4").vw.setWidth((int)((0.73*100d / 100 * width) - (0.26*100d / 100 * width)));
// panel4's height is not written here, so its existing height sets the top of panel3 and panel5.
views.get("panel4").vw.setTop((int)(scale*1d));
// panel3 and panel5 share the space below panel4, side by side.
views.get("panel3").vw.setTop((int)((views.get("panel4").vw.getTop()+views.get("panel4").vw.getHeight())+(scale*3d)));
// panel3 and panel5 share the same top and height, from 3*scale below panel4 down to 1*scale above
// the bar's bottom. With panel4 top 2, height 60, scale 2 and bar 150, that is top 68 and height
// 80.
views.get("panel3").vw.setHeight((int)((views.get("pmenubottom").vw.getHeight())-(scale*1d)-((views.get("panel4").vw.getTop()+views.get("panel4").vw.getHeight())+(scale*3d))));
views.get("panel3").vw.setLeft((int)(0.26*100d / 100 * width));
// At width 1000 panel3 spans 260 to 500 (width 240) and panel5 spans 510 to 730 (width 220),
// leaving a 10-pixel gap between them.
views.get("panel3").vw.setWidth((int)((0.5*100d / 100 * width) - (0.26*100d / 100 * width)));
views.get("panel5").vw.setTop((int)((views.get("panel4").vw.getTop()+views.get("panel4").vw.getHeight())+(scale*3d)));
views.get("panel5").vw.setHeight((int)((views.get("pmenubottom").vw.getHeight())-(scale*1d)-((views.get("panel4").vw.getTop()+views.get("panel4").vw.getHeight())+(scale*3d))));
views.get("panel5").vw.setLeft((int)(0.51*100d / 100 * width));
views.get("panel5").vw.setWidth((int)((0.73*100d / 100 * width)-(0.51*100d / 100 * width)));
// Buttons are centered in their panels, above their labels.
views.get("pbutton1").vw.setLeft((int)(views.get("panel1").vw.getWidth() / 2.0 - (views.get("pbutton1").vw.getWidth()/2)));
// Centres pbutton1 in the height left after lbvideo. For a panel1 of 146, an lbvideo of 30 and a
// pbutton1 of 60: 116 / 2 - 30 = 28. lbvideo then goes 0.02 of the height below it.
views.get("pbutton1").vw.setTop((int)((views.get("panel1").vw.getHeight()-(views.get("lbvideo").vw.getHeight())) / 2.0 - (views.get("pbutton1").vw.getHeight()/2)));
views.get("lbvideo").vw.setLeft((int)(0d));
views.get("lbvideo").vw.setWidth((int)((views.get("panel1").vw.getWidth()) - (0d)));
views.get("lbvideo").vw.setTop((int)(views.get("pbutton1").vw.getTop()+views.get("pbutton1").vw.getHeight()+(0.02 * height)));
// Right-aligns lbnovovideo inside panel1 with a margin of 0.015 of the width. For panel1 width
// 240, width 1000 and label width 50, the left is 240 - 15 - 50 = 175.
views.get("lbnovovideo").vw.setLeft((int)((views.get("panel1").vw.getWidth())-(0.015 * width)-views.get("lbnovovideo").vw.getWidth()));
views.get("lbnovovideo").vw.setTop((int)(0.01 * height));
views.get("pbutton2").vw.setLeft((int)(views.get("panel2").vw.getWidth() / 2.0 - (views.get("pbutton2").vw.getWidth()/2)));
views.get("pbutton2").vw.setTop((int)((views.get("panel2").vw.getHeight()-(views.get("lbcriartexto").vw.getHeight())) / 2.0 - (views.get("pbutton2").vw.getHeight()/2)));
views.get("lbcriartexto").vw.setLeft((int)(0d));
views.get("lbcriartexto").vw.setWidth((int)((views.get("panel2").vw.getWidth()) - (0d)));
views.get("lbcriartexto").vw.setTop((int)(views.get("pbutton2").vw.getTop()+views.get("pbutton2").vw.getHeight()+(0.015 * height)));
views.get("lbpremium").vw.setWidth((int)(-2));
// Sums panel2's left, pbutton2's left and btncriartexto's width, then steps back 10*scale. This
// needs panel2 and pbutton2 placed first.
views.get("lbpremium").vw.setLeft((int)(views.get("panel2").vw.getLeft()+views.get("pbutton2").vw.getLeft()+views.get("btncriartexto").vw.getWidth()-((10)*1d*scale)));
views.get("lbpremium").vw.setTop((int)(2*scale*1d));
views.get("lbquiz").vw.setLeft((int)(0.04*100d / 100 * width));
views.get("lbquiz").vw.setWidth((int)((views.get("panel3").vw.getWidth()) - (0.04*100d / 100 * width) - (0.04*100d / 100 * width)));
views.get("pbutton3").vw.setLeft((int)(views.get("panel3").vw.getWidth() / 2.0 - (views.get("pbutton3").vw.getWidth()/2)));
// lbquiz width must be set before this point, and its height is read here. Its top follows at the
// next step, once pbutton3's top exists.
views.get("pbutton3").vw.setTop((int)((views.get("panel3").vw.getHeight()-(views.get("lbquiz").vw.getHeight())) / 2.0 - (views.get("pbutton3").vw.getHeight()/2)));
views.get("lbquiz").vw.setTop((int)(views.get("pbutton3").vw.getTop()+views.get("pbutton3").vw.getHeight()+(0.005 * height)));
views.get("lbcategorias").vw.setLeft((int)(0d));
views.get("lbcategorias").vw.setWidth((int)((views.get("panel5").vw.getWidth()) - ((0d)+(0d))));
views.get("pbutton5").vw.setLeft((int)(views.get("panel5").vw.getWidth() / 2.0 - (views.get("pbutton5").vw.getWidth()/2)));
views.get("pbutton5").vw.setTop((int)((views.get("panel5").vw.getHeight()-(views.get("lbcategorias").vw.getHeight())) / 2.0 - (views.get("pbutton5").vw.getHeight()/2)));
// Same pattern as pbutton3, with a gap of 0.007 of the height below pbutton5.
views.get("lbcategorias").vw.setTop((int)(views.get("pbutton5").vw.getTop()+views.get("pbutton5").vw.getHeight()+(0.006999999999999999 * height)));
// "New" badge over panel1.
views.get("lbnovo").vw.setLeft((int)((views.get("panel1").vw.getLeft())+(views.get("panel1").vw.getWidth())/2.6+((2)*scale*1d)-views.get("lbnovo").vw.getWidth()));
views.get("lbnovo").vw.setTop((int)(2*scale*1d));
// Premium icon and the label to its right.
views.get("ivpremium").vw.setLeft((int)(0.023*100d / 100 * width));
views.get("lbpremium1").vw.setLeft((int)((views.get("ivpremium").vw.getLeft()+views.get("ivpremium").vw.getWidth())+(0.018000000000000002 * width)));
// Extends lbpremium1 from its left to 0.005 of the width short of panel4's width. At width 1000,
// with an ivpremium of width 40 and a panel4 width of 470: left 81 and width 470 - 5 - 81 = 384.
views.get("lbpremium1").vw.setWidth((int)((views.get("panel4").vw.getWidth())-(0.005*100d / 100 * width)-(((views.get("ivpremium").vw.getLeft()+views.get("ivpremium").vw.getWidth())+(0.018000000000000002 * width))+ (0))));
}
}
