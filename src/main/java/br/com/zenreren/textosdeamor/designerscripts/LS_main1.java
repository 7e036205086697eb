/*
 * Lays out one screen's views in absolute pixels by looking each one up by name in the views map
 * and setting its left, top, width and height from the screen width, the screen height, the scale
 * factor and the geometry of views placed earlier. The statements form one dependency chain: for
 * example, the banner's top fixes the content height, which fixes the bottom menu's top, which
 * bounds the text panel, which then anchors the move bar, the button row and the scroll view. The
 * order of the statements is therefore part of the logic. Each result is cast to int, which drops
 * the fraction, so positions can drift by up to a pixel from the exact percentages.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

/**
 * Holds no state; the whole layout is applied by the single static method below, which can be run
 * again with new dimensions.
 */
public class LS_main1 {

    // Positions and sizes the views of the main layout relative to the screen size and scale.
    public static void LS_general(BA ba, View view, LayoutValues lv, Map parent,
                                  Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        // Sets LayoutBuilder's scale rate to 0.3 before any position is computed; no value in this
        // method reads it back.
        LayoutBuilder.setScaleRate(0.3);

        // Keeps the right edge at 99% of the screen width; with width 720 and a 100-pixel-wide
        // view, 712.8 - 100 = 612.8, so left becomes 612. A name missing from the map makes get
        // return null, and the method then stops with a NullPointerException.
        views.get("pimage").vw.setLeft((int)((width*0.990d) - (views.get("pimage").vw.getWidth())));


        // Pins the slider to the top-left corner at full width but keeps its existing height,
        // which the lines for ptraco and pnltexto read below.
        views.get("pnlslider").vw.setTop((int)(0));
        views.get("pnlslider").vw.setLeft((int)(0));
        views.get("pnlslider").vw.setWidth((int)((width*1.0d) - (0)));

        views.get("as_cardslider1").vw.setLeft((int)(0));
        views.get("as_cardslider1").vw.setWidth((int)((width*1.0d) - (0)));

        views.get("ptraco").vw.setLeft((int)(width*0.005d));
        // Insets the line by 0.5% of the width on each side of the slider's width; with width 720
        // this gives 720 - 3.6 - 3.6 = 712.8, so the width is 712.
        views.get("ptraco").vw.setWidth((int)((views.get("pnlslider").vw.getWidth()*1.0d) - (width*0.005d) - (width*0.005d)));
        // Places the line so that its bottom sits one scale unit above the slider's bottom edge.
        views.get("ptraco").vw.setTop((int)((views.get("pnlslider").vw.getHeight()*1.0d) - (scale*1d) - (views.get("ptraco").vw.getHeight())));

        views.get("pb1").vw.setLeft((int)(width*0.005d));
        views.get("pb1").vw.setWidth((int)((views.get("pnlslider").vw.getWidth()) - (width*0.005d) - (width*0.005d)));

        // Right-aligns the counter with a gap of 1% of the width inside the slider's width.
        views.get("lbcontador").vw.setLeft((int)((views.get("pnlslider").vw.getWidth()*1d) - (width*0.01d) - (views.get("lbcontador").vw.getWidth())));

        // The banner height depends on the screen size: below 7 it is 60 scale units (120 pixels
        // at scale 2), otherwise it is 90.
        if (LayoutBuilder.getScreenSize() < 7) {
            views.get("pbanner").vw.setHeight((int)(scale*60.0d));
        } else {
            views.get("pbanner").vw.setHeight((int)(scale*90.0d));
        }
        views.get("pbanner").vw.setLeft((int)(0));
        views.get("pbanner").vw.setWidth((int)((width*1.0d) - (0)));
        // Docks the banner to the bottom; at height 1280 with a 120-pixel banner, top becomes
        // 1160.
        views.get("pbanner").vw.setTop((int)((height*1.0d) - (views.get("pbanner").vw.getHeight())));

        views.get("pcontent").vw.setLeft((int)(0));
        views.get("pcontent").vw.setWidth((int)((width*1.0d) - (0)));
        views.get("pcontent").vw.setTop((int)(0));
        // The content panel fills everything above the banner, so its height equals the banner top
        // set just above (1160 in the example).
        views.get("pcontent").vw.setHeight((int)((views.get("pbanner").vw.getTop()) - (0)));

        views.get("pmenubottom").vw.setLeft((int)(0));
        views.get("pmenubottom").vw.setWidth((int)((width*1.0d) - (0)));
        // The bottom menu must be placed after pcontent, because its top is measured up from the
        // content height minus one scale unit.
        views.get("pmenubottom").vw.setTop((int)((views.get("pcontent").vw.getHeight()*1d) - (scale*1d) - (views.get("pmenubottom").vw.getHeight())));

        views.get("pnlnextcard").vw.setLeft((int)(views.get("pmenubottom").vw.getWidth() - views.get("pnlnextcard").vw.getWidth()));
        // Centers vertically inside the menu height. The child's half height uses int division, so
        // with a menu of 101 and a child of 41 the result is 50.5 - 20 = 30.5, which becomes 30.
        views.get("pnlnextcard").vw.setTop((int)((views.get("pmenubottom").vw.getHeight()*1d) / 2 - (views.get("pnlnextcard").vw.getHeight()) / 2));

        views.get("pnltraco3").vw.setLeft((int)(0));
        views.get("pnltraco3").vw.setWidth((int)((width*1.0d) - (0)));
        views.get("pnltraco3").vw.setTop((int)(views.get("pmenubottom").vw.getHeight() - views.get("pnltraco3").vw.getHeight()));

        views.get("clvbuttons").vw.setLeft((int)(scale*2d));
        // Insets the list by 2 scale units on the left and right and by one unit on the top and
        // bottom of the menu's size.
        views.get("clvbuttons").vw.setWidth((int)((views.get("pmenubottom").vw.getWidth()*1d) - (scale*2d) - (scale*2d)));
        views.get("clvbuttons").vw.setTop((int)(scale*1d));
        views.get("clvbuttons").vw.setHeight((int)((views.get("pmenubottom").vw.getHeight()*1d) - (scale*1d) - (scale*1d)));

        // Centers the theme panel horizontally within the slider's width.
        views.get("pnltema").vw.setLeft((int)((views.get("pnlslider").vw.getWidth()*1d) / 2 - (views.get("pnltema").vw.getWidth()) / 2));
        views.get("pnltema").vw.setTop((int)(scale*1d));

        views.get("pnltexto").vw.setTop((int)(views.get("pnlslider").vw.getTop() + views.get("pnlslider").vw.getHeight()));
        // The text panel spans from the slider's bottom edge to the bottom menu's top, so both of
        // those must already be placed.
        views.get("pnltexto").vw.setHeight((int)((views.get("pmenubottom").vw.getTop()) - (views.get("pnlslider").vw.getTop() + views.get("pnlslider").vw.getHeight())));
        views.get("pnltexto").vw.setLeft((int)(0));
        views.get("pnltexto").vw.setWidth((int)(views.get("pcontent").vw.getWidth() - 0));

        // Anchors the move bar to the bottom of the text panel's new height.
        views.get("pnlmove").vw.setTop((int)(views.get("pnltexto").vw.getHeight() - views.get("pnlmove").vw.getHeight()));
        views.get("pnlmove").vw.setLeft((int)(0));
        views.get("pnlmove").vw.setWidth((int)((views.get("pnltexto").vw.getWidth()*1d) - (0)));

        views.get("pnlsepara4").vw.setLeft((int)(0));
        views.get("pnlsepara4").vw.setWidth((int)((views.get("pnlmove").vw.getWidth()*1d) - (0)));

        views.get("pinfo1").vw.setLeft((int)(width*0.015d));
        // Insets by 1.5% of the screen width on each side of the move bar's width.
        views.get("pinfo1").vw.setWidth((int)((views.get("pnlmove").vw.getWidth()*1d) - (width*0.015d) - (width*0.015d)));

        views.get("lbseta1").vw.setLeft((int)((views.get("pinfo1").vw.getWidth()*1d) - (scale*1d) - (views.get("lbseta1").vw.getWidth())));

        views.get("ivinfo1").vw.setLeft((int)(width*0.02d));
        views.get("ivinfo1").vw.setTop((int)((views.get("pinfo1").vw.getHeight()*1d) / 2 - (views.get("ivinfo1").vw.getHeight()) / 2));

        views.get("lbinfo1").vw.setLeft((int)((views.get("ivinfo1").vw.getLeft() + views.get("ivinfo1").vw.getWidth())+(width*0.025d)));
        // Fills the gap from the icon's right edge plus 2.5% of the width up to the arrow's left
        // edge, so the arrow and icon lines above must run first.
        views.get("lbinfo1").vw.setWidth((int)((views.get("lbseta1").vw.getLeft()) - ((views.get("ivinfo1").vw.getLeft() + views.get("ivinfo1").vw.getWidth())+(width*0.025d))));

        views.get("b4ximginfo").vw.setLeft((int)(0));
        views.get("b4ximginfo").vw.setWidth((int)((views.get("pinfo1").vw.getWidth()*1d) - (0)));
        views.get("b4ximginfo").vw.setTop((int)(0));
        views.get("b4ximginfo").vw.setHeight((int)((views.get("pinfo1").vw.getHeight()*1d) - (0)));

        views.get("pnlbuttons").vw.setLeft((int)(width*0.04d));
        // Spans from 4% to 96% of the width: 0.92 of 720 is 662.4, so the width is 662.
        views.get("pnlbuttons").vw.setWidth((int)((width*0.960d) - (width*0.04d)));
        // Stacks the button row above the move bar with a gap of 3% of the screen height.
        views.get("pnlbuttons").vw.setTop((int)((views.get("pnlmove").vw.getTop()*1d) - (height*0.03d) - (views.get("pnlbuttons").vw.getHeight())));

        views.get("btnler").vw.setLeft((int)(width*0.03d));

        views.get("btnnext").vw.setLeft((int)((views.get("pnlbuttons").vw.getWidth()*1d) - (width*0.03d) - (views.get("btnnext").vw.getWidth())));

        // Placed relative to btnnext, so it must follow that line: its right edge sits 4% of the
        // width left of btnnext.
        views.get("btnprev").vw.setLeft((int)((views.get("btnnext").vw.getLeft()*1d) - (width*0.04d) - (views.get("btnprev").vw.getWidth())));

        views.get("btnshare").vw.setLeft((int)((views.get("pnlbuttons").vw.getWidth()*1d) / 2 - (views.get("btnshare").vw.getWidth()) / 2));

        // Starts 4% of the width to the right of btnler's right edge.
        views.get("btnexpand").vw.setLeft((int)((views.get("btnler").vw.getLeft() + views.get("btnler").vw.getWidth())+(width*0.04d)));

        views.get("scvtexto").vw.setLeft((int)(scale*1d));
        views.get("scvtexto").vw.setWidth((int)((views.get("pnltexto").vw.getWidth()*1d) - (scale*1d) - (scale*1d)));
        views.get("scvtexto").vw.setTop((int)(scale*1d));
        // The scroll view stops two scale units above the move bar, which leaves room for the
        // button row.
        views.get("scvtexto").vw.setHeight((int)((views.get("pnlmove").vw.getTop()*1d) - (scale*1d) - (scale*1d)));

        views.get("pnlavaliar").vw.setTop((int)(height*0.01d));
        // Right-aligns the rating panel 1% of the width inside the text panel, 1% of the height
        // down from the top.
        views.get("pnlavaliar").vw.setLeft((int)((views.get("pnltexto").vw.getWidth()*1d) - (width*0.01d) - (views.get("pnlavaliar").vw.getWidth())));

        views.get("pnlreviewclose").vw.setTop((int)(0));
        views.get("pnlreviewclose").vw.setLeft((int)(views.get("pnlavaliar").vw.getWidth() - views.get("pnlreviewclose").vw.getWidth()));

        views.get("lbreviewclose").vw.setTop((int)(scale*2d));
        // Keeps the close label 2 scale units in from the top and right of its panel.
        views.get("lbreviewclose").vw.setLeft((int)((views.get("pnlreviewclose").vw.getWidth()*1d) - (scale*2d) - (views.get("lbreviewclose").vw.getWidth())));

        views.get("pnltexto2").vw.setWidth((int)((width*1.0d) - (0)));
        // The second text panel takes the full screen minus the banner height, so the banner must
        // be sized first.
        views.get("pnltexto2").vw.setHeight((int)((height*1.0d) - (views.get("pbanner").vw.getHeight())));

        // Bottom-aligns the bar 1% of the height above the panel's bottom, spanning 4% to 96% of
        // the width.
        views.get("pnlab3").vw.setTop((int)((views.get("pnltexto2").vw.getHeight()*1d) - (height*0.01d) - (views.get("pnlab3").vw.getHeight())));
        views.get("pnlab3").vw.setLeft((int)(width*0.04d));
        views.get("pnlab3").vw.setWidth((int)((width*0.960d) - (width*0.04d)));

        views.get("pscrolltexto2").vw.setTop((int)(0));
        views.get("pscrolltexto2").vw.setHeight((int)((views.get("pnltexto2").vw.getHeight()*1d) - (0)));
        views.get("pscrolltexto2").vw.setLeft((int)(0));
        views.get("pscrolltexto2").vw.setWidth((int)((width*1.0d) - (0)));

        views.get("scvtexto2").vw.setTop((int)(0));
        views.get("scvtexto2").vw.setHeight((int)((views.get("pscrolltexto2").vw.getHeight()*1d) - (0)));
        views.get("scvtexto2").vw.setLeft((int)(0));
        views.get("scvtexto2").vw.setWidth((int)((views.get("pscrolltexto2").vw.getWidth()*1d) - (0)));

        views.get("panelback").vw.setLeft((int)(width*0.02d));
        // Width is 22% minus 2% of the screen width, which is 20%, the same as the two panels
        // below.
        views.get("panelback").vw.setWidth((int)((width*0.22d) - (width*0.02d)));

        views.get("panelcompartilha").vw.setWidth((int)((width*0.20d)));

        // Centering reads the width set on the line above, so these two lines must stay in this
        // order.
        views.get("panelcompartilha").vw.setLeft((int)((views.get("pnlab3").vw.getWidth()*1d) / 2 - (views.get("panelcompartilha").vw.getWidth()) / 2));

        views.get("panelfonte").vw.setWidth((int)((width*0.20d)));

        views.get("panelfonte").vw.setLeft((int)((views.get("pnlab3").vw.getWidth()) - (width*0.02d) - (views.get("panelfonte").vw.getWidth())));

        // Each inner button is centered within the panel whose width was set above.
        views.get("pbuttonback").vw.setLeft((int)((views.get("panelback").vw.getWidth()*1d) / 2 - (views.get("pbuttonback").vw.getWidth()) / 2));

        views.get("pbuttoncompartilha").vw.setLeft((int)((views.get("panelcompartilha").vw.getWidth()*1d) / 2 - (views.get("pbuttoncompartilha").vw.getWidth()) / 2));

        views.get("pbuttonfonte").vw.setLeft((int)((views.get("panelfonte").vw.getWidth()*1d) / 2 - (views.get("pbuttonfonte").vw.getWidth()) / 2));

        views.get("btnfechar3").vw.setTop((int)(height*0.012d));
        views.get("btnfechar3").vw.setLeft((int)((views.get("pnltexto2").vw.getWidth()*1d) - (width*0.02d) - (views.get("btnfechar3").vw.getWidth())));

        views.get("pnlwave").vw.setWidth((int)((width*1.0d) - (0)));
        // Starts below the text panel's bottom plus pnlab's current height, which this method
        // never sets; the height then fills the rest down to the screen bottom.
        views.get("pnlwave").vw.setTop((int)(views.get("pnlab").vw.getHeight() + views.get("pnltexto").vw.getTop()+ views.get("pnltexto").vw.getHeight()));
        views.get("pnlwave").vw.setHeight((int)((height*1.0d) - (views.get("pnlab").vw.getHeight() + views.get("pnltexto").vw.getTop()+ views.get("pnltexto").vw.getHeight())));

        views.get("pnlsom").vw.setLeft((int)((views.get("pnlwave").vw.getWidth()*1d) / 2 - (views.get("pnlsom").vw.getWidth()) / 2));

        views.get("pnlonda").vw.setLeft((int)(0));
        views.get("pnlonda").vw.setWidth((int)(views.get("pnlwave").vw.getWidth() - 0));

        views.get("lblc").vw.setLeft((int)(0));
        views.get("lblc").vw.setWidth((int)((views.get("pnlonda").vw.getWidth()*1d) - (0)));

        // Centers the wave vertically in pnlwave and then shifts it down by 18 scale units; with
        // int halving, a height of 301 counts as 150.
        views.get("pnlonda").vw.setTop((int)((views.get("pnlwave").vw.getHeight()*1d) / 2 + (18d*scale) - (views.get("pnlonda").vw.getHeight()) / 2));

        views.get("pnltraco2").vw.setLeft((int)(0));
        views.get("pnltraco2").vw.setWidth((int)(views.get("pnlwave").vw.getWidth() - 0));
        views.get("pnltraco2").vw.setTop((int)(0));

        views.get("pcategoria").vw.setWidth((int)((width*1.0d)));
        // The category overlay covers the whole screen, while its inner card spans 2% to 99% of
        // the width and 1.5% to 98.5% of the height.
        views.get("pcategoria").vw.setHeight((int)((height*1.0d)));

        views.get("pcategoria2").vw.setLeft((int)(width*0.02d));
        views.get("pcategoria2").vw.setWidth((int)((width*0.990d) - (width*0.02d)));
        views.get("pcategoria2").vw.setTop((int)(height*0.015d));
        views.get("pcategoria2").vw.setHeight((int)((height*0.985d) - (height*0.015d)));

        views.get("btnfiltrar").vw.setLeft((int)(width*0.03d));
        views.get("btnfiltrar").vw.setWidth((int)((views.get("pcategoria2").vw.getWidth()*1d) - (width*0.03d) - (width*0.03d)));
        // Bottom-aligns the filter button 2% of the height above the card's bottom; the list below
        // needs this top.
        views.get("btnfiltrar").vw.setTop((int)((views.get("pcategoria2").vw.getHeight()*1d) - (height*0.02d) - (views.get("btnfiltrar").vw.getHeight())));

        views.get("lbtitulochip").vw.setLeft((int)(width*0.08d));
        // Only the horizontal position is set here; the title's existing top and height decide
        // where the list starts.
        views.get("lbtitulochip").vw.setWidth((int)((views.get("pcategoria2").vw.getWidth()*1d) - (width*0.08d) - (width*0.08d)));

        views.get("clvcategoria").vw.setLeft((int)(width*0.02d));
        views.get("clvcategoria").vw.setWidth((int)((views.get("pcategoria2").vw.getWidth()*1d) - (width*0.02d) - (width*0.02d)));
        views.get("clvcategoria").vw.setTop((int)((views.get("lbtitulochip").vw.getTop() + views.get("lbtitulochip").vw.getHeight())+(height*0.015d)));
        // The list fills from 1.5% of the height below the title's bottom to 1.5% above the filter
        // button's top.
        views.get("clvcategoria").vw.setHeight((int)((views.get("btnfiltrar").vw.getTop()*1d) - (height*0.015d) - ((views.get("lbtitulochip").vw.getTop() + views.get("lbtitulochip").vw.getHeight())+(height*0.015d))));

        views.get("btnfecharcat").vw.setLeft((int)((views.get("pcategoria2").vw.getWidth()*1d) - (width*0.02d) - (views.get("btnfecharcat").vw.getWidth())));
        views.get("btnfecharcat").vw.setTop((int)(height*0.015d));

        views.get("pnlbotoes2").vw.setWidth((int)((width*0.990d)));
        // The panel height is 99% of the screen minus the banner height.
        views.get("pnlbotoes2").vw.setHeight((int)((height*0.99d) - (views.get("pbanner").vw.getHeight())));

        views.get("cbcompartilha2").vw.setTop((int)((views.get("pnlbotoes2").vw.getHeight()*1d) - (height*0.02d) - (views.get("cbcompartilha2").vw.getHeight())));
        views.get("cbcompartilha2").vw.setLeft((int)(width*0.15d));
        views.get("cbcompartilha2").vw.setWidth((int)((views.get("pnlbotoes2").vw.getWidth()*1d) - (width*0.15d) - (width*0.15d)));

        // Stacks the button row 2% of the height above the checkbox.
        views.get("pnlbtncomp").vw.setTop((int)((views.get("cbcompartilha2").vw.getTop()*1d) - (height*0.02d) - (views.get("pnlbtncomp").vw.getHeight())));
        views.get("pnlbtncomp").vw.setLeft((int)(0));
        views.get("pnlbtncomp").vw.setWidth((int)((views.get("pnlbotoes2").vw.getWidth()*1d) - (0)));

        // The six share buttons are centered at 9%, 25%, 41%, 57%, 73% and 91.5% of the row width;
        // with a row of 712 and a button of 80, 64.08 - 40 = 24.08, so left becomes 24.
        views.get("btnwhats2").vw.setLeft((int)(((views.get("pnlbtncomp").vw.getWidth()*1d) * 0.09)  - (views.get("btnwhats2").vw.getWidth()) / 2));

        views.get("btninsta2").vw.setLeft((int)(((views.get("pnlbtncomp").vw.getWidth()*1d) * 0.25)  - (views.get("btninsta2").vw.getWidth()) / 2));

        views.get("btnface2").vw.setLeft((int)(((views.get("pnlbtncomp").vw.getWidth()*1d) * 0.41)  - (views.get("btnface2").vw.getWidth()) / 2));

        views.get("btntiktok2").vw.setLeft((int)(((views.get("pnlbtncomp").vw.getWidth()*1d) * 0.57)  - (views.get("btntiktok2").vw.getWidth()) / 2));

        views.get("btnshare2").vw.setLeft((int)(((views.get("pnlbtncomp").vw.getWidth()*1d) * 0.73)  - (views.get("btnshare2").vw.getWidth()) / 2));

        views.get("btnsave2").vw.setLeft((int)(((views.get("pnlbtncomp").vw.getWidth()*1d) * 0.915)  - (views.get("btnsave2").vw.getWidth()) / 2));

        views.get("btnfechar2").vw.setTop((int)(height*0.01d));
        views.get("btnfechar2").vw.setLeft((int)((views.get("pnlbotoes2").vw.getWidth()*1d) - (width*0.01d) - (views.get("btnfechar2").vw.getWidth())));

        views.get("b4ximagecartao").vw.setTop((int)(height*0.06d));
        // The card image runs from 6% of the height down to 4% of the height above the button row,
        // and is then centered horizontally.
        views.get("b4ximagecartao").vw.setHeight((int)((views.get("pnlbtncomp").vw.getTop()*1d) - (height*0.04d) - (height*0.06d)));
        views.get("b4ximagecartao").vw.setLeft((int)((views.get("pnlbotoes2").vw.getWidth()*1d) / 2 - (views.get("b4ximagecartao").vw.getWidth()) / 2));

        // The badge's right edge overhangs the image's right edge by 5 scale units and rises 4
        // units above its top.
        views.get("lbpremium").vw.setLeft((int)((views.get("b4ximagecartao").vw.getLeft() + views.get("b4ximagecartao").vw.getWidth())+(scale*5d) - (views.get("lbpremium").vw.getWidth())));
        views.get("lbpremium").vw.setTop((int)(views.get("b4ximagecartao").vw.getTop() - (scale*4d)));

        views.get("lbfree").vw.setTop((int)(views.get("cbcompartilha2").vw.getTop() - (scale*4d)));
        // The label starts 10 scale units inside the checkbox's right edge and 4 units above its
        // top.
        views.get("lbfree").vw.setLeft((int)((views.get("cbcompartilha2").vw.getLeft() + views.get("cbcompartilha2").vw.getWidth())-(scale*10d)));

        views.get("pconquista").vw.setWidth((int)((width*1.0d)));
        views.get("pconquista").vw.setHeight((int)((height*1.0d)));

        views.get("pconquista2").vw.setLeft((int)(width*0.05d));
        views.get("pconquista2").vw.setWidth((int)((width*0.95d) - (width*0.05d)));
        views.get("pconquista2").vw.setTop((int)(height*0.07d));
        // The inner card spans 5% to 95% of the width and 7% to 93% of the height.
        views.get("pconquista2").vw.setHeight((int)((height*0.93d) - (height*0.07d)));

        views.get("btnfecharconq").vw.setLeft((int)((views.get("pconquista2").vw.getWidth()*1d) - (width*0.02d) - (views.get("btnfecharconq").vw.getWidth())));
        views.get("btnfecharconq").vw.setTop((int)(height*0.015d));

        views.get("btnacessar").vw.setLeft((int)(width*0.05d));
        views.get("btnacessar").vw.setWidth((int)((views.get("pconquista2").vw.getWidth()*1d) - (width*0.05d) - (width*0.05d)));
        views.get("btnacessar").vw.setTop((int)((views.get("pconquista2").vw.getHeight()*1d) - (height*0.02d) - (views.get("btnacessar").vw.getHeight())));

        views.get("anotherprogressbar1").vw.setLeft((int)(width*0.05d));
        views.get("anotherprogressbar1").vw.setWidth((int)((views.get("pconquista2").vw.getWidth()*1d) - (width*0.05d) - (width*0.05d)));
        // The progress bar sits 1% of the height above the access button, which the lines above
        // place first.
        views.get("anotherprogressbar1").vw.setTop((int)((views.get("btnacessar").vw.getTop()*1d) - (height*0.01d) - (views.get("anotherprogressbar1").vw.getHeight())));

        views.get("ivguia").vw.setLeft((int)((views.get("pconquista2").vw.getWidth()*1d) / 2 - (views.get("ivguia").vw.getWidth()) / 2));

        views.get("lbinfoguia").vw.setLeft((int)(width*0.05d));
        views.get("lbinfoguia").vw.setWidth((int)((views.get("pconquista2").vw.getWidth()*1d) - (width*0.05d) - (width*0.05d)));
        views.get("lbinfoguia").vw.setTop((int)((views.get("ivguia").vw.getTop() + views.get("ivguia").vw.getHeight())+(height*0.01d)));
        // The text fills from 1% below ivguia's bottom, whose top this method does not set, to 3%
        // above the progress bar's top.
        views.get("lbinfoguia").vw.setHeight((int)((views.get("anotherprogressbar1").vw.getTop()*1d) - (height*0.03d) - ((views.get("ivguia").vw.getTop() + views.get("ivguia").vw.getHeight())+(height*0.01d))));


    }
}
