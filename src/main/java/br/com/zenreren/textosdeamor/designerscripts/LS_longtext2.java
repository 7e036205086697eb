/*
 * Lays out a long-text screen in proportion to the given width and height. An outer content panel
 * is inset 1% on every side, and an inner panel fills it. A header image and a title sit in the
 * inner panel, with the title centred on the image. A message area takes the rest, and a
 * background image covers the inner panel. Each child's width is read from its parent's width
 * written just above, so the statements must stay in this order. A name missing from views makes
 * get return null, and the call throws.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_longtext2 {
	public static void  LS_general(BA ba, View view, LayoutValues _values, 
			Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
views.get("pcontenttext2").vw.setLeft((int)((0.01)*width));
views.get("pcontenttext2").vw.setWidth((int)((0.99)*width-(0.01)*width));
views.get("pcontenttext2").vw.setTop((int)((0.01)*height));
views.get("pcontenttext2").vw.setHeight((int)((0.99)*height-(0.01)*height));

views.get("pnllongtext2").vw.setLeft((int)((0.01)*width));
views.get("pnllongtext2").vw.setWidth((int)((views.get("pcontenttext2").vw.getWidth()-(0.01)*width-(0.01)*width)));

views.get("b4xivtexto2").vw.setTop((int)((0.03)*height));
views.get("b4xivtexto2").vw.setLeft((int)((0.02)*width));
views.get("b4xivtexto2").vw.setWidth((int)((views.get("pnllongtext2").vw.getWidth()-(0.02)*width-(0.02)*width)));

// Centres the title on the image's vertical midpoint using the image's existing height; e.g. image
// top 24, height 200 and title height 40 give 100+24-20=104.
views.get("lbtitulo2").vw.setTop((int)((views.get("b4xivtexto2").vw.getHeight()/(double)2+views.get("b4xivtexto2").vw.getTop()-(views.get("lbtitulo2").vw.getHeight()/2))));
views.get("lbtitulo2").vw.setLeft((int)((0.04)*width));
views.get("lbtitulo2").vw.setWidth((int)((views.get("pnllongtext2").vw.getWidth()-(0.04)*width-(0.04)*width)));

views.get("lbmsg2").vw.setLeft((int)((0.025)*width));
views.get("lbmsg2").vw.setWidth((int)((views.get("pnllongtext2").vw.getWidth()-(0.025)*width-(0.025)*width)));

views.get("pnllongtext2").vw.setTop((int)(0));
// The inner panel's height is the outer height less a scale*4.0 gap; it must be set before lbmsg2
// and ivfundo2 read it below.
views.get("pnllongtext2").vw.setHeight((int)((views.get("pcontenttext2").vw.getHeight()-scale*4.0-(0))));

views.get("lbmsg2").vw.setTop((int)((views.get("lbtitulo2").vw.getTop()+views.get("lbtitulo2").vw.getHeight()+(0.01)*height)));
views.get("lbmsg2").vw.setHeight((int)((views.get("pnllongtext2").vw.getHeight()-(0.02)*height-(views.get("lbtitulo2").vw.getTop()+views.get("lbtitulo2").vw.getHeight()+(0.01)*height))));

views.get("ivfundo2").vw.setLeft((int)(0));
views.get("ivfundo2").vw.setWidth((int)((views.get("pnllongtext2").vw.getWidth()-(0))));
views.get("ivfundo2").vw.setTop((int)(0));
views.get("ivfundo2").vw.setHeight((int)((views.get("pnllongtext2").vw.getHeight()-(0))));

}
}
