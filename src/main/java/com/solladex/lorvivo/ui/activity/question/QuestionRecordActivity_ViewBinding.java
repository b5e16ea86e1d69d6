/*
 * Connects QuestionRecordActivity's annotated view fields to views found under a root view, and
 * sends clicks on the back, advisory and type-selector views to its clicked method. Each lookup
 * throws if the id is absent or the view has the wrong type. unbind clears the fields and
 * listeners and may run only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.MyListView;

public class QuestionRecordActivity_ViewBinding implements Unbinder {
    private QuestionRecordActivity target;

    private View view7f0905bf;
    private View view7f0905c0;
    private View view7f090786;

    /**
     * With no root given, views are looked up under the activity window's decor view, so the
     * content view must already be set.
     */
    public QuestionRecordActivity_ViewBinding(QuestionRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionRecordActivity_ViewBinding(final QuestionRecordActivity target, View source) {
        this.target = target;

        View view;
        target.question_record_select_subject_img = Utils.findRequiredViewAsType(source, R.id.question_record_select_subject_img, "field 'question_record_select_subject_img'", ImageView.class);
        target.question_record_select_type_img = Utils.findRequiredViewAsType(source, R.id.question_record_select_type_img, "field 'question_record_select_type_img'", ImageView.class);
        target.waterdrop_mylistview_o = Utils.findRequiredViewAsType(source, R.id.waterdrop_mylistview_o, "field 'waterdrop_mylistview_o'", MyListView.class);
        target.question_record_select_type_name = Utils.findRequiredViewAsType(source, R.id.question_record_select_type_name, "field 'question_record_select_type_name'", TextView.class);
        target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
        // The advisory view is both a bound field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.main_top_advisory, "field 'main_top_advisory' and method 'clicked'");
        target.main_top_advisory = Utils.castView(view, R.id.main_top_advisory, "field 'main_top_advisory'", TextView.class);
        // These three fields keep the clickable views so unbind can detach their listeners.
        view7f0905bf = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        target.question_record_subject_name = Utils.findRequiredViewAsType(source, R.id.question_record_subject_name, "field 'question_record_subject_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_top_back, "method 'clicked'");
        view7f0905c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_record_select_type, "method 'clicked'");
        view7f090786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionRecordActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.question_record_select_subject_img = null;
        target.question_record_select_type_img = null;
        target.waterdrop_mylistview_o = null;
        target.question_record_select_type_name = null;
        target.main_top_title = null;
        target.main_top_advisory = null;
        target.question_record_subject_name = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // hold it.
        view7f0905bf.setOnClickListener(null);
        view7f0905bf = null;
        view7f0905c0.setOnClickListener(null);
        view7f0905c0 = null;
        view7f090786.setOnClickListener(null);
        view7f090786 = null;
    }
}
