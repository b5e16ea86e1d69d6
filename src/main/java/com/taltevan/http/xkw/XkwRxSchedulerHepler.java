/*
 * Applies the ck helper's unwrapping to the xkw envelope, reusing CkRxSchedulerHepler.onMain for
 * threading and its error factory for failures.
 */
package com.taltevan.http.xkw;

import com.taltevan.http.ck.CkRxSchedulerHepler;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Unwraps the xkw envelope: S 1 gives V ("" when V is null), any other S a CustomHttpException
 * with S and msg. Requests run on io, results come on the main thread.
 */
public class XkwRxSchedulerHepler {

    public static final int SUCCESS = 1;

    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<XkwResponseData<T>, T> handleResult() {
        return upstream -> CkRxSchedulerHepler.onMain(upstream.flatMap(response -> {
            if (response.getCode() != SUCCESS) {
                return Flowable.error(CkRxSchedulerHepler.error(response.getCode(), response.getMsg()));
            }
            // A null V becomes an empty String cast to T, as in the ck helper, because RxJava 2
            // can't emit null.
            return response.getV() != null ? Flowable.just(response.getV()) : (Flowable<T>) (Flowable) Flowable.just("");
        }));
    }

    /**
     * The raw body, with no code check.
     */
    public static <T> FlowableTransformer<T, T> handleStringResult() {
        return CkRxSchedulerHepler::onMain;
    }
}
