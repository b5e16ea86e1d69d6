/*
 * Loads a paged list of orders and shows four shop books in a grid beneath it. Every order load
 * goes through queryGetMajorProblemList: a first-page load sets currentPage to 1 and replaces the
 * list, and a load-more moves to the next page and appends to it. First-page loads are started by
 * lazyLoad, onResume, pull-to-refresh, setKeyWord, the error view's retry, successful cancel and
 * confirm actions, and the "REFRESH_MY_COURSE" event. The optional RefreshCommentNum listener is
 * told the total after each load. Network callbacks check mRefreshLayout for null because
 * unbinding the views sets the bound fields to null.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshLoadMoreListener so that the refresh layout calls onRefresh for a pull-down
 * and onLoadMore for a pull-up.
 */
public class ShopOrderCommentFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {
    /**
     * The generated binding class assigns these bound views and sets them to null in unbind, so
     * they are only usable between bind and unbind.
     */
    @BindView(R.id.shop_order_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.shop_order_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.shop_order_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_order_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_may_like)
    RecyclerView rv_may_like;

    @BindView(R.id.view_no_data_layout)
    LinearLayout view_no_data_layout;

    private MyIndentAdapter myIndentAdapter;
    private ShopBooksRvAdapter booksRvAdapter;
    /**
     * The 1-based page that was last requested. A first-page load sets it to 1 and each load-more
     * increases it by one before the request is sent.
     */
    private int currentPage;
    /**
     * Sent as keyWord with every order request. It starts empty and is replaced only through
     * setKeyWord.
     */
    private String mKeyWord = "";
    /**
     * Stays null until setItemOnClickInterface is called, so every use of it is null-checked.
     */
    private RefreshCommentNum commentNum;

