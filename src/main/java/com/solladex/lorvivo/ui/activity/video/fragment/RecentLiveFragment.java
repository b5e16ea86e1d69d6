/*
 * Shows a course's recent live videos in a RecyclerView and plays them inline with one shared
 * VideoView that is moved into whichever item is tapped. lazyLoad builds the player, then the
 * list, then starts the fetch. The fetch reads the default course from ACacheUtil, sends an
 * encrypted request, and on success builds a new adapter plus a map of IDs taken from the
 * response's comma-separated videoTeachIds. mCurPos tracks the item holding the player, and
 * startPlay, releaseVideoView, the idle-state listener and item detachment keep it in step.
 * EventBus events reload the list after login or release the player.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.live.VideoDown;
import com.solladex.lorvivo.entity.live.VideoTeach;
import com.solladex.lorvivo.entity.live.VideoTeachs;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.search.tiktok.util.Utils;
import com.solladex.lorvivo.ui.adapter.video.RecentLiveAdapter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lorvivo.greendao.entity.Course;
import com.taltevan.dk_video.HaoOuBaVideoController;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * description : 课程直播 -> 最近直播
 */
public class RecentLiveFragment extends BaseLazyFragment {
    /**
     * Container passed to LoadingHelper in initView, where loading, error and empty states are
     * shown.
     */
    @BindView(R.id.load_view)
    LinearLayout load_view;
    /**
     * Tapping it posts a SELECT_PAST_COURSE MessageEvent with a null payload to EventBus (wired in
     * initView).
     */
    @BindView(R.id.ll_befor_video)
    LinearLayout ll_befor_video;

    /**
     * Its layout manager refuses vertical scrolling, so the RecyclerView never scrolls on its own.
     */
    @BindView(R.id.act_recycle_super_video_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.video_list_refresh)
    SwipeRefreshLayout video_list_refresh;

    /**
     * List from the last successful response; startPlay indexes it by adapter position, so it must
     * match the data the current adapter was built with.
     */
    private List<VideoTeach> mRecentLiveList;

    private LinearLayoutManager mLayoutManager;
    private RecentLiveAdapter mAdapter;

    private LoadingHelper lohelper;
    private VideoView mVideoView;
    private HaoOuBaVideoController mController;
    /**
     * Course whose ID is sent as courseId; while it is null every fetch ends in the error view.
     */
    private Course onselcourse;

    /**
     * Request parameters, rebuilt on each fetch before they are encrypted.
     */
    private Map<String, Object> pMap = null;

    @Override
    public int getLayoutResId() {
        return R.layout.video_live_list_fgmt;
    }

    /**
     * Position of the item holding the player, or -1 for none; startPlay uses it to ignore a
     * second tap on the same item and to release the previous one first.
     */
    protected int mCurPos = -1;
    /**
     * Set from mCurPos when the player goes idle.
     */
    protected int mLastPos = -1;

    @Override
    protected void lazyLoad() {
        // Order matters: the player must exist before initView, whose detach listener compares
        // children with mVideoView, and initView creates lohelper, which initData uses right away.
        super.lazyLoad();
        initPlayer();
        initView();
        initData();
    }

    private void initPlayer() {
        mVideoView = new VideoView(getActivity());
        // When the player falls back to idle, for example after VideoViewManager releases it, it
        // is taken out of its item and mCurPos resets, so a later tap on the same item starts
        // playback again.
        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        // The controller is configured and built before being attached to the player.
        mController = new HaoOuBaVideoController(getActivity(),mVideoView);
        mController.setVideoPortraitShowBack(false);
        mController.setEnableOrientation(true);//旋转
        mController.build();
        mVideoView.setVideoController(mController);
    }

