/*
 * A full-screen player activity that builds its content in code: a VideoView filling the window,
 * driven by a HaoOuBaVideoController. onCreate calls the subclass hooks in a fixed order
 * (initData, then title, share listener and URL, then initOther once playback is set up).
 * Lifecycle callbacks pause and resume the player before calling the subclass hooks, and onDestroy
 * lets the subclass read the player before releasing it.
 */
package com.taltevan.dk_video;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 全屏播放页的基类：建好播放器和控制器并全屏显示，子类给出地址、标题和分享，并决定从哪里开始播放
 */
public abstract class BaseFullScreenAct extends AppCompatActivity {

    protected VideoView mVideoView;
    protected HaoOuBaVideoController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        mVideoView = new VideoView(this);
        content.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(content);
        // Called before the controller is built, so getVideoTitle, getShareListener and
        // getVideoUrl can use data that initData loaded.
        initData(savedInstanceState);
        mController = new HaoOuBaVideoController(this, mVideoView);
        mController.setVideoTitle(getVideoTitle());
        OnVideoShareLisenter shareListener = getShareListener();
        // When getShareListener returns null, no share listener is passed to the controller.
        if (shareListener != null) {
            mController.setOnVideoShareListener(shareListener);
        }
        mController.build();
        mVideoView.setVideoController(mController);
        mVideoView.setUrl(getVideoUrl());
        // setUrl only sets the source here; playback starts when startPlay or the controller calls
        // start.
        mVideoView.startFullScreen();
        initOther();
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initOther();

    protected abstract String getVideoTitle();

    protected abstract String getVideoUrl();

    protected abstract OnVideoShareLisenter getShareListener();

    protected abstract void pause();

    protected abstract void resume();

    /**
     * 页面销毁时调用，播放器此时尚未释放。public：android-all 的 Context 有同名的公开方法
     */
    public abstract void destroy();

    public VideoView getVideoView() {
        return mVideoView;
    }

    /**
     * 从 position（毫秒）处开始播放
     */
    protected void startPlay(int position) {
        // The skip position is set before start, so playback begins there; 0 starts from the
        // beginning.
        mVideoView.skipPositionWhenPlay(position);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused before the subclass hook runs, so the hook sees it already paused.
        mVideoView.pause();
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
        resume();
    }

    @Override
    protected void onDestroy() {
        // 子类在释放前读取播放位置
        destroy();
        mVideoView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player consumes back first, for example to leave full screen; the activity only goes
        // back when it did not.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
