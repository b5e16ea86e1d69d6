/*
 * Shows the introduction screen for one exam paper and then launches the test screen in answer or
 * review mode. initData fills the header and paper details from the intent extras, and
 * inderfaceList loads the paper's questions into iproblemList, from the local database when the
 * subject is offline or from the server otherwise. clicked may first require a 100-coin payment,
 * then calls doTestQuestion. doTestQuestion hands the question list and collection records to
 * QuestionTheTestActivitySkin through IntentDataHelper and finishes this screen. If the launch
 * cannot go ahead, restoreStartButtons puts the two buttons back the way they were.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.IntentDataHelper;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.question.Filter;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.dialog.DoTestCurrencyPop;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.lorvivo.greendao.entity.Paper;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.lorvivo.greendao.util.RecordDaoUtils;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuestionTestInterfaceActivity extends BaseActivity {
    @BindView(R.id.tif_back)
    TextView tif_back;
    @BindView(R.id.tif_name)
    TextView tif_name;
    @BindView(R.id.tif_istest)
    TextView tif_istest;
    @BindView(R.id.tif_btstart)
    TextView tif_btstart;
    @BindView(R.id.tif_num)
    TextView tif_num;
    @BindView(R.id.tif_time)
    TextView tif_time;
    @BindView(R.id.tif_standard)
    TextView tif_standard;
    @BindView(R.id.tif_instructions)
    TextView tif_instructions;

    @BindView(R.id.main_top_title)
    TextView main_top_title;
    private SpotsDialog spdialog;
    private String all_loading = "正在加载……";
    /**
     * Stays null until inderfaceList stores local or server results. clicked treats null as "still
     * loading", and doTestQuestion only builds a launch intent when this is non-null.
     */
    private List<QuestionLib> iproblemList;
    private int comeType;
    /**
     * A value of 1 skips the coin-payment gate in clicked.
     */
    private int type;
    private String materiaProper;
    private Paper paper;
    private Filter filter;
    private Map<String, String> pMap = null;
    /**
     * Built by inderfaceList as each question id followed by a comma, and forwarded to the test
     * screen as "Questionstr".
     */
    private String questionstr = "";

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_textinterface;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        paper = (Paper) getIntent().getSerializableExtra("Paper");
        filter = (Filter) getIntent().getSerializableExtra("Filter");
        materiaProper = getIntent().getStringExtra("MateriaProper");
        comeType = getIntent().getIntExtra("ComeType", 0);
        type = getIntent().getIntExtra("type", 0);
        // An empty or missing label falls back to the practice label, so the switch below never
        // gets null, which would throw a NullPointerException in a string switch.
        if (StringUtils.isEmpty(materiaProper)) {
            materiaProper = "模拟练习";
        }
        switch (materiaProper) {
            case "模拟练习":
                main_top_title.setText("模拟试题");
                break;
            case "历年真题":
                main_top_title.setText("历年真题");
                break;
            // Any label other than the past-paper one gets the practice title.
            default:
                main_top_title.setText("模拟试题");
                break;
        }
        // With no paper extra, the detail text views keep their layout text.
        if (paper != null) {
            tif_name.setText(paper.getPaperName());
            tif_time.setText(paper.getAnswerTime() + "分钟", TextView.BufferType.SPANNABLE);
            // A null passing score is shown as 60. The SPANNABLE buffer type lets spans be
            // attached to the text afterwards.
            tif_standard.setText((paper.getPassingScore() == null ? 60 : paper.getPassingScore()) + "分及格", TextView.BufferType.SPANNABLE);
            tif_instructions.setText(paper.getIntroduction());
            // The shown count is the paper's user count plus 4800, so 200 users displays "5000人".
            // The same number string is passed to SetSpann with a colour and text size.
            tif_num.setText((paper.getDidUserCount() + 4800) + "人", TextView.BufferType.SPANNABLE);
            LorvivoGetUtil.SetSpann(this, tif_num, 0, "" + (paper.getDidUserCount() + 4800), R.color.edu_text_solid, 14);
            LorvivoGetUtil.SetSpann(this, tif_standard, 0, "" + paper.getPassingScore(), R.color.edu_text_solid, 14);
        }
        tif_btstart.setOnTouchListener(new TouchDark(R.color.personal_report_analysis));
        tif_istest.setOnTouchListener(new TouchDark(R.color.personal_report_analysis));
        // Starts loading the questions right away so that they are ready before a button is
        // tapped.
        inderfaceList();
    }


    @OnClick({R.id.main_top_back, R.id.tif_btstart, R.id.tif_istest})
    void clicked(View v) {
        if (v.getId() == R.id.main_top_back) {
            finish();
        } else if (v.getId() == R.id.tif_btstart || v.getId() == R.id.tif_istest) {
            // Only blocks the click when the list is missing and no loading dialog is on screen. A
            // toast tells the user that loading is still under way.
            if (null == iproblemList && (null == spdialog || !spdialog.isShowing())) {
                showToast(all_loading);
                return;
            }
            // Users without a question VIP or course purchase, and with type other than 1, must
            // confirm the coin payment first. Otherwise the test starts right away.
            if (!MyUtils.isBuyQuestionVipOrBuyCourse(paper.getSubCourseId()) && type != 1) {
                MyUtils.doQuestionXKB(mContext, new DoTestCurrencyPop.OnEnterListener() {
                    @Override
                    public void setOnClickListener() {
                        // The cached account's balance is lowered by 100 in memory, but it is
                        // written back to the cache only in onSuccess, after the server accepts
                        // the same 100-coin deduction.
                        User user = ACacheUtil.getInstance().getAccount();
                        user.setXkwMoney((user.getXkwMoney() - 100));
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", ACacheUtil.getInstance().getUserId());
                        map.put("xkbMoney", 100);
                        map.put("updateFlag", 1);
                        addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).updateXkbMoneyNoLogin(CommonEncryptionUtils.getEncryptionMap(map)).
                                compose(XkwRxSchedulerHepler.handleResult()).
                                subscribeWith(new CommonSubscriber<String>() {
                                    @Override
                                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                                        showToast(errorMsg);

                                    }

                                    @Override
                                    protected void onSuccess(String data) {
                                        ACacheUtil.getInstance().setAccount(user);
                                        // Tells other screens that the user info changed, so they
                                        // can refresh the shown balance.
                                        EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                                        doTestQuestion(v);
                                    }

                                }));
                    }
                });
            } else {
                doTestQuestion(v);
            }
        }
    }

    /**
     * Disables both buttons and shows loading text on the tapped one while hiding the other. It
     * then launches the test screen, either after an offline local lookup of collections or after
     * a server fetch when the user is logged in and online. In every other case the buttons are
     * restored.
     */
    private void doTestQuestion(View v) {
        // Saved so that restoreStartButtons can put the original labels back if the launch is
        // abandoned.
        CharSequence btstartText = tif_btstart.getText();
        CharSequence istestText = tif_istest.getText();
        tif_btstart.setEnabled(false);
        tif_istest.setEnabled(false);
        if (v.getId() == R.id.tif_istest) {
            tif_btstart.setVisibility(View.GONE);
            tif_istest.setText(BaseApplication.getInstance().getString(R.string.question_content_interface_load));
        } else {
            tif_istest.setVisibility(View.GONE);
            tif_btstart.setText(BaseApplication.getInstance().getString(R.string.question_content_interface_load));
        }
        Intent intent;
        if (null != iproblemList) {

            // The question list travels through IntentDataHelper rather than as an extra, and is
            // stored under "QuestionLibList" for the next screen.
            intent = new Intent(this, QuestionTheTestActivitySkin.class);
            intent.putExtra("Questionstr", questionstr);
            intent.putExtra("Paper", paper);
            IntentDataHelper.getInstance().put("QuestionLibList", iproblemList);
            //判断是答题还是解析
            if (v.getId() == R.id.tif_istest) {
                intent.putExtra("IsAnwer", 1);
            } else {
                intent.putExtra("IsAnwer", 0);
            }
            // comeType 1 forces answer mode, whichever button was tapped, and passes the flag on.
            if (comeType == 1) {
                intent.putExtra("IsAnwer", 1);
                intent.putExtra("comeType", 1);
            }
            // Paper and filter are sent again under "doagain" keys, for the test screen to use
            // when redoing the paper.
            intent.putExtra("doagainPaper", paper);
            intent.putExtra("doagainFilter", filter);
            // Offline subjects read collection records from the local database. A null result
            // becomes an empty list, so the key is always filled before launch.
            if (LocalDataUtils.getInstance().isOffline(paper.getSubCourseId())) {
                List<WrongOrColltion> wocl = new RecordDaoUtils().queryCollection(ACacheUtil.getInstance().getUserId(),
                        paper.getSubCourseId(), filter.getSubid(), 0);
                if (wocl == null) {
                    wocl = new ArrayList<>();
                }
                IntentDataHelper.getInstance().put("WrongOrColltionList", wocl);
                if (spdialog.isShowing()) {
                    spdialog.dismiss();
                }
                startActivity(intent);
                // Finishing removes this intro screen, so going back from the test does not return
                // here.
                finish();
            } else if (CommonUtils.isLogin(this)) {
                // 收藏信息
                Map<String, Object> map = new HashMap<>();
                // Request for the user's collection records. It is scoped to a chapter when the
                // filter has a non-zero subid, and to the whole paper when subid is 0.
                map.put("courseId", LorvivoGetUtil.getCourseIdForApplication() + ""); //项目id
                map.put("userId", ACacheUtil.getInstance().getAccount().getId() + ""); // 用户id
                if (paper.getSubCourseId() != null) {
                    map.put("subcourseId", paper.getSubCourseId() + "");// 科目id
                }
                // A null subid adds neither chapterId nor paperId.
                if(filter.getSubid() != null){
                    if (filter.getSubid() != 0) {
                        map.put("chapterId", filter.getSubid() + "");// 章节/卷id
                    }else{
                        map.put("paperId", paper.getId() + "");// 试卷id
                    }
                }
                // With no network, nothing is launched and the buttons are restored.
                if (LorvivoGetUtil.isNetWorkConnected(mContext)) {
                    addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getEduUserCollectionsData(CommonEncryptionUtils.getEncryptionMap(map)).compose(XkwRxSchedulerHepler.handleResult()).
                            subscribeWith(new CommonSubscriber<List<WrongOrColltion>>() {
                                @Override
                                protected void onFail(String errorMsg, int status, boolean isNetError) {
                                    // Status 1001 shows a toast and does not launch, and the
                                    // buttons stay disabled. Any other failure still launches the
                                    // test, without collection data.
                                    if (status == 1001) {
                                        if (spdialog.isShowing()) {
                                            spdialog.dismiss();
                                        }
                                        ToastUtils.showShort(getString(R.string.crash_toast));
                                    } else {
                                        if (spdialog.isShowing()) {
                                            spdialog.dismiss();
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                                @Override
                                protected void onSuccess(List<WrongOrColltion> wocl) {
                                    // An empty result stores nothing under "WrongOrColltionList".
                                    // The launch happens either way.
                                    if (!wocl.isEmpty()) {
                                        if (wocl == null) {
                                            wocl = new ArrayList<>();
                                        }
                                        IntentDataHelper.getInstance().put("WrongOrColltionList", wocl);
                                    }
                                    if (spdialog.isShowing()) {
                                        spdialog.dismiss();
                                    }
                                    startActivity(intent);
                                    finish();
                                }

                            }));
                } else {
                    // Reached when there is no network. The branch below covers a user who is not
                    // logged in.
                    restoreStartButtons(btstartText, istestText);
                }
            } else {
                restoreStartButtons(btstartText, istestText);
            }
        }

    }

    /**
     * Reverses the loading state set at the start of doTestQuestion: restores the saved labels,
     * shows both buttons and enables them again.
     */
    private void restoreStartButtons(CharSequence btstartText, CharSequence istestText) {
        tif_btstart.setText(btstartText);
        tif_istest.setText(istestText);
        tif_btstart.setVisibility(View.VISIBLE);
        tif_istest.setVisibility(View.VISIBLE);
        tif_btstart.setEnabled(true);
        tif_istest.setEnabled(true);
    }


    /**
     * Loads the paper's questions into iproblemList. It does nothing when there is no filter or
     * the filter has no secrenmap. The map's keys are the question ids.
     */
    public void inderfaceList() {
        if (null == filter) {
            return;
        }
        if (null != filter.getSecrenmap()) {
            List<Integer> proList = new ArrayList<>();
            // Keys must be Integer or the cast throws. For example, keys 12 and 34 give
            // questionstr "12,34," and proList [12, 34].
            for (Map.Entry entry : filter.getSecrenmap().entrySet()) {
                questionstr += entry.getKey() + ",";
                proList.add((Integer) entry.getKey());
            }
            // The dialog is created only here, so it exists only when the filter carries a
            // secrenmap.
            spdialog = new SpotsDialog(this, all_loading);
            /*
             * 判断是否为离线数据
             * */
            if (LocalDataUtils.getInstance().isOffline(paper.getSubCourseId())) {
                // Offline subjects are served first from the local database by question id.
                iproblemList = new QuestionDaoUtils().queryByIds(proList);
            }
            // The server is asked, by paper id, only when no local questions were found and the
            // network is up.
            if (StringUtils.isListEmpty(iproblemList) && LorvivoGetUtil.isNetWorkConnected(this)) {
                spdialog.show();
                Map<String, Object> map = new HashMap<>();
                map.put("paperId", paper.getId());
                addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).queryCourseExamList(CommonEncryptionUtils.getEncryptionMap(map)).
                        compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<QuestionLib>>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        showToast(errorMsg);
                        if (null != spdialog) {
                            spdialog.dismiss();
                        }

                    }

                    @Override
                    protected void onSuccess(List<QuestionLib> listBean) {
                        // Once this is set, the start buttons stop showing the loading toast and
                        // can launch the test.
                        iproblemList = listBean;
                        if (null != spdialog) {
                            spdialog.dismiss();
                        }
                    }
                }));
            }
        }
    }
}
