/*
 * Handles broadcasts for the app and holds helper routines that fill labels and image views.
 * onReceive sets up the shared process BA on the first broadcast in a process, then raises
 * receiver_receive, whose body here is empty. The ResumableSub classes are state machines: resume
 * runs one numbered state after another and returns at each Sleep or WaitFor, and the runtime
 * calls resume again later. DownloadImage uses httpjob with this class as its event target and
 * waits for jobdone. Every helper reaches the starter and funcoes modules through the static
 * mostCurrent, so they rely on a broadcast having already set it.
 */
package br.com.zenreren.textosdeamor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

public class receiverjobs extends BroadcastReceiver {
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ReceiverHelper _r = null;
	public b4a.example.dateutils _dateutils = null;
	public br.com.zenreren.textosdeamor.main _main = null;
	public br.com.zenreren.textosdeamor.historico _historico = null;
	public br.com.zenreren.textosdeamor.starter _starter = null;
	public br.com.zenreren.textosdeamor.funcoes _funcoes = null;
	public br.com.zenreren.textosdeamor.atualizadb _atualizadb = null;
	public br.com.zenreren.textosdeamor.cholidays _cholidays = null;
	public br.com.zenreren.textosdeamor.dbutils3 _dbutils3 = null;
	public br.com.zenreren.textosdeamor.firebasemessaging _firebasemessaging = null;
	public br.com.zenreren.textosdeamor.lg _lg = null;
	public br.com.zenreren.textosdeamor.msgerro _msgerro = null;
	public br.com.zenreren.textosdeamor.scalexy _scalexy = null;
	public br.com.zenreren.textosdeamor.sizetofit _sizetofit = null;
	public br.com.zenreren.textosdeamor.statemanager _statemanager = null;
	public br.com.zenreren.textosdeamor.ttsfunctions _ttsfunctions = null;
	public br.com.zenreren.textosdeamor.b4xcollections _b4xcollections = null;
	public br.com.zenreren.textosdeamor.b4xpages _b4xpages = null;
	public br.com.zenreren.textosdeamor.dbutils _dbutils = null;
	public br.com.zenreren.textosdeamor.httputils2service _httputils2service = null;
	public br.com.zenreren.textosdeamor.xuiviewsutils _xuiviewsutils = null;

public static Class<?> getObject() {
		return receiverjobs.class;
	}
	/**
	 * Created once per process by the first onReceive and reused by every later broadcast and
	 * resumable sub in this class.
	 */
	public static BA processBA;
	private ReceiverHelper _receiver;
	/**
	 * Static helpers read module references through this instance, so it must be set before any
	 * helper runs.
	 */
	static receiverjobs mostCurrent;
	
@Override
public void onReceive(Context context, Intent wakefulIntent) {
    // The instance is replaced on each broadcast, so helpers always see the newest receiver
    // object.
    mostCurrent = this;
	if (processBA == null) {
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "br.com.zenreren.textosdeamor.receiverjobs"))) {
            processBA.raiseEvent2(null, true, "SHELL", false);		
        }
		try {
            // Runs the app's process globals by reflection on the package's main class; any
            // failure is rethrown unchecked and stops the receive.
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
			c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Registers this class's subs so that events raised by name, such as receiver_receive, can
		// be dispatched.
		processBA.loadHtSubs(this.getClass());
		      
    }
	_receiver = new ReceiverHelper(this);	             
    if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {   
        processBA.raiseEvent2(null, true, "CREATE", true, "br.com.zenreren.textosdeamor.receiverjobs", processBA, _receiver, Common.Density);
    }
	processBA.setActivityPaused(false);
    BA.LogInfo("*** Receiver (receiverjobs) Receive " + (firstTime ? "(first time)" : "") + " ***");
	IntentWrapper iw = new IntentWrapper();
	iw.setObject(wakefulIntent);
    processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
    // Cleared after the first dispatch, so only the first broadcast in a process reports firstTime
    // as true.
    firstTime = false;
}
/**
 * Static, so it resets only when the process restarts.
 */
private static boolean firstTime = true;
/**
 * Pulses a label's text size between 20 and 120 through three animations of 800 ms each.
 */
public static class ResumableSub_AnimarLabel2 extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_AnimarLabel2(br.com.zenreren.textosdeamor.receiverjobs parent,anywheresoftware.b4a.objects.LabelWrapper _lb) {
this.parent = parent;
this._lb = _lb;
}
br.com.zenreren.textosdeamor.receiverjobs parent;
anywheresoftware.b4a.objects.LabelWrapper _lb;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_lb.setTextSize((float) (20));
_lb.SetTextSizeAnimated((int) (800),(float) (120));
// Sleeps only 600 ms, so the next animation starts 200 ms before this one would end.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (600));
this.state = 1;
return;

case 1:
this.state = -1;
_lb.SetTextSizeAnimated((int) (800),(float) (20));
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (600));
this.state = 2;
return;

