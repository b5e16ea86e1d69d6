/*
 * Connects QuestionZcollectionOrDelAct's layout to the activity: seventeen views go into its
 * fields, and eleven views get a debounced listener that passes the clicked view to OnClicks.
 * Eight of the clicked views are also activity fields, while test_setup, question_answer_sheet and
 * zuoti_back are only listened to. Each view with a listener is also kept privately, so unbind can
 * remove its listener after the activity's fields are cleared. Every lookup throws on a missing or
 * wrongly typed view, so each id must exist in the layout before construction, and unbind may run
 * only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

/**
 * The binding holds the activity until unbind, and each anonymous listener also captures it
 * through the views it is attached to.
 */
public class QuestionZcollectionOrDelAct_ViewBinding implements Unbinder {
    private QuestionZcollectionOrDelAct target;

    /**
     * These eleven fields each keep one view that has a listener; unbind uses them only to detach
     * the listeners and then nulls them.
     */
    private View zuotiBackView;
    private View finishUpJobView;

    private View collectionLinearView;
    private View answerSheetView;
    private View setupView;
    private View setupNightDayView;
    private View removeQuestionView;
    private View errorCorrectionView;
    private View resolutionView;
    private View tvZitiView;
    private View wxShareView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set on the activity.
     */
    public QuestionZcollectionOrDelAct_ViewBinding(QuestionZcollectionOrDelAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionZcollectionOrDelAct_ViewBinding(final QuestionZcollectionOrDelAct target, View source) {
        this.target = target;

        // question_countdown is bound only as a LinearLayout field here; this binding sets no
        // listener on it.
        target.question_countdown = Utils.findRequiredViewAsType(source, R.id.question_countdown, "field 'question_countdown'", LinearLayout.class);
        // A single lookup gives both the field, cast to LinearLayout, and the view for the
        // listener, which is also stored so unbind can reach it.
        View view = Utils.findRequiredView(source, R.id.question_collection_linear, "field 'question_collection_linear' and method 'OnClicks'");
        target.question_collection_linear = Utils.castView(view, R.id.question_collection_linear, "field 'question_collection_linear'", LinearLayout.class);
        collectionLinearView = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the main thread, so a fast double tap reaches OnClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls OnClicks with the clicked view, so that view
                // is the only clue to which control fired.
                target.OnClicks(p0);
            }
        });
        target.question_collection_linear_img = Utils.findRequiredViewAsType(source, R.id.question_collection_linear_img, "field 'question_collection_linear_img'", ImageView.class);
        // question_view_resolution is clickable in this binding, so it is both a TextView field
        // and a stored listener view.
        view = Utils.findRequiredView(source, R.id.question_view_resolution, "field 'question_view_resolution' and method 'OnClicks'");
        target.question_view_resolution = Utils.castView(view, R.id.question_view_resolution, "field 'question_view_resolution'", TextView.class);
        resolutionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        // castView throws if the found view is not a TextView, which catches a layout change here
        // before the field is used.
        view = Utils.findRequiredView(source, R.id.question_error_correction, "field 'question_error_correction' and method 'OnClicks'");
        target.question_error_correction = Utils.castView(view, R.id.question_error_correction, "field 'question_error_correction'", TextView.class);
        errorCorrectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_finish_up_job, "field 'question_finish_up_job' and method 'OnClicks'");
        target.question_finish_up_job = Utils.castView(view, R.id.question_finish_up_job, "field 'question_finish_up_job'", TextView.class);
        finishUpJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        // question_remove_question is the only binding here for a remove action, and it follows
        // the same pattern of field, stored view and listener.
        view = Utils.findRequiredView(source, R.id.question_remove_question, "field 'question_remove_question' and method 'OnClicks'");
        target.question_remove_question = Utils.castView(view, R.id.question_remove_question, "field 'question_remove_question'", TextView.class);
        removeQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        // These three views are plain fields with no listener, looked up once for the activity to
        // use directly.
        target.question_collection_linear_text = Utils.findRequiredViewAsType(source, R.id.question_collection_linear_text, "field 'question_collection_linear_text'", TextView.class);
        target.llDayNightBG = Utils.findRequiredViewAsType(source, R.id.ll_day_night_bg, "field 'llDayNightBG'", LinearLayout.class);
        target.ivSelectDayOrNight = Utils.findRequiredViewAsType(source, R.id.iv_select_day_night, "field 'ivSelectDayOrNight'", ImageView.class);

        // The id is test_ziti but the field is tvZiti; the description uses the field name, so
        // lookup errors name the Java field.
        view = Utils.findRequiredView(source, R.id.test_ziti, "field 'tvZiti' and method 'OnClicks'");
        target.tvZiti = Utils.castView(view, R.id.test_ziti, "field 'tvZiti'", TextView.class);
        tvZitiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wx_share, "field 'tvWxShare' and method 'OnClicks'");
        target.tvWxShare = Utils.castView(view, R.id.wx_share, "field 'tvWxShare'", TextView.class);
        wxShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        // The selection images, the bottom bar and the countdown image are bound as plain fields;
        // only the views that were found with findRequiredView get a listener.
        target.ivSelectZiti = Utils.findRequiredViewAsType(source, R.id.iv_select_ziti, "field 'ivSelectZiti'", ImageView.class);
        target.ivSelectShare = Utils.findRequiredViewAsType(source, R.id.iv_select_share, "field 'ivSelectShare'", ImageView.class);
        target.llQuestionAllBottom = Utils.findRequiredViewAsType(source, R.id.question_all_bottom, "field 'llQuestionAllBottom'", LinearLayout.class);
        target.ivQuestionCoundown = Utils.findRequiredViewAsType(source, R.id.question_countdown_img, "field 'ivQuestionCoundown'", ImageView.class);
        // test_setup_night_day is the clickable control, while llDayNightBG and ivSelectDayOrNight
        // above are only displayed.
        view = Utils.findRequiredView(source, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay' and method 'OnClicks'");
        target.tvSetUpNightOrDay = Utils.castView(view, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay'", TextView.class);
        setupNightDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });

        // test_setup has no activity field, so setupView is the only handle unbind has to clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.test_setup, "method 'OnClicks'");
        setupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.question_answer_sheet, "method 'OnClicks'");
        answerSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });

        // zuoti_back is listened to but not stored on the activity; its description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.zuoti_back, "method 'OnClicks'");
        zuotiBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before it is nulled, so the fields can still be cleared
        // after the binding drops its reference.
        QuestionZcollectionOrDelAct target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all seventeen fields means the activity no longer points at its views once it
        // is unbound.
        target.question_countdown = null;
        target.question_collection_linear = null;
        target.question_collection_linear_img = null;
        target.question_view_resolution = null;
        target.question_error_correction = null;
        target.question_finish_up_job = null;
        target.question_remove_question = null;
        target.question_collection_linear_text = null;
        target.llDayNightBG = null;
        target.ivSelectDayOrNight = null;
        target.tvZiti = null;
        target.tvWxShare = null;
        target.ivSelectZiti = null;
        target.ivSelectShare = null;
        target.llQuestionAllBottom = null;
        target.ivQuestionCoundown = null;
        target.tvSetUpNightOrDay = null;

        // Listeners are removed through the stored references, because the activity fields were
        // just nulled and three of these views never had one.
        collectionLinearView.setOnClickListener(null);
        collectionLinearView = null;
        resolutionView.setOnClickListener(null);
        resolutionView = null;
        errorCorrectionView.setOnClickListener(null);
        errorCorrectionView = null;
        finishUpJobView.setOnClickListener(null);
        finishUpJobView = null;
        removeQuestionView.setOnClickListener(null);
        removeQuestionView = null;
        tvZitiView.setOnClickListener(null);
        tvZitiView = null;
        wxShareView.setOnClickListener(null);
        wxShareView = null;
        setupNightDayView.setOnClickListener(null);
        setupNightDayView = null;
        setupView.setOnClickListener(null);
        setupView = null;
        answerSheetView.setOnClickListener(null);
        answerSheetView = null;
        zuotiBackView.setOnClickListener(null);
        zuotiBackView = null;
    }
}
