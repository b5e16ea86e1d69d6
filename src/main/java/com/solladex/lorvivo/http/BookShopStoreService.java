/*
 * Retrofit interface for the store: a recommended product list, submitting, viewing and cancelling
 * a refund by order id, and a form-encoded token request. Each method returns a Retrofit Call, so
 * the caller chooses execute or enqueue. Refund submission sends all its fields, image URLs
 * included, as GET query parameters.
 */
package com.solladex.lorvivo.http;

import com.solladex.lorvivo.entity.course.PostRefundInfoBean;
import com.solladex.lorvivo.entity.course.RecommendProductListBean;
import com.solladex.lorvivo.entity.course.RefundDetailsBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 资料商城服务器接口
 *
 */
public interface BookShopStoreService {

    /**
     * 获取推荐商品列表
     */
    @GET("app/shop/getRecommendProductList")
    Call<RecommendProductListBean> getRecommendProductList(@Query("type") int type);

    /**
     * 提交退款申请
     */
    @GET("app/orderRefund/addRefundNoLogin")
    Call<PostRefundInfoBean> getPostRefundInfo(@Query("account") String account, @Query("orderId") String orderId, @Query("refundWhy") String refundWhy, @Query("refundExplain") String refundExplain, @Query("refundImgUrls") String refundImgUrls);


    /**
     * Posts the map entries as form fields and returns the body as a String, which needs a
     * converter able to produce String. The leading slash makes the path resolve from the host
     * root rather than from the base URL's path.
     */
    @FormUrlEncoded
    @POST("/tiku/mtcloud/userAccessTokeNoLogin.do")
    Call<String> userAccessTokeNoLogin(@FieldMap Map<String, String> options);

    /**
     * 查看退款信息
     */
    @GET("app/orderRefund/getRefundInfoNoLogin")
    Call<RefundDetailsBean> getPostRefunnDetails(@Query("orderId") String orderId);

    /**
     * 取消退款申请
     */
    @GET("app/orderRefund/userCancelRefundNoLogin")
    Call<PostRefundInfoBean> getCancelRefund(@Query("orderId") String orderId);
}
