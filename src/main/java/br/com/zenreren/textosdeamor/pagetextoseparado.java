/*
 * Shows a page that lists the text fragments in starter._lst_separa as picture cards in a custom
 * list view, each built from the cell_card layout over a shuffled background image, and lets the
 * user share or save any card as a JPEG. B4XPage_Created loads the page layout, sizes the bottom
 * banner and shuffles seventeen background ids into cardList. B4XPage_Appear then builds one card
 * per fragment and borrows the main page's ad view, which B4XPage_Disappear hands back. The share
 * and download handlers find the card from the clicked view and run the subscription check for
 * every card after the first. They snapshot the card with SalvarImagem, then either send it
 * through a share chooser or copy it into a user-picked document via SaveAs. Each asynchronous
 * step is a resumable sub whose state field drives a switch inside resume, with Wait For results
 * arriving in the result array.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Page class driven by the B4A runtime: callSub routes events by name, and each resumable sub
 * below is a nested class whose state field picks the next step each time resume is called.
 */
public class pagetextoseparado extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by every instance of this class; it is filled once from the
     * first instance by loadHtSubs and then reused.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so calling _initialize again keeps the same BA
        // and does not reload the table.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.textosdeamor.pagetextoseparado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which must come before any page event because it
        // creates the wrappers and lists the other methods use.
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", br.com.zenreren.textosdeamor.pagetextoseparado.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public Common __c = null;
public   B4XViewWrapper root = null;
public   B4XViewWrapper.XUI xui = null;
    /**
     * Holds the listener created in _startintentforresult, keeping the activity-result callback
     * object referenced while the document picker is open.
     */
    public Object ionEvent = null;

    public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public clsactionbar actionBar = null;
public b4a.example3.customlistview _clvcartao = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcontent = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbsite = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivfundo = null;
/**
 * Shuffled background ids 0 to 16, indexed by card position in _createcard; with 17 entries, only
 * positions 0 to 16 have a background.
 */
public anywheresoftware.b4a.objects.collections.List cardList = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbanner = null;
/**
 * Ad height from funcoes._getadsize, or 0 when starter._fl_v is set.
 */
public int bannerHeight = 0;
public pagemain._adsize adSize = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcustom = null;
public bitmapcreatoreffects bitmapEffects = null;
public b4a.example.dateutils dateUtils = null;
public main mainModule = null;
public historico historyModule = null;
public starter starterModule = null;
public funcoes funcoesModule = null;
public atualizadb atualizaDbModule = null;
public cholidays holidaysModule = null;
public dbutils3 dbUtils3Ref = null;
public firebasemessaging firebaseMessagingRef = null;
public lg logger = null;
public msgerro errorMessage = null;
public receiverjobs receiverJobs = null;
public scalexy scaleXY = null;
public sizetofit sizeToFit = null;
public statemanager stateManager = null;
public ttsfunctions ttsFunctions = null;
public b4xcollections b4xCollections = null;
public b4xpages b4xPages = null;
public dbutils dbUtils = null;
public httputils2service httpUtils2Service = null;
public xuiviewsutils xuiViewsUtils = null;

/**
 * Opens the subscription page. Without network it shows a toast and returns early, unless
 * funcoes._check_device_developer reports true, in which case it still logs the analytics event
 * and shows Page_Assina3.
 */
public String  _opensubscription() throws Exception{
if (funcoes._isnetworkconnected(ba)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para acessar a compra da assinatura!"),anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(funcoes._check_device_developer(ba))) { 
return "";}
 };
starter.analytics.SendEvent("Acesso_Assinatura",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null))));
b4xpages._showpage(ba,"Page_Assina3");
return "";
}
/**
 * Called last by _create_actionbar; the second Initialize argument is the corner radius, here 0.
 */
public String  _actionbar_cor() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// fully transparent action bar background
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,(int) (255),(int) (255),(int) (255)),(int) (0));
actionBar._setbackgrounddrawable(_cd.getObject());
return "";
}
/**
 * Rebuilds all cards every time the page appears, so the list mirrors starter._lst_separa at that
 * moment; it relies on cardList having been filled in B4XPage_Created.
 */
