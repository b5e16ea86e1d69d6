/*
 * Centered XPopup dialog built from pop_home_sign with three controls. The close icon only
 * dismisses. The pop_tv_cancle button first passes a string resource to StaticUtils.startForApple,
 * and pop_tv_ok first calls MyUtils.extractedRegistrationEntrance. Each control then dismisses the
 * dialog.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class HomeSignPop extends CenterPopupView {

    public HomeSignPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_home_sign;
    }

    public interface OnPopClick {
        void onClick();

        void onCancle();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView pop_img_close = findViewById(R.id.pop_img_close);
        TextView pop_tv_cancle = findViewById(R.id.pop_tv_cancle);
        TextView pop_tv_ok = findViewById(R.id.pop_tv_ok);
        pop_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pop_tv_cancle.setOnClickListener(new View.OnClickListener() {
            // This button does not just close: it opens the target named by the string resource
            // and then dismisses.
            @Override
            public void onClick(View view) {
                //立即进群
                StaticUtils.startForApple(HomeSignPop.this.getContext(),HomeSignPop.this.getContext().getString(R.string.start_applets_add_group_index));
                dismiss();
            }
        });
        pop_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The registration entry runs before dismiss, with the popup's context.
                MyUtils.extractedRegistrationEntrance(HomeSignPop.this.getContext());
                dismiss();
            }
        });
    }
}
