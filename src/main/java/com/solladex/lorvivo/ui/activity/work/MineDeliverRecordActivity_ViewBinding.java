/*
 * Fills MineDeliverRecordActivity's five view fields by finding their ids in a root view, which by
 * default is the activity's decor view. A view that is missing or has the wrong type makes the
 * lookup fail. unbind sets those fields back to null and drops the target.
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

public class MineDeliverRecordActivity_ViewBinding implements Unbinder {
  private MineDeliverRecordActivity target;

  @UiThread
  public MineDeliverRecordActivity_ViewBinding(MineDeliverRecordActivity target) {
    // Without a given root, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDeliverRecordActivity_ViewBinding(MineDeliverRecordActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rgInterviewState = Utils.findRequiredViewAsType(source, R.id.rg_interview_state, "field 'rgInterviewState'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDeliverRecordActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.rgInterviewState = null;
  }
}
