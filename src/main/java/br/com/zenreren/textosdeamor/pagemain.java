/*
 * Drives the app's main B4X page, connecting layout events (category chips, rating bar, dialog and
 * panel buttons) to handlers that change the category filter, tips, progress bar, sharing panels
 * and the rating prompt. Created loads the layout and binds the dialog to the root view, and
 * appear runs on every showing: it re-creates the TTS player, picks a random tip image, attaches
 * the shared ad banner, may start a quiz refresh and may hand off to "Page_Abertura". Disappear
 * undoes the TTS and banner setup. Persistent choices go through starter.kvs, and longer
 * work runs as resumable subs that are started and then left running.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.TTS;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example3.customlistview;
import b4a.util.BClipboard;
import de.donmanfred.HeartLayoutWrapper;
import java.util.Arrays;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper mainView = null;
    public TTS ttsPlayer = null;
    /**
     * Reset to 0 each time the page appears, so a count never carries over between showings.
     */
    public int backPressCount = 0;
    public PanelWrapper _pbanner = null;
    public b4aloadingindicator _loadind = null;
    public PanelWrapper _pnltexto2 = null;
    public ProgressBarWrapper _pb1 = null;
    public IME ime = null;
    /**
     * When false, every appear starts refreshQuiz again; AtualizaQuiz sets it once the quiz data is read.
     */
    public boolean _quiz_atualizado = false;
    public as_cardslider _as_cardslider1 = null;
    public PanelWrapper _pcategoria = null;
    public as_chips _as_chips1 = null;
    /**
     * An empty string means no category filter; otherwise it holds the tag of the chosen chip.
     */
    public String _filtro_cat = "";
    public CompoundButtonWrapper.CheckBoxWrapper _cbcompartilha2 = null;
    public PanelWrapper _pcontenttext = null;
    public ScrollViewWrapper _scvtexto = null;
    public ImageViewWrapper _ivinfo1 = null;
    public b4ximageview _b4ximginfo = null;
    public b4xdialog dialog = null;
    public ButtonWrapper _btnavaliar = null;

    public String _as_chips1_chipclick(as_chips._aschips_chip chip) throws Exception {
        // The "todos" chip clears the category filter
        if (chip.Tag.equals("todos")) {
            _filtro_cat = "";
        } else {
            _filtro_cat = BA.ObjectToString(chip.Tag);
        }
        selectCategory(chip.Index);
        _as_chips1._repaint();
        return "";
    }

    public String _asratingbar1_ratingchange(int rating) throws Exception {
        _btnavaliar.setEnabled(true);
        // Low ratings send feedback instead of opening the store
        if (rating < 4) {
            _btnavaliar.setText(BA.ObjectToCharSequence("Enviar"));
        } else {
            _btnavaliar.setText(BA.ObjectToCharSequence("Avaliar"));
        }
        return "";
    }

    public String _asratingbar1_ratingchanged(int rating) throws Exception {
        return "";
    }

    // Shows a random info image and one of the tips at random
    public String updateTip() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("24128769", "(DEV) AtualizaDica", -65281);
        }
        // Shuffling and then taking element 0 picks one of the three asset names at random, for
        // example "a15.jpg".
        String[] images = {"a2", "a15", "a45"};
        funcoes._shufflearray(ba, images);
        _b4ximginfo._load(File.getDirAssets(), images[0] + ".jpg");
        // Rnd excludes its upper bound, so choice is 0, 1 or 2: 0 shows the first tip, 1 the
        // second and 2 the third.
        int choice = Common.Rnd(0, 3);
        if (funcoes._check_device_developer(ba)) {
            String choiceText = BA.NumberToString(choice);
            Common.LogImpl("24128778", choiceText, -65281);
        }
        if (choice != 0) {
            if (choice != 1) {
                if (choice != 2) {
                    _show_assistant_info();
                } else {
                    _show_horoscope_info();
                }
            } else {
                _show_assistant_info();
            }
        } else {
            _carregartitulodica();
        }
        return "";
    }

    // Progress bar shows the current card position as a percentage of the total
    public String updateProgress() throws Exception {
        ProgressBarWrapper progressBar = _pb1;
        double position = _as_cardslider1._getindex();
        double total = starter.currentTotal;
        // The ratio is computed in double and then truncated by the int cast, for example position
        // 3 of 8 cards gives 37.5, shown as 37.
        progressBar.setProgress((int) (position / total * 100.0));
        return "";
    }

    public void refreshQuiz() throws Exception {
        // Only starts the resumable sub; control returns here at its first wait, so the quiz may
        // still be loading when this method exits.
        new ResumableSub_AtualizaQuiz(this).resume(ba, null);
    }

    // Opens the app's store page, falling back to the web page when no market app is available
    public String rateApp() throws Exception {
        String packageName = B4AApplication.getPackageName();
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.VIEW", "market://details?id=" + packageName);
        if (_is_intent_available(intent)) {
            Common.StartActivity(ba, intent.getObject());
        } else {
            intent.Initialize("android.intent.action.VIEW",
                    "https://play.google.com/store/apps/details?id=" + packageName);
            Common.StartActivity(ba, intent.getObject());
        }
        return "";
    }

    public void showContactEmailNotice() throws Exception {
        new ResumableSub_AvisoEmailContato(this).resume(ba, null);
    }

    public String _b4xpage_created(B4XViewWrapper mainViewParam) throws Exception {
        mainView = mainViewParam;
        // The layout is loaded before the dialog is bound to mainView and before _initpage runs,
        // so the views they work with are already in place.
        mainView.LoadLayout("main1", ba);
        ime.Initialize("IME");
        dialog._initialize(ba, mainView);
        _initpage();
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        Boolean onboardDefault = false;
        _backpresscount = 0;
        // The player is released in _b4xpage_disappear, so every new appearance has to initialize
        // it again at speech rate 0.9.
        if (!ttsPlayer.IsInitialized()) {
            ttsPlayer.Initialize(ba, "tts1");
            ttsPlayer.setSpeechRate(0.9F);
        }

        // Rnd(11, 14) yields 11, 12 or 13, so the image is one of dica11.png to dica13.png, scaled
        // to the view's current size.
        int randomNumber = Common.Rnd(11, 14);
        String dicaImageName = "dica" + BA.NumberToString(randomNumber) + ".png";
        _ivinfo1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), dicaImageName, _ivinfo1.getWidth(), _ivinfo1.getHeight()).getObject());

        // The content panel exists only once the layout has been loaded; the scroll view is reset
        // to the top so each visit starts at the beginning.
        if (_pcontenttext.IsInitialized()) {
            setHeights();
            _scvtexto.setScrollPosition(0);
        }

        if (b4xpages._getmainpage(ba)._adv1.IsInitialized()) {
            // Move the shared banner into this page when it is not attached anywhere
            if (b4xpages._getmainpage(ba)._adv1.getParent() == null) {
                _pbanner.AddView(b4xpages._getmainpage(ba)._adv1.getObject(), 0, Common.DipToCurrent(3), Common.PerXToCurrent(100.0F, ba), b4xpages._getmainpage(ba)._adheight);
            }
            if (!b4xpages._getmainpage(ba)._ad_load) {
                b4xpages._getmainpage(ba)._loadad();
            }
            b4xpages._getmainpage(ba)._adv1.Resume();
        }
        if (_loadind.IsInitialized()) {
            _loadind._restart();
        }

        if (!_quiz_atualizado) {
            refreshQuiz();
        }

        updateTip();
        // A missing "show_onboard2" key reads as false, so a first run also passes this test and
        // "Page_Abertura" is handed to b4xpages.
        if (starter.kvs._getdefault("show_onboard2",
                onboardDefault).equals(onboardDefault)) {
            b4xpages._showpage(ba, "Page_Abertura");
        }
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        // The sub is started before being wrapped, and the returned wrapper lets the caller wait
        // for the sub's final answer.
        ResumableSub_B4XPage_CloseRequest wrapper = new ResumableSub_B4XPage_CloseRequest(this);
        wrapper.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
    }

    public String _b4xpage_disappear() throws Exception {
        if (ttsPlayer.IsInitialized()) {
            ttsPlayer.Release();
        }
        // When starter._sb_cp is true the banner stays paused and attached; otherwise it is paused
        // and detached so that the next appear can attach it again.
        if (!starter._sb_cp
                && b4xpages._getmainpage(ba)._adv1.IsInitialized()) {
            b4xpages._getmainpage(ba)._adv1.Pause();
            b4xpages._getmainpage(ba)._adv1.RemoveView();
        }
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public void quickBackup() throws Exception {
        new ResumableSub_BackupRapido(this).resume(ba, null);
    }

    public String _btnacessar_click() throws Exception {
        _mostraranunciopremiado();
        return "";
    }

    public String _btnavaliar_click() throws Exception {
        // The check matches the exact caption set in _asratingbar1_ratingchange, so changing
        // either string alone would send every click to e-mail feedback.
        if (_btnavaliar.getText().equals("Avaliar")) {
            rateApp();
        } else {
            _email_feedback();
        }
        dialog._close(-3);
        // Stores "avisorank2" as false here, while the close and later buttons store true together
        // with the current time under "lastrank".
        starter.kvs._put("avisorank2",
                false);
        starter.analytics.SendEvent("stkamem_avaliar_sim",
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        return "";
    }

    public String _btnback_click() throws Exception {
        _pnltexto2.setVisible(false);
        return "";
    }

    public String _btnclosedialog_click() throws Exception {
        starter.kvs._put("avisorank2",
                true);
        starter.kvs._put("lastrank",
                DateTime.getNow());
        dialog._close(-3);

        return "";
    }

    public String _btncompartilha_click() throws Exception {
        // starter.activeFlag alone decides the direction: true closes the sharing view and false
        // opens it.
        if (starter.activeFlag) {
            _fechacompartilhamento2();
        } else {
            _open_share_panel();
        }
        return "";
    }

    public String _btndepois_click() throws Exception {
        dialog._close(-3);
        starter.analytics.SendEvent("stkamem_avaliar_depois",
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        starter.kvs._put("avisorank2",
                true);
        starter.kvs._put("lastrank",
                DateTime.getNow());
        return "";
    }

    public String _btnexpand_click() throws Exception {
        expandText();
        return "";
    }

    public String _btnface2_click() throws Exception {
        // The checkbox state at the moment of the click selects between sharing the card image
        // and sharing the text.
        if (_cbcompartilha2.getChecked()) {
            _sharefacebookimage();
        } else {
            _sharefacebooktext();
        }
        return "";
    }

    public String _btnfechar2_click() throws Exception {
        _fechacompartilhamento2();
        return "";
    }

    public String _btnfechar3_click() throws Exception {
        _pnltexto2.setVisible(false);
        return "";
    }

    public String _btnfecharcat_click() throws Exception {
        // Hides the category panel over a 200 ms animation instead of at once.
        _pcategoria.SetVisibleAnimated(200, false);
        return "";
    }

    public String _btnfecharconq_click() throws Exception {
        _fecharconquista();
        return "";
    }

    public void _btnfiltrar_click() throws Exception {
        // Like the other resumable-sub starters, this returns as soon as the filter sub first
        // waits.
        new ResumableSub_btnFiltrar_Click(this).resume(ba, null);
    }
    // ---- from the part that was pagemain.2.java ----
    /*
     * Drives the main reading screen. The next and previous buttons move a shared 1-based message
     * index held in starter and load that message. The share buttons use a checkbox to choose between
     * sharing an image and sharing text. An info panel is filled with styled text for a tip, the
     * assistant or the horoscope. State is split between this instance's fields (font size, share
     * panel state, counters) and starter's static fields, which the free and paid methods also set.
     * Loading a message and the load call run as resumable subs, so their work can go on after the
     * calling handler returns.
     */
    public boolean _share_open = false;
    public b4xdrawer _drawer = null;
    /**
     * Counter raised on each text share.
     */
    public int _cont_ad = 0;
    public ButtonWrapper _btnnext = null;
    public ButtonWrapper _btnprev = null;
    public PanelWrapper _ptraco = null;
    public int _banner_height = 0;
    public int _r_img = 0;
    public boolean _no_net = false;
    public int _font_size = 0;
    public LabelWrapper _lbmsg2 = null;
    /**
     * Week number passed to starter to pick which tip to show.
     */
    public int _num_semana = 0;
    public LabelWrapper _lbinfo1 = null;
    public PanelWrapper _pinfo1 = null;

    /**
     * The size grows by 2 on each click and is saved under "tam_fonte", so the choice persists.
     * Example: 31 is reset to 17 and becomes 19, while 30 becomes 32. The next click then wraps 32
     * back to 19.
     */
    public String _btnfonte_click() throws Exception {
        // Cycles the font size back to the smallest value once it gets too large
        if (_font_size > 30) {
            _font_size = 17;
        }
        // The size is raised before it is applied, so the text never shows the value 17 itself.
        int i = _font_size += 2;
        _lbmsg2.setTextSize(i);
        starter.kvs._put("tam_fonte", _font_size);
        setHeights();
        return "";
    }

    public String _btnhome_click() throws Exception {
        b4xdrawer drawer = _drawer;
        drawer._setleftopen(Common.Not(drawer._getleftopen()));
        return "";
    }

    public String _btninsta2_click() throws Exception {
        if (_cbcompartilha2.getChecked()) {
            _shareinstagramimage();
        } else {
            _shareinstagramtext();
        }
        return "";
    }

    public String _btnler_click() throws Exception {
        _ler_texto();
        return "";
    }

    /**
     * Both buttons stay disabled while the load call is made, so a second tap cannot change the
     * index in the meantime.
     */
    public String _btnnext_click() throws Exception {
        _btnnext.setEnabled(false);
        _btnprev.setEnabled(false);
        starter.currentIndex++;
        // The index runs from 1 to message_count. Stepping past the last message wraps to 1.
        if (starter.currentIndex > starter.currentTotal) {
            starter.currentIndex = 1;
        }
        _carregarmensagem(starter.currentIndex);
        _btnnext.setEnabled(true);
        _btnprev.setEnabled(true);
        // Scrolls back to the top so the new text starts at its first line.
        _scvtexto.setScrollPosition(0);
        return "";
    }

    public String _btnopenshare_click() throws Exception {
        if (starter.activeFlag) {
            _fechacompartilhamento2();
        } else {
            _open_share_panel();
        }
        return "";
    }

    public String _btnpararsom_click() throws Exception {
        _stopmessage();
        return "";
    }

    public String _btnprev_click() throws Exception {
        _btnprev.setEnabled(false);
        _btnnext.setEnabled(false);
        starter.currentIndex--;
        // Stepping below 1 wraps to the last message. Unlike the next button, this handler also
        // refreshes the navigation state.
        if (starter.currentIndex < 1) {
            starter.currentIndex = starter.currentTotal;
        }
        _carregarmensagem(starter.currentIndex);
        updateProgress();
        _btnnext.setEnabled(true);
        _btnprev.setEnabled(true);
        _scvtexto.setScrollPosition(0);
        return "";
    }

    public void _btnsave2_click() throws Exception {
        new ResumableSub_btnSave2_Click(this).resume(ba, null);
    }

    public String _btnshare_click() throws Exception {
        _cont_ad++;
        _shareplaintextgeneric();
        return "";
    }

    public String _btnshare2_click() throws Exception {
        if (_cbcompartilha2.getChecked()) {
            _shareimageviafacebook();
        } else {
            _shareplaintextgeneric();
        }
        return "";
    }

    public String _btnsubscribe_click() throws Exception {
        openPremiumVersion();
        return "";
    }

    public String _btntiktok2_click() throws Exception {
        if (_cbcompartilha2.getChecked()) {
            _shareimagetiktok();
        } else {
            _sharetexttiktok();
        }
        return "";
    }

    public String _btnwhats2_click() throws Exception {
        if (_cbcompartilha2.getChecked()) {
            _postwhatsappimg();
        } else {
            _sharetextwhatsapp();
        }
        return "";
    }

    // True when at least one installed activity can handle the intent
    public boolean _is_intent_available(IntentWrapper intent) throws Exception {
        // Asks the package manager which activities match the intent. An empty result means the
        // intent has no handler.
        PackageManagerWrapper packageManager = new PackageManagerWrapper();
        new List();
        return packageManager.QueryIntentActivities(intent.getObject()).getSize() > 0;
    }

    /**
     * Starts the resumable loader for message number i, which is in the range 1 to message_count.
     */
    public void _carregarmensagem(int i) throws Exception {
        // The view waits for the new text (PosCarregamento shows it again) and a due interstitial shows
        _resetmessageview();
        new ResumableSub_CarregarMensagem(this, i).resume(ba, null);
    }

    public String _reload_content() throws Exception {
        // Without a connection, the reload stops and shows a toast unless starter._sb_cp is set.
        // In that case it goes ahead offline.
        if (!funcoes._isnetworkconnected(ba) && !starter._sb_cp) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."), false);
            return "";
        }
        _no_net = false;
        // Rnd has an exclusive upper bound, so the image number is from 1 to 44.
        _r_img = Common.Rnd(1, 45);
        loadNextImage();
        // Reuses the next handler, so a reload also moves on one message and wraps past the end.
        _btnnext_click();
        return "";
    }

    public String _carregartitulodica() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            String s = "(DEV) CarregarTituloDica: " + starter.getCategoryTitle(starter.lookupWeekValue(_num_semana));
            Common.LogImpl("212582913", s, -256);
        }
        new Map();
        // The week number is mapped to a tip number, which selects the row in the conquista table.
        int i = starter.lookupWeekValue(_num_semana);
        String[] titles = new String[5];
        Arrays.fill(titles, "");
        Map map = dbutils._executemap(ba, starter.tipsSql,
                "SELECT tema, titulo1, titulo2, titulo3, titulo4, titulo5 FROM conquista WHERE numero = ?",
                new String[]{BA.NumberToString(i)});
        // Each stored title starts with a 3-character prefix that is not shown
        String s = BA.ObjectToString(map.Get("titulo1"));
        // substring(3) throws if a stored title is shorter than 3 characters.
        titles[0] = s.substring(3, s.length());
        String s1 = BA.ObjectToString(map.Get("titulo2"));
        titles[1] = s1.substring(3, s1.length());
        String s2 = BA.ObjectToString(map.Get("titulo3"));
        titles[2] = s2.substring(3, s2.length());
        String s3 = BA.ObjectToString(map.Get("titulo4"));
        titles[3] = s3.substring(3, s3.length());
        String s4 = BA.ObjectToString(map.Get("titulo5"));
        titles[4] = s4.substring(3, s4.length());
        // Returns 0 to 4, which matches the five title slots.
        int choice = Common.Rnd(0, 5);
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        // Bold, Color and Size are pushed after the header and line break, so only the chosen
        // title is styled. PopAll then closes every open style before the text is read.
        builder.Append(BA.ObjectToCharSequence("Confira a dica no Guia da Conquista:"))
                .Append(BA.ObjectToCharSequence("\n")).Bold().Color(-256).Size(16)
                .Append(BA.ObjectToCharSequence(titles[choice]));
        builder.PopAll();
        _lbinfo1.setText(BA.ObjectToCharSequence(builder.getObject()));
        // The tag records which kind of info the panel now shows: "guia" here, "assist" and
        // "horos" in the methods below.
        _pinfo1.setTag("guia");
        return "";
    }

    public String _show_assistant_info() throws Exception {
        String s = _tituloaleatoriotextos();
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("Assistente Virtual do Amor:")).Append(BA.ObjectToCharSequence("\n"))
                .Bold().Color(-256).Size(16).Append(BA.ObjectToCharSequence(s));
        builder.PopAll();
        _lbinfo1.setText(BA.ObjectToCharSequence(builder.getObject()));
        _pinfo1.setTag("assist");
        return "";
    }

    public String _show_horoscope_info() throws Exception {
        String s = _tituloaleatoriohoroscopo();
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("Consulte o Hor\u00f3scopo do Dia:"))
                .Append(BA.ObjectToCharSequence("\n")).Bold().Color(-256).Size(16).Append(BA.ObjectToCharSequence(s));
        builder.PopAll();
        _lbinfo1.setText(BA.ObjectToCharSequence(builder.getObject()));
        _pinfo1.setTag("horos");
        return "";
    }

    /**
     * The work is wrapped in a ResumableSubWrapper so a caller can Wait For it to finish.
     */
    public Common.ResumableSubWrapper _chamacarregamento() throws Exception {
        ResumableSub_ChamaCarregamento carregamento = new ResumableSub_ChamaCarregamento(this);
        carregamento.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                carregamento);
    }

    /**
     * Sets all four starter flags. The paid version below sets only two of them and changes the
     * page and push topics.
     */
    public String _enable_full_access() throws Exception {
        starter._fl_v = true;
        starter._noadslevel = 1;
        starter._sb_cp = true;
        starter._asn = 1;
        Common.LogImpl("26357000", "LB_A", 0);
        return "";
    }

    // Switches the page to the paid version: hides the banner and moves push topics from free to paid
    public String _apply_paid_version() throws Exception {
        starter._fl_v = true;
        starter._noadslevel = 1;
        // The height is restored before the banner is hidden, so the panel keeps its size if it is
        // made visible again.
        _pbanner.setHeight(_bannerheight);
        _pbanner.setVisible(false);
        _ptraco.setVisible(false);
        // The loading indicator is only hidden when it was initialized, so calling hide never
        // touches an uninitialized object.
        if (_loadind.IsInitialized()) {
            _loadind._hide();
        }
        // Both calls are queued to the messaging service and run after the current event, in
        // order: leave "free" first, then join "paid".
        Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "UnsubscribeToTopic", "free");
        Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "SubscribeToTopic", "paid");
        Common.LogImpl("26225935", "LB", -16711936);
        return "";
    }
    // ---- from the part that was pagemain.3.java ----
    /*
     * Builds the views for a page from layout files: cards for the card slider `_as_cardslider1` (text
     * plus a background image from the assets), square item panels, a row of chips, and menu cells.
     * Each builder creates a panel, sizes it, loads a layout into it, and then reaches child views by
     * their index in that layout. The card methods read the slider's card width and card-panel height.
     * `_createchipsrow` reads `_as_chips1`, `_lbtitulochip` and `_pchips1` right after loading its
     * layout.
     */
    public LabelWrapper _lbtitulochip = null;
    public PanelWrapper _pchips1 = null;

/**
 * Builds one card and appends it by passing index -1 to `_addCard`. Its tag is the integer `_i`,
 * and its image is "a" + `_idx_img` + ".jpg", so 7 gives a7.jpg. The card is added before its
 * image is set.
 */
public String  _create_ascardslider(String _text,int _i,int _idx_img) throws Exception{
B4XViewWrapper _p1 = null;
B4XViewWrapper _iv1 = null;
b4ximageview _bv1 = null;
_p1 = new B4XViewWrapper();
_p1 = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_as_cardslider1._getCardWidth()),_as_cardslider1._cardspanel.getHeight());
_p1.LoadLayout("frm_Item1",ba);
// View 1 of the card layout holds the card text
_iv1 = new B4XViewWrapper();
_iv1 = _p1.GetView((int) (1));
_iv1.setText(BA.ObjectToCharSequence(_text));
_iv1.setTag((Object)(_i));
funcoes._applyshadowlayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv1.getObject())),(float) (2),(float) (1),(float) (1),Common.Colors.RGB((int) (70),(int) (70),(int) (70)));
_as_cardslider1._addCard(_p1,(int) (-1));
// View 0 of the card layout is the image
_bv1 = new b4ximageview();
// The tag of view 0 must hold a b4ximageview. Any other object makes this cast throw
// ClassCastException.
_bv1 = (b4ximageview)(_p1.GetView((int) (0)).getTag());
_bv1._load(Common.File.getDirAssets(),"a"+BA.NumberToString(_idx_img)+".jpg");
return "";
}
/**
 * Returns a square panel of `_panelsize` on each side. Inside the layout's first child, view 1 is
 * the title, view 3 is an icon label shown only when `_nousear` is true, and view 0 is the image.
 */
