/*
 * A BaseQuickAdapter with a single item layout whose holder type is fixed to BaseViewHolder, so
 * subclasses give only the data type.
 */
package com.taltevan.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器
 */
public abstract class BaseRecycleNewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecycleNewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
