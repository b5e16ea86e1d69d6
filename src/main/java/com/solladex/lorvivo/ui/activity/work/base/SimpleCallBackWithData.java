/*
 * Single-method callback that hands one value of type T back to its caller.
 */
package com.solladex.lorvivo.ui.activity.work.base;

public interface SimpleCallBackWithData<T> {
    void onCallBack(T data);
}
