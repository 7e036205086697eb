/*
 * Drives the quiz start page. On creation it loads a layout and builds a transparent action bar
 * with back and info items. It styles the labels and the play button, prepares an interstitial ad
 * unless starter._fl_v is set, starts an endless heart pulse and reveals ten trophy images one
 * after another. Each time the page appears, an asynchronous query counts the dicionario rows with
 * usado = 1, stores that count in starter.currentStep and lights one trophy per
 * starter._num_acertos of it. The play button decides, from the main page's _count_ad, whether an
 * ad is loaded before Page_Jogo opens, while trophies gate access to text pages. The long-running
 * steps are BA.ResumableSub classes whose resume switches on state, returns at each Sleep or
 * WaitFor and re-enters at the stored state later.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagequiz extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so the name-to-method table is loaded by the first instance and then shared by every
	 * later pagequiz.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper root = null;
	public B4XViewWrapper.XUI xui = null;
	public PanelWrapper _pnlab = null;
	public clsactionbar actionBar = null;
	public B4XViewWrapper _ivlogo = null;
	public ButtonWrapper _btnjogar1 = null;
	public LabelWrapper _lbamor = null;
	public LabelWrapper _lbnivel2 = null;
	public ImageViewWrapper _ivstar3 = null;
	public ImageViewWrapper _ivstar2 = null;
	public ImageViewWrapper _ivstar1 = null;
	public ImageViewWrapper _ivstar4 = null;
	public ImageViewWrapper _ivstar5 = null;
	public ImageViewWrapper _ivstar6 = null;
	public ImageViewWrapper _ivstar7 = null;
	public ImageViewWrapper _ivstar8 = null;
	public ImageViewWrapper _ivstar9 = null;
	public ImageViewWrapper _ivstar10 = null;
	public PanelWrapper _pstars = null;
	/**
	 * Receives events under the prefix "mwadi", which is given to Initialize in B4XPage_Created
	 * and matches the _mwadi_* handlers below.
	 */
	public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
	public B4XViewWrapper _imgheart = null;
	/**
	 * Beats per minute read by the heart loop on every frame; _class_globals sets it to 50, and a
	 * value of 0 would break the interval division.
	 */
	public float heartRate = 0f;
	public PanelWrapper _pcontent = null;
	public customlistview _clvselos = null;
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

/**
 * The BA context is built only once per instance, and the shared method table only once per class.
 * In shell mode _class_globals is called through reflection; otherwise it runs as the
 * "class_globals" event. Either way every wrapper field is created before any page event uses it.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagequiz");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", pagequiz.class).invoke(this, new Object[] {null});
return;
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * ARGB alpha 0 makes the action bar background fully transparent, so the layout behind it shows
 * through; the second argument is a corner radius of 0.
 */
