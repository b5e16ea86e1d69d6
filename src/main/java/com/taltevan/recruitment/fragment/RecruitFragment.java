/*
 * Shows a paged, filterable list of rows from getResumeList in a refreshable RecyclerView, and
 * lets the user narrow it by region, salary, position or a separate screening activity. lazyLoad
 * fetches the three filter option lists and then the first page. Every filter change, keyword
 * change, pull-to-refresh or screening result calls getResumeData(false), which rebuilds the query
 * from the fragment's filter fields and replaces the list; load-more appends the next page
 * instead. The three pickers share one popupView field, so only one is open at a time. Login-gated
 * actions go through isLogin, and a ShieldEvent removes the matching row.
 */
package com.taltevan.recruitment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.activity.DeliverRecordActivity;
import com.taltevan.recruitment.activity.JobDescriptionActivity;
import com.taltevan.recruitment.activity.MyInterviewActivity;
import com.taltevan.recruitment.activity.PersonalResumeActivity;
import com.taltevan.recruitment.activity.RecommendActivity;
import com.taltevan.recruitment.activity.ScreenActivity;
import com.taltevan.recruitment.adapter.ProfessionAdapter;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.dialog.CompensationPopup;
import com.taltevan.recruitment.dialog.PositionPopup;
import com.taltevan.recruitment.dialog.RegionPopup;
import com.taltevan.recruitment.entity.PositionListBean;
import com.taltevan.recruitment.entity.ProvinceAndCityBean;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.taltevan.recruitment.entity.SalaryBean;
import com.taltevan.recruitment.event.ShieldEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.util.StringUtils;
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
import org.jetbrains.annotations.NotNull;

public class RecruitFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {

    /**
     * Page number sent as pageNum. It is reset to 1 on a fresh load and incremented before each
     * load-more request, so the first load-more asks for page 2.
     */
    private int mPage = 1;
    /**
     * Option lists filled by getScreenData through addAll, so each call appends after anything
     * already held. While a list is empty, its picker ignores taps.
     */
    private List<ProvinceAndCityBean> cityList = new ArrayList<>();
    private List<PositionListBean> positionList = new ArrayList<>();
    private List<SalaryBean> salaryList = new ArrayList<>();
    /**
     * Selected filter ids sent as request parameters. They start at 0 and are set only by the
     * pickers' onSelected callbacks.
     */
    private int mCityId;
    private int mPostId;


    private int mSalaryId;
    @BindView(R2.id.img_region)
    ImageView img_region;
    @BindView(R2.id.tv_region)
    TextView tv_region;
    @BindView(R2.id.layout_region)
    LinearLayout layout_region;

    @BindView(R2.id.img_compensation)
    ImageView img_compensation;
    @BindView(R2.id.tv_compensation)
    TextView tv_compensation;

    @BindView(R2.id.img_position)
    ImageView img_position;
    @BindView(R2.id.tv_position)
    TextView tv_position;
    @BindView(R2.id.layout_interpolate)
    LinearLayout layout_interpolate;
    @BindView(R2.id.layout_send_record)
    LinearLayout layout_send_record;
    @BindView(R2.id.layout_resume)
    LinearLayout layout_resume;
    @BindView(R2.id.layout_interview)
    LinearLayout layout_interview;

    @BindView(R2.id.layout_screen)
    LinearLayout layout_screen;
    @BindView(R2.id.layout_gather)
    LinearLayout layout_gather;

