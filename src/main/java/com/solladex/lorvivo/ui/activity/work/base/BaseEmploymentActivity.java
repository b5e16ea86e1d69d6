/*
 * Gives activities a shared setup and teardown. onCreate inflates the subclass layout, binds views
 * with ButterKnife, builds the optional presenter, adds the activity to AppManager, styles the
 * status bar, registers with EventBus if asked, and then hands off to initData; onDestroy undoes
 * these steps in reverse. It also offers a status-layout manager built lazily around a view the
 * subclass passes to setStatusView, and a full-window loading overlay attached to the decor view
 * on first use. Keyboard and refresh-ending helpers round it out, and subclasses customise
 * behaviour by overriding hook methods rather than lifecycle callbacks.
 */
package com.solladex.lorvivo.ui.activity.work.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.gyf.barlibrary.ImmersionBar;
import com.taltevan.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMShareAPI;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type; mPresenter stays null unless initPresenter is overridden, and onDestroy
 * checks for null before releasing it.
 */
public abstract class BaseEmploymentActivity<P extends BasePresenter> extends RxAppCompatActivity implements IBaseView {

    private Unbinder bind;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Content view that the status layouts are built around; until setStatusView supplies it,
     * getStatusLayoutManager returns null.
     */
    private View statusView;
    /**
     * Created on the first getLoadingView call and kept for the activity's lifetime; null means no
     * overlay exists yet, which onKeyDown checks before touching it.
     */
    private View loadingView;
    private TextView tvLoadingContent;

    protected P mPresenter;
    /**
     * Set first in onCreate so later calls such as the Glide load in getLoadingView have a
     * context.
     */
    public Context mContext;
    private ImageView ivLoading;

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getResViewId();

    /**
     * Called once in onCreate after view binding, so a presenter built here can use bound views;
     * null means no presenter and no onDestroy call.
     */
    protected P initPresenter() {
        return null;
    }

    /**
     * Read at registration in onCreate and again at unregistration in onDestroy, so it must return
     * the same value both times or the EventBus registration is left unpaired.
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    protected boolean isRegisterJPush() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks up views in the inflated
        // content.
        setContentView(getResViewId());
        bind = ButterKnife.bind(this);
        mPresenter = initPresenter();

        // 当前界面缓存
        AppManager.getAppManager().addActivity(this);

        // Runs before initData, so an override of getStatusBarState cannot rely on state set up in
        // initData.
        initStatusBar();

        if (isRegisterEvent()) {
            // Registered before initData, so events posted while the subclass sets up already
            // reach onEventBus.
            EventBusUtil.register(this);
        }
        initData(savedInstanceState);

    }

    /**
     * EventBus 消息回调，子类按需重写
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

    }

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        // Makes the status bar transparent and picks dark or light text from getStatusBarState,
        // which defaults to dark.
        ImmersionBar.with(this).
                transparentStatusBar().
                statusBarDarkFont(getStatusBarState()).
                init();
    }

    /**
     * 状态栏字体是否为深色
     * @return
     */
    protected boolean getStatusBarState() {
        return true;
    }


    /**
     * finish() routes through AppManager instead of calling super.finish() here; myFinish()
     * is the direct route to the platform finish.
     */
    @Override
    public void finish() {
        AppManager.getAppManager().finishActivity(this);
    }

