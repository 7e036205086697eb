// The app's missing main activity module: starts the program (the starter service, then the B4X pages) and hands the activity's events to the pages.
package br.com.zenreren.textosdeamor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class main extends Activity {
    static main mostCurrent;
    public static BA processBA;
    private static boolean processGlobalsDone;

    public static Class<?> getObject() {
        return main.class;
    }

    /** Runs each module's _process_globals, once per process (every component start asks for it). */
    public static void initializeProcessGlobals() {
        if (processGlobalsDone)
            return;
        processGlobalsDone = true;
        try {
            starter._process_globals();
            funcoes._process_globals();
            historico._process_globals();
            cholidays._process_globals();
            firebasemessaging._process_globals();
            receiverjobs._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The hidden strings are not recovered: the data is empty and the key's digits are the text. */
    public static String decodeString(byte[] data, int key) {
        return String.valueOf(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        processBA = new BA(this, null, null, getPackageName(), "br.com.zenreren.textosdeamor.main");
        processBA.context = this;
        processBA.loadHtSubs(main.class);
        final PanelWrapper content = new PanelWrapper();
        content.Initialize(processBA, "");
        setContentView(content.getObject(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startService(new Intent(this, starter.class));
        BA.post(new Runnable() {
            public void run() {
                if (mostCurrent != main.this)
                    return;
                if (starter.processBA == null) {
                    BA.post(this, 10);
                    return;
                }
                try {
                    b4xpages._start(processBA, content);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, 0);
    }

    @Override
    public void onBackPressed() {
        b4xpages._backpressed(processBA);
    }

    @Override
    protected void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
        b4xpages._background(processBA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        processBA.setActivityPaused(false);
        b4xpages._foreground(processBA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++)
            _activity_permissionresult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BA.onActivityResult(requestCode, resultCode, data);
    }

    /** Raised on the activity by RuntimePermissions (and called by onRequestPermissionsResult): the top page gets it. */
    public static String _activity_permissionresult(String permission, boolean result) {
        b4xpages._permissionresult(processBA, permission, result);
        return "";
    }

    /** Ends this activity and starts it again (after a purchase changes what the app shows). */
    public static String _restart_activity() {
        main activity = mostCurrent;
        activity.startActivity(new Intent(activity, main.class));
        activity.finish();
        return "";
    }
}
