/*
 * Connects the five view fields of MineInterviewRecordActivity to the views with matching ids, and
 * sets them back to null on unbind; any unbind after the first one throws.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineInterviewRecordActivity_ViewBinding implements Unbinder {
  private MineInterviewRecordActivity target;

  @UiThread
  public MineInterviewRecordActivity_ViewBinding(MineInterviewRecordActivity target) {
    // With no source view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInterviewRecordActivity_ViewBinding(MineInterviewRecordActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the stated type, otherwise it throws; the
    // quoted field name is used in that error message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rgInterviewState = Utils.findRequiredViewAsType(source, R.id.rg_interview_state, "field 'rgInterviewState'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInterviewRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.rgInterviewState = null;
  }
}
