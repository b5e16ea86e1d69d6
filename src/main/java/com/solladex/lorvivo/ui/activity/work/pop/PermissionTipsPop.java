/*
 * A centred popup that shows a message and an OK button. The text given to the constructor
 * replaces the layout's content text only when it is non-empty. A tap on OK calls the listener if
 * one is set; the popup itself does not dismiss, so closing it is up to the listener.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.util.StringUtils;

public class PermissionTipsPop extends CenterPopupView {

    private TextView popup_tv_content;
    private TextView popup_tv_ok;
    private String content;
    private OnConfimClick onConfimClick;

    public PermissionTipsPop(@NonNull Context context,String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        popup_tv_content = findViewById(R.id.popup_tv_content);
        popup_tv_ok = findViewById(R.id.popup_tv_ok);
        // An empty or null message keeps whatever text the layout already has.
        if (!StringUtils.isEmpty(content)){
            popup_tv_content.setText(content);
        }
        // The listener field is read at tap time, so setOnConfimClick still takes effect after
        // onCreate.
        popup_tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfimClick != null){
                    onConfimClick.onOkClick();
                }
            }
        });
        
    }
    public OnConfimClick getOnConfimClick() {
        return onConfimClick;
    }

    public void setOnConfimClick(OnConfimClick onConfimClick) {
        this.onConfimClick = onConfimClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.premission_dialog_popup;
    }

    public interface OnConfimClick{
        void onOkClick();
    }
}
