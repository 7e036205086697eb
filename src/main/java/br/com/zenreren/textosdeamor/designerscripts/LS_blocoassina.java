/*
 * Lays out a horizontal subscribe strip. After scaling every view, it stretches pnlsubscribe
 * across the width with 1.5% margins. It then places ivpremium, lbsubscribe and btnsubscribe left
 * to right, each starting after the right edge of the one before. The image and the button are
 * centred vertically in the panel.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_blocoassina {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues originalSize,java.util.Map prescalePropertiesCollection,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>viewsMap,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewsMap);
viewsMap.get("pnlsubscribe").vw.setLeft((int)((0.015 * width)));
viewsMap.get("pnlsubscribe").vw.setWidth((int)(((0.985 * width) - (0.015 * width))));
viewsMap.get("ivpremium").vw.setLeft((int)((0.02 * width)));
viewsMap.get("ivpremium").vw.setTop((int)(((viewsMap.get("pnlsubscribe").vw.getHeight() / (double)2) - (viewsMap.get("ivpremium").vw.getHeight() / 2))));
// With width 1000 and an ivpremium 100 wide at left 20, lbsubscribe starts at 140 and gets width
// 660 - 140 = 520, so its right edge lands at 66% of the width.
viewsMap.get("lbsubscribe").vw.setLeft((int)(((viewsMap.get("ivpremium").vw.getLeft() + viewsMap.get("ivpremium").vw.getWidth()) + (0.02 * width))));
viewsMap.get("lbsubscribe").vw.setWidth((int)(((0.66 * width) - ((viewsMap.get("ivpremium").vw.getLeft() + viewsMap.get("ivpremium").vw.getWidth()) + (0.02 * width)))));
viewsMap.get("btnsubscribe").vw.setLeft((int)(((viewsMap.get("lbsubscribe").vw.getLeft() + viewsMap.get("lbsubscribe").vw.getWidth()) + (0.01 * width))));
// This reads lbsubscribe only after its left and width are set. With the numbers above,
// btnsubscribe starts at 670 and gets width 970 - 20 - 670 = 280.
viewsMap.get("btnsubscribe").vw.setWidth((int)((viewsMap.get("pnlsubscribe").vw.getWidth() - (0.02 * width) - ((viewsMap.get("lbsubscribe").vw.getLeft() + viewsMap.get("lbsubscribe").vw.getWidth()) + (0.01 * width)))));
viewsMap.get("btnsubscribe").vw.setTop((int)(((viewsMap.get("pnlsubscribe").vw.getHeight() / (double)2) - (viewsMap.get("btnsubscribe").vw.getHeight() / 2))));
}
}
