/*
 * Wraps one content view with a header hint and a footer hint. onInterceptTouchEvent takes over a
 * vertical drag only when the content cannot scroll further that way. onTouchEvent then moves the
 * content by half the finger distance and updates the hint. Releasing past the trigger holds the
 * content open, sets loading and calls the listener. Callers must then call refreshFinish or
 * loadmoreFinish, which reset the view after a short delay.
 */
package com.solladex.lorvivo.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载：内容控件在顶部时继续下拉、在底部时继续上拉，超过 60dp 松手即回调
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** refreshFinish/loadmoreFinish 的结果：成功 */
    public static final int SUCCEED = 0;

    /**
     * Both hints are added in the constructor, before any inflated child, and content() skips them
     * to find the real content view.
     */
    private final TextView headerView;
    private final TextView footerView;
    private final float trigger;
    private OnRefreshListener listener;
    private float downY;
    private float offset;
    /**
     * True from a release past the trigger until reset runs; while it is set, no new drag is
     * intercepted.
     */
    private boolean loading;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = 60 * getResources().getDisplayMetrics().density;
        headerView = hint(Gravity.TOP);
        footerView = hint(Gravity.BOTTOM);
    }

    private TextView hint(int gravity) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF999999);
        tv.setVisibility(GONE);
        // Each hint is exactly trigger tall, so it is fully revealed when the content is held at
        // plus or minus trigger.
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, (int) trigger, gravity));
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first child that is neither hint, or null when there is none; every touch path
     * checks for null first.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || loading) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is only recorded, never intercepted, so the content still receives taps and
                // normal scrolling.
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Takes over after more than 10px of vertical movement, downward only when the
                // content is already at its top (cannot scroll up), and upward only when it is at
                // its bottom.
                return (dy > 10 && !content.canScrollVertically(-1)) || (dy < -10 && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The content moves half as far as the finger: at density 3 the trigger is 180px,
                // so the finger must travel 360px before the hint says to release.
                offset = (ev.getY() - downY) / 2;
                content.setTranslationY(offset);
                // A positive offset reveals the header (refresh) and a negative one reveals the
                // footer (load more).
                TextView hint = offset > 0 ? headerView : footerView;
                hint.setVisibility(VISIBLE);
                boolean release = Math.abs(offset) >= trigger;
                hint.setText(offset > 0 ? (release ? "释放立即刷新" : "下拉刷新") : (release ? "释放立即加载" : "上拉加载更多"));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With no listener, even a full pull just springs back through reset.
                if (Math.abs(offset) >= trigger && listener != null) {
                    loading = true;
                    // Holds the content at exactly the trigger distance so the hint stays fully
                    // visible while loading.
                    content.setTranslationY(offset > 0 ? trigger : -trigger);
                    if (offset > 0) {
                        headerView.setText("正在刷新...");
                        listener.onRefresh(this);
                    } else {
                        footerView.setText("正在加载...");
                        listener.onLoadMore(this);
                    }
                } else {
                    reset();
                }
                // Cleared so the next gesture starts from zero.
                offset = 0;
                return true;
        }
        // Consumes every event, including DOWN, so the gesture's later events keep coming here.
        return true;
    }

    public void refreshFinish(int refreshResult) {
        // Any value other than SUCCEED shows the failure text.
        finish(headerView, refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
    }

    public void loadmoreFinish(int loadResult) {
        finish(footerView, loadResult == SUCCEED ? "加载成功" : "加载失败");
    }

    private void finish(TextView hint, String text) {
        hint.setText(text);
        // Leaves the result text up for 300ms, then reset animates the content back over 200ms and
        // clears loading.
        postDelayed(this::reset, 300);
    }

    private void reset() {
        loading = false;
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }
}
