/*
 * Binds course comments to rows showing avatar, nickname, content, like count, dates, a star
 * score, the like icon and the replies nested under the comment. The whole bind runs inside a try.
 * An exception from a malformed item is printed, and the row is left only partly filled. Taps on
 * the like view go to the adapter's child-click listener, not to this class.
 */
package com.solladex.lorvivo.ui.adapter.course;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.AppComment;
import com.solladex.lorvivo.entity.question.CommentListRsData;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.widget.RatingBar;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CourseCommentAdapter extends BaseQuickAdapter<CommentListRsData.AppCommentsListBean, BaseViewHolder> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    public CourseCommentAdapter(List<CommentListRsData.AppCommentsListBean> data) {
        super(R.layout.course_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentListRsData.AppCommentsListBean item) {
        try {
            RatingBar rBar = helper.getView(R.id.rb_item_rv_course_comment);
            ImageView ccommt_zand = helper.getView(R.id.ccommt_zand);
            LinearLayout view_replay = helper.getView(R.id.ccommt_listrepleyview);
            CircleImageView user_head_img = helper.getView(R.id.ccommt_perimg);
            CommentListRsData.AppCommentsListBean.UserBean user = item.getUser();
            helper.setText(R.id.tv_item_rv_course_comment_date, item.getRecordTime() + "");
            // The avatar loads only when a user is present. With no user, the nickname below is
            // set to "".
            if (user != null) {
                String imageUrl = user.getSmalImageUrl();
                GlideUtils.loadHead(mContext, imageUrl, user_head_img);
            }
            helper.setText(R.id.ccommt_uname, user == null ? "" : user.getNickName());
            helper.setText(R.id.ccommt_context, item.getContent() + "");
            helper.setText(R.id.ccommt_zannum,
                    item.getDiggUp() == null ? "0" : item.getDiggUp() + "");
            helper.setText(
                    R.id.ccommt_date,
                    LorvivoGetUtil.stringformat(item.getRecordTime() + "", "yyyy-MM-dd") +"");
            rBar.setSelectedNumber(item.getScore());
            if (item.isZan() ){
                ccommt_zand.setImageResource(R.drawable.icon_course_details_zan_select);
            }else {
                ccommt_zand.setImageResource(R.drawable.icon_course_details_zan_normal);
            }
            // Registers R.id.like so the adapter's item-child click listener receives taps on it.
            helper.addOnClickListener(R.id.like);
            // Rows are recycled, so reply views from a previously bound comment must be cleared
            // before adding this comment's replies. Otherwise they would pile up.
            view_replay.removeAllViews();
            if (item.getToAppComment() != null) {
                for (AppComment cc : item.getToAppComment()) {
                    // The cast requires mContext to be an Activity. Each reply view is inflated
                    // with no parent.
                    View view = ((Activity) mContext).getLayoutInflater().inflate(
                            R.layout.course_repley_item, null);
                    TextView uname = view.findViewById(R.id.ccommt_reply_item_name);
                    TextView uname1 = view.findViewById(R.id.ccommt_reply_item_uname);
                    TextView context = view.findViewById(R.id.ccommt_reply_item_context);
                    // Each reply row shows the replier and the comment's author. item.getUser() is
                    // not null-checked here, so a comment without a user throws, and the remaining
                    // replies are skipped through the outer catch.
                    uname1.setText(item.getUser().getNickName() + "");
                    uname.setText(cc.getUser().getNickName() + "");
                    context.setText(cc.getContent() + "");
                    view_replay.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
