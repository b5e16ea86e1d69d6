/*
 * Shows a centered popup with a title, a subtitle and a navigation area that fires OnConfirmClick
 * when tapped. The constructor stores the two strings and initPopupContent binds them once the
 * content views exist. Tapping the navigation area does not dismiss the popup here; closing it is
 * left to the callback or to the library.
 */
package com.taltevan.recruitment.widget.popup;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.recruitment.R;

public class MapMarkCenterPW extends CenterPopupView {

    TextView tvTitle;
    TextView tvSubTitle;
    LinearLayout llNavigation;

    OnConfirmClick onConfirmClick;

    /**
     * Held until initPopupContent, because the text views do not exist at construction time.
     */
    private String title;
    private String subtitle;

    /**
     * The title and subtitle arguments are shown once the views are initialised.
     */
    public MapMarkCenterPW(@NonNull Context context, String title, String subtitle) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.map_mark_popup;
    }

    /**
     * 执行初始化操作，比如：findView，设置点击
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_subtitle);
        llNavigation = findViewById(R.id.ll_navigation);
        tvTitle.setText(title);
        tvSubTitle.setText(subtitle);

        llNavigation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the tap does nothing and the popup stays open.
                if (onConfirmClick != null) {
                    onConfirmClick.onClick();
                }
            }
        });
    }

    //写回调方法
    public interface OnConfirmClick {
        void onClick();
    }
}
