/*
 * Shows a paged list of shop orders, requested with a type value of 2 and a keyword, above a grid
 * of four recommended books. Every trigger except load-more goes through
 * queryGetMajorProblemList(false): lazyLoad, onResume, pull-to-refresh, setKeyWord, the error-view
 * retry and the "REFRESH_MY_COURSE" event. Those calls reset mPage to 1 and replace the rows,
 * while load-more advances mPage and appends. Row actions arrive through the adapter's callback
 * interface: cancel and confirm post the refresh event that Event turns into a reload, and delete
 * removes the row locally. After each loaded page the order count goes to the optional
 * refreshStateNum callback.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.search.ShopOrderListBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalConfirmActivity;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopBooksRvAdapter;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBooksInfoBean;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopPaymentInfo;
import com.solladex.lorvivo.ui.adapter.home.MyIndentAdapter;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：商品订单页-未支付
 */

public class ShopOrderUnpaidFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {


    /**
     * These views are filled in by ShopOrderUnpaidFragment_ViewBinding and set back to null on
     * unbind, which is why asynchronous callbacks test mRefreshLayout for null before touching any
     * view.
     */
    @BindView(R.id.shop_order_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.shop_order_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.shop_order_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.shop_order_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_may_like)
    RecyclerView rv_may_like;
    @BindView(R.id.view_no_data_layout)
    LinearLayout view_no_data_layout;

    /**
     * Adapter for the recommendation grid, filled by getMayLikeData.
     */
    private ShopBooksRvAdapter booksRvAdapter;

    /**
     * One-based page of the most recent order request: set to 1 for a reload and incremented
     * before each load-more request.
     */
    private int mPage;
    /**
     * Sent as keyWord with every order request, including load-more pages; it starts empty and is
     * changed only by setKeyWord.
     */
    private String mKeyWord = "";
    /**
     * Optional listener for the order count; every call site checks it for null first.
     */
    private ShopOrderListFragment.refreshStateNum refreshStateNum;
    private MyIndentAdapter myIndentAdapter;

