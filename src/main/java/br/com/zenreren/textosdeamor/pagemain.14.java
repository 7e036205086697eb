/*
 * Runs three page actions as resumable state machines. Each resume call switches on state and
 * returns whenever it waits for a dialog result, a save completion or a sleep, then re-enters with
 * the callback values in its Object[] argument. Email_Contato shows a styled notice and, when
 * confirmed, opens an e-mail chooser. FechaCompartilhamento2 deletes the shared image, calls
 * afterShareClosed, may store the checkbox as "share_text", and slides the button panel away.
 * GravarImagemPasta2 copies that image under a timestamped name, passes a stream to saveAs, and
 * cleans up after a successful save.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Set to False at the start of FechaCompartilhamento2, before any file work.
     */
    public boolean closeRequested = false;
    /**
     * Shown as the first paragraph of the contact dialog, above the red warning.
     */
    public String _txt_info = "";
    /**
     * Replaced with a new intent each time the user confirms the contact dialog, so no earlier
     * extras carry over.
     */
    public IntentWrapper emailIntent = null;
    public PanelWrapper _pnlbotoes2 = null;
    /**
     * Name of the shared image inside the page manager's folder; both the close and the save
     * routines read it.
     */
    public String imageFileName = "";
    public clssaveas saveAs = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cbcompartilha2 = null;
    public starter starterModule = null;
    public funcoes funcoesModule = null;
    public b4xpages pageManager = null;

