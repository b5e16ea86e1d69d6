// Stand-in for UMVideo of the Umeng share SDK (com.umeng.socialize, not served by Maven Central):
// a video link to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }
}
