/*
 * Shows a study report for one course. The data comes either from a report JSON string passed in
 * the arguments or, when none is passed, from a summary fetched over the network. finishCreateView
 * reads the arguments, then either parses the string with onRersh or requests data with loadList.
 * Both paths fill chCourses, paLists and userScores, take cnum from the user's final colligation
 * score when one is present, and then call getNumScore to fill the score, count and rating views
 * and expertSuggestion to fetch advice text. When a nonzero reportId was read, the fresh score
 * replaces the cached account's entry for the same subcourse. Most click targets open a related
 * question screen and finish the host activity.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.personal.PersonalReportBean;
import com.solladex.lorvivo.entity.question.ExpertsSuggest;
import com.solladex.lorvivo.entity.question.PaperRepot;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.question.QuestionCollectionOrDelActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionEveryDayAct;
import com.solladex.lorvivo.ui.activity.question.QuestionRecordActivity;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.JsonData;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.PercentLemon;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.UserColligationScore;
import com.google.gson.reflect.TypeToken;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalIntelligenteFragment extends BaseLazyFragment {

    /**
     * Course id from the arguments. It is sent as subcourseId in the summary request and as
     * courseChapterId in the advice request.
     */
    private int idCourse;

    /**
     * Report JSON passed in the arguments. A null value sends finishCreateView down the network
     * path instead of onRersh.
     */
    private String mess;

    /**
     * A nonzero value means the report is for a paper, so finishCreateView reads examScore instead
     * of correctRate.
     */
    private int PaperId;

    @BindView(R.id.predictionscore)  //分数
    TextView predictionscore;

    @BindView(R.id.intell_layout)
    View intell_layout;

    @BindView(R.id.lookanwer)
    TextView lookanwer;

    @BindView(R.id.itl_advice)
    TextView itl_advice;

    @BindView(R.id.load_view)
    View load_view;

    @BindView(R.id.intelt_itl_bgyuce)
    View intelt_itl_bgyuce;

    @BindView(R.id.study_percentlemon_all) //学习进度百分比上层布局
            LinearLayout study_percentlemon_all;

    @BindView(R.id.all_scoreview)
    View all_scoreview;


    @BindView(R.id.inte_percentlemon)
    PercentLemon inte_percentlemon; //进度条百分比

    @BindView(R.id.study_percentlemon)
    PercentLemon study_percentlemon;


    @BindView(R.id.evaluation_all)
    TextView evaluation_all; //全部做题数

    @BindView(R.id.evaluation_done)  //已做题数
    TextView evaluation_done;

    @BindView(R.id.evaluation_do_right)
    TextView evaluation_do_right;

    @BindView(R.id.evaluation_correct_rate)
    TextView evaluation_correct_rate;

    @BindView(R.id.textView3)
    TextView textView3;   //学习干劲指数级别

    @BindView(R.id.appraise)  //五星评级
            RatingBar ratingBar;

    @BindView(R.id.test_num)
    LinearLayout testnum;

    private LoadingHelper lohelper;

    /**
     * -1 means no exam score. getNumScore then shows correctRate as a percentage instead of a
     * mark.
     */
    private Integer examscore = -1;

    private Integer correctRate = 0;

    private PaperRepot paLists;
    private UserColligationScore userScores;
    private List<Course> chCourses;

    /**
     * reportId read from the passed JSON. A nonzero value makes the score handlers replace the
     * cached account's score for this subcourse.
     */
    private int roptid = 0;

    /**
     * Sent as doTypeId when asking for expert advice. It becomes 3 once an exam score was read and
     * otherwise stays 1.
     */
    private int dotypeid = 1;

    private int didQuestionIds = 0;
    private int answerCorrectNum = 0;
    private int selectedQuestionIds = 0;
    /**
     * Final colligation score. It is shown as the predicted score, drives the study progress ring,
     * and is truncated to int for colligationScoreBegin.
     */
    private double cnum = 0;

    List<ExpertsSuggest> expertsSuggests;

    private Map<String, String> pMap = null;

    /**
     * Compared against the current time in clicked; any click within 1000 ms of this value returns
     * early.
     */
    private long lastClick = 0;

    /**
     * Packs idCourse, mess and PaperId into the fragment arguments, so they are kept when the
     * fragment is re-created. finishCreateView reads them back under the same keys.
     */
    public static PersonalIntelligenteFragment newInstance(int count, int idCourse, String mess, int PaperId) {
        PersonalIntelligenteFragment fragment = new PersonalIntelligenteFragment();
        Bundle args = new Bundle();
        args.putInt("idCourse", idCourse);
        args.putString("mess", mess);
        args.putInt("PaperId", PaperId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void finishCreateView(Bundle state) {
        Bundle args = getArguments();
        if (args != null) {
            idCourse = args.getInt("idCourse");
            mess = args.getString("mess");
            PaperId = args.getInt("PaperId");
        }
        // Hidden before either data path starts.
        intell_layout.setVisibility(View.GONE);
        lohelper = new LoadingHelper(getActivity(), load_view);
        if (mess != null) {
            // The string is passed through LorvivoGetUtil.ReJsonVtr before parsing. Only one of
            // examScore or correctRate is read, so the other keeps its default of -1 or 0.
            try {
                JSONObject jsonObject = new JSONObject(LorvivoGetUtil.ReJsonVtr(mess));
                if (PaperId != 0) {
                    examscore = jsonObject.getInt("examScore");
                } else {
                    correctRate = jsonObject.getInt("correctRate");
                }
                roptid = jsonObject.getInt("reportId");
                selectedQuestionIds = jsonObject.getInt("selectedQuestionIds");
                didQuestionIds = jsonObject.getInt("didQuestionIds");
                answerCorrectNum = jsonObject.getInt("answerCorrectNum");
                // Example: examScore 85 sets examscore to 85, so dotypeid becomes 3. Without a
                // paper, examscore stays -1 and dotypeid stays 1.
                if (examscore != -1) {
                    dotypeid = 3;
                }

            } catch (JSONException e) {
                // A missing or non-integer key stops the reads at that key and keeps the values
                // read so far. onRersh still runs below.
                e.printStackTrace();
            }
            onRersh(mess);  //修改数据库与界面的最新值
        } else {  //缺少真题模拟的智能报告时就去掉布局
            // With no passed report, the exam count row, the answer link and the predicted score
            // text are hidden, and the prediction and study progress layouts are shown before
            // fetching.
            testnum.setVisibility(View.GONE);
            lookanwer.setVisibility(View.GONE);
            predictionscore.setVisibility(View.GONE);
            intelt_itl_bgyuce.setVisibility(View.VISIBLE);
            study_percentlemon_all.setVisibility(View.VISIBLE);
            loadList();
        }


    }

    //点击事件
    @OnClick({R.id.lookanwer, R.id.personal_report_need_teacher_line, R.id.personal_question_problem_record, R.id.personal_question_my_fault, R.id.personal_everyday_exercise})
    void clicked(View v) {
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return;
        }
        // Each case below finishes the host activity except the teacher line, which only shows a
        // popup.
        switch (v.getId()) {
            case R.id.lookanwer:
                getActivity().finish();
                break;

            case R.id.personal_everyday_exercise:  //每日一练
                // Result code 9 is set before starting the next screen and finishing, so whoever
                // started the host activity receives 9 on the three question routes.
                getActivity().setResult(9);
                startActivity(new Intent(getActivity(), QuestionEveryDayAct.class).putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse()));
                getActivity().finish();
                break;
            case R.id.personal_question_problem_record:      //做题记录
                getActivity().setResult(9);
                startActivity(new Intent(getActivity(), QuestionRecordActivity.class)
                        .putExtra("SubId", ACacheUtil.getInstance().getDeftCourse().getId())
                        .putExtra("Dotypeid", 3)
                        .putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse()));
                getActivity().finish();
                break;
            case R.id.personal_question_my_fault:  //我的错题集
                getActivity().setResult(9);
                startActivity(new Intent(getActivity(), QuestionCollectionOrDelActivity.class)
                        .putExtra("CourseId", LorvivoGetUtil.getCourseIdForApplication())
                        .putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse())
                        .putExtra("Litype", 2));

                getActivity().finish();
                break;
            case R.id.personal_report_need_teacher_line:  //需要老师指导路线

                // The popup is created on the first click and reused on later ones.
                if (popGg == null) {
                    popGg = new PopGg(getActivity(), 1);
                }
                popGg.showAsDropDown(v, getString(R.string.main_get_teacher_wechat));
                break;
        }
    }

    private PopGg popGg;

    /**
     * 获取细分数据结果
     */
    public void getNumScore() {
        // In exam mode examscore is capped at 100 before animating; for example, 120 becomes 100
        // and stays capped in the field. Otherwise correctRate is shown with a percent sign, and
        // null is treated as 0.
        if (examscore != null && examscore != -1) {
            if (examscore > 100) examscore = 100;
            inte_percentlemon.animatToPercent(examscore, getString(R.string.evaluation_minute));
            evaluation_all.setText(selectedQuestionIds + getString(R.string.evaluation_question));
            evaluation_done.setText(didQuestionIds + getString(R.string.evaluation_question));
            evaluation_do_right.setText(answerCorrectNum + getString(R.string.evaluation_question));
            evaluation_correct_rate.setText(LorvivoGetUtil.Probability(didQuestionIds, answerCorrectNum));
        } else {
            inte_percentlemon.animatToPercent(correctRate == null ? 0 : correctRate, "%");
            evaluation_all.setText(selectedQuestionIds + getString(R.string.evaluation_question));
            evaluation_done.setText(didQuestionIds + getString(R.string.evaluation_question));
            evaluation_do_right.setText(answerCorrectNum + getString(R.string.evaluation_question));
            evaluation_correct_rate.setText(LorvivoGetUtil.Probability(didQuestionIds, answerCorrectNum));
        }
        // The star rating and the diligence text come from EvaluationLevel of examscore. Levels 1
        // to 5 each pick their own diligence string but share one recommendation text, and any
        // other value leaves both texts unchanged. itl_advice can later be replaced by
        // expertSuggestion.
        Integer levelImg = LorvivoGetUtil.EvaluationLevel(examscore);
        ratingBar.setRating(levelImg);
        switch (levelImg) {
            case 0:
                break;
            case 1:
                textView3.setText(getString(R.string.evaluate_diligence_index1));
                itl_advice.setText(getString(R.string.evaluate_recommendations0));
                break;
            case 2:
                textView3.setText(getString(R.string.evaluate_diligence_index2));
                itl_advice.setText(getString(R.string.evaluate_recommendations0));
                break;
            case 3:
                textView3.setText(getString(R.string.evaluate_diligence_index3));
                itl_advice.setText(getString(R.string.evaluate_recommendations0));
                break;
            case 4:
                textView3.setText(getString(R.string.evaluate_diligence_index4));
                itl_advice.setText(getString(R.string.evaluate_recommendations0));
                break;
            case 5:
                textView3.setText(getString(R.string.evaluate_diligence_index5));
                itl_advice.setText(getString(R.string.evaluate_recommendations0));
                break;
        }

        // cnum is a double, so a score of 78 shows as 78.0 followed by 分, while the progress ring
        // gets the truncated int 78.
        predictionscore.setText(cnum + "分", TextView.BufferType.SPANNABLE);

        study_percentlemon.animatToPercent(new Double(cnum).intValue(), getString(R.string.evaluation_minute));


        // SetSpann gets the view, start index 0, the digits of cnum, a color and the value 90. The
        // text above was set with BufferType.SPANNABLE.
        LorvivoGetUtil.SetSpann(getActivity(), predictionscore, 0, String.valueOf(cnum), R.color.progress_bg_color, 90);
        predictionscore.setPadding(0, 0, 0, 0);
        predictionscore.setIncludeFontPadding(false);

    }

    //解析报告数据并刷新界面
    public void onRersh(String mssage) {
        // Pulls chapters, paper and userColligationScore out of the report string with the
        // LorvivoGetUtil helpers and JsonData.
        chCourses = (List<Course>) new JsonData().jsonToList(LorvivoGetUtil.ReJsonListstr(mssage, "chapters"),
                new TypeToken<List<Course>>() {
                }.getType());

        paLists = (PaperRepot) new JsonData().jsonToBean(
                LorvivoGetUtil.ReJsonObjectstr(mssage, "paper"), PaperRepot.class);
        userScores = (UserColligationScore) new JsonData().jsonToBean(
                LorvivoGetUtil.ReJsonObjectstr(mssage, "userColligationScore"), UserColligationScore.class);

        // cnum is updated only when a score is present; otherwise it keeps its previous value,
        // which is 0 at first.
        if (userScores != null) {
            cnum = userScores.getFinalColligationScore();
            if (roptid != 0) {//可以确定是提交试卷之后的报告
                User account = ACacheUtil.getInstance().getAccount();
                // Builds a new list with the fresh score first, followed by every cached score
                // whose subcourseId differs. For example, cached [A, B] with a new B' gives [B',
                // A].
                List<UserColligationScore> userColligationScores = new ArrayList<>();
                userColligationScores.add(userScores);//添加最新的那一个
                //移除现有缓存中的对应科目的内容信息
                List<UserColligationScore> userColligationScores2 = account.getUserColligationScores();
                if (!userColligationScores2.isEmpty()) {
                    for (UserColligationScore item : userColligationScores2) {
                        //如果不同就加入进来
                        if (!item.getSubcourseId().equals(userScores.getSubcourseId())) {
                            userColligationScores.add(item);
                        }
                    }
                }
                //更换新内容
                account.setUserColligationScores(userColligationScores);
                // Writing the account back stores the replaced list in the cache.
                ACacheUtil.getInstance().setAccount(account);
            }
        }

        // The views are filled, advice is requested and the loading view is hidden in this order,
        // whether or not a score was found.
        getNumScore();
        expertSuggestion();
        lohelper.hideLoading(View.GONE);
    }

    //请求智能报告数据
    public void loadList() {
        // The error view is shown first and stays when offline, since no request starts then.
        lohelper.showError();
        pMap = new HashMap<>();
        pMap.put("subcourseId", "" + idCourse);
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            Map<String, String> map = new HashMap<>();
            map.put("subcourseId", "" + idCourse);
            HttpManager.getCkApi().queryPersonalReportSummary(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<PersonalReportBean>() {
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {
                            // A failed request switches back to the error view.
                            lohelper.showError();
                        }

                        @Override
                        protected void onSuccess(PersonalReportBean reportBean) {
                            // Same handling as onRersh, but it reads the parsed bean instead of
                            // the string.
                            chCourses = reportBean.getChapters();

                            paLists = reportBean.getPaper();
                            userScores = reportBean.getUserColligationScore();
                            if (userScores != null) {
                                cnum = userScores.getFinalColligationScore();
                                if (roptid != 0) {//可以确定是提交试卷之后的报告
                                    User account = ACacheUtil.getInstance().getAccount();
                                    List<UserColligationScore> userColligationScores = new ArrayList<>();
                                    userColligationScores.add(userScores);//添加最新的那一个
                                    //移除现有缓存中的对应科目的内容信息
                                    List<UserColligationScore> userColligationScores2 = account.getUserColligationScores();
                                    if (!userColligationScores2.isEmpty()) {
                                        for (UserColligationScore item : userColligationScores2) {
                                            //如果不同就加入进来
                                            if (!item.getSubcourseId().equals(userScores.getSubcourseId())) {
                                                userColligationScores.add(item);
                                            }
                                        }
                                    }
                                    //更换新内容
                                    account.setUserColligationScores(userColligationScores);
                                    ACacheUtil.getInstance().setAccount(account);
                                }
                            }
                            getNumScore();
                            expertSuggestion();
                            lohelper.hideLoading(View.GONE);
                        }
                    });
            // Shown after subscribing; the callbacks above later hide it or show the error.
            lohelper.showLoading();
        }
    }

    //加载专家建议
    public void expertSuggestion() {
        // Does nothing when offline, so itl_advice keeps the text chosen in getNumScore.
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {

            Map<String, String> map = new HashMap<>();
            map.put("doTypeId", "" + dotypeid);
            map.put("courseChapterId", "" + idCourse);
            // cnum is truncated, so 78.9 is sent as 78.
            map.put("colligationScoreBegin", "" + (int) cnum);

            HttpManager.getCkApi().queryExpertsSuggest(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<ExpertsSuggest>>() {
                @Override
                protected void onSuccess(List<ExpertsSuggest> expertsSuggests) {
                    // Each suggestion is numbered from 1 and ends with <br>, so two items give
                    // →1.first<br>→2.second<br>, which is rendered as HTML. An empty list leaves
                    // itl_advice untouched.
                    PersonalIntelligenteFragment.this.expertsSuggests = expertsSuggests;
                    String stg = "";
                    for (int i = 0; i < expertsSuggests.size(); i++) {

                        stg = stg + "→" + (i + 1) + "." + expertsSuggests.get(i).getContent() + "<br>";

                    }
                    if (!"".equals(stg)) {
                        itl_advice.setText(Html.fromHtml(stg));
                    }
                }

                // Failures are ignored, so the earlier advice text stays.
                @Override
                protected void onFail(String errorMsg, int code, boolean isNetError) {

                }
            });
        }
    }


    /**
     * Layout resource this fragment reports for its view.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.lorvivo_intelligente;
    }
}
