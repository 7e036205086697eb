/*
 * Drives the app's main reading page through a Host under Robolectric, from a first start as a
 * free user, and checks what each tap or key leaves on screen, in the key-value store and in the
 * lines the host prints. Each test first calls reachPageMain, which builds and starts a Host and
 * passes four pages with the back key. step then feeds one tap, key or wait to the host and
 * returns the dialog, toast, intent, speak and page lines it printed. Tests that need stored state
 * call seed before reachPageMain, and stop shuts the host's api after each test.
 */
package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Page_Main's reading jobs, from the program's start as a free user: cards, moving, filter, font, full text, tips, voice, back key, rating, ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageMainReadingTest {
    /**
     * The start of the body a free user sees in place of a premium message; the premium test only
     * checks that the message label begins with it.
     */
    private static final String PREMIUM_NOTICE = "Texto dispon\u00edvel somente para assinantes da VERS\u00c3O PREMIUM";
    /**
     * Set by reachPageMain; it stays null if a test throws before the host is built, so stop skips
     * it then.
     */
    private Host host;
    private pagemain page;

    @After
    public void stop() {
        if (host != null)
            host.api.stop();
    }

    // ---- jobs ----

    @Test
    public void cardsListEveryMessageAndATapAsksAFreeUserToSubscribe() throws Exception {
        reachPageMain();
        assertFalse(host.visibleTexts().contains("Depois")); // no rating prompt on the first day
        List<String> texts = new ArrayList<String>();
        // Walks the card panel's view tree and gathers every TextView's text. Eight distinct
        // titles found, and a size of eight, mean no other label sits among the cards.
        collectTexts((View) page._as_cardslider1._cardspanel.getObject(), texts);
        assertEquals(8, texts.size());
        for (String title : new String[]{"Bom dia, meu amor", "Saudade", "Boa noite", "Meu porto seguro", "Feliz anivers\u00e1rio",
                "Eu te amo", "Para sempre juntos", "Alma g\u00eamea"})
            assertTrue(title, texts.contains(title));
        // Tapping a card as a free user prints a subscribe dialog with Cancelar and the premium
        // offer. Cancelling leaves the reader on the first message.
        List<String> lines = step("text:Saudade");
        assertTrue(lines.toString(), has(lines, "dialog: Sele\u00e7\u00e3o r\u00e1pida de texto | Esta op\u00e7\u00e3o s\u00f3 est\u00e1 dispon\u00edvel na"));
        assertTrue(lines.toString(), lines.toString().contains("| Cancelar, Vers\u00e3o PREMIUM"));
        step("text:Cancelar");
        assertEquals(1, starter.currentIndex);
        assertTrue(page._lbmsg.getText().startsWith("Acordei pensando em voc\u00ea"));
        step("text:Saudade");
        // The premium button opens the subscription page, and the current message index still
        // stays at 1.
        opens("text:Vers\u00e3o PREMIUM", "Page_Assina3");
        assertEquals(1, starter.currentIndex);
    }

    @Test
    public void nextPreviousAndSwipeMoveOneMessageAndWrap() throws Exception {
        reachPageMain();
        // Previous from the first message wraps to the last of the eight, and the counter label
        // shows that index as text.
        step("_btnprev");
        assertEquals(8, starter.currentIndex);
        assertEquals("8", page._lbcontador.getText());
        step("_btnnext");
        assertEquals("1", page._lbcontador.getText());
        assertTrue(page._lbmsg.getText().startsWith("Acordei pensando em voc\u00ea"));
        // A leftward drag of 100 pixels (from 200 to 100) moves to the next message; the reverse
        // drag moves back.
        swipe(200, 100);
        assertEquals("2", page._lbcontador.getText());
        assertTrue(page._lbmsg.getText().startsWith("A dist\u00e2ncia s\u00f3 mede quil\u00f4metros"));
        swipe(100, 200);
        assertEquals("1", page._lbcontador.getText());
        // A 5-pixel drag is too short to count as a swipe, so the counter stays at 1.
        swipe(100, 105);
        assertEquals("1", page._lbcontador.getText());
    }

    @Test
    public void offlineAFreeUserKeepsTheMessageShown() throws Exception {
        reachPageMain();
        // Clearing the shadowed active network makes the app see no connection on the next tap.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<String> lines = step("_btnnext");
        // Offline, next only shows a toast; the label stays visible and keeps the first message
        // instead of moving on.
        assertTrue(lines.toString(), lines.contains("toast: Por favor, conecte-se a internet..."));
        assertTrue(page._lbmsg.getVisible());
        assertTrue(page._lbmsg.getText().startsWith("Acordei pensando em voc\u00ea"));
    }

    @Test
    public void aPremiumMessageShowsTheNoticeToAFreeUser() throws Exception {
        reachPageMain();
        // Seven nexts from message 1 reach message 8, a premium one. Its card title still shows
        // while the body is replaced by the notice.
        for (int i = 0; i < 7; i++)
            step("_btnnext");
        assertEquals("8", page._lbcontador.getText());
        assertTrue(page._lbmsg.getText().startsWith(PREMIUM_NOTICE));
        assertTrue(host.visibleTexts().contains("Alma g\u00eamea"));
        // One more next wraps back to message 1.
        step("_btnnext");
        assertTrue(page._lbmsg.getText().startsWith("Acordei pensando em voc\u00ea"));
    }

    @Test
    public void theCategoryFilterAsksAFreeUserToSubscribe() throws Exception {
        reachPageMain();
        page._showcategorypanel(); // the CATEGORIAS cell of the button row opens it
        host.run(1000);
        assertTrue(page._pcategoria.getVisible());
        assertTrue(host.visibleTexts().contains("  Saudade  "));
        // The category chip's text is padded with two spaces on each side. Tapping it sets the
        // filter key without filtering yet.
        step("text:  Saudade  ");
        assertEquals("saudade", page._filtro_cat);
        // Filtrar for a free user only prints the subscribe dialog. After Cancelar the total stays
        // at all eight messages and next stays enabled.
        List<String> lines = step("_btnfiltrar");
        assertTrue(lines.toString(), has(lines, "dialog: Filtrar textos por categoria |"));
        step("text:Cancelar");
        assertEquals(8, starter.currentTotal);
        assertTrue(page._btnnext.getEnabled());
        step("text:Fechar");
        assertFalse(page._pcategoria.getVisible());
        page._showcategorypanel();
        host.run(1000);
        // Reopening the panel after Fechar finds a single entry in the category list.
        assertEquals(1, page._clvcategoria._getsize());
        step("_btnfiltrar");
        opens("text:Vers\u00e3o PREMIUM", "Page_Assina3");
    }

    @Test
    public void theFontButtonGrowsTheTextAndItsPanel() throws Exception {
        reachPageMain();
        // Abrir opens the full-text panel, and its height is kept so it can be compared after the
        // font grows.
        step("text:Abrir");
        int height = page._pnllongtext2.getHeight();
        step("text:Fonte");
        assertEquals(22f, textSize(page._lbmsg2), 0.5f);
        assertEquals(22f, textSize(page._lbmsg), 0.5f);
        // The new size is also written to the store under tam_fonte, read here with 0 as the
        // default.
        assertEquals(22, ((Number) starter.kvs._getdefault("tam_fonte", 0)).intValue());
        assertTrue(page._pnllongtext2.getHeight() > height);
    }

    @Test
    public void theFullTextOpensWithItsBackgroundAndCloses() throws Exception {
        reachPageMain();
        step("text:Abrir");
        assertTrue(page._pnltexto2.getVisible());
        assertTrue(page._lbmsg2.getText().startsWith("Acordei pensando em voc\u00ea"));
        assertEquals("Bom dia, meu amor", page._lbtitulo2.getText());
        // Tapping the full-text background swaps in another background image, moving the
        // background index to 1.
        step("_ivfundo2");
        assertNotNull(((android.widget.ImageView) page._ivfundo2.getObject()).getDrawable());
        assertEquals(1, page._backgroundindex);
        // Each of the three ways out (Voltar, Fechar and the back key) hides the panel.
        step("text:Voltar");
        assertFalse(page._pnltexto2.getVisible());
        step("text:Abrir");
        step("text:Fechar");
        assertFalse(page._pnltexto2.getVisible());
        step("text:Abrir");
        step("back");
        assertFalse(page._pnltexto2.getVisible());
        // Back here closes only the panel: the main view stays shown and the page does not leave.
        assertTrue(page.mainView.getVisible());
    }

    @Test
    public void theInfoPanelTipOpensWhatItsTagSays() throws Exception {
        reachPageMain();
        // The info panel's tip is not fixed, so the test reads the panel's tag and follows the
        // matching branch. Each tag has its own tip prefix and target: a panel on this page for
        // guia, and another page for each of the other two.
        Object tag = page._pinfo1.getTag();
        String tip = page._lbinfo1.getText();
        if ("guia".equals(tag)) {
            assertTrue(tip.startsWith("Confira a dica no Guia da Conquista:"));
            step("_pinfo1");
            assertTrue(page._pconquista.getVisible());
        } else if ("horos".equals(tag)) {
            assertTrue(tip.startsWith("Consulte o Hor\u00f3scopo do Dia:"));
            opens("_pinfo1", "Page_Horoscopo");
        } else {
            assertEquals("assist", tag);
            assertTrue(tip.startsWith("Assistente Virtual do Amor:"));
            opens("_pinfo1", "Page_ChatLista");
            // Opening the chat list also raises the main page's update flag.
            assertTrue(b4xpages._getmainpage(null)._atualiza_dados);
        }
    }

    @Test
    public void readAloudSpeaksTheMessageAndStops() throws Exception {
        reachPageMain();
        // the first time, a warning on the voice engine comes before the reading; later readings go straight on
        List<String> lines = step("_btnler");
        assertTrue(lines.toString(), lines.toString().contains("dialog: Aten\u00e7\u00e3o | Esta op\u00e7\u00e3o requer um conversor de texto em voz"));
        // Before OK is tapped, nothing has been spoken.
        assertFalse(lines.toString(), lines.toString().contains("speak: "));
        lines = step("text:OK");
        // After OK, the host prints the exact text passed to the voice engine, which is the
        // starter's current message, and the wave panel shows while it speaks.
        assertTrue(lines.toString(), lines.contains("speak: " + starter._txt_msg));
        assertTrue(starter._txt_msg.startsWith("Acordei pensando em voc\u00ea"));
        assertTrue(page._pnlwave.getVisible());
        step("text:Parar");
        assertFalse(page._pnlwave.getVisible());
        lines = step("_btnler");
        // The second reading prints no dialog at all, so the warning comes only once within a run.
        assertFalse(lines.toString(), lines.toString().contains("dialog: "));
        assertTrue(page._pnlwave.getVisible());
        // The back key also stops a reading in progress: it hides the wave panel and keeps the
        // main view.
        step("back");
        assertFalse(page._pnlwave.getVisible());
        assertTrue(page.mainView.getVisible());
    }

    @Test
    public void theBackKeyClosesTheTopPanelThenAsksThenLeaves() throws Exception {
        reachPageMain();
        // Opens, from bottom to top, the voice reading, the full text, the category panel and the
        // side drawer. Each back press can then be checked to close only the topmost of them.
        step("_btnler");
        step("text:OK");
        step("text:Abrir");
        page._showcategorypanel();
        host.run(1000);
        step("_btnhome");
        assertTrue(page._drawer._getleftopen());
        step("back");
        assertFalse(page._drawer._getleftopen());
        assertTrue(page._pcategoria.getVisible());
        step("back");
        assertFalse(page._pcategoria.getVisible());
        assertTrue(page._pnltexto2.getVisible());
        step("back");
        assertFalse(page._pnltexto2.getVisible());
        assertTrue(page._pnlwave.getVisible());
        step("back");
        assertFalse(page._pnlwave.getVisible());
        // With nothing left open, the first back only warns with a toast, and the activity keeps
        // running.
        assertTrue(step("back").contains("toast: Pressione Voltar novamente para sair"));
        assertFalse(host.activity.isFinishing());
        step("back"); // Page_Main closes; the pages host shows the page under it (MainPage), whose back ends the app
        assertTrue(host.topPage() instanceof b4xmainpage);
        step("back");
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void theRatingPromptComesAfterADayAndItsButtonsDoTheirJobs() throws Exception {
        // Stores a last rating time two days back (86400000 ms a day), so the prompt's wait of a
        // day has passed when the page opens. The December banner key is turned off.
        seed("lastrank", System.currentTimeMillis() - 2 * 86400000L);
        seed("avisoapp", false);
        reachPageMain();
        assertTrue(host.visibleTexts().contains("Avaliar"));
        assertFalse(page._pnlavaliar.getVisible()); // the December banner, turned off
        // Five stars turn the dialog's button into Avaliar. Avaliar opens the store page and
        // writes avisorank2 as false, and the prompt closes.
        rate(5);
        assertEquals("Avaliar", page._btnavaliar.getText());
        List<String> lines = step("text:Avaliar");
        assertTrue(lines.toString(), has(lines, "intent: android.intent.action.VIEW type=null package=null data=https://play.google.com/store/apps/details?id=br.com.zenreren.textosdeamor"));
        assertEquals(false, starter.kvs._getdefault("avisorank2", true));
        assertFalse(host.visibleTexts().contains("Depois"));

        // The dialog is reopened by calling the page directly. The host then runs half a second so
        // the dialog is showing before the stars are tapped.
        page._dialogreview();
        host.run(500);
        // Two stars turn the button into Enviar, which opens a mail intent instead of the store
        // page.
        rate(2);
        assertEquals("Enviar", page._btnavaliar.getText());
        lines = step("text:Enviar");
        assertTrue(lines.toString(), has(lines, "intent: android.intent.action.SENDTO type=null package=null data=mailto:"));
        page._dialogreview();
        host.run(500);
        long before = System.currentTimeMillis();
        // Depois sets avisorank2 back to true and moves lastrank to now, so the wait starts again.
        // before is taken first so the stored time can be checked to be no earlier.
        step("text:Depois");
        assertEquals(true, starter.kvs._getdefault("avisorank2", false));
        assertTrue(((Number) starter.kvs._getdefault("lastrank", 0L)).longValue() >= before);
        assertFalse(host.visibleTexts().contains("Depois"));
    }

    /** The app's clock (DateTime) is set to the 5th of December of this year. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
    public void theDecemberBannerShowsInDecemberAndHidesOnTapOrX() throws Exception {
        // Builds noon on the 5th of December of the current year and sets the shadowed system
        // clock to it before the app starts.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(c.get(java.util.Calendar.YEAR), java.util.Calendar.DECEMBER, 5, 12, 0, 0);
        android.os.SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
        seed("lastrank", System.currentTimeMillis() - 2 * 86400000L);
        // avisorank2 false keeps the rating prompt off, so only the banner shows, even though
        // lastrank is two days back.
        seed("avisorank2", false);
        reachPageMain();
        assertFalse(host.visibleTexts().contains("Depois")); // the rating prompt, turned off
        assertTrue(funcoes._isearlydecember(null));
        assertTrue(page._pnlavaliar.getVisible());
        assertTrue(host.visibleTexts().contains("Mensagens de Natal?"));
        // The banner's store button opens the store page, hides the banner and stores avisoapp as
        // false.
        List<String> lines = step("text:NA PLAY STORE");
        assertTrue(lines.toString(), has(lines, "intent: android.intent.action.VIEW type=null package=null data=https://play.google.com/store/apps/details?id=br.com.zenreren.textosdeamor"));
        assertFalse(page._pnlavaliar.getVisible());
        assertEquals(false, starter.kvs._getdefault("avisoapp", true));
        page._pnlavaliar.setVisible(true); // as the next December start shows it when the key is set again
        starter.kvs._put("avisoapp", true);
        // The X closes the banner and also writes avisoapp as false, over the true that was put
        // just before.
        step("text:X");
        assertFalse(page._pnlavaliar.getVisible());
        assertEquals(false, starter.kvs._getdefault("avisoapp", true));
    }

    @Test
    public void aFreeUserReadingOnGetsTheInterstitialEveryFifthMessage() throws Exception {
        reachPageMain();
        // Clears the log so the count starts at zero, after any log lines from start-up.
        ShadowLog.clear();
        for (int i = 0; i < 4; i++)
            step("_btnnext");
        assertEquals(0, interstitialsShown());
        // The fifth move is the first to show an interstitial; the four nexts before it show none.
        step("_btnnext");
        assertEquals(1, interstitialsShown());
        assertTrue(page._interstitialad.getReady()); // closing it loaded the next
        // Moving backwards counts the same way: four previous steps show nothing, and the fifth
        // shows the second ad.
        for (int i = 0; i < 4; i++)
            step("_btnprev");
        assertEquals(1, interstitialsShown());
        step("_btnprev");
        assertEquals(2, interstitialsShown());
    }

    // ---- rules ----

    @Test
    public void theFontCyclesFromTheLargestBackToTheSmallest() throws Exception {
        reachPageMain();
        step("text:Abrir");
        // One tap from the starting size gives 22, and each tap adds 2 up to 32. The tap after 32
        // wraps to 19, then 21, not back to 22.
        int[] expected = {22, 24, 26, 28, 30, 32, 19, 21};
        for (int size : expected) {
            step("text:Fonte");
            assertEquals(size, page._font_size);
            assertEquals(size, textSize(page._lbmsg2), 0.5f);
        }
    }

    // ---- helpers ----

    private void reachPageMain() throws Exception {
        host = new Host();
        host.start();
        // Four back presses pass the onboarding pages of a first run and leave Page_Main on top at
        // message 1.
        for (int i = 0; i < 4; i++)
            step("back");
        page = (pagemain) host.topPage();
        assertEquals(1, starter.currentIndex);
    }

    /** One -Dtaps step; returns the lines it printed. */
    private List<String> step(String s) throws Exception {
        // The forms used here are a view name, text: followed by a visible text, at: followed by
        // x/y, and back.
        return host.step(s);
    }

    /** A step that opens a page built by another issue's code: the page is asked for, whether or not it builds here. */
    private void opens(String s, String pageId) throws Exception {
        // Errors while the other page builds are let through for this step only. The check rests
        // on the page line the host printed, and failOnError is set back afterwards.
        host.failOnError = false;
        List<String> lines = step(s);
        assertTrue(lines.toString(), lines.contains("page: " + pageId));
        host.failOnError = true;
    }

    private static boolean has(List<String> lines, String prefix) {
        // True when any line begins with the prefix; an empty list gives false.
        for (String line : lines)
            if (line.startsWith(prefix))
                return true;
        return false;
    }

    private static void collectTexts(View v, List<String> out) {
        // Adds the view's own text first, then recurses into each child in order, so labels inside
        // nested groups are found too.
        if (v instanceof TextView)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    /** A horizontal swipe on the text panel, along its top edge (the text's scroll view takes the touches on the text). */
    private void swipe(float fromX, float toX) throws Exception {
        View panel = (View) page._pnltexto.getObject();
        long t = SystemClock.uptimeMillis();
        // Both events sit at y 0, the panel's top edge, and the up comes 100 ms after the down.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 0, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 0, 0));
        // Two seconds of host time let the page react to the gesture and finish changing the
        // message.
        host.run(2000);
    }

    /** Taps the n-th star of the rating bar in the open rating dialog: icons 48 pixels apart, the first at 63/254. */
    private void rate(int stars) throws Exception {
        // For example, five stars tap x 63 + 48 × 4 = 255 and two stars tap x 111, both at y 254.
        step("at:" + (63 + 48 * (stars - 1)) + "/254");
    }

    private static float textSize(anywheresoftware.b4a.objects.LabelWrapper label) {
        return label.getTextSize();
    }

    private static int interstitialsShown() {
        int n = 0;
        // Counts only the lines under the Ads log tag that begin with "interstitial shown"; other
        // lines under that tag are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
            if (item.msg.startsWith("interstitial shown"))
                n++;
        return n;
    }

    /** Puts a value in the key-value store before the app starts, as an earlier run left it. */
    private static void seed(String key, Object value) throws Exception {
        // Opens the store's file in the app's files directory and creates the file and its main
        // table if they are not there yet.
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "kvs.dat");
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(f, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS main (key TEXT PRIMARY KEY, value BLOB)");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // The value is stored as a blob of Java-serialized bytes.
        java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("key", key);
        row.put("value", bytes.toByteArray());
        // CONFLICT_REPLACE overwrites an earlier row with the same key, so seeding a key twice
        // keeps the last value.
        db.insertWithOnConflict("main", null, row, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }
}
