// Replacement of the runtime's package manager wrapper (outside code that can't be had): asks Android's PackageManager about installed apps.
package anywheresoftware.b4a.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.util.ArrayList;
import java.util.List;

public class PackageManagerWrapper {

    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }

    /** The intent that launches the package's main activity; not initialized when the package is not installed. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(pm().getLaunchIntentForPackage(packageName));
        return iw;
    }

    /** The activities that can handle the intent, each as "package/class". */
    public BA.IterableList QueryIntentActivities(Intent intent) {
        List<Object> names = new ArrayList<Object>();
        for (ResolveInfo ri : pm().queryIntentActivities(intent, 0))
            names.add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToString());
        BA.IterableList list = new BA.IterableList();
        list.setObject(names);
        return list;
    }
}
