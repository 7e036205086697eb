/*
 * Lays out a screen-filling panel named pcategoria. After a scaling pass, a header stack is placed
 * top down and a list runs down to about 65% of the height. A button row with labels above and
 * below it follows, with a loading indicator centred under the row. Many statements read positions
 * and sizes set by earlier ones, so their order carries the layout.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_laylista {

    public static void LS_general(
        anywheresoftware.b4a.BA ba,
        android.view.View parent,
        anywheresoftware.b4a.keywords.LayoutValues lv,
        java.util.Map TemplateMap,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
        // Scaling runs before any placement so that sizes read later, such as button widths, are
        // already scaled.
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
        views.get("pcategoria").vw.setWidth((int)((width*1.00)));
        views.get("pcategoria").vw.setTop((int)((0*1.00)));
        views.get("pcategoria").vw.setHeight((int)((height*1.00)-(0)));
        views.get("lbtitulochip").vw.setTop((int)((height*0.03)));
        views.get("lbtitulochip").vw.setLeft((int)((width*0.01)));
        // Width is the panel width less a 1% margin on each side; with width 1000 this gives 1000
        // - 10 - 10 = 980.
        views.get("lbtitulochip").vw.setWidth((int)((views.get("pcategoria").vw.getWidth())-(width*0.01)-(width*0.01)));
        // Each stacked view starts at the bottom (top plus height) of the view above it, plus a
        // gap.
        views.get("lbinfo").vw.setTop((int)((views.get("lbtitulochip").vw.getTop()+views.get("lbtitulochip").vw.getHeight())+(height*0.01)));
        views.get("lbinfo").vw.setLeft((int)((0)));
        views.get("lbinfo").vw.setWidth((int)((views.get("pcategoria").vw.getWidth())-(0)));
        views.get("lbinfo2").vw.setTop((int)((views.get("lbinfo").vw.getTop()+views.get("lbinfo").vw.getHeight())+(height*0.02)));
        views.get("lbinfo2").vw.setLeft((int)((width*0.03)));
        views.get("lbinfo2").vw.setWidth((int)((views.get("pcategoria").vw.getWidth())-(width*0.03)-(width*0.03)));
        views.get("btnfecharcat").vw.setTop((int)((height*0.012)));
        // Right-aligns the close button: panel width minus a 1.2% margin minus its own scaled
        // width.
        views.get("btnfecharcat").vw.setLeft((int)((views.get("pcategoria").vw.getWidth())-(width*0.012)-(views.get("btnfecharcat").vw.getWidth())));
        
		views.get("lbcontador").vw.setLeft((int)((views.get("pcategoria").vw.getWidth())-(width*0.05)-(views.get("lbcontador").vw.getWidth())));
		views.get("lbcontador").vw.setTop((int)((views.get("lbinfo2").vw.getTop()+views.get("lbinfo2").vw.getHeight())+(scale*2.0)));

        views.get("customlistview1").vw.setTop((int)((views.get("lbcontador").vw.getTop()+views.get("lbcontador").vw.getHeight())));
        // Height is 65% of the screen height less the list's top, so the list ends at about 65% of
        // the height; with height 2000 and a top of 400 it is 1300 - 400 = 900.
        views.get("customlistview1").vw.setHeight((int)((height*0.65)-(views.get("lbcontador").vw.getTop()+views.get("lbcontador").vw.getHeight())));
        views.get("customlistview1").vw.setLeft((int)((0)));
        views.get("customlistview1").vw.setWidth((int)((views.get("pcategoria").vw.getWidth())-(0)));
        views.get("psepara2").vw.setLeft((int)((width*0.02)));
        views.get("psepara2").vw.setWidth((int)((views.get("pcategoria").vw.getWidth())-(width*0.02)-(width*0.02)));
        views.get("psepara2").vw.setTop((int)((views.get("customlistview1").vw.getTop()+views.get("customlistview1").vw.getHeight())+(scale*1.0)));
        views.get("btnnext").vw.setLeft((int)((views.get("pcategoria").vw.getWidth())-(width*0.03)-(views.get("btnnext").vw.getWidth())));
		views.get("btngerar").vw.setLeft((int)((width*0.03)));
		// btngerar stretches from its left margin to 3% short of btnnext, so btnnext's left must
		// already be set.
		views.get("btngerar").vw.setWidth((int)((views.get("btnnext").vw.getLeft())-(width*0.03)-(width*0.03)));
		
		views.get("btngerar").vw.setTop((int)((views.get("customlistview1").vw.getTop()+views.get("customlistview1").vw.getHeight())+(height*0.04)));
        // btnnext shares btngerar's top, and the two labels after this are placed from btnnext's
        // position.
        views.get("btnnext").vw.setTop((int)((views.get("btngerar").vw.getTop())));
        views.get("lbcontador1").vw.setTop((int)((views.get("btnnext").vw.getTop()+views.get("btnnext").vw.getHeight())));
        views.get("lbcontador1").vw.setLeft((int)((views.get("btnnext").vw.getLeft())));
        // The left-plus-width-minus-left expression reduces to btnnext's width, so the label spans
        // exactly the button.
        views.get("lbcontador1").vw.setWidth((int)((views.get("btnnext").vw.getLeft()+views.get("btnnext").vw.getWidth())-(views.get("btnnext").vw.getLeft())));
        
		// lbverlista sits directly above btnnext, its bottom touching the button's top.
		views.get("lbverlista").vw.setTop((int)((views.get("btnnext").vw.getTop())-(views.get("lbverlista").vw.getHeight())));
        views.get("lbverlista").vw.setLeft((int)((views.get("btnnext").vw.getLeft())));
        views.get("lbverlista").vw.setWidth((int)((views.get("btnnext").vw.getLeft()+views.get("btnnext").vw.getWidth())-(views.get("btnnext").vw.getLeft())));
		
		views.get("b4xloadingindicator1").vw.setLeft((int)((views.get("pcategoria").vw.getWidth())/2.0-(views.get("b4xloadingindicator1").vw.getWidth())/2));
        // Centres the indicator vertically in the band between btngerar's bottom and the panel's
        // bottom; with those at 1500 and 2000 and an indicator 100 high, top = 1500 + 250 - 50 =
        // 1700.
        views.get("b4xloadingindicator1").vw.setTop((int)((views.get("btngerar").vw.getTop()+views.get("btngerar").vw.getHeight())+((views.get("pcategoria").vw.getHeight())-(views.get("btngerar").vw.getTop()+views.get("btngerar").vw.getHeight()))/2.0-(views.get("b4xloadingindicator1").vw.getHeight())/2));
    }
}
