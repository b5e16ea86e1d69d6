/*
 * Shows a centered popup with a rules title and text, both picked by the type given to the
 * constructor, and a view that dismisses it.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 学币中心   规则弹窗
 */
public class XbCenterRulesPop extends CenterPopupView {
    private Context mContext;
    private int type = 0;// 0 签到规则 1 任务赚学币 2 学币规则 3 学币兑换规则 4 活动赢学币规则

    /**
     * The type is kept until initPopupContent reads it once to fill the two text views.
     */
    public XbCenterRulesPop(Context context, int type) {
        super(context);
        this.type = type;
        mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        TextView itemTvTitle = findViewById(R.id.item_tv_rules_title);
        TextView itemTvContent = findViewById(R.id.item_tv_rules_content);
        // Only closes the popup; nothing is reported back to the caller.
        findViewById(R.id.item_tv_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Types 2 and 3 show the same rules string under different titles. A type outside 0 to 4
        // sets neither view, leaving whatever the layout holds.
        switch (type) {
            case 0:// 签到规则
                itemTvTitle.setText("签到规则");
                itemTvContent.setText(mContext.getResources().getString(R.string.xb_center_sign_rules));
                break;
            case 1:// 任务赚学币
                itemTvTitle.setText("任务赚学币规则");
                itemTvContent.setText(mContext.getResources().getString(R.string.xb_center_task_rules));
                break;
            case 2:// 学币规则
                itemTvTitle.setText("学币规则");
                itemTvContent.setText(mContext.getResources().getString(R.string.xb_center_xb_rules));
                break;
            case 3:// 兑换规则
                itemTvTitle.setText("学币兑换规则");
                itemTvContent.setText(mContext.getResources().getString(R.string.xb_center_xb_rules));
                break;
            case 4://活动赢学币规则
                itemTvTitle.setText("活动赢学币规则");
                itemTvContent.setText(mContext.getResources().getString(R.string.xb_center_activitys_rules));
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_xb_center_rules;
    }
}
