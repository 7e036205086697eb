/*
 * Builds a page where the user assembles a text from three pools of phrases read from the SQL
 * table, or gets one generated at random, then edits it, saves or loads it as a file, and shares
 * it through Android send intents. On creation the page loads its layout, checks connectivity,
 * builds the two-tab strip and sizes the panels. It then runs _carregartexto, which calls the
 * three loaders in order, then generates a random text unless a refresh was requested. The loaders
 * fill starter.primaryList, secondaryList and extraList, which the random generator reads, and
 * copy them into textosInicio, textosMeio and textosFim, which the selection dialogs read. Each
 * pick removes its phrase from the page list, and the count flags, shareOpen and _arquivo_gravado
 * carry state between the click handlers.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.util.BClipboard;

public class pagecriatexto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub name to Method, shared by every instance; the first instance fills it
     * from its class and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call. After that, class_globals runs, by reflection in
     * shell mode or through raiseEvent2 otherwise, so every field wrapper exists before
     * B4XPage_Created loads the layout.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.textosdeamor.pagecriatexto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", br.com.zenreren.textosdeamor.pagecriatexto.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true,"class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper layout = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
/**
 * Starts at 0 and becomes 1 after the first start phrase is picked; while it is 0, a start pick
 * replaces the editor text instead of appending to it. Only _btnnovo_click sets it back to 0.
 */
public int countInicio = 0;
/**
 * Set to 1 after a middle pick. It only decides whether the next middle pick shows the "another
 * text" toast, because middle picks always append.
 */
public int countMeio = 0;
/**
 * Same role as countMeio, for end picks.
 */
public int countFim = 0;
/**
 * Page copies of the loaded phrases that feed the selection dialogs. A picked entry is removed, so
 * each phrase is offered at most once until the next load replaces the list.
 */
public anywheresoftware.b4a.objects.collections.List textosInicio = null;
public anywheresoftware.b4a.objects.collections.List textosMeio = null;
public anywheresoftware.b4a.objects.collections.List textosFim = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbinfo = null;
public b4a.example3.customlistview _clv4 = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbinfo2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninicio = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmeio = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfim = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnwhats = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninsta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnface = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntiktok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshare2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcompartilha = null;
/**
 * True while the share panel is shown. The back button, the close button and the close request all
 * check it, so the panel closes before the page does.
 */
public boolean shareOpen = false;
/**
 * Once _btnrefresh_click sets this, nothing sets it back to false. Every later load therefore
 * shows a toast instead of generating a random text.
 */
public boolean refreshRequested = false;
public anywheresoftware.b4a.objects.PanelWrapper _pbanner240 = null;
/**
 * Text appended to everything that is shared. B4XPage_Created sets it, and it stays empty when
 * starter._fl_v is true.
 */
public String shareSuffix = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnnovo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbheart = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbanner = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
/**
 * Ad height from funcoes._getadsize, forced to 0 when starter._fl_v is true; _resizepanels uses it
 * to leave room at the bottom of the screen.
 */
public int bannerHeight = 0;
public pagemain._adsize adSize = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlrodape = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnledit = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltab = null;
public filehandler fileHandler = null;
public anywheresoftware.b4a.objects.IME ime = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbotoes1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbotoes2 = null;
/**
 * Set true only after a successful save and cleared by any real edit of the editor; the close
 * request only logs it.
 */
public boolean _arquivo_gravado = false;
public b4a.example.dateutils dateUtilsHolder = null;
public main mainModule = null;
public historico historyModule = null;
public starter starterModule = null;
public funcoes functionsModule = null;
public atualizadb dbUpdater = null;
public cholidays holidaysModule = null;
public dbutils3 dbUtilsSecondary = null;
public firebasemessaging messaging = null;
public lg logHelper = null;
public msgerro errorMessages = null;
public receiverjobs receiverJobs = null;
public scalexy scaler = null;
public sizetofit sizeToFit = null;
public statemanager stateManager = null;
public ttsfunctions ttsFunctions = null;
public b4xcollections collections = null;
public b4xpages pages = null;
public dbutils dbUtils = null;
public httputils2service httpService = null;
public xuiviewsutils xuiViewsUtils = null;

/**
 * The order of steps matters here: the layout must load before any view field is touched, and
 * fileHandler must be initialised before the open and save buttons can use it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
layout = _root1;
layout.LoadLayout("layTexto",ba);
fileHandler._initialize(ba);
_pnlcompartilha.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The suffix is two line breaks, a caption line and a site line, and it is added only when
// starter._fl_v is false.
if (!starter._fl_v) { 
shareSuffix = anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Enviado pelo app Textos de Amor:"+anywheresoftware.b4a.keywords.Common.CRLF+"app-site.example";
 }else {
shareSuffix = "";
 };
// With no connection, a toast is shown and the method returns at once, so the lists, the tab
// strip, the panel sizing and the text load below all stay untouched.
if (anywheresoftware.b4a.keywords.Common.Not(funcoes._isnetworkconnected(ba))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Conexão de dados/wi-fi não disponível!"),anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// The lists need Initialize before the loaders call Clear and AddAll on them.
textosInicio.Initialize();
textosMeio.Initialize();
textosFim.Initialize();
_criar_tabstrip();
adSize = funcoes._getadsize(ba);
bannerHeight = adSize.Height;
// With starter._fl_v set, no ad space is kept and the banner panel shrinks to a 3 dip strip.
if (starter._fl_v) { 
bannerHeight = (int) (0);
_pbanner.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 };
// Pins the banner to the bottom of the screen: its top is 100%y minus its current height.
_pbanner.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pbanner.getHeight()));
// Font scaling is applied only when the user's font scale is above 1.0, and only to these four
// panels.
if (funcoes._getuserfontscale(ba)>1.0) { 
funcoes._scalefontsizes(ba,_pcontent);
funcoes._scalefontsizes(ba,_pnlbotoes1);
funcoes._scalefontsizes(ba,_pnlbotoes2);
funcoes._scalefontsizes(ba,_pnlab);
 };
// _resizepanels reads bannerHeight, so it must run after bannerHeight is final. It also resets the
// banner height to bannerHeight.
_resizepanels();
if (anywheresoftware.b4a.keywords.Common.Not(starter._fl_v)) { 
// Adds 3 dip above the ad. For example, an ad height of 50 gives a panel of 50 + 3 dip, which
// matches the 3 dip top offset used when B4XPage_Appear adds the ad view.
_pbanner.setHeight((int) (bannerHeight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_pbanner.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Loading the phrases is the last step, so every view and list it touches already exists.
_carregartexto();
return "";
}
/**
 * The ad view belongs to the main page and moves between pages. It is added here only when it has
 * no parent, loaded only if the main page has not loaded it yet, and then resumed.
 */
