/*
 * Builds one shared OkHttpClient when the class loads and uses it to create Retrofit service
 * proxies that return RxJava2 types and parse JSON with Gson. Each request passes through
 * BackendInterceptor, then a logger that keeps only lines starting with a brace, then a cache
 * interceptor. The cache interceptor chooses cache or network from a ping check and rewrites
 * Cache-Control to a 10 second lifetime. Responses go to a disk cache under the application's
 * cache directory, so BaseApplication must already have an instance when this class is first used.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.solladex.lorvivo.base.BaseApplication;
import com.taltevan.http.BackendInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit管理类
 */
public class RetrofitHelper {

    /**
     * Shared by every proxy that createApi builds; it is assigned only inside initOkHttpClient,
     * under a null check.
     */
    private static OkHttpClient mOkHttpClient;

    static {
        // Runs during class initialisation, so the client exists before any getter can reach
        // createApi.
        initOkHttpClient();
    }

    /**
     * 创建服务类
     *
     * @param service
     * @param baseUrl
     * @param <T>
     * @return
     */
    private static <T> T createApi(Class<T> service, String baseUrl) {
        // A new Retrofit instance is built on every call. Converter factories are asked in the
        // order they were added, so NullOnEmptyConverterFactory sees each response type before
        // Gson does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())//返回值为Json数据的解析
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * 创建OkHttpClient
     */
    private static void initOkHttpClient() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Logging at BODY level passes headers, status lines and bodies here one line at a
                // time. Only lines beginning with an opening brace, such as JSON object bodies,
                // reach Logcat, so headers and JSON arrays are dropped.
                if (message.startsWith("{")) {
                    Log.i("xy:response", message);
                }
            }
        });
        // 设定日志的打印级别
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Class initialisation already runs this method once; the null check and lock keep a
        // second call from building another client.
        if (mOkHttpClient == null) {
            synchronized (RetrofitHelper.class) {
                if (mOkHttpClient == null) {
                    File cacheFile = new File(BaseApplication.getInstance().getCacheDir(), "HttpCache");
                    // 1024 * 1024 * 100 = 104,857,600 bytes caps the disk cache, and OkHttp evicts
                    // older entries beyond it.
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); //100Mb

                    //其中retryOnConnectionFailure(true)为设置出现错误进行重新连接。
                    mOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(new BackendInterceptor())
                            .addInterceptor(interceptor)
                            .addInterceptor(new CacheInterceptor())
                            .addNetworkInterceptor(new CacheInterceptor())
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build();
                }
            }
        }
    }

    /**
     * 获取职位服务类
     *
     * @return
     */
    public static EmploymentService getEmploymentService() {
        // Each call builds a fresh Retrofit and a fresh proxy over the shared client.
        return createApi(EmploymentService.class, "https://api.jobs-service.example/");
    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    private static class CacheInterceptor implements Interceptor {

        /**
         * Registered as both an application and a network interceptor, so it runs for every call
         * and again for requests that go out to the network.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // The ping blocks the calling thread. With no reachable network, FORCE_CACHE makes
            // OkHttp answer from the disk cache, or with a 504 when nothing is stored. Otherwise
            // FORCE_NETWORK skips the cache lookup.
            if (!NetworkUtils.isAvailableByPing()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            } else {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            }

            Response originalResponse = chain.proceed(request);
            if (NetworkUtils.isAvailableByPing()) {
                int maxAge = 10; //缓存10s
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                int maxStale = 10;//缓存10s
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    }
}
