/*
 * Base class for single-layout BaseQuickAdapter lists that adds a helper to replace every row at
 * once.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class BaseRecycleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecycleAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 替换数据，新数据为空时清空列表并返回 false
     */
    public boolean notifyChangeData(List<T> infoList) {
        if (StringUtils.isListEmpty(infoList)) {
            mData.clear();
            notifyDataSetChanged();
            return false;
        }
        // The adapter's existing mData list is cleared and refilled rather than swapped for the
        // new one, so later changes to the caller's list do not reach the adapter.
        mData.clear();
        mData.addAll(infoList);
        notifyDataSetChanged();
        return true;
    }


}
