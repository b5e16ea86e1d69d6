/*
 * Shows the user's xb center screen: the xb balance, a seven-column sign-in grid, a task list and
 * up to four recommended courses, each filled by its own encrypted API request started from
 * initData. Sign-in runs in two steps. getData posts the day's sign-in, and whichever way that
 * ends, siglInList loads the sign-in list with a flag, so the share popup appears only after a
 * successful sign-in. Two counts are kept apart: xb comes from the sign-in list and goes to the
 * shop, while xbMoney comes from the money request and is shown and passed to course details.
 * EventBus messages re-run the balance and task requests.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.DouYinAuthEvent;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.XBCenterData;
import com.solladex.lorvivo.entity.home.XBCenterTaskData;
import com.solladex.lorvivo.entity.home.XBMoneyData;
import com.solladex.lorvivo.entity.home.xb.RecordsBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.home.XbCenterCourseAdapter;
import com.solladex.lorvivo.ui.adapter.home.XbCenterSignAdapter;
import com.solladex.lorvivo.ui.adapter.home.XbCenterTaskAdapter;
import com.solladex.lorvivo.ui.dialog.ShareStudyPop;
import com.solladex.lorvivo.ui.dialog.TaskCompletePop;
import com.solladex.lorvivo.ui.dialog.XbCenterRulesPop;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.ShareViewUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.common.CommonEvent;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 小蚕空间
 */
public class XBCenterAct extends BaseActivity {

    @BindView(R.id.tv_xb_num)
    TextView tvXbNum;
    @BindView(R.id.tv_sign_day_nums)
    TextView tvSignDayNums;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    /**
     * Credit count from the latest sign-in list response; it stays 0 until that request succeeds
     * and is passed as a string to the shop screen.
     */
    private int xb = 0;
    //用户id
    private int userId = 0;
    //小蚕数量
    private int xbMoney = 0;
    /**
     * 分享签到PoPu
     */
    private ShareStudyPop mShareStudyPop;
    /**
     * 签到适配器
     */
    private XbCenterSignAdapter mSignAdapter;
    /**
     * 任务适配器
     */
    private XbCenterTaskAdapter mTaskAdapter;
    /**
     * 课程适配器
     */
    private XbCenterCourseAdapter mCourseAdapter;

    /**
     * Main-thread handler used only to delay the completion popup after an auth event; onDestroy
     * empties its queue and nulls it.
     */
    private Handler handler = new Handler();

