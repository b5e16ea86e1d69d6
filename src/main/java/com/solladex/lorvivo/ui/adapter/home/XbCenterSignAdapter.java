/*
 * Renders a strip of sign-in reward days: each task is one day with a credit amount, and days
 * whose id is at or below the stored sign-in count get the highlighted style. The caller sets that
 * count through getSignInDayCount before rows bind. The fourth and seventh rows also show a
 * multiplier badge.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.XBCenterData;
import com.taltevan.common.BaseRecycleNewAdapter;

import java.util.List;

public class XbCenterSignAdapter extends BaseRecycleNewAdapter<XBCenterData.TaskBean> {
    /**
     * Number of days already signed in; stays 0 until getSignInDayCount is called, which
     * highlights no day.
     */
    private  int dayNum;
    /**
     * These view fields hold the row currently being bound; convert assigns them before isSelect
     * reads them.
     */
    private  TextView tv_multiple;
    private TextView tv_xb_nums;
    private TextView tv_sign_days;
    private CardView cv_xb_nums;

    public XbCenterSignAdapter(int layoutResId, List<XBCenterData.TaskBean> data) {
        super(layoutResId, data);
    }
    /**
     * Only stores the count and does not refresh, so rows that are already bound keep their old
     * style until they bind again.
     */
    public void getSignInDayCount(int dayNum){
        this.dayNum=dayNum;
    }
    @Override
    protected void convert(BaseViewHolder helper, XBCenterData.TaskBean item) {
        cv_xb_nums = helper.getView(R.id.item_cv_sign);
        tv_xb_nums = helper.getView(R.id.item_tv_xb_num);
        tv_sign_days = helper.getView(R.id.item_sing_days);
        tv_multiple = helper.getView(R.id.item_tv_multiple);
        tv_xb_nums.setText(item.getCredit() + "学币");


        // Example: with dayNum 3, items with ids 1 to 3 get the highlighted card and id 4 gets the
        // plain one.
        if (item.getId() <= dayNum) {
            //该天已签到
            isSelect(true);
        } else {
            isSelect(false);
        }
        // Badges are keyed to layout positions 3 and 6, not to item ids.
        if (helper.getLayoutPosition() == 3) {
            tv_multiple.setVisibility(View.VISIBLE);
            tv_multiple.setText("4倍");
        }
        if (helper.getLayoutPosition() == 6) {
            tv_multiple.setVisibility(View.VISIBLE);
            tv_multiple.setText("16倍");
        }
        tv_sign_days.setText(item.getId() + "天");
    }

    private void isSelect(boolean isToday) {
        if (isToday) {

            tv_xb_nums.setTextColor(mContext.getResources().getColor(R.color.white));
            cv_xb_nums.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_09C6A7));
            tv_sign_days.setTextColor(mContext.getResources().getColor(R.color.color_000000));

        } else {
            cv_xb_nums.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_f7));
            tv_xb_nums.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            tv_sign_days.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
    }
}
