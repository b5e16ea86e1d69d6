/*
 * Binds StudentProfileDetailsAct. It looks up the payment list RecyclerView and attaches debounced
 * click listeners to the close and service views, which call the activity's onClick. Those two
 * views are bound only for clicks, so they are held here rather than in the activity. unbind
 * clears the list field and both listeners, and a second unbind throws.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class StudentProfileDetailsAct_ViewBinding implements Unbinder {
  private StudentProfileDetailsAct target;

  /**
   * Holds the img_finish view, kept only so unbind can detach its listener.
   */
  private View view7f08012a;

  /**
   * Holds the img_service view, kept only so unbind can detach its listener.
   */
  private View view7f080115;

  public StudentProfileDetailsAct_ViewBinding(StudentProfileDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentProfileDetailsAct_ViewBinding(final StudentProfileDetailsAct target, View source) {
    this.target = target;

    View view;
    target.rv_money_details = Utils.findRequiredViewAsType(source, R.id.rv_money_details, "field 'rv_money_details'", RecyclerView.class);
    // The id must exist in the layout even though no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.img_finish, "method 'onClick'");
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service, "method 'onClick'");
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentProfileDetailsAct target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_money_details = null;

    // Removing the listeners releases the activity reference they hold through target.
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
  }
}
