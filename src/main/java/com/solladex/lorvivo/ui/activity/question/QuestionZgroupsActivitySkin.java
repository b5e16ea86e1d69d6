/*
 * An Android screen that shows a set of practice questions as swipeable pages, one fragment per
 * question, and sends the user's answers for marking. onCreate reads the launch extras and a list
 * handed over through IntentDataHelper. loadingView then collects the question ids and loads the
 * questions, from the local database for an offline course or from the network otherwise;
 * createViewPagerFragments turns them into pages and builds the answer-sheet and settings popups.
 * Every submit action goes through postTexstPapers and postPapers to a result screen started with
 * request code 6, and onActivityResult uses that screen's result to switch this one into review
 * mode. Text size, day/night skin, the analysis toggle and the favourite state are applied only to
 * the page currently shown.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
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
import com.solladex.lorvivo.ui.dialog.QuestionSetUp;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SkinSPUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.okhttp.OkHttpClientManager;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

import skin.support.SkinCompatManager;

/**
 * Extends SkinBaseActivity, whose inherited addSubscribe holds the Rx subscriptions for the
 * question request and the favourite request.
 */
public class QuestionZgroupsActivitySkin extends SkinBaseActivity {
    private static final String TAG = "TAG";
    /**
     * Answer-sheet popup. It is public and static, nulled in onCreate and rebuilt only after the
     * questions load, so until then the answer-sheet button does nothing.
     */
    public static ContactPopMenu coMenu;
    /**
     * Pager holding one fragment per typed question. It is public and static; onDestroy nulls it,
     * together with coMenu, only while it still refers to this activity's own pager, so a newer
     * instance that has replaced it keeps its own.
     */
    public static ViewPager zuo_vPager;
    /**
     * Pages in build order. Questions without a type get no page, so an index here lines up with
     * iproblemList only while no question was skipped.
     */
    private ArrayList<Fragment> mViewPagerFragments;
    private FragmentPagerAdt fAdapter;
    /**
     * Questions of this session, filled from the database or the network response. It stays null
     * until loading finishes, which is why most handlers check it first.
     */
    private List<QuestionLib> iproblemList;
    private Map<String, String> pMap = null;
    /**
     * Saved answers, read again on each submit; the number of saved answers is taken as the number
     * of answered questions.
     */
    private List<SaveProblem> spromlistAs;
    /**
     * zuotinum is the requested number of questions, capped at the size of the filter map.
     * PaperStart is the page to open, where -1 means the first page.
     */
    private int zuotinum, PaperStart;
    /**
     * True while the analysis is shown. It is passed to every fragment's refreshView, so pages
     * refreshed later follow the same setting.
     */
    private boolean isSelect = false;
    private Filter filter;
    /**
     * Taken from the extras and passed unchanged to the result screen.
     */
    private int tryagain = 0;
    /**
     * Start time in milliseconds, recorded in onCreate; postPapers subtracts it from the current
     * time to get the time spent.
     */
    private long isTimeOut;
    /**
     * Entries handed over by the caller; a question whose id matches an entry's question id is
     * marked as favourited when the pages are built.
     */
    private List<WrongOrColltion> wrquList;
    private SpotsDialog spdialog;
    /**
     * Comma-separated question ids with a trailing comma, for example "3,8,". It is sent as
     * questionIds when loading online and passed again with the submitted paper.
     */
    private String questionstr = "";
    /**
     * Set by the page listener when the last page is selected; postTexstPapers reads it to decide
     * whether a short-answer last question must be submitted first.
     */
    private boolean isLastQuestion = false;
    //用户当前做题的模板，为了防止做错题再取pager取错
    private int pagerid;
    /**
     * 题目类型
     */
    private StringBuffer questionType = new StringBuffer();
    /**
     * Set to the time at which the pages finish building.
     */
    private long markTime = 0;
    /**
     * Incremented once for each type-5 question while the pages are built, then passed along with
     * the submitted paper.
     */
    private int anwerQuestionCount = 0;//主观题总数量
    private String courseName;
    /**
     * Settings popup built together with the pages. Its callbacks apply a text size or a mode to
     * the page currently shown.
     */
    public QuestionSetUp onSetUp;

    /**
     * 收藏
     */
    @BindView(R.id.question_collection_linear)
    LinearLayout question_collection_linear;
    @BindView(R.id.question_collection_linear_img)
    ImageView question_collection_linear_img;
    @BindView(R.id.question_collection_linear_text)
    TextView question_collection_linear_text;
    /**
     * 结束答题
     */

    @BindView(R.id.question_finish_up_job)
    TextView question_finish_up_job;
    /**
     * 解析
     */
    @BindView(R.id.question_view_resolution)
    TextView question_view_resolution;
    @BindView(R.id.question_error_correction)
    TextView question_error_correction;

