/*
 * Binds the data_txt rich-text view of QuestionZuotiDataViewAc and sends taps on
 * question_reading_materials_close to its Clicked(View), debounced against rapid repeats. unbind()
 * clears the field and the listener once, and throws on a second call.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;

public class QuestionZuotiDataViewAc_ViewBinding implements Unbinder {
  private QuestionZuotiDataViewAc target;

  /**
   * Kept so unbind() can detach the close button's listener, since the activity has no field for
   * that view.
   */
  private View view2131298179;

  public QuestionZuotiDataViewAc_ViewBinding(QuestionZuotiDataViewAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionZuotiDataViewAc_ViewBinding(final QuestionZuotiDataViewAc target, View source) {
    this.target = target;

    View view;
    target.data_txt = Utils.findRequiredViewAsType(source, R.id.data_txt, "field 'data_txt'", XRichText.class);
    view = Utils.findRequiredView(source, R.id.question_reading_materials_close, "method 'Clicked'");
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionZuotiDataViewAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_txt = null;

    // The anonymous listener captures target; removing it stops the button from keeping the
    // activity reachable.
    view2131298179.setOnClickListener(null);
    view2131298179 = null;
  }
}
