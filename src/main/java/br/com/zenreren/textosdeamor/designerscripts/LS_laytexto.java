/*
 * Lays out one screen by setting each view's position and size in pixels from the given width,
 * height and scale. After a uniform scaling pass, it builds a top bar with buttons packed leftward
 * from its right edge, a banner pinned to the bottom, and a content area between them holding an
 * info label, a tab strip and an edit panel. It also lays out a share panel with a row of evenly
 * spread buttons. Many lines read positions set by earlier lines, so the statement order must be
 * kept, and every key must exist in the map or the lookup returns null and the call throws.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laytexto {
	public static void LS_general(BA ba, View _rootview, LayoutValues lv, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
	double M;
// The rate is set before scaleAll so that it applies to that pass; every explicit set call below
// then overrides the scaled values.
LayoutBuilder.setScaleRate(
0.3d);
LayoutBuilder.scaleAll(views);
views.get("pnlab").vw.setLeft((int)((0)));
views.get("pnlab").vw.setWidth((int)((width)-(0d)));
// Buttons are chained right to left, each ending where the previous one starts: with width 1080
// and 120-pixel buttons, btnrefresh starts at 960, btnsave at 840, btnopen at 720 and btnshare at
// 600.
views.get("btnrefresh").vw.setLeft((int)((views.get("pnlab").vw.getWidth())-(views.get("btnrefresh").vw.getWidth())));
views.get("btnsave").vw.setLeft((int)((views.get("btnrefresh").vw.getLeft())-(views.get("btnsave").vw.getWidth())));
views.get("btnopen").vw.setLeft((int)((views.get("btnsave").vw.getLeft())-(views.get("btnopen").vw.getWidth())));
views.get("btnshare").vw.setLeft((int)((views.get("btnopen").vw.getLeft())-(views.get("btnshare").vw.getWidth())));
views.get("lbtitulo").vw.setLeft((int)((views.get("btnback").vw.getLeft())+(views.get("btnback").vw.getWidth())));
// The title fills the gap from btnback's right edge to btnshare's left edge; if btnback is at 0
// with width 120 and btnshare is at 600, the title is 480 wide. The result goes negative if those
// buttons overlap.
views.get("lbtitulo").vw.setWidth((int)((views.get("btnshare").vw.getLeft())-((views.get("btnback").vw.getLeft())+(views.get("btnback").vw.getWidth()))));
views.get("lbtitulo").vw.setTop((int)((views.get("pnlab").vw.getHeight())/2d-((views.get("lbtitulo").vw.getHeight())/2)));
views.get("lbabrir1").vw.setLeft((int)(views.get("btnopen").vw.getLeft()));
// The expression reduces to btnopen's width, so the label lines up exactly under its button;
// lbgravar1 does the same with btnsave.
views.get("lbabrir1").vw.setWidth((int)((views.get("btnopen").vw.getLeft())+(views.get("btnopen").vw.getWidth())-(views.get("btnopen").vw.getLeft())));
views.get("lbgravar1").vw.setLeft((int)(views.get("btnsave").vw.getLeft()));
views.get("lbgravar1").vw.setWidth((int)((views.get("btnsave").vw.getLeft())+(views.get("btnsave").vw.getWidth())-(views.get("btnsave").vw.getLeft())));
// Below 6.9 the banner gets 55 units of height, otherwise 92; at scale 2 that gives 110 or 184
// pixels.
if ((LayoutBuilder.getScreenSize()<6.9)) { 
views.get("pbanner").vw.setHeight((int)(55d*(scale)));
 } else { 
views.get("pbanner").vw.setHeight((int)(92d*(scale)));
 } 
;
views.get("pbanner").vw.setLeft((int)(0));
views.get("pbanner").vw.setWidth((int)((width)-(0d)));
views.get("pbanner").vw.setTop((int)((height)-(views.get("pbanner").vw.getHeight())));
views.get("pcontent").vw.setLeft((int)(0));
views.get("pcontent").vw.setWidth((int)((width)-(0d)));
views.get("pcontent").vw.setTop((int)(views.get("pnlab").vw.getHeight()));
// The content area takes the space between the top bar and the banner: height 1920, banner 110 (so
// top 1810) and bar 150 leave 1660.
views.get("pcontent").vw.setHeight((int)((views.get("pbanner").vw.getTop())-(views.get("pnlab").vw.getHeight())));
views.get("lbinfo").vw.setTop((int)(0));
views.get("lbinfo").vw.setLeft((int)(0));
views.get("lbinfo").vw.setWidth((int)((width)-(0d)));
views.get("pnltab").vw.setLeft((int)(0));
views.get("pnltab").vw.setWidth((int)((width)-(0d)));
views.get("tabstrip1").vw.setLeft((int)(0));
views.get("tabstrip1").vw.setWidth((int)((width)-(0d)));
views.get("pnltab").vw.setTop((int)((views.get("lbinfo").vw.getTop())+(views.get("lbinfo").vw.getHeight())));
M=0.01d*(width);
views.get("pnledit").vw.setLeft((int)(M));
views.get("pnledit").vw.setWidth((int)(0.99d*(width)-M));
// This is measured against pcontent's height rather than the screen height.
views.get("pnlrodape").vw.setTop((int)((views.get("pcontent").vw.getHeight())-(views.get("pnlrodape").vw.getHeight())));
views.get("pnlrodape").vw.setLeft((int)(0));
views.get("pnlrodape").vw.setWidth((int)((width)-(0d)));
views.get("lbinfo2").vw.setLeft((int)(0.02d*(width)));
views.get("lbinfo2").vw.setWidth((int)(0.98d*(width)-(0.02d*(width))));
views.get("pnledit").vw.setTop((int)((views.get("pnltab").vw.getTop())+(views.get("pnltab").vw.getHeight())));
// This must run after the tab panel and footer are placed, since the edit panel fills exactly the
// space between them.
views.get("pnledit").vw.setHeight((int)((views.get("pnlrodape").vw.getTop())-((views.get("pnltab").vw.getTop())+(views.get("pnltab").vw.getHeight()))));
views.get("edittext1").vw.setLeft((int)(0));
views.get("edittext1").vw.setWidth((int)((views.get("pnledit").vw.getWidth())-(0d)));
views.get("edittext1").vw.setTop((int)(0));
views.get("edittext1").vw.setHeight((int)((views.get("pnledit").vw.getHeight())-(0d)));
views.get("ivfundo").vw.setLeft((int)(0.05d*(width)));
views.get("ivfundo").vw.setWidth((int)((views.get("pnledit").vw.getWidth())-(0.05d*(width))-(0.05d*(width))));
// The height follows a fixed 2.2:1 ratio to the width; a width of 950 gives 431. It is then
// centred vertically in the edit panel.
views.get("ivfundo").vw.setHeight((int)((views.get("ivfundo").vw.getWidth())/2.2d));
views.get("ivfundo").vw.setTop((int)((views.get("pnledit").vw.getHeight())/2d-((views.get("ivfundo").vw.getHeight())/2)));
views.get("pnlcompartilha").vw.setWidth((int)(0.98d*(width)));
views.get("pnlcompartilha").vw.setTop((int)((views.get("pnlab").vw.getHeight())+(0.01d*(height))));
// The share panel runs from 1% of the height below the top bar to 2% above the banner.
views.get("pnlcompartilha").vw.setHeight((int)((views.get("pbanner").vw.getTop())-(0.02d*(height))-((views.get("pnlab").vw.getHeight())+(0.01d*(height)))));
views.get("btnfechar2").vw.setTop((int)(0.01d*(height)));
views.get("btnfechar2").vw.setLeft((int)((views.get("pnlcompartilha").vw.getWidth())-(0.01d*(width))-(views.get("btnfechar2").vw.getWidth())));
views.get("pnlbtncomp").vw.setLeft((int)(0));
views.get("pnlbtncomp").vw.setWidth((int)((views.get("pnlcompartilha").vw.getWidth())-(0d)));
views.get("lbcompartilha2").vw.setLeft((int)(0.01d*(width)));
views.get("lbcompartilha2").vw.setWidth((int)((views.get("pnlcompartilha").vw.getWidth())-(0.01d*(width))-(0.01d*(width))));
// Bottom-up stacking: the label sits 1% above the panel's bottom, then the button strip sits 0.8%
// above the label.
views.get("lbcompartilha2").vw.setTop((int)((views.get("pnlcompartilha").vw.getHeight())-(0.01d*(height))-(views.get("lbcompartilha2").vw.getHeight())));
views.get("pnlbtncomp").vw.setTop((int)((views.get("lbcompartilha2").vw.getTop())-(0.008d*(height))-(views.get("pnlbtncomp").vw.getHeight())));
// The five buttons are centred at 12%, 31%, 50%, 69% and 88% of the strip width. The halving uses
// integer division, so a 1058-wide strip and a 100-wide button give a left of 76.
views.get("btnwhats").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.12d)-(views.get("btnwhats").vw.getWidth())/2));
views.get("btninsta").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.31d)-(views.get("btninsta").vw.getWidth())/2));
views.get("btnface").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())/2d-((views.get("btnface").vw.getWidth())/2)));
views.get("btntiktok").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.69d)-(views.get("btntiktok").vw.getWidth())/2));
views.get("btnshare2").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.88d)-(views.get("btnshare2").vw.getWidth())/2));
views.get("pbanner240").vw.setLeft((int)(0.01d*(width)));
views.get("pbanner240").vw.setWidth((int)((views.get("pnlcompartilha").vw.getWidth())-(0.01d*(width))-(0.01d*(width))));
views.get("pbanner240").vw.setHeight((int)(245d*(scale)));
// The banner is centred in the part of the panel above the label, the button strip and the gap
// between them.
views.get("pbanner240").vw.setTop((int)(((views.get("pnlcompartilha").vw.getHeight())-((views.get("lbcompartilha2").vw.getHeight())+(views.get("pnlbtncomp").vw.getHeight())+(0.008d*(height))))/2d-((views.get("pbanner240").vw.getHeight())/2)));
views.get("lbheart").vw.setTop((int)(((views.get("pnlcompartilha").vw.getHeight())-(views.get("pnlbtncomp").vw.getHeight()))/2d-((views.get("lbheart").vw.getHeight())/2)));
views.get("lbheart").vw.setLeft((int)((views.get("pbanner240").vw.getWidth())/2d-((views.get("lbheart").vw.getWidth())/2)));
}
}
