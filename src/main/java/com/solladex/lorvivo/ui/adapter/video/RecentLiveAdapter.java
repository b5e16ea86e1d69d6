/*
 * Binds a list of VideoTeach lessons into RecyclerView rows, and turns each row's state code (1 to
 * 4) and purchase flag into a price label, a status label and a click handler. Each handler
 * follows the same path. It checks login and compares the cached account's coin balance
 * (getXkwMoney) with the lesson price. It then asks for confirmation in a popup and calls a
 * booking or deduction endpoint. On success it saves the reduced balance to ACacheUtil, posts a
 * user-info refresh event, and opens the native live or playback screen or a web view. The vmap
 * passed in is shared state: handlers write to it, and update reads it to tell booked lessons from
 * unbooked ones. The host Activity receives live-room results through startActivityForResult and
 * inline playback through the OnPlayClick callback.
 */
package com.solladex.lorvivo.ui.adapter.video;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.live.VideoTeach;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.talkfun.activity.LiveNativeActivity;
import com.solladex.lorvivo.talkfun.activity.PlaybackNativeActivity;
import com.solladex.lorvivo.talkfun.consts.MainConsts;
import com.solladex.lorvivo.talkfun.net.HttpRequest;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.ui.dialog.XbInsufficientPop;
import com.solladex.lorvivo.ui.webview.AgentWebviewAct;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.otherutil.NetUtils;
import com.solladex.lorvivo.util.otherutil.SuperPlayerUtils;
import com.lorvivo.greendao.entity.User;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 最近直播
 *
 */
public class RecentLiveAdapter extends RecyclerView.Adapter<RecentLiveAdapter.VideoViewHolder> {

    /**
     * Must be an Activity rather than a plain Context, because the live entry path calls
     * startActivityForResult on it; it also anchors every popup and dialog.
     */
    private final Activity mContext;  // 上下文
    private List<VideoTeach> dataList;  //集合
    /**
     * Created only when a context is given, so every use below checks it for null first.
     */
    private PopGg popGg;
    private User user;
    private SpotsDialog spdialog;
    /**
     * Keyed by the lesson id as a decimal string; a non-null value sends the row to its
     * already-booked branch. The caller's map is stored by reference, so entries added here are
     * visible to the caller.
     */
    private Map<String, Boolean> vmap;

    /**
     * Stores the list and the map as given; the list is read live by getItemCount and update, so
     * changing it requires a notify call from the caller.
     */
    public RecentLiveAdapter(Activity context, List<VideoTeach> dataList, Map<String, Boolean> vmap) {
        this.vmap = vmap;
        mContext = context;
        this.dataList = dataList;
        if (mContext != null) {
            popGg = new PopGg(mContext, 1);
            spdialog = new SpotsDialog(mContext, mContext.getString(R.string.live_watch_loading));
        }
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the parent's layout parameters are not applied to the row
        // root here.
        View view = View.inflate(mContext, R.layout.item_recent_live, null);
        view.setTag(new VideoViewHolder(view));
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Caches the row's child views once per inflated row and rebinds them for a new position in
     * update.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private ImageView videoImage;
        public FrameLayout rlayPlayer;
        public RelativeLayout rlayPlayerControl; //视频控制器View
        private CircleImageView live_item_perimg;
        private TextView live_item_name;
        private TextView live_item_context;
        private TextView live_item_xkbnum;
        private TextView live_item_noappointment;
        private TextView live_item_appointment;
        private TextView live_item_live;
        private View show_state_live_back;
        private TextView show_state_live;
        public View rootView;
        private TextView live_item_playback;

        private VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            rlayPlayerControl = itemView.findViewById(R.id.adapter_player_control);
            rlayPlayer = itemView.findViewById(R.id.adapter_super_video_layout);
            videoImage = itemView.findViewById(R.id.adapter_super_video_iv_cover);
            live_item_perimg = itemView.findViewById(R.id.live_item_perimg);
            live_item_name = itemView.findViewById(R.id.live_item_name);
            live_item_context = itemView.findViewById(R.id.live_item_context);
            live_item_xkbnum = itemView.findViewById(R.id.live_item_xkbnum);
            live_item_noappointment = itemView.findViewById(R.id.live_item_noappointment);
            live_item_appointment = itemView.findViewById(R.id.live_item_appointment);
            live_item_live = itemView.findViewById(R.id.live_item_live);
            live_item_playback = itemView.findViewById(R.id.live_item_playback);
            show_state_live_back = itemView.findViewById(R.id.show_state_live_back);
            show_state_live = itemView.findViewById(R.id.show_state_live);
            // The avatar is made square at one eighth of the window width; for a width of 1080
            // that gives 135 by 135 pixels.
            int windowsWidth = LorvivoGetUtil.getWindowsWidth(mContext);
            live_item_perimg.getLayoutParams().height = windowsWidth / 8;
            live_item_perimg.getLayoutParams().width = windowsWidth / 8;
            live_item_perimg.requestLayout();
            // findViewById returns null when the id is absent from the layout, and only in that
            // case is the player resize skipped.
            if (rlayPlayer != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlayPlayer
                        .getLayoutParams();
                // Height is 0.5652 times the screen width, truncated by the cast; for 1080 that is
                // 610.4, stored as 610. Width is the screen width minus 27dp.
                int i = (int) (SuperPlayerUtils.getScreenWidth(mContext) * 0.5652f);
                layoutParams.height = i;
                layoutParams.width = SuperPlayerUtils.getScreenWidth(mContext) - NetUtils.dp2px(mContext, 27);
                rlayPlayer.setLayoutParams(layoutParams);
            }
        }

