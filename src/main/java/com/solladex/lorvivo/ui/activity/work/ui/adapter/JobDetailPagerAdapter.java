/*
 * Serves pages from a list of fragments that the caller owns, one page per element.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.List;

/**
 * 职位详情翻页：第 i 页就是列表里的第 i 个 Fragment（实例保留，页面只是挂上或摘下），
 * 翻到某页时该页收到 setUserVisibleHint(true)。lifecycle 是宿主的生命周期，ViewPager 用不到它
 */
public class JobDetailPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public JobDetailPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fm);
        // Kept by reference, not copied, so changes to the list reach the pager only after
        // notifyDataSetChanged.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An index past the list end throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
