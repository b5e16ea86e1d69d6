/*
 * The page count follows the fragment list, and each page hands back the same fragment instance it
 * was given. Both lists are held by reference, so changing them needs notifyDataSetChanged.
 */
package com.solladex.lorvivo.ui.adapter.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taltevan.common.BaseSearchFragment;

import java.util.List;

/**
 * Search result pages, one fragment per category, titled by the matching entry of titles.
 */
public class AllSearchPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseSearchFragment> fragments;
    private List<String> titles;

    public AllSearchPagerAdapter(FragmentManager fm, List<BaseSearchFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
    public CharSequence getPageTitle(int position) {
        // titles must have an entry for every fragment position; a shorter or null titles list
        // throws here even though getCount still reports the fragment count.
        return titles.get(position);
    }
}
