package com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器接口
 *
 */
public interface WheelViewAdapter {
	
	/**
	 * 返回项目数
	 * @return 滚轮项目的个数
	 */
    int getItemsCount();
    
    /**
     * 返回项目视图
     * @param index 项目索引
     * @param cachedView 可复用的缓存视图，可能为空
     * @param parent 项目父项
     * @return View 返回滚轮视图
     */
    View getItem(int index, View cachedView, ViewGroup parent);
    
    /**
     * 获取一个空的项目视图
     * @param cachedView 可复用的缓存视图，可能为空
     * @param parent 项目父项
     * @return View 空的项目视图
     */
    View getEmptyItem(View cachedView, ViewGroup parent);
    
    /**
     * 注册数据观察者，对数据变化做出反应
     * @param observer DataSetObserver
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销数据观察者
     * @param observer DataSetObserver
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
