/*
 * Connects StudentProfileAct to its layout. The constructor looks up each required view by id,
 * casts it into the activity's bound fields, and sends clicks on the close, service and banner
 * views to the activity's onClick. The three clickable views are also kept in fields here so
 * unbind can detach their listeners. unbind clears every reference to the activity and its views,
 * and a second call throws.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

import pl.droidsonroids.gif.GifImageView;

public class StudentProfileAct_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; its null state is how a repeated unbind is
   * detected.
   */
  private StudentProfileAct target;

  /**
   * Holds the img_service view, kept only so unbind can remove its listener.
   */
  private View view7f080115;

  /**
   * Holds the img_finish view, kept only so unbind can remove its listener.
   */
  private View view7f08012a;

  /**
   * Holds the img_apply_banner view, kept only so unbind can remove its listener.
   */
  private View view7f0800f5;

  public StudentProfileAct_ViewBinding(StudentProfileAct target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public StudentProfileAct_ViewBinding(final StudentProfileAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent, so a
    // layout missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'onClick'");
    target.img_finish = Utils.castView(view, R.id.img_finish, "field 'img_finish'", ImageView.class);
    view7f08012a = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // released, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service, "field 'img_service' and method 'onClick'");
    target.img_service = Utils.castView(view, R.id.img_service, "field 'img_service'", ImageView.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    target.tv_user_idcard = Utils.findRequiredViewAsType(source, R.id.tv_user_idcard, "field 'tv_user_idcard'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.rv_course_list = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rv_course_list'", RecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view_all, "field 'loadView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_apply_banner, "field 'imgApplyBanner' and method 'onClick'");
    target.imgApplyBanner = Utils.castView(view, R.id.img_apply_banner, "field 'imgApplyBanner'", GifImageView.class);
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentProfileAct target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_finish = null;
    target.img_service = null;
    target.img_head = null;
    target.tv_user_name = null;
    target.tv_user_sex = null;
    target.tv_user_idcard = null;
    target.tv_user_phone = null;
    target.rv_course_list = null;
    target.loadView = null;
    target.imgApplyBanner = null;

    // Listeners are removed as well as fields being cleared, because each listener holds the
    // activity through target.
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
  }
}
