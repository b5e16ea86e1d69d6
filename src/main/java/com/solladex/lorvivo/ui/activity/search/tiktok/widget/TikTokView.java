/*
 * Acts as the player's control component for one feed page. The player first attaches a
 * ControlWrapper and then reports play states, which show or hide the iv_thumb child. Taps go
 * through the wrapper to toggle playback. Visibility, lock, progress and player-state callbacks
 * are ignored.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solladex.lorvivo.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The control layer of one feed page. Its thumbnail (iv_thumb) covers the page until the video
 * plays; a tap pauses or resumes the video.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Looked up on first use rather than in init, because children inflated from XML are added
     * only after the constructor runs.
     */
    private View mThumb;
    private ControlWrapper mControlWrapper;

    public TikTokView(@NonNull Context context) {
        super(context);
        init();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Until attach has run, taps do nothing.
        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
    }

    private View getThumb() {
        if (mThumb == null) {
            mThumb = findViewById(R.id.iv_thumb);
        }
        return mThumb;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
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
        View thumb = getThumb();
        // In a layout without iv_thumb, play-state updates do nothing.
        if (thumb == null) return;
        // Any other state, such as a pause, leaves the thumbnail as it was, so pausing keeps the
        // video frame on screen instead of the thumbnail.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                break;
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
