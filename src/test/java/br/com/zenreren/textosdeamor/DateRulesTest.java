/*
 * Checks the date rules of cholidays and funcoes under Robolectric: Easter and the other movable
 * days by year, the week number, and the seasonal periods. The period checks read the current
 * time, so each one first moves the clock with now(); the @Config instruments the keywords package
 * so that DateTime's time reads follow that clock. Dates are built in the default time zone and
 * compared as day/month/year text.
 */
package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The date rules that the seasonal texts and the weekly tips rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
public class DateRulesTest {
    private BA ba;

    @Before
    public void processBA() {
        // A fresh process-level BA on the application context for each test, passed to the module
        // subs.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "", "test");
    }

    /**
     * clear() drops every field, milliseconds included, and Calendar months start at 0, hence
     * month - 1: day(2024, 1, 1, 10) is 1 January 2024 at 10:00 local time.
     */
    private static long day(int year, int month, int dayOfMonth, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth, hour, 0, 0);
        return c.getTimeInMillis();
    }

    /**
     * Moves the clock to noon of the given day.
     */
    private static void now(int year, int month, int dayOfMonth) {
        SystemClock.setCurrentTimeMillis(day(year, month, dayOfMonth, 12));
    }

    /**
     * Plain day/month/year, with no padding and months from 1: Easter 2024 gives "31/3/2024".
     */
    private String date(long ticks) {
        return DateTime.GetDayOfMonth(ticks) + "/" + DateTime.GetMonth(ticks) + "/" + DateTime.GetYear(ticks);
    }

    @Test
    public void easterFallsOnTheGregorianSunday() throws Exception {
        assertEquals("31/3/2024", date(cholidays._whenis_easterday2(ba, 2024)));
        assertEquals("20/4/2025", date(cholidays._whenis_easterday2(ba, 2025)));
        assertEquals("21/4/2019", date(cholidays._whenis_easterday2(ba, 2019)));
        assertEquals("23/3/2008", date(cholidays._whenis_easterday2(ba, 2008)));
        assertEquals("25/4/2038", date(cholidays._whenis_easterday2(ba, 2038)));
    }

    @Test
    public void secondSundaysBlackFridayAndEasterUnderTheAppsDayFirstFormat() throws Exception {
        cholidays._process_globals();
        // date() reads the fields of the ticks, so this format reaches only the code inside
        // cholidays.
        DateTime.setDateFormat("dd/MM/yyyy");
        assertEquals("11/5/2025", date(cholidays._whenis_mothersday2(ba, 2025)));
        assertEquals("10/8/2025", date(cholidays._whenis_fathersday2(ba, 2025)));
        assertEquals("29/11/2024", date(cholidays._whenis_blackfriday2(ba, 2024)));
        // Only has to finish without throwing for 2025 under this format.
        cholidays._logallholidays(ba, 2025);
        cholidays._tholidayis easter = cholidays._whenis_easterday(ba, 2025);
        assertEquals("20/4/2025", easter.Day + "/" + easter.Month + "/" + easter.Year);
    }

    @Test
    public void carnivalRunsUpToAshWednesdayBeforeEaster() throws Exception {
        // (the host's clock only goes forward: dates ascend)
        now(2024, 1, 28);
        assertFalse(funcoes._iscarnivalperiod(ba));
        now(2024, 2, 13);
        // Easter 2024 is 31 March, so Ash Wednesday falls 46 days before, on 14 February: the 13th
        // and the 14th count, the 15th does not. In 2025, Easter on 20 April puts the carnival
        // Tuesday on 4 March.
        assertTrue(funcoes._iscarnivalperiod(ba));
        now(2024, 2, 14);
        assertTrue(funcoes._iscarnivalperiod(ba));
        now(2024, 2, 15);
        assertFalse(funcoes._iscarnivalperiod(ba));
        now(2025, 1, 10);
        assertFalse(funcoes._iscarnivalperiod(ba));
        now(2025, 3, 4);
        assertTrue(funcoes._iscarnivalperiod(ba));
    }

    @Test
    public void weekNumberStartsOnTheFirstMonday() throws Exception {
        // 1 January 2024 is a Monday, so the 1st to the 7th are week 1 and Monday the 8th starts
        // week 2. In 2025 the first Monday is the 6th, so Sunday the 5th is week 0. In 2023 the
        // first Monday is 2 January, so Sunday 31 December is 51 full weeks later, in week 52.
        assertEquals(1, funcoes._getweekofyear(ba, day(2024, 1, 1, 10)));
        assertEquals(1, funcoes._getweekofyear(ba, day(2024, 1, 7, 10)));
        assertEquals(2, funcoes._getweekofyear(ba, day(2024, 1, 8, 10)));
        assertEquals(0, funcoes._getweekofyear(ba, day(2025, 1, 5, 10)));
        assertEquals(1, funcoes._getweekofyear(ba, day(2025, 1, 6, 10)));
        assertEquals(52, funcoes._getweekofyear(ba, day(2023, 12, 31, 10)));
    }

    @Test
    public void specialPeriodsCoverTheirDays() throws Exception {
        // Each pair pins an edge: early March ends after the 9th, and the 2024 Easter period runs
        // from 24 March to Easter Sunday, the 31st. Early December ends after the 26th, and the
        // Christmas season runs from 27 December to 5 January.
        now(2024, 3, 9);
        assertTrue(funcoes._isearlymarch(ba));
        now(2024, 3, 10);
        assertFalse(funcoes._isearlymarch(ba));
        now(2024, 3, 23);
        assertFalse(funcoes._iseasterperiod(ba));
        now(2024, 3, 24);
        assertTrue(funcoes._iseasterperiod(ba));
        now(2024, 3, 31);
        assertTrue(funcoes._iseasterperiod(ba));
        now(2024, 4, 1);
        assertFalse(funcoes._iseasterperiod(ba));
        now(2024, 6, 12);
        assertTrue(funcoes._isearlyjune(ba));
        now(2024, 6, 14);
        assertFalse(funcoes._isearlyjune(ba));
        now(2024, 12, 26);
        assertTrue(funcoes._isearlydecember(ba));
        assertFalse(funcoes._ischristmasseason(ba));
        now(2024, 12, 27);
        assertFalse(funcoes._isearlydecember(ba));
        assertTrue(funcoes._ischristmasseason(ba));
        now(2025, 1, 5);
        assertTrue(funcoes._ischristmasseason(ba));
        now(2025, 1, 6);
        assertFalse(funcoes._ischristmasseason(ba));
    }
}
