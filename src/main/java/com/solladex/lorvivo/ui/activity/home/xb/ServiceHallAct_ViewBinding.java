/*
 * Binds ServiceHallAct's view fields to views found by id under a root view, and routes clicks on
 * eight views to the activity's onViewClicked. Views that are only clicked are kept in private
 * fields so that unbind can detach their listeners. unbind clears the activity's fields and
 * listeners, and works only once per binding.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class ServiceHallAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ServiceHallAct target;

  private View rtvOneView;
  private View rtvTwoView;
  private View rtvThreeView;
  private View rtvFourView;
  private View wechatView;
  private View serviceView;
  private View backView;
  private View searchView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public ServiceHallAct_ViewBinding(ServiceHallAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceHallAct_ViewBinding(final ServiceHallAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type, so the layout must contain every bound id.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LinearLayout.class);
    target.rvServiceHall = Utils.findRequiredViewAsType(source, R.id.rv_service_hall, "field 'rvServiceHall'", RecyclerView.class);
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
    target.rv_two = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rv_two'", RecyclerView.class);
    target.rv_three = Utils.findRequiredViewAsType(source, R.id.rv_three, "field 'rv_three'", RecyclerView.class);
    target.rv_four = Utils.findRequiredViewAsType(source, R.id.rv_four, "field 'rv_four'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tv_dy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tv_dy'", RelativeLayout.class);
    target.tv_cj = Utils.findRequiredViewAsType(source, R.id.tv_cj, "field 'tv_cj'", RelativeLayout.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_kaos, "field 'tv_ks'", RelativeLayout.class);
    // One local is reused for each clickable view: it is found, cast if the activity keeps a field
    // for it, stored for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rtv_one, "field 'rtv_one' and method 'onViewClicked'");
    target.rtv_one = Utils.castView(view, R.id.rtv_one, "field 'rtv_one'", RTextView.class);
    rtvOneView = view;
    // DebouncingOnClickListener from ButterKnife filters rapid repeat clicks before forwarding the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_two, "field 'rtv_two' and method 'onViewClicked'");
    target.rtv_two = Utils.castView(view, R.id.rtv_two, "field 'rtv_two'", RTextView.class);
    rtvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_three, "field 'rtv_three' and method 'onViewClicked'");
    target.rtv_three = Utils.castView(view, R.id.rtv_three, "field 'rtv_three'", RTextView.class);
    rtvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_four, "field 'rtv_four' and method 'onViewClicked'");
    target.rtv_four = Utils.castView(view, R.id.rtv_four, "field 'rtv_four'", RTextView.class);
    rtvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids are bound for clicks only; the activity has no field for them, so only this
    // class holds the reference.
    view = Utils.findRequiredView(source, R.id.img_mine_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serach, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before touching anything, so a repeated call fails fast instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    ServiceHallAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.loadView = null;
    target.rvServiceHall = null;
    target.rv_one = null;
    target.rv_two = null;
    target.rv_three = null;
    target.rv_four = null;
    target.scroll = null;
    target.tv_dy = null;
    target.tv_cj = null;
    target.tv_ks = null;
    target.rtv_one = null;
    target.rtv_two = null;
    target.rtv_three = null;
    target.rtv_four = null;

    // Each stored click view has its listener removed before its reference is dropped, so later
    // clicks no longer reach the activity.
    rtvOneView.setOnClickListener(null);
    rtvOneView = null;
    rtvTwoView.setOnClickListener(null);
    rtvTwoView = null;
    rtvThreeView.setOnClickListener(null);
    rtvThreeView = null;
    rtvFourView.setOnClickListener(null);
    rtvFourView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