    /**
     * 隐藏后面的返回按钮
     */
    @BindView(R.id.zuoti_bomtt)
    RelativeLayout zuoti_bomtt;
    /**
     * Its text colour follows the mode: a muted green at night, dark grey by day.
     */
    @BindView(R.id.question_countdown_time)
    TextView question_countdown_time;
    /**
     * Label showing the current mode, 夜间 or 日间.
     */
    @BindView(R.id.test_setup_night_day)
    TextView tvSetUpNightOrDay;
    /**
     * Label showing the current text size, 标准 for 15 or 大号 for 21.
     */
    @BindView(R.id.test_ziti)
    TextView tvZiti;
    @BindView(R.id.wx_share)
    TextView tvWxShare;
    @BindView(R.id.ll_day_night_bg)
    LinearLayout llDayNightBG;
    @BindView(R.id.iv_select_day_night)
    ImageView ivSelectDayOrNight;
    @BindView(R.id.iv_select_ziti)
    ImageView ivSelectZiti;
    @BindView(R.id.iv_select_share)
    ImageView ivSelectShare;
    /**
     * Back button. In review mode onActivityResult replaces its bound click handling with a plain
     * finish, so it no longer submits.
     */
    @BindView(R.id.zuoti_back)
    RelativeLayout zuoti_back;

