/*
 * Binds twenty-six views of the inflated layout into the fields of QuestionZtiAnswerFragment and
 * clears them again. It sets no click listeners, so unbind() has only fields to clear. The
 * constructor needs the layout to exist first, since each lookup throws if its id is absent or,
 * for a typed lookup, if the view is of another class. unbind() may run once; a second call
 * throws.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;

public class QuestionZtiAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null marks the bindings as released.
   */
  private QuestionZtiAnswerFragment target;

  /**
   * source must be a root that contains every id below. No listener captures target, so it need
   * not be final here.
   */
  public QuestionZtiAnswerFragment_ViewBinding(QuestionZtiAnswerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the type check. It throws
    // IllegalStateException naming the field if the id is missing or the view is not the requested
    // class.
    target.question_short_answer_question_num = Utils.findRequiredViewAsType(source, R.id.question_short_answer_question_num, "field 'question_short_answer_question_num'", TextView.class);
    target.question_short_answer_question = Utils.findRequiredViewAsType(source, R.id.question_short_answer_question, "field 'question_short_answer_question'", TextView.class);
    target.zuoti_review_comments = Utils.findRequiredViewAsType(source, R.id.zuoti_review_comments, "field 'zuoti_review_comments'", TextView.class);
    target.zuoti_teacher_help = Utils.findRequiredViewAsType(source, R.id.zuoti_teacher_help, "field 'zuoti_teacher_help'", TextView.class);
    target.zt_choose = Utils.findRequiredViewAsType(source, R.id.zt_choose, "field 'zt_choose'", TextView.class);
    // prepare_test_question and, two lines down, zt_resolution must be XRichText views; a plain
    // TextView under either id fails this check when binding.
    target.prepare_test_question = Utils.findRequiredViewAsType(source, R.id.prepare_test_question, "field 'prepare_test_question'", XRichText.class);
    target.zt_resolution_title = Utils.findRequiredViewAsType(source, R.id.zt_resolution_title, "field 'zt_resolution_title'", TextView.class);
    target.zt_resolution = Utils.findRequiredViewAsType(source, R.id.zt_resolution, "field 'zt_resolution'", XRichText.class);
    target.question_reading_materials = Utils.findRequiredViewAsType(source, R.id.question_reading_materials, "field 'question_reading_materials'", ImageView.class);
    target.question_reference_answer = Utils.findRequiredViewAsType(source, R.id.question_reference_answer, "field 'question_reference_answer'", RelativeLayout.class);
    target.activity_prepare_test_wrongLayout = Utils.findRequiredViewAsType(source, R.id.activity_prepare_test_wrongLayout, "field 'activity_prepare_test_wrongLayout'", LinearLayout.class);
    // zuoti_short_answer_questions is fetched untyped, so any View under that id is accepted.
    target.zuoti_short_answer_questions = Utils.findRequiredView(source, R.id.zuoti_short_answer_questions, "field 'zuoti_short_answer_questions'");
    target.activity_prepare_test_radioBtnLayout = Utils.findRequiredViewAsType(source, R.id.activity_prepare_test_radioBtnLayout, "field 'activity_prepare_test_radioBtnLayout'", LinearLayout.class);
    target.question_zti_answer = Utils.findRequiredViewAsType(source, R.id.question_zti_answer, "field 'question_zti_answer'", RelativeLayout.class);
    target.zt_answer = Utils.findRequiredViewAsType(source, R.id.zt_answer, "field 'zt_answer'", LinearLayout.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    // Field and id names differ from here on: rlTitleBg_pull comes from R.id.rl_title_bg, the
    // three vLine fields from v_line_1 to v_line_3, and tvJiuCuo from tv_jiucuo. Keep each pair in
    // step when renaming.
    target.rlTitleBg_pull = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg_pull'", RelativeLayout.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvJiuCuo = Utils.findRequiredViewAsType(source, R.id.tv_jiucuo, "field 'tvJiuCuo'", TextView.class);
    target.iv_up_pic = Utils.findRequiredViewAsType(source, R.id.iv_up_pic, "field 'iv_up_pic'", ImageView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_answer_length = Utils.findRequiredViewAsType(source, R.id.tv_answer_length, "field 'tv_answer_length'", TextView.class);
    target.tv_aiScores = Utils.findRequiredViewAsType(source, R.id.tv_aiScores, "field 'tv_aiScores'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing views, so a repeated call
    // sees null and throws.
    QuestionZtiAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 26 fields set by the constructor, in the same order. A field added there must
    // also be cleared here, or the fragment keeps a reference to that view.
    target.question_short_answer_question_num = null;
    target.question_short_answer_question = null;
    target.zuoti_review_comments = null;
    target.zuoti_teacher_help = null;
    target.zt_choose = null;
    target.prepare_test_question = null;
    target.zt_resolution_title = null;
    target.zt_resolution = null;
    target.question_reading_materials = null;
    target.question_reference_answer = null;
    target.activity_prepare_test_wrongLayout = null;
    target.zuoti_short_answer_questions = null;
    target.activity_prepare_test_radioBtnLayout = null;
    target.question_zti_answer = null;
    target.zt_answer = null;
    target.et_answer = null;
    target.rlTitleBg_pull = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.vLine3 = null;
    target.tvSubjectName = null;
    target.tvJiuCuo = null;
    target.iv_up_pic = null;
    target.tv_answer = null;
    target.tv_answer_length = null;
    target.tv_aiScores = null;
  }
}
