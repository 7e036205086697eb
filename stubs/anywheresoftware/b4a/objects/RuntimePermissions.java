// Replacement of the runtime's permissions helper (outside code that can't be had): checks permissions with the Context and gives the app's external files folder.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

import java.io.File;

public class RuntimePermissions {

    /** True when the app holds the permission. */
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the permission and, on the main looper, raises activity_permissionresult(permission, granted)
     * on the component that ba belongs to (the activity, which hands it to its pages).
     */
    public void CheckAndRequest(BA ba, final String permission) {
        final boolean granted = Check(permission);
        final BA target = ba.processBA != null ? ba.processBA : ba;
        BA.post(new Runnable() {
            public void run() {
                target.raiseEvent(null, "activity_permissionresult", permission, granted);
            }
        }, 0);
    }

    /** The app's own external files folder (sub-folder made when given), which needs no permission. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        File dir = BA.applicationContext.getExternalFilesDir(null);
        if (subFolder != null && subFolder.length() > 0) {
            dir = new File(dir, subFolder);
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
