// Replacement of the runtime's phone library (outside code that can't be had): device facts from android.os.Build and Settings, the log reader and common intents.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    /** A secure system setting by name (e.g. "android_id"), or "" when it has none. */
    public String GetSettings(String name) {
        String value = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return value == null ? "" : value;
    }

    /** Reads the output of the system's logcat and raises <event>_logcatdata(buffer, length) for each piece. */
    public static class LogCat {
        private Process process;

        /**
         * Starts logcat with the given arguments (empty ones are left out) on a thread of its own; each
         * piece read is raised on ba on the main looper. Where no logcat can be run, the app's own
         * log lines are raised instead (see appLog).
         */
        public void LogCatStart(final BA ba, String[] args, String eventName) {
            LogCatStop();
            ArrayList<String> cmd = new ArrayList<String>();
            cmd.add("logcat");
            for (String a : args)
                if (a != null && a.length() > 0)
                    cmd.add(a);
            final String event = eventName.toLowerCase() + "_logcatdata";
            final Process p;
            try {
                p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            } catch (IOException e) {
                BA.LogInfo("LogCat: " + e.getMessage() + "; reading the app's own log lines");
                readers.put(this, new Object[]{ba, event});
                return;
            }
            process = p;
            Thread reader = new Thread(new Runnable() {
                public void run() {
                    try {
                        InputStream in = p.getInputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            final byte[] piece = Arrays.copyOf(buffer, n);
                            final int length = n;
                            BA.post(new Runnable() {
                                public void run() {
                                    ba.raiseEvent(LogCat.this, event, piece, length);
                                }
                            }, 0);
                        }
                    } catch (IOException e) {
                        // the process was stopped
                    }
                }
            }, "LogCat");
            reader.setDaemon(true);
            reader.start();
        }

        /** The LogCats that read the app's own log lines, where no logcat program runs: each with its BA and event. */
        private static final java.util.Map<LogCat, Object[]> readers = new java.util.LinkedHashMap<LogCat, Object[]>();

        /** A line the app logs (level I or E), as logcat shows it, to the LogCats that read the app's own lines. */
        public static void appLog(String level, String tag, String text) {
            if (readers.isEmpty())
                return;
            final byte[] line = (level + "/" + tag + ": " + text + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            for (final java.util.Map.Entry<LogCat, Object[]> r : readers.entrySet())
                BA.post(new Runnable() {
                    public void run() {
                        if (readers.get(r.getKey()) == r.getValue()) // a reader stopped meanwhile gets nothing more
                            ((BA) r.getValue()[0]).raiseEvent(r.getKey(), (String) r.getValue()[1], line, line.length);
                    }
                }, 0);
        }

        /** Stops the logcat process and its reader. */
        public void LogCatStop() {
            readers.remove(this);
            if (process != null) {
                process.destroy();
                process = null;
            }
        }
    }

    /** Intents for common actions, given to StartActivity. */
    public static class PhoneIntents {
        /** Opens the url in the browser. */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
