/*
 * Stacks views vertically after scaling them: pnlab runs across the top and pcontent fills the
 * rest. Inside pcontent, pbotoes sits at the bottom and pmain above it holds tabstrip1. A row of
 * four ivdot views is laid out from ivdot2 outward, and pdots is then sized to fit that row and
 * centred. Each step reads sizes set earlier, so the order matters.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laytutorial {

    public static void LS_general(BA ba, View rootPanel,
            LayoutValues lv,
            Map jsonLayout,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors,
            int drawWidth, int drawHeight, float drawScale) throws Exception {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(anchors);

        anchors.get("pnlab").vw.setWidth(
                (int) (drawWidth * 1.0));

        anchors.get("pcontent").vw.setWidth(
                (int) (drawWidth * 1.0));
        // pcontent starts right under pnlab and takes the remaining height: drawHeight 1280 and
        // pnlab height 100 give a top of 100 and a height of 1180.
        anchors.get("pcontent").vw.setTop(
                anchors.get("pnlab").vw.getHeight());
        anchors.get("pcontent").vw.setHeight(
                (int) (drawHeight * 1.0
                        - anchors.get("pnlab").vw.getHeight()));

        anchors.get("pmain").vw.setWidth(
                (int) (drawWidth * 1.0)
        );
        anchors.get("pbotoes").vw.setWidth(
                (int) (drawWidth * 1.0)
        );

        // pbotoes is placed at the bottom of pcontent's height, and pmain takes the rest less one
        // drawScale.
        anchors.get("pbotoes").vw.setTop(
                anchors.get("pcontent").vw.getHeight()
                        - anchors.get("pbotoes").vw.getHeight());
        anchors.get("pmain").vw.setHeight(
                (int) (anchors.get("pcontent").vw.getHeight()
                        - anchors.get("pbotoes").vw.getHeight()
                        - 1.0 * drawScale));

        anchors.get("tabstrip1").vw.setLeft(0);
        anchors.get("tabstrip1").vw.setWidth(
                (int) (drawWidth * 1.0 - 0.0)
        );
        anchors.get("tabstrip1").vw.setTop(0);
        anchors.get("tabstrip1").vw.setHeight(
                (int) (anchors.get("pmain").vw.getHeight() - 0.0)
        );

        // ivdot2 is centred on one third of pdots's width as it stands at this point, before pdots
        // is resized below.
        anchors.get("ivdot2").vw.setLeft(
                (int) (anchors.get("pdots").vw.getWidth() / 3.0
                        - anchors.get("ivdot2").vw.getWidth() / 2));
        // ivdot1 goes 5% of drawWidth to the left of ivdot2; ivdot3 and ivdot4 follow to the right
        // with the same gap.
        anchors.get("ivdot1").vw.setLeft(
                (int) (anchors.get("ivdot2").vw.getLeft()
                        - drawWidth * 0.05
                        - anchors.get("ivdot1").vw.getWidth()));
        anchors.get("ivdot3").vw.setLeft(
                (int) (anchors.get("ivdot2").vw.getLeft() + anchors.get("ivdot2").vw.getWidth()
                        + drawWidth * 0.05));
        anchors.get("ivdot4").vw.setLeft(
                (int) (anchors.get("ivdot3").vw.getLeft() + anchors.get("ivdot3").vw.getWidth()
                        + drawWidth * 0.05));

        // pdots then ends 10 drawScale past ivdot4's right edge, and is centred vertically in
        // pbotoes and horizontally in pmain.
        anchors.get("pdots").vw.setWidth(
                (int) (anchors.get("ivdot4").vw.getLeft() + anchors.get("ivdot4").vw.getWidth()
                        + drawScale * 10.0));
        anchors.get("pdots").vw.setTop(
                (int) (anchors.get("pbotoes").vw.getHeight() / 2.0
                        - anchors.get("pdots").vw.getHeight() / 2));
        anchors.get("pdots").vw.setLeft(
                (int) (anchors.get("pmain").vw.getWidth() / 2.0
                        - anchors.get("pdots").vw.getWidth() / 2));
    }
}
