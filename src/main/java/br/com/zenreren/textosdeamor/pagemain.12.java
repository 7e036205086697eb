/*
 * Drives the app's main text page: filtering texts by category behind a premium gate, saving the
 * current image after a subscription check, showing a numbered message with heart animations and
 * an image advance, and loading offline text into three labels. Each handler is a BA.ResumableSub
 * state machine. The B4A runtime calls its resume method first with state 0, and again, with the
 * awaited event's arguments in os, when a WaitFor or Sleep it registered completes. All subs read
 * and write the outer pagemain fields (filter string, image counter, widgets, no_net flag) and
 * reach starter and funcoes through their static members.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import de.donmanfred.HeartLayoutWrapper;

/**
 * Page object whose public fields are the shared state of the nested resumable subs; each sub
 * holds a parent reference to one instance rather than copying these values.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Next and previous buttons are disabled while a non-empty category filter is applied and
     * enabled again when all messages are loaded.
     */
    public ButtonWrapper _btnnext = null;
    public ButtonWrapper _btnprev = null;
    /**
     * Checked with IsInitialized before every addHeart call, so the message loader still runs when
     * the heart view was never set up.
     */
    public HeartLayoutWrapper _heartlayout1 = null;
    /**
     * Receives the message number passed to CarregarMensagem, but only when the label is
     * initialized.
     */
    public LabelWrapper _lbcontador = null;
    /**
     * Image counter advanced by CarregarMensagem after each loadNextImage completes and reset to 1
     * once it passes 45, so it stays between 1 and 46 as long as it starts inside that range.
     */
    public int _r_img = 0;
    /**
     * Card slider whose position is set to 0 after filtering, or to starter.selectedIndex minus 1
     * when a message is shown without a filter.
     */
    public as_cardslider _as_cardslider1 = null;
    /**
     * Category panel hidden with a 100 ms animation once a filter choice has been applied.
     */
    public PanelWrapper _pcategoria = null;
    public String _filtro_cat = "";
    /**
     * When true at the time CarregarMensagem runs, texts are reloaded behind a progress dialog
     * before the message is shown.
     */
    public boolean _no_net = false;
    /**
     * Together with _lbmsg2 and _lbtitulo2, passed as an array to LoadOfflineText by
     * ChamaCarregamento.
     */
    public LabelWrapper _lbmsg = null;
    public LabelWrapper _lbmsg2 = null;
    public LabelWrapper _lbtitulo2 = null;
    /**
     * Module references kept on the instance; the shown code reaches the module members through
     * the class names instead.
     */
    public starter starterModule = null;
    public funcoes funcoesModule = null;

    /**
     * Category filter handler. Non-premium users see an upsell dialog first; otherwise the filter
     * in _filtro_cat is applied, saved and the panel closed.
     */
    public static class ResumableSub_btnFiltrar_Click extends BA.ResumableSub {
        /**
         * Styled dialog text, kept as a field so it survives across the dialog wait.
         */
        CSBuilder _cs = null;
        /**
         * Dialog button code delivered by the msgbox_result event and read in state 4.
         */
        int _result = 0;
        pagemain parent;

        public ResumableSub_btnFiltrar_Click(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                BA ba1;
                switch (state) {
                    case -1:
                        return;
                    // Entry state used on the first call; it only moves on to the access check.
                    case 0:
                        ba1 = ba;
                        state = 1;
                        break;
                    case 1:
                        {
                            ba1 = ba;
                            state = 12;
                            funcoes funcoes1 = this.parent.funcoesModule;
                            starter starter1 = this.parent.starterModule;
                            // funcoes.isOne decides access from starter.loadCount. When it returns
                            // true the dialog is skipped and flow goes straight to applying the
                            // filter in state 12.
                            boolean allowed = funcoes.isOne(ba1, starter.loadCount);
                            Common common = this.parent.__c;
                            if (!allowed) {
                                state = 3;
                            }
                            break;
                        }
                    case 3:
                        {
                            state = 4;
                            (_cs = new CSBuilder()).Initialize()
                                    .Append(BA.ObjectToCharSequence("Esta op\u00e7\u00e3o s\u00f3 est\u00e1 dispon\u00edvel na "));
                            CSBuilder builder1 = _cs;
                            Common common = this.parent.__c;
                            Colors colors = Common.Colors;
                            // Background and text colour are opened as two spans around " VERSÃO
                            // PREMIUM " and closed by the two Pop calls after it.
                            CSBuilder builder2 = builder1.BackgroundColor(Colors.RGB(240, 0, 240));
                            Common common1 = this.parent.__c;
                            Colors colors1 = Common.Colors;
                            CSBuilder builder3 = builder2.Color(-1)
                                    .Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM ")).Pop().Pop();
                            Common common2 = this.parent.__c;
                            builder3.Append(BA.ObjectToCharSequence("\n"));
                            CSBuilder builder5 = _cs;
                            Common common3 = this.parent.__c;
                            TypefaceWrapper wrapper = Common.Typeface;
                            // Typeface, gold colour RGB(255,215,0) and size 28 apply only to the
                            // line built from the same character code repeated five times,
                            // separated by spaces. The two Pops on that line close colour and
                            // size.
                            CSBuilder builder6 = builder5.Typeface(TypefaceWrapper.getFONTAWESOME());
                            Common common4 = this.parent.__c;
                            Colors colors2 = Common.Colors;
                            CSBuilder builder7 = builder6.Color(Colors.RGB(255, 215, 0)).Size(28);
                            Common common5 = this.parent.__c;
                            String star1 = BA.ObjectToString(Common.Chr(61445));
                            Common common6 = this.parent.__c;
                            String star2 = BA.ObjectToString(Common.Chr(61445));
                            Common common7 = this.parent.__c;
                            String star3 = BA.ObjectToString(Common.Chr(61445));
                            Common common8 = this.parent.__c;
                            String star4 = BA.ObjectToString(Common.Chr(61445));
                            Common common9 = this.parent.__c;
                            CSBuilder builder8 = builder7.Append(BA.ObjectToCharSequence(star1 + " " + star2 + " " + star3 + " "
                                    + star4 + " " + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop();
                            Common common10 = this.parent.__c;
                            CSBuilder builder9 = builder8.Append(BA.ObjectToCharSequence("\n"));
                            Common common11 = this.parent.__c;
                            builder9.Append(BA.ObjectToCharSequence("\n"));
                            // Size 14 is opened here and stays active for all of the benefit
                            // lines; only the Bold spans are popped one by one.
                            CSBuilder builder11 = _cs.Size(14)
                                    .Append(BA.ObjectToCharSequence("Confira este e outros benef\u00edcios:"));
                            Common common12 = this.parent.__c;
                            builder11.Append(BA.ObjectToCharSequence("\n"));
                            CSBuilder builder13 = _cs.Append(BA.ObjectToCharSequence("- ")).Bold()
                                    .Append(BA.ObjectToCharSequence("sem an\u00fancios")).Pop()
                                    .Append(BA.ObjectToCharSequence(" de banner ou v\u00eddeo"));
                            Common common13 = this.parent.__c;
                            builder13.Append(BA.ObjectToCharSequence("\n"));
                            CSBuilder builder15 = _cs.Append(BA.ObjectToCharSequence("- acesso ao ")).Bold()
                                    .Append(BA.ObjectToCharSequence("cadastro off-line")).Pop();
                            Common common14 = this.parent.__c;
                            builder15.Append(BA.ObjectToCharSequence("\n"));
                            CSBuilder builder17 = _cs.Append(BA.ObjectToCharSequence("- fichas e relat\u00f3rios em "))
                                    .Bold().Append(BA.ObjectToCharSequence("PDF")).Pop();
                            Common common15 = this.parent.__c;
                            builder17.Append(BA.ObjectToCharSequence("\n"));
                            _cs.Append(BA.ObjectToCharSequence("e v\u00e1rios recursos adicionais..."));
                            // PopAll closes every span still open (the size 14 span and the
                            // typeface) before the builder is turned into a CharSequence.
                            _cs.PopAll();
                            Common common16 = this.parent.__c;
                            CharSequence sequence = BA.ObjectToCharSequence(_cs.getObject());
                            CharSequence sequence1 = BA.ObjectToCharSequence("Filtrar textos por categoria");
                            CanvasWrapper.BitmapWrapper wrapper1 = new CanvasWrapper.BitmapWrapper();
                            Common common17 = this.parent.__c;
                            // A BitmapWrapper around a null Bitmap is passed as the dialog icon
                            // argument.
                            CanvasWrapper.BitmapWrapper wrapper2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(wrapper1,
                                    (Bitmap) Common.Null);
                            Common common18 = this.parent.__c;
                            BA ba2 = ba;
                            // Arguments in order: message, title "Filtrar textos por categoria",
                            // positive text, cancel "Cancelar", negative "Versão PREMIUM", icon,
                            // the BA instance, and cancelable true.
                            Common.Msgbox2Async(sequence, sequence1, "", "Cancelar", "Vers\u00e3o PREMIUM", wrapper2,
                                    ba2, true);
                            Common common19 = this.parent.__c;
                            // Registers this object for the dialog result. State 18 is set right
                            // after, so the later resume first stores the result and then moves to
                            // state 4.
                            Common.WaitFor("msgbox_result", ba2, this, null);
                            state = 18;
                            return;
                        }
                    case 4:
                        {
                            state = 11;
                            Integer integer = _result;
                            Common common = this.parent.__c;
                            DialogResponse response = Common.DialogResponse;
                            Integer integer1 = -1;
                            Common common1 = this.parent.__c;
                            DialogResponse response1 = Common.DialogResponse;
                            Integer integer2 = -2;
                            Common common2 = this.parent.__c;
                            DialogResponse response2 = Common.DialogResponse;
                            // switchObjectToInt returns the position of _result among -1, -2 and
                            // -3. For example, a result of -2 gives index 1, which leads to state
                            // 8. A value matching none of them leaves state 11 and continues to
                            // the filter step.
                            int switchObjectToInt = BA.switchObjectToInt(integer, integer1, integer2, -3);
                            if (switchObjectToInt != 0) {
                                if (switchObjectToInt != 1) {
                                    if (switchObjectToInt != 2) {
                                        ba1 = ba;
                                        break;
                                    }
                                    state = 10;
                                    ba1 = ba;
                                    break;
                                }
                                state = 8;
                                ba1 = ba;
                                break;
                            }
                            state = 6;
                            ba1 = ba;
                            break;
                        }
                    // States 6, 8 and 10 set state 11 and return without registering a wait, so no
                    // later resume of this object follows from them.
                    case 6:
                        state = 11;
                        return;
                    case 8:
                        {
                            state = 11;
                            // Only the choice mapped to index 1 (response -2) opens the premium
                            // version.
                            this.parent.openPremiumVersion();
                            return;
                        }
                    case 10:
                        state = 11;
                        return;
                    // Join point after the access check; it continues to the filter decision.
                    case 11:
                        state = 12;
                        ba1 = ba;
                        break;
                    case 12:
                        state = 17;
                        // A non-empty filter loads matching messages only. An empty filter loads
                        // everything.
                        if (this.parent._filtro_cat.length() > 0) {
                            state = 14;
                            ba1 = ba;
                            break;
                        }
                        state = 16;
                        ba1 = ba;
                        break;
                    case 14:
                        {
                            state = 17;
                            pagemain parent = this.parent;
                            // Filtered mode disables previous and next, so the buttons don't step
                            // through the full list while a keyword subset is shown.
                            parent.loadMessagesByKeyword(parent._filtro_cat);
                            ButtonWrapper wrapper = this.parent._btnprev;
                            Common common = this.parent.__c;
                            wrapper.setEnabled(false);
                            ButtonWrapper wrapper1 = this.parent._btnnext;
                            Common common1 = this.parent.__c;
                            wrapper1.setEnabled(false);
                            ba1 = ba;
                            break;
                        }
                    case 16:
                        {
                            state = 17;
                            // The unfiltered list restores both navigation buttons.
                            this.parent.loadAllMessages();
                            ButtonWrapper wrapper = this.parent._btnprev;
                            Common common = this.parent.__c;
                            wrapper.setEnabled(true);
                            ButtonWrapper wrapper1 = this.parent._btnnext;
                            Common common1 = this.parent.__c;
                            wrapper1.setEnabled(true);
                            ba1 = ba;
                            break;
                        }
                    case 17:
                        {
                            state = -1;
                            starter starter1 = this.parent.starterModule;
                            // Stores the current filter under "filtrocat" in
                            // starter.keyValueStore. This runs for both branches, so an empty
                            // filter is stored too.
                            starter.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("filtrocat",
                                    this.parent._filtro_cat);
                            // Moves the card slider to position 0 after the list has been
                            // reloaded.
                            this.parent._as_cardslider1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(0);
                            PanelWrapper wrapper = this.parent._pcategoria;
                            Common common = this.parent.__c;
                            wrapper.SetVisibleAnimated(100, false);
                            ba1 = ba;
                            break;
                        }
                    // Resume point after msgbox_result; os[0] holds the button code, unboxed from
                    // Integer into _result.
                    case 18:
                        state = 4;
                        _result = (Integer) os[0];
                        ba1 = ba;
                        break;
                    default:
                        ba1 = ba;
                        break;
                }
                // ba1 always ends up equal to ba, so reassigning it leaves the runtime instance
                // unchanged between states.
                ba = ba1;
            }
        }
    }

    /**
     * Save-image handler. It waits for verifySubscription("Gravar imagem") to complete and saves
     * the image and logs a Firebase event only when the result is not false.
     */
    public static class ResumableSub_btnSave2_Click extends BA.ResumableSub {
        /**
         * Value delivered by the verifySubscription completion. It must be non-null, because state
         * 1 calls equals on it.
         */
        Object _result = null;
        pagemain parent;

        public ResumableSub_btnSave2_Click(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Control flow is written as nested ifs instead of a switch: state 0 leaves the loop
            // to start the wait, state 7 stores the result, state 1 tests it, state 3 ends, and
            // state 6 saves.
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                // First call: break out to the code after the loop, which registers the wait.
                if (state == 0) {
                    break;
                }
                if (state != 1) {
                    if (state != 3) {
                        if (state != 6) {
                            if (state != 7) {
                                continue;
                            }
                            // Resume from the wait: store the delivered value and go to state 1 to
                            // test it.
                            this.state = 1;
                            _result = os[0];
                            continue;
                        }
                        this.state = -1;
                        // Saving and the analytics event happen only on this path, after the check
                        // did not return false. State -1 is set first so the next loop pass
                        // returns.
                        parent.saveImageToFolder();
                        starter starter1 = parent.starterModule;
                        FirebaseAnalyticsWrapper wrapper = starter.analytics;
                        Map map = new Map();
                        Common common = parent.__c;
                        wrapper.SendEvent("Save_Click",
                                (Map) AbsObjectWrapper.ConvertToWrapper(map, (java.util.Map) Common.Null));
                        continue;
                    }
                    // Reached when verification returned false; it ends without saving.
                    this.state = 6;
                    return;
                }
                // State 6 is preset, so any result other than false, including true or a
                // non-Boolean object, goes on to the save.
                this.state = 6;
                Object o = _result;
                Common common = parent.__c;
                // Boolean false equals only Boolean.FALSE. For example, a result of false gives
                // state 3 and no save, while true keeps state 6.
                if (o.equals(false)) {
                    this.state = 3;
                }
            }
            // State 1 is set before WaitFor and then overwritten with 7, so the completion resumes
            // in state 7, which copies os[0] before the test.
            this.state = 1;
            Common common = parent.__c;
            Common.WaitFor("complete", ba, this,
                    parent.verifySubscription("Gravar imagem"));
            this.state = 7;
        }
    }

    /**
     * Shows message number _num. It logs on developer devices, may demand a connection, may reload
     * texts, adds two hearts 600 ms apart, advances the image and syncs the card slider when no
     * filter is active.
     */
    public static class ResumableSub_CarregarMensagem extends BA.ResumableSub {
        /**
         * One random colour picked per call and reused for both hearts.
         */
        int _color = 0;
        Object _result = null;
        pagemain parent;
        /**
         * Message number passed in by the caller; it is logged and written to the counter label.
         */
        int _num;

        public ResumableSub_CarregarMensagem(pagemain parent, int i) {
            this.parent = parent;
            _num = i;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        {
                            state = 6;
                            funcoes funcoes1 = parent.funcoesModule;
                            // Developer-only log of the requested message number. States 1 to 6
                            // have no effect on other devices.
                            if (funcoes._check_device_developer(ba)) {
                                state = 3;
                            }
                            continue;
                        }
                    case 3:
                        {
                            state = 6;
                            Common common = parent.__c;
                            String s = "(DEV) CarregarMensagem: " + BA.NumberToString(_num);
                            Common common1 = parent.__c;
                            Colors colors = Common.Colors;
                            Common.LogImpl("26946817", s, -16711936);
                            continue;
                        }
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        {
                            state = 14;
                            starter starter1 = parent.starterModule;
                            // When starter._sb_cp is true the network check is skipped entirely.
                            // Otherwise a missing connection stops the sub.
                            boolean copied = starter._sb_cp;
                            Common common = parent.__c;
                            if (!copied) {
                                state = 9;
                            }
                            continue;
                        }
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        {
                            state = 13;
                            funcoes funcoes1 = parent.funcoesModule;
                            // Returns true when a connection exists. False leads to state 12.
                            boolean connected = funcoes.isNetworkConnected(ba);
                            Common common = parent.__c;
                            if (!connected) {
                                state = 12;
                            }
                            continue;
                        }
                    case 12:
                        {
                            state = 13;
                            Common common = parent.__c;
                            CharSequence sequence = BA.ObjectToCharSequence("Por favor, conecte-se a internet...");
                            Common common1 = parent.__c;
                            // Shows the toast and returns without registering a wait, so nothing
                            // is shown or advanced when offline and _sb_cp is false.
                            Common.ToastMessageShow(sequence, false);
                            return;
                        }
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        {
                            state = 19;
                            funcoes funcoes1 = parent.funcoesModule;
                            // Second developer-only log, reporting the no_net flag before it is
                            // acted on.
                            if (funcoes._check_device_developer(ba)) {
                                state = 16;
                            }
                            continue;
                        }
                    case 16:
                        {
                            state = 19;
                            Common common = parent.__c;
                            String s = "no_net: " + BA.ObjectToString(parent._no_net);
                            Common common1 = parent.__c;
                            Colors colors = Common.Colors;
                            Common.LogImpl("26946827", s, -16711681);
                            continue;
                        }
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        {
                            state = 23;
                            boolean noNet = parent._no_net;
                            Common common = parent.__c;
                            // When no_net is set, texts are reloaded before drawing. Otherwise
                            // flow goes straight to picking the colour in state 23.
                            if (noNet) {
                                state = 22;
                            }
                            continue;
                        }
                    case 22:
                        {
                            state = 23;
                            Common common = parent.__c;
                            Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Recarregando textos..."));
                            Common common1 = parent.__c;
                            // The 200 ms sleep lets the progress dialog appear before the reload
                            // runs. The resume lands in state 50, which reloads and hides the
                            // dialog.
                            Common.Sleep(ba, this, 200);
                            state = 50;
                            return;
                        }
                    case 23:
                        {
                            state = 24;
                            Common common = parent.__c;
                            Colors colors = Common.Colors;
                            Common common1 = parent.__c;
                            int alpha = Common.Rnd(100, 150);
                            Common common2 = parent.__c;
                            int red = Common.Rnd(20, 800);
                            Common common3 = parent.__c;
                            int green = Common.Rnd(80, 160);
                            Common common4 = parent.__c;
                            // Each component comes from Rnd with an inclusive lower and exclusive
                            // upper bound. For example, alpha falls in 100 to 149 and blue in 161
                            // to 254.
                            _color = Colors.ARGB(alpha, red, green, Common.Rnd(161, 255));
                            continue;
                        }
                    case 24:
                        state = 29;
                        if (parent._heartlayout1.IsInitialized()) {
                            state = 26;
                        }
                        continue;
                    case 26:
                        state = 29;
                        // First heart of the pair; the second is added in state 42 after the 600
                        // ms pause.
                        parent._heartlayout1.addHeart(_color);
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 33;
                        if (parent._lbcontador.IsInitialized()) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 33;
                        // Counter shows _num as text. For example, _num 7 displays "7".
                        parent._lbcontador.setText(BA.ObjectToCharSequence(Integer.valueOf(_num)));
                        continue;
                    case 33:
                        {
                            state = 34;
                            // showMessage runs first, then the sub waits for loadNextImage to
                            // signal complete before the counter is advanced in state 51.
                            parent.showMessage();
                            Common common = parent.__c;
                            Common.WaitFor("complete", ba, this, parent.loadNextImage());
                            state = 51;
                            return;
                        }
                    case 34:
                        state = 39;
                        // Wraps the image counter. For example, 45 becomes 46 in state 51, which
                        // is greater than 45 here and is reset to 1.
                        if (parent._r_img > 45) {
                            state = 36;
                        }
                        continue;
                    case 36:
                        state = 39;
                        parent._r_img = 1;
                        continue;
                    case 39:
                        {
                            state = 40;
                            Common common = parent.__c;
                            // A 600 ms pause separates the two hearts. The resume lands in state
                            // 52, which goes on to state 40.
                            Common.Sleep(ba, this, 600);
                            state = 52;
                            return;
                        }
                    case 40:
                        state = 45;
                        if (parent._heartlayout1.IsInitialized()) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        state = 45;
                        parent._heartlayout1.addHeart(_color);
                        continue;
                    case 45:
                        state = 46;
                        continue;
                    case 46:
                        state = 49;
                        if (!parent._filtro_cat.equals("todos") && parent._filtro_cat.length() != 0) {
                            continue;
                        }
                        state = 48;
                        continue;
                    case 48:
                        {
                            state = 49;
                            as_cardslider as_cardslider1 = parent._as_cardslider1;
                            starter starter1 = parent.starterModule;
                            // Slider positions are one less than starter.selectedIndex; for
                            // example, selectedIndex 3 selects slider position 2. updateCardSlider
                            // then refreshes it.
                            as_cardslider1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(starter.selectedIndex
                                    - 1);
                            parent.updateCardSlider();
                            continue;
                        }
                    case 49:
                        state = -1;
                        continue;
                    // Resume after the 200 ms sleep. It reloads texts, hides the progress dialog,
                    // then returns to colour selection in state 23.
                    case 50:
                        {
                            state = 23;
                            parent.reloadTexts();
                            Common common = parent.__c;
                            Common.ProgressDialogHide();
                            continue;
                        }
                    case 51:
                        state = 34;
                        // The completion value of loadNextImage is stored but not read later. The
                        // image counter is incremented only after that completion.
                        _result = os[0];
                        parent._r_img++;
                        continue;
                    case 52:
                        state = 40;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Loads offline text for starter.selectedIndex into the page's two message labels and second
     * title, then completes at once.
     */
    public static class ResumableSub_ChamaCarregamento extends BA.ResumableSub {
        pagemain parent;

        public ResumableSub_ChamaCarregamento(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                // Only states 0 and -1 are handled. State 0 does the work and returns, and a later
                // resume in state -1 reports completion.
                int state = this.state;
                if (state == -1) {
                    break;
                }
                if (state != 0) {
                    continue;
                }
                this.state = -1;
                Common common = this.parent.__c;
                pagemain parent = this.parent;
                LabelWrapper[] wrappers = {parent._lbmsg, this.parent._lbmsg2, this.parent._lbtitulo2};
                starter starter1 = this.parent.starterModule;
                // CallSubNew3 calls the parent's LoadOfflineText sub by name with two arguments:
                // the array of three labels and starter.selectedIndex.
                Common.CallSubNew3(ba, parent, "LoadOfflineText", wrappers, starter.selectedIndex);
                Common common1 = this.parent.__c;
                Common common2 = this.parent.__c;
                // Completes this sub with Common.Null, so a caller waiting on its complete event
                // resumes right after LoadOfflineText returns.
                Common.ReturnFromResumableSub(this, Common.Null);
                return;
            }
            Common common = this.parent.__c;
            // Reached only when resume is entered again in state -1; it signals completion a
            // second time with a plain null.
            Common.ReturnFromResumableSub(this, null);
        }
    }
}
