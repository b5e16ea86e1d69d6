/*
 * Builds the personal "mine" page: a header with avatar, nickname, coin balance, sign-in label and
 * VIP badge, three fixed four-column menu grids, and a study summary with a seven-day correct-rate
 * line chart. Nothing loads until lazyLoad, which sets up views and helpers first, fills user data
 * only when logged in, and then always asks for the chart data, showing zeros when no account is
 * cached. Later changes come through EventBus MessageEvents, onResume and activity results, which
 * re-run the same refresh methods. The cached user, isSignCk and mTikuVipEndTime are shared state:
 * getVipInfo writes the last two, and signCk or notSignCk hand them to the service-menu adapter,
 * which exists only after its list has been built asynchronously.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.XBMoneyData;
import com.solladex.lorvivo.entity.personal.LearnRecordRsBean;
import com.solladex.lorvivo.entity.personal.MineMenuBean;
import com.solladex.lorvivo.entity.personal.UserVipInfoBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbShopAct;
import com.solladex.lorvivo.ui.activity.personal.MineFilesActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalAnswersActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalLearnRecordActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalMessageActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalOfflineCenterActy;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.ui.activity.shop.PersonalShopOrderActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.personal.MineMenuAdapter;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.anim.AnimUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.common.ShanYanLoginUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.OffLineQuestionDataUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.chart.animation.Animation;
import com.solladex.lorvivo.widget.chart.model.LineSet;
import com.solladex.lorvivo.widget.chart.renderer.AxisRenderer;
import com.solladex.lorvivo.widget.chart.tooltip.Tooltip;
import com.solladex.lorvivo.widget.chart.util.Tools;
import com.solladex.lorvivo.widget.chart.view.LineChartView;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.util.LearnRecordDaoUtils;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的fragment
 */
public class MineFragment extends BaseLazyFragment {

