package com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener;

import com.solladex.lorvivo.ui.activity.work.pop.wheelview.WheelView;

/**
 * 滚轮监听接口（当滚动事件结束或者开始时被调用）
 */
public interface OnWheelScrollListener {
	
	/**
	 * 当开始滚动时触发
	 * @param wheel 滚轮
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 滚动事件完成之后触发事件
	 * @param wheel 滚轮
	 */
	void onScrollingFinished(WheelView wheel);
}