public String  _actionbar_cor() throws Exception{
ColorDrawable _background = null;
_background = new ColorDrawable();
_background.Initialize(__c.Colors.ARGB((int) (0x0),(int) (255),(int) (255),(int) (255)),(int) (0));
actionBar._setbackgrounddrawable(_background.getObject());
return "";
}
// Pulses the heart image in an endless loop, heartRate beats per minute
public void  _animateheart() throws Exception{
// Starting the routine runs it until its first Sleep and then returns, so B4XPage_Created goes on
// at once while the pulse continues on later resumes.
new ResumableSub_AnimateHeart(this).resume(ba, null);
}
public static class ResumableSub_AnimateHeart extends BA.ResumableSub {
public ResumableSub_AnimateHeart(pagequiz parent) {
this.parent = parent;
}
pagequiz parent;
int _smallsize = 0;
int _largesize = 0;
int _cx = 0;
int _cy = 0;
long _starttime = 0L;
int _pulseintervalms = 0;
float _x = 0f;
float _size = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The sizes are converted from dip once, so the pulse swings between 100 and 130 dip on any screen
// density.
_smallsize = parent.__c.DipToCurrent((int) (100));
_largesize = parent.__c.DipToCurrent((int) (130));
// The center is captured once before the loop, and every frame is then laid out around this fixed
// point so the image grows and shrinks in place.
_cx = (int) (parent._imgheart.getLeft()+parent._imgheart.getWidth()/(double)2);
_cy = (int) (parent._imgheart.getTop()+parent._imgheart.getHeight()/(double)2);
_starttime = parent.__c.DateTime.getNow();
if (true) break;

case 1:
this.state = 10;
// The condition is the constant True, so state 10 is never reached and the loop runs for as long
// as it keeps being resumed.
if (parent.__c.True) {
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Recomputed each frame, so changing heartRate takes effect at once; with 50 beats per minute the
// interval is 60000 / 50 = 1200 ms.
_pulseintervalms = (int) (60000/(double)parent.heartRate);
// position inside the current beat, from 0 to 1
_x = (float) (((parent.__c.DateTime.getNow()-_starttime)%_pulseintervalms)/(double)_pulseintervalms);
_size = 0f;
if (true) break;

case 4:
this.state = 9;
// The first half of a beat grows the image and the second half shrinks it, giving a triangle wave.
// With an elapsed time of 1500 ms and a 1200 ms beat, x is 0.25, so the size is 100 + 30 × 0.5 =
// 115 dip.
if (_x<=0.5) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_size = (float) (_smallsize+(_largesize-_smallsize)*_x*2);
 if (true) break;

case 8:
this.state = 9;
// At x = 0.75 the size is 130 − 30 × 0.5 = 115 dip, mirroring the growing half, so the size at x =
// 1 meets the 100 dip start of the next beat.
_size = (float) (_largesize-(_largesize-_smallsize)*(_x-0.5)*2);
 if (true) break;

case 9:
this.state = 1;
// The left and top are offset by half the size so the square stays centered on (cx, cy). A
// duration of 0 applies the size at once, and the 10 ms sleep sets the frame rate.
parent._imgheart.SetLayoutAnimated((int) (0),(int) (_cx-_size/(double)2),(int) (_cy-_size/(double)2),(int) (_size),(int) (_size));
parent.__c.Sleep(ba,this,(int) (10));
this.state = 11;
return;
case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 1;
 if (true) break;

            }
        }
    }
}
public void  _b4xpage_appear() throws Exception{
new ResumableSub_B4XPage_Appear(this).resume(ba, null);
}
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(pagequiz parent) {
this.parent = parent;
}
pagequiz parent;
Object _senderfilter = null;
boolean _success = false;
SQL.ResultSetWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Runs every time the page appears, so the trophy state is refreshed after the player returns from
// the game. Null arguments mean the query has no bound parameters.
_senderfilter = starter.dataSql.ExecQueryAsync(ba,"SQL","SELECT * FROM dicionario WHERE (usado = 1)",(anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent.__c.Null))));
// Suspends until the matching sql_querycomplete event; its success flag and result set come back
// in result and are read in state 7.
parent.__c.WaitFor("sql_querycomplete", ba, this, _senderfilter);
this.state = 7;
return;
case 7:
this.state = 1;
_success = (Boolean) result[0];
_rs = (SQL.ResultSetWrapper) result[1];
 if (true) break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The number of rows marked as used becomes the player's score, and the trophy images are
// recomputed from it before the cursor is closed.
starter.currentStep = _rs.getRowCount();
parent._setstarimages();
_rs.Close();
 if (true) break;

