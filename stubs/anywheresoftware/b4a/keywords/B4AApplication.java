// Replacement of the runtime's Application keyword (outside code that can't be had): the app's label, package and version, read from Android's PackageManager.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {

    public static String getLabelName() {
        Context c = BA.applicationContext;
        return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
    }

    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static int getVersionCode() {
        return (int) packageInfo().getLongVersionCode();
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    private static PackageInfo packageInfo() {
        Context c = BA.applicationContext;
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