public String  _b4xpage_appear() throws Exception{
int _index = 0;
// Clearing first stops cards from an earlier appearance from piling up; the close paths clear the
// list as well.
_clvcartao._clear();
{
// The limit is size minus one, so an empty list gives -1 and the loop body never runs. Each item
// is stored with its own position as value.
final int limit6 = (int) (starter._lst_separa.getSize()-1);
for (_index = (int) (0) ; _index <= limit6; _index++) {
_clvcartao._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createcard(BA.ObjectToString(starter._lst_separa.Get(_index)),_index).getObject())),_index);
 }
};
// Ads are handled only when starter._sb_cp is false; the same flag decides in _createcard whether
// backgrounds get the effect.
if (starter._sb_cp==anywheresoftware.b4a.keywords.Common.False) { 
if (b4xpages._getmainpage(ba)._adv1.IsInitialized()) { 
// The ad view belongs to the main page and moves between pages. It is added here only when
// detached, since an Android view can have only one parent, and B4XPage_Disappear removes it
// again.
if (b4xpages._getmainpage(ba)._adv1.getParent()== null) { 
// Placed 3dip below the banner top, matching the 3dip extra height given to _pbanner in
// B4XPage_Created, at full screen width and the main page's ad height.
_pbanner.AddView(b4xpages._getmainpage(ba)._adv1.getObject(),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),b4xpages._getmainpage(ba)._adheight);
 };
// Loads an ad only if the main page has not done so yet, then resumes the view in either case.
if (b4xpages._getmainpage(ba)._ad_load==anywheresoftware.b4a.keywords.Common.False) { 
b4xpages._getmainpage(ba)._loadad();};
b4xpages._getmainpage(ba)._adv1.Resume();
 };
 };
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
/**
 * Completes at once with True after the card list is cleared, through the ResumableSubWrapper
 * returned to the caller.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(br.com.zenreren.textosdeamor.pagetextoseparado parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagetextoseparado parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 is the only real step. It sets state to -1 before completing, so any later resume
    // just completes with null.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = -1;
parent._clvcartao._clear();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

            }
        }
    }
}
/**
 * Runs once before the page is first shown. It loads the cards1 layout, whose views are then used
 * through _pnlab, _pbanner, _pcustom and _clvcartao, and sets up the action bar, the bottom banner
 * and the background order.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
root = _root1;
root.LoadLayout("cards1",ba);
// The action bar is built inside _pnlab at that panel's height, with this page as the event
// target; that is how the Home_Click menu event reaches _home_click.
actionBar._initialize(ba,_pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_pnlab.getHeight(),anywheresoftware.b4a.keywords.Common.False,this);
_create_actionbar();
// Only the Height of the ad size is used, for sizing the banner panel.
adSize = funcoes._getadsize(ba);
bannerHeight = adSize.Height;
// no banner space when the flag is set
if (starter._fl_v) { 
bannerHeight = (int) (0);
_pbanner.setHeight((int) (0));
 };
// Otherwise the banner gets the ad height plus 3dip, the gap left above the ad view added in
// B4XPage_Appear. Example: an ad height of 150 pixels on a density-3 screen gives 150 + 9 = 159.
if (starter._fl_v==anywheresoftware.b4a.keywords.Common.False) { 
_pbanner.setHeight((int) (bannerHeight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_pbanner.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Pins the banner to the bottom of the screen: its top is 100%y minus its height, so a zero-height
// banner's top equals the screen height.
_pbanner.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pbanner.getHeight()));
// With the flag set, passes _pcustom, the action bar height and the banner top to
// scalexy._settopandbottom. It then gives the list's base and inner scroll view the resulting
// _pcustom height.
if (starter._fl_v) { 
scalexy._settopandbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pcustom.getObject()))),_pnlab.getHeight(),_pbanner.getTop());
_clvcartao._getbase().setHeight(_pcustom.getHeight());
_clvcartao._sv.setHeight(_pcustom.getHeight());
 };
// Must run before any card is built, since _createcard applies bitmapEffects to backgrounds.
bitmapEffects._initialize(ba);
_lst = new anywheresoftware.b4a.objects.collections.List();
// Ids 0 to 16 name the background assets 0.jpg to 16.jpg loaded in _createcard; shuffling gives
// each created page its own order of backgrounds.
_lst = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7),(Object)(8),(Object)(9),(Object)(10),(Object)(11),(Object)(12),(Object)(13),(Object)(14),(Object)(15),(Object)(16)});
cardList.Initialize();
cardList.AddAll(funcoes._shufflelist(ba,_lst));
return "";
}
/**
 * Pauses and detaches the borrowed ad view so that B4XPage_Appear on this or another page can
 * attach it again.
 */
