/*
 * Keeps the View and Model set by initPresenter, and collects subscriptions in a
 * CompositeDisposable created on the first addSubscribe; onDestroy clears it, which disposes every
 * subscription.
 */
package com.solladex.lorvivo.ui.activity.work.base;

import com.solladex.lorvivo.ui.activity.work.ui.model.BaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Mvp Presenter：持有 Model 与 View，请求经 addSubscribe 登记，页面销毁时 onDestroy 一并取消
 */
public abstract class BasePresenter<M extends BaseModel, V extends IBaseView> {

    protected M mModel;
    protected V mView;
    private CompositeDisposable mCompositeDisposable;

    protected void initPresenter(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void onDestroy() {
        if (mCompositeDisposable != null) {
            // clear, unlike dispose, leaves the container usable: subscriptions added afterwards
            // are kept, not disposed at once.
            mCompositeDisposable.clear();
        }
    }
}
