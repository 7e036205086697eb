// Replacement of the runtime's File keywords (outside code that can't be had): files in the app's folders and its assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Imitates the runtime's File keywords with java.io and the Android context: a folder is a path
 * string, and the fixed name AssetsDir sends reads (open, Exists, Size, ListFiles) to the app's
 * AssetManager instead of the file system. OpenInput, Copy, ReadString and ReadList all read
 * through open, so each of them also reaches the assets.
 */
public class File {
    /** The folder name that stands for the app's assets. */
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static String getDirRootExternal() {
        // Gives the app's own external files folder, the same as getDirDefaultExternal, unlike
        // B4A, where DirRootExternal is the root of the external storage.
        return BA.applicationContext.getExternalFilesDir(null).toString();
    }

    public static String getDirDefaultExternal() {
        return BA.applicationContext.getExternalFilesDir(null).toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try {
                BA.applicationContext.getAssets().open(fileName).close();
                return true;
            } catch (IOException e) {
                try {
                    String[] children = BA.applicationContext.getAssets().list(fileName);
                    return children != null && children.length > 0;
                } catch (IOException e2) {
                    return false;
                }
            }
        }
        // an empty name names no file (java.io.File would answer for the folder itself)
        return fileName.length() > 0 && new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static long Size(String dir, String fileName) throws IOException {
        if (!ASSETS.equals(dir))
            return new java.io.File(dir, fileName).length();
        InputStream in = open(dir, fileName);
        try {
            long n = 0;
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) > 0; )
                n += r;
            return n;
        } finally {
            in.close();
        }
    }

    /** The names of the files in the folder (the assets' top level for the assets folder). */
    public static List ListFiles(String dir) throws IOException {
        String[] names = ASSETS.equals(dir) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        // A folder that cannot be listed throws here, unlike B4A, whose ListFiles returns an
        // uninitialized List.
        if (names == null)
            throw new IOException("Not a folder: " + dir);
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) names)));
        return l;
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, fileName));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = open(dirSource, fileSource);
        OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
        Copy2(in, out);
        out.close();
    }

    /**
     * Copies like Copy, then raises "complete" (Success As Boolean) from the returned object, which the
     * caller gives to WaitFor. The copy runs on the main looper after the caller has set up its wait.
     */
    public static Object CopyAsync(final BA ba, final String dirSource, final String fileSource,
                                   final String dirTarget, final String fileTarget) {
        final Object sender = new Object();
        BA.post(new Runnable() {
            public void run() {
                boolean success;
                try {
                    Copy(dirSource, fileSource, dirTarget, fileTarget);
                    success = true;
                } catch (IOException e) {
                    ba.setLastException(e);
                    success = false;
                }
                ba.raiseEvent(sender, "complete", success);
            }
        }, 0);
        return sender;
    }

    /** Copies all of in to out and closes in (out stays open). */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) > 0; )
                out.write(buf, 0, r);
        } finally {
            in.close();
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        InputStream in = open(dir, fileName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Copy2(in, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        OutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /** The file's lines as a List of strings. */
    public static List ReadList(String dir, String fileName) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8));
        ArrayList<Object> lines = new ArrayList<Object>();
        try {
            for (String line; (line = r.readLine()) != null; )
                lines.add(line);
        } finally {
            r.close();
        }
        List l = new List();
        l.setObject(lines);
        return l;
    }

    /** Writes each item as a line of text. */
    public static void WriteList(String dir, String fileName, List list) throws IOException {
        BufferedWriter w = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8));
        try {
            for (Object o : list.getObject()) {
                w.write(BA.ObjectToString(o));
                w.write('\n');
            }
        } finally {
            w.close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int startOffset, int maxCount) {
            setObject(new ByteArrayInputStream(buffer, startOffset, maxCount));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Writes text (UTF-8) to an output stream. */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void Write(String text) throws IOException {
            getObject().write(text);
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text);
            getObject().write('\n');
        }

        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
