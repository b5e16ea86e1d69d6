/*
 * Declares one Retrofit POST that sends the given request body unchanged to api/uploadActiveData
 * and returns a Call that yields the parsed ResultBean.
 */
package com.solladex.lorvivo.http;

import com.solladex.lorvivo.entity.course.ResultBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Install attribution report of the ad platform (MyUtils): a JSON body, answered with ResultBean.
 */
public interface PostRoute {

    @POST("api/uploadActiveData")
    Call<ResultBean> postFlyRoute(@Body RequestBody body);
}
