/*
 * Shows one searched question with its answer visible. The question comes from the launching
 * intent or, failing that, from a fetch by question id, and a fragment matching its type id is
 * placed in the frame. Stored preferences for text size and day/night mode style the screen on
 * creation, and the bottom bar flips them. A network call toggles whether the question is
 * collected, and a shared flag mirrors the result and also picks the collection icon. ButterKnife
 * binds the view fields in onCreate and clears them in onDestroy, and the collection callback
 * checks for that.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.SkinBaseActivity;
import com.solladex.lorvivo.entity.course.CourseCollectionBean;
import com.solladex.lorvivo.entity.question.SearchQuestionResultBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiAnswerFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiJudgeFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiMultipleFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiSingleFragment;
import com.solladex.lorvivo.ui.dialog.QuestionSetUp;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.SkinSPUtils;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

import skin.support.SkinCompatManager;

/**
 * 搜索试题详情
 */

public class SearchQuestionDetailAct extends SkinBaseActivity {
    @BindView(R.id.img_finish)
    RelativeLayout imgFinish;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.zuo_collection)
    ImageView zuo_collection;
    @BindView(R.id.tv_question_title)
    TextView tv_question_title;
    @BindView(R.id.tv_question_type)
    TextView tv_question_type;

    @BindView(R.id.zuo_colltxt)
    TextView zuo_colltxt;

    @BindView(R.id.zuo_collectionView)
    LinearLayout zuo_collectionView;
    @BindView(R.id.tv_submit_wrong)
    TextView tvSubmitWrong;

    @BindView(R.id.zuoti_bomtt)
    LinearLayout zuotiBomtt;
    @BindView(R.id.test_setup)
    TextView test_setup;
    @BindView(R.id.test_setup_night_day)
    TextView tvSetUpNightOrDay;
    @BindView(R.id.ll_day_night_bg)
    LinearLayout llDayNightBG;
    @BindView(R.id.iv_select_day_night)
    ImageView ivSelectDayOrNight;
    @BindView(R.id.test_ziti)
    TextView tvZiti;
    @BindView(R.id.wx_share)
    TextView tvWxShare;
    @BindView(R.id.iv_select_ziti)
    ImageView ivSelectZiti;
    @BindView(R.id.iv_select_share)
    ImageView ivSelectShare;
    /**
     * Set in onCreate and released in onDestroy; once it is unbound, every annotated view field
     * above is null.
     */
    private Unbinder mUnbinder;
    /**
     * Null until it is read from the intent or set by a successful fetch; the collect and share
     * clicks check it first, because both need the question's ids.
     */
    private SearchQuestionResultBean mQuestionLib;
    /**
     * One call to initData assigns at most one of these four fragment fields, the one matching the
     * question type, so setTextSizeOrMode reaches the fragment that is shown.
     */
    private QuestionZtiSingleFragment f1;
    private QuestionZtiMultipleFragment f2;
    private QuestionZtiJudgeFragment f3;
    private QuestionZtiAnswerFragment f4;
    public QuestionSetUp onSetUp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after setContentView, because it looks views up in the inflated
        // layout, and before initData, which writes to those views.
        setContentView(R.layout.act_search_question_detail);
        mUnbinder = ButterKnife.bind(this);
        initData();
        // initStyle runs after initData, so when the intent carried the question, the fragment
        // already exists and gets the size and mode; on the fetch path no fragment is assigned
        // yet, and those calls change no fragment.
        initStyle();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound views; the binding throws if it is
        // unbound a second time.
        mUnbinder.unbind();
    }

    private void initStyle() {
        // Only a stored value of exactly 15 gives the standard size; any other stored value
        // selects 21.
        if (SkinSPUtils.GetStoredDataInt("TextSize") == 15) {
            setTextSizeOrMode(15, false);
            tvZiti.setText("标准");
        } else {
            setTextSizeOrMode(21, false);
            tvZiti.setText("大号");
        }
        // The mode is passed with size 0, which setTextSizeOrMode reads as "change the mode, not
        // the size".
        if (SkinSPUtils.getInstance().getNightMode()) {
            tvSetUpNightOrDay.setText("夜间");
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.title_bg_17181A));
            setTextSizeOrMode(0, true);
        } else {
            tvSetUpNightOrDay.setText("日间");
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            setTextSizeOrMode(0, false);
        }
    }

    /**
     * 根据日夜间模式设置收藏按钮
     */
    private void setCollectionColor() {
        if (SkinSPUtils.getInstance().getNightMode()) {
            zuo_collection.setBackgroundResource(R.drawable.question_content_collection_normal_to_night);
        } else {
            zuo_collection.setBackgroundResource(R.drawable.question_content_collection_normal);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A bean passed under "questionLib" skips the network fetch entirely.
        if (getIntent().getSerializableExtra("questionLib") != null) {
            mQuestionLib = (SearchQuestionResultBean) getIntent().getSerializableExtra("questionLib");
        }
        if (this.mQuestionLib == null) {
            // With no bean in the intent, the request carries the "questionId" extra and the
            // logged-in account's id, both as strings inside an encrypted map.
            String questionId = getIntent().getStringExtra("questionId");
            Map<String, Object> map = new HashMap<>();
            map.put("questionId", questionId);
            map.put("userId", "" + ACacheUtil.getInstance().getAccount().getId());
            addSubscribe(HttpManager.getCkApi().searchExamByQuestionId(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<SearchQuestionResultBean>() {
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {
                            // On any failure, network or otherwise, the screen closes, because it
                            // has no question to show.
                            Toast.makeText(SearchQuestionDetailAct.this, "请求参数错误，请重试...", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        protected void onSuccess(SearchQuestionResultBean searchQuestionResultBean) {
                            mQuestionLib = searchQuestionResultBean;
                            // Calls initData again; with mQuestionLib now set from a non-null
                            // result, the else branch builds the view.
                            initData();
                        }
                    }));
        } else {

            // The title shows the chapter name, not the question text.
            tv_question_title.setText(mQuestionLib.getChapterName());//设置标题
            // The collection icon follows the shared MMKV flag, not the collection state carried
            // in the question bean.
            if (MMKVUtils.getInstance().getIsCollection()) {
                zuo_collection.setBackgroundResource(R.drawable.question_content_collection_selected);
                zuo_colltxt.setText(getString(R.string.collection_cancel));

            } else {
                setCollectionColor();
            }
            // replace swaps out whatever fragment the frame already holds, so a second call does
            // not stack fragments.
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            int questionTypeId = this.mQuestionLib.getQuestionLib().getQuestionTypeId();
            // Type ids map as follows: 1 is single choice, 3 is true/false, 2 and 4 share the
            // multiple-choice fragment, and 5 is short answer. Any other id adds nothing, so an
            // empty transaction is committed and the type label keeps its layout text.
            switch (questionTypeId) {
                case 1:
                    this.mQuestionLib.getQuestionLib().setQuestionTypeName("单选");
                    // Each branch passes the question with the same trailing arguments, calls
                    // setLookAnswer(true) before placing the fragment, and overwrites the
                    // question's type name.
                    f1 = QuestionZtiSingleFragment.newInstance(this.mQuestionLib.getQuestionLib(), null, false, "1/1");
                    f1.setLookAnswer(true);
                    beginTransaction.replace(R.id.fragment_layout, f1);
                    tv_question_type.setText("单选题");
                    break;
                case 3:
                    this.mQuestionLib.getQuestionLib().setQuestionTypeName("判断");
                    f3 = QuestionZtiJudgeFragment.newInstance(this.mQuestionLib.getQuestionLib(), null, false, "1/1");
                    f3.setLookAnswer(true);
                    beginTransaction.replace(R.id.fragment_layout, f3);
                    tv_question_type.setText("判断题");
                    break;
                case 2:
                case 4:
                    this.mQuestionLib.getQuestionLib().setQuestionTypeName("多选和不定项");
                    f2 = QuestionZtiMultipleFragment.newInstance(this.mQuestionLib.getQuestionLib(), null, false, "1/1");
                    f2.setLookAnswer(true);
                    beginTransaction.replace(R.id.fragment_layout, f2);
                    tv_question_type.setText("多选题");
                    break;
                case 5:
                    this.mQuestionLib.getQuestionLib().setQuestionTypeName("简答题");
                    f4 = QuestionZtiAnswerFragment.newInstance(this.mQuestionLib.getQuestionLib(), null, false, "1/1");
                    f4.setLookAnswer(true);
                    beginTransaction.replace(R.id.fragment_layout, f4);
                    tv_question_type.setText("简答题");
                    break;
            }
            // The fetched question may come after the state is saved; a restore fetches it again.
            beginTransaction.commitAllowingStateLoss();

        }


    }


    /**
     * A nonzero size sets the text size; size 0 sets the mode from ischecked. The fragment fields
     * are checked in the order single, multiple, judge, answer, and only the first non-null one is
     * called; with none assigned, nothing happens. Example: (0, true) with only the judge fragment
     * set calls setMode(true) on it.
     */
    private void setTextSizeOrMode(int size, boolean ischecked) {
        if (f1 != null) {
            if (size != 0) {
                f1.setTextSize(size);
            } else {
                f1.setMode(ischecked);
            }


        } else if (f2 != null) {
            if (size != 0) {
                f2.setTextSize(size);
            } else {
                f2.setMode(ischecked);
            }
        } else if (f3 != null) {
            if (size != 0) {
                f3.setTextSize(size);
            } else {
                f3.setMode(ischecked);
            }
        } else if (f4 != null) {
            if (size != 0) {
                f4.setTextSize(size);
            } else {
                f4.setMode(ischecked);
            }
        }
    }

    /**
     * Six ids route to this handler; the ViewBinding class installs a debouncing listener on each.
     */
    @OnClick({R.id.img_finish, R.id.zuo_collectionView, R.id.tv_submit_wrong, R.id.test_setup_night_day, R.id.test_ziti, R.id.wx_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.zuo_collectionView://收藏
                // Collecting needs the question's ids, so taps before the question loads are
                // ignored.
                if (mQuestionLib != null) {
                    putCollection();
                }
                break;
            case R.id.tv_submit_wrong://纠错反馈
                // The feedback screen opens only when CommonUtils.isLogin returns true for this
                // activity.
                if (CommonUtils.isLogin(this)) {
                    startActivity(new Intent(this, FeedBackAct.class));
                }
                break;
            case R.id.test_setup_night_day://设置切换白天黑夜模式
                // The branch reads the stored mode before it is flipped at the end of this case,
                // so each branch styles the screen for the mode being switched to.
                if (SkinSPUtils.getInstance().getNightMode() == false) {//白天转夜晚
                    // The current skin name is saved before the night skin loads, so the day
                    // branch can load it again.
                    SkinSPUtils.getInstance().setCurSkin(SkinCompatManager.getInstance().getCurSkinName()).commitEditor();
                    SkinCompatManager.getInstance().loadSkin("night", 1);
                    tvSetUpNightOrDay.setText("夜间");
                    setTextSizeOrMode(0, true);
                    // Night mode keeps the selected collection icon; only the unselected icon has
                    // a night variant.
                    if (MMKVUtils.getInstance().getIsCollection()) {
                        zuo_collection.setBackgroundResource(R.drawable.question_content_collection_selected);
                        zuo_colltxt.setText(getString(R.string.collection_cancel));
                    } else {
                        zuo_collection.setBackgroundResource(R.drawable.question_content_collection_normal_to_night);
                    }
                    // The status bar colour is posted 100 ms later on a new Handler instead of
                    // being set at once.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            StatusBarCompat.setStatusBarColor(SearchQuestionDetailAct.this, getResources().getColor(R.color.title_bg_17181A));
                        }
                    }, 100);
                } else {//夜晚转白天
                    // Reloads the skin saved on entering night mode, then calls
                    // restoreDefaultTheme.
                    SkinCompatManager.getInstance().loadSkin(SkinSPUtils.getInstance().getCurSkin());
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                    tvSetUpNightOrDay.setText("日间");
                    setTextSizeOrMode(0, false);
                    if (MMKVUtils.getInstance().getIsCollection()) {
                        zuo_collection.setBackgroundResource(R.drawable.question_content_collection_selected);
                        zuo_colltxt.setText(getString(R.string.collection_cancel));
                    } else {
                        zuo_collection.setBackgroundResource(R.drawable.question_content_collection_normal);
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            StatusBarCompat.setStatusBarColor(SearchQuestionDetailAct.this, getResources().getColor(R.color.white));
                        }
                    }, 100);
                }
                // The stored flag flips only after both branches, so the next tap takes the
                // opposite branch.
                SkinSPUtils.getInstance().setNightMode(!SkinSPUtils.getInstance().getNightMode()).commitEditor();
                break;
            case R.id.test_ziti://设置字体大小
                // Toggles between 15 and 21 and saves the new value. Example: a stored 21, or any
                // value other than 15, becomes 15 with the label "标准".
                if (SkinSPUtils.GetStoredDataInt("TextSize") == 15) {
                    setTextSizeOrMode(21, false);
                    tvZiti.setText("大号");
                    SkinSPUtils.SetStoredData("TextSize", 21);
                } else {
                    setTextSizeOrMode(15, false);
                    tvZiti.setText("标准");
                    SkinSPUtils.SetStoredData("TextSize", 15);
                }
                break;
            case R.id.wx_share://微信分享
                // Nothing is shared until initData has the question.
                if (mQuestionLib != null) {
                    // The share call receives the question's id as a string.
                    LorvivoGetUtil.WXMiniProgramShare(this, "" + mQuestionLib.getQuestionLib().getId());
                }
                break;
        }
    }


    /**
     * 收藏
     */
    private void putCollection() {
        // Builds the request: the subcourse and chapter ids come from the question, the course id
        // comes from an application-wide helper, and paperId is fixed at "0".
        String chapterId = "" + mQuestionLib.getQuestionLib().getChapterId(); // 章节id
        String courseId = String.valueOf(LorvivoGetUtil.getCourseIdForApplication());
        Map<String, Object> map = new HashMap<>();
        map.put("subcourseId", "" + mQuestionLib.getSubcourseId());
        map.put("courseId", courseId);
        map.put("chapterId", chapterId);
        map.put("paperId", "0");
        map.put("questionLibId", "" + mQuestionLib.getQuestionLib().getId());
        // Unlike the fetch in initData, this call is not passed to addSubscribe, so its callback
        // can still arrive after onDestroy.
        HttpManager.getCkApi().updateCollectionState(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<CourseCollectionBean>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        ToastUtils.showShort(getString(R.string.collection_error));
                    }

                    @Override
                    protected void onSuccess(CourseCollectionBean collectionBean) {
                        // The bean is updated before any view check, so it reflects the server's
                        // answer even after unbind.
                        mQuestionLib.getQuestionLib().setCollectionState(collectionBean.getState());
                        // Once the screen is gone only the flag is kept in step.
                        if (zuo_collection == null) {
                            MMKVUtils.getInstance().setIsCollection(collectionBean.getState() == 1);
                            return;
                        }
                        // A state of 1 means collected; any other value is treated as not
                        // collected and restores the plain icon for the current mode.
                        if (collectionBean.getState() == 1) {
                            zuo_collection.setBackgroundResource(R.drawable.question_content_collection_selected);
                            zuo_colltxt.setText(getString(R.string.collection_cancel));
                            ToastUtils.showShort(getString(R.string.collection_success));
                            MMKVUtils.getInstance().setIsCollection(true);
                        } else {
                            setCollectionColor();
                            ToastUtils.showShort(getString(R.string.cancel_success));
                            zuo_colltxt.setText(getString(R.string.collection_add));
                            MMKVUtils.getInstance().setIsCollection(false);
                        }
                    }
                });
    }
}