public String  _b4xpage_disappear() throws Exception{
if (starter._sb_cp==anywheresoftware.b4a.keywords.Common.False) { 
if (b4xpages._getmainpage(ba)._adv1.IsInitialized()) { 
b4xpages._getmainpage(ba)._adv1.Pause();
b4xpages._getmainpage(ba)._adv1.RemoveView();
 };
 };
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
/**
 * Shares the clicked card as an image. It returns after starting the resumable sub, so the click
 * does not block while the subscription dialog waits.
 */
public void  _btncompartilha_click() throws Exception{
new ResumableSub_btnCompartilha_Click(this).resume(ba, null);
}
public static class ResumableSub_btnCompartilha_Click extends BA.ResumableSub {
public ResumableSub_btnCompartilha_Click(br.com.zenreren.textosdeamor.pagetextoseparado parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagetextoseparado parent;
int _index = 0;
Object _result = null;
String _imgnome = "";
int _num_id = 0;
anywheresoftware.b4a.objects.IntentWrapper _inten = null;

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
// Without network, a toast is shown and the sub ends in state 3 without sharing.
if (funcoes._isnetworkconnected(ba)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para compartilhar o cartão!"),anywheresoftware.b4a.keywords.Common.False);
return;

case 4:
this.state = 5;
// Sender is the clicked button inside a card; _getitemfromview maps it to that card's position in
// the list.
_index = parent._clvcartao._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
if (true) break;

case 5:
// the first card is free, the others need the subscription check
this.state = 14;
if (_index>0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// Waits for the complete event of _verificaassinatura; its result arrives in result[0] when resume
// runs state 15.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._verificaassinatura("Compartilhar cartão"));
this.state = 15;
return;
case 15:
this.state = 8;
_result = result[0];
if (true) break;

case 8:
this.state = 13;
// _result is a boxed Boolean compared with equals against False; when the check gives False the
// sub ends here and nothing is shared.
if (_result.equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
return;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
_imgnome = "";
// Card position is 0-based and the file number 1-based. Example: starter.currentIndex 4 and
// position 2 give lovetext_4_3.jpg, and sharing the same card again overwrites that file.
_num_id = (int) (_index+1);
_imgnome = "lovetext_"+BA.NumberToString(starter.currentIndex)+"_"+BA.NumberToString(_num_id)+".jpg";
// _salvarimagem writes the file before its only pause, the Sleep at its end, so the file exists by
// the time the intent below points at it, even though this call is not waited for.
parent._salvarimagem(b4xpages._getmainpage(ba)._fileprovider.sharedDir,_imgnome,_index);
_inten = new anywheresoftware.b4a.objects.IntentWrapper();
_inten.Initialize(_inten.ACTION_SEND,"");
_inten.SetType("image/*");
// The stream extra carries a content URI from the main page's file provider for the file just
// written to its shared folder, so the receiving app can read it.
_inten.PutExtra("android.intent.extra.STREAM",b4xpages._getmainpage(ba)._fileprovider._getfileuri(_imgnome));
_inten.WrapAsIntentChooser("Compartilhar");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_inten.getObject());
if (true) break;

            }
        }
    }
}
/**
 * Same network, position and subscription steps as the share handler, then passes the position to
 * _gravarimagempasta to save the card where the user chooses.
 */
public void  _btndownload_click() throws Exception{
new ResumableSub_btnDownload_Click(this).resume(ba, null);
}
public static class ResumableSub_btnDownload_Click extends BA.ResumableSub {
public ResumableSub_btnDownload_Click(br.com.zenreren.textosdeamor.pagetextoseparado parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagetextoseparado parent;
int _index = 0;
Object _result = null;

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
if (funcoes._isnetworkconnected(ba)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para salvar o cartão!"),anywheresoftware.b4a.keywords.Common.False);
return;

case 4:
this.state = 5;
_index = parent._clvcartao._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
if (true) break;

case 5:
this.state = 14;
// Same rule as sharing: position 0 skips the subscription check.
if (_index>0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._verificaassinatura("Salvar cartão"));
this.state = 15;
return;
case 15:
this.state = 8;
_result = result[0];
if (true) break;

case 8:
this.state = 13;
if (_result.equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
return;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
parent._gravarimagempasta(_index);
if (true) break;
            }
        }
    }
}
/**
 * Creates the wrappers and helper objects the page uses; innerInitialize runs it before any event.
 * cardList is only created here and gets its contents in B4XPage_Created.
 */
public String  _class_globals() throws Exception{
xui = new B4XViewWrapper.XUI();
root = new B4XViewWrapper();
ionEvent = new Object();
_pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
actionBar = new clsactionbar();
_clvcartao = new b4a.example3.customlistview();
_lblcontent = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsite = new anywheresoftware.b4a.objects.LabelWrapper();
_ivfundo = new anywheresoftware.b4a.objects.ImageViewWrapper();
cardList = new anywheresoftware.b4a.objects.collections.List();
_pbanner = new anywheresoftware.b4a.objects.PanelWrapper();
bannerHeight = 0;
adSize = new pagemain._adsize();
_pcustom = new anywheresoftware.b4a.objects.PanelWrapper();
bitmapEffects = new bitmapcreatoreffects();
return "";
}
public String  _create_actionbar() throws Exception{
// The title's left edge is the bar's height minus 10dip. Example: a 56dip bar puts the title 46dip
// in.
actionBar.titleLabel.setLeft((int) (actionBar._getbase().getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
actionBar.titleLabel.setText(BA.ObjectToCharSequence("Texto de Amor em Pedaços"));
actionBar.titleLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (0),(int) (0)));
actionBar.titleLabel.setTextSize((float) (20));
actionBar.titleLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Adds the close icon from the assets; its event name Home_Click is handled by _home_click.
actionBar.addMenuItem(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"close-box32b.png").getObject(),"",(byte) (5),(short) (-1),"Home_Click","",(int) (0));
_actionbar_cor();
return "";
}
/**
 * Builds one card panel for the given text and list position. It loads cell_card twice: once at
 * full screen to read the height of the layout's first child, then again at the list width with
 * that height. The second load rebinds _lblcontent, _lbsite and _ivfundo to the new card's views,
 * so the lines after it style only this card.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createcard(String _content,int _index) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _xpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _ph = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _xpanel1 = null;
int _id = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bgbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bgimg = null;
// load the layout once only to measure the card height
_xpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xpanel = xui.CreatePanel(ba,"");
_xpanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_xpanel.LoadLayout("cell_card",ba);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_xpanel.GetView((int) (0)).getObject())));
_ph = _p.getHeight();
// The measuring panel is emptied and dropped; only its height value is kept.
_xpanel.RemoveAllViews();
_xpanel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xpanel1 = xui.CreatePanel(ba,"");
_xpanel1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvcartao._asview().getWidth(),_ph);
_xpanel1.LoadLayout("cell_card",ba);
_lblcontent.setText(BA.ObjectToCharSequence(_content));
funcoes._applyshadowlayer(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblcontent.getObject()))),(float) (2),(float) (2),(float) (2),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
funcoes._enablehyphenation(ba,_lblcontent.getObject());
// The position picks a shuffled id from cardList, so it must be 0 to 16. Example: if cardList
// starts 5, 11, then position 1 loads 11.jpg.
_id = (int)(BA.ObjectToNumber(cardList.Get(_index)));
_bgbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bgbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_id)+".jpg");
_bgimg = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// Card 0 always shows the plain background; later cards get bitmapEffects._applyeffect unless
// starter._sb_cp is true.
if (_index==0) { 
_bgimg = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bgbmp.getObject())));
 }else {
if (starter._sb_cp==anywheresoftware.b4a.keywords.Common.False) { 
_bgimg = bitmapEffects._applyeffect((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bgbmp.getObject()))));
 }else {
_bgimg = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bgbmp.getObject())));
 };
 };
_ivfundo.setBitmap(_bgimg.getObject());
// The label is fitted to its text at its current width, then bounded by its own top and the top of
// _lbsite.
sizetofit.fit(ba,_lblcontent,_lblcontent.getWidth());
scalexy._settopandbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblcontent.getObject()))),_lblcontent.getTop(),_lbsite.getTop());
// Returns the second panel itself; the caller wraps it again as a B4XView for _clvcartao._add.
return (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_xpanel1.getObject())));
}
/**
 * Calls a getBA method on this object by reflection through JavaObject; _startintentforresult uses
 * the returned BA to start the activity for result.
 */
