/*
 * Builds a scrolling grid of clickable cells, each showing a bitmap with a caption under it,
 * inside a ScrollView placed over a host panel. _initialize must run first: it sets up the runtime
 * binding, resets the fields through class_globals, then sizes the cells from the host width. Each
 * _addimageandtext call fills the next slot left to right and wraps to a new row. The row comes
 * from the number of stored labels and the column from a running counter. A tap on a cell reaches
 * _panel_click, which forwards the cell's id to the event target's grid_ItemClick sub.
 */
package br.com.zenreren.textosdeamor;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class grid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table built by the first instance is reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.textosdeamor.grid");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals runs on every initialization, replacing all wrapper fields with fresh,
        // uninitialized objects.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", grid.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
/**
 * Keyed by insertion index (0, 1, 2…); its size gives the row of the next cell.
 */
public anywheresoftware.b4a.objects.collections.Map _labels = null;
public anywheresoftware.b4a.objects.collections.Map _ids = null;
public Object _eventname = null;
public int _columns = 0;
/**
 * Column the next cell will take, wrapped back to 0 once it reaches _columns.
 */
public int _column = 0;
public int _itemcount = 0;
/**
 * One field reused for every cell: each add re-initializes it, so it always refers to the newest
 * cell.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pcell = null;
public int _paddingx = 0;
public int _cellsize = 0;
public int _padding = 0;
public int _lbltextsize = 0;
public int _lblcolor = 0;
public dateutils _dateutils = null;
public main _main = null;
public historico _historico = null;
public starter _starter = null;
public funcoes _funcoes = null;
public atualizadb _atualizadb = null;
public cholidays _cholidays = null;
public dbutils3 _dbutils3 = null;
public firebasemessaging _firebasemessaging = null;
public lg _lg = null;
public msgerro _msgerro = null;
public receiverjobs _receiverjobs = null;
public scalexy _scalexy = null;
public sizetofit _sizetofit = null;
public statemanager _statemanager = null;
public ttsfunctions _ttsfunctions = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public dbutils _dbutils = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public  String  _addimageandtext(int _id,String _text,String _secondtext,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.CSBuilder _builder = null;
int _textsize = 0;
int _ivmargin = 0;
 // wrap around to the first column once the row is full
 if (_column>_columns-1) { 
_column = 0;};
// The position is taken before the increment. With 2 columns, the third item finds _column at 2,
// wraps to 0 and lands at left 0.
int _leftpos = _cellsize*_column;
// This is computed before the Put below, so the new item's index is the current size. Example: the
// third item sees size 2, giving row 1 with 2 columns.
int _row = (int) (_labels.getSize()/(double)_columns);
_column = _column+1;
_labels.Put(_labels.getSize(),(Object)(_text));
_ids.Put((Object)(_id),(Object)(_id));
// The "panel" event prefix routes taps on this cell to _panel_click.
_pcell.Initialize(ba,"panel");
_scrollview.getPanel().AddView((android.view.View)(_pcell.getObject()),_leftpos,_cellsize*_row,_cellsize,_cellsize);
_pcell.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The tag carries the caller's id so _panel_click can report which cell was tapped.
_pcell.setTag((Object)(_id));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
_l.setText(BA.ObjectToCharSequence(_text));
_l.setTextColor(_lblcolor);
_l.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// On large screens the text grows by 1.3 and is floored, so 14 becomes 18.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()>6.9) { 
_textsize = (int) (anywheresoftware.b4a.keywords.Common.Floor(_lbltextsize*1.3));
 }else {
_textsize = _lbltextsize;
 };
_l.setTextSize((float) (_textsize));
if (_secondtext.length()>0) { 
_builder = new anywheresoftware.b4a.objects.CSBuilder();
_textsize = _textsize-4;
_builder.Initialize().Append((CharSequence)(BA.ObjectToCharSequence(_text))).Append((CharSequence)(BA.ObjectToCharSequence("\n"))).Size(_textsize).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (120),(int) (120),(int) (120))).Append((CharSequence)(BA.ObjectToCharSequence(_secondtext))).PopAll();
_l.setText(BA.ObjectToCharSequence(_builder.getObject()));
 };
// This is the image's side length. With a 400-pixel cell, _paddingx 10 and 2 columns, it is 250 -
// 20 = 230.
_ivmargin = (int) (_pcell.getWidth()/1.6-_paddingx*_columns);
_itemcount = _itemcount+1;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"iv");
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_iv.setBitmap((android.graphics.Bitmap)(_img.getObject()));
// The image is centered horizontally ((400-230)/2 = 85 in that example). Its top is a quarter of
// the leftover height, lifted by 1% of the screen height.
_pcell.AddView((android.view.View)(_iv.getObject()),(int) ((_pcell.getWidth()-_ivmargin)/(double)2),(int) ((_pcell.getHeight()-_ivmargin)/(double)4-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)),_ivmargin,_ivmargin);
 // the label goes just below the image
_pcell.AddView((android.view.View)(_l.getObject()),_paddingx,_scalexy._getbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_iv.getObject())))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),ba),_pcell.getWidth()-_paddingx*_columns,_padding*2);
// The scroll content grows to cover the row just filled, so new rows become reachable by
// scrolling.
_scrollview.getPanel().setHeight((_row+1)*_pcell.getHeight());
return "";
}
public  String  _class_globals() throws Exception{
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_labels = new anywheresoftware.b4a.objects.collections.Map();
_ids = new anywheresoftware.b4a.objects.collections.Map();
_eventname = new Object();
_columns = (int) (2);
_column = (int) (0);
_itemcount = (int) (0);
_pcell = new anywheresoftware.b4a.objects.PanelWrapper();
_paddingx = 0;
_cellsize = 0;
_padding = 0;
_lbltextsize = 0;
_lblcolor = 0;
return "";
}
public  String  _clearcells() throws Exception{
// Because the next row is derived from _labels' size, clearing it makes the next add start again
// at row 0, column 0.
_scrollview.getPanel().RemoveAllViews();
_labels.Clear();
_ids.Clear();
_column = (int) (0);
_itemcount = (int) (0);
return "";
}
/**
 * Does nothing and always returns an empty string.
 */
