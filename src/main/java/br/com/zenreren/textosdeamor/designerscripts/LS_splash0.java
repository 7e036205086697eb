/*
 * Scales every component, stretches pcontentsplash over the whole parent, then centres imageview1
 * using the image's scaled size.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import java.util.Map;

public class LS_splash0 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map tag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>components, int width, int height, float Scale) throws Exception {anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(components);
components.get("pcontentsplash").vw.setWidth((int)((width * 1d)));
components.get("pcontentsplash").vw.setHeight((int)(height * 1d));
// Centring uses integer division of the view's own size: width 720 and an image 201 wide give a
// left of 360 - 100 = 260.
components.get("imageview1").vw.setLeft((int)((width * 0.5d) - (components.get("imageview1").vw.getWidth() / 2)));
components.get("imageview1").vw.setTop((int)((height * 0.5d) - (components.get("imageview1").vw.getHeight() / 2)));

}
}