    /**
     * Order matters here: the no-title feature must be requested before the content view is set,
     * and ButterKnife.bind must run before setBottomTitle, which touches bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorvivo_zuodome_groups);
        ButterKnife.bind(this);
        setBottomTitle();
        isTimeOut = System.currentTimeMillis();
        Bundle bundle = getIntent().getExtras();
        zuotinum = bundle.getInt("Zuotinum");
        filter = (Filter) bundle.getSerializable("SelectMap");
        PaperStart = bundle.getInt("PaperStart");
        questionstr = bundle.getString("Questionstr");
        tryagain = bundle.getInt("TryAgain");
        // Read before release() is called further down, which must come after this line.
        wrquList = (List<WrongOrColltion>) IntentDataHelper.getInstance().get("WrongOrColltionList");
        courseName = bundle.getString("CourseName");
        Log.d(TAG, "onCreate: " + courseName);
        IntentDataHelper.getInstance().release();
        mViewPagerFragments = new ArrayList<>();
        // Cleared so the answer-sheet button cannot open a popup left over from an earlier
        // instance before this one builds its own.
        coMenu = null;
        zuo_vPager = findViewById(R.id.zuo_groupsViewPager);
        spdialog = new SpotsDialog(this, getString(R.string.mian_out_of_question));
        // On the offline path, loadingView builds the pages synchronously, so initStyle can style
        // page 0. On the network path the page list is still empty at this point, and initStyle's
        // calls to setTextSizeOrMode do nothing.
        loadingView();
        initView();
        initStyle();
    }

    /**
     * Applies the stored text size and mode to page pagerid, which is 0 at startup. Any stored
     * size other than 15, including none, is treated as the large size 21.
     */
    private void initStyle() {
        if (SkinSPUtils.GetStoredDataInt("TextSize") == 15) {
            // 标准
            setTextSizeOrMode(pagerid, 15, false);
            tvZiti.setText("标准");
        } else {
            setTextSizeOrMode(pagerid, 21, false);
            tvZiti.setText("大号");
        }
        if (SkinSPUtils.getInstance().getNightMode()) {
            // 当前为夜间模式
            tvSetUpNightOrDay.setText("夜间");
            question_countdown_time.setTextColor(Color.parseColor("#89A79F"));
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.title_bg_17181A));
            setTextSizeOrMode(pagerid, 0, true);
        } else {
            // 当前为日间模式
            tvSetUpNightOrDay.setText("日间");
            question_countdown_time.setTextColor(Color.parseColor("#333333"));
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            setTextSizeOrMode(pagerid, 0, false);
        }
    }

    /**
     * 设置收藏选中状态颜色
     */
    private void setCollectionColor() {
        // Shows the not-favourited icon in the variant for the current mode. The favourited icon
        // is the same drawable in both modes.
        if (SkinSPUtils.getInstance().getNightMode()) {
            // 夜间
            StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_normal_to_night);
        } else {

            // 日间
            StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_normal);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Hides the bottom bar that holds the extra back button.
        zuoti_bomtt.setVisibility(View.GONE);
    }

    /**
     * Handles every bound button. pagerid is refreshed from the pager first, so each branch acts
     * on the page the user can see.
     */
    @OnClick({R.id.wx_share, R.id.zuoti_back, R.id.test_ziti, R.id.test_setup_night_day, R.id.question_collection_linear, R.id.question_error_correction, R.id.question_finish_up_job, R.id.question_view_resolution, R.id.question_answer_sheet})
    public void OnClicks(View view) {
        // 当前做题的模板，为了防止做错题再取pager取错

        pagerid = zuo_vPager.getCurrentItem();
        Log.d(TAG, "OnClicks: " + pagerid);
        switch (view.getId()) {
            // 分享
            case R.id.wx_share:
                // Falls back to index 0 when the pager has been cleared. The id of the question at
                // that index is sent to the mini-program share helper.
                int pos = 0;
                if (zuo_vPager != null) {
                    pos = zuo_vPager.getCurrentItem();
                }
                if (iproblemList != null && iproblemList.size() > 0) {
                    LorvivoGetUtil.WXMiniProgramShare(this, iproblemList.get(pos).getId() + "");
                }
                break;
            // 返回
            case R.id.zuoti_back:
                // Back goes through the same submit flow as the finish button.
                postTexstPapers();
                break;
            // Toggles between 15 and 21, restyles only the current page and stores the new value;
            // initStyle reads it back later.
            case R.id.test_ziti:
                // 设置字号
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
            // Switching to night first stores the current skin name, so that switching back to day
            // can load it again.
            case R.id.test_setup_night_day:
                // 夜间白天模式切换
                if (!SkinSPUtils.getInstance().getNightMode()) {
                    // 切到夜间模式，记录当前皮肤名字
                    SkinSPUtils.getInstance().setCurSkin(SkinCompatManager.getInstance().getCurSkinName()).commitEditor();
                    // Loads the built-in skin named "night".
                    SkinCompatManager.getInstance().loadSkin("night", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                    tvSetUpNightOrDay.setText("夜间");
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, true);
                    if (iproblemList != null && iproblemList.size() > zuo_vPager.getCurrentItem() && iproblemList.get(zuo_vPager.getCurrentItem()).getCollectionState() != null) {
                        //设置收藏图标
                        //如果已被收藏
                        if (iproblemList.get(zuo_vPager.getCurrentItem()).getCollectionState().equals(1)) {
                            question_collection_linear_img.setImageResource(R.drawable.question_content_collection_selected);
                            question_collection_linear_text.setText(getString(R.string.collection_cancel));
                        } else {
                            question_collection_linear_img.setImageResource(R.drawable.question_content_collection_normal_to_night);
                        }
                    }
                    // The status bar colour is applied 100 ms after the skin load starts, not at
                    // once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StatusBarCompat.setStatusBarColor(QuestionZgroupsActivitySkin.this, getResources().getColor(R.color.title_bg_17181A));
                        }
                    }, 100);
                } else {
                    // 切到日间模式
                    SkinCompatManager.getInstance().loadSkin(SkinSPUtils.getInstance().getCurSkin());
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                    tvSetUpNightOrDay.setText("日间");
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, false);
                    if (iproblemList != null && iproblemList.size() > zuo_vPager.getCurrentItem() && iproblemList.get(zuo_vPager.getCurrentItem()).getCollectionState() != null) {
                        //如果已被收藏
                        if (iproblemList.get(zuo_vPager.getCurrentItem()).getCollectionState().equals(1)) {
                            question_collection_linear_img.setImageResource(R.drawable.question_content_collection_selected);
                            question_collection_linear_text.setText(getString(R.string.collection_cancel));
                        } else {
                            question_collection_linear_img.setImageResource(R.drawable.question_content_collection_normal);
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StatusBarCompat.setStatusBarColor(QuestionZgroupsActivitySkin.this, getResources().getColor(R.color.white));
                        }
                    }, 100);
                }
                // The stored flag is flipped only after the branch has run, so both branches above
                // read the old value.
                SkinSPUtils.getInstance().setNightMode(!SkinSPUtils.getInstance().getNightMode()).commitEditor();
                break;
            // Passes paper id 0, which makes dealCollection send the question's chapter id instead
            // of a paper id.
            case R.id.question_collection_linear:
                //修改课程收藏
                spdialog.setTitlestr(getString(R.string.main_data_processing));
                spdialog.show();
                if (iproblemList != null) {
                    if (iproblemList.size() > pagerid) {
                        dealCollection(iproblemList.get(pagerid), filter.getInforprobm().getSubcourseId(), 0);
                    }

                }
                break;
            // Opens feedback only when questions are loaded and CommonUtils.isLogin allows it.
            case R.id.question_error_correction:
                //纠错
                if (iproblemList != null && iproblemList.size() > 0) {
                    if (CommonUtils.isLogin(this)) {
                        startActivity(new Intent(this, FeedBackAct.class));
                    }
                }
                break;
            case R.id.question_finish_up_job:
                //完成答题
                postTexstPapers();
                break;
            // Flips isSelect and refreshes only the current page; other pages pick up the new flag
            // when the page listener refreshes them on selection.
            case R.id.question_view_resolution:
                if (!isSelect) {
                    question_view_resolution.setText(getString(R.string.analysis_close));
                    isSelect = true;
                } else {
                    question_view_resolution.setText(getString(R.string.analysis_look));
                    isSelect = false;
                }
                lookerTest(pagerid, false);
                break;
            // Does nothing until createViewPagerFragments has built coMenu.
            case R.id.question_answer_sheet:
                if (null != coMenu) {
                    coMenu.showAsDropDown(view);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Request code 6 is the result screen started by postPapers. Result code 0, the value of
     * RESULT_CANCELED, turns this screen into review mode: the submit controls are hidden,
     * correction and favourite are shown, Back just finishes, and the analysis is forced on for
     * the current page. Result code 9 closes this screen as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6 && resultCode == 0) {
            question_finish_up_job.setVisibility(View.GONE);
            question_view_resolution.setVisibility(View.GONE);
            if (null != coMenu) {
                coMenu.hideSubmitBtn();
            }
            question_error_correction.setVisibility(View.VISIBLE);
            question_collection_linear.setVisibility(View.VISIBLE);
            zuoti_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            isSelect = true;
            pagerid = zuo_vPager.getCurrentItem();
            lookerTest(pagerid, false);
        } else if (requestCode == 6 && resultCode == 9) {
            finish();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While the finish button is visible, Back submits instead of leaving. Once review mode hides
     * that button, Back behaves as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (question_finish_up_job.getVisibility() == View.VISIBLE) {
            if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                    && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                postTexstPapers();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Comparing against this activity's own pager means statics already replaced by a newer
     * instance are left alone.
     */
    @Override
    protected void onDestroy() {
        if (zuo_vPager == findViewById(R.id.zuo_groupsViewPager)) {
            zuo_vPager = null;
            coMenu = null;
        }
        super.onDestroy();
    }

    /**
     * 根据数量加载数据
     */
    public void loadingView() {
        // Builds idList, and questionstr when it is empty, from one of two sources. An empty
        // questionstr means the ids come from the filter's map; otherwise the given string is
        // parsed.
        List<Integer> idList = new ArrayList<>();
        if (questionstr.equals("")) {
            // Without a filter nothing loads and no pages appear.
            if (filter == null) return;
            Map<Integer, Integer> sMap;
            sMap = new HashMap<>();
            if (filter.getSecrenmap() != null) {
                sMap = filter.getSecrenmap();
            }
            // Caps the count at the number of available questions, for example a request for 20
            // with 12 map entries gives 12.
            if (sMap.size() < zuotinum) {
                zuotinum = sMap.size();
            }
            Map<Integer, Integer> map = new HashMap<>();
            // 判断是否是从已做到的地方开始
            if (LocalDataUtils.getInstance().getDidChaptId(filter.getSubid()) != null) {
                map.putAll(sMap);
                if (sMap.size() == 0) {
                    LocalDataUtils.getInstance().SaveDidChaptId(filter.getSubid(), null);
                    sMap = map;
                }
            }
            // Ids are taken in the map's own iteration order, and each one is appended to
            // questionstr and to idList.
            Iterator<Map.Entry<Integer, Integer>> iterator = sMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> subid = iterator.next();
                questionstr += subid.getKey() + ",";
                idList.add(subid.getKey());
                // 取够题目数量后停止
                if (questionstr.split(",").length == zuotinum) {
                    break;
                }
            }
        } else {
            // Empty pieces are skipped, so "5,9," yields ids 5 and 9. Integer.parseInt throws on a
            // piece that is not a number.
            String[] cha = questionstr.split(",");
            if (null != cha && cha.length != 0) {
                for (String ca : cha) {
                    if (!TextUtils.isEmpty(ca)) {
                        int id = Integer.parseInt(ca);
                        idList.add(id);
                    }
                }
            }
        }
        // Offline courses read the questions from the local database by id and build the pages
        // straight away.
        if (LocalDataUtils.getInstance().isOffline(filter.getInforprobm().getSubcourseId())) {
            // 如果是已缓存就读取缓存里面的资源
            QuestionDaoUtils dao = new QuestionDaoUtils();
            iproblemList = dao.queryByIds(idList);
            createViewPagerFragments();
        } else {
            // With no network this returns quietly and leaves the pager empty.
            if (!LorvivoGetUtil.isNetWorkConnected(this)) return;
            if (!questionstr.equals("")) {
                spdialog.show();
                Map<String, Object> paramsMap = new HashMap<>();
                Log.d(TAG, "loadingView: " + questionstr);
                paramsMap.put("questionIds", questionstr);
                // Parameters are passed through CommonEncryptionUtils before the request. On
                // success the pages are built on the callback; on failure the error text is shown
                // as a toast.
                addSubscribe(HttpManager.getCkApi().queryCourseExamList(CommonEncryptionUtils.getEncryptionMap(paramsMap)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<QuestionLib>>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        Toast.makeText(QuestionZgroupsActivitySkin.this, errorMsg, Toast.LENGTH_SHORT).show();
                        if (spdialog != null) {
                            spdialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(List<QuestionLib> questionLibList) {
                        iproblemList = questionLibList;
                        if (spdialog != null) {
                            // spdialog is created in onCreate before loadingView runs, so this
                            // check passes and the pages get built.
                            createViewPagerFragments();
                            spdialog.dismiss();
                        }
                    }
                }));
            }

        }


    }

    /**
     * 给fragment赋数据
     */
    private void createViewPagerFragments() {
        // Runs once per load, either synchronously on the offline path or from the network
        // callback. It marks favourites, builds the pages and the type labels, selects the start
        // page, then creates both popups.
        ACacheUtil.getInstance().clearn("SaveProblem");
        int len = iproblemList.size();
        for (int i = 0; i < len; i++) {
            // Compares every question with every handed-over entry; any match sets collection
            // state 1.
            if (wrquList != null) {
                for (int j = 0; j < wrquList.size(); j++) {
                    if (iproblemList.get(i).getId().equals(wrquList.get(j).getQuestionLibId())) {
                        iproblemList.get(i).setCollectionState(1);
                    }
                }
            }

            // The indicator counts over the whole list, including skipped questions, so the third
            // of ten questions shows "3/10".
            final String pageIndicatorStr = (i + 1) + "/" + iproblemList.size();
            if (iproblemList.get(i).getQuestionType() == null) {
                // A question with no type adds no page and is skipped.
                continue;
            }
            // Type ids map to pages as follows: 1 is single choice, 2 and 4 share the
            // multiple-choice fragment, 3 is judgement, and 5 is short answer. Any other id adds
            // neither a page nor a type label.
            if (iproblemList.get(i).getQuestionType().getId().equals(1)) {
                mViewPagerFragments.add(QuestionZtiSingleFragment.newInstance(iproblemList.get(i), null, false, pageIndicatorStr));
                questionType.append(getString(R.string.main_radio));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(2)) {
                questionType.append(getString(R.string.main_multiple_choices));
                mViewPagerFragments.add(QuestionZtiMultipleFragment.newInstance(iproblemList.get(i), null, false, pageIndicatorStr));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(3)) {
                mViewPagerFragments.add(QuestionZtiJudgeFragment.newInstance(iproblemList.get(i), null, false, pageIndicatorStr));
                questionType.append(getString(R.string.main_judgment));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(4)) {
                mViewPagerFragments.add(QuestionZtiMultipleFragment.newInstance(iproblemList.get(i), null, false, pageIndicatorStr));
                questionType.append(getString(R.string.main_uncertainty));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(5)) {
                anwerQuestionCount++;
                questionType.append(getString(R.string.main_short_answer));
                mViewPagerFragments.add(QuestionZtiAnswerFragment.newInstance(iproblemList.get(i), null, false, pageIndicatorStr));
            }
        }
        fAdapter = new FragmentPagerAdt(getSupportFragmentManager(), zuo_vPager, mViewPagerFragments);
        zuo_vPager.addOnPageChangeListener(onPageChangeListener);
        // A start index above the list size is pulled back to the last index, so 12 with ten
        // questions becomes 9.
        if (PaperStart != -1) {
            if (PaperStart > iproblemList.size()) {
                PaperStart = iproblemList.size() - 1;
            }
            // The listener is called directly because setting the pager to the item it already
            // shows, such as 0 on a fresh pager, does not notify listeners. Without this call the
            // first page would get no favourite state and no refresh.
            onPageChangeListener.onPageSelected(PaperStart);
            zuo_vPager.setCurrentItem(PaperStart);
        } else {
            onPageChangeListener.onPageSelected(0);
            zuo_vPager.setCurrentItem(0);
        }
        markTime = System.currentTimeMillis();
        // 标题列表
        coMenu = new ContactPopMenu(this, iproblemList, questionType.toString(), filter.getSubid(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击提交按钮
                postTexstPapers();
            }
        });
        // 设置&意见
        onSetUp = new QuestionSetUp(this, new QuestionSetUp.SetUpListener() {
            @Override
            public void selectTextSize(int size) {
                // 选择字号
                setTextSizeOrMode(zuo_vPager.getCurrentItem(), size, false);
            }

            @Override
            public void clickSuggest() {
                // 点击建议
                if (CommonUtils.isLogin(QuestionZgroupsActivitySkin.this)) {
                    startActivity(new Intent(QuestionZgroupsActivitySkin.this, FeedBackAct.class));
                }
            }

            @Override
            public void setMode(boolean isNight) {
                // 设置模式 isNight true 为夜间
                setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, isNight);
            }
        });
    }

    /**
     * 字号 模式 更改
     *
     * @param position
     * @param size
     */
    private void setTextSizeOrMode(int position, int size, boolean isNight) {
        // A non-zero size sets the text size and ignores isNight; a size of 0 applies the mode
        // instead. The fragment is chosen by class simple name, only the page at position changes,
        // and an out-of-range position is ignored.
        if (mViewPagerFragments != null && mViewPagerFragments.size() > position) {
            if (mViewPagerFragments.get(position) != null) {
                if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiSingleFragment")) {
                    QuestionZtiSingleFragment questionZtiSingleFragment = (QuestionZtiSingleFragment) mViewPagerFragments.get(position);
                    if (size != 0) {
                        questionZtiSingleFragment.setTextSize(size);
                    } else {
                        questionZtiSingleFragment.setMode(isNight);
                    }
                } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiMultipleFragment")) {
                    QuestionZtiMultipleFragment questionZtiMultipleFragment = (QuestionZtiMultipleFragment) mViewPagerFragments.get(position);
                    if (size != 0) {
                        questionZtiMultipleFragment.setTextSize(size);
                    } else {
                        questionZtiMultipleFragment.setMode(isNight);
                    }
                } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                    QuestionZtiAnswerFragment questionZtiAnswerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(position);
                    if (size != 0) {
                        questionZtiAnswerFragment.setTextSize(size);
                    } else {
                        questionZtiAnswerFragment.setMode(isNight);
                    }
                } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiJudgeFragment")) {
                    QuestionZtiJudgeFragment questionZtiJudgeFragment = (QuestionZtiJudgeFragment) mViewPagerFragments.get(position);
                    if (size != 0) {
                        questionZtiJudgeFragment.setTextSize(size);
                    } else {
                        questionZtiJudgeFragment.setMode(isNight);
                    }
                }
            }
        }
    }

    /**
     * Submits the saved answers. A null answer list or null questions shows a not-connected toast,
     * and an empty answer list finishes with RESULT_OK. Otherwise an offline course saves to the
     * local database and a connected online course posts to the server; both open the result
     * screen with request code 6 on success and fall back to submitAgain on error.
     */
    public void postPapers() {

        // The milliseconds since onCreate. It is sent in
        // seconds, e.g. 95000 ms becomes "95".
        long usedTime = System.currentTimeMillis() - isTimeOut;
        List<SaveProblem> saveProblems = LocalDataUtils.getInstance().getsetProblem();
        if (saveProblems != null && iproblemList != null) {

            if (saveProblems.size() > 0) {
                if (spdialog != null) {
                    spdialog.setTitlestr(getString(R.string.evaluation_result));
                    spdialog.show();
                }

                // The offline save passes the same arguments as the online call, and the result
                // screen is told the data is offline through the isOffline extra.
                if (LocalDataUtils.getInstance().isOffline(filter.getInforprobm().getSubcourseId())) {
                    // 保存答案
                    LorvivoGetUtil.SavaUserPapgerToDB(this, 1, filter.getInforprobm().getSubcourseId(), filter.getSubid(), 0, questionstr, usedTime / 1000 + "", true, saveProblems, anwerQuestionCount, new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                            spdialog.dismiss();
                            submitAgain();
                        }

                        @Override
                        public void onResponse(String response) {
                            spdialog.dismiss();
                            startActivityForResult(new Intent(QuestionZgroupsActivitySkin.this, PersonalIntelligenteActivity.class).putExtra("SubId", filter.getInforprobm().getSubcourseId()).putExtra("Message", response).putExtra("Charperid", filter.getSubid()).putExtra("TryAgain", tryagain).putExtra("isOffline", true), 6);
                        }
                    });
                } else {
                    if (LorvivoGetUtil.isNetWorkConnected(this)) {
                        LorvivoGetUtil.SavaUserPapger(this, 1, filter.getInforprobm().getSubcourseId(), filter.getSubid(), 0, questionstr, usedTime / 1000 + "", true, saveProblems, anwerQuestionCount, new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception exception) {
                                spdialog.dismiss();
                                submitAgain();
                            }

                            @Override
                            public void onResponse(String response) {
                                spdialog.dismiss();
                                // An empty response counts as a failure: an error toast is shown
                                // and this screen stays open.
                                if (response != null && !response.equals("")) {
                                    startActivityForResult(new Intent(QuestionZgroupsActivitySkin.this, PersonalIntelligenteActivity.class).putExtra("SubId", filter.getInforprobm().getSubcourseId()).putExtra("Message", response).putExtra("Charperid", filter.getSubid()).putExtra("TryAgain", tryagain), 6);
                                    // Posts "refreshTk" on EventBus so that subscribers refresh
                                    // after a successful submit.
                                    EventBus.getDefault().post(new MessageEvent("refreshTk"));

                                } else {
                                    ToastUtils.showShort(getString(R.string.submit_papers_error));
                                }
                                if (spdialog.isShowing()) {
                                    spdialog.dismiss();
                                }
                            }
                        });

                    } else {
                        // Without a network the answers are not sent, and the screen closes after
                        // the toast.
                        ToastUtils.showShort(getString(R.string.submit_papers_error));
                        finish();
                    }
                }
            } else {
                setResult(RESULT_OK);
                finish();
            }

        } else {
            ToastUtils.showShort(getString(R.string.not_connect));
            if (spdialog != null && spdialog.isShowing()) {
                spdialog.dismiss();
            }
        }
    }

    /**
     * 提交失败，再次询问
     */
    private void submitAgain() {
        // Skipped while the activity is finishing, so no popup is shown over a closing screen. The
        // right button calls postPapers again, which can lead back here on another failure;
        // retries continue until one succeeds or the user gives up.
        if (isFinishing()) return;
        CommonCenterPopup commonCenterPopup = new CommonCenterPopup(this);
        commonCenterPopup.setTitle(getString(R.string.main_finish_job_again));
        commonCenterPopup.setLeftText("放弃");
        commonCenterPopup.setRightText("继续交卷");
        commonCenterPopup.setLeftButtomClick(() -> {
            finish();
        });
        commonCenterPopup.setRightButtomClick(() -> {
            postPapers();
        });

        new XPopup.Builder(this)
                .asCustom(commonCenterPopup)
                .show();
    }


    /**
     * Entry point for every submit action. If the only question, or the last question while it is
     * selected, is short answer (type 5), that page is refreshed first, and its answer is
     * auto-submitted when the analysis is hidden. Then the number of saved answers is compared
     * with the total.
     */
    public void postTexstPapers() {
        if (iproblemList != null && !iproblemList.isEmpty()) {
            if (iproblemList.size() == 1 && iproblemList.get(0).getQuestionType().getId().equals(5)) {
                lookerTest(0, true);
            } else if (isLastQuestion && (iproblemList.get(iproblemList.size() - 1).getQuestionType().getId().equals(5))) {
                lookerTest(iproblemList.size() - 1, true);
            }
        }
        // For example, ten questions with seven saved answers give incompleteSize 3, which shows
        // the confirm popup. Zero saved answers save any stored favourites to the database and
        // close with RESULT_OK.
        int totalSize = iproblemList != null ? iproblemList.size() : 0;
        int submitSize;
        int incompleteSize;
        spromlistAs = LocalDataUtils.getInstance().getsetProblem();
        submitSize = spromlistAs != null ? spromlistAs.size() : 0;
        //一道题都没做
        if (submitSize == 0) {
            if (LocalDataUtils.getInstance().getCollection() != null && !LocalDataUtils.getInstance().getCollection().isEmpty()) {
                LorvivoGetUtil.SavaCollectionToDB(this, 1, filter.getInforprobm().getSubcourseId(), filter.getSubid(), 0);
            }
            setResult(RESULT_OK);
            finish();
        } else {
            //还有没做的
            incompleteSize = totalSize - submitSize;
            // If more answers are saved than there are questions, incompleteSize is negative and
            // neither outer branch runs, so the tap does nothing.
            if (incompleteSize > 0) {
                Log.d(TAG, "postTexstPapers: ");
                CommonCenterPopup commonCenterPopup = new CommonCenterPopup(this);
                String title = "";
                String leftText = "取消";
                String rightText = "继续做题";
                if (submitSize == 0) {
                    title = "您一道题都没有做哦！相信自己！";
                    leftText = "下次再说";
                    commonCenterPopup.setLeftButtomClick(() -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                    commonCenterPopup.setRightButtomClick(() -> {

                    });
                } else if (incompleteSize > 0) {
                    // The title is HTML with the missing count highlighted. The left button,
                    // labelled as finishing, submits; the right button's handler does nothing, so
                    // the user goes on answering.
                    title = "您还有<font color=\"#f2a501\">" + incompleteSize + "</font>题没做，是否交卷?";
                    leftText = getString(R.string.mian_finish_job);
                    commonCenterPopup.setLeftButtomClick(() -> {
                        postPapers();
                    });
                    commonCenterPopup.setRightButtomClick(() -> {

                    });
                } else if (incompleteSize == 0) {
                    title = getString(R.string.mian_commit_Papers);
                    rightText = getString(R.string.mian_finish_job);
                    commonCenterPopup.setLeftButtomClick(() -> {

                    });
                    commonCenterPopup.setRightButtomClick(() -> {
                        postPapers();
                    });
                } else {
                    rightText = "";
                }
                // The title and labels are set only after the branch has chosen them.
                commonCenterPopup.setTitle(title).setLeftText(leftText).setRightText(rightText);
                new XPopup.Builder(this)
                        .asCustom(commonCenterPopup)
                        .show();
            } else if (incompleteSize == 0) {
                //已做完
                postPapers();
            }
        }

    }

    /**
     * Refreshes the page at position with the current isSelect. For a short-answer page, isdo true
     * with the analysis hidden also auto-submits its answer. Positions outside the page list are
     * ignored.
     */
    public void lookerTest(int position, boolean isdo) {
        if (mViewPagerFragments != null && mViewPagerFragments.size() > position) {
            if (mViewPagerFragments.get(position) != null) {
                if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiSingleFragment")) {
                    QuestionZtiSingleFragment questionZtiSingleFragment = (QuestionZtiSingleFragment) mViewPagerFragments.get(position);
                    questionZtiSingleFragment.refreshView(isSelect);
                } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiMultipleFragment")) {
                    QuestionZtiMultipleFragment questionZtiMultipleFragment = (QuestionZtiMultipleFragment) mViewPagerFragments.get(position);
                    questionZtiMultipleFragment.refreshView(isSelect);
                } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiAnswerFragment")) {
                    QuestionZtiAnswerFragment questionZtiAnswerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments.get(position);
                    questionZtiAnswerFragment.refreshView(isSelect);
                    if (isdo) {
                        if (!isSelect) {
                            questionZtiAnswerFragment.AutoSubmitForShortAnswer();
                        }
                    }
                } else if (mViewPagerFragments.get(position).getClass().getSimpleName().equals("QuestionZtiJudgeFragment")) {
                    QuestionZtiJudgeFragment questionZtiJudgeFragment = (QuestionZtiJudgeFragment) mViewPagerFragments.get(position);
                    questionZtiJudgeFragment.refreshView(isSelect);

                }
            }
        }
    }

    /**
     * 收藏
     */
    private void dealCollection(QuestionLib quesetion, Integer courseId, Integer paperId) {
        // Toggles the favourite state of the question at pagerid. Offline courses use the local
        // helper's returned state; online courses send a request and use the state in the
        // response. Both paths update the icon and label and dismiss the dialog.
        if (LocalDataUtils.getInstance().isOffline(courseId)) {
            //缓存
            int state = LorvivoGetUtil.Collection(quesetion, courseId, paperId);
            iproblemList.get(pagerid).setCollectionState(state);
            if (state == 1) {
                StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_selected);
                question_collection_linear_text.setText(getString(R.string.collection_cancel));
                ToastUtils.showShort("亲>_<,收藏成功！");
            } else {
                setCollectionColor();
                question_collection_linear_text.setText(getString(R.string.collection_add));
                ToastUtils.showShort("亲>_<,取消成功！");
            }
            spdialog.dismiss();
        } else {
            //非缓存
            String chapterIds = "";
            String paperIds = "";
            // A paper id of 0 or null sends the question's chapter id with an empty paper id, for
            // example chapterId "42" and paperId "".
            if (paperId != null && !paperId.equals(0)) {
                paperIds = paperId + "";
            } else {
                chapterIds = quesetion.getChapterId() + "";
            }
            String finalPaper = paperIds;
            String finalChapter = chapterIds;
            // The application-level course id goes out as courseId, while the courseId argument
            // goes out as subcourseId.
            String appClassId = String.valueOf(LorvivoGetUtil.getCourseIdForApplication());
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("subcourseId", courseId + "");
            paramsMap.put("courseId", appClassId);
            paramsMap.put("chapterId", finalChapter);
            paramsMap.put("paperId", finalPaper);
            paramsMap.put("questionLibId", quesetion.getId() + "");
            addSubscribe(HttpManager.getCkApi()
                    .updateCollectionState(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<CourseCollectionBean>() {
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {
                            ToastUtils.showShort(getString(R.string.collection_error));
                            spdialog.dismiss();
                        }

                        @Override
                        protected void onSuccess(CourseCollectionBean courseCollectionBean) {
                            //收藏成功
                            iproblemList.get(pagerid).setCollectionState(courseCollectionBean.getState());
                            if (courseCollectionBean.getState() == 1) {
                                StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_selected);
                                question_collection_linear_text.setText(getString(R.string.collection_cancel));
                            } else {
                                setCollectionColor();
                                question_collection_linear_text.setText(getString(R.string.collection_add));
                            }
                            spdialog.dismiss();

                        }
                    }));


        }

    }

    /**
     * Called in onCreate right after binding. question_countdown is bound by ButterKnife even
     * though its field is declared further down.
     */
    private void setBottomTitle() {
        question_countdown.setVisibility(View.GONE);
        question_error_correction.setVisibility(View.GONE);
    }

    @BindView(R.id.question_countdown)
    LinearLayout question_countdown;

    /**
     * Runs both when the pager changes page and directly from createViewPagerFragments. It resets
     * the favourite label, then shows the selected question's state and refreshes the page with
     * the current analysis flag. For a short-answer previous page it also auto-submits through
     * lookerTest with isdo true, so moving forward submits that answer.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            question_collection_linear_text.setText(getString(R.string.collection_add));
            if (iproblemList == null || iproblemList.size() == 0)
                return;
            if (iproblemList.size() > position && iproblemList.get(position).getCollectionState() != null) {
                if (iproblemList.get(position).getCollectionState().equals(1)) {
                    StaticUtils.setImageDrawabl(question_collection_linear_img, R.drawable.question_content_collection_selected);
                    question_collection_linear_text.setText(getString(R.string.collection_cancel));
                } else {
                    setCollectionColor();
                }
            }
            lookerTest(position, false);
            if (position != 0) {
                lookerTest(position - 1, true);
            }
            // For example, with ten questions, position 9 sets isLastQuestion and shows the
            // last-question toast; any other page clears the flag.
            if (position + 1 == iproblemList.size()) {
                isLastQuestion = true;
                ToastUtils.showShort(getString(R.string.mian_last_question));
            } else {
                isLastQuestion = false;
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
