/*
 * Shows a two-pane picker with provinces in a RecyclerView on the left and the chosen province's
 * cities as tags on the right, then hands the picked pair back to the caller. The presenter's
 * success callback fills mIndustryList and mListBeans, the two lists both adapters read. Tapping a
 * province changes currentPositon and refills mListBeans in place. Tapping a city returns both
 * beans as result extras with RESULT_OK and finishes. A LoadSir service over load_layout shows
 * error or empty states, and its reload runs the same query again.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalHomeView;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ProvinceAndCityBean;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.loadsir.ErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalHomePresenter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CityWorkSelectActivity extends BaseEmploymentActivity<PersonalHomePresenter> implements IPersonalHomeView {
    @BindView(R.id.trades_categories_left_recyclerview)
    RecyclerView trades_categories_left_recyclerview;
    @BindView(R.id.selet_city_taglayout)
    TagFlowLayout rightLayout;
    @BindView(R.id.load_layout)
    LinearLayout load_layout;
    @BindView(R.id.tv_course_details_title)
    TextView tv_course_details_title;
    private LoadService mLoadService;
    private BaseRecycleAdapter leftAdapter;
    private TagAdapter<ProvinceAndCityBean.ListBean> tagAdapter;
    /**
     * Index into mIndustryList of the highlighted province. It starts at 0, matching the success
     * callback, which shows the first province's cities. Both the row binder and the city tag
     * click read it.
     */
    private int currentPositon;
    private List<ProvinceAndCityBean> mIndustryList = new ArrayList<>();
    /**
     * Backing list of tagAdapter. It is only cleared and refilled, never reassigned, so the
     * adapter keeps seeing the same list object.
     */
    private List<ProvinceAndCityBean.ListBean> mListBeans = new ArrayList<>();
    private int dp15;

    @Override
    protected void initData(Bundle savedInstanceState) {
        dp15 = ScreenUtils.dip2px(mContext, 15);
        tv_course_details_title.setText("选择城市");
        trades_categories_left_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new BaseRecycleAdapter<ProvinceAndCityBean>(R.layout.left_item, mIndustryList) {
            @Override
            protected void convert(BaseViewHolder helper, ProvinceAndCityBean item) {
                RTextView item_left_line = helper.getView(R.id.item_left_line);
                TextView item_left_name = helper.getView(R.id.item_left_name);
                item_left_name.setText(item.getAreaName());
                // Each rebind compares the row's position with currentPositon, so exactly one row
                // shows the blue text and the visible marker line.
                if (helper.getLayoutPosition() == currentPositon) {
                    item_left_line.setVisibility(View.VISIBLE);
                    item_left_name.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                } else {
                    item_left_line.setVisibility(View.GONE);
                    item_left_name.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                }
                // Tapping row 3 sets currentPositon to 3 and rebinds every row so the old
                // highlight is cleared. It then swaps mListBeans for
                // mIndustryList.get(3).getList(), and the tag layout is refreshed to show those
                // cities.
                item_left_name.setOnClickListener(v -> {
                    currentPositon = helper.getLayoutPosition();
                    notifyDataSetChanged();
                    mListBeans.clear();
                    mListBeans.addAll(mIndustryList.get(currentPositon).getList());
                    tagAdapter.notifyDataChanged();
                });
            }
        };
        trades_categories_left_recyclerview.setAdapter(leftAdapter);
        // The adapter wraps mListBeans, so after an in-place change only notifyDataChanged is
        // needed to rebuild the tags.
        tagAdapter = new TagAdapter<ProvinceAndCityBean.ListBean>(mListBeans) {
            @Override
            public View getView(FlowLayout parent, int position, ProvinceAndCityBean.ListBean o) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_right_tag, null);
                RTextView tag = view.findViewById(R.id.item_right_tag);
                tag.setText(o.getAreaName());
                return tag;
            }
        };
        rightLayout.setAdapter(tagAdapter);
        rightLayout.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent();
            // These putExtra calls compile only if the bean types are Serializable or Parcelable.
            // The province is read through currentPositon, so it always matches the city list on
            // screen.
            intent.putExtra("province", mIndustryList.get(currentPositon));
            intent.putExtra("city", mListBeans.get(position));
            setResult(RESULT_OK, intent);
            finish();
            return false;
        });

        // The first query starts before LoadSir registers. A reload from the error view calls the
        // same presenter method again.
        mPresenter.queryProvinceAndCity();
        //注册数据加载核心类
        mLoadService = LoadSir.getDefault().register( load_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.queryProvinceAndCity();
            }
        });
    }


    @Override
    protected PersonalHomePresenter initPresenter() {
        return new PersonalHomePresenter(this);
    }

    @Override
    public void getProvinceAndCitySuccess(List<ProvinceAndCityBean> list) {
        // Replaces both lists and shows the first province's cities. An empty list makes get(0)
        // throw IndexOutOfBoundsException.
        mLoadService.showSuccess();
        mIndustryList.clear();
        mIndustryList.addAll(list);
        mListBeans.clear();
        mListBeans.addAll(mIndustryList.get(0).getList());

        leftAdapter.notifyDataSetChanged();
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void getProvinceAndCityFailure(String message, int code, boolean isCache) {
        // Code 102 switches to the empty callback and then straight back to the content layout.
        // Any other code shows the error callback, whose reload runs the query again.
        if (code == 102) {
            mLoadService.showCallback(EmptyCallback.class);
            mLoadService.showSuccess();
        } else {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_select_city;
    }

    /**
     * Only the back view is bound to this handler, so the id check always passes when it is called
     * through the binding.
     */
    @OnClick({R.id.trades_categories_back})
    void onViewClicked(View view) {
        if (view.getId() == R.id.trades_categories_back) {
            finish();
        }
    }
}
