/*
 * Runs a timed question session: it loads questions from a JSON list in the intent, from the local
 * database when LocalDataUtils reports the subcourse as offline, or from a network API, then sorts
 * them by question type id and shows one fragment per question in a ViewPager. A Chronometer tick
 * listener counts seconds into longtime, and that count is sent with the answers. PostPapers
 * compares the saved answers from LocalDataUtils with the question count and asks for
 * confirmation. postShow then saves to the local DB or posts to the server, and opens a result
 * screen with request code 6. When that screen returns 0, the activity switches to review mode:
 * the timer stops, submitting is hidden, isSelect is set, and saved answers are pushed into each
 * fragment as its page is shown.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.base.SkinBaseActivity;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalIntelligenteActivity;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiAnswerFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiJudgeFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiMultipleFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiSingleFragment;
import com.solladex.lorvivo.ui.adapter.question.FragmentPagerAdt;
import com.solladex.lorvivo.ui.dialog.ContactPopMenu;
import com.solladex.lorvivo.ui.dialog.QuestionSetUp;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.JsonData;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SkinSPUtils;
import com.solladex.lorvivo.util.okhttp.OkHttpClientManager;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

import skin.support.SkinCompatManager;

public class QuestionChallordayZproblemAct extends SkinBaseActivity {

    @BindView(R.id.question_countdown_img)
    ImageView question_countdown_img;
    @BindView(R.id.question_countdown_time)
    Chronometer question_countdown_time;
    @BindView(R.id.question_finish_up_job)
    TextView question_finish_up_job;
    @BindView(R.id.question_countdown)
    LinearLayout question_countdown;
    @BindView(R.id.question_view_resolution)
    TextView question_view_resolution;
    @BindView(R.id.question_collection_linear_text)
    TextView question_collection_linear_text;
    @BindView(R.id.question_collection_linear)
    LinearLayout question_collection_linear;
    @BindView(R.id.question_error_correction)
    TextView question_error_correction;
    @BindView(R.id.test_setup)
    TextView test_setup;
    @BindView(R.id.test_setup_night_day)
    TextView tvSetUpNightOrDay;
    @BindView(R.id.test_ziti)
    TextView tvZiti;

    /**
     * Static, so any later instance of this activity overwrites it; initView assigns it and the
     * click handlers, the set-up listener and onActivityResult read the current page from it.
     */
    public static ViewPager zuo_vPager;
    /**
     * Static answer-sheet popup. onCreate resets it to null before loading, so an instance left
     * over from an earlier activity is never shown; it is rebuilt in createViewPagerFragments once
     * questions exist.
     */
    public static ContactPopMenu coMenu;
    /**
     * Set when the countdown is tapped to pause; onPageSelected and the next countdown tap both
     * resume through StartTime, which clears it.
     */
    public boolean isPaused = false;
    /**
     * Questions as loaded, before sorting; in the JSON branch questionstr is built from this
     * order, not from the sorted iproblemList.
     */
    public List<QuestionLib> questionLibslist;
    public Map<String, String> pMap = null;
    public QuestionSetUp onSetUp;
    public View set_up, test_post, zuo_toplay;
    /**
     * Comma-separated question ids. It comes from the intent; the JSON branch appends each loaded
     * id plus a comma, and both submit paths send it.
     */
    public String questionstr = "";//问题信息
    /**
     * Chooses between the offline and network paths in loadingView and postShow, and is sent with
     * the submission and to the result screen.
     */
    public int subcourseId = 0;
    public SpotsDialog spdialog;
    //题目集合
    public List<QuestionLib> iproblemList;
    /**
     * Fragment i is built from iproblemList entry i for type ids 1 to 5, so page index, fragment
     * index and list index line up for those types.
     */
    public FragmentPagerAdt fAdapter;
    public int dayid = 0;
    /**
     * Forwarded unchanged to the result screen as the "TryAgain" extra.
     */
    public int TryAgain;
    public int challid;
    /**
     * Saved answers used in review. It stays null until onActivityResult fills it, so getProblem
     * returns null while answering and fragments are created without a saved answer.
     */
    public List<SaveProblem> savplm;
    /**
     * JSON question list from the intent; when non-empty it takes priority over both the offline
     * and network sources.
     */
    public String list;
    /**
     * One label per built fragment, each ending in a comma, e.g. "单选,多选,"; it is handed to
     * ContactPopMenu and never reset.
     */
    public StringBuffer questionType = new StringBuffer();
    @BindView(R.id.zuoti_bomtt)
    RelativeLayout zuoti_bomtt;
    @BindView(R.id.zuoti_back)
    RelativeLayout zuoti_back;
    private ArrayList<Fragment> mViewPagerFragments;
    private boolean isOut = false;
    /**
     * Seconds counted by the tick listener; StartTime resumes from it and both submit paths send
     * it as a string.
     */
    int longtime = 0;
    long markTime = 0;
    /**
     * False while answering; true in review, where it is passed to each fragment's refreshView and
     * stops LookerTest from counting views.
     */
    boolean isSelect = false;//是否支持选择
    /*当前ViewPager*/
    private int pagerid;
    /**
     * viewpager滑动事件
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Changing page while paused restarts the timer, so time spent browsing is counted.
            if (isPaused) StartTime();
            //浏览
            LookerTest(position, true);
            // position is zero-based, so with 5 questions the toast shows on position 4.
            if (position + 1 == iproblemList.size()) {
                ToastUtils.showShort("亲>_<,最后一题了！");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorvivo_zuodome_groups);
        // Binding must happen before setBottomTitle and initStyle touch the annotated views.
        ButterKnife.bind(this);
        setBottomTitle();
        initView();
        // initData must precede loadingView: it reads list, questionstr and subcourseId from the
        // intent and creates spdialog, which the loaders dismiss.
        initData();
        coMenu = null;
        loadingView();
        // Runs after loadingView. On the JSON and offline paths the fragments already exist, so
        // size and mode apply to page 0; on the network path mViewPagerFragments is still null and
        // setTextSizeOrMode does nothing.
        initStyle();
    }

    /**
     * 设置样式
     */
    private void initStyle() {
        // A stored 15 means standard size; any other stored value is treated as large and applied
        // as 21.
        if (SkinSPUtils.GetStoredDataInt("TextSize") == 15) {
            setTextSizeOrMode(pagerid, 15, false);
            tvZiti.setText("标准");
        } else {
            setTextSizeOrMode(pagerid, 21, false);
            tvZiti.setText("大号");
        }
        if (SkinSPUtils.getInstance().getNightMode()) {
            tvSetUpNightOrDay.setText("夜间");
            question_countdown_time.setTextColor(Color.parseColor("#89A79F"));
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.title_bg_17181A));
            setTextSizeOrMode(pagerid, 0, true);
        } else {
            tvSetUpNightOrDay.setText("日间");
            question_countdown_time.setTextColor(Color.parseColor("#333333"));
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            setTextSizeOrMode(pagerid, 0, false);
        }
    }

    /**
     * view 按钮事件
     */
    @OnClick({R.id.question_countdown, R.id.test_setup, R.id.test_setup_night_day,
            R.id.question_answer_sheet, R.id.wx_share, R.id.zuoti_back, R.id.test_ziti,
            R.id.question_error_correction, R.id.question_finish_up_job})
    public void OnClicks(View v) {
        //获取当前viewpager
        pagerid = zuo_vPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.test_setup_night_day:
                //日夜转换
                if (!SkinSPUtils.getInstance().getNightMode()) {
                    //更换皮肤
                    SkinSPUtils.getInstance().setCurSkin(SkinCompatManager.getInstance().getCurSkinName()).commitEditor();
                    SkinCompatManager.getInstance().loadSkin("night", 1);
                    question_countdown_time.setTextColor(Color.parseColor("#89A79F"));
                    tvSetUpNightOrDay.setText("夜间");
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, true);
                    // The status bar colour is posted 100 ms after the skin load on a new
                    // main-thread Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StatusBarCompat.setStatusBarColor(QuestionChallordayZproblemAct.this, getResources().getColor(R.color.title_bg_17181A));
                        }
                    }, 100);
                } else {
                    //更换皮肤
                    SkinCompatManager.getInstance().loadSkin(SkinSPUtils.getInstance().getCurSkin());
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                    tvSetUpNightOrDay.setText("日间");
                    question_countdown_time.setTextColor(Color.parseColor("#333333"));
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StatusBarCompat.setStatusBarColor(QuestionChallordayZproblemAct.this, getResources().getColor(R.color.white));
                        }
                    }, 100);
                }
                //更改夜间模式配置
                SkinSPUtils.getInstance().setNightMode(!SkinSPUtils.getInstance().getNightMode()).commitEditor();
                break;
            case R.id.test_ziti:
                // Toggles between 15 and 21 and stores the choice so initStyle applies it next
                // time; only the fragment of the current page is resized here.
                if (SkinSPUtils.GetStoredDataInt("TextSize") == 15) {
                    setTextSizeOrMode(pagerid, 21, false);
                    tvZiti.setText("大号");
                    SkinSPUtils.SetStoredData("TextSize", 21);
                } else {
                    setTextSizeOrMode(pagerid, 15, false);
                    tvZiti.setText("标准");
                    SkinSPUtils.SetStoredData("TextSize", 15);
                }
                break;
            case R.id.zuoti_back://返回按钮
                // Opens the submit prompt unless isOut is set, in which case the activity closes
                // directly.
                if (!isOut) {
                    PostPapers();
                } else {
                    finish();
                }
                break;
            case R.id.question_answer_sheet://答题卡
                // Null until createViewPagerFragments has run, so tapping before questions load
                // does nothing.
                if (coMenu != null)
                    coMenu.showAsDropDown(v);//在指定控件下面显示
                break;
            case R.id.question_countdown://点击开始/暂停
                // While paused, the next tap here or the next page change calls StartTime to resume it.
                if (!isPaused) {
                    isPaused = true;
                    question_countdown_time.stop();
                } else {
                    StartTime();
                }
                break;
            case R.id.question_finish_up_job://交卷
                PostPapers();
                break;
            case R.id.test_setup://设置
                if (onSetUp != null) {
                    onSetUp.showAsDropDown(set_up);//在指定控件下面显示
                }
                break;
            case R.id.question_error_correction://纠错
                // Feedback opens only when questions are loaded and CommonUtils.isLogin passes.
                if (iproblemList != null && iproblemList.size() > 0) {
                    if (CommonUtils.isLogin(QuestionChallordayZproblemAct.this)) {
                        startActivity(new Intent(this, FeedBackAct.class));
                    }
                }
                break;
            case R.id.wx_share:
                //分享
                int item = zuo_vPager != null ? zuo_vPager.getCurrentItem() : 0;
                if (iproblemList != null && iproblemList.size() > 0)
                    LorvivoGetUtil.WXMiniProgramShare(this, iproblemList.get(item).getId() + "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 is the result screen opened by postShow; result 0 equals
        // Activity.RESULT_CANCELED and switches this activity into review mode.
        if (requestCode == 6 && resultCode == 0) {//解析
            // Reloads the saved answers so getProblem can match them to questions.
            savplm = LocalDataUtils.getInstance().getsetProblem();
            question_countdown_time.stop();
            question_countdown_time.setOnClickListener(null);
            question_finish_up_job.setVisibility(View.GONE);
            if (coMenu != null)
                coMenu.hideSubmitBtn();
            question_countdown.setVisibility(View.GONE);
            question_error_correction.setVisibility(View.VISIBLE);
            // Replaces the bound back handler with a plain finish, so review mode no longer opens
            // the submit prompt.
            zuoti_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            isSelect = true;
            // Only the current page is refreshed here; others get their saved answer when selected
            // through onPageSelected. puton is false, so no short-answer auto-submit happens.
            LookerTest(zuo_vPager.getCurrentItem(), false);
        } else if (requestCode == 6 && resultCode == 9) {
            // Result code 9 from the result screen closes this activity as well.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回时并且交卷的按钮显示时才会提交。
        if ((question_finish_up_job.getVisibility() == View.VISIBLE)
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            {
                // Back opens the submit prompt only while the submit button is visible; review
                // mode hides it, so back then behaves normally.
                PostPapers();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Looks up views by id, including the ViewPager and the set-up anchor that ButterKnife
        // does not bind.
        zuoti_bomtt = findViewById(R.id.zuoti_bomtt);
        zuoti_bomtt.setVisibility(View.GONE);
        set_up = findViewById(R.id.test_setup);
        zuoti_back = findViewById(R.id.zuoti_back);
        zuo_vPager = findViewById(R.id.zuo_groupsViewPager);
        test_post = findViewById(R.id.test_post);
        zuo_toplay = findViewById(R.id.zuo_toplay);
    }

    /**
     * 开始计时
     */
    private void StartTime() {
        isPaused = false;
        question_countdown_time.start();
        // Resumes from the seconds already counted. With longtime = 30 the base is set 31 s back,
        // so the display continues at about 31 instead of restarting at 0. isPaused is cleared first.
        question_countdown_time.setBase(SystemClock.elapsedRealtime() - (longtime * 1000 + 1000));//从已用时间继续计时
        question_countdown_img.setClickable(true);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // All session parameters come from the intent extras, with 0 as the default for the
        // numeric ones.
        Bundle bundle = getIntent().getExtras();
        questionstr = bundle.getString("Questionstr");
        subcourseId = bundle.getInt("SubcourseId", 0);
        dayid = bundle.getInt("DayId", 0);
        challid = bundle.getInt("ChallId", 0);
        TryAgain = bundle.getInt("TryAgain", 0);
        list = bundle.getString("list");
        spdialog = new SpotsDialog(this, BaseApplication.getInstance().getString(R.string.mian_out_of_question));
        // Starts counting from now as soon as the activity is created, before any question has
        // loaded.
        question_countdown_time.setBase(SystemClock.elapsedRealtime());
        question_countdown_time.setFormat("%S");
        question_countdown_time.start();
        // longtime counts ticks, not wall time, so it stops while the Chronometer is stopped and
        // resumes with it.
        question_countdown_time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                longtime++;
            }
        });
    }

    /**
     * 加载题目
     */
    public void loadingView() {
        // Three sources in priority order: the intent's JSON list, the local database when the
        // subcourse is offline, and otherwise the network.
        if (!TextUtils.isEmpty(list)) {
            iproblemList = new ArrayList<>();
            questionLibslist = getQuestionLibDate(list, false);
            if (questionLibslist != null) {
                iproblemList.addAll(questionLibslist);
                // Sorts ascending by type id, so all type 1 questions come before type 2 and so
                // on; Collections.sort is stable, so order within a type is kept.
                Collections.sort(iproblemList, new Comparator<QuestionLib>() {
                    @Override
                    public int compare(QuestionLib o1, QuestionLib o2) {
                        return o1.getQuestionType().getId().compareTo(o2.getQuestionType().getId());
                    }
                });
                for (QuestionLib id2 : questionLibslist) {
                    // Each id gets a trailing comma, e.g. ids 7 and 3 give "7,3,".
                    questionstr += id2.getId() + ",";
                }
                //创建V4Viewpager的Fragemt
                createViewPagerFragments();
            }
        } else {
            //判断当前是否有离线缓存
            if (LocalDataUtils.getInstance().isOffline(subcourseId)) {
                List<Integer> idlist = new ArrayList<>();
                if (!TextUtils.isEmpty(questionstr)) {
                    // Empty pieces are skipped, so a trailing comma is harmless: "12,5," yields
                    // [12, 5]; a non-numeric piece makes parseInt throw NumberFormatException.
                    String[] ids = questionstr.split(",");
                    if (ids != null && ids.length != 0) {
                        for (String id : ids) {
                            if (!TextUtils.isEmpty(id)) {
                                idlist.add(Integer.parseInt(id));
                            }
                        }
                    }
                }
                iproblemList = new ArrayList<>();
                questionLibslist = new QuestionDaoUtils().queryByIds(idlist);
                if (questionLibslist != null && !questionLibslist.isEmpty()) {
                    iproblemList.addAll(questionLibslist);
                    Collections.sort(iproblemList, new Comparator<QuestionLib>() {
                        @Override
                        public int compare(QuestionLib o1, QuestionLib o2) {
                            return o1.getQuestionType().getId().compareTo(o2.getQuestionType().getId());
                        }
                    });
                    spdialog.dismiss();
                    //创建V4Viewpager的Fragemt
                    createViewPagerFragments();
                } else {
                    ToastUtils.showShort("亲>_<,加载失败！");
                    finish();
                }
            } else {
                //查询网络数据
                if (LorvivoGetUtil.isNetWorkConnected(this)) {
                    Map<String, Object> questionIdsMap = new HashMap<>();
                    questionIdsMap.put("questionIds", questionstr);
                    // The ids are sent through CommonEncryptionUtils.getEncryptionMap, and the
                    // result goes through CkRxSchedulerHepler.handleResult before reaching
                    // onSuccess.
                    addSubscribe(HttpManager.getCkApi().queryCourseExamList(CommonEncryptionUtils.getEncryptionMap(questionIdsMap))
                            .compose(CkRxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<List<QuestionLib>>() {

                                @Override
                                protected void onSuccess(List<QuestionLib> questionLibList) {
                                    questionLibslist = questionLibList;
                                    if (questionLibslist != null) {
                                        // iproblemList is created here only when no earlier branch
                                        // created it.
                                        if (iproblemList == null) {
                                            iproblemList = new ArrayList<>();
                                        }
                                        iproblemList.addAll(questionLibslist);
                                        Collections.sort(iproblemList, new Comparator<QuestionLib>() {
                                            @Override
                                            public int compare(QuestionLib o1, QuestionLib o2) {
                                                return o1.getQuestionType().getId().compareTo(o2.getQuestionType().getId());
                                            }
                                        });
                                        spdialog.dismiss();
                                        //创建V4Viewpager的Fragemt
                                        createViewPagerFragments();
                                    }
                                }

                                @Override
                                protected void onFail(String msg, int code, boolean isNetError) {

                                }
                            })
                    );
                }
            }
        }
    }

    /**
     * Uses a Gson TypeToken so the element type QuestionLib survives erasure when the JSON array
     * is parsed.
     */
    public List<QuestionLib> getQuestionLibDate(String questionId, boolean isjm) {
        // isjm true decodes the string with LorvivoGetUtil.ReJsonVtr before parsing; loadingView
        // passes the raw JSON with false.
        String queslist = isjm ? LorvivoGetUtil.ReJsonVtr(questionId) : questionId;
        return (List<QuestionLib>) new JsonData().jsonToList(queslist, new TypeToken<List<QuestionLib>>() {
        }.getType());
    }

    /**
     * 设置问题和是否可以设置答案，创建题目
     */
    private void createViewPagerFragments() {
        // Clears any cached "SaveProblem" entry before building the pages; it is cleared again
        // after the first page is selected.
        ACacheUtil.getInstance().clearn("SaveProblem");
        mViewPagerFragments = new ArrayList<>();
        for (int i = 0; i < iproblemList.size(); i++) {
            // Page label, e.g. index 2 of 10 gives "3/10".
            String itemposted = (i + 1) + "/" + iproblemList.size();
            // Type id 1 gets a single-choice fragment, 2 and 4 the multiple fragment, 3 the judge
            // fragment and 5 the answer fragment; any other id gets no fragment and no label.
            if (iproblemList.get(i).getQuestionType().getId().equals(1)) {
                mViewPagerFragments.add(QuestionZtiSingleFragment.newInstance(iproblemList.get(i), getProblem(i), true, itemposted));
                questionType.append("单选,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(2)) {
                questionType.append("多选,");
                mViewPagerFragments.add(QuestionZtiMultipleFragment.newInstance(iproblemList.get(i), getProblem(i), true, itemposted));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(3)) {
                mViewPagerFragments.add(QuestionZtiJudgeFragment.newInstance(iproblemList.get(i), getProblem(i), true, itemposted));
                questionType.append("判断,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(4)) {
                mViewPagerFragments.add(QuestionZtiMultipleFragment.newInstance(iproblemList.get(i), getProblem(i), true, itemposted));
                questionType.append("不定项,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(5)) {
                questionType.append("简答,");
                mViewPagerFragments.add(QuestionZtiAnswerFragment.newInstance(iproblemList.get(i), getProblem(i), true, itemposted));
            }
        }
        fAdapter = new FragmentPagerAdt(
                this.getSupportFragmentManager(), zuo_vPager, mViewPagerFragments);
        zuo_vPager.setOnPageChangeListener(onPageChangeListener);
        onPageChangeListener.onPageSelected(0);//主动调用一次因为setOnPageChangeListener没有初始化时不会回调
        markTime = System.currentTimeMillis();//计时
        QuestionTheTestActivitySkin.isanwer = 0;
        ACacheUtil.getInstance().clearn("SaveProblem");
        //右上角的答题卡
        coMenu = new ContactPopMenu(this, iproblemList, questionType.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交卷
                PostPapers();
            }
        });
        // 设置按钮的点击事件
        onSetUp = new QuestionSetUp(this, new QuestionSetUp.SetUpListener() {

            @Override
            public void selectTextSize(int text) {
                //调节字体大小
                setTextSizeOrMode(zuo_vPager.getCurrentItem(), text, false);
            }

            @Override
            public void clickSuggest() {
                //反馈建议界面
                if (CommonUtils.isLogin(QuestionChallordayZproblemAct.this)) {
                    startActivity(new Intent(QuestionChallordayZproblemAct.this, FeedBackAct.class));
                }
            }

            @Override
            public void setMode(boolean isNight) {
                //设置夜间模式，重新加载样式
                setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, isNight);
            }


        });
    }

    /**
     * 设置字体大小或日夜模式
     */
    private void setTextSizeOrMode(int currentItem, int text, boolean isNight) {
        // Dispatches by the fragment's simple class name. A non-zero text sets that size; 0
        // switches the mode instead, e.g. (2, 21, false) resizes page 2, while (2, 0, true) puts
        // page 2 into night mode.
        if (mViewPagerFragments != null && mViewPagerFragments.size() > currentItem && mViewPagerFragments.get(currentItem) != null) {
            if (mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiSingleFragment")) {
                QuestionZtiSingleFragment questionZtiSingleFragment = (QuestionZtiSingleFragment) mViewPagerFragments.get(currentItem);
                if (text != 0)
                    questionZtiSingleFragment.setTextSize(text);
                else
                    questionZtiSingleFragment.setMode(isNight);
            } else if (mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiMultipleFragment")) {
                QuestionZtiMultipleFragment questionZtiMultipleFragment = (QuestionZtiMultipleFragment) mViewPagerFragments.get(currentItem);
                if (text != 0)
                    questionZtiMultipleFragment.setTextSize(text);
                else
                    questionZtiMultipleFragment.setMode(isNight);
            } else if (mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                QuestionZtiAnswerFragment questionZtiAnswerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(currentItem);
                if (text != 0)
                    questionZtiAnswerFragment.setTextSize(text);
                else
                    questionZtiAnswerFragment.setMode(isNight);
            } else if (mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiJudgeFragment")) {
                QuestionZtiJudgeFragment questionZtiAnswerFragment = (QuestionZtiJudgeFragment) mViewPagerFragments.get(currentItem);
                if (text != 0)
                    questionZtiAnswerFragment.setTextSize(text);
                else
                    questionZtiAnswerFragment.setMode(isNight);
            }
        }
    }

    /**
     * 交卷
     */
    public void PostPapers() {
        CommonCenterPopup message = null;
        int weishaposte = 0;
        // Total questions, 0 if nothing loaded yet.
        int ziIproblemListid = iproblemList != null ? iproblemList.size() : 0;
        // Snapshot of the saved answers, kept for postShow and any retry from submitAgain.
        spromlistAs = LocalDataUtils.getInstance().getsetProblem();
        int zishu = spromlistAs != null ? spromlistAs.size() : 0;
        if (zishu == 0) { //一道题都没有做
            message = new CommonCenterPopup(this);
            message.setTitle("您一道题都没有做哦！相信自己！");
            message.setLeftText("下次再说");
            message.setRightText("继续做题");
            // Giving up returns RESULT_OK to the caller and closes without submitting.
            message.setLeftButtomClick(() -> {
                try {
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d(e);
                    finish();
                }
            });
        } else {
            // Unanswered = total − saved, e.g. 10 questions with 7 saved gives 3, shown in the
            // title inside an HTML font tag.
            weishaposte = ziIproblemListid - zishu; //未做的题数
            if (weishaposte > 0) { //还有题目没做
                String zuiti = getString(R.string.mian_finish_job);
                String notifition = "您还有" + "<font color=\"#f2a501\">" + weishaposte + "</font>" + "题没做，是否交卷?";
                message = new CommonCenterPopup(this);
                message.setTitle(notifition);
                message.setLeftText(zuiti);
                message.setRightText("继续做题");
                message.setLeftButtomClick(() -> {
                    //提交交卷
                    postShow();
                });
            } else if (weishaposte == 0) { //全部做完，确认交卷
                String leftButton = getString(R.string.mian_commit_Papers), rightButton = getString(R.string.mian_finish_job);
                message = new CommonCenterPopup(this);
                message.setTitle(leftButton);
                message.setLeftText("取消");
                message.setRightText(rightButton);
                message.setRightButtomClick(() -> {
                    //提交交卷
                    postShow();
                });
            }
        }
        // message stays null when saved answers outnumber the questions, so no popup appears in
        // that case.
        if (message != null) {
            new XPopup.Builder(this)
                    .asCustom(message)
                    .show();
        }
    }

    public void postShow() {
        markTime = System.currentTimeMillis();
        //离线时保存到本地数据库，否则提交到服务器
        if (LocalDataUtils.getInstance().isOffline(subcourseId)) {
            // The offline path saves the day, challenge, ids, elapsed seconds and answers locally;
            // an empty response offers a retry, while onError only dismisses the dialog.
            LorvivoGetUtil.SavaDaysChallToDB(subcourseId, dayid, challid, questionstr, longtime + "", spromlistAs, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.d("TAG", request + "onError: " + e.getMessage());
                    spdialog.dismiss();
                }

                @Override
                public void onResponse(String response) {
                    Log.d("TAG", "onResponse: " + response);
                    spdialog.dismiss();
                    //判断是否为空
                    if (response == null || response.equals("")) {
                        spdialog.dismiss();
                        submitAgain();
                        return;
                    }
                    // Request code 6 is handled in onActivityResult: 0 enters review mode and 9
                    // closes.
                    startActivityForResult(new Intent(QuestionChallordayZproblemAct.this, PersonalIntelligenteActivity.class).putExtra("SubId", subcourseId).putExtra("Message", response).putExtra("TryAgain", TryAgain), 6);
                }
            });
        } else {
            // The online path also sends anwerQuestionCount; a failure offers a retry, while an
            // empty response only dismisses the dialog.
            LorvivoGetUtil.SavaUserPapger(this, 2, subcourseId, subcourseId, 0, questionstr, longtime + "", true, spromlistAs, anwerQuestionCount, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    spdialog.dismiss();
                    submitAgain();
                }

                @Override
                public void onResponse(String response) {
                    spdialog.dismiss();
                    Log.d("TAG", "onResponse: " + response);
                    if (response != null && !response.equals("")) {
                        startActivityForResult(new Intent(QuestionChallordayZproblemAct.this, PersonalIntelligenteActivity.class).putExtra("SubId", subcourseId).putExtra("Message", response).putExtra("TryAgain", TryAgain).putExtra("Charperid", subcourseId), 6);
                    }
                    if (spdialog.isShowing())
                        spdialog.dismiss();
                }
            });
        }
    }

    private void submitAgain() {
        // Skipped while finishing, since the popup would attach to a closing activity.
        if (!isFinishing()) {
            CommonCenterPopup popup = new CommonCenterPopup(this);
            popup.setTitle(getString(R.string.main_finish_job_again));
            popup.setLeftText("放弃");
            popup.setRightText("继续交卷");
            popup.setLeftButtomClick(() -> {
                //放弃交卷
                finish();
            });
            // Retrying calls postShow again with the same spromlistAs snapshot, so the same
            // answers are sent.
            popup.setRightButtomClick(() -> {
                //提交交卷
                postShow();
            });
            new XPopup.Builder(this)
                    .asCustom(popup)
                    .show();
        }
    }

    /**
     * 对数据进行解析
     */
    public void LookerTest(int currentItem, boolean puton) {
        // Pushes the saved answer into the page's fragment, if there is one, then refreshes it
        // with isSelect. As in setTextSizeOrMode, the fragment type is chosen by simple class
        // name.
        if (mViewPagerFragments != null && mViewPagerFragments.size() > currentItem && mViewPagerFragments.get(currentItem) != null) {
            if (mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiSingleFragment")) {
                QuestionZtiSingleFragment questionZtiSingleFragment = (QuestionZtiSingleFragment) mViewPagerFragments.get(currentItem);
                if (getProblem(currentItem) != null) {
                    questionZtiSingleFragment.saveplm = getProblem(currentItem);
                    questionZtiSingleFragment.reFragmentView();
                }
                questionZtiSingleFragment.refreshView(isSelect);

            } else if (mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiMultipleFragment")) {
                QuestionZtiMultipleFragment questionZtiMultipleFragment = (QuestionZtiMultipleFragment) mViewPagerFragments.get(currentItem);
                if (getProblem(currentItem) != null) {
                    questionZtiMultipleFragment.saveplm = getProblem(currentItem);
                    questionZtiMultipleFragment.reFragmentView();
                }
                questionZtiMultipleFragment.refreshView(isSelect);

            } else if (mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                QuestionZtiAnswerFragment questionZtiAnswerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(currentItem);
                if (getProblem(currentItem) != null) {
                    questionZtiAnswerFragment.saveplm = getProblem(currentItem);
                    questionZtiAnswerFragment.reFragmentView();
                }
                questionZtiAnswerFragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiJudgeFragment")) {
                QuestionZtiJudgeFragment questionZtiJudgeFragment = (QuestionZtiJudgeFragment) mViewPagerFragments.get(currentItem);
                if (getProblem(currentItem) != null) {
                    questionZtiJudgeFragment.saveplm = getProblem(currentItem);
                    questionZtiJudgeFragment.reFragmentView();
                }
                questionZtiJudgeFragment.refreshView(isSelect);

            }
        }
        //是否认为是未做过的题目
        if (!isSelect) {
            // Counts every page view while answering, including revisits and the first-page call
            // from createViewPagerFragments, so viewing pages 0, 1, 0 gives 3.
            anwerQuestionCount++;
            if (mViewPagerFragments != null && mViewPagerFragments.size() > currentItem
                    && mViewPagerFragments.get(currentItem).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                QuestionZtiAnswerFragment questionZtiAnswerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(currentItem);
                // A short-answer page auto-submits only when reached by a page change (puton
                // true), never from the review refresh.
                if (puton) questionZtiAnswerFragment.AutoSubmitForShortAnswer();
            }
        }
    }

    /**
     * Page views counted by LookerTest; sent with the online submission.
     */
    private int anwerQuestionCount;
    private List<SaveProblem> spromlistAs;

    /**
     * 获取该题已保存的答题记录
     */
    public SaveProblem getProblem(int currentItem) {
        // Linear search by question id for the first saved answer; returns null when savplm is
        // null or nothing matches. currentItem must be a valid index into iproblemList.
        SaveProblem Sproblem = null;
        if (savplm == null) {
            return null;
        }
        for (SaveProblem saveProblem : savplm) {
            if (saveProblem.getDidQuestionId().equals(iproblemList.get(currentItem).getId())) {
                Sproblem = saveProblem;
                break;
            }
        }
        return Sproblem;
    }

    private void setBottomTitle() {
        // Hides resolution, collection and error correction while answering; review mode shows
        // error correction again in onActivityResult.
        question_view_resolution.setVisibility(View.GONE);
        question_collection_linear.setVisibility(View.GONE);
        question_error_correction.setVisibility(View.GONE);
    }

}
