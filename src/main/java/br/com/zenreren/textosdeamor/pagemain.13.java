/*
 * Handles the main page's menu clicks and builds the in-app rating dialog. Both jobs run as
 * resumable state machines: each `resume` call loops through `switch (state)` until it returns. A
 * call returns either at the end (state -1) or after `WaitFor` has registered the object to be
 * resumed with a result. They share the page's drawer, dialog and view fields through their
 * `parent` reference, and the menu path can also set flags on `_starter`.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The `_dialogview`, labels, rating bar and button fields are read and written by the nested
 * resumable subs. Each new `DialogReview` run replaces `_dialogview`.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public b4xdrawer _drawer = null;
public b4xdialog _dialog = null;
public B4XViewWrapper _dialogview = null;
public asratingbar _asratingbar1 = null;
public ButtonWrapper _btnavaliar = null;
public LabelWrapper _lbfeedback = null;
public LabelWrapper _lbgostando1 = null;
public main _main = null;
public starter _starter = null;
public funcoes _funcoes = null;
public b4xpages _b4xpages = null;

/**
 * A menu click is turned into numbered states. The constructor stores the clicked index and value,
 * and `resume` then starts at state 0 and moves through the states.
 */
public static class ResumableSub_clvMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_clvMenu_ItemClick(pagemain parent, int _index, Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
pagemain parent;
int _index;
Object _value;
/**
 * `_id` and `_sf` hold the access-code dialog and its async handle between the pause and the
 * resume. `_result1` receives the dialog response in state 54.
 */
InputDialog _id = null;
Object _sf = null;
int _result1 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // `if (true) break;` leaves only the inner switch, so the loop runs the newly set state at
    // once. Only `return` hands control back to the caller.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// close the drawer if it is open
this.state = 6;
if (parent._drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3()) {
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(false);
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// dispatch by the value of the clicked menu item
this.state = 53;
// `switchObjectToInt` returns the position of `_value` in this list. For example, 6 gives 0, so
// state 9 runs `_showabout`, while 700 gives 13, so state 35 starts the developer path. A value
// not in the list matches no case, so state stays 53 and the sub ends.
switch (BA.switchObjectToInt(_value, 6, 8, 10, 12, 14, 16, 18, 310, 720, 710, 730, 740, 750, 700)) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
case 2:
this.state = 13;
break;
case 3:
this.state = 15;
break;
case 4:
this.state = 17;
break;
case 5:
this.state = 19;
break;
case 6:
this.state = 21;
break;
case 7:
this.state = 23;
break;
case 8:
this.state = 25;
break;
case 9:
this.state = 27;
break;
case 10:
this.state = 29;
break;
case 11:
this.state = 31;
break;
case 12:
this.state = 33;
break;
case 13:
this.state = 35;
break;
}
if (true) break;

case 9:
this.state = 53;
parent._showabout();
if (true) break;

case 11:
this.state = 53;
parent._showpage();
if (true) break;

case 13:
this.state = 53;
parent._showsettings();
if (true) break;

case 15:
this.state = 53;
parent._startcriartexto();
if (true) break;

case 17:
this.state = 53;
parent._showcontact();
if (true) break;

case 19:
this.state = 53;
parent._showfeedback();
if (true) break;

case 21:
this.state = 53;
parent._abrir_politica();
if (true) break;

case 23:
this.state = 53;
parent._b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv4(ba, "Page_Abertura");
if (true) break;

case 25:
this.state = 53;
parent._showhelp();
if (true) break;

case 27:
this.state = 53;
Common.CallSubDelayed(ba, parent._main.getObject(), "Restart_Activity");
if (true) break;

case 29:
this.state = 53;
parent._showshare();
if (true) break;

case 31:
this.state = 53;
parent._showrating();
if (true) break;

case 33:
this.state = 53;
parent._b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv4(ba, "Page_Horoscopo");
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
// on developer devices an access code switches the app to test mode
this.state = 52;
if (parent._funcoes._check_device_developer(ba)) {
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
_id = new InputDialog();
// The dialog is shown without blocking. `WaitFor` then registers this object so that the
// `dialog_result` event resumes it with the returned object.
_sf = _id.ShowAsync("C\u00f3digo de Acesso", "C\u00f3digo", "Continuar", "Cancelar", "", ba, (Bitmap) Common.Null, false);
Common.WaitFor("dialog_result", ba, this, _sf);
// State 54 is set before returning, so that the later resume first copies the response and then
// goes on to state 39.
this.state = 54;
return;

case 39:
this.state = 51;
switch (BA.switchObjectToInt(_result1, DialogResponse.POSITIVE, DialogResponse.CANCEL)) {
case 0:
this.state = 41;
break;
case 1:
this.state = 50;
break;
}
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 45;
// An empty entry shows a toast and returns before any test-mode flag is set.
if (_id.getInput().equals("")) {
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo n\u00e3o informado!"), false);
return;

case 45:
this.state = 48;
// The entered text must equal the number's string form exactly; no trimming or number parsing is
// done, so input with extra spaces fails.
if (!_id.getInput().equals(BA.NumberToString(4282))) {
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo INV\u00c1LIDO!"), false);
return;

case 48:
this.state = 51;
if (true) break;

case 50:
this.state = 51;
return;

case 51:
this.state = 52;
Common.ToastMessageShow(BA.ObjectToCharSequence("DISPOSITIVO DE TESTES"), false);
// Reached after an accepted code. It changes shared `_starter` fields before showing the technical
// info, so other code that reads them sees the new values.
parent._starter._loadcount = 1;
parent._starter._sb_cp = true;
parent._showtechnicalinfo();
if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = -1;
if (true) break;

case 54:
this.state = 39;
// `result[0]` carries the dialog response as an Integer, which state 39 then compares with
// POSITIVE and CANCEL.
_result1 = (Integer) result[0];
if (true) break;

            }
        }
    }
}