public Object  getBa() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this));
return _jo.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Writes the card to the internal folder, then streams that file into a document the user creates
 * through _saveas, and logs whether that worked. It uses the same lovetext naming as sharing.
 */
public void  _gravarimagempasta(int _idx) throws Exception{
new ResumableSub_GravarImagemPasta(this,_idx).resume(ba, null);
}
public static class ResumableSub_GravarImagemPasta extends BA.ResumableSub {
public ResumableSub_GravarImagemPasta(br.com.zenreren.textosdeamor.pagetextoseparado parent,int _idx) {
this.parent = parent;
this._idx = _idx;
}
br.com.zenreren.textosdeamor.pagetextoseparado parent;
int _idx;
String _imgnome = "";
int _num_id = 0;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
            case 0:
this.state = -1;
_imgnome = "";
_num_id = (int) (_idx+1);
_imgnome = "lovetext_"+BA.NumberToString(starter.currentIndex)+"_"+BA.NumberToString(_num_id)+".jpg";
// The file is written before _salvarimagem returns, which the OpenInput call on the next line
// depends on.
parent._salvarimagem(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imgnome,_idx);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._saveas(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imgnome),"application/octet-stream",_imgnome));
this.state = 1;
return;
case 1:
this.state = -1;
// True only when the picker returned OK and the copy ran; cancelling the picker gives False.
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("2132841490",BA.ObjectToString(_success),0);
if (true) break;

            }
        }
    }
}
/**
 * Handler for the close menu item: clears the cards and closes this page through b4xpages.
 */
