/*
 * Binds each order record into an order-list row. It picks course or shop-product data by the
 * record's type and fills the title, price, time and image. It then chooses a status label and a
 * set of action buttons from the closed flag and the state code. Each bind also installs click
 * handlers that either act locally (dialing support, opening the evaluation screen, showing the
 * express dialog) or forward to the single ItemOnClickInterface set by the host. Cancelling a
 * refund goes through a popup, then a delayed network call whose success opens the revoke-refund
 * screen.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.PostRefundInfoBean;
import com.solladex.lorvivo.entity.search.ShopOrderListBean;
import com.solladex.lorvivo.http.BookShopStoreService;
import com.solladex.lorvivo.http.RetrofitFactory;
import com.solladex.lorvivo.ui.activity.course.CourseEvaluateActivity;
import com.solladex.lorvivo.ui.activity.home.RevokeRefundActivity;
import com.solladex.lorvivo.ui.dialog.EnterAddressPop;
import com.solladex.lorvivo.ui.dialog.ShopExpressDialog;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CustomNormalDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Apart from itemUrs, no per-row state lives in the adapter. Everything a row shows is read from
 * its record during convert, so each bind has to reset every view it touches on a reused holder.
 */
public class MyIndentAdapter  extends BaseRecycleNewAdapter<ShopOrderListBean.RecordsBean>{

    /**
     * Holds the one host callback, which stays null until setItemOnClickInterface runs. Every
     * forwarding click checks it, so with none set those buttons do nothing beyond closing their
     * dialog.
     */
    private ItemOnClickInterface itemOnClickInterface;
    /**
     * Holds the relative main-photo path, without the host prefix, from the latest getCloseRefund
     * call. It is read later inside the network callback and sent as the mainUrl extra.
     */
    private String itemUrs="";

    /**
     * Every row, whatever its type or state, inflates item_my_indent_layout, and the record list
     * is handed to the base adapter.
     */
    public MyIndentAdapter(List<ShopOrderListBean.RecordsBean> data) {
        super(R.layout.item_my_indent_layout, data);
    }

