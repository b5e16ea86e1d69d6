package com.taltevan.recruitment.http;

/**
 * Creates a new service proxy on every call, from RetrofitFactory.getRetrofit(1) for recruitment
 * and getRetrofit(0) for the main app.
 */
public class HttpManager {

    public static RecruitmentApi getRecruitmentApi() {
        return RetrofitFactory.getRetrofit(1).create(RecruitmentApi.class);
    }

    public static MainAppApi getMainAppApi() {
        return RetrofitFactory.getRetrofit(0).create(MainAppApi.class);
    }
}
