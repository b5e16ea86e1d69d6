/*
 * A LoadSir loading page that names its layout and swallows taps.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import android.content.Context;
import android.view.View;

import com.solladex.lorvivo.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true consumes the tap, so LoadSir does not fire a reload while loading.
        return true;
    }

}
