/*
 * Shows a centered popup with two ways forward when coins run short and a plain close button; each
 * action launches its screen, if any, and then dismisses the popup.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 学币不足弹窗
 */
public class XbInsufficientPop extends CenterPopupView {
    private Context mContext;

    public XbInsufficientPop(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Opens the coin center, then closes the popup.
        findViewById(R.id.pop_tv_go_xb_center).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, XBCenterAct.class));
            dismiss();
        });
        findViewById(R.id.pop_tv_go_vip).setOnClickListener(view -> {
            // Opens the web page whose address is a resource string with the city id stored under
            // "selectedcityId" appended, and passes title, share text and an xbtype of "1" as
            // extras.
            mContext.startActivity(new Intent(mContext,
                    CommonX5WebActivity.class).putExtra("Url",
                    mContext.getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(mContext, "selectedcityId")).putExtra("Title",
                    mContext.getString(R.string.index_course_process_condition_title)).putExtra("xbtype", "1").putExtra("ShareCon",
                    mContext.getString(R.string.index_share_content)).putExtra("ShareTle",
                    mContext.getString(R.string.index_course_process_condition_title)));
            dismiss();
        });
        // Only closes the popup.
        findViewById(R.id.cv_ok).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_xb_insufficient;
    }
}
