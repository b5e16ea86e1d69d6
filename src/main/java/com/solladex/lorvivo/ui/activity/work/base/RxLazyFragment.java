/*
 * Abstract base fragment that inflates its layout once and keeps it across view re-creation, binds
 * ButterKnife to it, and defers loading until the fragment is both prepared and visible to the
 * user. onViewCreated calls finishCreateView and, if already visible, lazyLoad; once a view
 * exists, setUserVisibleHint calls onVisible plus lazyLoad, or onInvisible. It carries the same
 * status-layout and loading-overlay helpers as the activity base, with the overlay attached to the
 * host activity's decor view and removed in onDestroyView, where the event registration made in
 * onCreateView is also undone.
 */
package com.solladex.lorvivo.ui.activity.work.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.trello.rxlifecycle3.components.RxFragment;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RxLazyFragment extends RxFragment {

    /**
     * Last value passed to setUserVisibleHint, false until the first call; onViewCreated reads it
     * to decide whether to load at once.
     */
    protected boolean isVisible;
    /**
     * 标志位，View已经初始化完成。
     * isPrepared is the sign,true on view initialize was finished
     */
    protected boolean isPrepared = false;

    private Unbinder bind;

    /**
     * onCreateView
     */
    protected View parentView;

    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Called from onViewCreated each time the view is created, including re-creation with the
     * cached parentView, so it must tolerate running more than once.
     */
    public abstract void finishCreateView(Bundle state);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // parentView survives onDestroyView, so a fragment coming back from the back stack reuses
        // the same inflated tree; isPrepared and mContext are set only on the first inflation, and
        // isPrepared is never reset.
        if (parentView == null) {
            parentView = inflater.inflate(getLayoutResId(), container, false);
            isPrepared = true;
            mContext = getActivity();
        }
        // Hook that runs on every onCreateView, whether the view was just inflated or reused.
        onCreateView();
        // Registration here and unregistration in onDestroyView happen once per view creation, so
        // they stay in step across re-creation.
        if (isRegisterEvent()) {
            EventBusUtil.register(this);
        }
        return parentView;
    }

    protected void onCreateView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife is rebound to the possibly reused view each time, balanced by unbind in
        // onDestroyView.
        bind = ButterKnife.bind(this, view);
        if (isPrepared) {
            finishCreateView(savedInstanceState);
            // Covers the case where setUserVisibleHint(true) arrived before the view existed and
            // so only stored the flag.
            if (isVisible) {
                lazyLoad();
            }
        }
    }

    /**
     * 设置是否可见
     * <p>
     * Set whether the the Fragment is currently visible to the user.  This
     * is the default visibility of the Fragment.  Default is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Before the first inflation, or while the view is destroyed, only the flag is stored and
        // onViewCreated acts on it later.
        if (!isPrepared || getView() == null) {
            return;
        }
        if (this.isVisible) {
            onVisible();
            // lazyLoad runs on every switch to visible, not only the first, so a subclass that
            // should load once has to track that itself.
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    /**
     * 是否注册事件分发
     *
     * @return true 注册；false 不注册，默认不注册
     */
    protected boolean isRegisterEvent() {
        return false;
    }
    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
        if (isRegisterEvent()) {
            EventBusUtil.unregister(this);
        }
        // The overlay sits in the activity's decor view, not in this fragment's view, so it is
        // removed here; clearing the field makes the next getLoadingView inflate and attach a
        // fresh one.
        if (loadingView != null && loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        loadingView = null;
    }

    private StatusLayoutManager statusLayoutManager;
    private View statusView;


    protected boolean isNeedLoading() {
        return true;
    }

    protected boolean isNeedEmptyReload() {
        return true;
    }

    protected boolean isNeedErrorReload() {
        return true;
    }

    protected boolean isNeedCustomReload() {
        return true;
    }

    /**
     * Returns null until setStatusView has been called; otherwise builds the manager on first use
     * and returns the cached one afterwards.
     */
    protected StatusLayoutManager getStatusLayoutManager() {
        if (statusView == null) {
            return null;
        }
        if (statusLayoutManager == null) {
            statusLayoutManager = new StatusLayoutManager.Builder(statusView)
                    //设置默认布局的背景颜色
                    .setDefaultLayoutsBackgroundColor(getActivity().getResources().getColor(R.color.white))
                    //设置加载布局
                    .setLoadingLayout(R.layout.layout_status_loading)
                    //设置错误布局
                    .setErrorLayout(getErrorView())
                    //设置错误布局的点击事件ID
                    .setErrorClickViewID(getErrorClickViewID())
                    //设置空数据布局
                    .setEmptyLayout(getEmptyView())
                    //设置空数据布局重新加载的ID
                    .setEmptyClickViewID(getEmptyClickViewID())
                    //监听布局中控件的事件
                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                        @Override
                        public void onEmptyChildClick(View view) {
                            if (!isNeedEmptyReload()) {
                                return;
                            }
                            // Unlike the error path, the empty reload shows the loading layout
                            // only when isNeedLoading allows it.
                            if (isNeedLoading()) {
                                statusLayoutManager.showLoadingLayout();
                            }
                            onEmptyClick();
                        }

                        @Override
                        public void onErrorChildClick(View view) {
                            if (!isNeedErrorReload()) {
                                return;
                            }
                            statusLayoutManager.showLoadingLayout();
                            onErrorClick();
                        }

                        @Override
                        public void onCustomerChildClick(View view) {
                            if (!isNeedCustomReload()) {
                                return;
                            }
                            onCustomerClick();
                        }
                    })
                    .build();
        }
        return statusLayoutManager;
    }



    protected String getErrorViewText() {
        return "出错了...";
    }

    protected String getEmptyViewText() {
        return "老师正在努力上传中...";
    }

    /*获取错误布局里面按钮的id*/
    protected int getErrorClickViewID() {
        return R.id.tv_error_view;
    }

    /*获取空数据布局里面按钮的id*/
    protected int getEmptyClickViewID() {
        return R.id.tv_error_view;
    }

    /**
     * Both layouts default to layout_error_view; a replacement must still contain a tv_error_view
     * TextView, because getErrorView and getEmptyView look it up by that id to set the text.
     */
    protected int getErrorViewId() {
        return R.layout.layout_error_view;
    }

    protected int getEmptyViewId() {
        return R.layout.layout_error_view;
    }

    protected View getErrorView() {
        View view = LayoutInflater.from(getActivity()).inflate(getErrorViewId(), null);
        TextView tv = view.findViewById(R.id.tv_error_view);
        tv.setText(getErrorViewText());
        return view;
    }

    protected View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(getEmptyViewId(), null);
        TextView tv = view.findViewById(R.id.tv_error_view);
        tv.setText(getEmptyViewText());
        return view;
    }

    /*****
     * 状态布局的点击事件
     */
    protected void onEmptyClick() {
    }

    protected void onErrorClick() {
    }

    protected void onCustomerClick() {
    }

    protected void setStatusView(View view) {
        statusView = view;
    }

    private FragmentActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host as a FragmentActivity for getApplicationContext; the cast throws
        // ClassCastException if the host is any other kind of Activity.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    public FragmentActivity getSupportActivity() {
        return ((FragmentActivity) super.getActivity());
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public Context getApplicationContext() {
        // Prefers the activity stored in onAttach, falls back to getActivity, and yields null when
        // neither is set, as after onDetach.
        return activity == null ? getActivity() == null ? null : getActivity().getApplicationContext() : activity.getApplicationContext();
    }
    /**
     * 是否注册Jpush事件分发
     *
     * @return true 注册；false 不注册，默认注册
     */
    protected boolean isRegisterJPush() {
        return true;
    }
    /**
     * EventBus的事件分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
    }
    protected Context mContext;

    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void showProgressBar() {
        getLoadingView().setVisibility(View.VISIBLE);
    }

    /**
     * showProgressBar
     *
     * @param content
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void showProgressBar(String content) {
        getLoadingView().setVisibility(View.VISIBLE);
        // Set after getLoadingView, since that call resets the text to the default whenever the
        // overlay already exists.
        tvLoadingContent.setText(content);
    }

    /**
     * hideProgressBar
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void hideProgressBar() {
        // Also creates and attaches the overlay if none exists yet, then hides it.
        getLoadingView().setVisibility(View.GONE);

    }

    private View loadingView;
    private TextView tvLoadingContent;
    private ImageView ivLoading;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public View getLoadingView() {
        // Attaches to the host activity's decor view, so the overlay covers the whole window
        // rather than just this fragment; later calls only reset the text.
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.layout_loading, null);
            tvLoadingContent = loadingView.findViewById(R.id.tv_loading_content);
            ivLoading = loadingView.findViewById(R.id.iv_loading);
            ApngImageLoader.getInstance().displayApng("assets://apng/icon_loading_view.png", ivLoading, new ApngImageLoader.ApngConfig(999999, true));
            //把loadingView添加到decorView中
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(loadingView);
        } else {
            tvLoadingContent.setText("数据加载中...");
        }
        return loadingView;
    }


}
