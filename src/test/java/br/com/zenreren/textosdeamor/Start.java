package br.com.zenreren.textosdeamor;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as its users do (README: mvn -q test -Dtest=Start). -Dtaps=step,... does each step in order
 * (Host.step: back, _field, text:Label, text:Label#N, at:X/Y, _field=words, _field#N, long:_field#N, wait:MS,
 * push:Title|Body); after each step a screenshot goes to target/screens/NN.png and what the app showed and handed to
 * the system is printed (page, toast, dialog, intent, notification, ad, speak), then the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.failOnError = false;
        host.start();
        step(host, 0, "start", host.report());
        String taps = System.getProperty("taps", "");
        int n = 1;
        for (String step : taps.split(",")) {
            if (step.trim().isEmpty())
                continue;
            List<String> lines = host.step(step.trim());
            step(host, n++, step.trim(), lines);
        }
        host.api.stop();
    }

    private static void step(Host host, int n, String what, List<String> lines) throws Exception {
        File png = new File(String.format("target/screens/%02d.png", n));
        host.screenshot(png);
        System.out.println("== " + what + " (" + png + ")");
        for (String line : lines)
            System.out.println(line);
        for (String text : host.visibleTexts())
            System.out.println("  " + text.replace("\n", "\n  "));
    }
}
