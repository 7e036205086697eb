/*
 * Lays out a banner panel 90 scaled units tall across the parent width, less two scaled units on
 * each side. It then places its named children in dependent steps. btnaction is placed from the
 * panel width. lbhead sits between pnllogo and btnaction, and lbbody sits between pnllogo and the
 * panel's right edge. Reordering the steps would make later reads see old positions.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layadmob90 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, 
		java.util.Map msg, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int viewwidth, int viewheight,float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
///Step 1 !!! The sequence could be important, therefore steps should be managed manually. 
views.get("pnladmob").vw.setHeight((int)((90d)*scale));
views.get("pnladmob").vw.setLeft((int)((2d)*scale));
// The panel's left is two scaled units, and the same amount is taken off its width on each side,
// which centres it horizontally.
views.get("pnladmob").vw.setWidth((int)(((double)viewwidth)*1d-((2d)*scale)-((2d)*scale)));

//Step 2
views.get("lbad").vw.setLeft((int)(((double)viewwidth)*0.0050000000000000d));
views.get("lbad").vw.setWidth(-2);

//Step 3
views.get("pnllogo").vw.setLeft((int)(((double)viewwidth)*0.0050000000000000d));

//Step 4
views.get("btnaction").vw.setLeft((int)(((double)views.get("pnladmob").vw.getWidth())-((double)viewwidth)*0.0400000000000000d-((double)views.get("btnaction").vw.getWidth())));

//Step 5
views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0080000000000000d));
// With viewwidth 1000, btnaction's left is 756 when it is 200 wide in a 996 panel, and lbhead
// starts at 105 + 8 = 113 after a pnllogo spanning 5 to 105. That gives lbhead a width of 756 - 10
// - 113 = 633.
views.get("lbhead").vw.setWidth((int)(((double)views.get("btnaction").vw.getLeft())-((double)viewwidth)*0.0100000000000000d-((double)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0080000000000000d))));

//Step 6
views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0120000000000000d));
views.get("lbbody").vw.setWidth((int)(((double)views.get("pnladmob").vw.getWidth())-((double)viewwidth)*0.0100000000000000d-((double)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0120000000000000d))));

}
}