    /**
     * Mirrors the course adapter's data in the same order, so an item click position indexes it
     * directly; it is replaced only when a non-empty course list arrives.
     */
    private List<RecordsBean> courseList = new ArrayList<>();
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The id must be read before the requests below, because getData and getTask copy it into
        // their parameter maps.
        userId = ACacheUtil.getInstance().getUserId();
        initCustomStatus(R.color.color_2ac6a);
        // The adapters are created before any request starts, so the success callbacks can call
        // setNewData on them.
        initSingRv();
        initTaskRv();
        initCourseRv();
        // The request groups run independently and their callbacks can finish in any order; each
        // one writes only its own views and fields.
        getXBMoney();
        getData();
        getTask();
    }

    /**
     * 弹出分享PoPu
     *
     */
    private void showSignPop(XBCenterData xbCenterData) {
        // The popup is built inside post(), so it is shown from the view's message queue after the
        // current callback returns; the null check covers a view that has already been unbound.
        if (rvCourse != null) {
            rvCourse.post(() -> {
                //缓存分享签到数据对象
                ShareViewUtil.getInstance().setSingData(xbCenterData.getSignIn());
                if (null == mShareStudyPop) {
                    // Created once and reused on later sign-ins; onRequestPermissionsResult uses
                    // this same instance to save its image.
                    mShareStudyPop = new ShareStudyPop(this, 2);
                }
                new XPopup.Builder(mContext).asCustom(mShareStudyPop).show();
            });
        }
        //记录用户分享弹出
        String userId = String.valueOf(ACacheUtil.getInstance().getUserId());
        //今天的时间
        String day = MyUtils.getNewDate();
        // Records that the popup was shown: the key is the user id and the value is the id and
        // today's date joined by a comma, so user 42 gets key "42" and value "42," followed by
        // whatever MyUtils.getNewDate returns.
        SPUtils.getInstance().put(String.valueOf(ACacheUtil.getInstance().getUserId()), userId +
                "," + day);
    }

    /**
     * 初始化签到RecycleView
     */
    private void initSingRv() {
        mSignAdapter = new XbCenterSignAdapter(R.layout.item_xb_center_sign, new ArrayList<>());
        // Seven columns, so sign-in entries wrap into rows of seven; for example 10 entries give
        // one full row and a row of three. Vertical scrolling is turned off, so the grid never
        // scrolls by itself.
        rvSign.setLayoutManager(new GridLayoutManager(mContext,7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSign.setAdapter(mSignAdapter);
    }

    /**
     * 初始化任务RecycleView
     */
    private void initTaskRv() {
        mTaskAdapter = new XbCenterTaskAdapter(this,R.layout.item_xb_center_task, new ArrayList<>());
        // Scrolling is turned off here too, so the task list never scrolls by itself.
        rvTask.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTask.setAdapter(mTaskAdapter);
    }

    /**
     * 初始化精品课程RecycleView
     */
    private void initCourseRv() {
        mCourseAdapter = new XbCenterCourseAdapter(R.layout.item_xb_center_course, new ArrayList<>());
        // Two columns, so the four recommended courses lay out as two rows of two, and the grid
        // cannot scroll.
        rvCourse.setLayoutManager(new GridLayoutManager(mContext,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCourseAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Position i comes from the adapter, whose data is only ever set from the same list
            // that refills courseList, so the two stay in step.
            RecordsBean recordsBean = courseList.get(i);
            startActivity(XbCourseDetailsAct.getIntent(mContext,
                    xbMoney, recordsBean));
        });
        rvCourse.setAdapter(mCourseAdapter);
    }

    /**
     * 请求每日签到API
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Values are sent as strings and wrapped by CommonEncryptionUtils before the call; the
        // same map is reused for the list request that follows.
        map.put("userId", userId + "");
        map.put("platform", "1");
        CommonSubscriber<String> commonSubscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getSignInData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {

                        // On failure the list is still loaded, but with the flag off, so no share
                        // popup appears.
                        siglInList(map,false);

                    }

                    @Override
                    protected void onSuccess(String videoSolutionBean) {
                        siglInList(map,true);
                        // Posting refresh makes MainEvent in this class call getXBMoney again, so
                        // the balance and courses reload after signing in.
                        EventBus.getDefault().post(new MessageEvent("refresh", null));
                    }
                });
    }

    /**
     * 请求签到列表数据
     *
     */
    private void siglInList(Map<String, Object> map, boolean isSinleIn) {

        CommonSubscriber<XBCenterData> commonSubscriber =
                HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                        .getSignInListData(CommonEncryptionUtils
                                .getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<XBCenterData>() {

                            @Override
                            protected void onSuccess(XBCenterData xbCenterData) {
                                // A null response or an empty task list is ignored, and the grid
                                // and counters keep their previous values.
                                if (xbCenterData != null && xbCenterData.getTask().size() > 0) {

                                    if (isSinleIn) {
                                        // Only a sign-in that has just succeeded in getData shows
                                        // the share popup.
                                        showSignPop(xbCenterData);
                                    }
                                    int singInDayCount = xbCenterData.getSignIn();
                                    // xb is kept for the shop buttons and is separate from the
                                    // xbMoney balance.
                                    xb = xbCenterData.getCreditCount();
                                    if (tvSignDayNums != null)
                                        tvSignDayNums.setText(singInDayCount + "");
                                    //获取今日签到情况
                                    mSignAdapter.getSignInDayCount(singInDayCount);
                                    mSignAdapter.setNewData(xbCenterData.getTask());

                                }
                            }

                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {

                            }
                        });
    }

    /**
     * 获取小蚕任务列表
     *
     */
    private void getTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("page", "1");
        // Asks for the first page with at most six tasks; a null or empty result keeps the list
        // already shown.
        map.put("limit", "6");

        CommonSubscriber<List<XBCenterTaskData>> commonSubscriber =
                HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                        .getXBCenterTaskData(CommonEncryptionUtils
                                .getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<List<XBCenterTaskData>>() {

                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {

                            }

                            @Override
                            protected void onSuccess(List<XBCenterTaskData> xbCenterTaskDataList) {
                                if (xbCenterTaskDataList != null&&xbCenterTaskDataList.size()>0)
                                    mTaskAdapter.setNewData(xbCenterTaskDataList);
                            }
                        });
    }

    /**
     * 获取小蚕数量
     */
    private void getXBMoney() {
        Map<String, Object> map = new HashMap<>();
        // Reads the id from the cache again rather than using the userId field.
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        CommonSubscriber<XBMoneyData> commonSubscriber =
                HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                        .getXBMoneyData(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<XBMoneyData>() {

                            @Override
                            protected void onSuccess(XBMoneyData xbMoneyData) {
                                if (xbMoneyData != null) {
                                    // Stores the balance that course details receive, then updates
                                    // the label only if the view is still bound.
                                    xbMoney = xbMoneyData.getXkwMoney();
                                    if (tvXbNum != null)
                                        tvXbNum.setText(String.valueOf(xbMoney));
                                    //发送通知【个人页面】,刷新小蚕数量
                                    EventBus.getDefault().post(new MessageEvent("SELECT_PERSONAL_HEADER", null));
                                }
                            }

                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {

                            }
                        });

        //获取课程推荐列表(前4个)
        CommonSubscriber<List<RecordsBean>> commonSubscriber1 =
                HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                        .getTopFourRecordsData()
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<List<RecordsBean>>() {
                            // The course request is part of getXBMoney, so every event that
                            // refreshes the balance also reloads the courses.
                            @Override
                            protected void onSuccess(List<RecordsBean> recordsBeanList) {
                                // Clears and refills courseList before giving the new list to the
                                // adapter, which keeps the click lookup aligned; an empty response
                                // keeps the old courses.
                                if (!recordsBeanList.isEmpty()) {
                                    if (courseList.size() > 0) {
                                        courseList.clear();
                                    }
                                    courseList.addAll(recordsBeanList);
                                    mCourseAdapter.setNewData(recordsBeanList);
                                }
                            }

                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {

                            }
                        });
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_xb_center;
    }

    @OnClick({R.id.img_finish, R.id.tv_xb_details_list, R.id.tv_xb_shop, R.id.tv_sign_rules,
            R.id.tv_xb_rules, R.id.tv_task_rules, R.id.tv_task_more, R.id.tv_xb_exchange_list,
            R.id.sl_activitys_three, R.id.tv_look_more_course,R.id.tv_activity_rules,
            R.id.sl_activitys_one,R.id.sl_activitys_two,R.id.tv_xb_exchange_rules})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list above needs a case here; a listed id without a case would
        // do nothing.
        switch (view.getId()) {
            //返回
            case R.id.img_finish:
                finish();
                break;
            //小蚕明细
            case R.id.tv_xb_details_list:
                // The type extra selects the list: 0 here for details, 1 below for exchanges.
                startActivity(new Intent(mContext, XbDetailsListAct.class).putExtra("type",0));
                break;
            //兑换列表
            case R.id.tv_xb_exchange_list:
                startActivity(new Intent(mContext, XbDetailsListAct.class).putExtra("type",1));
                break;
            //跳转小蚕商铺
            case R.id.tv_xb_shop:
                // Both the shop and the more-courses buttons open the shop with xb as a string,
                // which is "0" until the sign-in list has loaded.
                startActivity(XbShopAct.getIntent(mContext,xb + ""));
                break;
            //查看更多课程
            case R.id.tv_look_more_course:
                startActivity(XbShopAct.getIntent(mContext,xb + ""));
                break;
            //签到规则
            case R.id.tv_sign_rules:
                // Each rules button passes its own type code: 0 sign-in, 1 task, 2 earning, 3
                // exchange, 4 activity.
                showRulesPop(0);
                break;
            //赚小蚕
            case R.id.tv_xb_rules:
                showRulesPop(2);
                break;
            //任务规则
            case R.id.tv_task_rules:
                showRulesPop(1);
                break;
            //活动规则
            case R.id.tv_activity_rules:
                showRulesPop(4);
                break;
            //兑换规则
            case R.id.tv_xb_exchange_rules:
                showRulesPop(3);
                break;
            //跳转任务大厅
            case R.id.tv_task_more:
                startActivity(new Intent(mContext,XbTaskAct.class));
                break;
            //跳转小蚕抽奖
            case R.id.sl_activitys_three:
                Intent intentToLottery = new Intent(mContext,XbLotteryAct.class);
                // The URL is the resource string followed directly by the user id, with no
                // separator added.
                intentToLottery.putExtra("Url",
                        getString(R.string.xb_lottery_url) +
                        ACacheUtil.getInstance().getUserId()).
                        putExtra("Title",  getString(R.string.xb_lottery));
                startActivity(intentToLottery);
                break;
            //跳转答题赚红包
            case R.id.sl_activitys_one:
                //判断是否安装微信
                if (StaticUtils.isWeixinAvilible(mContext)) {
                    StaticUtils.startForApple(mContext,
                            mContext.getString(R.string.start_applets_answer_the_red_envelope));
                }
                break;
            //跳转加入交流群
            case R.id.sl_activitys_two:
                //判断是否安装微信
                if (StaticUtils.isWeixinAvilible(mContext)) {
                    StaticUtils.startForApple(mContext,
                            mContext.getString(R.string.start_applets_add_group_index_gzh));
                }
                break;
        }
    }

    /**
     * 规则弹窗
     */
    private void showRulesPop(int type){
        new XPopup.Builder(mContext).asCustom(new XbCenterRulesPop(mContext,type)).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 998 is handled, and nothing is saved if the share popup was never
        // created. The file name is the current epoch milliseconds followed by ".JPEG".
        if (requestCode == 998) {
            if (mShareStudyPop != null) {
                mShareStudyPop.saveBitmap(System.currentTimeMillis() + ".JPEG");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending delayed popups are removed before the activity is destroyed, so none of them
        // tries to show on a finished screen.
        if (handler!= null){
            handler.removeCallbacksAndMessages(null);
            handler= null;
        }
        super.onDestroy();
        if (courseList != null&&courseList.size() >0 ){
            courseList.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainEvent(MessageEvent event) {
        // refresh reloads only the balance and courses; xbRefresh also reloads tasks;
        // SELECT_WX_BIND reloads both and then shows the completion popup with a fixed label and
        // the value "5".
        if ("refresh".equals(event.getEventType())) {
            getXBMoney();
        }else  if ("xbRefresh".equals(event.getEventType())) {
            getXBMoney();
            getTask();
        }else if("SELECT_WX_BIND".equals(event.getEventType())){
            getXBMoney();
            getTask();
            new XPopup.Builder(mContext)
                    .hasShadowBg(false).asCustom(new TaskCompletePop(mContext, "绑定微信", "5")).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTaskRefresh(CommonEvent event) {
        // Any CommonEvent, whatever it contains, triggers both reloads.
        getXBMoney();
        getTask();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDouYinAuth(DouYinAuthEvent event) {
        if (event == null) {
            return;
        }
        if (event.isSuccess()){
            Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
            // The completion popup appears one second after the success toast and is posted
            // through the handler that onDestroy clears.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new XPopup.Builder(XBCenterAct.this)
                            .hasShadowBg(false).asCustom(new TaskCompletePop(XBCenterAct.this, "绑定抖音", "20")).show();
                }
            },1000);
        }else{
            Toast.makeText(mContext, "绑定失败,请重试...", Toast.LENGTH_SHORT).show();
        }
    }
}
