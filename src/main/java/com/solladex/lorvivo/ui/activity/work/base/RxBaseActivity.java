/*
 * Abstract base activity that sets the layout, makes the status bar transparent, binds ButterKnife
 * views, optionally registers for events, and then hands control to the subclass through
 * initViews. It also offers two overlays: a StatusLayoutManager built lazily over a view the
 * subclass supplies with setStatusView, with loading, error and empty states whose clicks feed
 * overridable hooks, and a loading view added once to the window's decor view and toggled by
 * showProgressBar and hideProgressBar. onDestroy undoes the binding, event registration, immersion
 * bar and AppManager entry made in onCreate.
 */
package com.solladex.lorvivo.ui.activity.work.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMShareAPI;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RxBaseActivity extends RxAppCompatActivity {
    private Unbinder bind;
    /**
     * Content View的布局资源Id
     */
    public abstract int getLayoutId();
    /**
     * Passed to statusBarDarkFont in initStatusBar; the default true gives dark status bar text,
     * and subclasses return false for light text.
     */
    protected boolean getStatusBarState() {
        return true;
    }
    /**
     * 初始化数据
     */
    public abstract void initViews(Bundle savedInstanceState);

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        initStatusBar();
        mContext = this;
        // Binding must follow setContentView so ButterKnife can find the layout's views; the
        // Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        // isRegisterEvent is read again in onDestroy, so it must return the same value for the
        // activity's whole life to keep registration and unregistration paired.
        if (isRegisterEvent()) {
            EventBusUtil.register(this);
        }
        // Runs last, so subclass setup can rely on bound views, mContext and the event
        // registration already being in place.
        initViews(savedInstanceState);
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(getStatusBarState())
                .init();
        //状态栏字体颜色字体设为暗色 即true
    }

    @Override
    public void finish() {
        // Calls to finish are routed through AppManager.finishActivity instead of the platform
        // call; myFinish below reaches the platform finish directly.
        AppManager.getAppManager().finishActivity(this);
    }
    public void myFinish() {
        super.finish();
    }
    @Override
    protected void onDestroy() {
        if (bind != null)
            bind.unbind();
        if (isRegisterEvent()) {
            EventBusUtil.unregister(this);
        }
        ImmersionBar.with(this).destroy();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    private StatusLayoutManager statusLayoutManager;
    private View statusView;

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
     * Returns null until setStatusView has been called; the first call after that builds the
     * manager and caches it, so a later setStatusView does not rebuild it.
     */
    protected StatusLayoutManager getStatusLayoutManager() {
        if (statusView == null) {
            return null;
        }
        if (statusLayoutManager == null) {
            // Error and empty layouts are both inflated from layout_error_view and differ only in
            // their text; both click IDs default to tv_error_view, so a tap on that text triggers
            // the matching reload.
            statusLayoutManager = new StatusLayoutManager.Builder(statusView)
                    //设置默认布局的背景颜色
                    .setDefaultLayoutsBackgroundColor(getResources().getColor(R.color.white))
                    //设置加载布局
                    .setLoadingLayout(R.layout.layout_status_loading)
                    //设置错误布局
                    .setErrorLayout(getErrorView())
                    //设置空数据布局
                    .setEmptyLayout(getEmptyView())
                    //设置错误布局的点击事件ID
                    .setErrorClickViewID(getErrorClickViewID())
                    //设置空数据布局重新加载的ID
                    .setEmptyClickViewID(getEmptyClickViewID())
                    //监听布局中控件的事件
                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                        @Override
                        public void onEmptyChildClick(View view) {
                            if (!isNeedEmptyReload()) {
                                return;
                            }
                            // The loading layout is shown before the hook runs, so onEmptyClick
                            // has to switch the manager to content, empty or error when its reload
                            // ends.
                            statusLayoutManager.showLoadingLayout();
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

    protected int getEmptyClickViewID() {
        return R.id.tv_error_view;
    }

    protected View getErrorView() {
        View view= LayoutInflater.from(this).inflate(R.layout.layout_error_view, null);
        TextView tv=view.findViewById(R.id.tv_error_view);
        tv.setText(getErrorViewText());
        return view;
    }

    protected View getEmptyView() {
        View view= LayoutInflater.from(this).inflate(R.layout.layout_error_view, null);
        TextView tv=view.findViewById(R.id.tv_error_view);
        tv.setText(getEmptyViewText());
        return view;
    }
    /*****
     * 状态布局的点击事件
     */
    protected void onEmptyClick() {}

    protected void onErrorClick() {}

    protected void onCustomerClick() {}
    /**
     * Must be called before getStatusLayoutManager returns anything; the given view is the one the
     * status layouts are built over.
     */
    protected void setStatusView(View view) {
        statusView=view;
    }
    /**
     * 是否注册事件分发
     *
     * @return true 注册；false 不注册，默认不注册
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    /**
     * 是否注册JPush事件分发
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * On calls after the first, getLoadingView has already reset the overlay text to its default.
     */
    public void showProgressBar() {
        getLoadingView().setVisibility(View.VISIBLE);
    }

    /**
     * showProgressBar
     *
     * @param content
     */
    public void showProgressBar(String content) {
        getLoadingView().setVisibility(View.VISIBLE);
        // Set after getLoadingView, which overwrites the text with the default on every call but
        // the first.
        tvLoadingContent.setText(content);
    }

    /**
     * hideProgressBar
     */
    public void hideProgressBar() {
        // Goes through getLoadingView, so hiding before any show still creates and attaches the
        // overlay, then hides it.
        getLoadingView().setVisibility(View.GONE);

    }

    private View loadingView;
    private TextView tvLoadingContent;
    private ImageView ivLoading;

    /**
     * The first call inflates layout_loading, starts its APNG animation and adds it on top of the
     * window's decor view, which is cast to FrameLayout; later calls return the same view after
     * resetting its text, so custom text must be set afterwards.
     */
    public View getLoadingView() {
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.layout_loading, null);
            tvLoadingContent = loadingView.findViewById(R.id.tv_loading_content);
            ivLoading = loadingView.findViewById(R.id.iv_loading);
            ApngImageLoader.getInstance().displayApng("assets://apng/icon_loading_view.png", ivLoading, new ApngImageLoader.ApngConfig(999999, true));
            //把loadingView添加到decorView中
            ((FrameLayout) getWindow().getDecorView()).addView(loadingView);
        } else {
            tvLoadingContent.setText("数据加载中...");
        }
        return loadingView;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the UMeng share SDK so share or login screens started from this
        // activity get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断loadingView是否显示
        if (loadingView != null && getLoadingView().getVisibility() == View.VISIBLE) {
            hideProgressBar();//隐藏loadingView
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
