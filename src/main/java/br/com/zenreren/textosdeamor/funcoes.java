/*
 * Static helper routines shared by the rest of the app, covering text, dates, device and package
 * queries, view styling, shuffling and sorting, and season checks. Every method takes the caller's
 * BA and reaches the Android context through its processBA when that is set. Many calls go through
 * reflection or JavaObject to reach platform methods the wrappers do not expose. Several date
 * helpers change the process-wide DateTime.DateFormat and set it back to dd/MM/yyyy, so callers
 * can rely on that format afterwards. _process_globals must run before the static _accessibility
 * and _xui fields are used.
 */
package br.com.zenreren.textosdeamor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class funcoes {
/**
 * Single shared instance of the module; the methods are static and do not read it.
 */
private static funcoes mostCurrent = new funcoes();
/**
 * Created in _process_globals and null until then, like _xui below.
 */
public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _accessibility = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public br.com.zenreren.textosdeamor.main _main = null;
public br.com.zenreren.textosdeamor.historico _historico = null;
public br.com.zenreren.textosdeamor.starter _starter = null;
public br.com.zenreren.textosdeamor.atualizadb _atualizadb = null;
public br.com.zenreren.textosdeamor.cholidays _cholidays = null;
public br.com.zenreren.textosdeamor.dbutils3 _dbutils3 = null;
public br.com.zenreren.textosdeamor.firebasemessaging _firebasemessaging = null;
public br.com.zenreren.textosdeamor.lg _lg = null;
public br.com.zenreren.textosdeamor.msgerro _msgerro = null;
public br.com.zenreren.textosdeamor.receiverjobs _receiverjobs = null;
public br.com.zenreren.textosdeamor.scalexy _scalexy = null;
public br.com.zenreren.textosdeamor.sizetofit _sizetofit = null;
public br.com.zenreren.textosdeamor.statemanager _statemanager = null;
public br.com.zenreren.textosdeamor.ttsfunctions _ttsfunctions = null;
public br.com.zenreren.textosdeamor.b4xcollections _b4xcollections = null;
public br.com.zenreren.textosdeamor.b4xpages _b4xpages = null;
public br.com.zenreren.textosdeamor.dbutils _dbutils = null;
public br.com.zenreren.textosdeamor.httputils2service _httputilsservice = null;
public br.com.zenreren.textosdeamor.xuiviewsutils _xuiviewsutils = null;
/**
 * A code module has no backing object, so asking for one always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Text must hold at least one character, since substring(0, 1) throws on an empty string. Only the
 * first character is upper-cased and the rest is kept as is, so "aMOR" becomes "AMOR".
 */
public static String  _capitalizefirst(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
String _first = "";
String _rest = "";
_first = _text.substring((int) (0),(int) (1));
_rest = _text.substring((int) (1),_text.length());
return _first.toUpperCase()+_rest;
}
/**
 * Returns true when the current device id equals any entry in the fixed list below. The loop does
 * not stop at the first match and calls _get_device_id again on every pass, so the id is read once
 * per entry.
 */
public static boolean  _check_device_developer(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _imeidebug = null;
int _i = 0;
boolean _debugdevice = false;
_imeidebug = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_debugdevice = false;
_imeidebug.Initialize();
// Ids of the devices treated as developer devices
_imeidebug.Add((Object)("0e3435d806cf0051"));
_imeidebug.Add((Object)("08c62f6cc202ceb7"));
_imeidebug.Add((Object)("b14200bb"));
_imeidebug.Add((Object)("c7bdfeb0e9238b5a"));
_imeidebug.Add((Object)("1faba858be0cecf2"));
_imeidebug.Add((Object)("10d7840f493ded5f"));
_imeidebug.Add((Object)("02063aefa848938d"));
_imeidebug.Add((Object)("e20367ce8626704c"));
_imeidebug.Add((Object)("870172d1753d6d86"));
_imeidebug.Add((Object)("a82cf28d5cd09a54"));
_imeidebug.Add((Object)("528d161412d5ffab"));
_imeidebug.Add((Object)("6045821326e93b82"));
_imeidebug.Add((Object)("4b2c8aa6c52ec76d"));
_imeidebug.Add((Object)("4204a6aae0848100"));
_imeidebug.Add((Object)("0433147152"));
_imeidebug.Add((Object)("0023619015"));
_imeidebug.Add((Object)("4ea1e5168195085a"));
_imeidebug.Add((Object)("BY900AHBTZ"));
_imeidebug.Add((Object)("3204dcd029cd6119"));
_imeidebug.Add((Object)("0023610146"));
_imeidebug.Add((Object)("0031496828"));
_imeidebug.Add((Object)("abd9c661"));
_imeidebug.Add((Object)("eeb75d5f49b5a4a1"));
_imeidebug.Add((Object)("39032e73"));
_imeidebug.Add((Object)("33e6cc03"));
{
final int step21 = 1;
final int limit21 = (int) (_imeidebug.getSize()-1);
// Ascending loop from 0 to size - 1; with the fixed step of 1 only the first half of the condition
// can hold.
for (_i = (int) (0); (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
if ((_get_device_id(_ba)).equals(BA.ObjectToString(_imeidebug.Get(_i)))) { 
_debugdevice = Common.True;}
 }
}
return _debugdevice;
}
/**
 * Reaches ConnectivityManager through reflection, and "connectivity" is the service name passed to
 * getSystemService. A device with no active network yields null, which is reported as not
 * connected before isConnectedOrConnecting is called.
 */
public static boolean  _isnetworkconnected(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _cm = null;
_cm = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cm.Target = _cm.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_cm.Target = _cm.RunMethod2("getSystemService","connectivity","java.lang.String");
_cm.Target = _cm.RunMethod("getActiveNetworkInfo");
if (_cm.Target== null) { 
return Common.False;
 }else {
return BA.ObjectToBoolean(_cm.RunMethod("isConnectedOrConnecting"));
 }
}
/**
 * Checks whether the text parses under the given pattern. For this check it temporarily replaces
 * the global DateTime.DateFormat, which other DateTime calls share.
 */
public static boolean  _isvaliddate(anywheresoftware.b4a.BA _ba,String _datetext,String _format) throws Exception{
boolean _isvalid = false;
if (_datetext.length()==0) { 
return BA.ObjectToBoolean("");}
DateTime.setDateFormat(""+_format+"");
_isvalid = false;
_isvalid = Common.False;
try { 
// Only success or failure matters here; the parsed ticks are thrown away.
DateTime.DateParse(_datetext);
_isvalid = Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_isvalid = Common.False;
 }
// Resets the shared format on both paths, because the catch does not rethrow and every call
// reaches this line.
DateTime.setDateFormat("dd/MM/yyyy");
return _isvalid;
}
/**
 * Decides one step of the insertion loop in _timinsertionstring_idx: shift while j is at or right
 * of leftPosition and the string reached through indexArray[j] compares greater than the value.
 * For the case-insensitive path the caller must pass valueToCompare already lower-cased, since
 * only the array side is lowered here. compareTo is ordinal, so "B" sorts before "a" when case is
 * kept.
 */
public static boolean  _shouldshiftindex(anywheresoftware.b4a.BA _ba,int _j,int _leftposition,String[] _strarray,int[] _indexarray,String _valuetocompare,boolean _caseignore) throws Exception{
// A negative index is never shifted
if (_j<0) { 
return Common.False;
 }
if (_caseignore) { 
if (_j>=_leftposition && (_strarray[_indexarray[_j]]).toLowerCase().compareTo(_valuetocompare)>0) { 
return Common.True;
 }
 }else {
if (_j>=_leftposition && (_strarray[_indexarray[_j]]).compareTo(_valuetocompare)>0) { 
return Common.True;
 }
 }
return Common.False;
}
/**
 * Builds a formatter with exactly two decimals, "." between thousands and the given decimal
 * character. With "," the value 1234.5 would read 1.234,50.
 */
public static String  _formatcurrency(anywheresoftware.b4a.BA _ba,double _value,String _decimalfchar) throws Exception{
b4xformatter _formatter = null;
b4xformatter._b4xformatdata _data = null;
b4xformatter._b4xformatdata _negative = null;
_formatter = new b4xformatter();
_formatter._initialize(_ba.processBA == null ? _ba : _ba.processBA);
_data = _formatter._getdefaultformat();
_data.MaximumFractions = (int) (2);
_data.MinimumFractions = (int) (2);
_data.DecimalPoint = _decimalfchar;
_data.GroupingCharacter = ".";
// Negative values are shown in red between parentheses
_negative = _formatter._copyformatdata(_data);
_negative.Prefix = "(";
_negative.Postfix = ")";
_negative.TextColor = Colors.Red;
// Registers the negative style for the range from the formatter's minimum value up to 0, so it
// applies only to values in that range and the default format serves the rest.
_formatter._addformatdata(_negative,_formatter._min_value,0,Common.False);
return _formatter._format(_value);
}
/**
 * Floors the tick difference over whole days, so the result can be negative. For example, 36 hours
 * apart gives 1, and date2 12 hours before date1 gives -1 rather than 0.
 */
public static int  _daysbetween(anywheresoftware.b4a.BA _ba,long _date1,long _date2) throws Exception{
double _diff = 0;
_diff = 0;
_diff = _date2-_date1;
return (int) (Common.Floor(_diff/(double)DateTime.TicksPerDay));
}
/**
 * setHyphenationFrequency is only called on API 23 and above, so older devices skip it. The
 * platform's normal frequency value is passed.
 */
public static String  _enablehyphenation(anywheresoftware.b4a.BA _ba,Object _textview) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
if (Phone.getSdkVersion()>=23) { 
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _textview);
_jo.RunMethod("setHyphenationFrequency",new Object[]{(Object)(android.text.Layout.HYPHENATION_FREQUENCY_NORMAL)});
 }
return "";
}
/**
 * Turns "yyyy-MM-dd" text into "dd/MM/yyyy". Day and month are zero-padded, so day 5 of month 3
 * comes out as "05/03/" plus the year. The text "NULL" in any case, or empty text, gives "".
 */
