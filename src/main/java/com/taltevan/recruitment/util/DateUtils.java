/*
 * Static helpers that turn millisecond timestamps held in strings into display dates or relative
 * ages, and build year and month string lists. Formatting uses SimpleDateFormat with the device's
 * default time zone.
 */
package com.taltevan.recruitment.util;

import com.taltevan.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具类，比较日期格式转换
 */

public class DateUtils {

    /**
     * 格式化时间戳
     * @param data
     * @return
     */
    public static String timeStamp2Date(String data){
        // No null or empty guard here, so such input makes Long.parseLong throw
        // NumberFormatException, unlike formatTime and formatAllTime.
        Long timeStamp = Long.parseLong(data);
        String date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // SimpleDateFormat formats a Number as epoch milliseconds, so 0 becomes 1970-01-01 in
            // UTC.
            String times = simpleDateFormat.format(timeStamp);
            // Parsing and reformatting with the same pattern gives back the same string, and if
            // parsing throws, date stays null.
            date=simpleDateFormat.format(simpleDateFormat.parse(times));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 格式化时间戳
     * @param data
     * @return
     */
    public static String formatTime(String data){
        // Null or empty input returns an empty string, but non-numeric text still throws
        // NumberFormatException.
        if(data==null||StringUtils.isEmpty(data)){
            return "";
        }
        Long timeStamp = Long.parseLong(data);
        String date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            java.lang.String times = simpleDateFormat.format(timeStamp);
            date=simpleDateFormat.format(simpleDateFormat.parse(times));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
    /**
     * 格式化时间戳
     * @param data
     * @return
     */
    public static String formatAllTime(String data){
        if(data==null||StringUtils.isEmpty(data)){
            return "";
        }
        Long timeStamp = Long.parseLong(data);
        String date = null;
        // HH is a 24-hour clock, so 15:05 stays 15:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        try {
            java.lang.String times = simpleDateFormat.format(timeStamp);
            date=simpleDateFormat.format(simpleDateFormat.parse(times));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 时间格式转换为多久之前
     *
     * @return
     */
    public static String formatTimeToAgo(String time) {
        if (time == null || StringUtils.isEmpty(time)) {
            return "";
        }
        java.util.Date date = new java.util.Date(Long.parseLong(time));
        Date now = new Date();
        long time1 = now.getTime();
        long time2 = date.getTime();
        // A future timestamp gives a negative interval, which takes the first branch and reads as
        // just now.
        long interval = time1 - time2;
        if (interval < 3600 * 1000) {
            return "刚刚";
        } else if (interval < 3600 * 24 * 1000) {
            long hour = toHours(interval);
            // The bound is half-open, so 5,400,000 ms (90 minutes) truncates to 1 hour and
            // 3,599,999 ms is still just now.
            return (hour > 0 ? hour : 1) + "小时前";
        } else if (interval < 7 * 24 * 3600 * 1000) {
            long day = toDays(interval);
            return (day > 0 ? day : 1) + "天前";
        } else if (interval < 30 * 24 * 3600L * 1000) {
            // Weeks are whole days divided by 7, so 20 days gives 2 weeks.
            long week = toDays(interval) / 7;
            return (week > 0 ? week : 1) + "周前";
        } else if (interval < 365 * 24 * 3600L * 1000) {
            // Months count 30-day blocks, so 45 days gives 1 month.
            long month = toMonths(interval);
            return (month > 0 ? month : 1) + "月前";
        } else {
            // A year here is 12 months of 30 days, so 400 days gives 13 months and then 1 year.
            long year = toYears(interval);
            return (year > 0 ? year : 1) + "年前";
        }
    }

    /**
     * Each converter truncates with integer division and builds on the smaller unit, starting from
     * milliseconds.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 12L;
    }
    /**
     * 创建从1953年到若干年之前的年份列表
     *
     * @param yearsAgo
     * @return
     */
    public static List<String> createYears(int yearsAgo) {
        List<String> years = new ArrayList<>();
        // 返回日历的一个实例
        Calendar calendar = Calendar.getInstance();
        // 获取当前年份
        int currentYear = calendar.get(Calendar.YEAR);
        // If yearsAgo pushes maxYear below 1953, the loop never runs and the list is empty.
        int maxYear = currentYear - yearsAgo;
        // The list starts at 1953, includes maxYear itself, and holds years in ascending order as
        // strings.
        for (int i = 1953; i <= maxYear; i++) {
            years.add(i + "");
        }
        return years;
    }
    public static List<String> createMonths() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove months.
        return Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
    }
}
