/*
 * Positions a vertical stack of views inside a container that spans the full screen width, using
 * width and height as the base for every %x and %y term. Each view gets its place either from
 * those percentages or from the left, width, top or height already set on another view in hm, so
 * the statements run in dependency order. Widths of parent panels are set before the children that
 * read them. Tops are chained downward, each view placed a fixed gap below the bottom of an
 * earlier one. The container's height is computed last from the lowest view, so the container fits
 * the whole stack.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layassina3a {


    /**
     * Each view is looked up by its lower-case name in hm; a name missing from hm makes get return
     * null, the access to vw then throws NullPointerException, and the throws clause passes it to
     * the caller.
     */
    public static void LS_general(BA ba, View view, LayoutValues lv, Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> hm, int width, int height, float scale) throws Exception{
		//Automatically Generated.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// The scaling pass runs before any explicit placement, so each set call below overwrites
		// what that pass left for the property it touches; heights not set here, such as
		// lbreview's, keep the scaled value and are read by the top chain.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(hm);
		//PContentPremium.SetLeftAndRight(0,100%x)
		hm.get("pcontentpremium").vw.setLeft((int)((0d / 100 * width)));
		// Set first because many views below read this container's width. With width 1080, left is
		// 0 and width is 1080.
		hm.get("pcontentpremium").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
		//PnlInfoAssinatura.SetLeftAndRight(0,PContentPremium.Width)
		hm.get("pnlinfoassinatura").vw.setLeft((int)((0d / 100 * width)));
		// Copies the container's width as read back from the view, so both stay equal after the
		// int cast.
		hm.get("pnlinfoassinatura").vw.setWidth((int)((hm.get("pcontentpremium").vw.getWidth()) - (0d / 100 * width)));
		//Lbinfo3.SetLeftAndRight(5%x,PnlInfoAssinatura.Width-5%x)
		hm.get("lbinfo3").vw.setLeft((int)((5d / 100 * width)));
		// Insets 5% of screen width on each side: with the panel at 1080 on a 1080 screen, left is
		// 54 and width is 1080 - 54 - 54 = 972. Percentages always use the screen width, not the
		// panel's.
		hm.get("lbinfo3").vw.setWidth((int)((hm.get("pnlinfoassinatura").vw.getWidth()) - (5d / 100 * width) - ((5d / 100 * width))));
		//Lbinfo3.SetTopAndBottom(3%y,PnlInfoAssinatura.Height-3%y)
		hm.get("lbinfo3").vw.setTop((int)((3d / 100 * height)));
		// The panel's height is never set in this method, so it is whatever the scaling pass left.
		// With height 1920 and panel height 600, top is 57 (57.6 truncated) and height is 600 -
		// 57.6 - 57.6 = 484.8, cast to 484.
		hm.get("lbinfo3").vw.setHeight((int)((hm.get("pnlinfoassinatura").vw.getHeight()) - (3d / 100 * height) - ((3d / 100 * height))));
		//Ivinfoassinatura.SetLeftAndRight(0,PnlInfoAssinatura.Width-0)
		hm.get("ivinfoassinatura").vw.setLeft((int)((0d / 100 * width)));
		// Full panel width, since the 0%x term subtracts nothing.
		hm.get("ivinfoassinatura").vw.setWidth((int)((hm.get("pnlinfoassinatura").vw.getWidth()) - (0d / 100 * width)));
		//lbreview.Top = PnlinfoAssinatura.Top + PnlinfoAssinatura.Height + 2%y
		hm.get("lbreview").vw.setTop((int)((hm.get("pnlinfoassinatura").vw.getTop() + hm.get("pnlinfoassinatura").vw.getHeight()+ ((2d / 100 * height)))));
		//PnlinfoAssinatura2.SetLeftAndRight(2%x,98%x)
		hm.get("pnlinfoassinatura2").vw.setLeft((int)((2d / 100 * width)));
		// Spans 2%x to 98%x, 96% of the width: 1080 gives left 21 (21.6 truncated) and width
		// 1058.4 - 21.6 = 1036.8, cast to 1036.
		hm.get("pnlinfoassinatura2").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
		//Lbinfo3a.SetLeftAndRight(1.5%x,PnlinfoAssinatura2.Width-1.5%X)
		hm.get("lbinfo3a").vw.setLeft((int)((1.5d / 100 * width)));
		// With the panel at 1036 on a 1080 screen, left is 16 (16.2 truncated) and width is 1036 -
		// 16.2 - 16.2 = 1003.6, cast to 1003.
		hm.get("lbinfo3a").vw.setWidth((int)((hm.get("pnlinfoassinatura2").vw.getWidth()) - (1.5d / 100 * width) - ((1.5d / 100 * width))));
		//Lbinfo3a.SetTopAndBottom(1%y,PnlinfoAssinatura2.Height-1%y)
		hm.get("lbinfo3a").vw.setTop((int)((1d / 100 * height)));
		// This panel's top is set only further down; that order does no harm here because only its
		// height is read.
		hm.get("lbinfo3a").vw.setHeight((int)((hm.get("pnlinfoassinatura2").vw.getHeight()) - (1d / 100 * height) - ((1d / 100 * height))));
		//Pnlinfo2.SetLeftAndRight(3%x,Pcontentpremium.Width-3%x)
		hm.get("pnlinfo2").vw.setLeft((int)((3d / 100 * width)));
		hm.get("pnlinfo2").vw.setWidth((int)((hm.get("pcontentpremium").vw.getWidth()) - (3d / 100 * width) - ((3d / 100 * width))));
		//Lbinfo2.SetLeftAndRight(3%x,Pnlinfo2.Width-3%x)
		hm.get("lbinfo2").vw.setLeft((int)((3d / 100 * width)));
		// Reads the pnlinfo2 width set just above, so this statement must follow it.
		hm.get("lbinfo2").vw.setWidth((int)((hm.get("pnlinfo2").vw.getWidth()) - (3d / 100 * width) - ((3d / 100 * width))));
		//Lbinfo2.SetTopAndBottom(2%y,Pnlinfo2.Height-1%y)
		hm.get("lbinfo2").vw.setTop((int)((2d / 100 * height)));
		// The top gap is 2%y and the bottom gap 1%y, so 3%y is removed in total: a 600 panel on a
		// 1920 screen gives 600 - 19.2 - 38.4 = 542.4, cast to 542.
		hm.get("lbinfo2").vw.setHeight((int)((hm.get("pnlinfo2").vw.getHeight()) - (1d / 100 * height) - ((2d / 100 * height))));
		//Pnlinfo2a.SetLeftAndRight(12%x,Pcontentpremium.Width-12%x)
		hm.get("pnlinfo2a").vw.setLeft((int)((12d / 100 * width)));
		// A 12%x inset on each side leaves 76% of the container's width: 1080 - 129.6 - 129.6 =
		// 820.8, cast to 820.
		hm.get("pnlinfo2a").vw.setWidth((int)((hm.get("pcontentpremium").vw.getWidth()) - (12d / 100 * width) - ((12d / 100 * width))));
		//Lbinfo2a.SetLeftAndRight(0,Pnlinfo2a.Width-0)
		hm.get("lbinfo2a").vw.setLeft((int)((0d / 100 * width)));
		hm.get("lbinfo2a").vw.setWidth((int)((hm.get("pnlinfo2a").vw.getWidth()) - (0d / 100 * width) - ((0d / 100 * width))));
		//Lbinfo2a.SetTopAndBottom(0,Pnlinfo2a.Height-0)
		hm.get("lbinfo2a").vw.setTop((int)((0d / 100 * height)));
		// Both zero terms subtract nothing, so the label fills pnlinfo2a's top-to-bottom extent
		// exactly.
		hm.get("lbinfo2a").vw.setHeight((int)((hm.get("pnlinfo2a").vw.getHeight()) - (0d / 100 * height) - ((0d / 100 * height))));
		//PnlAssinatura1.SetLeftAndRight(2%x,49%x)
		hm.get("pnlassinatura1").vw.setLeft((int)((2d / 100 * width)));
		// This panel runs from 2%x to 49%x (47% wide) and pnlassinatura2 runs from 51%x to 98%x,
		// leaving a 2% gap between them; with 1080, left is 21 and width is 529.2 - 21.6 = 507.6,
		// cast to 507.
		hm.get("pnlassinatura1").vw.setWidth((int)((49d / 100 * width) - (2d / 100 * width)));
		//PnlAssinatura1.Top = lbreview.Top + lbreview.Height + 1.5%y
		hm.get("pnlassinatura1").vw.setTop((int)((hm.get("lbreview").vw.getTop() + hm.get("lbreview").vw.getHeight()+ ((1.5d / 100 * height)))));
		//Pnlsepara1.Left = PnlAssinatura1.Width/2- Pnlsepara1.Width/2
		hm.get("pnlsepara1").vw.setLeft((int)((hm.get("pnlassinatura1").vw.getWidth()/2d - hm.get("pnlsepara1").vw.getWidth()/2)));
		//Lbtipoassinatura1.SetLeftAndRight(1%x,PnlAssinatura1.Width-1%X)
		hm.get("lbtipoassinatura1").vw.setLeft((int)((1d / 100 * width)));
		// For a panel width of 507 on a 1080 screen, the 1%x insets give 507 - 10.8 - 10.8 =
		// 485.4, cast to 485.
		hm.get("lbtipoassinatura1").vw.setWidth((int)((hm.get("pnlassinatura1").vw.getWidth()) - (1d / 100 * width) - ((1d / 100 * width))));
		//Lbinfoassinatura1.SetLeftAndRight(2%x,PnlAssinatura1.Width-2%X)
		hm.get("lbinfoassinatura1").vw.setLeft((int)((2d / 100 * width)));
		// The 2%x insets give 507 - 21.6 - 21.6 = 463.8, cast to 463.
		hm.get("lbinfoassinatura1").vw.setWidth((int)((hm.get("pnlassinatura1").vw.getWidth()) - (2d / 100 * width) - ((2d / 100 * width))));
		//Lbpreco1.SetLeftAndRight(2%x,PnlAssinatura1.Width-2%X)
		hm.get("lbpreco1").vw.setLeft((int)((2d / 100 * width)));
		hm.get("lbpreco1").vw.setWidth((int)((hm.get("pnlassinatura1").vw.getWidth()) - (2d / 100 * width) - ((2d / 100 * width))));
		//Lbinfopreco1.SetLeftAndRight(2%x,PnlAssinatura1.Width-2%X)
		hm.get("lbinfopreco1").vw.setLeft((int)((2d / 100 * width)));
		hm.get("lbinfopreco1").vw.setWidth((int)((hm.get("pnlassinatura1").vw.getWidth()) - (2d / 100 * width) - ((2d / 100 * width))));
		//Pnlsepara1.SetLeftAndRight(2%x,PnlAssinatura1.Width-2%X)
		hm.get("pnlsepara1").vw.setLeft((int)((2d / 100 * width)));
		// This left assignment comes after the centering one above, so the 2%x value is what
		// pnlsepara1 ends with.
		hm.get("pnlsepara1").vw.setWidth((int)((hm.get("pnlassinatura1").vw.getWidth()) - (2d / 100 * width) - ((2d / 100 * width))));
		//PnlAssinatura2.Left = 51%X
		hm.get("pnlassinatura2").vw.setLeft((int)((51d / 100 * width)));
		//PnlAssinatura2.Width = 98%x - 51%x
		hm.get("pnlassinatura2").vw.setWidth((int)((98d / 100 * width) - (51d / 100 * width)));
		//PnlAssinatura2.Top = lbreview.Top + lbreview.Height + 1.5%y
		hm.get("pnlassinatura2").vw.setTop((int)((hm.get("lbreview").vw.getTop() + hm.get("lbreview").vw.getHeight()+ ((1.5d / 100 * height)))));
		//Pnlsepara2.Left = PnlAssinatura1.Width/2- Pnlsepara2.Width/2
		hm.get("pnlsepara2").vw.setLeft((int)((hm.get("pnlassinatura1").vw.getWidth()/2d - hm.get("pnlsepara2").vw.getWidth()/2)));
		//Lbtipoassinatura2.SetLeftAndRight(1%x,PnlAssinatura2.Width-1%X)
		hm.get("lbtipoassinatura2").vw.setLeft((int)((1d / 100 * width)));
		hm.get("lbtipoassinatura2").vw.setWidth((int)((hm.get("pnlassinatura2").vw.getWidth()) - (1d / 100 * width) - ((1d / 100 * width))));
		//Lbinfoassinatura2.SetLeftAndRight(2%x,PnlAssinatura2.Width-2%X)
		hm.get("lbinfoassinatura2").vw.setLeft((int)((2d / 100 * width)));
		hm.get("lbinfoassinatura2").vw.setWidth((int)((hm.get("pnlassinatura2").vw.getWidth()) - (2d / 100 * width) - ((2d / 100 * width))));
		//Lbpreco2.SetLeftAndRight(2%x,PnlAssinatura2.Width-2%X)
		hm.get("lbpreco2").vw.setLeft((int)((2d / 100 * width)));
		hm.get("lbpreco2").vw.setWidth((int)((hm.get("pnlassinatura2").vw.getWidth()) - (2d / 100 * width) - ((2d / 100 * width))));
		//Lbinfopreco2.SetLeftAndRight(2%x,PnlAssinatura2.Width-2%X)
		hm.get("lbinfopreco2").vw.setLeft((int)((2d / 100 * width)));
		hm.get("lbinfopreco2").vw.setWidth((int)((hm.get("pnlassinatura2").vw.getWidth()) - (2d / 100 * width) - ((2d / 100 * width))));
		//Pnlsepara2.SetLeftAndRight(2%x,PnlAssinatura2.Width-2%X)
		hm.get("pnlsepara2").vw.setLeft((int)((2d / 100 * width)));
		hm.get("pnlsepara2").vw.setWidth((int)((hm.get("pnlassinatura2").vw.getWidth()) - (2d / 100 * width) - ((2d / 100 * width))));
		//Lbdesconto2.Left = PnlAssinatura2.Width - 1.5%x - Lbdesconto2.Width
		hm.get("lbdesconto2").vw.setLeft((int)((hm.get("pnlassinatura2").vw.getWidth() - ((1.5d / 100 * width)) - hm.get("lbdesconto2").vw.getWidth())));
		//btnassinar.SetLeftAndRight(2%x,98%x)
		hm.get("btnassinar").vw.setLeft((int)((2d / 100 * width)));
		// Its top, set next, follows pnlassinatura1's bottom, and pnlinfoassinatura2's top then
		// follows the button's bottom, so those statements must keep this order.
		hm.get("btnassinar").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
		//btnassinar.Top = pnlassinatura1.Top+pnlassinatura1.Height + 1%y
		hm.get("btnassinar").vw.setTop((int)((hm.get("pnlassinatura1").vw.getTop() + hm.get("pnlassinatura1").vw.getHeight()+ ((1d / 100 * height)))));
		//PnlinfoAssinatura2.Top = btnassinar.Top + btnassinar.Height+2%y
		hm.get("pnlinfoassinatura2").vw.setTop((int)((hm.get("btnassinar").vw.getTop() + hm.get("btnassinar").vw.getHeight()+ ((2d / 100 * height)))));
		//ivreview.Top = PnlinfoAssinatura2.Top + PnlinfoAssinatura2.Height+1.4%y
		hm.get("ivreview").vw.setTop((int)((hm.get("pnlinfoassinatura2").vw.getTop() + hm.get("pnlinfoassinatura2").vw.getHeight()+ ((1.4d / 100 * height)))));
		//ivreview.Left = Pcontentpremium.Width/2 - ivreview.Width/2
		hm.get("ivreview").vw.setLeft((int)((hm.get("pcontentpremium").vw.getWidth()/2d - hm.get("ivreview").vw.getWidth()/2)));
		//lbreview.SetLeftAndRight(2%x,98%x)
		hm.get("lbreview").vw.setLeft((int)((2d / 100 * width)));
		// lbreview's top was set earlier from pnlinfoassinatura, and the two side-by-side panels
		// have already read its top and height; setting left and width here leaves those values
		// unchanged.
		hm.get("lbreview").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
		//Pnlinfo2.Top = ivreview.Top +ivreview.Height + 3%y
		hm.get("pnlinfo2").vw.setTop((int)((hm.get("ivreview").vw.getTop() +hm.get("ivreview").vw.getHeight()+ ((3d / 100 * height)))));
		//Pnlinfo2a.Top = Pnlinfo2.Top - Pnlinfo2a.Height/2
		hm.get("pnlinfo2a").vw.setTop((int)((hm.get("pnlinfo2").vw.getTop() - hm.get("pnlinfo2a").vw.getHeight()/2d)));
		//Lbinfoassinatura.Top = Pnlinfo2.Top + Pnlinfo2.Height
		hm.get("lbinfoassinatura").vw.setTop((int)((hm.get("pnlinfo2").vw.getTop() + hm.get("pnlinfo2").vw.getHeight())));
		//Lbinfoassinatura.Left = 1%x
		hm.get("lbinfoassinatura").vw.setLeft((int)((1d / 100 * width)));
		//Lbinfoassinatura.Width = Pcontentpremium.Width-1%x-1%x
		hm.get("lbinfoassinatura").vw.setWidth((int)((hm.get("pcontentpremium").vw.getWidth()) - (1d / 100 * width) - ((1d / 100 * width))));
		//Psepara3.Top = Lbinfoassinatura.Top + Lbinfoassinatura.Height + 2%y
		hm.get("psepara3").vw.setTop((int)((hm.get("lbinfoassinatura").vw.getTop() + hm.get("lbinfoassinatura").vw.getHeight()+ ((2d / 100 * height)))));
		//Psepara3.Left = 1%x
		hm.get("psepara3").vw.setLeft((int)((1d / 100 * width)));
		//Psepara3.Width = Pcontentpremium.Width-1%x-1%x
		hm.get("psepara3").vw.setWidth((int)((hm.get("pcontentpremium").vw.getWidth()) - (1d / 100 * width) - ((1d / 100 * width))));
		//btnreativar.Top = Psepara3.Top + Psepara3.Height+ 2%y
		hm.get("btnreativar").vw.setTop((int)((hm.get("psepara3").vw.getTop() + hm.get("psepara3").vw.getHeight()+ ((2d / 100 * height)))));
		//btnreativar.Left = Pcontentpremium.Width/2 - btnreativar.Width/2
		hm.get("btnreativar").vw.setLeft((int)((hm.get("pcontentpremium").vw.getWidth()/2d - hm.get("btnreativar").vw.getWidth()/2)));
		//lbinfocancela.Top = btnreativar.Top + btnreativar.Height+ 1%y
		hm.get("lbinfocancela").vw.setTop((int)((hm.get("btnreativar").vw.getTop() + hm.get("btnreativar").vw.getHeight()+ ((1d / 100 * height)))));
		//lbinfocancela.Left = 2*scale
		hm.get("lbinfocancela").vw.setLeft((int)((2d*scale)));
		//lbinfocancela.Width = Pcontentpremium.Width-2*scale-2*scale
		hm.get("lbinfocancela").vw.setWidth((int)((hm.get("pcontentpremium").vw.getWidth()) - (2d*scale) - (2d*scale)));
		//lbManageSubscription.top = lbinfocancela.Top + lbinfocancela.Height
		hm.get("lbmanagesubscription").vw.setTop((int)((hm.get("lbinfocancela").vw.getTop() + hm.get("lbinfocancela").vw.getHeight())));
		//lbManageSubscription.Left = Pcontentpremium.Width/2 -  lbManageSubscription.Width/2
		hm.get("lbmanagesubscription").vw.setLeft((int)((hm.get("pcontentpremium").vw.getWidth()/2d -  hm.get("lbmanagesubscription").vw.getWidth()/2)));
		//Pcontentpremium.SetTopAndBottom(0,lbManageSubscription.Top + lbManageSubscription.height + 2%y)
		hm.get("pcontentpremium").vw.setTop((int)((0d / 100 * height)));
		// Must stay the final statement, since every top in the chain has to be set before it.
		// With lbmanagesubscription at top 1500, height 60 and screen height 1920, the height is
		// 1500 + 60 + 38.4 = 1598.4, cast to 1598.
		hm.get("pcontentpremium").vw.setHeight((int)((hm.get("lbmanagesubscription").vw.getTop() + hm.get("lbmanagesubscription").vw.getHeight()+ ((2d / 100 * height)) - ((0d / 100 * height)))));
	}
}
