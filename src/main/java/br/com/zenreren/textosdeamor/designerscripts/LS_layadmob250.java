/*
 * Lays out a 250*scale high panel, padmob, and the views inside it. Margins are a mix of fixed
 * scale units and percentages of Width. lbhead and lbbody start just right of pnllogo, so
 * pnllogo's left and width must already be set. The scale rate is set, but scaleAll is not called.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_layadmob250 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("padmob").vw.setHeight((int)(250d  * scale));
views.get("padmob").vw.setLeft((int)(1d  * scale));
// Leaves 1*scale on the left and 2*scale on the right. With Width 400 and scale 2, padmob is 394
// wide.
views.get("padmob").vw.setWidth((int)((100d / 100 * Width) - (2d  * scale)-(1d  * scale)));
views.get("lbad").vw.setTop((int)(3d  * scale));
views.get("lbad").vw.setLeft((int)(4d  * scale));
views.get("lbad").vw.setWidth((int)(-2d));
views.get("pnllogo").vw.setLeft((int)(1.3d / 100 * Width));
views.get("btnaction").vw.setLeft((int)(52d / 100 * Width));
// btnaction runs from 52% of Width to 1.4% of Width inside padmob's width. With the numbers above,
// that is 394 - 5.6 - 208, giving 180.
views.get("btnaction").vw.setWidth((int)((views.get("padmob").vw.getWidth()) -(1.4d / 100 * Width)-(52d / 100 * Width)));
// Bottom-aligns btnaction 6*scale above padmob's bottom.
views.get("btnaction").vw.setTop((int)((views.get("padmob").vw.getHeight()) - (6d  * scale)-(views.get("btnaction").vw.getHeight())));
views.get("lbhead").vw.setLeft((int)(views.get("pnllogo").vw.getLeft() + (views.get("pnllogo").vw.getWidth()) + (1.5d / 100 * Width)));
// lbhead ends 15*scale before padmob's width, and lbbody below ends 6*scale before it.
views.get("lbhead").vw.setWidth((int)((views.get("padmob").vw.getWidth()) - (15d  * scale) - (views.get("pnllogo").vw.getLeft() + (views.get("pnllogo").vw.getWidth()) + (1.5d / 100 * Width))));
views.get("lbbody").vw.setLeft((int)(views.get("pnllogo").vw.getLeft() + (views.get("pnllogo").vw.getWidth()) + (1.5d / 100 * Width)));
views.get("lbbody").vw.setWidth((int)((views.get("padmob").vw.getWidth()) - (6d  * scale)- (views.get("pnllogo").vw.getLeft() + (views.get("pnllogo").vw.getWidth()) + (1.5d / 100 * Width))));
views.get("pnlimage").vw.setLeft((int)(12d / 100 * Width));
// Insets pnlimage by 12% of Width on each side of padmob's width.
views.get("pnlimage").vw.setWidth((int)((views.get("padmob").vw.getWidth()) - (12d / 100 * Width)-(12d / 100 * Width)));
views.get("lbprice").vw.setLeft((int)(1.3d / 100 * Width));
views.get("lbstars").vw.setLeft((int)(1.3d / 100 * Width));

}
}
