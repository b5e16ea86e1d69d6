/*
 * Runs the launch screen: it sets a translucent status bar, requests course categories, seeds
 * cached settings, then either asks for privacy consent or goes straight on. Consent, or an
 * earlier stored consent flag, leads to afterAccept, which prefetches one-key-login phone info and
 * then runs the course check. When a local course list already exists, the course tree is fetched
 * again, flattened into its child courses, cached, and used to choose a default course. Every
 * branch, including a failed or empty fetch, ends in startActivity, which opens the countdown home
 * screen after one second and closes this screen.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.dialog.PrivateDialog;
import com.solladex.lorvivo.util.SdkUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.OffLineQuestionDataUtil;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.otherutil.TimeUtil;
import com.lorvivo.greendao.entity.Course;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppSplashActivity extends BaseActivity {


    /**
     * Course categories and app settings are requested before the consent check, so they run on
     * every launch, whether or not the user has agreed yet.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置透明状态栏
        initTranslucentStatus();

        //获取课程分类信息
        new LorvivoGetUtil().GetCouseList(this);

        //加载应用信息
        initAppSetting();

        //显示弹窗
        if (ACacheUtil.getInstance().getIsShowPrivate() == null) {
            // A null flag means consent has never been stored, so the dialog is shown; any stored
            // value skips it.
            showPrivatePop();
        } else
            afterAccept();


    }

    //自定义弹窗，提示用户隐私声明
    private void showPrivatePop() {
        // Back presses and outside taps are ignored, so the dialog can only close through agree or
        // decline.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new PrivateDialog(this, this, new PrivateDialog.OnPopClick() {
                    @Override
                    public void onClick() {
                        //同意，sdk初始化
                        ACacheUtil.getInstance().setIsShowPrivate("1");
                        // The flag is stored before SDK setup, so the next launch skips the
                        // dialog; the SDK is set up only after consent, then the flow joins the
                        // returning-user path.
                        SdkUtils.initSdk();
                        afterAccept();
                    }

                    @Override
                    public void onCancle() {
                        //不同意退出
                        finish();
                    }
                }))
                .show();
    }

    /**
     * The phone-info result is not used here; the call only warms up the login SDK before the
     * course check.
     */
    private void afterAccept() {
        //在app启动时调用getPhoneInfo接口来加速授权页面拉起的速度
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {

            }


        });
        //对课程进行处理
        dataFilter();

    }

    /**
     * 加载应用信息
     */
    private void initAppSetting() {
        //初始化离线笔记习题数据
        OffLineQuestionDataUtil.getInstance().initCourseData(this);


        //保存操作信息同步间隔上传时间
        if (StringUtils.isEmpty(ACacheUtil.getInstance().getSyncDate())) {
            // The current time in milliseconds is stored as a string only when no value exists
            // yet, so later launches keep the first baseline.
            ACacheUtil.getInstance().setSyncDate(String.valueOf(System.currentTimeMillis()));
        }
        //默认在WIFI状态播放
        if (ACacheUtil.getInstance().getDeftCourse() == null) {
            // Wi-Fi-only playback is switched on whenever no default course is cached, which holds
            // until saveDefultCourse has matched a course.
            SharedPreferencesUtil.saveBoolean(this, "WIFI", true);
        }
        // Defaults the document-share setting to the string "false" only when it has never been
        // set.
        if (ACacheUtil.getInstance().getDocumentShare() == null) {
            ACacheUtil.getInstance().setDocumentShare("false");
        }
    }

    /**
     * 课程列表
     * 过滤
     */
    private void dataFilter() {
        // The server is asked for courses only when a local list is already present; a null list
        // goes straight to navigation.
        if (hasCourseListData()) {
            getCourseList();
        } else {
            startActivity();
        }
    }


    /**
     * 跳转Activity
     */
    private void startActivity() {
        long countDownDays = getCountDownDays();
        // The one-second delay keeps the splash visible; finishing after the launch takes the
        // splash off the back stack.
        new Handler().postDelayed(() -> {
            // A non-zero day count adds the extra count=1; zero opens the same screen with no
            // extra.
            if (countDownDays != 0) {
                startActivity(new Intent(this, HomeCountDownAct.class).putExtra("count", 1));
            } else {
                startActivity(new Intent(this, HomeCountDownAct.class));
            }
            finish();
        }, 1000);
    }

    /**
     * 请求课程列表
     */
    private void getCourseList() {
        // The course request sends an empty parameter map.
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getEduCourseMethData(new HashMap<>())
                .compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<Course>>() {
            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
                startActivity();
            }

            @Override
            protected void onSuccess(List<Course> courses) {

                // Each top-level course adds all of its children to one flat list, e.g. two
                // categories with 3 and 4 children give 7 cached courses; the parents themselves
                // are not kept.
                if (!courses.isEmpty()) {
                    List<Course> datas = new ArrayList<>();
                    for (int i = 0; i < courses.size(); i++) {
                        datas.addAll(courses.get(i).getChildrens());
                    }

                    LocalDataUtils.getInstance().setCouseList(datas);
                    saveDefultCourse();
                } else
                    startActivity();
            }
        });
    }

    /**
     * 保存默认课程
     */
    private void saveDefultCourse() {
        for (Course course : LocalDataUtils.getInstance().getCouseList()) {
            // The first course whose trimmed id equals the xkw_id string becomes the default; with
            // no match the cached default stays as it was, and navigation still runs.
            if (BaseApplication.getInstance().getString(R.string.xkw_id).equals(course.getId().toString().trim())) {
                ACacheUtil.getInstance().setDeftCourse(course);
                break;
            }
        }

        startActivity();
    }

    private long getCountDownDays() {
        String dateFormat = "yyyy-MM-dd";
        String dateAfter = "2024-10-19";     //考试日期
        // The day count between today and the fixed target date comes from TimeUtil; only its zero
        // or non-zero value is used, in startActivity.
        return TimeUtil.getCountDownDays(dateFormat, dateAfter);
    }

    private boolean hasCourseListData() {
        // True for any non-null list, including an empty one.
        return LocalDataUtils.getInstance().getCouseList() != null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_splash;
    }

}
