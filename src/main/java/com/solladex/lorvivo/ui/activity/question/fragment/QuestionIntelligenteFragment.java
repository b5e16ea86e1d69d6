/*
 * Shows the result screen after a practice or test run and lets the user retry it or move on to
 * other study screens. newInstance stores the inputs in fields. finishCreateView parses the result
 * JSON, decoding it first unless the course is offline, and derives the counts and correct rate.
 * onRersh then reads the chapter list and colligation score, writes the score into the cached
 * account and calls getNumScore to fill the views, share data and rating. When online,
 * expertSuggestion replaces the advice text, and inderfaceList reloads the same questions locally
 * or over the network before opening the test screen.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.base.IntentDataHelper;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.question.ExpertsSuggest;
import com.solladex.lorvivo.entity.question.Filter;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.xb.XbTaskAct;
import com.solladex.lorvivo.ui.activity.question.QuestionCollectionOrDelActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionEveryDayAct;
import com.solladex.lorvivo.ui.activity.question.QuestionRecordActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTheTestActivitySkin;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.ShareStudyPop;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.JsonData;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.util.ui.ShareViewUtil;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Paper;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.UserColligationScore;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.lorvivo.greendao.util.RecordDaoUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result fragment. Views are bound by ButterKnife, and clicks on the listed ids all go through one
 * debounced handler.
 */
public class QuestionIntelligenteFragment extends BaseLazyFragment {
    /**
     * Created on the first click of the teacher line and reused after that.
     */
    private PopGg popGg;
    /**
     * Built in getNumScore. It is shown by the explain button and saves its image after permission
     * request 998.
     */
    private ShareStudyPop mShareStudyPop;

    @BindView(R.id.eval_corrate)
    TextView eval_corrate;
    @BindView(R.id.eval_dids)
    TextView eval_dids;

    @BindView(R.id.eval_did_itmes)
    TextView eval_did_itmes;
    @BindView(R.id.eval_did_wrongs)
    TextView eval_did_wrongs;
    @BindView(R.id.itl_advice)
    TextView itl_advice;
    @BindView(R.id.textView3)
    TextView textView3;
    /**
     * -1 means no score. After a parse, optInt stores 0 when "examScore" is missing, so the value
     * stays -1 only if parsing failed before that line.
     */
    private Integer examscore = -1;
    /**
     * Percentage of right answers. When the JSON gives 0, finishCreateView derives it from the
     * counts.
     */
    private Integer correctRate = 0;
    /**
     * Seconds value as text. It is parsed with Integer.parseInt and formatted by formatTimeS, and
     * when empty the time view is left unset.
     */
    private String userTime = null;
    /**
     * Report id from the result. Only when it is non-zero does onRersh merge the new score into
     * the cached account.
     */
    private int roptid = 0;
    /**
     * Sent as doTypeId by expertSuggestion. It is 1 by default and becomes 3 once examscore
     * differs from -1.
     */
    private int dotypeid = 1;
    /**
     * Wraps load_view. It is created in finishCreateView and hidden at the end of onRersh.
     */
    private LoadingHelper lohelper;
    @BindView(R.id.intell_layout)
    View intell_layout;

    @BindView(R.id.test_num)
    LinearLayout testnum;
    @BindView(R.id.load_view)
    View load_view;
    @BindView(R.id.inte_percentlemon)
    TextView inte_percentlemon;
    @BindView(R.id.inte_percentlemon_unit)
    TextView inte_percentlemon_unit;
    @BindView(R.id.evaluation_all)
    TextView evaluation_all;
    @BindView(R.id.evaluation_done)
    TextView evaluation_done;

    @BindView(R.id.all_scoreview)
    View all_scoreview;

    @BindView(R.id.lookanwer)
    TextView lookanwer;

    @BindView(R.id.evaluation_done_hot)
    TextView evaluation_done_hot;

    @BindView(R.id.evaluation_update_data)
    View updateDataView;


    @BindView(R.id.evaluation_correct_rate)
    TextView evaluation_correct_rate;
    @BindView(R.id.evaluation_do_right)
    TextView evaluation_do_right;

