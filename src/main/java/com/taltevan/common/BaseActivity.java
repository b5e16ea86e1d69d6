/*
 * Sets up every page in a fixed order in onCreate. It records the page in the shared stack,
 * inflates the subclass's layout, binds views with ButterKnife, registers with the default
 * EventBus when needed, and then hands over to initData. Registration happens only when some class
 * between the page and BaseActivity declares a @Subscribe method. onDestroy undoes each step: it
 * unregisters, clears the Rx subscriptions, unbinds the views and leaves the stack, all before the
 * framework destroy. Subclasses supply only the layout id and initData.
 */
package com.taltevan.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevan.util.AppManager;
import com.taltevan.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 页面基类：子类给出布局和 initData()，这里绑定控件、登记到 AppManager，
 * 有 @Subscribe 方法的页面在创建到销毁之间接收 EventBus 事件，addSubscribe 的请求随页面销毁取消
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Taken from the runtime subclass, so each page gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreate, so it is null before then.
     */
    protected Context mContext;
    private Unbinder mUnbinder;
    private CompositeDisposable mCompositeDisposable;

    protected abstract int getResViewId();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getResViewId());
        // Must follow setContentView, because binding looks up views in the layout that was just
        // inflated.
        mUnbinder = ButterKnife.bind(this);
        // The isRegistered check prevents registering the same page twice with EventBus.
        if (hasSubscriber(this, BaseActivity.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last, so the subclass already has its bound views and any EventBus registration.
        initData(savedInstanceState);
    }

    /**
     * 从 target 的类向上查到 base（不含）为止，是否声明了 @Subscribe 方法；没有时 EventBus 不允许注册
     */
    public static boolean hasSubscriber(Object target, Class<?> base) {
        // getDeclaredMethods returns only the methods a class declares itself, private ones
        // included, so the loop climbs the superclasses. For C extends B extends BaseActivity it
        // checks C, then B, and stops before BaseActivity.
        for (Class<?> c = target.getClass(); c != null && c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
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
     * 收起软键盘
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The flag 0 asks for no special hiding behaviour.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Only pages that registered in onCreate are unregistered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
