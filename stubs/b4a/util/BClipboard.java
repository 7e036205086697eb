// Replacement of the clipboard library (outside code that can't be had): plain text on Android's ClipboardManager.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {

    private static ClipboardManager clipboard(BA ba) {
        return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Puts the text on the clipboard. */
    public static void setText(BA ba, String text) {
        clipboard(ba).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Empties the clipboard. */
    public static void clrText(BA ba) {
        clipboard(ba).clearPrimaryClip();
    }
}
