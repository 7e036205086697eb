/*
 * Sets the scale rate to 0.3 and scales all views in viewsMap through LayoutBuilder.scaleAll, then
 * leaves every view where that scaling put it.
 */
package br.com.zenreren.textosdeamor.designerscripts;

public class LS_blocochips2 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues originalSize,java.util.Map prescalePropertiesCollection,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>viewsMap,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewsMap);
}
}