public PanelWrapper  _createitempanel(String _text,int _panelsize,int _backcolor,String _image,boolean _nousear,String _layout) throws Exception{
B4XViewWrapper _pnl = null;
B4XViewWrapper _p = null;
LabelWrapper _title = null;
LabelWrapper _lblicon = null;
ImageViewWrapper _img = null;
_pnl = new B4XViewWrapper();
_pnl = B4XViewWrapper.XUI.CreatePanel(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_panelsize,_panelsize);
_pnl.LoadLayout(_layout,ba);
_p = new B4XViewWrapper();
_p = _pnl.GetView((int) (0));
// Fills the panel with `_backcolor`, sets border width 0 and rounds the corners with a 5dip
// radius.
_p.SetColorAndBorder(_backcolor,(int) (0),(int) (0),(int) (Common.DipToCurrent((int) (5))));
_title = new LabelWrapper();
_title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
_title.setText(BA.ObjectToCharSequence(_text));
funcoes._applyshadowlayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_title.getObject())),(float) (1),(float) (1),(float) (1),-12303292);
_lblicon = new LabelWrapper();
_lblicon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (3)).getObject()));
_lblicon.setVisible(_nousear);
_img = new ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView((int) (0)).getObject()));
// The asset image is loaded downsampled to about 80x80 dip rather than at full size.
_img.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),_image,Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (80))).getObject());
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Returns a panel placed `_paddingpage` from the left. Its height is first set to the full screen
 * height and then shrunk to fit the chips.
 */
public B4XViewWrapper  _createchipsrow(int _width,String _layout,int _paddingpage,List _chips_list,List _chips_img) throws Exception{
int _pnlheight = 0;
B4XViewWrapper _pnlh = null;
int _pnlchips_height = 0;
int _row = 0;
int _chips_height = 0;
_pnlheight = (int) (Common.PerYToCurrent((float) (100),ba));
_pnlh = new B4XViewWrapper();
_pnlh = B4XViewWrapper.XUI.CreatePanel(ba,"");
_pnlh.SetLayoutAnimated((int) (0),_paddingpage,(int) (0),_width,_pnlheight);
_pnlh.LoadLayout(_layout,ba);
// The chip height and colors are set before any `_addchip` call below.
_as_chips1._getChipButton().Height = Common.DipToCurrent((int) (32));
_as_chips1._getChipButton().BackgroundColor = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (215),(int) (215));
_as_chips1._getChipButton().TextColor = -16777216;
{
final int step7 = 1;
// With an empty `_chips_list` the limit is -1 and no chip is added. `_chips_img` is read at the
// same index, so it needs at least as many entries as `_chips_list`.
final int limit7 = (int) (_chips_list.getSize()-1);
_row = (int) (0) ;
for (;_row <= limit7 ;_row = _row + step7 ) {
// Chip text is padded with two spaces on each side and passed a null bitmap. The matching
// `_chips_img` entry is the third argument.
_as_chips1._addchip("  "+BA.ObjectToString(_chips_list.Get(_row))+"  ",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.Null)),_chips_img.Get(_row));
 }
};
_as_chips1._setchipsenabled(Common.False);
_as_chips1._refresh();
// Heights are read only after `_refreshchips`. With a chips panel of 120 px and a title label of
// 40 px, `_pchips1` becomes 160 px; with padding 16 the returned panel becomes 160 + 32 = 192 px.
_pnlchips_height = (int) (_as_chips1._chipspanel.getHeight()+_lbtitulochip.getHeight());
_pchips1.setHeight(_pnlchips_height);
_chips_height = 0;
_chips_height = (int) (_pnlchips_height+_paddingpage*2);
_pnlh.setHeight(_chips_height);
return _pnlh;
}
/**
 * Builds a menu row 60dip tall across the full width, loaded from "cell_menu". In its first child,
 * view 0 takes the CSBuilder text, view 1 is shown when `_withswitch` is true, and view 2 is shown
 * when `_withimage` is true.
 */
public PanelWrapper  _createmenucell(CSBuilder _text,boolean _withswitch,boolean _withimage) throws Exception{
B4XViewWrapper _p1 = null;
PanelWrapper _pnl = null;
PanelWrapper _p2 = null;
LabelWrapper _lbltitulo = null;
b4xswitchas _switch2 = null;
_p1 = new B4XViewWrapper();
_p1 = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),ba)),Common.DipToCurrent((int) (60)));
_p1.LoadLayout("cell_menu",ba);
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p1.GetView((int) (0)).getObject()));
_lbltitulo = new LabelWrapper();
_lbltitulo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnl.GetView((int) (0)).getObject()));
_lbltitulo.setText(BA.ObjectToCharSequence(_text.getObject()));
if (_withswitch==Common.True) { 
_switch2 = new b4xswitchas();
_switch2._switchview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_pnl.GetView((int) (1)).getObject()));
_switch2._switchview.setVisible(Common.True);
 };
if (_withimage==Common.True) { 
_p2 = new PanelWrapper();
_p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.GetView((int) (2)).getObject()));
_p2.setVisible(Common.True);
 };
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p1.getObject()));
}
/**
 * Rebuilds the slider from the first `_total_cards` entries of `starter.orderedMap`. When
 * `_total_cards` is 0 the slider is only cleared and left empty.
 */
