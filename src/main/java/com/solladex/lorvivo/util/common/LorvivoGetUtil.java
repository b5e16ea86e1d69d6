/*
 * Static helpers for an Android study app: reading package and screen information, checking
 * network state and input formats, formatting dates and durations, unpacking JSON envelopes with
 * "S" and "V" fields, sharing through a share SDK and WeChat mini programs, and building prompt
 * dialogs. The heaviest methods fold a list of answered SaveProblem entries into comma-joined id
 * lists, pipe-joined answer lists, counts, scores and correct rates. They then write learning,
 * attempt and record rows through the greenDAO helpers and/or send them as encrypted HTTP
 * requests, answering through a callback or subscriber. Most of them read the cached account and
 * default course from ACacheUtil, with -1 as the course id when none is set. Shared state is
 * limited to an instance's course list, the single prompt dialog and two public static long
 * fields.
 */
package com.solladex.lorvivo.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.question.ExamCommitChangeBean;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalConfirmActivity;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.encryption.MD5Utils;
import com.solladex.lorvivo.util.encryption.RSAUtils;
import com.solladex.lorvivo.util.okhttp.OkHttpClientManager;
import com.solladex.lorvivo.util.okhttp.OnRefreshView;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.DaysChall;
import com.lorvivo.greendao.entity.LearnRecord;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.Record;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.UserPaper;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lorvivo.greendao.util.DaysChallDaoUtils;
import com.lorvivo.greendao.util.LearnRecordDaoUtils;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.lorvivo.greendao.util.RecordDaoUtils;
import com.lorvivo.greendao.util.UserPaperDaoUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取各种信息
 */

public class    LorvivoGetUtil {


    /**
     * Instance state used only by GetCouseList: the child courses of every fetched top-level
     * course are appended here, sorted and then handed to LocalDataUtils; the static methods never
     * touch it, so GetCouseList must be called on an instance.
     */
    List<Course> liscoutchid = new ArrayList<>();

    /**
     * 在Manifest提取出来的版本名称
     */
    public static String getVersion(Context context) {
        // Reads the versionName of this app's own package; if the package manager cannot find it,
        // the string resource eg_version_number is returned instead.
        PackageManager manager = context.getPackageManager();
        String versionName = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = context.getString(R.string.eg_version_number);
        }

