// Replacement of the runtime's layout loader (outside code that can't be had): reads a layout
// (assets/<name>.json, see DESIGN.md "Layouts"), creates and places its views, binds them to the loading
// module's fields, wires their events, runs the layout's designer script and creates its custom views.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static final String APP_PACKAGE = "br.com.zenreren.textosdeamor.";
    private static final String[] CUSTOM_VIEW_PACKAGES = {APP_PACKAGE, "b4a.example3.", ""};
    /** Diagonal, in dip, of the screen the layouts were designed for (320 x 480). */
    private static final double REFERENCE_DIAGONAL = Math.sqrt(320 * 320 + 480 * 480);

    private static double scaleRate;

    /** One view of a loaded layout, as the designer scripts see it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper vw;

        public ViewWrapperAndAnchor(ViewWrapper vw) {
            this.vw = vw;
        }
    }

    /** How much of the device's size difference scaleAll applies (0 = none, 1 = all). */
    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double w = dm.widthPixels, h = dm.heightPixels;
        return Math.sqrt(w * w + h * h) / dm.densityDpi;
    }

    /**
     * Scales left, top, width, height (and the text size of text views) of every view by
     * 1 + rate * (scale - 1), scale being the device's diagonal in dip over the 320 x 480 reference.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double w = dm.widthPixels / dm.density, h = dm.heightPixels / dm.density;
        double f = 1 + scaleRate * (Math.sqrt(w * w + h * h) / REFERENCE_DIAGONAL - 1);
        if (f == 1)
            return;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper vw = a.vw;
            vw.SetLayout((int) Math.round(vw.getLeft() * f), (int) Math.round(vw.getTop() * f),
                    (int) Math.round(vw.getWidth() * f), (int) Math.round(vw.getHeight() * f));
            if (vw.getObject() instanceof TextView) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * f));
            }
        }
    }

    /** One entry of the layout file while it loads. */
    private static class Item {
        JSONObject json;
        String name;
        String event;
        ViewWrapper wrapper;
        Field field;
        Class<?> customClass;
    }

    /**
     * Loads the layout `name` into parent, whose size is width x height pixels (the designer script's
     * width/height). Views are bound to the fields of ba's module: ba.target, or the class ba.className
     * (static module). Returns the values the designer script was given.
     */
    public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent, int width, int height) {
        String file = name.toLowerCase();
        if (file.endsWith(".bal"))
            file = file.substring(0, file.length() - 4);
        Context context = ba.context != null ? ba.context : BA.applicationContext;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        if (width <= 0)
            width = parent.getWidth() > 0 ? parent.getWidth() : dm.widthPixels;
        if (height <= 0)
            height = parent.getHeight() > 0 ? parent.getHeight() : dm.heightPixels;
        Object module = ba.target;
        Class<?> moduleClass = module != null ? module.getClass() : classOrNull(ba.className);
        Object callback = module != null ? module : moduleClass;
        try {
            JSONArray views = readLayout(file).getJSONArray("views");
            ArrayList<Item> items = new ArrayList<Item>();
            LinkedHashMap<String, ViewWrapperAndAnchor> components = new LinkedHashMap<String, ViewWrapperAndAnchor>();
            HashMap<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
            for (int i = 0; i < views.length(); i++) {
                Item it = new Item();
                it.json = views.getJSONObject(i);
                it.name = it.json.getString("name").toLowerCase();
                it.event = it.json.optString("event", it.name).toLowerCase();
                it.field = fieldOrNull(moduleClass, "_" + it.name, module != null);
                String type = it.json.optString("type", "Panel");
                it.wrapper = builtInWrapper(type);
                if (it.wrapper != null) {
                    it.wrapper.Initialize(ba, it.event);
                } else {
                    it.customClass = customViewClass(type, it.field);
                    it.wrapper = new PanelWrapper();
                    it.wrapper.Initialize(ba, "");
                }
                View view = (View) it.wrapper.getObject();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dip(it.json, "width", density), dip(it.json, "height", density));
                lp.leftMargin = dip(it.json, "left", density);
                lp.topMargin = dip(it.json, "top", density);
                view.setLayoutParams(lp);
                if (it.wrapper instanceof ScrollViewWrapper)
                    ((ScrollViewWrapper) it.wrapper).getPanel().setHeight(lp.height);
                applyProperties(it.json, view, context);
                items.add(it);
                components.put(it.name, new ViewWrapperAndAnchor(it.wrapper));
                if (it.wrapper instanceof ScrollViewWrapper)
                    containers.put(it.name, ((ScrollViewWrapper) it.wrapper).getPanel().getObject());
                else if (view instanceof ViewGroup)
                    containers.put(it.name, (ViewGroup) view);
            }
            for (Item it : items) {
                String parentName = it.json.optString("parent", "").toLowerCase();
                ViewGroup p = parentName.length() == 0 ? parent : containers.get(parentName);
                if (p == null)
                    throw new RuntimeException("Layout " + file + ": parent '" + parentName + "' of '" + it.name + "' not found.");
                p.addView((View) it.wrapper.getObject());
                if (it.customClass == null && it.field != null)
                    bind(it.field, module, it.wrapper.getObject(), null);
            }
            LayoutValues lv = new LayoutValues();
            lv.Scale = density;
            lv.Width = width;
            lv.Height = height;
            runDesignerScript(file, ba, parent, lv, components, width, height, density);
            for (Item it : items) {
                if (it.customClass == null)
                    continue;
                Object custom = createCustomView(it, ba, callback, context);
                if (it.field != null)
                    bind(it.field, module, it.wrapper.getObject(), custom);
            }
            return lv;
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException("Layout " + file + ": " + c, c);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Layout " + file + ": " + e, e);
        }
    }

    private static JSONObject readLayout(String file) throws Exception {
        InputStream in = BA.applicationContext.getAssets().open(file + ".json");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            in.close();
        }
    }

    private static int dip(JSONObject json, String key, float density) {
        return Math.round((float) json.optDouble(key, 0) * density);
    }

    /** The wrapper of a standard view type (Panel, Label, ... or its wrapper's name), null for a custom view. */
    private static ViewWrapper builtInWrapper(String type) {
        String t = type.substring(type.lastIndexOf('.') + 1).toLowerCase();
        if (t.endsWith("wrapper"))
            t = t.substring(0, t.length() - "wrapper".length());
        switch (t) {
            case "panel":
                return new PanelWrapper();
            case "label":
                return new LabelWrapper();
            case "button":
                return new ButtonWrapper();
            case "imageview":
                return new ImageViewWrapper();
            case "edittext":
                return new EditTextWrapper();
            case "scrollview":
                return new ScrollViewWrapper();
            case "checkbox":
                return new CompoundButtonWrapper.CheckBoxWrapper();
            case "progressbar":
                return new ProgressBarWrapper();
            case "spinner":
                return new SpinnerWrapper();
            case "tabstrip":
            case "tabstripviewpager":
                return new TabStripViewPager();
            default:
                return null;
        }
    }

    /** The custom view's class: the bound field's own type when it has that name, else found by name. */
    private static Class<?> customViewClass(String type, Field field) {
        String simple = type.substring(type.lastIndexOf('.') + 1);
        if (field != null && field.getType().getSimpleName().equalsIgnoreCase(simple))
            return field.getType();
        for (String pkg : CUSTOM_VIEW_PACKAGES) {
            Class<?> c = classOrNull(pkg + type);
            if (c == null)
                c = classOrNull(pkg + type.toLowerCase());
            if (c != null)
                return c;
        }
        throw new RuntimeException("Custom view class not found: " + type);
    }

    private static Class<?> classOrNull(String name) {
        if (name == null)
            return null;
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The module's public field; only a static one when the module is a class (no instance). */
    private static Field fieldOrNull(Class<?> moduleClass, String name, boolean hasInstance) {
        if (moduleClass == null)
            return null;
        try {
            Field f = moduleClass.getField(name);
            return hasInstance || Modifier.isStatic(f.getModifiers()) ? f : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** Text, colours, size and the other optional keys of a layout entry. */
    private static void applyProperties(JSONObject json, View view, Context context) throws Exception {
        if (json.has("color"))
            view.setBackgroundColor(color(json.get("color")));
        if (json.has("visible") && !json.getBoolean("visible"))
            view.setVisibility(View.GONE);
        if (json.has("enabled"))
            view.setEnabled(json.getBoolean("enabled"));
        if (json.has("tag"))
            view.setTag(json.get("tag"));
        if (view instanceof TextView)
            applyText(json, (TextView) view);
        if (view instanceof ImageView && json.has("image")) {
            InputStream in = context.getAssets().open(json.getString("image"));
            try {
                ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
            } finally {
                in.close();
            }
        }
    }

    private static void applyText(JSONObject json, TextView tv) throws Exception {
        if (json.has("text"))
            tv.setText(json.getString("text"));
        if (json.has("textColor"))
            tv.setTextColor(color(json.get("textColor")));
        if (json.has("textSize"))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) json.getDouble("textSize"));
        if (json.has("gravity"))
            tv.setGravity(gravity(json.get("gravity")));
    }

    /** An int (ARGB) or "#RRGGBB" / "#AARRGGBB". */
    private static int color(Object o) {
        if (o instanceof Number)
            return (int) ((Number) o).longValue();
        String s = o.toString().trim();
        return s.startsWith("#") ? Color.parseColor(s) : (int) Long.parseLong(s);
    }

    /** An int, or names joined by '|': left, right, top, bottom, center, center_vertical, center_horizontal, fill. */
    private static int gravity(Object o) {
        if (o instanceof Number)
            return ((Number) o).intValue();
        int g = 0;
        for (String part : o.toString().toLowerCase().split("\\|")) {
            switch (part.trim()) {
                case "left": g |= Gravity.LEFT; break;
                case "right": g |= Gravity.RIGHT; break;
                case "top": g |= Gravity.TOP; break;
                case "bottom": g |= Gravity.BOTTOM; break;
                case "center": g |= Gravity.CENTER; break;
                case "center_vertical": g |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": g |= Gravity.CENTER_HORIZONTAL; break;
                case "fill": g |= Gravity.FILL; break;
                default: throw new IllegalArgumentException("gravity: " + part);
            }
        }
        return g;
    }

    /** Puts the view (or the custom view) into the module's field, wrapping it when the field is a wrapper. */
    private static void bind(Field f, Object module, Object view, Object custom) throws Exception {
        Class<?> type = f.getType();
        Object target = Modifier.isStatic(f.getModifiers()) ? null : module;
        if (custom != null && type.isInstance(custom)) {
            f.set(target, custom);
        } else if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.get(target);
            if (w == null) {
                w = (AbsObjectWrapper<Object>) type.getDeclaredConstructor().newInstance();
                f.set(target, w);
            }
            w.setObject(view);
        } else if (type.isInstance(view)) {
            f.set(target, view);
        }
    }

    private static void runDesignerScript(String file, BA ba, ViewGroup parent, LayoutValues lv,
                                          Map<String, ViewWrapperAndAnchor> components, int width, int height, float scale) throws Exception {
        Class<?> script = classOrNull(APP_PACKAGE + "designerscripts.LS_" + file);
        if (script == null)
            return;
        Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                int.class, int.class, float.class);
        m.invoke(null, ba, parent, lv, new HashMap<String, Object>(), components, width, height, scale);
    }

    /**
     * Creates the custom view: no-arg constructor, _initialize(ba, callback, eventName), then
     * _designercreateview(base, label, props) with base its placed panel (whose Tag becomes the instance),
     * label a LabelWrapper with the entry's text/colour/size and props a Map of the entry's "props".
     */
    private static Object createCustomView(Item it, BA ba, Object callback, Context context) throws Exception {
        Object custom = it.customClass.getDeclaredConstructor().newInstance();
        View base = (View) it.wrapper.getObject();
        base.setTag(custom);
        Method init = method(it.customClass, "_initialize");
        if (init != null) {
            Class<?>[] types = init.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i];
                if (t == BA.class)
                    args[i] = ba;
                else if (t == String.class)
                    args[i] = it.event;
                else if (t.isPrimitive())
                    args[i] = primitiveDefault(t);
                else
                    args[i] = t.isInstance(callback) ? callback : null;
            }
            init.invoke(custom, args);
        }
        Method create = method(it.customClass, "_designercreateview");
        if (create != null) {
            LabelWrapper lbl = new LabelWrapper();
            lbl.Initialize(ba, "");
            applyText(it.json, lbl.getObject());
            anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
            props.Initialize();
            JSONObject p = it.json.optJSONObject("props");
            if (p != null) {
                for (Iterator<String> keys = p.keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    props.Put(k, p.get(k));
                }
            }
            Object[] candidates = {it.wrapper, lbl, props};
            Class<?>[] types = create.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++)
                args[i] = fit(types[i], i < candidates.length ? candidates[i] : null);
            create.invoke(custom, args);
        }
        return custom;
    }

    private static Method method(Class<?> cls, String name) {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }

    /** The value as the parameter type wants it: itself, its object in another wrapper type, or its object. */
    private static Object fit(Class<?> type, Object value) throws Exception {
        if (type.isPrimitive())
            return primitiveDefault(type);
        if (value == null || type.isInstance(value))
            return value;
        if (value instanceof AbsObjectWrapper) {
            Object o = ((AbsObjectWrapper<?>) value).getObjectOrNull();
            if (AbsObjectWrapper.class.isAssignableFrom(type)) {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) type.getDeclaredConstructor().newInstance();
                w.setObject(o);
                return w;
            }
            if (type.isInstance(o))
                return o;
        }
        return null;
    }

    private static Object primitiveDefault(Class<?> t) {
        if (t == boolean.class)
            return Boolean.FALSE;
        if (t == char.class)
            return '\0';
        if (t == long.class)
            return 0L;
        if (t == float.class)
            return 0f;
        if (t == double.class)
            return 0d;
        if (t == short.class)
            return (short) 0;
        if (t == byte.class)
            return (byte) 0;
        return 0;
    }
}
