package br.com.zenreren.textosdeamor;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HoroscopeQuizTest {
    Host host;

    @After
    public void stop() {
        if (host != null)
            host.api.stop();
    }

    private pagemain toMain() throws Exception {
        host = new Host();
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        return (pagemain) host.topPage();
    }

    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static android.app.AlertDialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d instanceof android.app.AlertDialog && d.isShowing() ? (android.app.AlertDialog) d : null;
    }

    static String describe(android.app.AlertDialog d) {
        if (d == null) return "none";
        org.robolectric.shadows.ShadowAlertDialog s = org.robolectric.Shadows.shadowOf(d);
        return s.getTitle() + " | " + s.getMessage();
    }

    @Test
    public void explore() throws Exception {
        pagemain pm = toMain();
        b4xpages._showpage(pm.ba, "Page_Horoscopo");
        host.run(2000);
        pagehoroscopo h = (pagehoroscopo) host.topPage();
        System.out.println("HORO " + host.visibleTexts());
        host.tap("_btnfaixa");
        android.app.AlertDialog d = dialog();
        System.out.println("DLG " + describe(d));
        org.robolectric.Shadows.shadowOf(d).clickOnItem(6);
        host.run(500);
        System.out.println("HORO2 " + host.visibleTexts());
        host.tap("_btngerar");
        System.out.println("GERAR " + host.visibleTexts() + " toast=" + toast() + " dlg=" + describe(dialog()));
        System.out.println("TOP " + host.topPage().getClass() + " vis=" + h._ppremiado.getVisible() + " count=" + b4xpages._getmainpage(pm.ba)._counthoroscopotoday());
        System.out.println(starter.logBuffer.ToString());
        host.run(5000);
        ((android.view.View) h._btnacessarpremiado.getObject()).performClick(); host.run(2000);
        host.run(8000);
        System.out.println("AFTER " + host.topPage().getClass().getSimpleName() + " " + host.visibleTexts() + " toast=" + toast() + " dlg=" + describe(dialog()));
        System.out.println(starter.logBuffer.ToString());
    }
}
