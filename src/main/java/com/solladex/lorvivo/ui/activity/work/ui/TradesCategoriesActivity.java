/*
 * Lets the user pick an industry sub-category and returns it to the calling screen as a result.
 * Two lists share mIndustryList: the left one shows top-level names, and the right one shows each
 * top-level entry with its children as tags. currentPositon links the two lists, so tapping on the
 * left scrolls the right list and scrolling the right list moves the left highlight. The presenter
 * loads the data through getIndustryList and searches through searchIndustry, and answers through
 * the success and failure callbacks below. A child picked from the tags or from the quick search
 * results is wrapped in a checked SearchFilterTag and returned under "selectIndustry" with
 * RESULT_OK, and the screen then finishes.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalHomeView;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IndustryTypeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterTag;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.loadsir.ErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalHomePresenter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.taltevan.util.StringUtils;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TradesCategoriesActivity extends BaseEmploymentActivity<PersonalHomePresenter> implements IPersonalHomeView {
    @BindView(R.id.trades_categories_left_recyclerview)
    RecyclerView trades_categories_left_recyclerview;
    @BindView(R.id.trades_categories_right_recyclerview)
    RecyclerView trades_categories_right_recyclerview;
    @BindView(R.id.load_layout)
    LinearLayout load_layout;
    @BindView(R.id.search_quick_layout)
    LinearLayout search_quick_layout;
    @BindView(R.id.search_quick_rv)
    RecyclerView search_quick_rv;
    @BindView(R.id.search_input)
    EditText search_input;
    @BindView(R.id.search_delete)
    ImageView search_delete;
    /**
     * Both adapters hold this same list instance, so getIndustryListSuccess changes it in place
     * rather than replacing it.
     */
    private List<IndustryTypeBean> mIndustryList = new ArrayList<>();
    private BaseRecycleAdapter leftAdapter;
    private BaseRecycleAdapter rightAdapter;
    private LoadService mLoadService;
    /**
     * Index of the top-level entry that is highlighted on the left; set by left taps and by
     * scrolling the right list.
     */
    private int currentPositon;

    @Override
    protected void initData(Bundle state) {

        /*
         * 左侧视图
         */
        trades_categories_left_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new BaseRecycleAdapter<IndustryTypeBean>(R.layout.left_item, mIndustryList) {

            @Override
            protected void convert(BaseViewHolder helper, IndustryTypeBean item) {
                RTextView left_line = helper.getView(R.id.item_left_line);
                TextView left_name = helper.getView(R.id.item_left_name);
                left_name.setText(item.getName());

                // Views are recycled, so each bind sets both branches: only the row at
                // currentPositon gets the visible line and blue text.
                if (helper.getLayoutPosition() == currentPositon) {
                    left_line.setVisibility(View.VISIBLE);
                    left_name.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                } else {
                    left_line.setVisibility(View.GONE);
                    left_name.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                }

                left_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the row's position at tap time, then rebinds every row so the
                        // highlight moves.
                        currentPositon = helper.getLayoutPosition();
                        notifyDataSetChanged();
                        trades_categories_right_recyclerview.scrollToPosition(currentPositon);
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) trades_categories_right_recyclerview.getLayoutManager());
                        // Aligns the chosen section to the top of the right list, which plain
                        // scrollToPosition does not do. The scroll listener then sets
                        // currentPositon from the first visible row, which is the same index
                        // unless the list is too near its end to align it.
                        layoutManager.scrollToPositionWithOffset(currentPositon, 0);
                    }
                });

            }
        };
        trades_categories_left_recyclerview.setAdapter(leftAdapter);


        /*
         * 右侧视图
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        trades_categories_right_recyclerview.setLayoutManager(layoutManager);
        // Each right row shows a top-level name and a flow of tags for its children; a new
        // TagAdapter is built on every bind.
        rightAdapter = new BaseRecycleAdapter<IndustryTypeBean>(R.layout.right_item, mIndustryList) {
            @Override
            protected void convert(BaseViewHolder helper, IndustryTypeBean item) {
                helper.setText(R.id.item_right_title, item.getName());
                TagFlowLayout item_right_tagLayout = helper.getView(R.id.item_right_tagLayout);
                TagAdapter<IndustryTypeBean.ChildListBean> mTagAdapter = new TagAdapter<IndustryTypeBean.ChildListBean>(item.getChildList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, IndustryTypeBean.ChildListBean dataInfo) {
                        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                        View view = layoutInflater.inflate(R.layout.item_right_tag, null);
                        RTextView right_tag = view.findViewById(R.id.item_right_tag);
                        right_tag.setText(dataInfo.getName());
                        // The tag view returned is the inner text view, not the inflated root.
                        return right_tag;
                    }

                };

                item_right_tagLayout.setAdapter(mTagAdapter);

                item_right_tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The tag position indexes this row's own child list.
                        IndustryTypeBean.ChildListBean mIndustryTypeBean = item.getChildList().get(position);

                        Intent intent = new Intent();

                        SearchFilterTag mIndustrSearchFilterTagyTypeBean = new SearchFilterTag();
                        mIndustrSearchFilterTagyTypeBean.setChecked(true);
                        mIndustrSearchFilterTagyTypeBean.setName(mIndustryTypeBean.getName());
                        mIndustrSearchFilterTagyTypeBean.setId(mIndustryTypeBean.getId());
                        mIndustrSearchFilterTagyTypeBean.setSuperId("industryId");

                        intent.putExtra("selectIndustry", mIndustrSearchFilterTagyTypeBean);
                        setResult(RESULT_OK, intent);
                        // Returns the chosen tag in the same shape as the quick-search path below,
                        // then closes the screen.
                        finish();
                        return false;
                    }
                });

            }
        };
        trades_categories_right_recyclerview.setAdapter(rightAdapter);

        //设置右侧列表滑动监听
        trades_categories_right_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //找到第一个可见的Item在所有Item中的索引, 就等于左边应该选中Item的索引
                currentPositon = layoutManager.findFirstVisibleItemPosition();
                trades_categories_left_recyclerview.scrollToPosition(currentPositon);
                // Rebinds every left row to move the highlight on each scroll event.
                leftAdapter.notifyDataSetChanged();
            }
        });

        mPresenter.getIndustryList();

        // Wraps load_layout so the empty and error views replace the category lists; reload
        // requests the list again.
        mLoadService = LoadSir.getDefault()
                .register(load_layout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        mPresenter.getIndustryList();
                    }
                });

        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text hides the quick results and the clear icon and brings back the
                // category lists.
                if (StringUtils.isEmpty(editable)) {
                    search_delete.setVisibility(View.GONE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.VISIBLE);
                } else {
                    // A single character changes nothing. From 2 characters on, each edit starts a
                    // new search with the trimmed text, e.g. "ab " searches "ab".
                    if (editable.length() >= 2) {
                        mPresenter.searchIndustry(editable.toString().trim());
                        search_delete.setVisibility(View.VISIBLE);
                        // The quick layout stays hidden until searchIndustrySuccess shows it, and
                        // the category lists stay hidden too.
                        search_quick_layout.setVisibility(View.GONE);
                        load_layout.setVisibility(View.GONE);
                    }
                }

            }
        });


    }

    @Override
    protected PersonalHomePresenter initPresenter() {
        return new PersonalHomePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_trades_categories;
    }

    /**
     * Clearing the text fires afterTextChanged with empty input, which restores the category
     * lists.
     */
    @OnClick({R.id.search_delete, R.id.trades_categories_back})
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.trades_categories_back:
                finish();
                break;

            case R.id.search_delete:
                search_input.setText("");
                break;
        }
    }

    @Override
    public void getIndustryListSuccess(List<IndustryTypeBean> industryTypeBeanList) {
        mLoadService.showSuccess();
        // Changes the shared list in place so both adapters see the new data.
        mIndustryList.clear();
        mIndustryList.addAll(industryTypeBeanList);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIndustryListFailure(String NetError, int code, boolean NetWork) {

        // Code 102 is handled apart from other failures; any other code shows the error view,
        // whose reload calls getIndustryList again.
        if (code == 102) {
            mLoadService.showCallback(EmptyCallback.class);
            mLoadService.showSuccess();
        } else {
            mLoadService.showCallback(ErrorCallback.class);
        }

    }

    @Override
    public void searchIndustrySuccess(List<IndustryTypeBean.ChildListBean> quickInfoList) {
        // Every result builds a new layout manager and adapter over the returned list.
        search_quick_layout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        search_quick_rv.setLayoutManager(layoutManager);
        BaseRecycleAdapter<IndustryTypeBean.ChildListBean> adapter = new BaseRecycleAdapter<IndustryTypeBean.ChildListBean>(R.layout.quick_job_search_item, quickInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, IndustryTypeBean.ChildListBean item) {
                TextView item_quick_search_name = helper.getView(R.id.item_quick_search_name);

                item_quick_search_name.setText(item.getName());
            }
        };
        search_quick_rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the list this adapter was built with.
                IndustryTypeBean.ChildListBean mIndustryTypeBean = quickInfoList.get(position);

                Intent intent = new Intent();

                SearchFilterTag mIndustrSearchFilterTagyTypeBean = new SearchFilterTag();
                mIndustrSearchFilterTagyTypeBean.setChecked(true);
                mIndustrSearchFilterTagyTypeBean.setName(mIndustryTypeBean.getName());
                mIndustrSearchFilterTagyTypeBean.setId(mIndustryTypeBean.getId());
                mIndustrSearchFilterTagyTypeBean.setSuperId("industryId");

                intent.putExtra("selectIndustry", mIndustrSearchFilterTagyTypeBean);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }

    /**
     * A failure changes nothing, so while the query has 2 or more characters both the category
     * lists and the quick results stay hidden.
     */
    @Override
    public void searchIndustryFailure(String NetError, int code, boolean NetWork) {
    }
}
