/*
 * Keeps one app-wide stack of activities in a static Stack, created together with the singleton on
 * the first getAppManager call. Every instance method is reached through that call, so the stack
 * exists whenever they run. Activities are pushed without duplicates, the last one pushed counts
 * as current, and removal either only drops an entry or also finishes it.
 */
package com.taltevan.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
            activityStack = new Stack<>();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        // A page that is already present is skipped, so it keeps its original position.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 当前Activity（栈中最后一个压入的），栈空时为null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束栈中的Activity并移出栈；finish() 再转回这里时已不在栈中，不会重复调用
     */
    public void finishActivity(Activity activity) {
        // The order of the checks matters: finish() is called only when the activity was actually
        // removed and is not already finishing. An activity that is not in the stack is left
        // running.
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 把Activity移出栈，不结束它（页面销毁时调用，配置变化重建时也一样）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Removing through the iterator avoids a ConcurrentModificationException while looping.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // The class must match exactly, so subclasses are not finished; every instance of the
            // class in the stack is finished.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
