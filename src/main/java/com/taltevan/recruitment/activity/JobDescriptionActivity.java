/*
 * Shows the job rows handed in by the caller as swipeable pages, starting at the requested index,
 * and lets the user hide the job on screen. initData copies the intent's rows into
 * mVideoSolutionBeans, which backs the pager, and sends a history record for the opening page; the
 * page listener sends one more for each page selected afterwards. addHistory indexes beans while
 * the pager indexes mVideoSolutionBeans, which lines up because the second is filled from the
 * first in the same order. Hiding goes from the shield button to a confirm popup and then
 * upShield, whose success posts a ShieldEvent on EventBus and closes the screen.
 */
package com.taltevan.recruitment.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.adapter.JobDescriptionAdapter;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.dialog.DefaultCenterPop;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.taltevan.recruitment.event.ShieldEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class JobDescriptionActivity extends BaseActivity {

    @BindView(R.id.vp_job_description)
    ViewPager mViewPager;

    @BindView(R.id.tv_i_see)
    TextView tv_i_see;

    @BindView(R.id.layout_slide)
    RelativeLayout layout_slide;

    private JobDescriptionAdapter jobDescriptionAdapter;

    private int tableId;
    private List<ResumeListBean.RowsBean> beans;
    private boolean isGetData;

    @Override
    protected int getResViewId() {
        return R.layout.activity_jpb_description;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.base_white, null));

        SharedPreferences preferences = getSharedPreferences(
                "SP_NAME", MODE_PRIVATE);
        // The flag is written with commit, which writes synchronously, so the swipe guide appears
        // only on the first launch that reaches this check; tv_i_see hides it again.
        if (!preferences.getBoolean("lead_type", false)) {
            //首次进入时显示一次滑动引导
            layout_slide.setVisibility(View.VISIBLE);
            preferences.edit().putBoolean("lead_type", true).commit();
        }
        // Keeps up to four pages on each side of the current one alive, so nearby job pages are
        // not rebuilt while swiping back and forth.
        mViewPager.setOffscreenPageLimit(4);
        // The adapter is built around mVideoSolutionBeans while that list is still empty; the rows
        // are added further down and notifyDataSetChanged is called once they are in.
        jobDescriptionAdapter = new JobDescriptionAdapter(this, mVideoSolutionBeans);
        jobDescriptionAdapter.setQuestionClickListener((first, second) -> {
        });
        mViewPager.setAdapter(jobDescriptionAdapter);

        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // mCurItem is the page that was current when the latest drag started; mIsReverseScroll
            // records whether that drag heads toward an earlier page.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Example: a drag starting on page 3 toward page 2 reports position 2, and 2 < 3
                // sets the flag; a drag from 3 toward 4 reports position 3, equal to mCurItem, so
                // it returns early and leaves the flag as it was.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each newly selected page, including one swiped back to, gets its own history
                // request.
                addHistory(position);
                if (position == mVideoSolutionBeans.size() - 2 && !isGetData) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Sampled only when a drag starts, so while the pager settles after a fling
                    // mCurItem still holds the page the drag began on.
                    mCurItem = mViewPager.getCurrentItem();
                }
            }

        });

        // The caller must put a serializable List of RowsBean under "data" and a valid index under
        // "position": a missing list makes addAll throw NullPointerException, and an index outside
        // the list, including the default 0 on an empty list, makes get throw
        // IndexOutOfBoundsException.
        beans = (List<ResumeListBean.RowsBean>) getIntent().getSerializableExtra("data");
        int position = getIntent().getIntExtra("position", 0);
        mVideoSolutionBeans.addAll(beans);
        // tableId starts from the row at the opening position; upShield sets it again from the
        // page on screen when the user confirms.
        tableId = mVideoSolutionBeans.get(position).getId();
        mViewPager.setCurrentItem(position);
        jobDescriptionAdapter.notifyDataSetChanged();
        addHistory(position);
    }

    /**
     * Builds the history record from the row at position in beans, with type fixed at "2" and the
     * user from RecruitmentConstant. Nothing waits for the result: success only logs and a failure
     * is ignored, so the pager never reacts to it.
     */
    private void addHistory(int position) {
        Map<String, String> maps = new HashMap<>();
        maps.put("companyId", beans.get(position).getCompanyId() + "");
        maps.put("companyName", beans.get(position).getCompanyName());
        maps.put("jobsId", beans.get(position).getId() + " ");
        maps.put("type", "2");
        maps.put("userId", RecruitmentConstant.JOB_USER_ID);
        HttpManager.getRecruitmentApi()
                .addHistory(maps)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(@NotNull String response) {
                        Log.d("daleita", "操作操作成功");
                    }

                    @Override
                    protected void onFail(String msg, int errCode, boolean showToast) {

                    }

                });
    }

    /**
     * Rows backing the pager, filled once in initData and read by the page listener and upShield.
     */
    List<ResumeListBean.RowsBean> mVideoSolutionBeans = new ArrayList<>();

    /**
     * layout_slide is registered here too but has no branch below, so a tap on the guide overlay
     * does nothing; only tv_i_see hides it.
     */
    @OnClick({R.id.question_answers_back, R.id.tv_i_see, R.id.layout_slide,
            R.id.tv_shield, R.id.img_share})
    void Clicked(View view) {
        if (view.getId() == R.id.question_answers_back) {
            finish();
        } else if (view.getId() == R.id.tv_i_see) {
            layout_slide.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_shield) {
            showCenterPW("屏蔽职位", "屏蔽该职位后，平台不再向您推荐此职位的信息。", 1);
        } else if (view.getId() == R.id.img_share) {
            // Starts another screen by action string rather than by class; startActivity throws
            // ActivityNotFoundException if no activity on the device declares that action.
            Intent intent = new Intent("com.solladex.lorvivo.activity.WeChatDialogActivity");
            mContext.startActivity(intent);
        }

    }

    /**
     * Only type 1 leads anywhere: confirming with any other type sends no request.
     */
    public void showCenterPW(String title, String content, int type) {
        DefaultCenterPop centerPop = new DefaultCenterPop(mContext, title, content, "取消", "去屏蔽", new DefaultCenterPop.OnConfirmClick() {
            @Override
            public void onClick() {
                if (type == 1) {
                    upShield();
                }
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(centerPop)
                .show();
    }


    private void upShield() {
        // The row is taken from the page showing when the user confirms, and its id is what the
        // request sends as tableId.
        ResumeListBean.RowsBean shieldBean = mVideoSolutionBeans.get(mViewPager.getCurrentItem());
        tableId = shieldBean.getId();
        Map<String, String> maps = new HashMap<>();
        maps.put("inputerId", RecruitmentConstant.JOB_USER_ID + "");
        maps.put("tableId", tableId + "");
        maps.put("type", "3");
        HttpManager.getRecruitmentApi()
                .upInsert(maps)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(@NotNull String response) {
                        Toast.makeText(mContext, "屏蔽成功", Toast.LENGTH_SHORT).show();
                        // The event carries the row that was on screen when the user confirmed,
                        // the same row whose id was sent to the server.
                        EventBus.getDefault().post(new ShieldEvent("removeJob", shieldBean));
                        // The screen closes only on success; a failed request leaves it open and
                        // this code shows nothing.
                        finish();
                    }

                    @Override
                    protected void onFail(String msg, int errCode, boolean showToast) {
                    }

                });
    }
}
