/*
 * Shows a rounded white box with centred content text and a button row, built entirely in code.
 * The builder-style setters only store texts and listeners. onCreate reads them when it builds the
 * layout, so they must be set before the dialog is first shown. Each button either calls its
 * listener or, when it has none, dismisses the dialog.
 */
package com.solladex.lorvivo.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：内容文字，下方取消、确定两个按钮（取消文字为空时只显示确定）
 */
public class SweetAlertDialog extends Dialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private String contentText;
    private String cancelText;
    private String confirmText;
    private OnSweetClickListener cancelClickListener;
    private OnSweetClickListener confirmClickListener;

    public SweetAlertDialog(Context context) {
        super(context);
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is 20dp, for example 40px at density 2; it also serves as the gap above the
        // buttons.
        int pad = (int) (20 * density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView content = new TextView(getContext());
        content.setText(contentText);
        content.setTextColor(0xFF333333);
        content.setTextSize(16);
        content.setGravity(Gravity.CENTER);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        blp.topMargin = pad;
        root.addView(buttons, blp);
        // The cancel button appears only when cancelText is non-empty; with it, the two buttons
        // split the row.
        if (!TextUtils.isEmpty(cancelText)) {
            // Width 0 with weight 1 makes the buttons share the row equally; each is 40dp tall.
            buttons.addView(button(cancelText, 0xFF999999, cancelClickListener), new LinearLayout.LayoutParams(0, (int) (40 * density), 1));
        }
        // The confirm button is always added, with a default label when confirmText is empty.
        buttons.addView(button(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, 0xFF00C6A7, confirmClickListener),
                new LinearLayout.LayoutParams(0, (int) (40 * density), 1));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the rounded corners of the white drawable show.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private TextView button(String text, int color, final OnSweetClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(v -> {
            // When a listener is set, the dialog stays open unless the listener dismisses it.
            if (listener != null) {
                listener.onClick(SweetAlertDialog.this);
            } else {
                dismiss();
            }
        });
        return tv;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }
}
