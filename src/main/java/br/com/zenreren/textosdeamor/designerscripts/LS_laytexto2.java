/*
 * Places and sizes the views of one layout by hand after scaling them all, looking each view up in
 * anchors by name and working from drawWidth and drawHeight as fractions and from drawScale as a
 * small unit. Most values are chained: a view's size or place is taken from views set earlier in
 * the method. pbanner feeds pnltexto2, which feeds the scroll views and pnlab3, and pnlbotoes2
 * feeds the share row, the image and the labels. The steps must therefore run in this order, and
 * each name used must be present in anchors.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laytexto2 {

    /**
     * Every computed double is cast to int, which truncates toward zero, so fractional pixels are
     * dropped throughout.
     */
    public static void LS_general(BA ba, View rootPanel,
            LayoutValues lv,
            Map jsonLayout,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors,
            int drawWidth, int drawHeight, float drawScale) throws Exception {

        LayoutBuilder.setScaleRate(0.3);
        // scaleAll runs before any manual placement, so later getWidth and getHeight reads return
        // the sizes left by scaling.
        LayoutBuilder.scaleAll(anchors);

        // pbanner gets zero height, so its top lands exactly at drawHeight and everything tied to
        // its top or height spans the whole screen.
        anchors.get("pbanner").vw.setHeight(
                (int) Double.parseDouble("0"));
        anchors.get("pbanner").vw.setTop(
                (int) (drawHeight * 1.0
                        - anchors.get("pbanner").vw.getHeight()));
        anchors.get("pbanner").vw.setLeft(0);
        anchors.get("pbanner").vw.setWidth(
                (int) (drawWidth * 1.0 - 0.0)
        );

        // Inset by one drawScale on each side of pbanner's width: with drawScale 2 and width 720,
        // left is 2 and width is 716.
        anchors.get("pnlsepara1").vw.setLeft(
                (int) (drawScale * 1.0)
        );
        anchors.get("pnlsepara1").vw.setWidth(
                (int) (anchors.get("pbanner").vw.getWidth() - drawScale * 1.0 - drawScale * 1.0)
        );

        anchors.get("pnltexto2").vw.setLeft(0);
        anchors.get("pnltexto2").vw.setWidth(
                (int) (drawWidth * 1.0 - 0.0)
        );
        anchors.get("pnltexto2").vw.setTop(0);
        // Fills from the top down to pbanner's top, so pbanner must be placed first; with
        // pbanner's zero height this equals drawHeight.
        anchors.get("pnltexto2").vw.setHeight(
                (int) (anchors.get("pbanner").vw.getTop() - 0.0)
        );

        // Bottom-aligned in pnltexto2 with a gap of 2% of drawHeight, using pnlab3's own current
        // height.
        anchors.get("pnlab3").vw.setTop(
                (int) (anchors.get("pnltexto2").vw.getHeight()
                        - drawHeight * 0.02
                        - anchors.get("pnlab3").vw.getHeight()));
        // Left edge at 4% and right edge at 96%, so 92% wide: for drawWidth 720, left is 28 (28.8
        // truncated) and width is 662 (662.4).
        anchors.get("pnlab3").vw.setLeft(
                (int) (0.04 * drawWidth));
        anchors.get("pnlab3").vw.setWidth(
                (int) (0.96 * drawWidth - 0.04 * drawWidth)
        );

        // Same one-drawScale inset as pnlsepara1, measured against the pnlab3 width just set.
        anchors.get("pnlsepara2").vw.setLeft(
                (int) (drawScale * 1.0)
        );
        anchors.get("pnlsepara2").vw.setWidth(
                (int) (anchors.get("pnlab3").vw.getWidth() - drawScale * 1.0 - drawScale * 1.0)
        );

        // pscrolltexto2 and then scvtexto2 take pnltexto2's full height, and scvtexto2 copies
        // pscrolltexto2's width, so these steps must follow pnltexto2.
        anchors.get("pscrolltexto2").vw.setLeft(0);
        anchors.get("pscrolltexto2").vw.setWidth(
                (int) (drawWidth * 1.0 - 0.0)
        );
        anchors.get("pscrolltexto2").vw.setTop(0);
        anchors.get("pscrolltexto2").vw.setHeight(
                (int) (anchors.get("pnltexto2").vw.getHeight() - 0.0)
        );

        anchors.get("scvtexto2").vw.setTop(0);
        anchors.get("scvtexto2").vw.setHeight(
                (int) (anchors.get("pnltexto2").vw.getHeight() - 0.0)
        );
        anchors.get("scvtexto2").vw.setLeft(0);
        anchors.get("scvtexto2").vw.setWidth(
                (int) (anchors.get("pscrolltexto2").vw.getWidth() - 0.0)
        );

        // Left edge at 2% and right edge at 22%, so 20% wide, the same width given to panel2 and
        // panel3.
        anchors.get("panel1").vw.setLeft(
                (int) (drawWidth * 0.02));
        anchors.get("panel1").vw.setWidth(
                (int) (0.22 * drawWidth - drawWidth * 0.02)
        );

        anchors.get("panel2").vw.setWidth(
                (int) (0.2 * drawWidth)
        );
        // Centred in pnlab3; panel2's width is an int, so the /2 is integer division: pnlab3 width
        // 662 and panel2 width 144 give 331 - 72 = 259.
        anchors.get("panel2").vw.setLeft(
                (int) (anchors.get("pnlab3").vw.getWidth() / 2.0
                        - anchors.get("panel2").vw.getWidth() / 2)
        );

        anchors.get("panel3").vw.setWidth(
                (int) (0.2 * drawWidth)
        );
        // Right-aligned in pnlab3 with a margin of 2% of drawWidth.
        anchors.get("panel3").vw.setLeft(
                (int) (anchors.get("pnlab3").vw.getWidth()
                        - drawWidth * 0.02
                        - anchors.get("panel3").vw.getWidth())
        );

        // Each pbutton is centred in its panel, so the panel widths must be set before these three
        // steps.
        anchors.get("pbutton1").vw.setLeft(
                (int) (anchors.get("panel1").vw.getWidth() / 2.0
                        - anchors.get("pbutton1").vw.getWidth() / 2)
        );
        anchors.get("pbutton2").vw.setLeft(
                (int) (anchors.get("panel2").vw.getWidth() / 2.0
                        - anchors.get("pbutton2").vw.getWidth() / 2)
        );
        anchors.get("pbutton3").vw.setLeft(
                (int) (anchors.get("panel3").vw.getWidth() / 2.0
                        - anchors.get("pbutton3").vw.getWidth() / 2)
        );

        // Top at 1.2% of drawHeight, with the right edge 2% of drawWidth in from pnltexto2's right
        // edge.
        anchors.get("btnfechar3").vw.setTop(
                (int) (0.012 * drawHeight));
        anchors.get("btnfechar3").vw.setLeft(
                (int) (anchors.get("pnltexto2").vw.getWidth()
                        - drawWidth * 0.02
                        - anchors.get("btnfechar3").vw.getWidth()));

        anchors.get("pnlbotoes2").vw.setWidth(
                (int) (0.99 * drawWidth))
        ;
        // Full drawHeight less pbanner's height, which is zero here.
        anchors.get("pnlbotoes2").vw.setHeight(
                (int) (drawHeight * 1.0 - anchors.get("pbanner").vw.getHeight())
        );

        // Bottom-aligned in pnlbotoes2 with a 2% gap, and inset by 15% of drawWidth on each side.
        anchors.get("cbcompartilha2").vw.setTop(
                (int) (anchors.get("pnlbotoes2").vw.getHeight()
                        - drawHeight * 0.02
                        - anchors.get("cbcompartilha2").vw.getHeight()));
        anchors.get("cbcompartilha2").vw.setLeft(
                (int) (0.15 * drawWidth)
        );
        anchors.get("cbcompartilha2").vw.setWidth(
                (int) (anchors.get("pnlbotoes2").vw.getWidth() - 0.15 * drawWidth - 0.15 * drawWidth)
        );

        // Sits 2% of drawHeight above cbcompartilha2, so cbcompartilha2's top must already be set.
        anchors.get("pnlbtncomp").vw.setTop(
                (int) (anchors.get("cbcompartilha2").vw.getTop()
                        - drawHeight * 0.02
                        - anchors.get("pnlbtncomp").vw.getHeight()));

        anchors.get("pnlbtncomp").vw.setLeft(0);
        anchors.get("pnlbtncomp").vw.setWidth(
                (int) (anchors.get("pnlbotoes2").vw.getWidth() - 0.0)
        );

        // Centres the six buttons at fractions of pnlbtncomp's width, the first five 0.16 apart:
        // with width 712 and a button width of 80, btnwhats gets 64.08 - 40, truncated to 24.
        anchors.get("btnwhats").vw.setLeft(
                (int) (anchors.get("pnlbtncomp").vw.getWidth() * 0.09
                        - anchors.get("btnwhats").vw.getWidth() / 2));
        anchors.get("btninsta").vw.setLeft(
                (int) (anchors.get("pnlbtncomp").vw.getWidth() * 0.25
                        - anchors.get("btninsta").vw.getWidth() / 2));
        anchors.get("btnface").vw.setLeft(
                (int) (anchors.get("pnlbtncomp").vw.getWidth() * 0.41
                        - anchors.get("btnface").vw.getWidth() / 2));
        anchors.get("btntiktok").vw.setLeft(
                (int) (anchors.get("pnlbtncomp").vw.getWidth() * 0.57
                        - anchors.get("btntiktok").vw.getWidth() / 2));
        anchors.get("btnshare2").vw.setLeft(
                (int) (anchors.get("pnlbtncomp").vw.getWidth() * 0.73
                        - anchors.get("btnshare2").vw.getWidth() / 2));
        anchors.get("btnsave").vw.setLeft(
                (int) (anchors.get("pnlbtncomp").vw.getWidth() * 0.915
                        - anchors.get("btnsave").vw.getWidth() / 2));

        // Top at 1% of drawHeight, with the right edge 1% of drawWidth in from pnlbotoes2's right
        // edge.
        anchors.get("btnfechar2").vw.setTop(
                (int) (0.01 * drawHeight));
        anchors.get("btnfechar2").vw.setLeft(
                (int) (anchors.get("pnlbotoes2").vw.getWidth()
                        - drawWidth * 0.01
                        - anchors.get("btnfechar2").vw.getWidth()));

        // Spans from 6% of drawHeight down to 4% above pnlbtncomp's top, then is centred in
        // pnlbotoes2 using its own current width.
        anchors.get("b4ximagecartao").vw.setTop(
                (int) (0.06 * drawHeight));
        anchors.get("b4ximagecartao").vw.setHeight(
                (int) (anchors.get("pnlbtncomp").vw.getTop()
                        - 0.04 * drawHeight
                        - 0.06 * drawHeight));
        anchors.get("b4ximagecartao").vw.setLeft(
                (int) (anchors.get("pnlbotoes2").vw.getWidth() / 2.0
                        - anchors.get("b4ximagecartao").vw.getWidth() / 2));

        // Right edge 5 drawScale past the image's right edge and raised 4 drawScale above its top,
        // which anchors it at the image's top-right corner.
        anchors.get("lbpremium").vw.setLeft(
                (int) (anchors.get("b4ximagecartao").vw.getLeft() + anchors.get("b4ximagecartao").vw.getWidth()
                        + 5.0 * drawScale
                        - anchors.get("lbpremium").vw.getWidth()));
        anchors.get("lbpremium").vw.setTop(
                (int) (anchors.get("b4ximagecartao").vw.getTop()
                        - 4.0 * drawScale));

        // Raised 4 drawScale above cbcompartilha2, with its left edge 10 drawScale short of
        // cbcompartilha2's right edge.
        anchors.get("lbfree").vw.setTop(
                (int) (anchors.get("cbcompartilha2").vw.getTop()
                        - 4.0 * drawScale));
        anchors.get("lbfree").vw.setLeft(
                (int) (anchors.get("cbcompartilha2").vw.getLeft() + anchors.get("cbcompartilha2").vw.getWidth()
                        - drawScale * 10.0));
    }
}
