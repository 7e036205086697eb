/*
 * Handles two user actions of one screen as resumable subs: a reply to a rating dialog, and a
 * request to read the current message aloud. Each nested class is a state machine. Its resume
 * method loops on an integer state and returns to pause at a dialog or a sleep. It is later
 * re-entered at a numbered continuation state. Both record choices through the starter module's
 * key-value store and analytics. Ler_Texto shares the interstitialShown flag, the labels, the
 * panel, the canvas and the wave view with the outer class, so the first call with text speaks and
 * animates, and later calls go to showNextMessage.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Common instance through which every keyword call in both state machines is made, via parent.__c.
 */
public Common __c = null;
public TTS ttsPlayer = null;
/**
 * Set to true only on the read-aloud path when the label has text. Once true, Ler_Texto calls
 * showNextMessage instead of speaking again.
 */
public boolean interstitialShown = false;
public PanelWrapper _pnlwave = null;
public LabelWrapper _lblc = null;
public B4XCanvas tts = null;
public siriview siriWave = null;
public LabelWrapper _lbmsg = null;
public starter starterModule = null;

/**
 * Shows the rating dialog, then stores avisorank2 and sends one analytics event that depends on
 * the button pressed. Each instance runs once and ends at state -1.
 */
public static class ResumableSub_lbNaoAvaliar_Click extends BA.ResumableSub {
public ResumableSub_lbNaoAvaliar_Click(pagemain parent) {
this.parent = parent;
}
pagemain parent;
CSBuilder _cs = null;
int _actionmsg = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Image((Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"sad-face-emoji-7184_128.png").getObject()),parent.__c.DipToCurrent((int) (80)),parent.__c.DipToCurrent((int) (80)),parent.__c.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Que pena não podermos contar com sua avaliação, pois ela é muito importante para nós."));
// Buttons: positive "Mudei de ideia !", cancel "Não avaliar", negative "Depois"
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.PopAll().getObject()),BA.ObjectToCharSequence("Avaliar o Oração do Dia"),"Mudei de ideia !","Não avaliar","Depois",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))),ba,parent.__c.True);
// Pauses here. Resume re-enters at state 9 with the dialog's response code in result[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 9;
return;
case 9:
//C
this.state = 1;
_actionmsg = (Integer) result[0];
;
if (true) break;

case 1:
//select
this.state = 8;
// switchObjectToInt gives the index of the matching response: POSITIVE gives 0 and state 3, CANCEL
// gives 1 and state 5, NEGATIVE gives 2 and state 7. Any other value leaves state 8, so the sub
// ends with nothing stored.
switch (BA.switchObjectToInt(_actionmsg,parent.__c.DialogResponse.POSITIVE,parent.__c.DialogResponse.CANCEL,parent.__c.DialogResponse.NEGATIVE)) {
case 0: {
this.state = 3;
;
 break; }
case 1: {
this.state = 5;
;
 break; }
case 2: {
this.state = 7;
;
 break; }
}
if (true) break;

case 3:
//C
this.state = 8;
// The positive and cancel paths both store False for avisorank2. Only the positive path then opens
// the rating page.
parent.starterModule.keyValueStore.PutValue("avisorank2",parent.__c.False);
parent.starterModule.analytics.SendEvent("avaliar_sim",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.__c.Null))));
parent.openRatingPage();
 if (true) break;

case 5:
//C
this.state = 8;
parent.starterModule.keyValueStore.PutValue("avisorank2",parent.__c.False);
parent.starterModule.analytics.SendEvent("avaliar_nao",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.__c.Null))));
 if (true) break;

case 7:
//C
this.state = 8;
// "Depois": keep the rating reminder active
parent.starterModule.keyValueStore.PutValue("avisorank2",parent.__c.True);
parent.starterModule.analytics.SendEvent("avaliar_depois",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.__c.Null))));
 if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Reads the message aloud: it may first warn about needing a voice engine, then speaks the starter
 * module's text and drives the wave view through timed amplitude changes. Try regions work by
 * setting catchState, which the catch at the end of resume honours.
 */
