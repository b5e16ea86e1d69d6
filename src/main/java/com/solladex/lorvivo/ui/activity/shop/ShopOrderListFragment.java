/*
 * Shows the user's course and book orders as a paged list, ten per page, with pull-to-refresh and
 * load-more, and a two-column grid of four suggested books below it. mPage and mKeyWord are shared
 * by every order request: a refresh resets the page to 1 and replaces the list, and a load-more
 * increments the page and appends to it. A tap on a row opens a screen chosen by the order's type
 * and state. The adapter's buttons cancel, pay, delete or confirm an order. Cancel and confirm
 * post a "REFRESH_MY_COURSE" MessageEvent, which this fragment's own subscriber turns back into a
 * page-1 reload.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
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
import com.solladex.lorvivo.ui.activity.home.RevokeRefundActivity;
import com.solladex.lorvivo.ui.activity.home.ShopBooksForwardingDetailActivity;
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
 * Also acts as the SmartRefreshLayout listener, so pulling down and pulling up both go through
 * queryGetMajorProblemList.
 */
public class ShopOrderListFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {
  @BindView(R.id.shop_order_loading)
  CustomLoadingView loadingView;
  @BindView(R.id.shop_order_refresh)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.shop_order_rv)
  RecyclerView mRecyclerView;
  @BindView(R.id.shop_order_scrollView)
  NestedScrollView nestedScrollView;
  @BindView(R.id.rv_may_like)
  RecyclerView rv_may_like;
  @BindView(R.id.view_no_data_layout)
  LinearLayout view_no_data_layout;

  /**
   * Holds the order rows; it starts with an empty list and is later replaced or extended by the
   * order request.
   */
  private MyIndentAdapter myIndentAdapter;
  /**
   * Feeds the suggested-books grid, filled only by getMayLikeData.
   */
  private ShopBooksRvAdapter booksRvAdapter;
  /**
   * 1-based page number of the last order request; set to 1 on refresh and incremented before each
   * load-more request.
   */
  private int mPage;

  /**
   * Callback stored by setItemOnClickInterface; the field shares its name with its interface type.
   */
  private refreshStateNum refreshStateNum;

  /**
   * Sent as the keyWord request parameter; an empty string is sent until setKeyWord changes it.
   */
  private String mKeyWord = "";

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_shop_order_list;
  }

  @Override
  public void finishCreateView(Bundle state) {
    // Tapping the error view shows the spinner again and retries from page 1.
    loadingView.setErrorListener(view -> {
      loadingView.setShowLoading();
      queryGetMajorProblemList(false);
    });

    mRefreshLayout.setOnRefreshLoadMoreListener(this);
    // The order list scrolls vertically in a single column.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    myIndentAdapter = new MyIndentAdapter(new ArrayList<>());
    mRecyclerView.setAdapter(myIndentAdapter);
    // Routing reads the tapped row fresh from the adapter data, so the position must still be
    // valid in the current list.
    myIndentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stays empty if the product has no photo flagged as main.
        String imageUrl = "";
        // Type 0 is a course order; every other type is treated as a book order with a shop
        // product.
        if (myIndentAdapter.getData().get(position).getType() == 0) {
          Item items = myIndentAdapter.getData().get(position).getItems();
          int commentState = myIndentAdapter.getData().get(position).getCommentState();
          // Maps the order's comment state onto the item before it is passed on: 0 becomes 1 and 1
          // becomes 2, and any other value leaves the item unchanged.
          if (commentState == 0) {
            items.setCkItemState(1);
          } else if (commentState == 1) {
            items.setCkItemState(2);
          }
          startActivity(new Intent(getActivity(),
            HomeCourseDetailsAct.class).putExtra("CItem", items));
        } else {
          // If several photos are flagged as main, the last one wins because the loop does not
          // stop at the first match.
          for (int i = 0; i < myIndentAdapter.getData().get(position).getShopProduct().getShopProductPhotoList().size(); i++) {
            if (myIndentAdapter.getData().get(position).getShopProduct().getShopProductPhotoList().get(i).getIsMainPic() == 1) {
              imageUrl = myIndentAdapter.getData().get(position).getShopProduct().getShopProductPhotoList().get(i).getUrl();
            }
          }
          // State 0 opens the product page. State 1 opens the shipping detail without the
          // delivered flag. States 5 to 9 open the refund screen, with refundType set to the state
          // itself as text. State 2 and every other state open the shipping detail with delivered
          // set to 1.
          switch (myIndentAdapter.getData().get(position).getState()) {
            case 0:
              //点击跳转到详情页
              Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
              intent.putExtra("BookID", myIndentAdapter.getData().get(position).getShopProduct().getId());
              startActivity(intent);
              break;
            // Appending an empty string turns each value into text, so a null value arrives as the
            // string "null".
            case 1:
              Intent intent1 = new Intent(mContext, ShopBooksForwardingDetailActivity.class);
              intent1.putExtra("bookName", myIndentAdapter.getData().get(position).getShopProduct().getName() + "");
              intent1.putExtra("address", myIndentAdapter.getData().get(position).getAddress() + "");
              intent1.putExtra("phone", myIndentAdapter.getData().get(position).getRecipientPhone() + "");
              intent1.putExtra("recipientName", myIndentAdapter.getData().get(position).getRecipientName() + "");
              intent1.putExtra("bookMoney", myIndentAdapter.getData().get(position).getPayMoney() + "");
              intent1.putExtra("mainUrl", imageUrl + "");
              intent1.putExtra("briefIntroduction", myIndentAdapter.getData().get(position).getShopProduct().getBriefIntroduction() + "");
              intent1.putExtra("orderId", myIndentAdapter.getData().get(position).getOrderId() + "");
              intent1.putExtra("dTime", myIndentAdapter.getData().get(position).getDtime());
              intent1.putExtra("payTime", myIndentAdapter.getData().get(position).getPayTime());
              intent1.putExtra("expressNum", myIndentAdapter.getData().get(position).getExpressNum());
              startActivity(intent1);
              break;
            // Same extras as state 1 plus delivered set to 1; this reuses the intent variable
            // declared in case 0.
            case 2:
              intent = new Intent(mContext, ShopBooksForwardingDetailActivity.class);
              intent.putExtra("bookName", myIndentAdapter.getData().get(position).getShopProduct().getName() + "");
              intent.putExtra("address", myIndentAdapter.getData().get(position).getAddress() + "");
              intent.putExtra("phone", myIndentAdapter.getData().get(position).getRecipientPhone() + "");
              intent.putExtra("recipientName", myIndentAdapter.getData().get(position).getRecipientName() + "");
              intent.putExtra("bookMoney", myIndentAdapter.getData().get(position).getPayMoney() + "");
              intent.putExtra("mainUrl", imageUrl + "");
              intent.putExtra("briefIntroduction", myIndentAdapter.getData().get(position).getShopProduct().getBriefIntroduction() + "");
              intent.putExtra("orderId", myIndentAdapter.getData().get(position).getOrderId() + "");
              intent.putExtra("dTime", myIndentAdapter.getData().get(position).getDtime());
              intent.putExtra("payTime", myIndentAdapter.getData().get(position).getPayTime());
              intent.putExtra("expressNum", myIndentAdapter.getData().get(position).getExpressNum());
              intent.putExtra("delivered", 1);
              startActivity(intent);
              break;
            // For example, an order in state 7 starts RevokeRefundActivity with refundType "7",
            // the order id, the main image, the paid amount and the product name.
            case 5:
              mContext.startActivity(new Intent(mContext, RevokeRefundActivity.class)
                .putExtra("refundType", "5")
                .putExtra("orderId", myIndentAdapter.getData().get(position).getOrderId() + "")
                .putExtra("mainUrl", imageUrl + "")
                .putExtra("bookMoney", myIndentAdapter.getData().get(position).getPayMoney() + "")
                .putExtra("bookName", myIndentAdapter.getData().get(position).getShopProduct().getName() + ""));
              break;
            case 6:
              mContext.startActivity(new Intent(mContext, RevokeRefundActivity.class)
                .putExtra("refundType", "6")
                .putExtra("orderId", myIndentAdapter.getData().get(position).getOrderId() + "")
                .putExtra("mainUrl", imageUrl + "")
                .putExtra("bookMoney", myIndentAdapter.getData().get(position).getPayMoney() + "")
                .putExtra("bookName", myIndentAdapter.getData().get(position).getShopProduct().getName() + ""));
              break;
            case 7:
              mContext.startActivity(new Intent(mContext, RevokeRefundActivity.class)
                .putExtra("refundType", "7")
                .putExtra("orderId", myIndentAdapter.getData().get(position).getOrderId() + "")
                .putExtra("mainUrl", imageUrl + "")
                .putExtra("bookMoney", myIndentAdapter.getData().get(position).getPayMoney() + "")
                .putExtra("bookName", myIndentAdapter.getData().get(position).getShopProduct().getName() + ""));
              break;
            case 8:
              mContext.startActivity(new Intent(mContext, RevokeRefundActivity.class)
                .putExtra("refundType", "8")
                .putExtra("orderId", myIndentAdapter.getData().get(position).getOrderId() + "")
                .putExtra("mainUrl", imageUrl + "")
                .putExtra("bookMoney", myIndentAdapter.getData().get(position).getPayMoney() + "")
                .putExtra("bookName", myIndentAdapter.getData().get(position).getShopProduct().getName() + ""));
              break;
            case 9:
              mContext.startActivity(new Intent(mContext, RevokeRefundActivity.class)
                .putExtra("refundType", "9")
                .putExtra("orderId", myIndentAdapter.getData().get(position).getOrderId() + "")
                .putExtra("mainUrl", imageUrl + "")
                .putExtra("bookMoney", myIndentAdapter.getData().get(position).getPayMoney() + "")
                .putExtra("bookName", myIndentAdapter.getData().get(position).getShopProduct().getName() + ""));
              break;
            // Any state not listed above, such as 3 or 4, gets the same screen and extras as state
            // 2.
            default:
              intent = new Intent(mContext, ShopBooksForwardingDetailActivity.class);
              intent.putExtra("bookName", myIndentAdapter.getData().get(position).getShopProduct().getName() + "");
              intent.putExtra("address", myIndentAdapter.getData().get(position).getAddress() + "");
              intent.putExtra("phone", myIndentAdapter.getData().get(position).getRecipientPhone() + "");
              intent.putExtra("recipientName", myIndentAdapter.getData().get(position).getRecipientName() + "");
              intent.putExtra("bookMoney", myIndentAdapter.getData().get(position).getPayMoney() + "");
              intent.putExtra("mainUrl", imageUrl + "");
              intent.putExtra("briefIntroduction", myIndentAdapter.getData().get(position).getShopProduct().getBriefIntroduction() + "");
              intent.putExtra("orderId", myIndentAdapter.getData().get(position).getOrderId() + "");
              intent.putExtra("dTime", myIndentAdapter.getData().get(position).getDtime());
              intent.putExtra("payTime", myIndentAdapter.getData().get(position).getPayTime());
              intent.putExtra("expressNum", myIndentAdapter.getData().get(position).getExpressNum());
              intent.putExtra("delivered", 1);
              startActivity(intent);
              break;
          }
        }

      }
    });

    // These callbacks are raised by the adapter's row buttons, and each one sends the order id
    // through CommonEncryptionUtils.getEncryptionMap before calling the API.
    myIndentAdapter.setItemOnClickInterface(new MyIndentAdapter.ItemOnClickInterface() {
      @Override
      public void onCancel(int id) {
        //取消订单操作
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", id);


        // On failure only a toast is shown, and the list keeps its current contents.
        HttpManager.getCkApi().cancelThePayment(CommonEncryptionUtils.getEncryptionMap(map))
          .compose(CkRxSchedulerHepler.handleResult())
          .subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
              ToastUtils.showShort("操作失败:" + errorMsg);
            }

            // The list is not edited here. The posted event reaches Event below, which reloads
            // page 1 so the row shows its new state.
            @Override
            protected void onSuccess(String sss) {
              //取消后刷新订单列表页面
              EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));
            }
          });

      }

      @Override
      public void onPay(int type, ShopOrderListBean.RecordsBean bean) {//0 课程 1 图书
        Intent intent;
        // The branch follows the order's own type; the type parameter only decides whether the
        // order id is passed on.
        if (bean.getType() == 0) {
          intent = new Intent(getActivity(), PersonalConfirmActivity.class);
          intent.putExtra("selItem", bean.getItems());
        } else {
          ShopOrderListBean.RecordsBean.shopProductBean product = bean.getShopProduct();
          ShopPaymentInfo paymentInfo = new ShopPaymentInfo();
          paymentInfo.setId(product.getId());
          // An order id is carried only when type is 0; otherwise the payment screen gets an empty
          // string.
          paymentInfo.setOrderId(type == 0 ? bean.getOrderId() : "");
          paymentInfo.setName(product.getName());
          paymentInfo.setHint(product.getBriefIntroduction());
          paymentInfo.setPrice(product.getDiscountPrice());
          paymentInfo.setXbRebate(product.getDeduction());

          // The head icon uses the first photo in the list, not the one flagged as main, and is
          // left unset when there are no photos.
          if (product.getShopProductPhotoList() != null && product.getShopProductPhotoList().size() > 0) {
            paymentInfo.setHeadIcon("https://s1.s.shop-images.example/" + product.getShopProductPhotoList().get(0).getUrl());
          }

          // ShopPayConfirmActivity receives a ShopPaymentInfo built from the product's discount
          // price and deduction rather than the order's paid amount.
          intent = new Intent(mContext, ShopPayConfirmActivity.class);
          intent.putExtra("PaymentInfo", paymentInfo);
        }
        startActivity(intent);
      }

      @Override
      public void onDelete(int id, int position) {
        //删除订单操作
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", id);

        // On success the row is removed locally by position instead of reloading the list.
        HttpManager.getCkApi().deleteOrder(CommonEncryptionUtils.getEncryptionMap(map))
          .compose(CkRxSchedulerHepler.handleResult())
          .subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
              ToastUtils.showShort("操作失败:" + errorMsg);
            }

            @Override
            protected void onSuccess(String videoSolutionBean) {
              //删除后从订单列表移除
              if (mRefreshLayout != null && myIndentAdapter != null) {
                // The null checks skip the removal when the views or adapter are no longer
                // available by the time the response arrives.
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
            protected void onSuccess(String sss) {
              //确认后刷新订单列表页面
              if (mRefreshLayout != null) {
                // Success is reported and a page-1 reload is triggered through the same event used
                // after a cancel.
                ToastUtils.showShort("操作成功");
                EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));

              }

            }
          });


      }
    });

    // Sets up the suggested-books grid here; its data is fetched later in lazyLoad.
    setMayLikeRv();

  }

  /**
   * Builds the suggestion grid with no data; a tap opens the book detail page for that book's id.
   */
  private void setMayLikeRv() {
    rv_may_like.setLayoutManager(new GridLayoutManager(mContext, 2));
    booksRvAdapter = new ShopBooksRvAdapter(R.layout.item_shop_books_info,
      null);
    rv_may_like.setAdapter(booksRvAdapter);
    // Reads the id from the adapter's current data, so it always matches what getMayLikeData last
    // set.
    booksRvAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int i) -> {
      Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
      intent.putExtra("BookID", booksRvAdapter.getData().get(i).getId());
      startActivity(intent);
    });
  }


  @Override
  public void onResume() {
    super.onResume();

    // Reloads page 1 every time the fragment resumes, so changes made on screens opened from this
    // list show up on return.
    queryGetMajorProblemList(false);

  }

  /**
   * Central order request used by refresh, load-more, resume, keyword changes, retry and events.
   * For example, a refresh asks for page 1, and two load-mores after it ask for pages 2 and 3.
   */
  private void queryGetMajorProblemList(final boolean isLoadMore) {
    // Returning early while the views are not bound keeps the callbacks below from touching
    // missing views.
    SmartRefreshLayout mRefreshLayout = this.mRefreshLayout;
    if (mRefreshLayout == null) {
      return;
    }
    // A refresh turns load-more back on, since an earlier empty or failed response may have turned
    // it off.
    if (!isLoadMore) {
      //设置上拉加载
      mRefreshLayout.setEnableLoadMore(true);
      mPage = 1;
    } else {
      mPage++;
    }
    // The page size of 10 and the other fixed values are sent with every order request; only
    // keyWord and pageCurrent change.
    final Map<String, Object> map = new HashMap<>();
    map.put("courseId", 490);
    map.put("type", 0);
    map.put("keyWord", mKeyWord);
    map.put("pageCurrent", mPage);
    map.put("pageSize", 10);

    HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).
      getOrderListByType(CommonEncryptionUtils.getEncryptionMap(map))
      .compose(CkRxSchedulerHepler.handleResult())
      .subscribeWith(new CommonSubscriber<ShopOrderListBean>() {
        // Status 102 is handled as "no data": on a refresh it shows the empty layout and scrolls
        // to the top, and on a load-more it only stops further loading and keeps the rows already
        // shown.
        @Override
        protected void onFail(String errorMsg, int status, boolean isNetError) {
          if (ShopOrderListFragment.this.mRefreshLayout != null) {
            if (status == 102) {
              if (!isLoadMore) {
                //空布局显示
                mRecyclerView.setVisibility(View.GONE);
                view_no_data_layout.setVisibility(View.VISIBLE);
                nestedScrollView.scrollTo(0, 0);
              }
              //关闭上拉加载
              ShopOrderListFragment.this.mRefreshLayout.setEnableLoadMore(false);
              // Both finish calls run whichever gesture started the request, and the spinner is
              // hidden.
              ShopOrderListFragment.this.mRefreshLayout.finishRefresh();
              ShopOrderListFragment.this.mRefreshLayout.finishLoadMore();
              loadingView.setVisibility(View.GONE);
            } else {
              // Any other failure stops both gestures, turns off load-more and shows the error
              // view, whose listener retries from page 1.
              ShopOrderListFragment.this.mRefreshLayout.finishRefresh();
              ShopOrderListFragment.this.mRefreshLayout.finishLoadMore();
              ShopOrderListFragment.this.mRefreshLayout.setEnableLoadMore(false);
              loadingView.setShowErrorView();
            }
          }
        }

        // Success always switches from the loading or empty view back to the list.
        @Override
        protected void onSuccess(ShopOrderListBean bean) {
          if (ShopOrderListFragment.this.mRefreshLayout != null) {
            loadingView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            //空布局隐藏
            view_no_data_layout.setVisibility(View.GONE);
            finishRefreshOrLoadMore(ShopOrderListFragment.this.mRefreshLayout);
            // A refresh replaces the rows and a load-more appends the new page to them.
            if (!isLoadMore) {
              myIndentAdapter.setNewData(bean.getRecords());
            } else {
              myIndentAdapter.addData(bean.getRecords());
            }
          }
        }
      });
  }


  /**
   * Pull-up continues to the next page.
   */
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    queryGetMajorProblemList(true);
  }

  /**
   * Pull-down restarts from page 1.
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    queryGetMajorProblemList(false);
  }

  /**
   * On the first lazy load the spinner is shown, and the first order page and the suggested books
   * are requested together.
   */
  @Override
  protected void lazyLoad() {
    super.lazyLoad();

    // The spinner is hidden again by either result of the order request.
    loadingView.setShowLoading();
    queryGetMajorProblemList(false);
    getMayLikeData();
  }

  /**
   * Requests the first four books with fixed filters and shows them in the suggestion grid.
   */
  public void getMayLikeData() {
    Map<String, Object> params = new HashMap<>();
    params.put("courseId", "490");
    params.put("keyWord", "");
    params.put("sort", 0);
    params.put("topOrDown", false);
    params.put("majorId", 0);
    params.put("subCourseId", 0);
    params.put("pageCurrent", 1);
    params.put("pageSize", 4);

    // The response replaces the grid's data each time, so repeated calls do not stack up rows.
    HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryShopBooksList(CommonEncryptionUtils.getEncryptionMap(params))
      .compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<ShopBooksInfoBean>() {
      @Override
      protected void onSuccess(ShopBooksInfoBean shopBooksInfoBean) {
        booksRvAdapter.setNewData(shopBooksInfoBean.getRecords());
      }

      // A failure is ignored, and the grid keeps whatever it showed before.
      @Override
      protected void onFail(String errorMsg, int status, boolean isNetError) {
      }
    });
  }

  /**
   * Changing the keyword restarts the list from page 1 with the new filter.
   */
  public void setKeyWord(String keyWord) {
    mKeyWord = keyWord;
    queryGetMajorProblemList(false);
  }

  /**
   * Single-method callback type that receives an int.
   */
  public interface refreshStateNum {
    void refreshStateNum(int num);
  }

  /**
   * Stores the callback in refreshStateNum, replacing any earlier one.
   */
  public void setItemOnClickInterface(refreshStateNum numInterface) {
      this.refreshStateNum = numInterface;
  }

  /**
   * Runs on the main thread, so it can start the request and touch views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(MessageEvent messageEvent) {

    // Events with a null type are ignored before the string comparison.
    if (messageEvent.getEventType() != null) {

      // Only "REFRESH_MY_COURSE" is acted on; it reloads page 1 and replaces the list.
      if (messageEvent.getEventType().equals("REFRESH_MY_COURSE")) {
        queryGetMajorProblemList(false);
      }
    }
  }
}
