/*
 * A B4X page whose two resumable subs run as state machines. Each call to resume switches on state
 * and runs one step. A break moves on to the next state. A return either waits for a dialog result
 * or hands back a value. The quick backup needs the main page's open SQL connection, database
 * path, asset name and backup folder. It closes that connection to copy the file and reopens it
 * afterwards. The close handler reads the drawer, starter's _dbready flag, _closerequested and
 * five panels in a fixed order. It returns False to keep the page open until nothing else is left
 * to dismiss and the back key has been pressed twice.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	/**
	 * When true, a close request only calls _closesharing and returns False, so the page stays
	 * open.
	 */
	public boolean _closerequested = false;
	/**
	 * Counts back presses that got past every panel check. A count of 1 shows a toast and keeps
	 * the page open; any other count lets the page close.
	 */
	public int _backpresscount = 0;
	public b4xdrawer _drawer = null;
	public PanelWrapper _pnlbotoes2 = null;
	public PanelWrapper _pnlwave = null;
	public PanelWrapper _pnltexto2 = null;
	public PanelWrapper _pcategoria = null;
	public PanelWrapper _pconquista = null;
	public starter _starter = null;
	public funcoes _funcoes = null;
	public dbutils3 _dbutils3 = null;
	public b4xpages _b4xpages = null;

// Closes the database, copies it to a timestamped backup file and offers to share it.
public static class ResumableSub_BackupRapido extends BA.ResumableSub {
public ResumableSub_BackupRapido(pagemain parent) {
this.parent = parent;
}
pagemain parent;
/**
 * Holds the answer to whichever confirmation dialog was shown last; both dialogs reuse it.
 */
int _result = 0;
CSBuilder _cs = null;
String _nomearqbak = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Deseja fazer o backup rápido?"),BA.ObjectToCharSequence("Backup Rápido"),"Sim","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
// Suspends the sub. When msgbox_result fires, resume runs again in state 22 with the chosen button
// in result[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 22;
return;
case 22:
this.state = 1;
_result = (int) result[0];
if (true) break;

case 1:
this.state = 4;
// Any answer other than the positive button, including Cancel, ends the sub before anything is
// closed or formatted.
if (_result!=DialogResponse.POSITIVE) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_cs = new CSBuilder();
if (true) break;

case 5:
this.state = 12;
// The empty where clause counts every row of "lista". Zero rows leads to a second, warning dialog
// before the backup goes ahead.
if (parent._dbutils3._countrows(ba,parent._b4xpages._mainpage(ba)._mainsql,"lista","")==0) { 
this.state = 7;
}
if (true) break;

case 7:
this.state = 8;
_cs.Initialize();
// The first Pop closes only the bold style, so the second line is still red and not bold. The
// second Pop closes the colour, leaving the last lines plain; PopAll closes anything left.
_cs.Color(0xFFB22222).Bold().Append(BA.ObjectToCharSequence("ATENÇÃO!")).Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Não existem registros na tabela.")).Pop();
_cs.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("O arquivo de backup estará vazio!")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Deseja fazer o backup?"));
_cs.PopAll();
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Backup SEM dados"),"Confirmar","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 8;
_result = (int) result[0];
if (true) break;

case 8:
this.state = 11;
if (_result!=DialogResponse.POSITIVE) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 13;
_nomearqbak = "";
// These formats give a name of txtamor_ia_ followed by eight date digits, four time digits and
// .dbbkp. The global formats are changed here and restored only in state 21.
DateTime.setDateFormat("ddMMyyyy");
DateTime.setTimeFormat("HHmm");
_nomearqbak = "txtamor_ia_"+DateTime.Date(DateTime.getNow())+DateTime.Time(DateTime.getNow())+".dbbkp";
// Closes the connection so the database file is copied while nothing holds it open; states 18–20
// reopen it.
parent._b4xpages._mainpage(ba)._mainsql.Close();
if (true) break;

case 13:
this.state = 18;
// From here, an exception thrown by the copy or the share goes through the catch block below to
// state 17.
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
this.state = 18;
this.catchState = 17;
File.Copy(parent._b4xpages._mainpage(ba)._maindbpath,parent._b4xpages._mainpage(ba)._dbassetname,parent._b4xpages._mainpage(ba)._storage._backupdir,_nomearqbak);
parent._sharebackup(_nomearqbak);
if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
// After logging and the toast, the flow still reaches state 18, so the database reopens and the
// formats are restored even after a failure.
parent.__c.LogImpl("212779557",parent.__c.LastException(ba).getMessage(),0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Falha ao efetuar o backup."+parent.__c.CRLF+"Contate o suporte!"),parent.__c.False);
if (true) break;

case 18:
this.state = 21;
this.catchState = 0;
// Reopens the connection if it reports not initialized, on both the success path and the failure
// path.
if (!parent._b4xpages._mainpage(ba)._mainsql.IsInitialized()) { 
this.state = 20;
}
if (true) break;

case 20:
this.state = 21;
parent._b4xpages._mainpage(ba)._mainsql.Initialize(parent._b4xpages._mainpage(ba)._maindbpath,parent._b4xpages._mainpage(ba)._dbassetname,parent.__c.False);
if (true) break;

case 21:
this.state = -1;
// The early exits in states 3 and 10 happen before the formats are changed, so only paths that
// reached state 12 need this restore.
DateTime.setDateFormat(parent._funcoes._getsystemdatepattern(ba));
DateTime.setTimeFormat(parent._funcoes._getsystemtimepattern(ba));
if (true) break;

            }
        }
