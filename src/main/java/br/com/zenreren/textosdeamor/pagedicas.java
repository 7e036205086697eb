/*
 * Shows a weekly set of five tips as a swipeable onboarding carousel, and offers a
 * premium-subscription prompt that other code can await. The B4XPages lifecycle drives it.
 * `_b4xpage_created` stores the root view, and each `_b4xpage_appear` rebuilds the layout and the
 * action bar. It then picks a tip-set number from the current week of the year and loads that row
 * from the `conquista` table into `_map_dicas`, which feeds five carousel pages. The skip,
 * get-started and home actions close the page. `_verificaassinatura` is a resumable sub: it
 * returns true at once when `funcoes._isone` accepts `starter._asn`. Otherwise it shows a dialog
 * and resolves to false, opening the subscription page if the premium button was pressed.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagedicas extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance: the sub lookup table is loaded by the first
     * instance to initialize and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pageview = null;
    public B4XViewWrapper.XUI _xui = null;
    public asonboarding _asonboarding1 = null;
    /**
     * Holds the `conquista` row loaded by `_loadconquista`; it is replaced on every appearance, so
     * its keys must exist before `_b4xpage_appear` builds the pages.
     */
    public Map _map_dicas = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar _actionbar = null;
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
     * Creates the `BA` context only once per instance, then runs the class globals so that the
     * wrapper fields exist before any page event uses them.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagedicas");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked by reflection instead of being raised as an
        // event; both paths end in `_class_globals`.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagedicas.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Resolves the network check first: without a connection a toast is shown and ordinary devices
     * stop here, while developer devices fall through to the analytics event and the page switch.
     */
    public String _openpremium() throws Exception {
        if (!funcoes._isnetworkconnected(ba)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar a compra da assinatura!"),
                    true);
            // Developer devices continue even without a connection
            if (Common.Not(funcoes._check_device_developer(ba))) {
                return "";
            }
        }
        starter.analytics.SendEvent("Acesso_Assinatura",
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        // Switches to the subscription page registered under this id, leaving this page in the
        // B4XPages stack.
        b4xpages._showpage(ba, "Page_Assina3");
        return "";
    }

    public String _actionbar_cor() throws Exception {
        ColorDrawable cd = new ColorDrawable();
        // The second argument is the corner radius; 0 gives a flat, square-cornered background.
        cd.Initialize(Colors.RGB(220, 20, 60), 0);
        _actionbar._setbackgrounddrawable(cd.getObject());
        return "";
    }

    public String _asonboarding1_backbuttonclick() throws Exception {
        return "";
    }

    public String _asonboarding1_getstartedbuttonclick() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Only logs; paging forward is left to the carousel itself.
     */
    public String _asonboarding1_nextbuttonclick() throws Exception {
        Common.LogImpl("2121896961", "Next Button Clicked", 0);
        return "";
    }

    public String _asonboarding1_pagechange(int _pageposition) throws Exception {
        Common.LogImpl("2121831425", "Page: " + BA.NumberToString(_pageposition), 0);
        return "";
    }

    /**
     * Skip and get-started behave the same way: both close the page, so the tips are never resumed
     * mid-way.
     */
    public String _asonboarding1_skipbuttonclick() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        // Views are cleared first because this runs on every appearance; without it each visit
        // would stack another copy of the layout and the carousel pages.
        _pageview.RemoveAllViews();
        _pageview.LoadLayout("laydicas", this.ba);
        // Reads `_pnlab`'s height after the layout load, so the action bar takes the panel's
        // laid-out size.
        _actionbar._initialize(this.ba, _pnlab, true, true, _pnlab.getHeight(), false, this);
        _create_actionbar();
        // The week number selects which tip set to show, so the content changes weekly and stays
        // the same within a week.
        int week = funcoes._getweekofyear(this.ba, DateTime.getNow());
        int lastUsedIndex = starter.lookupWeekValue(week);
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("2121241614", BA.NumberToString(week), -256);
            Common.LogImpl("2121241615", BA.NumberToString(lastUsedIndex), 0);
        }
        // Must run before the `_addpage` calls, which read titles and texts from the map this
        // fills.
        _loadconquista(lastUsedIndex);
        // Each page takes a plain title, a body passed through `_xorwithkey` with
        // `starter.globalLabel`, a fixed background colour and a header image sized to the page.
        _asonboarding1._addpage(BA.ObjectToString(_map_dicas.Get("titulo1")),
                funcoes._xorwithkey(this.ba, BA.ObjectToString(_map_dicas.Get("texto1")), starter.globalLabel),
                B4XViewWrapper.XUI.Color_RGB(0, 128, 255),
                _loadheaderimage("dica1.png"), "");
        _asonboarding1._addpage(BA.ObjectToString(_map_dicas.Get("titulo2")),
                funcoes._xorwithkey(this.ba, BA.ObjectToString(_map_dicas.Get("texto2")), starter.globalLabel),
                B4XViewWrapper.XUI.Color_RGB(65, 105, 225),
                _loadheaderimage("dica2.png"), "");
        _asonboarding1._addpage(BA.ObjectToString(_map_dicas.Get("titulo3")),
                funcoes._xorwithkey(this.ba, BA.ObjectToString(_map_dicas.Get("texto3")), starter.globalLabel),
                B4XViewWrapper.XUI.Color_RGB(240, 0, 40),
                _loadheaderimage("dica3.png"), "");
        _asonboarding1._addpage(BA.ObjectToString(_map_dicas.Get("titulo4")),
                funcoes._xorwithkey(this.ba, BA.ObjectToString(_map_dicas.Get("texto4")), starter.globalLabel),
                B4XViewWrapper.XUI.Color_RGB(255, 0, 60),
                _loadheaderimage("dica4.png"), "");
        _asonboarding1._addpage(BA.ObjectToString(_map_dicas.Get("titulo5")),
                funcoes._xorwithkey(this.ba, BA.ObjectToString(_map_dicas.Get("texto5")), starter.globalLabel),
                B4XViewWrapper.XUI.Color_RGB(255, 30, 160),
                _loadheaderimage("dica5.png"), "");
        _actionbar._lbltitle.setText(BA.ObjectToCharSequence(_map_dicas.Get("tema")));
        // When `starter._asn` is 0 the next button is disabled and greyed, so the user can only
        // leave through skip or the action bar.
        if (starter._asn == 0) {
            _asonboarding1._getbtnnext().setEnabled(false);
            // Colors.LightGray
            _asonboarding1._getbtnnext().setTextColor(-3355444);
        }
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Always resolves to true immediately, so the page may close without any confirmation.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _b4xpage_created(B4XViewWrapper _mroot) throws Exception {
        // Keeps the root view; `_b4xpage_appear` and `_loadheaderimage` use it, so they depend on
        // this event having run first.
        _pageview = _mroot;
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * Only creates empty wrappers; `_initialize` triggers this before any lifecycle event, and the
     * real views are bound later when the layout loads.
     */
    public String _class_globals() throws Exception {
        _pageview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _asonboarding1 = new asonboarding();
        _map_dicas = new Map();
        _pnlab = new PanelWrapper();
        _actionbar = new clsactionbar();
        return "";
    }

    public String _create_actionbar() throws Exception {
        // The icon is registered with the `Home_Click` event name, which routes taps to
        // `_home_click` and closes the page.
        _actionbar._addicon(Common.LoadBitmap(File.getDirAssets(),
                "ic_arrow_left_white_24dp.png").getObject(), "", (byte) 5, (short) 1, "Home_Click", "", 0);
        // The title starts where the icon ends, using the icon view's height as its width offset.
        _actionbar._lbltitle.setLeft(_actionbar._geticonview().getHeight());
        LabelWrapper title = _actionbar._lbltitle;
        // Colors.White
        title.setTextColor(-1);
        title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        title.setTextSize(18.0F);
        // Screens larger than 6.9 inches get a 30% larger title, floored: a size of 18 becomes
        // floor(23.4) = 23.
        if (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() > 6.9) {
            double size = _actionbar._lbltitle.getTextSize();
            _actionbar._lbltitle.setTextSize((float) Common.Floor(size * 1.3));
        }
        // Called last, after the icon and title are configured.
        _actionbar_cor();
        return "";
    }

    public B4XViewWrapper _loadheaderimage(String _path) throws Exception {
        ImageViewWrapper img = new ImageViewWrapper();
        img.Initialize(ba, "");
        B4XViewWrapper bgView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                img.getObject());
        // Depends on `_pageview` already holding the laid-out root, so this works only after
        // `_b4xpage_created` and the layout load in `_b4xpage_appear`.
        int width = _pageview.getWidth();
        // `_getheader_size` is treated as a percentage. For a page 1600 px high and a value of 40,
        // 1600 × 40 = 64000, divided by 100 gives a 640 px header.
        double height = _pageview.getHeight() * _asonboarding1._getheader_size();
        // Header height is a percentage of the page height
        bgView.SetLayoutAnimated(0, 0, 0, width, (int) (height / 100.0));
        // Loads the header bitmap from the assets folder by the name given, such as `dica1.png`.
        bgView.SetBitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), _path).getObject());
        return bgView;
    }

    public String _home_click(clsactionbar _actionbar1, ConcreteViewWrapper _iv) throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _info_click(clsactionbar _actionbar1, ConcreteViewWrapper _iv) throws Exception {
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    public String _loadconquista(int _id) throws Exception {
        // Fetches the tip-set row whose `numero` equals the id, putting its column values under
        // their column names in a map.
        Map m = dbutils._executemap(ba, starter.tipsSql,
                "SELECT * FROM conquista WHERE numero = " + BA.NumberToString(_id), (String[]) Common.Null);
        // On developer devices every field is logged, with each body decoded the same way as for
        // display, so the loaded content can be checked.
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("2121700363", "(DEV) m: " + BA.ObjectToString(m.IsInitialized()), 0);
            Common.LogImpl("2121700364", BA.ObjectToString(m.Get("tema")), 0);
            Common.LogImpl("2121700365", BA.ObjectToString(m.Get("tipo")), 0);
            Common.LogImpl("2121700366", BA.ObjectToString(m.Get("titulo1")), 0);
            Common.LogImpl("2121700367", funcoes._xorwithkey(ba, BA.ObjectToString(m.Get("texto1")), starter.globalLabel), -65281);
            Common.LogImpl("2121700368", BA.ObjectToString(m.Get("titulo2")), 0);
            Common.LogImpl("2121700369", funcoes._xorwithkey(ba, BA.ObjectToString(m.Get("texto2")), starter.globalLabel), -65281);
            Common.LogImpl("2121700370", BA.ObjectToString(m.Get("titulo3")), 0);
            Common.LogImpl("2121700371", funcoes._xorwithkey(ba, BA.ObjectToString(m.Get("texto3")), starter.globalLabel), -65281);
            Common.LogImpl("2121700372", BA.ObjectToString(m.Get("titulo4")), 0);
            Common.LogImpl("2121700373", funcoes._xorwithkey(ba, BA.ObjectToString(m.Get("texto4")), starter.globalLabel), -65281);
            Common.LogImpl("2121700374", BA.ObjectToString(m.Get("titulo5")), 0);
            Common.LogImpl("2121700375", funcoes._xorwithkey(ba, BA.ObjectToString(m.Get("texto5")), starter.globalLabel), -65281);
        }
        // Replaces the previous map outright; earlier tips are not kept between appearances.
        _map_dicas = m;
        return "";
    }

    public Common.ResumableSubWrapper _verificaassinatura(String _tit) throws Exception {
        // Starts the state machine immediately; the returned wrapper lets callers wait for its
        // boolean result.
        ResumableSub_VerificaAssinatura rsub = new ResumableSub_VerificaAssinatura(this, _tit);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only `B4XPAGE_CREATED` is dispatched directly here; any other name returns the not-found
        // marker.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Left empty; the dialog result reaches `ResumableSub_VerificaAssinatura` through its
     * `WaitFor` on `msgbox_result`.
     */
    public void _msgbox_result(int _result) throws Exception {}

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagedicas parent;

        public ResumableSub_B4XPage_CloseRequest(pagedicas parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // State 0 sets state -1 and returns true in a single pass, so the loop never runs more
            // than once.
            while (true) {
                if (state == -1) {
                    Common.ReturnFromResumableSub(this, null);
                    return;
                }
                if (state == 0) {
                    state = -1;
                    Common.ReturnFromResumableSub(this, true);
                    return;
                }
            }
        }
    }

    public static class ResumableSub_VerificaAssinatura extends BA.ResumableSub {
        /**
         * Starts false, is set to true in state 0, and stays true unless one of the dialog
         * branches clears it.
         */
        boolean _ret = false;
        CSBuilder _cs = null;
        int _result = 0;
        pagedicas parent;
        String _tit;

        public ResumableSub_VerificaAssinatura(pagedicas parent, String _tit) {
            this.parent = parent;
            this._tit = _tit;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state before acting. The loop runs until a case returns,
            // either after showing the dialog or with the final result.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _ret = true;
                        break;
                    case 1:
                        state = 12;
                        // If `_isone` accepts `starter._asn`, the dialog is skipped and state 12
                        // returns true.
                        if (!funcoes._isone(ba, starter._asn)) {
                            state = 3;
                        }
                        break;
                    case 3: {
                        state = 4;
                        _cs = new CSBuilder();
                        _cs.Initialize()
                                .Append(BA.ObjectToCharSequence("Esta op\u00e7\u00e3o s\u00f3 est\u00e1 dispon\u00edvel na "));
                        // Each `Pop` closes one style pushed just before it, here the background
                        // and then the text colour, so later text is unstyled.
                        _cs.BackgroundColor(Colors.RGB(240, 0, 240)).Color(-1)
                                .Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM ")).Pop().Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        // The repeated glyph is drawn in the FontAwesome typeface, gold and at
                        // size 28, and the two `Pop` calls drop colour and size again.
                        _cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255, 215, 0)).Size(28)
                                .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445)) + " "
                                        + BA.ObjectToString(Common.Chr(61445)) + " "
                                        + BA.ObjectToString(Common.Chr(61445)) + " "
                                        + BA.ObjectToString(Common.Chr(61445)) + " "
                                        + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop()
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Size(14)
                                .Append(BA.ObjectToCharSequence("Confira este e outros benef\u00edcios:"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("- ")).Bold()
                                .Append(BA.ObjectToCharSequence("sem an\u00fancios")).Pop()
                                .Append(BA.ObjectToCharSequence(" de banner ou v\u00eddeo"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("- leitura do texto ")).Bold()
                                .Append(BA.ObjectToCharSequence("off-line")).Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("- compartilhar texto como ")).Bold()
                                .Append(BA.ObjectToCharSequence("imagem")).Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("- crie ")).Bold()
                                .Append(BA.ObjectToCharSequence("textos de amor")).Pop()
                                .Append(BA.ObjectToCharSequence(" todos os dias")).Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("e v\u00e1rios recursos adicionais..."));
                        // Closes any styles still open, so the built text can be converted to a
                        // char sequence.
                        _cs.PopAll();
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        // The positive button text is empty, so only Cancel and the premium button
                        // take part. The premium button is passed as the negative button, which is
                        // why NEGATIVE leads to `_openpremium`.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence(_tit),
                                "", "Cancelar", "Vers\u00e3o PREMIUM", icon, ba, true);
                        // Execution leaves here; when the dialog closes, the sub resumes in state
                        // 13 with the chosen response in `result[0]`.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 13;
                        return;
                    }
                    case 4:
                        state = 11;
                        // Maps POSITIVE, NEGATIVE and CANCEL to 0, 1 and 2. Any other response
                        // matches no case, so state stays 11 and `_ret` stays true.
                        switch (BA.switchObjectToInt(_result, DialogResponse.POSITIVE, DialogResponse.NEGATIVE,
                                DialogResponse.CANCEL)) {
                            case 0:
                                state = 6;
                                break;
                            case 1:
                                state = 8;
                                break;
                            case 2:
                                state = 10;
                                break;
                        }
                        break;
                    case 6:
                        state = 11;
                        _ret = false;
                        break;
                    case 8:
                        state = 11;
                        // The subscription page is opened before resolving, yet the result is
                        // still false because premium is not active yet.
                        parent._openpremium();
                        _ret = false;
                        break;
                    case 10:
                        state = 11;
                        _ret = false;
                        break;
                    case 11:
                        state = 12;
                        break;
                    case 12:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _ret);
                        return;
                    case 13:
                        state = 4;
                        // Stores the dialog response and returns to state 4, which branches on it.
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
