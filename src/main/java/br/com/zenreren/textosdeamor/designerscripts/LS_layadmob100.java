/*
 * Positions a fixed-height panel and its child views, each looked up by name, from the parent
 * width and the scale factor passed in. The panel is sized first. btnaction is then right-aligned
 * inside it, and lbhead and lbbody fill the space to the right of pnllogo. Later steps read the
 * lefts and widths set by earlier ones, so the step order must be kept, and a missing view name
 * fails with a NullPointerException.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layadmob100 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, 
		java.util.Map msg, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int viewwidth, int viewheight,float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
///Step 1 !!! The sequence could be important, therefore steps should be managed manually. 
views.get("pnladmob").vw.setHeight((int)((100d)*scale));
views.get("pnladmob").vw.setLeft((int)((1d)*scale));
// With viewwidth 1000 and scale 2, the width is 1000 - 2 - 2 = 996, a margin of one scaled unit on
// each side.
views.get("pnladmob").vw.setWidth((int)(((double)viewwidth)*1d-((1d)*scale)-((1d)*scale)));

//Step 2
views.get("lbad").vw.setLeft((int)(((double)viewwidth)*0.0150000000000000d));
views.get("lbad").vw.setWidth(-2);

//Step 3
views.get("pnllogo").vw.setLeft((int)(((double)viewwidth)*0.0200000000000000d));

//Step 4
views.get("btnaction").vw.setLeft((int)(((double)views.get("pnladmob").vw.getWidth())-((double)viewwidth)*0.0450000000000000d-((double)views.get("btnaction").vw.getWidth())));

//Step 5
views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0150000000000000d));
// This width runs from lbhead's own left up to 1% of viewwidth before btnaction's left, so Step 4
// must run first.
views.get("lbhead").vw.setWidth((int)(((double)views.get("btnaction").vw.getLeft())-((double)viewwidth)*0.0100000000000000d-((double)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0150000000000000d))));

//Step 6
views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0200000000000000d));
views.get("lbbody").vw.setWidth((int)(((double)views.get("pnladmob").vw.getWidth())-((double)viewwidth)*0.0200000000000000d-((double)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0200000000000000d))));

}
}
