/*
 * Builds a two-tab course screen once the base fragment triggers lazyLoad: a browse tab at index 0
 * and a personal-course tab at index 1. lazyLoad runs initView and then initData; the tab and
 * fragment lists must exist before filterData fills them. After the pager is set up, a stored
 * account whose order config has length over one starts on tab 1. Later, EventBus messages switch
 * tabs, and three click targets open a mini program, a dropdown popup or a web chat page.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.lorvivo.greendao.entity.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程界面
 */
public class ElectiveCourseFgmt extends BaseLazyFragment {

    @BindView(R.id.course_list_tablayout)
    TabLayout course_list_tablayout;
    @BindView(R.id.course_list_viewPager)
    ViewPager course_list_viewPager;
    /**
     * Index-aligned with fragments: position 0 is the browse tab and position 1 is the personal
     * tab, which initData and Event rely on.
     */
    private List<String> tabNames;
    private List<Fragment> fragments;
    private PopGg popGg;
    private User user;

    @Override
    public int getLayoutResId() {
        return R.layout.course_list_fgmt;
    }

    @Override
    public void finishCreateView(Bundle state) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initView();
        initData();
    }

    private void initView() {
        tabNames = new ArrayList<>();
        fragments = new ArrayList<>();
        // Each lazyLoad builds fresh lists and a popup with mode 1, so running it again rebuilds
        // the tabs instead of appending to the old ones.
        popGg = new PopGg(getActivity(),1);
    }

    private void initData() {
        filterData();
        //用户有订单配置时切换到我的课程
        user = ACacheUtil.getInstance().getAccount();
        // The null checks walk the account down to its config, and length must exceed one: a
        // length of 0 or 1 stays on tab 0, and 2 moves to tab 1.
        if (user != null && user.getOrderDetial() != null && user.getOrderDetial().getConfig() != null && user.getOrderDetial().getConfig().length() > 1) {
            // Runs after filterData has attached the adapter, so page 1 exists when it is
            // selected.
            course_list_viewPager.setCurrentItem(1);
        }
    }

    /**
     * 填充viewpager tab
     */
    private void filterData() {
        tabNames.add(getString(R.string.course_more_chile_title));
        tabNames.add(getString(R.string.personal_course));
        fragments.add(new HomeCourseMoreFgmt());
        fragments.add(new MyCourseFgmt());
        // Titles and fragments go to the adapter as parallel lists, so both adds must stay in the
        // same order.
        VideoTabViewPagerAdt adt = new VideoTabViewPagerAdt(getChildFragmentManager(), tabNames, fragments);
        course_list_viewPager.setAdapter(adt);
        course_list_tablayout.setNeedSwitchAnimation(true);
        course_list_tablayout.setIndicatorWidthWrapContent(true);
        // Linked after setAdapter so the tab layout can read the adapter's page titles.
        course_list_tablayout.setupWithViewPager(course_list_viewPager);
    }

    /**
     * 根据事件切换选项卡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Runs on the main thread because it touches the pager. Events with a null type are
        // ignored.
        if (messageEvent.getEventType()!=null){
            if ("SELECT_MY_COURSE".equals(messageEvent.getEventType())){
                if (course_list_viewPager!=null){
                    // Jumps to the personal tab without scrolling.
                    course_list_viewPager.setCurrentItem(1, false);
                }
            }else if ("SELECT_COURSE_MORE".equals(messageEvent.getEventType())){
                // Moves to the browse tab with a smooth scroll.
                course_list_viewPager.setCurrentItem(0, true);
            }
        }
    }

    @OnClick({R.id.course_list_zx, R.id.question_zx, R.id.applets_image})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.applets_image: //打开小程序
                StaticUtils.startForApple(getActivity(),getString(R.string.start_applets_home_index));
                break;
            case R.id.course_list_zx:
                // popGg is only null when a click arrives before lazyLoad has run, and in that
                // case the popup is built with mode 0 instead of 1.
                if (popGg==null){
                    popGg = new PopGg(getActivity(),0);
                }
                popGg.showAsDropDown(v,getString(R.string.main_wx_pop_title));
                break;
            case R.id.question_zx://在线咨询
                // Opens the in-app web page, passing its address in the "Url" extra and the screen
                // heading in "Title".
                Intent intent = new Intent(getActivity(), CommonX5WebActivity.class).putExtra("Url", "https://chat7622.talk99.cn/chat/chat/p.do?_server=0&encrypt=1&c=YOUR_C_ID&f=YOUR_F_ID&g=YOUR_G_ID").
                        putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service));
                getActivity().startActivity(intent);
                break;
        }
    }
}
