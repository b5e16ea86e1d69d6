/*
 * Backs a ViewPager with one centered TextView per ShopFilterInfo, using the same name as both the
 * page text and the tab title. The list is held, not copied, so changes to it need
 * notifyDataSetChanged.
 */
package com.solladex.lorvivo.ui.activity.shop.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfo;

import java.util.List;

/**
 * One page per sort filter of the shop search, in the order of the filter strip, showing the
 * filter's name.
 */
public class ShopFilterAdapter extends PagerAdapter {
    private Context mContext;
    private List<ShopFilterInfo> filters;

    public ShopFilterAdapter(Context context, List<ShopFilterInfo> filters) {
        this.mContext = context;
        this.filters = filters;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, and then the pager never asks for a position. Otherwise
        // instantiateItem and getPageTitle expect a position within the list.
        return filters == null ? 0 : filters.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own view, so destroyItem can cast the key back to a View
        // and remove it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built for every page; nothing is reused between destroyItem and
        // instantiateItem.
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setText(filters.get(position).getName());
        container.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return filters.get(position).getName();
    }
}
