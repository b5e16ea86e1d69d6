/*
 * Shows one two-option judge question from a QuestionLib, lets the user pick A or B, grades the
 * pick against getObAnswer and stores the result through LocalDataUtils. newInstance packs the
 * question, any earlier SaveProblem, the paper flag and the "index/total" label into arguments,
 * and onCreate reads them back. onCreateView then picks a material or plain layout, fills the
 * option map coptions, attaches one of the two inner click listeners and restores a saved answer
 * through reFragmentView. The option layout's enabled flag marks the question as answered:
 * reFragmentView and both listeners clear it, and refreshView reads it before touching the
 * options. setTextSize and setMode re-read the skin settings and may also be called by the host
 * once the view exists.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.ui.activity.question.QuestionChallordayZproblemAct;
import com.solladex.lorvivo.ui.activity.question.QuestionSocialActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTheTestActivitySkin;
import com.solladex.lorvivo.ui.activity.question.QuestionZcollectionOrDelAct;
import com.solladex.lorvivo.ui.activity.question.QuestionZgroupsActivitySkin;
import com.solladex.lorvivo.ui.activity.question.QuestionZuotiDataViewAc;
import com.solladex.lorvivo.ui.activity.question.problem.ZproblemActivitySkin;
import com.solladex.lorvivo.ui.dialog.ImageDialog;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.data.SkinSPUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.group.SlidingDrawerLayout;
import com.solladex.lorvivo.widget.textview.rictextview.CheckXRichText;
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;
import com.lorvivo.greendao.entity.QuestionLib;
import com.taltevan.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 判断
 */
