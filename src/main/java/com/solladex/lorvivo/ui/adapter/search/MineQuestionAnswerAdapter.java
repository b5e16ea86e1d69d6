/*
 * Lists the user's own questions. Each row shows avatar, name, time, a title folded to one line
 * with expand, a like count and icon, and up to three cover pictures that open a zoom viewer. The
 * delete icon is shown and the more icon hidden. A delete tap hands the question id to a listener
 * set by the host. A like tap posts a record request, and on success the adapter flips the local
 * like state and redraws the whole list. removeById drops a row by id.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.ZoomImageActivity;
import com.solladex.lorvivo.ui.dialog.CustomShareDialog;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;
import com.solladex.lorvivo.widget.textview.ShowAllTextView;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineQuestionAnswerAdapter extends BaseRecycleNewAdapter<QuestionAnswersInfo> {

    /**
     * Null until setItemDeleteListener is called. While null, delete taps do nothing.
     */
    private OnItemDeleteClickListener itemDeleteClickListener;

    public MineQuestionAnswerAdapter(int layoutResId, List<QuestionAnswersInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Removes only the first row whose id matches, and does nothing for an unknown id.
     */
    public void removeById(String id) {
        for (QuestionAnswersInfo item : getData()) {
            if (item.getId().equals(id)) {
                getData().remove(item);
                notifyDataSetChanged();
                // Breaking right after the removal is required: continuing the for-each over a
                // list just changed would throw ConcurrentModificationException.
                break;
            }
        }
    }

    public void setItemDeleteListener(OnItemDeleteClickListener itemDeleteClickListener) {
        this.itemDeleteClickListener = itemDeleteClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswersInfo item) {
        handlerNormalList(helper, item);
    }


    private void handlerNormalList(BaseViewHolder helper, QuestionAnswersInfo item) {
        RoundImageView headIv = helper.getView(R.id.item_question_answers_head);
        TextView nameTv = helper.getView(R.id.item_question_answers_name);
        TextView timeTv = helper.getView(R.id.item_question_answers_time);
        TextView offerTv = helper.getView(R.id.item_question_answers_offer);
        ShowAllTextView allTv = helper.getView(R.id.item_question_answers_alltv);
        TextView contentTv = helper.getView(R.id.item_question_answers_content);
        TextView relationTv = helper.getView(R.id.item_question_answers_relation);
        ImageView picFirst = helper.getView(R.id.item_question_answers_first_pic);
        ImageView picSecond = helper.getView(R.id.item_question_answers_second_pic);
        ImageView picThird = helper.getView(R.id.item_question_answers_third_pic);
        LinearLayout pictureLayout = helper.getView(R.id.item_question_answers_picture_layout);
        DrawableCenterTextView commentTv = helper.getView(R.id.item_question_answers_comment);
        DrawableCenterTextView thumbsTv = helper.getView(R.id.item_question_answers_thumbs);

        if (!StringUtils.isEmpty(item.getWxImageUrl())) {
            GlideUtils.loadHead(mContext, item.getWxImageUrl(), headIv);
        } else {
            GlideUtils.loadHead(mContext, "https://static.example/" + item.getWxImageUrl(), headIv);
        }
        nameTv.setText(item.getNickName());
        timeTv.setText(DateUtils.formatTime(item.getCreateTime()));
        // The offer label shows only when getIsCmp is true. Either way the visibility is set, so
        // recycled rows reset.
        offerTv.setVisibility(item.getIsCmp() ? View.VISIBLE : View.GONE);
        relationTv.setVisibility(View.GONE);
        commentTv.setText("" + item.getCommentCount() + " 回答");
        thumbsTv.setText(item.getLikeCount() + " 有用");
        // The icon follows getIsMeLike. The padding value of 6 is in pixels, not dp.
        thumbsTv.setCompoundDrawablesWithIntrinsicBounds(item.getIsMeLike() ? mContext.getResources().getDrawable(R.mipmap.icon_useful_pre) : mContext.getResources().getDrawable(R.mipmap.icon_useful_nor), null, null, null);
        thumbsTv.setCompoundDrawablePadding(6);

        // Every bind resets to the collapsed one-line view with the full text hidden, so a row
        // that was expanded before recycling comes back collapsed.
        allTv.setVisibility(View.VISIBLE);
        contentTv.setVisibility(View.GONE);
        allTv.setMyText(item.getTitle());
        allTv.setMaxShowLines(1);
        // Tapping the expand span swaps the collapsed view for the plain TextView with the full
        // title.
        allTv.setOnAllSpanClickListener(view -> {
            allTv.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(item.getTitle());
        });

        thumbsTv.setOnClickListener(v -> {
            queryThumbs(item, thumbsTv);
        });

        ImageView moreIv = helper.getView(R.id.item_question_answers_more);
        ImageView deleteIv = helper.getView(R.id.item_question_answers_delete);
        moreIv.setVisibility(View.GONE);
        deleteIv.setVisibility(View.VISIBLE);
        moreIv.setOnClickListener(v -> {
            new CustomShareDialog(mContext, 3, Integer.parseInt(item.getId())).show();
        });
        // The id is passed as a string. The host decides what to do and can then call removeById.
        deleteIv.setOnClickListener(v -> {
            if (itemDeleteClickListener != null) {
                itemDeleteClickListener.onDeleteClick(item.getId());
            }
        });

        // The layout is made visible first and hidden only for zero pictures, so a recycled row
        // that had no pictures shows them again when needed.
        pictureLayout.setVisibility(View.VISIBLE);
        int size = item.getCoverUrlList().size();
        switch (size) {
            case 0:
                pictureLayout.setVisibility(View.GONE);
                break;
            case 1:
                picFirst.setVisibility(View.VISIBLE);
                picSecond.setVisibility(View.GONE);
                picThird.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(0), picFirst);
                break;
            case 2:
                picFirst.setVisibility(View.VISIBLE);
                picSecond.setVisibility(View.VISIBLE);
                picThird.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(0), picFirst);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(1), picSecond);
                break;
            case 3:
                picFirst.setVisibility(View.VISIBLE);
                picSecond.setVisibility(View.VISIBLE);
                picThird.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(0), picFirst);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(1), picSecond);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(2), picThird);
                break;
            default:
                Log.e(getClass().getName(), "Agreed with 3 pictures, why more?");
                break;
        }
        // Each tap copies the URL list into a new ArrayList, since the intent extra needs that
        // type. The index 0, 1 or 2 tells the viewer which picture to open first.
        picFirst.setOnClickListener(view -> showPicture(0, new ArrayList<String>(item.getCoverUrlList())));
        picSecond.setOnClickListener(view -> showPicture(1, new ArrayList<String>(item.getCoverUrlList())));
        picThird.setOnClickListener(view -> showPicture(2, new ArrayList<String>(item.getCoverUrlList())));
    }

    /**
     * 点赞回答
     */
    private void queryThumbs(QuestionAnswersInfo data, DrawableCenterTextView thumbsTv) {
        // The button stays disabled until the request either succeeds or fails, so repeated taps
        // cannot send duplicate requests.
        thumbsTv.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        // The question is sent as type "3" with its id as typeId. The whole map goes through
        // CommonEncryptionUtils before posting.
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        map.put("type", "3");
        map.put("typeId", data.getId());
        HttpManager.getCkApi().postRecordData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String msg, int status, boolean isShow) {
                        thumbsTv.setEnabled(true);
                        ToastUtils.showShort("点赞失败，请重试...");
                    }

                    @Override
                    protected void onSuccess(String info) {
                        thumbsTv.setEnabled(true);
                        // The local toggle mirrors the server: a liked item with 5 likes becomes 4
                        // with setIsLike(0), and an unliked one becomes 6 with setIsLike(1).
                        int count = data.getIsMeLike() ? data.getLikeCount() - 1 : data.getLikeCount() + 1;
                        data.setLikeCount(count);
                        data.setIsLike(data.getIsMeLike() ? 0 : 1);
                        // The whole list is redrawn so convert rebinds the count text and icon
                        // from the updated item.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * mContext is cast to Activity for the fade transition, so this adapter must be built with an
     * Activity context.
     */
    private void showPicture(int currentPostion, ArrayList<String> data) {
        Intent intent = new Intent(mContext, ZoomImageActivity.class);
        intent.putExtra("currentPostion", currentPostion);
        intent.putStringArrayListExtra("imageData", data);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
    }

    /**
     * Implemented by the host to act on a question's delete tap.
     */
    public interface OnItemDeleteClickListener {
        void onDeleteClick(String qid);
    }
}
