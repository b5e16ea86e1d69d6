/*
 * Generated ButterKnife binder for QuestionAnswerReplyActivity that fills each @BindView field
 * with its view. It looks up each required view by id and checks its type; unbind sets the fields
 * back to null.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class QuestionAnswerReplyActivity_ViewBinding implements Unbinder {
    private QuestionAnswerReplyActivity target;

    public QuestionAnswerReplyActivity_ViewBinding(QuestionAnswerReplyActivity target) {
        // Without a given root view, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionAnswerReplyActivity_ViewBinding(QuestionAnswerReplyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of the wrong type, and the quoted
        // field name is used in that error message.
        target.mReplyCoverLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_cover_layout, "field 'mReplyCoverLayout'", LinearLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_content_layout, "field 'mContentLayout'", RelativeLayout.class);
        target.mReplyEdit = Utils.findRequiredViewAsType(source, R.id.question_reply_edit, "field 'mReplyEdit'", EditText.class);
        target.mReplyCommit = Utils.findRequiredViewAsType(source, R.id.question_reply_commit, "field 'mReplyCommit'", TextView.class);
        target.mReplyImagesRv = Utils.findRequiredViewAsType(source, R.id.question_reply_images_rv, "field 'mReplyImagesRv'", RecyclerView.class);
        target.mReplyForward = Utils.findRequiredViewAsType(source, R.id.question_reply_forward, "field 'mReplyForward'", CheckBox.class);
        target.mReplyImage = Utils.findRequiredViewAsType(source, R.id.question_reply_image, "field 'mReplyImage'", ImageView.class);
        target.mReplyEmoji = Utils.findRequiredViewAsType(source, R.id.question_reply_emoji, "field 'mReplyEmoji'", ImageView.class);
        target.mReplyEmojiLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_emoji_layout, "field 'mReplyEmojiLayout'", RelativeLayout.class);
        target.mReplyEmojiViewPager = Utils.findRequiredViewAsType(source, R.id.question_reply_emoji_viewpager, "field 'mReplyEmojiViewPager'", ViewPager.class);
        target.mReplyEmojiDelete = Utils.findRequiredViewAsType(source, R.id.question_reply_emoji_delete, "field 'mReplyEmojiDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionAnswerReplyActivity target = this.target;
        // Unbinding twice is an error, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so this binder no longer holds the
        // activity.
        this.target = null;

        target.mReplyCoverLayout = null;
        target.mContentLayout = null;
        target.mReplyEdit = null;
        target.mReplyCommit = null;
        target.mReplyImagesRv = null;
        target.mReplyForward = null;
        target.mReplyImage = null;
        target.mReplyEmoji = null;
        target.mReplyEmojiLayout = null;
        target.mReplyEmojiViewPager = null;
        target.mReplyEmojiDelete = null;
    }
}
