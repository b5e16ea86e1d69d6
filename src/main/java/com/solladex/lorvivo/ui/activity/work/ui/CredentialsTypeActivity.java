/*
 * Shows a two-pane picker of qualification certificate categories and returns the certificate the
 * user picks to the calling screen. initData wires a left list of category names and a right list
 * in which each category shows its certificates as tags. Both adapters read the same
 * mIndustryList, which the presenter's tree callback refills. The currentPositon field links the
 * panes: tapping a left name scrolls the right list to that section, and scrolling the right list
 * moves the left highlight. Typing two or more characters requests a quick search whose results
 * replace the panes, and choosing a tag or a search result sets an Intent result and finishes.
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
import com.solladex.lorvivo.ui.activity.work.ui.bean.CredentialsByTreeBean;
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

public class CredentialsTypeActivity extends BaseEmploymentActivity<PersonalHomePresenter> implements IPersonalHomeView {

    @BindView(R.id.trades_categories_left_recyclerview)
    RecyclerView trades_categories_left_recyclerview;       //左侧菜单View
    @BindView(R.id.trades_categories_right_recyclerview)
    RecyclerView trades_categories_right_recyclerview;       //右侧菜单View
    @BindView(R.id.load_layout)
    LinearLayout load_layout;
    @BindView(R.id.search_quick_layout)
    LinearLayout search_quick_layout;         //快捷搜索栏
    @BindView(R.id.search_quick_rv)
    RecyclerView search_quick_rv;             //快捷搜索结果列表
    @BindView(R.id.search_input)
    EditText search_input;                    //用户搜索输入框
    @BindView(R.id.search_delete)
    ImageView search_delete;                  //删除图标
    @BindView(R.id.tv_course_details_title)
    TextView tv_course_details_title;
    private BaseRecycleAdapter leftAdapter;                 //左侧列表适配器
    private BaseRecycleAdapter rightAdapter;                //右侧列表适配器

    /**
     * One list object is passed to both adapters. It is cleared and refilled in place rather than
     * replaced, so both adapters keep seeing the current data.
     */
    private List<CredentialsByTreeBean> mIndustryList = new ArrayList<>();                  //数据集合
    private LoadService mLoadService;
    /**
     * Index of the selected category, shared by the left highlight and the right scroll position.
     * It starts at 0, so the first category is highlighted before any tap or scroll.
     */
    private int currentPositon  ;                  //当前被选中的位置


    @Override
    protected void initData(Bundle mBundle) {

        tv_course_details_title.setText("资格证类别");
        search_input.setHint("搜索资格证名称");
        trades_categories_left_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //左侧适配器
        leftAdapter = new BaseRecycleAdapter<CredentialsByTreeBean>(R.layout.left_item, mIndustryList) {

            @Override
            protected void convert(BaseViewHolder helper, final CredentialsByTreeBean item) {

                RTextView itemLeftLine = helper.getView(R.id.item_left_line);
                TextView itemLeftName = helper.getView(R.id.item_left_name);

                itemLeftName.setText(item.getName());

                // Only the row whose layout position equals currentPositon gets the visible marker
                // line and the blue text. Every other row is explicitly reset, because recycled
                // rows would otherwise keep the styling they had before.
                if (helper.getLayoutPosition() == currentPositon) {
                    itemLeftLine.setVisibility(View.VISIBLE);
                    itemLeftName.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                } else {
                    itemLeftLine.setVisibility(View.GONE);
                    itemLeftName.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                }
                //点击滑动对应位置
                itemLeftName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping, say, the third name sets currentPositon to 2.
                        // notifyDataSetChanged rebinds every left row so the highlight moves, and
                        // the right list is then scrolled so section 2 starts at the top edge
                        // (offset 0), since scrollToPosition alone only brings the item somewhere
                        // into view.
                        currentPositon = helper.getLayoutPosition();
                        notifyDataSetChanged();
                        trades_categories_right_recyclerview.scrollToPosition(currentPositon);
                        LinearLayoutManager lm = (LinearLayoutManager) trades_categories_right_recyclerview.getLayoutManager();
                        lm.scrollToPositionWithOffset(currentPositon, 0);
                    }
                });
            }
        };
        trades_categories_left_recyclerview.setAdapter(leftAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        trades_categories_right_recyclerview.setLayoutManager(layoutManager);
        //右侧适配器
        rightAdapter = new BaseRecycleAdapter<CredentialsByTreeBean>(R.layout.right_item, mIndustryList) {

            @Override
            protected void convert(BaseViewHolder helper, final CredentialsByTreeBean item) {

                helper.setText(R.id.item_right_title, item.getName());

                TagFlowLayout mFlowLayout = helper.getView(R.id.item_right_tagLayout);
                //标签布局填充数据和设置点击效果
                mFlowLayout.setAdapter(new TagAdapter<CredentialsByTreeBean.JobCredentialsListBean>(item.getJobCredentialsList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, CredentialsByTreeBean.JobCredentialsListBean tag) {
                        // The tag layout is inflated without a parent, and only the RTextView
                        // inside it is returned as the tag view.
                        View rightView = LayoutInflater.from(mContext).inflate(R.layout.item_right_tag, null);
                        RTextView itemRightTag = rightView.findViewById(R.id.item_right_tag);
                        itemRightTag.setText(tag.getName());
                        return itemRightTag;
                    }
                });
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The result is a SearchFilterTag marked checked, carrying the
                        // certificate's name and id and the fixed super id "credentialsId". It is
                        // returned under the key "selectCredentials" with RESULT_OK, and then the
                        // activity finishes.
                        CredentialsByTreeBean.JobCredentialsListBean jobCredentialsListBean = item.getJobCredentialsList().get(position);
                        Intent intent=new Intent();
                        SearchFilterTag searchFilterTag = new SearchFilterTag();
                        searchFilterTag.setChecked(true);
                        searchFilterTag.setName(jobCredentialsListBean.getName());
                        searchFilterTag.setId(jobCredentialsListBean.getId());
                        searchFilterTag.setSuperId("credentialsId");
                        intent.putExtra("selectCredentials",searchFilterTag);
                        setResult(RESULT_OK,intent);
                        finish();
                        return false;
                    }
                });
            }
        };
        trades_categories_right_recyclerview.setAdapter(rightAdapter);
        //滚动监听，滚动时处理左侧栏对应位置
        trades_categories_right_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On any scroll of the right list, the first visible section becomes the
                // selection. The left list is scrolled to keep that row on screen and is fully
                // rebound so the highlight moves.
                currentPositon = layoutManager.findFirstVisibleItemPosition();
                trades_categories_left_recyclerview.scrollToPosition(currentPositon);
                leftAdapter.notifyDataSetChanged();
            }
        });

        // This is the first load request. The LoadSir registration wraps load_layout so that
        // success, empty and error states can be swapped in, and its reload action repeats the
        // same request.
        mPresenter.getCredentialsByTree();
        mLoadService = LoadSir.getDefault().register(load_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getCredentialsByTree();
            }
        });
        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, which is also reached when the delete icon clears the field, hides
                // the delete icon and the quick results and brings back the category panes.
                if (StringUtils.isEmpty(s)) {
                    search_delete.setVisibility(View.GONE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.VISIBLE);
                } else if (s.length() >= 2) { //搜索字符长度<2不发请求
                    mPresenter.quickCredentialsSearch(s.toString().trim());
                    search_delete.setVisibility(View.VISIBLE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_trades_categories;
    }

    @OnClick({R.id.trades_categories_back, R.id.search_delete})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trades_categories_back:
                finish();
                break;
            case R.id.search_delete:
                // Setting empty text goes through afterTextChanged, which restores the category
                // panes.
                search_input.setText("");
                break;
        }
    }

    @Override
    protected PersonalHomePresenter initPresenter() {
        return new PersonalHomePresenter(this);
    }

    @Override
    public void getCredentialsByTreeSuccess(List<CredentialsByTreeBean> list) {
        // The contents of the shared list are replaced and both adapters are notified, since each
        // was built over that same list object.
        mLoadService.showSuccess();
        mIndustryList.clear();
        mIndustryList.addAll(list);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCredentialsByTreeFailure(String msg, int errorCode, boolean isNetWorkError) {
        // Error code 102 takes the empty-state branch. Every other code shows the error callback,
        // whose reload re-requests the tree.
        if (errorCode == 102){
            mLoadService.showCallback(EmptyCallback.class);
            mLoadService.showSuccess();
        }else {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void quickCredentialsSearchSuccess(List<CredentialsByTreeBean.JobCredentialsListBean> quickInfoList) {
        /**
         *  显示结果列表
         */
        search_quick_layout.setVisibility(View.VISIBLE);
        // Each result set gets a new layout manager and adapter. The click handler reads from
        // quickInfoList by the clicked position and returns the same kind of result as a tag
        // click.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        search_quick_rv.setLayoutManager(mLinearLayoutManager);
        BaseRecycleAdapter<CredentialsByTreeBean.JobCredentialsListBean> mBaseRecycleAdapter = new BaseRecycleAdapter<CredentialsByTreeBean.JobCredentialsListBean>(R.layout.quick_job_search_item, quickInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, CredentialsByTreeBean.JobCredentialsListBean jobCredentialsListBean) {
                TextView itemQuickSearchName = helper.getView(R.id.item_quick_search_name);
                itemQuickSearchName.setText(jobCredentialsListBean.getName());
            }
        };
        search_quick_rv.setAdapter(mBaseRecycleAdapter);
        mBaseRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CredentialsByTreeBean.JobCredentialsListBean jobCredentialsListBean = quickInfoList.get(position);
                Intent intent=new Intent();
                SearchFilterTag searchFilterTag = new SearchFilterTag();
                searchFilterTag.setChecked(true);
                searchFilterTag.setName(jobCredentialsListBean.getName());
                searchFilterTag.setId(jobCredentialsListBean.getId());
                searchFilterTag.setSuperId("credentialsId");
                intent.putExtra("selectCredentials",searchFilterTag);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void quickCredentialsSearchFailure(String msg, int errorCode, boolean isNetWorkError) {

    }
}
