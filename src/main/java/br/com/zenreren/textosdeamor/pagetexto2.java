/*
 * Shows one text, a title and a body, on a scrolling page, lets the user step through font sizes,
 * and turns the rendered text panel into a JPEG card that can be shared or saved. B4XPage_Created
 * loads the layouts and styling once. Each B4XPage_Appear fills the labels, either through
 * receiverjobs for an offline text id or from the starter's current title and message, and then
 * resizes the nested panels around the measured text. Sharing runs in a fixed order:
 * AbreCompartilhamento snapshots _pnllongtext2 into nomeImagemCartao in the main page's
 * FileProvider folder, and the per-app share methods then send that file's URI. Every asynchronous
 * step is a resumable state machine that returns at each wait and continues in a later state when
 * resume is called again.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Events reach this page through callSub or the reflective htSubs table. Most view fields only
 * point at real views after B4XPage_Created has loaded the layouts, so code that touches them must
 * not run before that.
 */
public class pagetexto2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so the sub table is loaded by the first instance's innerInitialize and then reused
     * by every later instance instead of being reflected again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper root = null;
    public B4XViewWrapper.XUI xui = null;
    public ScrollViewWrapper _scvtexto2 = null;
    public LabelWrapper _lbmsg2 = null;
    public LabelWrapper _lbtitulo2 = null;
    public clssaveas saveAs = null;
    public PanelWrapper _pcontenttext2 = null;
    public b4ximageview _b4xivtexto2 = null;
    public PanelWrapper pnlCartao = null;
    public PanelWrapper _pscrolltexto2 = null;
    /**
     * Card file name, set in _class_globals. _salvarimagem writes a file under this name, and the
     * five share methods send that file through the main page's FileProvider.
     */
    public String nomeImagemCartao = "";
    public ButtonWrapper _btnwhats = null;
    public ButtonWrapper _btninsta = null;
    public ButtonWrapper _btnface = null;
    public ButtonWrapper _btntiktok = null;
    public ButtonWrapper _btnshare2 = null;
    public ButtonWrapper _btnsave = null;
    public PanelWrapper _pnlbotoes2 = null;
    /**
     * Current body font size. It starts from the stored "tam_fonte" value in B4XPage_Created and
     * is then stepped by _btnfonte_click.
     */
    public int tamanhoFonte = 0;
    public b4ximageview _b4ximagecartao = null;
    public ImageViewWrapper _ivfundo2 = null;
    public PanelWrapper _pnltexto2 = null;
    public PanelWrapper _pnllongtext2 = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public historico historyModule = null;
    public starter starterModule = null;
    public funcoes functionsModule = null;
    public atualizadb updater = null;
    public cholidays holidays = null;
    public dbutils3 dbUtils3 = null;
    public firebasemessaging messaging = null;
    public lg logger = null;
    public msgerro errorScreen = null;
    public receiverjobs receiverJobs = null;
    public scalexy scaleXY = null;
    public sizetofit sizeToFit = null;
    public statemanager stateManager = null;
    public ttsfunctions ttsFunctions = null;
    public b4xcollections collections = null;
    public b4xpages pages = null;
    public dbutils dbUtils = null;
    public httputils2service httpService = null;
    public xuiviewsutils viewUtils = null;

    /**
     * Creates the BA context only when none exists yet, so calling _initialize again keeps the
     * existing context and its event bindings.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagetexto2");
            // The first instance fills the shared sub table by reflection; later instances find it
            // already set and pass it straight into the new BA.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals are set up through a reflective call; otherwise the
        // class_globals event is raised. Either path runs before any layout is loaded.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagetexto2.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Close request that finishes at once and returns true through the resumable-sub mechanism,
     * which lets B4XPages close the page without asking the user.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {

        public ResumableSub_B4XPage_CloseRequest(pagetexto2 parent) {
            this.parent = parent;
        }
        pagetexto2 parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        // Setting the state to -1 before returning marks the sub as finished, so a
                        // later resume would only report a null result.
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }

    /**
     * The state machine reaches its end during this first resume, so the wrapper handed back
     * already holds the result true.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest res = new ResumableSub_B4XPage_CloseRequest(this);
        res.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
    }

    public void _complete(Object _result) throws Exception {
    }

    public void _msgbox_result(int _result) throws Exception {
    }

    // Each showing loads the text asked for (disappear clears starter._offlinetextid)
    public String _b4xpage_appear() throws Exception {
        // The share-button panel is hidden on every appearance, so a panel left open on a previous
        // visit never covers newly loaded text.
        _pnlbotoes2.setVisible(false);
        if (starter._offlinetextid > 0) {
            // CallSubNew3 passes both labels as one array along with the positive id, so
            // receiverjobs fills the title and the body itself instead of the starter fields being
            // used.
            Common.CallSubNew3(ba, receiverjobs.getObject(), "LoadOfflineTxtAvulso",
                    new LabelWrapper[]{_lbmsg2, _lbtitulo2}, starter._offlinetextid);
        } else {
            _lbtitulo2.setText(BA.ObjectToCharSequence(starter._txt_tit));
            _lbmsg2.setText(BA.ObjectToCharSequence(starter._txt_msg));
        }
        // Heights are recomputed only after the text is set, because the label height comes from
        // measuring that text.
        _ajustarlayout();
        // Scrolling to 0 starts each newly shown text at its top rather than at the previous
        // scroll offset.
        _scvtexto2.setScrollPosition(0);
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        root = _root1;
        // The root layout is loaded first because _scvtexto2 must exist before its inner panel can
        // receive the second layout.
        _root1.LoadLayout("laytexto2", ba);
        _scvtexto2.getPanel().LoadLayout("longtext2", ba);
        saveAs._initialize(ba);
        // Without a stored value "tam_fonte" defaults to 20. The number is truncated to int before
        // it is applied to the body label.
        tamanhoFonte = (int) BA.ObjectToNumber(starter.kvs._getdefault("tam_fonte", 20));
        _lbmsg2.setTextSize(tamanhoFonte);
        // The title gets a black shadow layer, with 2.0 for each of its three numeric settings.
        funcoes._applyshadowlayer(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbtitulo2.getObject()),
                2.0F, 2.0F, 2.0F, Colors.Black);
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _scvtexto2.getObject()))
                .RunMethod("setVerticalScrollBarEnabled", new Object[]{false});
        // Loads the a1.jpg asset into the image view. _ajustarlayout and _btnfonte_click later add
        // that view's base height to the panel heights.
        _b4xivtexto2._load(File.getDirAssets(), "a1.jpg");
        funcoes._enablehyphenation(ba, _lbmsg2.getObject());
        funcoes._enablehyphenation(ba, _lbtitulo2.getObject());
        // The font sizes in both panels are scaled only when the user's system font scale is above
        // 1.0. At exactly 1.0 the layout sizes stay as designed.
        if (funcoes._getuserfontscale(ba) > 1.0F) {
            funcoes._scalefontsizes(ba, _pnllongtext2);
            funcoes._scalefontsizes(ba, pnlCartao);
        }
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        // Clearing the id here means the next appearance shows the starter's title and message
        // unless some other code sets an id again first.
        starter._offlinetextid = 0;
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public String _btnback_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _btncompartilha_click() throws Exception {
        _abrecompartilhamento();
        return "";
    }

    public String _btnface_click() throws Exception {
        _compartilhafacebook();
        return "";
    }

    public String _btnfechar2_click() throws Exception {
        _fechacompartilhamento();
        return "";
    }

    public String _btnfechar3_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _btnfonte_click() throws Exception {
        StringUtils _s = null;
        int _h = 0;

        // Font size cycles back after passing the maximum
        if (tamanhoFonte > 30) {
            // Worked example: at 30 the size becomes 31; at 31 the size is reset to 19, and the
            // increment below makes it 20. Sizes therefore run from 21 to 31 and then wrap back to
            // 20.
            tamanhoFonte = 19;
        }
        tamanhoFonte = tamanhoFonte + 1;
        _lbmsg2.setTextSize(tamanhoFonte);
        _s = new StringUtils();
        // The label height is the measured height of its text at the new size plus 7% of the
        // screen height. The long-text and content panels add the image view's base height plus 2%
        // and 3%, and the scroll panel adds another 2% over the content panel, so the scroll range
        // follows the resized text.
        _h = _s.MeasureMultilineTextHeight(_lbmsg2.getObject(), BA.ObjectToCharSequence(_lbmsg2.getText()));
        _lbmsg2.setHeight(_h + Common.PerYToCurrent(7.0F, ba));
        _pnllongtext2.setHeight(_lbmsg2.getHeight() + _b4xivtexto2._mbase.getHeight() + Common.PerYToCurrent(2.0F, ba));
        _pcontenttext2.setHeight(_lbmsg2.getHeight() + _b4xivtexto2._mbase.getHeight() + Common.PerYToCurrent(3.0F, ba));
        _scvtexto2.getPanel().setHeight(_pcontenttext2.getHeight() + Common.PerYToCurrent(2.0F, ba));
        scalexy._settopandbottom(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _scvtexto2.getObject()),
                0, _pscrolltexto2.getHeight());
        return "";
    }

    public String _btninsta_click() throws Exception {
        _compartilhainstagram();
        return "";
    }

    public void _btnsave_click() throws Exception {
        // Only the first step runs now. The rest continues when the awaited "complete" and
        // msgbox_result events resume the sub.
        ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * Saves the card to a place the user chooses. It waits for the premium check, builds a
     * timestamped file name, asks for confirmation, and then hands the name to _gravarimagempasta.
     */
    public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
        public ResumableSub_btnSave_Click(pagetexto2 parent) {
            this.parent = parent;
        }
        pagetexto2 parent;
        Object _result = null;
        String _nome_arq = "";
        int _actionmsg = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // After WaitFor registers the sub, the state is moved to 11, so the
                        // resumed call lands there with the check's boolean in result[0].
                        Common.WaitFor("complete", ba, this, parent._verificaassinatura("Compartilhar imagem"));
                        this.state = 11;
                        return;

                    case 11:
                        this.state = 1;
                        _result = result[0];
                        break;

                    case 1:
                        this.state = 6;
                        // A false result goes to the state that returns without scheduling another
                        // resume, which ends the save. Any other result moves on to naming the
                        // file.
                        if (_result.equals(false)) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        return;

                    case 6:
                        this.state = 7;
                        // DateTime formats are global to the app. They are changed only long
                        // enough to build the name and are then restored to dd/MM/yyyy and HH:mm
                        // for other code. The name takes the form texto_amor_ followed by eight
                        // date digits, six time digits and ".jpg".
                        DateTime.setDateFormat("ddMMyyyy");
                        DateTime.setTimeFormat("HHmmss");
                        _nome_arq = "";
                        _nome_arq = "texto_amor_" + DateTime.Date(DateTime.getNow()) + DateTime.Time(DateTime.getNow()) + ".jpg";
                        DateTime.setDateFormat("dd/MM/yyyy");
                        DateTime.setTimeFormat("HH:mm");
                        // "Sim" is the positive button, there is no cancel button, and "Não" is
                        // the negative one. Only a POSITIVE response goes on to write the image.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Gravar imagem?"), BA.ObjectToCharSequence("Gravar"), "Sim", "", "Não",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 12;
                        return;

                    case 12:
                        this.state = 7;
                        _actionmsg = (Integer) result[0];
                        break;

                    case 7:
                        this.state = 10;
                        if (_actionmsg == DialogResponse.POSITIVE) {
                            this.state = 9;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        parent._gravarimagempasta(_nome_arq);
                        break;

                    case 10:
                        this.state = -1;
                        break;
                }
            }
        }
    }

    public String _btnshare2_click() throws Exception {
        _compartilhagenerico();
        return "";
    }

    public String _btntiktok_click() throws Exception {
        _compartilhatiktok();
        return "";
    }

    public String _btnwhats_click() throws Exception {
        _postwhatsapp();
        return "";
    }

    public String _class_globals() throws Exception {
        // Replaces every field with a fresh wrapper or a fixed default. tamanhoFonte goes back to
        // 0 until B4XPage_Created reads the stored size.
        root = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        _scvtexto2 = new ScrollViewWrapper();
        _lbmsg2 = new LabelWrapper();
        _lbtitulo2 = new LabelWrapper();
        saveAs = new clssaveas();
        _pcontenttext2 = new PanelWrapper();
        _b4xivtexto2 = new b4ximageview();
        pnlCartao = new PanelWrapper();
        _pscrolltexto2 = new PanelWrapper();
        nomeImagemCartao = "cartaomensagem.jpg";
        _btnwhats = new ButtonWrapper();
        _btninsta = new ButtonWrapper();
        _btnface = new ButtonWrapper();
        _btntiktok = new ButtonWrapper();
        _btnshare2 = new ButtonWrapper();
        _btnsave = new ButtonWrapper();
        _pnlbotoes2 = new PanelWrapper();
        tamanhoFonte = 0;
        _b4ximagecartao = new b4ximageview();
        _ivfundo2 = new ImageViewWrapper();
        _pnltexto2 = new PanelWrapper();
        _pnllongtext2 = new PanelWrapper();
        return "";
    }

    public void _abrecompartilhamento() throws Exception {
        ResumableSub_AbreCompartilhamento rsub = new ResumableSub_AbreCompartilhamento(this);
        rsub.resume(ba, null);
    }

    /**
     * Opens the share panel. It checks connectivity, writes the card snapshot, slides the button
     * panel up from below the screen, and then fades the six share buttons in one after another.
     */
    public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
        public ResumableSub_AbreCompartilhamento(pagetexto2 parent) {
            this.parent = parent;
        }
        pagetexto2 parent;
        int _tempo = 0;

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
                        this.state = 6;
                        // On a developer device the entry into this flow is logged.
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        Common.LogImpl("2130482177", "AbreCompartilhamento", 0);
                        break;

                    case 6:
                        this.state = 7;
                        break;

                    case 7:
                        this.state = 16;
                        // Sharing is refused when there is no network connection, unless
                        // starter._fl_v is set. On a developer device the toast still appears but
                        // the flow continues to the snapshot.
                        if (!funcoes._isnetworkconnected(ba) && !starter._fl_v) {
                            this.state = 9;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento não disponível!\nNecessário conexão internet."), false);
                        break;

                    case 10:
                        this.state = 15;
                        if (Common.Not(funcoes._check_device_developer(ba))) {
                            this.state = 12;
                        }
                        break;

                    case 12:
                        this.state = 15;
                        return;

                    case 15:
                        this.state = 16;
                        break;

                    case 16:
                        this.state = 17;
                        // The snapshot is written before it is loaded into _b4ximagecartao and
                        // before any share button can be tapped, because every share method sends
                        // that file.
                        parent._salvarimagem();
                        parent._b4ximagecartao._load(b4xpages._getmainpage(ba)._fileprovider._sharedfolder, parent.nomeImagemCartao);
                        // starter.activeFlag stays raised while the panel is open;
                        // FechaCompartilhamento clears it.
                        starter.activeFlag = true;
                        // All six buttons are hidden first so that each can fade in on its own
                        // schedule further down.
                        parent._btnwhats.setVisible(false);
                        parent._btninsta.setVisible(false);
                        parent._btnface.setVisible(false);
                        parent._btntiktok.setVisible(false);
                        parent._btnshare2.setVisible(false);
                        parent._btnsave.setVisible(false);
                        // Slide the button panel in from the bottom of the screen
                        parent._pnlbotoes2.setLeft(0);
                        // A top of 100% of the screen height places the panel just below the
                        // visible area, and the 400 ms animation then moves it to 1%x, 1%y.
                        parent._pnlbotoes2.setTop(Common.PerYToCurrent(100.0F, ba));
                        parent._pnlbotoes2.setVisible(true);
                        parent._pnlbotoes2.SetLayoutAnimated(400, Common.PerXToCurrent(1.0F, ba), Common.PerYToCurrent(1.0F, ba),
                                parent._pnlbotoes2.getWidth(), parent._pnlbotoes2.getHeight());
                        // Pause between button reveals: 150 ms by default, or 50 ms when
                        // starter._fl_v is set.
                        _tempo = 150;
                        break;

                    case 17:
                        this.state = 20;
                        if (starter._fl_v) {
                            this.state = 19;
                        }
                        break;

                    case 19:
                        this.state = 20;
                        _tempo = 50;
                        break;

                    case 20:
                        this.state = -1;
                        // Each of the six reveals is preceded by one sleep. With 150 ms the last
                        // button starts at 900 ms, and with 50 ms at 300 ms. Fade durations grow
                        // from 200 ms to 1000 ms down the list, so later buttons also finish
                        // later.
                        Common.Sleep(ba, this, _tempo);
                        this.state = 21;
                        return;

                    case 21:
                        this.state = -1;
                        parent._btnwhats.SetVisibleAnimated(200, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 22;
                        return;

                    case 22:
                        this.state = -1;
                        parent._btninsta.SetVisibleAnimated(350, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 23;
                        return;

                    case 23:
                        this.state = -1;
                        parent._btnface.SetVisibleAnimated(500, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 24;
                        return;

                    case 24:
                        this.state = -1;
                        parent._btntiktok.SetVisibleAnimated(650, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 25;
                        return;

                    case 25:
                        this.state = -1;
                        parent._btnshare2.SetVisibleAnimated(800, true);
                        Common.Sleep(ba, this, _tempo);
                        this.state = 26;
                        return;

                    case 26:
                        this.state = -1;
                        parent._btnsave.SetVisibleAnimated(1000, true);
                        break;
                }
            }
        }
    }

    public String _abrirassinatura() throws Exception {
        // Without a connection a long toast is shown. Only on a developer device does the code go
        // on to send the event and open the page.
        if (!funcoes._isnetworkconnected(ba)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para acessar a compra da assinatura!"), true);
            if (Common.Not(funcoes._check_device_developer(ba))) {
                return "";
            }
        }
        // The analytics event is sent with a null parameter map, so only its name is recorded.
        starter.analytics.SendEvent("Acesso_Assinatura", (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        b4xpages._showpage(ba, "Page_Assina3");
        return "";
    }

    public String _ajustarlayout() throws Exception {
        int _tamanho = 0;
        StringUtils _s = null;
        int _h = 0;

        // The stored value is read here, not tamanhoFonte. A size picked with the font button is
        // therefore replaced on each appearance, while tamanhoFonte keeps counting from its own
        // value.
        _tamanho = (int) BA.ObjectToNumber(starter.kvs._getdefault("tam_fonte", 20));
        // Larger font on big screens
        if (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() > 6.9 && _tamanho > 10) {
            // Worked example: a stored 20 on a screen larger than 6.9 becomes floor(26.0) = 26. A
            // stored value of 10 or less is neither scaled nor applied, and the label keeps its
            // current size.
            _tamanho = (int) Common.Floor(_tamanho * 1.3);
        }
        // The guard skips all resizing while the label wrapper is not yet initialized.
        if (_lbmsg2.IsInitialized()) {
            _s = new StringUtils();
            if (_tamanho > 10) {
                _lbmsg2.setTextSize(_tamanho);
            }
            _h = _s.MeasureMultilineTextHeight(_lbmsg2.getObject(), BA.ObjectToCharSequence(_lbmsg2.getText()));
            _lbmsg2.setHeight(_h + Common.PerYToCurrent(7.0F, ba));
            // Unlike _btnfonte_click, these heights carry no extra 2% or 3% margin; only the
            // scroll panel below gets its 2%.
            _pnllongtext2.setHeight(_lbmsg2.getHeight() + _b4xivtexto2._mbase.getHeight());
            _pcontenttext2.setHeight(_lbmsg2.getHeight() + _b4xivtexto2._mbase.getHeight());
            // The background image view is re-fitted with 0 and the new long-text panel height, so
            // it is resized whenever the text is.
            scalexy._settopandbottom(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _ivfundo2.getObject()),
                    0, _pnllongtext2.getHeight());
            _scvtexto2.getPanel().setHeight(_pcontenttext2.getHeight() + Common.PerYToCurrent(2.0F, ba));
            scalexy._settopandbottom(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _scvtexto2.getObject()),
                    0, _pscrolltexto2.getHeight());
        }
        return "";
    }

    public String _compartilhafacebook() throws Exception {
        IntentWrapper _i = null;
        PackageManagerWrapper _pm = null;
        BA.IterableList group14;
        int index14;
        int groupLen14;
        String _cn = "";
        String _wpptxt = "";

        _i = new IntentWrapper();
        _i.Initialize(_i.ACTION_SEND, "");
        _i.SetType("image/jpg");
        _pm = new PackageManagerWrapper();
        // Used when no Facebook app activity is found
        _wpptxt = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
        // Each entry from QueryIntentActivities is read as a component-name string. The scan stops
        // at the first entry starting with "com.facebook.katana"; other entries starting with
        // "com.facebook" are only logged.
        group14 = _pm.QueryIntentActivities(_i.getObject());
        index14 = 0;
        groupLen14 = group14.getSize();
        while (index14 < groupLen14) {
            _cn = BA.ObjectToString(group14.Get(index14));
            index14++;
            if (_cn.substring(0, 12).equals("com.facebook")) {
                Common.LogImpl("2131334155", _cn, 0);
            }
            if (_cn.substring(0, 19).equals("com.facebook.katana")) {
                _wpptxt = _cn;
                break;
            }
        }
        _i.SetComponent(_wpptxt);
        // The stream extra is the FileProvider URI of the card that _salvarimagem wrote, so this
        // assumes AbreCompartilhamento has already run.
        _i.PutExtra("android.intent.extra.STREAM", b4xpages._getmainpage(ba)._fileprovider._getfileuri(nomeImagemCartao));
        try {
            // If the activity cannot be started, for example because nothing matches the
            // component, the exception is recorded and a toast is shown instead of the error
            // propagating.
            Common.StartActivity(ba, _i.getObject());
        } catch (Exception e27) {
            ba.setLastException(e27);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto não disponível!" + "\n" + "Contate nosso suporte."), false);
        }
        return "";
    }

    /**
     * Restricts the send intent to one package and uses a wildcard image type. If that package
     * cannot take the intent, StartActivity throws and the toast is shown.
     */
    public String _compartilhainstagram() throws Exception {
        IntentWrapper _i = null;

        _i = new IntentWrapper();
        _i.Initialize(_i.ACTION_SEND, "");
        _i.SetType("image/*");
        _i.PutExtra("android.intent.extra.STREAM", b4xpages._getmainpage(ba)._fileprovider._getfileuri(nomeImagemCartao));
        _i.SetPackage("com.instagram.android");
        try {
            Common.StartActivity(ba, _i.getObject());
        } catch (Exception e8) {
            ba.setLastException(e8);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Instagram não disponível!"), false);
        }
        return "";
    }

    /**
     * Sends the card with a plain image/jpg send intent and lets the system resolve the receiver.
     * On failure the exception is recorded and a toast is shown.
     */
    public String _compartilhagenerico() throws Exception {
        IntentWrapper _i = null;

        _i = new IntentWrapper();
        _i.Initialize(_i.ACTION_SEND, "");
        _i.SetType("image/jpg");
        _i.SetComponent("");
        _i.PutExtra("android.intent.extra.STREAM", b4xpages._getmainpage(ba)._fileprovider._getfileuri(nomeImagemCartao));
        try {
            Common.StartActivity(ba, _i.getObject());
        } catch (Exception e8) {
            ba.setLastException(e8);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível compartilhar diretamente via Facebook!" + "\n" + "Tente o botão Compartilhar"), false);
        }
        return "";
    }

    /**
     * Works like _compartilhainstagram but targets the package set below and shows the general
     * support message on failure.
     */
    public String _compartilhatiktok() throws Exception {
        IntentWrapper _i = null;

        _i = new IntentWrapper();
        _i.Initialize(_i.ACTION_SEND, "");
        _i.SetType("image/*");
        _i.PutExtra("android.intent.extra.STREAM", b4xpages._getmainpage(ba)._fileprovider._getfileuri(nomeImagemCartao));
        _i.SetPackage("com.zhiliaoapp.musically");
        try {
            Common.StartActivity(ba, _i.getObject());
        } catch (Exception e8) {
            ba.setLastException(e8);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto não disponível!" + "\n" + "Contate nosso suporte."), false);
        }
        return "";
    }

    public void _fechacompartilhamento() throws Exception {
        ResumableSub_FechaCompartilhamento rsub = new ResumableSub_FechaCompartilhamento(this);
        rsub.resume(ba, null);
    }

    /**
     * Closes the share panel by sliding it below the screen and hiding it once the slide is done.
     */
    public static class ResumableSub_FechaCompartilhamento extends BA.ResumableSub {
        public ResumableSub_FechaCompartilhamento(pagetexto2 parent) {
            this.parent = parent;
        }
        pagetexto2 parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        starter.activeFlag = false;
                        // Slide the button panel out below the screen before hiding it
                        parent._pnlbotoes2.SetLayoutAnimated(400, Common.PerXToCurrent(2.0F, ba), Common.PerYToCurrent(100.0F, ba),
                                parent._pnlbotoes2.getWidth(), parent._pnlbotoes2.getHeight());
                        // The 400 ms sleep matches the 400 ms animation, so the panel is hidden
                        // only after it has finished sliding out.
                        Common.Sleep(ba, this, 400);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        parent._pnlbotoes2.setVisible(false);
                        break;
                }
            }
        }
    }

    /**
     * Renders _pnllongtext2 to a bitmap and writes it as a JPEG at quality 80 to the given folder
     * and name, replacing any existing file. If the snapshot yields no bitmap nothing is written.
     * Write errors are logged and shown as a toast rather than rethrown.
     */
    public String _gravaimagemcartao(String _fdir, String _fnome) throws Exception {
        B4XViewWrapper _bxp = null;
        CanvasWrapper.BitmapWrapper _bp = null;

        _bxp = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnllongtext2.getObject());
        _bp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) _bxp.Snapshot().getObject());
        if (!_bp.IsInitialized()) {
            return "";
        }
        try {
            File.OutputStreamWrapper _out = File.OpenOutput(_fdir, _fnome, false);
            _bp.WriteToStream(_out.getObject(), 80,
                    BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            _out.Close();
        } catch (Exception e11) {
            ba.setLastException(e11);
            Common.LogImpl("2131530761", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cartão!"), false);
        }
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // Returning this lets a caller initialize and keep the instance in one expression.
        return this;
    }

    public String _pnlbotoes2_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    public void _postwhatsapp() throws Exception {
        ResumableSub_PostWhatsapp rsub = new ResumableSub_PostWhatsapp(this);
        rsub.resume(ba, null);
    }

    /**
     * Sends the card to the messaging app. If neither app variant is installed it offers a generic
     * share; otherwise it picks the matching send activity and starts it, turning a start failure
     * into a toast through catchState.
     */
    public static class ResumableSub_PostWhatsapp extends BA.ResumableSub {
        public ResumableSub_PostWhatsapp(pagetexto2 parent) {
            this.parent = parent;
        }
        pagetexto2 parent;
        BA.IterableList group15;
        int groupLen15;
        int index15;
        PackageManagerWrapper _pm = null;
        IntentWrapper _i = null;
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
                            this.state = 1;
                            _pm = new PackageManagerWrapper();
                            _i = new IntentWrapper();
                            _i.Initialize(_i.ACTION_SEND, "");
                            _i.SetType("image/jpg");
                            break;

                        case 1:
                            this.state = 10;
                            // The prompt appears only when neither variant is installed. If either
                            // one is present, the flow goes straight to searching the activities.
                            if (!funcoes._iswhatsappinstalled(ba) && !funcoes._iswhatsappbusinessinstalled(ba)) {
                                this.state = 3;
                            }
                            break;

                        case 3:
                            this.state = 4;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),
                                    BA.ObjectToCharSequence("WhatsApp não encontrado!"), "Sim", "", "Não",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                    ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 25;
                            return;

                        case 25:
                            this.state = 4;
                            _result = (Integer) result[0];
                            break;

                        case 4:
                            this.state = 9;
                            // Only a POSITIVE answer leads to the generic share; any other answer
                            // ends the sub.
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            break;

                        case 6:
                            this.state = 9;
                            // the other app takes the share; there is no WhatsApp to send to as well
                            parent._compartilhagenerico();
                            return;

                        case 8:
                            this.state = 9;
                            return;

                        case 9:
                            this.state = 10;
                            break;

                        case 10:
                            this.state = 11;
                            _wpptxt = "";
                            break;

                        case 11:
                            this.state = 18;
                            // The image/jpg send activities are scanned in order. The first whose
                            // first 12 characters are "com.whatsapp" becomes the target, and the
                            // state after that match jumps directly to the intent setup, which
                            // leaves the loop.
                            group15 = _pm.QueryIntentActivities(_i.getObject());
                            index15 = 0;
                            groupLen15 = group15.getSize();
                            this.state = 26;
                            break;

                        case 26:
                            this.state = 18;
                            if (index15 < groupLen15) {
                                this.state = 13;
                                _cn = BA.ObjectToString(group15.Get(index15));
                            }
                            break;

                        // Loop step: advances the index and goes back to the bounds check, which
                        // either reads the next entry or exits to the intent setup.
                        case 27:
                            this.state = 26;
                            index15++;
                            break;

                        case 13:
                            this.state = 14;
                            break;

                        case 14:
                            this.state = 17;
                            if (_cn.substring(0, 12).equals("com.whatsapp")) {
                                this.state = 16;
                            }
                            break;

                        case 16:
                            this.state = 17;
                            _wpptxt = _cn;
                            this.state = 18;
                            break;

                        case 17:
                            this.state = 27;
                            break;

                        case 18:
                            this.state = 19;
                            _i.SetComponent(_wpptxt);
                            _i.PutExtra("android.intent.extra.STREAM", b4xpages._getmainpage(ba)._fileprovider._getfileuri(parent.nomeImagemCartao));
                            break;

                        case 19:
                            this.state = 24;
                            // With catchState at 23, an exception thrown by StartActivity is
                            // routed by the handler below to the toast state. Afterwards
                            // catchState returns to 0 so that later errors propagate.
                            this.catchState = 23;
                            this.state = 21;
                            break;

                        case 21:
                            this.state = 24;
                            this.catchState = 23;
                            Common.StartActivity(ba, _i.getObject());
                            break;

                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp não disponível!"), false);
                            break;

                        case 24:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    // With no catch state the exception leaves the sub. Otherwise execution
                    // continues at the catch state, with the exception stored as LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Writes the card into the FileProvider shared folder under nomeImagemCartao for the share
     * intents. Any old copy is deleted first, so if the snapshot then fails no earlier card is
     * left to be shared.
     */
    public String _salvarimagem() throws Exception {
        B4XViewWrapper _bxp = null;
        CanvasWrapper.BitmapWrapper _bp = null;
        File.OutputStreamWrapper _out = null;

        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("2131399681", "SalvarImagem", 0);
        }
        try {
            if (File.Exists(b4xpages._getmainpage(ba)._fileprovider._sharedfolder, nomeImagemCartao)) {
                File.Delete(b4xpages._getmainpage(ba)._fileprovider._sharedfolder, nomeImagemCartao);
            }
            _bxp = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnllongtext2.getObject());
            _bp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) _bxp.Snapshot().getObject());
            if (!_bp.IsInitialized()) {
                return "";
            }
            // Same encoding as _gravaimagemcartao: JPEG at quality 80, not appended. Failures
            // produce a toast and a log entry.
            _out = File.OpenOutput(b4xpages._getmainpage(ba)._fileprovider._sharedfolder, nomeImagemCartao, false);
            _bp.WriteToStream(_out.getObject(), 80, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            _out.Close();
        } catch (Exception e15) {
            ba.setLastException(e15);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível gravar imagem para compartilhamento."), false);
            Common.LogImpl("2131399701", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public void _gravarimagempasta(String _nome_img) throws Exception {
        ResumableSub_GravarImagemPasta rsub = new ResumableSub_GravarImagemPasta(this, _nome_img);
        rsub.resume(ba, null);
    }

    /**
     * Writes the card to internal storage, passes it to saveAs for the user-chosen destination,
     * and removes the internal copy after a successful save.
     */
    public static class ResumableSub_GravarImagemPasta extends BA.ResumableSub {
        public ResumableSub_GravarImagemPasta(pagetexto2 parent, String _nome_img) {
            this.parent = parent;
            this._nome_img = _nome_img;
        }
        pagetexto2 parent;
        String _nome_img;
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // The card must be written before OpenInput opens it for saveAs._saveas.
                        // The awaited "complete" event delivers a boolean success flag.
                        parent._gravaimagemcartao(File.getDirInternal(), _nome_img);
                        Common.WaitFor("complete", ba, this,
                                parent.saveAs._saveas(File.OpenInput(File.getDirInternal(), _nome_img), "application/octet-stream", _nome_img));
                        this.state = 27;
                        return;

                    case 27:
                        this.state = 1;
                        _success = (Boolean) result[0];
                        break;

                    case 1:
                        this.state = 26;
                        // The analytics event and the removal of the internal copy happen only on
                        // success; otherwise the file stays in the internal folder.
                        if (_success) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        starter.analytics.SendEvent("Gravar_Click", (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        break;

                    case 4:
                        this.state = 25;
                        if (File.Exists(File.getDirInternal(), _nome_img)) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        break;

                    case 7:
                        this.state = 24;
                        // The boolean returned by Delete only chooses which developer log line is
                        // written. On other devices neither branch does anything more.
                        if (File.Delete(File.getDirInternal(), _nome_img)) {
                            this.state = 9;
                        } else {
                            this.state = 17;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        break;

                    case 10:
                        this.state = 15;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 12;
                        }
                        break;

                    case 12:
                        this.state = 15;
                        Common.LogImpl("2131465226", "(DEV) File deleted ", 0);
                        break;

                    case 15:
                        this.state = 24;
                        break;

                    case 17:
                        this.state = 18;
                        break;

                    case 18:
                        this.state = 23;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 20;
                        }
                        break;

                    case 20:
                        this.state = 23;
                        Common.LogImpl("2131465228", "(DEV) File NOT deleted ", 0);
                        break;

                    case 23:
                        this.state = 24;
                        break;

                    case 24:
                        this.state = 25;
                        break;

                    case 25:
                        this.state = 26;
                        break;

                    case 26:
                        this.state = -1;
                        break;
                }
            }
        }
    }

    @Override
    public Object callSub(String subName, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(subName, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Callers wait on the returned wrapper's "complete" event to receive a boolean: true lets the
     * caller continue and false stops it.
     */
    public Common.ResumableSubWrapper _verificaassinatura(String _tit) throws Exception {
        ResumableSub_VerificaAssinatura rsub = new ResumableSub_VerificaAssinatura(this, _tit);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Gate for premium-only actions. If funcoes._isone fails for starter._asn, it shows an offer
     * dialog titled with the action name and answers false whatever the user picks.
     */
    public static class ResumableSub_VerificaAssinatura extends BA.ResumableSub {
        public ResumableSub_VerificaAssinatura(pagetexto2 parent, String _tit) {
            this.parent = parent;
            this._tit = _tit;
        }
        pagetexto2 parent;
        String _tit;
        boolean _ret = false;
        CSBuilder _cs = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        // The default is true, so when funcoes._isone accepts starter._asn the
                        // dialog is skipped and true is returned at once.
                        _ret = true;
                        break;

                    case 1:
                        this.state = 12;
                        if (!funcoes._isone(ba, starter._asn)) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _cs = new CSBuilder();
                        // Each Pop closes the most recent style, and the PopAll below closes any
                        // left open. The middle row is five copies of the same FontAwesome glyph
                        // at size 28 in RGB(255, 215, 0).
                        _cs.Initialize().Append(BA.ObjectToCharSequence("Esta opção só está disponível na ")).BackgroundColor(Colors.RGB(240, 0, 240)).Color(Colors.White).Append(BA.ObjectToCharSequence(" VERSÃO PREMIUM ")).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255, 215, 0)).Size(28).Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445)) + " " + BA.ObjectToString(Common.Chr(61445)) + " " + BA.ObjectToString(Common.Chr(61445)) + " " + BA.ObjectToString(Common.Chr(61445)) + " " + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Size(14).Append(BA.ObjectToCharSequence("Confira este e outros benefícios:")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("sem anúncios")).Pop().Append(BA.ObjectToCharSequence(" de banner ou vídeo")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- leitura do texto ")).Bold().Append(BA.ObjectToCharSequence("off-line")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- compartilhar texto como ")).Bold().Append(BA.ObjectToCharSequence("imagem")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("- crie ")).Bold().Append(BA.ObjectToCharSequence("textos de amor")).Pop().Append(BA.ObjectToCharSequence(" todos os dias")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("e vários recursos adicionais..."));
                        _cs.PopAll();
                        // The positive text is empty, cancel is "Cancelar" and negative is "Versão
                        // PREMIUM". The negative button is the one that leads to the subscription
                        // page.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence(_tit), "", "Cancelar", "Versão PREMIUM",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 13;
                        return;

                    case 13:
                        this.state = 4;
                        _result = (Integer) result[0];
                        break;

                    case 4:
                        this.state = 11;
                        // switchObjectToInt maps POSITIVE, NEGATIVE and CANCEL to 0, 1 and 2. Each
                        // sets _ret to false, and only NEGATIVE also opens the subscription page.
                        // A response matching none of them leaves _ret true.
                        switch (BA.switchObjectToInt(_result, DialogResponse.POSITIVE, DialogResponse.NEGATIVE, DialogResponse.CANCEL)) {
                            case 0:
                                this.state = 6;
                                break;
                            case 1:
                                this.state = 8;
                                break;
                            case 2:
                                this.state = 10;
                                break;
                        }
                        break;

                    case 6:
                        this.state = 11;
                        _ret = false;
                        break;

                    case 8:
                        this.state = 11;
                        parent._abrirassinatura();
                        _ret = false;
                        break;

                    case 10:
                        this.state = 11;
                        _ret = false;
                        break;

                    case 11:
                        this.state = 12;
                        break;

                    case 12:
                        this.state = -1;
                        // Delivers _ret to whichever caller waits on "complete", such as the save
                        // flow's state 11.
                        Common.ReturnFromResumableSub(this, _ret);
                        return;
                }
            }
        }
    }
}
