// Replacement of the gradient drawable wrapper (outside code that can't be had): Android's GradientDrawable from an orientation and colours.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<Drawable> {

    /** orientation is a GradientDrawable.Orientation (TOP_BOTTOM, TR_BL...). */
    public void Initialize(Object orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable((android.graphics.drawable.GradientDrawable.Orientation) orientation, colors));
    }

    public void setCornerRadius(float radius) {
        ((android.graphics.drawable.GradientDrawable) getObject()).setCornerRadius(radius);
    }
}