    @Override
    public void finishCreateView(Bundle state) {

        // Retrying from the error view shows the loading state again and reloads from page 1.
        loadingView.setErrorListener(view -> {
            loadingView.setShowLoading();
            queryGetMajorProblemList(false);
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager2);
        myIndentAdapter = new MyIndentAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(myIndentAdapter);
        myIndentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Orders of type 0 open the course detail screen with their Item. A
                        // commentState of 0 sets ckItemState to 1, a commentState of 1 sets it to
                        // 2, and any other value leaves it as it is. Orders of any other type open
                        // the book detail screen with the shop product's id.
                        if (myIndentAdapter.getData().get(position).getType() == 0) {
                            Item items = myIndentAdapter.getData().get(position).getItems();
                            int commentState = myIndentAdapter.getData().get(position).getCommentState();
                            if (commentState == 0) {
                                items.setCkItemState(1);
                            } else if (commentState == 1) {
                                items.setCkItemState(2);
                            }
                            startActivity(new Intent(getActivity(), HomeCourseDetailsAct.class).putExtra("CItem", items));
                        } else {
                            Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
                            intent.putExtra("BookID", myIndentAdapter.getData().get(position).getShopProduct().getId());
                            startActivity(intent);
                        }
            }
        });

        // The grid has two columns. Its adapter starts with null data and is filled only by
        // getMayLikeData.
        rv_may_like.setLayoutManager(new GridLayoutManager(mContext, 2));
        booksRvAdapter = new ShopBooksRvAdapter(R.layout.item_shop_books_info, null);
        rv_may_like.setAdapter(booksRvAdapter);
        booksRvAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
            intent.putExtra("BookID", booksRvAdapter.getData().get(i).getId());
            startActivity(intent);
        });

        myIndentAdapter.setItemOnClickInterface(new MyIndentAdapter.ItemOnClickInterface() {
            @Override
            public void onCancel(int id) {
                // A successful cancel reloads page 1 so that the list shows the order's new state.
                // A failure shows a toast with the server's message.
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", id);
                HttpManager.getCkApi().cancelThePayment(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<String>() {

                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                ToastUtils.showShort("操作失败:" + errorMsg);
                            }

                            @Override
                            protected void onSuccess(String videoSolutionBean) {
                                queryGetMajorProblemList(false);
                            }
                        });
            }

            @Override
            public void onPay(int type, ShopOrderListBean.RecordsBean bean) {
                // Orders of type 0 go to the personal confirm screen with their Item. Other orders
                // build a ShopPaymentInfo from the shop product and open the pay confirm screen
                // with it.
                if (bean.getType() == 0) {
                    startActivity(new Intent(getActivity(), PersonalConfirmActivity.class).putExtra("selItem", bean.getItems()));
                } else {
                    ShopOrderListBean.RecordsBean.shopProductBean shopProduct = bean.getShopProduct();
                    ShopPaymentInfo paymentInfo = new ShopPaymentInfo();
                    paymentInfo.setId(shopProduct.getId());
                    // The order id is passed on only when the callback's type is 0. For example,
                    // type 0 with order id "A1" gives "A1", and any other type gives an empty
                    // string.
                    paymentInfo.setOrderId(type == 0 ? bean.getOrderId() : "");
                    paymentInfo.setName(shopProduct.getName());
                    paymentInfo.setHint(shopProduct.getBriefIntroduction());
                    paymentInfo.setPrice(shopProduct.getDiscountPrice());
                    paymentInfo.setXbRebate(shopProduct.getDeduction());
                    // The head icon is set only when the product has at least one photo. It is
                    // built from the first photo's url and a fixed host prefix; otherwise it is
                    // left unset.
                    if (shopProduct.getShopProductPhotoList() != null && shopProduct.getShopProductPhotoList().size() > 0)
                        paymentInfo.setHeadIcon("https://s1.images.example/" + shopProduct.getShopProductPhotoList().get(0).getUrl());
                    Intent goodsIntent = new Intent(mContext, ShopPayConfirmActivity.class);
                    goodsIntent.putExtra("PaymentInfo", paymentInfo);
                    startActivity(goodsIntent);
                }
            }

            @Override
            public void onDelete(int id, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", id);
                HttpManager.getCkApi().deleteOrder(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                ToastUtils.showShort("操作失败:" + errorMsg);
                            }
                            @Override
                            protected void onSuccess(String videoSolutionBean) {
                                // After a delete, the row is removed from the adapter at the
                                // position captured when it was clicked, and no reload happens.
                                // The null check skips the removal if the views have been unbound
                                // in the meantime.
                                if (mRefreshLayout != null && myIndentAdapter != null) {
                                    myIndentAdapter.remove(position);
                                }
                            }
                        });
            }

            @Override
            public void onConfirm(String orderID) {
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", orderID);
                HttpManager.getCkApi().updateConfireState(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                ToastUtils.showShort("操作失败:" + errorMsg);
                            }

                            @Override
                            protected void onSuccess(String videoSolutionBean) {
                                // A successful confirm shows a toast and reloads page 1, but only
                                // while the views are still bound.
                                if (mRefreshLayout != null) {
                                    ToastUtils.showShort("操作成功");
                                    queryGetMajorProblemList(false);
                                }
                            }
                        });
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
        // The first visible load shows the loading view and requests both the orders and the
        // books. onResume also requests page 1, so the same page can be requested twice close
        // together.
        loadingView.setShowLoading();
        queryGetMajorProblemList(false);
        getMayLikeData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_order_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        queryGetMajorProblemList(false);
    }

    /**
     * Changing the keyword always restarts paging from page 1.
     */
    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
        queryGetMajorProblemList(false);
    }


    /**
     * Despite its name, this method registers the RefreshCommentNum listener that receives order
     * totals.
     */
    public void setItemOnClickInterface(RefreshCommentNum commentNum) {
        this.commentNum = commentNum;
    }

    private void queryGetMajorProblemList(final boolean isLoadMore) {
        // When the views are not bound, the method returns before currentPage changes and no
        // request is sent.
        if (mRefreshLayout == null) {
            return;
        }
        if (!isLoadMore) {
            // A first-page load turns load-more back on, since a failure or status 102 may have
            // turned it off.
            mRefreshLayout.setEnableLoadMore(true);
            currentPage = 1;
        } else {
            currentPage++;
        }

        // Besides the keyword and page number, the request sends a fixed courseId of 490, a type
        // of 2 and a page size of 10.
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", 490);
        map.put("type", 2);
        map.put("keyWord", mKeyWord);
        map.put("pageCurrent", currentPage);
        map.put("pageSize", 10);
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getOrderListByType(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopOrderListBean>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        if (mRefreshLayout != null) {
                            // A failed first-page load reports a count of 0. A failed load-more
                            // keeps the last reported total.
                            if (commentNum != null && !isLoadMore) {
                                commentNum.refreshStateNum(0);
                            }
                            // When status is 102, a first-page load hides the list, shows the
                            // no-data layout and scrolls back to the top, while a load-more keeps
                            // the rows already shown. In both cases load-more is turned off and
                            // the loading view is hidden. Any other failure status shows the error
                            // view, whose retry reloads page 1.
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
                            } else {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                mRefreshLayout.setEnableLoadMore(false);
                                loadingView.setShowErrorView();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(ShopOrderListBean bean) {
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // A successful load hides the loading and no-data views, shows the list
                        // and ends the refresh or load-more animation through the inherited
                        // helper.
                        loadingView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        view_no_data_layout.setVisibility(View.GONE);
                        finishRefreshOrLoadMore(mRefreshLayout);
                        // Each record's state is written to the debug log.
                        for (ShopOrderListBean.RecordsBean item : bean.getRecords()) {
                            Log.d("TAG", "onSuccess: " + item.getState());
                        }
                        // For example, a page 1 with 10 records followed by a page 2 with 3
                        // records leaves 13 rows. Load-more is turned off only on failure, so it
                        // stays on after a success.
                        if (!isLoadMore) {
                            myIndentAdapter.setNewData(bean.getRecords());
                        } else {
                            myIndentAdapter.addData(bean.getRecords());
                        }
                        if (commentNum != null) {
                            // The total reported here is the one in the response, not the number
                            // of rows in the adapter.
                            commentNum.refreshStateNum(bean.getTotal());
                        }
                    }
                });
    }

    /**
     * Requests page 1 of the shop books with fixed filters and a page size of 4, then replaces the
     * grid's data with the result. A failure is ignored and the grid stays as it was. Unlike the
     * order request, courseId is sent here as the string "490".
     */
    public void getMayLikeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", "490");
        map.put("keyWord", "");
        map.put("sort", 0);
        map.put("topOrDown", false);
        map.put("majorId", 0);
        map.put("subCourseId", 0);
        map.put("pageCurrent", 1);
        map.put("pageSize", 4);
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryShopBooksList(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<ShopBooksInfoBean>() {
            @Override
            protected void onSuccess(ShopBooksInfoBean shopBooksInfoBean) {
                booksRvAdapter.setNewData(shopBooksInfoBean.getRecords());
            }

            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventType() != null) {
            //刷新我的课程页面
            if (messageEvent.getEventType().equals("REFRESH_MY_COURSE")) {
                queryGetMajorProblemList(false);
            }
        }
    }

    /**
     * Receives the order total after each load, or 0 when a first-page load fails.
     */
    public interface RefreshCommentNum {
        void refreshStateNum(int num);
    }
}
