/*
 * Binds the title text, the advisory text and the list view of QuestionEveryDayAct from a view
 * tree into the activity's fields. Clicks on the advisory view and the back view go to the
 * activity's clicked method through debouncing listeners. Both clicked views are kept here so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class QuestionEveryDayAct_ViewBinding implements Unbinder {
  private QuestionEveryDayAct target;

  private View mainTopAdvisoryView;
  private View mainTopBackView;

  @UiThread
  public QuestionEveryDayAct_ViewBinding(QuestionEveryDayAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionEveryDayAct_ViewBinding(final QuestionEveryDayAct target, View source) {
    this.target = target;

    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener: the view is cast for the field and
    // also kept so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.main_top_advisory, "field 'every_shamain_top_advisoryre' and method 'clicked'");
    target.every_shamain_top_advisoryre = Utils.castView(view, R.id.main_top_advisory, "field 'every_shamain_top_advisoryre'", TextView.class);
    mainTopAdvisoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.every_listview = Utils.findRequiredViewAsType(source, R.id.every_listview, "field 'every_listview'", ListView.class);
    // The back view only gets a click listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'clicked'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionEveryDayAct target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_top_title = null;
    target.every_shamain_top_advisoryre = null;
    target.every_listview = null;

    // Removing the listeners drops their captured reference to the activity.
    mainTopAdvisoryView.setOnClickListener(null);
    mainTopAdvisoryView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
  }
}
