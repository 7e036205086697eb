/*
 * After scaling, stretches scvtest across the full width. It fills the space from pnlab's bottom
 * edge down to the bottom of Height, so pnlab must already be laid out.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_layassina3 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("scvtest").vw.setLeft((int)(0d));
views.get("scvtest").vw.setWidth((int)((100d / 100 * Width) - (0)));
views.get("scvtest").vw.setTop((int)(views.get("pnlab").vw.getTop() + (views.get("pnlab").vw.getHeight())));
// With Height 800 and pnlab at top 0 and 100 high, scvtest starts at 100 and is 700 high.
views.get("scvtest").vw.setHeight((int)((100d / 100 * Height) - (views.get("pnlab").vw.getTop() + (views.get("pnlab").vw.getHeight()))));

}
}
