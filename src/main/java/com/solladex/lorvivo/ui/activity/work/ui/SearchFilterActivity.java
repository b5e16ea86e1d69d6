/*
 * Shows the talent search filter screen: categories fetched through the presenter are listed in a
 * RecyclerView, each as a grid of tags, and the chosen tags go back to the caller. The caller's
 * earlier picks arrive in the selectTagList extra. After queryFilterInfo succeeds, setData cuts
 * the industry and credentials categories down to their first nine tags and checks the earlier
 * picks again. The More link opens a full picker for those two categories, and its result is
 * merged back in onActivityResult. Save gathers every checked tag, stamps it with its category id
 * and returns the list with RESULT_OK.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalHomeView;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.FilterGridAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterTag;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.loadsir.ErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalHomePresenter;
import com.solladex.lorvivo.widget.GetHeightGridView;
import com.solladex.lorvivo.widget.GetHeightListView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ruffian.library.RTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 人才搜索筛选
 */
public class SearchFilterActivity extends BaseEmploymentActivity<PersonalHomePresenter> implements IPersonalHomeView {


    @BindView(R.id.search_filter_back)
    ImageView mBackTv;
    @BindView(R.id.search_filter_title)
    TextView mTitleTv;
    @BindView(R.id.search_filter_list)
    GetHeightListView mFilterListView;
    @BindView(R.id.search_filter_save)
    RTextView mSaveTv;
    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;
    @BindView(R.id.search_filter_recyclerview)
    RecyclerView search_filter_recyclerview;


    private LoadService mLoadService;
    /**
     * Defaults to 1 and is replaced only when the launching intent carries a filterType extra.
     */
    private int filterType = 1;
    /**
     * Category list shared with rvAdapter by reference, so filling it and calling
     * notifyDataSetChanged is enough to refresh the screen.
     */
    private List<SearchFilterBean> mFilterBeanList = new ArrayList<>();
    private List<SearchFilterTag> selectTagList = new ArrayList<>();
    /**
     * Holds the trimmed industry tags after setData; it also becomes that category's typeValue, so
     * changes made here show up in the adapter.
     */
    private List<SearchFilterTag> industryTagList = new ArrayList<>(); // 行业TAG
    private List<SearchFilterTag> credentialsTagList = new ArrayList<>(); //证书类别
    private SearchFilterRVAdapter rvAdapter;
    /**
     * Request codes that tell onActivityResult which picker a result came from.
     */
    private final int REQUEST_CODE_INDUSTRY = 0x1001;
    private final int REQUEST_CODE_CREDENTIALS = 0x1002;

