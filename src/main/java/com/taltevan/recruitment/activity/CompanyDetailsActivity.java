/*
 * Shows one company's profile page: initData reads the company id from the launching intent and
 * starts two independent API requests, one for company details and one for the first page of its
 * job postings. The details callback fills the header, introduction and product strip, and stores
 * companyBean, phoneNumbers and tableId, which the map, contact and block handlers read later;
 * until it succeeds they see null, an empty list or zero. Job postings page through mPage, which
 * is reset on a fresh load and advanced on each load more. Taps open product links, job details, a
 * map app, the dialer, or a confirm dialog that sends the block request.
 */
package com.taltevan.recruitment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.adapter.IntroduceAdapter;
import com.taltevan.recruitment.adapter.ProfessionAdapter;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.dialog.DefaultCenterPop;
import com.taltevan.recruitment.entity.CompanyBean;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.util.HtmlFromUtils;
import com.taltevan.recruitment.view.PulToLeftViewGroupl;
import com.taltevan.recruitment.widget.popup.BottomListPopupWindow;
import com.taltevan.recruitment.widget.popup.BottomNormalPopupWindow;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CompanyDetailsActivity extends BaseActivity {
    @BindView(R2.id.pull_group)
    PulToLeftViewGroupl pull_group;
    @BindView(R2.id.moved_view)
    LinearLayout moved_view;
    @BindView(R2.id.img_firm_logo)
    ImageView img_firm_logo;
    @BindView(R2.id.tv_firm_name)
    TextView tv_firm_name;
    @BindView(R2.id.tv_industry_num)
    TextView tv_industry_num;
    @BindView(R2.id.tv_industry_website)
    TextView tv_industry_website;
    @BindView(R2.id.tv_site)
    TextView tv_site;
    @BindView(R2.id.tv_distance)
    TextView tv_distance;
    @BindView(R2.id.tv_responsibility)
    TextView tv_responsibility;
    @BindView(R2.id.rv_hsv_type_content)
    RecyclerView rv_hsv_type_content;
    @BindView(R2.id.tv_look_all)
    LinearLayout tv_look_all;
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.rv_profession)
    RecyclerView rv_profession;
    @BindView(R2.id.tv_my_bottom_line)
    TextView tv_my_bottom_line;
    @BindView(R2.id.view_no_data_layout)
    LinearLayout view_no_data_layout;
    private ProfessionAdapter professionAdapter;
    /**
     * Null until getCompanyData succeeds; the map selection handler returns early while it is
     * null.
     */
    CompanyBean companyBean;
    /**
     * Starts empty, so the contact button shows a toast before details load; the response then
     * replaces it, possibly with null, which the contact handler also checks.
     */
    List<String> phoneNumbers = new ArrayList<>();
    /**
     * One-based page number of the job list, set to 1 on a fresh load and incremented before each
     * load-more request.
     */
    int mPage;
 /**
  * Company id taken from the details response and sent by upShield; it stays 0 if that response
  * never arrives.
  */
 int tableId;
    /**
     * Feeds the horizontal product strip; it starts without data and is filled at the end of the
     * details callback.
     */
    IntroduceAdapter trainAdapter;


    @Override
    protected int getResViewId() {
        return R.layout.activity_companydetails;
    }

    /**
     * Read from the "companyId" intent extra, defaulting to 1 when absent, and sent with both the
     * details and the job requests.
     */
    private int companyId;

    /**
     * Wires the product strip, pull group, paging layout and job list before starting the two
     * loads, so their callbacks find the adapters already in place.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.base_white, null));
        companyId = getIntent().getIntExtra("companyId", 1);
        pull_group.setMoveViews(moved_view, 80, 104);

        trainAdapter = new IntroduceAdapter(null);
        trainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped product is looked up by position in the adapter's own data, and the
                // same item supplies both the popup content and the web view title; the URL itself
                // comes from the popup.
                List<CompanyBean.CompanyProductsBean> cpList = adapter.getData();
                BottomNormalPopupWindow bottomNormalPopupWindow = new BottomNormalPopupWindow(mContext, cpList.get(position));
                bottomNormalPopupWindow.setOnConfirmClick(new BottomNormalPopupWindow.OnConfirmClick() {
                    @Override
                    public void onClick(String url) {
                        Log.d("CompanyDetails", "产品图片的地址" + url);
                        Intent intent = new Intent(mContext, JobWebViewActivity.class);
                        intent.putExtra("title", "" + cpList.get(position).getProductLinkName());
                        intent.putExtra("url", "" + url);
                        startActivity(intent);
                    }
                });
                new XPopup.Builder(mContext).asCustom(bottomNormalPopupWindow).show();
            }
        });
        rv_hsv_type_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_hsv_type_content.setAdapter(trainAdapter);


        pull_group.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {
            @Override
            public void onAnEnd() {

            }

            @Override
            public void onStartToUpload() {

            }

            // Only release is handled, by calling completeToUpload at once; the other two
            // callbacks do nothing.
            @Override
            public void onReleaseFingerToUpload() {
                pull_group.completeToUpload();
            }
        });

        // With pull-to-refresh disabled, only the load-more gesture reaches this listener, so user
        // paging goes through getResumeData(true); fresh loads come from initData.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getResumeData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getResumeData(false);
            }
        });

        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_profession.setLayoutManager(linearlayoutManager);
        professionAdapter = new ProfessionAdapter();
        rv_profession.setAdapter(professionAdapter);


        professionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResumeListBean.RowsBean> mDataList = adapter.getData();
                Intent intent = new Intent(mContext, JobDescriptionActivity.class);
                // Hands over the whole loaded list plus the tapped index instead of a single item;
                // the cast requires the adapter's runtime list to implement Serializable, or it
                // throws ClassCastException.
                intent.putExtra("data", (Serializable) mDataList);
                intent.putExtra("position", position);
                startActivity(intent);

            }
        });
        // The two requests run independently and may finish in either order.
        getCompanyData();
        getResumeData(false);
    }

    /**
     * 获取招聘信息数据
     *
     * @param isLoadMore 是否加载更多
     */
    public void getResumeData(boolean isLoadMore) {
        // A fresh load restarts at page 1 and re-enables load more, because an earlier end-of-list
        // or failure turned it off. Load more advances the page first, so after the first page the
        // next call asks for page 2.
        if (!isLoadMore) {
            smartRefresh.setEnableLoadMore(true);
            mPage = 1;
        } else {
            mPage++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", mPage + "");
        map.put("pageSize", "10");
        map.put("userId", RecruitmentConstant.JOB_USER_ID + "");
        map.put("lat", RecruitmentConstant.LATITUDE);
        map.put("lng", RecruitmentConstant.LONGITUDE);
        map.put("companyId", String.valueOf(companyId));

        HttpManager.getRecruitmentApi().getJobsListByCompanyIdData(map)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ResumeListBean>() {
                    @Override
                    protected void onFail(String msg, int code, boolean b) {
                        // All UI work is skipped when the bound layout reference is null.
                        if (smartRefresh != null) {
                            // Code 102 is handled as an empty result. On a fresh load the list is
                            // hidden and the no-data view is shown; on load more the bottom-line
                            // marker appears under the rows already loaded. Any failure, 102 or
                            // not, ends both spinners and turns load more off until the next fresh
                            // load.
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
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                smartRefresh.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(@NonNull ResumeListBean resumeListBean) {
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                        // Every success shows the list and hides both the empty view and the
                        // bottom line, undoing an earlier 102 state.
                        rv_profession.setVisibility(View.VISIBLE);
                        view_no_data_layout.setVisibility(View.GONE);
                        tv_my_bottom_line.setVisibility(View.GONE);
                        // Load more appends the page to the rows already shown; a fresh load
                        // replaces them.
                        if (isLoadMore) {
                            professionAdapter.addData(resumeListBean.getRows());
                        } else {
                            professionAdapter.setNewData(resumeListBean.getRows());
                        }
                    }
                });

    }

    /**
     * Requests the company record by id along with the current location; its callback both fills
     * the page and stores the fields the click handlers depend on.
     */
    private void getCompanyData() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", companyId + "");
        mMap.put("lat", RecruitmentConstant.LATITUDE);
        mMap.put("lng", RecruitmentConstant.LONGITUDE);
        HttpManager.getRecruitmentApi().getCompany(mMap).compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<CompanyBean>() {
                    @Override
                    protected void onSuccess(@NotNull CompanyBean bean) {
                        // Saved for later taps: companyBean for map navigation, phoneNumbers for
                        // the contact list, tableId for the block request.
                        companyBean = bean;
                        phoneNumbers = companyBean.getPhoneNumbers();
                        tableId =  companyBean.getCompanyId();
                        //设置页面数据
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.default_logo)
                                .fallback(R.drawable.default_logo)
                                .error(R.drawable.default_logo);
                        // The logo path from the response is appended to a fixed base URL; the
                        // default logo shows while loading, when the model is null, and on error.
                        Glide.with(mContext)
                                .load("http://s1.cdn.example/" + bean.getCompanyLogo())
                                .apply(options)
                                .into(img_firm_logo);

                        tv_firm_name.setText(bean.getName());

                        // Joins the industry name and the size with seven spaces and the 人 suffix,
                        // so a size of 100 ends the text with "100人".
                        tv_industry_num.setText(bean.getIndustryName() + "       " + bean.getSizeValue() + "人");
                        tv_industry_website.setText(bean.getCompanyUrl());
                        tv_site.setText(bean.getCompanyAddress().getAddress());
                        // An empty distance shows nothing rather than a bare "km"; a distance of
                        // "2.5" shows as "2.5km".
                        tv_distance.setText(StringUtils.isEmpty(bean.getDistanceKm()) ? "" : (bean.getDistanceKm() + "km"));


                        // Literal <br> tags are removed before the text is rendered as HTML.
                        HtmlFromUtils.setTextFromHtml(CompanyDetailsActivity.this, tv_responsibility,
                                bean.getIntroduce().replaceAll("<br>", ""));
                        // Line count is only known after layout, so the check runs just before the
                        // first draw. More than 5 lines clamps the text to 5 and shows the expand
                        // button: 8 lines show 5 plus the button, while 3 lines show in full with
                        // no button. The listener removes itself so it runs once, and returning
                        // false cancels this frame so the next one draws with the new limit.
                        tv_responsibility.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                int lineCount = tv_responsibility.getLineCount();
                                if (lineCount <= 5) {
                                    tv_look_all.setVisibility(View.GONE);
                                } else {
                                    tv_look_all.setVisibility(View.VISIBLE);
                                    tv_responsibility.setMaxLines(5);
                                }
                                tv_responsibility.getViewTreeObserver().removeOnPreDrawListener(this);
                                return false;
                            }
                        });
                        // Expanding sets a 1000-line limit rather than removing the limit, and
                        // hides the button; there is no way to collapse the text again.
                        tv_look_all.setOnClickListener(v -> {
                            tv_responsibility.setMaxLines(1000);
                            tv_look_all.setVisibility(View.GONE);
                        });



                        // Fills the product strip set up in initData.
                        trainAdapter.setNewData(bean.getCompanyProducts());
                    }

                    // Failures are ignored: the page keeps its defaults, and the stored fields
                    // stay null, empty or zero.
                    @Override
                    protected void onFail(String msg, int code, boolean b) {
                    }
                });
    }


    /**
     * Handles back, map navigation, block, share and contact taps by dispatching on the view id.
     */
    @OnClick({R2.id.question_answers_back, R2.id.layout_goto_map, R2.id.tv_shield, R2.id.img_share, R2.id.tv_contact})
    void Clicked(View view) {
        if (view.getId() == R.id.question_answers_back) {
            finish();
        } else if (view.getId() == R.id.layout_goto_map) {

            // Holds labels only for installed map apps, Baidu first; the same labels serve as the
            // switch keys below, so they must match the case labels exactly.
            final List<String> list = new ArrayList<>();
            if (isAvilible(mContext, "com.baidu.BaiduMap")) {
                list.add("百度地图");
            }
            if (isAvilible(mContext, "com.autonavi.minimap")) {
                list.add("高德地图");
            }
            // With neither app installed, a toast is shown and no picker opens.
            if (list.size() == 0) {
                Toast.makeText(mContext, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
                return;
            }
            BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(mContext, "", list, false);
            bottomListPopupWindow.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
                @Override
                public void onSelected(int position) {
                    // A choice made before the details have loaded is ignored.
                    if (companyBean == null) {
                        return;
                    }
                    switch (list.get(position)) {
                        case "百度地图":
                            // Builds a Baidu Maps driving-directions URI from the stored address
                            // coordinates and address text.
                            Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:"
                                    + companyBean.getCompanyAddress().getLat() + ","
                                    + companyBean.getCompanyAddress().getLng()
                                    + "|name:" + companyBean.getCompanyAddress().getAddress()
                                    + "&mode=driving");
                            startActivity(new Intent(Intent.ACTION_VIEW, mUri));
                            break;
                        case "高德地图":
                            // Builds an Amap route-planning URI from the destination latitude,
                            // longitude and name in the stored address.
                            Uri uri = Uri.parse("amapuri://route/plan/?dlat="
                                    + companyBean.getCompanyAddress().getLat() + "" +
                                    "&dlon=" + companyBean.getCompanyAddress().getLng() + "" +
                                    "&dname=" + companyBean.getCompanyAddress().getAddress() + "&dev=0&t=0");
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            break;
                    }
                }
            });

            new XPopup.Builder(mContext).asCustom(bottomListPopupWindow).show();
        } else if (view.getId() == R.id.tv_shield) {
            // A show_type of 1 makes the dialog's confirm button send the block request.
            showCenterPW("屏蔽公司", "屏蔽该公司后，平台不再向您推荐与该公司相关的职位，也不再主动将您推送给对方。", 1);
        } else if (view.getId() == R.id.img_share) { //分享
            // Share is launched through a custom action string, so it needs an activity that
            // declares that action; otherwise startActivity throws ActivityNotFoundException.
            Intent intent = new Intent("com.solladex.lorvivo.activity.WeChatDialogActivity");
            mContext.startActivity(intent);
        } else if (view.getId() == R.id.tv_contact) { //联系方式
            // Covers both the initial empty list and a null list from the details response.
            if (phoneNumbers == null || phoneNumbers.size() == 0) {
                showToast("暂无联系方式");
                return;
            }
            BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(mContext, "", phoneNumbers, false);
            bottomListPopupWindow.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
                @Override
                public void onSelected(int position) {
                    // The tapped number is shown as a toast and then handed to the dialer.
                    ToastUtils.showShort(phoneNumbers.get(position));
                    callPhone(phoneNumbers.get(position));
                }
            });
            new XPopup.Builder(mContext).asCustom(bottomListPopupWindow).show();
        }
    }


    /**
     * 拨打电话
     */
    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }


    /**
     * @param title     标题
     * @param content   内容
     * @param show_type 1是屏蔽
     */
    public void showCenterPW(String title, String content, int show_type) {
        // The confirm callback acts only for a show_type of 1; any other value makes confirm do
        // nothing here.
        DefaultCenterPop defaultCenterPop = new DefaultCenterPop(mContext, title, content,
                "取消", "去屏蔽", new DefaultCenterPop.OnConfirmClick() {
            @Override
            public void onClick() {
                if (show_type == 1) {
                    upShield();
                }
            }
        });
        new XPopup.Builder(mContext).asCustom(defaultCenterPop).show();
    }

    /**
     * Sends the current user id, the company's tableId and type "2"; a success toast is the only
     * feedback, and failures are silent.
     */
    private void upShield() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("inputerId", RecruitmentConstant.JOB_USER_ID + "");
        mMap.put("tableId", tableId + "");
        mMap.put("type", "2");
        HttpManager.getRecruitmentApi().upInsert(mMap).compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onSuccess(@NotNull String str) {
                        Toast.makeText(mContext, "屏蔽成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean b) {
                    }
                });
    }


    /*
     * 检测某APP是否安装
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // Matching is exact on the full package name, and a null package list leaves pName empty,
        // so the result is false.
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
