/*
 * Stacks a screen vertically: pnlab at the top, pbanner pinned to the bottom, and pcustom filling
 * the gap between them. Inside pcustom, a separator pnlsepara and the list clvcartao are placed.
 * Each size depends on one set earlier, so the steps must keep this order.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_cards1 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues originalSize,java.util.Map prescalePropertiesCollection,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>viewsMap,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewsMap);
viewsMap.get("pnlab").vw.setLeft((int)((0.00 * width)));
viewsMap.get("pnlab").vw.setWidth((int)(((1.00 * width) - (0.00 * width))));
viewsMap.get("pcustom").vw.setLeft((int)((0.00 * width)));
viewsMap.get("pcustom").vw.setWidth((int)(((1.00 * width) - (0.00 * width))));
viewsMap.get("clvcartao").vw.setLeft((int)((0.00 * width)));
viewsMap.get("clvcartao").vw.setWidth((int)((viewsMap.get("pcustom").vw.getWidth() - (0.00 * width))));
viewsMap.get("pbanner").vw.setLeft((int)((0.00 * width)));
viewsMap.get("pbanner").vw.setWidth((int)((viewsMap.get("pcustom").vw.getWidth() - (0.00 * width))));
// pbanner gets 55 or 92 times scale, depending on whether LayoutBuilder.getScreenSize() is below
// 7. Its top is then set so that its bottom meets height, which needs the height assigned first.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()<7) {
viewsMap.get("pbanner").vw.setHeight((int)((55d * scale)));
}else{
viewsMap.get("pbanner").vw.setHeight((int)((92d * scale)));
}viewsMap.get("pbanner").vw.setTop((int)((1.00 * height - viewsMap.get("pbanner").vw.getHeight())));
viewsMap.get("pcustom").vw.setTop((int)(viewsMap.get("pnlab").vw.getHeight()));
// With height 2000, scale 2, a screen size below 7 and pnlab 100 high, pbanner sits at 1890 and
// pcustom spans 100 to 1890, a height of 1790.
viewsMap.get("pcustom").vw.setHeight((int)((viewsMap.get("pbanner").vw.getTop() - viewsMap.get("pnlab").vw.getHeight())));
viewsMap.get("pnlsepara").vw.setTop((int)((1d * scale)));
viewsMap.get("pnlsepara").vw.setLeft((int)((viewsMap.get("pcustom").vw.getLeft() + (15d * scale))));
viewsMap.get("pnlsepara").vw.setWidth((int)(((viewsMap.get("pcustom").vw.getLeft() + viewsMap.get("pcustom").vw.getWidth()) - (15d * scale) - (viewsMap.get("pcustom").vw.getLeft() + (15d * scale)))));
viewsMap.get("clvcartao").vw.setTop((int)(((viewsMap.get("pnlsepara").vw.getTop() + viewsMap.get("pnlsepara").vw.getHeight()) + (0.01 * height))));
// clvcartao fills pcustom from 1% of height below pnlsepara. With pnlsepara at 2 and 2 high, it
// gets top 24 and height 1790 - 24 = 1766.
viewsMap.get("clvcartao").vw.setHeight((int)((viewsMap.get("pcustom").vw.getHeight() - ((viewsMap.get("pnlsepara").vw.getTop() + viewsMap.get("pnlsepara").vw.getHeight()) + (0.01 * height)))));
}
}