public static String  _formatdatebrazil(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
long _ldate = 0L;
String _smes = "";
String _sdia = "";
String _sano = "";
_ldate = 0L;
_smes = "";
_sdia = "";
_sano = "";
if ((_text.toUpperCase()).equals("NULL") || _isnull(_ba,_text) || _text.length()==0) { 
return "";
 }else {
// The parse pattern is switched globally here and set back at the end. A parse failure still throws
// out of the method, after that reset runs.
DateTime.setDateFormat("yyyy-MM-dd");
try {
_ldate = DateTime.DateParse(_text);
_sdia = BA.NumberToString(DateTime.GetDayOfMonth(_ldate));
_sano = BA.NumberToString(DateTime.GetYear(_ldate));
if (_sdia.length()==1) { 
_sdia = "0"+_sdia;}
_smes = BA.NumberToString(DateTime.GetMonth(_ldate));
if (_smes.length()==1) { 
_smes = "0"+_smes;}
return _sdia+"/"+_smes+"/"+_sano;
} finally {
DateTime.setDateFormat("dd/MM/yyyy");
}
 }
}
/**
 * Calls java.util.UUID.randomUUID through reflection and returns its standard 36-character text
 * form of hex groups and hyphens.
 */
public static String  _gera_guid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.UUID","randomUUID",(Object[])(Common.Null),(String[])(Common.Null));
return BA.ObjectToString(_r.RunMethod("toString"));
}
/**
 * Reads the static Build.SERIAL field through reflection. The result is "0" when the id ends up
 * null.
 */
public static String  _get_device_id(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _id = "";
anywheresoftware.b4a.phone.Phone _phone1 = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = "";
_phone1 = new anywheresoftware.b4a.phone.Phone();
_id = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
// Falls back to the ANDROID_ID setting when the serial is not available
if ((_id.toLowerCase()).equals("unknown")) { 
_id = _phone1.GetSettings("android_id");}
if (_isnull(_ba,_id)==Common.False) { 
return _id;
 }else {
return BA.NumberToString(0);
 }
}
/**
 * Asks the ads SDK for an anchored adaptive banner sized to the full screen width for the current
 * orientation, then reads its real pixel size back.
 */
public static pagemain._adsize  _getadsize(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jcontext = null;
anywheresoftware.b4j.object.JavaObject _jadsize = null;
double _width = 0;
pagemain._adsize _size = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_jcontext = new anywheresoftware.b4j.object.JavaObject();
_jcontext.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_jadsize = new anywheresoftware.b4j.object.JavaObject();
// The SDK expects the width in dp, so the full width in pixels is divided by the layout scale; for
// example, 1080 px at scale 3 gives 360.
_width = Common.PerXToCurrent((float) (100),_ba)/(double)Common.GetDeviceLayoutValues(_ba).Scale;
_size = new pagemain._adsize();
_size.Native = (Object)(_jadsize.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{(Object)(_jcontext.getObject()),(Object)((int) (_width))}));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _size.Native);
// Pixel values come from the returned AdSize object, so they can differ from the requested width
// and depend on the context passed in.
_size.Width = (int) (BA.ObjectToNumber(_jo.RunMethod("getWidthInPixels",new Object[]{(Object)(_jcontext.getObject())})));
_size.Height = (int) (BA.ObjectToNumber(_jo.RunMethod("getHeightInPixels",new Object[]{(Object)(_jcontext.getObject())})));
return _size;
}
/**
 * Collects the tab labels of a TabStripViewPager by reading its internal "tabStrip" field and that
 * object's "tabsContainer" field through reflection. Only direct children of the container that
 * are TextViews are returned, in tab order.
 */
