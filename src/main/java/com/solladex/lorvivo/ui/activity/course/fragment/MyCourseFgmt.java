/*
 * Shows the signed-in user's purchased courses in a pull-to-refresh list, a bar that reopens the
 * last watched video, and a login prompt when no account is cached. Loading waits for lazyLoad,
 * which builds the helpers and then calls initData; initData branches on the cached account and
 * either wires a login button or starts the course fetch and the resume-bar check. A successful
 * fetch also runs a renewal check: the first course ending within 15 days whose id is not yet in
 * the per-user list of prompted ids posts an EventBus message, and the Event handler turns it into
 * a ReBuyPop. The popup, the list adapter's renew callback and goToBuy all share the
 * reBuyOrderDetial field, while other bus messages re-run initData after login or refresh and
 * update the answer-count badge.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMyCourseVideosAct;
import com.solladex.lorvivo.ui.activity.home.xb.ServiceHallAct;
import com.solladex.lorvivo.ui.activity.personal.MineFilesActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalConfirmActivity;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.adapter.course.MyCourseListAdt;
import com.solladex.lorvivo.ui.dialog.ReBuyPop;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.ShanYanLoginUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.otherutil.TimeUtil;
import com.solladex.lorvivo.util.ui.LoadingUtils;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课程
 */
public class MyCourseFgmt extends BaseLazyFragment {

    /**
     * These view fields are filled by MyCourseFgmt_ViewBinding and set back to null by its unbind,
     * so callbacks that arrive after the view is gone check them for null first.
     */
    @BindView(R.id.load_view_all)
    LinearLayout load_view_all;
    @BindView(R.id.course_my_data)
    ListView course_my_data;
    @BindView(R.id.learn_record_video_bottom)
    RelativeLayout learn_record_video_bottom;
    @BindView(R.id.learn_record_video_name)
    TextView learn_record_video_name;
    @BindView(R.id.course_my_srl)
    SmartRefreshLayout course_my_srl;

    @BindView(R.id.personal_answers_count)
    TextView mAnswersCount;

    /**
     * Orders from the latest fetch; reset to an empty list when each fetch starts and read by the
     * resume-video click to find the order matching the watched item.
     */
    private List<OrderDetial> orderDetials;
    private LoadingUtils loadingUtils;
    private SpotsDialog spdialog;
    private User user;
    /**
     * Order offered for renewal, set either by the adapter's renew callback or by the expiry check
     * in onSuccess; remaining days are written onto this same object before goToBuy or ReBuyPop
     * read it.
     */
    private OrderDetial reBuyOrderDetial;
    private ReBuyPop reBuyPop;
    /**
     * Set once the renewal popup is shown and cleared on every successful non-empty fetch, so at
     * most one popup appears per loaded result.
     */
    private boolean hasPop = false;
    /**
     * Handed to each new list adapter; it stores the tapped order with its remaining days and
     * posts MY_COURSE_TO_REBUY, which the Event handler answers by calling goToBuy.
     */
    private MyCourseListAdt.ClickReBuy clickReBuy = new MyCourseListAdt.ClickReBuy() {
        @Override
        public void rebuy(OrderDetial orderDetial, int reBuy) {
            reBuyOrderDetial = orderDetial;
            reBuyOrderDetial.setRemainDays(reBuy);
            EventBus.getDefault().post(new MessageEvent("MY_COURSE_TO_REBUY", null));
        }
    };
    /**
     * Set by the ISlOGIN event; the next MY_COURSE_REBUY_POP then skips showing the popup once and
     * clears the flag, so a reload triggered by login does not open it.
     */
    private boolean isLoginEvent=false;

    @Override
    public int getLayoutResId() {
        return R.layout.fgmt_course_my;
    }

    @Override
    public void finishCreateView(Bundle state) {}

    /**
     * initView must run before initData, because initData and myCourselist use loadingUtils and
     * the refresh layout listener it sets up.
     */
    @Override
    protected void lazyLoad() {
        initView();
        initData();
    }

