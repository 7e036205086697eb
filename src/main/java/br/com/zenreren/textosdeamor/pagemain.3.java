/*
 * Builds the views for a page from layout files: cards for the card slider `_as_cardslider1` (text
 * plus a background image from the assets), square item panels, a row of chips, and menu cells.
 * Each builder creates a panel, sizes it, loads a layout into it, and then reaches child views by
 * their index in that layout. The card methods read the slider's card width and card-panel height.
 * `_createchipsrow` reads `_as_chips1`, `_lbtitulochip` and `_pchips1` right after loading its
 * layout.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.util.Arrays;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public as_cardslider _as_cardslider1 = null;
    public as_chips _as_chips1 = null;
    public LabelWrapper _lbtitulochip = null;
    public PanelWrapper _pchips1 = null;

/**
 * Builds one card and appends it by passing index -1 to `_addCard`. Its tag is the integer `_i`,
 * and its image is "a" + `_idx_img` + ".jpg", so 7 gives a7.jpg. The card is added before its
 * image is set.
 */
public String  _create_ascardslider(String _text,int _i,int _idx_img) throws Exception{
B4XViewWrapper _p1 = null;
B4XViewWrapper _iv1 = null;
b4ximageview _bv1 = null;
_p1 = new B4XViewWrapper();
_p1 = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_as_cardslider1._getCardWidth()),_as_cardslider1._cardspanel.getHeight());
_p1.LoadLayout("frm_Item1",ba);
// View 1 of the card layout holds the card text
_iv1 = new B4XViewWrapper();
_iv1 = _p1.GetView((int) (1));
_iv1.setText(BA.ObjectToCharSequence(_text));
_iv1.setTag((Object)(_i));
funcoes.applyShadowLayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv1.getObject())),(float) (2),(float) (1),(float) (1),Common.Colors.RGB((int) (70),(int) (70),(int) (70)));
_as_cardslider1._addCard(_p1,(int) (-1));
// View 0 of the card layout is the image
_bv1 = new b4ximageview();
// The tag of view 0 must hold a b4ximageview. Any other object makes this cast throw
// ClassCastException.
_bv1 = (b4ximageview)(_p1.GetView((int) (0)).getTag());
_bv1._setImage(Common.File.getDirAssets(),"a"+BA.NumberToString(_idx_img)+".jpg");
return "";
}
/**
 * Returns a square panel of `_panelsize` on each side. Inside the layout's first child, view 1 is
 * the title, view 3 is an icon label shown only when `_nousear` is true, and view 0 is the image.
 */
public PanelWrapper  _createitempanel(String _text,int _panelsize,int _backcolor,String _image,boolean _nousear,String _layout) throws Exception{
B4XViewWrapper _pnl = null;
B4XViewWrapper _p = null;
LabelWrapper _title = null;
LabelWrapper _lblicon = null;
ImageViewWrapper _img = null;
_pnl = new B4XViewWrapper();
_pnl = B4XViewWrapper.XUI.CreatePanel(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_panelsize,_panelsize);
_pnl.LoadLayout(_layout,ba);
_p = new B4XViewWrapper();
_p = _pnl.GetView((int) (0));
// Fills the panel with `_backcolor`, sets border width 0 and rounds the corners with a 5dip
// radius.
_p.SetColorAndBorder(_backcolor,(int) (0),(int) (0),(int) (Common.DipToCurrent((int) (5))));
_title = new LabelWrapper();
_title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
_title.setText(BA.ObjectToCharSequence(_text));
funcoes.applyShadowLayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_title.getObject())),(float) (1),(float) (1),(float) (1),-12303292);
_lblicon = new LabelWrapper();
_lblicon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (3)).getObject()));
_lblicon.setVisible(_nousear);
_img = new ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView((int) (0)).getObject()));
// The asset image is loaded downsampled to about 80x80 dip rather than at full size.
_img.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),_image,Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (80))).getObject());
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Returns a panel placed `_paddingpage` from the left. Its height is first set to the full screen
 * height and then shrunk to fit the chips.
 */
