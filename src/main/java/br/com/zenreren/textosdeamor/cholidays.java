/*
 * Works out holiday dates for a year and returns each one either as a _tholidayis record (month,
 * day, year, weekday) or as DateTime ticks. Fixed dates are parsed directly. Weekday-based dates
 * parse the 1st of the month and pass its weekday and a lookup table to _whenis_holiday, which
 * picks the day. Easter is computed arithmetically. The record-returning versions also log the
 * date by indexing _define_daysofweek, which _process_globals must fill first. Dates are built as
 * day/month/year strings, so parsing relies on the shared DateTime format being dd/MM/yyyy, which
 * several methods set for the whole app.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import b4a.example.dateutils;

public class cholidays {
	private static cholidays mostCurrent = new cholidays();
	public static Object getObject() {
		// All members are static, so there is no instance to hand out and this always throws.
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Result record for one holiday; Initialize resets every field to zero and sets IsValid to false
 * before a caller fills it.
 */
public static class _tholidayis{
public boolean IsInitialized;
/**
 * Left false by _whenis_holiday when the weekday it works with falls outside 1..7; in that case
 * Day stays 0.
 */
public boolean IsValid;
public int Month;
public int Day;
public int Year;
/**
 * Uses DateTime.GetDayOfWeek numbering, 1 = Sunday through 7 = Saturday, and is used directly as
 * an index into _define_daysofweek.
 */
public int DayOfWeek;
public void Initialize() {
IsInitialized = true;
IsValid = false;
Month = 0;
Day = 0;
Year = 0;
DayOfWeek = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds eight entries: index 0 is unused and indexes 1..7 match DayOfWeek values. It stays null
 * until _process_globals runs, so any logging method called earlier fails on the lookup.
 */
public static String[] _define_daysofweek = null;
public dateutils _dateutils = null;
public br.com.zenreren.textosdeamor.main _main = null;
public br.com.zenreren.textosdeamor.historico _historico = null;
public br.com.zenreren.textosdeamor.starter _starter = null;
public br.com.zenreren.textosdeamor.funcoes _funcoes = null;
public br.com.zenreren.textosdeamor.atualizadb _atualizadb = null;
public br.com.zenreren.textosdeamor.dbutils3 _dbutils3 = null;
public br.com.zenreren.textosdeamor.firebasemessaging _firebasemessaging = null;
public br.com.zenreren.textosdeamor.lg _lg = null;
public br.com.zenreren.textosdeamor.msgerro _msgerro = null;
public br.com.zenreren.textosdeamor.receiverjobs _receiverjobs = null;
public br.com.zenreren.textosdeamor.scalexy _scalexy = null;
public br.com.zenreren.textosdeamor.sizetofit _sizetofit = null;
public br.com.zenreren.textosdeamor.statemanager _statemanager = null;
public br.com.zenreren.textosdeamor.ttsfunctions _ttsfunctions = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public dbutils _dbutils = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
_define_daysofweek = new String[]{"",main.decodeString(new byte[]{},541113),main.decodeString(new byte[]{},250035),main.decodeString(new byte[]{},176338),main.decodeString(new byte[]{},768959),main.decodeString(new byte[]{},484652),main.decodeString(new byte[]{},586371),main.decodeString(new byte[]{},487328)};
return "";
}
/**
 * Logs New Year's Day, New Year's Eve, Mother's Day, Black Friday and Christmas for the year, in
 * that order; Easter and Father's Day are not included.
 */
public static String  _logallholidays(BA _ba,int _year) throws Exception{
_whenis_newyearsday(_ba,_year);
_whenis_newyearseve(_ba,_year);
_whenis_mothersday(_ba,_year);
_whenis_blackfriday(_ba,_year);
_whenis_christmasday(_ba,_year);
return "";
}
public static cholidays._tholidayis  _whenis_blackfriday(BA _ba,int _year) throws Exception{
int _month = 0;
int _day = 0;
int _dayofweek = 0;
cholidays._tholidayis _myholiday = null;
long _tblackfriday = 0L;
// The string is day/month/year (NumberFormat2 pads the year to four digits without grouping), so
// this is 1 November only when the current date format is dd/MM/yyyy.
_tblackfriday = DateTime.DateParse("01/11/"+Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),false));
_month = DateTime.GetMonth(_tblackfriday);
_day = DateTime.GetDayOfMonth(_tblackfriday);
_dayofweek = DateTime.GetDayOfWeek(_tblackfriday);
// The table yields the first Thursday plus 22 days, which is the Friday after the fourth Thursday.
// For example, if 1 November is a Saturday (7), item 7 gives Thursday the 6th, and 6 + 22 = 28.
_myholiday = _whenis_holiday(_ba,_year,_month,_day,_dayofweek,new int[]{22,5,4,3,2,1,7,6});
// The log shows month/day/year even though the parse string is day/month/year.
Common.LogImpl("","Black Friday Is "+Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false)+"  -  "+_define_daysofweek[_myholiday.DayOfWeek],(int) (0));
return _myholiday;
}
/**
 * Same date as _whenis_blackfriday, returned as ticks and not logged. Unlike the other *2 methods,
 * it does not set the date format before either parse.
 */
