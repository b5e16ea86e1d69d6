/*
 * Callback with a single no-argument method, called on a share click.
 */
package com.taltevan.dk_video;

public interface OnVideoShareLisenter {
    void shareClick();
}
