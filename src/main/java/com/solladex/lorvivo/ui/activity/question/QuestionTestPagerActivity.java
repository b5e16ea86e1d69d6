/*
 * Lists the exam papers for one subject in a RecyclerView. The kind of list is picked by the
 * materiaProper extra, and the subject by the selectSubId extra, which is matched among the
 * children of the passed course. initData sets the title and finds the matching subject course,
 * then testpagerLoading fills the list. It reads from the local paper table when the subject is
 * offline, and otherwise queries the server. LoadingHelper shows the loading, empty and error
 * states, and its retry button calls testpagerLoading again.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.question.PaperQuestionBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.question.PageListAdapter;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Paper;
import com.lorvivo.greendao.util.PaperDaoUtils;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷列表页面
 */
public class QuestionTestPagerActivity extends BaseActivity {

    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.test_pager_RecyclerView)
    RecyclerView test_pager_RecyclerView;
    @BindView(R.id.question_page_add_public)
    TextView question_page_add_public;
    @BindView(R.id.test_page_title_view)
    View test_page_title_view;
    private LoadingHelper lohelper;
    /**
     * 1, 2 and 3 pick the title and the server paper type. It defaults to 1 when the extra is
     * absent.
     */
    private int materiaProper = 1;
    private String selectSubId;
    private List<Paper> pagerlist;
    /**
     * The child course whose id matches selectSubId. Both load paths need it to build the adapter.
     */
    private Course idCourse;
    private Course allCourse;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_testpager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        allCourse = (Course) getIntent().getSerializableExtra("chaCourse");
        selectSubId = getIntent().getStringExtra("selectSubId");
        materiaProper = getIntent().getIntExtra("materiaProper", 1);
        initView();
        initData();
    }


    @OnClick({R.id.main_top_back, R.id.question_page_add_public})
    void clicked(View v) {
        if (v.getId() == R.id.main_top_back) {
            finish();
        } else if (v.getId() == R.id.question_page_add_public) {
            //跳转小程序进群
            StaticUtils.startForApple(this, getString(R.string.start_applets_add_group_index_gzh));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the cached "SaveProblem" entry whenever any started activity returns, whatever
        // the request or result code.
        ACacheUtil.getInstance().clearn("SaveProblem");
    }

    private void initView() {
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        //给RecyclerView设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        test_pager_RecyclerView.setLayoutManager(manager);
    }

    private void initData() {
        // Type 1 also shows the join-group button and hides the title view. Types 2 and 3 only
        // change the title, and other values keep the layout title.
        if (materiaProper == 1) {
            main_top_title.setText(BaseApplication.getInstance().getString(R.string.question_bank));
            question_page_add_public.setVisibility(View.VISIBLE);
            test_page_title_view.setVisibility(View.GONE);
        } else if (materiaProper == 2) {
            main_top_title.setText(BaseApplication.getInstance().getString(R.string.paper_ccviewcontext));
        } else if (materiaProper == 3) {
            main_top_title.setText(BaseApplication.getInstance().getString(R.string.paper_ytviewcontext));
        }
        if (allCourse != null && allCourse.getChildrens() != null) {
            for (Course allc : allCourse.getChildrens()) {
                // Ids are compared as strings. If several children match, the last one wins.
                if (allc != null && !TextUtils.isEmpty(selectSubId) && selectSubId.equals(allc.getId() + "")) {
                    idCourse = allc;
                }
            }
            // The list is loaded only when a course with children was passed. Otherwise the helper
            // stays as it was until the user taps retry.
            testpagerLoading();
        }
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                testpagerLoading();
            }
        });

    }

    /**
     * Resets the list, shows the loading state, and then fills the adapter from local or server
     * data. Empty results show the empty message, and a missing subject course or missing network
     * shows the error view with retry.
     */
    public void testpagerLoading() {
        pagerlist = null;
        lohelper.showLoading();

        // selectSubId must be numeric when present, or Integer.parseInt throws a
        // NumberFormatException. A null id passes null to the offline check.
        if (LocalDataUtils.getInstance().isOffline(selectSubId != null ? Integer.parseInt(selectSubId) : null)) {//离线数据
            pagerlist = new PaperDaoUtils().queryByIds(selectSubId, materiaProper);
            if (pagerlist == null || pagerlist.size() == 0) {
                lohelper.showEmptyData("暂无试题！\n 我们正在召唤外导师来帮忙！");
                return;
            }
            // Checked after the empty test, so an offline subject with no papers shows the empty
            // message even when no subject course matched.
            if (idCourse == null) {
                lohelper.showError();
                return;
            }
            test_pager_RecyclerView.setAdapter(new PageListAdapter(QuestionTestPagerActivity.this, materiaProper, pagerlist, idCourse.getId()));
            lohelper.hideLoading(View.GONE);
        } else {
            if (LorvivoGetUtil.isNetWorkConnected(this) && idCourse != null) {
                // Type 1 sends paper type "1" and type 2 sends "4". Type 3 and any other value
                // send an empty string.
                String queryType = "";
                if (materiaProper == 1) {
                    queryType = "1";
                } else if (materiaProper == 2) {
                    queryType = "4";
                }
                Map<String, Object> map = new HashMap<>();
                map.put("subcourseId", selectSubId);
                map.put("PaperTypeId", queryType);
                map.put("materiaProper", materiaProper + "");
                addSubscribe(HttpManager.getCkApi()
                        .queryExamPaperList(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<PaperQuestionBean>() {
                            @Override
                            protected void onFail(String errorMsg, int code, boolean isNetError) {
                                // The toast shows the error message with the numeric code appended
                                // directly after it.
                                showToast(errorMsg + code);
                                lohelper.showError();
                            }

                            @Override
                            protected void onSuccess(PaperQuestionBean paperQuestionBean) {
                                pagerlist = paperQuestionBean.getPapers();
                                if (pagerlist == null || pagerlist.size() == 0) {
                                    lohelper.showEmptyData("暂无试题！\n 我们正在召唤外导师来帮忙！");
                                    return;
                                }
                                test_pager_RecyclerView.setAdapter(new PageListAdapter(QuestionTestPagerActivity.this, materiaProper, pagerlist, idCourse.getId()));
                                lohelper.hideLoading(View.GONE);
                            }

                        }));
            } else {
                lohelper.showError();
            }
        }
    }
}
