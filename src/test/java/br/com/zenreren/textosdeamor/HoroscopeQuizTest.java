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
        System.clearProperty("api.down");
        if (host != null)
            host.api.stop();
    }

    // ---- reaching the pages ----

    /** Starts main (a new install, a free user) and leaves the onboarding for Page_Main. */
    private void startToMain(String... apps) throws Exception {
        host = new Host();
        host.apps.addAll(List.of(apps));
        host.start();
        for (int i = 0; i < 4 && !"Page_Main".equals(host.pageId()); i++)
            step("back");
        assertEquals("Page_Main", host.pageId());
        pm = (pagemain) host.topPage();
        assertFalse("a new install is a free user", starter._sb_cp);
    }

    /** Page_Horoscopo from Page_Main's button row. */
    private pagehoroscopo openHoroscope() throws Exception {
        assertTrue(step("text:HORÓSCOPO DO AMOR").contains("page: Page_Horoscopo"));
        return (pagehoroscopo) host.topPage();
    }

    /** Page_Quiz from Page_Main's button row: its seventh cell (off screen) for a free user. */
    private pagequiz openQuiz() throws Exception {
        assertTrue(step("_clvbuttons#6").contains("page: Page_Quiz"));
        return (pagequiz) host.topPage();
    }

    private void solved(int words) {
        starter.dataSql.ExecNonQuery2("UPDATE dicionario SET usado = CASE WHEN id <= ? THEN 1 ELSE 0 END",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{words}));
    }

    // ---- what the user sees and does ----

    /** One -Dtaps step; prints and returns the lines it gave. */
    private List<String> step(String s) throws Exception {
        List<String> lines = host.step(s);
        System.out.println(s + " -> " + lines);
        return lines;
    }

    private static String line(List<String> lines, String prefix) {
        for (String l : lines)
            if (l.startsWith(prefix))
                return l;
        return "";
    }

    private List<String> texts() {
        return host.visibleTexts();
    }

    private boolean shows(String part) {
        for (String t : texts())
            if (t.contains(part))
                return true;
        return false;
    }

    private static boolean lit(Object imageViewWrapper) throws Exception {
        ImageView iv = (ImageView) ((AbsObjectWrapper<?>) imageViewWrapper).getObject();
        Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        Bitmap on = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("trophyon.png"));
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == on.getPixel(on.getWidth() / 2, on.getHeight() / 2);
    }


    // ---- the jobs ----

    /** Open, pick a sign, generate as a free user (rewarded video, text API, saved row), open a saved one and share it. */
    @Test
    public void horoscope_open_pick_generate_openSaved_share() throws Exception {
        startToMain();
        pagehoroscopo h = openHoroscope();
        // 1. the gender tabs, the sign with its dates and symbol; a new install has no saved horoscope yet
        assertTrue(texts().containsAll(List.of("Feminino", "Geral", "Masculino", "Áries", "21/Mar – 19/Abr", "♈")));
        assertFalse(shows("Horóscopo do dia"));
        // 2. pick a sign from the twelve
        String signs = line(step("text:Áries"), "dialog:");
        assertTrue(signs, signs.startsWith("dialog: Selecione o Signo |"));
        step("text:Leão");
        assertTrue(texts().containsAll(List.of("Leão", "23/Jul – 22/Ago", "♌")));
        // 3. generate: the rewarded panel counts down, then its reward sends the request to the text API
        step("text:Gerar");
        assertTrue(shows("Ler o Horóscopo"));
        assertFalse(((View) h._btnacessarpremiado.getObject()).isEnabled());
        step("wait:3000");
        assertTrue(((View) h._btnacessarpremiado.getObject()).isEnabled());
        step("text:Ler o Horóscopo");
        // the answer comes over the network (the stand-in on this machine), in real time
        for (int i = 0; i < 50 && !"Page_Lista3".equals(host.pageId()); i++) {
            Thread.sleep(100);
            step("wait:200");
        }
        assertEquals("Page_Lista3", host.pageId());
        assertTrue(shows("Signo: LEÃO (geral)"));
        anywheresoftware.b4a.sql.SQL.ResultSetWrapper rs = b4xpages._getmainpage(pm.ba)._database
                .ExecQuery("SELECT palavraschave, resposta FROM lista WHERE tipo = 'horoscopo' ORDER BY id DESC LIMIT 1");
        rs.setPosition(0);
        assertEquals("Geral|LEÃO", rs.GetString("palavraschave"));
        assertTrue(rs.GetString("resposta").contains("Signo: LEÃO (geral)"));
        rs.Close();
        assertTrue(step("text:X").contains("page: Page_Horoscopo"));
        String tema = b4xpages._getmainpage(pm.ba)._database.ExecQuerySingleResult("SELECT tema FROM lista WHERE tipo = 'horoscopo'");
        assertTrue(tema, tema.startsWith("Horóscopo do dia "));
        assertTrue(shows(tema + " (LEÃO)"));
        assertTrue(line(step("text:Gerar"), "dialog:").startsWith("dialog: Consulta já feita! | Clique no item da lista para visualizar."));
        step("text:OK");
        // 4. open a saved one from the list, share it, close
        assertTrue(step("_clvlista#0").contains("page: Page_Lista3"));
        assertTrue(shows("Signo: LEÃO (geral)"));
        assertTrue(texts().containsAll(List.of(tema, "Geral", "LEÃO")));
        String shared = line(step("text:Enviar"), "intent:");
        assertTrue(shared, shared.startsWith("intent: android.intent.action.SEND type=text/plain")
                && shared.contains("text=Horóscopo do Amor\nSigno: LEÃO\n(App: Textos de Amor)") && shared.contains("Signo: LEÃO (geral)"));
        assertTrue(step("text:X").contains("page: Page_Horoscopo"));
    }

    /** The trophies lit are those the score (words solved) has earned. */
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

    /** JOGAR (interstitial on the first start), guess a word letter by letter, back to the quiz with the new score. */
    @Test
    public void quiz_play() throws Exception {
        startToMain();
        solved(0);
        openQuiz();
        ShadowLog.clear();
        step("text:JOGAR");
        assertTrue(step("wait:3000").contains("page: Page_Jogo"));
        assertTrue("the interstitial was shown", ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("interstitial shown")));
        pagejogo j = (pagejogo) host.topPage();
        assertTrue(texts().containsAll(List.of("Sentimento que une dois corações", "_ _ _ _", "♥ 5")));
        step("text:Z");
        assertEquals("♥ 4", j._pnlvida.getText());
        step("text:A");
        assertEquals("A _ _ _", j._lbresp.getText());
        step("text:M");
        step("text:O");
        assertTrue(step("text:R").contains("speak: amor"));
        assertTrue(texts().containsAll(List.of("ACERTOU!", "CONTINUAR", "A M O R", "★ 10")));
        assertEquals("1", starter.dataSql.ExecQuerySingleResult("SELECT usado FROM dicionario WHERE id = 1"));
        step("text:CONTINUAR");
        assertTrue(shows("Carinho que se dá com os lábios"));
        assertTrue(step("back").contains("page: Page_Quiz"));
        assertEquals(1, starter.currentStep);
        // the second start shows no interstitial
        ShadowLog.clear();
        assertTrue(step("text:JOGAR").contains("page: Page_Jogo"));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(l -> l.msg.startsWith("interstitial shown")));
    }

    /** An earned trophy opens its prize text; one not earned says INDISPONÍVEL with that text's title. */
    @Test
    public void quiz_trophyOpensPrizeText() throws Exception {
        startToMain();
        solved(5);
        openQuiz();
        assertEquals("dialog: Texto 2 - Pequenos detalhes | INDISPONÍVEL - Você não possui pontuação suficiente para acessar este Texto de Amor. | OK",
                line(step("_ivstar2"), "dialog:"));
        step("text:OK");
        assertTrue(step("_ivstar1").contains("page: Page_Texto2"));
        assertTrue(texts().contains("O começo de tudo"));
        assertTrue(shows("Tudo começou com um olhar"));
        assertTrue(step("text:X").contains("page: Page_Quiz"));
        // a second trophy shows its own text, not the first one's
        step("back");
        solved(10);
        openQuiz();
        step("_ivstar2");
        assertTrue(texts().contains("Pequenos detalhes"));
        assertFalse(texts().contains("O começo de tudo"));
    }

    /** Font size, the share panel and its intents with the text's image, save asks a free user to subscribe, back. */
    @Test
    public void texto2_fontShareSaveBack() throws Exception {
        startToMain("com.instagram.android", "com.zhiliaoapp.musically", "com.facebook.katana");
        solved(5);
        openQuiz();
        step("_ivstar1");
        pagetexto2 t = (pagetexto2) host.topPage();
        float size = t._lbmsg2.getTextSize();
        step("text:Fonte");
        assertTrue(t._lbmsg2.getTextSize() > size);
        step("text:Enviar");
        assertTrue(texts().containsAll(List.of("Whats", "Insta", "Face", "TikTok", "Outros", "Gravar")));
        String image = "stream=content://br.com.zenreren.textosdeamor.provider/shared/cartaomensagem.jpg";
        assertTrue(line(step("text:Insta"), "intent:").matches("intent: android.intent.action.SEND type=image/\\* package=com.instagram.android .*" + image));
        assertTrue(line(step("text:TikTok"), "intent:").matches("intent: android.intent.action.SEND type=image/\\* package=com.zhiliaoapp.musically .*" + image));
        assertTrue(line(step("text:Face"), "intent:").matches("intent: android.intent.action.SEND type=image/jpg .*" + image));
        assertTrue(line(step("text:Outros"), "intent:").matches("intent: android.intent.action.SEND type=image/jpg package=null .*" + image));
        // no WhatsApp on the phone: the code offers another app
        assertEquals("dialog: WhatsApp não encontrado! | Deseja utilizar outro aplicativo para compartilhamento? | Sim, Não",
                line(step("text:Whats"), "dialog:"));
        List<String> other = step("text:Sim");
        assertEquals("one share, to the app the user picks", 1, other.stream().filter(l -> l.startsWith("intent:")).count());
        assertTrue(line(other, "intent:").endsWith(image));
        assertTrue(line(step("text:Gravar"), "dialog:").startsWith("dialog: Compartilhar imagem | Esta opção só está disponível na  VERSÃO PREMIUM"));
        assertTrue(step("text:Cancelar").contains("page: Page_Texto2"));
        assertTrue(step("back").contains("page: Page_Quiz"));
        step("_ivstar1");
        assertTrue(step("text:Voltar").contains("page: Page_Quiz"));
    }

    /** With WhatsApp on the phone, its button sends the image on without asking for another app. */
    @Test
    public void texto2_whatsappInstalled() throws Exception {
        host = new Host();
        host.apps.add("com.whatsapp");
        host.start();
        for (int i = 0; i < 4 && !"Page_Main".equals(host.pageId()); i++)
            step("back");
        solved(5);
        openQuiz();
        step("_ivstar1");
        step("text:Enviar");
        List<String> whats = step("text:Whats");
        assertEquals("", line(whats, "dialog:"));
        String sent = line(whats, "intent:");
        assertTrue(sent, sent.matches("intent: android.intent.action.SEND type=image/jpg package=com.whatsapp .*stream=content://br.com.zenreren.textosdeamor.provider/shared/cartaomensagem.jpg"));
    }

    /** Info opens the tutorial; its pages move the dots; a link gives a store intent; back returns. */
    @Test
    public void tutorial() throws Exception {
        startToMain("com.android.vending");
        openQuiz();
        // the action bar's Info icon, at the top right
        assertTrue(step("at:291/28").contains("page: Page_Tutorial"));
        pagetutorial tu = (pagetutorial) host.topPage();
        assertTrue(texts().containsAll(List.of("Tutorial", "PAGE 1", "PAGE 4", "Como jogar")));
        assertTrue(dotOn(tu._ivdot1));
        step("text:PAGE 4");
        assertTrue(shows("studio-one.example"));
        assertTrue(dotOn(tu._ivdot4) && !dotOn(tu._ivdot1));
        tu._word_click("studio-one.example");
        host.run(500);
        assertTrue(host.report().contains("intent: android.intent.action.VIEW type=null package=null data=market://search?q=pub:Sample Studio text=null stream=null"));
        assertTrue(step("back").contains("page: Page_Quiz"));
        assertTrue(step("at:28/28").contains("page: Page_Main"));
    }

    private static boolean dotOn(Object wrapper) throws Exception {
        ImageView iv = (ImageView) ((AbsObjectWrapper<?>) wrapper).getObject();
        Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        Bitmap on = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("circle-32b.png"));
        return shown.sameAs(on);
    }

    /** Reiniciar Quiz from the side menu (once every word is solved) sets the score to zero, which Page_Quiz shows. */
    @Test
    public void resetQuiz() throws Exception {
        startToMain();
        solved(50);
        pagequiz q = openQuiz();
        assertTrue(lit(q._ivstar10));
        step("back");
        step("text:Menu");
        assertEquals("dialog: Reiniciar | Deseja zerar a pontuação obtida e reiniciar o jogo? | Confirmar, Cancelar",
                line(step("text:Reiniciar Quiz"), "dialog:"));
        assertTrue(step("text:Confirmar").contains("toast: Conteúdo apagado com sucesso!"));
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
        assertTrue(step("text:Gerar").contains("toast: Selecione o signo!"));
        assertFalse(h._ppremiado.getVisible());
        step("text:Selecione...");
        step("text:Touro");
        // the horoscopes of earlier days do not count
        assertEquals(0, b4xpages._getmainpage(pm.ba)._counthoroscopotoday());
        step("text:Gerar");
        assertTrue(h._ppremiado.getVisible());
        step("back");
        assertFalse("the back key closes the rewarded panel", h._ppremiado.getVisible());
        assertEquals("Page_Horoscopo", host.pageId());
        // one of today (the day of the year and the year it was made)
        long now = anywheresoftware.b4a.keywords.DateTime.getNow();
        b4xpages._getmainpage(pm.ba)._database.ExecNonQuery2("INSERT INTO lista (tema, tipo, palavraschave, ano, dia) VALUES (?, 'horoscopo', ?, ?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"Horóscopo de hoje", "Geral|TOURO",
                        anywheresoftware.b4a.keywords.DateTime.GetYear(now), anywheresoftware.b4a.keywords.DateTime.GetDayOfYear(now)}));
        assertTrue(line(step("text:Gerar"), "dialog:").startsWith("dialog: Consulta já feita!"));
        assertFalse(h._ppremiado.getVisible());
    }

    /** The text API down: nothing is saved, the page stays, and the day's query is still to be made. */
    @Test
    public void horoscope_apiDown() throws Exception {
        startToMain();
        System.setProperty("api.down", "true");
        pagehoroscopo h = openHoroscope();
        step("text:Gerar");
        step("wait:3000");
        step("text:Ler o Horóscopo");
        for (int i = 0; i < 50 && h._consultando; i++) {
            Thread.sleep(100);
            step("wait:200");
        }
        step("wait:1000");
        assertTrue(ShadowToast.showedToast("N\u00e3o foi poss\u00edvel gerar o texto. Tente novamente."));
        assertEquals("Page_Horoscopo", host.pageId());
        assertTrue(((View) h._btngerar.getObject()).isEnabled());
        assertFalse(h._ppremiado.getVisible());
        assertEquals(0, b4xpages._getmainpage(pm.ba)._counthoroscopotoday());
        step("text:Gerar");
        assertTrue(h._ppremiado.getVisible());
    }

    /** Trophy n opens at n x 5 words solved, not one word before. */
    @Test
    public void quiz_trophyThresholds() throws Exception {
        startToMain();
        solved(9);
        pagequiz q = openQuiz();
        assertTrue(lit(q._ivstar1));
        assertFalse(lit(q._ivstar2));
        assertTrue(line(step("_ivstar2"), "dialog:").startsWith("dialog: Texto 2 - "));
        step("text:OK");
        assertEquals("Page_Quiz", host.pageId());
        step("back");
        solved(10);
        openQuiz();
        assertTrue(lit(q._ivstar2));
        assertTrue(step("_ivstar2").contains("page: Page_Texto2"));
    }

    /** Letters: accents and the cedilla; five wrong letters end the game; the last word solved ends the quiz. */
    @Test
    public void jogo_lettersLivesAndEnd() throws Exception {
        startToMain();
        solved(7);
        openQuiz();
        step("text:JOGAR");
        step("wait:3000");
        pagejogo j = (pagejogo) host.topPage();
        assertTrue(shows("Órgão que virou símbolo do amor"));
        for (String l : new String[]{"C", "O", "R", "A"})
            step("text:" + l);
        assertEquals("C O R A _ Ã O", j._lbresp.getText());
        step("text:Ç");
        assertTrue(texts().contains("ACERTOU!"));
        step("text:CONTINUAR");
        for (String l : new String[]{"B", "D", "E", "F", "G"})
            step("text:" + l);
        assertEquals("♥ 0", j._pnlvida.getText());
        assertTrue(texts().containsAll(List.of("FIM DE JOGO!", "A palavra era: CARINHO", "SAIR")));
        assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT usado FROM dicionario WHERE id = 9"));
        assertTrue(step("text:SAIR").contains("page: Page_Quiz"));
        assertEquals(8, starter.currentStep);
        // the reset is offered only once every word is solved
        step("back");
        step("text:Menu");
        assertTrue(line(step("text:Reiniciar Quiz"), "dialog:").startsWith("dialog: Jogo não finalizado"));
        step("text:OK");
        // every word solved: JOGAR ends the quiz
        solved(50);
        openQuiz();
        assertEquals("dialog: Fim de Jogo! | Todas as perguntas foram completadas! /  / Você pode reiniciar o jogo ou aguardar uma atualização... | OK",
                line(step("text:JOGAR"), "dialog:"));
        step("text:OK");
        assertEquals("Page_Quiz", host.pageId());
    }
}
