/*
 * Binds PersonalAboutAct's title and version text views and routes taps on about_public,
 * about_official and main_top_back to its Clicked method through debouncing listeners. The three
 * clickable views are held only in private fields so that unbind can detach their listeners.
 * unbind also nulls the two text fields and rejects a repeated call.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class PersonalAboutAct_ViewBinding implements Unbinder {
  private PersonalAboutAct target;

  private View view7f0902b6;

  private View view7f0902d8;

  private View view7f0906ac;

  /**
   * Binding against the decor view requires the activity's content view to be set first.
   */
  public PersonalAboutAct_ViewBinding(PersonalAboutAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAboutAct_ViewBinding(final PersonalAboutAct target, View source) {
    this.target = target;

    View view;
    // The text views are looked up and cast in one step since they take no listener.
    target.topname = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'topname'", TextView.class);
    target.copyrightnumber = Utils.findRequiredViewAsType(source, R.id.copyright_number, "field 'copyrightnumber'", TextView.class);
    // A missing id throws, with the description string in the exception message.
    view = Utils.findRequiredView(source, R.id.about_public, "method 'Clicked'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_official, "method 'Clicked'");
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'Clicked'");
    view7f0906ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAboutAct target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topname = null;
    target.copyrightnumber = null;

    // Clearing each listener before dropping the field stops the views from keeping the activity
    // reachable through the listener.
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0906ac.setOnClickListener(null);
    view7f0906ac = null;
  }
}
