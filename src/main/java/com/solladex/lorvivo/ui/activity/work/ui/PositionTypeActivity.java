/*
 * Lets the user pick a position type, from a two-level catalogue or by search, and returns it as
 * the selectPosition extra. The left list shows categories. The right list shows the subgroups of
 * the highlighted category, each with its positions as tags. Tapping a tag or a search result sets
 * RESULT_OK and closes. Both adapters are built over list fields that are filled in place once the
 * presenter's position list arrives, and LoadSir wraps load_layout to show empty or error states
 * with a reload.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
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

public class PositionTypeActivity extends BaseEmploymentActivity<PersonalHomePresenter> implements IPersonalHomeView {
    @BindView(R.id.trades_categories_left_recyclerview)
    RecyclerView trades_categories_left_recyclerview;
    @BindView(R.id.trades_categories_right_recyclerview)
    RecyclerView trades_categories_right_recyclerview;
    @BindView(R.id.tv_course_details_title)
    TextView tv_course_details_title;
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
    private BaseRecycleAdapter leftAdapter;
    private BaseRecycleAdapter rightAdapter;
    /**
     * Backs leftAdapter. The adapter was given this object, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<PositionListBean> mIndustryList = new ArrayList<>();
    /**
     * Backs rightAdapter and holds the subgroups of one category, copied from mIndustryList.
     */
    private List<PositionListBean.ListBean> listBeans = new ArrayList<>();
    private LoadService mLoadService;
    /**
     * Index of the highlighted left row. It starts at 0, matching the first category whose
     * subgroups getPositionListSuccess loads.
     */
    private int currentPositon;

    @Override
    protected PersonalHomePresenter initPresenter() {
        return new PersonalHomePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_trades_categories;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_course_details_title.setText("职位类别");
        search_input.setHint("搜索职位名称");
        trades_categories_left_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new BaseRecycleAdapter<PositionListBean>(R.layout.left_item, mIndustryList) {
            @Override
            protected void convert(BaseViewHolder helper, PositionListBean item) {
                RTextView itemLeftLine = helper.getView(R.id.item_left_line);
                TextView itemLeftName = helper.getView(R.id.item_left_name);
                itemLeftName.setText(item.getPositionName());
                // Each bind recomputes the highlight from currentPositon, so notifying the whole
                // adapter after a click moves the line and blue text to the tapped row and resets
                // every other row.
                if (helper.getLayoutPosition() == currentPositon) {
                    itemLeftLine.setVisibility(View.VISIBLE);
                    itemLeftName.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                } else {
                    itemLeftLine.setVisibility(View.GONE);
                    itemLeftName.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                }
                itemLeftName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: the index is updated and listBeans refilled before either
                        // adapter is notified, so the rebinds see the new category. The right list
                        // is then scrolled back to its first subgroup.
                        currentPositon = helper.getLayoutPosition();
                        listBeans.clear();
                        listBeans.addAll(mIndustryList.get(currentPositon).getList());
                        notifyDataSetChanged();
                        rightAdapter.notifyDataSetChanged();
                        trades_categories_right_recyclerview.scrollToPosition(0);
                    }
                });
            }
        };
        trades_categories_left_recyclerview.setAdapter(leftAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        trades_categories_right_recyclerview.setLayoutManager(mLinearLayoutManager);

        rightAdapter = new BaseRecycleAdapter<PositionListBean.ListBean>(R.layout.right_item, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, PositionListBean.ListBean item) {
                helper.setText(R.id.item_right_title, item.getPositionName());
                TagFlowLayout tagFlowLayout = helper.getView(R.id.item_right_tagLayout);
                // Each subgroup row gets a new TagAdapter over its own positions. A tag's view is
                // the RTextView taken from the inflated item_right_tag layout.
                tagFlowLayout.setAdapter(new TagAdapter<PositionListBean.ListBean.ListBeanX>(item.getList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, PositionListBean.ListBean.ListBeanX textInfosBean) {
                        LayoutInflater from = LayoutInflater.from(mContext);
                        View view = from.inflate(R.layout.item_right_tag, null);
                        RTextView right_tag = view.findViewById(R.id.item_right_tag);
                        right_tag.setText(textInfosBean.getPositionName());
                        return right_tag;
                    }
                });
                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Intent intent = new Intent();
                        // The chosen position object travels in the Intent, so its type must be
                        // Serializable or Parcelable for putExtra to accept it.
                        intent.putExtra("selectPosition", item.getList().get(position));
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                        return false;
                    }
                });
            }
        };
        trades_categories_right_recyclerview.setAdapter(rightAdapter);
        // The reload listener registered next repeats this same request when the user taps the
        // error or empty page.
        mPresenter.getPositionList();
        mLoadService = LoadSir.getDefault().register(load_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getPositionList();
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
                // Same rules as the city search. An empty box restores load_layout and hides the
                // results, and one character changes nothing. Two or more characters trigger
                // searchPosition and hide both layouts until searchPositionSuccess shows the list.
                if (StringUtils.isEmpty(s)) {
                    search_delete.setVisibility(View.GONE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.VISIBLE);
                } else if (s.length() >= 2) {
                    mPresenter.searchPosition(s.toString().trim());
                    search_delete.setVisibility(View.VISIBLE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.trades_categories_back, R.id.search_delete})
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.trades_categories_back:
                finish();
                break;
            // Clearing the text runs the watcher's empty branch, which restores the catalogue
            // view.
            case R.id.search_delete:
                search_input.setText("");
                break;
        }
    }

    @Override
    public void getPositionListSuccess(List<PositionListBean> list) {
        // Needs at least one category, since the first category's subgroups are copied into
        // listBeans at once to match currentPositon's starting value of 0.
        mLoadService.showSuccess();
        mIndustryList.clear();
        mIndustryList.addAll(list);
        listBeans.addAll(mIndustryList.get(0).getList());
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPositionListFailure(String desc, int status, boolean isSessionError) {
        // Status 102 is treated as no data and shown with EmptyCallback before showSuccess is
        // called. Any other status shows ErrorCallback, whose reload calls getPositionList again.
        if (status == 102) {//暂无数据
            mLoadService.showCallback(EmptyCallback.class);
            mLoadService.showSuccess();
        } else {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void searchPositionSuccess(List<PositionListBean.ListBean.ListBeanX> quickInfoList) {
        search_quick_layout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        search_quick_rv.setLayoutManager(layoutManager);
        BaseRecycleAdapter<PositionListBean.ListBean.ListBeanX> adapter = new BaseRecycleAdapter<PositionListBean.ListBean.ListBeanX>(R.layout.quick_job_search_item, quickInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, PositionListBean.ListBean.ListBeanX item) {
                TextView textName = helper.getView(R.id.item_quick_search_name);
                textName.setText(item.getPositionName());
            }
        };
        search_quick_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                intent.putExtra("selectPosition", quickInfoList.get(i));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void searchPositionFailure(String desc, int status, boolean isSessionError) {

    }
}
