/*
 * Lays out a full-screen quiz screen. pnlab and pcontent span the width, a square imgheart and
 * ivlogo are centred, and lbamor, btnjogar1, lbnivel2 and pstars are stacked by reading positions
 * that earlier lines already wrote. Statement order therefore matters. A row of ten ivstar views
 * is spread evenly across pstars.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import java.util.Map;

public class LS_quiz1 {

/**
 * This script has no scaleAll call, so it changes only the properties assigned below.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map tag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>components, int width, int height, float Scale) throws Exception {anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
components.get("pnlab").vw.setWidth((int)((width * 1d)));
components.get("pcontent").vw.setLeft((int)(0d));
components.get("pcontent").vw.setWidth((int)((width * 1d)- (0d)));
components.get("pcontent").vw.setTop((int)(0d));
components.get("pcontent").vw.setHeight((int)(height * 1d - (0d)));
components.get("imgheart").vw.setWidth((int)((width * 0.3d)));
// The height copies the width set just above, which makes imgheart square.
components.get("imgheart").vw.setHeight(components.get("imgheart").vw.getWidth());
components.get("imgheart").vw.setLeft((int)((components.get("pcontent").vw.getWidth() / 2d) - (components.get("imgheart").vw.getWidth() / 2)));
components.get("imgheart").vw.setTop((int)((0.24d * height) - (components.get("imgheart").vw.getHeight() / 2)));
components.get("ivlogo").vw.setWidth((int)((width * 0.64d)));
// The height keeps a 3.2:1 ratio: width 720 gives a width of 460 and then a height of 143 after
// truncation.
components.get("ivlogo").vw.setHeight((int)(components.get("ivlogo").vw.getWidth()/3.2d));
components.get("ivlogo").vw.setLeft((int)((width * 0.5d) - (components.get("ivlogo").vw.getWidth() / 2)));
components.get("ivlogo").vw.setTop((int)((0.5d * height) - (components.get("ivlogo").vw.getHeight() / 2)));
components.get("lbamor").vw.setLeft((int)((width * 0.5d) - (components.get("lbamor").vw.getWidth() / 2)));
// lbamor is placed directly under ivlogo, so ivlogo must be positioned first.
components.get("lbamor").vw.setTop((int)(components.get("ivlogo").vw.getTop() + components.get("ivlogo").vw.getHeight()));
components.get("pstars").vw.setLeft((int)((width * 0.02d)));
components.get("pstars").vw.setWidth((int)((width * 0.98d)-((width * 0.02d))));
// The bottom edge of pstars is fixed at 93% of height, whatever the panel's own height.
components.get("pstars").vw.setTop((int)((height * 0.93d) - (components.get("pstars").vw.getHeight())));
components.get("lbnivel2").vw.setLeft((int)((width * 0.01d)));
components.get("lbnivel2").vw.setWidth((int)((width * 0.99d)-((width * 0.01d))));
// The bottom edge of lbnivel2 sits 0.5% of height above the top of pstars; with height 1280 the
// gap is 6.4 pixels before truncation.
components.get("lbnivel2").vw.setTop((int)((components.get("pstars").vw.getTop() - height * 0.005d) - (components.get("lbnivel2").vw.getHeight())));
components.get("btnjogar1").vw.setLeft((int)((width * 0.5d) - (components.get("btnjogar1").vw.getWidth() / 2)));
// Centres the button in the gap between the bottom of lbamor and the top of lbnivel2: with those
// at 500 and 1100 and a button 100 high, the centre is 800 and the top is 750.
components.get("btnjogar1").vw.setTop((int)((components.get("lbnivel2").vw.getTop()-(components.get("lbamor").vw.getTop() + components.get("lbamor").vw.getHeight())) / 2d + (components.get("lbamor").vw.getTop() + components.get("lbamor").vw.getHeight()) - (components.get("btnjogar1").vw.getHeight() / 2)));
// The ten stars are centred at 5%, 15% and so on up to 95% of the width of pstars, one per equal
// tenth. Only left is set, so their tops stay unchanged.
components.get("ivstar1").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.05d) - (components.get("ivstar1").vw.getWidth() / 2)));
components.get("ivstar2").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.15d) - (components.get("ivstar2").vw.getWidth() / 2)));
components.get("ivstar3").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.25d) - (components.get("ivstar3").vw.getWidth() / 2)));
components.get("ivstar4").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.35d) - (components.get("ivstar4").vw.getWidth() / 2)));
components.get("ivstar5").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.45d) - (components.get("ivstar5").vw.getWidth() / 2)));
components.get("ivstar6").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.55d) - (components.get("ivstar6").vw.getWidth() / 2)));
components.get("ivstar7").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.65d) - (components.get("ivstar7").vw.getWidth() / 2)));
components.get("ivstar8").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.75d) - (components.get("ivstar8").vw.getWidth() / 2)));
components.get("ivstar9").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.85d) - (components.get("ivstar9").vw.getWidth() / 2)));
components.get("ivstar10").vw.setLeft((int)((components.get("pstars").vw.getWidth() * 0.95d) - (components.get("ivstar10").vw.getWidth() / 2)));

}
}
