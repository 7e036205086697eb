// Replacement of the text-to-speech library (outside code that can't be had): speaks through android.speech.tts.TextToSpeech.
package anywheresoftware.b4a.objects;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TTS extends AbsObjectWrapper<TextToSpeech> {
    private int utterances;

    /** Creates the engine; when it is ready, <event>_ready(success) is raised on ba on the main looper. */
    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase() + "_ready";
        final TextToSpeech[] engine = new TextToSpeech[1];
        engine[0] = new TextToSpeech(ba.context, new TextToSpeech.OnInitListener() {
            public void onInit(final int status) {
                BA.post(new Runnable() {
                    public void run() {
                        ba.raiseEvent(engine[0], event, status == TextToSpeech.SUCCESS);
                    }
                }, 0);
            }
        });
        setObject(engine[0]);
    }

    /** Speaks the text; clearQueue drops what is still queued, otherwise the text waits its turn. */
    public void Speak(String text, boolean clearQueue) {
        getObject().speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null,
                "tts" + (++utterances));
    }

    public void Stop() {
        getObject().stop();
    }

    /** 1 is the normal rate. */
    public void setSpeechRate(float rate) {
        getObject().setSpeechRate(rate);
    }

    /** Shuts the engine down; the object is then no longer initialized. */
    public void Release() {
        getObject().shutdown();
        setObject(null);
    }
}
