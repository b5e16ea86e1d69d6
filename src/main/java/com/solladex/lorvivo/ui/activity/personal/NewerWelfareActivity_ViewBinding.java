/*
 * Connects NewerWelfareActivity to its view tree. The constructor looks up fourteen clickable
 * views and one text view. It stores five of the clickables and the text view in the activity's
 * fields, and it routes every click through a debouncing listener to the activity's single Clicked
 * method. Each clickable view is also kept in a private field so that unbind can later detach its
 * listener. Construction must come after the layout is in place, because each required lookup
 * throws on a missing id. unbind may run only once, and afterwards the activity's bound fields are
 * null.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class NewerWelfareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private NewerWelfareActivity target;

  /**
   * Holds a clickable view only so that unbind can clear its listener; each of the View fields
   * below does the same for one other view.
   */
  private View view7f090505;

  private View view7f090502;

  private View view7f090507;

  private View view7f090506;

  private View view7f090233;

  private View view7f090607;

  private View view7f0905aa;

  private View view7f0905a8;

  private View view7f0905ab;

  private View view7f090621;

  private View view7f090618;

  private View view7f090617;

  private View view7f09019a;

  private View view7f0904ba;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public NewerWelfareActivity_ViewBinding(NewerWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewerWelfareActivity_ViewBinding(final NewerWelfareActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent. The lookup and
    // the cast are split because the same view is both stored in an activity field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_welfare_one_tk, "field 'iv_welfare_one_tk' and method 'Clicked'");
    target.iv_welfare_one_tk = Utils.castView(view, R.id.iv_welfare_one_tk, "field 'iv_welfare_one_tk'", ImageView.class);
    view7f090505 = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap reaches
    // Clicked once. Every listener passes the tapped view along so that Clicked can tell the
    // fourteen sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare_one_material, "field 'iv_welfare_one_material' and method 'Clicked'");
    target.iv_welfare_one_material = Utils.castView(view, R.id.iv_welfare_one_material, "field 'iv_welfare_one_material'", ImageView.class);
    view7f090502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare_two, "field 'iv_welfare_two' and method 'Clicked'");
    target.iv_welfare_two = Utils.castView(view, R.id.iv_welfare_two, "field 'iv_welfare_two'", ImageView.class);
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare_three, "field 'iv_welfare_three' and method 'Clicked'");
    target.iv_welfare_three = Utils.castView(view, R.id.iv_welfare_three, "field 'iv_welfare_three'", ImageView.class);
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action, "field 'iv_action' and method 'Clicked'");
    target.iv_action = Utils.castView(view, R.id.iv_action, "field 'iv_action'", ImageView.class);
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // Found and cast in one step because this text view gets no listener.
    target.tv_action_text = Utils.findRequiredViewAsType(source, R.id.tv_action_text, "field 'tv_action_text'", TextView.class);
    // From here on the views are only wired to Clicked. The activity has no field for them, so the
    // private field is the only reference kept here.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'Clicked'");
    view7f090607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welfare_four, "method 'Clicked'");
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare_four_group, "method 'Clicked'");
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare_four_register, "method 'Clicked'");
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare_four_service, "method 'Clicked'");
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jump_video, "method 'Clicked'");
    view7f090618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jump_live, "method 'Clicked'");
    view7f090617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jump_qr, "method 'Clicked'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jump_live, "method 'Clicked'");
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewerWelfareActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so that it stops holding the views; any later use of these
    // fields in the activity would throw NullPointerException.
    target.iv_welfare_one_tk = null;
    target.iv_welfare_one_material = null;
    target.iv_welfare_two = null;
    target.iv_welfare_three = null;
    target.iv_action = null;
    target.tv_action_text = null;

    // Removes each listener so the view no longer references the anonymous listener, which
    // captures the activity.
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f090233.setOnClickListener(null);
    view7f090233 = null;
    view7f090607.setOnClickListener(null);
    view7f090607 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
    view7f090617.setOnClickListener(null);
    view7f090617 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
  }
}
