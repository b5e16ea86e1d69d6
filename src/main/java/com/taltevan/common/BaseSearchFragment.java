/*
 * A lazy-loading fragment whose host page calls refreshData with a new keyword to run the search
 * again.
 */
package com.taltevan.common;

import com.solladex.lorvivo.base.BaseLazyFragment;

/**
 * 搜索结果页的 Fragment：宿主页面换了关键词后调用 refreshData 重新搜索
 */
public abstract class BaseSearchFragment extends BaseLazyFragment {

    public abstract void refreshData(String keyword);
}
