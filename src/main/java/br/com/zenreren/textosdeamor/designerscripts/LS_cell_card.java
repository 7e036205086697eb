/*
 * Lays out a card cell: pcontent gets 2% side margins, and both bottom buttons sit 1% of Height
 * above its bottom. pcartao is a centred square filling the space above btndownload. ivfundo,
 * lbsite and lblcontent are then placed inside pcartao, and each one reads sizes set earlier.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_cell_card {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pcontent").vw.setLeft((int)(2d / 100 * Width));
views.get("pcontent").vw.setWidth((int)((98d / 100 * Width) - (2d / 100 * Width)));
// The height of pcontent comes from the layout as loaded, because this script never sets it.
views.get("btndownload").vw.setTop((int)((views.get("pcontent").vw.getHeight()) - (1d / 100 * Height)-(views.get("btndownload").vw.getHeight())));
views.get("btncompartilha").vw.setTop((int)((views.get("pcontent").vw.getHeight()) - (1d / 100 * Height)- (views.get("btncompartilha").vw.getHeight())));
views.get("pcartao").vw.setTop((int)(1d / 100 * Height));
// The square card runs from 1% of Height down to 1% above btndownload. With Height 800 and a
// btndownload top of 600, it is 584 high and 584 wide.
views.get("pcartao").vw.setHeight((int)((views.get("btndownload").vw.getTop()) - (1d / 100 * Height)- (1d / 100 * Height)));
views.get("pcartao").vw.setWidth((int)(views.get("pcartao").vw.getHeight()));
views.get("pcartao").vw.setLeft((int)((views.get("pcontent").vw.getWidth())/(double)2- (views.get("pcartao").vw.getWidth()/2)));
views.get("ivfundo").vw.setLeft((int)(1d  * scale));
// Insets the background by 1*scale on every side of the card.
views.get("ivfundo").vw.setWidth((int)((views.get("pcartao").vw.getWidth()) - (1d  * scale)- (1d  * scale)));
views.get("ivfundo").vw.setTop((int)(1d  * scale));
views.get("ivfundo").vw.setHeight((int)((views.get("pcartao").vw.getHeight()) - (1d  * scale)-(1d  * scale)));
// Anchors lbsite to the card's bottom-right corner, 2% of Width from the right and 0.5% of Height
// from the bottom.
views.get("lbsite").vw.setLeft((int)((views.get("pcartao").vw.getWidth()) - (2d / 100 * Width)- (views.get("lbsite").vw.getWidth())));
views.get("lbsite").vw.setTop((int)((views.get("pcartao").vw.getHeight()) - (0.5 / 100 * Height)- (views.get("lbsite").vw.getHeight())));
views.get("lblcontent").vw.setTop((int)(5d / 100 * Height));
// The text fills from 5% of Height down to 1.2% of Height above lbsite, with 4% of Width on each
// side.
views.get("lblcontent").vw.setHeight((int)((views.get("lbsite").vw.getTop()) - (1.2 /100*Height)-(5d / 100 * Height)));
views.get("lblcontent").vw.setLeft((int)(4d / 100 * Width));
views.get("lblcontent").vw.setWidth((int)((views.get("pcartao").vw.getWidth()) - (4d / 100 * Width)-(4d / 100 * Width)));

}
}
