/*
 * Shows a learner's study record screen, with a summary of days, answered questions, correct rate
 * and total hours, two scrollable 30-day line charts for correct rate and study hours, and a
 * horizontal list of course items. Startup runs initView and then getData, so the loading helper,
 * the screen width and the sorted day list exist before any request runs. Local summary totals
 * from the database fill the text first, then the network summary replaces them and redraws both
 * charts from the shared mChartData and days fields. The course list is loaded separately for the
 * cached default course, and a retry repeats both requests.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.personal.LearnRecordRsBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.personal.LearnRecordCourseItemAdapter;
import com.solladex.lorvivo.ui.dialog.ExplainPop;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.ShareStudyPop;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.util.ui.ShareViewUtil;
import com.solladex.lorvivo.widget.chart.animation.Animation;
import com.solladex.lorvivo.widget.chart.model.ChartSet;
import com.solladex.lorvivo.widget.chart.model.LineSet;
import com.solladex.lorvivo.widget.chart.renderer.AxisRenderer;
import com.solladex.lorvivo.widget.chart.tooltip.Tooltip;
import com.solladex.lorvivo.widget.chart.util.Tools;
import com.solladex.lorvivo.widget.chart.view.LineChartView;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.util.LearnRecordDaoUtils;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 学习记录
 **/
public class PersonalLearnRecordActivity extends BaseActivity {


    /**
     * Default course read from the cache in getData; when it is null, videosList shows the error
     * state instead of requesting items.
     */
    private Course onselcourse;
    @BindView(R.id.lr_rv)
    RecyclerView lr_rv;
    @BindView(R.id.personal_days)
    TextView personal_days;
    @BindView(R.id.personal_dids)
    TextView personal_dids;
    @BindView(R.id.personal_correct_rate)
    TextView personal_correct_rate;
    @BindView(R.id.load_view)
    View load_view;
    @BindView(R.id.lr_ad)
    ImageView lr_ad;

    @BindView(R.id.lr_ch_chart)
    LineChartView lr_ch_chart;


    @BindView(R.id.lr_ch_all_time)
    TextView lr_ch_all_time;
    @BindView(R.id.lr_ch_scroll)
    HorizontalScrollView lr_ch_scroll;

    @BindView(R.id.lr_cr_chart)
    LineChartView lr_cr_chart;

    @BindView(R.id.lr_cr_scroll)
    HorizontalScrollView lr_cr_scroll;

    /**
     * Window width in pixels, read once in initView and used as the width unit for both charts.
     */
    private int mScreenWidth = 0;
    /**
     * Created on the first tap of the WeChat button and reused on later taps.
     */
    private PopGg popGg;


