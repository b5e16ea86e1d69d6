/*
 * A LoadSir error page whose text view shows a message fixed at construction, followed by a comma.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {

    private String mErrorToast;

    public ErrorCallback(String mErrorToast) {
        // Null or empty input becomes empty text, so the page shows only the comma.
        this.mErrorToast = TextUtils.isEmpty(mErrorToast) ? "" : mErrorToast;
    }

    public ErrorCallback() {
        // With no argument, a fixed default message is used.
        this.mErrorToast = "\u6570\u636e\u83b7\u53d6\u5931\u8d25";
    }

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_error;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        TextView mErrorText = view.findViewById(R.id.tv_error_text);
        mErrorText.setText(mErrorToast + ",");
    }

    /**
     * Sets the same text again on tap. Returning false lets LoadSir pass the tap on to the reload
     * listener.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        TextView mErrorText = view.findViewById(R.id.tv_error_text);
        mErrorText.setText(mErrorToast + ",");
        return false;
    }
}
