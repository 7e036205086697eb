// Replacement of the runtime's core keywords (outside code that can't be had): waits, sub calls, logging, dialogs, sizes, bitmaps and conversions, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;

    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
    public static final anywheresoftware.b4a.keywords.Bit Bit = new anywheresoftware.b4a.keywords.Bit();
    public static final anywheresoftware.b4a.keywords.B4AApplication Application = new anywheresoftware.b4a.keywords.B4AApplication();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    /** What a library sub that can be waited on returns: the resumable sub that completes it. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- resumable subs ----

    /** Resumes rs on the main looper after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.post(new Runnable() {
            public void run() {
                BA.resumeSub(ba, rs, null);
            }
        }, ms);
    }

    /** The next raise of event (from sender, or on ba when sender is null) resumes rs with the event's values. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaiter(event, ba, rs, sender);
    }

    /** Ends rs with value: whoever waits for its "complete" is resumed with it. */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.completeSub(rs, value);
    }

    // ---- sub calls ----

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return BA.callSub(component, sub);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return BA.callSub(component, sub, arg1, arg2);
    }

    /** Calls the sub later, from the main looper. */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        BA.post(new Runnable() {
            public void run() {
                BA.callSub(component, sub);
            }
        }, 0);
    }

    public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object arg) {
        BA.post(new Runnable() {
            public void run() {
                BA.callSub(component, sub, arg);
            }
        }, 0);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        return BA.subExists(component, sub);
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The exception caught last on ba (or on its process BA); an empty exception when there is none. */
    public static Throwable LastException(BA ba) {
        Exception e = ba.getLastException();
        if (e == null && ba.processBA != null)
            e = ba.processBA.getLastException();
        return e != null ? e : new Exception("");
    }

    // ---- logging and messages ----

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message == null ? "null" : message);
        anywheresoftware.b4a.phone.Phone.LogCat.appLog("I", "B4A", message == null ? "null" : message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows a message box with an OK button; raises msgbox_result on ba when it closes. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /**
     * Shows a message box with up to three buttons (an empty text leaves a button out); raises
     * msgbox_result on ba with DialogResponse.POSITIVE, CANCEL or NEGATIVE when it closes.
     */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                    CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context);
        b.setTitle(title).setMessage(message).setCancelable(cancelable);
        Object bmp = icon == null ? null : icon.getObjectOrNull();
        if (bmp instanceof Bitmap)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), (Bitmap) bmp));
        showWithButtons(ba, b, positive, cancel, negative, "msgbox_result");
    }

    /**
     * Adds the buttons whose text is not empty, shows the dialog and raises event on ba, from the dialog, with the
     * DialogResponse of the button pressed (CANCEL when the dialog is cancelled).
     */
    public static AlertDialog showWithButtons(final BA ba, AlertDialog.Builder b, String positive, String cancel, String negative,
                                              final String event) {
        final AlertDialog[] dialog = new AlertDialog[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEvent(dialog[0], event, which);
            }
        };
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, click);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                ba.raiseEvent(dialog[0], event, DialogInterface.BUTTON_NEUTRAL);
            }
        });
        dialog[0] = b.create();
        dialog[0].show();
        return dialog[0];
    }

    /** Shows a list to choose one item from; raises inputlist_result on ba with its index (DialogResponse.CANCEL when cancelled). */
    public static void InputListAsync(anywheresoftware.b4a.objects.collections.List items, CharSequence title, int checkedItem,
                                      final BA ba, boolean cancelable) {
        java.util.List<Object> list = items.getObject();
        CharSequence[] texts = new CharSequence[list.size()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(list.get(i));
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context);
        b.setTitle(title).setCancelable(cancelable);
        b.setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ba.raiseEvent(null, "inputlist_result", which);
            }
        });
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(null, "inputlist_result", DialogInterface.BUTTON_NEUTRAL);
            }
        });
        b.show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(ba.context);
        progressDialog.setMessage(text);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // ---- activities ----

    /** Starts an activity: o is a module (its Class), an Intent, or a wrapper of one. */
    public static void StartActivity(BA ba, Object o) {
        Context context = ba.context != null ? ba.context : BA.applicationContext;
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper<?>) o).getObject();
        Intent intent;
        if (o instanceof Intent)
            intent = (Intent) o;
        else if (o instanceof Class)
            intent = new Intent(context, (Class<?>) o);
        else
            throw new IllegalArgumentException("Cannot start activity: " + o);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- sizes ----

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * metrics().density);
    }

    /** A percentage of the screen width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * metrics().widthPixels);
    }

    /** A percentage of the screen height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * metrics().heightPixels);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(metrics());
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        return wrap(decode(dir, fileName, null));
    }

    /** Loads a bitmap scaled to width x height (within them when keepAspectRatio). */
    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
        Bitmap bmp = decode(dir, fileName, sampleOptions(dir, fileName, width, height));
        int w = width, h = height;
        if (keepAspectRatio) {
            double scale = Math.min((double) width / bmp.getWidth(), (double) height / bmp.getHeight());
            w = Math.max(1, (int) Math.round(bmp.getWidth() * scale));
            h = Math.max(1, (int) Math.round(bmp.getHeight() * scale));
        }
        if (w != bmp.getWidth() || h != bmp.getHeight())
            bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, w), Math.max(1, h), true);
        return wrap(bmp);
    }

    /** Loads a bitmap subsampled so that it is not much larger than maxWidth x maxHeight. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) {
        return wrap(decode(dir, fileName, sampleOptions(dir, fileName, maxWidth, maxHeight)));
    }

    private static BitmapFactory.Options sampleOptions(String dir, String fileName, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(dir, fileName, bounds);
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0 && bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight)
            sample *= 2;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        return o;
    }

    private static Bitmap decode(String dir, String fileName, BitmapFactory.Options options) {
        InputStream in;
        try {
            in = (InputStream) anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            Bitmap bmp = BitmapFactory.decodeStream(in, null, options);
            if (bmp == null && (options == null || !options.inJustDecodeBounds))
                throw new RuntimeException("Error loading bitmap: " + fileName);
            return bmp;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // the bitmap is already read
            }
        }
    }

    private static CanvasWrapper.BitmapWrapper wrap(Bitmap bmp) {
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(bmp);
        return w;
    }

    // ---- collections ----

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        for (Object o : array)
            l.Add(o);
        return l;
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(int[] array) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        for (int i : array)
            l.Add(i);
        return l;
    }

    /** A map of the given key, value, key, value... */
    public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] keysAndValues) {
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ---- numbers, text and conversions ----

    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    /** A random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    /**
     * Writes number with at least minInt integer digits and minFrac to maxFrac fraction digits,
     * grouping thousands when grouping is true.
     */
    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        NumberFormat f = NumberFormat.getInstance(Locale.getDefault());
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }

    /** A value written into a smart string: "" as text, "date", "time" and "datetime" as DateTime writes ticks. */
    public static String SmartStringFormatter(String format, Object value) {
        String f = format.toLowerCase(Locale.ROOT);
        if (f.equals("date"))
            return anywheresoftware.b4a.keywords.DateTime.Date(BA.ObjectToLongNumber(value));
        if (f.equals("time"))
            return anywheresoftware.b4a.keywords.DateTime.Time(BA.ObjectToLongNumber(value));
        if (f.equals("datetime")) {
            long ticks = BA.ObjectToLongNumber(value);
            return anywheresoftware.b4a.keywords.DateTime.Date(ticks) + " " + anywheresoftware.b4a.keywords.DateTime.Time(ticks);
        }
        return BA.ObjectToString(value);
    }
}
