/*
 * Looks up the four views CityWorkSelectActivity declares with @BindView under a root view and
 * assigns them to its fields. It also wires the back view's clicks to onViewClicked. unbind undoes
 * both and may run only once.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CityWorkSelectActivity_ViewBinding implements Unbinder {
  private CityWorkSelectActivity target;

  private View tradesCategoriesBackView;

  @UiThread
  public CityWorkSelectActivity_ViewBinding(CityWorkSelectActivity target) {
    // With no root given, the activity window's decor view is used, so every id is searched in the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityWorkSelectActivity_ViewBinding(final CityWorkSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // fails here rather than later.
    target.trades_categories_left_recyclerview = Utils.findRequiredViewAsType(source, R.id.trades_categories_left_recyclerview, "field 'trades_categories_left_recyclerview'", RecyclerView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.selet_city_taglayout, "field 'rightLayout'", TagFlowLayout.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.tv_course_details_title = Utils.findRequiredViewAsType(source, R.id.tv_course_details_title, "field 'tv_course_details_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trades_categories_back, "method 'onViewClicked'");
    tradesCategoriesBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's dispatch
    // completes, which keeps a double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityWorkSelectActivity target = this.target;
    // target is set to null below, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trades_categories_left_recyclerview = null;
    target.rightLayout = null;
    target.load_layout = null;
    target.tv_course_details_title = null;

    // The listener holds the activity, so clearing it releases that reference along with the view.
    tradesCategoriesBackView.setOnClickListener(null);
    tradesCategoriesBackView = null;
  }
}
