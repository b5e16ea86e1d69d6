/*
 * Connects PersonalIntelligenteActivity's annotated fields to views found under a root view. Taps
 * on the back and explanation views are sent to its clicked method through
 * DebouncingOnClickListener. unbind clears the field references and removes both listeners, and a
 * second call throws.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class PersonalIntelligenteActivity_ViewBinding implements Unbinder {
  private PersonalIntelligenteActivity target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners later.
   */
  private View view7f090428;

  private View view7f090429;

  public PersonalIntelligenteActivity_ViewBinding(PersonalIntelligenteActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalIntelligenteActivity_ViewBinding(final PersonalIntelligenteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description appears in the
    // error message.
    target.intell_layout = Utils.findRequiredView(source, R.id.intell_layout, "field 'intell_layout'");
    view = Utils.findRequiredView(source, R.id.itl_back, "field 'itl_back' and method 'clicked'");
    target.itl_back = Utils.castView(view, R.id.itl_back, "field 'itl_back'", TextView.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.shade_left = Utils.findRequiredViewAsType(source, R.id.shade_left, "field 'shade_left'", ImageView.class);
    target.shade_right = Utils.findRequiredViewAsType(source, R.id.shade_right, "field 'shade_right'", ImageView.class);
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    // The explanation view has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.itl_explain, "method 'clicked'");
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalIntelligenteActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intell_layout = null;
    target.itl_back = null;
    target.shade_left = null;
    target.shade_right = null;
    target.load_view = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
  }
}
