package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
     * A push message as the messaging service hands it to the app: a broadcast to firebasemessaging with its data.
     * A picture is downloaded on a thread of its own, so the host gives it real time until a notification is
     * posted or a download job fails.
     */
    private static void push(Host host, String title, String body, String image) throws Exception {
        int posted = shadowOf(notifications()).size(), failed = failedJobs();
        Intent intent = new Intent(app(), firebasemessaging.class);
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        if (image != null)
            intent.putExtra("image", image);
        new firebasemessaging().onReceive(app(), intent);
        host.run(500);
        for (int i = 0; i < 100 && shadowOf(notifications()).size() == posted && failedJobs() == failed; i++) {
            Thread.sleep(50);
            host.run(100);
        }
    }

    private static int failedJobs() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.msg != null && item.msg.startsWith("httpjob "))
                n++;
        return n;
    }

    /** Serves a placeholder picture (one green rectangle) at /imagem.png of 127.0.0.1; other paths answer 404. */
    private static HttpServer imageServer() throws Exception {
        Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF2E7D32);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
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
        push(host, "Bom dia", "Uma nova mensagem de amor chegou", null);
        Notification n = shadowOf(notifications()).getNotification(1);
        assertNotNull(n);
        assertEquals("Bom dia", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Uma nova mensagem de amor chegou", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("default", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(0xFFD20A50, n.color);
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        n.contentIntent.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(main.class.getName(), opened.getComponent().getClassName());
        assertEquals("fbPush", opened.getStringExtra("Notification_Tag"));
        host.api.stop();
    }

    @Test
    public void anImagePushPostsTheBigPictureAndAFailingImagePostsNothing() throws Exception {
        Host host = new Host();
        host.start();
        HttpServer server = imageServer();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        push(host, "Foto do dia", "Veja esta imagem", base + "/imagem.png");
        Notification n = shadowOf(notifications()).getNotification(2);
        assertNotNull(n);
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
        assertEquals(300, picture.getWidth());
        assertEquals(0xFF2E7D32, picture.getPixel(10, 10));
        assertEquals("Foto do dia", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("default", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // a picture that cannot be had posts nothing at all: no picture and no text notification
        notifications().cancelAll();
        push(host, "Sem foto", "Esta imagem falha", base + "/nao-existe.png");
        assertEquals(0, shadowOf(notifications()).size());
        // a value of two characters or fewer is no picture: the text notification
        push(host, "Sem foto", "Mensagem curta", "-");
        assertNull(shadowOf(notifications()).getNotification(2));
        assertEquals("Mensagem curta", shadowOf(notifications()).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
        server.stop(0);
        host.api.stop();
    }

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
        assertTrue(starter.mainSql.IsInitialized() && starter.auxSql.IsInitialized() && starter.tipsSql.IsInitialized());
        // the quiz database ships at version 3; atualizadb's step 4 gave it the scores table with its row
        assertEquals(4, dbutils._getdbversion(null, starter.dataSql));
        assertEquals("0", starter.dataSql.ExecQuerySingleResult("SELECT score FROM scores WHERE id = 1"));

        // the user plays: a word solved and points won; then the process starts again
        starter.dataSql.ExecNonQuery("UPDATE dicionario SET usado = 1 WHERE id = 1");
        starter.dataSql.ExecNonQuery("UPDATE scores SET score = 10 WHERE id = 1");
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
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(f, null);
        d.execSQL("CREATE TABLE dicionario (id INTEGER PRIMARY KEY, palavra TEXT NOT NULL, dica TEXT NOT NULL"
                + (usado ? ", usado INTEGER NOT NULL DEFAULT 0" : "") + ")");
        d.execSQL("INSERT INTO dicionario (palavra, dica) VALUES (?, ?)", new Object[]{"AMOR", "Sentimento"});
        if (scores) {
            d.execSQL("CREATE TABLE scores (id INTEGER PRIMARY KEY, score INTEGER NOT NULL DEFAULT 0)");
            d.execSQL("INSERT INTO scores VALUES (1, 7)");
        }
        if (version > 0) {
            d.execSQL("CREATE TABLE DBVersion (version INTEGER)");
            d.execSQL("INSERT INTO DBVersion VALUES (?)", new Object[]{version});
        }
        d.close();
        SQL sql = new SQL();
        sql.Initialize(f.getParent(), name, false);
        return sql;
    }

    private static boolean hasTable(SQL sql, String table) {
        return !"0".equals(sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table}));
    }

    @Test
    public void theQuizDatabaseIsUpgradedByTheStepsItsVersionLacks() throws Exception {
        // versions 1 (no DBVersion table) and 2: step 3 adds usado, step 4 the scores table
        for (int v : new int[]{0, 2}) {
            starter.dataSql = quizDatabase("v" + v, v, false, false);
            starter.copyAssetDatabase();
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
        starter.copyAssetDatabase();
        assertEquals("7", starter.dataSql.ExecQuerySingleResult("SELECT score FROM scores WHERE id = 1"));
        // version 4 is current: no step runs
        starter.dataSql = quizDatabase("v4", 4, true, false);
        starter.copyAssetDatabase();
        assertFalse(hasTable(starter.dataSql, "scores"));
        assertEquals(4, dbutils._getdbversion(null, starter.dataSql));
    }

    private static void collect(View v, java.util.List<TextView> out) {
        if (v instanceof TextView)
            out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void anUncaughtErrorInAPageEventOpensTheErrorScreenWhoseButtonClosesIt() throws Exception {
        Host host = new Host();
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        pagemain page = (pagemain) host.topPage();
        // host step: the page loses its Next button's binding, so the button's click handler fails
        View next = page._btnnext.getObject();
        page._btnnext = new ButtonWrapper();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(msgerro.class.getName(), started.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(msgerro.class, started).setup().get();
        java.util.List<TextView> views = new java.util.ArrayList<TextView>();
        collect(screen.getWindow().getDecorView(), views);
        String report = views.get(0).getText().toString();
        assertTrue(report, report.contains("FIT: "));
        assertTrue(report, report.contains("Object should first be initialized (ButtonWrapper)"));
        assertTrue(report, report.contains("_btnnext_click"));
        Button close = (Button) views.get(views.size() - 1);
        close.performClick();
        assertTrue(screen.isFinishing());
        host.api.stop();
    }
}