    //直接调用父类的 finish
    public void myFinish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy: views are unbound, the presenter released, EventBus
        // unregistered, ImmersionBar state destroyed and the activity removed from AppManager.
        if (bind != null)
            bind.unbind();
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (isRegisterEvent())
            EventBusUtil.unregister(this);
        ImmersionBar.with(this).destroy();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();

    }

    /** 是否需要空布局的重新加载 */
    protected boolean isNeedEmptyReload(){
        return true;
    }

    /** 是否需要错误布局的重新加载 */
    protected boolean isNeedErrorReload(){
        return true;
    }

    /** 是否需要自定义布局的重新加载 */
    protected boolean isNeedCustomReload(){
        return true;
    }

    /**
     * 设置展示的activity的状态管理界面
     *
     * @param statusView
     */

    protected void setStatusView(View statusView) {
        this.statusView = statusView;
    }

    /**
     * Builds the manager on the first call and caches it, so the layouts and click IDs are read
     * from the overridable getters only once; changing them later has no effect.
     */
    protected StatusLayoutManager getStatusLayoutManager() {
        if (statusView == null) {
            return null;
        }
        if (statusLayoutManager == null) {
            statusLayoutManager = new StatusLayoutManager.Builder(statusView)
                    .setDefaultLayoutsBackgroundColor(getResources().getColor(R.color.white)) // 设置状态布局界面的背景色
                    .setLoadingLayout(R.layout.layout_status_loading) // 设置加载中布局
                    .setErrorLayout(getErrorView()) // 设置错误布局
                    .setErrorClickViewID(getErrorClickViewID()) // 错误布局点击重试的View ID(一次性)
                    .setEmptyLayout(getEmptyView()) // 设置空布局
                    .setDefaultEmptyText("暂无内容")
                    .setEmptyClickViewID(getEmptyClickViewID()) // 空布局点击重试的View ID(一次性)
                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                        @Override
                        public void onEmptyChildClick(View view) {
                            // When reload is allowed, the loading layout is shown before the hook
                            // runs, so onEmptyClick must start the reload and later switch to
                            // another layout itself.
                            if (!isNeedEmptyReload()){
                                return;
                            }
                            statusLayoutManager.showLoadingLayout();
                            onEmptyClick();
                        }

                        @Override
                        public void onErrorChildClick(View view) {
                            if (!isNeedErrorReload()){
                                return;
                            }
                            statusLayoutManager.showLoadingLayout();
                            onErrorClick();
                        }

                        @Override
                        public void onCustomerChildClick(View view) {
                            // Custom clicks skip the loading layout and go straight to
                            // onCustomerClick.
                            if (!isNeedCustomReload()){
                                return;
                            }
                            onCustomerClick();
                        }
                    })

                    .build();
        }
        return statusLayoutManager;
    }

    protected void onEmptyClick() {

    }

    protected void onErrorClick() {
    }

    protected void onCustomerClick() {

    }

    protected int getErrorClickViewID() {
        // Error and empty retry clicks both default to tv_error_view because the default empty
        // layout reuses layout_error_view.
        return R.id.tv_error_view;
    }
    /** 空布局id */
    protected int getEmptyClickViewID() {
        return R.id.tv_error_view;
    }

    protected int getEmptyViewID() {
        return R.layout.layout_error_view;
    }

    protected String getEmptyViewText() {
        return "暂无内容";
    }

    protected String getErrorViewText() {
        return "出错了";
    }

    protected View getErrorView() {
        // No null check is made here because the layout is fixed; getEmptyView needs one since its
        // layout can be overridden.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error_view, null);
        TextView textView1 = view.findViewById(R.id.tv_error_view);
        textView1.setText(getErrorViewText());
        return view;
    }

    protected View getEmptyView() {

        View view = LayoutInflater.from(this).inflate(getEmptyViewID(), null);

        TextView textView2 = view.findViewById(R.id.tv_error_view);
        // getEmptyViewID may return a layout without tv_error_view, in which case the text is
        // simply left alone.
        if (textView2 != null) {
            textView2.setText(getEmptyViewText());
        }
        return view;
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





    public void showProgressBar() {
        getLoadingView().setVisibility(View.VISIBLE);
    }

    /**
     * The text is set after getLoadingView, which resets a reused overlay to the default message,
     * so the caller's content is what shows.
     */
    public void showProgressBar(String content){
        getLoadingView().setVisibility(View.VISIBLE);
        tvLoadingContent.setText(content);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * Calling this before any show still creates and attaches the overlay, then hides it.
     */
    public void hideProgressBar() {
        getLoadingView().setVisibility(View.GONE);
    }

    public View getLoadingView() {
        // The first call inflates the overlay, loads the logo with Glide and adds it on top of the
        // decor view, so it covers the whole window; later calls reuse it and reset the message to
        // the default loading text.
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.layout_loading, null);
            tvLoadingContent = loadingView.findViewById(R.id.tv_loading_content);
            ivLoading = loadingView.findViewById(R.id.iv_loading);
            Glide.with(mContext).load(R.drawable.one_key_login_logo).into(ivLoading);
            ((FrameLayout) getWindow().getDecorView()).addView(loadingView);
        }else {
            tvLoadingContent.setText("数据加载中...");
        }
        return loadingView;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share or login flows started from this activity
        // receive their callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay is visible, any key, not only Back, hides it and is consumed; checking
        // loadingView first avoids creating the overlay just to test it.
        if (loadingView!=null&&getLoadingView().getVisibility() == View.VISIBLE) {
            hideProgressBar();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 弹出键盘
     *
     * @param focusView 为null时使用当前焦点
     */
    protected void showSoftInput(View focusView) {
        // With a view, it focuses that view and shows the keyboard for it; with null, it falls
        // back to the focused view's window token; if neither applies or the service is missing,
        // it only logs.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focusView != null && imm != null) {
            focusView.requestFocus();
            imm.showSoftInput(focusView, 0);
        } else if (getCurrentFocus() != null && imm != null) {
            imm.showSoftInputFromInputMethod(getCurrentFocus().getWindowToken(), 0);
        } else {
            Log.e("showSoftInput", "showSoftInput is failure");
        }
    }

    /**
     * Ends both pull-to-refresh and load-more after a 300 ms delay; a null layout is ignored.
     */
    protected void finishRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(300);
            smartRefreshLayout.finishLoadMore(300);
        }
    }
}
