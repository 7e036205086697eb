/*
 * Drives a page where the user picks up to three words as chips and a text type on a segmented
 * tab, then asks for a love text to be written from them. Appearing resets counters, tab and
 * selection. The Gerar button checks the network and the selection, joins the chosen chip texts
 * into the main page's _lista_txt and hands over to _opentextoia. That sub shows a message when
 * the main page already has a list for today, opens Page_ChatEscritor directly when starter._sb_cp
 * is set, and otherwise shows a premium panel whose button, after a Timer2 countdown, asks for a
 * rewarded video ad whose reward opens the writer page. State is shared with the main page through
 * its fields _tipo_texto, _lista_txt, _atualiza_dados, _criar_dados and the date numbers, and each
 * long step runs as a resumable sub whose resume method is a switch-based state machine.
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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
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
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class driven through B4XPages events; it must be set up with _initialize before any event
 * sub runs, because every sub reads this.ba.
 */
public class pagechatselecao extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Table of subs shared by all instances: the first instance to initialise loads it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Word list for the chips: keys are lower-case identifiers, values are the chip texts that
     * _fillitems adds in the map's order.
     */
    public b4xorderedmap _orderedmap = null;
    public LabelWrapper _lbtitulochip = null;
    public ButtonWrapper _btngerar = null;
    public bctextengine _textengine = null;
    public PanelWrapper _pcategoria = null;
    /**
     * Number of records in the "lista" table, read on each appear; _btnnext_click refuses to open
     * the writer page while it is 0.
     */
    public int _total_lista = 0;
    public ButtonWrapper _btnnext = null;
    public LabelWrapper _lbcontador1 = null;
    public as_chips _as_chips2 = null;
    /**
     * Count of chips currently selected, recomputed on every chip click; Gerar stops with a
     * message while it is 0.
     */
    public int _itens_selecionados = 0;
    public customlistview _customlistview1 = null;
    public assegmentedtab _assegmentedtab3 = null;
    public LabelWrapper _lbinfo2 = null;
    public anotherprogressbar _apbpremiado = null;
    public PanelWrapper _ppremiado = null;
    public PanelWrapper _ppremiado2 = null;
    public B4XViewWrapper _btnacessarpremiado = null;
    public ImageViewWrapper _ivpremiado = null;
    public LabelWrapper _lbinfopremiado = null;
    public asviewpager _asvppremiado = null;
    public LabelWrapper _lbtitulopremiado = null;
    /**
     * Turns the premium panel's view pager every 2300 ms while the panel is shown.
     */
    public Timer _timer_autoplay2 = null;
    /**
     * Ticks every 90 ms to run the premium progress bar down before the ad button is enabled.
     */
    public Timer _timer2 = null;
    /**
     * Counts clicks on the ad button since the last reward; from the second click on, ad server
     * reachability is tested and reported.
     */
    public int _tentativa_anuncio = 0;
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
     * Creates this instance's BA only once, so calling _initialize again keeps the existing one,
     * then resets all globals through _class_globals.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagechatselecao");
            // Only the first instance pays for loading the sub table; the static field then lets
            // later instances pass it straight to their BA.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is run by reflection and the event route below is skipped.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagechatselecao.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Logs the clicked chip's text, tag and index, then refreshes the selection count used by
     * Gerar.
     */
    public String _as_chips2_chipclick(as_chips._aschips_chip _chip) throws Exception {
        Common.LogImpl("215269889", "Chip \"" + Common.SmartStringFormatter("", _chip.Text) + "\" clicked", 0);
        Common.LogImpl("215269890", BA.ObjectToString(_chip.Tag), Colors.Green);
        Common.LogImpl("215269891", BA.NumberToString(_chip.Index), 0);
        // Counting the selected indexes instead of adding one keeps the number right on
        // deselection too; at most 3 can be selected because _fillitems sets that limit.
        _itens_selecionados = _as_chips2._selectedindexes().getSize();
        return "";
    }

    /**
     * Keeps the list item that hosts the chips as tall as the chip view after it grows or shrinks.
     */
    public String _as_chips2_heightchanged(float _height) throws Exception {
        Common.LogImpl("215335425", "HeightChanged: " + BA.NumberToString(_height), 0);
        // Item 0 is the header panel added in _b4xpage_created, which starts 20 dip high and holds
        // the chips.
        _customlistview1._resizeitem(0, (int) _height);
        return "";
    }

    /**
     * Copies the selected tab's value into the main page so the writer page knows the chosen text
     * type.
     */
    public String _assegmentedtab3_tabchanged(int _position) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("215597570", "ASSegmentedTab3_TabChanged: " + BA.NumberToString(_position), 0);
            Common.LogImpl("215597571", BA.ObjectToString(_assegmentedtab3._tabvalue(_assegmentedtab3._getindex())), Colors.Cyan);
        }
        // The tab value is the third argument given to _addtab in _b4xpage_created, so it is
        // "Poema", "Texto" or "Declaração".
        b4xpages._getmainpage(ba)._tipo_texto = BA.ObjectToString(_assegmentedtab3._tabvalue(_assegmentedtab3._getindex()));
        return "";
    }

    /**
     * Runs each time the page is shown and resets it to a fresh state: date numbers on the main
     * page, record count, tab, panel, buttons and chip selection.
     */
    public String _b4xpage_appear() throws Exception {
        _lbtitulochip.setText(BA.ObjectToCharSequence("Texto de Amor Personalizado"));
        // Week of year, year and day of year are all taken from the current moment and stored on
        // the main page for later use there.
        b4xpages._getmainpage(ba)._num_semana = funcoes._getweekofyear(ba, DateTime.getNow());
        b4xpages._getmainpage(ba)._num_ano = DateTime.GetYear(DateTime.getNow());
        b4xpages._getmainpage(ba)._num_dia = DateTime.GetDayOfYear(DateTime.getNow());
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("214942220", "num_semana: " + BA.NumberToString(b4xpages._getmainpage(ba)._num_semana), Colors.Green);
            Common.LogImpl("214942221", "num_ano: " + BA.NumberToString(b4xpages._getmainpage(ba)._num_ano), Colors.Green);
            Common.LogImpl("214942222", "num_dia: " + BA.NumberToString(b4xpages._getmainpage(ba)._num_dia), Colors.Green);
        }
        // Counts the rows of the "lista" table in the main page's database; the result is shown in
        // _lbcontador1 and gates _btnnext_click.
        _total_lista = (int) dbutils3._countrecords(ba, b4xpages._getmainpage(ba)._database, "lista", "");
        _lbcontador1.setText(BA.ObjectToCharSequence(_total_lista));
        if (b4xpages._getmainpage(ba)._atualiza_dados) {
            b4xpages._getmainpage(ba)._atualiza_dados = false;
        }
        // Selects tab index 1 and copies that tab's value into _tipo_texto, since setting the
        // index here is not relied on to raise TabChanged.
        _assegmentedtab3._setindex(1);
        b4xpages._getmainpage(ba)._tipo_texto = BA.ObjectToString(_assegmentedtab3._tabvalue(_assegmentedtab3._getindex()));
        // Hides the premium panel and re-enables both buttons, which Gerar disables while it
        // works.
        _ppremiado.setVisible(false);
        _btngerar.setEnabled(true);
        _btnnext.setEnabled(true);
        // Clearing the chip view's selection and the counter together keeps the two in step for
        // the next Gerar.
        _as_chips2._clearselection();
        _itens_selecionados = 0;
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Starts the close-request state machine and returns it wrapped, so the caller can wait for
     * its boolean answer: false keeps the page open, true lets it close.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * States: 0 clears the main page flags; 1 and 4 test whether the premium panel is initialised
     * and visible; 6 hides the panel and answers false; 8 answers true.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagechatselecao parent;

        public ResumableSub_B4XPage_CloseRequest(pagechatselecao parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    // The main page's data flags are cleared on every close request, even when the
                    // page stays open because the panel is closed instead.
                    case 0:
                        this.state = 1;
                        b4xpages._getmainpage(ba)._atualiza_dados = false;
                        b4xpages._getmainpage(ba)._criar_dados = false;
                        break;
                    // An uninitialised panel skips straight to state 8, so the visibility check is
                    // made only on a panel that exists.
                    case 1:
                        this.state = 8;
                        if (parent._ppremiado.IsInitialized()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 7;
                        if (parent._ppremiado.getVisible()) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        // an open premium panel is closed instead of the page
                        this.state = 7;
                        parent._hidepremiumpanel();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        this.state = 8;
                        break;
                    // Reached when no premium panel is visible, so the page itself may close.
                    case 8:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds the page once: loads the layouts, sets up tabs and chips, styles views and prepares
     * both timers without starting them.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root1.LoadLayout("laylista1", ba);
        // The text engine is bound to the root view right after the main layout is loaded.
        _textengine._initialize(ba, _root);
        // Three tabs with no icon are added; each tab's value equals its title.
        _assegmentedtab3._addtab("Poema", (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null), "Poema");
        _assegmentedtab3._addtab("Texto", (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null), "Texto");
        _assegmentedtab3._addtab("Declara\u00e7\u00e3o", (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null), "Declara\u00e7\u00e3o");
        // Half the height as radius gives rounded ends; for a base 40 px high the radius is 20.
        _assegmentedtab3._setcornerradiusbackground((float) (_assegmentedtab3._getbase().getHeight() / 2.0));
        _assegmentedtab3._setcornerradiusselectionpanel((float) (_assegmentedtab3._getselectionpanel().getHeight() / 2.0));
        // The word map must be filled before _fillitems reads its values into chips.
        _loadwords();
        // A 20 dip panel holds the "blocochips2" layout; _as_chips2_heightchanged later resizes it
        // to the chips' real height.
        B4XViewWrapper _pnlheader = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlheader.SetLayoutAnimated(0, 0, 0, _root.getWidth(), Common.DipToCurrent(20));
        _pnlheader.LoadLayout("blocochips2", ba);
        // Added as the list's first item, which is why the height handler resizes item 0.
        _customlistview1._add(_pnlheader, -1);
        _lbinfo2.setText(BA.ObjectToCharSequence("Selecione at\u00e9 3 (tr\u00eas) sentimentos e palavras para criar o texto"));
        // _fillitems pauses at its Sleep(0) and returns here, so the rest of this sub runs before
        // the chip view is refreshed.
        _fillitems();
        _itens_selecionados = 0;
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbtitulochip.getObject()), 1.0F, 1.0F, 1.0F, Colors.LightGray);
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btngerar.getObject()), 2.0F, 2.0F, 2.0F, Colors.RGB(40, 40, 40));
        // Timers are only initialised here; _showpremiumpanel enables them and _hidepremiumpanel
        // or their own ticks stop them.
        _timer2.Initialize(ba, "Timer2", 90L);
        _timer_autoplay2.Initialize(ba, "timer_AutoPlay2", 2300L);
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * Starts the rewarded ad sequence, counting this as one more attempt.
     */
    public String _btnacessarpremiado_click() throws Exception {
        _mostraranunciopremiado();
        return "";
    }

    /**
     * Closes this page through B4XPages, which goes through the close request above.
     */
    public String _btnfecharcat_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Asks for confirmation before hiding the premium panel; the answer arrives asynchronously
     * through the resumable sub.
     */
    public void _btnfecharpremiado_click() throws Exception {
        ResumableSub_btnFecharPremiado_Click rsub = new ResumableSub_btnFecharPremiado_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * States: 0 shows the dialog and waits; 5 stores the answer; 1 branches on it; 3 ends without
     * action; 4 hides the panel.
     */
    public static class ResumableSub_btnFecharPremiado_Click extends BA.ResumableSub {
        int _result = 0;
        pagechatselecao parent;

        public ResumableSub_btnFecharPremiado_Click(pagechatselecao parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    // WaitFor suspends here; the msgbox_result event resumes at state 5, which
                    // stores the answer and moves to state 1.
                    case 0:
                        this.state = 1;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja sair sem gerar o texto?"), BA.ObjectToCharSequence("Fechar Texto"), "Sim", "", "Cancelar",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 5;
                        return;
                    case 1:
                        this.state = 4;
                        // Any answer other than "Sim" ends the sub at state 3, leaving the panel
                        // open.
                        if (_result != DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        return;
                    case 4:
                        this.state = -1;
                        parent._hidepremiumpanel();
                        break;
                    // The dialog result arrives as the first element of the resume arguments.
                    case 5:
                        this.state = 1;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Starts the generation flow; it returns after the first wait or check that stops it.
     */
    public void _btngerar_click() throws Exception {
        ResumableSub_btnGerar_Click rsub = new ResumableSub_btnGerar_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * The group10 loop only logs the selected chips, the group20 loop builds the text list; _index
     * holds the chip index for whichever loop is running.
     */
    public static class ResumableSub_btnGerar_Click extends BA.ResumableSub {
        BA.IterableList group10;
        BA.IterableList group20;
        int groupLen10;
        int groupLen20;
        int index10;
        int index20;
        CSBuilder _cs = null;
        int _result = 0;
        int _index = 0;
        pagechatselecao parent;

        public ResumableSub_btnGerar_Click(pagechatselecao parent) {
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
                        _cs = new CSBuilder();
                        break;
                    case 1:
                        this.state = 8;
                        // With no network a dialog is shown first; states 25 and 4 then decide
                        // whether to go on.
                        if (!funcoes._isnetworkconnected(ba)) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _cs.Initialize().Append(BA.ObjectToCharSequence("Sem conex\u00e3o com a internet!"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("ATIVE A INTERNET para continuar...")).PopAll();
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Sem conex\u00e3o"), "OK", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, true);
                        // Resumes at state 25 after the dialog closes, which stores the result and
                        // continues at state 4.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 25;
                        return;
                    case 4:
                        // without internet only developer devices go on
                        this.state = 7;
                        // On a non-developer device state 6 ends the flow, so nothing is generated
                        // without network.
                        if (Common.Not(funcoes._check_device_developer(ba))) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 8;
                        break;
                    case 8:
                        this.state = 11;
                        // Logs the text of each selected chip via states 26, 10 and 27 before the
                        // selection count is checked.
                        group10 = parent._as_chips2._selectedindexes();
                        index10 = 0;
                        groupLen10 = group10.getSize();
                        this.state = 26;
                        break;
                    case 10:
                        this.state = 27;
                        Common.LogImpl("215400996", parent._as_chips2._getchip(_index).Text, Colors.Yellow);
                        break;
                    case 11:
                        this.state = 14;
                        // The count comes from chip clicks; with none selected a message is shown
                        // and the flow ends.
                        if (parent._itens_selecionados == 0) {
                            this.state = 13;
                        }
                        break;
                    case 13:
                        this.state = 14;
                        // The message is not waited for: the sub returns and both buttons stay
                        // enabled.
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione ao menos 1 interesse para gerar a lista"),
                                BA.ObjectToCharSequence("Interesses"), ba);
                        return;
                    case 14:
                        this.state = 15;
                        // Both buttons are disabled while the list is built; _b4xpage_appear
                        // re-enables both and _hidepremiumpanel re-enables Gerar.
                        parent._btngerar.setEnabled(false);
                        parent._btnnext.setEnabled(false);
                        // Cleared first so the join below starts without a separator.
                        b4xpages._getmainpage(ba)._lista_txt = "";
                        break;
                    case 15:
                        this.state = 24;
                        group20 = parent._as_chips2._selectedindexes();
                        index20 = 0;
                        groupLen20 = group20.getSize();
                        this.state = 28;
                        break;
                    case 17:
                        this.state = 18;
                        break;
                    case 18:
                        this.state = 23;
                        // Joins lower-cased chip texts with ", "; selecting "Amor" then "Natal"
                        // gives "amor" and then "amor, natal".
                        if (b4xpages._getmainpage(ba)._lista_txt.length() > 0) {
                            this.state = 20;
                        } else {
                            this.state = 22;
                        }
                        break;
                    case 20:
                        this.state = 23;
                        b4xpages._getmainpage(ba)._lista_txt = b4xpages._getmainpage(ba)._lista_txt + ", "
                                + parent._as_chips2._getchip(_index).Text.toLowerCase();
                        break;
                    case 22:
                        this.state = 23;
                        b4xpages._getmainpage(ba)._lista_txt = parent._as_chips2._getchip(_index).Text.toLowerCase();
                        break;
                    case 23:
                        this.state = 29;
                        break;
                    case 24:
                        this.state = -1;
                        // After all chips are joined the flow moves to the daily limit and
                        // subscription checks.
                        parent._opentextoia();
                        break;
                    case 25:
                        this.state = 4;
                        _result = (Integer) result[0];
                        break;
                    case 26:
                        this.state = 11;
                        if (index10 < groupLen10) {
                            this.state = 10;
                            _index = (int) BA.ObjectToNumber(group10.Get(index10));
                        }
                        break;
                    case 27:
                        this.state = 26;
                        index10++;
                        break;
                    case 28:
                        this.state = 24;
                        if (index20 < groupLen20) {
                            this.state = 17;
                            _index = (int) BA.ObjectToNumber(group20.Get(index20));
                        }
                        break;
                    case 29:
                        this.state = 28;
                        index20++;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens the writer page for existing texts, or shows a yellow and red toast when the "lista"
     * table had no records at the last appear.
     */
    public String _btnnext_click() throws Exception {
        if (_total_lista == 0) {
            CSBuilder builder = new CSBuilder();
            builder.Initialize();
            builder.BackgroundColor(Colors.Yellow).Color(Colors.Red).Append(BA.ObjectToCharSequence("N\u00e3o existem textos para consulta!"));
            builder.PopAll();
            Common.ToastMessageShow(BA.ObjectToCharSequence(builder.getObject()), true);
            return "";
        }
        // The writer page is opened with _atualiza_dados false, without setting _criar_dados as
        // _openchateditornew does.
        b4xpages._getmainpage(ba)._atualiza_dados = false;
        b4xpages._showpage(ba, "Page_ChatEscritor");
        return "";
    }

    /**
     * Gives every view and helper field a new object and zeroes the counters; it runs from
     * innerInitialize before any layout is loaded.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _orderedmap = new b4xorderedmap();
        _lbtitulochip = new LabelWrapper();
        _btngerar = new ButtonWrapper();
        _textengine = new bctextengine();
        _pcategoria = new PanelWrapper();
        _total_lista = 0;
        _btnnext = new ButtonWrapper();
        _lbcontador1 = new LabelWrapper();
        _as_chips2 = new as_chips();
        _itens_selecionados = 0;
        _customlistview1 = new customlistview();
        _assegmentedtab3 = new assegmentedtab();
        _lbinfo2 = new LabelWrapper();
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
        return "";
    }

    /**
     * Rebuilds the chip word map: seasonal entries first when their period applies, then the fixed
     * words, then a developer-only entry.
     */
    public String _loadwords() throws Exception {
        _orderedmap._initialize(ba);
        // seasonal words are only offered in their period
        if (funcoes._isearlyjune(ba)) {
            // Seasonal values are capitalised, unlike the fixed words below whose key and value
            // are the same text.
            _orderedmap._put("dia dos namorados", "Dia dos Namorados");
        }
        if (funcoes._isearlydecember(ba)) {
            _orderedmap._put("natal", "Natal");
        }
        if (funcoes._ischristmasseason(ba)) {
            _orderedmap._put("ano novo", "Ano novo");
        }
        if (funcoes._iscarnivalperiod(ba)) {
            _orderedmap._put("carnaval", "Carnaval");
        }
        if (funcoes._iseasterperiod(ba)) {
            _orderedmap._put("pascoa", "P\u00e1scoa");
        }
        // The 39 fixed words are always added; their values are the chip texts and are lower-cased
        // again by Gerar.
        _orderedmap._put("alegria", "alegria");
        _orderedmap._put("alma g\u00eamea", "alma g\u00eamea");
        _orderedmap._put("amo voc\u00ea", "amo voc\u00ea");
        _orderedmap._put("amor", "amor");
        _orderedmap._put("anivers\u00e1rio", "anivers\u00e1rio");
        _orderedmap._put("ao meu lado", "ao meu lado");
        _orderedmap._put("beleza", "beleza");
        _orderedmap._put("b\u00ean\u00e7\u00e3o", "b\u00ean\u00e7\u00e3o");
        _orderedmap._put("boa noite", "boa noite");
        _orderedmap._put("bom dia", "bom dia");
        _orderedmap._put("carinho", "carinho");
        _orderedmap._put("casal", "casal");
        _orderedmap._put("celebrar", "celebrar");
        _orderedmap._put("cora\u00e7\u00e3o", "cora\u00e7\u00e3o");
        _orderedmap._put("desejo", "desejo");
        _orderedmap._put("destino", "destino");
        _orderedmap._put("dia", "dia");
        _orderedmap._put("dist\u00e2ncia", "dist\u00e2ncia");
        _orderedmap._put("eu te amo", "eu te amo");
        _orderedmap._put("especial", "especial");
        _orderedmap._put("esperan\u00e7a", "esperan\u00e7a");
        _orderedmap._put("felicidade", "felicidade");
        _orderedmap._put("for\u00e7a", "for\u00e7a");
        _orderedmap._put("gratid\u00e3o", "gratid\u00e3o");
        _orderedmap._put("inspira\u00e7\u00e3o", "inspira\u00e7\u00e3o");
        _orderedmap._put("juntos", "juntos");
        _orderedmap._put("lembran\u00e7a", "lembran\u00e7a");
        _orderedmap._put("luz", "luz");
        _orderedmap._put("momentos", "momentos");
        _orderedmap._put("noite", "noite");
        _orderedmap._put("paix\u00e3o", "paix\u00e3o");
        _orderedmap._put("palavra", "palavra");
        _orderedmap._put("promessas", "promessas");
        _orderedmap._put("saudade", "saudade");
        _orderedmap._put("segredo", "segredo");
        _orderedmap._put("sentimentos", "sentimentos");
        _orderedmap._put("sonho", "sonho");
        _orderedmap._put("sorriso", "sorriso");
        _orderedmap._put("vida", "vida");
        // Developer devices get one extra chip, shown upper case.
        if (funcoes._check_device_developer(ba)) {
            _orderedmap._put("frase", "FRASE");
        }
        return "";
    }

    /**
     * Closes the premium panel and undoes what _showpremiumpanel started: both timers stop and
     * Gerar is enabled again, while the next button stays as it was.
     */
    public String _hidepremiumpanel() throws Exception {
        // Timer2 may already have stopped itself when the bar reached 0.
        if (_timer2.getEnabled()) {
            _timer2.setEnabled(false);
        }
        // Refilling the bar to 100 makes the next countdown start from full.
        _apbpremiado._setvalue(100);
        // Hides with a 100 ms animation; _b4xpage_closerequest checks this visibility to decide
        // whether to close the page.
        _ppremiado.SetVisibleAnimated(100, false);
        _timer_autoplay2.setEnabled(false);
        _btngerar.setEnabled(true);
        return "";
    }

    /**
     * Fills the chip view from the word map; the work runs in a resumable sub so the chip refresh
     * can wait one message loop turn.
     */
    public void _fillitems() throws Exception {
        ResumableSub_FillItems rsub = new ResumableSub_FillItems(this);
        rsub.resume(ba, null);
    }

    /**
     * Sets up the BA and globals, returning the instance so the call can be chained.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Runs the ad sequence as a resumable sub because it can wait on a network test and on a
     * sleep.
     */
    public void _mostraranunciopremiado() throws Exception {
        ResumableSub_MostrarAnuncioPremiado rsub = new ResumableSub_MostrarAnuncioPremiado(this);
        rsub.resume(ba, null);
    }

    /**
     * Prepares and shows the premium panel: starts loading a rewarded ad, builds three pager
     * pages, fills the info text and starts the countdown that enables the ad button.
     */
    public String _showpremiumpanel() throws Exception {
        // Without network, non-developer devices only get a toast and the panel is not shown;
        // developer devices carry on.
        if (!funcoes._isnetworkconnected(ba)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."), false);
            if (Common.Not(funcoes._check_device_developer(ba))) {
                return "";
            }
        }
        // developer devices load the public test ad unit
        if (funcoes._check_device_developer(ba)) {
            b4xpages._getmainpage(ba)._rewardvideoad._loadrewardedad("ca-app-pub-3940256099942544/5224354917", this, "RewardVideoAd");
        } else {
            b4xpages._getmainpage(ba)._rewardvideoad._loadrewardedad("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", this, "RewardVideoAd");
        }
        // The panel image is read from the app's assets each time the panel is shown.
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(File.getDirAssets(), "assist1.png");
        _ivpremiado.setBitmap(bitmap.getObject());
        funcoes._applyroundedcorners(ba, _asvppremiado._getbase(), Common.DipToCurrent(10));
        _lbtitulopremiado.setText(BA.ObjectToCharSequence("Assistente Inteligente do Amor"));
        // Messages and page colours are parallel three-entry lists read by the same index i.
        List messages = new List();
        messages.Initialize();
        messages.Add("Surpreenda quem voc\u00ea ama com textos personalizados");
        messages.Add("Transforme seus sentimentos em palavras");
        messages.Add("Escreva o texto perfeito para o seu amor");
        List pageColors = new List();
        pageColors.Initialize();
        pageColors.Add(-4980556);
        pageColors.Add(-8388480);
        pageColors.Add(-6946596);
        // Builds exactly three pages, i from 0 to 2, matching the three messages and colours.
        for (int i = 0; i <= 2; i++) {
            B4XViewWrapper page = B4XViewWrapper.XUI.CreatePanel(ba, "");
            // Each page gets its colour from the list, no border width and a 10 dip corner radius.
            page.SetColorAndBorder((int) BA.ObjectToNumber(pageColors.Get(i)), 0, Colors.Gray, Common.DipToCurrent(10));
            page.SetLayoutAnimated(0, 0, 0, _asvppremiado._getbase().getWidth(), _asvppremiado._getbase().getHeight());
            LabelWrapper label = new LabelWrapper();
            // The label is initialised with the event prefix "lb2".
            label.Initialize(ba, "lb2");
            // The label is inset 10 dip on each side, so it is 20 dip narrower and shorter than
            // the page.
            page.AddView(label.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(10),
                    page.getWidth() - Common.DipToCurrent(20), page.getHeight() - Common.DipToCurrent(20));
            label.setTextColor(Colors.White);
            label.setTextSize(19.0F);
            label.setGravity(Gravity.CENTER);
            label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            label.setText(BA.ObjectToCharSequence(messages.Get(i)));
            funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) label.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
            // Pages are added to the pager on each call to this method.
            _asvppremiado._addpage(page, i);
        }
        // Starts cycling the pager; see _timer_autoplay2_tick.
        _timer_autoplay2.setEnabled(true);
        // Rich info text: bold runs, a coloured highlight and centred alignment; PopAll closes any
        // style still open.
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
        builder.Bold().Append(BA.ObjectToCharSequence("Assista um v\u00eddeo")).Pop()
                .Append(BA.ObjectToCharSequence(" e crie ")).Bold().Append(BA.ObjectToCharSequence("GR\u00c1TIS")).Pop();
        builder.Append(BA.ObjectToCharSequence(" 1 (um) texto de amor por DIA.")).Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("\n"));
        builder.Bold().Append(BA.ObjectToCharSequence("ASSINANTES da "));
        builder.BackgroundColor(Colors.RGB(240, 0, 240)).Color(Colors.White)
                .Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM  ")).Pop().Pop().Pop();
        builder.Append(BA.ObjectToCharSequence(" n\u00e3o ver\u00e3o esta tela e podem criar ")).Bold()
                .Append(BA.ObjectToCharSequence("2 (dois)")).Append(BA.ObjectToCharSequence(" textos todos os dias"))
                .Pop();
        builder.Append(BA.ObjectToCharSequence(" para compartilhar com a pessoa amada em v\u00e1rios momentos."));
        builder.PopAll();
        _lbinfopremiado.setText(BA.ObjectToCharSequence(builder.getObject()));
        _btnacessarpremiado.setText(BA.ObjectToCharSequence("Abrir Assistente"));
        funcoes._setshadow(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btnacessarpremiado.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(40, 40, 40));
        // The panel is placed at the root's top-left corner before it fades in over 200 ms.
        _ppremiado.setLeft(0);
        _ppremiado.setTop(0);
        _ppremiado.SetVisibleAnimated(200, true);
        // the button is enabled once Timer2 has run the progress bar down
        _btnacessarpremiado.setEnabled(false);
        // Gray means not yet clickable; _timer2_tick turns it red when it enables the button.
        _btnacessarpremiado.SetColorAndBorder(Colors.Gray, 0, 0, Common.DipToCurrent(20));
        _timer2.setEnabled(true);
        return "";
    }

    /**
     * Decides what Gerar leads to, by daily limit and subscription flag; it may wait on a dialog.
     */
    public void _opentextoia() throws Exception {
        ResumableSub_OpenTextoIA rsub = new ResumableSub_OpenTextoIA(this);
        rsub.resume(ba, null);
    }

    /**
     * Opens the writer page asking it to create new data (_criar_dados true) rather than update
     * (_atualiza_dados false).
     */
    public String _openchateditornew() throws Exception {
        b4xpages._getmainpage(ba)._atualiza_dados = false;
        b4xpages._getmainpage(ba)._criar_dados = true;
        b4xpages._showpage(ba, "Page_ChatEscritor");
        return "";
    }

    /**
     * Touch events on the panel are received here and nothing is done with them.
     */
    public String _ppremiado_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    /**
     * Logs the failure text and its numeric error code; the premium panel stays as it is.
     */
    public String _rewardvideoad_failedtoreceivead(String _errorcode) throws Exception {
        Common.LogImpl("215728641", "RewardVideoAd_FailedToReceiveAd ErrorCode=" + Common.SmartStringFormatter("", _errorcode), Colors.Green);
        Common.LogImpl("215728642", BA.NumberToString(b4xpages._getmainpage(ba)._rewardvideoad._geterrorcode(_errorcode)), Colors.Yellow);
        return "";
    }

    /**
     * Only logs that a rewarded ad has loaded; showing it is left to the ad sequence.
     */
    public String _rewardvideoad_receivead() throws Exception {
        Common.LogImpl("215663106", "RewardVideoAd_ReceiveAd", Colors.Green);
        return "";
    }

    /**
     * Grants the reward: resets the attempt count, hides the panel and opens the writer page asked
     * to create new data.
     */
    public String _rewardvideoad_rewarded(Object _rewardeditem) throws Exception {
        JavaObject _item = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _rewardeditem);
        // Amount and type are read from the reward object by reflection, only to log them as
        // "amount -> type".
        int _amount = (int) BA.ObjectToNumber(_item.RunMethod("getAmount", (Object[]) Common.Null));
        String _type = BA.ObjectToString(_item.RunMethod("getType", (Object[]) Common.Null));
        Common.LogImpl("215794181", "Rewarded: " + BA.NumberToString(_amount) + " -> " + _type, 0);
        // Resetting makes the next ad click again the first attempt, skipping the reachability
        // test.
        _tentativa_anuncio = 0;
        _hidepremiumpanel();
        b4xpages._getmainpage(ba)._criar_dados = true;
        b4xpages._showpage(ba, "Page_ChatEscritor");
        return "";
    }

    /**
     * Returns a wrapper that resumes with true when the ad server URL can be downloaded and false
     * when it cannot.
     */
    public Common.ResumableSubWrapper _testblockeradmob() throws Exception {
        ResumableSub_TestBlockerAdmob rsub = new ResumableSub_TestBlockerAdmob(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Moves to the next page, wrapping from the last page back to 0; with three pages the order is
     * 0, 1, 2, 0.
     */
    public String _timer_autoplay2_tick() throws Exception {
        if (_asvppremiado._getcurrentindex() == _asvppremiado._getsize() - 1) {
            _asvppremiado._setcurrentindex(0);
        } else {
            _asvppremiado._nextpage();
        }
        return "";
    }

    /**
     * Each 90 ms tick takes 2 from the bar; starting at 100 it reaches 0 after 50 ticks, about 4.5
     * seconds, and then the ad button is enabled and turned red.
     */
    public String _timer2_tick() throws Exception {
        _apbpremiado._setvalue(_apbpremiado._getvalue() - 2);
        if (_apbpremiado._getvalue() <= 0) {
            _timer2.setEnabled(false);
            // The value is clamped at 0 and pushed to the bar so it shows empty even if the
            // subtraction went below 0.
            _apbpremiado._setvalue(0);
            _apbpremiado._updatevalue(0);
            _btnacessarpremiado.setEnabled(true);
            _btnacessarpremiado.SetColorAndBorder(B4XViewWrapper.XUI.Color_RGB(230, 0, 50), 0, 0, Common.DipToCurrent(20));
        }
        return "";
    }

    /**
     * Fast path that handles only B4XPAGE_CREATED directly; any other name gets the SubNotFound
     * marker.
     */
    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) os[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty handlers named after the events the resumable subs wait for; waiting subs are resumed
     * with those events' values.
     */
    public void _complete(boolean z) throws Exception {}

    public void _jobdone(httpjob _job) throws Exception {}

    public void _msgbox_result(int _result) throws Exception {}

    /**
     * States: 0 styles chips and reads the words; 1, 5, 3 and 6 loop over them adding chips; 4
     * sleeps 0 ms; 7 refreshes the chip view.
     */
    public static class ResumableSub_FillItems extends BA.ResumableSub {
        int limit7;
        int step7;
        List _lst1 = null;
        int _i = 0;
        pagechatselecao parent;

        public ResumableSub_FillItems(pagechatselecao parent) {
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
                        // Chip style and the selection limit are set before any chip is added, so
                        // every chip uses them.
                        parent._as_chips2._getchipproperties().Height = Common.DipToCurrent(32);
                        parent._as_chips2._getchipproperties().BackgroundColor = B4XViewWrapper.XUI.Color_RGB(255, 190, 255);
                        parent._as_chips2._getchipproperties().TextColor = Colors.Black;
                        parent._as_chips2._getchipproperties().TextGap = Common.DipToCurrent(10);
                        // Limits selection to 3, matching the "até 3" prompt in _lbinfo2 and
                        // bounding the words Gerar joins.
                        parent._as_chips2._setmaxselectioncount(3);
                        _lst1 = new List();
                        _lst1 = parent._orderedmap._getvalues();
                        break;
                    case 1:
                        this.state = 4;
                        step7 = 1;
                        // The loop runs i from 0 to size - 1; with only the 39 fixed words it adds
                        // chips 0 to 38, and with an empty list it adds none.
                        limit7 = _lst1.getSize() - 1;
                        _i = 0;
                        this.state = 5;
                        break;
                    case 3:
                        this.state = 6;
                        // Each chip gets a word as text, no icon and an empty tag.
                        parent._as_chips2._addchip(BA.ObjectToString(_lst1.Get(_i)),
                                (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null), "");
                        break;
                    case 4:
                        this.state = -1;
                        // Sleep(0) returns control to the message loop once; the sub resumes at
                        // state 7.
                        Common.Sleep(ba, this, 0);
                        this.state = 7;
                        return;
                    case 5:
                        this.state = 4;
                        // Loop test that works for either step sign; here the step is 1, so it is
                        // i <= limit.
                        if (step7 > 0 && _i <= limit7 || step7 < 0 && _i >= limit7) {
                            this.state = 3;
                        }
                        break;
                    case 6:
                        this.state = 5;
                        _i += step7;
                        break;
                    case 7:
                        this.state = -1;
                        // The chip view is refreshed once, after all chips have been added.
                        parent._as_chips2._refresh();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * States: 0 counts the attempt; 1 picks the message; 3 and 16 test the ad server; 4, 6 and 8
     * choose a warning; 12 and 14 wait 3 s when no ad is loaded; 15 shows the ad.
     */
    public static class ResumableSub_MostrarAnuncioPremiado extends BA.ResumableSub {
        String _txt_anuncio = "";
        String _txt_temp = "";
        boolean _res1 = false;
        pagechatselecao parent;

        public ResumableSub_MostrarAnuncioPremiado(pagechatselecao parent) {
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
                        Common.LogImpl("215859714", BA.ObjectToString(b4xpages._getmainpage(ba)._rewardvideoad._isrewardedloaded()), Colors.Magenta);
                        // The first click only leads to the "Clique novamente" message; from the
                        // second click on the reachability test is run.
                        parent._tentativa_anuncio++;
                        _txt_anuncio = "";
                        break;
                    case 1:
                        this.state = 12;
                        if (parent._tentativa_anuncio > 1) {
                            this.state = 3;
                        } else {
                            this.state = 11;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _txt_temp = "";
                        // Waits for the test sub's completion; its boolean is stored in state 16
                        // and examined in state 4.
                        Common.WaitFor("complete", ba, this, parent._testblockeradmob());
                        this.state = 16;
                        return;
                    case 4:
                        this.state = 9;
                        // An unreachable ad server sends an analytics event and the "Verifique
                        // BLOQUEIO" message; a reachable one leads to the internet message.
                        if (!_res1) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        FirebaseAnalyticsWrapper analytics = starter.analytics;
                        // The event is sent with no parameters.
                        analytics.SendEvent("adblocker_premiado",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        _txt_temp = "Carregando an\u00fancio... Verifique BLOQUEIO!";
                        break;
                    case 8:
                        this.state = 9;
                        _txt_temp = "Carregando an\u00fancio... Verifique o acesso a Internet!";
                        break;
                    case 9:
                        this.state = 12;
                        _txt_anuncio = _txt_temp;
                        break;
                    case 11:
                        this.state = 12;
                        // First-attempt message, used only if no ad is loaded yet.
                        _txt_anuncio = "Carregando an\u00fancio... Clique novamente!";
                        break;
                    case 12:
                        this.state = 15;
                        // A loaded ad is shown at once; otherwise a progress dialog with the
                        // chosen message stays up for 3000 ms.
                        if (!b4xpages._getmainpage(ba)._rewardvideoad._isrewardedloaded()) {
                            this.state = 14;
                        }
                        break;
                    case 14:
                        this.state = 15;
                        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence(_txt_anuncio));
                        Common.Sleep(ba, this, 3000);
                        this.state = 17;
                        return;
                    case 15:
                        this.state = -1;
                        // Show is asked for in both cases, after the wait if the ad was not
                        // loaded.
                        b4xpages._getmainpage(ba)._rewardvideoad._showrewardedad();
                        break;
                    case 16:
                        this.state = 4;
                        _res1 = (Boolean) result[0];
                        break;
                    case 17:
                        this.state = 15;
                        Common.ProgressDialogHide();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * States: 1 checks whether today's list exists; 3 to 9 build and show the message; 16 stores
     * its result; 10 to 14 choose between the premium panel and the writer page.
     */
    public static class ResumableSub_OpenTextoIA extends BA.ResumableSub {
        String _txt_info = "";
        CSBuilder _cs = null;
        int _res = 0;
        pagechatselecao parent;

        public ResumableSub_OpenTextoIA(pagechatselecao parent) {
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
                        break;
                    case 1:
                        this.state = 10;
                        // When the main page already has today's list, a message is shown instead
                        // of going on.
                        if (b4xpages._getmainpage(ba)._hasListToday()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _txt_info = "";
                        break;
                    case 4:
                        this.state = 9;
                        // The message text depends on starter._sb_cp: one daily text without it,
                        // texts in the plural with it.
                        if (!starter._sb_cp) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        _txt_info = "O texto do DIA j\u00e1 foi criado!";
                        break;
                    case 8:
                        this.state = 9;
                        _txt_info = "Os textos do DIA j\u00e1 foram criados!";
                        break;
                    case 9:
                        this.state = 10;
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        _cs.Append(BA.ObjectToCharSequence(_txt_info)).Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Clique no texto da lista para visualizar e compartilhar."));
                        _cs.PopAll();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Texto j\u00e1 criado!"), ba);
                        // Resumes at state 16 when the dialog closes.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 16;
                        return;
                    case 10:
                        // non-subscribers go through the rewarded ad panel
                        this.state = 15;
                        // Without starter._sb_cp the rewarded ad panel is shown; with it the
                        // writer page opens directly.
                        if (!starter._sb_cp) {
                            this.state = 12;
                        } else {
                            this.state = 14;
                        }
                        break;
                    case 12:
                        this.state = 15;
                        parent._showpremiumpanel();
                        break;
                    case 14:
                        this.state = 15;
                        parent._openchateditornew();
                        break;
                    case 15:
                        this.state = -1;
                        break;
                    // Stores the dialog result and returns, so after the message neither the
                    // premium panel nor the writer page is opened.
                    case 16:
                        this.state = 10;
                        _res = (Integer) result[0];
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * States: 0 starts the download and waits; 13 stores the job; 1, 3 and 5 set the result from
     * its success; 6 releases it; 7 and 9 log on developer devices; 12 returns the result.
     */
    public static class ResumableSub_TestBlockerAdmob extends BA.ResumableSub {
        boolean _ret = false;
        String _link = "";
        httpjob _j = null;
        pagechatselecao parent;

        public ResumableSub_TestBlockerAdmob(pagechatselecao parent) {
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
                        // requests the ad server; the result tells whether it can be reached
                        this.state = 1;
                        // Starts as true, and is set again from the download's outcome in state 3
                        // or 5.
                        _ret = true;
                        _link = "https://googleads.g.doubleclick.net";
                        _j = new httpjob();
                        _j._initialize(ba, "", parent);
                        _j._download(_link);
                        // Resumes at state 13 with the finished job when its jobdone event
                        // arrives.
                        Common.WaitFor("jobdone", ba, this, _j);
                        this.state = 13;
                        return;
                    case 1:
                        this.state = 6;
                        // A successful download means the server was reachable; any failure gives
                        // false.
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        _ret = true;
                        break;
                    case 5:
                        this.state = 6;
                        _ret = false;
                        break;
                    case 6:
                        this.state = 7;
                        // The job is released after its success flag has been read and before the
                        // result is returned.
                        _j._release();
                        break;
                    case 7:
                        this.state = 12;
                        // The result is logged only on developer devices.
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 12;
                        Common.LogImpl("216515090", "(DEV) TestBlockerAdmob: " + BA.ObjectToString(_ret), 0);
                        break;
                    case 12:
                        this.state = -1;
                        // The boolean resumes the waiting ad sequence in its state 16.
                        Common.ReturnFromResumableSub(this, _ret);
                        return;
                    case 13:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
