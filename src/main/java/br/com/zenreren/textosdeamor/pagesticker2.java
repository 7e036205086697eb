/*
 * Shows one sticker pack and lets the user share single stickers or add the whole pack to
 * WhatsApp. When the page appears after the main page has flagged a load, it clears the shared
 * folder and unzips the pack's encrypted archive there. It then registers a pack with
 * StickerCommander and fills a grid, one sticker at a time. Tapping a cell puts that sticker on a
 * story card and opens an overlay of share buttons; each button first saves the card as a JPEG and
 * then fires an ACTION_SEND intent. The multi-step routines are resumable state machines that
 * share the page's fields and return at every Sleep or WaitFor. The _limpar_tela flag ties closing
 * the page to clearing its labels and grid when it disappears.
 */
package br.com.zenreren.textosdeamor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.flm.archiverplus.ArchiverPlusZip;

import ferdari.stickerComm.StickerCommander;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * B4XPages page class. Events reach its subs either through the fast dispatch in callSub or
 * through the sub table that innerInitialize loads by reflection.
 */
public class pagesticker2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Table mapping sub names to methods, shared by every instance. The first instance to
     * initialize fills it, and later instances pass the filled table into their BA constructor.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Holds the activity-result callback proxy made in _startintentforresult; results sent to it
     * arrive as _ion_event.
     */
    public Object _ion = null;
    public PanelWrapper _pnlbacksticker = null;
    public grid _gridstickers = null;
    public PanelWrapper _pcontent = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar _actionbar = null;
    public ButtonWrapper _btnwhatsstk = null;
    public ImageViewWrapper _ivtray = null;
    /**
     * Registers the pack and its sticker files. PreencherStickers deletes any pack with the same
     * id before creating it again, so stickers are never appended to an older pack.
     */
    public StickerCommander _stickercommander = null;
    /**
     * Pack title shown in _lbtipo2 and given to CreatePack and to the WhatsApp intent; set in
     * Appear from starter.monthTitles.
     */
    public String _packname = "";
    /**
     * Pack number as text. It serves as the pack id for StickerCommander and is parsed back to a
     * number in Appear to choose how many stickers the pack has.
     */
    public String _packid = "";
    /**
     * Store link and display name, both passed to CreatePack together with the pack title.
     */
    public String _url_app = "";
    public String _nome_app = "";
    public PanelWrapper _pbanner2 = null;
    public ProgressBarWrapper _pb1 = null;
    public LabelWrapper _lbanuncio = null;
    public LabelWrapper _lbinfo2 = null;
    public LabelWrapper _lbtipo2 = null;
    public LabelWrapper _lbclique = null;
    public PanelWrapper _pcompartilha = null;
    /**
     * One-based sticker number as text, set by _grid_itemclick. It names the card image file and
     * is sent with every share analytics event.
     */
    public String _id_stk = "";
    public ButtonWrapper _btnwhats = null;
    public ButtonWrapper _btninsta = null;
    public ButtonWrapper _btnface = null;
    public ButtonWrapper _btntiktok = null;
    public ButtonWrapper _btnshare2 = null;
    public ButtonWrapper _btntelegram = null;
    public PanelWrapper _pnlbtnwhats = null;
    public PanelWrapper _pinfo = null;
    public PanelWrapper _pnlbotoes2 = null;
    public ArchiverPlusZip _ziparchiver = null;
    /**
     * Upper bound of the sticker loop, set by Appear to the sticker count minus one;
     * PreencherStickers treats it as inclusive.
     */
    public int _totalstickers = 0;
    public ImageViewWrapper _ivstkfundo = null;
    public PanelWrapper _pbackcartaostory = null;
    public ImageViewWrapper _ivstorycartao = null;
    public PanelWrapper _pstorycartao = null;
    /**
     * Gradient index for the story card background. It starts random and is advanced by one each
     * time the share overlay opens.
     */
    public int _num_cor = 0;
    public Accessibility _accessibility = null;
    /**
     * Set by the home button and by a close request; _b4xpage_disappear clears the screen only
     * while it is true and then resets it.
     */
    public boolean _limpar_tela = false;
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

    private void innerInitialize(BA ba) throws Exception {
        // The BA is created only once, so calling _initialize again keeps the existing event
        // context and sub table.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagesticker2");
            // Only the first instance reflects over the class to build the sub table; the result
            // is stored in the static field for later instances.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals are set by calling _class_globals through reflection,
        // otherwise through the class_globals event. Either way every field has its default before
        // the layout loads.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagesticker2.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public void _abrecompartilhamento() throws Exception {
        // Starts the overlay animation. The call returns at the routine's first Sleep, so the
        // caller carries on before the share buttons have appeared.
        new ResumableSub_AbreCompartilhamento(this).resume(ba, null);
    }

    public String _actionbar_cor() throws Exception {
        // Vertical two-colour gradient from a darker teal at the top to a light cyan at the
        // bottom, used as the action bar background.
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = new int[2];
        colors[0] = Colors.RGB(36, 166, 182);
        colors[1] = Colors.RGB(166, 241, 255);
        drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), colors);
        // Zero radius keeps the bar's corners square.
        drawable.setCornerRadius(Common.DipToCurrent(0));
        _actionbar._setbackgrounddrawable(drawable.getObject());
        return "";
    }

    public String _adv1_failedtoreceivead(String errorText) throws Exception {
        // Ad failures are logged only while the device is online, so failures caused by having no
        // connection leave no log line.
        if (funcoes._isnetworkconnected(ba)) {
            Common.LogImpl("2128253956", "Adv1 failed: " + funcoes._describeaderror(ba, errorText), 0);
        }
        return "";
    }

    public String _adv1_receivead() throws Exception {
        // Same online check as the failure handler; only logs.
        if (funcoes._isnetworkconnected(ba)) {
            Common.LogImpl("2128319490", "Adv1 received ", 0);
        }
        return "";
    }

    public String _arc_zipresult(int resultCode, String errorMsg) throws Exception {
        Common.LogImpl("2127533057", "Archiver_ZipResult: " + BA.NumberToString(resultCode), 0);
        // switchObjectToInt returns the position of the matching value, not the value itself.
        // Result code 0 gives case 0, code 2 gives case 1 and code 3 gives case 2; any other code,
        // 1 included, takes the default branch. Both the error and the cancel branch close the
        // page.
        switch (BA.switchObjectToInt(resultCode, 0, 2, 3)) {
            case 0:
                Common.LogImpl("2127533060", "OK", Colors.RGB(0, 140, 0));
                break;
            case 1:
                Common.LogImpl("2127533064", "ERROR / ErrorMsg=" + errorMsg, -65536);
                b4xpages._closepage(ba, this);
                break;
            case 2:
                Common.LogImpl("2127533067", "CANCELLED", -65281);
                b4xpages._closepage(ba, this);
                break;
            default:
                Common.LogImpl("2127533070", "???", -16711681);
                break;
        }
        return "";
    }

    public void _b4xpage_appear() throws Exception {
        // The load only runs when the main page has set its loading flag; see
        // ResumableSub_B4XPage_Appear.
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        // The sub is resumed once here, then wrapped so B4XPages can wait for the true or false
        // answer that ResumableSub_B4XPage_CloseRequest returns.
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _b4xpage_created(B4XViewWrapper root1) throws Exception {
        _root = root1;
        // The layout binds the view fields declared above; every step after this line relies on
        // them being loaded.
        root1.LoadLayout("laysticker2", this.ba);
        // The action bar is built on _pnlab using that panel's current height, then filled with
        // the back button and title by _create_actionbar.
        _actionbar._initialize(this.ba, _pnlab, true, false, _pnlab.getHeight(), false, this);
        _create_actionbar();
        // The share overlay starts hidden; _abrecompartilhamento shows it after a grid tap.
        _pcompartilha.setVisible(false);
        // Builds two lines of styled text. Each Bold is closed by the next Pop, and PopAll closes
        // whatever is still open before the text is assigned.
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        cs.Bold().Append(BA.ObjectToCharSequence("Clique na imagem")).Pop()
                .Append(BA.ObjectToCharSequence(" para compartilhar diretamente ")).Bold()
                .Append(BA.ObjectToCharSequence("ou"));
        cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("adicione")).Pop()
                .Append(BA.ObjectToCharSequence(" o pacote ao WhatsApp como figurinhas"));
        cs.PopAll();
        _lbclique.setText(BA.ObjectToCharSequence(cs.getObject()));
        // With zero height and its top at 100% of the screen, the banner takes no room. The
        // sticker panel below can then span from 0 to the full screen height.
        _pbanner2.setHeight(0);
        _pbanner2.setTop(Common.PerYToCurrent(100.0F, this.ba));
        // These layout calls must run in this order because each reads a size set by the one
        // before. The back panel's height sets the bottom of the button panel, whose top then
        // bounds the content panel under the info panel.
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlbacksticker.getObject()), 0, _pbanner2.getTop());
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlbtnwhats.getObject()), _pnlbacksticker.getHeight());
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pcontent.getObject()),
                scalexy._getbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pinfo.getObject())), _pnlbtnwhats.getTop());
        // The overlay covers the whole screen. The button panel is then inset by 1% of the screen
        // height at top and bottom, and the card back is inset by the same amount inside it. On a
        // 2000 px screen: overlay 0–2000, button panel top 20 and bottom 1980, card back top 20
        // and bottom 1960 − 20 = 1940.
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pcompartilha.getObject()), 0, Common.PerYToCurrent(100.0F, this.ba));
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlbotoes2.getObject()), Common.PerYToCurrent(1.0F, this.ba),
                _pcompartilha.getHeight() - Common.PerYToCurrent(1.0F, this.ba));
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pbackcartaostory.getObject()), Common.PerYToCurrent(1.0F, this.ba),
                _pnlbotoes2.getHeight() - Common.PerYToCurrent(1.0F, this.ba));
        // Sizes the story card against the card back panel.
        scalexy._scalestorycard(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pstorycartao.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pbackcartaostory.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pbackcartaostory.getObject()));
        // The 2% lift is applied after scaling, so _scalestorycard does not overwrite it.
        _pstorycartao.setTop(_pstorycartao.getTop() - Common.PerYToCurrent(2.0F, this.ba));
        // The builder is reused for the add button label. Size(22) applies only to the first
        // character, up to its Pop.
        cs.Initialize();
        cs.Size(22).Append(BA.ObjectToCharSequence(Common.Chr(62002))).Pop()
                .Append(BA.ObjectToCharSequence(" ADICIONAR AO WHATSAPP"));
        cs.PopAll();
        _btnwhatsstk.setText(BA.ObjectToCharSequence(cs.getObject()));
        // Flat green and light grey drawables handed to _applyprogressdrawable to style the
        // loading bar.
        ColorDrawable sd = new ColorDrawable();
        sd.Initialize(Colors.RGB(34, 139, 34), 0);
        ColorDrawable sd2 = new ColorDrawable();
        sd2.Initialize(Colors.RGB(211, 211, 211), 0);
        funcoes._applyprogressdrawable(this.ba, _pb1, sd.getObject(), sd2.getObject());
        // The bar fades in over one second while PreencherStickers advances it.
        _pb1.SetVisibleAnimated(1000, true);
        // Rnd excludes its upper bound, so the start value is 0 to 9. _abrecompartilhamento adds
        // one before each use.
        _num_cor = Common.Rnd(0, 10);
        // The share buttons get spoken labels for screen readers.
        Accessibility.SetContentDescription(_btnwhats.getObject(), BA.ObjectToCharSequence("WhatsApp"));
        Accessibility.SetContentDescription(_btninsta.getObject(), BA.ObjectToCharSequence("Instagram"));
        Accessibility.SetContentDescription(_btntelegram.getObject(), BA.ObjectToCharSequence("Telegram"));
        Accessibility.SetContentDescription(_btnface.getObject(), BA.ObjectToCharSequence("Facebook"));
        Accessibility.SetContentDescription(_btntiktok.getObject(), BA.ObjectToCharSequence("Tiktok"));
        Accessibility.SetContentDescription(_btnshare2.getObject(), BA.ObjectToCharSequence("Compartilhar"));
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        // The screen is cleared only when the page was left through the home button or a close
        // request. A plain disappear, such as while a share app is in front, keeps the labels and
        // grid.
        if (_limpar_tela) {
            _lbtipo2.setText(BA.ObjectToCharSequence(""));
            _lbinfo2.setText(BA.ObjectToCharSequence(""));
            // The grid is set up in PreencherStickers, so it may still be uninitialized if no pack
            // was ever loaded.
            if (_gridstickers.IsInitialized()) {
                _gridstickers._clearcells();
            }
            _limpar_tela = false;
        }
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public String _btnface_click() throws Exception {
        // The card is saved before sharing, so the intent started next sends the current card and
        // not one left from an earlier tap.
        _savecardimage(b4xpages._getmainpage(ba)._fileprovider._shareddir, "cartaomensagem.jpg");
        _sharefacebook();
        return "";
    }

    public String _btnfechar2_click() throws Exception {
        // Hides the overlay with a 200 ms fade; if it is already hidden, nothing happens.
        if (_pcompartilha.getVisible()) {
            _pcompartilha.SetVisibleAnimated(200, false);
        }
        return "";
    }

    public String _btninsta_click() throws Exception {
        // Same save-then-share order as the other share buttons.
        _savecardimage(b4xpages._getmainpage(ba)._fileprovider._shareddir, "cartaomensagem.jpg");
        _shareinstagram();
        return "";
    }

    public String _btnshare2_click() throws Exception {
        // Same save-then-share order; _sharegeneric lets any image-accepting app receive the card.
        _savecardimage(b4xpages._getmainpage(ba)._fileprovider._shareddir, "cartaomensagem.jpg");
        _sharegeneric();
        return "";
    }

    public String _btntelegram_click() throws Exception {
        _savecardimage(b4xpages._getmainpage(ba)._fileprovider._shareddir, "cartaomensagem.jpg");
        IntentWrapper in = new IntentWrapper();
        // SetPackage limits this SEND intent to a single app. StartActivity throws when no such
        // app can take it, and the throw is turned into a toast.
        in.Initialize("android.intent.action.SEND", "");
        in.SetType("image/*");
        in.PutExtra("android.intent.extra.STREAM",
                b4xpages._getmainpage(ba)._fileprovider._getfileuri("cartaomensagem.jpg"));
        in.SetPackage("org.telegram.messenger");
        try {
            Common.StartActivity(ba, in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Telegram n\u00e3o dispon\u00edvel!"), false);
        }
        // The analytics event is sent whether or not the share app opened.
        starter.analytics.SendEvent("PostTelegram", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    public String _btntiktok_click() throws Exception {
        // Same save-then-share order as the other share buttons.
        _savecardimage(b4xpages._getmainpage(ba)._fileprovider._shareddir, "cartaomensagem.jpg");
        _sharetiktok();
        return "";
    }

    public String _btnwhats_click() throws Exception {
        // Same save-then-share order; _postwhatsapp checks which apps are installed before
        // sending.
        _savecardimage(b4xpages._getmainpage(ba)._fileprovider._shareddir, "cartaomensagem.jpg");
        _postwhatsapp();
        return "";
    }

    public void _btnwhatsstk_click() throws Exception {
        // Starts the add-to-WhatsApp flow; ResumableSub_btnWhatsStk_Click holds the network and
        // mode checks.
        new ResumableSub_btnWhatsStk_Click(this).resume(ba, null);
    }

    public String _class_globals() throws Exception {
        // Gives every field its default. The view wrappers are empty until LoadLayout in
        // _b4xpage_created binds them to the layout's views.
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _ion = new Object();
        _pnlbacksticker = new PanelWrapper();
        _gridstickers = new grid();
        _pcontent = new PanelWrapper();
        _pnlab = new PanelWrapper();
        _actionbar = new clsactionbar();
        _btnwhatsstk = new ButtonWrapper();
        _ivtray = new ImageViewWrapper();
        _stickercommander = new StickerCommander();
        _packname = "";
        _packid = "";
        // Store link and display name passed to CreatePack when the pack is registered.
        _url_app = "https://play.google.com/store/apps/details?id=com.example.stickerapp";
        _nome_app = "Figurinhas de Textos de Amor";
        _pbanner2 = new PanelWrapper();
        _pb1 = new ProgressBarWrapper();
        _lbanuncio = new LabelWrapper();
        _lbinfo2 = new LabelWrapper();
        _lbtipo2 = new LabelWrapper();
        _lbclique = new LabelWrapper();
        _pcompartilha = new PanelWrapper();
        _id_stk = "";
        _btnwhats = new ButtonWrapper();
        _btninsta = new ButtonWrapper();
        _btnface = new ButtonWrapper();
        _btntiktok = new ButtonWrapper();
        _btnshare2 = new ButtonWrapper();
        _btntelegram = new ButtonWrapper();
        _pnlbtnwhats = new PanelWrapper();
        _pinfo = new PanelWrapper();
        _pnlbotoes2 = new PanelWrapper();
        _ziparchiver = new ArchiverPlusZip();
        _totalstickers = 0;
        _ivstkfundo = new ImageViewWrapper();
        _pbackcartaostory = new PanelWrapper();
        _ivstorycartao = new ImageViewWrapper();
        _pstorycartao = new PanelWrapper();
        _num_cor = 0;
        _accessibility = new Accessibility();
        // The clear-on-leave flag starts false, so the first disappear leaves the screen as it is.
        _limpar_tela = false;
        return "";
    }

    /** Gradient colors for the story card background; an empty array for unknown indexes. */
    public int[] _getgradientcolors(int index) throws Exception {
        // Indexes 1 to 9 each return a fixed gradient of two or three colours.
        // ResumableSub_AbreCompartilhamento wraps its index into 1 to 9 before calling, so it
        // never receives the empty default.
        int[] empty = new int[0];
        switch (index) {
            case 1:
                return new int[]{Colors.RGB(65, 88, 208), Colors.RGB(200, 80, 192), Colors.RGB(255, 204, 112)};
            case 2:
                return new int[]{Colors.RGB(255, 230, 255), Colors.RGB(225, 250, 255)};
            case 3:
                return new int[]{Colors.RGB(200, 255, 255), Colors.RGB(255, 245, 255)};
            case 4:
                return new int[]{Colors.RGB(195, 215, 255), Colors.RGB(255, 187, 236)};
            case 5:
                return new int[]{Colors.RGB(250, 139, 255), Colors.RGB(43, 210, 255), Colors.RGB(80, 255, 160)};
            case 6:
                return new int[]{Colors.RGB(255, 245, 225), Colors.RGB(255, 200, 215), Colors.RGB(190, 200, 255)};
            case 7:
                return new int[]{Colors.RGB(142, 197, 252), Colors.RGB(224, 195, 252)};
            case 8:
                return new int[]{Colors.RGB(0, 250, 255), Colors.RGB(250, 70, 255)};
            case 9:
                return new int[]{Colors.RGB(230, 255, 250), Colors.RGB(255, 255, 240)};
            default:
                return empty;
        }
    }

    public String _create_actionbar() throws Exception {
        // The back arrow button raises Home_Click, which _home_click handles.
        _actionbar._addbutton(Common.LoadBitmap(File.getDirAssets(),
                "ic_arrow_left_white_24dp.png").getObject(), "", (byte) 5, (short) 1, "Home_Click", "", 0);
        // The title starts one bar-height from the left edge, leaving room for the back button.
        _actionbar._lbltitle.setLeft(_actionbar._getbase().getHeight());
        _actionbar._lbltitle.setText(BA.ObjectToCharSequence("Detalhes de Stickers"));
        _actionbar._lbltitle.setTextColor(-16777216);
        _actionbar._lbltitle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _actionbar._lbltitle.setTextSize(19.0F);
        ConcreteViewWrapper titleView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _actionbar._lbltitle.getObject());
        // A light shadow behind the black bold title; the numbers are passed to _applyshadowlayer
        // as they stand.
        funcoes._applyshadowlayer(this.ba, titleView, 2.0F, 1.0F, 1.0F, -1);
        // The bar colour is applied last, after the title is set up.
        _actionbar_cor();
        return "";
    }

    public void _enviarstickers() throws Exception {
        // Starts the resumable routine that sends the pack to WhatsApp and waits for its reply.
        new ResumableSub_EnviarStickers(this).resume(ba, null);
    }

    public Object _getba() throws Exception {
        // Calls this object's getBA method through JavaObject and returns the result.
        // _startintentforresult uses it to start an activity and receive its result.
        return ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this))
                .RunMethod("getBA", (Object[]) Common.Null);
    }

    /** Returns a file:// Uri for a file in the shared folder. */
    public Object _getfileuri(String fileName) throws Exception {
        JavaObject uriClass = new JavaObject().InitializeStatic("android.net.Uri");
        return uriClass.RunMethod("parse",
                new Object[]{"file://"
                + File.Combine(b4xpages._getmainpage(ba)._fileprovider._shareddir, fileName)});
    }

    public String _grid_itemclick(Object iv2, Object id) throws Exception {
        // The grid reports a zero-based cell index. Adding one matches PreencherStickers, where
        // cell i shows file i+1, so cell 0 loads 1.webp and _id_stk becomes 1.
        _id_stk = BA.NumberToString(BA.ObjectToNumber(id) + 1.0);
        try {
            // Loads a down-sampled bitmap near 300 by 300 dip. If loading fails, the card keeps
            // its previous image, a toast explains, and the overlay still opens.
            _ivstorycartao.setBitmap(Common.LoadBitmapSample(b4xpages._getmainpage(ba)._fileprovider._shareddir,
                    _id_stk + ".webp", Common.DipToCurrent(300), Common.DipToCurrent(300)).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("2128385030", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao carregar imagem!\nRetorne para a tela principal e abra novamente o pacote.\nD\u00favidas? Contate nosso suporte."),
                    true);
        }
        // The overlay opens after the card image is set, so the first snapshot a share button
        // takes already shows this sticker.
        _abrecompartilhamento();
        return "";
    }

    public String _home_click(clsactionbar sel, ConcreteViewWrapper lbl) throws Exception {
        // The flag is set before closing, so _b4xpage_disappear clears the labels and grid.
        _limpar_tela = true;
        b4xpages._closepage(ba, this);
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        // Returns this page so the caller can chain on the new instance.
        innerInitialize(ba);
        return this;
    }

    public Object _ion_event(String methodName, Object[] args) throws Exception {
        // args[1] is the returned Intent and can be null, in which case nothing is logged. Null is
        // returned to the proxy in every case.
        if (args[1] != null) {
            IntentWrapper data = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                    (Intent) args[1]);
            Common.LogImpl("2127860740", "ExtrasToString: " + data.ExtrasToString(), 0);
            // A validation_error extra, when present, is logged on its own after the full extras
            // dump.
            if (data.HasExtra("validation_error")) {
                Common.LogImpl("2127860744",
                        "Validation-Error: "
                        + Common.SmartStringFormatter("", BA.ObjectToString(data.GetExtra("validation_error"))), 0);
            }
        }
        return Common.Null;
    }

    public String _lbclique_click() throws Exception {
        // Short toast pointing the user at the grid cells.
        Common.ToastMessageShow(BA.ObjectToCharSequence("Clique na figurinha para compartilhar!"), false);
        return "";
    }

    public String _lbclique2_click() throws Exception {
        CSBuilder cs = new CSBuilder();
        // Bold, coloured one-line toast built with CSBuilder; PopAll closes the open styles before
        // display.
        cs.Initialize().Bold().Color(-65536).Append(BA.ObjectToCharSequence("Clique na FIGURINHA e compartilhe!")).PopAll();
        Common.ToastMessageShow(BA.ObjectToCharSequence(cs.getObject()), false);
        return "";
    }

    public String _pcompartilha_click() throws Exception {
        // Tapping the dimmed backdrop closes the overlay the same way the close button does.
        if (_pcompartilha.getVisible()) {
            _pcompartilha.SetVisibleAnimated(200, false);
        }
        return "";
    }

    public String _pcompartilha_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public String _sharefacebook() throws Exception {
        PackageManagerWrapper pm = new PackageManagerWrapper();
        IntentWrapper it = new IntentWrapper();
        it.Initialize("android.intent.action.SEND", "");
        it.SetType("image/jpg");
        // Lists the activities that accept SEND of image/jpg. Each entry is read as text of the
        // form package/activity and compared by its first 20 characters.
        BA.IterableList activities = pm.QueryIntentActivities(it.getObject());
        int size = activities.getSize();
        int i = 0;
        String cn;
        // The loop stops at the first entry whose prefix matches. When the list ends without a
        // match, cn falls back to the fixed component name below.
        while (true) {
            if (i >= size) {
                // Default Facebook share activity when none is found
                cn = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
                break;
            }
            cn = BA.ObjectToString(activities.Get(i));
            if (cn.substring(0, 20).equals("com.facebook.katana/")) {
                Common.LogImpl("2128778252", "cn: " + cn, 0);
                break;
            }
            i++;
        }
        // An empty text extra is sent along with the image stream.
        it.PutExtra("android.intent.extra.TEXT", "");
        // SetComponent aims the intent at that one activity, so no chooser is shown.
        it.SetComponent(cn);
        it.PutExtra("android.intent.extra.STREAM",
                b4xpages._getmainpage(ba)._fileprovider._getfileuri("cartaomensagem.jpg"));
        try {
            // A missing or refused target ends up in the toast, which points the user to the
            // generic share button.
            Common.StartActivity(ba, it.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!\nTente o bot\u00e3o Compartilhar."),
                    true);
        }
        starter.analytics.SendEvent("PostFacebook", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    public String _shareinstagram() throws Exception {
        IntentWrapper in = new IntentWrapper();
        in.Initialize("android.intent.action.SEND", "");
        in.SetType("image/*");
        in.PutExtra("android.intent.extra.STREAM",
                b4xpages._getmainpage(ba)._fileprovider._getfileuri("cartaomensagem.jpg"));
        // An entry is kept only if it has the package prefix in its first 21 characters and also
        // names ShareHandlerActivity. If none matches, cn is left empty and that empty name is
        // what SetComponent receives.
        BA.IterableList activities = new PackageManagerWrapper().QueryIntentActivities(in.getObject());
        int size = activities.getSize();
        int i = 0;
        String cn;
        while (true) {
            if (i >= size) {
                cn = "";
                break;
            }
            cn = BA.ObjectToString(activities.Get(i));
            if (cn.substring(0, 21).equals("com.instagram.android") && cn.contains("ShareHandlerActivity")) {
                break;
            }
            i++;
        }
        in.SetComponent(cn);
        try {
            // Start failures become a toast; the analytics event below is sent in any case.
            Common.StartActivity(ba, in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),
                    false);
        }
        starter.analytics.SendEvent("PostInstagram", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    public String _sharegeneric() throws Exception {
        IntentWrapper it = new IntentWrapper();
        it.Initialize("android.intent.action.SEND", "");
        it.SetType("image/*");
        // No component and no package are set, so the system offers any app that accepts SEND of
        // an image.
        it.SetComponent("");
        it.PutExtra("android.intent.extra.STREAM",
                b4xpages._getmainpage(ba)._fileprovider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(ba, it.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Op\u00e7\u00e3o n\u00e3o dispon\u00edvel!"), false);
        }
        // Event sent after the attempt, whether it worked or not.
        starter.analytics.SendEvent("PostShare", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    public String _sharetiktok() throws Exception {
        IntentWrapper in = new IntentWrapper();
        in.Initialize("android.intent.action.SEND", "");
        in.SetType("image/*");
        in.PutExtra("android.intent.extra.STREAM",
                b4xpages._getmainpage(ba)._fileprovider._getfileuri("cartaomensagem.jpg"));
        // Restricted to one package, as the Telegram share is; start failures show the TikTok
        // toast.
        in.SetPackage("com.zhiliaoapp.musically");
        try {
            Common.StartActivity(ba, in.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("TikTok n\u00e3o dispon\u00edvel!"), false);
        }
        // This event name has its own prefix, unlike the other share events.
        starter.analytics.SendEvent("stkamor_PostTiktok", Common.createMap(new Object[]{"fig", _id_stk}));
        return "";
    }

    public void _postwhatsapp() throws Exception {
        // Starts the WhatsApp share routine, which may first ask about another app.
        new ResumableSub_PostWhatsApp(this).resume(ba, null);
    }

    public void _preencherstickers(int pct, int totfig) throws Exception {
        // pct carries the pack number and totfig the inclusive last sticker index; both come from
        // the Appear routine.
        new ResumableSub_PreencherStickers(this, pct, totfig).resume(ba, null);
    }

    public void _premiadocompleto() throws Exception {
        // Starts a short routine that prompts the user and then runs the same send flow as the add
        // button.
        new ResumableSub_PremiadoCompleto(this).resume(ba, null);
    }

    /** Saves a JPEG snapshot of the story card panel to the given folder and file. */
    public String _savecardimage(String dir, String fileName) throws Exception {
        // Snapshots the card back panel together with its gradient and the story card inside it.
        B4XViewWrapper card = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _pbackcartaostory.getObject());
        CanvasWrapper.BitmapWrapper snapshot = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) card.Snapshot().getObject());
        // An uninitialized snapshot returns before opening the file, so any JPEG saved earlier
        // stays in place.
        if (!snapshot.IsInitialized()) {
            return "";
        }
        try {
            // Opened with append false, so each save replaces the previous JPEG under the same
            // name.
            File.OutputStreamWrapper out = File.OpenOutput(dir, fileName, false);
            try {
                // JPEG at quality 90 out of 100.
                snapshot.WriteToStream(out.getObject(), 90,
                        BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            } finally {
                // Closing in finally releases the stream even if compression throws.
                out.Close();
            }
        } catch (Exception e) {
            // Failures are logged and shown as a toast but not rethrown, so the calling click
            // handler still starts the share with whatever file exists.
            ba.setLastException(e);
            Common.LogImpl("2128516105", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cart\u00e3o!"), false);
        }
        return "";
    }

    public String _startintentforresult(IntentWrapper in) throws Exception {
        // Gets the object returned by getBA, which provides startActivityForResult.
        JavaObject activityBA = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                _getba());
        // CreateEvent builds an IOnActivityResult proxy whose callback is raised as ion_event on
        // this page; it is kept in _ion.
        _ion = activityBA.CreateEvent(ba, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null);
        // The result arrives later through _ion_event; ResumableSub_EnviarStickers waits for it
        // with WaitFor.
        activityBA.RunMethod("startActivityForResult", new Object[]{_ion, in.getObject()});
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender before dispatching, so the called sub can find out who raised the
        // event.
        BA.senderHolder.set(sender);
        // Only these two sub names are dispatched directly here; every other name returns
        // SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "GRID_ITEMCLICK")) {
            return _grid_itemclick(args[0], args[1]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty subs named after the WaitFor events complete and msgbox_result used by the routines
     * below; the waiting routine receives the values through result.
     */
    public void _complete(boolean success) throws Exception {}

    /**
     * Same as above for the message box answer awaited by the WhatsApp routines.
     */
    public void _msgbox_result(int result) throws Exception {}

    /**
     * Shows the share overlay, then reveals its buttons one after another. Each case sets the next
     * state; a Sleep records where to continue and returns, and state -1 ends the routine.
     */
    public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
        GradientDrawable _gd4 = null;
        int _tempo = 0;
        pagesticker2 parent;

        public ResumableSub_AbreCompartilhamento(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Incremented before use, so a start value of 0 to 9 becomes 1 to 10 here.
                        parent._num_cor++;
                        continue;
                    case 1:
                        state = 6;
                        // A value past 9 wraps to 1, keeping the index in 1 to 9. For example, 9
                        // becomes 10 above and is reset to 1 here.
                        if (parent._num_cor > 9) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        parent._num_cor = 1;
                        continue;
                    case 6:
                        state = 7;
                        _gd4 = new GradientDrawable();
                        // TR_BL draws the gradient from the top right to the bottom left of the
                        // card back.
                        _gd4.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                                "TR_BL"), parent._getgradientcolors(parent._num_cor));
                        parent._pbackcartaostory.setBackground(_gd4.getObject());
                        // All buttons are hidden first, so every opening replays the reveal from
                        // an empty overlay.
                        parent._btnwhats.setVisible(false);
                        parent._btninsta.setVisible(false);
                        parent._btntelegram.setVisible(false);
                        parent._btnface.setVisible(false);
                        parent._btntiktok.setVisible(false);
                        parent._btnshare2.setVisible(false);
                        // Semi-transparent dark backdrop; left is reset to 0 before the fade-in
                        // starts.
                        parent._pcompartilha.setColor(Colors.ARGB(180, 60, 60, 60));
                        parent._pcompartilha.setLeft(0);
                        parent._pcompartilha.SetVisibleAnimated(200, true);
                        // Default delay between button reveals; case 9 shortens it to 50 ms when
                        // starter._fl_v is true.
                        _tempo = 200;
                        continue;
                    case 7:
                        state = 10;
                        if (starter._fl_v) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _tempo = 50;
                        continue;
                    case 10:
                        state = -1;
                        // Six sleeps come before the last button appears: 6 × 200 = 1200 ms, or 6
                        // × 50 = 300 ms with the short delay. Each later button also fades in more
                        // slowly, from 120 ms up to 720 ms.
                        Common.Sleep(ba, this, _tempo);
                        state = 11;
                        return;
                    case 11:
                        state = -1;
                        parent._btnwhats.SetVisibleAnimated(120, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 12;
                        return;
                    case 12:
                        state = -1;
                        parent._btninsta.SetVisibleAnimated(240, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 13;
                        return;
                    case 13:
                        state = -1;
                        parent._btntelegram.SetVisibleAnimated(360, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 14;
                        return;
                    case 14:
                        state = -1;
                        parent._btnface.SetVisibleAnimated(480, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 15;
                        return;
                    case 15:
                        state = -1;
                        parent._btntiktok.SetVisibleAnimated(600, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 16;
                        return;
                    case 16:
                        state = -1;
                        // The last button needs no sleep after it; the routine then ends.
                        parent._btnshare2.SetVisibleAnimated(720, true);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Loads the selected pack into the shared folder and starts filling the page. Loop counters
     * and the file list are kept in fields so they survive each return at a Sleep.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        int limit30;
        int step30;
        String[] _numbers = null;
        int _tot = 0;
        List _lstdir = null;
        int _i = 0;
        String _zipname = "";
        pagesticker2 parent;

        public ResumableSub_B4XPage_Appear(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 30;
                        // The load runs only while the main page's isloading is true. Otherwise
                        // the routine jumps to the end, so returning to the page from a share app
                        // does not reload the pack.
                        if (b4xpages._getmainpage(ba)._isloading) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // Old grid content is removed, and the add button stays hidden until
                        // PreencherStickers has filled the new pack.
                        parent._pcontent.RemoveAllViews();
                        parent._btnwhatsstk.setVisible(false);
                        continue;
                    case 4:
                        state = 7;
                        // Pack number 0 is changed to 1 so the list lookups below, which use
                        // packnumber − 1, stay in range; the toast asks the user to reopen the
                        // pack.
                        if (b4xpages._getmainpage(ba)._packnumber == 0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        b4xpages._getmainpage(ba)._packnumber = 1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("O pacote n\u00e3o foi carregado corretamente!\nRetorne para a tela anterior e abra-o novamente.\nD\u00favidas? Contate nosso suporte."),
                                true);
                        continue;
                    case 7:
                        {
                            state = 8;
                            int packNumber = b4xpages._getmainpage(ba)._packnumber;
                            parent._packid = BA.NumberToString(packNumber);
                            // The title and text lists are zero-based while pack numbers start at
                            // 1, so pack 1 reads entry 0.
                            parent._packname = BA.ObjectToString(starter.monthTitles.Get(b4xpages._getmainpage(ba)._packnumber
                                    - 1));
                            parent._lbtipo2.setText(BA.ObjectToCharSequence(parent._packname));
                            // The text entry is split on commas, and its first two parts fill the
                            // info label, so the entry must contain at least two parts.
                            _numbers = Regex.Split(",",
                                    BA.ObjectToString(starter.monthTexts.Get(b4xpages._getmainpage(ba)._packnumber
                                    - 1)));
                            parent._lbinfo2.setText(BA.ObjectToCharSequence(_numbers[0] + "  -  " + _numbers[1]
                                    + " figurinhas"));
                            parent._ivtray.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),
                                    BA.NumberToString(b4xpages._getmainpage(ba)._packnumber) + "/tray_1.png",
                                    parent._ivtray.getWidth(), parent._ivtray.getHeight(), true).getObject());
                            // The background picture is hidden, given the tray image, then faded
                            // in over 300 ms; PreencherStickers fades it out once the pack exists.
                            parent._ivstkfundo.setVisible(false);
                            parent._ivstkfundo.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),
                                    BA.NumberToString(b4xpages._getmainpage(ba)._packnumber) + "/tray_1.png",
                                    parent._ivstkfundo.getWidth(), parent._ivstkfundo.getHeight(), true).getObject());
                            parent._ivstkfundo.SetVisibleAnimated(300, true);
                            // The dialog stays up until case 34, after the unzip has finished.
                            Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Carregando pacote..."));
                            _tot = 0;
                            continue;
                        }
                    case 8:
                        state = 13;
                        // Picks the sticker count from the numeric pack id: below 60 gives 12,
                        // above 60 gives 9. An id of exactly 60 matches neither case, so _tot
                        // stays 0.
                        switch (BA.switchObjectToInt(true,
                                Double.parseDouble(parent._packid) < 60.0,
                                Double.parseDouble(parent._packid) > 60.0)) {
                            case 0:
                                state = 10;
                                break;
                            case 1:
                                state = 12;
                                break;
                        }
                        continue;
                    case 10:
                        state = 13;
                        _tot = 12;
                        continue;
                    case 12:
                        state = 13;
                        _tot = 9;
                        continue;
                    case 13:
                        // The three cases give 11, 8 or −1. With −1, the sticker loop in
                        // PreencherStickers adds nothing.
                        state = 14;
                        // the tray image is not counted as a sticker
                        parent._totalstickers = _tot - 1;
                        continue;
                    case 14:
                        state = 25;
                        // The folder is cleared only when this existence check passes; otherwise
                        // the routine goes straight to copying the archive.
                        if (File.Exists(b4xpages._getmainpage(ba)._fileprovider._shareddir, "")) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        _lstdir = new List();
                        // Every listed file is deleted by the loop below, so files from a
                        // previously opened pack do not mix with this one.
                        _lstdir = File.ListFiles(b4xpages._getmainpage(ba)._fileprovider._shareddir);
                        continue;
                    case 17:
                        state = 24;
                        if (_lstdir.getSize() > 0) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 23;
                        step30 = 1;
                        // A counted loop with _i running from 0 to size − 1 in steps of 1. Case 31
                        // tests the bound, case 22 deletes the file and case 32 steps.
                        limit30 = _lstdir.getSize() - 1;
                        _i = 0;
                        state = 31;
                        continue;
                    case 22:
                        // clears the shared folder
                        state = 32;
                        File.Delete(b4xpages._getmainpage(ba)._fileprovider._shareddir,
                                BA.ObjectToString(_lstdir.Get(_i)));
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        {
                            state = 26;
                            String packNumber = BA.NumberToString(b4xpages._getmainpage(ba)._packnumber);
                            // Copies the archive named after the pack from its asset subfolder;
                            // pack 7 copies 7/7.zip into the shared folder as 7.zip.
                            File.Copy(File.getDirAssets(), packNumber + "/"
                                    + BA.NumberToString(b4xpages._getmainpage(ba)._packnumber) + ".zip",
                                    b4xpages._getmainpage(ba)._fileprovider._shareddir,
                                    BA.NumberToString(b4xpages._getmainpage(ba)._packnumber) + ".zip");
                            // The password is set before UnZip so the encrypted archive can be
                            // read; its value comes from starter.globalTitle.
                            parent._ziparchiver.DecryptZipWithString(starter.globalTitle);
                            _zipname = BA.NumberToString(b4xpages._getmainpage(ba)._packnumber) + ".zip";
                            // Extracts into the same shared folder. The Arc prefix sends the
                            // result event to _arc_zipresult.
                            parent._ziparchiver.UnZip(ba,
                                    File.Combine(b4xpages._getmainpage(ba)._fileprovider._shareddir, _zipname),
                                    b4xpages._getmainpage(ba)._fileprovider._shareddir, "Arc");
                            continue;
                        }
                    case 26:
                        // waits while the archiver reports result code 1
                        state = 29;
                        if (parent._ziparchiver.getZipResultCode() == 1) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        // Sleep(0) yields to the message loop so the archiver can progress, and
                        // case 33 then checks the code again.
                        state = 26;
                        Common.Sleep(ba, this, 0);
                        state = 33;
                        return;
                    case 29:
                        state = 30;
                        // Waits another 100 ms after the result code leaves 1, before the grid is
                        // filled.
                        Common.Sleep(ba, this, 100);
                        state = 34;
                        return;
                    case 30:
                        state = -1;
                        continue;
                    case 31:
                        state = 23;
                        if (step30 > 0 && _i <= limit30 || step30 < 0 && _i >= limit30) {
                            state = 22;
                        }
                        continue;
                    case 32:
                        state = 31;
                        _i += step30;
                        continue;
                    case 33:
                        state = 26;
                        continue;
                    case 34:
                        state = 30;
                        // PreencherStickers returns at its first WaitFor, so the dialog is hidden
                        // and the flag cleared while stickers are still being added.
                        parent._preencherstickers(b4xpages._getmainpage(ba)._packnumber, parent._totalstickers);
                        Common.ProgressDialogHide();
                        b4xpages._getmainpage(ba)._isloading = false;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Decides whether a back press closes the page and sends that decision to B4XPages through
     * ReturnFromResumableSub.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagesticker2 parent;

        public ResumableSub_B4XPage_CloseRequest(pagesticker2 parent) {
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
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        // A back press while the overlay is open only hides it and returns false,
                        // so the page stays. The next press returns true and sets _limpar_tela so
                        // the screen is cleared on disappear.
                        if (parent._pcompartilha.getVisible()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._pcompartilha.SetVisibleAnimated(200, false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 4:
                        state = -1;
                        parent._limpar_tela = true;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Checks mode and network before sending the pack. The answer from the offline dialog arrives
     * through msgbox_result and is stored in _result.
     */
    public static class ResumableSub_btnWhatsStk_Click extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _result = 0;
        pagesticker2 parent;

        public ResumableSub_btnWhatsStk_Click(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 4;
                        // When starter._fl_v is true, the pack is sent right away with no network
                        // check.
                        if (starter._fl_v) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        parent._enviarstickers();
                        return;
                    case 4:
                        state = 5;
                        _cs = new CSBuilder();
                        break;
                    case 5:
                        state = 12;
                        // Offline: shows a single-button dialog and waits; case 13 stores the
                        // answer and moves on to case 8.
                        if (!funcoes._isnetworkconnected(ba)) {
                            state = 7;
                        }
                        break;
                    case 7:
                        {
                            state = 8;
                            _cs.Initialize().Append(BA.ObjectToCharSequence("Sem conex\u00e3o com a internet!"))
                                    .Append(BA.ObjectToCharSequence("\n"))
                                    .Append(BA.ObjectToCharSequence("Ative para continuar...")).PopAll();
                            CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null);
                            Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                    BA.ObjectToCharSequence("Sem conex\u00e3o"), "OK", "", "", noIcon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 13;
                            return;
                        }
                    case 8:
                        state = 11;
                        // After the offline dialog, a device that is not a developer device stops
                        // at case 10, which returns with nothing set to resume it. A developer
                        // device goes on to send.
                        if (Common.Not(funcoes._check_device_developer(ba))) {
                            state = 10;
                        }
                        break;
                    case 10:
                        state = 11;
                        return;
                    case 11:
                        state = 12;
                        break;
                    case 12:
                        state = -1;
                        // Online path, and the developer path after the dialog.
                        parent._enviarstickers();
                        break;
                    case 13:
                        state = 8;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sends the add-pack request and closes the page when the reply arrives.
     */
    public static class ResumableSub_EnviarStickers extends BA.ResumableSub {
        IntentWrapper _in = null;
        String _pct = "";
        String _methodname = "";
        Object[] _args = null;
        pagesticker2 parent;

        public ResumableSub_EnviarStickers(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        _in = new IntentWrapper();
                        // This action asks WhatsApp to add the sticker pack described by the
                        // extras below.
                        _in.Initialize("com.whatsapp.intent.action.ENABLE_STICKER_PACK", "");
                        _pct = BA.NumberToString(b4xpages._getmainpage(ba)._packnumber);
                        _in.PutExtra("sticker_pack_id", _pct);
                        // The analytics event name carries the pack number, for example sticker_7,
                        // with no parameters.
                        starter.analytics.SendEvent("sticker_"
                                + BA.NumberToString(b4xpages._getmainpage(ba)._packnumber),
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        // Content provider authority built from this app's package name plus the
                        // .stickercontentprovider suffix.
                        _in.PutExtra("sticker_pack_authority", B4AApplication.getPackageName() + ".stickercontentprovider");
                        _in.PutExtra("sticker_pack_name", parent._packname);
                        _in.setFlags(1);
                        // Started for a result; the routine then waits for ion_event from the
                        // proxy made in _startintentforresult.
                        parent._startintentforresult(_in);
                        Common.WaitFor("ion_event", ba, this, null);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _methodname = (String) result[0];
                        _args = (Object[]) result[1];
                        // The page closes after any reply, whether or not the pack was added.
                        // _methodname and _args just receive the event values.
                        b4xpages._closepage(ba, parent);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shares the saved card to a WhatsApp activity, falling back to a question and the generic
     * share when no WhatsApp app is installed.
     */
    public static class ResumableSub_PostWhatsApp extends BA.ResumableSub {
        BA.IterableList group16;
        int groupLen16;
        int index16;
        String _filetosend = "";
        PackageManagerWrapper _pm = null;
        IntentWrapper _it = null;
        int _result = 0;
        String _wpptxt = "";
        String _cn = "";
        pagesticker2 parent;

        public ResumableSub_PostWhatsApp(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _filetosend = "cartaomensagem.jpg";
                            _pm = new PackageManagerWrapper();
                            _it = new IntentWrapper();
                            _it.Initialize("android.intent.action.SEND", "");
                            _it.SetType("image/jpg");
                            continue;
                        case 1:
                            state = 10;
                            // The question is asked only when neither WhatsApp nor WhatsApp
                            // Business is installed; if either is present, the routine goes
                            // straight to the search.
                            if (!funcoes._iswhatsappinstalled(ba) && !funcoes._iswhatsappbusinessinstalled(ba)) {
                                state = 3;
                            }
                            continue;
                        case 3:
                            {
                                state = 4;
                                CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null);
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),
                                        BA.ObjectToCharSequence("WhatsApp n\u00e3o encontrado!"), "Sim", "", "N\u00e3o",
                                        noIcon, ba, true);
                                Common.WaitFor("msgbox_result", ba, this, null);
                                state = 25;
                                return;
                            }
                        case 4:
                            state = 9;
                            // The positive button (Sim) falls back to the generic share. Any other
                            // answer reaches case 8, which returns and leaves the routine ended.
                            if (_result == DialogResponse.POSITIVE) {
                                state = 6;
                                continue;
                            }
                            state = 8;
                            continue;
                        case 6:
                            state = -1;
                            parent._sharegeneric();
                            continue;
                        case 8:
                            state = 9;
                            return;
                        case 9:
                            state = 10;
                            continue;
                        case 10:
                            state = 11;
                            _wpptxt = "";
                            continue;
                        case 11:
                            state = 18;
                            // Lists SEND image/jpg handlers. group16, index16 and groupLen16 form
                            // a for-each loop through cases 26, 13, 14 and 27.
                            group16 = _pm.QueryIntentActivities(_it.getObject());
                            index16 = 0;
                            groupLen16 = group16.getSize();
                            state = 26;
                            continue;
                        case 13:
                            state = 14;
                            continue;
                        case 14:
                            state = 17;
                            // The first entry whose first 12 characters equal com.whatsapp is
                            // kept, and the loop exits through state 18. If none matches, _wpptxt
                            // stays empty and that empty name is set as the component.
                            if (_cn.substring(0, 12).equals("com.whatsapp")) {
                                state = 16;
                            }
                            continue;
                        case 16:
                            state = 17;
                            _wpptxt = _cn;
                            state = 18;
                            continue;
                        case 17:
                            state = 27;
                            continue;
                        case 18:
                            state = 19;
                            _it.SetComponent(_wpptxt);
                            _it.PutExtra("android.intent.extra.STREAM",
                                    b4xpages._getmainpage(ba)._fileprovider._getfileuri(_filetosend));
                            continue;
                        case 19:
                            state = 24;
                            // catchState 23 makes an exception from StartActivity jump to the
                            // toast in case 23 instead of leaving the routine.
                            catchState = 23;
                            state = 21;
                            continue;
                        case 21:
                            state = 24;
                            catchState = 23;
                            Common.StartActivity(ba, _it.getObject());
                            continue;
                        case 23:
                            state = 24;
                            catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp n\u00e3o dispon\u00edvel!"), false);
                            continue;
                        case 24:
                            state = -1;
                            catchState = 0;
                            // Reached after a successful start and after the toast alike, so the
                            // event is sent either way.
                            starter.analytics.SendEvent("PostWhatsApp",
                                    Common.createMap(new Object[]{"fig", parent._id_stk}));
                            continue;
                        case 25:
                            state = 4;
                            _result = (Integer) result[0];
                            continue;
                        case 26:
                            state = 18;
                            if (index16 < groupLen16) {
                                state = 13;
                                _cn = BA.ObjectToString(group16.Get(index16));
                            }
                            continue;
                        case 27:
                            state = 26;
                            index16++;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception is rethrown. Otherwise the routine continues
                    // at the catch state, with the exception stored for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Copies sticker files, recreates the pack, and adds each sticker to the grid and the pack
     * while advancing the progress bar.
     */
    public static class ResumableSub_PreencherStickers extends BA.ResumableSub {
        int limit18;
        int limit23;
        int step18;
        int step23;
        CanvasWrapper.BitmapWrapper _bmp = null;
        String _nome_fig = "";
        String _nome_tray = "";
        boolean _success = false;
        B4XViewWrapper.B4XBitmapWrapper _img = null;
        int _i = 0;
        int _id_arq = 0;
        int _id_arq2 = 0;
        pagesticker2 parent;
        int _pct;
        int _totf;

        public ResumableSub_PreencherStickers(pagesticker2 parent, int pct, int totf) {
            this.parent = parent;
            _pct = pct;
            _totf = totf;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        // Developer devices log the pack number and the sticker bound.
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("2127795201",
                                "(DEV) PreencherStickers : pct = " + BA.NumberToString(_pct) + " - totfig = "
                                + BA.NumberToString(parent._totalstickers), 0);
                        continue;
                    case 6:
                        state = 7;
                        _bmp = new CanvasWrapper.BitmapWrapper();
                        _nome_fig = "";
                        _nome_tray = "tray_1.png";
                        // The tray is copied asynchronously. The routine returns here, and case 24
                        // continues with the copy's success flag.
                        Common.WaitFor("complete", ba, this,
                                File.CopyAsync(ba, File.getDirAssets(), BA.NumberToString(_pct) + "/" + _nome_tray,
                                b4xpages._getmainpage(ba)._fileprovider._shareddir, _nome_tray));
                        state = 24;
                        return;
                    case 7:
                        state = 12;
                        // An existing pack with the same id is deleted first, so CreatePack always
                        // starts from an empty pack.
                        if (parent._stickercommander.StickerPackExists(ba, parent._packid)) {
                            state = 9;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 9:
                        state = 12;
                        Common.LogImpl("2127795211", "Pack already exists.", 0);
                        parent._stickercommander.DeletePack(ba, parent._packid);
                        Common.LogImpl("2127795213", "Pack DELETED.", 0);
                        continue;
                    case 11:
                        state = 12;
                        Common.LogImpl("2127795215", "Pack NOT exist.", 0);
                        continue;
                    case 12:
                        {
                            state = 13;
                            Boolean animatedPack = false;
                            // The tray Uri points at the copy just made in the shared folder; the
                            // pack is created as not animated.
                            parent._stickercommander.CreatePack(ba, parent._packname, parent._nome_app,
                                    (Uri) parent._getfileuri(_nome_tray), parent._packid, animatedPack, "1",
                                    parent._url_app, false);
                            // The background picture shown by Appear fades out once the pack
                            // exists.
                            parent._ivstkfundo.SetVisibleAnimated(300, false);
                            // The grid is set up on the content panel with this page as its event
                            // target, so cell taps reach _grid_itemclick.
                            parent._gridstickers._initialize(ba, parent, parent._pcontent, 3, Common.DipToCurrent(10), 14,
                                    Colors.RGB(90, 90, 90), -1, Common.DipToCurrent(2), true);
                            continue;
                        }
                    case 13:
                        state = 16;
                        step18 = 1;
                        // The first loop runs i from 0 to 2 and copies only 1.webp to 3.webp from
                        // the pack's asset folder into the shared folder. The second loop reads
                        // every sticker from the shared folder.
                        limit18 = 2;
                        _i = 0;
                        state = 25;
                        continue;
                    case 15:
                        state = 26;
                        _id_arq = _i + 1;
                        _nome_fig = BA.NumberToString(_id_arq) + ".webp";
                        File.Copy(File.getDirAssets(), BA.NumberToString(_pct) + "/" + _nome_fig,
                                b4xpages._getmainpage(ba)._fileprovider._shareddir, _nome_fig);
                        continue;
                    case 16:
                        state = 23;
                        step23 = 1;
                        // The second loop runs i from 0 to _totf inclusive and loads file i+1.
                        // With _totf 11 it reads 1.webp to 12.webp, twelve stickers.
                        limit23 = _totf;
                        _i = 0;
                        state = 27;
                        continue;
                    case 18:
                        state = 19;
                        _id_arq2 = _i + 1;
                        _nome_fig = BA.NumberToString(_id_arq2) + ".webp";
                        _bmp.Initialize(b4xpages._getmainpage(ba)._fileprovider._shareddir, _nome_fig);
                        continue;
                    case 19:
                        state = 22;
                        // Only a loaded bitmap is added to the grid and to the pack.
                        if (_bmp.IsInitialized()) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        // Cell i gets file i+1, matching the +1 in _grid_itemclick.
                        parent._gridstickers._addimageandtext(_i, "", "", _bmp);
                        parent._stickercommander.AddStickerToPack(ba, (Uri) parent._getfileuri(_nome_fig),
                                parent._packid);
                        // Progress is i/_totf as a percentage, truncated: i 0 gives 0, i 5 of 11
                        // gives 45, i 11 of 11 gives 100.
                        parent._pb1.setProgress((int) ((double) _i / (double) _totf * 100.0));
                        // A 20 ms sleep after each sticker lets the grid and the bar redraw
                        // between additions.
                        Common.Sleep(ba, this, 20);
                        state = 29;
                        return;
                    case 22:
                        state = 28;
                        continue;
                    case 23:
                        state = -1;
                        // The add button fades in over 800 ms, only after every sticker has been
                        // added.
                        parent._btnwhatsstk.SetVisibleAnimated(800, true);
                        continue;
                    case 24:
                        state = 7;
                        // The copy's success value is kept, but the tray image is loaded from the
                        // shared folder in either case.
                        _success = (Boolean) result[0];
                        _img = new B4XViewWrapper.B4XBitmapWrapper();
                        _img = B4XViewWrapper.XUI.LoadBitmapResize(b4xpages._getmainpage(ba)._fileprovider._shareddir,
                                _nome_tray, parent._ivtray.getWidth(), parent._ivtray.getHeight(), true);
                        parent._ivtray.setBitmap(_img.getObject());
                        continue;
                    case 25:
                        state = 16;
                        if (step18 > 0 && _i <= limit18 || step18 < 0 && _i >= limit18) {
                            state = 15;
                        }
                        continue;
                    case 26:
                        state = 25;
                        _i += step18;
                        continue;
                    case 27:
                        state = 23;
                        if (step23 > 0 && _i <= limit23 || step23 < 0 && _i >= limit23) {
                            state = 18;
                        }
                        continue;
                    case 28:
                        state = 27;
                        _i += step23;
                        continue;
                    case 29:
                        state = 22;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Short prompt routine that leads into the same send flow as the add button.
     */
    public static class ResumableSub_PremiadoCompleto extends BA.ResumableSub {
        pagesticker2 parent;

        public ResumableSub_PremiadoCompleto(pagesticker2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        // Shows a toast, waits 100 ms, then starts _enviarstickers, which returns
                        // at its own WaitFor.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Instale o pacote!"), false);
                        Common.Sleep(ba, this, 100);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        parent._enviarstickers();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
