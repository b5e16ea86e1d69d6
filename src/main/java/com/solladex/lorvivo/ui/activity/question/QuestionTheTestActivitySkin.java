/*
 * Runs a timed test over one paper: it takes the paper, its questions, any saved answers and the
 * user's collected questions from the launching intent, builds one pager page per question by
 * type, and counts down from the paper's answer time, or 120 minutes when none is set. Submitting
 * goes through PostPapers, which shows a confirm popup. PsotSHow then saves the answers locally or
 * uploads them, and opens the result screen with request code 6. When that screen returns code 0,
 * the page switches to review mode. The timer fields pauseTime and timedate are shared by the
 * countdown display, the pause and resume logic, and the elapsed-time value sent on submit. The
 * pages must be built before initStyle or any text-size or mode change can reach them.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.base.IntentDataHelper;
import com.solladex.lorvivo.base.SkinBaseActivity;
import com.solladex.lorvivo.entity.course.CourseCollectionBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.question.Filter;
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
import com.solladex.lorvivo.ui.dialog.QuestionPop;
import com.solladex.lorvivo.ui.dialog.QuestionSetUp;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.data.SkinSPUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.okhttp.OkHttpClientManager;
import com.lorvivo.greendao.entity.Paper;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

import skin.support.SkinCompatManager;

/**
 * Extends SkinBaseActivity, so the night and day switch below works through SkinCompatManager
 * skins rather than by restyling each view by hand.
 */
public class QuestionTheTestActivitySkin extends SkinBaseActivity {

    /**
     * 试卷
     */
    private Paper paper;
    /**
     * Bottom view that onCreate hides; nothing else in this class shows it again.
     */
    private View zuoti_bomtt;
    /**
     * Read from the "Questionstr" extra and passed unchanged as an argument to both submit calls
     * in PsotSHow.
     */
    private String questionstr = "";// 拼接的选择答案 ID ,
    /**
     * 是否分析
     */
    public static int isanwer;
    /**
     * 存题集合
     */
    private List<SaveProblem> savplm;
    /**
     * 问题集合
     */
    private List<QuestionLib> iproblemList;
    /**
     * 做题页面
     */
    private LinearLayout zuoti_testView;
    /**
     * One fragment per question whose type id is 1 to 5, in question order; any other type id adds
     * no page, so a page index matches a question index only when every type id is in that range.
     */
    private ArrayList<Fragment> mViewPagerFragments;
    private FragmentPagerAdt fAdapter;
    private View zuoti_back;
    /**
     * Static, so it points at the pager of the most recently created instance; click handling,
     * mode switching and onActivityResult all read its current item.
     */
    public static ViewPager zuo_vPager;
    /**
     * 「测试」 页码
     */
    private TextView papers_btnpagenum;
    /**
     * 答题卡
     */
    public static ContactPopMenu coMenu;
    /**
     * 设置
     */
    public QuestionSetUp onSetUp;
    /**
     * 设置布局
     */
    private TextView set_up;
    /**
     * 收藏问题列表 从上个页面传递过来
     */
    private List<WrongOrColltion> wrquList;

    /**
     * Comes from the "comeType" extra and defaults to 0. A value of 1 hides the submit button,
     * makes the back button finish without the submit popup, and stops onKeyDown from intercepting
     * the back key.
     */
    private int comeType;

    /**
     * Gets one type label per built page, in page order, and the joined string is handed to the
     * answer-sheet popup.
     */
    private StringBuffer questionType = new StringBuffer();

    /**
     * Used only as a text display: the countdown timers call setText on each tick, and the
     * chronometer's own clock is never started here.
     */
    @BindView(R.id.question_countdown_time)
    Chronometer question_countdown_time;
    /**
     * Tapping this area toggles pause and resume of the countdown in OnClicks.
     */
    @BindView(R.id.question_countdown)
    LinearLayout question_countdown;

    /**
     * The icon and text below show whether the current question is collected; they are refreshed
     * on page change, on mode switch and after dealCollection.
     */
    @BindView(R.id.question_collection_linear_img)
    ImageView question_collection_linear_img;
    @BindView(R.id.question_collection_linear_text)
    TextView question_collection_linear_text;
    @BindView(R.id.question_collection_linear)
    LinearLayout question_collection_linear;
    @BindView(R.id.question_view_resolution)
    TextView question_view_resolution;
    /**
     * Hidden by setBottomTitle while the test runs and shown again once onActivityResult enters
     * review mode.
     */
    @BindView(R.id.question_error_correction)
    TextView question_error_correction;

    /**
     * 当前页码
     */
    int pagerid;
    //底部按钮
    @BindView(R.id.question_finish_up_job)
    TextView question_finish_up_job;

    /**
     * Label updated on every night or day switch and set once from the stored mode in initStyle.
     */
    @BindView(R.id.test_setup_night_day)
    TextView tvSetUpNightOrDay;
    @BindView(R.id.wx_share)
    TextView tvWxShare;
    @BindView(R.id.test_ziti)
    TextView tvZiti;
    @BindView(R.id.iv_select_day_night)
    ImageView ivSelectDayOrNight;
    @BindView(R.id.iv_select_share)
    ImageView ivSelectShare;
    @BindView(R.id.iv_select_ziti)
    ImageView ivSelectZiti;
    /**
     * Background of the mode switch area; only the day branch of the switch sets it.
     */
    @BindView(R.id.ll_day_night_bg)
    LinearLayout llDayNightBG;

    /**
     * Pause popup shown from onResume; its click arms the flag again and resumes the countdown
     * from the last remaining time.
     */
    private QuestionPop popGg;