public static class ResumableSub_Ler_Texto extends BA.ResumableSub {
public ResumableSub_Ler_Texto(pagemain parent) {
this.parent = parent;
}
pagemain parent;
CSBuilder _cs = null;
int _res = 0;
IntentWrapper _it = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 14;
// GetValueDef defaults to True, so the warning appears only when a stored avisotts value differs
// from True. State 13 then stores True, so later calls skip the warning.
if (!parent.starterModule.keyValueStore.GetValueDef("avisotts",parent.__c.True).equals(parent.__c.True)) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_cs = new CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Esta opção requer um conversor de texto em voz, configurado em português, instalado no dispositivo.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Caso não tenha, recomendamos o ")).Bold().Append(BA.ObjectToCharSequence("Síntese de voz Google")).Pop().Append(BA.ObjectToCharSequence(" disponível no Google Play"));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.PopAll().getObject()),BA.ObjectToCharSequence("Atenção"),"OK","","Google Play",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 36;
return;
case 36:
//C
this.state = 4;
_res = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 13;
// Only the third button, NEGATIVE, opens the store page. OK goes straight to state 13, which
// stores the flag.
if (_res==parent.__c.DialogResponse.NEGATIVE) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//Try
this.state = 12;
// catchState 11 sends any exception from starting the activity to the logging step instead of out
// of resume.
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
//C
this.state = 12;
this.catchState = 11;
// Open the Google text-to-speech page in the store
_it = new IntentWrapper();
_it.Initialize("android.intent.action.VIEW","market://details?id=com.google.android.tts");
parent.__c.StartActivity(ba,(Object)(_it.getObject()));
 if (true) break;

case 11:
//C
this.state = 12;
this.catchState = 0;
parent.__c.LogImpl("25701646",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 12:
//C
this.state = 13;
this.catchState = 0;
;
 if (true) break;

case 13:
//C
this.state = 14;
;
parent.starterModule.keyValueStore.PutValue("avisotts",parent.__c.True);
 if (true) break;

case 14:
//if
this.state = 35;
// A false flag leads to the speak-and-animate path. Otherwise the sub only calls showNextMessage.
if (parent.interstitialShown==parent.__c.False) { 
this.state = 16;
}else {
this.state = 34;
}if (true) break;

case 16:
//C
this.state = 17;
if (true) break;

case 17:
//if
this.state = 32;
// With empty label text nothing is spoken or animated and the flag stays false, so the next call
// tries again.
if (parent._lbmsg.getText().length()>0) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
parent.interstitialShown = parent.__c.True;
parent._pnlwave.setLeft((int) (0));
parent._pnlwave.SetVisibleAnimated((int) (200),parent.__c.True);
if (true) break;

case 20:
//Try
this.state = 31;
this.catchState = 30;
this.state = 22;
if (true) break;

case 22:
//C
this.state = 23;
this.catchState = 30;
if (true) break;

case 23:
//if
this.state = 28;
// If the player is not initialized, speaking is skipped, but the wave animation in state 31 still
// runs.
if (parent.ttsPlayer.IsInitialized()==parent.__c.True) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 28;
// Passing True clears anything already queued on the player before this text.
parent.ttsPlayer.Speak(parent.starterModule._txt_msg,parent.__c.True);
 if (true) break;

case 28:
//C
this.state = 31;
;
 if (true) break;

case 30:
//C
this.state = 31;
this.catchState = 0;
parent.__c.LogImpl("25701668",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Falha ao ler o texto!"),parent.__c.False);
 if (true) break;

case 31:
//C
this.state = 32;
this.catchState = 0;
;
// State 31 runs both after successful speech and after the catch in state 30, so the wave appears
// even when speaking failed. The canvas is bound to _lblc, and the wave is sized to that label's
// width and height.
parent.tts.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._lblc.getObject())));
parent.tts.Invalidate();
parent.siriWave.setupWave(parent.tts,(float) (parent._lblc.getWidth()),(float) (parent._lblc.getHeight()),(float) (1),(float) (1),(float) (0.12),(float) (6),(float) (0.005),(float) (0.05),(int) (42),(int) (42),(int) (42),parent.__c.True);
// Pauses 5000 ms before the amplitude drops to 0.01, then 1000 ms before it rises to 0.5. Each
// Sleep returns from resume, which re-enters at state 37 and then state 38.
parent.__c.Sleep(ba,this,(int) (5000));
this.state = 37;
return;
case 37:
//C
this.state = 32;
;
parent.siriWave._siriwave_setamplitude((float) (0.01));
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 38;
return;
case 38:
//C
this.state = 32;
;
parent.siriWave._siriwave_setamplitude((float) (0.5));
parent.starterModule.analytics.SendEvent("btnLer_Click",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.__c.Null))));
 if (true) break;

case 32:
//C
this.state = 35;
;
 if (true) break;

case 34:
//C
this.state = 35;
parent.showNextMessage();
 if (true) break;

case 35:
//C
this.state = -1;
;
if (true) break;

            }
        }
        catch (Exception e) {
            // catchState is non-zero only inside the two Try regions and is reset to 0 in their
            // catch and end states, so exceptions raised elsewhere propagate to the caller.
            if (this.catchState == 0)
                throw e;
            // Resume at the catch block of the active Try
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
