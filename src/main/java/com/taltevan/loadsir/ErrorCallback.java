/*
 * LoadSir error state that inflates loadsir_error and writes the stored message, followed by a
 * comma, into tv_error_text whenever the view is created or tapped.
 */
package com.taltevan.loadsir;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.taltevan.base.R;

public class ErrorCallback extends Callback {

    private String mErrorToast;

    public ErrorCallback(String msg) {
        // A null or empty message becomes "", so the label then shows only ",".
        mErrorToast = TextUtils.isEmpty(msg) ? "" : msg;
    }

    public ErrorCallback() {
        mErrorToast = "数据获取失败";
    }


    @Override
    protected int onCreateView() {
        return R.layout.loadsir_error;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        TextView tvErrorToast = view.findViewById(R.id.tv_error_text);
        tvErrorToast.setText(mErrorToast + ",");
    }

    /**
     * Rewrites the same text and returns false, so LoadSir still passes the tap on to its reload
     * listener.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        TextView tvErrorToast = view.findViewById(R.id.tv_error_text);
        tvErrorToast.setText(mErrorToast + ",");
        return false;
    }
}
