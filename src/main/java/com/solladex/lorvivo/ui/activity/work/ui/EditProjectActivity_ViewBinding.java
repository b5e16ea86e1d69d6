/*
 * Connects the activity's fields to views found under a root view and routes clicks on five of
 * them to the activity's onClick. The single-argument constructor uses the window's decor view as
 * that root, so it only works after the layout is set. unbind reverses the work: it nulls the view
 * fields, detaches the listeners, and can run only once.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class EditProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second call then sees null and throws.
   */
  private EditProjectActivity target;

  /**
   * Each of these five fields keeps a view that received a click listener, so unbind can detach
   * that listener later.
   */
  private View view2131298925;

  private View view2131298924;

  private View view2131298325;

  private View view2131298750;

  private View view2131298332;

  @UiThread
  public EditProjectActivity_ViewBinding(EditProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProjectActivity_ViewBinding(final EditProjectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the view or it has the wrong type,
    // instead of leaving a null field.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvProjectNameNum = Utils.findRequiredViewAsType(source, R.id.tv_project_name_num, "field 'tvProjectNameNum'", TextView.class);
    target.etProjectRole = Utils.findRequiredViewAsType(source, R.id.et_project_role, "field 'etProjectRole'", EditText.class);
    target.tvProjectRoleNum = Utils.findRequiredViewAsType(source, R.id.tv_project_role_num, "field 'tvProjectRoleNum'", TextView.class);
    // This view fills a field and also receives a click listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_project_time_start, "field 'tvProjectTimeStart' and method 'onClick'");
    target.tvProjectTimeStart = Utils.castView(view, R.id.tv_project_time_start, "field 'tvProjectTimeStart'", TextView.class);
    view2131298925 = view;
    // The debounced listener drops rapid repeat taps and passes the clicked view to the activity's
    // onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_time_end, "field 'tvProjectTimeEnd' and method 'onClick'");
    target.tvProjectTimeEnd = Utils.castView(view, R.id.tv_project_time_end, "field 'tvProjectTimeEnd'", TextView.class);
    view2131298924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etProjectDescribe = Utils.findRequiredViewAsType(source, R.id.et_project_describe, "field 'etProjectDescribe'", EditText.class);
    target.tvProjectDescribeNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_describe_number, "field 'tvProjectDescribeNumber'", TextView.class);
    target.etProjectPerformance = Utils.findRequiredViewAsType(source, R.id.et_project_performance, "field 'etProjectPerformance'", EditText.class);
    target.tvProjectPerformanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_performance_number, "field 'tvProjectPerformanceNumber'", TextView.class);
    target.etProjectUrl = Utils.findRequiredViewAsType(source, R.id.et_project_url, "field 'etProjectUrl'", EditText.class);
    target.tvProjectUrlNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_url_number, "field 'tvProjectUrlNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onClick'");
    target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RTextView.class);
    view2131298325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and save views only receive listeners and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_save, "method 'onClick'");
    view2131298332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProjectActivity target = this.target;
    // Guards against a second call, since the target reference was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectTitle = null;
    target.etProjectName = null;
    target.tvProjectNameNum = null;
    target.etProjectRole = null;
    target.tvProjectRoleNum = null;
    target.tvProjectTimeStart = null;
    target.tvProjectTimeEnd = null;
    target.etProjectDescribe = null;
    target.tvProjectDescribeNumber = null;
    target.etProjectPerformance = null;
    target.tvProjectPerformanceNumber = null;
    target.etProjectUrl = null;
    target.tvProjectUrlNumber = null;
    target.rtvDelete = null;

    // Removes each listener so that the views no longer refer to the activity, then drops the
    // stored view.
    view2131298925.setOnClickListener(null);
    view2131298925 = null;
    view2131298924.setOnClickListener(null);
    view2131298924 = null;
    view2131298325.setOnClickListener(null);
    view2131298325 = null;
    view2131298750.setOnClickListener(null);
    view2131298750 = null;
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
  }
}