    private void initView() {
        // Vertical scrolling is switched off here; findViewByPosition in startPlay can only return
        // items that are laid out.
        mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止RecyclerView自身滚动
            }
        };
        lohelper = new LoadingHelper(getActivity(), load_view);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //当itemView detach from window的时候 回收视频，
                FrameLayout frameLayout = view.findViewById(R.id.adapter_super_video_layout);
                View v = frameLayout.getChildAt(0);
                if (v == null) {
                    return;
                }
                if (v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        ll_befor_video.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageEvent("SELECT_PAST_COURSE",null));
        });
    }

    private void initData() {
        // A swipe refresh runs the same fetch as the first load.
        video_list_refresh.setColorSchemeResources(R.color.personal_report_analysis,R.color.course_black);
        video_list_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecentLiveList();
            }
        });

        // The course is read once here; Clicked reads it again later.
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        // Retry from the error view shows loading first, then fetches.
        lohelper.setListener(() -> {
            lohelper.showLoading();
            getRecentLiveList();
        });
        lohelper.showLoading();
        getRecentLiveList();
    }

    /**
     * Called on each non-empty successful fetch, so each one replaces the adapter. downrecord
     * carries the ID map built in onSuccess. The play callback hides the tapped item's play
     * overlay before startPlay.
     */
    private void initAdapter(final List<VideoTeach> mRecentLiveList, Map<String, Boolean> downrecord) {
        mAdapter = new RecentLiveAdapter(getActivity(), mRecentLiveList,downrecord);
        if (mRecyclerView!=null){
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setPlayClick(new RecentLiveAdapter.OnPlayClick() {
            @Override
            public void onPlayclick(int position, RelativeLayout iv_play) {
                iv_play.setVisibility(View.GONE);
                //开始播放
                startPlay(position);
            }
        });
    }

    /**
     * 获取列表
     */
    public void getRecentLiveList() {
        // Without a course or a network connection no request is sent and the error view is shown.
        if (onselcourse == null || !LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            lohelper.showError();
            return;
        }
        pMap = new HashMap<>();
        pMap.put("courseId", "" + (onselcourse.getId()));
        // userId is added only when an account is cached.
        if (ACacheUtil.getInstance().getAccount() != null) {
            pMap.put("userId", "" + (ACacheUtil.getInstance().getAccount().getId()));
        }

        // The parameters pass through CommonEncryptionUtils.getEncryptionMap;
        // CkRxSchedulerHepler.handleResult wraps the stream and the outcome arrives in onFail or
        // onSuccess.
        HttpManager.getCkApi().getEduAppLiveData(CommonEncryptionUtils.getEncryptionMap(pMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<VideoTeachs>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        if (video_list_refresh!=null) {
                            video_list_refresh.setRefreshing(false);
                        }
                        // Status 2000 shows the live_ont_have empty message; any other failure
                        // shows the error view.
                        if (status == 2000) {
                            lohelper.showEmptyData(getString(R.string.live_ont_have));
                        } else {
                            lohelper.showError();
                        }
                    }

                    @Override
                    protected void onSuccess(VideoTeachs videoTeachs) {
                        if (videoTeachs == null) {
                            return;
                        }
                        if (video_list_refresh!=null) {
                            video_list_refresh.setRefreshing(false);
                        }
                        mRecentLiveList = videoTeachs.getVideoTeachs();
                        // videoTeachIds is split on commas into a map of IDs to true; for example
                        // "12,,40" splits into "12", "" and "40", the empty piece is skipped, and
                        // the map is {12=true, 40=true}.
                        Map<String, Boolean> map = new HashMap<>();
                        // The adapter is rebuilt and the loader hidden only when the list has at
                        // least one item.
                        if (mRecentLiveList != null && mRecentLiveList.size() > 0) {
                            String videoTeachIds = videoTeachs.getVideoTeachIds();
                            if (!StringUtils.isEmpty(videoTeachIds)) {
                                String[] split = videoTeachIds.split(",");
                                for (String s : split) {
                                    if (!StringUtils.isEmpty(s)) {
                                        map.put(s, true);
                                    }
                                }
                            }

                            initAdapter(mRecentLiveList,map);
                            lohelper.hideLoading(View.GONE);
                        }
                    }

                });

    }

    /**
     * Moves the shared player into the item at position and starts it. The resume point comes from
     * the VideoDown record for the item's ID in LocalDataUtils, or 0 without one; a record with
     * playtime 90 leads to skipPositionWhenPlay(90).
     */
    protected void startPlay(int position) {
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        VideoTeach vBean = mRecentLiveList.get(position);
        VideoDown videodown = LocalDataUtils.getInstance().getVideodown(mRecentLiveList.get(position).getId().intValue());
        int videoposition = videodown !=null ? videodown.getPlaytime() : 0;
        mController.changeVideoTitle(vBean.getTitle());
        mVideoView.setUrl(vBean.getVideoUrl());
        // If the item is not laid out the method returns after title and URL are set but before
        // attaching, and mCurPos keeps its old value.
        View itemView = mLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        // The item view's tag is expected to hold its RecentLiveAdapter.VideoViewHolder.
        RecentLiveAdapter.VideoViewHolder viewHolder = (RecentLiveAdapter.VideoViewHolder) itemView.getTag();
        // An Android view may have only one parent, so the player is taken from any earlier item
        // before being added at index 0.
        Utils.removeViewFormParent(mVideoView);
        viewHolder.rlayPlayer.addView(mVideoView,0);
        // Registers the player with VideoViewManager under the "list" tag.
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.skipPositionWhenPlay(videoposition);

        mVideoView.start();
        mCurPos = position;
    }

    /**
     * Reads the default course again on each click, so the next fetch uses the current one. The
     * coures_live_zbview button opens FeedBackAct only when CommonUtils.isLogin returns true.
     */
    @OnClick({R.id.coures_live_zbview})
    void Clicked(View view) {
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        switch (view.getId()) {
            case R.id.coures_live_zbview:
                if (!CommonUtils.isLogin(getActivity())) {
                    return;
                } else {
                    startActivity(new Intent(mContext, FeedBackAct.class));
                }
                break;
            default:
                break;
        }

    }

    /**
     * ISlOGIN reloads the list and pauses the player; LIVE_VIDEO_PAUSE releases the player. Null
     * or other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventType() != null) {
            if ("ISlOGIN".equals(messageEvent.getEventType())) {
                lohelper.showLoading();
                getRecentLiveList();
                if (mVideoView != null) {
                    mVideoView.pause();
                }
            } else if ("LIVE_VIDEO_PAUSE".equals(messageEvent.getEventType())) {
                if (mVideoView != null) {
                    mVideoView.release();
                }
            }

        }
    }

    /**
     * Releases playback, leaves full screen if needed and forces portrait, since the controller
     * may rotate the screen (setEnableOrientation). Resetting mCurPos lets the next tap on any
     * item start fresh.
     */
    private void releaseVideoView() {
        if (mVideoView == null) return;
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }

        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    /**
     * Leaving the screen always stops and releases the inline player.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Setup happens in lazyLoad instead of here.
     */
    @Override
    public void finishCreateView(Bundle savedInstanceState) {

    }
}
