/*
 * Lets a horizontally scrolling child be dragged further left once it can no longer scroll right,
 * moving it and a side view together. onInterceptTouchEvent decides when to take over the gesture.
 * onTouchEvent turns finger travel into offset, and move applies offset to both views. animateBack
 * returns both views to 0. Both methods measure from downX, which is set on ACTION_DOWN during
 * interception.
 */
package com.solladex.lorvivo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 横向列表滑到最右端后继续向左拉：内容跟着左移，右侧的"查看更多"控件（setMoveViews）移入；
 * 拉过阈值时回调 onStartToUpload，此时松手回调 onReleaseFingerToUpload，未过阈值松手则弹回并回调 onAnEnd
 */
public class PulToLeftViewGroupl extends FrameLayout {

    public interface OnPullToLeftListener {
        void onReleaseFingerToUpload();

        void onStartToUpload();

        void onAnEnd();
    }

    private View moveView;
    private int thresholdPx;
    private int maxPx;
    private OnPullToLeftListener listener;
    private float downX;
    private float downY;
    /**
     * Current pull in px, from 0 to maxPx. It keeps its value after release until animateBack
     * finishes.
     */
    private float offset;
    private boolean overThreshold;

    public PulToLeftViewGroupl(Context context) {
        super(context);
    }

    public PulToLeftViewGroupl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param moveView    右侧跟随移入的控件
     * @param thresholdDp 拉过多少 dp 松手即触发
     * @param maxDp       最多能拉多少 dp
     */
    public void setMoveViews(View moveView, int thresholdDp, int maxDp) {
        float density = getResources().getDisplayMetrics().density;
        this.moveView = moveView;
        this.thresholdPx = (int) (thresholdDp * density);
        this.maxPx = (int) (maxDp * density);
        // Posted so that the width is known after layout. The view is shifted right by its own
        // width, which is where move places it at offset 0.
        moveView.post(() -> moveView.setTranslationX(moveView.getWidth()));
    }

    public void setOnPullToLeftListener(OnPullToLeftListener listener) {
        this.listener = listener;
    }

    /**
     * 触发后恢复原位
     */
    public void completeToUpload() {
        // Needed after onReleaseFingerToUpload, because a release past the threshold with a
        // listener set leaves the views pulled out.
        animateBack();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != moveView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (moveView == null || content == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Takes over only for a leftward drag of more than 10 px that is more horizontal
                // than vertical, and only when nothing in the content can still scroll right. This
                // lets the list keep its own scrolling until it reaches its end.
                return dx < -10 && Math.abs(dx) > Math.abs(ev.getY() - downY) && !canScrollRight(content);
        }
        return false;
    }

    /**
     * Checks the view and, recursively, every descendant, so a scrolling list nested inside
     * wrapper views is still found.
     */
    private static boolean canScrollRight(View view) {
        if (view.canScrollHorizontally(1)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollRight(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (moveView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Offset is half of the leftward finger travel, clamped to 0..maxPx: 120 px of
                // travel gives 60, limited to maxPx.
                offset = Math.max(0, Math.min(maxPx, (downX - ev.getX()) / 2));
                move(offset);
                // onStartToUpload fires once when the offset first reaches the threshold; dropping
                // back below the threshold allows it to fire again.
                if (!overThreshold && offset >= thresholdPx) {
                    overThreshold = true;
                    if (listener != null) {
                        listener.onStartToUpload();
                    }
                } else if (offset < thresholdPx) {
                    overThreshold = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past the threshold with a listener set, the views stay where they are and the
                // listener is told. Otherwise the views spring back, and onAnEnd follows even when
                // offset was already 0.
                if (offset >= thresholdPx && listener != null) {
                    listener.onReleaseFingerToUpload();
                } else {
                    animateBack();
                }
                overThreshold = false;
                return true;
        }
        return true;
    }

    private void move(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationX(-offset);
        }
        moveView.setTranslationX(moveView.getWidth() - offset);
    }

    private void animateBack() {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        animator.setDuration(250);
        animator.addUpdateListener(a -> move((float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                offset = 0;
                if (listener != null) {
                    listener.onAnEnd();
                }
            }
        });
        animator.start();
    }
}
