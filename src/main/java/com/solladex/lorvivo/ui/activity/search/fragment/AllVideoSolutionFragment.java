/*
 * Shows paged video-solution search results in a two-column grid, with four sort filters and
 * pull-to-refresh. Every fetch goes through getData, which tracks the page number, sends keyword,
 * filter id and user id, and hands the records to setData to replace or append the adapter's list.
 * refreshData, the filter chips, the pull-to-refresh listener and the loading helper's retry all
 * restart from page 1, while the adapter's load-more listener asks for the next page. Tapping a
 * video opens TikTokAct with the records from that item to the end of its page of ten, and like
 * events received from EventBus update the matching record in place.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.TikTokLikeEvent;
import com.solladex.lorvivo.entity.home.SchoolFilterInfo;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.tiktok.TikTokAct;
import com.solladex.lorvivo.ui.adapter.search.AllVideoSolutionAdapter;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllVideoSolutionFragment extends BaseSearchFragment implements OnRefreshListener {
    @BindView(R.id.load_view)
    LinearLayout loadView;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.video_filter_scrollView)
    HorizontalScrollView mFilterScrollView;
    @BindView(R.id.video_filter_layout)
    LinearLayout mFilterLayout;
    private AllVideoSolutionAdapter mVideoSolutionAdapter;
    private LoadingHelper lohelper;
    /**
     * Page of the last request, starting at 1: reset on refresh, incremented before a load-more
     * request, and decremented again when that request fails with a status other than 102.
     */
    private int mPage = 1;
    private String mKeyWord = "";

    /**
     * Set at the start of every getData call to record whether the latest request appends or
     * replaces.
     */
    private boolean isLoadMore = false;

    private List<SchoolFilterInfo> filterInfoList = new ArrayList<>();
    /**
     * Selected sort filter id, 0 to 3, sent as the "type" parameter; the default 0 selects the
     * first chip.
     */
    private int currentFilterId;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_solution;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The keyword is read from the arguments only while it is still empty, so a keyword
        // delivered earlier through refreshData is not overwritten.
        if (getArguments() != null && mKeyWord.isEmpty())
            mKeyWord = getArguments().getString("keyword", "");
        smartRefresh.setOnRefreshListener(this);
        // The refresh layout only handles pull-to-refresh; paging comes from the adapter's
        // load-more listener set in initListenerAndRv.
        smartRefresh.setEnableLoadMore(false);
        lohelper = new LoadingHelper(getActivity(), loadView);
        lohelper.setListener(() -> {
            lohelper.showLoading();
            getData(false);
        });

        initListenerAndRv();

        // Builds the four filter entries with ids equal to their index, so the chip order and the
        // "type" values match: "全部" 0 through "最有用" 3.
        for (int i = 0; i < 4; i++) {
            SchoolFilterInfo info = new SchoolFilterInfo();
            switch (i) {
                case 0:
                    info.setCollegesName("全部");
                    break;
                case 1:
                    info.setCollegesName("最新");
                    break;
                case 2:
                    info.setCollegesName("播放最多");
                    break;
                case 3:
                    info.setCollegesName("最有用");
                    break;
            }
            info.setId(i);
            filterInfoList.add(info);
        }
        initFilterView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        lohelper.showLoading();
        // smartRefresh is a bound view, so a null check means the view is not bound and no request
        // is sent.
        if(null!=smartRefresh) {
            getData(false);
        }
    }

    private void initListenerAndRv() {
        mVideoSolutionAdapter = new AllVideoSolutionAdapter(new ArrayList<VideoSolutionBean.RecordsBean>());
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvSearchResult.setLayoutManager(linearLayoutManager);
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setNestedScrollingEnabled(true);
        rvSearchResult.setAdapter(mVideoSolutionAdapter);
        // The click passes the adapter's whole list with the clicked index, and startTiktok slices
        // it.
        mVideoSolutionAdapter.setOnItemClickListener((adapter, view, i) -> {
            startTiktok(mVideoSolutionAdapter.getData(), i);
        });
        mVideoSolutionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                getData(true);
            }

        }, rvSearchResult);
    }

    /**
     * Page 1 on refresh, mPage + 1 on load-more, ten records per page; both callbacks first stop
     * the refresh indicator, and only success hides the loading helper.
     */
    private void getData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            mPage = 1;
        } else {
            mPage++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        params.put("limit", "10");
        params.put("userId", ACacheUtil.getInstance().getUserId() + "");
        params.put("title", mKeyWord);
        params.put("type", currentFilterId + "");
        // The plain parameters are passed through CommonEncryptionUtils before the call, and
        // handleResult routes the response to onSuccess or onFail.
        HttpManager.getCkApi()
                .getVideoSolutionData(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(CkRxSchedulerHepler.<VideoSolutionBean>handleResult())
                .subscribeWith(new CommonSubscriber<VideoSolutionBean>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // Status 102 counts as "no data": on load-more it shows a toast and turns
                        // off further load-more, and on refresh it shows the empty view.
                        if (status == 102) {
                            finishRefreshOrLoadMore(smartRefresh);
                            mVideoSolutionAdapter.loadMoreComplete();
                            if (isLoadMore) {
                                showToast("暂无更多数据");
                                mVideoSolutionAdapter.setEnableLoadMore(false);
                            } else {
                                lohelper.showEmptyData("暂无数据");
                            }
                        } else {
                            // For any other failure the page counter is rolled back on load-more,
                            // so the next attempt asks for the same page, and the error view with
                            // its retry is shown.
                            finishRefreshOrLoadMore(smartRefresh);
                            if (isLoadMore) {
                                mPage--;
                                mVideoSolutionAdapter.loadMoreComplete();
                            }
                            lohelper.showError();
                        }
                    }

                    @Override
                    protected void onSuccess(VideoSolutionBean videoSolutionBean) {
                        finishRefreshOrLoadMore(smartRefresh);
                        mVideoSolutionAdapter.loadMoreComplete();
                        // With a null body the indicators stop, but the list and the loading view
                        // are left as they were.
                        if (videoSolutionBean != null) {
                            Log.d("TAG", "onSuccess: " + mPage);
                            setData(videoSolutionBean, isLoadMore);
                            lohelper.hideLoading(View.GONE);
                        }
                    }
                });
    }

    private void setData(VideoSolutionBean videoSolutionBean, boolean isLoadMore) {
        if (isLoadMore) {
            mVideoSolutionAdapter.addData(videoSolutionBean.getRecords());
        } else {
            mVideoSolutionAdapter.setNewData(videoSolutionBean.getRecords());
            // On refresh, a non-empty keyword adds a header showing the total result count; an
            // empty keyword removes any header left from an earlier search.
            if (!StringUtils.isEmpty(mKeyWord)) {
                View view = View.inflate(mContext, R.layout.header_search_result, null);
                TextView tvKeyWord = view.findViewById(R.id.tv_key_word);
                tvKeyWord.setText("" + videoSolutionBean.getTotal());
                mVideoSolutionAdapter.setHeaderView(view);
            } else {
                mVideoSolutionAdapter.removeAllHeaderView();
            }
        }
    }

    private void startTiktok(List<VideoSolutionBean.RecordsBean> data, int position) {
        // The page is position / 10 + 1, taken by dropping the last decimal digit: position 23
        // gives "2", so page 3; positions 0 to 9 stay on page 1.
        int page = 1;
        String posS = String.valueOf(position);
        if (position >= 10){
            page += Integer.parseInt(posS.substring(0, posS.length() - 1));
        }
        UmengStatisticsUtils.pushClickEvent("HOME_VIDEO_LIST");
        Intent intent = new Intent(mContext, TikTokAct.class);
        intent.putExtra("keyword", mKeyWord);
        intent.putExtra("page", page);
        List<VideoSolutionBean.RecordsBean> data1 = new ArrayList<>();
        // The slice runs from the clicked item to the end of its page or the end of the list,
        // whichever comes first: position 23 with 50 items passes items 23 to 29, and with 25
        // items passes 23 and 24.
        if (page * 10 >= data.size()){
            for (int i = position; i < data.size(); i++) {
                data1.add(data.get(i));
            }
        }else {
            for (int i = position; i < page * 10; i++) {
                data1.add(data.get(i));
            }
        }
        intent.putExtra("intent_key_object", (Serializable) data1);
        startActivity(intent);
    }

    @Override
    public void refreshData(String mKeyWord) {
        // A repeated keyword is ignored, so re-entering the same search sends no request.
        if (this.mKeyWord.equals(mKeyWord))
            return;
        this.mKeyWord = mKeyWord;
        if(null!=smartRefresh) {
            getData(false);
        }
    }

    /**
     * 筛选
     */
    private void initFilterView() {
        // Rebuilds every chip on each call, so the selected styling and the click listeners always
        // follow currentFilterId.
        mFilterLayout.removeAllViews();
        for (int i = 0; i < filterInfoList.size(); i++) {
            TextView filterView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_school_filter_view, null)
                    .findViewById(R.id.item_school_filter_tv);
            filterView.setText(filterInfoList.get(i).getCollegesName());
            // Every chip after the first gets a start margin of 20 to space the row.
            if (i > 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMarginStart(20);
                filterView.setLayoutParams(lp);
            } else {
                if (currentFilterId == 0) {
                    currentFilterId = filterInfoList.get(i).getId();
                }
            }
            if (currentFilterId == filterInfoList.get(i).getId()) {
                filterView.setBackgroundResource(R.drawable.shape_school_filter);
                filterView.setTextColor(getResources().getColor(R.color.color_green_shape));
                int parentW = mFilterScrollView.getWidth();
                // If the selected chip's right edge is past the scroll view's width, the row
                // scrolls by the overflow; otherwise it scrolls by the chip's left offset.
                if (parentW < filterView.getRight()) {
                    //直接列表右移Diff
                    mFilterScrollView.smoothScrollBy(filterView.getRight() - parentW, 0);
                } else {
                    //不够移Left
                    mFilterScrollView.smoothScrollBy(filterView.getLeft(), 0);
                }
            } else {
                filterView.setBackgroundColor(getResources().getColor(R.color.translucent01));
                filterView.setTextColor(getResources().getColor(R.color.black));
            }
            // The tag holds the entry id, set just below, so a click selects that filter, redraws
            // the chips and reloads page 1.
            filterView.setOnClickListener(v -> {
                //根据viewId更改数据
                currentFilterId = Integer.parseInt(v.getTag().toString());
                initFilterView();
                getData(false);
            });
            filterView.setTag(filterInfoList.get(i).getId());
            mFilterLayout.addView(filterView);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads page 1 with the current keyword and filter.
        getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyVideoLike(TikTokLikeEvent event) {
        if (event != null){
            List<VideoSolutionBean.RecordsBean> recordsBean = mVideoSolutionAdapter.getData();
            for (int i = 0; i < recordsBean.size(); i ++ ){
                if (recordsBean.get(i).getVideoId() == event.getVideoId()){
                    mVideoSolutionAdapter.getData().get(i).setUserGive(event.getUserGive());
                    return;
                }
            }
        }
    }
}
