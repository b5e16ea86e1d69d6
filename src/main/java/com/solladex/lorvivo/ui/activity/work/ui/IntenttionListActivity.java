/*
 * Shows the user's job-intention entries, up to three, in a list along with their current
 * job-search state. initData registers a LoadSir wrapper, builds the adapter over the shared data
 * list, then asks the presenter for the list. The presenter answers through
 * onSelectWantListSuccess or onSelectWantListFailure, which refill data and switch the load state.
 * The job state is fetched and updated by direct HTTP calls whose results touch only tvUserState
 * and mJobStatePopBean. Tapping an entry or the add row opens EditIntentionActivity, and the list
 * reloads when a REFRESH_RESUME MessageEvent or a RefreshResumeEvent arrives.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.work.EditIntentionActivity;
import com.solladex.lorvivo.ui.activity.work.RefreshResumeEvent;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.ui.activity.work.pop.JobSearchingStatusPop;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IntentionTagInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobStatePopBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeIntentionInfo;
import com.taltevan.loadsir.EmptyCallback;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.taltevan.loadsir.LoadingCallback;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class IntenttionListActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecycleAdapter<ResumeIntentionInfo> intenttionAdapter;
    /**
     * Passed to the adapter and read by the item click listener and the three-entry checks. It is
     * cleared and refilled in place rather than reassigned.
     */
    private List<ResumeIntentionInfo> data=new ArrayList<>();
    private LoadService mLoadService;
    @BindView(R.id.load_layout)
    LinearLayout load_layout;
    @BindView(R.id.tv_intenttion_num)
    TextView tv_intenttion_num;
    @BindView(R.id.ll_add_intenttion)
    LinearLayout ll_add_intenttion;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;

    /**
     * Last known job state, set by queryJobState or by the popup. It stays null until one of them
     * sets it.
     */
    private JobStatePopBean mJobStatePopBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initStatusBar();
        Log.d("TAG", "initData: "+ACacheUtil.getInstance().getUserId());
        // Registered before the first request because both result callbacks use mLoadService. The
        // retry listener shows the loading state and repeats the same request.
        mLoadService = LoadSir.getDefault().register(load_layout, v -> {
            mLoadService.showCallback(LoadingCallback.class);
            mPresenter.selectWantList(ACacheUtil.getInstance().getUserId());
        });
        initRecyclerView();
        // Called after initRecyclerView so that intenttionAdapter exists when the success callback
        // notifies it.
        mPresenter.selectWantList(ACacheUtil.getInstance().getUserId());

        queryJobState();
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        intenttionAdapter=new BaseRecycleAdapter<ResumeIntentionInfo>(R.layout.item_intenttion_list,data) {
            @Override
            protected void convert(BaseViewHolder helper, ResumeIntentionInfo item) {
                TextView tv_name=helper.getView(R.id.item_intenttion_name);
                TextView tv_tag=helper.getView(R.id.item_intenttion_tag);
                TagFlowLayout tabLayout=helper.getView(R.id.tabLayout);
                tv_name.setText(item.getPositionName());
                StringBuilder tagStr=new StringBuilder();
                // Each non-empty part gets a slash after it. For example, recruit "A", no city,
                // industry "B" and salary "C" build "A/B/C/", which becomes "A/B/C" when shown. If
                // every part is empty, the tag line shows "".
                if (!StringUtils.isEmpty(item.getRecruitStr())) tagStr.append(item.getRecruitStr()+"/");
                if (!StringUtils.isEmpty(item.getCityName())) tagStr.append(item.getCityName()+"/");
                if (!StringUtils.isEmpty(item.getIndustryName())) tagStr.append(item.getIndustryName()+"/");
                if (!StringUtils.isEmpty(item.getSalaryRange())) tagStr.append(item.getSalaryRange()+"/");
                // drop the trailing separator, if any
                tv_tag.setText(tagStr.length()>0 ? tagStr.toString().substring(0,tagStr.length()-1) : "");
                tabLayout.setAdapter(new TagAdapter<IntentionTagInfo>(item.getPositionWantMiddleList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, IntentionTagInfo intentionTagInfo) {
                        // Each tag is the resume_checked_tag view from a fresh intenttion_tag
                        // inflation, showing that tag's position name.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.intenttion_tag, null);
                        RTextView tv = view.findViewById(R.id.resume_checked_tag);
                        tv.setText(intentionTagInfo.getPositionName());
                        return tv;
                    }
                });

            }
        };
        intenttionAdapter.setOnItemClickListener((adapter,view,position)->{
            Intent intent=new Intent(this,EditIntentionActivity.class);
            // The cast compiles for any object but succeeds at runtime only if ResumeIntentionInfo
            // implements Serializable. The tapped entry is sent under the extra key
            // resumeIntention.
            intent.putExtra("resumeIntention",(Serializable) data.get(position));
            startActivity(intent);
        });
        recyclerView.setAdapter(intenttionAdapter);
    }

    @Override
    public void onSelectWantListSuccess(List<ResumeIntentionInfo> datas) {
        mLoadService.showSuccess();
        // Clearing before addAll replaces the old entries instead of appending, so a reload after
        // an edit does not duplicate rows.
        data.clear();
        data.addAll(datas);
        intenttionAdapter.notifyDataSetChanged();
        // Shows the count against the three-entry limit; for example, two entries give "（2/3）".
        tv_intenttion_num.setText("（"+datas.size()+"/3）");
        // The add row is hidden only at exactly three entries. onClick checks the same count
        // again.
        if (data.size()==3){
            ll_add_intenttion.setVisibility(View.GONE);
        }else {
            ll_add_intenttion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelectWantListFailure(String msg, int code) {
        // For code 102 the empty layout is shown and then at once replaced by the success layout,
        // so the list area stays visible with whatever rows data still holds. Any other code
        // leaves the empty layout showing.
        if (code==102){
            mLoadService.showCallback(EmptyCallback.class);
            mLoadService.showCallback(SuccessCallback.class);
        }else {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * 展示用户当前的求职状态
     */
    private void showJobStatePop() {
        new XPopup.Builder(mContext)
                .asCustom(new JobSearchingStatusPop(mContext,(mJobStatePopBean) -> {
                    this.mJobStatePopBean = mJobStatePopBean;
                    tvUserState.setText(this.mJobStatePopBean.getStateName());
                    updateJobState(this.mJobStatePopBean.getId());
                }))
                .show();
    }

    /**
     * 查看用户当前的求职状态
     */
    @SuppressLint("CheckResult")
    private void queryJobState() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId());
        // The parameters go through CommonEncryptionUtils.getEncryptionMap before sending. On
        // failure nothing changes, so tvUserState keeps its current text and mJobStatePopBean
        // stays as it was.
        HttpManager.getPersonalApi().queryJobState(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<JobStatePopBean>() {
                    @Override
                    protected void onSuccess(@NonNull JobStatePopBean jobStatePopBean) {
                        tvUserState.setText(jobStatePopBean.getStateName());
                        IntenttionListActivity.this.mJobStatePopBean = jobStatePopBean;
                    }

                    @Override
                    protected void onFail(String msg, int errorType, boolean isNetWork) {

                    }
                });

    }

    /**
     * 修改求职状态
     * @param stateCode state
     */
    @SuppressLint("CheckResult")
    private void updateJobState(int stateCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId());
        map.put("stateId", stateCode);
        // Sends the user id and the chosen state id. Both callbacks are empty, so the screen keeps
        // showing the chosen state whatever the response.
        HttpManager.getPersonalApi().updateJobState(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onSuccess(@NonNull String jobStatePopBean) {

                    }

                    @Override
                    protected void onFail(String msg, int errorType, boolean isNetWork) {
                    }
                });


    }


    @OnClick({R.id.ll_add_intenttion,R.id.tv_back,R.id.tv_user_state})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_add_intenttion:
                // With three entries a toast is shown and no editor opens, which enforces the
                // limit even when the row is visible.
                if (data.size()==3){
                    showToast("最多只能添加3条求职期望");
                    return;
                }
                // Started without extras, unlike the item tap, so EditIntentionActivity gets no
                // existing entry.
                startActivity(new Intent(mContext,EditIntentionActivity.class));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_user_state:
                showJobStatePop();
                break;
        }
    }



    /**
     * This handler and refreshWantList below both only reload the list. They receive events only
     * while the activity is registered on an EventBus, and ThreadMode.MAIN delivers them on the
     * main thread. Any event type other than REFRESH_RESUME is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        switch (event.getEventType()) {
            case "REFRESH_RESUME":
                mPresenter.selectWantList(ACacheUtil.getInstance().getUserId());
                break;

        }
    }

    /**
     * 通知刷新列表
     * @param refreshResumeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWantList(RefreshResumeEvent refreshResumeEvent) {
        mPresenter.selectWantList(ACacheUtil.getInstance().getUserId());
    }

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.intenttion_lis_activity;
    }
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