public String  _b4xpage_appear() throws Exception{
if ((!starter._fl_v && b4xpages._getmainpage(ba)._adv1.IsInitialized())) { 
if (b4xpages._getmainpage(ba)._adv1.getParent()== null) { 
_pbanner.AddView((android.view.View)(b4xpages._getmainpage(ba)._adv1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),b4xpages._getmainpage(ba)._adheight);
 };
if (anywheresoftware.b4a.keywords.Common.Not(b4xpages._getmainpage(ba)._ad_load)) { 
b4xpages._getmainpage(ba)._loadad();
 };
b4xpages._getmainpage(ba)._adv1.Resume();
 };
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
/**
 * Starts the close-request state machine and returns its wrapper; B4XPages reads the Boolean it
 * finally returns, where True allows the page to close.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Each case is one step. state holds the next step, and returning from resume ends or suspends the
 * run.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// With the share panel open, the request is answered False after hiding the panel, so the first
// back press only closes the panel.
if (parent.shareOpen) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._hideshareoptions();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 4:
this.state = 9;
// The saved flag only picks which log line is written; the page closes in both cases, because
// state 9 returns True.
if (anywheresoftware.b4a.keywords.Common.Not(parent._arquivo_gravado)) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("218350088","NÃO GRAVADO!",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("218350090","GRAVADO!",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
break;

case 9:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

            }
        }
    }
}
/**
 * Pauses the shared ad view and detaches it, so the next page's Appear finds it without a parent
 * and can add it again. Nothing happens when starter._sb_cp is true or the ad is not initialised.
 */
public String  _b4xpage_disappear() throws Exception{
if ((!starter._sb_cp && b4xpages._getmainpage(ba)._adv1.IsInitialized())) { 
b4xpages._getmainpage(ba)._adv1.Pause();
b4xpages._getmainpage(ba)._adv1.RemoveView();
 };
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
/**
 * Back closes the share panel first if it is open, and closes the page only when the panel is
 * already hidden.
 */
public String  _btnback_click() throws Exception{
if (shareOpen) { 
_hideshareoptions();
 }else {
b4xpages._closepage(ba,this);
 };
return "";
}
/**
 * Builds a plain-text ACTION_SEND intent and also copies the text to the clipboard. The clipboard
 * copy has two line breaks before the suffix, while the intent extra has the suffix appended
 * directly.
 */
public String  _btnface_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.BA.IterableList _packages = null;
int _i1 = 0;
String _package = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.SUBJECT","Meu Texto de Amor");
_in.PutExtra("android.intent.extra.TEXT",_edittext1.getText()+shareSuffix);
new BClipboard();
BClipboard.clrText(ba);
BClipboard.setText(ba,_edittext1.getText()+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+shareSuffix);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Texto copiado! Cole para compartilhar."),anywheresoftware.b4a.keywords.Common.False);
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Lists the activities that accept the intent, each converted to a string and matched against a
// fixed package prefix.
_packages = _pm.QueryIntentActivities((android.content.Intent)(_in.getObject()));
{
final int step20 = 1;
final int limit20 = (int) (_packages.getSize()-1);
// The loop stops at the first match, leaving _package holding it. A non-matching entry resets
// _package to "", so after a full loop with no match it is "". With an empty list, limit20 is -1,
// the body never runs, and _package stays "".
for (_i1 = (int) (0) ; (step20 > 0 && _i1 <= limit20) || (step20 < 0 && _i1 >= limit20); _i1 = ((int)(0 + _i1 + step20)) ) {
_package = BA.ObjectToString(_packages.Get(_i1));
if (_package.startsWith("com.facebook.katana/")) { 
break;
}
_package = "";
}
};
// Whatever start fails for is caught; the exception is stored as LastException and a toast points
// the user to the general share button.
_in.SetComponent(_package);
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(android.content.Intent)(_in.getObject()));
 } 
       catch (Exception e49) {
			ba.setLastException(e49);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível compartilhar diretamente via Facebook!"+anywheresoftware.b4a.keywords.Common.CRLF+"Tente o botão Compartilhar"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _btnfechar2_click() throws Exception{
if (shareOpen) { 
_hideshareoptions();
 };
return "";
}
/**
 * Runs the end-phrase picker; this call returns as soon as the sub first waits for the dialog.
 */
public void  _btnfim_click() throws Exception{
ResumableSub_btnFim_Click rsub = new ResumableSub_btnFim_Click(this);
rsub.resume(ba, null);
}
/**
 * Locals live in fields so they survive each suspension at WaitFor.
 */
