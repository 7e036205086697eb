/*
 * Sets up a panel 82 scaled units tall with a two-unit margin on each side, then places child
 * views inside it by name. Step 4 right-aligns btnaction using the panel width from Step 1. Steps
 * 5 and 6 start lbhead and lbbody just past the right edge of pnllogo. Step 5 stops lbhead short
 * of btnaction, and Step 6 stops lbbody short of the panel's right edge, so the steps depend on
 * this order.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layadmob80 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, 
		java.util.Map msg, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int viewwidth, int viewheight,float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
///Step 1 !!! The sequence could be important, therefore steps should be managed manually. 
views.get("pnladmob").vw.setHeight((int)((82d)*scale));
views.get("pnladmob").vw.setLeft((int)((2d)*scale));
views.get("pnladmob").vw.setWidth((int)(((double)viewwidth)*1d-((2d)*scale)-((2d)*scale)));

//Step 2
views.get("lbad").vw.setLeft((int)(((double)viewwidth)*0.0050000000000000d));
// -2 is Android's WRAP_CONTENT value, so lbad takes the width of its content rather than a
// computed one.
views.get("lbad").vw.setWidth(-2);

//Step 3
views.get("pnllogo").vw.setLeft((int)(((double)viewwidth)*0.0050000000000000d));

//Step 4
views.get("btnaction").vw.setLeft((int)(((double)views.get("pnladmob").vw.getWidth())-((double)viewwidth)*0.0400000000000000d-((double)views.get("btnaction").vw.getWidth())));

//Step 5
views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0080000000000000d));
views.get("lbhead").vw.setWidth((int)(((double)views.get("btnaction").vw.getLeft())-((double)viewwidth)*0.0100000000000000d-((double)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0080000000000000d))));

//Step 6
views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0120000000000000d));
// With a panel width of 996 and pnllogo at left 5 and width 100, lbbody's left is 105 + 12 = 117
// and its width is 996 - 10 - 117 = 869.
views.get("lbbody").vw.setWidth((int)(((double)views.get("pnladmob").vw.getWidth())-((double)viewwidth)*0.0100000000000000d-((double)((views.get("pnllogo").vw.getLeft()+views.get("pnllogo").vw.getWidth())+((double)viewwidth)*0.0120000000000000d))));

}
}
