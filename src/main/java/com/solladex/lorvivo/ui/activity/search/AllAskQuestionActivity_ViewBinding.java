/*
 * Binds the eleven views of the ask-question screen to fields of AllAskQuestionActivity and clears
 * those fields again on unbind. Each lookup goes through ButterKnife's Utils, which throws
 * IllegalStateException when an id is missing under the given root or names a view of another
 * type. The layout ids and these field types must therefore change together. unbind may run only
 * after construction, and only once.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;

public class AllAskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private AllAskQuestionActivity target;

  public AllAskQuestionActivity_ViewBinding(AllAskQuestionActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this runs, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public AllAskQuestionActivity_ViewBinding(AllAskQuestionActivity target, View source) {
    this.target = target;

    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.ask_question_back, "field 'mTopBackTv'", TextView.class);
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.ask_question_title, "field 'mTopTitleTv'", TextView.class);
    target.mTopCommitTv = Utils.findRequiredViewAsType(source, R.id.ask_question_commit, "field 'mTopCommitTv'", TextView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.ask_question_input, "field 'mInputEdit'", EditText.class);
    target.mPickPhotoRv = Utils.findRequiredViewAsType(source, R.id.ask_question_photo_rv, "field 'mPickPhotoRv'", RecyclerView.class);
    target.mBottomPhotoTv = Utils.findRequiredViewAsType(source, R.id.ask_question_bottom_photo, "field 'mBottomPhotoTv'", DrawableCenterTextView.class);
    target.mBottomOfferTv = Utils.findRequiredViewAsType(source, R.id.ask_question_bottom_offer, "field 'mBottomOfferTv'", DrawableCenterTextView.class);
    target.mOfferLayout = Utils.findRequiredViewAsType(source, R.id.ask_question_offer_layout, "field 'mOfferLayout'", LinearLayout.class);
    target.mOfferCount = Utils.findRequiredViewAsType(source, R.id.ask_question_offer_count, "field 'mOfferCount'", TextView.class);
    target.mOfferRv = Utils.findRequiredViewAsType(source, R.id.ask_question_offer_rv, "field 'mOfferRv'", RecyclerView.class);
    target.mOfferErrorTv = Utils.findRequiredViewAsType(source, R.id.ask_question_offer_error, "field 'mOfferErrorTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AllAskQuestionActivity target = this.target;
    // Copying to a local and nulling the field before any other work makes a second unbind fail
    // fast instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not held after the bindings end;
    // every field assigned in the constructor has a matching line here.
    target.mTopBackTv = null;
    target.mTopTitleTv = null;
    target.mTopCommitTv = null;
    target.mInputEdit = null;
    target.mPickPhotoRv = null;
    target.mBottomPhotoTv = null;
    target.mBottomOfferTv = null;
    target.mOfferLayout = null;
    target.mOfferCount = null;
    target.mOfferRv = null;
    target.mOfferErrorTv = null;
  }
}
