/*
 * Binds the views of a QuestionAllBankFgmt layout to the fragment's fields and sends clicks on six
 * of them to the fragment's one Clicked(View) method. The constructor looks up each view by id
 * under the source view, casts it to the field's type and stores it on the target. Clickable views
 * are also kept in private fields so that unbind can detach their listeners later. unbind clears
 * every field and listener and works once; a second call throws.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.imgview.FlyImageView;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.solladex.lorvivo.widget.textview.ScrollingDigitalAnimationTextView;

public class QuestionAllBankFgmt_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how unbind detects a repeat call.
     */
    private QuestionAllBankFgmt target;

    /**
     * These view fields exist only so unbind can remove the click listeners; three of them
     * (question_all_zx, question_all_list_zx, question_child_add_child) have no field on the
     * target.
     */
    private View view2131627031;

    private View view2131627036;

    private View view2131627037;

    private View view2131627038;

    private View view2131627034;

    private View view2131627035;

    /**
     * Every id is searched under source and every lookup is required, so a layout missing any of
     * these ids fails here rather than leaving a null field on the fragment.
     */
    public QuestionAllBankFgmt_ViewBinding(final QuestionAllBankFgmt target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports
        // everything that needed this view.
        view = Utils.findRequiredView(source, R.id.tv_search_question, "field 'tv_search_question' and method 'Clicked'");
        target.tv_search_question = Utils.castView(view, R.id.tv_search_question, "field 'tv_search_question'", TextView.class);
        view2131627031 = view;
        // All six listeners call the same Clicked, so the fragment tells them apart by the view
        // passed in as p0; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        // Views without click handling are found and cast in one call.
        target.tv_search_question_num = Utils.findRequiredViewAsType(source, R.id.tv_search_question_num, "field 'tv_search_question_num'", ScrollingDigitalAnimationTextView.class);
        target.question_all_list_tablayout = Utils.findRequiredViewAsType(source, R.id.question_all_list_tablayout, "field 'question_all_list_tablayout'", TabLayout.class);
        target.question_all_list_viewPager = Utils.findRequiredViewAsType(source, R.id.question_all_list_viewPager, "field 'question_all_list_viewPager'", ViewPager.class);
        target.question_all_bank_relativielayout = Utils.findRequiredViewAsType(source, R.id.question_all_bank_relativielayout, "field 'question_all_bank_relativielayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_home_sign, "field 'img_home_sign' and method 'Clicked'");
        target.img_home_sign = Utils.castView(view, R.id.img_home_sign, "field 'img_home_sign'", ImageView.class);
        view2131627036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_quick_layout, "field 'mQuickLayout' and method 'Clicked'");
        // Cast to LinearLayout, so the view at this id must be a LinearLayout or a subclass, or
        // the cast fails here.
        target.mQuickLayout = Utils.castView(view, R.id.question_quick_layout, "field 'mQuickLayout'", LinearLayout.class);
        view2131627037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        target.mQuickFirst = Utils.findRequiredViewAsType(source, R.id.question_quick_first, "field 'mQuickFirst'", ImageView.class);
        target.mQuickSecond = Utils.findRequiredViewAsType(source, R.id.question_quick_second, "field 'mQuickSecond'", ImageView.class);
        target.mQuickThird = Utils.findRequiredViewAsType(source, R.id.question_quick_third, "field 'mQuickThird'", ImageView.class);
        target.mQuickFlyImg = Utils.findRequiredViewAsType(source, R.id.question_quick_fly, "field 'mQuickFlyImg'", FlyImageView.class);
        target.et_search_question = Utils.findRequiredViewAsType(source, R.id.et_search_question, "field 'et_search_question'", EditText.class);
        // Bound only for clicks: the target gets no reference to this view, so it is reachable
        // only through view2131627038.
        view = Utils.findRequiredView(source, R.id.question_all_zx, "method 'Clicked'");
        view2131627038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_all_list_zx, "method 'Clicked'");
        view2131627034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_child_add_child, "method 'Clicked'");
        view2131627035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionAllBankFgmt target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails the check above.
        this.target = null;

        // Nulling the fields stops the fragment from holding views that belong to a layout it no
        // longer uses.
        target.tv_search_question = null;
        target.tv_search_question_num = null;
        target.question_all_list_tablayout = null;
        target.question_all_list_viewPager = null;
        target.question_all_bank_relativielayout = null;
        target.img_home_sign = null;
        target.mQuickLayout = null;
        target.mQuickFirst = null;
        target.mQuickSecond = null;
        target.mQuickThird = null;
        target.mQuickFlyImg = null;
        target.et_search_question = null;

        // Each anonymous listener captures the fragment, so removing the listeners stops the views
        // from keeping it reachable after unbind.
        view2131627031.setOnClickListener(null);
        view2131627031 = null;
        view2131627036.setOnClickListener(null);
        view2131627036 = null;
        view2131627037.setOnClickListener(null);
        view2131627037 = null;
        view2131627038.setOnClickListener(null);
        view2131627038 = null;
        view2131627034.setOnClickListener(null);
        view2131627034 = null;
        view2131627035.setOnClickListener(null);
        view2131627035 = null;
    }
}
