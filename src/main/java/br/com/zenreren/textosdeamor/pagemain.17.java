/*
 * Holds the main page's state together with the coroutines behind its asynchronous actions. Each
 * coroutine is a state machine whose resume method the B4A runtime re-enters after every Sleep or
 * WaitFor. Through the parent reference they all share the outer fields: the ad-attempt and
 * post-load counters, the loading indicator, the message label and the custom list of buttons.
 * They cover showing a rewarded ad, opening the text-creation page, stopping sound after
 * text-to-speech, jumping the button list, finishing page loading and sharing an image to
 * WhatsApp. A case that sets state and returns suspends the coroutine until resume is called
 * again, and state -1 ends it.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import b4a.example3.customlistview;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;

    /**
     * Raised by one on every PosCarregamento run.
     */
    public int _cont_ad = 0;
    public b4aloadingindicator _loadind = null;
    /**
     * Passed as the argument to imageStore.getImageUri when PostWhatsappImg attaches the image,
     * and starts as an empty string.
     */
    public String appStarter = "";
    public LabelWrapper _lbmsg = null;
    public customlistview _clvbuttons = null;
    /**
     * Counts calls to MostrarAnuncioPremiado; a value above 1 makes it wait for the ad result and
     * pick an error text instead of the first-try text.
     */
    public int _tentativa_anuncio = 0;
    public starter starterModule;
    public funcoes funcoesModule;
    public b4xpages pageManager;

    /**
     * Coroutine behind the rewarded-ad action: it raises the attempt counter and picks a status
     * text. When no ad is loaded yet, it shows that text in a progress dialog for three seconds,
     * and it always ends by asking adManager to show the ad.
     */
    public static class ResumableSub_MostrarAnuncioPremiado extends BA.ResumableSub {
        public ResumableSub_MostrarAnuncioPremiado(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;
        /**
         * _txt_anuncio is the text finally shown; on repeat attempts _txt_temp holds the chosen
         * branch text before being copied into it at state 9.
         */
        String _txt_anuncio = "";
        String _txt_temp = "";
        boolean _res1 = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{


            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // Logs whether an ad is already loaded, before the counter changes.
                        Common.LogImpl("211927554",BA.ObjectToString(b4xpages.getPageInstance(ba).adManager.isAdLoaded()),Common.Colors.Magenta);
                        parent._tentativa_anuncio = (int) (parent._tentativa_anuncio+1);
                        _txt_anuncio = "";
                        if (true) break;

                    case 1:
                        //if
                        state = 12;
                        // Example: the first call raises the counter from 0 to 1, so state 11 sets
                        // the click-again text; a second call reaches 2 and goes to state 3 to
                        // wait for the ad result.
                        if (parent._tentativa_anuncio>1) { 
                            state = 3;
                        }
                        else {
                            state = 11;
                        }if (true) break;

                    case 3:
                        state = 4;
                        _txt_temp = "";
                        // Suspends until the resumable returned by getAdResumable raises complete;
                        // resume then re-enters at state 16 with its Boolean in result[0].
                        Common.WaitFor("complete", ba, this, parent.getAdResumable());
                        this.state = 16;
                        return;
                    case 16:
                        this.state = 4;
                        _res1 = (Boolean) result[0];
                        if (true) break;

                    case 4:
                        //if
                        this.state = 9;
                        // A false result sends the adblocker_premiado analytics event with an
                        // uninitialized map and picks the blocking text; true picks the
                        // internet-access text.
                        if (_res1==Common.False) { 
                            this.state = 6;
                        }
                        else {
                            this.state = 8;
                        }if (true) break;

                    case 6:
                        this.state = 9;
                        starter.analytics.SendEvent("adblocker_premiado",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        _txt_temp = "Carregando anúncio... Verifique BLOQUEIO!";
                        if (true) break;

                    case 8:
                        this.state = 9;
                        _txt_temp = "Carregando anúncio... Verifique o acesso a Internet!";
                        if (true) break;

                    case 9:
                        this.state = 12;
                        _txt_anuncio = _txt_temp;
                        if (true) break;

                    case 11:
                        this.state = 12;
                        _txt_anuncio = "Carregando anúncio... Clique novamente!";
                        if (true) break;

                    case 12:
                        //if
                        this.state = 15;
                        // The dialog and its pause are skipped when an ad is already loaded, so
                        // showAd runs at once.
                        if (b4xpages.getPageInstance(ba).adManager.isAdLoaded()==Common.False) { 
                            this.state = 14;
                        }if (true) break;

                    case 14:
                        this.state = 15;
                        Common.ProgressDialogShow(ba,BA.ObjectToCharSequence(_txt_anuncio));
                        // Suspends for 3000 ms; state 17 hides the dialog when resume re-enters.
                        Common.Sleep(ba,this,3000);
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 15;
                        Common.ProgressDialogHide();
                        if (true) break;

                    case 15:
                        this.state = -1;
                        // Reached on every path, whether or not the dialog was shown.
                        b4xpages.getPageInstance(ba).adManager.showAd();
                        if (true) break;
                    }
            }
        }
    }

    /**
     * Coroutine that opens Page_CriaTexto, first checking for a network connection through
     * funcoesModule.
     */
    public static class ResumableSub_openCriarTexto extends BA.ResumableSub {
        public ResumableSub_openCriarTexto(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;
        anywheresoftware.b4a.objects.CSBuilder _cs = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _cs = new anywheresoftware.b4a.objects.CSBuilder();
                        if (true) break;

                    case 1:
                        //if
                        state = 8;
                        // With a connection the flow skips straight to state 8 and opens the page.
                        if (!parent.funcoesModule._isnetworkconnected(ba)) { 
                            state = 3;
                        }if (true) break;

                    case 3:
                        state = 4;
                        _cs.Initialize().Append(BA.ObjectToCharSequence("Sem conexão com a internet!")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Ative para continuar...")).PopAll();
                        // The dialog has only an OK button and no icon; the wait below resumes at
                        // state 9 with the button code, which is stored in _result.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Sem conexão"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 9;
                        return;
                    case 9:
                        this.state = 4;
                        _result = (Integer) result[0];
                        if (true) break;

                    case 4:
                        //if
                        this.state = 7;
                        // _check_device_developer decides whether the missing connection stops the
                        // coroutine here or lets it reach the page.
                        if (Common.Not(parent.funcoesModule._check_device_developer(ba))) { 
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        // without a connection only developer devices go on to the page
                        this.state = 7;
                        return;

                    case 7:
                        this.state = 8;
                        if (true) break;

                    case 8:
                        this.state = -1;
                        b4xpages.openPageByName(ba, "Page_CriaTexto");
                        if (true) break;
                    }
            }
        }
    }

    /**
     * Coroutine run when text-to-speech finishes: after a one-second pause it checks whether
     * speech is still running. If it is not, it calls the stop-sound handler; any exception is
     * logged rather than thrown.
     */
    public static class ResumableSub_PE_TextToSpeechFinish extends BA.ResumableSub {

        public ResumableSub_PE_TextToSpeechFinish(pagemain parent, IntentWrapper _intent) {
            this.parent = parent;
            this._intent = _intent;
        }
        pagemain parent;
        IntentWrapper _intent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            // Resumes at state 11, which only forwards to state 1, where the try
                            // block begins.
                            Common.Sleep(ba, this, 1000);
                            this.state = 11;
                            return;
                        case 1:
                            //try
                            state = 10;
                            // catchState 9 routes an exception thrown in states 3 to 7 to the
                            // logging case; states 9 and 10 reset it to 0 so later exceptions
                            // propagate.
                            catchState = 9;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 9;
                            continue;
                        case 4:
                            //if
                            state = 7;
                            // _btnpararsom_click is called only when _tts1_is_speaking returns
                            // false.
                            if (Common.False == this.parent._tts1_is_speaking()) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            parent._btnpararsom_click();
                            continue;
                        case 7:
                            state = 10;
                            continue;
                        case 9:
                            state = 10;
                            catchState = 0;
                            Common.LogImpl("27471116", BA.ObjectToString(Common.LastException(ba)), 0);
                            continue;
                        case 10:
                            this.state = -1;
                            catchState = 0;
                            continue;
                        case 11:
                            state = 1;
                            continue;
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves resume; otherwise the loop goes on at
                    // the catch state with the exception stored as LastException, which state 9
                    // logs.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }  
        }

    }

    /**
     * Coroutine that moves the button list: when the last visible item is the list's last item it
     * jumps to the first; otherwise it yields once and then jumps to the last.
     */
    public static class ResumableSub_pnlNextCard_Click extends BA.ResumableSub {
        public ResumableSub_pnlNextCard_Click(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        if (true) break;

                    case 1:
                        //if
                        state = 4;
                        // Example: with 10 items and index 9 last visible, it jumps to item 0;
                        // with index 4 last visible, state 4 runs instead.
                        if (parent._clvbuttons._getlastvisibleindex()==parent._clvbuttons._getsize()-1) { 
                            state = 3;
                        }if (true) break;

                    case 3:
                        state = 4;
                        parent._clvbuttons._jumptoitem((int) (0));
                        // No Sleep or WaitFor precedes this return, so nothing re-enters resume
                        // and the coroutine stops after the jump to item 0.
                        return;
                    case 4:
                        state = -1;
                        // Suspends for zero milliseconds; the jump to the last item happens only
                        // when resume re-enters at state 5.
                        Common.Sleep(ba, this, 0);
                        state = 5;
                        return;
                    case 5:
                        state = -1;
                        parent._clvbuttons._jumptoitem((int) (parent._clvbuttons._getsize()-1));
                        if (true) break;
                    }
            }
        }
    }

    /**
     * Coroutine run after the page loads: it logs on developer devices, recomputes heights and
     * counts the run. It then waits 600 ms, hides the loading indicator if it exists and shows the
     * message label.
     */
    public static class ResumableSub_PosCarregamento extends BA.ResumableSub {
        public ResumableSub_PosCarregamento(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        if (true) break;

                    case 1:
                        //if
                        state = 6;
                        if (parent.funcoesModule._check_device_developer(ba)) { 
                            state = 3;
                        }if (true) break;

                    case 3:
                        state = 6;
                        Common.LogImpl("27208961","(DEV) PosCarregamento",0);
                        if (true) break;

                    case 6:
                        state = 7;
                        // setHeights and the counter update happen before the 600 ms pause; the
                        // indicator and label change only after it.
                        parent.setHeights();
                        parent._cont_ad = (int) (parent._cont_ad+1);
                        Common.Sleep(ba,this,600);
                        this.state = 13;
                        return;
                    case 13:
                        this.state = 7;
                        if (true) break;

                    case 7:
                        //if
                        this.state = 12;
                        // The IsInitialized check skips hide when _loadind was never created.
                        if (parent._loadind.IsInitialized()) { 
                            this.state = 9;
                        }if (true) break;

                    case 9:
                        this.state = 12;
                        parent._loadind.hide();
                        if (true) break;

                    case 12:
                        this.state = -1;
                        parent._lbmsg.setVisible(Common.True);
                        if (true) break;
                    }
            }
        }
    }

    /**
     * Coroutine that shares the stored image through an android.intent.action.SEND intent of type
     * image/jpg aimed at a WhatsApp activity. If neither WhatsApp nor WhatsApp Business is
     * installed, it first offers another app.
     */
    public static class ResumableSub_PostWhatsappImg extends BA.ResumableSub {

        public ResumableSub_PostWhatsappImg(pagemain parent) {
            this.parent = parent;
        }
        pagemain parent;
        anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
        anywheresoftware.b4a.objects.IntentWrapper _i = null;
        /**
         * Kept as fields, like every local of the coroutine, so their values persist from one
         * state to the next.
         */
        BA.IterableList group;
        int groupLen;
        int index;

        int _result = 0;
        String _wpptxt = "";
        String _cn = "";


        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
                            _i = new anywheresoftware.b4a.objects.IntentWrapper();
                            _i.Initialize("android.intent.action.SEND","");
                            _i.SetType("image/jpg");
                            if (true) break;

                        case 1:
                            //if
                            state = 10;
                            // The dialog appears only when both checks fail; otherwise the flow
                            // goes directly to the search at state 10.
                            if (parent.funcoesModule._iswhatsappinstalled(ba) == Common.False && parent.funcoesModule._iswhatsappbusinessinstalled(ba) == Common.False) { 
                                state = 3;
                            }if (true) break;

                        case 3:
                            state = 4;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),BA.ObjectToCharSequence("WhatsApp não encontrado!"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 25;
                            return;
                        case 25:
                            this.state = 4;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 4:
                            //if
                            this.state = 9;
                            // Sim calls openOtherShareApp and then still continues to the WhatsApp
                            // search below; Não ends the coroutine at state 8.
                            if (_result==Common.DialogResponse.POSITIVE) { 
                                this.state = 6;
                            }
                            else {
                                this.state = 8;
                            }if (true) break;

                        case 6:
                            this.state = 9;
                            parent.openOtherShareApp();
                            if (true) break;

                        case 8:
                            this.state = 9;
                            return;

                        case 9:
                            this.state = 10;
                            if (true) break;

                        case 10:
                            this.state = 11;
                            _wpptxt = "";
                            if (true) break;

                        case 11:
                            //for
                            this.state = 18;
                            // Lists the activities able to handle the send intent; each entry is
                            // read as a string and compared by its first 12 characters.
                            group = _pm.QueryIntentActivities(_i.getObject());
                            index = 0;
                            groupLen = group.getSize();
                            this.state = 26;
                            if (true) break;

                        case 13:
                            this.state = 14;
                            if (true) break;

                        case 14:
                            //if
                            this.state = 17;
                            // Only the first 12 characters are compared, so a name that starts
                            // with com.whatsapp followed by more text also matches.
                            if (_cn.substring((int) (0),(int) (12)).equals("com.whatsapp")) { 
                                this.state = 16;
                            }if (true) break;

                        case 16:
                            this.state = 17;
                            _wpptxt = _cn;
                            // Setting state 18 after 17 leaves the loop at the first match, so
                            // later entries are not checked.
                            this.state = 18;
                            if (true) break;

                        case 17:
                            this.state = 27;
                            if (true) break;
                        case 27:
                            this.state = 26;
                            index = index + 1 ;
                            if (true) break;

                        case 18:
                            this.state = 19;
                            _i.SetComponent(_wpptxt);
                            // The attached image comes from imageStore, looked up with appStarter.
                            _i.PutExtra("android.intent.extra.STREAM",b4xpages.getPageInstance(ba).imageStore.getImageUri(parent.appStarter));
                            if (true) break;

                        case 19:
                            //try
                            this.state = 24;
                            catchState = 23;
                            this.state = 21;
                            if (true) break;

                        case 21:
                            this.state = 24;
                            this.catchState = 23;
                            // An exception from starting the activity sends the flow to state 23,
                            // which shows a toast instead of failing.
                            Common.StartActivity(ba,_i.getObject());
                            if (true) break;

                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp não disponível!"),Common.False);
                            if (true) break;

                        case 24:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;
                        // Loop header: each pass reads the next entry into _cn and goes to state
                        // 13; when index reaches groupLen the loop ends at state 18 with _wpptxt
                        // left as it was.
                        case 26:
                            this.state = 18;
                            if (index<groupLen) {
                                this.state = 13;
                                _cn = BA.ObjectToString(group.Get(index));}
                            if (true) break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
