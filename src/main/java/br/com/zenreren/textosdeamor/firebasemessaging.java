/*
 * Receives broadcast intents and turns Firebase push messages into local notifications. On the
 * first delivery in a process, onReceive builds the shared processBA and runs the main module's
 * process-global setup. Every delivery is passed to the static Firebase wrapper, which raises
 * fm_MessageArrived. A message whose "image" data entry is longer than two characters downloads
 * that link through an httpjob. If the download succeeds, the bitmap is kept in _notificationimage
 * and a big-picture notification is posted with id 2; otherwise a text notification is posted with
 * id 1. Each ResumableSub is a state machine: resume runs cases until it returns at a wait point,
 * and the framework calls it again with the awaited result.
 */
package br.com.zenreren.textosdeamor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

public class firebasemessaging extends BroadcastReceiver {
	/**
	 * Latest receiver instance, set on each delivery; _subscribetotopics reaches _funcoes through
	 * it, so it must be set before that sub is called.
	 */
	static firebasemessaging mostCurrent;
	public static BA processBA;
	/**
	 * True until the first receiver_receive event has been raised in this process;
	 * _receiver_receive uses it to initialize the Firebase wrapper exactly once.
	 */
	private static boolean firstTime = true;

	public static Class<?> getObject() {
		return firebasemessaging.class;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		// processBA stays null only until the first delivery in the process. That delivery creates
		// the BA, invokes main.initializeProcessGlobals by reflection so the other modules'
		// globals exist, and loads this class's subs. A reflection failure is rethrown as a
		// RuntimeException and the receive is aborted.
		if (processBA == null) {
			if (BA.isShellModeRuntimeCheck(processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "br.com.zenreren.textosdeamor.firebasemessaging")))
				processBA.raiseEvent2(null, true, "SHELL", false);
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
		}
		// A fresh ReceiverHelper wraps this instance on every delivery.
		_receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA))
			processBA.raiseEvent2(null, true, "CREATE", true, "br.com.zenreren.textosdeamor.firebasemessaging", processBA, _receiver, Common.Density);
		processBA.setActivityPaused(false);
		
			BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
		// Dispatches to _receiver_receive. firstTime is cleared only after this call, so an
		// exception thrown by the handler leaves it true for the next delivery.
		processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
		firstTime = false;
	}

	private ReceiverHelper _receiver; 
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Logs the topic name and subscribes to it. Like the other topic subs, it returns an empty string.
 */
public static String  _subscribetotopic(String _state) throws Exception{
Common.LogImpl("2117506049","STT: "+_state,0);
_firebasemessage.SubscribeToTopic(_state);
return "";
}
/**
 * Every device is subscribed to "general".
 */
public static String  _subscribetotopics() throws Exception{
_firebasemessage.SubscribeToTopic("general");
// developer devices also receive the test topic
if (mostCurrent._funcoes._check_device_developer(processBA)) { 
_firebasemessage.SubscribeToTopic("testes");};
return "";
}
public static String  _unsubscribetotopic(String _state) throws Exception{
Common.LogImpl("2117571585","UTT: "+_state,0);
_firebasemessage.UnsubscribeFromTopic(_state);
return "";
}
public Common __c = null;
/**
 * Created in _process_globals and initialized with the event prefix "fm" on the first receive.
 * That prefix is why arriving messages land in _fm_messagearrived.
 */
public static FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessage;
/**
 * Written by DownloadBitmap only when a download succeeds, and read by the image notification. It
 * is never reset, so after a failed download it still holds the previous image.
 */
public static B4XViewWrapper.B4XBitmapWrapper _notificationimage;
public ReceiverHelper _receiverhelper = null;
public dateutils _dateutils = null;
public main _main = null;
public historico _historico = null;
public starter _starter = null;
public funcoes _funcoes = null;
public atualizadb _atualizadb = null;
public cholidays _cholidays = null;
public dbutils3 _dbutils3 = null;
public lg _lg = null;
public msgerro _msgerro = null;
public receiverjobs _receiverjobs = null;
public scalexy _scalexy = null;
public sizetofit _sizetofit = null;
public statemanager _statemanager = null;
public ttsfunctions _ttsfunctions = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public dbutils _dbutils = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * The resumable sub runs synchronously until its first wait and then continues when the download
 * completes.
 */
