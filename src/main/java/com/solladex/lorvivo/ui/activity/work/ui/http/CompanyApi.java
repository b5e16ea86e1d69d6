/*
 * Declares Retrofit endpoints for company calls: a user's video list, blocking a company, company
 * details, and a paged company list by type. HttpManager.getCompanyApi binds these endpoints to
 * the DOMAIN_TYPE_YZB base URL. Each method returns an RxJava Flowable that wraps its payload in
 * BaseResponse.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import com.solladex.lorvivo.ui.activity.work.ui.bean.BaseResponse;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsTypeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.FindVideoInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every argument is sent as a URL query parameter, even on the POST call. Retrofit leaves out a
 * query parameter whose Integer argument is null.
 */
public interface CompanyApi {
    /*
        查询个人视频列表
     */
    @GET("company/findVideo/getList.todo")
    Flowable<BaseResponse<FindVideoInfo>> getPersonalVideoList(@Query("pageNum") Integer pageNum,@Query("pageSize") Integer pageSize,@Query("userId") Integer userId,@Query("type") int type);
    /*
        屏蔽公司
     */
    @POST("app/shield/insert.todo")
    Flowable<BaseResponse<String>> shieldCompany(@Query("inputerId") Integer inputerId,@Query("tableId") Integer tableId,@Query("type") Integer type);
    /*
    企业详情信息
   */
    @GET("app/company/getCompany.todo")
    Flowable<BaseResponse<CompanyDetailsInfo>> getCompanyDetailsInfo(@Query("id") Integer id, @Query("userId") int userId);

    /*
        根据企业类型查询企业列表
     */
    @GET("app/company/getCompanyByType.todo")
    Flowable<BaseResponse<CompanyDetailsTypeBean>> getCompanyDetailsTypeInfo(@Query("num") Integer num,@Query("size") Integer size,@Query("id") Integer id,@Query("type") Integer type);
}
