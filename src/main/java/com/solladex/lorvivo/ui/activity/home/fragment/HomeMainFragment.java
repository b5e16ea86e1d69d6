/*
 * Builds the home screen's channel pager: a tab strip and view pager whose first two pages are a
 * city-named index page and a VIP page, followed by one page per configured channel name. The
 * channel names come from SPUtils when the view is first created, or from a MainChannelEvent
 * later, and initChannelFragment rebuilds the titles, pages, adapter and tabs each time. A
 * page-change listener switches the search bar's visibility and hint for each page. A click on the
 * search bar turns the current page's fragment type into a searchType code, and EventBus messages
 * rename the city tab or jump to a named channel.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MainChannelEvent;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.course.fragment.HomeCourseMoreFgmt;
import com.solladex.lorvivo.ui.activity.home.HomeChannelEditActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.search.SearchIndexActivity;
import com.solladex.lorvivo.ui.activity.search.fragment.AllExamInformationFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllProfessionFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllQuestionAnswersFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllQuestionFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllSchoolFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllVideoSolutionFragment;
import com.solladex.lorvivo.ui.activity.shop.ShopIndexFragment;
import com.solladex.lorvivo.ui.adapter.home.HomeChannelAdapter;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.widget.group.IndexViewPager;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;
import com.taltevan.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeMainFragment extends BaseLazyFragment {


    @BindView(R.id.home_channel_tablayout)
    XTabLayout channel_tabs;
    @BindView(R.id.home_channel_edit)
    ImageView channel_edit;
    @BindView(R.id.home_search_layout)
    RelativeLayout normalSearchLayout;
    @BindView(R.id.home_channel_normal_hint)
    TextView normalSearchHint;
    @BindView(R.id.home_channel_column)
    RelativeLayout channelClumnLayout;
    @BindView(R.id.home_channel_viewpager)
    IndexViewPager channel_viewpager;
    @BindView(R.id.home_channel_filter)
    DrawableCenterTextView searchFilterTv;
    /**
     * Pages in pager order; the first two are HomeIndexFragment and HomeMainVipFragment, added
     * before any channel page.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in pager order: the stored city name, then "VIP", then the channel names.
     */
    private final List<String> channelList = new ArrayList<>();
    /**
     * SPUtils key under which the channel names are stored as one comma-separated string.
     */
    public static final String MAIN_CHANNEL = "channel_c";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_channel;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Opens search for the visible page, whose fragment type picks the searchType code; for
        // example, a ShopIndexFragment page sends 4 and a HomeCourseMoreFgmt page sends 3.
        normalSearchLayout.setOnClickListener(v -> {
            Fragment fragment = fragments.get(channel_viewpager.getCurrentItem());
            // Stays 0 when no branch matches, as on the index or VIP page, which is the same code
            // the exam-information page sends.
            int searchType = 0;
            if (fragment instanceof AllExamInformationFragment) {
                //考试资讯
                searchType = 0;
            } else if (fragment instanceof AllQuestionAnswersFragment) {
                //问答全部
                searchType = 1;
            } else if (fragment instanceof AllVideoSolutionFragment) {
                searchType = 2;
            } else if (fragment instanceof AllQuestionFragment) {
                //题库
                searchType = 5;
            } else if (fragment instanceof AllSchoolFragment) {
                //院校数据
                searchType = 6;
            } else if (fragment instanceof AllProfessionFragment) {
                //专业
                searchType = 7;
            } else if (fragment instanceof ShopIndexFragment) {
                //商城
                searchType = 4;
            } else if (fragment instanceof HomeCourseMoreFgmt) {
                //课程
                searchType = 3;
            }
            startActivity(new Intent(mContext, SearchIndexActivity.class).putExtra("searchType", searchType));
        });
        /**点击开启频道 编辑页面*/
        channel_edit.setOnClickListener(v -> {
            // Passes the title of the visible tab to the editor; it stays empty when there are no
            // channels.
            String currentName = "";
            if (!StringUtils.isListEmpty(channelList)) {
                currentName = channelList.get(channel_viewpager.getCurrentItem());
            }
            startActivity(new Intent(mContext, HomeChannelEditActivity.class)
                    .putExtra("currentTableName", currentName));
        });
        // Always opens the combined search screen on tab index 4 with its filter popup requested,
        // whatever page is showing.
        searchFilterTv.setOnClickListener(v -> startActivity(new Intent(mContext, AllSearchAct.class)
                .putExtra("tabIndex", 4).putExtra("showFilterPop", true))
        );
        initChannelFragment(null);
        // Page 0 is the index page, so the bar starts in the same hidden state that onPageSelected
        // gives that page.
        normalSearchLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds everything from chList, or from the stored string when chList is null. With the
     * default string this gives the city, VIP and eight channel titles, ten in all, and ten pages:
     * two fixed ones plus one per channel.
     */
    private void initChannelFragment(List<String> chList) {
        //避免重复加载，先清除已有的频道和页面
        channelList.clear();
        fragments.clear();
        if (channel_tabs.getChildCount() > 0) {
            channel_tabs.removeAllTabs();
        }
        // Index 0 is the city tab, renamed later by the SELECT_CITY_HOME event; index 1 is the VIP
        // tab, whose title is replaced by an icon below.
        channelList.add(SharedPreferencesUtil.getCityName(mContext, "selectedcity"));
        channelList.add("VIP");
        if (chList != null) {
            channelList.addAll(chList);
        } else {
            // The fallback is used only when nothing is stored under MAIN_CHANNEL; splitting on
            // commas gives one title per channel, so a stored "商城,课程" yields two channel tabs.
            String channelstrs = SPUtils.getInstance().getString(MAIN_CHANNEL, "商城,资讯,问答,小视频,题库,院校,专业,课程");
            channelList.addAll(Arrays.asList(channelstrs.split(",")));
        }
        fragments.add(new HomeIndexFragment());
        fragments.add(new HomeMainVipFragment());
        // Walks every title, including the city and VIP ones, which normally fall to default; only
        // the listed names add a page, in title order.
        for (String channelName : channelList) {
            switch (channelName) {
                case "商城":
                    Log.e("addFlag", "7");
                    fragments.add(new ShopIndexFragment());//商城
                    break;
                case "资讯":
                // A title with a leading tab character maps to the same page as the plain one.
                case "\t资讯":
                    Log.e("addFlag", "1");
                    fragments.add(new AllExamInformationFragment());//考试资讯
                    break;
                case "问答":
                    Log.e("addFlag", "2");
                    fragments.add(new AllQuestionAnswersFragment());
                    break;
                case "小视频":
                    Log.e("addFlag", "3");
                    fragments.add(new AllVideoSolutionFragment());
                    break;
                case "题库":
                    Log.e("addFlag", "4");
                    fragments.add(new AllQuestionFragment());
                    break;
                case "院校":
                    Log.e("addFlag", "5");
                    fragments.add(new AllSchoolFragment());
                    break;
                case "专业":
                    Log.e("addFlag", "6");
                    fragments.add(new AllProfessionFragment());
                    break;
                case "课程":
                    Log.e("addFlag", "8");
                    fragments.add(new HomeCourseMoreFgmt());
                    break;
                default:
                    break;
            }
        }
        // The adapter uses the child fragment manager, so the pages belong to this fragment.
        HomeChannelAdapter homeChannelAdapter = new HomeChannelAdapter(getChildFragmentManager(), fragments, channelList);
        channel_viewpager.setAdapter(homeChannelAdapter);
        // setupWithViewPager creates the tabs from the adapter, which is why tab 1 can be fetched
        // right after.
        channel_tabs.setupWithViewPager(channel_viewpager);
        ImageView img = new ImageView(mContext);
        img.setImageResource(R.drawable.icon_channel_vip);
        img.setPadding(35, 0, 35, 0);
        // Objects.requireNonNull throws NullPointerException if there is no tab at index 1; the
        // text is cleared so only the icon shows.
        Objects.requireNonNull(channel_tabs.getTabAt(1)).setText("").setCustomView(img);
        channel_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("TAG", "onPageSelected: " + position);
                // Selecting the VIP page posts ISlOGIN, which HomeMainVipFragment handles by
                // reloading its page with the current account.
                if (position == 1) {
                    EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                }
                channel_viewpager.setCurrentItem(position);
                Fragment fragment = fragments.get(position);
                // The index and VIP pages hide the search bar. Every other page shows it with a
                // hint naming its content and hides the filter button, which only the shop page
                // turns back on.
                if (fragment instanceof HomeIndexFragment) {
                    normalSearchLayout.setVisibility(View.GONE);
                } else if (fragment instanceof HomeMainVipFragment) {
                    normalSearchLayout.setVisibility(View.GONE);
                    normalSearchHint.setText("搜索您想了解的VIP");
                } else {
                    searchFilterTv.setVisibility(View.GONE);
                    normalSearchLayout.setVisibility(View.VISIBLE);
                    if (fragment instanceof AllExamInformationFragment) {
                        normalSearchHint.setText("搜索您想了解的资讯");
                    } else if (fragment instanceof AllQuestionAnswersFragment) {
                        normalSearchHint.setText("搜索您想了解的问答");
                    } else if (fragment instanceof AllVideoSolutionFragment) {
                        normalSearchHint.setText("搜索您想了解的视频");
                    } else if (fragment instanceof AllQuestionFragment) {
                        normalSearchHint.setText("搜索您想了解的题库");
                    } else if (fragment instanceof AllSchoolFragment) {
                        normalSearchHint.setText("搜索您想了解的院校");
                    } else if (fragment instanceof AllProfessionFragment) {
                        normalSearchHint.setText("搜索您想了解的专业");
                    } else if (fragment instanceof ShopIndexFragment) {
                        searchFilterTv.setVisibility(View.VISIBLE);
                        normalSearchHint.setText("搜索您想要的材料");
                    } else if (fragment instanceof HomeCourseMoreFgmt) {
                        normalSearchHint.setText("搜索您想要的课程");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 响应城市选择更新及频道跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // SELECT_CITY_HOME renames tab 0 from the newly stored city. The channel-name events jump
        // to the page whose title matches, and they are skipped when the list is empty or the
        // pager is gone.
        switch (messageEvent.getEventType()) {
            case "SELECT_CITY_HOME":
                Objects.requireNonNull(channel_tabs.getTabAt(0)).setText(SharedPreferencesUtil.getCityName(mContext, "selectedcity"));
                break;
            case "院校":
                if (!StringUtils.isListEmpty(channelList) && channel_viewpager != null) {
                    channel_viewpager.setCurrentItem(getPosition("院校"));
                }
                break;
            case "专业":
                if (!StringUtils.isListEmpty(channelList) && channel_viewpager != null) {
                    channel_viewpager.setCurrentItem(getPosition("专业"));
                }
                break;
            default:
        }
    }

    /**
     * 获取item位置
     */
    private int getPosition(String str) {
        // Returns the index of the last title equal to str, or 0, the index page, when none
        // matches; with the default titles, "院校" is at index 7.
        int position = 0;
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).equals(str)) {
                position = i;
            }
        }
        return position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChannelChange(MainChannelEvent event) {
        // Events without a channel list are ignored; otherwise the pager is rebuilt from the list.
        if (event != null && event.getChannelList() != null) {
            initChannelFragment(event.getChannelList());
            // Position 0 means no jump. Any other value counts within the edited channel list, so
            // 2 is added to skip the city and VIP pages; selected position 3 opens page 5. The
            // jump runs 300 ms later rather than at once.
            if (event.getSelectedPosition() != 0 && channel_viewpager != null) {
                channel_viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        channel_viewpager.setCurrentItem(event.getSelectedPosition() + 2);
                    }
                }, 300L);
            }
        }
    }


}
