/*
 * Binds exam-information rows: a thumbnail loaded through GlideUtils, the title, and the update
 * time reformatted to yyyy.MM.dd by StringUtils.dateToStampStr.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.ExamInformationData;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class AllExamInformationAdapter extends BaseRecycleNewAdapter<ExamInformationData.RowsBean> {

    public AllExamInformationAdapter(int layoutResId, List<ExamInformationData.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamInformationData.RowsBean item) {
        ImageView imageView = helper.getView(R.id.item_img_news_bg);
        GlideUtils.loadImage(mContext, item.getThumb_url(), imageView);
        helper.setText(R.id.item_tv_news_title, item.getTitle());
        // An empty update time clears the label explicitly, so a recycled row does not keep the
        // date of the item it showed before.
        if (!TextUtils.isEmpty(item.getUpdate_time())) {
            helper.setText(R.id.item_tv_news_time, StringUtils.dateToStampStr(item.getUpdate_time(), "yyyy.MM.dd"));
        } else {
            helper.setText(R.id.item_tv_news_time, "");
        }

    }
}
