// Stand-in for XTabLayout (com.androidkun.xtablayout, not served): the members this app calls
// (setupWithViewPager, getTabAt, getSelectedTabPosition, removeAllTabs) are material's
// TabLayout's, which does the work.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
