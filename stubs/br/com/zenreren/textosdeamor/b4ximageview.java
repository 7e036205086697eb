// Replacement of the image view class (outside code that can't be had): an image filling its view, loaded from files, and saved (with what lies over it) as a JPEG.
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class b4ximageview extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _mbase = null;
    private ImageView _iv;

    public b4ximageview() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.b4ximageview");
        return "";
    }

    /** Props: ResizeMode = FIT (default), FILL, FILL_NO_DISTORTIONS or NONE. The base's tag is this object. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        base.setTag(this);
        _iv = new ImageView(base.getContext());
        Object mode = _props.Get("ResizeMode");
        String m = mode == null ? "FIT" : String.valueOf(mode).toUpperCase();
        _iv.setScaleType(m.equals("FILL") ? ImageView.ScaleType.FIT_XY
                : m.equals("FILL_NO_DISTORTIONS") ? ImageView.ScaleType.CENTER_CROP
                : m.equals("NONE") ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
        base.addView(_iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public String _setbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) {
        _iv.setImageBitmap((Bitmap) _bmp.getObject());
        return "";
    }

    /** Shows the image file dir/fileName. */
    public String _load(String _dir, String _filename) {
        return _setbitmap(B4XViewWrapper.XUI.LoadBitmap(_dir, _filename));
    }

    /** Saves what the view shows (with any views placed over the image in its base) as a JPEG file dir/fileName. */
    public String _salvarimagem(Object _dir, String _filename) throws Exception {
        View base = (View) _mbase.getObject();
        ConcreteViewWrapper w = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), base);
        int width = Math.max(1, (int) w.getWidth()), height = Math.max(1, (int) w.getHeight());
        if (base.getWidth() != width || base.getHeight() != height) {
            base.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            base.layout(base.getLeft(), base.getTop(), base.getLeft() + width, base.getTop() + height);
        }
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        base.draw(new Canvas(bmp));
        OutputStream out = (OutputStream) File.OpenOutput(BA.ObjectToString(_dir), _filename, false).getObject();
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return "";
    }
}
