/*
 * An attached XPopup that lists fixed report reasons in a vertical RecyclerView. onCreate finds
 * the list, then initData loads the reasons into the adapter that getAdapter creates on first use.
 * Tapping any reason shows a success toast and closes the popup, without passing the chosen reason
 * anywhere.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.adapter.video.ReportAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

public class ReportPop extends AttachPopupView {

    private Context mContext;

    private boolean isMid;

    private RecyclerView recyclerView;

    private ReportAdapter reportAdapter;

    public ReportPop(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Builds the adapter lazily and configures the RecyclerView only once. It dereferences
     * recyclerView, so it must not run before onCreate has found that view.
     */
    protected ReportAdapter getAdapter() {
        if (reportAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // The adapter is created with no data; initData supplies the list later through
            // setNewData.
            reportAdapter = new ReportAdapter(mContext, null);
            reportAdapter.bindToRecyclerView(recyclerView);
            reportAdapter.setOnItemClickListener((adapter, view, i) -> {
                ToastUtils.showShort("举报成功");
                dismiss();
            });
        }
        return reportAdapter;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must be assigned before initData runs, since getAdapter uses it straight away.
        recyclerView = findViewById(R.id.report_ry);
        initData();
    }

    private void initData() {
        List<String> list = new ArrayList<String>();
        list.add("非法政治内容");
        list.add("低俗色情内容");
        list.add("违法违禁(毒品/动植物/赌博/管制药、械/军警相关等)");
        list.add("不良行为《抽烟、喝酒、纹身等)");
        list.add("危险行为");
        list.add("出售假冒商品");
        list.add("引导线下转账交易");
        getAdapter().setNewData(list);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_report_pop;
    }

}
