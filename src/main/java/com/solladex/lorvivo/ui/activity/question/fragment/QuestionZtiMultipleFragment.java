/*
 * Shows one choice question whose options A to E are rich-text check boxes, grades the ticked
 * letters against the stored reference answer and records the outcome. newInstance packs the
 * question, an optional saved answer, the paging flag and an "n/m" label into arguments, and
 * onCreate reads them back. onCreateView picks a layout by whether situation content exists and
 * fills coptions with the options present. It then attaches one of two submit listeners, replays a
 * saved answer through reFragmentView and, if asked, reveals the answer through refreshView.
 * coptions, obanwerstr and the root view are shared by these steps and the listeners, so coptions
 * must be built before any of them runs.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.taltevan.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Also acts as the click listener for the teacher-help, review-comments, feedback and
 * reading-material views, dispatching on view id in onClick.
 */
public class QuestionZtiMultipleFragment extends Fragment implements View.OnClickListener {

    private Unbinder unbinder;
    private View view;
    /**
     * The five option boxes come from the separately inflated check_item view rather than from
     * ButterKnife, so they are set only once onCreateView has run; setTextSize null-checks each
     * for that reason.
     */
    private CheckXRichText check_a;
    @BindView(R.id.activity_prepare_test_radioBtnLayout)
    LinearLayout activity_prepare_test_radioBtnLayout;
    private CheckXRichText check_b;
    private CheckXRichText check_c;
    private CheckXRichText check_d;
    private CheckXRichText check_e;
    /**
     * Answer saved earlier for this question, or null; when present, reFragmentView replays it as
     * an already-submitted state and PagerSubmitOnClicked colours its didAnswer text.
     */
    public SaveProblem saveplm;
    /**
     * Position label such as "3/20": "0/0" hides the number views, and on submit the part before
     * the slash, "3" here, is stored as the chapter page index.
     */
    private String quesition_num = "1/1";
    private QuestionLib questionLib;
    /**
     * Read only at the end of onCreateView, so setLookAnswer must be called before the view is
     * created; a later change needs a direct refreshView call.
     */
    private boolean isLookAnswer = false;

    public void setLookAnswer(boolean lookAnswer) {
        isLookAnswer = lookAnswer;
    }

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
    private RelativeLayout question_material_rl;
    private TextView question_material_num;
    private XRichText question_material_content;
    RelativeLayout rl_title;
    /**
     * True enables zt_choose and wires PagerSubmitOnClicked to the submit button; false disables
     * zt_choose and wires SubmitOnClicked.
     */
    boolean ispager = false;
    @BindView(R.id.zt_resolution_title)
    TextView zt_resolution_title;
    @BindView(R.id.zt_resolution)
    XRichText zt_resolution;
    @BindView(R.id.zt_answer)
    LinearLayout zt_answer;
    @BindView(R.id.zt_choose)
    TextView zt_choose;
    @BindView(R.id.zuoti_teacher_help)
    TextView zuoti_teacher_help;
    @BindView(R.id.zuoti_review_comments)
    TextView zuoti_review_comments;
    @BindView(R.id.tv_jiucuo)
    TextView tvJiuCuo;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    private SlidingDrawerLayout question_material_sl;
    private int dyswidth;
    ImageLoader imageLoader = ImageLoader.getInstance();


    /**
     * 富文本图片点击回调
     */
    XRichText.Callback textCallback = new XRichText.Callback() {
        // Maps the tapped URL to its file in the image loader's disk cache and opens ImageDialog
        // with only that local path, anchored to the fragment's root view.
        @Override
        public void onImageClick(List<String> urlList, int position) {
            List<String> urlList2 = new ArrayList<>();
            File f = imageLoader.getDiskCache().get(urlList.get(position));
            String imgurl = f.getPath().toString();
            urlList2.add(imgurl);
            ImageDialog imageDialog = new ImageDialog(getActivity(), urlList2);
            imageDialog.showAsDropDown(view);
        }

        @Override
        public boolean onLinkClick(String url) {
            return false;
        }

        @Override
        public void onFix(XRichText.ImageHolder holder) {
            holder.setStyle(XRichText.Style.LEFT);
        }
    };

