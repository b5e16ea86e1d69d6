/*
 * Shows the course items of one course type in a two-column grid and opens a course details screen
 * when an item is tapped; the type comes from the arguments under COURSE_TYPE. The first page is
 * fetched once by lazyLoad. Load-more completion is reported to the host activity, which the code
 * casts to XbShopAct, so the fragment only works inside that activity. getData keeps a local list
 * of fetched records next to the adapter data. A "refresh" event on the event bus reloads page
 * one, gated by the count flag.
 */
package com.solladex.lorvivo.ui.activity.home.fragment.xb;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.xb.CourseItemListData;
import com.solladex.lorvivo.entity.home.xb.RecordsBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.xb.XbCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbShopAct;
import com.solladex.lorvivo.ui.adapter.home.XbShopAdapter;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XbShopFragment extends BaseLazyFragment {

    /**
     * Argument key for the course type; it is read with getInt, so a missing key gives 0.
     */
    public static final String COURSE_TYPE = "course_type";
    @BindView(R.id.rv_xb_details)
    RecyclerView rvXbDetails;
    private XbShopAdapter mXbShopAdapter;
    private int mPage = 1;
    private int mCourseType = 0;
    private boolean isFirstLoad = true;
    /**
     * Mirror of the loaded records used for click lookups; it is cleared on page 1 and extended on
     * every successful page.
     */
    private List<RecordsBean> list = new ArrayList<>();
    /**
     * While true, a "refresh" event reloads page one and clears this flag; clicking an item sets
     * it again. While false, a non-empty first page replaces the adapter data instead of being appended.
     */
    private boolean  count = true;


    @Override
    public void finishCreateView(Bundle state) {
        // Throws if no arguments bundle was set.
        mCourseType = getArguments().getInt(COURSE_TYPE);
        initRv();
    }

    private void initRv() {
        mXbShopAdapter = new XbShopAdapter(R.layout.item_xb_center_course, new ArrayList<>());
        rvXbDetails.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvXbDetails.setAdapter(mXbShopAdapter);
        mXbShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the local list, not the adapter, so the list must
                // hold the same records in the same order as the adapter.
                RecordsBean recordsBean = list.get(position);
                // The host activity supplies the getXbMoney value that goes to the details screen;
                // setting count again lets the next "refresh" event reload.
                startActivity(XbCourseDetailsAct.getIntent(mContext,((XbShopAct)getActivity()).getXbMoney(),recordsBean));
                count= true;
            }
        });
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (isVisible && isFirstLoad) {
            getData(false);
            isFirstLoad = false;
        }
    }

    /**
     * 获取课程列表
     *
     * @param isLoadMore true to load the next page, false to reload the first page
     */
    public void getData(boolean isLoadMore) {
        // A reload always requests page 1; from page 2, a load-more requests page 3.
        mPage = isLoadMore ? mPage + 1 : 1;
        Map<String, String> map = new HashMap<>();
        map.put("courseId", mCourseType + "");
        map.put("pageCurrent", mPage + "");
        map.put("pageSize", "10");
        // state is always sent as 1, and pageSize is fixed at 10.
        map.put("state", 1 + "");
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getCourseItemListData(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<CourseItemListData>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // Only load-more failures are undone: the page steps back and the host's
                        // spinner stops. A failed first page leaves the screen as it was.
                        if (isLoadMore){
                            mPage--;
                            ((XbShopAct)getActivity()).finishLoadMore();
                        }
                    }

                    @Override
                    protected void onSuccess(CourseItemListData courseItemListData) {
                        if (null != courseItemListData) {
                            // On page 1 the mirror list is emptied first so it restarts with this
                            // response; later pages only add to it.
                            if (mPage==1&&null!=list&&list.size()>0){
                                list.clear();
                            }
                            list.addAll(courseItemListData.getRecords());
                            if (courseItemListData.getRecords().size() > 0) {
                                // A non-empty page is appended through refresh when count is true
                                // or the page is 2 or later. A first page loaded after a refresh
                                // event, with count false, replaces the adapter data instead and
                                // touches neither the footer nor the host's spinner.
                                if (count || mPage > 1){
                                    refresh(true, courseItemListData.getRecords());
                                }else {
                                    mXbShopAdapter.setNewData(courseItemListData.getRecords());
                                }
                            } else {
                                // An empty page, first or later, shows the no-data footer and
                                // stops the host's spinner.
                                refresh(false, courseItemListData.getRecords());
                            }
                        }
                    }
                }));
    }


    /**
     * An empty page adds the no-data footer; a
     * non-empty one appends and removes the footer.
     */
    private void refresh(boolean hasRecords, List<RecordsBean> courseItemListBean) {
        if (!hasRecords) {
            mXbShopAdapter.setFooterView(View.inflate(mContext, R.layout.item_nodata_toast, null));
        } else {
            mXbShopAdapter.addData(courseItemListBean);
            mXbShopAdapter.removeAllFooterView();
        }
        ((XbShopAct)getActivity()).finishLoadMore();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent eventMessage) { //刷新数据
       // mPage is set to 1 here even though getData(false) resets it too; count is cleared before
       // the fetch, so later events do nothing until an item is tapped.
       if ("refresh".equals(eventMessage.getEventType())){
           if (count){
               mPage = 1;
               count= false;
               getData(false);
           }
       }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xb_shop;
    }
}
