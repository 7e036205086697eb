// Replacement of the runtime's Timer (outside code that can't be had): raises <event>_tick on the main looper every interval ms while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    private final class Tick implements Runnable {
        private final int gen;

        Tick(int gen) {
            this.gen = gen;
        }

        public void run() {
            if (!enabled || gen != generation)
                return;
            BA.post(new Tick(gen), interval);
            ba.raiseEvent(Timer.this, eventName + "_tick");
        }
    }

    /** Sets the event's owner, its name and the interval in ms; the timer starts disabled. */
    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        this.interval = interval;
        setEnabled(false);
    }

    public boolean getEnabled() {
        return enabled;
    }

    /** Starting schedules the first tick one interval from now; stopping drops the pending one. */
    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        generation++;
        if (enabled)
            BA.post(new Tick(generation), interval);
    }
}
