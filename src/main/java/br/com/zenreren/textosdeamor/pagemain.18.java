/*
 * Runs three asynchronous dialogs and checks for the main page as B4A resumable subs. Each nested
 * class is a state machine: its resume method starts at state 0, stores the next state before
 * every WaitFor, and is re-entered with the awaited result once the message box or HTTP job
 * finishes. ReiniciarJogo reads and writes counters and the quotesql database on the shared
 * starter module, then restyles the lbquiz badge through badger. TestBlockerAdmob and
 * VerificaAssinatura hand a boolean to their awaiting caller through ReturnFromResumableSub, while
 * ReiniciarJogo returns nothing.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
/**
 * Label whose badge ReiniciarJogo restyles after the stored progress is cleared.
 */
public LabelWrapper _lbquiz = null;
/**
 * Shared module holding the quotesql database handle and the listoffset and tipposition counters
 * that the subs below read and write.
 */
public starter _starter = null;
public funcoes _funcoes = null;
public badger _badger = null;

/**
 * Asks to reset the game. It refuses while unused entries remain; otherwise, on Confirmar it
 * zeroes the score, marks every dictionary row unused and rewinds listoffset.
 */
public static class ResumableSub_ReiniciarJogo extends BA.ResumableSub {
public ResumableSub_ReiniciarJogo(br.com.zenreren.textosdeamor.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagemain parent;
/**
 * Holds the button code from whichever message box last resumed this sub.
 */
int _result = 0;
String _sqlstr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
flow1: switch (state) {
case -1:
return;

case 0:
this.state = 1;
// Logs the used count (listoffset) and the total (tipposition) before the check below compares
// them.
anywheresoftware.b4a.keywords.Common.LogImpl("25242881","usados: "+BA.NumberToString(parent._starter._listoffset),0);
anywheresoftware.b4a.keywords.Common.LogImpl("25242882","total: "+BA.NumberToString(parent._starter._tipposition),0);
if (true) break flow1;

case 1:
this.state = 4;
// the reset is only offered once every entry has been used
if (parent._starter._listoffset<parent._starter._tipposition) { 
this.state = 3;
}if (true) break flow1;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Esta op\u00e7\u00e3o s\u00f3 estar\u00e1 dispon\u00edvel ap\u00f3s o jogo ter sido completado."),BA.ObjectToCharSequence("Jogo n\u00e3o finalizado"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),ba,true);
// Suspends here; the framework calls resume again with the msgbox_result arguments, which lands in
// state 11.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
_result = (Integer) result[0];
// the sub ends once the notice is dismissed
return;

case 4:
this.state = 5;
// Confirmar is the positive button and Cancelar the negative one, so only Confirmar yields
// DialogResponse.POSITIVE.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja zerar a pontua\u00e7\u00e3o obtida e reiniciar o jogo?"),BA.ObjectToCharSequence("Reiniciar"),"Confirmar","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),ba,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 12;
return;
case 12:
this.state = 5;
_result = (Integer) result[0];
if (true) break flow1;

case 5:
this.state = 10;
// Any other answer, such as Cancelar, goes to state 7 and returns with the database untouched.
if (_result!=DialogResponse.POSITIVE) { 
this.state = 7;
}if (true) break flow1;

case 7:
this.state = 10;
return;

case 10:
this.state = -1;
// Zeroes the single score row with id '1'; the second statement then clears usado on every
// dictionary row so all entries become available again.
_sqlstr = "UPDATE scores SET score = 0  WHERE id = '1'";
parent._starter._quotesql.ExecNonQuery(_sqlstr);
_sqlstr = "UPDATE dicionario SET usado = 0";
parent._starter._quotesql.ExecNonQuery(_sqlstr);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Conte\u00fado apagado com sucesso!"),anywheresoftware.b4a.keywords.Common.False);
// listoffset returns to 0 to match the cleared usado flags. With tipposition unchanged, a later
// call finds 0 < tipposition and refuses again until every entry has been used.
parent._starter._listoffset = (int) (0);
// Restyles lbquiz through badger with a count of 0 and purple RGB(128,0,128).
parent._badger._applystyle((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._lbquiz.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (0),(int) (128)));
if (true) break flow1;

default:
    break;
}
}
}
}
/**
 * Probes the ad host with an HTTP download and returns True to the awaiting caller if the download
 * succeeds, or False if it fails.
 */
