/*
 * Looks up twenty-one views of the question detail screen under one root and stores each in the
 * matching field of AllQuestionAnswersDetailActivity. unbind sets those same fields back to null.
 * The views are a mix of platform widgets, the app's own RoundImageView and
 * DrawableCenterTextView, and library views: a SmartRefreshLayout around the comment list and a
 * TagFlowLayout. Every lookup is required, so the layout must contain each id with a compatible
 * type. A mismatch throws IllegalStateException while the activity is being bound.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AllQuestionAnswersDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on this.
   */
  private AllQuestionAnswersDetailActivity target;

  public AllQuestionAnswersDetailActivity_ViewBinding(AllQuestionAnswersDetailActivity target) {
    // Roots the lookups at the window's decor view, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllQuestionAnswersDetailActivity_ViewBinding(AllQuestionAnswersDetailActivity target,
      View source) {
    // Stored before the lookups so unbind can reach the activity later; if a lookup below throws,
    // the fields assigned before it remain set on the activity.
    this.target = target;

    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.question_answers_back, "field 'mTopBackTv'", TextView.class);
    target.mTopMoreImg = Utils.findRequiredViewAsType(source, R.id.question_answers_more, "field 'mTopMoreImg'", ImageView.class);
    target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.question_detail_reply_layout, "field 'mReplyLayout'", RelativeLayout.class);
    target.mDetailHead = Utils.findRequiredViewAsType(source, R.id.question_detail_content_head, "field 'mDetailHead'", RoundImageView.class);
    target.mDetailName = Utils.findRequiredViewAsType(source, R.id.question_detail_content_name, "field 'mDetailName'", TextView.class);
    target.mDetailTime = Utils.findRequiredViewAsType(source, R.id.question_detail_content_time, "field 'mDetailTime'", TextView.class);
    target.mDetailOffer = Utils.findRequiredViewAsType(source, R.id.question_detail_content_offer, "field 'mDetailOffer'", TextView.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.question_detail_content_content, "field 'mDetailContent'", TextView.class);
    target.mDetailImages = Utils.findRequiredViewAsType(source, R.id.question_detail_content_images, "field 'mDetailImages'", LinearLayout.class);
    // The images container has exactly three fixed image fields; a layout with another number of
    // slots needs matching changes here and in unbind.
    target.mDetailImgFirst = Utils.findRequiredViewAsType(source, R.id.question_detail_content_image_first, "field 'mDetailImgFirst'", ImageView.class);
    target.mDetailImgSecond = Utils.findRequiredViewAsType(source, R.id.question_detail_content_image_second, "field 'mDetailImgSecond'", ImageView.class);
    target.mDetailImgThird = Utils.findRequiredViewAsType(source, R.id.question_detail_content_image_third, "field 'mDetailImgThird'", ImageView.class);
    target.mDetailRelation = Utils.findRequiredViewAsType(source, R.id.question_detail_content_relation, "field 'mDetailRelation'", TextView.class);
    target.mDetailThumpsUp = Utils.findRequiredViewAsType(source, R.id.question_detail_content_thumbsup, "field 'mDetailThumpsUp'", DrawableCenterTextView.class);
    target.mDetailAnswers = Utils.findRequiredViewAsType(source, R.id.question_detail_content_answers, "field 'mDetailAnswers'", DrawableCenterTextView.class);
    // The type check is a cast to SmartRefreshLayout, so the layout element may be that class or a
    // subclass; anything else throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.question_detail_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.question_detail_comment_rv, "field 'mCommentRv'", RecyclerView.class);
    target.mCommentEmptyTv = Utils.findRequiredViewAsType(source, R.id.question_detail_comment_empty, "field 'mCommentEmptyTv'", TextView.class);
    target.mCommentErrorTv = Utils.findRequiredViewAsType(source, R.id.question_detail_comment_error, "field 'mCommentErrorTv'", TextView.class);
    target.mVipMarkView = Utils.findRequiredViewAsType(source, R.id.item_question_answers_vip, "field 'mVipMarkView'", ImageView.class);
    target.tflZx = Utils.findRequiredViewAsType(source, R.id.tfl_zx, "field 'tflZx'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    AllQuestionAnswersDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of nulling does not matter, but each field set in the constructor must appear
    // here, or its view stays referenced after unbind.
    target.mTopBackTv = null;
    target.mTopMoreImg = null;
    target.mReplyLayout = null;
    target.mDetailHead = null;
    target.mDetailName = null;
    target.mDetailTime = null;
    target.mDetailOffer = null;
    target.mDetailContent = null;
    target.mDetailImages = null;
    target.mDetailImgFirst = null;
    target.mDetailImgSecond = null;
    target.mDetailImgThird = null;
    target.mDetailRelation = null;
    target.mDetailThumpsUp = null;
    target.mDetailAnswers = null;
    target.smartRefreshLayout = null;
    target.mCommentRv = null;
    target.mCommentEmptyTv = null;
    target.mCommentErrorTv = null;
    target.mVipMarkView = null;
    target.tflZx = null;
  }
}
