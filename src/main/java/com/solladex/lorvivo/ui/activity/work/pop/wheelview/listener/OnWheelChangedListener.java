package com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener;

import com.solladex.lorvivo.ui.activity.work.pop.wheelview.WheelView;

/**
 * 滚轮变化通知接口（滚轮变化的监听）
 *
 */
public interface OnWheelChangedListener {
	
	/**
	 * 回调方法，通知滚轮变化
	 * @param wheel 发生变化的滚轮
	 * @param oldValue 滚轮的先前值
	 * @param newValue 滚轮的新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
