/*
 * Connects CourseEvaluateActivity's bound fields and its click handler to the layout. The
 * constructor finds eight views under source and stores each one on the activity. Seven of them
 * also get a debouncing listener that calls onViewClicked, and unbind clears both the fields and
 * the listeners. The single-argument constructor searches the activity window's decor view, so it
 * only works once the content view holding these ids is in place.
 */
package com.solladex.lorvivo.ui.activity.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class CourseEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; null after unbind, which makes a second unbind throw.
     */
    private CourseEvaluateActivity target;

    /**
     * One field per clickable view, kept only so unbind can detach its listener.
     */
    private View view2131298960;
    private View view2131297356;
    private View view2131297358;
    private View view2131297357;
    private View view2131297355;
    private View view2131297354;
    private View view2131298442;


    public CourseEvaluateActivity_ViewBinding(CourseEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id, or a view of another type, throws with the field and
     * method named in the description string.
     */
    public CourseEvaluateActivity_ViewBinding(final CourseEvaluateActivity target, View source) {
        this.target = target;

        View view0 = Utils.findRequiredView(source, R.id.tv_course_evaluate_back, "field 'tvCourseEvaluateBack' and method 'onViewClicked'");
        target.tvCourseEvaluateBack = Utils.castView(view0, R.id.tv_course_evaluate_back, "field 'tvCourseEvaluateBack'", TextView.class);
        view2131298960 = view0;
        // Rapid repeat clicks are dropped by the debouncing listener; the others reach
        // onViewClicked, which switches on the clicked view's id.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five star images share the single handler; onViewClicked tells them apart by the
        // view passed in p0 and sets score to match.
        View view = Utils.findRequiredView(source, R.id.iv_course_evaluate_one, "field 'ivCourseEvaluateOne' and method 'onViewClicked'");
        target.ivCourseEvaluateOne = Utils.castView(view, R.id.iv_course_evaluate_one, "field 'ivCourseEvaluateOne'", ImageView.class);
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_course_evaluate_two, "field 'ivCourseEvaluateTwo' and method 'onViewClicked'");
        target.ivCourseEvaluateTwo = Utils.castView(view2, R.id.iv_course_evaluate_two, "field 'ivCourseEvaluateTwo'", ImageView.class);
        view2131297358 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_course_evaluate_three, "field 'ivCourseEvaluateThree' and method 'onViewClicked'");
        target.ivCourseEvaluateThree = Utils.castView(view3, R.id.iv_course_evaluate_three, "field 'ivCourseEvaluateThree'", ImageView.class);
        view2131297357 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_course_evaluate_four, "field 'ivCourseEvaluateFour' and method 'onViewClicked'");
        target.ivCourseEvaluateFour = Utils.castView(view4, R.id.iv_course_evaluate_four, "field 'ivCourseEvaluateFour'", ImageView.class);
        view2131297355 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_course_evaluate_five, "field 'ivCourseEvaluateFive' and method 'onViewClicked'");
        target.ivCourseEvaluateFive = Utils.castView(view5, R.id.iv_course_evaluate_five, "field 'ivCourseEvaluateFive'", ImageView.class);
        view2131297354 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The comment box is the only bound view without a click listener, so it has no matching
        // entry among the fields above.
        target.etCourseEvaluate = Utils.findRequiredViewAsType(source, R.id.et_course_evaluate, "field 'etCourseEvaluate'", EditText.class);
        View view6 = Utils.findRequiredView(source, R.id.rtv_course_evaluate_commit, "field 'rtvCourseEvaluateCommit' and method 'onViewClicked'");
        target.rtvCourseEvaluateCommit = Utils.castView(view6, R.id.rtv_course_evaluate_commit, "field 'rtvCourseEvaluateCommit'", RTextView.class);
        view2131298442 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads and clears target first, so a repeated call fails fast. It then nulls the eight fields
     * on the activity and removes the seven listeners, so neither the views nor the listeners,
     * which capture target, keep the activity reachable after it goes away.
     */
    @Override
    public void unbind() {
        CourseEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseEvaluateBack = null;
        target.ivCourseEvaluateOne = null;
        target.ivCourseEvaluateTwo = null;
        target.ivCourseEvaluateThree = null;
        target.ivCourseEvaluateFour = null;
        target.ivCourseEvaluateFive = null;
        target.etCourseEvaluate = null;
        target.rtvCourseEvaluateCommit = null;

        // Each listener is removed before its reference is dropped, since afterwards the view can
        // no longer be reached from this binding.
        view2131298960.setOnClickListener(null);
        view2131298960 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
        view2131297355.setOnClickListener(null);
        view2131297355 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131298442.setOnClickListener(null);
        view2131298442 = null;
    }
}
