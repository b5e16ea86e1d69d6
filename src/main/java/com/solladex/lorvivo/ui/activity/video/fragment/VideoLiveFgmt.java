/*
 * Hosts the live-video screen as a tab strip over a ViewPager with three child fragments:
 * RecentLiveFragment, VideoLiveBackUpListFgmt and VideoLiveCurriculumFgmt. Nothing is built until
 * lazyLoad, which creates the lists in initView and then fills them and sets up the adapter and
 * tab bindings in initData, so these fields are null before that. Header buttons pass string
 * resources to StaticUtils.startForApple, open a web chat page, or show a popup. Tab selections
 * are reported as analytics click events, and a MessageEvent of type SELECT_PAST_COURSE jumps to
 * the second page.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.BubbleView;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLiveFgmt extends BaseLazyFragment {

    @BindView(R.id.video_live_tablayout)
    TabLayout video_live_tablayout;
    @BindView(R.id.video_live_viewPager)
    ViewPager video_live_viewPager;
    @BindView(R.id.video_bubble_view)
    BubbleView video_bubble_view;
    @BindView(R.id.video_live_act_line)
    RelativeLayout video_live_act_line;
    @BindView(R.id.live_zx)
    TextView live_zx;
    /**
     * 标题集合
     */
    private List<String> tabNames;
    /**
     * Page fragments in the same order as tabNames; both lists go to the adapter together, and
     * onMainEvent uses size > 2 to tell whether initData has run.
     */
    private List<Fragment> fragments;
    private VideoTabViewPagerAdt videoTabViewPagerAdt;
    /**
     * Popup used by the course_list_zx button; initData creates it with argument 0, or Clicked
     * creates it with 1 if a tap comes first.
     */
    private PopGg popGg;

    @Override
    public int getLayoutResId() {
        return R.layout.video_live_act;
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
    }

    private void initData() {
        popGg = new PopGg(getActivity(), 0);
        tabNames.add("近期直播");
        tabNames.add("往期直播");
        tabNames.add("直播课表");
        fragments.add(new RecentLiveFragment());
        fragments.add(new VideoLiveBackUpListFgmt());
        fragments.add(new VideoLiveCurriculumFgmt());
        videoTabViewPagerAdt = new VideoTabViewPagerAdt(getChildFragmentManager(), tabNames, fragments);
        video_live_viewPager.setAdapter(videoTabViewPagerAdt);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none of the
        // child fragments is torn down while swiping.
        video_live_viewPager.setOffscreenPageLimit(2);
        video_live_tablayout.setNeedSwitchAnimation(true);
        video_live_tablayout.setIndicatorWidthWrapContent(true);
        video_live_tablayout.setupWithViewPager(video_live_viewPager);

        video_live_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map to analytics events in tab order, so 0, 1 and 2 match the three
                // fragments added above; any other position reports nothing.
                if(null!=tab&&tab.getPosition()==0){
                    UmengStatisticsUtils.pushClickEvent("LIVE_MENU_SELECT_RECENT");
                }else if(null!=tab&&tab.getPosition()==1){
                    UmengStatisticsUtils.pushClickEvent("LIVE_MENU_SELECT_BACK");
                }else if(null!=tab&&tab.getPosition()==2){
                    UmengStatisticsUtils.pushClickEvent("LIVE_MENU_SELECT_CURRICULUM");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public void onDestroy() {
        // The popup is dismissed only if it was created, the host activity is not finishing, and
        // it is currently showing.
        if (popGg != null) {
            if (!getActivity().isFinishing())
                if (popGg.isShowing()) {
                    popGg.dismiss();
                }
        }
        super.onDestroy();
    }

    @OnClick({R.id.video_live_add_group, R.id.question_zx, R.id.video_bubble_view, R.id.course_list_zx, R.id.live_zx})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.live_zx:
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_home_index));
                break;
            case R.id.question_zx:
                UmengStatisticsUtils.pushClickEvent("LIVE_BUTTON_SERVICE");
                // Opens the chat page in CommonX5WebActivity, passing the extras xbtype set to 1,
                // Url and Title.
                Intent intent = new Intent(getActivity(), CommonX5WebActivity.class);
                intent.putExtra("xbtype", 1);
                intent.putExtra("Url", "https://chat7622.talk99.cn/chat/chat/p.do?_server=0&encrypt=1&c=YOUR_C_ID&f=YOUR_F_ID&g=YOUR_G_ID");
                intent.putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service));
                getActivity().startActivity(intent);
                break;
            case R.id.course_list_zx:
                // A popup with argument 1 is created only when initData has not run; otherwise the
                // one built there is shown below the tapped view.
                if (null == popGg) {
                    popGg = new PopGg(getActivity(), 1);
                }
                popGg.showAsDropDown(v, getString(R.string.main_wx_pop_title));
                break;
            case R.id.video_bubble_view:
                video_bubble_view.setVisibility(View.GONE);
                break;
            case R.id.video_live_add_group:
                UmengStatisticsUtils.pushClickEvent("LIVE_BUTTON_KC");
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_group_index));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MessageEvent event) {
        // Switches to page index 1, the VideoLiveBackUpListFgmt tab, but only after initData has
        // filled fragments; before lazyLoad the size check leaves the pager untouched.
        if (event.getEventType().equals("SELECT_PAST_COURSE")) {
            if (null != video_live_viewPager && null != fragments && fragments.size() > 2) {
                video_live_viewPager.setCurrentItem(1);
            }
        }
    }

}
