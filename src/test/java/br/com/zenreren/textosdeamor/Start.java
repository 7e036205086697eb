package br.com.zenreren.textosdeamor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as its users do (README: mvn -q test -Dtest=Start). -Dtaps=_btnnext,... clicks, in order,
 * the views bound to those fields of the page on top; after each step a screenshot goes to target/screens/NN.png
 * and the visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.start();
        step(host, 0, "start");
        String taps = System.getProperty("taps", "");
        int n = 1;
        for (String field : taps.split(",")) {
            if (field.trim().isEmpty())
                continue;
            host.tap(field.trim());
            step(host, n++, field.trim());
        }
        host.api.stop();
    }

    private static void step(Host host, int n, String what) throws Exception {
        File png = new File(String.format("target/screens/%02d.png", n));
        host.screenshot(png);
        System.out.println("== " + what + " (" + png + ")");
        for (String text : host.visibleTexts())
            System.out.println("  " + text);
    }
}
