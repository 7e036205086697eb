/*
 * Stretches the review dialog panel to the full Width and centers the label, image and rating bar
 * horizontally in it. The feedback label gets 5% side margins, and the bottom row is split between
 * two buttons.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

// Designer script that sizes and positions the views of the review dialog layout.
public class LS_laydialogreview{

	public static void LS_general(BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors
			, int Width, int Height, float Scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(anchors);
		anchors.get("pcustomdlg").vw.setLeft((int)(0 + 0));
		anchors.get("pcustomdlg").vw.setWidth((int)(1 * Width - (0 + 0) - (0)));
		// Centering subtracts half the view's width, an integer division, from half the panel
		// width; panel 1000 and view 301 give 500 - 150 = 350.
		anchors.get("lbgostando1").vw.setLeft((int)(anchors.get("pcustomdlg").vw.getWidth() / 2.0 - (anchors.get("lbgostando1").vw.getWidth() / 2)));
		anchors.get("ivreview1").vw.setLeft((int)(anchors.get("pcustomdlg").vw.getWidth() / 2.0 - (anchors.get("ivreview1").vw.getWidth() / 2)));
		anchors.get("lbfeedback").vw.setLeft((int)(0 + Width * 0.05));
		anchors.get("lbfeedback").vw.setWidth((int)(anchors.get("pcustomdlg").vw.getWidth() - (0 + Width * 0.05) - (Width * 0.05)));
		anchors.get("asratingbar1").vw.setLeft((int)(anchors.get("pcustomdlg").vw.getWidth() / 2.0 - (anchors.get("asratingbar1").vw.getWidth() / 2)));
		anchors.get("btndepois").vw.setLeft((int)(0 + Width * 0.03));
		// The two buttons span 3% to 49% and 51% to 97% of Width, leaving a 2% gap; with Width
		// 1000 they get left 30 and 510, each 460 wide.
		anchors.get("btndepois").vw.setWidth((int)(0 + Width * 0.49 - (0 + Width * 0.03)));
		anchors.get("btnavaliar").vw.setLeft((int)(0 + Width * 0.51));
		anchors.get("btnavaliar").vw.setWidth((int)(anchors.get("pcustomdlg").vw.getWidth() - (0 + Width * 0.03) - (Width * 0.51)));
	}
}
