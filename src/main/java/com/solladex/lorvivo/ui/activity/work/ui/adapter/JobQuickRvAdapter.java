/*
 * Binds each SearchQuickInfo to a quick-search row by putting its name into the row's text view.
 * This class sets no click handling of its own.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchQuickInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class JobQuickRvAdapter extends BaseRecycleAdapter<SearchQuickInfo> {


    public JobQuickRvAdapter(@Nullable List<SearchQuickInfo> data) {
        super(R.layout.quick_job_search_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchQuickInfo item) {
        TextView name = helper.getView(R.id.item_quick_search_name);
        name.setText(item.getName());
    }
}