public static anywheresoftware.b4a.objects.collections.List  _gettabtextviews(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.TabStripViewPager _tsvp) throws Exception{
JavaObject _jo = null;
Reflection _ref = null;
PanelWrapper _pnlmrk = null;
anywheresoftware.b4a.objects.collections.List _li = null;
ConcreteViewWrapper _viewmrk = null;
int _i = 0;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tsvp);
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _jo.GetField("tabStrip");
_pnlmrk = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _ref.GetField("tabsContainer"));
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (_pnlmrk.getSize()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_viewmrk = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pnlmrk.Get(_i));
if (_viewmrk.getObjectOrNull() instanceof TextView) { 
_li.Add(_viewmrk.getObject());}
 }
}
return _li;
}
/**
 * Reads the device's short date pattern as a pattern string, suitable for DateTime.DateFormat. The
 * android DateFormat factory returns a java.text.DateFormat, and toPattern is called on that
 * result.
 */
public static String  _getsystemdatepattern(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _ref.RunStaticMethod("android.text.format.DateFormat","getDateFormat",new Object[]{_ref.GetContext(_ba.processBA == null ? _ba : _ba.processBA)},new String[]{"android.content.Context"});
return BA.ObjectToString(_ref.RunMethod("toPattern"));
}
/**
 * Same as the date pattern helper, but for the device's time format, which reflects the 12 or 24
 * hour setting.
 */
public static String  _getsystemtimepattern(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _ref.RunStaticMethod("android.text.format.DateFormat","getTimeFormat",new Object[]{_ref.GetContext(_ba.processBA == null ? _ba : _ba.processBA)},new String[]{"android.content.Context"});
return BA.ObjectToString(_ref.RunMethod("toPattern"));
}
/**
 * Maps the ad error code text "0" to "3" to a constant name and always prefixes the code. For
 * example, "2" gives "2 - NETWORK_ERROR", and an unknown "9" gives "9 - ".
 */
public static String  _describeaderror(anywheresoftware.b4a.BA _ba,String _adcodedata) throws Exception{
String _sreturn = "";
_sreturn = "";
// switchObjectToInt returns the position of the matching value in the list that follows, so case 0
// means the text "0".
switch (BA.switchObjectToInt(_adcodedata,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: {
_sreturn = "INTERNAL_ERROR";
 break; }
case 1: {
_sreturn = "INVALID_REQUEST";
 break; }
case 2: {
_sreturn = "NETWORK_ERROR";
 break; }
case 3: {
_sreturn = "NO_FILL";
 break; }
default: {
_sreturn = "";
 break; }
}
_sreturn = _adcodedata+" - "+_sreturn;
return _sreturn;
}
/**
 * Reads PackageInfo.firstInstallTime for the named package, with flags 0. The output uses the
 * current DateTime date and time formats, so it follows whatever DateFormat is set at call time.
 * An unknown package makes getPackageInfo throw.
 */
public static String  _getinstalldate(anywheresoftware.b4a.BA _ba,String _package) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.agraham.reflection.Reflection _pm = null;
anywheresoftware.b4a.agraham.reflection.Reflection _pi = null;
long _longpitime = 0L;
String _returnvalue = "";
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pm = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pi = new anywheresoftware.b4a.agraham.reflection.Reflection();
_longpitime = 0L;
_ref.Target = _ref.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_pm.Target = _ref.RunMethod("getPackageManager");
_pi.Target = _pm.RunMethod3("getPackageInfo",_package,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_longpitime = BA.ObjectToLongNumber(_pi.GetField("firstInstallTime"));
_returnvalue = DateTime.Date(_longpitime)+" "+DateTime.Time(_longpitime);
return (_returnvalue);
}
/**
 * Builds a multi-line report: maker, model, product and Android version, then the layout values,
 * then the install and last-update times of this app's own package.
 */
public static String  _getdeviceinfo(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
String _developerdetails = "";
_phone1 = new anywheresoftware.b4a.phone.Phone();
_developerdetails = "";
_developerdetails = _phone1.getManufacturer()+" - "+_phone1.getModel()+" - "+_phone1.getProduct()+" ("+_getandroidversionname(_ba)+")"+"\n"+Common.GetDeviceLayoutValues(_ba).toString()+"\n"+"FIT: "+_getinstalldate(_ba,B4AApplication.getPackageName())+"\n"+"LUT: "+_getlastupdatedate(_ba,B4AApplication.getPackageName());
return _developerdetails;
}
/**
 * Called by starter._application_error before it stops the log capture and appends the error
 * text: puts the device details of _getdeviceinfo into starter's log buffer, so the report that
 * msgerro shows says on which device and app install the error happened.
 */
public static String  _prepareerrorreport(anywheresoftware.b4a.BA _ba) throws Exception{
starter.logBuffer.Append("\n"+_getdeviceinfo(_ba)+"\n");
return "";
}
/**
 * Logs several properties of the default Locale and returns display country, toString form and
 * country code joined by " - ". For a Brazilian Portuguese default that would read like "Brasil -
 * pt_BR - BR".
 */
public static String  _getlocaledescription(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jlocale = null;
_jlocale = new anywheresoftware.b4j.object.JavaObject();
_jlocale = _jlocale.InitializeStatic("java.util.Locale");
_jlocale = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jlocale.RunMethod("getDefault",(Object[])(Common.Null)));
Common.LogImpl("225493511",BA.ObjectToString(_jlocale.RunMethod("getLanguage",(Object[])(Common.Null))),0);
Common.LogImpl("225493512",BA.ObjectToString(_jlocale.RunMethod("getCountry",(Object[])(Common.Null))),0);
Common.LogImpl("225493513",BA.ObjectToString(_jlocale.RunMethod("getDisplayLanguage",(Object[])(Common.Null))),0);
Common.LogImpl("225493514",BA.ObjectToString(_jlocale.RunMethod("getDisplayName",(Object[])(Common.Null))),0);
Common.LogImpl("225493515",BA.ObjectToString(_jlocale.RunMethod("getDisplayCountry",(Object[])(Common.Null))),0);
Common.LogImpl("225493516",BA.ObjectToString(_jlocale.RunMethod("getISO3Language",(Object[])(Common.Null))),0);
Common.LogImpl("225493517",BA.ObjectToString(_jlocale.RunMethod("getISO3Country",(Object[])(Common.Null))),0);
Common.LogImpl("225493518",BA.ObjectToString(_jlocale.RunMethod("toString",(Object[])(Common.Null))),0);
return BA.ObjectToString(_jlocale.RunMethod("getDisplayCountry",(Object[])(Common.Null)))+" - "+BA.ObjectToString(_jlocale.RunMethod("toString",(Object[])(Common.Null)))+" - "+BA.ObjectToString(_jlocale.RunMethod("getCountry",(Object[])(Common.Null)));
}
/**
 * Returns only the two or three letter language code of the default locale, lower-cased, such as
 * "pt".
 */