public static void _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
ResumableSub_fm_MessageArrived rsub = new ResumableSub_fm_MessageArrived(null,_message);
rsub.resume(processBA, null);
}
public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
public ResumableSub_fm_MessageArrived(firebasemessaging parent,FirebaseNotificationsService.RemoteMessageWrapper _message) {
this.parent = parent;
this._message = _message;
}
firebasemessaging parent;
FirebaseNotificationsService.RemoteMessageWrapper _message;
boolean _success = false;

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
// messages carrying an image link get the big picture notification
this.state = 10;
// The missing key defaults to "", so the image branch needs at least three characters. For
// example, "abc" takes state 3, while "ab" or no key takes state 9.
if (BA.ObjectToString(_message.GetData().GetDefault((Object)("image"),(Object)(""))).length()>2) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// Waits for the complete event of the wrapper returned by _downloadbitmap. Returning with state 11
// means the next resume reads the boolean download result from result[0].
Common.WaitFor("complete", processBA, this, (Object)(_downloadbitmap(BA.ObjectToString(_message.GetData().Get((Object)("image"))))));
this.state = 11;
return;
case 11:
this.state = 4;
_success = (Boolean) result[0];
;
if (true) break;

case 4:
this.state = 7;
// A failed download falls back to the text notification in state 9.
if (_success) { 
this.state = 6;
}else {
this.state = 9;
}if (true) break;

case 6:
this.state = 7;
_simple_notificationnb6img(BA.ObjectToString(_message.GetData().Get((Object)("title"))),BA.ObjectToString(_message.GetData().Get((Object)("body"))));
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
_simple_notificationnb6txt(BA.ObjectToString(_message.GetData().Get((Object)("title"))),BA.ObjectToString(_message.GetData().Get((Object)("body"))));
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }

}
/**
 * Starts the download and returns a wrapper that MessageArrived waits on. ReturnFromResumableSub
 * later raises complete on it, carrying _ret.
 */
public static Common.ResumableSubWrapper  _downloadbitmap(String _link) throws Exception{
ResumableSub_DownloadBitmap rsub = new ResumableSub_DownloadBitmap(null,_link);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_DownloadBitmap extends BA.ResumableSub {
public ResumableSub_DownloadBitmap(firebasemessaging parent,String _link) {
this.parent = parent;
this._link = _link;
}
firebasemessaging parent;
String _link;
httpjob _j = null;
boolean _ret = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_ret = false;
_j = new httpjob();
// The job is initialized with an empty name and this module as its target, so the jobdone event
// captured by the WaitFor below is raised here.
_j._initialize(processBA,"",firebasemessaging.getObject());
_j._download(_link);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Only a successful job stores the bitmap and sets _ret. On failure the sub jumps straight to
// state 4 with _ret still false.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_notificationimage = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_j._getbitmap().getObject()));
_ret = true;
 if (true) break;

case 4:
this.state = -1;
;
// State 4 is reached on both the success and failure paths, so the job is always released before
// the result is returned.
_j._release();
Common.ReturnFromResumableSub(this,_ret);
return;

            }
        }
    }

}
/**
 * Creates the two shared wrappers. _firebasemessage is not usable until _receiver_receive calls
 * Initialize on it.
 */