    /**
     * Runs for each bind of a holder, possibly a reused one. It rewrites text, image visibility
     * and click listeners from item, so the listeners capture the record of the latest bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.RecordsBean item) {
        // The cancel and delete callbacks receive this record id, not getOrderId().
        int id = item.getId();
        helper.setText(R.id.tv_order_number,"订单编号："+item.getOrderId());
        // The time is integer-divided by 1000 before formatting, so a value of 1500999 is passed
        // on as 1500.
        helper.setText(R.id.tv_order_time,"下单时间："+ LorvivoGetUtil.timeStampToStr(item.getDtime()/1000L));
        String  mainPicUrl = "";
        // Type 0 takes course data from getItems(). Any other type value takes product data from
        // getShopProduct(). Only the matching one of the two image views is shown.
        if (item.getType()==0 ){//课程
            helper.getView(R.id.img_order_course).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_order_commodity).setVisibility(View.GONE);
            helper.setText(R.id.tv_order_title,item.getItems().getKcname());
            // Course rows show the paid amount, while product rows show the product's discount
            // price.
            helper.setText(R.id.tv_order_money,item.getPayMoney()+"");
            GlideUtils.loadImage(mContext,"https://www.edu.example/" + item.getItems().getBigPicUrl(),(ImageView) helper.getView(R.id.img_order_course));


        }else {//教材
            helper.getView(R.id.img_order_course).setVisibility(View.GONE);
            helper.getView(R.id.img_order_commodity).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_title,item.getShopProduct().getName());
            helper.setText(R.id.tv_order_money,item.getShopProduct().getDiscountPrice()+"");
            // Keeps the last photo flagged as main. If none is flagged, mainPicUrl stays empty and
            // the image is requested from the host prefix alone.
            for (int j = 0; j < item.getShopProduct().getShopProductPhotoList().size(); j++) {
                if (item.getShopProduct().getShopProductPhotoList().get(j).getIsMainPic() == 1) {
                   mainPicUrl = item.getShopProduct().getShopProductPhotoList().get(j).getUrl();
                }
            }
            GlideUtils.loadImage(mContext, "https://img.edu.example/" + mainPicUrl,(ImageView) helper.getView(R.id.img_order_commodity));
        }

        // Hidden before the branches because only state 5 turns the revoke button on. Without
        // this, a reused holder could keep it visible from an earlier row.
        helper.getView(R.id.tv_order_connect_revoke).setVisibility(View.GONE);
        // The closed flag wins over the state code: a closed order shows only tv_order_scdd,
        // whatever its state.
        if (item.getIsdel()==1){//已关闭
            helper.setText(R.id.tv_order_type,"已关闭");
            helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_connect_server).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_scdd).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
        }else {
            // States 3 and any unlisted value leave the row's other button visibility as it was.
            switch (item.getState()){
                // State 0 shows tv_order_qxdd and tv_order_qzf, which lead to onCancel and to
                // onPay with payWays 0.
                case 0://待付款
                    helper.setText(R.id.tv_order_type,"待付款");
                    helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_server).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qxdd).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_qzf).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                    break;
                // States 1 and 2 both offer the dialing button. State 2 adds the express lookup
                // and tv_order_confirm.
                case 1://待发货
                    helper.setText(R.id.tv_order_type,"待发货");
                    helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_server).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                    break;
                case 2://待收货
                    helper.setText(R.id.tv_order_type,"待收货");
                    helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_server).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_check_address).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_confirm).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                    break;
                // State 4 splits on commentState. A value of 0 offers evaluation and
                // tv_order_buy_more, and 1 shows a completed row with dialing only. Any other
                // value reaches the outer break without changing the label or the buttons.
                case 4://待评价
                    if (item.getCommentState()==0){//待评价
                        helper.setText(R.id.tv_order_type,"待评价");
                        helper.getView(R.id.tv_order_connect_comment).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_order_connect_server).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_buy_more).setVisibility(View.VISIBLE);
                        break;
                    }else if (item.getCommentState()==1){//已评价
                        helper.setText(R.id.tv_order_type,"已完成");
                        helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_connect_server).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                        helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                        break;
                    }
                    break;
                // This is the only state where the revoke button appears; it opens the popup that
                // leads to getCloseRefund.
                case 5://退款中
                    helper.setText(R.id.tv_order_type,"退款中");
                    helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_server).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_revoke).setVisibility(View.VISIBLE);
                    break;
                // States 6 and 7 bind identically.
                case 6://已退款
                    helper.setText(R.id.tv_order_type,"已退款");
                    helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_server).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_revoke).setVisibility(View.GONE);
                    break;
                case 7://已退款
                    helper.setText(R.id.tv_order_type,"已退款");
                    helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_server).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_revoke).setVisibility(View.GONE);
                    break;
                // State 8 shows tv_order_confirm alongside the dialing button, so onConfirm is
                // reachable here as well as in state 2.
                case 8://用户关闭退款
                    helper.setText(R.id.tv_order_type,"用户关闭退款");
                    helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_server).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_confirm).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_qxdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_revoke).setVisibility(View.GONE);
                    break;
                // State 9 sets its label after the buttons and leaves only tv_order_qxdd visible
                // among the action buttons.
                case 9:
                    helper.getView(R.id.tv_order_connect_comment).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_connect_server).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_check_address).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_confirm).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_qxdd).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_qzf).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_scdd).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_buy_more).setVisibility(View.GONE);
                    helper.setText(R.id.tv_order_type,"拒绝退款");
                    helper.getView(R.id.tv_order_connect_revoke).setVisibility(View.GONE);
                    break;
            }

        }

        // The listeners below are reassigned on every bind, replacing those attached for the
        // holder's previous record.
        helper.getView(R.id.tv_order_connect_server).setOnClickListener(view -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // FLAG_ACTIVITY_NEW_TASK lets the start work when mContext is not an Activity.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"+item.getServicePhone())); //servicePhone为客服电话
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        // Both branches open CourseEvaluateActivity with orderId. Course orders add itemId and
        // courseId, while product orders add productId instead.
        helper.getView(R.id.tv_order_connect_comment).setOnClickListener(view -> {
            if (item.getType()==0){
                mContext.startActivity(new Intent(mContext, CourseEvaluateActivity.class).putExtra("itemId",item.getItems().getId())
                        .putExtra("courseId",item.getItems().getCourseId())
                        .putExtra("orderId",item.getOrderId()));

            }else {
                mContext.startActivity(new Intent(mContext, CourseEvaluateActivity.class).putExtra("productId",item.getShopProduct().getId())
                        .putExtra("orderId",item.getOrderId()));
            }
        });

        helper.getView(R.id.tv_order_check_address).setOnClickListener(view -> {
            // Null and empty express numbers both fall through to the toast. Only a non-empty
            // number opens ShopExpressDialog and returns early.
            if (item.getExpressNum()!=null){
                if (!item.getExpressNum().equals("")){
                    String picUrl = "";
                    // Builds the same image address as the row, but the prefix is added inside the
                    // loop. A product with no main photo therefore passes an empty picUrl.
                    if (item.getType()==0){
                        picUrl ="https://www.edu.example/" +  item.getItems().getBigPicUrl() ;
                    }else {
                        for (int j = 0; j < item.getShopProduct().getShopProductPhotoList().size(); j++) {
                            if (item.getShopProduct().getShopProductPhotoList().get(j).getIsMainPic() == 1) {
                                picUrl = "https://img.edu.example/" + item.getShopProduct().getShopProductPhotoList().get(j).getUrl();
                            }
                        }
                    }
                    new ShopExpressDialog(mContext,item.getExpressNum(),picUrl).show();
                    return;
                }
            }

            ToastUtils.showShort("暂无快递信息,请稍后重试...");
        });

        // payWays 1 marks this button; tv_order_qzf sends 0 with the same record.
        helper.getView(R.id.tv_order_buy_more).setOnClickListener(view ->{
            if (itemOnClickInterface!=null){
                itemOnClickInterface.onPay(1,item);
            }
        });

        // Unlike cancel and delete, confirm sends the order id string rather than the record id.
        helper.getView(R.id.tv_order_confirm).setOnClickListener(view -> {
            if (itemOnClickInterface!=null){
                itemOnClickInterface.onConfirm(item.getOrderId());
            }
        });

        // The cancel callback runs only from the confirmation dialog's right button; the left
        // button just dismisses the dialog.
        helper.getView(R.id.tv_order_qxdd).setOnClickListener(view -> {
            CustomNormalDialog dialog = new CustomNormalDialog(mContext);
            dialog.setContentText("您是否要取消订单？");
            dialog.setLeftButtonText("取消");
            dialog.setRightButtonText("确认");
            dialog.setLeftButtonClickListener(view1 -> dialog.dismiss());
            dialog.setRightButtonClickListener(view12 -> {
                if (itemOnClickInterface!=null){
                    itemOnClickInterface.onCancel(id);
                }
                dialog.dismiss();
            });
            dialog.show();
        });

        helper.getView(R.id.tv_order_qzf).setOnClickListener(view -> {
            if (itemOnClickInterface!=null){
                itemOnClickInterface.onPay(0,item);
            }
        });

        // The popup's confirm action runs getCloseRefund for the record this row was last bound
        // to.
        helper.getView(R.id.tv_order_connect_revoke).setOnClickListener(view -> {
            new XPopup.Builder(mContext)
                    .asCustom(new EnterAddressPop(mContext, "确定", () -> getCloseRefund(item))).show() ;
        });


        helper.getView(R.id.tv_order_scdd).setOnClickListener(view -> {
            CustomNormalDialog dialog = new CustomNormalDialog(mContext);
            dialog.setContentText("您是否要删除订单？");
            dialog.setLeftButtonText("取消");
            dialog.setRightButtonText("确认");
            dialog.setLeftButtonClickListener(view1 -> dialog.dismiss());
            dialog.setRightButtonClickListener(view12 -> {
                if (itemOnClickInterface!=null){
                    // The layout position is read when the button is pressed, so it reflects any
                    // shifts in the list since the bind.
                    itemOnClickInterface.onDelete(id,helper.getLayoutPosition());
                }
                dialog.dismiss();
            });
            dialog.show();
        });

    }

    /**
     * Finds the product's main photo, then after a 300 ms delay calls getCancelRefund with the
     * order id as text. A reply with status 200 opens RevokeRefundActivity carrying the order id,
     * paid amount, product name and photo path.
     */
    private void getCloseRefund(ShopOrderListBean.RecordsBean item) {
        // Uses the same last-flagged-main-photo rule as convert, but stores the path in itemUrs
        // without the host prefix.
        for (int j = 0; j < item.getShopProduct().getShopProductPhotoList().size(); j++) {
            if (item.getShopProduct().getShopProductPhotoList().get(j).getIsMainPic() == 1) {
                itemUrs = item.getShopProduct().getShopProductPhotoList().get(j).getUrl();
            }
        }
        Log.d(TAG, "getCloseRefund: "+itemUrs);
        // new Handler() binds to the calling thread's Looper, here the one running the click, and
        // the request starts 300 ms later.
        new Handler().postDelayed(() ->{
            // A new Retrofit instance is built for each call. It reuses RetrofitFactory's HTTP
            // client and parses the reply with Gson into PostRefundInfoBean.
            new Retrofit.Builder()
                    .baseUrl("https://www.edu.example/")
                    .client(RetrofitFactory.getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(BookShopStoreService.class)
                    .getCancelRefund(item.getOrderId() + "").enqueue(new Callback<PostRefundInfoBean>() {
                @Override
                public void onResponse(Call<PostRefundInfoBean> call, Response<PostRefundInfoBean> response) {
                    // A missing body and any status other than 200 both end silently; only 200
                    // opens the revoke screen.
                    if (response.body() != null && response.body().getStatus() ==200){
                        Intent intent =new Intent(mContext,RevokeRefundActivity.class);
                        intent.putExtra("refundType", "8".toString());
                        intent.putExtra("orderId", item.getOrderId() + "");
                        // mainUrl is the relative photo path from itemUrs, read when the reply
                        // arrives rather than when the request was made.
                        intent.putExtra("mainUrl", itemUrs);
                        intent.putExtra("bookMoney", item.getPayMoney() + "");
                        intent.putExtra("bookName", item.getShopProduct().getName());
                        mContext.startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<PostRefundInfoBean> call, Throwable t) {
                    // Network and conversion failures land here, while HTTP error codes arrive in
                    // onResponse instead.
                    com.blankj.utilcode.util.ToastUtils.showShort("撤销失败，请稍后重试");
                }
            });
        }, 300);

    }

    /**
     * Replaces any earlier listener, and passing null turns off every forwarded action.
     */
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Defines the host-side actions for a row. The adapter only forwards them and does not change
     * its own data afterwards.
     */
    public interface ItemOnClickInterface{
        /**
         * Receives the record's getId() value, after the tv_order_qxdd confirmation.
         */
        void onCancel(int orderId);

        /**
         * Receives getId() and the row's layout position as read at click time.
         */
        void onDelete(int orderId,int mPosition);

        /**
         * payWays is 0 when sent from tv_order_qzf and 1 when sent from tv_order_buy_more.
         */
        void onPay(int payWays,ShopOrderListBean.RecordsBean item);

        /**
         * Receives getOrderId() from tv_order_confirm, which states 2 and 8 show.
         */
        void onConfirm(String orderId);
    }
}