    @Override
    protected int getResViewId() {
        return R.layout.search_filter_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // -1 serves as the "no extra" sentinel, so an extra that is present keeps its value, even
        // 1.
        if (getIntent().getIntExtra("filterType", -1) != -1) {
            filterType = getIntent().getIntExtra("filterType", 1);
        }
        if (getIntent().getSerializableExtra("selectTagList") != null) {
            /**
             * 已选中列表.
             */
            selectTagList = (List<SearchFilterTag>) getIntent().getSerializableExtra("selectTagList");

        }
        mBackTv.setOnClickListener(v -> finish());

        // The Save handler rebuilds the result from the checked state of the tags. Clearing first
        // means earlier picks are dropped unless their tags are still checked.
        mSaveTv.setOnClickListener(v -> {
            // 收集所有类别中已选中的筛选条件
            selectTagList.clear();
            for (int i = 0; i < mFilterBeanList.size(); i++) {

                for (int j = 0; j < mFilterBeanList.get(i).getTypeValue().size(); j++) {
                    if (mFilterBeanList.get(i).getTypeValue().get(j).isChecked()) {
                        SearchFilterTag tag = mFilterBeanList.get(i).getTypeValue().get(j);
                        // Stamping the category id lets setData route each returned tag to its own
                        // category the next time this screen opens with these picks.
                        tag.setSuperId(mFilterBeanList.get(i).getTypeId());
                        selectTagList.add(tag);
                    }
                }
            }
            if (!selectTagList.isEmpty()) {
                for (SearchFilterTag tag : selectTagList) {
                }
            }
            Intent it = new Intent();
            // The list is sent as a Serializable extra, so the concrete list type must itself be
            // serializable.
            it.putExtra("selectTagList", (Serializable) selectTagList);
            setResult(RESULT_OK, it);
            finish();
        });


        rvAdapter = new SearchFilterRVAdapter(mFilterBeanList, selectTagList);
        search_filter_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        search_filter_recyclerview.setAdapter(rvAdapter);

        // The reload listener repeats the same query, so after a failure a tap on the empty or
        // error page retries the load.
        mLoadService = LoadSir.getDefault().register(mRlLoading, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.queryFilterInfo(1);
            }
        });
        mPresenter.queryFilterInfo(1);
    }

    @Override
    protected PersonalHomePresenter initPresenter() {
        return new PersonalHomePresenter(this);
    }

    @Override
    public void onFilterInfoSuccess(List<SearchFilterBean> filterBeans) {
        mLoadService.showSuccess();
        // Categories are appended, not replaced, so each successful callback adds to whatever the
        // list already holds.
        mFilterBeanList.addAll(filterBeans);
        setData();
    }

    /**
     * Applies the earlier picks to the loaded categories. Industry and credentials are first cut
     * down to their first nine tags, which assumes the server returns at least nine for each; get
     * throws otherwise. A pick that is not among those nine replaces the tag at index 1, so that
     * choice still appears in the grid. Every selected tag then unchecks the other tags of its
     * category, so when two picks share a category, only the later one stays checked. For example,
     * picks 5 then 7 leave only 7 checked.
     */
    private void setData() {
        for (SearchFilterBean searchFilterBean : mFilterBeanList) {
            if (searchFilterBean.getTypeId().equals("industryId")) {
                //筛选条件里面的前九条数据
                for (int i = 0; i < 9; i++) {
                    industryTagList.add(searchFilterBean.getTypeValue().get(i));
                }
                // 遍历已选中的行业筛选条件
                for (SearchFilterTag curSelectTag : selectTagList) {
                    if (curSelectTag.getSuperId().equals("industryId")) {
                        // selectId stays -1 only when the pick matches none of the nine trimmed
                        // tags.
                        int selectId = -1;
                        // 遍历已选中的行业筛选条件对应首页筛选条件的id
                        for (SearchFilterTag industryFilterTag : industryTagList) {
                            // 将首页筛选条件数据中的和本身选择的数据id一致的false设置成true
                            if (curSelectTag.getId() == industryFilterTag.getId()) {
                                industryFilterTag.setChecked(true);
                                selectId = industryFilterTag.getId();
                            } else {
                                industryFilterTag.setChecked(false);
                            }
                        }
                        if (selectId == -1) {
                            //无选中的筛选条件时,标记为其他
                            industryTagList.set(1, curSelectTag);
                        }
                    }
                }
                //筛选首页
                searchFilterBean.setTypeValue(industryTagList);
            }

            if (searchFilterBean.getTypeId().equals("credentialsId")) {
                for (int i = 0; i < 9; i++) {
                    credentialsTagList.add(searchFilterBean.getTypeValue().get(i));
                }
                for (SearchFilterTag curSelectTag : selectTagList) {
                    if (curSelectTag.getSuperId().equals("credentialsId")) {
                        int selectId = -1;
                        for (SearchFilterTag credentialsFilterTag : credentialsTagList) {
                            if (curSelectTag.getId() == credentialsFilterTag.getId()) {
                                credentialsFilterTag.setChecked(true);
                                selectId = credentialsFilterTag.getId();
                            } else {
                                credentialsFilterTag.setChecked(false);
                            }
                        }
                        if (selectId == -1) {
                            credentialsTagList.set(1, curSelectTag);
                        }
                    }
                }
                searchFilterBean.setTypeValue(credentialsTagList);
            }


            // Applies the same single-check rule to every category, including the two trimmed
            // ones, matching picks by superId against the category's typeId.
            for (SearchFilterTag curSelectTag : selectTagList) {
                if (curSelectTag.getSuperId().equals(searchFilterBean.getTypeId())) {
                    for (SearchFilterTag tag : searchFilterBean.getTypeValue()) {
                        if (curSelectTag.getId() == tag.getId()) {
                            tag.setChecked(true);
                        } else {
                            tag.setChecked(false);
                        }
                    }
                }
            }
        }
        rvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFilterInfoFailure(String msg, int errorCode) {
        // Code 102 shows the empty page without a toast. Any other code shows a toast with the
        // message and the code joined together, then the error page.
        if (errorCode == 102) {
            mLoadService.showCallback(EmptyCallback.class);
        } else {
            showToast(msg + errorCode);
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out of a picker, leave the
        // current choices unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INDUSTRY:
                    if (data != null) {
                        // Same merge as in setData: a matching tag among the nine becomes the only
                        // checked one, and a tag from outside them takes over slot 1.
                        int selectId = -1; // 标记是否选中的行业其他中的子项
                        SearchFilterTag tag = (SearchFilterTag) data.getSerializableExtra("selectIndustry");
                        for (SearchFilterTag industryFilterTag : industryTagList) {
                            if (industryFilterTag.getId() == tag.getId()) {
                                industryFilterTag.setChecked(true);
                                selectId = industryFilterTag.getId();
                            } else {
                                industryFilterTag.setChecked(false);
                            }
                        }
                        if (selectId == -1) {
                            //无选中的筛选条件时,标记为其他
                            industryTagList.set(1, tag);
                        }
                        // industryTagList is also the category's typeValue, so this refresh shows
                        // the new pick without rebuilding the data.
                        rvAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_CODE_CREDENTIALS:
                    if (data != null) {
                        int selectId = -1; // 标记是否选中的证书其他中的子项
                        SearchFilterTag tag = (SearchFilterTag) data.getSerializableExtra("selectCredentials");
                        for (SearchFilterTag credentialsFilterTag : credentialsTagList) {
                            if (credentialsFilterTag.getId() == tag.getId()) {
                                credentialsFilterTag.setChecked(true);
                                selectId = credentialsFilterTag.getId();
                            } else {
                                credentialsFilterTag.setChecked(false);
                            }
                        }
                        if (selectId == -1) {
                            //无选中的筛选条件时,标记为其他
                            credentialsTagList.set(1, tag);
                        }
                        rvAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 筛选条件的适配器
     */
    class SearchFilterRVAdapter extends BaseRecycleAdapter<SearchFilterBean> {

        List<SearchFilterTag> selectTagList;

        public SearchFilterRVAdapter(@Nullable List<SearchFilterBean> data, List<SearchFilterTag> selectTagList) {
            super(R.layout.search_filter_item, data);
            this.selectTagList = selectTagList;
        }

        @Override
        protected void convert(BaseViewHolder holder, SearchFilterBean item) {
            holder.setText(R.id.item_search_filter_name, item.getTypeName());
            GetHeightGridView mGridView = holder.getView(R.id.item_search_filter_grid);

            int isMore = item.getIsMore();
            // Only categories flagged with isMore 1 show the link. The click opens a picker only
            // for the industry and credentials categories; for any other category the click does
            // nothing.
            if (isMore == 1) {
                holder.setVisible(R.id.item_search_filter_more, true);

                holder.setOnClickListener(R.id.item_search_filter_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 如果点击事件为更多，分别判断那个筛选条件
                        if (item.getTypeId().equals("industryId")) {
                            Intent intent = new Intent(mContext, TradesCategoriesActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_INDUSTRY);
                        } else if (item.getTypeId().equals("credentialsId")) {
                            Intent intent = new Intent(mContext, CredentialsTypeActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_CREDENTIALS);
                        }
                    }
                });
            } else {
                holder.setVisible(R.id.item_search_filter_more, false);
            }

            List<SearchFilterTag> mFilterTags = item.getTypeValue();
            // After this loop, selectId holds the id of the last checked tag, or -1 when none is
            // checked.
            int selectId = -1;
            for (SearchFilterTag filterTag : mFilterTags) {
                if (filterTag.isChecked()) {
                    selectId = filterTag.getId();
                }
            }
            if (selectId == -1) {
                // 无选中项时默认选中第一项
                mFilterTags.get(0).setChecked(true);
            } else {
                for (int i = 0; i < mFilterTags.size(); i++) {
                    if (selectId == mFilterTags.get(i).getId()) {
                        mFilterTags.get(i).setChecked(true);
                    }
                }
            }
            // A new grid adapter is built on every bind, reading the same tag objects whose
            // checked flags Save later collects.
            mGridView.setAdapter(new FilterGridAdapter(mContext, mFilterTags));
        }


    }

}
