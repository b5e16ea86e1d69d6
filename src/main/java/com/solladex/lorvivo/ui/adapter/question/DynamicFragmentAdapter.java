/*
 * Supplies fragment pages and tab titles to a ViewPager from two lists it keeps by reference.
 * updateData only swaps the fragment list, so the caller must then call notifyDataSetChanged.
 * Because getItemPosition marks every page as gone, the pager then destroys all current pages and
 * asks getItem again for each position.
 */
package com.solladex.lorvivo.ui.adapter.question;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Tab pages whose fragments can be replaced: after updateData, notifyDataSetChanged drops every
 * old page so the pager rebuilds them from the new list.
 */
public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public DynamicFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Titles stay as given to the constructor, so a new list longer than titles gets null titles
     * for its extra pages.
     */
    public void updateData(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
