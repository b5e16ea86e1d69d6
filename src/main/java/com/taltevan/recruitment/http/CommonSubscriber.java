/*
 * Base RxJava subscriber that forwards each emitted item to onSuccess and turns any error into a
 * Chinese message for onFail. Subclasses implement onSuccess and the three-argument onFail, and
 * the one-argument onFail routes into it. Completion does nothing, so only success and failure
 * reach subclasses.
 */
package com.taltevan.recruitment.http;

import androidx.annotation.NonNull;
import android.util.Log;

import com.taltevan.common.BaseApplication;
import com.taltevan.http.CustomHttpException;
import com.taltevan.http.NetworkUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {


    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    protected void onStart() {
        // ResourceSubscriber's default start requests an unbounded number of items, so keeping the
        // super call keeps that demand.
        super.onStart();

    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.d("daleita", "网络请求报错："+e.toString());
        // Connectivity is checked first, so a timeout or HTTP error is still reported as network
        // unavailable when the device is offline.
        if (!NetworkUtil.isNetAvailable(BaseApplication.getInstance())) {
            onFail("网络不可用,请检查你的网络");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            onFail("请求超时,请稍后再试");
        } else if (e instanceof HttpException) {
            onFail("服务器异常，请稍后再试");
        } else if (e instanceof CustomHttpException) {
            CustomHttpException customHttpException = (CustomHttpException) e;
            // Server-defined errors keep their own message and code, with the flag false so the UI
            // can act on the code.
            onFail(customHttpException.getMessage(), customHttpException.getCode(), false);
        } else {
            // Any other throwable reports its raw message, which may be null, with code -1.
            onFail(e.getMessage(), -1, false);
        }
    }

    protected void onFail(String message) {
        // Locally built messages use code 0 and set the always-show flag.
        onFail(message, 0, true);
    }

    /**
     * 处理请求成功的结果
     *
     * @param t
     */
    protected abstract void onSuccess(@NonNull T t);

    /**
     * 处理请求失败的结果
     *
     * @param message        提示信息
     * @param code           错误码
     * @param alwaysShowToast 无论服务器code是多少是否显示toast,为true的情况下只会显示自定义的提示，code标志是给UI层判别处理的
     */
    protected abstract void onFail(String message, int code, boolean alwaysShowToast);


}