public static String  _process_globals() throws Exception{
_firebasemessage = new FirebaseNotificationsService.FirebaseMessageWrapper();
_notificationimage = new B4XViewWrapper.B4XBitmapWrapper();
return "";
}
public static String  _receiver_receive(boolean _firsttime,IntentWrapper _intent) throws Exception{
if (_firsttime) { 
// The wrapper is static and survives later deliveries, so it is initialized only on the process's
// first receive.
_firebasemessage.Initialize(processBA,"fm");
 };
// Hands the raw intent to the Firebase wrapper, which raises fm_MessageArrived for incoming
// messages.
_firebasemessage.HandleIntent((Intent)(_intent.getObject()));
return "";
}
public static void _simple_notificationnb6img(String _title,String _body) throws Exception{
ResumableSub_Simple_NotificationNB6Img rsub = new ResumableSub_Simple_NotificationNB6Img(null,_title,_body);
rsub.resume(processBA, null);
}
public static class ResumableSub_Simple_NotificationNB6Img extends BA.ResumableSub {
public ResumableSub_Simple_NotificationNB6Img(firebasemessaging parent,String _title,String _body) {
this.parent = parent;
this._title = _title;
this._body = _body;
}
firebasemessaging parent;
String _title;
String _body;
CanvasWrapper.BitmapWrapper _smiley = null;
nb6 _n = null;
Phone _p = null;
NotificationWrapper _notif = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_smiley = new CanvasWrapper.BitmapWrapper();
// A 24dip asset bitmap, resized without keeping its aspect ratio, is used as the large icon.
_smiley = Common.LoadBitmapResize(File.getDirAssets(),"smiley.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),false);
_n = new nb6();
_n._initialize(processBA,"default",B4AApplication.getLabelName(),"DEFAULT").setAutoCancel(true).setLargeIcon(_smiley);
_n.setSize("SMALL").setPriority((int) (1));
// The first bitmap is the stored image fitted into 256x256 dip with its aspect ratio kept; the
// second is the unscaled image. Both come from _notificationimage, so they depend on
// DownloadBitmap having just succeeded.
_n.setBigPicture((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_notificationimage.Resize(Common.DipToCurrent((int) (256)),Common.DipToCurrent((int) (256)),true).getObject())),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_notificationimage.getObject())),_title,_body);
_p = new Phone();
if (true) break;

case 1:
// on API 23 the notification is cancelled first and posted again after a short delay
this.state = 6;
if (_p.getSdkVersion()==23) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_notif = new NotificationWrapper();
// Image notifications use id 2 and text notifications use id 1, so each kind replaces only an
// earlier notification of the same kind.
_notif = _n.buildNotification(_title,_body,"fbPush",main.getObject());
_notif.Cancel((int) (2));
// Returning here suspends the sub for 50 ms; the next resume enters state 7, which posts the
// notification.
Common.Sleep(processBA,this,50);
this.state = 7;
return;
case 7:
this.state = 6;
;
_notif.Notify((int) (2));
 if (true) break;

case 5:
this.state = 6;
// Builds and posts the notification in one step, with no cancel or delay.
_n.buildNotification(_title,_body,"fbPush",main.getObject()).Notify((int) (2));
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }

}
public static void _simple_notificationnb6txt(String _title,String _body) throws Exception{
ResumableSub_Simple_NotificationNB6Txt rsub = new ResumableSub_Simple_NotificationNB6Txt(null,_title,_body);
rsub.resume(processBA, null);
}
public static class ResumableSub_Simple_NotificationNB6Txt extends BA.ResumableSub {
public ResumableSub_Simple_NotificationNB6Txt(firebasemessaging parent,String _title,String _body) {
this.parent = parent;
this._title = _title;
this._body = _body;
}
firebasemessaging parent;
String _title;
String _body;
CanvasWrapper.BitmapWrapper _smiley = null;
nb6 _n = null;
Phone _p = null;
NotificationWrapper _notif = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_smiley = new CanvasWrapper.BitmapWrapper();
_smiley = Common.LoadBitmapResize(File.getDirAssets(),"smiley.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),false);
_n = new nb6();
_n._initialize(processBA,"default",B4AApplication.getLabelName(),"DEFAULT").setAutoCancel(true).setLargeIcon(_smiley);
// Only the text notification sets an accent color, RGB(210, 10, 80).
_n.setColor(Colors.RGB((int) (210),(int) (10),(int) (80)));
_n.setSize("SMALL").setPriority((int) (1));
// The body goes into the third argument; the middle argument is left empty.
_n.setTexts(_title,"",_body);
_p = new Phone();
if (true) break;

case 1:
// on API 23 the notification is cancelled first and posted again after a short delay
this.state = 6;
if (_p.getSdkVersion()==23) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_notif = new NotificationWrapper();
_notif = _n.buildNotification(_title,_body,"fbPush",main.getObject());
_notif.Cancel((int) (1));
// As in the image variant, the sub resumes in state 7 after 50 ms and posts id 1 there.
Common.Sleep(processBA,this,50);
this.state = 7;
return;
case 7:
this.state = 6;
;
_notif.Notify((int) (1));
 if (true) break;

case 5:
this.state = 6;
_n.buildNotification(_title,_body,"fbPush",main.getObject()).Notify((int) (1));
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }

}
}
