// Stand-in for ShareAction of the Umeng share SDK (com.umeng.socialize, not served by Maven
// Central): the app is not signed in to any share platform here, so share() hands nothing on. On
// the main thread it reports onStart, then onError when the platform's app is missing, else
// onCancel, as when the user backs out of the platform's page.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * The text, media and extra image are dropped, unlike Umeng's ShareAction, which sends them
     * with the share; only the platform and callback are kept.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction withExtra(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener callback = listener;
        final SHARE_MEDIA target = platform;
        if (callback == null) {
            return;
        }
        final boolean installed = target != null && UMShareAPI.isInstalled(activity, target);
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(target);
            if (installed) {
                callback.onCancel(target);
            } else {
                callback.onError(target, new Throwable("The app for " + target + " is not installed"));
            }
        });
    }
}