public static class ResumableSub_TestBlockerAdmob extends BA.ResumableSub {
public ResumableSub_TestBlockerAdmob(br.com.zenreren.textosdeamor.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagemain parent;
boolean _ret = false;
String _link = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
flow1: switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_ret = anywheresoftware.b4a.keywords.Common.True;
// an ad blocker is assumed unless the ad host can be reached
_link = "https://googleads.g.doubleclick.net";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._download(_link);
// WaitFor matches jobdone against this job, so resume arrives in state 13 with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 13;
return;
case 13:
this.state = 1;
_j = (httpjob) result[0];
if (true) break flow1;

case 1:
this.state = 6;
// For example, a failed download leaves _success false, goes to state 5 and returns False.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break flow1;

case 3:
this.state = 6;
_ret = anywheresoftware.b4a.keywords.Common.True;
if (true) break flow1;

case 5:
this.state = 6;
_ret = anywheresoftware.b4a.keywords.Common.False;
if (true) break flow1;

case 6:
this.state = 7;
// Released on both branches before the result is returned.
_j._release();
if (true) break flow1;

case 7:
this.state = 12;
// The log line is written only on devices that funcoes identifies as developer devices; the
// returned value is the same either way.
if (parent._funcoes._check_device_developer(ba)) { 
this.state = 9;
}if (true) break flow1;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("212714002","(DEV) TestBlockerAdmob: "+BA.ObjectToString(_ret),0);
if (true) break flow1;

case 12:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _ret);
return;

default:
    break;
}
}
}
}
/**
 * Returns True straight away when funcoes._isone accepts starter._loadcount. Otherwise it shows a
 * premium offer titled _tit and returns False for each of the three dialog answers.
 */
public static class ResumableSub_VerificaAssinatura extends BA.ResumableSub {
public ResumableSub_VerificaAssinatura(br.com.zenreren.textosdeamor.pagemain parent,String _tit) {
this.parent = parent;
this._tit = _tit;
}
br.com.zenreren.textosdeamor.pagemain parent;
String _tit;
boolean _ret = false;
CSBuilder _cs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
flow1: switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_ret = anywheresoftware.b4a.keywords.Common.True;
if (true) break flow1;

case 1:
this.state = 12;
if (!parent._funcoes._isone(ba,parent._starter._loadcount)) { 
this.state = 3;
}if (true) break flow1;

case 3:
this.state = 4;
_cs = new CSBuilder();
// CSBuilder keeps a stack of styles, so each Pop closes the most recent Color, BackgroundColor,
// Typeface, Size or Bold, and PopAll closes whatever is still open before the text is used.
_cs.Initialize().Append(BA.ObjectToCharSequence("Esta op\u00e7\u00e3o s\u00f3 est\u00e1 dispon\u00edvel na "));
_cs.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (0),(int) (240))).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM ")).Pop().Pop().Append(BA.ObjectToCharSequence("\n"));
// Appends the same FontAwesome glyph five times, separated by spaces, at size 28 in gold
// RGB(255,215,0).
_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0))).Size((int) (28)).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61445)))+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61445)))+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61445)))+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61445)))+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61445))))).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cs.Size((int) (14)).Append(BA.ObjectToCharSequence("Confira este e outros benef\u00edcios:")).Append(BA.ObjectToCharSequence("\n"));
_cs.Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("sem an\u00fancios")).Pop().Append(BA.ObjectToCharSequence(" de banner ou v\u00eddeo")).Append(BA.ObjectToCharSequence("\n"));
_cs.Append(BA.ObjectToCharSequence("- leitura do texto ")).Bold().Append(BA.ObjectToCharSequence("off-line")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Append(BA.ObjectToCharSequence("- compartilhar texto como ")).Bold().Append(BA.ObjectToCharSequence("imagem")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Append(BA.ObjectToCharSequence("- crie ")).Bold().Append(BA.ObjectToCharSequence("textos de amor")).Pop().Append(BA.ObjectToCharSequence(" todos os dias")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Append(BA.ObjectToCharSequence("e v\u00e1rios recursos adicionais..."));
_cs.PopAll();
// Cancelar goes in the cancel slot and the premium label in the negative slot, which is why
// NEGATIVE leads to openPremiumVersion below.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(_tit),"","Cancelar","Vers\u00e3o PREMIUM",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),ba,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 4;
_result = (Integer) result[0];
if (true) break flow1;

case 4:
this.state = 11;
// switchObjectToInt maps POSITIVE, NEGATIVE and CANCEL to 0, 1 and 2, which select states 6, 8 and
// 10. Any other code skips all three and reaches state 11 with _ret still True.
switch (BA.switchObjectToInt(_result,DialogResponse.POSITIVE,DialogResponse.NEGATIVE,DialogResponse.CANCEL)) {
case 0: {
this.state = 6;
break;
}
case 1: {
this.state = 8;
break;
}
case 2: {
this.state = 10;
break;
}
}
if (true) break flow1;

case 6:
this.state = 11;
_ret = anywheresoftware.b4a.keywords.Common.False;
if (true) break flow1;

case 8:
this.state = 11;
// the negative button is the premium offer
parent.openPremiumVersion();
_ret = anywheresoftware.b4a.keywords.Common.False;
if (true) break flow1;

case 10:
this.state = 11;
_ret = anywheresoftware.b4a.keywords.Common.False;
if (true) break flow1;

case 11:
this.state = 12;
if (true) break flow1;

case 12:
this.state = -1;
// Hands the answer to the caller that awaits this sub; the earlier path, where no dialog is shown,
// reaches here with True.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _ret);
return;

default:
    break;
}
}
}
}
}
