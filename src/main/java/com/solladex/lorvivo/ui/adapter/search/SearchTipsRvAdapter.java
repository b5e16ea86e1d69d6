/*
 * Binds each hot search tip as a one-line tag that ends in an ellipsis and starts with its 1-based
 * rank, so layout position 0 with title "abc" shows "1.abc". Type 3 shows only the rank and title,
 * while any other type appends a tab and a count label built from the item's count. The fire icon
 * is shown only on the first row.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.SearchHotTipsInfo;
import com.taltevan.common.BaseRecycleNewAdapter;

import java.util.List;

public class SearchTipsRvAdapter extends BaseRecycleNewAdapter<SearchHotTipsInfo> {
    private int type;

    public SearchTipsRvAdapter(int layoutResId, List<SearchHotTipsInfo> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotTipsInfo item) {
        TextView textView = helper.getView(R.id.item_search_hotwords_tag);
        if (type == 3) {
            // The int addition runs before string concatenation, so position 2 becomes "3." rather
            // than "21.".
            textView.setText(helper.getLayoutPosition() + 1 + "." + item.getTitle());
        } else {
            textView.setText(helper.getLayoutPosition() + 1 + "." + item.getTitle() + "\t报名人数" + item.getCount() + "人");
        }
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        helper.setVisible(R.id.item_search_hotwords_fire, helper.getLayoutPosition() == 0 ? true : false);
    }
}
