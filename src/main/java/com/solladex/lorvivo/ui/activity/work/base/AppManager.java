/*
 * Gives the recruitment pages the same operations as the app-wide stack in
 * com.taltevan.util.AppManager, and keeps no stack of its own. Adding, reading the current page
 * and removing all pass straight through to that stack. Finishing first ends the page: a
 * RxBaseActivity or BaseEmploymentActivity ends through myFinish(), and any other activity through
 * finish(). The page is then handed to the shared stack's finishActivity.
 */
package com.solladex.lorvivo.ui.activity.work.base;

import android.app.Activity;

/**
 * 招聘页面的 Activity 栈：页面登记在应用的栈（com.taltevan.util.AppManager）里；
 * 这里的页面重写了 finish() 转到本类，所以结束时调用它们的 myFinish()
 */
public class AppManager {

    /**
     * Created lazily by the synchronized getAppManager, so every caller gets the same instance.
     */
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        com.taltevan.util.AppManager.getAppManager().addActivity(activity);
    }

    public Activity currentActivity() {
        return com.taltevan.util.AppManager.getAppManager().currentActivity();
    }

    public void removeActivity(Activity activity) {
        com.taltevan.util.AppManager.getAppManager().removeActivity(activity);
    }

    /**
     * 先结束页面，再移出应用的栈（已在结束中的页面不会再被调用 finish()）
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity instanceof RxBaseActivity) {
            ((RxBaseActivity) activity).myFinish();
        } else if (activity instanceof BaseEmploymentActivity) {
            ((BaseEmploymentActivity) activity).myFinish();
        } else {
            activity.finish();
        }
        // The shared stack removes the page here, and it calls finish() again only if the page is
        // not already finishing.
        com.taltevan.util.AppManager.getAppManager().finishActivity(activity);
    }
}
