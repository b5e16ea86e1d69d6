/*
 * Gives fragments lazy loading for hosts that call setUserVisibleHint. The root view is inflated
 * once and cached in parentView; onViewCreated binds views, calls finishCreateView and runs
 * lazyLoad if the fragment is already visible, while setUserVisibleHint calls onVisible and
 * lazyLoad, or onInvisible, once the view is prepared. isPrepared and isVisible are the shared
 * state that gates these two paths. The fragment also carries the status-layout, loading-overlay
 * and EventBus helpers of the activity base, cleaned up in onDestroyView.
 */
package com.solladex.lorvivo.ui.activity.work.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.taltevan.util.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * <p>
 * 此 Fragment 主要修改 1.加载进度 2. 添加EventBUS 注册 3. 添加空布局展示
 */
public abstract class BaseLazyEmploymentFragment<P extends BasePresenter> extends RxFragment implements IBaseView {

    /**
     * Holds the last value passed to setUserVisibleHint; if the host never calls it, this stays
     * false and lazyLoad never runs.
     */
    protected boolean isVisible; //1.是否显示当前界面
    public P mPresenter;
    private Unbinder bind;
    /**
     * Set true once parentView exists and never reset, so a visibility hint that arrives before
     * the first onCreateView is recorded but not acted on.
     */
    protected boolean isPrepared = false; // 0.当前界面是否已经初始化
    protected boolean isFirstLoad = true; // 2.当前界面是否第一次加载就无须多次加载
    private StatusLayoutManager statusLayoutManager;
    private View statusView;
    private View loadingView;
    /**
     * Kept across onDestroyView, so a later onCreateView returns this same view instance.
     */
    protected View parentView;
    /**
     * Set in onAttach and cleared in onDetach; getApplicationContext prefers it over getActivity.
     */
    private FragmentActivity activity;
    private ImageView ivLoading;
    private TextView tvLoadingContent;

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void finishCreateView(Bundle state);

    protected P initPresenter() {
        return null;
    }

    protected boolean isRegisterEvent() {
        return false;
    }

    protected boolean isRegisterJPush() {
        return false;
    }

    protected void onVisible() { //只有可见的Fragment才会调用这个方法
    }

    protected void onInvisible() {
    } //只有不可见的Fragment才会调用这个方法

    protected void lazyLoad() { //当前Fragment可见，初始化完成的情况下会回调这里。需要你初始化的代码放这。
    }

    public Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and mContext happen only on the first view creation; later calls reuse
        // parentView.
        if (this.parentView == null) {
            this.parentView = inflater.inflate(getLayoutResId(), container, false);
            isPrepared = true;
            mContext = getActivity();
        }

        // Runs on every view creation, before EventBus registration and presenter creation.
        onCreateView();
        // Registration repeats with each view creation and is paired with unregistration in
        // onDestroyView, so isRegisterEvent must return a steady value.
        if (isRegisterEvent())
            EventBusUtil.register(this);
        // The presenter is rebuilt on each view creation, after the previous one was released in
        // onDestroyView.
        mPresenter = initPresenter();

