/*
 * Butter Knife view binding for EditIntentionActivity. It resolves the back button, the scroll
 * container, six pairs of a label and a TagFlowLayout (industry, type, station, city, salary,
 * ability), and the save and delete buttons into the activity's fields. unbind releases them
 * again. All lookups are required, so the activity's layout must contain every id.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditIntentionActivity_ViewBinding implements Unbinder {
    private EditIntentionActivity target;

    @UiThread
    public EditIntentionActivity_ViewBinding(EditIntentionActivity target) {
        // With the decor view as root, every id is searched across the activity's full window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditIntentionActivity_ViewBinding(EditIntentionActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view class makes findRequiredViewAsType throw, and the quoted
        // field text names the field in the error.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_back, "field 'mTopBackTv'", TextView.class);
        // scrollView is cast to NestedScrollView, so the view with this id must be that class.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.edit_intention_scrollView, "field 'scrollView'", NestedScrollView.class);
        // Each label is bound next to its tag layout; the pair shares an edit_intention_ id, and
        // the layout's id adds a _tagLayout suffix.
        target.mIndustryEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_industry, "field 'mIndustryEditTv'", TextView.class);
        target.mIndustryTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_industry_tagLayout, "field 'mIndustryTagLayout'", TagFlowLayout.class);
        target.mTypeEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_type, "field 'mTypeEditTv'", TextView.class);
        target.mTypeTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_type_tagLayout, "field 'mTypeTagLayout'", TagFlowLayout.class);
        target.mStationEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_station, "field 'mStationEditTv'", TextView.class);
        target.mStationTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_station_tagLayout, "field 'mStationTagLayout'", TagFlowLayout.class);
        target.mCityEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_city, "field 'mCityEditTv'", TextView.class);
        target.mCityTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_city_tagLayout, "field 'mCityTagLayout'", TagFlowLayout.class);
        target.mSalaryEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_salary, "field 'mSalaryEditTv'", TextView.class);
        target.mSalaryTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_salary_tagLayout, "field 'mSalaryTagLayout'", TagFlowLayout.class);
        target.mAbilityEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_ability, "field 'mAbilityEditTv'", TextView.class);
        target.mAbilityTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_ability_tagLayout, "field 'mAbilityTagLayout'", TagFlowLayout.class);
        // Save and delete are cast to RTextView, so those ids must hold that widget type.
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_save, "field 'mSaveTv'", RTextView.class);
        target.edit_intention_delete = Utils.findRequiredViewAsType(source, R.id.edit_intention_delete, "field 'edit_intention_delete'", RTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes a repeated unbind fail fast with
        // IllegalStateException.
        EditIntentionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen fields are reset here. A new bound field needs both a lookup in the
        // constructor and a reset in this method.
        target.mTopBackTv = null;
        target.scrollView = null;
        target.mIndustryEditTv = null;
        target.mIndustryTagLayout = null;
        target.mTypeEditTv = null;
        target.mTypeTagLayout = null;
        target.mStationEditTv = null;
        target.mStationTagLayout = null;
        target.mCityEditTv = null;
        target.mCityTagLayout = null;
        target.mSalaryEditTv = null;
        target.mSalaryTagLayout = null;
        target.mAbilityEditTv = null;
        target.mAbilityTagLayout = null;
        target.mSaveTv = null;
        target.edit_intention_delete = null;
    }
}
