/*
 * A player control component shown when playback completes: a semi-transparent layer with a
 * centred replay button and an optional back button at the top left. DKVideoPlayer calls attach
 * with the ControlWrapper, then reports play and player state changes, which decide visibility.
 * Back leaves full screen when active, otherwise it finishes the host activity.
 */
package com.taltevan.dk_video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放结束界面：重新播放；竖屏时可显示返回
 */
public class CustomCompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final TextView mBack;
    /**
     * Whether back shows in the normal player; in full screen it is always shown.
     */
    private boolean mIsShowBack = true;

    public CustomCompleteView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#99000000"));
        int padding = PlayerUtils.dp2px(context, 12);
        TextView replay = new TextView(context);
        replay.setText("重新播放");
        replay.setTextColor(Color.WHITE);
        replay.setTextSize(15);
        replay.setPadding(padding, padding, padding, padding);
        // Calls replay with true on the ControlWrapper; the click needs attach to have run first.
        replay.setOnClickListener(v -> mControlWrapper.replay(true));
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBack = new TextView(context);
        mBack.setText("返回");
        mBack.setTextColor(Color.WHITE);
        mBack.setTextSize(15);
        mBack.setPadding(padding, padding, padding, padding);
        mBack.setOnClickListener(v -> {
            // The context is searched for its Activity, since the view may sit inside a wrapped
            // context.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper.isFullScreen() && activity != null) {
                mControlWrapper.toggleFullScreen(activity);
            } else if (activity != null) {
                activity.finish();
            }
        });
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        // 拦截点击，结束后不再响应控制器的单击
        setClickable(true);
        // Stays hidden until onPlayStateChanged reports completion.
        setVisibility(GONE);
    }

    /**
     * Only stores the flag; it applies at the next play or player state change.
     */
    public void setBackVisiable(boolean isShowBack) {
        mIsShowBack = isShowBack;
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
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            // Back is shown when in full screen or when mIsShowBack is true; only the normal
            // player with the flag off hides it.
            mBack.setVisibility(mControlWrapper.isFullScreen() || mIsShowBack ? VISIBLE : GONE);
            // Raised above the other components so that the replay button is on top.
            bringToFront();
        } else {
            // Any other state hides the layer, including the state that follows a replay.
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Same rule as on completion, updated whenever the player enters or leaves full screen.
        mBack.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN || mIsShowBack ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
