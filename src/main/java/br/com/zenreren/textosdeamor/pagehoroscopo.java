/*
 * Runs a love-horoscope screen in a B4XPages app. The user picks a sign with a list dialog and a
 * gender with a three-tab control, then presses generate. That press checks connectivity, any
 * query already running and today's count before a remote API writes the text. When starter._sb_cp
 * is not set, the path runs through a rewarded-video overlay: a countdown timer unlocks its
 * button, and the reward callback starts the same online query that the _sb_cp path starts
 * directly. A successful reply is stored in the main page, inserted into the shared "lista" table
 * and shown on Page_Lista3. Fields such as _consultando, _tema, _guid and _palavras_chave carry
 * state from the query to the save step and the close request.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class whose subs the framework calls by name; each asynchronous sub is a nested
 * ResumableSub whose integer state is advanced by repeated resume calls.
 */
public class pagehoroscopo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Name-to-method table shared by every instance; it is filled from the class on the first
     * initialization and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public LabelWrapper _lbtitulochip = null;
    /**
     * Prompt sent to the API and saved as the row's "pergunta"; it is built in
     * ConsultaHoroscopoOnline before _salvardados reads it.
     */
    public String _texto_prompt = "";
    /**
     * Title saved as the row's "tema" and sent as "assunto", for example "Horóscopo do dia 5/"
     * followed by the capitalized month name.
     */
    public String _tema = "";
    /**
     * Gender and sign joined by "|", such as "Geral|ÁRIES"; _load_data later splits this value to
     * show the sign beside each row.
     */
    public String _palavras_chave = "";
    public ButtonWrapper _btngerar = null;
    public PanelWrapper _pcategoria = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    public b4xdialog _dialog = null;
    public ButtonWrapper _btnfaixa = null;
    public LabelWrapper _lbfaixa = null;
    /**
     * Tab value read when a query starts; "Geral" selects the prompt without a gender clause.
     */
    public String _genero = "";
    /**
     * Upper-cased button text of the chosen sign, sent as param1 and kept in _palavras_chave.
     */
    public String _faixa_signo = "";
    public assegmentedtab _assegmentedtab3 = null;
    /**
     * New identifier per query, sent as "gid" and stored in the saved row.
     */
    public String _guid = "";
    /**
     * Symbol character last picked by _getperiodosigno; an unknown sign leaves the previous value
     * in place.
     */
    public String _txt_btn = "";
    public LabelWrapper _lbsimbolo1 = null;
    public customlistview _clvlista = null;
    public anotherprogressbar _apbpremiado = null;
    public PanelWrapper _ppremiado = null;
    public PanelWrapper _ppremiado2 = null;
    public B4XViewWrapper _btnacessarpremiado = null;
    public ImageViewWrapper _ivpremiado = null;
    public LabelWrapper _lbinfopremiado = null;
    public asviewpager _asvppremiado = null;
    public LabelWrapper _lbtitulopremiado = null;
    /**
     * Rotates the overlay's three promo pages every 2300 ms while the overlay is open.
     */
    public Timer _timer_autoplay2 = null;
    /**
     * Runs every 90 ms to drain the overlay progress bar before the watch button is enabled.
     */
    public Timer _timer2 = null;
    /**
     * Presses of the watch-ad button since the last reward; from the second press on, an ad-host
     * reachability test picks the waiting message.
     */
    public int _tentativa_anuncio = 0;
    /**
     * True from the start of an online query until its job finishes; it blocks a second generate
     * press and changes how the page answers a close request.
     */
    public boolean _consultando = false;
    /**
     * Close requests seen during the current query; it is reset to 0 whenever a query starts.
     */
    public int _conta_consulta = 0;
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
    public statemanager _keystate = null;
    public ttsfunctions _ttsfunctions = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages2 = null;
    public dbutils _dbutils = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates this instance's BA once and loads the sub table only if no instance has done so yet.
     * It then runs class_globals, through reflection in shell mode or as an event otherwise, so
     * all wrapper fields exist before the layout is loaded.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagehoroscopo");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagehoroscopo.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Decides whether the page may close; a false result keeps it open. An open dialog is closed
     * first, then a visible overlay is hidden, then a running query is considered, and only then
     * does the page leave. Example: during a query the first back press shows "AGUARDE" and stays,
     * and the second press leaves anyway.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagehoroscopo parent;

        public ResumableSub_B4XPage_CloseRequest(pagehoroscopo parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state before continuing, so the loop walks the decision
            // chain until a case returns a result.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        // -3 = DialogResponse cancel: an open dialog is closed first
                        if (parent._dialog._close(-3)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 14;
                        // The panel's visibility is read only once the layout has initialized it;
                        // before that the overlay step is skipped.
                        if (parent._ppremiado.IsInitialized()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 13;
                        if (parent._ppremiado.getVisible()) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        parent._fecharpremiado();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 23;
                        if (parent._consultando) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        // First request during a query: the count becomes 1 and the page stays;
                        // second request: the count becomes 2, the page leaves with a warning, and
                        // the query goes on.
                        parent._conta_consulta++;
                        continue;
                    case 17:
                        state = 22;
                        if (parent._conta_consulta == 1) {
                            state = 19;
                            continue;
                        }
                        state = 21;
                        continue;
                    case 19:
                        state = 22;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Consultando... AGUARDE!"), false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 21:
                        state = 22;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Saindo sem finalizar consulta!"), false);
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = -1;
                        // Clears the main page flag that item clicks and successful queries set
                        // before showing Page_Lista3.
                        b4xpages._getmainpage(ba)._atualiza_dados = false;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Only B4XPAGE_CREATED is dispatched directly here; any other name gets the SubNotFound
     * marker, which leaves dispatch to the framework.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Only logs on developer devices; the chosen tab is read from the control itself when a query
     * starts.
     */
    public String _assegmentedtab3_tabchanged(int _index) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("221757954", "ASSegmentedTab3_TabChanged: " + BA.NumberToString(_index), 0);
            Common.LogImpl("221757955", BA.ObjectToString(_assegmentedtab3._tabvalue(_assegmentedtab3._getindex())), -16711681);
        }
        return "";
    }

    /**
     * Refreshes the page each time it is shown. It keeps the loading indicator if a query is still
     * running, stores today's week, year and day on the main page for _salvardados, restores the
     * saved tab and sign, reloads the list and hides the overlay.
     */
    public String _b4xpage_appear() throws Exception {
        if (!_consultando) {
            _b4xloadingindicator1._hide();
        }
        _lbtitulochip.setText(BA.ObjectToCharSequence("Hor\u00f3scopo do Amor"));
        b4xpages._getmainpage(ba)._num_semana = funcoes._getweekofyear(ba, DateTime.getNow());
        b4xpages._getmainpage(ba)._num_ano = DateTime.GetYear(DateTime.getNow());
        b4xpages._getmainpage(ba)._num_dia = DateTime.GetDayOfYear(DateTime.getNow());
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("221168142", "num_semana: " + BA.NumberToString(b4xpages._getmainpage(ba)._num_semana), -16711936);
            Common.LogImpl("221168143", "num_ano: " + BA.NumberToString(b4xpages._getmainpage(ba)._num_ano), -16711936);
            Common.LogImpl("221168144", "num_dia: " + BA.NumberToString(b4xpages._getmainpage(ba)._num_dia), -16711936);
        }
        // Tabs are added as Feminino (0), Geral (1), Masculino (2), so the default 1 selects
        // Geral.
        _assegmentedtab3._setindex((int) BA.ObjectToNumber(starter.kvs._getdefault("horoscopo_tipo", 1)));
        String _sign1 = BA.ObjectToString(starter.kvs._getdefault("horoscopo_signo", "\u00c1ries"));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("221168151", "sign1: " + _sign1, 0);
        }
        _btnfaixa.setText(BA.ObjectToCharSequence(_sign1));
        // Besides returning the date range, _getperiodosigno writes the sign symbol into
        // _lbsimbolo1.
        _lbfaixa.setText(BA.ObjectToCharSequence(_getperiodosigno(_sign1)));
        // Clearing before loading keeps rows from being added twice when the page reappears.
        _clvlista._clear();
        _load_data(15);
        _ppremiado.setVisible(false);
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Starts the close decision and returns it wrapped, so the caller can wait for its boolean
     * result.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Runs once when the page is created: it loads the layout that binds the view fields, then
     * sets up the tabs, dialog styling, shadows and both timers.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root.LoadLayout("layhoros", this.ba);
        // Each tab's value equals its title; that value later becomes _genero and is lower-cased
        // into the prompt and param2.
        _assegmentedtab3._addtab("Feminino", (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null), "Feminino");
        _assegmentedtab3._addtab("Geral", (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null), "Geral");
        _assegmentedtab3._addtab("Masculino", (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null), "Masculino");
        // A radius of half the height gives pill-shaped ends; a 40-pixel-high base gets a radius
        // of 20.
        _assegmentedtab3._setcornerradiusbackground((float) (_assegmentedtab3._getbase().getHeight() / 2.0));
        _assegmentedtab3._setcornerradiusselectionpanel((float) (_assegmentedtab3._getselectionpanel().getHeight() / 2.0));
        // The dialog is attached to this page's root, so the close request can close it.
        _dialog._initialize(this.ba, _root);
        _dialog._backgroundcolor = -1;
        _dialog._buttonscolor = -1;
        _dialog._bordercolor = -7829368;
        _dialog._buttonstextcolor = -16745021;
        funcoes._applyshadowlayer(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btngerar.getObject()), 1.0F, 1.0F, 1.0F, -16777216);
        funcoes._applyshadowlayer(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbtitulochip.getObject()), 4.0F, 4.0F, 4.0F, B4XViewWrapper.XUI.Color_RGB(220, 220, 220));
        // Timers are only initialized here; they are enabled later by _opentextofree and stopped
        // by _fecharpremiado and Timer2's own tick.
        _timer2.Initialize(this.ba, "Timer2", 90L);
        _timer_autoplay2.Initialize(this.ba, "timer_AutoPlay2", 2300L);
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        starter.kvs._put("horoscopo_tipo", _assegmentedtab3._getindex());
        // The placeholder text is not persisted, so a sign saved earlier survives a visit where
        // none was chosen.
        if (!_btnfaixa.getText().equals("Selecione...")) {
            starter.kvs._put("horoscopo_signo", _btnfaixa.getText());
        }
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public String _btnacessarpremiado_click() throws Exception {
        _mostraranunciopremiado();
        return "";
    }

    /**
     * Opens the sign picker; the reply arrives through the resumable sub below.
     */
    public void _btnfaixa_click() throws Exception {
        ResumableSub_btnFaixa_Click rsub = new ResumableSub_btnFaixa_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_btnFaixa_Click extends BA.ResumableSub {
        pagehoroscopo parent;
        List _listasignos = null;
        int _res = 0;

        public ResumableSub_btnFaixa_Click(pagehoroscopo parent) {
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
                        (_listasignos = new List()).Initialize();
                        // This order matches the case numbers in _getperiodosigno, so list index
                        // and case index refer to the same sign.
                        _listasignos.AddAll(Common.ArrayToList(new String[]{"Aqu\u00e1rio", "Peixes", "\u00c1ries", "Touro",
                                "G\u00eameos", "C\u00e2ncer", "Le\u00e3o", "Virgem", "Libra", "Escorpi\u00e3o", "Sagit\u00e1rio",
                                "Capric\u00f3rnio"}));
                        // Index 2 preselects Áries, the third entry.
                        Common.InputListAsync(_listasignos, BA.ObjectToCharSequence("Selecione o Signo"), 2, ba, true);
                        Common.WaitFor("inputlist_result", ba, this, null);
                        state = 5;
                        return;
                    case 5:
                        state = 1;
                        // result[0] is the index of the chosen entry, or -3 when cancelled.
                        _res = (Integer) result[0];
                        continue;
                    case 1:
                        state = 4;
                        // -3 = DialogResponse.CANCEL
                        if (_res != -3) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // The period label and symbol are updated before the button text, from the
                        // same list entry.
                        parent._lbfaixa.setText(BA.ObjectToCharSequence(parent._getperiodosigno(BA.ObjectToString(_listasignos.Get(_res)))));
                        parent._btnfaixa.setText(BA.ObjectToCharSequence(_listasignos.Get(_res)));
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Clears the main page refresh flag before closing the page.
     */
    public String _btnfecharcat_click() throws Exception {
        b4xpages._getmainpage(ba)._atualiza_dados = false;
        b4xpages._closepage(ba, this);
        return "";
    }

    public void _btnfecharpremiado_click() throws Exception {
        ResumableSub_btnFecharPremiado_Click rsub = new ResumableSub_btnFecharPremiado_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * Asks before hiding the overlay; only the "Sim" answer reaches _fecharpremiado, and any other
     * answer returns with the overlay still open.
     */
    public static class ResumableSub_btnFecharPremiado_Click extends BA.ResumableSub {
        pagehoroscopo parent;
        int _result = 0;

        public ResumableSub_btnFecharPremiado_Click(pagehoroscopo parent) {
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
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja sair sem consultar o hor\u00f3scopo?"),
                                BA.ObjectToCharSequence("Fechar Hor\u00f3scopo"), "Sim", "", "Cancelar",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 5;
                        return;
                    case 5:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    case 1:
                        state = 4;
                        // -1 = DialogResponse.POSITIVE
                        if (_result != -1) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        return;
                    case 4:
                        state = -1;
                        parent._fecharpremiado();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the generate sequence; all checks and waits happen inside the resumable sub.
     */
    public void _btngerar_click() throws Exception {
        ResumableSub_btnGerar_Click rsub = new ResumableSub_btnGerar_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * Runs the generate checks in order: a sign must be chosen, the network must be up (developer
     * devices continue anyway), no query may be running, and today's count must not exceed the
     * threshold. It then opens the ad overlay or queries directly, depending on starter._sb_cp.
     */
    public static class ResumableSub_btnGerar_Click extends BA.ResumableSub {
        pagehoroscopo parent;
        CSBuilder _cs = null;
        int _result = 0;
        int _minimo_consulta = 0;
        String _txt_info = "";
        int _res = 0;

        public ResumableSub_btnGerar_Click(pagehoroscopo parent) {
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
                        state = 4;
                        // "Selecione..." is the placeholder the sign button shows until a sign is
                        // chosen; with it no query is made.
                        if (parent._btnfaixa.getText().equals("Selecione...")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        (_cs = new CSBuilder()).Initialize();
                        _cs.Color(-65536).Append(BA.ObjectToCharSequence("Selecione o signo!"));
                        _cs.PopAll();
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), false);
                        return;
                    case 4:
                        state = 5;
                        // Created without Initialize here; the offline branch initializes it
                        // before appending.
                        _cs = new CSBuilder();
                        continue;
                    case 5:
                        state = 12;
                        if (!funcoes._isnetworkconnected(ba)) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        CSBuilder builder = _cs.Initialize().Append(BA.ObjectToCharSequence("Sem conex\u00e3o com a internet!"));
                        builder.Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("ATIVE A INTERNET para continuar...")).PopAll();
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Sem conex\u00e3o"),
                                "OK", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 33;
                        return;
                    case 8:
                        state = 11;
                        // Developer devices fall through past the offline notice so the remaining
                        // flow can still be tested.
                        if (Common.Not(funcoes._check_device_developer(ba))) {
                            state = 10;
                        }
                        continue;
                    case 10:
                        state = 11;
                        return;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = 15;
                        // A second press while a request is running only shows a toast and ends.
                        if (parent._consultando) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Consultando..."), false);
                        return;
                    case 15:
                        state = 18;
                        if (funcoes._check_device_developer(ba)) {
                            state = 17;
                        }
                        continue;
                    case 17:
                        state = 18;
                        Common.LogImpl("221495836", "(DEV) OpenTextoIA - VerificaDataListaHoroscopo: "
                                + BA.NumberToString(b4xpages._getmainpage(ba)._counthoroscopotoday()), 0);
                        continue;
                    case 18:
                        state = 19;
                        _minimo_consulta = 0;
                        _txt_info = "";
                        continue;
                    case 19:
                        state = 24;
                        // The threshold decides how many of today's horoscopes are allowed before
                        // blocking: with _sb_cp unset it is 0, so any horoscope today blocks; with
                        // it set it is 1, so a second is allowed.
                        if (!starter._sb_cp) {
                            state = 21;
                            continue;
                        }
                        state = 23;
                        continue;
                    case 21:
                        state = 24;
                        _minimo_consulta = 0;
                        _txt_info = "\n* fa\u00e7a 2 (duas) consultas na VERS\u00c3O PREMIUM";
                        continue;
                    case 23:
                        state = 24;
                        _minimo_consulta = 1;
                        _txt_info = "";
                        _txt_info = "\n(* 2 consultas por dia na VERS\u00c3O PREMIUM)";
                        continue;
                    case 24:
                        state = 27;
                        // Example with _sb_cp set: a count of 1 gives 1 > 1, false, and the query
                        // proceeds; a count of 2 shows "Consulta já feita!".
                        if (b4xpages._getmainpage(ba)._counthoroscopotoday() > _minimo_consulta) {
                            state = 26;
                        }
                        continue;
                    case 26:
                        state = 27;
                        (_cs = new CSBuilder()).Initialize();
                        _cs.Append(BA.ObjectToCharSequence("Clique no item da lista para visualizar."));
                        _cs.Size(13).Color(-65536).Append(BA.ObjectToCharSequence(_txt_info));
                        _cs.PopAll();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Consulta j\u00e1 feita!"), ba);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        // State 34 receives the message box result.
                        state = 34;
                        return;
                    case 27:
                        state = 32;
                        if (!starter._sb_cp) {
                            state = 29;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 29:
                        state = 32;
                        // With _sb_cp unset the rewarded-video overlay opens; the query starts
                        // only from the reward callback.
                        parent._opentextofree();
                        continue;
                    case 31:
                        state = 32;
                        // With _sb_cp set the online query starts at once.
                        parent._opentextopremium();
                        continue;
                    case 32:
                        state = -1;
                        continue;
                    case 33:
                        state = 8;
                        // The offline notice's answer is read, then state 8 decides whether to
                        // stop.
                        _result = (Integer) result[0];
                        continue;
                    // After the "already done" box is dismissed the sub returns and is not
                    // resumed, so no query starts.
                    case 34:
                        state = 27;
                        _res = (Integer) result[0];
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _lbtitulochip = new LabelWrapper();
        _texto_prompt = "";
        _tema = "";
        _palavras_chave = "";
        _btngerar = new ButtonWrapper();
        _pcategoria = new PanelWrapper();
        _b4xloadingindicator1 = new b4xloadingindicator();
        _dialog = new b4xdialog();
        _btnfaixa = new ButtonWrapper();
        _lbfaixa = new LabelWrapper();
        _genero = "";
        _faixa_signo = "";
        _assegmentedtab3 = new assegmentedtab();
        _guid = "";
        _txt_btn = "";
        _lbsimbolo1 = new LabelWrapper();
        _clvlista = new customlistview();
        _apbpremiado = new anotherprogressbar();
        _ppremiado = new PanelWrapper();
        _ppremiado2 = new PanelWrapper();
        _btnacessarpremiado = new B4XViewWrapper();
        _ivpremiado = new ImageViewWrapper();
        _lbinfopremiado = new LabelWrapper();
        _asvppremiado = new asviewpager();
        _lbtitulopremiado = new LabelWrapper();
        _timer_autoplay2 = new Timer();
        _timer2 = new Timer();
        _tentativa_anuncio = 0;
        _consultando = false;
        _conta_consulta = 0;
        return "";
    }

    public String _clvlista_itemclick(int _index, Object _value) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("221889026", "clvLista_ItemClick", -16711681);
            Common.LogImpl("221889027", BA.NumberToString(_index), 0);
            Common.LogImpl("221889028", BA.ObjectToString(_value), -65281);
        }
        // Offline access to an item is refused unless funcoes._isone accepts starter._asn;
        // developer devices still continue after the toast.
        if (!funcoes._isone(ba, starter._asn) && !funcoes._isnetworkconnected(ba)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar o texto na vers\u00e3o gratuita!"), true);
            if (Common.Not(funcoes._check_device_developer(ba))) {
                return "";
            }
        }
        // The item value is the row id that _load_data attached, so Page_Lista3 opens that row.
        b4xpages._getmainpage(ba)._id_texto = (int) BA.ObjectToNumber(_value);
        b4xpages._getmainpage(ba)._atualiza_dados = true;
        b4xpages._showpage(ba, "Page_Lista3");
        return "";
    }

    public void _clvlista_itemlongclick(int _index, Object _value) throws Exception {
        ResumableSub_clvLista_ItemLongClick rsub = new ResumableSub_clvLista_ItemLongClick(this, _index, _value);
        rsub.resume(ba, null);
    }

    /**
     * Deletes a row on long click after confirmation. The delete runs inside a catch region, so a
     * database error leads to a log and a toast instead of an exception.
     */
    public static class ResumableSub_clvLista_ItemLongClick extends BA.ResumableSub {
        pagehoroscopo parent;
        int _index;
        Object _value;
        Map _m1 = null;
        int _result = 0;

        public ResumableSub_clvLista_ItemLongClick(pagehoroscopo parent, int _index, Object _value) {
            this.parent = parent;
            this._index = _index;
            this._value = _value;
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
                            break;
                        case 1:
                            state = 14;
                            // Deleting entries is only offered on developer devices
                            if (funcoes._check_device_developer(ba)) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            Common.LogImpl("221954562", "clvLista_ItemLongClicbtnGerark : " + BA.NumberToString(_index), -65536);
                            Common.LogImpl("221954563", BA.ObjectToString(_value), 0);
                            (_m1 = new Map()).Initialize();
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Confirma a exclus\u00e3o?"), BA.ObjectToCharSequence("Excluir"),
                                    "Confirmar", "Cancelar", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                    ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 15;
                            return;
                        case 4:
                            state = 13;
                            // -1 = DialogResponse.POSITIVE
                            if (_result == -1) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 12;
                            // Setting catchState before the delete step sends any exception raised
                            // there to state 11.
                            catchState = 11;
                            state = 9;
                            break;
                        case 9:
                            state = 12;
                            catchState = 11;
                            // The database row is deleted by id before the list item is removed,
                            // so a failed delete leaves the item on screen.
                            _m1.Put("id", _value);
                            dbutils._deleterecord(ba, b4xpages._getmainpage(ba)._database, "lista", _m1);
                            parent._clvlista._removeat(_index);
                            break;
                        case 11:
                            state = 12;
                            catchState = 0;
                            Common.LogImpl("221954574", BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao remover registro!"), false);
                            break;
                        case 12:
                            state = 13;
                            catchState = 0;
                            break;
                        case 13:
                            state = 14;
                            break;
                        case 14:
                            state = -1;
                            break;
                        case 15:
                            state = 4;
                            _result = (Integer) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no catch region is active, so the exception
                    // propagates to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public void _consultahoroscopoonline() throws Exception {
        new ResumableSub_ConsultaHoroscopoOnline(this).resume(ba, null);
    }

    /**
     * Sends one horoscope request and handles its reply. It locks the button, builds the prompt
     * and keywords, posts them with a fresh guid, and waits for jobdone. On success it stores the
     * reply and saves a row, then restores the UI, closes the overlay and shows Page_Lista3; on
     * failure it shows a toast. In both cases it releases the job and clears _consultando.
     */
    public static class ResumableSub_ConsultaHoroscopoOnline extends BA.ResumableSub {
        pagehoroscopo parent;
        String _txt_genero2 = "";
        int _ano = 0;
        int _dia_ano = 0;
        long _dt = 0L;
        String _versao = "";
        String _id_app = "";
        httpjob _j = null;

        public ResumableSub_ConsultaHoroscopoOnline(pagehoroscopo parent) {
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
                        parent._btngerar.setEnabled(false);
                        parent._b4xloadingindicator1._show();
                        // "Áries" becomes "ÁRIES"; _getperiodosigno lower-cases its input, so this
                        // upper-case form still matches.
                        parent._faixa_signo = parent._btnfaixa.getText().toUpperCase();
                        // The selected tab's value, one of Feminino, Geral or Masculino.
                        parent._genero = BA.ObjectToString(parent._assegmentedtab3._tabvalue(parent._assegmentedtab3._getindex()));
                        continue;
                    case 1:
                        state = 6;
                        // Geral uses the prompt without the gender clause; the other two add "para
                        // uma pessoa do sexo feminino" or "masculino".
                        if (parent._genero.toLowerCase().contains("geral")) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        parent._texto_prompt = "Crie um hor\u00f3scopo do amor para o signo "
                                + Common.SmartStringFormatter("", parent._faixa_signo)
                                + ".\nO texto deve ser inspirador e acolhedor, focado em relacionamentos, sentimentos e quest\u00f5es do cora\u00e7\u00e3o. \nInclua temas como: emo\u00e7\u00f5es predominantes do momento, conselhos para fortalecer la\u00e7os afetivos, abertura para o amor (novo ou j\u00e1 existente), poss\u00edveis desafios sentimentais, energias Do signo nesta fase. O texto deve um tom leve, sens\u00edvel e reflexivo. \nResposta sem t\u00edtulo e com o m\u00e1ximo de 90 tokens.";
                        continue;
                    case 5:
                        state = 6;
                        String signo = Common.SmartStringFormatter("", parent._faixa_signo);
                        parent._texto_prompt = "Crie um hor\u00f3scopo do amor para o signo " + signo
                                + " para uma pessoa do sexo " + Common.SmartStringFormatter("", parent._genero.toLowerCase())
                                + ".\nO texto deve ser inspirador e acolhedor, focado em relacionamentos, sentimentos e quest\u00f5es do cora\u00e7\u00e3o. \nInclua temas como: emo\u00e7\u00f5es predominantes do momento, conselhos para fortalecer la\u00e7os afetivos, abertura para o amor (novo ou j\u00e1 existente), poss\u00edveis desafios sentimentais, energias do signo nesta fase. O texto deve um tom leve, sens\u00edvel e reflexivo. \nResposta sem t\u00edtulo e com o m\u00e1ximo de 90 tokens.";
                        continue;
                    case 6:
                        state = 7;
                        _txt_genero2 = "";
                        _txt_genero2 = parent._genero;
                        // For example "Masculino|LEÃO"; the sign sits after the pipe, where
                        // _load_data looks for it.
                        parent._palavras_chave = _txt_genero2 + "|" + parent._faixa_signo;
                        continue;
                    case 7:
                        state = 10;
                        if (funcoes._check_device_developer(ba)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.LogImpl("221561371", parent._genero, -256);
                        Common.LogImpl("221561372", parent._palavras_chave, -16711681);
                        Common.LogImpl("221561373", parent._texto_prompt, -256);
                        continue;
                    case 10:
                        state = 11;
                        String dia = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
                        // The title uses day of month and capitalized month name, for example day
                        // 5 gives "Horóscopo do dia 5/" plus the month.
                        parent._tema = "Hor\u00f3scopo do dia " + dia + "/"
                                + funcoes._capitalizefirst(ba, dateutils._getmonthname(ba, DateTime.getNow()));
                        // A new guid for each request ties the sent query to the saved row through
                        // "gid".
                        parent._guid = funcoes._gera_guid(ba);
                        Common.LogImpl("221561379", BA.ObjectToString(funcoes._isvalidguid(ba, parent._guid)), 0);
                        _ano = 0;
                        _dia_ano = 0;
                        _dt = 0L;
                        _dt = DateTime.getNow();
                        _ano = DateTime.GetYear(_dt);
                        _dia_ano = DateTime.GetDayOfYear(DateTime.getNow());
                        _versao = "P";
                        // Set just before sending, with the close counter reset, so close requests
                        // during the wait are counted afresh.
                        parent._consultando = true;
                        parent._conta_consulta = 0;
                        _id_app = "TxtAmor14_Hor";
                        (_j = new httpjob())._initialize(ba, "", parent);
                        // The array alternates parameter names and values; year and day of year
                        // are sent as decimal strings.
                        _j._download2(starter._url_api2,
                                new String[]{"token", starter.globalName, "aplicativo", _id_app, "assunto", parent._tema,
                                "gid", parent._guid, "param1", parent._faixa_signo, "param2", parent._genero.toLowerCase(),
                                "do", "addrecord", "prompt", parent._texto_prompt, "versao", _versao, "ano",
                                BA.NumberToString(_ano), "dia_ano", BA.NumberToString(_dia_ano)});
                        Common.WaitFor("jobdone", ba, this, _j);
                        state = 25;
                        return;
                    case 11:
                        state = 14;
                        // result[0] at state 25 is the finished job, whose _success chooses save
                        // or failure.
                        if (_j._success) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        Common.LogImpl("221561406", _j._getstring(), -65281);
                        // The reply must be on the main page before _salvardados, which reads it
                        // from there into the row.
                        b4xpages._getmainpage(ba)._resposta_lista = _j._getstring();
                        parent._salvardados();
                        continue;
                    case 14:
                        state = 15;
                        parent._b4xloadingindicator1._hide();
                        parent._btngerar.setEnabled(true);
                        continue;
                    case 15:
                        state = 20;
                        // If the reward path opened the overlay it is closed once the request
                        // ends, whatever the result.
                        if (parent._ppremiado.getVisible()) {
                            state = 17;
                        }
                        continue;
                    case 17:
                        state = 20;
                        parent._fecharpremiado();
                        continue;
                    case 20:
                        state = 21;
                        continue;
                    case 21:
                        state = 24;
                        if (_j._success) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        // Setting the flag before showing Page_Lista3 tells that page to refresh;
                        // _salvardados has already stored the new id.
                        b4xpages._getmainpage(ba)._atualiza_dados = true;
                        b4xpages._showpage(ba, "Page_Lista3");
                        continue;
                    case 24:
                        state = -1;
                        if (!_j._success) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel gerar o texto. Tente novamente."), true);
                        }
                        // The job is released and _consultando cleared on every path, so generate
                        // works again after a failure.
                        _j._release();
                        parent._consultando = false;
                        continue;
                    case 25:
                        state = 11;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public void _complete(boolean _success) throws Exception {}

    /**
     * Maps a sign name, in any letter case, to its date range and sets the symbol label. Example:
     * "Leão" lowers to "leão", case 6, returns "23/Jul – 22/Ago" and sets the matching zodiac
     * symbol.
     */
    public String _getperiodosigno(String _txt) throws Exception {
        String _txtretorno;
        switch (BA.switchObjectToInt(_txt.toLowerCase(), "aqu\u00e1rio", "peixes", "\u00e1ries", "touro", "g\u00eameos",
                "c\u00e2ncer", "le\u00e3o", "virgem", "libra", "escorpi\u00e3o", "sagit\u00e1rio", "capric\u00f3rnio")) {
            case 0:
                _txt_btn = "\u2652";
                _txtretorno = "20/Jan \u2013 18/Fev";
                break;
            case 1:
                _txt_btn = "\u2653";
                _txtretorno = "19/Fev \u2013 20/Mar";
                break;
            case 2:
                _txt_btn = "\u2648";
                _txtretorno = "21/Mar \u2013 19/Abr";
                break;
            case 3:
                _txt_btn = "\u2649";
                _txtretorno = "20/Abr \u2013 20/Mai";
                break;
            case 4:
                _txt_btn = "\u264a";
                _txtretorno = "21/Mai \u2013 20/Jun";
                break;
            case 5:
                _txt_btn = "\u264b";
                _txtretorno = "21/Jun \u2013 22/Jul";
                break;
            case 6:
                _txt_btn = "\u264c";
                _txtretorno = "23/Jul \u2013 22/Ago";
                break;
            case 7:
                _txt_btn = "\u264d";
                _txtretorno = "23/Ago \u2013 22/Set";
                break;
            case 8:
                _txt_btn = "\u264e";
                _txtretorno = "23/Set \u2013 22/Out";
                break;
            case 9:
                _txt_btn = "\u264f";
                _txtretorno = "23/Out \u2013 21/Nov";
                break;
            case 10:
                _txt_btn = "\u2650";
                _txtretorno = "22/Nov \u2013 21/Dez";
                break;
            case 11:
                _txt_btn = "\u2651";
                _txtretorno = "22/Dez \u2013 19/Jan";
                break;
            // An unrecognized name returns an empty range and keeps the previous symbol in
            // _txt_btn.
            default:
                _txtretorno = "";
                break;
        }
        // The symbol label is written on every call, including the unknown-name case.
        _lbsimbolo1.setText(BA.ObjectToCharSequence(_txt_btn));
        return _txtretorno;
    }

    /**
     * Hides the ad overlay and stops both timers. The bar is set back to 100 so the next opening
     * starts a full countdown; this is called from the close request, the overlay close button and
     * the end of a query.
     */
    public String _fecharpremiado() throws Exception {
        if (_timer2.getEnabled()) {
            _timer2.setEnabled(false);
        }
        _apbpremiado._setvalue(100);
        _ppremiado.SetVisibleAnimated(100, false);
        _timer_autoplay2.setEnabled(false);
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    public void _inputlist_result(int _res) throws Exception {}

    public void _jobdone(httpjob _job) throws Exception {}

    /**
     * Rebuilds the list from the database, one rich-text item per horoscope row with the row id as
     * its value.
     */
    public String _load_data(int _limit) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("221823489", "(DEV) Load_Data", -65281);
        }
        // Only the 20 newest horoscope rows are read; IFNULL turns a missing tema into an empty
        // title.
        SQL.ResultSetWrapper _rs_lista = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                b4xpages._getmainpage(ba)._database
                .ExecQuery("SELECT *, IFNULL(tema,'') AS tema FROM lista WHERE tipo = 'horoscopo' ORDER BY ID DESC LIMIT 20"));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("221823499", "rs_lista.RowCount: " + BA.NumberToString(_rs_lista.getRowCount()), 0);
        }
        CSBuilder _cs = new CSBuilder();
        if (_rs_lista.getRowCount() > 0) {
            // Position -1 puts the cursor before the first row, so the first NextRow lands on row
            // 0.
            _rs_lista.setPosition(-1);
            int _counter = 0;
            while (_rs_lista.NextRow()) {
                if (++_counter > 15) {
                    _counter = 1;
                }
                // The pipe is escaped because Split takes a regular expression.
                String[] _parts = Regex.Split("\\|", _rs_lista.GetString("palavraschave"));
                Common.LogImpl("221823524", BA.ObjectToString(_parts), 0);
                String _signo;
                try {
                    // "Geral|ÁRIES" gives "ÁRIES"; a value without a pipe has no second part, and
                    // the caught index error leaves the sign empty.
                    _signo = _parts[1];
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("221823529", BA.ObjectToString(Common.LastException(ba)), 0);
                    _signo = "";
                }
                // Reinitializing per row keeps one row's spans from carrying into the next item.
                _cs.Initialize();
                _cs.Image(Common.LoadBitmap(File.getDirAssets(), "zodiac_wheel_200x200.png").getObject(),
                        Common.DipToCurrent(30), Common.DipToCurrent(30), false).Append(BA.ObjectToCharSequence("  "));
                _cs.Color(B4XViewWrapper.XUI.Color_RGB(50, 50, 50)).Size(16).VerticalAlign(-Common.DipToCurrent(4))
                        .Bold().Append(BA.ObjectToCharSequence(_rs_lista.GetString("tema"))).Pop();
                _cs.Color(B4XViewWrapper.XUI.Color_RGB(80, 80, 80)).Size(14).Append(BA.ObjectToCharSequence(" ("))
                        .Append(BA.ObjectToCharSequence(_signo)).Append(BA.ObjectToCharSequence(")"));
                _cs.PopAll();
                // The row id is the item value that the click and long-click handlers receive.
                _clvlista._addtextitem(_cs.getObject(), _rs_lista.GetInt("id"));
            }
        }
        _rs_lista.Close();
        return "";
    }

    public void _mostraranunciopremiado() throws Exception {
        new ResumableSub_MostrarAnuncioPremiado(this).resume(ba, null);
    }

    /**
     * Shows the rewarded ad when the watch button is pressed. The first press shows "Clique
     * novamente!". Later presses test whether the ad host is reachable: unreachable gives the
     * blocker message and an analytics event, reachable gives the internet message. If no ad is
     * loaded the message is shown for 3 seconds, and the ad is then shown in either case.
     */
    public static class ResumableSub_MostrarAnuncioPremiado extends BA.ResumableSub {
        pagehoroscopo parent;
        String _txt_anuncio = "";
        String _txt_temp = "";
        boolean _res1 = false;

        public ResumableSub_MostrarAnuncioPremiado(pagehoroscopo parent) {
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
                        Common.LogImpl("222216706", BA.ObjectToString(b4xpages._getmainpage(ba)._rewardvideoad._isrewardedloaded()), -65281);
                        // Counts presses so only a repeated press pays for the reachability test;
                        // the reward callback resets it.
                        parent._tentativa_anuncio++;
                        _txt_anuncio = "";
                        continue;
                    case 1:
                        state = 12;
                        if (parent._tentativa_anuncio > 1) {
                            state = 3;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 3:
                        state = 4;
                        _txt_temp = "";
                        // Waits for the test's boolean, which arrives at state 16.
                        Common.WaitFor("complete", ba, this, parent._testblockeradmob());
                        state = 16;
                        return;
                    case 4:
                        state = 9;
                        // False means the request to the ad host failed.
                        if (!_res1) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 9;
                        FirebaseAnalyticsWrapper analytics = starter.analytics;
                        analytics.SendEvent("adblocker_premiado",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        _txt_temp = "Carregando an\u00fancio... Verifique BLOQUEIO!";
                        continue;
                    case 8:
                        state = 9;
                        _txt_temp = "Carregando an\u00fancio... Verifique o acesso a Internet!";
                        continue;
                    case 9:
                        state = 12;
                        _txt_anuncio = _txt_temp;
                        continue;
                    case 11:
                        state = 12;
                        _txt_anuncio = "Carregando an\u00fancio... Clique novamente!";
                        continue;
                    case 12:
                        state = 15;
                        // A loaded ad skips the waiting dialog and is shown at once.
                        if (!b4xpages._getmainpage(ba)._rewardvideoad._isrewardedloaded()) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        // The progress dialog stays for 3000 ms, then state 17 hides it before the
                        // show call.
                        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence(_txt_anuncio));
                        Common.Sleep(ba, this, 3000);
                        state = 17;
                        return;
                    case 15:
                        state = -1;
                        b4xpages._getmainpage(ba)._rewardvideoad._showrewardedad();
                        continue;
                    case 16:
                        state = 4;
                        _res1 = (Boolean) result[0];
                        continue;
                    case 17:
                        state = 15;
                        Common.ProgressDialogHide();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public void _msgbox_result(int _res) throws Exception {}

    /**
     * Prepares and opens the rewarded-video overlay. It loads an ad, fills the image, title, three
     * rotating promo pages and rich info text, shows the panel, and starts Timer2 with the watch
     * button disabled. Offline callers stop after a toast unless on a developer device.
     */
    public String _opentextofree() throws Exception {
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("222347777", "(DEV) openTextoFree", 0);
        }
        if (!funcoes._isnetworkconnected(this.ba)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."), false);
            if (Common.Not(funcoes._check_device_developer(this.ba))) {
                return "";
            }
        }
        // Developer devices load the test ad unit
        if (funcoes._check_device_developer(this.ba)) {
            // The RewardVideoAd prefix with this page as target routes the ad's events to the
            // _rewardvideoad_ subs of this class.
            b4xpages._getmainpage(this.ba)._rewardvideoad._loadrewardedad("ca-app-pub-3940256099942544/5224354917", this, "RewardVideoAd");
        } else {
            b4xpages._getmainpage(this.ba)._rewardvideoad._loadrewardedad("ca-app-pub-0000000000000000/0000000000", this, "RewardVideoAd");
        }
        CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
        _bmp.Initialize(File.getDirAssets(), "assist2.png");
        _ivpremiado.setBitmap(_bmp.getObject());
        funcoes._applyroundedcorners(this.ba,
                _asvppremiado._getbase(),
                Common.DipToCurrent(10));
        _lbtitulopremiado.setText(BA.ObjectToCharSequence("Hor\u00f3scopo do Amor"));
        List _textos = new List();
        _textos.Initialize();
        _textos.Add("Previs\u00f5es que inspiram sentimentos verdadeiros");
        _textos.Add("Seu hor\u00f3scopo do amor, feito para tocar o cora\u00e7\u00e3o");
        _textos.Add("Descubra o que os astros revelam sobre o seu cora\u00e7\u00e3o");
        List _cores = new List();
        _cores.Initialize();
        _cores.Add(-4980556);
        _cores.Add(-8388480);
        _cores.Add(-6946596);
        // Three passes, one per promo text and background color at the same index.
        for (int i = 0; i <= 2; i++) {
            B4XViewWrapper _page = B4XViewWrapper.XUI.CreatePanel(this.ba, "");
            // Corner radius 10dip with zero border width.
            _page.SetColorAndBorder((int) BA.ObjectToNumber(_cores.Get(i)), 0, -7829368, Common.DipToCurrent(10));
            _page.SetLayoutAnimated(0, 0, 0,
                    _asvppremiado._getbase().getWidth(),
                    _asvppremiado._getbase().getHeight());
            LabelWrapper _label = new LabelWrapper();
            _label.Initialize(this.ba, "lb2");
            // A 10dip margin on every side, so the label is the page size minus 20dip in each
            // direction.
            _page.AddView(_label.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(10),
                    _page.getWidth() - Common.DipToCurrent(20), _page.getHeight() - Common.DipToCurrent(20));
            _label.setTextColor(-1);
            _label.setTextSize(19.0F);
            // 17 = Gravity.CENTER
            _label.setGravity(17);
            _label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            _label.setText(BA.ObjectToCharSequence(_textos.Get(i)));
            funcoes._applyshadowlayer(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _label.getObject()), 1.0F, 1.0F, 1.0F, -16777216);
            _asvppremiado._addpage(_page, i);
        }
        // Starts page rotation; _fecharpremiado stops it.
        _timer_autoplay2.setEnabled(true);
        CSBuilder _cs = new CSBuilder();
        _cs.Initialize();
        _cs.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
        _cs.Bold().Append(BA.ObjectToCharSequence("Assista um v\u00eddeo")).Pop()
                .Append(BA.ObjectToCharSequence(" e consulte ")).Bold().Append(BA.ObjectToCharSequence("GR\u00c1TIS"))
                .Pop();
        _cs.Append(BA.ObjectToCharSequence(" 1 (um) hor\u00f3scopo do amor por DIA."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _cs.Bold().Append(BA.ObjectToCharSequence("ASSINANTES da "));
        // The three Pops close the text color, the background color and the Bold opened just
        // above.
        _cs.BackgroundColor(Colors.RGB(240, 0, 240)).Color(-1)
                .Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM  ")).Pop().Pop().Pop();
        _cs.Append(BA.ObjectToCharSequence(" n\u00e3o ver\u00e3o esta tela e podem criar ")).Bold()
                .Append(BA.ObjectToCharSequence("2 (dois)"))
                .Append(BA.ObjectToCharSequence(" hor\u00f3scopos todos os dias")).Pop();
        _cs.Append(BA.ObjectToCharSequence(" para compartilhar tamb\u00e9m com a pessoa amada."));
        _cs.PopAll();
        _lbinfopremiado.setText(BA.ObjectToCharSequence(_cs.getObject()));
        _btnacessarpremiado.setText(BA.ObjectToCharSequence("Ler o Hor\u00f3scopo"));
        funcoes._applyshadowlayer(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnacessarpremiado.getObject()), 1.0F, 1.0F, 1.0F, -12303292);
        // Placed at the top-left corner of its parent before the 200 ms fade-in.
        _ppremiado.setLeft(0);
        _ppremiado.setTop(0);
        _ppremiado.SetVisibleAnimated(200, true);
        // The button stays disabled until Timer2 has run the progress bar down
        _btnacessarpremiado.setEnabled(false);
        // Grey fill with 20dip corners while locked; Timer2 turns it red when it enables the
        // button.
        _btnacessarpremiado.SetColorAndBorder(-7829368, 0, 0, Common.DipToCurrent(20));
        // At 90 ms per tick and 2 per tick, a bar starting at 100 unlocks the button after 50
        // ticks, about 4.5 seconds.
        _timer2.setEnabled(true);
        return "";
    }

    /**
     * Starts the online query directly, with no overlay or ad.
     */
    public String _opentextopremium() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("222282241", "(DEV) openTextoPremium", 0);
        }
        _consultahoroscopoonline();
        return "";
    }

    public String _ppremiado_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    /**
     * Logs the ad load failure and the numeric code the ad wrapper derives from it.
     */
    public String _rewardvideoad_failedtoreceivead(String _erro) throws Exception {
        Common.LogImpl("222085633", "RewardVideoAd_FailedToReceiveAd ErrorCode=" + Common.SmartStringFormatter("", _erro), -16711936);
        Common.LogImpl("222085634", BA.NumberToString(b4xpages._getmainpage(ba)._rewardvideoad._geterrorcode(_erro)), -256);
        return "";
    }

    public String _rewardvideoad_receivead() throws Exception {
        Common.LogImpl("222020098", "RewardVideoAd_ReceiveAd", -16711936);
        return "";
    }

    /**
     * Reward callback from the ad. It logs the reward's amount and type, read through reflection,
     * then resets the attempt counter and starts the online query; the overlay closes when that
     * query ends.
     */
    public String _rewardvideoad_rewarded(Object _reward) throws Exception {
        Common.LogImpl("222151169", "RewardVideoAd_Rewarded", -16711936);
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _reward);
        // getAmount and getType are called on the raw reward object because it arrives untyped.
        int _amount = (int) BA.ObjectToNumber(_jo.RunMethod("getAmount", (Object[]) Common.Null));
        String _type = BA.ObjectToString(_jo.RunMethod("getType", (Object[]) Common.Null));
        Common.LogImpl("222151173", "Rewarded: " + BA.NumberToString(_amount) + " -> " + _type, 0);
        _tentativa_anuncio = 0;
        _consultahoroscopoonline();
        return "";
    }

    /**
     * Inserts the finished horoscope into "lista". The row takes the title, prompt, the reply
     * stored on the main page, that page's week, year and day, the keywords, the guid, today's
     * date and a millisecond timestamp. The new id is stored on the main page so Page_Lista3 opens
     * this row.
     */
    public String _salvardados() throws Exception {
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("221626881", "(DEV) SaveData", -16711936);
        }
        Map _m1 = new Map();
        _m1.Initialize();
        _m1.Put("tema", _tema);
        _m1.Put("tipo", "horoscopo");
        _m1.Put("pergunta", _texto_prompt);
        _m1.Put("resposta", b4xpages._getmainpage(this.ba)._resposta_lista);
        _m1.Put("semana", b4xpages._getmainpage(this.ba)._num_semana);
        _m1.Put("ano", b4xpages._getmainpage(this.ba)._num_ano);
        _m1.Put("dia", b4xpages._getmainpage(this.ba)._num_dia);
        _m1.Put("palavraschave", _palavras_chave);
        _m1.Put("gid", _guid);
        // Today's date is formatted as year-month-day for the "data" column.
        _m1.Put("data", funcoes._returndateformat_yyyy_mm_dd(this.ba, DateTime.Date(DateTime.getNow())));
        _m1.Put("updated", DateTime.getNow());
        // The insert returns the new row id, which becomes the main page's current text id.
        int _id_new = dbutils3._insertrecord(this.ba, b4xpages._getmainpage(this.ba)._database, "lista", _m1);
        b4xpages._getmainpage(this.ba)._id_texto = _id_new;
        return "";
    }

    public Common.ResumableSubWrapper _testblockeradmob() throws Exception {
        ResumableSub_TestBlockerAdmob rsub = new ResumableSub_TestBlockerAdmob(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Probes the ad host with one HTTP request: a successful download returns true and a failed
     * one false. The job is released before the result is returned to the waiting caller.
     */
    public static class ResumableSub_TestBlockerAdmob extends BA.ResumableSub {
        pagehoroscopo parent;
        boolean _ret = false;
        String _link = "";
        httpjob _j = null;

        public ResumableSub_TestBlockerAdmob(pagehoroscopo parent) {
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
                        // Starts as true; only a failed download turns it false.
                        _ret = true;
                        _link = "https://googleads.g.doubleclick.net";
                        (_j = new httpjob())._initialize(ba, "", parent);
                        _j._download(_link);
                        Common.WaitFor("jobdone", ba, this, _j);
                        state = 13;
                        return;
                    case 13:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 1:
                        state = 6;
                        // A failed request to the ad host points to an ad blocker
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _ret = true;
                        continue;
                    case 5:
                        state = 6;
                        _ret = false;
                        continue;
                    case 6:
                        state = 7;
                        // Released on both branches before the result is returned.
                        _j._release();
                        continue;
                    case 7:
                        state = 12;
                        if (funcoes._check_device_developer(ba)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        Common.LogImpl("222806546", "(DEV) TestBlockerAdmob: " + BA.ObjectToString(_ret), 0);
                        continue;
                    case 12:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _ret);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Advances the promo pager and wraps from the last page to the first; with three pages the
     * index runs 0, 1, 2, 0 at 2.3-second steps.
     */
    public String _timer_autoplay2_tick() throws Exception {
        if (_asvppremiado._getcurrentindex()
                == _asvppremiado._getsize() - 1) {
            _asvppremiado._setcurrentindex(0);
        } else {
            _asvppremiado._nextpage();
        }
        return "";
    }

    /**
     * Drains the progress bar by 2 each tick. At zero or below it stops itself, pins the bar at 0,
     * and enables the watch button in red.
     */
    public String _timer2_tick() throws Exception {
        _apbpremiado._setvalue(_apbpremiado._getvalue() - 2);
        // Using <= and then pinning to 0 keeps a start value that is not a multiple of 2 from
        // stopping below zero.
        if (_apbpremiado._getvalue() <= 0) {
            _timer2.setEnabled(false);
            _apbpremiado._setvalue(0);
            _apbpremiado._updatevalue(0);
            _btnacessarpremiado.setEnabled(true);
            _btnacessarpremiado.SetColorAndBorder(B4XViewWrapper.XUI.Color_RGB(230, 0, 50), 0, 0,
                    Common.DipToCurrent(20));
        }
        return "";
    }
}
