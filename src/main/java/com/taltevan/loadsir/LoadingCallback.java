/*
 * LoadSir loading state built from the loadsir_loading layout.
 */
package com.taltevan.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.taltevan.base.R;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_loading;
    }

    /**
     * Returning true consumes taps on this view, so LoadSir does not fire its reload listener
     * while loading is shown.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
