// Stand-in for flowlayout (com.zhy.view.flowlayout, not served): only the members this app calls.
// Shows one TagView per adapter item; a click toggles the tag's selection, then reports the
// click to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter<?> mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = tagView(mTagAdapter, i);
            TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            tagView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            if (preChecked.contains(i)) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            tagViewContainer.setOnClickListener(v -> {
                doSelect(tagViewContainer, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                }
            });
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    /**
     * This only toggles the tag. Unlike the library, there is no maximum selection count, no
     * OnSelectListener, and no onSelected or unSelected callback to the adapter.
     */
    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            child.setChecked(false);
            mSelectedView.remove(position);
        } else {
            child.setChecked(true);
            mSelectedView.add(position);
        }
    }
}
