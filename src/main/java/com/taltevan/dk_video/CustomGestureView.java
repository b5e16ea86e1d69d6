/*
 * A gesture overlay that shows a centred text label while the user slides to seek or to change
 * brightness or volume. DKVideoPlayer reports start and stop of a slide, which show and hide the
 * label, and each change callback replaces its text with the current value. Play states where
 * sliding makes no sense also hide it.
 */
package com.taltevan.dk_video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 手势提示：滑动调节进度、亮度、音量时在中间显示当前值
 */
public class CustomGestureView extends FrameLayout implements IGestureComponent {

    private ControlWrapper mControlWrapper;
    /**
     * One label reused for seek, brightness and volume; each callback overwrites the text.
     */
    private final TextView mText;

    public CustomGestureView(Context context) {
        super(context);
        int padding = PlayerUtils.dp2px(context, 12);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(15);
        mText.setBackgroundColor(Color.parseColor("#99000000"));
        mText.setPadding(padding, padding, padding, padding);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    private static String stringForTime(int timeMs) {
        // Integer division drops the remaining milliseconds: 125999 ms becomes 125 s and gives
        // 02:05.
        int totalSeconds = timeMs / 1000;
        // Minutes are not wrapped into hours: 3725000 ms gives 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    @Override
    public void onStartSlide() {
        // The rest of the controls are hidden so the label is the only thing shown during the
        // slide.
        mControlWrapper.hide();
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Shows the target position, not the current one, against the total: a slide to 65000 of
        // 300000 ms shows 01:05/05:00.
        mText.setText(stringForTime(slidePosition) + "/" + stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        // The percentage is shown as given, with no clamping.
        mText.setText("亮度 " + percent + "%");
    }

    @Override
    public void onVolumeChange(int percent) {
        mText.setText("音量 " + percent + "%");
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
        // In these states there is no playback to adjust, so a label left from a slide is removed.
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_START_ABORT
                || playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_PREPARED
                || playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
