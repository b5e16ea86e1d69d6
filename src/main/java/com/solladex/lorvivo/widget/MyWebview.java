/*
 * WebView subclass that only adds a flag set through ignoreTouchCancel; it has just the
 * programmatic constructor.
 */
package com.solladex.lorvivo.widget;

import android.content.Context;
import android.webkit.WebView;

public class MyWebview extends WebView {
    public MyWebview(Context context) {
        super(context);
    }

    /**
     * 设置是否忽略 touchcancel 事件
     */
    public void ignoreTouchCancel(boolean val) {
        mIgnoreTouchCancel = val;
    }

    boolean mIgnoreTouchCancel;
}