public static String  _getdefaultlanguage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _locale = null;
String _currentlanguage = "";
_locale = new anywheresoftware.b4a.agraham.reflection.Reflection();
_locale.Target = _locale.RunStaticMethod("java.util.Locale","getDefault",(Object[])(Common.Null),(String[])(Common.Null));
_currentlanguage = BA.ObjectToString(_locale.RunMethod("getLanguage"));
return _currentlanguage.toLowerCase();
}
/**
 * Same lookup as _getinstalldate, but reads lastUpdateTime, which moves forward on each update of
 * the package.
 */
public static String  _getlastupdatedate(anywheresoftware.b4a.BA _ba,String _package) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.agraham.reflection.Reflection _pm = null;
anywheresoftware.b4a.agraham.reflection.Reflection _pi = null;
long _longpitime = 0L;
String _returnvalue = "";
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pm = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pi = new anywheresoftware.b4a.agraham.reflection.Reflection();
_longpitime = 0L;
_ref.Target = _ref.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_pm.Target = _ref.RunMethod("getPackageManager");
_pi.Target = _pm.RunMethod3("getPackageInfo",_package,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_longpitime = BA.ObjectToLongNumber(_pi.GetField("lastUpdateTime"));
_returnvalue = DateTime.Date(_longpitime)+" "+DateTime.Time(_longpitime);
return (_returnvalue);
}
/**
 * Maps the SDK level to a marketing version name. Each case number is the position of the SDK
 * level in the switch list, not the level itself, and 20 is absent from that list. So SDK 19 is
 * case 17 ("4.4"), SDK 21 is case 18 ("5.0"), and SDK 20 or anything above 35 returns "?".
 */
public static String  _getandroidversionname(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
switch (BA.switchObjectToInt(_phone.getSdkVersion(),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29),(int) (30),(int) (31),(int) (32),(int) (33),(int) (34),(int) (35))) {
case 0: {
return "1.1";
 }
case 1: {
return "1.5";
 }
case 2: {
return "1.6";
 }
case 3: {
return "2.0";
 }
case 4: {
return "2.0.1";
 }
case 5: {
return "2.1";
 }
case 6: {
return "2.2";
 }
case 7: {
return "2.3";
 }
case 8: {
return "2.3.x";
 }
case 9: {
return "3.0";
 }
case 10: {
return "3.1";
 }
case 11: {
return "3.2";
 }
case 12: {
return "4.0";
 }
case 13: {
return "4.0.3";
 }
case 14: {
return "4.1";
 }
case 15: {
return "4.2";
 }
case 16: {
return "4.3";
 }
case 17: {
return "4.4";
 }
case 18: {
return "5.0";
 }
case 19: {
return "5.1";
 }
case 20: {
return "6.0";
 }
case 21: {
return "7.0";
 }
case 22: {
return "7.1";
 }
case 23: {
return "8.0";
 }
case 24: {
return "8.1";
 }
case 25: {
return "9.0";
 }
case 26: {
return "10";
 }
case 27: {
return "11";
 }
case 28: {
return "12";
 }
case 29: {
return "12L";
 }
case 30: {
return "13";
 }
case 31: {
return "14";
 }
case 32: {
return "15";
 }
default: {
return "?";
 }
}
}
/**
 * Week number derived from the weekday of January 1st, where B4A counts Sunday as 1. If January
 * 1st is a Monday (2), d0 is 0 and no offset applies. Then day 1 gives floor(0/7)+1 = 1 and day 8
 * gives floor(7/7)+1 = 2. For any other weekday, 1 is taken off the result.
 */
public static int  _getweekofyear(anywheresoftware.b4a.BA _ba,long _date) throws Exception{
int _firstweekday = 0;
int _d0 = 0;
// Day of week of January 1st of the date's year
_firstweekday = DateTime.GetDayOfWeek(dateutils._setdate(_ba,DateTime.GetYear(_date),(int) (1),(int) (1)));
// Converts the B4A weekday, Sunday = 1, into the number of days January 1st lies after Monday,
// Monday = 0; for Sunday, (1+5)%7 gives 6.
_d0 = (int) ((_firstweekday+5)%7);
return (int) ((_firstweekday-1!=1 ? -1 : 0)+Common.Floor(((double) (DateTime.GetDayOfYear(_date)-1+_d0))/(double)7)+1);
}
/**
 * Picks an id from the day of the month: days 1 to 13 map to fixed values and every other day
 * keeps 192. The global date format is also set to dd/MM/yyyy as a side effect.
 */
public static int  _getdailymessageid(anywheresoftware.b4a.BA _ba) throws Exception{
int _idmsgdianamorados = 0;
_idmsgdianamorados = (int) (192);
DateTime.setDateFormat("dd/MM/yyyy");
switch (DateTime.GetDayOfMonth(DateTime.getNow())) {
case 1: {
_idmsgdianamorados = (int) (193);
 break; }
case 2: {
_idmsgdianamorados = (int) (194);
 break; }
case 3: {
_idmsgdianamorados = (int) (195);
 break; }
case 4: {
_idmsgdianamorados = (int) (196);
 break; }
case 5: {
_idmsgdianamorados = (int) (197);
 break; }
case 6: {
_idmsgdianamorados = (int) (198);
 break; }
case 7: {
_idmsgdianamorados = (int) (199);
 break; }
case 8: {
_idmsgdianamorados = (int) (201);
 break; }
case 9: {
_idmsgdianamorados = (int) (203);
 break; }
case 10: {
_idmsgdianamorados = (int) (205);
 break; }
case 11: {
_idmsgdianamorados = (int) (207);
 break; }
case 12: {
_idmsgdianamorados = (int) (210);
 break; }
case 13: {
_idmsgdianamorados = (int) (211);
 break; }
}
// Logs the chosen id only on devices in the developer list. This also runs the full device-id
// comparison on every call.
if (_check_device_developer(_ba)) { 
Common.LogImpl("224379442","(DEV) IdMsgDiaNamorados: "+BA.NumberToString(_idmsgdianamorados),0);
 }
return _idmsgdianamorados;
}
/**
 * Accepts the 8-4-4-4-12 hex layout with optional braces. The braces are matched separately, so a
 * single brace on either side also passes. Hex letters may be in either case.
 */