        /**
         * 根据position更新view信息
         */
        public void update(final int position) {
            // isLive is 1 exactly when the item reports getIsBuy() == 1; it hides the price and
            // selects the bought branches below.
            int isLive = 0;
            if (dataList.get(position).getIsBuy() == 1) {
                isLive = 1;
            }
            StaticUtils.setImageViewimgForAvatar(live_item_perimg, dataList.get(position)
                    .getTeacherPic());
            live_item_name.setText("" + dataList.get(position).getTitle());
            live_item_context.setText(dataList.get(position).getTeacherName() + "   "
                    + LorvivoGetUtil.formatstring(dataList.get(position).getBtime(), true) + " ~ "
                    + LorvivoGetUtil.formatstring(dataList.get(position).getEtime(), false));
            //图片
            if (dataList.get(position).getImgUrl() != null
                    && dataList.get(position).getImgUrl().length() > 0) {
                StaticUtils.setImageViewimg(videoImage, dataList.get(position)
                        .getImgUrl());
            }
            if (isLive != 0) {
                live_item_xkbnum.setVisibility(View.GONE);
            } else {
                live_item_xkbnum.setVisibility(View.VISIBLE);
                // A price of 0 shows the free label; otherwise the number is followed by the coin
                // unit, so 30 becomes "30学币".
                if (dataList.get(position).getXkwMoney() == 0) {
                    live_item_xkbnum.setText(Html.fromHtml("免费"));
                } else {
                    live_item_xkbnum.setText(Html.fromHtml(dataList.get(position).getXkwMoney() + "学币"));
                }
            }
            // All four action labels start hidden on every bind, so a recycled holder does not
            // carry a label over from the row it showed before.
            live_item_noappointment.setVisibility(View.GONE);
            live_item_appointment.setVisibility(View.GONE);
            live_item_live.setVisibility(View.GONE);
            live_item_playback.setVisibility(View.GONE);
            // The first row gets 8dp of top padding and the last row 8dp of bottom padding. In a
            // one-item list, position 0 takes the first branch, so only the top padding is set.
            if (position == 0) {
                rootView.setPadding(0, NetUtils.dp2px(mContext, 8), 0, 0);
            } else if (position == getItemCount() - 1) {
                rootView.setPadding(0, 0, 0, NetUtils.dp2px(mContext, 8));
            } else {
                rootView.setPadding(0, 0, 0, 0);
            }
            // State 1 rows that are bought open the live room directly. Unbooked rows offer paid
            // booking, and booked rows only show a notice.
            if (dataList.get(position).getState().equals(1)) {
                if (isLive != 0) {//已购买
                    show_state_live_back.setVisibility(View.VISIBLE);
                    show_state_live.setVisibility(View.GONE);
                    live_item_playback.setVisibility(View.GONE);
                    // This bought branch calls goToLiveVideo without the login check used in state
                    // 2, and gotoCkLive then reads the cached account.
                    rlayPlayerControl.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            goToLiveVideo(dataList.get(position), ACacheUtil.getInstance().getAccount());
                        }
                    });
                } else {
                    show_state_live_back.setVisibility(View.GONE);
                    show_state_live.setVisibility(View.VISIBLE);
                    // With no vmap entry for this id, both the label and the control area book the
                    // lesson through YuOnClick with gotoLive false, so success only marks the row
                    // as booked.
                    if (vmap.get("" + dataList.get(position).getId()) == null && isLive == 0) {
                        live_item_noappointment.setText(mContext.getString(R.string.main_reservation_broadcast));
                        show_state_live.setText(mContext.getString(R.string.main_reservation_broadcast));
                        live_item_noappointment.setOnClickListener(new YuOnClick(dataList.get(position), live_item_appointment, false));
                        rlayPlayerControl.setOnClickListener(new YuOnClick(dataList.get(position), live_item_appointment, false));
                    } else {//已预约
                        show_state_live.setText(mContext.getString(R.string.video_live_video_yes_appointment));
                        live_item_noappointment.setVisibility(View.GONE);
                        // Already booked: a tap shows the booked dropdown unless the cached
                        // account has an order detail with a non-empty etime, in which case only a
                        // toast appears. A null account or null order detail also falls back to
                        // the dropdown.
                        rlayPlayerControl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                User account = ACacheUtil.getInstance().getAccount();
                                if (account != null) {
                                    if (account.getOrderDetial() != null) {
                                        if (account.getOrderDetial().getEtime() == null || account.getOrderDetial().getEtime().equals("")) {
                                            ShowPopGp();
                                        } else {
                                            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.live_start));
                                        }
                                    } else {
                                        ShowPopGp();
                                    }
                                } else {
                                    ShowPopGp();
                                }
                            }

                            // Anchors the dropdown on the appointment label; nothing is shown when
                            // popGg was not created.
                            private void ShowPopGp() {
                                if (popGg != null) {
                                    popGg.showAsDropDown(live_item_appointment, BaseApplication.getInstance().getString(R.string.live_already_booked));
                                }
                            }
                        });
                    }
                }
            } else if (dataList.get(position).getState().equals(2)) {
                // State 2 rows that are bought check login and then enter the live room through
                // goToLiveVideo.
                if (isLive != 0) {
                    show_state_live_back.setVisibility(View.VISIBLE);
                    show_state_live.setVisibility(View.GONE);
                    live_item_playback.setVisibility(View.GONE);
                    rlayPlayerControl.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!CommonUtils.isLogin(mContext)) {
                                return;
                            }
                            goToLiveVideo(dataList.get(position), ACacheUtil.getInstance().getAccount());
                        }
                    });
                } else {
                    show_state_live_back.setVisibility(View.GONE);
                    show_state_live.setVisibility(View.VISIBLE);
                    // Not bought and not in vmap: a tap pays and enters in one step through
                    // YuOnClick with gotoLive true. A vmap entry means payment is recorded, so
                    // YYOnClick enters without charging.
                    if (vmap.get("" + dataList.get(position).getId()) == null && isLive == 0) {
                        show_state_live.setText(mContext.getString(R.string.main_in_live_room));
                        rlayPlayerControl.setOnClickListener(new YuOnClick(dataList.get(position), live_item_appointment, true));
                    } else {
                        show_state_live.setText(mContext.getString(R.string.main_in_live_room));
                        rlayPlayerControl.setOnClickListener(new YYOnClick(dataList.get(position)));
                    }
                }
            } else if (dataList.get(position).getState().equals(3)) {
                // State 3 rows hand every click to JSClick, which plays the recording free if
                // bought or priced at 0, and charges otherwise.
                show_state_live_back.setVisibility(View.GONE);
                show_state_live.setVisibility(View.VISIBLE);
                live_item_noappointment.setText(mContext.getString(R.string.main_over_broadcast));
                show_state_live.setText(mContext.getString(R.string.live_stop_title));
                rlayPlayerControl.setOnClickListener(new JSClick(dataList.get(position), live_item_appointment));
            } else if (dataList.get(position).getState().equals(4)) {
                // State 4 rows pass the position and control view on to HuifClick so the host can
                // play the recording inside this row.
                show_state_live_back.setVisibility(View.VISIBLE);
                show_state_live.setVisibility(View.GONE);
                live_item_playback.setVisibility(View.GONE);
                rlayPlayerControl.setOnClickListener(new HuifClick(dataList.get(position), position, rlayPlayerControl));
            }
        }
    }

    /**
     * Handles state 4 rows: free or bought recordings play at once; priced ones first deduct coins
     * after the user confirms.
     */
    private class HuifClick implements View.OnClickListener {

        VideoTeach videoTeach;
        private RelativeLayout rlayPlayerControl;
        /**
         * Kept so the host callback can tell which row to play in after a successful request.
         */
        private int positon;

        public HuifClick(VideoTeach videoTeach, int positon, RelativeLayout rlayPlayerControl) {
            this.videoTeach = videoTeach;
            this.positon = positon;
            this.rlayPlayerControl = rlayPlayerControl;
        }

        @Override
        public void onClick(final View v) {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            User account = ACacheUtil.getInstance().getAccount();
            // Example: a balance of 5 against a price of 10 opens the insufficient-coin popup. A
            // balance of 10 against a price of 10 asks for confirmation. A price of 0 skips the
            // popup and plays at once.
            if (videoTeach.getIsBuy() == 1) {
                getVideoMsg(account, positon);
            } else {
                if (account.getXkwMoney() < videoTeach.getXkwMoney()) {
                    getMoreXkb(videoTeach);
                } else {
                    if (videoTeach.getXkwMoney() != 0) {
                        String message = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币观看一次直播回放?";
                        CommonCenterPopup popup = new CommonCenterPopup(mContext);
                        popup.setTitle("观看回放");
                        popup.setContent(message);
                        popup.setLeftText("取消");
                        popup.setRightText("确认 ");
                        popup.setRightButtomClick(() -> {
                            // The in-memory balance is reduced when the user confirms; deleteXkb
                            // writes the account to the cache only when the request succeeds.
                            account.setXkwMoney(account.getXkwMoney() - videoTeach.getXkwMoney());
                            deleteXkb(account, String.valueOf(videoTeach.getId()));
                        });
                        new XPopup.Builder(mContext).asCustom(popup).show();
                    } else {
                        getVideoMsg(account, positon);
                    }
                }
            }
        }

        /**
         * A liveType of 1 first registers the viewing through LookLive with the room id, and only
         * on success asks the host to play inline; any other type opens the web view with the
         * whole VideoTeach attached. The account string is empty when no account or account name
         * is present.
         */
        private void getVideoMsg(User account, final int position) {
            String uno = "";
            if (account != null && !TextUtils.isEmpty(account.getAccount())) {
                uno = account.getAccount();
            }
            if (Integer.valueOf(videoTeach.getLiveType()) == 1) {
                LorvivoGetUtil.LookLive(mContext, "" + videoTeach.getId(), videoTeach.getRoomId(), uno, "user", 2, new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {

                    }

                    @Override
                    protected void onSuccess(String response) {
                        // With no listener set through setPlayClick, a successful request has no
                        // visible effect.
                        if (playclick != null) {
                            playclick.onPlayclick(position, rlayPlayerControl);
                        }
                    }
                });
            } else {
                mContext.startActivity(new Intent(mContext, AgentWebviewAct.class).putExtra("videoTeach", videoTeach));
            }
        }

        /**
         * Sends the lesson id through the encrypted parameter map. On success it starts playback
         * first, then caches the reduced account and posts the refresh event so other screens
         * reload the balance. A failure only shows a toast.
         */
        private void deleteXkb(final User account, String videoTeachId) {
            Map<String, Object> map = new HashMap<>();
            map.put("videoTeachId", videoTeachId);
            CommonSubscriber subscriber = HttpManager.getCkApi().deleteVideoXb(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {
                            ToastUtils.showShort("扣除失败");
                        }

                        @Override
                        protected void onSuccess(String response) {
                            ToastUtils.showShort("扣除成功");
                            getVideoMsg(account, positon);
                            ACacheUtil.getInstance().setAccount(account);
                            EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                        }
                    });
        }
    }

    /**
     * Enters a live room the user has already paid for or booked, without any charge; it stops
     * silently when not logged in or no account is cached.
     */
    private class YYOnClick implements View.OnClickListener {
        VideoTeach videoTeach;

        public YYOnClick(VideoTeach videoTeach) {
            this.videoTeach = videoTeach;
        }

        @Override
        public void onClick(final View v) {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }

            User account = ACacheUtil.getInstance().getAccount();
            if (account == null) return;
            goToLiveVideo(videoTeach, account);
        }

    }

    /**
     * A liveType of 1 goes through the native room, which needs a token from the server; every
     * other type opens the web view directly.
     */
    private void goToLiveVideo(VideoTeach videoTeach, User account) {
        if (Integer.valueOf(videoTeach.getLiveType()) == 1) {
            gotoCkLive(videoTeach);
        } else {
            mContext.startActivity(new Intent(mContext, AgentWebviewAct.class).putExtra("videoTeach", videoTeach));
        }
    }


    /**
     * Requests a room token by room id; a success is passed to the two-argument parseJson, and a
     * failure is only logged.
     */
    private void gotoCkLive(VideoTeach videoTeach) {


        Map<String, String> params = new HashMap<>();
        params.put("role", "user");
        params.put("expire", "3600");
        params.put("roomid", videoTeach.getRoomId() + "");
        // Reads the cached account without a null check, so a cached account is required here.
        params.put("nickname", ACacheUtil.getInstance().getAccount().getNickName() + "");
        params.put("account", ACacheUtil.getInstance().getAccount().getPhone() + "");
        params.put("isUseUser", "true");   //赋值true
        params.put("appTag", "1006");
        LorvivoGetUtil.PostLive(mContext, videoTeach.getRoomId(), new CommonSubscriber<String>() {
            @Override
            protected void onFail(String errorMsg, int code, boolean isNetError) {
                Log.d("TAG", code + "onFail11111: " + errorMsg);
            }

            @Override
            protected void onSuccess(String response) {
                Log.d("TAG", "onSuccess1111: " + response);
                parseJson(response, videoTeach);
            }
        });
    }

    /**
     * 解析拿到的access_token
     *
     * @param strResult
     */
    private void parseJson(String strResult, VideoTeach videoTeach) {
        // Opens LiveNativeActivity with request code 1 only when code is 0 and data holds a
        // non-empty access_token; otherwise it shows a not-started toast. Malformed JSON, a
        // missing code or a missing data object throws, and the exception is caught and logged, so
        // the user sees no message.
        try {
            JSONObject json = new JSONObject(strResult);
            int code = json.getInt("code");
            if (code == 0) {
                JSONObject dataJson = json.optJSONObject("data");
                String token = dataJson.optString("access_token");
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LiveNativeActivity.class);
                    intent.putExtra("token", token);
                    intent.putExtra("videoTeach", videoTeach);
                    // Started for a result, so the host Activity's onActivityResult receives
                    // request code 1 when the live screen closes.
                    mContext.startActivityForResult(intent, 1);
                } else {
                    ToastUtils.showShort("直播尚未开始");
                }
                // The loading dialog is dismissed in both outcomes of the code check, but not when
                // parsing throws.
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
     * 调用接口获得access_token 回放
     */
    private void getPlaybackVideo(final VideoTeach videoTeach) {
        // Builds the playback login URL from the recording id and password and sends a GET
        // request; the completed body goes to the three-argument parseJson, and an I/O error is
        // ignored with no message.
        if (videoTeach == null) return;

        String authurl = MainConsts
                .getPlaybackLogInUrl(videoTeach.getRecordVideoId(), videoTeach.getRecordVideoPwd(), 1);

        HttpRequest request = new HttpRequest();
        request.setRequestListener(new HttpRequest.IHttpRequestListener() {
            @Override
            public void onRequestCompleted(String strResult) {
                parseJson(strResult, videoTeach.getRecordVideoId(), videoTeach);
            }

            @Override
            public void onIOError(String strError) {

            }
        });

        //发送请求
        request.sendRequestWithGET(authurl);
    }

    /**
     * 解析获取的数据
     *
     * @param strResult
     */
    private void parseJson(String strResult, String id, VideoTeach videoTeach) {
        // Differs from the live parser by the extra recording id, which is forwarded with the
        // token and lesson to PlaybackNativeActivity, started without a result. Any parse failure
        // is printed and the click appears to do nothing.
        try {
            JSONObject json = new JSONObject(strResult);
            int code = json.getInt("code");
            if (code == 0) {
                JSONObject dataJson = json.optJSONObject("data");
                String token = dataJson.optString("access_token");

                if (token != null) {
                    Intent intent = new Intent()
                            .setClass(mContext, PlaybackNativeActivity.class);

                    intent.putExtra("token", token);
                    intent.putExtra("id", id);
                    intent.putExtra("videoTeach", videoTeach);

                    mContext.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles state 3 rows. A recording can only be played when both its id and password are
     * non-empty, and coins are charged only when the lesson is neither bought nor free.
     */
    private class JSClick implements View.OnClickListener {

        VideoTeach videoTeach;
        TextView live_item_appointment;

        public JSClick(VideoTeach videoTeach, TextView live_item_appointment) {
            this.videoTeach = videoTeach;
            this.live_item_appointment = live_item_appointment;
        }

        @Override
        public void onClick(final View v) {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            User account = ACacheUtil.getInstance().getAccount();

            String recordVideoId = videoTeach.getRecordVideoId();
            String recordVideoPwd = videoTeach.getRecordVideoPwd();
            // Bought or free lessons skip the balance check entirely; gotoPlayBackVideo still
            // refuses a recording with a missing id or password.
            if (videoTeach.getIsBuy() == 1 || videoTeach.getXkwMoney() == 0) {
                gotoPlayBackVideo(recordVideoId, recordVideoPwd);
            } else {
                // 判断 id 和code 是否为空
                if (TextUtils.isEmpty(recordVideoId) || TextUtils.isEmpty(recordVideoPwd)) {
                    if (popGg != null) {
                        popGg.showAsDropDown(live_item_appointment, mContext.getString(R.string.main_end_broadcast));
                    }
                } else {//id 和 code 都有
                    // Example: a balance of 8 against a price of 10 opens the insufficient-coin
                    // popup; a balance of 12 shows the confirmation, and confirming reduces the
                    // in-memory balance to 2 before the request is sent.
                    if (account.getXkwMoney() < videoTeach.getXkwMoney()) {//判断学币是否足够
                        getMoreXkb(videoTeach);
                    } else {
                        String message = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font>学币观看一次直播回放?";
                        CommonCenterPopup popup = new CommonCenterPopup(mContext);
                        popup.setTitle(message);
                        popup.setLeftText("取消");
                        popup.setRightText("确认");
                        popup.setRightButtomClick(() -> {
                            account.setXkwMoney(account.getXkwMoney() - videoTeach.getXkwMoney());
                            deleteXkb(account, String.valueOf(videoTeach.getId()), recordVideoId, recordVideoPwd);
                        });
                        new XPopup.Builder(mContext).asCustom(popup).show();
                    }
                }
            }
        }

        /**
         * Shows the ended-broadcast dropdown on the appointment label when either credential is
         * empty; otherwise it fetches the playback token.
         */
        private void gotoPlayBackVideo(String recordVideoId, String recordVideoPwd) {//查看回放需要 id 和 code 都不为空
            if (TextUtils.isEmpty(recordVideoId) || TextUtils.isEmpty(recordVideoPwd)) {
                if (popGg != null) {
                    popGg.showAsDropDown(live_item_appointment, mContext.getString(R.string.main_end_broadcast));
                }
            } else {
                getPlaybackVideo(videoTeach);
            }
        }

        /**
         * Same deduction request as in HuifClick, but on success it caches the account before
         * starting playback with the captured recording id and password.
         */
        private void deleteXkb(final User account, String videoTeachId, String recordVideoId, String recordVideoPwd) {
            Map<String, Object> map = new HashMap<>();
            map.put("videoTeachId", videoTeachId);
            CommonSubscriber subscriber = HttpManager.getCkApi().deleteVideoXb(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {
                            ToastUtils.showShort("扣除失败");
                        }

                        @Override
                        protected void onSuccess(String response) {
                            ToastUtils.showShort("扣除成功");
                            ACacheUtil.getInstance().setAccount(account);
                            gotoPlayBackVideo(recordVideoId, recordVideoPwd);
                            EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                        }
                    });
        }
    }


    /**
     * Always shows the same insufficient-coin popup, whatever lesson is passed.
     */
    private void getMoreXkb(VideoTeach videoTeach) {
        new XPopup.Builder(mContext).asCustom(new XbInsufficientPop(mContext)).show();
    }


    /**
     * Books a state 1 lesson, or pays to watch a state 2 lesson. gotoLive decides whether a
     * successful payment also opens the live room.
     */
    private class YuOnClick implements View.OnClickListener {
        TextView live_item_appointment;
        VideoTeach videoTeach;
        boolean gotoLive;

        public YuOnClick(VideoTeach videoTeach, TextView live_item_appointment, boolean goToLive) {
            this.live_item_appointment = live_item_appointment;
            this.videoTeach = videoTeach;
            this.gotoLive = goToLive;
        }

        @Override
        public void onClick(final View v) {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            Log.d("TAG", "onClick: " + videoTeach.getState());
            // Stored in the adapter-wide user field, which the confirm callback below reads and
            // changes, so the latest click owns it.
            user = ACacheUtil.getInstance().getAccount();
            if (user.getXkwMoney() < videoTeach.getXkwMoney()) {//判断学币是否足够
                getMoreXkb(videoTeach);
            } else {
                String message = "";
                String title = "";
                // State 2 chooses the watch-now title and wording; any other state chooses the
                // booking wording. The price is inserted into both.
                if (videoTeach.getState() == 2) {
                    message = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币观看本场直播?";
                    title = "观看直播";
                } else {
                    message = "是否使用<font color=\"#ec5468\"> " + videoTeach.getXkwMoney() + "</font> 学币预约本场直播?";
                    title = "预约直播";
                }
                CommonCenterPopup popup = new CommonCenterPopup(mContext);
                popup.setTitle(title);
                popup.setContent(message);
                popup.setLeftText("取消");
                popup.setRightText("确认");
                popup.setLeftButtomClick(() -> {
                    popup.dismiss();
                });
                popup.setRightButtomClick(() -> {
                    // Id, user id and price are sent as strings in the encrypted parameter map to
                    // the order endpoint.
                    String videoTeachId = "" + videoTeach.getId();
                    String userId = "" + user.getId();
                    String xkwMoney = "" + videoTeach.getXkwMoney();
                    Map<String, Object> map = new HashMap<>();
                    map.put("videoTeachId", videoTeachId);
                    map.put("userId", userId);
                    map.put("xkwMoney", xkwMoney);
                    CommonSubscriber subscriber = HttpManager.getCkApi().queryLiveOrder(CommonEncryptionUtils.getEncryptionMap(map))
                            .compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<String>() {
                                @Override
                                protected void onFail(String errorMsg, int code, boolean isNetError) {
                                    ToastUtils.showShort(errorMsg);
                                }

                                @Override
                                protected void onSuccess(String response) {
                                    // Searches only within the clicked view for the no-appointment
                                    // label, then shows the appointment label on the captured row
                                    // view.
                                    v.findViewById(R.id.live_item_noappointment).setVisibility(View.GONE);
                                    live_item_appointment.setVisibility(View.VISIBLE);
                                    user.setXkwMoney(user.getXkwMoney() - videoTeach.getXkwMoney());
                                    ACacheUtil.getInstance().setAccount(user);
                                    // Recording the id in vmap and rebinding every row moves this
                                    // lesson into its booked or paid branch, so a second tap does
                                    // not charge again.
                                    vmap.put(String.valueOf(videoTeach.getId()), true);
                                    notifyDataSetChanged();
                                    // Only the pay-to-watch path shows the deducted toast and
                                    // enters the room; a plain booking ends after the row is
                                    // refreshed.
                                    if (gotoLive) {
                                        ToastUtils.showShort("扣除成功");
                                        goToLiveVideo(videoTeach, user);
                                    }
                                    EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                                }
                            });
                });
                new XPopup.Builder(mContext).asCustom(popup).show();
            }
        }
    }

    /**
     * Optional host callback for inline playback; it stays null until setPlayClick is called.
     */
    private OnPlayClick playclick;

    public interface OnPlayClick {
        /**
         * Receives the adapter position and that row's control view.
         */
        void onPlayclick(int position, RelativeLayout rlayPlayerControl);
    }

    /**
     * Replaces any earlier listener; passing null turns inline playback requests off.
     */
    public void setPlayClick(OnPlayClick playclick) {
        this.playclick = playclick;
    }


    /**
     * Builds the live login URL from the id and code plus a fixed second argument, sends a GET
     * request, and passes the body to the two-argument parseJson; I/O errors are ignored.
     */
    private void getLiveVideo(String id, String code, final VideoTeach liveRoom) {

        //生成授权的URL
        String authurl = MainConsts.getLiveLogInUrl(id, "123456", code, 1);
        HttpRequest request = new HttpRequest();
        request.setRequestListener(new HttpRequest.IHttpRequestListener() {

            @Override
            public void onRequestCompleted(String strResult) {
                parseJson(strResult, liveRoom);
            }

            @Override
            public void onIOError(String strError) {

            }
        });

        //发送请求
        request.sendRequestWithGET(authurl);

    }

}
