/*
 * Builds a bottom control bar for on-demand video in code and keeps it in step with the player
 * through the ControlWrapper given to attach, which must run before any click or callback because
 * every handler calls into it. The player's controller drives the bar: onPlayStateChanged swaps
 * the play/pause icon and starts progress polling, setProgress maps position and buffer onto a
 * 0–1000 seek bar and the time labels, and onVisibilityChanged or onLockStateChanged show or hide
 * it. A drag sets mIsDragging so polled updates don't fight the thumb, and releasing it seeks,
 * then resumes polling and auto-hide.
 */
package com.taltevan.dk_video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播底部控制栏：播放/暂停、当前时间、进度条、总时长、全屏切换
 */
public class CustomVodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private ControlWrapper mControlWrapper;
    private final ImageView mPlayButton;
    private final TextView mCurrTime;
    private final TextView mTotalTime;
    private final SeekBar mSeekBar;
    private final TextView mFullScreen;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, setProgress
     * ignores every update.
     */
    private boolean mIsDragging;

    public CustomVodControlView(Context context) {
        super(context);
        // One 8dp value serves as the bar's side padding and as the tap padding around both
        // buttons.
        int padding = PlayerUtils.dp2px(context, 8);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#66000000"));
        bar.setPadding(padding, 0, padding, 0);

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setPadding(padding, padding, padding, padding);
        mPlayButton.setOnClickListener(v -> mControlWrapper.togglePlay());
        bar.addView(mPlayButton);

        mCurrTime = createTime(context);
        bar.addView(mCurrTime);
        mSeekBar = new SeekBar(context);
        // Progress counts thousandths of the duration, not milliseconds; setProgress,
        // onProgressChanged and onStopTrackingTouch all scale by getMax(), so changing this
        // changes only precision.
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(this);
        // Zero width with weight 1 lets the seek bar take whatever width the fixed-size views
        // leave.
        bar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTime = createTime(context);
        bar.addView(mTotalTime);

        mFullScreen = createTime(context);
        mFullScreen.setText("全屏");
        mFullScreen.setPadding(padding, padding, padding, padding);
        // The hosting Activity is looked up from this view's context because toggling full screen
        // needs an Activity, not a plain Context.
        mFullScreen.setOnClickListener(v -> mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext())));
        bar.addView(mFullScreen);

        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Hidden until the controller reports the bar visible.
        setVisibility(GONE);
    }

    private TextView createTime(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        textView.setText(stringForTime(0));
        return textView;
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss once an hour is reached; 65000 gives 01:05, and
     * 3725000 (3725 s) gives 1:02:05. Integer division drops any sub-second remainder.
     */
    private static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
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
        // Visibility is set before the animation starts, so a show animation plays on a visible
        // view; a null anim changes visibility with no animation.
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Idle and completed also reset both seek bar progresses to zero, while aborted,
        // preparing, prepared and error only hide the bar. Playing and buffering restart progress
        // polling so that setProgress keeps being called.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mSeekBar.setProgress(0);
                mSeekBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // While buffering, the icon follows whether the player still reports playing
                // rather than the buffering state itself.
                mPlayButton.setImageResource(mControlWrapper.isPlaying()
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                mControlWrapper.startProgress();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The caption names the action a tap would take: exit while in full screen, enter
        // otherwise.
        mFullScreen.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        // A duration of zero or less disables dragging. Otherwise the position maps to
        // thousandths: 30000 ms of 120000 gives 250.
        if (duration > 0) {
            mSeekBar.setEnabled(true);
            mSeekBar.setProgress((int) (position * 1.0 / duration * mSeekBar.getMax()));
        } else {
            mSeekBar.setEnabled(false);
        }
        int percent = mControlWrapper.getBufferedPercentage();
        // The buffered percent uses the same 0–1000 scale: 50 gives 500, and 95 or more fills the
        // bar.
        mSeekBar.setSecondaryProgress(percent >= 95 ? mSeekBar.getMax() : percent * 10);
        mTotalTime.setText(stringForTime(duration));
        mCurrTime.setText(stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar with no animation, and unlocking shows it again.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags preview the target time in the current-time label. For example, a
        // duration of 120000 and progress 250 give 30000, shown as 00:30.
        if (fromUser) {
            long newPosition = mControlWrapper.getDuration() * progress / mSeekBar.getMax();
            mCurrTime.setText(stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Polling stops so setProgress can't move the thumb, and fade-out stops so the bar stays
        // on screen during the drag.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the same scaled position previewed during the drag, and clears the flag before
        // polling resumes so the next update is applied.
        long newPosition = mControlWrapper.getDuration() * seekBar.getProgress() / mSeekBar.getMax();
        mControlWrapper.seekTo(newPosition);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }
}
