/*
 * Builds and drives the main page's side menu and auxiliary screens: it fills the menu list with
 * styled icon-plus-label entries, fills the review banner, and launches e-mail, share and backup
 * intents. Every method works through the `ba` context bound by `_initialize`, so that call must
 * come first. Menu construction reuses one CSBuilder by re-initializing it per entry.
 * `_emailintent` is shared and overwritten by each e-mail action. The methods that start a
 * resumable routine return as soon as that routine first waits, so their work may still be
 * pending.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import b4a.example3.customlistview;

// Menu building, review banner, interstitial ads, e-mail and sharing actions,
// and the about and technical info screens of the main page.
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * List that receives the menu entries; it must already be laid out, since its designer label
	 * supplies the base text size.
	 */
	public customlistview _clvmenu = null;
	/**
	 * Interstitial ad; `_showinterstitial` ignores it until it is initialized.
	 */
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
		if (!funcoes._ispremium(ba, starter._premiumsku)) {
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
					buildMenuItem(builder, false, true).getObject()), 6);
		} else {
			// Same layout as the premium offer, but with no explicit colors, so the list's default
			// colors apply.
			builder.Initialize().Bold().Size(i)
					.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59504)))
					.Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
					.VerticalAlign(-Common.DipToCurrent(5));
			builder.Append(BA.ObjectToCharSequence("Gerenciar Assinatura")).PopAll();
			_clvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
					buildMenuItem(builder, false, true).getObject()), 6);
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
		String s = funcoes._isnewyearseason(ba) ? "Mensagens de Ano Novo?" : "Mensagens de Natal?";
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
				_txt_info + "\n\nLOGS DO APLICATIVO:\n" + BA.ObjectToString(starter._applog));
		_emailintent.WrapAsIntentChooser("Enviar");
		Common.StartActivity(ba, _emailintent.getObject());
		return "";
	}

	/**
	 * Ads are skipped entirely while `starter._fl_v` is true or the ad object was never
	 * initialized.
	 */
	public String _showinterstitial() throws Exception {
		if (!starter._fl_v && _interstitial.IsInitialized()) {
			// A load is requested only when no ad is ready.
			if (!_interstitial.getReady()) {
				_interstitial.LoadAd(ba);
			}
			// Readiness is checked again after the load request. If the ad has not loaded by then,
			// nothing is shown on this call.
			if (_interstitial.getReady()) {
				_interstitial.Show(ba);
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
				b4xpages._mainpage(ba)._provider._getfileuri(s));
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
		if (_conquistatimer.getEnabled()) {
			_conquistatimer.setEnabled(false);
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
}
