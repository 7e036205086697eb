// Replacement of the cross-platform view wrapper (outside code that can't be had): wraps any Android View, with XUI, fonts and bitmaps.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Wraps any Android View and sends the work on to the runtime's view and text wrappers or to the
 * View itself, with XUI helpers for fonts, bitmaps and message boxes; unlike the public B4XView,
 * the animated setters ignore their duration and apply the change at once.
 */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    private View view() {
        return (View) getObject();
    }

    private static B4XViewWrapper wrap(Object o) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(o);
        return w;
    }

    /** The same view under the runtime's view wrapper, so both place and size views the same way. */
    private ConcreteViewWrapper vw() {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(view());
        return w;
    }

    // ---- position and size: absolute in the parent, as ViewWrapper keeps them ----

    public int getLeft() {
        return vw().getLeft();
    }

    public void setLeft(int left) {
        vw().setLeft(left);
    }

    public int getTop() {
        return vw().getTop();
    }

    public void setTop(int top) {
        vw().setTop(top);
    }

    public int getWidth() {
        return vw().getWidth();
    }

    public void setWidth(int width) {
        vw().setWidth(width);
    }

    public int getHeight() {
        return vw().getHeight();
    }

    public void setHeight(int height) {
        vw().setHeight(height);
    }

    /** Moves and resizes the view (at once, as ViewWrapper does). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        vw().SetLayout(left, top, width, height);
    }

    /** Shows or hides the view (at once, as ViewWrapper does). */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
    }

    /** Turns the view to the angle (at once). */
    public void SetRotationAnimated(int duration, float degrees) {
        view().setRotation(degrees);
    }

    public boolean getVisible() {
        return vw().getVisible();
    }

    public void setVisible(boolean visible) {
        vw().setVisible(visible);
    }

    public boolean getEnabled() {
        return vw().getEnabled();
    }

    public void setEnabled(boolean enabled) {
        vw().setEnabled(enabled);
    }

    public Object getTag() {
        return vw().getTag();
    }

    public void setTag(Object tag) {
        vw().setTag(tag);
    }

    // ---- text (the view is a TextView: label, button, edit text...) ----

    private TextViewWrapper<TextView> tv() {
        TextViewWrapper<TextView> w = new TextViewWrapper<TextView>();
        w.setObject((TextView) view());
        return w;
    }

    public String getText() {
        return tv().getText();
    }

    public void setText(CharSequence text) {
        tv().setText(text);
    }

    public int getTextColor() {
        return tv().getTextColor();
    }

    public void setTextColor(int color) {
        tv().setTextColor(color);
    }

    /** Text size in sp. */
    public float getTextSize() {
        return tv().getTextSize();
    }

    public void setTextSize(float size) {
        tv().setTextSize(size);
    }

    public B4XFont getFont() {
        return new B4XFont(tv().getTypeface(), getTextSize());
    }

    public void setFont(B4XFont font) {
        TextViewWrapper<TextView> t = tv();
        t.setTypeface(font.getObject());
        t.setTextSize(font.getSize());
    }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        tv().SetTextAlignment(vertical, horizontal);
    }

    // ---- colours and background ----

    public int getColor() {
        Drawable d = view().getBackground();
        if (d instanceof ColorDrawable)
            return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null)
            return ((GradientDrawable) d).getColor().getDefaultColor();
        return Color.TRANSPARENT;
    }

    /** Keeps the corners and border of a drawn background, otherwise the background becomes the plain colour. */
    public void setColor(int color) {
        Drawable d = view().getBackground();
        if (d instanceof GradientDrawable)
            ((GradientDrawable) d.mutate()).setColor(color);
        else
            view().setBackgroundColor(color);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setStroke(borderWidth, borderColor);
        gd.setCornerRadius(cornerRadius);
        view().setBackground(gd);
    }

    /** An ImageView shows the bitmap, any other view gets it as background. */
    public void SetBitmap(Bitmap bitmap) {
        View v = view();
        if (v instanceof ImageView)
            ((ImageView) v).setImageBitmap(bitmap);
        else
            v.setBackground(new BitmapDrawable(v.getResources(), bitmap));
    }

    public B4XBitmapWrapper GetBitmap() {
        View v = view();
        Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground();
        B4XBitmapWrapper b = new B4XBitmapWrapper();
        if (d instanceof BitmapDrawable)
            b.setObject(((BitmapDrawable) d).getBitmap());
        return b;
    }

    /** The view drawn into a new bitmap of its size. */
    public B4XBitmapWrapper Snapshot() {
        View v = view();
        int w = Math.max(1, v.getWidth() > 0 ? v.getWidth() : getWidth());
        int h = Math.max(1, v.getHeight() > 0 ? v.getHeight() : getHeight());
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        B4XBitmapWrapper b = new B4XBitmapWrapper();
        b.setObject(bmp);
        return b;
    }

    // ---- children ----

    public B4XViewWrapper getParent() {
        ViewParent p = view().getParent();
        return wrap(p instanceof View ? p : null);
    }

    public int getNumberOfViews() {
        return ((ViewGroup) view()).getChildCount();
    }

    public B4XViewWrapper GetView(int index) {
        return wrap(((ViewGroup) view()).getChildAt(index));
    }

    public void AddView(View child, int left, int top, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        if (child.getParent() instanceof ViewGroup)
            ((ViewGroup) child.getParent()).removeView(child);
        ((ViewGroup) view()).addView(child, lp);
    }

    public void RemoveAllViews() {
        ((ViewGroup) view()).removeAllViews();
    }

    public void RemoveViewFromParent() {
        View v = view();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    /** Loads a layout file into this panel, sized as the panel is. */
    public void LoadLayout(String layoutName, BA ba) {
        LayoutBuilder.loadLayout(layoutName, ba, (ViewGroup) view(), getWidth(), getHeight());
    }

    // ---- nested types ----

    /** A typeface with a size (sp). */
    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        private float size;

        public B4XFont() {
        }

        B4XFont(Typeface typeface, float size) {
            setObject(typeface);
            this.size = size;
        }

        public float getSize() {
            return size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {

        static B4XBitmapWrapper of(Bitmap bmp) {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(bmp);
            return b;
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
            return of(Bitmap.createBitmap(getObject(), left, top, width, height));
        }

        /** Scales to width x height; keepAspectRatio fits inside that box instead. */
        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            Bitmap src = getObject();
            if (keepAspectRatio) {
                float scale = Math.min(width / (float) src.getWidth(), height / (float) src.getHeight());
                width = Math.max(1, Math.round(src.getWidth() * scale));
                height = Math.max(1, Math.round(src.getHeight() * scale));
            }
            return of(Bitmap.createScaledBitmap(src, width, height, true));
        }
    }

    /** The cross-platform helpers: colours, panels, fonts, bitmaps, message boxes. */
    public static class XUI {
        public static final int Color_Black = Color.BLACK;
        public static final int Color_White = Color.WHITE;
        public static final int Color_Transparent = Color.TRANSPARENT;
        public static final int Color_Red = Color.RED;
        public static final int Color_Green = Color.GREEN;
        public static final int Color_Blue = Color.BLUE;
        public static final int Color_Gray = Color.GRAY;
        public static final int Color_LightGray = Color.LTGRAY;
        public static final int Color_DarkGray = Color.DKGRAY;
        public static final int Color_Yellow = Color.YELLOW;
        public static final int Color_Cyan = Color.CYAN;
        public static final int Color_Magenta = Color.MAGENTA;

        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
        public static final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE;
        public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;

        public static int Color_ARGB(int alpha, int red, int green, int blue) {
            return Color.argb(alpha, red, green, blue);
        }

        public static int Color_RGB(int red, int green, int blue) {
            return Color.rgb(red, green, blue);
        }

        public static int PaintOrColorToColor(Object color) {
            return (int) BA.ObjectToLongNumber(color instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) color).getObject() : color);
        }

        public static boolean getIsB4A() {
            return true;
        }

        /** A panel whose clicks raise eventName_Click (no events when eventName is empty). */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return wrap(p.getObject());
        }

        public static B4XViewWrapper CreateLabel(BA ba, String eventName) {
            LabelWrapper l = new LabelWrapper();
            l.Initialize(ba, eventName);
            return wrap(l.getObject());
        }

        // ---- fonts ----

        public static B4XFont CreateFont(Typeface typeface, float size) {
            return new B4XFont(typeface, size);
        }

        public static B4XFont CreateDefaultFont(float size) {
            return new B4XFont(Typeface.DEFAULT, size);
        }

        public static B4XFont CreateDefaultBoldFont(float size) {
            return new B4XFont(Typeface.DEFAULT_BOLD, size);
        }

        public static B4XFont CreateMaterialIcons(float size) {
            return new B4XFont(TypefaceWrapper.getMATERIALICONS(), size);
        }

        public static B4XFont CreateFontAwesome(float size) {
            return new B4XFont(TypefaceWrapper.getFONTAWESOME(), size);
        }

        // ---- bitmaps and folders ----

        public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                if (bmp == null)
                    throw new RuntimeException("Error loading bitmap: " + fileName);
                return B4XBitmapWrapper.of(bmp);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }

        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
            return LoadBitmap(dir, fileName).Resize(width, height, keepAspectRatio);
        }

        /** On Android the data folder is always the app's files folder; the name is not used. */
        public static void SetDataFolder(String appName) {
            BA.applicationContext.getFilesDir().mkdirs();
        }

        public static String getDefaultFolder() {
            return BA.applicationContext.getFilesDir().getAbsolutePath();
        }

        // ---- message boxes: the answer is raised as Msgbox_Result(Result As Int), sender = the returned dialog ----

        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return Msgbox2Async(ba, message, title, "OK", "", "", null);
        }

        public static Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive,
                                          String cancel, String negative, B4XBitmapWrapper icon) {
            Context ctx = ba.context != null ? ba.context : BA.applicationContext;
            AlertDialog.Builder b = new AlertDialog.Builder(ctx);
            b.setMessage(message).setTitle(title).setCancelable(true);
            if (icon != null && icon.IsInitialized())
                b.setIcon(new BitmapDrawable(ctx.getResources(), icon.getObject()));
            return Common.showWithButtons(ba, b, positive, cancel, negative, "msgbox_result");
        }
    }
}
