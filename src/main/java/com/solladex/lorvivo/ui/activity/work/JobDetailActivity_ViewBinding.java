/*
 * Binds JobDetailActivity's six view fields to their layout ids and clears them again on unbind.
 * Each lookup through Utils.findRequiredViewAsType throws if the id is absent or the view has a
 * different type, so the layout must contain all six with matching classes.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class JobDetailActivity_ViewBinding implements Unbinder {
  private JobDetailActivity target;

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target, View source) {
    this.target = target;

    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.job_detail_back, "field 'mBackTv'", ImageView.class);
    target.mCollectionImg = Utils.findRequiredViewAsType(source, R.id.job_detail_collection, "field 'mCollectionImg'", ImageView.class);
    target.mShareImg = Utils.findRequiredViewAsType(source, R.id.job_detail_share, "field 'mShareImg'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.job_detail_pager, "field 'mViewPager'", ViewPager.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.job_detail_slide, "field 'mCoverLayout'", RelativeLayout.class);
    target.mKnowsTv = Utils.findRequiredViewAsType(source, R.id.job_detail_knows, "field 'mKnowsTv'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailActivity target = this.target;
    // A second unbind throws here. Clearing target just below is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fields are cleared after target is released, so the activity stops holding its views once
    // unbound.
    this.target = null;

    target.mBackTv = null;
    target.mCollectionImg = null;
    target.mShareImg = null;
    target.mViewPager = null;
    target.mCoverLayout = null;
    target.mKnowsTv = null;
  }
}
