/*
 * Shows search-result videos as a vertical pager in which one shared VideoView plays the selected
 * page. The initial records and page number come from the launching Intent, and more pages are
 * appended when the user reaches the second-to-last item. The VideoView is moved into the selected
 * page's container, and the preload manager is resumed or paused as scrolling stops and starts. A
 * one-second ticker counts watch time for the current video, and that time is reported when the
 * user leaves the video or the screen closes.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.QuestionVideoReplyActivity;
import com.solladex.lorvivo.ui.activity.search.tiktok.cache.PreloadManager;
import com.solladex.lorvivo.ui.activity.search.tiktok.cache.ProxyVideoCacheManager;
import com.solladex.lorvivo.ui.activity.search.tiktok.util.TikTokController;
import com.solladex.lorvivo.ui.activity.search.tiktok.util.TikTokRenderViewFactory;
import com.solladex.lorvivo.ui.activity.search.tiktok.util.Utils;
import com.solladex.lorvivo.ui.activity.search.tiktok.widget.VerticalViewPager;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import xyz.doikki.videoplayer.player.VideoView;

public class TikTokAct extends BaseTiktokActivity {

    private VerticalViewPager mViewPager;
    private TiktokAdapter mTiktokAdapter;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    private List<VideoSolutionBean.RecordsBean> mVideoSolutionBeans;
    /**
     * Index of the record that is playing. It changes only when startPlay finds a matching page,
     * and onPageSelected reads it to tell which video is being left.
     */
    private int mCurPos = 0;
    private String mKeyWord;
    /**
     * The last page already loaded. getNextVideoData requests the page after it.
     */
    private int mPage = 1;
    /**
     * Set while a page request is in flight and cleared when a non-null response arrives or the
     * request fails.
     * Until then, onPageSelected starts no further requests.
     */
    private boolean isGetData = false;
    private Disposable disposable;
    /**
     * Seconds counted by the ticker since the current video started. It is reset to 0 in
     * countTimeReport.
     */
    private int timeSecond;
    private boolean isNoticeIntent = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarTransparent();
        initIntentData();
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        mViewPager.setCurrentItem(0);
        // startPlay only finds pages that the pager has already attached as children, so the first
        // play is posted with a delay instead of running directly.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPreloadManager.resumePreload(0,false);
                startPlay(0);
            }
        },500);
    }

    private void initIntentData() {
        mKeyWord = getIntent().getStringExtra("keyword");
        mPage = getIntent().getIntExtra("page",1);
        mVideoSolutionBeans = (List<VideoSolutionBean.RecordsBean>) getIntent().getSerializableExtra
                ("intent_key_object");
        // With two or fewer records, the user can never select position size-2 as a new page,
        // because position 0 is already mCurPos. The second-to-last trigger in onPageSelected
        // would never fire, so the next page is fetched here up front.
        if (mVideoSolutionBeans.size() <= 2) {
            getNextVideoData();
        }
        TaskSucDialogUtil.missionAccomplished(16,1);
    }

    private void initVideoView() {
        // One VideoView is shared by all pages. startPlay detaches it from the previous page and
        // attaches it to the selected one.
        mVideoView = new VideoView(this);
        //设置循环播放
        mVideoView.setLooping(true);
        //设置渲染器
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        //view缓存数量
        mViewPager.setOffscreenPageLimit(4);

        mTiktokAdapter = new TiktokAdapter(this,mVideoSolutionBeans);
        //设置回调监听器
        mTiktokAdapter.setQuestionClickListener((multimediaId, userNickName) -> {
            Intent intent = new Intent(mContext, QuestionVideoReplyActivity.class);
            intent.putExtra("multimediaId",multimediaId);
            intent.putExtra("userNickName",userNickName);
            mContext.startActivity(intent);
            overridePendingTransition(R.anim.fade_ins,R.anim.fade_out);
        });
        mViewPager.setAdapter(mTiktokAdapter);

        //完全禁止ViewPager的滑动阴影
        mViewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        // mCurItem and mIsReverseScroll belong only to this listener. They feed the preload
        // manager the scroll direction, measured against the page where the drag began.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                }else {
                    //position小于拖动开始时的页面即为反向滑动
                    mIsReverseScroll = position < mCurItem;
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                if (position == mCurPos){
                    return;
                }

                //给上一个视频时长 和 id
                if (disposable != null) {
                    disposable.dispose();
                    reportVideoTime(mVideoSolutionBeans.get(mCurPos).getVideoId()+"",timeSecond);//上传播放时长
                }
                startPlay(position);
                // Fetches more when the new page is second to last and no request is in flight.
                // For example, with 10 records, selecting index 8 requests page mPage+1.
                if (position == mVideoSolutionBeans.size()-2 && !isGetData){
                    getNextVideoData();
                }
                TaskSucDialogUtil.missionAccomplished(16,1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Remembers the page at the start of a drag so onPageScrolled can compare
                // positions against it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //滑动状态终止时，开始执行预加载；保证滑动不卡顿
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                }else {
                    mPreloadManager.pausePreload(mCurPos,mIsReverseScroll);
                }
            }
        });
    }

    /**
     * Searches the attached pages for the one whose holder was bound to this position. If none is
     * attached, nothing plays and mCurPos keeps its old value.
     */
    private void startPlay(int position) {
        //释放掉之前的播放，不释放的话会一直占用着Mediaplayer
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position){
                // Releases the player and removes it from its current page before it is attached
                // to the new page's container.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                VideoSolutionBean.RecordsBean tiktokBean = mVideoSolutionBeans.get(position);
                //读取缓存
                String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideoUrl());
                mVideoView.setUrl(playUrl);

                //把TikTokView作为控制组件加入mController
                mController.addControlComponent(viewHolder.mTikTokView, true);

                //把视频View添加到container的最底层，UI在上层
                viewHolder.mPlayerContainer.addView(mVideoView,0);

                //开启自动播放
                mVideoView.start();

                //开始统计播放时长
                countTimeReport();

                mCurPos = position;
                break;
            }
        }
    }

    /**
     * interval(0, 1s) emits 0 at once, then 1, 2 and so on, so timeSecond holds whole seconds
     * since the video started. About 5.5 s after start it reads 5. Nothing here pauses it while
     * playback is paused.
     */
    private void countTimeReport() {
        timeSecond = 0;
        disposable = Observable.interval(0,1, TimeUnit.SECONDS)//每秒统计一次
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        timeSecond = aLong.intValue();
                    }
                }).subscribe();
    }

    /**
     * 上报视频观看时长，不足2秒不上报
     */
    private void reportVideoTime(String videoId,int second) {
        if (second >= 2) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", ACacheUtil.getInstance().getUserId());
            map.put("videoId", videoId);
            map.put("videoWatchTime", second);
            HttpManager.getCkApi()
                    .updateVideoTime(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {

                        @Override
                        protected void onSuccess(String message) {
                        }

                        @Override
                        protected void onFail(String msg, int errorCode, boolean isNetWork) {
                        }
                    });
        }else {
            Log.i("reportVideoTime", "report has canceled");
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_tiktok;
    }

    /**
     * The result sets isGetData, and onPageSelected checks that flag before it starts another
     * request. Ten records are requested per page, filtered by mKeyWord as the title.
     */
    public void getNextVideoData() {
        if (isNoticeIntent) return;
        isGetData = true;
        // Incremented before the request and rolled back on a failure, so the next request asks
        // for the same page again.
        mPage++;
        Map map = new HashMap();
        map.put("page", String.valueOf(mPage));
        map.put("limit", "10");
        map.put("title", mKeyWord);
        map.put("userId", ACacheUtil.getInstance().getUserId() + "");
        HttpManager.getCkApi().getVideoSolutionData(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<VideoSolutionBean>() {
            @Override
            protected void onSuccess(VideoSolutionBean bean) {
                if (bean != null) {
                    // The new records are appended to the same list object the adapter holds, so
                    // notifyDataSetChanged makes getCount include them.
                    mVideoSolutionBeans.addAll(bean.getRecords());
                    mTiktokAdapter.notifyDataSetChanged();
                    isGetData = false;
                }
            }

            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
                mPage--;
                isGetData = false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // The last video's watch time is reported before the ticker is disposed. A disposable
            // that is still set means a video was started.
            reportVideoTime(mVideoSolutionBeans.get(mCurPos).getVideoId()+"",timeSecond);//给最后一个视频上传播放时长
            disposable.dispose();
        }
        //清除预加载任务
        mPreloadManager.removeAllPreloadTask();
        //视图销毁的时候清除掉缓存
        ProxyVideoCacheManager.clearAllCache(this);
    }
}
