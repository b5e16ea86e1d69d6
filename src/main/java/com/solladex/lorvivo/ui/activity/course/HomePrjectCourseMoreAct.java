/*
 * Shows an ElectiveCourseFgmt inside this activity's fragment_container, adding it once per fresh
 * activity instance.
 */
package com.solladex.lorvivo.ui.activity.course;

import android.os.Bundle;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.ui.activity.course.fragment.ElectiveCourseFgmt;

public class HomePrjectCourseMoreAct extends BaseActivity {
    @Override
    protected void initData(Bundle ms) {
        // Skipped when the fragment manager has already restored a fragment into the container,
        // which avoids stacking a duplicate after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ElectiveCourseFgmt())
                    .commit();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.prjec_course_details_act;
    }


}