public String  _home_click(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _item) throws Exception{
_clvcartao._clear();
b4xpages._closepage(ba,this);
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Snapshots the card at the given position and writes it as a JPEG under the given folder and
 * name. Errors are caught at two nested levels, each logging and showing its own toast, so
 * failures in these steps are reported rather than thrown to the caller.
 */
public void  _salvarimagem(String _img_dir,String _img_nome,int _index) throws Exception{
new ResumableSub_SalvarImagem(this,_img_dir,_img_nome,_index).resume(ba, null);
}
public static class ResumableSub_SalvarImagem extends BA.ResumableSub {
public ResumableSub_SalvarImagem(br.com.zenreren.textosdeamor.pagetextoseparado parent,String _img_dir,String _img_nome,int _index) {
this.parent = parent;
this._img_dir = _img_dir;
this._img_nome = _img_nome;
this._index = _index;
}
br.com.zenreren.textosdeamor.pagetextoseparado parent;
String _img_dir;
String _img_nome;
int _index;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _x = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
            case 0:
this.state = 1;
if (true) break;

case 1:
// Enters the outer try: an exception raised in states 3 to 9 moves the sub to state 17.
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
// the card's inner panel, two levels below the list item
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Each step takes child 0 of the panel above it.
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._clvcartao._getpanel(_index).getObject())));
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1 = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnl.GetView((int) (0)).getObject())));
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2 = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnl1.GetView((int) (0)).getObject())));
_x = new anywheresoftware.b4a.objects.B4XViewWrapper();
_x = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_pnl2.getObject())));
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Snapshot of the innermost panel, that is, the card content without the list item's outer panels.
_b = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_x.Snapshot().getObject())));
if (true) break;

