/*
 * Fills AllQuestionAnswersFragment's fields from the inflated view in the constructor and nulls
 * them in unbind. Each lookup throws an IllegalStateException naming the quoted field when its id
 * is absent or has another type, so the layout must hold all six. No click handlers are bound
 * here; the ask and my-answers buttons are only stored as DrawableCenterTextView fields.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's list, its refresh layout and the ask / my-answers buttons.
 */
public class AllQuestionAnswersFragment_ViewBinding implements Unbinder {
  private AllQuestionAnswersFragment target;

  public AllQuestionAnswersFragment_ViewBinding(AllQuestionAnswersFragment target, View source) {
    this.target = target;

    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The field names differ from the ids btn_ask_question and btn_my_answers, so a change to
    // either name has to be matched here.
    target.tvAskQuestion = Utils.findRequiredViewAsType(source, R.id.btn_ask_question, "field 'tvAskQuestion'", DrawableCenterTextView.class);
    target.tvMyAnswers = Utils.findRequiredViewAsType(source, R.id.btn_my_answers, "field 'tvMyAnswers'", DrawableCenterTextView.class);
  }

  @Override
  public void unbind() {
    AllQuestionAnswersFragment target = this.target;
    // Throws on a second call, as the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.scrollView = null;
    target.rvSearchResult = null;
    target.smartRefresh = null;
    target.tvAskQuestion = null;
    target.tvMyAnswers = null;
  }
}
