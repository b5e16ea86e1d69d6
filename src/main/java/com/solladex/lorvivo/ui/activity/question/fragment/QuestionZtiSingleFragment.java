/*
 * Shows one single-choice question, either on its own or next to a sliding reading-material panel,
 * and records the option the user picks. newInstance packs the arguments and onCreate unpacks
 * them. onCreateView then inflates a layout, binds the views, fills up to five option boxes A–E
 * into coptions, and attaches one of two click handlers depending on ispager. A stored answer in
 * saveplm is replayed by reFragmentView, and refreshView reveals the analysis and the reference
 * answer. Both handlers compare the picked letter with the question's answer, save result code 2
 * or 4 through LocalDataUtils, and may move a static ViewPager of a host activity forward.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.question.QuestionChallordayZproblemAct;
import com.solladex.lorvivo.ui.activity.question.QuestionSocialActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTheTestActivitySkin;
import com.solladex.lorvivo.ui.activity.question.QuestionZcollectionOrDelAct;
import com.solladex.lorvivo.ui.activity.question.QuestionZgroupsActivitySkin;
import com.solladex.lorvivo.ui.activity.question.QuestionZuotiDataViewAc;
import com.solladex.lorvivo.ui.activity.question.problem.ZproblemActivitySkin;
import com.solladex.lorvivo.ui.dialog.ImageDialog;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.CommonUtils;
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
 * 智题
 * 单选
 */
