/*
 * Places a text panel and a loading indicator using fractions of drawWidth and drawHeight.
 * pcontenttext is inset 0.5% on each side, and pnllongtext sits inside it with 1.5% side insets.
 * lbmsg and lbtitulo are inset further within pnllongtext, while pload is centred in pnllongtext
 * around 52% of drawHeight with loadind centred inside it. Sizes read from views here are their
 * current values, since scaleAll is not called in this method.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_longtext {

    public static void LS_general(BA ba, View rootPanel,
            LayoutValues lv,
            Map jsonLayout,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors,
            int drawWidth, int drawHeight, float drawScale) throws Exception {

        LayoutBuilder.setScaleRate(0.3);

        anchors.get("pcontenttext").vw.setLeft(
                (int) (0.005 * drawWidth));
        anchors.get("pcontenttext").vw.setWidth(
                (int) (0.995 * drawWidth - 0.005 * drawWidth)
        );

        anchors.get("pnllongtext").vw.setLeft(
                (int) (0.015 * drawWidth));
        // pcontenttext's width less 1.5% on each side: drawWidth 1000 gives 990 - 15 - 15 = 960.
        anchors.get("pnllongtext").vw.setWidth(
                (int) (anchors.get("pcontenttext").vw.getWidth()
                        - 0.015 * drawWidth
                        - 0.015 * drawWidth));
        anchors.get("pnllongtext").vw.setTop(
                (int) (drawHeight * 0.02));

        anchors.get("lbmsg").vw.setLeft(
                (int) (0.02 * drawWidth));
        anchors.get("lbmsg").vw.setWidth(
                (int) (anchors.get("pnllongtext").vw.getWidth()
                        - 0.02 * drawWidth
                        - 0.02 * drawWidth));

        anchors.get("lbtitulo").vw.setLeft(
                (int) (drawWidth * 0.03));
        anchors.get("lbtitulo").vw.setWidth(
                (int) (anchors.get("pnllongtext").vw.getWidth()
                        - drawWidth * 0.03
                        - drawWidth * 0.03));
        anchors.get("lbtitulo").vw.setTop(
                (int) (0.01 * drawHeight));

        // Centred on 52% of drawHeight, with half its own height above that line.
        anchors.get("pload").vw.setTop(
                (int) (0.52 * drawHeight
                        - anchors.get("pload").vw.getHeight() / 2));
        anchors.get("pload").vw.setLeft(
                (int) (anchors.get("pnllongtext").vw.getWidth() / 2.0
                        - anchors.get("pload").vw.getWidth() / 2));

        anchors.get("loadind").vw.setTop(
                (int) (anchors.get("pload").vw.getHeight() / 2.0
                        - anchors.get("loadind").vw.getHeight() / 2));
        anchors.get("loadind").vw.setLeft(
                (int) (anchors.get("pload").vw.getWidth() / 2.0
                        - anchors.get("loadind").vw.getWidth() / 2));

        // pnllongtext starts at 2% of drawHeight, so adding 4% leaves a 2% margin below it as
        // well: drawHeight 1000 and a pnllongtext height of 800 give 840.
        anchors.get("pcontenttext").vw.setHeight(
                (int) (anchors.get("pnllongtext").vw.getHeight() + drawHeight * 0.04));
    }
}
