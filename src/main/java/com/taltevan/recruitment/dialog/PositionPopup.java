/*
 * Runs a two-level picker: a vertical list of categories on the left and a two-column grid of the
 * chosen category's positions on the right. setListData redraws both sides for one category and
 * records its index in touch, which the right-side click handler then uses to find whose children
 * were tapped. Selection lives in TOUCH_TYPE flags on the caller's beans, so opening again with
 * the same list brings back the last left choice. A right-side tap clears every child flag in all
 * categories, sets one, and reports that position's id and name.
 */
package com.taltevan.recruitment.dialog;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.adapter.PositionLeftAdapter;
import com.taltevan.recruitment.adapter.PositionRightAdapter;
import com.taltevan.recruitment.entity.PositionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级联动弹框
 */
public class PositionPopup extends PartShadowPopupView {

    private List<PositionListBean> dataList;

    private RecyclerView rvLeft, rvRight;
    private Context mContext;

    private PositionPopup.OnTabSelectedListener listener;

    public PositionPopup(Context context, List<PositionListBean> dataList,PositionPopup.OnTabSelectedListener listener) {
        super(context);
        this.mContext = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_two_tier_popup;
    }

    /**
     * Index of the category whose children are on the right; it must match the right list because
     * the right click handler reads dataList.get(touch).
     */
    private int touch = 0;

    @Override
    protected void onCreate() {
        super.onCreate();

        rvLeft = findViewById(R.id.rv_left);
        rvRight = findViewById(R.id.rv_right);

        // On open, a category already flagged overrides index 0; with none flagged the first is
        // shown. dataList must be non-empty, since the chosen index is read.
        setListData(0,true);

        //左部列表
        getLeftAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Set before setListData so later right-side taps look in the newly chosen
                // category.
                touch = position;
                setListData(position,false);
            }
        });
        //右侧列表
        getRightAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears children in every category, not just the shown one, so at most one child
                // is selected overall; e.g. touch 1 and position 0 flag only the first child of
                // the second category.
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < dataList.get(i).getList().size(); j++) {
                        if (i == touch && j == position){
                            dataList.get(i).getList().get(j).setTOUCH_TYPE(true);
                        }else {
                            dataList.get(i).getList().get(j).setTOUCH_TYPE(false);
                        }
                    }
                }
                // position is the index within the current category, not across all categories.
                listener.onSelected(position,dataList.get(touch).getList().get(position).getPositionId(),dataList.get(touch).getList().get(position).getPositionName());
            }
        });
    }

    public void setListData(int position,boolean isTouchType){
        if (isTouchType){
            // Without a break the last flagged category wins; flags at 1 and 3 select 3.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isTOUCH_TYPE()){
                    touch = i;
                    position = i;
                }
            }
        }
        // Makes the left flags exclusive to the chosen index, which the left adapter paints with a
        // grey background.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position){
                dataList.get(i).setTOUCH_TYPE(true);
            }else {
                dataList.get(i).setTOUCH_TYPE(false);
            }
        }
        //绑定数据源
        getLeftAdapter().setNewData(dataList);

        //右侧
        List<PositionListBean.ListBean> rightList = new ArrayList<>();
        // Copies the children into a new list, but the beans are the same objects, so flags set by
        // the right handler show in dataList.
        for (int i = 0;i<dataList.get(position).getList().size();i++){

            rightList.add(dataList.get(position).getList().get(i));
        }
        //绑定右边数据源
        getRightAdapter().setNewData(rightList);

    }

    private PositionLeftAdapter professionLeftAdapter;
    private PositionRightAdapter professionRightAdapter;

    /**
     * Built once on first use, which must follow the rvLeft lookup in onCreate; the empty listener
     * is replaced there.
     */
    private PositionLeftAdapter getLeftAdapter() {
        if (professionLeftAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rvLeft.setLayoutManager(linearLayoutManager);
            rvLeft.setHasFixedSize(true);
            rvLeft.setNestedScrollingEnabled(false);

            professionLeftAdapter = new PositionLeftAdapter();
            professionLeftAdapter.bindToRecyclerView(rvLeft);
            professionLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
        return professionLeftAdapter;
    }

    /**
     * Same lazy pattern as the left adapter, using a two-column grid on rvRight.
     */
    private PositionRightAdapter getRightAdapter() {
        if (professionRightAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
            rvRight.setLayoutManager(gridLayoutManager);
            rvRight.setHasFixedSize(true);
            rvRight.setNestedScrollingEnabled(false);

            professionRightAdapter = new PositionRightAdapter();
            professionRightAdapter.bindToRecyclerView(rvRight);
            professionRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
        return professionRightAdapter;
    }

    public interface OnTabSelectedListener {
        void onSelected(int position,int positionId,String positionName);
    }
}
