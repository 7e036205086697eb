/*
 * Drives the app's love-text pages under Robolectric as a free user. Each test builds and starts
 * its own Host, backs out to Page_Main, then issues string commands through step: a text on screen
 * ("text:OK"), a page field ("_btngerar", or "_clvlista#1" for a list row), "back" or "wait:ms".
 * The lines each step reports, such as "page: ...", "toast: ...", "dialog: title | message |
 * buttons" and "intent: ...", are joined and searched, while page fields and the app's lista table
 * are read directly to check state. The writer's request is steered by the api.down and api.delay
 * system properties, which stopApi clears after every test before stopping host.api.
 */
package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The love-text writer (Page_ChatLista, Page_ChatSelecao, Page_ChatEscritor) and Page_CriaTexto, a free user
 * throughout. Page_ChatLista is reached through Page_Main's info panel with its assistant tip shown
 * (pagemain._show_assistant_info, then a tap on _pinfo1); Page_CriaTexto through pagemain._opencriartexto.
 */
@RunWith(RobolectricTestRunner.class)
public class WriterPagesTest {
    /**
     * Set anew by each test when it builds its Host; stopApi reads it after the test to stop that
     * host's api.
     */
    private Host host;

    @After
    public void stopApi() {
        // Both properties are cleared even when a test fails midway, so the next test starts with
        // an API that is neither down nor delayed.
        System.clearProperty("api.delay");
        // The null check covers a test that failed before it created a Host.
        System.clearProperty("api.down");
        if (host != null)
            host.api.stop();
    }

    /**
     * Four back taps leave whatever pages the start opened; if Page_Main is not on top by then,
     * the cast below fails the test.
     */
    private pagemain startOnPageMain() throws Exception {
        host = new Host();
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        return (pagemain) host.topPage();
    }

    private String step(String step) throws Exception {
        // The lines are echoed to standard output under "-- step", so a failed run shows what
        // every step produced.
        List<String> lines = host.step(step);
        System.out.println("-- " + step + "\n" + String.join("\n", lines));
        // The lines are joined with newlines so one contains() can match text that spans several
        // lines, such as a whole dialog.
        return String.join("\n", lines);
    }

    private String screen() {
        // Joined with newlines, so a search for "\ndia 4\n" matches a whole visible text and not
        // part of a longer one.
        return String.join("\n", host.visibleTexts());
    }

    /** The number of `lista` rows that match the condition. */
    private static int rows(String where, String... args) throws Exception {
        // where is pasted as-is after "FROM lista", so it must be empty or begin with WHERE; args
        // fill its ? marks in order. rows("") counts every row, and rows("WHERE tema = ?", "x")
        // counts the rows whose tema is x.
        return Integer.parseInt(b4xpages._getmainpage(null)._database.ExecQuerySingleResult2("SELECT COUNT(*) FROM lista " + where, args));
    }

    private void openChatLista(pagemain main) throws Exception {
        main._show_assistant_info();
        assertTrue(step("_pinfo1").contains("page: Page_ChatLista"));
    }

    /** Chooses the type and the words on Page_ChatSelecao, presses Gerar and lets the rewarded panel's count-down run out. */
    private void chooseAndUnlock(String type, String... words) throws Exception {
        // The type is tapped before the words; each tap is a separate step on Page_ChatSelecao.
        step("text:" + type);
        for (String w : words)
            step("text:" + w);
        pagechatselecao sel = (pagechatselecao) host.topPage();
        // Gerar shows the rewarded panel with its button off until the count-down has run
        ((android.view.View) sel._btngerar.getObject()).performClick();
        assertTrue(sel._ppremiado.getVisible());
        assertFalse(((android.view.View) sel._btnacessarpremiado.getObject()).isEnabled());
        // Five seconds of app time is enough for the count-down to end; the two asserts around
        // this step prove the button turns from disabled to enabled.
        step("wait:5000");
        assertTrue(((android.view.View) sel._btnacessarpremiado.getObject()).isEnabled());
    }

    /** The writer's request runs on another thread: lets the app run until its answer (or failure) has arrived. */
    private pagechatescritor awaitAnswer() throws Exception {
        return awaitAnswer((pagechatescritor) host.topPage());
    }

    private pagechatescritor awaitAnswer(pagechatescritor writer) throws Exception {
        // Polls at most 100 times, each a 50 ms sleep plus 100 ms of app time, so an answer that
        // takes longer than roughly 5 s of real time fails the assertFalse below.
        for (int i = 0; i < 100 && writer._consulting; i++) {
            Thread.sleep(50);
            host.run(100);
        }
        assertFalse(writer._consulting);
        return writer;
    }

