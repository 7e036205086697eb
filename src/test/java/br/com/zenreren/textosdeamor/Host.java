package br.com.zenreren.textosdeamor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.TextApiServer;

/**
 * The host's part of running the app under Robolectric: the phone (an android_id, installed apps, permissions), the
 * services and the looper, the system's answers to the pickers, a finger's steps, and what the app hands to the system.
 */
public class Host {
    /** The phone's id: 16 hex digits, none of the developer devices' ids. */
    static final String ANDROID_ID = "5a1e7c03b9d24f68";
    private static final String BA_PACKAGE = "br.com.zenreren.textosdeamor";

    public final TextApiServer api;
    public main activity;
    /** Packages installed on the phone (-Dapps=a,b). */
    public final Set<String> apps = split(System.getProperty("apps", ""));
    /** Permissions the user refuses (-Ddeny=notifications). */
    public final Set<String> deny = split(System.getProperty("deny", ""));
    /** The file the open-file picker answers with (-Dopen=path); none: the picker is cancelled. */
    public String open = System.getProperty("open", "");
    /** True: the app's error screen fails the run; false: it is shown like any screen. */
    public boolean failOnError = true;

    private Activity shown;
    private int toastsSeen;
    private int adLogsSeen;
    private final List<String> pending = new ArrayList<String>();
    private final Set<Notification> notified = java.util.Collections.newSetFromMap(new IdentityHashMap<Notification, Boolean>());
    private final Map<TextToSpeech, Integer> spoken = new IdentityHashMap<TextToSpeech, Integer>();

    public Host() throws Exception {
        api = TextApiServer.start();
        System.setProperty("api.base", api.baseUrl());
    }

    private static Set<String> split(String list) {
        Set<String> out = new HashSet<String>();
        for (String s : list.split(","))
            if (!s.trim().isEmpty())
                out.add(s.trim());
        return out;
    }

    /** Gives the phone what it has, builds the main activity as the launcher does and lets the app run until it is idle. */
    public main start() throws Exception {
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        phoneApps(app);
        for (String pkg : apps)
            install(app, pkg);
        shadowOf(app).checkActivities(true); // an intent that no activity takes fails, as on a phone
        if (deny.contains("notifications")) {
            shadowOf(app).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        }
        else
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        activity = Robolectric.buildActivity(main.class).setup().get();
        shown = activity;
        run(3000);
        return activity;
    }

    /**
     * Each run is a new process on a new install (Robolectric gives each test a new application and data folder, but
     * the app's classes, and so their static fields, stay loaded between tests): the modules' process state is dropped,
     * as a new process starts without it, so that every component start initializes the process again.
     */
    private static void newProcess() throws Exception {
        setStatic(main.class, "processGlobalsDone", false);
        for (Class<?> module : new Class<?>[]{main.class, starter.class, firebasemessaging.class, receiverjobs.class}) {
            setStatic(module, "mostCurrent", null);
            setStatic(module, "processBA", null);
        }
        setStatic(firebasemessaging.class, "firstTime", true);
        setStatic(receiverjobs.class, "firstTime", true);
        setStatic(starter.class, "_infocode", 0);
        setStatic(starter.class, "_offlinetextid", 0);
        setStatic(anywheresoftware.b4a.BA.class, "applicationContext", null);
        Field readers = anywheresoftware.b4a.phone.Phone.LogCat.class.getDeclaredField("readers");
        readers.setAccessible(true);
        ((Map<?, ?>) readers.get(null)).clear();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * What every phone has: the system's share sheet (a chooser) and document pickers, a browser (http and https
     * links) and an e-mail app (mailto, and shares of any type, as e-mail apps take them).
     */
    private static void phoneApps(Context app) throws Exception {
        handles(app, "android/com.android.internal.app.ChooserActivity", new IntentFilter(Intent.ACTION_CHOOSER));
        IntentFilter pick = new IntentFilter(Intent.ACTION_CREATE_DOCUMENT);
        pick.addAction(Intent.ACTION_OPEN_DOCUMENT);
        pick.addAction(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.addDataType("*/*");
        handles(app, "com.android.documentsui/.picker.PickActivity", pick);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        handles(app, "com.android.browser/.BrowserActivity", web);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        handles(app, "com.android.email/.ComposeActivity", mailto);
        handles(app, "com.android.email/.ComposeActivity", new IntentFilter(Intent.ACTION_SEND, "*/*"));
    }

    /**
     * Installs a package with a launcher activity that takes shares of any type; an app that the code finds by its
     * share activity's name has that activity (Instagram's ShareHandlerActivity); the store opens market: links.
     */
    private static void install(Context app, String pkg) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.addCategory(Intent.CATEGORY_INFO);
        handles(app, pkg + "/.Main", launcher);
        String share = pkg.equals("com.instagram.android") ? pkg + "/com.instagram.share.handleractivity.ShareHandlerActivity" : pkg + "/.Main";
        handles(app, share, new IntentFilter(Intent.ACTION_SEND, "*/*"));
        if (pkg.equals("com.android.vending")) {
            IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
            market.addDataScheme("market");
            handles(app, pkg + "/.Main", market);
        }
    }

