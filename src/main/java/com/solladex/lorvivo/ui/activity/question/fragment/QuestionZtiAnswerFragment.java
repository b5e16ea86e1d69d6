/*
 * Shows one short-answer question as a pager page and lets the user type an answer or take it from
 * a photo of handwriting, then sends it for AI scoring. onCreate reads the arguments packed by
 * newInstance. onCreateView then picks a reading-material layout or a plain layout, binds views
 * with ButterKnife and runs iniView, initData and reFragmentView in that order. A gallery pick
 * comes back through onActivityResult to uploadImg; the uploaded image URL goes to getMessage,
 * whose recognised text fills the answer box. handleAiScores posts the typed answer with the
 * rendered reference text, shows the score, records the question locally and may move the host
 * activity's static pager on.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.AnswerDataHelper;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.personal.UploadPhotoBean;
import com.solladex.lorvivo.entity.question.AiPicBean;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.question.QuestionChallordayZproblemAct;
import com.solladex.lorvivo.ui.activity.question.QuestionSocialActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTheTestActivitySkin;
import com.solladex.lorvivo.ui.activity.question.QuestionZuotiDataViewAc;
import com.solladex.lorvivo.ui.activity.question.problem.ZproblemActivitySkin;
import com.solladex.lorvivo.ui.dialog.AnsTipPop;
import com.solladex.lorvivo.ui.dialog.ImageDialog;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.GlideEngine;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.PermissionUtils;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.data.SkinSPUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.group.SlidingDrawerLayout;
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;
import com.lorvivo.greendao.entity.QuestionLib;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.http.yzb.YzbRxSchedulerHepler;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements OnClickListener so that iniView can register this one instance on six views, and
 * onClick dispatches them by view id.
 */
