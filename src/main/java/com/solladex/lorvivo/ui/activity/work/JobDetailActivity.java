/*
 * Shows a swipeable set of job detail pages, one JobDetailFragment per JobPositionInfo passed in
 * the launching intent, and opens on the chosen index. The fragments list and jobPositionList
 * share indices, so the pager's current item picks both the page and its job. The collection icon
 * is recomputed from the current fragment's info in three cases: when the page changes, when a
 * collect event arrives, and when the presenter reports a successful collect toggle. For a
 * logged-in user, each page change also sends a browsing-history record through the presenter. The
 * share button passes the current job id and name to ShareUtils.wechatShare.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalHomeView;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.JobDetailPagerAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalHomePresenter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.ShareUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDetailActivity extends BaseEmploymentActivity<PersonalHomePresenter> implements IPersonalHomeView {

    @BindView(R.id.job_detail_back)
    ImageView mBackTv;
    @BindView(R.id.job_detail_collection)
    ImageView mCollectionImg;
    @BindView(R.id.job_detail_share)
    ImageView mShareImg;
    @BindView(R.id.job_detail_pager)
    ViewPager mViewPager;
    @BindView(R.id.job_detail_slide)
    RelativeLayout mCoverLayout;
    @BindView(R.id.job_detail_knows)
    RTextView mKnowsTv;
    private JobDetailPagerAdapter pagerAdapter;
    /**
     * Read from the intent extra "data". Its order sets the page order, and getFragments builds
     * one fragment per element at the same index.
     */
    private List<JobPositionInfo> jobPositionList;

    private List<Fragment> fragments;
    /**
     * Starting page index from the intent extra, defaulting to 0. It is used only to set the first
     * item and the initial id and name, not to track later swipes.
     */
    private int position;

    /**
     * Id and name of the job on the selected page. The share button refuses to share when the id
     * is 0 or the name is empty.
     */
    private int mJobsId;
    private String mJobName;

    @Override
    protected PersonalHomePresenter initPresenter() {
        return new PersonalHomePresenter(this);
    }

    /**
     * Touch-down coordinates recorded in dispatchTouchEvent and reset to 0 on ACTION_UP.
     */
    private int startX = 0;
    private int startY = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackTv.setOnClickListener(view -> {
            finish();
        });
        // Unchecked cast. The extra must be a non-null list and position must be a valid index
        // into it, or the get calls below throw.
        jobPositionList = (List<JobPositionInfo>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);
        mJobsId = jobPositionList.get(position).getId();
        mJobName = jobPositionList.get(position).getJobsName();
        // Keeps up to two pages on each side of the current one attached, one more than the
        // pager's default.
        mViewPager.setOffscreenPageLimit(2);
        // getFragments also assigns the fragments field, which the listeners below index into.
        pagerAdapter = new JobDetailPagerAdapter(getSupportFragmentManager(), getLifecycle(), getFragments());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position here is the listener's parameter, the newly selected page, and it
                // shadows the field. A null info is shown with the unselected icon.
                JobPositionInfo jobPositionInfo = ((JobDetailFragment) fragments.get(position)).getmIntentJobDetailInfo();
                // 判断 收藏状态
                if (jobPositionInfo != null && jobPositionInfo.getCollectState() == 0) {
                    // collectState 0 is treated as collected: onAddCollectionSuccess flips 0 to 1
                    // together with the cancel toast.
                    mCollectionImg.setImageResource(R.mipmap.icon_job_collection_pre);
                } else {
                    mCollectionImg.setImageResource(R.mipmap.icon_job_collection_nor);
                }

                mJobsId = jobPositionList.get(position).getId();
                mJobName = jobPositionList.get(position).getJobsName();

                if (CommonUtils.isLogin()) {
                    // History record for the newly shown job, passed through
                    // CommonEncryptionUtils.getEncryptionMap before the presenter sends it.
                    // Nothing is recorded when the user is not logged in.
                    Map<String, Object> map = new HashMap<>();
                    map.put("companyId", jobPositionList.get(position).getCompanyId());
                    map.put("companyName", jobPositionList.get(position).getCompanyName());
                    map.put("jobsId", jobPositionList.get(position).getId());
                    map.put("type", "2");
                    if (CommonUtils.isLogin()) {
                        map.put("userId", ACacheUtil.getInstance().getUserId());
                    }
                    map.put("sysUserId", jobPositionList.get(position).getUserId());
                    mPresenter.addHistory(CommonEncryptionUtils.getEncryptionMap(map));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setCurrentItem 设置选中item 时将禁止滑动切换动画
        mViewPager.setCurrentItem(position, false);

        // 详情收藏
        mCollectionImg.setOnClickListener(view -> {
            if (CommonUtils.isLogin(mContext)) {
                // Uses the pager's live current item rather than the position field, which only
                // holds the starting page.
                JobDetailFragment fragment = (JobDetailFragment) fragments.get(mViewPager.getCurrentItem());
                JobPositionInfo jobsDetailInfo = fragment.getmIntentJobDetailInfo();
                if (jobsDetailInfo == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("sysUserId", jobsDetailInfo.getUserId());
                map.put("inputerId", ACacheUtil.getInstance().getUserId());
                // tableId takes getJobsId, while the presenter also receives getId, and
                // onAddCollectionSuccess later matches fragments by getId against that second
                // argument.
                map.put("tableId", jobsDetailInfo.getJobsId());
                map.put("type", "4");
                mPresenter.collectionJob(CommonEncryptionUtils.getEncryptionMap(map), jobsDetailInfo.getId());
            }
        });

        // 分享
        mShareImg.setOnClickListener(view -> {
            // Example: with an id of 0 or an empty name, only a failure toast naming both values
            // is shown and nothing is shared.
            if (mJobsId == 0 || StringUtils.isEmpty(mJobName)) {
                showToast("分享职位  " + mJobsId + ":" + mJobName + "  失败");
                return;
            }
            ShareUtils.wechatShare(mContext,
                    1,
                    "https://qy.jobs.example/share/jobPositionDetail.html?jobsId=" + mJobsId,
                    "自考网",
                    mJobName);
        });
    }

    /**
     * Builds one fragment per job, passing the job and its index. It stores the list in the
     * fragments field as well as returning it, and must run after jobPositionList is set.
     */
    private List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        for (int i = 0; i < jobPositionList.size(); i++) {
            fragments.add(JobDetailFragment.getInstance(jobPositionList.get(i), i));
        }
        return fragments;
    }

    @Override
    public void onEventBus(MessageEvent message) {
        // Only EVENT_JOB_COLLECT is acted on: the icon is re-read from the current page's info.
        // Other event types are ignored.
        switch (message.getEventType()) {
            case "EVENT_JOB_COLLECT":
                JobPositionInfo info = ((JobDetailFragment) fragments.get(mViewPager.getCurrentItem())).getmIntentJobDetailInfo();
                if (info != null && info.getCollectState() == 0) {
                    mCollectionImg.setImageResource(R.mipmap.icon_job_collection_pre);
                } else {
                    mCollectionImg.setImageResource(R.mipmap.icon_job_collection_nor);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) ev.getX();
                int offsetY = (int) ev.getY();
                int deltaX = Math.abs(offsetX - startX);
                int deltaY = Math.abs(offsetY - startY);
                break;
            case MotionEvent.ACTION_UP:
                startX = 0;
                startY = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getResViewId() {
        return R.layout.job_detail_activity;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onAddCollectionSuccess(Integer result, int jobsId) {
        for (int i = 0; i < fragments.size(); i++) {
            JobPositionInfo positionInfo = ((JobDetailFragment) fragments.get(i)).getmIntentJobDetailInfo();
            if (positionInfo != null && positionInfo.getId() == jobsId) {
                if (positionInfo.getCollectState() == 0) {
                    showToast("已取消收藏");
                    positionInfo.setCollectState(1);
                } else {
                    showToast("收藏成功");
                    positionInfo.setCollectState(0);
                }
                break;
            }
        }
        // 判断 收藏状态
        JobPositionInfo currentInfo = ((JobDetailFragment) fragments.get(mViewPager.getCurrentItem())).getmIntentJobDetailInfo();
        if (currentInfo != null && currentInfo.getCollectState() == 0) {
            mCollectionImg.setImageResource(R.mipmap.icon_job_collection_pre);
        } else {
            mCollectionImg.setImageResource(R.mipmap.icon_job_collection_nor);
        }
    }

    @Override
    public void onAddCollectionFailure(String msg, int jobId) {
        showToast("操作失败：" + msg);
    }

}
