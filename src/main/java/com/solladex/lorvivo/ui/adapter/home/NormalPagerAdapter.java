/*
 * Each page is an empty View that is added to and removed from the container, so the adapter
 * serves only its count and titles. resetTitles swaps in a new array and calls
 * notifyDataSetChanged so attached observers refresh the count and titles.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 只提供标题的分页：配合 TabLayout.setupWithViewPager 显示标签，每页是一个空白视图
 */
public class NormalPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private String[] mTitles;

    public NormalPagerAdapter(Context context, String[] titles) {
        this.mContext = context;
        this.mTitles = titles;
    }

    public void resetTitles(String[] titles) {
        // getItemPosition is not overridden, so existing blank pages are kept after a reset; only
        // the count and titles change, which is enough because the pages carry no content.
        this.mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = new View(mContext);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
