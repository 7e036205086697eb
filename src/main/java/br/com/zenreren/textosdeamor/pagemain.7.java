/*
 * Builds Android share intents for the current message, as plain text or as an image file, and
 * builds the SQL that reads messages from the msgfrases table. Text shares send starter._txt_msg
 * followed by _currentmessage. Image shares pass the URI that the main page's provider gives for
 * the file named in _appstarter. Direct shares catch a failed StartActivity and show a toast
 * instead, while the generic text share wraps its intent in a chooser. The two query builders test
 * the special periods in the same order, so the message list and the single-message lookup agree
 * on each row's remapped day.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Its fields start null or empty, so _resetmessageview checks each view with IsInitialized before
 * touching it.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public b4aloadingindicator _loadind = null;
/**
 * Within this class it is only read, as the file name handed to the provider's getfileuri for the
 * image shares; nothing here assigns it.
 */
public String _appstarter = "";
/**
 * Appended after starter._txt_msg in every text share; if it is empty, only that prefix is sent.
 */
public String _currentmessage = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbmsg = null;
/**
 * Sends the _appstarter image as a JPEG stream through ACTION_SEND. A failed StartActivity is
 * stored as the last exception and turned into a toast that points to the generic share button, so
 * the caller never sees the error.
 */
public String  _shareimageviafacebook() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ishare = null;
_ishare = new anywheresoftware.b4a.objects.IntentWrapper();
_ishare.Initialize(_ishare.ACTION_SEND,"");
_ishare.SetType("image/jpg");
_ishare.SetComponent("");
// The stream extra is the URI that the main page's provider returns for the _appstarter file name.
_ishare.PutExtra("android.intent.extra.STREAM",(Object)(b4xpages._mainpage(ba)._provider._getfileuri(_appstarter)));
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_ishare.getObject()));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível compartilhar diretamente via Facebook!"+anywheresoftware.b4a.keywords.Common.CRLF+"Tente o botão Compartilhar"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shares the message text through a system chooser titled "Compartilhar". Unlike the direct shares
 * it has no try/catch, so a failing StartActivity propagates to the caller.
 */
public String  _shareplaintextgeneric() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ishare = null;
// The log line is written only when funcoes reports a developer device.
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("26160385","PostShareTxt",0);};
_ishare = new anywheresoftware.b4a.objects.IntentWrapper();
_ishare.Initialize(_ishare.ACTION_SEND,"");
_ishare.SetType("text/plain");
_ishare.PutExtra("android.intent.extra.TEXT",(Object)(starter._txt_msg+_currentmessage));
_ishare.WrapAsIntentChooser("Compartilhar");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_ishare.getObject()));
return "";
}
/**
 * Aims at one app by package rather than by component and uses a wildcard image type. If nothing
 * in that package accepts the intent, the exception is caught and a toast asks the user to contact
 * support.
 */
public String  _shareimagetiktok() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _x = null;
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize(_x.ACTION_SEND,"");
_x.SetType("image/*");
_x.PutExtra("android.intent.extra.STREAM",(Object)(b4xpages._mainpage(ba)._provider._getfileuri(_appstarter)));
_x.SetPackage("com.zhiliaoapp.musically");
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_x.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto não disponível!"+anywheresoftware.b4a.keywords.Common.CRLF+"Contate nosso suporte."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The same package-targeted send as the image variant, but with plain text. A failure is caught
 * and reported by toast instead of being thrown.
 */
public String  _sharetexttiktok() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _x = null;
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize(_x.ACTION_SEND,"");
_x.SetType("text/plain");
_x.PutExtra("android.intent.extra.TEXT",(Object)(starter._txt_msg+_currentmessage));
_x.SetPackage("com.zhiliaoapp.musically");
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_x.getObject()));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tiktok não disponível!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the PostWhatsappImg resumable sub. Control returns to the caller as soon as that sub
 * first pauses, so the share may not be finished when this method returns.
 */
public void  _postwhatsappimg() throws Exception{
new ResumableSub_PostWhatsappImg(this).resume(ba, null);
}
/**
 * Asks the package manager for every activity that can take a plain-text ACTION_SEND and picks one
 * by name in the loop below. It then sends the message to that activity; a StartActivity failure
 * is caught and shown as a toast.
 */
