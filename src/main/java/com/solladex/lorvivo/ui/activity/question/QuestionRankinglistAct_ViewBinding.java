/*
 * Binds the four tab TextViews of QuestionRankinglistAct into its fields. Clicks on them and on
 * the rank_back view go to the activity's clicked method through debouncing listeners. Each
 * clicked view is kept in its own field so that unbind can remove its listener later. unbind
 * clears the activity's fields and all five listeners, and may be called only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class QuestionRankinglistAct_ViewBinding implements Unbinder {
  private QuestionRankinglistAct target;

  private View xkbView;
  private View dayView;
  private View xkbPicView;
  private View dayPicView;
  private View backView;

  @UiThread
  public QuestionRankinglistAct_ViewBinding(QuestionRankinglistAct target) {
    // Searches from the decor view of the activity's window, so setContentView must have run
    // before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionRankinglistAct_ViewBinding(final QuestionRankinglistAct target, View source) {
    this.target = target;

    // Each view is looked up once and used both for the field cast and for its listener. A lookup
    // fails at bind time if the id is missing from source.
    View view;
    view = Utils.findRequiredView(source, R.id.question_ranking_xkb, "field 'question_ranking_xkb' and method 'clicked'");
    target.question_ranking_xkb = Utils.castView(view, R.id.question_ranking_xkb, "field 'question_ranking_xkb'", TextView.class);
    xkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_ranking_day, "field 'question_ranking_day' and method 'clicked'");
    target.question_ranking_day = Utils.castView(view, R.id.question_ranking_day, "field 'question_ranking_day'", TextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_ranking_xkb_pic, "field 'question_ranking_xkb_pic' and method 'clicked'");
    target.question_ranking_xkb_pic = Utils.castView(view, R.id.question_ranking_xkb_pic, "field 'question_ranking_xkb_pic'", TextView.class);
    xkbPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_ranking_day_pic, "field 'question_ranking_day_pic' and method 'clicked'");
    target.question_ranking_day_pic = Utils.castView(view, R.id.question_ranking_day_pic, "field 'question_ranking_day_pic'", TextView.class);
    dayPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // rank_back has no field on the activity; its view is kept only so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.rank_back, "method 'clicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionRankinglistAct target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_ranking_xkb = null;
    target.question_ranking_day = null;
    target.question_ranking_xkb_pic = null;
    target.question_ranking_day_pic = null;

    // Removing each listener drops its captured reference to the activity, and clearing the view
    // fields releases the views.
    xkbView.setOnClickListener(null);
    xkbView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    xkbPicView.setOnClickListener(null);
    xkbPicView = null;
    dayPicView.setOnClickListener(null);
    dayPicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
