package com.taltevan.common;

/**
 * 通用刷新事件：订阅者收到后刷新自己的数据
 */
public class CommonEvent {
}
