/*
 * Fields are public and written directly. ChannelTagView uses category to choose the group that
 * the item returns to when it is removed.
 */
package com.solladex.lorvivo.widget.channeltagview.bean;

import java.io.Serializable;

/**
 * 一个频道（科目）标签
 */
public class ChannelItem implements Serializable {
    public int id;
    public int subId;
    public String title;
    public String category;
}
