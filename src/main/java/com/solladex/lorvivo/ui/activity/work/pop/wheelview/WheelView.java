/*
 * Holds a window of adapter views around currentItem and moves them by scrollOffset as the finger
 * drags. scrollBy turns each full row of offset into a step of currentItem, and each step rebuilds
 * the children through buildItems. onLayout then places child i at its row plus the offset.
 * Adapter changes also rebuild the window, and listeners are called in the order they were added.
 */
package com.solladex.lorvivo.ui.activity.work.pop.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener.OnWheelChangedListener;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener.OnWheelScrollListener;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 竖直滚轮：显示 visibleItems 行，当前项在中间一行。上下拖动时每移过一行当前项变一次（通知
 * OnWheelChangedListener），松手后停在最近的一行（通知 OnWheelScrollListener）。
 * 各行的视图由 WheelViewAdapter 提供，超出数据范围的行用空项
 */
public class WheelView extends ViewGroup {

    private WheelViewAdapter viewAdapter;
    /**
     * With 5, half is 2 and the window holds rows currentItem-3 to currentItem+3, seven children
     * in all.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    /** 一行的高度，取各行测量高度的最大值 */
    private int itemHeight = 0;
    /** 各行相对静止位置的下移距离，绝对值小于一行 */
    private int scrollOffset = 0;
    private float lastTouchY;
    private float downTouchY;
    /**
     * true from the first move past touchSlop until the finger lifts; only while it is true do
     * moves scroll the rows.
     */
    private boolean scrolling;
    /**
     * Finger movement below this many pixels does not start a scroll.
     */
    private final int touchSlop;

