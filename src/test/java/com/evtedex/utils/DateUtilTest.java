package com.evtedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** Device expiry countdowns and time spans, whatever the phone's time zone. */
public class DateUtilTest {

    @Test
    public void remainingTimeIsASpanNotAClockTime() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // 200000 s left: 2 whole days, the rest (27200 s) is 7 h 33 min.
            long expire = 200000L;
            long day = expire / 86400L;
            assertEquals("07h33", DateUtil.getStringDateExTime((expire - day * 86400L) * 1000L, new SimpleDateFormat("HH'h'mm")));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void fitTimeSpanKeepsTheLargestUnits() {
        assertEquals("1天1小时", DateUtil.millis2FitTimeSpan(90061000L, 2));
        // Under an hour with day and hour units: nothing to show, the screen says time is short.
        assertTrue(StringUtil.isEmpty(DateUtil.millis2FitTimeSpan(30 * 60000L, 2)));
    }

    @Test
    public void quietHoursCompareAndBadTextIsZero() {
        assertTrue(DateUtil.stringToLong("22:00", "HH:mm") > DateUtil.stringToLong("07:00", "HH:mm"));
        assertEquals(0L, DateUtil.stringToLong("late", "HH:mm"));
    }
}
