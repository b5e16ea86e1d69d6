/*
 * Skin-themed activities share this base: it records each page in the app-wide activity stack
 * while the page lives, and it holds the page's Rx subscriptions until the page is destroyed.
 */
package com.solladex.lorvivo.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevan.util.AppManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 做题页（日间/夜间皮肤）基类：子类自己设置布局、绑定控件和注册事件，
 * 这里登记到 AppManager，addSubscribe 的请求随页面销毁取消
 */
public abstract class SkinBaseActivity extends AppCompatActivity {

    /**
     * Created on the first addSubscribe call, so a page that never subscribes has none; onDestroy
     * checks for null for that reason.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        AppManager.getAppManager().removeActivity(this);
        // Subscriptions are cleared and the stack entry is dropped before the framework's own
        // destroy runs.
        super.onDestroy();
    }
}
