/*
 * Base RxJava subscriber for the presenters: onNext hands each item to onSuccess, and onError
 * sorts a failure into a message, a code and a network-error flag before calling the
 * three-argument onFail.
 */
package com.solladex.lorvivo.ui.activity.work.ui.presenter;

import androidx.annotation.NonNull;
import android.util.Log;

import com.solladex.lorvivo.ui.activity.work.ui.http.CustomHttpException;
import com.taltevan.common.BaseApplication;
import com.taltevan.http.NetworkUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    protected abstract void onSuccess(@NonNull T t);

    protected abstract void onFail(String msg, int code, boolean isNetError);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.d("daleita", "网络请求报错：" + e.toString());
        // Connectivity is checked first, so while the device is offline every error, even a
        // timeout or an HTTP error, is reported as an unavailable network.
        if (!NetworkUtil.isNetAvailable(BaseApplication.getInstance())) {
            onFail("网络不可用,请检查你的网络");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            onFail("请求超时,请稍后再试");
        } else if (e instanceof HttpException) {
            onFail("服务器异常，请稍后再试");
        } else if (e instanceof CustomHttpException) {
            Log.d("TAG", "onError: " + e.getMessage());
            CustomHttpException customException = (CustomHttpException) e;
            // Only this branch passes a server code. The one-argument onFail gives -1 with the
            // flag true, and any other throwable gets its own message, -1 and false.
            onFail(customException.getMessage(), customException.getCode(), false);
        } else {
            onFail(e.getMessage(), -1, false);
        }
    }

    @Override
    public void onComplete() {

    }

    protected void onFail(String msg) {
        onFail(msg, -1, true);
    }
}
