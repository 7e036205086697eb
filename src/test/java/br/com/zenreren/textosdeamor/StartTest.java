package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