public static class ResumableSub_btnFim_Click extends BA.ResumableSub {
public ResumableSub_btnFim_Click(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
InputDialog.CustomLayoutDialog _cd = null;
PanelWrapper _dialogpanel = null;
int _i = 0;
int _index = 0;
Object _value = null;
CSBuilder _cs = null;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// The banner is hidden while the dialog is up only when starter._fl_v is false; state 21 shows it
// again under the same condition.
if (!starter._fl_v) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._pbanner.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
this.state = 7;
// A full-screen custom dialog is shown without waiting. The sub then suspends until dialog_ready,
// whose first argument is the dialog's content panel.
_cd = new InputDialog.CustomLayoutDialog();
_cd.ShowAsync("Selecione o Texto do Fim","","","",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
_cd.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", ba, this, null);
this.state = 27;
return;

case 27:
this.state = 7;
_dialogpanel = (PanelWrapper) result[0];
// Clearing _clv4 removes items left over from an earlier dialog before this list is filled.
_dialogpanel.LoadLayout("LayList4",ba);
parent._clv4._clear();
break;

case 7:
this.state = 14;
// With an empty textosFim the fill loop is skipped, but the sub still goes on to wait for an item
// click.
if (parent.textosFim.getSize()>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
this.step9 = 1;
this.limit9 = (int) (parent.textosFim.getSize()-1);
_i = (int) (0) ;
this.state = 28;
break;

case 28:
this.state = 13;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 12;
break;

case 12:
this.state = 29;
// Each phrase is both the shown text and the value, and items are added in list order, so a
// clicked index is also the phrase's position in textosFim.
parent._clv4._addtextitem(parent.textosFim.Get(_i),parent.textosFim.Get(_i));
break;

case 29:
this.state = 28;
_i = ((int)(0 + _i + step9)) ;
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
// Suspends until the list raises clv4_itemclick; result[0] is the item index and result[1] its
// value.
anywheresoftware.b4a.keywords.Common.WaitFor("clv4_itemclick", ba, this, null);
this.state = 30;
return;

case 30:
this.state = 15;
_index = (Integer) result[0];
_value = result[1];
// End phrases are always appended with one space; for example, "A" plus "B" becomes "A B".
parent._edittext1.setText(BA.ObjectToCharSequence(parent._edittext1.getText()+" "+BA.ObjectToString(_value)));
break;

case 15:
this.state = 20;
// The toast appears only when an end phrase was picked before, because countFim is set to 1 after
// every pick.
if (parent.countFim==1) { 
this.state = 17;
}
break;

case 17:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Incluíndo outro texto no FIM."),anywheresoftware.b4a.keywords.Common.False);
break;

case 20:
this.state = 21;
// Removing by the clicked index relies on textosFim being unchanged since the list was filled, so
// the same phrase cannot be offered again.
parent.textosFim.RemoveAt(_index);
parent.countFim = (int) (1);
_cd.CloseDialog(ba,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
break;

case 21:
this.state = 26;
if (!starter._fl_v) { 
this.state = 23;
}
break;

case 23:
this.state = 26;
parent._pbanner.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 26:
this.state = -1;
// After an end pick, all three section buttons look inactive, the new-text button turns red and
// the hint tells the user to edit, save or share.
parent._stylebuttoninactive(parent._btninicio);
parent._stylebuttoninactive(parent._btnmeio);
parent._stylebuttoninactive(parent._btnfim);
parent._stylenovored();
_cs = new CSBuilder();
_cs.Initialize().Bold().Append(BA.ObjectToCharSequence("ALTERE, GRAVE")).Pop().Append(BA.ObjectToCharSequence(" e/ou ")).Bold().Append(BA.ObjectToCharSequence("COMPARTILHE")).Pop().Append(BA.ObjectToCharSequence(" o texto")).PopAll();
parent._lbinfo2.setText(BA.ObjectToCharSequence(_cs.getObject()));
parent._lbinfo2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (120),(int) (215)));
break;

            }
        }
    }
}
public String  _btngeratexto_click() throws Exception{
_criartextoautomatico();
return "";
}
/**
 * Runs the start-phrase picker; it returns at the first wait, like the other pickers.
 */
