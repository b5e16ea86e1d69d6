/*
 * Keeps a static reference to the running Application so that helpers can get a global Context.
 */
package com.taltevan.common;

import android.app.Application;

/**
 * 公共模块的 Application：保存进程内唯一的实例，供工具类取全局 Context
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until this runs, so getInstance returns null if called earlier.
        instance = this;
    }
}
