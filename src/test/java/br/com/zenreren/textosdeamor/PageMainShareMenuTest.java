/*
 * Runs the app as a first run, passes the four onboarding pages with the back key, and then
 * exercises Page_Main's share panel, its row of buttons, the weekly guide panel and the side menu
 * as a free user. Host prints each step's dialogs, toasts, intents and page changes as lines,
 * which the tests match whole or by prefix with the assert helpers. Taps that open another page go
 * through stepInto and return through backToPageMain; both let through only a failed load of a
 * .json file. Where a share intent must be read as an object, startedBy clicks the view directly
 * and takes the started activity before the host runs.
 */
package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Page_Main's sharing, button row, weekly guide and side menu, from the program's start as Start starts it
 * (a first run, the four onboarding pages passed with the back key), for a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class PageMainShareMenuTest {
    /**
     * Appended after the message in a text share; the signature test expects exactly the message
     * followed by this.
     */
    private static final String SIGNATURE = "\n\nEnviado pelo app Textos de Amor:\napp-site.example";

    private Host host;
    private pagemain page;

    /**
     * The package names given are added to the host's apps before start, so shares aimed at those
     * packages find them on the phone.
     */
    private void startOnPageMain(String... apps) throws Exception {
        host = new Host();
        host.apps.addAll(Arrays.asList(apps));
        host.start();
        for (int i = 0; i < 4; i++)
            host.step("back");
        // Checks that the onboarding really ended on Page_Main before the top page is cast.
        assertEquals("Page_Main", host.pageId());
        page = (pagemain) host.topPage();
    }

    @After
    public void stop() {
        if (host != null)
            host.api.stop();
    }

    /**
     * A step that opens a page another issue builds: on this branch that page's layout may not exist yet, and
     * creating the page then ends on the error screen. Only that failure is let through; the page is on top.
     */
    private List<String> stepInto(String step) throws Exception {
        // Any other assertion failure is rethrown by layoutNotYetHere. When the error passes, the
        // lines come from host.report instead of the step's own return.
        try {
            return host.step(step);
        } catch (AssertionError e) {
            layoutNotYetHere(e);
            return host.report();
        }
    }

    private static void layoutNotYetHere(AssertionError e) {
        // The regex is matched against the whole message with DOTALL, so the FileNotFoundException
        // for a .json file may sit on any line of it.
        if (!e.getMessage().matches("(?s).*FileNotFoundException: \\w+\\.json.*"))
            throw e;
    }

    /** Back to Page_Main from such a page (leaving a page whose layout is missing fails in the same way). */
    private void backToPageMain() throws Exception {
        // Shows Page_Main by id, then runs the host twice for a second each; a .json load failure
        // in either run is let through and any other failure is rethrown.
        b4xpages._showpage(page.getBA(), "Page_Main");
        for (int i = 0; i < 2; i++)
            try {
                host.run(1000);
            } catch (AssertionError e) {
                layoutNotYetHere(e);
            }
        assertEquals("Page_Main", host.pageId());
    }

    /** Clicks the view and returns the activity it starts at once, before the host's run takes it. */
    private static Intent startedBy(View v) {
        // The click runs the share at once, so the intent is still in the shadow's queue; a host
        // run afterwards would take it first.
        v.performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    private File card() {
        // The card is kept in the main page's file provider shared folder, under the name the page
        // chose for it.
        return new File(b4xpages._getmainpage(null)._fileprovider._sharedfolder, page._nomearquivo);
    }

    private String cardUri() {
        // The content URI is the provider's authority and the shared path, followed by the same
        // file name.
        return "content://br.com.zenreren.textosdeamor.provider/shared/" + page._nomearquivo;
    }

    private static void assertHas(List<String> lines, String line) {
        assertTrue(lines + " has no " + line, lines.contains(line));
    }

    private static void assertHasStart(List<String> lines, String start) {
        for (String l : lines)
            if (l.startsWith(start))
                return;
        throw new AssertionError(lines + " has no line starting " + start);
    }

    private static void assertNoStart(List<String> lines, String start) {
        // Every line must fail the prefix, so an empty list passes.
        for (String l : lines)
            assertFalse(lines.toString(), l.startsWith(start));
    }

    // ---- the jobs, one each ----

    @Test
    public void sharePanelSavesTheCardAndClosesOnBackAndFechar() throws Exception {
        startOnPageMain();
        // Opening the panel writes the card as a non-empty txtamor_<digits>.jpg. Closing it with
        // back deletes that file and stays on Page_Main.
        host.step("_btnopenshare");
        assertTrue(page._pnlbotoes2.getVisible());
        File first = card();
        assertTrue(first.getName().matches("txtamor_\\d+\\.jpg") && first.length() > 0);
        host.step("back");
        assertFalse(page._pnlbotoes2.getVisible());
        assertFalse(first.exists());
        assertEquals("Page_Main", host.pageId());
        // the full-text view's Enviar opens it too; Fechar closes it
        host.step("text:Abrir");
        // From the full text, the send button opens the same panel and writes a new card; the
        // close button removes that one too.
        host.step("_btncompartilha");
        assertTrue(page._pnlbotoes2.getVisible());
        File second = card();
        assertTrue(second.length() > 0);
        host.step("_btnfechar2");
        assertFalse(page._pnlbotoes2.getVisible());
        assertFalse(second.exists());
    }

    @Test
    public void eachShareHandsTheCardToItsApp() throws Exception {
        // Three share targets are installed. The messaging app is left out so that its fallback
        // dialog can be checked.
        startOnPageMain("com.instagram.android", "com.zhiliaoapp.musically", "com.facebook.katana");
        host.step("_btnopenshare");
        // Every image share carries the card's content URI as its stream, with no data and no
        // text.
        String tail = " data=null text=null stream=" + cardUri();
        assertHas(host.step("text:Insta"), "intent: android.intent.action.SEND type=image/* package=com.instagram.android" + tail);
        assertHas(host.step("text:TikTok"), "intent: android.intent.action.SEND type=image/* package=com.zhiliaoapp.musically" + tail);
        assertHas(host.step("text:Outros"), "intent: android.intent.action.SEND type=image/jpg package=null" + tail);
        // This share is read through startedBy so its component and its stream extra can be
        // checked as objects.
        Intent face = startedBy((View) page._btnface2.getObject());
        assertEquals("com.facebook.katana", face.getComponent().getPackageName());
        assertEquals(Uri.parse(cardUri()), face.getParcelableExtra(Intent.EXTRA_STREAM));
        host.run(500);
        // no WhatsApp on the phone: the other share is offered
        assertHas(host.step("text:Whats"), "dialog: WhatsApp não encontrado! | Deseja utilizar outro aplicativo para compartilhamento? | Sim, Não");
        // Sim starts exactly one intent, the generic image share, while Não starts none.
        List<String> sim = host.step("text:Sim");
        assertEquals(List.of("intent: android.intent.action.SEND type=image/jpg package=null" + tail),
                sim.stream().filter(l -> l.startsWith("intent:")).collect(Collectors.toList()));
        host.step("text:Whats");
        assertNoStart(host.step("text:Não"), "intent:");
        // the app's file provider serves the card
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse(cardUri()), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(page._nomearquivo, c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(card().length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /** A phone without the app: the direct shares of Page_Main, Page_CriaTexto and Page_Texto2 say so, and nothing starts. */
    @Test
    public void withoutTheAppADirectShareSaysItIsMissing() throws Exception {
        startOnPageMain();
        host.step("_btnopenshare");
        // Waits a second and a half after the panel opens before tapping a share.
        host.step("wait:1500");
        List<String> lines = host.step("text:Insta");
        assertHas(lines, "toast: Instagram não disponível!");
        assertNoStart(lines, "intent:");
        host.step("_btnfechar2");

        // Row cell 0 opens the text-creation page, whose send panel gives the same kind of
        // missing-app toast; the two backs return to Page_Main.
        assertHas(host.step("_clvbuttons#0"), "page: Page_CriaTexto");
        host.step("text:Enviar");
        host.step("wait:1500");
        lines = host.step("text:TikTok");
        assertHas(lines, "toast: Tiktok não disponível!");
        assertNoStart(lines, "intent:");
        host.step("back");
        host.step("back");

        // five words solved light the first trophy, which opens its text on Page_Texto2
        starter.dataSql.ExecNonQuery2("UPDATE dicionario SET usado = CASE WHEN id <= ? THEN 1 ELSE 0 END",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{5}));
        // Row cell 6 opens the quiz page. Its first star opens the trophy text page, whose share
        // panel gives the same toast.
        assertHas(host.step("_clvbuttons#6"), "page: Page_Quiz");
        assertHas(host.step("_ivstar1"), "page: Page_Texto2");
        host.step("text:Enviar");
        lines = host.step("text:Insta");
        assertHas(lines, "toast: Instagram não disponível!");
        assertNoStart(lines, "intent:");
    }

    @Test
    public void whatsappOnThePhoneGetsTheCard() throws Exception {
        startOnPageMain("com.whatsapp");
        host.step("_btnopenshare");
        // With the messaging app installed, its button starts an intent aimed at that package with
        // the card as stream, and no fallback dialog appears.
        Intent i = startedBy((View) page._btnwhats2.getObject());
        assertEquals("com.whatsapp", i.getComponent().getPackageName());
        assertEquals(Uri.parse(cardUri()), i.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNoStart(host.report(), "dialog:");
    }

    @Test
    public void saveImageAsksAFreeUserToSubscribe() throws Exception {
        startOnPageMain();
        host.step("_btnopenshare");
        // Saving the image is premium: a free user gets a dialog with Cancelar and the premium
        // offer, and no intent starts.
        List<String> lines = host.step("_btnsave2");
        assertHasStart(lines, "dialog: Gravar imagem | Esta opção só está disponível na  VERSÃO PREMIUM ");
        assertTrue(lines.toString(), lines.toString().contains("| Cancelar, Versão PREMIUM"));
        assertNoStart(lines, "intent:");
        stepInto("text:Versão PREMIUM");
        assertEquals("Page_Assina3", host.pageId());
    }

    @Test
    public void buttonRowCellsOpenWhatTheirTitlesSay() throws Exception {
        startOnPageMain();
        // a free user's row: CRIE SEU TEXTO (or NOVOS TEXTOS), HORÓSCOPO DO AMOR, CATEGORIAS, the premium offer,
        // GUIA DA CONQUISTA, AMOR EM PEDAÇOS, QUIZ DO AMOR
        String[] pages = {"Page_CriaTexto", "Page_Horoscopo", null, "Page_Assina3", null, "Page_TextoSeparado", "Page_Quiz"};
        assertEquals(pages.length, page._clvbuttons._getsize());
        host.step("_clvbuttons#2");
        assertTrue(page._pcategoria.getVisible());
        host.step("back");
        assertFalse(page._pcategoria.getVisible());
        host.step("_clvbuttons#4");
        assertTrue(page._pconquista.getVisible());
        host.step("back");
        // » scrolls the row to its end, and from there back to its start
        host.step("_pnlnextcard");
        assertEquals(pages.length - 1, page._clvbuttons._getlastvisibleindex());
        // Tapped again at the end, it scrolls the row's scroll view back to x 0.
        host.step("_pnlnextcard");
        assertEquals(0, ((View) page._clvbuttons._sv.getObject()).getScrollX());
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null)
                continue;
            // Each page-opening cell is tapped and then left again, so every check starts from
            // Page_Main.
            stepInto("_clvbuttons#" + i);
            assertEquals(pages[i], host.pageId());
            backToPageMain();
        }
    }

    @Test
    public void weeklyGuideShowsTheThemeAndItsVideoOpensTheTips() throws Exception {
        startOnPageMain();
        host.step("_clvbuttons#4");
        assertTrue(page._pconquista.getVisible());
        // This week's theme is the category title looked up from the page's week number. The next
        // week's comes from the week of year of now plus seven days.
        String theme = starter.getCategoryTitle(starter.lookupWeekValue(page._num_semana));
        assertTrue(page._lbinfoguia.getText().contains("Tema desta semana: " + theme));
        long weekAhead = anywheresoftware.b4a.keywords.DateTime.getNow() + 7 * anywheresoftware.b4a.keywords.DateTime.TicksPerDay;
        String next = starter.getCategoryTitle(starter.lookupWeekValue(funcoes._getweekofyear(null, weekAhead)));
        assertTrue(page._lbinfoguia.getText().contains("Tema da pr\u00f3xima semana: " + next));
        // Showing the guide stores the current week number under avisodica.
        assertEquals(page._num_semana, starter.kvs._getdefault("avisodica", null));
        // the count-down (50 ticks of 80 ms) is over
        host.step("wait:3000");
        assertTrue(page._btnacessar.getEnabled());
        // Acessar opens the tips page and hides the guide panel.
        stepInto("text:Acessar");
        assertEquals("Page_Dicas", host.pageId());
        assertFalse(page._pconquista.getVisible());
        backToPageMain();
        // The guide panel closes both with back and with its close button.
        host.step("_clvbuttons#4");
        host.step("back");
        assertFalse(page._pconquista.getVisible());
        host.step("_clvbuttons#4");
        host.step("_btnfecharconq");
        assertFalse(page._pconquista.getVisible());
    }

    @Test
    public void sideMenuEntriesShowTheirDialogsAndIntents() throws Exception {
        startOnPageMain();
        host.step("_btnhome");
        assertTrue(page._drawer._getleftopen());
        // Choosing an entry closes the drawer, and the entry's dialog is printed.
        assertHasStart(host.step("text:Sobre"), "dialog: Sobre | Aplicativo desenvolvido por:");
        assertFalse(page._drawer._getleftopen());
        host.step("text:OK");
        host.step("_btnhome");
        assertHasStart(host.step("text:Fale Conosco"), "dialog: Dúvidas e sugestões | ");
        // The mail intent from Fale Conosco carries a fixed prompt as its text and no stream.
        assertHas(host.step("text:Enviar e-mail"), "intent: android.intent.action.SENDTO type=null package=null data=mailto: text=Escreva sua dúvida ou envie sua sugestão sobre o app: \n stream=null");
        host.step("_btnhome");
        assertHasStart(host.step("text:Informações Técnicas"), "dialog: Informações Técnicas | Versão: ");
        // From the technical info dialog, the mail text starts with the same version line the
        // dialog shows.
        assertHasStart(host.step("text:Enviar e-mail"), "intent: android.intent.action.SENDTO type=null package=null data=mailto: text=Versão: ");
        host.step("_btnhome");
        assertHas(host.step("text:Política de Privacidade"), "intent: android.intent.action.VIEW type=null package=null data=https://app-site.example text=null stream=null");
        host.step("_btnhome");
        assertHas(host.step("text:Compartilhe este App"), "intent: android.intent.action.SEND type=text/plain package=null data=null text=Textos de Amor\nhttps://play.google.com/store/apps/details?id=br.com.zenreren.textosdeamor stream=null");
        host.step("_btnhome");
        // On a first run the quiz is unfinished, so restarting it only prints the not-finished
        // dialog.
        assertHasStart(host.step("text:Reiniciar Quiz"), "dialog: Jogo não finalizado | ");
    }

    @Test
    public void sideMenuEntriesOpenTheirPagesAndRestartTheApp() throws Exception {
        startOnPageMain();
        host.step("_btnhome");
        host.step("text:Informativo");
        assertEquals("Page_Abertura", host.pageId());
        backToPageMain();
        // Keeps the current activity so the test can check that the restart starts a new one and
        // finishes this one.
        main before = host.activity;
        host.step("_btnhome");
        // Reiniciar o App, the last entry, below the drawer's fold
        assertHasStart(host.step("_clvmenu#8"), "intent: " + main.class.getName());
        assertTrue(host.activity != before && before.isFinishing());
        assertEquals("Page_Main", host.pageId());
        // The page is fetched from the host again for the restarted activity.
        page = (pagemain) host.topPage();
        host.step("_btnhome");
        // The drawer's premium entry opens the subscription page.
        stepInto("text:Versão PREMIUM");
        assertEquals("Page_Assina3", host.pageId());
    }

    @Test
    public void goPremiumOpensTheSubscriptionPage() throws Exception {
        startOnPageMain();
        // The premium image and the guide panel's subscribe button both lead to the subscription
        // page.
        stepInto("_ivpremium2");
        assertEquals("Page_Assina3", host.pageId());
        backToPageMain();
        host.step("_clvbuttons#4");
        stepInto("_btnsubscribe");
        assertEquals("Page_Assina3", host.pageId());
    }

    // ---- the rules the jobs rest on ----

    /** A free user shares the card as an image whatever was stored; a text share carries the app's signature. */
    @Test
    public void freeUserSharesTheImageAndTextCarriesTheSignature() throws Exception {
        startOnPageMain();
        // Puts share_text as false before the panel opens. For a free user the checkbox still
        // shows checked and cannot be changed, and the free label shows.
        starter.kvs._put("share_text", false);
        host.step("_btnopenshare");
        assertTrue(page._cbcompartilha2.getChecked());
        assertFalse(page._cbcompartilha2.getEnabled());
        assertTrue(page._lbfree.getVisible());
        host.step("_btnfechar2");
        // The send button outside the panel shares the message as plain text, with the signature
        // appended and no stream.
        assertHas(host.step("text:Enviar"), "intent: android.intent.action.SEND type=text/plain package=null data=null text="
                + starter._txt_msg + SIGNATURE + " stream=null");
        assertTrue(starter._txt_msg.length() > 0);
    }

    /** Acessar stays off while the bar counts down from full, 2 a tick, and turns on when it is empty. */
    @Test
    public void countDownEnablesAcessarWhenTheBarIsEmpty() throws Exception {
        startOnPageMain();
        // The bar starts full at 100, and at 2 a tick it empties on the 50th tick.
        assertEquals(100, page._anotherprogressbar1._getvalue());
        page._showweeklynotice();
        assertFalse(page._btnacessar.getEnabled());
        // After 49 ticks the bar holds 2, so Acessar is still off and the timer still runs. The
        // 50th tick enables Acessar and stops the timer.
        for (int i = 0; i < 49; i++)
            page._timer1_tick();
        assertFalse(page._btnacessar.getEnabled());
        assertTrue(page._timer.getEnabled());
        page._timer1_tick();
        assertTrue(page._btnacessar.getEnabled());
        assertFalse(page._timer.getEnabled());
    }

    /** The menu holds no developer entry on this phone; a finished quiz is reset on Confirmar. */
    @Test
    public void menuHoldsNoDeveloperEntryAndResetsAFinishedQuiz() throws Exception {
        startOnPageMain();
        // The menu has nine entries, and none of the listed developer entries' texts is visible
        // once the drawer is open.
        assertEquals(9, page._clvmenu._getsize());
        host.step("_btnhome");
        for (String dev : new String[]{"PREMIUM", "Atualizar Dica", "Backup", "Criar Texto", "Horóscopo"})
            assertFalse(dev, host.visibleTexts().contains(dev));
        // Sets a score of 7, marks every word used and puts the step at the limit, so the quiz
        // counts as finished and Reiniciar Quiz offers the reset dialog.
        starter.dataSql.ExecNonQuery("UPDATE scores SET score = 7 WHERE id = '1'");
        starter.dataSql.ExecNonQuery("UPDATE dicionario SET usado = 1");
        starter.currentStep = starter.itemLimit;
        assertHasStart(host.step("text:Reiniciar Quiz"), "dialog: Reiniciar | Deseja zerar a pontuação obtida e reiniciar o jogo? | Confirmar, Cancelar");
        assertHas(host.step("text:Confirmar"), "toast: Conteúdo apagado com sucesso!");
        // Confirmar sets the score to 0, clears every used mark and resets the current step to 0.
        assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT score FROM scores WHERE id = '1'"));
        assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT SUM(usado) FROM dicionario"));
        assertEquals(0, starter.currentStep);
    }
}
