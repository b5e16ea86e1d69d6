/*
 * Shows a paged list of job positions, filtered by city, position and tag filters picked in other
 * screens, and switches to recommended jobs once a position-list request fails. Both lists go
 * through the adapter from getEmploymentCommonAdapter, whose load-more callback pages either
 * getPositionList or getRecommendJobs depending on isLoadNormal. initData and refreshData reset
 * both page counters and isLoadNormal before asking for page one. onActivityResult stores the
 * chosen filter values in fields that every later request reads. A ShieldEvent removes a matching
 * job row, and taps on the header open record, resume or sign-up screens, some of them only after
 * a login check.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.xb.XbShopAct;
import com.solladex.lorvivo.ui.activity.work.JobDetailActivity;
import com.solladex.lorvivo.ui.activity.work.MineDeliverRecordActivity;
import com.solladex.lorvivo.ui.activity.work.MineInterviewRecordActivity;
import com.solladex.lorvivo.ui.activity.work.PersonalResumeActivity;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.EmploymentCommonAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.EmploymentLocalBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean.ListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterTag;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.kingja.loadsir.core.LoadService;
import com.lxj.xpopup.core.BasePopupView;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.recruitment.adapter.ProfessionAdapter;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ProvinceAndCityBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SalaryBean;
import com.taltevan.recruitment.event.ShieldEvent;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 招聘
 */