public static long  _whenis_blackfriday2(BA _ba,int _year) throws Exception{
int _month = 0;
int _day = 0;
int _dayofweek = 0;
cholidays._tholidayis _myholiday = null;
long _tblackfriday = 0L;
_tblackfriday = DateTime.DateParse("01/11/"+Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),false));
_month = DateTime.GetMonth(_tblackfriday);
_day = DateTime.GetDayOfMonth(_tblackfriday);
_dayofweek = DateTime.GetDayOfWeek(_tblackfriday);
_myholiday = _whenis_holiday(_ba,_year,_month,_day,_dayofweek,new int[]{22,5,4,3,2,1,7,6});
return DateTime.DateParse(Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false));
}
public static cholidays._tholidayis  _whenis_christmasday(BA _ba,int _year) throws Exception{
long _tchristmasday = 0L;
cholidays._tholidayis _myholiday = null;
// Christmas is fixed at 25 December, so no weekday table is needed; the weekday is read from the
// parsed ticks.
_tchristmasday = DateTime.DateParse("25/12/"+Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),false));
_myholiday = new cholidays._tholidayis();
_myholiday.Initialize();
_myholiday.IsValid = true;
_myholiday.Month = DateTime.GetMonth(_tchristmasday);
_myholiday.Day = DateTime.GetDayOfMonth(_tchristmasday);
_myholiday.Year = DateTime.GetYear(_tchristmasday);
_myholiday.DayOfWeek = DateTime.GetDayOfWeek(_tchristmasday);
Common.LogImpl("","Christmas Day Is "+Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false)+"  -  "+_define_daysofweek[_myholiday.DayOfWeek],(int) (0));
return _myholiday;
}
public static cholidays._tholidayis  _whenis_easterday(BA _ba,int _year) throws Exception{
cholidays._tholidayis _myholiday = null;
long _a = 0L;
long _b = 0L;
long _c = 0L;
long _g = 0L;
long _h = 0L;
long _k = 0L;
long _m = 0L;
long _n = 0L;
long _month = 0L;
long _day = 0L;
long _tds = 0L;
_myholiday = new cholidays._tholidayis();
_myholiday.Initialize();
_myholiday.IsValid = true;
// Gregorian Easter computus
_b = (long) (Common.Floor((double) (_year)/(double)100));
// This rounds the year down to a multiple of 19, so c becomes year mod 19. For 2024, a = 106 * 19
// = 2014 and c = 10.
_a = (long) (Common.Floor((double) (_year)/(double)19)*19);
_c = (long) (_year-_a);
_g = (long) (Common.Floor(((double) (_b-17))/(double)25));
_h = (long) (_b-Common.Floor((double) (_b)/(double)4)-Common.Floor(((double) (_b-_g))/(double)3)+(19*_c)+15);
// This reduces h modulo 30. For 2024, b = 20 and g = 0, so h = 20 - 5 - 6 + 190 + 15 = 214, which
// becomes 4.
_h = (long) (_h-Common.Floor((double) (_h)/(double)30)*30);
_k = (long) (Common.Floor((double) (_h)/(double)28)*Common.Floor((double) (29)/(double)(_h+1))*Common.Floor(((double) ((21-_c)))/(double)11));
// k can be nonzero only when h is 28 or 29, so for most years m equals h. For 2024, k = 0 and m =
// 4.
_k = (long) (Common.Floor((double) (_h)/(double)28)*(1-_k));
_m = _h-_k;
_n = (long) (Common.Floor((double) (_year)/(double)4)+_year+_m+2-_b+Common.Floor((double) (_b)/(double)4));
// n is reduced modulo 7 to a weekday offset. For 2024, n = 506 + 2024 + 4 + 2 - 20 + 5 = 2521,
// which becomes 1, so the next line gives n = 4 - 1 = 3.
_n = (long) (_n-Common.Floor((double) (_n)/(double)7)*7);
_n = _m-_n;
// Month is 4 only when n is at least 4, otherwise 3. For 2024, floor(43/44) + 3 = 3 and day = 3 +
// 28 = 31, giving 31 March.
_month = (long) (Common.Floor((double) (_n+40)/(double)44)+3);
_day = (long) (_n+28-Common.Floor((double) (_month)/(double)4)*31);
// This changes the date format for the whole app, which also fixes the format for later parses in
// other methods.
DateTime.setDateFormat("dd/MM/yyyy");
_tds = DateTime.DateParse(Common.SmartStringFormatter("",Common.NumberFormat2(_day,(int) (2),(int) (0),(int) (0),false))+"/"+Common.SmartStringFormatter("",Common.NumberFormat2(_month,(int) (2),(int) (0),(int) (0),false))+"/"+Common.SmartStringFormatter("",Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),false)));
_myholiday.Month = (int) (DateTime.GetMonth(_tds));
_myholiday.Day = (int) (DateTime.GetDayOfMonth(_tds));
_myholiday.Year = (int) (DateTime.GetYear(_tds));
_myholiday.DayOfWeek = (int) (DateTime.GetDayOfWeek(_tds));
Common.LogImpl("","Easter Day Is "+Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false)+"  -  "+_define_daysofweek[_myholiday.DayOfWeek],(int) (0));
return _myholiday;
}
/**
 * Uses the same computation as _whenis_easterday but returns only the ticks for Easter Sunday and
 * does not log.
 */
