/*
 * Fragment base that inflates getLayoutResId(), binds views with ButterKnife, registers with
 * EventBus when the subclass has subscribers, then calls finishCreateView and, if the fragment is
 * already visible, lazyLoad. Visibility comes from two paths, setUserVisibleHint for ViewPager
 * pages and onHiddenChanged for show/hide, and both feed onVisibleChanged. isPrepared holds back
 * loading until the view exists. Bindings and the EventBus registration are dropped in
 * onDestroyView, while disposables added through addSubscribe are cleared in onDestroy.
 */
package com.solladex.lorvivo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevan.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载 Fragment：视图创建后绑定控件并调用 finishCreateView()，
 * 每次变为可见（ViewPager 的 setUserVisibleHint 或 show/hide）时调用 lazyLoad()。
 * 有 @Subscribe 方法的子类在视图存在期间接收 EventBus 事件
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;
    protected FragmentActivity activity;
    /** 当前的根视图 */
    protected View parentView;
    /** 当前是否对用户可见 */
    protected boolean isVisible;
    /** 视图是否已创建 */
    protected boolean isPrepared;

    private Unbinder mUnbinder;
    private CompositeDisposable mCompositeDisposable;

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void finishCreateView(Bundle state);

    /**
     * Called on every change to visible, not only the first, so a subclass that should load once
     * must guard against repeats itself.
     */
    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // hasSubscriber is checked first because EventBus.register throws for a class without
        // @Subscribe methods. isRegistered prevents a second registration of the same object.
        if (com.taltevan.common.BaseActivity.hasSubscriber(this, BaseLazyFragment.class)
                && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Set before finishCreateView so that a visibility change triggered inside it can already
        // reach lazyLoad.
        isPrepared = true;
        finishCreateView(savedInstanceState);
        // Both conditions are needed, because a fragment hidden with hide() keeps a true
        // user-visible hint. Example: hint true and hidden true gives false, so nothing loads
        // until onHiddenChanged(false).
        isVisible = getUserVisibleHint() && !isHidden();
        if (isVisible) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibleChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Inverted because this callback reports hidden, not visible.
        onVisibleChanged(!hidden);
    }

    private void onVisibleChanged(boolean visible) {
        isVisible = visible;
        // 视图未创建时只记下状态，onViewCreated 再加载
        if (isPrepared && visible) {
            lazyLoad();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 结束下拉刷新和上拉加载的动画
     */
    protected void finishRefreshOrLoadMore(SmartRefreshLayout refreshLayout) {
        // Null-safe, so callers can pass a layout that may not be bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that visibility callbacks arriving while there is no view only record
        // the state and do not load.
        isPrepared = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDestroy() {
        // clear disposes every added subscription but leaves the container usable, so a later
        // addSubscribe still works.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }
}
