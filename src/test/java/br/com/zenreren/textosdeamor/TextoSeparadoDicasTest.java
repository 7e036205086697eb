package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.InputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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
        // what every phone has: an id of its own (not a developer device's)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5a1e0c4b7d2f9e31");
        host.start();
        // the four onboarding pages of a first run, then Page_Main
        for (int i = 0; i < 4 && host.topPage() instanceof pageabertura; i++)
            host.tap("back");
        main = (pagemain) host.topPage();
    }

    @After
    public void stop() {
        host.api.stop();
    }

    // ---- Page_TextoSeparado ----

    @Test
    public void theMessageShowsOneCardASentenceOnItsBackground() throws Exception {
        String message = starter._txt_msg;
        main._opentextoseparadopage();
        host.run(1000);
        pagetextoseparado page = (pagetextoseparado) host.topPage();
        assertTrue(host.visibleTexts().contains("Texto de Amor em Pedaços"));
        String[] sentences = message.split("\\. |\\? |! ");
        assertTrue(sentences.length > 1);
        assertEquals(sentences.length, page._clvcartao._getsize());
        for (int i = 0; i < sentences.length; i++) {
            assertEquals(sentences[i], cardText(page, i));
            assertTrue(host.visibleTexts().contains(sentences[i]));
        }
        // the first card shows its background as it is; for a free user the later ones are blurred
        assertTrue(background(page, 0).sameAs(asset(page.cardList.Get(0) + ".jpg")));
        Bitmap second = background(page, 1);
        Bitmap secondAsset = asset(page.cardList.Get(1) + ".jpg");
        assertEquals(secondAsset.getWidth(), second.getWidth());
        assertFalse(second.sameAs(secondAsset));
    }

    @Test
    public void theFirstCardIsSharedAndSavedAndCloseReturns() throws Exception {
        main._opentextoseparadopage();
        host.run(1000);
        pagetextoseparado page = (pagetextoseparado) host.topPage();
        String name = "lovetext_" + starter.currentIndex + "_1.jpg";

        click(page, 0, "COMPARTILHAR");
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().endsWith("/" + name));
        // the stream is the card as a picture, in the folder the provider serves
        Bitmap card = BitmapFactory.decodeFile(new java.io.File(fileprovider.folder(), name).getPath());
        assertNotNull(card);
        // the square card
        assertEquals(card.getWidth(), card.getHeight());
        host.run(500);

        click(page, 0, "SALVAR");
        Intent save = nextIntent();
        assertEquals("android.intent.action.CREATE_DOCUMENT", save.getAction());
        assertEquals(name, save.getStringExtra(Intent.EXTRA_TITLE));
        // the document picker answers with the place the user chose: the card is copied there
        Uri chosen = Uri.parse("content://documentos.exemplo/escolhido.jpg");
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(chosen, written);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(save.getAction(), asked.intent.getAction());
        shadowOf(host.activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent().setData(chosen));
        host.run(500);
        byte[] jpeg = written.toByteArray();
        assertEquals(card.getWidth(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        closeIcon(page.actionBar).performClick();
        host.run(1000);
        assertTrue(host.topPage() instanceof pagemain);
        // the back key closes it as well
        main._opentextoseparadopage();
        host.run(1000);
        assertTrue(host.topPage() instanceof pagetextoseparado);
        host.tap("back");
        assertTrue(host.topPage() instanceof pagemain);
    }

    @Test
    public void aLaterCardAsksAFreeUserToSubscribe() throws Exception {
        main._opentextoseparadopage();
        host.run(1000);
        pagetextoseparado page = (pagetextoseparado) host.topPage();

        // Cancelar: nothing is shared
        click(page, 1, "COMPARTILHAR");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Compartilhar cartão", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("VERSÃO PREMIUM"));
        assertFalse(((View) page._pbanner.getObject()).getVisibility() == View.VISIBLE);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextIntent());
        assertEquals(View.VISIBLE, ((View) page._pbanner.getObject()).getVisibility());
        host.run(500);

        // saving a later card asks the same; Versão PREMIUM opens the subscription page
        click(page, 1, "SALVAR");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Salvar cartão", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextIntent());
        host.run(1000);
        assertTrue(host.topPage() instanceof pageassina3);
    }

    @Test
    public void sentencesSplitAtTheirMarksFollowedByASpace() throws Exception {
        List l = funcoes._splitsentences(null, "Oi, amor. Tudo bem? Sim! Até 3.5 horas... e mais");
        assertEquals("[Oi, amor, Tudo bem, Sim, Até 3.5 horas.., e mais]", l.getObject().toString());
    }

    // ---- Page_Dicas ----

    @Test
    public void thisWeeksTipsShowTheFirstToAFreeUserAndCloseReturns() throws Exception {
        int row = starter.lookupWeekValue(funcoes._getweekofyear(null, System.currentTimeMillis()));
        String[] tip = tipRow(row);
        main._opendicaspage();
        host.run(1000);
        pagedicas page = (pagedicas) host.topPage();
        assertEquals(tip[0], page._actionbar._lbltitle.getText());
        java.util.List<String> texts = host.visibleTexts();
        for (int i = 1; i <= 5; i++)
            assertTrue(tip[i], texts.contains(tip[i]));
        // the first tip's text, as the user reads it, and its header picture
        assertTrue(texts.contains(funcoes._xorwithkey(null, tipText(row, 1), starter.globalLabel)));
        java.util.List<ImageView> images = new ArrayList<ImageView>();
        collectImages((View) page._pageview.getObject(), images);
        for (int i = 1; i <= 5; i++)
            assertTrue("dica" + i, shows(images, asset("dica" + i + ".png")));
        // a free user sees only the first: Próxima is off
        TextView next = (TextView) page._asonboarding1._getbtnnext().getObject();
        assertEquals("Próxima", next.getText().toString());
        assertFalse(next.isEnabled());

        viewWithText((View) page._pageview.getObject(), "Fechar").performClick();
        host.run(1000);
        assertTrue(host.topPage() instanceof pagemain);
        main._opendicaspage();
        host.run(1000);
        page = (pagedicas) host.topPage();
        closeIcon(page._actionbar).performClick();
        host.run(1000);
        assertTrue(host.topPage() instanceof pagemain);
        main._opendicaspage();
        host.run(1000);
        host.tap("back");
        assertTrue(host.topPage() instanceof pagemain);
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

    private static void click(pagetextoseparado page, int index, String button) {
        viewWithText(item(page, index), button).performClick();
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

    private static boolean shows(java.util.List<ImageView> images, Bitmap picture) {
        for (ImageView iv : images)
            if (iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap().sameAs(picture))
                return true;
        return false;
    }

    /** The action bar's one icon (close or back). */
    private static View closeIcon(clsactionbar bar) {
        java.util.List<ImageView> icons = new ArrayList<ImageView>();
        collectImages((View) bar._getbase().getObject(), icons);
        assertEquals(1, icons.size());
        return icons.get(0);
    }

    private static void collectImages(View v, java.util.List<ImageView> out) {
        if (v instanceof ImageView)
            out.add((ImageView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collectImages(((ViewGroup) v).getChildAt(i), out);
    }

    /** The next activity the app started, before the host's run takes it. */
    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
