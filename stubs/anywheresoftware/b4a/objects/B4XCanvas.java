// Replacement of the cross-platform canvas (outside code that can't be had): draws on a bitmap the size of a view, shown as its background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XCanvas {
    private View target;
    private Bitmap bitmap;
    private Canvas canvas;
    private B4XRect targetRect;

    /** Draws on a new bitmap of the view's size; Invalidate shows it on the view. */
    public void Initialize(B4XViewWrapper view) {
        target = (View) view.getObject();
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        targetRect = new B4XRect();
        targetRect.Initialize(0, 0, w, h);
    }

    /** The whole drawing area. */
    public B4XRect getTargetRect() {
        return targetRect;
    }

    public void DrawBitmap(Bitmap bmp, B4XRect dest) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bmp, null, dest.rect, p);
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawCircle(x, y, radius, p);
    }

    /** Drawing is limited to the path until RemoveClip. */
    public void ClipPath(B4XPath path) {
        canvas.save();
        canvas.clipPath(path.getObject());
    }

    public void RemoveClip() {
        canvas.restore();
    }

    /** Shows the drawing as the view's background. */
    public void Invalidate() {
        if (!(target.getBackground() instanceof BitmapDrawable) || ((BitmapDrawable) target.getBackground()).getBitmap() != bitmap)
            target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
        target.invalidate();
    }

    /** A copy of what was drawn. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        return b;
    }

    /** Ends the drawing; the bitmap stays on the view when it was shown there. */
    public void Release() {
        canvas = null;
    }

    public static class B4XPath extends AbsObjectWrapper<Path> {
        public void InitializeOval(B4XRect rect) {
            Path p = new Path();
            p.addOval(rect.rect, Path.Direction.CW);
            setObject(p);
        }
    }

    /** A rectangle given by its edges. */
    public static class B4XRect {
        final RectF rect = new RectF();

        public void Initialize(float left, float top, float right, float bottom) {
            rect.set(left, top, right, bottom);
        }

        public float getWidth() {
            return rect.width();
        }

        public float getHeight() {
            return rect.height();
        }

        public float getCenterX() {
            return rect.centerX();
        }

        public float getCenterY() {
            return rect.centerY();
        }
    }
}
