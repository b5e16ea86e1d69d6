package com.solladex.lorvivo.ui.adapter.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Channel pages of the home tab, page i titled channelList.get(i). A state adapter, so a new
 * adapter after the channels are reordered builds its pages afresh instead of reusing the old
 * fragments at their old positions.
 */
public class HomeChannelAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> channelList;

    public HomeChannelAdapter(FragmentManager fm, List<Fragment> fragments, List<String> channelList) {
        super(fm);
        this.fragments = fragments;
        this.channelList = channelList;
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
        return position < channelList.size() ? channelList.get(position) : "";
    }
}
