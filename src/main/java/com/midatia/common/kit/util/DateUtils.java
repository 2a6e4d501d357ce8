/*
 * Date formatting and parsing through SimpleDateFormat in the default locale, plus calendar-day
 * comparisons. The format and parse methods build a fresh formatter on each call, so none is
 * shared between threads. Day comparisons reduce both times to local midnight with startOfDay and
 * then count whole days between them with dayDiff.
 */
package com.midatia.common.kit.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text as the server sends it ("yyyy-MM-dd HH:mm:ss") and as the screens show it.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static String format(Date date, String pattern) {
        // A null date gives an empty string rather than an exception, so callers can put the
        // result straight into a view.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * A null pattern gives "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateTime(long millis, String pattern) {
        return format(new Date(millis), pattern == null ? DATE_TIME : pattern);
    }

    /**
     * Null when the text is empty or does not match the pattern.
     */
    public static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Unlike daysSince, a text that does not match gives null here instead of a thrown
            // ParseException.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parse(String text) {
        return parse(text, DATE_TIME);
    }

    public static Date parseDate(String text) {
        return parse(text, DATE_TIME);
    }

    public static boolean isToday(long millis) {
        // The second argument is the current time, so a positive result means the given time lies
        // on an earlier calendar day and a future time gives a negative count.
        return dayDiff(millis, System.currentTimeMillis()) == 0;
    }

    public static boolean isYesterday(long millis) {
        return dayDiff(millis, System.currentTimeMillis()) == 1;
    }

    /**
     * Whole calendar days from the given server time until today.
     */
    public static int daysSince(String time) throws ParseException {
        Date date = new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(time);
        return dayDiff(date.getTime(), System.currentTimeMillis());
    }

    public static int getDaysSince(String time) throws ParseException {
        return daysSince(time);
    }

    public static int getDayDiff(String time) throws ParseException {
        return daysSince(time);
    }

    private static int dayDiff(long from, long to) {
        // Rounding absorbs days that are 23 or 25 hours long when daylight saving changes: a
        // 23-hour gap gives 23/24 ≈ 0.96, which rounds to 1. Example: 22:00 yesterday to 01:00
        // today are only 3 hours apart, but their midnights are 24 hours apart, so the result is
        // 1.
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY);
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Zeroing every field below the day in the default time zone yields that day's local
        // midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
