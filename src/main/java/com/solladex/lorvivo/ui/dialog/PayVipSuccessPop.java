/*
 * Centered popup shown after a membership payment succeeds. Its confirm and close controls both
 * run the same three steps: dismiss the popup, start HomeMainActivity, and post a MessageEvent
 * carrying "SELECT_QUESTION_BANK" on the default EventBus so subscribers can react.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.content.Intent;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;

public class PayVipSuccessPop extends CenterPopupView {
    private Context mContext;
    private OnExitLoginListener onExitLoginListener;

    public PayVipSuccessPop(@androidx.annotation.NonNull Context context, OnExitLoginListener onExitLoginListener) {
        super(context);
        this.mContext = context;
        this.onExitLoginListener = onExitLoginListener;
    }

    public interface OnExitLoginListener {
        void onExitLogin();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The event is a plain post, not a sticky one, so only subscribers registered at the
        // moment of posting receive it.
        findViewById(R.id.rtv_cancle).setOnClickListener(view -> {
            this.dismiss();
            mContext.startActivity(new Intent(mContext, HomeMainActivity.class));
            EventBus.getDefault().post(new MessageEvent("SELECT_QUESTION_BANK"));
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            this.dismiss();
            mContext.startActivity(new Intent(mContext, HomeMainActivity.class));
            EventBus.getDefault().post(new MessageEvent("SELECT_QUESTION_BANK"));
        });
    }

    /**
     * Width is capped at the window width and height at the screen height, so the layout sizes
     * itself within those bounds.
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(mContext);
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getScreenHeight(mContext);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_pay_success;
    }
}
