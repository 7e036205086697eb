package br.com.zenreren.textosdeamor;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.AbsObjectWrapper;

/** The horoscope (Page_Horoscopo, Page_Lista3) and the quiz (Page_Quiz, Page_Jogo, Page_Texto2, Page_Tutorial), from main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HoroscopeQuizTest {
    private Host host;
    private pagemain pm;

    @After
    public void stop() {
        if (host != null)
            host.api.stop();
    }

    // ---- reaching the pages ----

    /** Starts main as a free user and leaves the onboarding for Page_Main. */
    private void startToMain() throws Exception {
        host = new Host();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        host.start();
        for (int i = 0; i < 4 && !(host.topPage() instanceof pagemain); i++)
            host.tap("back");
        System.out.println("START top=" + page());
        pm = (pagemain) host.topPage();
        assertFalse("a new install is a free user", starter._sb_cp);
    }

    /** Page_Horoscopo as Page_Main's info panel opens it (tag "horos"). */
    private pagehoroscopo openHoroscope() throws Exception {
        pm._pinfo1.setTag("horos");
        pm._pinfo1_click();
        host.run(1500);
        return (pagehoroscopo) host.topPage();
    }

    /** Page_Quiz through Page_Main's opener. */
    private pagequiz openQuiz() throws Exception {
        pm._openquizpage();
        host.run(2500);
        return (pagequiz) host.topPage();
    }

    private void solved(int words) {
        starter.dataSql.ExecNonQuery("UPDATE dicionario SET usado = CASE WHEN id <= " + words + " THEN 1 ELSE 0 END");
    }

    // ---- what the user sees and does ----

    private List<String> texts() {
        return host.visibleTexts();
    }

    private boolean shows(String part) {
        for (String t : texts())
            if (t.contains(part))
                return true;
        return false;
    }

    /** Taps the visible view showing exactly that text (through its nearest clickable ancestor). */
    private void tap(String text) throws Exception {
        View root = host.activity.getWindow().getDecorView();
        AlertDialog d = dialog();
        if (d != null && tapIn(d.getWindow().getDecorView(), text)) {
            host.run(1500);
            return;
        }
        assertTrue("nothing shows " + text + " " + texts(), tapIn(root, text));
        host.run(1500);
    }

    private static boolean tapIn(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return false;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--)
                if (tapIn(((ViewGroup) v).getChildAt(i), text))
                    return true;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            View c = v;
            while (c != null && !c.isClickable())
                c = c.getParent() instanceof View ? (View) c.getParent() : null;
            if (c == null)
                return false;
            c.performClick();
            return true;
        }
        return false;
    }

    private void click(Object wrapper) throws Exception {
        ((View) ((AbsObjectWrapper<?>) wrapper).getObject()).performClick();
        host.run(1500);
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
    }

    private static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** "title | message" of the open dialog. */
    private static String dialogText() {
        AlertDialog d = dialog();
        if (d == null)
            return "";
        ShadowAlertDialog s = Shadows.shadowOf(d);
        return s.getTitle() + " | " + s.getMessage();
    }

    private void answer(int button) throws Exception {
        dialog().getButton(button).performClick();
        host.run(1000);
    }

    private static Intent intent() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean lit(Object imageViewWrapper) throws Exception {
        ImageView iv = (ImageView) ((AbsObjectWrapper<?>) imageViewWrapper).getObject();
        Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        Bitmap on = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("trophyon.png"));
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == on.getPixel(on.getWidth() / 2, on.getHeight() / 2);
    }

    private String page() throws Exception {
        return host.topPage().getClass().getSimpleName();
    }

    // ---- the jobs ----

    /** Jobs 1-4: open, pick a sign, generate as a free user (rewarded video, text API, saved row), then open and share it. */
    @Test
    public void horoscope_open_pick_generate_openSaved_share() throws Exception {
        startToMain();
        pagehoroscopo h = openHoroscope();
        // 1. the gender tabs, the sign with its dates and symbol, the saved horoscopes
        assertTrue(texts().containsAll(List.of("Feminino", "Geral", "Masculino", "Áries", "21/Mar – 19/Abr", "♈")));
        assertTrue(shows("Horóscopo do dia 15/Junho (LEÃO)"));
        // 2. pick a sign from the twelve
        click(h._btnfaixa);
        assertEquals("Selecione o Signo", Shadows.shadowOf(dialog()).getTitle().toString());
        Shadows.shadowOf(dialog()).clickOnItem(6);
        host.run(500);
        assertTrue(texts().containsAll(List.of("Leão", "23/Jul – 22/Ago", "♌")));
        // 3. generate: the rewarded panel counts down, then its reward sends the request
        System.out.println("APB0 " + h._apbpremiado._getvalue());
        ((View) h._btngerar.getObject()).performClick();
        System.out.println("APB1 " + h._apbpremiado._getvalue());
        for (int k = 0; k < 8; k++) {
            host.run(50);
            System.out.println("APB2 " + h._apbpremiado._getvalue() + " " + android.os.SystemClock.uptimeMillis());
        }
        host.run(1300);
        assertTrue(shows("Ler o Horóscopo"));
        System.out.println("APB " + h._apbpremiado._getvalue() + " " + h._timer2.getEnabled());
        assertFalse(((View) h._btnacessarpremiado.getObject()).isEnabled());
        host.run(5000);
        assertTrue(((View) h._btnacessarpremiado.getObject()).isEnabled());
        tap("Ler o Horóscopo");
        host.run(3000);
        assertEquals("pagelista3", page());
        assertTrue(shows("Signo: LEÃO (geral)"));
        anywheresoftware.b4a.sql.SQL.ResultSetWrapper rs = b4xpages._getmainpage(pm.ba)._database
                .ExecQuery("SELECT palavraschave, resposta FROM lista WHERE tipo = 'horoscopo' ORDER BY id DESC LIMIT 1");
        rs.setPosition(0);
        assertEquals("Geral|LEÃO", rs.GetString("palavraschave"));
        assertTrue(rs.GetString("resposta").contains("LEÃO"));
        rs.Close();
        tap("X");
        assertEquals("pagehoroscopo", page());
        click(h._btngerar);
        assertTrue(dialogText(), dialogText().startsWith("Consulta já feita!"));
        answer(DialogInterface.BUTTON_POSITIVE);
        // 4. open a saved one from the list, share it, close
        tap(texts().stream().filter(t -> t.contains("15/Junho (LEÃO)")).findFirst().get());
        assertEquals("pagelista3", page());
        assertTrue(shows("Leão, seu brilho"));
        assertTrue(texts().containsAll(List.of("Horóscopo do dia 15/Junho", "Feminino", "LEÃO")));
        tap("Enviar");
        Intent chooser = intent();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Horóscopo do Amor\nSigno: LEÃO") && shared.contains("Leão, seu brilho"));
        tap("X");
        assertEquals("pagehoroscopo", page());
    }

    /** Job 5: the trophies lit are those the score (words solved) has earned. */
    @Test
    public void quiz_showsScoreAndTrophies() throws Exception {
        startToMain();
        solved(10);
        pagequiz q = openQuiz();
        assertEquals(10, starter.currentStep);
        assertTrue(shows("JOGAR"));
        assertTrue(lit(q._ivstar1) && lit(q._ivstar2));
        assertFalse(lit(q._ivstar3) || lit(q._ivstar10));
    }

    /** Job 6: JOGAR (interstitial on the first start), guess a word letter by letter, back to the quiz with the new score. */
    @Test
    public void quiz_play() throws Exception {
        startToMain();
        solved(0);
        ShadowLog.clear();
        pagequiz q = openQuiz();
        click(q._btnjogar1);
        host.run(4000);
        assertEquals("pagejogo", page());
        assertTrue("the interstitial was shown", ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("interstitial shown")));
        pagejogo j = (pagejogo) host.topPage();
        assertTrue(texts().containsAll(List.of("Sentimento que une dois corações", "_ _ _ _", "♥ 5")));
        tap("Z");
        assertEquals("♥ 4", j._pnlvida.getText());
        tap("A");
        assertEquals("A _ _ _", j._lbresp.getText());
        tap("M");
        tap("O");
        tap("R");
        assertTrue(texts().containsAll(List.of("ACERTOU!", "CONTINUAR", "A M O R")));
        assertEquals("1", starter.dataSql.ExecQuerySingleResult("SELECT usado FROM dicionario WHERE id = 1"));
        tap("CONTINUAR");
        assertTrue(shows("Carinho que se dá com os lábios"));
        host.tap("back");
        assertEquals("pagequiz", page());
        assertEquals(1, starter.currentStep);
        // the second start shows no interstitial
        ShadowLog.clear();
        click(q._btnjogar1);
        assertEquals("pagejogo", page());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(l -> l.msg.startsWith("interstitial shown")));
    }

    /** Job 7: an earned trophy opens its prize text; one not earned says INDISPONÍVEL with that text's title. */
    @Test
    public void quiz_trophyOpensPrizeText() throws Exception {
        startToMain();
        solved(5);
        pagequiz q = openQuiz();
        click(q._ivstar2);
        assertEquals("Texto 2 - Pequenos detalhes | INDISPONÍVEL - Você não possui pontuação suficiente para acessar este Texto de Amor.", dialogText());
        answer(DialogInterface.BUTTON_POSITIVE);
        click(q._ivstar1);
        assertEquals("pagetexto2", page());
        assertTrue(texts().contains("O começo de tudo"));
        assertTrue(shows("Tudo começou com um olhar"));
        tap("X");
        // a second trophy shows its own text, not the first one's
        host.tap("back");
        solved(10);
        openQuiz();
        click(q._ivstar2);
        assertTrue(texts().contains("Pequenos detalhes"));
        assertFalse(texts().contains("O começo de tudo"));
    }

    /** Job 8: font size, the share panel and its intents with the text's image, save asks a free user to subscribe, back. */
    @Test
    public void texto2_fontShareSaveBack() throws Exception {
        startToMain();
        solved(5);
        pagequiz q = openQuiz();
        click(q._ivstar1);
        pagetexto2 t = (pagetexto2) host.topPage();
        float size = t._lbmsg2.getTextSize();
        tap("Fonte");
        assertTrue(t._lbmsg2.getTextSize() > size);
        tap("Enviar");
        host.run(2000);
        assertTrue(texts().containsAll(List.of("Whats", "Insta", "Face", "TikTok", "Outros", "Gravar")));
        String image = "content://br.com.zenreren.textosdeamor.provider/shared/cartaomensagem.jpg";
        String[][] apps = {{"Insta", "com.instagram.android"}, {"TikTok", "com.zhiliaoapp.musically"}, {"Outros", null}};
        for (String[] app : apps) {
            tap(app[0]);
            Intent i = intent();
            assertEquals(Intent.ACTION_SEND, i.getAction());
            assertEquals(app[1], i.getPackage());
            assertEquals(image, String.valueOf(i.getParcelableExtra(Intent.EXTRA_STREAM)));
        }
        tap("Face");
        assertEquals("com.facebook.katana", intent().getComponent().getPackageName());
        // no WhatsApp on the phone: the code offers another app
        tap("Whats");
        assertEquals("WhatsApp não encontrado! | Deseja utilizar outro aplicativo para compartilhamento?", dialogText());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(image, String.valueOf(intent().getParcelableExtra(Intent.EXTRA_STREAM)));
        tap("Gravar");
        assertTrue(dialogText(), dialogText().startsWith("Compartilhar imagem | Esta opção só está disponível na  VERSÃO PREMIUM"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("pageassina3", page());
        host.tap("back");
        assertEquals("pagetexto2", page());
        tap("Voltar");
        assertEquals("pagequiz", page());
    }

    /** Job 9: Info opens the tutorial; its pages move the dots; a link gives a store intent; back returns. */
    @Test
    public void tutorial() throws Exception {
        startToMain();
        openQuiz()._info_click(null, null);
        host.run(1000);
        pagetutorial tu = (pagetutorial) host.topPage();
        assertTrue(texts().containsAll(List.of("Tutorial", "PAGE 1", "PAGE 4", "Como jogar")));
        tap("PAGE 4");
        assertTrue(shows("studio-one.example"));
        assertTrue(dotOn(tu._ivdot4) && !dotOn(tu._ivdot1));
        tu._word_click("studio-one.example");
        Intent i = intent();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://search?q=pub:Sample Studio", i.getData().toString());
        host.tap("back");
        assertEquals("pagequiz", page());
    }

    private static boolean dotOn(Object wrapper) throws Exception {
        ImageView iv = (ImageView) ((AbsObjectWrapper<?>) wrapper).getObject();
        Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        Bitmap on = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("circle-32b.png"));
        return shown.sameAs(on);
    }

    /** Job 10: Reiniciar Quiz (once every word is solved) sets the score to zero, which Page_Quiz shows. */
    @Test
    public void resetQuiz() throws Exception {
        startToMain();
        solved(50);
        pagequiz q = openQuiz();
        assertTrue(lit(q._ivstar10));
        host.tap("back");
        pm._reiniciarjogo();
        host.run(500);
        assertEquals("Reiniciar | Deseja zerar a pontuação obtida e reiniciar o jogo?", dialogText());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Conteúdo apagado com sucesso!", toast());
        assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT COUNT(*) FROM dicionario WHERE usado = 1"));
        openQuiz();
        assertEquals(0, starter.currentStep);
        assertFalse(lit(q._ivstar1));
    }

    // ---- the rules these jobs rest on ----

    /** Gerar with no sign gives the code's toast; the free user's one horoscope a day, counted by today's date. */
    @Test
    public void horoscope_signNeededAndDailyLimit() throws Exception {
        startToMain();
        pagehoroscopo h = openHoroscope();
        h._btnfaixa.setText("Selecione...");
        click(h._btngerar);
        assertEquals("Selecione o signo!", toast());
        assertFalse(h._ppremiado.getVisible());
        h._btnfaixa.setText("Touro");
        // a horoscope of an earlier day does not count
        assertEquals(0, b4xpages._getmainpage(pm.ba)._counthoroscopotoday());
        click(h._btngerar);
        assertTrue(h._ppremiado.getVisible());
        host.tap("back");
        assertFalse("the back key closes the rewarded panel", h._ppremiado.getVisible());
        assertEquals("pagehoroscopo", page());
        // one of today (the day of the year and the year it was made)
        long now = anywheresoftware.b4a.keywords.DateTime.getNow();
        b4xpages._getmainpage(pm.ba)._database.ExecNonQuery2("INSERT INTO lista (tema, tipo, palavraschave, ano, dia) VALUES (?, 'horoscopo', ?, ?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"Horóscopo de hoje", "Geral|TOURO",
                        anywheresoftware.b4a.keywords.DateTime.GetYear(now), anywheresoftware.b4a.keywords.DateTime.GetDayOfYear(now)}));
        click(h._btngerar);
        assertTrue(dialogText(), dialogText().startsWith("Consulta já feita!"));
        assertFalse(h._ppremiado.getVisible());
    }

    /** Trophy n opens at n x 5 words solved, not one word before. */
    @Test
    public void quiz_trophyThresholds() throws Exception {
        startToMain();
        solved(9);
        pagequiz q = openQuiz();
        assertTrue(lit(q._ivstar1));
        assertFalse(lit(q._ivstar2));
        click(q._ivstar2);
        assertTrue(dialogText().startsWith("Texto 2 - "));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("pagequiz", page());
        host.tap("back");
        solved(10);
        openQuiz();
        assertTrue(lit(q._ivstar2));
        click(q._ivstar2);
        assertEquals("pagetexto2", page());
    }

    /** Letters: accents and the cedilla; five wrong letters end the game; the last word solved ends the quiz. */
    @Test
    public void jogo_lettersLivesAndEnd() throws Exception {
        startToMain();
        solved(7);
        pagequiz q = openQuiz();
        click(q._btnjogar1);
        host.run(4000);
        pagejogo j = (pagejogo) host.topPage();
        assertTrue(shows("Órgão que virou símbolo do amor"));
        for (String l : new String[]{"C", "O", "R", "A"})
            tap(l);
        assertEquals("C O R A _ Ã O", j._lbresp.getText());
        tap("Ç");
        assertTrue(texts().contains("ACERTOU!"));
        tap("CONTINUAR");
        for (String l : new String[]{"B", "D", "E", "F", "G"})
            tap(l);
        assertEquals("♥ 0", j._pnlvida.getText());
        assertTrue(texts().containsAll(List.of("FIM DE JOGO!", "A palavra era: CARINHO", "SAIR")));
        assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT usado FROM dicionario WHERE id = 9"));
        tap("SAIR");
        assertEquals("pagequiz", page());
        assertEquals(8, starter.currentStep);
        // every word solved: JOGAR ends the quiz, and the reset is offered only then
        host.tap("back");
        pm._reiniciarjogo();
        host.run(500);
        assertTrue(dialogText().startsWith("Jogo não finalizado"));
        answer(DialogInterface.BUTTON_POSITIVE);
        solved(50);
        openQuiz();
        click(q._btnjogar1);
        assertEquals("Fim de Jogo! | Todas as perguntas foram completadas!\n\nVocê pode reiniciar o jogo ou aguardar uma atualização...", dialogText());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("pagequiz", page());
    }
}
