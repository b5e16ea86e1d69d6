/*
 * A centered update prompt showing a version name and release notes given at construction. Confirm
 * dismisses the popup and calls the supplied listener only after the dismissal finishes. Cancel,
 * and taps on the outer layout, just dismiss. The cancel button is hidden unless setVisiable(true)
 * was called before the popup is created.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class CheckUpdatePop extends CenterPopupView {

    private LinearLayout linearLayout;
    private RTextView rtvConfirm;
    private RTextView rtvCancle;
    private TextView tvContent;
    private TextView tvVersion;
    private Context mContext;
    private String mVersionName;
    private String mVersionInfo;
    private OnConfirmListener onConfirmListener;

    /**
     * Read only in onCreate, so setVisiable has to be called before the popup is first shown;
     * changing it later does not update the cancel button.
     */
    private boolean visiable;

    public CheckUpdatePop(Context mContext, String versionName, String versionInfo, OnConfirmListener onConfirmListener) {
        super(mContext);
        this.mContext = mContext;
        this.mVersionName = versionName;
        this.mVersionInfo = versionInfo;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_check_update_content);
        tvVersion = findViewById(R.id.tv_check_update_version);
        rtvConfirm = findViewById(R.id.rtv_check_update_confirm);
        rtvCancle = findViewById(R.id.rtv_check_update_cancle);
        linearLayout = findViewById(R.id.ll_check_update);

        tvContent.setText(mVersionInfo);
        // The version name is shown after the "V " prefix, e.g. "2.1" becomes "最新版本号:V 2.1".
        tvVersion.setText("最新版本号:V " + mVersionName);

        if(isVisiable()){
            rtvCancle.setVisibility(VISIBLE);
        }else{
            rtvCancle.setVisibility(GONE);
        }

        rtvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissWith runs the runnable after the dismiss animation ends, so the
                // listener's work starts once the popup is gone.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        onConfirmListener.onConfirm();
                    }
                });
            }
        });

        rtvCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The whole container acts as a dismiss area, so taps anywhere on it that child views do
        // not consume close the popup.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_check_update;
    }


    /**
     * Callback run when the user accepts the update.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
