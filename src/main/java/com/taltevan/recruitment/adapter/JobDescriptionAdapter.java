/*
 * Feeds a ViewPager with one detail page per job posting from a shared list, recycling page views
 * through a pool. instantiateItem takes a pooled view or inflates a new one, then initData binds
 * the posting's text and images, wires the map, company, phone and apply buttons, and starts
 * requests for a course strip and a paged list of recommended jobs. destroyItem detaches the view
 * and returns it to the pool, where its ViewHolder tag keeps the cached views, page counter and
 * list adapter for the next posting. Network results arrive through CommonSubscriber callbacks and
 * write straight into the ViewHolder passed to each request.
 */
package com.taltevan.recruitment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.activity.CompanyDetailsActivity;
import com.taltevan.recruitment.activity.JobDescriptionActivity;
import com.taltevan.recruitment.activity.PersonalResumeActivity;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.dialog.DefaultCenterPop;
import com.taltevan.recruitment.entity.ResumeInfoBean;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.taltevan.recruitment.entity.SelectJobsBean;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.view.PulToLeftViewGroupl;
import com.taltevan.recruitment.widget.popup.BottomListPopupWindow;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 职位详情分页适配器
 */
public class JobDescriptionAdapter extends PagerAdapter {

    /**
     * Postings shown, one per page; getCount and instantiateItem index into it, and the list is
     * kept by reference, so changes to it need notifyDataSetChanged before paging.
     */
    private List<ResumeListBean.RowsBean> mVideoBeans;
    Context mContext;
    private onQuestionClickListener questionClickListener;
    /**
     * Keeps the context used for Glide, toasts, popups and starting activities; click handlers
     * cast it to Activity, so callers should pass an Activity.
     */
    public JobDescriptionAdapter(Context context, List<ResumeListBean.RowsBean> videoBeans) {
        mContext = context;
        mVideoBeans = videoBeans;

    }

    /**
     * Replaces any earlier callback with the given one.
     */
    public void setQuestionClickListener(onQuestionClickListener questionClickListener) {
        this.questionClickListener = questionClickListener;
    }


    /**
     * Page views removed by destroyItem wait here; instantiateItem takes them back from index 0,
     * so the oldest released view is reused first.
     */
    private List<View> mViewPool = new ArrayList<>();
    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its root view itself, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Left null when the pool is empty, which makes the branch below inflate a fresh page.
        View convertView;

        final Context context = container.getContext();
        if (mViewPool.size() > 0) {
            // Removing the view from the pool after taking it keeps one view from being handed to
            // two pages at once.
            convertView = mViewPool.get(0);
            mViewPool.remove(0);
        } else {
            convertView = null;
        }

        //正常ViewHolder优化
        ViewHolder viewHolder;
        if (convertView == null) {
            // attachToRoot is false because addView below attaches the view; attaching it twice
            // would throw IllegalStateException because the child already has a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_job_description, container, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            // Pooled views were all built by this method, so their tag always holds the ViewHolder
            // set in its constructor.
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // position must lie within mVideoBeans; shrinking the list without notifying the pager
        // makes this get throw IndexOutOfBoundsException.
        final ResumeListBean.RowsBean item = mVideoBeans.get(position);
        // Rebinding runs on every reuse, so every listener and request is set up again for the new
        // posting.
        initData(context, viewHolder, item);

        initListener(context, position, viewHolder, item);
        // Records which page this holder currently shows.
        viewHolder.mPosition = position;
        // The same view is returned as the key that isViewFromObject later matches against.
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        View view = (View) object;
        container.removeView(view);

        //回收视图以便复用
        ResumeListBean.RowsBean item = mVideoBeans.get(position);
        // The view keeps its old content and listeners in the pool until instantiateItem binds it
        // again.
        mViewPool.add(view);
    }


    private void initListener(Context context, int position, ViewHolder viewHolder, ResumeListBean.RowsBean item) {


    }

