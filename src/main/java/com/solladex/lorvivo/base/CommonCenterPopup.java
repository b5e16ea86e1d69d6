/*
 * A centred confirm dialog whose title, body, button labels and button callbacks are set through
 * chained setters before it is shown. The setters only store values. initPopupContent looks up the
 * views from the layout named by getImplLayoutId and then calls initData, which copies the stored
 * values onto those views and wires the clicks. An empty title or body hides that view, and an
 * empty button label falls back to a default text. The right button acts only when a right
 * callback was set. The left button always dismisses, running its callback first if one was given.
 */
package com.solladex.lorvivo.base;

import android.content.Context;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.util.StringUtils;

public class CommonCenterPopup extends CenterPopupView {

    private OnRightButtomClick mOnRightClick;
    private OnLeftButtomClick mOnLeftClick;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private ImageView imgClose;
    /**
     * These hold values until initData reads them, so they must be set before the content is
     * initialized to show up.
     */
    private String mTitle;
    private String mContent;
    private String mRightText;
    private String mLeftText;
    private boolean mCloseImgGone;

    public CommonCenterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTitle = findViewById(R.id.pop_tv_title);
        imgClose = findViewById(R.id.pop_img_close);
        tvContent = findViewById(R.id.pop_tv_content);
        tvRight = findViewById(R.id.pop_tv_right);
        tvLeft = findViewById(R.id.pop_tv_left);
        // initData must run after the lookups above, because every view it touches is filled in
        // here and is null before.
        initData();
    }

    private void initData() {
        if (!StringUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(mTitle);
        } else {
            tvTitle.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(mContent)) {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(mContent);
        } else {
            tvContent.setVisibility(GONE);
        }
        if (StringUtils.isEmpty(mLeftText)) {
            tvLeft.setText("取消");
        } else {
            tvLeft.setText(mLeftText);
        }
        if (StringUtils.isEmpty(mRightText)) {
            tvRight.setText("确认");
        } else {
            tvRight.setText(mRightText);
        }
        // With no right callback a tap does nothing at all, not even dismiss. The callback runs
        // before the popup closes.
        tvRight.setOnClickListener(view -> {
            if (mOnRightClick != null) {
                mOnRightClick.onClick();
                dismiss();
            }
        });
        // Both branches dismiss, so the left button always closes the popup; the callback, when
        // present, runs first.
        tvLeft.setOnClickListener(view -> {
            if (mOnLeftClick != null) {
                mOnLeftClick.onClick();
                dismiss();
            } else {
                dismiss();
            }
        });
        imgClose.setOnClickListener(view -> dismiss());
        // Only hides the close icon; once setCloseImgGone has set the flag, no setter clears it
        // again.
        if (mCloseImgGone) {
            imgClose.setVisibility(GONE);
        }

    }

    public CommonCenterPopup setTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public CommonCenterPopup setLeftGone() {
        tvLeft.setVisibility(GONE);
        return this;
    }

    /**
     * Stored like the values above and applied when the content is initialized.
     */
    public CommonCenterPopup setCloseImgGone() {
        this.mCloseImgGone = true;
        return this;
    }

    public CommonCenterPopup setRightText(String mRightText) {
        this.mRightText = mRightText;
        return this;
    }

    public CommonCenterPopup setLeftText(String mLeftText) {
        this.mLeftText = mLeftText;
        return this;
    }

    public CommonCenterPopup setContent(String mContent) {
        this.mContent = mContent;
        return this;
    }

    public CommonCenterPopup setRightButtomClick(OnRightButtomClick mOnRightClick) {
        this.mOnRightClick = mOnRightClick;
        return this;
    }

    public CommonCenterPopup setLeftButtomClick(OnLeftButtomClick mOnLeftClick) {
        this.mOnLeftClick = mOnLeftClick;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_center_popup;
    }

    /**
     * Both callback types take no arguments and run just before dismiss.
     */
    public interface OnRightButtomClick {
        void onClick();
    }

    public interface OnLeftButtomClick {
        void onClick();
    }
}
