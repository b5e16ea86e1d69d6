/*
 * Bridge object whose JavaScript-callable methods let a web page's script drive native screens. It
 * opens further web pages with title and share text, launches mini-program entries, and switches
 * home-screen tabs by posting EventBus messages. It also opens the shop, task and course screens,
 * shows a popup, and closes web pages. The host Activity is given once to the constructor, and
 * each method that uses it checks it for null first. Script calls arrive off the UI thread, which
 * is why view work is posted with runOnUiThread.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.course.HtmlCourseBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.xb.XbCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbLotteryAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbShopAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbTaskAct;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.google.gson.Gson;
import com.taltevan.util.AppManager;
import com.taltevan.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class DetailsJS extends PhoneStateListener {
    /**
     * Kept as the default unless the constructor receives a non-empty title.
     */
    private String mTitle = "详情";
    Activity context;
    private PopGg popGg;

    public DetailsJS(Activity context, String mTitle) {
        this.context = context;
        if (!TextUtils.isEmpty(mTitle)) {
            this.mTitle = mTitle;
        }
        // The popup needs a host activity, so it is built only when one is given.
        if (this.context != null) {
            popGg = new PopGg(context,0);
        }
    }

    @JavascriptInterface
    public void desOnclick(String Url, String title) {
        // A null or empty URL makes the call do nothing.
        if (TextUtils.isEmpty(Url)) return;
        if (context != null) {
            Intent intent = new Intent(context, CommonX5WebActivity.class).putExtra("Url", Url)
                    .putExtra("Title", title);
            context.startActivity(intent);
        }
    }


    @JavascriptInterface
    public void desSharOnclick(String Url, String title, String shareTitle, String shareCon) {
        if (TextUtils.isEmpty(Url)) return;
        // Null or empty share text passes through unchanged; otherwise the text is cut to at most
        // 100 characters and the ellipsis string is always appended, so 30 characters stay 30 plus
        // ellipsis, while 250 become the first 100 plus ellipsis.
        if (!TextUtils.isEmpty(shareCon)) {
            if (shareCon.length() < 100)
                shareCon = shareCon.substring(0, shareCon.length()) + BaseApplication.getInstance().getString(R.string.hd_details_ellipsis);
            else
                shareCon = shareCon.substring(0, 100) + BaseApplication.getInstance().getString(R.string.hd_details_ellipsis);
        }
        if (context != null) {
            Intent intent = new Intent(context, CommonX5WebActivity.class).putExtra("Url", Url)
                    .putExtra("ShareTle", shareTitle).putExtra("ShareCon", shareCon)
                    .putExtra("Title", title);
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void StartWeChat(String WeChatNum) {
        if (context != null) {
            // The WeChatNum argument is not read; the add-group entry string is always used.
            StaticUtils.startForApple(context, context.getString(R.string.start_applets_add_group_index));
        }
    }
    @JavascriptInterface
    public void coursesOptionAction(){
        if (context == null)return;
        context.startActivity(new Intent(context, HomeMainActivity.class));
        // Posted after the home screen is started, with the course-tab message before the
        // more-courses message.
        EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
        EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_MORE", null));
    }
    @JavascriptInterface
    public void learndatalistOptionAction(){
        if (context != null) {
            context.startActivity(new Intent(context, HomeMainActivity.class));
            // Opens the home screen, then asks its subscribers to select the materials section.
            EventBus.getDefault().post(new MessageEvent("EVENT_SELECT_BETTING_MATERIALS", null));
        }
    }
    @JavascriptInterface
    public void miniProgramBargain(){//小程序 砍价
        if(context!=null){
            StaticUtils.startForApple(context,context.getString(R.string.start_applets_home_index));
        }
    }
    @JavascriptInterface
    public void miniProgramSelfExamination(){//小程序 自检
        if(context!=null){
            StaticUtils.startForApple(context,context.getString(R.string.start_applets_self_examination));
        }
    }




    /*弹出微信*/
    @JavascriptInterface
    public void showWxPop() {
        if (context != null) {
            // A fresh popup is built here and anchored to the details_web_view, on the UI thread
            // because script calls come from another thread.
            context.runOnUiThread(() -> new PopGg(context,1).showAsDropDown(context.findViewById(R.id.details_web_view), ""));
        }
    }
    /*跳转任务*/
    @JavascriptInterface
    public void openTask(){
        if(context!=null){
            context.startActivity(new Intent(context, XbTaskAct.class));
            // The lottery screen is closed through AppManager after the task screen starts, so it
            // no longer sits underneath.
            AppManager.getAppManager().finishActivity(XbLotteryAct.class);
        }
    }
    /*积分商城*/
    @JavascriptInterface
    public void credit_item_list(){
        if(context!=null){
            // The shop opens only when isLogin returns true.
            if (CommonUtils.isLogin(context)){
                context.startActivity(new Intent(context,XbShopAct.class));
            }
        }
    }
    /*积分课程购买*/
    @JavascriptInterface
    public void credit_item(String data){
        if (!StringUtils.isEmpty(data)){
            Gson gson = new Gson();
            // The script sends the course as JSON, mapped onto HtmlCourseBean.
            HtmlCourseBean bean = gson.fromJson(data,HtmlCourseBean.class);
            if (context!=null){
                if (CommonUtils.isLogin(context)){
                    // The money field is a string, and Integer.parseInt throws
                    // NumberFormatException unless it holds a plain integer.
                    context.startActivity(XbCourseDetailsAct.getIntent(context, Integer.parseInt(bean.getXkwMoney()),bean.getRecordsBean()));
                }
            }
        }

    }
    @JavascriptInterface
    public void controlVipBox(String data){
        // Forwards the raw script value unchanged in a "slide_control" message; this needs no
        // activity and does no null check.
        EventBus.getDefault().post(new MessageEvent("slide_control",null).setValue(data));
    }
    /**
     * 报名
     */
    @JavascriptInterface
    public void singup(){
        if(context!=null){
            // The page URL is the base string with the city id, read under the "selectedcityId"
            // key, appended, and xbtype is set to 1.
            context.startActivity(new Intent(context,CommonX5WebActivity.class)
                    .putExtra("xbtype",1)
                    .putExtra("Url",context.getString(R.string.process_condition_url)+ SharedPreferencesUtil.getCityID(context,"selectedcityId"))
                    .putExtra("Title", context.getString(R.string.index_course_process_condition_title))
                    .putExtra("ShareCon", context.getString(R.string.index_share_content))
                    .putExtra("ShareTle", context.getString(R.string.index_course_process_condition_title))
            );
        }
    }
    @JavascriptInterface
    public void closeWeb(){
        // Closes the web activity through AppManager, so it works even without a context.
        AppManager.getAppManager().finishActivity(CommonX5WebActivity.class);
    }
}
