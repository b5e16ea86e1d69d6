/*
 * Shows a two-column picker inside a partial-shadow popup: the left list holds the
 * ProvinceAndCityBean entries passed in, and the right two-column grid holds the children of one
 * of them. onCreate first shows the entry that is already flagged, or else the first one. After
 * that, a left click swaps the grid, and a right click flags the chosen child and passes its id
 * and area name to the listener. Selection lives in the touch index and in the TOUCH_TYPE flags of
 * the caller's own beans.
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
import com.taltevan.recruitment.adapter.ProfessionLeftAdapter;
import com.taltevan.recruitment.adapter.ProfessionRightAdapter;
import com.taltevan.recruitment.entity.ProvinceAndCityBean;

import java.util.ArrayList;
import java.util.List;

public class RegionPopup extends PartShadowPopupView {

    /**
     * Index of the left entry whose children fill the grid; set when a flagged entry is restored
     * and on each left click, then read by the right-click handler.
     */
    private int touch;

    private ProfessionLeftAdapter professionLeftAdapter;
    private ProfessionRightAdapter professionRightAdapter;

    private RecyclerView rvLeft;
    private RecyclerView rvRight;

    private Context mContext;
    private List<ProvinceAndCityBean> dataList;
    private OnTabSelectedListener listener;

    public RegionPopup(Context context, List<ProvinceAndCityBean> dataList, OnTabSelectedListener listener) {
        super(context);
        this.mContext = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // The inflated layout must contain views with ids rv_left and rv_right, which onCreate
        // looks up.
        return R.layout.view_two_tier_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both views must be assigned before any getLeftAdapter or getRightAdapter call, because
        // those lazily configure these RecyclerViews.
        rvLeft = findViewById(R.id.rv_left);
        rvRight = findViewById(R.id.rv_right);

        // With isEvent true, the passed 0 is used only when no left entry is already flagged.
        setListData(0, true);

        getLeftAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                touch = position;
                setListData(position, false);
            }
        });

        getRightAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clears every child flag in every group and sets only the clicked one, so at most
                // one child in the whole list stays flagged; position indexes into group touch.
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < dataList.get(i).getList().size(); j++) {
                        if (i == touch && j == position) {
                            dataList.get(i).getList().get(j).setTOUCH_TYPE(true);
                        } else {
                            dataList.get(i).getList().get(j).setTOUCH_TYPE(false);
                        }
                    }
                }

                listener.onSelected(
                        position,
                        dataList.get(touch).getList().get(position).getId(),
                        dataList.get(touch).getList().get(position).getAreaName()
                );
            }
        });
    }

    public void setListData(int position, boolean isEvent) {
        if (isEvent) {
            // The last flagged entry wins: with entries 0..2 and entry 2 flagged, touch and
            // position become 2 and the grid shows entry 2's children.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isTOUCH_TYPE()) {
                    touch = i;
                    position = i;
                }
            }
        }

        // Leaves exactly one left entry flagged, the one at position, which must be a valid index
        // into dataList.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).setTOUCH_TYPE(true);
            } else {
                dataList.get(i).setTOUCH_TYPE(false);
            }
        }
        getLeftAdapter().setNewData(dataList);

        // The grid gets a new list holding the same child objects, so flags set on them also show
        // through dataList.
        List<ProvinceAndCityBean.ListBean> rightData = new ArrayList<>();
        for (int i = 0; i < dataList.get(position).getList().size(); i++) {
            rightData.add(dataList.get(position).getList().get(i));
        }
        getRightAdapter().setNewData(rightData);

    }

    //左侧列表
    private ProfessionLeftAdapter getLeftAdapter() {
        // Created on the first call and reused afterwards, using a vertical, non-reversed linear
        // layout.
        if (professionLeftAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvLeft.setLayoutManager(linearLayoutManager);
            rvLeft.setHasFixedSize(true);
            rvLeft.setNestedScrollingEnabled(false);
            professionLeftAdapter = new ProfessionLeftAdapter();
            professionLeftAdapter.bindToRecyclerView(rvLeft);
            professionLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        return professionLeftAdapter;
    }

    //右侧列表
    private ProfessionRightAdapter getRightAdapter() {
        // Created on the first call and reused afterwards, laying children out two per row.
        if (professionRightAdapter == null) {
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
            rvRight.setLayoutManager(linearLayoutManager);
            rvRight.setHasFixedSize(true);
            rvRight.setNestedScrollingEnabled(false);
            professionRightAdapter = new ProfessionRightAdapter();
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
        /**
         * position is the child's index inside the current group; cityId and area come from that
         * child's getId and getAreaName.
         */
        void onSelected(int position, int cityId, String area);
    }
}
