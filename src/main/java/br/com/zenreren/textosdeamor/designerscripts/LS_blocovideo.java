/*
 * Lays out a video panel. pnlvideopremium spans the width with 1.5% margins, and a logo and the
 * title lbvideopremium share a row near the top. lbassistir2 and lbnovovideo are pinned to the
 * right edge. ivvideopremium is a square centred between the logo and the separator psepara4, and
 * several steps read values set by earlier ones, so their order matters.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_blocovideo {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues originalSize,java.util.Map prescalePropertiesCollection,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>viewsMap,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewsMap);
viewsMap.get("pnlvideopremium").vw.setLeft((int)((0.015 * width)));
viewsMap.get("pnlvideopremium").vw.setWidth((int)(((0.985 * width) - (0.015 * width))));
viewsMap.get("psepara4").vw.setLeft((int)((0.02 * width)));
viewsMap.get("psepara4").vw.setWidth((int)((viewsMap.get("pnlvideopremium").vw.getWidth() - (0.02 * width) - (0.02 * width))));
viewsMap.get("ivlogovideo").vw.setTop((int)((0.012 * width)));
viewsMap.get("lbvideopremium").vw.setLeft((int)((0.03 * width)));
viewsMap.get("lbvideopremium").vw.setWidth((int)((viewsMap.get("pnlvideopremium").vw.getWidth() - (0.03 * width) - (0.03 * width))));
// This must follow the lbvideopremium left assignment: with width 1000 the title starts at 30 and
// the logo at 40.
viewsMap.get("ivlogovideo").vw.setLeft((int)((viewsMap.get("lbvideopremium").vw.getLeft() + (0.01 * width))));
// Centres the title on the logo row. With logo top 12 and height 60 and a title 40 high, the
// title's top is 30 + 12 - 20 = 22.
viewsMap.get("lbvideopremium").vw.setTop((int)((viewsMap.get("ivlogovideo").vw.getHeight() / (double)2 + viewsMap.get("ivlogovideo").vw.getTop() - viewsMap.get("lbvideopremium").vw.getHeight() / 2)));
viewsMap.get("lbassistir2").vw.setLeft((int)((viewsMap.get("pnlvideopremium").vw.getWidth() - (0.03 * width) - viewsMap.get("lbassistir2").vw.getWidth())));
viewsMap.get("ivvideopremium").vw.setTop((int)(((viewsMap.get("ivlogovideo").vw.getTop() + viewsMap.get("ivlogovideo").vw.getHeight()) + (0.01 * height))));
// psepara4's top stays as scaleAll left it. With height 2000, a logo bottom of 72 and psepara4 at
// 500, the image gets top 92 and height 500 - 20 - 92 = 388, and that height then becomes its
// width.
viewsMap.get("ivvideopremium").vw.setHeight((int)((viewsMap.get("psepara4").vw.getTop() - (0.01 * height) - ((viewsMap.get("ivlogovideo").vw.getTop() + viewsMap.get("ivlogovideo").vw.getHeight()) + (0.01 * height)))));
viewsMap.get("ivvideopremium").vw.setWidth((int)((viewsMap.get("ivvideopremium").vw.getHeight())));
viewsMap.get("ivvideopremium").vw.setLeft((int)((viewsMap.get("pnlvideopremium").vw.getWidth() / (double)2 - viewsMap.get("ivvideopremium").vw.getWidth() / 2)));
viewsMap.get("lbnovovideo").vw.setLeft((int)((viewsMap.get("pnlvideopremium").vw.getWidth() - (0.02 * width) - viewsMap.get("lbnovovideo").vw.getWidth())));
viewsMap.get("lbnovovideo").vw.setTop((int)((0.01 * height)));
}
}