    @BindView(R2.id.rv_profession)
    RecyclerView rv_profession;

    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R2.id.tv_my_bottom_line)
    TextView tv_my_bottom_line;

    /**
     * Empty-state layout shown in place of the list when a fresh load fails with code 102.
     */
    @BindView(R2.id.tv_no_data_tishi)
    LinearLayout view_no_data_layout;

    /**
     * Shared by the region, salary and position pickers. A tap on any picker while a popup is
     * showing only dismisses that popup.
     */
    BasePopupView popupView;
    private ProfessionAdapter professionAdapter;

    /**
     * Keyword sent as searchWord. It starts empty, so refreshData with an empty key returns early
     * on its first call.
     */
    private String mKeyWord = "";

    /**
     * Conditions returned from ScreenActivity in onActivityResult. They are sent back as extras
     * each time that screen is opened, and included in every list request.
     */
    private int educationId;
    private int experienceId;
    private int industryId;
    private int credentialsId;
    private int sizeId;
    /**
     * Read from the formSearch argument; when true, lazyLoad hides layout_gather.
     */
    private boolean isFormSearch;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recruit;
    }

    @Override
    public void finishCreateView(Bundle state) {
        if (getArguments() != null) {
            isFormSearch = getArguments().getBoolean("formSearch", false);
        }

        smartRefresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_profession.setLayoutManager(layoutManager);
        professionAdapter = new ProfessionAdapter();
        rv_profession.setAdapter(professionAdapter);

        // A tap passes the adapter's whole data list plus the tapped index, so the next screen
        // receives every loaded row, not just one. When the user is not logged in, isLogin opens
        // the login screen instead.
        professionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (RecruitFragment.this.isLogin()) {
                    List<ResumeListBean.RowsBean> rows = adapter.getData();
                    Intent intent = new Intent(getActivity(), JobDescriptionActivity.class);
                    intent.putExtra("data", (Serializable) rows);
                    intent.putExtra("position", position);
                    // onActivityResult has no branch for request code 0x10, so returning from this
                    // screen triggers no reload.
                    startActivityForResult(intent, 0x10);
                }
            }
        });
    }

    public void getResumeData(boolean isLoadMore) {

        // A fresh load re-enables load-more, which an earlier failure turned off, and restarts
        // paging at page 1.
        if (!isLoadMore) {
            smartRefresh.setEnableLoadMore(true);
            mPage = 1;
        } else {
            mPage = mPage + 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lat", RecruitmentConstant.LATITUDE);
        map.put("lng", RecruitmentConstant.LONGITUDE);
        map.put("userId", RecruitmentConstant.JOB_USER_ID + "");
        map.put("pageNum", mPage + "");
        // Page size is fixed at 10 rows per request.
        map.put("pageSize", "10" + "");
        // Filters that have not been chosen go out as 0; with no region picked, for example,
        // cityId is "0".
        map.put("cityId", mCityId + "");
        map.put("salaryId", mSalaryId + "");
        map.put("postId", mPostId + "");
        map.put("educationId", educationId + "");
        map.put("experienceId", experienceId + "");
        map.put("industryId", industryId + "");
        map.put("credentialsId", credentialsId + "");
        map.put("sizeId", sizeId + "");
        map.put("searchWord", mKeyWord + "");
        HttpManager.getRecruitmentApi().getResumeList(map)
                .compose(com.taltevan.recruitment.http.RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ResumeListBean>() {
                    @Override
                    protected void onFail(String msg, int code, boolean showToastText) {
                        // All view updates are skipped when smartRefresh is not bound.
                        if (smartRefresh != null) {
                            // Code 102 ends paging. On a fresh load the list is swapped for the
                            // empty-state layout; on load-more the bottom-line text is shown under
                            // the rows already loaded. In both cases load-more is disabled until
                            // the next fresh load.
                            if (code == 102) {
                                if (!isLoadMore) {
                                    rv_profession.setVisibility(View.GONE);
                                    view_no_data_layout.setVisibility(View.VISIBLE);
                                    tv_my_bottom_line.setVisibility(View.GONE);
                                } else {
                                    tv_my_bottom_line.setVisibility(View.VISIBLE);
                                }
                                smartRefresh.setEnableLoadMore(false);
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();

                            } else {
                                // Any other failure stops both indicators and disables load-more
                                // but keeps the current list visible. Only a refresh or filter
                                // change turns paging back on.
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                smartRefresh.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(@NotNull ResumeListBean info) {
                        finishRefreshOrLoadMore(smartRefresh);
                        rv_profession.setVisibility(View.VISIBLE);
                        view_no_data_layout.setVisibility(View.GONE);
                        tv_my_bottom_line.setVisibility(View.GONE);
                        // Load-more appends the new page; a fresh load replaces every row,
                        // dropping earlier pages.
                        if (isLoadMore) {
                            professionAdapter.addData(info.getRows());
                        } else {
                            professionAdapter.setNewData(info.getRows());
                        }
                    }
                });
        // This runs as soon as the list request is issued, not after it returns, so every fresh
        // load and every load-more with a non-empty keyword sends its own count request.
        if (!StringUtils.isEmpty(mKeyWord)) {
            addSearchWordsTimes(mKeyWord);
        }
    }

    private void addSearchWordsTimes(String mKeyWord) {
        // Both callbacks are empty, so the outcome of this request never affects the list or shows
        // anything.
        CommonSubscriber<String> addSubscriber = HttpManager.getRecruitmentApi().addSearchWordsTimes(mKeyWord, 1)
                .compose(com.taltevan.recruitment.http.RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(@NonNull String s) {

                    }

                    @Override
                    protected void onFail(String msg, int code, boolean showToastText) {

                    }
                });
    }

    /**
     * The three requests run independently. Each picker becomes usable as soon as its own list
     * arrives, and a failed request leaves that picker ignoring taps.
     */
    public void getScreenData() {
        HttpManager.getRecruitmentApi().getProvinceAndCity()
                .compose(com.taltevan.recruitment.http.RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<ProvinceAndCityBean>>() {
                    @Override
                    protected void onSuccess(@NotNull List<ProvinceAndCityBean> list) {
                        cityList.addAll(list);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean showToastText) {

                    }
                });
        HttpManager.getRecruitmentApi().getPositionList()
                .compose(com.taltevan.recruitment.http.RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<PositionListBean>>() {
                    @Override
                    protected void onSuccess(@NotNull List<PositionListBean> bean) {
                        positionList.addAll(bean);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean showToastText) {

                    }
                });
        HttpManager.getRecruitmentApi().getSalaryList()
                .compose(com.taltevan.recruitment.http.RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<SalaryBean>>() {
                    @Override
                    protected void onSuccess(@NotNull List<SalaryBean> bean) {
                        salaryList.addAll(bean);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean showToastText) {
                        Log.d("recruit_log","状态信息为："+msg +" 错误码："+code);
                    }
                });
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // layout_gather is shown for the normal tab and hidden when the fragment was opened with
        // formSearch set.
        if (!isFormSearch) {
            layout_gather.setVisibility(View.VISIBLE);
        } else {
            layout_gather.setVisibility(View.GONE);
        }

        // The option lists are requested first, but the page request does not wait for them to
        // arrive.
        getScreenData();
        getResumeData(false);
    }


    @OnClick({R2.id.layout_resume,
            R2.id.layout_interview,
            R2.id.layout_send_record,
            R2.id.layout_interpolate,
            R2.id.layout_region,
            R2.id.layout_compensation,
            R2.id.layout_position_select,
            R2.id.layout_condition_screen,
            R2.id.img_goto_apply})

    void Clicked(View view) {
        // The recommendation screen opens without a login check, unlike the next three entries.
        if (view.getId() == R.id.layout_interpolate) {
            Intent intent = new Intent(mContext, RecommendActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_send_record) {
            if (isLogin()) {
                Intent intent = new Intent(mContext, DeliverRecordActivity.class);
                startActivity(intent);
            }

        } else if (view.getId() == R.id.layout_resume) {

            if (isLogin()) {
                Intent intent = new Intent(mContext, PersonalResumeActivity.class);
                startActivity(intent);
            }

        } else if (view.getId() == R.id.layout_interview) {
            if (isLogin()) {
                Intent intent = new Intent(mContext, MyInterviewActivity.class);
                startActivity(intent);
            }

        } else if (view.getId() == R.id.layout_region) {
            // Taps are ignored until getScreenData has filled cityList.
            if (cityList.isEmpty()) {
                return;
            }
            // A tap while any picker is open only closes it. For example, with the salary popup
            // open, a tap on region closes salary, and a second tap is needed to open region.
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
                return;

            } else {
                popupView = new XPopup.Builder(mContext)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                            }
                        })
                        .atView(layout_screen)
                        .asCustom(new RegionPopup(mContext, cityList, new RegionPopup.OnTabSelectedListener() {
                            @Override
                            public void onSelected(int position, int cityId, String name) {
                                // Choosing a region updates the label, stores the city id, reloads
                                // from page 1 and closes the popup.
                                RecruitFragment.this.tv_region.setText(name);
                                mCityId = cityId;
                                getResumeData(false);
                                popupView.dismiss();
                            }
                        })).show();
                // Highlights the region tab and resets the other two. The highlight stays after
                // the popup closes, because onDismiss only calls super.
                setTabType(1);
            }
        } else if (view.getId() == R.id.layout_compensation) {
            // The salary picker ignores taps until salaryList has been filled.
            if (salaryList.isEmpty()) {
                return;
            }
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
                return;

            } else {
                popupView = new XPopup.Builder(mContext)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                            }
                        })
                        .atView(layout_screen)
                        .asCustom(new CompensationPopup(mContext, salaryList, new CompensationPopup.OnTabSelectedListener() {
                            @Override
                            public void onSelected(int position, int salaryId, String name) {

                                // Choosing a salary updates the label, stores the salary id,
                                // reloads from page 1 and closes the popup.
                                RecruitFragment.this.tv_compensation.setText(name);
                                mSalaryId = salaryId;
                                getResumeData(false);
                                popupView.dismiss();
                            }
                        })).show();
                setTabType(2);
            }
        } else if (view.getId() == R.id.layout_position_select) {
            // The position picker ignores taps until positionList has been filled.
            if (positionList.isEmpty()) {
                return;
            }

            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
                return;
            } else {
                popupView = new XPopup.Builder(mContext)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                            }
                        })
                        .atView(layout_screen)
                        .asCustom(new PositionPopup(mContext, positionList, new PositionPopup.OnTabSelectedListener() {
                            @Override
                            public void onSelected(int position, int id, String text) {
                                // Choosing a position updates the label, stores the position id as
                                // mPostId, reloads from page 1 and closes the popup.
                                RecruitFragment.this.tv_position.setText(text);
                                mPostId = id;
                                getResumeData(false);
                                popupView.dismiss();
                            }
                        })).show();
                setTabType(3);
            }
        } else if (view.getId() == R.id.layout_condition_screen) {
            // The current screening ids go out as extras. The screen must finish with result code
            // 0xfb as well, or onActivityResult ignores what it returns.
            Intent intent = new Intent(mContext, ScreenActivity.class);
            intent.putExtra("educationId", educationId);
            intent.putExtra("experienceId", experienceId);
            intent.putExtra("industryId", industryId);
            intent.putExtra("credentialsId", credentialsId);
            intent.putExtra("sizeId", sizeId);
            startActivityForResult(intent, 0xfb);
        } else if (view.getId() == R.id.img_goto_apply) {

            SharedPreferences userPreferences;
            userPreferences = mContext.getSharedPreferences("SP_NAME", Activity.MODE_PRIVATE);
            // The province id defaults to 20 when nothing is stored under selectedcityId, and is
            // appended to the sign-up page address as provinceId.
            int provinceId = userPreferences.getInt("selectedcityId", 20);
            Log.d("recruit_log", "这里的id" + provinceId);

            // Opens a web screen through an implicit action string. startActivity throws
            // ActivityNotFoundException if no activity handles that action.
            startActivity(new Intent("com.solladex.lorvivo.activity.web.DetailsHd")
                    .putExtra("xbtype", 1)
                    .putExtra("Url", "https://signup.example/m/registrSystem/registrSystem.html?provinceId=" + provinceId)
                    .putExtra("Title", "报名入口")
                    .putExtra("ShareCon", "每天学习一小时，快速拿本科！正规学历提升辅导！")
                    .putExtra("ShareTle", "报名入口"));

        }
    }

    //判断是否是登陆状态
    public boolean isLogin() {
        // A user id of "0" or null counts as logged out. The login screen opens and false is
        // returned, so callers skip their own action.
        if ("0".equals(RecruitmentConstant.JOB_USER_ID) || RecruitmentConstant.JOB_USER_ID == null) {
            startActivity(new Intent("com.solladex.lorvivo.activity.MajorLoginActivity"));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("recruit_log", requestCode + "你进来了吧" + resultCode);
        // Both codes must be 0xfb. A cancelled screen returns a different result code, so the
        // filters stay unchanged and nothing reloads.
        if (requestCode == 0xfb && resultCode == 0xfb) {
            // A missing extra falls back to 0, the same value used for no filter.
            educationId = data.getIntExtra("educationId", 0);
            experienceId = data.getIntExtra("experienceId", 0);
            industryId = data.getIntExtra("industryId", 0);
            credentialsId = data.getIntExtra("credentialsId", 0);
            Log.d("recruit_log", "1111这里的证书id" + credentialsId);
            sizeId = data.getIntExtra("sizeId", 0);
            // Reloads from page 1 with the new screening conditions and the existing region,
            // salary, position and keyword.
            getResumeData(false);
        }

    }

    public void initData() {

    }

    @Override
    public void refreshData(String key) {
        // Repeating the current keyword returns early, so the same search does not reload the list
        // or send another count request.
        if (mKeyWord.equals(key)) {
            return;
        }
        mKeyWord = key;
        // When smartRefresh is not bound, only mKeyWord is stored; the next getResumeData call,
        // such as the one in lazyLoad, then sends it.
        if (smartRefresh != null) {
            getResumeData(false);
        }
    }

    /**
     * Types 1, 2 and 3 give the region, salary or position tab the highlight colour and green
     * arrow, and set the other two to black with plain arrows. Type 0 or any other value changes
     * nothing.
     */
    public void setTabType(int type) {
        switch (type) {
            case 0:
                break;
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
        // Asks for page mPage + 1 with the current filters and appends the result.
        getResumeData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and replaces all rows.
        getResumeData(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shieldEvent(ShieldEvent shiedEvent) {
        // Acts only when the event carries row data and the adapter holds at least one row.
        if (shiedEvent != null && shiedEvent.getRowData() != null && professionAdapter != null && professionAdapter.getData().size() > 0) {
            int position = -1;
            // Removes only the first row whose id equals the event row's id and stops there. With
            // no match, position stays -1 and the list is left as it is.
            for (int i = 0; i < professionAdapter.getData().size(); i++) {
                if (professionAdapter.getData().get(i).getId() == shiedEvent.getRowData().getId()) {
                    position = i;
                    professionAdapter.getData().remove(i);
                    break;
                }
            }
            if (position != -1) {
                professionAdapter.notifyItemRemoved(position);
                professionAdapter.notifyDataSetChanged();
            }
        }
    }
}
