/*
 * Scales every component, then places the heading label, the iv2 image and the body label of this
 * layout by fractions of the parent height and width. A centred view subtracts half of its own
 * scaled size, so scaleAll has to run before these lines.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import java.util.Map;

public class LS_page2 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map tag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>components, int width, int height, float Scale) throws Exception {anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(components);
components.get("lbinfo21").vw.setTop((int)((0.08d * height) - (components.get("lbinfo21").vw.getHeight() / 2)));
components.get("iv2").vw.setLeft((int)((0.5d * width) - (components.get("iv2").vw.getWidth() / 2)));
components.get("iv2").vw.setTop((int)((0.27d * height) - (components.get("iv2").vw.getHeight() / 2)));
components.get("lbinfo22").vw.setTop((int)((0.4d * height)));
// The body runs from 40% to 96% of height: for height 800 its top is 320 and its height is 448.
components.get("lbinfo22").vw.setHeight((int)((0.96d * height) - ((0.4d * height))));

}
}
