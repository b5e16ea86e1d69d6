/*
 * Shows a bottom sheet describing one company product: its logo, name, introduction and link.
 * onCreate finds the views, wires the link text as the only action, and then fills everything from
 * the product data in initText. Tapping the link passes its currently displayed text to
 * OnConfirmClick and dismisses the sheet. With null data, the views keep their layout defaults and
 * the logo is not loaded.
 */
package com.taltevan.recruitment.widget.popup;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.CompanyBean;

/**
 * 普通弹窗
 */
public class BottomNormalPopupWindow extends BottomPopupView {

    private ImageView ivImage;
    private TextView tv_enterprise_introduction;
    private TextView tv_enterprise_detail;
    private TextView tv_address;
    private CompanyBean.CompanyProductsBean mData;
    private OnConfirmClick onConfirmClick;
    private Context mContext;

    public BottomNormalPopupWindow(@NonNull Context context, CompanyBean.CompanyProductsBean data) {
        super(context);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.enterprise_detail_popup;
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ivImage = findViewById(R.id.iv_image);
        tv_enterprise_introduction = findViewById(R.id.tv_enterprise_introduction);
        tv_enterprise_detail = findViewById(R.id.tv_enterprise_detail);
        tv_address = findViewById(R.id.tv_address);
        tv_address.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClick != null) {
                    // Sends the text as displayed, which initText set to the product link, rather
                    // than reading the bean again.
                    onConfirmClick.onClick(tv_address.getText().toString());
                }
                // Dismisses even when no callback is set.
                dismiss();
            }
        });
        initText();
    }

    private void initText() {
        if (mData!=null){
            // Glide loads the logo from a fixed base address with the product's logo path
            // appended.
            Glide.with(mContext)
                    .load("http://s1.cdn.example/"+mData.getProductLogo())
                    .into(ivImage);
            tv_enterprise_introduction.setText(mData.getProductName());
            tv_enterprise_detail.setText(mData.getProductIntroduce());
            tv_address.setText(mData.getProductLink());
        }
    }

    /**
     * The callback is read only at click time, so it may be set before or after the popup is
     * shown.
     */
    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    //写回调方法
    public interface OnConfirmClick {
        void onClick(String msg);
    }


}
