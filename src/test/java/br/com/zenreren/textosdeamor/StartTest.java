package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program starts as its users start it and Page_Main shows the first message of the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void pageMainShowsTheFirstMessage() throws Exception {
        Host host = new Host();
        host.start();
        // a first run opens the four onboarding pages; the back key leaves them for Page_Main
        assertTrue(host.topPage() instanceof pageabertura);
        for (int i = 0; i < 4; i++)
            host.tap("back");
        pagemain page = (pagemain) host.topPage();
        assertEquals(1, starter.currentIndex);
        assertTrue(page._lbmsg.getText().startsWith("Acordei pensando em você"));
        assertTrue(host.visibleTexts().contains("Bom dia, meu amor"));
        host.tap("_btnnext");
        assertTrue(page._lbmsg.getText().startsWith("A distância só mede quilômetros"));
        host.api.stop();
    }

    /** A phone with its own android_id (no subscription marker file for it) starts as a free user: the menu offers the premium version. */
    @Test
    public void aNewInstallIsAFreeUser() throws Exception {
        Host host = new Host();
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        assertTrue(host.step("text:Menu").contains("page: Page_Main"));
        assertTrue(String.join("\n", host.visibleTexts()).contains("Versão PREMIUM"));
        assertTrue(!String.join("\n", host.visibleTexts()).contains("Gerenciar Assinatura"));
        List<String> lines = host.step("text:Sobre");
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.startsWith("dialog: Sobre | Aplicativo desenvolvido por")));
        host.api.stop();
    }
}
