/*
 * ChannelTagView calls onMoved after a long press moves a tag to the front. It passes toPosition 0
 * and a fresh copy of the added list.
 */
package com.solladex.lorvivo.widget.channeltagview.listener;

import android.view.View;

import com.solladex.lorvivo.widget.channeltagview.bean.ChannelItem;

import java.util.ArrayList;

public interface UserActionListener {
    /** 已添加的频道换了位置，allChannels 为移动后的全部已添加频道 */
    void onMoved(int fromPosition, int toPosition, ArrayList<ChannelItem> allChannels);

    /** 已添加的频道被滑动删除 */
    void onSwiped(int position, View itemView, ArrayList<ChannelItem> allChannels, ArrayList<ChannelItem> allUnChannels);
}
