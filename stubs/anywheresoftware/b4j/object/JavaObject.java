// Replacement of the runtime's JavaObject (outside code that can't be had): calls methods and fields of any object through java.lang.reflect.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Wraps any object, or a class for its static members, and reaches its constructors, methods and
 * fields through java.lang.reflect. The constructor and method searches score every public
 * candidate with cost, which sums a per-argument fit: 0 for an exact or instance match, 1 plus the
 * steps for numeric widening, 20 plus the steps for narrowing, 10 for a string to an enum or
 * String, and MAX_VALUE for no fit. The lowest score wins, and convert then casts each argument to
 * its parameter type. For example, an Integer costs 2 for a long parameter (int to long is one
 * step) and 4 for a double, so the long overload is picked. CreateEvent and CreateEventFromUI
 * build a Proxy whose calls raise eventName_event on the BA, either at once or posted to the main
 * looper.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** Wraps the component's Context (the Activity for an activity's or page's BA). */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context != null ? ba.context : BA.applicationContext);
        return this;
    }

    /** Wraps a class: RunMethod and GetField then reach its static members. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classForName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> cls = classForName(className);
        Object[] values = args == null ? new Object[0] : args;
        Constructor<?> best = null;
        int bestCost = Integer.MAX_VALUE;
        for (Constructor<?> c : cls.getConstructors()) {
            int cost = cost(c.getParameterTypes(), values);
            if (cost < bestCost) {
                best = c;
                bestCost = cost;
            }
        }
        if (best == null)
            throw new RuntimeException("Constructor not found: " + className + " " + Arrays.toString(values));
        try {
            setObject(best.newInstance(convertAll(best.getParameterTypes(), values)));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
        return this;
    }

    /** Wraps a new array of the given element type holding the values. */
    public JavaObject InitializeArray(String className, Object[] values) throws ClassNotFoundException {
        Class<?> type = classForName(className);
        Object array = Array.newInstance(type, values.length);
        for (int i = 0; i < values.length; i++)
            Array.set(array, i, convert(type, values[i]));
        setObject(array);
        return this;
    }

    public Object RunMethod(String methodName, Object[] args) throws Exception {
        Object target = getObject();
        Object[] values = args == null ? new Object[0] : args;
        Method m = null;
        if (target instanceof Class)
            m = findMethod((Class<?>) target, methodName, values, true);
        if (m == null)
            m = findMethod(target.getClass(), methodName, values, false);
        if (m == null)
            throw new RuntimeException("Method not found: " + methodName + " " + Arrays.toString(values)
                    + " in " + (target instanceof Class ? ((Class<?>) target).getName() : target.getClass().getName()));
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convertAll(m.getParameterTypes(), values));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    public JavaObject RunMethodJO(String methodName, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(methodName, args));
        return jo;
    }

    public Object GetField(String fieldName) throws Exception {
        Object target = getObject();
        return findField(target, fieldName).get(target instanceof Class ? null : target);
    }

    public JavaObject GetFieldJO(String fieldName) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(GetField(fieldName));
        return jo;
    }

    public void SetField(String fieldName, Object value) throws Exception {
        Object target = getObject();
        Field f = findField(target, fieldName);
        f.set(target instanceof Class ? null : target, convert(f.getType(), value));
    }

    /**
     * An object implementing the interface: each call of one of its methods raises
     * eventName_Event (MethodName As String, Args() As Object) on ba and returns the handler's value,
     * or defaultReturnValue when the handler returns nothing.
     */
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturnValue) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultReturnValue, false);
    }

    /** Like CreateEvent, but the event is raised later on the main thread; the call returns defaultReturnValue. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturnValue) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultReturnValue, true);
    }

    private static Object proxy(final BA ba, String interfaceName, String eventName, final Object defaultReturnValue,
                                final boolean fromUI) throws ClassNotFoundException {
        Class<?> cls = classForName(interfaceName);
        final String event = eventName + "_event";
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new InvocationHandler() {
            public Object invoke(final Object proxy, final Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("equals"))
                        return proxy == args[0];
                    if (method.getName().equals("hashCode"))
                        return System.identityHashCode(proxy);
                    return "JavaObject event " + event;
                }
                final Object[] values = args == null ? new Object[0] : args;
                Object result;
                if (fromUI) {
                    BA.post(new Runnable() {
                        public void run() {
                            ba.raiseEvent(proxy, event, method.getName(), values);
                        }
                    }, 0);
                    result = null;
                } else {
                    result = ba.raiseEvent(proxy, event, method.getName(), values);
                }
                if (result == null)
                    result = defaultReturnValue;
                Class<?> rt = method.getReturnType();
                if (rt == void.class)
                    return null;
                return convert(rt, result);
            }
        });
    }

    // ---- lookup and conversion ----

    /** Resolves a class name; nested classes may be written with dots (a.b.Outer.Inner). */
    static Class<?> classForName(String name) throws ClassNotFoundException {
        Class<?> p = primitive(name);
        if (p != null)
            return p;
        ClassLoader loader = JavaObject.class.getClassLoader();
        String n = name;
        while (true) {
            try {
                return Class.forName(n, true, loader);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static Class<?> primitive(String name) {
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return null;
        }
    }

    /** The best public method of cls named name for the values (static ones only when onlyStatic). */
    private static Method findMethod(Class<?> cls, String name, Object[] values, boolean onlyStatic) {
        Method best = null;
        int bestCost = Integer.MAX_VALUE;
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || (onlyStatic && !Modifier.isStatic(m.getModifiers())))
                continue;
            int cost = cost(m.getParameterTypes(), values);
            if (cost < bestCost) {
                best = m;
                bestCost = cost;
            }
        }
        return best == null ? null : accessible(best);
    }

    /** A method declared by a non-public class is called through its public declaration in a supertype. */
    public static Method accessible(Method m) {
        if (Modifier.isPublic(m.getDeclaringClass().getModifiers()))
            return m;
        ArrayList<Class<?>> types = new ArrayList<Class<?>>();
        types.add(m.getDeclaringClass());
        for (int i = 0; i < types.size(); i++) {
            Class<?> c = types.get(i);
            ArrayList<Class<?>> supers = new ArrayList<Class<?>>(Arrays.asList(c.getInterfaces()));
            if (c.getSuperclass() != null)
                supers.add(c.getSuperclass());
            for (Class<?> s : supers)
                if (!types.contains(s))
                    types.add(s);
            if (i == 0 || !Modifier.isPublic(c.getModifiers()))
                continue;
            try {
                return c.getMethod(m.getName(), m.getParameterTypes());
            } catch (NoSuchMethodException e) {
                // keep looking
            }
        }
        m.setAccessible(true);
        return m;
    }

    /** A field of the class (or of the object's class), public or declared in it or a superclass. */
    public static Field findField(Object target, String name) throws NoSuchFieldException {
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        try {
            return cls.getField(name);
        } catch (NoSuchFieldException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException e2) {
                    // keep looking
                }
            }
            throw e;
        }
    }

    private static final Class<?>[] NUMERIC = {byte.class, short.class, int.class, long.class, float.class, double.class};

    /** How well the values fit the parameter types: MAX_VALUE when they don't, lower is better. */
    private static int cost(Class<?>[] types, Object[] values) {
        if (types.length != values.length)
            return Integer.MAX_VALUE;
        int total = 0;
        for (int i = 0; i < types.length; i++) {
            int c = cost(types[i], values[i]);
            if (c == Integer.MAX_VALUE)
                return c;
            total += c;
        }
        return total;
    }

    private static int cost(Class<?> type, Object v) {
        Class<?> p = type.isPrimitive() ? type : unboxed(type);
        if (v == null)
            return type.isPrimitive() ? Integer.MAX_VALUE : 0;
        if (type.isInstance(v))
            return 0;
        if (p != null) {
            Class<?> vp = unboxed(v.getClass());
            if (vp == p)
                return 0;
            if (p == boolean.class || vp == boolean.class || vp == null)
                return Integer.MAX_VALUE;
            if (p == char.class || vp == char.class)
                return Integer.MAX_VALUE;
            int from = Arrays.asList(NUMERIC).indexOf(vp);
            int to = Arrays.asList(NUMERIC).indexOf(p);
            return to > from ? 1 + (to - from) : 20 + (from - to);
        }
        if (type.isEnum() && v instanceof String)
            return 10;
        if ((type == CharSequence.class || type == String.class) && v instanceof CharSequence)
            return 10;
        return Integer.MAX_VALUE;
    }

    private static Class<?> unboxed(Class<?> c) {
        if (c == Integer.class) return int.class;
        if (c == Long.class) return long.class;
        if (c == Float.class) return float.class;
        if (c == Double.class) return double.class;
        if (c == Boolean.class) return boolean.class;
        if (c == Short.class) return short.class;
        if (c == Byte.class) return byte.class;
        if (c == Character.class) return char.class;
        return null;
    }

    private static Object[] convertAll(Class<?>[] types, Object[] values) {
        Object[] out = new Object[values.length];
        for (int i = 0; i < values.length; i++)
            out[i] = convert(types[i], values[i]);
        return out;
    }

    /** Converts a value to the type a parameter (or return value) needs. */
    static Object convert(Class<?> type, Object v) {
        Class<?> p = type.isPrimitive() ? type : unboxed(type);
        if (v == null) {
            if (!type.isPrimitive())
                return null;
            if (p == boolean.class)
                return false;
            if (p == char.class)
                return '\0';
            v = 0;
        }
        if (type.isInstance(v))
            return v;
        if (p != null) {
            if (p == boolean.class)
                return BA.ObjectToBoolean(v);
            if (p == char.class)
                return v instanceof Character ? v : BA.ObjectToString(v).charAt(0);
            double d = BA.ObjectToNumber(v);
            if (p == int.class) return (int) d;
            if (p == long.class) return v instanceof Number && !(v instanceof Double || v instanceof Float) ? ((Number) v).longValue() : (long) d;
            if (p == float.class) return (float) d;
            if (p == double.class) return d;
            if (p == short.class) return (short) d;
            return (byte) d;
        }
        if (type.isEnum() && v instanceof String)
            return BA.getEnumFromString(type, (String) v);
        if (type == String.class)
            return BA.ObjectToString(v);
        return v;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception)
            return (Exception) t;
        throw (Error) t;
    }
}