    /**
     * Loading dialog shared by the whole page. PsotSHow's online branch replaces it with a new
     * instance, so later dismiss calls act on the newest dialog.
     */
    private SpotsDialog spdialog;
    /**
     * Starts false, so the first onResume after onCreate only arms it. The pause popup can appear
     * only on a later resume, after onPause has stopped the timer.
     */
    private boolean needShowTimePop = false;
    /**
     * 是否去查看答案
     */
    private boolean lookAnswerback = false;

    /**
     * The order of steps matters: the views are found and the loading dialog is shown before the
     * pages are built, and initStyle runs last because it reaches into the fragment list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lorvivo_zuodome_groups);
        ButterKnife.bind(this);
        // The check keeps a second register call from being made when this instance is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        // The saved answers and the paper come through the intent extras. The question list and
        // the collected list come through IntentDataHelper, which is released as soon as both
        // lists have been read.
        savplm = (List<SaveProblem>) extras.getSerializable("SaveProblemList");
        iproblemList = (List<QuestionLib>) IntentDataHelper.getInstance().get("QuestionLibList");
        wrquList = (List<WrongOrColltion>) IntentDataHelper.getInstance().get("WrongOrColltionList");
        IntentDataHelper.getInstance().release();
        paper = (Paper) extras.getSerializable("Paper");
        questionstr = (String) extras.getSerializable("Questionstr");
        // Stored in a static field, so it holds the value from the most recent launch.
        isanwer = extras.getInt("IsAnwer");
        // 是否是从上一次的页面进来
        comeType = extras.getInt("comeType", 0);
        // These two values are never used on this page; they are only forwarded to the result
        // screen as "doagainPaper" and "doagainFilter".
        getPaper = (Paper) extras.get("doagainPaper");
        getfilter = (Filter) extras.get("doagainFilter");
        if (comeType == 1) {
            question_finish_up_job.setVisibility(View.GONE);
        }
        // Clicking the pause popup sets needShowTimePop and restarts the countdown from pauseTime,
        // which is the time left at the last tick before the pause.
        popGg = new QuestionPop(QuestionTheTestActivitySkin.this, new QuestionPop.ViewClickListener() {
            @Override
            public void click() {
                needShowTimePop = true;
                ReloadTimes(pauseTime);
            }
        });
        // Shown further down and dismissed at the end of createViewPagerFragments, so it covers
        // the time spent building the pages.
        spdialog = new SpotsDialog(QuestionTheTestActivitySkin.this, getString(R.string.mian_out_of_question));
        zuoti_bomtt = findViewById(R.id.zuoti_bomtt);
        zuoti_bomtt.setVisibility(View.GONE);
        zuoti_testView = findViewById(R.id.zuoti_testView);
        zuoti_testView.setVisibility(View.GONE);
        papers_btnpagenum = findViewById(R.id.papers_btnpagenum);
        zuoti_back = findViewById(R.id.zuoti_back);
        zuo_vPager = findViewById(R.id.zuo_groupsViewPager);
        set_up = findViewById(R.id.test_setup);
        spdialog.show();
        //设置倒计时
        int timePaper = paper.getAnswerTime() == null ? 120 : paper.getAnswerTime();
        // The display is set at once from the paper's minutes, before the first tick arrives; for
        // example 45 minutes becomes secToTime(2700).
        question_countdown_time.setText(LorvivoGetUtil.secToTime(timePaper * 60));
        // ReloadTime starts the full-length countdown even while the pages are still being built.
        ReloadTime();

        // Must run before initStyle. Until it runs the fragment list is null, and
        // setTextSizeOrMode does nothing.
        createViewPagerFragments();

        setBottomTitle();

        initStyle();
    }

    /**
     * Reads the stored text size and night flag and applies them to the page at pagerid, which is
     * still 0 here. A stored size of exactly 15 keeps 15, and any other value, including one never
     * stored, gives 21. An argument of 0 selects the mode path of setTextSizeOrMode, not a size.
     */
    private void initStyle() {
        if (SkinSPUtils.GetStoredDataInt("TextSize") == 15) {
            setTextSizeOrMode(pagerid, 15, false);
            tvZiti.setText("标准");
        } else {
            setTextSizeOrMode(pagerid, 21, false);
            tvZiti.setText("大号");
        }
        // The night branch also sets the countdown text color and the status bar color, which the
        // skin does not cover.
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
     * The single running countdown. It is cancelled before being replaced, and it is set to null
     * whenever the timer is paused, so a null value here means no countdown is running.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left at the last tick; pausing and resuming restart the timer from this value.
     */
    private long pauseTime;//停止时间
    /**
     * Whole seconds left at the last tick. It drives the display, the time-up branch in
     * PostPapers, which checks for 1, and the elapsed time PsotSHow sends, which is total seconds
     * minus this value.
     */
    private int timedate;//现在的秒

    /**
     * Restarts from the paper's full answer time, ticking every 1000 ms. For example, 30 minutes
     * gives 30 × 60 × 1000 = 1,800,000 ms, and an unset time gives 7,200,000 ms. When it reaches
     * zero it opens the submit popup through PostPapers.
     */
    public void ReloadTime() {

        // Cancelling first keeps two timers from updating the same fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer lasttime = new CountDownTimer(paper.getAnswerTime() == null ? 120 * 60 * 1000 : paper.getAnswerTime() * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                pauseTime = millisUntilFinished;
                timedate = (int) (millisUntilFinished / 1000);
                question_countdown_time.setText(LorvivoGetUtil.secToTime(timedate));
            }

            @Override
            public void onFinish() {
                // By this point timedate holds whatever value the last tick wrote, and that is the
                // value PostPapers checks.
                PostPapers();
            }
        };
        countDownTimer = lasttime.start();
    }

    /**
     * Resumes from a given remainder instead of the full time. For example, 95,000 ms shows 95
     * seconds at once and then counts down from there. The old timer is cancelled first so only
     * one keeps ticking.
     */
    public void ReloadTimes(long time) {
        question_countdown_time.setText(LorvivoGetUtil.secToTime((int) (time / 1000)));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onFinish() {
                PostPapers();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                pauseTime = millisUntilFinished;
                timedate = (int) (millisUntilFinished / 1000);
                question_countdown_time.setText(LorvivoGetUtil.secToTime(timedate));
            }
        }.start();
    }

    /**
     * Single ButterKnife handler for every bottom and top button. pagerid is refreshed from the
     * pager before the switch, so the collection and text-size cases act on the page the user is
     * looking at.
     */
    @OnClick({R.id.zuoti_back, R.id.question_collection_linear, R.id.question_countdown,
            R.id.question_finish_up_job, R.id.test_setup_night_day, R.id.wx_share, R.id.test_ziti, R.id.question_answer_sheet, R.id.question_error_correction, R.id.test_setup})
    public void OnClicks(View view) {
        pagerid = zuo_vPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.zuoti_back:
                // During a test, back opens the submit popup instead of leaving; after a previous
                // attempt (comeType 1) it simply finishes.
                if (comeType != 1) {
                    PostPapers();
                    return;
                }
                finish();
                break;
            case R.id.test_setup_night_day:
                // The night flag is read before it is flipped at the end of this case, so this
                // branch means "switch to night". It sets the current question's collection icon
                // to the night variant unless the question is already collected.
                if (!SkinSPUtils.getInstance().getNightMode()) {
                    tvSetUpNightOrDay.setText("夜间");
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, true);
                    // Bounds and null checks keep an empty or shorter question list, or an unset
                    // collection state, from throwing here.
                    if (iproblemList.size() > zuo_vPager.getCurrentItem() && iproblemList.get(zuo_vPager.getCurrentItem()).getCollectionState() != null) {
                        if (iproblemList.get(zuo_vPager.getCurrentItem()).getCollectionState().equals(1)) {
                            question_collection_linear_img.setImageResource(R.drawable.question_content_collection_selected);
                            question_collection_linear_text.setText(getString(R.string.collection_cancel));
                        } else {
                            question_collection_linear_img.setImageResource(R.drawable.question_content_collection_normal_to_night);
                            question_collection_linear_text.setText(getString(R.string.collection_add));
                        }
                    }
                    // Saves the current skin name before loading "night", so the day branch below
                    // can load that skin again.
                    SkinSPUtils.getInstance().setCurSkin(SkinCompatManager.getInstance().getCurSkinName()).commitEditor();
                    SkinCompatManager.getInstance().loadSkin("night", 1);
                    question_countdown_time.setTextColor(Color.parseColor("#89A79F"));
                    // The status bar color is posted with a 100 ms delay after the skin load, not
                    // set right away.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            StatusBarCompat.setStatusBarColor(QuestionTheTestActivitySkin.this, getResources().getColor(R.color.title_bg_17181A));
                        }
                    }, 100);
                } else {
                    tvSetUpNightOrDay.setText("日间");
                    ivSelectDayOrNight.setImageResource(R.drawable.question_content_select_rijian);
                    llDayNightBG.setBackgroundResource(R.drawable.shape_vip_gray_bg);
                    ivSelectZiti.setBackgroundResource(R.drawable.question_content_select_ziti);
                    ivSelectShare.setBackgroundResource(R.drawable.question_content_select_share);
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, false);
                    question_countdown_time.setTextColor(Color.parseColor("#333333"));
                    if (iproblemList.size() > zuo_vPager.getCurrentItem() && iproblemList.get(zuo_vPager.getCurrentItem()).getCollectionState() != null) {
                        if (iproblemList.get(zuo_vPager.getCurrentItem()).getCollectionState().equals(1)) {
                            question_collection_linear_img.setImageResource(R.drawable.question_content_collection_selected);
                            question_collection_linear_text.setText(getString(R.string.collection_cancel));
                        } else {
                            question_collection_linear_img.setImageResource(R.drawable.question_content_collection_normal);
                            question_collection_linear_text.setText(getString(R.string.collection_add));
                        }
                    }
                    // The day branch reloads the saved skin and then restores the default theme,
                    // and the status bar color is posted with the same delay as in the night
                    // branch.
                    SkinCompatManager.getInstance().loadSkin(SkinSPUtils.getInstance().getCurSkin());// 调用该方法后会回调当前页面Activity/Fragment的 changeSkin 方法，重载即可
                    SkinCompatManager.getInstance().restoreDefaultTheme(); // 恢复应用默认皮肤
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            StatusBarCompat.setStatusBarColor(QuestionTheTestActivitySkin.this, getResources().getColor(R.color.white));
                        }
                    }, 100);
                }
                // Flipped once after either branch runs and committed right away, so the next tap
                // reads the new mode.
                SkinSPUtils.getInstance().setNightMode(!SkinSPUtils.getInstance().getNightMode()).commitEditor();
                break;
            case R.id.wx_share:
                // Falls back to page 0 when the pager is missing; the current question's id is
                // shared as a string.
                int pager = 0;
                if (zuo_vPager != null) {
                    pager = zuo_vPager.getCurrentItem();
                }
                if (iproblemList != null && iproblemList.size() > 0) {
                    LorvivoGetUtil.WXMiniProgramShare(QuestionTheTestActivitySkin.this, iproblemList.get(pager).getId() + "");
                }
                break;
            case R.id.test_ziti:
                // Toggles between the two sizes: exactly 15 becomes 21 and anything else becomes
                // 15. The new size is stored and applied only to the fragment at pagerid.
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
            case R.id.test_setup:
                //测试设置
                if (onSetUp != null) {
                    onSetUp.showAsDropDown(set_up);
                }
                break;
            // Opens feedback only when there are questions and CommonUtils.isLogin allows it.
            case R.id.question_error_correction:
                //纠错
                if (iproblemList != null && iproblemList.size() > 0) {
                    if (CommonUtils.isLogin(QuestionTheTestActivitySkin.this)) {
                        startActivity(new Intent(QuestionTheTestActivitySkin.this, FeedBackAct.class));
                    }
                }
                break;
            case R.id.question_collection_linear:
                // The loading dialog shown here is dismissed by dealCollection in each of its
                // paths: the offline result, the network failure and the network success.
                if (iproblemList != null && iproblemList.size() > pagerid && paper != null && paper.getSubCourseId() != null) {
                    spdialog.setTitlestr(getString(R.string.main_data_processing));
                    spdialog.show();
                    dealCollection(iproblemList.get(pagerid), paper.getSubCourseId(), paper.getId());
                }
                break;

            case R.id.question_answer_sheet:
                //答题卡
                if (coMenu != null) {
                    coMenu.showAsDropDown(view);
                }
                break;
            case R.id.question_finish_up_job:
                //交卷
                PostPapers();
                break;
            // Toggles isPause. Resuming restarts from pauseTime through ReloadTimes. Pausing
            // cancels the timer and sets it to null, which leaves pauseTime holding the last
            // remaining value.
            case R.id.question_countdown:
                //倒计时
                if (isPause) {
                    isPause = false;
                    ReloadTimes(pauseTime);
                } else {
                    isPause = true;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the day or night "not collected" icon for the stored mode; it is used when the page
     * changes.
     */
    private void setCollectionColor() {
        if (SkinSPUtils.getInstance().getNightMode()) {
            StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_normal_to_night);
        } else {
            StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_normal);
        }
    }

    /**
     * Any touch the views do not consume closes the answer sheet if it is open, and the event is
     * always reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (coMenu != null && coMenu.isShowing()) {
            coMenu.setFocusable(false);
            coMenu.dismiss();
        }
        return true;
    }

    /**
     * EventBus calls this on the main thread; the close event finishes the page unless it is
     * already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventType() != null) {
            //收到关闭事件时关闭做题页面
            if ("QUESTION_DO_AGAIN_CLOSE_LOOK_ANSWER".equals(messageEvent.getEventType())) {
                if (isFinishing()) return;
                finish();
            }

        }
    }

    /**
     * Request code 6 is the result screen started by PsotSHow. Result 0 is the value of
     * Activity.RESULT_CANCELED, which a plain back press also returns, and it puts this page into
     * review mode; result 9 closes the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6 && resultCode == 0) {
            // The timer is stopped and set to null, so no tick or finish can reopen the submit
            // popup during review.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // Saved answers are reloaded, so getProblem and LookerTest show the answers that were
            // just submitted.
            savplm = LocalDataUtils.getInstance().getsetProblem();
            question_finish_up_job.setVisibility(View.GONE);
            if (coMenu != null) {
                coMenu.hideSubmitBtn();
            }
            question_countdown.setVisibility(View.GONE);
            question_collection_linear.setVisibility(View.VISIBLE);
            question_error_correction.setVisibility(View.VISIBLE);

            // Replaces the ButterKnife click handling on the back button, so back now leaves the
            // page without the submit popup.
            zuoti_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // isSelect must be set before LookerTest, because it is passed to refreshView to show
            // the page as reviewed. lookAnswerback then turns off the pause logic in onResume and
            // onPause.
            isSelect = true;
            LookerTest(zuo_vPager.getCurrentItem(), false);
            lookAnswerback = true;
        } else if (requestCode == 6 && resultCode == 9) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Intercepts the back key only while a test is running with its submit button visible, and
     * only on ACTION_DOWN; otherwise default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (comeType != 1 && question_finish_up_job.getVisibility() == View.VISIBLE && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                PostPapers();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * isPause tracks the manual pause from the countdown area; markTime is set only when the pages
     * are built.
     */
    boolean isPause = false;
    long markTime = 0;

    /**
     * Skipped in review mode. The first time the preference is missing or false, the popup is
     * suppressed and the preference is set to true. Later resumes that follow an onPause show the
     * progress popup and stop the timer until the popup is clicked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!lookAnswerback) {
            Boolean QUESTION_SHOW_STOP_TIME = SharedPreferencesUtil.ObtainBoolean(BaseApplication.getInstance(), "QUESTION_SHOW_STOP_TIME");
            if (!QUESTION_SHOW_STOP_TIME) {
                needShowTimePop = false;
                SharedPreferencesUtil.SaveBoolean(BaseApplication.getInstance(), "QUESTION_SHOW_STOP_TIME", true);
            }
            if (needShowTimePop) {
                needShowTimePop = false;
                spromlistAs = LocalDataUtils.getInstance().getsetProblem();
                // For example, 3 saved answers out of 20 questions gives "当前做题进度3/20"; a null list
                // counts as 0.
                String questionCount = "当前做题进度" + (spromlistAs == null ? 0 : spromlistAs.size()) + "/" + (iproblemList == null ? 0 : iproblemList.size());
                String times = "倒计时" + LorvivoGetUtil.secToTime(timedate);
                if (popGg == null) {
                    popGg = new QuestionPop();
                }
                if (!popGg.isShowing()) {
                    // The timer stops while the popup is shown; the popup's click listener from
                    // onCreate resumes it from pauseTime.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // Showing a popup on a finishing activity is skipped.
                    if (isFinishing()) return;
                    popGg.showAsDropDown(question_finish_up_job, questionCount, times);
                }
            } else {
                needShowTimePop = true;
            }
        }

    }

    /**
     * When the preference is true, leaving the page stops the countdown and arms the popup for the
     * next resume. pauseTime keeps the remainder.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!lookAnswerback) {
            boolean Stop_TIME = (boolean) SharedPreferencesUtil.ObtainBoolean(BaseApplication.getInstance(), "QUESTION_SHOW_STOP_TIME");
            if (Stop_TIME) {
                needShowTimePop = true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Clearing the flag keeps a late lifecycle call from showing the popup, and EventBus is
     * unregistered only if this instance was registered.
     */
    @Override
    protected void onDestroy() {
        needShowTimePop = false;
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 初始化做题页面
     */
    private void createViewPagerFragments() {
        // 每次做题前清除缓存问题
        ACacheUtil.getInstance().clearn("SaveProblem");
        // Built from the question list. Each page gets the question, its saved answer from
        // getProblem(i), true, and a "position/total" label, for example "3/20" for the third of
        // twenty questions.
        mViewPagerFragments = new ArrayList();
        // A null list becomes empty, so the loop adds nothing, the label reads "1/0" and later
        // size() calls do not throw.
        if (iproblemList == null) {
            iproblemList = new ArrayList<QuestionLib>();
        }
        for (int i = 0; i < iproblemList.size(); i++) {
            String sizestr = (i + 1) + "/" + iproblemList.size();
            // 如果存在收藏题集合
            if (wrquList != null && wrquList.size() > 0) {
                // Each question whose id matches a collected item's question id gets collection
                // state 1; duplicates in the collected list just set it again.
                for (int j = 0; j < wrquList.size(); j++) {
                    if (iproblemList.get(i).getId().equals(wrquList.get(j).getQuestionLibId())) {
                        iproblemList.get(i).setCollectionState(1);
                    }
                }
            }
            // Type ids 1 to 5 pick the fragment class and label; ids 2 and 4 both use the
            // multiple-choice fragment but add different labels to questionType.
            if (iproblemList.get(i).getQuestionType().getId().equals(1)) {
                // 单选
                mViewPagerFragments.add(new QuestionZtiSingleFragment().newInstance(iproblemList.get(i), getProblem(i), true, sizestr));
                questionType.append(getString(R.string.main_radio));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(2)) {
                // 多选题
                questionType.append(getString(R.string.main_multiple_choices));
                mViewPagerFragments.add(new QuestionZtiMultipleFragment().newInstance(iproblemList.get(i), getProblem(i), true, sizestr));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(3)) {
                // 判断题
                mViewPagerFragments.add(new QuestionZtiJudgeFragment().newInstance(iproblemList.get(i), getProblem(i), true, sizestr));
                questionType.append(getString(R.string.main_judgment));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(4)) {
                // 多项选择题（不定项选择题）
                mViewPagerFragments.add(new QuestionZtiMultipleFragment().newInstance(iproblemList.get(i), getProblem(i), true, sizestr));
                questionType.append(getString(R.string.main_uncertainty));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(5)) {
                // Counts type-5 questions; the total is passed to both submit calls in PsotSHow.
                anwerQuestionCount++;
                // 简述题（问答题）
                questionType.append(getString(R.string.main_short_answer));
                mViewPagerFragments.add(new QuestionZtiAnswerFragment().newInstance(iproblemList.get(i), getProblem(i), true, sizestr));
            }
        }
        // The adapter is given the pager and the fragment list.
        fAdapter = new FragmentPagerAdt(getSupportFragmentManager(), zuo_vPager,
                mViewPagerFragments);
        // The listener is called once by hand for page 0 because adding a listener does not report
        // the page already shown. This sets the first collection icon and renders the first
        // question; with a single question it also shows the last-question toast right away.
        zuo_vPager.addOnPageChangeListener(onPageChangeListener);
        onPageChangeListener.onPageSelected(0);
        markTime = System.currentTimeMillis();
        // Closes the loading dialog opened in onCreate.
        spdialog.dismiss();
        papers_btnpagenum.setText((1) + "/" + iproblemList.size());
        ACacheUtil.getInstance().clearn("SaveProblem");

        // 提交回调
        coMenu = new ContactPopMenu(QuestionTheTestActivitySkin.this, iproblemList, questionType.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostPapers();
            }
        });

        // Settings popup callbacks apply text size or mode only to the page now shown, and
        // feedback requires the login check.
        onSetUp = new QuestionSetUp(QuestionTheTestActivitySkin.this, new QuestionSetUp.SetUpListener() {
            @Override
            public void selectTextSize(int i) {
                setTextSizeOrMode(zuo_vPager.getCurrentItem(), i, false);
            }

            @Override
            public void clickSuggest() {
                if (CommonUtils.isLogin(QuestionTheTestActivitySkin.this)) {
                    startActivity(new Intent(QuestionTheTestActivitySkin.this, FeedBackAct.class));
                }
            }

            @Override
            public void setMode(boolean isMode) {
                setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, isMode);
            }
        });
    }

    /**
     * @param position  当前页码
     * @param i         字体大小
     * @param isNigType 夜间模式
     */
    private void setTextSizeOrMode(int position, int i, boolean isNigType) {
        // Applies a change to one page only. A non-zero i sets the text size and ignores
        // isNigType, while i == 0 sets night or day mode. The position is bounds-checked, and the
        // fragment type is found by comparing class simple names.
        if (mViewPagerFragments != null && mViewPagerFragments.size() > position &&
                mViewPagerFragments.get(position) != null) {
            if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiSingleFragment")) {
                // 单选
                QuestionZtiSingleFragment questionZtiSingleFragment = (QuestionZtiSingleFragment) mViewPagerFragments.get(position);
                if (i != 0) {
                    questionZtiSingleFragment.setTextSize(i);
                } else {
                    questionZtiSingleFragment.setMode(isNigType);
                }
            } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiMultipleFragment")) {
                //多选
                QuestionZtiMultipleFragment questionZtiMultipleFragment = (QuestionZtiMultipleFragment) mViewPagerFragments.get(position);
                if (i != 0) {
                    questionZtiMultipleFragment.setTextSize(i);
                } else {
                    questionZtiMultipleFragment.setMode(isNigType);
                }
            } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                //简述题(问答题)
                QuestionZtiAnswerFragment questionZtiAnswerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(position);
                if (i != 0) {
                    questionZtiAnswerFragment.setTextSize(i);
                } else {
                    questionZtiAnswerFragment.setMode(isNigType);
                }
            } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiJudgeFragment")) {
                QuestionZtiJudgeFragment questionZtiJudgeFragment = (QuestionZtiJudgeFragment) mViewPagerFragments.get(position);
                if (i != 0) {
                    questionZtiJudgeFragment.setTextSize(i);
                } else {
                    questionZtiJudgeFragment.setMode(isNigType);
                }
            }
        }
    }

    /**
     * Counts answered questions as the number of saved answers, capped at the question count; for
     * example 22 saved with 20 questions gives 20. It then chooses title, button texts and
     * actions: timedate == 1 means time is up, and otherwise the choice depends on none, some or
     * all answered.
     */
    public void PostPapers() {
        int size = iproblemList.size();
        yizuonum = 0;
        spromlistAs = LocalDataUtils.getInstance().getsetProblem();
        if (spromlistAs != null) {
            yizuonum = spromlistAs.size();
        }
        if (yizuonum > size) {
            yizuonum = size;
        }
        String title = "";
        String leftText = "取消";
        String rightText = "";
        CommonCenterPopup commonCenterPopup = new CommonCenterPopup(this);
        // Time up with some answers: the title puts together answered, unanswered and total
        // counts, for example 12, 8 and 20, and the right button submits.
        if (timedate == 1) {
            //考试时间到
            title = getString(R.string.mian_test_time_over1) + yizuonum + getString(R.string.mian_test_time_over2) + (size - yizuonum) + getString(R.string.mian_test_time_over3) + size + getString(R.string.mian_test_time_over4);
            rightText = getString(R.string.mian_finish_job);
            // With nothing answered when time is up, the left button leaves the page and the right
            // button restarts the timer from the full answer time.
            if (yizuonum == 0) {
                rightText = getString(R.string.mian_test_again);
                leftText = getString(R.string.mian_test_giveup);
                commonCenterPopup.setLeftButtomClick(() -> {
                    finish();
                });
                commonCenterPopup.setRightButtomClick(() -> {
                    ReloadTime();
                });
            } else {
                // Here the left button has an empty action, and only the right button submits.
                commonCenterPopup.setLeftButtomClick(() -> {

                });
                commonCenterPopup.setRightButtomClick(() -> {
                    PsotSHow();
                });
            }
        } else {
            //正在继续答题判断。
            if (yizuonum == 0) {
                // Nothing answered yet: the left button leaves the page, first writing any pending
                // collection changes to the local database; the right button's action is empty.
                title = getString(R.string.mian_test_believe);
                leftText = getString(R.string.mian_test_next);
                rightText = getString(R.string.mian_test_carryon);
                commonCenterPopup.setLeftButtomClick(() -> {
                    if (LocalDataUtils.getInstance().getCollection() != null && !LocalDataUtils.getInstance().getCollection().isEmpty()) {
                        LorvivoGetUtil.SavaCollectionToDB(QuestionTheTestActivitySkin.this, 3, paper.getSubCourseId(), 0, paper.getId());
                    }
                    finish();
                });
                commonCenterPopup.setRightButtomClick(() -> {
                    if (yizuonum == 0) {
                    }
                });
            } else if ((size - yizuonum) > 0) {
                leftText = getString(R.string.mian_finish_job);
                rightText = getString(R.string.mian_test_carryon);
                title = "您还有<font color=\"#f2a501\">" + (size - yizuonum) + "</font>题没做，是否交卷?";
                commonCenterPopup.setLeftButtomClick(() -> {
                    PsotSHow();
                });
                commonCenterPopup.setRightButtomClick(() -> {
                });
            } else if ((size - yizuonum) == 0) {
                title = getString(R.string.mian_commit_Papers);
                rightText = getString(R.string.mian_finish_job);
                commonCenterPopup.setLeftButtomClick(() -> {

                });
                commonCenterPopup.setRightButtomClick(() -> {
                    PsotSHow();
                });
            }
        }
        // Skipped when the page is already finishing, so no popup is attached to a closing
        // activity.
        if (isFinishing()) return;
        commonCenterPopup.setTitle(title).setLeftText(leftText).setRightText(rightText);
        new XPopup.Builder(this).asCustom(commonCenterPopup).show();
    }

    /**
     * getPaper and getfilter are only forwarded. anwerQuestionCount counts type-5 questions.
     * spromlistAs is the saved-answer snapshot taken in PostPapers or onResume and sent on submit.
     */
    private Paper getPaper;
    private Filter getfilter;
    private int anwerQuestionCount = 0;
    List<SaveProblem> spromlistAs;

    /**
     * Submits using spromlistAs from the PostPapers call that came before it. The elapsed seconds
     * are total seconds minus timedate; for example, an unset answer time with 6000 seconds left
     * sends "1200". An offline subcourse is saved to the local database; otherwise the answers are
     * uploaded if a network is connected, and if not, a toast is shown.
     */
    public void PsotSHow() {
        if (LocalDataUtils.getInstance().isOffline(paper.getSubCourseId())) {
            LorvivoGetUtil.SavaUserPapgerToDB(QuestionTheTestActivitySkin.this, 3, paper.getSubCourseId(), 0, paper.getId(), questionstr,
                    (paper.getAnswerTime() == null ? 120 * 60 : paper.getAnswerTime() * 60) - timedate + ""
                    , true, spromlistAs, anwerQuestionCount, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            spdialog.dismiss();
                            // A failure leads to the retry popup instead of the result screen.
                            SubmitAgain();
                        }

                        @Override
                        public void onResponse(String response) {
                            spdialog.dismiss();
                            // The result screen is started with request code 6, so its return goes
                            // to onActivityResult and can switch this page into review or close
                            // it.
                            startActivityForResult(new Intent(QuestionTheTestActivitySkin.this, PersonalIntelligenteActivity.class)
                                    .putExtra("Message", response)
                                    .putExtra("SubId", paper.getSubCourseId())
                                    .putExtra("Time", LorvivoGetUtil.secToTime(timedate))
                                    .putExtra("PaperId", paper.getId())
                                    .putExtra("TryAgain", 1)
                                    .putExtra("doagainPaper", getPaper)
                                    .putExtra("doagainFilter", getfilter), 6);
                        }
                    });
        } else if (LorvivoGetUtil.isNetWorkConnected(this)) {
            // A new loading dialog with the submitting text replaces the shared field, so the
            // callbacks below dismiss this one.
            spdialog = new SpotsDialog(QuestionTheTestActivitySkin.this, getString(R.string.main_finish_job_loading));
            spdialog.show();
            LorvivoGetUtil.SavaUserPapger(QuestionTheTestActivitySkin.this, 3, paper.getSubCourseId(), 0, paper.getId(), questionstr,
                    (paper.getAnswerTime() == null ? 120 * 60 : paper.getAnswerTime() * 60) - timedate + ""
                    , true, spromlistAs, anwerQuestionCount, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            spdialog.dismiss();
                            SubmitAgain();
                        }

                        @Override
                        public void onResponse(String response) {
                            spdialog.dismiss();
                            // A null or empty response counts as a failure and opens the retry
                            // popup.
                            if (response == null || response.equals("")) {
                                if (spdialog != null) {
                                    spdialog.dismiss();
                                }
                                SubmitAgain();
                                return;
                            }
                            startActivityForResult(new Intent(QuestionTheTestActivitySkin.this, PersonalIntelligenteActivity.class)
                                    .putExtra("Message", response)
                                    .putExtra("SubId", paper.getSubCourseId())
                                    .putExtra("Time", LorvivoGetUtil.secToTime(timedate))
                                    .putExtra("PaperId", paper.getId())
                                    .putExtra("TryAgain", 1)
                                    .putExtra("doagainPaper", getPaper)
                                    .putExtra("doagainFilter", getfilter), 6);
                        }
                    });
        } else {
            ToastUtils.showShort(getString(R.string.not_connect));
            if (spdialog != null && spdialog.isShowing()) {
                spdialog.dismiss();
            }
        }
    }

    /**
     * Retry popup: the left button gives up and finishes, and the right button runs PsotSHow
     * again, so the user can retry as many times as they choose.
     */
    private void SubmitAgain() {
        if (isFinishing()) return;
        CommonCenterPopup commonCenterPopup = new CommonCenterPopup(this);
        commonCenterPopup.setTitle(getString(R.string.main_finish_job_again)).setLeftText("放弃").setRightText("继续交卷");
        commonCenterPopup.setLeftButtomClick(() -> {
            finish();
        });
        commonCenterPopup.setRightButtomClick(() -> {
            PsotSHow();
        });
        new XPopup.Builder(this).asCustom(commonCenterPopup).show();
    }

    /**
     * 分析试题 或分页加载
     *
     * @param position
     * @param isdo
     */
    public void LookerTest(final int position, boolean isdo) {
        // Refreshes one page. If a saved answer exists for it, the answer is put into the
        // fragment's saveplm field and the view is rebuilt; then refreshView is called with
        // isSelect, which is true only in review mode. Out-of-range positions are ignored.
        if (mViewPagerFragments != null && mViewPagerFragments.size() > position &&
                mViewPagerFragments.get(position) != null) {
            if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiSingleFragment")) {
                //单选
                final QuestionZtiSingleFragment questionZtiSingleFragment = (QuestionZtiSingleFragment) mViewPagerFragments.get(position);
                if (getProblem(position) != null) {
                    questionZtiSingleFragment.saveplm = getProblem(position);
                    questionZtiSingleFragment.reFragmentView();
                }
                questionZtiSingleFragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiMultipleFragment")) {
                //多选
                final QuestionZtiMultipleFragment questionZtiMultipleFragment = (QuestionZtiMultipleFragment) mViewPagerFragments.get(position);
                if (getProblem(position) != null) {
                    questionZtiMultipleFragment.saveplm = getProblem(position);
                    questionZtiMultipleFragment.reFragmentView();
                }
                questionZtiMultipleFragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                //简述题
                final QuestionZtiAnswerFragment questionZtiAnswerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(position);
                if (getProblem(position) != null) {
                    questionZtiAnswerFragment.saveplm = getProblem(position);
                    questionZtiAnswerFragment.reFragmentView();
                }
                questionZtiAnswerFragment.refreshView(isSelect);
                // Only short-answer pages take part: paging during the test passes isdo as true
                // and auto-submits, while the review call from onActivityResult passes false.
                if (isdo && !isSelect) {
                    questionZtiAnswerFragment.AutoSubmitForShortAnswer();
                }
            } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiJudgeFragment")) {
                //判断题
                final QuestionZtiJudgeFragment questionZtiJudgeFragment = (QuestionZtiJudgeFragment) mViewPagerFragments.get(position);
                if (getProblem(position) != null) {
                    questionZtiJudgeFragment.saveplm = getProblem(position);
                    questionZtiJudgeFragment.reFragmentView();
                }
                questionZtiJudgeFragment.refreshView(isSelect);
            }
        }
    }

    /**
     * False while answering; onActivityResult sets it to true and does not clear it again.
     */
    boolean isSelect = false;

    /**
     * 得到该题的做题记录
     *
     * @param position
     * @return
     */
    public SaveProblem getProblem(int position) {
        // Linear search of the saved answers for the first one whose question id matches the
        // question at this position; returns null when there is no list or no match.
        if (savplm == null) {
            return null;
        }
        for (SaveProblem saveProblem : savplm) {
            if (saveProblem.getDidQuestionId().equals(iproblemList.get(position).getId())) {
                return saveProblem;
            }
        }
        return null;
    }

    /**
     * The resolution and error-correction buttons stay hidden while the test runs.
     */
    private void setBottomTitle() {
        question_view_resolution.setVisibility(View.GONE);
        question_error_correction.setVisibility(View.GONE);
    }

    /**
     * 收藏
     */
    private void dealCollection(QuestionLib question, Integer mSubCourseId, Integer mPaperId) {
        // Offline subcourses toggle the collection locally, and the returned state (1 means
        // collected) updates the list entry at pagerid, which OnClicks set to the same question
        // just before this call.
        if (LocalDataUtils.getInstance().isOffline(mSubCourseId)) {
            //离线做题
            int collectionState = LorvivoGetUtil.Collection(question, mSubCourseId, mPaperId);
            iproblemList.get(pagerid).setCollectionState(collectionState);
            if (collectionState == 1) {
                StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_selected);
                question_collection_linear_text.setText(getString(R.string.collection_cancel));
                ToastUtils.showShort("亲>_<,收藏成功！");
            } else {
                StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_normal);
                question_collection_linear_text.setText(getString(R.string.collection_add));
                ToastUtils.showShort("亲>_<,取消成功！");
            }
            spdialog.dismiss();
            return;
        }

        String chapterid = "";
        String paperId = "";
        // Only one of the two ids is sent. A null or 0 paper id sends the question's chapter id
        // and an empty paperId; otherwise it sends the paper id and an empty chapterId.
        if (mPaperId == null || mPaperId.equals(0)) {
            chapterid = question.getChapterId() + "";
        } else {
            paperId = mPaperId + "";
        }
        String courseId = LorvivoGetUtil.getCourseIdForApplication() + "";
        Map<String, String> params = new HashMap<>();
        params.put("subcourseId", mSubCourseId + "");
        params.put("courseId", courseId);
        params.put("chapterId", chapterid);
        params.put("paperId", paperId);
        params.put("questionLibId", question.getId() + "");
        // The parameters go through CommonEncryptionUtils before the request. The subscription is
        // registered with addSubscribe from the base activity.
        addSubscribe(HttpManager.getCkApi().updateCollectionState(CommonEncryptionUtils.getEncryptionMap(params)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<CourseCollectionBean>() {
            @Override
            protected void onFail(String errorMsg, int code, boolean isNetError) {
                // On failure the collection state and icon are left as they were; only a toast is
                // shown and the dialog is closed.
                ToastUtils.showShort(getString(R.string.collection_error));
                spdialog.dismiss();
            }

            @Override
            protected void onSuccess(CourseCollectionBean collectionBean) {
                // The server's returned state, not a local toggle, becomes the question's
                // collection state, and the icon follows it.
                iproblemList.get(pagerid).setCollectionState(collectionBean.getState());
                if (collectionBean.getState() == 1) {
                    StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_selected);
                    question_collection_linear_text.setText(getString(R.string.collection_cancel));
                } else {
                    StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_normal);
                    question_collection_linear_text.setText(getString(R.string.collection_add));
                }
                spdialog.dismiss();
            }
        }));

    }

    /**
     * 分页监听
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(final int position) {
            if (iproblemList.size() > position && iproblemList.get(position).getCollectionState() != null) {
                if (iproblemList.get(position).getCollectionState() == 1) {
                    StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_selected);
                    question_collection_linear_text.setText(getString(R.string.collection_cancel));
                } else {
                    setCollectionColor();
                    question_collection_linear_text.setText(getString(R.string.collection_add));
                }
            }
            LookerTest(position, true);
            if ((position + 1) == iproblemList.size()) {
                ToastUtils.showShort(getString(R.string.mian_last_question));
            }

        }

        // Scroll progress is not used.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Scroll state changes are not used.
        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    //已做题数
    private int yizuonum = 0;

}
