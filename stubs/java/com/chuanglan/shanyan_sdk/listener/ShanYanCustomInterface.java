// Stand-in for ShanYanCustomInterface of ShanYan one-key login (com.chuanglan.shanyan_sdk, not
// served by Maven Central): a tap on a view the app adds to the sign-in page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
