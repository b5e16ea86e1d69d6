// Stand-in for SHARE_MEDIA of the Umeng share SDK (com.umeng.socialize, not served by Maven
// Central): the share targets, each with the package of the app that serves it.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    ALIPAY("com.eg.android.AlipayGphone");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
