/*
 * Runs the main page of a love-texts app. It picks random headlines, counts a progress bar down
 * before enabling the access button, checks the text-to-speech engine, decides when an
 * interstitial ad is due and opens the share panel. Asynchronous steps run as resumable subs: each
 * is an object whose state field picks the next case of resume, and Sleep returns from resume so
 * it can be called again later. The page reads shared flags from starter (_fl_v, _sb_cp, the
 * key-value store, subscription data) and takes its image folder from the b4xpages manager.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

/**
 * The framework calls the page's subs by name through callSub, so a sub missing from that dispatch
 * cannot be reached that way.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public TTS _tts1 = null;
    /**
     * Set to true whenever the share panel is opened. Nothing shown here sets it back to false.
     */
    public boolean _compartilhamentoaberto = false;
    /**
     * Action counter compared in _verificaintersticial. It is incremented outside this class and
     * reset to 0 each time an ad is shown.
     */
    public int _cont_ad = 0;
    public PanelWrapper _pnlbotoes2 = null;
    public ButtonWrapper _btnshare2 = null;
    public ButtonWrapper _btnwhats2 = null;
    public ButtonWrapper _btninsta2 = null;
    public ButtonWrapper _btnface2 = null;
    public ButtonWrapper _btntiktok2 = null;
    public ButtonWrapper _btnsave2 = null;
    /**
     * Holds the file name of the last saved card, so the sharing buttons can refer to the same
     * image.
     */
    public String _nomearquivo = "";
    public b4ximageview _b4ximagecartao = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cbcompartilha2 = null;
    public LabelWrapper _lbfree = null;
    public LabelWrapper _lbpremium = null;
    public B4XViewWrapper _btnacessar = null;
    public anotherprogressbar _anotherprogressbar1 = null;
    /**
     * Drives _timer1_tick and is turned off by that tick once the bar reaches zero.
     */
    public Timer _timer1 = null;
    public starter _starter = null;
    public funcoes _funcoes = null;
    public b4xpages _b4xpages = null;

    /**
     * Creating the resumable sub and calling resume with null runs its first steps at once. The
     * returned wrapper lets a caller wait for it to finish.
     */
    public Common.ResumableSubWrapper _testblockeradmob() throws Exception {
        ResumableSub_TestBlockerAdmob admob = new ResumableSub_TestBlockerAdmob(this);
        admob.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), admob);
    }

    // Returns a random headline for the daily love forecast.
    public String _tituloaleatoriohoroscopo() throws Exception {
        // Rnd's upper bound is exclusive, so with nine entries Rnd(0, 9) gives an index from 0 to
        // 8, and every headline can be picked without going out of range.
        List list = new List();
        list.Initialize();
        list.Add("O que o amor reserva para voc\u00ea hoje?");
        list.Add("Veja o que o amor preparou pra voc\u00ea");
        list.Add("Seu dia com um toque de romance");
        list.Add("O amor tem planos para voc\u00ea hoje");
        list.Add("Confira as previs\u00f5es rom\u00e2nticas do dia");
        list.Add("O amor com a previs\u00e3o dos astros");
        list.Add("Deixe os astros guiarem seu cora\u00e7\u00e3o");
        list.Add("Amor e signos em perfeita sintonia");
        list.Add("Saiba o que o amor te reserva");
        return BA.ObjectToString(list.Get(Common.Rnd(0, list.getSize())));
    }

    // Returns a random headline for the custom love texts feature.
    public String _tituloaleatoriotextos() throws Exception {
        // Same pattern as the horoscope headlines: nine entries give indices 0 to 8 for the random
        // Get.
        List list = new List();
        list.Initialize();
        list.Add("Transforme sentimentos em palavras");
        list.Add("Crie textos de amor \u00fanicos");
        list.Add("Personalize suas declara\u00e7\u00f5es rom\u00e2nticas");
        list.Add("Surpreenda com textos personalizados");
        list.Add("Escreva o texto de amor perfeito");
        list.Add("Crie textos com sentimento");
        list.Add("D\u00ea um toque especial com lindos textos");
        list.Add("Textos que ser\u00e3o lembrados para sempre");
        list.Add("Suas palavras ganham vida e emo\u00e7\u00e3o");
        return BA.ObjectToString(list.Get(Common.Rnd(0, list.getSize())));
    }

    // Counts the progress bar down; when it reaches zero the access button is enabled.
    public String _timer1_tick() throws Exception {
        anotherprogressbar anotherprogressbar1 = _anotherprogressbar1;
        // Each tick takes 2 off the bar. A value of 3 becomes 1 and then -1, which the branch
        // below clamps to 0.
        anotherprogressbar1._setvalue(anotherprogressbar1._getvalue() - 2);
        if (_anotherprogressbar1._getvalue() <= 0) {
            _timer1.setEnabled(false);
            // Clamping keeps a negative value from reaching the bar. _atualizarvalor(0) then makes
            // the display match the stored value.
            _anotherprogressbar1._setvalue(0);
            _anotherprogressbar1._atualizarvalor(0);
            _btnacessar.setEnabled(true);
            // Recolouring the button with a 20 dip corner radius marks it as usable once the
            // countdown is over.
            _btnacessar.SetColorAndBorder(B4XViewWrapper.XUI.Color_RGB(255, 0, 255), 0, 0, Common.DipToCurrent(20));
        }
        return "";
    }

    public boolean _tts1_is_speaking() throws Exception {
        // When the engine is not initialized, the method falls through and returns false without
        // calling into it.
        if (_tts1.IsInitialized()) {
            new JavaObject();
            // isSpeaking is called on the native engine object through JavaObject reflection. The
            // result is compared with true, so any other value counts as not speaking.
            if (((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tts1.getObject()))
                    .RunMethod("isSpeaking", (Object[]) Common.Null).equals(true)) {
                Common.LogImpl("27602182", "isSpeaking TRUE", 0);
                return true;
            }
            Common.LogImpl("27602185", "isSpeaking FALSE", 0);
        }
        return false;
    }

    public String _tts1_ready(boolean success) throws Exception {
        // A failed initialization is not logged, and the sub returns an empty string either way.
        if (success) {
            Common.LogImpl("27536641", "tts1_Ready", 0);
        }
        return "";
    }

    // Shows the interstitial ad after more than four counted actions, unless the flag is set.
    public String _verificaintersticial() throws Exception {
        // With the flag clear, the ad is shown once the counter has reached 5. The counter is
        // reset first, so the next ad again needs more than four counted actions.
        if (!starter._fl_v && _cont_ad > 4) {
            _cont_ad = 0;
            _mostraintersticial();
        }
        return "";
    }

    public Common.ResumableSubWrapper _verificaassinatura(String s) throws Exception {
        // Runs the check's first steps at once with the given string. The caller gets a wrapper to
        // wait on.
        ResumableSub_VerificaAssinatura assinatura = new ResumableSub_VerificaAssinatura(this, s);
        assinatura.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                assinatura);
    }

    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        // Storing the sender first lets the called sub read which object raised the event.
        BA.senderHolder.set(o);
        if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) os[0]);
        }
        if (BA.fastSubCompare(s, "LOADOFFLINETEXT")) {
            // The second argument arrives boxed, so it is read as a Number and narrowed to int.
            return _loadofflinetext((LabelWrapper[]) os[0], ((Number) os[1]).intValue());
        }
        // Any other name returns SubNotFound, which tells the framework this class has no such
        // sub.
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(Object o) throws Exception {}

    public void _dialog_result(int i) throws Exception {}

    public void _jobdone(httpjob httpjob1) throws Exception {}

    public void _msgbox_result(int i) throws Exception {}

    public void _sql_querycomplete(boolean success, SQL.ResultSetWrapper wrapper) throws Exception {}

    /**
     * Holds a width, a height and a native handle. The handle starts as a bare Object until
     * something else sets it.
     */
    public static class _adsize {
        public int Height;
        public boolean IsInitialized;
        public Object Native;
        public int Width;

        /**
         * Marks the record as initialized and zeroes both sizes, so an uninitialized record can be
         * told apart through IsInitialized.
         */
        public void Initialize() {
            IsInitialized = true;
            Native = new Object();
            Width = 0;
            Height = 0;
        }

        @Override
        public String toString() {
            // Gives a text form of the record's fields, which is useful for logging.
            return BA.TypeToString(this, false);
        }
    }

    // Saves the card image and slides in the share panel, showing its buttons one after another.
    public static class ResumableSub_AbreCompartilhamento2 extends BA.ResumableSub {
        /**
         * Delay in milliseconds between button reveals. It is 200 by default and 50 when
         * starter._fl_v is set.
         */
        int _tempo = 0;
        pagemain parent;

        public ResumableSub_AbreCompartilhamento2(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Each case sets the next state before doing its work. continue runs that state
            // straight away, while Sleep followed by return hands control back until resume is
            // called again.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        // The developer-device check only adds a log line. Both branches go on to
                        // state 6.
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("27798785", "(DEV) AbreCompartilhamento2", 0);
                        continue;
                    case 6:
                        state = 7;
                        this.parent._compartilhamentoaberto = true;
                        // The current time in milliseconds makes each name unique; a time of 12345
                        // gives "txtamor_12345.jpg". The card is refreshed before saving so the
                        // file holds the current text.
                        this.parent._nomearquivo = "txtamor_" + BA.NumberToString(DateTime.getNow()) + ".jpg";
                        this.parent._atualizacartao();
                        this.parent._b4ximagecartao._salvarimagem(
                                b4xpages._getmanager(ba)._armazenamento._pastaimagens,
                                this.parent._nomearquivo);
                        // Every button and label is hidden first, so the later SetVisibleAnimated
                        // calls visibly fade them in.
                        this.parent._btnwhats2.setVisible(false);
                        this.parent._btninsta2.setVisible(false);
                        this.parent._btnface2.setVisible(false);
                        this.parent._btntiktok2.setVisible(false);
                        this.parent._btnshare2.setVisible(false);
                        this.parent._btnsave2.setVisible(false);
                        this.parent._cbcompartilha2.setVisible(false);
                        this.parent._lbfree.setVisible(false);
                        this.parent._lbpremium.setVisible(false);
                        this.parent._pnlbotoes2.setLeft(0);
                        // Placing the panel at 100% of the height puts it just below the screen.
                        // It then slides over 400 ms to 0.5% from the left and top, keeping its
                        // own size.
                        this.parent._pnlbotoes2.setTop(Common.PerYToCurrent(100.0F, ba));
                        this.parent._pnlbotoes2.setVisible(true);
                        int i = Common.PerXToCurrent(0.5F, ba);
                        this.parent._pnlbotoes2.SetLayoutAnimated(400, i, Common.PerYToCurrent(0.5F, ba),
                                this.parent._pnlbotoes2.getWidth(), this.parent._pnlbotoes2.getHeight());
                        continue;
                    case 7:
                        state = 16;
                        // Only with _sb_cp set may the user change the checkbox. Its starting
                        // state comes from the "share_text" setting, which is treated as true when
                        // no value is stored.
                        if (starter._sb_cp) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        this.parent._cbcompartilha2.setEnabled(true);
                        continue;
                    case 10:
                        {
                            state = 15;
                            Object o = starter._kvs._getdefault("share_text", true);
                            if (o.equals(true)) {
                                state = 12;
                                continue;
                            }
                            state = 14;
                            continue;
                        }
                    case 12:
                        state = 15;
                        this.parent._cbcompartilha2.setChecked(true);
                        continue;
                    case 14:
                        state = 15;
                        this.parent._cbcompartilha2.setChecked(false);
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 17;
                        this.parent._cbcompartilha2.SetVisibleAnimated(700, true);
                        continue;
                    case 17:
                        state = 22;
                        // The free label appears only without an active subscription. State 22 is
                        // reached on both paths, so the premium label always fades in.
                        if (!funcoes._temassinatura(ba, starter._dadosassinatura)) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 22;
                        this.parent._lbfree.SetVisibleAnimated(700, true);
                        continue;
                    case 22:
                        state = 23;
                        this.parent._lbpremium.SetVisibleAnimated(700, true);
                        continue;
                    case 23:
                        state = 26;
                        // Without _sb_cp the checkbox is forced on and locked, overriding any
                        // stored preference.
                        if (!starter._sb_cp) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        this.parent._cbcompartilha2.setChecked(true);
                        this.parent._cbcompartilha2.setEnabled(false);
                        continue;
                    case 26:
                        state = 27;
                        _tempo = 200;
                        continue;
                    case 27:
                        state = 30;
                        if (starter._fl_v) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 30;
                        _tempo = 50;
                        continue;
                    case 30:
                        state = -1;
                        // Six sleeps come before the save button appears. At 200 ms that is 1200
                        // ms in total, and at 50 ms it is 300 ms.
                        Common.Sleep(ba, this, _tempo);
                        state = 31;
                        return;
                    case 31:
                        state = -1;
                        // Each button fades in 100 ms more slowly than the one before, from 200 ms
                        // for this one up to 700 ms for save.
                        this.parent._btnwhats2.SetVisibleAnimated(200, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 32;
                        return;
                    case 32:
                        state = -1;
                        this.parent._btninsta2.SetVisibleAnimated(300, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 33;
                        return;
                    case 33:
                        state = -1;
                        this.parent._btnface2.SetVisibleAnimated(400, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 34;
                        return;
                    case 34:
                        state = -1;
                        this.parent._btntiktok2.SetVisibleAnimated(500, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 35;
                        return;
                    case 35:
                        state = -1;
                        this.parent._btnshare2.SetVisibleAnimated(600, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 36;
                        return;
                    case 36:
                        state = -1;
                        // The last step does not sleep. The loop moves to the default case with
                        // state -1, and the next pass through case -1 ends the sub.
                        this.parent._btnsave2.SetVisibleAnimated(700, true);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
