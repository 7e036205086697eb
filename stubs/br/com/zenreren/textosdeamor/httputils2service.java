// Replacement of the HTTP jobs code module (outside code that can't be had): runs the jobs' requests off the main thread and keeps their responses in its temp folder.
package br.com.zenreren.textosdeamor;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import anywheresoftware.b4a.BA;

public class httputils2service {
    /** Where the responses are kept, one file per job: the app's cache folder. */
    private static String tempFolder = "";

    private static int taskCounter;
    private static final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "httpjob");
            t.setDaemon(true);
            return t;
        }
    });

    static String tempFolder() {
        if (tempFolder.length() == 0)
            tempFolder = BA.applicationContext.getCacheDir().getAbsolutePath();
        return tempFolder;
    }

    /**
     * Sends the GET request on a background thread, writes the response body to a new file of the temp folder
     * and then, on the main thread, ends the job with it.
     */
    static void submit(final httpjob job, final String url) {
        final java.io.File file = new java.io.File(tempFolder(), String.valueOf(++taskCounter));
        pool.execute(new Runnable() {
            public void run() {
                boolean success = false;
                String error = "";
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                    con.setConnectTimeout(30000);
                    con.setReadTimeout(30000);
                    int code = con.getResponseCode();
                    success = code >= 200 && code < 300;
                    InputStream in = success ? con.getInputStream() : con.getErrorStream();
                    if (success) {
                        copy(in, file);
                    } else {
                        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                        if (in != null)
                            copy(in, bytes);
                        error = bytes.size() > 0 ? bytes.toString("UTF-8") : con.getResponseMessage();
                    }
                    con.disconnect();
                } catch (Exception e) {
                    success = false;
                    error = String.valueOf(e);
                }
                final boolean ok = success;
                final String message = error;
                BA.post(new Runnable() {
                    public void run() {
                        job.complete(ok, message, file);
                    }
                }, 0);
            }
        });
    }

    private static void copy(InputStream in, java.io.File file) throws java.io.IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            copy(in, out);
        } finally {
            out.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
        } finally {
            in.close();
        }
    }
}
