/*
 * Date helpers over "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" strings. parseFull turns both forms into
 * a Date, or null, and each public method decides what null means: echo the input, throw, or
 * return false. getDays instead works from a numeric year, month and day.
 */
package com.solladex.lorvivo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类：时间戳格式化、年份月份列表（见 recruitment 的 DateUtils），以及简历、考试倒计时用到的日期换算
 */
public class DateUtils extends com.taltevan.recruitment.util.DateUtils {

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static Date parseFull(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        // The pattern is chosen by length. "2015-07-01" (10 chars) uses the date-only pattern and
        // anything longer uses the full one, so "2015-07-01 08:30" fails and yields null.
        String pattern = time.trim().length() > 10 ? FULL_PATTERN : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "2015-07-01 00:00:00" -> "2015/07"；无法解析时原样返回
     */
    public static String getFormatYearMonth(String time) {
        Date date = parseFull(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat("yyyy/MM", Locale.CHINA).format(date);
    }

    /**
     * 按生日（"yyyy-MM-dd HH:mm:ss"）计算周岁
     */
    public static int getAge(String birthday) {
        Date date = parseFull(birthday);
        if (date == null) {
            // Unlike the other helpers, an unparsable or null birthday throws here.
            throw new IllegalArgumentException("birthday: " + birthday);
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: born on day 200 of 2000, with today day 150 of 2024, gives 24 - 1 = 23.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * 前一个时间是否晚于后一个时间；任一个无法解析时为 false
     */
    public static boolean isTimeLarger(String first, String second) {
        Date d1 = parseFull(first);
        Date d2 = parseFull(second);
        if (d1 == null || d2 == null) {
            return false;
        }
        // Equal times give false.
        return d1.getTime() > d2.getTime();
    }

    /**
     * 聊天式时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd"，更早 "yyyy-MM-dd"
     */
    public static String getNewChatTime(String time) {
        Date date = parseFull(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Day numbers are compared only within one calendar year; times from other years go to
            // the full-date branch.
            int diff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (diff == 0) {
                return hm.format(date);
            } else if (diff == 1) {
                return "昨天 " + hm.format(date);
            }
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 今天到指定日期的天数，拆成百位、十位、个位三个数字；已过去的日期为 {0, 0, 0}
     */
    public static int[] getDays(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // The target is cloned from today so it keeps midnight, which makes the difference a whole
        // number of days.
        Calendar target = (Calendar) today.clone();
        target.set(year, month - 1, day);
        long days = (target.getTimeInMillis() - today.getTimeInMillis()) / (24L * 3600 * 1000);
        if (days < 0) {
            days = 0;
        }
        // Example: 365 days gives {3, 6, 5}; 1200 is capped at 999 and gives {9, 9, 9}.
        days = Math.min(days, 999);
        return new int[]{(int) (days / 100), (int) (days / 10 % 10), (int) (days % 10)};
    }
}
