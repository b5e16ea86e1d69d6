/*
 * Adapts DynamicFragmentAdapter to a fragments-then-names argument order: the constructor takes
 * fragments first but hands the parent the channel names first, so callers follow this class's
 * order, not the parent's.
 */
package com.solladex.lorvivo.ui.adapter.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solladex.lorvivo.ui.adapter.question.DynamicFragmentAdapter;

import java.util.List;

/**
 * Channel pages of the home tab, page i titled channelList.get(i). Pages are built afresh when the
 * channels change, instead of reusing the old fragments at their old positions.
 */
public class HomeChannelAdapter extends DynamicFragmentAdapter {

    public HomeChannelAdapter(FragmentManager fm, List<Fragment> fragments, List<String> channelList) {
        super(fm, channelList, fragments);
    }
}
