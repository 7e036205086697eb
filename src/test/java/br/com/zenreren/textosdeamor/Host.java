package br.com.zenreren.textosdeamor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.TextApiServer;

/** The host's part of starting the app under Robolectric: the services it asks for, the looper, the text API. */
public class Host {
    public final TextApiServer api;
    public main activity;

    public Host() throws Exception {
        api = TextApiServer.start();
        System.setProperty("api.base", api.baseUrl());
    }

    /** Builds the main activity as the launcher does and lets the app run until it is idle. */
    public main start() throws Exception {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        run(3000);
        return activity;
    }

    /** Runs the looper for about ms of app time, creating the services that the app starts. */
    public void run(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < ms; t += 50) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null)
                startService(intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
            while ((intent = shadowOf(app).getNextStartedActivity()) != null)
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(msgerro.class.getName()))
                    throw new AssertionError("the app showed its error screen:\n" + starter.logBuffer.ToString());
        }
    }

    private static void startService(Intent intent) throws Exception {
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        if (cls == starter.class && starter.mostCurrent != null)
            starter.mostCurrent.onStartCommand(intent, 0, 1);
        else
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /** The page on top of the B4X pages. */
    public Object topPage() throws Exception {
        Field shown = b4xpages.class.getDeclaredField("shown");
        shown.setAccessible(true);
        List<?> list = (List<?>) shown.get(null);
        Object info = list.get(list.size() - 1);
        for (Field f : info.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            if (f.get(info) instanceof anywheresoftware.b4a.B4AClass)
                return f.get(info);
        }
        throw new IllegalStateException("no page");
    }

    /** Clicks the view bound to the top page's field; "back" presses the back key. */
    public void tap(String field) throws Exception {
        if (field.equals("back")) {
            activity.onBackPressed();
            run(2000);
            return;
        }
        Object page = topPage();
        Object wrapper = page.getClass().getField(field).get(page);
        View view = wrapper instanceof View ? (View) wrapper
                : (View) wrapper.getClass().getMethod("getObject").invoke(wrapper);
        view.performClick();
        run(2000);
    }

    /** The texts of the visible text views, in the order they are drawn. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Saves what the screen shows as a PNG. */
    public void screenshot(File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
