// Replacement of the BBCode text engine class (outside code that can't be had): turns BBCode ([b], [i], [u], [color=...], [size=...], [url], [url=...]) into styled text for a TextView.
package br.com.zenreren.textosdeamor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Turns BBCode into styled Android text: parse copies plain characters, records each known opening
 * tag with its argument and output position, and at a matching closing tag removes the latest open
 * tag of that name and lets apply lay its span over the text since; tags left open span to the
 * end, and no shown method reads the parent kept by _initialize.
 */
public class bctextengine extends B4AClass.ImplB4AClass {
    private B4XViewWrapper _parent = null;

    public bctextengine() {
    }

    /** The engine for views placed in parent. */
    public String _initialize(BA _ba, B4XViewWrapper _parent) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.bctextengine");
        this._parent = _parent;
        return "";
    }

    /** An open tag: its name, argument and where its text starts. */
    private static class Open {
        final String name;
        final String arg;
        final int start;

        Open(String name, String arg, int start) {
            this.name = name;
            this.arg = arg;
            this.start = start;
        }
    }

    /** The styled text of the BBCode; tags it does not know, and unmatched closing tags, stay as text. */
    CharSequence parse(String bbcode) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        ArrayList<Open> open = new ArrayList<Open>();
        int i = 0;
        while (i < bbcode.length()) {
            char ch = bbcode.charAt(i);
            int end = ch == '[' ? bbcode.indexOf(']', i) : -1;
            if (end > 0) {
                String tag = bbcode.substring(i + 1, end);
                boolean closing = tag.startsWith("/");
                String name = (closing ? tag.substring(1) : tag).toLowerCase();
                String arg = null;
                int eq = name.indexOf('=');
                if (!closing && eq >= 0) {
                    arg = tag.substring(eq + 1).trim();
                    if (arg.length() > 1 && (arg.startsWith("\"") || arg.startsWith("'")))
                        arg = arg.substring(1, arg.length() - 1);
                    name = name.substring(0, eq);
                }
                if (known(name)) {
                    if (!closing) {
                        open.add(new Open(name, arg, sb.length()));
                        i = end + 1;
                        continue;
                    }
                    int k = open.size() - 1;
                    while (k >= 0 && !open.get(k).name.equals(name))
                        k--;
                    if (k >= 0) {
                        Open o = open.remove(k);
                        apply(sb, o, sb.length());
                        i = end + 1;
                        continue;
                    }
                }
            }
            sb.append(ch);
            i++;
        }
        for (Open o : open)
            apply(sb, o, sb.length());
        return sb;
    }

    private static boolean known(String name) {
        return name.equals("b") || name.equals("i") || name.equals("u") || name.equals("color") || name.equals("size")
                || name.equals("url");
    }

    private static void apply(SpannableStringBuilder sb, Open o, int end) {
        if (end <= o.start)
            return;
        Object span;
        switch (o.name) {
            case "b":
                span = new StyleSpan(Typeface.BOLD);
                break;
            case "i":
                span = new StyleSpan(Typeface.ITALIC);
                break;
            case "u":
                span = new UnderlineSpan();
                break;
            case "color":
                span = new ForegroundColorSpan(o.arg.toLowerCase().startsWith("0x")
                        ? (int) Long.parseLong(o.arg.substring(2), 16) : Color.parseColor(o.arg));
                break;
            case "size":
                span = new AbsoluteSizeSpan((int) BA.ObjectToNumber(o.arg), true);
                break;
            default:
                span = new URLSpan(o.arg != null ? o.arg : sb.subSequence(o.start, end).toString());
        }
        sb.setSpan(span, o.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
