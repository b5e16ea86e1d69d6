/*
 * Keeps a group header pinned over the top of an expandable list. The header view comes from
 * OnHeaderUpdateListener and is never added as a child. This class measures it in onMeasure,
 * places it in onLayout and draws it after the rows in dispatchDraw. The list registers itself as
 * its own scroll listener, so every scroll runs refreshHeader. refreshHeader moves the header up
 * when the next group reaches it, and asks the listener to bind it to the first visible group.
 */
package com.solladex.lorvivo.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 分组标题吸顶的 ExpandableListView：顶部始终画出第一个可见分组的标题，下一个分组上来时把它推上去
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private View headerView;
    private int headerWidth;
    private int headerHeight;
    private OnHeaderUpdateListener headerUpdateListener;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
        // Registers itself as the list's scroll listener, so a later setOnScrollListener call from
        // outside stops header updates.
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        // A null listener drops the header, and measuring, layout and drawing all skip it from
        // then on.
        if (listener == null) {
            headerView = null;
            headerWidth = headerHeight = 0;
            return;
        }
        headerView = listener.getPinnedHeader();
        // Binds the header to the current first visible group at once, rather than waiting for the
        // first scroll event; requestLayout then gets it measured and placed.
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        listener.updatePinnedHeader(headerView, firstVisibleGroupPos);
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView == null) {
            return;
        }
        // Measured with the list's own specs, since it is not a child that the list would
        // otherwise measure.
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        headerWidth = headerView.getMeasuredWidth();
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView == null) {
            return;
        }
        // Reuses the header's current top so a relayout keeps any push offset that refreshHeader
        // set, instead of snapping the header back to 0.
        int delta = headerView.getTop();
        headerView.layout(0, delta, headerWidth, headerHeight + delta);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Draws the header only while the list has rows, over whatever the rows drew.
        if (headerView != null && getChildCount() > 0) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /**
     * Lays out the header from the first two visible rows and then rebinds it.
     */
    private void refreshHeader() {
        if (headerView == null || headerUpdateListener == null) {
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        int pos = firstVisiblePos + 1;
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        int group = getPackedPositionGroup(getExpandableListPosition(pos));
        // The row after the first visible one belongs to the next group, so it is that group's own
        // header row and may push the pinned header up.
        if (group == firstVisibleGroupPos + 1) {
            View view = getChildAt(1);
            if (view == null) {
                return;
            }
            if (view.getTop() <= headerHeight) {
                // The pinned header moves up by however far the next group's row overlaps it: with
                // headerHeight 40 and that row's top at 25, delta is 15 and the header is laid out
                // from -15 to 25.
                int delta = headerHeight - view.getTop();
                headerView.layout(0, -delta, headerWidth, headerHeight - delta);
            } else {
                headerView.layout(0, 0, headerWidth, headerHeight);
            }
        } else {
            // Any other case pins the header flush at the top.
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
        // Rebinds on every scroll so the header's content follows the first visible group.
        headerUpdateListener.updatePinnedHeader(headerView, firstVisibleGroupPos);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips refreshing while the list is empty.
        if (totalItemCount > 0) {
            refreshHeader();
        }
    }
}
