/*
 * Shows the user's interview records in a paged, pull-to-refresh list filtered by one of five
 * status tabs, and lets the user answer an interview invitation from a popup. Tab changes,
 * pull-down, pull-up and the status page's reload all go through getInterviewListData, which sends
 * page, size, tab type and user id to the presenter. The presenter answers through
 * getDeliverRecordListSuc or getDeliverRecordListFail, and both read the shared mPageIndex to
 * decide whether to replace the list, append to it, or show an empty, error or end-of-list state.
 * Tapping a row whose job state is 0 fetches popup data, and the popup's choices update the
 * interview, start navigation or open the dialer.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalMineView;
import com.solladex.lorvivo.ui.activity.work.pop.AcceptInterviewPopupWindow;
import com.solladex.lorvivo.ui.activity.work.pop.BottomListPopupWindow;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.MineInterviewRecordAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.InterviewWindowsBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.loadsir.ErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.taltevan.loadsir.LoadingCallback;
import com.taltevan.loadsir.NetWorkErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalMinePresenter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.MapUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineInterviewRecordActivity
        extends BaseEmploymentActivity<PersonalMinePresenter>
        implements IPersonalMineView {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rg_interview_state)
    RadioGroup rgInterviewState;
    //  状态栏管理
    protected LoadService mLoadService;
    /**
     * Page number of the last request sent. A fresh load resets it to 1 and load-more increments
     * it, and both result handlers read it to decide how to show the response.
     */
    private int mPageIndex = 1;
    /**
     * Rows per request; the first-page check against 10 in the success handler matches this value.
     */
    private final int mPageSize = 10;
    //  当前Tab选择状态
    private int mInterviewState = 1;
    //  RecyclerView
    private MineInterviewRecordAdapter mAdapter;
    //  选择的列表项
    private JobPositionInfo mSelectBean;

    /**
     * The presenter gets this activity as its view, so its results come back through the
     * getDeliverRecordList and getInterviewWindows callbacks below.
     */
    @Override
    protected PersonalMinePresenter initPresenter() {
        return new PersonalMinePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.mine_interview_record_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order below matters: initListener creates mLoadService, which the response handlers
        // use, so it has to run before the first getInterviewListData call.
        tvTitle.setText("我的面试");
        //  初始化Rv
        initRv();
        //  初始化监听器
        initListener();
        //  获取面试列表数据
        getInterviewListData(false);
    }

    /**
     * 初始化Rv
     */
    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows arrive only through notifyChangeData or addData in the success
        // handler.
        mAdapter = new MineInterviewRecordAdapter(this, new ArrayList<>());
        rvList.setAdapter(mAdapter);
        //  按钮点击监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child-button taps and whole-row taps take the same path, so both open the invitation
            // popup for the tapped position.
            getInterviewWindowData(position);
        });
        //  点击监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            getInterviewWindowData(position);
        });
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        //  注册状态栏点击事件
        mLoadService = LoadSir.getDefault().register(smartRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Tapping an empty or error status page shows the loading page and reloads page 1
                // of the current tab.
                mLoadService.showCallback(LoadingCallback.class);
                getInterviewListData(false);
            }
        });
        //  返回
        tvBack.setOnClickListener(v -> {
            finish();
        });
        //  单选监听
        rgInterviewState.setOnCheckedChangeListener((group, checkedId) -> {
            // Each radio id maps to a type value from 1 to 5, which is sent as the request's type
            // parameter; an unknown id leaves the tab unchanged.
            switch (checkedId) {
                case R.id.rb_to_be_accepted:
                    selectRadioButtom(1);
                    break;
                case R.id.rb_to_be_interviewed:
                    selectRadioButtom(2);
                    break;
                case R.id.rb_rejected:
                    selectRadioButtom(3);
                    break;
                case R.id.rb_over:
                    selectRadioButtom(4);
                    break;
                case R.id.rb_succeeded:
                    selectRadioButtom(5);
                    break;
            }
        });
        //  刷新
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always restarts at page 1.
                getInterviewListData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up asks for the next page; for example, after page 2 is shown it requests
                // pageNum 3.
                getInterviewListData(true);
            }
        });
    }

    /**
     * 选择Tab
     */
    private void selectRadioButtom(int position) {
        // Checking the current tab again does nothing, so no duplicate request is sent; a new tab
        // loads page 1 of that type.
        if (mInterviewState == position) return;
        mInterviewState = position;
        getInterviewListData(false);
    }


    /**
     * 获取面试列表数据
     */
    private void getInterviewListData(boolean isLoadMore) {
        // Example: with mPageIndex at 2, load-more sends pageNum 3, while any fresh load sends 1.
        // The index changes before the response comes back, so the handlers see the page that was
        // requested.
        mPageIndex = isLoadMore ? mPageIndex + 1 : 1;
        Map<String, Integer> params = new HashMap<>();
        params.put("pageNum", mPageIndex);
        params.put("pageSize", mPageSize);
        params.put("type", mInterviewState);
        // The list is requested for the user id held in the local cache.
        params.put("userId", ACacheUtil.getInstance().getUserId());
        Log.d("TAG", "getInterviewListData: "+ACacheUtil.getInstance().getUserId());
        mPresenter.getInterviewRecordList(params);
    }

    /**
     * 获取面试列表数据成功
     */
    @Override
    public void getDeliverRecordListSuc(JobPositionPage data) {
        // Load-more is turned back on after every success, so an earlier end-of-list state does
        // not carry over; the branches below may switch it off again.
        smartRefresh.setEnableLoadMore(true);
        finishRefresh(smartRefresh);
        mLoadService.showSuccess();
        // An empty row list shows the empty page on page 1, or an end-of-list footer with
        // load-more off on later pages.
        if (StringUtils.isListEmpty(data.getRows())) {
            if (mPageIndex == 1) {
                mLoadService.showCallback(EmptyCallback.class);
            } else {
                mAdapter.addFooterView(View.inflate(mContext, R.layout.list_nodata_footview, null));
                smartRefresh.setEnableLoadMore(false);
            }
        } else {
            // Later pages are appended, and the first page replaces the whole list.
            if (mPageIndex > 1) {
                mAdapter.addData(data.getRows());
            } else {
                // A first page shorter than 10 rows means there are no more pages. For example, 7
                // rows turns load-more off, while exactly 10 leaves it on, and the next empty page
                // then adds the end-of-list footer.
                if (data.getRows().size() < 10) {
                    smartRefresh.setEnableLoadMore(false);
                }
                // Clearing footers here removes an end-of-list footer left over from an earlier
                // list, such as another tab.
                mAdapter.removeAllFooterView();
                mAdapter.notifyChangeData(data.getRows());
                mLoadService.showSuccess();
            }
        }
    }

    /**
     * 获取面试列表数据失败
     */
    @Override
    public void getDeliverRecordListFail(String msg, int code, boolean isNetWork) {
        // The refresh animation ends on every failure before the error state is shown.
        finishRefresh(smartRefresh);
        // Network failures replace the list with the network-error page, and tapping that page
        // reloads from page 1.
        if (isNetWork) {
            mLoadService.showSuccess();
            mLoadService.showCallback(NetWorkErrorCallback.class);
        } else {
            // Code 102 is handled like an empty row list: the empty page on page 1, or an
            // end-of-list footer with load-more off on later pages.
            if (code == 102) {
                if (mPageIndex == 1) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mAdapter.addFooterView(View.inflate(mContext, R.layout.list_nodata_footview, null));
                    smartRefresh.setEnableLoadMore(false);
                }
            } else {
                // Any other code shows the message and then the error page.
                showToast(msg);
                mLoadService.showCallback(ErrorCallback.class);
            }
        }
    }

    /**
     * 获取面试弹窗但数据
     */
    private void getInterviewWindowData(int pos) {
        // Stores the tapped row so the popup callback, which arrives later, knows which interview
        // it acts on.
        mSelectBean = mAdapter.getData().get(pos);
        // Only rows with job state 0 open the popup; taps on rows in any other state are ignored.
        switch (mSelectBean.getJobState()) {
            case 0:
                // The request is sent only when MyUtils.isFastClick() returns true.
                if (MyUtils.isFastClick()){
                    // The result arrives in getInterviewWindowsSuc.
                    mPresenter.getInterviewWindow(mSelectBean.getId(), ACacheUtil.getInstance().getUserId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取面试弹窗但数据成功
     */
    @Override
    public void getInterviewWindowsSuc(InterviewWindowsBean bean) {
        //  弹窗
        AcceptInterviewPopupWindow popupWindow = new AcceptInterviewPopupWindow(mContext, bean, mSelectBean.getWillState());
        // The popup reports a type code. Codes 1 and 2 send flag 0 and 1 to updataInterviewState
        // for the stored row, 3 starts navigation to the job location, and 5 dials the popup's
        // phone number; any other code does nothing.
        popupWindow.setOnConfirmClick(type -> {
            switch (type) {
                case 1: //  拒接面试
                    updataInterviewState(mSelectBean.getId(), 0);
                    break;
                case 2: //  接受面试
                    updataInterviewState(mSelectBean.getId(), 1);
                    break;
                case 3: //  导航
                    // Only map apps found installed, checked by package name, are offered, and
                    // they are listed in a fixed order.
                    List<String> mapsName = new ArrayList<>();
                    if (CommonUtils.isAvilible(mContext, "com.baidu.BaiduMap")) {
                        mapsName.add("百度地图");
                    }
                    if (CommonUtils.isAvilible(mContext, "com.autonavi.minimap")) {
                        mapsName.add("高德地图");
                    }
                    // If neither app is installed, a toast is shown and no chooser opens.
                    if (mapsName.size() == 0) {
                        Toast.makeText(mContext, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(mContext, "", mapsName, false);
                    //  Dialog监听
                    bottomListPopupWindow.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
                        @Override
                        public void onSelected(int position) {
                            // The label is matched rather than the position, because the position
                            // indexes mapsName and its contents depend on which apps are
                            // installed; with only the second app installed, for example, position
                            // 0 holds that app's label.
                            switch (mapsName.get(position)) {
                                case "百度地图":
                                    // The start point is 0, 0 with a null name, and the
                                    // destination is the popup's latitude, longitude and location
                                    // text.
                                    MapUtil.openBaiDuNavi(mContext, 0, 0, null,
                                            Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()),
                                            bean.getPostLocation());
                                    break;
                                case "高德地图":
                                    MapUtil.openGaoDeNavi(mContext, 0, 0, null,
                                            Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()),
                                            bean.getPostLocation());
                                    break;
                            }
                        }
                    });
                    new XPopup.Builder(mContext).asCustom(bottomListPopupWindow).show();
                    break;
                case 5: //  打电话
                    callCompanyPhone(bean.getPhone());
                    break;
            }
        });

        // Shows the invitation popup; the confirm listener above runs when the user makes a
        // choice.
        new XPopup.Builder(mContext).asCustom(popupWindow).show();
    }

    /**
     * 打电话
     */
    public void callCompanyPhone(String phoneCall) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL); // android.intent.action.DIAL
        Uri data = Uri.parse("tel:" + phoneCall);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 获取电话号码
     */
    @SuppressLint("CheckResult")
    public void getCompanyPhone(int jobId, int companyId) {

        // Fetches the phone number for a job and company and dials it. An empty result shows a
        // toast instead, and any failure shows a retry toast.
        HttpManager.getPersonalApi()
                .queryJobPhone(jobId, companyId)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String msg, int code, boolean isNetWork) {
                        showToast("获取电话失败，请重试！");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (StringUtils.isEmpty(data)) {
                            showToast("暂无联系电话");
                            return;
                        }
                        callCompanyPhone(data);
                    }
                });
    }

    /**
     * 修改面试状态
     */
    @SuppressLint("CheckResult")
    public void updataInterviewState(int positionId, int flag) {
        // Both values are sent as strings: id is the stored row's id, and flag is 0 or 1, as
        // chosen by the popup listener.
        Map<String, String> map = new HashMap<>();
        map.put("id", positionId + "");
        map.put("flag", flag + "");

        HttpManager.getPersonalApi()
                .updateInterviewState(map)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onFail(String msg, int code, boolean isNetWork) {
                        showToast(msg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The flag decides which confirmation toast appears.
                        if (flag == 0) {
                            Toast.makeText(mContext, "您已拒绝面试", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "您已接受面试", Toast.LENGTH_SHORT).show();
                        }
                        // autoRefresh triggers the refresh listener, which reloads page 1 so the
                        // changed record shows its new state.
                        smartRefresh.autoRefresh();
                    }
                });
    }
}