public class QuestionZtiAnswerFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.zt_choose)
    TextView zt_choose;
    @BindView(R.id.question_short_answer_question)
    TextView question_short_answer_question;
    @BindView(R.id.prepare_test_question)
    XRichText prepare_test_question;
    @BindView(R.id.zt_resolution_title)
    TextView zt_resolution_title;
    /**
     * Holds the reference answer plus analysis built in initData; handleAiScores sends its
     * displayed text as standardText.
     */
    @BindView(R.id.zt_resolution)
    XRichText zt_resolution;
    @BindView(R.id.question_short_answer_question_num)
    TextView question_short_answer_question_num;
    @BindView(R.id.zuoti_teacher_help)
    TextView zuoti_teacher_help;
    @BindView(R.id.zuoti_review_comments)
    TextView zuoti_review_comments;
    @BindView(R.id.question_reading_materials)
    ImageView question_reading_materials;
    @BindView(R.id.tv_jiucuo)
    TextView tvJiuCuo;
    @BindView(R.id.zuoti_short_answer_questions)
    View zuoti_short_answer_questions;
    @BindView(R.id.activity_prepare_test_radioBtnLayout)
    LinearLayout activity_prepare_test_radioBtnLayout;
    @BindView(R.id.activity_prepare_test_wrongLayout)
    LinearLayout activity_prepare_test_wrongLayout;

    @BindView(R.id.question_reference_answer)
    RelativeLayout question_reference_answer;
    /**
     * The typed answer. The TextWatcher from initData mirrors its length into tv_answer_length,
     * handleAiScores reads it, and getMessage overwrites it with recognised text.
     */
    @BindView(R.id.et_answer)
    EditText et_answer;

    @BindView(R.id.tv_answer_length)
    TextView tv_answer_length;

    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg_pull;
    /**
     * Not bound by ButterKnife: it is assigned only in the reading-material branch of onCreateView
     * and stays null for the plain layout.
     */
    RelativeLayout rl_title;
    @BindView(R.id.question_zti_answer)
    RelativeLayout question_zti_answer;
    /**
     * In the material branch this is first looked up with findViewById, and ButterKnife.bind then
     * assigns it again from the same inflated view.
     */
    @BindView(R.id.zt_answer)
    LinearLayout zt_answer;

    /**
     * Shows the score returned by handleAiScores, followed by the suffix "分".
     */
    @BindView(R.id.tv_aiScores)
    TextView tv_aiScores;

    @BindView(R.id.iv_up_pic)
    ImageView iv_up_pic; //上传图片

    @BindView(R.id.tv_answer)
    TextView tv_answer;

    @BindView(R.id.v_line_1)
    View vLine1;

    @BindView(R.id.v_line_2)
    View vLine2;

    @BindView(R.id.v_line_3)
    View vLine3;

    // 阅读材料布局
    private View view;
    /**
     * These four are assigned only in the material branch; for the plain layout they stay null,
     * and setTextSize and setMode skip them.
     */
    private RelativeLayout question_material_rl;
    private TextView question_material_num;
    private XRichText question_material_content;
    private SlidingDrawerLayout question_material_sl;

    private PopGg popGg;
    /**
     * Read from the "IsPager" argument; it gates the wrong-answer layout in reFragmentView and the
     * automatic move to the next page in handleAiScores.
     */
    private boolean ispager = false;

    private QuestionLib questionLib;
    /**
     * Public saved record for this question; together with ispager, a non-null value makes
     * reFragmentView show the wrong-answer layout.
     */
    public SaveProblem saveplm;
    /**
     * Page counter text such as "3/10"; the value "0/0" hides the counter and, in the material
     * layout, the title row.
     */
    private String quesition_num = "1/1";
    private boolean isSave = true;
    /**
     * When setLookAnswer sets this before the view exists, onCreateView ends by calling
     * refreshView(true).
     */
    private boolean isLookAnswer = false;

    public void setLookAnswer(boolean lookAnswer) {
        isLookAnswer = lookAnswer;
    }

    /**
     * Only place the four argument keys are written. onCreate reads the same keys back and casts
     * the two Serializable ones, so a fragment created any other way has no arguments to read.
     */
    public static QuestionZtiAnswerFragment newInstance(QuestionLib questionLib, SaveProblem saveplm, boolean pageNum, String question_num) {
        QuestionZtiAnswerFragment f = new QuestionZtiAnswerFragment();
        Bundle b = new Bundle();
        b.putSerializable("QuestionLib", questionLib);
        b.putSerializable("SaveProblem", saveplm);
        b.putBoolean("IsPager", pageNum);
        b.putString("questionNum", question_num);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance means onCreate does not run again when the activity is recreated,
        // so the fields parsed here survive while only the views are rebuilt.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        questionLib = (QuestionLib) arg
                .getSerializable("QuestionLib");
        saveplm = (SaveProblem) arg.getSerializable("SaveProblem");
        ispager = arg.getBoolean("IsPager");
        quesition_num = arg.getString("questionNum");

        popGg = new PopGg(getActivity(), 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        // onDestroyView nulls popGg, and a retained instance skips onCreate, so the popup is
        // rebuilt here when a new view is created.
        if (popGg == null) {
            popGg = new PopGg(getActivity(), 0);
        }
        // Non-null situation content selects the reading-material layout; setMode repeats the same
        // test to choose the night background colour.
        if (questionLib.getSituationData() != null && questionLib.getSituationData().getContent() != null) {

            view = inflater.inflate(R.layout.lorvivo_material_item, container, false);
            question_material_sl = view.findViewById(R.id.question_material_sl);
            question_material_rl = view.findViewById(R.id.question_material_rl);
            rl_title = view.findViewById(R.id.rl_title);
            zt_answer = view.findViewById(R.id.zt_answer);
            question_material_num = view.findViewById(R.id.question_material_num);
            question_material_content = view.findViewById(R.id.question_material_content);
            // The material layout hides its own title background and correction button and instead
            // uses the correction entry wired just below.
            view.findViewById(R.id.rl_title_bg).setVisibility(View.GONE);
            view.findViewById(R.id.tv_jiucuo).setVisibility(View.GONE);
            TextView tv_question_short_answer = view.findViewById(R.id.question_short_answer);
            tv_question_short_answer.setText(questionLib.getQuestionTypeName());

            // Opens the feedback screen only when CommonUtils.isLogin returns true; otherwise the
            // tap does nothing here.
            view.findViewById(R.id.tv_jiucuo_question).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.isLogin(getActivity())) {
                        startActivity(new Intent(getActivity(), FeedBackAct.class));

                    }
                }
            });

            TextView tvQuestionShortAnswerQuestion = view.findViewById(R.id.question_short_answer_question);
            tvQuestionShortAnswerQuestion.setText(questionLib.getQuestionTypeName() + "");
            // Same view id as on the earlier line, so this second setText replaces the question
            // type name with the fixed label.
            TextView tvQuestionShortAnswer = view.findViewById(R.id.question_short_answer);
            tvQuestionShortAnswer.setText("阅读理解");

            // "0/0" hides the title row; the counter text below is still set on
            // question_material_num.
            if (quesition_num.equals("0/0")) {
                if (rl_title != null) {
                    rl_title.setVisibility(View.GONE);
                }
            }
            question_material_num.setText(StringUtils.setTextSpan(quesition_num));


            // Material text is rendered with the same callback as the question, so its images
            // align left and open in ImageDialog.
            question_material_content.callback(textCallback)
                    .text(questionLib.getSituationData().getContent());
            // The guide popup shows whenever the MMKV flag "showAnsTip" is true, which is also its
            // default when it was never written; nothing in this class writes it.
            boolean showGuide=MMKV.defaultMMKV().decodeBool("showAnsTip",true);
            if (showGuide){
                new XPopup.Builder(getActivity()).asCustom(AnsTipPop.getInstance(getActivity())).show().clearAnimation();
            }

            Log.d("TAG", "dbcc:44444444 ");
        } else {
            view = inflater.inflate(R.layout.lorvivo_zuodome_item,
                    container, false);
            Log.d("TAG", "dbcc:22222222 ");


        }
        // Binding must follow the inflate and come before the lines below, which all use bound
        // fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tvSubjectName.setText(MMKVUtils.getInstance().getCourseName());

        SkinSPUtils.getInstance();
        // The stored size goes to setTextSize, which ignores values below 15, so small or unset
        // sizes leave the layout sizes unchanged.
        int size = SkinSPUtils.GetStoredDataInt("TextSize");
        setTextSize(size);
        setMode(SkinSPUtils.getInstance().getNightMode());

        Log.d("", "initData: " + questionLib.getQuestionTypeName());
        // Order matters: iniView makes the wrong-answer layout INVISIBLE and hides the reference
        // answer, and reFragmentView or refreshView may then show the wrong-answer layout again.
        iniView();
        initData();
        reFragmentView();


        if (isLookAnswer) {
            refreshView(isLookAnswer);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.question_reading_materials:
                // The same flag is cleared before both flows that leave this screen, the material
                // viewer and the photo picker.
                SharedPreferencesUtil.SaveBoolean(BaseApplication.getInstance(), "QUESTION_SHOW_STOP_TIME", false);
                startActivity(new Intent(getActivity(),
                        QuestionZuotiDataViewAc.class).putExtra("QuestionLib", questionLib));
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.zuoti_teacher_help:
                startActivity(new Intent(getActivity(), QuestionSocialActivity.class).putExtra("questionType", "1").putExtra("questionLib", questionLib));
                getActivity().overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                break;
            case R.id.zuoti_review_comments:
                StaticUtils.startForApple(getContext(), getContext().getString(R.string.start_applets_add_group_index));

                break;

            case R.id.tv_jiucuo:
                if (CommonUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), FeedBackAct.class));
                }

                break;
            case R.id.iv_up_pic:
                //上传图片
                SharedPreferencesUtil.SaveBoolean(BaseApplication.getInstance(), "QUESTION_SHOW_STOP_TIME", false);
                // Asks for storage access first; selectPhoto runs only from the success callback.
                showPremissionToast();

                break;
            case R.id.tv_answer:
                //ai解析
                handleAiScores();

                break;
        }
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, so callbacks that arrive after this see null
        // views.
        unbinder.unbind();
        popGg = null;
    }

    /**
     * Fixes the visibility for a short-answer question (radio buttons, reference answer and
     * material button hidden, AI score row shown) and registers this fragment as the click
     * listener.
     */
    private void iniView() {
        question_reading_materials.setVisibility(View.GONE);
        zuoti_short_answer_questions.setVisibility(View.VISIBLE);
        activity_prepare_test_radioBtnLayout.setVisibility(View.GONE);
        activity_prepare_test_wrongLayout.setVisibility(View.INVISIBLE);
        // The AI score row is not a bound field, so it is looked up through the root view.
        view.findViewById(R.id.ll_aiScores).setVisibility(View.VISIBLE);
        question_reference_answer.setVisibility(View.GONE);
        zuoti_teacher_help.setOnClickListener(this);
        zuoti_review_comments.setOnClickListener(this);
        question_reading_materials.setOnClickListener(this);
        tvJiuCuo.setOnClickListener(this);
        iv_up_pic.setOnClickListener(this);
        tv_answer.setOnClickListener(this);
    }

    private void initData() {
        // For example "3/10" is shown as a span. "0/0" or an empty string makes the counter
        // INVISIBLE, so it keeps its space in the layout.
        if (!quesition_num.equals("0/0")&&!StringUtils.isEmpty(quesition_num)) {
            question_short_answer_question_num.setText(StringUtils.setTextSpan(quesition_num));
            question_short_answer_question_num.setVisibility(View.VISIBLE);
        } else {
            question_short_answer_question_num.setVisibility(View.INVISIBLE);
        }

        prepare_test_question.callback(textCallback).text(questionLib.getQuestionTitle());


        String analyzeWord = "";
        String answer = questionLib.getSubAnswer();
        // The analysis is left out only when it is exactly "略". For example, answer "A" with that
        // analysis renders as "<font>A<br/></font>".
        if (!questionLib.getAnalyzeWord().equals("略")) {
            analyzeWord = questionLib.getAnalyzeWord();
        }
        Log.e("解析", answer);
        zt_resolution.callback(textCallback).text("<font>" + answer + "<br/>" + analyzeWord + "</font>");

        // The choice label is disabled because this page has no options to pick.
        zt_choose.setEnabled(false);


        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // For example, 123 characters show "123/500". The watcher only reports the length
                // and does not cut the text.
                tv_answer_length.setText(s.length() + "/500");

            }
        });

    }

    /**
     * Shared by all three XRichText views of this page: the question, the resolution and the
     * material content.
     */
    XRichText.Callback textCallback = new XRichText.Callback() {
        @Override
        public void onFix(XRichText.ImageHolder holder) {
            holder.setStyle(XRichText.Style.LEFT);
        }

        @Override
        public boolean onLinkClick(String url) {
            // Returning false leaves link taps unhandled by this callback.
            return false;
        }

        @Override
        public void onImageClick(List<String> urlList, int position) {

            List<String> mGridList = new ArrayList<>();
            // Only the tapped image is shown: its URL is mapped to the file in the ImageLoader
            // disk cache, and that path is the single entry in the dialog list.
            File filePath = ImageLoader.getInstance().getDiskCache().get(urlList.get(position));
            mGridList.add(filePath.getPath());
            new ImageDialog(getActivity(), mGridList).showAsDropDown(question_zti_answer);

        }
    };

    /**
     * Can be called from outside before the view exists, hence the early return. With true it
     * shows the wrong-answer layout and hides the reference answer; with either value it reapplies
     * the stored text size and night mode.
     */
    public void refreshView(boolean isAnwer) {
        if (view == null) {
            return;
        }
        if (isAnwer) {
            view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.question_reference_answer).setVisibility(View.GONE);
        }

        SkinSPUtils.getInstance();
        int size = SkinSPUtils.GetStoredDataInt("TextSize");
        setTextSize(size);
        setMode(SkinSPUtils.getInstance().getNightMode());
    }

    /**
     * Applies sizes only from 15 sp upward. For example, 18 sets all four views to 18 sp, while 14
     * changes nothing. Null checks cover the unbound state and the material view that exists only
     * in one layout.
     */
    public void setTextSize(int test_size) {
        if (test_size >= 15) {
            if (prepare_test_question != null)
                prepare_test_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, test_size);
            if (zt_resolution_title != null) {
                zt_resolution_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, test_size);
            }
            if (zt_resolution != null) {
                zt_resolution.setTextSize(TypedValue.COMPLEX_UNIT_SP, test_size);
            }
            if (question_material_content != null) {
                question_material_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, test_size);
            }
        }
    }

    /**
     * true selects the night palette and false the day palette. Each view is null-checked because
     * some exist only in one layout or after binding.
     */
    public void setMode(boolean mode_num) {
        if (mode_num) {
            if (question_material_rl != null) {
                // In night mode the material layout gets the lighter grey and any other layout
                // gets the darker grey.
                if (questionLib.getSituationData() != null && questionLib.getSituationData().getContent() != null) {
                    question_material_rl.setBackgroundColor(Color.parseColor("#4A4E59"));
                } else {
                    question_material_rl.setBackgroundColor(Color.parseColor("#2E323E"));
                }

            }
            if (zt_answer != null) {
                zt_answer.setBackgroundResource(R.drawable.shape_sd_round_bg);
            }
            if (question_short_answer_question != null) {
                question_short_answer_question.setTextColor(Color.parseColor("#89A79F"));
            }
            if (et_answer != null) {
                et_answer.setBackgroundResource(R.drawable.edittext_shape_night);
            }

        } else {
            if (question_material_rl != null) {
                question_material_rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            if (zt_answer != null) {
                zt_answer.setBackgroundResource(R.drawable.zt_answer_bg);
            }
            if (question_short_answer_question != null) {
                question_short_answer_question.setTextColor(Color.parseColor("#333333"));
            }
            if (et_answer != null) {
                et_answer.setBackgroundResource(R.drawable.edittext_shape);
            }

        }
    }

    /**
     * Shows the wrong-answer layout only when a saved record was passed in and the page belongs to
     * a pager.
     */
    public void reFragmentView() {
        if (saveplm != null) {
            if (ispager) {
                view.findViewById(R.id.activity_prepare_test_wrongLayout).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Requests both storage permissions together. Success opens the gallery; refusal shows a toast
     * explaining where to enable the permission.
     */
    private void showPremissionToast() {
        PermissionUtils.requestPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                "成人高考成考想获取您的存储权限，为您提供打开相册的功能",
                new PermissionUtils.OnPermissionCallBack() {
                    @Override
                    public void onRequestSucc() {
                        selectPhoto();
                    }

                    @Override
                    public void onRequestFail() {

                        ToastUtils.showShort("您拒绝了存储权限，我们将无法为您提供打开相册的功能,您可以在应用设置-应用权限中打开存储权限！");
                    }
                });
    }

    /**
     * Picked media, newest first. Items are added with addFirst and never removed, so index 0 is
     * always the most recent pick.
     */
    private LinkedList<LocalMedia> mPhotoList = new LinkedList<>();

    private void selectPhoto() {
        // The picker allows exactly one image and no camera, and it returns through
        // onActivityResult with request code PictureConfig.CHOOSE_REQUEST. Compression is on, but small files may come back
        // without a compress path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCamera(false)
                .recordVideoSecond(30)
                .videoQuality(1)         //视频录制质量 0 or 1
                .videoMaxSecond(30)
                .compress(true)
                .minimumCompressSize(1024)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A new loading dialog is created for every upload; both callbacks and the compression failure
     * path dismiss it.
     */
    private SpotsDialog mSpotsDialog;

    /**
     * Uploads the item at index in mPhotoList, which onActivityResult always passes as 0. Its
     * success callback hands the image URL to getMessage.
     */
    private void uploadImg(final int index) {
        mSpotsDialog = new SpotsDialog(getContext(), "正在上传图片");
        mSpotsDialog.show();
        if (index < mPhotoList.size()) {
            //如果启用了压缩，则优先上传压缩图
            File file = null;
            try {
                // The compressed file is used when the picker supplied a path for it; otherwise
                // the original file is uploaded.
                if (mPhotoList.get(index).getCompressPath() != null) {
                    file = new File(mPhotoList.get(index).getCompressPath());
                    Log.e("ContentValues", "压缩图片大小" + file.length());
                } else {
                    file = new File(mPhotoList.get(index).getPath());
                    Log.e("ContentValues", "原始图片大小" + file.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("图片压缩失败,请重试");
                mSpotsDialog.dismiss();
                return;
            }

            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            // MultipartBody.Part，和后端约定好的Key为myFile
            MultipartBody.Part body = MultipartBody.Part.createFormData("myFile", file.getName(), requestFile);

            HttpManager.getXkwApi()
                    .uploadFeedbackImg(body)
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<UploadPhotoBean>() {
                        @Override
                        protected void onSuccess(UploadPhotoBean uploadPhotoBean) {
                            // mUploadImg is cleared before the add, so it holds exactly one URL,
                            // the one just uploaded.
                            if (uploadPhotoBean != null) {
                                mUploadImg.clear();
                                mUploadImg.add(uploadPhotoBean.getBigImageUrl());
                                mSpotsDialog.dismiss();
                                // Recognition starts from the UI thread with that single URL.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getMessage(mUploadImg.get(0)); //只有一张图片
                                    }
                                });

                            } else {
                                ToastUtils.showShort("图片上传失败,请重试");
                                mSpotsDialog.dismiss();
                            }

                        }

                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            // The status is appended straight after the message text in the toast.
                            ToastUtils.showShort(errorMsg + status);
                            mSpotsDialog.dismiss();
                        }
                    });
        }
    }

    private List<String> mUploadImg = new ArrayList<>();
    private int indexImg = 0;

    /**
     * Sends the uploaded image URL for handwriting recognition and writes the returned text into
     * et_answer.
     */
    private void getMessage(String url) {

        HashMap<String, String> params = new HashMap<>();
        //上传参数
        params.put("imageUrl", url);

        HttpManager.getAiApi()
                .handwritingText(params)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<AiPicBean>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        ToastUtils.showShort(errorMsg + code);
                    }

                    @Override
                    protected void onSuccess(AiPicBean response) {
                        // An empty result only warns the user; the code below still runs and sets
                        // the answer box.
                        if (StringUtils.isEmpty(response.getText())) {
                            ToastUtils.showLong("无法识别您当前上传的图片内文字内容，请您上传书写工整的图片或选择直接输入!");
                        }
                        // Text over 500 characters triggers a warning, but it is still written
                        // into et_answer unchanged.
                        if (response.getText() != null && response.getText().length() > 500) {
                            ToastUtils.showShort("识别的文字数超过字数限制!");
                        }
                        if (et_answer != null) {
                            et_answer.setText(response.getText());
                        }
                    }
                });
    }

    /**
     * ai智阅
     */
    private void handleAiScores() {
        // Scoring needs a non-empty typed answer.
        if (StringUtils.isEmpty(et_answer.getText().toString())) {
            ToastUtils.showShort("作答内容不能为空!");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        //上传参数

        params.put("totalScores", "" + questionLib.getScore());
        // Uses the displayed resolution text, that is the answer plus any analysis joined in
        // initData, as the standard to compare against.
        params.put("standardText", zt_resolution.getText().toString());
        params.put("compareText", et_answer.getText().toString());

        HttpManager.getAiApi()
                .handleAiScores(params)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<AiPicBean>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        ToastUtils.showShort(errorMsg + code);
                    }

                    @Override
                    protected void onSuccess(AiPicBean response) {
                        // Advances automatically only when the static isanwer of
                        // QuestionTheTestActivitySkin is 0 and this page belongs to a pager;
                        // otherwise the wrong-answer layout is shown in place.
                        if (QuestionTheTestActivitySkin.isanwer == 0&&ispager) { //第一次回答问题
                            //ai批阅结束自动下一题
                            new Handler().post(new Runnable() {
                                @Override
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
                        } else {
                            refreshView(true);
                        }
                        // The score text is set in both branches, including when the pager has
                        // already moved on, as long as the page's view is still bound.
                        if (tv_aiScores != null) {
                            tv_aiScores.setText(response.getAiScores() + "分");
                        }


                        // Records the question as answered: one SaveProblem carries chapter,
                        // question id and score, and a second is stored under the chapter id with
                        // nulls for chapter and the third field.
                        LocalDataUtils.getInstance()
                                .setProblem(
                                        new SaveProblem(
                                                questionLib.getChapterId(),
                                                questionLib.getId(),
                                                "",
                                                1,
                                                questionLib.getScore()));
                        LocalDataUtils.getInstance()
                                .setChapterProblem(
                                        questionLib.getChapterId(),
                                        new SaveProblem(null,
                                                questionLib.getId(),
                                                null,
                                                1, null));

                        //将作答内容保存到本地
                        AnswerDataHelper.getInstance().put(String.valueOf(questionLib.getId()), params.get("compareText"));//上次作答内容
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    //每次加在第一个
                    mPhotoList.addFirst(selectList.get(i));
                }
                uploadImg(0);
            }
        }
    }

    public void AutoSubmitForShortAnswer() {
    }

}
