/*
 * Only scales every view in anchors at rate 0.3 and places nothing by hand, so each view keeps its
 * scaled position and size.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_leftmenu {

    public static void LS_general(BA ba, View rootPanel,
            LayoutValues lv,
            Map jsonLayout,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors,
            int drawWidth, int drawHeight, float drawScale) throws Exception {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(anchors);
    }
}
