/*
 * Drives a page that asks a remote text API for a love text, shows and stores the answer, and lets
 * the user edit, share or reload it. When the page appears, flags on the main page choose between
 * two paths: loading a stored row by id (_load_data), or building a new prompt (_enviarprompt,
 * then _consultachatgpt, then _savedata). Long steps run as resumable-sub state machines. Each
 * resume loops over a state number and returns when it waits for a sleep, an HTTP job or a dialog,
 * then picks up later at the state it set. The _consulting flag and the _conta_consulta counter
 * are shared between the request and the close handler. The main page's database, id and text
 * fields are the store this page shares with the rest of the app.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance is one page; callSub and the shared htSubs method table let events and subs be
 * reached by name.
 */
public class pagechatescritor extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Method table shared by every instance; the first innerInitialize fills it and later BA
	 * objects reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _rootview = null;
	public B4XViewWrapper.XUI _xui = null;
	public bctextengine _textengine = null;
	public bbcodeview _bbcresposta = null;
	public SQL.ResultSetWrapper _rs_lista = null;
	public LabelWrapper _lbtitulochip = null;
	public as_scrollingchips _as_scrollingchips2 = null;
	public LabelWrapper _lb_guid = null;
	public b4xdialog _dialog = null;
	public b4xinputtemplate _inputtemplate = null;
	/**
	 * True while a text request is in flight. ConsultaChatGPT sets it and clears it at its end,
	 * and every page appear also clears it. The close handler reads it, and EnviarPrompt reads it
	 * to refuse a second request.
	 */
	public boolean _consulting = false;
	/**
	 * Counts close requests made during one request. It is reset to 0 when a request starts, so
	 * the first close is refused and the second is allowed.
	 */
	public int _conta_consulta = 0;
	public b4xloadingindicator _b4xloadingindicator1 = null;
	/**
	 * Question sentence built in EnviarPrompt and saved as the 'pergunta' column.
	 */
	public String _texto_pergunta = "";
	/**
	 * Full text sent to the API: the question plus output limits.
	 */
	public String _texto_prompt = "";
	public String _theme = "";
	/**
	 * Keyword list copied from the main page when a request starts, saved as 'palavraschave' and
	 * later split on commas into chips.
	 */
	public String _palavras_chave = "";
	/**
	 * Value made per request by funcoes._gera_guid, sent as 'gid' and saved with the row.
	 */
	public String _guid = "";
	/**
	 * Text type copied from the main page; an empty value gives the default theme.
	 */
	public String _tipo_txt = "";
	public boolean _visible = false;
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
	 * Builds the BA once per instance; only the first instance loads the method table into htSubs.
	 * Globals are then set up either by a reflective call to _class_globals in shell mode, or by
	 * raising the class_globals event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "br.com.zenreren.textosdeamor.pagechatescritor");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pagechatescritor.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Stores the sender so the called sub can read it; only B4XPAGE_CREATED is dispatched
		// here, and any other name returns SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String _opensubscription() throws Exception {
		// Without a network a toast explains the need; non-developer devices stop here, while
		// developer devices still go on to the subscription page.
		if (!funcoes._isnetworkconnected(ba)) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para acessar a tela de informações!"), true);
			if (Common.Not(funcoes._check_device_developer(ba))) {
				return "";
			}
		}
		b4xpages._showpage(ba, "Page_Assina3");
		return "";
	}

	/**
	 * Runs each time the page shows. It first resets the loading state left by an earlier request,
	 * then acts on at most one main-page flag and clears it, so each action runs once per flag
	 * set. When both flags are set, _atualiza_dados wins and _criar_dados stays set for a later
	 * appear.
	 */
	public String _b4xpage_appear() throws Exception {
		_b4xloadingindicator1._hide();
		_consulting = false;
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("227131908", "atualiza_dados: " + BA.ObjectToString(b4xpages._getmainpage(ba)._atualiza_dados), -256);
		}
		if (b4xpages._getmainpage(ba)._atualiza_dados) {
			_load_data();
			b4xpages._getmainpage(ba)._atualiza_dados = false;
		} else if (b4xpages._getmainpage(ba)._criar_dados) {
			_enviarprompt();
			b4xpages._getmainpage(ba)._criar_dados = false;
		}
		_lbtitulochip.setText(BA.ObjectToCharSequence("Texto de Amor"));
		return "";
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	/**
	 * Returns a resumable wrapper whose boolean result decides whether the page may close; see
	 * ResumableSub_B4XPage_CloseRequest.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		_rootview = _root1;
		// The layout must load first, because the dialog, template and text engine below are set
		// up on the root view that now holds it.
		_root1.LoadLayout("laylista2", ba);
		_dialog._initialize(ba, _rootview);
		_inputtemplate._initialize(ba);
		_configuredialog(_dialog);
		_textengine._initialize(ba, _rootview);
		ConcreteViewWrapper titleView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbtitulochip.getObject());
		funcoes._applyshadowlayer(ba, titleView, 1.0F, 1.0F, 1.0F, -3355444);
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		_visible = false;
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	/**
	 * Editing is gated on starter._sb_cp; without it, the upsell dialog opens with this message
	 * instead.
	 */
	public String _btnedit_click() throws Exception {
		if (starter._sb_cp) {
			_editcomdialogo();
		} else {
			_naoassinado("A edição do texto está disponível somente para os assinantes da versão PREMIUM.");
		}
		return "";
	}

	public String _btnfecharcat_click() throws Exception {
		// Clears the shown text before closing, so the view is empty if the page shows again
		// before new text is set.
		_bbcresposta._settext("");
		b4xpages._closepage(ba, this);
		return "";
	}

	public String _btnshare_click() throws Exception {
		IntentWrapper _i = new IntentWrapper();
		String _cmsg = "";
		// The promotional header is prefixed only when funcoes._isone is false for starter._asn;
		// the answer then follows the blank line.
		if (!funcoes._isone(ba, starter._asn)) {
			_cmsg = "Texto de amor feito para você\n(app: Textos de Amor)\n\n";
		}
		_cmsg = _cmsg + _bbcresposta._gettext();
		// Plain-text ACTION_SEND wrapped in a chooser titled 'Compartilhar', so the user picks the
		// target app.
		_i.Initialize("android.intent.action.SEND", "");
		_i.PutExtra("android.intent.extra.TEXT", _cmsg);
		_i.SetType("text/plain");
		_i.WrapAsIntentChooser("Compartilhar");
		Common.StartActivity(ba, _i.getObject());
		return "";
	}

	/**
	 * Resets every page field to a fresh wrapper or default; innerInitialize runs it once per
	 * instance, before B4XPage_Created loads the layout.
	 */
	public String _class_globals() throws Exception {
		_rootview = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_textengine = new bctextengine();
		_bbcresposta = new bbcodeview();
		_rs_lista = new SQL.ResultSetWrapper();
		_lbtitulochip = new LabelWrapper();
		_as_scrollingchips2 = new as_scrollingchips();
		_lb_guid = new LabelWrapper();
		_dialog = new b4xdialog();
		_inputtemplate = new b4xinputtemplate();
		_consulting = false;
		_conta_consulta = 0;
		_b4xloadingindicator1 = new b4xloadingindicator();
		_texto_pergunta = "";
		_texto_prompt = "";
		_theme = "";
		_palavras_chave = "";
		_guid = "";
		_tipo_txt = "";
		_visible = false;
		return "";
	}

	/**
	 * These four start a resumable sub and run it up to its first wait. The caller returns at
	 * once, and the rest runs on later events.
	 */
	public void _consultachatgpt(String _stexto) throws Exception {
		new ResumableSub_ConsultaChatGPT(this, _stexto).resume(ba, null);
	}

	public void _editcomdialogo() throws Exception {
		new ResumableSub_DialogEdit(this).resume(ba, null);
	}

	public void _enviarprompt() throws Exception {
		new ResumableSub_EnviarPrompt(this).resume(ba, null);
	}

	public void _naoassinado(String _txt) throws Exception {
		new ResumableSub_InfoAssinatura(this, _txt).resume(ba, null);
	}

	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	/**
	 * Reads the row whose id is the main page's _id_texto and shows its answer, chips and gid. Any
	 * earlier result set is closed before it is replaced. With no matching row, nothing on screen
	 * changes.
	 */
	public String _load_data() throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("227721729", "(DEV) Load_Data: " + BA.NumberToString(b4xpages._getmainpage(ba)._id_texto), -65281);
		}
		String _sql_str = "SELECT * FROM lista WHERE id = " + BA.NumberToString(b4xpages._getmainpage(ba)._id_texto);
		if (_rs_lista.IsInitialized()) {
			_rs_lista.Close();
		}
		_rs_lista = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._getmainpage(ba)._database.ExecQuery(_sql_str));
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("227721740", "rs_lista.RowCount: " + BA.NumberToString(_rs_lista.getRowCount()), 0);
		}
		if (_rs_lista.getRowCount() > 0) {
			_rs_lista.setPosition(0);
			_bbcresposta._settext(_rs_lista.GetString("resposta"));
			_fillchips();
			_lb_guid.setText(BA.ObjectToCharSequence(_rs_lista.GetString("gid")));
		}
		return "";
	}

	/**
	 * Rebuilds the chip strip from the current row of _rs_lista, so the cursor must already be
	 * positioned. The first chip is the formatted date with value 0, followed by one chip per
	 * comma-separated keyword carrying the loop index. For example, 'rosa,mar' gives the date chip
	 * (0), 'rosa' (0) and 'mar' (1).
	 */
	public String _fillchips() throws Exception {
		String[] _arr = new String[]{""};
		_arr = Regex.Split(",", _rs_lista.GetString("palavraschave"));
		_as_scrollingchips2._clear();
		_as_scrollingchips2._addchip(funcoes._formatdatebrazil(ba, _rs_lista.GetString("data")),
				(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),
				B4XViewWrapper.XUI.Color_RGB(200, 0, 0), 0);
		for (int _i = 0; _i <= _arr.length - 1; _i++) {
			_as_scrollingchips2._addchip(_arr[_i],
					(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),
					B4XViewWrapper.XUI.Color_RGB(255, 30, 80), _i);
		}
		return "";
	}

	/**
	 * Inserts a new 'lista' row for the answer just received. The row holds the theme, the
	 * question, the main page's _resposta_lista, the main page's week, year and day numbers, the
	 * keywords, the gid, the date as yyyy-mm-dd and an updated time in milliseconds.
	 */
	public String _savedata() throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("227459585", "(DEV) SaveData", -16711936);
		}
		Map _datamap = new Map();
		_datamap.Initialize();
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("227459592", _theme, 0);
			Common.LogImpl("227459593", _texto_pergunta, 0);
			Common.LogImpl("227459594", _texto_prompt, 0);
		}
		_datamap.Put("tema", _theme);
		_datamap.Put("pergunta", _texto_pergunta);
		_datamap.Put("resposta", b4xpages._getmainpage(ba)._resposta_lista);
		_datamap.Put("semana", b4xpages._getmainpage(ba)._num_semana);
		_datamap.Put("ano", b4xpages._getmainpage(ba)._num_ano);
		_datamap.Put("dia", b4xpages._getmainpage(ba)._num_dia);
		_datamap.Put("palavraschave", _palavras_chave);
		_datamap.Put("gid", _guid);
		_datamap.Put("data", funcoes._returndateformat_yyyy_mm_dd(ba, DateTime.Date(DateTime.getNow())));
		_datamap.Put("updated", DateTime.getNow());
		// The new row id becomes the main page's _id_texto, so a later edit saved by _saveeditdata
		// updates this row and _load_data reads it back.
		int _newid = dbutils3._insertrecord(ba, b4xpages._getmainpage(ba)._database, "lista", _datamap);
		b4xpages._getmainpage(ba)._id_texto = _newid;
		return "";
	}

	/**
	 * Writes back only the 'resposta' column of the row whose id is _id_texto; other columns keep
	 * their values.
	 */
	public String _saveeditdata() throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("228114945", "(DEV) SaveEditData", -16711936);
		}
		Map _datamap = new Map();
		_datamap.Initialize();
		_datamap.Put("resposta", _bbcresposta._gettext());
		Map _wheremap = new Map();
		_wheremap.Initialize();
		_wheremap.Put("id", b4xpages._getmainpage(ba)._id_texto);
		dbutils._updaterecord2(ba, b4xpages._getmainpage(ba)._database, "lista", _datamap, _wheremap);
		return "";
	}

	/**
	 * Styles the given dialog; the colors are ARGB ints.
	 */
	public String _configuredialog(b4xdialog _dialog) throws Exception {
		_dialog._backgroundcolor = -1;
		_dialog._buttonscolor = -1;
		_dialog._bordercolor = 0;
		_dialog._buttonstextcolor = -16745021;
		_dialog._buttonscolor = -16777216;
		return "";
	}

	/**
	 * Empty handlers named after the events waited on with WaitFor ('complete', 'jobdone',
	 * 'msgbox_result'); the results reach the waiting resumable subs through their result arrays.
	 */
	public void _complete(int _result) throws Exception {}

	public void _jobdone(httpjob _j) throws Exception {}

	public void _msgbox_result(int _result) throws Exception {}

	/**
	 * Decides whether the page may close. An open dialog is closed and the page stays. During a
	 * request, the first close shows a wait toast and returns false, and the second returns true.
	 * Otherwise the text is cleared and true is returned.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		pagechatescritor parent;

		public ResumableSub_B4XPage_CloseRequest(pagechatescritor parent) {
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
					this.state = 1;
					continue;
				case 1:
					this.state = 4;
					// -3: cancel response; an open dialog is closed instead of the page
					if (parent._dialog._close(-3)) {
						this.state = 3;
					}
					continue;
				case 3:
					this.state = 4;
					Common.ReturnFromResumableSub(this, false);
					return;
				case 4:
					this.state = 13;
					// Trace during one request: the first close raises _conta_consulta to 1 and
					// goes to state 9 (stay); the second raises it to 2 and goes to state 11
					// (leave).
					if (parent._consulting) {
						this.state = 6;
					}
					continue;
				case 6:
					this.state = 7;
					parent._conta_consulta++;
					continue;
				case 7:
					this.state = 12;
					if (parent._conta_consulta == 1) {
						this.state = 9;
					} else {
						this.state = 11;
					}
					continue;
				case 9:
					this.state = 12;
					Common.ToastMessageShow(BA.ObjectToCharSequence("Consultando... AGUARDE!"), false);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 11:
					this.state = 12;
					Common.ToastMessageShow(BA.ObjectToCharSequence("Saindo sem finalizar consulta!"), false);
					// This path returns before state 13, so the shown text is not cleared.
					Common.ReturnFromResumableSub(this, true);
					return;
				case 12:
					this.state = 13;
					continue;
				case 13:
					this.state = -1;
					parent._bbcresposta._settext("");
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					continue;
				}
			}
		}
	}

	/**
	 * Sends the prompt to starter._url_api and, on success, stores, saves and shows the answer.
	 * States run in order: developer log, copy keywords, pick theme, pick versao, mark busy and
	 * wait 100 ms, run the HTTP job and wait for jobdone, then handle the result. State 22
	 * releases the job and clears the busy state whether or not the job succeeded.
	 */
	public static class ResumableSub_ConsultaChatGPT extends BA.ResumableSub {
		String _versao = "";
		String _id_app = "";
		httpjob _j = null;
		pagechatescritor parent;
		String _stexto;

		public ResumableSub_ConsultaChatGPT(pagechatescritor parent, String _stexto) {
			this.parent = parent;
			this._stexto = _stexto;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					continue;
				case 1:
					this.state = 6;
					if (funcoes._check_device_developer(ba)) {
						this.state = 3;
					}
					continue;
				case 3:
					this.state = 6;
					Common.LogImpl("227394049", parent._texto_prompt, -16711936);
					continue;
				case 6:
					this.state = 7;
					parent._palavras_chave = b4xpages._getmainpage(ba)._lista_txt;
					continue;
				case 7:
					this.state = 12;
					// The theme is funcoes._capitalizefirst of _tipo_txt followed by ' de Amor';
					// an empty type gives 'Texto de Amor'.
					if (parent._tipo_txt.length() > 0) {
						this.state = 9;
					} else {
						this.state = 11;
					}
					continue;
				case 9:
					this.state = 12;
					parent._theme = funcoes._capitalizefirst(ba, parent._tipo_txt) + " de Amor";
					continue;
				case 11:
					this.state = 12;
					parent._theme = "Texto de Amor";
					continue;
				case 12:
					this.state = 13;
					_versao = "";
					continue;
				case 13:
					this.state = 18;
					// versao is 'G' without starter._sb_cp and 'P' with it, and is sent with the
					// request.
					if (!starter._sb_cp) {
						this.state = 15;
					} else {
						this.state = 17;
					}
					continue;
				case 15:
					this.state = 18;
					_versao = "G";
					continue;
				case 17:
					this.state = 18;
					_versao = "P";
					continue;
				case 18:
					this.state = 19;
					_id_app = "TxtAmor-14_7";
					parent._guid = funcoes._gera_guid(ba);
					// The busy flag and close counter are set before the request, so a close made
					// during it reaches the wait branches of the close handler.
					parent._consulting = true;
					parent._conta_consulta = 0;
					parent._b4xloadingindicator1._show();
					// Sleep hands control back to the message loop for 100 ms so the indicator can
					// appear; the sub resumes at state 23.
					Common.Sleep(ba, this, 100);
					this.state = 23;
					return;
				case 23:
					this.state = 19;
					_j = new httpjob();
					_j._initialize(ba, "", parent);
					// Parameters are name/value pairs in order: token, app id, subject (theme),
					// gid, action 'addrecord', prompt and versao.
					_j._download2(starter._url_api, new String[]{"token", starter.globalName, "aplicativo", _id_app,
							"assunto", parent._theme, "gid", parent._guid, "do", "addrecord", "prompt", _stexto,
							"versao", _versao});
					// The job was initialized with this page as target, so its jobdone event
					// resumes this sub at state 24 with the finished job.
					Common.WaitFor("jobdone", ba, this, _j);
					this.state = 24;
					return;
				case 24:
					this.state = 19;
					_j = (httpjob) result[0];
					continue;
				case 19:
					this.state = 22;
					if (_j._success) {
						this.state = 21;
					}
					continue;
				case 21:
					this.state = 22;
					// The answer must be on the main page before _savedata reads _resposta_lista;
					// saving also sets _id_texto for later edits.
					b4xpages._getmainpage(ba)._resposta_lista = _j._getstring();
					parent._savedata();
					parent._bbcresposta._settext(b4xpages._getmainpage(ba)._resposta_lista);
					continue;
				case 22:
					this.state = -1;
					if (!_j._success) {
						Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível gerar o texto. Tente novamente."), true);
					}
					// _j is set on every path, because states 23 and 24 always run before 19.
					_j._release();
					parent._consulting = false;
					parent._b4xloadingindicator1._hide();
					continue;
				default:
					continue;
				}
			}
		}
	}

	/**
	 * Opens the input template as a multi-line editor filled with the shown text; when confirmed
	 * with -1, it shows and saves the edit. Sizing uses screen percentages. On a 1080-pixel-wide
	 * screen the base is 96%, about 1036 px. The field starts at 3% (32 px), and its width is base
	 * minus 6% (64 px), about 972 px, leaving equal margins.
	 */
	public static class ResumableSub_DialogEdit extends BA.ResumableSub {
		EditTextWrapper _et = null;
		Common.ResumableSubWrapper _rs = null;
		B4XViewWrapper _okbtn = null;
		B4XViewWrapper _okcan = null;
		int _result = 0;
		pagechatescritor parent;

		public ResumableSub_DialogEdit(pagechatescritor parent) {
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
					parent._inputtemplate._textfield1.setTextColor(-16777216);
					parent._inputtemplate._textfield1.SetTextAlignment("TOP", "LEFT");
					parent._inputtemplate._mbase.setHeight(Common.PerYToCurrent(55.0F, ba));
					parent._inputtemplate._mbase.setWidth(Common.PerXToCurrent(96.0F, ba));
					_et = new EditTextWrapper();
					_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) parent._inputtemplate._textfield1.getObject());
					_et.setSingleLine(false);
					_et.setTextSize(18.0F);
					_et.setHeight(Common.PerYToCurrent(50.0F, ba));
					_et.setLeft(Common.PerXToCurrent(3.0F, ba));
					_et.setWidth(parent._inputtemplate._mbase.getWidth() - Common.PerXToCurrent(6.0F, ba));
					_rs = new Common.ResumableSubWrapper();
					// The dialog is shown before its buttons and text are adjusted; its wrapper is
					// waited on below through 'complete', whose value is the button result.
					_rs = parent._dialog._showtemplate(parent._inputtemplate, "CONFIRMAR", "", "CANCELAR");
					_okbtn = new B4XViewWrapper();
					// -1: positive (confirm) button
					_okbtn = parent._dialog._getbutton(-1);
					// Both buttons are widened to 100 dip and shifted left, confirm by 80 dip and
					// cancel by 20 dip.
					_okbtn.setWidth(Common.DipToCurrent(100));
					_okbtn.setLeft(_okbtn.getLeft() - Common.DipToCurrent(80));
					_okcan = new B4XViewWrapper();
					// -3: cancel button
					_okcan = parent._dialog._getbutton(-3);
					_okcan.setWidth(Common.DipToCurrent(100));
					_okcan.setLeft(_okcan.getLeft() - Common.DipToCurrent(20));
					parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Editor"));
					parent._inputtemplate._text = parent._bbcresposta._gettext();
					Common.WaitFor("complete", ba, this, _rs);
					this.state = 5;
					return;
				case 5:
					this.state = 1;
					_result = (Integer) result[0];
					continue;
				case 1:
					this.state = 4;
					// Any other result, such as cancel, leaves the shown text and the database
					// unchanged.
					if (_result == -1) {
						this.state = 3;
					}
					continue;
				case 3:
					this.state = 4;
					parent._bbcresposta._settext(parent._inputtemplate._text);
					parent._saveeditdata();
					continue;
				case 4:
					this.state = -1;
					continue;
				default:
					continue;
				}
			}
		}
	}

	/**
	 * Checks the network and any running request, then builds the question and prompt from the
	 * main page's _tipo_texto and _lista_txt and starts ConsultaChatGPT. Offline, a message box is
	 * shown and waited for; non-developer devices then stop, while developer devices continue.
	 */
	public static class ResumableSub_EnviarPrompt extends BA.ResumableSub {
		CSBuilder _cs = null;
		int _result = 0;
		String _pref_txt = "";
		String _tipo_txt2 = "";
		pagechatescritor parent;

		public ResumableSub_EnviarPrompt(pagechatescritor parent) {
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
					continue;
				case 1:
					this.state = 8;
					if (!funcoes._isnetworkconnected(ba)) {
						this.state = 3;
					}
					continue;
				case 3:
					this.state = 4;
					_cs.Initialize().Append(BA.ObjectToCharSequence("Sem conexão com a internet!"))
							.Append(BA.ObjectToCharSequence("\n"))
							.Append(BA.ObjectToCharSequence("ATIVE A INTERNET para continuar...")).PopAll();
					CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
					Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Sem conexão"), "OK", "", "", noIcon, ba, true);
					Common.WaitFor("msgbox_result", ba, this, null);
					this.state = 18;
					return;
				case 18:
					this.state = 4;
					_result = (Integer) result[0];
					continue;
				case 4:
					this.state = 7;
					if (Common.Not(funcoes._check_device_developer(ba))) {
						this.state = 6;
					}
					continue;
				case 6:
					this.state = 7;
					// A plain return with no ReturnFromResumableSub ends the sub; _enviarprompt is
					// void, so no caller waits on a result.
					return;
				case 7:
					this.state = 8;
					continue;
				case 8:
					this.state = 11;
					// If a request is already running, this call does nothing beyond the toast.
					if (parent._consulting) {
						this.state = 10;
					}
					continue;
				case 10:
					this.state = 11;
					Common.ToastMessageShow(BA.ObjectToCharSequence("Consultando..."), false);
					return;
				case 11:
					this.state = 12;
					_pref_txt = "";
					_tipo_txt2 = "";
					continue;
				case 12:
					this.state = 17;
					// Only a lower-cased type of 'declaração' takes the feminine article and
					// adjectives. For example, _tipo_texto 'Poema' with keywords 'saudade, praia'
					// gives 'um Poema de amor romântico genérico, onde ... termos: saudade,
					// praia'.
					if (b4xpages._getmainpage(ba)._tipo_texto.toLowerCase().equals("declaração")) {
						this.state = 14;
					} else {
						this.state = 16;
					}
					continue;
				case 14:
					this.state = 17;
					_pref_txt = "uma ";
					parent._tipo_txt = b4xpages._getmainpage(ba)._tipo_texto;
					_tipo_txt2 = "romântica genérica";
					continue;
				case 16:
					this.state = 17;
					_pref_txt = "um ";
					parent._tipo_txt = b4xpages._getmainpage(ba)._tipo_texto;
					_tipo_txt2 = "romântico genérico";
					continue;
				case 17:
					this.state = -1;
					parent._texto_pergunta = _pref_txt + parent._tipo_txt + " de amor " + _tipo_txt2
							+ ", onde uma pessoa expressa seus sentimentos por seu parceiro e que seja baseado nestes termos: "
							+ b4xpages._getmainpage(ba)._lista_txt;
					// The prompt is 'Crie ' plus the question plus output limits; _savedata stores
					// only the question as 'pergunta'.
					parent._texto_prompt = "Crie " + parent._texto_pergunta
							+ ". Não inclua o destinatário, não assine e não dê espaço entre as linhas. Máximo de 100 tokens.";
					parent._consultachatgpt(parent._texto_prompt);
					continue;
				default:
					continue;
				}
			}
		}
	}

	/**
	 * Shows a message box with the given text and a rich-text list of benefits, and opens the
	 * subscription page when the positive button is chosen.
	 */
	public static class ResumableSub_InfoAssinatura extends BA.ResumableSub {
		CSBuilder _cs = null;
		int _result = 0;
		pagechatescritor parent;
		String _txt;

		public ResumableSub_InfoAssinatura(pagechatescritor parent, String _txt) {
			this.parent = parent;
			this._txt = _txt;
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
					// Typeface, Color, Bold and Size each push a style that a later Pop removes;
					// the PopAll at the end closes any still open, so the builder can be used as
					// text.
					_cs.Initialize().Append(BA.ObjectToCharSequence(_txt)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
					// Chr builds a one-character string from a code point, drawn in the icon font
					// applied below.
					String star = BA.ObjectToString(Common.Chr(61445));
					_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255, 215, 0)).Size(28)
							.Append(BA.ObjectToCharSequence(star + " " + star + " " + star + " " + star + " " + star)).Pop().Pop()
							.Append(BA.ObjectToCharSequence("\n"));
					_cs.Size(14).Append(BA.ObjectToCharSequence("Confira este e outros benefícios:")).Append(BA.ObjectToCharSequence("\n"));
					_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
							.Color(-16776961).Bold().Append(BA.ObjectToCharSequence(" sem anúncios")).Pop().Pop()
							.Append(BA.ObjectToCharSequence(" de banner ou vídeo")).Append(BA.ObjectToCharSequence("\n"));
					_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
							.Append(BA.ObjectToCharSequence(" leitura de textos ")).Bold().Color(-16776961)
							.Append(BA.ObjectToCharSequence("off-line")).Pop().Pop().Append(BA.ObjectToCharSequence("\n"));
					_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
							.Append(BA.ObjectToCharSequence(" acessar ")).Bold().Color(-16776961)
							.Append(BA.ObjectToCharSequence("todas as dicas")).Pop().Pop()
							.Append(BA.ObjectToCharSequence(" no Guia da Conquista")).Append(BA.ObjectToCharSequence("\n"));
					_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
							.Append(BA.ObjectToCharSequence(" criar ")).Bold().Color(-16776961)
							.Append(BA.ObjectToCharSequence("textos de amor")).Pop().Pop()
							.Append(BA.ObjectToCharSequence(" todos os dias")).Append(BA.ObjectToCharSequence("\n"));
					_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
							.Append(BA.ObjectToCharSequence(" seleção rápida dos textos")).Append(BA.ObjectToCharSequence("\n"));
					_cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
							.Bold().Color(-16776961).Append(BA.ObjectToCharSequence(" filtro")).Pop().Pop()
							.Append(BA.ObjectToCharSequence(" dos textos por categorias")).Append(BA.ObjectToCharSequence("\n"));
					_cs.Append(BA.ObjectToCharSequence("e vários recursos adicionais..."));
					_cs.PopAll();
					CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
					// Buttons are positive 'Atualizar agora', no neutral and negative 'Cancelar';
					// the choice arrives through msgbox_result at state 5.
					Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Versão Premium"), "Atualizar agora", "", "Cancelar", noIcon, ba, true);
					Common.WaitFor("msgbox_result", ba, this, null);
					this.state = 5;
					return;
				case 5:
					this.state = 1;
					_result = (Integer) result[0];
					continue;
				case 1:
					this.state = 4;
					// -1: DialogResponse.POSITIVE
					if (_result == -1) {
						this.state = 3;
					}
					continue;
				case 3:
					this.state = 4;
					parent._opensubscription();
					continue;
				case 4:
					this.state = -1;
					continue;
				default:
					continue;
				}
			}
		}
	}
}