public class QuestionZtiSingleFragment extends Fragment implements
        View.OnClickListener {

    String TAG = "QuestionZtiSingleFragment";
    @BindView(R.id.zuoti_teacher_help)
    TextView zuoti_teacher_help;
    @BindView(R.id.question_reading_materials)
    ImageView question_reading_materials;
    @BindView(R.id.zuoti_review_comments)
    TextView zuoti_review_comments;
    @BindView(R.id.prepare_test_question)
    XRichText prepare_test_question;
    @BindView(R.id.zt_choose)
    TextView zt_choose;
    @BindView(R.id.zt_resolution_title)
    TextView zt_resolution_title;
    @BindView(R.id.zt_resolution)
    XRichText zt_resolution;
    @BindView(R.id.activity_prepare_test_wrongLayout)
    LinearLayout activity_prepare_test_wrongLayout;
    @BindView(R.id.activity_prepare_test_radioBtnLayout)
    LinearLayout activity_prepare_test_radioBtnLayout;
    @BindView(R.id.question_short_answer_question)
    TextView tvQuestionShort;
    @BindView(R.id.question_short_answer_question_num)
    TextView question_short_answer_question_num;
    @BindView(R.id.zt_reference)
    TextView zt_reference;
    @BindView(R.id.question_zti_answer)
    RelativeLayout question_zti_answer;
    @BindView(R.id.question_reference_answer)
    RelativeLayout question_reference_answer;
    @BindView(R.id.check_a)
    CheckXRichText check_a;
    @BindView(R.id.check_b)
    CheckXRichText check_b;
    @BindView(R.id.check_c)
    CheckXRichText check_c;
    @BindView(R.id.check_d)
    CheckXRichText check_d;
    @BindView(R.id.check_e)
    CheckXRichText check_e;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    RelativeLayout rl_title;
    @BindView(R.id.zt_answer)
    LinearLayout zt_answer;
    @BindView(R.id.tv_jiucuo)
    TextView tvJiuCuo;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    /**
     * Question being shown; it is read from the arguments in onCreate and used by every fill,
     * compare and save step below.
     */
    private QuestionLib questionLib;
    /**
     * Result code of the last pick in pager mode: 2 when the letter equals the question's answer,
     * 4 otherwise. PagerOnClicked writes it and saves it with the record.
     */
    private int answerCorrect;
    private XRichText question_material_content;
    private RelativeLayout question_material_rl;
    private TextView question_material_num;
    private int dyswidth;
    /**
     * Earlier answer passed in through the arguments; when it is non-null, reFragmentView locks
     * the options and replays that answer.
     */
    public SaveProblem saveplm;
    /**
     * Maps each letter to its option box, holding only options whose text is non-empty, so every
     * loop over it skips hidden boxes.
     */
    private Map<String, CheckBox> coptions;
    private String courseSigName;
    /**
     * Last tapped option box, shared by both handlers; together with lastClick it drives the
     * one-second guard in ZuotiOnClicked.
     */
    private View selcheck;
    private SlidingDrawerLayout question_material_sl;
    private View view;
    /**
     * Position text such as "3/20". "0/0" hides the numbering, and the part before the slash is
     * saved as the chapter page index after an answer.
     */
    private String quesition_num = "1/1";
    /**
     * True selects PagerOnClicked for the option boxes; false selects ZuotiOnClicked.
     */
    private boolean ispager = false;
    /**
     * Read only while the view is built; when true, onCreateView ends by calling
     * refreshView(true), so the analysis shows at once.
     */
    private boolean isLookAnswer = false;
    private long lastClick = 0;
    private Unbinder unbinder;
    private boolean onlyClick = true;
    private SaveProblem saveProblem = null;
    /**
     * Letter picked in pager mode; ZuotiOnClicked keeps its own field with the same name instead
     * of this one.
     */
    private String selectidStr = "";

    /**
     * 创建ViewPager 的Fragment实例
     *
     * @param questionLib 显示的题目
     * @param saveplm     作答历史
     * @param question_num    问题编号
     * @return 新的实例
     */
    public static QuestionZtiSingleFragment newInstance(QuestionLib questionLib,
                                                        SaveProblem saveplm, boolean ispager, String question_num) {
        // The keys here must match the ones read back in onCreate. The question and the answer
        // record travel as Serializable values, so both types must stay serializable.
        QuestionZtiSingleFragment newFragment = new QuestionZtiSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("QuestionLib", questionLib);
        bundle.putSerializable("SaveProblem", saveplm);
        bundle.putBoolean("IsPager", ispager);
        bundle.putString("questionNum", question_num);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * This only takes effect if it is set before onCreateView runs; after the view exists, callers
     * must call refreshView directly.
     */
    public void setLookAnswer(boolean isLookAnswer) {
        this.isLookAnswer = isLookAnswer;
    }

    /**
     * The instance is retained, so onCreate may not run again when the host is recreated while
     * onCreateView does. That is why argument unpacking lives here and view-tied objects are
     * rebuilt in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 禁止Fragment重建
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        // Precondition: the fragment must come from newInstance, because the arguments bundle is
        // read here without a null check.
        Bundle mBundle = getArguments();
        questionLib = (QuestionLib) mBundle.getSerializable("QuestionLib");
        saveplm = (SaveProblem) mBundle.getSerializable("SaveProblem");
        ispager = mBundle.getBoolean("IsPager");
        quesition_num = mBundle.getString("questionNum");
        popGg = new PopGg(getActivity(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onDestroyView clears popGg, and with the instance retained onCreate may not run again,
        // so it is rebuilt here when missing.
        if (popGg == null) {
            popGg = new PopGg(getActivity(), 0);
        }
        dyswidth = LorvivoGetUtil.getWindowsWidth(getActivity());
        // Questions with material content get the sliding material layout and its own title row;
        // others get the plain layout. Every @BindView id must exist in whichever layout is
        // inflated, because ButterKnife bindings are required by default.
        if (questionLib.getSituationData() != null && questionLib.getSituationData().getContent() != null) {
            view = inflater.inflate(R.layout.lorvivo_material_item, container,
                    false);
            question_material_sl = view.findViewById(R.id.question_material_sl);
            // Returning false leaves each touch event unconsumed, so the drawer still handles its
            // own drags.
            question_material_sl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            question_material_rl = view.findViewById(R.id.question_material_rl);
            zt_answer = view.findViewById(R.id.zt_answer);
            question_material_num = view.findViewById(R.id.question_material_num);
            question_material_content = view.findViewById(R.id.question_material_content);
            rl_title=view.findViewById(R.id.rl_title);
            // The material layout hides the shared title background and error-report text; its own
            // tv_jiucuo_question link below opens feedback instead, but only when logged in.
            View rl_title_bg=  view.findViewById(R.id.rl_title_bg);
            rl_title_bg.setVisibility(View.GONE);
            View tv_jiuCuo=  view.findViewById(R.id.tv_jiucuo);
            tv_jiuCuo.setVisibility(View.GONE);
            Log.d(TAG,"onCreateView: "+questionLib.getQuestionTypeName());
                // "0/0" means the question has no position, so the whole material title row is
                // hidden.
                if (quesition_num.equals("0/0")) {
                    rl_title.setVisibility(View.GONE);
                }
            view.findViewById(R.id.tv_jiucuo_question).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CommonUtils.isLogin(getActivity())){
                        startActivity(new Intent(getActivity(), FeedBackAct.class));
                    }
                }
            });
            Log.d(TAG, "dbccc3333333");
            question_material_num.setText(StringUtils.setTextSpan(quesition_num));
            question_material_content.callback(textCallback) // 设置图片点击和本地图片自适应的回调
                    .text(questionLib.getSituationData().getContent());
        } else {
            view = inflater.inflate(R.layout.lorvivo_zuodome_item, container,
                    false);
            Log.d(TAG, "dbccc1111111");

        }

        // Binding happens after inflation so the annotated fields point into the chosen layout;
        // the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tvQuestionShort.setText(questionLib.getQuestionTypeName() + "");
        TextView zuoti_teacher_help = view.findViewById(R.id.zuoti_teacher_help);
        TextView zuoti_review_comments = view.findViewById(R.id.zuoti_review_comments);
        zuoti_teacher_help.setOnClickListener(this);
        zuoti_review_comments.setOnClickListener(this);
        activity_prepare_test_radioBtnLayout.setVisibility(View.VISIBLE);
        zt_reference.setText(questionLib.getObAnswer(), TextView.BufferType.SPANNABLE);
        Log.d(TAG, "onCreateView11: "+MMKVUtils.getInstance().getCourseName());
        tvSubjectName.setText(MMKVUtils.getInstance().getCourseName());
        // Each non-empty option text shows its box and adds it to coptions; empty options stay
        // hidden and out of the map. Example: a question with texts only for A–D leaves E hidden
        // and the map with four entries.
        coptions = new HashMap<String, CheckBox>();
        if (!StringUtils.isEmpty(questionLib.getA())) {
            coptions.put("A", check_a);
            check_a.setVisibility(View.VISIBLE);
            check_a.callback(checkCallback) // 设置图片点击和本地图片自适应的回调
                    .text(questionLib.getA() + "");
        }
        if (!StringUtils.isEmpty(questionLib.getB())) {
            coptions.put("B", check_b);
            check_b.setVisibility(View.VISIBLE);
            check_b.callback(checkCallback) // 设置图片点击和本地图片自适应的回调
                    .text(questionLib.getB() + "");
        }
        if (!StringUtils.isEmpty(questionLib.getC())) {
            check_c.setVisibility(View.VISIBLE);
            coptions.put("C", check_c);
            check_c.callback(checkCallback) // 设置图片点击和本地图片自适应的回调
                    .text(questionLib.getC() + "");
        }
        if (!StringUtils.isEmpty(questionLib.getD())) {
            check_d.setVisibility(View.VISIBLE);

            coptions.put("D", check_d);
            check_d.callback(checkCallback) // 设置图片点击和本地图片自适应的回调
                    .text(questionLib.getD() + "");
        }
        if (!StringUtils.isEmpty(questionLib.getE())) {
            check_e.setVisibility(View.VISIBLE);
            coptions.put("E", check_e);
            check_e.callback(checkCallback) // 设置图片点击和本地图片自适应的回调
                    .text(questionLib.getE() + "");
        }
        // All five boxes get a handler even when hidden. Pager mode also enables zt_choose, and
        // the other mode disables it.
        if (ispager) {
            view.findViewById(R.id.zt_choose).setEnabled(true);
            check_a.setOnClickListener(new PagerOnClicked(view, questionLib));
            check_b.setOnClickListener(new PagerOnClicked(view, questionLib));
            check_c.setOnClickListener(new PagerOnClicked(view, questionLib));
            check_d.setOnClickListener(new PagerOnClicked(view, questionLib));
            check_e.setOnClickListener(new PagerOnClicked(view, questionLib));
        } else {
            view.findViewById(R.id.zt_choose).setEnabled(false);
            check_a.setOnClickListener(new ZuotiOnClicked(view, questionLib));
            check_b.setOnClickListener(new ZuotiOnClicked(view, questionLib));
            check_c.setOnClickListener(new ZuotiOnClicked(view, questionLib));
            check_d.setOnClickListener(new ZuotiOnClicked(view, questionLib));
            check_e.setOnClickListener(new ZuotiOnClicked(view, questionLib));
        }
        // Order matters. reFragmentView needs coptions built above, iniView and initData need the
        // bound views, and refreshView runs last so the answer area is revealed over the initial
        // state.
        setTextSize(SkinSPUtils.getInstance().GetStoredDataInt("TextSize"));
        setMode(SkinSPUtils.getInstance().getNightMode());
        reFragmentView();
        iniView();
        initData();
        if (isLookAnswer) {
            refreshView(true);
        }
        return view;
    }
    PopGg popGg;
    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings; popGg is dropped with the view and recreated by the
        // next onCreateView.
        super.onDestroyView();
        unbinder.unbind();
        popGg = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_reading_materials:
                // The stored flag is cleared before the material screen opens; the question is
                // passed to it under the "QuestionLib" extra.
                SharedPreferencesUtil.SaveBoolean(BaseApplication.getInstance(), "QUESTION_SHOW_STOP_TIME", false);
                startActivity(new Intent(getActivity(),QuestionZuotiDataViewAc.class).putExtra("QuestionLib", questionLib));
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.tv_jiucuo:
                // The feedback screen opens only when CommonUtils.isLogin allows it.
                if(CommonUtils.isLogin(getActivity())){
                    startActivity(new Intent(getActivity(), FeedBackAct.class));
                }
                break;
                case R.id.zuoti_teacher_help:
                // Opens the help screen with question type "1" and the current question, using
                // fade transitions.
                startActivity(new Intent(getActivity(), QuestionSocialActivity.class).
                putExtra("questionType", "1").
                putExtra("questionLib", questionLib));
                    getActivity().overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                break;
            case R.id.zuoti_review_comments:
                StaticUtils.startForApple(getContext(),getContext().getString(R.string.start_applets_add_group_index));
                break;
            default:
                break;
        }
    }

    /**
     * Reveals the answer area when isAnwer is true, or hides it when false. The resolution text is
     * reset from the analysis on every call.
     */
    public void refreshView(boolean isAnwer) {
        if (view == null || questionLib == null) {
            return;
        }
        XRichText zt_resolution = view.findViewById(R.id.zt_resolution);
        zt_resolution.callback(textCallback) // 设置图片点击和本地图片自适应的回调
                .text(questionLib.getAnalyzeWord() + "");
        // The radio layout's enabled flag marks an unanswered question: reFragmentView and both
        // click handlers disable it. So the option boxes are only toggled here before an answer
        // exists.
        boolean isdo = view.findViewById(
                R.id.activity_prepare_test_radioBtnLayout).isEnabled();
        if (isdo) {
            for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                entry.getValue().setClickable(!isAnwer);
                entry.getValue().setEnabled(!isAnwer);
                if (entry.getKey().contains(questionLib.getObAnswer())) {

                } else {

                }
            }
        }
        // Revealing always shows the error layout and the reference answer. Hiding collapses the
        // error layout only while the question is still unanswered, so a recorded wrong answer
        // keeps its message.
        if (isAnwer) {
            view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(
                    View.VISIBLE);
            view.findViewById(R.id.question_reference_answer).setVisibility(View.VISIBLE);
        } else {
            if (isdo) {
                view.findViewById(R.id.activity_prepare_test_wrongLayout)
                        .setVisibility(View.GONE);
            }
        }
        // Size and mode are applied again because the resolution text was just replaced.
        setTextSize(SkinSPUtils.getInstance().GetStoredDataInt("TextSize"));
        setMode(SkinSPUtils.getInstance().getNightMode());
    }

    /**
     * Replays a saved answer, returning early when there is no record or the option map is not
     * built yet. The correct letter's box is checked, a wrongly chosen box is marked selected and
     * the error layout shown, and every box ends unclickable and disabled. Example: answer "C",
     * saved "A": box A is selected and the error layout shown, box C is checked, and B, D and E
     * only get locked.
     */
    public void reFragmentView() {
        if (saveplm == null) {
            return;
        }
        Log.d(TAG, answerCorrect + "onClick: 22222222进入 ");
        if (coptions == null) {
            return;
        }
        for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
            entry.getValue().setClickable(false);
            // This branch covers a box holding the correct letter when the saved answer is
            // contained in the correct one, so only the check mark is needed.
            if (entry.getKey().contains(questionLib.getObAnswer()) && questionLib.getObAnswer().contains(saveplm.getDidAnswer())) {
                Log.d(TAG, saveplm.getDidAnswer() + "reFragmentView1: " + questionLib.getObAnswer());
                entry.getValue().setChecked(true);
            } else {
                if (entry.getKey().contains(saveplm.getDidAnswer())) {
                    Log.d(TAG, questionLib.getObAnswer() + "reFragmentView2: " + saveplm.getDidAnswer());
                    entry.getValue().setSelected(true);
                    view.findViewById(R.id.activity_prepare_test_wrongLayout)
                            .setVisibility(View.VISIBLE);
                }
                if (entry.getKey().contains(questionLib.getObAnswer())) {
                    entry.getValue().setChecked(true);
                }
            }
            entry.getValue().setEnabled(false);
        }
        // The saved letter is shown in zt_choose. It is painted in the blue analysis colour when
        // the answer contains it and in the error colour otherwise, with the same SetSpann
        // arguments the click handlers use.
        TextView textView = view.findViewById(R.id.zt_choose);
        textView.setText(saveplm.getDidAnswer(), TextView.BufferType.SPANNABLE);
        if (questionLib.getObAnswer().contains(saveplm.getDidAnswer())) {
            LorvivoGetUtil.SetSpann(getActivity(), textView, 0, ""
                            + saveplm.getDidAnswer(), R.color.personal_report_analysis_blue,
                    21);
        } else {
            LorvivoGetUtil.SetSpann(getActivity(), textView, 0, ""
                    + saveplm.getDidAnswer(), R.color.edu_text_solid, 21);
        }
        if (ispager) {
            view.findViewById(R.id.activity_prepare_test_wrongLayout)
                    .setVisibility(View.VISIBLE);
        }
        // Disabling the radio layout marks the question as answered, which refreshView tests.
        view.findViewById(R.id.activity_prepare_test_radioBtnLayout)
                .setEnabled(false);

    }

    /**
     * The reading-material button is hidden here but still gets its listener, so making it visible
     * elsewhere is enough to enable it.
     */
    private void iniView() {//初始化
        question_reading_materials.setVisibility(View.GONE);

        zuoti_teacher_help.setOnClickListener(this);
        zuoti_review_comments.setOnClickListener(this);
        question_reading_materials.setOnClickListener(this);
        tvJiuCuo.setOnClickListener(this);
    }

    /**
     * The number keeps its space (INVISIBLE) when it is "0/0" or empty. The analysis is preloaded,
     * wrapped in a font tag, only for material questions; other questions get resolution text only
     * when refreshView runs.
     */
    private void initData() {
        if (quesition_num.equals("0/0") || StringUtils.isEmpty(quesition_num)) {
            question_short_answer_question_num.setVisibility(View.INVISIBLE);
        } else {
            question_short_answer_question_num
                    .setText(StringUtils.setTextSpan(quesition_num));
            question_short_answer_question_num.setVisibility(View.VISIBLE);
        }
        // 题的题干
        Log.d(TAG, "initData: " + questionLib.getQuestionTitle());

        prepare_test_question.callback(textCallback) // 设置图片点击和本地图片自适应的回调
                .text(questionLib.getQuestionTitle());
        if (questionLib.getSituationData() != null && questionLib.getSituationData().getContent() != null) {
            zt_resolution.callback(textCallback) // 设置图片点击和本地图片自适应的回调
                    .text("<font>" + questionLib.getAnalyzeWord() + "</font>");
        }
    }

    /**
     * Sizes are in sp, and values below 15 are ignored so the layout sizes stay. Each view is
     * null-checked because bindings may be released and the material content exists only in the
     * material layout. The method is called with the stored "TextSize" from onCreateView and
     * refreshView.
     */
    public void setTextSize(int size) {// 设置字体大小
        if (size < 15) {
            return;
        }
        if (prepare_test_question != null) {
            prepare_test_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (zt_resolution_title != null) {
            zt_resolution_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (zt_resolution != null) {
            zt_resolution.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (check_a != null) {
            check_a.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (check_b != null) {
            check_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (check_c != null) {
            check_c.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (check_d != null) {
            check_d.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (check_e != null) {
            check_e.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (question_material_content != null) {
            question_material_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void postTest() {
    }


    public void setMode(boolean flag) {
    }

    /**
     * Option handler for pager mode. It writes the fragment's selcheck, lastClick, selectidStr and
     * answerCorrect rather than copies of its own.
     */
    public class PagerOnClicked implements View.OnClickListener {
        View rootView;
        QuestionLib questionLib;

        public PagerOnClicked(View view, QuestionLib questionLib) {
            super();
            this.rootView = view;
            this.questionLib = questionLib;
        }

        @Override
        public void onClick(View v) {
            // Records the tap so the time guard in ZuotiOnClicked sees it.
            selcheck = v;
            lastClick = System.currentTimeMillis();
            if (v.getId() == R.id.check_a) {// 答案选中
                selectidStr = "A";
            } else if (v.getId() == R.id.check_b) {
                selectidStr = "B";
            } else if (v.getId() == R.id.check_c) {
                selectidStr = "C";
            } else if (v.getId() == R.id.check_d) {
                selectidStr = "D";
            } else if (v.getId() == R.id.check_e) {
                selectidStr = "E";
            }
            Log.d(TAG, "onClick: 1111111" + selectidStr);
            // Every box becomes unclickable and only the tapped letter stays checked, so each view
            // takes a single choice.
            for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                entry.getValue().setClickable(false);
                entry.getValue().setChecked(false);
                if (selectidStr.equals(entry.getKey())) {
                    entry.getValue().setChecked(true);
                } else {
                    entry.getValue().setChecked(false);
                }
                Log.d(TAG, entry.getKey() + "onClick:  " + entry.getValue().isChecked());
            }

            TextView textView = rootView.findViewById(R.id.zt_choose);
            // When the static isanwer is 1, the result shows at once: the letter goes into
            // zt_choose, the analysis is revealed, and the tapped box gets the yes or no
            // background.
            if (QuestionTheTestActivitySkin.isanwer == 1) {
                Log.d(TAG, "onClick: 6666666");
                textView.setText(selectidStr, TextView.BufferType.SPANNABLE);
                refreshView(true);
                // Each string containing the other means the two are equal. Example: answer "B"
                // and tap "B" gives blue text and the yes background; tap "D" fails because "D"
                // does not contain "B", giving the error colour and the no background.
                if (selectidStr.contains(questionLib.getObAnswer())
                        && questionLib.getObAnswer().contains(selectidStr)) {
                    LorvivoGetUtil.SetSpann(getActivity(), textView, 0, "" + selectidStr,
                            R.color.personal_report_analysis_blue, 21);
                    v.setBackgroundResource(R.drawable.text_shape_solid_round_answer_yes_bg);
                } else {
                    LorvivoGetUtil.SetSpann(getActivity(), textView, 0, "" + selectidStr,
                            R.color.edu_text_solid, 21);
                    v.setBackgroundResource(R.drawable.text_shape_solid_round_answer_no_bg);
                }

            }
            // Sets result code 2 or 4. With a saved record, zt_choose is repainted with the saved
            // letter, not the new one, and the box background is set again.
            if (selectidStr.contains(questionLib.getObAnswer())
                    && questionLib.getObAnswer().contains(selectidStr)) {
                answerCorrect = 2;
                if (saveplm != null) {
                    LorvivoGetUtil.SetSpann(getActivity(), textView, 0, ""
                                    + saveplm.getDidAnswer(),
                            R.color.personal_report_analysis_blue, 21);
                    v.setBackgroundResource(R.drawable.text_shape_solid_round_answer_yes_bg);
                }
            } else {
                answerCorrect = 4;
                if (saveplm != null) {
                    Log.d(TAG, "onClick: 88888888选择错误" + saveplm.getDidAnswer());
                    LorvivoGetUtil.SetSpann(getActivity(), textView, 0, ""
                                    + saveplm.getDidAnswer(),
                            R.color.edu_text_solid, 21);
                    v.setBackgroundResource(R.drawable.text_shape_solid_round_answer_no_bg);
                }
                // A wrong pick in instant mode also marks the box selected, matching the styling
                // reFragmentView gives a saved wrong answer.
                if (QuestionTheTestActivitySkin.isanwer == 1) {
                    Log.d(TAG, "onClick: 44444isanwer=1");
                    v.setSelected(true);
                }
            }

            // When isanwer is 0, the question advances by itself. The posted task sleeps 500 ms on
            // the thread that owns the Handler's looper, then moves each non-null static pager of
            // the three host activities one page forward.
            if (QuestionTheTestActivitySkin.isanwer == 0) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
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
                            QuestionChallordayZproblemAct.zuo_vPager.setCurrentItem(QuestionChallordayZproblemAct.zuo_vPager.getCurrentItem() + 1);
                        }
                    }
                });

            }

            // Marks the question answered, then saves a full record (chapter, question id, letter,
            // result code, score) and a chapter-level record that carries only the id and the
            // result code.
            rootView.findViewById(R.id.activity_prepare_test_radioBtnLayout)
                    .setEnabled(false);
            LocalDataUtils.getInstance().setProblem(new SaveProblem(questionLib.getChapterId(), questionLib.getId(), selectidStr,
                    answerCorrect, questionLib.getScore()));
            LocalDataUtils.getInstance().setChapterProblem(questionLib.getChapterId(), new SaveProblem(null, questionLib.getId(), null, answerCorrect, null));
            // Example: "3/20" stores "3" as the chapter page index; text without a slash saves
            // nothing.
            if (quesition_num.contains("/")) {
                String num = quesition_num.substring(0, quesition_num.indexOf("/"));
                LocalDataUtils.getInstance().setChapterPageIndex(questionLib.getChapterId(), num);
            }
        }


    }

    /**
     * Option handler for non-pager mode. It keeps its own selectidStr and a local result code but
     * shares selcheck and lastClick with the fragment.
     */
    public class ZuotiOnClicked implements View.OnClickListener {
        View rootView;
        QuestionLib questionLib;
        private String selectidStr = "";

        public ZuotiOnClicked(View view, QuestionLib questionLib) {
            super();
            this.rootView = view;
            this.questionLib = questionLib;
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "onClick: ZuotiOnClicked");
            // Before the tap is checked, all boxes are locked and the correct letter's box is
            // checked, so the right answer shows whatever was picked.
            for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                entry.getValue().setClickable(false);
                entry.getValue().setEnabled(false);
                if (entry.getKey().contains(questionLib.getObAnswer())) {
                    entry.getValue().setChecked(true);
                }
            }
            // A tap within one second of the last recorded tap checks selcheck again, unchecks a
            // different tapped box, and returns without saving. On the very first tap lastClick is
            // still 0, so this branch is skipped.
            if (System.currentTimeMillis() - lastClick <= 1 * 1000) {
                ((CheckBox) selcheck).setChecked(true);
                if (selcheck.getId() == v.getId()) {

                } else {
                    ((CheckBox) v).setChecked(false);
                }

                return;
            }
            selcheck = v;
            lastClick = System.currentTimeMillis();
            if (v.getId() == R.id.check_a) {// 答案选中
                selectidStr = "A";
            } else if (v.getId() == R.id.check_b) {
                selectidStr = "B";
            } else if (v.getId() == R.id.check_c) {
                selectidStr = "C";
            } else if (v.getId() == R.id.check_d) {
                selectidStr = "D";
            } else if (v.getId() == R.id.check_e) {
                selectidStr = "E";
            }
            TextView textView = rootView.findViewById(R.id.zt_choose);
            textView.setText(selectidStr, TextView.BufferType.SPANNABLE);
            int answerCorrect;
            // Correct pick: the box is checked and the letter turns blue. The posted task then
            // sleeps 500 ms and moves the static pagers of two other host activities one page
            // forward.
            if (selectidStr.contains(questionLib.getObAnswer()) && questionLib.getObAnswer().contains(selectidStr)) {
                answerCorrect = 2;
                ((CheckBox) v).setChecked(true);
                LorvivoGetUtil.SetSpann(getActivity(), textView, 0, "" + selectidStr, R.color.personal_report_analysis_blue, 21);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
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
                    }
                });

            } else {
                // Wrong pick: the letter gets the error colour, the box is marked selected and the
                // error layout shows; there is no automatic advance.
                answerCorrect = 4;

                LorvivoGetUtil.SetSpann(getActivity(), textView, 0, "" + selectidStr, R.color.edu_text_solid, 21);
                v.setSelected(true);
                rootView.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
            }
            // 保存数据到本地
            rootView.findViewById(R.id.activity_prepare_test_radioBtnLayout)
                    .setEnabled(false);
            // Saves the same two records as pager mode, using this handler's local result code.
            LocalDataUtils.getInstance().setProblem(new SaveProblem(questionLib.getChapterId(), questionLib.getId(), selectidStr,
                    answerCorrect, questionLib.getScore()));
            LocalDataUtils.getInstance().setChapterProblem(questionLib.getChapterId(), new SaveProblem(null, questionLib.getId(), null, answerCorrect, null));
            if (quesition_num.contains("/")) {
                String num = quesition_num.substring(0, quesition_num.indexOf("/"));
                LocalDataUtils.getInstance().setChapterPageIndex(questionLib.getChapterId(), num);
            }
        }


    }

    /**
     * Shared by the stem, the material and the analysis. Link clicks return false and are left
     * unhandled here. Tapping an image looks up its URL in Universal Image Loader's disk cache and
     * shows that file in ImageDialog anchored at the root view. onFix aligns every image to the
     * left.
     */
    XRichText.Callback textCallback = new XRichText.Callback() {
        @Override
        public boolean onLinkClick(String url) {
            return false;
        }

        @Override
        public void onImageClick(List<String> urlList, int position) {
            List<String> list = new ArrayList<>();
            // The file path is read straight from the disk cache, so the tapped image must already
            // have been cached.
            File imgFile = ImageLoader.getInstance().getDiskCache().get(urlList.get(position));
            list.add(imgFile.getPath());
            new ImageDialog(getActivity(), list).showAsDropDown(view);
        }

        @Override
        public void onFix(XRichText.ImageHolder holder) {
            // 修改图片样式
            holder.setStyle(XRichText.Style.LEFT);

        }
    };
    /**
     * Callback for the option boxes: image taps do nothing, link clicks return false, and images
     * are aligned to the left.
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
}
