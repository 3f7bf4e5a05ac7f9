/*
 * Checks DateUtils: text from getCurrentTime parses back with parseDateTime to the current time,
 * text in "yyyy-MM-dd HH:mm:ss" parses in the local time zone, any other format and null give
 * null, and the day-bound helpers span exactly one day that contains now.
 */
package com.jaldavo.printmanrec.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void storedLoginTimeParsesBackForTheSevenHourRule() {
        String saved = DateUtils.getCurrentTime();
        long now = DateUtils.parseDateTime(saved);
        // The two-second margin covers the saved text holding only whole seconds and the time that
        // passes between the calls.
        assertTrue(Math.abs(System.currentTimeMillis() - now) < 2000);
        // SplashAct: a session saved 7 h ago is still valid, one second more is not.
        String sevenHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now - 25200000L));
        // 25200000 ms is 7 × 3600 × 1000; now came from text with whole seconds, so formatting and
        // parsing it back must lose nothing.
        assertEquals(25200000L, now - DateUtils.parseDateTime(sevenHoursAgo));
        assertEquals(new GregorianCalendar(2020, 0, 2, 3, 4, 5).getTimeInMillis(),
                (long) DateUtils.parseDateTime("2020-01-02 03:04:05"));
    }

    @Test
    public void unparsableTimeGivesNull() {
        assertNull(DateUtils.parseDateTime("2020-01-02T03:04:05"));
        assertNull(DateUtils.parseDateTime(null));
    }

    @Test
    public void dayBoundsAndBirthday() {
        long now = System.currentTimeMillis();
        assertTrue(DateUtils.getTodayStartMillis() <= now && now <= DateUtils.getTodayEndMillis());
        assertTrue(DateUtils.getYesterdayStartMillis() < DateUtils.getTodayStartMillis());
        // Today's end is its last millisecond, so end + 1 − 86400000 (24 hours) equals today's
        // start.
        assertEquals(DateUtils.getTodayStartMillis(), DateUtils.getTodayEndMillis() + 1 - 86400000L);
        // isDateInToday takes month and day as "MMdd" text, and today's own month and day must
        // match.
        assertTrue(DateUtils.isDateInToday(new SimpleDateFormat("MMdd", Locale.CHINA).format(new Date())));
    }
}
