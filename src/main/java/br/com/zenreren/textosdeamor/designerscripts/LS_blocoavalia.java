/*
 * Lays out a rating panel. pnlavaliacao spans the width with 1.5% margins, and two text labels and
 * the separator psepara8 stretch across it with small insets. lbnaoavaliar and lbavaliar split the
 * panel into left and right halves.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_blocoavalia {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues originalSize,java.util.Map prescalePropertiesCollection,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>viewsMap,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewsMap);
// Every key read here must be present in viewsMap, because get returns null for a missing key and
// the following .vw access would then throw. The panel's width is set first because every child
// below reads it.
viewsMap.get("pnlavaliacao").vw.setLeft((int)((0.015 * width)));
viewsMap.get("pnlavaliacao").vw.setWidth((int)(((0.985 * width) - (0.015 * width))));
viewsMap.get("lbgostou").vw.setLeft((int)((0.03 * width)));
viewsMap.get("lbgostou").vw.setWidth((int)((viewsMap.get("pnlavaliacao").vw.getWidth() - (0.02 * width) - (0.03 * width))));
viewsMap.get("lbinfoavaliar").vw.setLeft((int)((0.03 * width)));
viewsMap.get("lbinfoavaliar").vw.setWidth((int)((viewsMap.get("pnlavaliacao").vw.getWidth() - (0.02 * width) - (0.03 * width))));
viewsMap.get("psepara8").vw.setLeft((int)((0.02 * width)));
viewsMap.get("psepara8").vw.setWidth((int)((viewsMap.get("pnlavaliacao").vw.getWidth() - (0.02 * width) - (0.02 * width))));
viewsMap.get("lbnaoavaliar").vw.setLeft((int)((0.02 * width)));
// With width 1000 the panel is 970 wide, so lbnaoavaliar covers 20 to 475 and lbavaliar covers 495
// to 960, leaving a 20-pixel gap centred on 485.
viewsMap.get("lbnaoavaliar").vw.setWidth((int)(((viewsMap.get("pnlavaliacao").vw.getWidth() / (double)2) - (0.01 * width) - (0.02 * width))));
viewsMap.get("lbavaliar").vw.setLeft((int)(((viewsMap.get("pnlavaliacao").vw.getWidth() / (double)2) + (0.01 * width))));
viewsMap.get("lbavaliar").vw.setWidth((int)((viewsMap.get("pnlavaliacao").vw.getWidth() - (0.01 * width) - ((viewsMap.get("pnlavaliacao").vw.getWidth() / (double)2) + (0.01 * width)))));
}
}
