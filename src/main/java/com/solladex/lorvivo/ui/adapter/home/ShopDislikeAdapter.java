/*
 * Shows dislike reasons as rows and marks one row, given by position, with the checked icon.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;

import java.util.List;

public class ShopDislikeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the marked row, fixed at construction; the default 0 is replaced by the constructor
     * argument.
     */
    private  int position=0;

    public ShopDislikeAdapter(List<String> data, int position) {
        super(R.layout.item_rv_shop_dislike, data);
        this.position=position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        TextView tvQuestion = helper.getView(R.id.tv_dislike_question);
        tvQuestion.setText(item);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Compared against the layout position, so the mark lands on whichever row is displayed at
        // that index.
        if (position==helper.getLayoutPosition())
            ivCheck.setImageResource(R.mipmap.icon_check_question);
    }



}
