/*
 * Shows the home_college_fragment layout with no setup at all: initData is empty, so no data is
 * loaded and no listeners are wired.
 */
package com.solladex.lorvivo.ui.activity.college;

import android.os.Bundle;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;

public class CollegeMajorAct extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        //empty
    }

    @Override
    protected int getResViewId() {
        return R.layout.home_college_fragment;
    }

}