    /** Gives the activity (package/class) the filter, in the default category as startActivity asks. */
    private static void handles(Context app, String activity, IntentFilter filter) {
        ComponentName cn = ComponentName.unflattenFromString(activity);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    /** Runs the looper for about ms of app time: creates the services the app starts and answers the activities it starts. */
    public void run(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < ms; t += 50) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null)
                startService(intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
            ShadowActivity.IntentForResult forResult;
            while ((forResult = shadowOf(activity).getNextStartedActivityForResult()) != null)
                answer(forResult);
            while ((intent = shadowOf(app).getNextStartedActivity()) != null)
                started(intent);
            if (shown != activity && shown.isFinishing()) // the error screen closed: the screen beneath shows again
                shown = activity;
        }
    }

    private static void startService(Intent intent) throws Exception {
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        if (cls == starter.class && starter.mostCurrent != null)
            starter.mostCurrent.onStartCommand(intent, 0, 1);
        else
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /** An activity the app started: printed; the app's own activities are built as Android builds them. */
    private void started(Intent intent) throws Exception {
        Intent shownIntent = Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null
                ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        pending.add("intent: " + describe(shownIntent));
        String cls = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        if (cls.equals(msgerro.class.getName())) {
            if (failOnError)
                throw new AssertionError("the app showed its error screen:\n" + starter.logBuffer.ToString());
            shown = Robolectric.buildActivity(msgerro.class, intent).setup().get();
        } else if (cls.equals(main.class.getName())) {
            activity = Robolectric.buildActivity(main.class, intent).setup().get();
            shown = activity;
        }
    }

    private static String describe(Intent i) {
        Object stream = i.getExtras() == null ? null : i.getExtras().get(Intent.EXTRA_STREAM);
        return (i.getAction() == null ? i.getComponent() == null ? "" : i.getComponent().getClassName() : i.getAction())
                + " type=" + i.getType() + " package=" + (i.getPackage() == null && i.getComponent() != null && !i.getComponent().getPackageName().equals(BA_PACKAGE)
                ? i.getComponent().getPackageName() : i.getPackage()) + " data=" + i.getData()
                + " text=" + i.getStringExtra(Intent.EXTRA_TEXT) + " stream=" + stream;
    }

    /** The system's answer to an activity started for a result: the document pickers answer with a file under target/files/. */
    private void answer(ShadowActivity.IntentForResult r) throws Exception {
        String action = r.intent.getAction();
        Intent data = null;
        if (Intent.ACTION_CREATE_DOCUMENT.equals(action)) {
            File file = new File("target/files", r.intent.getStringExtra(Intent.EXTRA_TITLE)).getAbsoluteFile();
            file.getParentFile().mkdirs();
            file.createNewFile();
            data = new Intent().setData(Uri.fromFile(file));
        } else if ((Intent.ACTION_OPEN_DOCUMENT.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) && !open.isEmpty()) {
            data = new Intent().setData(Uri.fromFile(new File(open).getAbsoluteFile()));
        }
        shadowOf(activity).callOnActivityResult(r.requestCode, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    /** The page on top of the B4X pages. */
    public Object topPage() throws Exception {
        Object info = topInfo();
        for (Field f : info.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            if (f.get(info) instanceof anywheresoftware.b4a.B4AClass)
                return f.get(info);
        }
        throw new IllegalStateException("no page");
    }

    /** The id of the page on top (Page_Main, Page_Quiz, ...). */
    public String pageId() throws Exception {
        Object info = topInfo();
        Field id = info.getClass().getDeclaredField("id");
        id.setAccessible(true);
        return (String) id.get(info);
    }

    private static Object topInfo() throws Exception {
        Field shownPages = b4xpages.class.getDeclaredField("shown");
        shownPages.setAccessible(true);
        List<?> list = (List<?>) shownPages.get(null);
        return list.get(list.size() - 1);
    }

    /**
     * One step of -Dtaps, as a finger or the phone does it, then returns what the app showed and handed to the system:
     * back, _field, text:Label, text:Label#N, at:X/Y, _field=words, _field#N, long:_field#N, wait:MS,
     * push:Title|Body[|ImageURL].
     */
    public List<String> step(String step) throws Exception {
        if (step.matches("text:.*#\\d+")) {
            int hash = step.lastIndexOf('#');
            click(nth(step.substring(5, hash).trim(), Integer.parseInt(step.substring(hash + 1))), false);
        } else if (step.startsWith("text:"))
            click(find(step.substring(5).trim()), false);
        else if (step.startsWith("at:"))
            touch(step.substring(3).trim());
        else if (step.startsWith("wait:"))
            run(Long.parseLong(step.substring(5).trim()));
        else if (step.startsWith("push:"))
            push(step.substring(5));
        else if (step.startsWith("long:"))
            row(step.substring(5), true);
        else if (step.contains("#"))
            row(step, false);
        else if (step.contains("=")) {
            int eq = step.indexOf('=');
            ((EditText) view(step.substring(0, eq))).setText(step.substring(eq + 1));
        } else {
            tap(step);
            return report();
        }
        run(2000);
        return report();
    }

    /** Clicks the view bound to the top page's field; "back" presses the back key. */
    public void tap(String field) throws Exception {
        if (field.equals("back")) {
            Dialog d = openDialog();
            if (d != null)
                d.onBackPressed();
            else
                shown.onBackPressed();
        } else {
            View v = view(field);
            if (v.isEnabled()) // a view that is off takes the touch and does nothing
                v.performClick();
        }
        run(2000);
    }

    private View view(String field) throws Exception {
        Object page = topPage();
        Object wrapper = page.getClass().getField(field).get(page);
        return wrapper instanceof View ? (View) wrapper : (View) wrapper.getClass().getMethod("getObject").invoke(wrapper);
    }

    /** Taps (or long-presses) row N of the list bound to the field: the row's panel, through the view that takes its clicks. */
    private void row(String spec, boolean longPress) throws Exception {
        String field = spec.substring(0, spec.indexOf('#'));
        int n = Integer.parseInt(spec.substring(spec.indexOf('#') + 1).trim());
        Object page = topPage();
        Object list = page.getClass().getField(field).get(page);
        Object panel = list.getClass().getMethod("_getpanel", int.class).invoke(list, n);
        click((View) panel.getClass().getMethod("getObject").invoke(panel), longPress);
    }

    /** A finger on the view: the nearest ancestor that takes clicks gets them (a row of a list: its item click). */
    private static void click(View v, boolean longPress) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (longPress ? p.isLongClickable() : p.isClickable()) {
                if (!p.isEnabled()) // a view that is off takes the touch and does nothing
                    return;
                if (longPress)
                    p.performLongClick();
                else
                    p.performClick();
                return;
            }
        }
        throw new IllegalStateException("nothing takes the tap on " + v);
    }

    /** The visible view showing the text: in the open dialog first, else on the screen; the last drawn when several do. */
    private View find(String label) {
        List<View> found = labelled(label, true);
        if (found.isEmpty()) {
            // below the fold: the finger scrolls the view into sight first
            collectViews(shown.getWindow().getDecorView(), label, found, false);
            for (View v : found) {
                scrollIntoSight(v);
                if (onScreen(v))
                    return v;
            }
            found.clear();
        }
        if (found.isEmpty())
            throw new IllegalStateException("no visible view shows \"" + label + "\"");
        return found.get(found.size() - 1);
    }

    /** The n-th view (from 1, in screen order: top to bottom, then left to right) showing the label, scrolled into sight. */
    private View nth(String label, int n) {
        List<View> found = labelled(label, false);
        found.sort((a, b) -> bounds(a).top != bounds(b).top ? bounds(a).top - bounds(b).top : bounds(a).left - bounds(b).left);
        if (found.size() < n)
            throw new IllegalStateException(found.size() + " views show \"" + label + "\", not " + n);
        View v = found.get(n - 1);
        scrollIntoSight(v);
        return v;
    }

    /** The views showing the label in the open dialog, else on the screen (onScreenOnly false: also those scrolled out of it). */
    private List<View> labelled(String label, boolean onScreenOnly) {
        List<View> found = new ArrayList<View>();
        Dialog d = openDialog();
        if (d != null)
            collectViews(dialogView(d), label, found, onScreenOnly);
        if (found.isEmpty())
            collectViews(shown.getWindow().getDecorView(), label, found, onScreenOnly);
        return found;
    }

    private static void scrollIntoSight(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
    }

    /**
     * A finger's tap at X/Y, in the pixels of the last screenshot: a touch down and up there, on the open dialog when
     * one shows (drawn in the middle of the screenshot), else on the screen.
     */
    private void touch(String at) {
        String[] xy = at.split("/");
        float x = Float.parseFloat(xy[0].trim()), y = Float.parseFloat(xy[1].trim());
        Dialog d = openDialog();
        if (d != null) {
            View root = shown.getWindow().getDecorView(), dv = dialogView(d);
            x -= (root.getWidth() - dv.getWidth()) / 2f;
            y -= (root.getHeight() - dv.getHeight()) / 2f;
        }
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            if (d != null)
                d.dispatchTouchEvent(e);
            else
                shown.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The views showing the label: on the screen, or (onScreenOnly false) shown but maybe scrolled out of it. */
    private static void collectViews(View v, String label, List<View> out, boolean onScreenOnly) {
        if (onScreenOnly ? !onScreen(v) : v.getVisibility() != View.VISIBLE)
            return;
        // icon-font glyphs (private use characters) beside the words are not text a finger aims at
        if (v instanceof TextView && ((TextView) v).getText().toString().replaceAll("\\p{Co}", "").trim().equals(label))
            out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collectViews(((ViewGroup) v).getChildAt(i), label, out, onScreenOnly);
    }

    /**
     * A push message (Title|Body, or Title|Body|ImageURL), delivered as the messaging stand-in delivers it: a broadcast to
     * firebasemessaging whose extras are the message's data (title, body, and image, empty for a text message).
     */
    private void push(String message) {
        String[] parts = (message + "||").split("\\|", -1);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), firebasemessaging.class.getName());
        intent.putExtra("title", parts[0]);
        intent.putExtra("body", parts[1]);
        intent.putExtra("image", parts[2]);
        new firebasemessaging().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    /** The dialog's window, laid out as the screen would show it (its lists' rows are made then). */
    private View dialogView(Dialog d) {
        View dv = d.getWindow().getDecorView();
        if (dv.getWidth() == 0) {
            View root = shown.getWindow().getDecorView();
            dv.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
        }
        return dv;
    }

    /** The dialog window shown, if any. */
    private static Dialog openDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing())
                return dialogs.get(i);
        return null;
    }

    /** What the app showed and handed to the system since the last report: page, toasts, dialog, intents, notifications, ads, speech. */
    public List<String> report() throws Exception {
        List<String> out = new ArrayList<String>();
        out.add("page: " + pageId());
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++)
            out.add("toast: " + toastText(toasts.get(toastsSeen)));
        Dialog d = openDialog();
        if (d instanceof AlertDialog)
            out.add("dialog: " + alertDialog((AlertDialog) d));
        for (String b4x : b4xDialogs())
            out.add("dialog: " + b4x);
        out.addAll(pending);
        pending.clear();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications())
            if (notified.add(n)) // a phone whose notifications are off drops what the app posts
                out.add((nm.areNotificationsEnabled() ? "notification: " : "notification blocked: ") + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        // the full-screen ads the stand-ins show (they say so in the log)
        List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
        for (; adLogsSeen < ads.size(); adLogsSeen++)
            if (ads.get(adLogsSeen).msg.matches("(interstitial|rewarded) shown.*"))
                out.add("ad: " + ads.get(adLogsSeen).msg.replaceFirst(" shown.*", " shown"));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null) {
            List<String> said = shadowOf(tts).getSpokenTextList();
            int seen = spoken.containsKey(tts) ? spoken.get(tts) : 0;
            for (int i = seen; i < said.size(); i++)
                out.add("speak: " + said.get(i));
            spoken.put(tts, said.size());
        }
        return out;
    }

    private static String toastText(Toast t) throws Exception {
        Object shadow = org.robolectric.shadow.api.Shadow.extract(t);
        Field text = shadow.getClass().getDeclaredField("text");
        text.setAccessible(true);
        return String.valueOf(text.get(shadow));
    }

    private String alertDialog(AlertDialog d) {
        List<String> buttons = new ArrayList<String>();
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            Button b = d.getButton(which);
            if (b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0)
                buttons.add(b.getText().toString());
        }
        CharSequence message = shadowOf(d).getMessage();
        String body;
        if (message != null && message.length() > 0)
            body = message.toString().replace("\n", " / ");
        else {
            // a list or a custom view: the texts the dialog's window shows besides its title and buttons
            List<String> texts = texts(dialogView(d));
            texts.remove(String.valueOf(shadowOf(d).getTitle()));
            texts.removeAll(buttons);
            body = String.join(" / ", texts);
        }
        return shadowOf(d).getTitle() + " | " + body + " | " + String.join(", ", buttons);
    }

    /** The dialog panels open on the pages shown (b4xdialog): title | the texts of the content | the buttons. */
    private List<String> b4xDialogs() throws Exception {
        List<String> out = new ArrayList<String>();
        Field overlayField = b4xdialog.class.getDeclaredField("overlay");
        Field buttonsField = b4xdialog.class.getDeclaredField("buttons");
        overlayField.setAccessible(true);
        buttonsField.setAccessible(true);
        Set<Object> owners = new HashSet<Object>(Arrays.asList(topPage(), b4xpages._getmainpage(null)));
        for (Object owner : owners)
            for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() != b4xdialog.class)
                        continue;
                    f.setAccessible(true);
                    b4xdialog dialog = (b4xdialog) f.get(owner);
                    Object overlay = dialog == null ? null : overlayField.get(dialog);
                    if (overlay == null)
                        continue;
                    String title = "";
                    for (Field t : b4xdialog.class.getFields())
                        if (t.getType() == String.class)
                            title = (String) t.get(dialog);
                    List<String> buttons = new ArrayList<String>();
                    for (Object b : ((Map<?, ?>) buttonsField.get(dialog)).values())
                        buttons.add(((TextView) ((anywheresoftware.b4a.objects.B4XViewWrapper) b).getObject()).getText().toString());
                    List<String> body = texts((View) ((anywheresoftware.b4a.objects.B4XViewWrapper) overlay).getObject());
                    body.removeAll(buttons);
                    body.remove(title);
                    out.add(title + " | " + String.join(" / ", body) + " | " + String.join(", ", buttons));
                }
        return out;
    }

    /** The texts of the visible text views, in the order they are drawn; an open dialog's after the screen's. */
    public List<String> visibleTexts() {
        List<String> out = texts(shown.getWindow().getDecorView());
        Dialog d = openDialog();
        if (d != null)
            out.addAll(texts(dialogView(d)));
        return out;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    /** Shown and at least partly on the screen (not scrolled or slid out of it). */
    private static boolean onScreen(View v) {
        if (v.getVisibility() != View.VISIBLE)
            return false;
        if (v.getWidth() == 0)
            return true;
        android.graphics.Rect seen = bounds(v);
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            if (!seen.intersect(bounds(p)))
                return false;
        }
        return true;
    }

    private static android.graphics.Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static void collect(View v, List<String> out) {
        if (!onScreen(v))
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Saves what the screen shows as a PNG, an open dialog's window drawn over it in the middle. */
    public void screenshot(File file) throws Exception {
        View root = shown.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog d = openDialog();
        if (d != null) {
            View dv = dialogView(d);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