    ProfessionAdapter professionAdapter;
    /**
     * Fills every field of one page from a posting and starts its requests; async callbacks write
     * into the given viewHolder, so each bind issues fresh course and recommendation requests.
     */
    private void initData(Context context, ViewHolder
            viewHolder, final ResumeListBean.RowsBean item) {
        viewHolder.tv_profession_name.setText(item.getJobsName());
        viewHolder.tv_compensation.setText(item.getSalaryValue());
        String recruitType = "";
        // Maps the numeric recruit type to a label; a code outside 1 to 4 leaves it empty, so the
        // requirement line ends in a bare " / ".
        switch (item.getRecruitType()){
            case 1:
                recruitType = "全职";
                break;
            case 2:
                recruitType = "兼职";
                break;
            case 3:
                recruitType = "实习";
                break;
            case 4:
                recruitType = "校园";
                break;
        }

        // One default logo covers loading, a null model (fallback) and a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_logo)
                .fallback(R.drawable.default_logo)
                .error(R.drawable.default_logo);
        // Joins four fields with " / "; for example city "Shenzhen", experience "1-3年", education
        // "本科" and type 2 give "Shenzhen / 1-3年 / 本科 / 兼职".
        viewHolder.tv_require.setText(item.getCityName()+" / "+item.getExperienceValue()+
                " / "+item.getEducationValue()+" / "+recruitType);
        if (!StringUtils.isEmpty(item.getDescribe())){
            // Every literal "<br>" is removed before HTML parsing, so those tags create no line
            // breaks, while the rest of the markup is still rendered.
            viewHolder.tv_responsibility.setText(Html.fromHtml(item.getDescribe().replaceAll("<br>", "")));
        } else {
            // Clearing the text keeps a recycled page from showing the previous posting's duties.
            viewHolder.tv_responsibility.setText("");
        }
        // The logo field is a relative path appended to a fixed base address.
        Glide.with(mContext).load("http://static.example/"+item.getCompanyLogo()).apply(options)
                .into(viewHolder.img_firm_logo);
        viewHolder.tv_firm_name.setText(item.getCompanyName());
        // Industry and size are separated by seven spaces, with 人 appended; for example "Internet"
        // and "100-499" give "Internet       100-499人".
        viewHolder.tv_industry_num.setText(item.getCompanyIndustryName()+"       "+item.getSizeValue()+"人");
        viewHolder.tv_industry_website.setText(item.getCompanyUrl());
        viewHolder.tv_site.setText(item.getDetailedAddress());
        // An empty distance shows nothing; otherwise "km" is appended, so "3.2" becomes "3.2km".
        viewHolder.tv_distance.setText(StringUtils.isEmpty(item.getDistanceKm())?"":item.getDistanceKm()+"km");
        Glide.with(mContext).load("http://static.example/"+item.getAddressImg())
                .into(viewHolder.img_map);
        // The map image and the address row both open the same navigation chooser.
        viewHolder.img_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMap(item);
            }
        });
        viewHolder.layout_goto_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMap(item);
            }
        });
        //获取培训数据
        getCourseData(item.getId()+"",viewHolder);
        // The line count is known only after layout, so the collapse decision waits for the first
        // pre-draw pass after binding.
        viewHolder.tv_responsibility.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        // Counts lines as laid out under whatever max-lines limit the text view
                        // already has.
                        int lineCount = viewHolder.tv_responsibility.getLineCount();
                         //使用lineCount判断是否超过五行
                        if (lineCount<=5){
                            // Five lines or fewer fit, so the "view all" control is hidden.
                            viewHolder.tv_look_all.setVisibility(View.GONE);
                        }else{
                            viewHolder.tv_look_all.setVisibility(View.VISIBLE);
                            // Longer text is cut to five lines and the "view all" control is
                            // offered.
                            viewHolder.tv_responsibility.setMaxLines(5);
                        }
                        // The listener removes itself, so the check runs once per bind rather than
                        // on every frame.
                        viewHolder.tv_responsibility.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Returning false cancels this frame, so the untruncated text is never
                        // drawn before the five-line limit applies.
                        return false;
                    }
                });
        // Expanding uses 1000 lines as an effectively unlimited height and hides the control.
        viewHolder.tv_look_all.setOnClickListener(v -> {
            viewHolder.tv_responsibility.setMaxLines(1000);
            viewHolder.tv_look_all.setVisibility(View.GONE);
        });
        //投递简历
        viewHolder.tv_perfect.setOnClickListener(v->{
            // Applying first loads the current user's resume; the completeness flag then decides
            // between submitting the application and prompting to finish the resume.
            HttpManager.getRecruitmentApi().queryResumeInfo(RecruitmentConstant.JOB_USER_ID)
                    .compose(RxSchedulerHepler.<ResumeInfoBean>handleResult())
                    .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {

                        @Override
                        protected void onSuccess(@NonNull ResumeInfoBean resume) {
                            //判断简历是否完善 1是 0是不完善
                            if (resume.getResumeDetailInfo().getIsPerfect()==1){
                                //可以投递简历
                                Map<String,String> resume_map = new HashMap<>();
                                // Every value is turned into a string with +"", so a null company
                                // name is sent as "null".
                                resume_map.put("companyId",item.getCompanyId()+"");
                                resume_map.put("companyName",item.getCompanyName()+"");
                                resume_map.put("jobsId",item.getId()+"");
                                resume_map.put("userId",RecruitmentConstant.JOB_USER_ID+"");
                                resume_map.put("resumeId",resume.getId()+"");

                                // Submits the application built from the posting and the resume
                                // id; both outcomes end in a toast, and a null failure message
                                // shows as "null".
                                HttpManager.getRecruitmentApi().insertJobWill(resume_map)
                                        .compose(RxSchedulerHepler.<String>handleResult())
                                        .subscribeWith(new CommonSubscriber<String>() {
                                            @Override
                                            protected void onSuccess(@NonNull String s) {
                                                Toast.makeText(mContext, "简历投递成功", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            protected void onFail(String message, int code, boolean show) {
                                                Toast.makeText(mContext, message+"", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }else{
                                //不能投递简历
                                DefaultCenterPop pop = new DefaultCenterPop(
                                        mContext, "",
                                        "您的简历还不完善，建议完善后再投递？",
                                        "取消", "完善简历"
                                        , new DefaultCenterPop.OnConfirmClick() {
                                    // Confirming opens the resume editor; cancelling only closes
                                    // the popup.
                                    @Override
                                    public void onClick() {
                                        mContext.startActivity(new Intent(mContext,PersonalResumeActivity.class));
                                    }
                                });
                                new XPopup.Builder(mContext)
                                        .asCustom(pop).show();
                            }
                        }

                        // A failed resume lookup shows nothing, and the button stays usable for
                        // another try.
                        @Override
                        protected void onFail(String message, int code, boolean show) {

                        }
                    });


        });
        // Builds tag labels from the welfare names; the list must be non-null, and an empty list
        // shows no tags.
        List<String> topTitles =  new ArrayList<>();
        for (int i=0;i<item.getWelfareList().size();i++){
            topTitles.add(""+item.getWelfareList().get(i).getWelfareName());
        }
        // Each tag view is inflated without attaching, and the flow layout adds it itself.
        viewHolder.search_history_tags.setAdapter(new TagAdapter<String>(topTitles) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).
                        inflate(R.layout.item_welfare_tag, viewHolder.search_history_tags, false);
                ((TextView) view.findViewById(R.id.item_search_history_tag)).setText(s);
                return view;
            }
        });

        // The recommended-jobs list uses the holder's own ProfessionAdapter, so a recycled page
        // keeps its old rows until the next setNewData replaces them.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        viewHolder.rv_profession.setLayoutManager(gridLayoutManager);
        viewHolder.rv_profession.setAdapter(viewHolder.professionAdapter);
        // Tapping a recommendation opens a fresh detail screen over the whole loaded list at the
        // tapped index, then closes the current screen.
        viewHolder.professionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResumeListBean.RowsBean> resumeListData = adapter.getData();
                //开始一个新的activity
                Intent intent = new Intent(mContext,JobDescriptionActivity.class);
                // The cast throws ClassCastException unless the list returned by getData is
                // Serializable.
                intent.putExtra("data", (Serializable) resumeListData);
                intent.putExtra("position",position);
                mContext.startActivity(intent);
                ((Activity)mContext).finish();
            }
        });
        // Pull-to-refresh is off, so only the load-more gesture triggers requests; onRefresh just
        // satisfies the listener interface.
        viewHolder.smartRefresh.setEnableRefresh(false);
        viewHolder.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes isMore true, which advances the holder's page counter before
                // the request.
                getResumeData(true,viewHolder,item.getId(),item.getProvinceId(),
                        item.getJobIndustryId(),item.getCityId(),item.getCompanyIndustryId());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getResumeData(false,viewHolder,item.getId(),item.getProvinceId(),
                        item.getJobIndustryId(),item.getCityId(),item.getCompanyIndustryId());
            }
        });
        // The initial request starts again at page 1, replacing whatever this recycled holder
        // listed before.
        getResumeData(false,viewHolder,item.getId(),item.getProvinceId(),
                item.getJobIndustryId(),item.getCityId(),item.getCompanyIndustryId());


        // Opens the company screen with the posting's company id as the "companyId" extra.
        viewHolder.layout_goto_company.setOnClickListener(v->{
            Intent intent = new Intent(mContext,CompanyDetailsActivity.class);
            intent.putExtra("companyId",item.getCompanyId());
            mContext.startActivity(intent);
        });
        // Contact fetches the poster's phone number by their user id; an empty answer shows a
        // toast, otherwise a one-entry bottom list offers the number for dialing.
        viewHolder.tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> phone_map = new HashMap<>();
                phone_map.put("jobsUserId",item.getUserId()+"");
                HttpManager.getRecruitmentApi().selectJobsPhone(phone_map)
                        .compose(RxSchedulerHepler.<String>handleResult())
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onSuccess(@NotNull String s) {
                                if (StringUtils.isEmpty(s)){
                                    Toast.makeText(mContext, "暂无联系方式", Toast.LENGTH_SHORT).show();
                                }else{
                                    Log.d("JobDescAdapter","电话数据"+s);
                                    // A fixed one-element list, so the selected position is always
                                    // 0.
                                    List<String> list = Arrays.asList(new String[]{s});
                                    BottomListPopupWindow pop = new BottomListPopupWindow(mContext,"",list,false);
                                    pop.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
                                        @Override
                                        public void onSelected(int position) {
                                            // Shows the chosen number in a toast, then opens the
                                            // dialer with it.
                                            ToastUtils.showShort(list.get(position));
                                            callPhone(list.get(position));
                                        }
                                    });
                                    new XPopup.Builder(mContext).asCustom(pop).show();
                                }
                            }

                            // A failed phone lookup shows nothing to the user.
                            @Override
                            protected void onFail(String message, int code, boolean show) {

                            }
                        });
            }
        });


    }

    /**
     * 联系公司方式
     */
    private void callPhone(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is put into the tel: URI exactly as received.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    /**
     * 去导航
     */
    private void goMap(ResumeListBean.RowsBean item){
        //首先判断有没有安装百度导航和高德导航
        //安装探测
        final List<String> list =new ArrayList<>();
        // Package names of two map apps; only the ones found installed get a label in the chooser,
        // always in this order.
        String BaiDuPackName = "com.baidu.BaiduMap";
        String GaodePackName = "com.autonavi.minimap";
        if(isAvilible(mContext,BaiDuPackName)){
            list.add("百度地图");
        }
        if(isAvilible(mContext,GaodePackName)){
            list.add("高德地图");
        }
        // With neither app installed there is nothing to choose, so a toast replaces the popup.
        if (list.size()==0){
            Toast.makeText(mContext, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
        }else{
            BottomListPopupWindow pop = new BottomListPopupWindow(mContext,"",list,false);
            pop.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
                @Override
                public void onSelected(int position) {
                    // The choice is matched by label text, so these cases must stay identical to
                    // the labels added above.
                    switch (list.get(position)){
                        case "百度地图":
                            // Asks the first map app for driving directions to the posting's
                            // coordinates, using the address as the destination name; the address
                            // is inserted without URL encoding.
                            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + item.getLat()+","+ item.getLng() +"|name:"+item.getDetailedAddress()+"&mode=driving");
                            Intent t1 = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(t1);
                            break;
                        case "高德地图":
                            // Builds the second app's route-planning URI from the same coordinates
                            // and address; the dev and t parameters are sent as fixed values.
                            Uri baiduUri = Uri.parse("amapuri://route/plan/?dlat="+item.getLat() +"&dlon="+item.getLng()
                                    +"&dname="+item.getDetailedAddress()+"&dev=0" + "&t=0");
                            Intent intent = new Intent(Intent.ACTION_VIEW, baiduUri);
                            mContext.startActivity(intent);
                            break;
                    }
                }
            });
            // Shows the chooser only when at least one app is installed.
            new XPopup.Builder(mContext).asCustom(pop).show();
        }
    }
    /**
     * 检查手机上是否安装了指定的软件
     * @param context 上下文
     * @param packageName 应用包名
     * @return 是否已安装
     */
    private boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，放入packageNames中
        if(packageInfos != null){
            // Copies every installed package name into a list and then searches it; goMap calls
            // this once per app, so the installed-package list is fetched twice each time.
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 获取内推列表
     * @param isMore 是否加载更多
     */
    public void getResumeData(boolean isMore,ViewHolder viewHolder,int id,String provinceId,String jobsIndustryId,String cityId,int industryId) {

        // A fresh load sets the page to 1 and turns load-more back on; load-more adds one, so a
        // first load followed by two load-mores requests pages 1, 2 and 3.
        if (!isMore){
            viewHolder.smartRefresh.setEnableLoadMore(true);
            //第一次加载时page恢复为1
            viewHolder.mPage = 1;
        }else{
            viewHolder.mPage +=1;
        }
        Map<String,String> map = new HashMap<>();
        // Query fields: page number, a fixed page size of 10, the current user, the stored
        // location, and the posting's company industry, id and city.
        map.put("pageNum",""+viewHolder.mPage);
        map.put("pageSize","10");
        map.put("userId",""+RecruitmentConstant.JOB_USER_ID);
        map.put("lat",RecruitmentConstant.LATITUDE);
        map.put("lng",RecruitmentConstant.LONGITUDE);
        map.put("industryId",""+industryId);
        map.put("jobsId",""+id);
        map.put("cityId",cityId);

        HttpManager.getRecruitmentApi().getResumeList(map)
                .compose(RxSchedulerHepler.<ResumeListBean>handleResult())
                .subscribeWith(new CommonSubscriber<ResumeListBean>() {

                    @Override
                    protected void onSuccess(@NotNull ResumeListBean resumeListBean) {
                        // Stops both indicators, since either a refresh or a load-more may be in
                        // progress.
                        if (viewHolder.smartRefresh !=null){
                            viewHolder.smartRefresh.finishLoadMore();
                            viewHolder.smartRefresh.finishRefresh();
                        }
                        //如果搜索到直接显示出来，不进行隐藏
                        viewHolder.layout_recommend.setVisibility(View.VISIBLE);
                        viewHolder.rv_profession.setVisibility(View.VISIBLE);
                        viewHolder.view_no_data_layout.setVisibility(View.GONE);
                        viewHolder.tv_my_bottom_line.setVisibility(View.GONE);
                        //如果加载更多，则直接将数据添加进去
                        if (isMore){
                            // Load-more appends the new rows; a fresh load replaces the adapter's
                            // data.
                            viewHolder.professionAdapter.addData(resumeListBean.getRows());
                        }else {
                            viewHolder.professionAdapter.setNewData(resumeListBean.getRows());

                        }
                    }
                    @Override
                    protected void onFail(String message, int code, boolean show) {
                        if (viewHolder.smartRefresh !=null){
                            // Result code 102 on a fresh load hides the list and recommendation
                            // section and shows the empty-state view; during load-more it shows
                            // the end-of-list marker instead.
                            if (code==102){
                                if (!isMore) {
                                    viewHolder.rv_profession.setVisibility(View.GONE);
                                    viewHolder.view_no_data_layout.setVisibility(View.VISIBLE);
                                    viewHolder.tv_my_bottom_line.setVisibility(View.GONE);
                                    viewHolder.layout_recommend.setVisibility(View.GONE);
                                }else{
                                    viewHolder.tv_my_bottom_line.setVisibility(View.VISIBLE);
                                }
                                // After code 102, load-more is disabled, so no further pages are
                                // requested until a fresh load re-enables it.
                                viewHolder.smartRefresh.setEnableLoadMore(false);
                                viewHolder.smartRefresh.finishRefresh();
                                viewHolder.smartRefresh.finishLoadMore();
                            }else{
                                // Other failures also stop both indicators and disable load-more;
                                // the page counter keeps its incremented value until the next
                                // fresh load resets it.
                                viewHolder.smartRefresh.finishRefresh();
                                viewHolder.smartRefresh.finishLoadMore();
                                viewHolder.smartRefresh.setEnableLoadMore(false);

                            }
                        }

                    }
                });
    }

    /**
     * 获取推荐课程数据
     * @param id 职位id
     */
    private void getCourseData(String id,ViewHolder viewHolder){

        //获得课程列表数据
        Log.d("JobDescAdapter","222这里的id是"+id);
        // Requests courses with a fixed course id and this posting's id.
        Map<String,String> map = new HashMap<>();
        map.put("courseId","490");
        map.put("jobsId",id);
        HttpManager.getRecruitmentApi().getSelectJobs(map)
                .compose(RxSchedulerHepler.<SelectJobsBean>handleResult())
                .subscribeWith(new CommonSubscriber<SelectJobsBean>() {

                    @Override
                    protected void onSuccess(@NotNull SelectJobsBean selectJobsBean) {
                        Log.d("JobDescAdapter",id+selectJobsBean.getJobsName()+"有没有数据的情况吗"+selectJobsBean.getItemVoList().size());
                        // The pull group gets its moved view and two fixed values only after
                        // course data arrives.
                        viewHolder.pull_group.setMoveViews(viewHolder.moved_view, 80,87);
                        // A new adapter is built for each successful response, replacing any strip
                        // from an earlier bind.
                        TrainAdapter trainAdapter = new TrainAdapter(selectJobsBean.getItemVoList());
                        trainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                SelectJobsBean.ItemVoListBean item = (SelectJobsBean.ItemVoListBean) adapter.getData()
                                        .get(position);
                                //课程培训点进详情页面
                                Intent intent = new Intent("com.solladex.lorvivo.activity.course.HomeCourseDetailsAct");
                                // Passes the tapped course as "CItem" and sets "moudel_type" to
                                // true.
                                intent.putExtra("CItem", item);
                                intent.putExtra("moudel_type",true);
                                mContext.startActivity(intent);

                            }
                        });
                        // The courses scroll horizontally in a single row.
                        viewHolder.rv_hsv_type_content.setLayoutManager(   new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        viewHolder.rv_hsv_type_content.setAdapter(trainAdapter);


                        // Of the three pull callbacks, only finger release reacts, and it calls
                        // completeToUpload on the pull group; the other two do nothing.
                        viewHolder.pull_group.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {
                            @Override
                            public void onAnEnd() {

                            }

                            @Override
                            public void onStartToUpload() {

                            }

                            @Override
                            public void onReleaseFingerToUpload() {
                                viewHolder.pull_group.completeToUpload();
                            }
                        });


                    }

                    // A failed course request is only logged, and the strip keeps whatever it
                    // showed before.
                    @Override
                    protected void onFail(String message, int code, boolean show) {
                        Log.d("JobDescAdapter","报错的id"+id);
                    }
                });
    }
    /**
     * Caches one page's child views and carries its per-page state, the page counter and the
     * recommendation adapter, while the view cycles through the pool.
     */
    static class ViewHolder {
        public int mPosition;
        //页码 默认第一页
        int mPage=1;
        RecyclerView rv_profession;
        TextView tv_profession_name;
        TextView tv_distance;
        ProfessionAdapter professionAdapter;
        RecyclerView rv_hsv_type_content;
        ImageView img_firm_logo;
        TextView tv_contact;
        TextView tv_firm_name;
        TextView tv_industry_num;
        TextView tv_industry_website;
        TextView tv_site;
        LinearLayout layout_recommend;
        TextView tv_compensation;
        PulToLeftViewGroupl pull_group;
        LinearLayout moved_view;
        LinearLayout layout_goto_company;
        ImageView img_map;
        LinearLayout layout_goto_map;
        TextView tv_require;
        TagFlowLayout search_history_tags;
        TextView tv_responsibility;
        LinearLayout tv_look_all;
        SmartRefreshLayout smartRefresh;
        LinearLayout view_no_data_layout;
        TextView tv_my_bottom_line;
        TextView tv_perfect;

        /**
         * Every field is looked up by id from the page layout; an id missing from it leaves that
         * field null, and its first use would throw NullPointerException.
         */
        ViewHolder(View convertView) {

            rv_profession = convertView.findViewById(R.id.rv_profession);
            tv_profession_name = convertView.findViewById(R.id.tv_profession_name);
            rv_hsv_type_content = convertView.findViewById(R.id.rv_hsv_type_content);
            pull_group = convertView.findViewById(R.id.pull_group);
            moved_view = convertView.findViewById(R.id.moved_view);
            layout_goto_company = convertView.findViewById(R.id.layout_goto_company);
            tv_contact = convertView.findViewById(R.id.tv_contact);
            tv_compensation = convertView.findViewById(R.id.tv_compensation);
            tv_require = convertView.findViewById(R.id.tv_require);
            search_history_tags = convertView.findViewById(R.id.search_history_tags);
            tv_responsibility = convertView.findViewById(R.id.tv_responsibility);
            tv_look_all = convertView.findViewById(R.id.tv_look_all);
            img_firm_logo = convertView.findViewById(R.id.img_firm_logo);
            tv_firm_name = convertView.findViewById(R.id.tv_firm_name);
            tv_industry_num = convertView.findViewById(R.id.tv_industry_num);
            tv_industry_website = convertView.findViewById(R.id.tv_industry_website);
            tv_site = convertView.findViewById(R.id.tv_site);
            tv_distance = convertView.findViewById(R.id.tv_distance);
            smartRefresh = convertView.findViewById(R.id.smart_refresh);
            view_no_data_layout = convertView.findViewById(R.id.view_no_data_layout);
            tv_my_bottom_line = convertView.findViewById(R.id.tv_my_bottom_line);
            tv_perfect = convertView.findViewById(R.id.tv_perfect);
            img_map = convertView.findViewById(R.id.img_map);
            layout_goto_map = convertView.findViewById(R.id.layout_goto_map);
            layout_recommend = convertView.findViewById(R.id.layout_recommend);
            // Each holder owns one adapter for its whole life, and every bind reuses it.
            professionAdapter = new ProfessionAdapter();

            //convertView本身也是一个容器，所以咱可以把viewHolder本身赋值给它的Tag属性，也就是一个引用。这样，后边再拿到convertView他的Tag就立刻拿到了viewHolder
            convertView.setTag(this);
        }
    }


    /**
     * Callback carrying a question id and title, registered through setQuestionClickListener.
     */
    public interface onQuestionClickListener {
        void onClick(String questionId, String title);
    }
}
