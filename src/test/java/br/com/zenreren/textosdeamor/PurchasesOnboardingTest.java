/*
 * Drives the app through a Host in Robolectric and checks what the main page sets up at start,
 * what a purchase answer grants, and how the onboarding slides behave. start() creates and starts
 * a Host, and host.step(...) sends it actions such as "back", "text:<label>", a view field name or
 * "wait:<ms>", returning the lines it reported. The checks then read the main page's SQLite
 * database, ShadowLog entries, marker files in internal storage and starter's static fields. The
 * purchase tests replace the main page's billing client with one that answers any purchase flow
 * with a purchase signed by a fresh RSA key, whose public half becomes the page's billing key.
 * tearDown stops the host's api and resets starter's purchase statics.
 */
package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.File;
import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.NumberFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * What b4xmainpage does at start (database, consent and banner, purchases and prices), the purchase answers it acts on,
 * and the onboarding (Page_Abertura), each reached from main as Start starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesOnboardingTest {
    /**
     * The current test's host, null until start() or the test itself creates one; tearDown stops
     * it.
     */
    private Host host;

    @After
    public void tearDown() {
        // A test that fails before creating a host leaves this null, so stopping is skipped.
        if (host != null)
            host.api.stop();
        // the app's classes stay loaded between tests: a purchase granted here must not reach the next test's start
        starter._sb_cp = false;
        starter._asn = 0;
        starter._fl_v = false;
        starter._noadslevel = 0;
    }

    /**
     * Keeps the new host in the field so tearDown can stop it; tests that restart call
     * host.start() on this same host.
     */
    private Host start() throws Exception {
        host = new Host();
        host.start();
        return host;
    }

    /**
     * The main page's _database wrapper holds the open SQLiteDatabase, so this is used only after
     * a start has opened it.
     */
    private static SQLiteDatabase db() {
        return (SQLiteDatabase) b4xpages._getmainpage(null)._database.getObject();
    }

    private static List<String> columns(String table) {
        List<String> out = new ArrayList<String>();
        try (Cursor c = db().rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext())
                out.add(c.getString(1));
        }
        return out;
    }

    /**
     * Expects a query whose first row holds an integer in its first column, as SELECT COUNT(*)
     * does; the result of moveToFirst is not checked.
     */
    private static int count(String sql) {
        try (Cursor c = db().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static boolean logged(String tag, String text) {
        return times(tag, text) > 0;
    }

    /**
     * Matches on substrings, so a message that merely contains text also counts, e.g. any longer
     * line holding "UpdateDB_Dados_2".
     */
    private static int times(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(tag))
            if (l.msg.contains(text))
                n++;
        return n;
    }

    /**
     * The app's internal files directory, where the database copy and the purchase markers named
     * after Host.ANDROID_ID are kept.
     */
    private static File internal(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    // ---- b4xmainpage at start ----

    @Test
    public void firstStartUpgradesTheShippedDatabaseAndASecondStartKeepsIt() throws Exception {
        start();
        // the copy of the shipped version-1 database is upgraded, once
        assertEquals(1, times("B4A", "UpdateDB_Dados_2"));
        // The version recorded by dbutils is read through the same wrapper the page uses; 2 means
        // the single upgrade step ran.
        assertEquals(2, dbutils._getdbversion(null, b4xpages._getmainpage(null)._database));
        assertTrue(columns("lista").containsAll(java.util.Arrays.asList("param1", "param2", "tipo")));
        int rows = count("SELECT COUNT(*) FROM lista");
        assertTrue(rows > 0);
        // A row added between the two starts shows whether the second start keeps the file: the
        // count must grow by exactly one and the horoscopo row must still be there.
        db().execSQL("INSERT INTO lista (tema, resposta, tipo) VALUES (?, ?, ?)", new Object[]{"Teste", "Um texto", "horoscopo"});

        host.start();
        assertEquals(2, dbutils._getdbversion(null, b4xpages._getmainpage(null)._database));
        assertEquals(rows + 1, count("SELECT COUNT(*) FROM lista"));
        assertEquals(1, count("SELECT COUNT(*) FROM lista WHERE tipo = 'horoscopo'"));
        assertEquals(1, times("B4A", "UpdateDB_Dados_2"));
        // A second ALTER TABLE on a version-2 table would log "duplicate column"; its absence and
        // the single upgrade log show the step ran once.
        assertFalse(logged("B4A", "duplicate column"));
    }

    @Test
    public void aVersionOneDatabaseWithAnEmptyListGetsTheNewColumnsAndItsSampleRow() throws Exception {
        // a phone that kept the version-1 database of an older install, with every text deleted
        File dbFile = internal("dados.sdb");
        // The shipped asset is copied into internal storage before start, so the app finds an
        // existing version-1 file rather than copying its own.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("dados.sdb")) {
            java.nio.file.Files.copy(in, dbFile.toPath());
        }
        SQLiteDatabase old = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DELETE FROM lista");
        old.close();

        start();
        assertEquals(2, dbutils._getdbversion(null, b4xpages._getmainpage(null)._database));
        assertTrue(columns("lista").containsAll(java.util.Arrays.asList("param1", "param2", "tipo")));
        // Exactly one row afterwards: the upgrade adds its sample row when the list is empty.
        assertEquals(1, count("SELECT COUNT(*) FROM lista"));
        try (Cursor c = db().rawQuery("SELECT tema, dia, tipo FROM lista", null)) {
            c.moveToFirst();
            assertEquals("Texto de Amor", c.getString(0));
            // dia holds yesterday's day of the year, e.g. 99 when the test runs on day 100;
            // Calendar wraps back into the previous year on the first day.
            java.util.Calendar yesterday = java.util.Calendar.getInstance();
            yesterday.add(java.util.Calendar.DAY_OF_YEAR, -1);
            assertEquals(yesterday.get(java.util.Calendar.DAY_OF_YEAR), c.getInt(1));
            assertEquals("", c.getString(2));
        }
    }

    @Test
    public void consentIsAskedAndAFreeUserSeesTheBannerOnPageMain() throws Exception {
        start();
        // Three backs reach the last onboarding slide and the fourth leaves the onboarding for
        // Page_Main.
        for (int i = 0; i < 4; i++)
            host.step("back");
        assertEquals("Page_Main", host.pageId());
        assertTrue(logged("Consent", "consent form shown"));
        assertTrue(logged("B4A", "ConsentStatus: OBTAINED"));
        pagemain page = (pagemain) host.topPage();
        View banner = (View) b4xpages._getmainpage(null)._adv1.getObject();
        // Compared by identity: the banner view held by the main page must be a direct child of
        // this page's _pbanner panel.
        assertTrue(banner.getParent() == page._pbanner.getObject());
        assertTrue(host.visibleTexts().contains("Ad"));
    }

    @Test
    public void withNoPurchaseTheMarkersGoAndThePlansPricesReachTheLastSlide() throws Exception {
        // marker files left by purchases the store no longer reports
        RuntimeEnvironment.getApplication().getFilesDir().mkdirs();
        // Both markers hold "1"; with the store reporting no purchase, start must delete both and
        // leave _sb_cp and _fl_v false.
        java.nio.file.Files.write(internal(Host.ANDROID_ID).toPath(), "1\n".getBytes());
        java.nio.file.Files.write(internal(Host.ANDROID_ID + "_as").toPath(), "1\n".getBytes());
        start();
        assertFalse(internal(Host.ANDROID_ID).exists());
        assertFalse(internal(Host.ANDROID_ID + "_as").exists());
        assertFalse(starter._sb_cp);
        assertFalse(starter._fl_v);

        for (int i = 0; i < 3; i++)
            host.step("back");
        pageabertura page = (pageabertura) host.topPage();
        // The expected prices use the default locale's currency format, so the check follows the
        // locale the test JVM runs in.
        NumberFormat money = NumberFormat.getCurrencyInstance();
        // Each plan label is the formatted price, a newline, then the plan's name.
        assertEquals(money.format(5.99) + "\nMonthly Plan", page._lbinfo44.getText().toString());
        assertEquals(money.format(26.99) + "\nSix-Month Plan", page._lbinfo45.getText().toString());
    }

    // ---- what a purchase answer grants ----

    /** The store's answer to a purchase flow, in place of the stand-in's "not bought": this purchase, signed. */
    private static final class StoreAnswers extends BillingClient {
        /**
         * Kept separately because launchBillingFlow must call the page's own listener directly.
         */
        private final PurchasesUpdatedListener listener;
        private final Purchase purchase;

        StoreAnswers(PurchasesUpdatedListener listener, Purchase purchase) {
            super(listener);
            this.listener = listener;
            this.purchase = purchase;
        }

        @Override
        public BillingResult launchBillingFlow(Context activity, BillingFlowParams params) {
            // Answers synchronously: the page's listener gets OK and this one purchase before
            // launchBillingFlow itself returns OK.
            listener.onPurchasesUpdated(new BillingResult(BillingResult.OK, ""), Collections.singletonList(purchase));
            return new BillingResult(BillingResult.OK, "");
        }
    }

    /** Makes the store answer the next purchase flow with a subscription in that state, signed with the store's key. */
    private static void storeSells(int purchaseState) throws Exception {
        // A new 2048-bit pair on each call; only its public half reaches the page, so only this
        // call's signature matches.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair keys = gen.generateKeyPair();
        // purchaseState comes from the caller and acknowledged starts false; token-0001 is the
        // token the purchase test later finds in the acknowledged log.
        String json = "{\"orderId\":\"GPA.0001\",\"productId\":\"assin_semestral\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":" + purchaseState + ",\"purchaseToken\":\"token-0001\",\"acknowledged\":false,\"autoRenewing\":true}";
        // The signature covers the exact UTF-8 bytes of this JSON string, so the Purchase must
        // carry the same string unchanged.
        Signature sig = Signature.getInstance("SHA1withRSA");
        sig.initSign(keys.getPrivate());
        sig.update(json.getBytes("UTF-8"));
        Purchase purchase = new Purchase(json, Base64.getEncoder().encodeToString(sig.sign()));

        b4xmainpage main = b4xpages._getmainpage(null);
        // The public key in its X.509 encoding, Base64 text, in the form the page's _billing_key
        // holds.
        main._billing_key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        // The listener is read from BillingClient's private field so the replacement reports to
        // the listener the page registered.
        Field f = BillingClient.class.getDeclaredField("listener");
        f.setAccessible(true);
        main._billing.client = new StoreAnswers((BillingClient.PurchasesUpdatedListener) f.get(main._billing.client), purchase);
    }

    /** From the last onboarding slide to Page_Assina3, Assinar, and Aceito of the purchase terms. */
    private void subscribe() throws Exception {
        for (int i = 0; i < 3; i++)
            host.step("back");
        // _btn4 on the last slide opens Page_Assina3, where _btnassinar starts the purchase after
        // the terms dialog.
        host.step("_btn4");
        host.step("_btnassinar");
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Aceito", terms.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper for 500 ms so the tasks posted after Aceito run, including the
        // handling of the purchase answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aPurchaseUpdateThatIsNotPurchasedGrantsNothing() throws Exception {
        start();
        storeSells(2); // pending
        subscribe();
        assertFalse(starter._sb_cp);
        // Nothing granted for a pending purchase: no flag, no subscription count, no marker file
        // and no acknowledgement.
        assertEquals(0, starter._asn);
        assertFalse(internal(Host.ANDROID_ID).exists());
        assertFalse(logged("Billing", "acknowledged"));
    }

    @Test
    public void aPurchasedSubscriptionIsAcknowledgedMarkedAndTheAppRestarts() throws Exception {
        start();
        storeSells(1); // purchased: the paid branch, only here
        subscribe();
        assertTrue(logged("Billing", "acknowledged token-0001"));
        assertTrue(starter._sb_cp);
        assertEquals(1, starter._asn);
        assertTrue(internal(Host.ANDROID_ID).exists());
        // The grant restarts the app: the next started activity is main.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(main.class.getName(), restart.getComponent().getClassName());
        // Three seconds of host time let the restart run; its lines show main's intent and then
        // Page_Main.
        List<String> lines = host.step("wait:3000");
        assertTrue(lines.toString(), lines.toString().contains("intent: " + main.class.getName() + " "));
        assertTrue(lines.contains("page: Page_Main"));
    }

    // ---- Page_Abertura ----

    /** A finger swiping the slides from right to left. */
    private static void swipeLeft(pageabertura page) {
        // The touches go to the slide view itself, not the page, so its own swipe handling decides
        // the move.
        View slides = (View) page._asslidingonboarding1._getslideview().getObject();
        long t = SystemClock.uptimeMillis();
        // Mid-height, from 80% to 20% of the width: on a 1000-pixel-wide view, from x 800 to 200
        // through 500.
        float y = slides.getHeight() / 2f, from = slides.getWidth() * 0.8f, to = slides.getWidth() * 0.2f;
        // All three events share the down time t, spanning 100 ms, so they read as one gesture.
        slides.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        slides.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        slides.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void theSlidesMoveOnByNextSwipeAndBackAndComecarOnTheLastClosesThemForGood() throws Exception {
        start();
        pageabertura page = (pageabertura) host.topPage();
        assertEquals(0, page._asslidingonboarding1._getcurrentpage());
        // Começar on the first slide moves to index 1 rather than closing.
        host.step("text:Começar");
        assertEquals(1, page._asslidingonboarding1._getcurrentpage());
        swipeLeft(page);
        // One second lets the slide settle and the notification request on slide 2 be answered.
        List<String> lines = host.step("wait:1000");
        assertEquals(2, page._asslidingonboarding1._getcurrentpage());
        // the notification slide asks at once; the phone grants it
        assertTrue(lines.contains("toast: Permissão ativada!"));
        assertTrue(page._btn3.getText().contains("NOTIFICAÇÕES ATIVADAS"));
        // On slide 2, back moves on to slide 3.
        host.step("back");
        assertEquals(3, page._asslidingonboarding1._getcurrentpage());
        // substring(6) drops the "page: " prefix of the step's first line.
        assertEquals("Page_Main", host.step("text:Começar").get(0).substring(6));
        // show_onboard2 stored as true is what keeps the onboarding closed on later starts.
        assertEquals(true, starter.kvs._getdefault("show_onboard2", false));
    }

    @Test
    public void pularClosesTheOnboardingForGood() throws Exception {
        start();
        assertEquals("Page_Abertura", host.pageId());
        assertEquals("page: Page_Main", host.step("text:Pular").get(0));
        // The second start of the same host opens Page_Main directly, since Pular stored the
        // onboarding as done.
        host.start();
        assertEquals("Page_Main", host.pageId());
    }

    @Test
    public void aRefusedNotificationPermissionIsReported() throws Exception {
        // The host is built by hand so the refused permission is in its deny list before start.
        host = new Host();
        host.deny.add("notifications");
        host.start();
        // what the host lacks: the phone runs the app at the manifest's target (34), and on Android 13 and later
        // notifications are off while their permission is refused
        host.activity.getApplicationInfo().targetSdkVersion = 34;
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 34;
        // Set on both the application and the activity, since either context's NotificationManager
        // may be asked.
        for (Context c : new Context[]{RuntimeEnvironment.getApplication(), host.activity})
            shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        host.step("back");
        // Two backs reach the notification slide, whose request is refused at once.
        List<String> lines = host.step("back");
        assertTrue(lines.toString(), lines.contains("toast: Permissão NEGADA"));
        // Tapping the button asks again and gets the same refusal.
        assertTrue(host.step("text:ATIVAR AGORA").contains("toast: Permissão NEGADA"));
        assertTrue(((pageabertura) host.topPage())._btn3.getText().contains("ATIVAR AGORA"));
    }

    @Test
    public void theTermsLinkOpensItsDialogAndTheAdvantagesOpenPageAssina3() throws Exception {
        start();
        for (int i = 0; i < 3; i++)
            host.step("back");
        // The terms link on the last slide; the host reports a dialog as "dialog: title |
        // message".
        List<String> lines = host.step("_lbinfo46");
        assertTrue(lines.toString(), lines.toString().contains("dialog: Informações sobre assinatura | "));
        host.step("text:OK");
        // Leaving through _btn4 logs the analytics event with tela=Abertura and also stores the
        // onboarding as done.
        assertEquals("page: Page_Assina3", host.step("_btn4").get(0));
        assertTrue(logged("Analytics", "event Acesso_Assinatura {tela=Abertura}"));
        assertEquals(true, starter.kvs._getdefault("show_onboard2", false));
    }
}
