// Replacement of the text-to-speech helper code module (outside code that can't be had): asks the TTS engine whether it is speaking.
package br.com.zenreren.textosdeamor;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TTS;

public class ttsfunctions {
    /** True while the engine behind tts is speaking. */
    public static boolean _isspeaking(BA ba, TTS tts) {
        return ((TextToSpeech) tts.getObject()).isSpeaking();
    }
}