public String  _sharetextwhatsapp() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.BA.IterableList _l = null;
String _s = "";
anywheresoftware.b4a.objects.IntentWrapper _x = null;
int _i = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize(_x.ACTION_SEND,"");
_x.SetType("text/plain");
// The query runs before the text extra is added, so only the action and the MIME type decide which
// activities are listed.
_l = _pm.QueryIntentActivities((android.content.Intent)(_x.getObject()));
_s = "";
// first activity whose component starts with "com.whatsapp"; none found leaves the component empty
{
final int step6 = 1;
// Using getSize()-1 as the limit means an empty list skips the loop entirely, leaving _s empty.
final int limit6 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_s = BA.ObjectToString(_l.Get(_i));
if (_s.substring((int) (0),(int) (12)).equals("com.whatsapp")) { 
if (true) break;
 };
// Clearing _s on every non-matching pass keeps a rejected name from surviving the loop. For
// example, with three entries where only index 1 matches, the loop breaks at index 1 with _s
// holding that entry; with no match, _s ends empty.
_s = "";
 }
};
_x.SetComponent(_s);
_x.PutExtra("android.intent.extra.TEXT",(Object)(starter._txt_msg+_currentmessage));
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_x.getObject()));
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp não disponível!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Puts the message view back into its waiting state, saves progress, then hands over to
 * _showadifdue.
 */
public String  _resetmessageview() throws Exception{
// The loading indicator is shown only while starter._fl_v is False, and only once the indicator
// has been initialized.
if (starter._fl_v==anywheresoftware.b4a.keywords.Common.False) { 
if (_loadind.IsInitialized()) {
_loadind._show();};};
// The label is emptied and hidden rather than removed, so it can be filled and shown again later.
if (_lbmsg.IsInitialized()) { 
_lbmsg.setText(BA.ObjectToCharSequence(""));
_lbmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
try { 
// Saving lastnum is best-effort: a failing store write is logged, and the reset still goes on to
// _showadifdue.
starter._store._put("lastnum",starter._lastnum);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("27143440",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_showadifdue();
return "";
}
/**
 * Starts the ReiniciarJogo resumable sub and returns to the caller at that sub's first pause.
 */
public void  _reiniciarjogo() throws Exception{
new ResumableSub_ReiniciarJogo(this).resume(ba, null);
}
/**
 * Returns a SELECT of _fieldname and dia from msgfrases. Normally it reads only enabled rows with
 * dia up to 205. When one of the funcoes special-day checks holds, the first true one wins, and
 * its reserved day numbers are added and renamed to continue from 206.
 */
public String  _buildmessagesquery(String _fieldname) throws Exception{
String _customdaycolumn = "";
int _mode = 0;
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29371649","(DEV) ReturnSQLConsultaTextos: "+_fieldname,0);};
_customdaycolumn = "";
// _mode records which branch built the query. A value of 0 means no special period applied, and
// the plain query below is used.
_mode = 0;
// in a special period its day range is remapped to the days after 205
if (funcoes._isspecialday550(ba)) { 
// Maps 550 to 206 and 551 to 207, so these rows appear as the two days after the normal range.
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 550 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 551 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+" \n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 550) AND (dia <= 551)) ORDER BY dia";
_mode = (int) (1);
 }else if(funcoes._isspecialday650(ba)) { 
// Only the single day 650 is added, renamed to 206.
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 650 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR (dia = 650) ORDER BY dia";
_mode = (int) (2);
 }else if(funcoes._isspecialday750(ba)) { 
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 750 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 751 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 750) AND (dia <= 751)) ORDER BY dia";
_mode = (int) (3);
 }else if(funcoes._isspecialday701(ba)) { 
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 701 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 702 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 701) AND (dia <= 702)) ORDER BY dia";
_mode = (int) (4);
 }else if(funcoes._isspecialday703(ba)) { 
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 703 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 704 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 703) AND (dia <= 704)) ORDER BY dia";
_mode = (int) (5);
 }else if(funcoes._isspecialday500(ba)) { 
// Maps 500 through 517 one-to-one onto 206 through 223 (dia 500+n becomes 206+n). For example, dia
// 503 is returned as 209 and dia 517 as 223.
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 500 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 501 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tWHEN dia = 502 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(208))+"\n\t\tWHEN dia = 503 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(209))+"\n\t\tWHEN dia = 504 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(210))+"\n\t\tWHEN dia = 505 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(211))+"\n\t\tWHEN dia = 506 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(212))+"\n\t\tWHEN dia = 507 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(213))+"\n\t\tWHEN dia = 508 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(214))+"\n\t\tWHEN dia = 509 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(215))+"\n\t\tWHEN dia = 510 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(216))+"\n\t\tWHEN dia = 511 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(217))+"\n\t\tWHEN dia = 512 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(218))+"\n\t\tWHEN dia = 513 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(219))+"\n\t\tWHEN dia = 514 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(220))+"\n\t\tWHEN dia = 515 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(221))+"\n\t\tWHEN dia = 516 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(222))+"\n\t\tWHEN dia = 517 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(223))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 500) AND (dia <= 517)) ORDER BY dia";
_mode = (int) (6);
 };