case 5:
this.state = 6;
// On failure currentStep keeps its previous value and only the last exception is logged.
parent.__c.LogImpl("2125894665",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 6:
this.state = -1;
 if (true) break;

            }
        }
    }
}
public String  _b4xpage_background() throws Exception{
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest r = null;
r = new ResumableSub_B4XPage_CloseRequest(this);r.resume(ba, null);
// The wrapper returns to the caller right away; the routine itself completes with True in its
// first state, which allows the page to close.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), r);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pagequiz parent) {
this.parent = parent;
}
pagequiz parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = -1;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;};
 if (true) break;

            }
        }
    }
}
public void  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
new ResumableSub_B4XPage_Created(this,_root1).resume(ba, null);
}
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(pagequiz parent,B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
pagequiz parent;
B4XViewWrapper _root1;
int _tamfont1 = 0;
int _tamfont2 = 0;
CSBuilder _cs = null;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.root = _root1;
// The layout must be loaded first, because it supplies the views behind the wrapper fields; the
// action bar then reads _pnlab's height, so the order of these steps matters.
parent.root.LoadLayout("quiz1",ba);
parent.actionBar._initialize(ba,parent._pnlab,parent.__c.True,parent.__c.True,parent._pnlab.getHeight(),parent.__c.False,parent);
parent._create_actionbar();
if (true) break;

case 1:
this.state = 4;
// Font sizes inside _pcontent are rescaled only when the user's system font scale is above 1.
if (funcoes._getuserfontscale(ba)>1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
funcoes._scalefontsizes(ba,parent._pcontent);
 if (true) break;

case 4:
this.state = 5;
funcoes._applyshadowlayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._lbamor.getObject())),(float) (4),(float) (0),(float) (1),parent.__c.Colors.Black);
parent._lbamor.SetVisibleAnimated((int) (2000),parent.__c.True);
_tamfont1 = 0;
_tamfont2 = 0;
// The icon glyph is drawn 4 units larger than the button's own text size, and the caption " JOGAR"
// keeps the original size; PopAll closes every open style before the result is set as the button
// text.
_tamfont1 = (int) (parent._btnjogar1.getTextSize());
_tamfont2 = (int) (parent._btnjogar1.getTextSize()+4);
_cs = new CSBuilder();
_cs.Initialize().Typeface(parent.__c.Typeface.getFONTAWESOME()).Size(_tamfont2).Append(BA.ObjectToCharSequence(parent.__c.Chr(0xf144))).Pop().Pop().Size(_tamfont1).Append(BA.ObjectToCharSequence("  JOGAR")).PopAll();
parent._btnjogar1.setText(BA.ObjectToCharSequence(_cs.getObject()));
funcoes._applyshadowlayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._btnjogar1.getObject())),(float) (4),(float) (0),(float) (1),parent.__c.Colors.RGB((int) (100),(int) (100),(int) (100)));
// This gives a yellow title line followed by a smaller size-12 instruction line; the first Pop
// ends the color before the line break.
_cs.Initialize().Color(parent.__c.Colors.RGB((int) (255),(int) (255),(int) (70))).Append(BA.ObjectToCharSequence("TEXTOS DE AMOR")).Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (12)).Append(BA.ObjectToCharSequence("Clique no coração abaixo, confira e compartilhe o texto")).PopAll();
parent._lbnivel2.setText(BA.ObjectToCharSequence(_cs.getObject()));
parent._lbnivel2.SetVisibleAnimated((int) (1200),parent.__c.True);
funcoes._applyshadowlayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._lbnivel2.getObject())),(float) (4),(float) (0),(float) (1),parent.__c.Colors.Gray);
_cs.Initialize().Image((Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"trophyon.png").getObject()),parent.__c.DipToCurrent((int) (32)),parent.__c.DipToCurrent((int) (32)),parent.__c.False).Append(BA.ObjectToCharSequence(" Carta de Amor"));
_cs.PopAll();
 if (true) break;

case 5:
this.state = 20;
// Ads are prepared only when starter._fl_v is False. The ad unit depends on whether the device is
// a developer device, and any exception in this block jumps to state 18, where it is logged rather
// than rethrown.
if (starter._fl_v==parent.__c.False) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = 19;
this.catchState = 18;
this.state = 10;
if (true) break;

case 10:
this.state = 11;
this.catchState = 18;
 if (true) break;

case 11:
this.state = 16;
if (funcoes._check_device_developer(ba)) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
parent.interstitialAd.Initialize(ba,"mwadi","ca-app-pub-3940256099942544/1033173712");
 if (true) break;

