/*
 * Shows a paged list of detail records for one type in a SmartRefreshLayout; the type comes from
 * the fragment arguments under "type". The first page is requested once, when lazyLoad finds the
 * fragment visible. Later pages come from the load-more gesture or the LoadingHelper retry, and
 * both go through getData(true). getData builds a parameter map, encrypts it and subscribes to the
 * API, and onSuccess hands the records to getLoadRefresh, which replaces or extends the adapter
 * data. The page counter is shared state: it is advanced before each request and stepped back on a
 * general failure.
 */
package com.solladex.lorvivo.ui.activity.home.fragment.xb;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.home.XBDetailData;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.home.XbDetailsAdapter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lorvivo.greendao.entity.User;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XbDetailsFragment extends BaseLazyFragment {


    @BindView(R.id.rv_xb_details)
    RecyclerView rvXbDetails;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private XbDetailsAdapter mDetailsAdapter;
    private LoadingHelper lohelper;
    /**
     * Page last requested, 1-based; it is changed before the request is sent, not after it
     * succeeds.
     */
    private int page = 1;
    @BindView(R.id.load_view)
    LinearLayout loadView;
    private int mType = 1;
    /**
     * Lets lazyLoad fetch the first page only on the first visible callback; after that, loads
     * come from load-more or retry.
     */
    private boolean isFirstLoad = true;


    @Override
    public void finishCreateView(Bundle state) {
        // Throws if the fragment has no arguments bundle; a missing "type" key gives 0.
        mType = getArguments().getInt("type");

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(true);
            }
        });

        lohelper = new LoadingHelper(getActivity(), loadView);
        // Retry also calls getData(true): after a failed first page the counter has gone from 1 to
        // 0, so the retry asks for page 1 again.
        lohelper.setListener(() -> getData(true));
        initRv();
    }

    private void initRv() {
        // mType is set in finishCreateView before this call, so the adapter gets the argument
        // value; the list starts empty until getLoadRefresh fills it.
        mDetailsAdapter = new XbDetailsAdapter(R.layout.item_xb_details, mType, new ArrayList<>());
        rvXbDetails.setLayoutManager(new LinearLayoutManager(mContext));
        rvXbDetails.setAdapter(mDetailsAdapter);
    }

    @Override
    protected void lazyLoad() { //使用懒加载
        super.lazyLoad();
        if (isVisible && isFirstLoad) {
            getData(false);
            isFirstLoad = false;
        }
    }

    private void getData(boolean isLoadMore) {
        // For example, with page at 3 a load-more sends 4, while a call with false always goes
        // back to 1.
        page = isLoadMore ? page + 1 : 1;
        // getAccount must return a user here, since getId is called on it without a check.
        User account = ACacheUtil.getInstance().getAccount();
        Map<String, String> map = new HashMap();
        map.put("userId", account.getId() + "");
        map.put("type", mType + "");
        map.put("pageCurrent", String.valueOf(page));
        // Every value is sent as a string, and the page size is fixed at 10 records.
        map.put("pageSize", "10");
        // The plain map goes through the encryption helper before the call, and handleResult is
        // composed in before the subscriber sees the response.
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getXBDetailData(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<XBDetailData>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // Status 102 is handled as no data, not as an error. On the first page it
                        // turns load-more off and shows the empty view. On a later page it only
                        // stops the spinner and leaves page advanced.
                        if (status == 102) {
                            if (!isLoadMore) {
                                smartRefresh.setEnableLoadMore(false);
                                lohelper.showEmptyData("暂无兑换");
                            } else {
                                smartRefresh.finishLoadMore();
                            }
                        } else {
                            // Any other failure steps page back by one so the next load-more or
                            // retry asks for the same page; a failed page 4 leaves page at 3.
                            // Nothing is rolled back when smartRefresh is null.
                            if (smartRefresh != null) {
                                page--;
                                smartRefresh.finishLoadMore();
                                lohelper.showError();
                            }
                        }

                    }

                    @Override
                    protected void onSuccess(XBDetailData xbDetailData) {
                        // A later page is appended and the first page replaces the adapter's list;
                        // an empty later page or a missing response only stops the spinner.
                        if (null != xbDetailData && (!isLoadMore || xbDetailData.getRecords().size() > 0)) getLoadRefresh(isLoadMore, xbDetailData);
                        else {
                            lohelper.hideLoading(View.GONE);
                            if (smartRefresh != null) smartRefresh.finishLoadMore();
                        }
                    }
                }));
    }


    /**
     * Called from onSuccess with a non-null response; for the first page the records may still be
     * empty.
     */
    private void getLoadRefresh(boolean isLoadMore, XBDetailData xbDetailData) {
        lohelper.hideLoading(View.GONE);
        // The first page replaces the adapter data and drops older rows, while later pages are
        // appended in arrival order.
        if (!isLoadMore) {
            mDetailsAdapter.setNewData(xbDetailData.getRecords());
        } else {
            mDetailsAdapter.addData(xbDetailData.getRecords());
        }
        // The spinner is stopped here as well, so each success path ends the load-more state.
        if (smartRefresh != null)
            smartRefresh.finishLoadMore();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xb_details;
    }

}