        return this.parentView;
    }

    protected void onCreateView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);

        // finishCreateView runs after binding on each view creation; lazyLoad runs here only when
        // the hint arrived first, for example setUserVisibleHint(true) stored isVisible=true but
        // returned early because isPrepared was false.
        if (this.isPrepared) {
            finishCreateView(savedInstanceState);
            if (this.isVisible) {
                this.lazyLoad();
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isVisible = isVisibleToUser;

        // Before the view is first created, the hint is only stored; onViewCreated acts on it.
        if (!isPrepared) {
            return;
        }
        if (isVisible) {
            onVisible();
            // lazyLoad runs on every true hint after preparation, not just the first, so a
            // subclass must guard against repeated loads itself.
            lazyLoad();

        } else {
            onInvisible();

        }
    }

    /**
     * BaseLazyFragment destroy view
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null)
            bind.unbind();
        if (isRegisterEvent())
            EventBusUtil.unregister(this);
        if (mPresenter != null)
            mPresenter.onDestroy();
        // The overlay lives in the activity's decor view, outside this fragment's view, so it is
        // removed explicitly and nulled so the next getLoadingView builds a new one.
        if (loadingView != null && loadingView.getParent() != null)
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        loadingView = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
    }

    /**
     * Unlike the activity base, reload on an empty-layout click is off by default.
     */
    protected boolean isNeedEmptyReload(){
        return false;
    }

    /**
     * Lets a subclass reload on an empty-layout click without switching to the loading layout.
     */
    protected boolean isNeedLoadingLayoutWhenEmpty(){
        return true;
    }

    protected boolean isNeedErrorReload(){
        return true;
    }

    protected boolean isNeedCustomReload(){
        return true;
    }


    /**
     * Must be called while attached, because the colour and inflated layouts come from
     * getActivity(); the result is built once and cached.
     */
    protected StatusLayoutManager getStatusLayoutManager() {
        if (statusView == null) {
            return null;
        }
        if (statusLayoutManager == null) {
            statusLayoutManager = new StatusLayoutManager.Builder(statusView)
                    .setDefaultLayoutsBackgroundColor(getActivity().getResources().getColor(R.color.white)) // 设置状态布局界面的背景色
                    .setLoadingLayout(R.layout.layout_status_loading) // 设置加载中布局
                    .setErrorLayout(getErrorView()) // 设置错误布局
                    .setErrorClickViewID(getErrorClickViewID()) // 错误布局点击重试的View ID(一次性)
                    .setEmptyLayout(getEmptyView()) // 设置空布局
                    .setEmptyClickViewID(getEmptyClickViewID()) // 空布局点击重试的View ID(一次性)
                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                        @Override
                        public void onEmptyChildClick(View view) {
                            if (!isNeedEmptyReload()){
                                return;
                            }
                            if (isNeedLoadingLayoutWhenEmpty()){
                                statusLayoutManager.showLoadingLayout();
                            }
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

    /**
     * 设置展示的activity的状态管理界面
     *
     * @param statusView
     */

    protected void setStatusView(View statusView) {
        this.statusView = statusView;
    }

    protected int getErrorClickViewID() {
        return R.id.tv_error_view;
    }

    /**
     * 空布局id
     */
    protected int getEmptyClickViewID() {
        // Shares tv_error_view with the error click because the default empty layout is
        // layout_error_view.
        return R.id.tv_error_view;
    }

    protected int getEmptyViewID() {
        return R.layout.layout_error_view;
    }

    protected String getEmptyViewText() {
        return "老师正在努力上传中...";
    }

    protected String getErrorViewText() {
        return "出错了...";
    }

    protected View getErrorView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error_view, null);
        TextView textView1 = view.findViewById(R.id.tv_error_view);
        textView1.setText(getErrorViewText());
        return view;
    }

    protected View getEmptyView() {

        View view = LayoutInflater.from(getActivity()).inflate(getEmptyViewID(), null);

        TextView textView2 = view.findViewById(R.id.tv_error_view);
        // An overridden empty layout may lack tv_error_view, so the text is set only if the view
        // exists.
        if (textView2 != null) {
            textView2.setText(getEmptyViewText());
        }

        return view;
    }






    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onResume() {
        isRegisterJPush();
        super.onResume();
    }

    @Override
    public void onPause() {
        isRegisterJPush();
        super.onPause();
    }


    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    /**
     * Prefers the activity saved in onAttach and falls back to getActivity(); it returns null only
     * when neither is available.
     */
    public Context getApplicationContext() {
        Context appContext = null;
        if (activity == null) {
            if (getActivity() == null)
                return null;
            appContext = getActivity().getApplicationContext();
        } else {
            appContext = activity.getApplicationContext();
        }
        return appContext;
    }

    protected void showProgressBar() {
        getLoadingView().setVisibility(View.VISIBLE);
    }

    protected void showProgressBar(String content){
        getLoadingView().setVisibility(View.VISIBLE);
        // Set after getLoadingView, which resets a reused overlay to the default text, so the
        // caller's message is what shows.
        tvLoadingContent.setText(content);
    }

    protected void hideProgressBar() {
        getLoadingView().setVisibility(View.GONE);
    }

    public View getLoadingView() {
        if (loadingView == null) {
            // Inflated with the fragment's inflater but added to the host's decor view, so it
            // covers the whole window until onDestroyView removes it.
            loadingView = getLayoutInflater().inflate(R.layout.layout_loading, null);
            tvLoadingContent = loadingView.findViewById(R.id.tv_loading_content);
            ivLoading = loadingView.findViewById(R.id.iv_loading);
            // mContext is set in onCreateView, so this must not run before the view is first
            // created.
            Glide.with(mContext).load(R.drawable.one_key_login_logo).into(ivLoading);
            ((FrameLayout)getActivity().getWindow().getDecorView()).addView(loadingView);
        }else {
            tvLoadingContent.setText("数据加载中...");
        }
        return loadingView;
    }



    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }


}