// Shows the contact notice and, when confirmed, opens the e-mail chooser.
public static class ResumableSub_Email_Contato extends BA.ResumableSub {
public ResumableSub_Email_Contato(br.com.zenreren.textosdeamor.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagemain parent;
CSBuilder builder = null;
int result = 0;

@Override
public void resume(BA ba, Object[] os) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
builder = new CSBuilder();
builder.Initialize();
builder.Append(BA.ObjectToCharSequence(parent._txt_info)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(parent.__c.Colors.Red).Append(BA.ObjectToCharSequence("ATENÇÃO")).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Esta opção é voltara para o envio de ")).Underline().Bold().Append(BA.ObjectToCharSequence("dúvidas ou sugestões")).Pop().Pop().Append(BA.ObjectToCharSequence(" relacionadas ao aplicativo Textos de Amor.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Mensagens com questões ou informações que não tenham relação com o uso do app ")).Underline().Append(BA.ObjectToCharSequence("não serão respondidas")).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
builder.PopAll();
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(builder.getObject()),BA.ObjectToCharSequence("Dúvidas e sugestões"),"Enviar e-mail","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,true);
// Control returns to the caller here; state 7 is set first so the next resume reads the dialog
// response from os[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
result = (Integer) os[0];
if (true) break;

case 1:
this.state = 6;
// Any response other than POSITIVE goes to state 3. That covers Cancelar and, since the dialog is
// cancelable, dismissing it. State 3 returns without building the intent.
if (result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent.emailIntent = new IntentWrapper();
// SENDTO with a bare "mailto:" URI limits the chooser to apps that handle e-mail.
parent.emailIntent.Initialize("android.intent.action.SENDTO","mailto:");
parent.emailIntent.PutExtra("android.intent.extra.EMAIL",new String[]{"contato@suporte.example"});
// The subject is the app label, a space, the version name, a space, and the numeric version code
// in parentheses.
parent.emailIntent.PutExtra("android.intent.extra.SUBJECT",parent.__c.Application.getLabelName()+" "+parent.__c.Application.getVersionName()+" ("+BA.NumberToString(parent.__c.Application.getVersionCode())+")");
parent.emailIntent.PutExtra("android.intent.extra.TEXT","Escreva sua dúvida ou envie sua sugestão sobre o app: \n");
parent.emailIntent.WrapAsIntentChooser("Enviar e-mail");
parent.__c.StartActivity(ba,parent.emailIntent.getObject());
if (true) break;
}
}
}
}
// Removes the shared image, stores the share preference and hides the buttons panel.
public static class ResumableSub_FechaCompartilhamento2 extends BA.ResumableSub {
public ResumableSub_FechaCompartilhamento2(br.com.zenreren.textosdeamor.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagemain parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
// Both flags are cleared first, whether or not an image file exists.
parent.closeRequested = parent.__c.False;
parent.starterModule.dbReady = parent.__c.False;
if (true) break;

case 1:
this.state = 22;
// Deletion is attempted only when the file exists; a missing file jumps straight to state 22.
if (parent.__c.File.Exists(parent.pageManager._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6._vv2,parent.imageFileName)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 21;
// The Delete result only picks which developer-only log line is written; both branches rejoin at
// state 21.
if (parent.__c.File.Delete(parent.pageManager._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6._vv2,parent.imageFileName)) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (funcoes._check_device_developer(ba)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.__c.LogImpl("27864331","(DEV) arqimg File deleted ",0);
 if (true) break;

case 12:
this.state = 21;
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
if (funcoes._check_device_developer(ba)) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
parent.__c.LogImpl("27864333","(DEV) arqimg File NOT deleted ",0);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
// Runs whether the image was deleted, missing, or left in place.
parent.afterShareClosed();
 if (true) break;

case 23:
this.state = 32;
// The preference is written only when _sb_cp is true; otherwise any stored "share_text" value
// stays as it was.
if (parent.starterModule._sb_cp) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 31;
// A checked box stores True and an unchecked one stores False, so the saved value always matches
// the current checkbox.
if (parent._cbcompartilha2.getChecked()) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
parent.starterModule.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("share_text",parent.__c.True);
 if (true) break;

case 30:
this.state = 31;
parent.starterModule.keyValueStore._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("share_text",parent.__c.False);
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = -1;
// Moves the panel's left edge to 50% of the width and its top to 100% of the height, which places
// it below the visible area over 400 ms. Width and height stay the same.
parent._pnlbotoes2.SetLayoutAnimated((int) (400),parent.__c.PerXToCurrent((float) (0.5),ba),parent.__c.PerYToCurrent((float) (100),ba),parent._pnlbotoes2.getWidth(),parent._pnlbotoes2.getHeight());
// The sleep matches the 400 ms animation, so the panel is hidden only after it has slid away.
parent.__c.Sleep(ba,this,(int) (400));
this.state = 33;
return;
case 33:
this.state = -1;
parent._pnlbotoes2.setVisible(parent.__c.False);
if (true) break;
}
}
}
}
// Copies the image to internal storage and lets the user save it elsewhere.
public static class ResumableSub_GravarImagemPasta2 extends BA.ResumableSub {
public ResumableSub_GravarImagemPasta2(br.com.zenreren.textosdeamor.pagemain parent) {
this.parent = parent;
}
br.com.zenreren.textosdeamor.pagemain parent;
String imageName = "";
boolean success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
imageName = "";
// The name comes from DateTime.Now in milliseconds. For example, Now = 1000 gives
// "txtamor_1000.jpg", so saves made in different milliseconds get different names.
imageName = "txtamor_"+BA.NumberToString(parent.__c.DateTime.getNow())+".jpg";
// The image is copied into internal storage first because the stream passed to saveFile is opened
// from that folder.
parent.__c.File.Copy(parent.pageManager._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6._vv2,parent.imageFileName,parent.__c.File.getDirInternal(),imageName);
// Waits for the "complete" event of the object saveFile returns; state 27 then reads the success
// flag from result[0].
parent.__c.WaitFor("complete", ba, this, parent.saveAs.saveFile(parent.__c.File.OpenInput(parent.__c.File.getDirInternal(),imageName),"application/octet-stream",imageName));
this.state = 27;
return;
case 27:
this.state = 1;
success = (Boolean) result[0];
if (true) break;

case 1:
this.state = 26;
// Only a successful save sends the analytics event and removes the internal copy. A failed save
// goes straight to the end state.
if (success==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.starterModule.analytics.SendEvent("Gravar_Click",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) parent.__c.Null));
if (true) break;

case 4:
this.state = 25;
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),imageName)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 24;
// As in the close routine, the Delete result only chooses which developer-only log line is
// written.
if (parent.__c.File.Delete(parent.__c.File.getDirInternal(),imageName)) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (funcoes._check_device_developer(ba)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
parent.__c.LogImpl("28060945","(DEV) File deleted ",0);
 if (true) break;

case 15:
this.state = 24;
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if (funcoes._check_device_developer(ba)) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
parent.__c.LogImpl("28060947","(DEV) File NOT deleted ",0);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = -1;
if (true) break;
}
}
}
}
}
