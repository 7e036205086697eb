// Replacement of the canvas wrapper (outside code that can't be had): here only its bitmap type is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {

    /** An Android Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

        /** Loads the image file (an asset when dir is the assets folder). */
        public void Initialize(String dir, String fileName) {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                if (bmp == null)
                    throw new RuntimeException("Error loading bitmap: " + fileName);
                setObject(bmp);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /** A new empty bitmap that can be drawn on. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public BitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            Bitmap src = getObject();
            if (keepAspectRatio) {
                float scale = Math.min(width / (float) src.getWidth(), height / (float) src.getHeight());
                width = Math.max(1, Math.round(src.getWidth() * scale));
                height = Math.max(1, Math.round(src.getHeight() * scale));
            }
            BitmapWrapper b = new BitmapWrapper();
            b.setObject(Bitmap.createScaledBitmap(src, width, height, true));
            return b;
        }

        /** Compresses the bitmap to the stream; format is a Bitmap.CompressFormat (JPEG, PNG...). */
        public void WriteToStream(OutputStream out, int quality, Object format) {
            getObject().compress((Bitmap.CompressFormat) format, quality, out);
        }
    }
}
