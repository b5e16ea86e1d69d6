/*
 * Lists the logged-in user's favourite questions or wrong questions for one course, chosen by the
 * Litype extra, keeping only entries whose parent id equals the selectSubId extra.
 * initData(Bundle) reads the extras, then initData() wires the loading view, pull-to-refresh and
 * an optional sub-course menu before calling collectionOrDellist. collectionOrDellist sends the
 * course id to one of two endpoints and passes the result to onSuc or the error to onFailure,
 * which switch the LoadingHelper between list, empty and error states. The list is reloaded when
 * another activity returns a result and when the loading view's retry is tapped.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.question.RecordListAdt;
import com.solladex.lorvivo.ui.dialog.CourseItemMenu;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.solladex.lorvivo.widget.listview.PullToRefreshLayout;
import com.lorvivo.greendao.entity.Course;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏 / 错题列表
 */
public class QuestionCollectionOrDelActivity extends BaseActivity {

    /**
     * 试题模块：收藏(0) 和错题(2)
     */
    public static int litype = 0;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.question_collection_subject_name)
    TextView question_collection_subject_name;

    /**
     * Switches the overlay between loading, empty, error and hidden; it is created in initData()
     * and must exist before any load starts.
     */
    private LoadingHelper lohelper;
    private PullToRefreshLayout waterdrop_refresh_view_o;
    private MyListView waterdrop_listviewo;
    private RecordListAdt myadt;
    /**
     * Course id taken from the application on each load, not from the chaCourse extra.
     */
    private int courseid;
    private Course allCourse;
    /**
     * Full response of the last successful load, before filtering.
     */
    private List<Course> coureslist;
    private CourseItemMenu couiItemMenu;
    /**
     * Entries whose pid equals subcourseid; this is the list the adapter shows. It is recreated
     * empty before each load so results never pile up across reloads.
     */
    private List<Course> coureslistsrmove;
    /**
     * Parent id used as the filter; from the selectSubId extra, 0 when the extra is absent.
     */
    private int subcourseid;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_collection_del;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        // Extras are read before initData() because it picks the title from litype and builds the
        // menu from allCourse.
        allCourse = (Course) getIntent().getSerializableExtra("chaCourse");
        // Being static, this value outlives the instance until the next instance overwrites it.
        litype = getIntent().getIntExtra("Litype", 0);
        subcourseid = getIntent().getIntExtra("selectSubId", 0);

        initData();
    }

    @OnClick({R.id.main_top_back, R.id.main_top_advisory, R.id.question_collection_select_subject})
    void clicked(View view) {
        if (view.getId() == R.id.main_top_back) {
            finish();
        } else if (view.getId() == R.id.question_collection_select_subject) {
            //选择小课程
            if (couiItemMenu != null) {
                // The menu exists only when the chaCourse extra carried children; otherwise the
                // tap does nothing.
                couiItemMenu.showAsDropDown(view);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, whatever its request or result code, starts with an empty filtered list and
        // a reload.
        coureslistsrmove = new ArrayList<Course>();
        collectionOrDellist();
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                collectionOrDellist();
            }
        });
        waterdrop_refresh_view_o = findViewById(R.id.waterdrop_refresh_view_o);
        waterdrop_listviewo = findViewById(R.id.waterdrop_mylistview_o);
        // Both pull gestures only end their animation after about one second; neither one reloads
        // the data.
        waterdrop_refresh_view_o.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        waterdrop_refresh_view_o.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        waterdrop_refresh_view_o.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });

        // The title checks for litype exactly 0; every other value gets the wrong-question title.
        if (litype == 0) {
            //收藏
            main_top_title.setText(BaseApplication.getInstance().getString(R.string.edu_collection));
        } else {
            //错题
            main_top_title.setText(BaseApplication.getInstance().getString(R.string.question_my_fault));

        }
        // Without a course or its children the menu stays null.
        if (allCourse != null && allCourse.getChildrens() != null) {
            couiItemMenu = new CourseItemMenu(this, allCourse.getChildrens(), new CourseItemMenu.SelectSubcourseListener() {
                @Override
                public void RefreshSelectSub(Course course) {
                }

                @Override
                public void RefreshimgState() {
                }
            });
        }

        collectionOrDellist();
    }

    public void collectionOrDellist() {
        // An invalid id ends the load before the loading view is shown, leaving the screen as it
        // was.
        this.courseid = LorvivoGetUtil.getCourseIdForApplication();
        if (!LorvivoGetUtil.CourseIdIsOk(this.courseid)) {
            return;
        }
        coureslistsrmove = new ArrayList<Course>();
        lohelper.showLoading();
        // 判断是否登录
        if (CommonUtils.isLogin()) {
            // Only logged-in users are queried; otherwise the error state is shown at once.
            Map<String, String> map = new HashMap<>();
            map.put("courseId", courseid + "");
            //查询课程下面的章子目录
            if (QuestionCollectionOrDelActivity.litype == 2) {
                // Wrong questions (litype 2) use their own endpoint, and any other litype asks for
                // favourites. The parameter map is encrypted before sending, and the response
                // passes through handleResult before reaching the subscriber.
                addSubscribe(HttpManager.getCkApi().queryCourseWrongSubCount(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.<List<Course>>handleResult())
                        .subscribeWith(new CommonSubscriber<List<Course>>() {

                            @Override
                            protected void onSuccess(List<Course> response) {
                                // Logs each returned entry's pid and name before the shared
                                // handling in onSuc.
                                for (Course c : response) {
                                    Log.d(TAG, c.getPid() + "onSuccess: " + c.getName());
                                }
                                onSuc(response);
                            }

                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                Log.d(TAG, status + "onFail: " + errorMsg);
                                onFailure(errorMsg, status, isNetError);
                            }
                        }));
            } else {
                addSubscribe(HttpManager.getCkApi().queryCourseSubCount(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.<List<Course>>handleResult())
                        .subscribeWith(new CommonSubscriber<List<Course>>() {

                            @Override
                            protected void onSuccess(List<Course> response) {
                                onSuc(response);
                            }

                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                onFailure(errorMsg, status, isNetError);
                            }

                        }));

            }
        } else {
            lohelper.showError();
        }
    }

    /**
     * Filters the response by parent id into coureslistsrmove and rebuilds the adapter. For
     * example, with subcourseid 5 and entries whose pid is 5, 7 and null, only the first is kept.
     * Entries with a null pid are skipped first because the pid is unboxed for the != test. A null
     * response or no match leaves the list empty and shows the empty message.
     */
    private void onSuc(List<Course> response) {
        //保存所有子目录
        coureslist = response;
        if (coureslist != null) {
            for (Course c : coureslist) {
                if (c == null || c.getPid() == null) continue;
                if (c.getPid() != subcourseid) continue;
                coureslistsrmove.add(c);
            }
        }
        myadt = new RecordListAdt(QuestionCollectionOrDelActivity.this, null, coureslistsrmove, subcourseid);
        waterdrop_listviewo.setAdapter(myadt);
        if (coureslistsrmove.size() == 0) {
            lohelper.showEmptyData(getString(R.string.question_do_no_collection));
        } else {
            lohelper.hideLoading(8);
        }

    }

    /**
     * Status 102 from the server is shown as empty data rather than as an error; any other
     * failure, network errors included, shows the retry state.
     */
    private void onFailure(String errorMsg, int status, boolean isNetError) {
        if (status == 102) {//没有做题数据
            lohelper.showEmptyData(getString(R.string.question_do_no_collection));
        } else {
            lohelper.showError();
        }
    }
}
