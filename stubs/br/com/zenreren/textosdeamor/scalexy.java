// Replacement of the layout helper code module (outside code that can't be had): places views by their top and bottom edges.
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class scalexy {
    private static B4XViewWrapper x(ConcreteViewWrapper v) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v.getObject());
    }

    private static void place(B4XViewWrapper v, double top, double height) {
        v.SetLayoutAnimated(0, v.getLeft(), (int) top, v.getWidth(), (int) Math.max(0, height));
    }

    /** The view's bottom edge: top + height. */
    public static int _getbottom(BA ba, ConcreteViewWrapper v) {
        B4XViewWrapper b = x(v);
        return (int) (b.getTop() + b.getHeight());
    }

    /** Moves the view so that its bottom edge is at bottom; its height stays. */
    public static void _setbottom(BA ba, ConcreteViewWrapper v, double bottom) {
        B4XViewWrapper b = x(v);
        place(b, bottom - b.getHeight(), b.getHeight());
    }

    /** Stretches the view vertically between top and bottom. */
    public static void _settopandbottom(BA ba, ConcreteViewWrapper v, double top, double bottom) {
        place(x(v), top, bottom - top);
    }

    /** Makes v cover the whole of parent (v being a child of parent). */
    public static void _fillparent(BA ba, ConcreteViewWrapper v, ConcreteViewWrapper parent) {
        B4XViewWrapper p = x(parent);
        x(v).SetLayoutAnimated(0, 0, 0, p.getWidth(), (int) p.getHeight());
    }

    /**
     * Sizes the card to the largest size of its own width:height ratio that fits in the width of widthOf and the
     * height of heightOf, and centres it there (the card being a child of that area).
     */
    public static void _scalestorycard(BA ba, ConcreteViewWrapper card, ConcreteViewWrapper widthOf, ConcreteViewWrapper heightOf) {
        B4XViewWrapper c = x(card);
        double boxW = x(widthOf).getWidth();
        double boxH = x(heightOf).getHeight();
        double ratio = c.getHeight() / c.getWidth();
        double w = boxW;
        double h = w * ratio;
        if (h > boxH) {
            h = boxH;
            w = h / ratio;
        }
        c.SetLayoutAnimated(0, (int) ((boxW - w) / 2), (int) ((boxH - h) / 2), (int) w, (int) h);
    }
}