    @Override
    public void finishCreateView(Bundle state) {
        // Retry from the error view shows the loading state again and reloads the first page.
        loadingView.setErrorListener(v -> {
            loadingView.setShowLoading();
            queryGetMajorProblemList(false);
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        myIndentAdapter = new MyIndentAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(myIndentAdapter);
        // Rows of type 0 open course details with their Item. Other rows open the book detail
        // screen using the shop product id.
        myIndentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (myIndentAdapter.getData().get(position).getType() == 0) {
                Item items = myIndentAdapter.getData().get(position).getItems();
                int commentState = myIndentAdapter.getData().get(position).getCommentState();
                // Maps commentState onto ckItemState before the details screen opens: 0 becomes 1,
                // 1 becomes 2, and any other value leaves the item's state unchanged.
                if (commentState == 0) {
                    items.setCkItemState(1);
                } else if (commentState == 1) {
                    items.setCkItemState(2);
                }
                startActivity(new Intent(getActivity(), HomeCourseDetailsAct.class).putExtra("CItem", myIndentAdapter.getData().get(position).getItems()));
            } else {
                Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
                intent.putExtra("BookID", myIndentAdapter.getData().get(position).getShopProduct().getId());
                startActivity(intent);
            }
        });

        //猜你喜欢
        rv_may_like.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Starts with no data; setNewData in getMayLikeData supplies the rows.
        booksRvAdapter = new ShopBooksRvAdapter(R.layout.item_shop_books_info, null);
        rv_may_like.setAdapter(booksRvAdapter);
        booksRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
            intent.putExtra("BookID", booksRvAdapter.getData().get(position).getId());
            startActivity(intent);
        });

        // Server-side order actions triggered from buttons inside each order row.
        myIndentAdapter.setItemOnClickInterface(new MyIndentAdapter.ItemOnClickInterface() {
            @Override
            public void onCancel(int id) {
                // Cancel does not remove the row locally. On success it posts "REFRESH_MY_COURSE",
                // which Event handles by reloading page 1, so the list then reflects the server
                // state.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("orderId", id);
                CommonSubscriber<String> build = HttpManager.getCkApi()
                        .cancelThePayment(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                ToastUtils.showShort("操作失败:" + errorMsg);
                            }

                            @Override
                            protected void onSuccess(String cItemHashMap) {
                                // Skips the refresh when the views have already been unbound.
                                if (mRefreshLayout != null) {
                                    EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));
                                }
                            }
                        });
            }

            @Override
            public void onPay(int type, ShopOrderListBean.RecordsBean bean) {
                // Course orders (type 0) go to PersonalConfirmActivity with their items. Product
                // orders are turned into a ShopPaymentInfo for ShopPayConfirmActivity.
                if (bean.getType() == 0) {
                    startActivity(new Intent(getActivity(), PersonalConfirmActivity.class).putExtra("selItem", bean.getItems()));
                } else {
                    ShopOrderListBean.RecordsBean.shopProductBean shopProduct = bean.getShopProduct();
                    ShopPaymentInfo paymentInfo = new ShopPaymentInfo();
                    paymentInfo.setId(shopProduct.getId());
                    // The existing order id is carried over only when the callback's type argument
                    // is 0; any other value sends an empty order id.
                    paymentInfo.setOrderId(type == 0 ? bean.getOrderId() : "");
                    paymentInfo.setName(shopProduct.getName());
                    paymentInfo.setHint(shopProduct.getBriefIntroduction());
                    paymentInfo.setPrice(shopProduct.getDiscountPrice());
                    paymentInfo.setXbRebate(shopProduct.getDeduction());
                    // The head icon is set only when the product has at least one photo. The first
                    // photo's url is appended to a fixed base address.
                    if (shopProduct.getShopProductPhotoList() != null && shopProduct.getShopProductPhotoList().size() > 0)
                        paymentInfo.setHeadIcon("https://s1.shop-assets.example/" + shopProduct.getShopProductPhotoList().get(0).getUrl());

                    Intent intent = new Intent(mContext, ShopPayConfirmActivity.class);
                    intent.putExtra("PaymentInfo", paymentInfo);
                    startActivity(intent);
                }
            }

            @Override
            public void onDelete(int id, int position) {
                // Delete removes the row at the position passed with the click once the server
                // succeeds, without reloading the list or reporting a new count.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("orderId", id);
                CommonSubscriber<String> build = HttpManager.getCkApi()
                        .deleteOrder(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                ToastUtils.showShort("操作失败:" + errorMsg);

                            }

                            @Override
                            protected void onSuccess(String videoSolutionBean) {
                                if (mRefreshLayout != null && myIndentAdapter != null) {
                                    myIndentAdapter.remove(position);
                                }
                            }
                        });
            }

            @Override
            public void onConfirm(String orderID) {
                // Confirm sends the order id as a string. On success it shows a toast and posts
                // the same refresh event as cancel.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("orderId", orderID);
                CommonSubscriber<String> build = HttpManager.getCkApi()
                        .updateConfireState(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                ToastUtils.showShort("操作失败:" + errorMsg);

                            }

                            @Override
                            protected void onSuccess(String videoSolutionBean) {
                                if (mRefreshLayout != null) {
                                    ToastUtils.showShort("操作成功");
                                    EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so order changes made in screens
        // opened from here appear on return.
        queryGetMajorProblemList(false);
    }

    /**
     * isLoadMore false resets to page 1, turns load-more back on and replaces the rows; true
     * requests the next page and appends. For example, after two load-mores the request carries
     * pageCurrent 3 with pageSize 10.
     */
    private void queryGetMajorProblemList(boolean isLoadMore) {
        // Returns without a request once the views are unbound.
        if (mRefreshLayout == null) return;
        if (!isLoadMore) {
            mRefreshLayout.setEnableLoadMore(true);
            mPage = 1;
        } else {
            mPage++;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // courseId and type are fixed for every request. Only the keyword and page number vary.
        paramsMap.put("courseId", 490);
        paramsMap.put("type", 2);
        paramsMap.put("keyWord", mKeyWord);
        paramsMap.put("pageCurrent", mPage);
        paramsMap.put("pageSize", 10);
        CommonSubscriber<ShopOrderListBean> build = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getOrderListByType(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopOrderListBean>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        if (mRefreshLayout != null) {
                            // Status 102 is handled as "no records" rather than an error. On a
                            // first-page load it shows the empty layout and reports a count of 0.
                            // In both cases it stops load-more.
                            if (status == 102) {
                                if (!isLoadMore) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    view_no_data_layout.setVisibility(View.VISIBLE);
                                    nestedScrollView.scrollTo(0, 0);
                                }
                                mRefreshLayout.setEnableLoadMore(false);
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                loadingView.setVisibility(View.GONE);
                                if (!isLoadMore && refreshStateNum != null) refreshStateNum.refreshStateNum(0);
                            } else {
                                // Any other failure ends both spinners, turns off load-more and
                                // shows the error view, whose retry reloads page 1.
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                mRefreshLayout.setEnableLoadMore(false);
                                loadingView.setShowErrorView();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(ShopOrderListBean bean) {
                        if (mRefreshLayout != null) {
                            // Load-more stays enabled after a successful page and is turned off
                            // only in onFail. The end of the list is therefore reached when a page
                            // request fails, for example with status 102.
                            loadingView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            view_no_data_layout.setVisibility(View.GONE);
                            finishRefreshOrLoadMore(mRefreshLayout);
                            // Logs the state of each returned record.
                            for (ShopOrderListBean.RecordsBean recordsBean : bean.getRecords()) {
                                Log.d("TAG", "onSuccess: 未付款"+recordsBean.getState());
                            }
                            // A reload replaces all rows, while a load-more keeps the existing
                            // rows and adds the new page after them.
                            if (!isLoadMore) {
                                myIndentAdapter.setNewData(bean.getRecords());
                            } else {
                                myIndentAdapter.addData(bean.getRecords());
                            }
                            // Reports the server total after every successful page, load-more
                            // pages included.
                            if (refreshStateNum != null) refreshStateNum.refreshStateNum(bean.getTotal());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        queryGetMajorProblemList(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryGetMajorProblemList(false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingView.setShowLoading();
        queryGetMajorProblemList(false);
        getMayLikeData();

    }

    /**
     * 猜你喜欢
     */
    public void getMayLikeData() {
        // Always asks for the first page of four books, with a fixed courseId and zero or empty
        // filters.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("courseId", "490");
        paramsMap.put("keyWord", "");
        paramsMap.put("sort", 0);
        paramsMap.put("topOrDown", false);
        paramsMap.put("majorId", 0);
        paramsMap.put("subCourseId", 0);
        paramsMap.put("pageCurrent", 1);
        paramsMap.put("pageSize", 4); //推荐4个
        CommonSubscriber<ShopBooksInfoBean> build = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryShopBooksList(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopBooksInfoBean>() {
                    @Override
                    protected void onSuccess(ShopBooksInfoBean shopBooksInfoBean) {
                        // Replaces the grid rows. A failed request leaves the grid as it was,
                        // because onFail does nothing.
                        booksRvAdapter.setNewData(shopBooksInfoBean.getRecords());
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                    }
                });
    }

    /**
     * Stores the new keyword and reloads from page 1, so later load-more pages use the same
     * keyword.
     */
    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
        queryGetMajorProblemList(false);
    }

    /**
     * Despite the name, this stores the callback that receives the order count: the server total
     * on success, or 0 on status 102 for a first-page load.
     */
    public void setItemOnClickInterface(ShopOrderListFragment.refreshStateNum refreshStateNum) {
        this.refreshStateNum = refreshStateNum;
    }

    /**
     * Runs on the main thread and reacts only to events whose type is "REFRESH_MY_COURSE"; events
     * with a null type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventType() != null && messageEvent.getEventType().equals("REFRESH_MY_COURSE")) {
            //刷新我的课程
            queryGetMajorProblemList(false);
        }
    }

    /**
     * Layout inflated for this fragment; it must contain all six ids bound above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_order_list;
    }
}
