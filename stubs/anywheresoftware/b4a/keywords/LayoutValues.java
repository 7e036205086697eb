// Replacement of the runtime's LayoutValues (outside code that can't be had): a screen's size in pixels and its scale (display density).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    public int Width;
    public int Height;
    public double Scale;

    public LayoutValues() {
    }

    /** The values of a display. */
    public LayoutValues(DisplayMetrics dm) {
        Width = dm.widthPixels;
        Height = dm.heightPixels;
        Scale = dm.density;
    }

    /** The diagonal in inches, counting 160 dpi per unit of scale. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
    }

    @Override
    public String toString() {
        return Width + " x " + Height + ", scale = " + Scale + " (" + (int) (Scale * 160) + " dpi)";
    }
}