case 15:
this.state = 16;
parent.interstitialAd.Initialize(ba,"mwadi","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
 if (true) break;

case 16:
this.state = 19;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
parent.__c.LogImpl("2126025775",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
 if (true) break;

case 20:
this.state = -1;
_bmp = new B4XViewWrapper.B4XBitmapWrapper();
// The heart bitmap is sampled to about 256 dip before being set and filled into _imgheart, and the
// pulse loop is started afterwards so it measures the final bounds.
_bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"favorite.png",parent.__c.DipToCurrent((int) (256)),parent.__c.DipToCurrent((int) (256))).getObject()));
xuiviewsutils._setbitmapandfill(ba,parent._imgheart,_bmp);
parent._animateheart();
parent._ivlogo.SetRotationAnimated((int) (600),(float) (360));
parent._btnjogar1.SetVisibleAnimated((int) (1000),parent.__c.True);
parent._pstars.SetVisibleAnimated((int) (100),parent.__c.True);
// The star panel is shown first, then each trophy appears 100 ms after the previous one. After the
// 500 ms pause the ten images finish about 1.4 s after this point.
parent.__c.Sleep(ba,this,(int) (500));
this.state = 21;
return;
case 21:
this.state = -1;
parent._ivstar1.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 22;
return;
case 22:
this.state = -1;
parent._ivstar2.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 23;
return;
case 23:
this.state = -1;
parent._ivstar3.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 24;
return;
case 24:
this.state = -1;
parent._ivstar4.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 25;
return;
case 25:
this.state = -1;
parent._ivstar5.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 26;
return;
case 26:
this.state = -1;
parent._ivstar6.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 27;
return;
case 27:
this.state = -1;
parent._ivstar7.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 28;
return;
case 28:
this.state = -1;
parent._ivstar8.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 29;
return;
case 29:
this.state = -1;
parent._ivstar9.SetVisibleAnimated((int) (100),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (100));
this.state = 30;
return;
case 30:
this.state = -1;
parent._ivstar10.SetVisibleAnimated((int) (100),parent.__c.True);
if (true) break;

            }
}
catch (Exception e) {
// A catchState of 0 means no try region is active, so the exception propagates. Otherwise the
// routine jumps to the catch state and records the exception for LastException.
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
    ba.setLastException(e);}
            }
        }
    }
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public void  _btnjogar1_click() throws Exception{
new ResumableSub_btnJogar1_Click(this).resume(ba, null);
}
public static class ResumableSub_btnJogar1_Click extends BA.ResumableSub {
public ResumableSub_btnJogar1_Click(pagequiz parent) {
this.parent = parent;
}
pagequiz parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Once the score reaches itemLimit, a dialog is shown instead of the game. When its result arrives
// the routine ends at state 26, so Page_Jogo is not opened.
if (starter.currentStep>=starter.itemLimit) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Todas as perguntas foram completadas!\n\nVocê pode reiniciar o jogo ou aguardar uma atualização..."),BA.ObjectToCharSequence("Fim de Jogo!"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 26;
return;
case 26:
this.state = 4;
_result = (Integer) result[0];
return;

case 4:
this.state = 11;
// The connection is only demanded when starter._sb_cp is also False. Offline, non-developer
// devices stop after the toast, while developer devices continue to the game.
if (funcoes._isnetworkconnected(ba)==parent.__c.False && starter._sb_cp==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."),parent.__c.False);
if (true) break;

case 7:
this.state = 10;
if (parent.__c.Not(funcoes._check_device_developer(ba))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) return;
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 12;
parent.__c.LogImpl("2126746642","count_ad: "+BA.NumberToString(b4xpages._getmainpage(ba)._count_ad),parent.xui.Color_Cyan);
parent.__c.LogImpl("2126746643",BA.ObjectToString((b4xpages._getmainpage(ba)._count_ad%2==1)),parent.xui.Color_Cyan);
parent.__c.LogImpl("2126746644",BA.ObjectToString((b4xpages._getmainpage(ba)._count_ad%2==0)),parent.xui.Color_Cyan);
if (true) break;

case 12:
this.state = 25;
// With starter._fl_v True the whole ad block is skipped, so _count_ad is not incremented and
// _exibir_ad is left unchanged.
if (starter._fl_v==parent.__c.False) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
// an interstitial is shown on every other start
this.state = 24;
if ((b4xpages._getmainpage(ba)._count_ad%2==0)) { 
this.state = 17;
}else {
this.state = 23;
}if (true) break;

case 17:
this.state = 18;
// The progress dialog covers a fixed 3 s wait for the load. If the ad is still not ready, one
// extra 1 s wait follows; there is no further retry.
parent.interstitialAd.LoadAd(ba);
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("INICIANDO O QUIZ..."));
parent.__c.Sleep(ba,this,(int) (3000));
this.state = 27;
return;
case 27:
this.state = 18;
 if (true) break;

case 18:
this.state = 21;
if (parent.interstitialAd.getReady()==parent.__c.False) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent.__c.LogImpl("2126746656","ready: "+BA.ObjectToString(parent.interstitialAd.getReady()),parent.__c.Colors.Magenta);
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 28;
return;
case 28:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
parent.__c.ProgressDialogHide();
// The flag is set to True after the wait whether or not the ad became ready, and the odd-count
// branch clears it.
b4xpages._getmainpage(ba)._exibir_ad = parent.__c.True;
if (true) break;

case 23:
this.state = 24;
b4xpages._getmainpage(ba)._exibir_ad = parent.__c.False;
 if (true) break;

case 24:
this.state = 25;
// Incremented after the parity check, so counts 0, 2, 4 take the loading branch and counts 1, 3, 5
// do not.
b4xpages._getmainpage(ba)._count_ad = (int) (b4xpages._getmainpage(ba)._count_ad+1);
 if (true) break;

case 25:
this.state = -1;
b4xpages._showpage(ba,"Page_Jogo");
if (true) break;

            }
        }
    }
}
/**
 * Creates every view wrapper before the layout binds real views to them; heartRate 50 yields a
 * 1200 ms beat.
 */