public void  _btninicio_click() throws Exception{
ResumableSub_btnInicio_Click rsub = new ResumableSub_btnInicio_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnInicio_Click extends BA.ResumableSub {
public ResumableSub_btnInicio_Click(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
InputDialog.CustomLayoutDialog _cd = null;
PanelWrapper _dialogpanel = null;
int _i = 0;
int _index = 0;
Object _value = null;
CSBuilder _cs = null;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (!starter._fl_v) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._pbanner.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
this.state = 7;
_cd = new InputDialog.CustomLayoutDialog();
_cd.ShowAsync("Selecione o Texto de Início","","","",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
_cd.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", ba, this, null);
this.state = 27;
return;

case 27:
this.state = 7;
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.LoadLayout("LayList4",ba);
parent._clv4._clear();
break;

case 7:
this.state = 14;
// As in the end picker, an empty list skips the fill loop but still waits for a click.
if (parent.textosInicio.getSize()>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
this.step9 = 1;
this.limit9 = (int) (parent.textosInicio.getSize()-1);
_i = (int) (0) ;
this.state = 28;
break;

case 28:
this.state = 13;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 12;
break;

case 12:
this.state = 29;
parent._clv4._addtextitem(parent.textosInicio.Get(_i),parent.textosInicio.Get(_i));
break;

case 29:
this.state = 28;
_i = ((int)(0 + _i + step9)) ;
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.WaitFor("clv4_itemclick", ba, this, null);
this.state = 30;
return;

case 30:
this.state = 15;
_index = (Integer) result[0];
_value = result[1];
break;

case 15:
this.state = 20;
// The first start pick (countInicio 0) replaces the whole editor text. Later picks append with a
// space and show a toast.
if (parent.countInicio==0) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
parent._edittext1.setText(BA.ObjectToCharSequence(_value));
break;

case 19:
this.state = 20;
parent._edittext1.setText(BA.ObjectToCharSequence(parent._edittext1.getText()+" "+BA.ObjectToString(_value)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Incluíndo outro texto de INÍCIO."),anywheresoftware.b4a.keywords.Common.False);
break;

case 20:
this.state = 21;
// Removes the picked start phrase from textosInicio and marks a start phrase as chosen.
parent.textosInicio.RemoveAt(_index);
parent.countInicio = (int) (1);
_cd.CloseDialog(ba,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
break;

case 21:
this.state = 26;
if (!starter._fl_v) { 
this.state = 23;
}
break;

case 23:
this.state = 26;
parent._pbanner.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

// Guides the user to the next step: the middle button is highlighted red and the hint names MEIO.
case 26:
this.state = -1;
parent._stylebuttoninactive(parent._btninicio);
parent._stylebuttonred(parent._btnmeio);
parent._stylebuttoninactive(parent._btnfim);
_cs = new CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Clique em ")).Bold().Append(BA.ObjectToCharSequence("MEIO")).Pop().Append(BA.ObjectToCharSequence(" e escolha o texto do conteúdo")).PopAll();
parent._lbinfo2.setText(BA.ObjectToCharSequence(_cs.getObject()));
parent._lbinfo2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (0)));
break;

            }
        }
    }
}
public String  _btninsta_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.BA.IterableList _packages = null;
int _i1 = 0;
String _package = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.SUBJECT","Meu Texto de Amor");
_in.PutExtra("android.intent.extra.TEXT",_edittext1.getText()+shareSuffix);
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_packages = _pm.QueryIntentActivities((android.content.Intent)(_in.getObject()));
{
final int step10 = 1;
final int limit10 = (int) (_packages.getSize()-1);
for (_i1 = (int) (0) ; (step10 > 0 && _i1 <= limit10) || (step10 < 0 && _i1 >= limit10); _i1 = ((int)(0 + _i1 + step10)) ) {
_package = BA.ObjectToString(_packages.Get(_i1));
if (_package.startsWith("com.instagram.android") && _package.contains("ShareHandlerActivity")) { 
break;
}
_package = "";
}
};
_in.SetComponent(_package);
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(android.content.Intent)(_in.getObject()));
 } 
       catch (Exception e71) {
			ba.setLastException(e71);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto não disponível!"+anywheresoftware.b4a.keywords.Common.CRLF+"Contate nosso suporte."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Runs the middle-phrase picker.
 */
public void  _btnmeio_click() throws Exception{
ResumableSub_btnMeio_Click rsub = new ResumableSub_btnMeio_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnMeio_Click extends BA.ResumableSub {
public ResumableSub_btnMeio_Click(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
InputDialog.CustomLayoutDialog _cd = null;
PanelWrapper _dialogpanel = null;
int _i = 0;
int _index = 0;
Object _value = null;
CSBuilder _cs = null;
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Unlike the start and end pickers, this hides the banner whatever starter._fl_v is; it is shown
// again at state 17 only when the flag is false.
parent._pbanner.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cd = new InputDialog.CustomLayoutDialog();
_cd.ShowAsync("Selecione o Texto do Meio","","","",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
_cd.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", ba, this, null);
this.state = 21;
return;

case 21:
this.state = 1;
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.LoadLayout("LayList4",ba);
parent._clv4._clear();
break;

case 1:
this.state = 8;
if (parent.textosMeio.getSize()>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
this.step7 = 1;
this.limit7 = (int) (parent.textosMeio.getSize()-1);
_i = (int) (0) ;
this.state = 22;
break;

case 22:
this.state = 7;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
break;

case 6:
this.state = 23;
parent._clv4._addtextitem(parent.textosMeio.Get(_i),parent.textosMeio.Get(_i));
break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step7)) ;
break;

case 7:
this.state = 8;
break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("clv4_itemclick", ba, this, null);
this.state = 24;
return;

case 24:
this.state = 9;
_index = (Integer) result[0];
_value = result[1];
// Middle phrases are always appended with a single space, whatever countMeio holds.
parent._edittext1.setText(BA.ObjectToCharSequence(parent._edittext1.getText()+" "+BA.ObjectToString(_value)));
break;

case 9:
this.state = 14;
// countMeio only decides whether the toast appears.
if (parent.countMeio==1) { 
this.state = 11;
}
break;

case 11:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Incluíndo outro texto do MEIO."),anywheresoftware.b4a.keywords.Common.False);
break;

case 14:
this.state = 15;
// Removes the picked phrase from textosMeio so it is not listed again.
parent.textosMeio.RemoveAt(_index);
parent.countMeio = (int) (1);
_cd.CloseDialog(ba,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
break;

case 15:
this.state = 20;
if (!starter._fl_v) { 
this.state = 17;
}
break;

case 17:
this.state = 20;
parent._pbanner.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

// The end button becomes the highlighted next step.
case 20:
this.state = -1;
parent._stylebuttoninactive(parent._btninicio);
parent._stylebuttoninactive(parent._btnmeio);
parent._stylebuttonred(parent._btnfim);
_cs = new CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Clique em ")).Bold().Append(BA.ObjectToCharSequence("FIM")).Pop().Append(BA.ObjectToCharSequence(" e escolha o texto de fechamento")).PopAll();
parent._lbinfo2.setText(BA.ObjectToCharSequence(_cs.getObject()));
parent._lbinfo2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (20),(int) (60)));
break;

            }
        }
    }
}
/**
 * Starts a new text: clears the editor and the three count flags, highlights the start button and
 * restores the pink style on the new-text button.
 */
public String  _btnnovo_click() throws Exception{
CSBuilder _cs = null;
_edittext1.setText(BA.ObjectToCharSequence(""));
countInicio = (int) (0);
countMeio = (int) (0);
countFim = (int) (0);
_lbinfo2.setText(BA.ObjectToCharSequence(""));
_lbinfo2.setTextColor(-7829368);
// _stylebuttonred on the next line sets the text colour of the same button again.
_btninicio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (70),(int) (130),(int) (180)));
_stylebuttonred(_btninicio);
_stylebuttoninactive(_btnmeio);
_stylebuttoninactive(_btnfim);
_stylenovopink();
_cs = new CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Clique em ")).Bold().Append(BA.ObjectToCharSequence("INÍCIO")).Pop().Append(BA.ObjectToCharSequence(" e escolha o texto de abertura")).PopAll();
_lbinfo2.setText(BA.ObjectToCharSequence(_cs.getObject()));
_lbinfo2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
return "";
}
/**
 * The keyboard is hidden before the file picker flow starts.
 */
public String  _btnopen_click() throws Exception{
_hidekeyboard();
_loadfile();
return "";
}
/**
 * The flag is set before the reload, so this and every later load ends with a toast instead of
 * replacing the editor text.
 */
