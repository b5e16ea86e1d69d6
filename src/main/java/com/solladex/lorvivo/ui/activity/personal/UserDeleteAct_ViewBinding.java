/*
 * Binds UserDeleteAct. It fills the activity's top-bar, notice and submit fields from the layout
 * and attaches debounced click listeners to the back control, the notice text and the submit card,
 * each calling onViewClicked. The three clickable views are also kept here so unbind can remove
 * their listeners after nulling every field. unbind may run only once.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class UserDeleteAct_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, and unbind relies on it being null to detect a
   * repeated call.
   */
  private UserDeleteAct target;

  /**
   * view7f080118 holds the back view, view7f0806a4 the notice text and view7f0800a3 the submit
   * card, each kept only for unbind.
   */
  private View view7f080118;

  private View view7f0806a4;

  private View view7f0800a3;

  public UserDeleteAct_ViewBinding(UserDeleteAct target) {
    // Binds against the decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserDeleteAct_ViewBinding(final UserDeleteAct target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with the quoted field and method names in the message.
    view = Utils.findRequiredView(source, R.id.main_top_back, "field 'mainTopBack' and method 'onViewClicked'");
    target.mainTopBack = Utils.castView(view, R.id.main_top_back, "field 'mainTopBack'", TextView.class);
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These top-bar views are bound without any click handling.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopShare = Utils.findRequiredViewAsType(source, R.id.main_top_share, "field 'mainTopShare'", TextView.class);
    target.mainTopAdvisory = Utils.findRequiredViewAsType(source, R.id.main_top_advisory, "field 'mainTopAdvisory'", TextView.class);
    target.mainTopRule = Utils.findRequiredViewAsType(source, R.id.main_top_rule, "field 'mainTopRule'", TextView.class);
    target.mainTop = Utils.findRequiredViewAsType(source, R.id.main_top, "field 'mainTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_delete_word, "field 'tvUserDeleteWord' and method 'onViewClicked'");
    target.tvUserDeleteWord = Utils.castView(view, R.id.tv_user_delete_word, "field 'tvUserDeleteWord'", TextView.class);
    view7f0806a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_submit, "field 'cvSubmit' and method 'onViewClicked'");
    target.cvSubmit = Utils.castView(view, R.id.cv_submit, "field 'cvSubmit'", CardView.class);
    view7f0800a3 = view;
    // Debouncing helps keep a quick double tap on submit from calling onViewClicked twice and
    // opening two confirmation popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDeleteAct target = this.target;
    // Throwing here makes a repeated unbind visible instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopBack = null;
    target.mainTopTitle = null;
    target.mainTopShare = null;
    target.mainTopAdvisory = null;
    target.mainTopRule = null;
    target.mainTop = null;
    target.tvUserDeleteWord = null;
    target.cvSubmit = null;

    // Detaching each listener drops its reference to the activity through target.
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f0806a4.setOnClickListener(null);
    view7f0806a4 = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
  }
}