    /** The saved texts newest first; a free user opens a text up to three days old, not older; the list button of the selection page. */
    @Test
    public void myTextsAreListedNewestFirstAndOldOnesAreClosedToFreeUsers() throws Exception {
        pagemain main = startOnPageMain();
        java.text.SimpleDateFormat ymd = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // One day in milliseconds, 86,400,000; the long literal keeps age * day in long
        // arithmetic.
        long day = 24L * 3600 * 1000;
        anywheresoftware.b4a.sql.SQL db = b4xpages._getmainpage(null)._database;
        // Two rows, dated 3 and 4 days before now; for age 4 the date is now minus 345,600,000 ms,
        // formatted as yyyy-MM-dd.
        for (int age : new int[]{3, 4}) {
            anywheresoftware.b4a.objects.collections.List args = new anywheresoftware.b4a.objects.collections.List();
            args.Initialize();
            args.Add("Texto de Amor");
            args.Add("Texto de " + age + " dias atrás.");
            args.Add("dia " + age);
            args.Add(ymd.format(new java.util.Date(System.currentTimeMillis() - age * day)));
            // The 3-day row is inserted first and the 4-day row second.
            db.ExecNonQuery2("INSERT INTO lista (tema, resposta, palavraschave, data) VALUES (?, ?, ?, ?)", args);
        }
        openChatLista(main);
        String s = screen();
        // The 4-day row, inserted after the 3-day one, is listed above it.
        assertTrue(s, s.indexOf("\ndia 4\n") < s.indexOf("\ndia 3\n"));
        // Both inserted rows are listed above the row that was already in the table.
        assertTrue(s, s.indexOf("\ndia 3\n") < s.indexOf("Horóscopo do dia 15/Junho\n15/06/2024\nFeminino|LEÃO"));
        // Row 0 is the 4-day text: the page stays on Page_ChatLista and a toast refuses access.
        String lines = step("_clvlista#0");
        assertTrue(lines, lines.contains("page: Page_ChatLista"));
        assertTrue(lines, lines.contains("toast: Não é possível acessar esta data na versão gratuita."));
        // Row 1 is the 3-day text, which a free user may still open.
        assertTrue(step("_clvlista#1").contains("page: Page_ChatEscritor"));
        assertTrue(screen(), screen().contains("Texto de 3 dias atrás.\n"));
        step("back");

        assertTrue(step("_btngerar").contains("page: Page_ChatSelecao"));
        pagechatselecao sel = (pagechatselecao) host.topPage();
        // The counter shows "7" as soon as the selection page opens.
        assertEquals("7", sel._lbcontador1.getText());
        // Four words are tapped, but the assert below finds only three selected, so the fourth tap
        // adds nothing.
        for (String w : new String[]{"amor", "beleza", "alegria", "bênção"})
            step("text:" + w);
        assertEquals(3, sel._as_chips2._selectedindexes().getSize());
        assertTrue(step("_btnnext").contains("page: Page_ChatEscritor"));
    }