    private void initView() {
        loadingUtils = new LoadingUtils(getContext(), load_view_all);
        spdialog = new SpotsDialog(getActivity(), "网络加载中···");
    	// Pull-to-refresh passes false so the full-screen loading view is not shown over the list
    	// while the refresh header is active.
    	course_my_srl.setOnRefreshListener(refreshlayout -> {
    		myCourselist(false);
    	});
    	// Only refresh is used; the whole course list comes from one request with no paging.
    	course_my_srl.setEnableLoadMore(false);
    }

    /**
     * Runs on first load and again on refresh, select and login events, each time re-reading the
     * cached account.
     */
    private void initData() {
        user = ACacheUtil.getInstance().getAccount();
        if (user == null) {
            course_my_srl.setVisibility(View.GONE);
            loadingUtils.showErrorAll(getString(R.string.course_no_data_to_login_prompt), R.drawable.course_no_login, true, getString(R.string.course_no_data_to_login));
            loadingUtils.setJumpListenerCallBack(() -> {
                if (null == spdialog) {
                    spdialog = new SpotsDialog(getActivity(), "网络加载中···");
                }

                spdialog.show();
                // Tries the one-tap login first; if it fails or returns an empty phone number,
                // falls back to LoginAct with request code 10.
                ShanYanLoginUtil.getInstance().shanYanLogin(getActivity(), (success, phoneNumber) -> {
                    if (success && !TextUtils.isEmpty(phoneNumber)) {
                        ShanYanLoginUtil.getInstance().loginAndRegisterWithPhonenum(getActivity(), phoneNumber);
                    } else {
                        startActivityForResult(new Intent(getActivity(), LoginAct.class), 10);
                    }
                });
            });
        } else {
            course_my_srl.setVisibility(View.VISIBLE);
            // In the signed-in state the jump button belongs to the empty-course screen shown for
            // code 102, and it posts SELECT_COURSE_MORE.
            if (loadingUtils != null) {
                loadingUtils.setJumpListenerCallBack(() -> {
                    EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_MORE", null));
                });
            }
            myCourselist(true);
            // Starts right after the request is sent, so it reads the "items" ids saved by an
            // earlier fetch; onResume calls it again later.
            getVideoCored();
        }

    }

