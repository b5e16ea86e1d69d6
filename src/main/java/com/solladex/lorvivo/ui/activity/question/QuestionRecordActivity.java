/*
 * Shows a paged list of the user's past answer reports for one course and subject. Reports come
 * from the local database when the subject is offline and from the server otherwise. Launch extras
 * set the course, sub-course, subject id and starting answer type. initData wires pull-to-refresh,
 * load-more, retry and an optional type menu; each resets or advances pageIndexs before calling
 * recordList. recordList builds the adapter on the first load, then clears or appends to the
 * shared reports list and notifies it, while LoadingHelper switches between loading, empty, error
 * and content views.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.question.RecordListAdt;
import com.solladex.lorvivo.ui.dialog.CourseItemMenuType;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.solladex.lorvivo.widget.listview.PullToRefreshLayout;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Report;
import com.lorvivo.greendao.util.UserPaperDaoUtils;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionRecordActivity extends BaseActivity {

    @BindView(R.id.question_record_select_subject_img)
    ImageView question_record_select_subject_img;
    @BindView(R.id.question_record_select_type_img)
    ImageView question_record_select_type_img;

    @BindView(R.id.waterdrop_mylistview_o)
    MyListView waterdrop_mylistview_o;


    @BindView(R.id.question_record_select_type_name)
    TextView question_record_select_type_name;
    @BindView(R.id.main_top_title)
    TextView main_top_title;

    @BindView(R.id.main_top_advisory)
    TextView main_top_advisory;

    @BindView(R.id.question_record_subject_name)
    TextView question_record_subject_name;

    private  Map<String, String> pMap = null;
    private CourseItemMenuType courseItemMenuType; //题目类型
    private PullToRefreshLayout waterdrop_refresh_view_o;
    /**
     * Page used by refresh, load-more, retry and reload; it starts at 1 and is set back to 1
     * whenever the list is rebuilt from the top.
     */
    private int pageIndexs = 1; //当前页码
    private RecordListAdt myadt; //我的适配器
    private Course course; //我选的课程
    private Course allCourse; //选的课程下的子课程

    /**
     * Answer type sent with every query; 0 when the launch intent has no "Dotypeid" extra, and set
     * to 1 or 3 once a type is picked from the menu.
     */
    private int dotypeid; //做题类型
    /**
     * Subject id as a decimal string; it is parsed to an int for the offline check and the
     * adapter, and sent as an empty string when null.
     */
    private String selectSubId = ""; //选的科目的id
    /**
     * The adapter is built over this same list, so later pages are cleared or appended in place
     * and then notified rather than given a new adapter.
     */
    private List<Report> reports;

    private PopGg popGg;
    private LoadingHelper lohelper;

    @Override
    protected int getResViewId() {
        return R.layout.question_record_activity;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        dotypeid = getIntent().getIntExtra("Dotypeid", 0);
        course = (Course) getIntent().getSerializableExtra("Courses");
        allCourse = (Course) getIntent().getSerializableExtra("chaCourse");
        selectSubId = getIntent().getStringExtra("selectSubId");
        initView();
        initData();
    }

    @OnClick({R.id.main_top_back, R.id.main_top_advisory, R.id.question_record_select_type})
    void clicked(View view) {
        if (view.getId() == R.id.main_top_back) {
            finish();
        } else if (view.getId() == R.id.question_record_select_type) {
            // The type menu is only built when the sub-course has children, so on other screens
            // this tap does nothing.
            if (courseItemMenuType != null) {
                courseItemMenuType.showAsDropDown(view);
                // Swaps the arrow to the open icon while the menu shows; RefreshimgState sets it
                // back to the more icon.
                StaticUtils.setImageDrawabltwo(question_record_select_type_img, R.drawable.question_select_back, R.drawable.question_select_more);
            }
        } else if (view.getId() == R.id.main_top_advisory) {
            // Normally already set, since initData creates it at start; the check only covers a
            // call before that.
            if (popGg == null)
                popGg = new PopGg(this, 1);
            popGg.showAsDropDown(view, getString(R.string.main_get_teacher_wechat));
        }
    }

    private void initView() {
        waterdrop_refresh_view_o = findViewById(R.id.waterdrop_refresh_view_o);
    }

    private void initData() {
        popGg = new PopGg(this, 1);
        waterdrop_refresh_view_o.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // The Handler runs the reload one second after the pull, on the thread that
                // created it; online, recordList only starts the request, so the indicator
                // finishes before the rows arrive.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pageIndexs = 1;
                        if (reports != null) {
                            reports.clear();
                        }
                        recordList(pageIndexs);
                        waterdrop_refresh_view_o.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Advances the page before loading, so the next page's rows are appended
                        // to reports.
                        pageIndexs++;
                        recordList(pageIndexs);
                        waterdrop_refresh_view_o.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });
        //初始化加载
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                // Retries pageIndexs, which holds the last page requested, so a failed load-more
                // retries that same page.
                lohelper.showLoading();
                recordList(pageIndexs);
            }
        });
        //设置文本的展示值
        main_top_title.setText(BaseApplication.getInstance().getString(R.string.question_problem_record));
        //选择题目类型 模拟答题还是 全真模拟
        List<String> questionTypes = new ArrayList<String>();
        questionTypes.add(BaseApplication.getInstance().getString(R.string.question_study_history_type_name2));
        questionTypes.add(BaseApplication.getInstance().getString(R.string.question_study_history_type_name1));
        // Only a sub-course with children gets the type menu; otherwise the loading view shows and
        // page 1 is requested at once, and the load after this block still runs in every branch.
        if (allCourse != null) {
            if (allCourse.getChildrens() != null) {
                courseItemMenuType = new CourseItemMenuType(QuestionRecordActivity.this, questionTypes, new CourseItemMenuType.SelectTypeListener() {
                    @Override
                    public void RefreshSelectType(String selectTypeId) {
                        //先清空刷新内容
                        if (reports != null && reports.size() > 0) {
                            reports.clear();
                        }
                        //设置刷新为1
                        pageIndexs = 1;
                        question_record_select_type_name.setText(selectTypeId);
                        // Maps the chosen label to an answer type: the type_name1 label gives 1,
                        // any other label, such as type_name2, gives 3.
                        if (!selectTypeId.isEmpty() && BaseApplication.getInstance().getString(R.string.question_study_history_type_name1).equals(selectTypeId)) {
                            dotypeid = 1;
                        } else {
                            dotypeid = 3;
                        }
                        recordList(pageIndexs);
                    }

                    @Override
                    public void RefreshimgState() {
                        StaticUtils.setImageDrawablone(question_record_select_type_img, R.drawable.question_select_more);
                    }
                });
            } else {
                //初始化加载
                lohelper.showLoading();
                recordList(pageIndexs);
            }
        } else {
            //初始化加载
            lohelper.showLoading();
            recordList(pageIndexs);
        }
        //加载数据
        recordList(pageIndexs);
    }

    public void recordList(final int pageIndex) {
        Log.d(TAG, "recordList: ");
        // Offline is decided per subject: a selectSubId of "12" checks subject 12, and a null id
        // passes null.
        if (LocalDataUtils.getInstance().isOffline(selectSubId != null ? Integer.parseInt(selectSubId) : null)) {
            if (myadt != null) {
                // Once the adapter exists, page 1 replaces the shown rows and later pages are
                // appended; the adapter is then notified.
                List<Report> queryReports = new UserPaperDaoUtils().queryReports(ACacheUtil.getInstance().getUserId(), selectSubId == null ? "" : selectSubId, course != null ? course.getId().intValue() : 0, dotypeid, pageIndex);
                if (queryReports != null && queryReports.size() > 0) {
                    if (reports == null) {
                        reports = new ArrayList<>();
                    }
                    if (pageIndex == 1) {
                        reports.clear();
                    }
                    reports.addAll(queryReports);
                    myadt.notifyDataSetChanged();
                    lohelper.hideLoading(View.GONE);
                } else {
                    // Past page 1 an empty result only toasts and returns, keeping the current
                    // rows and loading state; on page 1 the empty view is shown.
                    if (pageIndex > 1) {
                        ToastUtils.showShort(getString(R.string.refresh_nomore));
                        return;
                    }
                    lohelper.showEmptyData("oh! No,暂无数据");
                }
            } else {

                // First offline load: the query result becomes reports and a new adapter wraps it,
                // with the course id as an int (0 when course is null) and the parsed subject id.
                reports = new UserPaperDaoUtils().queryReports(ACacheUtil.getInstance().getUserId(), selectSubId == null ? "" : selectSubId, course != null ? course.getId().intValue() : 0, dotypeid, pageIndex);
                if (reports != null && reports.size() > 0) {
                    myadt = new RecordListAdt(QuestionRecordActivity.this, reports, null, Integer.parseInt(selectSubId));
                    waterdrop_mylistview_o.setAdapter(myadt);
                    lohelper.hideLoading(View.GONE);
                } else {
                    if (pageIndex > 1) {
                        ToastUtils.showShort(getString(R.string.refresh_nomore));
                        return;
                    }
                    lohelper.showEmptyData("oh! No,暂无数据");
                }
            }
        } else {


            if (LorvivoGetUtil.isNetWorkConnected(this)) {

                // A null subject id is sent as an empty string; the answer type and page number go
                // as decimal strings.
                String subcourseId = selectSubId == null ? "" : selectSubId;
                String courseId = course != null ? course.getId() + "" : "";

                Map<String, String> pMap = new HashMap<>();
                pMap.put("subcourseId", subcourseId);
                pMap.put("doTypeId", dotypeid + "");
                pMap.put("pageIndex", String.valueOf(pageIndex));

                // The parameter map is encrypted before the request, handleResult unwraps the
                // response into the report list, and the subscription is registered through
                // addSubscribe.
                addSubscribe(HttpManager.getCkApi().queryCourseExamListNew(CommonEncryptionUtils.getEncryptionMap(pMap))
                        .compose(CkRxSchedulerHepler.<List<Report>>handleResult())
                        .subscribeWith(new CommonSubscriber<List<Report>>() {
                            @Override
                            protected void onFail(String errorMsg, int code, boolean isNetError) {
                                // Only code 102 is handled. It reads the field pageIndexs rather
                                // than the requested page: past page 1 it shows a toast, otherwise
                                // the empty view. Any other failure shows the error view.
                                if (code == 102) {
                                    if (pageIndexs > 1) {
                                        ToastUtils.showShort(getString(R.string.refresh_nomore));
                                    } else {
                                        lohelper.showEmptyData("oh! No,暂无数据");
                                    }
                                } else {
                                    lohelper.showError();
                                }
                            }

                            @Override
                            protected void onSuccess(List<Report> t) {
                                // Later loads replace the rows on page 1, append them otherwise,
                                // and notify; an empty or null page only shows a toast.
                                if (myadt != null) {
                                    if (t != null && t.size() > 0) {
                                        if (reports == null) {
                                            reports = new ArrayList<>();
                                        }
                                        // Clears only on page 1 and only when rows exist, so a
                                        // refresh replaces the list instead of doubling it.
                                        if (pageIndex == 1 && reports.size() > 0) {
                                            reports.clear();
                                        }
                                        reports.addAll(t);
                                        myadt.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showShort(getString(R.string.refresh_nomore));
                                    }
                                } else { //第一次加载
                                    // First load: the adapter is built over t even when it is
                                    // empty; with no subject id the empty view is shown instead
                                    // and the method returns before hiding the loading view.
                                    reports = t;
                                    if (StringUtils.isEmpty(selectSubId)) {
                                        lohelper.showEmptyData("oh! No,暂无数据");
                                        return;
                                    }
                                    myadt = new RecordListAdt(QuestionRecordActivity.this, reports, null, Integer.parseInt(selectSubId));
                                    waterdrop_mylistview_o.setAdapter(myadt);
                                }
                                lohelper.hideLoading(View.GONE);
                            }
                        }));
            } else {
                // When the subject is not offline and there is no network, the error view shows,
                // and its retry calls recordList(pageIndexs) again.
                lohelper.showError();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result reloads from page 1, whatever the request or result code.
        pageIndexs = 1;
        recordList(pageIndexs);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
