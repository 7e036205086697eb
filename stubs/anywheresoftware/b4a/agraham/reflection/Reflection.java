// Replacement of the Reflection library (outside code that can't be had): calls methods and fields of Target through java.lang.reflect, with parameter types given by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod*, GetField work on. */
    public Object Target;

    /** The component's Context. */
    public Object GetContext(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    public Object GetField(String fieldName) throws Exception {
        return JavaObject.findField(Target.getClass(), fieldName).get(Target);
    }

    public Object GetStaticField(String className, String fieldName) throws Exception {
        return JavaObject.findField(classForName(className), fieldName).get(null);
    }

    public Object RunMethod(String methodName) throws Exception {
        return invoke(Target.getClass(), Target, methodName, new Object[0], new String[0]);
    }

    public Object RunMethod2(String methodName, String arg, String type) throws Exception {
        return invoke(Target.getClass(), Target, methodName, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod3(String methodName, String arg1, String type1, String arg2, String type2) throws Exception {
        return invoke(Target.getClass(), Target, methodName, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object RunMethod4(String methodName, Object[] args, String[] types) throws Exception {
        return invoke(Target.getClass(), Target, methodName, args, types);
    }

    /** Calls a static method; args and types may be null for none. */
    public Object RunStaticMethod(String className, String methodName, Object[] args, String[] types) throws Exception {
        return invoke(classForName(className), null, methodName, args, types);
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = classes(types);
        Constructor<?> c = classForName(className).getConstructor(classes);
        try {
            return c.newInstance(convertAll(classes, args));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    // ---- helpers ----

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = classes(types);
        Method m = method(cls, name, classes);
        try {
            return m.invoke(target, convertAll(classes, args));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    /** The public method with exactly these parameter types (a non-public one made accessible). */
    private static Method method(Class<?> cls, String name, Class<?>[] classes) throws NoSuchMethodException {
        try {
            return JavaObject.accessible(cls.getMethod(name, classes));
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, classes);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException e2) {
                    // keep looking
                }
            }
            throw e;
        }
    }

    private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
        if (types == null)
            return new Class<?>[0];
        Class<?>[] out = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            out[i] = classForName(types[i]);
        return out;
    }

    /** A type name: "java.lang.int" (or "int") and the like name the primitive types. */
    private static Class<?> classForName(String name) throws ClassNotFoundException {
        String n = name.startsWith("java.lang.") ? name.substring("java.lang.".length()) : name;
        switch (n) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name, true, Reflection.class.getClassLoader());
        }
    }

    private static Object[] convertAll(Class<?>[] classes, Object[] args) {
        Object[] out = new Object[classes.length];
        for (int i = 0; i < classes.length; i++)
            out[i] = convert(classes[i], args[i]);
        return out;
    }

    /** Values for primitive parameters may come as any number or as text ("0" for a java.lang.int). */
    private static Object convert(Class<?> type, Object v) {
        if (!type.isPrimitive())
            return v;
        if (type == boolean.class)
            return BA.ObjectToBoolean(v);
        if (type == char.class)
            return v instanceof Character ? v : BA.ObjectToString(v).charAt(0);
        if (type == long.class)
            return BA.ObjectToLongNumber(v);
        double d = BA.ObjectToNumber(v);
        if (type == int.class) return (int) d;
        if (type == float.class) return (float) d;
        if (type == double.class) return d;
        if (type == short.class) return (short) d;
        return (byte) d;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception)
            return (Exception) t;
        throw (Error) t;
    }
}