public static long  _whenis_easterday2(BA _ba,int _y) throws Exception{
long _a = 0L;
long _b = 0L;
long _c = 0L;
long _g = 0L;
long _h = 0L;
long _k = 0L;
long _m = 0L;
long _n = 0L;
long _month = 0L;
long _day = 0L;
// Gregorian Easter computus
_b = (long) (Common.Floor((double) (_y)/(double)100));
_a = (long) (Common.Floor((double) (_y)/(double)19)*19);
_c = (long) (_y-_a);
_g = (long) (Common.Floor(((double) (_b-17))/(double)25));
_h = (long) (_b-Common.Floor((double) (_b)/(double)4)-Common.Floor(((double) (_b-_g))/(double)3)+(19*_c)+15);
_h = (long) (_h-Common.Floor((double) (_h)/(double)30)*30);
_k = (long) (Common.Floor((double) (_h)/(double)28)*Common.Floor((double) (29)/(double)(_h+1))*Common.Floor(((double) ((21-_c)))/(double)11));
_k = (long) (Common.Floor((double) (_h)/(double)28)*(1-_k));
_m = _h-_k;
_n = (long) (Common.Floor((double) (_y)/(double)4)+_y+_m+2-_b+Common.Floor((double) (_b)/(double)4));
_n = (long) (_n-Common.Floor((double) (_n)/(double)7)*7);
_n = _m-_n;
_month = (long) (Common.Floor((double) (_n+40)/(double)44)+3);
_day = (long) (_n+28-Common.Floor((double) (_month)/(double)4)*31);
DateTime.setDateFormat("dd/MM/yyyy");
return DateTime.DateParse(Common.SmartStringFormatter("",Common.NumberFormat2(_day,(int) (2),(int) (0),(int) (0),false))+"/"+Common.SmartStringFormatter("",Common.NumberFormat2(_month,(int) (2),(int) (0),(int) (0),false))+"/"+Common.SmartStringFormatter("",Common.NumberFormat2(_y,(int) (4),(int) (0),(int) (0),false)));
}
/**
 * Same table as Mother's Day, applied to 1 August: the second Sunday of August, returned as ticks.
 */
