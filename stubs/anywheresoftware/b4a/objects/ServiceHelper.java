// Replacement of the runtime's service helper (outside code that can't be had): starts services from receivers and hands them their start intent.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Process-wide set-up done once, when the first service is created: nothing is needed here. */
    public static void init() {
    }

    /** Takes the service out of the foreground (its notification goes too), as an ordinary started service. */
    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /** What the starter service and its receiver call. */
    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();

        /** Starts the service the intent names. */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<BA> cls) {
            context.startService(intent);
        }

        /** The process is ready at once here: runs the start and says it ran. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** Runs the starts that waited for the first layout; true: the service may go on. */
        public static boolean runWaitForLayouts() {
            while (!waitForLayout.isEmpty()) {
                Runnable r = waitForLayout.get(0);
                r.run();
                waitForLayout.remove(r);
            }
            return true;
        }

        /** Queues a start until the layout is ready, which here is on the next pass of the main looper. */
        public static void addWaitForLayout(Runnable r) {
            waitForLayout.add(r);
            BA.post(new Runnable() {
                public void run() {
                    runWaitForLayouts();
                }
            }, 0);
        }

        /** Drops the start that has just run from the queue. */
        public static void removeWaitForLayout() {
            if (!waitForLayout.isEmpty())
                waitForLayout.remove(0);
        }

        /** The intent that started the service; one forwarded by a receiver (extra "b4a_internal_intent") is unwrapped. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent", Intent.class);
            iw.setObject(intent);
            return iw;
        }
    }
}