    /**
     * 我的课程地址获取
     */
    public void myCourselist(boolean showLoading) {
        // The account is checked again because this method is also reached from pull-to-refresh
        // and the retry callback; the no-account branch repeats initData's login prompt.
        if (ACacheUtil.getInstance().getAccount() == null) {
            course_my_srl.setVisibility(View.GONE);
            loadingUtils.showErrorAll(getString(R.string.course_no_data_to_login_prompt), R.drawable.course_no_login, true, getString(R.string.course_no_data_to_login));
            loadingUtils.setJumpListenerCallBack(() -> {

                if (null == spdialog) {
                    spdialog = new SpotsDialog(getActivity(), "网络加载中···");
                }

                spdialog.show();
                ShanYanLoginUtil.getInstance().shanYanLogin(getActivity(), (success, phoneNumber) -> {
                    if (success && !TextUtils.isEmpty(phoneNumber)) {
                        ShanYanLoginUtil.getInstance().loginAndRegisterWithPhonenum(getActivity(), phoneNumber);
                    } else {
                        startActivityForResult(new Intent(getActivity(), LoginAct.class), 10);
                    }
                });
            });
        } else {
            // Clearing first means a failed fetch leaves an empty list, not the previous orders,
            // for the resume-video click.
            orderDetials = null;
            orderDetials = new ArrayList<>(0);
            String mDialogStatus = ACacheUtil.getInstance().isShowDialog();
            // The loading view appears only when asked for and the cached dialog flag is empty or
            // "false"; any other stored value skips it.
            if (showLoading && (TextUtils.isEmpty(mDialogStatus)||"false".equals(mDialogStatus))) {
                loadingUtils.showLoading();
            }
            Map<String, Object> params = new HashMap<>();
            params.put("userId", ACacheUtil.getInstance().getUserId());

            // The userId map is passed through getEncryptionMap before sending, and handleResult
            // routes the reply to onSuccess or onFail with a code.
            HttpManager
                    .getCkApi(BaseApiConstant.TYPE_SECERT)
                    .queryCourseProgress(CommonEncryptionUtils.getEncryptionMap(params))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<List<OrderDetial>>() {
                        @Override
                        protected void onFail(String msg, int code, boolean b) {
                            if (course_my_srl != null) {
                                course_my_srl.finishRefresh();
                                // Code 102 is also what onSuccess passes for a null or empty list,
                                // and it shows the "no courses" screen; any other code shows a
                                // generic error whose retry reloads with the loading view.
                                if (code == 102) {
                                    if (loadingUtils != null) {
                                        loadingUtils.showErrorAll(BaseApplication.getInstance().getString(R.string.course_no_data_prompt), R.drawable.course_no_my_data, true, BaseApplication.getInstance().getString(R.string.course_to_select));
                                    }
                                } else {
                                    loadingUtils.showErrorAll("", -1, false, null);
                                    loadingUtils.setLoadingListenerCallBack(() -> myCourselist(true));
                                }
                            }
                        }

                        @Override
                        protected void onSuccess(List<OrderDetial> maps) {
                            if (course_my_srl != null) {
                                course_my_srl.finishRefresh();
                                orderDetials = maps;
                                // The first builder collects ids as "3,7," for the "items" key
                                // read by getVideoCored; a null id is written as "null", which
                                // that method skips.
                                StringBuilder stringBuilder = new StringBuilder();
                                if (orderDetials == null || orderDetials.size() == 0) {
                                    onFail("user without course data", 102, false);
                                } else {
                                    for (OrderDetial detial : orderDetials) {
                                        stringBuilder.append(detial.getItemsId()).append(",");
                                    }
                                    SPUtils.getInstance().put("items", stringBuilder.toString());
                                    hasPop = false;
                                    // Per-user string of ids already prompted for renewal, each
                                    // wrapped as "|id|".
                                    String itemsIds = LocalDataUtils.getInstance().getValueForApplication("MY_COURSE_REBUY_IDS" + ACacheUtil.getInstance().getUserId());
                                    // The second builder collects "|id|" for every non-null id and
                                    // is stored under MY_COURSE_ITEM_IDS; when the loop breaks, it
                                    // holds only the ids up to the matched course.
                                    stringBuilder = new StringBuilder();
                                    for (OrderDetial detial : orderDetials) {
                                        if (detial != null && detial.getItemsId() != null) {
                                            stringBuilder.append("|").append(detial.getItemsId()).append("|");
                                        }
                                        if (detial != null && !TextUtils.isEmpty(detial.getEtime())) {
                                            // The end time is normalised to yyyy-MM-dd before
                                            // counting the days left until it.
                                            String convertDateFormat = LorvivoGetUtil.convertDateFormat(detial.getEtime(), "yyyy-MM-dd");
                                            if (!TextUtils.isEmpty(convertDateFormat)) {
                                                long countDownDays = TimeUtil.getCountDownDays("yyyy-MM-dd", convertDateFormat);
                                                // Example: course 12 ends in 10 days and "12" is not
                                                // found in itemsIds, so "|12|" is appended, the
                                                // order becomes the renewal candidate, the popup
                                                // event is posted and the list saved; the break
                                                // stops the loop so only one course is offered per
                                                // load.
                                                if (countDownDays <= 15 && !itemsIds.contains(String.valueOf(detial.getItemsId()))) {
                                                    itemsIds += "|" + detial.getItemsId() + "|";
                                                    reBuyOrderDetial = detial;
                                                    reBuyOrderDetial.setRemainDays((int) countDownDays);
                                                    EventBus.getDefault().post(new MessageEvent("MY_COURSE_REBUY_POP", null));
                                                    ACacheUtil.getInstance().setValueForApplication("MY_COURSE_REBUY_IDS" + ACacheUtil.getInstance().getUserId(), itemsIds);
                                                    break;
                                                } else if (countDownDays > 15 && itemsIds.contains(String.valueOf(detial.getItemsId()))) {
                                                    itemsIds = itemsIds.replace("|" + detial.getItemsId() + "|", "");
                                                }
                                            }
                                        }
                                    }
                                    // Saved again after the loop so the removals made by the
                                    // else-if branch are kept.
                                    ACacheUtil.getInstance().setValueForApplication("MY_COURSE_REBUY_IDS" + ACacheUtil.getInstance().getUserId(), itemsIds);
                                    if (course_my_data != null && getActivity() != null) {
                                        // A new adapter is created for each result and given
                                        // clickReBuy for its renew buttons.
                                        course_my_data.setAdapter(new MyCourseListAdt(getActivity(), orderDetials, clickReBuy));
                                        course_my_data.setVisibility(View.VISIBLE);
                                    }
                                    if (loadingUtils != null) {
                                        loadingUtils.hideLoad();
                                    }
                                }
                                // Also runs for empty results, where the builder is still empty
                                // and an empty string is stored.
                                ACacheUtil.getInstance().setValueForApplication("MY_COURSE_ITEM_IDS" + ACacheUtil.getInstance().getUserId(), stringBuilder.toString());
                            }
                        }
                    });
        }
    }

    /**
     * 获取最后一次观看视频
     */
    private void getVideoCored() {
        ReadVideoRecordUtils readVideoUtils = new ReadVideoRecordUtils();
        ReadVideoRecord rvr = readVideoUtils.SelectbyVideoId(ACacheUtil.getInstance().getAccount(), -1, -1);
        // With no watch record the bar stays hidden; with one, it is shown only if the record's
        // item is among the saved ids, or shown regardless when nothing is saved. Example: items
        // "3,7," with record item 7 shows the bar, item 5 keeps it hidden.
        if (rvr != null) {
            if (!StringUtils.isEmpty(SPUtils.getInstance().getString("items"))) {
                String[] sItems = SPUtils.getInstance().getString("items").split(",");
                learn_record_video_bottom.setVisibility(View.GONE);
                for (String item : sItems) {
                    // The literal "null" entries come from null ids and are skipped because
                    // Integer.valueOf would throw on them.
                    if (!item.equals("null")) {
                        Integer iItem = Integer.valueOf(item);
                        if (iItem.equals(rvr.getItemId())) {
                            learn_record_video_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                learn_record_video_bottom.setVisibility(View.VISIBLE);
            }
            learn_record_video_name.setText(getActivity().getString(R.string.course_learn_video_name_record) + rvr.getVideoName());
        } else {
            learn_record_video_bottom.setVisibility(View.GONE);
        }
    }

    private void goToBuy() {
        // Opens the purchase screen only when id, name, price and config are all present;
        // otherwise the call does nothing.
        if (reBuyOrderDetial != null && reBuyOrderDetial.getItemsId() != null && !TextUtils.isEmpty(reBuyOrderDetial.getKcname()) && reBuyOrderDetial.getPrice() != null && !TextUtils.isEmpty(reBuyOrderDetial.getItemConfig())) {
            Item item = new Item();
            item.setId(reBuyOrderDetial.getItemsId());
            item.setKcname(reBuyOrderDetial.getKcname());
            // The order's price is passed as the item's discounted price, and the built Item goes
            // to PersonalConfirmActivity under "selItem".
            item.setDisPrice(reBuyOrderDetial.getPrice());
            item.setXkwMoneyPercent(reBuyOrderDetial.getXkwMoneyPercent());
            item.setConfig(reBuyOrderDetial.getItemConfig());
            item.setBigPicUrl(reBuyOrderDetial.getBigPicUrl());
            getActivity().startActivity(new Intent(getActivity(), PersonalConfirmActivity.class).putExtra("selItem", item));
        }
    }

    public void updateAnswerAndMineCount(String count) {
        // The badge is null after unbind; count itself must not be null, since equals is called on
        // it.
        if (mAnswersCount == null) {
            return;
        }

        // "0" hides the badge; any other text is shown as given.
        if (count.equals("0")) {
            mAnswersCount.setVisibility(View.GONE);
        } else {
            mAnswersCount.setVisibility(View.VISIBLE);
            mAnswersCount.setText(count);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Events without a type are ignored, since the switch below cannot take null.
        if (event.getEventType() == null) {
            return;
        }
        String type = event.getEventType();
        switch (type) {
            case "REFRESH_MY_COURSE":
            case "SELECT_MY_COURSE":
            case "EVENT_NEWER_WELFARE":
                // These three events re-read the account and re-run initData, which fetches the
                // course list again.
                user = ACacheUtil.getInstance().getAccount();
                initData();
                break;
            case "MY_COURSE_TO_REBUY":
                goToBuy();
                break;
            case "MY_COURSE_REBUY_POP":
                // The popup is created once and afterwards refilled with the current renewal order
                // through initData.
                if (!hasPop) {
                    if (reBuyPop == null) {
                        reBuyPop = new ReBuyPop(mContext, reBuyOrderDetial, () -> goToBuy());
                    } else {
                        reBuyPop.initData(reBuyOrderDetial);
                    }
                    if (!isLoginEvent) {
                        reBuyPop.showAsDropDown(course_my_data);
                        hasPop = true;
                    }
                    isLoginEvent = false;
                }
                break;
            case "answer_count":
                updateAnswerAndMineCount(event.getValue());
                break;
            case "ISlOGIN":
                // Marks the next renewal popup to be skipped; see isLoginEvent.
                isLoginEvent = true;
                user = ACacheUtil.getInstance().getAccount();
                initData();
                break;
        }
    }


    @OnClick({R.id.learn_record_video_bottom, R.id.tv_service_hall, R.id.tv_candidate_group, R.id.tv_go_search_question, R.id.tv_redeem_course})
    public void OnClicks(View v) {
        switch (v.getId()) {
            case R.id.learn_record_video_bottom:
                // The last watch record is looked up again here rather than reused from
                // getVideoCored.
                ReadVideoRecordUtils readVideoUtils = new ReadVideoRecordUtils();
                ReadVideoRecord rvr = readVideoUtils.SelectbyVideoId(ACacheUtil.getInstance().getAccount(), -1, -1);
                if (rvr != null) {
                    EventBus.getDefault().post(new MessageEvent("SHOWTBS", null));
                    Intent intent = new Intent(getActivity(), HomeMyCourseVideosAct.class).putExtra("vCourse", new Course(rvr.getSubcourseId())).putExtra("ItemId", rvr.getItemId()).putExtra("Type", rvr.getMateriaProperId()).putExtra("from", 1);
                    if (rvr.getItemId() != null) {
                        // Attaches the order whose id matches the watched item and replaces
                        // vCourse with one carrying the course name; if several orders match, the
                        // last one wins.
                        if (orderDetials != null && !orderDetials.isEmpty()) {
                            for (OrderDetial item : orderDetials) {
                                if (item != null && item.getItemsId() != null && item.getItemsId().equals(rvr.getItemId())) {
                                    intent.putExtra("orDetial", item);
                                    intent.putExtra("vCourse", new Course(rvr.getSubcourseId(), item.getKcname()));
                                }
                            }
                        }
                    }

                    startActivity(intent);
                }
                break;
            case R.id.tv_service_hall:
                startActivity(new Intent(mContext, ServiceHallAct.class));
                break;
            case R.id.tv_candidate_group:
                StaticUtils.startForApple(mContext, mContext.getString(R.string.start_applets_add_group_index));
                break;
            case R.id.tv_go_search_question:
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1));
                break;
            case R.id.tv_redeem_course:
                // Redeeming opens MineFilesActivity only when CommonUtils reports the user as
                // logged in.
                if (CommonUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MineFilesActivity.class));
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog shown for the login flow so it is not left open when the
        // fragment pauses.
        if (spdialog != null) {
            spdialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the resume bar when returning, for example after watching a video.
        getVideoCored();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when this fragment is registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
