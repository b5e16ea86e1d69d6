/*
 * Connects JobDescriptionActivity to its layout: the constructor looks up the pager, the guide
 * text and the guide overlay into the activity's fields and routes clicks from five views to its
 * Clicked method. Each clicked view is also kept in a field here so unbind can remove its
 * listener. unbind clears all of it and may run once per binding.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;

public class JobDescriptionActivity_ViewBinding implements Unbinder {
  private JobDescriptionActivity target;

  private View view2131493247;

  private View view2131493421;

  private View view2131493108;

  private View view2131493462;

  private View view2131493057;

  @UiThread
  public JobDescriptionActivity_ViewBinding(JobDescriptionActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDescriptionActivity_ViewBinding(final JobDescriptionActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field or method when an id is
    // missing from the layout, so the layout and these bindings must stay in step.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_job_description, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_i_see, "field 'tv_i_see' and method 'Clicked'");
    target.tv_i_see = Utils.castView(view, R.id.tv_i_see, "field 'tv_i_see'", TextView.class);
    // tv_i_see and layout_slide are both activity fields and click sources, so each is cast into
    // the activity and also kept here for unbind.
    view2131493421 = view;
    // DebouncingOnClickListener passes one click to doClick and ignores further clicks until the
    // main thread next runs its posted reset, so a quick double tap gives one Clicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_slide, "field 'layout_slide' and method 'Clicked'");
    target.layout_slide = Utils.castView(view, R.id.layout_slide, "field 'layout_slide'", RelativeLayout.class);
    view2131493108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // The back, shield and share views are only click sources, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.question_answers_back, "method 'Clicked'");
    view2131493247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shield, "method 'Clicked'");
    view2131493462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'Clicked'");
    view2131493057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDescriptionActivity target = this.target;
    // A second unbind on the same binding throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tv_i_see = null;
    target.layout_slide = null;

    view2131493421.setOnClickListener(null);
    view2131493421 = null;
    view2131493108.setOnClickListener(null);
    view2131493108 = null;
    view2131493247.setOnClickListener(null);
    view2131493247 = null;
    view2131493462.setOnClickListener(null);
    view2131493462 = null;
    view2131493057.setOnClickListener(null);
    view2131493057 = null;
  }
}
