/*
 * Header screen that switches between three pages, a live course list, a live play list and the
 * user's courses, in a ViewPager the user cannot swipe. Taps on the header views set currentIndex,
 * update the tab indicators and move the pager, and MessageEvent events trigger the same taps by
 * calling performClick. A spring animation on iv_img2 runs while that icon is shown, and each tab
 * change replaces it. onDestroyView cancels it.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.course.fragment.LiveCourseFragment;
import com.solladex.lorvivo.ui.activity.course.fragment.MyCourseFgmt;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.OnSafeClickListener;
import com.solladex.lorvivo.widget.group.NoScrollViewPager;
import com.lorvivo.greendao.entity.User;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseAndLiveFragment extends BaseLazyFragment {
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;

    @BindView(R.id.tv_course_live) TextView tv_course_live;
    @BindView(R.id.tv_course_mine) TextView tv_course_mine;
    @BindView(R.id.iv_live) ImageView iv_live;

    @BindView(R.id.iv_img1) ImageView iv_img1;
    @BindView(R.id.iv_img2) ImageView iv_img2;
    @BindView(R.id.iv_img3) ImageView iv_img3;
    @BindView(R.id.iv_wx) ImageView iv_wx;
    @BindView(R.id.iv_service) ImageView iv_service;
    /**
     * Page fragments in tab order, indexes 0 to 2, shared with the adapter.
     */
    private List<Fragment> fragments;

    private PopGg popGg;
    private User user;
    private VpAdapter vpAdapter;

    /**
     * Index of the tab that is shown; tap handlers compare against it so that tapping the open tab
     * does nothing.
     */
    private int currentIndex = 0;
    private SpringAnimation popSpring;

    @Override
    public void finishCreateView(Bundle state) {
        initView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    /**
     * The indicators are set for tab 0 before the pager exists, which matches the pager's first
     * page.
     */
    private void initView() {
        fragments = new ArrayList<>();
        popGg = new PopGg(getActivity(),1);
        visableIcon(currentIndex);
        initListener();
        initFragments();
        initVp();
    }

    private void initVp() {
        vpAdapter=new VpAdapter(getChildFragmentManager(),fragments);
        view_pager.setAdapter(vpAdapter);
    }

    private void initFragments() {
        // This list replaces the one made in initView, and the adapter receives this one.
        fragments=new ArrayList<>();
        fragments.add(new LiveCourseFragment());
        fragments.add(new LivePlayNewFragment());
        fragments.add(new MyCourseFgmt());
    }

    /**
     * Serves the pages from the shared list, and a null list gives zero pages.
     */
    class  VpAdapter extends FragmentStatePagerAdapter{

        private List<Fragment> fragments;
        public VpAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments!=null?fragments.get(position):new Fragment();
        }

        @Override
        public int getCount() {
            return fragments!=null?fragments.size():0;
        }

        /**
         * With an empty body, the base class's removal and state saving never run, so pages that
         * leave the offscreen range stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * Index 0 shows iv_img1 and sets the live text to 16 sp, and index 2 does the same for iv_img3
     * and the mine text; other tabs get 14 sp and hidden indicators.
     */
    private void visableIcon(int index){
        iv_img1.setVisibility(index==0?View.VISIBLE:View.INVISIBLE);
        tv_course_live.setTextSize(index==0?16:14);

        iv_img3.setVisibility(index==2?View.VISIBLE:View.INVISIBLE);
        tv_course_mine.setTextSize(index==2?16:14);

        showPop(index);
    }

    private void showPop(int index) {
        // This icon is hidden only while tab 1 is shown, yet its spring is restarted on every
        // call.
        iv_img2.setVisibility(index==1?View.INVISIBLE:View.VISIBLE);
        // A damping ratio of 0 means the spring never loses energy, so the icon keeps bobbing
        // around translationY 10 px. Stiffness 50 keeps the motion slow. Each call replaces the
        // animation of the last one.
        if (popSpring != null) {
            popSpring.cancel();
        }
        SpringAnimation springAnimation1 = new SpringAnimation(iv_img2,DynamicAnimation.TRANSLATION_Y,10);
        springAnimation1.getSpring().setDampingRatio(0f);
        springAnimation1.getSpring().setStiffness(50f);
        springAnimation1.start();
        popSpring = springAnimation1;
    }

    @Override
    public void onDestroyView() {
        // The undamped spring never settles on its own, so it is cancelled before the view is torn
        // down.
        if (popSpring != null) {
            popSpring.cancel();
            popSpring = null;
        }
        super.onDestroyView();
    }

    private void initListener(){
        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new PopGg, and the popGg field is not used here.
                new PopGg(getActivity(),1).showAsDropDown(v,getString(R.string.main_wx_pop_title));
            }
        });
        iv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the advisory service page in the shared web activity and passes the URL,
                // the title and an xbtype of 1.
                Intent intent = new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", "https://chat7622.talk99.cn/chat/chat/p.do?_server=0&encrypt=1&c=YOUR_COMPANY_ID&f=YOUR_F_ID&g=YOUR_G_ID")
                        .putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service));
                getActivity().startActivity(intent);
            }
        });
        tv_course_live.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (currentIndex==0) return;
                currentIndex=0;
                visableIcon(currentIndex);
                if(view_pager!=null)view_pager.setCurrentItem(0);
            }
        });
        iv_live.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (currentIndex==1) return;
                currentIndex=1;
                // Choosing the live tab also stores false under "img2Visiable" in the default MMKV
                // store.
                MMKV.defaultMMKV().encode("img2Visiable",false);
                visableIcon(currentIndex);
                if(view_pager!=null)view_pager.setCurrentItem(1);
            }
        });
        tv_course_mine.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (currentIndex==2) return;
                currentIndex=2;
                visableIcon(currentIndex);
                if(view_pager!=null)view_pager.setCurrentItem(2);
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_course_live;
    }

    /**
     * Runs on the main thread, because it clicks views; a null event type is ignored, and types it
     * does not know fall through to default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent msg) {
        if (msg.getEventType() != null) {
            switch (msg.getEventType()) {
                case "SELECT_MY_COURSE":
                    tv_course_mine.performClick();
                    break;
                case "moveToCourseLive":
                    iv_live.performClick();
                    break;
                default:
                    break;
            }
        }
    }
}
