/*
 * Connects the views of a HomeCourseDetailsAct screen to the activity's fields and sends taps on
 * eighteen of them to one method, the activity's Clicked(View). The constructor looks up each view
 * by resource id under a root view. Where a field needs a narrower type, it casts the view. It
 * then stores the view on the activity and, for clickable views, keeps its own reference and
 * attaches a debounced listener. unbind reverses this, and it can run only once: it nulls the
 * activity's thirty fields, then detaches every listener it installed and drops its own
 * references.
 */
package com.solladex.lorvivo.ui.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings through the shared
 * interface. One instance serves one activity and allows one unbind.
 */
public class HomeCourseDetailsAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null also records that the bindings
   * were already cleared.
   */
  private HomeCourseDetailsAct target;

  /**
   * This field and the other view-prefixed fields below each hold one clickable view, so that
   * unbind can remove its listener. This includes the views that have no field on the activity.
   */
  private View view7f09019a;

  private View view7f09019d;

  private View view7f09019e;

  private View view7f09019c;

  private View view7f09019b;

  private View view7f090171;

  private View view7f09051a;

  private View view7f09083e;

  private View view7f090840;

  private View view7f09083f;

  private View view7f090521;

  private View view7f09052c;

  private View view7f09055a;

  private View view7f0900a2;

  private View view7f0900a1;

  private View view7f0900a9;

  private View view7f090301;

  private View view7f0900ab;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window. Call it only after the content view is set, or the first required lookup fails.
   */
  public HomeCourseDetailsAct_ViewBinding(HomeCourseDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws as soon as a required id is missing from source or its view has an
   * incompatible type. The activity is then left bound only up to that point. The description
   * string names the field or method in that error.
   */
  public HomeCourseDetailsAct_ViewBinding(final HomeCourseDetailsAct target, View source) {
    this.target = target;

    View view;
    // The back view is stored as a plain View, so no castView type check is made for it.
    view = Utils.findRequiredView(source, R.id.coursedails_back, "field 'coursedails_back' and method 'Clicked'");
    target.coursedails_back = view;
    view7f09019a = view;
    // Every listener forwards to the same target.Clicked, so that method must tell the views apart
    // by the View it receives. The debouncing listener ignores further clicks on any debounced
    // view until the main thread has handled the click in progress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // The pager is found and cast in one call and gets no listener, so unbind only nulls its
    // field.
    target.coursedatil_viewpaper = Utils.findRequiredViewAsType(source, R.id.coursedatil_viewpaper, "field 'coursedatil_viewpaper'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.coursedails_weixin, "field 'coursedails_weixin' and method 'Clicked'");
    // Calling findRequiredView and then castView yields, from a single lookup, the untyped view
    // for the listener and the typed view for the field.
    target.coursedails_weixin = Utils.castView(view, R.id.coursedails_weixin, "field 'coursedails_weixin'", TextView.class);
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coursedails_zx, "field 'coursedails_zx' and method 'Clicked'");
    target.coursedails_zx = Utils.castView(view, R.id.coursedails_zx, "field 'coursedails_zx'", TextView.class);
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coursedails_sting, "field 'coursedails_sting' and method 'Clicked'");
    target.coursedails_sting = Utils.castView(view, R.id.coursedails_sting, "field 'coursedails_sting'", TextView.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coursedails_buy, "field 'coursedails_buy' and method 'Clicked'");
    // This button must be an RTextView from the ruffian library; castView throws if the layout
    // declares another class for this id.
    target.coursedails_buy = Utils.castView(view, R.id.coursedails_buy, "field 'coursedails_buy'", RTextView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_bottom_float, "field 'course_detail_bottom_float' and method 'Clicked'");
    target.course_detail_bottom_float = Utils.castView(view, R.id.course_detail_bottom_float, "field 'course_detail_bottom_float'", TextView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_details_free_collection, "field 'llCourseDetailsFreeCollection' and method 'Clicked'");
    target.llCourseDetailsFreeCollection = Utils.castView(view, R.id.ll_course_details_free_collection, "field 'llCourseDetailsFreeCollection'", LinearLayout.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // Display-only views bound from here up to the next listener get fields but no click handling.
    target.ivCourseDetailsFreeCollection = Utils.findRequiredViewAsType(source, R.id.iv_course_details_free_collection, "field 'ivCourseDetailsFreeCollection'", ImageView.class);
    target.tvCourseDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_details_title, "field 'tvCourseDetailsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_details_catalog, "field 'rlCourseDetailsCatalog' and method 'Clicked'");
    target.rlCourseDetailsCatalog = Utils.castView(view, R.id.rl_course_details_catalog, "field 'rlCourseDetailsCatalog'", RelativeLayout.class);
    view7f09083e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_details_details, "field 'rlCourseDetailsDetails' and method 'Clicked'");
    target.rlCourseDetailsDetails = Utils.castView(view, R.id.rl_course_details_details, "field 'rlCourseDetailsDetails'", RelativeLayout.class);
    view7f090840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_details_comment, "field 'rlCourseDetailsComment' and method 'Clicked'");
    target.rlCourseDetailsComment = Utils.castView(view, R.id.rl_course_details_comment, "field 'rlCourseDetailsComment'", RelativeLayout.class);
    view7f09083f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // Six more display-only views; they get no listener, and unbind only nulls their fields.
    target.rtvCourseDetailsCatalog = Utils.findRequiredViewAsType(source, R.id.rtv_course_details_catalog, "field 'rtvCourseDetailsCatalog'", RTextView.class);
    target.rtvCourseDetailsDetails = Utils.findRequiredViewAsType(source, R.id.rtv_course_details_details, "field 'rtvCourseDetailsDetails'", RTextView.class);
    target.rtvCourseDetailsComment = Utils.findRequiredViewAsType(source, R.id.rtv_course_details_comment, "field 'rtvCourseDetailsComment'", RTextView.class);
    target.tvCourseDetailsCatalog = Utils.findRequiredViewAsType(source, R.id.tv_course_details_catalog, "field 'tvCourseDetailsCatalog'", TextView.class);
    target.tvCourseDetailsDetails = Utils.findRequiredViewAsType(source, R.id.tv_course_details_details, "field 'tvCourseDetailsDetails'", TextView.class);
    target.tvCourseDetailsComment = Utils.findRequiredViewAsType(source, R.id.tv_course_details_comment, "field 'tvCourseDetailsComment'", TextView.class);
    target.course_detail_bottom = Utils.findRequiredViewAsType(source, R.id.course_detail_bottom, "field 'course_detail_bottom'", LinearLayout.class);
    target.bargain_course_detail_bottom = Utils.findRequiredViewAsType(source, R.id.bargain_course_detail_bottom, "field 'bargain_course_detail_bottom'", LinearLayout.class);
    target.bargain_course_details_price = Utils.findRequiredViewAsType(source, R.id.bargain_course_details_price, "field 'bargain_course_details_price'", TextView.class);
    target.bargain_iv_course_details_free_collection = Utils.findRequiredViewAsType(source, R.id.bargain_iv_course_details_free_collection, "field 'bargain_iv_course_details_free_collection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_apply, "field 'll_go_apply' and method 'Clicked'");
    target.ll_go_apply = Utils.castView(view, R.id.ll_go_apply, "field 'll_go_apply'", LinearLayout.class);
    view7f090521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.tv_xkb_money = Utils.findRequiredViewAsType(source, R.id.tv_xkb_money, "field 'tv_xkb_money'", TextView.class);
    target.tv_xb_price = Utils.findRequiredViewAsType(source, R.id.tv_xb_price, "field 'tv_xb_price'", TextView.class);
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_buy, "field 'll_money_buy' and method 'Clicked'");
    target.ll_money_buy = Utils.castView(view, R.id.ll_money_buy, "field 'll_money_buy'", LinearLayout.class);
    view7f09052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xb_buy, "field 'll_xb_buy' and method 'Clicked'");
    target.ll_xb_buy = Utils.castView(view, R.id.ll_xb_buy, "field 'll_xb_buy'", LinearLayout.class);
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    // From here to the end, the views have no activity field. This binding keeps the only
    // reference, and uses it solely to remove the listener in unbind.
    view = Utils.findRequiredView(source, R.id.bargain_cdailt_buy_ll, "method 'Clicked'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bargain_cdailt_bargain_ll, "method 'Clicked'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bargain_coursedails_weixin, "method 'Clicked'");
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hide_notice, "method 'Clicked'");
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bargain_ll_course_details_free_collection, "method 'Clicked'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCourseDetailsAct target = this.target;
    // A second unbind throws here, before any field is touched, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means that, if a later step throws, the binding
    // still counts as cleared.
    this.target = null;

    // Nulling the activity's fields stops the activity from holding its views after unbind. Any
    // later use of these fields by the activity sees null.
    target.coursedails_back = null;
    target.coursedatil_viewpaper = null;
    target.coursedails_weixin = null;
    target.coursedails_zx = null;
    target.coursedails_sting = null;
    target.coursedails_buy = null;
    target.course_detail_bottom_float = null;
    target.llCourseDetailsFreeCollection = null;
    target.ivCourseDetailsFreeCollection = null;
    target.tvCourseDetailsTitle = null;
    target.rlCourseDetailsCatalog = null;
    target.rlCourseDetailsDetails = null;
    target.rlCourseDetailsComment = null;
    target.rtvCourseDetailsCatalog = null;
    target.rtvCourseDetailsDetails = null;
    target.rtvCourseDetailsComment = null;
    target.tvCourseDetailsCatalog = null;
    target.tvCourseDetailsDetails = null;
    target.tvCourseDetailsComment = null;
    target.course_detail_bottom = null;
    target.bargain_course_detail_bottom = null;
    target.bargain_course_details_price = null;
    target.bargain_iv_course_details_free_collection = null;
    target.ll_go_apply = null;
    target.tv_xkb_money = null;
    target.tv_xb_price = null;
    target.tv_course_price = null;
    target.ll_money_buy = null;
    target.ll_xb_buy = null;
    target.ll_buy = null;

    // Detaching each listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable. The view field is nulled only afterwards because the
    // call needs it.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f09083e.setOnClickListener(null);
    view7f09083e = null;
    view7f090840.setOnClickListener(null);
    view7f090840 = null;
    view7f09083f.setOnClickListener(null);
    view7f09083f = null;
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
    view7f09052c.setOnClickListener(null);
    view7f09052c = null;
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
    // These last views were bound only for their listeners, so this is the only place they are
    // released.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
  }
}
