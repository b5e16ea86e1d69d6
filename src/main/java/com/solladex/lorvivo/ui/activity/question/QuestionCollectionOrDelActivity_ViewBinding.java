/*
 * Binds the favourites and wrong-question screen: two title text views are assigned to
 * QuestionCollectionOrDelActivity fields, and taps on back, the advisory button and the subject
 * selector all go to its clicked method. unbind clears both fields and removes the three
 * listeners, and it may be called only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class QuestionCollectionOrDelActivity_ViewBinding implements Unbinder {
  private QuestionCollectionOrDelActivity target;

  private View view7f0905c0;

  private View view7f0905bf;

  private View view7f090755;

  public QuestionCollectionOrDelActivity_ViewBinding(QuestionCollectionOrDelActivity target) {
    // Searches every id under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionCollectionOrDelActivity_ViewBinding(final QuestionCollectionOrDelActivity target,
      View source) {
    this.target = target;

    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    target.question_collection_subject_name = Utils.findRequiredViewAsType(source, R.id.question_collection_subject_name, "field 'question_collection_subject_name'", TextView.class);
    View view;
    // These three views only get listeners; the activity keeps no field for them, so these
    // references are what unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'clicked'");
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_advisory, "method 'clicked'");
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_collection_select_subject, "method 'clicked'");
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionCollectionOrDelActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_top_title = null;
    target.question_collection_subject_name = null;

    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
  }
}
