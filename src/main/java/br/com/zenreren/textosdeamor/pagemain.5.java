/*
 * Drives the main screen of the app. Click handlers update stored flags and analytics, then hand
 * off to helpers or resumable subs. The list loaders query the database in starter, fill
 * starter._messagelist with "day;title" strings and then call _buildmessagelist. _loadofflinetext
 * renders one message into three labels. Much state lives in static fields of starter (_fl_v,
 * _premiumstatus, _sb_cp, _txt_msg, _txt_tit, _lst_separa), which the free and premium helpers
 * change and the loaders read. The interstitial event handlers only log, except the close handler,
 * which loads the next ad.
 */
package br.com.zenreren.textosdeamor;

import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

// Main screen: click handlers, message loading from the database,
// interstitial ad events and the free/premium state helpers.
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Reloaded by _mwadi_adclosed after each close, but only once it has been initialized.
     */
    public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
    public PanelWrapper _pbanner = null;
    /**
     * Height given back to the banner panel by _setfreeversion when the free version is switched
     * on.
     */
    public int _bannerheight = 0;
    public PanelWrapper _pnlavaliar = null;
    public PanelWrapper _pcategoria = null;
    /**
     * Starts at 0, so the first click shows fundo1. After any click it stays within 1 to 10.
     */
    public int _backgroundindex = 0;
    /**
     * Rebuilt on every text load, and it is empty whenever starter._fl_v is true.
     */
    public String _sharesignature = "";
    public ImageViewWrapper _ivfundo2 = null;
    public LabelWrapper _lbmsg2 = null;
    public LabelWrapper _lbtitulo2 = null;
    /**
     * Saved under the "avisodica" preference by _showweeklynotice.
     */
    public int _num_semana = 0;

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
            funcoes._settextshadow(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbtitulo2.getObject()), 1.0F, 1.0F, 1.0F, B4XViewWrapper.XUI.Color_RGB(245, 245, 245));
            _lbmsg2.setTextColor(B4XViewWrapper.XUI.Color_RGB(30, 30, 30));
            funcoes._settextshadow(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbmsg2.getObject()), 1.0F, 1.0F, 1.0F, -1);
        } else {
            // Dark backgrounds: light text
            _lbtitulo2.setTextColor(B4XViewWrapper.XUI.Color_RGB(255, 255, 25));
            funcoes._settextshadow(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbtitulo2.getObject()), 1.0F, 1.0F, 1.0F, -12303292);
            _lbmsg2.setTextColor(-1);
            funcoes._settextshadow(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbmsg2.getObject()), 1.0F, 1.0F, 1.0F, -16777216);
        }
        return "";
    }

    public String _ivpremium2_click() throws Exception {
        _showpremiumoffer();
        return "";
    }

    public String _lbavaliar_click() throws Exception {
        // The prompt flag is stored false before the analytics event and the store call, so it is
        // saved whatever those steps do.
        starter._prefs._put("avisorank2", false);
        starter._analytics.SendEvent("avaliar_sim",
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        _openstorerating();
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
        starter._prefs._put("avisoapp", false);
        // Hides the panel with a 200 ms animation before opening the review. _lbreviewclose_click
        // does the same hide and flag reset without opening it.
        _pnlavaliar.SetVisibleAnimated(200, false);
        _openappreview();
        return "";
    }

    public String _lbreviewclose_click() throws Exception {
        _pnlavaliar.SetVisibleAnimated(200, false);
        starter._prefs._put("avisoapp", false);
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
        // _buildmessagelist is not called.
        starter._messagelist._clear();
        SQL.ResultSetWrapper cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                starter._sql.ExecQuery2(query, new String[] {"%" + s + "%"}));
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
                starter._messagelist._add(i,
                        BA.NumberToString(cursor.GetInt("dia")) + ";" + cursor.GetString("titulo"));
                i++;
            }
            _buildmessagelist(cursor.getRowCount());
        }
        return "";
    }

    // Fills the message list with all available messages and stores their total.
    public String _loadallmessages() throws Exception {
        new SQL.ResultSetWrapper();
        // The query text comes from _buildlistquery with only the two columns the list needs.
        // Unlike the search, it applies no keyword filter here.
        String query = _buildlistquery("dia, titulo");
        starter._messagelist._clear();
        SQL.ResultSetWrapper cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                starter._sql.ExecQuery(query));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("29240589", BA.NumberToString(cursor.getRowCount()), -3355444);
        }
        // Set even when the count is zero, so other readers see 0 for an empty result rather than
        // a stale total.
        starter._totmsg = cursor.getRowCount();
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("29240594", "(DEV) totmsg: " + BA.NumberToString(starter._totmsg), -16711681);
        }
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(-1);
            int i = 0;
            while (cursor.NextRow()) {
                int day = cursor.GetInt("dia");
                starter._messagelist._add(i, BA.NumberToString(day) + ";" + cursor.GetString("titulo"));
                i++;
            }
            _buildmessagelist(cursor.getRowCount());
        }
        return "";
    }

    // Loads message i into the given labels (message, message copy, title) and raises PosCarregamento.
    public String _loadofflinetext(LabelWrapper[] labels, int i) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("27077889", "(DEV) LoadOfflineText: " + BA.NumberToString(i), 0);
        }
        new SQL.ResultSetWrapper();
        // Selects every column for message i. Only the first returned row is read below.
        String query = _buildtextquery("*", BA.NumberToString(i));
        SQL.ResultSetWrapper cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                starter._sql.ExecQuery(query));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            starter._txt_msg = funcoes._formatmessage(ba, cursor.GetString("mensagem"), starter._textparam);
            if (funcoes._check_device_developer(ba)) {
                Common.LogImpl("27077903", "(DEV) tipo: " + cursor.GetString("tipo"), -65281);
            }
            // When a premium row is shown to a non-premium user, the formatted text is replaced by
            // a fixed notice. The title is still loaded.
            if (!funcoes._ispremium(ba, starter._premiumstatus) && cursor.GetString("tipo").equals("premium")) {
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
            starter._lst_separa = funcoes._splitmessage(ba, starter._txt_msg);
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
        if (_interstitial.IsInitialized()) {
            // Loads the next ad right after a close, so a later show does not wait for a fresh
            // load.
            _interstitial.LoadAd(ba);
        }
        return "";
    }

    public String _mwadi_adfailedtoload(String s) throws Exception {
        // Load failures are logged only when logging is enabled. Nothing else reacts to them.
        if (funcoes._logsenabled(ba)) {
            Common.LogImpl("26553604", "mwadi failed: " + funcoes._describeerror(ba, s), 0);
        }
        return "";
    }

    public String _mwadi_adloaded() throws Exception {
        if (funcoes._logsenabled(ba)) {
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
        starter._premiumstatus = 0;
        Common.LogImpl("26422536", "NLB_A", 0);
        return "";
    }

    // Switches to the free version: shows the banner and moves the push subscription to "free".
    public String _setfreeversion() throws Exception {
        starter._fl_v = false;
        starter._subscriptiontype = 0;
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
        // Moves the panel to the top-left corner before a 200 ms animated reveal.
        _pcategoria.setLeft(0);
        _pcategoria.setTop(0);
        _pcategoria.SetVisibleAnimated(200, true);
        return "";
    }

    public String _showweeklynotice() throws Exception {
        // The week number is saved before the notice is chosen. _sb_cp then picks which of the two
        // notice helpers runs.
        starter._prefs._put("avisodica", _num_semana);
        if (!starter._sb_cp) {
            _noticewithoutcp();
        } else {
            _noticewithcp();
        }
        return "";
    }
}
