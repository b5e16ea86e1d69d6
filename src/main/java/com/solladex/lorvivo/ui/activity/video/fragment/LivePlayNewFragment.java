/*
 * Shows the live lessons for the cached default course and the button that goes with each one.
 * getData fetches the list for the course and user. It puts the first two items in fixed top cards
 * and the rest in an embedded list. setActionState then gives each card button a label and a click
 * action based on the item's state and whether it is bought. Booking, paying for a replay and
 * entering a live room all run through server requests. Those requests update the cached account
 * balance and vMap, the shared set of booked ids that later button bindings read. The fragment
 * reloads after a paid booking and after an "ISlOGIN" event.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.live.VideoTeach;
import com.solladex.lorvivo.entity.live.VideoTeachs;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.talkfun.activity.LiveNativeActivity;
import com.solladex.lorvivo.ui.activity.home.fragment.OpenVipFragAct;
import com.solladex.lorvivo.ui.activity.video.VideoPlayBlackAct;
import com.solladex.lorvivo.ui.adapter.course.CourseLiveAdapter;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.ui.dialog.XbInsufficientPop;
import com.solladex.lorvivo.ui.webview.AgentWebviewAct;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.User;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Lazy-loading fragment. The base class calls finishCreateView once the views are bound and calls
 * lazyLoad later, so getData can run more than once per instance.
 */