public String  _createcardlist(int _total_cards) throws Exception{
B4XViewWrapper _p1 = null;
int _i = 0;
B4XViewWrapper _iv1 = null;
String[] _arr = null;
b4ximageview _bv1 = null;
int _idx_img = 0;
String _image_name = "";
if (funcoes._check_device_developer(ba)) { 
Common.LogImpl("29502721","(DEV) CriaListaCartoes: "+BA.NumberToString(_total_cards),0);};
// Busy is turned off and the slider is cleared before the loop, so each call replaces the old
// cards instead of adding to them.
_as_cardslider1._setbusy(Common.False);
_as_cardslider1._clear();
{
final int step6 = 1;
final int limit6 = (int) (_total_cards-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_p1 = new B4XViewWrapper();
_p1 = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_as_cardslider1._getCardWidth()),_as_cardslider1._cardspanel.getHeight());
_p1.LoadLayout("frm_Item1",ba);
_iv1 = new B4XViewWrapper();
_iv1 = _p1.GetView((int) (1));
// Each stored entry has the form "id;text"
_arr = new String[(int) (0)];
Arrays.fill(_arr,"");
// Regex.Split turns "12;Hello" into ["12", "Hello"]. An entry with no ";" gives a one-element
// array, and reading index 1 then throws.
_arr = Regex.Split(";",BA.ObjectToString(starter.orderedMap._get(_i)));
_iv1.setText(BA.ObjectToCharSequence(_arr[(int) (1)]));
_iv1.setTag((Object)(_arr[(int) (0)]));
funcoes._applyshadowlayer(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv1.getObject())),(float) (2),(float) (1),(float) (1),Common.Colors.RGB((int) (70),(int) (70),(int) (70)));
// Unlike the single-card builder, each card is added at its own index `_i`.
_as_cardslider1._addCard(_p1,_i);
_bv1 = new b4ximageview();
_bv1 = (b4ximageview)(_p1.GetView((int) (0)).getTag());
// Cycle through the 44 background images a1.jpg .. a44.jpg
_idx_img = _idx_img + 1;
// `_idx_img` starts at 0 and is increased before use, so the first card gets a1.jpg, the 44th gets
// a44.jpg and the 45th wraps back to a1.jpg.
if (_idx_img > 44) { 
_idx_img = 1;};
_image_name = "a"+BA.NumberToString(_idx_img)+".jpg";
_bv1._load(Common.File.getDirAssets(),_image_name);
 }
};
return "";
}
    // ---- from the part that was pagemain.4.java ----
    /*
     * Builds and drives the main page's side menu and auxiliary screens: it fills the menu list with
     * styled icon-plus-label entries, fills the review banner, and launches e-mail, share and backup
     * intents. Every method works through the `ba` context bound by `_initialize`, so that call must
     * come first. Menu construction reuses one CSBuilder by re-initializing it per entry.
     * `_emailintent` is shared and overwritten by each e-mail action. The methods that start a
     * resumable routine return as soon as that routine first waits, so their work may still be
     * pending.
     */
	/**
	 * List that receives the menu entries; it must already be laid out, since its designer label
	 * supplies the base text size.
	 */
	public customlistview _clvmenu = null;
	public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
	/**
	 * Text placed first in the technical-info e-mail body; it stays empty unless set elsewhere.
	 */
	public String _txt_info = "";
	/**
	 * Intent shared by the e-mail actions; each one replaces it with a fresh instance before
	 * filling it.
	 */
	public IntentWrapper _emailintent = null;
	public ButtonWrapper _btnhome = null;
	public LabelWrapper _lbreviewapp = null;
	public LabelWrapper _lbreviewlike = null;
	public LabelWrapper _lbreviewinfo = null;
	public PanelWrapper _pconquista = null;
	public anotherprogressbar _anotherprogressbar1 = null;
	public Timer _conquistatimer = null;

	/**
	 * Each entry pairs an icon glyph, in a larger bold font, with a caption and a numeric value.
	 * All values here are distinct, so a new entry needs an unused number.
	 */
	public String _criar_menu() throws Exception {
		// Logging happens only on a developer device, so normal runs leave no trace of the
		// rebuild.
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("25046273", "(DEV) Criar_Menu", 0);
		}
		CSBuilder builder = new CSBuilder();
		// Icons are drawn 8 larger than the list's own text; for example, a designer label of size
		// 16 gives icons of size 24.
		int i = (int) _clvmenu._designerlabel.getTextSize() + 8;
		// Non-premium users get an offer to upgrade; premium users get subscription management
		// instead. Both entries use value 6, so only one of them ever exists.
		if (!funcoes._isone(ba, starter._asn)) {
			// Offer the premium version
			builder.Initialize().Color(-16777216).Bold().Size(i)
					.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59544)))
					.Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
					.VerticalAlign(-Common.DipToCurrent(5));
			// The caption gets its own color here, applied after the icon styles were popped, so
			// only this first entry's label is tinted.
			builder.Color(-16777011).Append(BA.ObjectToCharSequence("Vers\u00e3o PREMIUM")).PopAll();
			// This entry is added as a full custom view rather than a text item.
			_clvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
					_createmenucell(builder, false, true).getObject()), 6);
		} else {
			// Same layout as the premium offer, but with no explicit colors, so the list's default
			// colors apply.
			builder.Initialize().Bold().Size(i)
					.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59504)))
					.Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
					.VerticalAlign(-Common.DipToCurrent(5));
			builder.Append(BA.ObjectToCharSequence("Gerenciar Assinatura")).PopAll();
			_clvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
					_createmenucell(builder, false, true).getObject()), 6);
		}
		// Initialize clears the builder, so no styles or text carry over from the previous entry.
		builder.Initialize().Bold().Size(i)
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59535))).Pop()
				.Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
				.VerticalAlign(-Common.DipToCurrent(5));
		builder.Append(BA.ObjectToCharSequence("Informativo")).PopAll();
		// From here on, entries are plain text items holding the styled text.
		_clvmenu._addtextitem(builder.getObject(), 310);
		builder.Initialize().Bold().Size(i)
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59571))).Pop()
				.Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
				.VerticalAlign(-Common.DipToCurrent(5));
		builder.Append(BA.ObjectToCharSequence("Reiniciar Quiz")).PopAll();
		_clvmenu._addtextitem(builder.getObject(), 12);
		builder.Initialize().Bold().Size(i)
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59557))).Pop()
				.Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
				.VerticalAlign(-Common.DipToCurrent(5));
		builder.Append(BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas")).PopAll();
		_clvmenu._addtextitem(builder.getObject(), 8);
		builder.Initialize().Bold().Size(i)
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(57688))).Pop()
				.Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
				.VerticalAlign(-Common.DipToCurrent(5));
		builder.Append(BA.ObjectToCharSequence("Fale Conosco")).PopAll();
		_clvmenu._addtextitem(builder.getObject(), 10);
		builder.Initialize().Bold().Size(i)
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59534))).Pop()
				.Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
				.VerticalAlign(-Common.DipToCurrent(5));
		builder.Append(BA.ObjectToCharSequence("Sobre")).PopAll();
		_clvmenu._addtextitem(builder.getObject(), 14);
		builder.Initialize().Bold().Size(i)
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(58154))).Pop()
				.Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
				.VerticalAlign(-Common.DipToCurrent(5));
		builder.Append(BA.ObjectToCharSequence("Pol\u00edtica de Privacidade")).PopAll();
		_clvmenu._addtextitem(builder.getObject(), 18);
		builder.Initialize().Bold().Size(i)
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59405))).Pop()
				.Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
				.VerticalAlign(-Common.DipToCurrent(5));
		builder.Append(BA.ObjectToCharSequence("Compartilhe este App")).PopAll();
		_clvmenu._addtextitem(builder.getObject(), 16);
		builder.Initialize().Bold().Size(i)
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59689))).Pop()
				.Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
				.VerticalAlign(-Common.DipToCurrent(5));
		builder.Append(BA.ObjectToCharSequence("Reiniciar o App")).PopAll();
		// 710 sits inside the 700–750 range that the developer entries below also use.
		_clvmenu._addtextitem(builder.getObject(), 710);
		// Developer-only entries
		if (funcoes._check_device_developer(ba)) {
			// Plain captions without icons; these are added only when the developer check passes.
			_clvmenu._addtextitem("PREMIUM", 700);
			_clvmenu._addtextitem("Atualizar Dica", 720);
			_clvmenu._addtextitem("Backup", 730);
			_clvmenu._addtextitem("Criar Texto", 740);
			_clvmenu._addtextitem("Hor\u00f3scopo", 750);
		}
		return "";
	}

	/**
	 * Fills the three review-banner labels; the labels must already exist.
	 */
	public String _preparereviewlabels() throws Exception {
		// The seasonal check picks the question text: New Year wording in that season, Christmas
		// wording otherwise.
		String s = funcoes._ischristmasseason(ba) ? "Mensagens de Ano Novo?" : "Mensagens de Natal?";
		_lbreviewlike.setText(BA.ObjectToCharSequence(s));
		_lbreviewinfo.setText(BA.ObjectToCharSequence("Clique e confira lindas mensagens"));
		CSBuilder builder = new CSBuilder();
		// Five star icons followed by the store caption
		builder.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS())
				.Color(Colors.RGB(255, 230, 0)).Size(16)
				.Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(59448))
				+ BA.ObjectToString(Common.Chr(59448)) + BA.ObjectToString(Common.Chr(59448))
				+ BA.ObjectToString(Common.Chr(59448)) + BA.ObjectToString(Common.Chr(59448)))).Pop().Pop().Pop();
		// The caption goes on a new line in a smaller size, below the icons.
		builder.Append(BA.ObjectToCharSequence("\n")).Size(12)
				.Color(-1).Append(BA.ObjectToCharSequence("NA PLAY STORE"));
		// Closes every open style so that nothing leaks into later use of the text.
		builder.PopAll();
		_lbreviewapp.setText(BA.ObjectToCharSequence(builder.getObject()));
		return "";
	}

	/**
	 * Starts the review dialog routine and returns at its first wait.
	 */
	public void _dialogreview() throws Exception {
		new ResumableSub_DialogReview(this).resume(ba, null);
	}

	/**
	 * Swaps the home button's glyph to reflect the drawer state; `_drawer_draweropened` sets the
	 * other glyph.
	 */
	public String _drawer_drawerclosed() throws Exception {
		_btnhome.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58834))));
		return "";
	}

	public String _drawer_draweropened() throws Exception {
		_btnhome.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58829))));
		return "";
	}

	/**
	 * Starts the contact e-mail routine and returns at its first wait.
	 */
	public void _email_contato() throws Exception {
		new ResumableSub_Email_Contato(this).resume(ba, null);
	}

	/**
	 * SENDTO with a mailto: URI limits the choice to e-mail apps.
	 */
	public String _email_feedback() throws Exception {
		(_emailintent = new IntentWrapper())
				.Initialize("android.intent.action.SENDTO", "mailto:");
		_emailintent.PutExtra("android.intent.extra.EMAIL",
				new String[]{"contato@empresa.example"});
		String labelName = B4AApplication.getLabelName();
		// The subject is the app's label name, a space, then its version name.
		_emailintent.PutExtra("android.intent.extra.SUBJECT", labelName + " " + B4AApplication.getVersionName());
		_emailintent.PutExtra("android.intent.extra.TEXT",
				"D\u00ea seu feedback e sugest\u00f5es de melhorias para o app...\n");
		// The user picks the mail app from a chooser titled with this text.
		_emailintent.WrapAsIntentChooser("Enviar e-mail");
		Common.StartActivity(ba, _emailintent.getObject());
		return "";
	}

	/**
	 * Sends the technical info plus the collected app log, so the recipient can diagnose problems.
	 */
	public String _email_info() throws Exception {
		(_emailintent = new IntentWrapper())
				.Initialize("android.intent.action.SENDTO", "mailto:");
		_emailintent.PutExtra("android.intent.extra.EMAIL",
				new String[]{"contato@empresa.example"});
		_emailintent.PutExtra("android.intent.extra.SUBJECT",
				"Informa\u00e7\u00f5es T\u00e9cnicas: " + B4AApplication.getLabelName());
		_emailintent.PutExtra("android.intent.extra.TEXT",
				_txt_info + "\n\nLOGS DO APLICATIVO:\n" + BA.ObjectToString(starter.logBuffer));
		_emailintent.WrapAsIntentChooser("Enviar");
		Common.StartActivity(ba, _emailintent.getObject());
		return "";
	}

	/**
	 * Ads are skipped entirely while `starter._fl_v` is true or the ad object was never
	 * initialized.
	 */
	public String _showinterstitial() throws Exception {
		if (!starter._fl_v && _interstitialad.IsInitialized()) {
			// A load is requested only when no ad is ready.
			if (!_interstitialad.getReady()) {
				_interstitialad.LoadAd(ba);
			}
			// Readiness is checked again after the load request. If the ad has not loaded by then,
			// nothing is shown on this call.
			if (_interstitialad.getReady()) {
				_interstitialad.Show(ba);
			}
		}
		return "";
	}

	/**
	 * Offers the named file to other apps through a SEND intent; the file name is logged and also
	 * used as the subject.
	 */
	public String _exportarbackup(String s) throws Exception {
		Common.LogImpl("212845057", "ExportarBackup: " + s, 0);
		IntentWrapper wrapper = new IntentWrapper();
		// The empty URI is passed on purpose, because the file travels in the STREAM extra
		// instead.
		wrapper.Initialize("android.intent.action.SEND", "");
		// The file's URI comes from the main page's provider, so the main page must be initialized
		// before this is called.
		wrapper.PutExtra("android.intent.extra.STREAM",
				b4xpages._getmainpage(ba)._fileprovider._getfileuri(s));
		wrapper.PutExtra("android.intent.extra.SUBJECT", s);
		// A generic binary MIME type lets any receiving app accept the file.
		wrapper.SetType("application/octet-stream");
		// Started directly, without a chooser, unlike the e-mail actions.
		Common.StartActivity(ba, wrapper.getObject());
		return "";
	}

	/**
	 * Starts a resumable routine and returns at its first wait.
	 */
	public void _fechacompartilhamento2() throws Exception {
		new ResumableSub_FechaCompartilhamento2(this).resume(ba, null);
	}

	/**
	 * Closes the achievement panel: the timer is stopped first so it cannot fire again, then the
	 * bar is filled.
	 */
	public String _fecharconquista() throws Exception {
		if (_timer.getEnabled()) {
			_timer.setEnabled(false);
		}
		// Sets the bar to 100, so the panel looks complete as it fades out.
		_anotherprogressbar1._setvalue(100);
		// Hides the panel with a 100 ms animation.
		_pconquista.SetVisibleAnimated(100, false);
		return "";
	}

	/**
	 * Starts a resumable routine and returns at its first wait.
	 */
	public void _gravarimagempasta2() throws Exception {
		new ResumableSub_GravarImagemPasta2(this).resume(ba, null);
	}

	/**
	 * Shows the credits text in a non-blocking message box, so this method returns before the box
	 * is closed.
	 */
	public String _sobre() throws Exception {
		CSBuilder builder = new CSBuilder();
		builder.Initialize().Append(BA.ObjectToCharSequence("Aplicativo desenvolvido por: "))
				.Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("Estúdio Exemplo")).Pop()
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("empresa.example"))
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("Confira outros aplicativos:")).Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("- apps.example")).Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("- cards.example"));
		builder.Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("- Icons made by Freepik from www.flaticon.com is licensed by CC 3.0 BY"))
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("- Os \u00edcones utilizados no aplicativo est\u00e3o dispon\u00edveis nos sites:"))
				.Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("iconsdb.com, shareicon.net, flaticon.com e flaticons.net"))
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("- Imagens adicionais: www.pixabay.com")).PopAll();
		Common.MsgboxAsync(BA.ObjectToCharSequence(builder.getObject()), BA.ObjectToCharSequence("Sobre"), ba);
		return "";
	}

	/**
	 * Starts the technical-info routine and returns at its first wait.
	 */
	public void _infotecnica() throws Exception {
		new ResumableSub_InfoTecnica(this).resume(ba, null);
	}

	/**
	 * Binds this instance to the given context; every other method relies on `ba` being set here.
	 * Returns the instance itself.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Views of the "longtext2" card: the image above its title and the panel holding the card.
	 */
	public b4ximageview _b4xivtexto2 = null;
	public PanelWrapper _pcontenttext2 = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagemain");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/** Creates the page's objects; runs from innerInitialize, before any other sub. */
	public String _class_globals() throws Exception {
		mainView = new B4XViewWrapper();
		ttsPlayer = new TTS();
		_pbanner = new PanelWrapper();
		_loadind = new b4aloadingindicator();
		_pnltexto2 = new PanelWrapper();
		_pb1 = new ProgressBarWrapper();
		ime = new IME();
		_as_cardslider1 = new as_cardslider();
		_pcategoria = new PanelWrapper();
		_as_chips1 = new as_chips();
		_cbcompartilha2 = new CompoundButtonWrapper.CheckBoxWrapper();
		_pcontenttext = new PanelWrapper();
		_scvtexto = new ScrollViewWrapper();
		_ivinfo1 = new ImageViewWrapper();
		_b4ximginfo = new b4ximageview();
		dialog = new b4xdialog();
		_btnavaliar = new ButtonWrapper();
		_drawer = new b4xdrawer();
		_btnnext = new ButtonWrapper();
		_btnprev = new ButtonWrapper();
		_ptraco = new PanelWrapper();
		_lbmsg2 = new LabelWrapper();
		_lbinfo1 = new LabelWrapper();
		_pinfo1 = new PanelWrapper();
		_lbtitulochip = new LabelWrapper();
		_pchips1 = new PanelWrapper();
		_clvmenu = new customlistview();
		_interstitial = new AdViewWrapper.InterstitialAdWrapper();
		_emailintent = new IntentWrapper();
		_btnhome = new ButtonWrapper();
		_lbreviewapp = new LabelWrapper();
		_lbreviewlike = new LabelWrapper();
		_lbreviewinfo = new LabelWrapper();
		_pconquista = new PanelWrapper();
		_anotherprogressbar1 = new anotherprogressbar();
		_conquistatimer = new Timer();
		_b4xivtexto2 = new b4ximageview();
		_pcontenttext2 = new PanelWrapper();
		_pnlavaliar = new PanelWrapper();
		_ivfundo2 = new ImageViewWrapper();
		_lbtitulo2 = new LabelWrapper();
		_ttsplayer = new TTS();
		_pnlwave = new PanelWrapper();
		_siriwave = new siriview();
		_btnler = new ButtonWrapper();
		_btnacessar = new B4XViewWrapper();
		_ivguia = new ImageViewWrapper();
		_lbinfoguia = new LabelWrapper();
		_lbmsg = new anywheresoftware.b4a.objects.LabelWrapper();
		_pnllongtext = new PanelWrapper();
		_pnllongtext2 = new PanelWrapper();
		_mainview = new B4XViewWrapper();
		_interstitialad = new AdViewWrapper.InterstitialAdWrapper();
		_pmenubottom = new PanelWrapper();
		_pnlbotoes2 = new PanelWrapper();
		_pnlmove = new PanelWrapper();
		_pnlonda = new PanelWrapper();
		_bannersize = new _adsize();
		textMeasurer = new StringUtils();
		_saveas = new clssaveas();
		_badger = new badger();
		_pnlslider = new PanelWrapper();
		_clvcategoria = new customlistview();
		_pnlab3 = new PanelWrapper();
		_pcategoria2 = new PanelWrapper();
		_btnfiltrar = new ButtonWrapper();
		_pscrolltexto2 = new PanelWrapper();
		_scvtexto2 = new ScrollViewWrapper();
		_clvbuttons = new customlistview();
		_pload = new PanelWrapper();
		_pcontent = new PanelWrapper();
		_pnltexto = new PanelWrapper();
		_pconquista2 = new PanelWrapper();
		_timer = new Timer();
		_lbseta1 = new LabelWrapper();
		_pnlbuttons = new PanelWrapper();
		_tts1 = new TTS();
		_btnshare2 = new ButtonWrapper();
		_btnwhats2 = new ButtonWrapper();
		_btninsta2 = new ButtonWrapper();
		_btnface2 = new ButtonWrapper();
		_btntiktok2 = new ButtonWrapper();
		_btnsave2 = new ButtonWrapper();
		_b4ximagecartao = new b4ximageview();
		_lbfree = new LabelWrapper();
		_lbpremium = new LabelWrapper();
		_timer1 = new Timer();
		_heartlayout1 = new HeartLayoutWrapper();
		_lbcontador = new LabelWrapper();
		_xui = new B4XViewWrapper.XUI();
		_dialog = new b4xdialog();
		_dialogview = new B4XViewWrapper();
		_asratingbar1 = new asratingbar();
		_lbfeedback = new LabelWrapper();
		_lbgostando1 = new LabelWrapper();
		emailIntent = new IntentWrapper();
		saveAs = new clssaveas();
		_lblc = new LabelWrapper();
		tts = new B4XCanvas();
		siriWave = new siriview();
		_lbquiz = new LabelWrapper();
		return "";
	}

	public void _clvmenu_itemclick(int index, Object value) throws Exception {
		new ResumableSub_clvMenu_ItemClick(this, index, value).resume(ba, null);
	}

	// A cell of the button row opens what its title says; the value is the one _initpage stores with the cell
	public void _clvbuttons_itemclick(int index, Object value) throws Exception {
		switch (BA.switchObjectToInt(value, 5, 8, 3, 2, 4, 6, 7)) {
			case 0:
				_opencriartexto();
				break;
			case 1:
				b4xpages._showpage(ba, "Page_Horoscopo");
				break;
			case 2:
				_showcategorypanel();
				break;
			case 3:
				openPremiumVersion();
				break;
			case 4:
				_showweeklynotice();
				break;
			case 5:
				_opentextoseparadopage();
				break;
			case 6:
				_openquizpage();
				break;
		}
	}

	public void _open_share_panel() throws Exception {
		new ResumableSub_AbreCompartilhamento2(this).resume(ba, null);
	}

	// Opens the subscription page
	public void openPremiumVersion() throws Exception {
		b4xpages._showpage(ba, "Page_Assina3");
	}

	// Shares the app's store page through the system chooser
	public void _showshare() throws Exception {
		IntentWrapper intent = new IntentWrapper();
		intent.Initialize("android.intent.action.SEND", "");
		intent.SetType("text/plain");
		intent.PutExtra("android.intent.extra.TEXT", B4AApplication.getLabelName()
				+ "\nhttps://play.google.com/store/apps/details?id=" + B4AApplication.getPackageName());
		intent.WrapAsIntentChooser("Compartilhar");
		Common.StartActivity(ba, intent.getObject());
	}

	// The project holds no separate address for the privacy policy, so the app's site is opened
	public void _abrir_politica() throws Exception {
		Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://app-site.example"));
	}

	// One category filters at a time: a chip clicked off leaves no category to filter by
	public void selectCategory(int index) throws Exception {
		if (!_as_chips1._selectedindexes().getObject().contains(index)) {
			_filtro_cat = "";
		}
	}

	// Shows the full-text card over the page
	public void expandText() throws Exception {
		_pnltexto2.SetVisibleAnimated(200, true);
	}

	// Fills the card list with the texts again; from here the page counts as online
	public void reloadTexts() throws Exception {
		_no_net = false;
		_loadallmessages();
	}

	// Loads the texts and shows the current one: the stored message, or the first on a first run
	public void _loadtexts() throws Exception {
		reloadTexts();
		if (starter.currentIndex < 1) {
			starter.currentIndex = 1;
		}
		_carregarmensagem(starter.currentIndex);
	}

	// Shows image a<_r_img>.jpg above the title of the full-text card; completes at once
	public Common.ResumableSubWrapper loadNextImage() throws Exception {
		_b4xivtexto2._load(File.getDirAssets(), "a" + BA.NumberToString(_r_img) + ".jpg");
		BA.ResumableSub done = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		Common.ReturnFromResumableSub(done, Common.Null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), done);
	}

	// Puts a snapshot of the full-text card (image, title and text) into the share panel's image
	public void _atualizacartao() throws Exception {
		_b4ximagecartao._setbitmap(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
				_pnllongtext2.getObject())).Snapshot());
	}

	// Sizes the full-text card to its text: the label, the card under its image, its background and the scroll panel
	public void resizeTextPanels() throws Exception {
		int h = textMeasurer.MeasureMultilineTextHeight(_lbmsg2.getObject(), BA.ObjectToCharSequence(_lbmsg2.getText()));
		_lbmsg2.setHeight(h + Common.PerYToCurrent(7.0F, ba));
		_pnllongtext2.setHeight(_lbmsg2.getHeight() + _b4xivtexto2._mbase.getHeight());
		_ivfundo2.setHeight(_pnllongtext2.getHeight());
		_pcontenttext2.setHeight(_pnllongtext2.getHeight());
		_scvtexto2.getPanel().setHeight(_pcontenttext2.getHeight() + Common.PerYToCurrent(2.0F, ba));
	}

	// Shows the number of solved quiz words on the quiz label's badge, when that label is on screen
	public void _updatebadge() throws Exception {
		if (_lbquiz.IsInitialized()) _badger._applystyle((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbquiz.getObject()),
				starter.currentStep, Colors.RGB(128, 0, 128));
	}

	// Fills the December banner and fades its stars in
	public void _startratinganimation() throws Exception {
		_preparereviewlabels();
		_lbreviewapp.setVisible(false);
		_lbreviewapp.SetVisibleAnimated(1000, true);
	}

	// Nothing in this page ever leaves an action pending, so there is nothing to run
	public void _runpendingaction() throws Exception {
	}
    // ---- from the part that was pagemain.5.java ----
    /*
     * Drives the main screen of the app. Click handlers update stored flags and analytics, then hand
     * off to helpers or resumable subs. The list loaders query the database in starter, fill
     * starter.orderedMap with "day;title" strings and then call _createcardlist. _loadofflinetext
     * renders one message into three labels. Much state lives in static fields of starter (_fl_v,
     * _premiumstatus, _sb_cp, _txt_msg, _txt_tit, _lst_separa), which the free and premium helpers
     * change and the loaders read. The interstitial event handlers only log, except the close handler,
     * which loads the next ad.
     */
    /**
     * Height given back to the banner panel by _setfreeversion when the free version is switched
     * on.
     */
    public int _bannerheight = 0;
    public PanelWrapper _pnlavaliar = null;
    /**
     * Starts at 0, so the first click shows fundo1. After any click it stays within 1 to 10.
     */
    public int _backgroundindex = 0;
    /**
     * Rebuilt on every text load, and it is empty whenever starter._fl_v is true.
     */
    public String _sharesignature = "";
    public ImageViewWrapper _ivfundo2 = null;
    public LabelWrapper _lbtitulo2 = null;

    // Cycles through the background images fundo1..fundo10 and adjusts the text colors.
    public String _ivfundo2_click() throws Exception {
        // Increments before comparing, so from 10 the next value is 11, which resets to 1. The
        // cycle runs 1, 2, …, 10, 1.
        if (++_backgroundindex > 10) {
            _backgroundindex = 1;
        }
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        // The asset name comes from the index, so index 3 loads "fundo3.jpg". All ten files must
        // exist in the assets folder.
        bitmap.Initialize(File.getDirAssets(), "fundo" + BA.NumberToString(_backgroundindex) + ".jpg");
        _ivfundo2.setBitmap(bitmap.getObject());
        int index = _backgroundindex;
        // Only indexes 4 and 8 take the light-text branch. Every other index gets a dark red title
        // and near-black message text with light shadows.
        if (index != 4 && index != 8) {
            _lbtitulo2.setTextColor(B4XViewWrapper.XUI.Color_RGB(170, 0, 0));
            // Each label's view is wrapped again as a ConcreteViewWrapper over the same Android
            // view, so one shadow helper serves any view type.
            funcoes._applyshadowlayer(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbtitulo2.getObject()), 1.0F, 1.0F, 1.0F, B4XViewWrapper.XUI.Color_RGB(245, 245, 245));
            _lbmsg2.setTextColor(B4XViewWrapper.XUI.Color_RGB(30, 30, 30));
            funcoes._applyshadowlayer(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbmsg2.getObject()), 1.0F, 1.0F, 1.0F, -1);
        } else {
            // Dark backgrounds: light text
            _lbtitulo2.setTextColor(B4XViewWrapper.XUI.Color_RGB(255, 255, 25));
            funcoes._applyshadowlayer(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbtitulo2.getObject()), 1.0F, 1.0F, 1.0F, -12303292);
            _lbmsg2.setTextColor(-1);
            funcoes._applyshadowlayer(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbmsg2.getObject()), 1.0F, 1.0F, 1.0F, -16777216);
        }
        return "";
    }

    public String _ivpremium2_click() throws Exception {
        openPremiumVersion();
        return "";
    }

    public String _lbavaliar_click() throws Exception {
        // The prompt flag is stored false before the analytics event and the store call, so it is
        // saved whatever those steps do.
        starter.kvs._put("avisorank2", false);
        starter.analytics.SendEvent("avaliar_sim",
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        rateApp();
        return "";
    }

    public void _lbitem1_click() throws Exception {
        // The work runs in a resumable sub. This call returns when the sub first waits or
        // finishes.
        new ResumableSub_lbItem1_Click(this).resume(ba, null);
    }

    public void _lbnaoavaliar_click() throws Exception {
        new ResumableSub_lbNaoAvaliar_Click(this).resume(ba, null);
    }

    public String _lbreviewapp_click() throws Exception {
        starter.kvs._put("avisoapp", false);
        // Hides the panel with a 200 ms animation before opening the review. _lbreviewclose_click
        // does the same hide and flag reset without opening it.
        _pnlavaliar.SetVisibleAnimated(200, false);
        rateApp();
        return "";
    }

    public String _lbreviewclose_click() throws Exception {
        _pnlavaliar.SetVisibleAnimated(200, false);
        starter.kvs._put("avisoapp", false);
        return "";
    }

    public void _ler_texto() throws Exception {
        new ResumableSub_Ler_Texto(this).resume(ba, null);
    }

    // Fills the message list with the enabled messages whose keywords contain the given text.
    public String _searchmessages(String s) throws Exception {
        new SQL.ResultSetWrapper();
        // The search text is bound as a parameter wrapped in % wildcards, so "amor" matches any
        // keyword that contains it. Rows are also limited to enabled ones and by dia, in day
        // order.
        String query = "SELECT dia, titulo, palavrachave FROM msgfrases WHERE (isenable = '1') AND (dia <= 203) AND (palavrachave LIKE ?) ORDER BY dia";
        // Cleared before the query runs. On an empty result the list stays empty and
        // _createcardlist is not called.
        starter.orderedMap._clear();
        SQL.ResultSetWrapper cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                starter.mainSql.ExecQuery2(query, new String[] {"%" + s + "%"}));
        String count = BA.NumberToString(cursor.getRowCount());
        int i = 0;
        Common.LogImpl("29437195", count, 0);
        if (cursor.getRowCount() > 0) {
            // Position -1 puts the cursor before the first row, so the first NextRow lands on row
            // 0.
            cursor.setPosition(-1);
            while (cursor.NextRow()) {
                // Keys are 0-based row positions and values look like "12;Title". The same format
                // is used by _loadallmessages.
                starter.orderedMap._put(i,
                        BA.NumberToString(cursor.GetInt("dia")) + ";" + cursor.GetString("titulo"));
                i++;
            }
            _createcardlist(cursor.getRowCount());
        }
        cursor.Close();
        return "";
    }

    // Fills the message list with all available messages and stores their total.
    public String _loadallmessages() throws Exception {
        new SQL.ResultSetWrapper();
        // The query text comes from _buildmessagesquery with only the two columns the list needs.
        // Unlike the search, it applies no keyword filter here.
        String query = _buildmessagesquery("dia, titulo");
        starter.orderedMap._clear();
        SQL.ResultSetWrapper cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                starter.mainSql.ExecQuery(query));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("29240589", BA.NumberToString(cursor.getRowCount()), -3355444);
        }
        // Set even when the count is zero, so other readers see 0 for an empty result rather than
        // a stale total.
        starter.currentTotal = cursor.getRowCount();
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("29240594", "(DEV) totmsg: " + BA.NumberToString(starter.currentTotal), -16711681);
        }
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(-1);
            int i = 0;
            while (cursor.NextRow()) {
                int day = cursor.GetInt("dia");
                starter.orderedMap._put(i, BA.NumberToString(day) + ";" + cursor.GetString("titulo"));
                i++;
            }
            _createcardlist(cursor.getRowCount());
        }
        cursor.Close();
        return "";
    }

    // Loads message i into the given labels (message, message copy, title) and raises PosCarregamento.
    public String _loadofflinetext(LabelWrapper[] labels, int i) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("27077889", "(DEV) LoadOfflineText: " + BA.NumberToString(i), 0);
        }
        new SQL.ResultSetWrapper();
        // Selects every column for message i. Only the first returned row is read below.
        String query = _buildselectedmessagequery("*", BA.NumberToString(i));
        SQL.ResultSetWrapper cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                starter.mainSql.ExecQuery(query));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            starter._txt_msg = funcoes._xorwithkey(ba, cursor.GetString("mensagem"), starter.globalLabel);
            if (funcoes._check_device_developer(ba)) {
                Common.LogImpl("27077903", "(DEV) tipo: " + cursor.GetString("tipo"), -65281);
            }
            // When a premium row is shown to a non-premium user, the formatted text is replaced by
            // a fixed notice. The title is still loaded.
            if (!funcoes._isone(ba, starter._asn) && cursor.GetString("tipo").equals("premium")) {
                starter._txt_msg = "Texto dispon\u00edvel somente para assinantes da VERS\u00c3O PREMIUM";
            }
            starter._txt_tit = cursor.GetString("titulo");
            new LabelWrapper();
            LabelWrapper messageLabel = labels[0];
            new LabelWrapper();
            LabelWrapper messageCopyLabel = labels[1];
            new LabelWrapper();
            LabelWrapper titleLabel = labels[2];
            // Clears the old list object before it is replaced by the split of the current text,
            // which may already be the premium notice.
            starter._lst_separa.Clear();
            starter._lst_separa = funcoes._splitsentences(ba, starter._txt_msg);
            _sharesignature = "";
            // The signature is only added while _fl_v is false, which _setfreeversion sets.
            if (!starter._fl_v) {
                _sharesignature = "\n\nEnviado pelo app Textos de Amor:\napp-site.example";
            } else {
                _sharesignature = "";
            }
            CSBuilder builder = new CSBuilder();
            builder.Initialize();
            builder.Append(BA.ObjectToCharSequence(starter._txt_msg));
            if (!starter._fl_v) {
                // The signature is styled smaller, grey and aligned to the opposite side. PopAll
                // closes every open style before the text is read.
                builder.VerticalAlign(Common.DipToCurrent(5));
                builder.Size(12).Color(-7829368)
                        .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_OPPOSITE"))
                        .Append(BA.ObjectToCharSequence(_sharesignature));
            }
            builder.PopAll();
            // Both message labels get the same styled text, signature included.
            messageLabel.setText(BA.ObjectToCharSequence(builder.getObject()));
            messageCopyLabel.setText(BA.ObjectToCharSequence(builder.getObject()));
            titleLabel.setText(BA.ObjectToCharSequence(starter._txt_tit));
        }
        cursor.Close();
        // Sits outside the row check, so PosCarregamento is raised even when no row matches i. In
        // that case the labels keep their previous text.
        Common.CallSubNew(ba, this, "PosCarregamento");
        return "";
    }

    public void _mostraranunciopremiado() throws Exception {
        new ResumableSub_MostrarAnuncioPremiado(this).resume(ba, null);
    }

    public String _startpendingaction() throws Exception {
        _runpendingaction();
        return "";
    }

    public String _mwadi_adclosed() throws Exception {
        Common.LogImpl("26619137", "mwadi_AdClosed", 0);
        if (_interstitialad.IsInitialized()) {
            // Loads the next ad right after a close, so a later show does not wait for a fresh
            // load.
            _interstitialad.LoadAd(ba);
        }
        return "";
    }

    public String _mwadi_adfailedtoload(String s) throws Exception {
        // Load failures are logged only when logging is enabled. Nothing else reacts to them.
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("26553604", "mwadi failed: " + funcoes._describeaderror(ba, s), 0);
        }
        return "";
    }

    public String _mwadi_adloaded() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("26684673", "mwadi loaded", 0);
        }
        return "";
    }

    public String _mwadi_receivead() throws Exception {
        Common.LogImpl("26750209", "mwadi received", 0);
        return "";
    }

    public String _revokepremiumaccess() throws Exception {
        // Clears only the flag and the premium status. _fl_v, the banner and the topic
        // subscriptions are left unchanged.
        starter._sb_cp = false;
        starter._asn = 0;
        Common.LogImpl("26422536", "NLB_A", 0);
        return "";
    }

    // Switches to the free version: shows the banner and moves the push subscription to "free".
    public String _setfreeversion() throws Exception {
        starter._fl_v = false;
        starter._noadslevel = 0;
        // The banner gets its saved height back and sits at the bottom of the screen. With a
        // screen height of 800 and a banner height of 50, the top is 750.
        _pbanner.setHeight(_bannerheight);
        _pbanner.setTop(Common.PerYToCurrent(100.0F, ba) - _pbanner.getHeight());
        // These calls are queued to the firebasemessaging service rather than run at once. The
        // subscribe is queued before the unsubscribe.
        Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "SubscribeToTopic", "free");
        Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "UnsubscribeToTopic", "paid");
        Common.LogImpl("26291466", "NLB", -16711936);
        return "";
    }

    public String _showcategorypanel() throws Exception {
        // The chips row is made the first time the panel opens: one chip per category, tagged with
        // the keyword that the filter looks for; "todos" clears the filter.
        if (_clvcategoria._getsize() == 0) {
            List chips = new List();
            chips.Initialize();
            List tags = new List();
            tags.Initialize();
            String[] categories = {"Todos", "Amor", "Saudade", "Bom dia", "Boa noite", "Anivers\u00e1rio", "Destino", "Juntos"};
            for (String category : categories) {
                chips.Add(category);
                tags.Add(category.equals("Todos") ? "todos" : category.toLowerCase());
            }
            _clvcategoria._add(_createchipsrow(_clvcategoria._asview().getWidth(), "blocochips", 0, chips, tags), "");
        }
        // Moves the panel to the top-left corner before a 200 ms animated reveal.
        _pcategoria.setLeft(0);
        _pcategoria.setTop(0);
        _pcategoria.SetVisibleAnimated(200, true);
        return "";
    }

    public String _showweeklynotice() throws Exception {
        // The week number is saved before the notice is chosen. _sb_cp then picks which of the two
        // notice helpers runs.
        starter.kvs._put("avisodica", _num_semana);
        if (!starter._sb_cp) {
            _showguiapopup();
        } else {
            _opendicaspage();
        }
        return "";
    }
    // ---- from the part that was pagemain.6.java ----
    /*
     * Runs the main page's actions: it shows the weekly tips popup after a connectivity check and a
     * rewarded-ad load, opens other B4XPages, stops text-to-speech playback, turns horizontal swipes
     * into card changes, and shares the current card as an image or text through Android SEND intents.
     * The page keeps the swipe start and end positions, the current message text and the card image
     * path in fields, and several methods read these. Longer flows run as resumable subs that start
     * right away and carry on later.
     */
    public TTS _ttsplayer = null;
    public boolean _interstitialshown = false;
    public PanelWrapper _pnlwave = null;
    public siriview _siriwave = null;
    /**
     * X position where the last touch began on the text panel; the release position is compared
     * with it to detect a swipe.
     */
    public float _touchstartx = 0.0F;
    public float _touchlastx = 0.0F;
    public String _cardimagefile = "";
    public ButtonWrapper _btnler = null;
    public String _currentmessage = "";
    public B4XViewWrapper _btnacessar = null;
    public ImageViewWrapper _ivguia = null;
    public LabelWrapper _lbinfoguia = null;

    public String _showguiapopup() throws Exception {
        // When offline and starter._sb_cp is false, a toast is shown; only developer devices then
        // go on, the rest return before any ad is loaded.
        if (!funcoes._isnetworkconnected(ba) && !starter._sb_cp) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."), false);
            if (Common.Not(funcoes._check_device_developer(ba))) {
                return "";
            }
        }
        // Developer devices load the test ad unit
        if (funcoes._check_device_developer(ba)) {
            b4xpages._getmainpage(ba)._rewardvideoad
                    ._loadrewardedad("ca-app-pub-3940256099942544/5224354917",
                    this, "RewardVideoAd");
        } else {
            // Other devices load the second unit ID. Both calls register this page as the event
            // target under the RewardVideoAd prefix.
            b4xpages._getmainpage(ba)._rewardvideoad
                    ._loadrewardedad("ca-app-pub-0000000000000000/0000000000",
                    this, "RewardVideoAd");
        }
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        // The guide image always comes from dica1.png in the assets folder.
        bitmap.Initialize(File.getDirAssets(), "dica1.png");
        _ivguia.setBitmap(bitmap.getObject());
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("211665428", "SemanaDoAno: " + BA.NumberToString(starter.lookupWeekValue(_num_semana)), -16711681);
        }
        // Same time one week ahead
        long nextWeekDate = DateTime.Add(DateTime.getNow(), 0, 0, 7);
        Common.LogImpl("211665433", "next_day date is: " + DateTime.Date(nextWeekDate), 0);
        // Week of the year for the date seven days ahead, so nextWeek is the week after the
        // current one, e.g. 21 when this week is 20.
        int nextWeek = funcoes._getweekofyear(ba, nextWeekDate);
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("211665436", "next_week: " + BA.NumberToString(nextWeek), -16711936);
            Common.LogImpl("211665437", "ProximaSemana: " + BA.NumberToString(starter.lookupWeekValue(nextWeek)), -16711936);
        }
        // Both theme titles come from the same lookup: week number to week value to category
        // title.
        String currentTheme = starter.getCategoryTitle(starter.lookupWeekValue(_num_semana));
        String otherTheme = starter.getCategoryTitle(starter.lookupWeekValue(nextWeek));
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
        // Each Pop closes the most recent open style, so the two pops here end Size(16) and then
        // Bold before the blank lines.
        builder.Bold().Size(16).Append(BA.ObjectToCharSequence(funcoes._randomguidetagline(ba))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        builder.Underline().Color(-16776961).Append(BA.ObjectToCharSequence("NOVAS DICAS toda semana")).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" para voc\u00ea dar um upgrade nas suas estrat\u00e9gias de conquista."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        builder.Append(BA.ObjectToCharSequence("Tema desta semana: ")).Color(B4XViewWrapper.XUI.Color_RGB(0, 100, 0))
                .Append(BA.ObjectToCharSequence(currentTheme)).Pop().Append(BA.ObjectToCharSequence("\n"));
        builder.Append(BA.ObjectToCharSequence("Tema da pr\u00f3xima semana: ")).Color(-16776961)
                .Append(BA.ObjectToCharSequence(otherTheme)).Pop().Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("\n"));
        builder.Bold().Append(BA.ObjectToCharSequence("Assista um v\u00eddeo")).Pop()
                .Append(BA.ObjectToCharSequence(" e acesse ")).Bold().Append(BA.ObjectToCharSequence("GR\u00c1TIS"))
                .Pop().Append(BA.ObjectToCharSequence(" a ")).Bold().Underline()
                .Append(BA.ObjectToCharSequence("primeira dica")).Pop().Pop().Append(BA.ObjectToCharSequence(".")).Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        builder.Bold().Append(BA.ObjectToCharSequence("ASSINANTES da "));
        // BackgroundColor is called on builder, so highlight adds its spans to the same text; its
        // three pops close Color, BackgroundColor and the Bold opened on the line above.
        CSBuilder highlight = builder.BackgroundColor(Colors.RGB(240, 0, 240));
        highlight.Color(-1).Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM ")).Pop().Pop().Pop();
        builder.Append(BA.ObjectToCharSequence(" n\u00e3o ver\u00e3o esta tela e podem acessar ")).Bold().Underline()
                .Append(BA.ObjectToCharSequence("todas as dicas")).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" off-line."));
        // PopAll closes any styles still open, so the finished text carries no unclosed span when
        // it is set on the label.
        builder.PopAll();
        _lbinfoguia.setText(BA.ObjectToCharSequence(builder.getObject()));
        // The conquest panel is moved to the top-left corner before it fades in over 200 ms.
        _pconquista.setLeft(0);
        _pconquista.setTop(0);
        _pconquista.SetVisibleAnimated(200, true);
        // The access button starts disabled and is recoloured with zero border width and a 20 dip
        // corner radius; nothing in this method enables it again.
        _btnacessar.setEnabled(false);
        _btnacessar.SetColorAndBorder(-7829368, 0, 0, Common.DipToCurrent(20));
        // The timer starts only after the text, panel and button are set up.
        _timer.setEnabled(true);
        return "";
    }

    public String _opendicaspage() throws Exception {
        b4xpages._showpage(ba, "Page_Dicas");
        return "";
    }

    public void _opencriartexto() throws Exception {
        // resume starts the sub, which runs until its first wait and then returns control here.
        new ResumableSub_openCriarTexto(this).resume(ba, null);
    }

    public String _openquizpage() throws Exception {
        // The quiz flag is cleared before the quiz page opens.
        _quiz_atualizado = false;
        b4xpages._showpage(ba, "Page_Quiz");
        return "";
    }

    public String _opentextoseparadopage() throws Exception {
        // Unlike _showguiapopup, developer devices get no exception here: with no network and
        // starter._sb_cp false, the page is not opened.
        if (!funcoes._isnetworkconnected(ba) && !starter._sb_cp) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."), false);
            return "";
        }
        b4xpages._showpage(ba, "Page_TextoSeparado");
        return "";
    }

    public String _stopmessage() throws Exception {
        // IsInitialized is checked first, so the speaking check only runs on an initialized
        // player.
        if (ttsPlayer.IsInitialized()
                && ttsfunctions._isspeaking(ba, ttsPlayer)) {
            ttsPlayer.Stop();
        }
        if (_siriwave.IsInitialized()) {
            _siriwave._siriwave_stop();
        }
        if (_pnlwave.getVisible()) {
            _pnlwave.SetVisibleAnimated(200, false);
        }
        // Resets the playback state: the interstitial flag goes back to false and the read
        // button's text colour is restored, whether or not anything was playing.
        interstitialShown = false;
        ButtonWrapper button = _btnler;
        button.setTextColor(-1);
        return "";
    }

    public String _pcategoria_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public String _pconquista_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public void _pe_texttospeechfinish(IntentWrapper intent) throws Exception {
        new ResumableSub_PE_TextToSpeechFinish(this, intent).resume(ba, null);
    }

    public String _pinfo1_click() throws Exception {
        Common.LogImpl("212648449", BA.ObjectToString(_pinfo1.getTag()), 0);
        // switchObjectToInt gives 0 for "guia", 1 for "horos", 2 for "assist" and -1 for anything
        // else, so an unmatched tag also ends in _showweeklynotice.
        int switchObjectToInt = BA.switchObjectToInt(_pinfo1.getTag(), "guia", "horos", "assist");
        if (switchObjectToInt != 0) {
            if (switchObjectToInt != 1) {
                if (switchObjectToInt != 2) {
                    _showweeklynotice();
                } else {
                    // The main page's data-refresh flag is set before the chat list page is shown.
                    b4xpages._getmainpage(ba)._atualiza_dados = true;
                    b4xpages._showpage(ba, "Page_ChatLista");
                }
            } else {
                b4xpages._showpage(ba, "Page_Horoscopo");
            }
        } else {
            _showweeklynotice();
        }
        return "";
    }

    public String _pnlavaliar_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public String _pnlbotoes2_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public void _pnlnextcard_click() throws Exception {
        new ResumableSub_pnlNextCard_Click(this).resume(ba, null);
    }

    public String _pnltexto_click() throws Exception {
        return "";
    }

    // Horizontal swipe on the text panel moves to the previous or next card
    public String _pnltexto_touch(int action, float x, float y) throws Exception {
        // Action 0 is a touch down and records the start X; action 1 is a release and compares the
        // end X with it; moves in between are ignored.
        if (action != 0) {
            if (action == 1) {
                _touchlastx = x;
                // Only moves of more than 10 pixels count: from 100 to 150 gives 50 and goes to
                // the previous card, from 100 to 40 goes to the next, and from 100 to 105 does
                // nothing.
                if (Common.Abs(x - _touchstartx) > 10.0) {
                    float lastX = _touchlastx;
                    float startX = _touchstartx;
                    if (lastX > startX) {
                        _btnprev_click();
                    } else if (lastX < startX) {
                        _btnnext_click();
                    }
                }
            }
        } else {
            _touchstartx = x;
        }
        return "";
    }

    public String _pnltexto2_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public String _pnlwave_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public void _poscarregamento() throws Exception {
        new ResumableSub_PosCarregamento(this).resume(ba, null);
    }

    public String _sharefacebookimage() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("image/jpg");
        // Lists every activity that accepts a SEND intent for a JPEG image, each one as a
        // "package/activity" string.
        BA.IterableList activities = new PackageManagerWrapper().QueryIntentActivities(intent.getObject());
        int size = activities.getSize();
        int index = 0;
        String component;
        // Look for the Facebook app among the share targets, falling back to its default share handler
        while (true) {
            // When the list is used up without a match, a fixed component name is used.
            if (index >= size) {
                component = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
                break;
            }
            component = BA.ObjectToString(activities.Get(index));
            // Any entry whose first 12 characters are "com.facebook" is logged, but only the
            // 19-character "com.facebook.katana" prefix ends the search.
            if (component.substring(0, 12).equals("com.facebook")) {
                Common.LogImpl("28716299", component, 0);
            }
            if (component.substring(0, 19).equals("com.facebook.katana")) {
                break;
            }
            index++;
        }
        intent.SetComponent(component);
        // The image goes in as a content URI that the main page's provider builds from
        // _nomearquivo.
        intent.PutExtra("android.intent.extra.STREAM",
                b4xpages._getmainpage(ba)._fileprovider
                ._getfileuri(_nomearquivo));
        // If the activity can't be started, the exception is stored on ba and a toast is shown
        // instead of passing the error on.
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),
                    false);
        }
        return "";
    }

    public String _sharefacebooktext() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("text/plain");
        intent.PutExtra("android.intent.extra.TEXT",
                starter._txt_msg + _sharesignature);
        // The full text is also put on the clipboard and the user is told to paste it.
        new BClipboard();
        BClipboard.clrText(ba);
        BClipboard.setText(ba, starter._txt_msg + _sharesignature);
        Common.ToastMessageShow(BA.ObjectToCharSequence("Texto copiado! Cole para compartilhar."), false);
        BA.IterableList activities = new PackageManagerWrapper().QueryIntentActivities(intent.getObject());
        int size = activities.getSize();
        int index = 0;
        String component;
        while (true) {
            // With no match the component stays an empty string.
            if (index >= size) {
                component = "";
                break;
            }
            component = BA.ObjectToString(activities.Get(index));
            // The 20-character prefix includes the slash, so only activities of exactly that
            // package match and longer package names with the same start do not.
            if (component.substring(0, 20).equals("com.facebook.katana/")) {
                break;
            }
            index++;
        }
        intent.SetComponent(component);
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!\nTente o bot\u00e3o Compartilhar"),
                    false);
        }
        return "";
    }

    public String _shareinstagramimage() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("image/*");
        intent.PutExtra("android.intent.extra.STREAM",
                b4xpages._getmainpage(ba)._fileprovider
                ._getfileuri(_nomearquivo));
        // The target is chosen by package instead of by searching the handler list; if no activity
        // of that package takes the intent, StartActivity throws and the catch shows a toast.
        intent.SetPackage("com.instagram.android");
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Instagram n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    public String _shareinstagramtext() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("text/plain");
        intent.PutExtra("android.intent.extra.TEXT",
                starter._txt_msg + _sharesignature);
        // The same package-only targeting as the image share, this time sending the prefixed
        // message text.
        intent.SetPackage("com.instagram.android");
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),
                    false);
        }
        return "";
    }
    // ---- from the part that was pagemain.7.java ----
    /*
     * Builds Android share intents for the current message, as plain text or as an image file, and
     * builds the SQL that reads messages from the msgfrases table. Text shares send starter._txt_msg
     * followed by _sharesignature. Image shares pass the URI that the main page's provider gives for
     * the file named in _nomearquivo. Direct shares catch a failed StartActivity and show a toast
     * instead, while the generic text share wraps its intent in a chooser. The two query builders test
     * the special periods in the same order, so the message list and the single-message lookup agree
     * on each row's remapped day.
     */
