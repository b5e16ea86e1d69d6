/*
 * Binds a notice row with its title, a time formatted by DateUtils.formatTime and an optional
 * cover image.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.personal.PersonalNoticeInfo;
import com.solladex.lorvivo.util.DateUtils;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class PersonalNoticeAdapter extends BaseRecycleNewAdapter<PersonalNoticeInfo> {

    public PersonalNoticeAdapter(int layoutResId, List<PersonalNoticeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalNoticeInfo item) {
        ImageView image = helper.getView(R.id.item_notice_image);
        TextView content = helper.getView(R.id.item_notice_content);
        TextView time = helper.getView(R.id.item_notice_time);
        content.setText(item.getTitle());
        time.setText(DateUtils.formatTime(item.getCreateTime()));
        // The cover is shown and loaded only for a non-empty URL. Otherwise it is set to GONE,
        // which removes a cover left on a recycled row and frees the space it took in the layout.
        if (!StringUtils.isEmpty(item.getCoverUrl())) {
            image.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext,item.getCoverUrl(),image);
        }else {
            image.setVisibility(View.GONE);
        }
    }
}