        return versionName;
    }

    /**
     * 获取屏幕的宽度
     */
    public static final int getWindowsWidth(Activity context) {
        // Fills a fresh DisplayMetrics from the activity's default display and returns its width
        // in physical pixels, not dp; getWindowsHeigh below does the same for the height.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度
     */
    public static final int getWindowsHeigh(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 判断是否为wifi连接
     */
    public static boolean isWifi(Activity actv) {
        // Only the currently active network is examined: a device on mobile data while Wi-Fi is
        // merely in range returns false, as does having no active network at all.
        ConnectivityManager connectivityManager = (ConnectivityManager) actv
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        @SuppressWarnings("deprecation")
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // For an active Wi-Fi network the result is its availability flag rather than a plain
            // true.
            return activeNetInfo.isAvailable();
        }

        return false;
    }

    /**
     * 检查密码
     *
     * @param password
     * @return
     */
    public static boolean checkPwd(Activity actv, String password) {
        // Accepts 6 to 20 characters drawn only from ASCII letters and digits: "abc123" passes,
        // "abc12" is too short and "abc 123" fails on the space. At most one toast is shown, for
        // the first failing check, and the caller learns the outcome only from the boolean.
        String pattern = "^[A-Za-z0-9]{6,20}$";
        if (password == null || password.equals("")) {
            ToastUtils.showShort(actv.getString(R.string.eg_password_blank));
            return false;
        } else if (!Pattern.compile(pattern).matcher(password).matches()) {
            ToastUtils.showShort(actv.getString(R.string.eg_password_range));
            return false;
        }
        return true;
    }

    /**
     * 检查手机号码是否正确
     *
     * @return
     */
    public static boolean checkIphone(Activity actv, String tel) {
        // Requires exactly 11 digits, the first being 1 and the second 3 to 9: "13912345678"
        // passes, "12912345678" fails on its second digit and "1391234567" on its length. Null and
        // empty input get their own toast before the pattern is tried.
        String pattern = "^[1][3456789]\\d{9}$";
        if (tel == null || tel.equals("")) {
            ToastUtils.showShort(actv.getString(R.string.eg_number_empty));
            return false;
        } else if (!Pattern.compile(pattern).matcher(tel).matches()) {
            ToastUtils.showShort(actv.getString(R.string.eg_number_error));
            return false;
        }
        return true;
    }

    /**
     * 设置文本颜色、字号样式
     *
     * @param conActivity
     * @param v
     * @param oldstr
     * @param str
     * @param colorid
     * @param tvsize
     */
    public static void SetSpann(Activity conActivity, TextView v, int oldstr, String str, int colorid, int tvsize) {
        // Restyles the range from oldstr up to str.length() of the text already shown in v with a
        // colour resource, a size in dp (the true flag of AbsoluteSizeSpan) and normal weight, so
        // str is expected to be the full displayed text; an empty str or an oldstr at or past its
        // end leaves the view untouched.
        if (TextUtils.isEmpty(str)) return;
        if (oldstr >= str.length()) return;
        // The cast needs the TextView to hold a Spannable, for example text set with
        // BufferType.SPANNABLE; a plain String buffer makes it throw ClassCastException.
        Spannable spannable = (Spannable) v.getText();
        spannable.setSpan(new ForegroundColorSpan(BaseApplication.getInstance().getResources().getColor(colorid)), oldstr, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(tvsize, true), oldstr, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), oldstr, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    // 判断是否联网（并不是wifi连接）
    public static boolean isNetWorkConnected(Context mContext) {
        // A null context returns false without any message. Otherwise, having no active network
        // shows the main_no_internet toast before returning false, so every caller below that
        // checks connectivity also tells the user when offline; with an active network the result
        // is its availability flag.
        if (mContext != null) {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivity = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取网络连接管理的对象
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
            ToastUtils.showShort(mContext.getString(R.string.main_no_internet));
        }
        return false;
    }

    /**
     * 分享到微信朋友圈
     *
     * @param context
     * @param shareListener
     * @param title
     */
    public static void ShareDialog(Activity context, UMShareListener shareListener, String title) {
        // Always shares the download page from the share_download_url resource to the WeChat
        // moments platform, with the launcher icon as thumbnail and eg_share1 as description; only
        // the title varies, and the outcome is reported through shareListener.
        String url = BaseApplication.getInstance().getString(R.string.share_download_url);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        UMImage thumbnail = new UMImage(context, R.drawable.ic_launcher);
        web.setThumb(thumbnail);  //缩略图
        web.setDescription(context.getString(R.string.eg_share1));//描述

        new ShareAction(context).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();

    }

    /**
     * @param Platform
     * @param context
     * @param umImage
     * @param videourl
     * @param title
     * @param content
     * @param shareListener
     */
    public static void ShareActionforvideo(SHARE_MEDIA Platform, Activity context, UMImage umImage, String videourl, String title, String content, UMShareListener shareListener) {

        // Wraps the video URL in a video card with the given thumbnail, title and description and
        // sends it to the platform the caller picks; a fixed text is attached alongside the media.
        UMVideo video = new UMVideo(videourl);
        video.setTitle(title);  //视频的标题
        video.setThumb(umImage);  //视频的缩略图
        video.setDescription(content);  //视频的描述
        new ShareAction(context).withText("xkw")
                .withMedia(video)
                .setPlatform(Platform)
                .setCallback(shareListener)
                .share();
    }


    /**
     * @param Platform
     * @param context
     * @param umImage
     * @param linkurl
     * @param title
     * @param content
     * @param shareListener
     */
    public static void ShareActionforlink(SHARE_MEDIA Platform, Activity context, UMImage umImage, String linkurl, String title, String content, UMShareListener shareListener) {
        // If any of link, title or content is empty, the share degrades to the image alone; only
        // when all three are present is a web card built around linkurl with umImage as its
        // thumbnail.
        if (TextUtils.isEmpty(linkurl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            new ShareAction(context).withExtra(umImage)
                    .withMedia(umImage)
                    .setPlatform(Platform)
                    .setCallback(shareListener)
                    .share();
        } else {
            UMWeb web = new UMWeb(linkurl);
            web.setTitle(title);//标题
            web.setThumb(umImage);  //缩略图
            web.setDescription(content);//描述
            new ShareAction(context).withMedia(web)
                    .setPlatform(Platform)
                    .setCallback(shareListener)
                    .share();
        }

    }


    /**
     * 秒转时间字符串 小时:分钟:秒
     *
     * @param time
     * @return
     */
    public static String secToTime(int time) {
        // Formats a count of seconds as MM:SS below one hour and HH:MM:SS from one hour on.
        // Traced: 59 gives "00:59"; 3599 gives minute 59 and "59:59"; 3661 gives minute 61, so
        // hour 1, minute 1, second 3661-3600-60 = 1 and "01:01:01". Zero or negative input gives
        // "00:00".
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            timeStr = "00:00";
        } else {
            // Whole minutes are computed first because the output shape depends on whether they
            // reach 60.
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // More than 99 hours (from 360000 seconds on) is capped at the fixed string
                // "99:59:59" so the hour field never needs three digits.
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                // Subtracting the hours and minutes already taken leaves the same value as time %
                // 60.
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * 时间转化字符串“00”
     *
     * @param i
     * @return
     */
    public static String unitFormat(int i) {
        String retStr = null;
        // Pads only values 0 to 9 with a leading zero: 7 gives "07", 42 gives "42", 123 stays
        // "123" and a negative such as -3 stays "-3".
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * //字符串转换为JSONOBJECT
     *
     * @param jsontxt
     * @return
     */
    public static int ReJsonStr(String jsontxt) {
        // Reads the integer field "S" of a top-level JSON object. Malformed text or a missing "S"
        // throws JSONException inside, which is caught, so 0 comes back; callers cannot tell a
        // real 0 from a failure.
        int rht = 0;
        JSONObject json = null;
        try {
            json = new JSONObject(jsontxt);
            rht = json.getInt("S");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rht;
    }

    /**
     * 获取返回值V
     *
     * @param vjsontxt
     * @return
     */
    public static String ReJsonVtr(String vjsontxt) {
        // Returns field "V" as text: a nested object or array comes back as its JSON string, a
        // number or boolean as its printed form. A missing "V" or malformed input gives the empty
        // string.
        String rht = "";
        JSONObject json = null;
        try {
            json = new JSONObject(vjsontxt);
            if (json.has("V"))
                rht = json.get("V").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rht;
    }


    /**
     * 解析LIST
     *
     * @param jsontxt
     * @return
     */
    public static String ReJsonListstr(String jsontxt, String tag) {
        // Two-level lookup: the "V" payload is parsed again as an object and the array under tag
        // is returned as JSON text. For {"V":{"list":[1,2]}} with tag "list" the result is
        // "[1,2]". An empty "V", a missing tag or a non-array value all end in the empty string.
        String data = "";
        String vltr = ReJsonVtr(jsontxt);
        try {
            if (!StringUtils.isEmpty(vltr)) {
                JSONObject json = new JSONObject(vltr);
                JSONArray typedata = json.getJSONArray(tag);
                data = typedata.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }


    /**
     * //字符串转换为List jsonarry
     *
     * @param jsontxt
     * @param tag
     * @return
     */
    public static String ReJsonVstr(String jsontxt, String tag) {
        // Unlike ReJsonListstr, the array is read from the top level of jsontxt, not from inside
        // "V"; any failure returns the empty string.
        JSONObject json = null;
        String data = "";
        try {
            json = new JSONObject(jsontxt);
            JSONArray typedata = json.getJSONArray(tag);
            data = typedata.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * //字符串转换为D jsobj
     *
     * @param jsontxt
     * @param tag
     * @return
     */
    public static String ReJsonObjectstr(String jsontxt, String tag) {
        // Reads the object under tag inside "V". When "V" is empty, parsing "" throws
        // JSONException and the empty string is returned, the same as for a missing or non-object
        // tag.
        String data = "";
        String vltr = ReJsonVtr(jsontxt);
        try {
            JSONObject json = new JSONObject(vltr);
            JSONObject typedata = json.getJSONObject(tag);
            if (typedata != null) {
                data = typedata.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Both strings are parsed as yyyy-MM-dd at midnight and the millisecond gap is divided by
     * 86,400,000 with integer truncation: a bdate two days after smdate gives 2, the reverse order
     * gives -2. Either argument being null gives 0 without parsing, while a malformed date
     * propagates ParseException to the caller.
     */
    public static int daysBetween(String smdate, String bdate) throws ParseException {
        if (smdate == null || bdate == null) return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // 1000 * 3600 * 24 = 86,400,000 is still within int range, so the divisor itself does not
        // overflow.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label. Today: 1 to 59 elapsed minutes
     * give "N分钟前", 1 to 23 hours give "N小时前", anything else, including under a minute, gives "刚刚";
     * the previous day gives "昨天", the day before "前天", older dates their yyyy-MM-dd form. Trace:
     * 90 minutes ago today is 5,400,000 ms; 90 minutes fails the first test, 1 hour passes the
     * second, giving "1小时前".
     */
    public static String TimeFormat(String timlong) {
        try {
            Date date = new Date();
            // DTTIMEDATE reads just the date prefix, so both sides compare as plain yyyy-MM-dd
            // strings; unparseable input makes it return null and the format call throws into the
            // catch below.
            String dayTime = LorvivoGetUtil.DTTIMESTR(LorvivoGetUtil.DTTIMEDATE(timlong));
            String timeString = LorvivoGetUtil.DTTIMESTR(date);
            String returnTime = dayTime;
            if (dayTime.equals(timeString)) {

                // Despite its name min holds milliseconds, divided by 60,000 for minutes and
                // 3,600,000 for hours. A same-day string lacking the time part makes DTTIMEHMSDATE
                // return null, and the resulting exception sends control to the catch.
                long min = date.getTime() - LorvivoGetUtil.DTTIMEHMSDATE(timlong).getTime();
                if (min / (1000 * 60) < 60 && min / (1000 * 60) >= 1) {
                    returnTime = String.valueOf(min / (1000 * 60)) + "分钟前";
                } else if (min / (1000 * 60 * 60) < 24 && min / (1000 * 60 * 60) >= 1) {
                    returnTime = String.valueOf(min / (1000 * 60 * 60)) + "小时前";
                } else
                    returnTime =
                            "刚刚";

            } else if (dayTime.equals(LorvivoGetUtil.addDay(date, -1))) {
                returnTime = "昨天";
            } else if (dayTime.equals(LorvivoGetUtil.addDay(date, -2))) {
                returnTime = "前天";
            }
            return returnTime;
        } catch (Throwable e) {
            // Fallback path: the input is tried as epoch milliseconds and printed as yyyy-MM-dd;
            // if that parse fails too, the original string is returned unchanged, so this method
            // never throws.
            try {
                return new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(timlong));
            } catch (Throwable e1) {
                return timlong;
            }
        }


    }

    /**
     * Normalises a date or date-time string to its yyyy-MM-dd part; unlike TimeFormat there is no
     * fallback, so input that DTTIMEDATE cannot parse surfaces as an exception from the format
     * call.
     */
    public static String TimeFormatForDay(String timlong) {
        String returnTime = LorvivoGetUtil.DTTIMESTR(LorvivoGetUtil.DTTIMEDATE(timlong));
        return returnTime;

    }

    /**
     * 字符串时间格式化显示
     *
     * @param date
     * @return
     */
    public static String DTTIMESTR(Date date) {
        // A new SimpleDateFormat is created on each call; instances of that class are not
        // thread-safe, so none is shared between callers.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Parses a full "yyyy-MM-dd HH:mm:ss" string; any Throwable, including one caused by a null
     * argument, is caught and null is returned, so callers must check the result.
     */
    public static Date DTTIMEHMSDATE(String datestr) {
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = formatter.parse(datestr);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 字符串转为时间
     *
     * @param datestr
     * @return
     */
    public static Date DTTIMEDATE(String datestr) {
        // Parsing reads only the leading date, so a "yyyy-MM-dd HH:mm:ss" string yields midnight
        // of that day; only ParseException is caught, which then gives null.
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = formatter.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 加减天数
     *
     * @param date
     * @param Dnum
     * @return
     */
    public static String addDay(Date date, int Dnum) {
        // Shifts by whole calendar days, rolling over month and year ends, and returns the
        // yyyy-MM-dd form that TimeFormat compares against; a negative Dnum goes backwards.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, Dnum);
        return DTTIMESTR(cal.getTime());
    }

    /**
     * Toggles a question's collection flag and returns the new value. From 0 it becomes 1 and the
     * question is added to LocalDataUtils' pending collection list, which the save methods below
     * read; from 1 it becomes 0 and the matching entry is removed through RecordDaoUtils. Any
     * other state is left as it is. The database row with the same id, if any, then receives the
     * new flag.
     */
    public static int Collection(QuestionLib qlibtran, Integer subid, Integer paprid) {
        QuestionDaoUtils qiblike = new QuestionDaoUtils();
        // The stored row is fetched before the toggle, but only its collection flag is overwritten
        // afterwards from qlibtran, so the lookup order does not change the saved value.
        QuestionLib mQuestionLib = qiblike.queryById(qlibtran.getId());
        if (qlibtran.getCollectionState() == 0) {
            qlibtran.setCollectionState(1);
            LocalDataUtils.getInstance().setQuestionLib(qlibtran);

        } else if (qlibtran.getCollectionState() == 1) {
            qlibtran.setCollectionState(0);
            // Passes the current user, subid, paprid and the question id, with two zero arguments
            // as given, to remove the collected entry.
            new RecordDaoUtils().removeCollectionOrWrong(ACacheUtil.getInstance().getUserId(), subid, 0, paprid, 0, qlibtran.getId());
        }
        if (mQuestionLib != null) {
            mQuestionLib.setCollectionState(qlibtran.getCollectionState());
            qiblike.update(mQuestionLib);
        }
        return qlibtran.getCollectionState();
    }


    //收藏本地版
    public static void SavaCollectionToDB(final Activity contxt, final int doTypeId, int subcourseId, int chaperId, int paperId) {
        // Nothing is written unless a user is logged in, since the record needs the account id
        // below.
        if (!CommonUtils.isLogin(contxt)) {
            return;
        }
        Record record = new Record();
        // Chapter id takes priority; the paper id is only stored when chaperId is 0, so each
        // record belongs to either a chapter or a paper.
        if (chaperId != 0)
            record.setChapterId(chaperId);
        else
            record.setPaperId(paperId);
        record.setUserId(ACacheUtil.getInstance().getAccount().getId());
        record.setDoTypeId(doTypeId);
        record.setSubcourseId(subcourseId);
        record.setCourseId(getCourseIdForApplication());
        // Collects the ids of pending questions whose flag is 1 into a comma list: ids 12 and 30
        // give "12,30," and, after the trim below, "12,30" with a count of 2.
        List<QuestionLib> qLibList2 = LocalDataUtils.getInstance().getCollection();
        int CollectNum = 0;

        String CollectIdSet = "";

        if (qLibList2 != null && !qLibList2.isEmpty()) {
            for (QuestionLib e : qLibList2) {
                if (e != null && e.getCollectionState() == 1) {
                    CollectIdSet += e.getId() + ",";
                    CollectNum = CollectNum + 1;
                }
            }
        }
        // Removes the trailing comma left by the loop.
        if (!"".equals(CollectIdSet) && CollectIdSet.contains(","))
            CollectIdSet = CollectIdSet.substring(0, CollectIdSet.lastIndexOf(","));

        record.setCollectNum(CollectNum);
        record.setCollectIdSet(CollectIdSet);
        // Clears the QuestionLib cache entry once the collection ids have been copied into the
        // record.
        ACacheUtil.getInstance().clearn("QuestionLib");
        record.setRecordTime(String.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())));
        new RecordDaoUtils().insertOrUpdate(record);
    }


    /**
     * Silently logs in again with saved credentials and calls RefreshView when the server answers.
     * Nothing happens without a cached account; the LOGIN_TYPE_PASSWORD flag picks password login,
     * otherwise the other login carrying phone maker, course short name and state 4 is used. On
     * success the account and token are cached. When offline, or with no cached account, no
     * request is made and RefreshView is never called, so callers must not rely on it arriving.
     */
    public static void Loaginload(final Activity contxt, final OnRefreshView onrRefreshView) {
        if (contxt == null) return;
        Map<String, String> params = new HashMap<>();
        if (ACacheUtil.getInstance().getAccount() != null) {
            params.put("account", LocalDataUtils.getInstance().getValueForApplication("USER_ACCOUNT"));
            // tag is the xkw_id resource prefixed with "xkw", while appTag is the bare id.
            params.put("tag", "xkw" + BaseApplication.getInstance().getString(R.string.xkw_id));
            params.put("appTag", BaseApplication.getInstance().getString(R.string.xkw_id));

            if (SharedPreferencesUtil.ObtainBoolean(contxt, "LOGIN_TYPE_PASSWORD")) {
                params.put("password", LocalDataUtils.getInstance().getValueForApplication("USER_PASSWORDT"));
                params.put("deviceToken", MMKVUtils.getInstance().getDeviceToken());
                if (isNetWorkConnected(contxt)) {
                    // Parameters go through CommonEncryptionUtils.getEncryptionMap before sending,
                    // and CkRxSchedulerHepler.handleResult adapts the response stream before the
                    // subscriber sees it.
                    CommonSubscriber<User> subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                            .queryUserLogin(CommonEncryptionUtils.getEncryptionMap(params))
                            .compose(CkRxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<User>() {
                                @Override
                                protected void onFail(final String errorMsg, int code, boolean isNetError) {
                                    onrRefreshView.RefreshView();
                                }

                                @Override
                                protected void onSuccess(User user) {
                                    // A null user still triggers RefreshView but leaves the cached
                                    // account and token as they were.
                                    if (user != null) {
                                        ACacheUtil.getInstance().setAccount(user);
                                        ACacheUtil.getInstance().saveUserToken(user.getId() + "", user.getToken());
                                    }
                                    onrRefreshView.RefreshView();
                                }
                            });
                }
            } else {
                params.put("phoneType", Build.MANUFACTURER);
                params.put("hobby", LorvivoGetUtil.getShrotName());
                params.put("deviceToken", MMKVUtils.getInstance().getDeviceToken());
                params.put("state", "4");

                if (isNetWorkConnected(contxt)) {
                    CommonSubscriber<User> subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                            .queryShanYanLogin(CommonEncryptionUtils.getEncryptionMap(params))
                            .compose(CkRxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<User>() {
                                @Override
                                protected void onFail(final String errorMsg, int code, boolean isNetError) {
                                    onrRefreshView.RefreshView();
                                }

                                @Override
                                protected void onSuccess(User user) {
                                    if (user != null) {
                                        ACacheUtil.getInstance().setAccount(user);
                                        ACacheUtil.getInstance().saveUserToken(user.getId() + "", user.getToken());
                                    }
                                    onrRefreshView.RefreshView();
                                }
                            });
                }
            }
        }
    }

    /**
     * @param contxt
     * @param doTypeId
     * @param subcourseId
     * @param chaperId        章节id 如果是模拟考试该值为空
     * @param paperId         试卷id
     * @param selectedQIdSet  所选题id集合
     * @param usedTime        所用时间
     * @param isComplete      是否完成
     * @param doQIdSet        做题id集合
     * @param answerCorrectS  计算正确率时从所选题数中扣除的题数
     * @param resultCallback
     */
    public static void SavaUserPapger(final Activity contxt, final int doTypeId, int subcourseId, int chaperId, int paperId
            , String selectedQIdSet, String usedTime, boolean isComplete, List<SaveProblem> doQIdSet, int answerCorrectS, final OkHttpClientManager.ResultCallback<String> resultCallback) {
        // Online submission of an answered paper. The answered list is folded into a comma list of
        // question ids and two pipe lists of answers and correctness flags kept in the same order;
        // flags 2 and 3 count as correct and add their score. Example: ids 5, 6, 7 with flags 2,
        // 4, 3 and score 2.0 each give "5,6,7", "2|4|3", two correct and 4.0. A daily learning
        // record is saved locally, then the result is posted if online.
        if (!CommonUtils.isLogin(contxt)) {
            return;
        }
        int QuestionNum = 0;              //计数
        String didQuestionIdSet = "";         //做的
        String didAnswerSet = "";
        String answerCorrectSet = "";
        int answerCorrectNum_N = 0;    //计数对的答案
        double sumexamScore = 0;          //总成绩
        Map<String, String> params = new HashMap<>();
        LearnRecord tranlearnRecord = new LearnRecord();
        tranlearnRecord.setUserId(ACacheUtil.getInstance().getAccount().getId());
        tranlearnRecord.setCourseId(getCourseIdForApplication());
        // usedTime must be a plain integer string; anything else throws NumberFormatException
        // here, before any record is written.
        tranlearnRecord.setLearnTime(Integer.parseInt(usedTime));

        if (doQIdSet != null && doQIdSet.size() != 0) {


            for (SaveProblem qlt : doQIdSet) {
                didQuestionIdSet += qlt.getDidQuestionId() + ",";
                didAnswerSet += qlt.getDidAnswer() + "|";
                answerCorrectSet += qlt.getAnswerCorrect() + "|";
                // getAnswerCorrect must not be null, because equals is called on it directly.
                if (qlt.getAnswerCorrect().equals(2) || qlt.getAnswerCorrect().equals(3)) {
                    sumexamScore += qlt.getScore();
                    answerCorrectNum_N++;
                }

            }

            // SaveDidChaptId receives the id list while it still ends in a comma, since the trim
            // happens on the next lines.
            if (chaperId != 0) {
                LocalDataUtils.getInstance().SaveDidChaptId(chaperId, didQuestionIdSet);
            }
            if (!TextUtils.isEmpty(didQuestionIdSet)) {
                didQuestionIdSet = didQuestionIdSet.substring(0, didQuestionIdSet.lastIndexOf(","));
                // The count comes from splitting the trimmed list: "5,6,7" gives 3.
                QuestionNum = didQuestionIdSet.split(",").length;
            }

            if (!TextUtils.isEmpty(didAnswerSet) && didAnswerSet.contains("|")) {
                didAnswerSet = didAnswerSet.substring(0, didAnswerSet.lastIndexOf("|"));
            }
            if (!TextUtils.isEmpty(answerCorrectSet) && answerCorrectSet.contains("|")) {
                answerCorrectSet = answerCorrectSet.substring(0, answerCorrectSet.lastIndexOf("|"));
            }
        }
        int SelectNum = 0;
        String liist = "";
        // selectedQIdSet must be non-null and is expected to end in a comma: "1,2,3," is cut back
        // to "1,2,3" and counts 3, whereas a list without the trailing comma loses its last id to
        // the cut.
        if (!selectedQIdSet.equals("")) {
            if (selectedQIdSet.indexOf(",") != -1) {
                selectedQIdSet = selectedQIdSet.substring(0, selectedQIdSet.lastIndexOf(","));
            }
            liist = selectedQIdSet;
            SelectNum = selectedQIdSet.split(",").length;
        }

        tranlearnRecord.setDidQuestionNum(QuestionNum);
        // The rate is 0 when nothing was correct; otherwise divide(correct × 100, SelectNum -
        // answerCorrectS, 2). With 8 correct, 10 selected and answerCorrectS 2 it is 800 / 8 =
        // 100.0; with answerCorrectS 0 it is 80.0. A zero divisor makes divide return 0.
        if (answerCorrectNum_N == 0) {
            tranlearnRecord.setCorrectRate((float) answerCorrectNum_N);
        } else if (doTypeId == 1) {
            tranlearnRecord.setCorrectRate(LorvivoGetUtil.divide((answerCorrectNum_N * 100), (SelectNum - answerCorrectS), 2));
        } else
            tranlearnRecord.setCorrectRate(LorvivoGetUtil.divide((answerCorrectNum_N * 100), (SelectNum - answerCorrectS), 2));
        tranlearnRecord.setRecordDate(getTodayDate());
        // The learning record is stored before the network check, so it is kept even when the
        // submission below cannot be sent.
        new LearnRecordDaoUtils().insertOrUpdate(tranlearnRecord, LearnRecordDaoUtils.QUESTION_LEARN_RECORD);
        // Offline, resultCallback.onResponse receives null instead of server JSON, so callers must
        // handle a null body.
        if (isNetWorkConnected(contxt)) {
            String userId = ACacheUtil.getInstance().getAccount().getId() + "";
            String couseId = getCourseIdForApplication() + "";
            // chapterId is sent as an empty string when chaperId is 0, while paperId is always
            // sent, even as "0".
            String perId = "";
            if (chaperId != 0) {
                perId = chaperId + "";
            }
            String mperId = paperId + "";

            params.put("userId", userId);
            params.put("doTypeId", doTypeId + "");
            params.put("subcourseId", subcourseId + "");
            params.put("courseId", couseId);
            params.put("chapterId", perId);
            params.put("paperId", mperId);
            params.put("selectedQuestionIdSet", liist + "");
            params.put("didQuestionIdSet", didQuestionIdSet + "");
            params.put("didAnswerSet", didAnswerSet + "");
            params.put("answerCorrectSet", answerCorrectSet + "");
            params.put("examScore", sumexamScore + "");
            params.put("isAutoNext", "1");
            params.put("usedTime", usedTime);
            params.put("isComplete", isComplete + "");
            // Logs the plain parameter map before it is encrypted.
            Log.e("交卷参数", params.toString());
            HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                    .updateExamChange(CommonEncryptionUtils.getEncryptionMap(params))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<ExamCommitChangeBean>() {
                        @Override
                        protected void onFail(final String errorMsg, int code, boolean isNetError) {
                            // Failures reach the callback with both arguments null, so the error
                            // message and code are not passed on.
                            resultCallback.onError(null, null);
                        }

                        @Override
                        protected void onSuccess(ExamCommitChangeBean appInfoBeRsponse) {
                            // The typed response is serialised back to JSON with Gson because the
                            // callback takes a String.
                            resultCallback.onResponse(new Gson().toJson(appInfoBeRsponse));
                        }
                    });
        } else {
            resultCallback.onResponse(null);
        }
    }


    //本地版
    public static void SavaUserPapgerToDB(final Activity contxt, final int doTypeId, int subcourseId, int chaperId, int paperId
            , String selectedQIdSet, String usedTime, boolean isComplete, List<SaveProblem> doQIdSet, int answerCorrectS, final OkHttpClientManager.ResultCallback<String> resultCallback) {
        // Offline counterpart of SavaUserPapger that writes three tables and replies with a JSON
        // summary. A UserPaper row keeps the attempt, a Record row keeps wrong, collected and
        // answered ids for the chapter or paper, and a LearnRecord keeps today's totals. Two
        // answered-id lists are built: didQuestionIdSet leaves out entries whose flag is 1 and
        // sets QuestionNum, while didQuestionIdSetpant keeps every entry for the Record.
        if (!CommonUtils.isLogin(contxt)) {
            return;
        }
        int QuestionNum = 0;              //计数
        String didQuestionIdSetpant = "";     //做的完整
        String didQuestionIdSet = "";         //做的
        String didAnswerSet = "";
        String answerCorrectSet = "";
        int answerCorrectNum_N = 0;    //计数对的答案
        double sumexamScore = 0;          //总成绩
        final UserPaper tranUserPaper = new UserPaper();  //答题记录
        final Record tranRecord = new Record();    //收藏、错题记录
        final LearnRecord tranlearnRecord = new LearnRecord();  //每日做题记录
        tranUserPaper.setUserId(String.valueOf(ACacheUtil.getInstance().getAccount().getId()));
        tranUserPaper.setDoTypeId(doTypeId);
        tranUserPaper.setSubcourseId(subcourseId);
        tranUserPaper.setCourseId(getCourseIdForApplication());

        // As in SavaCollectionToDB, chapter id takes priority and the paper id is only used when
        // chaperId is 0, for both the attempt and the record.
        if (chaperId != 0) {
            tranUserPaper.setChapterId(chaperId);
            tranRecord.setChapterId(chaperId);
        } else {
            tranUserPaper.setPaperId(paperId);
            tranRecord.setPaperId(paperId);
        }

        tranRecord.setUserId(ACacheUtil.getInstance().getAccount().getId());
        tranRecord.setDoTypeId(doTypeId);
        tranRecord.setSubcourseId(subcourseId);
        tranRecord.setCourseId(getCourseIdForApplication());

        tranlearnRecord.setUserId(ACacheUtil.getInstance().getAccount().getId());
        tranlearnRecord.setCourseId(getCourseIdForApplication());

        // usedTime must parse as an int or NumberFormatException is thrown before anything is
        // stored.
        tranlearnRecord.setLearnTime(Integer.parseInt(usedTime));

        String answerKnowledgeIdSets = "";//错题id
        int wrongNum = 0;
        JSONObject jsobject = new JSONObject();
        if (doQIdSet != null && doQIdSet.size() != 0) {


            for (SaveProblem qlt : doQIdSet) {
                // Entries flagged 1 stay out of didQuestionIdSet and QuestionNum: flags 1, 2, 4
                // give two ids and QuestionNum 2, while the full list keeps all three.
                if (!qlt.getAnswerCorrect().equals(1)) {
                    didQuestionIdSet += qlt.getDidQuestionId() + ",";
                }
                didQuestionIdSetpant += qlt.getDidQuestionId() + ",";
                didAnswerSet += qlt.getDidAnswer() + "|";
                answerCorrectSet += qlt.getAnswerCorrect() + "|";
                if (qlt.getAnswerCorrect().equals(2) || qlt.getAnswerCorrect().equals(3)) {
                    sumexamScore += qlt.getScore();
                    answerCorrectNum_N++;
                }
                // Flag 4 marks a wrong answer. Wrapping both sides in commas makes the duplicate
                // test match whole ids only: with "13," collected, ",13," does not contain ",3,",
                // so id 3 is still added once and id 13 is not added twice.
                if (qlt.getAnswerCorrect().equals(4) && !("," + answerKnowledgeIdSets).contains("," + qlt.getDidQuestionId() + ",")) {
                    wrongNum += 1;
                    answerKnowledgeIdSets += qlt.getDidQuestionId() + ",";
                }
            }


            if (!"".equals(answerKnowledgeIdSets) && answerKnowledgeIdSets.contains(","))
                answerKnowledgeIdSets = answerKnowledgeIdSets.substring(0, answerKnowledgeIdSets.lastIndexOf(","));
            tranRecord.setDidWrongIdSet(answerKnowledgeIdSets);
            tranRecord.setDidWrongNum(wrongNum);

            // Here the list passed to SaveDidChaptId excludes flag-1 entries and still ends in a
            // comma.
            if (chaperId != 0) {
                LocalDataUtils.getInstance().SaveDidChaptId(chaperId, didQuestionIdSet);
            }
            if (!TextUtils.isEmpty(didQuestionIdSet) && didQuestionIdSet.contains(",")) {
                didQuestionIdSet = didQuestionIdSet.substring(0, didQuestionIdSet.lastIndexOf(","));
                QuestionNum = didQuestionIdSet.split(",").length;
            }
            if (!TextUtils.isEmpty(didQuestionIdSetpant) && didQuestionIdSetpant.contains(",")) {
                didQuestionIdSetpant = didQuestionIdSetpant.substring(0, didQuestionIdSetpant.lastIndexOf(","));
            }


            if (!TextUtils.isEmpty(didAnswerSet) && didAnswerSet.contains("|")) {
                didAnswerSet = didAnswerSet.substring(0, didAnswerSet.lastIndexOf("|"));
            }
            if (!TextUtils.isEmpty(answerCorrectSet) && answerCorrectSet.contains("|")) {
                answerCorrectSet = answerCorrectSet.substring(0, answerCorrectSet.lastIndexOf("|"));
            }
        }
        int SelectNum = 0;
        if (!selectedQIdSet.equals("")) {
            if (selectedQIdSet.indexOf(",") != -1) {
                selectedQIdSet = selectedQIdSet.substring(0, selectedQIdSet.lastIndexOf(","));
            }
            tranUserPaper.setSelectedQuestionIdSet(selectedQIdSet);
            SelectNum = selectedQIdSet.split(",").length;
        }


        // Recounts collected questions from the pending collection, this time skipping ids already
        // listed with the same comma-wrapped test used for wrong ids.
        List<QuestionLib> qLibList = LocalDataUtils.getInstance().getCollection();
        int CollectNum = 0;
        String CollectIdSet = "";

        if (qLibList != null && !qLibList.isEmpty()) {
            for (QuestionLib e : qLibList) {
                if (e != null) {
                    if (e.getCollectionState() == 1 && !("," + CollectIdSet).contains("," + e.getId() + ",")) {
                        CollectIdSet += e.getId() + ",";
                        CollectNum = CollectNum + 1;
                    }
                }
            }
        }
        if (!"".equals(CollectIdSet) && CollectIdSet.contains(","))
            CollectIdSet = CollectIdSet.substring(0, CollectIdSet.lastIndexOf(","));

        tranRecord.setCollectNum(CollectNum);
        tranRecord.setCollectIdSet(CollectIdSet);
        // Cleared once the collection ids have been copied into the record.
        ACacheUtil.getInstance().clearn("QuestionLib");


        tranRecord.setDidQuestionIdSet(didQuestionIdSetpant);
        tranUserPaper.setDidQuestionIdSet(didQuestionIdSet);
        tranUserPaper.setDidAnswerSet(didAnswerSet);
        tranUserPaper.setAnswerCorrectSet(answerCorrectSet);
        tranUserPaper.setExamScore(sumexamScore + "");

        // The attempt's rate uses integer division, so it is truncated: for doTypeId 1 the divisor
        // is QuestionNum, otherwise SelectNum - answerCorrectS. With 7 correct and QuestionNum 9
        // this stores 700 / 9 = 77.
        if (answerCorrectNum_N == 0) {
            tranUserPaper.setCorrectRate(answerCorrectNum_N);
        } else if (doTypeId == 1) {
            tranUserPaper.setCorrectRate((answerCorrectNum_N * 100) / QuestionNum);
        } else
            tranUserPaper.setCorrectRate((answerCorrectNum_N * 100) / (SelectNum - answerCorrectS));

        tranUserPaper.setAnswerCorrectNum(answerCorrectNum_N);
        tranUserPaper.setDidQuestionIds(QuestionNum);
        tranUserPaper.setSelectedQuestionIds(SelectNum);
        tranlearnRecord.setDidQuestionNum(QuestionNum);
        // The learning record uses the same divisors through divide, which rounds to two decimals
        // (77.78 for the case above) and yields 0 instead of failing on a zero divisor.
        if (answerCorrectNum_N == 0) {
            tranlearnRecord.setCorrectRate((float) answerCorrectNum_N);
        } else if (doTypeId == 1) {
            tranlearnRecord.setCorrectRate(LorvivoGetUtil.divide((answerCorrectNum_N * 100), QuestionNum, 2));
        } else
            tranlearnRecord.setCorrectRate(LorvivoGetUtil.divide((answerCorrectNum_N * 100), (SelectNum - answerCorrectS), 2));
        tranUserPaper.setUsedTime(usedTime);
        // Three time formats are written: date only for the Record, date and time for the
        // UserPaper, and getTodayDate for the LearnRecord.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        String date = String.valueOf(formatter1.format(System.currentTimeMillis()));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = String.valueOf(formatter.format(curDate));
        tranUserPaper.setRecordTime(str);
        tranRecord.setRecordTime(date);
        tranlearnRecord.setRecordDate(getTodayDate());
        UserPaperDaoUtils userPaperDaoUtils = new UserPaperDaoUtils();
        // insert returns the new row id, which goes into the summary as reportId so the caller can
        // find the stored attempt.
        long reportId = userPaperDaoUtils.insert(tranUserPaper);
        new RecordDaoUtils().insertOrUpdate(tranRecord);
        // The learning record write is posted to the Looper of the calling thread, so it runs
        // after this method returns and after resultCallback has already fired; new Handler()
        // needs that thread to have a Looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                new LearnRecordDaoUtils().insertOrUpdate(tranlearnRecord, LearnRecordDaoUtils.QUESTION_LEARN_RECORD);
            }
        });
        // The summary repeats the integer rate formula of the attempt, and the key "userTime"
        // carries usedTime. Any exception while filling it is swallowed and the partly filled
        // object is still sent.
        try {
            jsobject.put("reportId", reportId);
            jsobject.put("examScore", sumexamScore);
            if (answerCorrectNum_N == 0) {
                jsobject.put("correctRate", answerCorrectNum_N);
            } else if (doTypeId == 1) {
                jsobject.put("correctRate", (answerCorrectNum_N * 100) / QuestionNum);
            } else
                jsobject.put("correctRate", (answerCorrectNum_N * 100) / (SelectNum - answerCorrectS));

            jsobject.put("userTime", usedTime);
            jsobject.put("answerCorrectNum", answerCorrectNum_N);
            jsobject.put("didQuestionIds", QuestionNum);
            jsobject.put("selectedQuestionIds", SelectNum);

        } catch (Throwable e) {

        }

        // The callback is invoked synchronously on the calling thread with the JSON text.
        resultCallback.onResponse(jsobject.toString());
    }


    /**
     * 每日一练闯关提交
     *
     * @param contxt
     * @param subcourseId
     * @param dayId       每日一练id
     * @param challid     闯关id
     * @param qIds        所有题id
     * @param usedTime    做题时间
     * @param doQIdSet    做完的题
     */
    public static void SavaDaysChall(
            final Activity contxt,
            int subcourseId,
            int dayId,
            int challid,
            String qIds,
            String usedTime,
            boolean isComplete,
            List<SaveProblem> doQIdSet,
            CommonSubscriber<String> subscriber
    ) {

        // Submits a daily-practice set (challid 0) or a challenge set (any other challid) to the
        // server. Answers are folded as in the paper methods, excluding flag-1 entries from the id
        // list, and a LearnRecord is saved locally first. It reads the cached account without a
        // login check of its own, so the caller must ensure a user is logged in. When offline
        // nothing is sent and subscriber is never notified.
        int QuestionNum = 0;              //计数
        String didQuestionIdSetpant = "";     //做的
        String didAnswerSet = "";
        String answerCorrectSet = "";
        int answerCorrectNum_N = 0;    //计数对的答案
        double sumexamScore = 0;          //总成绩

        LearnRecord tranlearnRecord = new LearnRecord();
        Map<String, String> params = new HashMap<>();
        // The submission always uses doType 1.
        params.put("doTypeId", "1");
        params.put("subcourseId", subcourseId + "");
        params.put("courseId", getCourseIdForApplication() + "");
        // Exactly one of dailyPracticeSetId or challengeSetId is sent, chosen by whether challid
        // is 0.
        if (challid == 0) {
            params.put("dailyPracticeSetId", dayId + "");
        } else {
            //闯关id
            params.put("challengeSetId", challid + "");
        }
        tranlearnRecord.setUserId(ACacheUtil.getInstance().getAccount().getId());
        tranlearnRecord.setCourseId(getCourseIdForApplication());

        tranlearnRecord.setLearnTime(Integer.parseInt(usedTime));
        if (doQIdSet != null) {
            for (SaveProblem qlt : doQIdSet) {
                if (!qlt.getAnswerCorrect().equals(1)) {
                    didQuestionIdSetpant += qlt.getDidQuestionId() + ",";

                }
                didAnswerSet += qlt.getDidAnswer() + "|";
                answerCorrectSet += qlt.getAnswerCorrect() + "|";
                if (qlt.getAnswerCorrect().equals(2) || qlt.getAnswerCorrect().equals(3)) {
                    sumexamScore += qlt.getScore();
                    answerCorrectNum_N++;
                }

            }


            if (!TextUtils.isEmpty(didQuestionIdSetpant) && didQuestionIdSetpant.contains(",")) {
                didQuestionIdSetpant = didQuestionIdSetpant.substring(0, didQuestionIdSetpant.lastIndexOf(","));
                QuestionNum = didQuestionIdSetpant.split(",").length;

            }


            if (!TextUtils.isEmpty(didAnswerSet) && didAnswerSet.contains("|")) {
                didAnswerSet = didAnswerSet.substring(0, didAnswerSet.lastIndexOf("|"));
            }
            if (!TextUtils.isEmpty(answerCorrectSet) && answerCorrectSet.contains("|")) {
                answerCorrectSet = answerCorrectSet.substring(0, answerCorrectSet.lastIndexOf("|"));
            }
        }

        // The rate divides by QuestionNum, the count of entries not flagged 1; divide returns 0 if
        // that count is 0.
        tranlearnRecord.setDidQuestionNum(QuestionNum);
        if (answerCorrectNum_N == 0) {
            tranlearnRecord.setCorrectRate((float) answerCorrectNum_N);
        } else
            tranlearnRecord.setCorrectRate(LorvivoGetUtil.divide((answerCorrectNum_N * 100), QuestionNum, 2));

        tranlearnRecord.setRecordDate(getTodayDate());
        new LearnRecordDaoUtils().insertOrUpdate(tranlearnRecord, LearnRecordDaoUtils.QUESTION_LEARN_RECORD);
        // qIds is sent as given, with no trailing-comma trim, and left out entirely when empty.
        if (!TextUtils.isEmpty(qIds))
            params.put("selectedQuestionIdSet", "" + qIds);
        params.put("didQuestionIdSet", "" + didQuestionIdSetpant);
        params.put("didAnswerSet", "" + didAnswerSet);
        params.put("answerCorrectSet", "" + answerCorrectSet);
        params.put("examScore", sumexamScore + "");
        params.put("isAutoNext", "1");
        params.put("usedTime", usedTime);
        params.put("isComplete", isComplete + "");

        if (isNetWorkConnected(contxt)) {
            // Daily practice goes through getCkApi and challenges through getXkwApi, but both
            // responses pass through XkwRxSchedulerHepler.handleResult before reaching subscriber.
            if (challid == 0) {
                //每日一练交卷
                HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                        .putQuestionDay(CommonEncryptionUtils.getEncryptionMap(params))
                        .compose(XkwRxSchedulerHepler.handleResult())
                        .subscribeWith(subscriber);
            } else {
                //闯关的交卷
                HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                        .putQuestionChall(CommonEncryptionUtils.getEncryptionMap(params))
                        .compose(XkwRxSchedulerHepler.handleResult())
                        .subscribeWith(subscriber);
            }


        }

    }


    /**
     * 每日一练闯关提交 本地版
     *
     * @param subcourseId
     * @param dayId       每日一练id
     * @param challid     闯关id
     * @param qIds        所有题id
     * @param usedTime    做题时间
     * @param doQIdSet    做完的题
     */
    public static void SavaDaysChallToDB(
            int subcourseId,
            int dayId,
            int challid,
            String qIds,
            String usedTime,
            List<SaveProblem> doQIdSet,
            final OkHttpClientManager.ResultCallback<String> resultCallback) {

        // Offline counterpart of SavaDaysChall: writes one DaysChall row for the attempt, one
        // Record per chapter that appears in the answers, and a LearnRecord, then reports a JSON
        // summary through resultCallback. Like the online version it reads the cached account, so
        // a logged-in user is required, and usedTime must be an integer string.
        int QuestionNum = 0;              //计数
        String didAnswerSet = "";
        String answerCorrectSet = "";
        int answerCorrectNum_N = 0;    //计数对的答案
        double sumexamScore = 0;          //总成绩
        final DaysChall tranUserPaper = new DaysChall();  //答题记录
        final Record tranRecord = new Record();    //收藏、错题记录
        final LearnRecord tranlearnRecord = new LearnRecord();
        tranUserPaper.setUserId(String.valueOf(ACacheUtil.getInstance().getAccount().getId()));
        tranUserPaper.setDoTypeId(1);
        tranUserPaper.setSubcourseId(subcourseId);
        tranUserPaper.setCourseId(getCourseIdForApplication());

        tranRecord.setUserId(ACacheUtil.getInstance().getAccount().getId());
        tranRecord.setDoTypeId(1);
        tranRecord.setSubcourseId(subcourseId);
        tranRecord.setCourseId(getCourseIdForApplication());

        tranlearnRecord.setUserId(ACacheUtil.getInstance().getAccount().getId());
        tranlearnRecord.setCourseId(getCourseIdForApplication());
        tranlearnRecord.setLearnTime(Integer.parseInt(usedTime));

        // The attempt is tied to the daily set when challid is 0 and to the challenge set
        // otherwise.
        if (challid == 0) {
            tranUserPaper.setDailyPracticeSetId(dayId);
        } else {
            tranUserPaper.setChallengeSetId(challid);
        }
        String didQuestionId = "";

        JSONObject object = new JSONObject();
        // Groups the answered problems by chapter id so that a separate Record can be written per
        // chapter: problems from chapters 3, 3 and 8 give {3: [a, b], 8: [c]}.
        Map<Integer, List<SaveProblem>> didMap = new HashMap<>();
        if (doQIdSet != null) {
            for (SaveProblem qlt : doQIdSet) {
                if (didMap.containsKey(qlt.getChapterId())) {
                    List<SaveProblem> didlist = didMap.get(qlt.getChapterId());
                    didlist.add(qlt);
                    didMap.put(qlt.getChapterId(), didlist);
                } else {
                    List<SaveProblem> didlist = new ArrayList<>();
                    didlist.add(qlt);
                    didMap.put(qlt.getChapterId(), didlist);
                }


                // The overall id list and QuestionNum again leave out flag-1 entries.
                if (!qlt.getAnswerCorrect().equals(1)) {
                    didQuestionId += qlt.getDidQuestionId() + ",";
                }
                didAnswerSet += qlt.getDidAnswer() + "|";
                answerCorrectSet += qlt.getAnswerCorrect() + "|";
                if (qlt.getAnswerCorrect().equals(2) || qlt.getAnswerCorrect().equals(3)) {
                    sumexamScore += qlt.getScore();
                    answerCorrectNum_N++;
                }

            }
            if (!TextUtils.isEmpty(didQuestionId)) {
                didQuestionId = didQuestionId.substring(0, didQuestionId.lastIndexOf(","));
                QuestionNum = didQuestionId.split(",").length;
            }


            if (!TextUtils.isEmpty(didAnswerSet) && didAnswerSet.contains("|")) {
                didAnswerSet = didAnswerSet.substring(0, didAnswerSet.lastIndexOf("|"));
            }
            if (!TextUtils.isEmpty(answerCorrectSet) && answerCorrectSet.contains("|")) {
                answerCorrectSet = answerCorrectSet.substring(0, answerCorrectSet.lastIndexOf("|"));
            }
        }
        int SelectNum = 0;
        // qIds is trimmed at its last comma, so "4,5,6," becomes "4,5,6" and SelectNum is 3.
        if (!TextUtils.isEmpty(qIds)) {
            if (qIds.indexOf(",") != -1) {
                qIds = qIds.substring(0, qIds.lastIndexOf(","));
            }
            tranUserPaper.setSelectedQuestionIdSet(qIds);
            SelectNum = qIds.split(",").length;
        }

        tranUserPaper.setDidQuestionIdSet(didQuestionId);
        tranUserPaper.setDidAnswerSet(didAnswerSet);
        tranUserPaper.setAnswerCorrectSet(answerCorrectSet);
        tranUserPaper.setExamScore(sumexamScore + "");
        // Truncating integer rate over QuestionNum, e.g. 2 correct of 3 gives 66; the learning
        // record below gets the rounded 66.67 from divide.
        if (answerCorrectNum_N == 0) {
            tranUserPaper.setCorrectRate(answerCorrectNum_N);
        } else
            tranUserPaper.setCorrectRate((answerCorrectNum_N * 100) / QuestionNum);

        tranUserPaper.setAnswerCorrectNum(answerCorrectNum_N);
        tranUserPaper.setDidQuestionIds(QuestionNum);
        tranUserPaper.setSelectedQuestionIds(SelectNum);
        tranlearnRecord.setDidQuestionNum(QuestionNum);
        if (answerCorrectNum_N == 0) {
            tranlearnRecord.setCorrectRate((float) answerCorrectNum_N);
        } else
            tranlearnRecord.setCorrectRate(LorvivoGetUtil.divide((answerCorrectNum_N * 100), QuestionNum, 2));

        tranUserPaper.setUsedTime(usedTime);
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        String date = String.valueOf(formatter1.format(System.currentTimeMillis()));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = String.valueOf(formatter.format(curDate));
        tranUserPaper.setRecoredTime(str);

        tranlearnRecord.setRecordDate(getTodayDate());

        // One Record object is reused: each chapter overwrites chapter id, wrong ids, collection
        // and answered ids, and insertOrUpdate is called once per chapter; user, course, subcourse
        // and doType stay as set above.
        if (!didMap.isEmpty()) {

            for (Map.Entry<Integer, List<SaveProblem>> entry : didMap.entrySet()) {
                String didWrongIdSet = "";
                int wrongNum = 0;
                String didQuestionIdSet = "";
                int collectNum = 0;
                String collectIdSet = "";

                Integer ChapterIs = entry.getKey();
                List<SaveProblem> sav = entry.getValue();
                if (sav != null && sav.size() != 0) {
                    for (SaveProblem e : sav) {
                        // didQuestionId starts as an empty string, so this test always passes and
                        // every problem of the chapter, whatever its flag, goes into the chapter's
                        // answered list.
                        if (didQuestionId != null) {
                            didQuestionIdSet += e.getDidQuestionId() + ",";
                        }
                        // Wrong ids (flag 4) are counted once per chapter using the comma-wrapped
                        // whole-id match.
                        if (e.getAnswerCorrect().equals(4) && !("," + didWrongIdSet).contains("," + e.getDidQuestionId() + ",")) {
                            wrongNum += 1;
                            didWrongIdSet += e.getDidQuestionId() + ",";
                        }
                    }
                    if (!"".equals(didWrongIdSet) && didWrongIdSet.lastIndexOf(",") != -1)
                        didWrongIdSet = didWrongIdSet.substring(0, didWrongIdSet.lastIndexOf(","));
                    if (!TextUtils.isEmpty(didQuestionIdSet) && didQuestionIdSet.contains(",")) {
                        didQuestionIdSet = didQuestionIdSet.substring(0, didQuestionIdSet.lastIndexOf(","));
                    }
                }
                // Only pending collected questions whose chapter matches this entry are counted
                // for its record.
                List<QuestionLib> questionLibs = LocalDataUtils.getInstance().getCollection();
                if (questionLibs != null && !questionLibs.isEmpty()) {
                    for (QuestionLib e : questionLibs) {
                        if (e != null && ChapterIs.equals(e.getChapterId())) {
                            if (e.getCollectionState() == 1 && !("," + collectIdSet).contains("," + e.getId() + ",")) {
                                collectIdSet += e.getId() + ",";
                                collectNum++;
                            }
                        }
                    }
                }
                if (!"".equals(collectIdSet) && collectIdSet.contains(",")) {
                    collectIdSet = collectIdSet.substring(0, collectIdSet.lastIndexOf(","));
                }
                tranRecord.setChapterId(ChapterIs);
                tranRecord.setDidWrongIdSet(didWrongIdSet);
                tranRecord.setDidWrongNum(wrongNum);
                tranRecord.setCollectNum(collectNum);
                tranRecord.setCollectIdSet(collectIdSet);
                tranRecord.setDidQuestionIdSet(didQuestionIdSet);

                tranRecord.setRecordTime(date);
                new RecordDaoUtils().insertOrUpdate(tranRecord);
            }
        }
        // Cleared after every chapter has read the pending collection list, so all records see the
        // same list.
        ACacheUtil.getInstance().clearn("QuestionLib");

        DaysChallDaoUtils daysChallDaoUtils = new DaysChallDaoUtils();
        // The new row id becomes reportId in the summary.
        long reportId = daysChallDaoUtils.insert(tranUserPaper);

        // Posted so the learning record is written on the calling thread's Looper after the caller
        // has received the summary.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                new LearnRecordDaoUtils().insertOrUpdate(tranlearnRecord, LearnRecordDaoUtils.QUESTION_LEARN_RECORD);
            }
        });
        try {
            object.put("reportId", reportId);
            object.put("examScore", sumexamScore);
            // Same truncated integer rate as the stored attempt.
            if (answerCorrectNum_N == 0) {
                object.put("correctRate", answerCorrectNum_N);
            } else
                object.put("correctRate", (answerCorrectNum_N * 100) / QuestionNum);
            object.put("userTime", usedTime);
            object.put("answerCorrectNum", answerCorrectNum_N);
            object.put("didQuestionIds", QuestionNum);
            object.put("selectedQuestionIds", SelectNum);
        } catch (
                Throwable e) {

        }
        resultCallback.onResponse(object.toString());
    }


    /**
     * 获取收藏错题 列表
     *
     * @param contxt
     * @param coutseId
     * @param subcourseId
     * @param chapterId   章节id 如果存在则根据章节
     * @param paperId     试卷id
     * @param resultCallback
     */
    public static void GetCollectionList(final Activity contxt,
                                         Integer coutseId,
                                         Integer subcourseId,
                                         Integer chapterId,
                                         Integer paperId,
                                         CommonSubscriber<List<WrongOrColltion>> resultCallback) {
        // Fetches the user's collected or wrong questions for a course. Without a login nothing
        // happens, and offline the request is skipped without notifying resultCallback. A null
        // chapterId sends neither chapter nor paper; a nonzero chapterId sends only the chapter; 0
        // sends the paper id, and a null paperId becomes the text "null" through string
        // concatenation.
        if (!CommonUtils.isLogin(contxt)) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        params.put("courseId", coutseId + "");
        params.put("userId", ACacheUtil.getInstance().getAccount().getId() + "");
        if (subcourseId != null)
            params.put("subcourseId", subcourseId + "");
        if (chapterId != null) {
            if (chapterId != 0) {
                params.put("chapterId", chapterId + "");
            } else {
                params.put("paperId", paperId + "");
            }
        }
        if (isNetWorkConnected(contxt)) {
            CommonSubscriber<List<WrongOrColltion>> subscriber = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .getEduUserCollectionsData(CommonEncryptionUtils.getEncryptionMap(params))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(resultCallback);
        }
    }


    /**
     * Requests live-room access in one of two forms. tag 0 calls goAppLiveOne with uid, an empty
     * nickname, role, room id and an expiry of 600; any other tag calls goAppLiveTwo with account,
     * roomId, videoteachId and the tag as type. Null strings become "null" through the + ""
     * concatenation.
     */
    public static void LookLive(final Activity contxt, String videoteachId, String id, String account, String role, int tag,
                                CommonSubscriber<String> resultCallback) {
        Map<String, String> params = new HashMap<>();
        if (tag == 0) {
            params.put("uid", account + "");
            params.put("nickname", "");
            params.put("role", role + "");
            params.put("roomid", id + "");
            params.put("expire", "600");
            CommonSubscriber<String> subscriber = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .goAppLiveOne(CommonEncryptionUtils.getEncryptionMap(params))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(resultCallback);
        } else {
            params.put("account", account + "");
            params.put("roomId", id + "");
            params.put("videoteachId", videoteachId + "");
            params.put("type", tag + "");
            CommonSubscriber<String> subscriber = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .goAppLiveTwo(CommonEncryptionUtils.getEncryptionMap(params))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(resultCallback);
        }
    }

    /**
     * @param contxt
     * @param userId
     * @param resultCallback
     */
    public static void PostLive(Context contxt, String userId, CommonSubscriber<String> resultCallback) {
        // Requests a live access token for a room named after userId; every other field, including
        // expiry 3600 and appTag, is fixed, and the result goes straight to resultCallback.
        Map<String, String> params = new HashMap<>();
        params.put("role", "user");
        params.put("expire", "3600");
        params.put("roomid", userId + "");
        params.put("nickname", "111");
        params.put("account", "13800000000");
        params.put("isUseUser", "true");//需不需要token解析
        params.put("appTag", "1006");
        CommonSubscriber<String> subscriber = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .userAccessTokeNoLogin(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(resultCallback);

    }


    /**
     * The only instance method: when online, fetches the course tree, flattens each top-level
     * course's children into liscoutchid, sorts them by orderIndex ascending and stores the list
     * in LocalDataUtils. An empty response returns without storing anything, and failures are
     * ignored.
     */
    public void GetCouseList(Context appcontxt) {
        if (isNetWorkConnected(appcontxt)) {

            CommonSubscriber<List<Course>> subscriber = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .getEduCourseMethData(new HashMap<>())
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<List<Course>>() {
                        @Override
                        protected void onFail(final String errorMsg, int status, boolean isNetError) {

                        }

                        @Override
                        protected void onSuccess(List<Course> list) {
                            if (list.isEmpty())
                                return;
                            for (int i = 0; i < list.size(); i++) {
                                liscoutchid.addAll(list.get(i).getChildrens());
                            }
                            // Sorting happens after all children are gathered, so the order is
                            // global across parents: children with order indexes 3, 1 and 2 from
                            // different parents end up 1, 2, 3.
                            Collections.sort(liscoutchid,
                                    new Comparator<Course>() {
                                        public int compare(Course arg0, Course arg1) {
                                            return arg0.getOrderIndex().compareTo(arg1.getOrderIndex());
                                        }
                                    });
                            LocalDataUtils.getInstance().setCouseList(liscoutchid);
                        }


                    });
        }
    }


    /**
     * Shows the unlock-course prompt. Confirming finishes the current activity unless it is
     * HomeMainActivity, then posts SELECT_MY_COURSE followed by SELECT_COURSE_MORE on the default
     * EventBus, so subscribers receive them in that order.
     */
    public static void GetBug(final Activity contxt) {
        String fkstr = contxt.getString(R.string.eg_unlock_course);
        String qrBuystr = contxt.getString(R.string.Unlocked);
        String qxstr = contxt.getString(R.string.cancel);

        CommonCenterPopup commonCenterPopup = new CommonCenterPopup(contxt);
        commonCenterPopup.setTitle(fkstr);
        commonCenterPopup.setLeftText(qxstr);
        commonCenterPopup.setRightText(qrBuystr);
        commonCenterPopup.setRightButtomClick(() -> {
            if (contxt != null && !(contxt instanceof HomeMainActivity) && !(contxt instanceof HomeMainActivity)) {
                contxt.finish();
            }
            EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
            EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_MORE", null));

        });
        new XPopup.Builder(contxt)
                .asCustom(commonCenterPopup)
                .show();
    }


    /**
     * Same unlock prompt, but confirming opens PersonalConfirmActivity with citem as the "selItem"
     * extra.
     */
    public static void ToPayForDetail(final Activity contxt, final Item citem) {
        String fkstr = contxt.getString(R.string.eg_unlock_course);
        String qrBuystr = contxt.getString(R.string.Unlocked);
        String qxstr = contxt.getString(R.string.cancel);

        CommonCenterPopup commonCenterPopup = new CommonCenterPopup(contxt);
        commonCenterPopup.setTitle(fkstr);
        commonCenterPopup.setLeftText(qxstr);
        commonCenterPopup.setRightText(qrBuystr);
        commonCenterPopup.setRightButtomClick(() -> {
            contxt.startActivity(new Intent(contxt, PersonalConfirmActivity.class).putExtra("selItem", citem));
        });
        new XPopup.Builder(contxt)
                .asCustom(commonCenterPopup)
                .show();
    }


    //上传视频记录
    public static void SetVideoRecord(Activity contxt, int seltime, final int startime) {
        // Reports a watch time for a record id and ignores the result; the raw Map lets watchTime
        // go in as an Integer while id is a string, and this call uses getCkApi without the secret
        // type.
        Map vidioparmas = new HashMap<>();
        vidioparmas.put("watchTime", seltime);
        vidioparmas.put("id", startime + "");
        CommonSubscriber<String> subscriber = HttpManager.getCkApi()
                .saveVideoRecord(CommonEncryptionUtils.getEncryptionMap(vidioparmas))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(final String errorMsg, int code, boolean isNetError) {

                    }

                    @Override
                    protected void onSuccess(String s) {

                    }
                });

    }


    //上传视频观看记录
    public static void SetVideoRecord(Activity contxt,
                                      int seltime,
                                      final int videoId,
                                      Integer userId,
                                      int courseId,
                                      int itemsId,
                                      Integer subItemId,
                                      String materiaProper,
                                      String recordTime) {

        // Reports a detailed watch record and ignores the result. watchTime is sent one higher
        // than seltime, so 59 goes out as 60, and a null userId or subItemId becomes the text
        // "null".
        Map vidioparmas = new HashMap<>();
        vidioparmas.put("id", videoId + "");
        vidioparmas.put("userId", userId + "");
        vidioparmas.put("courseId", courseId + "");
        vidioparmas.put("itemsId", itemsId + "");
        vidioparmas.put("subcourseId", subItemId + "");
        vidioparmas.put("materiaProper", materiaProper + "");
        vidioparmas.put("watchTime", seltime + 1);
        vidioparmas.put("recordTime", recordTime);
        // The source tag is a fixed string, not read from the build.
        vidioparmas.put("source", "crgk_Android_3.9.10");

        CommonSubscriber<String> subscriber = HttpManager.getCkApi()
                .saveVideoWatchRecord(CommonEncryptionUtils.getEncryptionMap(vidioparmas))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(final String errorMsg, int code, boolean isNetError) {

                    }

                    @Override
                    protected void onSuccess(String s) {

                    }
                });

    }


    /**
     * 得到当前日期
     *
     * @return
     */
    public static String getTodayDate() {
        // Today's date as yyyy-MM-dd in the default time zone, the form stored in learning
        // records.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        return date;
    }

    /**
     * 获取指定日期往前数i天的日期
     *
     * @param i
     * @return
     */
    public static List<String> getNearDate(int i) {
        // Lists i consecutive days ending today, newest first, each as yyyy.MM.dd: i = 3 gives
        // today, yesterday and the day before. i = 0 still gives today alone, and a negative i
        // gives an empty list.
        List<String> list = new ArrayList<>();
        if (i == 0) {
            list.add(getOldDate(i));
        } else {
            for (int f = 0; f < i; f++) {
                list.add(getOldDate(-f));
            }
        }
        return list;
    }

    /**
     * Offsets today by distanceDay through Calendar.set, which the lenient calendar normalises,
     * e.g. the 1st minus one day becomes the last day of the previous month. The
     * format-parse-format round trip returns the same yyyy.MM.dd string.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String ofDate = dft.format(endDate);
        return ofDate;
    }

    /**
     * Takes a timestamp in seconds; multiplying by 1000 gives the milliseconds Date expects,
     * formatted in the default time zone.
     */
    public static String timeStampToStr(long longTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(longTime * 1000);//秒级时间戳转为时间
        String str = formatter.format(curDate);
        return str;
    }


    //按指定格式重新格式化时间字符串，失败返回空串
    public static String stringformat(String timeStampString, String pat1) {
        // Parses and re-formats with the same pattern, so the result is the input normalised to
        // that pattern; any failure is printed and yields the empty string.
        SimpleDateFormat pat = new SimpleDateFormat(pat1);
        String date = "";
        try {
            Date d = pat.parse(timeStampString);
            date = pat.format(d);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }


    /**
     * 转换时间戳
     *
     * @param timeStampString
     * @param such
     * @return
     */
    public static String formatstring(String timeStampString, boolean such) {
        // Parses "yyyy-MM-dd HH:mm:ss" and returns the month and day followed by hour and minute
        // when such is true, or hour and minute alone otherwise. Calendar months start at 0, hence
        // the + 1. Minute 0 is written as "00", so 14:00 gives "14:00". An unparseable string
        // returns null.
        SimpleDateFormat pat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = pat.parse(timeStampString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String minutestr = "";

            if (minute == 0)
                minutestr = "00";
            else
                minutestr = String.valueOf(minute);
            if (such) {
                return month + 1 + "月" + day + "日" + "   " + hour + ":" + minutestr;
            } else
                return hour + ":" + minutestr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 转换时间戳
     *
     * @param timestamp
     * @return
     */
    public static String getTime(long timestamp) {
        // Converts a seconds timestamp to "yyyy-MM-dd HH:mm:ss" and returns the HH:mm:ss part
        // after the space; the length check covers a formatted string without whitespace.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(timestamp * 1000);//秒级时间戳转为时间
        String str = formatter.format(curDate);
        String[] str2 = str.split("\\s");
        String time = null;
        if (str2.length > 1)
            time = str.split("\\s")[1];
        return time;
    }


    /**
     * @param timeStampString
     * @return
     */
    public static String convertDateFormat(String timeStampString, String format) {
        // Drops everything from the last '.', so a value ending "12:30:45.0" loses its fraction,
        // then parses "yyyy-MM-dd HH:mm:ss" and formats with the caller's pattern. Null input, a
        // bad pattern or a parse failure all return null.
        try {
            String newtimeStampString = timeStampString;
            if (timeStampString.contains(".")) {
                newtimeStampString = timeStampString.substring(0, timeStampString.lastIndexOf("."));
            }
            SimpleDateFormat pat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = pat.parse(newtimeStampString);
            pat = new SimpleDateFormat(format);
            return pat.format(d);
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * Builds a string of random decimal digits and parses it as Integer, so leading zeros vanish
     * ("0042" becomes 42) and the value may have fewer digits than asked. length 0 gives an empty
     * string and NumberFormatException; lengths of 10 or more can exceed Integer.MAX_VALUE and
     * throw as well, so only 1 to 9 always succeed.
     */
    public static Integer randomChars(int length) {
        String val = "";
        char[] letters = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        int letterLen = letters.length;
        Random random = new Random();
        StringBuffer generateCode = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(letterLen);
            generateCode.append(letters[index]);
        }
        val = generateCode.toString();
        return Integer.valueOf(val);
    }


    public static long lastTotalRxBytes = 0;

    public static long lastTimeStamp = 0;

    /**
     * Uses the per-uid counter only to check support; when supported it returns the device-wide
     * received byte total divided by 1024, e.g. 5,242,880 bytes gives 5120, and 0 otherwise.
     */
    public static long getTotalRxBytes(Context context) {
        //转为KB
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalRxBytes() / 1024;
    }


    /**
     * Returns an app-specific directory on external storage, or null when that storage is not
     * mounted. An empty type selects the external cache dir, otherwise the external files dir for
     * type; if the context returns null, the path is assembled by hand under the app's package.
     * Creation failure is only printed, so the returned directory may not exist.
     */
    public static File getExternalCacheDirectory(Context context, String type) {
        File appCacheDir;
        String exState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(exState)) {
            if (TextUtils.isEmpty(type)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                appCacheDir = context.getExternalFilesDir(type);
            }

            if (appCacheDir == null) {
                appCacheDir = new File(Environment.getExternalStorageDirectory(),
                        "Android/data/" + context.getPackageName() + "/cache/" + type);
            }

            if (appCacheDir == null) {
                System.out.println("getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                    System.out.println("getExternalDirectory fail ,the reason is make directory fail !");
                }
            }
        } else {
            System.out.println("getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
            appCacheDir = null;
        }
        return appCacheDir;
    }


    /**
     * Internal counterpart: the cache dir for an empty type, otherwise a type subfolder of the
     * files dir, created on demand; like the external version, it is returned even when mkdirs
     * fails.
     */
    public static File getInternalCacheDirectory(Context context, String type) {
        File appCacheDir = TextUtils.isEmpty(type) ? context.getCacheDir()
                : new File(context.getFilesDir(), type);

        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            System.out.println("getInternalDirectory fail ,the reason is make directory fail !");
        }
        return appCacheDir;
    }


    /**
     * 按GBK解码URL编码的字符串
     *
     * @param str
     * @return
     */
    public static String getURLDecoderString(String str) {
        // Decodes percent escapes as GBK, and '+' becomes a space. Null returns the empty string;
        // a malformed escape makes URLDecoder throw IllegalArgumentException, which is not caught
        // here.
        String result = "";
        if (str == null) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Formats tranuscoe/maxnum as a whole percentage. The ratio is first rounded half-up to two
     * decimals, then multiplied by 100 and truncated: 2 of 3 gives 0.6666, then 0.67, then "67%".
     * Either argument 0 gives "0%", ratios above 1 are capped at "100%" and negatives floor at
     * "0%".
     */
    public static String Probability(int maxnum, int tranuscoe) {
        if (maxnum == 0 || tranuscoe == 0) return "0%";
        Float mscore = 0.0f;               //目的分数值
        mscore = (float) tranuscoe / (float) maxnum;
        BigDecimal b = new BigDecimal(mscore);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();   // 保留分数值2位小数点
        if (f1 > 1)
            return "100%";
        if (f1 < 0)
            return "0%";
        return (int) (f1 * 100) + "%";
    }

    //计算评价等级
    public static Integer EvaluationLevel(int tranuscoe) {
        Float mscore = 0.0f;

        Float mapkey = 1.0f;

        // Maps a score to a level 1 to 5 by dividing by 20 and rounding to two decimals: (0,1]
        // gives 1, (1,2] gives 2 and so on up to (4,5] giving 5. 73 gives 3.65 and level 4, 100
        // gives 5.0 and level 5. A result of 0 or below, or above 5 (scores over 100), falls
        // through to the default 1.
        mscore = (float) tranuscoe / 20;

        BigDecimal b = new BigDecimal(mscore);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();   // 保留分数值2位小数点

        //reslut 存储结果
        Integer reslut = 1;

        if (f1 > 0 && f1 <= 1)
            if (f1 <= mapkey) {
                reslut = 1;
                return reslut;
            }


        if (f1 > 1 && f1 <= 2) {
            mapkey = 2.0f;
            if (f1 <= mapkey) {
                reslut = 2;
                return reslut;
            }


        }


        if (f1 > 2 && f1 <= 3) {
            mapkey = 3.0f;
            if (f1 <= mapkey) {
                reslut = 3;
                return reslut;
            }

        }


        if (f1 > 3 && f1 <= 4) {
            mapkey = 4.0f;
            if (f1 <= mapkey) {
                reslut = 4;
                return reslut;
            }


        }


        if (f1 > 4 && f1 <= 5) {
            mapkey = 5.0f;
            if (f1 <= mapkey) {
                reslut = 5;
                return reslut;
            }


        }
        return reslut;

    }


    /**
     * 除法运算，商按scale参数指定的小数位数四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 精确度
     * @return 两个参数的商
     */
    public static float divide(Object v1, Integer v2, int scale) {
        {
            // Divides and rounds half-up to scale decimals. A null operand or zero divisor returns
            // 0 instead of throwing. Integer and Long dividends use float division, so precision
            // is about seven digits: divide(700, 9, 2) gives 77.777 rounded to 77.78. Any other
            // dividend goes through (float) v1, which only unboxes a Float; other types throw
            // ClassCastException, caught to return 0.
            if (v1 == null || v2 == null || v2 == 0) {
                return 0f;
            }
            try {
                if (v1 instanceof Integer) {
                    int moeya = (int) v1;
                    BigDecimal b1 = new BigDecimal((float) moeya / v2);
                    return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();

                } else if (v1 instanceof Long) {


                    long sqt = (long) v1;
                    BigDecimal b1 = new BigDecimal((float) sqt / v2);
                    return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();


                } else {
                    BigDecimal b1 = new BigDecimal((float) v1 / v2);
                    return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();

                }
            } catch (Throwable e) {
                return 0f;
            }

        }
    }


    /**
     * 加法运算，和按scale参数指定的小数位数四舍五入。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static float add(Float v1, Float v2, int scale) {
        // Adds in float and then rounds half-up, e.g. 0.1f + 0.2f gives 0.3 at scale 2; null
        // operands give 0.
        if (v1 == null || v2 == null) {
            return 0f;
        }
        try {
            BigDecimal b1 = new BigDecimal(v1.floatValue() + v2.floatValue());
            return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Throwable e) {
            return 0f;
        }

    }


    /**
     * //错误维表
     *
     * @param error
     * @return
     */
    public static Integer DownloadError(Throwable error) {
        // Classifies a download failure by searching its toString text, which starts with the
        // exception class name, for known names in a fixed order: out of space 1, path conflict 2,
        // HTTP 3, give-up-retry 4, network policy 5; the first match wins, and no match or a null
        // error gives -1.
        Integer tagError = -1;      //默认没找到
        String sterror = "";
        if (error != null)
            sterror = error.toString();


        if (Integer.valueOf(sterror.indexOf("FileDownloadOutOfSpaceException")) != -1) {
            return 1;
        }
        if (Integer.valueOf(sterror.indexOf("PathConflictException")) != -1) {
            return 2;
        }

        if (Integer.valueOf(sterror.indexOf("FileDownloadHttpException")) != -1) {
            return 3;
        }

        if (Integer.valueOf(sterror.indexOf("FileDownloadGiveUpRetryException")) != -1) {
            return 4;
        }

        if (Integer.valueOf(sterror.indexOf("FileDownloadNetworkPolicyException")) != -1) {
            return 5;
        }

        return tagError;

    }


    /**
     * Current default course id, or -1 when none is cached; -1 is the value CourseIdIsOk rejects
     * and what the save methods store as course id when no course is chosen.
     */
    public static Integer getCourseIdForApplication() {
        return ACacheUtil.getInstance().getDeftCourse() != null ? ACacheUtil.getInstance().getDeftCourse().getId() : -1;
    }


    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {

        // context must be an Activity, because it is cast for the install check. When WeChat is
        // missing, a toast is shown before false is returned.
        Boolean isInstall = UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
        if (isInstall) {
            return true;

        } else {
            ToastUtils.showShort(context.getString(R.string.toast_insert_wechat));
            return false;

        }
    }


    /**
     * 返回 时间戳和 md5 加密
     *
     * @return
     */
    public static String getTimeStampToMd5() {
        // Hashes a fixed prefix joined with the first eight digits of the current milliseconds.
        // With 13-digit values this drops the last five digits, so the input changes once every
        // 100 seconds and two computations within the same window give the same MD5.
        String timStmap = "";
        long timeString = System.currentTimeMillis();
        timStmap = String.valueOf(timeString).substring(0, 8);
        timStmap = "YOUR_WX_APP_ID" + timStmap;
        return MD5Utils.getMd5(timStmap);
    }


    /**
     * Short name of the default course, with a fixed fallback string when no course or short name
     * is cached; Loaginload sends it as the hobby field.
     */
    public static String getShrotName() {
        if (ACacheUtil.getInstance().getDeftCourse() != null && ACacheUtil.getInstance().getDeftCourse().getShortName() != null) {
            return ACacheUtil.getInstance().getDeftCourse().getShortName();
        }
        return "xlkjcy";
    }


    /**
     * Above 3600 seconds formats as HH:MM:SS, otherwise as MM:SS: 3725 gives "01:02:05" and 125
     * gives "02:05". Each field is zero-padded below 10; hours are not capped, so 360000 seconds
     * gives "100:00:00".
     */
    public static String formatTimeS(int seconds) {
        StringBuffer stringBuffer = new StringBuffer();
        if (seconds > 3600) {
            int m = seconds / 3600;
            stringBuffer.append(m < 10 ? ("0" + m) : m).append(":");
            int l = (seconds % 3600) / 60;
            stringBuffer.append(l < 10 ? ("0" + l) : l).append(":");
            int k = (seconds % 3600) % 60;
            stringBuffer.append(k < 10 ? ("0" + k) : k);

        } else {
            int n = (seconds % 3600) / 60;
            stringBuffer.append(n < 10 ? ("0" + n) : ("" + n)).append(":");
            int w = (seconds % 3600) % 60;
            stringBuffer.append(w < 10 ? ("0" + w) : ("" + w));
        }
        return stringBuffer.toString();
    }


    public static String getChannel(Context context, String channelName) {
        try {
            // Looks up a manifest meta-data string by key. Any failure, including a package with
            // no meta-data bundle, returns the empty string; a missing key within existing
            // meta-data gives null from Bundle.getString.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(channelName);
        } catch (java.lang.Throwable e) {
            return "";
        }
    }


    /**
     * 设置用户注册的隐私和政策协议
     *
     * @param context
     * @param mProtocolView
     * @param isContract
     */
    public static void setUserAgreement(Activity context, TextView mProtocolView, boolean isContract) {
        // Builds the agreement sentence from the user_agreement_start template with the two link
        // texts inserted, then makes each link text clickable to open AgreementWebView on its page
        // with sharing off. Both texts must occur in the formatted string, otherwise indexOf
        // yields -1 and setSpan throws; each span covers only the first occurrence.
        String userCon = BaseApplication.getInstance().getString(R.string.user_agreement_text);
        String privateCon = BaseApplication.getInstance().getString(R.string.privacy_policy_text);
        SpannableString spannableString = new SpannableString(context.getString(R.string.user_agreement_start, userCon, privateCon));
        int indexOfURL = spannableString.toString().indexOf(userCon);
        int privateStart = spannableString.toString().indexOf(privateCon);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, AgreementWebView.class)
                        .putExtra("Url", "https://www.studyapp.example/apphtml/userxy.html")
                        .putExtra("needShare", false));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link and removes the underline and shadow that ClickableSpan would
                // otherwise draw.
                ds.setColor(context.getResources().getColor(R.color.personal_report_analysis));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, indexOfURL, indexOfURL + userCon.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, AgreementWebView.class)
                        .putExtra("Url", "https://www.studyapp.example/apphtml/crgkyszc.html")
                        .putExtra("needShare", false));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.personal_report_analysis));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, privateStart, privateStart + privateCon.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight stops the tapped link from being painted with a selection background.
        mProtocolView.setText(spannableString);
        mProtocolView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        mProtocolView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 加入到历史错题小程序
     *
     * @param context
     * @param qIds
     */
    public static void WXMiniProgramShare(Activity context, String qIds) {
        // Sends a WeChat mini-program card to a chat session that opens the question paper page
        // with qIds in the query; qIds is appended as is, so it must already be valid in a URL
        // path.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.studyapp.example/"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        miniProgramObj.path = "/pages/question/paper/index?questionIds=" + qIds;//小程序页面路径；
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
        mediaMessage.title = "成考海量题库，每天学习一小时，快速拿本科！正规学历提升辅导！";
        mediaMessage.description = "";

        // recycle comes after setThumbImage, so the thumbnail is taken from the bitmap before its
        // memory is released; moving recycle earlier would hand a recycled bitmap to the message.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wx_share_miniprj_icon);
        mediaMessage.setThumbImage(bmp);
        bmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "CrgkMiniProgram";
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 分享到会话
        iwxapi.sendReq(req);
    }


    /**
     * Same card as WXMiniProgramShare but pointing at the live room page for roomid, with the
     * caller's title and the live thumbnail.
     */
    public static void LiveMiniProgramShare(Activity context, String mtitle, String roomid) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.studyapp.example/"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        miniProgramObj.path = "/pages/live/video/video?roomid=" + roomid;//小程序页面路径；
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
        mediaMessage.title = mtitle;
        mediaMessage.description = "";

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wx_live_share_miniprj_icon);
        mediaMessage.setThumbImage(bmp);
        bmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "CrgkMiniProgram";
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 分享到会话
        iwxapi.sendReq(req);
    }

    /**
     * 登录 加密
     *
     * @return
     */
    public static String dealMessageLoginSign(String data, String timestamp) {

        // Builds the signing text from the phone, the timestamp and the encryptToken value cached
        // in pService, then encrypts it with the RSAUtils public key. Any encryption failure is
        // printed and null is returned.
        String signData = "sendTokenEncryptDecryptForAPPNoLogin.do ?phone=" + data + "&timestamp=" + timestamp + "&" + BaseApplication.getInstance().pService.getAsString("encryptToken");
        String dataforsign = null;
        try {
            dataforsign = RSAUtils.encryptByPublicKey(signData);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataforsign;
    }


    //课程id是否ok
    public static boolean CourseIdIsOk(int courseid) {
        // -1 is the value getCourseIdForApplication returns when no default course exists; every
        // other value, including 0, counts as valid.
        if (courseid == -1) {
            return false;
        } else
            return true;
    }


    /**
     * @param strdata content 获取传来的数据
     *                如果为空，字符串为“”
     * @return content 处理的数据
     */
    public static String DataForString(String strdata) {
        if (strdata == null) return "";
        else
            return strdata;

    }

    /**
     * Holds the prompt dialog ShowDialog created last, and with it the context it was built from,
     * until the next ShowDialog replaces it; getCustomPromptsDalog exposes it so listeners can
     * dismiss it.
     */
    private static android.app.Dialog customPromptsDialog;

    /**
     * 提示对话框（activity_popgg 布局）：content 为提示文字，okText、cancelText 为两个按钮的文字，
     * 按钮和背景的点击交给 listener，listener 中用 getCustomPromptsDalog().dismiss() 关闭
     */
    public static void ShowDialog(Context context, String content, String okText, String cancelText, View.OnClickListener listener) {
        // Dismisses a still-visible earlier prompt first, so at most one is on screen. The same
        // listener is attached to both buttons and to the background layout, so it must tell them
        // apart by view id.
        if (customPromptsDialog != null && customPromptsDialog.isShowing()) {
            customPromptsDialog.dismiss();
        }
        View view = View.inflate(context, R.layout.activity_popgg, null);
        ((TextView) view.findViewById(R.id.popgg_btn)).setText(content);
        TextView okView = view.findViewById(R.id.popgg_btn_No);
        okView.setText(okText);
        okView.setOnClickListener(listener);
        TextView cancelView = view.findViewById(R.id.popgg_btn_qq);
        cancelView.setText(cancelText);
        cancelView.setOnClickListener(listener);
        view.findViewById(R.id.main_loading_totallay).setOnClickListener(listener);
        // The translucent no-title theme lets the inflated layout cover the window, so taps
        // outside the buttons land on main_loading_totallay.
        customPromptsDialog = new android.app.Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        customPromptsDialog.setContentView(view);
        customPromptsDialog.show();
    }

    /**
     * Null until ShowDialog has run once; afterwards it returns the latest dialog even if it has
     * already been dismissed.
     */
    public static android.app.Dialog getCustomPromptsDalog() {
        return customPromptsDialog;
    }

    /**
     * 提示框：content 为内容，cancelText 为空时只有确定按钮
     */
    public static com.solladex.lorvivo.widget.sweetalert.SweetAlertDialog EduAlertDialog(Context context, String content, String cancelText, String confirmText,
                                                                                        com.solladex.lorvivo.widget.sweetalert.SweetAlertDialog.OnSweetClickListener cancelListener,
                                                                                        com.solladex.lorvivo.widget.sweetalert.SweetAlertDialog.OnSweetClickListener confirmListener) {
        // Only builds the dialog with its texts and listeners; the caller must call show() on the
        // returned instance.
        return new com.solladex.lorvivo.widget.sweetalert.SweetAlertDialog(context)
                .setContentText(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .setCancelClickListener(cancelListener)
                .setConfirmClickListener(confirmListener);
    }
}
