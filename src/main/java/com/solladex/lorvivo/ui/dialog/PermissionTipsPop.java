/*
 * Centered popup that shows a permission-related message and one OK button. The text from the
 * constructor replaces the layout's default message when it is not empty. The OK button forwards
 * to an OnConfimClick listener, given either to the constructor or through setOnConfimClick.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.util.StringUtils;

public class PermissionTipsPop extends CenterPopupView {

    private TextView popup_tv_content;
    private TextView popup_tv_ok;
    private OnConfimClick onConfimClick;

    public PermissionTipsPop(Context context, String content) {
        super(context);
        this.content = content;
    }

    public PermissionTipsPop(Context context, OnConfimClick confimClick, String content) {
        super(context);
        this.content = content;
        this.onConfimClick = confimClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.premission_popup;
    }

    /**
     * Set only by the constructors and read in onCreate when the views are built.
     */
    private String content;

    @Override
    protected void onCreate() {
        super.onCreate();
        popup_tv_content = findViewById(R.id.popup_tv_content);
        popup_tv_ok = findViewById(R.id.popup_tv_ok);
        if (!StringUtils.isEmpty(content)) {
            popup_tv_content.setText(content);
        }
        popup_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the popup stays open; with one,
                // the listener runs before the popup is dismissed.
                if (onConfimClick != null) {
                    onConfimClick.onOkClick();
                    dismiss();
                }
            }
        });
    }

    public interface OnConfimClick {
        public void onOkClick();
    }

    public OnConfimClick getOnConfimClick() {
        return onConfimClick;
    }

    /**
     * Can be called at any time before the OK click, since the click handler reads the field only
     * when it fires.
     */
    public void setOnConfimClick(OnConfimClick onConfimClick) {
        this.onConfimClick = onConfimClick;
    }
}
