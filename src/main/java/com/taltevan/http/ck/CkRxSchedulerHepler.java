/*
 * Supplies Flowable transformers that check the ck envelope, run the request on the io scheduler
 * and deliver results on the Android main thread. The xkw helper reuses onMain and error from
 * here, so both backends fail with the same exception type.
 */
package com.taltevan.http.ck;

import com.taltevan.http.CustomHttpException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the ck envelope: status 200 gives data ("" when data is null), any other status a
 * CustomHttpException with the status and msg. Requests run on io, results come on the main
 * thread.
 */
public class CkRxSchedulerHepler {

    public static final int SUCCESS = 200;

    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<CkResponseData<T>, T> handleResult() {
        return upstream -> onMain(upstream.flatMap(response -> {
            if (response.getStatus() != SUCCESS) {
                return Flowable.error(error(response.getStatus(), response.getMsg()));
            }
            // RxJava 2 rejects null items, so null data is replaced by an empty String cast to T;
            // a subscriber then receives a String whatever its T is.
            return response.getData() != null ? Flowable.just(response.getData()) : (Flowable<T>) (Flowable) Flowable.just("");
        }));
    }

    /**
     * The raw body, with no code check.
     */
    public static <T> FlowableTransformer<T, T> handleStringResult() {
        return CkRxSchedulerHepler::onMain;
    }

    public static <T> Flowable<T> onMain(Flowable<T> flowable) {
        // The subscription runs on io, disposal also runs on io so cancelling from the UI doesn't
        // do that work on the main thread, and items are observed on the main thread for UI
        // updates.
        return flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CustomHttpException error(int code, String msg) {
        CustomHttpException exception = new CustomHttpException();
        exception.setCode(code);
        exception.setMessage(msg);
        return exception;
    }
}
