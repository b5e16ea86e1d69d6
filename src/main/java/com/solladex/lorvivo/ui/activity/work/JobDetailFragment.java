/*
 * Shows one job posting in a fragment and drives the actions a job seeker can take on it. The
 * posting arrives as a serialized argument. finishCreateView starts a detail request and a
 * recommendation request through the presenter, whose callbacks update the bound views. setData
 * fills the header, tags, collapsible description, company card and distance, and wires the
 * handlers for recommendations, phone lookup, map navigation and resume sending. mRecommendLoaded
 * is shared between the list callback and setData, because the two responses can arrive in either
 * order, and resume sending calls the HTTP API directly with confirmation popups in between.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.base.BaseLazyEmploymentFragment;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalHomeView;
import com.solladex.lorvivo.ui.activity.work.pop.BottomListPopupWindow;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.JobPositionRvAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeDetailInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SendResumeResultBean;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalHomePresenter;
import com.solladex.lorvivo.util.BaiDuLocationUtil;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.GlideUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.MapUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.TextColorSizeHelper;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.tencent.mmkv.MMKV;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDetailFragment extends BaseLazyEmploymentFragment<PersonalHomePresenter> implements IPersonalHomeView {
    @BindView(R.id.item_detail_name)
    TextView detailNameTv;
    @BindView(R.id.item_detail_salary)
    TextView detailSalaryTv;
    @BindView(R.id.item_detail_desc)
    TextView detailDescTv;
    @BindView(R.id.item_detail_tags)
    TagFlowLayout detailTagLayout;
    @BindView(R.id.item_jobduty_tags)
    TagFlowLayout jobdutyTagLayout;
    @BindView(R.id.item_detail_duty)
    TextView detailDutyTv;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.item_detail_company_name)
    TextView companyNameTv;
    @BindView(R.id.item_detail_company_desc)
    TextView companyDescTv;
    @BindView(R.id.item_detail_company_location)
    TextView companyLocationTv;
    @BindView(R.id.item_detail_company_url)
    TextView companyUrlTv;
    @BindView(R.id.item_detail_company_address)
    TextView companyAddressTv;

    @BindView(R.id.item_jobduty_course)
    TextView item_jobduty_course;

    @BindView(R.id.item_detail_company_distance)
    TextView companyDistanceTv;
    @BindView(R.id.item_detail_company_map)
    ImageView companyMapImg;
    @BindView(R.id.item_detail_company_layout)
    CardView companyLayout;
    @BindView(R.id.item_detail_company_logo)
    CircleImageView companyLogoImg;

    @BindView(R.id.item_detail_send)
    TextView sendResumeTv;
    @BindView(R.id.tv_recommend_position)
    TextView tv_recommend_position;


    @BindView(R.id.item_detail_contact)
    TextView contactTv;
    @BindView(R.id.item_detail_position_recommend)
    RecyclerView recommendRv;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;

    @BindView(R.id.ll_job_search)
    LinearLayout ll_job_search;

    /**
     * Row index passed to getInstance under the "position" key; finishCreateView reads it back.
     */
    private int mSelectPostion = 0;
    /**
     * Starts as the posting passed in the arguments and is replaced by the server copy once
     * onJobDetailSuccess runs. setData falls back to it when the detail request fails with code
     * 300.
     */
    private JobPositionInfo mIntentJobDetailInfo;
    /**
     * Set once the recommendation response arrives, even when it is empty. setData reads it so
     * that a detail response arriving later does not hide a list that is already shown.
     */
    private boolean mRecommendLoaded = false;

    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;

    /**
     * The bundle keys written here must match the ones finishCreateView reads, or it gets null
     * data and a zero position.
     */
    public static JobDetailFragment getInstance(JobPositionInfo bean, int postion) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_SERIALIZABLE_DATA", bean);
        bundle.putInt("position", postion);
        JobDetailFragment fragment = new JobDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private JobPositionRvAdapter mJobPositionAdapter;

    /**
     * The two queries use different ids from the same posting: the detail request uses getJobsId,
     * and the recommendation request uses getId together with the company industry id. Their
     * responses come back through separate callbacks in no fixed order.
     */
    @Override
    public void finishCreateView(Bundle state) {
        //获取数据
        mIntentJobDetailInfo = (JobPositionInfo) getArguments().getSerializable("INTENT_SERIALIZABLE_DATA");
        mSelectPostion = getArguments().getInt("position");
        // The adapter is created before either request starts, because both onJobListSuccess and
        // setData use it.
        mJobPositionAdapter = new JobPositionRvAdapter();
        //查询岗位详情
        mPresenter.queryJobDetailInfoNew(mIntentJobDetailInfo.getJobsId(), ACacheUtil.getInstance().getUserId());
        //查询猜你喜欢岗位列表
        queryRecommendJobList(mIntentJobDetailInfo.getId(), mIntentJobDetailInfo.getCompanyIndustryId());
    }

    /**
     * Posts an EVENT_JOB_COLLECT message on the event bus before rendering, so other screens
     * listening for it can refresh.
     */
    @Override
    public void onJobDetailSuccess(JobPositionInfo data) {
        EventBusUtil.sendEvent(new MessageEvent("EVENT_JOB_COLLECT"));
        //设置岗位详情数据
        setData(data);
        // Assigned after rendering, so getmIntentJobDetailInfo returns the server copy from now
        // on.
        mIntentJobDetailInfo = data;
    }

    @Override
    public void onJobDetailFailure(String mgs, int code, boolean isNet) {
        // Only code 300 is handled: the posting is treated as withdrawn, and the screen still
        // renders from the argument copy. Any other failure leaves the views unfilled.
        if (code == 300) {
            showToast("当前职位已下架");
            setData(mIntentJobDetailInfo);
        }
    }

    /**
     * 查询推荐岗位列表
     *
     * @param jobId
     */
    private void queryRecommendJobList(int jobId, final int idustryId) {
        // Asks for the first page of five jobs in the current city, excluding nothing by keyword.
        // Numbers for paging go in as strings, while ids go in as ints.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "5");
        map.put("cityName", getCityName());
        map.put("searchWord", "");
        map.put("jobsId", jobId);//当前
        // A logged-out user is sent as userId 0.
        map.put("userId", CommonUtils.isLogin() ? ACacheUtil.getInstance().getUserId() : 0);
        map.put("industryId", idustryId);//当前行业id
        mPresenter.queryJobList(map);
    }

    @Override
    public void onJobListSuccess(JobPositionPage data, boolean isShowAll) {
        Log.d("TAG", "onJobListSuccess: ");
        // Marked loaded before the emptiness check, so an empty result also counts as arrived for
        // setData.
        mRecommendLoaded = true;
        // An empty page hides the list, its heading and the search entry together.
        if (StringUtils.isListEmpty(data.getRows())) {
            recommendRv.setVisibility(View.GONE);
            tv_recommend_position.setVisibility(View.GONE);
            ll_job_search.setVisibility(View.GONE);
        } else {
            recommendRv.setVisibility(View.VISIBLE);
            ll_job_search.setVisibility(View.VISIBLE);
            // The rows are handed to the adapter one second after the response arrives. The
            // Handler is bound to the looper of the thread that runs this callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mJobPositionAdapter.setNewData(data.getRows());
                }
            }, 1000);

        }

    }

    @Override
    public void onJobListFailure(String msg, int code, boolean isNet) {
        Log.d("TAG", "onJobListFailure: " + msg);
        // On failure the list area is hidden exactly as for an empty result, but mRecommendLoaded
        // stays false.
        recommendRv.setVisibility(View.GONE);
        tv_recommend_position.setVisibility(View.GONE);
        ll_job_search.setVisibility(View.GONE);
    }

    /**
     * Returns the argument copy until a detail response replaces it.
     */
    public JobPositionInfo getmIntentJobDetailInfo() {
        return mIntentJobDetailInfo;
    }

    /**
     * Fills every view from one posting and installs all click handlers. It is called again on
     * each detail response, so the listeners are simply replaced each time.
     */
    private void setData(final JobPositionInfo data) {
        detailNameTv.setText(data.getJobsName());
        detailSalaryTv.setText(data.getSalaryValue());
        MyUtils.setDescInfo(detailDescTv, data);
        // Welfare tags are drawn in the translucent theme background with theme-coloured text.
        // Each tag is a fresh inflation of job_position_tag.
        detailTagLayout.setAdapter(new TagAdapter<JobPositionInfo.WelfareInfo>(data.getWelfareList()) {
            @Override
            public View getView(FlowLayout parent, int position, JobPositionInfo.WelfareInfo info) {
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.job_position_tag, null);
                RTextView name = tagView.findViewById(R.id.job_position_name);
                name.setText(info.getWelfareName());
                name.setBackgroundColorNormal(mContext.getResources().getColor(R.color.translucentThemeColor));
                name.setTextColorNormal(mContext.getResources().getColor(R.color.themeColor));
                // Returns the inner RTextView rather than the inflated root. Because inflate got a
                // null parent, the layout params of the root are not applied.
                return name;
            }
        });

        /**
         * 岗位标签模块
         */
        jobdutyTagLayout.setAdapter(new TagAdapter<JobPositionInfo.JobsMiddleListBean>(data.getJobsMiddleList()) {
            @Override
            public View getView(FlowLayout parent, int position, JobPositionInfo.JobsMiddleListBean welfareName) {
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.job_duty_tag, null);

                RTextView name = tagView.findViewById(R.id.job_duty_name);
                name.setText(welfareName.getPositionName());
                return name;
            }
        });
        detailDutyTv.setText(data.getDescribe());
        // The check runs in a one-shot pre-draw listener after the full text has been set, so a
        // short description is drawn unchanged.
        detailDutyTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 描述过长时折叠，点击"展开"显示全文
                if(data.getDescribe().length()>130){
                    // LinkMovementMethod is what lets the ClickableSpan built in fontContent
                    // receive taps.
                    detailDutyTv.setMovementMethod(LinkMovementMethod.getInstance());
                    detailDutyTv.setText(fontContent(data.getDescribe()));
                }
                // The listener removes itself so it runs only for the first frame. Returning false
                // cancels that frame, and the view is drawn on the next pass with the shortened
                // text.
                detailDutyTv.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        tvCompanyName.setText(data.getCompanyName());
        // The position name is shown as "/ Manager" after the user name, or as nothing when the
        // name is empty.
        tvUserPosition.setText(StringUtils.isEmpty(data.getPositionName()) ? "" : "/ " + data.getPositionName());
        tvUserName.setText(data.getSysUserName());

        // The server returns relative paths, so both images are loaded from the static host prefix
        // plus that path. The company logo falls back to the default logo drawable.
        GlideUtils.loadCircleImage(mContext,
                "http://static.example/" + data.getSysUserUrl(), imgUserPhoto);

        GlideUtils.loadCircleImage(mContext, "http://static.example/" + data.getCompanyLogo(),
                companyLogoImg, R.drawable.ic_company_default_logo, R.drawable.ic_company_default_logo);
        companyNameTv.setText(data.getCompanyName());
        // The headcount suffix is added only to a non-empty value: for example "100-499" becomes
        // "100-499人", while "" stays "". It is then joined to the industry name with two tabs.
        String num = data.getSizeValue().equals("")?data.getSizeValue()+"":data.getSizeValue()+"人";
        companyDescTv.setText(data.getCompanyIndustryName()+"\t\t"+num);
        companyUrlTv.setText(data.getCompanyUrl());
        companyAddressTv.setText(data.getDetailedAddress());
        double lat = MMKVUtils.getInstance().getLat();
        double lng = MMKVUtils.getInstance().getLng();
        // A stored latitude of zero or more counts as a known user location; a negative value
        // hides the distance. When the job has no coordinates, the distance text keeps whatever
        // the layout set.
        if (lat >= 0) {
            if (!StringUtils.isEmpty(data.getLng()) && !StringUtils.isEmpty(data.getLat())) {
                double distance = BaiDuLocationUtil.getDistance(lng, lat,
                        Double.parseDouble(data.getLng()), Double.parseDouble(data.getLat()));
                // The distance comes from BaiDuLocationUtil.getDistance, called with the user's
                // lng and lat and then the job's, and is shown unrounded with a "km" suffix.
                companyDistanceTv.setText(distance + "km");
            }
        } else {
            companyDistanceTv.setVisibility(View.INVISIBLE);
        }
        companyLayout.setOnClickListener(v -> {
        });
        companyLocationTv.setOnClickListener(v -> {
            showMapDialog(data);
        });
        companyMapImg.setOnClickListener(v -> {
            showMapDialog(data);
        });
        ll_job_search.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, SearchWorkActivity.class));
        });
        // The map preview is loaded only when an address image path exists; otherwise the view
        // keeps its layout drawable.
        if (!StringUtils.isEmpty(data.getAddressImg())) {
            Glide.with(mContext).load("http://static.example/" + data.getAddressImg()).into(companyMapImg);
        }
        // setData hides the recommend list and the search entry until the list response has
        // arrived. Only onJobListSuccess with a non-empty list makes them visible.
        if (!mRecommendLoaded) {
            recommendRv.setVisibility(View.GONE);
            ll_job_search.setVisibility(View.GONE);
        }
        recommendRv.setLayoutManager(new LinearLayoutManager(mContext));
        recommendRv.setAdapter(mJobPositionAdapter);
        // Tapping a recommendation opens a new detail activity with the whole recommended list and
        // the tapped index, then finishes the hosting activity. mContext must therefore be an
        // Activity.
        mJobPositionAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, JobDetailActivity.class);
            intent.putExtra("data", (Serializable) adapter.getData());
            intent.putExtra("position", position);
            mContext.startActivity(intent);
            ((Activity) mContext).finish();
        });
        contactTv.setOnClickListener(v -> {
            // MyUtils.isLogin gates the phone lookup, which is keyed by the poster's user id and
            // the current user's id.
            if (!MyUtils.isLogin(getActivity())) {
                return;
            }
            mPresenter.queryJobPhone(data.getUserId(), CommonUtils.getUserId());
        });
        //发送人才简历
        sendResumeTv.setOnClickListener(v -> {
            // Resume sending goes through queryResumeInfo with type 1 only after
            // CommonUtils.isLogin accepts the context.
            if (CommonUtils.isLogin(mContext)) {
                queryResumeInfo(data, 1);
            }
        });
    }

    /**
     * Builds the collapsed form of a long description, which is the first 130 characters plus a
     * blue, clickable "...展开" marker. For a 200-character text, characters 0 to 129 are shown and
     * the other 70 stay hidden until the marker is tapped.
     */
    private SpannableStringBuilder fontContent(String content) {
        // Safe only because the caller checks that the length is over 130; a shorter string would
        // throw here.
        String text = content.substring(0, 130)+"...展开";
        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
        spanInfoList.add(new TextColorSizeHelper.SpanInfo(
                "...展开", -1, Color.parseColor("#0057FF"),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                       // Tapping the marker replaces the span text with the plain full
                       // description, so it cannot be collapsed again.
                       detailDutyTv.setText(content);
                    }
                }, false, true));

        return TextColorSizeHelper.getTextSpan(getContext(), text, spanInfoList);

    }

    /**
     * The single number is wrapped in a one-element list so it can reuse the bottom list popup.
     * Choosing it shows the number as a toast and opens the dialer.
     */
    @Override
    public void getJobPhoneSuccess(String data) {
        if (StringUtils.isEmpty(data)) {
            showToast("暂无联系方式");
        } else {
            List<String> phones = Collections.singletonList(data);
            BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(mContext, "", phones, false);
            bottomListPopupWindow.setOnSelectListener(position -> {
                ToastUtils.showShort(phones.get(position));
                // ACTION_DIAL only pre-fills the dialer with the number; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + phones.get(position));
                intent.setData(data1);
                mContext.startActivity(intent);
            });
            new XPopup.Builder(mContext)
                    .asCustom(bottomListPopupWindow)
                    .show();

        }
    }

    @Override
    public void getJobPhoneFailure(String msg, int code, boolean isNet) {
        // Reports failure only. Nothing here retries, despite the wording of the message.
        showToast("联系方式获取失败,点击重试...");
    }

    /**
     * type==0 联系方式
     * type==1 投递简历
     */
    private void queryResumeInfo(final JobPositionInfo data, final int type) {
        // Loads the current user's resume and uses its isPerfect flag to decide which popup to
        // show. The value 1 counts as complete and any other value as incomplete.
        HttpManager.getPersonalApi().queryResumeInfo(ACacheUtil.getInstance().getUserId())
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
                    @Override
                    protected void onFail(String msg, int code, boolean isNet) {
                        showToast("简历信息获取失败,点击重试...");
                    }

                    @Override
                    protected void onSuccess(@NonNull ResumeInfoBean bean) {

                        ResumeDetailInfo info = bean.getResumeDetailInfo();
                        // Contact path: a complete resume triggers the phone lookup directly, and
                        // an incomplete one offers a shortcut to create the resume.
                        if (type == 0) {
                            if (info.getIsPerfect() == 1) {
                                mPresenter.queryJobPhone(data.getUserId(), ACacheUtil.getInstance().getUserId());
                            } else {//简历暂未完善，弹框提示

                                CommonCenterPopup commonCenterPopup = new CommonCenterPopup(mContext);
                                commonCenterPopup.setTitle("您尚未创建简历，请创建后再联系");
                                commonCenterPopup.setLeftText("取消");
                                commonCenterPopup.setRightText("创建简历");
                                commonCenterPopup.setRightButtomClick(() -> {
                                    mContext.startActivity(new Intent(mContext, PersonalResumeActivity.class));
                                    commonCenterPopup.dismiss();
                                });
                                commonCenterPopup.setLeftButtomClick(() -> {
                                    commonCenterPopup.dismiss();
                                });
                                new XPopup.Builder(mContext)
                                        .asCustom(commonCenterPopup)
                                        .show();

                            }
                        } else if (type == 1) {//发送人才
                            // Send path: a complete resume asks for confirmation before posting.
                            // The resume id comes from the outer bean, not from its detail info.
                            if (info.getIsPerfect() == 1) {
                                CommonCenterPopup commonCenterPopup = new CommonCenterPopup(mContext);
                                commonCenterPopup.setTitle("您的简历已完善，是否投递简历？");
                                commonCenterPopup.setLeftText("取消");
                                commonCenterPopup.setRightText("确定");
                                commonCenterPopup.setRightButtomClick(() -> {
                                    // Company and job fields are sent as strings, while the
                                    // poster's and current user's ids go in as returned. jobsId
                                    // here is taken from getId, not from getJobsId.
                                    Map<String, Object> maps = new HashMap<>();
                                    maps.put("companyId", "" + data.getCompanyId());
                                    maps.put("companyName", "" + data.getCompanyName());
                                    maps.put("jobsId", "" + data.getId());
                                    maps.put("sysUserId", data.getUserId());
                                    maps.put("userId", ACacheUtil.getInstance().getUserId());
                                    maps.put("resumeId", "" + bean.getId());

                                    Disposable subscribe = HttpManager.getPersonalApi().sendResume(maps)
                                            .compose(YzbRxSchedulerHepler.handleResult())
                                            .subscribeWith(new CommonSubscriber<SendResumeResultBean>() {
                                                @Override
                                                protected void onFail(String msg, int code, boolean isNet) {
                                                    showToast("简历投递失败：" + msg);
                                                }

                                                @Override
                                                protected void onSuccess(@NonNull SendResumeResultBean result) {
                                                    showToast("简历投递成功，七天内不可重复投递~");
                                                }
                                            });
                                    // The popup closes as soon as the request is subscribed; the
                                    // outcome appears later as a toast from the subscriber.
                                    commonCenterPopup.dismiss();
                                });
                                commonCenterPopup.setLeftButtomClick(() -> {
                                    commonCenterPopup.dismiss();
                                });
                                new XPopup.Builder(mContext)
                                        .asCustom(commonCenterPopup)
                                        .show();

                            } else {//简历不完善
                                // Incomplete resume: the user can open the resume editor. No send
                                // request is made on this branch.
                                CommonCenterPopup commonCenterPopup = new CommonCenterPopup(mContext);
                                commonCenterPopup.setTitle("您的简历还不完善，建议完善后再投递简历？");
                                commonCenterPopup.setLeftText("取消");
                                commonCenterPopup.setRightText("完善简历");
                                commonCenterPopup.setRightButtomClick(() -> {
                                    mContext.startActivity(new Intent(mContext, PersonalResumeActivity.class));
                                    commonCenterPopup.dismiss();
                                });
                                commonCenterPopup.setLeftButtomClick(() -> {
                                    commonCenterPopup.dismiss();
                                });
                                new XPopup.Builder(mContext)
                                        .asCustom(commonCenterPopup)
                                        .show();

                            }
                        }
                    }
                });
    }

    private String getCityName() {
        // A city the user picked takes precedence over the located city. When neither is stored,
        // the result is empty (a null query value would fail the request).
        String city = MMKV.defaultMMKV().decodeString("MMKV_SELECT_CITY_NAME");
        if (!StringUtils.isEmpty(city)) {
            return city;
        } else
            return MMKV.defaultMMKV().decodeString("MMKV_LOCATION_CITY_NAME", "");
    }

    /**
     * Offers only the supported map apps found installed and shows a toast when there are none.
     * The menu labels added here are the same strings the selection switch matches, so they must
     * change together.
     */
    private void showMapDialog(final JobPositionInfo info) {
        final List<String> list = new ArrayList<>();
        if (isAvailable(mContext, "com.baidu.BaiduMap")) {
            list.add("百度地图");
        }
        if (isAvailable(mContext, "com.autonavi.minimap")) {
            list.add("高德地图");
        }
        if (list.size() == 0) {
            Toast.makeText(mContext, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
        } else {
            BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(mContext, "", list, false);
            bottomListPopupWindow.setOnSelectListener(position -> {
                String road = list.get(position);
                // The chosen label decides which navigation helper runs. Both get the job's
                // coordinates parsed from strings, so non-numeric or empty coordinates throw
                // NumberFormatException.
                switch (road) {
                    case "百度地图":
                        // Zero origin coordinates with a null origin name are passed for both
                        // apps, and the destination name is the detailed address.
                        MapUtil.openBaiDuNavi(mContext, 0, 0, null,
                                Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()), info.getDetailedAddress());
                        break;
                    case "高德地图":
                         MapUtil.openGaoDeNavi(mContext, 0, 0, null,
                                Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()), info.getDetailedAddress());
                        break;
                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(bottomListPopupWindow)
                    .show();
        }

    }

    /**
     * Collects the names of all installed packages and checks whether the given one is among them.
     * On Android 11 and later this list holds only packages visible to this app under the
     * platform's package visibility rules.
     */
    private boolean isAvailable(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，存入packageNames中
        for (int i = 0; i < packageInfos.size(); i++) {
            // Only the package name of each PackageInfo is kept for the contains check.
            String packName = packageInfos.get(i).packageName;
            packageNames.add(packName);
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    @Override
    protected PersonalHomePresenter initPresenter() {
        // The presenter gets this fragment as its view, so every query result comes back through
        // the IPersonalHomeView callbacks above.
        return new PersonalHomePresenter(this);
    }

    @Override
    public int getLayoutResId() {
        // Every @BindView id above has to exist in this layout.
        return R.layout.job_detail_view_item;
    }
}
