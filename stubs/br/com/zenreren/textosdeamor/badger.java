// Replacement of the badge class (outside code that can't be had): puts a count badge (a coloured circle with the number) at a view's top right corner; a count of 0 removes it.
package br.com.zenreren.textosdeamor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class badger extends B4AClass.ImplB4AClass {

    public badger() {
    }

    public String _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.badger");
        return "";
    }

    /** Shows count in a circle of the colour over the view's top right corner, or removes the badge when count is 0. */
    public String _applystyle(B4XViewWrapper _view, int _count, int _color) {
        View v = (View) _view.getObject();
        v.setForeground(_count <= 0 ? null : new Badge(String.valueOf(_count), _color, Common.DipToCurrent(10)));
        return "";
    }

    /** The badge drawn over the view. */
    private static class Badge extends Drawable {
        private final String text;
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int radius;

        Badge(String text, int color, int radius) {
            this.text = text;
            this.radius = radius;
            circle.setColor(color);
            label.setColor(Color.WHITE);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            label.setTextAlign(Paint.Align.CENTER);
            label.setTextSize(radius * 1.2f);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.right - radius, cy = b.top + radius;
            canvas.drawCircle(cx, cy, radius, circle);
            canvas.drawText(text, cx, cy - (label.descent() + label.ascent()) / 2, label);
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
            label.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            circle.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