    private static final String TAG = "TAG";
    /**
     * 选项字母与复选框的对应关系
     */
    private Map<String, CheckBox> coptions;
    private PopGg popGg;
    /**
     * Reference answer as comma-separated letters; each submit handler and reFragmentView reload
     * it from questionLib before use, while refreshView stores it with an extra trailing comma, so
     * its content depends on which of them ran last.
     */
    private String obanwerstr;

    /**
     * Packs the question, the saved answer (may be null), the paging flag and the position label
     * into the arguments bundle; onCreate reads them under the same keys, so both must change
     * together.
     */
    public static QuestionZtiMultipleFragment newInstance(QuestionLib je, SaveProblem sp, boolean ispager, String question_num) {
        QuestionZtiMultipleFragment fragmentFirst = new QuestionZtiMultipleFragment();
        Bundle args = new Bundle();
        args.putSerializable("QuestionLib", je);
        args.putSerializable("SaveProblem", sp);
        args.putBoolean("IsPager", ispager);
        args.putString("questionNum", question_num);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    /**
     * 读取传入的参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps questionLib and the other fields across configuration
        // changes, so onCreate and these argument reads are skipped when the activity is
        // recreated; getArguments must be non-null, which newInstance ensures.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.questionLib = (QuestionLib) bundle.getSerializable("QuestionLib");
        this.saveplm = (SaveProblem) bundle.getSerializable("SaveProblem");
        this.ispager = bundle.getBoolean("IsPager");
        this.quesition_num = bundle.getString("questionNum");
        // PopGg is built from the current activity here and rebuilt in onCreateView whenever
        // onDestroyView has cleared it.
        popGg = new PopGg(getActivity(), 0);

    }

    /**
     * 创建题目视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView nulls popGg, and a retained fragment gets a new view without a new
        // onCreate, so it is recreated here.
        if (popGg == null) {
            popGg = new PopGg(getActivity(), 0);
        }
        dyswidth = LorvivoGetUtil.getWindowsWidth(getActivity());
        /**
         * 判断是否有情景
         */
        if (questionLib.getSituationData() != null && questionLib.getSituationData().getContent() != null) {
            // Non-null situation content selects the material layout: its title background and
            // correction button are hidden, the material text is rendered with image support, and
            // a "0/0" label hides the whole title row.
            view = inflater.inflate(R.layout.lorvivo_material_item, container, false);
            question_material_sl = view.findViewById(R.id.question_material_sl);
            question_material_rl = view.findViewById(R.id.question_material_rl);
            zt_answer = view.findViewById(R.id.zt_answer);
            question_material_num = view.findViewById(R.id.question_material_num);
            question_material_content = view.findViewById(R.id.question_material_content);
            rl_title = view.findViewById(R.id.rl_title);
            View rl_title_bg = view.findViewById(R.id.rl_title_bg);
            View tv_jiucuo = view.findViewById(R.id.tv_jiucuo);
            rl_title_bg.setVisibility(View.GONE);
            tv_jiucuo.setVisibility(View.GONE);

            if (quesition_num.equals("0/0")) {
                rl_title.setVisibility(View.GONE);
            }
            question_material_num.setText(StringUtils.setTextSpan(quesition_num));
            question_material_content.callback(textCallback).text(questionLib.getSituationData().getContent());
        } else {
            view = inflater.inflate(R.layout.lorvivo_zuodome_item, container, false);
        }

        // Binding must follow the inflate above because either layout may be in use; fields
        // already found by hand, such as zt_answer, are bound again here.
        unbinder = ButterKnife.bind(this, view);

        TextView zuoti_teacher_help = view.findViewById(R.id.zuoti_teacher_help);
        TextView zuoti_review_comments = view.findViewById(R.id.zuoti_review_comments);
        zuoti_teacher_help.setOnClickListener(this);
        zuoti_review_comments.setOnClickListener(this);
        tvJiuCuo.setOnClickListener(this);
        Log.d(TAG, "onCreateView11: " + MMKVUtils.getInstance().getCourseName());
        // The subject title is the current course name kept in MMKVUtils, not a field of the
        // question.
        tvSubjectName.setText(MMKVUtils.getInstance().getCourseName());

        LinearLayout radioBtnLayout = view.findViewById(R.id.activity_prepare_test_radioBtnLayout);
        /**
         * 判断是否有阅读材料
         */
        if (questionLib.getIsSituation().contains("1")) {
            question_reading_materials.setVisibility(View.VISIBLE);
            question_reading_materials.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), QuestionZuotiDataViewAc.class).putExtra("QuestionLib", questionLib));
                }
            });
        }

        // The option row lives in its own layout, inflated without a parent and added to
        // radioBtnLayout only after its boxes are configured.
        View checkItemView = inflater.inflate(R.layout.check_item, null);
        XRichText prepare_test_question = view.findViewById(R.id.prepare_test_question);
        prepare_test_question.callback(textCallback).text(questionLib.getQuestionTitle());
        TextView zt_reference = view.findViewById(R.id.zt_reference);
        zt_reference.setText(questionLib.getObAnswer(), TextView.BufferType.SPANNABLE);//参考答案


        // Keys are ordered by plain String.compareTo, so iteration runs A, B, C, D, E and the
        // answer built on submit lists letters alphabetically whatever order the boxes were
        // ticked, e.g. ticking E then B yields "B,E".
        coptions = new TreeMap<String, CheckBox>(new Comparator<String>() {
            @Override
            public int compare(String arg0, String arg1) {
                return arg0.compareTo(arg1);
            }
        });

        check_a = checkItemView.findViewById(R.id.check_a);
        check_b = checkItemView.findViewById(R.id.check_b);
        check_c = checkItemView.findViewById(R.id.check_c);
        check_d = checkItemView.findViewById(R.id.check_d);
        check_e = checkItemView.findViewById(R.id.check_e);

        //试题A选项
        if (questionLib.getA() != null) {
            // Only non-null options are made visible and put into coptions, so grading and
            // restoring ignore the rest; a four-option question leaves E out of the map.
            coptions.put("A", check_a);
            check_a.setVisibility(View.VISIBLE);
            check_a.callback(checkCallback).text("" + questionLib.getA());
        }
        //试题B选项
        if (questionLib.getB() != null) {
            coptions.put("B", check_b);
            check_b.setVisibility(View.VISIBLE);
            check_b.callback(checkCallback).text("" + questionLib.getB());
        }
        //试题C选项
        if (questionLib.getC() != null) {
            check_c.setVisibility(View.VISIBLE);
            coptions.put("C", check_c);
            check_c.callback(checkCallback).text("" + questionLib.getC());
        }
        //试题D选项
        if (questionLib.getD() != null) {
            check_d.setVisibility(View.VISIBLE);
            coptions.put("D", check_d);
            check_d.callback(checkCallback).text("" + questionLib.getD());
        }
        //试题E选项
        if (questionLib.getE() != null) {
            check_e.setVisibility(View.VISIBLE);
            coptions.put("E", check_e);
            check_e.callback(checkCallback).text("" + questionLib.getE());
        }


        // The submit button is forced visible here; reFragmentView, refreshView or a successful
        // submit hide it again.
        view.findViewById(R.id.zuoti_dxsubmit).setVisibility(View.VISIBLE);


        // In paging mode the submit listener either reveals the answer or moves to the next page,
        // depending on the host setting; otherwise the question is graded in place.
        if (ispager) {
            view.findViewById(R.id.zt_choose).setEnabled(true);
            view.findViewById(R.id.zuoti_dxsubmit).setOnClickListener(new PagerSubmitOnClicked(view, checkItemView, questionLib));

        } else {
            view.findViewById(R.id.zt_choose).setEnabled(false);
            view.findViewById(R.id.zuoti_dxsubmit).setOnClickListener(new SubmitOnClicked(view, checkItemView, questionLib));

        }

        radioBtnLayout.addView(checkItemView);


        // Font size and night mode come from the skin preferences; setTextSize ignores sizes below
        // 15.
        SkinSPUtils.getInstance();
        int textSize = SkinSPUtils.GetStoredDataInt("TextSize");
        setTextSize(textSize);
        boolean night = SkinSPUtils.getInstance().getNightMode();
        setMode(night);

        /**
         * 重新填充答案View
         */
        reFragmentView();
        /**
         * 初始化view
         */
        iniView();
        /**
         * 初始化数据
         */
        initData();
        // Has to follow the option setup because refreshView walks coptions and looks up views in
        // the inflated layout.
        if (isLookAnswer) {
            refreshView(true);
        }
        return view;
    }

    /**
     * Hides the reading-material icon and routes it, along with the teacher-help and
     * review-comments views, to this fragment's onClick.
     */
    private void iniView() {
        question_reading_materials.setVisibility(View.GONE);
        zuoti_teacher_help.setOnClickListener(this);
        zuoti_review_comments.setOnClickListener(this);
        question_reading_materials.setOnClickListener(this);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The heading shows the question type name; the "n/m" label is made INVISIBLE, keeping its
        // space, when it is "0/0" or empty.
        question_short_answer_question.setText(questionLib.getQuestionType().getName());

        if (quesition_num.equals("0/0") || StringUtils.isEmpty(quesition_num)) {
            question_short_answer_question_num.setVisibility(View.INVISIBLE);
        } else {
            question_short_answer_question_num.setText(StringUtils.setTextSpan(quesition_num));
            question_short_answer_question_num.setVisibility(View.VISIBLE);
        }


        prepare_test_question.callback(textCallback).text(questionLib.getQuestionTitle());
        // The analysis text is rendered here only for situation questions, wrapped in a font tag;
        // refreshView renders it for every question when answers are revealed.
        if (questionLib.getSituationData() != null) {
            if (questionLib.getSituationData().getContent() != null) {
                zt_resolution.callback(textCallback).text("<font>" + questionLib.getAnalyzeWord() + "</font>");
            }
        }


    }


    /**
     * Dispatches on the clicked view's id; ids other than these four do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.question_reading_materials://参看阅读材料
                // Stores false under QUESTION_SHOW_STOP_TIME in shared preferences before opening
                // the material screen, then plays a slide transition.
                SharedPreferencesUtil.SaveBoolean(BaseApplication.getInstance(), "QUESTION_SHOW_STOP_TIME", false);
                startActivity(new Intent(getActivity(), QuestionZuotiDataViewAc.class).putExtra("QuestionLib", questionLib));
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.zuoti_teacher_help://老师帮助
                // Teacher help passes type "1" and the whole question to QuestionSocialActivity.
                startActivity(new Intent(getActivity(), QuestionSocialActivity.class)
                        .putExtra("questionType", "1")
                        .putExtra("questionLib", questionLib)

                );
                getActivity().overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                break;
            case R.id.zuoti_review_comments://查看点评
                // Review comments open an applet whose target comes from a string resource; no
                // question data is passed.
                StaticUtils.startForApple(getContext(), getContext().getString(R.string.start_applets_add_group_index));//进入小程序
                break;
            case R.id.tv_jiucuo://反馈纠错
                // Feedback opens only when CommonUtils reports a logged-in user; otherwise the tap
                // does nothing here.
                if (CommonUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), FeedBackAct.class));
                }
                break;
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView and drops popGg; other fields,
     * including view, keep their values because the instance is retained.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        popGg = null;
    }

    /**
     * Both submit listeners return early while fewer than 1000 ms have passed since this
     * timestamp.
     */
    private long lastClick = 0;

    /**
     * 刷新view
     */
    public void refreshView(boolean isAnwer) {
        // Reveals (true) or hides (false) the answer, and returns at once if onCreateView has not
        // yet produced a view; it is called from onCreateView in look-answer mode and by
        // PagerSubmitOnClicked.
        if (view == null) {
            return;
        }
        XRichText zt_jiexi = view.findViewById(R.id.zt_resolution);
        zt_jiexi.callback(textCallback).text("" + questionLib.getAnalyzeWord());
        View llRadioBtn = view.findViewById(R.id.activity_prepare_test_radioBtnLayout);
        // The option layout is disabled once a question is submitted or restored as wrong, so
        // isAns is false then and the boxes are left as they are; only the reveal steps below
        // still apply.
        boolean isAns = llRadioBtn.isEnabled();

        if (isAns) {
            // A trailing comma is added before splitting; String.split drops trailing empty
            // pieces, so "A,C," gives ["A", "C"], every option is locked or unlocked, and each
            // option whose letter is in that list is ticked when revealing or unticked when
            // hiding.
            obanwerstr = questionLib.getObAnswer() + ",";
            for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                entry.getValue().setClickable(!isAnwer);
                entry.getValue().setEnabled(!isAnwer);

                for (int i = 0; i < obanwerstr.split(",").length; i++) {
                    if (entry.getKey().contains(obanwerstr.split(",")[i])) {
                        entry.getValue().setChecked(isAnwer);

                    }
                }
            }

        }

        // Revealing shows the wrong-answer area and the reference answer; hiding only clears the
        // wrong-answer area, and only for a question still open.
        if (isAnwer) {
            view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.question_reference_answer).setVisibility(View.VISIBLE);
        } else if (isAns) {
            view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.GONE);
        }

        // Text size and mode are applied again after the analysis text is re-rendered.
        SkinSPUtils.getInstance();
        int textSize = SkinSPUtils.GetStoredDataInt("TextSize");
        setTextSize(textSize);
        boolean night = SkinSPUtils.getInstance().getNightMode();
        setMode(night);

        // The submit button follows the same rule: hidden when revealing, shown again only for a
        // question still open.
        if (isAnwer) {
            view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.zuoti_dxsubmit).setVisibility(View.GONE);
        } else if (isAns) {
            view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.GONE);
            view.findViewById(R.id.zuoti_dxsubmit).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 富文本选项回调
     */
    CheckXRichText.CheckCallback checkCallback = new CheckXRichText.CheckCallback() {
        // Option images are left-aligned, while image and link taps inside options are ignored
        // (the link handler returns false).
        @Override
        public void onFix(CheckXRichText.ImageHolder holder) {
            holder.setStyle(CheckXRichText.Style.LEFT);
        }

        @Override
        public void onImageClick(List<String> urlList, int position) {
        }

        @Override
        public boolean onLinkClick(String url) {
            return false;
        }
    };


    /**
     * Sizes under 15 sp leave the layout's sizes untouched; each view is null-checked because the
     * option boxes exist only after onCreateView and the material text only in the situation
     * layout.
     */
    public void setTextSize(int mTextSize) {
        if (mTextSize >= 15) {
            if (prepare_test_question != null) {
                prepare_test_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
            if (zt_resolution_title != null) {
                zt_resolution_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
            if (zt_resolution != null) {
                zt_resolution.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }

            if (check_a != null) {
                check_a.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
            if (check_b != null) {
                check_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
            if (check_c != null) {
                check_c.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
            if (check_d != null) {
                check_d.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
            if (check_e != null) {
                check_e.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
            if (question_material_content != null) {
                question_material_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }

        }
    }

    public void setMode(boolean isNightMode) {

    }

    /**
     * 重新填充答案View
     */
    public void reFragmentView() {

        // Replays a saved answer only when saveplm is non-null: it writes didAnswer into
        // zt_choose, colours it by correctness and hides the submit button so the question cannot
        // be submitted again.
        if (saveplm != null) {
            obanwerstr = questionLib.getObAnswer();
            TextView zt_choose = view.findViewById(R.id.zt_choose);
            zt_choose.setText(saveplm.getDidAnswer());

            // Mutual containment of two strings means equal length and equal text, so this is an
            // exact match: saved "A,C" against "A,C" is correct, while "A" against "A,C" is not.
            boolean isAnswer = saveplm.getDidAnswer().contains(obanwerstr) && obanwerstr.contains(saveplm.getDidAnswer());
            if (!isAnswer) {
                // For a wrong answer each option is locked and compared with the correct letters
                // in turn. With reference "A,C" and C ticked, the A pass marks C selected, then
                // the C pass matches, clears selected and stops, so selected ends true only on
                // ticked options outside the answer.
                for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                    entry.getValue().setClickable(false);
                    for (int i = 0; i < obanwerstr.split(",").length; i++) {
                        if (entry.getKey().equals(obanwerstr.split(",")[i])) {
                            if (entry.getValue().isChecked()) {
                                entry.getValue().setSelected(false);
                                entry.getValue().setChecked(true);
                            }
                            break;
                        } else {
                            if (entry.getValue().isChecked()) {
                                entry.getValue().setSelected(true);
                            }
                        }
                    }
                    // These run once per option, disabling the option layout (which refreshView
                    // reads as answered) and showing the wrong-answer area; with an empty coptions
                    // they never run.
                    view.findViewById(R.id.activity_prepare_test_radioBtnLayout).setEnabled(false);
                    view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
                }
            }

            TextView zt_choose_tv = view.findViewById(R.id.zt_choose);
            zt_choose_tv.setText(saveplm.getDidAnswer(), TextView.BufferType.SPANNABLE);
            if (isAnswer) {//判断答案是否正确
                LorvivoGetUtil.SetSpann(getActivity(), zt_choose_tv, 0, "" + saveplm.getDidAnswer(), R.color.personal_report_analysis, 14);
            } else {
                LorvivoGetUtil.SetSpann(getActivity(), zt_choose_tv, 0, "" + saveplm.getDidAnswer(), R.color.edu_text_solid, 14);
            }
            // In paging mode the wrong-answer area is shown even when the saved answer is correct.
            if (ispager) {//判断是否为分页显示
                view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);

            }
            view.findViewById(R.id.zuoti_dxsubmit).setVisibility(View.GONE);
        }

    }

    /**
     * Submit handler for non-paging mode: collects the ticked letters, grades them, locks the
     * options, shows the outcome in place, saves it and hides the submit button.
     */
    public class SubmitOnClicked implements View.OnClickListener {
        View rootView;
        View checkView;
        QuestionLib questionLib;

        public SubmitOnClicked(View rootView, View checkView, QuestionLib questionLib) {
            super();
            this.rootView = rootView;
            this.checkView = checkView;
            this.questionLib = questionLib;
        }

        public void onClick(View v) {
            if (System.currentTimeMillis() - lastClick <= 1000) {
                return;
            }
            obanwerstr = questionLib.getObAnswer();
            if (coptions == null) return;
            // Letters are appended in coptions order with a trailing comma, e.g. ticking C then A
            // gives "A,C,".
            String radiochoose = "";
            for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                CheckBox checkBox = entry.getValue();
                if (checkBox.isChecked()) {

                    radiochoose += entry.getKey() + ",";
                }
            }

            TextView zt_choose = rootView.findViewById(R.id.zt_choose);
            // Question type id 4 accepts a single ticked option; every other type needs at least
            // two. "A," splits into one piece, so under the default it shows the toast instead of
            // grading.
            int size = 2;
            int qt = questionLib.getQuestionType().getId();
            if (qt == 4)
                size = 1;
            if (!radiochoose.equals("") && radiochoose.split(",").length >= size) {
                int status = 2;
                // The trailing comma is removed so the stored and displayed answer reads "A,C".
                radiochoose = radiochoose.substring(0, radiochoose.lastIndexOf(','));
                zt_choose.setText(radiochoose, TextView.BufferType.SPANNABLE);
                if (coptions == null) return;
                for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                    entry.getValue().setClickable(false);
                    entry.getValue().setEnabled(false);
                }
                rootView.findViewById(R.id.activity_prepare_test_radioBtnLayout).setEnabled(false);
                // Exact match as in reFragmentView. A correct answer keeps status 2 and moves
                // whichever of the two static group or collection pagers is set one page forward.
                if (radiochoose.contains(obanwerstr) && obanwerstr.contains(radiochoose)) {
                    LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, radiochoose, R.color.personal_report_analysis, 14);
                    if (QuestionZgroupsActivitySkin.zuo_vPager != null) {
                        QuestionZgroupsActivitySkin.zuo_vPager.setCurrentItem(QuestionZgroupsActivitySkin.zuo_vPager.getCurrentItem() + 1);
                    }
                    if (QuestionZcollectionOrDelAct.zuo_vPager != null) {
                        QuestionZcollectionOrDelAct.zuo_vPager.setCurrentItem(QuestionZcollectionOrDelAct.zuo_vPager.getCurrentItem() + 1);
                    }
                } else {
                    // A wrong answer is stored with status 4. The loop ticks every correct option,
                    // so the inner isChecked test passes for them and selected is cleared; ticked
                    // options outside the answer get selected set. The wrong-answer area then
                    // opens.
                    status = 4;
                    LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, radiochoose, R.color.edu_text_solid, 14);
                    for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                        for (int i = 0; i < obanwerstr.split(",").length; i++) {
                            if (entry.getKey().equals(obanwerstr.split(",")[i])) {
                                entry.getValue().setChecked(true);

                                if (entry.getValue().isChecked()) {
                                    entry.getValue().setSelected(false);
                                    entry.getValue().setChecked(true);
                                }
                                break;
                            } else {
                                if (entry.getValue().isChecked()) {
                                    entry.getValue().setSelected(true);
                                }
                            }
                        }
                    }
                    rootView.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
                }

                // Two records are written: the full answer with chapter, id, letters, status and
                // score, and a per-chapter entry holding only the question id and status.
                LocalDataUtils.getInstance().setProblem(new SaveProblem(questionLib.getChapterId(), questionLib.getId(), radiochoose, status, questionLib.getScore()));
                LocalDataUtils.getInstance().setChapterProblem(questionLib.getChapterId(), new SaveProblem(null, questionLib.getId(), null, status, null));
                // For a label like "7/30", "7" is saved as the chapter's page index; a label
                // without a slash saves nothing.
                if (quesition_num.contains("/")) {
                    String pageIndex = quesition_num.substring(0, quesition_num.indexOf("/"));
                    LocalDataUtils.getInstance().setChapterPageIndex(questionLib.getChapterId(), pageIndex);
                }
                // v is the submit button itself, hidden so the question cannot be submitted twice.
                v.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort("这个多选题,有多个答案");
            }
        }
    }

    /**
     * Submit handler for paging mode. Grading and saving match SubmitOnClicked, but the next step
     * depends on QuestionTheTestActivitySkin.isanwer: 1 reveals the answer on this page, 0 moves
     * on to the next page after a delay.
     */
    public class PagerSubmitOnClicked implements View.OnClickListener {
        View rootView;
        View checkView;
        QuestionLib questionLib;

        public PagerSubmitOnClicked(View rootView, View checkView, QuestionLib questionLib) {
            super();
            this.rootView = rootView;
            this.checkView = checkView;
            this.questionLib = questionLib;
        }

        public void onClick(View v) {
            if (System.currentTimeMillis() - lastClick <= 1000) {
                return;
            }
            obanwerstr = questionLib.getObAnswer();
            String radiochoose = "";
            for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                CheckBox checkBox = entry.getValue();
                if (checkBox.isChecked()) {

                    radiochoose += entry.getKey() + ",";
                }
            }

            int size = 2;
            int qt = questionLib.getQuestionType().getId();
            if (qt == 4)
                size = 1;

            // Same minimum count as SubmitOnClicked, one option for type id 4 and two otherwise;
            // too few shows the toast and leaves the options unlocked.
            if (!radiochoose.equals("") && radiochoose.split(",").length >= size) {
                radiochoose = radiochoose.substring(0, radiochoose.lastIndexOf(','));
                for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                    entry.getValue().setClickable(false);
                    entry.getValue().setEnabled(false);
                }

                int status = 2;

                TextView zt_choose = rootView.findViewById(R.id.zt_choose);
                // This first colouring uses saveplm's didAnswer, so it applies only when a saved
                // answer was passed in; the text written below comes from the current pick.
                if (radiochoose.contains(obanwerstr) && obanwerstr.contains(radiochoose)) {
                    /** 设置文本样式 */
                    if (saveplm != null) {
                        LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, "" + saveplm.getDidAnswer(), R.color.personal_report_analysis, 14);
                    }
                } else {
                    if (saveplm != null) {
                        LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, "" + saveplm.getDidAnswer(), R.color.edu_text_solid, 14);
                    }
                    // With isanwer 1, ticked options outside the answer are marked selected;
                    // correct options left unticked are not ticked here, refreshView does that
                    // next.
                    if (QuestionTheTestActivitySkin.isanwer == 1) {
                        for (Map.Entry<String, CheckBox> entry : coptions.entrySet()) {
                            for (int i = 0; i < obanwerstr.split(",").length; i++) {
                                if (entry.getKey().equals(obanwerstr.split(",")[i])) {
                                    if (entry.getValue().isChecked()) {
                                        entry.getValue().setSelected(false);
                                        entry.getValue().setChecked(true);
                                    }
                                    break;

                                } else {
                                    if (entry.getValue().isChecked()) {
                                        entry.getValue().setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                    status = 4;
                }

                // Writes the new pick into zt_choose, reveals the answer and recolours by exact
                // match. refreshView runs before the option layout is disabled below, so it still
                // sees the question as open and ticks every correct option.
                if (QuestionTheTestActivitySkin.isanwer == 1) {
                    TextView radio_answer_tv = rootView.findViewById(R.id.zt_choose);
                    radio_answer_tv.setText(radiochoose, TextView.BufferType.SPANNABLE);

                    refreshView(true);
                    boolean isAnswer = radiochoose.contains(questionLib.getObAnswer()) && questionLib.getObAnswer().contains(radiochoose);
                    if (isAnswer) {
                        LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, radiochoose, R.color.personal_report_analysis, 14);
                    } else {
                        LorvivoGetUtil.SetSpann(getActivity(), zt_choose, 0, radiochoose, R.color.edu_text_solid, 14);
                    }
                }
                // With isanwer 0 the runnable is posted to a Handler on the current thread's
                // looper; it sleeps 500 ms on that thread, then moves each of the three static
                // pagers that is non-null one page forward.
                if (QuestionTheTestActivitySkin.isanwer == 0) {
                    //设置选择答案后自动滚到下一题
                    new Handler().post(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (QuestionTheTestActivitySkin.zuo_vPager != null) {
                                QuestionTheTestActivitySkin.zuo_vPager.setCurrentItem(QuestionTheTestActivitySkin.zuo_vPager.getCurrentItem() + 1);
                            }

                            if (ZproblemActivitySkin.zuo_vPager != null) {
                                ZproblemActivitySkin.zuo_vPager.setCurrentItem(ZproblemActivitySkin.zuo_vPager.getCurrentItem() + 1);
                            }

                            if (QuestionChallordayZproblemAct.zuo_vPager != null) {
                                QuestionChallordayZproblemAct.zuo_vPager.setCurrentItem(QuestionChallordayZproblemAct.zuo_vPager.getCurrentItem() + 1);
                            }
                        }
                    });
                }
                // Disabling the layout marks the question answered for later refreshView calls;
                // the records and page index are then saved exactly as in SubmitOnClicked.
                rootView.findViewById(R.id.activity_prepare_test_radioBtnLayout).setEnabled(false);
                LocalDataUtils.getInstance().setProblem(new SaveProblem(questionLib.getChapterId(), questionLib.getId(), radiochoose, status, questionLib.getScore()));
                LocalDataUtils.getInstance().setChapterProblem(questionLib.getChapterId(), new SaveProblem(null, questionLib.getId(), null, status, null));
                if (quesition_num.contains("/")) {
                    String pageIndex = quesition_num.substring(0, quesition_num.indexOf("/"));
                    LocalDataUtils.getInstance().setChapterPageIndex(questionLib.getChapterId(), pageIndex);
                }
                v.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort("这个多选题,有多个答案");
            }
        }
    }

}