    @BindView(R.id.img_mine_wechat)
    ImageView imgMineWechat;
    @BindView(R.id.img_mine_service)
    ImageView imgMineService;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_mine_nick_name)
    TextView tvMineNickName;
    @BindView(R.id.tv_sign)
    TextView tv_sign;//签到
    @BindView(R.id.personall_intions)
    TextView personall_intions;//峡币
    @BindView(R.id.img_sign)
    ImageView img_sign;//签到背景
    @BindView(R.id.personal_answers_count)
    TextView mAnswersCount;//答疑提示
    @BindView(R.id.personal_load_count)
    TextView personal_load_count;//下载个数

    @BindView(R.id.ll_mine_course)
    LinearLayout llMineCourse;
    @BindView(R.id.ll_mine_download)
    RelativeLayout llMineDownload;

    @BindView(R.id.personal_dids)
    TextView personal_dids;//做题总数
    @BindView(R.id.personal_correct_rate)
    TextView personal_correct_rate;//正确率
    @BindView(R.id.personal_days)
    TextView personal_days;//连胜
    @BindView(R.id.personal_all_time)
    TextView personal_all_time;//总时间
    @BindView(R.id.personal_chart)
    LineChartView personal_chart;//折现图
    @BindView(R.id.personal_look_more)
    TextView personalLookMore;
    @BindView(R.id.personal_order_layout)
    RelativeLayout mOrderLayout;//订单
    @BindView(R.id.personal_answers_layout)
    RelativeLayout mAnswersLayout;//答疑

    @BindView(R.id.rv_mine_service)
    RecyclerView rvMineService;//服务

    @BindView(R.id.rv_must_util)
    RecyclerView rvMustUtil;//必备工具

    @BindView(R.id.rv_help_center)
    RecyclerView rvHelpCenter;//帮助中心

    @BindView(R.id.personal_all)
    LinearLayout personalAll;

    @BindView(R.id.personal_chart_layout)
    LinearLayout personalChartLayout;

    @BindView(R.id.ll_sign_up_notice)
    LinearLayout llSignUpNotice;
    @BindView(R.id.img_notice_close)
    ImageView imgNoticeClose;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;//头部布局
    @BindView(R.id.img_vip_question)
    ImageView ivQuestionVip;
    @BindView(R.id.iv_goto_xb)
    ImageView iv_goto_xb;
    /**
     * Adapter of the service grid only, the one grid whose items depend on VIP state. It stays
     * null until the background list emission is delivered on the main thread, so signCk,
     * notSignCk and refreshUserInfo check for null before using it.
     */
    private MineMenuAdapter mMenuAdapter;
    /**
     * Question-bank VIP end time from the last getVipInfo response, or an empty string after a
     * failed request; passed to the adapter together with isSignCk.
     */
    private String mTikuVipEndTime;
    /**
     * Signed-student flag; set only through signCk, notSignCk and the logged-out branch of
     * refreshUserInfo.
     */
    private boolean isSignCk = false;

    private PopGg popGg;  //微信扫码
    private DBManager dbManager;
    /**
     * Account snapshot read from ACacheUtil. refreshUserInfo, the user-info refresh event and
     * onActivityResult overwrite it, and the login-info click uses null to choose between the
     * login flow and the profile screen.
     */
    private User user;
    private LearnRecordDaoUtils learnRecordDaoUtils;
    /**
     * Recreated on each initChart call; the chart's end-of-animation action reads this field to
     * place the tip on today's point.
     */
    private Tooltip mTip;

    @Override
    public int getLayoutResId() {
        return R.layout.mine_fragment;
    }

    @Override
    public void finishCreateView(Bundle state) {

    }

    /**
     * Order matters: initView creates dbManager, the grid layout managers and learnRecordDaoUtils
     * before anything reads them, and initUser relies on the bound views being ready.
     */
    @Override
    protected void lazyLoad() {
        initView();
        initUser();
        initOnLineChart();
    }

    private void initUser() {
        // Logged-out users keep the default header; the download count and the record sync are
        // skipped.
        if (!CommonUtils.isLogin()) return;
        refreshUserInfo();
        updateDownLoadCount();
        // Compares the stored last-sync timestamp (parsed from its cached string) with now; when
        // MyUtils.getDistanceTime reports true, the user's record is downloaded and now is saved,
        // so the next check measures from this sync. It reads the user field, which
        // refreshUserInfo sets just above.
        if (MyUtils.getDistanceTime(Long.parseLong(ACacheUtil.getInstance().getSyncDate()), System.currentTimeMillis())) {
            OffLineQuestionDataUtil.getInstance().downloadUserRecord(user.getId(), 490);
            ACacheUtil.getInstance().setSyncDate(String.valueOf(System.currentTimeMillis()));
        }
    }

    private void initView() {
        // The manager is closed and reopened right after construction, and the field keeps the
        // opened instance.
        dbManager = new DBManager(mContext);
        dbManager.Close();
        dbManager.Open();
        // Each grid has four columns and never scrolls vertically by itself, so the grid grows to
        // its full height and the page scrolls as a whole.
        rvMineService.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                //Setting this property to false means the list cannot rolling.
                return false;
            }
        });
        rvMustUtil.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                //Setting this property to false means the list cannot rolling.
                return false;
            }
        });
        rvHelpCenter.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                //Setting this property to false means the list cannot rolling.
                return false;
            }
        });

        //初始化按钮列表
        initButtonsRecycleView();
        learnRecordDaoUtils = new LearnRecordDaoUtils();
        // Starts a 2000 ms Y-axis flip animation on the sign-in background image.
        AnimUtil.flipAnimatorY(img_sign, 2000);
    }

    /***
     * 获取会员信息（签到课程会员||题库会员）
     */
    private void getVipInfo() {
        // The request is keyed by the cached account name and dereferences getAccount() directly,
        // so it expects a cached account; the onResume and refreshUserInfo callers reach it only
        // in that state.
        Map<String, Object> map = new HashMap<>();
        map.put("account", ACacheUtil.getInstance().getAccount().getAccount());
        // Encrypted request to the Ck API; the subscription is registered through the base class's
        // addSubscribe.
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryUserVipInfo(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<UserVipInfoBean>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // Failure is handled as "not signed, no question-bank VIP": the end time
                        // is cleared before notSignCk, so the adapter receives an empty string and
                        // the badge shows the open-VIP image.
                        mTikuVipEndTime = "";
                        notSignCk();
                        ivQuestionVip.setImageResource(R.drawable.mine_open_vip);
                    }

                    // A signed flag of 1 selects signCk and any other value selects notSignCk. The
                    // VIP badge image follows ifTikuVip == 1, and the same boolean is stored in
                    // default MMKV under "tikuvip" for readers outside this fragment.
                    @Override
                    protected void onSuccess(UserVipInfoBean userVipInfoBean) {
                        // 1 签约学员   0   非签约学员
                        if (userVipInfoBean.getIsSignCk() == 1) signCk();
                        else notSignCk();
                        mTikuVipEndTime = userVipInfoBean.getTikuVipEndTime();
                        ivQuestionVip.setImageResource(userVipInfoBean.getIfTikuVip() == 1 ? R.drawable.vip_logo : R.drawable.mine_open_vip);
                        MMKV.defaultMMKV().encode("tikuvip", userVipInfoBean.getIfTikuVip() == 1);
                    }
                })
        );
    }

    /**
     * 处理头部布局
     **/
    private void signCk() {
        // Signed students get the collapsed header: the sign-up notice is hidden and the title
        // area is 160 dp tall.
        isSignCk = true;
        hideVipHeaderView(false);
        if (mMenuAdapter != null) {
            mMenuAdapter.setSignCkInfoAndTkVipTime(isSignCk, mTikuVipEndTime);
        }

    }

    private void notSignCk() {
        isSignCk = false;
        hideVipHeaderView(true);
        if (mMenuAdapter != null) {
            mMenuAdapter.setSignCkInfoAndTkVipTime(isSignCk, mTikuVipEndTime);
        }
    }

    /**
     * Despite its name, true shows the sign-up notice and sets the title area to 225 dp, while
     * false hides it and sets 160 dp; the 65 dp difference is the room the notice takes. The
     * height is converted to pixels for the current screen before being applied.
     */
    public void hideVipHeaderView(boolean isShow) {
        float dp = isShow ? 225 : 160;
        llSignUpNotice.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = rl_title.getLayoutParams();
        layoutParams.height = MyUtils.dp2px(getActivity(), dp);
        rl_title.setLayoutParams(layoutParams);
    }


    /***
     *  初始化按钮配置信息
     **/
    private void initButtonsRecycleView() {
        // Each of the three menus is built on a new thread and delivered on the main thread as one
        // emission, and there it is wrapped in an adapter. The observers ignore errors and
        // completion.
        Observable.create((ObservableOnSubscribe<List<MineMenuBean>>) emitter -> {
            List<MineMenuBean> listService = new ArrayList<>();
            // List order is the grid position: seven items in four columns give two rows, four
            // then three.
            listService.add(new MineMenuBean(R.drawable.icon_vip_interest, "会员权益"));
            listService.add(new MineMenuBean(R.drawable.ic_mine_menu_service_one, "学员档案"));
            listService.add(new MineMenuBean(R.drawable.ic_mine_menu_service_seven, "通关资料"));
            listService.add(new MineMenuBean(R.drawable.ic_mine_menu_service_three, "我的学币"));
            listService.add(new MineMenuBean(R.drawable.ic_mine_menu_service_four, "兑换课程"));
            listService.add(new MineMenuBean(R.drawable.ic_mine_menu_service_five, "考生交流群"));
            listService.add(new MineMenuBean(R.drawable.ic_mine_menu_service_six, "咨询报名"));
            emitter.onNext(listService);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MineMenuBean>>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(List<MineMenuBean> listService) {
                // Only this adapter is kept in a field, because only the service grid later
                // receives the sign-in and VIP state.
                mMenuAdapter = new MineMenuAdapter(getActivity(), R.layout.item_mine_menu, listService);
                rvMineService.setAdapter(mMenuAdapter);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        Observable.create((ObservableOnSubscribe<List<MineMenuBean>>) emitter -> {
            List<MineMenuBean> listUtil = new ArrayList<>();
            // Four items, which fill exactly one row of the four-column grid.
            listUtil.add(new MineMenuBean(R.drawable.ic_mine_menu_util_one, "邀请好友"));
            listUtil.add(new MineMenuBean(R.drawable.ic_mine_menu_util_two, "学习排行"));
            listUtil.add(new MineMenuBean(R.drawable.ic_mine_menu_util_three, "学习报告"));
            listUtil.add(new MineMenuBean(R.drawable.ic_mine_menu_util_four, "成考公众号"));
            emitter.onNext(listUtil);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MineMenuBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<MineMenuBean> listUtil) {
                rvMustUtil.setAdapter(new MineMenuAdapter(getActivity(), R.layout.item_mine_menu, listUtil));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


        Observable.create((ObservableOnSubscribe<List<MineMenuBean>>) emitter -> {
            List<MineMenuBean> listHelp = new ArrayList<>();
            // Five items: a full row of four and one item on a second row.
            listHelp.add(new MineMenuBean(R.drawable.ic_mine_menu_help_one, "设置中心"));
            listHelp.add(new MineMenuBean(R.drawable.ic_mine_menu_help_two, "投诉建议"));
            listHelp.add(new MineMenuBean(R.drawable.ic_mine_menu_help_three, "咨询客服"));
            listHelp.add(new MineMenuBean(R.drawable.ic_mine_menu_help_four, "合作咨询"));
            listHelp.add(new MineMenuBean(R.drawable.ic_mine_menu_help_five, "服务大厅"));
            emitter.onNext(listHelp);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MineMenuBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<MineMenuBean> listHelp) {
                rvHelpCenter.setAdapter(new MineMenuAdapter(getActivity(), R.layout.item_mine_menu, listHelp));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 从本地数据库加载学习统计
     */
    private void initChartData() {
        // Queries summed study statistics from the local database for the cached user id and the
        // xkw_id string resource. Any exception becomes onError, which shows zeros; the later
        // onComplete has no effect once the stream has ended with an error.
        Observable.create((ObservableOnSubscribe<JSONObject>) emitter -> {
            try {
                JSONObject mData = learnRecordDaoUtils.querySumData(ACacheUtil.getInstance().getUserId(), BaseApplication.getInstance().getString(R.string.xkw_id));
                emitter.onNext(mData);
            } catch (Exception e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                Log.d("TAG", jsonObject.optInt("allTime") + "onNext: " + jsonObject.toString());
                personal_days.setText(jsonObject.optInt("dayCount") + "天");
                // allTime is in seconds and is turned into whole hours by integer division, with a
                // negative total negated first. Example: 7500 gives 7500 / 60 / 60 = 2, so "2h",
                // and -7500 also gives 2.
                int allTime = jsonObject.optInt("allTime") < 0 ? -jsonObject.optInt("allTime") / 60 / 60 : jsonObject.optInt("allTime") / 60 / 60;
                personal_all_time.setText(allTime + "h");
                personal_dids.setText(String.valueOf(jsonObject.optInt("didQuestionNum")));
                personal_correct_rate.setText(jsonObject.optInt("allCorrectRate") + "%");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "onError: " + e.toString());
                personal_days.setText("0天");
                personal_all_time.setText("0h");
                personal_dids.setText("0");
                personal_correct_rate.setText("0%");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化折线图
     */
    private void initOnLineChart() {
        // No cached account: the summary shows zeros and the chart is still drawn, with seven zero
        // points, so its axis and labels appear.
        if (ACacheUtil.getInstance().getAccount() == null) {
            personal_days.setText("0天");
            personal_all_time.setText("0h");
            personal_dids.setText("0");
            personal_correct_rate.setText("0%");
            initChart(null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The user id is stringified directly, so a cached account is expected to carry an id.
        map.put("userId", ACacheUtil.getInstance().getUserId().toString());

        // Server-side statistics replace local ones here. Unlike getVipInfo, this subscription is
        // not passed to addSubscribe.
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getUserCurrentState(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<LearnRecordRsBean.VBean>() {
                    @Override
                    protected void onSuccess(LearnRecordRsBean.VBean response) {
                        if (response != null) {
                            personal_days.setText(response.getContinousDay() + "天");
                            personal_all_time.setText(response.getWholeTimeStr() + "h");
                            personal_dids.setText(response.getTotalAnswerNum() + "");
                            personal_correct_rate.setText(response.getCorrectRate() + "%");
                            initChart(response);
                        } else {
                            // A null body is routed into onFail, so it produces the same zeros and
                            // empty chart as a network failure.
                            onFail("暂无学习数据", -1, false);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        Log.e("initOnLineChart", errorMsg);
                        personal_days.setText("0天");
                        personal_all_time.setText("0h");
                        personal_dids.setText("0");
                        personal_correct_rate.setText("0%");
                        initChart(null);
                    }
                });
    }

    /***
     * 初始化图表
     * @param mChartData 图表数据源
     */
    private void initChart(LearnRecordRsBean.VBean mChartData) {
        // Takes seven date strings and sorts them as strings, so their format must sort lexically
        // in date order for the last entry to be today. That last entry is labelled 今天, and each
        // other label is the text after the first dot: "A.B" becomes "B", and a string without a
        // dot is kept whole because indexOf returns -1 and the substring starts at 0.
        List<String> nearDate = LorvivoGetUtil.getNearDate(7);
        Collections.sort(nearDate);
        List<String> mLabels = new ArrayList<>();
        List<Float> mValues = new ArrayList<>();
        List<LearnRecordRsBean.VBean.CorrectRateListBean> mCorrectRateListBeans = new ArrayList<>();
        if (mChartData != null) {
            mCorrectRateListBeans = mChartData.getCorrectRateList();
        }
        for (int i = 0; i < nearDate.size(); i++) {
            String mDate = nearDate.get(i);
            LearnRecordRsBean.VBean.CorrectRateListBean data = new LearnRecordRsBean.VBean.CorrectRateListBean();
            if (i == nearDate.size() - 1) {
                mLabels.add("今天");
            } else {
                mLabels.add(mDate.substring(mDate.indexOf(".") + 1));
            }
            // Each day starts at 0. A server entry replaces it only when its date string equals
            // the day's string exactly, and the first match wins because of the break.
            mValues.add(0.0f);

            for (LearnRecordRsBean.VBean.CorrectRateListBean mBean : mCorrectRateListBeans) {
                if (mBean.getDate().equals(mDate)) {
                    data.setCorrectRate(mBean.getCorrectRate());
                    data.setAnswerCorrectNum(mBean.getAnswerCorrectNum());
                    data.setSelectedQuestionNum(mBean.getSelectedQuestionNum());
                    // The correct rate is converted through its string form, so 85 becomes "85"
                    // and then 85.0f on the chart.
                    mValues.set(i, Float.valueOf(mBean.getCorrectRate() + ""));
                    break;
                }
            }
        }

        // initChart runs again on login events and reloads, so old tooltips, child views and data
        // sets are cleared first; otherwise addData would stack a second line on the first.
        personal_chart.dismissAllTooltips();
        personal_chart.removeAllViews();
        personal_chart.reset();
        // Points fade in from alpha 0 and settle with a bounce.
        final Animation mAnim = new Animation().setInterpolator(new BounceInterpolator()).fromAlpha(0);

        //创建tip
        mTip = new Tooltip(getActivity(), R.layout.linechart_three_tooltip, R.id.value);
        mTip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        mTip.setDimensions((int) Tools.fromDpToPx(30), (int) Tools.fromDpToPx(22));
        // The tooltip is 30 by 22 dp and sits above the point, and the negative 13 dp bottom
        // margin pulls it down toward the dot.
        mTip.setMargins(0, 0, 0, -(int) Tools.fromDpToPx(13));

        mTip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

        mTip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);

        // The scale animations pivot at x = 45 / 2 = 22.5 dp and y = 25 dp.
        mTip.setPivotX(Tools.fromDpToPx(45) / 2);
        mTip.setPivotY(Tools.fromDpToPx(25));

        // The line uses the seven labels and values; beginAt(0) and endAt(size) draw every entry,
        // and the last label gets the accent color.
        LineSet dataset = new LineSet(mLabels, mValues);
        dataset.setColor(Color.parseColor("#FF00C6A7"))
                .setFill(Color.parseColor("#2600C6A7"))
                .setDotsColor(Color.parseColor("#FF00C6A7"))
                .setDotsStrokeColor(Color.parseColor("#FF00C6A7"))
                .setDotsStrokeThickness(4)
                .setSmooth(true)
                .setThickness(4)
                .beginAt(0).endAt(mLabels.size());
        personal_chart.setLastLabelsColor(Color.parseColor("#FF00C6A7"));
        personal_chart.addData(dataset);

        // 动画结束后在最后一个点（今天）上显示提示
        final Runnable mBaseAction = () -> {
            try {
                mTip.prepare(personal_chart.getEntriesArea(0).get(nearDate.size() - 1), mValues.get(mValues.size() - 1));
                personal_chart.dismissAllTooltips();
                personal_chart.showTooltip(mTip, true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        };
        // With step 100 and borders 0..100, the Y axis has only the 0 and 100 marks, and its
        // labels are hidden; values are percentages.
        personal_chart.setStep(100);
        personal_chart.setAxisBorderValues(0, 100).setYLabels(AxisRenderer.LabelPosition.NONE)
                .setTooltips(mTip)
                .show(mAnim.withEndAction(mBaseAction));
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Public entry point for the event handler and lazyLoad. The avatar prefers the WeChat
        // image URL over the big image URL, and the nickname prefers the nickname over the WeChat
        // nickname. Coin and VIP data are then fetched asynchronously.
        user = ACacheUtil.getInstance().getAccount();
        if (user != null) {
            GlideUtils.loadHead(mContext, !TextUtils.isEmpty(user.getwxImgUrl()) ? user.getwxImgUrl() : user.getBigImageUrl(), imgHead);
            tvMineNickName.setText(!TextUtils.isEmpty(user.getNickName()) ? user.getNickName() : user.getWxNickName());
            tv_sign.setText(MyUtils.toadyIsSign() ? "已签到" : "签到领课");
            getXBMoney();
            getVipInfo();
            try {
                // This branch only makes the badge visible and never hides it; getVipInfo later
                // switches its image. The try block keeps a failure reading the flag from stopping
                // the refresh.
                if (user.getIfTikuVip() == 1) {
                    ivQuestionVip.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mMenuAdapter != null) {
                mMenuAdapter.notifyDataSetChanged();
            }
        } else {
            // Logged-out reset. hideVipHeaderView(false) is followed by notSignCk(), which calls
            // hideVipHeaderView(true), so the final state shows the sign-up notice with a 225 dp
            // header.
            StaticUtils.setImageDrawabl(imgHead, R.drawable.common_default_head);
            tvMineNickName.setText(getString(R.string.login_state_no));
            personall_intions.setText("0");
            tv_sign.setText("签到领课");
            isSignCk = false;
            ivQuestionVip.setVisibility(View.GONE);
            hideVipHeaderView(false);
            notSignCk();
        }
    }

    /**
     * Fetches the coin balance for the cached user id. A null body and a failed request both leave
     * the last displayed balance unchanged.
     */
    private void getXBMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));

        CommonSubscriber subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).
                getXBMoneyData(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<XBMoneyData>() {
                    @Override
                    protected void onSuccess(XBMoneyData xbMoneyData) {
                        if (xbMoneyData == null) {

                        } else {
                            try {
                                personall_intions.setText(String.valueOf(xbMoneyData.getXkwMoney()));//峡币
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {

                    }
                });

    }

    /**
     * Shows the total downloaded count as a badge and hides it at zero. The view null check covers
     * calls from events that arrive when no view is bound.
     */
    private void updateDownLoadCount() {
        if (!CommonUtils.isLogin()) return;
        if (null != personal_load_count) {
            int mCount = MyUtils.getDownLoadTotal();
            if (mCount == 0) {
                personal_load_count.setVisibility(View.GONE);
            } else {
                personal_load_count.setText(String.valueOf(mCount));
                personal_load_count.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The string "0" hides the answers badge and any other string, including an empty one, is
     * shown as is. count must not be null because equals is called on it.
     */
    public void updateAnswerAndMineCount(String count) {
        if (null == mAnswersCount) {
            return;
        }
        if (count.equals("0")) {
            mAnswersCount.setVisibility(View.GONE);
        } else {
            mAnswersCount.setVisibility(View.VISIBLE);
            mAnswersCount.setText(count);
        }
    }

    /**
     * Runs on the main thread. A null event type is ignored, and types not listed fall through the
     * switch with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getEventType() == null) {
            return;
        }

        switch (event.getEventType()) {
            case "SELECT_PERSONAL_HEADER":
            case "OPEN_VIP_SUCCESS":
                refreshUserInfo();
                break;
            // Login-type events refresh the header, chart and download badge, then ask the host to
            // update unread counts; the cast requires the host activity to be HomeMainActivity.
            case "ISlOGIN":
            case "EVENT_NEWER_WELFARE":
                refreshUserInfo();
                initOnLineChart();
                updateDownLoadCount();
                //显示未读
                ((HomeMainActivity) getActivity()).updateAllCount();
                break;
            case "answer_count":
                updateAnswerAndMineCount(event.getValue());
                break;
            case "EVENTBUS_TYPE_RESRESH_USERINFO":
                // Updates only the coin text from the cached account, with no network call.
                user = ACacheUtil.getInstance().getAccount();
                if (user != null) {
                    if (personall_intions != null) {
                        personall_intions.setText(user.getXkwMoney() + "");//峡币
                    }
                }
                break;
            case "DOWN_VIDEO_COMPLETED":
                updateDownLoadCount();
                //显示未读
                ((HomeMainActivity) getActivity()).updateAllCount();
                break;
            case "REFRESH_VIP_STATE":
                getVipInfo();
                break;
        }
    }

    @OnClick({
            R.id.iv_goto_xb, R.id.img_notice_close, R.id.img_mine_service, R.id.personal_order_layout, R.id.personal_answers_layout,
            R.id.personal_look_more, R.id.img_mine_wechat, R.id.ll_mine_download, R.id.ll_mine_course, R.id.ll_mine_sign,
            R.id.img_xb_shop, R.id.img_vip_question, R.id.ll_sign_up_notice, R.id.rl_login_info, R.id.ll_mine_files
    })
    public void onViewClicked(View view) {
        // Most targets proceed only when CommonUtils.isLogin(getActivity()) returns true. Customer
        // service, WeChat, notice close, VIP explanation and my-course do not check login.
        Intent mIntent;
        switch (view.getId()) {
            case R.id.img_mine_service://客服
                UmengStatisticsUtils.pushClickEvent("");
                mIntent = new Intent(getActivity(), CommonX5WebActivity.class);
                mIntent.putExtra("xbtype", 1);
                mIntent.putExtra("Url", getActivity().getString(R.string.customer_service));
                mIntent.putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service));
                getActivity().startActivity(mIntent);
                break;
            case R.id.img_mine_wechat://微信
                // The WeChat popup is created on first use and reused afterwards.
                if (popGg == null) popGg = new PopGg(getActivity(), 1);
                popGg.showAsDropDown(view, getString(R.string.main_wx_pop_title));
                break;
            case R.id.img_notice_close:
                // Only collapses the header; a later notSignCk, from a failed or non-signed VIP
                // response or a logged-out refresh, shows the notice again.
                hideVipHeaderView(false);
                break;
            case R.id.img_vip_question://会员说明
                startActivity(new Intent(getActivity(), VipExplanationActivity.class));
                break;
            case R.id.ll_sign_up_notice:
                if (!CommonUtils.isLogin(getActivity())) return;
                // The page URL is the process_condition_url string followed by the city id stored
                // under "selectedcityId".
                mIntent = new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(getActivity(), "selectedcityId"))
                        .putExtra("Title", getString(R.string.index_course_process_condition_title))
                        .putExtra("ShareCon", getString(R.string.index_share_content))
                        .putExtra("ShareTle", getString(R.string.index_course_process_condition_title));
                startActivity(mIntent);
                break;
            case R.id.personal_order_layout:  //订单
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("MINE_BUTTON_ORDER");
                    mIntent = new Intent(mContext, PersonalShopOrderActivity.class);
                    mIntent.putExtra("tabIndex", 0);
                    startActivity(mIntent);
                }
                break;
            case R.id.personal_answers_layout: //答疑
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("MINE_BUTTON_ANSWERS");
                    startActivity(new Intent(mContext, PersonalAnswersActivity.class));
                }
                break;
            case R.id.personal_look_more:  //更多学习记录
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("MINE_BUTTON_MORE_LEARN");
                    // Request code 9; onActivityResult gives it no special handling beyond
                    // clearing the chart overlay.
                    startActivityForResult(new Intent(getActivity(), PersonalLearnRecordActivity.class), 9);
                }
                break;
            case R.id.img_xb_shop://商城
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("MINE_BUTTON_XB_SHOP");
                    startActivity(new Intent(mContext, XbShopAct.class));
                }
                break;
            case R.id.ll_mine_course://我的课程
                UmengStatisticsUtils.pushClickEvent("MINE_BUTTON_COURSE");
                // My-course is handled elsewhere: a SELECT_MY_COURSE event with a null value is
                // posted for another subscriber.
                EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
                break;
            case R.id.ll_mine_files://我的档案
                if (CommonUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MineFilesActivity.class));
                }
                break;
            case R.id.ll_mine_download://我的下载
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("MINE_BUTTON_ORDER");
                    startActivity(new Intent(getActivity(), PersonalOfflineCenterActy.class));
                }
                break;
            case R.id.iv_goto_xb:
            case R.id.ll_mine_sign:
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("MINE_BUTTON_CACHE");
                    startActivity(new Intent(mContext, XBCenterAct.class));
                }
                break;
            case R.id.rl_login_info://个人信息  ||   登录
                // With no cached user, ShanYanLoginUtil is tried first. A true tag with a
                // non-empty phone number logs in and registers with that number, and any other
                // outcome opens LoginAct with request code 10. A cached user opens the profile
                // screen, also with code 10.
                if (user == null) {
                    ShanYanLoginUtil.getInstance().shanYanLogin(getActivity(), new ShanYanLoginUtil.ShanYanCallBack() {
                        @Override
                        public void callback(boolean tag, String phoneNumber) {
                            if (tag && !TextUtils.isEmpty(phoneNumber)) {
                                ShanYanLoginUtil.getInstance().loginAndRegisterWithPhonenum(getActivity(), phoneNumber);
                            } else {
                                startActivityForResult(new Intent(getActivity(), LoginAct.class), 10);
                            }
                        }
                    });
                } else {
                    startActivityForResult(new Intent(getActivity(), PersonalMessageActivity.class), 10);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first forwarded to UMShareAPI so share and authorization flows get their
        // callbacks.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        // Only request code 1 re-reads the account, and it changes texts only when the account is
        // gone; codes 9 and 10 started here skip this branch.
        if (requestCode == 1) {
            user = ACacheUtil.getInstance().getAccount();
            if (user == null) {
                tvMineNickName.setText(getString(R.string.login_state_no));
                personall_intions.setText("0");
            }
        }
        // Every result, whatever its code, clears the chart's tooltips and child views.
        if (personal_chart != null) {
            personal_chart.dismissAllTooltips();
            personal_chart.removeAllViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users get no VIP refresh. Logged-in users refresh VIP state on each resume.
        if (!CommonUtils.isLogin()) return;
        getVipInfo();
        // The outer condition already requires toadyIsSign() to be true, so this method only ever
        // sets 已签到; the 签到领课 text is set by refreshUserInfo.
        if (null != tv_sign && MyUtils.toadyIsSign()) {
            if (MyUtils.toadyIsSign()) {
                tv_sign.setText("已签到");
            } else {
                tv_sign.setText("签到领课");
            }
        }
    }
}
