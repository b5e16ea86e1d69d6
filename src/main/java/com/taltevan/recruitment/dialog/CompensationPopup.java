/*
 * Shows salary options in a three-column grid inside a partial-shadow popup and reports the tapped
 * option to a listener. The constructor only stores context, data and listener; onCreate finds the
 * RecyclerView, builds the adapter lazily through getRightAdapter, binds the list and installs the
 * real click handler. A tap marks only the tapped entry as selected in the caller's list, then
 * passes its position, id and displayed text to the listener.
 */
package com.taltevan.recruitment.dialog;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.adapter.CompensationAdapter;
import com.taltevan.recruitment.entity.SalaryBean;

import java.util.List;

public class CompensationPopup extends PartShadowPopupView {
    private List<SalaryBean> dataList;
    private RecyclerView rv_compensation;
    private Context mContext;
    private CompensationPopup.OnTabSelectedListener listener;
    private int touch = 0;

    public CompensationPopup(Context context, List<SalaryBean> dataList, CompensationPopup.OnTabSelectedListener listener) {
        super(context);
        this.mContext = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_compensation_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        rv_compensation = findViewById(R.id.rv_compensation);

        //绑定数据源
        getRightAdapter().setNewData(dataList);
        //右侧列表
        getRightAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is exclusive: every flag is rewritten, e.g. tapping position 2 of 4
                // leaves false, false, true, false. The flags live on the caller's beans, so they
                // persist in the list passed in.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(i).setTOUCH_TYPE(true);
                    } else {
                        dataList.get(i).setTOUCH_TYPE(false);
                    }
                }
                // The name comes from the bound cell's text view rather than from the bean.
                listener.onSelected(position, dataList.get(position).getId(), ((TextView) adapter.getViewByPosition(position, R.id.tv_profession_left)).getText().toString());
            }
        });
    }

    private CompensationAdapter professionRightAdapter;

    /**
     * Created and bound once; later calls return the same adapter.
     */
    private CompensationAdapter getRightAdapter() {
        if (professionRightAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            rv_compensation.setLayoutManager(gridLayoutManager);
            rv_compensation.setHasFixedSize(true);
            rv_compensation.setNestedScrollingEnabled(false);

            professionRightAdapter = new CompensationAdapter();
            professionRightAdapter.bindToRecyclerView(rv_compensation);
            professionRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
        return professionRightAdapter;
    }

    public interface OnTabSelectedListener {
        void onSelected(int position, int id, String positionName);
    }
}
