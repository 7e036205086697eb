/*
 * Runs the main page's actions: it shows the weekly tips popup after a connectivity check and a
 * rewarded-ad load, opens other B4XPages, stops text-to-speech playback, turns horizontal swipes
 * into card changes, and shares the current card as an image or text through Android SEND intents.
 * The page keeps the swipe start and end positions, the current message text and the card image
 * path in fields, and several methods read these. Longer flows run as resumable subs that start
 * right away and carry on later.
 */
package br.com.zenreren.textosdeamor;
import android.text.Layout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import b4a.util.BClipboard;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    /**
     * Path of the card image; the share methods turn it into a content URI through the main page's
     * provider.
     */
    public String _cardimagefile = "";
    public ButtonWrapper _btnler = null;
    public boolean _quiz_atualizado = false;
    /**
     * Message text that the text-share methods put after starter._txt_msg.
     */
    public String _currentmessage = "";
    public PanelWrapper _pconquista = null;
    public B4XViewWrapper _btnacessar = null;
    public ImageViewWrapper _ivguia = null;
    public LabelWrapper _lbinfoguia = null;
    /**
     * Week index that _showguiapopup passes to starter._lookupweekvalue to choose this week's
     * theme.
     */
    public int _num_semana = 0;
    public Timer _conquistatimer = null;
    public PanelWrapper _pinfo1 = null;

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
            b4xpages._mainpage(ba)._rewardvideoad
                    ._loadrewardedad("ca-app-pub-3940256099942544/5224354917",
                    this, "RewardVideoAd");
        } else {
            // Other devices load the second unit ID. Both calls register this page as the event
            // target under the RewardVideoAd prefix.
            b4xpages._mainpage(ba)._rewardvideoad
                    ._loadrewardedad("ca-app-pub-0000000000000000/0000000000",
                    this, "RewardVideoAd");
        }
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        // The guide image always comes from dica1.png in the assets folder.
        bitmap.Initialize(File.getDirAssets(), "dica1.png");
        _ivguia.setBitmap(bitmap.getObject());
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("211665428", "SemanaDoAno: " + BA.NumberToString(starter._lookupweekvalue(_num_semana)), -16711681);
        }
        // Same time one week ago
        long lastWeekDate = DateTime.Add(DateTime.getNow(), 0, 0, -7);
        Common.LogImpl("211665433", "last_day date is: " + DateTime.Date(lastWeekDate), 0);
        // Week of the year for the date seven days back, so lastWeek is the week before the
        // current one, e.g. 19 when this week is 20.
        int lastWeek = funcoes._getweekofyear(ba, lastWeekDate);
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("211665436", "last_week: " + BA.NumberToString(lastWeek), -16711936);
            Common.LogImpl("211665437", "SemanaPassada: " + BA.NumberToString(starter._lookupweekvalue(lastWeek)), -16711936);
        }
        // Both theme titles come from the same lookup: week number to week value to category
        // title.
        String currentTheme = starter._getcategorytitle(starter._lookupweekvalue(_num_semana));
        String otherTheme = starter._getcategorytitle(starter._lookupweekvalue(lastWeek));
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
        // Each Pop closes the most recent open style, so the two pops here end Size(16) and then
        // Bold before the blank lines.
        builder.Bold().Size(16).Append(BA.ObjectToCharSequence(funcoes._randomlovequote(ba))).Pop().Pop()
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
        _conquistatimer.setEnabled(true);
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
        if (_ttsplayer.IsInitialized()
                && ttsfunctions._isspeaking(ba, _ttsplayer)) {
            _ttsplayer.Stop();
        }
        if (_siriwave.IsInitialized()) {
            _siriwave._siriwave_stop();
        }
        if (_pnlwave.getVisible()) {
            _pnlwave.SetVisibleAnimated(200, false);
        }
        // Resets the playback state: the interstitial flag goes back to false and the read
        // button's text colour is restored, whether or not anything was playing.
        _interstitialshown = false;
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
        // else, so an unmatched tag also ends in _openguia.
        int switchObjectToInt = BA.switchObjectToInt(_pinfo1.getTag(), "guia", "horos", "assist");
        if (switchObjectToInt != 0) {
            if (switchObjectToInt != 1) {
                if (switchObjectToInt != 2) {
                    _openguia();
                } else {
                    // The main page's data-refresh flag is set before the chat list page is shown.
                    b4xpages._mainpage(ba)._atualiza_dados = true;
                    b4xpages._showpage(ba, "Page_ChatLista");
                }
            } else {
                b4xpages._showpage(ba, "Page_Horoscopo");
            }
        } else {
            _openguia();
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
        // _cardimagefile.
        intent.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider
                ._getfileuri(_cardimagefile));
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
                starter._txt_msg + _currentmessage);
        // The full text is also put on the clipboard and the user is told to paste it.
        new BClipboard();
        BClipboard.clrText(ba);
        BClipboard.setText(ba, starter._txt_msg + _currentmessage);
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
                b4xpages._mainpage(ba)._provider
                ._getfileuri(_cardimagefile));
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
                starter._txt_msg + _currentmessage);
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
}
