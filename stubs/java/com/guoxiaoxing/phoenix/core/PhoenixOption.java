// Stand-in for PhoenixOption of Phoenix (com.guoxiaoxing.phoenix, the image picker; not served by
// Maven Central): takes the picker settings; start() opens no picker screen, so no result comes
// back to the caller and the settings have nothing to act on.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;

public class PhoenixOption {

    public static final int THEME_DEFAULT = 0;

    public PhoenixOption theme(int theme) {
        return this;
    }

    public PhoenixOption fileType(int fileType) {
        return this;
    }

    public PhoenixOption maxPickNumber(int maxPickNumber) {
        return this;
    }

    public PhoenixOption minPickNumber(int minPickNumber) {
        return this;
    }

    public PhoenixOption spanCount(int spanCount) {
        return this;
    }

    public PhoenixOption enablePreview(boolean enablePreview) {
        return this;
    }

    public PhoenixOption enableCamera(boolean enableCamera) {
        return this;
    }

    public PhoenixOption enableAnimation(boolean enableAnimation) {
        return this;
    }

    public PhoenixOption enableCompress(boolean enableCompress) {
        return this;
    }

    public PhoenixOption compressPictureFilterSize(int compressPictureFilterSize) {
        return this;
    }

    public PhoenixOption compressVideoFilterSize(int compressVideoFilterSize) {
        return this;
    }

    public PhoenixOption thumbnailHeight(int thumbnailHeight) {
        return this;
    }

    public PhoenixOption thumbnailWidth(int thumbnailWidth) {
        return this;
    }

    public PhoenixOption enableClickSound(boolean enableClickSound) {
        return this;
    }

    public PhoenixOption videoFilterTime(int videoFilterTime) {
        return this;
    }

    public PhoenixOption mediaFilterSize(int mediaFilterSize) {
        return this;
    }

    /** type 1 picks from the album, 2 takes a photo; neither screen exists here. */
    public void start(Activity activity, int type, int requestCode) {
    }
}
