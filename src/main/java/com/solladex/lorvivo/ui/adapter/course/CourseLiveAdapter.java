/*
 * Binds each VideoTeach live-lesson entry to a list row and picks its click handler from the
 * item's state and whether it was bought or reserved. The row shows the teacher avatar, title,
 * time range, price and an action label. States are handled this way: state 1 reserves, state 2
 * enters the live room, state 3 only shows a label, and state 4 plays the replay. Paid actions
 * first check the cached account balance and ask for confirmation in a popup, then call the
 * server. After a successful charge they subtract the price from the cached account and post a
 * user-info refresh event. Entering a live or replay branches on liveType: type 1 goes through a
 * server call and a native screen, other types open AgentWebviewAct. vmap must be set through
 * setVmap before any unbought row in state 1 or 2 is bound, because convert reads it for those
 * rows.
 */
package com.solladex.lorvivo.ui.adapter.course;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.live.VideoTeach;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.talkfun.activity.LiveNativeActivity;
import com.solladex.lorvivo.ui.activity.video.VideoPlayBlackAct;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.ui.dialog.XbInsufficientPop;
import com.solladex.lorvivo.ui.webview.AgentWebviewAct;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.otherutil.NetUtils;
import com.lorvivo.greendao.entity.User;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CourseLiveAdapter extends BaseRecycleAdapter<VideoTeach> {
    /**
     * Kept as an Activity rather than a plain Context because parseJson launches the live screen
     * with startActivityForResult.
     */
    private Activity mContext;
    /**
     * Session reservation marks keyed by the item id as a decimal string, e.g. "125". A non-null
     * value makes convert treat the item as already reserved or paid. YuOnClick puts true here
     * after a successful order.
     */
    Map<String, Boolean> vmap;
    /**
     * Both dialogs are created only when a non-null Activity is passed. The spinner covers the
     * wait for the live token or the replay check.
     */
    private PopGg popGg;
    private SpotsDialog spdialog;

    public CourseLiveAdapter(Activity context, List<VideoTeach> studyTeach) {
        super(R.layout.item_course_live, studyTeach);
        this.mContext = context;
        if (mContext != null) {
            popGg = new PopGg(mContext, 1);
            spdialog = new SpotsDialog(mContext, mContext.getString(R.string.live_watch_loading));
        }
    }

    /**
     * Replaces the whole map and redraws every row, so the reservation marks take effect
     * immediately.
     */
    public void setVmap(Map<String, Boolean> vmap) {
        this.vmap = vmap;
        notifyDataSetChanged();
    }

    /**
     * Runs for each visible row, and rows are recycled. Every text, padding and listener is
     * therefore set on each call so nothing carries over from the item the view showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final VideoTeach item) {
        RelativeLayout rl_container = helper.getView(R.id.rl_container);
        RTextView item_rtv_state = helper.getView(R.id.item_rtv_state);
        TextView item_tv_time = helper.getView(R.id.item_tv_time);
        TextView item_tv_free = helper.getView(R.id.item_tv_free);
        CircleImageView item_iv_head = helper.getView(R.id.item_iv_head);
        TextView item_tv_name = helper.getView(R.id.item_tv_name);
        TextView item_tv_teacher = helper.getView(R.id.item_tv_teacher);
        RTextView item_rtv_action = helper.getView(R.id.item_rtv_action);

        // Only the value 1 counts as bought; any other value is treated as not bought.
        boolean isBuy = false;
        if (item.getIsBuy() == 1) {
            isBuy = true;
        }
        //头像
        StaticUtils.setImageViewimgForAvatar(item_iv_head, item.getTeacherPic());
        //详情名字
        item_tv_name.setText("" + item.getTitle());
        //时间
        String startTime = LorvivoGetUtil.formatstring(item.getBtime(), true);
        String endTime = LorvivoGetUtil.formatstring(item.getEtime(), false);
        item_tv_time.setText(startTime + " ~ " + endTime);
        //详情老师名字
        item_tv_teacher.setText("" + item.getTeacherName());

        //是否购买
        if (isBuy) {
            // Bought items hide the price label and always show the reserved status text.
            item_tv_free.setVisibility(View.GONE);
            item_rtv_state.setText("已预约");
        } else {
            item_tv_free.setVisibility(View.VISIBLE);
            // A price of 0 shows the free label with the reserved status. A price such as 30 shows
            // "30学币" with the go-reserve status.
            if (item.getXkwMoney() == 0) {
                item_tv_free.setText(Html.fromHtml("免费"));
                item_rtv_state.setText("已预约");
            } else {
                item_tv_free.setText(Html.fromHtml(item.getXkwMoney() + "学币"));
                item_rtv_state.setText("去预约");
            }
        }

        // Gives the first row 8dp of top padding and the last row 8dp of bottom padding. With a
        // single item, position 0 also equals getItemCount() - 1, but the first branch wins, so
        // only top padding is applied.
        if (helper.getLayoutPosition() == 0) {
            rl_container.setPadding(0, NetUtils.dp2px(mContext, 8), 0, 0);
        } else if (helper.getLayoutPosition() == getItemCount() - 1) {
            rl_container.setPadding(0, 0, 0, NetUtils.dp2px(mContext, 8));
        } else {
            rl_container.setPadding(0, 0, 0, 0);
        }
        //判断文字显示
        Log.d(TAG, isBuy + "convert: " + item.getState());
        // Clears any listener left from a recycled row. Rows in state 3, or in a state not matched
        // below, stay unclickable.
        rl_container.setOnClickListener(null);

        // State 1: the live is open for booking.
        if (item.getState().equals(1)) {
            //可以预约
            if (isBuy) {
                item_rtv_action.setText("已预约");
            } else {
                // Reserved earlier in this session through vmap, so the row shows the reserved
                // text and a tap only reports status without charging again.
                if (vmap.get("" + item.getId()) != null || isBuy) {
                    item_rtv_action.setText(mContext.getString(R.string.video_live_video_yes_appointment));
                    rl_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // With no cached account, no order detail, or an empty order end time,
                            // a tap shows the booked popup under the row. Otherwise it shows the
                            // live-start toast.
                            User account = ACacheUtil.getInstance().getAccount();
                            if (account == null || account.getOrderDetial() == null) {
                                showPopGp();
                            } else if (account.getOrderDetial().getEtime() == null || account.getOrderDetial().getEtime().equals("")) {
                                showPopGp();
                            } else {
                                ToastUtils.showShort(mContext.getString(R.string.live_start));
                            }
                        }

                        private void showPopGp() {
                            if (popGg != null) {
                                popGg.showAsDropDown(rl_container, BaseApplication.getInstance().getString(R.string.live_already_booked));
                            }
                        }
                    });
                } else {
                    // Not yet reserved. gotoLive is false, so a successful order only marks the
                    // item as reserved and does not enter the room.
                    item_rtv_action.setText(mContext.getString(R.string.main_reservation_broadcast));
                    rl_container.setOnClickListener(new YuOnClick(item, false));
                }
            }
        } else if (item.getState().equals(2)) {
            // State 2: the live is in progress.
            item_rtv_action.setText("点击观看");
            //正在直播
            if (isBuy) {
                // Bought items enter directly after a login check, with no payment step.
                rl_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CommonUtils.isLogin(mContext)) {
                            return;
                        }
                        goToLiveVideo(item);
                    }
                });
            } else {
                // A session reservation skips payment through YYOnClick. Otherwise YuOnClick
                // charges first and then enters because gotoLive is true.
                if (vmap.get("" + item.getId()) != null || isBuy) {
                    //直接跳过 可以直接看
                    rl_container.setOnClickListener(new YYOnClick(item));
                } else {
                    rl_container.setOnClickListener(new YuOnClick(item, true));
                }
            }

        } else if (item.getState().equals(3)) {
            // State 3: the live has ended; only the label changes and no listener is set.
            item_rtv_action.setText(mContext.getString(R.string.live_stop_title));
            //直播已结束
        } else if (item.getState().equals(4)) {
            //直播回放
            item_rtv_action.setText("点击回放");
            // State 4: replay, charged or free, handled by HuifClick.
            rl_container.setOnClickListener(new HuifClick(item, rl_container));
        }
    }

    /**
     * liveType is parsed from its string form. Type 1 shows the spinner and requests a room token;
     * the spinner is dismissed in the request callbacks. Any other type opens the web view with
     * the whole item as an extra.
     */
    final void goToLiveVideo(final VideoTeach videoTeach) {
        //判断是创客还是第三方
        if (Integer.valueOf(videoTeach.getLiveType()) == 1) {
            spdialog.show();
            gotoCkLive(videoTeach);
        } else {
            mContext.startActivity(new Intent(mContext, AgentWebviewAct.class).putExtra("videoTeach", videoTeach));
        }
    }


    //直播前进入直播间*******************************************************************************
    private void gotoCkLive(final VideoTeach videoTeach) {
        Map<String, String> map = new HashMap<>();
        map.put("role", "user");
        map.put("expire", "3600");
        map.put("roomid", "" + videoTeach.getRoomId());
        map.put("nickname", "" + ACacheUtil.getInstance().getAccount().getNickName());//nickname
        map.put("account", "" + ACacheUtil.getInstance().getAccount().getPhone());//account
        map.put("isUseUser", "true");
        map.put("appTag", "1006");
        // Requests access for the room id. Failure only dismisses the spinner. Success hands the
        // raw response string to parseJson, which closes the spinner itself.
        LorvivoGetUtil.PostLive(mContext, videoTeach.getRoomId(), new CommonSubscriber<String>() {
            @Override
            protected void onFail(String errorMsg, int code, boolean isNetError) {
                Log.d("TAG", code + "onFail11111: " + errorMsg);
                if (spdialog != null) {
                    spdialog.dismiss();
                }
            }

            @Override
            protected void onSuccess(String response) {
                // the response carries the access token, so it is not logged
                Log.d("TAG", "onSuccess1111");
                parseJson(response, videoTeach);
            }
        });
    }

    /**
     * Expects JSON with an integer code. Code 0 with a non-empty data.access_token opens
     * LiveNativeActivity with request code 1, so the result goes back to the hosting Activity.
     * Code 0 with an empty token, or any non-zero code, shows the not-started toast. Parse
     * exceptions are only logged.
     */
    private void parseJson(String strResult, VideoTeach videoTeach) {
        try {
            JSONObject jobject = new JSONObject(strResult);
            int code = jobject.getInt("code");//判断code是否为0
            if (code == 0) {
                JSONObject data = jobject.optJSONObject("data");
                String access_token = data.optString("access_token");
                if (!TextUtils.isEmpty(access_token)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LiveNativeActivity.class);
                    intent.putExtra("token", access_token);
                    intent.putExtra("videoTeach", videoTeach);
                    mContext.startActivityForResult(intent, 1);
                } else {
                    ToastUtils.showShort("直播尚未开始");
                }
                // The spinner is closed whether or not the screen was launched.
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

    //回放点击事件*******************************************************************************

    private class HuifClick implements View.OnClickListener {
        VideoTeach videoTeach;
        private RelativeLayout rlayPlayerControl;

        /**
         * Holds the item and its row container for the replay tap.
         */
        public HuifClick(VideoTeach item, RelativeLayout rl_container) {
            this.videoTeach = item;
            this.rlayPlayerControl = rl_container;
        }

        /**
         * Requires login. Bought items play at once. Otherwise the balance check is strict: with a
         * balance of 20 and a price of 50 the insufficient popup opens, while 50 against 50
         * passes. A non-zero price then asks for confirmation, and confirming charges through
         * deleteXkb, which plays on success. A price of 0 plays immediately.
         */
        @Override
        public void onClick(final View view) {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            User account = ACacheUtil.getInstance().getAccount();
            if (videoTeach.getIsBuy() == 1) {
                getVideoMsg(videoTeach);
            } else {
                if (account.getXkwMoney() < videoTeach.getXkwMoney()) {
                    //余额不足
                    getMoreXkb(videoTeach);
                } else {
                    if (videoTeach.getXkwMoney() != 0) {
                        String content = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币观看一次直播回放?";
                        String title = "观看回放";
                        CommonCenterPopup mPopup = new CommonCenterPopup(mContext);
                        mPopup.setTitle(title);
                        mPopup.setContent(content);
                        mPopup.setLeftText("取消");
                        mPopup.setRightText("确认 ");
                        mPopup.setRightButtomClick(() -> {
                            deleteXkb(videoTeach);
                        });

                        new XPopup.Builder(mContext)
                                .asCustom(mPopup)
                                .show();
                    } else {
                        //免费
                        getVideoMsg(videoTeach);
                    }
                }
            }
        }
    }

    //视频播放操作*******************************************************************************
    private void getVideoMsg(VideoTeach videoTeach) {
        // Falls back to an empty account string when there is no cached account or its account
        // field is blank.
        User account = ACacheUtil.getInstance().getAccount();
        String account1;
        if (account != null && !TextUtils.isEmpty(account.getAccount()))
            account1 = account.getAccount();
        else account1 = "";
        // Type 1 calls LookLive with the item id, room id, account, the "user" role and the value
        // 2. On success it opens VideoPlayBlackAct with the item's title and video URL; the
        // response body is not read. On failure it only dismisses the spinner.
        if (Integer.valueOf(videoTeach.getLiveType()) == 1) {
            spdialog.show();
            LorvivoGetUtil.LookLive(mContext, "" + videoTeach.getId(), videoTeach.getRoomId(), account1, "user", 2, new CommonSubscriber<String>() {
                @Override
                protected void onFail(String errorMsg, int code, boolean isNetError) {
                    spdialog.dismiss();
                }

                @Override
                protected void onSuccess(String response) {
                    spdialog.dismiss();
                    mContext.startActivity(new Intent(mContext, VideoPlayBlackAct.class).
                            putExtra("Videotitle", videoTeach.getTitle())
                            .putExtra("VideoUrl", videoTeach.getVideoUrl()));
                }
            });
        } else {
            // Non-type-1 replays go to the web view, the same as live entry.
            mContext.startActivity(new Intent(mContext, AgentWebviewAct.class).putExtra("videoTeach", videoTeach));
        }
    }

    //余额不足********************************************************************************
    private void getMoreXkb(VideoTeach videoTeach) {
        // Only shows the insufficient-balance popup; no request is made.
        new XPopup.Builder(mContext).
                asCustom(new XbInsufficientPop(mContext))
                .show();
    }

    //减去视频学币*******************************************************************************
    private void deleteXkb(final VideoTeach videoTeach) {
        // Charges the replay price for this item through the encrypted API. Failure shows a toast
        // and nothing else changes. Success starts playback and updates the cached balance.
        Map<String, Object> maps = new HashMap<>();
        maps.put("videoTeachId", "" + videoTeach.getId());
        HttpManager
                .getCkApi()
                .deleteVideoXb(CommonEncryptionUtils.getEncryptionMap(maps))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        ToastUtils.showShort("扣除失败");
                    }

                    @Override
                    protected void onSuccess(String response) {
                        ToastUtils.showShort("扣除成功");
                        getVideoMsg(videoTeach);

                        User account = ACacheUtil.getInstance().getAccount();
                        // Keeps the cached balance in step without refetching, so later balance
                        // checks in this adapter see the reduced value. For example, a balance of
                        // 100 with a price of 30 is stored as 70.
                        account.setXkwMoney(account.getXkwMoney() - videoTeach.getXkwMoney());
                        ACacheUtil.getInstance().setAccount(account);
                        // Tells other screens to reload user info after the charge.
                        EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));

                    }
                });

    }


    //去预约Click*******************************************************************************
    class YuOnClick implements View.OnClickListener {
        VideoTeach videoTeach;
        boolean gotoLive;

        /**
         * gotoLive is true only when created from a state 2 row, so a successful payment continues
         * straight into the live room.
         */
        public YuOnClick(VideoTeach item,boolean gotoLive) {
            this.videoTeach = item;
            this.gotoLive = gotoLive;
        }

        /**
         * Requires login and applies the same strict balance check as replays. The popup wording
         * depends on whether the state is 2 (watch now) or anything else (reserve).
         */
        @Override
        public void onClick(final View view) {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            Log.d("TAG", "onClick: " + videoTeach.getState());
            User account = ACacheUtil.getInstance().getAccount();
            if (account.getXkwMoney() < videoTeach.getXkwMoney()) {
                getMoreXkb(videoTeach);
            } else {
                String title;
                String content;
                if (videoTeach.getState() == 2) {
                    title = "观看直播";
                    content = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币观看本场直播?";
                } else {
                    title = "预约直播";
                    content = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币预约本场直播?";
                }
                CommonCenterPopup mPopup = new CommonCenterPopup(mContext);
                mPopup.setTitle(title);
                mPopup.setContent(content);
                mPopup.setLeftText("取消");
                mPopup.setRightText("确认");
                // Cancel only closes the popup; nothing is sent to the server.
                mPopup.setLeftButtomClick(() -> {
                    mPopup.dismiss();
                });
                // Confirm sends the item id, the user id and the price as strings in an encrypted
                // map. Server failures show the returned message.
                mPopup.setRightButtomClick(() -> {
                    String id = "" + videoTeach.getId();
                    String userId = "" + account.getId();
                    String xkwMoney = "" + videoTeach.getXkwMoney();
                    Map<String, Object> maps1 = new HashMap<>();
                    maps1.put("videoTeachId", id);
                    maps1.put("userId", userId);
                    maps1.put("xkwMoney", xkwMoney);
                    HttpManager
                            .getCkApi()
                            .queryLiveOrder(CommonEncryptionUtils.getEncryptionMap(maps1))
                            .compose(CkRxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<String>() {
                                @Override
                                protected void onFail(String errorMsg, int code, boolean isNetError) {
                                    ToastUtils.showShort(errorMsg);
                                }

                                @Override
                                protected void onSuccess(String response) {
                                    // The local deduction and the vmap mark happen before the
                                    // redraw. The redraw then binds this row through the reserved
                                    // branch, so a second tap does not charge again.
                                    account.setXkwMoney(account.getXkwMoney() - videoTeach.getXkwMoney());
                                    ACacheUtil.getInstance().setAccount(account);
                                    vmap.put(String.valueOf(videoTeach.getId()), true);
                                    CourseLiveAdapter.this.notifyDataSetChanged();
                                    // Only the state 2 path enters the room right after paying.
                                    if (gotoLive) {
                                        ToastUtils.showShort("扣除成功");
                                        goToLiveVideo(videoTeach);
                                    }
                                    EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                                }
                            });
                });

                new XPopup.Builder(mContext)
                        .asCustom(mPopup)
                        .show();
            }
        }
    }


    //有预约点击
    private class YYOnClick implements View.OnClickListener {
        VideoTeach videoTeach;

        public YYOnClick(VideoTeach item) {
            this.videoTeach = item;
        }

        /**
         * Used for items reserved in this session, so it only checks login before entering the
         * live room.
         */
        @Override
        public void onClick(final View view) {
            if (!CommonUtils.isLogin()) {
                return;
            }
            goToLiveVideo(videoTeach);

        }
    }

}
