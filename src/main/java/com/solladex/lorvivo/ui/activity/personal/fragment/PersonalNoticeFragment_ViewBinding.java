/*
 * Connects PersonalNoticeFragment's three view fields to the views with matching ids inside the
 * given root view. Each view must exist and be of the stated type. unbind sets those fields back
 * to null, which is what the fragment's refreshLayout null checks detect.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalNoticeFragment_ViewBinding implements Unbinder {
  private PersonalNoticeFragment target;

  public PersonalNoticeFragment_ViewBinding(PersonalNoticeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.question_answers_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.question_answers_loading, "field 'loadingView'", CustomLoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.question_answers_rvlist, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalNoticeFragment target = this.target;
    // Clearing target makes unbind a one-time call, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadingView = null;
    target.recyclerView = null;
  }
}