public String  _class_globals() throws Exception{
root = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
_pnlab = new PanelWrapper();
actionBar = new clsactionbar();
_ivlogo = new B4XViewWrapper();
_btnjogar1 = new ButtonWrapper();
_lbamor = new LabelWrapper();
_lbnivel2 = new LabelWrapper();
_ivstar3 = new ImageViewWrapper();
_ivstar2 = new ImageViewWrapper();
_ivstar1 = new ImageViewWrapper();
_ivstar4 = new ImageViewWrapper();
_ivstar5 = new ImageViewWrapper();
_ivstar6 = new ImageViewWrapper();
_ivstar7 = new ImageViewWrapper();
_ivstar8 = new ImageViewWrapper();
_ivstar9 = new ImageViewWrapper();
_ivstar10 = new ImageViewWrapper();
_pstars = new PanelWrapper();
interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
_imgheart = new B4XViewWrapper();
heartRate = 50f;
_pcontent = new PanelWrapper();
_clvselos = new customlistview();
return "";
}
public String  _clvselos_itemclick(int _index,Object _value) throws Exception{
__c.LogImpl("2126943233","Index: "+BA.NumberToString(_index),__c.Colors.Yellow);
__c.LogImpl("2126943234","Value: "+BA.ObjectToString(_value),__c.Colors.Magenta);
return "";
}
public String  _create_actionbar() throws Exception{
// The two items use opposite values in the short argument, placing the back and info icons on
// different sides, and their event names route to _home_click and _info_click.
actionBar._additem((Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_arrow_left_white_24dp.png").getObject()),"",(byte) (5),(short) (1),"Home_Click","",(int) (0));
actionBar._additem((Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"info-6-32x24.png").getObject()),"",(byte) (5),(short) (-1),"Info_Click","",(int) (0));
// The title is pushed right by the bar's height, leaving room for the back icon.
actionBar._titlelabel.setLeft(actionBar._getbase().getHeight());
actionBar._titlelabel.setText(BA.ObjectToCharSequence("Quiz do Amor"));
actionBar._titlelabel.setTextColor(__c.Colors.White);
actionBar._titlelabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
actionBar._titlelabel.setTextSize((float) (19));
// On screens larger than about 6.9 inches the title grows by 30 % and is floored; if the size
// reads back as the 19 just set, it becomes floor(24.7) = 24.
if (__c.GetDeviceLayoutValues(ba).getApproximateScreenSize()>6.9) { 
actionBar._titlelabel.setTextSize((float) (__c.Floor(actionBar._titlelabel.getTextSize()*1.3)));
};
_actionbar_cor();
return "";
}
public String  _exibead() throws Exception{
// Only the first log line is limited to developer devices; the checks below run for everyone.
if (funcoes._check_device_developer(ba)) { 
__c.LogImpl("2126353409","ExibeAd - Starter.FL_V: "+BA.ObjectToString(starter._fl_v),__c.Colors.Yellow);
 };
if (starter._fl_v==__c.False) { 
__c.LogImpl("2126353411","mwAdInterstitial.IsInitialized: "+BA.ObjectToString(interstitialAd.IsInitialized()),__c.Colors.Magenta);
__c.LogImpl("2126353412","mwAdInterstitial.Ready: "+BA.ObjectToString(interstitialAd.getReady()),__c.Colors.Magenta);
__c.LogImpl("2126353413",BA.NumberToString(b4xpages._getmainpage(ba)._count_ad),__c.Colors.Magenta);
__c.LogImpl("2126353414",BA.ObjectToString((b4xpages._getmainpage(ba)._count_ad%2==1)),__c.Colors.Magenta);
__c.LogImpl("2126353415",BA.ObjectToString((b4xpages._getmainpage(ba)._count_ad%2==0)),__c.Colors.Magenta);
// Ready is checked again right after LoadAd, so Show runs only when that second check reports a
// loaded ad.
if (interstitialAd.IsInitialized()) { 
if (interstitialAd.getReady()==__c.False) { 
interstitialAd.LoadAd(ba);
 };
if (interstitialAd.getReady()) { 
interstitialAd.Show(ba);
 };
 };
 };
return "";
}
public String  _home_click(clsactionbar _sender,ConcreteViewWrapper _item) throws Exception{
// Closes this page through the B4XPages manager; B4XPage_CloseRequest then agrees to the close.
b4xpages._closepage(ba,this);
return "";
}
public String  _info_click(clsactionbar _sender,ConcreteViewWrapper _item) throws Exception{
b4xpages._showpage(ba,"Page_Tutorial");
return "";
}
public Object _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
// Each star's tag n opens text 1000 + n once enough points were reached
public String  _ivstar_click() throws Exception{
// Access starts out denied; the tag switch, the default branch or the developer-device check can
// each grant it.
boolean _acesso_permitido = false;
ImageViewWrapper _iv_star = null;
String _titulo1 = "";
_acesso_permitido = __c.False;
// Offline, non-developer devices get a toast and nothing opens; developer devices continue even
// without a connection.
if (starter._fl_v==__c.False) { 
if (funcoes._isnetworkconnected(ba)==__c.False) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."),__c.False);
if (__c.Not(funcoes._check_device_developer(ba))) { 
if (true) return "";
 };
 };
 };
_iv_star = new ImageViewWrapper();
// The tapped view comes from Sender, so every trophy can share this handler, and its numeric tag
// selects the case.
_iv_star = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(__c.Sender(ba)));
switch ((int) BA.ObjectToNumber(_iv_star.getTag())) {
case 1: {
if (starter.currentStep>=starter._num_acertos) { 
_acesso_permitido = __c.True;
 };
 break; }
case 2: {
// Tag n needs a score of at least n × _num_acertos; with _num_acertos 5, tag 3 needs 15 used rows.
if (starter.currentStep>=starter._num_acertos*2) { 
_acesso_permitido = __c.True;
 };
 break; }
case 3: {
if (starter.currentStep>=starter._num_acertos*3) { 
_acesso_permitido = __c.True;
 };
 break; }
case 4: {
if (starter.currentStep>=starter._num_acertos*4) { 
_acesso_permitido = __c.True;
 };
 break; }
case 5: {
if (starter.currentStep>=starter._num_acertos*5) { 
_acesso_permitido = __c.True;
 };
 break; }
case 6: {
if (starter.currentStep>=starter._num_acertos*6) { 
_acesso_permitido = __c.True;
 };
 break; }
case 7: {
if (starter.currentStep>=starter._num_acertos*7) { 
_acesso_permitido = __c.True;
 };
 break; }
case 8: {
if (starter.currentStep>=starter._num_acertos*8) { 
_acesso_permitido = __c.True;
 };
 break; }
case 9: {
if (starter.currentStep>=starter._num_acertos*9) { 
_acesso_permitido = __c.True;
 };
 break; }
case 10: {
if (starter.currentStep>=starter._num_acertos*10) { 
_acesso_permitido = __c.True;
 };
 break; }
// A tag outside 1 to 10 grants access without any score check.
default: {
_acesso_permitido = __c.True;
 break; }
}
;
if (funcoes._check_device_developer(ba)) { 
_acesso_permitido = __c.True;
 };
