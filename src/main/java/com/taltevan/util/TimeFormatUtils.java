/*
 * Parses "yyyy-MM-dd HH:mm:ss" strings in the default time zone to derive an age, a year/month
 * label or an ordering; unparseable text throws ParseException to the caller.
 */
package com.taltevan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 用于时间格式的处理
 */

public class TimeFormatUtils {
    /**
     * 用于返回对应年龄
     *
     * @param timeStr 2022-01-22 00:00:00
     * @return
     * @throws ParseException
     */
    public static int getAge(String timeStr) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(timeStr);
        Calendar cal = Calendar.getInstance();
        // A date later than now gives age 0 rather than a negative number.
        if (cal.getTime().before(date)) {
            return 0;
        }
        int nowYear = cal.get(Calendar.YEAR);
        int nowMonth = cal.get(Calendar.MONTH);
        int nowDay = cal.get(Calendar.DAY_OF_MONTH);
        // cal is reused, so the current year, month and day are saved above before setTime
        // replaces them with the parsed date.
        cal.setTime(date);
        int yearMinus = nowYear - cal.get(Calendar.YEAR);
        int monthMinus = nowMonth - cal.get(Calendar.MONTH);
        int dayMinus = nowDay - cal.get(Calendar.DAY_OF_MONTH);
        int age = yearMinus;
        // One year is dropped when this year's birthday has not arrived yet; for example, born in
        // May with the current month March four years on, yearMinus 4 and monthMinus -2 give 3,
        // and the same month with an earlier current day also gives 3.
        if (monthMinus < 0) {
            age = age - 1;
        } else if (monthMinus == 0) {
            if (dayMinus < 0) {
                age = age - 1;
            }
        }
        return age;
    }

    /**
     * 用于 什么月的时间
     *
     * @param timeStr 2022-01-22 00:00:00
     * @return 2022/01 2022/10
     * @throws ParseException
     */
    public static String getFormatYearMonth(String timeStr) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(timeStr);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added, and months below 10 get a leading zero, so
        // March gives "/03".
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        return cal.get(Calendar.YEAR) + "/" + (nowMonth > 9 ? nowMonth : "0" + nowMonth);
    }

    /**
     * 用于判断 beginTime 是否比 endTime 晚
     *
     * @param beginTime 2022-01-22 00:00:00
     * @param endTime   2022-01-23 00:00:00
     * @return
     * @throws ParseException
     */
    public static boolean isTimeLarger(String beginTime, String endTime) throws ParseException {
        // The comparison is strict, so equal times return false.
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(beginTime)).after(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime));
    }
}
