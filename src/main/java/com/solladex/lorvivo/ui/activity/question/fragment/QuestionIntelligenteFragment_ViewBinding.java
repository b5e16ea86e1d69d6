/*
 * Looks up views in the fragment's inflated layout by id and stores them into the fragment's
 * fields. It also sends the clicks of fourteen views to the fragment's single clicked(View)
 * method, through debounced listeners. The constructor needs the layout in place first: every
 * lookup is required, so it throws if an id is absent or a view has the wrong class. unbind()
 * reverses the work by nulling the fragment's fields, detaching each click listener and dropping
 * this object's own view references, and it may run only once.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

/**
 * Implements Unbinder so the holder can release every binding through one unbind() call.
 */
public class QuestionIntelligenteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null here as the sign that bindings
   * were already cleared.
   */
  private QuestionIntelligenteFragment target;

  /**
   * Kept only so unbind() can remove the click listener from this view. Each following view field
   * plays the same role for one clickable view.
   */
  private View view2131296939;

  private View view2131296618;

  private View view2131297154;

  private View view2131296718;

  private View view2131296716;

  private View view2131297045;

  private View view2131296725;

  private View view2131296959;

  private View view2131296722;

  private View view2131296721;

  private View view2131296689;

  private View view2131296690;

  private View view2131296915;

  private View view2131296914;

  /**
   * target is final because the anonymous listeners capture it. They call target directly, not
   * this.target, so clearing this.target in unbind() would not stop them on its own.
   */
  public QuestionIntelligenteFragment_ViewBinding(final QuestionIntelligenteFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // source, so a layout lacking any of these ids fails here at bind time rather than later
    // through a null field.
    target.intell_layout = Utils.findRequiredView(source, R.id.intell_layout, "field 'intell_layout'");
    // Reused holder for each view that is both a field and a click target: the view is found once,
    // cast for the field, remembered for unbind(), then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lookanwer, "field 'lookanwer' and method 'clicked'");
    // castView throws IllegalStateException if the found view is not a TextView, instead of a
    // ClassCastException at some later use.
    target.lookanwer = Utils.castView(view, R.id.lookanwer, "field 'lookanwer'", TextView.class);
    view2131296939 = view;
    // The debouncing listener drops a click that arrives before its re-enable runs on the next
    // main-thread pass. That flag is shared by all DebouncingOnClickListener instances, so a quick
    // second tap on any of these views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same clicked method with the pressed
        // view, so the fragment has to tell the views apart by the view it is passed.
        target.clicked(p0);
      }
    });
    target.itl_advice = Utils.findRequiredViewAsType(source, R.id.itl_advice, "field 'itl_advice'", TextView.class);
    // load_view and all_scoreview are stored as plain View with no type check, so any view class
    // under these ids is accepted.
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    target.all_scoreview = Utils.findRequiredView(source, R.id.all_scoreview, "field 'all_scoreview'");
    target.inte_percentlemon = Utils.findRequiredViewAsType(source, R.id.inte_percentlemon, "field 'inte_percentlemon'", TextView.class);
    target.inte_percentlemon_unit = Utils.findRequiredViewAsType(source, R.id.inte_percentlemon_unit, "field 'inte_percentlemon_unit'", TextView.class);
    target.evaluation_all = Utils.findRequiredViewAsType(source, R.id.evaluation_all, "field 'evaluation_all'", TextView.class);
    target.evaluation_done = Utils.findRequiredViewAsType(source, R.id.evaluation_done, "field 'evaluation_done'", TextView.class);
    target.evaluation_do_right = Utils.findRequiredViewAsType(source, R.id.evaluation_do_right, "field 'evaluation_do_right'", TextView.class);
    target.evaluation_correct_rate = Utils.findRequiredViewAsType(source, R.id.evaluation_correct_rate, "field 'evaluation_correct_rate'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // Field and id names differ here: ratingBar comes from R.id.appraise, and testnum on the next
    // line from R.id.test_num. Renaming either id means changing these lookups as well.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.appraise, "field 'ratingBar'", RatingBar.class);
    target.testnum = Utils.findRequiredViewAsType(source, R.id.test_num, "field 'testnum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.intelligente_tryagain, "field 'intelligente_tryagain' and method 'clicked'");
    target.intelligente_tryagain = Utils.castView(view, R.id.intelligente_tryagain, "field 'intelligente_tryagain'", LinearLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_data_ll, "field 'course_data_ll' and method 'clicked'");
    target.course_data_ll = Utils.castView(view, R.id.course_data_ll, "field 'course_data_ll'", LinearLayout.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.evaluation_done_hot = Utils.findRequiredViewAsType(source, R.id.evaluation_done_hot, "field 'evaluation_done_hot'", TextView.class);
    // updateDataView is stored uncast as a plain View, unlike the other views that are both a
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.evaluation_update_data, "field 'updateDataView' and method 'clicked'");
    target.updateDataView = view;
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.eval_corrate = Utils.findRequiredViewAsType(source, R.id.eval_corrate, "field 'eval_corrate'", TextView.class);
    target.eval_did_itmes = Utils.findRequiredViewAsType(source, R.id.eval_did_itmes, "field 'eval_did_itmes'", TextView.class);
    target.eval_did_wrongs = Utils.findRequiredViewAsType(source, R.id.eval_did_wrongs, "field 'eval_did_wrongs'", TextView.class);
    target.eval_dids = Utils.findRequiredViewAsType(source, R.id.eval_dids, "field 'eval_dids'", TextView.class);
    // From here on, views are found only to receive a listener and are not stored in the fragment,
    // so the matching field of this class is the only reference kept to each.
    view = Utils.findRequiredView(source, R.id.eval_look_wrong, "method 'clicked'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_everyday_exercise, "method 'clicked'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_question_problem_record, "method 'clicked'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_question_my_fault, "method 'clicked'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_report_need_teacher_line, "method 'clicked'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_explain, "method 'clicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_back, "method 'clicked'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_all_ll, "method 'clicked'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_correct_rate_ll, "method 'clicked'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_done_ll, "method 'clicked'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below still reaches the
    // fragment while this.target is already null.
    QuestionIntelligenteFragment target = this.target;
    // Any call after the first throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 fields the constructor set on the fragment, so those views are no longer
    // reachable through it. A field added to the constructor must be cleared here too.
    target.intell_layout = null;
    target.lookanwer = null;
    target.itl_advice = null;
    target.load_view = null;
    target.all_scoreview = null;
    target.inte_percentlemon = null;
    target.inte_percentlemon_unit = null;
    target.evaluation_all = null;
    target.evaluation_done = null;
    target.evaluation_do_right = null;
    target.evaluation_correct_rate = null;
    target.textView3 = null;
    target.ratingBar = null;
    target.testnum = null;
    target.intelligente_tryagain = null;
    target.course_data_ll = null;
    target.evaluation_done_hot = null;
    target.updateDataView = null;
    target.eval_corrate = null;
    target.eval_did_itmes = null;
    target.eval_did_wrongs = null;
    target.eval_dids = null;

    // Each listener holds the fragment, so it is detached before the reference is dropped;
    // otherwise any view that outlives the binding would keep the fragment reachable.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}
