/*
 * Drives the app's main B4X page, connecting layout events (category chips, rating bar, dialog and
 * panel buttons) to handlers that change the category filter, tips, progress bar, sharing panels
 * and the rating prompt. Created loads the layout and binds the dialog to the root view, and
 * appear runs on every showing: it re-creates the TTS player, picks a random tip image, attaches
 * the shared ad banner, may start a quiz refresh and may hand off to "Page_Abertura". Disappear
 * undoes the TTS and banner setup. Persistent choices go through starter.keyValueStore, and longer
 * work runs as resumable subs that are started and then left running.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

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
     * When false, every appear starts refreshQuiz again; nothing in this code sets it.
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
        _as_chips1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7();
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
        funcoes.shuffleArray(ba, images);
        _b4ximginfo._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(File.getDirAssets(), images[0] + ".jpg");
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
                    showSecondTip();
                } else {
                    showThirdTip();
                }
            } else {
                showSecondTip();
            }
        } else {
            showFirstTip();
        }
        return "";
    }

    // Progress bar shows the current card position as a percentage of the total
    public String updateProgress() throws Exception {
        ProgressBarWrapper progressBar = _pb1;
        double position = _as_cardslider1._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4();
        double total = starter.totalCards;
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
        if (canHandleIntent(intent)) {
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
        // The layout is loaded before the dialog is bound to mainView and before setupLayout runs,
        // so the views they work with are already in place.
        mainView.LoadLayout("main1", ba);
        ime.Initialize("IME");
        dialog._initialize(ba, mainView);
        setupLayout();
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        Boolean onboardDefault = false;
        backPressCount = 0;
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

        if (b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).adView.IsInitialized()) {
            // Move the shared banner into this page when it is not attached anywhere
            if (b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).adView.getParent() == null) {
                _pbanner.AddView(b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).adView.getObject(), 0, Common.DipToCurrent(3), Common.PerXToCurrent(100.0F, ba), b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).adHeight);
            }
            if (!b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba)._ad_load) {
                b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).loadAd();
            }
            b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).adView.Resume();
        }
        if (_loadind.IsInitialized()) {
            _loadind._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5();
        }

        if (!_quiz_atualizado) {
            refreshQuiz();
        }

        updateTip();
        // A missing "show_onboard2" key reads as false, so a first run also passes this test and
        // "Page_Abertura" is handed to b4xpages.
        if (starter.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2("show_onboard2",
                onboardDefault).equals(onboardDefault)) {
            b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv4(ba, "Page_Abertura");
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
                && b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).adView.IsInitialized()) {
            b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).adView.Pause();
            b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba).adView.RemoveView();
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
        showPremiumAd();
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
        dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(-3);
        // Stores "avisorank2" as false here, while the close and later buttons store true together
        // with the current time under "lastrank".
        starter.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("avisorank2",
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
        starter.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("avisorank2",
                true);
        starter.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("lastrank",
                DateTime.getNow());
        dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(-3);

        return "";
    }

    public String _btncompartilha_click() throws Exception {
        // starter.dbReady alone decides the direction: true closes the sharing view and false
        // opens it.
        if (starter.dbReady) {
            closeSharing();
        } else {
            showSharing();
        }
        return "";
    }

    public String _btndepois_click() throws Exception {
        dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(-3);
        starter.analytics.SendEvent("stkamem_avaliar_depois",
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        starter.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("avisorank2",
                true);
        starter.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("lastrank",
                DateTime.getNow());
        return "";
    }

    public String _btnexpand_click() throws Exception {
        expandText();
        return "";
    }

    public String _btnface2_click() throws Exception {
        // The checkbox state at the moment of the click selects between expanding and collapsing
        // the share area.
        if (_cbcompartilha2.getChecked()) {
            expandShare();
        } else {
            collapseShare();
        }
        return "";
    }

    public String _btnfechar2_click() throws Exception {
        closeSharing();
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
        hideProgressPanel();
        return "";
    }

    public void _btnfiltrar_click() throws Exception {
        // Like the other resumable-sub starters, this returns as soon as the filter sub first
        // waits.
        new ResumableSub_btnFiltrar_Click(this).resume(ba, null);
    }
}
