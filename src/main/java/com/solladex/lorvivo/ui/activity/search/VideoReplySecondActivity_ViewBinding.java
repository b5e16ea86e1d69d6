/*
 * Binds each view field of VideoReplySecondActivity to its view by id, and clears the fields again
 * on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given view. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoReplySecondActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Its null value then marks the bindings as cleared.
     */
    private VideoReplySecondActivity target;

    public VideoReplySecondActivity_ViewBinding(VideoReplySecondActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoReplySecondActivity_ViewBinding(VideoReplySecondActivity target, View source) {
        this.target = target;

        // Each lookup finds the id inside source and casts it to the field's type. The description
        // string names the field in the error raised when the view is missing or has another type.
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.question_reply_list_loading, "field 'mLoadingView'", CustomLoadingView.class);
        target.mMainAnimationLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_list_main, "field 'mMainAnimationLayout'", RelativeLayout.class);
        target.mTopBarClose = Utils.findRequiredViewAsType(source, R.id.question_reply_list_close, "field 'mTopBarClose'", ImageView.class);
        target.mTopBarTitle = Utils.findRequiredViewAsType(source, R.id.question_reply_list_title, "field 'mTopBarTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_list_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mReplyListRv = Utils.findRequiredViewAsType(source, R.id.question_reply_list_rv, "field 'mReplyListRv'", RecyclerView.class);
        target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.question_detail_reply_layout, "field 'mReplyLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoReplySecondActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds these views after unbinding.
        target.mLoadingView = null;
        target.mMainAnimationLayout = null;
        target.mTopBarClose = null;
        target.mTopBarTitle = null;
        target.smartRefreshLayout = null;
        target.mReplyListRv = null;
        target.mReplyLayout = null;
    }
}