public class LivePlayNewFragment extends BaseLazyFragment {
    /**
     * Progress dialog shown before a type-1 live entry or replay request. The request callbacks
     * dismiss it.
     */
    private SpotsDialog spdialog;
    /**
     * Wraps load_view to switch between the loading, error and empty states. Its retry listener
     * runs getData again.
     */
    private LoadingHelper lohelper;
    @BindView(R.id.rv_lives)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_view)
    LinearLayout load_view;

    @BindView(R.id.tv_first_title)
    TextView tv_first_title;
    @BindView(R.id.tv_first_time)
    TextView tv_first_time;
    @BindView(R.id.tv_first_teacher)
    TextView tv_first_teacher;

    @BindView(R.id.tv_second_title)
    TextView tv_second_title;
    @BindView(R.id.tv_second_teacher)
    TextView tv_second_teacher;

    @BindView(R.id.rtv_first_action)
    RTextView rtv_first_action;
    @BindView(R.id.rtv_second_action)
    RTextView rtv_second_action;

    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.rl_second)
    RelativeLayout rl_second;
    @BindView(R.id.video_list_refresh)
    SwipeRefreshLayout video_list_refresh;
    @BindView(R.id.iv_wqzb)
    ImageView iv_wqzb;
    @BindView(R.id.rtv_kb)
    RTextView rtv_kb;

    /**
     * Set to the first item of the last non-empty response, or null when the response had none.
     */
    private VideoTeach mFirstVideoTeach;
    /**
     * Second item of the last non-empty response. It stays null when that response held only one
     * item.
     */
    private VideoTeach mSecondtVideoTeach;
    /**
     * Items from index 2 onward, which the adapter shows. It is rebuilt on every non-empty
     * response.
     */
    private List<VideoTeach> mRecentLiveList;

    private Map<String, Object> pMap = null;
    private LinearLayoutManager mLayoutManager;
    CourseLiveAdapter mCourseLiveAdapter;
    //预约
    private String videoTeachIds;

    /**
     * Keys are lesson ids as strings and every value is true; a key means the lesson counts as
     * booked. It is null until the first non-empty response, rebuilt on each one, and added to
     * after a paid booking in YuOnClick.
     */
    Map<String, Boolean> vMap;

    /**
     * Dropdown hint shown under a card button when a lesson already counted as booked is tapped.
     */
    private PopGg popGg;

    @Override
    public void finishCreateView(Bundle state) {
        initView();
        initData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getData();
    }

    private void initView() {
        // Returns false so this layout manager never lets the RecyclerView scroll vertically.
        mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        lohelper = new LoadingHelper(getActivity(), load_view);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        popGg = new PopGg(mContext, 1);

        spdialog = new SpotsDialog(mContext, mContext.getString(R.string.live_watch_loading));

        // Both buttons open OpenVipFragAct. They differ only in the fromType extra, "wqzb" or
        // "kebiao".
        iv_wqzb.setOnClickListener((v) -> {
            startActivity(new Intent(mContext, OpenVipFragAct.class)
                    .putExtra("fromType", "wqzb"));
        });
        rtv_kb.setOnClickListener((v) -> {
            startActivity(new Intent(mContext, OpenVipFragAct.class)
                    .putExtra("fromType", "kebiao"));
        });
    }

    /**
     * Default course read once in initData. getData reads this field on each call.
     */
    private Course onselcourse;

    private void initData() {
        video_list_refresh.setColorSchemeResources(R.color.personal_report_analysis, R.color.course_black);
        video_list_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //网络请求,获取数据
                getData();
            }
        });
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        // Retry from the error view shows the loading state again before reloading.
        lohelper.setListener(() -> {
            lohelper.showLoading();
            getData();
        });
        lohelper.showLoading();
        getData();
    }

    /**
     * The request always carries a courseId. It falls back to the fixed id "490" when no default
     * course is cached, and it adds userId only when an account is cached. The map is encrypted
     * before it is sent.
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", onselcourse != null ? onselcourse.getId() + "" : "490");
        if (ACacheUtil.getInstance().getAccount() != null) {
            map.put("userId", "" + ACacheUtil.getInstance().getAccount().getId());
        }
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getEduAppLiveData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<VideoTeachs>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // The refresh view is checked for null before the spinner is stopped.
                        if (null != video_list_refresh)
                            video_list_refresh.setRefreshing(false);
                        // Status 2000 shows the empty-data text. Any other failure shows the error
                        // view, whose retry calls getData.
                        if (status == 2000) {
                            lohelper.showEmptyData(getString(R.string.live_ont_have));
                        } else {
                            lohelper.showError();
                        }
                    }

                    @Override
                    protected void onSuccess(VideoTeachs response) {
                        // On a null response or an empty list, the cards, the adapter and vMap
                        // keep their previous contents and only hideLoading runs.
                        if (null != response && !StringUtils.isListEmpty(response.getVideoTeachs())) {
                            if (null != video_list_refresh)
                                video_list_refresh.setRefreshing(false);
                            mFirstVideoTeach = null;
                            mSecondtVideoTeach = null;
                            mRecentLiveList = new ArrayList<>();

                            // With 5 items, index 0 goes to the first card, index 1 to the second
                            // card, and indices 2 to 4 (three items) go to the list. With 1 item
                            // the second card stays null and the list is empty.
                            for (int i = 0; i < response.getVideoTeachs().size(); i++) {
                                if (i == 0) {
                                    mFirstVideoTeach = response.getVideoTeachs().get(0);
                                } else if (i == 1) {
                                    mSecondtVideoTeach = response.getVideoTeachs().get(1);
                                } else {
                                    mRecentLiveList.add(response.getVideoTeachs().get(i));
                                }
                            }
                            // The first call creates and attaches the adapter.
                            getmCourseLiveAdapter().setNewData(mRecentLiveList);
                            videoTeachIds = response.getVideoTeachIds();
                            vMap = new HashMap<>();
                            // Example: "12,,34" splits into "12", "" and "34". The empty part is
                            // skipped, leaving the keys 12 and 34.
                            if (!StringUtils.isEmpty(videoTeachIds)) {
                                String[] split = videoTeachIds.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    String id = split[i];
                                    if (!StringUtils.isEmpty(id)) {
                                        vMap.put(id, true);
                                    }
                                }
                            }
                            // The adapter gets the new map only when the list has items. With two
                            // or fewer items it keeps whatever map it had.
                            if (mRecentLiveList != null && mRecentLiveList.size() > 0) {

                                getmCourseLiveAdapter().setVmap(vMap);
                            }
                            // Must run after vMap is rebuilt, because setActionState looks ids up
                            // in it.
                            initTopView();
                        }
                        lohelper.hideLoading(8);
                    }
                });

    }

    /**
     * Fills only the cards whose item is non-null, so a null second item leaves its views
     * unchanged. Only the first card shows a time, built as begin ~ end with formatstring called
     * with true for the start and false for the end.
     */
    private void initTopView() {
        if (null != mFirstVideoTeach) {
            tv_first_title.setText(mFirstVideoTeach.getTitle());
            tv_first_time.setText(LorvivoGetUtil.formatstring(mFirstVideoTeach.getBtime(), true) + " ~ " + LorvivoGetUtil.formatstring(mFirstVideoTeach.getEtime(), false));
            tv_first_teacher.setText(mFirstVideoTeach.getTeacherName());
            setActionState(mFirstVideoTeach, rtv_first_action, 0);
        }

        if (null != mSecondtVideoTeach) {
            tv_second_title.setText(mSecondtVideoTeach.getTitle());
            tv_second_teacher.setText(mSecondtVideoTeach.getTeacherName());
            setActionState(mSecondtVideoTeach, rtv_second_action, 1);
        }

    }

    /**
     * Picks the button label and listener from getState(). Cases 1 to 4 are handled, and any other
     * state leaves the button untouched.
     */
    private void setActionState(VideoTeach mVideoTeach, RTextView rtv, int postion) {
        // Counts as bought only when getIsBuy() is exactly 1.
        boolean isBay = mVideoTeach.getIsBuy() == 1 ? true : false;
        switch (mVideoTeach.getState()) {
            // State 1. Bought items show a fixed booked label and tapping enters the live.
            // Unbought items not in vMap get the booking label and the paying YuOnClick. Unbought
            // items found in vMap get the booked string and a hint listener.
            case 1:
                if (isBay) {
                    rtv.setText("已预约");
                    rtv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToLiveVideo(mVideoTeach);

                        }
                    });
                } else {
                    // The lookup uses the id as a string and needs vMap to be non-null. getData
                    // builds vMap before it calls initTopView.
                    if (vMap.get("" + mVideoTeach.getId()) == null && isBay == false) {
                        rtv.setText(mContext.getString(R.string.main_reservation_broadcast));
                        rtv.setOnClickListener(new YuOnClick(mVideoTeach, true));
                    } else {
                        rtv.setText(mContext.getString(R.string.video_live_video_yes_appointment));
                        rtv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If an account, its order detail and a non-empty order end time
                                // are all present, a toast appears. If any of them is missing, the
                                // dropdown hint appears under this button.
                                User account = ACacheUtil.getInstance().getAccount();
                                if (account != null) {
                                    if (account.getOrderDetial() != null) {
                                        if (account.getOrderDetial().getEtime() != null && !account.getOrderDetial().getEtime().equals("")) {
                                            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.live_start));
                                        } else {
                                            ShowPopGp();
                                        }
                                    } else {
                                        ShowPopGp();
                                    }
                                } else {
                                    ShowPopGp();
                                }
                            }

                            private void ShowPopGp() {
                                if (popGg != null) {
                                    popGg.showAsDropDown(rtv, BaseApplication.getInstance().getString(R.string.live_already_booked));
                                }
                            }
                        });
                    }
                }
                break;
            // State 2. Bought items require login and then enter the live. Unbought items show the
            // booking label; a tap pays through YuOnClick when the id is absent from vMap, and
            // otherwise enters through YYOnClick.
            case 2:
                if (isBay) {
                    rtv.setText("点击观看");
                    rtv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!CommonUtils.isLogin(mContext)) {
                                return;
                            }
                            goToLiveVideo(mVideoTeach);
                        }
                    });
                } else {
                    rtv.setText("点击预约");
                    if (vMap.get("" + mVideoTeach.getId()) == null && isBay == false) {
                        rtv.setOnClickListener(new YuOnClick(mVideoTeach, true));
                    } else {
                        rtv.setOnClickListener(new YYOnClick(mVideoTeach));
                    }
                }
                break;

            // State 3 changes only the label; this branch assigns no listener.
            case 3:
                rtv.setText(mContext.getString(R.string.live_stop_title));
                break;
            // State 4 always uses HuifClick, which does its own purchase and balance checks.
            case 4:
                rtv.setText("点击回放");
                rtv.setOnClickListener(new HuifClick(mVideoTeach));
                break;
        }
    }

    /**
     * Creates the adapter lazily with an empty list. The first call also sets a new plain
     * LinearLayoutManager, which replaces the one set in initView.
     */
    private CourseLiveAdapter getmCourseLiveAdapter() {
        if (mCourseLiveAdapter == null) {
            List<VideoTeach> data = new ArrayList<>();
            mCourseLiveAdapter = new CourseLiveAdapter(getActivity(), data);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mCourseLiveAdapter);
        }
        return mCourseLiveAdapter;
    }

    /**
     * Parses the liveType string as an int. Type 1 shows the dialog and takes the token flow. Any
     * other type opens the web view activity with the whole VideoTeach as an extra.
     */
    private void goToLiveVideo(final VideoTeach videoTeach) {
        int liveType = Integer.valueOf(videoTeach.getLiveType());
        if (liveType == 1) {
            spdialog.show();
            gotoCkLive(videoTeach);
        } else {
            mContext.startActivity(new Intent
                    (mContext, AgentWebviewAct.class).putExtra("videoTeach", videoTeach));
        }
    }

    private void gotoCkLive(VideoTeach videoTeach) {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("role", "user");
        pMap.put("expire", "3600");
        pMap.put("roomid", "" + videoTeach.getRoomId());
        pMap.put("nickname", "" + ACacheUtil.getInstance().getAccount().getNickName());
        pMap.put("account", "" + ACacheUtil.getInstance().getAccount().getPhone());
        pMap.put("isUseUser", "true");
        pMap.put("appTag", "1006");
        // Requests access for the room id. A success passes the raw string to parseJson; a failure
        // dismisses the dialog and toasts the error message.
        LorvivoGetUtil.PostLive(mContext, videoTeach.getRoomId(), new CommonSubscriber<String>() {

            @Override
            protected void onSuccess(String response) {
                parseJson(response, videoTeach);
            }

            @Override
            protected void onFail(String errorMsg, int code, boolean isNetError) {
                if (spdialog != null) {
                    spdialog.dismiss();
                }
                ToastUtils.showShort(errorMsg);
            }
        });
    }


    //解析出token
    private void parseJson(String strResult, VideoTeach videoTeach) {
        // Expects JSON with an int "code" and a "data" object holding "access_token". Code 0 with
        // a non-empty token opens LiveNativeActivity with request code 1. Code 0 with an empty
        // token, or any other code, only shows a toast.
        try {
            JSONObject jsonObjectall = new JSONObject(strResult);
            // getInt throws when "code" is missing or not numeric. The catch below only logs under
            // the tag startForLiveNative.
            if (jsonObjectall.getInt("code") == 0) {
                JSONObject jsondata = jsonObjectall.optJSONObject("data");
                String sessionId = jsondata.optString("access_token");
                if (!TextUtils.isEmpty(sessionId)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LiveNativeActivity.class);
                    intent.putExtra("token", sessionId);
                    intent.putExtra("videoTeach", videoTeach);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtils.showShort("直播尚未开始");
                }
                if (spdialog != null) {
                    spdialog.dismiss();
                }
            } else {
                ToastUtils.showShort("直播尚未开始");
                if (spdialog != null) {
                    spdialog.dismiss();
                }
            }
        } catch (Exception e) {
            Log.i("startForLiveNative", e.toString());
        }
    }

    /**
     * Opens a replay. The account string defaults to "" when no account, or an empty one, is
     * cached.
     */
    private void getVideoMsg(VideoTeach videoTeach) {
        String account = "";
        User user = ACacheUtil.getInstance().getAccount();
        if (user != null && !TextUtils.isEmpty(user.getAccount())) {
            account = user.getAccount();
        }
        int liveType = Integer.valueOf(videoTeach.getLiveType());
        // For type 1 the LookLive call must succeed before playback starts. Its response is
        // ignored, and the title and URL come from the VideoTeach itself. A failure only dismisses
        // the dialog.
        if (liveType == 1) {
            spdialog.show();
            LorvivoGetUtil.LookLive(getActivity(), videoTeach.getId() + "", videoTeach.getRoomId(), account, "user", 2, new CommonSubscriber<String>() {
                @Override
                protected void onSuccess(String response) {
                    spdialog.dismiss();
                    mContext.startActivity(new Intent(mContext, VideoPlayBlackAct.class)
                            .putExtra("Videotitle", videoTeach.getTitle())
                            .putExtra("VideoUrl", videoTeach.getVideoUrl()));
                }

                @Override
                protected void onFail(String errorMsg, int code, boolean isNetError) {
                    spdialog.dismiss();
                }
            });
        } else {
            mContext.startActivity(new Intent
                    (mContext, AgentWebviewAct.class).putExtra("videoTeach", videoTeach));
        }
    }

    /**
     * Shows the insufficient-balance popup and sends no request.
     */
    private void getMoreXkb(VideoTeach videoTeach) {
        new XPopup.Builder(mContext)
                .asCustom(new XbInsufficientPop(mContext)).show();
    }

    //扣除学酷币
    private void deleteXkb(VideoTeach videoTeach) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoTeachId", videoTeach.getId() + "");
        HttpManager.getCkApi().deleteVideoXb(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        ToastUtils.showShort("扣除失败");
                    }

                    @Override
                    protected void onSuccess(String response) {
                        ToastUtils.showShort("扣除成功");
                        // Success opens the replay, then subtracts the price from the cached
                        // balance and saves it. Example: a balance of 50 with a price of 20 leaves
                        // 30 cached.
                        getVideoMsg(videoTeach);
                        User account = ACacheUtil.getInstance().getAccount();
                        account.setXkwMoney(account.getXkwMoney() - videoTeach.getXkwMoney());
                        ACacheUtil.getInstance().setAccount(account);
                        // Posts an event of this type so that subscribers can refresh user info.
                        EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                    }
                });

    }

    /**
     * Runs on the main thread. Only the "ISlOGIN" type is handled, and it reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent eventBusData) {
        switch (eventBusData.getEventType()) {
            case "ISlOGIN":

                getData();

                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_list_new;
    }

    /**
     * 已预约的点击事件,进入直播
     */
    private class YYOnClick implements View.OnClickListener {
        VideoTeach videoTeach;

        public YYOnClick(VideoTeach videoTeach) {
            this.videoTeach = videoTeach;
        }

        @Override
        public void onClick(View v) {
            if (!CommonUtils.isLogin()) {
                return;
            }
            goToLiveVideo(this.videoTeach);
        }
    }

    /**
     * Pay-to-book or pay-to-watch flow. Every construction in this class passes true for gotoLive.
     */
    class YuOnClick implements View.OnClickListener {
        VideoTeach videoTeach;
        boolean gotoLive;

        public YuOnClick(VideoTeach videoTeach, boolean gotoLive) {
            this.videoTeach = videoTeach;
            this.gotoLive = gotoLive;
        }

        @Override
        public void onClick(View v) {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            Log.d("TAG", "onClick: " + videoTeach.getState());
            User account = ACacheUtil.getInstance().getAccount();
            // Only a balance strictly below the price opens the insufficient popup. Example: a
            // balance of 10 with a price of 10 still reaches the confirm dialog.
            if (account.getXkwMoney() < videoTeach.getXkwMoney()) {
                getMoreXkb(videoTeach);
            } else {
                String string = "";
                String title = "";
                // State 2 uses the watch wording and title, and any other state uses the booking
                // wording. The price is wrapped in a colored font tag.
                if (videoTeach.getState() == 2) {
                    string = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币观看本场直播?";
                    title = "观看直播";
                } else {
                    string = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币预约本场直播?";
                    title = "预约直播";
                }
                CommonCenterPopup popup = new CommonCenterPopup(mContext);
                popup.setTitle(title);
                popup.setContent(string);
                popup.setLeftText("取消");
                popup.setRightText("确认");
                popup.setLeftButtomClick(() -> {
                    popup.dismiss();
                });
                // Confirm sends the lesson id, user id and price as strings. A failure toasts the
                // server message and leaves the balance and vMap as they were.
                popup.setRightButtomClick(() -> {
                    String videoTeachId = videoTeach.getId() + "";
                    String userId = account.getId() + "";
                    String xkwMoney = videoTeach.getXkwMoney() + "";

                    Map<String, Object> pMap = new HashMap<>();
                    pMap.put("videoTeachId", videoTeachId);
                    pMap.put("userId", userId);
                    pMap.put("xkwMoney", xkwMoney);
                    HttpManager.getCkApi().queryLiveOrder(CommonEncryptionUtils.getEncryptionMap(pMap))
                            .compose(CkRxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<String>() {
                                @Override
                                protected void onFail(String errorMsg, int code, boolean isNetError) {
                                    ToastUtils.showShort(errorMsg);
                                }

                                @Override
                                protected void onSuccess(String response) {
                                    // Deducts the price from the account object captured at click
                                    // time and saves it. Marking vMap makes later bindings treat
                                    // the lesson as booked.
                                    account.setXkwMoney(account.getXkwMoney() - videoTeach.getXkwMoney());
                                    ACacheUtil.getInstance().setAccount(account);
                                    vMap.put(videoTeach.getId() + "", true);

                                    // With gotoLive set, a toast appears and getData runs, which
                                    // rebinds every button from fresh server data. The user-info
                                    // event is posted either way.
                                    if (YuOnClick.this.gotoLive) {
                                        ToastUtils.showShort("扣除成功");
                                        getData();
                                    }
                                    EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                                }
                            });
                });
                new XPopup.Builder(mContext)
                        .asCustom(popup).show();
            }
        }
    }

    /**
     * Replay entry. Bought items open directly through getVideoMsg.
     */
    private class HuifClick implements View.OnClickListener {
        VideoTeach videoTeach;

        public HuifClick(VideoTeach videoTeach) {
            this.videoTeach = videoTeach;
        }

        @Override
        public void onClick(View v) {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            User account = ACacheUtil.getInstance().getAccount();
            if (videoTeach.getIsBuy() == 1) {
                getVideoMsg(videoTeach);
            } else {
                // When unbought and the balance is below the price, the insufficient popup opens.
                // A price of 0 opens the replay for free. Any other price asks for confirmation
                // and then charges through deleteXkb.
                if (account.getXkwMoney() < videoTeach.getXkwMoney()) {
                    getMoreXkb(videoTeach);
                } else {
                    // Example: a balance of 5 with a price of 0 passes the balance check and
                    // reaches the free path.
                    if (videoTeach.getXkwMoney() != 0) {
                        String string = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币观看一次直播回放?";
                        CommonCenterPopup popup = new CommonCenterPopup(mContext);
                        popup.setTitle("观看回放");
                        popup.setContent(string);
                        popup.setLeftText("取消");
                        popup.setRightText("确认 ");
                        popup.setRightButtomClick(() -> {
                            deleteXkb(videoTeach);
                        });
                        new XPopup.Builder(mContext)
                                .asCustom(popup).show();
                    } else {
                        getVideoMsg(videoTeach);
                    }
                }
            }

        }
    }

}
