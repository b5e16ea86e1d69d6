/*
 * A bottom XPopup offering photo, video or cancel. The photo and video choices report through
 * OnSelectClick and then close, while cancel only closes.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectPhotoDialog extends BottomPopupView {

    /**
     * Both choices call this listener without a null check, so the onClick passed to the
     * constructor must not be null.
     */
    private OnSelectClick mOnSelectClick;
    public SelectPhotoDialog(Context context,OnSelectClick onClick) {
        super(context);
        this.mOnSelectClick = onClick;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView selectPhotoTv = findViewById(R.id.pop_tv_select_photo);
        TextView selectVideoTv = findViewById(R.id.pop_tv_select_video);
        TextView cancelTv = findViewById(R.id.pop_tv_cancle);
        selectPhotoTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it fires while the dialog is still on
                // screen; the video handler below follows the same order.
                mOnSelectClick.onPhotoSelect();
                dismiss();
            }
        });
        selectVideoTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectClick.onVideoSelect();
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_media;
    }

    public interface OnSelectClick {
        void onPhotoSelect();

        void onVideoSelect();
    }
}
