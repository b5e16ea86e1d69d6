/*
 * Binds search-result question cards to a RecyclerView in three layouts chosen by view type: 0 for
 * a full question card, 1 for a pinned title-and-time row, and 2 for a row with a participant
 * count and rotating avatar images. convert sends each binding to one of three handler methods.
 * The full card wires like, share, delete, related-question and picture clicks. Liking goes
 * through queryThumbs, which posts to the server and then redraws the row from the updated item.
 * The avatar rotation runs on a one-second RxJava timer whose single Disposable is kept in a field
 * and replaced on each new binding, and removeById lets callers drop a card by id.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.SearchQuestionDeleteEvent;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.ZoomImageActivity;
import com.solladex.lorvivo.ui.activity.search.SearchQuestionDetailAct;
import com.solladex.lorvivo.ui.dialog.CustomShareDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.OnSafeClickListener;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.imgview.CircleBarImageView;
import com.solladex.lorvivo.widget.imgview.FlyImageView;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;
import com.solladex.lorvivo.widget.textview.ScrollingDigitalAnimationTextView;
import com.solladex.lorvivo.widget.textview.ShowAllTextView;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.ClickUtil;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AllQuestionAnswerAdapter extends BaseMultiItemQuickAdapter<QuestionAnswersInfo, BaseViewHolder> {
    /**
     * Rotation queue of avatar drawable resource ids; it is refilled with five entries whenever a
     * timer subscribes, then rotated one step per tick.
     */
    private List<Integer> images = new ArrayList<>();
    /**
     * Resource id of the avatar most recently handed to the fly animation.
     */
    private int currentImage;
    private OnItemDeleteClickListener itemDeleteClickListener;
    /**
     * The only handle to the running avatar timer; all type-2 bindings share it, so a new
     * subscription can cancel the old one.
     */
    private Disposable mDisposable;
    /**
     * While true the timer keeps animating; once false, the next tick disposes the timer instead
     * of touching the views.
     */
    private boolean destroyType=true;
    public AllQuestionAnswerAdapter(List<QuestionAnswersInfo> data) {
        super(data);
        // Maps item view types to layouts; convert's default branch binds nothing for any other
        // type.
        addItemType(0, R.layout.item_question_and_answers);
        addItemType(1, R.layout.item_question_answer_topping);
        addItemType(2, R.layout.item_question_rl);
    }

    public void setItemDeleteListener(OnItemDeleteClickListener itemDeleteClickListener) {
        this.itemDeleteClickListener = itemDeleteClickListener;
    }

    /**
     * Callback through which the delete button reports the id of the card; the adapter itself does
     * not remove the row here.
     */
    public interface OnItemDeleteClickListener {
        void onDeleteClick(String id);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswersInfo item) {
        // The holder's view type picks the binder, matching the three layouts registered in the
        // constructor.
        switch (helper.getItemViewType()) {
            case 0:
                handlerNormalList(helper, item);
                break;
            case 1:
                handlerTopList(helper, item);
                break;
            case 2:
                handlerRlList(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Passing false makes the avatar timer stop itself on its next tick; it is not disposed
     * immediately.
     */
    public void setDestroyType(boolean destroyType) {
        this.destroyType = destroyType;
    }

    /**
     * Binds the count row and starts the avatar rotation; because the timer lives in a field,
     * binding this row again, or binding any other type-2 row, replaces the earlier timer.
     */
    private void handlerRlList(BaseViewHolder helper, QuestionAnswersInfo item) {
        helper.getView(R.id.tv_join_examination_team).setOnClickListener(v -> {
            UmengStatisticsUtils.pushClickEvent("HOME_ANSWER_GROUP");
            StaticUtils.startForApple(mContext, mContext.getString(R.string.start_applets_add_group_index));
        });
        ScrollingDigitalAnimationTextView mQuickTotalNum = helper.getView(R.id.tv_search_question_num);
        CircleBarImageView mQuickFirst = helper.getView(R.id.question_quick_first);
        CircleBarImageView mQuickSecond = helper.getView(R.id.question_quick_second);
        CircleBarImageView mQuickThird = helper.getView(R.id.question_quick_third);
        FlyImageView mQuickFlyImg = helper.getView(R.id.question_quick_fly);
        // Prefixing an empty string makes the argument a String, so the CharSequence overload of
        // setText is used.
        mQuickTotalNum.setText("" + item.getTalkCount());
        // Emits a counter every 1000 ms, the first one second after subscribing, and delivers each
        // tick on the main thread where the image views are changed.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Cancels the timer of an earlier binding before this one takes over, so
                        // the earlier rotation stops.
                        if (mDisposable != null && !mDisposable.isDisposed())
                            mDisposable.dispose();
                        // Resetting the queue restarts the order from the first avatar for the
                        // newly bound row.
                        images.clear();
                        images.add(R.mipmap.icon_fly_head_a);
                        images.add(R.mipmap.icon_fly_head_b);
                        images.add(R.mipmap.icon_fly_head_c);
                        images.add(R.mipmap.icon_fly_head_d);
                        images.add(R.mipmap.icon_fly_head_e);
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // If any view is missing or destroyType is false, the timer is disposed
                        // instead of animating.
                        if (destroyType && mQuickFlyImg != null && mQuickFirst != null && mQuickSecond != null && mQuickThird != null) {
                            // The three fixed slots show the entries four, three and two places
                            // from the end, and the last entry flies. With [a,b,c,d,e], the slots
                            // show b, c and d while e flies; e then moves to the front, giving
                            // [e,a,b,c,d], so the next tick shows a, b and c and flies d.
                            Glide.with(mContext).load(images.get(images.size() - 4)).into(mQuickFirst);
                            Glide.with(mContext).load(images.get(images.size() - 3)).into(mQuickSecond);
                            Glide.with(mContext).load(images.get(images.size() - 2)).into(mQuickThird);
                            currentImage = images.get(images.size() - 1);
                            // The fly view's width is set on every tick to twice the first slot's
                            // measured width, so it follows that slot's current size; before
                            // layout that width is 0.
                            mQuickFlyImg.setDefoutWidth(mQuickFirst.getWidth() * 2);
                            mQuickFlyImg.startImageFly(currentImage);
                            // Moving the flown avatar from the end to the front keeps the queue at
                            // five entries, so it cycles through all of them every five ticks.
                            images.remove(images.size() - 1);
                            images.add(0, currentImage);
                        } else {
                            Log.e("FlyImage", "activity has destroyed");
                            if (mDisposable != null && !mDisposable.isDisposed()) {
                                mDisposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pinned rows show only the title and the formatted creation time.
     */
    private void handlerTopList(BaseViewHolder helper, QuestionAnswersInfo item) {
        TextView item_topping_title = helper.getView(R.id.item_topping_title);
        TextView item_topping_time = helper.getView(R.id.item_topping_time);
        item_topping_title.setText(item.getTitle());
        item_topping_time.setText(DateUtils.formatTime(item.getCreateTime()));
    }

    /**
     * Binds the full question card: author, VIP badge, time, status tag, optional related
     * question, counts, text, action buttons and up to three cover images. Every click handler
     * captures this item, so each binding of a recycled view overwrites the listeners of the
     * earlier binding.
     */
    private void handlerNormalList(BaseViewHolder helper, QuestionAnswersInfo item) {
        RoundImageView item_question_answers_head = helper.getView(R.id.item_question_answers_head);
        TextView item_question_answers_name = helper.getView(R.id.item_question_answers_name);
        ImageView item_question_answers_vip = helper.getView(R.id.item_question_answers_vip);
        TextView item_question_answers_time = helper.getView(R.id.item_question_answers_time);
        TextView item_question_answers_offer = helper.getView(R.id.item_question_answers_offer);
        ShowAllTextView item_question_answers_alltv = helper.getView(R.id.item_question_answers_alltv);
        TextView item_question_answers_content = helper.getView(R.id.item_question_answers_content);
        TextView item_question_answers_relation = helper.getView(R.id.item_question_answers_relation);
        ImageView item_question_answers_first_pic = helper.getView(R.id.item_question_answers_first_pic);
        ImageView item_question_answers_second_pic = helper.getView(R.id.item_question_answers_second_pic);
        ImageView item_question_answers_third_pic = helper.getView(R.id.item_question_answers_third_pic);
        LinearLayout item_question_answers_picture_layout = helper.getView(R.id.item_question_answers_picture_layout);
        DrawableCenterTextView item_question_answers_comment = helper.getView(R.id.item_question_answers_comment);

        DrawableCenterTextView item_question_answers_thumbs = helper.getView(R.id.item_question_answers_thumbs);
        //用户头像 和 姓名
        GlideUtils.loadHead(mContext, item.getWxImageUrl(), item_question_answers_head);
        //vip
        item_question_answers_vip.setVisibility(item.getIsVip() == 0 ? View.GONE : View.VISIBLE);
        item_question_answers_name.setText(item.getNickName());
        //时间
        item_question_answers_time.setText(DateUtils.formatTime(item.getCreateTime()));
        // The tag is visible only when getIsCmp is true.
        item_question_answers_offer.setVisibility(item.getIsCmp() ? View.VISIBLE : View.GONE);
        item_question_answers_relation.setVisibility(View.GONE);
        //问题库
        item_question_answers_relation.setVisibility(StringUtils.isEmpty(item.getQuestionTitle()) ? View.GONE : View.VISIBLE);
        // The related-question line shows the title reduced to plain text through Html.fromHtml;
        // when the title is empty the line stays hidden and no new click listener is set.
        if (!StringUtils.isEmpty(item.getQuestionTitle())) {
            item_question_answers_relation.setText("#关联题库:\t\t" + Html.fromHtml(item.getQuestionTitle()).toString());
            item_question_answers_relation.setOnClickListener(v -> {
                // Opening the linked question requires login, and the cast means the adapter's
                // context must be an Activity. The id is sent as a String extra under
                // "questionId".
                if (CommonUtils.isLogin((Activity) mContext)) {
                    Intent intent = new Intent(mContext, SearchQuestionDetailAct.class);
                    intent.putExtra("questionId", "" + item.getQuestionId());
                    mContext.startActivity(intent);
                }
            });
        }
        //回答
        item_question_answers_comment.setText(item.getCommentCount() + " 回答");
        //有用
        item_question_answers_thumbs.setText(item.getLikeCount() + " 有用");
        // The filled or outline icon follows getIsMeLike, so after queryThumbs changes the item
        // and notifies the row, the rebind swaps the icon.
        item_question_answers_thumbs.setCompoundDrawablesWithIntrinsicBounds(item.getIsMeLike() ? mContext.getResources().getDrawable(R.mipmap.icon_useful_pre) : mContext.getResources().getDrawable(R.mipmap.icon_useful_nor), null, null, null);
        //文字间距
        item_question_answers_thumbs.setCompoundDrawablePadding(6);
        //内容
        item_question_answers_alltv.setVisibility(View.GONE);
        item_question_answers_content.setVisibility(View.VISIBLE);
        item_question_answers_content.setText(item.getTitle());
        // 点赞
        item_question_answers_thumbs.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A like request is sent only when the user is logged in and ClickUtil.isFastClick
                // returns true. The layout position is read at click time, so it points at the
                // row's current place.
                if (CommonUtils.isLogin((Activity) mContext)) {
                    if (ClickUtil.isFastClick()) {
                        queryThumbs(item, item_question_answers_thumbs, helper.getLayoutPosition());
                    }
                }
            }
        });
        ImageView item_question_answers_more = helper.getView(R.id.item_question_answers_more);
        ImageView item_question_answers_delete = helper.getView(R.id.item_question_answers_delete);
        // On this card the more button is always shown and the delete button always hidden,
        // although the delete listener below is still attached.
        item_question_answers_more.setVisibility(View.VISIBLE);
        item_question_answers_delete.setVisibility(View.GONE);
        item_question_answers_more.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (CommonUtils.isLogin((Activity) mContext)) {
                    // The dialog takes the item id as an int, so the id must be a decimal integer
                    // string, or Integer.parseInt throws NumberFormatException. When the dialog
                    // reports screening, a delete event carrying the id is posted on EventBus 500
                    // ms later. The card's text view serves only as the handler that posts the
                    // delayed task.
                    CustomShareDialog customShareDialog = new CustomShareDialog(mContext, 3, Integer.parseInt(item.getId()));
                    customShareDialog.setOnScreeningListener(screened -> item_question_answers_alltv.postDelayed(() -> {
                        EventBus.getDefault().post(new SearchQuestionDeleteEvent(item.getId()));
                    }, 500));
                    customShareDialog.show();
                }
            }
        });
        item_question_answers_delete.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Without a registered listener a delete tap does nothing.
                if (itemDeleteClickListener != null) {
                    itemDeleteClickListener.onDeleteClick(item.getId());
                }
            }
        });
        //图片展示
        item_question_answers_picture_layout.setVisibility(View.VISIBLE);
        // Shows one image view per cover URL for one to three covers and hides the whole strip
        // when there are none; more than three covers are only logged.
        switch (item.getCoverUrlList().size()) {
            case 1:
                item_question_answers_first_pic.setVisibility(View.VISIBLE);
                item_question_answers_second_pic.setVisibility(View.GONE);
                item_question_answers_third_pic.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(0), item_question_answers_first_pic);
                break;
            case 2:
                item_question_answers_first_pic.setVisibility(View.VISIBLE);
                item_question_answers_second_pic.setVisibility(View.VISIBLE);
                item_question_answers_third_pic.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(0), item_question_answers_first_pic);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(1), item_question_answers_second_pic);
                break;
            case 3:
                item_question_answers_first_pic.setVisibility(View.VISIBLE);
                item_question_answers_second_pic.setVisibility(View.VISIBLE);
                item_question_answers_third_pic.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(0), item_question_answers_first_pic);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(1), item_question_answers_second_pic);
                GlideUtils.loadImage(mContext, item.getCoverUrlList().get(2), item_question_answers_third_pic);
                break;
            case 0:
                item_question_answers_picture_layout.setVisibility(View.GONE);
                break;
            default:
                Log.e(getClass().getName(), "Agreed with 3 pictures, why more?");
                break;
        }
        // Each picture opens the zoom screen at its own index with a copy of the full cover list,
        // so the viewer can page through all covers.
        item_question_answers_first_pic.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showPicture(0, new ArrayList<>(item.getCoverUrlList()));
            }
        });
        item_question_answers_second_pic.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showPicture(1, new ArrayList<>(item.getCoverUrlList()));
            }
        });
        item_question_answers_third_pic.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showPicture(2, new ArrayList<>(item.getCoverUrlList()));
            }
        });
    }

    /**
     * Sends a like toggle for the item and updates the item locally on success. The button is
     * disabled until a response arrives, which blocks repeat taps, and both outcomes enable it
     * again. The request map holds userId, type "3" and the item id as typeId, and it goes through
     * CommonEncryptionUtils.getEncryptionMap before posting.
     */
    private void queryThumbs(QuestionAnswersInfo item, DrawableCenterTextView thumbsTv, final int layoutPosition) {
        thumbsTv.setEnabled(false);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        objectMap.put("type", "3");
        objectMap.put("typeId", item.getId());
        HttpManager.getCkApi().postRecordData(CommonEncryptionUtils.getEncryptionMap(objectMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String message, int code, boolean networkError) {
                        thumbsTv.setEnabled(true);
                        ToastUtils.showShort("点赞失败，请重试...");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        thumbsTv.setEnabled(true);
                        // The new state comes from the old one. With 5 likes and getIsMeLike
                        // false, the count becomes 6 and the flag becomes 1; with getIsMeLike
                        // true, the count drops to 4 and the flag becomes 0.
                        item.setLikeCount(item.getIsMeLike() ? item.getLikeCount() - 1 : item.getLikeCount() + 1);
                        item.setIsLike(item.getIsMeLike() ? 0 : 1);
                        // Passing the item as payload redraws only that row, at the position
                        // captured when it was clicked.
                        notifyItemChanged(layoutPosition, item);
                    }
                });
    }

    /**
     * Removes the first item whose id equals the given id; if none matches, nothing changes. The
     * adapter position adds the header count because mData indices exclude headers. For example,
     * with one header and the match at index 2, position 3 is removed.
     */
    public void removeById(String id) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId().equals(id)) {
                mData.remove(i);
                int position = i + getHeaderLayoutCount();
                notifyItemRemoved(position);
                // Refreshes the rows after the removed one so that their bound positions update.
                // With five items before removal, one header and a match at index 2, the range
                // count is 4 - 3 = 1.
                notifyItemRangeChanged(position, mData.size() - position);
                return;
            }
        }
    }

    /**
     * Opens the zoom screen at the tapped index with a fade transition; the context must be an
     * Activity for the transition call.
     */
    private void showPicture(int currentPostion, ArrayList<String> imageData) {
        Intent intent = new Intent(mContext, ZoomImageActivity.class);
        intent.putExtra("currentPostion", currentPostion);
        intent.putStringArrayListExtra("imageData", imageData);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
    }
}
