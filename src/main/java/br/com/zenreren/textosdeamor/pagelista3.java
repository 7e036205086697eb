/*
 * Shows one record of the "lista" table, chosen by the main page's _id_texto, and lets the user
 * share it. _initialize must run first: its class_globals step builds the wrappers that
 * _b4xpage_created then fills from the "laylista3" layout. Each time the page appears, it checks
 * the main page's _atualiza_dados flag and, if set, reloads the record. The reload puts "resposta"
 * into the BBCode view, "tema" into the title, "gid" into a label, and the date plus the
 * "|"-separated keywords into chips. The second keyword is kept as sign, which the share button
 * puts in the text it sends.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class pagelista3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so all instances share one table of subs; only the first instance to initialize
	 * loads it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper pageView = null;
	public B4XViewWrapper.XUI xui = null;
	public bctextengine textEngine = null;
	public bbcodeview _bbcresposta = null;
	public SQL.ResultSetWrapper _rs_lista = null;
	public LabelWrapper _lbtitulochip = null;
	public as_scrollingchips _as_scrollingchips2 = null;
	public LabelWrapper _lb_guid = null;
	/**
	 * Set by fillList from the second keyword. It stays empty when the keyword string has fewer
	 * than two parts.
	 */
	public String sign = "";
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
	 * The BA context is created only once per instance, so calling _initialize again does not
	 * rebuild it.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagelista3");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode, class_globals is invoked by reflection; otherwise it is raised as an
		// event. Either way, the fields are reset to fresh wrappers.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pagelista3.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _b4xpage_appear() throws Exception {
		// Reload only when the main page flagged the data as changed
		if (b4xpages._getmainpage(ba)._atualiza_dados) {
			_load_data();
			// The flag is cleared only after the reload succeeds, so if _load_data throws, the
			// next appear tries again.
			b4xpages._getmainpage(ba)._atualiza_dados = false;
		}
		return "";
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		// State starts at 0, so this first resume completes at once with true, before the wrapper
		// is returned.
		ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
		request.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
	}

	public String _b4xpage_created(B4XViewWrapper wrapper) throws Exception {
		pageView = wrapper;
		wrapper.LoadLayout("laylista3", this.ba);
		// Runs after LoadLayout, since the title label is used right after the layout is loaded.
		textEngine._initialize(this.ba, pageView);
		ConcreteViewWrapper titleView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _lbtitulochip.getObject());
		funcoes._applyshadowlayer(this.ba, titleView, 1.0F, 1.0F, 1.0F, -3355444);
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	public String _btnfecharcat_click() throws Exception {
		b4xpages._closepage(ba, this);
		return "";
	}

	public String _btnshare_click() throws Exception {
		// The app name is added to the shared text unless funcoes._isone returns true for
		// starter._asn.
		String appSuffix = !funcoes._isone(ba, starter._asn) ? "\n(App: Textos de Amor)" : "";
		IntentWrapper wrapper = new IntentWrapper();
		// For sign "Leão" with the suffix, the text reads "Horóscopo do Amor\nSigno: Leão\n(App:
		// Textos de Amor)\n\n" followed by the view's plain text.
		String shareText = "Hor\u00f3scopo do Amor\nSigno: "
				+ sign + appSuffix + "\n\n"
				+ _bbcresposta._gettext();
		wrapper.Initialize("android.intent.action.SEND", "");
		wrapper.PutExtra("android.intent.extra.TEXT", shareText);
		wrapper.SetType("text/plain");
		// The chooser wrapping must come after the extras and type are set, since the chooser is
		// built around this intent.
		wrapper.WrapAsIntentChooser("Compartilhar");
		Common.StartActivity(ba, wrapper.getObject());
		return "";
	}

	public String _class_globals() throws Exception {
		pageView = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		textEngine = new bctextengine();
		_bbcresposta = new bbcodeview();
		_rs_lista = new SQL.ResultSetWrapper();
		_lbtitulochip = new LabelWrapper();
		_as_scrollingchips2 = new as_scrollingchips();
		_lb_guid = new LabelWrapper();
		sign = "";
		return "";
	}

	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	public String _load_data() throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("2125435905",
					"(DEV) Load_Data: " + BA.NumberToString(b4xpages._getmainpage(ba)._id_texto),
					-65281);
		}
		// The id comes from the main page at each call, so the page always follows the main page's
		// current selection.
		String query = "SELECT * FROM lista WHERE id = "
				+ BA.NumberToString(b4xpages._getmainpage(ba)._id_texto);
		// The earlier cursor is closed before the field is replaced, so repeated reloads do not
		// leave it open.
		if (_rs_lista.IsInitialized()) {
			_rs_lista.Close();
		}
		// Only row 0 is read. When no row matches, the views keep whatever they showed before.
		if ((_rs_lista = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
				b4xpages._getmainpage(ba)._database.ExecQuery(query))).getRowCount() > 0) {
			_rs_lista.setPosition(0);
			_bbcresposta._settext(_rs_lista.GetString("resposta"));
			// fillList reads from the current cursor row, so it must run after setPosition(0).
			fillList();
			_lb_guid.setText(BA.ObjectToCharSequence(_rs_lista.GetString("gid")));
			if (funcoes._check_device_developer(ba)) {
				Common.LogImpl("2125435932", "rs_lista.RowCount: " + BA.NumberToString(_rs_lista.getRowCount()), 0);
				Common.LogImpl("2125435933", _rs_lista.GetString("resposta"), 0);
				Common.LogImpl("2125435934", _rs_lista.GetString("tema"), 0);
				Common.LogImpl("2125435935", _rs_lista.GetString("tipo"), 0);
				Common.LogImpl("2125435936", _rs_lista.GetString("param1"), 0);
				Common.LogImpl("2125435937", _rs_lista.GetString("param2"), 0);
			}
			_lbtitulochip.setText(BA.ObjectToCharSequence(_rs_lista.GetString("tema")));
		}
		return "";
	}

	public String fillList() throws Exception {
		boolean isDeveloper = funcoes._check_device_developer(ba);
		int index = 0;
		if (isDeveloper) {
			Common.LogImpl("2125304834", "PreencherLista", 0);
			Common.LogImpl("2125304835", "palavraschave: " + _rs_lista.GetString("palavraschave"), 0);
		}
		Arrays.fill(new String[0], "");
		// "\\|" matches a literal pipe. Example: "amor|Leão|paixão" splits into three parts, so
		// sign becomes "Leão" and three keyword chips follow the date chip.
		String[] listaparavras = Regex.Split("\\|", _rs_lista.GetString("palavraschave"));
		Common.LogImpl("2125304844", BA.ObjectToString(listaparavras), 0);
		Common.LogImpl("2125304845", BA.NumberToString(listaparavras.length), -16711936);
		Common.LogImpl("2125304846", listaparavras[0], -16711936);
		// The second keyword is the sign; it may be missing
		try {
			// A string with no pipe gives one part, so index 1 throws. The catch stores and logs
			// the exception and leaves sign empty.
			sign = listaparavras[1];
		} catch (Exception e) {
			sign = "";
			ba.setLastException(e);
			Common.LogImpl("2125304851", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		// Clearing first keeps chips from piling up across reloads.
		_as_scrollingchips2.clear();
		// The date chip comes first with tag 0. Keyword tags also start at 0, so the first keyword
		// chip carries 0 too.
		_as_scrollingchips2.addChip(funcoes._formatdatebrazil(ba,
				_rs_lista.GetString("data")),
				(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
				(Bitmap) Common.Null), B4XViewWrapper.XUI.Color_RGB(200, 0, 0), 0);
		int lastIndex = listaparavras.length - 1;
		for (; index <= lastIndex; index++) {
			_as_scrollingchips2.addChip(listaparavras[index],
					(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
					(Bitmap) Common.Null), B4XViewWrapper.XUI.Color_RGB(255, 30, 80), index);
		}
		return "";
	}

	@Override
	public Object callSub(String name, Object sender, Object[] params) throws Exception {
		// The sender is stored before dispatch so the called sub can read it.
		BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
		if (BA.fastSubCompare(name, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) params[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		pagelista3 parent;

		public ResumableSub_B4XPage_CloseRequest(pagelista3 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] params) throws Exception {
			// At state 0, the state is set to -1 and true is returned; at -1, the loop breaks and
			// null is returned.
			while (true) {
				int state = this.state;
				if (state == -1) {
					break;
				}
				if (state != 0) {
					continue;
				}
				this.state = -1;
				// The page may always be closed
				Common.ReturnFromResumableSub(this, true);
				return;
			}
			Common.ReturnFromResumableSub(this, null);
		}
	}
}
