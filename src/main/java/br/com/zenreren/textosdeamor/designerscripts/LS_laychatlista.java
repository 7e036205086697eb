/*
 * Lays out the chat list screen in one top-to-bottom pass: every view is first scaled
 * proportionally, then a full-size panel is set and later statements read back positions and sizes
 * written earlier. The list is squeezed between the title and the bottom button, and a separator
 * sits just under the list. Moving a statement above one it reads from would make it use the
 * scaled value instead of the final one.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

// Designer script that sizes and positions the views of the chat list layout.
public class LS_laychatlista{

	public static void LS_general(BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors
			, int Width, int Height, float Scale) throws Exception{
		// Scaling runs before the explicit settings, so any property set afterwards replaces the
		// scaled value, while unset ones such as the title's height keep it.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(anchors);
		anchors.get("pcategoria").vw.setWidth((int)(0 + Width * 1.0));
		anchors.get("pcategoria").vw.setTop((int)(0));
		anchors.get("pcategoria").vw.setHeight((int)(0 + Height * 1.0 - (0)));
		anchors.get("lbtitulochip").vw.setTop((int)(0 + Height * 0.03));
		anchors.get("lbtitulochip").vw.setLeft((int)(0 + Scale * 2.0));
		anchors.get("lbtitulochip").vw.setWidth((int)(anchors.get("pcategoria").vw.getWidth() - (Scale * 2.0) - (Scale * 2.0)));
		anchors.get("btnfecharcat").vw.setTop((int)(0 + Height * 0.012));
		// Right-aligns the close button with a 1.2% margin; with Width 1000 and a 60-pixel button,
		// left = 1000 - 12 - 60 = 928.
		anchors.get("btnfecharcat").vw.setLeft((int)(anchors.get("pcategoria").vw.getWidth() - (0 + Width * 0.012) - (anchors.get("btnfecharcat").vw.getWidth())));
		anchors.get("btngerar").vw.setLeft((int)(0 + Width * 0.03));
		anchors.get("btngerar").vw.setWidth((int)(anchors.get("pcategoria").vw.getWidth() - (0 + Width * 0.03) - (Width * 0.03)));
		anchors.get("btngerar").vw.setTop((int)(anchors.get("pcategoria").vw.getHeight() - (0 + Height * 0.1) - (anchors.get("btngerar").vw.getHeight())));
		anchors.get("clvlista").vw.setTop((int)(anchors.get("lbtitulochip").vw.getTop() + anchors.get("lbtitulochip").vw.getHeight()));
		// The list fills from the title's bottom to 2% of Height above the button; with Height
		// 2000, title bottom 150 and button top 1640, height = 1640 - 40 - 150 = 1450.
		anchors.get("clvlista").vw.setHeight((int)(anchors.get("btngerar").vw.getTop() - (0 + Height * 0.02) - (anchors.get("lbtitulochip").vw.getTop() + anchors.get("lbtitulochip").vw.getHeight())));
		anchors.get("clvlista").vw.setLeft((int)(0 + 0));
		anchors.get("clvlista").vw.setWidth((int)(anchors.get("pcategoria").vw.getWidth() - (0 + 0) - (0)));
		anchors.get("psepara2").vw.setLeft((int)(0 + Width * 0.02));
		anchors.get("psepara2").vw.setWidth((int)(anchors.get("pcategoria").vw.getWidth() - (0 + Width * 0.02) - (Width * 0.02)));
		// The separator starts one Scale unit below the list's bottom, so it depends on the two
		// list lines above.
		anchors.get("psepara2").vw.setTop((int)(anchors.get("clvlista").vw.getTop() + anchors.get("clvlista").vw.getHeight() + (1.0 * Scale)));
	}
}
