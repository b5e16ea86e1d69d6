/*
 * Reorders items by long press and release. The long-press listener records the pressed position
 * and view and enlarges and dims that view. While that drag is active, onTouchEvent swallows
 * moves. On release it asks the adapter to reorder between the recorded position and the item
 * under the finger. The pressed item never follows the finger; only the lift point matters.
 */
package com.solladex.lorvivo.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 可拖动排序的 GridView：长按一项后拖到另一项的位置松手，两者交换位置（由实现 DragAdapter 的适配器完成），
 * 之后 hasDragChange 为 true
 */
public class DragGridView extends GridView {

    /**
     * 适配器实现此接口，移动数据后刷新
     */
    public interface DragAdapter {
        void reorderItems(int fromPosition, int toPosition);
    }

    /**
     * Set to true after each successful reorder and never reset by this class, so callers read and
     * clear it.
     */
    public boolean hasDragChange = false;
    private int dragPosition = AdapterView.INVALID_POSITION;
    private View dragView;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returning true consumes the long press, so no item click follows the drag.
        setOnItemLongClickListener((parent, view, position, id) -> {
            dragPosition = position;
            dragView = view;
            view.setAlpha(0.5f);
            view.setScaleX(1.1f);
            view.setScaleY(1.1f);
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without an active drag, every event goes to the normal GridView handling below.
        if (dragPosition != AdapterView.INVALID_POSITION) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                    ListAdapter adapter = getAdapter();
                    // Reorders only on ACTION_UP over a valid item other than the dragged one, and
                    // only when the adapter implements DragAdapter; ACTION_CANCEL or a drop
                    // outside the items just ends the drag.
                    if (ev.getAction() == MotionEvent.ACTION_UP && target != AdapterView.INVALID_POSITION
                            && target != dragPosition && adapter instanceof DragAdapter) {
                        ((DragAdapter) adapter).reorderItems(dragPosition, target);
                        hasDragChange = true;
                    }
                    // Restores the dragged view's look in every case, then clears the drag state
                    // so the next touch is handled normally.
                    if (dragView != null) {
                        dragView.setAlpha(1f);
                        dragView.setScaleX(1f);
                        dragView.setScaleY(1f);
                    }
                    dragView = null;
                    dragPosition = AdapterView.INVALID_POSITION;
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
