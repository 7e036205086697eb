/*
 * Lays out a square card: pnlcard is full width and as high as it is wide. ivcard is a square
 * inset 8% of Width on each side and centred vertically, and lblcard takes the bottom 1/3.8 of the
 * panel. The scale rate is set, but scaleAll is not called here.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_cellcard2 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlcard").vw.setLeft((int)(0d));
views.get("pnlcard").vw.setWidth((int)((100d / 100 * Width) - (0)));
views.get("pnlcard").vw.setHeight((int)(views.get("pnlcard").vw.getWidth()));
views.get("ivcard").vw.setLeft((int)(8d / 100 * Width));
views.get("ivcard").vw.setWidth((int)((views.get("pnlcard").vw.getWidth()) - (8d / 100 * Width)- (8d / 100 * Width)));
views.get("ivcard").vw.setHeight((int)(views.get("ivcard").vw.getWidth()));
// With Width 400, ivcard is 336 square with its top at 200 - 168 = 32.
views.get("ivcard").vw.setTop((int)((views.get("pnlcard").vw.getHeight())/(double)2- (views.get("ivcard").vw.getHeight()/2)));
views.get("lblcard").vw.setHeight((int)((views.get("pnlcard").vw.getHeight()) / (double)3.8));
// With a 400 panel, lblcard is 105 high and sits 1*scale above the bottom.
views.get("lblcard").vw.setTop((int)((views.get("pnlcard").vw.getHeight()) - (1d  * scale)- (views.get("lblcard").vw.getHeight())));
views.get("lblcard").vw.setLeft((int)(2d / 100 * Width));
views.get("lblcard").vw.setWidth((int)((views.get("pnlcard").vw.getWidth()) - (2d / 100 * Width)- (2d / 100 * Width)));

}
}
