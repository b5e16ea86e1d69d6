// Stand-in for Umeng's analytics SDK (see com.umeng.commonsdk.UMConfigure): whether this is the app's main process.
package com.umeng.commonsdk.utils;

import android.content.Context;

import com.umeng.commonsdk.framework.UMFrUtils;

public class UMUtils {

    public static boolean isMainProgress(Context context) {
        return context.getPackageName().equals(UMFrUtils.getCurrentProcessName(context));
    }
}