case 4:
this.state = 9;
// A bitmap that is not initialized ends the sub with no file and no message.
if (_b.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// Inner try around the file write: an error here goes to state 14 and does not reach the outer
// handler.
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
// Append is false, so an existing file with this name is replaced; the finally closes the stream
// even when compression fails.
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _imgout = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_img_dir,_img_nome,anywheresoftware.b4a.keywords.Common.False);
try {
// JPEG compression at quality 80 of 100.
_b.WriteToStream(_imgout.getObject(),(int) (80),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
} finally {
_imgout.Close();
}
if (true) break;

case 14:
this.state = 15;
this.catchState = 17;
anywheresoftware.b4a.keywords.Common.LogImpl("2132907024",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cartão!"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 15:
this.state = 18;
this.catchState = 17;
if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2132907029",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao salvar imagem!"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 18:
this.state = -1;
this.catchState = 0;
// Sleep(0) is the only pause in this sub, so everything above runs synchronously inside the
// caller's _salvarimagem call.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 19;
return;
case 19:
this.state = -1;
if (true) break;

            }
        } 
        catch (Exception e) {
            // catchState 0 means no try is active, so the exception is rethrown; otherwise it is
            // stored for LastException and the loop carries on at the handler state.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);}
        }
}
}
}
/**
 * Lets the user pick a destination through the system document-creation screen and copies the
 * source stream into it. Completes with True after the copy, or False when the picker returns any
 * other result code.
 */
public Common.ResumableSubWrapper  _saveas(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(this,_source,_mimetype,_title);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(br.com.zenreren.textosdeamor.pagetextoseparado parent,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
br.com.zenreren.textosdeamor.pagetextoseparado parent;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
String _mimetype;
String _title;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4a.objects.IntentWrapper _result = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// CREATE_DOCUMENT with the OPENABLE category asks for a document that can be opened as a stream;
// the TITLE extra suggests the file name.
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_title));
_intent.SetType(_mimetype);
parent._startintentforresult(_intent);
// Waits for the ion_event raised by the listener from _startintentforresult: result[0] is the
// callback method name and result[1] its arguments, where args[0] is the result code and args[1]
// the returned intent.
anywheresoftware.b4a.keywords.Common.WaitFor("ion_event", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
if (true) break;

case 1:
// -1 is the RESULT_OK of the document picker
this.state = 4;
if (-1.0==BA.ObjectToNumber(_args[(int) (0)])) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_result = new anywheresoftware.b4a.objects.IntentWrapper();
_result = (anywheresoftware.b4a.objects.IntentWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)])));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_result.getObject())));
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens the picked document's URI, taken from getData of the returned intent, for writing through
// the app context's content resolver.
_out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ctxt.InitializeContext(ba).RunMethodJO("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(anywheresoftware.b4a.keywords.Common.Null))}))));
anywheresoftware.b4a.keywords.Common.File.Copy2(_source.getObject(),_out.getObject());
_out.Close();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 4:
this.state = -1;
// On any non-OK result the source stream is closed here, since no copy will use it.
_source.Close();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

            }
        }
    }
}
/**
 * Starts the intent through the BA from getBa, with a listener made by CreateEvent for the
 * IOnActivityResult interface under the prefix ion, so the callback is raised as ion_event and
 * resumes _saveas.
 */
