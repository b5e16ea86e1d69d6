// Stand-in for DeviceID of Android_CN_OAID (com.github.gzuliyujiang.oaid, not served by Maven
// Central): the vendors' OAID services are absent on this host, so no device supports OAID.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }
}