public String  _btnrefresh_click() throws Exception{
refreshRequested = anywheresoftware.b4a.keywords.Common.True;
_carregartexto();
return "";
}
/**
 * Hides the keyboard, then saves the current editor text.
 */
public String  _btnsave_click() throws Exception{
_hidekeyboard();
_savefile();
return "";
}
/**
 * Toggles the share panel. On opening, the heart label is shown and an animation is queued in
 * receiverjobs through CallSubDelayed2, so it runs after this event returns.
 */
public String  _btnshare_click() throws Exception{
if (shareOpen) { 
_hideshareoptions();
 }else {
_lbheart.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,receiverjobs.getObject(),"AnimarLabel2",(Object)(_lbheart));
_abrecompartilhamento();
 };
return "";
}
/**
 * Opens the system chooser titled "Compartilhar" with the text, two line breaks and the suffix.
 */
public String  _btnshare2_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.SUBJECT","Meu Texto de Amor");
_in.PutExtra("android.intent.extra.TEXT",_edittext1.getText()+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+shareSuffix);
_in.WrapAsIntentChooser("Compartilhar");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(android.content.Intent)(_in.getObject()));
return "";
}
/**
 * SetPackage limits the intent to one app's package. If no activity in it can take the intent, the
 * start fails and a toast is shown.
 */
public String  _btntiktok_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.SUBJECT","Meu Texto de Amor");
_in.PutExtra("android.intent.extra.TEXT",_edittext1.getText()+shareSuffix);
_in.SetPackage("com.zhiliaoapp.musically");
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(android.content.Intent)(_in.getObject()));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tiktok não disponível!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same prefix scan as the other direct-share buttons, but the component is set before the text
 * extra is added and no subject is added.
 */
public String  _btnwhats_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.BA.IterableList _packages = null;
int _i1 = 0;
String _package = "";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_packages = _pm.QueryIntentActivities((android.content.Intent)(_in.getObject()));
{
final int step7 = 1;
final int limit7 = (int) (_packages.getSize()-1);
for (_i1 = (int) (0) ; (step7 > 0 && _i1 <= limit7) || (step7 < 0 && _i1 >= limit7); _i1 = ((int)(0 + _i1 + step7)) ) {
_package = BA.ObjectToString(_packages.Get(_i1));
if (_package.startsWith("com.whatsapp")) { 
break;
}
_package = "";
}
};
_in.SetComponent(_package);
_in.PutExtra("android.intent.extra.TEXT",_edittext1.getText()+shareSuffix);
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(android.content.Intent)(_in.getObject()));
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp não disponível!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Runs the load sequence; it returns as soon as the sub first waits.
 */
public void  _carregartexto() throws Exception{
ResumableSub_CarregarTexto rsub = new ResumableSub_CarregarTexto(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CarregarTexto extends BA.ResumableSub {
public ResumableSub_CarregarTexto(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
Object _result1 = null;
Object _result2 = null;
Object _result3 = null;
Object _result4 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The loaders append to these starter lists without clearing them, so clearing here keeps a reload
// from stacking a new batch on the old one.
starter.primaryList.Clear();
starter.secondaryList.Clear();
starter.extraList.Clear();
break;

case 1:
this.state = 12;
// catchState 11 sends any exception raised while the loaders are called to the logging step
// instead of out of resume.
this.catchState = 11;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 11;
// Each WaitFor "complete" suspends until that loader returns; the three run one after another
// (start, middle, end), never at once.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._loadtexts_inicio());
this.state = 13;
return;

case 13:
this.state = 4;
_result1 = result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._loadtexts_meio());
this.state = 14;
return;

case 14:
this.state = 4;
_result2 = result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._loadtexts_fim());
this.state = 15;
return;

case 15:
this.state = 4;
_result3 = result[0];
break;

case 4:
this.state = 9;
// A first load fills the editor with a random text. After a refresh, only a toast confirms that
// new phrase sets were loaded.
if (anywheresoftware.b4a.keywords.Common.Not(parent.refreshRequested)) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._criartextoautomatico());
this.state = 16;
return;

case 16:
this.state = 9;
_result4 = result[0];
break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Novos textos de Início, Meio e Fim carregados!"),anywheresoftware.b4a.keywords.Common.False);
break;

case 9:
this.state = 12;
break;

// The exception is only logged; state 12 then ends the sequence without running any remaining
// loader or the generator.
case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("218677780",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 12:
this.state = -1;
this.catchState = 0;
break;

            }
        } 
        catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Runs once from innerInitialize: it creates empty wrappers and lists and resets every flag and
 * count.
 */
public String  _class_globals() throws Exception{
layout = new anywheresoftware.b4a.objects.B4XViewWrapper();
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
_pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
countInicio = 0;
countMeio = 0;
countFim = 0;
textosInicio = new anywheresoftware.b4a.objects.collections.List();
textosMeio = new anywheresoftware.b4a.objects.collections.List();
textosFim = new anywheresoftware.b4a.objects.collections.List();
_lbinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_clv4 = new b4a.example3.customlistview();
_tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
_lbinfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
_btninicio = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmeio = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnfim = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnwhats = new anywheresoftware.b4a.objects.ButtonWrapper();
_btninsta = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnface = new anywheresoftware.b4a.objects.ButtonWrapper();
_btntiktok = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnshare2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnlcompartilha = new anywheresoftware.b4a.objects.PanelWrapper();
shareOpen = anywheresoftware.b4a.keywords.Common.False;
refreshRequested = anywheresoftware.b4a.keywords.Common.False;
_pbanner240 = new anywheresoftware.b4a.objects.PanelWrapper();
shareSuffix = "";
_btnnovo = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbheart = new anywheresoftware.b4a.objects.LabelWrapper();
_pbanner = new anywheresoftware.b4a.objects.PanelWrapper();
_pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
bannerHeight = 0;
adSize = new pagemain._adsize();
_pnlrodape = new anywheresoftware.b4a.objects.PanelWrapper();
_pnledit = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltab = new anywheresoftware.b4a.objects.PanelWrapper();
fileHandler = new filehandler();
ime = new anywheresoftware.b4a.objects.IME();
_pnlbotoes1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbotoes2 = new anywheresoftware.b4a.objects.PanelWrapper();
_arquivo_gravado = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Adds two tab pages and gives every tab label zero padding and 50%x width. With two tabs, the
 * labels together span the full screen width.
 */
public String  _criar_tabstrip() throws Exception{
LabelWrapper _lb = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
_tabstrip1.LoadLayout("LayBotoes1",BA.ObjectToCharSequence("CRIAR TEXTO"));
_tabstrip1.LoadLayout("LayBotoes2",BA.ObjectToCharSequence("TEXTO AUTOMÁTICO"));
_lb = new LabelWrapper();
group3 = funcoes._gettabtextviews(ba, _tabstrip1);
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(group3.Get(index3)));
_lb.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_lb.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba));
index3++;
}
;
// Colours the first tab as selected and scrolls to it without animation, so the start state
// matches the visible page.
_tabstrip1_pageselected((int) (0));
_tabstrip1.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Builds a random text from the starter lists and returns a wrapper that _carregartexto can wait
 * on.
 */