public B4XViewWrapper  _createchipsrow(int _width,String _layout,int _paddingpage,List _chips_list,List _chips_img) throws Exception{
int _pnlheight = 0;
B4XViewWrapper _pnlh = null;
int _pnlchips_height = 0;
int _row = 0;
int _chips_height = 0;
_pnlheight = (int) (Common.PerYToCurrent((float) (100),ba));
_pnlh = new B4XViewWrapper();
_pnlh = B4XViewWrapper.XUI.CreatePanel(ba,"");
_pnlh.SetLayoutAnimated((int) (0),_paddingpage,(int) (0),_width,_pnlheight);
_pnlh.LoadLayout(_layout,ba);
// The chip height and colors are set before any `_addchip` call below.
_as_chips1._getChipButton().Height = Common.DipToCurrent((int) (32));
_as_chips1._getChipButton().BackgroundColor = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (215),(int) (215));
_as_chips1._getChipButton().TextColor = -16777216;
{
final int step7 = 1;
// With an empty `_chips_list` the limit is -1 and no chip is added. `_chips_img` is read at the
// same index, so it needs at least as many entries as `_chips_list`.
final int limit7 = (int) (_chips_list.getSize()-1);
_row = (int) (0) ;
for (;_row <= limit7 ;_row = _row + step7 ) {
// Chip text is padded with two spaces on each side and passed a null bitmap. The matching
// `_chips_img` entry is the third argument.
_as_chips1._addchip("  "+BA.ObjectToString(_chips_list.Get(_row))+"  ",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.Null)),_chips_img.Get(_row));
 }
};
_as_chips1._setchipsenabled(Common.False);
_as_chips1._refreshchips();
// Heights are read only after `_refreshchips`. With a chips panel of 120 px and a title label of
// 40 px, `_pchips1` becomes 160 px; with padding 16 the returned panel becomes 160 + 32 = 192 px.
_pnlchips_height = (int) (_as_chips1._chipspanel.getHeight()+_lbtitulochip.getHeight());
_pchips1.setHeight(_pnlchips_height);
_chips_height = 0;
_chips_height = (int) (_pnlchips_height+_paddingpage*2);
_pnlh.setHeight(_chips_height);
return _pnlh;
}
/**
 * Builds a menu row 60dip tall across the full width, loaded from "cell_menu". In its first child,
 * view 0 takes the CSBuilder text, view 1 is shown when `_withswitch` is true, and view 2 is shown
 * when `_withimage` is true.
 */
public PanelWrapper  _createmenucell(CSBuilder _text,boolean _withswitch,boolean _withimage) throws Exception{
B4XViewWrapper _p1 = null;
PanelWrapper _pnl = null;
PanelWrapper _p2 = null;
LabelWrapper _lbltitulo = null;
b4xswitchas _switch2 = null;
_p1 = new B4XViewWrapper();
_p1 = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),ba)),Common.DipToCurrent((int) (60)));
_p1.LoadLayout("cell_menu",ba);
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p1.GetView((int) (0)).getObject()));
_lbltitulo = new LabelWrapper();
_lbltitulo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView((int) (0)).getObject()));
_lbltitulo.setText(BA.ObjectToCharSequence(_text.getObject()));
if (_withswitch==Common.True) { 
_switch2 = new b4xswitchas();
_switch2._switchview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_pnl.GetView((int) (1)).getObject()));
_switch2._switchview.setVisible(Common.True);
 };
if (_withimage==Common.True) { 
_p2 = new PanelWrapper();
_p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.GetView((int) (2)).getObject()));
_p2.setVisible(Common.True);
 };
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p1.getObject()));
}
/**
 * Rebuilds the slider from the first `_total_cards` entries of `starter._textlist`. When
 * `_total_cards` is 0 the slider is only cleared and left empty.
 */
public String  _createcardlist(int _total_cards) throws Exception{
B4XViewWrapper _p1 = null;
int _i = 0;
B4XViewWrapper _iv1 = null;
String[] _arr = null;
b4ximageview _bv1 = null;
int _idx_img = 0;
String _image_name = "";
if (funcoes._check_device_developer(ba)) { 
Common.LogImpl("29502721","(DEV) CriaListaCartoes: "+BA.NumberToString(_total_cards),0);};
// Busy is turned off and the slider is cleared before the loop, so each call replaces the old
// cards instead of adding to them.
_as_cardslider1._setbusy(Common.False);
_as_cardslider1._clear();
{
final int step6 = 1;
final int limit6 = (int) (_total_cards-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_p1 = new B4XViewWrapper();
_p1 = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_as_cardslider1._getCardWidth()),_as_cardslider1._cardspanel.getHeight());
_p1.LoadLayout("frm_Item1",ba);
_iv1 = new B4XViewWrapper();
_iv1 = _p1.GetView((int) (1));
// Each stored entry has the form "id;text"
_arr = new String[(int) (0)];
Arrays.fill(_arr,"");
// Regex.Split turns "12;Hello" into ["12", "Hello"]. An entry with no ";" gives a one-element
// array, and reading index 1 then throws.
_arr = Regex.Split(";",BA.ObjectToString(starter._textlist._getitem(_i)));
_iv1.setText(BA.ObjectToCharSequence(_arr[(int) (1)]));
_iv1.setTag((Object)(_arr[(int) (0)]));
funcoes.applyShadowLayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv1.getObject())),(float) (2),(float) (1),(float) (1),Common.Colors.RGB((int) (70),(int) (70),(int) (70)));
// Unlike the single-card builder, each card is added at its own index `_i`.
_as_cardslider1._addCard(_p1,_i);
_bv1 = new b4ximageview();
_bv1 = (b4ximageview)(_p1.GetView((int) (0)).getTag());
// Cycle through the 44 background images a1.jpg .. a44.jpg
_idx_img = _idx_img + 1;
// `_idx_img` starts at 0 and is increased before use, so the first card gets a1.jpg, the 44th gets
// a44.jpg and the 45th wraps back to a1.jpg.
if (_idx_img > 44) { 
_idx_img = 1;};
_image_name = "a"+BA.NumberToString(_idx_img)+".jpg";
_bv1._setImage(Common.File.getDirAssets(),_image_name);
 }
};
return "";
}
}
