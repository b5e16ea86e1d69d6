/*
 * Supplies RxJava2 transformers that unwrap server responses, run the call on the IO pool and
 * deliver results on the Android main thread. handleResult compares each BaseResponse code with
 * the success code. A match emits the data, or an empty string when data is null. Any other code
 * becomes an error carrying the server's code and message, and code 1005 first opens the login
 * screen. handleStringResult applies the same thread switching to plain string streams. createData
 * and createNoData build the one-item streams that both transformers emit.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import android.app.Activity;
import android.content.Intent;

import com.solladex.lorvivo.ui.activity.work.base.AppManager;
import com.solladex.lorvivo.ui.activity.work.ui.bean.BaseResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rxjava2 processing result from network
 */
public class YzbRxSchedulerHepler {

    /**
     * handle the result of network
     *
     * @return
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {
        // return code default 200
        return handleResult(200);
    }

    /**
     * handle the result of network
     *
     * @param successCode
     * @return
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult(final int successCode) {
        // Example with handleResult(): code 200 with data X emits X and completes; code 1005
        // starts the login screen and then errors with code 1005; code 500 only errors.
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<BaseResponse<T>> upstream) {
                // subscribeOn places the upstream call and this flatMap on the IO pool. observeOn
                // moves emissions to the main thread, and unsubscribeOn keeps cancellation work
                // off the main thread.
                return upstream
                        .flatMap(new Function<BaseResponse<T>, Flowable<T>>() {
                            @Override
                            public Flowable<T> apply(BaseResponse<T> response) {
                                if (response.getCode() == successCode) {
                                    if (response.getData() != null) {
                                        return createData(response.getData());
                                    } else {
                                        return createNoData();
                                    }
                                } else {
                                    if (response.getCode() == 1005) { // token invalid
                                        // login is time out
                                        startLoginTimeOutAct();
                                    }
                                    return getErrorFlowable(response);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * if the login has timed out, start the login activity again
     */
    private static void startLoginTimeOutAct() {
        // Uses whichever activity AppManager reports as current; if that activity is already
        // finishing, no login screen is started.
        Activity act = AppManager.getAppManager().currentActivity();
        if (act.isFinishing())
            return;
        // The intent names an action string, so the login activity is found by intent-filter
        // matching. CLEAR_TOP removes the activities above it when it is already in the task.
        Intent intent = new Intent(".feature.user.login.LoginActivity");
        // clear other activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
    }

    private static <T> Flowable<T> getErrorFlowable(BaseResponse<T> response) {
        // The server's code and msg reach the subscriber's onError inside CustomHttpException, so
        // callers read them there rather than from an emitted value.
        CustomHttpException customErr = new CustomHttpException();
        customErr.setCode(response.getCode());
        customErr.setMessage(response.getMsg());
        return Flowable.error(customErr);
    }

    public static Flowable createNoData() {
        // Emits a single empty string and completes. The raw return type lets handleResult hand
        // this stream out in place of data of any type.
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) {
                try {
                    e.onNext("");
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * create data if request was successful
     *
     * @param t
     * @param <T>
     * @return
     */
    public static <T> Flowable<T> createData(final T t) {
        // Emits t once and then completes; BUFFER only matters if that one item is queued before
        // the subscriber has requested.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> e) {
                try {
                    e.onNext(t);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }


    public static <T> FlowableTransformer handleStringResult() {
        return new FlowableTransformer<String, String>() {
            @Override
            public Flowable<String> apply(Flowable<String> upstream) {
                return upstream
                        .flatMap(new Function<String, Flowable<String>>() {
                            @Override
                            public Flowable<String> apply(String response) {
                                // Non-empty strings pass through unchanged. An empty string goes
                                // through createNoData, which emits an empty string again, so
                                // "abc" yields "abc" and "" yields "".
                                if (response != null && !"".equals(response)) {
                                    return createData(response);
                                } else {
                                    return createNoData();
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
