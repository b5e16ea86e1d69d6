/*
 * Shows a centered popup with one action button and a close icon. The button only calls the
 * listener given to the constructor and does not dismiss the popup, so the caller decides what
 * happens next; the close icon dismisses it.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;

public class UserDeletePop extends CenterPopupView {


    /**
     * Must be non-null, because the button's click handler calls it without a check.
     */
    private OnClickListener listener;

    public UserDeletePop(Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    /**
     * Listeners are attached after the base class has set up the popup content, so the two views
     * can be found here.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ((TextView) findViewById(R.id.common_btn_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        ((ImageView) findViewById(R.id.common_colse_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.lorvivo_user_delete_pop;
    }

    /**
     * A no-argument callback, separate from View.OnClickListener, so the caller learns of the tap
     * without receiving the view.
     */
    public interface OnClickListener {
        void onClick();
    }
}
