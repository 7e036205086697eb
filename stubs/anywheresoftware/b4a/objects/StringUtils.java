// Replacement of the runtime's string utilities (outside code that can't be had): measures wrapped text with a StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {

    /**
     * The height in pixels that the label needs to show text wrapped to its width (its layout width, or its
     * measured width when that is not set), padding included.
     */
    public int MeasureMultilineTextHeight(Object label, CharSequence text) {
        TextView tv = (TextView) label;
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : tv.getWidth();
        width = Math.max(1, width - tv.getPaddingLeft() - tv.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        return layout.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
    }
}