public String _appstarter = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbmsg = null;
/**
 * Sends the _nomearquivo image as a JPEG stream through ACTION_SEND. A failed StartActivity is
 * stored as the last exception and turned into a toast that points to the generic share button, so
 * the caller never sees the error.
 */
public String  _shareimageviafacebook() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ishare = null;
_ishare = new anywheresoftware.b4a.objects.IntentWrapper();
_ishare.Initialize(_ishare.ACTION_SEND,"");
_ishare.SetType("image/jpg");
_ishare.SetComponent("");
// The stream extra is the URI that the main page's provider returns for the _nomearquivo file name.
_ishare.PutExtra("android.intent.extra.STREAM",(Object)(b4xpages._getmainpage(ba)._fileprovider._getfileuri(_nomearquivo)));
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_ishare.getObject()));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível compartilhar diretamente via Facebook!"+anywheresoftware.b4a.keywords.Common.CRLF+"Tente o botão Compartilhar"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shares the message text through a system chooser titled "Compartilhar". Unlike the direct shares
 * it has no try/catch, so a failing StartActivity propagates to the caller.
 */
public String  _shareplaintextgeneric() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ishare = null;
// The log line is written only when funcoes reports a developer device.
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("26160385","PostShareTxt",0);};
_ishare = new anywheresoftware.b4a.objects.IntentWrapper();
_ishare.Initialize(_ishare.ACTION_SEND,"");
_ishare.SetType("text/plain");
_ishare.PutExtra("android.intent.extra.TEXT",(Object)(starter._txt_msg+_sharesignature));
_ishare.WrapAsIntentChooser("Compartilhar");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_ishare.getObject()));
return "";
}
/**
 * Aims at one app by package rather than by component and uses a wildcard image type. If nothing
 * in that package accepts the intent, the exception is caught and a toast asks the user to contact
 * support.
 */
public String  _shareimagetiktok() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _x = null;
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize(_x.ACTION_SEND,"");
_x.SetType("image/*");
_x.PutExtra("android.intent.extra.STREAM",(Object)(b4xpages._getmainpage(ba)._fileprovider._getfileuri(_nomearquivo)));
_x.SetPackage("com.zhiliaoapp.musically");
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_x.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto não disponível!"+anywheresoftware.b4a.keywords.Common.CRLF+"Contate nosso suporte."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The same package-targeted send as the image variant, but with plain text. A failure is caught
 * and reported by toast instead of being thrown.
 */
public String  _sharetexttiktok() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _x = null;
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize(_x.ACTION_SEND,"");
_x.SetType("text/plain");
_x.PutExtra("android.intent.extra.TEXT",(Object)(starter._txt_msg+_sharesignature));
_x.SetPackage("com.zhiliaoapp.musically");
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_x.getObject()));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tiktok não disponível!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the PostWhatsappImg resumable sub. Control returns to the caller as soon as that sub
 * first pauses, so the share may not be finished when this method returns.
 */
public void  _postwhatsappimg() throws Exception{
new ResumableSub_PostWhatsappImg(this).resume(ba, null);
}
/**
 * Asks the package manager for every activity that can take a plain-text ACTION_SEND and picks one
 * by name in the loop below. It then sends the message to that activity; a StartActivity failure
 * is caught and shown as a toast.
 */
public String  _sharetextwhatsapp() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.BA.IterableList _l = null;
String _s = "";
anywheresoftware.b4a.objects.IntentWrapper _x = null;
int _i = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize(_x.ACTION_SEND,"");
_x.SetType("text/plain");
// The query runs before the text extra is added, so only the action and the MIME type decide which
// activities are listed.
_l = _pm.QueryIntentActivities((android.content.Intent)(_x.getObject()));
_s = "";
// first activity whose component starts with "com.whatsapp"; none found leaves the component empty
{
final int step6 = 1;
// Using getSize()-1 as the limit means an empty list skips the loop entirely, leaving _s empty.
final int limit6 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_s = BA.ObjectToString(_l.Get(_i));
if (_s.substring((int) (0),(int) (12)).equals("com.whatsapp")) { 
if (true) break;
 };
// Clearing _s on every non-matching pass keeps a rejected name from surviving the loop. For
// example, with three entries where only index 1 matches, the loop breaks at index 1 with _s
// holding that entry; with no match, _s ends empty.
_s = "";
 }
};
_x.SetComponent(_s);
_x.PutExtra("android.intent.extra.TEXT",(Object)(starter._txt_msg+_sharesignature));
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_x.getObject()));
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp não disponível!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Puts the message view back into its waiting state, saves progress, then hands over to
 * _verificaintersticial.
 */
public String  _resetmessageview() throws Exception{
// The loading indicator is shown only while starter._fl_v is False, and only once the indicator
// has been initialized.
if (starter._fl_v==anywheresoftware.b4a.keywords.Common.False) { 
if (_loadind.IsInitialized()) {
_loadind._show();};};
// The label is emptied and hidden rather than removed, so it can be filled and shown again later.
if (_lbmsg.IsInitialized()) { 
_lbmsg.setText(BA.ObjectToCharSequence(""));
_lbmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
try { 
// Saving lastnum is best-effort: a failing store write is logged, and the reset still goes on to
// _verificaintersticial.
starter.kvs._put("lastnum",starter.currentIndex);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("27143440",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_verificaintersticial();
return "";
}
/**
 * Starts the ReiniciarJogo resumable sub and returns to the caller at that sub's first pause.
 */
public void  _reiniciarjogo() throws Exception{
new ResumableSub_ReiniciarJogo(this).resume(ba, null);
}
/**
 * Returns a SELECT of _fieldname and dia from msgfrases. Normally it reads only enabled rows with
 * dia up to 205. When one of the funcoes special-day checks holds, the first true one wins, and
 * its reserved day numbers are added and renamed to continue from 206.
 */
public String  _buildmessagesquery(String _fieldname) throws Exception{
String _customdaycolumn = "";
int _mode = 0;
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29371649","(DEV) ReturnSQLConsultaTextos: "+_fieldname,0);};
_customdaycolumn = "";
// _mode records which branch built the query. A value of 0 means no special period applied, and
// the plain query below is used.
_mode = 0;
// in a special period its day range is remapped to the days after 205
if (funcoes._isearlydecember(ba)) { 
// Maps 550 to 206 and 551 to 207, so these rows appear as the two days after the normal range.
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 550 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 551 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+" \n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 550) AND (dia <= 551)) ORDER BY dia";
_mode = (int) (1);
 }else if(funcoes._ischristmasseason(ba)) { 
// Only the single day 650 is added, renamed to 206.
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 650 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR (dia = 650) ORDER BY dia";
_mode = (int) (2);
 }else if(funcoes._iscarnivalperiod(ba)) { 
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 750 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 751 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 750) AND (dia <= 751)) ORDER BY dia";
_mode = (int) (3);
 }else if(funcoes._iseasterperiod(ba)) { 
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 701 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 702 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 701) AND (dia <= 702)) ORDER BY dia";
_mode = (int) (4);
 }else if(funcoes._isearlymarch(ba)) { 
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 703 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 704 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 703) AND (dia <= 704)) ORDER BY dia";
_mode = (int) (5);
 }else if(funcoes._isearlyjune(ba)) { 
// Maps 500 through 517 one-to-one onto 206 through 223 (dia 500+n becomes 206+n). For example, dia
// 503 is returned as 209 and dia 517 as 223.
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+",\n\t\tCase\n\t\tWHEN dia = 500 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 501 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tWHEN dia = 502 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(208))+"\n\t\tWHEN dia = 503 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(209))+"\n\t\tWHEN dia = 504 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(210))+"\n\t\tWHEN dia = 505 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(211))+"\n\t\tWHEN dia = 506 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(212))+"\n\t\tWHEN dia = 507 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(213))+"\n\t\tWHEN dia = 508 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(214))+"\n\t\tWHEN dia = 509 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(215))+"\n\t\tWHEN dia = 510 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(216))+"\n\t\tWHEN dia = 511 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(217))+"\n\t\tWHEN dia = 512 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(218))+"\n\t\tWHEN dia = 513 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(219))+"\n\t\tWHEN dia = 514 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(220))+"\n\t\tWHEN dia = 515 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(221))+"\n\t\tWHEN dia = 516 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(222))+"\n\t\tWHEN dia = 517 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(223))+"\n\t\tElse dia\n\t\tEND AS dia\n\t\tFROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") OR ((dia >= 500) AND (dia <= 517)) ORDER BY dia";
_mode = (int) (6);
 };
if (_mode==0) { 
// Without a special period no CASE is needed, and dia is returned unchanged.
_customdaycolumn = "SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+" FROM msgfrases WHERE (isenable = '1') AND (dia <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(205))+") ORDER BY dia";
 };
return _customdaycolumn;
}
/**
 * Returns a query for the full rows whose day, after the same remapping as _buildmessagesquery,
 * equals _dia; the remapped day is exposed as novo_dia. For example, with the 550 period active
 * and _dia "207", the CASE turns dia 551 into 207, so that row matches.
 */
public String  _buildselectedmessagequery(String _fieldname,String _dia) throws Exception{
String _customdaycolumn = "";
int _mode = 0;
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29306113","(DEV) ReturnSQLConsultaTextoSelecionado: "+_fieldname,0);};
_customdaycolumn = "";
_mode = 0;
// Keep this branch order identical to _buildmessagesquery. Otherwise a day picked from the list
// could resolve to a different row here.
if (funcoes._isearlydecember(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 550 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 551 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+" \n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (1);
 }else if(funcoes._ischristmasseason(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 650 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (2);
 }else if(funcoes._iscarnivalperiod(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 750 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 751 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (3);
 }else if(funcoes._iseasterperiod(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 701 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 702 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (4);
 }else if(funcoes._isearlymarch(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 703 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 704 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (5);
 }else if(funcoes._isearlyjune(ba)) { 
_customdaycolumn = "SELECT *,\n\t\tCase\n\t\tWHEN dia = 500 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(206))+"\n\t\tWHEN dia = 501 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(207))+"\n\t\tWHEN dia = 502 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(208))+"\n\t\tWHEN dia = 503 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(209))+"\n\t\tWHEN dia = 504 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(210))+"\n\t\tWHEN dia = 505 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(211))+"\n\t\tWHEN dia = 506 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(212))+"\n\t\tWHEN dia = 507 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(213))+"\n\t\tWHEN dia = 508 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(214))+"\n\t\tWHEN dia = 509 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(215))+"\n\t\tWHEN dia = 510 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(216))+"\n\t\tWHEN dia = 511 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(217))+"\n\t\tWHEN dia = 512 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(218))+"\n\t\tWHEN dia = 513 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(219))+"\n\t\tWHEN dia = 514 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(220))+"\n\t\tWHEN dia = 515 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(221))+"\n\t\tWHEN dia = 516 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(222))+"\n\t\tWHEN dia = 517 Then "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(223))+"\n\t\tElse dia\n\t\tEND AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
_mode = (int) (6);
 };
if (_mode==0) { 
// With no special period, novo_dia is just dia, so _dia selects rows with exactly that day.
_customdaycolumn = "SELECT *, dia AS novo_dia FROM msgfrases WHERE (isenable = '1') AND (novo_dia = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dia))+")";
 };
return _customdaycolumn;
}
/**
 * Logs the ad-load error code and, on a second line, the number that the main page's
 * rewarded ad (_rewardvideoad._geterrorcode) derives from it. Nothing is retried here.
 */
