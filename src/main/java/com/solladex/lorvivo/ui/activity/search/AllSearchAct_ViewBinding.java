/*
 * Connects AllSearchAct to its layout. Six views are found under a root and stored in the
 * activity's fields. Three of them, the finish, clear and search views, forward clicks to
 * onViewClicked through debouncing listeners. Those three views are also kept here so unbind can
 * detach their listeners as well as null the activity's fields.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.R;

public class AllSearchAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private AllSearchAct target;

  /**
   * Kept only so unbind can remove this view's listener; the two view fields below serve the same
   * purpose.
   */
  private View imgFinishView;

  private View imgClearView;

  private View tvSearchView;

  public AllSearchAct_ViewBinding(AllSearchAct target) {
    // Roots the lookups at the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllSearchAct_ViewBinding(final AllSearchAct target, View source) {
    this.target = target;

    View view;
    // Finding the view untyped first lets the same instance receive both the field and the
    // listener; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // A DebouncingOnClickListener ignores clicks on any debounced view until the main thread
    // re-enables them, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllSearchAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.etSearch = null;
    target.imgClear = null;
    target.tvSearch = null;
    target.tablayout = null;
    target.vpSearch = null;

    // Removing the listeners stops the views from calling into the activity after unbind. A second
    // unbind already fails at the null check above.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