case 2:
this.state = -1;
_lb.SetTextSizeAnimated((int) (800),(float) (120));
// State stays -1, so the loop comes back to case -1 and returns, which ends the sub.
if (true) break;
            }
        }
    }
}
public static void  _animarlabel2(anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
// The parent is null because nothing in the sub reads it.
ResumableSub_AnimarLabel2 rsub = new ResumableSub_AnimarLabel2(null,_lb);
rsub.resume(processBA, null);
}
public static void  _downloadimage(String _link,br.com.zenreren.textosdeamor.b4ximageview _iv) throws Exception{
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(null,_link,_iv);
rsub.resume(processBA, null);
}
/**
 * Downloads an image from a link and sets it on a b4ximageview, logging the link on developer
 * devices.
 */
public static class ResumableSub_DownloadImage extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_DownloadImage(br.com.zenreren.textosdeamor.receiverjobs parent,String _link,br.com.zenreren.textosdeamor.b4ximageview _iv) {
this.parent = parent;
this._link = _link;
this._iv = _iv;
}
br.com.zenreren.textosdeamor.receiverjobs parent;
String _link;
br.com.zenreren.textosdeamor.b4ximageview _iv;
br.com.zenreren.textosdeamor.httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (mostCurrent._funcoes._check_device_developer(processBA)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("2134217729","(DEV) DownloadImage: "+_link,0);
if (true) break;

case 6:
this.state = 7;
_j = new br.com.zenreren.textosdeamor.httpjob();
_j._initialize(processBA,"",receiverjobs.getObject());
_j._download(_link);
// Suspends until jobdone is raised with this job as the sender; the job is then handed back in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 7;
_j = (br.com.zenreren.textosdeamor.httpjob) result[0];
if (true) break;

case 7:
// Both outcomes move on to state 10, so the job is released whether the download worked or failed.
this.state = 10;
if (_j._issuccess) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Runs only when the job succeeded; the bitmap is wrapped so that the b4ximageview can take it.
_iv._setbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_j._getbitmap().getObject()))));
 if (true) break;

case 10:
this.state = -1;
_j._release();
 if (true) break;
            }
        }
    }
}
/**
 * The body is empty; DownloadImage gets the finished job through its WaitFor on this event name.
 */
public static void  _jobdone(br.com.zenreren.textosdeamor.httpjob _j) throws Exception{
}
/**
 * Fills a message label and a title label from the first msgfrases row for the given day. For
 * example, with dia = 3 the query filter becomes dia = 3. The array needs at least two labels.
 */
public static String  _loadofflinetxtavulso(anywheresoftware.b4a.objects.LabelWrapper[] _lbl,int _dia) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _msg = "";
String _tit = "";
CSBuilder _cser = null;
String _rodape = "";
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._starter.mainSql.ExecQuery("SELECT mensagem, imagem, titulo, tema, id FROM msgfrases WHERE (dia = "+BA.NumberToString(_dia)+")"));
// When no row matches, both labels keep their current text and the method still returns an empty
// string.
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
// The stored message is passed through _xorwithkey with starter.globalLabel before it is shown.
_msg = mostCurrent._funcoes._xorwithkey(processBA,_rs.GetString("mensagem"),mostCurrent._starter.globalLabel);
_tit = _rs.GetString("titulo");
// The footer is left empty when starter._fl_v is true.
_rodape = mostCurrent._starter._fl_v?"":("\nEnviado pelo app Textos de Amor:\nexemplo-app.example");
_cser = new CSBuilder();
// Alignment, size 12 and gray apply only to the footer; the message before them stays unstyled,
// and PopAll closes every open style.
_cser.Initialize().Append(BA.ObjectToCharSequence(_msg)).Append(BA.ObjectToCharSequence("\n")).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Size((int) (12)).Color(Colors.Gray).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_rodape)).Append(BA.ObjectToCharSequence("\n")).PopAll();
_lbl[(int) (0)].setText(BA.ObjectToCharSequence(_cser.getObject()));
_lbl[(int) (1)].setText(BA.ObjectToCharSequence(_tit));
 }
_rs.Close();
return "";
}
/**
 * Logs the link twice on developer devices and starts a download only when the link is not empty.
 */
public static String  _loadvideopremium(String _lnk,br.com.zenreren.textosdeamor.b4ximageview _iv) throws Exception{
if (mostCurrent._funcoes._check_device_developer(processBA)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2134152193","(DEV) LoadVideoPremium: "+_lnk,0);};
if (mostCurrent._funcoes._check_device_developer(processBA)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2134152196","(DEV) "+_lnk,0);};
if ((_lnk.length()>0)) { 
_downloadimage(_lnk,_iv);};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs for each broadcast with the first-time flag and the wrapped intent; it does nothing and
 * returns an empty string.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
return "";
}
}
