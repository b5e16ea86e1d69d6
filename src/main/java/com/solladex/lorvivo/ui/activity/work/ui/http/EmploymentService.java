/*
 * Declares one Retrofit login call that sends a caller-built string map as query parameters and
 * returns an RxJava Observable.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import com.solladex.lorvivo.ui.activity.work.ui.bean.BaseResponse;
import com.solladex.lorvivo.ui.activity.work.ui.bean.YZBUserLoginRsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The leading slash makes the path resolve from the host root of the base URL.
 */
public interface EmploymentService {
    /**
     * 用户登录
     */
    @POST("/app/yzb/yzbUserLogin.todo")
    Observable<BaseResponse<YZBUserLoginRsBean>> yzbUserLogin(@QueryMap Map<String, String> params);
}
