/*
 * Builds and shows a technical-info dialog for the main page and handles taps on list items. Both
 * handlers are B4A resumable subs: each resume call loops through a state switch and returns
 * whenever it must wait for a dialog, a sleep or another sub. The info dialog joins version,
 * database and device details into _txt_info, styles it with a CSBuilder, and calls _email_info
 * only on a positive answer. The click handler either reloads the quote list (tag -1) or checks
 * the subscription before storing the tapped tag in starter._selectedindex and opening that quote.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Page instance whose fields the nested resumable subs reach through their parent reference.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Reloaded after every list reload, but only when already initialized.
     */
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    /**
     * Held on the page rather than in the resumable sub, so the composed text stays after the
     * dialog sub ends.
     */
    public String _txt_info = "";
    /**
     * Each use checks IsInitialized first, so the page still works when no indicator was created.
     */
    public b4aloadingindicator _loadind = null;
    public LabelWrapper _lbmsg = null;
    public starter _starter = null;
    public funcoes _funcoes = null;
    public b4xpages _b4xpages = null;
    public dbutils _dbutils = null;

    /**
     * Runs as a state machine: state 0 resets the ad flag, states 1 to 5 set it from the file
     * check, state 6 builds and shows the dialog, and states 11, 7, 9 and 10 handle the answer.
     */
    public static class ResumableSub_InfoTecnica extends BA.ResumableSub {
        int _ad = 0;
        CSBuilder _cs = null;
        int _result = 0;
        pagemain parent;

        public ResumableSub_InfoTecnica(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state and then continues in the loop, or returns to suspend.
            // State -1 ends the sub.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _ad = 0;
                        continue;
                    case 1:
                        this.state = 6;
                        // The ad flag is set when the configured file exists in the internal folder
                        if (File.Exists(File.getDirInternal(),
                                b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba)._databasefile)) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        continue;
                    case 3:
                        this.state = 6;
                        _ad = 1;
                        continue;
                    case 5:
                        this.state = 6;
                        _ad = 0;
                        continue;
                    case 6:
                        this.state = 7;
                        // The last part of the text joins three numbers with no separator. For
                        // example, with the file present (_ad = 1), an info code of 3 and a flag
                        // value of 0, the text ends in " - 130".
                        parent._txt_info = "Vers\u00e3o: " + B4AApplication.getVersionName()
                                + "\nC\u00f3digo da Vers\u00e3o: " + BA.NumberToString(B4AApplication.getVersionCode())
                                + "\n" + B4AApplication.getPackageName()
                                + "\nDados: " + BA.NumberToString(dbutils._vvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(ba, starter._mainsql))
                                + "\nDados (msg): " + BA.NumberToString(dbutils._vvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(ba, starter._auxsql))
                                + "\nDados (quiz): " + BA.NumberToString(dbutils._vvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(ba, starter._quotesql))
                                + "\nDados (chat): " + BA.NumberToString(dbutils._vvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(ba,
                                        b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvv2(ba)._chatsql))
                                + "\nDispositivo: \n" + funcoes._getdeviceinfo(ba)
                                + "\nCountry: " + funcoes._getlocaledescription(ba)
                                + "\nFormato Data/Hora: \n" + DateTime.getDateFormat() + " - " + DateTime.getTimeFormat()
                                + " - " + BA.NumberToString(_ad) + BA.NumberToString(starter._infocode)
                                + BA.NumberToString(funcoes._flagtonumber(ba, starter._fl_v));
                        (_cs = new CSBuilder()).Initialize();
                        // Two blank lines separate the plain info block from the warning below it.
                        _cs.Append(BA.ObjectToCharSequence(parent._txt_info)).Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        // Bold and Color each push a style, so two Pops are needed to return to
                        // plain text before the next sentence.
                        _cs.Bold().Color(Colors.Red).Append(BA.ObjectToCharSequence("ATEN\u00c7\u00c3O")).Pop().Pop()
                                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Ao enviar o e-mail"));
                        _cs.Append(BA.ObjectToCharSequence(" com as informa\u00e7\u00f5es t\u00e9cnicas ")).Underline().Bold()
                                .Append(BA.ObjectToCharSequence("informe sua d\u00favida ou problema")).Pop().Pop()
                                .Append(BA.ObjectToCharSequence(" (no come\u00e7o do texto) em rela\u00e7\u00e3o ao aplicativo."));
                        _cs.Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Mensagens somente com as informa\u00e7\u00f5es ")).Underline()
                                .Append(BA.ObjectToCharSequence("n\u00e3o ser\u00e3o respondidas")).Pop()
                                .Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
                        // Closes any styles still open before the builder's object is passed to
                        // the dialog.
                        _cs.PopAll();
                        // Wraps a null bitmap so the dialog is shown without an icon.
                        CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        // The middle button text is empty, so only the send and cancel buttons
                        // carry text.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas"), "Enviar e-mail", "", "Cancelar",
                                icon, ba, true);
                        // Suspends until msgbox_result is raised. Resumption continues at state
                        // 11, where result[0] holds the pressed button.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = 7;
                        _result = (Integer) result[0];
                        continue;
                    case 7:
                        this.state = 10;
                        // Only the positive button sends the e-mail. Cancel or dismissal goes
                        // straight to state 10 and ends the sub.
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        this.state = 10;
                        parent._email_info();
                        continue;
                    case 10:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Handles a tap on a list label. The label's tag chooses between reloading the list and
     * opening one quote.
     */
    public static class ResumableSub_lbItem1_Click extends BA.ResumableSub {
        B4XViewWrapper _xlbl = null;
        Object _result = null;
        pagemain parent;

        public ResumableSub_lbItem1_Click(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _xlbl = new B4XViewWrapper();
                        // Takes the label that raised the event. Its tag is read again in state 31
                        // after the wait, so it is kept in a field.
                        _xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
                        continue;
                    case 1:
                        this.state = 25;
                        // A tag of -1 reloads the list instead of opening an item
                        if (_xlbl.getTag().equals(-1)) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        continue;
                    case 4:
                        this.state = 9;
                        // With a network connection the status message is cleared. Offline, any
                        // existing message stays visible.
                        if (funcoes._isnetworkconnected(ba)) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 9;
                        parent._lbmsg.setText(BA.ObjectToCharSequence(""));
                        continue;
                    case 9:
                        this.state = 10;
                        continue;
                    case 10:
                        this.state = 15;
                        if (parent._loadind.IsInitialized()) {
                            this.state = 12;
                        }
                        continue;
                    case 12:
                        this.state = 15;
                        parent._loadind._show();
                        continue;
                    case 15:
                        this.state = 16;
                        // The 100 ms sleep yields to the message loop so the loading indicator can
                        // appear before the blocking reload in state 32.
                        Common.Sleep(ba, this, 100);
                        this.state = 32;
                        return;
                    case 32:
                        this.state = 16;
                        parent._loadquotes();
                        continue;
                    case 16:
                        this.state = 19;
                        // The interstitial ad is reloaded only if it was initialized earlier.
                        // Otherwise this step is skipped.
                        if (parent._interstitialad.IsInitialized()) {
                            this.state = 18;
                        }
                        continue;
                    case 18:
                        this.state = 19;
                        parent._interstitialad.LoadAd(ba);
                        continue;
                    case 19:
                        this.state = 24;
                        if (parent._loadind.IsInitialized()) {
                            this.state = 21;
                        }
                        continue;
                    case 21:
                        this.state = 24;
                        parent._loadind._hide();
                        continue;
                    // The reload branch ends here. The return leaves the sub before the
                    // subscription check and before any quote is opened.
                    case 24:
                        this.state = 25;
                        return;
                    case 25:
                        this.state = 26;
                        // Starts the subscription check with a feature label and suspends until
                        // its complete event. Its return value arrives in result[0] at state 33.
                        Common.WaitFor("complete", ba, this,
                                parent._verifysubscription("Sele\u00e7\u00e3o r\u00e1pida de texto"));
                        this.state = 33;
                        return;
                    case 33:
                        this.state = 26;
                        _result = result[0];
                        continue;
                    case 26:
                        this.state = 31;
                        // A false result returns in state 28 without opening anything. Any other
                        // value goes on to open the quote.
                        if (_result.equals(false)) {
                            this.state = 28;
                        }
                        continue;
                    case 28:
                        this.state = 31;
                        return;
                    case 31:
                        this.state = -1;
                        // The tag becomes the selected index. It is stored in the shared starter
                        // field before _openquote receives the same value.
                        starter._selectedindex = (int) BA.ObjectToNumber(_xlbl.getTag());
                        parent._openquote(starter._selectedindex);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
