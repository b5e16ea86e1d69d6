/*
 * Base subscriber for RxJava Flowable requests that forwards each item to onSuccess and turns any
 * error into a message and error code for onFail. Subclasses implement both abstract methods.
 */
package com.taltevan.http;

import android.util.Log;

import com.taltevan.common.BaseApplication;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 公用的rxjava的被订阅者
 * @param <T>
 */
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
        // ResourceSubscriber's default onStart requests an unbounded number of items; an override
        // that skips super would leave the upstream with no demand.
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        Log.d("daleita", "网络请求报错：" + e.toString());
        // Network availability is checked first, so with no connection every error gets the same
        // message whatever its type.
        if (!NetworkUtil.isNetAvailable(BaseApplication.getInstance())) {
            onFail("网络不可用,请检查你的网络");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            onFail("请求超时,请稍后再试");
        } else if (e instanceof HttpException) {
            onFail("服务器异常，请稍后再试");
        } else if (e instanceof CustomHttpException) {
            CustomHttpException customHttpException = (CustomHttpException) e;
            // Only this branch passes a code taken from the exception; the others use -1.
            onFail(e.getMessage(), customHttpException.getCode(), false);
        } else {
            onFail(e.getMessage(), -1, false);
        }

    }

    /**
     * @param errorMsg
     */
    protected void onFail(String errorMsg) {
        // Used for the fixed messages above, and the only path that sets autoExe to true.
        onFail(errorMsg, -1, true);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(String errorMsg, int errorCode, boolean autoExe);

}