public class RecruitFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    //头部样式
    @BindView(R.id.layout_gather)
    LinearLayout layout_gather;


    @BindView(R.id.layout_interpolate)
    LinearLayout layout_interpolate;
    @BindView(R.id.layout_send_record)
    LinearLayout layout_send_record;
    @BindView(R.id.layout_resume)
    LinearLayout layout_resume;
    @BindView(R.id.layout_interview)
    LinearLayout layout_interview;


    /**
     * Bound to the region layout despite its field name; taps on that id are handled in Clicked.
     */
    @BindView(R.id.layout_region)
    LinearLayout layout_screen;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.img_region)
    ImageView img_region;


    @BindView(R.id.tv_compensation)
    TextView tv_compensation;
    @BindView(R.id.img_compensation)
    ImageView img_compensation;

    /**
     * Bound to the position-select text; onActivityResult recolors it when filter tags come back.
     */
    @BindView(R.id.tv_position_select)
    TextView tv_position;
    /**
     * Bound to the sign-up entry image, which Clicked also treats as a click target; setTabType
     * swaps its arrow drawable.
     */
    @BindView(R.id.img_goto_apply)
    ImageView img_position;
    @BindView(R.id.tv_my_bottom_line)
    TextView tv_my_bottom_line;
    @BindView(R.id.view_no_data_layout)
    LinearLayout view_no_data_layout;
    @BindView(R.id.rv_profession)
    RecyclerView rv_profession;
    private ProfessionAdapter professionAdapter;
    BasePopupView popupView;

    private int mPage=1;
    /**
     * True while load-more pages the position list. The first failed position request sets it to
     * false, so later pages come from recommended jobs; initData and refreshData set it back to
     * true.
     */
    private boolean isLoadNormal=true;

    /**
     * Tags returned by the filter screen, passed back to that screen so it can show the current
     * picks.
     */
    private List<SearchFilterTag> selectJobTagList = new ArrayList<>();
    private List<ProvinceAndCityBean> cityList = new ArrayList<>();
    private List<PositionListBean> positionList = new ArrayList<>();
    private List<SalaryBean> salaryList = new ArrayList<>();
    /**
     * Salary filter id; the filter result sets it, and it stays 0 if no salary tag was ever
     * picked.
     */
    private int salaryId = 0;
    /**
     * Position id from the position-type screen. A value of 0 makes getPositionList send a fixed
     * position name instead.
     */
    private int postId = 0;
    /**
     * City from the location screen; the empty default is sent as is in both requests.
     */
    private String mCityName = "";

    /**
     * Page number for position-list requests; load-more increments it before each request.
     */
    private int currentPage = 1;

    /**
     * Separate page number for recommended jobs, so switching modes does not disturb the
     * position-list count.
     */
    private int recommendPage = 1;
    private final int pageSize = 10;

    private EmploymentCommonAdapter employmentCommonAdapter;
    /**
     * Sent unchanged as searchType with every position-list request.
     */
    private int searchType = 1;


    /**
     * These filter ids start at 0, are set only by the filter result, and keep their last value
     * until a later tag replaces them.
     */
    private int educationId;
    private int experienceId;
    private int credentialsId;
    private int industryId;
    private int sizeId;

    /**
     * The request codes tell onActivityResult which launched screen is returning.
     */
    private final int REQUEST_CODE_FILTER = 4097;
    private final int REQUEST_CODE_JOB = 4098;
    private final int REQUEST_CODE_LOCATION = 4099;


    private LoadService mLoadService;
    private boolean isFormSearch;
    /**
     * City id from the location result (0 if absent); only the recommended-jobs request sends it.
     */
    private int mCityId;
    private int mSalaryId;
    private int mPostId;
    /**
     * Collects every row returned by a successful position request. The recommended-jobs failure
     * handler reads it only to check whether any rows ever arrived.
     */
    private List<JobPositionInfo> jobPositionList = new ArrayList<>();

    /**
     * Creates the adapter on first use, giving rv_profession its vertical layout manager and
     * binding the adapter to it; every later call returns the same instance.
     */
    private EmploymentCommonAdapter getEmploymentCommonAdapter() {
        if (employmentCommonAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rv_profession.setLayoutManager(linearLayoutManager);
            employmentCommonAdapter = new EmploymentCommonAdapter(null);
            employmentCommonAdapter.bindToRecyclerView(rv_profession);
            employmentCommonAdapter.setPreLoadNumber(1);
            employmentCommonAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only rows of view type 0 open details, so other row types in the list do nothing
                // when tapped.
                if (employmentCommonAdapter.getItemViewType(position) != 0) {
                    return;
                }
                // A tap that CommonUtils.isFastClick reports as too fast is dropped.
                if (!CommonUtils.isFastClick()) {
                    toJobDetails(position);
                }
            });
            employmentCommonAdapter.setOnLoadMoreListener(() -> {
                // The page counter advances before the request. A failed position page moves
                // paging over to recommended jobs rather than retrying.
                if (isLoadNormal) {
                    currentPage++;
                    getPositionList(true);
                } else {
                    recommendPage++;
                    getRecommendJobs();
                }
            }, rv_profession);
        }
        return employmentCommonAdapter;
    }


    /**
     * Opens the detail screen with only the normal job rows and the tapped row's index among them.
     * Example: for data [job A, other row, job B], a tap at position 2 sends [A, B] with position
     * 1. The index is found by id, takes the first match, and stays 0 if nothing matches.
     */
    private void toJobDetails(int position) {
        // This local list shadows the field of the same name; it holds only the rows currently
        // shown.
        List<JobPositionInfo> jobPositionList = new ArrayList<>();
        int selectPosition = 0;
        for (int i = 0; i < getEmploymentCommonAdapter().getData().size(); i++) {
            if (getEmploymentCommonAdapter().getData().get(i).getItemType() == EmploymentLocalBean.TYPE_NORMAL) {
                jobPositionList.add(getEmploymentCommonAdapter().getItem(i).getJobPositionInfo());
            }
        }
        for (int i = 0; i < jobPositionList.size(); i++) {
            if (getEmploymentCommonAdapter().getItem(position).getJobPositionInfo().getId() == jobPositionList.get(i).getId()) {
                selectPosition = i;
                break;
            }
        }
        Intent intent = new Intent(mContext, JobDetailActivity.class);
        intent.putExtra("data", (Serializable) jobPositionList);
        intent.putExtra("position", selectPosition);
        mContext.startActivity(intent);
    }

    /**
     * When isLoadMore is false, a success replaces the shown list; when it is true, a success
     * appends. Every filter field is sent on every request, using 0 for unset ids.
     */
    private void getPositionList(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", currentPage);
        map.put("pageSize", 10);
        map.put("searchType", searchType);
        map.put("educationId", educationId);
        map.put("experienceId", experienceId);
        map.put("salaryId", salaryId);
        map.put("credentialsId", credentialsId);
        map.put("industryId", industryId);
        map.put("sizeId", sizeId);
        // A stored coordinate of exactly 0 is left out of the request.
        if (MMKVUtils.getInstance().getLat() != 0) {
            map.put("lat", MMKVUtils.getInstance().getLat());
        }
        if (MMKVUtils.getInstance().getLng() != 0) {
            map.put("lng", MMKVUtils.getInstance().getLng());
        }
        // With no position picked, a fixed position name is sent in place of postId.
        if (postId != 0) {
            map.put("postId", postId);
        } else {
            map.put("positionName", "教师");
        }
        map.put("cityName", mCityName);
        // userId is sent only when CommonUtils reports a login.
        if (CommonUtils.isLogin()) {
            map.put("userId", ACacheUtil.getInstance().getUserId());
        }

        HttpManager.getPersonalApi().queryJobList(map)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onFail(String message, int code, boolean showToast) {
                        finishRefreshOrLoadMore(smartRefresh);
                        isLoadNormal = false;
                        if (!isLoadMore) {
                            getEmploymentCommonAdapter().addData(new EmploymentLocalBean(1));
                        }
                        getRecommendJobs();
                    }

                    @Override
                    protected void onSuccess(@NonNull JobPositionPage jobPositionPage) {
                        finishRefreshOrLoadMore(smartRefresh);
                        // A null row list ends load-more and leaves the shown list unchanged.
                        if (jobPositionPage.getRows() == null) {
                            getEmploymentCommonAdapter().loadMoreEnd();
                            return;
                        }
                        // Rows are also kept in jobPositionList, so the recommended-jobs failure
                        // handler can tell that some positions did load.
                        jobPositionList.addAll(jobPositionPage.getRows());
                        if (!isLoadMore) {
                            getEmploymentCommonAdapter().setNewData(changeData(jobPositionPage.getRows(), false));

                        } else {
                            getEmploymentCommonAdapter().addData(changeData(jobPositionPage.getRows(), false));
                        }
                        // An empty page is the last one.
                        if (jobPositionPage.getRows().isEmpty()) {
                            getEmploymentCommonAdapter().loadMoreEnd();
                        } else {
                            getEmploymentCommonAdapter().loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Unlike the position-list request, this one always sends lat, lng and postId, even when they
     * are 0, and it adds cityId. It pages by recommendPage.
     */
    private void getRecommendJobs() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", recommendPage);
        map.put("pageSize", 10);
        map.put("lat", MMKVUtils.getInstance().getLat());
        map.put("lng", MMKVUtils.getInstance().getLng());
        map.put("postId", postId);
        map.put("cityName", mCityName);
        map.put("cityId", mCityId);
        if (CommonUtils.isLogin()) {
            map.put("userId", ACacheUtil.getInstance().getUserId());
        }

        HttpManager.getPersonalApi().selectRecommendJobs(map)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onFail(String message, int code, boolean showToast) {
                        // Load-more is ended when no position rows were ever loaded; otherwise it
                        // fails, and a tap on the footer asks again.
                        if (jobPositionList.isEmpty()) {
                            getEmploymentCommonAdapter().loadMoreEnd();
                        } else {
                            getEmploymentCommonAdapter().loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(@NonNull JobPositionPage jobPositionPage) {
                        // A null or empty page ends load-more, so an empty recommended page is
                        // treated as the last one.
                        if (jobPositionPage.getRows() == null || jobPositionPage.getRows().isEmpty()) {
                            getEmploymentCommonAdapter().loadMoreEnd();
                            return;
                        }
                        // Recommended rows are appended after whatever is already shown, including
                        // position rows and the row added on failure.
                        getEmploymentCommonAdapter().addData(changeData(jobPositionPage.getRows(), true));
                        getEmploymentCommonAdapter().loadMoreComplete();
                    }
                });
    }

    /**
     * Wraps each row, in order, as a list item. Callers check rows for null first, because the
     * loop would throw on a null list.
     */
    private List<EmploymentLocalBean> changeData(List<JobPositionInfo> rows, boolean isRecommend) {
        List<EmploymentLocalBean> employmentLocalBeanList = new ArrayList<>();
        for (JobPositionInfo item : rows) {
            EmploymentLocalBean bean = new EmploymentLocalBean(item);
            employmentLocalBeanList.add(bean);
        }
        return employmentLocalBeanList;
    }

    /**
     * Runs on the main thread. It removes only the first job row of the list whose id matches
     * the event's row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shieldEvent(ShieldEvent event) {
        // Nothing happens before the adapter exists or while its list is empty.
        if (event == null || event.getRowData() == null || employmentCommonAdapter == null || employmentCommonAdapter.getData().size() <= 0) {
            return;
        }

        int pos = -1;
        for (int i = 0; i < employmentCommonAdapter.getData().size(); i++) {
            if (employmentCommonAdapter.getData().get(i).getItemType() == EmploymentLocalBean.TYPE_NORMAL
                    && employmentCommonAdapter.getData().get(i).getJobPositionInfo().getId() == event.getRowData().getId()) {
                pos = i;
                // The row is removed straight from the adapter's backing list, and the adapter is
                // then notified at that index.
                employmentCommonAdapter.getData().remove(i);
                break;
            }
        }

        if (pos != -1) {
            employmentCommonAdapter.notifyItemRemoved(pos);
            employmentCommonAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recruit;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initData();
    }

    public void initData() {
        // Refresh-layout load-more is switched off because paging runs through the adapter's
        // load-more listener instead.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);
        currentPage = 1;
        recommendPage = 1;
        isLoadNormal = true;
        getPositionList(false);
    }

    @Override
    protected void lazyLoad() {
        // Like finishCreateView, this runs initData, so each call asks for page one again. The
        // header group is hidden when isFormSearch is set.
        super.lazyLoad();
        if (!isFormSearch) {
            layout_gather.setVisibility(View.VISIBLE);
        } else {
            layout_gather.setVisibility(View.GONE);
        }
        initData();
    }

    @OnClick({R.id.layout_region, R.id.layout_compensation, R.id.layout_position_select, R.id.layout_interpolate, R.id.layout_send_record, R.id.layout_resume, R.id.layout_interview, R.id.img_goto_apply})
    void Clicked(View view) {
        if (view.getId() == R.id.layout_interpolate) {
            //补录
            if (MyUtils.isLogin(getActivity())) {
                startActivity(new Intent(mContext, XbShopAct.class));
            }
        } else if (view.getId() == R.id.layout_send_record) {
            //投递记录
            if (isLogin()) {
                startActivity(new Intent(mContext, MineDeliverRecordActivity.class));
            }

        } else if (view.getId() == R.id.layout_resume) {
            //我的简历
            if (isLogin()) {
                startActivity(new Intent(mContext, PersonalResumeActivity.class));
            }
        } else if (view.getId() == R.id.layout_interview) {
            //面试记录
            if (isLogin()) {
                startActivity(new Intent(mContext, MineInterviewRecordActivity.class));
            }
        } else if (view.getId() == R.id.layout_region) {
            //地区
            startActivityForResult(new Intent(mContext, LocationChooseActivity.class), REQUEST_CODE_LOCATION);
        } else if (view.getId() == R.id.layout_compensation) {
            // The compensation tab opens the position-type screen; its result sets postId and the
            // compensation label.
            startActivityForResult(new Intent(mContext, PositionTypeActivity.class), REQUEST_CODE_JOB);
        } else if (view.getId() == R.id.layout_position_select) {
            // The filter screen receives the current tags so it can show them as already selected.
            startActivityForResult(new Intent(mContext, SearchFilterActivity.class)
                            .putExtra("filterType", 1)
                            .putExtra("selectTagList", (Serializable) selectJobTagList)
                    , REQUEST_CODE_FILTER);
        } else if (view.getId() == R.id.img_goto_apply) {
            //报名入口
            int selectedcityId = mContext.getSharedPreferences("SP_NAME", Context.MODE_PRIVATE).getInt("selectedcityId", 20);
            Log.d("daleita", "这里的id" + selectedcityId);
            // The web screen is opened by an action string rather than a class, together with its
            // title and share texts.
            startActivity(new Intent("com.solladex.lorvivo.activity.web.DetailsHd").putExtra("xbtype", 1).putExtra("Url", "https://tk.app.example/m/registrSystem/registrSystem.html?provinceId=" + selectedcityId).putExtra("Title", "报名入口").
                    putExtra("ShareCon", "每天学习一小时，快速拿本科！正规学历提升辅导！").putExtra("ShareTle", "报名入口"));
        }
    }

    /**
     * @return 判断是否登陆 如果没登陆则跳转到登录页面
     */
    public boolean isLogin() {
        // A user id of "0" or null counts as logged out. In that case the login screen opens by
        // action string and false is returned. Putting the string literal first means equals never
        // runs on null.
        if ("0".equals(RecruitmentConstant.JOB_USER_ID) || RecruitmentConstant.JOB_USER_ID == null) {
            startActivity(new Intent("com.solladex.lorvivo.activity.MajorLoginActivity"));
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled screen leaves every filter
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILTER:
                    if (data != null) {
                        List<SearchFilterTag> selectTagList = (List<SearchFilterTag>) data.getSerializableExtra("selectTagList");
                        if (selectTagList != null && !selectTagList.isEmpty()) {
                            // Each tag's superId names the filter field that receives its id. For
                            // example, a tag with superId "salaryId" and id 3 sets salaryId to 3.
                            // Unknown superIds are ignored, and fields with no tag keep their
                            // earlier values.
                            for (SearchFilterTag item : selectTagList) {
                                switch (item.getSuperId()) {
                                    case "educationId":
                                        educationId = item.getId();
                                        break;
                                    case "experienceId":
                                        experienceId = item.getId();
                                        break;
                                    case "salaryId":
                                        salaryId = item.getId();
                                        break;
                                    case "credentialsId":
                                        credentialsId = item.getId();
                                        break;
                                    case "industryId":
                                        industryId = item.getId();
                                        break;
                                    case "sizeId":
                                        sizeId = item.getId();
                                        break;

                                }
                            }
                        }
                        // The returned list replaces selectJobTagList and is what the next filter
                        // launch sends. The label is recolored even when the returned list is
                        // empty.
                        tv_position.setTextColor(getResources().getColor(R.color.app_main_blue));
                        selectJobTagList.clear();
                        selectJobTagList = selectTagList;
                        refreshData("");
                    }
                    break;
                case REQUEST_CODE_JOB:
                    if (data != null) {
                        // The picked position sets postId and the compensation label, then the
                        // list reloads from page one.
                        ListBean.ListBeanX selectPosition = (ListBean.ListBeanX) data.getSerializableExtra("selectPosition");
                        postId = selectPosition.getPositionId();
                        tv_compensation.setText(selectPosition.getPositionName());
                        refreshData("");
                    }
                    break;
                case REQUEST_CODE_LOCATION:
                    if (data != null) {
                        // A missing cityId extra becomes 0.
                        mCityName = data.getStringExtra("cityName");
                        mCityId = data.getIntExtra("cityId",0);
                        tv_region.setText(mCityName);
                        refreshData("");
                    }
                    break;
            }
        }
    }

    /**
     * Does nothing until smartRefresh is bound. Both lists page again from 1, starting with the
     * position list.
     */
    @Override
    public void refreshData(String str) {
        if (smartRefresh != null) {
            currentPage = 1;
            recommendPage = 1;
            isLoadNormal = true;
            smartRefresh.setEnableRefresh(true);
            getPositionList(false);
            // Scrolls back to the top so the reloaded first page is visible.
            rv_profession.scrollToPosition(0);
            Log.d("dbc", "refreshData: ");
        }
    }


    /**
     * Highlights one of the three filter tabs: 1 for region, 2 for compensation, 3 for position.
     * The highlighted tab gets the green color and arrow, and the other two revert to black. Any
     * other flag changes nothing.
     */
    public void setTabType(int flag) {
        switch (flag) {
            case 1:
                tv_region.setTextColor(Color.parseColor("#31C8A8"));
                Glide.with(mContext).load(R.drawable.low_right_green_arrows).into(img_region);

                tv_compensation.setTextColor(Color.parseColor("#000000"));
                Glide.with(mContext).load(R.drawable.low_right_arrows).into(img_compensation);

                tv_position.setTextColor(Color.parseColor("#000000"));
                Glide.with(mContext).load(R.drawable.low_right_arrows).into(img_position);
                break;
            case 2:
                tv_region.setTextColor(Color.parseColor("#000000"));
                Glide.with(mContext).load(R.drawable.low_right_arrows).into(img_region);

                tv_compensation.setTextColor(Color.parseColor("#31C8A8"));
                Glide.with(mContext).load(R.drawable.low_right_green_arrows).into(img_compensation);

                tv_position.setTextColor(Color.parseColor("#000000"));
                Glide.with(mContext).load(R.drawable.low_right_arrows).into(img_position);
                break;
            case 3:
                tv_region.setTextColor(Color.parseColor("#000000"));
                Glide.with(mContext).load(R.drawable.low_right_arrows).into(img_region);

                tv_compensation.setTextColor(Color.parseColor("#000000"));
                Glide.with(mContext).load(R.drawable.low_right_arrows).into(img_compensation);

                tv_position.setTextColor(Color.parseColor("#31C8A8"));
                Glide.with(mContext).load(R.drawable.low_right_green_arrows).into(img_position);
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData("");
        getPositionList(false);
    }
}