public class QuestionZtiJudgeFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; refreshView returns early while it is null, and the image
     * dialog is anchored to it.
     */
    private View view;
    private Unbinder unbinder;
    private QuestionLib questionLib;
    /**
     * Earlier answer for this question, or null; when present, reFragmentView redraws the options
     * as already graded.
     */
    public SaveProblem saveplm;
    /**
     * Maps the letters "A" and "B" to their option views; a letter is added only when the question
     * has text for that option, so loops over it skip absent options. Rebuilt on every
     * onCreateView and null before the first one.
     */
    private Map<String, CheckBox> coptions;
    @BindView(R.id.zt_choose)
    TextView zt_choose;
    /**
     * Option accepted by the last ZuotiOnClicked click that got past the one-second guard; a
     * repeated click within that second re-checks it.
     */
    private View selcheck;
    @BindView(R.id.zt_answer)
    LinearLayout zt_answer;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.activity_prepare_test_radioBtnLayout)
    LinearLayout activity_prepare_test_radioBtnLayout;
    @BindView(R.id.prepare_test_question)
    XRichText prepare_test_question;
    @BindView(R.id.question_reading_materials)
    ImageView question_reading_materials;
    @BindView(R.id.question_short_answer_question)
    TextView question_short_answer_question;
    @BindView(R.id.question_short_answer_question_num)
    TextView question_short_answer_question_num;
    @BindView(R.id.question_zti_answer)
    RelativeLayout question_zti_answer;
    @BindView(R.id.zt_resolution)
    XRichText zt_resolution;
    @BindView(R.id.zt_resolution_title)
    TextView zt_resolution_title;
    @BindView(R.id.zuoti_review_comments)
    TextView zuoti_review_comments;
    @BindView(R.id.zuoti_short_answer_questions)
    View zuoti_short_answer_questions;
    @BindView(R.id.zuoti_teacher_help)
    TextView zuoti_teacher_help;

    /**
     * Label in "index/total" form, such as "3/20"; "0/0" hides the numbering, and the part before
     * "/" is saved as the chapter page index.
     */
    private String quesition_num = "1/1";
    private TextView question_material_num;
    private XRichText question_material_content;
    RelativeLayout rl_title;
    private RelativeLayout question_material_rl;
    /**
     * True for test-paper hosts, which get PagerOnClicked; false for practice hosts, which get
     * ZuotiOnClicked.
     */
    boolean ispager = false;
    /**
     * Read only inside onCreateView, so it must be set before the view is built; after that the
     * host has to call refreshView itself.
     */
    private boolean isLookAnswer = false;
    private CheckXRichText check_a, check_b;
    private SlidingDrawerLayout question_material_sl;
    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Builds the fragment with all of its input in the arguments Bundle, so onCreate can read it
     * back when the system recreates the fragment. Both entities go in as Serializable.
     */
    public static QuestionZtiJudgeFragment newInstance(QuestionLib questionLib, SaveProblem saveplm, boolean ispager, String question_num) {
        QuestionZtiJudgeFragment questionZtiJudgeFragment = new QuestionZtiJudgeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("QuestionLib", questionLib);
        bundle.putSerializable("SaveProblem", saveplm);
        bundle.putBoolean("IsPager", ispager);
        bundle.putString("questionNum", question_num);
        questionZtiJudgeFragment.setArguments(bundle);
        return questionZtiJudgeFragment;
    }

    /**
     * Takes effect on the next onCreateView, where true reveals the analysis and reference answer
     * at once.
     */
    public void setLookAnswer(boolean lookAnswer) {
        isLookAnswer = lookAnswer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the instance, and with it questionLib, saveplm and the flags, across activity
        // recreation, so only the view is rebuilt.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        questionLib = (QuestionLib) bundle.getSerializable("QuestionLib");
        saveplm = (SaveProblem) bundle.getSerializable("SaveProblem");
        ispager = bundle.getBoolean("IsPager");
        quesition_num = bundle.getString("questionNum");
        // Created with the hosting activity; rebuilt with the current activity whenever the view is recreated.
        popGg = new PopGg(getActivity(), 0);
    }

    /**
     * Handles the teacher-help and review-comments buttons and the reading-materials icon; the
     * option boxes use the inner listeners instead.
     */
    @Override
    public void onClick(View view) {
        Intent intents;
        switch (view.getId()) {
            case R.id.zuoti_teacher_help:
                //老师解答
                startActivity(new Intent(getActivity(), QuestionSocialActivity.class).putExtra("questionType", "1").putExtra("questionLib", questionLib));
                getActivity().overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                break;
            case R.id.zuoti_review_comments:
                // Passes a string resource to StaticUtils.startForApple, which receives the
                // context as well.
                StaticUtils.startForApple(getContext(), getContext().getString(R.string.start_applets_add_group_index));
                break;
            case R.id.question_reading_materials:
                // Stores false under QUESTION_SHOW_STOP_TIME before the material viewer opens.
                SharedPreferencesUtil.SaveBoolean(BaseApplication.getInstance(), "QUESTION_SHOW_STOP_TIME", false);
                intents = new Intent(getActivity(), QuestionZuotiDataViewAc.class);
                intents.putExtra("QuestionLib", questionLib);
                startActivity(intents);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
        }
    }
    /**
     * Builds the view in a fixed order: choose layout, bind fields, build options, attach
     * listeners, apply size and theme, restore the saved answer, then fill texts. reFragmentView
     * needs coptions filled and view assigned, so it has to run after both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (popGg == null) {
            popGg = new PopGg(getActivity(), 0);
        }
        // A question with situation content gets the material layout, whose extra views are looked
        // up by hand; those fields stay null with the plain layout, so later code null-checks
        // them.
        if (questionLib.getSituationData() != null && questionLib.getSituationData().getContent() != null) {
            view = inflater.inflate(R.layout.lorvivo_material_item, container, false);
            question_material_sl = view.findViewById(R.id.question_material_sl);
            question_material_rl = view.findViewById(R.id.question_material_rl);
            zt_answer = view.findViewById(R.id.zt_answer);
            question_material_num = view.findViewById(R.id.question_material_num);
            question_material_content = view.findViewById(R.id.question_material_content);
            rl_title = view.findViewById(R.id.rl_title);
            view.findViewById(R.id.rl_title_bg).setVisibility(View.GONE);
            // Hides the numbered title bar when the label is "0/0", meaning no numbering.
            if (quesition_num.equals("0/0")) {
                rl_title.setVisibility(View.GONE);
            }
            question_material_num.setText(StringUtils.setTextSpan(quesition_num));
            question_material_content.callback(textCallback).text(questionLib.getSituationData().getContent());
        } else {
            view = inflater.inflate(R.layout.lorvivo_zuodome_item, container, false);
        }
        // ButterKnife fills the @BindView fields only from here on; tvSubjectName and the fields
        // used by iniView and initData depend on this call.
        unbinder = ButterKnife.bind(this, view);
        TextView zuoti_teacher_help = view.findViewById(R.id.zuoti_teacher_help);
        TextView zuoti_review_comments = view.findViewById(R.id.zuoti_review_comments);
        zuoti_teacher_help.setOnClickListener(this);
        zuoti_review_comments.setOnClickListener(this);
        LinearLayout layout = view.findViewById(R.id.activity_prepare_test_radioBtnLayout);
        // The A/B boxes come from a separate check_item layout and only join the screen when it is
        // added to the option layout further down.
        View pt = inflater.inflate(R.layout.check_item, null);
        XRichText prepare_test_question = view.findViewById(R.id.prepare_test_question);
        prepare_test_question.callback(textCallback).text(questionLib.getQuestionTitle());
        TextView zt_resolution_title = view.findViewById(R.id.zt_reference);
        zt_resolution_title.setText(questionLib.getObAnswer() != null ? questionLib.getObAnswer() : "", TextView.BufferType.SPANNABLE);
        // A new map each time, so options from an earlier view are never reused.
        coptions = new HashMap<>();
        check_a = pt.findViewById(R.id.check_a);
        check_b = pt.findViewById(R.id.check_b);
        // An option without text stays out of the map and is not made visible here.
        if (questionLib.getA() != null) {
            check_a.callback(checkCallback).text(questionLib.getA() + "");
            coptions.put("A", check_a);
            check_a.setVisibility(View.VISIBLE);
        }
        if (questionLib.getB() != null) {
            check_b.callback(checkCallback).text(questionLib.getB() + "");
            coptions.put("B", check_b);
            check_b.setVisibility(View.VISIBLE);
        }
        // zt_choose is enabled for paper mode and disabled for practice mode; each box gets its
        // own listener instance, so selectidStr is tracked per box.
        if (ispager) {
            view.findViewById(R.id.zt_choose).setEnabled(true);
            check_a.setOnClickListener(new PagerOnClicked(view, questionLib));
            check_b.setOnClickListener(new PagerOnClicked(view, questionLib));
        } else {
            view.findViewById(R.id.zt_choose).setEnabled(false);
            check_a.setOnClickListener(new ZuotiOnClicked(view, questionLib));
            check_b.setOnClickListener(new ZuotiOnClicked(view, questionLib));

        }
        // The option block is added only after its listeners are set, so it never appears without
        // click handling.
        layout.addView(pt);
        tvSubjectName.setText(MMKVUtils.getInstance().getCourseName());
        int textSize = SkinSPUtils.getInstance().GetStoredDataInt("TextSize");
        setTextSize(textSize);
        setMode(SkinSPUtils.getInstance().getNightMode());
        // Redraws the saved answer; it returns at once when saveplm is null, leaving the options
        // open for a first answer.
        reFragmentView();
        iniView();
        initData();
        // Lets a host that called setLookAnswer(true) beforehand open the question with the answer
        // already shown.
        if (isLookAnswer) {
            refreshView(true);
        }
        return view;
    }

    private PopGg popGg;
    /**
     * Shared by the question, analysis and material rich-text views: images are laid out
     * left-aligned and links are left unhandled by returning false.
     */
    XRichText.Callback textCallback = new XRichText.Callback() {
        @Override
        public void onImageClick(List<String> urlList, int position) {
            List<String> list = new ArrayList<>();
            // Uses the copy in ImageLoader's disk cache for the clicked URL and passes its local
            // path to ImageDialog.
            File image = imageLoader.getDiskCache().get(urlList.get(position));
            list.add(image.getPath());
            new ImageDialog(getActivity(), list).showAsDropDown(view);
        }

        @Override
        public void onFix(XRichText.ImageHolder holder) {
            holder.setStyle(XRichText.Style.LEFT);
        }

        @Override
        public boolean onLinkClick(String url) {
            return false;
        }
    };

    /**
     * Callback for the option texts; a tap on an image inside an option does nothing.
     */
    CheckXRichText.CheckCallback checkCallback = new CheckXRichText.CheckCallback() {
        @Override
        public void onImageClick(List<String> urlList, int position) {

        }

        @Override
        public void onFix(CheckXRichText.ImageHolder holder) {
            holder.setStyle(CheckXRichText.Style.LEFT);
        }

        @Override
        public boolean onLinkClick(String url) {
            return false;
        }
    };

    /**
     * Releases the ButterKnife bindings and drops popGg, which onCreateView rebuilds when the view
     * comes back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        popGg = null;
    }

    /**
     * Shows the analysis and, when isAnwer is true, the wrong-answer block and reference answer;
     * it also locks or unlocks the options. Does nothing before the view exists.
     */
    public void refreshView(boolean isAnwer) {
        if (view == null) {
            return;
        }
        XRichText zt_resolution = view.findViewById(R.id.zt_resolution);
        zt_resolution.callback(textCallback).text("" + questionLib.getAnalyzeWord());
        LinearLayout activity_prepare_test_radioBtnLayout = this.view.findViewById(R.id.activity_prepare_test_radioBtnLayout);
        // Enabled means unanswered: reFragmentView and both click listeners disable this layout,
        // so an answered question keeps its option state here.
        boolean enabled = activity_prepare_test_radioBtnLayout.isEnabled();
        if (enabled) {
            for (Map.Entry<String, CheckBox> a : coptions.entrySet()) {
                a.getValue().setClickable(!isAnwer);
                a.getValue().setEnabled(!isAnwer);
                if (a.getKey().contains(questionLib.getObAnswer())) {
                }
            }
        }
        // Revealing always shows both blocks, but hiding happens only for an unanswered question,
        // so a graded answer stays visible.
        if (isAnwer) {
            this.view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
            this.view.findViewById(R.id.question_reference_answer).setVisibility(View.VISIBLE);
        } else {
            if (enabled) {
                this.view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.GONE);
            }
        }
        // Reapplies size and theme because the analysis text was just reset.
        int textSize = SkinSPUtils.getInstance().GetStoredDataInt("TextSize");
        setTextSize(textSize);
        setMode(SkinSPUtils.getInstance().getNightMode());
    }

    /**
     * Redraws a stored answer: every option is made unclickable, the correct option is checked and
     * a wrong pick is marked selected. Returns early before onCreateView has built coptions or
     * when there is no saved answer.
     */
    public void reFragmentView() {
        if (saveplm == null || coptions == null) {
            return;
        }
        for (Map.Entry<String, CheckBox> a : coptions.entrySet()) {
            a.getValue().setClickable(false);
            // The correct option that was also picked is checked and not selected. With answer "A"
            // and saved pick "B": A fails the second test, goes to the else branch and is only
            // checked; B matches the saved pick, is selected and shows the wrong-answer block.
            if (a.getKey().contains(questionLib.getObAnswer()) && questionLib.getObAnswer().contains(saveplm.getDidAnswer())) {
                a.getValue().setSelected(false);
                a.getValue().setChecked(true);
            } else {
                if (a.getKey().contains(saveplm.getDidAnswer())) {
                    a.getValue().setSelected(true);
                    view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
                }
                if (a.getKey().contains(questionLib.getObAnswer())) {
                    a.getValue().setChecked(true);
                }
            }
        }
        TextView zt_choose = view.findViewById(R.id.zt_choose);
        zt_choose.setText(saveplm.getDidAnswer(), TextView.BufferType.SPANNABLE);
        // Colours the shown pick with personal_report_analysis when it is in the correct answer,
        // otherwise with edu_text_solid.
        if (questionLib.getObAnswer().contains(saveplm.getDidAnswer())) {
            LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, "" + saveplm.getDidAnswer(), R.color.personal_report_analysis, 21);
        } else {
            LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, "" + saveplm.getDidAnswer(), R.color.edu_text_solid, 21);
        }
        // A test paper always shows the answer block once an answer is stored, whether right or
        // wrong.
        if (ispager) {
            view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
        }
        // Marks the question as answered for refreshView.
        view.findViewById(R.id.activity_prepare_test_radioBtnLayout).setEnabled(false);
    }

    /**
     * Applies a stored size in sp to the question, analysis, options and material text; each view
     * is null-checked because some exist only in one layout or before binding.
     */
    public void setTextSize(int textSize) {
        // Stored values below 15 leave the layout's sizes unchanged.
        if (textSize < 15) {
            return;
        }
        if (prepare_test_question != null) {
            prepare_test_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (zt_resolution_title != null) {
            zt_resolution_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (zt_resolution != null) {
            zt_resolution.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (check_a != null) {
            check_a.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (check_b != null) {
            check_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (question_material_content != null) {
            question_material_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * Swaps the option box drawables and the material and answer backgrounds between night and day
     * variants; views not built yet are skipped.
     */
    public void setMode(boolean nightMode) {
        if (nightMode) {
            if (check_a != null) {
                check_a.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.checkbox_btn_a_night));
            }
            if (check_b != null) {
                check_b.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.checkbox_btn_b_night));
            }
            if (question_material_rl != null) {
                // At night the material panel colour depends on whether the question has situation
                // content.
                if (questionLib.getSituationData() != null && questionLib.getSituationData().getContent() != null) {
                    question_material_rl.setBackgroundColor(Color.parseColor("#4A4E59"));
                } else {
                    question_material_rl.setBackgroundColor(Color.parseColor("#2E323E"));
                }
            }
            if (zt_answer != null) {
                zt_answer.setBackgroundResource(R.drawable.shape_sd_round_bg);
            }
        } else {
            if (check_a != null) {
                check_a.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.checkbox_btn_a));
            }
            if (check_b != null) {
                check_b.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.checkbox_btn_b));
            }
            if (question_material_rl != null) {
                question_material_rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            if (zt_answer != null) {
                zt_answer.setBackgroundResource(R.drawable.zt_answer_bg);
            }
        }
    }

    /**
     * Hides the reading-materials icon and sets this fragment as click handler for the bound
     * buttons.
     */
    private void iniView() {
        question_reading_materials.setVisibility(View.GONE);
        zuoti_teacher_help.setOnClickListener(this);
        zuoti_review_comments.setOnClickListener(this);
        question_reading_materials.setOnClickListener(this);
    }

    /**
     * Fills the bound views: question type name, number label, title, and the analysis for
     * material questions.
     */
    private void initData() {
        question_short_answer_question.setText(questionLib.getQuestionType().getName());
        // "0/0" or an empty label leaves the number view INVISIBLE, so it still takes its space in
        // the layout.
        if (quesition_num.equals("0/0") || StringUtils.isEmpty(quesition_num)) {
            question_short_answer_question_num.setVisibility(View.INVISIBLE);
        } else {
            question_short_answer_question_num.setText(StringUtils.setTextSpan(quesition_num));
            question_short_answer_question_num.setVisibility(View.VISIBLE);
        }
        prepare_test_question.callback(textCallback).text(questionLib.getQuestionTitle());
        if (questionLib.getSituationData() != null && questionLib.getSituationData().getContent() != null) {
            // Only material questions fill the analysis here, wrapped in a font tag; otherwise it
            // is first set by refreshView.
            zt_resolution.callback(textCallback).text("<font>" + questionLib.getAnalyzeWord() + "</font>");
        }
    }

    /**
     * Click handler for test-paper hosts. The static QuestionTheTestActivitySkin.isanwer decides
     * whether the answer is shown at once (1) or the pager moves on (0); the result is saved
     * either way.
     */
    public class PagerOnClicked implements View.OnClickListener {
        View rootView;
        QuestionLib questionLib;
        String selectidStr = "";

        public PagerOnClicked(View rootView, QuestionLib questionLib) {
            this.rootView = rootView;
            this.questionLib = questionLib;
        }

        @Override
        public void onClick(View view) {
            // 2=对 , 4=错
            int isantype = 0;
            if (view.getId() == R.id.check_a) {
                selectidStr = "A";
            } else if (view.getId() == R.id.check_b) {
                selectidStr = "B";
            }
            // Locks every option and leaves only the tapped letter checked.
            for (Map.Entry<String, CheckBox> a : coptions.entrySet()) {
                a.getValue().setClickable(false);
                a.getValue().setChecked(false);
                if (selectidStr.equals(a.getKey())) {
                    a.getValue().setChecked(true);
                } else {
                    a.getValue().setChecked(false);
                }
            }

            // Correct when the picked letter contains the stored answer, giving isantype 2;
            // anything else gives 4.
            if (selectidStr.contains(questionLib.getObAnswer())) {
                ((CheckBox) view).setChecked(true);
                isantype = 2;
            } else {
                //如果是统计，则选中错项，答对以后自动跳转
                if (QuestionTheTestActivitySkin.isanwer == 1) {
                    view.setSelected(true);
                }
                isantype = 4;

            }
            // With isanwer 1 the pick is shown and graded at once; the colour check uses contains
            // both ways, which holds only when the two strings are equal.
            if (QuestionTheTestActivitySkin.isanwer == 1) {
                zt_choose.setText(selectidStr, TextView.BufferType.SPANNABLE);
                refreshView(true);
                if (selectidStr.contains(questionLib.getObAnswer()) && questionLib.getObAnswer().contains(selectidStr)) {
                    LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, selectidStr, R.color.personal_report_analysis, 21);
                } else {
                    LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, selectidStr, R.color.edu_text_solid, 21);
                }
            }
            // With isanwer 0 the posted task runs later on the thread that created the Handler,
            // pauses 500 ms, then moves each host pager that is currently set to the next page.
            if (QuestionTheTestActivitySkin.isanwer == 0) {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (QuestionTheTestActivitySkin.zuo_vPager != null) {
                            QuestionTheTestActivitySkin.zuo_vPager
                                    .setCurrentItem(QuestionTheTestActivitySkin.zuo_vPager
                                            .getCurrentItem() + 1);
                        }
                        if (ZproblemActivitySkin.zuo_vPager != null) {
                            ZproblemActivitySkin.zuo_vPager
                                    .setCurrentItem(ZproblemActivitySkin.zuo_vPager
                                            .getCurrentItem() + 1);
                        }
                        if (QuestionChallordayZproblemAct.zuo_vPager != null) {
                            QuestionChallordayZproblemAct.zuo_vPager
                                    .setCurrentItem(QuestionChallordayZproblemAct.zuo_vPager
                                            .getCurrentItem() + 1);
                        }
                    }
                });
            }
            // Marks the question as answered so refreshView keeps the graded state.
            rootView.findViewById(R.id.activity_prepare_test_radioBtnLayout).setEnabled(false);
            // Saves the full answer record: chapter, question id, picked letter, isantype and
            // score.
            LocalDataUtils
                    .getInstance()
                    .setProblem(
                            new SaveProblem(questionLib.getChapterId(), questionLib
                                    .getId(), selectidStr, isantype, questionLib.getScore()));
            // Saves a chapter-level record holding only the question id and isantype.
            LocalDataUtils.getInstance().setChapterProblem(
                    questionLib.getChapterId(),
                    new SaveProblem(null, questionLib
                            .getId(), null, isantype, null));
            // Saves the part before "/" as the chapter's page index; "3/20" stores "3". Labels
            // without "/" save nothing.
            if (quesition_num.contains("/")) {
                String pageIndex = quesition_num.substring(0, quesition_num.indexOf("/"));
                LocalDataUtils
                        .getInstance()
                        .setChapterPageIndex(
                                questionLib.getChapterId(), pageIndex);
            }
        }
    }

    /**
     * Click handler for practice hosts: grades the pick, shows it at once and moves the group or
     * collection pager on after a correct answer.
     */
    public class ZuotiOnClicked implements View.OnClickListener {
        View rootView;
        QuestionLib questionLib;
        String selectidStr = "";

        public ZuotiOnClicked(View rootView, QuestionLib questionLib) {
            this.rootView = rootView;
            this.questionLib = questionLib;
        }

        @Override
        public void onClick(View view) {
            // 2=对 , 4=错
            int isantype = 0;
            // Every option is disabled before grading, so each option takes one graded answer per
            // view.
            view.setEnabled(false);
            for (Map.Entry<String, CheckBox> a : coptions.entrySet()) {
                a.getValue().setClickable(false);
                a.getValue().setEnabled(false);
            }

            // A second click within 1000 ms of the last accepted one only restores the earlier
            // check mark and returns without grading or saving. lastClick starts at 0, so the
            // first click always passes.
            if (System.currentTimeMillis() - lastClick <= 1000) {
                ((CheckBox) selcheck).setChecked(true);
                if (selcheck.getId() != view.getId()) {
                    ((CheckBox) view).setChecked(false);
                }
                return;
            }
            // Records time and view before grading so the guard above can use them.
            lastClick = System.currentTimeMillis();
            selcheck = view;
            if (view.getId() == R.id.check_a) {
                selectidStr = "A";
            } else if (view.getId() == R.id.check_b) {
                selectidStr = "B";
            }
            TextView zt_reference = rootView.findViewById(R.id.zt_choose);
            zt_reference.setText(selectidStr, TextView.BufferType.SPANNABLE);
            rootView.findViewById(R.id.activity_prepare_test_radioBtnLayout).setEnabled(false);
            // Correct only when the pick and the stored answer contain each other, that is when
            // they are equal; a correct pick checks the box and moves a set host pager one page
            // forward.
            if (selectidStr.contains(questionLib.getObAnswer()) && questionLib.getObAnswer().contains(selectidStr)) {
                ((CheckBox) view).setChecked(true);
                // 答对以后自动跳转
                if (QuestionZgroupsActivitySkin.zuo_vPager != null) {
                    QuestionZgroupsActivitySkin.zuo_vPager
                            .setCurrentItem(QuestionZgroupsActivitySkin.zuo_vPager
                                    .getCurrentItem() + 1);
                }
                if (QuestionZcollectionOrDelAct.zuo_vPager != null) {
                    QuestionZcollectionOrDelAct.zuo_vPager
                            .setCurrentItem(QuestionZcollectionOrDelAct.zuo_vPager
                                    .getCurrentItem() + 1);
                }
                isantype = 2;
                LorvivoGetUtil.SetSpann(getActivity(), zt_reference, 0, selectidStr, R.color.personal_report_analysis, 14);
            } else {
                isantype = 4;
                LorvivoGetUtil.SetSpann(getActivity(), zt_reference, 0, selectidStr, R.color.edu_text_solid, 14);
                // A wrong pick is marked selected and the wrong-answer block with the analysis is
                // shown.
                view.setSelected(true);
                rootView.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
            }
            // Same two saves as PagerOnClicked, with the same isantype codes.
            LocalDataUtils
                    .getInstance()
                    .setProblem(
                            new SaveProblem(questionLib.getChapterId(), questionLib
                                    .getId(), selectidStr, isantype, questionLib.getScore()));
            LocalDataUtils.getInstance().setChapterProblem(
                    questionLib.getChapterId(),
                    new SaveProblem(null, questionLib
                            .getId(), null, isantype, null));
            // "5/12" stores the chapter page index "5"; labels without "/" are skipped.
            if (quesition_num.contains("/")) {
                String pageIndex = quesition_num.substring(0, quesition_num.indexOf("/"));
                LocalDataUtils
                        .getInstance()
                        .setChapterPageIndex(
                                questionLib.getChapterId(), pageIndex);
            }
        }
    }

    /**
     * Time of the last ZuotiOnClicked click that got past the guard, shared by both option
     * listeners.
     */
    private long lastClick = 0;

}
