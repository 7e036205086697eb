/*
 * Root B4XPages page of the app. When its page is created it builds and registers the other pages,
 * opens or seeds the SQLite database, sets up a banner ad after the consent flow, and reconciles
 * Play Billing purchases with marker files in internal storage. Slow steps run as nested
 * ResumableSub state machines that park on Sleep or WaitFor and are resumed later with the event's
 * results, so several can be in flight at once. They share this object's public fields and static
 * starter flags. The marker file names _adstxt and _sbtxt are built from the device id and must be
 * assigned before any purchase step reads or deletes a marker.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The nested ResumableSub classes read and write this page's public fields through their parent
 * reference. callSub answers SubNotFound for every name, so events reach the subs through the
 * method table loaded into htSubs.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static method table shared by every instance. The first innerInitialize fills it from this
     * class and later instances reuse it, so the reflection scan runs only once per process.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    public pagemain _pagemain = null;
    public pagetextoseparado _pagetextoseparado = null;
    public pagequiz _pagequiz = null;
    public pagejogo _pagejogo = null;
    public pagetexto2 _pagetexto2 = null;
    public pageabertura _pageabertura = null;
    public pageassina3 _pageassina3 = null;
    public pagetutorial _pagetutorial = null;
    public pagecriatexto _pagecriatexto = null;
    public pagedicas _pagedicas = null;
    public pagechatselecao _pagechatselecao = null;
    public pagechatescritor _pagechatescritor = null;
    public pagechatlista _pagechatlista = null;
    public pagehoroscopo _pagehoroscopo = null;
    public pagelista3 _pagelista3 = null;
    public PanelWrapper _pcontentsplash = null;
    public adshelper _adshelper = null;
    /**
     * Week, year and day of year of the current moment. _hasListToday and _counthoroscopotoday
     * refresh them. _saveassampledata writes the week and year exactly as they stand, which is 0
     * if neither method has run yet.
     */
    public int _num_semana = 0;
    public int _num_ano = 0;
    public int _num_dia = 0;
    /**
     * Most recent row count of lista. After _opendatabase it holds all rows; after either checking
     * method it holds only today's rows. It is shared, so each call overwrites the previous
     * result.
     */
    public int _total_dia = 0;
    public String _resposta_lista = "";
    /**
     * Single connection to dados.sdb in _dbfolder. _opendatabase opens it, and the queries in this
     * class go through it. _opendatabase must therefore run before _checkdbversion, _hasListToday
     * or _counthoroscopotoday.
     */
    public SQL _database = null;
    /**
     * Empty until _opendatabase fills it with the XUI default folder. The asset copy and the
     * connection both depend on it.
     */
    public String _dbfolder = "";
    public String _dbfilename = "";
    public boolean _atualiza_dados = false;
    public boolean _criar_dados = false;
    public fileprovider _fileprovider = null;
    public String _tipo_texto = "";
    public int _id_texto = 0;
    public boolean _initflag = false;
    public int _adlevel = 0;
    /**
     * Banner view. It is initialized only on the not-subscribed path of page creation, which is
     * why _removeadview checks IsInitialized before removing it.
     */
    public AdViewWrapper _adv1 = null;
    public rewardedad _rewardvideoad = null;
    /**
     * Copied from _adsize.Height during page creation; it stays 0 before that step runs.
     */
    public int _adheight = 0;
    public pagemain._adsize _adsize = null;
    /**
     * True after a received ad and false after a failure or a dismissed ad screen. Only the three
     * Adv1 event handlers change it.
     */
    public boolean _ad_load = false;
    public String _lista_txt = "";
    public int _count_ad = 0;
    public boolean _exibir_ad = false;
    /**
     * Billing client created with the event prefix billing, so its results arrive as the billing_*
     * events that the resumable subs wait for.
     */
    public BillingClientWrapper _billing = null;
    /**
     * Product id of the one-time no-ads purchase. Purchases with this id are routed to
     * _handleadspurchase and consumed by _consumeadsproduct; other ids are ignored by both.
     */
    public String _sku_id1 = "";
    /**
     * Key passed to VerifyPurchase in both purchase handlers. A purchase that fails that check
     * grants nothing and leaves the markers as they were.
     */
    public String _billing_key = "";
    /**
     * File name of the no-ads marker in the internal folder: the device id with _as appended, set
     * during page creation. _purchased_noads checks whether it exists before writing, and the
     * consume and handle paths delete it.
     */
    public String _adstxt = "";
    /**
     * File name of the subscription marker in the internal folder: the bare device id. _write_asn
     * fills it, while the restore, consume and subscription-handling paths delete it when no valid
     * subscription is found.
     */
    public String _sbtxt = "";
    /**
     * Subscription product ids. Both are sent in the price query and both are accepted by the
     * subscription consume and restore loops. _billing_purchasesupdated, by contrast, routes any
     * id that starts with assin.
     */
    public String _sku_id2 = "";
    public String _sku_id4 = "";
    /**
     * Display name and formatted price of each plan, written by GetInventoryInformation. They stay
     * empty until a query succeeds with results.
     */
    public String _namel1 = "";
    public String _namel2 = "";
    public String _sprice1 = "";
    public String _sprice2 = "";
    /**
     * Per-plan maps with the keys title, description, price, sku and name. GetInventoryInformation
     * rebuilds them on each successful query.
     */
    public Map _mplan1 = null;
    public Map _mplan2 = null;
    public int _packnumber = 0;
    public boolean _isloading = false;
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
     * Builds the BA context once per instance and loads the sub table by reflection only while the
     * static cache is still empty. It then runs class_globals, so every field has its default
     * before _initialize continues.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.b4xmainpage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked directly by reflection, and the event-based call
        // below is skipped.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Clears _ad_load so callers treat the banner as having no loaded ad until the next
     * Adv1_ReceiveAd.
     */
    public String _adv1_adscreendismissed() throws Exception {
        _ad_load = false;
        return "";
    }

    /**
     * Logs the error code as text from funcoes._describeaderror and clears _ad_load. Nothing
     * retries here; another ad appears only if _loadad is called again.
     */
    public String _adv1_failedtoreceivead(String errorCode) throws Exception {
        Common.LogImpl("21310723", "Adv1 failed: " + funcoes._describeaderror(ba, errorCode), 0);
        _ad_load = false;
        return "";
    }

    /**
     * Marks an ad as loaded on every device. The log line appears only where
     * funcoes._check_device_developer returns true.
     */
    public String _adv1_receivead() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("21376258", "Adv1 received", 0);
        }
        _ad_load = true;
        return "";
    }

    // Upgrades the database schema from version 1 to version 2.
    public String _checkdbversion() throws Exception {
        // Only a stored version of exactly 1 triggers the upgrade; version 2 or any other value,
        // such as 0 or 3, is left as is. For example, a database reporting 1 gets the three new
        // lista columns and is stamped 2, so the next launch reads 2 and skips the upgrade.
        int dbVersion = dbutils._getdbversion(ba, _database);
        if (dbVersion != 2 && dbVersion == 1) {
            _updatedb_dados_2(_database);
        }
        return "";
    }

    /**
     * B4XPages lifecycle hooks. This page does no work when it appears or disappears, or when the
     * app moves between background and foreground.
     */
    public String _b4xpage_appear() throws Exception {
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Starts the creation sequence. The call returns when that sub reaches its Sleep, and the main
     * page is shown only when the sub resumes afterwards.
     */
    public void _b4xpage_created(B4XViewWrapper root1) throws Exception {
        new ResumableSub_B4XPage_Created(this, root1).resume(ba, null);
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * Handles purchases pushed by the billing client; a failed result is ignored with no log. Each
     * purchase goes through two independent tests: one against the no-ads id and one against the
     * assin prefix. A purchase of assin_mensal therefore logs the first unexpected-product line
     * and is then handled as a subscription, while remove_ads takes the first path and logs the
     * second line.
     */
    public String _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper result, List purchases)
            throws Exception {
        if (result.getIsSuccess()) {
            new BillingClientWrapper.PurchaseWrapper();
            int size = purchases.getSize();
            for (int i = 0; i < size; i++) {
                // Wraps the raw Purchase from the list so its sku, state, token and
                // acknowledgement flag can be read through the wrapper.
                BillingClientWrapper.PurchaseWrapper p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(),
                        (Purchase) purchases.Get(i));
                if (p.getSku().equals(_sku_id1)) {
                    _handleadspurchase(p);
                } else {
                    Common.LogImpl("2139919369", "Unexpected product...", 0);
                }
                if (p.getSku().startsWith("assin")) {
                    // The handler runs only until its first wait, so it may still be waiting for
                    // acknowledgement when the toast and the restart request are issued on the
                    // next lines.
                    _handlesubspurchase(p);
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Assinatura efetuada com sucesso!\nO aplicativo ser\u00e1 REINICIADO para aplicar as altera\u00e7\u00f5es."),
                            true);
                    // CallSubDelayed queues Restart_Activity on main. It runs after this handler
                    // has returned rather than inside it, so the rest of the loop still completes.
                    Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                } else {
                    Common.LogImpl("2139919383", "#-x43, Unexpected product...", 0);
                }
            }
        }
        return "";
    }

    /**
     * Starts the consent and Mobile Ads setup. It returns at the first WaitFor, so page creation
     * continues while consent is still pending.
     */
    public void _checkconsentandaddads() throws Exception {
        new ResumableSub_CheckConsentAndAddAds(this).resume(ba, null);
    }

    /**
     * Resets every field to its default. innerInitialize runs it before any page, database or
     * billing code can read the fields.
     */
    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _pagemain = new pagemain();
        _pagetextoseparado = new pagetextoseparado();
        _pagequiz = new pagequiz();
        _pagejogo = new pagejogo();
        _pagetexto2 = new pagetexto2();
        _pageabertura = new pageabertura();
        _pageassina3 = new pageassina3();
        _pagetutorial = new pagetutorial();
        _pagecriatexto = new pagecriatexto();
        _pagedicas = new pagedicas();
        _pagechatselecao = new pagechatselecao();
        _pagechatescritor = new pagechatescritor();
        _pagechatlista = new pagechatlista();
        _pagehoroscopo = new pagehoroscopo();
        _pagelista3 = new pagelista3();
        _pcontentsplash = new PanelWrapper();
        _adshelper = new adshelper();
        _num_semana = 0;
        _num_ano = 0;
        _num_dia = 0;
        _total_dia = 0;
        _resposta_lista = "";
        _database = new SQL();
        _dbfolder = "";
        // The same name is used for the bundled asset and for the copy in _dbfolder, so the two
        // must match.
        _dbfilename = "dados.sdb";
        _atualiza_dados = false;
        _criar_dados = false;
        _fileprovider = new fileprovider();
        _tipo_texto = "";
        _id_texto = 0;
        _initflag = false;
        // Start value only; nothing in this class changes it afterwards.
        _adlevel = 1;
        _adv1 = new AdViewWrapper();
        _rewardvideoad = new rewardedad();
        _adheight = 0;
        _adsize = new pagemain._adsize();
        _ad_load = false;
        _lista_txt = "";
        _count_ad = 0;
        _exibir_ad = false;
        _billing = new BillingClientWrapper();
        // These ids are compared with each purchase's getSku value and sent in the price query. An
        // id that does not match the store's product falls through as an unexpected product.
        _sku_id1 = "remove_ads";
        _billing_key = "YOUR_BILLING_PUBLIC_KEY";
        _adstxt = "";
        _sbtxt = "";
        _sku_id2 = "assin_mensal";
        _sku_id4 = "assin_semestral";
        _namel1 = "";
        _namel2 = "";
        _sprice1 = "";
        _sprice2 = "";
        _mplan1 = new Map();
        _mplan2 = new Map();
        return "";
    }

    /**
     * Marks the subscription as active in the shared starter flags and also sets the no-ads flags.
     * It then writes the subscription marker through _purchased_subsc if the file is missing.
     * HandleSubsPurchase calls it after a purchase has passed verification and acknowledgement
     * handling.
     */
    public String _confirmsubscription() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("2140378113", "(DEV) ConfirmaAssinatura", -16776961);
        }
        starter._sb_cp = true;
        starter._asn = 1;
        starter._fl_v = true;
        starter._noadslevel = 1;
        _purchased_subsc(true);
        return "";
    }

    /**
     * Sets the no-ads flags in starter and writes the no-ads marker. An existing marker is left
     * untouched.
     */
    public String _grantnoads() throws Exception {
        starter._fl_v = true;
        starter._noadslevel = 1;
        _purchased_noads(true);
        return "";
    }

    /**
     * Both consume helpers start a ResumableSub and return when it first waits, so callers never
     * learn whether consumption succeeded. The outcome shows only in deleted marker files.
     */
    public void _consumeadsproduct(List purchases) throws Exception {
        new ResumableSub_ConsumeAdsProduct(this, purchases).resume(ba, null);
    }

    public void _consumesubsproduct(List purchases) throws Exception {
        new ResumableSub_ConsumeSubsProduct(this, purchases).resume(ba, null);
    }

    /**
     * Copies the bundled asset only when no file of that name exists, so data already in the
     * user's database survives restarts. A copy failure is not caught here; it propagates to
     * _opendatabase, which logs it.
     */
    public String _copyassetifmissing(String fileName) throws Exception {
        if (!File.Exists(_dbfolder, fileName)) {
            File.Copy(File.getDirAssets(), fileName, _dbfolder, fileName);
        }
        return "";
    }

    /**
     * Starts the price and plan refresh and returns at its first wait. Results land in the _namel,
     * _sprice and _mplan fields rather than in a return value.
     */
    public void _getinventoryinformation() throws Exception {
        new ResumableSub_GetInventoryInformation(this).resume(ba, null);
    }

    /**
     * Starts the no-ads purchase handling. Only a purchase in state 1 that passes verification
     * grants no-ads; any other state removes the no-ads marker.
     */
    public void _handleadspurchase(BillingClientWrapper.PurchaseWrapper p) throws Exception {
        new ResumableSub_HandleAdsPurchase(this, p).resume(ba, null);
    }

    /**
     * Starts the subscription purchase handling, which mirrors the no-ads handler but ends in
     * _confirmsubscription and works on the subscription marker.
     */
    public void _handlesubspurchase(BillingClientWrapper.PurchaseWrapper p) throws Exception {
        new ResumableSub_HandleSubsPurchase(this, p).resume(ba, null);
    }

    /**
     * Order matters here. innerInitialize must create this.ba and run class_globals first, because
     * the page manager settings and the two ad helpers below use that context and fields. Page
     * events are logged, and transitions run with zero duration.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        b4xpages._getmanager(this.ba)._logevents = true;
        b4xpages._getmanager(this.ba)._transitionanimationduration = 0;
        _adshelper._initialize(this.ba);
        _rewardvideoad._initialize(this.ba);
        return "";
    }

    /**
     * Requests an ad on the banner. The outcome arrives later as Adv1_ReceiveAd or
     * Adv1_FailedToReceiveAd. The banner must already have been initialized during page creation.
     */
    public String _loadad() throws Exception {
        _adv1.LoadAd();
        return "";
    }

    public String _purchased_noads(boolean purchased) throws Exception {
        if (purchased) {
            if (!File.Exists(File.getDirInternal(), _adstxt)) {
                File.TextWriterWrapper tw = new File.TextWriterWrapper();
                tw.Initialize(File.OpenOutput(File.getDirInternal(), _adstxt, false).getObject());
                tw.WriteLine(BA.NumberToString(starter._noadslevel));
                tw.Close();
                Common.LogImpl("2140115975", "_svad", 0);
            }
        } else {
            if (File.Exists(File.getDirInternal(), _adstxt)) {
                File.Delete(File.getDirInternal(), _adstxt);
            }
            Common.LogImpl("2140115979", "_dlad", 0);
        }
        return "";
    }

    /**
     * Mirrors _purchased_noads for the subscription marker. True writes it through _write_asn only
     * when missing; false deletes it if present. The existence check is logged in both branches
     * before anything is done.
     */
    public String _purchased_subsc(boolean purchased) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("2140443649", "Purchased_Subs: " + BA.ObjectToString(purchased), -5374161);
        }
        if (purchased) {
            Common.LogImpl("2140443651", BA.ObjectToString(File.Exists(File.getDirInternal(), _sbtxt)), 0);
            if (!File.Exists(File.getDirInternal(), _sbtxt)) {
                _write_asn();
            }
        } else {
            String exists = BA.ObjectToString(File.Exists(File.getDirInternal(), _sbtxt));
            Common.LogImpl("2140443656", exists, -7829368);
            if (File.Exists(File.getDirInternal(), _sbtxt)) {
                File.Delete(File.getDirInternal(), _sbtxt);
            }
            Common.LogImpl("2140443658", "_dlass", 0);
        }
        return "";
    }

    /**
     * Does nothing when the banner was never initialized, which is the case when page creation
     * found funcoes._isone(starter._asn) true.
     */
    public String _removeadview() throws Exception {
        if (_adv1.IsInitialized()) {
            _adv1.RemoveView();
        }
        return "";
    }

    /**
     * Starts a reset that consumes the reported in-app and subscription purchases. Each successful
     * consume deletes the matching marker file.
     */
    public void _resetads() throws Exception {
        new ResumableSub_ResetAds(this).resume(ba, null);
    }

    /**
     * Starts the reconciliation of local marker files with the purchases the billing client
     * reports, followed by a price refresh. Page creation starts it.
     */
    public void _restorepurchases() throws Exception {
        new ResumableSub_RestorePurchases(this).resume(ba, null);
    }

    // Inserts one sample text dated yesterday so the list is never empty.
    public String _saveassampledata() throws Exception {
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("21114113", "(DEV) SaveDataExemplo", -16711681);
        }
        // The row is dated yesterday in dia, data and updated, while semana and ano come from the
        // fields as they stand. On 1 January, for example, dia becomes 365 or 366 of the previous
        // year, but ano holds whatever _num_ano contains, which is 0 if nothing has set it yet.
        Map m1 = new Map();
        m1.Initialize();
        // DateTime.Add with -1 days steps back one calendar day, and GetDayOfYear then yields a
        // value from 1 to 366.
        int dtint = DateTime.GetDayOfYear(DateTime.Add(DateTime.getNow(), 0, 0, -1));
        m1.Put("tema", "Texto de Amor");
        m1.Put("pergunta",
                "Um Texto de amor rom\u00e2ntico gen\u00e9rico, onde uma pessoa expressa seus sentimentos por seu parceiro e que seja baseado nestes termos: especial, juntos, inspira\u00e7\u00e3o.");
        m1.Put("resposta",
                "Meu amor, \ud83d\ude0d \ud83d\udc9d\nHoje, ao olhar para o que somos, sinto a imensid\u00e3o do amor que nos une. Cada momento ao seu lado se transforma em algo especial, como se o mundo inteiro conspirasse para que f\u00f4ssemos felizes juntos. Voc\u00ea \u00e9 a minha inspira\u00e7\u00e3o, a raz\u00e3o pela qual enfrento desafios e busco ser melhor a cada dia. Neste caminho que trilhamos, sou grato por cada risada, cada abra\u00e7o e cada sonho compartilhado. \nO que sinto por voc\u00ea transcende palavras, mas saiba que, juntos, somos completos e eternos.\n\u2764\ufe0f\ud83e\udd70\ud83d\ude0d\ud83d\ude18");
        m1.Put("semana", _num_semana);
        m1.Put("ano", _num_ano);
        m1.Put("dia", dtint);
        m1.Put("palavraschave", "especial, juntos, inspira\u00e7\u00e3o");
        // Each sample row gets a fresh identifier from funcoes._gera_guid, so repeated seeding
        // never reuses an id.
        m1.Put("gid", funcoes._gera_guid(this.ba));
        m1.Put("data",
                funcoes._returndateformat_yyyy_mm_dd(this.ba, DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -1))));
        m1.Put("updated", DateTime.Add(DateTime.getNow(), 0, 0, -1));
        dbutils3._insertrecord(this.ba, _database, "lista", m1);
        return "";
    }

    public String _opendatabase() throws Exception {
        // Sets the XUI data folder before reading DefaultFolder, so _dbfolder is fixed before the
        // copy and open steps use it.
        B4XViewWrapper.XUI.SetDataFolder("");
        _dbfolder = B4XViewWrapper.XUI.getDefaultFolder();
        // A failed asset copy is logged and ignored. Initialize with create set to true then opens
        // the existing file or creates an empty one.
        try {
            _copyassetifmissing(_dbfilename);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("2851976", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Skips initialization when the connection is already open, so a second call to this
        // method keeps the one existing connection.
        if (!_database.IsInitialized()) {
            _database.Initialize(_dbfolder, _dbfilename, true);
        }
        _database.ExecNonQuery("PRAGMA foreign_keys = ON;");
        // The version is only logged here. The upgrade happens in _checkdbversion, which page
        // creation calls right after this method.
        int dbVersion = dbutils._getdbversion(ba, _database);
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("2851997", "(DEV) DBVersion SQL1: " + BA.NumberToString(dbVersion), 0);
        }
        // An empty WHERE clause counts every row of lista. When there are none, one sample row is
        // inserted; _total_dia still holds 0 afterwards, even though the table now has one row.
        _total_dia = (int) dbutils3._countrecords(ba, _database, "lista", "");
        Common.LogImpl("2852001", "total_dia: " + BA.NumberToString(_total_dia), 0);
        if (_total_dia == 0) {
            _saveassampledata();
        }
        return "";
    }

    /**
     * Adds the param1, param2 and tipo columns inside one try block. If the first ALTER fails, for
     * example because that column already exists, the other two are skipped, the error is shown as
     * a toast and logged, and the version is still set to 2 below.
     */
    public String _updatedb_dados_2(SQL db) throws Exception {
        Common.LogImpl("21572865", "UpdateDB_Dados_2", 0);
        try {
            db.ExecNonQuery("ALTER TABLE lista ADD param1 VARCHAR(100) DEFAULT '';");
            db.ExecNonQuery("ALTER TABLE lista ADD param2 VARCHAR(100) DEFAULT '';");
            db.ExecNonQuery("ALTER TABLE lista ADD tipo VARCHAR(50) DEFAULT '';");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()), false);
            Common.LogImpl("21572872", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Runs whether or not the ALTER statements succeeded. _checkdbversion then reads 2 and
        // does not try the upgrade on this database again.
        dbutils._setdbversion(ba, db, 2);
        return "";
    }

    /**
     * Refreshes the week, year and day fields from the current time, counts today's lista rows by
     * dia and ano, and decides whether a list already exists. The threshold depends on
     * funcoes._isone(starter._asn): when true, more than one row is needed; otherwise one is
     * enough. With exactly one row today, the result is false on the first path and true on the
     * second; with two rows, it is true on both.
     */
    public boolean _hasListToday() throws Exception {
        boolean isDeveloper = funcoes._check_device_developer(ba);
        boolean bHasList = false;
        if (isDeveloper) {
            Common.LogImpl("21048577", "(DEV) VerificaDataLista", 0);
        }
        long now = DateTime.getNow();
        _num_semana = funcoes._getweekofyear(ba, now);
        _num_ano = DateTime.GetYear(DateTime.getNow());
        _num_dia = DateTime.GetDayOfYear(DateTime.getNow());
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("21048586", "num_semana: " + BA.NumberToString(_num_semana), -16711681);
            Common.LogImpl("21048587", "num_ano: " + BA.NumberToString(_num_ano), -16711681);
            Common.LogImpl("21048588", "num_dia: " + BA.NumberToString(_num_dia), -16711681);
        }
        if (funcoes._isone(ba, starter._asn)) {
            // Both branches build the same filter and compare dia and ano as quoted text. They
            // differ only in the threshold applied to the count and in the log label.
            _total_dia = (int) dbutils3._countrecords(ba, _database, "lista",
                    "WHERE (dia = \"" + Common.SmartStringFormatter("", _num_dia) + "\") AND (ano = \""
                    + Common.SmartStringFormatter("", _num_ano) + "\")");
            Common.LogImpl("21048593", "dia: " + BA.NumberToString(_total_dia), -256);
            if (_total_dia > 1) {
                bHasList = true;
            }
        } else {
            _total_dia = (int) dbutils3._countrecords(ba, _database, "lista",
                    "WHERE (dia = \"" + Common.SmartStringFormatter("", _num_dia) + "\") AND (ano = \""
                    + Common.SmartStringFormatter("", _num_ano) + "\")");
            Common.LogImpl("21048598", "semana: " + BA.NumberToString(_total_dia), -16711936);
            if (_total_dia > 0) {
                bHasList = true;
            }
        }
        Common.LogImpl("21048603", BA.NumberToString(_total_dia), -16711936);
        return bHasList;
    }

    /**
     * Performs the same date refresh as _hasListToday, then returns the number of today's lista
     * rows whose tipo is horoscopo. The count also overwrites _total_dia, replacing any earlier
     * all-row or today-row count.
     */
    public int _counthoroscopotoday() throws Exception {
        long now = DateTime.getNow();
        _num_semana = funcoes._getweekofyear(ba, now);
        _num_ano = DateTime.GetYear(DateTime.getNow());
        _num_dia = DateTime.GetDayOfYear(DateTime.getNow());
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("2983050", "(DEV) VerificaDataListaHoroscopo", 0);
            Common.LogImpl("2983051", "num_semana: " + BA.NumberToString(_num_semana), -16711681);
            Common.LogImpl("2983052", "num_ano: " + BA.NumberToString(_num_ano), -16711681);
            Common.LogImpl("2983053", "num_dia: " + BA.NumberToString(_num_dia), -16711681);
            Common.LogImpl("2983054", "Starter.asn: " + BA.ObjectToString(funcoes._isone(ba, starter._asn)), -65281);
        }
        _total_dia = (int) dbutils3._countrecords(ba, _database, "lista",
                "WHERE (dia = \"" + Common.SmartStringFormatter("", _num_dia) + "\") AND (ano = \""
                + Common.SmartStringFormatter("", _num_ano) + "\") AND (tipo = 'horoscopo')");
        Common.LogImpl("2983064", "total_dia: " + BA.NumberToString(_total_dia), -16711936);
        int nrh = _total_dia;
        Common.LogImpl("2983071", BA.NumberToString(nrh), -16711936);
        return nrh;
    }

    // Writes the subscription marker file: the subscription level and the encoded current date/time.
    public String _write_asn() throws Exception {
        File.TextWriterWrapper tw = new File.TextWriterWrapper();
        // Opens the file with append set to false, so any earlier marker content is replaced
        // rather than extended.
        tw.Initialize(File.OpenOutput(File.getDirInternal(), _sbtxt, false).getObject());
        // The first line holds starter._asn as text. The second holds the current date and time in
        // the dd/MM/yyyy HH:mm pattern, passed through funcoes._xorwithkey with
        // starter.globalText.
        tw.WriteLine(BA.NumberToString(starter._asn));
        // setDateFormat and setTimeFormat are global, so every later date or time output in the
        // app uses these patterns, not just this file.
        DateTime.setDateFormat("dd/MM/yyyy");
        DateTime.setTimeFormat("HH:mm");
        Common.LogImpl("2140509192", DateTime.Date(DateTime.getNow()), 0);
        Common.LogImpl("2140509194", dateutils._tickstostring(this.ba, DateTime.getNow()), 0);
        String date = Common.SmartStringFormatter("date", DateTime.getNow());
        String dateTime = date + " " + Common.SmartStringFormatter("time", DateTime.getNow());
        Common.LogImpl("2140509196", dateTime, -65281);
        String date2 = Common.SmartStringFormatter("date", DateTime.getNow());
        // The stored string comes from its own getNow calls, separate from the logged ones above.
        // The developer-only branch of page creation passes the whole file back through the same
        // function and logs the result.
        String s = funcoes._xorwithkey(this.ba, date2 + " " + Common.SmartStringFormatter("time", DateTime.getNow()),
                starter.globalText);
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("2140509200", s, 0);
        }
        tw.WriteLine(s);
        tw.Close();
        Common.LogImpl("2140509204", "_svass", 0);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Events awaited through WaitFor by the resumable subs below. These bodies themselves do
     * nothing.
     */
    public void _billing_acknowledgecompleted(BillingClientWrapper.BillingResultWrapper result) throws Exception {}

    public void _billing_connected(BillingClientWrapper.BillingResultWrapper result) throws Exception {}

    public void _billing_consumecompleted(BillingClientWrapper.BillingResultWrapper result) throws Exception {}

    public void _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper result, List purchases)
            throws Exception {}

    public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper result, List skuDetails)
            throws Exception {}

    public void _complete(boolean success) throws Exception {}

    public void _mobileads_ready() throws Exception {}

    /**
     * Runs page creation as a state machine. state holds the next step, Sleep returns out of
     * resume, and the framework calls resume again later so the sub continues from the stored
     * state. catchState names the step to jump to when an exception is thrown inside a try region;
     * 0 means the exception is rethrown.
     */
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        String _rs = "";
        b4xmainpage parent;
        B4XViewWrapper _root1;

        public ResumableSub_B4XPage_Created(b4xmainpage parent, B4XViewWrapper root1) {
            this.parent = parent;
            _root1 = root1;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop re-enters the switch after a caught exception, with state already set
            // to catchState.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                {
                                    // Each case chooses its successor first and then does its
                                    // work; continue re-runs the switch on the new state.
                                    state = 1;
                                    this.parent._rootview = _root1;
                                    // These format settings are global to DateTime. They also
                                    // shape the text that _write_asn later stores.
                                    DateTime.setDateFormat("dd/MM/yyyy");
                                    DateTime.setTimeFormat("HH:mm");
                                    String date = Common.SmartStringFormatter("date", DateTime.getNow());
                                    Common.LogImpl("2720901",
                                            "Date/time: " + date + " "
                                            + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
                                    // The language code is only logged here.
                                    // GetInventoryInformation reads it again to choose plan names.
                                    String language = funcoes._getdefaultlanguage(ba);
                                    Common.LogImpl("2720903", language, -65281);
                                    // The event prefix billing routes client results to the
                                    // billing_* handlers and WaitFor calls. The client must be
                                    // initialized before _restorepurchases tries to connect it.
                                    this.parent._billing.Initialize(ba, "billing");
                                    // _restorepurchases returns at its first WaitFor. The marker
                                    // names set on the next two lines are therefore in place
                                    // before it resumes and reads them.
                                    this.parent._restorepurchases();
                                    // The no-ads marker name differs from the subscription marker
                                    // name only by the _as suffix, so the two files never collide.
                                    this.parent._adstxt = funcoes._get_device_id(ba) + "_as";
                                    this.parent._sbtxt = funcoes._get_device_id(ba);
                                    continue;
                                }
                            case 1:
                                {
                                    state = 8;
                                    // Developer devices take the branch through states 3 to 7,
                                    // which logs the marker names and the decoded subscription
                                    // marker. Other devices go straight to 8.
                                    if (funcoes._check_device_developer(ba)) {
                                        state = 3;
                                    }
                                    continue;
                                }
                            case 3:
                                {
                                    state = 4;
                                    Common.LogImpl("2720913", "(DEV) adtxt: " + this.parent._adstxt, -16711936);
                                    Common.LogImpl("2720914", "(DEV) sbtxt: " + this.parent._sbtxt, 0);
                                    continue;
                                }
                            case 4:
                                {
                                    state = 7;
                                    // The marker is read only when it exists, so a device without
                                    // a subscription marker skips straight to state 7.
                                    if (File.Exists(File.getDirInternal(), this.parent._sbtxt)) {
                                        state = 6;
                                    }
                                    continue;
                                }
                            case 6:
                                {
                                    state = 7;
                                    // Reads the whole marker, both lines, and logs it raw and
                                    // after funcoes._xorwithkey. Nothing here uses the decoded
                                    // text beyond logging.
                                    _rs = File.ReadString(File.getDirInternal(), this.parent._sbtxt);
                                    Common.LogImpl("2720917", _rs, 0);
                                    String decoded = funcoes._xorwithkey(ba, _rs, starter.globalText);
                                    Common.LogImpl("2720918", decoded, -65281);
                                    continue;
                                }
                            case 7:
                                state = 8;
                                continue;
                            case 8:
                                {
                                    state = 9;
                                    Common.LogImpl("2720922", this.parent._adstxt, 0);
                                    // The splash layout is loaded into the root view before the
                                    // pages are built, so it is what shows while creation runs.
                                    this.parent._rootview.LoadLayout("splash0", ba);
                                    // Each page is initialized and then registered under a string
                                    // id. Those ids are what _showpage and other navigation use,
                                    // so Page_Main is registered before state 25 shows it.
                                    this.parent._pagemain._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Main", this.parent._pagemain);
                                    this.parent._pagetextoseparado._initialize(ba);
                                    b4xpages._addpage(ba, "Page_TextoSeparado", this.parent._pagetextoseparado);
                                    this.parent._pagequiz._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Quiz", this.parent._pagequiz);
                                    this.parent._pagejogo._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Jogo", this.parent._pagejogo);
                                    this.parent._pagetexto2._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Texto2", this.parent._pagetexto2);
                                    this.parent._pageabertura._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Abertura", this.parent._pageabertura);
                                    this.parent._pageassina3._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Assina3", this.parent._pageassina3);
                                    this.parent._pagetutorial._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Tutorial", this.parent._pagetutorial);
                                    this.parent._pagecriatexto._initialize(ba);
                                    b4xpages._addpage(ba, "Page_CriaTexto", this.parent._pagecriatexto);
                                    this.parent._pagedicas._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Dicas", this.parent._pagedicas);
                                    this.parent._pagechatselecao._initialize(ba);
                                    b4xpages._addpage(ba, "Page_ChatSelecao", this.parent._pagechatselecao);
                                    this.parent._pagechatescritor._initialize(ba);
                                    b4xpages._addpage(ba, "Page_ChatEscritor", this.parent._pagechatescritor);
                                    this.parent._pagechatlista._initialize(ba);
                                    b4xpages._addpage(ba, "Page_ChatLista", this.parent._pagechatlista);
                                    this.parent._pagehoroscopo._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Horoscopo", this.parent._pagehoroscopo);
                                    this.parent._pagelista3._initialize(ba);
                                    b4xpages._addpage(ba, "Page_Lista3", this.parent._pagelista3);
                                    // The file provider is initialized and the database opened
                                    // before _checkdbversion queries it. Consent then starts
                                    // asynchronously while the ad size is computed.
                                    this.parent._fileprovider._initialize(ba);
                                    this.parent._opendatabase();
                                    this.parent._checkdbversion();
                                    this.parent._checkconsentandaddads();
                                    // The ad size comes from funcoes._getadsize. Its Native value
                                    // is used when the banner is created and its Height is kept in
                                    // _adheight.
                                    this.parent._adsize = funcoes._getadsize(ba);
                                    this.parent._adheight = this.parent._adsize.Height;
                                    continue;
                                }
                            case 9:
                                {
                                    // The default is to skip the banner. Only when
                                    // funcoes._isone(starter._asn) is false does the flow enter
                                    // the try block that creates it.
                                    state = 24;
                                    boolean subscribed = funcoes._isone(ba, starter._asn);
                                    if (!subscribed) {
                                        state = 11;
                                    }
                                    continue;
                                }
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                // Enters the try region. catchState 22 makes any exception while
                                // the banner is created log and continue at 23, instead of ending
                                // page creation.
                                state = 23;
                                catchState = 22;
                                state = 14;
                                continue;
                            case 14:
                                state = 15;
                                catchState = 22;
                                continue;
                            case 15:
                                {
                                    state = 20;
                                    if (funcoes._check_device_developer(ba)) {
                                        state = 17;
                                        continue;
                                    }
                                    state = 19;
                                    continue;
                                }
                            case 17:
                                // Google's public test ad unit on developer devices
                                state = 20;
                                // The banner event prefix is Adv1, which connects this view to the
                                // three Adv1 handlers above.
                                this.parent._adv1.Initialize2(ba, "Adv1",
                                        "ca-app-pub-3940256099942544/6300978111",
                                        this.parent._adsize.Native);
                                continue;
                            case 19:
                                state = 20;
                                // Non-developer devices use this other unit id string. Both paths
                                // initialize the banner with the Adv1 prefix and the native ad
                                // size.
                                this.parent._adv1.Initialize2(ba, "Adv1",
                                        "YOUR_AD_UNIT_ID",
                                        this.parent._adsize.Native);
                                continue;
                            case 20:
                                state = 23;
                                continue;
                            // Catch handler: logs the exception and resets catchState. Creation
                            // then continues without a banner.
                            case 22:
                                {
                                    state = 23;
                                    catchState = 0;
                                    Common.LogImpl("2721010", BA.ObjectToString(Common.LastException(ba)), 0);
                                    continue;
                                }
                            case 23:
                                state = 24;
                                catchState = 0;
                                continue;
                            case 24:
                                {
                                    // Sleep parks the sub and returns from resume. state is set to
                                    // 25 after the call, so the later resume, about 10 ms on, goes
                                    // straight to showing the main page.
                                    state = -1;
                                    Common.Sleep(ba, this, 10);
                                    state = 25;
                                    return;
                                }
                            case 25:
                                {
                                    state = -1;
                                    // The main page is shown last, after every page is registered
                                    // and the database is open.
                                    b4xpages._showpage(ba, "Page_Main");
                                    continue;
                                }
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown outside a try region propagate to the caller of resume;
                    // inside one, they redirect to catchState.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Initializes Mobile Ads, then runs the consent flow through _adshelper. It requests consent
     * info when the status is UNKNOWN, and shows the form when the status is REQUIRED and a form
     * is available. Every step sits in one try region whose catch logs the exception and ends the
     * sub.
     */
    public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
        AdViewWrapper.MobileAdsWrapper _m = null;
        boolean _success = false;
        b4xmainpage parent;

        public ResumableSub_CheckConsentAndAddAds(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // catchState 12 covers all the steps, so a failure anywhere logs
                                // the exception and ends at 13.
                                state = 13;
                                catchState = 12;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 12;
                                    _m = new AdViewWrapper.MobileAdsWrapper();
                                    // Waits for mobileads_ready from the object returned by
                                    // Initialize. resume comes back at 14, which moves on to the
                                    // status check at 4.
                                    Common.WaitFor("mobileads_ready", ba, this, _m.Initialize(ba));
                                    state = 14;
                                    return;
                                }
                            case 4:
                                state = 7;
                                // An UNKNOWN status first requests fresh consent info. The boolean
                                // from the complete event is kept in _success, and the status is
                                // read again at 7.
                                if (parent._adshelper._getconsentstatus().equals("UNKNOWN")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    Common.WaitFor("complete", ba, this,
                                            parent._adshelper._requestconsentinfo(false));
                                    state = 15;
                                    return;
                                }
                            case 7:
                                state = 10;
                                // Both conditions must hold; REQUIRED without an available form
                                // skips the form. Because the status is re-read here, the answer
                                // from any request made in state 6 decides.
                                if (parent._adshelper._getconsentstatus().equals("REQUIRED")
                                        && parent._adshelper._isconsentformavailable()) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                {
                                    state = 10;
                                    // Waits for the form to finish. resume at 16 stores its
                                    // boolean and continues at 10.
                                    Common.WaitFor("complete", ba, this, parent._adshelper._showconsentform());
                                    state = 16;
                                    return;
                                }
                            case 10:
                                {
                                    // Logs the final status. No ad is loaded here; loading is left
                                    // to _loadad.
                                    state = 13;
                                    Common.LogImpl("2786443", "ConsentStatus: " + parent._adshelper._getconsentstatus(),
                                            -256);
                                    continue;
                                }
                            case 12:
                                {
                                    state = 13;
                                    catchState = 0;
                                    Common.LogImpl("2786445", BA.ObjectToString(Common.LastException(ba)), 0);
                                    continue;
                                }
                            case 13:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 14:
                                state = 4;
                                continue;
                            case 15:
                                state = 7;
                                _success = (Boolean) result[0];
                                continue;
                            case 16:
                                state = 10;
                                _success = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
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

    /**
     * Consumes, one after another, each purchase in the list whose sku is the no-ads id, waiting
     * for each consume result before moving on. After a successful consume the no-ads marker is
     * deleted if present; a failed consume leaves it. Purchases with other ids are skipped.
     */
    public static class ResumableSub_ConsumeAdsProduct extends BA.ResumableSub {
        BA.IterableList group1;
        int groupLen1;
        int index1;
        BillingClientWrapper.PurchaseWrapper _p = null;
        BillingClientWrapper.BillingResultWrapper _result = null;
        b4xmainpage parent;
        List _purchases;

        public ResumableSub_ConsumeAdsProduct(b4xmainpage parent, List purchases) {
            this.parent = parent;
            _purchases = purchases;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        {
                            state = 16;
                            // Loop setup: group1 and groupLen1 snapshot the list and its size,
                            // state 17 tests the index, and state 16 exits.
                            _p = new BillingClientWrapper.PurchaseWrapper();
                            BA.IterableList list = group1 = _purchases;
                            index1 = 0;
                            groupLen1 = list.getSize();
                            state = 17;
                            continue;
                        }
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 15;
                        // Any other sku jumps to 15, which only advances to the next index.
                        if (_p.getSku().equals(parent._sku_id1)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        {
                            state = 7;
                            // The consume is awaited. resume at 19 stores the result and goes to
                            // the success check at 7.
                            Common.WaitFor("billing_consumecompleted", ba, this,
                                    parent._billing.Consume(ba, _p.getPurchaseToken(), ""));
                            state = 19;
                            return;
                        }
                    case 7:
                        state = 14;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        {
                            state = 13;
                            // With two matching purchases, the second successful consume finds the
                            // marker already gone and skips the delete.
                            if (File.Exists(File.getDirInternal(), parent._adstxt)) {
                                state = 12;
                            }
                            continue;
                        }
                    case 12:
                        {
                            state = 13;
                            File.Delete(File.getDirInternal(), parent._adstxt);
                            continue;
                        }
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    case 16:
                        state = -1;
                        continue;
                    case 17:
                        state = 16;
                        // Fetches and wraps element index1 before entering the loop body. An empty
                        // list goes straight to the exit at 16.
                        if (index1 < groupLen1) {
                            state = 3;
                            _p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(),
                                    (Purchase) group1.Get(index1));
                        }
                        continue;
                    case 18:
                        state = 17;
                        index1++;
                        continue;
                    case 19:
                        state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Runs the same loop as ConsumeAdsProduct for the two subscription ids. Each matching purchase
     * is consumed in turn, and after a successful consume the subscription marker is deleted if
     * present. The whole purchase list is logged first.
     */
    public static class ResumableSub_ConsumeSubsProduct extends BA.ResumableSub {
        BA.IterableList group2;
        int groupLen2;
        int index2;
        BillingClientWrapper.PurchaseWrapper _p = null;
        BillingClientWrapper.BillingResultWrapper _result = null;
        b4xmainpage parent;
        List _purchases;

        public ResumableSub_ConsumeSubsProduct(b4xmainpage parent, List purchases) {
            this.parent = parent;
            _purchases = purchases;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            Common.LogImpl("2140574721", "CSP: " + BA.ObjectToString(_purchases), 0);
                            continue;
                        }
                    case 1:
                        {
                            state = 28;
                            _p = new BillingClientWrapper.PurchaseWrapper();
                            BA.IterableList list = group2 = _purchases;
                            index2 = 0;
                            groupLen2 = list.getSize();
                            state = 29;
                            continue;
                        }
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 27;
                        // A sku matching neither subscription id jumps to 27 and then to the next
                        // index.
                        if (!_p.getSku().equals(parent._sku_id4) && !_p.getSku().equals(parent._sku_id2)) {
                            continue;
                        }
                        state = 6;
                        continue;
                    case 6:
                        {
                            state = 7;
                            // The consume is awaited. resume at 31 stores and logs the result
                            // before the success check at 7.
                            Common.WaitFor("billing_consumecompleted", ba, this,
                                    parent._billing.Consume(ba, _p.getPurchaseToken(), ""));
                            state = 31;
                            return;
                        }
                    case 7:
                        state = 26;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        {
                            state = 15;
                            if (funcoes._check_device_developer(ba)) {
                                state = 12;
                            }
                            continue;
                        }
                    case 12:
                        {
                            state = 15;
                            Common.LogImpl("2140574744", "consumed", 0);
                            continue;
                        }
                    case 15:
                        {
                            state = 16;
                            // The marker's existence is logged before the check below, whether or
                            // not this is a developer device.
                            Common.LogImpl("2140574745",
                                    "fe(2): " + BA.ObjectToString(File.Exists(File.getDirInternal(), parent._sbtxt)), 0);
                            continue;
                        }
                    case 16:
                        {
                            state = 25;
                            // Each successful consume tries the delete, so with two matching
                            // purchases the second finds the file already gone.
                            if (File.Exists(File.getDirInternal(), parent._sbtxt)) {
                                state = 18;
                            }
                            continue;
                        }
                    case 18:
                        state = 19;
                        continue;
                    case 19:
                        {
                            state = 24;
                            if (funcoes._check_device_developer(ba)) {
                                state = 21;
                            }
                            continue;
                        }
                    case 21:
                        {
                            state = 24;
                            Common.LogImpl("2140574747", "delete subs", -65536);
                            continue;
                        }
                    case 24:
                        {
                            state = 25;
                            File.Delete(File.getDirInternal(), parent._sbtxt);
                            continue;
                        }
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 27;
                        continue;
                    case 27:
                        state = 30;
                        continue;
                    case 28:
                        state = -1;
                        continue;
                    case 29:
                        state = 28;
                        if (index2 < groupLen2) {
                            state = 3;
                            // Fetches and wraps element index2. An empty list exits at 28 without
                            // logging anything beyond the initial list dump.
                            _p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(),
                                    (Purchase) group2.Get(index2));
                        }
                        continue;
                    case 30:
                        state = 29;
                        index2++;
                        continue;
                    case 31:
                        {
                            state = 7;
                            _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                            Common.LogImpl("2140574742", BA.ObjectToString(_result.getIsSuccess()), -65536);
                            continue;
                        }
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Connects if needed, queries the two subscription products, and fills the plan names, prices
     * and maps. The first product in the returned list is labelled monthly and the second
     * six-month. The names switch to English when the default language is not pt. A failed
     * connection or query, or an empty result, ends the sub without touching these fields.
     */
    public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        BillingClientWrapper.SkuDetailsWrapper _sku = null;
        BillingClientWrapper.SkuDetailsWrapper _sku2 = null;
        String _name = "";
        JavaObject _pricingphases = null;
        List _l = null;
        JavaObject _pricingphase = null;
        String _name2 = "";
        List _offers2 = null;
        JavaObject _offer2 = null;
        JavaObject _pricingphases2 = null;
        List _l2 = null;
        JavaObject _pricingphase2 = null;
        b4xmainpage parent;

        public ResumableSub_GetInventoryInformation(b4xmainpage parent) {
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
                        continue;
                    case 1:
                        {
                            state = 6;
                            if (funcoes._check_device_developer(ba)) {
                                state = 3;
                            }
                            continue;
                        }
                    case 3:
                        {
                            state = 6;
                            Common.LogImpl("2140640257", "(DEV) GetInventoryInformation", -5374161);
                            continue;
                        }
                    case 6:
                        {
                            state = 7;
                            // Waits for the connection. resume at 55 stores and logs the result
                            // and continues at 7.
                            Common.WaitFor("billing_connected", ba, this,
                                    this.parent._billing.ConnectIfNeeded(ba));
                            state = 55;
                            return;
                        }
                    case 7:
                        state = 54;
                        // A failed connection goes to 54 and ends the sub.
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        {
                            state = 10;
                            // One query for both ids, with the product type subs. resume at 56
                            // receives the result flag and the product list.
                            _sf = this.parent._billing.QuerySkuDetails(ba, "subs",
                                    Common.ArrayToList(new Object[]{this.parent._sku_id2, this.parent._sku_id4}));
                            Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                            state = 56;
                            return;
                        }
                    case 10:
                        {
                            state = 13;
                            if (funcoes._check_device_developer(ba)) {
                                state = 12;
                            }
                            continue;
                        }
                    case 12:
                        {
                            state = 13;
                            Common.LogImpl("2140640273",
                                    "SkuQueryCompleted: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                            Common.LogImpl("2140640274", BA.NumberToString(_skudetails.getSize()), 0);
                            continue;
                        }
                    case 13:
                        state = 53;
                        // Both a success flag and at least one product are needed; otherwise the
                        // sub goes to 53 and ends.
                        if (_result.getIsSuccess() && _skudetails.getSize() > 0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        {
                            state = 19;
                            if (funcoes._check_device_developer(ba)) {
                                state = 18;
                            }
                            continue;
                        }
                    case 18:
                        {
                            state = 19;
                            Common.LogImpl("2140640281", BA.ObjectToString(_skudetails), 0);
                            Common.LogImpl("2140640282", BA.ObjectToString(_skudetails.Get(0)), 0);
                            continue;
                        }
                    case 19:
                        state = 22;
                        // The second product is logged only when exactly two came back.
                        if (_skudetails.getSize() == 2) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        {
                            state = 22;
                            Common.LogImpl("2140640286", BA.ObjectToString(_skudetails.Get(1)), 0);
                            continue;
                        }
                    case 22:
                        {
                            state = 23;
                            // Reads the first product's offer list through reflection and takes
                            // its first offer. That offer is only logged on developer devices;
                            // state 32 reads it again when a price is needed.
                            _offers = new List();
                            List list = new List();
                            JavaObject details = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _skudetails.Get(0));
                            _offers = (List) AbsObjectWrapper.ConvertToWrapper(list,
                                    (java.util.List) details.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer = new JavaObject();
                            _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                            continue;
                        }
                    case 23:
                        {
                            state = 26;
                            if (funcoes._check_device_developer(ba)) {
                                state = 25;
                            }
                            continue;
                        }
                    case 25:
                        {
                            state = 26;
                            Common.LogImpl("2140640293",
                                    "getOfferToken: "
                                    + BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null)), 0);
                            Common.LogImpl("2140640294",
                                    BA.ObjectToString(_offer.RunMethod("getOfferTags", (Object[]) Common.Null)), 0);
                            Common.LogImpl("2140640295",
                                    BA.ObjectToString(_offer.RunMethod("getPricingPhases", (Object[]) Common.Null)), 0);
                            continue;
                        }
                    case 26:
                        state = 27;
                        // Wraps the first and second products as plan 1 and plan 2; everything
                        // below reads them through _sku and _sku2.
                        _sku = new BillingClientWrapper.SkuDetailsWrapper();
                        _sku = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(0));
                        _sku2 = new BillingClientWrapper.SkuDetailsWrapper();
                        _sku2 = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(1));
                        _name = "Plano Mensal";
                        continue;
                    case 27:
                        {
                            state = 30;
                            // Any language other than pt, including an empty code, switches the
                            // first plan to its English name.
                            if (!funcoes._getdefaultlanguage(ba).equals("pt")) {
                                state = 29;
                            }
                            continue;
                        }
                    case 29:
                        state = 30;
                        _name = "Monthly Plan";
                        continue;
                    case 30:
                        state = 35;
                        // An empty getPrice falls back to the formatted price of the first pricing
                        // phase of the first offer. A non-empty price is used as is.
                        if (_sku.getPrice().equals("")) {
                            state = 32;
                            continue;
                        }
                        state = 34;
                        continue;
                    case 32:
                        {
                            // No price on the product: read the formatted price from the first pricing phase.
                            state = 35;
                            // The chain runs through getSubscriptionOfferDetails, the first offer,
                            // getPricingPhases, getPricingPhaseList, the first phase, and
                            // getFormattedPrice, each step called through JavaObject.RunMethod.
                            _offers = new List();
                            List list = new List();
                            JavaObject details = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _sku.getObject());
                            _offers = (List) AbsObjectWrapper.ConvertToWrapper(list,
                                    (java.util.List) details.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer = new JavaObject();
                            _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                            _pricingphases = new JavaObject();
                            _pricingphases = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _offer.RunMethod("getPricingPhases", (Object[]) Common.Null));
                            _l = new List();
                            List phaseList = new List();
                            _l = (List) AbsObjectWrapper.ConvertToWrapper(phaseList,
                                    (java.util.List) _pricingphases.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                            _pricingphase = new JavaObject();
                            _pricingphase = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _l.Get(0));
                            this.parent._sprice1 = BA.ObjectToString(_pricingphase.RunMethod("getFormattedPrice",
                                    (Object[]) Common.Null));
                            continue;
                        }
                    case 34:
                        state = 35;
                        this.parent._sprice1 = _sku.getPrice();
                        continue;
                    case 35:
                        state = 36;
                        // The name is copied to the page only after the price is settled, so
                        // _namel1 and _sprice1 are written by the same run.
                        this.parent._namel1 = _name;
                        continue;
                    case 36:
                        {
                            state = 39;
                            if (funcoes._check_device_developer(ba)) {
                                state = 38;
                            }
                            continue;
                        }
                    case 38:
                        {
                            state = 39;
                            Common.LogImpl("2140640326", "name: " + _name, -256);
                            Common.LogImpl("2140640328", "sPrice1: " + this.parent._sprice1, 0);
                            Common.LogImpl("2140640329", "Title: " + _sku.getTitle(), 0);
                            Common.LogImpl("2140640330", "Description: " + _sku.getDescription(), 0);
                            Common.LogImpl("2140640331", "sku: " + _sku.getSku(), 0);
                            Common.LogImpl("2140640332", "ASSINATURA mensal: " + _sku.getPrice(), 0);
                            continue;
                        }
                    case 39:
                        state = 40;
                        // Plan 2 repeats the naming and price steps with _sku2 and writes _namel2
                        // and _sprice2.
                        _name2 = "Plano Semestral";
                        continue;
                    case 40:
                        {
                            state = 43;
                            if (!funcoes._getdefaultlanguage(ba).equals("pt")) {
                                state = 42;
                            }
                            continue;
                        }
                    case 42:
                        state = 43;
                        _name2 = "Six-Month Plan";
                        continue;
                    case 43:
                        state = 48;
                        // The same empty-price fallback as for plan 1, using the second product's
                        // own first offer and phase.
                        if (_sku2.getPrice().equals("")) {
                            state = 45;
                            continue;
                        }
                        state = 47;
                        continue;
                    case 45:
                        {
                            state = 48;
                            _offers2 = new List();
                            List list = new List();
                            JavaObject details = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _sku2.getObject());
                            _offers2 = (List) AbsObjectWrapper.ConvertToWrapper(list,
                                    (java.util.List) details.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer2 = new JavaObject();
                            _offer2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers2.Get(0));
                            _pricingphases2 = new JavaObject();
                            _pricingphases2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _offer2.RunMethod("getPricingPhases", (Object[]) Common.Null));
                            _l2 = new List();
                            List phaseList = new List();
                            _l2 = (List) AbsObjectWrapper.ConvertToWrapper(phaseList,
                                    (java.util.List) _pricingphases2.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                            _pricingphase2 = new JavaObject();
                            _pricingphase2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _l2.Get(0));
                            this.parent._sprice2 = BA.ObjectToString(_pricingphase2.RunMethod("getFormattedPrice",
                                    (Object[]) Common.Null));
                            continue;
                        }
                    case 47:
                        state = 48;
                        this.parent._sprice2 = _sku2.getPrice();
                        continue;
                    case 48:
                        state = 49;
                        this.parent._namel2 = _name2;
                        continue;
                    case 49:
                        {
                            state = 52;
                            if (funcoes._check_device_developer(ba)) {
                                state = 51;
                            }
                            continue;
                        }
                    case 51:
                        {
                            state = 52;
                            Common.LogImpl("2140640360", "name2: " + _name2, -256);
                            Common.LogImpl("2140640362", "sPrice2: " + this.parent._sprice2, 0);
                            Common.LogImpl("2140640363", "Title: " + _sku2.getTitle(), 0);
                            Common.LogImpl("2140640364", "Description: " + _sku2.getDescription(), 0);
                            Common.LogImpl("2140640365", "sku: " + _sku2.getSku(), 0);
                            Common.LogImpl("2140640366", "ASSINATURA semestral: " + _sku2.getPrice(), 0);
                            continue;
                        }
                    case 52:
                        {
                            state = 53;
                            // Initialize clears each map before the five keys are put, so a second
                            // run replaces the contents rather than merging them. price holds
                            // whichever value was chosen above, either getPrice or the phase
                            // price.
                            this.parent._mplan1.Initialize();
                            this.parent._mplan1.Put("title", _sku.getTitle());
                            this.parent._mplan1.Put("description", _sku.getDescription());
                            this.parent._mplan1.Put("price", this.parent._sprice1);
                            this.parent._mplan1.Put("sku", _sku.getSku());
                            this.parent._mplan1.Put("name", _name);
                            this.parent._mplan2.Initialize();
                            this.parent._mplan2.Put("title", _sku2.getTitle());
                            this.parent._mplan2.Put("description", _sku2.getDescription());
                            this.parent._mplan2.Put("price", this.parent._sprice2);
                            this.parent._mplan2.Put("sku", _sku2.getSku());
                            this.parent._mplan2.Put("name", _name2);
                            continue;
                        }
                    case 53:
                        state = 54;
                        continue;
                    case 54:
                        state = -1;
                        continue;
                    case 55:
                        {
                            state = 7;
                            // Stores the connection result and logs it before the check at 7.
                            _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                            Common.LogImpl("2140640261",
                                    "ConnectIfNeeded: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                            continue;
                        }
                    case 56:
                        state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        // result[1] is the product details list that is read from state 10
                        // onwards.
                        _skudetails = (List) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Processes one no-ads purchase. It logs the purchase state; if the state is not 1, it deletes
     * the no-ads marker and stops. A purchase in state 1 must pass VerifyPurchase with
     * _billing_key, is acknowledged if needed, and then no-ads is granted.
     */
    public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
        BillingClientWrapper.BillingResultWrapper _result = null;
        b4xmainpage parent;
        BillingClientWrapper.PurchaseWrapper _p;

        public ResumableSub_HandleAdsPurchase(b4xmainpage parent, BillingClientWrapper.PurchaseWrapper p) {
            this.parent = parent;
            _p = p;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            // The state codes are logged with the labels used here: 1 purchased, 2
                            // pending, 0 unspecified.
                            Common.LogImpl("2139984898", "PurchaseState: " + BA.NumberToString(_p.getPurchaseState()),
                                    0);
                            Common.LogImpl("2139984899", "STATE_PURCHASED: " + BA.NumberToString(1), 0);
                            Common.LogImpl("2139984900", "STATE_PENDING: " + BA.NumberToString(2), 0);
                            Common.LogImpl("2139984901", "STATE_UNSPECIFIED: " + BA.NumberToString(0), 0);
                            continue;
                        }
                    case 1:
                        state = 6;
                        // The three state checks are independent and only log; the decision is
                        // made at 19.
                        if (_p.getPurchaseState() == 1) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 6;
                            Common.LogImpl("2139984902", "STATE_PURCHASED ", 0);
                            continue;
                        }
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 12;
                        if (_p.getPurchaseState() == 2) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        {
                            state = 12;
                            Common.LogImpl("2139984903", "STATE_PENDING", 0);
                            continue;
                        }
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 18;
                        if (_p.getPurchaseState() == 0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        {
                            state = 18;
                            Common.LogImpl("2139984904", "STATE_UNSPECIFIED", 0);
                            continue;
                        }
                    case 18:
                        {
                            state = 19;
                            Common.LogImpl("2139984905", "OrderId: " + _p.getOrderId(), 0);
                            continue;
                        }
                    case 19:
                        state = 26;
                        // A pending purchase, state 2, goes through 21 to 25: the marker is
                        // removed and the sub ends, so a pending purchase never grants no-ads
                        // here.
                        if (_p.getPurchaseState() != 1) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        continue;
                    case 22:
                        {
                            state = 25;
                            if (File.Exists(File.getDirInternal(), parent._adstxt)) {
                                state = 24;
                            }
                            continue;
                        }
                    case 24:
                        {
                            state = 25;
                            File.Delete(File.getDirInternal(), parent._adstxt);
                            continue;
                        }
                    case 25:
                        // No wait is registered before this return, so the sub simply ends and
                        // verification never runs for that purchase.
                        state = 26;
                        return;
                    case 26:
                        {
                            state = 29;
                            // If VerifyPurchase returns false, the sub logs and returns at 28
                            // without granting anything or touching the marker.
                            boolean valid = parent._billing.VerifyPurchase(_p, parent._billing_key);
                            if (!valid) {
                                state = 28;
                            }
                            continue;
                        }
                    case 28:
                        {
                            state = 29;
                            Common.LogImpl("2139984918", "Invalid purchase", 0);
                            return;
                        }
                    case 29:
                        {
                            state = 32;
                            boolean isAcknowledged = _p.getIsAcknowledged();
                            // An unacknowledged purchase is acknowledged and the result awaited,
                            // with resume at 33. The grant at 32 happens whether or not that
                            // acknowledgement succeeded.
                            if (!isAcknowledged) {
                                state = 31;
                            }
                            continue;
                        }
                    case 31:
                        {
                            state = 32;
                            Common.WaitFor("billing_acknowledgecompleted", ba, this,
                                    parent._billing.AcknowledgePurchase(ba, _p.getPurchaseToken(), ""));
                            state = 33;
                            return;
                        }
                    case 32:
                        {
                            state = -1;
                            // Sets the same starter flags that _grantnoads sets again, then the
                            // no-ads marker is written if it is missing.
                            starter._fl_v = true;
                            starter._noadslevel = 1;
                            parent._grantnoads();
                            continue;
                        }
                    case 33:
                        {
                            state = 32;
                            _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                            Common.LogImpl("2139984926", "Acknowledged: " + BA.ObjectToString(_result.getIsSuccess()),
                                    0);
                            continue;
                        }
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Subscription counterpart of HandleAdsPurchase. It logs details on developer devices. For any
     * purchase not in state 1 it removes the subscription marker and stops. Purchases in state 1
     * are verified, acknowledged when needed, and end with _confirmsubscription.
     */
    public static class ResumableSub_HandleSubsPurchase extends BA.ResumableSub {
        BillingClientWrapper.BillingResultWrapper _result = null;
        b4xmainpage parent;
        BillingClientWrapper.PurchaseWrapper _p;

        public ResumableSub_HandleSubsPurchase(b4xmainpage parent, BillingClientWrapper.PurchaseWrapper p) {
            this.parent = parent;
            _p = p;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        {
                            state = 4;
                            if (funcoes._check_device_developer(ba)) {
                                state = 3;
                            }
                            continue;
                        }
                    case 3:
                        {
                            state = 4;
                            Common.LogImpl("2140181506", "HandleSubsPurchase: " + _p.getSku(), -16711936);
                            Common.LogImpl("2140181507", "PurchaseState: " + BA.NumberToString(_p.getPurchaseState()),
                                    0);
                            Common.LogImpl("2140181508", "STATE_PURCHASED: " + BA.NumberToString(1), 0);
                            Common.LogImpl("2140181509", "STATE_PENDING: " + BA.NumberToString(2), 0);
                            Common.LogImpl("2140181510", "STATE_UNSPECIFIED: " + BA.NumberToString(0), 0);
                            Common.LogImpl("2140181511", "OrderId: " + _p.getOrderId(), 0);
                            continue;
                        }
                    case 4:
                        state = 9;
                        if (_p.getPurchaseState() == 1) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        {
                            state = 9;
                            Common.LogImpl("2140181513", "STATE_PURCHASED ", -256);
                            continue;
                        }
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 15;
                        if (_p.getPurchaseState() == 2) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        {
                            state = 15;
                            Common.LogImpl("2140181514", "STATE_PENDING", -256);
                            continue;
                        }
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 21;
                        if (_p.getPurchaseState() == 0) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        {
                            state = 21;
                            Common.LogImpl("2140181515", "STATE_UNSPECIFIED", -256);
                            continue;
                        }
                    case 21:
                        {
                            state = 22;
                            // This date format change is global and affects every later date
                            // output in the app, not only the log below.
                            DateTime.setDateFormat("dd/MM/yyyy");
                            continue;
                        }
                    case 22:
                        {
                            state = 27;
                            if (funcoes._check_device_developer(ba)) {
                                state = 24;
                            }
                            continue;
                        }
                    case 24:
                        {
                            state = 27;
                            // getPurchaseTime is in ticks; it is logged both raw and formatted
                            // with the datetime formatter.
                            String purchaseTime = BA.NumberToString(_p.getPurchaseTime());
                            Common.LogImpl("2140181518",
                                    "p.PurchaseTime = " + purchaseTime + " --> "
                                    + Common.SmartStringFormatter("datetime", _p.getPurchaseTime()), 0);
                            continue;
                        }
                    case 27:
                        state = 28;
                        continue;
                    case 28:
                        {
                            state = 33;
                            if (funcoes._check_device_developer(ba)) {
                                state = 30;
                            }
                            continue;
                        }
                    case 30:
                        {
                            state = 33;
                            Common.LogImpl("2140181519",
                                    "p.IsAutoRenewing = " + BA.ObjectToString(_p.getIsAutoRenewing()), 0);
                            continue;
                        }
                    case 33:
                        state = 34;
                        continue;
                    case 34:
                        state = 47;
                        // A purchase not in state 1 goes through 36 to 46, deleting the
                        // subscription marker if it is present.
                        if (_p.getPurchaseState() != 1) {
                            state = 36;
                        }
                        continue;
                    case 36:
                        state = 37;
                        continue;
                    case 37:
                        {
                            state = 42;
                            if (funcoes._check_device_developer(ba)) {
                                state = 39;
                            }
                            continue;
                        }
                    case 39:
                        {
                            state = 42;
                            Common.LogImpl("2140181522", "<> p.STATE_PURCHASED", -65281);
                            continue;
                        }
                    case 42:
                        state = 43;
                        continue;
                    case 43:
                        {
                            state = 46;
                            if (File.Exists(File.getDirInternal(), parent._sbtxt)) {
                                state = 45;
                            }
                            continue;
                        }
                    case 45:
                        {
                            state = 46;
                            File.Delete(File.getDirInternal(), parent._sbtxt);
                            continue;
                        }
                    case 46:
                        // No wait is registered, so this return ends the sub before verification
                        // runs.
                        state = 47;
                        return;
                    case 47:
                        {
                            state = 50;
                            // A failed verification logs and returns at 49. The marker is left as
                            // it was, so a marker written earlier stays in place.
                            boolean valid = parent._billing.VerifyPurchase(_p, parent._billing_key);
                            if (!valid) {
                                state = 49;
                            }
                            continue;
                        }
                    case 49:
                        {
                            state = 50;
                            Common.LogImpl("2140181535", "Invalid purchase!", 0);
                            return;
                        }
                    case 50:
                        {
                            state = 55;
                            if (funcoes._check_device_developer(ba)) {
                                state = 52;
                            }
                            continue;
                        }
                    case 52:
                        {
                            state = 55;
                            Common.LogImpl("2140181539",
                                    "p.IsAcknowledged: " + BA.ObjectToString(_p.getIsAcknowledged()), 0);
                            continue;
                        }
                    case 55:
                        state = 56;
                        continue;
                    case 56:
                        {
                            state = 65;
                            boolean isAcknowledged = _p.getIsAcknowledged();
                            // The acknowledgement is awaited: resume at 66 stores the result, and
                            // 59 logs it on developer devices. Confirmation at 65 follows whether
                            // or not the acknowledgement succeeded.
                            if (!isAcknowledged) {
                                state = 58;
                            }
                            continue;
                        }
                    case 58:
                        {
                            state = 59;
                            Common.WaitFor("billing_acknowledgecompleted", ba, this,
                                    parent._billing.AcknowledgePurchase(ba, _p.getPurchaseToken(), ""));
                            state = 66;
                            return;
                        }
                    case 59:
                        {
                            state = 64;
                            if (funcoes._check_device_developer(ba)) {
                                state = 61;
                            }
                            continue;
                        }
                    case 61:
                        {
                            state = 64;
                            Common.LogImpl("2140181544", "Acknowledged: " + BA.ObjectToString(_result.getIsSuccess()),
                                    0);
                            continue;
                        }
                    case 64:
                        state = 65;
                        continue;
                    case 65:
                        {
                            state = -1;
                            // An already acknowledged purchase reaches this step directly from 56.
                            parent._confirmsubscription();
                            continue;
                        }
                    case 66:
                        state = 59;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Connects, queries in-app purchases and hands them to _consumeadsproduct, then queries
     * subscriptions and hands them to _consumesubsproduct. The consume subs are started but not
     * awaited, so this sub can finish before they do. A failed connection ends it; a failed in-app
     * query still moves on to the subscription query.
     */
    public static class ResumableSub_ResetAds extends BA.ResumableSub {
        BillingClientWrapper.BillingResultWrapper _result = null;
        List _purchases = null;
        b4xmainpage parent;

        public ResumableSub_ResetAds(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        // break leaves the switch and reaches the return after it, ending this
                        // resume call. Case 0 uses the same path after its WaitFor.
                        break;
                    case 0:
                        {
                            state = 1;
                            // resume at 13 stores the connection result and continues at 1.
                            Common.WaitFor("billing_connected", ba, this, parent._billing.ConnectIfNeeded(ba));
                            state = 13;
                            break;
                        }
                    case 1:
                        state = 12;
                        if (_result.getIsSuccess()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            // resume at 14 stores the result and the in-app purchase list.
                            Common.WaitFor("billing_purchasesquerycompleted", ba, this,
                                    parent._billing.QueryPurchases(ba, "inapp"));
                            state = 14;
                            return;
                        }
                    case 4:
                        state = 7;
                        if (_result.getIsSuccess()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        // Started but not awaited: the consume sub runs until its first wait,
                        // while this sub goes straight on to the next query.
                        parent._consumeadsproduct(_purchases);
                        continue;
                    case 7:
                        {
                            state = 8;
                            // resume at 15 overwrites _purchases with the subscription list. The
                            // consume sub started above keeps its own reference to the earlier
                            // list.
                            Common.WaitFor("billing_purchasesquerycompleted", ba, this,
                                    parent._billing.QueryPurchases(ba, "subs"));
                            state = 15;
                            return;
                        }
                    case 8:
                        state = 11;
                        if (_result.getIsSuccess()) {
                            state = 10;
                        }
                        continue;
                    case 10:
                        state = 11;
                        parent._consumesubsproduct(_purchases);
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    case 13:
                        state = 1;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        continue;
                    case 14:
                        state = 4;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _purchases = (List) result[1];
                        continue;
                    case 15:
                        state = 8;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _purchases = (List) result[1];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Page creation starts this sub. It connects and queries in-app purchases: with none it
     * deletes the no-ads marker, otherwise it hands any no-ads purchase to _handleadspurchase. It
     * then queries subscriptions: with none it deletes the subscription marker, otherwise it hands
     * each subscription purchase to _handlesubspurchase. Finally it calls
     * _getinventoryinformation. Only a failed connection skips that price refresh; a failed
     * subscription query still reaches it.
     */
    public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
        BA.IterableList group26;
        BA.IterableList group8;
        int groupLen26;
        int groupLen8;
        int index26;
        int index8;
        BillingClientWrapper.BillingResultWrapper _result = null;
        List _purchases = null;
        BillingClientWrapper.PurchaseWrapper _p = null;
        b4xmainpage parent;

        public ResumableSub_RestorePurchases(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            Common.LogImpl("2139853825", "RstPr", 0);
                            // resume at 82 stores the connection result and continues at 1.
                            Common.WaitFor("billing_connected", ba, this, parent._billing.ConnectIfNeeded(ba));
                            state = 82;
                            break;
                        }
                    case 1:
                        {
                            state = 6;
                            if (funcoes._check_device_developer(ba)) {
                                state = 3;
                            }
                            continue;
                        }
                    case 3:
                        {
                            state = 6;
                            Common.LogImpl("2139853827",
                                    "(DEV) RestorePurchases: " + BA.ObjectToString(_result.getIsSuccess()), -256);
                            continue;
                        }
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 81;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        {
                            state = 10;
                            // resume at 83 stores the result and the in-app purchase list and logs
                            // whether the query succeeded.
                            Common.WaitFor("billing_purchasesquerycompleted", ba, this,
                                    parent._billing.QueryPurchases(ba, "inapp"));
                            state = 83;
                            return;
                        }
                    case 10:
                        state = 23;
                        // A failed in-app query skips both the marker clean-up and the loop and
                        // goes straight to the subscription query at 23.
                        if (_result.getIsSuccess()) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        // No in-app purchase: remove the local no-ads marker.
                        state = 13;
                        if (_purchases.getSize() == 0) {
                            parent._purchased_noads(false);
                        }
                        continue;
                    case 13:
                        {
                            state = 22;
                            // When purchases are present, each one is logged and, if its sku is
                            // the no-ads id, passed to _handleadspurchase, which can itself delete
                            // the marker. An empty list runs this setup and exits at once.
                            _p = new BillingClientWrapper.PurchaseWrapper();
                            BA.IterableList list = group8 = _purchases;
                            index8 = 0;
                            groupLen8 = list.getSize();
                            state = 84;
                            continue;
                        }
                    case 15:
                        {
                            state = 16;
                            Common.LogImpl("2139853836", "OriginalJson: " + _p.getOriginalJson(), 0);
                            continue;
                        }
                    case 16:
                        state = 21;
                        if (_p.getSku().equals(parent._sku_id1)) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 21;
                        // The handler runs until its first wait, and the loop moves on without
                        // waiting for it to finish.
                        parent._handleadspurchase(_p);
                        continue;
                    case 21:
                        state = 85;
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        {
                            state = 24;
                            // resume at 86 replaces _purchases with the subscription list.
                            Common.WaitFor("billing_purchasesquerycompleted", ba, this,
                                    parent._billing.QueryPurchases(ba, "subs"));
                            state = 86;
                            return;
                        }
                    case 24:
                        {
                            state = 29;
                            if (funcoes._check_device_developer(ba)) {
                                state = 26;
                            }
                            continue;
                        }
                    case 26:
                        {
                            state = 29;
                            Common.LogImpl("2139853843",
                                    "billing.QueryPurchases (subs) completed: "
                                    + BA.ObjectToString(_result.getIsSuccess()), 0);
                            continue;
                        }
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 80;
                        // A failed subscription query goes to 80, skipping the marker check and
                        // the loop but still refreshing prices.
                        if (_result.getIsSuccess()) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 33;
                        continue;
                    case 33:
                        {
                            state = 38;
                            if (funcoes._check_device_developer(ba)) {
                                state = 35;
                            }
                            continue;
                        }
                    case 35:
                        {
                            state = 38;
                            Common.LogImpl("2139853845",
                                    "(DEV) sb Purchases.Size: " + BA.NumberToString(_purchases.getSize()), 0);
                            continue;
                        }
                    case 38:
                        state = 39;
                        continue;
                    case 39:
                        // No active subscription: remove the local subscription marker.
                        state = 46;
                        if (_purchases.getSize() == 0) {
                            state = 41;
                        }
                        continue;
                    case 41:
                        {
                            state = 42;
                            Common.LogImpl("2139853848",
                                    BA.ObjectToString(File.Exists(File.getDirInternal(), parent._sbtxt)), -8388864);
                            continue;
                        }
                    case 42:
                        {
                            state = 45;
                            // The marker is deleted only when present, and its existence is logged
                            // before and after the step.
                            if (File.Exists(File.getDirInternal(), parent._sbtxt)) {
                                state = 44;
                            }
                            continue;
                        }
                    case 44:
                        {
                            state = 45;
                            Common.LogImpl("2139853850", "del sbt", 0);
                            File.Delete(File.getDirInternal(), parent._sbtxt);
                            continue;
                        }
                    case 45:
                        {
                            state = 46;
                            Common.LogImpl("2139853853",
                                    "sbt: " + BA.ObjectToString(File.Exists(File.getDirInternal(), parent._sbtxt)),
                                    -65281);
                            continue;
                        }
                    case 46:
                        {
                            state = 51;
                            if (funcoes._check_device_developer(ba)) {
                                state = 48;
                            }
                            continue;
                        }
                    case 48:
                        {
                            state = 51;
                            Common.LogImpl("2139853856", "Purchases: " + BA.ObjectToString(_purchases), 0);
                            continue;
                        }
                    case 51:
                        state = 52;
                        continue;
                    case 52:
                        {
                            state = 79;
                            _p = new BillingClientWrapper.PurchaseWrapper();
                            // Subscription loop: group26 and groupLen26 snapshot the list, state
                            // 87 tests the index, and 79 exits.
                            BA.IterableList list = group26 = _purchases;
                            index26 = 0;
                            groupLen26 = list.getSize();
                            state = 87;
                            continue;
                        }
                    case 54:
                        state = 55;
                        continue;
                    case 55:
                        {
                            state = 60;
                            if (funcoes._check_device_developer(ba)) {
                                state = 57;
                            }
                            continue;
                        }
                    case 57:
                        {
                            state = 60;
                            Common.LogImpl("2139853858", "OriginalJson: " + _p.getOriginalJson(), 0);
                            continue;
                        }
                    case 60:
                        state = 61;
                        continue;
                    case 61:
                        {
                            state = 66;
                            if (funcoes._check_device_developer(ba)) {
                                state = 63;
                            }
                            continue;
                        }
                    case 63:
                        {
                            state = 66;
                            Common.LogImpl("2139853859", "p.Sku: " + _p.getSku(), 0);
                            continue;
                        }
                    case 66:
                        state = 67;
                        continue;
                    case 67:
                        state = 72;
                        // Two independent id checks, one per subscription product. A purchase with
                        // any other id reaches 78 and the next index without being handled.
                        if (_p.getSku().equals(parent._sku_id2)) {
                            state = 69;
                        }
                        continue;
                    case 69:
                        state = 72;
                        // Started without waiting, like the no-ads handler above. Each matching
                        // purchase gets its own handler instance, so handlers for several
                        // purchases can be in flight together.
                        parent._handlesubspurchase(_p);
                        continue;
                    case 72:
                        state = 73;
                        continue;
                    case 73:
                        state = 78;
                        if (_p.getSku().equals(parent._sku_id4)) {
                            state = 75;
                        }
                        continue;
                    case 75:
                        state = 78;
                        parent._handlesubspurchase(_p);
                        continue;
                    case 78:
                        state = 88;
                        continue;
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = 81;
                        // Reached after the subscription branch whether or not its query
                        // succeeded. Prices are refreshed last, after the restore handlers have
                        // been started.
                        parent._getinventoryinformation();
                        continue;
                    case 81:
                        state = -1;
                        continue;
                    case 82:
                        state = 1;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        continue;
                    case 83:
                        {
                            state = 10;
                            _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                            _purchases = (List) result[1];
                            Common.LogImpl("2139853833",
                                    "P.Query completed: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                            continue;
                        }
                    case 84:
                        state = 22;
                        // Fetches and wraps the next in-app purchase, or moves on to 22 when all
                        // have been visited.
                        if (index8 < groupLen8) {
                            state = 15;
                            _p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(),
                                    (Purchase) group8.Get(index8));
                        }
                        continue;
                    case 85:
                        state = 84;
                        index8++;
                        continue;
                    case 86:
                        state = 24;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _purchases = (List) result[1];
                        continue;
                    case 87:
                        state = 79;
                        if (index26 < groupLen26) {
                            state = 54;
                            _p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(),
                                    (Purchase) group26.Get(index26));
                        }
                        continue;
                    case 88:
                        state = 87;
                        index26++;
                        continue;
                    default:
                        continue;
                }
                // Reached only through a break, either from case -1 or after the first WaitFor in
                // case 0.
                return;
            }
        }
    }
}