    /**
     * Recent dates, sorted ascending, that give the x-axis of both charts; the last entry is
     * labelled as today.
     */
    private List<String> days;
    private LinearLayoutManager mLayoutManager;
    private ExplainPop mExplainPop;
    private ShareStudyPop mShareStudyPop;
    /**
     * Stays null until the first successful summary response, so both chart builders return early
     * until then.
     */
    private LearnRecordRsBean.VBean mChartData;
    private LoadingHelper lohelper;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run first because it creates lohelper and days, which getData and the
        // chart builders use.
        initView();
        getData();
    }

    private LearnRecordDaoUtils learnRecordDaoUtils;

    private void initView() {
        initLightStatus();
        lohelper = new LoadingHelper(this, load_view);
        mScreenWidth = LorvivoGetUtil.getWindowsWidth(this);
        learnRecordDaoUtils = new LearnRecordDaoUtils();
        // Local totals for this user and the app id string resource; the optInt and optString
        // defaults apply when a key is missing, and the network response later overwrites these
        // texts.
        JSONObject object = learnRecordDaoUtils.querySumData(ACacheUtil.getInstance().getUserId(), BaseApplication.getInstance().getString(R.string.xkw_id));
        if (object != null) {
            personal_days.setText(object.optInt("dayCount") + "天");
            personal_dids.setText(object.optInt("didQuestionNum") + "");
            personal_correct_rate.setText(object.optInt("allCorrectRate") + "%");
            lr_ch_all_time.setText(object.optString("allTime") + "小时");
            // Hands the local totals to the share view so the share card can show them before the
            // network data arrives.
            ShareViewUtil.getInstance().setAllJson(object);
        }
        // One share popup is built here and reused by the share button and by the permission
        // callback.
        mShareStudyPop = new ShareStudyPop(mContext, 0);
        days = LorvivoGetUtil.getNearDate(30);
        Collections.sort(days);
        learnRecordDaoUtils.queryByDates(ACacheUtil.getInstance().getUserId(), days);
        // mChartData is still null at this point, so these calls return at once; the charts are
        // drawn only from onSuccess.
        initCrChart();
        initChChart();
        // 视频列表数据列表
        mLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the course items scroll sideways in one row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lr_rv.setLayoutManager(mLayoutManager);
    }

    /**
     * 获取学习相关数据
     */
    private void initOnLineChart() {
        // Without a cached account no request is sent and the charts stay empty.
        if (ACacheUtil.getInstance().getAccount() == null) {
            return;
        }
        Map<String, Object> mapEncy = new HashMap<>();
        mapEncy.put("userId", ACacheUtil.getInstance().getUserId().toString());
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getUserCurrentState(CommonEncryptionUtils.getEncryptionMap(mapEncy))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<LearnRecordRsBean.VBean>() {
                    @Override
                    protected void onSuccess(LearnRecordRsBean.VBean response) {
                        // Skips all updates when the bound view field is null, so a response that
                        // arrives after the views are gone touches nothing.
                        if (personal_days == null) {
                            return;
                        }
                        if (response != null) {
                            mChartData = response;
                            personal_days.setText(mChartData.getContinousDay() + "天");
                            personal_dids.setText(mChartData.getTotalAnswerNum() + "");
                            personal_correct_rate.setText(mChartData.getCorrectRate() + "%");
                            lr_ch_all_time.setText(mChartData.getWholeTimeStr() + "小时");
                            ShareViewUtil.getInstance().setChartData(mChartData);
                            initCrChart();
                            initChChart();
                        } else {
                            // A null body is passed to onFail, which only logs the message; the
                            // local totals stay on screen.
                            onFail("暂无学习数据", -1, false);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        Log.e("initOnLineChart", errorMsg);
                    }
                });
    }

    /**
     * Builds the correct-rate chart with one point per entry in days, matched by exact date string
     * against the response list; days with no match keep a value of 0.
     */
    private void initCrChart() {
        if (mChartData == null)
            return;
        List<LearnRecordRsBean.VBean.CorrectRateListBean> correctRateList = mChartData.getCorrectRateList();
        List<String> dates = new ArrayList<>();
        List<Float> correctRates = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            String date = days.get(i);
            LearnRecordRsBean.VBean.CorrectRateListBean entity = new LearnRecordRsBean.VBean.CorrectRateListBean();
            if (i == days.size() - 1) {
                dates.add("今天");
            } else {
                // Label is the text after the first dot of the date; with no dot, indexOf gives
                // -1, so the whole string is used.
                dates.add(date.substring(date.indexOf(".") + 1));
            }
            correctRates.add(0.0f);
            // Only the first matching item is used because of the break, so duplicate dates in the
            // response are ignored after the first.
            for (LearnRecordRsBean.VBean.CorrectRateListBean item : correctRateList) {
                if (item.getDate().equals(date)) {
                    entity.setCorrectRate(item.getCorrectRate());
                    entity.setAnswerCorrectNum(item.getAnswerCorrectNum());
                    entity.setSelectedQuestionNum(item.getSelectedQuestionNum());
                    correctRates.set(i, Float.valueOf("" + item.getCorrectRate()));
                    break;
                }
            }
        }
        lr_cr_chart.reset();
        // With more than seven points the chart is made 30/7 screen widths wide, so about seven
        // days fit on screen, e.g. a 1080 px screen gives 1080*30/7 = 4628 px; otherwise it is one
        // screen wide.
        if (dates.size() > 7) {
            lr_cr_chart.getLayoutParams().width = (mScreenWidth * 30) / 7;
            lr_cr_chart.requestLayout();
        } else {
            lr_cr_chart.getLayoutParams().width = mScreenWidth;
            lr_cr_chart.requestLayout();
        }
        Tooltip mTip = new Tooltip(this, R.layout.linechart_three_tooltip, R.id.value);
        mTip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        mTip.setDimensions((int) Tools.fromDpToPx(30), (int) Tools.fromDpToPx(22));
        mTip.setMargins(0, 0, 0, -(int) Tools.fromDpToPx(13));
        // The enter and exit scale animations and their pivot are set only on API 14 and above;
        // older devices show the tooltip without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mTip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)).setDuration(200);
            mTip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)).setDuration(200);
            mTip.setPivotX(Tools.fromDpToPx(45) / 2);
            mTip.setPivotY(Tools.fromDpToPx(25));
        }
        LineSet focusSet = new LineSet(dates, correctRates);
        focusSet.setColor(Color.parseColor("#FF00C6A7"))
                .setFill(Color.parseColor("#2600C6A7"))
                .setDotsColor(Color.parseColor("#FF00C6A7"))
                .setDotsStrokeColor(Color.parseColor("#FF00C6A7"))
                .setDotsStrokeThickness(4)
                .setSmooth(true)
                .setThickness(4)
                .beginAt(0)
                .endAt(dates.size());
        lr_cr_chart.setLastLabelsColor(Color.parseColor("#FF00C6A7"));//设定最后一个标签的颜色
        lr_cr_chart.addData(focusSet);
        // Runs after the show animation ends and opens the tooltip over the last point, which is
        // today's value, so the chart must already be laid out.
        Runnable mAction = new Runnable() {
            @Override
            public void run() {
                mTip.prepare(lr_cr_chart.getEntriesArea(0).get(dates.size() - 1), correctRates.get(correctRates.size() - 1));
                lr_cr_chart.showTooltip(mTip, true);
            }
        };
        lr_cr_chart.setStep(100);
        Animation mAnim = new Animation()
                .setInterpolator(new BounceInterpolator())
                .fromAlpha(0)
                .withEndAction(mAction);
        // Fixes the y range to 0 to 100 so rates are drawn as percentages regardless of the
        // largest value.
        lr_cr_chart.setAxisBorderValues(0, 100)
                .setYLabels(AxisRenderer.LabelPosition.NONE)
                .setTooltips(mTip)
                .show(mAnim);
        // Posted so the scroll runs after the width change above has been laid out, leaving
        // today's end of the chart in view.
        lr_cr_scroll.post(new Runnable() {
            @Override
            public void run() {

                lr_cr_scroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Builds the study-hours chart the same way as the rate chart, but each matched day's watch
     * seconds are turned into hours by getWatcherHours.
     */
    private void initChChart() {
        if (mChartData == null)
            return;
        List<LearnRecordRsBean.VBean.TimeListBean> timeList = mChartData.getTimeList();
        List<String> dates = new ArrayList<>();
        List<Float> newTimes = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            String date = days.get(i);
            LearnRecordRsBean.VBean.TimeListBean entity = new LearnRecordRsBean.VBean.TimeListBean();
            if (i == days.size() - 1) {
                dates.add("今天");
            } else {
                dates.add(date.substring(date.indexOf(".") + 1));
            }
            newTimes.add(0.0f);
            for (LearnRecordRsBean.VBean.TimeListBean item : timeList) {

                if (item.getDate().equals(date)) {
                    entity.setDate(item.getDate());
                    entity.setWatchTimes(item.getWatchTimes());
                    newTimes.set(i, getWatcherHours(item.getWatchTimes()));
                    break;
                }
            }
        }
        lr_ch_chart.reset();
        if (dates.size() > 7) {
            lr_ch_chart.getLayoutParams().width = (mScreenWidth * 30) / 7;
            lr_ch_chart.requestLayout();
        } else {
            lr_ch_chart.getLayoutParams().width = mScreenWidth;
            lr_ch_chart.requestLayout();
        }
        Tooltip mTip = new Tooltip(this, R.layout.linechart_three_tooltip, R.id.value);
        mTip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        mTip.setDimensions((int) Tools.fromDpToPx(30), (int) Tools.fromDpToPx(22));
        mTip.setMargins(0, 0, 0, -(int) Tools.fromDpToPx(13));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mTip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)).setDuration(200);
            mTip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)).setDuration(200);
            mTip.setPivotX(Tools.fromDpToPx(45) / 2);
            mTip.setPivotY(Tools.fromDpToPx(25));
        }

        // Tooltip values are shown with an hours suffix.
        mTip.setUnit("h");
        LineSet focusSet = new LineSet(dates, newTimes);
        focusSet.setColor(Color.parseColor("#FF00C6A7"))
                .setFill(Color.parseColor("#2600C6A7"))
                .setDotsColor(Color.parseColor("#FF00C6A7"))
                .setDotsStrokeColor(Color.parseColor("#FF00C6A7"))
                .setDotsStrokeThickness(4)
                .setSmooth(true)
                .setThickness(4)
                .beginAt(0)
                .endAt(dates.size());
        lr_ch_chart.setLastLabelsColor(Color.parseColor("#FF00C6A7"));//设定最后一个标签的颜色
        lr_ch_chart.addData(focusSet);
        // Set animation to update
        ArrayList<ChartSet> newChartList2 = new ArrayList<>();
        newChartList2.add(new LineSet(dates, newTimes));
        lr_ch_chart.addNewData(newChartList2);
        Runnable mAction = new Runnable() {
            @Override
            public void run() {
                mTip.prepare(lr_ch_chart.getEntriesArea(0).get(dates.size() - 1), newTimes.get(newTimes.size() - 1));
                lr_ch_chart.showTooltip(mTip, true);
            }
        };
        lr_ch_chart.setStep(50);
        Animation mAnim = new Animation()
                .setInterpolator(new BounceInterpolator())
                .fromAlpha(0)
                .withEndAction(mAction);
        // The y range is fixed at 0 to 20 hours.
        lr_ch_chart.setAxisBorderValues(0, 20)
                .setYLabels(AxisRenderer.LabelPosition.NONE)
                .setTooltips(mTip)
                .show(mAnim);
        lr_ch_scroll.post(new Runnable() {
            @Override
            public void run() {

                lr_ch_scroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });

    }

    /**
     * Converts seconds to hours with one decimal by integer division, which truncates: 5400 s
     * gives 54000/3600 = 15, so 1.5; 539 s gives 1, so 0.1. Any positive time up to 360 s is
     * raised to 0.1, so a short session does not plot as 0, e.g. 200 s gives 0, then 0.1.
     */
    private float getWatcherHours(int watchTimes) {
        float newTime = Math.round((watchTimes * 10) / 3600) / 10.0f;
        if (watchTimes > 0 && watchTimes <= 360) {
            newTime = 0.1f;
        }
        return newTime;
    }

    /**
     * 获取数据
     */

    private void getData() {
        // 获取用户所在的课程
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        // Retry shows the loader again and repeats both the summary request and the course list
        // request.
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                lohelper.showLoading();
                initOnLineChart();
                videosList();
            }
        });
        initOnLineChart();

        // 请求视频列表
        videosList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 998 the share popup writes its image under a millisecond-timestamp file
        // name.
        switch (requestCode) {
            case 998:
                if (mShareStudyPop != null) {
                    mShareStudyPop.saveBitmap(System.currentTimeMillis() + ".JPEG");
                }
                break;
        }
    }

    /**
     * APP视频列表
     */

    private void videosList() {
        // Without a default course the screen goes straight to the error state and no request is
        // made.
        if (null != onselcourse) {
            lohelper.showLoading();

            Map<String, Object> mapEncy = new HashMap<>();
            mapEncy.put("courseId", String.valueOf(onselcourse.getId()));
            Log.d(TAG, "videosList: " + onselcourse.getId());
            // Offline devices get the network-error view without a request.
            if (LorvivoGetUtil.isNetWorkConnected(this)) {
                HttpManager.getCkApi()
                        .queryBargainCourseList(CommonEncryptionUtils.getEncryptionMap(mapEncy))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<List<Item>>() {
                            @Override
                            protected void onSuccess(List<Item> response) {
                                if (lr_rv == null) {
                                    return;
                                }
                                // An empty list leaves the adapter unset, but the loader is still
                                // hidden, so the row stays blank.
                                if (!response.isEmpty()) {
                                    // 视频级列表
                                    LearnRecordCourseItemAdapter itemAdapter = new LearnRecordCourseItemAdapter(PersonalLearnRecordActivity.this, response);
                                    lr_rv.setAdapter(itemAdapter);
                                }
                                lohelper.hideLoading(View.GONE);
                            }

                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {

                                // Any request failure shows the error view, whose retry runs the
                                // listener set in getData.
                                lohelper.showError();
                            }
                        });
            } else {
                lohelper.showNetError();
            }
        } else {
            lohelper.showError();
        }
    }


    @OnClick({R.id.itl_back, R.id.lr_share_btn, R.id.lr_wx_btn, R.id.lr_ad, R.id.lr_look_more, R.id.itl_explain, R.id.lr_ch_load_more, R.id.lr_cr_load_more})
    void clicked(View v) {
        switch (v.getId()) {
            case R.id.itl_back:
                // Result code 9 is returned on every exit path of this screen: the back button,
                // the back key and the look-more link.
                setResult(9);
                finish();
                break;
            case R.id.lr_share_btn:
                new XPopup.Builder(mContext).asCustom(mShareStudyPop).show();
                break;
            case R.id.lr_wx_btn:
                if (popGg == null)
                    popGg = new PopGg(this, 1);
                popGg.showAsDropDown(v, getString(R.string.main_wx_pop_title));
                break;
            // 我要咨询
            case R.id.lr_ad:
                startActivity(new Intent(this, CommonX5WebActivity.class)
                        .putExtra("Url", "https://chat.example/chat/chat/p.do?_server=0&encrypt=1&c=YOUR_C_ID&f=YOUR_F_ID&g=YOUR_G_ID")
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service)));
                break;
            // 查看更多
            case R.id.lr_look_more:
                setResult(9);
                // Two events are posted before the home screen opens; whoever listens for them
                // decides which course tab to show.
                EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
                EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_MORE", null));
                startActivity(new Intent(this, HomeMainActivity.class));
                finish();
                break;

            case R.id.itl_explain:
                // Built on first use and reused on later taps.
                if (mExplainPop == null)
                    mExplainPop = new ExplainPop(this, null);
                mExplainPop.showAsDropDown(v, null);
                break;
            case R.id.lr_ch_load_more:
                // Each tap scrolls one step toward earlier days, since the chart starts scrolled
                // fully to the right.
                lr_ch_scroll.arrowScroll(View.FOCUS_LEFT);
                break;
            case R.id.lr_cr_load_more:
                lr_cr_scroll.arrowScroll(View.FOCUS_LEFT);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on key down so that result 9 is set before finishing, and
        // returning true stops the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(9);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getResViewId() {
        // Layout resource for this screen, returned when the base activity asks for it.
        return R.layout.lorvivo_learn_record;
    }
}