    /** Gerar needs a word; the free user unlocks with the rewarded ad; the text is asked for, shown, saved, listed, opened, shared; edit is premium; the daily limit. */
    @Test
    public void aFreeUserWritesOneTextADay() throws Exception {
        openChatLista(startOnPageMain());
        // The row count before the query, so the check after it can prove exactly one row was
        // added.
        int before = rows("");
        assertTrue(step("_btngerar").contains("page: Page_ChatSelecao"));
        String s = screen();
        // the season's words on their dates, the fixed words always
        assertEquals(s, funcoes._isearlydecember(null), s.contains("\nNatal\n"));
        // Gerar with no word chosen shows a dialog and does not open the rewarded panel.
        String lines = step("_btngerar");
        assertTrue(lines, lines.contains("dialog: Interesses | Selecione ao menos 1 interesse para gerar a lista | OK"));
        step("text:OK");

        chooseAndUnlock("Poema", "amor", "beleza");
        // closing the panel asks first
        lines = step("text:X");
        // Tapping X on the rewarded panel shows a confirmation dialog first.
        assertTrue(lines, lines.contains("dialog: Fechar Texto | Deseja sair sem gerar o texto? | Sim, Cancelar"));
        step("text:Cancelar");
        // Cancelar keeps the panel open.
        assertTrue(((pagechatselecao) host.topPage())._ppremiado.getVisible());

        lines = step("_btnacessarpremiado");
        assertTrue(lines, lines.contains("page: Page_ChatEscritor"));
        pagechatescritor writer = awaitAnswer();
        // The prompt begins with the type chosen, "Poema".
        assertTrue(writer._texto_prompt, writer._texto_prompt.startsWith("Crie um Poema de amor romântico genérico,"));
        // The chosen words are joined by ", " and end with a period: "amor, beleza.".
        assertTrue(writer._texto_prompt, writer._texto_prompt.contains("nestes termos: amor, beleza."));
        s = screen();
        assertTrue(s, s.contains("Poema de Amor\n\nPenso em amor e penso em você.\nPenso em beleza e penso em você."));
        // Exactly one new row is saved for the answer.
        assertEquals(before + 1, rows(""));
        // The saved row has the title as tema, the words as palavraschave and an answer that
        // starts with the title, which is what LIKE 'Poema de Amor%' matches.
        assertEquals(1, rows("WHERE tema = ? AND palavraschave = ? AND resposta LIKE ?", "Poema de Amor", "amor, beleza", "Poema de Amor%"));

        lines = step("text:Compartilhar");
        // Sharing sends a plain SEND intent with no target package, with a fixed heading and the
        // app line placed before the text.
        assertTrue(lines, lines.contains("intent: android.intent.action.SEND type=text/plain package=null data=null text=Texto de amor feito para você\n(app: Textos de Amor)\n\nPoema de Amor"));
        lines = step("text:Editar");
        assertTrue(lines, lines.contains("dialog: Versão Premium | A edição do texto está disponível somente para os assinantes da versão PREMIUM."));
        assertTrue(lines, lines.contains("| Atualizar agora, Cancelar"));
        step("text:Cancelar");

        // a second try the same day, from the selection page
        assertTrue(step("back").contains("page: Page_ChatSelecao"));
        assertTrue(((pagechatselecao) host.topPage())._btnnext.getEnabled());
        lines = step("_btngerar");
        // The earlier choices are gone, so Gerar again asks for a word.
        assertTrue(lines, lines.contains("dialog: Interesses | Selecione ao menos 1 interesse para gerar a lista | OK"));
        step("text:OK");
        step("text:amor");
        lines = step("_btngerar");
        // With a word chosen, the daily limit stops a second text.
        assertTrue(lines, lines.contains("dialog: Texto já criado! | O texto do DIA já foi criado!"));
        step("text:OK");
        // The rewarded panel is not shown when the limit is hit.
        assertFalse(((pagechatselecao) host.topPage())._ppremiado.getVisible());

        // the list shows the new text first and opens it with its date and keywords
        assertTrue(step("back").contains("page: Page_ChatLista"));
        // Today's date goes through the app's own _formatdatebrazil, so the expected text matches
        // the list's date format.
        String today = funcoes._formatdatebrazil(null, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        // The new text is the first row under the list's heading and close button.
        assertTrue(screen(), screen().contains("Textos, Poemas e Declarações\nX\nPoema de Amor\n" + today + "\namor, beleza\n"));
        lines = step("_clvlista#0");
        assertTrue(lines, lines.contains("page: Page_ChatEscritor"));
        assertTrue(screen(), screen().contains("Penso em beleza e penso em você.\nCom todo o meu amor.\n"));
        // On the writer page each keyword is on its own line, and " beleza" keeps the space that
        // followed the comma in "amor, beleza".
        assertTrue(screen(), screen().contains("\n" + today + "\namor\n beleza\n"));

        // the list's create button meets the daily limit too
        step("back");
        lines = step("_btngerar");
        // The daily limit is shown on top of Page_ChatLista, without opening the selection page.
        assertTrue(lines, lines.contains("page: Page_ChatLista"));
        assertTrue(lines, lines.contains("dialog: Texto já criado! | O texto do DIA já foi criado!"));
    }

    /** The premium notice opens the subscription page. */
    @Test
    public void thePremiumNoticeOpensTheSubscriptionPage() throws Exception {
        openChatLista(startOnPageMain());
        // Gerar, then Next, reach the writer without choosing a type or words.
        step("_btngerar");
        step("_btnnext");
        step("text:Editar");
        // Atualizar agora in the premium dialog opens Page_Assina3.
        assertTrue(step("text:Atualizar agora").contains("page: Page_Assina3"));
    }

    /** With the API down the writer shows and saves nothing; while a query runs the first back warns. */
    @Test
    public void theWriterOnAFailedOrRunningQuery() throws Exception {
        openChatLista(startOnPageMain());
        int before = rows("");
        step("_btngerar");
        // api.down is set only after the selection page is open and before the request is made.
        System.setProperty("api.down", "true");
        chooseAndUnlock("Declaração", "amor");
        assertTrue(step("_btnacessarpremiado").contains("page: Page_ChatEscritor"));
        pagechatescritor writer = awaitAnswer();
        assertTrue(writer._texto_prompt, writer._texto_prompt.startsWith("Crie uma Declaração de amor romântica genérica,"));
        // No answer text is shown.
        assertEquals("", writer._bbcresposta._gettext());
        // awaitAnswer runs the app without step, so no lines are returned, and the toast is
        // checked through Robolectric's record of shown toasts.
        assertTrue(ShadowToast.showedToast("N\u00e3o foi poss\u00edvel gerar o texto. Tente novamente."));
        // The failed query saves no row.
        assertEquals(before, rows(""));
        assertTrue(step("back").contains("page: Page_ChatSelecao"));

        System.clearProperty("api.down");
        // A 15-second delay keeps the second query running while both backs below are pressed.
        System.setProperty("api.delay", "15000");
        chooseAndUnlock("Texto", "beleza");
        step("_btnacessarpremiado");
        String lines = step("back");
        assertTrue(lines, lines.contains("page: Page_ChatEscritor"));
        // The first back, during the query, only warns and stays on the writer page.
        assertTrue(lines, lines.contains("toast: Consultando... AGUARDE!"));
        lines = step("back");
        assertTrue(lines, lines.contains("page: Page_ChatSelecao"));
        // The second back leaves the writer page even though the query has not finished.
        assertTrue(lines, lines.contains("toast: Saindo sem finalizar consulta!"));
        // the query left running ends, as a failed one, before the next test
        host.api.stop();
        // topPage is now the selection page, so the writer reference kept from the first query is
        // polled instead.
        awaitAnswer(writer);
    }

    private pagecriatexto openCriaTexto(pagemain main) throws Exception {
        main._opencriartexto();
        // The page opens after a delay; one second of app time is enough for it to be on top.
        assertTrue(step("wait:1000").contains("page: Page_CriaTexto"));
        return (pagecriatexto) host.topPage();
    }

    /** The phrase banks and a first text; Início, Meio, Fim step by step; the automatic text; reloading. */
    @Test
    public void theTextBuilderBuildsFromThePhraseBanks() throws Exception {
        pagecriatexto p = openCriaTexto(startOnPageMain());
        // Each phrase bank holds four phrases when the page opens.
        assertEquals(4, p.textosInicio.getSize());
        assertEquals(4, p.textosMeio.getSize());
        assertEquals(4, p.textosFim.getSize());
        String first = p._edittext1.getText();
        // The opening text starts with one of the Início phrases and ends with one of the Fim
        // phrases.
        assertTrue(first, p.textosInicio.getObject().stream().anyMatch(t -> first.startsWith((String) t)));
        assertTrue(first, p.textosFim.getObject().stream().anyMatch(t -> first.endsWith((String) t)));

        step("text:NOVO");
        // NOVO empties the text, and the hint below asks for an opening.
        assertEquals("", p._edittext1.getText());
        assertEquals("Clique em INÍCIO e escolha o texto de abertura", p._lbinfo2.getText());
        String opening = (String) p.textosInicio.Get(2);
        assertTrue(step("text:Início").contains("dialog: Selecione o Texto de Início"));
        // Choosing an Início phrase sets the text to it alone, and the phrase leaves its bank: 4
        // phrases become 3, and IndexOf then gives -1.
        step("text:" + opening);
        assertEquals(opening, p._edittext1.getText());
        assertEquals(3, p.textosInicio.getSize());
        assertEquals(-1, p.textosInicio.IndexOf(opening));
        assertEquals("Clique em MEIO e escolha o texto do conteúdo", p._lbinfo2.getText());
        String middle = (String) p.textosMeio.Get(0);
        step("text:Meio");
        step("text:" + middle);
        // Each chosen phrase is appended after a single space.
        assertEquals(opening + " " + middle, p._edittext1.getText());
        assertEquals("Clique em FIM e escolha o texto de fechamento", p._lbinfo2.getText());
        String closing = (String) p.textosFim.Get(3);
        step("text:Fim");
        step("text:" + closing);
        assertEquals(opening + " " + middle + " " + closing, p._edittext1.getText());
        // The chosen Fim phrase also leaves its bank, so it goes from 4 phrases to 3.
        assertEquals(3, p.textosFim.getSize());
        assertEquals("ALTERE, GRAVE e/ou COMPARTILHE o texto", p._lbinfo2.getText());

        step("text:TEXTO AUTOMÁTICO");
        step("text:GERAR TEXTO AUTOMÁTICO");
        assertEquals("Texto gerado automaticamente.", p._lbinfo2.getText());
        // An automatic text has at least three parts when split after ". ", "! " or ": ".
        assertTrue(p._edittext1.getText(), p._edittext1.getText().split("[.!:] ").length >= 3);

        String lines = step("text:Novos");
        assertTrue(lines, lines.contains("toast: Novos textos de Início, Meio e Fim carregados!"));
        // Novos refills the Início and Fim banks to four phrases, undoing the removals above.
        assertEquals(4, p.textosInicio.getSize());
        assertEquals(4, p.textosFim.getSize());
    }

    /** The text saved to and opened from a file; the share panel and its five ways; the banner for free users. */
    @Test
    public void theTextBuilderSavesOpensAndShares() throws Exception {
        // A file to load later through Abrir; its path is handed to host.open before that tap.
        java.io.File mine = new java.io.File("target/files/meu_texto.txt").getAbsoluteFile();
        mine.getParentFile().mkdirs();
        java.nio.file.Files.write(mine.toPath(), "Guardei este texto para você, meu amor.".getBytes("UTF-8"));
        host = new Host();
        // The four packages are added before start, because the share targets below carry these
        // packages; that is why startOnPageMain is not used here.
        host.apps.addAll(java.util.Arrays.asList("com.whatsapp", "com.facebook.katana", "com.zhiliaoapp.musically", "com.instagram.android"));
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        pagecriatexto p = openCriaTexto((pagemain) host.topPage());
        // For a free user, the last visible text on the page is the banner's "Ad".
        assertTrue(screen(), screen().endsWith("\nAd"));

        String text = p._edittext1.getText();
        // The one-minute margin allows for coarse file timestamps; the newest TextoAmor_ file
        // written since then is taken as the file just saved.
        long before = System.currentTimeMillis() - 60000;
        String lines = step("text:Gravar");
        assertTrue(lines, lines.contains("toast: Arquivo gravado com sucesso!"));
        // Saved files are named TextoAmor_ followed by exactly 12 digits and .txt.
        java.io.File[] saved = new java.io.File("target/files").listFiles((d, n) -> n.matches("TextoAmor_\\d{12}\\.txt"));
        java.io.File last = java.util.Arrays.stream(saved).filter(f -> f.lastModified() >= before)
                .max(java.util.Comparator.comparingLong(java.io.File::lastModified)).get();
        // The file holds exactly the text on screen, read back as UTF-8.
        assertEquals(text, new String(java.nio.file.Files.readAllBytes(last.toPath()), "UTF-8"));

        host.open = mine.getPath();
        lines = step("text:Abrir");
        // Abrir loads the file at host.open and names it in a toast.
        assertTrue(lines, lines.contains("toast: Arquivo 'meu_texto.txt' carregado"));
        assertEquals("Guardei este texto para você, meu amor.", p._edittext1.getText());

        step("text:Enviar");
        // The share panel becomes visible after a delay; 1.5 s of app time is enough.
        step("wait:1500");
        assertTrue(p._pnlcompartilha.getVisible());
        // The text each named share target receives: the text, a blank line, then the app line and
        // its site.
        String suffix = "Guardei este texto para você, meu amor.\n\nEnviado pelo app Textos de Amor:\napp-site.example";
        lines = step("text:WhatsApp");
        assertTrue(lines, lines.contains("intent: android.intent.action.SEND type=text/plain package=com.whatsapp data=null text=" + suffix));
        lines = step("text:Instagram");
        assertTrue(lines, lines.contains("package=com.instagram.android data=null text=" + suffix));
        lines = step("text:Facebook");
        // Facebook also copies the text and says so in a toast, besides sending the intent.
        assertTrue(lines, lines.contains("toast: Texto copiado! Cole para compartilhar."));
        assertTrue(lines, lines.contains("package=com.facebook.katana data=null text=" + suffix));
        lines = step("text:TikTok");
        assertTrue(lines, lines.contains("package=com.zhiliaoapp.musically data=null text=" + suffix));
        lines = step("text:Outros");
        // Outros puts four newlines between the text and "Enviado pelo app", where the named
        // targets have two.
        assertTrue(lines, lines.contains("text=Guardei este texto para você, meu amor.\n\n\n\nEnviado pelo app"));
        step("text:X");
        // X clears the page's shareOpen flag as well as hiding the panel.
        assertFalse(p.shareOpen);
        assertFalse(p._pnlcompartilha.getVisible());
    }
}
