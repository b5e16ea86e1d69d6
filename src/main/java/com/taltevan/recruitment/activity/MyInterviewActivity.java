/*
 * Lists the current user's interview invitations in pages of ten, with pull-to-refresh starting
 * again from page 1 and load-more appending the next page. getInterviewData drives every load and
 * tracks the page in mPage; the list adapter is created on the first successful response. Tapping
 * a row fetches its detail and shows a popup whose buttons decline or accept the invitation
 * through upData, open an installed map app for directions, or open the dialer with the contact
 * number. Accepting or declining reloads the list from page 1 so the new state shows.
 */
package com.taltevan.recruitment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.adapter.InterviewAdapter;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.InterviewBean;
import com.taltevan.recruitment.entity.InterviewWindowsBean;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.widget.popup.AcceptInterviewPopupWindow;
import com.taltevan.recruitment.widget.popup.BottomListPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MyInterviewActivity extends BaseActivity {


    @BindView(R.id.rv_interview)
    RecyclerView rv_interview;
    @BindView(R.id.view_no_data_layout)
    LinearLayout view_no_data_layout;

    @BindView(R.id.tv_my_bottom_line)
    TextView tv_my_bottom_line;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private InterviewAdapter interviewAdapter;


    @Override
    protected int getResViewId() {
        return R.layout.activity_interview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.base_white, null));
        // Refresh and load-more both go through getInterviewData; the flag picks between
        // restarting at page 1 and asking for the next page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getInterviewData(true);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getInterviewData(false);

            }
        });

        // First load when the screen opens, handled like a refresh.
        getInterviewData(false);


    }

    /**
     * 页数
     */
    int mPage;

    /**
     * 加载面试邀约数据
     */
    private void getInterviewData(boolean isLoadMore) {
        // A refresh turns load-more back on, because reaching the end of the data or any failure
        // turns it off below, and restarts at page 1. Load-more increments first, so after pages 1
        // and 2 are shown the next request sends pageNum 3.
        if (!isLoadMore) {
            smartRefresh.setEnableLoadMore(true);
            mPage = 1;
        } else {
            mPage++;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("pageNum", mPage + "");//页码
        // Every request asks for 10 rows; a shorter page is not itself taken as the end, only
        // error code 102 below ends load-more.
        maps.put("pageSize", 10 + "");//每页个数
        maps.put("userId", RecruitmentConstant.JOB_USER_ID + "");//用户id
        HttpManager.getRecruitmentApi()
                .getInterview(maps)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<InterviewBean>() {
                    @Override
                    protected void onSuccess(@NotNull InterviewBean response) {
                        // The response is handled later than the request was made, and
                        // smartRefresh is checked for null because the bound field can be cleared
                        // by then.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                        // Any successful page restores the list and hides both the empty
                        // placeholder and the end-of-list line.
                        rv_interview.setVisibility(View.VISIBLE);
                        view_no_data_layout.setVisibility(View.GONE);
                        tv_my_bottom_line.setVisibility(View.GONE);
                        // Load-more appends the new rows after those already shown; a refresh
                        // replaces the whole list. The first call to getInterviewAdapter here also
                        // builds the adapter.
                        if (isLoadMore) {
                            getInterviewAdapter().addData(response.getRows());
                        } else {
                            getInterviewAdapter().setNewData(response.getRows());
                        }
                    }

                    @Override
                    protected void onFail(String msg, int errCode, boolean showToast) {

                        if (smartRefresh != null) {
                            // Error code 102 is handled as no more rows: on a refresh the empty
                            // placeholder replaces the list, on load-more the rows stay and the
                            // end-of-list line appears. Either way load-more stays off until the
                            // next refresh turns it back on.
                            if (errCode == 102) {
                                if (!isLoadMore) {
                                    rv_interview.setVisibility(View.GONE);
                                    view_no_data_layout.setVisibility(View.VISIBLE);
                                    tv_my_bottom_line.setVisibility(View.GONE);
                                } else {
                                    //空数据
                                    tv_my_bottom_line.setVisibility(View.VISIBLE);
                                }
                                smartRefresh.setEnableLoadMore(false);
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                            } else {
                                // Any other failure only stops the animations and turns load-more
                                // off; the rows already shown stay.
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                smartRefresh.setEnableLoadMore(false);
                            }
                        }

                    }

                });


    }

    /**
     * 面试列表适配器
     */
    private InterviewAdapter getInterviewAdapter() {
        // Created once and reused; the RecyclerView setup and the click listener below run only on
        // the first call.
        if (interviewAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rv_interview.setLayoutManager(layoutManager);
            rv_interview.setHasFixedSize(true);
            rv_interview.setNestedScrollingEnabled(false);
            // Starts with no data; rows arrive through setNewData or addData in getInterviewData.
            interviewAdapter = new InterviewAdapter(null);
            interviewAdapter.bindToRecyclerView(rv_interview);
            interviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InterviewBean.RowsBean bean = (InterviewBean.RowsBean) adapter.getData().get(position);
                    // Rows whose jobState is 0 do not react to taps.
                    if (bean.getJobState() == 0) {
                        return;
                    }
                    //获取时间戳，判断距离上一次点击小于500ms就不执行
                    if (isFastClick()) {
                        // A tap caught by isFastClick sends no request and opens no popup.
                        isTimeOut = System.currentTimeMillis();
                        return;
                    }
                    Log.d("daleita", "这里的id" + bean.getId());
                    Map<String, String> maps = new HashMap<>();
                    maps.put("id", bean.getId() + "");
                    maps.put("userId", RecruitmentConstant.JOB_USER_ID + "");
                    // Each tap that passes the checks above fetches the invitation detail; the
                    // popup is built only once it arrives, and a failed request shows nothing.
                    HttpManager.getRecruitmentApi()
                            .getInterviewWindow(maps)
                            .compose(RxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<InterviewWindowsBean>() {
                                @Override
                                protected void onFail(String msg, int errCode, boolean showToast) {
                                }

                                @Override
                                protected void onSuccess(@NotNull InterviewWindowsBean response) {
                                    AcceptInterviewPopupWindow acceptInterviewPopupWindow;
                                    if (bean.getState() == 1) {
                                        acceptInterviewPopupWindow = new AcceptInterviewPopupWindow(mContext, response, bean.getState());
                                    } else {
                                        acceptInterviewPopupWindow = new AcceptInterviewPopupWindow(mContext, response, bean.getState());
                                    }
                                    acceptInterviewPopupWindow.setOnConfirmClick(new AcceptInterviewPopupWindow.OnConfirmClick() {
                                        @Override
                                        public void onClick(int type) {
                                            // Popup button codes: 1 declines and 2 accepts, sent
                                            // to upData as flag 0 and 1; 3 opens map navigation
                                            // and 5 opens the dialer; any other code does nothing
                                            // here.
                                            switch (type) {
                                                case 1:
                                                    //拒接邀约
                                                    upData(bean.getId(), 0);
                                                    break;

                                                case 2:
                                                    //接受邀约
                                                    upData(bean.getId(), 1);
                                                    break;

                                                case 3:
                                                    // Only map apps found installed, by package name,
                                                    // are offered, and their labels serve as keys for
                                                    // the choice below. With neither installed a toast
                                                    // is shown and no list opens.
                                                    List<String> arrays = new ArrayList<>();
                                                    //这里说明是用户点击面试地址的导航
                                                    if (isAvilible(mContext, "com.baidu.BaiduMap"))//传入指定应用包名
                                                        arrays.add("百度地图");
                                                    if (isAvilible(mContext, "com.autonavi.minimap"))//传入指定应用包名
                                                        arrays.add("高德地图");
                                                    if (arrays.size() == 0) {
                                                        Toast.makeText(mContext, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }

                                                    BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(mContext, "", arrays, false);
                                                    bottomListPopupWindow.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
                                                        @Override
                                                        public void onSelected(int position) {
                                                            // The chosen label, not its index, picks the app, so
                                                            // the order in which labels were added does not
                                                            // matter.
                                                            String s = arrays.get(position);
                                                            switch (s) {
                                                                case "百度地图":
                                                                    // Asks this app for a driving route to the
                                                                    // interview's latitude and longitude, labelled with
                                                                    // its location text, in that app's URI format.
                                                                    Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:" + response.getLat() + "," + response.getLng() + "|name:" + response.getPostLocation() + "&mode=driving");
                                                                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, mUri));
                                                                    break;
                                                                case "高德地图":
                                                                    // Same destination, coordinates and location text in
                                                                    // the other app's URI format.
                                                                    Uri uri2 = Uri.parse("amapuri://route/plan/?dlat=" + response.getLat() + "&dlon=" + response.getLng() + "&dname=" + response.getPostLocation() + "&dev=0&t=0");
                                                                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri2));
                                                                    break;
                                                            }
                                                        }
                                                    });
                                                    new XPopup.Builder(mContext)
                                                            .asCustom(bottomListPopupWindow)
                                                            .show();
                                                    break;


                                                case 5:
                                                    //拨打电话
                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                    // ACTION_DIAL only opens the dialer with the number
                                                    // filled in; the user still places the call, so no
                                                    // call permission is needed.
                                                    intent.setData(Uri.parse("tel:" + response.getPhone()));
                                                    startActivity(intent);
                                                    break;
                                            }

                                        }
                                    });
                                    new XPopup.Builder(mContext)
                                            .asCustom(acceptInterviewPopupWindow)
                                            .show();
                                }

                            });

                }
            });
        }
        return interviewAdapter;
    }

    /**
     * Static, so the 500 ms window is shared by every instance of this screen in the process and
     * survives leaving and reopening it.
     */
    private static long lastClickTime;
    private long isTimeOut;

    /**
     * 判断两次点击的间隔
     */
    public synchronized static boolean isFastClick() {
        // Only a click that is let through moves lastClickTime. Example: taps at 1000, 1300 and
        // 1600 ms; 1300 is 300 ms after 1000 and is dropped, 1600 is 600 ms after 1000 and passes,
        // becoming the new reference.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


    /**
     * 检查手机上否安装了指定的软件
     */
    private boolean isAvilible(Context context, String packageName) {

        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            // The whole installed list is fetched on every call, and navigation calls this once
            // per map app, so each navigation tap queries the package manager twice.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    /**
     * Sends the new invitation state, flag 0 to decline and 1 to accept. On success a matching
     * toast is shown and the list reloads from page 1; a failure is ignored and the list keeps
     * showing the old state.
     */
    public void upData(int id, int flag) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id + "");
        maps.put("flag", flag + "");
        HttpManager.getRecruitmentApi().updateInterviewState(maps)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(@NotNull String response) {
                        Log.d("daleita", "没成功吗");
                        if (flag == 0) {
                            Toast.makeText(mContext, "您已拒绝面试", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "您已接受面试", Toast.LENGTH_SHORT).show();
                        }
                        //刷新列表
                        getInterviewData(false);
                    }

                    @Override
                    protected void onFail(String msg, int errCode, boolean showToast) {

                    }

                });
    }


    /**
     * Only the back button is bound here; it closes the screen.
     */
    @OnClick(R.id.question_answers_back)
    void Clicked(View view) {
        if (view.getId() == R.id.question_answers_back) {
            finish();
        }
    }
}