public  String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
return "";
}
public  String  _initialize(anywheresoftware.b4a.BA _ba,Object _evname,anywheresoftware.b4a.objects.PanelWrapper _panelname,int _colls,int _padd,int _ty,int _lc,int _bm,int _iv,boolean _vertical) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _jo = null;
_columns = _colls;
_eventname = _evname;
// Maps must be initialized after innerInitialize, since class_globals replaces them with new
// uninitialized ones.
_labels.Initialize();
_ids.Initialize();
_scrollview.Initialize2(ba,(int) (0),"sv");
_scrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_panelname.AddView((android.view.View)(_scrollview.getObject()),(int) (0),(int) (0),_panelname.getWidth(),_panelname.getHeight());
_padding = _padd;
// Integer division truncates, so a 1000-pixel host with 3 columns gives 333-pixel cells.
_cellsize = (int) (_panelname.getWidth()/(double)_colls);
_lbltextsize = _ty;
_lblcolor = _lc;
_paddingx = _iv;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_scrollview.getObject()));
// Calls the ScrollView's Android method directly to show or hide the vertical scrollbar.
_jo.RunMethod("setVerticalScrollBarEnabled",new Object[]{(Object)(_vertical)});
return "";
}
public  String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cbtn = null;
// The event is only raised when the target declares grid_ItemClick. Otherwise the tap is ignored.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventname,"grid_ItemClick")) { 
_cbtn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cbtn = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Both arguments are the cell's id, because _ids maps each id to itself.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_eventname,"grid_ItemClick",_cbtn.getTag(),_ids.Get(_cbtn.getTag()));
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender, then reports no match so the runtime falls back to the reflected lookup in
// htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
