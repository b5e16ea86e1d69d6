package com.solladex.lorvivo.ui.activity.work.base;

/**
 * 视图层标记接口
 *
 */
public interface IBaseView {
}