public static long  _whenis_fathersday2(BA _ba,int _year) throws Exception{
int _month = 0;
int _day = 0;
int _dayofweek = 0;
cholidays._tholidayis _myholiday = null;
long _tfathersday = 0L;
_tfathersday = DateTime.DateParse("01/08/"+Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),false));
_month = DateTime.GetMonth(_tfathersday);
_day = DateTime.GetDayOfMonth(_tfathersday);
_dayofweek = DateTime.GetDayOfWeek(_tfathersday);
_myholiday = _whenis_holiday(_ba,_year,_month,_day,_dayofweek,new int[]{7,1,7,6,5,4,3,2});
DateTime.setDateFormat("dd/MM/yyyy");
return DateTime.DateParse(Common.SmartStringFormatter("",Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false))+"/"+Common.SmartStringFormatter("",Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false))+"/"+Common.SmartStringFormatter("",Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false)));
}
/**
 * Given the weekday of a known day in the month, this works back to the weekday of the 1st. It
 * uses it to pick a day from the table, then walks forward to get that day's weekday. Month and
 * Year are copied unchecked, and the resulting Day is not checked against the month's length.
 */
public static cholidays._tholidayis  _whenis_holiday(BA _ba,int _year,int _month,int _day,int _dayofweek,int[] _daysofflexibility) throws Exception{
cholidays._tholidayis _return = null;
int _i = 0;
_return = new cholidays._tholidayis();
_return.Initialize();
_return.IsValid = false;
_return.Month = _month;
_return.Year = _year;
// step back from the given day to the weekday of the 1st of the month
{
final int step3 = 1;
// Every caller passes day 1, so this loop does not run and the weekday passed in is already that
// of the 1st.
final int limit3 = (int) (_day-1);
for (_i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_dayofweek = (int) (_dayofweek-1);
if (_dayofweek<1) { 
_dayofweek = (int) (7);};
 }
};
if (_dayofweek>=1 && _dayofweek<=7) { 
_return.IsValid = true;
// items 1-7: the day of the first wanted weekday when the 1st is Sunday..Saturday; item 0: days added to it
_return.Day = _daysofflexibility[_dayofweek];
// Item 0 shifts the pick by whole weeks, or by extra days in the case of Black Friday.
if (_daysofflexibility[(int) (0)]!=0) { 
_return.Day = (int) (_return.Day+_daysofflexibility[(int) (0)]);
 };
// advance the weekday up to the resulting day
{
final int step14 = 1;
final int limit14 = _return.Day;
// The weekday is advanced Day - 1 times, so it ends on the weekday of Day itself. For Mother's Day
// with the 1st on a Wednesday, Day is 12: 4 + 11 steps wraps to 1, which is Sunday.
for (_i = (int) (1) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
if (_i<_return.Day) { 
_dayofweek = (int) (_dayofweek+1);
if (_dayofweek>7) { 
_dayofweek = (int) (1);};
 };
 }
};
_return.DayOfWeek = _dayofweek;
};
return _return;
}
public static cholidays._tholidayis  _whenis_mothersday(BA _ba,int _year) throws Exception{
int _month = 0;
int _day = 0;
int _dayofweek = 0;
cholidays._tholidayis _myholiday = null;
long _tmothersday = 0L;
_tmothersday = DateTime.DateParse("01/05/"+Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),false));
_month = DateTime.GetMonth(_tmothersday);
_day = DateTime.GetDayOfMonth(_tmothersday);
_dayofweek = DateTime.GetDayOfWeek(_tmothersday);
// Item 0 = 7 adds one week to the first Sunday, giving the second Sunday of May. For example, if 1
// May is a Wednesday (4), item 4 gives 5, and 5 + 7 = 12.
_myholiday = _whenis_holiday(_ba,_year,_month,_day,_dayofweek,new int[]{7,1,7,6,5,4,3,2});
Common.LogImpl("","Mothers Day Is "+Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false)+"  -  "+_define_daysofweek[_myholiday.DayOfWeek],(int) (0));
return _myholiday;
}
public static long  _whenis_mothersday2(BA _ba,int _year) throws Exception{
int _month = 0;
int _day = 0;
int _dayofweek = 0;
cholidays._tholidayis _myholiday = null;
long _tmothersday = 0L;
_tmothersday = DateTime.DateParse("01/05/"+Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),false));
_month = DateTime.GetMonth(_tmothersday);
_day = DateTime.GetDayOfMonth(_tmothersday);
_dayofweek = DateTime.GetDayOfWeek(_tmothersday);
_myholiday = _whenis_holiday(_ba,_year,_month,_day,_dayofweek,new int[]{7,1,7,6,5,4,3,2});
DateTime.setDateFormat("dd/MM/yyyy");
return DateTime.DateParse(Common.SmartStringFormatter("",Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false))+"/"+Common.SmartStringFormatter("",Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false))+"/"+Common.SmartStringFormatter("",Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false)));
}
public static cholidays._tholidayis  _whenis_newyearsday(BA _ba,int _year) throws Exception{
int _iyear = 0;
long _tnewyearsday = 0L;
cholidays._tholidayis _myholiday = null;
// Returns the New Year's Day that follows the given year, so an input of 2024 gives 1 January
// 2025.
_iyear = (int) (_year+1);
_tnewyearsday = DateTime.DateParse("01/01/"+Common.NumberFormat2(_iyear,(int) (4),(int) (0),(int) (0),false));
_myholiday = new cholidays._tholidayis();
_myholiday.Initialize();
_myholiday.IsValid = true;
_myholiday.Month = DateTime.GetMonth(_tnewyearsday);
_myholiday.Day = DateTime.GetDayOfMonth(_tnewyearsday);
_myholiday.Year = DateTime.GetYear(_tnewyearsday);
_myholiday.DayOfWeek = DateTime.GetDayOfWeek(_tnewyearsday);
Common.LogImpl("","New Years Day Is "+Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false)+"  -  "+_define_daysofweek[_myholiday.DayOfWeek],(int) (0));
return _myholiday;
}
public static cholidays._tholidayis  _whenis_newyearseve(BA _ba,int _year) throws Exception{
long _tnewyearseve = 0L;
cholidays._tholidayis _myholiday = null;
// Parsed from the fixed string 31/12 of the given year, so the record's fields come from the ticks
// rather than from constants.
_tnewyearseve = DateTime.DateParse("31/12/"+Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),false));
_myholiday = new cholidays._tholidayis();
_myholiday.Initialize();
_myholiday.IsValid = true;
_myholiday.Month = DateTime.GetMonth(_tnewyearseve);
_myholiday.Day = DateTime.GetDayOfMonth(_tnewyearseve);
_myholiday.Year = DateTime.GetYear(_tnewyearseve);
_myholiday.DayOfWeek = DateTime.GetDayOfWeek(_tnewyearseve);
Common.LogImpl("","New Years Eve Is "+Common.NumberFormat2(_myholiday.Month,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Day,(int) (2),(int) (0),(int) (0),false)+"/"+Common.NumberFormat2(_myholiday.Year,(int) (4),(int) (0),(int) (0),false)+"  -  "+_define_daysofweek[_myholiday.DayOfWeek],(int) (0));
return _myholiday;
}
}
