/*
 * Lays out a cell from its Width, Height and scale: sets the scale rate, scales the views map,
 * then places pnlbutton, lblbutton, btnbutton, ivbutton and lbnovo. Each step reads sizes written
 * by earlier steps, so the steps must stay in this order.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_cell_button2 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlbutton").vw.setLeft((int)(0d));
views.get("pnlbutton").vw.setWidth((int)((100d / 100 * Width) - (0)));
// Reads the width set just above, so with Width 400 the panel is 400 wide and 400 - 48 = 352 high.
views.get("pnlbutton").vw.setHeight((int)((views.get("pnlbutton").vw.getWidth()) - (12d / 100 * Width)));
views.get("lblbutton").vw.setHeight((int)((views.get("pnlbutton").vw.getHeight()) / (double)4));
// Puts the label 2% of Height above the panel's bottom. With Height 800 and a 352 panel, the label
// is 88 high and its top is 352 - 16 - 88 = 248.
views.get("lblbutton").vw.setTop((int)((views.get("pnlbutton").vw.getHeight()) - (2d / 100 * Height)-(views.get("lblbutton").vw.getHeight())));
views.get("lblbutton").vw.setLeft((int)(1d / 100 * Width));
views.get("lblbutton").vw.setWidth((int)((views.get("pnlbutton").vw.getWidth()) - (1d / 100 * Width)-(1d / 100 * Width)));
views.get("btnbutton").vw.setTop((int)(4d / 100 * Height));
// The button fills from 4% of Height down to 1% above the label. It is then made square and
// centred, which gives a 208 square at left 96 with the numbers above.
views.get("btnbutton").vw.setHeight((int)((views.get("lblbutton").vw.getTop()) - (1d / 100 * Height)-(4d / 100 * Height)));
views.get("btnbutton").vw.setWidth((int)(views.get("btnbutton").vw.getHeight()));
views.get("btnbutton").vw.setLeft((int)((views.get("pnlbutton").vw.getWidth())/(double)2- (views.get("btnbutton").vw.getWidth()/2)));
views.get("ivbutton").vw.setLeft((int)(views.get("btnbutton").vw.getLeft()));
// Left plus width minus left leaves btnbutton's width, so ivbutton covers the button exactly.
views.get("ivbutton").vw.setWidth((int)((views.get("btnbutton").vw.getLeft()) + (views.get("btnbutton").vw.getWidth()) - (views.get("btnbutton").vw.getLeft())));
views.get("ivbutton").vw.setTop((int)(views.get("btnbutton").vw.getTop()));
views.get("ivbutton").vw.setHeight((int)((views.get("btnbutton").vw.getTop()) + (views.get("btnbutton").vw.getHeight()) - (views.get("btnbutton").vw.getTop())));
views.get("lbnovo").vw.setLeft((int)(views.get("ivbutton").vw.getLeft() + (views.get("ivbutton").vw.getWidth())/(double)1.5));
// lbnovo runs from two thirds of the way across ivbutton to 3*scale short of the panel's right
// edge.
views.get("lbnovo").vw.setWidth((int)((views.get("pnlbutton").vw.getWidth()) - (3d  * scale)- (views.get("ivbutton").vw.getLeft() + (views.get("ivbutton").vw.getWidth())/(double)1.5)));
views.get("lbnovo").vw.setHeight((int)(16d / 100 * Height));
views.get("lbnovo").vw.setTop((int)(3d  * scale));

}
}
