/*
 * Connects MyCourseFgmt's view fields and its OnClicks method to the inflated layout. The
 * constructor looks up each view by id, stores it on the fragment, and gives five views debouncing
 * listeners that all forward to OnClicks. unbind clears those fields and detaches the listeners,
 * and it can run only once per binding.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseFgmt_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    private MyCourseFgmt target;

    /**
     * Views that got click listeners are kept so unbind can remove those listeners.
     */
    private View viewLearnRecordVideoBottom;
    private View viewGoSearchQuestion;
    private View viewRedeemCourse;
    private View viewCandidateGroup;
    private View viewServiceHall;

    public MyCourseFgmt_ViewBinding(final MyCourseFgmt target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, using the given description, if the id is missing or the
        // view has the wrong type.
        target.load_view_all = Utils.findRequiredViewAsType(source, R.id.load_view_all, "field 'load_view_all'", LinearLayout.class);
        target.course_my_data = Utils.findRequiredViewAsType(source, R.id.course_my_data, "field 'course_my_data'", ListView.class);
        // The video bar is both a field and a click target, so it is found once, cast for the
        // field and then given a listener.
        view = Utils.findRequiredView(source, R.id.learn_record_video_bottom, "field 'learn_record_video_bottom' and method 'OnClicks'");
        target.learn_record_video_bottom = Utils.castView(view, R.id.learn_record_video_bottom, "field 'learn_record_video_bottom'", RelativeLayout.class);
        viewLearnRecordVideoBottom = view;
        // DebouncingOnClickListener drops rapid repeated taps before forwarding to OnClicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        target.learn_record_video_name = Utils.findRequiredViewAsType(source, R.id.learn_record_video_name, "field 'learn_record_video_name'", TextView.class);
        target.course_my_srl = Utils.findRequiredViewAsType(source, R.id.course_my_srl, "field 'course_my_srl'", SmartRefreshLayout.class);
        target.mAnswersCount = Utils.findRequiredViewAsType(source, R.id.personal_answers_count, "field 'mAnswersCount'", TextView.class);

        // These four views are click targets only, with no field on the fragment.
        viewCandidateGroup = Utils.findRequiredView(source, R.id.tv_candidate_group, "method 'OnClicks'");
        viewCandidateGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        viewRedeemCourse = Utils.findRequiredView(source, R.id.tv_redeem_course, "method 'OnClicks'");
        viewRedeemCourse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        viewServiceHall = Utils.findRequiredView(source, R.id.tv_service_hall, "method 'OnClicks'");
        viewServiceHall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        viewGoSearchQuestion = Utils.findRequiredView(source, R.id.tv_go_search_question, "method 'OnClicks'");
        viewGoSearchQuestion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCourseFgmt target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.load_view_all = null;
        target.course_my_data = null;
        target.learn_record_video_bottom = null;
        target.learn_record_video_name = null;
        target.course_my_srl = null;
        target.mAnswersCount = null;

        // Listeners are detached so the views no longer reference the fragment.
        viewLearnRecordVideoBottom.setOnClickListener(null);
        viewLearnRecordVideoBottom = null;
        viewCandidateGroup.setOnClickListener(null);
        viewCandidateGroup = null;
        viewRedeemCourse.setOnClickListener(null);
        viewRedeemCourse = null;
        viewServiceHall.setOnClickListener(null);
        viewServiceHall = null;
        viewGoSearchQuestion.setOnClickListener(null);
        viewGoSearchQuestion = null;
    }
}