public static boolean  _isvalidguid(anywheresoftware.b4a.BA _ba,String _value) throws Exception{
return Regex.IsMatch("^(\\{){0,1}[0-9a-fA-F]{8}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{12}(\\}){0,1}$",_value);
}
public static int  _booleantoint(anywheresoftware.b4a.BA _ba,boolean _booleanvalue) throws Exception{
if (_booleanvalue==Common.True) { 
return 1;
 }else {
return 0;
 }
}
/**
 * True from December 27 to 31 and from January 1 to 5, using the device's current local date.
 */
public static boolean  _ischristmasseason(anywheresoftware.b4a.BA _ba) throws Exception{
long _now = 0L;
_now = DateTime.getNow();
if (DateTime.GetMonth(_now)==12 && DateTime.GetDayOfMonth(_now)>26) { 
return Common.True;
 }else 
{ 
if (DateTime.GetMonth(_now)==1 && DateTime.GetDayOfMonth(_now)<6) { 
return Common.True;
 }}
return Common.False;
}
/**
 * True from 62 days before Easter up to Ash Wednesday, 45 days before, inclusive at both ends.
 * Both bounds come from adding days to the Easter ticks returned by cholidays, so the comparison
 * with now also takes that value's time of day into account.
 */
public static boolean  _iscarnivalperiod(anywheresoftware.b4a.BA _ba) throws Exception{
long _now = 0L;
long _easter = 0L;
long _ashwednessday = 0L;
_now = DateTime.getNow();
_easter = cholidays._whenis_easterday2(_ba,DateTime.GetYear(_now));
_ashwednessday = DateTime.Add(_easter,(int) (0),(int) (0),(int) (-45));
if (_now>=DateTime.Add(_easter,(int) (0),(int) (0),(int) (-62)) && _now<=_ashwednessday) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * True on March 1 to 9.
 */
public static boolean  _isearlymarch(anywheresoftware.b4a.BA _ba) throws Exception{
long _now = 0L;
_now = DateTime.getNow();
if (DateTime.GetMonth(_now)==3 && DateTime.GetDayOfMonth(_now)<10) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * True on June 1 to 13. It also resets the global date format, which the check itself does not
 * need.
 */
public static boolean  _isearlyjune(anywheresoftware.b4a.BA _ba) throws Exception{
long _now = 0L;
DateTime.setDateFormat("dd/MM/yyyy");
_now = DateTime.getNow();
if (DateTime.GetMonth(_now)==6 && DateTime.GetDayOfMonth(_now)<14) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * True on December 1 to 26, so together with _ischristmasseason it covers all of December without
 * overlap.
 */
public static boolean  _isearlydecember(anywheresoftware.b4a.BA _ba) throws Exception{
long _now = 0L;
_now = DateTime.getNow();
if (DateTime.GetMonth(_now)==12 && DateTime.GetDayOfMonth(_now)<27) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * True after the instant 7 days before Easter and up to 1 day after it; the lower bound is
 * exclusive and the upper bound inclusive.
 */
public static boolean  _iseasterperiod(anywheresoftware.b4a.BA _ba) throws Exception{
long _now = 0L;
int _year = 0;
long _easter = 0L;
_now = DateTime.getNow();
_year = DateTime.GetYear(_now);
_easter = cholidays._whenis_easterday2(_ba,_year);
if (_now>DateTime.Add(_easter,(int) (0),(int) (0),(int) (-7)) && _now<=DateTime.Add(_easter,(int) (0),(int) (0),(int) (1))) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * Creates the static helpers once per process; the fields stay null until this runs.
 */
public static String  _process_globals() throws Exception{
_accessibility = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Shuffles the list in place from the last index down, each time swapping with a random index from
 * 0 to i, because Rnd's upper bound is exclusive. The same list is returned. Each element that
 * passes through the temporary variable is stored back as its string form.
 */
public static anywheresoftware.b4a.objects.collections.List  _shufflelist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lstarray) throws Exception{
int _i = 0;
int _n = 0;
String _temp = "";
_i = 0;
_n = 0;
_temp = "";
{
final int step4 = -1;
final int limit4 = (int) (0);
for (_i = (int) (_lstarray.getSize()-1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_n = Common.Rnd((int) (0),(int) (_i+1));
_temp = BA.ObjectToString(_lstarray.Get(_n));
_lstarray.Set(_n,_lstarray.Get(_i));
_lstarray.Set(_i,(Object)(_temp));
 }
}
return _lstarray;
}
/**
 * Keeps every character of the decomposed text except combining marks, so "ção" becomes "cao".
 * Characters without a decomposition pass through unchanged.
 */
public static String  _removeaccents(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
anywheresoftware.b4j.object.JavaObject _stringorig = null;
String _nfcorig = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_stringorig = new anywheresoftware.b4j.object.JavaObject();
_stringorig.InitializeStatic("java.text.Normalizer");
// Decomposes accented characters so the combining marks can be dropped
_nfcorig = BA.ObjectToString(_stringorig.RunMethod("normalize",new Object[]{(Object)(_str),(Object)("NFD")}));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step8 = 1;
final int limit8 = (int) (_nfcorig.length()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
if (Regex.IsMatch("\\p{InCombiningDiacriticalMarks}",BA.ObjectToString(_nfcorig.charAt(_i)))==Common.False) { 
_sb.Append(BA.ObjectToString(_nfcorig.charAt(_i)));
 }
 }
}
return _sb.ToString();
}
/**
 * Walks the panel's children in order. The ViewGroup test comes first, so any container is
 * descended into recursively before the TextView branch is tried. Each call divides the current
 * size again, so a size of 18 at scale 1.2 becomes 15. Running it twice on the same tree would
 * shrink the text further.
 */
public static String  _scalefontsizes(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
// Undoes the user's font scale on every text view in the panel tree
{
final int step1 = 1;
final int limit1 = (int) (_panel.getSize()-1);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _panel.Get(_i));
if (_view.getObjectOrNull() instanceof android.view.ViewGroup) { 
_scalefontsizes(_ba,(anywheresoftware.b4a.objects.PanelWrapper) ((Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(),(android.view.ViewGroup)(_view.getObject())))));
 }else if(_view.getObjectOrNull() instanceof android.widget.TextView) { 
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab = (anywheresoftware.b4a.objects.LabelWrapper) ((Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_view.getObject()))));
_lab.setTextSize((float) (_lab.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin = (anywheresoftware.b4a.objects.SpinnerWrapper) ((Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(),(anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_view.getObject()))));
_spin.setTextSize((float) (_spin.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 }
 }
}
return "";
}
/**
 * Turns "dd/MM/yyyy" text into "yyyy-MM-dd" with zero-padded day and month. Empty input returns
 * "". On a parse failure it logs the error, shows a toast and returns "--", because the parts are
 * still empty.
 */
public static String  _returndateformat_yyyy_mm_dd(anywheresoftware.b4a.BA _ba,String _sdate) throws Exception{
long _ldate = 0L;
String _smes = "";
String _sdia = "";
String _sano = "";
_ldate = 0L;
_smes = "";
_sdia = "";
_sano = "";
if (_sdate.length()==0) { 
return "";
 }
// Parsing depends on the shared DateTime format, so it is set right before the parse; this method
// leaves it at dd/MM/yyyy.
DateTime.setDateFormat("dd/MM/yyyy");
try { 
_ldate = DateTime.DateParse(_sdate);
_sdia = BA.NumberToString(DateTime.GetDayOfMonth(_ldate));
if (_sdia.length()==1) { 
_sdia = "0"+_sdia;}
_smes = BA.NumberToString(DateTime.GetMonth(_ldate));
if (_smes.length()==1) { 
_smes = "0"+_smes;}
_sano = BA.NumberToString(DateTime.GetYear(_ldate));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("226411029",BA.ObjectToString(Common.LastException(_ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao analisar data: "+_sdate+"\nContate nosso suporte!"),Common.False);
 }
return _sano+"-"+_smes+"-"+_sdia;
}
/**
 * Splits on a period, question mark or exclamation mark only when a space follows. The delimiters
 * are removed, but the last sentence keeps its closing mark. For example, "Oi. Tudo bem? Sim!"
 * gives "Oi", "Tudo bem" and "Sim!".
 */
public static anywheresoftware.b4a.objects.collections.List  _splitsentences(anywheresoftware.b4a.BA _ba,String _paragraph) throws Exception{
anywheresoftware.b4a.objects.collections.List _sentencelist = null;
String[] _sentences = null;
int _i = 0;
_sentencelist = new anywheresoftware.b4a.objects.collections.List();
_sentencelist.Initialize();
_sentences = Regex.Split("\\. |\\? |\\! ",_paragraph);
{
final int step4 = 1;
final int limit4 = (int) (_sentences.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_sentencelist.Add((Object)(_sentences[_i]));
 }
}
return _sentencelist;
}
/**
 * setElevation is only called on API 21 and above; on older devices the view is left as it is.
 */
public static String  _applyelevation(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _elevation) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
if (Phone.getSdkVersion()>=21) { 
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject());
_jo.RunMethod("setElevation",new Object[]{(Object)(_elevation)});
 }
return "";
}
/**
 * setLines fixes the label height at exactly that many lines, unlike a maximum, and the label
 * keeps that height even when the text is shorter.
 */
public static String  _applymaxlines(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,int _numberlines) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lb.getObject());
_jo.RunMethod("setLines",new Object[]{(Object)(_numberlines)});
return "";
}
/**
 * The progress bar's current drawable must be a layer drawable with background and progress
 * layers. Those two layers are swapped for the given drawables.
 */
public static String  _applyprogressdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ProgressBarWrapper _clsprogress,Object _bmpprogressfill,Object _bmpprogressbackground) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
Object _clipindeterminate = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Fill drawable clipped from the left, horizontally, by the progress level
_clipindeterminate = _ref.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_bmpprogressfill,Gravity.LEFT,(Object)(1)},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_ref.Target = _clsprogress.getObject();
_ref.Target = _ref.RunMethod("getProgressDrawable");
_ref.RunMethod4("setDrawableByLayerId",new Object[]{(Object)(android.R.id.background),_bmpprogressbackground},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
// The progress id is read through reflection from android.R$id, while the background id is used
// directly; both name layer ids of the platform drawable.
_ref.RunMethod4("setDrawableByLayerId",new Object[]{_ref.GetStaticField("android.R$id","progress"),_clipindeterminate},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
/**
 * Sets the view to a transparent background with no border and the given radius. Outline clipping
 * is enabled only for a radius above 0, so child content is clipped to the rounded shape. A radius
 * of 0 turns clipping off.
 */
public static String  _applyroundedcorners(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,double _cornerradius) throws Exception{
anywheresoftware.b4j.object.JavaObject _po = null;
_view.SetColorAndBorder((int) (0),(int) (0),(int) (0),(int) (_cornerradius));
_po = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject());
_po.RunMethod("setClipToOutline",new Object[]{(Object)(_cornerradius>0)});
return "";
}
/**
 * setShadowLayer is resolved on the wrapped view by reflection, so the view must be a TextView or
 * subclass. The color is an ARGB int.
 */
public static String  _applyshadowlayer(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _radius,float _dx,float _dy,int _shadowcolor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (java.lang.Object)(_view.getObject());
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_shadowcolor)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Same shadow as _applyshadowlayer, but callers also pass containers (the onboarding's page and
 * slide panels): a container passes the shadow on to every text view inside it, walked like
 * _scalefontsizes does; other views are left as they are.
 */
public static String  _setshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _radius,float _dx,float _dy,int _shadowcolor) throws Exception{
int _i = 0;
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
_applyshadowlayer(_ba,_view,_radius,_dx,_dy,_shadowcolor);
 }else if(_view.getObjectOrNull() instanceof android.view.ViewGroup) { 
for (_i = 0; _i < ((ViewGroup) _view.getObject()).getChildCount(); _i++) {
_setshadow(_ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), ((ViewGroup) _view.getObject()).getChildAt(_i)),_radius,_dx,_dy,_shadowcolor);
 }
 }
