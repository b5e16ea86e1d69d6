/*
 * Builds a dialog with no title in code: a rounded white panel holding a centered message, a
 * hairline, and two equal-width buttons separated by a divider. Both buttons dismiss the dialog by
 * default; the setters change the texts and can replace those listeners. onCreate then clears the
 * window background and sets the window width to three quarters of the screen.
 */
package com.taltevan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用确认对话框：一段提示文字，左右两个按钮
 */
public class CustomNormalDialog extends Dialog {

    private final TextView mContentText;
    private final TextView mLeftButton;
    private final TextView mRightButton;

    public CustomNormalDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp in pixels is the base unit: the message gets it at the sides and 1.5 times it above
        // and below, and the buttons get half of it. At density 3 that is 60, 90 and 30 px.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The 8dp rounding shows only because onCreate removes the window's own background.
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        mContentText = new TextView(context);
        mContentText.setTextColor(Color.parseColor("#333333"));
        mContentText.setTextSize(16);
        mContentText.setGravity(Gravity.CENTER);
        mContentText.setPadding(padding, padding * 3 / 2, padding, padding * 3 / 2);
        root.addView(mContentText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A height of 1 is one pixel, not one dp, so the line stays as thin as possible at any
        // density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mLeftButton = createButton(context, Color.parseColor("#666666"), padding / 2);
        mRightButton = createButton(context, Color.parseColor("#2F7CF6"), padding / 2);
        // Zero width with weight 1 on both buttons splits the row evenly around the 1-pixel
        // divider.
        buttons.addView(mLeftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mRightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        // These are only defaults: the listener setters replace them, so a custom listener must
        // call dismiss itself to close the dialog.
        mLeftButton.setOnClickListener(v -> dismiss());
        mRightButton.setOnClickListener(v -> dismiss());
    }

    private TextView createButton(Context context, int color, int padding) {
        TextView button = new TextView(context);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // An empty GradientDrawable draws nothing, so the window's default frame disappears
            // and the panel's rounded corners show through.
            window.setBackgroundDrawable(new GradientDrawable());
            // The width is 75% of the screen's pixel width, so 1080 becomes 810, and the height
            // follows the content.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setContentText(String text) {
        mContentText.setText(text);
    }

    public void setLeftButtonText(String text) {
        mLeftButton.setText(text);
    }

    public void setRightButtonText(String text) {
        mRightButton.setText(text);
    }

    public void setLeftButtonClickListener(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setRightButtonClickListener(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
    }
}
