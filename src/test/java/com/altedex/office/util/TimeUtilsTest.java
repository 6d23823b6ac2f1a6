/*
 * Checks TimeUtils' conversions of fixed instants to text, with the JVM default zone pinned to
 * Asia/Shanghai before each test and restored after it, so the expected strings hold on any
 * machine.
 */
package com.altedex.office.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The times the screens show: message times (default pattern), resume dates ("yyyy.MM"), VIP end
 * date ("yyyy.MM.dd"), interview time ("yyyy-MM-dd HH:mm"), and the picker's Date round trip.
 */
public class TimeUtilsTest {

    private TimeZone saved;

    @Before
    public void setUp() {
        // The default zone is JVM-wide, so the old one is kept here for tearDown to restore for
        // later tests.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void millisFormatInDeviceZone() {
        long millis = 1577934245000L; // 2020-01-02 03:04:05 UTC
        // Shanghai is UTC+8, so 03:04:05 UTC reads 11:04:05.
        assertEquals("2020-01-02 11:04:05", TimeUtils.millis2String(millis));
        assertEquals("2020.01", TimeUtils.millis2String(millis, "yyyy.MM"));
        assertEquals("2020.01.02", TimeUtils.millis2String(millis, "yyyy.MM.dd"));
        assertEquals("2020-01-02 11:04", TimeUtils.millis2String(millis, "yyyy-MM-dd HH:mm"));
        assertEquals("1970-01-01 08:00:00", TimeUtils.millis2String(0));
        // This expects the zone to be read at each call, not fixed when the utility loads.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("2020-01-02 03:04:05", TimeUtils.millis2String(millis));
    }

    @Test
    public void pickedDateRoundTripsThroughMillis() {
        Calendar calendar = Calendar.getInstance();
        // Zeroes every field, including the clock's milliseconds that set() leaves alone, so the
        // instant is exactly 23:59:59.000.
        calendar.clear();
        calendar.set(2019, Calendar.DECEMBER, 31, 23, 59, 59);
        Date picked = calendar.getTime();
        long millis = TimeUtils.date2Millis(picked);
        assertEquals(picked, new Date(millis));
        assertEquals("2019.12", TimeUtils.millis2String(millis, "yyyy.MM"));
        assertEquals("2019-12-31 23:59:59", TimeUtils.millis2String(millis));
    }

    @Test
    public void nowGivesNumbersForTheYearAndMonthPickers() {
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        int month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        assertEquals(now.get(Calendar.YEAR), year);
        // Calendar months start at 0, while MM starts at 1.
        assertEquals(now.get(Calendar.MONTH) + 1, month);
        // 19 characters, as in 2020-01-02 11:04:05.
        assertEquals(19, TimeUtils.getNowTimeString().length());
    }
}
