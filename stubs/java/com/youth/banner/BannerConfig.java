// Stand-in for banner 1.x (com.youth.banner, not served): only the members this app calls.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: no indicator of its own. */
    public static final int NOT_INDICATOR = 0;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
