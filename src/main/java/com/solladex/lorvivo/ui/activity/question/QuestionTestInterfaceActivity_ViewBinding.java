/*
 * ButterKnife view binding for QuestionTestInterfaceActivity. The constructor looks up the
 * required views by id and assigns them to the activity's fields. It sends clicks on the answer
 * button, the start button and the top back view to the activity's clicked method through
 * debouncing listeners. unbind clears those fields and listeners and can be called only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class QuestionTestInterfaceActivity_ViewBinding implements Unbinder {
  private QuestionTestInterfaceActivity target;

  /**
   * Click views are kept so that unbind can remove their listeners.
   */
  private View tifIstestClickView;
  private View tifBtstartClickView;
  private View mainTopBackClickView;

  public QuestionTestInterfaceActivity_ViewBinding(QuestionTestInterfaceActivity target) {
    // Without an explicit root view, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionTestInterfaceActivity_ViewBinding(final QuestionTestInterfaceActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view is not a TextView.
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    target.tif_back = Utils.findRequiredViewAsType(source, R.id.tif_back, "field 'tif_back'", TextView.class);
    target.tif_num = Utils.findRequiredViewAsType(source, R.id.tif_num, "field 'tif_num'", TextView.class);
    target.tif_time = Utils.findRequiredViewAsType(source, R.id.tif_time, "field 'tif_time'", TextView.class);
    target.tif_standard = Utils.findRequiredViewAsType(source, R.id.tif_standard, "field 'tif_standard'", TextView.class);
    target.tif_instructions = Utils.findRequiredViewAsType(source, R.id.tif_instructions, "field 'tif_instructions'", TextView.class);
    target.tif_name = Utils.findRequiredViewAsType(source, R.id.tif_name, "field 'tif_name'", TextView.class);
    View view;
    // tif_istest is both a field and a click source, so its view is found once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tif_istest, "field 'tif_istest' and method 'clicked'");
    target.tif_istest = Utils.castView(view, R.id.tif_istest, "field 'tif_istest'", TextView.class);
    tifIstestClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap on these buttons runs clicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tif_btstart, "field 'tif_btstart' and method 'clicked'");
    target.tif_btstart = Utils.castView(view, R.id.tif_btstart, "field 'tif_btstart'", TextView.class);
    tifBtstartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // The back view is bound only for clicks and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'clicked'");
    mainTopBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionTestInterfaceActivity target = this.target;
    // A second unbind throws, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_top_title = null;
    target.tif_back = null;
    target.tif_num = null;
    target.tif_time = null;
    target.tif_standard = null;
    target.tif_instructions = null;
    target.tif_name = null;
    target.tif_istest = null;
    target.tif_btstart = null;

    // Removing the listeners drops their references to the activity once the view is torn down.
    tifIstestClickView.setOnClickListener(null);
    tifIstestClickView = null;
    tifBtstartClickView.setOnClickListener(null);
    tifBtstartClickView = null;
    mainTopBackClickView.setOnClickListener(null);
    mainTopBackClickView = null;
  }
}
