/*
 * Runs a four-page onboarding slider as a B4XPages page. Creation loads the root layout, styles
 * the slider's buttons and adds four pages, each with its own layout, an image and rich text.
 * Slider events fill in subscription prices on the fourth page and start the notification
 * permission flow on the third. Every exit path (get started, close, skip, last-page close request
 * and btn4) stores "show_onboard2" as true in starter.kvs and resets the slider to page 0.
 * `_initialize` must run before `_b4xpage_created`, because the view wrappers filled by the
 * layouts come from `_class_globals`. The permission request, close request and terms dialog run
 * as resumable subs that wait for events.
 */
package br.com.zenreren.textosdeamor;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the framework can route the created event through `callSub`. Any
 * other event is found by name through the shared `htSubs` table.
 */
public class pageabertura extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the name-to-method table is built by the first instance and reused by every later
     * one.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pageroot = null;
    public B4XViewWrapper.XUI _xui = null;
    public asslidingonboarding _asslidingonboarding1 = null;
    public RuntimePermissions _runtimepermissions = null;
    public ImageViewWrapper _ivpage1 = null;
    public LabelWrapper _lbinfo11 = null;
    public LabelWrapper _lbinfo13 = null;
    public b4ximageview _ivpage3 = null;
    public LabelWrapper _lbinfo33 = null;
    public B4XViewWrapper _btn3 = null;
    public ImageViewWrapper _ivpage4 = null;
    public LabelWrapper _lbinfo43 = null;
    public B4XViewWrapper _btn4 = null;
    public B4XViewWrapper _lbinfo44 = null;
    public B4XViewWrapper _lbinfo45 = null;
    public B4XViewWrapper _pnlpage1 = null;
    public B4XViewWrapper _pnlpage3 = null;
    public B4XViewWrapper _pnlpage4 = null;
    public LabelWrapper _lbinfo46 = null;
    public ImageViewWrapper _ivpage2 = null;
    public LabelWrapper _lbinfo22 = null;
    public LabelWrapper _lbinfo21 = null;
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
     * Creates the BA only once per instance, then runs `_class_globals` so that every wrapper
     * field exists before any layout is loaded into it.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pageabertura");
            // Only the first instance loads the table from the class. Later instances pass the
            // shared `htSubs` into the BA constructor above.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode `_class_globals` is called through reflection instead of being raised as
        // an event, and the method returns early.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pageabertura.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Resets to page 0 before closing, so the next time the page opens it starts from the first
     * slide. The stored flag is what the rest of the app reads to decide whether to show
     * onboarding again.
     */
    public String _asslidingonboarding1_getstartedbuttonclick() throws Exception {
        starter.kvs._put("show_onboard2", true);
        _asslidingonboarding1._setcurrentpage(0);
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Index 3 is the fourth page. Prices are filled only while `_lbinfo44` is empty, so later
     * visits keep the text already built. Index 2 is the third page, and reaching it starts the
     * permission request on every visit. For example, swiping from index 1 to index 2 calls
     * `_btn3_click`, which may show the system prompt.
     */
    public String _asslidingonboarding1_pagechange(int _index) throws Exception {
        if (_index == 3) {
            if (_lbinfo44.getText().length() == 0) {
                _updateprices();
            }
        } else if (_index == 2) {
            _btn3_click();
        }
        return "";
    }

    /**
     * The button text is ignored. Skipping behaves exactly like the close button.
     */
    public String _asslidingonboarding1_skipbuttonclicked(String _text) throws Exception {
        _btnfechar1_click();
        return "";
    }

    /**
     * Rebuilds the `_btn3` label each time the page appears, so it reflects a permission granted
     * or revoked elsewhere. When the permission is granted, the button is also grayed, with a 20
     * dip corner radius.
     */
    public String _b4xpage_appear() throws Exception {
        CSBuilder _cs = new CSBuilder();
        if (!_runtimepermissions.Check("android.permission.POST_NOTIFICATIONS")) {
            _cs.Initialize().Size(18).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf0f3))).Pop().Append(BA.ObjectToCharSequence("  ATIVAR AGORA")).PopAll();
        } else {
            _cs.Initialize().Size(18).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf164))).Pop().Append(BA.ObjectToCharSequence("  NOTIFICAÇÕES ATIVADAS")).PopAll();
            _btn3.SetColorAndBorder(_xui.Color_Gray, 0, _xui.Color_Gray, Common.DipToCurrent(20));
        }
        _btn3.setText(BA.ObjectToCharSequence(_cs.getObject()));
        // Prices refresh only when the main page already holds a price longer than two characters.
        // For example, "R$ 5,99" (7 characters) qualifies and an empty string does not.
        if (b4xpages._getmainpage(ba)._sprice1.length() > 2) {
            _updateprices();
        }
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * The framework waits on the returned wrapper. A true result lets the page close, and a false
     * result keeps it open.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * The steps run in order: `_pageroot` is assigned first because `_createpageimage` sizes its
     * images from it, and the root layout is loaded before the slider is configured.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _pageroot = _root1;
        _pageroot.LoadLayout("layonboard", ba);
        _asslidingonboarding1._setactive(false);
        _asslidingonboarding1._setskipbuttonmode(_asslidingonboarding1._skipbuttonmode_close());
        // Moves the next button up by 15 dip from the position the slider gave it.
        _asslidingonboarding1._getnextbutton().setTop(_asslidingonboarding1._getnextbutton().getTop() - Common.DipToCurrent(15));
        // Style 1 of `CreateNew` is bold, so the next button gets a bold default font at size 24.
        B4XViewWrapper.B4XFont _font = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, 1), 24.0F);
        _asslidingonboarding1._getnextbutton().setTextColor(Colors.Yellow);
        _asslidingonboarding1._getnextbutton().setFont(_font);
        _asslidingonboarding1._getskipbutton().setTextSize(21.0F);
        _asslidingonboarding1._setnextbuttontext("Começar");
        // An alpha of 180 makes the skip text a semi-transparent near-white.
        _asslidingonboarding1._getskipbutton().setTextColor(B4XViewWrapper.XUI.Color_ARGB(180, 250, 250, 250));
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _asslidingonboarding1._getpageview().getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _asslidingonboarding1._getslideview().getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        _asslidingonboarding1._setindicatorvisible(false);
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _asslidingonboarding1._getpageview().getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _asslidingonboarding1._getslideview().getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        CSBuilder _cs = new CSBuilder();

        // Pages are added in order, and `_getpage` uses the same index. The indexes 0 to 3 used
        // below therefore depend on the order of these `_addpage` calls.
        _asslidingonboarding1._addpage("", "", 0, _createpageimage("logo_as2.png"), "");
        _asslidingonboarding1._getpage(0).LoadLayout("onpage1", ba);
        new B4XViewWrapper.B4XBitmapWrapper();
        // The image is resized to `_ivpage1`'s current size, so this works only after "onpage1"
        // has been loaded and has given the view its bounds.
        _setscaledbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "rod1.png"), (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ivpage1.getObject()));
        _lbinfo11.setText(BA.ObjectToCharSequence("Lindos textos completos que irão emocionar, apaixonar e conquistar"));
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbinfo11.getObject()), 1.0F, 1.0F, 1.0F, B4XViewWrapper.XUI.Color_RGB(70, 70, 70));
        // One builder is reused for every page. `Initialize` clears what the previous page
        // appended.
        _cs.Initialize();
        // Bold, Size and Color each push a style, so three Pop calls are needed to return to plain
        // text before the line breaks.
        _cs.Bold().Size(20).Color(Colors.Yellow).Append(BA.ObjectToCharSequence("Leia e compartilhe textos com lindas declarações de amor")).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Bold().Append(BA.ObjectToCharSequence("Crie seu próprio texto")).Pop().Append(BA.ObjectToCharSequence(" com o")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Bold().Size(21).Color(Colors.Yellow).Append(BA.ObjectToCharSequence("Assistente Inteligente do Amor")).Pop().Pop().Pop();
        _cs.PopAll();
        _lbinfo13.setText(BA.ObjectToCharSequence(_cs.getObject()));
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbinfo13.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(90, 90, 90));

        _asslidingonboarding1._addpage("", "", 0, _createpageimage("logo_as2.png"), "");
        _asslidingonboarding1._getpage(1).LoadLayout("onpage2", ba);
        new B4XViewWrapper.B4XBitmapWrapper();
        _setscaledbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "rod6.png"), (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ivpage2.getObject()));
        _lbinfo21.setText(BA.ObjectToCharSequence("Procurando um amor?\nQuer conquistar corações?\nO que o amor lhe reserva?"));
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbinfo21.getObject()), 1.0F, 1.0F, 1.0F, B4XViewWrapper.XUI.Color_RGB(70, 70, 70));
        _cs.Initialize();
        _cs.Bold().Size(19).Color(Colors.Yellow).Append(BA.ObjectToCharSequence("Da paquera ao relacionamento sério...")).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Append(BA.ObjectToCharSequence("No ")).Bold().Color(Colors.Yellow).Append(BA.ObjectToCharSequence("Guia da Conquista")).Pop().Pop().Append(BA.ObjectToCharSequence(" você encontra as melhores dicas para o sucesso amoroso "));
        _cs.Append(BA.ObjectToCharSequence("e no ")).Bold().Color(Colors.Yellow).Append(BA.ObjectToCharSequence("Horóscopo do Amor")).Pop().Pop().Append(BA.ObjectToCharSequence(" você descobre o que os astros dizem sobre seu coração."));
        _cs.PopAll();
        _lbinfo22.setText(BA.ObjectToCharSequence(_cs.getObject()));
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbinfo22.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(90, 90, 90));

        _asslidingonboarding1._addpage("", "", 0, _createpageimage("logo_as2.png"), "");
        _asslidingonboarding1._getpage(2).LoadLayout("onpage3", ba);
        // `_ivpage3` is a `b4ximageview`, so its bitmap goes through its own `_setbitmap` rather
        // than `_setscaledbitmap`.
        _ivpage3._setbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "notifica_600b.png"));
        _cs.Initialize();
        _cs.Bold().Size(26).Color(Colors.Yellow).Append(BA.ObjectToCharSequence("O que eu perdi?")).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _cs.VerticalAlign(Common.DipToCurrent(3)).Size(19).Append(BA.ObjectToCharSequence("Não quer perder nenhuma novidade, melhorias e atualizações?")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("ATIVE AGORA ")).Size(20).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf0f3))).Pop().Pop().Append(BA.ObjectToCharSequence(" as notificações!")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _cs.PopAll();
        _lbinfo33.setText(BA.ObjectToCharSequence(_cs.getObject()));
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbinfo33.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(50, 50, 50));
        // Logs both prices at creation time. These are the same main-page values that
        // `_updateprices` later checks.
        Common.LogImpl("217039446", "sPrice1: " + b4xpages._getmainpage(ba)._sprice1, Colors.Green);
        Common.LogImpl("217039447", "sPrice2: " + b4xpages._getmainpage(ba)._sprice2, Colors.Cyan);

        _asslidingonboarding1._addpage("", "", 0, _createpageimage("logo_as2.png"), "");
        _asslidingonboarding1._getpage(3).LoadLayout("onpage4", ba);
        new B4XViewWrapper.B4XBitmapWrapper();
        _setscaledbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "premium500.png"), (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ivpage4.getObject()));
        // Size and Bold are pushed and one Pop closes Bold. The color and typeface for the five
        // glyphs are then pushed, and three Pops return to the base style before the line breaks.
        _cs.Initialize().Size(22).Bold().Append(BA.ObjectToCharSequence("Muito + OPÇÕES !  ")).Pop().Color(Colors.RGB(255, 220, 0)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf005))).Append(BA.ObjectToCharSequence(Common.Chr(0xf005))).Append(BA.ObjectToCharSequence(Common.Chr(0xf005))).Append(BA.ObjectToCharSequence(Common.Chr(0xf005))).Append(BA.ObjectToCharSequence(Common.Chr(0xf005))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Bold().Append(BA.ObjectToCharSequence("BENEFÍCIOS DA ASSINATURA:")).Pop().Append(BA.ObjectToCharSequence("\n"));
        _cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf00c))).Pop().Append(BA.ObjectToCharSequence("  Sem propagandas")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf00c))).Pop().Append(BA.ObjectToCharSequence("  Leia textos e acesse opções OFF-LINE")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf00c))).Pop().Append(BA.ObjectToCharSequence("  Todas as dicas no Guia da Conquista")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf00c))).Pop().Append(BA.ObjectToCharSequence("  Acesso ilimitado e vários recursos adicionais..."));
        _cs.PopAll();
        _lbinfo43.setText(BA.ObjectToCharSequence(_cs.getObject()));
        // The first two Pops close typeface and color, leaving size 21 on the stack. The size 19
        // set next overrides it for the button text.
        _cs.Initialize().Size(21).Color(Colors.RGB(20, 20, 30)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf005))).Pop().Pop();
        _cs.Size(19).Append(BA.ObjectToCharSequence("  QUERO VER AS VANTAGENS"));
        _cs.PopAll();
        _btn4.setText(BA.ObjectToCharSequence(_cs.getObject()));
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn4.getObject()), 1.0F, 1.0F, 1.0F, _xui.Color_White);
        // The underlined phrase is part of `_lbinfo46`, whose click handler opens the subscription
        // terms dialog.
        _cs.Initialize().Append(BA.ObjectToCharSequence("Renovação automática.")).Append(BA.ObjectToCharSequence("\n")).Underline().Append(BA.ObjectToCharSequence("Pause ou cancele")).Pop().Append(BA.ObjectToCharSequence(" a qualquer momento.")).PopAll();
        _lbinfo46.setText(BA.ObjectToCharSequence(_cs.getObject()));

        // Larger screens get their page fonts scaled
        if (funcoes._getuserfontscale(ba) > 1.0F) {
            // Runs only when `funcoes._getuserfontscale` is above 1.0. The second page is reached
            // through `_getpage(1)` because no panel field is held for it.
            funcoes._scalefontsizes(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlpage1.getObject()));
            funcoes._scalefontsizes(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _asslidingonboarding1._getpage(1).getObject()));
            funcoes._scalefontsizes(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlpage3.getObject()));
            funcoes._scalefontsizes(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlpage4.getObject()));
        }
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * Starts the resumable sub and returns at its first wait. The outcome is shown later through a
     * toast and the `_btn3` label.
     */
    public void _btn3_click() throws Exception {
        ResumableSub_btn3_Click rsub = new ResumableSub_btn3_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * Without a network connection, this shows a long toast and returns, leaving the onboarding
     * open. Otherwise it runs the same close steps as the other exits, sends an analytics event
     * tagged "Abertura", and only after closing this page shows "Page_Assina3".
     */
    public String _btn4_click() throws Exception {
        if (!funcoes._isnetworkconnected(ba)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para acessar as informações da assinatura!"), true);
            return "";
        }
        starter.kvs._put("show_onboard2", true);
        _asslidingonboarding1._setcurrentpage(0);
        starter.analytics.SendEvent("Acesso_Assinatura", Common.createMap(new Object[]{"tela", "Abertura"}));
        b4xpages._closepage(ba, this);
        b4xpages._showpage(ba, "Page_Assina3");
        return "";
    }

    /**
     * The shared close path, also reached from the skip button.
     */
    public String _btnfechar1_click() throws Exception {
        starter.kvs._put("show_onboard2", true);
        _asslidingonboarding1._setcurrentpage(0);
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Returns the sub as a wrapper, so callers can wait for its "complete" event and receive a
     * boolean: true when notifications can be posted.
     */
    public Common.ResumableSubWrapper _checkandrequestnotificationpermission() throws Exception {
        ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Gives every view field a fresh, uninitialized wrapper. The layouts loaded in
     * `_b4xpage_created` then bind the real views to them.
     */
    public String _class_globals() throws Exception {
        _pageroot = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _asslidingonboarding1 = new asslidingonboarding();
        _runtimepermissions = new RuntimePermissions();
        _ivpage1 = new ImageViewWrapper();
        _lbinfo11 = new LabelWrapper();
        _lbinfo13 = new LabelWrapper();
        _ivpage3 = new b4ximageview();
        _lbinfo33 = new LabelWrapper();
        _btn3 = new B4XViewWrapper();
        _ivpage4 = new ImageViewWrapper();
        _lbinfo43 = new LabelWrapper();
        _btn4 = new B4XViewWrapper();
        _lbinfo44 = new B4XViewWrapper();
        _lbinfo45 = new B4XViewWrapper();
        _pnlpage1 = new B4XViewWrapper();
        _pnlpage3 = new B4XViewWrapper();
        _pnlpage4 = new B4XViewWrapper();
        _lbinfo46 = new LabelWrapper();
        _ivpage2 = new ImageViewWrapper();
        _lbinfo22 = new LabelWrapper();
        _lbinfo21 = new LabelWrapper();
        return "";
    }

    /**
     * Fills the two price labels. The plan names are English for any default language other than
     * "pt". The main page's prices and names are used when its first price is longer than two
     * characters; otherwise fixed Brazilian real amounts are shown. The first price is bold blue,
     * and the second is bold in the default color. Each has a gray size-15 name on the next line.
     */
    public String _updateprices() throws Exception {
        String _sanualplan;
        String _asemester;
        if (!funcoes._getdefaultlanguage(ba).equals("pt")) {
            _sanualplan = "Monthly Plan";
            _asemester = "Six-Month Plan";
        } else {
            _sanualplan = "Plano Mensal";
            _asemester = "Plano Semestral";
        }
        CSBuilder _cs = new CSBuilder();
        // Store prices when they were loaded, fixed fallback prices otherwise
        if (b4xpages._getmainpage(ba)._sprice1.length() > 2) {
            _cs.Initialize();
            _cs.Bold().Color(Colors.RGB(25, 75, 210)).Append(BA.ObjectToCharSequence(b4xpages._getmainpage(ba)._sprice1)).Pop().Pop();
            _cs.Append(BA.ObjectToCharSequence("\n")).Size(15).Color(Colors.Gray).Append(BA.ObjectToCharSequence(b4xpages._getmainpage(ba)._namel1));
            _cs.PopAll();
            _lbinfo44.setText(BA.ObjectToCharSequence(_cs.getObject()));
            _cs.Initialize();
            _cs.Bold().Append(BA.ObjectToCharSequence(b4xpages._getmainpage(ba)._sprice2)).Pop();
            _cs.Append(BA.ObjectToCharSequence("\n")).Color(Colors.Gray).Size(15).Append(BA.ObjectToCharSequence(b4xpages._getmainpage(ba)._namel2));
            _cs.PopAll();
            _lbinfo45.setText(BA.ObjectToCharSequence(_cs.getObject()));
        } else {
            _cs.Initialize();
            // The fallback path uses fixed amounts, paired with the two local plan-name variables
            // chosen above.
            _cs.Bold().Color(Colors.RGB(25, 75, 210)).Append(BA.ObjectToCharSequence("R$ 5,99")).Pop().Pop();
            _cs.Append(BA.ObjectToCharSequence("\n")).Size(15).Color(Colors.Gray).Append(BA.ObjectToCharSequence(_sanualplan));
            _cs.PopAll();
            _lbinfo44.setText(BA.ObjectToCharSequence(_cs.getObject()));
            _cs.Initialize();
            _cs.Bold().Append(BA.ObjectToCharSequence("R$ 26,99")).Pop();
            _cs.Append(BA.ObjectToCharSequence("\n")).Color(Colors.Gray).Size(15).Append(BA.ObjectToCharSequence(_asemester));
            _cs.PopAll();
            _lbinfo45.setText(BA.ObjectToCharSequence(_cs.getObject()));
        }
        return "";
    }

    /**
     * Resizes the bitmap to the view's current width and height, keeping the aspect ratio, and
     * sets it as the view's image. A view that has not been laid out yet has zero size.
     */
    public String _setscaledbitmap(B4XViewWrapper.B4XBitmapWrapper _b, B4XViewWrapper _v) throws Exception {
        _v.SetBitmap(_b.Resize((int) (_v.getWidth() * 1.0F), (int) (_v.getHeight() * 1.0F), true).getObject());
        return "";
    }

    /**
     * Builds an image view with no event name, covering the full width and the top half of
     * `_pageroot`. For example, a 1080×1920 root gives a 1080×960 image. `_pageroot` must already
     * be assigned and sized.
     */
    public B4XViewWrapper _createpageimage(String _s) throws Exception {
        ImageViewWrapper _iv = new ImageViewWrapper();
        _iv.Initialize(ba, "");
        _iv.SetLayoutAnimated(0, 0, 0, _pageroot.getWidth(), (int) (_pageroot.getHeight() / 2.0));
        new B4XViewWrapper.B4XBitmapWrapper();
        _setscaledbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), _s), (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _iv.getObject()));
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _iv.getObject());
    }

    /**
     * Returns this instance so the caller can chain it or store it after initialization.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Clicking the underlined renewal note opens the subscription terms dialog.
     */
    public String _lbinfo46_click() throws Exception {
        _showterms();
        return "";
    }

    /**
     * Sends an analytics event with a null map, then opens the browser through a view intent.
     */
    public String _lbinfo54_click() throws Exception {
        starter.analytics.SendEvent("InstallAS2", (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://www.appmaker.example"));
        return "";
    }

    /**
     * Fires the terms dialog without waiting. The caller returns as soon as the message box is
     * shown.
     */
    public void _showterms() throws Exception {
        ResumableSub_TermosAssinatura rsub = new ResumableSub_TermosAssinatura(this);
        rsub.resume(ba, null);
    }

    /**
     * Only the created event is dispatched directly. Every other name returns `SubNotFound`.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch, so Sender inside the handler refers to the object
        // that raised the event.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Its name matches the "b4xpage_permissionresult" event awaited in
     * `ResumableSub_CheckAndRequestNotificationPermission`. The waiting sub receives the
     * permission and the result as its result array.
     */
    public void _b4xpage_permissionresult(String _permission1, boolean _result1) throws Exception {
    }

    /**
     * Its name matches the "complete" event that `ResumableSub_btn3_Click` waits for.
     */
    public void _complete(boolean _result) throws Exception {
    }

    /**
     * Its name matches the "msgbox_result" event that the terms sub waits for after showing its
     * message box.
     */
    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * A state machine for the close request. State 1 checks the page, state 3 allows the close,
     * and state 4 moves forward and refuses the close.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pageabertura parent;

        public ResumableSub_B4XPage_CloseRequest(pageabertura parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        // On the last page the page may close, otherwise it moves to the next page
                        this.state = 4;
                        // The last page is `size - 1`. With four pages, a current page of 3 allows
                        // closing.
                        if (parent._asslidingonboarding1._getcurrentpage() == parent._asslidingonboarding1._getpages()._getsize() - 1) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // Before approving the close, this stores the onboarding flag and rewinds
                        // to page 0, as the button exits do.
                        starter.kvs._put("show_onboard2", true);
                        parent._asslidingonboarding1._setcurrentpage(0);
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 4:
                        this.state = -1;
                        // Any earlier page turns a back press into a forward step. For example,
                        // pressing back on page 1 moves to page 2 and returns false, so the page
                        // stays open.
                        parent._asslidingonboarding1._setcurrentpage(parent._asslidingonboarding1._getcurrentpage() + 1);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                }
            }
        }
    }

    /**
     * Runs the permission check and updates `_btn3` from its result. It is reached both from the
     * button and from arriving at the third slider page.
     */
    public static class ResumableSub_btn3_Click extends BA.ResumableSub {
        boolean _haspermission = false;
        CSBuilder _cs = null;
        pageabertura parent;

        public ResumableSub_btn3_Click(pageabertura parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // Suspends until the permission sub raises "complete". The sub resumes in
                        // state 7 with the boolean in `result[0]`.
                        Common.WaitFor("complete", ba, this, parent._checkandrequestnotificationpermission());
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _haspermission = (Boolean) result[0];
                        Common.LogImpl("217563650", "HasPermission: " + BA.ObjectToString(_haspermission), 0);
                        break;
                    case 1:
                        this.state = 6;
                        // Branches to state 3 when the permission was granted and to state 5 when
                        // it was denied. Both branches end in state 6.
                        if (_haspermission) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Permissão ativada!"), false);
                        // After a grant, the slider is set inactive, and the button gets the same
                        // gray "activated" look that `_b4xpage_appear` uses.
                        parent._asslidingonboarding1._setactive(false);
                        _cs = new CSBuilder();
                        _cs.Initialize().Size(18).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf164))).Pop().Append(BA.ObjectToCharSequence("  NOTIFICAÇÕES ATIVADAS")).PopAll();
                        parent._btn3.setText(BA.ObjectToCharSequence(_cs.getObject()));
                        parent._btn3.SetColorAndBorder(parent._xui.Color_Gray, 0, parent._xui.Color_Gray, Common.DipToCurrent(20));
                        break;
                    case 5:
                        this.state = 6;
                        Common.LogImpl("217563665", "no permission", 0);
                        // After a denial, the button keeps its label, so tapping it again repeats
                        // the request.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Permissão NEGADA"), false);
                        break;
                    case 6:
                        this.state = -1;
                        break;
                }
            }
        }
    }

    /**
     * Resolves true without prompting in three cases: the device is below API 33, the app's target
     * SDK is below 33, or notifications are already enabled. Only when all three checks fail does
     * it request POST_NOTIFICATIONS and return the user's answer.
     */
    public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
        Phone _p = null;
        JavaObject _ctxt = null;
        int _targetsdkversion = 0;
        JavaObject _notificationsmanager = null;
        boolean _notificationsenabled = false;
        String _permission = "";
        boolean _result = false;
        pageabertura parent;

        public ResumableSub_CheckAndRequestNotificationPermission(pageabertura parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _p = new Phone();
                        break;
                    case 1:
                        // The runtime notification permission exists only from API 33 on
                        this.state = 6;
                        if (Phone.getSdkVersion() < 33) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 6:
                        this.state = 7;
                        _ctxt = new JavaObject();
                        _ctxt.InitializeContext(ba);
                        // Reads `targetSdkVersion` from the application info through the context,
                        // because the prompt applies only when both the device and the app are at
                        // 33 or above.
                        _targetsdkversion = (int) BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo", (Object[]) Common.Null).GetField("targetSdkVersion"));
                        break;
                    case 7:
                        this.state = 12;
                        if (_targetsdkversion < 33) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 12;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 12:
                        this.state = 13;
                        _notificationsmanager = new JavaObject();
                        // Looks up the "notification" system service and asks whether
                        // notifications are already enabled, so an enabled app never sees the
                        // prompt.
                        _notificationsmanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ctxt.RunMethod("getSystemService", new Object[]{"notification"}));
                        _notificationsenabled = BA.ObjectToBoolean(_notificationsmanager.RunMethod("areNotificationsEnabled", (Object[]) Common.Null));
                        break;
                    case 13:
                        this.state = 18;
                        if (_notificationsenabled) {
                            this.state = 15;
                        }
                        break;
                    case 15:
                        this.state = 18;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 18:
                        this.state = -1;
                        // Replaces the parent's permissions object before requesting.
                        // `_b4xpage_appear` later checks through this same field.
                        parent._runtimepermissions = new RuntimePermissions();
                        parent._runtimepermissions.CheckAndRequest(ba, "android.permission.POST_NOTIFICATIONS");
                        // Suspends until the page's permission-result event arrives. The sub
                        // resumes in state 19 with the permission name and a boolean.
                        Common.WaitFor("b4xpage_permissionresult", ba, this, null);
                        this.state = 19;
                        return;
                    case 19:
                        this.state = -1;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        Common.LogImpl("217432594", _permission + ": " + BA.ObjectToString(_result), 0);
                        // Hands the user's answer back to whoever is waiting on "complete".
                        Common.ReturnFromResumableSub(this, _result);
                        return;
                }
            }
        }
    }

    /**
     * Shows the subscription terms in an async message box and waits for it to be dismissed.
     */
    public static class ResumableSub_TermosAssinatura extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _res = 0;
        pageabertura parent;

        public ResumableSub_TermosAssinatura(pageabertura parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        _cs = new CSBuilder();
                        // Builds the terms text with CRLF line breaks: two bullets, the second
                        // followed by two dash lines. Only the phrase about cancelling or pausing
                        // is bold.
                        _cs.Initialize().Append(BA.ObjectToCharSequence("● A assinatura é cobrada de acordo com os valores do período (mensal ou semestral) contratado, com renovação automática.")).Append(BA.ObjectToCharSequence(Common.CRLF)).Append(BA.ObjectToCharSequence(Common.CRLF));
                        _cs.Append(BA.ObjectToCharSequence("● O ")).Bold().Append(BA.ObjectToCharSequence("cancelamento ou pausa da assinatura")).Pop().Append(BA.ObjectToCharSequence(" pode ser feito a qualquer momento das seguintes formas: ")).Append(BA.ObjectToCharSequence(Common.CRLF));
                        _cs.Append(BA.ObjectToCharSequence("- clicando no botão Gerenciar/Cancelar Assinatura, disponível no aplicativo")).Append(BA.ObjectToCharSequence(Common.CRLF));
                        _cs.Append(BA.ObjectToCharSequence("- através da opção disponível nas configurações do app da Google Play Store."));
                        _cs.PopAll();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Informações sobre assinatura"), ba);
                        // Suspends until the box is dismissed. The sub resumes in state 1 with the
                        // pressed button's code.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        // The button code is stored but drives nothing. State -1 then ends the
                        // loop through its return case.
                        _res = (Integer) result[0];
                        break;
                }
            }
        }
    }
}
