/*
 * Binds the personal-info editing screen's twelve views into fields of an
 * IEditPersonalInfoActivity, and releases them later. The one-argument constructor passes the
 * window's decor view as the lookup root to the two-argument constructor, which does every lookup.
 * unbind reverses the binding and may run only once.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;

public class IEditPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. It becomes null afterwards, which marks the bindings
   * as cleared.
   */
  private IEditPersonalInfoActivity target;

  @UiThread
  public IEditPersonalInfoActivity_ViewBinding(IEditPersonalInfoActivity target) {
    // The decor view is the root of the whole window, so each id below is searched in the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IEditPersonalInfoActivity_ViewBinding(IEditPersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the error
    // names the field. The fields are assigned directly, so none of them can be private in the
    // activity.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_back, "field 'mTopBackTv'", TextView.class);
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_title, "field 'mTopTitleTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.edit_personal_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.edit_personal_head_img, "field 'mHeadImage'", CircleImageView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_name_edit, "field 'mNameEdit'", EditText.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_sex_edit, "field 'mSexTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_birthday_edit, "field 'mBirthdayTv'", TextView.class);
    // mAddressEdit is bound as a plain TextView, unlike the EditText fields around it, so code
    // using it can rely only on TextView methods.
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_address_edit, "field 'mAddressEdit'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mMailEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_mail_edit, "field 'mMailEdit'", EditText.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.edit_personal_save, "field 'mSaveBtn'", RTextView.class);
    target.mWxEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_wx_edit, "field 'mWxEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IEditPersonalInfoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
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
    target.mWxEdit = null;
  }
}
