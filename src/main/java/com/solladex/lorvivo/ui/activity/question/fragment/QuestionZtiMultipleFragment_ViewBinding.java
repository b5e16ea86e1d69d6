/*
 * Binds fourteen views into QuestionZtiMultipleFragment fields and releases them in unbind(), with
 * no click listeners attached. Its ids match the judge binding except that it skips
 * zuoti_short_answer_questions and adds tv_jiucuo for tvJiuCuo. The constructor needs an inflated
 * layout that holds each id with the stated class, and unbind() may run only once.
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
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;

public class QuestionZtiMultipleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which treats null as already released.
   */
  private QuestionZtiMultipleFragment target;

  /**
   * Throws IllegalStateException during construction if any id is missing or bound to a view of
   * another class.
   */
  public QuestionZtiMultipleFragment_ViewBinding(QuestionZtiMultipleFragment target, View source) {
    this.target = target;

    target.question_short_answer_question_num = Utils.findRequiredViewAsType(source, R.id.question_short_answer_question_num, "field 'question_short_answer_question_num'", TextView.class);
    target.question_short_answer_question = Utils.findRequiredViewAsType(source, R.id.question_short_answer_question, "field 'question_short_answer_question'", TextView.class);
    target.zuoti_review_comments = Utils.findRequiredViewAsType(source, R.id.zuoti_review_comments, "field 'zuoti_review_comments'", TextView.class);
    target.zuoti_teacher_help = Utils.findRequiredViewAsType(source, R.id.zuoti_teacher_help, "field 'zuoti_teacher_help'", TextView.class);
    target.zt_choose = Utils.findRequiredViewAsType(source, R.id.zt_choose, "field 'zt_choose'", TextView.class);
    // This view and zt_resolution must be XRichText views; a plain TextView under either id fails
    // the type check.
    target.prepare_test_question = Utils.findRequiredViewAsType(source, R.id.prepare_test_question, "field 'prepare_test_question'", XRichText.class);
    target.zt_resolution_title = Utils.findRequiredViewAsType(source, R.id.zt_resolution_title, "field 'zt_resolution_title'", TextView.class);
    target.zt_resolution = Utils.findRequiredViewAsType(source, R.id.zt_resolution, "field 'zt_resolution'", XRichText.class);
    target.question_reading_materials = Utils.findRequiredViewAsType(source, R.id.question_reading_materials, "field 'question_reading_materials'", ImageView.class);
    target.activity_prepare_test_radioBtnLayout = Utils.findRequiredViewAsType(source, R.id.activity_prepare_test_radioBtnLayout, "field 'activity_prepare_test_radioBtnLayout'", LinearLayout.class);
    target.question_zti_answer = Utils.findRequiredViewAsType(source, R.id.question_zti_answer, "field 'question_zti_answer'", RelativeLayout.class);
    target.zt_answer = Utils.findRequiredViewAsType(source, R.id.zt_answer, "field 'zt_answer'", LinearLayout.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    // The field name differs from its id, tv_jiucuo.
    target.tvJiuCuo = Utils.findRequiredViewAsType(source, R.id.tv_jiucuo, "field 'tvJiuCuo'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionZtiMultipleFragment target = this.target;
    // A second unbind() throws here because the first set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 14 fields the constructor set, in the same order.
    target.question_short_answer_question_num = null;
    target.question_short_answer_question = null;
    target.zuoti_review_comments = null;
    target.zuoti_teacher_help = null;
    target.zt_choose = null;
    target.prepare_test_question = null;
    target.zt_resolution_title = null;
    target.zt_resolution = null;
    target.question_reading_materials = null;
    target.activity_prepare_test_radioBtnLayout = null;
    target.question_zti_answer = null;
    target.zt_answer = null;
    target.tvSubjectName = null;
    target.tvJiuCuo = null;
  }
}
