/*
 * Backs a ViewPager with a list of fragments kept by reference, and the constructor attaches the
 * adapter at once, so the list must be ready when it is built. After the caller edits the list and
 * calls notifyDataSetChanged, getItemPosition reports the new index of each shown fragment. A
 * fragment no longer in the list gets POSITION_NONE.
 */
package com.solladex.lorvivo.ui.adapter.question;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of question fragments. It sets itself on the given ViewPager. Pages are keyed by their
 * fragment, so after a fragment is removed from the list notifyDataSetChanged drops its page and
 * the following pages move up.
 */
public class FragmentPagerAdt extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentPagerAdt(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        viewPager.setAdapter(this);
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
    public long getItemId(int position) {
        // FragmentPagerAdapter names the fragments it adds by this id, so tying it to the instance
        // instead of the position lets a moved page keep its id.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? PagerAdapter.POSITION_NONE : index;
    }
}
