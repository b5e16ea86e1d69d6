/*
 * Looks up the fragment's refresh layout, loading view and list by id in the given root view and
 * assigns them to its fields; unbind nulls those fields again and may be called only once.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalReplyFragment_ViewBinding implements Unbinder {
  private PersonalReplyFragment target;

  public PersonalReplyFragment_ViewBinding(PersonalReplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from source
    // or the view found has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.question_answers_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.question_answers_loading, "field 'loadingView'", CustomLoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.question_answers_rvlist, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalReplyFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadingView = null;
    target.recyclerView = null;
  }
}