public String  _startintentforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), getBa()));
// the result comes back as the ion_event event
_jo.RunMethod("startActivityForResult",new Object[]{(ionEvent = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null)),(_intent.getObject())});
return "";
}
/**
 * Subscription gate run before sharing or saving any card after the first. Completes with True at
 * once when funcoes._isone accepts starter._asn; otherwise it shows an offer dialog titled with
 * _tit and completes with False whichever button is pressed.
 */
public Common.ResumableSubWrapper  _verificaassinatura(String _tit) throws Exception{
ResumableSub_VerificaAssinatura rsub = new ResumableSub_VerificaAssinatura(this,_tit);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_VerificaAssinatura extends BA.ResumableSub {
public ResumableSub_VerificaAssinatura(br.com.zenreren.textosdeamor.pagetextoseparado parent,String _tit) {
this.parent = parent;
this._tit = _tit;
}
br.com.zenreren.textosdeamor.pagetextoseparado parent;
String _tit;
boolean _ret = false;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
_ret = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 12;
if (funcoes._isone(ba,starter._asn)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Styled message built from nested spans; each Pop closes the most recent style, and the PopAll
// below closes any still open.
_cs.Initialize().Append(BA.ObjectToCharSequence("Esta opção só está disponível na ")).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (0),(int) (240))).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(" VERSÃO PREMIUM ")).Pop().Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0))).Size((int) (28)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf005)+" "+anywheresoftware.b4a.keywords.Common.Chr(0xf005)+" "+anywheresoftware.b4a.keywords.Common.Chr(0xf005)+" "+anywheresoftware.b4a.keywords.Common.Chr(0xf005)+" "+anywheresoftware.b4a.keywords.Common.Chr(0xf005))).Pop().Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Size((int) (14)).Append(BA.ObjectToCharSequence("Confira este e outros benefícios:")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("sem anúncios")).Pop().Append(BA.ObjectToCharSequence(" de banner ou vídeo")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence("- leitura do texto ")).Bold().Append(BA.ObjectToCharSequence("off-line")).Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence("- compartilhar texto como ")).Bold().Append(BA.ObjectToCharSequence("imagem")).Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence("- crie ")).Bold().Append(BA.ObjectToCharSequence("textos de amor")).Pop().Append(BA.ObjectToCharSequence(" todos os dias")).Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence("e vários recursos adicionais..."));
_cs.PopAll();
// the banner is hidden while the dialog is shown
parent._pbanner.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Cancelar is the cancel button and Versão PREMIUM the negative one; the final True makes the
// dialog cancelable.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(_tit),"","Cancelar","Versão PREMIUM",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 11;
// Maps POSITIVE, NEGATIVE and CANCEL to cases 0, 1 and 2. All three set False, and only NEGATIVE,
// the Versão PREMIUM button, also opens the subscription page.
switch (BA.switchObjectToInt(_result,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0: {
this.state = 6;
 break; }
case 1: {
this.state = 8;
 break; }
case 2: {
this.state = 10;
 break; }
}
if (true) break;

case 6:
this.state = 11;
_ret = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 8:
this.state = 11;
parent._opensubscription();
_ret = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 10:
this.state = 11;
_ret = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = -1;
// The banner is made visible on both paths, including when no dialog was shown.
parent._pbanner.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_ret);
return;

            }
        }
    }
}
/**
 * Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound. The sender is
 * stored first so Sender(ba) works inside the called sub.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty subs named after the events this class waits on with WaitFor: complete, ion_event and
 * msgbox_result.
 */
public void _complete(Object result) throws Exception{
}
public void _ion_event(String methodName, Object[] args) throws Exception{
}
public void _msgbox_result(int result) throws Exception{
}
}
