// Replacement of the XUI views utilities code module (outside code that can't be had): sets a bitmap that fills an image view.
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class xuiviewsutils {
    /** Shows bmp in the image view, stretched to fill the whole view. */
    public static void _setbitmapandfill(BA ba, B4XViewWrapper imageView, B4XViewWrapper.B4XBitmapWrapper bmp) {
        ImageView iv = (ImageView) imageView.getObject();
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageBitmap((Bitmap) bmp.getObject());
    }
}
