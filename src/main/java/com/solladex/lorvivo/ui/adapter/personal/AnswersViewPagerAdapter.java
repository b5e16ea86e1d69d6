/*
 * Arrays.asList wraps the titles array without copying, so later writes to the array show up as
 * tab titles, and a null array throws here. Titles go to the parent before fragments.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solladex.lorvivo.ui.adapter.video.VideoTabViewPagerAdt;

import java.util.Arrays;
import java.util.List;

/**
 * Tab pages of fragments; titles[i] is the tab text of fragments[i].
 */
public class AnswersViewPagerAdapter extends VideoTabViewPagerAdt {

    public AnswersViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, Arrays.asList(titles), fragments);
    }
}