return "";
}
/**
 * Shuffles the array in place from the first index up, each time swapping slot i with a random
 * index from i to length - 1. The last pass always swaps the final element with itself. The
 * returned string is always empty.
 */
public static String  _shufflearray(anywheresoftware.b4a.BA _ba,String[] _strarray) throws Exception{
int _i = 0;
int _n = 0;
String _temp = "";
{
final int step2 = 1;
final int limit2 = (int) (_strarray.length-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_n = Common.Rnd(_i,_strarray.length);
_temp = _strarray[_i];
_strarray[_i] = _strarray[_n];
_strarray[_n] = _temp;
 }
}
return "";
}
/**
 * Since XOR is associative, the result equals XORing every text character with one combined key
 * value. For example, key "ab" acts like the single value 0x61 ^ 0x62 = 0x03. Applying the same
 * key again restores the text. An empty key returns the source unchanged.
 */
public static String  _xorwithkey(anywheresoftware.b4a.BA _ba,String _source,String _key) throws Exception{
int _c = 0;
int _i = 0;
String _s = "";
_i = 0;
_c = 0;
_s = "";
// Each key character in turn is XORed over the whole text
{
final int step3 = 1;
final int limit3 = (int) (_key.length()-1);
for (_c = (int) (0); (step3 > 0 && _c <= limit3) || (step3 < 0 && _c >= limit3); _c = ((int)(0 + _c + step3)) ) {
_s = "";
{
final int step5 = 1;
final int limit5 = (int) (_source.length()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_s = _s+BA.ObjectToString(Common.Chr(Bit.Xor(Common.Asc(_key.charAt(_c)),Common.Asc(_source.charAt(_i)))));
 }
}
// The next key character works on this pass's output, not on the original text.
_source = _s;
 }
}
return _source;
}
/**
 * Sorts the ints by copying them into a List, sorting it and writing the values back into the same
 * array, so the caller sees the array change. The return value is always empty.
 */
