// Replacement of the runtime's Typeface keyword (outside code that can't be had): Android typefaces, and the icon fonts loaded from the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    private static Typeface fontAwesome;
    private static Typeface materialIcons;

    /** The typeface with the given style (0 normal, 1 bold, 2 italic, 3 bold italic). */
    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }

    /** The FontAwesome icon font (assets/fontawesome.ttf); the default typeface when the app ships none. */
    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null)
            fontAwesome = fromAssets("fontawesome.ttf");
        return fontAwesome;
    }

    /** The Material icons font (assets/materialicons.ttf); the default typeface when the app ships none. */
    public static Typeface getMATERIALICONS() {
        if (materialIcons == null)
            materialIcons = fromAssets("materialicons.ttf");
        return materialIcons;
    }

    private static Typeface fromAssets(String name) {
        try {
            return Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
