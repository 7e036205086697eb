// Replacement of the text-fitting code module (outside code that can't be had): shrinks a label's text until it fits the label.
package br.com.zenreren.textosdeamor;

import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;

public class sizetofit {
    /**
     * Lowers the label's text size, one pixel at a time, until its text wrapped at width (pixels) is no taller
     * than the label.
     */
    public static void fit(BA ba, LabelWrapper lbl, Object width) {
        TextView tv = (TextView) lbl.getObject();
        int textWidth = (int) BA.ObjectToNumber(width) - tv.getPaddingLeft() - tv.getPaddingRight();
        int room = lbl.getHeight() - tv.getPaddingTop() - tv.getPaddingBottom();
        CharSequence text = tv.getText();
        TextPaint paint = new TextPaint(tv.getPaint());
        float size = tv.getTextSize();
        while (size > 1) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, textWidth))
                    .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                    .setIncludePad(tv.getIncludeFontPadding())
                    .build();
            if (layout.getHeight() <= room)
                break;
            size -= 1;
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