public String  _rewardvideoad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211796481","RewardVideoAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("211796482",BA.NumberToString(b4xpages._getmainpage(ba)._rewardvideoad._geterrorcode(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
return "";
}
/**
 * Only logs that a rewarded video ad arrived; no state changes.
 */
public String  _rewardvideoad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211730946","RewardVideoAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
    // ---- from the part that was pagemain.8.java ----
    /*
     * Drives a text page in a B4A app: a rewarded ad hides the progress panel and opens the tips page,
     * the second long-text panel can be saved as a JPEG snapshot in the main page's storage folder, a
     * first-rank timestamp is recorded once, and the text views are sized from a stored font size.
     * setHeights measures the first label's wrapped text and pushes that height up through its panel,
     * the content panel and the scroll view's inner panel.
     */

    /**
     * Used by setHeights to measure wrapped label text; it starts null, so it must be assigned
     * before setHeights runs.
     */
    public StringUtils textMeasurer = null;

    /**
     * File name inside the main page's storage folder that saveSnapshot replaces.
     */
    public String snapshotFileName = "";
    public PanelWrapper _pnllongtext = null;
    public PanelWrapper _pnllongtext2 = null;


    // ===================== REWARDED AD =====================

    // Event sub; B4A resolves it by its name.
    public String _rewardvideoad_rewarded(Object rewardObject) throws Exception {
        Common.LogImpl("211862017", "RewardVideoAd_Rewarded", -16711936);

        // Wrap the reward item so its methods can be called.
        JavaObject reward = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), rewardObject);

        // The reward's amount and type are read by reflection and only logged.
        int amount = (int) BA.ObjectToNumber(reward.RunMethod("getAmount", (Object[]) Common.Null));
        String type = BA.ObjectToString(reward.RunMethod("getType", (Object[]) Common.Null));

        Common.LogImpl("211862021", "Rewarded: " + BA.NumberToString(amount) + " -> " + type, 0);

        _fecharconquista();
        b4xpages._showpage(ba, "Page_Dicas");

        return "";
    }


    // ===================== SNAPSHOT / RANK =====================

    public String saveSnapshot() throws Exception {

        // Any earlier snapshot is removed first, so a failed capture below leaves no file at all.
        if (File.Exists(b4xpages._getmainpage(ba)._fileprovider._sharedfolder, snapshotFileName)) {
            File.Delete(b4xpages._getmainpage(ba)._fileprovider._sharedfolder, snapshotFileName);
        }

        B4XViewWrapper v = (B4XViewWrapper)
                AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnllongtext2.getObject());
        CanvasWrapper.BitmapWrapper bmp = (CanvasWrapper.BitmapWrapper)
                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) v.Snapshot().getObject());

        // If the capture produced no usable bitmap, nothing is written.
        if (bmp.IsInitialized() == false) return "";

        File.OutputStreamWrapper out = File.OpenOutput(b4xpages._getmainpage(ba)._fileprovider._sharedfolder, snapshotFileName, false);
        // JPEG at quality 80.
        bmp.WriteToStream(out.getObject(), 80, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        out.Close();

        return "";
    }

    public String initLastRank() throws Exception {

        Integer noRank = 0;
        // A stored 0 (the default) means no rank time was ever saved, so the current time is
        // written only on that first call.
        if (starter.kvs._getdefault("lastrank", noRank).equals(noRank)) {
            starter.kvs._put("lastrank", DateTime.getNow());
        }

        return "";
    }

    public String setHeights() throws Exception {

        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("24849665", "(DEV) SetHeights", 0);
        }

        // Font size falls back to 20 when none is stored; the font button steps on from it.
        _font_size = (int) BA.ObjectToNumber(starter.kvs._getdefault("tam_fonte", 20));
        int sz = _font_size;

        // Larger text on tablets
        if (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() > 6.9
                && sz > 10) {
            // For example, size 20 on a 7-inch screen becomes Floor(26.0) = 26.
            sz = (int) Common.Floor(sz * 1.3d);
        }

        if (_lbmsg.IsInitialized()) {

            // Sizes of 10 or less leave the label's current text size.
            if (sz > 10) _lbmsg.setTextSize((float)(sz));

            int h = textMeasurer.MeasureMultilineTextHeight(_lbmsg.getObject(), BA.ObjectToCharSequence(_lbmsg.getText()));

            _pnllongtext.setHeight(h);
            _lbmsg.setHeight(_pnllongtext.getHeight());

            // The content panel adds 3% of the screen height below the measured text.
            _pcontenttext.setHeight(h + Common.PerYToCurrent(3f, ba));
            _scvtexto.getPanel().setHeight(_pcontenttext.getHeight());
        }

        if (_lbmsg2.IsInitialized()) {
            if (sz > 10) _lbmsg2.setTextSize((float)(sz));
            // The second label's panels are sized by resizeTextPanels rather than here.
            resizeTextPanels();
        }

        return "";
    }
    // ---- from the part that was pagemain.9.java ----
    /*
     * Builds the app's main page once its layout views are in place: it hides the secondary panels,
     * checks the purchase files, sets up the side drawer and the main menu list, and sizes the ad
     * banner. It then stacks every panel above the banner, picks either a built-in offline message or
     * _loadtexts, and shows the optional interstitial and the early-December panel. Most view fields
     * are read here but filled by the loaded layouts. The layout steps depend on each other: each one
     * reads a height or top that an earlier step has just set, so their order matters.
     */
    public B4XViewWrapper _mainview = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public PanelWrapper _pmenubottom = null;
    public PanelWrapper _pnlbotoes2 = null;
    public PanelWrapper _pnlmove = null;
    public PanelWrapper _pnlonda = null;
    public _adsize _bannersize = null;
    public clssaveas _saveas = null;
    public badger _badger = null;
    public PanelWrapper _pnlslider = null;
    public customlistview _clvcategoria = null;
    public PanelWrapper _pnlab3 = null;
    public int _titlesize = 0;
    public PanelWrapper _pcategoria2 = null;
    public ButtonWrapper _btnfiltrar = null;
    public PanelWrapper _pscrolltexto2 = null;
    public ScrollViewWrapper _scvtexto2 = null;
    public customlistview _clvbuttons = null;
    public PanelWrapper _pload = null;
    public PanelWrapper _pcontent = null;
    public PanelWrapper _pnltexto = null;
    public PanelWrapper _pconquista2 = null;
    /**
     * Initialized with an 80 ms interval and event prefix "Timer1" at the end of _initpage; it is
     * not started there.
     */
    public Timer _timer = null;
    public LabelWrapper _lbseta1 = null;
    public PanelWrapper _pnlbuttons = null;

    /**
     * Must run after the layout that holds these views is loaded, and it appends menu cells, so a
     * second call would add the same cells again. Returns an empty string.
     */
    public String _initpage() throws Exception {
        // Boxed values, so they can be passed as Object arguments to RunMethod and as defaults to
        // the key-value store.
        Boolean disabled = false;
        Integer zero = 0;
        // These overlay panels stay hidden until the user opens them.
        _pcategoria.setVisible(false);
        _pnlbotoes2.setVisible(false);
        _pnlwave.setVisible(false);
        _pnltexto2.setVisible(false);
        _pconquista.setVisible(false);
        _saveas._initialize(this.ba);
        Common.LogImpl("24063241", "chk rmvad", 0);
        // The purchase file in internal storage decides between _apply_paid_version and _setfreeversion;
        // the second file below decides between _enable_full_access and _revokepremiumaccess.
        if (File.Exists(File.getDirInternal(), b4xpages._getmainpage(this.ba)._adstxt)) {
            _apply_paid_version();
        } else {
            _setfreeversion();
        }
        Common.LogImpl("24063249",
                "chk rmvas: " + BA.ObjectToString(File.Exists(File.getDirInternal(),
                b4xpages._getmainpage(this.ba)._sbtxt)), 0);
        if (File.Exists(File.getDirInternal(), b4xpages._getmainpage(this.ba)._sbtxt)) {
            _enable_full_access();
        } else {
            _revokepremiumaccess();
        }
        // The drawer is as wide as the whole screen (100%x). Its left panel gets the "leftmenu"
        // layout before _criar_menu runs.
        _drawer._initialize(this.ba, this, "Drawer", mainView, Common.PerXToCurrent(100.0F, this.ba), 0);
        _drawer._getleftpanel().LoadLayout("leftmenu", this.ba);
        _criar_menu();
        CSBuilder ts = new CSBuilder();
        long now = DateTime.getNow();
        _num_semana = funcoes._getweekofyear(this.ba, now);
        Common.LogImpl("24063282", "num_sem: " + BA.NumberToString(_num_semana), Colors.Cyan);
        initLastRank();
        // the guide button is highlighted until the tip of the current week has been seen
        boolean guideHighlighted = !starter.kvs._getdefault("avisodica", zero).equals(_num_semana);
        // Rnd(1, 3) returns 1 or 2, so each of the two labels is picked about half the time.
        String st1 = Common.Rnd(1, 3) != 2 ? "CRIE SEU TEXTO" : "NOVOS TEXTOS";
        // The number after each cell is the value stored with that list item. Because the premium
        // cell may be absent, positions shift, and items can be told apart by this value instead.
        // Every cell is as tall as the list view, and the fifth argument of _createitempanel is
        // true here, for the horoscope cell and, while guideHighlighted holds, for the guide cell.
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createitempanel(st1, _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(255, 50, 50), "heart-book-outline-custom.png", true, "cell_button")
                .getObject()), 5);
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createitempanel("HOR\u00d3SCOPO DO AMOR", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(255, 155, 0), "heart-libra-custom.png", true, "cell_button")
                .getObject()), 8);
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createitempanel("CATEGORIAS", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(186, 86, 216), "heart-search-custom.png", false, "cell_button")
                .getObject()), 3);
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("24063311", "Starter.SB_CP: " + BA.ObjectToString(starter._sb_cp), Colors.Magenta);
        }
        // The premium offer cell, with a label from funcoes._randompremiumfeature and its own
        // "cell_button2" style, is added only when starter._sb_cp is false.
        if (!starter._sb_cp) {
            String buy_txt = funcoes._randompremiumfeature(this.ba);
            _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createitempanel(buy_txt, _clvbuttons._asview().getHeight(),
                    B4XViewWrapper.XUI.Color_RGB(0, 175, 0), "premium_250.png", false, "cell_button2")
                    .getObject()), 2);
        }
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createitempanel("GUIA DA CONQUISTA", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(199, 21, 133), "heart-account-outline-custom.png", guideHighlighted,
                "cell_button").getObject()), 4);
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createitempanel("AMOR EM PEDA\u00c7OS", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(255, 70, 190), "heart-pulse-custom.png", false, "cell_button")
                .getObject()), 6);
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createitempanel("QUIZ DO AMOR", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(255, 160, 50), "heart-circle-outline-custom.png", false, "cell_button")
                .getObject()), 7);
        _cont_ad = 0;
        _bannersize = funcoes._getadsize(this.ba);
        _bannerheight = _bannersize.Height;
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("24063334", "Starter.FL_V: " + BA.ObjectToString(starter._fl_v), 0);
            Common.LogImpl("24063335", "Starter.grt: " + BA.NumberToString(starter._noadslevel), 0);
            Common.LogImpl("24063336", "Starter.SB_CP: " + BA.ObjectToString(starter._sb_cp), Colors.Magenta);
            Common.LogImpl("24063337", "Starter.asn: " + BA.NumberToString(starter._asn), 0);
        }
        // When starter._fl_v is set the banner panel collapses to zero height, so every later
        // layout step that reads _pbanner.getTop reaches down to the bottom of the screen.
        if (starter._fl_v) {
            _bannerheight = 0;
            _pbanner.setVisible(false);
            _pbanner.setHeight(_bannerheight);
        }
        if (!starter._fl_v) {
            // Developer devices get a separate interstitial ad unit id. If Initialize or LoadAd
            // throws, the exception is only logged, and the banner keeps the height and visibility
            // it had before.
            try {
                if (funcoes._check_device_developer(this.ba)) {
                    _interstitialad.Initialize(this.ba, "mwadi", "ca-app-pub-3940256099942544/1033173712");
                } else {
                    _interstitialad.Initialize(this.ba, "mwadi", "YOUR_INTERSTITIAL_AD_UNIT_ID");
                }
                _interstitialad.LoadAd(this.ba);
                // Adds 3 dip above the ad height, which gives a small gap between the banner and
                // the content.
                _pbanner.setHeight(_bannerheight + Common.DipToCurrent(3));
                _pbanner.setVisible(true);
            } catch (Exception e) {
                this.ba.setLastException(e);
                Common.LogImpl("24063365", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
        }
        // Anchors the banner to the bottom of the screen. Example: screen 1000 px tall, scale 1,
        // ad height 50, so the banner is 53 px and its top is 947.
        _pbanner.setTop(Common.PerYToCurrent(100.0F, this.ba) - _pbanner.getHeight());
        // Following the example, _pcontent spans 0 to 947, and _pmenubottom then ends at 946, 1
        // dip inside the content's bottom.
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pcontent.getObject()), 0, _pbanner.getTop());
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pmenubottom.getObject()), _pcontent.getHeight() - Common.DipToCurrent(1));
        // The text panel fills the space between the bottom of the slider and 2 dip above the
        // bottom menu. This reads the menu top set just above, so the two steps can't be swapped.
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnltexto.getObject()),
                scalexy._getbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlslider.getObject())), _pmenubottom.getTop() - Common.DipToCurrent(2));
        // _pnlmove sits 1%y above the bottom of the text panel, and _pnlbuttons sits 3%y above
        // _pnlmove.
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlmove.getObject()), _pnltexto.getHeight() - Common.PerYToCurrent(1.0F, this.ba));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlbuttons.getObject()), _pnlmove.getTop() - Common.PerYToCurrent(3.0F, this.ba));
        // The category overlay covers everything above the banner. Its inner panel is inset by
        // 1.5%y at top and bottom, the filter button ends 2%y above the inner bottom, and the chip
        // list fills the space between the title and the button, with 1.5%y gaps.
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pcategoria.getObject()), 0, _pbanner.getTop());
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pcategoria2.getObject()), Common.PerYToCurrent(1.5F, this.ba),
                _pcategoria.getHeight() - Common.PerYToCurrent(1.5F, this.ba));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnfiltrar.getObject()), _pcategoria2.getHeight() - Common.PerYToCurrent(2.0F, this.ba));
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _clvcategoria._asview().getObject()),
                scalexy._getbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbtitulochip.getObject())) + Common.PerYToCurrent(1.5F, this.ba),
                _btnfiltrar.getTop() - Common.PerYToCurrent(1.5F, this.ba));
        // The guide overlay uses the same pattern with 7%y insets. The button sits at the bottom,
        // the progress bar 1%y above it, and the info label fills the space from 1%y under the
        // image to 3%y above the bar.
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pconquista.getObject()), 0, _pbanner.getTop());
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pconquista2.getObject()), Common.PerYToCurrent(7.0F, this.ba),
                _pconquista.getHeight() - Common.PerYToCurrent(7.0F, this.ba));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnacessar.getObject()), _pconquista2.getHeight() - Common.PerYToCurrent(2.0F, this.ba));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _anotherprogressbar1._mbase.getObject()),
                _btnacessar.getTop() - Common.PerYToCurrent(1.0F, this.ba));
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbinfoguia.getObject()),
                scalexy._getbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ivguia.getObject())) + Common.PerYToCurrent(1.0F, this.ba),
                _anotherprogressbar1._mbase.getTop() - Common.PerYToCurrent(3.0F, this.ba));
        // The scroll view starts 1 dip from the top and stops where _pnlmove begins, so the text
        // never runs under the move controls.
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _scvtexto.getObject()), Common.DipToCurrent(1), _pnlmove.getTop());
        scalexy._fillparent(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlonda.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlwave.getObject()));
        // The wave panel ends 3 dip above the banner top. Example: 1000 - (53 + 3) = 944.
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlwave.getObject()),
                Common.PerYToCurrent(100.0F, this.ba) - (_pbanner.getHeight() + Common.DipToCurrent(3)));
        // Keeps the second button panel 1%y short of the banner top.
        _pnlbotoes2.setHeight(Common.PerYToCurrent(99.0F, this.ba) - _pbanner.getHeight());
        // Both scroll views load their inner layout here and have their vertical scroll bars
        // turned off through JavaObject.
        _scvtexto.getPanel().LoadLayout("LongText", this.ba);
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _scvtexto.getObject()))
                .RunMethod("setVerticalScrollBarEnabled", new Object[]{disabled});
        scalexy._fillparent(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pload.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pcontenttext.getObject()));
        // The guard avoids calling _hide on an indicator that has not been initialized yet.
        if (_loadind.IsInitialized()) {
            _loadind._hide();
        }
        // setHyphenationFrequency exists only from API level 23. The value 0 turns hyphenation off
        // for _lbmsg, while _lbmsg2 and the title get _enablehyphenation further down.
        if (Phone.getSdkVersion() >= 23) {
            ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbmsg.getObject()))
                    .RunMethod("setHyphenationFrequency", new Object[]{zero});
        }
        _siriwave._initialize(this.ba, 18);
        funcoes._applyshadowlayer(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) _lbmsg.getObject()), 3.0F, 0.0F, 1.0F, Colors.LightGray);
        funcoes._applyshadowlayer(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) _lbseta1.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        funcoes._applyshadowlayer(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) _lbinfo1.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        // The last viewed index, 0 if none is stored, becomes starter.currentIndex before any
        // texts are loaded or shown.
        int lastN = (int) BA.ObjectToNumber(starter.kvs._getdefault("lastnum", zero));
        Common.LogImpl("24063429", "lastn: " + BA.NumberToString(lastN), Colors.Yellow);
        starter.currentIndex = lastN;
        _scvtexto2.getPanel().LoadLayout("longtext2", this.ba);
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _scvtexto2.getObject()))
                .RunMethod("setVerticalScrollBarEnabled", new Object[]{disabled});
        // Two ColorDrawables, both with a 2 dip corner radius, become the fill and background of
        // the progress bar, which then fades in over 800 ms.
        ColorDrawable dchan = new ColorDrawable();
        dchan.Initialize(-1025446, Common.DipToCurrent(2));
        ColorDrawable bdch = new ColorDrawable();
        bdch.Initialize(-3618616, Common.DipToCurrent(2));
        funcoes._applyprogressdrawable(this.ba, _pb1, dchan.getObject(), bdch.getObject());
        _pb1.SetVisibleAnimated(800, true);
        // Cleared first so that the online path starts with an empty message.
        starter._txt_msg = "";
        // without a connection and without the premium purchase a built-in message is shown
        if (!funcoes._isnetworkconnected(this.ba) && !starter._sb_cp) {
            starter._txt_msg = "Como \u00e9 bom ter voc\u00ea ao meu lado para dizer tudo o que sinto. A cada dia aprendo a gostar mais e mais de voc\u00ea. Passamos momentos maravilhosos e que ficar\u00e3o para sempre guardados dentro do meu cora\u00e7\u00e3o. Voc\u00ea \u00e9 uma pessoa linda e grandiosa, que me faz sentir muito bem. Cada olhar, cada sorriso e cada beijo seu, faz com que eu me encante ainda mais com voc\u00ea. \u00c9 muito bom gostar, admirar e ter algu\u00e9m como voc\u00ea. Te Adoro.";
            // Clear runs on the old list, and the field is then replaced by the list returned by
            // _splitsentences.
            starter._lst_separa.Clear();
            starter._lst_separa = funcoes._splitsentences(this.ba, starter._txt_msg);
            // Two Pops close the Size and Color spans of the gray header. The Size, Color and
            // opposite-side alignment started for the signature stay open until PopAll, so they
            // cover all of the signature lines.
            ts.Initialize().Size(14).Color(Colors.Gray)
                    .Append(BA.ObjectToCharSequence("( mensagem offline )")).Pop().Pop();
            ts.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(starter._txt_msg))
                    .Append(BA.ObjectToCharSequence("\n"));
            ts.VerticalAlign(Common.DipToCurrent(8));
            ts.Size(12).Color(Colors.Gray).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_OPPOSITE"))
                    .Append(BA.ObjectToCharSequence("\n"))
                    .Append(BA.ObjectToCharSequence("Enviado pelo app Textos de Amor:"))
                    .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("meusite.example"));
            ts.PopAll();
            // The long-text label gets the styled version with header and signature, while _lbmsg
            // gets the plain message.
            _lbmsg2.setText(BA.ObjectToCharSequence(ts.getObject()));
            _lbmsg.setText(BA.ObjectToCharSequence(starter._txt_msg));
            // Builds the card title as the first phrase followed by a smaller "click to update"
            // line, and passes it to _create_ascardslider as a string.
            ts.Initialize().Append(BA.ObjectToCharSequence("Como \u00e9 bom ter voc\u00ea ao meu lado"))
                    .Append(BA.ObjectToCharSequence("\n")).Size(11)
                    .Append(BA.ObjectToCharSequence("(clique para atualizar)")).PopAll();
            _r_img = 1;
            _create_ascardslider(BA.ObjectToString(ts), -1, 1);
            _no_net = true;
        } else {
            _loadtexts();
        }
        // Font scaling runs after setHeights and only when the user's font scale is above 1.0,
        // so at normal scale the layout sizes are used as they are.
        setHeights();
        if (funcoes._getuserfontscale(this.ba) > 1.0F) {
            funcoes._scalefontsizes(this.ba, _pmenubottom);
            funcoes._scalefontsizes(this.ba, _pnlslider);
            funcoes._scalefontsizes(this.ba, _pnllongtext2);
            funcoes._scalefontsizes(this.ba, _pnlmove);
        }
        // The stored rank date defaults to now, so with no entry _daysbetween returns 0 and no
        // interstitial is shown. Example: stored two days ago and "avisorank2" still true gives 2
        // > 0, so _dialogreview runs.
        boolean avisorank = BA.ObjectToBoolean(starter.kvs._getdefault("avisorank2", true));
        long lng = BA.ObjectToLongNumber(starter.kvs._getdefault("lastrank", DateTime.getNow()));
        if (funcoes._daysbetween(this.ba, lng, DateTime.getNow()) > 0 && avisorank) {
            _dialogreview();
        }
        _badger._initialize(this.ba);
        _updatebadge();
        // Hidden first, then faded in over 300 ms with its animation only in early December while
        // "avisoapp" is still true, which is its default.
        _pnlavaliar.setVisible(false);
        if (funcoes._isearlydecember(this.ba)
                && starter.kvs._getdefault("avisoapp", true).equals(true)) {
            _pnlavaliar.SetVisibleAnimated(300, true);
            _startratinganimation();
        }
        // The second text view covers everything above the banner. _pnlab3 is placed so that its
        // bottom sits 1%y above the panel's bottom, and the scroll containers fill the full
        // height.
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnltexto2.getObject()), 0, _pbanner.getTop());
        _pnlab3.setTop(_pnltexto2.getHeight() - (_pnlab3.getHeight() + Common.PerYToCurrent(1.0F, this.ba)));
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pscrolltexto2.getObject()), 0, _pnltexto2.getHeight());
        scalexy._settopandbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _scvtexto2.getObject()), 0, _pscrolltexto2.getHeight());
        // Title text size used for this page.
        _titlesize = 18;
        funcoes._applyshadowlayer(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) _lbtitulo2.getObject()), 2.0F, 2.0F, 2.0F, Colors.DarkGray);
        funcoes._enablehyphenation(this.ba, _lbmsg2.getObject());
        funcoes._enablehyphenation(this.ba, _lbtitulo2.getObject());
        if (funcoes._getuserfontscale(this.ba) > 1.0F) {
            funcoes._scalefontsizes(this.ba, _pnllongtext);
            funcoes._scalefontsizes(this.ba, _pnlab3);
        }
        Accessibility.SetContentDescription(_pinfo1.getObject(), BA.ObjectToCharSequence("Dicas e Textos"));
        // Initialized only and not enabled, so its tick event fires only after other code starts
        // it.
        _timer.Initialize(this.ba, "Timer1", 80L);
        return "";
    }
    // ---- from the part that was pagemain.10.java ----
    /*
     * Runs the main page of a love-texts app. It picks random headlines, counts a progress bar down
     * before enabling the access button, checks the text-to-speech engine, decides when an
     * interstitial ad is due and opens the share panel. Asynchronous steps run as resumable subs: each
     * is an object whose state field picks the next case of resume, and Sleep returns from resume so
     * it can be called again later. The page reads shared flags from starter (_fl_v, _sb_cp, the
     * key-value store, subscription data) and takes its image folder from the b4xpages manager.
     */
    public Common __c = null;
    public TTS _tts1 = null;
    public boolean _compartilhamentoaberto = false;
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
    public LabelWrapper _lbfree = null;
    public LabelWrapper _lbpremium = null;
    /**
     * Views of main1 that only raise events; bound here so that they can be reached by name.
     */
    public ButtonWrapper _btnopenshare = null;
    public ButtonWrapper _btncompartilha = null;
    public ButtonWrapper _btnfechar2 = null;
    public ButtonWrapper _btnsubscribe = null;
    public ImageViewWrapper _ivpremium2 = null;
    public ButtonWrapper _btnfecharconq = null;
    public LabelWrapper _pnlnextcard = null;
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
            _timer.setEnabled(false);
            // Clamping keeps a negative value from reaching the bar. _atualizarvalor(0) then makes
            // the display match the stored value.
            _anotherprogressbar1._setvalue(0);
            _anotherprogressbar1._updatevalue(0);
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
        if (ttsPlayer.IsInitialized()) {
            new JavaObject();
            // isSpeaking is called on the native engine object through JavaObject reflection. The
            // result is compared with true, so any other value counts as not speaking.
            if (((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), ttsPlayer.getObject()))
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
            _showinterstitial();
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
                        starter.activeFlag = true;
                        // The current time in milliseconds makes each name unique; a time of 12345
                        // gives "txtamor_12345.jpg". The card is refreshed before saving so the
                        // file holds the current text.
                        this.parent._nomearquivo = "txtamor_" + BA.NumberToString(DateTime.getNow()) + ".jpg";
                        this.parent._atualizacartao();
                        this.parent._b4ximagecartao._salvarimagem(
                                b4xpages._getmainpage(ba)._fileprovider._sharedfolder,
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
                            Object o = starter.kvs._getdefault("share_text", true);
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
                        if (!funcoes._isone(ba, starter._asn)) {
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
    // ---- from the part that was pagemain.11.java ----
    /*
     * A B4X page whose two resumable subs run as state machines. Each call to resume switches on state
     * and runs one step. A break moves on to the next state. A return either waits for a dialog result
     * or hands back a value. The quick backup needs the main page's open SQL connection, database
     * path, asset name and backup folder. It closes that connection to copy the file and reopens it
     * afterwards. The close handler reads the drawer, starter's _dbready flag, _closerequested and
     * five panels in a fixed order. It returns False to keep the page open until nothing else is left
     * to dismiss and the back key has been pressed twice.
     */
	/**
	 * When true, a close request only calls _fechacompartilhamento2 and returns False, so the page stays
	 * open.
	 */
	public boolean _closerequested = false;
	/**
	 * Counts back presses that got past every panel check. A count of 1 shows a toast and keeps
	 * the page open; any other count lets the page close.
	 */
	public int _backpresscount = 0;
	public dbutils3 _dbutils3 = null;

// Closes the database, copies it to a timestamped backup file and offers to share it.
public static class ResumableSub_BackupRapido extends BA.ResumableSub {
public ResumableSub_BackupRapido(pagemain parent) {
this.parent = parent;
}
pagemain parent;
/**
 * Holds the answer to whichever confirmation dialog was shown last; both dialogs reuse it.
 */
int _result = 0;
CSBuilder _cs = null;
String _nomearqbak = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Deseja fazer o backup rápido?"),BA.ObjectToCharSequence("Backup Rápido"),"Sim","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
// Suspends the sub. When msgbox_result fires, resume runs again in state 22 with the chosen button
// in result[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 22;
return;
case 22:
this.state = 1;
_result = (int) result[0];
if (true) break;

case 1:
this.state = 4;
// Any answer other than the positive button, including Cancel, ends the sub before anything is
// closed or formatted.
if (_result!=DialogResponse.POSITIVE) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_cs = new CSBuilder();
if (true) break;

case 5:
this.state = 12;
// The empty where clause counts every row of "lista". Zero rows leads to a second, warning dialog
// before the backup goes ahead.
if (parent._dbutils3._countrecords(ba,parent._b4xpages._getmainpage(ba)._database,"lista","")==0) { 
this.state = 7;
}
if (true) break;

case 7:
this.state = 8;
_cs.Initialize();
// The first Pop closes only the bold style, so the second line is still red and not bold. The
// second Pop closes the colour, leaving the last lines plain; PopAll closes anything left.
_cs.Color(0xFFB22222).Bold().Append(BA.ObjectToCharSequence("ATENÇÃO!")).Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Não existem registros na tabela.")).Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("O arquivo de backup estará vazio!")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Deseja fazer o backup?"));
_cs.PopAll();
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Backup SEM dados"),"Confirmar","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 8;
_result = (int) result[0];
if (true) break;

case 8:
this.state = 11;
if (_result!=DialogResponse.POSITIVE) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 13;
_nomearqbak = "";
// These formats give a name of txtamor_ia_ followed by eight date digits, four time digits and
// .dbbkp. The global formats are changed here and restored only in state 21.
DateTime.setDateFormat("ddMMyyyy");
DateTime.setTimeFormat("HHmm");
_nomearqbak = "txtamor_ia_"+DateTime.Date(DateTime.getNow())+DateTime.Time(DateTime.getNow())+".dbbkp";
// Closes the connection so the database file is copied while nothing holds it open; states 18–20
// reopen it.
parent._b4xpages._getmainpage(ba)._database.Close();
if (true) break;

case 13:
this.state = 18;
// From here, an exception thrown by the copy or the share goes through the catch block below to
// state 17.
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
this.state = 18;
this.catchState = 17;
File.Copy(parent._b4xpages._getmainpage(ba)._dbfolder,parent._b4xpages._getmainpage(ba)._dbfilename,parent._b4xpages._getmainpage(ba)._fileprovider._sharedfolder,_nomearqbak);
parent._exportarbackup(_nomearqbak);
if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
// After logging and the toast, the flow still reaches state 18, so the database reopens and the
// formats are restored even after a failure.
parent.__c.LogImpl("212779557",parent.__c.LastException(ba).getMessage(),0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Falha ao efetuar o backup."+parent.__c.CRLF+"Contate o suporte!"),parent.__c.False);
if (true) break;

case 18:
this.state = 21;
this.catchState = 0;
// Reopens the connection if it reports not initialized, on both the success path and the failure
// path.
if (!parent._b4xpages._getmainpage(ba)._database.IsInitialized()) { 
this.state = 20;
}
if (true) break;

case 20:
this.state = 21;
parent._b4xpages._getmainpage(ba)._database.Initialize(parent._b4xpages._getmainpage(ba)._dbfolder,parent._b4xpages._getmainpage(ba)._dbfilename,parent.__c.False);
if (true) break;

case 21:
this.state = -1;
// The early exits in states 3 and 10 happen before the formats are changed, so only paths that
// reached state 12 need this restore.
DateTime.setDateFormat(parent._funcoes._getsystemdatepattern(ba));
DateTime.setTimeFormat(parent._funcoes._getsystemtimepattern(ba));
if (true) break;

            }
        }
catch (Exception e0) {
// A catchState of 0 means no handler is active, so the exception propagates. Otherwise it jumps to
// the handler state and stores the exception for LastException.
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
    ba.setLastException(e0);
}
}
    }
}
}

