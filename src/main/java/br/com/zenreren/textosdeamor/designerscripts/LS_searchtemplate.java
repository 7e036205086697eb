/*
 * Applies the scale rate and scales every component of this layout; no view gets a position or
 * size of its own.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import java.util.Map;

public class LS_searchtemplate {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map tag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>components, int width, int height, float Scale) throws Exception {anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(components);

}
}
