package com.jaldavo.printmanrec.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类. Times are stored and read back as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm:ss" text, or null when it is not one.
     */
    public static Long parseDateTime(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            LogUtils.logError("时间解析失败：" + text);
            return null;
        }
    }

    public static long getTodayStartMillis() {
        return dayStart(0).getTimeInMillis();
    }

    public static long getTodayEndMillis() {
        return dayStart(1).getTimeInMillis() - 1;
    }

    public static long getYesterdayStartMillis() {
        return dayStart(-1).getTimeInMillis();
    }

    /**
     * Whether today is the given month and day ("MMdd", as in an ID card number).
     */
    public static boolean isDateInToday(String mmdd) {
        return new SimpleDateFormat("MMdd", Locale.CHINA).format(new Date()).equals(mmdd);
    }

    private static Calendar dayStart(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        return calendar;
    }
}