/**
 * Builds the rating dialog, shows it, and waits until the dialog's `complete` event resumes it. It
 * keeps the measuring panels and the outcome in its own fields.
 */
public static class ResumableSub_DialogReview extends BA.ResumableSub {
public ResumableSub_DialogReview(pagemain parent) {
this.parent = parent;
}
pagemain parent;
B4XViewWrapper _p1 = null;
PanelWrapper _p2 = null;
int _altura = 0;
CSBuilder _cs = null;
Object _res = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// On developer devices this only writes a log line; the dialog is built the same way either way.
if (parent._funcoes._check_device_developer(ba)) {
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
Common.LogImpl("212976129", "(DEV) DialogReview", -16711681);
if (true) break;

case 6:
this.state = -1;
// These three dialog fields are cleared before every showing, so values from an earlier dialog do
// not carry over.
parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3 = "";
parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0 = 0;
parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6 = 0;
// a full screen panel is loaded first to measure the height of the layout
_p1 = new B4XViewWrapper();
_p1 = parent._xui.CreatePanel(ba,"");
_p1.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
_p1.LoadLayout("laydialogreview",ba);
_p2 = new PanelWrapper();
// The first child of the measuring panel is wrapped as a panel. Its height, for example 400
// pixels, becomes the height of the real dialog panel.
_p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_p1.GetView(0).getObject()));
_altura = _p2.getHeight();
parent._dialogview = parent._xui.CreatePanel(ba,"");
// The dialog panel is 96% of the screen width but only as tall as the measured content.
parent._dialogview.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(96.0F, ba), _altura);
parent._dialogview.LoadLayout("laydialogreview",ba);
_cs = new CSBuilder();
_cs.Initialize();
// The label texts are set after the second `LoadLayout`, so they go to the views of the panel that
// is actually shown.
parent._lbfeedback.setText(BA.ObjectToCharSequence(_cs.Size(16).Append(BA.ObjectToCharSequence("O seu feedback nos ajuda a melhorar ainda mais.")).PopAll().getObject()));
// `Initialize` is called again so that the second styled text starts empty and does not append to
// the first one.
_cs.Initialize();
parent._lbgostando1.setText(BA.ObjectToCharSequence(_cs.Bold().Size(19).Append(BA.ObjectToCharSequence("Gostando do App?")).Pop().Pop().Append(BA.ObjectToCharSequence(Common.CRLF)).Size(17).Append(BA.ObjectToCharSequence("Poderia avali\u00e1-lo?")).PopAll().getObject()));
// Both symbol settings use the same character at size 30 and differ only in colour; the first one
// is yellow from RGB 240, 210, 15.
parent._asratingbar1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent._asratingbar1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(BA.ObjectToString(Common.Chr(61445)), false, 30.0F, parent._xui.Color_RGB(240, 210, 15)), parent._asratingbar1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(BA.ObjectToString(Common.Chr(61445)), false, 30.0F, -3355444));
// The rating is set to 0, so each showing starts with no stars selected.
parent._asratingbar1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(0);
parent._btnavaliar.setTag("Avaliar");
_res = parent._dialog._showcustom(parent._dialogview, "", "", "");
// The button is disabled only after `_showcustom` has been called, while the sub is still waiting
// for `complete`.
parent._btnavaliar.setEnabled(false);
Common.WaitFor("complete", ba, this, _res);
this.state = 7;
return;

case 7:
this.state = -1;
// The dialog's result is stored in `_result`, and state -1 then ends the sub without further use
// of it.
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
}
