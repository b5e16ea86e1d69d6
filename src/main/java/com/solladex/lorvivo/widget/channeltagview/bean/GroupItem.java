/*
 * channelItems is created empty and never replaced; ChannelTagView copies its contents rather than
 * sharing the list.
 */
package com.solladex.lorvivo.widget.channeltagview.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组未添加的频道，category 为组名
 */
public class GroupItem {
    public String category;
    public final List<ChannelItem> channelItems = new ArrayList<>();

    public void addChanelItem(ChannelItem item) {
        channelItems.add(item);
    }
}
