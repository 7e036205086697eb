/*
 * Drives the subscription page through a Host that starts the app, walks the onboarding and
 * reports each step as lines whose first entry is the top page. Every test calls open(), which
 * keeps the Host in a field so tearDown can stop its api. tearDown also puts back the default
 * locale that the Brazil test changes. The helpers read those step lines and Robolectric's
 * captured log, under the tags B4A and Billing.
 */
package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Page_Assina3, the subscription page, reached as a user reaches it: the onboarding's QUERO VER AS VANTAGENS. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPageTest {
    /**
     * Null until open() runs, which is why tearDown checks it.
     */
    private Host host;
    /**
     * Captured when the test instance is built, before any test calls Locale.setDefault, so
     * tearDown can restore it and later tests keep their own number formatting.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        if (host != null)
            host.api.stop();
        Locale.setDefault(locale);
    }

    private pageassina3 open() throws Exception {
        host = new Host();
        host.start();
        // Three backs leave the last onboarding page on top, where _btn4 is the vantagens button;
        // StartTest's fourth back would leave for Page_Main instead.
        for (int i = 0; i < 3; i++)
            host.step("back");
        assertEquals("page: Page_Assina3", host.step("_btn4").get(0));
        return (pageassina3) host.topPage();
    }

    /** A finger scrolls the page until the view is in sight. */
    private static void scrollTo(pageassina3 page, View v) {
        // Adds up the getTop offsets from v up to the premium content panel, giving v's position
        // inside the scrolled content; v must lie within that panel.
        int top = 0;
        for (View p = v; p != page._pcontentpremium.getObject(); p = (View) p.getParent())
            top += p.getTop();
        // Scrolls to 100 pixels above v, so v sits below the top edge rather than flush with it.
        page._scvtest.setScrollPosition(top - 100);
    }

    private static boolean has(List<String> lines, String start) {
        for (String l : lines)
            if (l.startsWith(start))
                return true;
        return false;
    }

    /**
     * Counts exact matches under the B4A tag; callers compare against a count taken earlier, since
     * startup may already have logged the same text.
     */
    private static int logs(String text) {
        int n = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
            if (l.msg.equals(text))
                n++;
        return n;
    }

    @Test
    public void bothPlansShowTheStorePricesPerMonthAndPerDayWithTheSemesterPreselected() throws Exception {
        pageassina3 page = open();
        // Uses the JVM default locale, so the expected text follows the same locale the page
        // formats with.
        NumberFormat money = NumberFormat.getCurrencyInstance();
        assertEquals("Monthly Plan", page._lbtipoassinatura1.getText());
        assertEquals(money.format(5.99), page._lbpreco1.getText());
        assertEquals("Six-Month Plan", page._lbtipoassinatura2.getText());
        assertEquals(money.format(26.99), page._lbpreco2.getText());
        // 26.99 / 6 a month, 26.99 / 180 a day
        assertEquals("( 4.50 p/mês )", page._lbinfopreco2.getText());
        // 1 selects the semester plan and 0 the monthly one, as the plan-choosing test shows.
        assertEquals(1, page._id_compra);
        assertEquals("Assinar SEMESTRAL", page._btnassinar.getText());
        // 26.99 / 180 = 0.1499…, which rounds to 0.15.
        assertTrue(page._lbinfo3a.getText().contains("0.15/dia"));
        assertTrue(page._ivmark2.getVisible());
        assertFalse(page._ivmark1.getVisible());
    }

    @Test
    public void choosingAPlanChangesTheCardTheButtonAndThePricePerDay() throws Exception {
        pageassina3 page = open();
        host.step("_pnlassinatura1");
        // 5.99 / 30 = 0.1996…, which rounds to 0.20.
        assertEquals(0, page._id_compra);
        assertEquals("Assinar MENSAL", page._btnassinar.getText());
        // 5.99 / 30 a day
        assertTrue(page._lbinfo3a.getText().contains("0.20/dia"));
        assertTrue(page._ivmark1.getVisible());
        assertFalse(page._ivmark2.getVisible());
        // Tapping the second card again shows that the choice can go back and forth.
        host.step("_pnlassinatura2");
        assertEquals(1, page._id_compra);
        assertEquals("Assinar SEMESTRAL", page._btnassinar.getText());
        assertTrue(page._lbinfo3a.getText().contains("0.15/dia"));
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void inBrazilThePricesAndThePerDayTextUseTheDecimalComma() throws Exception {
        // The qualifier picks the Portuguese resources, such as Plano Semestral; the default
        // Locale drives the decimal comma in the numbers.
        Locale.setDefault(new Locale("pt", "BR"));
        pageassina3 page = open();
        assertEquals("Plano Semestral", page._lbtipoassinatura2.getText());
        assertTrue(page._lbpreco2.getText().contains("26,99"));
        assertEquals("( 4,50 p/mês )", page._lbinfopreco2.getText());
        assertTrue(page._lbinfo3a.getText().contains("0,15/dia"));
        host.step("_pnlassinatura1");
        assertTrue(page._lbinfo3a.getText().contains("0,20/dia"));
    }

    @Test
    public void subscribingEndsNotBoughtAndCancelarDoesNothing() throws Exception {
        pageassina3 page = open();
        List<String> lines = host.step("_btnassinar");
        assertTrue(lines.toString(), has(lines, "dialog: TERMOS DE COMPRA | "));
        assertTrue(lines.toString(), lines.toString().contains("| Aceito, Cancelar"));
        lines = host.step("text:Cancelar");
        assertFalse(has(lines, "dialog:"));
        // Cancelar must close the terms dialog without any purchase flow reaching the Billing log.
        assertFalse(logged("purchase flow"));

        host.step("_btnassinar");
        lines = host.step("text:Aceito");
        // Aceito starts the purchase of the semester product and its offer, which here ends not
        // bought.
        assertTrue(logged("purchase flow for [assin_semestral / assin_semestral.offer]: not bought"));
        assertEquals("page: Page_Assina3", lines.get(0));
        assertFalse(starter._sb_cp);
        // Neither the subscription flag nor the marker file named after the android_id appears
        // after a purchase that was not bought.
        assertFalse(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), Host.ANDROID_ID).exists());
        assertEquals("page: Page_Main", host.step("back").get(0));
    }

    /**
     * Matches substrings under the Billing tag, unlike logs(), which needs exact matches.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("Billing"))
            if (l.msg.contains(text))
                return true;
        return false;
    }

    @Test
    public void theInfoDialogAndTheManageLinkToTheStoreSubscriptions() throws Exception {
        pageassina3 page = open();
        scrollTo(page, (View) page._lbinfoassinatura.getObject());
        List<String> lines = host.step("text:Mais informações sobre a assinatura");
        assertTrue(has(lines, "dialog: Informações sobre assinatura | Tenha todos os benefícios"));
        host.step("text:OK");
        // Scrolls again before the second tap so the manage link is in sight.
        scrollTo(page, (View) page._lbinfoassinatura.getObject());
        lines = host.step("text:Gerenciar/Cancelar Assinatura");
        assertTrue(lines.toString(), has(lines, "intent: android.intent.action.VIEW type=null package=null data=https://play.google.com/store/account/subscriptions"));
    }

    @Test
    public void restoreRunsTheRestoreThenTheAppRestarts() throws Exception {
        pageassina3 page = open();
        int restores = logs("RstPr");
        scrollTo(page, (View) page._lbinfoassinatura.getObject());
        assertTrue(has(host.step("text:Reativar compra"), "dialog: Reativar Compra | "));
        List<String> lines = host.step("text:Prosseguir");
        // Prosseguir runs one restore, and the restart after OK runs a second one.
        assertEquals(restores + 1, logs("RstPr"));
        assertTrue(has(lines, "dialog: Reiniciar o app | O aplicativo será reiniciado para aplicar as alterações."));
        lines = host.step("text:OK");
        assertTrue(lines.toString(), has(lines, "intent: " + main.class.getName()));
        assertEquals(restores + 2, logs("RstPr"));
        assertEquals("page: Page_Main", lines.get(0));
    }

    @Test
    public void fecharReturnsToThePageBeneath() throws Exception {
        open();
        // The page's close item pops it off, leaving Page_Main on top.
        assertEquals("page: Page_Main", host.step("_closemenuitem").get(0));
    }
}
