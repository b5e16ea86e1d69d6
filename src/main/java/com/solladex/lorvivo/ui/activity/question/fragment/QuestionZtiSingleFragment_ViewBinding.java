/*
 * Binds the views of a single-choice question layout to fields on a QuestionZtiSingleFragment and
 * later releases them. The constructor looks up each view by resource id inside the given root
 * view and stores it in the matching field with its expected type. unbind clears those same fields
 * and the stored target. The constructor must run once the layout has been inflated, and unbind
 * works only once per binding instance.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.textview.rictextview.CheckXRichText;
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;

public class QuestionZtiSingleFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null; a null value marks this binding as
   * already cleared.
   */
  private QuestionZtiSingleFragment target;

  /**
   * Each findRequiredViewAsType call fails with an exception if the id is missing from source or
   * the view has another type. The quoted description names the field, so the error points to the
   * field that failed rather than only to the id.
   */
  public QuestionZtiSingleFragment_ViewBinding(QuestionZtiSingleFragment target, View source) {
    this.target = target;

    target.question_short_answer_question_num = Utils.findRequiredViewAsType(source, R.id.question_short_answer_question_num, "field 'question_short_answer_question_num'", TextView.class);
    target.zuoti_review_comments = Utils.findRequiredViewAsType(source, R.id.zuoti_review_comments, "field 'zuoti_review_comments'", TextView.class);
    target.zuoti_teacher_help = Utils.findRequiredViewAsType(source, R.id.zuoti_teacher_help, "field 'zuoti_teacher_help'", TextView.class);
    target.zt_choose = Utils.findRequiredViewAsType(source, R.id.zt_choose, "field 'zt_choose'", TextView.class);
    target.zt_reference = Utils.findRequiredViewAsType(source, R.id.zt_reference, "field 'zt_reference'", TextView.class);
    target.prepare_test_question = Utils.findRequiredViewAsType(source, R.id.prepare_test_question, "field 'prepare_test_question'", XRichText.class);
    target.zt_resolution_title = Utils.findRequiredViewAsType(source, R.id.zt_resolution_title, "field 'zt_resolution_title'", TextView.class);
    target.zt_resolution = Utils.findRequiredViewAsType(source, R.id.zt_resolution, "field 'zt_resolution'", XRichText.class);
    target.question_reading_materials = Utils.findRequiredViewAsType(source, R.id.question_reading_materials, "field 'question_reading_materials'", ImageView.class);
    target.question_reference_answer = Utils.findRequiredViewAsType(source, R.id.question_reference_answer, "field 'question_reference_answer'", RelativeLayout.class);
    target.activity_prepare_test_wrongLayout = Utils.findRequiredViewAsType(source, R.id.activity_prepare_test_wrongLayout, "field 'activity_prepare_test_wrongLayout'", LinearLayout.class);
    target.activity_prepare_test_radioBtnLayout = Utils.findRequiredViewAsType(source, R.id.activity_prepare_test_radioBtnLayout, "field 'activity_prepare_test_radioBtnLayout'", LinearLayout.class);
    target.zt_answer = Utils.findRequiredViewAsType(source, R.id.zt_answer, "field 'zt_answer'", LinearLayout.class);
    target.question_zti_answer = Utils.findRequiredViewAsType(source, R.id.question_zti_answer, "field 'question_zti_answer'", RelativeLayout.class);
    // The five option views a to e are all CheckXRichText, so every option slot is required to be
    // present in the layout, even when a question uses fewer options.
    target.check_a = Utils.findRequiredViewAsType(source, R.id.check_a, "field 'check_a'", CheckXRichText.class);
    target.check_b = Utils.findRequiredViewAsType(source, R.id.check_b, "field 'check_b'", CheckXRichText.class);
    target.check_c = Utils.findRequiredViewAsType(source, R.id.check_c, "field 'check_c'", CheckXRichText.class);
    target.check_d = Utils.findRequiredViewAsType(source, R.id.check_d, "field 'check_d'", CheckXRichText.class);
    target.check_e = Utils.findRequiredViewAsType(source, R.id.check_e, "field 'check_e'", CheckXRichText.class);
    // From here on the field names differ from their ids, for example tvSubjectName is read from
    // tv_subject_name, so a renamed id must be changed here and not in the field.
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvJiuCuo = Utils.findRequiredViewAsType(source, R.id.tv_jiucuo, "field 'tvJiuCuo'", TextView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    // tvQuestionShort reads question_short_answer_question, which is a different view from
    // question_short_answer_question_num bound at the top.
    target.tvQuestionShort = Utils.findRequiredViewAsType(source, R.id.question_short_answer_question, "field 'tvQuestionShort'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field before clearing makes a second unbind
    // throw instead of clearing a fragment twice.
    QuestionZtiSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbind; a field added above needs a matching line here.
    target.question_short_answer_question_num = null;
    target.zuoti_review_comments = null;
    target.zuoti_teacher_help = null;
    target.zt_choose = null;
    target.zt_reference = null;
    target.prepare_test_question = null;
    target.zt_resolution_title = null;
    target.zt_resolution = null;
    target.question_reading_materials = null;
    target.question_reference_answer = null;
    target.activity_prepare_test_wrongLayout = null;
    target.activity_prepare_test_radioBtnLayout = null;
    target.zt_answer = null;
    target.question_zti_answer = null;
    target.check_a = null;
    target.check_b = null;
    target.check_c = null;
    target.check_d = null;
    target.check_e = null;
    target.tvSubjectName = null;
    target.tvJiuCuo = null;
    target.rlTitleBg = null;
    target.tvQuestionShort = null;
  }
}
