/*
 * Lists hot search tips fetched for the selected province and the search type given in the
 * arguments, and opens the tapped tip. School and major tips open a web page whose URL combines
 * the tip id with the user's cached intention: without an intention the user is first sent to city
 * selection. Answer tips open the answer detail only if CommonUtils.isLogin passes. The loading
 * view's error retry and the lazy load both call queryData.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.search.SearchHotTipsInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.search.SearchTipsRvAdapter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.widget.CustomLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTipsFragment extends BaseLazyFragment {

    @BindView(R.id.pager_search_tips_rv)
    RecyclerView recyclerView;
    @BindView(R.id.pager_search_tips_loading)
    CustomLoadingView loadingView;
    private SearchTipsRvAdapter tipsRvAdapter;
    /**
     * Overwritten with the stored "selectedcityId" on every query, so the initial 20 is never
     * sent.
     */
    private int cityId = 20;
    private int searchType = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.view_pager_search_tips;
    }

    @Override
    public void finishCreateView(Bundle state) {
        if (getArguments() != null) {
            // The search type defaults to 1 and is passed to the adapter and, as "type", to the
            // query.
            searchType = getArguments().getInt("SearchType", 1);
        }

        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llManager);
        tipsRvAdapter = new SearchTipsRvAdapter(R.layout.item_search_guess_tag, new ArrayList<>(), searchType);
        recyclerView.setAdapter(tipsRvAdapter);
        tipsRvAdapter.setOnItemClickListener((adapter, view, i) -> {
            SearchHotTipsInfo model = tipsRvAdapter.getData().get(i);
            IntentionBean intention = ACacheUtil.instance.getIntention();
            // 1: school, 2: major, 3: answer
            switch (model.getType()) {
                case 1:
                    // Without a cached intention the URL cannot be built, so the user is sent to
                    // city selection and no page opens.
                    if (intention == null) {
                        startActivity(new Intent(getActivity(), CitySelectActivity.class)
                                .putExtra("personal_type", 5).putExtra("editIntention", false));
                        return;
                    }
                    // The URL is the resource prefix followed by the tip id, then the province,
                    // course-attribute and major ids from the intention as extra query parameters.
                    mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                            .putExtra("Url", mContext.getString(R.string.home_search_school_url)
                                    + model.getId()
                                    + "&provinceId=" + intention.getProvince_id()
                                    + "&courseAttrId=" + intention.getArrangement_id()
                                    + "&majorId=" + intention.getMajorId())
                            .putExtra("Title", model.getTitle())
                            .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                            .putExtra("ShareTle", "热门院校"));
                    break;
                case 2:
                    if (intention == null) {
                        startActivity(new Intent(getActivity(), CitySelectActivity.class)
                                .putExtra("personal_type", 5).putExtra("editIntention", false));
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                            .putExtra("Url", mContext.getString(R.string.home_search_prefession_url)
                                    + model.getId()
                                    + "&provinceId=" + intention.getProvince_id()
                                    + "&courseAttrId=" + intention.getArrangement_id()
                                    + "&majorId=" + intention.getMajorId())
                            .putExtra("Title", model.getTitle())
                            .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                            .putExtra("ShareTle", "推荐专业"));
                    break;
                case 3:
                    // Opens the answer detail only when CommonUtils.isLogin returns true.
                    if (!CommonUtils.isLogin(mContext)) break;
                    Intent intent = new Intent(mContext, AllQuestionAnswersDetailActivity.class);
                    intent.putExtra("answersId", model.getId());
                    mContext.startActivity(intent);
                    break;
            }
        });

        // Retry shows the loading state again before re-querying.
        loadingView.setErrorListener(view -> {
            loadingView.setShowLoading();
            queryData();
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        queryData();
    }

    private void queryData() {
        String type = searchType + "";
        cityId = SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("provinceId", cityId + "");
        HttpManager.getCkApi()
                .queryHotTipsListSearch(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.<List<SearchHotTipsInfo>>handleResult())
                .subscribeWith(new CommonSubscriber<List<SearchHotTipsInfo>>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        if (loadingView != null) {
                            // Status 102 means no tips and shows the empty view; any other failure
                            // shows the error view, whose listener retries.
                            if (102 == status) {
                                loadingView.setShowEmptyView();
                            } else {
                                loadingView.setShowErrorView();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(List<SearchHotTipsInfo> searchHotTipsInfos) {
                        // Callbacks may arrive after the views are unbound, which sets loadingView
                        // to null, so the null check skips the UI update.
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                            tipsRvAdapter.setNewData(searchHotTipsInfos);
                        }
                    }
                });
    }
}
