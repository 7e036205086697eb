package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Page_TextoSeparado (AMOR EM PEDAÇOS: the message of Page_Main as one card a sentence) and Page_Dicas (this week's
 * tips), reached from Page_Main through its openers, as a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class TextoSeparadoDicasTest {
    private Host host;
    private pagemain main;

    @Before
    public void startToPageMain() throws Exception {
        host = new Host();
        host.start();
        // the four onboarding pages of a first run, then Page_Main
        for (int i = 0; i < 4; i++)
            host.tap("back");
        main = (pagemain) host.topPage();
    }

    @After
    public void stop() {
        host.api.stop();
    }

    /** Page_Main's opener of the page (its button row is wired apart), then what the app shows. */
    private List<String> open(boolean textoSeparado) throws Exception {
        if (textoSeparado)
            main._opentextoseparadopage();
        else
            main._opendicaspage();
        host.run(1000);
        return host.report();
    }

    // ---- Page_TextoSeparado ----

    @Test
    public void theMessageShowsOneCardASentenceOnItsBackground() throws Exception {
        String message = starter._txt_msg;
        assertEquals("page: Page_TextoSeparado", open(true).get(0));
        pagetextoseparado page = (pagetextoseparado) host.topPage();
        String[] sentences = message.split("\\. |\\? |! ");
        assertTrue(sentences.length > 1);
        assertTrue(host.visibleTexts().containsAll(Arrays.asList("Texto de Amor em Pedaços", sentences[0], "SALVAR", "COMPARTILHAR")));
        assertEquals(sentences.length, page._clvcartao._getsize());
        for (int i = 0; i < sentences.length; i++)
            assertEquals(sentences[i], cardText(page, i));
        // the first card shows its background as it is; for a free user the later ones are blurred
        assertTrue(background(page, 0).sameAs(asset(page.cardList.Get(0) + ".jpg")));
        Bitmap second = background(page, 1);
        Bitmap secondAsset = asset(page.cardList.Get(1) + ".jpg");
        assertEquals(secondAsset.getWidth(), second.getWidth());
        assertFalse(second.sameAs(secondAsset));
    }

    @Test
    public void theFirstCardIsSharedAndSavedAndCloseReturns() throws Exception {
        open(true);
        pagetextoseparado page = (pagetextoseparado) host.topPage();
        String name = "lovetext_" + starter.currentIndex + "_1.jpg";

        List<String> lines = host.step("text:COMPARTILHAR");
        assertTrue(lines.toString(), lines.contains("intent: android.intent.action.SEND type=image/* package=null data=null text=null"
                + " stream=content://br.com.zenreren.textosdeamor.provider/shared/" + name));
        // the stream is the card as a picture, in the folder the provider serves
        Bitmap card = BitmapFactory.decodeFile(new java.io.File(fileprovider.folder(), name).getPath());
        assertNotNull(card);
        assertEquals(card.getWidth(), card.getHeight());

        // the document picker answers with the place the user chose (a file under target/files); the card is copied there
        java.io.File saved = new java.io.File("target/files", name);
        saved.delete();
        lines = host.step("text:SALVAR");
        assertTrue(lines.toString(), lines.contains("intent: android.intent.action.CREATE_DOCUMENT type=application/octet-stream"
                + " package=null data=null text=null stream=null"));
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved.toPath());
        assertEquals(card.getWidth(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        // the action bar's close icon, at the top right
        assertEquals("page: Page_Main", host.step("at:292/28").get(0));
        // the back key closes it as well
        open(true);
        assertEquals("page: Page_Main", host.step("back").get(0));
    }

    @Test
    public void aLaterCardAsksAFreeUserToSubscribe() throws Exception {
        open(true);
        pagetextoseparado page = (pagetextoseparado) host.topPage();
        // the second card's button: the finger scrolls to it
        List<String> lines = host.step("text:COMPARTILHAR#2");
        assertTrue(host.visibleTexts().contains(cardText(page, 1)));
        // Cancelar: nothing is shared, the banner is back
        String asked = "dialog: Compartilhar cartão | Esta opção só está disponível na  VERSÃO PREMIUM ";
        assertTrue(lines.toString(), lines.get(1).startsWith(asked) && lines.get(1).endsWith("| Cancelar, Versão PREMIUM"));
        assertEquals(2, lines.size());
        assertFalse(((View) page._pbanner.getObject()).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("page: Page_TextoSeparado"), host.step("text:Cancelar"));
        assertEquals(View.VISIBLE, ((View) page._pbanner.getObject()).getVisibility());

        // saving it asks the same; Versão PREMIUM opens the subscription page
        lines = host.step("text:SALVAR#2");
        assertTrue(lines.toString(), lines.get(1).startsWith("dialog: Salvar cartão | Esta opção"));
        assertEquals(2, lines.size());
        host.failOnError = false; // Page_Assina3 is not this test's
        assertEquals("page: Page_Assina3", host.step("text:Versão PREMIUM").get(0));
    }

    @Test
    public void sentencesSplitAtTheirMarksFollowedByASpace() throws Exception {
        anywheresoftware.b4a.objects.collections.List l = funcoes._splitsentences(null, "Oi, amor. Tudo bem? Sim! Até 3.5 horas... e mais");
        assertEquals("[Oi, amor, Tudo bem, Sim, Até 3.5 horas.., e mais]", l.getObject().toString());
    }

    // ---- Page_Dicas ----

    @Test
    public void thisWeeksTipsShowTheFirstToAFreeUserAndCloseReturns() throws Exception {
        int row = starter.lookupWeekValue(funcoes._getweekofyear(null, System.currentTimeMillis()));
        String[] tip = tipRow(row);
        assertEquals("page: Page_Dicas", open(false).get(0));
        pagedicas page = (pagedicas) host.topPage();
        View root = (View) page._pageview.getObject();
        // the theme in the bar, the first tip's title, text and picture; the five tips are there
        String text1 = funcoes._xorwithkey(null, tipText(row, 1), starter.globalLabel);
        assertTrue(host.visibleTexts().containsAll(Arrays.asList(tip[0], tip[1], text1, "Fechar", "Próxima")));
        List<ImageView> images = new ArrayList<ImageView>();
        collectImages(root, images);
        for (int i = 1; i <= 5; i++) {
            assertNotNull(tip[i], viewWithText(root, tip[i]));
            assertTrue("dica" + i, shows(images, asset("dica" + i + ".png")));
        }
        // a free user sees only the first: Próxima is off
        View next = viewWithText(root, "Próxima");
        assertFalse(next.isEnabled());
        // a finger on it, at the bottom right
        host.step("at:276/442");
        assertTrue(host.visibleTexts().contains(tip[1]));
        assertFalse(host.visibleTexts().contains(tip[2]));

        assertEquals("page: Page_Main", host.step("text:Fechar").get(0));
        open(false);
        // the action bar's back icon, at the top left
        assertEquals("page: Page_Main", host.step("at:28/28").get(0));
        open(false);
        assertEquals("page: Page_Main", host.step("back").get(0));
    }

    @Test
    public void everyWeekOfTheYearHasItsTipRow() throws Exception {
        pagedicas page = new pagedicas();
        page._initialize(main.ba);
        for (int week = 0; week <= 53; week++) {
            int row = starter.lookupWeekValue(week);
            assertTrue("week " + week, row >= 1 && row <= 12);
            page._loadconquista(row);
            assertTrue("week " + week, page._map_dicas.IsInitialized());
            assertTrue(BA.ObjectToString(page._map_dicas.Get("tema")).length() > 0);
            for (int i = 1; i <= 5; i++) {
                assertTrue(BA.ObjectToString(page._map_dicas.Get("titulo" + i)).length() > 0);
                String text = funcoes._xorwithkey(null, BA.ObjectToString(page._map_dicas.Get("texto" + i)), starter.globalLabel);
                assertTrue(text, text.matches("[\\p{L}0-9 ,.;:!?'\"()\\-–]+"));
            }
        }
    }

    // ---- helpers ----

    private static View item(pagetextoseparado page, int index) {
        return (View) page._clvcartao._getpanel(index).getObject();
    }

    private static String cardText(pagetextoseparado page, int index) {
        ViewGroup cartao = (ViewGroup) ((ViewGroup) ((ViewGroup) item(page, index)).getChildAt(0)).getChildAt(0);
        return ((TextView) cartao.getChildAt(1)).getText().toString();
    }

    private static Bitmap background(pagetextoseparado page, int index) {
        ViewGroup cartao = (ViewGroup) ((ViewGroup) ((ViewGroup) item(page, index)).getChildAt(0)).getChildAt(0);
        return ((BitmapDrawable) ((ImageView) cartao.getChildAt(0)).getDrawable()).getBitmap();
    }

    private static Bitmap asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static View viewWithText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static boolean shows(List<ImageView> images, Bitmap picture) {
        for (ImageView iv : images)
            if (iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap().sameAs(picture))
                return true;
        return false;
    }

    private static void collectImages(View v, List<ImageView> out) {
        if (v instanceof ImageView)
            out.add((ImageView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collectImages(((ViewGroup) v).getChildAt(i), out);
    }

    /** tema, titulo1..5 of the conquista row, read from the shipped tips database as the app opened it. */
    private static String[] tipRow(int row) throws Exception {
        anywheresoftware.b4a.sql.SQL.ResultSetWrapper rs = starter.tipsSql.ExecQuery2(
                "SELECT tema, titulo1, titulo2, titulo3, titulo4, titulo5 FROM conquista WHERE numero = ?", new String[]{String.valueOf(row)});
        rs.setPosition(0);
        String[] out = new String[6];
        for (int i = 0; i < 6; i++)
            out[i] = rs.GetString2(i);
        rs.Close();
        return out;
    }

    private static String tipText(int row, int n) throws Exception {
        return starter.tipsSql.ExecQuerySingleResult2("SELECT texto" + n + " FROM conquista WHERE numero = ?",
                new String[]{String.valueOf(row)});
    }
}
