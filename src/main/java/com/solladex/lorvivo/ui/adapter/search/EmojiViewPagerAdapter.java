/*
 * Pages are GridViews that the caller builds in advance. Each grid is added to the pager container
 * when its page is instantiated and removed when the page is destroyed. The grid itself serves as
 * the page key, so isViewFromObject is a plain identity check.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiViewPagerAdapter extends PagerAdapter {

    private List<GridView> mEmojiGrid;

    public EmojiViewPagerAdapter(List<GridView> emojiGrid) {
        this.mEmojiGrid = emojiGrid;
    }

    @Override
    public int getCount() {
        return mEmojiGrid.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal is required before the same grid can be added again, because a view can have
        // only one parent.
        container.removeView(mEmojiGrid.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mEmojiGrid.get(position));
        // Returning the grid as the key is what makes the identity comparison in isViewFromObject
        // match.
        return mEmojiGrid.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
