/*
 * Binds comment rows: avatar, name, like count with an icon chosen by like state, accepted and vip
 * badges, emoji-rendered content, relative time, and a link showing the reply count. A like tap
 * posts a type "2" record, and on success flips the local state and redraws. The reply link opens
 * a second-level reply screen, the video or the question one depending on setVideoComment. The
 * delete icon opens CustomShareDialog in mode 4 with sharing hidden.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.QuestionAnswersCommentInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.QuestionReplySecondActivity;
import com.solladex.lorvivo.ui.activity.search.VideoReplySecondActivity;
import com.solladex.lorvivo.ui.dialog.CustomShareDialog;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.ClickUtil;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题评论回复
 */
public class QuestionAnswerCommentAdapter extends BaseRecycleNewAdapter<QuestionAnswersCommentInfo> {

    /**
     * False by default. It is read when the reply link is tapped, so setVideoComment must be
     * called before rows are tapped.
     */
    private boolean isVideoComment = false;


    public QuestionAnswerCommentAdapter(int layoutResId, List<QuestionAnswersCommentInfo> data) {
        super(layoutResId, data);
    }

    public void setVideoComment(boolean videoComment) {
        isVideoComment = videoComment;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswersCommentInfo item) {
        GlideUtils.loadHead(mContext, item.getWxImageUrl(), (ImageView) helper.getView(R.id.item_question_comment_head));
        helper.setText(R.id.item_question_comment_name, item.getUserName());
        helper.setText(R.id.item_question_comment_like, "" + item.getLikeCount());
        // setGone shows the view when its flag is true, so the accepted badge appears only when
        // getIsAccept is exactly 1.
        helper.setGone(R.id.item_question_comment_accept, item.getIsAccept() == 1);

        TextView contentTv = helper.getView(R.id.item_question_comment_content);
        contentTv.setText(MyUtils.getEmotionContent(mContext, contentTv, item.getContent()));

        TextView thumbsTv = helper.getView(R.id.item_question_comment_like);
        thumbsTv.setCompoundDrawablesWithIntrinsicBounds(item.getUserLikeRecordState() == 1 ? mContext.getResources().getDrawable(R.mipmap.icon_useful_pre) :
                mContext.getResources().getDrawable(R.mipmap.icon_useful_nor), null, null, null);
        // The padding of 6 is in pixels. The icon is set on every bind, so a recycled row always
        // matches its own like state.
        thumbsTv.setCompoundDrawablePadding(6);
        // 点赞处理
        thumbsTv.setOnClickListener(v -> {
            // The request is sent only when ClickUtil.isFastClick returns true.
            if (ClickUtil.isFastClick()) {
                queryThumbs(item, thumbsTv);
            }
        });
        helper.getView(R.id.item_question_comment_delete).setOnClickListener(view -> {
            // Mode 4 with the comment id. setShareViewHide(true) hides the share part of the
            // dialog.
            new CustomShareDialog(mContext, 4, item.getId()).setShareViewHide(true).show();
        });
        // 回复时间
        helper.setText(R.id.item_question_comment_time, DateUtils.formatTimeToAgo(item.getCreateTime()));
        // vip
        helper.getView(R.id.item_question_comment_vip).setVisibility(item.getIsVip() == 0 ? View.GONE : View.VISIBLE);
        // 二级列表
        if (item.getSubsetCount() > 0) {
            // A positive count shows the link as "N回答". The else branch hides it, so a recycled
            // row never keeps an old link.
            helper.setGone(R.id.item_question_comment_count, true).setText(R.id.item_question_comment_count, item.getSubsetCount() + "回答");
            helper.getView(R.id.item_question_comment_count).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Checked on each tap, so the current value of the flag picks the target
                    // screen.
                    if (isVideoComment) {
                        intent.setClass(mContext, VideoReplySecondActivity.class);
                    } else {
                        intent.setClass(mContext, QuestionReplySecondActivity.class);
                    }
                    // parentId and brotherId both carry this comment's id. The ids and the count
                    // are sent as strings, while levelType and multimediaType are ints, and the
                    // receiving screens must read them with the same types.
                    intent.putExtra("levelType", 2);
                    intent.putExtra("parentId", "" + item.getId());
                    intent.putExtra("multimediaId", "" + item.getMultimediaId());
                    intent.putExtra("multimediaType", 2);
                    intent.putExtra("brotherId", "" + item.getId());
                    intent.putExtra("count", "" + item.getSubsetCount());
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.setGone(R.id.item_question_comment_count, false);
        }
    }


    /**
     * 点赞回答
     */
    private void queryThumbs(QuestionAnswersCommentInfo data, TextView thumbsTv) {
        // Disabled until the request ends either way, so quick repeat taps cannot send a second
        // request.
        thumbsTv.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        // Comments are sent as type "2", and the numeric id is turned into a string for typeId.
        map.put("type", "2");
        map.put("typeId", String.valueOf(data.getId()));

        HttpManager.getCkApi().postRecordData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String msg, int status, boolean isShow) {
                        thumbsTv.setEnabled(true);
                        Toast.makeText(mContext, "点赞失败，请重试...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(String info) {
                        thumbsTv.setEnabled(true);
                        // Toggle example: state 1 with 8 likes becomes 7 likes with state 0, and
                        // state 0 with 8 likes becomes 9 with state 1.
                        if (data.getUserLikeRecordState() == 1) {
                            data.setLikeCount(data.getLikeCount() - 1);
                            data.setUserLikeRecordState(0);
                        } else {
                            data.setLikeCount(data.getLikeCount() + 1);
                            data.setUserLikeRecordState(1);
                        }
                        // A full redraw rebinds every row, so this row's count and icon follow the
                        // new state.
                        notifyDataSetChanged();
                    }
                });
    }
}
