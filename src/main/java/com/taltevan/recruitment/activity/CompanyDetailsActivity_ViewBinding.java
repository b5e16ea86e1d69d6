/*
 * Connects CompanyDetailsActivity to its layout. The constructor finds fifteen views by id in the
 * source view and stores them in the activity's fields. It then attaches debouncing click
 * listeners to five more views, and each listener forwards to the activity's Clicked method. The
 * five clicked views are kept in fields so that unbind can detach their listeners later. unbind
 * works once: it nulls every activity field and listener reference, and a second call throws.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;
import com.taltevan.recruitment.view.PulToLeftViewGroupl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind uses that null to detect a repeated
   * call.
   */
  private CompanyDetailsActivity target;

  /**
   * The view7f… fields each hold one view that got a click listener in the constructor, so unbind
   * can remove it again.
   */
  private View view7f080219;

  private View view7f080492;

  private View view7f0803d8;

  private View view7f0803d4;

  private View view7f08033c;

  @UiThread
  public CompanyDetailsActivity_ViewBinding(CompanyDetailsActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be inflated or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailsActivity_ViewBinding(final CompanyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.rv_profession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'rv_profession'", RecyclerView.class);
    target.rv_hsv_type_content = Utils.findRequiredViewAsType(source, R.id.rv_hsv_type_content, "field 'rv_hsv_type_content'", RecyclerView.class);
    target.moved_view = Utils.findRequiredViewAsType(source, R.id.moved_view, "field 'moved_view'", LinearLayout.class);
    target.pull_group = Utils.findRequiredViewAsType(source, R.id.pull_group, "field 'pull_group'", PulToLeftViewGroupl.class);
    target.tv_firm_name = Utils.findRequiredViewAsType(source, R.id.tv_firm_name, "field 'tv_firm_name'", TextView.class);
    target.tv_industry_num = Utils.findRequiredViewAsType(source, R.id.tv_industry_num, "field 'tv_industry_num'", TextView.class);
    target.tv_industry_website = Utils.findRequiredViewAsType(source, R.id.tv_industry_website, "field 'tv_industry_website'", TextView.class);
    target.img_firm_logo = Utils.findRequiredViewAsType(source, R.id.img_firm_logo, "field 'img_firm_logo'", ImageView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_responsibility = Utils.findRequiredViewAsType(source, R.id.tv_responsibility, "field 'tv_responsibility'", TextView.class);
    target.tv_look_all = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'tv_look_all'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.view_no_data_layout = Utils.findRequiredViewAsType(source, R.id.view_no_data_layout, "field 'view_no_data_layout'", LinearLayout.class);
    target.tv_my_bottom_line = Utils.findRequiredViewAsType(source, R.id.tv_my_bottom_line, "field 'tv_my_bottom_line'", TextView.class);
    // Click targets are found without a type check because they only need setOnClickListener. The
    // local view is reused for each of the five and then copied into its own field.
    view = Utils.findRequiredView(source, R.id.question_answers_back, "method 'Clicked'");
    view7f080219 = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the clicked view to
    // Clicked, which can tell the five sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goto_map, "method 'Clicked'");
    view7f080492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shield, "method 'Clicked'");
    view7f0803d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'Clicked'");
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'Clicked'");
    view7f08033c = view;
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
    CompanyDetailsActivity target = this.target;
    // A second unbind fails with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of this layout.
    target.rv_profession = null;
    target.rv_hsv_type_content = null;
    target.moved_view = null;
    target.pull_group = null;
    target.tv_firm_name = null;
    target.tv_industry_num = null;
    target.tv_industry_website = null;
    target.img_firm_logo = null;
    target.tv_site = null;
    target.tv_distance = null;
    target.tv_responsibility = null;
    target.tv_look_all = null;
    target.smartRefresh = null;
    target.view_no_data_layout = null;
    target.tv_my_bottom_line = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners, which capture the activity.
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f080492.setOnClickListener(null);
    view7f080492 = null;
    view7f0803d8.setOnClickListener(null);
    view7f0803d8 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
    view7f08033c.setOnClickListener(null);
    view7f08033c = null;
  }
}
