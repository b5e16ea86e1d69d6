/*
 * Static helpers shared across the app: date parsing and formatting, number rounding, dp-to-pixel
 * conversion, cache-file paths, login and VIP checks, and jumps into web pages. Many methods read
 * the cached account from ACacheUtil and flags from MMKV or SPUtils, so they depend on what login
 * stored and what LoginOut clears. Network helpers send requests through HttpManager with
 * CommonEncryptionUtils parameters, or through a Retrofit client built per call. Their callbacks
 * write MMKV state or post EventBus MessageEvents. Mutable static state is shared by every caller:
 * the click timestamp, the per-thread date format and the public key fields.
 */
package com.solladex.lorvivo.util.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.ApiConstant;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.ConstEmojiData;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.course.ResultBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.ProvinceBean;
import com.solladex.lorvivo.entity.search.LevelBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.http.PostRoute;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.personal.NewerWelfareActivity;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.ui.activity.web.CommonNativeWebActivity;
import com.solladex.lorvivo.ui.dialog.DoTestCurrencyPop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.JsonData;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.util.data.SkinSPUtils;
import com.solladex.lorvivo.util.encryption.Base64Utils;
import com.solladex.lorvivo.util.encryption.Md5Tool;
import com.solladex.lorvivo.util.otherutil.CenterImageSpan;
import com.lorvivo.greendao.entity.User;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.AppManager;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.utils.Md5Utils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import skin.support.SkinCompatManager;

public class MyUtils {

    /**
     * Radius in kilometres; getDistance multiplies the central angle by it, so its results come
     * out in kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;
    /**
     * 小程序路径
     */
    public static String MINI_PROCEDURE_URL = "subPackages/activity/page";
    public static int isOppoOrXiaoMi = 0;
    public static int monthlyActivities = 1;
    /**
     * Extension-to-MIME pairs scanned by getMIMEType. The first column must be a lowercase
     * extension that includes its leading dot, because that is the form getMIMEType extracts
     * before comparing.
     */
    private static final String[][] MIME_MapTable = {
            //{后缀名，MIME类型}
            {".doc", "application/msword"},
            {"", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"", "application/vnd.ms-excel"},
            {"", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".pdf", "application/pdf"},
            {"", "application/vnd.ms-powerpoint"},
            {"", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".txt", "text/plain"},
            {"", "application/vnd.ms-works"},
            {"", "*/*"}
    };
    private static final String TAG = "MyUtils";
    /**
     * One SimpleDateFormat per thread, created lazily by getDateFormat, because a SimpleDateFormat
     * keeps mutable state while parsing. isToday and isLessThanToday both parse through it.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    /**
     * 处理表情
     * @param context 上下文
     * @param tv
     * @param str 需要显示表情的字符串
     * @return
     */
    public static SpannableString getEmotionContent(final Context context, final TextView tv, String str) {
        // Scans the text with a pattern and puts an image span over each match, sized from the
        // TextView's text size. Text that does not match stays as plain characters in the returned
        // SpannableString.
        SpannableString spannableString = new SpannableString(str);

        Resources res = context.getResources();


        String regexEmotion = "";// 正则表达式，用来判断消息内是否有表情
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 利用表情名字获取到对应的图片
            Integer imgRes = ConstEmojiData.findEmojiInfo(key).getImage();
            // Only keys whose emoji entry has a real resource (anything other than -1) get a span.
            // findEmojiInfo must return an entry for every matched key, or getImage fails.
            if (imgRes != -1) {
                // 压缩表情图片
                float mPercent = 7;
                float mDensity = 15;
                // The casts apply before the arithmetic, so this is integer math. A 40px text size
                // gives 40*15/7 = 85px square icons, a little over twice the text height.
                int size = (int) tv.getTextSize() * (int) mDensity / (int) mPercent;
                Bitmap bitmapOne = BitmapFactory.decodeResource(res, imgRes);
                // The decoded resource is stretched to size by size with filtering, so a
                // non-square source loses its aspect ratio.
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOne, size, size, true);

                CenterImageSpan span = new CenterImageSpan(context, bitmap);

                // The span covers exactly the matched characters. With EXCLUSIVE_EXCLUSIVE, text
                // inserted at either edge is not pulled into the image span.
                spannableString.setSpan(span, start, start + key.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return spannableString;
    }

    /**
     * 查找视频缓存文件夹中具有指定名字的文件
     */
    public static File getVideoFile(String fileName) {
        // Cache folders are tried in a fixed order, and the first one that holds the file wins.
        File file = new File(ApiConstant.PATH_VIDEO_CACHE_NEW, fileName + ".mp4");
        if (!file.exists()) {
            file = new File(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO, fileName + ".mp4");
        }
        if (!file.exists()) {
            file = new File(ApiConstant.PATH_VIDEO_CACHE_OLD, fileName + ".mp4");
        }
        if (!file.exists()) {
            file = new File(ApiConstant.PATH_VIDEO_CACHE_OLD_TWO, fileName + ".mp4");
        }
        // If no folder holds the file, the last candidate path is still returned, so callers must
        // check exists() before reading it.
        return file;
    }

    /**
     * 查找视频缓存文件夹中具有指定名字的文件
     */
    public static File getTempVideoFile(String fileName) {
        // Uses the same folder order as getVideoFile but looks for the partial-download name
        // ending in ".mp4.temp". Here too, a path that does not exist comes back when nothing is
        // found.
        File file = new File(ApiConstant.PATH_VIDEO_CACHE_NEW, fileName + ".mp4.temp");
        if (!file.exists()) {
            file = new File(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO, fileName + ".mp4.temp");
        }
        if (!file.exists()) {
            file = new File(ApiConstant.PATH_VIDEO_CACHE_OLD, fileName + ".mp4.temp");
        }
        if (!file.exists()) {
            file = new File(ApiConstant.PATH_VIDEO_CACHE_OLD_TWO, fileName + ".mp4.temp");
        }
        return file;
    }

    /**
     * 保存用户的token
     *
     * @param token 新的 token
     */
    public static void saveUserToken(final String token) {
        Log.d("TAG", "saveUserToken");
        // Stored in the process-wide default MMKV instance under "userToken", replacing any
        // earlier token.
        MMKV.defaultMMKV().encode("userToken", token);
    }

    /**
     * 计算两个时间的天数
     * @param time1
     * @param time2
     * @return
     */
    public static boolean getDistanceTime(long time1, long time2) {
        // Takes the absolute difference, so the argument order does not matter.
        long diff;
        if (time1 < time2) {
            diff = time2 - time1;
        } else {
            diff = time1 - time2;
        }
        // Integer division truncates. 36 hours (129,600,000 ms) divided by 86,400,000 gives 1, so
        // the result is true; 23 hours gives 0, so it is false.
        return diff / (24 * 60 * 60 * 1000) >= 1;
    }

    /**
     * 替换城市名称筛选帖子
     */
    public static String changeName(String name) {
        // Only exact, case-sensitive matches of the listed region names are replaced; any other
        // name is returned unchanged. A null name throws because equals is called on it.
        if (name.equals("澳门特别行政区")) {
            name = "";
        }
        if (name.equals("广西壮族自治区")) {
            name = "";
        }
        if (name.equals("宁夏回族自治区")) {
            name = "";
        }
        if (name.equals("内蒙古自治区")) {
            name = "";
        }
        if (name.equals("")) {
            name = "";
        }
        if (name.equals("")) {
            name = "";
        }
        return name;
    }


    //退出登录
    public static void LoginOut() {
        //清空用户 Token,和UserId
        ACacheUtil.getInstance().clearUserToken(ACacheUtil.getInstance().getUserId()); // 清空数据库值
        // The token was cleared with getUserId() before setAccount(null) below, so the id is read
        // while the account is still cached. These keys hold the stored login data and are removed
        // one by one.
        ACacheUtil.getInstance().clearn("Emaccount");
        ACacheUtil.getInstance().clearn("USER_ACCOUNT");
        ACacheUtil.getInstance().clearn("USER_PASSWORDT");
        ACacheUtil.getInstance().setAccount(null);
        // Posted only after the account is set to null, so subscribers handling this event already
        // see a logged-out cache.
        EventBus.getDefault().post(new MessageEvent("", null));
        // The contains check means the key is removed only when it was set.
        if (SPUtils.getInstance().contains("resumePerfect")) {
            SPUtils.getInstance().remove("resumePerfect");
        }
    }

    /**
     * 获得文件的mime类型
     *
     * @param file
     * @return
     */
    public static String getMIMEType(File file) {
        // Returned for names without a dot and for extensions that are not in MIME_MapTable.
        String type = "*/*";
        String fName = file.getName();
        //获取后缀名前的分隔符"."在fName中的位置
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }
        //获取文件后缀名并转成小写
        String end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if (end == "") return type;
        //在MIME和文件类型的匹配表中找到对应的MIME类型
        for (int i = 0; i < MIME_MapTable.length; i++) {
            // The loop scans the whole table without breaking, so if an extension appeared twice
            // the later row would win. For example, "Report.PDF" is lowercased to ".pdf" and
            // yields "application/pdf".
            if (end.equals(MIME_MapTable[i][0]))
                type = MIME_MapTable[i][1];
        }
        return type;
    }


