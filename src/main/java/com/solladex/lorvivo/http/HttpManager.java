package com.solladex.lorvivo.http;

import com.taltevan.common.BaseApiConstant;

public class HttpManager {

    /**
     * The no-argument overloads all default to BaseApiConstant.TYPE_SECERT. Each call builds a new
     * proxy through create, so callers may hold on to the result.
     */
    public static LorvivoXkwApi getXkwApi() {
        return getXkwApi(BaseApiConstant.TYPE_SECERT);
    }

    public static LorvivoXkwApi getXkwApi(int type) {
        return RetrofitFactory.getRetrofit(type, 0).create(LorvivoXkwApi.class);
    }

    public static LorvivoCkApi getCkApi() {
        return getCkApi(BaseApiConstant.TYPE_SECERT);
    }

    public static LorvivoCkApi getCkApi(int type) {
        return RetrofitFactory.getRetrofit(type, 1).create(LorvivoCkApi.class);
    }

    public static LorvivoCkApi getAiApi() {
        return getAiApi(BaseApiConstant.TYPE_SECERT);
    }

    /**
     * The second getRetrofit argument is 0, 1 or 2 per accessor. getAiApi pairs index 2 with the
     * LorvivoCkApi interface, so it exposes exactly the same methods as getCkApi.
     */
    public static LorvivoCkApi getAiApi(int type) {
        return RetrofitFactory.getRetrofit(type, 2).create(LorvivoCkApi.class);
    }

}
