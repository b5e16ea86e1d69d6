// Stand-in for DeviceIdentifier of Android_CN_OAID (com.github.gzuliyujiang.oaid, not served by
// Maven Central): with no OAID service on this host the OAID is unknown, which it reports as "".
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
