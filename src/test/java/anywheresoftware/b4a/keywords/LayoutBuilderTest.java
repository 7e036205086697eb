/*
 * Loads the splash0 layout into a 600 by 1000 panel under Robolectric. It checks that the load
 * binds the module's fields, stretches the content panel over the whole root and centres the image
 * in it.
 */
package anywheresoftware.b4a.keywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash0 layout, loaded as b4xmainpage loads it, placed by the first commit's LS_splash0 script. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBuilderTest {
    /** A module holding the fields that the layout binds. */
    public static class SplashModule {
        public PanelWrapper _pcontentsplash;
        public ImageViewWrapper _imageview1;
    }

    @Test
    public void splash0ImageIsCentredInThePanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashModule module = new SplashModule();
        // A BA whose target is the module, so the views the layout names are set into its matching
        // fields; its context makes the views belong to the activity.
        BA ba = new BA(new BA(activity, null, null, "", "main"), module, null, "splash");
        ba.context = activity;
        ba.loadHtSubs(SplashModule.class);
        PanelWrapper root = new PanelWrapper();
        root.Initialize(ba, "");
        activity.setContentView(root.getObject());
        // The root is sized before the load so the layout script has a parent size to place
        // against: 600 by 1000, with its centre at (300, 500).
        root.SetLayout(0, 0, 600, 1000);

        root.LoadLayout("splash0", ba);

        assertNotNull(module._imageview1);
        assertEquals(600, module._pcontentsplash.getWidth());
        assertEquals(1000, module._pcontentsplash.getHeight());
        ImageViewWrapper image = module._imageview1;
        // A tolerance of 1 allows for rounding: a left of 250 and a width of 101 give 250 + 50 =
        // 300.
        assertEquals(300, image.getLeft() + image.getWidth() / 2, 1);
        assertEquals(500, image.getTop() + image.getHeight() / 2, 1);
    }
}
