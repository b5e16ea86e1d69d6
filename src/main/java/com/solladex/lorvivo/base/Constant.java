/*
 * Holds the cache key under which search history is stored.
 */
package com.solladex.lorvivo.base;

public class Constant {
    /** 搜索历史的缓存 key */
    public static final String SEARCH_HISTORY = "search_history";
}