public Common.ResumableSubWrapper  _criartextoautomatico() throws Exception{
ResumableSub_CriarTextoAutomatico rsub = new ResumableSub_CriarTextoAutomatico(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CriarTextoAutomatico extends BA.ResumableSub {
public ResumableSub_CriarTextoAutomatico(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent._edittext1.setText(BA.ObjectToCharSequence(""));
// The editor is cleared first, so the result holds only the pieces chosen below.
_r = 0;
break;

case 1:
this.state = 4;
// A list that is uninitialised or empty adds nothing. If primaryList is empty but secondaryList
// gives "X", the text becomes " X" with a leading space.
if (starter.primaryList.IsInitialized() && starter.primaryList.getSize()>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Rnd excludes its upper bound, so a list of 20 yields indexes 0 to 19.
_r = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),starter.primaryList.getSize());
parent._edittext1.setText(BA.ObjectToCharSequence(starter.primaryList.Get(_r)));
break;

case 4:
this.state = 7;
if (starter.secondaryList.IsInitialized() && starter.secondaryList.getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_r = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),starter.secondaryList.getSize());
parent._edittext1.setText(BA.ObjectToCharSequence(parent._edittext1.getText()+" "+BA.ObjectToString(starter.secondaryList.Get(_r))));
break;

case 7:
this.state = 10;
if (starter.extraList.IsInitialized() && starter.extraList.getSize()>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_r = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),starter.extraList.getSize());
parent._edittext1.setText(BA.ObjectToCharSequence(parent._edittext1.getText()+" "+BA.ObjectToString(starter.extraList.Get(_r))));
break;

case 10:
this.state = -1;
parent._lbinfo2.setText(BA.ObjectToCharSequence("Texto gerado automaticamente."));
parent._lbinfo2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (105),(int) (105),(int) (105)));
parent._lbinfo2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Returns Null so that a caller waiting on "complete" resumes.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.Null);
return;

            }
        }
    }
}
/**
 * Sets one drawable for the enabled state: a white fill with 3 dip corners and a 2 dip pinkish
 * border, plus a red text colour.
 */
public String  _stylenovopink() throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _drawable_enabled = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _br1 = null;
_drawable_enabled = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_drawable_enabled.Initialize();
_br1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_br1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (155),(int) (145)));
_drawable_enabled.AddState(_drawable_enabled.State_Enabled,(android.graphics.drawable.Drawable)(_br1.getObject()));
_btnnovo.setBackground((android.graphics.drawable.Drawable)(_drawable_enabled.getObject()));
_btnnovo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (50),(int) (50)));
return "";
}
/**
 * Same shape as the red style, but with border colour -7829368 and grey text, marking a step that
 * is not the next one.
 */
public String  _stylebuttoninactive(ButtonWrapper _button) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _drawable_enabled = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawable = null;
_drawable_enabled = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_drawable_enabled.Initialize();
_colordrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colordrawable.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),-7829368);
_drawable_enabled.AddState(_drawable_enabled.State_Enabled,(android.graphics.drawable.Drawable)(_colordrawable.getObject()));
_button.setBackground((android.graphics.drawable.Drawable)(_drawable_enabled.getObject()));
_button.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (105),(int) (105),(int) (105)));
return "";
}
/**
 * Only a real change clears the saved flag; an event with equal old and new text leaves it as it
 * was.
 */
public String  _edittext1_textchanged(String _oldtext,String _newtext) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_oldtext.equals(_newtext))) { 
_arquivo_gravado = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public String  _stylenovored() throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _drawable_enabled = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _br1 = null;
_drawable_enabled = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_drawable_enabled.Initialize();
_br1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_br1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (90),(int) (80)));
_drawable_enabled.AddState(_drawable_enabled.State_Enabled,(android.graphics.drawable.Drawable)(_br1.getObject()));
_btnnovo.setBackground((android.graphics.drawable.Drawable)(_drawable_enabled.getObject()));
_btnnovo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (0),(int) (0)));
return "";
}
/**
 * Gives any button the same red border and text as the red new-text style, marking it as the next
 * step.
 */
public String  _stylebuttonred(ButtonWrapper _button) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _drawable_enabled = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawable = null;
_drawable_enabled = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_drawable_enabled.Initialize();
_colordrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colordrawable.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (90),(int) (80)));
_drawable_enabled.AddState(_drawable_enabled.State_Enabled,(android.graphics.drawable.Drawable)(_colordrawable.getObject()));
_button.setBackground((android.graphics.drawable.Drawable)(_drawable_enabled.getObject()));
_button.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (0),(int) (0)));
return "";
}
/**
 * The flag is cleared at once while the panel fades out over 100 ms, so a quick second press is
 * already treated as closed.
 */
