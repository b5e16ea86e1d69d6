/*
 * Holds one page's title, link and text and forwards them to ShareUtils.wechatShare, passing
 * target 0 for a single friend and 1 for the friends' timeline.
 */
package com.solladex.lorvivo.util;

import android.app.Activity;

/**
 * 分享一个网页链接到微信好友或朋友圈（经 ShareUtils 调用微信 SDK）
 */
public class ShareUtil {
    private final Activity activity;
    private final String title;
    private final String url;
    private final String content;
    /**
     * 分享来源：0 内容分享，1 邀请好友
     */
    private int shareType = 0;

    /**
     * The values are stored as given and sent unchanged on every share call, so one instance can
     * share repeatedly.
     */
    public ShareUtil(Activity activity, String title, String url, String content) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.content = content;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * 分享给微信好友
     */
    public void shareFriend() {
        ShareUtils.wechatShare(activity, 0, url, title, content);
    }

    /**
     * 分享到朋友圈
     */
    public void shareCircleOfFriends() {
        ShareUtils.wechatShare(activity, 1, url, title, content);
    }
}
