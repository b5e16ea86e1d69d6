/*
 * Ties the player held in mVideoView to the activity lifecycle: it resumes in onResume, pauses in
 * onPause and is released in onDestroy. Subclasses assign mVideoView; while it is null, every hook
 * just runs the default behaviour.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok;

import com.solladex.lorvivo.base.BaseActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of the full-screen video feed: a transparent status bar, and the shared player follows the
 * screen's life (paused in the background, released on close, back leaves full screen first).
 */
public abstract class BaseTiktokActivity extends BaseActivity {

    protected VideoView mVideoView;

    protected void setStatusBarTransparent() {
        initTranslucentStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player's onBackPressed returns true when it consumed the press, so only a press it
        // did not handle closes the screen.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
