/*
 * Lays out a full-width row of four views at fixed percentages of the screen width after the
 * library's scaling pass; only left and width are set, so tops and heights keep what that pass
 * leaves.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laybotoes1 {


    public static void LS_general(BA ba, View view, LayoutValues lv, Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> hm, int width, int height, float scale) throws Exception{
		//Automatically Generated.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Scaling runs first, so the left and width values set below are the final ones.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(hm);
		//BA.debugLine="pnlbotoes1.SetLeftAndRight(0,100%x)"[Laybotoes1/General script]
		//pnlbotoes1.SetLeftAndRight(0,100%x)
		hm.get("pnlbotoes1").vw.setLeft((int)((0d / 100 * width)));
		hm.get("pnlbotoes1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
		//BA.debugLine="btnnovo.SetLeftAndRight(2%x,20%x)"[Laybotoes1/General script]
		//btnnovo.SetLeftAndRight(2%x,20%x)
		hm.get("btnnovo").vw.setLeft((int)((2d / 100 * width)));
		// btnnovo spans 2%x to 20%x, 18% wide; the other three are 24% each, with gaps of 4%, 1%
		// and 1% between them and 2% left at the right edge. With width 1000, btnnovo gets left 20
		// and width 180.
		hm.get("btnnovo").vw.setWidth((int)((20d / 100 * width) - (2d / 100 * width)));
		//BA.debugLine="btninicio.SetLeftAndRight(24%x,48%x)"[Laybotoes1/General script]
		//btninicio.SetLeftAndRight(24%x,48%x)
		hm.get("btninicio").vw.setLeft((int)((24d / 100 * width)));
		// With width 1000, btninicio gets left 240 and width 480 - 240 = 240.
		hm.get("btninicio").vw.setWidth((int)((48d / 100 * width) - (24d / 100 * width)));
		//BA.debugLine="btnmeio.SetLeftAndRight(49%x,73%x)"[Laybotoes1/General script]
		//btnmeio.SetLeftAndRight(49%x,73%x)
		hm.get("btnmeio").vw.setLeft((int)((49d / 100 * width)));
		hm.get("btnmeio").vw.setWidth((int)((73d / 100 * width) - (49d / 100 * width)));
		//BA.debugLine="btnfim.SetLeftAndRight(74%x,98%x)"[Laybotoes1/General script]
		//btnfim.SetLeftAndRight(74%x,98%x)
		hm.get("btnfim").vw.setLeft((int)((74d / 100 * width)));
		hm.get("btnfim").vw.setWidth((int)((98d / 100 * width) - (74d / 100 * width)));
	}
}
