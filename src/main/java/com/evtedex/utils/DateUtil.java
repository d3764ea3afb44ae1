package com.evtedex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dates and time spans as text.
 */
public class DateUtil {

    /**
     * Now, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getStringDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A moment (ms since 1970) in local time, in the given format.
     */
    public static String getStringDate(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /**
     * A span of time (ms), e.g. the time left before a device expires: 27200000 with "HH" gives
     * "07". The span is laid out from 0 in GMT, so the time zone adds nothing.
     */
    public static String getStringDateExTime(long time, SimpleDateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }

    /**
     * Today in the given format.
     */
    public static String getUserDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * The current hour, "00" to "23".
     */
    public static String getHour() {
        return new SimpleDateFormat("HH").format(new Date());
    }

    /**
     * Milliseconds gone since the given moment.
     */
    public static long testDate(long startTime) {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * The moment (ms) of a date text in the given pattern; 0 when it does not parse.
     */
    public static long stringToLong(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat(pattern).parse(date);
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A span (ms) in its largest units, at most precision of them (day, hour, minute, second):
     * 90000000 with 2 gives "1天1小时". Units that are 0 are left out, so a span below the last
     * unit gives "".
     */
    public static String millis2FitTimeSpan(long millis, int precision) {
        String[] units = {"天", "小时", "分钟", "秒"};
        long[] unitLen = {86400000L, 3600000L, 60000L, 1000L};
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            millis = 0;
        }
        for (int i = 0; i < Math.min(precision, units.length); i++) {
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        return sb.toString();
    }
}