public static String  _sortintarray(anywheresoftware.b4a.BA _ba,int[] _indexarray,boolean _ascending) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstarray = null;
int _i = 0;
_lstarray = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_lstarray.Initialize();
_lstarray.AddAll(Common.ArrayToList(_indexarray));
_lstarray.Sort(_ascending);
{
final int step4 = 1;
final int limit4 = (int) (_lstarray.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_indexarray[_i] = (int) (BA.ObjectToNumber(_lstarray.Get(_i)));
 }
}
return "";
}
/**
 * Same in-place copy, sort and write-back as _sortintarray, but for strings.
 */
public static String  _sortstringarray(anywheresoftware.b4a.BA _ba,String[] _strarray,boolean _ascending) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstarray = null;
int _i = 0;
_lstarray = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_lstarray.Initialize();
_lstarray.AddAll(Common.ArrayToList(_strarray));
_lstarray.Sort(_ascending);
{
final int step4 = 1;
final int limit4 = (int) (_lstarray.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_strarray[_i] = BA.ObjectToString(_lstarray.Get(_i));
 }
}
return "";
}
/**
 * The delimiter is a regular expression, so "." or "|" must be escaped. For example, text "a;b;c"
 * with ";" and position 2 gives "b", and position 4 gives "Invalid Element Selected". Only the
 * upper bound is checked, so the position must be at least 1.
 */
public static String  _getsplitelement(anywheresoftware.b4a.BA _ba,String _text,String _delimiter,int _position) throws Exception{
List _parts = null;
int _index = 0;
_parts = Common.ArrayToList(Regex.Split(_delimiter,_text));
// Position is 1-based
_index = _position-1;
return BA.ObjectToString(_index<=_parts.getSize()-1 ? _parts.Get(_index) : "Invalid Element Selected");
}
/**
 * Appends one material-icon glyph per whole unit of count, since the fraction is truncated; 3.7
 * gives 3 icons. All icons share size 21 and the given color. PopAll closes the size, color and
 * typeface spans opened on the first line.
 */
public static CSBuilder  _buildratingicons(anywheresoftware.b4a.BA _ba,float _count,int _color) throws Exception{
CSBuilder _cs = null;
int _limit = 0;
int _i = 0;
_cs = new CSBuilder();
_cs.Initialize().Size(21).Color(_color).Typeface(TypefaceWrapper.getMATERIALICONS());
_limit = (int) _count;
for (_i = 1; _i <= _limit; _i++) {
_cs.Append(BA.ObjectToCharSequence(Common.Chr(59448)));
}
_cs.PopAll();
return _cs;
}
/**
 * Returns the fixed Portuguese terms text for the ad-removal purchase.
 */
public static String  _texto_licenca_anuncios(anywheresoftware.b4a.BA _ba) throws Exception{
return "Estes termos devem ser lidos com aten\u00e7\u00e3o antes de efetuar a compra dentro do aplicativo para remo\u00e7\u00e3o de an\u00fancios.\nA confirma\u00e7\u00e3o da compra indica que o LICENCIADO est\u00e1 ciente destes termos, concordando com todos eles. Em caso de discord\u00e2ncia dos termos aqui apresentados, a compra interna para remo\u00e7\u00e3o de an\u00fanicos do aplicativo TEXTOS DE AMOR deve ser imediatamente interrompida.\nEstes termos se encontram publicados dentro do pr\u00f3prio aplicativo TEXTOS DE AMOR.\n\n1. A compra interna no aplicativo \u00e9 espec\u00edfica para REMO\u00c7\u00c3O DE AN\u00daNCIOS, pelo valor informado no ato da efetiva\u00e7\u00e3o da compra no Google Play.\n\n2. O aplicativo deve estar conectado \u00e0 internet e, se necess\u00e1rio, DEVE SER REINICIADO AP\u00d3S a efetiva\u00e7\u00e3o da compra para confirmar as altera\u00e7\u00f5es.\n\n3. Ap\u00f3s a efetiva\u00e7\u00e3o da compra do produto para remo\u00e7\u00e3o de an\u00fancios, N\u00c3O ser\u00e3o exibidas propagandas em tela cheia, de v\u00eddeo e nas telas do aplicativo.\n\n4. Op\u00e7\u00f5es ADICIONAIS ou integra\u00e7\u00e3o com OUTROS SISTEMAS/APLICATIVOS podem ser oferecidas atrav\u00e9s de NOVAS COMPRAS e n\u00e3o far\u00e3o parte da libera\u00e7\u00e3o para remo\u00e7\u00e3o de an\u00fancios, sendo necess\u00e1rio uma nova compra para ativar estas op\u00e7\u00f5es.\n\n5. ATEN\u00c7\u00c3O: Nenhuma op\u00e7\u00e3o que esteja funcionando incorretamente na vers\u00e3o gratuita ser\u00e1 solucionada com a compra interna para remo\u00e7\u00e3o de an\u00fancios no aplicativo.\n\n6. A EXEMPLO APPS adota todos os esfor\u00e7os e investe constantemente, para que o aplicativo funcione da melhor forma poss\u00edvel. A EXEMPLO APPS, por\u00e9m, n\u00e3o garante que n\u00e3o h\u00e1 ou haver\u00e1 problemas na utiliza\u00e7\u00e3o do aplicativo. Neste caso, compete \u00fanica e exclusivamente ao Usu\u00e1rio manter c\u00f3pia de todas as informa\u00e7\u00f5es disponibilizadas no Aplicativo que assim desejarem. A EXEMPLO APPS n\u00e3o ser\u00e1, em hip\u00f3tese alguma, respons\u00e1vel por quaisquer danos decorrentes da interrup\u00e7\u00e3o de acesso ao Aplicativo, e/ou \u00e0s informa\u00e7\u00f5es, independentemente do motivo que cause essa suspens\u00e3o, quer ocorra por culpa de terceiros ou n\u00e3o.\n\n7. Oferecemos um e-mail destinado \u00e0 solu\u00e7\u00e3o de d\u00favidas: contato@exemploapps.example.\n\n8. Os demais termos da compra s\u00e3o regidos pelas regras da loja Google Play.";
}
/**
 * Picks one of the six labels uniformly at random; Rnd's upper bound is exclusive, so index size -
 * 1 is the largest.
 */
