/*
 * Activity base that adds status bar colouring helpers, a LoadSir wrapper around a content view
 * and a relogin hook. A subclass calls setLoadSirView first and then switches to the success or
 * empty state once its data arrives.
 */
package com.solladex.lorvivo.base;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.githang.statusbar.StatusBarCompat;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.solladex.lorvivo.util.CommonUtils;
import com.taltevan.http.ck.AuthTokenEvent;
import com.taltevan.loadsir.EmptyCallback;

/**
 * App 页面基类：在公共基类上加状态栏样式和 LoadSir 加载状态
 */
public abstract class BaseActivity extends com.taltevan.common.BaseActivity {

    /**
     * Null until setLoadSirView runs. While it is null, showSuccess and showEmptyView do nothing.
     */
    protected LoadService mLoadService;

    /**
     * 白色状态栏，深色图标
     */
    protected void initLightStatus() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
    }

    /**
     * 指定颜色资源的状态栏
     */
    protected void initCustomStatus(int colorRes) {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, colorRes));
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    protected void initTranslucentStatus() {
        // Uses a different StatusBarCompat class from the one imported above, which is why the
        // name is fully qualified.
        qiu.niorgai.StatusBarCompat.translucentStatusBar(this, true);
    }

    /**
     * 用 LoadSir 包住 view，先显示加载中，由 showSuccess / showEmptyView 切换
     */
    protected void setLoadSirView(View view) {
        mLoadService = LoadSir.getDefault().register(view);
    }

    /**
     * 登录失效或未登录时提示重新登录
     */
    protected void showReloginDialog(AuthTokenEvent event) {
        // Acts only when the event asks for a relogin; other token events are ignored.
        if (event.isNeedRelogin()) {
            CommonUtils.isLogin(this);
        }
    }

    protected void showSuccess() {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    protected void showEmptyView() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }
}