if (_acesso_permitido) { 
// The text id is the tag plus 1000, so tag 4 opens text 1004 on Page_Texto2.
starter._offlinetextid = (int) (BA.ObjectToNumber(_iv_star.getTag())+1000);
b4xpages._showpage(ba,"Page_Texto2");
 }else {
// The same tag + 1000 value is looked up as the dia text in msgfrases, and its title appears in
// the denial dialog.
_titulo1 = starter.mainSql.ExecQuerySingleResult("SELECT titulo FROM msgfrases WHERE dia = '"+BA.NumberToString((BA.ObjectToNumber(_iv_star.getTag())+1000))+"'");
__c.MsgboxAsync(BA.ObjectToCharSequence("INDISPONÍVEL - Você não possui pontuação suficiente para acessar este Texto de Amor."),BA.ObjectToCharSequence("Texto "+BA.ObjectToString(_iv_star.getTag())+" - "+_titulo1),ba);
 };
return "";
}
public String  _mwadi_adclosed() throws Exception{
__c.LogImpl("2126484481","mwadi_AdClosed",0);
if (interstitialAd.IsInitialized()) { 
// Loading again right after a close means the next Show in _exibead can find a ready ad.
interstitialAd.LoadAd(ba);
 };
return "";
}
public String  _mwadi_adfailedtoload(String _error) throws Exception{
// Errors are logged only while connected, so failures caused by being offline stay silent.
if (funcoes._isnetworkconnected(ba)) { 
__c.LogImpl("2126418948","mwadi failed: "+funcoes._describeaderror(ba,_error),0);
 };
return "";
}
public String  _mwadi_adloaded() throws Exception{
if (funcoes._isnetworkconnected(ba)) { 
__c.LogImpl("2126550017","mwadi loaded",0);
 };
return "";
}
public String  _mwadi_receivead() throws Exception{
__c.LogImpl("2126615553","mwadi received",__c.Colors.Cyan);
return "";
}
/**
 * The body is empty; the result of this event is read by the routine in btnJogar1_Click that waits
 * on it.
 */