public static String  _randompremiumfeature(anywheresoftware.b4a.BA _ba) throws Exception{
List _features = null;
_features = new List();
_features.Initialize();
_features.Add((Object)("SEM AN\u00daNCIOS"));
_features.Add((Object)("TEXTOS OFF-LINE"));
_features.Add((Object)("SELE\u00c7\u00c3O R\u00c1PIDA"));
_features.Add((Object)("+ TEXTOS"));
_features.Add((Object)("USE CATEGORIAS"));
_features.Add((Object)("TODAS AS DICAS"));
return BA.ObjectToString(_features.Get(Common.Rnd((int) (0),_features.getSize())));
}
/**
 * Picks one of the four taglines uniformly at random, in the same way.
 */
public static String  _randomguidetagline(anywheresoftware.b4a.BA _ba) throws Exception{
List _taglines = null;
_taglines = new List();
_taglines.Initialize();
_taglines.Add((Object)("Desvende os segredos do amor e conquiste cora\u00e7\u00f5es com o nosso guia da conquista e paquera."));
_taglines.Add((Object)("Seja o protagonista da sua hist\u00f3ria de amor com as dicas valiosas do nosso guia da conquista e paquera."));
_taglines.Add((Object)("Um guia imperd\u00edvel com dicas de ouro para transformar encontros em lindas hist\u00f3rias de amor."));
_taglines.Add((Object)("Aprenda a arte da conquista e ganhe o cora\u00e7\u00e3o de quem voc\u00ea deseja com o nosso guia de dicas."));
return BA.ObjectToString(_taglines.Get(Common.Rnd((int) (0),_taglines.getSize())));
}
/**
 * Works only on positions leftPosition to rightPosition inclusive of indexArray; strArray is never
 * changed. Each pass takes the string reached through indexArray[i] and moves right by one slot
 * every entry that _shouldshiftindex reports as greater. It then writes i, the loop position, into
 * the slot that was freed.
 */
public static String  _timinsertionstring_idx(anywheresoftware.b4a.BA _ba,String[] _strarray,int[] _indexarray,int _leftposition,int _rightposition,boolean _caseignore) throws Exception{
String _valuetocompare = "";
int _i = 0;
int _j = 0;
_valuetocompare = "";
_i = 0;
_j = 0;
// Insertion sort of the index array over strArray between leftPosition and rightPosition
if (_caseignore) { 
{
final int step3 = 1;
final int limit3 = _rightposition;
for (_i = (int) (_leftposition+1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Lower-cased here because _shouldshiftindex lowers only the array side.
_valuetocompare = (_strarray[_indexarray[_i]]).toLowerCase();
_j = (int) (_i-1);
while (_shouldshiftindex(_ba,_j,_leftposition,_strarray,_indexarray,_valuetocompare,_caseignore)) {
_indexarray[(int) (_j+1)] = _indexarray[_j];
_j = (int) (_j-1);
 }
_indexarray[(int) (_j+1)] = _i;
 }
}
 }else {
{
final int step10 = 1;
final int limit10 = _rightposition;
for (_i = (int) (_leftposition+1); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_valuetocompare = _strarray[_indexarray[_i]];
_j = (int) (_i-1);
while (_shouldshiftindex(_ba,_j,_leftposition,_strarray,_indexarray,_valuetocompare,_caseignore)) {
_indexarray[(int) (_j+1)] = _indexarray[_j];
_j = (int) (_j-1);
 }
_indexarray[(int) (_j+1)] = _i;
 }
}
 }
return "";
}
/**
 * Lower-cases using the default locale of the JVM.
 */
public static String  _tolowertext(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _text.toLowerCase();
}
/**
 * Lower-cases everything, then upper-cases the first character of the text and each character that
 * follows whitespace, so "olá MUNDO" becomes "Olá Mundo". Java's \w matches only ASCII letters,
 * digits and underscore by default. A word that starts with an accented letter, such as "ótimo",
 * therefore keeps its lower-case start.
 */
public static String  _totitlecase(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
String _input = "";
int _prevend = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_input = _text.toLowerCase();
_sb.Initialize();
_m = Regex.Matcher("(^\\w)|(\\s\\w)",_input);
_prevend = (int) (0);
while (_m.Find()) {
// A two-character match is whitespace followed by the word's first letter
if (_m.getMatch().length()>1) { 
// Copies up to and including the whitespace character, which is the first character of the match.
_sb.Append(_input.substring(_prevend,(int) (_m.GetStart((int) (0))+1)));
_sb.Append(_m.getMatch().substring((int) (1)).toUpperCase());
 }else {
_sb.Append(_input.substring(_prevend,_m.GetStart((int) (0))));
_sb.Append(_m.getMatch().toUpperCase());
 }
// The next copy starts after this match, so text between matches is kept exactly once.
_prevend = _m.GetEnd((int) (0));
 }
// Adds the text after the last match; without this the end of the string would be lost.
if (_prevend<_input.length()) { 
_sb.Append(_input.substring(_prevend));}
return _sb.ToString();
}
/**
 * The system font-size factor, where 1 is the default and a value above 1 means the user enlarged
 * text; _scalefontsizes divides by this value.
 */
public static float  _getuserfontscale(anywheresoftware.b4a.BA _ba) throws Exception{
return anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale();
}
/**
 * True only when the package manager can give a launch intent for the hard-coded package name. A
 * package with no launcher entry counts as not installed.
 */
public static boolean  _iswhatsappbusinessinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _packagemanager = null;
boolean _whatsappinstalled = false;
_packagemanager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_whatsappinstalled = _packagemanager.GetApplicationIntent("com.whatsapp.w4b").IsInitialized();
return _whatsappinstalled;
}
/**
 * Same launch-intent check as above, for a different hard-coded package name.
 */
public static boolean  _iswhatsappinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _packagemanager = null;
boolean _whatsappinstalled = false;
_packagemanager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_whatsappinstalled = _packagemanager.GetApplicationIntent("com.whatsapp").IsInitialized();
return _whatsappinstalled;
}
/**
 * Only a real null counts, so an empty string or the text "null" returns false.
 */
public static boolean  _isnull(anywheresoftware.b4a.BA _ba,Object _value) throws Exception{
if (_value== null) { 
return Common.True;}
return Common.False;
}
/**
 * True only for exactly 1, so any other non-zero value is false.
 */
public static boolean  _isone(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
if (_value==1) { 
return Common.True;}
return Common.False;
}
}
