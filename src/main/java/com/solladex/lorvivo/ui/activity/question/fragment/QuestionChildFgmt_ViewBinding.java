/*
 * Connects a QuestionChildFgmt's fields to the views of its layout and sends clicks on nine views
 * to the fragment's Clicked(View). The constructor finds each view by id under the source, casts
 * it to the field's declared type and assigns it. Each clickable view is also stored privately for
 * unbind. Four clickable views (everyday, history, report, collection) get no field, and
 * load_view, question_child_my_listview and question_wrong_num get a field but no click handler.
 * unbind releases all of these and throws if it is called twice.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.MyListView;

public class QuestionChildFgmt_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the binding as already
     * released.
     */
    private QuestionChildFgmt target;

    /**
     * Kept only so unbind can reach each view whose click listener it must remove.
     */
    private View view2131628128;

    private View view2131628123;

    private View view2131628124;

    private View view2131628125;

    private View view2131628126;

    private View view2131628127;

    private View view2131628121;

    private View view2131628120;

    private View view2131628119;

    /**
     * Each lookup is required, so an id missing from the inflated layout stops the binding here
     * instead of leaving the fragment with a null view.
     */
    public QuestionChildFgmt_ViewBinding(final QuestionChildFgmt target, View source) {
        this.target = target;

        View view;
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LinearLayout.class);
        // This view is both stored on the fragment and made clickable, so it gets a cast and a
        // listener.
        view = Utils.findRequiredView(source, R.id.question_child_img_banner, "field 'question_child_img_banner' and method 'Clicked'");
        target.question_child_img_banner = Utils.castView(view, R.id.question_child_img_banner, "field 'question_child_img_banner'", ImageView.class);
        view2131628128 = view;
        // Every listener forwards to Clicked with the clicked view, so the fragment tells the nine
        // sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        // Cast to MyListView, so the layout must place that widget or a subclass at this id.
        target.question_child_my_listview = Utils.findRequiredViewAsType(source, R.id.question_child_my_listview, "field 'question_child_my_listview'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.question_child_simulation, "field 'question_child_simulation' and method 'Clicked'");
        target.question_child_simulation = Utils.castView(view, R.id.question_child_simulation, "field 'question_child_simulation'", TextView.class);
        view2131628123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_child_test_before, "field 'question_child_test_before' and method 'Clicked'");
        target.question_child_test_before = Utils.castView(view, R.id.question_child_test_before, "field 'question_child_test_before'", TextView.class);
        view2131628124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_child_test_before_img, "field 'question_child_test_before_img' and method 'Clicked'");
        // Cast to TextView as the field requires; any other widget at this id makes castView fail
        // at bind time.
        target.question_child_test_before_img = Utils.castView(view, R.id.question_child_test_before_img, "field 'question_child_test_before_img'", TextView.class);
        view2131628125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_child_wrong, "field 'question_child_wrong' and method 'Clicked'");
        target.question_child_wrong = Utils.castView(view, R.id.question_child_wrong, "field 'question_child_wrong'", RelativeLayout.class);
        view2131628126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        target.question_wrong_num = Utils.findRequiredViewAsType(source, R.id.question_wrong_num, "field 'question_wrong_num'", TextView.class);
        // For this one and the next three ids only the click is bound; the fragment holds no
        // reference to these views.
        view = Utils.findRequiredView(source, R.id.question_child_everyday, "method 'Clicked'");
        view2131628127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_child_history, "method 'Clicked'");
        view2131628121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_child_report, "method 'Clicked'");
        view2131628120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_child_collection, "method 'Clicked'");
        view2131628119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionChildFgmt target = this.target;
        // Calling unbind twice reaches this with target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to views from the old layout.
        target.load_view = null;
        target.question_child_img_banner = null;
        target.question_child_my_listview = null;
        target.question_child_simulation = null;
        target.question_child_test_before = null;
        target.question_child_test_before_img = null;
        target.question_child_wrong = null;
        target.question_wrong_num = null;

        // Each listener captures the fragment, so it is removed before the view reference is
        // dropped; otherwise the view would keep the fragment reachable.
        view2131628128.setOnClickListener(null);
        view2131628128 = null;
        view2131628123.setOnClickListener(null);
        view2131628123 = null;
        view2131628124.setOnClickListener(null);
        view2131628124 = null;
        view2131628125.setOnClickListener(null);
        view2131628125 = null;
        view2131628126.setOnClickListener(null);
        view2131628126 = null;
        view2131628127.setOnClickListener(null);
        view2131628127 = null;
        view2131628121.setOnClickListener(null);
        view2131628121 = null;
        view2131628120.setOnClickListener(null);
        view2131628120 = null;
        // The last of the nine listeners; after this the binding holds no views and no fragment.
        view2131628119.setOnClickListener(null);
        view2131628119 = null;
    }
}
