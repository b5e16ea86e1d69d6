/*
 * Parses a date string and counts the whole calendar days from today to that date.
 */
package com.solladex.lorvivo.util.otherutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 倒计时天数
 */
public class TimeUtil {

    /**
     * 今天到 date（按 pattern 解析）的天数：今天为 0，已过去为负数；解析失败为 0
     */
    public static long getCountDownDays(String pattern, String date) {
        Date target;
        try {
            target = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
        Calendar t = Calendar.getInstance();
        t.setTime(target);
        Calendar today = Calendar.getInstance();
        // Both calendars are cut to midnight, so the time of day never changes the count.
        for (Calendar c : new Calendar[]{t, today}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding instead of truncating absorbs days of 23 or 25 hours: a target two days ahead
        // that spans a one-hour clock shift gives 47/24, about 1.96, which rounds to 2.
        return Math.round((t.getTimeInMillis() - today.getTimeInMillis()) / (24d * 3600 * 1000));
    }
}
