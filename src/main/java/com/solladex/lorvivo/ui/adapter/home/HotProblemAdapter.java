/*
 * Fills a question row with the author's name, the formatted creation time, the title, the like
 * and comment counts, a like icon chosen by whether the current user liked it, and the author's
 * avatar.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class HotProblemAdapter extends BaseRecycleNewAdapter<QuestionAnswersInfo> {

    public HotProblemAdapter(List<QuestionAnswersInfo> data) {
        super(R.layout.item_hot_problem_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionAnswersInfo item) {
        RoundImageView headImageView = helper.getView(R.id.item_question_answers_head);
        TextView name = helper.getView(R.id.item_question_answers_name);
        TextView time = helper.getView(R.id.item_question_answers_time);
        TextView content = helper.getView(R.id.item_question_answers_content);
        TextView thumbs = helper.getView(R.id.item_question_answers_thumbs);
        TextView comment = helper.getView(R.id.item_question_answers_comment);
        ImageView imgLike = helper.getView(R.id.img_like_num);
        // Both branches load an icon, so a recycled row never keeps the previous item's like
        // state.
        if (item.getIsMeLike()) {
            Glide.with(mContext).load(R.mipmap.icon_useful_pre).into(imgLike);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_useful_nor).into(imgLike);
        }


        // The counts are concatenated with an empty string to make text; if they are ints, passing
        // them directly to setText would select the resource-id overload.
        comment.setText(item.getCommentCount() + "");
        thumbs.setText(item.getLikeCount() + "");
        content.setText(item.getTitle());
        name.setText(item.getNickName());
        time.setText(DateUtils.formatTime(item.getCreateTime()));
        // An empty head-image URL clears the avatar; a relative one is prefixed with the static host.
        if (StringUtils.isEmpty(item.getWxImageUrl())) {
            // Loading a null model clears any request already on this view, so a recycled row does
            // not keep another author's avatar.
            Glide.with(mContext).load((String) null).into(headImageView);
        } else if (item.getWxImageUrl().startsWith("http")) {
            GlideUtils.loadHead(mContext, item.getWxImageUrl(), headImageView);
        } else {
            GlideUtils.loadHead(mContext, "https://static.example/" + item.getWxImageUrl(), headImageView);
        }
    }
}
