/*
 * Gives pmenu a fixed height of 60*scale, then centres lbnotificacao vertically in it. It sets
 * swnot's top and stretches psepara along pmenu's bottom edge.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_cell_menu {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pmenu").vw.setHeight((int)(60d  * scale));
// Centres lbnotificacao vertically: with scale 2 pmenu is 120 high, so a 40-high label gets top 60
// - 20 = 40.
views.get("lbnotificacao").vw.setTop((int)((views.get("pmenu").vw.getHeight())/(double)2- (views.get("lbnotificacao").vw.getHeight()/2)));
views.get("swnot").vw.setTop((int)(16d  * scale));
// Bottom-aligns psepara using the pmenu height set above.
views.get("psepara").vw.setTop((int)((views.get("pmenu").vw.getHeight()) - (views.get("psepara").vw.getHeight())));
views.get("psepara").vw.setLeft((int)(0d));
views.get("psepara").vw.setWidth((int)((views.get("pmenu").vw.getWidth()) - (0)));

}
}
