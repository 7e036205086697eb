/*
 * Runs a subscription sales page: on creation it loads two layouts, builds the action bar and
 * styled marketing text, and starts an asynchronous billing query whose results fill the monthly
 * and semester maps, which _applyplandetails turns into card texts and per-day and per-month
 * prices. Tapping a card records the chosen plan in _id_compra. The buy button shows the purchase
 * terms and, on acceptance, starts the matching resumable sub that connects to billing, queries
 * one product and launches the store flow. Each long step is a BA.ResumableSub state machine that
 * suspends on WaitFor and resumes when the named event delivers its arguments, and a separate path
 * restores earlier purchases and restarts the app.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import de.amberhome.locale.AHNumeric;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page object hosted by B4XPages; implementing BA.SubDelegator lets callSub answer chosen sub
 * names with direct calls before the BA looks anywhere else.
 */
public class pageassina3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so it is shared by all instances: it is filled once from this class's methods in
	 * innerInitialize and handed to each new BA, and later instances skip the scan.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _pageroot = null;
	public B4XViewWrapper.XUI _xui = null;
	public LabelWrapper _lbinfo2 = null;
	public List _itemlist = null;
	/**
	 * Holds the keys title, description, price, sku and name; the inventory query writes them and
	 * _applyplandetails reads them for the monthly card.
	 */
	public Map _monthlydetails = null;
	/**
	 * Same keys as _monthlydetails but for the semester card; both maps are written in the same
	 * step, so they are filled together or not at all.
	 */
	public Map _semesterdetails = null;
	public LabelWrapper _lbinfoassinatura1 = null;
	public LabelWrapper _lbpreco1 = null;
	public LabelWrapper _lbdesconto1 = null;
	public LabelWrapper _lbtipoassinatura1 = null;
	public LabelWrapper _lbtipoassinatura2 = null;
	// 0 = monthly plan, 1 = semester plan
	public int _id_compra = 0;
	public ButtonWrapper _btnassinar = null;
	public PanelWrapper _pnlab = null;
	public clsactionbar _actionbar = null;
	public ConcreteViewWrapper _closemenuitem = null;
	public ScrollViewWrapper _scvtest = null;
	public PanelWrapper _pcontentpremium = null;
	public LabelWrapper _lbinfoassinatura2 = null;
	public LabelWrapper _lbpreco2 = null;
	public LabelWrapper _lbdesconto2 = null;
	public B4XViewWrapper _pnlassinatura2 = null;
	public B4XViewWrapper _pnlassinatura1 = null;
	public LabelWrapper _lbinfo3 = null;
	public LabelWrapper _lbinfo3a = null;
	public ImageViewWrapper _ivmark1 = null;
	public ImageViewWrapper _ivmark2 = null;
	public PanelWrapper _pcontent = null;
	/**
	 * Semester price divided by 6, kept as float; set by _applyplandetails and shown as the
	 * monthly equivalent under the semester price.
	 */
	public float _vlr_mes_ano = 0.0F;
	/**
	 * Semester price divided by 180 days; formatted into _v_ano_dia.
	 */
	public float _vlr_dia_sem = 0.0F;
	/**
	 * Monthly price divided by 30 days; formatted into _v_mes_dia.
	 */
	public float _vlr_dia_mes = 0.0F;
	/**
	 * Formatted per-day text for the monthly plan, read by _setmonthlyinfotext; it stays empty
	 * until _applyplandetails has run.
	 */
	public String _v_mes_dia = "";
	/**
	 * Formatted per-day text for the semester plan, read by _setsemesterinfotext; empty until
	 * prices arrive.
	 */
	public String _v_ano_dia = "";
	public b4xformatter _formatter = null;
	/**
	 * Set to Semestral in _class_globals; upper-cased for the buy button label and inserted into
	 * the semester success log.
	 */
	public String _semestername = "";
	public LabelWrapper _lbinfo2a = null;
	public b4ximageview _ivreview = null;
	public LabelWrapper _lbreview = null;
	public LabelWrapper _lbinfopreco2 = null;
	public b4ximageview _ivinfoassinatura = null;
	public LabelWrapper _lbinfoassinatura = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public historico _historico = null;
	public starter _starter = null;
	public funcoes _functions = null;
	public atualizadb _upd = null;
	public cholidays _cholidays = null;
	public dbutils3 _dbutils3 = null;
	public firebasemessaging _firebaseservices = null;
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
	 * Creates the BA context on the first call only; because htSubs is static the method scan runs
	 * once per class. It then runs _class_globals, by reflection when the shell-mode check is on
	 * and otherwise by raising the class_globals event, so each field holds a fresh wrapper before
	 * any layout is loaded.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "br.com.zenreren.textosdeamor.pageassina3");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", pageassina3.class).invoke(this, new Object[] {null});
		}
		else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Paints the action bar crimson, RGB 220, 20, 60, with corner radius 0; _create_actionbar
	 * calls it last, after the bar's title, subtitle and close item exist.
	 */
	public String _actionbar_cor() throws Exception {
		ColorDrawable drawable = new ColorDrawable();
		drawable.Initialize(Colors.RGB(220, 20, 60), 0);
		_actionbar._setbackgrounddrawable(drawable.getObject());
		return "";
	}

	/**
	 * Starts the monthly purchase machine and returns at its first WaitFor; the rest runs when
	 * billing events arrive, so the caller gets no result back.
	 */
	public void _assinarmensal() throws Exception {
		ResumableSub_assin0 rsub = new ResumableSub_assin0(this);
		rsub.resume(ba, null);
	}

	/**
	 * Starts the semester purchase machine; like the monthly one it returns as soon as the sub
	 * waits for the billing connection.
	 */
	public void _assinarsemestral() throws Exception {
		ResumableSub_assin1 rsub = new ResumableSub_assin1(this);
		rsub.resume(ba, null);
	}

	/**
	 * Copies both plan maps into the two cards, then derives per-month and per-day prices from the
	 * store's formatted price strings. It must run after the inventory query has filled both maps.
	 * Its last step selects the semester card, whose info text reads _v_ano_dia, so the prices are
	 * computed before that call and not after.
	 */
	public String _applyplandetails() throws Exception {
		_lbtipoassinatura1.setText(BA.ObjectToCharSequence(_monthlydetails.Get("name")));
		_lbinfoassinatura1.setText(BA.ObjectToCharSequence(_monthlydetails.Get("description")));
		_lbpreco1.setText(BA.ObjectToCharSequence(_monthlydetails.Get("price")));
		// Debug logging runs only when funcoes reports a developer device; it does not change any
		// displayed value.
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("2120258566", BA.ObjectToString(_monthlydetails.Get("title")), Colors.Cyan);
			Common.LogImpl("2120258567", BA.ObjectToString(_monthlydetails.Get("name")), Colors.Green);
			Common.LogImpl("2120258568", BA.ObjectToString(_monthlydetails.Get("description")), 0);
			Common.LogImpl("2120258569", BA.ObjectToString(_monthlydetails.Get("price")), 0);
			Common.LogImpl("2120258570", BA.ObjectToString(_monthlydetails.Get("sku")), 0);
		}
		// The monthly card's discount badge is hidden here; the semester badge text, '- 20%', is
		// set in _b4xpage_created and shown a few steps below.
		_lbdesconto1.setVisible(false);
		_lbtipoassinatura2.setText(BA.ObjectToCharSequence(_semesterdetails.Get("name")));
		_lbinfoassinatura2.setText(BA.ObjectToCharSequence(_semesterdetails.Get("description")));
		_lbpreco2.setText(BA.ObjectToCharSequence(_semesterdetails.Get("price")));
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("2120258580", BA.ObjectToString(_semesterdetails.Get("title")), Colors.Green);
			Common.LogImpl("2120258581", BA.ObjectToString(_semesterdetails.Get("name")), Colors.Cyan);
			Common.LogImpl("2120258582", BA.ObjectToString(_semesterdetails.Get("description")), 0);
			Common.LogImpl("2120258583", BA.ObjectToString(_semesterdetails.Get("price")), 0);
			Common.LogImpl("2120258584", BA.ObjectToString(_semesterdetails.Get("sku")), 0);
		}
		_lbdesconto2.setVisible(true);
		// AHNumeric parses the cleaned price text into a number; it is created fresh on each call
		// and used for both prices.
		AHNumeric _numeric = new AHNumeric();
		_numeric.Initialize();
		// prices come formatted with currency symbols; keep only digits and separators before parsing
		String _s_mensal = BA.ObjectToString(_monthlydetails.Get("price"));
		double _mensal_price = BA.ObjectToNumber(_numeric.Parse(Regex.Replace("[^0-9.,]", _s_mensal, "")));
		String _s_semestre = BA.ObjectToString(_semesterdetails.Get("price"));
		// Kept as its own variable because the separator choice below inspects it; 'R$ 59,90'
		// becomes '59,90' and '$4.99' becomes '4.99'.
		String _s_semestre_digits = Regex.Replace("[^0-9.,]", _s_semestre, "");
		double _semiannual_price = BA.ObjectToNumber(_numeric.Parse(_s_semestre_digits));
		_formatter._initialize(ba);
		b4xformatter._b4xformatdata _fd = _formatter._getdefaultformat();
		// The output separator follows the store's own string: any comma, even in '1.234,56',
		// selects ',', and only a string without commas selects '.'.
		if (_s_semestre_digits.contains(",")) {
			_fd.DecimalPoint = ",";
		} else {
			_fd.DecimalPoint = ".";
		}
		// The parsed double is narrowed to float first, so every derived value carries float
		// precision. Worked example: if the parse yields 59.90, per month is 59.90 / 6 ≈ 9.98 and
		// per day is 59.90 / 180 ≈ 0.333.
		double _semestre_value = (float) _semiannual_price;
		_vlr_mes_ano = (float) (_semestre_value / 6.0);
		_vlr_dia_sem = (float) (_semestre_value / 180.0);
		_v_ano_dia = funcoes._formatcurrency(ba, _vlr_dia_sem, _fd.DecimalPoint);
		String _s_por_mes = funcoes._formatcurrency(ba, _vlr_mes_ano, _fd.DecimalPoint);
		// The semester card shows the monthly equivalent in parentheses with the suffix 'p/mês',
		// formatted with the separator chosen above.
		_lbinfopreco2.setText(BA.ObjectToCharSequence("( " + _s_por_mes + " p/m\u00eas )"));
		double _mensal_value = (float) _mensal_price;
		// Months count as 30 days here, so a monthly price of 12.90 gives 12.90 / 30 = 0.43 per
		// day.
		_vlr_dia_mes = (float) (_mensal_value / 30.0);
		_v_mes_dia = funcoes._formatcurrency(ba, _vlr_dia_mes, _fd.DecimalPoint);
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("2120258628", funcoes._formatcurrency(ba, _semiannual_price, _fd.DecimalPoint), 0);
			Common.LogImpl("2120258630", BA.NumberToString(_vlr_mes_ano), Colors.Cyan);
			Common.LogImpl("2120258631", funcoes._formatcurrency(ba, _vlr_mes_ano, _fd.DecimalPoint), Colors.Cyan);
			Common.LogImpl("2120258632", Common.NumberFormat2(_vlr_mes_ano, 0, 2, 2, false), 0);
			Common.LogImpl("2120258634", funcoes._formatcurrency(ba, _vlr_dia_sem, _fd.DecimalPoint), Colors.Magenta);
			Common.LogImpl("2120258636", Common.NumberFormat2(_vlr_dia_mes, 0, 2, 2, false), 0);
			Common.LogImpl("2120258637", funcoes._formatcurrency(ba, _vlr_dia_mes, _fd.DecimalPoint), Colors.Cyan);
		}
		// select the semester plan by default
		_pnlassinatura2_click();
		return "";
	}

	/**
	 * Runs each time the page becomes visible. For a subscriber, as funcoes._isone reports on
	 * starter._asn, it disables the buy button, grays both cards and replaces the plan info text
	 * with a premium notice; for anyone else the current selection stays. The scroll view returns
	 * to the top in both cases.
	 */
	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("2119275523", BA.ObjectToString(funcoes._isone(ba, starter._asn)), Colors.Yellow);
		if (funcoes._isone(ba, starter._asn)) {
			_btnassinar.setEnabled(false);
			_resetmonthlycard();
			_resetsemestercard();
			CSBuilder _cs = new CSBuilder();
			_cs.Initialize();
			// Bold closes after the first sentence; PopAll on the next line ends whatever remains
			// before the text goes to the label.
			_cs.Bold().Append(BA.ObjectToCharSequence("Voc\u00ea \u00e9 um USU\u00c1RIO PREMIUM !")).Pop()
					.Append(BA.ObjectToCharSequence("\n"));
			_cs.Append(BA.ObjectToCharSequence("Aproveite todos os benef\u00edcios da sua assinatura.")).PopAll();
			_lbinfo3a.setText(BA.ObjectToCharSequence(_cs.getObject()));
		}
		_scvtest.setScrollPosition(0);
		return "";
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	/**
	 * Returns a wrapper around a resumable sub that completes with true on its first step, so the
	 * framework may close the page without a prompt.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Builds the page once. Layouts load first because they bind the view fields used below, and
	 * the maps are initialized before _getinventoryinformation, whose later steps fill them. The
	 * inventory call returns at its first WaitFor, so the remaining text setup runs before any
	 * prices exist.
	 */
	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		_pageroot = _root1;
		_root1.LoadLayout("layassina3", ba);
		// The second layout goes into the scroll view's inner panel; its height is taken from
		// _pcontentpremium, a view from that layout, so the full content can scroll.
		_scvtest.getPanel().LoadLayout("layassina3a", ba);
		_scvtest.getPanel().setHeight(_pcontentpremium.getHeight());
		// The action bar is initialized on the header panel with its height before
		// _create_actionbar adds the title, subtitle and close item to it.
		_actionbar._initialize(ba, _pnlab, true, true, _pnlab.getHeight(), true, this);
		_create_actionbar();
		_itemlist.Initialize();
		_monthlydetails.Initialize();
		_semesterdetails.Initialize();
		_getinventoryinformation();
		// Image for the review label, loaded from the assets folder into the b4ximageview.
		_ivreview._setbitmap(_xui.LoadBitmap(File.getDirAssets(), "customer_reviews.png"));
		CSBuilder _cs = new CSBuilder();
		// Text sizes derive from the layout: a label size of 16 gives 21 for the benefits heading
		// and 15 for the renewal note, and the headline uses the review label's size plus 4.
		int _textsize = (int) _lbinfo2.getTextSize();
		int _biggertextsize = _textsize + 5;
		int _smallertextsize = _textsize - 1;
		int _titletextsize = (int) (_lbreview.getTextSize() + 4.0F);
		_cs.Initialize();
		// Only non-subscribers get the red 'Assine agora!' headline; the three Pops close the
		// bold, size and color spans before the newline.
		if (!funcoes._isone(ba, starter._asn)) {
			_cs.Bold().Size(_titletextsize).Color(Colors.Red).Append(BA.ObjectToCharSequence("Assine agora!")).Pop().Pop().Pop()
					.Append(BA.ObjectToCharSequence("\n"));
		}
		// Typeface style 2 is Android's italic style; each span opened in this block is closed by
		// its own Pop or by the PopAll that ends the text.
		_cs.Typeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, 2))
				.Append(BA.ObjectToCharSequence("Transforme cada mensagem em uma ")).Pop();
		_cs.Append(BA.ObjectToCharSequence("\n")).Color(_xui.Color_RGB(240, 0, 0))
				.Append(BA.ObjectToCharSequence("linda declara\u00e7\u00e3o apaixonada ")).Pop();
		_cs.Append(BA.ObjectToCharSequence("\n")).Typeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, 2));
		_cs.Append(BA.ObjectToCharSequence("com mais textos e recursos exclusivos."));
		_cs.PopAll();
		_lbreview.setText(BA.ObjectToCharSequence(_cs.getObject()));
		// Badge text for the semester card; _applyplandetails and the card click handlers decide
		// whether it is visible.
		_lbdesconto2.setText(BA.ObjectToCharSequence("- 20%"));
		// The same builder is reused for each label; Initialize clears it before the next text
		// starts.
		_cs.Initialize();
		_cs.Bold().Size(_biggertextsize).Append(BA.ObjectToCharSequence("Benef\u00edcios da assinatura!")).PopAll();
		_lbinfo2a.setText(BA.ObjectToCharSequence(_cs.getObject()));
		_cs.Initialize();
		_cs.Append(BA.ObjectToCharSequence("No plano de assinatura voc\u00ea ")).Bold().Color(Colors.Blue)
				.Append(BA.ObjectToCharSequence("n\u00e3o ver\u00e1 mais an\u00fancios")).Pop().Pop()
				.Append(BA.ObjectToCharSequence(" e ter\u00e1 acesso a:")).Append(BA.ObjectToCharSequence("\n"));
		// VerticalAlign shifts the spans that follow by 4 dip and stays open until PopAll, so
		// every bullet line below shares the shift.
		_cs.VerticalAlign(Common.DipToCurrent(4));
		// Each benefit line begins with the same icon-font glyph closed by its own Pop, then plain
		// text with a bold blue highlight whose two Pops close the color and bold spans.
		_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
				.Append(BA.ObjectToCharSequence(" leitura de textos ")).Bold().Color(Colors.Blue)
				.Append(BA.ObjectToCharSequence("off-line")).Pop().Pop().Append(BA.ObjectToCharSequence("\n"));
		_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
				.Append(BA.ObjectToCharSequence(" acessar ")).Bold().Color(Colors.Blue)
				.Append(BA.ObjectToCharSequence("todas as dicas")).Pop().Pop()
				.Append(BA.ObjectToCharSequence(" no Guia da Conquista")).Append(BA.ObjectToCharSequence("\n"));
		_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
				.Append(BA.ObjectToCharSequence(" criar ")).Bold().Color(Colors.Blue)
				.Append(BA.ObjectToCharSequence("textos de amor")).Pop().Pop()
				.Append(BA.ObjectToCharSequence(" todos os dias")).Append(BA.ObjectToCharSequence("\n"));
		_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
				.Append(BA.ObjectToCharSequence(" compartilhar o texto com ")).Bold().Color(Colors.Blue)
				.Append(BA.ObjectToCharSequence("imagem de fundo")).Pop().Pop().Append(BA.ObjectToCharSequence("\n"));
		_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
				.Append(BA.ObjectToCharSequence(" sele\u00e7\u00e3o r\u00e1pida dos textos"))
				.Append(BA.ObjectToCharSequence("\n"));
		_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
				.Bold().Color(Colors.Blue).Append(BA.ObjectToCharSequence(" categorias tem\u00e1ticas")).Pop().Pop()
				.Append(BA.ObjectToCharSequence(" para encontrar a mensagem perfeita"))
				.Append(BA.ObjectToCharSequence("\n"));
		_cs.Append(BA.ObjectToCharSequence("\n")).Bold()
				.Append(BA.ObjectToCharSequence("Acesso ilimitado ao conte\u00fado exclusivo com lindos textos e dicas de amor."))
				.Pop().Append(BA.ObjectToCharSequence("\n"));
		// The size span is closed by PopAll, so the smaller size covers only the renewal sentence
		// at the end.
		_cs.Size(_smallertextsize)
				.Append(BA.ObjectToCharSequence("A renova\u00e7\u00e3o \u00e9 feita de forma autom\u00e1tica e voc\u00ea pode pausar ou cancelar a assinatura a qualquer momento."));
		_cs.PopAll();
		_lbinfo2.setText(BA.ObjectToCharSequence(_cs.getObject()));
		_cs.Initialize();
		// Opens color, size, vertical align and typeface, then closes three; the blue color stays
		// open until PopAll, so the space and the underlined link text are blue as well.
		_cs.Color(_xui.Color_RGB(0, 110, 255)).Size(20).VerticalAlign(Common.DipToCurrent(4))
				.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(57542))).Pop()
				.Pop().Pop();
		_cs.Append(BA.ObjectToCharSequence(" ")).Underline()
				.Append(BA.ObjectToCharSequence("Mais informa\u00e7\u00f5es sobre a assinatura"));
		_cs.PopAll();
		_lbinfoassinatura.setText(BA.ObjectToCharSequence(_cs.getObject()));
		_ivinfoassinatura._setbitmap(_xui.LoadBitmap(File.getDirAssets(), "logo_assinatura_1000.jpg"));
		// Wraps the button's native view as a generic view wrapper so funcoes._applyshadowlayer
		// can draw a dark gray shadow under it.
		funcoes._applyshadowlayer(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btnassinar.getObject()),
				1.0F, 1.0F, 1.0F, Colors.DarkGray);
		// Sizes inside the content panel are rescaled only when the user's system font scale is
		// above 1.
		if (funcoes._getuserfontscale(ba) > 1.0F) {
			funcoes._scalefontsizes(ba, _pcontent);
		}
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	/**
	 * Starts the purchase confirmation flow; the sub suspends at the terms dialog, so this returns
	 * before the user answers.
	 */
	public void _btnassinar_click() throws Exception {
		ResumableSub_btnAssinar_Click rsub = new ResumableSub_btnAssinar_Click(this);
		rsub.resume(ba, null);
	}

	public String _btnreativar_click() throws Exception {
		_reativarcompra();
		return "";
	}

	/**
	 * Gives each field a new, uninitialized wrapper and resets the prices and texts, with
	 * _id_compra back to 0, the monthly plan.
	 */
	public String _class_globals() throws Exception {
		_pageroot = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_lbinfo2 = new LabelWrapper();
		_itemlist = new List();
		_monthlydetails = new Map();
		_semesterdetails = new Map();
		_lbinfoassinatura1 = new LabelWrapper();
		_lbpreco1 = new LabelWrapper();
		_lbdesconto1 = new LabelWrapper();
		_lbtipoassinatura1 = new LabelWrapper();
		_lbtipoassinatura2 = new LabelWrapper();
		_id_compra = 0;
		_btnassinar = new ButtonWrapper();
		_pnlab = new PanelWrapper();
		_actionbar = new clsactionbar();
		_closemenuitem = new ConcreteViewWrapper();
		_scvtest = new ScrollViewWrapper();
		_pcontentpremium = new PanelWrapper();
		_lbinfoassinatura2 = new LabelWrapper();
		_lbpreco2 = new LabelWrapper();
		_lbdesconto2 = new LabelWrapper();
		_pnlassinatura2 = new B4XViewWrapper();
		_pnlassinatura1 = new B4XViewWrapper();
		_lbinfo3 = new LabelWrapper();
		_lbinfo3a = new LabelWrapper();
		_ivmark1 = new ImageViewWrapper();
		_ivmark2 = new ImageViewWrapper();
		_pcontent = new PanelWrapper();
		_vlr_mes_ano = 0.0F;
		_vlr_dia_sem = 0.0F;
		_vlr_dia_mes = 0.0F;
		_v_mes_dia = "";
		_v_ano_dia = "";
		_formatter = new b4xformatter();
		_semestername = "Semestral";
		_lbinfo2a = new LabelWrapper();
		_ivreview = new b4ximageview();
		_lbreview = new LabelWrapper();
		_lbinfopreco2 = new LabelWrapper();
		_ivinfoassinatura = new b4ximageview();
		_lbinfoassinatura = new LabelWrapper();
		return "";
	}

	/**
	 * Target of the Close_Click event name given to the action bar menu item; closes this page
	 * through B4XPages.
	 */
	public String _close_click(clsactionbar _item, ConcreteViewWrapper _ivw) throws Exception {
		b4xpages._closepage(ba, this);
		return "";
	}

	/**
	 * Styles the title and subtitle, adds a close item whose taps raise Close_Click, reserves the
	 * item's floored height in the bar, moves both labels 8 dip from the left and finally colors
	 * the bar.
	 */
	public String _create_actionbar() throws Exception {
		_actionbar._lbltitle.setText(BA.ObjectToCharSequence("Vers\u00e3o PREMIUM"));
		_actionbar._lbltitle.setTextColor(Colors.White);
		_actionbar._lbltitle.setTextSize(20.0F);
		_actionbar._lbltitle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
		_actionbar._lblsubtitle.setTextSize(13.0F);
		_actionbar._lblsubtitle.setText(BA.ObjectToCharSequence("Desperte a paix\u00e3o com recursos exclusivos !"));
		funcoes._applyshadowlayer(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _actionbar._lbltitle.getObject()),
				1.0F, 1.0F, 1.0F, Colors.RGB(70, 45, 255));
		// The icon comes from the assets folder; 'Fechar' is the item's label and Close_Click the
		// event routed to _close_click on this page.
		_closemenuitem = _actionbar._addmenuitem(Common.LoadBitmap(File.getDirAssets(), "close-circle-outline-custom.png").getObject(),
				"Fechar", (byte) 2, (short) -1, "Close_Click", "", 3);
		// Floor turns the item height into whole pixels before it is used as the size the bar
		// reserves for the view.
		int _itemheight = (int) Common.Floor(_closemenuitem.getHeight());
		_actionbar._addview(_closemenuitem, _itemheight);
		_actionbar._lbltitle.setLeft(Common.DipToCurrent(8));
		_actionbar._lblsubtitle.setLeft(Common.DipToCurrent(8));
		_actionbar_cor();
		return "";
	}

	/**
	 * Gray border, gray text and a hidden check mark mark the monthly card as unselected; the
	 * semester click handler and the subscriber branch of _b4xpage_appear call it.
	 */
	public String _resetmonthlycard() throws Exception {
		_pnlassinatura1.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.Gray, Common.DipToCurrent(5));
		_lbtipoassinatura1.setTextColor(Colors.Gray);
		_lbinfoassinatura1.setTextColor(Colors.Gray);
		_lbpreco1.setTextColor(Colors.Gray);
		_ivmark1.setVisible(false);
		return "";
	}

	/**
	 * Same unselected styling for the semester card, and it also hides the discount badge.
	 */
	public String _resetsemestercard() throws Exception {
		_pnlassinatura2.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.Gray, Common.DipToCurrent(5));
		_lbtipoassinatura2.setTextColor(Colors.Gray);
		_lbinfoassinatura2.setTextColor(Colors.Gray);
		_lbpreco2.setTextColor(Colors.Gray);
		_lbdesconto2.setVisible(false);
		_ivmark2.setVisible(false);
		return "";
	}

	/**
	 * Starts the store query for both plans; it ends later in _applyplandetails or in a failure
	 * toast.
	 */
	public void _getinventoryinformation() throws Exception {
		ResumableSub_GetInventoryInformation rsub = new ResumableSub_GetInventoryInformation(this);
		rsub.resume(ba, null);
	}

	/**
	 * Same effect as _close_click: the page closes through B4XPages.
	 */
	public String _home_click(clsactionbar _item, ConcreteViewWrapper _ivw) throws Exception {
		b4xpages._closepage(ba, this);
		return "";
	}

	/**
	 * Shows the subscription info dialog; returns at the dialog's WaitFor.
	 */
	public void _showsubscriptioninfo() throws Exception {
		ResumableSub_InfoAssinatura rsub = new ResumableSub_InfoAssinatura(this);
		rsub.resume(ba, null);
	}

	/**
	 * Called by the framework after construction; returns this instance.
	 */
	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	/**
	 * Builds the Play Billing request by reflection: a ProductDetailsParams with the product and
	 * offer token, placed in a one-element list for BillingFlowParams, then launchBillingFlow is
	 * called on the object in the wrapper's 'client' field with the activity context. The returned
	 * result only says whether the store flow started, not whether a purchase was made.
	 */
	public BillingClientWrapper.BillingResultWrapper _launchbillingflow(BillingClientWrapper _sbilling,
			BillingClientWrapper.SkuDetailsWrapper _skudetails, String _offertoken) throws Exception {
		JavaObject _ctx = new JavaObject();
		_ctx.InitializeContext(ba);
		JavaObject _sf = new JavaObject();
		JavaObject _pdpb2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_sf.InitializeStatic("com.android.billingclient.api.BillingFlowParams.ProductDetailsParams")
				.RunMethod("newBuilder", (Object[]) Common.Null));
		_pdpb2.RunMethod("setProductDetails", new Object[]{_skudetails.getObject()});
		_pdpb2.RunMethod("setOfferToken", new Object[]{_offertoken});
		// setProductDetailsParamsList takes a list, so the single params object is wrapped; this
		// method always sends exactly one product.
		List _pdp = Common.ArrayToList(new Object[]{_pdpb2.RunMethod("build", (Object[]) Common.Null)});
		JavaObject _bfp = new JavaObject();
		JavaObject _bfpbuilder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_bfp.InitializeStatic("com.android.billingclient.api.BillingFlowParams")
				.RunMethod("newBuilder", (Object[]) Common.Null));
		_bfpbuilder.RunMethod("setProductDetailsParamsList", new Object[]{_pdp.getObject()});
		return (BillingClientWrapper.BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.BillingResultWrapper(),
				(BillingResult) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sbilling))
				.GetFieldJO("client")
				.RunMethod("launchBillingFlow",
				new Object[]{_ctx.getObject(), _bfpbuilder.RunMethod("build", (Object[]) Common.Null)}));
	}

	public String _lbinfoassinatura_click() throws Exception {
		_showsubscriptioninfo();
		return "";
	}

	public String _lbmanagesubscription_click() throws Exception {
		// Opens the store's subscription management page in a browser through an intent.
		Common.StartActivity(ba, new Phone.PhoneIntents().OpenBrowser("https://play.google.com/store/account/subscriptions"));
		return "";
	}

	/**
	 * Selects the monthly plan unless funcoes._isone reports a subscriber: stores 0 in _id_compra,
	 * gives this card a blue border and check mark, relabels the buy button, rewrites the info
	 * text and grays the semester card.
	 */
	public String _pnlassinatura1_click() throws Exception {
		if (!funcoes._isone(ba, starter._asn)) {
			_id_compra = 0;
			_pnlassinatura1.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.RGB(0, 128, 255), Common.DipToCurrent(5));
			_ivmark1.setVisible(true);
			_lbtipoassinatura1.setTextColor(Colors.Black);
			_lbinfoassinatura1.setTextColor(Colors.Black);
			_lbpreco1.setTextColor(Colors.RGB(0, 0, 139));
			_btnassinar.setText(BA.ObjectToCharSequence("Assinar MENSAL"));
			// The info text reads _v_mes_dia and _lbpreco1, so if the user taps before
			// _applyplandetails runs, the price parts are empty.
			_setmonthlyinfotext();
			_resetsemestercard();
		}
		return "";
	}

	/**
	 * Selects the semester plan unless starter._sb_cp is set, mirroring the monthly handler with
	 * id 1 and the discount badge shown; _applyplandetails calls it to make this the initial
	 * choice.
	 */
	public String _pnlassinatura2_click() throws Exception {
		if (!starter._sb_cp) {
			_id_compra = 1;
			_pnlassinatura2.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.RGB(0, 128, 255), Common.DipToCurrent(5));
			_ivmark2.setVisible(true);
			_lbtipoassinatura2.setTextColor(Colors.Black);
			_lbinfoassinatura2.setTextColor(Colors.Black);
			_lbpreco2.setTextColor(Colors.RGB(0, 0, 139));
			_lbdesconto2.setVisible(true);
			// With _semestername at its default the button reads 'Assinar SEMESTRAL'.
			_btnassinar.setText(BA.ObjectToCharSequence("Assinar " + _semestername.toUpperCase()));
			_setsemesterinfotext();
			_resetmonthlycard();
		}
		return "";
	}

	/**
	 * Starts the restore-purchase flow; returns at its first dialog.
	 */
	public void _reativarcompra() throws Exception {
		ResumableSub_ReativarCompra rsub = new ResumableSub_ReativarCompra(this);
		rsub.resume(ba, null);
	}

	/**
	 * Builds the terms shown before purchase: a centered 150 by 150 dip image, thanks, contact and
	 * store notes, then the numbered terms. It returns the builder, and the caller takes getObject
	 * for the dialog text.
	 */
	public CSBuilder _texto_licenca() throws Exception {
		CSBuilder _cs = new CSBuilder();
		CanvasWrapper.BitmapWrapper _imagem = Common.LoadBitmap(File.getDirAssets(), "success_300.png");
		_cs.Initialize();
		// Initialize returns the builder so Alignment can chain on it; the center alignment stays
		// open until the final PopAll, so all of the text is centered.
		_cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
		// The Pop after the image closes only the image span, leaving the alignment in place.
		_cs.Image(_imagem.getObject(), Common.DipToCurrent(150), Common.DipToCurrent(150), false).Pop()
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
		_cs.Bold()
				.Append(BA.ObjectToCharSequence("Agradecemos pela assinatura e lhe damos boas vindas como USU\u00c1RIO PREMIUM."))
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
		// The two trailing Pops close this red color and the bold span opened for the thanks
		// sentence.
		_cs.Color(Colors.RGB(200, 0, 0))
				.Append(BA.ObjectToCharSequence("Expresse seu amor e transforme as palavras em lindos gestos rom\u00e2nticos."))
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop();
		_cs.Append(BA.ObjectToCharSequence("Caso tenha alguma d\u00favida ou deseje enviar sugest\u00f5es de melhorias para a Vers\u00e3o Premium, fale conosco pelo e-mail: "));
		_cs.Bold().Append(BA.ObjectToCharSequence("suporte@empresa.example")).Pop().Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("\n"));
		// Red and bold open here for both warning lines and are closed by the two Pops after the
		// second line.
		_cs.Color(Colors.Red).Bold()
				.Append(BA.ObjectToCharSequence("ATEN\u00c7\u00c3O: a compra e ativa\u00e7\u00e3o da assinatura \u00e9 feita e gerenciada diretamente pelo Google, atrav\u00e9s de sua loja de aplicativos."))
				.Append(BA.ObjectToCharSequence("\n"));
		_cs.Append(BA.ObjectToCharSequence("D\u00favidas relacionadas a este processo devem ser solucionadas junto ao Google."))
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop();
		_cs.Color(Colors.RGB(0, 0, 128)).Append(BA.ObjectToCharSequence("Confira a seguir os Termos de Compra:"))
				.Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
		_cs.Append(BA.ObjectToCharSequence("Estes termos devem ser lidos com aten\u00e7\u00e3o antes de efetuar a compra dentro do aplicativo para ASSINATURA dos benef\u00edcios."))
				.Append(BA.ObjectToCharSequence("\n"));
		_cs.Bold()
				.Append(BA.ObjectToCharSequence("A confirma\u00e7\u00e3o da compra indica que o LICENCIADO est\u00e1 ciente destes termos, concordando com todos eles."))
				.Pop();
		_cs.Append(BA.ObjectToCharSequence(" Em caso de discord\u00e2ncia dos termos aqui apresentados, a compra interna para ASSINATURA deve ser imediatamente interrompida.\nEstes termos se encontram publicados dentro do pr\u00f3prio APLICATIVO.\n\n1. A compra interna no aplicativo \u00e9 espec\u00edfica para assinatura, vigente pelo per\u00edodo contratado, pelo valor informado no ato da efetiva\u00e7\u00e3o da compra no Google Play.\n\n2. O aplicativo deve estar CONECTADO \u00c0 INTERNET e, se necess\u00e1rio, deve ser REINICIADO AP\u00d3S A efetiva\u00e7\u00e3o da COMPRA para confirmar as altera\u00e7\u00f5es.\n\n3. Ap\u00f3s a efetiva\u00e7\u00e3o da compra do produto para ativa\u00e7\u00e3o da ASSINATURA, N\u00c3O ser\u00e3o exibidas propagandas em tela cheia e no conte\u00fado do aplicativo, podendo o espa\u00e7o destinado \u00e0s mesmas ficar inativo.\n\n4. Op\u00e7\u00f5es adicionais ser\u00e3o ativadas e oferecidas como B\u00d4NUS para os usu\u00e1rios que efetivarem a compra interna para ASSINATURA ou atrav\u00e9s de NOVAS COMPRAS. Estes opcionais podem ser cancelados ou alterados sem pr\u00e9vio an\u00fancio.\n\n5. Nenhuma op\u00e7\u00e3o que esteja funcionando incorretamente na vers\u00e3o gratuita ser\u00e1 solucionada com a compra interna para ASSINATURA no aplicativo.\n\n6. Ocorrendo MUDAN\u00c7AS NO APARELHO E/OU CONTA, utilizados no momento da compra, n\u00e3o h\u00e1 como garantir a compatibilidade do aplicativo com o processo de ASSINATURA.\n\n7. A ASSINATURA \u00e9 renovada e cobrada automaticamente ap\u00f3s o vencimento do per\u00edodo contratado.\n7.1. O CANCELAMENTO DA ASSINATURA pode ser feito atrav\u00e9s do aplicativo Google Play Store.\n7.2. Ao cancelar a ASSINATURA as op\u00e7\u00f5es liberadas estar\u00e3o dispon\u00edveis at\u00e9 o t\u00e9rmino do per\u00edodo contratado. Ap\u00f3s o t\u00e9rmino, o aplicativo retornar\u00e1 com as op\u00e7\u00f5es dispon\u00edveis na vers\u00e3o GRATUITA.\n\n8. A DESENVOLVEDORA adota todos os esfor\u00e7os e investe constantemente, para que o aplicativo funcione da melhor forma poss\u00edvel.\nA DESENVOLVEDORA n\u00e3o ser\u00e1, em hip\u00f3tese alguma, respons\u00e1vel por quaisquer danos decorrentes da interrup\u00e7\u00e3o de acesso ao Aplicativo, e/ou \u00e0s informa\u00e7\u00f5es, independentemente do motivo que cause essa suspens\u00e3o, quer ocorra por culpa de terceiros ou n\u00e3o.\n\n9. Oferecemos um e-mail destinado \u00e0 solu\u00e7\u00e3o de d\u00favidas: suporte@empresa.example.\n\n10. Os demais termos da compra s\u00e3o regidos pelas regras da loja Google Play."))
				.PopAll();
		return _cs;
	}

	/**
	 * Writes the headline into _lbinfo3 and the monthly pitch into _lbinfo3a, using the per-day
	 * value and the price label text, so the monthly price appears twice in different forms.
	 */
	public String _setmonthlyinfotext() throws Exception {
		CSBuilder _cs = new CSBuilder();
		_cs.Initialize();
		_cs.Bold().Size(18).Append(BA.ObjectToCharSequence("Fa\u00e7a cada palavra contar!"))
				.Append(BA.ObjectToCharSequence("\n")).Pop()
				.Append(BA.ObjectToCharSequence("Sem an\u00fancios e com acesso ilimitado a recursos que ir\u00e3o conquistar cora\u00e7\u00f5es."));
		_cs.PopAll();
		_lbinfo3.setText(BA.ObjectToCharSequence(_cs.getObject()));
		_cs.Initialize();
		// Bold and size 16 wrap the per-day price and '/dia'; the two Pops end them before the
		// period.
		_cs.Append(BA.ObjectToCharSequence("Assine o plano MENSAL e tenha acesso PREMIUM por apenas ")).Bold()
				.Size(16).Append(BA.ObjectToCharSequence(_v_mes_dia)).Append(BA.ObjectToCharSequence("/dia")).Pop()
				.Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
		_cs.Size(12)
				.Append(BA.ObjectToCharSequence("(Renova\u00e7\u00e3o autom\u00e1tica ap\u00f3s o per\u00edodo por "
				+ _lbpreco1.getText() + " cobrados mensalmente)"));
		_cs.PopAll();
		_lbinfo3a.setText(BA.ObjectToCharSequence(_cs.getObject()));
		return "";
	}

	/**
	 * Same layout as the monthly text but reads _v_ano_dia and _lbpreco2 and names the semester
	 * billing period; it also depends on _applyplandetails having run.
	 */
	public String _setsemesterinfotext() throws Exception {
		CSBuilder _cs = new CSBuilder();
		_cs.Initialize();
		_cs.Bold().Size(18).Append(BA.ObjectToCharSequence("Fa\u00e7a cada palavra contar!"))
				.Append(BA.ObjectToCharSequence("\n")).Pop()
				.Append(BA.ObjectToCharSequence("Sem an\u00fancios e com acesso ilimitado a recursos que ir\u00e3o conquistar cora\u00e7\u00f5es."));
		_cs.PopAll();
		_lbinfo3.setText(BA.ObjectToCharSequence(_cs.getObject()));
		_cs.Initialize();
		_cs.Append(BA.ObjectToCharSequence("Assine o plano SEMESTRAL e tenha acesso PREMIUM por apenas ")).Bold()
				.Size(16).Append(BA.ObjectToCharSequence(_v_ano_dia)).Append(BA.ObjectToCharSequence("/dia")).Pop()
				.Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
		_cs.Size(12)
				.Append(BA.ObjectToCharSequence("(Renova\u00e7\u00e3o autom\u00e1tica ap\u00f3s o per\u00edodo por "
				+ _lbpreco2.getText() + " cobrados semestralmente)"));
		_cs.PopAll();
		_lbinfo3a.setText(BA.ObjectToCharSequence(_cs.getObject()));
		return "";
	}

	/**
	 * Only B4XPAGE_CREATED is dispatched here, with its root view; every other name returns
	 * SubNotFound and leaves the lookup to the BA.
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
	 * Empty body; the resumable subs waiting on these events read their arguments from the result
	 * array passed to resume.
	 */
	public void _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception {}

	public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result, List _skudetails)
			throws Exception {}

	public void _msgbox_result(int _result) throws Exception {}

	/**
	 * State machine for the monthly purchase: connect billing, query the subscription _sku_id2,
	 * take the first offer's token and launch the store flow. Its fields keep local values across
	 * suspensions. A failed connection, a query that does not return exactly one product, or a
	 * failed launch each end in state 18, which shows a failure toast.
	 */
	public static class ResumableSub_assin0 extends BA.ResumableSub {
		BillingClientWrapper.BillingResultWrapper _result = null;
		Object _sf = null;
		List _skudetails = null;
		List _offers = null;
		JavaObject _offer = null;
		String _offertoken = "";
		CSBuilder _cs = null;
		pageassina3 parent;

		public ResumableSub_assin0(pageassina3 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each pass runs one state and sets the next; return either suspends or ends, and a
			// later resume re-enters the loop with the saved state.
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						break;
					case 1:
						state = 6;
						if (funcoes._check_device_developer(ba)) {
							state = 3;
						}
						break;
					case 3:
						state = 6;
						Common.LogImpl("2120061953", "assin0", Colors.Cyan);
						break;
					case 6:
						// The 7 set here is replaced by 19 before returning; when
						// billing_connected fires, state 19 stores its result and then moves to 7
						// to test it.
						state = 7;
						Common.WaitFor("billing_connected", ba, this,
								b4xpages._getmainpage(ba)._billing.ConnectIfNeeded(ba));
						state = 19;
						return;
					case 7:
						state = 18;
						if (_result.getIsSuccess()) {
							state = 9;
						}
						break;
					case 9:
						state = 10;
						// Queries one subscription id; state 20 stores the billing result and
						// product list from the event arguments, logs them and continues at 10.
						_sf = b4xpages._getmainpage(ba)._billing.QuerySkuDetails(ba, "subs",
								Common.ArrayToList(new Object[]{b4xpages._getmainpage(ba)._sku_id2}));
						Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
						state = 20;
						return;
					case 10:
						state = 17;
						// Exactly one product is required because index 0 is read next; zero or
						// several products lead to the failure toast.
						if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
							state = 12;
						}
						break;
					case 12:
						state = 13;
						// Takes the first subscription offer only; its token names the offer the
						// store flow should sell.
						_offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _skudetails.Get(0)))
								.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
						_offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
						_offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null));
						_result = parent._launchbillingflow(b4xpages._getmainpage(ba)._billing,
								(BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
								(ProductDetails) _skudetails.Get(0)), _offertoken);
						break;
					case 13:
						state = 16;
						if (_result.getIsSuccess()) {
							state = 15;
						}
						break;
					// On a successful launch the sub returns here and never reaches state 18, so
					// no failure toast appears.
					case 15:
						state = 16;
						Common.LogImpl("2120061979", "Assinatura Mensal iniciada com sucesso!", Colors.Cyan);
						return;
					case 16:
						state = 17;
						break;
					case 17:
						state = 18;
						break;
					// Reached on any failure; _result holds the result of whichever step failed,
					// connection, query or launch, so the toast shows that step's response code.
					case 18:
						state = -1;
						_cs = new CSBuilder();
						_cs.Initialize();
						_cs.BackgroundColor(Colors.Yellow).Color(Colors.Red)
								.Append(BA.ObjectToCharSequence("Falha na compra: " + _result.getResponseCodeString()))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("Reinicie o aparelho e/ou contate nosso suporte"));
						_cs.PopAll();
						Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), true);
						break;
					// Resume point after billing_connected: result[0] is the connection result.
					case 19:
						state = 7;
						_result = (BillingClientWrapper.BillingResultWrapper) result[0];
						Common.LogImpl("2120061956", "assin0 - mensal: " + BA.ObjectToString(_result.getIsSuccess()), Colors.Yellow);
						break;
					case 20:
						state = 10;
						_result = (BillingClientWrapper.BillingResultWrapper) result[0];
						_skudetails = (List) result[1];
						Common.LogImpl("2120061964", BA.ObjectToString(_result), 0);
						Common.LogImpl("2120061965", BA.ObjectToString(_result.getIsSuccess()), 0);
						Common.LogImpl("2120061966", BA.NumberToString(_result.getResponseCode()), 0);
						Common.LogImpl("2120061967", _result.getResponseCodeString(), 0);
						Common.LogImpl("2120061968", BA.ObjectToString(_skudetails), 0);
						Common.LogImpl("2120061969", BA.NumberToString(_skudetails.getSize()), 0);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Same state machine as the monthly sub, but it queries _sku_id4 and puts _semestername in the
	 * success log.
	 */
	public static class ResumableSub_assin1 extends BA.ResumableSub {
		BillingClientWrapper.BillingResultWrapper _result = null;
		Object _sf = null;
		List _skudetails = null;
		List _offers = null;
		JavaObject _offer = null;
		String _offertoken = "";
		CSBuilder _cs = null;
		pageassina3 parent;

		public ResumableSub_assin1(pageassina3 parent) {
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
						break;
					case 1:
						state = 6;
						if (funcoes._check_device_developer(ba)) {
							state = 3;
						}
						break;
					case 3:
						state = 6;
						Common.LogImpl("2120127489", "assin1", Colors.Cyan);
						break;
					case 6:
						state = 7;
						Common.WaitFor("billing_connected", ba, this,
								b4xpages._getmainpage(ba)._billing.ConnectIfNeeded(ba));
						state = 19;
						return;
					case 7:
						state = 18;
						if (_result.getIsSuccess()) {
							state = 9;
						}
						break;
					case 9:
						state = 10;
						_sf = b4xpages._getmainpage(ba)._billing.QuerySkuDetails(ba, "subs",
								Common.ArrayToList(new Object[]{b4xpages._getmainpage(ba)._sku_id4}));
						Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
						state = 20;
						return;
					case 10:
						state = 17;
						if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
							state = 12;
						}
						break;
					case 12:
						state = 13;
						_offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _skudetails.Get(0)))
								.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
						_offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
						_offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null));
						_result = parent._launchbillingflow(b4xpages._getmainpage(ba)._billing,
								(BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
								(ProductDetails) _skudetails.Get(0)), _offertoken);
						break;
					case 13:
						state = 16;
						if (_result.getIsSuccess()) {
							state = 15;
						}
						break;
					case 15:
						state = 16;
						Common.LogImpl("2120127517", "Assinatura " + parent._semestername + " iniciada com sucesso!", Colors.Cyan);
						return;
					case 16:
						state = 17;
						break;
					case 17:
						state = 18;
						break;
					case 18:
						state = -1;
						_cs = new CSBuilder();
						_cs.Initialize();
						_cs.BackgroundColor(Colors.Yellow).Color(Colors.Red)
								.Append(BA.ObjectToCharSequence("Falha na compra: " + _result.getResponseCodeString()))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("Reinicie o aparelho e/ou contate nosso suporte"));
						_cs.PopAll();
						Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), true);
						break;
					case 19:
						state = 7;
						_result = (BillingClientWrapper.BillingResultWrapper) result[0];
						Common.LogImpl("2120127492", "assin1 - semestral: " + BA.ObjectToString(_result.getIsSuccess()), Colors.Yellow);
						break;
					case 20:
						state = 10;
						_result = (BillingClientWrapper.BillingResultWrapper) result[0];
						_skudetails = (List) result[1];
						Common.LogImpl("2120127500", BA.ObjectToString(_result), 0);
						Common.LogImpl("2120127501", BA.ObjectToString(_result.getIsSuccess()), 0);
						Common.LogImpl("2120127502", BA.NumberToString(_result.getResponseCode()), 0);
						Common.LogImpl("2120127503", _result.getResponseCodeString(), 0);
						Common.LogImpl("2120127504", BA.ObjectToString(_skudetails), 0);
						Common.LogImpl("2120127505", BA.NumberToString(_skudetails.getSize()), 0);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Completes on its first step by returning true to whoever awaits the close request.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		pageassina3 parent;

		public ResumableSub_B4XPage_CloseRequest(pageassina3 parent) {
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
	 * Purchase confirmation: with no network connection it shows a toast and stops; otherwise it
	 * shows the terms dialog and, only on the positive 'Aceito' answer, starts the plan stored in
	 * _id_compra.
	 */
	public static class ResumableSub_btnAssinar_Click extends BA.ResumableSub {
		int _res = 0;
		pageassina3 parent;

		public ResumableSub_btnAssinar_Click(pageassina3 parent) {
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
						break;
					case 1:
						state = 6;
						if (funcoes._check_device_developer(ba)) {
							state = 3;
						}
						break;
					case 3:
						state = 6;
						Common.LogImpl("2120324097", "idcompra: " + BA.NumberToString(parent._id_compra), 0);
						break;
					case 6:
						state = 7;
						break;
					case 7:
						state = 10;
						// The network check comes before the dialog, so with no connection the
						// terms never appear.
						if (!funcoes._isnetworkconnected(ba)) {
							state = 9;
						}
						break;
					case 9:
						state = 10;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!"), false);
						return;
					case 10:
						state = 11;
						// 'Aceito' is the positive button and 'Cancelar' the cancel button, with
						// no negative button; the dialog is cancelable and its response arrives in
						// state 21.
						Common.Msgbox2Async(BA.ObjectToCharSequence(parent._texto_licenca().getObject()),
								BA.ObjectToCharSequence("TERMOS DE COMPRA"), "Aceito", "Cancelar", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
								ba, true);
						Common.WaitFor("msgbox_result", ba, this, null);
						state = 21;
						return;
					case 11:
						state = 20;
						// Any answer other than POSITIVE ends the sub with no purchase started.
						if (_res == DialogResponse.POSITIVE) {
							state = 13;
						}
						break;
					case 13:
						state = 14;
						break;
					case 14:
						state = 19;
						// 0 starts the monthly flow and 1 the semester flow; any other value falls
						// through to the end and starts nothing.
						if (parent._id_compra == 0) {
							state = 16;
						} else if (parent._id_compra == 1) {
							state = 18;
						}
						break;
					case 16:
						state = 19;
						parent._assinarmensal();
						break;
					case 18:
						state = 19;
						parent._assinarsemestral();
						break;
					case 19:
						state = 20;
						break;
					case 20:
						state = -1;
						break;
					case 21:
						state = 11;
						// result[0] is the dialog response code, compared with
						// DialogResponse.POSITIVE in state 11.
						_res = (Integer) result[0];
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads both plans: connects billing, queries _sku_id2 and _sku_id4 in one call, reads a
	 * display price for each, picks the plan names by language and stores everything in the page
	 * maps before calling _applyplandetails. A failed connection shows 'Falha na conexão!'; a
	 * failed query or an empty product list shows a query failure toast.
	 */
	public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
		BillingClientWrapper.BillingResultWrapper _result = null;
		Object _sf = null;
		List _skudetails = null;
		List _offers = null;
		JavaObject _offer = null;
		BillingClientWrapper.SkuDetailsWrapper _sku = null;
		BillingClientWrapper.SkuDetailsWrapper _sku2 = null;
		String _sprice1 = "";
		JavaObject _pricingphases = null;
		List _l = null;
		JavaObject _pricingphase = null;
		String _name = "";
		String _sprice2 = "";
		List _offers2 = null;
		JavaObject _offer2 = null;
		JavaObject _pricingphases2 = null;
		List _l2 = null;
		JavaObject _pricingphase2 = null;
		String _name2 = "";
		CSBuilder _cs = null;
		pageassina3 parent;

		public ResumableSub_GetInventoryInformation(pageassina3 parent) {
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
						break;
					case 1:
						state = 6;
						if (funcoes._check_device_developer(ba)) {
							state = 3;
						}
						break;
					case 3:
						state = 6;
						Common.LogImpl("2120193025", "(DEV) GetInventoryInformation", -5374161);
						break;
					case 6:
						state = 7;
						// As in the purchase subs, the resume point is 59, which stores the
						// connection result and continues at 7.
						Common.WaitFor("billing_connected", ba, this,
								b4xpages._getmainpage(ba)._billing.ConnectIfNeeded(ba));
						state = 59;
						return;
					case 7:
						state = 58;
						if (_result.getIsSuccess()) {
							state = 9;
						} else {
							state = 57;
						}
						break;
					case 9:
						state = 10;
						// Both ids go into one query, so a single billing_skuquerycompleted event
						// returns both products.
						_sf = b4xpages._getmainpage(ba)._billing.QuerySkuDetails(ba, "subs",
								Common.ArrayToList(new Object[]{b4xpages._getmainpage(ba)._sku_id2,
								b4xpages._getmainpage(ba)._sku_id4}));
						Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
						state = 60;
						return;
					case 10:
						state = 13;
						if (funcoes._check_device_developer(ba)) {
							state = 12;
						}
						break;
					case 12:
						state = 13;
						Common.LogImpl("2120193041", "SkuQueryCompleted: " + BA.ObjectToString(_result.getIsSuccess()), 0);
						Common.LogImpl("2120193042", BA.NumberToString(_skudetails.getSize()), 0);
						break;
					case 13:
						state = 55;
						// Needs success and at least one product; the later steps read index 0 and
						// index 1 of the product list.
						if (_result.getIsSuccess() && _skudetails.getSize() > 0) {
							state = 15;
						} else {
							state = 54;
						}
						break;
					case 15:
						state = 16;
						break;
					case 16:
						state = 19;
						if (funcoes._check_device_developer(ba)) {
							state = 18;
						}
						break;
					case 18:
						state = 19;
						Common.LogImpl("2120193049", BA.ObjectToString(_skudetails), 0);
						Common.LogImpl("2120193050", BA.ObjectToString(_skudetails.Get(0)), 0);
						break;
					case 19:
						state = 22;
						// A second product is only logged here when the list holds two.
						if (_skudetails.getSize() == 2) {
							state = 21;
						}
						break;
					case 21:
						state = 22;
						Common.LogImpl("2120193054", BA.ObjectToString(_skudetails.Get(1)), 0);
						break;
					case 22:
						state = 23;
						// Offer of the first product, read for the developer log; the price branch
						// below reads offers again from the wrapped product.
						_offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _skudetails.Get(0)))
								.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
						_offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
						break;
					case 23:
						state = 26;
						if (funcoes._check_device_developer(ba)) {
							state = 25;
						}
						break;
					case 25:
						state = 26;
						Common.LogImpl("2120193061",
								"getOfferToken: " + BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null)), 0);
						Common.LogImpl("2120193062",
								BA.ObjectToString(_offer.RunMethod("getOfferTags", (Object[]) Common.Null)), 0);
						Common.LogImpl("2120193063",
								BA.ObjectToString(_offer.RunMethod("getPricingPhases", (Object[]) Common.Null)), 0);
						break;
					case 26:
						state = 27;
						// Element 0 is treated as the monthly plan and element 1 as the semester
						// plan, in the order this code reads the list.
						_sku = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
								(ProductDetails) _skudetails.Get(0));
						_sku2 = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
								(ProductDetails) _skudetails.Get(1));
						// Cleared before the branch so each run starts without a price from an
						// earlier one.
						_sprice1 = "";
						break;
					case 27:
						state = 32;
						// An empty price from the wrapper selects the pricing-phase path; a
						// non-empty price is used as it is.
						if (_sku.getPrice().equals("")) {
							state = 29;
						} else {
							state = 31;
						}
						break;
					case 29:
						// subscriptions expose their price through the first pricing phase of the first offer
						state = 32;
						_offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sku.getObject()))
								.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
						_offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
						_pricingphases = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
								_offer.RunMethod("getPricingPhases", (Object[]) Common.Null));
						_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) _pricingphases.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
						// Only the first pricing phase is read, so an offer with several phases
						// shows the price of its first phase.
						_pricingphase = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l.Get(0));
						_sprice1 = BA.ObjectToString(_pricingphase.RunMethod("getFormattedPrice", (Object[]) Common.Null));
						break;
					case 31:
						state = 32;
						_sprice1 = _sku.getPrice();
						break;
					case 32:
						state = 33;
						// Portuguese name by default; the next check swaps in the English name.
						_name = "Plano Mensal";
						break;
					case 33:
						state = 36;
						// Any default language other than 'pt' gets 'Monthly Plan'.
						if (!funcoes._getdefaultlanguage(ba).equals("pt")) {
							state = 35;
						}
						break;
					case 35:
						state = 36;
						_name = "Monthly Plan";
						break;
					case 36:
						state = 39;
						if (funcoes._check_device_developer(ba)) {
							state = 38;
						}
						break;
					case 38:
						state = 39;
						Common.LogImpl("2120193094", "name: " + _name, Colors.Yellow);
						Common.LogImpl("2120193097", "offers: " + BA.ObjectToString(_offers), 0);
						Common.LogImpl("2120193098", "offers.size: " + BA.NumberToString(_offers.getSize()), 0);
						Common.LogImpl("2120193099", "sPrice1: " + _sprice1, 0);
						Common.LogImpl("2120193100", "Title: " + _sku.getTitle(), 0);
						Common.LogImpl("2120193101", "Description: " + _sku.getDescription(), 0);
						Common.LogImpl("2120193102", "sku: " + _sku.getSku(), 0);
						Common.LogImpl("2120193103", "ASSINATURA mensal: " + _sku.getPrice(), 0);
						break;
					case 39:
						state = 40;
						_sprice2 = "";
						break;
					case 40:
						state = 45;
						// Same price fallback for the semester product: empty wrapper price means
						// reading the first phase of its first offer.
						if (_sku2.getPrice().equals("")) {
							state = 42;
						} else {
							state = 44;
						}
						break;
					case 42:
						state = 45;
						_offers2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sku2.getObject()))
								.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
						_offer2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers2.Get(0));
						_pricingphases2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
								_offer2.RunMethod("getPricingPhases", (Object[]) Common.Null));
						_l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) _pricingphases2.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
						_pricingphase2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l2.Get(0));
						_sprice2 = BA.ObjectToString(_pricingphase2.RunMethod("getFormattedPrice", (Object[]) Common.Null));
						break;
					case 44:
						state = 45;
						_sprice2 = _sku2.getPrice();
						break;
					case 45:
						state = 46;
						_name2 = "Plano Semestral";
						break;
					case 46:
						state = 49;
						// Any default language other than 'pt' gets 'Six-Month Plan'.
						if (!funcoes._getdefaultlanguage(ba).equals("pt")) {
							state = 48;
						}
						break;
					case 48:
						state = 49;
						_name2 = "Six-Month Plan";
						break;
					case 49:
						state = 52;
						if (funcoes._check_device_developer(ba)) {
							state = 51;
						}
						break;
					case 51:
						state = 52;
						Common.LogImpl("2120193131", "name2: " + _name2, 0);
						Common.LogImpl("2120193133", "sPrice2: " + _sprice2, 0);
						Common.LogImpl("2120193134", "Title: " + _sku2.getTitle(), 0);
						Common.LogImpl("2120193135", "Description: " + _sku2.getDescription(), 0);
						Common.LogImpl("2120193136", "sku: " + _sku2.getSku(), 0);
						Common.LogImpl("2120193137", "ASSINATURA semestral: " + _sku2.getPrice(), 0);
						break;
					case 52:
						state = 55;
						// Both maps are written before _applyplandetails runs, since it reads
						// every key from both.
						parent._monthlydetails.Put("title", _sku.getTitle());
						parent._monthlydetails.Put("description", _sku.getDescription());
						parent._monthlydetails.Put("price", _sprice1);
						parent._monthlydetails.Put("sku", _sku.getSku());
						parent._monthlydetails.Put("name", _name);
						parent._semesterdetails.Put("title", _sku2.getTitle());
						parent._semesterdetails.Put("description", _sku2.getDescription());
						parent._semesterdetails.Put("price", _sprice2);
						parent._semesterdetails.Put("sku", _sku2.getSku());
						parent._semesterdetails.Put("name", _name2);
						parent._applyplandetails();
						break;
					case 54:
						state = 55;
						_cs = new CSBuilder();
						_cs.Initialize().Bold().Append(BA.ObjectToCharSequence("Falha ao consultar valores!"))
								.Append(BA.ObjectToCharSequence("\n"))
								.Append(BA.ObjectToCharSequence("Contate nosso suporte.")).PopAll();
						// Long toast, as in the purchase failures; the page keeps its layout texts
						// when prices cannot be loaded.
						Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), true);
						break;
					case 55:
						state = 58;
						break;
					case 57:
						state = 58;
						// Short toast for a failed billing connection; no query is attempted in
						// this case.
						Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conex\u00e3o!"), false);
						break;
					case 58:
						state = -1;
						break;
					case 59:
						state = 7;
						// Resume after billing_connected: result[0] is the connection result
						// tested in state 7.
						_result = (BillingClientWrapper.BillingResultWrapper) result[0];
						Common.LogImpl("2120193029", "ConnectIfNeeded: " + BA.ObjectToString(_result.getIsSuccess()), 0);
						break;
					case 60:
						state = 10;
						// Resume after the query: result[0] is the billing result and result[1]
						// the list of product details.
						_result = (BillingClientWrapper.BillingResultWrapper) result[0];
						_skudetails = (List) result[1];
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Builds the subscription info text, shows it in a one-button dialog and stores the response
	 * when the dialog closes; nothing in this sub reads the answer.
	 */
	public static class ResumableSub_InfoAssinatura extends BA.ResumableSub {
		CSBuilder _cs = null;
		int _res = 0;
		pageassina3 parent;

		public ResumableSub_InfoAssinatura(pageassina3 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = -1;
						_cs = new CSBuilder();
						_cs.Initialize();
						_cs.Append(BA.ObjectToCharSequence("Tenha ")).Bold().Color(Colors.Blue)
								.Append(BA.ObjectToCharSequence("todos os benef\u00edcios")).Pop().Pop()
								.Append(BA.ObjectToCharSequence(" de uma vers\u00e3o com ")).Bold().Color(Colors.Blue)
								.Append(BA.ObjectToCharSequence("mais op\u00e7\u00f5es e sem exibi\u00e7\u00e3o de an\u00fancios"))
								.Pop().Pop();
						_cs.Append(BA.ObjectToCharSequence(" pagando uma pequena assinatura.")).Append(BA.ObjectToCharSequence("\n"))
								.Append(BA.ObjectToCharSequence("\n"));
						// Five icon glyphs in gold at size 28, separated by spaces; the two Pops
						// close the size and color spans.
						_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255, 215, 0)).Size(28)
								.Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445)) + " "
								+ BA.ObjectToString(Common.Chr(61445)) + " " + BA.ObjectToString(Common.Chr(61445)) + " "
								+ BA.ObjectToString(Common.Chr(61445)) + " " + BA.ObjectToString(Common.Chr(61445))))
								.Pop().Pop().Append(BA.ObjectToCharSequence("\n"));
						// Size 14 and the 5 dip vertical shift stay open for all bullet lines that
						// follow, until PopAll.
						_cs.Size(14);
						_cs.VerticalAlign(Common.DipToCurrent(5))
								.Append(BA.ObjectToCharSequence("\u25cf ")).Underline()
								.Append(BA.ObjectToCharSequence("Leia os termos da licen\u00e7a/compra")).Pop()
								.Append(BA.ObjectToCharSequence(", que ser\u00e3o exibidos ao clicar no bot\u00e3o para efetuar a assinatura."))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf A ")).Bold()
								.Append(BA.ObjectToCharSequence("assinatura mensal")).Pop()
								.Append(BA.ObjectToCharSequence(" \u00e9 cobrada todos os meses, com renova\u00e7\u00e3o autom\u00e1tica."))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf A ")).Bold()
								.Append(BA.ObjectToCharSequence("assinatura anual")).Pop()
								.Append(BA.ObjectToCharSequence(" (quando dispon\u00edvel) \u00e9 cobrada todo ano, com renova\u00e7\u00e3o autom\u00e1tica."))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf Com o ")).Bold()
								.Append(BA.ObjectToCharSequence("plano semestral")).Pop()
								.Append(BA.ObjectToCharSequence(" voc\u00ea tem os mesmos benef\u00edcios da assinatura mensal pagando muito menos."))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf O pagamento da assinatura \u00e9 espec\u00edfico para uso deste app, n\u00e3o tendo nenhuma rela\u00e7\u00e3o ou abatimento/desconto para uso de outros softwares."))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf A ")).Bold()
								.Append(BA.ObjectToCharSequence("pausa ou cancelamento da assinatura")).Pop()
								.Append(BA.ObjectToCharSequence(" pode ser feito a qualquer momento clicando no bot\u00e3o "))
								.Underline().Append(BA.ObjectToCharSequence("Gerenciar/Cancelar Assinatura")).Pop();
						_cs.Append(BA.ObjectToCharSequence(", dispon\u00edvel no aplicativo, ou atrav\u00e9s da op\u00e7\u00e3o dispon\u00edvel nas configura\u00e7\u00f5es do app da Google Play Store."))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf Ao cancelar, o app continuar\u00e1 oferecendo as op\u00e7\u00f5es dispon\u00edveis na assinatura at\u00e9 o t\u00e9rmino do per\u00edodo contratado e, ap\u00f3s o vencimento, ele retornar\u00e1 com as op\u00e7\u00f5es da "))
								.Bold().Append(BA.ObjectToCharSequence("vers\u00e3o gratuita.")).Pop()
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf Caso possua mais de uma conta, recomendamos que baixe o app pela conta na qual far\u00e1 a assinatura."))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf Ocorrendo falha na exibi\u00e7\u00e3o dos valores ou na efetiva\u00e7\u00e3o da assinatura, verifique se o aplicativo da Google Play Store est\u00e1 funcionando corretamente."))
								.Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("\u25cf Todo o processo de assinatura \u00e9 oferecido pelo Google, que gerencia e valida - ou n\u00e3o - as formas de pagamento e prazos de cobran\u00e7a."))
								.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
						_cs.Append(BA.ObjectToCharSequence("D\u00favidas? Fale conosco pelo e-mail: ")).Bold()
								.Append(BA.ObjectToCharSequence("suporte@empresa.example")).Append(BA.ObjectToCharSequence("\n"));
						_cs.PopAll();
						// Resumes in state 1 with the dialog's response once the user closes it.
						Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()),
								BA.ObjectToCharSequence("Informa\u00e7\u00f5es sobre assinatura"), ba);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						_res = (Integer) result[0];
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Restore flow with error handling: it asks for confirmation and, on 'Prosseguir', calls
	 * RestorePurchases on the main page, says the app will restart and, once that dialog closes,
	 * schedules Restart_Activity on main. Any exception thrown while catchState is 15 lands in
	 * state 15, which logs it and shows a failure toast.
	 */
	public static class ResumableSub_ReativarCompra extends BA.ResumableSub {
		int _result = 0;
		int _res = 0;
		pageassina3 parent;

		public ResumableSub_ReativarCompra(pageassina3 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				// try and catch across suspensions: an exception jumps to catchState unless it is
				// 0, in which case it is rethrown; the exception is stored so LastException can
				// read it.
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							break;
						case 1:
							state = 6;
							if (funcoes._check_device_developer(ba)) {
								state = 3;
							}
							break;
						case 3:
							state = 6;
							Common.LogImpl("2119930881", "ReativarCompra", 0);
							break;
						case 6:
							state = 7;
							break;
						case 7:
							// The first assignment is replaced right away: execution continues at
							// 9 with 15 as the catch target.
							state = 16;
							catchState = 15;
							state = 9;
							break;
						case 9:
							state = 10;
							catchState = 15;
							// 'Prosseguir' is the positive button and 'Cancelar' the negative one;
							// the answer arrives in state 17.
							Common.Msgbox2Async(BA.ObjectToCharSequence("Esta op\u00e7\u00e3o s\u00f3 deve ser utilizada se voc\u00ea J\u00c1 EFETIVOU A COMPRA interna no aplicativo.\n\nVerifique tamb\u00e9m se o app foi instalado utilizando a conta original da compra."),
									BA.ObjectToCharSequence("Reativar Compra"), "Prosseguir", "", "Cancelar",
									(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
									ba, true);
							Common.WaitFor("msgbox_result", ba, this, null);
							state = 17;
							return;
						case 10:
							state = 13;
							// Anything but POSITIVE stops here without restoring.
							if (_result != DialogResponse.POSITIVE) {
								state = 12;
							}
							break;
						case 12:
							state = 13;
							return;
						case 13:
							state = 16;
							Common.LogImpl("2119930889", "RTV", 0);
							// CallSubNew runs the main page's RestorePurchases at once; the
							// restart only follows after the next dialog closes.
							Common.CallSubNew(ba, b4xpages._getmainpage(ba), "RestorePurchases");
							Common.MsgboxAsync(BA.ObjectToCharSequence("O aplicativo ser\u00e1 reiniciado para aplicar as altera\u00e7\u00f5es."),
									BA.ObjectToCharSequence("Reiniciar o app"), ba);
							Common.WaitFor("msgbox_result", ba, this, null);
							state = 18;
							return;
						case 15:
							state = 16;
							// catchState is cleared first, so an exception inside this handler is
							// rethrown and does not loop back here.
							catchState = 0;
							Common.LogImpl("2119930895", BA.ObjectToString(Common.LastException(ba)), 0);
							Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao reativar compra!"), false);
							break;
						case 16:
							state = -1;
							catchState = 0;
							break;
						case 17:
							state = 10;
							// result[0] is the confirmation dialog's response, tested in state 10.
							_result = (Integer) result[0];
							break;
						case 18:
							state = 16;
							_res = (Integer) result[0];
							// CallSubDelayed queues Restart_Activity on main, so this sub reaches
							// its end state before the restart runs.
							Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
							break;
						default:
							break;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