    private int didQuestionIds = 0;//做题数量
    private int answerCorrectNum = 0;//做对数量
    /**
     * Used with didQuestionIds to get the unanswered count shown in getNumScore.
     */
    private int selectedQuestionIds = 0;//共做全套试卷 所有题目数量
    /**
     * Final colligation score from onRersh, truncated to int when sent to the server.
     */
    private double cnum = 0;
    private SpotsDialog spdialog;
    /**
     * Rebuilt on each expertSuggestion call.
     */
    private Map<String, Object> pMap = null;
    private List<ExpertsSuggest> expertsSuggests;
    /**
     * Supplies the subcourse id and the extras for the retry flow in inderfaceList.
     */
    private Paper paper;
    private List<QuestionLib> iproblemList;
    @BindView(R.id.intelligente_tryagain)
    LinearLayout intelligente_tryagain;
    @BindView(R.id.course_data_ll)
    LinearLayout course_data_ll;

    @BindView(R.id.appraise)
    RatingBar ratingBar;

    @Override
    public int getLayoutResId() {
        return R.layout.lorvivo_question_intelligente;
    }


    /**
     * Time of the last accepted click, used for the one-second debounce in clicked.
     */
    private long lastClick = 0L;
    private int idCourse;
    private List<Course> chCourses;
    private UserColligationScore userScores;
    /**
     * Raw result JSON. It may be encoded when the course is not offline.
     */
    private String mess;
    private int PaperId;
    /**
     * The keys of its secrenmap are the question ids that inderfaceList reloads.
     */
    private Filter filter;
    /**
     * 0 hides the retry and hot views and shows course_data_ll; any other value keeps the layout
     * defaults.
     */
    private int tryagain;//是否可再次测试
    /**
     * When true, onRersh skips the expert suggestion request.
     */
    private boolean isOffline = false;
    /**
     * Comma-joined question ids with a trailing comma, e.g. keys 12 and 15 give "12,15,".
     */
    private String questionstr = "";

    public QuestionIntelligenteFragment() {
    }

    /**
     * count is ignored. The other values are kept only in fields, not in an arguments bundle.
     */
    public static QuestionIntelligenteFragment newInstance(int count, int idCourse, String mess, int PaperId, int tryagain, Paper paper, Filter filter, boolean isOffline) {
        QuestionIntelligenteFragment sampleTextFragment = new QuestionIntelligenteFragment();
        sampleTextFragment.idCourse = idCourse;
        sampleTextFragment.mess = mess;
        sampleTextFragment.PaperId = PaperId;
        sampleTextFragment.tryagain = tryagain;
        sampleTextFragment.paper = paper;
        sampleTextFragment.filter = filter;
        sampleTextFragment.isOffline = isOffline;
        return sampleTextFragment;
    }


