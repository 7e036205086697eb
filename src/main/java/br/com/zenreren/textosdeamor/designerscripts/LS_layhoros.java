/*
 * Lays out two full-size layers in one pass. The category panel's content stacks downward from a
 * logo pushed past the top-left corner: title, gender tabs, a label, a row split by a separator,
 * then a list that ends above a bottom button, with a loading indicator at the very bottom. The
 * overlay's inner panel holds an image, title, pager, info text, progress bar and action button.
 * Many statements read values written by earlier ones, so their order matters.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

// Designer script that sizes and positions the views of the horoscope layout.
public class LS_layhoros{

	public static void LS_general(BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors
			, int Width, int Height, float Scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(anchors);
		anchors.get("pcategoria").vw.setWidth((int)(0 + Width * 1.0));
		anchors.get("pcategoria").vw.setTop((int)(0));
		anchors.get("pcategoria").vw.setHeight((int)(0 + Height * 1.0 - (0)));
		anchors.get("btngerar").vw.setLeft((int)(0 + Width * 0.03));
		anchors.get("btngerar").vw.setWidth((int)(anchors.get("pcategoria").vw.getWidth() - (0 + Width * 0.03) - (Width * 0.03)));
		// Bottom-aligns the button 8% of Height above the panel's bottom using its scaled height;
		// Height 2000 and a 160-pixel button give 2000 - 160 - 160 = 1680.
		anchors.get("btngerar").vw.setTop((int)(anchors.get("pcategoria").vw.getHeight() - (0 + Height * 0.08) - (anchors.get("btngerar").vw.getHeight())));
		anchors.get("btnfecharcat").vw.setTop((int)(0 + Height * 0.012));
		anchors.get("btnfecharcat").vw.setLeft((int)(anchors.get("pcategoria").vw.getWidth() - (0 + Width * 0.015) - (anchors.get("btnfecharcat").vw.getWidth())));
		// Negative offsets push the logo 7% of Width left and 7% of Height above the origin, so
		// only part of it is on screen; Width 1000 gives left -70.
		anchors.get("ivlogo1").vw.setLeft((int)(0 + 0 - (0 + Width * 0.07)));
		anchors.get("ivlogo1").vw.setTop((int)(0 + 0 - (0 + Height * 0.07)));
		// The title's top is the logo's vertical center; logo top -140 and height 300 give -140 +
		// 150 = 10.
		anchors.get("lbtitulochip").vw.setTop((int)(anchors.get("ivlogo1").vw.getTop() + anchors.get("ivlogo1").vw.getHeight() / 2.0));
		anchors.get("lbtitulochip").vw.setLeft((int)(0 + Width * 0.05));
		anchors.get("lbtitulochip").vw.setWidth((int)(anchors.get("pcategoria").vw.getWidth() - (0 + Width * 0.05) - (Width * 0.05)));
		anchors.get("pnlgender").vw.setTop((int)(anchors.get("ivlogo1").vw.getTop() + anchors.get("ivlogo1").vw.getHeight() + (0 + Height * 0.01)));
		anchors.get("pnlgender").vw.setLeft((int)(0 + Width * 0.03));
		anchors.get("pnlgender").vw.setWidth((int)(anchors.get("pcategoria").vw.getWidth() - (0 + Width * 0.03) - (Width * 0.03)));
		anchors.get("assegmentedtab3").vw.setLeft((int)(0 + 0));
		// The tab bar copies the gender panel's width, so it must come after the panel's width
		// line.
		anchors.get("assegmentedtab3").vw.setWidth((int)(anchors.get("pnlgender").vw.getWidth() - (0 + 0) - (0)));
		anchors.get("label2").vw.setTop((int)(anchors.get("pnlgender").vw.getTop() + anchors.get("pnlgender").vw.getHeight() + (0 + Height * 0.02)));
		anchors.get("pnlfaixa").vw.setTop((int)(anchors.get("label2").vw.getTop() + anchors.get("label2").vw.getHeight()));
		// Puts the separator's center at the row width divided by 1.8, right of the middle; row
		// 900 and separator 20 give 500 - 10 = 490.
		anchors.get("psepara2").vw.setLeft((int)(anchors.get("pnlfaixa").vw.getWidth() / 1.8 - (anchors.get("psepara2").vw.getWidth() / 2)));
		anchors.get("lbsimbolo1").vw.setLeft((int)(0 + Width * 0.015));
		anchors.get("btnfaixa").vw.setLeft((int)(anchors.get("lbsimbolo1").vw.getLeft() + anchors.get("lbsimbolo1").vw.getWidth() + (0 + Width * 0.01)));
		// The range button runs from 1% of Width past the symbol label to 3% of Width short of the
		// separator's right edge; symbol left 15 and width 60, separator right 510 and Width 1000
		// give left 85 and width 510 - 30 - 85 = 395.
		anchors.get("btnfaixa").vw.setWidth((int)(anchors.get("psepara2").vw.getLeft() + anchors.get("psepara2").vw.getWidth() - (0 + Width * 0.03) - (anchors.get("lbsimbolo1").vw.getLeft() + anchors.get("lbsimbolo1").vw.getWidth() + (0 + Width * 0.01))));
		anchors.get("lbfaixa").vw.setLeft((int)(anchors.get("psepara2").vw.getLeft() + anchors.get("psepara2").vw.getWidth() + (0 + Width * 0.02)));
		// The range label fills the space right of the separator, keeping 2% of Width from it and
		// 3% from the row's right edge.
		anchors.get("lbfaixa").vw.setWidth((int)(anchors.get("pnlfaixa").vw.getWidth() - (0 + Width * 0.03) - (anchors.get("psepara2").vw.getLeft() + anchors.get("psepara2").vw.getWidth() + (0 + Width * 0.02))));
		anchors.get("b4xloadingindicator1").vw.setLeft((int)(anchors.get("pcategoria").vw.getWidth() / 2.0 - (anchors.get("b4xloadingindicator1").vw.getWidth() / 2)));
		// The loading indicator is centered horizontally, one Scale unit above the panel's bottom.
		anchors.get("b4xloadingindicator1").vw.setTop((int)(anchors.get("pcategoria").vw.getHeight() - (1.0 * Scale) - (anchors.get("b4xloadingindicator1").vw.getHeight())));
		anchors.get("clvlista").vw.setLeft((int)(0 + Width * 0.03));
		// The left margin is 3% of Width and the right margin 2%, so the list is not centered.
		anchors.get("clvlista").vw.setWidth((int)(anchors.get("pcategoria").vw.getWidth() - (0 + Width * 0.02) - (0 + Width * 0.03)));
		anchors.get("clvlista").vw.setTop((int)(anchors.get("pnlfaixa").vw.getTop() + anchors.get("pnlfaixa").vw.getHeight() + (0 + Height * 0.02)));
		// The list height is the gap between 2% below the range row and 2% above the bottom
		// button, so it relies on the button top set earlier.
		anchors.get("clvlista").vw.setHeight((int)(anchors.get("btngerar").vw.getTop() - (0 + Height * 0.02) - (anchors.get("pnlfaixa").vw.getTop() + anchors.get("pnlfaixa").vw.getHeight() + (0 + Height * 0.02))));
		anchors.get("ppremiado").vw.setWidth((int)(Width));
		anchors.get("ppremiado").vw.setHeight((int)(Height * 1.0));
		anchors.get("ppremiado2").vw.setLeft((int)(0 + Width * 0.05));
		anchors.get("ppremiado2").vw.setWidth((int)(0 + Width * 0.95 - (0 + Width * 0.05)));
		anchors.get("ppremiado2").vw.setTop((int)(0 + (0 + Height * 0.07)));
		// The inner overlay panel is inset 5% of Width on each side and 7% of Height at top and
		// bottom; Height 2000 gives top 140 and height 1860 - 140 = 1720.
		anchors.get("ppremiado2").vw.setHeight((int)(0 + Height * 0.93 - ((0 + Height * 0.07))));
		// Views inside the inner panel align to its width and height but take their margins as
		// fractions of the full Width and Height.
		anchors.get("btnfecharpremiado").vw.setLeft((int)(anchors.get("ppremiado2").vw.getWidth() - (0 + Width * 0.02) - (anchors.get("btnfecharpremiado").vw.getWidth())));
		anchors.get("btnfecharpremiado").vw.setTop((int)(0 + Height * 0.015));
		anchors.get("btnacessarpremiado").vw.setLeft((int)(0 + Width * 0.04));
		anchors.get("btnacessarpremiado").vw.setWidth((int)(anchors.get("ppremiado2").vw.getWidth() - (0 + Width * 0.04) - (Width * 0.04)));
		anchors.get("btnacessarpremiado").vw.setTop((int)(anchors.get("ppremiado2").vw.getHeight() - (0 + Height * 0.03) - (anchors.get("btnacessarpremiado").vw.getHeight())));
		anchors.get("apbpremiado").vw.setLeft((int)(0 + Width * 0.04));
		anchors.get("apbpremiado").vw.setWidth((int)(anchors.get("ppremiado2").vw.getWidth() - (0 + Width * 0.04) - (Width * 0.04)));
		// The progress bar rests 1% of Height above the action button, so the button's top must be
		// set first.
		anchors.get("apbpremiado").vw.setTop((int)(anchors.get("btnacessarpremiado").vw.getTop() - (0 + Height * 0.01) - (anchors.get("apbpremiado").vw.getHeight())));
		anchors.get("ivpremiado").vw.setTop((int)(0 + Height * 0.05));
		anchors.get("ivpremiado").vw.setLeft((int)(anchors.get("ppremiado2").vw.getWidth() / 2.0 - (anchors.get("ivpremiado").vw.getWidth() / 2)));
		anchors.get("lbtitulopremiado").vw.setTop((int)(anchors.get("ivpremiado").vw.getTop() + anchors.get("ivpremiado").vw.getHeight() + (0 + Height * 0.01)));
		anchors.get("lbtitulopremiado").vw.setLeft((int)(0 + Width * 0.01));
		anchors.get("lbtitulopremiado").vw.setWidth((int)(anchors.get("ppremiado2").vw.getWidth() - (0 + Width * 0.01) - (0 + Width * 0.01)));
		anchors.get("asvppremiado").vw.setLeft((int)(0 + Width * 0.05));
		anchors.get("asvppremiado").vw.setWidth((int)(anchors.get("ppremiado2").vw.getWidth() - (0 + Width * 0.05) - (Width * 0.05)));
		anchors.get("asvppremiado").vw.setTop((int)(anchors.get("lbtitulopremiado").vw.getTop() + anchors.get("lbtitulopremiado").vw.getHeight() + (0 + Height * 0.02)));
		anchors.get("lbinfopremiado").vw.setLeft((int)(0 + Width * 0.05));
		anchors.get("lbinfopremiado").vw.setWidth((int)(anchors.get("ppremiado2").vw.getWidth() - (0 + Width * 0.05) - (Width * 0.05)));
		anchors.get("lbinfopremiado").vw.setTop((int)(anchors.get("asvppremiado").vw.getTop() + anchors.get("asvppremiado").vw.getHeight() + (0 + Height * 0.01)));
		// The info text fills from 1% of Height below the pager to 2% above the progress bar;
		// pager bottom 900, bar top 1500 and Height 2000 give 1500 - 40 - 920 = 540.
		anchors.get("lbinfopremiado").vw.setHeight((int)(anchors.get("apbpremiado").vw.getTop() - (0 + Height * 0.02) - (anchors.get("asvppremiado").vw.getTop() + anchors.get("asvppremiado").vw.getHeight() + (0 + Height * 0.01))));
	}
}
