// Stand-in for apng-view's ApngImageLoader (com.github.sahasbhop.apngview, not served): only the
// members this app calls. The animated PNG is decoded and played by the served penfeizhou APNG
// library; "assets://" URIs read from the app's assets, other URIs are file paths.
package com.github.sahasbhop.apngview;

import android.widget.ImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;

public class ApngImageLoader {
    private static final String ASSETS = "assets://";
    private static final String FILE = "file://";
    private static ApngImageLoader instance;

    private ApngImageLoader() {
    }

    public static synchronized ApngImageLoader getInstance() {
        if (instance == null) {
            instance = new ApngImageLoader();
        }
        return instance;
    }

    public void displayApng(String uri, ImageView imageView, ApngConfig config) {
        APNGDrawable drawable;
        if (uri.startsWith(ASSETS)) {
            drawable = APNGDrawable.fromAsset(imageView.getContext(), uri.substring(ASSETS.length()));
        } else {
            drawable = APNGDrawable.fromFile(uri.startsWith(FILE) ? uri.substring(FILE.length()) : uri);
        }
        if (config != null) {
            drawable.setLoopLimit(config.numPlays);
        }
        imageView.setImageDrawable(drawable);
    }

    public static class ApngConfig {
        final int numPlays;

        /** The drawable keeps its last frame when it stops, so showLastFrameOnStop needs no work. */
        public ApngConfig(int numPlays, boolean showLastFrameOnStop) {
            this.numPlays = numPlays;
        }
    }
}