    public static List<String> getCountList(int currentMaxCount) {
        // Builds a calendar grid for the current month: one "0" placeholder per weekday cell
        // before day 1, then "1" up to currentMaxCount.
        List<String> currentList = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        //把当前日期月份的第一天的日期设置日历中
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the grid starts on Sunday. A
        // month that starts on Wednesday (4) gets three placeholders; one that starts on Sunday
        // gets none.
        int value = calendar.get(Calendar.DAY_OF_WEEK);
        if (value != 1) {
            for (int i = 0; i < value - 1; i++) {
                currentList.add("0"); //上月的数据用“0”代替
            }
        }
        // currentMaxCount is used as the day count without checks; getCurrentMonthLastDay()
        // supplies the matching value for this month.
        for (int i = 0; i < currentMaxCount; i++) {
            currentList.add(String.valueOf(i + 1));
        }
        return currentList;
    }

    /**
     * 获取当月最后一天
     */
    public static int getCurrentMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        // roll changes only the DATE field and wraps within the month instead of moving into the
        // previous month. Rolling day 1 back by one therefore lands on the last day, such as 30 in
        // April or 29 in a leap-year February.
        calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        int MaxDate = calendar.get(Calendar.DATE);
        return MaxDate;
    }

    public static boolean isToday(String dateString) {
        try {
            // Compares the parsed date with now by year and day of year in the default time zone.
            // Any failure, including a null or unparsable string, is caught and reported as not
            // today.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            Calendar pre = Calendar.getInstance();
            // The "yyyy-MM-dd" format reads only the leading date. A full "2017-03-08 15:09:38"
            // string from getLiveTimeStr parses as 8 March, and the time part is ignored.
            Date predate = getDateFormat().parse(dateString);
            pre.setTime(predate);
            return pre.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && pre.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //得到系统日期时间
    public static String getNewDate() {
        // A new formatter is built on every call, so nothing is shared between threads. The output
        // looks like "2017-03-08" in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(new Date(System.currentTimeMillis()));
        return dateString;
    }

    //得到系统当前时间
    public static String getCurrentTime() {
        // Same approach as getNewDate, with the time to the second, for example "2017-03-08
        // 15:09:38".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(new Date(System.currentTimeMillis()));
        return dateString;
    }

    //是否小于今天
    public static boolean isLessThanToday(String dateString) {
        try {
            // Strictly earlier only. An earlier year always counts; within the same year only a
            // smaller day of year counts. Today, future dates and unparsable strings all return
            // false.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            Calendar pre = Calendar.getInstance();
            Date predate = getDateFormat().parse(dateString);
            pre.setTime(predate);

            if (pre.get(Calendar.YEAR) < calendar.get(Calendar.YEAR)) {
                return true;
            } else if (pre.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                if (pre.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) < 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static SimpleDateFormat getDateFormat() {
        // Creates this thread's formatter with the China locale on the thread's first call; later
        // calls on the same thread reuse it.
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd",
                    Locale.CHINA));
        }
        return DateLocal.get();
    }

    //直播课程时间是今天显示时分，不是则显示日期
    public static String getLiveTimeStr(String dateString) {
        String str = "";
        // dateString must follow "yyyy-MM-dd HH:mm:ss", because formatstring parses that pattern
        // while isToday reads only its date part.
        if (isToday(dateString) == true) {
            str = formatstring(dateString, false);
        } else {
            str = formatstring(dateString, true);
        }

        return str;
    }


    /**
     * 得到 时分 或 月日
     * <p>
     * 2017-03-08 15:09:38 -> 15:09
     * 2017-03-08 15:09:38 -> 03-08
     */
    public static String formatstring(String dateString, boolean bool) {
        // Parses the full timestamp. When bool is true it returns zero-padded month-day; otherwise
        // it returns hour and minute. A string that does not match is logged and yields null.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = sdf1.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(strtodate);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);//月份是从0开始的
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String day = null;
            String time = null;
            // A zero minute is written by joining "0" twice, so 15:00:00 becomes "15:00".
            if (minute == 0) {
                day = String.valueOf(minute) + "" + String.valueOf(minute);
                time = String.valueOf(hour) + ":" + day;
            } else {
                time = String.valueOf(hour) + ":" + minute;
            }
            if (bool == true) {
                String mm = "";
                String dd = "";
                mm = "" + (month + 1);
                dd = "" + date;
                // Calendar months are zero-based, so one is added first. Single digits then get a
                // leading zero: 8 March becomes "03-08".
                if ((month + 1) < 10) {
                    mm = "0" + mm;
                }
                if (date < 10) {
                    dd = "0" + dd;
                }
                return mm + "-" + dd;
            } else {
                return time;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 得到 年-月-日
     * <p>
     * 2017-03-08 15:09:38 -> 2017-3-8
     */
    public static String formatString(String dateString) {
        // Uses the same parse as formatstring but returns year, month and day without padding. It
        // returns null when the input does not match the full timestamp pattern.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = sdf1.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(strtodate);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);//月份是从0开始的
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String day = null;
            if (minute != 0) {
                day = String.valueOf(minute) + "";
            }
            return year + "-" + (month + 1) + "-" + date;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将 dp转换为与之相等的 px值
     */
    public static int dp2px(Context context, float dp) {
        // Without a context, a density of 2 is assumed: 10dp becomes 20.5 and then 20px.
        if (context == null) {
            return (int) (dp * 2 + 0.5f);
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 plus 0.5, giving 28px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置金额的大小
     * @param content 金额内容
     * @return
     */
    public static SpannableString setTextSpan(String content) {
        // Only the text before the first "/" is enlarged to 18dp and coloured. content must
        // contain "/", because indexOf returns -1 otherwise and setSpan rejects an end before the
        // start.
        SpannableString span = new SpannableString(content);
        span.setSpan(new AbsoluteSizeSpan(18, true), 0,
                span.toString().indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0,
                span.toString().indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 两个数相除，返回一个浮点型的数据
     * @param x 被除数
     * @param y 除数
     * @return 浮点型的结果
     */
    public static float divide(Object x, Integer y, int scale) {
        // Null inputs or a zero divisor return 0 instead of throwing, so a 0 result can also mean
        // the input was rejected.
        float resultFloat = 0;
        if (x == null || y == null || y == 0) {
            return resultFloat;
        }
        BigDecimal result;
        try {
            // The division happens in float before BigDecimal sees it, so rounding works on the
            // float approximation. divide(1, 3, 2) gives 0.33333334 and then 0.33.
            if (x instanceof Integer) {
                int trueNum = (Integer) x;
                result = new BigDecimal((float) trueNum / y);
                BigDecimal resultbg = result.setScale(scale, BigDecimal.ROUND_HALF_UP);
                resultFloat = resultbg.floatValue();
            } else if (x instanceof Long) {
                long trueNum = (Long) x;
                result = new BigDecimal((float) trueNum / y);
                BigDecimal resultbg = result.setScale(scale, BigDecimal.ROUND_HALF_UP);
                resultFloat = resultbg.floatValue();
            } else {
                // Any other type is cast to Float. A Double or String raises ClassCastException,
                // which the catch below turns into 0.
                result = new BigDecimal((Float) x / y);
                BigDecimal resultbg = result.setScale(scale, BigDecimal.ROUND_HALF_UP);
                resultFloat = resultbg.floatValue();
            }
        } catch (Throwable e) {
            return 0;
        }
        return resultFloat;
    }

    public static float add(Float x, Float y, int scale) {
        float resultFloat = 0;
        BigDecimal result;
        // Null operands return 0. Otherwise the float sum is rounded half-up to scale: add(1.25f,
        // 2.5f, 1) gives 3.75 and then 3.8.
        if (x == null || y == null) {
            return resultFloat;
        }
        try {
            result = new BigDecimal(x + y);
            BigDecimal resultbg = result.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return resultbg.floatValue();
        } catch (Throwable e) {
            return 0;
        }

    }

    public static int getSignBg() {
        // nextInt(6) yields an index from 0 to 5 into the array below.
        int postion = new Random().nextInt(6);
        int[] bgs = new int[]{R.drawable.bg_sign_share_one, R.drawable.bg_sign_share_two, R.drawable.bg_sign_share_three,
                R.drawable.bg_sign_share_four, R.drawable.bg_sign_share_five, R.drawable.bg_sign_share_six,
                R.drawable.bg_sign_share_seven};
        return bgs[postion];
    }

    public static String getWhichDay() {
        Calendar cd = Calendar.getInstance();
        // The day of week is read in GMT+8 whatever the device zone is, so near midnight it can
        // differ from the local weekday.
        cd.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));//设置时区
        // Calendar numbers the days from 1 (Sunday) to 7 (Saturday). Each number is replaced by
        // its English name; the numeric string would come back only if no branch matched.
        String week = String.valueOf(cd.get(Calendar.DAY_OF_WEEK)); //获取星期

        if ("1".equals(week)) {
            week = "Sunday";
        } else if ("2".equals(week)) {
            week = "Monday";
        } else if ("3".equals(week)) {
            week = "Tuesday";
        } else if ("4".equals(week)) {
            week = "Wednesday";
        } else if ("5".equals(week)) {
            week = "Thursday";
        } else if ("6".equals(week)) {
            week = "Friday";
        } else if ("7".equals(week)) {
            week = "Saturday";
        }
        return week;
    }

    /**
     * 将json转成list
     *
     * @param json
     * @param <T>
     * @return
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        // The JSON first goes through LorvivoGetUtil.ReJsonVtr and is then parsed as a List of
        // clazz. TypeToken.getParameterized builds that generic type at runtime, because T itself
        // is erased.
        JsonData jsonData = new JsonData(); List<T> list =
                (List<T>) jsonData.jsonToList(LorvivoGetUtil.ReJsonVtr(json), TypeToken.getParameterized(List.class, clazz).getType());
        return list;
    }


    /**
     * 将String 转成map
     *
     * @param key
     * @param value
     * @return
     */
    public static Map<String, String> stringToMap(String key, String value) {
        // Returns a new mutable HashMap with the single given entry.
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * 今天是否已经签到了
     *
     * @return
     */
    public static boolean toadyIsSign() {
        //判断用户是否登录
        if (!CommonUtils.isLogin()) return false;
        // The sign-in record is stored in SPUtils under the user id, as the user id and a date
        // separated by a comma. It counts only when the first field equals the current id and
        // isToday accepts the second field.
        String userSignTime = SPUtils.getInstance().getString(String.valueOf(ACacheUtil.getInstance().getUserId()));
        if (ACacheUtil.getInstance().getUserId() != null&&!StringUtils.isEmpty(userSignTime)) {
            // Both fields are read after the split, so the stored value must contain a comma.
            String[] split = userSignTime.split(",");
            if (String.valueOf(ACacheUtil.getInstance().getUserId()).equals(split[0]) && isToday(split[1])) {//判断是否签到 今天
                return true;
            }
        }
        return false;
    }

    /**
     * 拿到总缓存的数量
     *
     * @return
     */
    public static int getDownLoadTotal() {
        // A fresh DBManager is made over the application instance, closed and opened before the
        // query, and left open afterwards.
        DBManager mDBManager = new DBManager(BaseApplication.getInstance());
        mDBManager.Close();
        mDBManager.Open();
        List<VideoCacheT> videoCacheDetils = mDBManager.SelectAllByDownLoad();
        // A null list and an empty list both count as 0.
        if (videoCacheDetils == null || videoCacheDetils.size() == 0) return 0;
        int totalNumber = videoCacheDetils.size();
        return totalNumber;

    }


    /**
     * 根据城市名获取Id
     *
     * @param currentCity
     */
    public static int getIdByCityName(String currentCity) {
        // Lookup table from a name to its numeric id, held as a string.
        HashMap<String, String> map = new HashMap<>();
        map.put("", "13");
        map.put("", "39");
        map.put("", "33");
        map.put("", "35");
        map.put("", "28");
        map.put("", "14");
        map.put("", "20");
        map.put("", "28");
        map.put("", "23");
        map.put("", "21");
        map.put("", "19");
        map.put("", "17");
        map.put("", "10");
        map.put("", "24");
        map.put("", "18");
        map.put("", "15");
        map.put("", "11");
        map.put("", "9");
        map.put("", "30");
        map.put("", "8");
        map.put("", "32");
        map.put("", "26");
        map.put("", "16");
        map.put("", "3");
        map.put("", "27");
        map.put("", "38");
        map.put("", "22");
        map.put("", "40");
        map.put("", "31");
        map.put("", "29");
        map.put("", "25");
        map.put("", "12");
        // Names missing from the table fall back to id 15; found values are parsed to int.
        if (map.get(currentCity) == null) {
            return 15;
        } else {
            return Integer.parseInt((map.get(currentCity) + ""));
        }
    }

    //计算两次点击的间隔时长
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between accepted clicks. Because lastClickTime is static, one
     * gate is shared by every caller in the app.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500; // 点击间隔

    /**
     * 是否在点击间隔 外
     */
    public static boolean isFastClick() {
        // Returns true when at least 500 ms have passed since the previous call. The timestamp is
        // updated on every call, even a rejected one: calls at 0, 300 and 900 ms give false at 300
        // and true at 900. Taps every 300 ms keep being rejected.
        long currentTimeMillis = System.currentTimeMillis();
        boolean flag = (currentTimeMillis - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = currentTimeMillis;
        return flag;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Same rounding as dp2px, but context must not be null.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 从订单配置中解析课程 Id
     *
     * @param orderDetial
     * @return
     */
    public static List<Integer> getSubCourseId(String orderDetial) {
        // The config holds segments separated by "|", and the first comma field of each segment is
        // a course id: "12,a|15,b" gives [12, 15].
        List<Integer> list = new ArrayList<>();
        // A null or empty config yields [-1], so contains() with a real course id is false. A
        // non-numeric first field throws NumberFormatException to the caller.
        if (StringUtils.isEmpty(orderDetial)) {
            list.add(-1);
            return list;
        }
        String[] split = orderDetial.split("\\|");
        for (String s : split) {
            String[] split1 = s.split(",");
            list.add(Integer.parseInt(split1[0]));
        }
        return list;
    }
    public static void startService(Context mContext){
        // Opens the online customer-service chat page in AgreementWebView, passing the address
        // under "Url".
        mContext.startActivity(new Intent(mContext, AgreementWebView.class).putExtra("Url","https://chat2440.talk99.cn/chat/chat/p.do?_server=0&encrypt=1&c=TALK99_C_ID&f=TALK99_F_ID&g=TALK99_G_ID&refer=zkbapp").putExtra("title",""));

    }
    public static void startTenActivity(Context mContext){
        // Logged-out users get the base page. Logged-in users get the account appended as the
        // phone query parameter, which needs ACacheUtil to hold an account.
        if (!CommonUtils.isLogin()) {
            mContext.startActivity(new Intent(mContext, AgreementWebView.class).putExtra("needShare",false).putExtra("Url", "https://m.edu-portal.example/ckCollage/index.html").putExtra("title", "学历提升 报名减免"));
        }else {
            Log.d(TAG, "startTenActivity: "+ACacheUtil.getInstance().getAccount().getAccount());
            mContext.startActivity(new Intent(mContext, AgreementWebView.class).putExtra("needShare",false).putExtra("Url", "https://m.edu-portal.example/ckCollage/index.html?phone=" + ACacheUtil.getInstance().getAccount().getAccount()).putExtra("title", "学历提升 报名减免"));
        }
    }

    public static File getCacheFile(@NonNull String url) {
        // Path in shared external storage under a "007" folder. The file is named by hashing the
        // URL with Md5Tool and keeping its extension, so the same URL always maps to the same
        // file.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "007" + "/" + getFileName(url));
    }

    public static File getCacheFile2(String name, @NonNull String url) {
        // Uses the app-specific external files directory instead of shared storage, and a name
        // chosen by the caller in place of the hash.
        return new File(BaseApplication.getInstance().getExternalFilesDir(null) + "/" + "007" + "/" + getFileName2(name, url));
    }

    public static String getFileName(@NonNull String url) {
        // For example, ".../video.mp4" becomes the Md5Tool hash of the whole URL followed by
        // ".mp4".
        return Md5Tool.hashKey(url) + "." + getFileType(url);
    }

    public static String getFileName2(String name, @NonNull String url) {
        return name + "." + getFileType(url);
    }

    public static String getFileType(String paramString) {
        if (TextUtils.isEmpty(paramString))
            return "";
        // The extension is everything after the last dot; null, empty or dotless input returns an
        // empty string.
        int i = paramString.lastIndexOf('.');
        if (i <= -1)
            return "";
        return paramString.substring(i + 1);
    }

    public static File getCacheDir(String url) {
        // Folder that getCacheFile places its files in.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "007" + "/");
    }

    public static File getCacheDir2(String url) {
        // Folder that getCacheFile2 places its files in.
        return new File(BaseApplication.getInstance().getExternalFilesDir(null).getAbsolutePath() + "/" + "007" + "/");
    }


    /**
     * 判断是否默认是VIP
     */

    public static boolean isBuyQuestionVip() {
        // No cached account means not VIP, even when the MMKV flag is set, because this check runs
        // first.
        if(ACacheUtil.getInstance().getAccount()==null)return false;
        // Either the locally stored "tikuvip" flag or an account flag equal to 1 grants VIP.
        return  MMKV.defaultMMKV().decodeBool("tikuvip",false) ||ACacheUtil.getInstance().getAccount().getIfTikuVip() == 1;
    }

    /**
     * 判断是否VIP 或者已经买了Id的课程
     *
     * @param courseId
     * @return
     */
    public static boolean isBuyQuestionVipOrBuyCourse(int courseId) {
        // VIP status short-circuits. Otherwise courseId is looked up among the ids that
        // getSubCourseId parses from the account's order config.
        if (isBuyQuestionVip()) return true;
        // Without an account the config is null, so getSubCourseId returns [-1].
        String orderDetial = ACacheUtil.getInstance().getAccount() == null ? null : ACacheUtil.getInstance().getAccount().getOrderDetial().getConfig();
        Log.d("TAG", courseId + "onClickToExercise: " + orderDetial);
        List<Integer> integers = getSubCourseId(orderDetial);
        return integers.contains(courseId);
    }

    public static String getCourseConfig() {
        // Reads through the cached account and its order details with no null checks, so a
        // logged-in account with order details is required.
        return ACacheUtil.getInstance().getAccount().getOrderDetial().getConfig();
    }

    //消耗学币做题

    public static void doQuestionXKB(Context mContext, DoTestCurrencyPop.OnEnterListener onEnterListener) {
        int isPertect;
        // A balance of at least 100 chooses popup mode 1, otherwise mode 2. The same 100 is passed
        // to DoTestCurrencyPop, and the cached account must exist.
        if (ACacheUtil.getInstance().getAccount().getXkwMoney() >= 100) {
            isPertect = 1;//有足够的学币
        } else isPertect = 2;//无足够的学币


        DoTestCurrencyPop doTestCurrencyPop = new DoTestCurrencyPop(mContext, isPertect, 100, 2, onEnterListener);
        XPopup.Builder builder = new XPopup.Builder(mContext);
        // XPopup builds and shows the custom popup on the given context.
        builder.asCustom(doTestCurrencyPop).show();
    }

    //地区数据

    private static void saveProvinceName(String provinceName, final Context context) {

        // The name is saved locally before the request. If the request fails, the stored name
        // changes while the stored id keeps its previous value.
        SharedPreferencesUtil.saveCityName(context, "selectedcity", provinceName);
        Map<String, Object> map = new HashMap<>();
        map.put("name", provinceName);

        // The parameters go through CommonEncryptionUtils.getEncryptionMap before the request, the
        // same pattern that getUserOpenPack uses.
        Map<String, String> encryptionMap = CommonEncryptionUtils.getEncryptionMap(map);
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getProvinceId(encryptionMap)
                .compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<ProvinceBean>() {
            @Override
            protected void onSuccess(ProvinceBean provinceBean) {
                if (provinceBean != null) {
                    // The id is saved before "SELECT_CITY_HOME" is posted, so subscribers that
                    // read selectedcityId see the new id.
                    SharedPreferencesUtil.saveCityID(context, "selectedcityId", provinceBean.getId());
                    EventBus.getDefault().post(new MessageEvent("SELECT_CITY_HOME"));
                }
            }

            @Override
            protected void onFail(String msg, int code, boolean isNetError) {

            }
        });
    }


    /**
     * 计算地球上任意两点(经纬度)距离
     *
     * @param longitude1 第一点经度
     * @param latitude1  第一点纬度
     * @param longitude2 第二点经度
     * @param latitude2  第二点纬度
     * @return 返回距离 单位：千米
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Haversine formula on radian angles: s = 2·asin(√(sin²(Δlat/2) + cos lat1·cos
        // lat2·sin²(Δlon/2))), which is then multiplied by EARTH_RADIUS.
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式
        s = s * EARTH_RADIUS;//弧长乘地球半径（半径为千米）
        s = Math.round(s * 10000d) / 10000d;//精确距离的数值
        // Two rounding steps: first to four decimals, then Math.round(s*10)/10 to one decimal. For
        // example, 12.34567 becomes 12.3457, round(123.457) is 123, and the result is 12.3 km.
        s = ((double) Math.round(s * 1000 / 100)) / 10;//保留小数点后1位（千米）
        return s;
    }

    /**
     * 经纬度转化弧度
     *
     * @param d
     * @return
     */
    private static double rad(double d) {
        // Degrees times π/180, so 180 gives π.
        return d * Math.PI / 180.0;
    }

    public static String getImei(Context context) {
        try {
            // Calls getImei(int) by reflection for slot 0. Any failure, such as a missing method,
            // a refused permission or a null result, is caught and returns an empty string.
            TelephonyManager manage = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = manage.getClass().getMethod("getImei", int.class);
            String imei1 = method.invoke(manage, 0).toString();
            return imei1;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return "";
    }

    public static void initOppoData(Context mContext) {
        //获取oppo广告判断

        if (MMKVUtils.getInstance().getOppoState().equals("1")) return;

        // The report runs until it succeeds once. The early return above checks for stored state
        // "1", which is written only after a response with a body.
        String oaid = "";
        if (DeviceID.supportedOAID(mContext)) {
            //支持 OAID 时获取
            oaid = DeviceIdentifier.getOAID(mContext);
        }
        Log.d(TAG, "OPPOOAID111: " + oaid);
        //加密
        String ouId = encode(oaid.getBytes(), "");
        // One timestamp is reused in the body, in the signature input and in the "timestamp"
        // header, so all three agree.
        String timeStampMillis = String.valueOf(System.currentTimeMillis());
        // The signature input is the JSON body text followed by the timestamp. The two strings
        // must stay identical up to that point, or the signature no longer matches the body.
        String signature = '{' + "\"appType\":1," + "\"dataType\":1," + "\"ascribeType\":0," + "\"channel\":1," + "\"ouId\":\"" + ouId
                + "\",\"type\":0,\"pkg\":\"com.crgk.eduol\",\"timestamp\":" + timeStampMillis + "}" + timeStampMillis + "";

        String postJson = '{' + "\"appType\":1," + "\"dataType\":1," + "\"ascribeType\":0," + "\"channel\":1," + "\"ouId\":\""
                + ouId + "\",\"type\":0,\"pkg\":\"com.crgk.eduol\",\"timestamp\":" + timeStampMillis + "}";
        Log.d("TAG", postJson + "OPPOinitOppoData: " + System.currentTimeMillis() + "==" + signature);
        // On each request from this client, the first interceptor adds the MD5 of the signature as
        // the "signature" header, plus the JSON content type and the timestamp.
        // BackendInterceptor, added second, runs after it in the chain.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder newBuilder = chain.request().newBuilder();
                        String signatureNew = Md5Utils.getMD5(signature);
                        newBuilder.addHeader("signature", signatureNew).addHeader("Content-Type", "application/json")
                                .addHeader("timestamp", timeStampMillis);
                        Response response = chain.proceed(newBuilder.build());
                        return response;
                    }
                }).addInterceptor(new com.taltevan.http.BackendInterceptor());


        // A new Retrofit instance and client are built on every call, with a fixed base URL and
        // Gson conversion.
        Retrofit retrofit =
                new Retrofit.
                        Builder().
                        baseUrl("https://api.ads.heytapmobi.com/").
                        client(builder.build()).
                        addConverterFactory(GsonConverterFactory.create()).
                        build();
        PostRoute postRoute = retrofit.create(PostRoute.class);
        // The body is the trimmed JSON, posted as UTF-8 application/json through
        // PostRoute.postFlyRoute.
        Call<ResultBean> resultBeanCall = postRoute.postFlyRoute(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson.trim()));
        resultBeanCall.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, retrofit2.Response<ResultBean> response) {
                // A response without a body leaves the state unset, so the next call retries.
                // Failures below are only logged.
                if (response.body() == null) return;
                Log.d("TAG", response.body().getRet().toString() + "" + call.toString());
                MMKVUtils.getInstance().setOppoState("1");
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                Log.d("TAG", t.toString() + "" + call.toString());
            }
        });
    }

    /**
     * AES加密
     *
     * @param content
     * @param password
     * @return
     */
    public static String encode(byte[] content, String password) {
        try {
            // The password is Base64-decoded into the raw AES key, which must decode to 16, 24 or
            // 32 bytes. The cipher uses ECB with PKCS5 padding, and any failure returns an empty
            // string.
            SecretKeySpec key = new SecretKeySpec(Base64Utils.decode(password), "AES");// 转换为AES专用密钥
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化为加密模式的密码器
            // CR and LF are stripped so the Base64 text stays on one line when it is embedded in
            // the JSON body.
            return Base64Utils.encode(cipher.doFinal(content)).replaceAll("\r", "").replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 加密 小米数据传送
     * @param content
     * @param password
     * @return
     */
    public static String encrypt(String content, String password) {
        try {
            // Null or empty content or password returns null rather than throwing.
            if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(password)) {
                char[] contentChars = content.toCharArray();
                char[] passwordChars = password.toCharArray();
                byte[] buffer = new byte[contentChars.length];

                for (int i = 0; i < contentChars.length; ++i) {
                    // & binds tighter than ^, so each password char is masked to its low byte
                    // before the XOR, and the byte cast keeps the low 8 bits. 'a' (97) ^ 'b' (98)
                    // gives 3, and the password repeats through i % length.
                    buffer[i] = (byte) (contentChars[i] ^ passwordChars[i % passwordChars.length] & 255);
                }

                // The XOR bytes are Base64-encoded. Decoding and applying the same XOR with the
                // same password gives back single-byte content.
                return Base64Utils.encode(buffer);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keys read by sendXiaoMi: sign_key is placed before the signed text and encrypt_key is passed
     * to encrypt. Both are public, mutable statics.
     */
    public static String encrypt_key = "", sign_key = "";

    /**
     * xiaomi 数据传送
     *
     * @param mContext
     * @return
     */
    public static Map<String, Object> sendXiaoMi(Context mContext) {

        Map<String, Object> map = new HashMap<>();

        try {
            // The OAID is fetched only when the library reports support; otherwise the oaid
            // parameter is sent blank.
            String oaid = "";
            if (DeviceID.supportedOAID(mContext)) {
                //支持 OAID 时获取
                oaid = DeviceIdentifier.getOAID(mContext);
            }
            //加密
            String pramentStr = "oaid=" + oaid + "&conv_time=" + String.valueOf(System.currentTimeMillis()) + "&client_ip=" + getIPAddress();
            //签名
            String params = pramentStr + "&sign=" + Md5Utils.getMD5(sign_key + "&" + URLEncoder.encode(pramentStr, "UTF-8"));
            //加密数据
            String encrypt = null;
            // params already holds the query plus a sign, which is the MD5 of sign_key, "&" and
            // the URL-encoded query. The whole signed string is XOR-encrypted with encrypt_key
            // here.
            try {
                encrypt = encrypt(params, encrypt_key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each map value is URL-encoded before it is stored, and the log line rebuilds the
            // same query from those values.
            map.put("appId", URLEncoder.encode("", "UTF-8"));
            map.put("info", URLEncoder.encode(encrypt, "UTF-8"));
            map.put("customer_id", URLEncoder.encode("", "UTF-8"));
            map.put("conv_type", URLEncoder.encode("APP_REGISTER", "UTF-8"));
            Log.d(TAG, "sendXiaoMi: http://trail.e.mi.com/global/log?appId=" + URLEncoder.encode("", "UTF-8") + "&info=" + URLEncoder.encode(encrypt, "UTF-8") + "&customer_id=" + URLEncoder.encode("", "UTF-8") + "&conv_type=" + URLEncoder.encode("APP_REGISTER", "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 获取 wifi 的 IP 地址
     */
    public static String getIPAddress() {
        // 获取wifi服务
        WifiManager wifiManager = (WifiManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = Formatter.formatIpAddress(ipAddress);
        return ip;

    }

    public static void refundTime(String s, TextView tv_data_time) {
        // The current time is formatted and parsed back so it keeps whole seconds only, the same
        // precision as s.
        Date nowDate = new Date();
        SimpleDateFormat nowsimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowdate = nowsimpleDateFormat.format(nowDate);
        Date nowdate1 = parseDate(nowdate, "yyyy-MM-dd HH:mm:ss");

        // s must follow "yyyy-MM-dd HH:mm:ss"; otherwise parseDate's RuntimeException propagates
        // out of this method.
        Date beforeDate = parseDate(s, "yyyy-MM-dd HH:mm:ss");
        tv_data_time.setText(getDatePoor(beforeDate, nowdate1) + "");
    }

    public static Date parseDate(String nowTime, String format) {
        // ParseException is wrapped in an unchecked RuntimeException, so callers need no try
        // block, and a bad string propagates unless someone catches it.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date time = sdf.parse(nowTime);
            return time;
        } catch (ParseException e) {
            throw new RuntimeException("日期转化错误");
        }
    }

    public static String getDatePoor(Date endDate, Date nowDate) {
        // diff is endDate minus nowDate and is positive when endDate is later; refundTime passes
        // the parsed s as endDate.
        long diff = endDate.getTime() - nowDate.getTime();
        Log.d("TAG", "getDatePoor: " + diff);

        // The day count is reduced by one and the hour raised by twelve. A diff of 1 day 3 h 20
        // min gives day 0, hour 15 and min 20, and the three numbers are joined in that order.
        long day = diff / (24 * 60 * 60 * 1000) - 1;
        long hour = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)+12;  //加12小时
        long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
        return day + "" + hour + "" + min + "";
    }
    /**
     * 复制内容至剪贴板
     */
    public static void copyContentToClipboard(String str,Context context){
        // Replaces the primary clip with a plain-text clip labelled "Label", then shows a short
        // toast.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", str));
        ToastUtils.showShort("");
    }
    /**
     * 获取新人福利
     * @param user
     */
    public static void getNewerWelfare(User user) {

        // A null user falls back to the cached account; with neither, no request is made.
        if (user==null){
            if (ACacheUtil.getInstance().getAccount()==null) return;
            getUserOpenPack(ACacheUtil.getInstance().getAccount());
        }else {
            getUserOpenPack(user);
        }
    }

    /**
     * 获取用户的新人福利大礼包情况
     *
     * @param user
     */
    public static void getUserOpenPack(User user) {
        Map<String, Object> map = new HashMap<>();
        // The account and the fixed app tag are passed through getEncryptionMap before the call.
        map.put("account", user.getAccount());//手机号
        map.put("appTag", "490");
        Map<String, String> encryptionMap = CommonEncryptionUtils.getEncryptionMap(map);
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getUserOpenPackNoLogin(encryptionMap)
        .compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onSuccess(String md5) {
                Log.e("getUserOpenPack", md5);
                // Every response is stored under "NEWER_" plus the account before the switch, so
                // the last status stays readable even for values that trigger nothing.
                MMKV.defaultMMKV().encode("NEWER_" + user.getAccount(), md5);
                switch (md5) {
                    // "2" opens NewerWelfareActivity from the current foreground activity, if
                    // there is one, and posts "EVENT_NEWER_WELFARE" either way.
                    case "2":
                        //可以领取
                        Activity activity = AppManager.getAppManager().currentActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, NewerWelfareActivity.class));
                        }
                        EventBus.getDefault().post(new MessageEvent("EVENT_NEWER_WELFARE", null));
                        break;
                    default:
                        break;
                }
            }

            @Override
            protected void onFail(String msg, int code, boolean isNetError) {
                // Failures are only logged; the stored status is left unchanged.
                Log.e("getUserOpenPack", msg + "===" + code);
            }
        });
    }
    public static void extractedRegistrationEntrance(@NonNull Context mContext) {
        // Records the click statistic before navigating. The URL is the resource base URL with the
        // stored "selectedcityId" appended, such as the value saveProvinceName writes.
        UmengStatisticsUtils.pushClickEvent("HOME_REGISTRATION_ENTRANCE");
        mContext.startActivity(new Intent(mContext, CommonNativeWebActivity.class)
                .putExtra("Url", mContext.getString(R.string.process_condition_url) +
                        SharedPreferencesUtil.getCityID(mContext, "selectedcityId"))
                .putExtra("Title", mContext.getString(R.string.index_course_process_condition_title))
                .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                .putExtra("ShareTle",mContext.getString(R.string.index_course_process_condition_title))
        );
    }

    /**
     * 昼夜切换
     */
    public static void onSwitchTheme() {
        // Going from day to night, the current skin name is saved first, because loading "night"
        // replaces it and day mode reloads it later.
        if (!SkinSPUtils.getInstance().getNightMode()) {
            //当前显示为日间皮肤 点击变成夜间默认皮肤
            SkinSPUtils.getInstance().setCurSkin(SkinCompatManager.getInstance().getCurSkinName()).commitEditor();//储存当前皮肤
            SkinCompatManager.getInstance().loadSkin("night", 1);// 1: 内置皮肤加载策略
        } else {
            //成为日间模式
            SkinCompatManager.getInstance().loadSkin(SkinSPUtils.getInstance().getCurSkin());
            // Going from night to day, the previously saved skin is loaded, then
            // restoreDefaultTheme is called.
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
        // The stored flag is flipped after either branch, using the value read before the change,
        // so each call alternates between the two modes.
        SkinSPUtils.getInstance().setNightMode(!SkinSPUtils.getInstance().getNightMode()).commitEditor();//存储当前的是否是夜间模式
    }

    public static List<LevelBean> getLevelList() {

        // Four fixed entries with ids 10 to 13, in that order.
        List<LevelBean> mDatas = new ArrayList<>();
        LevelBean gxBean = new LevelBean();
        gxBean.setTitle("");
        gxBean.setId(10);
        mDatas.add(gxBean);

        LevelBean szBean = new LevelBean();
        szBean.setTitle("");
        szBean.setId(11);
        mDatas.add(szBean);

        LevelBean xzBean = new LevelBean();
        xzBean.setTitle("");
        xzBean.setId(12);
        mDatas.add(xzBean);

        LevelBean pxBean = new LevelBean();
        pxBean.setTitle("");
        pxBean.setId(13);
        mDatas.add(pxBean);

        return mDatas;

    }
    public static String getRefundWhy(int type) {
        // Codes outside 1 to 5 keep the initial value of reason.
        String reason = "";
        switch (type) {
            case 1:
                reason = "不喜欢/不想要";
                break;
            case 2:
                reason = "";
                break;
            case 3:
                reason = "";
                break;
            case 4:
                reason = "未按约定时间发货";
                break;
            case 5:
                reason = "";
                break;
            default:

                break;
        }
        return reason;
    }

    /**
     * 是否已登录，未登录时去登录（同 CommonUtils.isLogin）
     */
    public static boolean isLogin(Context context) {
        // Delegates to CommonUtils.isLogin with the context.
        return CommonUtils.isLogin(context);
    }

    /**
     * 报名咨询：打开在线客服页面
     */
    public static void jumpServiceWeb(Context mContext) {
        // Opens the same chat page as startService.
        startService(mContext);
    }

    /**
     * 职位薪资：有薪资文字时用它，否则为 "最低-最高元"，都没有时为 "面议"
     */
    public static String getSalaryValue(com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo info) {
        // The salary text takes priority. The range is used when either bound is positive, so a
        // minimum of 0 and a maximum of 5000 give "0-5000元".
        if (!TextUtils.isEmpty(info.getSalaryValue())) {
            return info.getSalaryValue();
        }
        if (info.getMinimumWage() > 0 || info.getMaximumWage() > 0) {
            return info.getMinimumWage() + "-" + info.getMaximumWage() + "元";
        }
        return "面议";
    }

    /**
     * 职位描述行：城市 | 经验 | 学历（空的项不显示）
     */
    public static void setDescInfo(TextView textView, com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo info) {
        StringBuilder sb = new StringBuilder();
        // Null or empty parts are skipped, and the separator goes only between kept parts: city
        // "A", no experience and education "B" give "A | B".
        for (String s : new String[]{info.getCityName(), info.getExperienceValue(), info.getEducationValue()}) {
            if (!TextUtils.isEmpty(s)) {
                if (sb.length() > 0) {
                    sb.append(" | ");
                }
                sb.append(s);
            }
        }
        textView.setText(sb.toString());
    }
}
