/*
 * Scales all components and then lays out lbinfo41, iv4 and lbinfo42 as fractions of the parent
 * size. Each centred view is offset by half of its own scaled size.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import java.util.Map;

public class LS_page4 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map tag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>components, int width, int height, float Scale) throws Exception {anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(components);
components.get("lbinfo41").vw.setTop((int)((0.08d * height) - (components.get("lbinfo41").vw.getHeight() / 2)));
components.get("iv4").vw.setLeft((int)((0.5d * width) - (components.get("iv4").vw.getWidth() / 2)));
// The iv4 centre sits at 28% of height rather than 27%: height 1000 and an image 200 high give a
// top of 180.
components.get("iv4").vw.setTop((int)((0.28d * height) - (components.get("iv4").vw.getHeight() / 2)));
components.get("lbinfo42").vw.setTop((int)((0.4d * height)));
// The height is 56% of the parent, so the bottom edge lands at 96% of height.
components.get("lbinfo42").vw.setHeight((int)((0.96d * height) - ((0.4d * height))));

}
}
