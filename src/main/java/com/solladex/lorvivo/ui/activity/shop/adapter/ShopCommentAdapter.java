/*
 * Binds ShopCommentInfo items into course_comment_item rows: date, avatar, nickname, content, like
 * count, star score and a like icon. Tapping the like area sends the comment id to
 * updateCommentLike. Only after the server reports success does it flip that comment's like flag
 * and count in the adapter's own data and redraw the row, so the screen never shows a like the
 * server rejected.
 */
package com.solladex.lorvivo.ui.activity.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopCommentInfo;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.widget.RatingBar;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCommentAdapter extends BaseRecycleNewAdapter<ShopCommentInfo> {

    public ShopCommentAdapter(List<ShopCommentInfo> data) {
        super(R.layout.course_comment_item,data);//course_comment_item in layout
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCommentInfo item) {
        RatingBar rb_item_rv_course_comment = helper.getView(R.id.rb_item_rv_course_comment);//设置星级
        ImageView zanImage = helper.getView(R.id.ccommt_zand);//是否点赞
        CircleImageView headImage = helper.getView(R.id.ccommt_perimg);
        helper.setText(R.id.tv_item_rv_course_comment_date, LorvivoGetUtil.timeStampToStr(item.getRecordTime()));
        GlideUtils.loadHead(mContext, item.getWxImgUrl(), headImage);
        helper.setText(R.id.ccommt_uname, item.getNickName());
        helper.setText(R.id.ccommt_context, item.getContent() + "");
        helper.setText(R.id.ccommt_zannum, item.getDiggUp() + "");
        // getLayoutPosition is read inside the lambda, so the position is taken at click time
        // rather than at bind time.
        helper.getView(R.id.like).setOnClickListener((view)-> dealLikeClick(item, helper.getLayoutPosition()));
        rb_item_rv_course_comment.setSelectedNumber(item.getScore());
        // Only 0 counts as not liked; any other value shows the selected icon.
        if (item.getIsLike() == 0) {
            zanImage.setImageResource(R.drawable.icon_course_details_zan_normal);
        }else {
            zanImage.setImageResource(R.drawable.icon_course_details_zan_select);
        }
    }

    /**
     * The params map holds just the id as text and is passed through
     * CommonEncryptionUtils.getEncryptionMap before the request, so the api receives the encrypted
     * form, not the raw map.
     */
    private void dealLikeClick(ShopCommentInfo item, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", item.getId() + "");

        HttpManager.getCkApi().updateCommentLike(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // toggle the like state of the matching comment locally
                        for (ShopCommentInfo mData : ShopCommentAdapter.this.getData())
                            if (mData.getId() == item.getId()) {
                                // The toggle inverts the stored state: isLike 0 with diggUp 5
                                // becomes isLike 1 with diggUp 6, and any non-zero isLike becomes
                                // 0 with the count lowered by one.
                                int isLike = mData.getIsLike() == 0 ? 1 : 0;
                                mData.setIsLike(isLike);
                                mData.setDiggUp(isLike == 1 ? mData.getDiggUp() + 1 : mData.getDiggUp() - 1);
                                // The redraw uses the position captured at click, not the index
                                // where the matching id was found, and the break stops at the
                                // first match.
                                notifyItemChanged(position);
                                break;
                            }
                    }

                    // On failure nothing changes locally and nothing is shown, so the icon and
                    // count keep their previous values.
                    @Override
                    protected void onFail(String msg, int code, boolean netError) {

                    }
                });
    }
}