public String  _hideshareoptions() throws Exception{
shareOpen = anywheresoftware.b4a.keywords.Common.False;
_pnlcompartilha.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Nothing happens when Success is false. On success the file is read as a string; if the read
 * fails, the error is logged and the editor shows an error text instead. In both cases setting the
 * editor text clears _arquivo_gravado through _edittext1_textchanged.
 */
public String  _handleloadresult(filehandler._loadresult _result) throws Exception{
if (_result.Success) { 
String _text;
try {
_text = File.ReadString(_result.Dir,_result.FileName);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Arquivo '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_result.RealName)+"' carregado"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("220316169",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_text = "Erro ao carregar arquivo";
 };
_edittext1.setText(BA.ObjectToCharSequence(_text));
 };
return "";
}
public String  _hidekeyboard() throws Exception{
ime.HideKeyboard(ba);
return "";
}
/**
 * The editor height follows the new height reported by the IME event.
 */
public String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
_edittext1.setHeight(_newheight);
return "";
}
/**
 * Initialises the class and returns itself, so a caller can create and initialise it in one
 * expression.
 */
public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Waits for fileHandler._load to finish and passes its load result to _handleloadresult.
 */
public void  _loadfile() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
filehandler._loadresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.fileHandler._load());
this.state = 1;
return;

case 1:
this.state = -1;
_result = (filehandler._loadresult) result[0];
parent._handleloadresult(_result);
break;

            }
        }
    }
}
/**
 * Loads the end-phrase pool and returns a wrapper that _carregartexto waits on.
 */
public Common.ResumableSubWrapper  _loadtexts_fim() throws Exception{
ResumableSub_LoadTexts_Fim rsub = new ResumableSub_LoadTexts_Fim(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LoadTexts_Fim extends BA.ResumableSub {
public ResumableSub_LoadTexts_Fim(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
String _txt_sql = "";
SQL.ResultSetWrapper _rs = null;
String _msg2 = "";
int _i = 0;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Fetches up to 20 random enabled rows whose dia lies in the given range; each run can return a
// different set.
_txt_sql = "SELECT mensagem FROM msgamor WHERE (isenable = '1') AND (dia BETWEEN 3000 AND 3100) ORDER BY RANDOM() LIMIT 20";
_rs = new SQL.ResultSetWrapper();
// The query runs before catchState is set, so an error here is thrown out of resume instead of
// going to the toast step.
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), starter.mainSql.ExecQuery(_txt_sql));
break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
break;

case 4:
this.state = 11;
// With no rows, textosFim keeps its previous contents, since the copy step is skipped.
if (_rs.getRowCount()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_rs.setPosition((int) (0));
_msg2 = "";
_i = 0;
break;

case 7:
this.state = 10;
this.step10 = 1;
// This loader walks by index from 0; for 3 rows, limit10 is 2 and positions 0, 1 and 2 are read.
this.limit10 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
this.state = 15;
break;

case 15:
this.state = 10;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 9;
break;

case 9:
this.state = 16;
_rs.setPosition(_i);
// Each mensagem goes through funcoes._xorwithkey with starter.globalLabel before it is stored.
_msg2 = funcoes._xorwithkey(ba,_rs.GetString("mensagem"),starter.globalLabel);
starter.extraList.Add((Object)(_msg2));
break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step10)) ;
break;

case 10:
this.state = 11;
// textosFim is replaced by the whole of extraList, which holds only this batch because the caller
// cleared it.
parent.textosFim.Clear();
parent.textosFim.AddAll(starter.extraList);
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("218939930",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao exibir mensagem!"),anywheresoftware.b4a.keywords.Common.False);
break;

// Reached after success and after a handled error alike, so the result set is always closed and
// waiting callers always resume with Null.
case 14:
this.state = -1;
this.catchState = 0;
_rs.Close();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.Null);
return;

            }
        } 
        catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Loads the start-phrase pool in the same way as the end loader, into primaryList and
 * textosInicio.
 */
