/*
 * Player controller that adds a lock button, a loading panel with a live network-speed readout,
 * and a default set of custom control components to a gesture-driven video controller. Callers
 * configure the title, back-button visibility, scale type, preview background, share listener and
 * normal-mode gestures through chained setters, then call build(), which reads those fields once
 * to create the components. Play-state callbacks show the loading panel and start a 500 ms speed
 * poller while preparing, buffering or in error. Idle, playing, paused, prepared and buffered hide
 * the panel and dispose the poller. After an error, the poller replays the video once the network
 * is reachable again.
 */
package com.taltevan.dk_video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevan.http.NetworkUtil;
import com.taltevan.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 直播点播控制器
 */
public class HaoOuBaVideoController extends GestureVideoController {

    /**
     * Shown only in full screen; its selected state mirrors the lock state.
     */
    protected ImageView mLockButton;
    private String mTitle = "视频";

    /**
     * Drawable resource for the preview thumbnail background; 0 leaves the thumbnail untouched.
     */
    private int mBackGroudImg = 0;

    protected ProgressBar mLoadingProgress;

    protected LinearLayout mLlLoading;

    private boolean mIsShowBack = true;

    private boolean mEnableInNormal = true;

    /**
     * Passed to the title view in build(); stays SCALE_MATCH unless setVideoScaleType is called
     * before that.
     */
    private VideoScanTypeEnum mScanTypeEnum = VideoScanTypeEnum.SCALE_MATCH;

    private OnVideoShareLisenter mShareLisenter;

    private CustomTitleView mTitleView;

    /**
     * Set when playback fails and cleared by the speed poller right after it triggers a replay, so
     * each error leads to at most one automatic replay.
     */
    private boolean mIsError = false;

    /**
     * Handle to the current speed poller; null until the first start, and it keeps the disposed
     * handle afterwards.
     */
    private Disposable mDisposable;

    protected TextView mTvNetworkSpeed;

    public HaoOuBaVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * mVideoView is assigned after initView has run, so it is available from build() on.
     * Controllers built with the other constructor keep it null, and the speed poller then reads
     * the speed through mControlWrapper.
     */
    public HaoOuBaVideoController(Context context, VideoView videoView) {
        this(context, null, 0);
        mVideoView = videoView;
    }

    private VideoView mVideoView;

