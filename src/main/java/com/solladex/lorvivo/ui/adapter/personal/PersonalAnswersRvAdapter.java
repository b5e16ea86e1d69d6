/*
 * Binds a user's answer comments into rows: avatar, formatted time, content whose emotion markup
 * is rendered by MyUtils.getEmotionContent, user name, the related title and an accepted marker.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.personal.PersonalCommentInfo;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class PersonalAnswersRvAdapter extends BaseRecycleNewAdapter<PersonalCommentInfo> {

    public PersonalAnswersRvAdapter(int layoutResId, List<PersonalCommentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCommentInfo item) {
        // A non-empty avatar URL is loaded as it stands. Otherwise a fixed host prefix is put in
        // front of the empty value before GlideUtils.loadHead loads it.
        if (!StringUtils.isEmpty(item.getWxImageUrl())) {
            GlideUtils.loadHead(mContext, item.getWxImageUrl(), (ImageView) helper.getView(R.id.personal_answers_head));
        } else {
            GlideUtils.loadHead(mContext, "https://tiku.example/" + item.getWxImageUrl(), (ImageView) helper.getView(R.id.personal_answers_head));
        }
        helper.setText(R.id.personal_answers_time, DateUtils.formatTime(item.getCommenCreateTime()));

        TextView t1 = helper.getView(R.id.personal_answers_title);
        t1.setText(MyUtils.getEmotionContent(mContext, t1, item.getContent()));
        helper.setText(R.id.personal_answers_name, item.getUserName());
        //采纳角标
        TextView accept = helper.getView(R.id.personal_answers_question);
        accept.setText(item.getTitle());
        // Only isAccept == 1 shows the accepted background. Any other value sets plain white,
        // which also clears a marker left on a recycled row.
        if (item.getIsAccept() == 1) {
            accept.setBackgroundResource(R.mipmap.icon_personal_answers_accept);
        } else {
            accept.setBackgroundResource(R.color.white);
        }
    }
}
