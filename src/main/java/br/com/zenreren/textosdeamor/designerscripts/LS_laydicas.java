/*
 * Places the onboarding view directly under the top panel and stretches both views to the full
 * Width.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

// Designer script that sizes and positions the views of the tips layout.
public class LS_laydicas{

	public static void LS_general(BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors
			, int Width, int Height, float Scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(anchors);
		anchors.get("pnlab").vw.setLeft((int)(0 + 0));
		anchors.get("pnlab").vw.setWidth((int)(1 * Width - (0 + 0) - (0)));
		anchors.get("asonboarding1").vw.setLeft((int)(0 + 0));
		anchors.get("asonboarding1").vw.setWidth((int)(0 + 1 * Width - (0 + 0) - (0)));
		anchors.get("asonboarding1").vw.setTop((int)(anchors.get("pnlab").vw.getTop() + anchors.get("pnlab").vw.getHeight()));
		// The height runs from the panel's bottom to one Scale unit past Height, so the view
		// overhangs the bottom edge slightly; Height 2000, Scale 2 and panel bottom 150 give 2000
		// + 2 - 150 = 1852.
		anchors.get("asonboarding1").vw.setHeight((int)(0 + 1 * Height + (1.0 * Scale) - (anchors.get("pnlab").vw.getTop() + anchors.get("pnlab").vw.getHeight())));
	}
}