    @Override
    public void finishCreateView(Bundle state) {
        // Today's date is used as the SPUtils key for the daily question counter. It must be set
        // before getNumScore runs through onRersh.
        timeKey = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Must exist before onRersh, which hides it.
        lohelper = new LoadingHelper(getActivity(), load_view);
        if (mess != null) {
            try {
                JSONObject jsonObject = null;
                // Offline courses hold plain JSON. Otherwise the text is decoded with ReJsonVtr,
                // falling back to the raw text if decoding throws.
                if (LocalDataUtils.getInstance().isOffline(idCourse)) {
                    jsonObject = new JSONObject(mess);
                } else {
                    try {

                        jsonObject = new JSONObject(LorvivoGetUtil.ReJsonVtr(mess));
                    } catch (Exception e) {
                        jsonObject = new JSONObject(mess);//这里捕获解密异常 之后直接走原代码逻辑
                        e.printStackTrace();
                    }
                }
                // optInt gives 0 for a missing key, but getInt throws. A missing required key
                // skips every later assignment, leaving those fields at their defaults.
                examscore = jsonObject.optInt("examScore");
                correctRate = jsonObject.optInt("correctRate");
                roptid = jsonObject.getInt("reportId");
                selectedQuestionIds = jsonObject.getInt("selectedQuestionIds");
                didQuestionIds = jsonObject.getInt("didQuestionIds");
                answerCorrectNum = jsonObject.getInt("answerCorrectNum");
                userTime = jsonObject.optString("usedTime");
                // 未返回正确率时按做对数量计算
                if (correctRate.intValue() == 0 && didQuestionIds != 0) {
                    // Example: 7 right out of 9 done gives 7.0 / 9.0 * 100 = 77.7…, truncated to
                    // 77.
                    correctRate = (int) ((Double.valueOf(answerCorrectNum) / Double.valueOf(didQuestionIds) * 100));
                }
                if (examscore != -1) {
                    dotypeid = 3;
                }
            } catch (JSONException e) {
                // Parse failures are only logged. onRersh still runs below with the raw text.
                e.printStackTrace();
            }
            // Called with the raw mess, because the ReJson helpers in onRersh extract the chapters
            // and score from it on their own.
            onRersh(mess);
        }
        if (tryagain == 0) {
            intelligente_tryagain.setVisibility(View.GONE);
            evaluation_done_hot.setVisibility(View.GONE);
            course_data_ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.evaluation_all_ll, R.id.itl_back, R.id.intelligente_tryagain, R.id.lookanwer
            , R.id.course_data_ll, R.id.eval_look_wrong, R.id.evaluation_correct_rate_ll,
            R.id.evaluation_done_ll, R.id.evaluation_update_data, R.id.itl_explain, R.id.personal_report_need_teacher_line
            , R.id.personal_question_my_fault, R.id.personal_question_problem_record
            , R.id.personal_everyday_exercise})
    void clicked(View v) {
        long nowClick = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted one are dropped. lastClick only moves on
        // accepted clicks.
        if (nowClick - lastClick <= 1000) {
            return;
        }
        lastClick = nowClick;
        switch (v.getId()) {
            case R.id.personal_report_need_teacher_line:
                if (popGg == null) {
                    popGg = new PopGg(getActivity(), 1);
                }
                popGg.showAsDropDown(v, getString(R.string.main_get_teacher_wechat));
                break;
            case R.id.evaluation_all_ll:
            case R.id.eval_look_wrong:
            case R.id.lookanwer:// 解析
                // These buttons only close the screen and, unlike the navigation cases, set no
                // result code.
                getActivity().finish();
                break;
            case R.id.personal_question_problem_record:
                // Result 9 is set before finishing so the activity that opened this screen
                // receives it. The other leave-and-navigate cases do the same.
                getActivity().setResult(9);
                startActivity(new Intent(
                        getActivity(), QuestionRecordActivity.class)
                        .putExtra("SubId", ACacheUtil.getInstance().getDeftCourse().getId())
                        .putExtra("Dotypeid", 3).putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse()));
                getActivity().finish();
                break;
            case R.id.evaluation_update_data:
                // Opens the task screen and keeps this one open.
                startActivity(new Intent(mContext, XbTaskAct.class));
                break;
            case R.id.personal_everyday_exercise:
                getActivity().setResult(9);
                startActivity(new Intent(getActivity(), QuestionEveryDayAct.class)
                        .putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse()));
                getActivity().finish();
                break;
            case R.id.personal_question_my_fault:
                getActivity().setResult(9);
                Intent intent = new Intent(
                        getActivity(), QuestionCollectionOrDelActivity.class);
                intent.putExtra("CourseId", LorvivoGetUtil.getCourseIdForApplication());
                intent.putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse());
                intent.putExtra("Litype", 2);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.evaluation_correct_rate_ll://返回首页
                getActivity().setResult(9);
                // Both events are posted before HomeMainActivity starts, so subscribers can react
                // to them first.
                EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
                EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_MORE", null));
                startActivity(new Intent(getActivity(), HomeMainActivity.class));
                getActivity().finish();
                break;
            case R.id.evaluation_done_ll:
                // 进度情况
                getActivity().startActivity(new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("Url", getActivity().getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(getActivity(), "selectedcityId"))
                        .putExtra("Title", getActivity().getString(R.string.index_course_process_condition_title))
                        .putExtra("ShareCon", getActivity().getString(R.string.index_share_content))
                        .putExtra("ShareTle", getActivity().getString(R.string.index_course_process_condition_title)));
                break;
            case R.id.intelligente_tryagain:

                // Reloads the same questions and starts a new run.
                inderfaceList();
                break;
            case R.id.itl_back:
                getActivity().setResult(9);
                getActivity().finish();
                break;
            case R.id.itl_explain:
                // mShareStudyPop is created in getNumScore, which runs only when mess was
                // non-null.
                new XPopup.Builder(mContext).asCustom(mShareStudyPop).show();
                break;
            case R.id.course_data_ll:
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_home_index));
                break;
            default:
                break;
        }
    }

    /**
     * Fills the score views, adds to today's question counter, passes the figures to ShareViewUtil
     * and sets the rating and texts from the exam score level.
     */
    public void getNumScore() {
        String persent_num;
        if (correctRate == null) {

            persent_num = answerCorrectNum / didQuestionIds + "";
            inte_percentlemon.setText(answerCorrectNum / didQuestionIds + "");
            inte_percentlemon_unit.setText(getString(R.string.evaluation_s));
            // Wrong = done − right and undone = selected − done, e.g. 10 selected, 8 done and 6
            // right give 2 wrong and 2 undone.
            evaluation_all.setText("做错" + (didQuestionIds - answerCorrectNum) + getString(R.string.evaluation_question) + ",未做" + (selectedQuestionIds - didQuestionIds) + getString(R.string.evaluation_question));
        } else {
            // The percentage text shown here is also the text sent to ShareViewUtil.
            persent_num = (correctRate == null ? 0 : correctRate) + "";
            inte_percentlemon.setText((correctRate == null ? 0 : correctRate) + "");
            inte_percentlemon_unit.setText(getString(R.string.evaluation_s));
            evaluation_all.setText("做错" + (didQuestionIds - answerCorrectNum) + getString(R.string.evaluation_question) + ",未做" + (selectedQuestionIds - didQuestionIds) + getString(R.string.evaluation_question));
        }

        eval_corrate.setText(persent_num);
        eval_dids.setText((didQuestionIds) + "");
        // Reads today's stored count and adds this run, e.g. 20 stored plus 8 done saves 28. Each
        // call adds again.
        questionNum = SPUtils.getInstance().getInt(timeKey);
        SPUtils.getInstance().put(timeKey, questionNum + didQuestionIds);
        // Reports task 14 with the number of questions done.
        TaskSucDialogUtil.missionAccomplished(14, didQuestionIds);
        BaseApplication.XBTask = "";
        eval_did_wrongs.setText((didQuestionIds - answerCorrectNum) + "");
        String didTime = null;
        // When usedTime is empty, didTime stays null and is passed as null to the share data.
        if (!TextUtils.isEmpty(userTime)) {
            didTime = LorvivoGetUtil.formatTimeS(Integer.parseInt(userTime));
            eval_did_itmes.setText(didTime);
        }

        ShareViewUtil.getInstance().setEvalData(persent_num, didTime, (didQuestionIds - answerCorrectNum) + "", (didQuestionIds) + "");
        ShareViewUtil.getInstance().setExamscore(examscore);
        ShareViewUtil.getInstance().setCorrectRate(correctRate);
        if (mShareStudyPop == null) {
            mShareStudyPop = new ShareStudyPop(getActivity(), 1);
        }
        // The level from the exam score drives the rating bar and the texts below. Values outside
        // 1–5 leave both texts unchanged.
        Integer lia = LorvivoGetUtil.EvaluationLevel(examscore);

        ratingBar.setRating(lia);
        switch (lia) {
            case 1:
                textView3.setText(getString(R.string.evaluate_diligence_index1));
                itl_advice.setText(getString(R.string.evaluate_recommendations1));
                break;
            case 2:
                textView3.setText(getString(R.string.evaluate_diligence_index2));
                itl_advice.setText(getString(R.string.evaluate_recommendations2));
                break;
            case 3:
                textView3.setText(getString(R.string.evaluate_diligence_index3));
                itl_advice.setText(getString(R.string.evaluate_recommendations3));
                break;
            case 4:
                textView3.setText(getString(R.string.evaluate_diligence_index4));
                itl_advice.setText(getString(R.string.evaluate_recommendations4));
                break;
            case 5:
                textView3.setText(getString(R.string.evaluate_diligence_index5));
                itl_advice.setText(getString(R.string.evaluate_recommendations5));
                break;
        }

    }

    private String timeKey;
    private int questionNum;

    /**
     * 处理智能练习返回的数据
     *
     * @param mssage
     */
    public void onRersh(String mssage) {
        // An anonymous TypeToken subclass keeps the generic List<Course> type for Gson.
        Type type = new TypeToken<List<Course>>() {
        }.getType();
        // Extracts the "chapters" array from the result text.
        String json = LorvivoGetUtil.ReJsonListstr(mssage, "chapters");
        chCourses = (List<Course>) new JsonData().jsonToList(json, type);
        // Extracts the "userColligationScore" object. When it is absent, cnum stays 0 and the
        // account cache is untouched.
        userScores = (UserColligationScore) new JsonData().jsonToBean(LorvivoGetUtil.ReJsonObjectstr(mssage, "userColligationScore"), UserColligationScore.class);
        if (userScores != null) {
            cnum = userScores.getFinalColligationScore();
            // Builds a new list with the new score first, followed by the cached scores from other
            // subcourses. For example, cached [A(sub 1), B(sub 2)] plus a new score for sub 2
            // gives [new(sub 2), A(sub 1)].
            if (roptid != 0) {
                User userinfo = ACacheUtil.getInstance().getAccount();
                List<UserColligationScore> scorelist = new ArrayList<>();
                scorelist.add(userScores);
                List<UserColligationScore> uScorelists = userinfo.getUserColligationScores();
                for (UserColligationScore sco : uScorelists) {
                    if (!sco.getSubcourseId().equals(userScores.getSubcourseId())) {
                        scorelist.add(sco);
                    }
                }

                // Writes the updated account back so other screens read the new score.
                userinfo.setUserColligationScores(scorelist);
                ACacheUtil.getInstance().setAccount(userinfo);
            }
        }
        // Runs after the score step so the views use the parsed fields.
        getNumScore();
        if (!isOffline) {
            expertSuggestion();
        }
        lohelper.hideLoading(View.GONE);
    }

    /**
     * Asks the server for expert advice using the practice type, course id and colligation score.
     * It does nothing without a network.
     */
    public void expertSuggestion() {
        pMap = new HashMap<String, Object>();
        pMap.put("doTypeId", dotypeid + "");
        pMap.put("courseChapterId", idCourse + "");
        // Truncated, e.g. 73.6 is sent as "73".
        pMap.put("colligationScoreBegin", (int) cnum + "");

        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            // The parameters are encrypted by CommonEncryptionUtils before sending, and the
            // subscription is tracked through addSubscribe.
            addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .getExpertsSuggest(CommonEncryptionUtils.getEncryptionMap(pMap))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<List<ExpertsSuggest>>() {
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {

                        }

                        @Override
                        protected void onSuccess(List<ExpertsSuggest> response) {
                            expertsSuggests = response;
                            String exsugges = "";
                            // Builds an HTML numbered list, e.g. "→1.a<br>→2.b<br>".
                            for (int i = 0; i < expertsSuggests.size(); i++) {
                                exsugges += "→" + (i + 1) + "." + expertsSuggests.get(i).getContent() + "<br>";
                            }
                            // An empty response keeps the existing advice.
                            if (!exsugges.equals("")) {
                                itl_advice.setText(Html.fromHtml(exsugges));
                            }

                        }
                    }));
        }
    }

    /**
     * Restarts the test with the question ids from filter. It loads them from the local database
     * for offline subcourses, otherwise from the server along with the collection list.
     */
    public void inderfaceList() {
        // Returns with no feedback when there is nothing to retry.
        if (filter == null || filter.getSecrenmap() == null) {
            return;
        }
        List<Integer> qlist = new ArrayList<>();
        questionstr = "";
        // The id order follows the iteration order of the secrenmap.
        for (Map.Entry<Integer, Integer> entry : filter.getSecrenmap().entrySet()) {
            questionstr += entry.getKey() + ",";
            qlist.add(entry.getKey());
        }
        // A new dialog is made per call. The offline path never shows it but still dismisses it.
        spdialog = new SpotsDialog(getContext(), getString(R.string.all_loading));
        // The offline check here uses the paper's subcourse id, not idCourse.
        if (LocalDataUtils.getInstance().isOffline(paper.getSubCourseId())) {
            // 本地数据
            iproblemList = new QuestionDaoUtils().queryByIds(qlist);
            if (iproblemList != null) {
                Intent intent = new Intent(getActivity(), QuestionTheTestActivitySkin.class);
                intent.putExtra("Questionstr", questionstr);
                intent.putExtra("Paper", paper);
                // The lists go through IntentDataHelper under fixed keys, not in the Intent, and
                // the test screen reads "QuestionLibList" and "WrongOrColltionList".
                IntentDataHelper.getInstance().put("QuestionLibList", iproblemList);
                intent.putExtra("IsAnwer", 0);
                intent.putExtra("doagainPaper", paper);
                intent.putExtra("doagainFilter", filter);
                // Posted before the test opens so listeners can close their answer views.
                EventBus.getDefault().post(new MessageEvent("QUESTION_DO_AGAIN_CLOSE_LOOK_ANSWER", null));
                RecordDaoUtils recordDaoUtils = new RecordDaoUtils();
                // Collection records for the current user, the paper's subcourse, the filter's sub
                // id and type 0.
                List<WrongOrColltion> wrongOrColltions = recordDaoUtils.queryCollection(ACacheUtil.getInstance().getUserId(), paper.getSubCourseId(), filter.getSubid(), 0);

                // A null result is stored as an empty list so the key always holds a list.
                if (wrongOrColltions == null) {
                    wrongOrColltions = new ArrayList<>();
                }

                IntentDataHelper.getInstance().put("WrongOrColltionList", wrongOrColltions);
                spdialog.dismiss();
                startActivity(intent);
                getActivity().finish();
            } else {
                ToastUtils.showShort("亲>_<,加载失败！");
            }
            return;
        }
        // Without a network it returns silently before the dialog is shown.
        if (!LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            return;
        }
        spdialog.show();
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("questionIds", questionstr);
        //请求作做过的题目的集合
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryCourseExamList(CommonEncryptionUtils.getEncryptionMap(tempMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionLib>>() {

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        // On failure only the dialog closes, and the user stays on this screen.
                        if (spdialog != null) {
                            spdialog.dismiss();
                        }

                    }

                    @Override
                    protected void onSuccess(List<QuestionLib> questionLibList) {

                        // The intent is built here but started only from the nested collection
                        // request.
                        final Intent intent = new Intent(getActivity(), QuestionTheTestActivitySkin.class);
                        intent.putExtra("Questionstr", questionstr);
                        intent.putExtra("Paper", paper);
                        IntentDataHelper.getInstance().put("QuestionLibList", questionLibList);

                        intent.putExtra("IsAnwer", 0);
                        intent.putExtra("doagainPaper", paper);
                        intent.putExtra("doagainFilter", filter);
                        //获取收集本
                        LorvivoGetUtil.GetCollectionList(getActivity(), LorvivoGetUtil.getCourseIdForApplication(), paper.getSubCourseId(), filter.getSubid(), 0, new CommonSubscriber<List<WrongOrColltion>>() {
                            @Override
                            protected void onFail(String errorMsg, int code, boolean isNetError) {
                                spdialog.dismiss();
                                startActivity(intent);
                            }

                            @Override
                            protected void onSuccess(List<WrongOrColltion> result) {
                                EventBus.getDefault().post(new MessageEvent("QUESTION_DO_AGAIN_CLOSE_LOOK_ANSWER", null));
                                if (result == null) {
                                    result = new ArrayList<>();
                                }
                                IntentDataHelper.getInstance().put("WrongOrColltionList", result);
                                spdialog.dismiss();
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });

                        // Runs right after the nested request starts, so the dialog does not wait
                        // for the collection list.
                        if (spdialog != null) {
                            spdialog.dismiss();
                        }
                    }
                }));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 998) {
            if (mShareStudyPop != null) {
                mShareStudyPop.saveBitmap(System.currentTimeMillis() + ".JPEG");
            }

        }
    }
}
