/*
 * Runs the app's process-wide starter service on the B4A runtime and holds the static globals that
 * other modules read. onCreate builds the shared BA context once per process. Android lifecycle
 * callbacks are forwarded as named events ("service_create", "service_start" and others) to the
 * static underscore subs. service_create starts logcat capture into logBuffer. It also opens and
 * upgrades the main, data, aux and tips SQLite databases and fills the month lists.
 * _application_error appends the error text to the captured log and opens the msgerro activity;
 * starter_BR turns incoming broadcasts into starts of this service.
 */
package br.com.zenreren.textosdeamor;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class starter extends Service {
    /**
     * Receiver that restarts this service for any broadcast it is registered for, so broadcast
     * handling runs through the service's own start path.
     */
    public static class starter_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            // The original broadcast rides along as an extra, so a start sub can still see what
            // arrived; with a null intent the service starts with no extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }
    }
    /**
     * Last created instance; _service_start reaches the ServiceHelper through it, so it must be
     * set before any start event is raised.
     */
    static starter mostCurrent;
    /**
     * Shared BA context for the whole process; every static sub passes it to runtime calls, and
     * onCreate creates it only when it is still null.
     */
    public static BA processBA;
    /**
     * Per-instance helper built in onCreate; it is used to stop automatic foreground mode and to
     * wrap start intents.
     */
    private ServiceHelper _service;
    public static Phone.LogCat logCat;
    public static int _asn;
    public static boolean _fl_v;
    public static int _infocode;
    public static List _lst_separa;
    public static int _noadslevel;
    public static int _num_acertos;
    public static int _offlinetextid;
    public static boolean _sb_cp;
    public static String _txt_msg = "";
    public static String _txt_tit = "";
    public static String _url_api = "";
    public static String _url_api2 = "";
    public static RuntimePermissions runtimePermissions;
    /**
     * Holds captured logcat text and finally the error text; _logcat_logcatdata keeps it between
     * about 3000 and 4000 characters.
     */
    public static StringBuilderWrapper logBuffer;
    public static String globalText = "";
    public static int currentIndex;
    public static int currentPosition;
    public static String safeDir = "";
    public static String sharedDir = "";
    public static FirebaseAnalyticsWrapper analytics;
    public static int currentCount;
    public static List primaryList;
    public static List secondaryList;
    public static List extraList;
    public static String mainDbName = "";
    public static int currentTotal;
    public static boolean activeFlag;
    public static String globalLabel = "";
    public static int currentOffset;
    public static SQL mainSql;
    public static String mainDbDir = "";
    public static String oldMainDbName = "";
    public static SQL tipsSql;
    public static SQL dataSql;
    public static String dataDbDir = "";
    public static String dataDbName = "";
    public static SQL auxSql;
    public static String auxDbDir = "";
    public static String oldAuxDbName = "";
    public static String auxDbName = "";
    public static b4xorderedmap weekMap;
    public static String tipsDbDir = "";
    public static String oldTipsDbName = "";
    public static String tipsDbName = "";
    public static keyvaluestore kvs;
    public static int itemLimit;
    public static int currentStep;
    public static b4xorderedmap orderedMap;
    public static String globalTitle = "";
    public static String baseUrl = "";
    public static String globalName = "";
    public static List monthTitles;
    public static List monthTexts;
    public static B4XViewWrapper.XUI xui;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public historico _historico = null;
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

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check means a second service instance in the same process reuses the existing
        // context, globals and sub table instead of rebuilding them.
        if (processBA == null) {
            processBA = new BA(this, null, null, "br.com.zenreren.textosdeamor", "br.com.zenreren.textosdeamor.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals are initialised through reflection on the main class; any
                // failure here is rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the table of sub names to methods that handleStart later searches for
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.zenreren.textosdeamor.starter", processBA, _service, Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the helper reports that startup cannot proceed, the service stops itself right
        // after creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Legacy start callback reuses the modern path with zero flags and start id.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If the helper accepts the start, it runs handleStart through the runnable; otherwise the
        // start is queued until layouts are ready.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            ;
        } else {
            // The deferred runnable re-raises service_create before handling the start and then
            // removes itself from the wait list, so create and start still come in that order.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // START_NOT_STICKY tells Android not to recreate the service on its own after killing the
        // process.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        processBA.raiseEvent(null, "service_taskremoved");
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // Start handling is skipped entirely when no service_start sub was registered.
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // Chooses the event signature from the sub's parameter count; the _service_start below
            // takes one parameter, so it receives a wrapped intent.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onTimeout(int startId) {
        BA.LogInfo("** Service (starter) Timeout **");
        // The start id is passed to service_timeout inside a map under the key "StartId".
        Map params = new Map();
        params.Initialize();
        params.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs; no "service_destroy" event is raised from here, so _service_destroy does not
        // run on destroy.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    /**
     * Handles an uncaught error: it builds the error report, stops log capture, adds the error
     * text and opens the error screen.
     */
    public static boolean _application_error(B4AException runtimeException, String errorAsText) throws Exception {
        Common.LogImpl("", "Current time: " + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
        funcoes._prepareerrorreport(processBA);
        JavaObject jo = new JavaObject();
        jo.InitializeStatic("java.lang.Thread");
        // Sleeps 500 ms before stopping logcat, so log lines written up to the crash can still
        // reach _logcat_logcatdata.
        jo.RunMethod("sleep", new Object[]{500L});
        logCat.LogCatStop();
        // The error text goes after the captured log lines, so it ends up as the final part of
        // logBuffer.
        logBuffer.Append(errorAsText);
        Common.StartActivity(processBA, (Object) (msgerro.getObject()));
        return true;
    }

    // Runs the schema updates matching the current version of the data database
    public static String copyAssetDatabase() throws Exception {
        // Reads the stored schema version of the data database, which must already be open in
        // dataSql.
        int dbVersion;
        dbVersion = dbutils._getdbversion(processBA, dataSql);
        // Upgrades run in order and fall through to the latest step, e.g. version 2 runs update 3
        // then update 4, and version 3 runs only update 4. Version 4 and any unlisted value change
        // nothing.
        switch (dbVersion) {
            case 1:
            case 2: {
                atualizadb._updatedb_3(processBA, dataSql);
                atualizadb._updatedb_4(processBA, dataSql);
                break;
            }
            case 3: {
                atualizadb._updatedb_4(processBA, dataSql);
                break;
            }
            case 4: {
                break;
            }
        }
        return "";
    }

    /**
     * Copies an asset file into tipsDbDir only when it is missing there, so an existing copy is
     * never overwritten.
     */
    public static String copyAssetFile(String fileName) throws Exception {
        if (funcoes._check_device_developer(processBA) == true) {
            // On a developer device it logs whether the file exists in the XUI default folder,
            // which is not necessarily tipsDbDir.
            Common.LogImpl("", BA.ObjectToString(File.Exists(B4XViewWrapper.XUI.getDefaultFolder(), fileName)), Colors.Cyan);
        }
        if (File.Exists(tipsDbDir, fileName) == Common.False) {
            File.Copy(File.getDirAssets(), fileName, tipsDbDir, fileName);
        }
        return "";
    }

    public static String copyAssetDatabase_() throws Exception {
        // Copies the data database from assets only on first run; this must run before dataSql
        // opens it, so the asset copy is used rather than a newly created empty file.
        if (File.Exists(dataDbDir, dataDbName) == Common.False) {
            File.Copy(File.getDirAssets(), dataDbName, dataDbDir, dataDbName);
        }
        return "";
    }

    /**
     * Logcat callback: decodes Length bytes of the message as UTF-8 and appends them to logBuffer.
     */
    public static String _logcat_logcatdata(byte[] Message, int Length) throws Exception {
        try {
            logBuffer.Append(Common.BytesToString(Message, 0, Length, "utf8"));
            // Trims from the front so only the newest 3000 characters stay, e.g. 4500 characters
            // lose the first 1500.
            if (logBuffer.getLength() > 4000) {
                logBuffer.Remove(0, logBuffer.getLength() - 3000);
            }
        } catch (Exception e) {
            // A failure is logged and shown as a short toast instead of propagating out of the
            // logcat callback.
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(processBA)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao capturar logs de erros!"), false);
        }
        return "";
    }

    /**
     * Resets every process global to its starting value and creates the wrapper objects;
     * service_create later initialises these objects.
     */
    public static String _process_globals() throws Exception {
        logBuffer = new StringBuilderWrapper();
        logCat = new Phone.LogCat();
        globalText = main.decodeString(new byte[]{}, 322657);
        _fl_v = false;
        _asn = 0;
        _noadslevel = 0;
        currentIndex = 0;
        runtimePermissions = new RuntimePermissions();
        safeDir = "";
        sharedDir = "";
        analytics = new FirebaseAnalyticsWrapper();
        currentCount = 0;
        primaryList = new List();
        secondaryList = new List();
        extraList = new List();
        currentPosition = 0;
        currentTotal = 0;
        activeFlag = false;
        globalLabel = main.decodeString(new byte[]{}, 895406);
        _sb_cp = false;
        currentOffset = 0;
        mainSql = new SQL();
        mainDbDir = "";
        oldMainDbName = main.decodeString(new byte[]{}, 598196);
        mainDbName = main.decodeString(new byte[]{}, 970196);
        dataSql = new SQL();
        dataDbDir = "";
        // The data, aux and tips directories start as internal storage; the aux and tips setup
        // methods later replace theirs with the XUI default folder.
        dataDbDir = File.getDirInternal();
        dataDbName = "";
        dataDbName = main.decodeString(new byte[]{}, 95567);
        auxSql = new SQL();
        auxDbDir = "";
        auxDbDir = File.getDirInternal();
        oldAuxDbName = "";
        oldAuxDbName = main.decodeString(new byte[]{}, 585025);
        auxDbName = "";
        auxDbName = main.decodeString(new byte[]{}, 979405);
        tipsSql = new SQL();
        tipsDbDir = "";
        tipsDbDir = File.getDirInternal();
        oldTipsDbName = main.decodeString(new byte[]{}, 696851);
        tipsDbName = main.decodeString(new byte[]{}, 263846);
        // globalLabel is assigned a second time here, and this later value is the one that
        // remains.
        globalLabel = main.decodeString(new byte[]{}, 635503);
        _txt_msg = "";
        _txt_tit = "";
        kvs = new keyvaluestore();
        xui = new B4XViewWrapper.XUI();
        itemLimit = 0;
        currentStep = 0;
        // Starts at 5 while the other counters start at 0.
        _num_acertos = 5;
        orderedMap = new b4xorderedmap();
        _lst_separa = new List();
        weekMap = new b4xorderedmap();
        globalTitle = main.decodeString(new byte[]{}, 910160);
        baseUrl = "";
        _url_api = "";
        _url_api2 = "";
        globalName = main.decodeString(new byte[]{}, 223092);
        monthTitles = new List();
        monthTexts = new List();
        return "";
    }

    // Maps a week of the year to a category from 1 to 12
    public static int lookupWeekValue(int week) throws Exception {
        // The map is cleared and refilled on every call. The pattern is week w ≥ 1 maps to ((w −
        // 1) mod 12) + 1, plus week 0 maps to 1.
        weekMap._initialize(processBA);
        weekMap._put(0, 1);
        weekMap._put(1, 1);
        weekMap._put(2, 2);
        weekMap._put(3, 3);
        weekMap._put(4, 4);
        weekMap._put(5, 5);
        weekMap._put(6, 6);
        weekMap._put(7, 7);
        weekMap._put(8, 8);
        weekMap._put(9, 9);
        weekMap._put(10, 10);
        weekMap._put(11, 11);
        weekMap._put(12, 12);
        weekMap._put(13, 1);
        weekMap._put(14, 2);
        weekMap._put(15, 3);
        weekMap._put(16, 4);
        weekMap._put(17, 5);
        weekMap._put(18, 6);
        weekMap._put(19, 7);
        weekMap._put(20, 8);
        weekMap._put(21, 9);
        weekMap._put(22, 10);
        weekMap._put(23, 11);
        weekMap._put(24, 12);
        weekMap._put(25, 1);
        weekMap._put(26, 2);
        weekMap._put(27, 3);
        weekMap._put(28, 4);
        weekMap._put(29, 5);
        weekMap._put(30, 6);
        weekMap._put(31, 7);
        weekMap._put(32, 8);
        weekMap._put(33, 9);
        weekMap._put(34, 10);
        weekMap._put(35, 11);
        weekMap._put(36, 12);
        weekMap._put(37, 1);
        weekMap._put(38, 2);
        weekMap._put(39, 3);
        weekMap._put(40, 4);
        weekMap._put(41, 5);
        weekMap._put(42, 6);
        weekMap._put(43, 7);
        weekMap._put(44, 8);
        weekMap._put(45, 9);
        weekMap._put(46, 10);
        weekMap._put(47, 11);
        weekMap._put(48, 12);
        weekMap._put(49, 1);
        weekMap._put(50, 2);
        weekMap._put(51, 3);
        weekMap._put(52, 4);
        weekMap._put(53, 5);
        // Example: week 30 gives (29 mod 12) + 1 = 6, and week 53 gives 5.
        return (int) BA.ObjectToNumber(weekMap._get(week));
    }

    public static String _service_create() throws Exception {
        // The API base comes from the "api.base" system property, with a fixed default; both
        // endpoint URLs are built from it.
        baseUrl = System.getProperty("api.base", "https://www.host.example/");
        _url_api = baseUrl + "testesphp/consultai8.php";
        _url_api2 = baseUrl + "testesphp/consultai11.php";
        _lst_separa.Initialize();
        logBuffer.Initialize();
        // Starts logcat capture, with each line delivered to the logcat_logcatdata event.
        logCat.LogCatStart(processBA, new String[] {"", "", "", ""}, "logcat");
        safeDir = runtimePermissions.GetSafeDirDefaultExternal("");
        sharedDir = runtimePermissions.GetSafeDirDefaultExternal("shared");

        analytics.Initialize();
        B4XViewWrapper.XUI.SetDataFolder("");
        // The key-value store file lives in the XUI default folder, which is set just before.
        kvs._initialize(processBA, B4XViewWrapper.XUI.getDefaultFolder(), "kvs.dat");
        // A main-database failure is reported with a toast but does not stop the rest of startup.
        try {
            _prepareMainDatabase(true);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(processBA)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao inicializar banco de dados"), false);
        }
        // Order matters: copy the data database, open it, then run the schema upgrades, which read
        // the version from dataSql.
        copyAssetDatabase_();
        dataSql.Initialize(dataDbDir, dataDbName, true);
        // itemLimit is set to 50 here, after _process_globals left it at 0.
        itemLimit = 50;
        copyAssetDatabase();
        _setupAuxDatabase(true);
        _setupTipsDatabase();

        int week = funcoes._getweekofyear(processBA, DateTime.getNow());
        Common.LogImpl("", "" + BA.NumberToString(week), Colors.Cyan);
        // Logs the current week and its 1 to 12 category.
        Common.LogImpl("", "" + BA.NumberToString(lookupWeekValue(week)), Colors.Cyan);
        primaryList.Initialize();
        secondaryList.Initialize();
        extraList.Initialize();
        orderedMap._initialize(processBA);

        monthTitles.Initialize();
        monthTitles.Clear();
        // Twelve titles in calendar order, index 0 for January; monthTexts below gets twelve empty
        // entries so both lists stay index-aligned.
        monthTitles.Add("Declara\u00e7\u00f5es - Janeiro");
        monthTitles.Add("Declara\u00e7\u00f5es - Fevereiro");
        monthTitles.Add("Declara\u00e7\u00f5es - Mar\u00e7o");
        monthTitles.Add("Declara\u00e7\u00f5es - Abril");
        monthTitles.Add("Declara\u00e7\u00f5es - Maio");
        monthTitles.Add("Declara\u00e7\u00f5es - Junho");
        monthTitles.Add("Declara\u00e7\u00f5es - Julho");
        monthTitles.Add("Declara\u00e7\u00f5es - Agosto");
        monthTitles.Add("Declara\u00e7\u00f5es - Setembro");
        monthTitles.Add("Declara\u00e7\u00f5es - Outubro");
        monthTitles.Add("Declara\u00e7\u00f5es - Novembro");
        monthTitles.Add("Declara\u00e7\u00f5es - Dezembro");

        monthTexts.Initialize();
        monthTexts.Clear();
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");
        monthTexts.Add("");

        // Topic subscription is queued with CallSubDelayed, so it runs after service_create
        // returns.
        Common.CallSubDelayed(processBA, firebasemessaging.getObject(), "SubscribeToTopics");
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    public static String _service_start(IntentWrapper StartingIntent) throws Exception {
        // Ends automatic foreground mode for this start through the instance's ServiceHelper.
        mostCurrent._service.StopAutomaticForeground();
        return "";
    }

    public static String _service_taskremoved() throws Exception {
        return "";
    }

    public static String _prepareMainDatabase(boolean CopyFile) throws Exception {
        // Removes the superseded database file left in internal storage.
        if (File.Exists(File.getDirInternal(), oldMainDbName) == Common.True) {
            Common.LogImpl("", "File Exists: " + oldMainDbName, Colors.Green);
            File.Delete(File.getDirInternal(), oldMainDbName);
        }
        if (CopyFile == true) {
            try {
                // On copy failure mainDbDir keeps its earlier value and the user sees a toast.
                mainDbDir = dbutils._copydbfromassets(processBA, mainDbName);
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("", BA.ObjectToString(Common.LastException(processBA)), 0);
                Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao copiar banco de dados"), false);
            }
        }
        // Opens the connection only once; later calls reuse the open connection.
        if (mainSql.IsInitialized() == false) {
            mainSql.Initialize(mainDbDir, mainDbName, true);
        }
        return "";
    }

    public static String _setupTipsDatabase() throws Exception {
        if (funcoes._check_device_developer(processBA) == true) {
            Common.LogImpl("", BA.ObjectToString("SetupDatabaseDicas"), Colors.Magenta);
        }
        // Sets the XUI data folder and points tipsDbDir at the default folder, replacing the
        // internal directory set in _process_globals, so copyAssetFile uses this folder.
        B4XViewWrapper.XUI.SetDataFolder("");
        tipsDbDir = B4XViewWrapper.XUI.getDefaultFolder();
        if (File.Exists(tipsDbDir, oldTipsDbName) == Common.True) {
            Common.LogImpl("", "File Exists: " + oldTipsDbName, Colors.Green);
            File.Delete(tipsDbDir, oldTipsDbName);
        }
        try {
            copyAssetFile(tipsDbName);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(processBA)), 0);
        }
        if (tipsSql.IsInitialized() == false) {
            tipsSql.Initialize(tipsDbDir, tipsDbName, true);
        }
        // Enables foreign-key enforcement on this connection; SQLite leaves it off unless each
        // connection turns it on.
        tipsSql.ExecNonQuery("PRAGMA foreign_keys = ON;");
        Common.LogImpl("", "DBVersion SQLDicas: " + BA.NumberToString(dbutils._getdbversion(processBA, tipsSql)), 0);
        return "";
    }

    public static String _setupAuxDatabase(boolean CopyFile) throws Exception {
        // Defaults the aux directory to the XUI default folder; a successful copy below replaces
        // it with the directory returned by the copy.
        auxDbDir = B4XViewWrapper.XUI.getDefaultFolder();
        // The old aux file is deleted from internal storage, while the new one is opened from
        // auxDbDir.
        if (File.Exists(File.getDirInternal(), oldAuxDbName) == Common.True) {
            if (funcoes._check_device_developer(processBA) == true) {
                Common.LogImpl("", "File Exists: " + oldAuxDbName, Colors.Green);
            }
            File.Delete(File.getDirInternal(), oldAuxDbName);
        }
        if (CopyFile == true) {
            try {
                auxDbDir = dbutils._copydbfromassets(processBA, auxDbName);
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("", BA.ObjectToString(Common.LastException(processBA)), 0);
                Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao copiar banco de dados"), false);
            }
        }
        // Opens the connection only on the first call.
        if (auxSql.IsInitialized() == false) {
            auxSql.Initialize(auxDbDir, auxDbName, true);
        }
        return "";
    }

    /**
     * Returns the title of a 1 to 12 category, the same range lookupWeekValue produces. Categories
     * 2, 5, 7, 9 and 11 share one title.
     */
    public static String getCategoryTitle(int cat) throws Exception {
        switch (cat) {
            case 1:
                return "Começando uma conversa";
            case 2:
                return "Dicas de conquista";
            case 3:
                return "Continuando a conversa";
            case 4:
                return "Aprofundando a conversa";
            case 5:
                return "Dicas de conquista";
            case 6:
                return "Mitos e mentiras que afetam os relacionamentos";
            case 7:
                return "Dicas de conquista";
            case 8:
                return "O encontro presencial";
            case 9:
                return "Dicas de conquista";
            case 10:
                return "Ideias para um encontro";
            case 11:
                return "Dicas de conquista";
            case 12:
                return "Dicas para buscar um amor";
        }
        // Any number outside 1 to 12 gives an empty title.
        return "";
    }
}
