/*
 * A player control component shown before playback: a black cover holding a full-size thumbnail, a
 * centred play button and a back button at the top left. DKVideoPlayer passes the ControlWrapper
 * through attach, after which clicks start playback. Play states decide whether the cover and the
 * play button show, and player state decides whether back shows.
 */
package com.taltevan.dk_video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放前的封面：封面图(id thumb)、开始播放按钮；竖屏时可显示返回
 */
public class CustomPrepareView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final ImageView mStartPlay;
    private final TextView mBack;
    private boolean mIsShowBack = true;

    public CustomPrepareView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        ImageView thumb = new ImageView(context);
        // The fixed id lets callers find this ImageView and load a cover image into it.
        thumb.setId(com.taltevan.base.R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int padding = PlayerUtils.dp2px(context, 12);
        mStartPlay = new ImageView(context);
        // Uses the platform play icon, so no app drawable is needed.
        mStartPlay.setImageResource(android.R.drawable.ic_media_play);
        mStartPlay.setPadding(padding, padding, padding, padding);
        // Calls start on the ControlWrapper, so attach must have run before the first click.
        mStartPlay.setOnClickListener(v -> mControlWrapper.start());
        addView(mStartPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBack = new TextView(context);
        mBack.setText("返回");
        mBack.setTextColor(Color.WHITE);
        mBack.setTextSize(15);
        mBack.setPadding(padding, padding, padding, padding);
        mBack.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            // Back here always finishes the activity; unlike the other components it never toggles
            // full screen.
            if (activity != null) {
                activity.finish();
            }
        });
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /**
     * 点击封面任意位置开始播放
     */
    public void setClickStart() {
        // Makes the whole cover a start button, not just the centred icon.
        setOnClickListener(v -> mControlWrapper.start());
    }

    /**
     * Unlike the complete and title views, the button's visibility changes right away as well as
     * at the next player state change.
     */
    public void setBackVisiable(boolean isShowBack) {
        mIsShowBack = isShowBack;
        mBack.setVisibility(isShowBack ? VISIBLE : GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Idle shows the cover with the play button and raises it above the other
                // components.
                setVisibility(VISIBLE);
                bringToFront();
                mStartPlay.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                // While preparing the cover stays but the play button hides, so start cannot be
                // pressed twice.
                mStartPlay.setVisibility(GONE);
                break;
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                // When a start is aborted the cover stays and the play button returns so the user
                // can try again.
                mStartPlay.setVisibility(VISIBLE);
                break;
            default:
                // Every other state, such as playing or completed, hides the whole cover.
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Back shows only in the normal, not full-screen, player and only when mIsShowBack is
        // true.
        mBack.setVisibility(playerState == VideoView.PLAYER_NORMAL && mIsShowBack ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