    /**
     * Views of real items and views of empty slots are kept apart, so each kind goes back to
     * getItem or getEmptyItem on the next rebuild.
     */
    private final List<View> itemViews = new ArrayList<>();
    private final List<View> emptyViews = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    /**
     * Registered by setViewAdapter and unregistered when the adapter is replaced.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Pulls currentItem back into range when items are removed, without notifying changing
            // listeners. For example, at index 9 with the list shrunk to 4 items, currentItem
            // becomes 3; with 0 items it becomes 0.
            if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
                currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
            }
            buildItems();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Clearing the lists stops views from the previous adapter being offered to the new one
        // for reuse.
        removeAllViews();
        itemViews.clear();
        emptyViews.clear();
        buildItems();
    }

    public void setVisibleItems(int count) {
        // Counts below 1 become 1.
        visibleItems = Math.max(1, count);
        buildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的索引取最近的一项；当前项变化时通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items, the call is ignored and currentItem keeps its value.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // For example, with 8 items, -3 becomes 0 and 12 becomes 7.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The drag offset is dropped so that the new current row sits exactly in the middle;
            // moveCurrentDuringScroll restores it during a drag.
            scrollOffset = 0;
            buildItems();
            // Listeners run after the rebuild, so getCurrentItem already returns the new index
            // inside onChanged.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * 重新生成各行：当前项上下各 visibleItems/2 行，外加上下各一行供拖动时露出；已有的视图交给适配器复用
     */
    private void buildItems() {
        // The copies taken before clearing supply the adapter's reuse argument: one old view for
        // each new row, in order, and null once they run out.
        List<View> oldItems = new ArrayList<>(itemViews);
        List<View> oldEmpty = new ArrayList<>(emptyViews);
        itemViews.clear();
        emptyViews.clear();
        // Removing every child first keeps the child order equal to the window order that onLayout
        // depends on.
        removeAllViews();
        if (viewAdapter == null) {
            requestLayout();
            return;
        }
        int half = visibleItems / 2;
        int count = viewAdapter.getItemsCount();
        // Rows past either end of the data get empty items. For example, with currentItem 0 and
        // half 2, i runs from -3 to 3, and -3, -2 and -1 are empty items.
        for (int i = currentItem - half - 1; i <= currentItem + half + 1; i++) {
            View view;
            if (i >= 0 && i < count) {
                view = viewAdapter.getItem(i, oldItems.isEmpty() ? null : oldItems.remove(0), this);
                itemViews.add(view);
            } else {
                view = viewAdapter.getEmptyItem(oldEmpty.isEmpty() ? null : oldEmpty.remove(0), this);
                emptyViews.add(view);
            }
            if (view != null) {
                addView(view);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Children get exactly the inner width, or any width they like when the parent sets no
        // limit; their height is always left to them.
        int childWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
        }
        // The tallest child sets every row's height, empty items included. For example, rows of 40
        // and 48 px give itemHeight 48, so 5 visible rows ask for 240 px plus padding.
        itemHeight = maxHeight;
        int desiredWidth = maxWidth + getPaddingLeft() + getPaddingRight();
        int desiredHeight = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // 中间一行的上沿；子视图依次是 当前项-half-1 … 当前项+half+1
        int centerTop = getPaddingTop() + (innerHeight - itemHeight) / 2;
        int half = visibleItems / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i sits i-half-1 rows from the middle. For example, with itemHeight 48, 5 rows,
            // no padding and a height of 240, centerTop is 96. Child 0 goes at -48, just above the
            // view; child 3, the current item, at 96; child 6 at 240, just below. A scrollOffset
            // of 20 moves them all down 20.
            int slotTop = centerTop + (i - half - 1) * itemHeight + scrollOffset;
            // A shorter child is centred within its row's height.
            int top = slotTop + (itemHeight - child.getMeasuredHeight()) / 2;
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means children never receive touches; the wheel handles every
        // gesture itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true even when nothing can scroll keeps the gesture here, so it does not pass
        // to the parent.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0 || itemHeight == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTouchY = lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops the parent from taking the vertical drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(event.getY() - downTouchY) > touchSlop) {
                    scrolling = true;
                    // Resetting lastTouchY here drops the slop distance, so the rows start moving
                    // from where the drag became a scroll instead of jumping by touchSlop pixels.
                    lastTouchY = event.getY();
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    // The cast drops fractions of a pixel on each move.
                    scrollBy((int) (event.getY() - lastTouchY));
                    lastTouchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On lift, an offset of more than half a row down selects the previous item, and
                // more than half a row up selects the next one. For example, with itemHeight 48,
                // an offset of 30 (over 24) selects currentItem-1, while -10 stays put.
                if (scrolling) {
                    // 停在最近的一行
                    if (scrollOffset > itemHeight / 2) {
                        setCurrentItem(currentItem - 1);
                    } else if (scrollOffset < -itemHeight / 2) {
                        setCurrentItem(currentItem + 1);
                    }
                    // Cleared here because setCurrentItem only resets the offset when the index
                    // actually changes.
                    scrollOffset = 0;
                    requestLayout();
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 手指下移 dy 像素：各行随之下移，每移过一行当前项减一（上移则加一）；到两端时不再移动
     */
    private void scrollBy(int dy) {
        // For example, with itemHeight 48, an offset of 10 and dy 100, the offset reaches 110,
        // currentItem steps back twice, and 14 is left, as long as currentItem was at least 2.
        scrollOffset += dy;
        int count = viewAdapter.getItemsCount();
        // Each whole row of downward offset brings the previous item to the middle, and each step
        // rebuilds the children.
        while (scrollOffset >= itemHeight && currentItem > 0) {
            scrollOffset -= itemHeight;
            moveCurrentDuringScroll(currentItem - 1);
        }
        while (scrollOffset <= -itemHeight && currentItem < count - 1) {
            scrollOffset += itemHeight;
            moveCurrentDuringScroll(currentItem + 1);
        }
        // The first item cannot be pulled further down and the last cannot be pulled further up,
        // so the offset is held at 0 there.
        if ((currentItem == 0 && scrollOffset > 0) || (currentItem == count - 1 && scrollOffset < 0)) {
            scrollOffset = 0;
        }
        requestLayout();
    }

    private void moveCurrentDuringScroll(int index) {
        // setCurrentItem sets scrollOffset to 0; saving and restoring it keeps the leftover part
        // of a row so the drag continues without a jump, while changing listeners still hear every
        // step.
        int offset = scrollOffset;
        setCurrentItem(index);
        scrollOffset = offset;
    }
}
