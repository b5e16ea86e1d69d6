/*
 * Runs one quiz session. It picks question ids either from the passed filter maps or from an id
 * string in the intent. It loads those questions from the local database when the subcourse is
 * offline, or from the network otherwise, and shows one fragment per question in a ViewPager. A
 * per-second chronometer counts elapsed seconds into longtime, which is sent with the saved
 * answers on submit. Submitting runs postPapers (a confirmation dialog) and then postShow (save or
 * upload), which opens a result screen with request code 6. A cancelled return from that screen
 * switches the pages into review mode through isSelect.
 */
package com.solladex.lorvivo.ui.activity.question.problem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.base.SkinBaseActivity;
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
import com.solladex.lorvivo.ui.dialog.QuestionSetUp;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SkinSPUtils;
import com.solladex.lorvivo.util.okhttp.OkHttpClientManager;
import com.solladex.lorvivo.util.ui.MapValueSorting;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.ClickUtil;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

import skin.support.SkinCompatManager;

/**
 * 做题页面
 */
public class ZproblemActivitySkin extends SkinBaseActivity implements View.OnClickListener {
    /**
     * Static and set in onCreate; clicks and the setup listener read its current item to decide
     * which fragment gets restyled.
     */
    public static ViewPager zuo_vPager;
    @BindView(R.id.test_ziti)
    TextView tvZiti;
    @BindView(R.id.test_setup_night_day)
    TextView tvSetUpNightOrDay;
    @BindView(R.id.wx_share)
    TextView tvWxShare;
    @BindView(R.id.question_all_bottom)
    LinearLayout question_all_bottom;
    @BindView(R.id.question_countdown_time)
    Chronometer question_countdown_time;
    @BindView(R.id.question_countdown)
    LinearLayout question_countdown;
    @BindView(R.id.question_answer_sheet)
    TextView question_answer_sheet;
    @BindView(R.id.question_finish_up_job)
    TextView question_finish_up_job;
    @BindView(R.id.question_error_correction)
    TextView question_error_correction;
    @BindView(R.id.question_view_resolution)
    TextView question_view_resolution;
    @BindView(R.id.question_collection_linear)
    LinearLayout question_collection_linear;
    /**
     * Question selection from the intent; loadingView reads its per-type maps and done ids, and
     * submit reads its subcourse and sub ids.
     */
    private Filter filter;
    /**
     * Upper bound on how many ids loadingView collects; it is lowered to the map size when
     * PaperStart is -1.
     */
    private int zuotinum;
    /**
     * Picks which filter map supplies ids: 1 to 5 pick the five typed maps, and any other value
     * falls to getSecrenmap.
     */
    private int txnum;
    private Chronometer test_time;// 时间
    private View test_post;// 开始暂停按钮
    /**
     * Shows the "current/total" page counter; clicking it opens the answer-sheet menu.
     */
    private TextView test_btnpagenum;// 共几页；
    /**
     * Built in createViewPagerFragments. A question whose type id is not 1 to 5 adds no fragment,
     * so indexes match iproblemList only when every type is in that range.
     */
    private ArrayList<Fragment> mViewPagerFragments;
    private FragmentPagerAdt fAdapter;
    private ImageView test_timeimg;
    private View zuoti_back;
    private TextView set_up;
    public QuestionSetUp onSetUp;
    /**
     * True while test_time is stopped by the pause button; page changes restart the clock but
     * leave this flag set.
     */
    private boolean isPaused = false;
    /**
     * Saved answers read in postPapers and passed to the save call in postShow.
     */
    private List<SaveProblem> spromlistAs;// 答案集合
    private Map<String, String> pMap = null;
    /**
     * -1 means skip chapter ids already done and stored locally; any other value means skip the
     * filter's done question ids.
     */
    private int PaperStart; // 是否从上次做到的地方开始做
    private View zuoti_bomtt;
    private View zuoti_ceshi;
    private TextView their_test;

    /**
     * Static; reset to null in onCreate so the answer-sheet buttons do nothing until
     * createViewPagerFragments builds a new menu.
     */
    public static ContactPopMenu coMenu;