if (_mode==0) { 
// Without a special period no CASE is needed, and dia is returned unchanged.
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+" FROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") ORDER BY dia";
 };
return _customdaycolumn;
}
/**
 * Returns a query for the full rows whose day, after the same remapping as _buildmessagesquery,
 * equals _dia; the remapped day is exposed as novo_dia. For example, with the 550 period active
 * and _dia "207", the CASE turns dia 551 into 207, so that row matches.
 */
public String  _buildselectedmessagequery(String _fieldname,String _dia) throws Exception{
String _customdaycolumn = "";
int _mode = 0;
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29306113","(DEV) ReturnSQLConsultaTextoSelecionado: "+_fieldname,0);};
_customdaycolumn = "";
_mode = 0;
// Keep this branch order identical to _buildmessagesquery. Otherwise a day picked from the list
// could resolve to a different row here.
if (funcoes._isspecialday550(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 550 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 551 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+" \n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (1);
 }else if(funcoes._isspecialday650(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 650 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (2);
 }else if(funcoes._isspecialday750(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 750 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 751 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (3);
 }else if(funcoes._isspecialday701(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 701 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 702 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (4);
 }else if(funcoes._isspecialday703(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 703 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 704 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (5);
 }else if(funcoes._isspecialday500(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 500 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 501 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tWHEN dia = 502 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(208))+"\n\t\tWHEN dia = 503 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(209))+"\n\t\tWHEN dia = 504 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(210))+"\n\t\tWHEN dia = 505 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(211))+"\n\t\tWHEN dia = 506 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(212))+"\n\t\tWHEN dia = 507 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(213))+"\n\t\tWHEN dia = 508 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(214))+"\n\t\tWHEN dia = 509 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(215))+"\n\t\tWHEN dia = 510 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(216))+"\n\t\tWHEN dia = 511 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(217))+"\n\t\tWHEN dia = 512 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(218))+"\n\t\tWHEN dia = 513 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(219))+"\n\t\tWHEN dia = 514 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(220))+"\n\t\tWHEN dia = 515 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(221))+"\n\t\tWHEN dia = 516 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(222))+"\n\t\tWHEN dia = 517 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(223))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (6);
 };
if (_mode==0) { 
// With no special period, novo_dia is just dia, so _dia selects rows with exactly that day.
_customdaycolumn = "SELECT *, dia AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
 };
return _customdaycolumn;
}
/**
 * Logs the ad-load error code and, on a second line, the number that the main page's
 * _crisisdatealgorithm._converttonumber derives from it. Nothing is retried here.
 */
public String  _rewardvideoad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211796481","RewardVideoAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("211796482",BA.NumberToString(b4xpages._mainpage(ba)._crisisdatealgorithm._converttonumber(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
return "";
}
/**
 * Only logs that a rewarded video ad arrived; no state changes.
 */
public String  _rewardvideoad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211730946","RewardVideoAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
}
