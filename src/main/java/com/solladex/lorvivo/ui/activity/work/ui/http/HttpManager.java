/*
 * Hands out Retrofit service proxies. Each call goes through RetrofitFactory.getRetrofit, so each
 * call builds a fresh Retrofit and proxy.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

/**
 * Description :  网络请求管理类
 */
public class HttpManager {
    public static PersonalApi getPersonalApi(){
        return RetrofitFactory.getRetrofit(RetrofitFactory.DOMAIN_TYPE_YZB).create(PersonalApi.class);
    }

    //上传图片专用域名
    public static UpLoadApi getUpLoadApi(){
        // The upload host also gets the 120-second timeouts from RetrofitFactory.getTimeOut.
        return RetrofitFactory.getRetrofit(RetrofitFactory.UPLOAD_TYPE_YZB).create(UpLoadApi.class);
    }

    public static CompanyApi getCompanyApi() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.DOMAIN_TYPE_YZB).create(CompanyApi.class);
    }
}
