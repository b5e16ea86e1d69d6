/*
 * Connects PersonalConfirmActivity's view fields to views looked up by id under a root view, and
 * routes taps on img_finish and comfigpay_bubtn to its Clicked method. The constructor does all
 * the lookups at once; unbind undoes them and can run only once. After unbind, the fields are null
 * and the two click listeners are removed.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.imgview.NiceImageView;

public class PersonalConfirmActivity_ViewBinding implements Unbinder {
  private PersonalConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View finishView;

  private View bubtnView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public PersonalConfirmActivity_ViewBinding(PersonalConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent or has the wrong type. The quoted text
   * names the field in that error.
   */
  public PersonalConfirmActivity_ViewBinding(final PersonalConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'Clicked'");
    target.img_finish = Utils.castView(view, R.id.img_finish, "field 'img_finish'", ImageView.class);
    finishView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.img_course = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'img_course'", NiceImageView.class);
    target.comfigpay_ordername = Utils.findRequiredViewAsType(source, R.id.comfigpay_ordername, "field 'comfigpay_ordername'", TextView.class);
    target.comfigpay_jg = Utils.findRequiredViewAsType(source, R.id.comfigpay_jg, "field 'comfigpay_jg'", TextView.class);
    target.comfigpay_xkb = Utils.findRequiredViewAsType(source, R.id.comfigpay_xkb, "field 'comfigpay_xkb'", CheckBox.class);
    target.tv_xkb_money = Utils.findRequiredViewAsType(source, R.id.tv_xkb_money, "field 'tv_xkb_money'", TextView.class);
    target.tv_small_money = Utils.findRequiredViewAsType(source, R.id.tv_small_money, "field 'tv_small_money'", TextView.class);
    target.comfigpay_edtext = Utils.findRequiredViewAsType(source, R.id.comfigpay_edtext, "field 'comfigpay_edtext'", TextView.class);
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    target.comfigpay_price = Utils.findRequiredViewAsType(source, R.id.comfigpay_price, "field 'comfigpay_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comfigpay_bubtn, "field 'comfigpay_bubtn' and method 'Clicked'");
    target.comfigpay_bubtn = Utils.castView(view, R.id.comfigpay_bubtn, "field 'comfigpay_bubtn'", TextView.class);
    bubtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.tv_user_xkb_money = Utils.findRequiredViewAsType(source, R.id.tv_user_xkb_money, "field 'tv_user_xkb_money'", TextView.class);
  }

  /**
   * A second call throws, because target is nulled first. The fields and listeners are cleared so
   * the views stop referencing the activity.
   */
  @Override
  public void unbind() {
    PersonalConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_finish = null;
    target.img_course = null;
    target.comfigpay_ordername = null;
    target.comfigpay_jg = null;
    target.comfigpay_xkb = null;
    target.tv_xkb_money = null;
    target.tv_small_money = null;
    target.comfigpay_edtext = null;
    target.rg_pay_type = null;
    target.comfigpay_price = null;
    target.comfigpay_bubtn = null;
    target.tv_user_xkb_money = null;

    finishView.setOnClickListener(null);
    finishView = null;
    bubtnView.setOnClickListener(null);
    bubtnView = null;
  }
}