// Back key: closes the topmost open panel first; the page only closes on a repeated press.
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
this.parent = parent;
}
pagemain parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// An open drawer is closed and the page stays, so the first back press only dismisses the drawer.
if (parent._drawer.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (parent._drawer._getleftopen()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._drawer._setleftopen(parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 11;
// While starter's _dbready is true, every back press stops here after _fechacompartilhamento2, and the later
// checks never run.
if (parent._starter.activeFlag) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._fechacompartilhamento2();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
this.state = 14;
if (parent._closerequested) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent._fechacompartilhamento2();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 14:
this.state = 21;
// Each panel check acts only on a panel that is initialized and visible. Only one is dismissed per
// press, in the order pcategoria, pconquista, pnlbotoes2, pnltexto2, pnlwave.
if (parent._pcategoria.IsInitialized()) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
if (parent._pcategoria.getVisible()) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent._pcategoria.SetVisibleAnimated((int) (200),parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 28;
if (parent._pconquista.IsInitialized()) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
if (parent._pconquista.getVisible()) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
// The pconquista panel is not hidden directly; _fecharconquista is called instead.
parent._fecharconquista();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 35;
if (parent._pnlbotoes2.IsInitialized()) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
if (parent._pnlbotoes2.getVisible()) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._fechacompartilhamento2();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 42;
if (parent._pnltexto2.IsInitialized()) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
if (parent._pnltexto2.getVisible()) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._pnltexto2.SetVisibleAnimated((int) (200),parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 49;
if (parent._pnlwave.IsInitialized()) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 48;
if (parent._pnlwave.getVisible()) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
// A visible wave panel means sound is playing. The back press runs the stop-sound handler instead
// of leaving.
parent._btnpararsom_click();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 50;
// For example, the first press to get here sets the count to 1, shows the toast and returns False.
// The next one raises it to 2 and falls through to return True.
parent._backpresscount = (int) (parent._backpresscount+1);
if (true) break;

case 50:
this.state = 53;
if (parent._backpresscount==1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Pressione Voltar novamente para sair"),parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 53:
this.state = -1;
// True tells the page framework the close request is accepted.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

            }
        }
    }
}
    // ---- from the part that was pagemain.12.java ----
    /*
     * Drives the app's main text page: filtering texts by category behind a premium gate, saving the
     * current image after a subscription check, showing a numbered message with heart animations and
     * an image advance, and loading offline text into three labels. Each handler is a BA.ResumableSub
     * state machine. The B4A runtime calls its resume method first with state 0, and again, with the
     * awaited event's arguments in os, when a WaitFor or Sleep it registered completes. All subs read
     * and write the outer pagemain fields (filter string, image counter, widgets, no_net flag) and
     * reach starter and funcoes through their static members.
     */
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
                            // funcoes._isone decides access from starter._asn. When it returns
                            // true the dialog is skipped and flow goes straight to applying the
                            // filter in state 12.
                            boolean allowed = funcoes._isone(ba1, starter._asn);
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
                            // Background and text colour are opened as two spans around " VERSÃO
                            // PREMIUM " and closed by the two Pop calls after it.
                            CSBuilder builder2 = builder1.BackgroundColor(Colors.RGB(240, 0, 240));
                            CSBuilder builder3 = builder2.Color(-1)
                                    .Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM ")).Pop().Pop();
                            builder3.Append(BA.ObjectToCharSequence("\n"));
                            CSBuilder builder5 = _cs;
                            TypefaceWrapper wrapper = Common.Typeface;
                            // Typeface, gold colour RGB(255,215,0) and size 28 apply only to the
                            // line built from the same character code repeated five times,
                            // separated by spaces. The two Pops on that line close colour and
                            // size.
                            CSBuilder builder6 = builder5.Typeface(TypefaceWrapper.getFONTAWESOME());
                            CSBuilder builder7 = builder6.Color(Colors.RGB(255, 215, 0)).Size(28);
                            String star1 = BA.ObjectToString(Common.Chr(61445));
                            String star2 = BA.ObjectToString(Common.Chr(61445));
                            String star3 = BA.ObjectToString(Common.Chr(61445));
                            String star4 = BA.ObjectToString(Common.Chr(61445));
                            CSBuilder builder8 = builder7.Append(BA.ObjectToCharSequence(star1 + " " + star2 + " " + star3 + " "
                                    + star4 + " " + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop();
                            CSBuilder builder9 = builder8.Append(BA.ObjectToCharSequence("\n"));
                            builder9.Append(BA.ObjectToCharSequence("\n"));
                            // Size 14 is opened here and stays active for all of the benefit
                            // lines; only the Bold spans are popped one by one.
                            CSBuilder builder11 = _cs.Size(14)
                                    .Append(BA.ObjectToCharSequence("Confira este e outros benef\u00edcios:"));
                            builder11.Append(BA.ObjectToCharSequence("\n"));
                            CSBuilder builder13 = _cs.Append(BA.ObjectToCharSequence("- ")).Bold()
                                    .Append(BA.ObjectToCharSequence("sem an\u00fancios")).Pop()
                                    .Append(BA.ObjectToCharSequence(" de banner ou v\u00eddeo"));
                            builder13.Append(BA.ObjectToCharSequence("\n"));
                            CSBuilder builder15 = _cs.Append(BA.ObjectToCharSequence("- acesso ao ")).Bold()
                                    .Append(BA.ObjectToCharSequence("cadastro off-line")).Pop();
                            builder15.Append(BA.ObjectToCharSequence("\n"));
                            CSBuilder builder17 = _cs.Append(BA.ObjectToCharSequence("- fichas e relat\u00f3rios em "))
                                    .Bold().Append(BA.ObjectToCharSequence("PDF")).Pop();
                            builder17.Append(BA.ObjectToCharSequence("\n"));
                            _cs.Append(BA.ObjectToCharSequence("e v\u00e1rios recursos adicionais..."));
                            // PopAll closes every span still open (the size 14 span and the
                            // typeface) before the builder is turned into a CharSequence.
                            _cs.PopAll();
                            CharSequence sequence = BA.ObjectToCharSequence(_cs.getObject());
                            CharSequence sequence1 = BA.ObjectToCharSequence("Filtrar textos por categoria");
                            CanvasWrapper.BitmapWrapper wrapper1 = new CanvasWrapper.BitmapWrapper();
                            // A BitmapWrapper around a null Bitmap is passed as the dialog icon
                            // argument.
                            CanvasWrapper.BitmapWrapper wrapper2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(wrapper1,
                                    (Bitmap) Common.Null);
                            BA ba2 = ba;
                            // Arguments in order: message, title "Filtrar textos por categoria",
                            // positive text, cancel "Cancelar", negative "Versão PREMIUM", icon,
                            // the BA instance, and cancelable true.
                            Common.Msgbox2Async(sequence, sequence1, "", "Cancelar", "Vers\u00e3o PREMIUM", wrapper2,
                                    ba2, true);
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
                            DialogResponse response = Common.DialogResponse;
                            Integer integer1 = -1;
                            DialogResponse response1 = Common.DialogResponse;
                            Integer integer2 = -2;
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
                            parent._searchmessages(parent._filtro_cat);
                            ButtonWrapper wrapper = this.parent._btnprev;
                            wrapper.setEnabled(false);
                            ButtonWrapper wrapper1 = this.parent._btnnext;
                            wrapper1.setEnabled(false);
                            ba1 = ba;
                            break;
                        }
                    case 16:
                        {
                            state = 17;
                            // The unfiltered list restores both navigation buttons.
                            this.parent._loadallmessages();
                            ButtonWrapper wrapper = this.parent._btnprev;
                            wrapper.setEnabled(true);
                            ButtonWrapper wrapper1 = this.parent._btnnext;
                            wrapper1.setEnabled(true);
                            ba1 = ba;
                            break;
                        }
                    case 17:
                        {
                            state = -1;
                            // Stores the current filter under "filtrocat" in
                            // starter.kvs. This runs for both branches, so an empty
                            // filter is stored too.
                            starter.kvs._put("filtrocat",
                                    this.parent._filtro_cat);
                            // Moves the card slider to position 0 after the list has been
                            // reloaded.
                            this.parent._as_cardslider1._setindex(0);
                            PanelWrapper wrapper = this.parent._pcategoria;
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
     * Save-image handler. It waits for _verificaassinatura("Gravar imagem") to complete and saves
     * the image and logs a Firebase event only when the result is not false.
     */
    public static class ResumableSub_btnSave2_Click extends BA.ResumableSub {
        /**
         * Value delivered by the _verificaassinatura completion. It must be non-null, because state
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
                        parent._gravarimagempasta2();
                        FirebaseAnalyticsWrapper wrapper = starter.analytics;
                        Map map = new Map();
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
                // Boolean false equals only Boolean.FALSE. For example, a result of false gives
                // state 3 and no save, while true keeps state 6.
                if (o.equals(false)) {
                    this.state = 3;
                }
            }
            // State 1 is set before WaitFor and then overwritten with 7, so the completion resumes
            // in state 7, which copies os[0] before the test.
            this.state = 1;
            Common.WaitFor("complete", ba, this,
                    parent._verificaassinatura("Gravar imagem"));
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
                            String s = "(DEV) CarregarMensagem: " + BA.NumberToString(_num);
                            Common.LogImpl("26946817", s, -16711936);
                            continue;
                        }
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        {
                            state = 14;
                            // When starter._sb_cp is true the network check is skipped entirely.
                            // Otherwise a missing connection stops the sub.
                            boolean copied = starter._sb_cp;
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
                            // Returns true when a connection exists. False leads to state 12.
                            boolean connected = funcoes._isnetworkconnected(ba);
                            if (!connected) {
                                state = 12;
                            }
                            continue;
                        }
                    case 12:
                        {
                            state = 13;
                            CharSequence sequence = BA.ObjectToCharSequence("Por favor, conecte-se a internet...");
                            // Shows the toast, restores the current message view and returns
                            // without registering a wait, so nothing new is shown when offline and
                            // _sb_cp is false.
                            Common.ToastMessageShow(sequence, false);
                            if (parent._loadind.IsInitialized()) {
                                parent._loadind._hide();
                            }
                            if (parent._lbmsg.IsInitialized()) {
                                parent._lbmsg.setText(BA.ObjectToCharSequence(starter._txt_msg));
                                parent._lbmsg.setVisible(true);
                            }
                            return;
                        }
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        {
                            state = 19;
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
                            String s = "no_net: " + BA.ObjectToString(parent._no_net);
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
                            Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Recarregando textos..."));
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
                            int alpha = Common.Rnd(100, 150);
                            int red = Common.Rnd(20, 256);
                            int green = Common.Rnd(80, 160);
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
                            // _chamacarregamento runs first, then the sub waits for loadNextImage to
                            // signal complete before the counter is advanced in state 51.
                            parent._chamacarregamento();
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
                            // Slider positions are one less than starter.currentIndex; for
                            // example, selectedIndex 3 selects slider position 2. updateProgress
                            // then refreshes it.
                            as_cardslider1._setindex(starter.currentIndex
                                    - 1);
                            parent.updateProgress();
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
     * Loads offline text for starter.currentIndex into the page's two message labels and second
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
                pagemain parent = this.parent;
                LabelWrapper[] wrappers = {parent._lbmsg, this.parent._lbmsg2, this.parent._lbtitulo2};
                // CallSubNew3 calls the parent's LoadOfflineText sub by name with two arguments:
                // the array of three labels and starter.currentIndex.
                Common.CallSubNew3(ba, parent, "LoadOfflineText", wrappers, starter.currentIndex);
                // Completes this sub with Common.Null, so a caller waiting on its complete event
                // resumes right after LoadOfflineText returns.
                Common.ReturnFromResumableSub(this, Common.Null);
                return;
            }
            // Reached only when resume is entered again in state -1; it signals completion a
            // second time with a plain null.
            Common.ReturnFromResumableSub(this, null);
        }
    }
    // ---- from the part that was pagemain.13.java ----
    /*
     * Handles the main page's menu clicks and builds the in-app rating dialog. Both jobs run as
     * resumable state machines: each `resume` call loops through `switch (state)` until it returns. A
     * call returns either at the end (state -1) or after `WaitFor` has registered the object to be
     * resumed with a result. They share the page's drawer, dialog and view fields through their
     * `parent` reference, and the menu path can also set flags on `_starter`.
     */
public B4XViewWrapper.XUI _xui = null;
public b4xdialog _dialog = null;
public B4XViewWrapper _dialogview = null;
public asratingbar _asratingbar1 = null;
public LabelWrapper _lbfeedback = null;
public LabelWrapper _lbgostando1 = null;
public main _main = null;

/**
 * A menu click is turned into numbered states. The constructor stores the clicked index and value,
 * and `resume` then starts at state 0 and moves through the states.
 */
public static class ResumableSub_clvMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_clvMenu_ItemClick(pagemain parent, int _index, Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
pagemain parent;
int _index;
Object _value;
/**
 * `_id` and `_sf` hold the access-code dialog and its async handle between the pause and the
 * resume. `_result1` receives the dialog response in state 54.
 */
InputDialog _id = null;
Object _sf = null;
int _result1 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // `if (true) break;` leaves only the inner switch, so the loop runs the newly set state at
    // once. Only `return` hands control back to the caller.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// close the drawer if it is open
this.state = 6;
if (parent._drawer._getleftopen()) {
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._drawer._setleftopen(false);
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// dispatch by the value of the clicked menu item
this.state = 53;
// `switchObjectToInt` returns the position of `_value` in this list. For example, 6 gives 0, so
// state 9 opens the premium page, while 700 gives 13, so state 35 starts the developer path. A value
// not in the list matches no case, so state stays 53 and the sub ends.
switch (BA.switchObjectToInt(_value, 6, 8, 10, 12, 14, 16, 18, 310, 720, 710, 730, 740, 750, 700)) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
case 2:
this.state = 13;
break;
case 3:
this.state = 15;
break;
case 4:
this.state = 17;
break;
case 5:
this.state = 19;
break;
case 6:
this.state = 21;
break;
case 7:
this.state = 23;
break;
case 8:
this.state = 25;
break;
case 9:
this.state = 27;
break;
case 10:
this.state = 29;
break;
case 11:
this.state = 31;
break;
case 12:
this.state = 33;
break;
case 13:
this.state = 35;
break;
}
if (true) break;

case 9:
this.state = 53;
parent.openPremiumVersion();
if (true) break;

case 11:
this.state = 53;
parent._infotecnica();
if (true) break;

case 13:
this.state = 53;
parent._email_contato();
if (true) break;

case 15:
this.state = 53;
parent._reiniciarjogo();
if (true) break;

case 17:
this.state = 53;
parent._sobre();
if (true) break;

case 19:
this.state = 53;
parent._showshare();
if (true) break;

case 21:
this.state = 53;
parent._abrir_politica();
if (true) break;

case 23:
this.state = 53;
parent._b4xpages._showpage(ba, "Page_Abertura");
if (true) break;

case 25:
this.state = 53;
parent.updateTip();
if (true) break;

case 27:
this.state = 53;
Common.CallSubDelayed(ba, parent._main.getObject(), "Restart_Activity");
if (true) break;

case 29:
this.state = 53;
parent.quickBackup();
if (true) break;

case 31:
this.state = 53;
parent._opencriartexto();
if (true) break;

case 33:
this.state = 53;
parent._b4xpages._showpage(ba, "Page_Horoscopo");
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
// on developer devices an access code switches the app to test mode
this.state = 52;
if (parent._funcoes._check_device_developer(ba)) {
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
_id = new InputDialog();
// The dialog is shown without blocking. `WaitFor` then registers this object so that the
// `dialog_result` event resumes it with the returned object.
_sf = _id.ShowAsync("C\u00f3digo de Acesso", "C\u00f3digo", "Continuar", "Cancelar", "", ba, (Bitmap) Common.Null, false);
Common.WaitFor("dialog_result", ba, this, _sf);
// State 54 is set before returning, so that the later resume first copies the response and then
// goes on to state 39.
this.state = 54;
return;

case 39:
this.state = 51;
switch (BA.switchObjectToInt(_result1, DialogResponse.POSITIVE, DialogResponse.CANCEL)) {
case 0:
this.state = 41;
break;
case 1:
this.state = 50;
break;
}
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 45;
// An empty entry shows a toast and returns before any test-mode flag is set.
if (_id.getInput().equals("")) {
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo n\u00e3o informado!"), false);
return;

case 45:
this.state = 48;
// The entered text must equal the number's string form exactly; no trimming or number parsing is
// done, so input with extra spaces fails.
if (!_id.getInput().equals(BA.NumberToString(4282))) {
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo INV\u00c1LIDO!"), false);
return;

case 48:
this.state = 51;
if (true) break;

case 50:
this.state = 51;
return;

case 51:
this.state = 52;
Common.ToastMessageShow(BA.ObjectToCharSequence("DISPOSITIVO DE TESTES"), false);
// Reached after an accepted code. It changes shared `_starter` fields before showing the technical
// info, so other code that reads them sees the new values.
parent._starter._asn = 1;
parent._starter._sb_cp = true;
parent._infotecnica();
if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = -1;
if (true) break;

case 54:
this.state = 39;
// `result[0]` carries the dialog response as an Integer, which state 39 then compares with
// POSITIVE and CANCEL.
_result1 = (Integer) result[0];
if (true) break;

            }
        }
    }
}

/**
 * Builds the rating dialog, shows it, and waits until the dialog's `complete` event resumes it. It
 * keeps the measuring panels and the outcome in its own fields.
 */
public static class ResumableSub_DialogReview extends BA.ResumableSub {
public ResumableSub_DialogReview(pagemain parent) {
this.parent = parent;
}
pagemain parent;
B4XViewWrapper _p1 = null;
PanelWrapper _p2 = null;
int _altura = 0;
CSBuilder _cs = null;
Object _res = null;
int _result = 0;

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
this.state = 6;
// On developer devices this only writes a log line; the dialog is built the same way either way.
if (parent._funcoes._check_device_developer(ba)) {
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
Common.LogImpl("212976129", "(DEV) DialogReview", -16711681);
if (true) break;

case 6:
this.state = -1;
// These three dialog fields are cleared before every showing, so values from an earlier dialog do
// not carry over.
parent.dialog._title = "";
parent.dialog._bordercornersradius = 0;
parent.dialog._borderwidth = 0;
// a full screen panel is loaded first to measure the height of the layout
_p1 = new B4XViewWrapper();
_p1 = parent._xui.CreatePanel(ba,"");
_p1.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
_p1.LoadLayout("laydialogreview",ba);
_p2 = new PanelWrapper();
// The first child of the measuring panel is wrapped as a panel. Its height, for example 400
// pixels, becomes the height of the real dialog panel.
_p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_p1.GetView(0).getObject()));
_altura = _p2.getHeight();
parent._dialogview = parent._xui.CreatePanel(ba,"");
// The dialog panel is 96% of the screen width but only as tall as the measured content.
parent._dialogview.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(96.0F, ba), _altura);
parent._dialogview.LoadLayout("laydialogreview",ba);
_cs = new CSBuilder();
_cs.Initialize();
// The label texts are set after the second `LoadLayout`, so they go to the views of the panel that
// is actually shown.
parent._lbfeedback.setText(BA.ObjectToCharSequence(_cs.Size(16).Append(BA.ObjectToCharSequence("O seu feedback nos ajuda a melhorar ainda mais.")).PopAll().getObject()));
// `Initialize` is called again so that the second styled text starts empty and does not append to
// the first one.
_cs.Initialize();
parent._lbgostando1.setText(BA.ObjectToCharSequence(_cs.Bold().Size(19).Append(BA.ObjectToCharSequence("Gostando do App?")).Pop().Pop().Append(BA.ObjectToCharSequence(Common.CRLF)).Size(17).Append(BA.ObjectToCharSequence("Poderia avali\u00e1-lo?")).PopAll().getObject()));
// Both symbol settings use the same character at size 30 and differ only in colour; the first one
// is yellow from RGB 240, 210, 15.
parent._asratingbar1._setsymbols(parent._asratingbar1._createsymbol(BA.ObjectToString(Common.Chr(61445)), false, 30.0F, parent._xui.Color_RGB(240, 210, 15)), parent._asratingbar1._createsymbol(BA.ObjectToString(Common.Chr(61445)), false, 30.0F, -3355444));
// The rating is set to 0, so each showing starts with no stars selected.
parent._asratingbar1._setrating(0);
parent._btnavaliar.setTag("Avaliar");
_res = parent.dialog._showcustom(parent._dialogview, "", "", "");
// The button is disabled only after `_showcustom` has been called, while the sub is still waiting
// for `complete`.
parent._btnavaliar.setEnabled(false);
Common.WaitFor("complete", ba, this, _res);
this.state = 7;
return;

case 7:
this.state = -1;
// The dialog's result is stored in `_result`, and state -1 then ends the sub without further use
// of it.
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
    // ---- from the part that was pagemain.14.java ----
    /*
     * Runs three page actions as resumable state machines. Each resume call switches on state and
     * returns whenever it waits for a dialog result, a save completion or a sleep, then re-enters with
     * the callback values in its Object[] argument. Email_Contato shows a styled notice and, when
     * confirmed, opens an e-mail chooser. FechaCompartilhamento2 deletes the shared image, calls
     * _verificaintersticial, may store the checkbox as "share_text", and slides the button panel away.
     * GravarImagemPasta2 copies that image under a timestamped name, passes a stream to _saveas, and
     * cleans up after a successful save.
     */
    public boolean closeRequested = false;
    /**
     * Replaced with a new intent each time the user confirms the contact dialog, so no earlier
     * extras carry over.
     */
    public IntentWrapper emailIntent = null;
    public String imageFileName = "";
    public clssaveas saveAs = null;
    public b4xpages pageManager = null;

// Shows the contact notice and, when confirmed, opens the e-mail chooser.
public static class ResumableSub_Email_Contato extends BA.ResumableSub {
public ResumableSub_Email_Contato(br.com.zenreren.textosdeamor.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagemain parent;
CSBuilder builder = null;
int result = 0;

@Override
public void resume(BA ba, Object[] os) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
builder = new CSBuilder();
builder.Initialize();
builder.Append(BA.ObjectToCharSequence(parent._txt_info)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(parent.__c.Colors.Red).Append(BA.ObjectToCharSequence("ATENÇÃO")).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Esta opção é voltara para o envio de ")).Underline().Bold().Append(BA.ObjectToCharSequence("dúvidas ou sugestões")).Pop().Pop().Append(BA.ObjectToCharSequence(" relacionadas ao aplicativo Textos de Amor.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Mensagens com questões ou informações que não tenham relação com o uso do app ")).Underline().Append(BA.ObjectToCharSequence("não serão respondidas")).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
builder.PopAll();
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(builder.getObject()),BA.ObjectToCharSequence("Dúvidas e sugestões"),"Enviar e-mail","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,true);
// Control returns to the caller here; state 7 is set first so the next resume reads the dialog
// response from os[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
result = (Integer) os[0];
if (true) break;

case 1:
this.state = 6;
// Any response other than POSITIVE goes to state 3. That covers Cancelar and, since the dialog is
// cancelable, dismissing it. State 3 returns without building the intent.
if (result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent.emailIntent = new IntentWrapper();
// SENDTO with a bare "mailto:" URI limits the chooser to apps that handle e-mail.
parent.emailIntent.Initialize("android.intent.action.SENDTO","mailto:");
parent.emailIntent.PutExtra("android.intent.extra.EMAIL",new String[]{"contato@suporte.example"});
// The subject is the app label, a space, the version name, a space, and the numeric version code
// in parentheses.
parent.emailIntent.PutExtra("android.intent.extra.SUBJECT",parent.__c.Application.getLabelName()+" "+parent.__c.Application.getVersionName()+" ("+BA.NumberToString(parent.__c.Application.getVersionCode())+")");
parent.emailIntent.PutExtra("android.intent.extra.TEXT","Escreva sua dúvida ou envie sua sugestão sobre o app: \n");
parent.emailIntent.WrapAsIntentChooser("Enviar e-mail");
parent.__c.StartActivity(ba,parent.emailIntent.getObject());
if (true) break;
}
}
}
}
// Removes the shared image, stores the share preference and hides the buttons panel.
public static class ResumableSub_FechaCompartilhamento2 extends BA.ResumableSub {
public ResumableSub_FechaCompartilhamento2(br.com.zenreren.textosdeamor.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagemain parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
// Both flags are cleared first, whether or not an image file exists.
parent._closerequested = parent.__c.False;
parent.starterModule.activeFlag = parent.__c.False;
if (true) break;

case 1:
this.state = 22;
// Deletion is attempted only when the file exists; a missing file jumps straight to state 22.
if (parent.__c.File.Exists(parent.pageManager._getmainpage(ba)._fileprovider._sharedfolder,parent._nomearquivo)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 21;
// The Delete result only picks which developer-only log line is written; both branches rejoin at
// state 21.
if (parent.__c.File.Delete(parent.pageManager._getmainpage(ba)._fileprovider._sharedfolder,parent._nomearquivo)) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (funcoes._check_device_developer(ba)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.__c.LogImpl("27864331","(DEV) arqimg File deleted ",0);
 if (true) break;

case 12:
this.state = 21;
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
if (funcoes._check_device_developer(ba)) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
parent.__c.LogImpl("27864333","(DEV) arqimg File NOT deleted ",0);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
// Runs whether the image was deleted, missing, or left in place.
parent._verificaintersticial();
 if (true) break;

case 23:
this.state = 32;
// The preference is written only when _sb_cp is true; otherwise any stored "share_text" value
// stays as it was.
if (parent.starterModule._sb_cp) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 31;
// A checked box stores True and an unchecked one stores False, so the saved value always matches
// the current checkbox.
if (parent._cbcompartilha2.getChecked()) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
parent.starterModule.kvs._put("share_text",parent.__c.True);
 if (true) break;

case 30:
this.state = 31;
parent.starterModule.kvs._put("share_text",parent.__c.False);
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = -1;
// Moves the panel's left edge to 50% of the width and its top to 100% of the height, which places
// it below the visible area over 400 ms. Width and height stay the same.
parent._pnlbotoes2.SetLayoutAnimated((int) (400),parent.__c.PerXToCurrent((float) (0.5),ba),parent.__c.PerYToCurrent((float) (100),ba),parent._pnlbotoes2.getWidth(),parent._pnlbotoes2.getHeight());
// The sleep matches the 400 ms animation, so the panel is hidden only after it has slid away.
parent.__c.Sleep(ba,this,(int) (400));
this.state = 33;
return;
case 33:
this.state = -1;
parent._pnlbotoes2.setVisible(parent.__c.False);
if (true) break;
}
}
}
}
// Copies the image to internal storage and lets the user save it elsewhere.
public static class ResumableSub_GravarImagemPasta2 extends BA.ResumableSub {
public ResumableSub_GravarImagemPasta2(br.com.zenreren.textosdeamor.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagemain parent;
String imageName = "";
boolean success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
imageName = "";
// The name comes from DateTime.Now in milliseconds. For example, Now = 1000 gives
// "txtamor_1000.jpg", so saves made in different milliseconds get different names.
imageName = "txtamor_"+BA.NumberToString(parent.__c.DateTime.getNow())+".jpg";
// The image is copied into internal storage first because the stream passed to saveFile is opened
// from that folder.
parent.__c.File.Copy(parent.pageManager._getmainpage(ba)._fileprovider._sharedfolder,parent._nomearquivo,parent.__c.File.getDirInternal(),imageName);
// Waits for the "complete" event of the object saveFile returns; state 27 then reads the success
// flag from result[0].
parent.__c.WaitFor("complete", ba, this, parent._saveas._saveas(parent.__c.File.OpenInput(parent.__c.File.getDirInternal(),imageName),"application/octet-stream",imageName));
this.state = 27;
return;
case 27:
this.state = 1;
success = (Boolean) result[0];
if (true) break;

case 1:
this.state = 26;
// Only a successful save sends the analytics event and removes the internal copy. A failed save
// goes straight to the end state.
if (success==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.starterModule.analytics.SendEvent("Gravar_Click",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) parent.__c.Null));
if (true) break;

case 4:
this.state = 25;
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),imageName)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 24;
// As in the close routine, the Delete result only chooses which developer-only log line is
// written.
if (parent.__c.File.Delete(parent.__c.File.getDirInternal(),imageName)) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (funcoes._check_device_developer(ba)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
parent.__c.LogImpl("28060945","(DEV) File deleted ",0);
 if (true) break;

case 15:
this.state = 24;
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if (funcoes._check_device_developer(ba)) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
parent.__c.LogImpl("28060947","(DEV) File NOT deleted ",0);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = -1;
if (true) break;
}
}
}
}
    // ---- from the part that was pagemain.15.java ----
    /*
     * Builds and shows a technical-info dialog for the main page and handles taps on list items. Both
     * handlers are B4A resumable subs: each resume call loops through a state switch and returns
     * whenever it must wait for a dialog, a sleep or another sub. The info dialog joins version,
     * database and device details into _txt_info, styles it with a CSBuilder, and calls _email_info
     * only on a positive answer. The click handler either reloads the quote list (tag -1) or checks
     * the subscription before storing the tapped tag in starter.currentIndex and opening that quote.
     */
    public dbutils _dbutils = null;

    /**
     * Runs as a state machine: state 0 resets the ad flag, states 1 to 5 set it from the file
     * check, state 6 builds and shows the dialog, and states 11, 7, 9 and 10 handle the answer.
     */
    public static class ResumableSub_InfoTecnica extends BA.ResumableSub {
        int _ad = 0;
        CSBuilder _cs = null;
        int _result = 0;
        pagemain parent;

        public ResumableSub_InfoTecnica(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state and then continues in the loop, or returns to suspend.
            // State -1 ends the sub.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _ad = 0;
                        continue;
                    case 1:
                        this.state = 6;
                        // The ad flag is set when the configured file exists in the internal folder
                        if (File.Exists(File.getDirInternal(),
                                b4xpages._getmainpage(ba)._adstxt)) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        continue;
                    case 3:
                        this.state = 6;
                        _ad = 1;
                        continue;
                    case 5:
                        this.state = 6;
                        _ad = 0;
                        continue;
                    case 6:
                        this.state = 7;
                        // The last part of the text joins three numbers with no separator. For
                        // example, with the file present (_ad = 1), an info code of 3 and a flag
                        // value of 0, the text ends in " - 130".
                        parent._txt_info = "Vers\u00e3o: " + B4AApplication.getVersionName()
                                + "\nC\u00f3digo da Vers\u00e3o: " + BA.NumberToString(B4AApplication.getVersionCode())
                                + "\n" + B4AApplication.getPackageName()
                                + "\nDados: " + BA.NumberToString(dbutils._getdbversion(ba, starter.mainSql))
                                + "\nDados (msg): " + BA.NumberToString(dbutils._getdbversion(ba, starter.auxSql))
                                + "\nDados (quiz): " + BA.NumberToString(dbutils._getdbversion(ba, starter.dataSql))
                                + "\nDados (chat): " + BA.NumberToString(dbutils._getdbversion(ba,
                                        b4xpages._getmainpage(ba)._database))
                                + "\nDispositivo: \n" + funcoes._getdeviceinfo(ba)
                                + "\nCountry: " + funcoes._getlocaledescription(ba)
                                + "\nFormato Data/Hora: \n" + DateTime.getDateFormat() + " - " + DateTime.getTimeFormat()
                                + " - " + BA.NumberToString(_ad) + BA.NumberToString(starter._infocode)
                                + BA.NumberToString(funcoes._booleantoint(ba, starter._fl_v));
                        (_cs = new CSBuilder()).Initialize();
                        // Two blank lines separate the plain info block from the warning below it.
                        _cs.Append(BA.ObjectToCharSequence(parent._txt_info)).Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        // Bold and Color each push a style, so two Pops are needed to return to
                        // plain text before the next sentence.
                        _cs.Bold().Color(Colors.Red).Append(BA.ObjectToCharSequence("ATEN\u00c7\u00c3O")).Pop().Pop()
                                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Ao enviar o e-mail"));
                        _cs.Append(BA.ObjectToCharSequence(" com as informa\u00e7\u00f5es t\u00e9cnicas ")).Underline().Bold()
                                .Append(BA.ObjectToCharSequence("informe sua d\u00favida ou problema")).Pop().Pop()
                                .Append(BA.ObjectToCharSequence(" (no come\u00e7o do texto) em rela\u00e7\u00e3o ao aplicativo."));
                        _cs.Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Mensagens somente com as informa\u00e7\u00f5es ")).Underline()
                                .Append(BA.ObjectToCharSequence("n\u00e3o ser\u00e3o respondidas")).Pop()
                                .Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
                        // Closes any styles still open before the builder's object is passed to
                        // the dialog.
                        _cs.PopAll();
                        // Wraps a null bitmap so the dialog is shown without an icon.
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        // The middle button text is empty, so only the send and cancel buttons
                        // carry text.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas"), "Enviar e-mail", "", "Cancelar",
                                icon, ba, true);
                        // Suspends until msgbox_result is raised. Resumption continues at state
                        // 11, where result[0] holds the pressed button.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = 7;
                        _result = (Integer) result[0];
                        continue;
                    case 7:
                        this.state = 10;
                        // Only the positive button sends the e-mail. Cancel or dismissal goes
                        // straight to state 10 and ends the sub.
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        this.state = 10;
                        parent._email_info();
                        continue;
                    case 10:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Handles a tap on a list label. The label's tag chooses between reloading the list and
     * opening one quote.
     */
    public static class ResumableSub_lbItem1_Click extends BA.ResumableSub {
        B4XViewWrapper _xlbl = null;
        Object _result = null;
        pagemain parent;

        public ResumableSub_lbItem1_Click(pagemain parent) {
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
                        _xlbl = new B4XViewWrapper();
                        // Takes the label that raised the event. Its tag is read again in state 31
                        // after the wait, so it is kept in a field.
                        _xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
                        continue;
                    case 1:
                        this.state = 25;
                        // A tag of -1 reloads the list instead of opening an item
                        if (_xlbl.getTag().equals(-1)) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        continue;
                    case 4:
                        this.state = 9;
                        // With a network connection the status message is cleared. Offline, any
                        // existing message stays visible.
                        if (funcoes._isnetworkconnected(ba)) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 9;
                        parent._lbmsg.setText(BA.ObjectToCharSequence(""));
                        continue;
                    case 9:
                        this.state = 10;
                        continue;
                    case 10:
                        this.state = 15;
                        if (parent._loadind.IsInitialized()) {
                            this.state = 12;
                        }
                        continue;
                    case 12:
                        this.state = 15;
                        parent._loadind._show();
                        continue;
                    case 15:
                        this.state = 16;
                        // The 100 ms sleep yields to the message loop so the loading indicator can
                        // appear before the blocking reload in state 32.
                        Common.Sleep(ba, this, 100);
                        this.state = 32;
                        return;
                    case 32:
                        this.state = 16;
                        parent._loadtexts();
                        continue;
                    case 16:
                        this.state = 19;
                        // The interstitial ad is reloaded only if it was initialized earlier.
                        // Otherwise this step is skipped.
                        if (parent._interstitialad.IsInitialized()) {
                            this.state = 18;
                        }
                        continue;
                    case 18:
                        this.state = 19;
                        parent._interstitialad.LoadAd(ba);
                        continue;
                    case 19:
                        this.state = 24;
                        if (parent._loadind.IsInitialized()) {
                            this.state = 21;
                        }
                        continue;
                    case 21:
                        this.state = 24;
                        parent._loadind._hide();
                        continue;
                    // The reload branch ends here. The return leaves the sub before the
                    // subscription check and before any quote is opened.
                    case 24:
                        this.state = 25;
                        return;
                    case 25:
                        this.state = 26;
                        // Starts the subscription check with a feature label and suspends until
                        // its complete event. Its return value arrives in result[0] at state 33.
                        Common.WaitFor("complete", ba, this,
                                parent._verificaassinatura("Sele\u00e7\u00e3o r\u00e1pida de texto"));
                        this.state = 33;
                        return;
                    case 33:
                        this.state = 26;
                        _result = result[0];
                        continue;
                    case 26:
                        this.state = 31;
                        // A false result returns in state 28 without opening anything. Any other
                        // value goes on to open the quote.
                        if (_result.equals(false)) {
                            this.state = 28;
                        }
                        continue;
                    case 28:
                        this.state = 31;
                        return;
                    case 31:
                        this.state = -1;
                        // The tag becomes the selected index. It is stored in the shared starter
                        // field before _carregarmensagem receives the same value.
                        starter.currentIndex = (int) BA.ObjectToNumber(_xlbl.getTag());
                        parent._carregarmensagem(starter.currentIndex);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
    // ---- from the part that was pagemain.16.java ----
    /*
     * Handles two user actions of one screen as resumable subs: a reply to a rating dialog, and a
     * request to read the current message aloud. Each nested class is a state machine. Its resume
     * method loops on an integer state and returns to pause at a dialog or a sleep. It is later
     * re-entered at a numbered continuation state. Both record choices through the starter module's
     * key-value store and analytics. Ler_Texto shares the interstitialShown flag, the labels, the
     * panel, the canvas and the wave view with the outer class, so the first call with text speaks and
     * animates, and later calls go to _btnnext_click.
     */
/**
 * Set to true only on the read-aloud path when the label has text. Once true, Ler_Texto calls
 * _btnnext_click instead of speaking again.
 */
public boolean interstitialShown = false;
public LabelWrapper _lblc = null;
public B4XCanvas tts = null;
public siriview siriWave = null;

/**
 * Shows the rating dialog, then stores avisorank2 and sends one analytics event that depends on
 * the button pressed. Each instance runs once and ends at state -1.
 */
public static class ResumableSub_lbNaoAvaliar_Click extends BA.ResumableSub {
public ResumableSub_lbNaoAvaliar_Click(pagemain parent) {
this.parent = parent;
}
pagemain parent;
CSBuilder _cs = null;
int _actionmsg = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Image((Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"sad-face-emoji-7184_128.png").getObject()),parent.__c.DipToCurrent((int) (80)),parent.__c.DipToCurrent((int) (80)),parent.__c.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Que pena não podermos contar com sua avaliação, pois ela é muito importante para nós."));
// Buttons: positive "Mudei de ideia !", cancel "Não avaliar", negative "Depois"
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.PopAll().getObject()),BA.ObjectToCharSequence("Avaliar o Oração do Dia"),"Mudei de ideia !","Não avaliar","Depois",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))),ba,parent.__c.True);
// Pauses here. Resume re-enters at state 9 with the dialog's response code in result[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 9;
return;
case 9:
//C
this.state = 1;
_actionmsg = (Integer) result[0];
;
if (true) break;

