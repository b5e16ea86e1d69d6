/*
 * A centred XPopup inflated from pop_regist_get. Its sign text closes the dialog and opens
 * XBCenterAct, and its close image only closes it.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.lxj.xpopup.core.CenterPopupView;

public class RegistGetXbPop extends CenterPopupView {

    private Context mContext;

    public RegistGetXbPop(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView popTvSign = findViewById(R.id.pop_tv_sign);
        ImageView imgClose  = findViewById(R.id.pop_img_close);
        popTvSign.setOnClickListener(v -> {
            dismiss();
            // The activity is started from the context given to the constructor, right after
            // dismiss has been requested.
            mContext.startActivity(new Intent(mContext, XBCenterAct.class));
        });
        imgClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_regist_get;
    }
}
