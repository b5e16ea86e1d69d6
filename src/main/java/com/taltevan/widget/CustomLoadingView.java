/*
 * A full-area overlay with three centered children: a spinner, a tap-to-retry error text and an
 * empty-state text, of which show keeps exactly one visible. The view starts in the loading state;
 * callers switch states with the setShow methods and attach retry or refresh actions through the
 * listener setters.
 */
package com.taltevan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表加载状态：加载中、加载失败（点击重试）、暂无数据
 */
public class CustomLoadingView extends FrameLayout {

    private ProgressBar mProgressBar;
    private TextView mErrorView;
    private TextView mEmptyView;

    public CustomLoadingView(Context context) {
        // Every constructor chains to initView, so the children exist however the view is created.
        this(context, null);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The spinner uses this object and the texts get copies made by the copy constructor, so
        // no LayoutParams object is shared between views.
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, center);
        mErrorView = createText(context, "加载失败，点击重试");
        addView(mErrorView, new LayoutParams(center));
        mEmptyView = createText(context, "暂无数据");
        addView(mEmptyView, new LayoutParams(center));
        setShowLoading();
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        // 16dp in pixels, taken from this view's resources; at density 3 that is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * Also makes the container visible, so a caller that hid the whole view brings it back by
     * choosing any state.
     */
    private void show(View view) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(view == mProgressBar ? VISIBLE : GONE);
        mErrorView.setVisibility(view == mErrorView ? VISIBLE : GONE);
        mEmptyView.setVisibility(view == mEmptyView ? VISIBLE : GONE);
    }

    public void setShowLoading() {
        show(mProgressBar);
    }

    public void setShowErrorView() {
        show(mErrorView);
    }

    public void setShowEmptyView() {
        show(mEmptyView);
    }

    public void setEmptyText(String text) {
        mEmptyView.setText(text);
    }

    public void setErrorListener(OnClickListener listener) {
        // Replaces any earlier listener; the error text reacts to taps only once a listener is
        // set.
        mErrorView.setOnClickListener(listener);
    }

    public void setEmptyListener(OnClickListener listener) {
        mEmptyView.setOnClickListener(listener);
    }
}
