/*
 * Connects QuestionTheTestActivitySkin's layout to the activity by looking up fifteen views into
 * its fields and attaching a debounced click listener to ten views. Every listener passes the
 * clicked view to OnClicks. Seven of the clickable views also get activity fields, while
 * test_setup, question_answer_sheet and zuoti_back only get listeners. Each view with a listener
 * is also kept in a private field, so unbind can detach it after the activity's fields are nulled.
 * Every lookup throws on a missing or wrongly typed view, and unbind works only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

/**
 * The binding holds the activity until unbind. The anonymous listeners also capture it, so they
 * reach the activity through the views until they are removed.
 */
public class QuestionTheTestActivitySkin_ViewBinding implements Unbinder {
    private QuestionTheTestActivitySkin target;

    /**
     * Each of these ten fields holds a view that got a listener. They exist only so unbind can
     * call setOnClickListener(null) on the same instances.
     */
    private View zuotiBackView;
    private View questionFinishUpJobView;

    private View questionCollectionLinearView;
    private View questionCountdownView;
    private View questionAnswerSheetView;
    private View testSetupNightDayView;
    private View testSetupView;
    private View questionErrorCorrectionView;
    private View tvZitiView;
    private View wxShareView;

    /**
     * Looks up views from the window's decor view, so the layout must already be set on the
     * activity.
     */
    public QuestionTheTestActivitySkin_ViewBinding(QuestionTheTestActivitySkin target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionTheTestActivitySkin_ViewBinding(final QuestionTheTestActivitySkin target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout mismatch fails here instead of leaving a null field for later.
        target.question_view_resolution = Utils.findRequiredViewAsType(source, R.id.question_view_resolution, "field 'question_view_resolution'", TextView.class);

        // The description names both the field and OnClicks, so a failed lookup message says which
        // bindings needed this view.
        View view = Utils.findRequiredView(source, R.id.question_finish_up_job, "field 'question_finish_up_job' and method 'OnClicks'");
        target.question_finish_up_job = Utils.castView(view, R.id.question_finish_up_job, "field 'question_finish_up_job'", TextView.class);
        questionFinishUpJobView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the
        // main thread. So a quick double tap on question_finish_up_job reaches OnClicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same method, so the p0 view passed through here is
                // the only thing that tells OnClicks which control was pressed.
                target.OnClicks(p0);
            }
        });
        target.question_collection_linear_text = Utils.findRequiredViewAsType(source, R.id.question_collection_linear_text, "field 'question_collection_linear_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.question_collection_linear, "field 'question_collection_linear' and method 'OnClicks'");
        target.question_collection_linear = Utils.castView(view, R.id.question_collection_linear, "field 'question_collection_linear'", LinearLayout.class);
        questionCollectionLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        // question_countdown is typed as a LinearLayout and also listens for clicks, while the
        // Chronometer that follows is bound separately as question_countdown_time.
        view = Utils.findRequiredView(source, R.id.question_countdown, "field 'question_countdown' and method 'OnClicks'");
        target.question_countdown = Utils.castView(view, R.id.question_countdown, "field 'question_countdown'", LinearLayout.class);
        questionCountdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        target.question_countdown_time = Utils.findRequiredViewAsType(source, R.id.question_countdown_time, "field 'question_countdown_time'", Chronometer.class);
        target.question_collection_linear_img = Utils.findRequiredViewAsType(source, R.id.question_collection_linear_img, "field 'question_collection_linear_img'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.question_error_correction, "field 'question_error_correction' and method 'OnClicks'");
        target.question_error_correction = Utils.castView(view, R.id.question_error_correction, "field 'question_error_correction'", TextView.class);
        questionErrorCorrectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });

        // The field is tvZiti but its id is test_ziti; the description uses the field name, so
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
        // The two selection images are plain fields and get no listener here.
        target.ivSelectZiti = Utils.findRequiredViewAsType(source, R.id.iv_select_ziti, "field 'ivSelectZiti'", ImageView.class);
        target.ivSelectShare = Utils.findRequiredViewAsType(source, R.id.iv_select_share, "field 'ivSelectShare'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay' and method 'OnClicks'");
        target.tvSetUpNightOrDay = Utils.castView(view, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay'", TextView.class);
        testSetupNightDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });
        // The day/night background and its image are plain fields; only test_setup_night_day above
        // receives clicks for that setting.
        target.llDayNightBG = Utils.findRequiredViewAsType(source, R.id.ll_day_night_bg, "field 'llDayNightBG'", LinearLayout.class);
        target.ivSelectDayOrNight = Utils.findRequiredViewAsType(source, R.id.iv_select_day_night, "field 'ivSelectDayOrNight'", ImageView.class);

        // test_setup has no activity field, so this stored reference is the only handle unbind has
        // to clear its listener.
        view = Utils.findRequiredView(source, R.id.test_setup, "method 'OnClicks'");
        testSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.question_answer_sheet, "method 'OnClicks'");
        questionAnswerSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicks(p0);
            }
        });

        // The description for zuoti_back mentions only the method, because nothing on the activity
        // holds this view.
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
        // target is copied to a local before it is nulled, so the activity's fields can still be
        // cleared after the binding has dropped its reference.
        QuestionTheTestActivitySkin target = this.target;
        // A second call throws, so unbind must run exactly once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means the activity no longer holds on to the view tree
        // once it is unbound.
        target.question_view_resolution = null;
        target.question_finish_up_job = null;
        target.question_collection_linear_text = null;
        target.question_collection_linear = null;
        target.question_countdown = null;
        target.question_countdown_time = null;
        target.question_collection_linear_img = null;
        target.question_error_correction = null;
        target.tvZiti = null;
        target.tvWxShare = null;
        target.ivSelectZiti = null;
        target.ivSelectShare = null;
        target.tvSetUpNightOrDay = null;
        target.llDayNightBG = null;
        target.ivSelectDayOrNight = null;

        // Listeners are removed through the stored View references. The activity fields were just
        // nulled, and three of these views never had a field.
        questionFinishUpJobView.setOnClickListener(null);
        questionFinishUpJobView = null;
        questionCollectionLinearView.setOnClickListener(null);
        questionCollectionLinearView = null;
        questionCountdownView.setOnClickListener(null);
        questionCountdownView = null;
        questionErrorCorrectionView.setOnClickListener(null);
        questionErrorCorrectionView = null;
        tvZitiView.setOnClickListener(null);
        tvZitiView = null;
        wxShareView.setOnClickListener(null);
        wxShareView = null;
        testSetupNightDayView.setOnClickListener(null);
        testSetupNightDayView = null;
        testSetupView.setOnClickListener(null);
        testSetupView = null;
        questionAnswerSheetView.setOnClickListener(null);
        questionAnswerSheetView = null;
        zuotiBackView.setOnClickListener(null);
        zuotiBackView = null;
    }
}