public void  _msgbox_result(int _result) throws Exception{
}
// Every num_acertos points light one more trophy
public String  _setstarimages() throws Exception{
CanvasWrapper.BitmapWrapper _financial_marker = null;
CanvasWrapper.BitmapWrapper _financial_marker_off = null;
_financial_marker = new CanvasWrapper.BitmapWrapper();
_financial_marker = __c.LoadBitmap(__c.File.getDirAssets(),"trophyon.png");
_financial_marker_off = new CanvasWrapper.BitmapWrapper();
_financial_marker_off = __c.LoadBitmap(__c.File.getDirAssets(),"trophyoff.png");
// Every trophy is reset to the off image first, so a lower score than before dims trophies that
// were lit earlier.
_ivstar1.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar2.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar3.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar4.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar5.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar6.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar7.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar8.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar9.setBitmap((Bitmap)(_financial_marker_off.getObject()));
_ivstar10.setBitmap((Bitmap)(_financial_marker_off.getObject()));
// With _num_acertos 5 and a score of 12, only the first two thresholds (5 and 10) pass. A
// _num_acertos of 0 makes every threshold 0, so all ten trophies light.
if (starter.currentStep>=starter._num_acertos) { 
_ivstar1.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*2) { 
_ivstar2.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*3) { 
_ivstar3.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*4) { 
_ivstar4.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*5) { 
_ivstar5.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*6) { 
_ivstar6.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*7) { 
_ivstar7.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*8) { 
_ivstar8.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*9) { 
_ivstar9.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
if (starter.currentStep>=starter._num_acertos*10) { 
_ivstar10.setBitmap((Bitmap)(_financial_marker.getObject()));
 };
return "";
}
/**
 * The body is empty; the query result reaches the routine in B4XPage_Appear through its WaitFor.
 */
public void  _sql_querycomplete(boolean _success,SQL.ResultSetWrapper _rs) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored for Sender, and SubNotFound is returned for every name, so no sub is
// dispatched directly here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
