/*
 * Binds a reply row into the same view ids the answers list uses: avatar, nickname, formatted
 * time, the reply text, and getDeCommentContent shown in the personal_answers_question view.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.personal.PersonalReplyInfo;
import com.solladex.lorvivo.util.DateUtils;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class PersonalReplyRvAdapter extends BaseRecycleNewAdapter<PersonalReplyInfo> {

    public PersonalReplyRvAdapter(int layoutResId, List<PersonalReplyInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalReplyInfo item) {
        // Same avatar rule as the answers list: a non-empty URL loads directly, otherwise a fixed
        // host prefix is put in front of the empty value.
        if (!StringUtils.isEmpty(item.getWxImageUrl())) {
            GlideUtils.loadHead(mContext, item.getWxImageUrl(), (ImageView) helper.getView(R.id.personal_answers_head));
        }else {
            GlideUtils.loadHead(mContext, "https://tiku.example/" + item.getWxImageUrl(), (ImageView) helper.getView(R.id.personal_answers_head));
        }
        helper.setText(R.id.personal_answers_name,item.getNickName());
        helper.setText(R.id.personal_answers_time,DateUtils.formatTime(item.getCreateTime()));
        helper.setText(R.id.personal_answers_title,item.getCommentContent());
        helper.setText(R.id.personal_answers_question,item.getDeCommentContent());
    }
}
