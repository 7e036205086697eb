// Replacement of the runtime's ImageView (outside code that can't be had): an Android ImageView whose
// Gravity picks how the bitmap fills it (FILL stretches, CENTER keeps its size, others fit inside).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /** A Bitmap, or a wrapper holding one. */
    public void setBitmap(Object bitmap) {
        setBitmap((Bitmap) (bitmap instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) bitmap).getObjectOrNull() : bitmap));
    }

    public void setGravity(int gravity) {
        ImageView.ScaleType type;
        if (gravity == Gravity.FILL)
            type = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER)
            type = ImageView.ScaleType.CENTER;
        else
            type = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(type);
    }
}
