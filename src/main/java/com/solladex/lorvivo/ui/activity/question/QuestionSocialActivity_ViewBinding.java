/*
 * Binds the answer-list screen's annotated view fields by id under a root view and sets them back
 * to null in unbind; no click listeners are attached. Each lookup is required, so a missing id or
 * a view of the wrong type fails while the screen is being set up. After unbind the activity's
 * view fields are null, which is why its network callbacks check them before use.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionSocialActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private QuestionSocialActivity target;

  public QuestionSocialActivity_ViewBinding(QuestionSocialActivity target) {
    // The decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionSocialActivity_ViewBinding(QuestionSocialActivity target, View source) {
    this.target = target;

    // main_trans_close is bound as a plain View, so any view type at that id satisfies it.
    target.main_trans_close = Utils.findRequiredView(source, R.id.social_top_close, "field 'main_trans_close'");
    target.main_top_close = Utils.findRequiredViewAsType(source, R.id.main_top_close, "field 'main_top_close'", TextView.class);
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.exam_comment_loading, "field 'loadingView'", CustomLoadingView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.examCommentRv = Utils.findRequiredViewAsType(source, R.id.exam_comment_rv, "field 'examCommentRv'", RecyclerView.class);
    target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.question_detail_reply_layout, "field 'mReplyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionSocialActivity target = this.target;
    // Calling unbind twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_trans_close = null;
    target.main_top_close = null;
    target.main_top_title = null;
    target.loadingView = null;
    target.smartRefreshLayout = null;
    target.examCommentRv = null;
    target.mReplyLayout = null;
  }
}
