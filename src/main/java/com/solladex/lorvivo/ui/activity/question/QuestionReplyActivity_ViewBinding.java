/*
 * Binds a question-reply screen's view fields and click handlers by looking each view up by id
 * under a root view, and undoes all of it in unbind. The constructor fills the target's fields and
 * gives two views, reply_rp and main_top_back, a listener that forwards clicks to target.clicked.
 * Those two views are also kept here so unbind can detach their listeners. Bindings can be cleared
 * only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.taltevan.widget.CircleImageView;

public class QuestionReplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as already cleared.
   */
  private QuestionReplyActivity target;

  /**
   * Kept only so unbind can remove the click listener set on reply_rp.
   */
  private View view7f0907f6;

  private View view7f0905c0;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public QuestionReplyActivity_ViewBinding(QuestionReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionReplyActivity_ViewBinding(final QuestionReplyActivity target, View source) {
    this.target = target;

    View view;
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    target.reply_back = Utils.findRequiredView(source, R.id.reply_back, "field 'reply_back'");
    target.reply_ques = Utils.findRequiredViewAsType(source, R.id.reply_ques, "field 'reply_ques'", EditText.class);
    // reply_rp is both a field and a click target, so it is looked up once as a plain View and
    // then cast, with the message naming both uses.
    view = Utils.findRequiredView(source, R.id.reply_rp, "field 'reply_rp' and method 'clicked'");
    target.reply_rp = Utils.castView(view, R.id.reply_rp, "field 'reply_rp'", TextView.class);
    view7f0907f6 = view;
    // The debouncing listener ignores a click that arrives immediately after another, so a double
    // tap calls clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // These fields are bound to ids whose names differ from the field names, so renaming either
    // side means updating this mapping.
    target.reply_name = Utils.findRequiredViewAsType(source, R.id.ccommt_uname, "field 'reply_name'", TextView.class);
    target.reply_image = Utils.findRequiredViewAsType(source, R.id.ccommt_perimg, "field 'reply_image'", CircleImageView.class);
    target.reply_context = Utils.findRequiredViewAsType(source, R.id.ccommt_context, "field 'reply_context'", TextView.class);
    target.reply_time = Utils.findRequiredViewAsType(source, R.id.ccommt_date, "field 'reply_time'", TextView.class);
    target.waterdrop_listviewo = Utils.findRequiredViewAsType(source, R.id.waterdrop_mylistview_o, "field 'waterdrop_listviewo'", MyListView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
    // main_top_back has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'clicked'");
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionReplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_top_title = null;
    target.reply_back = null;
    target.reply_ques = null;
    target.reply_rp = null;
    target.reply_name = null;
    target.reply_image = null;
    target.reply_context = null;
    target.reply_time = null;
    target.waterdrop_listviewo = null;
    target.like = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f0907f6.setOnClickListener(null);
    view7f0907f6 = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
  }
}
