/*
 * Builds the Retrofit instances behind the API services, all sharing one OkHttp builder, one disk
 * cache and one session cookie. Each getRetrofit call runs under a single lock. It creates the
 * cache and builder once, sets the domain's timeouts, and builds a new client and Retrofit for
 * that domain's base URL. Successful responses store their JSESSIONID cookie in MMKV, and later
 * requests read it back into their headers along with the stored user token.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taltevan.common.BaseApplication;
import com.taltevan.http.BackendInterceptor;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 工厂类
 */
public class RetrofitFactory {
    /**
     * The domain codes are passed to getRetrofit, which looks up the base URL in getUrl and the
     * timeout in getTimeOut.
     */
    public static final int DOMAIN_TYPE_XKW = 0;
    public static final int DOMAIN_TYPE_YZB = 1;
    public static final int UPLOAD_TYPE_YZB = 2;
    /**
     * Created once and shared by every client. Its timeouts are rewritten before each build.
     */
    private static OkHttpClient.Builder builder;
    /**
     * Overwritten on every getRetrofit call, so it holds only the most recently built instance.
     */
    private static volatile Retrofit retrofit;
    private static final Object LOCK = new Object();
    /**
     * A disk cache of 1024 * 1024 * 50 = 52,428,800 bytes in the app cache directory, created on
     * the first getRetrofit call.
     */
    private static Cache cache;
    private static final String SESSION_KEY         = "Set-Cookie";
    private static final String SessionKey         = "JSESSIONID";
    /**
     * 保持Cookie
     */
    private static final Interceptor headerControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (response.isSuccessful()) {
                List<String> cookie = response.headers().values(SESSION_KEY);
                for (String cookieStr : cookie) {
                    if (cookieStr.startsWith(SessionKey)) {
                        String[] split = cookieStr.split(";");
                        if (split[0] != null) {
                            MMKV.defaultMMKV().encode("Session",split[0].toString());
                        }
                    }
                }
            }
            return response;
        }
    };

    public static Retrofit getRetrofit(int domainType) {
        synchronized (LOCK) {
            if (cache == null) {
                cache = new Cache(new File(BaseApplication.getInstance().getCacheDir(), "HttpCache"), 1024 * 1024 * 50);
            }
            // Application interceptors run in the order added. The logging interceptor therefore
            // sees each request before the last interceptor adds the Accept, Cookie and token
            // headers.
            if (builder == null) {
                builder = new OkHttpClient.Builder()
                        .cache(cache)
                        .addInterceptor(new BackendInterceptor())
                        .addInterceptor(headerControlInterceptor)
                        .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Log.d("TAG", "intercept");
                                // Reads Session and userToken from MMKV on every request, so a
                                // cookie saved by headerControlInterceptor is sent on every later
                                // request.
                                return chain.proceed(chain.request()
                                        .newBuilder()
                                        .addHeader("Accept", "application/json,text/javascript,*/*;charset=UTF-8")
                                        .addHeader("Accept-Encoding", "gzip, deflate")
                                        .addHeader("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3")
                                        .addHeader("Cookie", ""+MMKV.defaultMMKV().decodeString("Session"))
                                        .addHeader("token", ""+MMKV.defaultMMKV().decodeString("userToken"))
                                        .build()
                                );
                            }
                        })
                        .retryOnConnectionFailure(true);
            }
            // Writes NaN and infinities, tolerates loosely formed JSON, uses yyyy-MM-dd HH:mm:ss
            // for dates, and writes null fields instead of dropping them.
            Gson gson = new GsonBuilder()
                    .serializeSpecialFloatingPointValues()
                    .setLenient()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .serializeNulls()
                    .create();
            // Retrofit tries converter factories in the order added, and StringConverterFactory is
            // registered before GsonConverterFactory.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getUrl(domainType))
                    .client(builder
                            .connectTimeout(getTimeOut(domainType), TimeUnit.SECONDS)
                            .readTimeout(getTimeOut(domainType), TimeUnit.SECONDS)
                            .writeTimeout(getTimeOut(domainType), TimeUnit.SECONDS)
                            .build())
                    .addConverterFactory(StringConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return retrofit;
        }

    }


    /**
     * Returns seconds: 20 for DOMAIN_TYPE_XKW and DOMAIN_TYPE_YZB, 120 for UPLOAD_TYPE_YZB, and 20
     * for any other value through the fall-back return.
     */
    public static long getTimeOut(int domainType) {
        switch (domainType) {
            case DOMAIN_TYPE_XKW:
            case DOMAIN_TYPE_YZB:
                return 20;
            case UPLOAD_TYPE_YZB:
                return 120;
        }
        return 20;
    }


    /**
     * 获取Url
     *
     * @param tag
     * @return
     */
    public static String getUrl(int tag) {
        // Tags other than DOMAIN_TYPE_YZB and UPLOAD_TYPE_YZB, DOMAIN_TYPE_XKW included, keep this
        // initial value.
        String url = "";
        switch (tag) {
            case DOMAIN_TYPE_YZB:
                url = "https://api.jobs.example/";
                break;
            case UPLOAD_TYPE_YZB://上传图片域名
                url = "https://upload.jobs.example/";
                break;
        }
        return url;
    }


}