case 1:
//select
this.state = 8;
// switchObjectToInt gives the index of the matching response: POSITIVE gives 0 and state 3, CANCEL
// gives 1 and state 5, NEGATIVE gives 2 and state 7. Any other value leaves state 8, so the sub
// ends with nothing stored.
switch (BA.switchObjectToInt(_actionmsg,parent.__c.DialogResponse.POSITIVE,parent.__c.DialogResponse.CANCEL,parent.__c.DialogResponse.NEGATIVE)) {
case 0: {
this.state = 3;
;
 break; }
case 1: {
this.state = 5;
;
 break; }
case 2: {
this.state = 7;
;
 break; }
}
if (true) break;

case 3:
//C
this.state = 8;
// The positive and cancel paths both store False for avisorank2. Only the positive path then opens
// the rating page.
parent.starterModule.kvs._put("avisorank2",parent.__c.False);
parent.starterModule.analytics.SendEvent("avaliar_sim",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.__c.Null))));
parent.rateApp();
 if (true) break;

case 5:
//C
this.state = 8;
parent.starterModule.kvs._put("avisorank2",parent.__c.False);
parent.starterModule.analytics.SendEvent("avaliar_nao",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.__c.Null))));
 if (true) break;

case 7:
//C
this.state = 8;
// "Depois": keep the rating reminder active
parent.starterModule.kvs._put("avisorank2",parent.__c.True);
parent.starterModule.analytics.SendEvent("avaliar_depois",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.__c.Null))));
 if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Reads the message aloud: it may first warn about needing a voice engine, then speaks the starter
 * module's text and drives the wave view through timed amplitude changes. Try regions work by
 * setting catchState, which the catch at the end of resume honours.
 */
