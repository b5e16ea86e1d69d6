/*
 * A player control component drawing a top bar with back, a one-line title and an optional share
 * button. DKVideoPlayer attaches the ControlWrapper and reports visibility, play, player and lock
 * changes; each shows the bar only when the controls are showing, not locked, and canShow allows
 * it. setVideoView gives it a VideoView to change the scale type on.
 */
package com.taltevan.dk_video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放器顶部标题栏：返回、标题、分享。全屏时随控制器显示；竖屏时只有允许显示返回时才显示。
 */
public class CustomTitleView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private VideoView mVideoView;
    private final LinearLayout mTitleContainer;
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mShare;
    /**
     * Whether the bar and back may show in the normal player; full screen ignores it.
     */
    private boolean mIsShowBack = true;

    public CustomTitleView(Context context) {
        super(context);
        int padding = PlayerUtils.dp2px(context, 12);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setGravity(Gravity.CENTER_VERTICAL);
        mTitleContainer.setBackgroundColor(Color.parseColor("#66000000"));
        mBack = createText(context, "返回", padding);
        mTitle = createText(context, "", padding);
        mTitle.setSingleLine(true);
        mShare = createText(context, "分享", padding);
        mShare.setVisibility(GONE);
        mTitleContainer.addView(mBack);
        // Zero width with weight 1 lets the title take the space between back and share, so back
        // and share keep their own width.
        mTitleContainer.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTitleContainer.addView(mShare);
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mBack.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            // In full screen back leaves full screen; otherwise, or before attach, it finishes the
            // activity.
            if (mControlWrapper != null && mControlWrapper.isFullScreen() && activity != null) {
                mControlWrapper.toggleFullScreen(activity);
            } else if (activity != null) {
                activity.finish();
            }
        });
        // Hidden until the controller reports the controls as visible.
        setVisibility(GONE);
    }

    private TextView createText(Context context, String text, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setVideoView(VideoView videoView) {
        mVideoView = videoView;
    }

    public void setBackVisiable(boolean isShowBack) {
        mIsShowBack = isShowBack;
    }

    /**
     * Does nothing until setVideoView has been called. SCALE_ADAPT maps to the default scale,
     * SCALE_CENTER to the original size, and every other value fills the parent.
     */
    public void setVideoScaleType(VideoScanTypeEnum scaleType) {
        if (mVideoView == null) {
            return;
        }
        switch (scaleType) {
            case SCALE_ADAPT:
                mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                break;
            case SCALE_CENTER:
                mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
                break;
            default:
                mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
                break;
        }
    }

    public void setVideoShareListener(OnVideoShareLisenter listener) {
        // Share stays hidden until a listener is given; after that it stays visible.
        mShare.setVisibility(VISIBLE);
        mShare.setOnClickListener(v -> listener.shareClick());
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    private boolean canShow() {
        // With mIsShowBack false the bar shows only in full screen; before attach it never shows.
        return mControlWrapper != null && (mControlWrapper.isFullScreen() || mIsShowBack);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The bar follows the controller's visibility only when canShow allows it and the controls
        // are not locked.
        if (isVisible && canShow() && !mControlWrapper.isLocked()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // The animation runs whether the bar was shown or hidden.
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PLAYBACK_COMPLETED
                || playState == VideoView.STATE_ERROR || playState == VideoView.STATE_START_ABORT) {
            // Hides the bar in idle, completed, error and aborted states, where other components
            // cover the player.
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // INVISIBLE rather than GONE keeps back's space, so the title does not shift when back
        // hides.
        mBack.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN || mIsShowBack ? VISIBLE : INVISIBLE);
        if (mControlWrapper != null && mControlWrapper.isShowing() && canShow()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking always hides the bar; unlocking shows it again only when the controls are
        // showing and canShow allows it.
        setVisibility(isLocked ? GONE : (mControlWrapper != null && mControlWrapper.isShowing() && canShow() ? VISIBLE : GONE));
    }
}