catch (Exception e0) {
// A catchState of 0 means no handler is active, so the exception propagates. Otherwise it jumps to
// the handler state and stores the exception for LastException.
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
    ba.setLastException(e0);
}
}
    }
}
}

// Back key: closes the topmost open panel first; the page only closes on a repeated press.
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
this.parent = parent;
}
pagemain parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// An open drawer is closed and the page stays, so the first back press only dismisses the drawer.
if (parent._drawer.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (parent._drawer._getopen()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._drawer._setopen(parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 11;
// While starter's _dbready is true, every back press stops here after _closesharing, and the later
// checks never run.
if (parent._starter._dbready) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._closesharing();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
this.state = 14;
if (parent._closerequested) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent._closesharing();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 14:
this.state = 21;
// Each panel check acts only on a panel that is initialized and visible. Only one is dismissed per
// press, in the order pcategoria, pconquista, pnlbotoes2, pnltexto2, pnlwave.
if (parent._pcategoria.IsInitialized()) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
if (parent._pcategoria.getVisible()) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent._pcategoria.SetVisibleAnimated((int) (200),parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 28;
if (parent._pconquista.IsInitialized()) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
if (parent._pconquista.getVisible()) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
// The pconquista panel is not hidden directly; _hideprogresspanel is called instead.
parent._hideprogresspanel();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 35;
if (parent._pnlbotoes2.IsInitialized()) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
if (parent._pnlbotoes2.getVisible()) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._closesharing();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 42;
if (parent._pnltexto2.IsInitialized()) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
if (parent._pnltexto2.getVisible()) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._pnltexto2.SetVisibleAnimated((int) (200),parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 49;
if (parent._pnlwave.IsInitialized()) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 48;
if (parent._pnlwave.getVisible()) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
// A visible wave panel means sound is playing. The back press runs the stop-sound handler instead
// of leaving.
parent._btnpararsom_click();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 50;
// For example, the first press to get here sets the count to 1, shows the toast and returns False.
// The next one raises it to 2 and falls through to return True.
parent._backpresscount = (int) (parent._backpresscount+1);
if (true) break;

case 50:
this.state = 53;
if (parent._backpresscount==1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Pressione Voltar novamente para sair"),parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 53:
this.state = -1;
// True tells the page framework the close request is accepted.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

            }
        }
    }
}
}
