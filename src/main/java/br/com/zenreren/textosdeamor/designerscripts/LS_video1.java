/*
 * Lays out a video screen's views for the given width, height and scale, as a designer script run
 * through LayoutBuilder. The one static method scales every view, then sets each view's left, top,
 * width and height in turn, often reading geometry already set on other views. The statement order
 * therefore matters: a value read before it is assigned is still the scaled designer value. A
 * header strip (pnlab), the content panel (pcustom) below it and a bottom banner anchor the other
 * views.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_video1 {


public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Every view is scaled first, so any coordinate set afterwards overrides its scaled value.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlab").vw.setLeft((int)((0)));
views.get("pnlab").vw.setWidth((int)((100d / 100 * width) - ((0))));
// pcustom starts under pnlab and fills the remaining height; with height 800 and pnlab 60 it gets
// top 60 and height 740.
views.get("pcustom").vw.setTop((int)((views.get("pnlab").vw.getHeight())));
views.get("pcustom").vw.setHeight((int)((100d / 100 * height) - (views.get("pnlab").vw.getHeight())));
views.get("pcustom").vw.setLeft((int)((0)));
views.get("pcustom").vw.setWidth((int)((100d / 100 * width) - ((0))));
views.get("pbanner").vw.setLeft((int)((0)));
views.get("pbanner").vw.setWidth((int)((views.get("pcustom").vw.getWidth()) - ((0))));
// Screens that LayoutBuilder reports as smaller than 7 get a 55 dip banner, and larger ones get 92
// dip.
if (LayoutBuilder.getScreenSize()<7) { 
views.get("pbanner").vw.setHeight((int)((55d*scale)));
 }else {
views.get("pbanner").vw.setHeight((int)((92d*scale)));
 };
// Aligns the banner to the bottom; with the numbers above, 740 + 60 - 55 = 745, so the banner ends
// at 800.
views.get("pbanner").vw.setTop((int)((views.get("pcustom").vw.getHeight())+(views.get("pnlab").vw.getHeight())-(views.get("pbanner").vw.getHeight())));
views.get("pnlsepara").vw.setTop((int)((1d*scale)));
views.get("pnlsepara").vw.setLeft((int)((views.get("pcustom").vw.getLeft())+(15d*scale)));
views.get("pnlsepara").vw.setWidth((int)(((views.get("pcustom").vw.getLeft())+(views.get("pcustom").vw.getWidth())-(15d*scale))-((views.get("pcustom").vw.getLeft())+(15d*scale))));
// Centers pnlbotoes in the space below the player's bottom and shifts it up by pnlab height / 1.1.
// The player's top is only set further down, so its scaled value is used here. With a player
// bottom of 400 and pnlbotoes height 100: (740-400-100)/2 + 400 - 60/1.1 ≈ 465.
views.get("pnlbotoes").vw.setTop((int)(((views.get("pcustom").vw.getHeight())-((views.get("simpleexoplayerview1").vw.getTop())+(views.get("simpleexoplayerview1").vw.getHeight()))-(views.get("pnlbotoes").vw.getHeight()))/(double)2+((views.get("simpleexoplayerview1").vw.getTop())+(views.get("simpleexoplayerview1").vw.getHeight()))-(views.get("pnlab").vw.getHeight())/(double)(1.1)));
views.get("pnlbotoes").vw.setLeft((int)((0)));
views.get("pnlbotoes").vw.setWidth((int)((100d / 100 * width) - ((0))));
views.get("pnlsepara2").vw.setLeft((int)((5d*scale)));
views.get("pnlsepara2").vw.setWidth((int)((views.get("pnlbotoes").vw.getWidth())-(5d*scale)-(5d*scale)));
// The four buttons are centered at 50, 32, 14 and 86 percent of the width. getWidth()/2 is integer
// division; width 480 and a 48 px button give (int)(240-24) = 216.
views.get("btnstop").vw.setLeft((int)((50d / 100 * width)-views.get("btnstop").vw.getWidth()/2));
views.get("btnpause").vw.setLeft((int)((32d / 100 * width)-views.get("btnpause").vw.getWidth()/2));
views.get("btnplay").vw.setLeft((int)((14d / 100 * width)-views.get("btnplay").vw.getWidth()/2));
views.get("btnshare").vw.setLeft((int)((86d / 100 * width)-views.get("btnshare").vw.getWidth()/2));
views.get("lbproxima").vw.setLeft((int)((views.get("pnlsepara").vw.getLeft())));
views.get("lbproxima").vw.setLeft((int)((views.get("pnlsepara").vw.getLeft())));
// Ends 4% of the width short of pcustom's right edge.
views.get("lbproxima").vw.setWidth((int)(((views.get("pcustom").vw.getWidth())-(4d / 100 * width))-(views.get("pnlsepara").vw.getLeft())));
views.get("lbproxima").vw.setTop((int)((views.get("pnlsepara").vw.getTop())+(views.get("pnlsepara").vw.getHeight())));
views.get("pnlbotoes2").vw.setLeft((int)((1d / 100 * width)));
views.get("pnlbotoes2").vw.setWidth((int)((views.get("pcustom").vw.getWidth())-(1d / 100 * width)-(1d / 100 * width)));
// Places pnlbotoes2 directly above pnlbotoes, overlapping it by 2 dip.
views.get("pnlbotoes2").vw.setTop((int)((views.get("pnlbotoes").vw.getTop())+(2d*scale)-(views.get("pnlbotoes2").vw.getHeight())));
views.get("pnlbtncomp").vw.setLeft((int)((0)));
views.get("pnlbtncomp").vw.setWidth((int)((views.get("pnlbotoes2").vw.getWidth())-((0))));
views.get("lbcompartilha2").vw.setLeft((int)((1d / 100 * width)));
views.get("lbcompartilha2").vw.setWidth((int)((views.get("pnlbotoes2").vw.getWidth())-(1d / 100 * width)-(1d / 100 * width)));
// Share buttons are spread across the width of pnlbtncomp
views.get("btnwhats").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.1)-views.get("btnwhats").vw.getWidth()/2));
views.get("btninsta").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.26)-views.get("btninsta").vw.getWidth()/2));
views.get("btntiktok").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.42)-views.get("btntiktok").vw.getWidth()/2));
views.get("btnface").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.58)-views.get("btnface").vw.getWidth()/2));
views.get("btntwitter").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.74)-views.get("btntwitter").vw.getWidth()/2));
views.get("btnshare2").vw.setLeft((int)((views.get("pnlbtncomp").vw.getWidth())*(0.9)-views.get("btnshare2").vw.getWidth()/2));
// Centers the player horizontally on the full width.
views.get("simpleexoplayerview1").vw.setLeft((int)(((100d / 100 * width))/(double)2-views.get("simpleexoplayerview1").vw.getWidth()/2));
// Half of the free space between lbproxima and pnlbotoes, passed through BA.NumberToString before use
views.get("simpleexoplayerview1").vw.setTop((int)(Double.parseDouble(BA.NumberToString(((views.get("pnlbotoes").vw.getTop())-((views.get("lbproxima").vw.getTop())+(views.get("lbproxima").vw.getHeight()))-(views.get("simpleexoplayerview1").vw.getHeight()))/(double)(2)))+((views.get("lbproxima").vw.getTop())+(views.get("lbproxima").vw.getHeight()))-(5d*scale)));
views.get("pnlcomunicado").vw.setLeft((int)((1d / 100 * width)));
views.get("pnlcomunicado").vw.setWidth((int)((99d / 100 * width) - (1d / 100 * width)));
// Sets the label right of the icon with a gap of 2% of the width, and its width stops 1% before
// the panel's right edge.
views.get("lbcomunicavideo").vw.setLeft((int)((views.get("ivcomunicavideo").vw.getLeft())+(views.get("ivcomunicavideo").vw.getWidth())+(2d / 100 * width)));
views.get("lbcomunicavideo").vw.setWidth((int)((views.get("pnlcomunicado").vw.getWidth())-(1d / 100 * width)-((views.get("ivcomunicavideo").vw.getLeft())+(views.get("ivcomunicavideo").vw.getWidth())+(2d / 100 * width))));
// Centers pnlcomunicado in the gap between the bottom of pnlbotoes and the top of the banner, then
// raises it 5 dip.
views.get("pnlcomunicado").vw.setTop((int)((views.get("pnlbotoes").vw.getTop())+(views.get("pnlbotoes").vw.getHeight())+((views.get("pbanner").vw.getTop())-((views.get("pnlbotoes").vw.getTop())+(views.get("pnlbotoes").vw.getHeight())))/(double)2-(views.get("pnlcomunicado").vw.getHeight())/(double)(2)-(5d*scale)));
// The progress bar sits 2 dip above pnlbotoes and is inset 6 dip from each side of pcustom's
// width.
views.get("anotherprogressbar1").vw.setTop((int)((views.get("pnlbotoes").vw.getTop())-(2d*scale)-(views.get("anotherprogressbar1").vw.getHeight())));
views.get("anotherprogressbar1").vw.setLeft((int)((6d*scale)));
views.get("anotherprogressbar1").vw.setWidth((int)((views.get("pcustom").vw.getWidth())-(6d*scale)-(6d*scale)));
}
}
