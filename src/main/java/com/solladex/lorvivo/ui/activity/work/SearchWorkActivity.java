/*
 * Runs a job search screen whose query can come from typed text, a tapped history entry or a
 * tapped hot-search entry. All three funnel through searchIng. searchIng records a new non-empty
 * query in the cached history, which is capped at eight entries, redraws the history grid and then
 * starts AllSearchAct. The history lives in ACacheUtil and is re-read at start, after each new
 * entry, after clearing and after any activity result. The hot list is requested once in initViews
 * and shown through a lazily created adapter.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.Constant;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.work.base.RxBaseActivity;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PopularSearchListBean;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job search page. It shows the locally stored search history and a hot search list, and opens
 * the jobs page of AllSearchAct with the query.
 */
public class SearchWorkActivity extends RxBaseActivity {

    @BindView(R.id.search_input)
    EditText etSearchInput;

    @BindView(R.id.search_start)
    TextView tvSearchStart;

    @BindView(R.id.search_history_layout)
    RelativeLayout rlSearchHistory;

    @BindView(R.id.search_history_tags)
    RecyclerView historyRv;

    @BindView(R.id.rv_hot_work)
    RecyclerView rvHotWorl;

    private List<String> historyData = new ArrayList<>();
    /**
     * Starts empty and serves as the hot adapter's initial backing list; a successful fetch hands
     * the adapter the fetched list instead.
     */
    private List<PopularSearchListBean> data = new ArrayList<>();

    private BaseRecycleAdapter<String> historyAdapter;
    private BaseRecycleAdapter baseRecycleAdapter;

    /**
     * 搜索历史记录列表
     */
    private ArrayList<String> searchHistoryList;

    @Override
    public void initViews(Bundle savedInstanceState) {
        initLocalHistory();
        getHotRecommentList();
        initOnClickLister();
    }

    /**
     * 初始化设置监听
     */
    private void initOnClickLister() {
        //监听键盘搜索键
        etSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false leaves other actions
            // to default handling. This path has no empty check, so blank input still reaches
            // searchIng.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchIng();
                return true;
            }
            return false;
        });

        tvSearchStart.setOnClickListener(v -> {
            // Checks the untrimmed length, so input of only spaces passes here. searchIng then
            // trims it to empty, skips the history and still opens the results page with an empty
            // query.
            if (etSearchInput.getText().toString().length() > 0) {
                searchIng();
            }
        });
    }

    /**
     * Called again whenever the cached list may have changed, so each call replaces the grid's
     * adapter rather than updating it.
     */
    private void initLocalHistory() {
        //获取搜索历史记录
        searchHistoryList = ACacheUtil.getInstance().getSearchHistoryList();
        //判断是否搜索记录为空
        if (searchHistoryList != null && !searchHistoryList.isEmpty()) {
            //显示搜索历史，并添加布局
            rlSearchHistory.setVisibility(View.VISIBLE);
            getHistoryAdapter();
        } else {
            rlSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化本地搜索历史列表
     */
    private void getHistoryAdapter() {
        // A new two-column grid manager and a new adapter are set on each call over the list just
        // read from the cache.
        historyRv.setLayoutManager(new GridLayoutManager(mContext, 2));

        historyAdapter = new BaseRecycleAdapter<String>(R.layout.job_search_tag, searchHistoryList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RTextView mTextView = helper.getView(R.id.job_search_history_tv);
                mTextView.setText(item);
            }
        };

        historyRv.setAdapter(historyAdapter);

        // Tapping an entry copies its text into the input and searches. Because the entry is
        // already in the history, searchIng writes nothing to the cache and only navigates.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            etSearchInput.setText(historyAdapter.getData().get(position));
            searchIng();
        });
    }

    protected BaseQuickAdapter getHotAdatpter() {
        // The adapter is built on first use only, so later calls reuse it and just swap its data.
        if (baseRecycleAdapter == null) {
            rvHotWorl.setLayoutManager(new GridLayoutManager(mContext, 2));
            baseRecycleAdapter = new BaseRecycleAdapter<PopularSearchListBean>(R.layout.job_search_tag, data) {

                @Override
                protected void convert(BaseViewHolder helper, PopularSearchListBean item) {
                    RTextView mTextView = helper.getView(R.id.job_search_history_tv);
                    mTextView.setText(item.getName());
                    // The listener is set inside convert, so each rebinding of a recycled row
                    // replaces it with one for the current item.
                    mTextView.setOnClickListener(v -> {
                        etSearchInput.setText(item.getName());
                        searchIng();
                    });
                }
            };
            rvHotWorl.setAdapter(baseRecycleAdapter);
        }
        return baseRecycleAdapter;
    }

    protected void getHotRecommentList() {
        Map<String, String> data = new HashMap<>();
        // Sends type set to 1 as the only request parameter. This local map shadows the data field
        // of the same name.
        data.put("type", 1 + "");
        HttpManager.getPersonalApi()
                .getPopularSearchList(data)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<PopularSearchListBean>>() {

                    @Override
                    protected void onSuccess(@NonNull List<PopularSearchListBean> recommendLookTestBeans) {
                        getHotAdatpter().setNewData(recommendLookTestBeans);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {

                    }
                });
    }

    /**
     * 开始搜索
     */
    final void searchIng() {
        String inputText = etSearchInput.getText().toString().trim();
        //校验输入内容
        if (!inputText.isEmpty()) {
            //取搜索列表
            searchHistoryList = ACacheUtil.getInstance().getSearchHistoryList();
            //筛选当前搜索关键字是否已在列表中
            if (!searchHistoryList.contains(inputText)) {
                //保存搜索记录
                searchHistoryList.add(inputText);
                //判断是否过多
                if (searchHistoryList.size() > 8) {
                    // Adding to a full list of eight gives nine, so the oldest entry at index 0 is
                    // dropped. For example, with eight stored, a new word is appended and the
                    // first entry removed, keeping eight with the newest last.
                    searchHistoryList.remove(0);
                }
                // Written back before initLocalHistory re-reads the cache, so the redrawn grid
                // shows the new entry. A repeated query skips both steps and leaves the order
                // unchanged.
                ACacheUtil.getInstance().setSearchHistoryList(searchHistoryList);
                //改变列表
                initLocalHistory();
            }
        }

        //跳转到搜索结果页面
        toSearchResult(inputText);
    }

    /**
     * 显示搜索结果
     */
    private void toSearchResult(String inputText) {
        Intent intent = new Intent(getApplication(), AllSearchAct.class);
        // The query goes in "keyword" and the jobs page (8) in "tabIndex".
        intent.putExtra("tabIndex", 8);
        intent.putExtra(AllSearchAct.SEARCH_KEYWORD, inputText);
        // Started without a request code, so this launch does not itself deliver a result to
        // onActivityResult.
        startActivity(intent);
    }

    /**
     * 清空历史记录
     */
    private void deleteHistory() {
        // Clears the cache entry under the history key, then re-reads it so the history block is
        // shown or hidden to match.
        ACacheUtil.getInstance().clear(Constant.SEARCH_HISTORY);
        initLocalHistory();
    }

    @OnClick({R.id.iv_delete, R.id.search_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                deleteHistory();
                break;
            case R.id.search_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 返回时刷新搜索历史
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Re-reading on return lets changes made to the cached list while another screen was open
        // show up here.
        super.onActivityResult(requestCode, resultCode, data);
        initLocalHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_work;
    }

}
