/*
 * Sizes a cell whose height follows its width. pnlbutton spans the width, a caption lblbutton sits
 * near its bottom, and btnbutton is a square centred above the caption. ivbutton takes btnbutton's
 * exact bounds, and lbnovo is placed at the top, starting two thirds across the image.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_cell_button {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues originalSize,java.util.Map prescalePropertiesCollection,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>viewsMap,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewsMap);
viewsMap.get("pnlbutton").vw.setLeft((int)((0.00 * width)));
viewsMap.get("pnlbutton").vw.setWidth((int)(((1.00 * width) - (0.00 * width))));
// With width 1000 and height 2000, pnlbutton is 1000 by 880. lblbutton is then 880 / 2.7,
// truncated to 325, high, at top 880 - 60 - 325 = 495.
viewsMap.get("pnlbutton").vw.setHeight((int)((viewsMap.get("pnlbutton").vw.getWidth() - (0.12 * width))));
viewsMap.get("lblbutton").vw.setHeight((int)((viewsMap.get("pnlbutton").vw.getHeight() / 2.7)));
viewsMap.get("lblbutton").vw.setTop((int)((viewsMap.get("pnlbutton").vw.getHeight() - (0.03 * height) - viewsMap.get("lblbutton").vw.getHeight())));
viewsMap.get("lblbutton").vw.setLeft((int)((0.01 * width)));
viewsMap.get("lblbutton").vw.setWidth((int)((viewsMap.get("pnlbutton").vw.getWidth() - (0.01 * width) - (0.01 * width))));
viewsMap.get("btnbutton").vw.setTop((int)((0.035 * height)));
// With scale 2, btnbutton runs from 70 down to 4 above the caption, for a height of 421. Its width
// is set equal to that, giving left 500 - 210 = 290.
viewsMap.get("btnbutton").vw.setHeight((int)(((viewsMap.get("lblbutton").vw.getTop() - (2d * scale)) - (0.035 * height))));
viewsMap.get("btnbutton").vw.setWidth((int)((viewsMap.get("btnbutton").vw.getHeight())));
viewsMap.get("btnbutton").vw.setLeft((int)((viewsMap.get("pnlbutton").vw.getWidth() / (double)2 - viewsMap.get("btnbutton").vw.getWidth() / 2)));
viewsMap.get("ivbutton").vw.setLeft((int)((viewsMap.get("btnbutton").vw.getLeft())));
viewsMap.get("ivbutton").vw.setWidth((int)((viewsMap.get("btnbutton").vw.getLeft() + viewsMap.get("btnbutton").vw.getWidth() - viewsMap.get("btnbutton").vw.getLeft())));
viewsMap.get("ivbutton").vw.setTop((int)((viewsMap.get("btnbutton").vw.getTop())));
viewsMap.get("ivbutton").vw.setHeight((int)((viewsMap.get("btnbutton").vw.getTop() + viewsMap.get("btnbutton").vw.getHeight() - viewsMap.get("btnbutton").vw.getTop())));
// lbnovo starts at 290 + 421 / 1.5, truncated to 570. It extends to 3 scaled units short of the
// panel's right edge, for a width of 423.
viewsMap.get("lbnovo").vw.setLeft((int)((viewsMap.get("ivbutton").vw.getLeft() + viewsMap.get("ivbutton").vw.getWidth() / 1.5)));
viewsMap.get("lbnovo").vw.setWidth((int)((viewsMap.get("pnlbutton").vw.getWidth() - (3d * scale) - (viewsMap.get("ivbutton").vw.getLeft() + viewsMap.get("ivbutton").vw.getWidth() / 1.5))));
viewsMap.get("lbnovo").vw.setHeight((int)((0.17 * height)));
viewsMap.get("lbnovo").vw.setTop((int)((3d * scale)));
}
}