public static class ResumableSub_Ler_Texto extends BA.ResumableSub {
public ResumableSub_Ler_Texto(pagemain parent) {
this.parent = parent;
}
pagemain parent;
CSBuilder _cs = null;
int _res = 0;
IntentWrapper _it = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 14;
// GetValueDef defaults to False, so the warning appears until a stored avisotts value is True.
// State 13 then stores True, so later calls skip the warning.
if (!parent.starterModule.kvs._getdefault("avisotts",parent.__c.False).equals(parent.__c.True)) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_cs = new CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Esta opção requer um conversor de texto em voz, configurado em português, instalado no dispositivo.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Caso não tenha, recomendamos o ")).Bold().Append(BA.ObjectToCharSequence("Síntese de voz Google")).Pop().Append(BA.ObjectToCharSequence(" disponível no Google Play"));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.PopAll().getObject()),BA.ObjectToCharSequence("Atenção"),"OK","","Google Play",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 36;
return;
case 36:
//C
this.state = 4;
_res = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 13;
// Only the third button, NEGATIVE, opens the store page. OK goes straight to state 13, which
// stores the flag.
if (_res==parent.__c.DialogResponse.NEGATIVE) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//Try
this.state = 12;
// catchState 11 sends any exception from starting the activity to the logging step instead of out
// of resume.
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
//C
this.state = 12;
this.catchState = 11;
// Open the Google text-to-speech page in the store
_it = new IntentWrapper();
_it.Initialize("android.intent.action.VIEW","market://details?id=com.google.android.tts");
parent.__c.StartActivity(ba,(Object)(_it.getObject()));
 if (true) break;

case 11:
//C
this.state = 12;
this.catchState = 0;
parent.__c.LogImpl("25701646",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 12:
//C
this.state = 13;
this.catchState = 0;
;
 if (true) break;

case 13:
//C
this.state = 14;
;
parent.starterModule.kvs._put("avisotts",parent.__c.True);
 if (true) break;

case 14:
//if
this.state = 35;
// A false flag leads to the speak-and-animate path. Otherwise the sub only calls _btnnext_click.
if (parent.interstitialShown==parent.__c.False) { 
this.state = 16;
}else {
this.state = 34;
}if (true) break;

case 16:
//C
this.state = 17;
if (true) break;

case 17:
//if
this.state = 32;
// With empty label text nothing is spoken or animated and the flag stays false, so the next call
// tries again.
if (parent._lbmsg.getText().length()>0) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
parent.interstitialShown = parent.__c.True;
parent._pnlwave.setLeft((int) (0));
parent._pnlwave.SetVisibleAnimated((int) (200),parent.__c.True);
if (true) break;

case 20:
//Try
this.state = 31;
this.catchState = 30;
this.state = 22;
if (true) break;

case 22:
//C
this.state = 23;
this.catchState = 30;
if (true) break;

case 23:
//if
this.state = 28;
// If the player is not initialized, speaking is skipped, but the wave animation in state 31 still
// runs.
if (parent.ttsPlayer.IsInitialized()==parent.__c.True) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 28;
// Passing True clears anything already queued on the player before this text.
parent.ttsPlayer.Speak(parent.starterModule._txt_msg,parent.__c.True);
 if (true) break;

case 28:
//C
this.state = 31;
;
 if (true) break;

case 30:
//C
this.state = 31;
this.catchState = 0;
parent.__c.LogImpl("25701668",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Falha ao ler o texto!"),parent.__c.False);
 if (true) break;

case 31:
//C
this.state = 32;
this.catchState = 0;
;
// State 31 runs both after successful speech and after the catch in state 30, so the wave appears
// even when speaking failed. The canvas is bound to _lblc, and the wave is sized to that label's
// width and height.
parent.tts.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._lblc.getObject())));
parent.tts.Invalidate();
parent._siriwave.setupWave(parent.tts,(float) (parent._lblc.getWidth()),(float) (parent._lblc.getHeight()),(float) (1),(float) (1),(float) (0.12),(float) (6),(float) (0.005),(float) (0.05),(int) (42),(int) (42),(int) (42),parent.__c.True);
// Pauses 5000 ms before the amplitude drops to 0.01, then 1000 ms before it rises to 0.5. Each
// Sleep returns from resume, which re-enters at state 37 and then state 38.
parent.__c.Sleep(ba,this,(int) (5000));
this.state = 37;
return;
case 37:
//C
this.state = 32;
;
parent._siriwave._siriwave_setamplitude((float) (0.01));
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 38;
return;
case 38:
//C
this.state = 32;
;
parent._siriwave._siriwave_setamplitude((float) (0.5));
parent.starterModule.analytics.SendEvent("btnLer_Click",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.__c.Null))));
 if (true) break;

case 32:
//C
this.state = 35;
;
 if (true) break;

case 34:
//C
this.state = 35;
parent._btnnext_click();
 if (true) break;

case 35:
//C
this.state = -1;
;
if (true) break;

            }
        }
        catch (Exception e) {
            // catchState is non-zero only inside the two Try regions and is reset to 0 in their
            // catch and end states, so exceptions raised elsewhere propagate to the caller.
            if (this.catchState == 0)
                throw e;
            // Resume at the catch block of the active Try
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
    // ---- from the part that was pagemain.17.java ----
    /*
     * Holds the main page's state together with the coroutines behind its asynchronous actions. Each
     * coroutine is a state machine whose resume method the B4A runtime re-enters after every Sleep or
     * WaitFor. Through the parent reference they all share the outer fields: the ad-attempt and
     * post-load counters, the loading indicator, the message label and the custom list of buttons.
     * They cover showing a rewarded ad, opening the text-creation page, stopping sound after
     * text-to-speech, jumping the button list, finishing page loading and sharing an image to
     * WhatsApp. A case that sets state and returns suspends the coroutine until resume is called
     * again, and state -1 ends it.
     */
    public String appStarter = "";
    /**
     * Counts calls to MostrarAnuncioPremiado; a value above 1 makes it wait for the ad result and
     * pick an error text instead of the first-try text.
     */
    public int _tentativa_anuncio = 0;

    /**
     * Coroutine behind the rewarded-ad action: it raises the attempt counter and picks a status
     * text. When no ad is loaded yet, it shows that text in a progress dialog for three seconds,
     * and it always ends by asking the main page's rewarded ad to show itself.
     */
    public static class ResumableSub_MostrarAnuncioPremiado extends BA.ResumableSub {
        public ResumableSub_MostrarAnuncioPremiado(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;
        /**
         * _txt_anuncio is the text finally shown; on repeat attempts _txt_temp holds the chosen
         * branch text before being copied into it at state 9.
         */
        String _txt_anuncio = "";
        String _txt_temp = "";
        boolean _res1 = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{


            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // Logs whether an ad is already loaded, before the counter changes.
                        Common.LogImpl("211927554",BA.ObjectToString(b4xpages._getmainpage(ba)._rewardvideoad._isrewardedloaded()),Common.Colors.Magenta);
                        parent._tentativa_anuncio = (int) (parent._tentativa_anuncio+1);
                        _txt_anuncio = "";
                        if (true) break;

                    case 1:
                        //if
                        state = 12;
                        // Example: the first call raises the counter from 0 to 1, so state 11 sets
                        // the click-again text; a second call reaches 2 and goes to state 3 to
                        // wait for the ad result.
                        if (parent._tentativa_anuncio>1) { 
                            state = 3;
                        }
                        else {
                            state = 11;
                        }if (true) break;

                    case 3:
                        state = 4;
                        _txt_temp = "";
                        // Suspends until the resumable returned by _testblockeradmob raises complete;
                        // resume then re-enters at state 16 with its Boolean in result[0].
                        Common.WaitFor("complete", ba, this, parent._testblockeradmob());
                        this.state = 16;
                        return;
                    case 16:
                        this.state = 4;
                        _res1 = (Boolean) result[0];
                        if (true) break;

                    case 4:
                        //if
                        this.state = 9;
                        // A false result sends the adblocker_premiado analytics event with an
                        // uninitialized map and picks the blocking text; true picks the
                        // internet-access text.
                        if (_res1==Common.False) { 
                            this.state = 6;
                        }
                        else {
                            this.state = 8;
                        }if (true) break;

                    case 6:
                        this.state = 9;
                        starter.analytics.SendEvent("adblocker_premiado",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        _txt_temp = "Carregando anúncio... Verifique BLOQUEIO!";
                        if (true) break;

                    case 8:
                        this.state = 9;
                        _txt_temp = "Carregando anúncio... Verifique o acesso a Internet!";
                        if (true) break;

                    case 9:
                        this.state = 12;
                        _txt_anuncio = _txt_temp;
                        if (true) break;

                    case 11:
                        this.state = 12;
                        _txt_anuncio = "Carregando anúncio... Clique novamente!";
                        if (true) break;

                    case 12:
                        //if
                        this.state = 15;
                        // The dialog and its pause are skipped when an ad is already loaded, so
                        // the ad is shown at once.
                        if (b4xpages._getmainpage(ba)._rewardvideoad._isrewardedloaded()==Common.False) { 
                            this.state = 14;
                        }if (true) break;

                    case 14:
                        this.state = 15;
                        Common.ProgressDialogShow(ba,BA.ObjectToCharSequence(_txt_anuncio));
                        // Suspends for 3000 ms; state 17 hides the dialog when resume re-enters.
                        Common.Sleep(ba,this,3000);
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 15;
                        Common.ProgressDialogHide();
                        if (true) break;

                    case 15:
                        this.state = -1;
                        // Reached on every path, whether or not the dialog was shown.
                        b4xpages._getmainpage(ba)._rewardvideoad._showrewardedad();
                        if (true) break;
                    }
            }
        }
    }

    /**
     * Coroutine that opens Page_CriaTexto, first checking for a network connection through
     * funcoesModule.
     */
    public static class ResumableSub_openCriarTexto extends BA.ResumableSub {
        public ResumableSub_openCriarTexto(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;
        anywheresoftware.b4a.objects.CSBuilder _cs = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _cs = new anywheresoftware.b4a.objects.CSBuilder();
                        if (true) break;

                    case 1:
                        //if
                        state = 8;
                        // With a connection the flow skips straight to state 8 and opens the page.
                        if (!parent.funcoesModule._isnetworkconnected(ba)) { 
                            state = 3;
                        }if (true) break;

                    case 3:
                        state = 4;
                        _cs.Initialize().Append(BA.ObjectToCharSequence("Sem conexão com a internet!")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Ative para continuar...")).PopAll();
                        // The dialog has only an OK button and no icon; the wait below resumes at
                        // state 9 with the button code, which is stored in _result.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Sem conexão"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 9;
                        return;
                    case 9:
                        this.state = 4;
                        _result = (Integer) result[0];
                        if (true) break;

                    case 4:
                        //if
                        this.state = 7;
                        // _check_device_developer decides whether the missing connection stops the
                        // coroutine here or lets it reach the page.
                        if (Common.Not(parent.funcoesModule._check_device_developer(ba))) { 
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        // without a connection only developer devices go on to the page
                        this.state = 7;
                        return;

                    case 7:
                        this.state = 8;
                        if (true) break;

                    case 8:
                        this.state = -1;
                        b4xpages._showpage(ba, "Page_CriaTexto");
                        if (true) break;
                    }
            }
        }
    }

    /**
     * Coroutine run when text-to-speech finishes: after a one-second pause it checks whether
     * speech is still running. If it is not, it calls the stop-sound handler; any exception is
     * logged rather than thrown.
     */
    public static class ResumableSub_PE_TextToSpeechFinish extends BA.ResumableSub {

        public ResumableSub_PE_TextToSpeechFinish(pagemain parent, IntentWrapper _intent) {
            this.parent = parent;
            this._intent = _intent;
        }
        pagemain parent;
        IntentWrapper _intent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            // Resumes at state 11, which only forwards to state 1, where the try
                            // block begins.
                            Common.Sleep(ba, this, 1000);
                            this.state = 11;
                            return;
                        case 1:
                            //try
                            state = 10;
                            // catchState 9 routes an exception thrown in states 3 to 7 to the
                            // logging case; states 9 and 10 reset it to 0 so later exceptions
                            // propagate.
                            catchState = 9;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 9;
                            continue;
                        case 4:
                            //if
                            state = 7;
                            // _btnpararsom_click is called only when _tts1_is_speaking returns
                            // false.
                            if (Common.False == this.parent._tts1_is_speaking()) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            parent._btnpararsom_click();
                            continue;
                        case 7:
                            state = 10;
                            continue;
                        case 9:
                            state = 10;
                            catchState = 0;
                            Common.LogImpl("27471116", BA.ObjectToString(Common.LastException(ba)), 0);
                            continue;
                        case 10:
                            this.state = -1;
                            catchState = 0;
                            continue;
                        case 11:
                            state = 1;
                            continue;
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves resume; otherwise the loop goes on at
                    // the catch state with the exception stored as LastException, which state 9
                    // logs.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }  
        }

    }

    /**
     * Coroutine that moves the button list: when the last visible item is the list's last item it
     * jumps to the first; otherwise it yields once and then jumps to the last.
     */
    public static class ResumableSub_pnlNextCard_Click extends BA.ResumableSub {
        public ResumableSub_pnlNextCard_Click(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        if (true) break;

                    case 1:
                        //if
                        state = 4;
                        // Example: with 10 items and index 9 last visible, it jumps to item 0;
                        // with index 4 last visible, state 4 runs instead.
                        if (parent._clvbuttons._getlastvisibleindex()==parent._clvbuttons._getsize()-1) { 
                            state = 3;
                        }if (true) break;

                    case 3:
                        state = 4;
                        parent._clvbuttons._jumptoitem((int) (0));
                        // No Sleep or WaitFor precedes this return, so nothing re-enters resume
                        // and the coroutine stops after the jump to item 0.
                        return;
                    case 4:
                        state = -1;
                        // Suspends for zero milliseconds; the jump to the last item happens only
                        // when resume re-enters at state 5.
                        Common.Sleep(ba, this, 0);
                        state = 5;
                        return;
                    case 5:
                        state = -1;
                        parent._clvbuttons._jumptoitem((int) (parent._clvbuttons._getsize()-1));
                        if (true) break;
                    }
            }
        }
    }

    /**
     * Coroutine run after the page loads: it logs on developer devices, recomputes heights and
     * counts the run. It then waits 600 ms, hides the loading indicator if it exists and shows the
     * message label.
     */
    public static class ResumableSub_PosCarregamento extends BA.ResumableSub {
        public ResumableSub_PosCarregamento(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        if (true) break;

                    case 1:
                        //if
                        state = 6;
                        if (parent.funcoesModule._check_device_developer(ba)) { 
                            state = 3;
                        }if (true) break;

                    case 3:
                        state = 6;
                        Common.LogImpl("27208961","(DEV) PosCarregamento",0);
                        if (true) break;

                    case 6:
                        state = 7;
                        // setHeights and the counter update happen before the 600 ms pause; the
                        // indicator and label change only after it.
                        parent.setHeights();
                        parent._cont_ad = (int) (parent._cont_ad+1);
                        Common.Sleep(ba,this,600);
                        this.state = 13;
                        return;
                    case 13:
                        this.state = 7;
                        if (true) break;

                    case 7:
                        //if
                        this.state = 12;
                        // The IsInitialized check skips hide when _loadind was never created.
                        if (parent._loadind.IsInitialized()) { 
                            this.state = 9;
                        }if (true) break;

                    case 9:
                        this.state = 12;
                        parent._loadind.hide();
                        if (true) break;

                    case 12:
                        this.state = -1;
                        parent._lbmsg.setVisible(Common.True);
                        if (true) break;
                    }
            }
        }
    }

    /**
     * Coroutine that shares the stored image through an android.intent.action.SEND intent of type
     * image/jpg aimed at a WhatsApp activity. If neither WhatsApp nor WhatsApp Business is
     * installed, it first offers another app.
     */
    public static class ResumableSub_PostWhatsappImg extends BA.ResumableSub {

        public ResumableSub_PostWhatsappImg(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;
        anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
        anywheresoftware.b4a.objects.IntentWrapper _i = null;
        /**
         * Kept as fields, like every local of the coroutine, so their values persist from one
         * state to the next.
         */
        BA.IterableList group;
        int groupLen;
        int index;

        int _result = 0;
        String _wpptxt = "";
        String _cn = "";


        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
                            _i = new anywheresoftware.b4a.objects.IntentWrapper();
                            _i.Initialize("android.intent.action.SEND","");
                            _i.SetType("image/jpg");
                            if (true) break;

                        case 1:
                            //if
                            state = 10;
                            // The dialog appears only when both checks fail; otherwise the flow
                            // goes directly to the search at state 10.
                            if (parent.funcoesModule._iswhatsappinstalled(ba) == Common.False && parent.funcoesModule._iswhatsappbusinessinstalled(ba) == Common.False) { 
                                state = 3;
                            }if (true) break;

                        case 3:
                            state = 4;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),BA.ObjectToCharSequence("WhatsApp não encontrado!"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 25;
                            return;
                        case 25:
                            this.state = 4;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 4:
                            //if
                            this.state = 9;
                            // Sim shares through _shareimageviafacebook and ends the coroutine; Não ends
                            // it at state 8.
                            if (_result==Common.DialogResponse.POSITIVE) { 
                                this.state = 6;
                            }
                            else {
                                this.state = 8;
                            }if (true) break;

                        case 6:
                            this.state = 9;
                            // the other app takes the share; there is no WhatsApp to send to as well
                            parent._shareimageviafacebook();
                            return;

                        case 8:
                            this.state = 9;
                            return;

                        case 9:
                            this.state = 10;
                            if (true) break;

                        case 10:
                            this.state = 11;
                            _wpptxt = "";
                            if (true) break;

                        case 11:
                            //for
                            this.state = 18;
                            // Lists the activities able to handle the send intent; each entry is
                            // read as a string and compared by its first 12 characters.
                            group = _pm.QueryIntentActivities(_i.getObject());
                            index = 0;
                            groupLen = group.getSize();
                            this.state = 26;
                            if (true) break;

                        case 13:
                            this.state = 14;
                            if (true) break;

                        case 14:
                            //if
                            this.state = 17;
                            // Only the first 12 characters are compared, so a name that starts
                            // with com.whatsapp followed by more text also matches.
                            if (_cn.substring((int) (0),(int) (12)).equals("com.whatsapp")) { 
                                this.state = 16;
                            }if (true) break;

                        case 16:
                            this.state = 17;
                            _wpptxt = _cn;
                            // Setting state 18 after 17 leaves the loop at the first match, so
                            // later entries are not checked.
                            this.state = 18;
                            if (true) break;

                        case 17:
                            this.state = 27;
                            if (true) break;
                        case 27:
                            this.state = 26;
                            index = index + 1 ;
                            if (true) break;

                        case 18:
                            this.state = 19;
                            _i.SetComponent(_wpptxt);
                            // The attached image is the main page's file provider Uri of _nomearquivo.
                            _i.PutExtra("android.intent.extra.STREAM",b4xpages._getmainpage(ba)._fileprovider._getfileuri(parent._nomearquivo));
                            if (true) break;

                        case 19:
                            //try
                            this.state = 24;
                            catchState = 23;
                            this.state = 21;
                            if (true) break;

                        case 21:
                            this.state = 24;
                            this.catchState = 23;
                            // An exception from starting the activity sends the flow to state 23,
                            // which shows a toast instead of failing.
                            Common.StartActivity(ba,_i.getObject());
                            if (true) break;

                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp não disponível!"),Common.False);
                            if (true) break;

                        case 24:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;
                        // Loop header: each pass reads the next entry into _cn and goes to state
                        // 13; when index reaches groupLen the loop ends at state 18 with _wpptxt
                        // left as it was.
                        case 26:
                            this.state = 18;
                            if (index<groupLen) {
                                this.state = 13;
                                _cn = BA.ObjectToString(group.Get(index));}
                            if (true) break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    // ---- from the part that was pagemain.18.java ----
    /*
     * Runs three asynchronous dialogs and checks for the main page as B4A resumable subs. Each nested
     * class is a state machine: its resume method starts at state 0, stores the next state before
     * every WaitFor, and is re-entered with the awaited result once the message box or HTTP job
     * finishes. ReiniciarJogo reads and writes counters and the quotesql database on the shared
     * starter module, then restyles the lbquiz badge through badger. TestBlockerAdmob and
     * VerificaAssinatura hand a boolean to their awaiting caller through ReturnFromResumableSub, while
     * ReiniciarJogo returns nothing.
     */
/**
 * Label whose badge ReiniciarJogo restyles after the stored progress is cleared.
 */
public LabelWrapper _lbquiz = null;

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
anywheresoftware.b4a.keywords.Common.LogImpl("25242881","usados: "+BA.NumberToString(parent._starter.currentStep),0);
anywheresoftware.b4a.keywords.Common.LogImpl("25242882","total: "+BA.NumberToString(parent._starter.itemLimit),0);
if (true) break flow1;

case 1:
this.state = 4;
// the reset is only offered once every entry has been used
if (parent._starter.currentStep<parent._starter.itemLimit) { 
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
parent._starter.dataSql.ExecNonQuery(_sqlstr);
_sqlstr = "UPDATE dicionario SET usado = 0";
parent._starter.dataSql.ExecNonQuery(_sqlstr);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Conte\u00fado apagado com sucesso!"),anywheresoftware.b4a.keywords.Common.False);
// listoffset returns to 0 to match the cleared usado flags. With tipposition unchanged, a later
// call finds 0 < tipposition and refuses again until every entry has been used.
parent._starter.currentStep = (int) (0);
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
 * Returns True straight away when funcoes._isone accepts starter._asn. Otherwise it shows a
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
if (!parent._funcoes._isone(ba,parent._starter._asn)) { 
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

    /**
     * Quiz data update: counts the quiz words already solved into starter.currentStep (what
     * ReiniciarJogo checks), shows it on the quiz badge and marks the data as read.
     */
    public static class ResumableSub_AtualizaQuiz extends BA.ResumableSub {
        pagemain parent;
        Object _senderfilter = null;
        SQL.ResultSetWrapper _rs = null;

        public ResumableSub_AtualizaQuiz(pagemain parent) {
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
                        _senderfilter = starter.dataSql.ExecQueryAsync(ba, "SQL", "SELECT * FROM dicionario WHERE (usado = 1)", null);
                        Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
                        return;
                    case 1:
                        state = -1;
                        // A failed query is only logged; the next appear tries again.
                        if (!(Boolean) result[0]) {
                            Common.LogImpl("212320001", BA.ObjectToString(Common.LastException(ba)), 0);
                            continue;
                        }
                        _rs = (SQL.ResultSetWrapper) result[1];
                        starter.currentStep = _rs.getRowCount();
                        _rs.Close();
                        parent._updatebadge();
                        parent._quiz_atualizado = true;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // The contact-email notice: the notice and the e-mail are those of Email_Contato, which it starts.
    public static class ResumableSub_AvisoEmailContato extends BA.ResumableSub {
        pagemain parent;

        public ResumableSub_AvisoEmailContato(pagemain parent) {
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
                        parent._email_contato();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
