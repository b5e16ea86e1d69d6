/*
 * Shows a pageable set of questions fetched by id and lets the user collect, uncollect or remove
 * them, queueing removed question ids that are deleted when the screen is left. onCreate reads the
 * intent extras, then getCollection fills CollList from the local database or the server, then
 * loadingView fetches the questions, then createViewPagerFragments builds one fragment per
 * question plus the answer-sheet menu and the settings popup. Clicks act on the question at
 * pagerid, the pager's current item. Removals go through vipRemove, which edits the fragment and
 * question lists in place and appends to ids, and both exit paths go through deleteWrong. Text
 * size and day/night mode are stored in SkinSPUtils and pushed to the visible fragment by
 * setTextSizeOrMode.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.IntentDataHelper;
import com.solladex.lorvivo.base.SkinBaseActivity;
import com.solladex.lorvivo.entity.course.CourseCollectionBean;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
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
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lorvivo.greendao.util.RecordDaoUtils;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

import skin.support.SkinCompatManager;

public class QuestionZcollectionOrDelAct extends SkinBaseActivity {

    /**
     * Page counter label; set to "1/N" each time the fragments are rebuilt.
     */
    private TextView zuo_btnpagenum;
    /**
     * Static so it can be reached without an activity reference; onCreate resets it to null, and
     * it stays null until createViewPagerFragments has run, which the answer-sheet click checks
     * for.
     */
    public static ContactPopMenu coMenu; //答题卡
    /**
     * Hidden by initData unless litype is 2, and disabled while a collection change is in flight.
     */
    private View zuo_collectionView; // 收藏按钮
    private TextView zuo_colltxt;
    @BindView(R.id.question_collection_linear_img)
    ImageView question_collection_linear_img;
    @BindView(R.id.question_collection_linear_text)
    TextView question_collection_linear_text;
    @BindView(R.id.question_view_resolution)
    TextView question_view_resolution;
    @BindView(R.id.question_collection_linear)
    LinearLayout question_collection_linear;
    @BindView(R.id.question_remove_question)
    TextView question_remove_question;
    @BindView(R.id.question_error_correction)
    TextView question_error_correction;
    @BindView(R.id.question_finish_up_job)
    TextView question_finish_up_job;
    @BindView(R.id.question_countdown)
    LinearLayout question_countdown;
    @BindView(R.id.question_countdown_img)
    ImageView ivQuestionCoundown;
    @BindView(R.id.wx_share)
    TextView tvWxShare;


    //* ----- 底部栏
    @BindView(R.id.question_all_bottom)
    LinearLayout llQuestionAllBottom;
    @BindView(R.id.iv_select_day_night)
    ImageView ivSelectDayOrNight;
    @BindView(R.id.ll_day_night_bg)
    LinearLayout llDayNightBG;
    @BindView(R.id.test_setup_night_day)
    TextView tvSetUpNightOrDay;
    @BindView(R.id.iv_select_ziti)
    ImageView ivSelectZiti;
    @BindView(R.id.test_ziti)
    TextView tvZiti;
    @BindView(R.id.iv_select_share)
    ImageView ivSelectShare;

    /**
     * Made visible in initData for every litype.
     */
    private TextView zuo_remove; //移除错题

    /**
     * Recreated on every fragment rebuild, with a new fragment list each time.
     */
    private FragmentPagerAdt fAdapter;

    /**
     * Settings popup built in createViewPagerFragments; null before the first successful load, so
     * the settings click checks it.
     */
    public QuestionSetUp onSetUp;

    private TextView set_up;

    /**
     * Progress dialog; loadingView and deleteWrong replace it with a new instance, and the
     * collection click uses it, so it is expected to exist once loading has started.
     */
    private SpotsDialog spdialog;

    private Map<String, String> pMap = null;
    /**
     * Comma-terminated list of question ids queued for deletion, for example "12,45,"; deleteWrong
     * treats an empty or blank value as nothing to delete.
     */
    private String ids = ""; //用于移除错题
    /**
     * Collected question records for this subcourse; read by createViewPagerFragments to mark
     * questions as collected, so it must be set before loadingView runs.
     */
    private List<WrongOrColltion> CollList; // 收藏数据表对象
    /**
     * Question id string from the "Questionstr" extra, sent unchanged as "questionIds" to the
     * question query.
     */
    private String questionstr = "";
    /**
     * Questions in pager order; removals delete from it in step with mViewPagerFragments so the
     * same index refers to the same question in both lists.
     */
    List<QuestionLib> iproblemList;
    /**
     * Index of the question the last action applies to; OnClicks refreshes it from the pager
     * before each click is handled.
     */
    private int pagerid = 0;
    /**
     * litype selects the mode: 2 shows the collection toggle and drives the page-selection
     * styling, 0 marks every loaded question collected and hides the toggle.
     */
    private int litype, PaperId = 0, chapterId = 0, subcourseId = 0; // 类型 ， 试卷主键 ， 章节Id ， 子课程Id
    /**
     * One fragment per question whose type id is 1 to 5; other type ids add none, so this list can
     * be shorter than iproblemList.
     */
    private List<Fragment> mViewPagerFragments;
    /**
     * Records passed in through IntentDataHelper; createViewPagerFragments pairs them with
     * iproblemList by index, so both lists are expected in the same order.
     */
    private List<WrongOrColltion> wrquList; // 错题列表
    /**
     * Comma-separated type labels in page order, for example "单选,判断,", handed to the answer-sheet
     * menu; cleared at the start of each rebuild.
     */
    StringBuffer questionType = new StringBuffer();
    /**
     * Whether analysis is shown; toggled by the analysis button and pushed to fragments through
     * lookerTest.
     */
    boolean isSelect =  false;

    /**
     * Reads the extras in a fixed order: litype must be known before setBottomTitle, and
     * subcourseId before getCollection, which uses it to choose local or server storage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorvivo_zuodome_groups);
        // Binds the annotated views; setBottomTitle and initStyle use them, so binding has to
        // happen before those calls.
        ButterKnife.bind(this);

        isTimeOut = System.currentTimeMillis();
        Bundle bundle = getIntent().getExtras();
        questionstr = bundle.getString("Questionstr");
        litype = bundle.getInt("Litype");
        setBottomTitle();
        // Cast from the shared helper's untyped store; createViewPagerFragments reads this list by
        // index when litype is not 0.
        wrquList = (List<WrongOrColltion>) IntentDataHelper.getInstance().get("WrongOrColltion");
        subcourseId = bundle.getInt("SubId");
        PaperId = bundle.getInt("PaperId");
        chapterId = bundle.getInt("chapterId");


        initview();
        // Clears any menu left in the static field by an earlier instance, so the answer-sheet
        // click does nothing until this instance's questions load.
        coMenu = null;
        // Starts the asynchronous chain that loads collections and then the questions; initData
        // and initStyle run without waiting for it.
        getCollection();
        initData();
        initStyle();

    }


    /**
     * Static so the settings popup callbacks and OnClicks can read the current item through the
     * class name.
     */
    public static ViewPager zuo_vPager;

    /**
     * Looks up the views that are not bound through annotations and sets the analysis button to
     * its "look" label, matching isSelect being false.
     */
    private void initview() {
        question_view_resolution.setText(R.string.analysis_look);
        zuo_btnpagenum = findViewById(R.id.zuo_btnpagenum);
        zuo_vPager = findViewById(R.id.zuo_groupsViewPager);
        zuo_collectionView = findViewById(R.id.zuo_collectionView);
        zuo_colltxt = findViewById(R.id.zuo_colltxt);
        zuo_remove = findViewById(R.id.zuo_remove);

        set_up = findViewById(R.id.test_setup);
    }

    /**
     * With litype 2 the collection view stays visible; any other litype hides it.
     */
    private void initData() {
        zuo_remove.setVisibility(View.VISIBLE);
        if (litype != 2) {
            zuo_collectionView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the stored font size and day/night mode; setTextSizeOrMode does nothing while the
     * fragment list is still null, so on first start only the labels and the status bar colour may
     * change here.
     */
    private void initStyle() {
        // Any stored size other than 15 is treated as large: a stored 21 or an unset value both
        // give size 21 and the "大号" label.
        if (SkinSPUtils.GetStoredDataInt("TextSize") == 15) {
            setTextSizeOrMode(pagerid, 15, false);
            tvZiti.setText("标准");
        } else {
            setTextSizeOrMode(pagerid, 21, false);
            tvZiti.setText("大号");
        }

        if (SkinSPUtils.getInstance().getNightMode()) {
            tvSetUpNightOrDay.setText("夜间");
            StatusBarCompat.setStatusBarColor(QuestionZcollectionOrDelAct.this, getResources().getColor(R.color.title_bg_17181A));
            setTextSizeOrMode(pagerid, 0, true);
        } else {
            tvSetUpNightOrDay.setText("日间");
            StatusBarCompat.setStatusBarColor(QuestionZcollectionOrDelAct.this, getResources().getColor(R.color.white));
            setTextSizeOrMode(pagerid, 0, false);
        }


    }


    /**
     * A single handler for all bound clicks; it first captures the pager's current item so every
     * branch acts on the visible question.
     */
    @OnClick({R.id.question_collection_linear, R.id.test_setup_night_day, R.id.question_remove_question, R.id.zuoti_back, R.id.test_ziti, R.id.question_view_resolution, R.id.question_answer_sheet, R.id.wx_share, R.id.question_error_correction
            , R.id.test_setup, 2131298158})
    public void OnClicks(View v) {
        pagerid = QuestionZcollectionOrDelAct.zuo_vPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.question_collection_linear:
                // Disabled before the request so repeated taps cannot start overlapping changes;
                // it is enabled again when a result arrives.
                zuo_collectionView.setEnabled(false);
                if (litype == 2) {
                    spdialog.setTitlestr(getString(R.string.main_data_processing));
                    spdialog.show();
                    zuo_collectionView.setEnabled(false);
                    if (iproblemList != null && iproblemList.size() > pagerid) {
                        // Passes 0 as the paper id, so dealCollection's server path always sends
                        // the question's chapter id rather than a paper id.
                        dealCollection(iproblemList.get(pagerid), subcourseId, 0);
                    }
                } else {
                    removeCollection();
                }
                break;

            case R.id.question_view_resolution: // 查看解析
                // Toggles between showing and hiding analysis; the label always names the action
                // the next tap performs.
                if (!isSelect){
                    question_view_resolution.setText(R.string.analysis_close);
                    isSelect = true;
                }else {
                    question_view_resolution.setText(R.string.analysis_look);
                    isSelect = false;
                }
                // Only the current page is refreshed here; other pages pick up isSelect in
                // onPageSelected when litype is 2.
                lookerTest(pagerid);
                break;

            case R.id.question_answer_sheet: // 答题卡
                if (coMenu != null) {
                    coMenu.showAsDropDown(v);
                }
                break;

            // With litype 2 the question is queued in ids and dropped from the pager; otherwise
            // the collection is toggled through removeCollection.
            case R.id.question_remove_question: // 移除题目
                if (litype == 2) {
                    vipRemove(true);
                } else {
                    removeCollection();
                }
                break;
            case R.id.question_error_correction: // 纠错
                if (zuo_vPager != null) {
                    int num = zuo_vPager.getCurrentItem();
                }
                // Opens the feedback screen only when at least one question has loaded.
                if (iproblemList != null && iproblemList.size() > 0) {
                    startActivity(new Intent(this,
                            FeedBackAct.class));
                }
                break;
            case R.id.wx_share:
                int num = 0;
                if (zuo_vPager != null) {
                    num = zuo_vPager.getCurrentItem();

                }

                // Shares the id of the question on the current page, taking index 0 if the pager
                // is missing.
                if (iproblemList != null && iproblemList.size() > 0) {
                    QuestionLib questionLib = iproblemList.get(num);
                    LorvivoGetUtil.WXMiniProgramShare(this, questionLib.getId() + "");
                }
                break;

            case R.id.zuoti_back:
                // Leaving through the back control goes through deleteWrong so queued ids are sent
                // before the activity finishes.
                deleteWrong(ids);
                break;


            case R.id.test_setup:
                if (onSetUp != null) {
                    onSetUp.showAsDropDown(set_up);
                }

                break;

            /** 设置所选日间或者夜间 */
            case R.id.test_setup_night_day:

                // Reads the stored mode before it is flipped at the end of this case, so the
                // branch taken is the mode being left.
                if (!SkinSPUtils.getInstance().getNightMode()){
                    // Saves the current skin name first, so switching back to day can reload it.
                    SkinSPUtils.getInstance().setCurSkin(SkinCompatManager.getInstance().getCurSkinName()).commitEditor();
                    tvSetUpNightOrDay.setText("夜间");
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, true);
                    String skinName = "night";


                    // Loads the skin named "night" with strategy 1 of the skin library.
                    SkinCompatManager.getInstance().loadSkin(skinName, 1);


                    // The status bar colour is set 100 ms later through a Handler on this thread,
                    // after the skin load has been started.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StatusBarCompat.setStatusBarColor(QuestionZcollectionOrDelAct.this, getResources().getColor(R.color.title_bg_17181A));
                        }
                    }, 100);

                }else {
                    // Returning to day reloads the skin saved before night mode and restores the
                    // default theme.
                    tvSetUpNightOrDay.setText("日间");
                    setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, false);
                    SkinCompatManager.getInstance().loadSkin(SkinSPUtils.getInstance().getCurSkin());
                    SkinCompatManager.getInstance().restoreDefaultTheme();


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StatusBarCompat.setStatusBarColor(QuestionZcollectionOrDelAct.this, getResources().getColor(R.color.white));

                        }
                    }, 100);

                }
                // Flips the stored flag last, because both branches above decide from its old
                // value.
                SkinSPUtils.getInstance().setNightMode(!SkinSPUtils.getInstance().getNightMode()).commitEditor();

                break;

            /**
             * 题目字体大小
             */
            case R.id.test_ziti:
                // Toggles between 15 and 21 and stores the new size; for example a stored 15
                // becomes 21 with the "大号" label, and any other value becomes 15.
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


        }

    }


    // 返回键删除
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed, routing it through deleteWrong; every other
        // key keeps the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            deleteWrong(ids);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 去掉收藏
     */
    private void removeCollection() {
        // When isOffline is false the state is toggled through LorvivoGetUtil.Collection. Otherwise
        // it is changed through the server. State 0 means the question is no longer collected.
        if (iproblemList != null && iproblemList.size() > pagerid) {
            // Does nothing when pagerid is outside the question list.
            if (!LocalDataUtils.getInstance().isOffline(subcourseId)) {
                zuo_collectionView.setEnabled(true);
                // Stores the returned state on the current question; state 0 also drops the page
                // through vipRemove(false).
                int state = LorvivoGetUtil.Collection(iproblemList.get(pagerid),
                        subcourseId, PaperId);
                iproblemList.get(pagerid).setCollectionState(state);
                if (state == 0) {
                    vipRemove(false); // 移除收藏
                }
            }else {
                extractedUpdateCollectionState();
            }
            // Rebuilds every fragment from iproblemList so the pages reflect the changed states
            // and any removal.
            createViewPagerFragments();
        }
    }

    /**
     * 删除收藏状态
     */
    private void extractedUpdateCollectionState() {
        // 网络访问,修改收藏状态

        String paperId = PaperId == 0 ? "" : PaperId + "";
        // Exactly one of paperId and chapterId is non-empty: with PaperId 0 the current question's
        // chapter id is sent, while with PaperId 37 the request carries paperId "37" and an empty
        // chapterId.
        String chapterId = PaperId == 0 ? iproblemList.get(pagerid).getChapterId() + "" : "";
        // 课程id
        String courseId = LorvivoGetUtil.getCourseIdForApplication() + "";
        // All values are sent as strings and the map is passed through
        // CommonEncryptionUtils.getEncryptionMap before the request.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("subcourseId", subcourseId + "");
        requestParams.put("courseId", courseId);
        requestParams.put("chapterId", chapterId);
        requestParams.put("paperId", paperId);
        requestParams.put("questionLibId", iproblemList.get(pagerid).getId() + "");
        // Registered through addSubscribe, and results are delivered through
        // CkRxSchedulerHepler.handleResult into onFail or onSuccess.
        addSubscribe(
                HttpManager.getCkApi().updateCollectionState(CommonEncryptionUtils.getEncryptionMap(requestParams))
                        .compose(CkRxSchedulerHepler.<CourseCollectionBean>handleResult()).subscribeWith(
                        new CommonSubscriber<CourseCollectionBean>() {
                            @Override
                            protected void onFail(String errorMsg, int code, boolean isNetError) {
                                ToastUtils.showShort("亲>_<,移除失败！");
                                spdialog.dismiss();
                            }

                            @Override
                            protected void onSuccess(CourseCollectionBean response) {
                                // 设置收藏状态
                                zuo_collectionView.setEnabled(true);
                                // The server's reply decides the state stored on the question at
                                // the current pagerid.
                                iproblemList.get(pagerid).setCollectionState(
                                        response.getState());
                                if (response.getState() == 0) {
                                    ToastUtils.showShort("亲>_<,移除成功！");
                                } else {
                                    spdialog.dismiss();
                                }
                            }
                        }));
    }

    /**
     * Removes the current question from the pager; true means queue its id for the wrong-question
     * deletion, false means update its collection on the server as well.
     */
    public void vipRemove(boolean isWrongOrColltion) {
        // Nothing is removed before the fragments exist.
        if (mViewPagerFragments == null) return;
        int size = mViewPagerFragments.size();
        // On the last remaining page the screen closes instead of showing an empty pager.
        if (size == 1 || size == 0) {
            if (isWrongOrColltion) {
                if (iproblemList != null && iproblemList.size() > 0) {
                    // Appends the id with a trailing comma, so ids grows as "12," then "12,45,".
                    ids = ids + iproblemList.get(pagerid).getId() + ","; // 用于移除错题表中的题目
                }

                // deleteWrong sends the queued ids and then finishes.
                deleteWrong(ids);
            } else { // 移除题目
                // The server update is started before finish(), so its request parameters still
                // read the current question.
                extractedUpdateCollectionState();
                fAdapter.notifyDataSetChanged();
                finish();
            }
        } else {
            // The fragment's view is taken out of the pager before the fragment is dropped from
            // the list at the same index.
            zuo_vPager.removeView(mViewPagerFragments.get(pagerid).getView());
            mViewPagerFragments.remove(pagerid); // 删除list中的位置
            if (isWrongOrColltion) {
                if (iproblemList != null) {
                    ids = ids + iproblemList.get(pagerid).getId() + ","; // 用于移除错题表中的题目
                    iproblemList.remove(pagerid);
                }
            } else {
                // Called before the question is removed, so the request is built from the question
                // being removed; its id is also queued in ids.
                extractedUpdateCollectionState();
                ids = ids + iproblemList.get(pagerid).getId() + ","; // 用于移除错题表中的题目
                iproblemList.remove(pagerid);
            }

            fAdapter.notifyDataSetChanged();// 通知刷新
            // Steps back when the removed page was the last one, for example removing index 2 of 3
            // questions leaves 2, so pagerid becomes 1.
            if (pagerid + 1 > iproblemList.size()) {
                pagerid--;
            }
            zuo_vPager.setCurrentItem(pagerid);// 自动跳到下一条
            // Called directly because setCurrentItem may not report a selection when the index is
            // unchanged, which happens whenever a middle page is removed.
            onPageChangeListener.onPageSelected(pagerid);
        }
        // Rebuilds the fragments from the shortened question list.
        createViewPagerFragments();

    }

    /**
     * Creates the progress dialog every time it runs, then fetches the questions only when a
     * network connection is reported; without one nothing is loaded and no dialog is shown.
     */
    public void loadingView() {
        spdialog = new SpotsDialog(this, "题库加载中...");
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            spdialog.show();
            Map<String, Object> map = new HashMap<>();
            map.put("questionIds", questionstr);
            addSubscribe(
                    HttpManager.getCkApi().queryCourseExamList(CommonEncryptionUtils.getEncryptionMap(map))
                            .compose(CkRxSchedulerHepler.<List<QuestionLib>>handleResult()).subscribeWith(
                            new CommonSubscriber<List<QuestionLib>>() {
                                @Override
                                protected void onFail(String errorMsg, int code, boolean isNetError) {
                                    Toast.makeText(QuestionZcollectionOrDelAct.this, errorMsg, Toast.LENGTH_SHORT).show();
                                    if (spdialog != null) {
                                        spdialog.dismiss();
                                    }
                                }

                                @Override
                                protected void onSuccess(List<QuestionLib> response) {
                                    // An empty or null reply closes the screen, since there would
                                    // be no page to show.
                                    iproblemList = response;
                                    if (iproblemList != null
                                            && !iproblemList.isEmpty()) {
                                        createViewPagerFragments();
                                    } else {
                                        ToastUtils.showShort(getString(R.string.load_fail_refresh));
                                        QuestionZcollectionOrDelAct.this
                                                .finish();
                                    }
                                    if (spdialog != null) {
                                        spdialog.dismiss();
                                    }
                                }
                            }));

        }
    }

    /**
     * 页面切换监听
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int pos) {
        }

        @Override
        public void onPageScrolled(int pos, float posOffset,
                                   int posOffsetPixels) {
        }

        // Sets the collection toggle and analysis view for the page just selected; both take
        // effect only when litype is 2.
        @Override
        public void onPageSelected(int pos) {
            // 滑动页面的赋值
            if (iproblemList == null) return;
            // Resets the toggle to its "add" look first, so only questions with state 1 end up
            // showing the selected look.
            if (litype == 2) { // 默认显示收藏
                StaticUtils.setImageDrawabl(question_collection_linear_img,
                        R.drawable.question_content_collection_normal);
                question_collection_linear_text.setText(getString(R.string.collection_add));
                question_collection_linear_text.setTextColor(getResources().getColor(R.color.edu_fbu_message));
                if (iproblemList == null && iproblemList.size() == 0)
                    return;
                // A position equal to the list size can occur after a removal; it keeps the reset
                // look.
                if (iproblemList.size() == pos)
                    return;
                if (iproblemList.get(pos).getCollectionState().equals(1)) {
                    StaticUtils.setImageDrawabl(question_collection_linear_img,
                            R.drawable.question_content_collection_selected);
                    question_collection_linear_text.setText(getString(R.string.collection_cancel));
                    question_collection_linear_text.setTextColor(getResources().getColor(R.color.personal_report_analysis));
                }
            }

            if (litype == 2) {
                // Applies the current isSelect value to the newly shown page.
                lookerTest(pos);
            }

        }
    };


    /**
     * 初始化fragment
     */
    private void createViewPagerFragments() {
        // Clears the saved-problem entry held by the application before the fragments are rebuilt.
        BaseApplication.getInstance().pService.remove("SaveProblem");
        // A fresh list each time; earlier fragments are replaced, not reused.
        mViewPagerFragments = new ArrayList<Fragment>();
        questionType.setLength(0);

        // Passed to every fragment as false.
        boolean isonLine = false;
        for (int i = 0; i < iproblemList.size(); i++) {

            // Every question is marked collected in litype 0 mode, without consulting CollList.
            if (litype == 0) { // 收藏
                iproblemList.get(i).setCollectionState(1);
            } else if (iproblemList.get(i) != null && wrquList.get(i) != null) {
                // A question without an id ends the loop, so it and any later questions get no
                // fragment.
                if (iproblemList.get(i).getId() == null)
                    break;
                if (iproblemList.get(i).getId()
                        .equals(wrquList.get(i).getQuestionLibId())) {
                    // 同步错题次数与时间
                    iproblemList.get(i).setDidWrongCount(
                            wrquList.get(i).getDidWrongCount());
                    iproblemList.get(i).setWrongTime(
                            wrquList.get(i).getWrongTime());
                }
                // Marks the question collected when any record in CollList has its id.
                if (CollList != null) {
                    for (int j = 0; j < CollList.size(); j++) {
                        if (iproblemList.get(i).getId()
                                .equals(CollList.get(j).getQuestionLibId())) {
                            // 设置已收藏状态
                            iproblemList.get(i).setCollectionState(1);
                        }
                    }
                }
            }

            // 判断题目类型
            String countstr = (i + 1) + "/" + iproblemList.size();
            // Type id 1 single choice, 2 multiple choice, 3 true/false, 4 uses the multiple-choice
            // fragment, and 5 uses the answer fragment; any other id adds neither a fragment nor a
            // type label.
            if (iproblemList.get(i).getQuestionType().getId().equals(1)) {
                // 单选
                mViewPagerFragments.add(QuestionZtiSingleFragment
                        .newInstance(iproblemList.get(i), getProblem(i),
                                isonLine, countstr));
                questionType.append("单选,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(2)) {
                // 多选
                questionType.append("多选,");
                mViewPagerFragments
                        .add(QuestionZtiMultipleFragment.newInstance(
                                iproblemList.get(i), getProblem(i), isonLine,
                                countstr));
            } else if (iproblemList.get(i).getQuestionType().getId().equals(3)) { // 判断
                mViewPagerFragments.add(QuestionZtiJudgeFragment.newInstance(
                        iproblemList.get(i), getProblem(i),
                        isonLine, countstr));
                questionType.append("判断,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(4)) { // 不定项
                mViewPagerFragments.add(QuestionZtiMultipleFragment
                        .newInstance(iproblemList.get(i), getProblem(i),
                                isonLine, countstr));
                questionType.append("不定项,");
            } else if (iproblemList.get(i).getQuestionType().getId().equals(5)) {
                questionType.append("简答,");
                mViewPagerFragments.add(QuestionZtiAnswerFragment.newInstance(
                        iproblemList.get(i), getProblem(i),
                        isonLine, countstr));
            }

        }

        // 显示滑动条
        fAdapter = new FragmentPagerAdt(getSupportFragmentManager(),
                zuo_vPager, mViewPagerFragments);

        // Adds the listener again on each rebuild; the same listener object is used each time.
        zuo_vPager.addOnPageChangeListener(onPageChangeListener);
        // Keeps one page on each side of the current one loaded.
        zuo_vPager.setOffscreenPageLimit(1);
        zuo_vPager.setCurrentItem(0);// 默认显示第一条
        zuo_btnpagenum.setText(1 + "" + "/" + iproblemList.size());
        // setCurrentItem(0) does not report a selection when the pager is already at 0, so the
        // first page is styled by hand.
        if (litype == 2) {
            onPageChangeListener.onPageSelected(0);
        }
        // Rebuilt with the current questions and type labels; its click listener does nothing and
        // its submit button is hidden.
        coMenu = new ContactPopMenu(this, iproblemList, questionType.toString(),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });

        coMenu.hideSubmitBtn();
        // Each callback applies to the pager's current item at the time it is invoked, not to
        // pagerid.
        onSetUp = new QuestionSetUp(this,
                new QuestionSetUp.SetUpListener() {
                    @Override
                    public void selectTextSize(int select) {
                        //选择字体大小
                        setTextSizeOrMode(
                                QuestionZcollectionOrDelAct.zuo_vPager
                                        .getCurrentItem(), select, false);
                    }

                    @Override
                    public void clickSuggest() {
                        //建议
                        if (CommonUtils.isLogin(QuestionZcollectionOrDelAct.this)) {
                            startActivity(new Intent(
                                    QuestionZcollectionOrDelAct.this,
                                    FeedBackAct.class));
                        }
                    }

                    @Override
                    public void setMode(boolean night) {
                        //选择日间和夜间
                        setTextSizeOrMode(
                                QuestionZcollectionOrDelAct.zuo_vPager
                                        .getCurrentItem(), 0, night);

                    }
                });
    }


    /**
     * 设置日夜间与字体
     */
    private void setTextSizeOrMode(int position, int select, boolean night) {
        // Only the fragment at position changes; a select value other than 0 sets that text size,
        // while 0 applies night or day, for example (2, 21, false) enlarges page 2 and (2, 0,
        // true) puts it in night mode.
        if (mViewPagerFragments != null
                && mViewPagerFragments.size() > position
                && mViewPagerFragments.get(position) != null) {
            // Dispatches on the fragment's simple class name; a fragment of any other class is
            // left unchanged.
            if (mViewPagerFragments.get(position).getClass().getSimpleName()
                    .equals("QuestionZtiSingleFragment")) {
                QuestionZtiSingleFragment singleFragment = (QuestionZtiSingleFragment) mViewPagerFragments
                        .get(position);
                if (select != 0) {
                    singleFragment.setTextSize(select);
                } else {
                    singleFragment.setMode(night);
                }
            } else if (mViewPagerFragments.get(position).getClass()
                    .getSimpleName().equals("QuestionZtiMultipleFragment")) {
                QuestionZtiMultipleFragment multipleFragment = (QuestionZtiMultipleFragment) mViewPagerFragments
                        .get(position);
                if (select != 0) {
                    multipleFragment.setTextSize(select);
                } else {
                    multipleFragment.setMode(night);
                }
            } else if (mViewPagerFragments.get(position).getClass()
                    .getSimpleName().equals("QuestionZtiAnswerFragment")) {
                QuestionZtiAnswerFragment answerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments
                        .get(position);
                if (select != 0) {
                    answerFragment.setTextSize(select);
                } else {
                    answerFragment.setMode(night);
                }
            } else if (mViewPagerFragments.get(position).getClass()
                    .getSimpleName().equals("QuestionZtiJudgeFragment")) {
                QuestionZtiJudgeFragment judgeFragment = (QuestionZtiJudgeFragment) mViewPagerFragments
                        .get(position);
                if (select != 0) {
                    judgeFragment.setTextSize(select);
                } else {
                    judgeFragment.setMode(night);
                }
            }
        }
    }

    /**
     * Loads collected records before any question is fetched, so createViewPagerFragments can mark
     * collected questions.
     */
    public void getCollection() {
        Integer courseId = LorvivoGetUtil.getCourseIdForApplication();
        // With an invalid course id it returns before loadingView, so no questions load.
        if (!LorvivoGetUtil.CourseIdIsOk(courseId)) {
            return;
        }
        if (LocalDataUtils.getInstance().isOffline(subcourseId)) {
            // Offline, the collected records come from the local database for this user and
            // subcourse.
            CollList = new RecordDaoUtils().queryCollection(ACacheUtil.getInstance().getUserId(),
                    subcourseId, null,
                    null);

            loadingView();
        } else {
            LorvivoGetUtil.GetCollectionList(this, courseId, subcourseId, null,
                    null, new CommonSubscriber<List<WrongOrColltion>>() {
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {
                            // A failed request still continues to the question load, with no
                            // question marked collected from CollList.
                            CollList = new ArrayList<>();
                            loadingView();
                        }

                        @Override
                        protected void onSuccess(List<WrongOrColltion> response) {
                            CollList = response;
                            loadingView();
                        }
                    });
        }

    }

    // 删除错题
    public void deleteWrong(String questionLibIds) {
        // Decides from the ids field, not the argument; callers pass ids itself, so both agree.
        if (ids.trim().equals("")) {
            finish();
        } else {

            // Offline, the deletion runs locally and synchronously using litype, chapter and paper
            // ids, then the screen closes.
            if (LocalDataUtils.getInstance().isOffline(subcourseId)) {
                spdialog = new SpotsDialog(this,
                        getString(R.string.mian_remove_wrong));
                spdialog.show();
                boolean isRemove = new RecordDaoUtils().removeCollectionOrWrong(ACacheUtil.getInstance()
                        .getUserId(), subcourseId, chapterId, PaperId, litype, questionLibIds);
                if (getBaseContext() != null) {
                    spdialog.cancel();
                    // Clears the cached saved problems after the removal attempt, whether or not
                    // it succeeded.
                    ACacheUtil.getInstance().clearn("SaveProblem");
                    if (!isRemove) {
                        ToastUtils.showShort(getString(R.string.mian_remove_wrong_error));
                    }
                    finish();
                }
            } else {
                // Online but without a connection, nothing is sent and the activity stays open.
                if (LorvivoGetUtil.isNetWorkConnected(this)) {
                    spdialog = new SpotsDialog(this,
                            getString(R.string.mian_remove_wrong));
                    spdialog.show();
                    Map<String, Object> params = new HashMap<>();
                    params.put("ids", questionLibIds);
                    // The user id comes from the cached account, so an account is expected to be
                    // present here.
                    params.put("userId", ACacheUtil.getInstance().getAccount().getId() + "");

                    addSubscribe(HttpManager.getCkApi().queryDeleteWrongCourse(CommonEncryptionUtils.getEncryptionMap(params))
                            .compose(CkRxSchedulerHepler.<String>handleResult()).subscribeWith(new CommonSubscriber<String>() {
                                // A failed deletion still closes the screen after showing the
                                // error.
                                @Override
                                protected void onFail(String errorMsg, int code, boolean isNetError) {
                                    ToastUtils.showShort(getString(R.string.mian_remove_wrong_error));
                                    spdialog.cancel();
                                    finish();
                                }

                                @Override
                                protected void onSuccess(String response) {
                                    ToastUtils.showShort(getString(R.string.mian_remove_wrong_success));
                                    spdialog.dismiss();
                                    finish();
                                }
                            })
                    );
                }
            }
        }
    }

    /**
     * Pushes isSelect to the fragment at position so it shows or hides its analysis; a missing or
     * out-of-range fragment shows crash_toast instead.
     */
    public void lookerTest(int position) {
        if (mViewPagerFragments != null
                && mViewPagerFragments.size() > position
                && mViewPagerFragments.get(position) != null) {
            if (mViewPagerFragments.get(position).getClass().getSimpleName()
                    .equals("QuestionZtiSingleFragment")) {
                // 单选
                QuestionZtiSingleFragment singleFragment = (QuestionZtiSingleFragment) mViewPagerFragments
                        .get(position);
                singleFragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(position).getClass()
                    .getSimpleName().equals("QuestionZtiMultipleFragment")) {
                // 多选
                QuestionZtiMultipleFragment multipleFragment = (QuestionZtiMultipleFragment) mViewPagerFragments
                        .get(position);
                multipleFragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(position).getClass()
                    .getSimpleName().equals("QuestionZtiAnswerFragment")) {
                // 简答
                QuestionZtiAnswerFragment answerFragment = (QuestionZtiAnswerFragment) mViewPagerFragments
                        .get(position);
                answerFragment.refreshView(isSelect);
            } else if (mViewPagerFragments.get(position).getClass()
                    .getSimpleName().equals("QuestionZtiJudgeFragment")) {
                // 判断题
                QuestionZtiJudgeFragment judgeFragment = (QuestionZtiJudgeFragment) mViewPagerFragments
                        .get(position);
                judgeFragment.refreshView(isSelect);
            }
        } else {
            ToastUtils.showShort(getString(R.string.crash_toast));
        }
    }

    /**
     * Saved answers checked by getProblem; while null, getProblem returns null for every position.
     */
    List<SaveProblem> savplm;
    /**
     * Wall-clock milliseconds when onCreate ran.
     */
    long isTimeOut;// 进入页面的时间

    /**
     * 获取问题
     *
     * */
    public SaveProblem getProblem(int pos) {
        // 通过是否已有做过问题的缓存判断是否进入为已做的题目
        if (savplm == null)
            return null;
        // Finds the saved answer whose question id matches the question at pos; on a match it also
        // records a SaveProblem with that question's chapter id and score in LocalDataUtils before
        // returning it.
        for (SaveProblem sp : savplm) {
            if (sp.getDidQuestionId().equals(iproblemList.get(pos).getId())) {
                LocalDataUtils
                        .getInstance()
                        .setProblem(
                                new SaveProblem(iproblemList.get(pos)
                                        .getChapterId(), sp.getDidQuestionId(),
                                        sp.getDidAnswer(), sp.getAnswerCorrect(),
                                        iproblemList.get(pos).getScore()));
                return sp;
            }
        }
        return null;
    }

    // 设置题目标题
    private void setBottomTitle() {
        // Hides the countdown, finish and correction controls and shows the remove control for
        // every litype; litype 0 also hides the collection toggle.
        question_countdown.setVisibility(View.GONE);
        question_finish_up_job.setVisibility(View.GONE);
        question_error_correction.setVisibility(View.GONE);
        question_remove_question.setVisibility(View.VISIBLE);
        if (litype == 0) {
            question_collection_linear.setVisibility(View.GONE);
        }
    }

    /**
     * 处理收藏
     */
    private void dealCollection(QuestionLib quesetion, Integer subid,
                                Integer paperId) {
        // Offline, the state comes from LorvivoGetUtil.Collection, the result is applied at once
        // and the dialog closes; 1 shows the selected look and any other value shows the add look.
        if (LocalDataUtils.getInstance().isOffline(subid)) {
            int state = LorvivoGetUtil
                    .Collection(quesetion, subid, paperId);
            iproblemList.get(pagerid).setCollectionState(state);
            spdialog.dismiss();

            if (state == 1) {
                StaticUtils.setImageDrawabl(question_collection_linear_img,
                        R.drawable.question_content_collection_selected);
                question_collection_linear_text.setText(getString(R.string.collection_cancel));
                question_collection_linear_text.setTextColor(getResources().getColor(R.color.personal_report_analysis));

                ToastUtils.showShort("亲>_<,收藏成功！");
            } else {
                StaticUtils.setImageDrawabl(question_collection_linear_img,
                        R.drawable.question_content_collection_normal);
                question_collection_linear_text.setText(getString(R.string.collection_add));
                question_collection_linear_text.setTextColor(getResources().getColor(R.color.edu_fbu_message));

                zuo_colltxt.setText(BaseApplication.getInstance().getString(R.string.collection_add));
                ToastUtils.showShort("亲>_<,取消成功！");
            }
        } else {
            String pmPaperId;
            String pmChapterId;
            // A null or 0 paper id sends the question's chapter id and an empty paper id;
            // otherwise only the paper id is sent.
            if (paperId == null || paperId.equals(0)) {
                pmChapterId = quesetion.getChapterId() + "";
                pmPaperId = "";
            } else {
                pmPaperId = paperId + "";
                pmChapterId = "";
            }

            String pmCourseId = String.valueOf(LorvivoGetUtil
                    .getCourseIdForApplication());
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("subcourseId", subid + "");
            requestParams.put("courseId", pmCourseId);
            requestParams.put("chapterId", pmChapterId);
            requestParams.put("paperId", pmPaperId);
            requestParams.put("questionLibId", quesetion.getId() + "");
            addSubscribe(
                    HttpManager.getCkApi().updateCollectionState(CommonEncryptionUtils.getEncryptionMap(requestParams))
                            .compose(CkRxSchedulerHepler.<CourseCollectionBean>handleResult()).subscribeWith(
                            new CommonSubscriber<CourseCollectionBean>() {
                                @Override
                                protected void onFail(String errorMsg, int code, boolean isNetError) {
                                    ToastUtils.showShort(getString(R.string.collection_error));
                                    spdialog.dismiss();
                                }

                                @Override
                                protected void onSuccess(CourseCollectionBean response) {

                                    // 设置收藏状态
                                    iproblemList.get(pagerid).setCollectionState(response.getState());
                                    if (response.getState() == 1) {
                                        spdialog.dismiss();
                                        StaticUtils.setImageDrawabl(question_collection_linear_img,
                                                R.drawable.question_content_collection_selected);
                                        question_collection_linear_text.setText(getString(R.string.collection_cancel));
                                        question_collection_linear_text.setTextColor(getResources().getColor(R.color.personal_report_analysis));
                                    } else {
                                        StaticUtils.setImageDrawabl(question_collection_linear_img,
                                                R.drawable.question_content_collection_normal);
                                        question_collection_linear_text.setText(getString(R.string.collection_add));
                                        question_collection_linear_text.setTextColor(getResources().getColor(R.color.edu_fbu_message));
                                        zuo_colltxt.setText(BaseApplication.getInstance().getString(R.string.collection_add));
                                        spdialog.dismiss();
                                    }
                                }
                            }));

        }
    }


}
