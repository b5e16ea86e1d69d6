/*
 * Shows question answers in a RecyclerView and handles likes, deletion and opening an answer's
 * replies for each row. convert fills avatar, name, like count and icon, emotion-rendered content,
 * relative time, VIP badge and reply count from a QuestionAnswersInfo. A like tap posts a record
 * request through HttpManager and, on success, flips the item's like state locally before
 * refreshing. Deletion goes through CustomShareDialog and is announced as a
 * SearchQuestionDeleteEvent on EventBus, while removeById drops the matching item from the data
 * list.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.SearchQuestionDeleteEvent;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.dialog.CustomShareDialog;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.ClickUtil;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExamCommentAdapter extends BaseRecycleNewAdapter<QuestionAnswersInfo> {
    public ExamCommentAdapter(int layoutResId, List<QuestionAnswersInfo> data) {
        super(layoutResId, data);
    }
    /**
     * Removes only the first item whose id equals the given id and refreshes the whole list; an
     * unknown id changes nothing. The loop breaks right after the removal because continuing a
     * for-each over a list just modified can throw ConcurrentModificationException.
     */
    public void removeById(String id) {
        for (QuestionAnswersInfo info : getData()) {
            if (info.getId().equals(id)) {
                getData().remove(info);
                notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    protected void convert(final BaseViewHolder holder, final QuestionAnswersInfo item) {
        GlideUtils.loadHead(mContext,item.getWxImageUrl(), holder.getView(R.id.item_question_comment_head));
        holder.setText(R.id.item_question_comment_name,item.getNickName());
        holder.setText(R.id.item_question_comment_like,item.getLikeCount()+"");
        TextView textView=holder.getView(R.id.item_question_comment_content);
        textView.setText(MyUtils.getEmotionContent(mContext, textView, item.getTitle()));
        TextView question_comment_like=holder.getView(R.id.item_question_comment_like);
        // The icon follows getIsMeLike(): the pre icon when true, the nor icon otherwise; the
        // padding of 6 is in pixels.
        question_comment_like.setCompoundDrawablesWithIntrinsicBounds(item.getIsMeLike()?mContext.getResources().getDrawable(R.mipmap.icon_useful_pre)
                :mContext.getResources().getDrawable(R.mipmap.icon_useful_nor), null, null, null);
        question_comment_like.setCompoundDrawablePadding(6);
        question_comment_like.setOnClickListener(v -> {
            // queryThumbs runs only when ClickUtil.isFastClick() returns true.
            if (ClickUtil.isFastClick()) {
                queryThumbs(item, question_comment_like);
            }
        });
        holder.getView(R.id.item_question_comment_delete).setOnClickListener(v -> {
            // The id is parsed to int for the dialog, so a non-numeric id throws
            // NumberFormatException when delete is tapped. Once the dialog's screening listener
            // fires, the event carrying the string id is posted 500 ms later through the delete
            // view.
            new CustomShareDialog(mContext, 3,Integer.parseInt(item.getId())).setOnScreeningListener(is -> {
                holder.getView(R.id.item_question_comment_delete).postDelayed(() -> {
                    EventBus.getDefault().post(new SearchQuestionDeleteEvent(item.getId()));
                }, 500L);
            }).show();
        });
        holder.setText(R.id.item_question_comment_time, DateUtils.formatTimeToAgo(item.getCreateTime()));
        holder.getView(R.id.item_question_comment_vip).setVisibility(item.getIsVip() == 0?View.GONE:View.VISIBLE);
        if (item.getCommentCount()>0){
            // In this holder the setGone flag is the visible state, so true shows the count and
            // false hides it; a count of 3 shows 3 followed by the suffix text.
            holder.setGone(R.id.item_question_comment_count,true);
            holder.setText(R.id.item_question_comment_count,item.getCommentCount()+"回答");
            holder.getView(R.id.item_question_comment_count).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reply list for this answer, passing its id as answersId.
                    Intent intent=new Intent(mContext, AllQuestionAnswersDetailActivity.class);
                    intent.putExtra("answersId",item.getId());
                    mContext.startActivity(intent);
                }
            });
        }else {
            holder.setGone(R.id.item_question_comment_count,false);
        }
    }
    private void queryThumbs(final QuestionAnswersInfo item, TextView tv) {
        // Disabled while the request is pending so repeated taps cannot send another; both
        // callbacks enable it again.
        tv.setEnabled(false);
        Map<String, Object> map=new HashMap<>();
        // userId, type 3 and the item id all go as strings, and the map is wrapped by
        // CommonEncryptionUtils before posting.
        map.put("userId",String.valueOf(ACacheUtil.getInstance().getUserId()));
        map.put("type","3");
        map.put("typeId",String.valueOf(item.getId()));
         HttpManager.getCkApi().postRecordData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onFail(String msg, int code, boolean network) {
                        tv.setEnabled(true);
                        ToastUtils.showShort("点赞失败，请重试...");
                    }

                    @Override
                    protected void onSuccess(String record) {
                        tv.setEnabled(true);
                        // The toggle works from the state held before the request: with likeCount
                        // 5 and getIsMeLike() false, success sets 6 and isLike 1; with it true, 4
                        // and isLike 0. Failure leaves the item unchanged and only shows a toast.
                        if (item.getIsMeLike()) {
                            item.setLikeCount(item.getLikeCount() - 1);
                            item.setIsLike(0);
                        } else {
                            item.setLikeCount(item.getLikeCount() + 1);
                            item.setIsLike(1);
                        }
                        // Redraws every row so the updated count and icon appear.
                        notifyDataSetChanged();
                    }
                });
    }
}
