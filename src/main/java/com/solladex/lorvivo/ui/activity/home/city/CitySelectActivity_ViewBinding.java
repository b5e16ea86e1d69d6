/*
 * Binds the views of CitySelectActivity's layout onto its fields with ButterKnife and sends clicks
 * on the close image to onViewClicked. unbind undoes both steps, so it must run once after
 * construction, while the activity still holds those views.
 */
package com.solladex.lorvivo.ui.activity.home.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View imgFinishView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, so a layout without this image fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.img_finish, "field 'ivDismiss'", ImageView.class);
    imgFinishView = view;
    // The debouncing listener drops a click that comes too soon after one already handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choose_location, "field 'recyclerView'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.sib_choose_location, "field 'sideIndexBar'", SideIndexBar.class);
    target.rtvHint = Utils.findRequiredViewAsType(source, R.id.rtv_choose_location_hint, "field 'rtvHint'", RTextView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.sideIndexBar = null;
    target.rtvHint = null;

    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
