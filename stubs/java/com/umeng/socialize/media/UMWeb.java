// Stand-in for UMWeb of the Umeng share SDK (com.umeng.socialize, not served by Maven Central):
// a web link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
