/*
 * Binds the learning-record activity's fields to views in its layout and sends eight clickable
 * views to the activity's single clicked(View) handler. The constructor does every lookup and
 * attaches every listener at once. unbind() reverses this by nulling the activity's fields and
 * detaching each listener it set. The binding keeps its own references to the clicked views only
 * so that unbind() can remove their listeners later.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.chart.view.LineChartView;

public class PersonalLearnRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind(), and that null is how a second unbind() call
   * is detected.
   */
  private PersonalLearnRecordActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind() can
   * detach it.
   */
  private View lrAdView;

  private View itlBackView;

  private View lrCrLoadMoreView;

  private View lrChLoadMoreView;

  private View lrLookMoreView;

  private View lrShareBtnView;

  private View lrWxBtnView;

  private View itlExplainView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set before
   * this runs, or the required lookups fail.
   */
  public PersonalLearnRecordActivity_ViewBinding(PersonalLearnRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalLearnRecordActivity_ViewBinding(final PersonalLearnRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // absent from source, so a layout without lr_ad fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.lr_ad, "field 'lr_ad' and method 'clicked'");
    target.lr_ad = Utils.castView(view, R.id.lr_ad, "field 'lr_ad'", ImageView.class);
    lrAdView = view;
    // The debounced listener ignores rapid repeat clicks and passes the clicked view to clicked,
    // so the activity can tell the eight sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.personal_days = Utils.findRequiredViewAsType(source, R.id.personal_days, "field 'personal_days'", TextView.class);
    target.personal_dids = Utils.findRequiredViewAsType(source, R.id.personal_dids, "field 'personal_dids'", TextView.class);
    target.personal_correct_rate = Utils.findRequiredViewAsType(source, R.id.personal_correct_rate, "field 'personal_correct_rate'", TextView.class);
    target.lr_ch_all_time = Utils.findRequiredViewAsType(source, R.id.lr_ch_all_time, "field 'lr_ch_all_time'", TextView.class);
    target.lr_cr_chart = Utils.findRequiredViewAsType(source, R.id.lr_cr_chart, "field 'lr_cr_chart'", LineChartView.class);
    target.lr_ch_chart = Utils.findRequiredViewAsType(source, R.id.lr_ch_chart, "field 'lr_ch_chart'", LineChartView.class);
    target.lr_cr_scroll = Utils.findRequiredViewAsType(source, R.id.lr_cr_scroll, "field 'lr_cr_scroll'", HorizontalScrollView.class);
    target.lr_ch_scroll = Utils.findRequiredViewAsType(source, R.id.lr_ch_scroll, "field 'lr_ch_scroll'", HorizontalScrollView.class);
    target.lr_rv = Utils.findRequiredViewAsType(source, R.id.lr_rv, "field 'lr_rv'", RecyclerView.class);
    // load_view is kept as a plain View, so no cast is made and any widget type fits.
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    // From here on, each view gets only a click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.itl_back, "method 'clicked'");
    itlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_cr_load_more, "method 'clicked'");
    lrCrLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_ch_load_more, "method 'clicked'");
    lrChLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_look_more, "method 'clicked'");
    lrLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_share_btn, "method 'clicked'");
    lrShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_wx_btn, "method 'clicked'");
    lrWxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_explain, "method 'clicked'");
    itlExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalLearnRecordActivity target = this.target;
    // A second call fails fast here instead of calling methods on the listener views that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind() hit the check above.
    this.target = null;

    target.lr_ad = null;
    target.personal_days = null;
    target.personal_dids = null;
    target.personal_correct_rate = null;
    target.lr_ch_all_time = null;
    target.lr_cr_chart = null;
    target.lr_ch_chart = null;
    target.lr_cr_scroll = null;
    target.lr_ch_scroll = null;
    target.lr_rv = null;
    target.load_view = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so a view
    // that outlives it does not keep it reachable.
    lrAdView.setOnClickListener(null);
    lrAdView = null;
    itlBackView.setOnClickListener(null);
    itlBackView = null;
    lrCrLoadMoreView.setOnClickListener(null);
    lrCrLoadMoreView = null;
    lrChLoadMoreView.setOnClickListener(null);
    lrChLoadMoreView = null;
    lrLookMoreView.setOnClickListener(null);
    lrLookMoreView = null;
    lrShareBtnView.setOnClickListener(null);
    lrShareBtnView = null;
    lrWxBtnView.setOnClickListener(null);
    lrWxBtnView = null;
    itlExplainView.setOnClickListener(null);
    itlExplainView = null;
  }
}
