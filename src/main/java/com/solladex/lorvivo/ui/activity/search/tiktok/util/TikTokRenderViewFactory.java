/*
 * Wraps the library's TextureRenderView in a proxy that forwards every call except scaling: the
 * proxy chooses crop or fit each time a video size arrives, and it drops any scale type set from
 * outside.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views for the feed: a portrait video fills the screen (cropped at the edges), any other
 * video keeps its whole picture.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // Each call wraps a fresh TextureRenderView.
        return new TikTokRenderView(new TextureRenderView(context));
    }

    /**
     * Delegates to mProxy; only setVideoSize and setScaleType behave differently.
     */
    private static class TikTokRenderView implements IRenderView {
        private final IRenderView mProxy;

        TikTokRenderView(IRenderView proxy) {
            mProxy = proxy;
        }

        @Override
        public void attachToPlayer(AbstractPlayer player) {
            mProxy.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            // Sizes of 0 are ignored, which leaves the last size and scale in place. For example,
            // 720x1280 is taller than it is wide and gets center crop, while 1280x720 and a square
            // 720x720 both get the default scale.
            if (videoWidth > 0 && videoHeight > 0) {
                mProxy.setVideoSize(videoWidth, videoHeight);
                mProxy.setScaleType(videoHeight > videoWidth
                        ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            mProxy.setVideoRotation(degree);
        }

        /**
         * The scale follows the video's shape (see setVideoSize), not the player's setting.
         */
        @Override
        public void setScaleType(int scaleType) {
        }

        @Override
        public View getView() {
            return mProxy.getView();
        }

        @Override
        public Bitmap doScreenShot() {
            return mProxy.doScreenShot();
        }

        @Override
        public void release() {
            mProxy.release();
        }
    }
}
