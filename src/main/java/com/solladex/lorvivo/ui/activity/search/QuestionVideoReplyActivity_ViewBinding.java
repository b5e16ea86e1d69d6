/*
 * Connects the video reply activity's view fields to views in its layout and releases them again.
 * A constructor finds each view by id inside a source view and assigns it to the activity's
 * package-visible field. unbind sets those fields to null and may run only once.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionVideoReplyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private QuestionVideoReplyActivity target;

  /**
   * Takes the window's decor view as the source, so the content view must already be set.
   */
  public QuestionVideoReplyActivity_ViewBinding(QuestionVideoReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, when the id is absent from source. Typed
   * lookups also fail when the view found has another class.
   */
  public QuestionVideoReplyActivity_ViewBinding(QuestionVideoReplyActivity target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.question_reply_list_loading, "field 'mLoadingView'", CustomLoadingView.class);
    // The cover is only clicked, so it is bound as a plain View without a type check.
    target.mTopCoverView = Utils.findRequiredView(source, R.id.question_reply_list_cover, "field 'mTopCoverView'");
    target.mMainAnimationLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_list_main, "field 'mMainAnimationLayout'", RelativeLayout.class);
    target.mTopBarClose = Utils.findRequiredViewAsType(source, R.id.question_reply_list_close, "field 'mTopBarClose'", ImageView.class);
    target.mTopBarTitle = Utils.findRequiredViewAsType(source, R.id.question_reply_list_title, "field 'mTopBarTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_list_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The list is bound under the name mCommentRv, although its id is the same as in the
    // reply-second layout.
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.question_reply_list_rv, "field 'mCommentRv'", RecyclerView.class);
    target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.question_detail_reply_layout, "field 'mReplyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionVideoReplyActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound field of the activity is null, and the activity must not use them.
    target.mLoadingView = null;
    target.mTopCoverView = null;
    target.mMainAnimationLayout = null;
    target.mTopBarClose = null;
    target.mTopBarTitle = null;
    target.smartRefreshLayout = null;
    target.mCommentRv = null;
    target.mReplyLayout = null;
  }
}