    @Override
    protected int getLayoutId() {
        return com.taltevan.base.R.layout.dkplayer_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        mLockButton = findViewById(com.taltevan.base.R.id.lock);
        mLoadingProgress = findViewById(com.taltevan.base.R.id.loading);
        mTvNetworkSpeed = findViewById(com.taltevan.base.R.id.tv_network_speed); //网络速度

        mLlLoading = findViewById(com.taltevan.base.R.id.ll_loading);

        // The click only asks the wrapper to toggle the lock; the button's look is updated later
        // in onLockStateChanged.
        mLockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.toggleLockState();
            }
        });
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            mLockButton.setSelected(true);
        } else {
            mLockButton.setSelected(false);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The lock button follows the controller's visibility only in full screen; in normal mode
        // it stays as onPlayerStateChanged left it.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                // Shows and animates the button only when it was hidden, so repeated show calls do
                // not restart the animation.
                if (mLockButton.getVisibility() == GONE) {
                    mLockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        mLockButton.startAnimation(anim);
                    }
                }
            } else {
                mLockButton.setVisibility(GONE);
                if (anim != null) {
                    mLockButton.startAnimation(anim);
                }
            }
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                // Returning to normal mode resets the controller to fill its parent and hides the
                // lock button.
                setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mLockButton.setVisibility(GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // On entering full screen the lock button appears only if the controller is
                // currently showing, matching onVisibilityChanged.
                if (isShowing()) {
                    mLockButton.setVisibility(VISIBLE);
                } else {
                    mLockButton.setVisibility(GONE);
                }
                break;
        }
        // On screens with a cutout the lock button gets 24 dp side margins, and in landscape the
        // cutout height is added to both sides; reverse landscape and portrait use 24 dp alone,
        // and other orientations leave the margins unchanged.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int dp24 = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(dp24, 0, dp24, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            // Idle also clears the lock selection.
            case VideoView.STATE_IDLE:
                mLockButton.setSelected(false);
                mLlLoading.setVisibility(GONE);
                stopNetSpeedChange();
                break;
            case VideoView.STATE_PLAYING:
                mLlLoading.setVisibility(GONE);
                stopNetSpeedChange();
                break;
            case VideoView.STATE_PAUSED:
                mLlLoading.setVisibility(GONE);
                stopNetSpeedChange();

                break;
            // Preparing, buffering and error are the only states that show the loading panel and
            // run the speed poller.
            case VideoView.STATE_PREPARING:
                mLlLoading.setVisibility(VISIBLE);
                startNetSpeedChange();
                break;
            case VideoView.STATE_PREPARED:
                mLlLoading.setVisibility(GONE);
                stopNetSpeedChange();
                break;
            case VideoView.STATE_ERROR:
                // The flag lets the speed poller replay once the network is reachable; the loading
                // panel stays visible so the speed shows while waiting.
                mIsError = true;
                ToastUtils.showShort("网络或视频异常，请切换您的网络！");

                mLlLoading.setVisibility(VISIBLE);
                startNetSpeedChange();

                break;
            case VideoView.STATE_BUFFERING:
                mLlLoading.setVisibility(VISIBLE);
                startNetSpeedChange();
                break;
            case VideoView.STATE_BUFFERED:
                mLlLoading.setVisibility(GONE);
                stopNetSpeedChange();
                break;
            // Completion also hides and unselects the lock button.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLlLoading.setVisibility(GONE);
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                break;
        }
    }


    private void startNetSpeedChange() {
        // only one speed poller at a time
        stopNetSpeedChange();

        // Ticks immediately and then every 500 ms; each tick reads the current TCP speed, divides
        // it by 1024 and hands the integer to the main thread for display.
        mDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .map(new Function<Long, Integer>() {
                @Override
                public Integer apply(Long aLong) throws Exception {
                    // Uses the VideoView given to the constructor and falls back to the wrapper
                    // when none was given.
                    long netSpeed = mVideoView != null ? mVideoView.getTcpSpeed() : mControlWrapper.getTcpSpeed();
                    if (netSpeed == 0) {
                        netSpeed = 0;
                    } else {
                        netSpeed = netSpeed / 1024;
                    }
                    // Math.toIntExact throws ArithmeticException if the quotient does not fit in
                    // an int.
                    return Math.toIntExact(netSpeed);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer s1) {
                    mTvNetworkSpeed.setText(getNetSpeed(s1));
                    // While an error is pending and the network is reachable, replays and clears
                    // the flag so later ticks do not replay again.
                    if (mIsError && NetworkUtil.isNetAvailable(mActivity)) {
                        mControlWrapper.replay(false);
                        mIsError = false;
                    }
                }
            });

    }

    /**
     * Above 1024 the value is divided by 1024 and labelled MB; otherwise it is labelled KB. Both
     * use two decimals. For example, 2048 gives 2.00 MB, 1024 gives 1024.00 KB because 1.0 is not
     * above 1, and 512 gives 512.00 KB.
     */
    public String getNetSpeed(int netSpeed) {
        String netSpeedBuilder = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double speed = (double) netSpeed / 1024f;

        if (speed > 1) {
            netSpeedBuilder = decimalFormat.format(speed) + " MB";
        } else {
            netSpeedBuilder = decimalFormat.format(netSpeed) + " KB";
        }
        if (netSpeedBuilder.equals("0.00")) {
            netSpeedBuilder = "0";
        }
        return netSpeedBuilder;
    }


    private void stopNetSpeedChange() {
        // Does nothing when no poller has started or it is already disposed, so every state
        // callback can call it.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Reads the configured fields once, so setters must be called before build(); afterwards only
     * changeVideoTitle reaches a created component.
     */
    private void addDefaultControlComponent() {
        CustomCompleteView completeView = new CustomCompleteView(getContext());
        completeView.setBackVisiable(mIsShowBack);
        CustomPrepareView prepareView = new CustomPrepareView(getContext());
        prepareView.setClickStart();
        prepareView.setBackVisiable(mIsShowBack);
        if (mBackGroudImg != 0) {
            ImageView thumb = prepareView.findViewById(com.taltevan.base.R.id.thumb);
            thumb.setBackgroundResource(mBackGroudImg);
        }
        // The title view is kept in a field so changeVideoTitle can update it after build().
        mTitleView = new CustomTitleView(getContext());
        mTitleView.setTitle(mTitle);
        mTitleView.setVideoView(mVideoView);
        mTitleView.setBackVisiable(mIsShowBack);
        mTitleView.setVideoScaleType(mScanTypeEnum);
        if (mShareLisenter != null) {
            mTitleView.setVideoShareListener(mShareLisenter);
        }
        CustomVodControlView customVodControlView = new CustomVodControlView(getContext());
        CustomGestureView gestureControlView = new CustomGestureView(getContext());
        addControlComponent(completeView, prepareView, mTitleView, customVodControlView, gestureControlView);
        // Applies the normal-mode gesture setting after the components are added.
        setEnableInNormal(mEnableInNormal);
    }

    /**
     * 切换视频时更新标题
     *
     * @param title
     */
    public void changeVideoTitle(String title) {
        // Before build() there is no title view, so the call does nothing.
        if (mTitleView != null) {
            mTitleView.setTitle(title);
        }
    }

    /**
     * Like the other setters below, this stores the value and returns this for chaining; it takes
     * effect only when build() runs.
     */
    public HaoOuBaVideoController setVideoScaleType(VideoScanTypeEnum videoScaleType) {
        mScanTypeEnum = videoScaleType;
        return this;
    }

    public HaoOuBaVideoController setVideoTitle(String title) {
        mTitle = title;
        return this;
    }

    public HaoOuBaVideoController setVideoPortraitShowBack(boolean isShowBack) {
        mIsShowBack = isShowBack;
        return this;
    }

    public HaoOuBaVideoController setVideoPreViewBackGround(int resoureId) {
        mBackGroudImg = resoureId;
        return this;
    }

    public HaoOuBaVideoController setOnVideoShareListener(OnVideoShareLisenter onVideoShareLisenter) {
        mShareLisenter = onVideoShareLisenter;
        return this;
    }

    public HaoOuBaVideoController setVideoEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
        return this;
    }

    public void build() {
        addDefaultControlComponent();
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controller is shown with a hint toast instead of
        // leaving.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), com.taltevan.base.R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        // In full screen, back leaves full screen, and the result of stopFullScreen decides
        // whether the press was consumed.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    //------------------网络监听----------------------//
    public class NetReciver extends BroadcastReceiver {

        public NetReciver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
