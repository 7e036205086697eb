/*
 * Builds the app's main page once its layout views are in place: it hides the secondary panels,
 * checks the purchase files, sets up the side drawer and the main menu list, and sizes the ad
 * banner. It then stacks every panel above the banner, picks either a built-in offline message or
 * _loadtexts, and shows the optional interstitial and the early-December panel. Most view fields
 * are read here but filled by the loaded layouts. The layout steps depend on each other: each one
 * reads a height or top that an earlier step has just set, so their order matters.
 */
package br.com.zenreren.textosdeamor;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example3.customlistview;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _mainview = null;
    public b4xdrawer _drawer = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public PanelWrapper _pbanner = null;
    /**
     * Count reset to zero each time the page is set up.
     */
    public int _cont_ad = 0;
    public b4aloadingindicator _loadind = null;
    public PanelWrapper _pmenubottom = null;
    public PanelWrapper _pnlbotoes2 = null;
    public PanelWrapper _pnlmove = null;
    public PanelWrapper _pnlwave = null;
    public PanelWrapper _pnlonda = null;
    public siriview _siriwave = null;
    public PanelWrapper _pnltexto2 = null;
    public ProgressBarWrapper _pb1 = null;
    /**
     * Banner height in pixels, taken from funcoes._getadsize and forced to 0 when starter._fl_v is
     * set; the content, wave and button panels are all laid out above it.
     */
    public int _bannerheight = 0;
    public _adsize _bannersize = null;
    /**
     * Set to 1 on the offline path before the built-in card is created by _create_ascardslider.
     */
    public int _r_img = 0;
    public clssaveas _saveas = null;
    public badger _badger = null;
    public PanelWrapper _pnlavaliar = null;
    public PanelWrapper _pnlslider = null;
    public PanelWrapper _pcategoria = null;
    public customlistview _clvcategoria = null;
    public LabelWrapper _lbtitulochip = null;
    /**
     * True only after the offline branch of _initpage has shown the built-in message instead of
     * loading texts.
     */
    public boolean _no_net = false;
    public PanelWrapper _pnlab3 = null;
    public int _titlesize = 0;
    public PanelWrapper _pcategoria2 = null;
    public ButtonWrapper _btnfiltrar = null;
    public PanelWrapper _pcontenttext = null;
    public PanelWrapper _pnllongtext = null;
    public ScrollViewWrapper _scvtexto = null;
    public LabelWrapper _lbmsg = null;
    public PanelWrapper _pscrolltexto2 = null;
    public PanelWrapper _pnllongtext2 = null;
    public ScrollViewWrapper _scvtexto2 = null;
    public LabelWrapper _lbmsg2 = null;
    public LabelWrapper _lbtitulo2 = null;
    public customlistview _clvbuttons = null;
    public PanelWrapper _pload = null;
    public PanelWrapper _pcontent = null;
    public PanelWrapper _pnltexto = null;
    public PanelWrapper _pconquista = null;
    public PanelWrapper _pconquista2 = null;
    public B4XViewWrapper _btnacessar = null;
    public ImageViewWrapper _ivguia = null;
    public LabelWrapper _lbinfoguia = null;
    public anotherprogressbar _anotherprogressbar1 = null;
    /**
     * Week of the year computed from DateTime.getNow; compared with the stored "avisodica" value
     * to decide whether the guide cell is flagged.
     */
    public int _num_semana = 0;
    /**
     * Initialized with an 80 ms interval and event prefix "Timer1" at the end of _initpage; it is
     * not started there.
     */
    public Timer _timer = null;
    public LabelWrapper _lbinfo1 = null;
    public PanelWrapper _pinfo1 = null;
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
        // The purchase file in internal storage decides between _checkpurchase and _initbanner;
        // the second file below decides between _checkaspluspurchase and _resetappstate.
        if (File.Exists(File.getDirInternal(), b4xpages._mainpage(this.ba)._purchasefile)) {
            _checkpurchase();
        } else {
            _initbanner();
        }
        Common.LogImpl("24063249",
                "chk rmvas: " + BA.ObjectToString(File.Exists(File.getDirInternal(),
                b4xpages._mainpage(this.ba)._aspluspurchasefile)), 0);
        if (File.Exists(File.getDirInternal(), b4xpages._mainpage(this.ba)._aspluspurchasefile)) {
            _checkaspluspurchase();
        } else {
            _resetappstate();
        }
        // The drawer is as wide as the whole screen (100%x). Its left panel gets the "leftmenu"
        // layout before _criar_menu runs.
        _drawer._initialize(this.ba, this, "Drawer", _mainview, Common.PerXToCurrent(100.0F, this.ba), 0);
        _drawer._getleftpanel().LoadLayout("leftmenu", this.ba);
        _criar_menu();
        CSBuilder ts = new CSBuilder();
        long now = DateTime.getNow();
        _num_semana = funcoes._getweekofyear(this.ba, now);
        Common.LogImpl("24063282", "num_sem: " + BA.NumberToString(_num_semana), Colors.Cyan);
        _initlastrank();
        // the guide button is highlighted until the tip of the current week has been seen
        boolean guideHighlighted = !starter._kvs._getdefault("avisodica", zero).equals(_num_semana);
        // Rnd(1, 3) returns 1 or 2, so each of the two labels is picked about half the time.
        String st1 = Common.Rnd(1, 3) != 2 ? "CRIE SEU TEXTO" : "NOVOS TEXTOS";
        // The number after each cell is the value stored with that list item. Because the premium
        // cell may be absent, positions shift, and items can be told apart by this value instead.
        // Every cell is as tall as the list view, and the fifth argument of _createmenucell is
        // true here, for the horoscope cell and, while guideHighlighted holds, for the guide cell.
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createmenucell(st1, _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(255, 50, 50), "heart-book-outline-custom.png", true, "cell_button")
                .getObject()), 5);
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createmenucell("HOR\u00d3SCOPO DO AMOR", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(255, 155, 0), "heart-libra-custom.png", true, "cell_button")
                .getObject()), 8);
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createmenucell("CATEGORIAS", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(186, 86, 216), "heart-search-custom.png", false, "cell_button")
                .getObject()), 3);
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("24063311", "Starter.SB_CP: " + BA.ObjectToString(starter._sb_cp), Colors.Magenta);
        }
        // The premium offer cell, with a label from funcoes._randommenulabel and its own
        // "cell_button2" style, is added only when starter._sb_cp is false.
        if (!starter._sb_cp) {
            String buy_txt = funcoes._randommenulabel(this.ba);
            _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createmenucell(buy_txt, _clvbuttons._asview().getHeight(),
                    B4XViewWrapper.XUI.Color_RGB(0, 175, 0), "premium_250.png", false, "cell_button2")
                    .getObject()), 2);
        }
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createmenucell("GUIA DA CONQUISTA", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(199, 21, 133), "heart-account-outline-custom.png", guideHighlighted,
                "cell_button").getObject()), 4);
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createmenucell("AMOR EM PEDA\u00c7OS", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(255, 70, 190), "heart-pulse-custom.png", false, "cell_button")
                .getObject()), 6);
        _clvbuttons._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createmenucell("QUIZ DO AMOR", _clvbuttons._asview().getHeight(),
                B4XViewWrapper.XUI.Color_RGB(255, 160, 50), "heart-circle-outline-custom.png", false, "cell_button")
                .getObject()), 7);
        _cont_ad = 0;
        _bannersize = funcoes._getadsize(this.ba);
        _bannerheight = _bannersize.Height;
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("24063334", "Starter.FL_V: " + BA.ObjectToString(starter._fl_v), 0);
            Common.LogImpl("24063335", "Starter.grt: " + BA.NumberToString(starter._storedversion), 0);
            Common.LogImpl("24063336", "Starter.SB_CP: " + BA.ObjectToString(starter._sb_cp), Colors.Magenta);
            Common.LogImpl("24063337", "Starter.asn: " + BA.NumberToString(starter._loadcount), 0);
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
        // The last viewed index, 0 if none is stored, becomes starter._selectedindex before any
        // texts are loaded or shown.
        int lastN = (int) BA.ObjectToNumber(starter._kvs._getdefault("lastnum", zero));
        Common.LogImpl("24063429", "lastn: " + BA.NumberToString(lastN), Colors.Yellow);
        starter._selectedindex = lastN;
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
        // Font scaling runs after _refreshlayout and only when the user's font scale is above 1.0,
        // so at normal scale the layout sizes are used as they are.
        _refreshlayout();
        if (funcoes._getuserfontscale(this.ba) > 1.0F) {
            funcoes._scalefontsizes(this.ba, _pmenubottom);
            funcoes._scalefontsizes(this.ba, _pnlslider);
            funcoes._scalefontsizes(this.ba, _pnllongtext2);
            funcoes._scalefontsizes(this.ba, _pnlmove);
        }
        // The stored rank date defaults to now, so with no entry _daysbetween returns 0 and no
        // interstitial is shown. Example: stored two days ago and "avisorank2" still true gives 2
        // > 0, so _showinterstitialad runs.
        boolean avisorank = BA.ObjectToBoolean(starter._kvs._getdefault("avisorank2", true));
        long lng = BA.ObjectToLongNumber(starter._kvs._getdefault("lastrank", DateTime.getNow()));
        if (funcoes._daysbetween(this.ba, lng, DateTime.getNow()) > 0 && avisorank) {
            _showinterstitialad();
        }
        _badger._initialize(this.ba);
        _updatebadge();
        // Hidden first, then faded in over 300 ms with its animation only in early December while
        // "avisoapp" is still true, which is its default.
        _pnlavaliar.setVisible(false);
        if (funcoes._isearlydecember(this.ba)
                && starter._kvs._getdefault("avisoapp", true).equals(true)) {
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
}
