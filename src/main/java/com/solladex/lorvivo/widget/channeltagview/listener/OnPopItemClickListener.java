/*
 * Callbacks that ChannelTagView uses for its finish button and for refusing removal of the last
 * added tag.
 */
package com.solladex.lorvivo.widget.channeltagview.listener;

public interface OnPopItemClickListener {
    /** 点击返回（完成） */
    void BackFinish();

    /** 已添加的只剩最后一个，不能再删除 */
    void LastItemToast();
}
