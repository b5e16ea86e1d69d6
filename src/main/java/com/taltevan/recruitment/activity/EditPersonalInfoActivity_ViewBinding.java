/*
 * Links each of the activity's view fields to the view with the matching ID in the layout, failing
 * if any view is missing or has the wrong type. unbind clears them again. After unbind, the
 * activity's callbacks see null views and skip their work. A second call to unbind throws.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;
import com.taltevan.widget.RoundImageView;

/**
 * Description: (修改个人信息)
 */
public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
    private EditPersonalInfoActivity target;

    @UiThread
    public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
        // With only the activity given, its window's decor view is used as the root to search for
        // views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails for a missing or wrongly typed view, and the quoted field
        // name identifies which field it was.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_title, "field 'mTopTitleTv'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.edit_personal_scrollView, "field 'mScrollView'", ScrollView.class);

        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.edit_personal_head_img, "field 'mHeadImage'", RoundImageView.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_name_edit, "field 'mNameEdit'", EditText.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_sex_edit, "field 'mSexTv'", TextView.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_birthday_edit, "field 'mBirthdayTv'", TextView.class);
        target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_address_edit, "field 'mAddressEdit'", TextView.class);
        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_phone_edit, "field 'mPhoneEdit'", EditText.class);
        target.mMailEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_mail_edit, "field 'mMailEdit'", EditText.class);
        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.edit_personal_save, "field 'mSaveBtn'", TextView.class);


    }

    @CallSuper
    @Override
    public void unbind() {
        EditPersonalInfoActivity target = this.target;
        // Clearing the target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field is set back to null. The activity's network callbacks check for this before
        // touching the UI.
        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mScrollView = null;

        target.mHeadImage = null;
        target.mNameEdit = null;
        target.mSexTv = null;
        target.mBirthdayTv = null;
        target.mAddressEdit = null;
        target.mPhoneEdit = null;
        target.mMailEdit = null;
        target.mSaveBtn = null;
    }
}
