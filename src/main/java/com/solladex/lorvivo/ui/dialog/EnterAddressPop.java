/*
 * Shows a centered yes/no confirmation whose question comes from a short action keyword, and
 * reports a confirm tap through one callback. The constructor stores the keyword, and onCreate
 * uses it later to pick the title. The cancel button only closes the popup. The enter button calls
 * the listener first and then dismisses.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

/**
 * 地址弹框
 */
public class EnterAddressPop extends CenterPopupView implements View.OnClickListener {
    private OnRtveEnterListener mOnRtvEnterListener;

    public EnterAddressPop(Context context, String str, OnRtveEnterListener mOnRtvEnterListener) {
        super(context);
        mContext = context;
        this.text = str;
        this.mOnRtvEnterListener = mOnRtvEnterListener;
    }

    private RTextView rtvCancle;
    private RTextView rtvEnter;
    private TextView tvTitle;
    private Context mContext;
    private String text;

    @Override
    protected void onCreate() {
        super.onCreate();
        //初始化相关View
        initView();
    }

    /**
     * 初始化相关View
     */
    private void initView() {
        rtvCancle = findViewById(R.id.rtv_cancle);
        rtvEnter = findViewById(R.id.rtv_enter);
        tvTitle = findViewById(R.id.tv_title);
        rtvCancle.setOnClickListener(this);
        rtvEnter.setOnClickListener(this);
        // Matches the keyword exactly. Any other string leaves the title as the layout defines it,
        // and a null keyword throws NullPointerException on this switch.
        switch (text) {
            case "删除":
                tvTitle.setText("确定要删除该地址吗？");
                break;
            case "默认":
                tvTitle.setText("确定要修改默认地址吗？");
                break;
            case "编辑":
                tvTitle.setText("确定要修改默认地址吗？");
                break;
            case "确定":
                tvTitle.setText("您将撤销本次申请，如果问题未解决, 您还可以再次发起。确定继续吗? ");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_cancle:
                // Closes without telling the listener; the empty callback runs once dismissal
                // finishes.
                dismissWith(() -> {
                });
                break;

            case R.id.rtv_enter:
                // The listener runs before dismiss, so the popup is still on screen while it
                // executes; a null listener throws here.
                mOnRtvEnterListener.getRtvEnterListener();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_enter_address;
    }

    public interface OnRtveEnterListener {
        void getRtvEnterListener();
    }
}
