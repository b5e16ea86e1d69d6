/*
 * Connects PersonalIntelligenteFragment's annotated fields and its click method to the views of
 * its layout, using ButterKnife's Utils lookups, which throw when a required view is missing. The
 * constructor assigns each field and attaches a DebouncingOnClickListener that forwards to
 * target.clicked on five views. It keeps those five views in fields so unbind can later remove the
 * listeners. unbind nulls every bound field and listener and may run only once.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.PercentLemon;

public class PersonalIntelligenteFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as cleared.
     */
    private PersonalIntelligenteFragment target;

    /**
     * Views holding click listeners, kept only so unbind can detach them. view2131297679 is the
     * lookanwer view, and the next four are the personal_* views in the order they are bound
     * below.
     */
    private View view2131297679;
    private View view2131297908;
    private View view2131297920;
    private View view2131297919;
    private View view2131297921;

    /**
     * source is the root view searched for each id. lookanwer is both a field and a click target,
     * so it is found once, cast to TextView and then given the listener.
     */
    public PersonalIntelligenteFragment_ViewBinding(final PersonalIntelligenteFragment target, View source) {
        this.target = target;

        View view;
        target.predictionscore = Utils.findRequiredViewAsType(source, R.id.predictionscore, "field 'predictionscore'", TextView.class);
        target.intell_layout = Utils.findRequiredView(source, R.id.intell_layout, "field 'intell_layout'");
        view = Utils.findRequiredView(source, R.id.lookanwer, "field 'lookanwer' and method 'clicked'");
        target.lookanwer = Utils.castView(view, R.id.lookanwer, "field 'lookanwer'", TextView.class);
        view2131297679 = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together across all such
        // listeners, before the fragment's own one-second check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        target.itl_advice = Utils.findRequiredViewAsType(source, R.id.itl_advice, "field 'itl_advice'", TextView.class);
        target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
        target.intelt_itl_bgyuce = Utils.findRequiredView(source, R.id.intelt_itl_bgyuce, "field 'intelt_itl_bgyuce'");
        target.study_percentlemon_all = Utils.findRequiredViewAsType(source, R.id.study_percentlemon_all, "field 'study_percentlemon_all'", LinearLayout.class);
        target.all_scoreview = Utils.findRequiredView(source, R.id.all_scoreview, "field 'all_scoreview'");
        target.inte_percentlemon = Utils.findRequiredViewAsType(source, R.id.inte_percentlemon, "field 'inte_percentlemon'", PercentLemon.class);
        target.study_percentlemon = Utils.findRequiredViewAsType(source, R.id.study_percentlemon, "field 'study_percentlemon'", PercentLemon.class);
        target.evaluation_all = Utils.findRequiredViewAsType(source, R.id.evaluation_all, "field 'evaluation_all'", TextView.class);
        target.evaluation_done = Utils.findRequiredViewAsType(source, R.id.evaluation_done, "field 'evaluation_done'", TextView.class);
        target.evaluation_do_right = Utils.findRequiredViewAsType(source, R.id.evaluation_do_right, "field 'evaluation_do_right'", TextView.class);
        target.evaluation_correct_rate = Utils.findRequiredViewAsType(source, R.id.evaluation_correct_rate, "field 'evaluation_correct_rate'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.appraise, "field 'ratingBar'", RatingBar.class);
        target.testnum = Utils.findRequiredViewAsType(source, R.id.test_num, "field 'testnum'", LinearLayout.class);
        // These four views have no field in the fragment; they are looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.personal_everyday_exercise, "method 'clicked'");
        view2131297908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_question_problem_record, "method 'clicked'");
        view2131297920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_question_my_fault, "method 'clicked'");
        view2131297919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_report_need_teacher_line, "method 'clicked'");
        view2131297921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalIntelligenteFragment target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.predictionscore = null;
        target.intell_layout = null;
        target.lookanwer = null;
        target.itl_advice = null;
        target.load_view = null;
        target.intelt_itl_bgyuce = null;
        target.study_percentlemon_all = null;
        target.all_scoreview = null;
        target.inte_percentlemon = null;
        target.study_percentlemon = null;
        target.evaluation_all = null;
        target.evaluation_done = null;
        target.evaluation_do_right = null;
        target.evaluation_correct_rate = null;
        target.textView3 = null;
        target.ratingBar = null;
        target.testnum = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the fragment through target.
        view2131297679.setOnClickListener(null);
        view2131297679 = null;
        view2131297908.setOnClickListener(null);
        view2131297908 = null;
        view2131297920.setOnClickListener(null);
        view2131297920 = null;
        view2131297919.setOnClickListener(null);
        view2131297919 = null;
        view2131297921.setOnClickListener(null);
        view2131297921 = null;
    }
}
