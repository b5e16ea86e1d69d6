/*
 * Fills the activity's four view fields by looking up their ids under a root view, and clears them
 * again on unbind.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.R;

public class PersonalAnswersActivity_ViewBinding implements Unbinder {
  private PersonalAnswersActivity target;

  @UiThread
  public PersonalAnswersActivity_ViewBinding(PersonalAnswersActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAnswersActivity_ViewBinding(PersonalAnswersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error.
    target.mAnswersBack = Utils.findRequiredViewAsType(source, R.id.personal_answers_back, "field 'mAnswersBack'", TextView.class);
    target.mAnswersTitle = Utils.findRequiredViewAsType(source, R.id.personal_answers_title, "field 'mAnswersTitle'", TextView.class);
    target.mAnswersTabLayout = Utils.findRequiredViewAsType(source, R.id.personal_answers_tablayout, "field 'mAnswersTabLayout'", XTabLayout.class);
    target.mAnswersViewPager = Utils.findRequiredViewAsType(source, R.id.personal_answers_viewpager, "field 'mAnswersViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAnswersActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mAnswersBack = null;
    target.mAnswersTitle = null;
    target.mAnswersTabLayout = null;
    target.mAnswersViewPager = null;
  }
}
