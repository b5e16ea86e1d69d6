/*
 * Pairs a fragment list with a title list for a tab layout. The page count follows the fragments
 * alone, and getPageTitle gives an empty string for any position past the end of the titles, so
 * the two lists may differ in length.
 */
package com.solladex.lorvivo.ui.adapter.video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab layout: page i shows fragments.get(i) under the title tabNames.get(i).
 */
public class VideoTabViewPagerAdt extends FragmentPagerAdapter {

    private final List<String> tabNames;
    private final List<Fragment> fragments;

    public VideoTabViewPagerAdt(FragmentManager fm, List<String> tabNames, List<Fragment> fragments) {
        super(fm);
        this.tabNames = tabNames;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < tabNames.size() ? tabNames.get(position) : "";
    }
}
