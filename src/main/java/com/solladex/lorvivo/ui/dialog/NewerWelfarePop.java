/*
 * Shows a centred welcome-benefit popup whose top image and action depend on whether an account is
 * cached. initPopupContent wires five views. The top image starts the login check or the
 * registration entry and closes the popup. The bottom image calls StaticUtils.startForApple with a
 * string resource. A text toggle stores a flag, and tapping the outer layout closes the popup.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.OnSafeClickListener;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.User;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 新人福利弹窗
 */
public class NewerWelfarePop extends CenterPopupView {
    private Context mContext;
    /**
     * Tracks tv's toggle state; it starts true in each new popup, so the first tap always selects
     * tv and stores true.
     */
    private boolean temp = true;
    interface OnActionListener {
        void onActionClick();
    }

    public NewerWelfarePop(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        LinearLayout llView = findViewById(R.id.ll_view);
        ImageView ivBg = findViewById(R.id.iv_pop_bg);
        ImageView ivTop = findViewById(R.id.iv_pop_left);
        ImageView ivBottom = findViewById(R.id.iv_pop_right);
        TextView tv = findViewById(R.id.tv_select_group);

        // The account is read once here; both the image choice and the top click use this
        // snapshot, so signing in while the popup is open changes neither.
        User account = ACacheUtil.getInstance().getAccount();
        if (null == account) {
            ivTop.setImageResource(R.drawable.ic_newer_pop_left);
        } else {
            ivTop.setImageResource(R.drawable.ic_newer_pop_left_two);
        }

        ivTop.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (null == account) {
                    // The login check's return value is ignored; the popup closes after either
                    // branch.
                    CommonUtils.isLogin(mContext);
                } else {
                    MyUtils.extractedRegistrationEntrance(mContext);
                }
                dismiss();
            }
        });

        // Consumes clicks on the background so they don't reach the outer layout
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (temp) {
                    tv.setSelected(true);
                    temp = false;
                    // The selected state and the stored flag always change together, so they stay
                    // in step while the popup is open.
                    MMKVUtils.getInstance().setIsPopShow(true);
                } else {
                    tv.setSelected(false);
                    temp = true;
                    MMKVUtils.getInstance().setIsPopShow(false);
                }
            }
        });
        ivBottom.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Unlike the top image, this tap leaves the popup open.
                StaticUtils.startForApple(mContext, mContext.getString(R.string.start_applets_add_group_index));
            }
        });
        // Tapping the surrounding layout closes the popup.
        llView.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_newer_welfare;
    }

}
