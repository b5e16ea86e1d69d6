package com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener;

import com.solladex.lorvivo.ui.activity.work.pop.wheelview.WheelView;

/**
 * Wheel clicked listener interface.
 * 当滚轮项目被点击时调用的通知（Listener）接口
 */
public interface OnWheelClickedListener {

	/**
	 * Callback method to be invoked when current item clicked
	 * 滚轮Item项被点击时回调的方法
	 * @param wheel the wheel view 滚轮管理类（控制所有滚轮子项）
	 * @param itemIndex the item index 元素的索引
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
