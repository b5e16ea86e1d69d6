/*
 * Builds a three-tab course screen: a ViewPager of three child fragments tied to a custom
 * TabLayout, set up once on the first visible lazy load. The selected tab can come from the cached
 * account, which jumps to the third tab, or from MessageEvent types delivered by EventBus on the
 * main thread. A floating hint image bounces on an undamped spring until it is tapped. Tapping it
 * or the share icon shows the PopGg dropdown, and the service icon opens a web activity. The
 * spring is cancelled in onDestroyView so it stops driving a view that is being torn down.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.video.VideoTabViewPagerAdt;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.lorvivo.greendao.entity.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseLazyFragment {

    @BindView(R.id.iv_fg_service)
    ImageView ivFgService;
    @BindView(R.id.iv_fg_share)
    ImageView ivFgShare;
    @BindView(R.id.tl_fg_course)
    TabLayout tlFgCourse;
    @BindView(R.id.vp_fg_course)
    ViewPager vpFgCourse;
    @BindView(R.id.index_course_pop)
    ImageView index_course_pop;
    private List<String> tabNames;
    private List<Fragment> fragments;
    /**
     * Keeps the tab build to a single run, because a second filterData call would append duplicate
     * names and fragments.
     */
    private boolean isFirstLoad = true;
    private PopGg popGg;
    private boolean isClick = false;
    private User user;
    private SpringAnimation popSpring;

    @Override
    protected void lazyLoad() {
        // Returns early when hidden or already built, since lazyLoad can run on each visibility
        // change.
        if (!isVisible || !isFirstLoad) {
            return;
        }
        initData();
        isFirstLoad = false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_course;
    }

    @Override
    public void finishCreateView(Bundle state) {
        tabNames = new ArrayList<>();
        fragments = new ArrayList<>();
        popGg = new PopGg(getActivity(), 1);
        // Posting defers showPop until after finishCreateView has returned, rather than running it
        // during view creation.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showPop();

            }
        });
    }


    private void initData() {
        filterData();
        // Read after the adapter is set, so setCurrentItem(2) has a third page to select.
        user = ACacheUtil.getInstance().getAccount();
        // Users with an order configuration start on the personal course tab
        if (user != null && user.getOrderDetial() != null && user.getOrderDetial().getConfig() != null && user.getOrderDetial().getConfig().length() > 1) {
            vpFgCourse.setCurrentItem(2);
        }

    }

    /**
     * Names and fragments are added in matching order because the adapter pairs them by index: 0
     * is more courses, 1 is the materials tab, and 2 is MyCourseFgmt.
     */
    private void filterData() {
        tabNames.add(getString(R.string.course_more_chile_title));
        tabNames.add("押题资料");
        tabNames.add(getString(R.string.personal_course));

        fragments.add(new HomeCourseMoreFgmt());
        fragments.add(new BetMaterialFgmt());
        fragments.add(new MyCourseFgmt());

        VideoTabViewPagerAdt vpAdapter = new VideoTabViewPagerAdt(getChildFragmentManager(), tabNames, fragments);
        vpFgCourse.setAdapter(vpAdapter);
        tlFgCourse.setNeedSwitchAnimation(true);
        tlFgCourse.setIndicatorWidthWrapContent(true);
        tlFgCourse.setupWithViewPager(vpFgCourse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {

        if (messageEvent.getEventType() != null) {
            // Each event type maps to a page index: SELECT_MY_COURSE jumps to 2 without animation,
            // while the other two scroll to 1 and 0.
            if ("SELECT_MY_COURSE".equals(messageEvent.getEventType())) {
                if (vpFgCourse != null)
                    vpFgCourse.setCurrentItem(2, false);
            } else if ("EVENT_SELECT_BETTING_MATERIALS".equals(messageEvent.getEventType())) {
                vpFgCourse.setCurrentItem(1, true);
            } else if ("SELECT_COURSE_MORE".equals(messageEvent.getEventType())) {
                vpFgCourse.setCurrentItem(0, true);
            }
        }

    }

    // Shows a bouncing hint that opens the WeChat popup until it has been tapped once
    private void showPop() {
        // Once tapped, isClick stays true, so later calls from setUserVisibleHint no longer show
        // the hint for this fragment instance.
        if (index_course_pop != null && !isClick) {
            index_course_pop.setVisibility(View.VISIBLE);
            // Cancels the previous spring so repeated calls do not stack animations on the same
            // view.
            if (popSpring != null) {
                popSpring.cancel();
            }
            // The view starts at translation 0 and springs toward 10 px. With a damping ratio of 0
            // it never settles and keeps swinging between about 0 and 20. The low stiffness of 50
            // makes each bounce slow.
            SpringAnimation s2 = new SpringAnimation(index_course_pop, DynamicAnimation.TRANSLATION_Y, 10);
            s2.getSpring().setDampingRatio(0f);
            s2.getSpring().setStiffness(50f);
            s2.start();
            popSpring = s2;
            index_course_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClick = true;
                    index_course_pop.setVisibility(View.GONE);
                    if (popGg == null) {
                        popGg = new PopGg(getActivity(), 0);
                    }
                    popGg.showAsDropDown(v, getString(R.string.main_wx_pop_title));

                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops the endless spring before the bound views are released; nulling it lets showPop
        // start a fresh one later.
        if (popSpring != null) {
            popSpring.cancel();
            popSpring = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Safe to call early: showPop does nothing while index_course_pop is unbound or after the
        // hint was tapped.
        if (isVisibleToUser) {
            showPop();
        }

    }

    @OnClick({R.id.iv_fg_service, R.id.iv_fg_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fg_service:
                Intent intent1 = new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", "https://chat7622.talk99.cn/chat/chat/p.do?_server=0&encrypt=1&c=YOUR_C_ID&f=YOUR_F_ID&g=YOUR_G_ID")
                        .putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service));
                getActivity().startActivity(intent1);
                break;
            case R.id.iv_fg_share:
                // Only hides the hint and leaves isClick false, so it reappears the next time the
                // fragment becomes visible.
                index_course_pop.setVisibility(View.GONE);
                if (popGg == null) {
                    popGg = new PopGg(getActivity(), 0);
                }
                popGg.showAsDropDown(view, getString(R.string.main_wx_pop_title));
                break;
        }
    }

}