public Common.ResumableSubWrapper  _loadtexts_inicio() throws Exception{
ResumableSub_LoadTexts_Inicio rsub = new ResumableSub_LoadTexts_Inicio(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LoadTexts_Inicio extends BA.ResumableSub {
public ResumableSub_LoadTexts_Inicio(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
String _txt_sql = "";
SQL.ResultSetWrapper _rs = null;
String _msg2 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_txt_sql = "SELECT mensagem FROM msgamor WHERE (isenable = '1') AND (dia BETWEEN 1000 AND 1100) ORDER BY RANDOM() LIMIT 20";
_rs = new SQL.ResultSetWrapper();
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), starter.mainSql.ExecQuery(_txt_sql));
break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
break;

case 4:
this.state = 11;
if (_rs.getRowCount()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// This loader walks the rows with NextRow from position -1; each call moves one row ahead until
// none are left.
_rs.setPosition((int) (-1));
_msg2 = "";
break;

case 7:
this.state = 10;
if (_rs.NextRow()) { 
this.state = 9;
}
break;

case 9:
this.state = 7;
_msg2 = funcoes._xorwithkey(ba,_rs.GetString("mensagem"),starter.globalLabel);
starter.primaryList.Add((Object)(_msg2));
break;

case 10:
this.state = 11;
parent.textosInicio.Clear();
parent.textosInicio.AddAll(starter.primaryList);
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("218808856",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao exibir mensagem!"),anywheresoftware.b4a.keywords.Common.False);
break;

case 14:
this.state = -1;
this.catchState = 0;
_rs.Close();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.Null);
return;

            }
        } 
        catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Loads the middle-phrase pool into secondaryList and textosMeio, using the same NextRow walk as
 * the start loader.
 */
public Common.ResumableSubWrapper  _loadtexts_meio() throws Exception{
ResumableSub_LoadTexts_Meio rsub = new ResumableSub_LoadTexts_Meio(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LoadTexts_Meio extends BA.ResumableSub {
public ResumableSub_LoadTexts_Meio(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
String _txt_sql = "";
SQL.ResultSetWrapper _rs = null;
String _msg2 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_txt_sql = "SELECT mensagem FROM msgamor WHERE (isenable = '1') AND (dia BETWEEN 2000 AND 2100) ORDER BY RANDOM() LIMIT 20";
_rs = new SQL.ResultSetWrapper();
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), starter.mainSql.ExecQuery(_txt_sql));
break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
break;

case 4:
this.state = 11;
if (_rs.getRowCount()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_rs.setPosition((int) (-1));
_msg2 = "";
break;

case 7:
this.state = 10;
if (_rs.NextRow()) { 
this.state = 9;
}
break;

case 9:
this.state = 7;
_msg2 = funcoes._xorwithkey(ba,_rs.GetString("mensagem"),starter.globalLabel);
starter.secondaryList.Add((Object)(_msg2));
break;

case 10:
this.state = 11;
parent.textosMeio.Clear();
parent.textosMeio.AddAll(starter.secondaryList);
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("218874389",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao exibir mensagem!"),anywheresoftware.b4a.keywords.Common.False);
break;

case 14:
this.state = -1;
this.catchState = 0;
_rs.Close();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.Null);
return;

            }
        } 
        catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Saves the editor text through fileHandler._saveas and records whether it worked.
 */
public void  _savefile() throws Exception{
ResumableSub_Save rsub = new ResumableSub_Save(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Save extends BA.ResumableSub {
public ResumableSub_Save(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
String _nomearq = "";
byte[] _b = null;
File.InputStreamWrapper _in = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// the file name uses a compact date/time, then the display formats are restored
DateTime.setDateFormat("ddMMyyyy");
DateTime.setTimeFormat("HHmm");
_nomearq = "";
// The name has the shape "TextoAmor_" + 8 date digits + 4 time digits + ".txt", 26 characters in
// all.
_nomearq = "TextoAmor_"+DateTime.Date(DateTime.getNow())+DateTime.Time(DateTime.getNow())+".txt";
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm:ss");
// The text is encoded as UTF-8 and wrapped in an input stream over the whole array, from offset 0
// for its full length.
_b = parent._edittext1.getText().getBytes("UTF8");
_in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_b,(int) (0),_b.length);
// Suspends until _saveas completes; result[0] is the Boolean success flag.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.fileHandler._saveas(_in,"text/plain",_nomearq));
this.state = 7;
return;

case 7:
this.state = 1;
_success = (Boolean) result[0];
break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Arquivo gravado com sucesso!"),anywheresoftware.b4a.keywords.Common.False);
// The saved flag is set only on success; a failed save leaves it as it was and shows a toast.
parent._arquivo_gravado = anywheresoftware.b4a.keywords.Common.True;
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Arquivo não gravado!"),anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Opens the share panel; this call returns at the first Sleep.
 */
public void  _abrecompartilhamento() throws Exception{
ResumableSub_AbreCompartilhamento rsub = new ResumableSub_AbreCompartilhamento(this);
rsub.resume(ba, null);
}
// Opens the share panel and reveals its buttons one after another.
public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
public ResumableSub_AbreCompartilhamento(pagecriatexto parent) {
this.parent = parent;
}
pagecriatexto parent;
int _tempo = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// shareOpen is set before any animation, so back or close during the reveal already closes the
// panel.
parent.shareOpen = anywheresoftware.b4a.keywords.Common.True;
parent._btnwhats.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._btninsta.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._btnface.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._btntiktok.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._btnshare2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pnlcompartilha.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba));
parent._pnlcompartilha.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
// With 250 ms between reveals, the five buttons appear about 250, 500, 750, 1000 and 1250 ms after
// opening. With starter._fl_v the gap is 50 ms, giving 50 to 250 ms.
_tempo = (int) (250);
break;

case 1:
this.state = 4;
if (starter._fl_v) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_tempo = (int) (50);
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_tempo);
this.state = 5;
return;

case 5:
this.state = -1;
// Each button's fade lasts longer than the one before, from 200 ms up to 1000 ms.
parent._btnwhats.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_tempo);
this.state = 6;
return;

case 6:
this.state = -1;
parent._btninsta.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_tempo);
this.state = 7;
return;

case 7:
this.state = -1;
parent._btnface.SetVisibleAnimated((int) (600),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_tempo);
this.state = 8;
return;

case 8:
this.state = -1;
parent._btntiktok.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_tempo);
this.state = 9;
return;

case 9:
this.state = -1;
parent._btnshare2.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
break;

            }
        }
    }
}
/**
 * Sizes the panels from the top down. The content area runs from below _pnlab to the screen bottom
 * minus bannerHeight. The footer's bottom is then set from the content height, the edit area from
 * below the info label and tab panel down to the footer top, and the editor fills the edit area.
 * Each step reads a size set by the step before, so the order cannot change.
 */
public String  _resizepanels() throws Exception{
if (starter._fl_v) { 
bannerHeight = (int) (0);
_pbanner.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_pbanner.setHeight(bannerHeight);
_pbanner.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pbanner.getHeight()));
scalexy._settopandbottom(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_pcontent.getObject())),_pnlab.getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-bannerHeight));
scalexy._setbottom(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_pnlrodape.getObject())),_pcontent.getHeight());
scalexy._settopandbottom(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_pnledit.getObject())),(int) (_lbinfo.getHeight()+_pnltab.getHeight()),_pnlrodape.getTop());
_edittext1.setHeight(_pnledit.getHeight());
return "";
}
/**
 * Walks the tab labels with its own counter _i. The label whose counter equals _position turns red
 * and the others get colour -7829368.
 */
public String  _tabstrip1_pageselected(int _position) throws Exception{
LabelWrapper _lb = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
int _i = 0;
_lb = new LabelWrapper();
group2 = funcoes._gettabtextviews(ba, _tabstrip1);
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(group2.Get(index2)));
if (_i==_position) { 
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (0),(int) (0)));
 }else {
_lb.setTextColor(-7829368);
 };
_i = (int) (_i+1);
index2++;
}
;
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched by name here; any other name returns SubNotFound.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty bodies; the pickers, loaders and file steps above wait for events with these names through
 * WaitFor.
 */
public void  _clv4_itemclick(int _index,Object _value) throws Exception{
}
public void  _complete(Object _result) throws Exception{
}
public void  _dialog_ready(PanelWrapper _dialogpanel) throws Exception{
}
}
