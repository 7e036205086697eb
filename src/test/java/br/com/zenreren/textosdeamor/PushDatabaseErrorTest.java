/*
 * Runs the app through a Host in Robolectric with native graphics and checks push messages, the
 * databases starter prepares at start, and the error screen. Pushes go in through
 * host.step("push:title|body[|image]"); the checks read the shadow NotificationManager, where the
 * text notification appears under id 1 and the picture one under id 2. Picture downloads run on
 * their own thread, so push() gives the host real time until a notification appears or a
 * failed-download log line does. The database tests build SQLite files in the files directory, set
 * them on starter's static SQL fields and check the version dbutils reads after copyAssetDatabase
 * or a fresh start. Each test stops its own host's api.
 */
package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Push messages (topics, text and image notifications), the databases that starter prepares at start and the
 * error screen that an uncaught error opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushDatabaseErrorTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The push step; a picture is downloaded on a thread of its own, so the host gives it real time until a
     * notification is posted or the download job fails. Returns the step's lines.
     */
    private static List<String> push(Host host, String message) throws Exception {
        // Counts taken before the step: the wait ends once either the posted notifications or the
        // failed-download log lines change.
        int posted = shadowOf(notifications()).size(), failed = failedJobs();
        List<String> lines = new ArrayList<String>(host.step("push:" + message));
        // At most 100 rounds, each sleeping 50 ms of real time and then stepping the host 100 ms;
        // if neither count changes, the lines gathered so far are returned.
        for (int i = 0; i < 100 && shadowOf(notifications()).size() == posted && failedJobs() == failed; i++) {
            Thread.sleep(50);
            lines.addAll(host.step("wait:100"));
        }
        return lines;
    }

    /**
     * Counts every log line, under any tag, that starts with "httpjob ", the mark of a failed
     * download job.
     */
    private static int failedJobs() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.msg != null && item.msg.startsWith("httpjob "))
                n++;
        return n;
    }

    /** Serves a placeholder picture (one green rectangle) at /imagem.png of 127.0.0.1; other paths answer 404. */
    private static HttpServer imageServer() throws Exception {
        // A 300 by 200 bitmap in one color, encoded once as lossless PNG, so every request sends
        // the same bytes and the color survives decoding.
        Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF2E7D32);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port; tests read it back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/imagem.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void atStartTheAppSubscribesToItsTopics() throws Exception {
        Host host = new Host();
        host.start();
        boolean general = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            general |= "Messaging".equals(item.tag) && "subscribed to topic general".equals(item.msg);
        assertTrue(general);
        host.api.stop();
    }

    @Test
    public void aTextPushPostsTheNotificationThatOpensMain() throws Exception {
        Host host = new Host();
        host.start();
        // The push step's fields are split on "|"; the host reports the result as "notification:
        // title | body".
        List<String> lines = host.step("push:Bom dia|Uma nova mensagem de amor chegou");
        assertTrue(lines.toString(), lines.contains("notification: Bom dia | Uma nova mensagem de amor chegou"));
        // A text push posts under id 1.
        Notification n = shadowOf(notifications()).getNotification(1);
        assertEquals("default", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(0xFFD20A50, n.color);
        // EXTRA_TEMPLATE names the style class: big text for a text message.
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        // the user taps the notification: main is started with the notification's tag
        n.contentIntent.send();
        Intent opened = shadowOf(app()).peekNextStartedActivity();
        assertEquals("fbPush", opened.getStringExtra("Notification_Tag"));
        lines = host.step("wait:500");
        // The host lists the intent's type, package, data, text and stream; all are null for a
        // notification tap.
        assertTrue(lines.toString(), lines.contains("intent: " + main.class.getName() + " type=null package=null data=null text=null stream=null"));
        host.api.stop();
    }

    @Test
    public void anImagePushPostsTheBigPictureAndAFailingImageTheText() throws Exception {
        Host host = new Host();
        host.start();
        HttpServer server = imageServer();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        List<String> lines = push(host, "Foto do dia|Veja esta imagem|" + base + "/imagem.png");
        assertTrue(lines.toString(), lines.contains("notification: Foto do dia | Veja esta imagem"));
        // A picture push posts under id 2.
        Notification n = shadowOf(notifications()).getNotification(2);
        assertNotNull(n);
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
        assertEquals(300, picture.getWidth());
        // The pixel at (10, 10) has the served color, so the notification holds the downloaded
        // picture.
        assertEquals(0xFF2E7D32, picture.getPixel(10, 10));
        assertEquals("default", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // a picture that cannot be had falls back to the text notification
        notifications().cancelAll();
        // This path answers 404, so the download fails and push returns at the failed-job log
        // line.
        lines = push(host, "Sem foto|Esta imagem falha|" + base + "/nao-existe.png");
        // A further 100 ms lets the fallback text notification post after the failure.
        lines.addAll(host.step("wait:100"));
        assertTrue(lines.toString(), lines.contains("notification: Sem foto | Esta imagem falha"));
        assertNull(shadowOf(notifications()).getNotification(2));
        // a value of two characters or fewer is no picture: the text notification
        push(host, "Sem foto|Mensagem curta|-");
        assertNull(shadowOf(notifications()).getNotification(2));
        assertEquals("Mensagem curta", shadowOf(notifications()).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
        // a message whose data has no image field at all is a text message too
        Intent message = new Intent(app(), firebasemessaging.class).putExtra("title", "Sem campo").putExtra("body", "Sem imagem");
        new firebasemessaging().onReceive(app(), message);
        host.run(500);
        assertEquals("Sem imagem", shadowOf(notifications()).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
        server.stop(0);
        host.api.stop();
    }

    /**
     * Opens the file read-only and closes it in finally, so the app's later opens of the same file
     * are not held up.
     */
    private static int version(File db) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return (int) android.database.DatabaseUtils.longForQuery(d, "SELECT version FROM DBVersion", null);
        } finally {
            d.close();
        }
    }

    @Test
    public void atStartStarterPreparesItsDatabasesAndASecondStartKeepsThem() throws Exception {
        File dir = app().getFilesDir();
        dir.mkdirs();
        // Three names produced by main.decodeString are created as empty files; start must remove
        // each of them.
        String[] oldNames = {main.decodeString(new byte[]{}, 598196), main.decodeString(new byte[]{}, 585025),
                main.decodeString(new byte[]{}, 696851)};
        for (String name : oldNames)
            assertTrue(new File(dir, name).createNewFile());
        Host host = new Host();
        host.start();
        for (String name : oldNames)
            assertFalse(name, new File(dir, name).exists());
        for (String name : new String[]{"970196", "95567", "979405", "263846"})
            assertTrue(name, new File(dir, name).exists());
        // All three SQL fields must be open after start.
        assertTrue(starter.mainSql.IsInitialized() && starter.auxSql.IsInitialized() && starter.tipsSql.IsInitialized());
        // the quiz database ships at an older version; atualizadb's steps brought it to 4 (step 4: the scores table)
        assertTrue(version(new File("src/main/assets/95567")) < 4);
        assertEquals(4, dbutils._getdbversion(null, starter.dataSql));
        // The fresh scores table starts row 1 at 0.
        assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT score FROM scores WHERE id = 1"));

        // the user plays: a word solved and points won; then the process starts again
        starter.dataSql.ExecNonQuery("UPDATE dicionario SET usado = 1 WHERE id = 1");
        starter.dataSql.ExecNonQuery("UPDATE scores SET score = 10 WHERE id = 1");
        // Closing dataSql and rerunning the process globals and service create repeats a process
        // start on the files already there; version 4 and the played values must survive.
        starter.dataSql.Close();
        starter._process_globals();
        starter._service_create();
        assertEquals(4, dbutils._getdbversion(null, starter.dataSql));
        assertEquals("10", starter.dataSql.ExecQuerySingleResult("SELECT score FROM scores WHERE id = 1"));
        assertEquals("1", starter.dataSql.ExecQuerySingleResult("SELECT COUNT(*) FROM dicionario WHERE usado = 1"));
        host.api.stop();
    }

    /** A quiz database at the given version (0: without the DBVersion table), with or without the usado column. */
    private static SQL quizDatabase(String name, int version, boolean usado, boolean scores) {
        File f = new File(app().getFilesDir(), name);
        f.getParentFile().mkdirs();
        // Built with the plain Android API so the file holds exactly the chosen tables before
        // starter sees it.
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(f, null);
        d.execSQL("CREATE TABLE dicionario (id INTEGER PRIMARY KEY, palavra TEXT NOT NULL, dica TEXT NOT NULL"
                + (usado ? ", usado INTEGER NOT NULL DEFAULT 0" : "") + ")");
        // One word, AMOR, which takes id 1.
        d.execSQL("INSERT INTO dicionario (palavra, dica) VALUES (?, ?)", new Object[]{"AMOR", "Sentimento"});
        if (scores) {
            d.execSQL("CREATE TABLE scores (id INTEGER PRIMARY KEY, score INTEGER NOT NULL DEFAULT 0)");
            // Score 7 in row 1 shows whether a later step keeps an existing scores table.
            d.execSQL("INSERT INTO scores VALUES (1, 7)");
        }
        // Version 0 means no DBVersion table at all.
        if (version > 0) {
            d.execSQL("CREATE TABLE DBVersion (version INTEGER)");
            d.execSQL("INSERT INTO DBVersion VALUES (?)", new Object[]{version});
        }
        d.close();
        SQL sql = new SQL();
        // Wrapped in the same SQL type as starter.dataSql, opening the file just written.
        sql.Initialize(f.getParent(), name, false);
        return sql;
    }

    private static boolean hasTable(SQL sql, String table) {
        // The count comes back as text; "0" means no table by that name.
        return !"0".equals(sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table}));
    }

    @Test
    public void theQuizDatabaseIsUpgradedByTheStepsItsVersionLacks() throws Exception {
        // versions 1 (no DBVersion table) and 2: step 3 adds usado, step 4 the scores table
        for (int v : new int[]{0, 2}) {
            starter.dataSql = quizDatabase("v" + v, v, false, false);
            // copyAssetDatabase upgrades whatever database starter.dataSql holds.
            starter.copyAssetDatabase();
            // The existing row gets usado 0 from the column's default.
            assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT usado FROM dicionario WHERE id = 1"));
            assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT score FROM scores WHERE id = 1"));
            assertEquals(4, dbutils._getdbversion(null, starter.dataSql));
        }
        // version 3: step 4 alone; the scores it has stay
        starter.dataSql = quizDatabase("v3", 3, true, false);
        starter.copyAssetDatabase();
        assertTrue(hasTable(starter.dataSql, "scores"));
        assertEquals(4, dbutils._getdbversion(null, starter.dataSql));
        starter.dataSql = quizDatabase("v3b", 3, true, true);
        // Step 4 keeps an existing scores table: the stored 7 stays.
        starter.copyAssetDatabase();
        assertEquals("7", starter.dataSql.ExecQuerySingleResult("SELECT score FROM scores WHERE id = 1"));
        // version 4 is current: no step runs
        starter.dataSql = quizDatabase("v4", 4, true, false);
        starter.copyAssetDatabase();
        // The current version gets no step, so a version-4 file without scores stays without it.
        assertFalse(hasTable(starter.dataSql, "scores"));
        assertEquals(4, dbutils._getdbversion(null, starter.dataSql));
    }

    @Test
    public void anUncaughtErrorInAPageEventOpensTheErrorScreenWhoseButtonClosesIt() throws Exception {
        Host host = new Host();
        // With failOnError off, an uncaught error opens the error screen instead of failing the
        // step.
        host.failOnError = false;
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        // host step: the page loses its Next button's binding, so the button's click handler fails uncaught
        pagemain page = (pagemain) host.topPage();
        page._btnnext = new ButtonWrapper();
        List<String> lines = host.step("text:Pr\u00f3x.");
        // The failure shows as a started msgerro activity among the step's lines.
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.startsWith("intent: " + msgerro.class.getName() + " ")));
        // A picture of the error screen is written under target/screens.
        host.screenshot(new File("target/screens/msgerro.png"));
        String report = String.join("\n", host.visibleTexts());
        // The report names the error, its message and the failing click handler.
        assertTrue(report, report.contains("FIT: "));
        assertTrue(report, report.contains("Object should first be initialized (ButtonWrapper)"));
        assertTrue(report, report.contains("_btnnext_click"));
        // the captured log: the app's own lines, read where no logcat program runs
        assertTrue(report, report.contains("I/B4A: Page_Main: b4xpage_appear"));
        // Fechar closes it, and the page beneath shows again
        List<String> after = host.step("text:Fechar");
        // After Fechar, the host's first line names Page_Main again, and the Próx. button is
        // visible once more.
        assertEquals("page: Page_Main", after.get(0));
        assertFalse(host.visibleTexts().contains("Fechar"));
        assertTrue(host.visibleTexts().contains("Próx."));
        host.api.stop();
    }
}
