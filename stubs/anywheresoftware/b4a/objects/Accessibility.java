// Replacement of the runtime's accessibility helpers (outside code that can't be had): content descriptions and the user's font scale.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Accessibility {

    /** Sets the text that screen readers say for the view. */
    public static void SetContentDescription(Object view, CharSequence description) {
        ((View) view).setContentDescription(description);
    }

    public static class Accessibility2 {
        /** The font scale the user chose in the system settings (1 = normal). */
        public static float GetUserFontScale() {
            return BA.applicationContext.getResources().getConfiguration().fontScale;
        }
    }
}