    /**
     * Comma-separated question ids. When built by loadingView each id is followed by a comma, for
     * example "12,7,". It is sent as questionIds and saved with the paper.
     */
    private String questionstr = "";
    /**
     * Saved answers that getProblem searches; they come from the intent and are reloaded from
     * LocalDataUtils when the result screen returns cancelled.
     */
    private List<SaveProblem> savplm;

    /**
     * Loading dialog for the question fetch; postShow replaces it with one showing the submit
     * text.
     */
    private SpotsDialog spdialog;

    /**
     * 1: 是习题模拟, 2: 是正式考试,3:我的收藏
     */
    private int comeType;

    /**
     * Page index captured at the start of each click; initStyle runs before any click, so it uses
     * 0 there.
     */
    private int pagerid;

    private List<QuestionLib> iproblemList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorvivo_zuodome_groups);

        // Binding must follow setContentView so the BindView fields exist; setBottomTitle right
        // after depends on them.
        ButterKnife.bind(this);
        setBottomTitle();
        // getExtras is assumed non-null; a missing int key reads as 0.
        Bundle bundle = getIntent().getExtras();
        zuotinum = bundle.getInt("Zuotinum");
        txnum = bundle.getInt("Txnum");
        filter = (Filter) bundle.getSerializable("SelectMap");
        savplm = (List<SaveProblem>) bundle.getSerializable("SaveProblemList");
        PaperStart = bundle.getInt("PaperStart");
        questionstr = bundle.getString("Questionstr");
        comeType = bundle.getInt("ComeType");
        spdialog = new SpotsDialog(this, "题库加载中...");
        zuoti_bomtt = findViewById(R.id.zuoti_bomtt);
        zuoti_bomtt.setVisibility(View.GONE);
        zuoti_ceshi = findViewById(R.id.zuoti_ceshi);
        zuoti_ceshi.setVisibility(View.VISIBLE);
        their_test = findViewById(R.id.their_test);
        their_test.setVisibility(View.GONE);
        test_timeimg = findViewById(R.id.test_timeimg);
        test_btnpagenum = findViewById(R.id.test_btnpagenum);
        zuoti_back = findViewById(R.id.zuoti_back);
        zuo_vPager = findViewById(R.id.zuo_groupsViewPager);
        test_time = findViewById(R.id.test_time);
        test_post = findViewById(R.id.test_post);
        test_post.setVisibility(View.GONE);
        set_up = findViewById(R.id.test_setup);
        // Practice mode hides the finish button; onKeyDown also skips back-to-submit for this
        // type.
        if (comeType == 1) {
            question_finish_up_job.setVisibility(View.GONE);
        }
        set_up.setOnClickListener(this);
        zuoti_back.setOnClickListener(this);
        test_post.setOnClickListener(this);
        their_test.setOnClickListener(this);
        question_finish_up_job.setOnClickListener(this);
        test_btnpagenum.setOnClickListener(this);
        question_answer_sheet.setOnClickListener(this);
        question_error_correction.setOnClickListener(this);
        tvZiti.setOnClickListener(this);
        tvSetUpNightOrDay.setOnClickListener(this);
        tvWxShare.setOnClickListener(this);

        // The tick listener adds one per tick, so longtime is whole seconds since the page opened.
        // This clock is never stopped here, so longtime keeps growing while test_time is paused.
        question_countdown_time.setBase(SystemClock.elapsedRealtime());
        question_countdown_time.setFormat("%S");
        question_countdown_time.start();

        question_countdown_time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer arg0) {
                longtime++;
            }
        });
        // Clears any menu left in the static field from an earlier instance before loading.
        coMenu = null;
        // Loads before styling. On the offline path fragments exist by the time initStyle runs. On
        // the network path they are built later, so initStyle then only sets labels and the status
        // bar.
        loadingView();

        // Each setTextSizeOrMode call applies either a size (non-zero size) or a mode (size 0),
        // which is why styling makes two calls.
        initStyle();
    }

    private void initStyle() {
        //设定字体大小
        int textSize = SkinSPUtils.GetStoredDataInt("TextSize");
        // A stored 15 means standard size; any other stored value falls to 21.
        if (textSize == 15) {
            setTextSizeOrMode(pagerid, 15, false);
            tvZiti.setText("标准");
        } else {
            setTextSizeOrMode(pagerid, 21, false);
            tvZiti.setText("大号");
        }
        //设定 是否使用夜间模式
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

    @Override
    public void onClick(final View v) {
        // Recorded before the switch so the size toggle restyles the page now on screen.
        pagerid = zuo_vPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.test_post://开始暂停
                // isPaused is true while test_time is stopped. Pressing again restarts it.
                if (!isPaused) {
                    isPaused = true;
                    test_time.stop();
                    test_timeimg.setBackgroundResource(R.drawable.question_content_time_normal_night);
                } else {
                    isPaused = false;
                    test_time.start();
                    // Restart sets the base so the display shows longtime plus one second. For
                    // example, longtime 30 gives base = now - 31000 ms, shown as 00:31.
                    test_time.setBase(SystemClock.elapsedRealtime() - ((longtime * 1000) + 1000));
                    test_timeimg.setBackgroundResource(R.drawable.question_content_time_selected);
                    test_timeimg.setClickable(true);
                }
                break;
            case R.id.test_btnpagenum://菜单
            case R.id.question_answer_sheet:
                // Null until the questions have loaded.
                if (coMenu != null)
                    coMenu.showAsDropDown(v);
                break;
            case R.id.zuoti_back: // 返回
            case R.id.their_test: // 交卷
            case R.id.question_finish_up_job: // 交卷
                // Back and both submit buttons all open the confirmation dialog instead of leaving
                // at once.
                postPapers();
                break;
            case R.id.test_setup:
                if (onSetUp != null)
                    onSetUp.showAsDropDown(set_up);
                break;
            case R.id.test_setup_night_day: //日夜间模式
                if (!SkinSPUtils.getInstance().getNightMode()) {
                    // Stores the current skin name first so that switching back to day can reload
                    // it.
                    SkinSPUtils.getInstance().setCurSkin(SkinCompatManager.getInstance().getCurSkinName()).commitEditor();
                    SkinCompatManager.getInstance().loadSkin("night", 1); // 后缀加载
                    tvSetUpNightOrDay.setText("夜间");
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, true);
                    // The status bar colour is set 100 ms later, after the skin change.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //在这里写要设置沉浸式的窗口。（即，改变状态栏文字颜色。）
                            StatusBarCompat.setStatusBarColor(ZproblemActivitySkin.this, ZproblemActivitySkin.this.getResources().getColor(R.color.title_bg_17181A));
                        }
                    }, 100);
                } else {
                    // Leaving night mode reloads the saved skin, then restores the default theme.
                    SkinCompatManager.getInstance().loadSkin(SkinSPUtils.getInstance().getCurSkin());
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                    tvSetUpNightOrDay.setText("日间");
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //在这里写要设置沉浸式的窗口。（即，改变状态栏文字颜色。）
                            StatusBarCompat.setStatusBarColor(ZproblemActivitySkin.this, ZproblemActivitySkin.this.getResources().getColor(R.color.white));
                        }
                    }, 100);
                }
                SkinSPUtils.getInstance().setNightMode(!SkinSPUtils.getInstance().getNightMode()).commitEditor();
                break;
            case R.id.test_ziti://标准、大号（调节字体）
                // Returns early when ClickUtil reports the tap as not allowed.
                if (!ClickUtil.isFastClick()) return;
                // Toggles between 15 and 21 and stores the new size, so later pages and initStyle
                // read it.
                if (SkinSPUtils.GetStoredDataInt("TextSize") == 15) { // 标准
                    setTextSizeOrMode(pagerid, 21, false);
                    tvZiti.setText("大号");
                    SkinSPUtils.SetStoredData("TextSize", 21);
                } else {
                    setTextSizeOrMode(pagerid, 15, false);
                    tvZiti.setText("标准");
                    SkinSPUtils.SetStoredData("TextSize", 15);
                }
                break;
            case R.id.question_error_correction: //纠错
                // Feedback opens only when questions are loaded and the user is logged in.
                if (iproblemList != null && iproblemList.size() > 0 && CommonUtils.isLogin(this))
                    startActivity(new Intent(this, FeedBackAct.class));
                break;
            case R.id.wx_share:
                // Shares the id of the question on the current page, or of the first question when
                // the pager is null.
                int i = 0;
                if (zuo_vPager != null)
                    i = zuo_vPager.getCurrentItem();
                if (iproblemList != null && iproblemList.size() > 0)
                    LorvivoGetUtil.WXMiniProgramShare(this, "" + iproblemList.get(i).getId());
                break;
        }
    }

    /**
     * 加载布局
     */
    public void loadingView() {
        List<Integer> idList = new ArrayList<>();
        // No ids were passed in, so they are picked from a filter map chosen by txnum.
        if (questionstr == null || questionstr.equals("")) {
            Map<Integer, Integer> map = null;
            switch (txnum) {
                case 1:
                    map = filter.getTidanMap();
                    break;
                case 2:
                    map = filter.getTiduoMap();
                    break;
                case 3:
                    map = filter.getTipanMap();
                    break;
                case 4:
                    map = filter.getTibuMap();
                    break;
                case 5:
                    map = filter.getTijianeMap();
                    break;
                default:
                    map = filter.getSecrenmap();
                    break;

            }
            // Outside the -1 mode, the question ids the filter marks as done are removed from the
            // candidates.
            if (filter.getInforprobm() != null && filter.getInforprobm().getDidQuestionIds() != null && PaperStart != -1) {
                for (int i = 0; i < filter.getInforprobm().getDidQuestionIds().length; i++) {
                    map.remove(filter.getInforprobm().getDidQuestionIds()[i]);
                }
            } else if (PaperStart == -1) {
                // Clamped before removals, so the count is still bounded by the full map size.
                if (map.size() < zuotinum) {
                    zuotinum = map.size();
                }
                // Copy taken before removals so the full set can be restored.
                Map<Integer, Integer> mapBacK = new LinkedHashMap<Integer, Integer>();
                String didids = LocalDataUtils.getInstance().getDidChaptId(filter.getSubid());
                if (didids != null) {
                    mapBacK.putAll(map);
                    String[] strsql = didids.split(",");
                    for (int i = 0, size = strsql.length; i < size; i++) {
                        map.remove(Integer.valueOf(strsql[i]));
                    }
                    if (map.size() == 0) {
                        LocalDataUtils.getInstance().SaveDidChaptId(filter.getSubid(), null);
                        map = mapBacK;
                    }
                }
            }
            // Keys are ordered by the MapValueSorting comparator built on map; the loop then takes
            // them in that order.
            Map<Integer, Integer> map2 = new TreeMap<Integer, Integer>(new MapValueSorting(map));

            map2.putAll(map);
            for (Map.Entry<Integer, Integer> entry : map2.entrySet()) {
                questionstr += entry.getKey() + ",";
                idList.add(entry.getKey());
                // split drops the trailing empty piece, so the length counts ids taken. With
                // zuotinum 2, "12,7," gives 2 and stops. A zuotinum of 0 never matches, so all
                // keys are taken.
                if (questionstr.split(",").length == zuotinum) {
                    break;
                }
            }

        } else {
            // Empty pieces such as the one after a trailing comma are skipped; a non-numeric piece
            // makes parseInt throw.
            String[] idArray = questionstr.split(",");
            if (idArray != null && idArray.length != 0) {
                for (String strings : idArray) {
                    if (!TextUtils.isEmpty(strings))
                        idList.add(Integer.parseInt(strings));
                }
            }
        }
        // Reads filter.getInforprobm() on both branches, so filter and that value must be non-null
        // even when ids were passed in.
        if (LocalDataUtils.getInstance().isOffline(filter.getInforprobm().getSubcourseId())) {
            // Offline questions come from the local database; an empty result shows a toast and
            // closes the page.
            iproblemList = new QuestionDaoUtils().queryByIds(idList);
            if (iproblemList == null || iproblemList.isEmpty()) {
                ToastUtils.showShort("亲>_<,加载失败！");
                finish();
            } else
                createViewPagerFragments();
            return;
        }
        // With no network, nothing loads, the pager stays empty and no dialog is shown.
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("questionIds", questionstr);
            HttpManager.getCkApi().queryCourseExamList(CommonEncryptionUtils.getEncryptionMap(paramMap))
                    .compose(CkRxSchedulerHepler.<List<QuestionLib>>handleResult())
                    .subscribeWith(new CommonSubscriber<List<QuestionLib>>() {
                        @Override
                        protected void onFail(String msg, int errCode, boolean isNetError) {
                            // A failed fetch only closes the dialog; no fragments are built.
                            if (spdialog != null)
                                spdialog.dismiss();
                        }

                        @Override
                        protected void onSuccess(List<QuestionLib> problemLibs) {
                            iproblemList = problemLibs;
                            // Fragments are built only while the dialog reference is set; an empty
                            // result still builds an empty pager.
                            if (spdialog != null) {
                                if (iproblemList.isEmpty())
                                    iproblemList = new ArrayList<>();
                                createViewPagerFragments();
                                spdialog.dismiss();
                            }
                        }
                    });
            // Shown after the request is subscribed; the callbacks close it.
            spdialog.show();
        }
    }


    /**
     * Elapsed seconds counted by the countdown chronometer's ticks and sent as the paper time.
     */
    private int longtime = 0;
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            // Updates the counter, refreshes the selected page's answers and shows a toast on the
            // last page.
            test_btnpagenum.setText((arg0 + 1) + "/" + iproblemList.size());
            // With isPaused set, changing page starts test_time again.
            if (isPaused) test_time.start();
            lookerTest(arg0);
            if ((arg0 + 1) == iproblemList.size())
                ToastUtils.showShort(getString(R.string.mian_last_question));
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
    /**
     * Comma-separated type labels in page order, passed to the answer-sheet menu.
     */
    private StringBuffer questionType = new StringBuffer();
    /**
     * Wall-clock milliseconds at the moment the pages were built.
     */
    private long markTime = 0;
    /**
     * Counts short-answer questions (type 5); the count is sent with the paper.
     */
    private int anwerQuestionCount = 0;

    private void createViewPagerFragments() {
        // The "SaveProblem" cache entry is cleared before the new pages are built.
        ACacheUtil.getInstance().clearn("SaveProblem");
        mViewPagerFragments = new ArrayList<>();
        for (int i = 0; i < iproblemList.size(); i++) {
            String numIndex = (i + 1) + "/" + iproblemList.size();
            // Type ids 2 and 4 both use the multiple-choice fragment. Each fragment gets its
            // question, any saved answer from getProblem and its "n/total" label.
            if (iproblemList.get(i).getQuestionType().getId().equals(1)) {
                mViewPagerFragments.add(QuestionZtiSingleFragment.newInstance(iproblemList.get(i), getProblem(i), true, numIndex));
                questionType.append("单选,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(2)) {
                questionType.append("多选,");
                mViewPagerFragments.add(QuestionZtiMultipleFragment.newInstance(iproblemList.get(i), getProblem(i), true, numIndex));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(3)) {
                mViewPagerFragments.add(QuestionZtiJudgeFragment.newInstance(iproblemList.get(i), getProblem(i), true, numIndex));
                questionType.append("判断,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(4)) {
                mViewPagerFragments.add(QuestionZtiMultipleFragment.newInstance(iproblemList.get(i), getProblem(i), true, numIndex));
                questionType.append("不定项,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(5)) {
                anwerQuestionCount++;
                questionType.append("简答,");
                mViewPagerFragments.add(QuestionZtiAnswerFragment.newInstance(iproblemList.get(i), getProblem(i), true, numIndex));
            }
        }
        fAdapter = new FragmentPagerAdt(getSupportFragmentManager(), zuo_vPager, mViewPagerFragments);
        zuo_vPager.addOnPageChangeListener(onPageChangeListener);
        spdialog.dismiss();
        // A listener added to a ViewPager is not called for the page already showing, so page 0 is
        // fed in directly to set the counter and load its saved answer.
        onPageChangeListener.onPageSelected(0);

        markTime = System.currentTimeMillis();
        test_btnpagenum.setText("1/" + iproblemList.size());
        ACacheUtil.getInstance().clearn("SaveProblem");
        // Answer-sheet menu over all loaded questions; its click listener does nothing here.
        coMenu = new ContactPopMenu(this,
                iproblemList, questionType.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Settings popup whose mode and size choices restyle only the current page's fragment.
        onSetUp = new QuestionSetUp(this, new QuestionSetUp.SetUpListener() {

            @Override
            public void setMode(boolean isNigth) {
                setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, isNigth);
            }

            @Override
            public void selectTextSize(int size) {
                setTextSizeOrMode(zuo_vPager.getCurrentItem(), size, false);
            }

            // Opens feedback only for a logged-in user.
            public void clickSuggest() {
                if (CommonUtils.isLogin(ZproblemActivitySkin.this))
                    startActivity(new Intent(ZproblemActivitySkin.this, FeedBackAct.class));
            }
        });
    }

    /**
     * Restyles the fragment at item, matched by simple class name. A non-zero size sets the text
     * size, and a size of 0 applies nightmode instead. An out-of-range item or missing list does
     * nothing.
     */
    private void setTextSizeOrMode(int item, int size, boolean nightmode) {
        if (mViewPagerFragments != null && mViewPagerFragments.size() > item && mViewPagerFragments.get(item) != null) {
            if (mViewPagerFragments.get(item).getClass().getSimpleName().equals("QuestionZtiSingleFragment")) {
                QuestionZtiSingleFragment zsinfragment = (QuestionZtiSingleFragment) mViewPagerFragments.get(item);
                if (size != 0) {
                    zsinfragment.setTextSize(size);
                } else
                    zsinfragment.setMode(nightmode);
            } else if (mViewPagerFragments.get(item).getClass().getSimpleName().equals("QuestionZtiMultipleFragment")) {
                QuestionZtiMultipleFragment multiplefragment = (QuestionZtiMultipleFragment) mViewPagerFragments.get(item);
                if (size != 0) {
                    multiplefragment.setTextSize(size);
                } else
                    multiplefragment.setMode(nightmode);
            } else if (mViewPagerFragments.get(item).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                QuestionZtiAnswerFragment answerfragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(item);

                if (size != 0) {
                    answerfragment.setTextSize(size);
                } else
                    answerfragment.setMode(nightmode);
            } else if (mViewPagerFragments.get(item).getClass().getSimpleName().equals("QuestionZtiJudgeFragment")) {
                QuestionZtiJudgeFragment judgefragment = (QuestionZtiJudgeFragment) mViewPagerFragments.get(item);

                if (size != 0) {
                    judgefragment.setTextSize(size);
                } else
                    judgefragment.setMode(nightmode);
            }
        }
    }

    /**
     * 交卷
     */
    public void postPapers() {

        // Total loaded questions, 0 when nothing loaded.
        int truesize = iproblemList != null ? iproblemList.size() : 0;

        spromlistAs = LocalDataUtils.getInstance().getsetProblem();
        // Number of saved answers; the gap to the total drives which dialog appears.
        int m = spromlistAs != null ? spromlistAs.size() : 0;

        String title = "";
        String leftText = "";
        String rightText = "";

        CommonCenterPopup commonRxPopup = new CommonCenterPopup(this);
        // Nothing answered: the left button just closes. The right button saves any collected
        // items to the database, returns RESULT_OK and closes.
        if (m == 0) {
            title = getString(R.string.mian_test_believe);
            leftText = getString(R.string.mian_test_next);
            rightText = getString(R.string.mian_test_carryon);
            commonRxPopup.setLeftButtomClick(() -> finish());
            commonRxPopup.setRightButtomClick(() -> {
                if (LocalDataUtils.getInstance().getCollection() != null && !LocalDataUtils.getInstance().getCollection().isEmpty())
                    LorvivoGetUtil.SavaCollectionToDB(ZproblemActivitySkin.this, 2, filter.getInforprobm().getSubcourseId(), filter.getSubid(), 0);
                setResult(Activity.RESULT_OK);
                finish();
            });
        } else {
            // Unanswered count. For example, 20 questions with 15 saved gives n = 5, shown in the
            // title; the left button submits and the right one has an empty action.
            int n = truesize - m;
            if (n > 0) {
                title = "您还有<font color=\"#f2a501\">" + n + "</font>题没做，是否交卷?";
                leftText = getString(R.string.mian_finish_job);
                rightText = getString(R.string.mian_test_carryon);
                commonRxPopup.setLeftButtomClick(() -> {
                    postShow();
                });
                commonRxPopup.setRightButtomClick(() -> {

                });
            } else if (n == 0) {
                title = getString(R.string.mian_commit_Papers);
                rightText = getString(R.string.mian_finish_job);
                commonRxPopup.setLeftButtomClick(() -> {

                });
                commonRxPopup.setRightButtomClick(() -> {
                    postShow();
                });
            }
        }
        commonRxPopup.setTitle(title).setLeftText(leftText).setRightText(rightText);

        new XPopup.Builder(ZproblemActivitySkin.this)
                .asCustom(commonRxPopup)
                .show();
    }

    public void postShow() {
        // Offline papers are saved through the database call; success opens the result screen with
        // request code 6.
        if (LocalDataUtils.getInstance().isOffline(filter.getInforprobm().getSubcourseId())) {
            LorvivoGetUtil.SavaUserPapgerToDB(this, 2, filter.getInforprobm().getSubcourseId(), filter.getSubid(), 0, questionstr, longtime + "", true, spromlistAs, anwerQuestionCount, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    spdialog.dismiss();
                    // Either failure path offers to retry through submitAgain.
                    submitAgain();
                }

                @Override
                public void onResponse(final String response) {
                    spdialog.dismiss();
                    startActivityForResult(new Intent(ZproblemActivitySkin.this, PersonalIntelligenteActivity.class).putExtra("SubId", filter.getInforprobm().getSubcourseId()).putExtra("Message", response).putExtra("Charperid", filter.getSubid()), 6);
                }
            });
            return;
        }
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            // Online submit shows a new dialog and stops test_time before uploading; the offline
            // path leaves the clock running.
            spdialog = new SpotsDialog(this, getString(R.string.main_finish_job_loading));
            spdialog.show();
            test_time.stop();
            LorvivoGetUtil.SavaUserPapger(this, 2, filter.getInforprobm().getSubcourseId(), filter.getSubid(), 0, questionstr, longtime + "", true, spromlistAs, anwerQuestionCount, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    spdialog.dismiss();
                    submitAgain();
                }

                @Override
                public void onResponse(final String response) {
                    spdialog.dismiss();
                    // The result screen opens only for a non-empty response; an empty one just
                    // closes the dialog.
                    if (response != null && !response.equals(""))
                        startActivityForResult(new Intent(ZproblemActivitySkin.this, PersonalIntelligenteActivity.class).putExtra("SubId", filter.getInforprobm().getSubcourseId()).putExtra("Message", response).putExtra("Charperid", filter.getSubid()), 6);
                    if (spdialog.isShowing())
                        spdialog.dismiss();
                }
            });
        } else {
            // No network: a toast is shown and nothing is sent.
            ToastUtils.showShort(getString(R.string.not_connect));
            if (spdialog != null && spdialog.isShowing())
                spdialog.dismiss();
        }
    }

    private void submitAgain() {
        // Skips the dialog once the activity is closing, since a popup cannot be shown then.
        if (isFinishing()) return;
        CommonCenterPopup commonRxPopup = new CommonCenterPopup(ZproblemActivitySkin.this);
        commonRxPopup.setTitle(getString(R.string.main_finish_job_again));
        commonRxPopup.setLeftText("放弃");
        commonRxPopup.setRightText("继续交卷");
        // "放弃" closes the page; "继续交卷" retries postShow, which can lead here again on another
        // failure.
        commonRxPopup.setLeftButtomClick(() -> finish());
        commonRxPopup.setRightButtomClick(() -> {
            postShow();
        });
        new XPopup.Builder(ZproblemActivitySkin.this)
                .asCustom(commonRxPopup)
                .show();
    }

    /**
     * 对题目加载答案
     *
     * @param i
     */
    public void lookerTest(int i) {
        // Loads any saved answer into the fragment at i, then always calls refreshView with
        // isSelect so review mode takes effect. Other pages are handled as they are selected.
        if (mViewPagerFragments != null && mViewPagerFragments.size() > i && mViewPagerFragments.get(i) != null) {
            if (mViewPagerFragments.get(i).getClass().getSimpleName().equals("QuestionZtiSingleFragment")) {
                QuestionZtiSingleFragment zsinfragment = (QuestionZtiSingleFragment) mViewPagerFragments.get(i);
                if (getProblem(i) != null) {
                    zsinfragment.saveplm = getProblem(i);
                    zsinfragment.reFragmentView();
                }
                zsinfragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(i).getClass().getSimpleName().equals("QuestionZtiMultipleFragment")) {
                QuestionZtiMultipleFragment multiplefragment = (QuestionZtiMultipleFragment) mViewPagerFragments.get(i);
                if (getProblem(i) != null) {
                    multiplefragment.saveplm = getProblem(i);
                    multiplefragment.reFragmentView();
                }
                multiplefragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(i).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                QuestionZtiAnswerFragment answerfragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(i);
                if (getProblem(i) != null) {
                    answerfragment.saveplm = getProblem(i);
                    answerfragment.reFragmentView();
                }
                answerfragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(i).getClass().getSimpleName().equals("QuestionZtiJudgeFragment")) {
                QuestionZtiJudgeFragment judgefragment = (QuestionZtiJudgeFragment) mViewPagerFragments.get(i);
                if (getProblem(i) != null) {
                    judgefragment.saveplm = getProblem(i);
                    judgefragment.reFragmentView();
                }
                judgefragment.refreshView(isSelect);
            }
        }
    }

    /**
     * False while answering; set true when the result screen returns cancelled, switching pages to
     * review.
     */
    private boolean isSelect = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result reloads saved answers and hides the submit, timer and bottom
        // controls. Back then closes directly, and the current page is refreshed in review mode.
        if (requestCode == 6 && resultCode == Activity.RESULT_CANCELED) {
            savplm = LocalDataUtils.getInstance().getsetProblem();
            their_test.setVisibility(View.INVISIBLE);
            test_time.setVisibility(View.INVISIBLE);
            test_timeimg.setVisibility(View.INVISIBLE);
            zuoti_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZproblemActivitySkin.this.finish();
                }
            });
            isSelect = true;
            lookerTest(zuo_vPager.getCurrentItem());
            question_all_bottom.setVisibility(View.INVISIBLE);
            question_finish_up_job.setVisibility(View.INVISIBLE);
        } else if (requestCode == 6 && resultCode == 9) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside practice mode, a back press while a submit control is visible opens the submit
        // dialog and consumes the key. Once review hides those controls, back behaves normally.
        if (comeType != 1) {
            if ((their_test.getVisibility() == View.VISIBLE
                    || question_finish_up_job.getVisibility() == View.VISIBLE)
                    && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                postPapers();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Linear search by question id using equals. It returns null when there is no saved list or no
     * match; i must be a valid index into iproblemList.
     */
    public SaveProblem getProblem(int i) {
        List<SaveProblem> savepromList = savplm;
        if (savepromList == null)
            return null;
        for (SaveProblem saveProblem : savepromList) {
            if (saveProblem.getDidQuestionId().equals(iproblemList.get(i).getId())) {
                return saveProblem;
            }
        }
        return null;
    }

    // 设置底部布局
    private void setBottomTitle() {
        // Analysis and collection controls are hidden on this page.
        question_view_resolution.setVisibility(View.GONE); // 解析
        question_collection_linear.setVisibility(View.GONE); // 收藏
    }

}
