/*
 * A video controller with layout id 0, so it shows only the control components added to it, and it
 * never pauses to warn about playing on mobile data.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok.util;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the feed's player. It has no layout of its own: each page's TikTokView is added
 * to it as the control component while that page plays.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The feed has no component to confirm playing on mobile data, so it plays without asking.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
