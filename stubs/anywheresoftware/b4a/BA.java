// Replacement of the generated code's runtime core (outside code that can't be had): the "BA" context that
// every module carries. Events are found by name in htSubs, waits (WaitFor) and resumable subs are kept here.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public HashMap<String, Method> htSubs;
    public BA processBA;
    public Service service;
    public final Object target;
    public final String className;
    public Context context;
    private Exception lastException;
    private boolean activityPaused;

    /** The BA of a class instance (a page, a custom view): events are raised on the instance. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.processBA = parent == null ? null : (parent.processBA != null ? parent.processBA : parent);
        this.target = target;
        this.htSubs = htSubs;
        this.className = className;
        this.context = parent == null ? applicationContext : parent.context;
    }

    /** The BA of a component (activity, service, receiver): events are its static subs, or the activity's. */
    public BA(Context context, Object activityBA, Object sharedProcessBA, Object packageOrType, String className) {
        if (context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            packageName = applicationContext.getPackageName();
        }
        this.context = context;
        this.target = null;
        this.className = className;
        this.processBA = activityBA instanceof BA ? (BA) activityBA : null;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
        anywheresoftware.b4a.phone.Phone.LogCat.appLog("I", "B4A", text);
    }

    public static void LogError(String text) {
        Log.e("B4A", text);
        anywheresoftware.b4a.phone.Phone.LogCat.appLog("E", "B4A", text);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> subs = new HashMap<String, Method>();
        for (Method m : cls.getMethods()) {
            String name = m.getName();
            if (name.startsWith("_") && name.length() > 1)
                subs.put(name.substring(1).toLowerCase(), m);
        }
        htSubs = subs;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase());
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * Hooks are ignored in this stub; the B4A runtime runs a module's matching hook method (such
     * as an inline _onCreate) when one exists.
     */
    public void runHook(String hook, Object target, Object args) {
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        // This stub ignores allowDuringPause and the paused flag, so events still reach a paused
        // activity; B4A's runtime instead ignores an event raised on a paused activity unless it
        // is allowed during pause.
        event = event.toLowerCase();
        Waiter w = takeWaiter(event, sender, this);
        if (w != null) {
            resumeSub(w.ba, w.rs, params);
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            // The stub fills missing arguments with null, false or zero and drops extra ones; B4A
            // instead fails with a "signature does not match expected signature" error when a
            // sub's parameters don't fit the event.
            Object[] args = fitArgs(m, params);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
        } catch (InvocationTargetException e) {
            if (reportError(e.getCause()))
                return null;
            throw asRuntime(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    /** Fits the given values to the handler: missing values become null/0, extra values are dropped. */
    private static Object[] fitArgs(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = params != null && i < params.length ? params[i] : null;
            args[i] = fitValue(types[i], v);
        }
        return args;
    }

    static Object fitValue(Class<?> type, Object v) {
        if (type.isPrimitive()) {
            if (v == null)
                return type == boolean.class ? Boolean.FALSE : type == char.class ? Character.valueOf('\0') : numberOf(type, 0);
            if (type == boolean.class)
                return ObjectToBoolean(v);
            if (type == char.class)
                return v instanceof Character ? v : Character.valueOf(String.valueOf(v).charAt(0));
            return numberOf(type, ObjectToNumber(v));
        }
        if (type == String.class && v != null && !(v instanceof String))
            return ObjectToString(v);
        if (AbsObjectWrapper.class.isAssignableFrom(type) && v != null && !type.isInstance(v)) {
            try {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) type.getDeclaredConstructor().newInstance();
                w.setObject(v instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) v).getObject() : v);
                return w;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        if (!type.isPrimitive() && v instanceof AbsObjectWrapper && !type.isInstance(v))
            return ((AbsObjectWrapper<?>) v).getObject();
        return v;
    }

    private static Object numberOf(Class<?> type, double d) {
        if (type == int.class) return (int) d;
        if (type == long.class) return (long) d;
        if (type == float.class) return (float) d;
        if (type == short.class) return (short) d;
        if (type == byte.class) return (byte) d;
        return d;
    }

    private static boolean reportingError;

    /**
     * Hands an error that no sub caught to the app's Application_Error (starter._application_error), once the
     * starter service is up; true when the app took it (it then shows its error screen).
     */
    static boolean reportError(Throwable t) {
        if (reportingError || packageName == null)
            return false;
        try {
            Class<?> starter = Class.forName(packageName + ".starter");
            if (starter.getField("processBA").get(null) == null)
                return false;
            Method handler = starter.getMethod("_application_error", anywheresoftware.b4a.objects.B4AException.class, String.class);
            anywheresoftware.b4a.objects.B4AException error = new anywheresoftware.b4a.objects.B4AException();
            error.setObject(t instanceof Exception ? (Exception) t : new RuntimeException(t));
            java.io.StringWriter text = new java.io.StringWriter();
            t.printStackTrace(new java.io.PrintWriter(text));
            LogError(text.toString());
            reportingError = true;
            try {
                return Boolean.TRUE.equals(handler.invoke(null, error, text.toString()));
            } finally {
                reportingError = false;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException e) {
            return false;
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    static RuntimeException asRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /**
     * Calls sub on a component: a class instance (B4AClass) through its BA, a module given as its Class
     * (getObject() of an activity, service or receiver) through its static "_sub" method. Returns the sub's
     * value, or null when the component has no such sub.
     */
    public static Object callSub(Object component, String sub, Object... args) {
        if (component instanceof AbsObjectWrapper)
            component = ((AbsObjectWrapper<?>) component).getObjectOrNull();
        if (component instanceof B4AClass) {
            BA ba = ((B4AClass) component).getBA();
            return ba == null ? null : ba.raiseEvent(null, sub, args);
        }
        if (component instanceof BA)
            return ((BA) component).raiseEvent(null, sub, args);
        Class<?> cls = component instanceof Class ? (Class<?>) component : component == null ? null : component.getClass();
        if (cls == null)
            return null;
        if (component instanceof Class && android.content.BroadcastReceiver.class.isAssignableFrom(cls))
            createReceiverModule(cls);
        String name = "_" + sub.toLowerCase();
        for (Method m : cls.getMethods()) {
            if (m.getName().equalsIgnoreCase(name)) {
                try {
                    return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : component, fitArgs(m, args));
                } catch (InvocationTargetException e) {
                    throw asRuntime(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }

    /** A receiver module whose sub is called before any broadcast reached it gets its instance and BA, as a broadcast would give. */
    private static void createReceiverModule(Class<?> cls) {
        try {
            java.lang.reflect.Field current = cls.getDeclaredField("mostCurrent");
            current.setAccessible(true);
            if (current.get(null) == null)
                current.set(null, cls.getDeclaredConstructor().newInstance());
            java.lang.reflect.Field pba = cls.getField("processBA");
            if (pba.get(null) == null) {
                BA ba = new BA(applicationContext, null, null, packageName, cls.getName());
                ba.loadHtSubs(cls);
                pba.set(null, ba);
            }
        } catch (NoSuchFieldException e) {
            // a receiver that keeps no module state
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    /** True when the component has the sub (see callSub). */
    public static boolean subExists(Object component, String sub) {
        if (component instanceof AbsObjectWrapper)
            component = ((AbsObjectWrapper<?>) component).getObjectOrNull();
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA() != null && ((B4AClass) component).getBA().subExists(sub);
        if (component instanceof BA)
            return ((BA) component).subExists(sub);
        Class<?> cls = component instanceof Class ? (Class<?>) component : component == null ? null : component.getClass();
        if (cls == null)
            return false;
        for (Method m : cls.getMethods())
            if (m.getName().equalsIgnoreCase("_" + sub))
                return true;
        return false;
    }

    private static final java.util.HashMap<Integer, IOnActivityResult> pendingResults = new java.util.HashMap<Integer, IOnActivityResult>();
    private static int nextRequestCode = 1;

    /** Starts an activity from this BA's activity; its result goes to ion (see onActivityResult). */
    public void startActivityForResult(IOnActivityResult ion, android.content.Intent intent) {
        int code = nextRequestCode++;
        pendingResults.put(code, ion);
        ((android.app.Activity) context).startActivityForResult(intent, code);
    }

    /** Called by the activity when a result arrives: hands it to whoever asked for it. */
    public static boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        IOnActivityResult ion = pendingResults.remove(requestCode);
        if (ion == null)
            return false;
        ion.ResultArrived(resultCode, data);
        return true;
    }

    // ---- resumable subs and waits ----

    private static class Waiter {
        String event;
        Object sender;
        BA ba;
        ResumableSub rs;
    }

    /** Makes the next raise of event (from sender, or on ba when sender is null) resume rs. */
    public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
        Waiter w = new Waiter();
        w.event = event.toLowerCase();
        w.sender = unwrap(sender);
        w.ba = ba;
        w.rs = rs;
        synchronized (waiters) {
            waiters.add(w);
        }
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    private static Waiter takeWaiter(String event, Object sender, BA raisedOn) {
        Object s = unwrap(sender);
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if (!w.event.equals(event))
                    continue;
                boolean match = w.sender != null ? w.sender == s || w.sender == sender
                        : raisedOn != null && (w.ba == raisedOn || (w.ba.target != null && w.ba.target == raisedOn.target)
                        || (w.ba.target == null && raisedOn.target == null && w.ba.className != null && w.ba.className.equals(raisedOn.className)));
                if (match) {
                    it.remove();
                    return w;
                }
            }
        }
        return null;
    }

    /** Raises "complete" for a resumable sub that returned: resumes whoever waits for it. */
    public static void completeSub(final ResumableSub rs, final Object value) {
        rs.completed = true;
        rs.returnValue = value;
        handler.post(new Runnable() {
            public void run() {
                Waiter w = takeWaiter("complete", rs, null);
                if (w != null)
                    resumeSub(w.ba, w.rs, new Object[]{value});
            }
        });
    }

    public static void resumeSub(BA ba, ResumableSub rs, Object[] values) {
        try {
            rs.resume(ba, values);
        } catch (Exception e) {
            if (ba != null)
                ba.setLastException(e);
            if (!reportError(e))
                throw asRuntime(e);
        }
    }

    public static void post(Runnable r, long delayMs) {
        handler.postDelayed(r, Math.max(0, delayMs));
    }

    public static Handler getHandler() {
        return handler;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public Object returnValue;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public static class SharedProcessBA {
        public static class ModuleType {
            public static final Object RECEIVER = "RECEIVER";
            public static final Object SERVICE = "SERVICE";
        }
    }

    /** A List (or array) walked by a For Each loop. */
    public static class IterableList extends AbsObjectWrapper<java.util.List<Object>> {
        public Object Get(int index) {
            return getObject().get(index);
        }

        public int getSize() {
            return getObject().size();
        }
    }

    // ---- conversions ----

    public static String NumberToString(double d) {
        if (d == Math.floor(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        String s = Double.toString(d);
        return s;
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte
                ? Long.toString(n.longValue()) : NumberToString(n.doubleValue());
    }

    public static String NumberToString(Object o) {
        return o instanceof Number ? NumberToString((Number) o) : ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof String)
            return (String) o;
        if (o instanceof Float)
            return NumberToString((float) (Float) o);
        if (o instanceof Double)
            return NumberToString((double) (Double) o);
        if (o instanceof Number)
            return NumberToString((Number) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        if (o instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) o).getObjectOrNull() instanceof CharSequence)
            return (CharSequence) ((AbsObjectWrapper<?>) o).getObject();
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return ((Boolean) o) ? 1 : 0;
        if (o instanceof Character)
            return (Character) o;
        if (o == null)
            throw new NumberFormatException("null");
        return Double.parseDouble(ObjectToString(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number && !(o instanceof Double) && !(o instanceof Float))
            return ((Number) o).longValue();
        if (o instanceof String) {
            String s = ((String) o).trim();
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                return (long) Double.parseDouble(s);
            }
        }
        return (long) ObjectToNumber(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        if (o instanceof Number)
            return ((Number) o).doubleValue() != 0;
        return "true".equalsIgnoreCase(String.valueOf(o));
    }

    public static boolean fastSubCompare(String a, String b) {
        return a == b || (a != null && a.equalsIgnoreCase(b));
    }

    public static String TypeToString(Object o, boolean nested) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                sb.append(first ? "" : ", ").append(f.getName().startsWith("_") ? f.getName().substring(1) : f.getName())
                        .append('=').append(ObjectToString(f.get(o)));
                first = false;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static Object getEnumFromString(Class<?> cls, String name) {
        for (Object c : cls.getEnumConstants())
            if (((Enum<?>) c).name().equals(name))
                return c;
        throw new IllegalArgumentException(name);
    }

    /** Select Case: the index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o == null ? v == null : (o instanceof Number && v instanceof Number
                    ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : o.equals(v)))
                return i;
        }
        return -1;
    }
}
