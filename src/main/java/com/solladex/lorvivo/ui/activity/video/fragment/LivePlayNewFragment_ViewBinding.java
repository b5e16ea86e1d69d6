package com.solladex.lorvivo.ui.activity.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

/**
 * Finds 14 views of the fragment's layout and stores them in its fields: the loading view, the
 * list, the refresh layout and an image, plus two rows of labels and actions. unbind clears them
 * all, and a second call throws.
 */
public class LivePlayNewFragment_ViewBinding implements Unbinder {
    private LivePlayNewFragment target;

    public LivePlayNewFragment_ViewBinding(LivePlayNewFragment target, View source) {
        this.target = target;

        // These four are the list area; mRecyclerView is looked up by the id rv_lives, not by a
        // matching name.
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lives, "field 'mRecyclerView'", RecyclerView.class);
        target.video_list_refresh = Utils.findRequiredViewAsType(source, R.id.video_list_refresh, "field 'video_list_refresh'", SwipeRefreshLayout.class);
        target.iv_wqzb = Utils.findRequiredViewAsType(source, R.id.iv_wqzb, "field 'iv_wqzb'", ImageView.class);

        // These views make up the first row: its container, title, action, time and teacher.
        target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
        target.tv_first_title = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tv_first_title'", TextView.class);
        target.rtv_first_action = Utils.findRequiredViewAsType(source, R.id.rtv_first_action, "field 'rtv_first_action'", RTextView.class);
        target.tv_first_time = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'tv_first_time'", TextView.class);
        target.tv_first_teacher = Utils.findRequiredViewAsType(source, R.id.tv_first_teacher, "field 'tv_first_teacher'", TextView.class);

        // These views make up the second row and rtv_kb, and the RTextView type comes from the
        // ruffian library.
        target.rl_second = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rl_second'", RelativeLayout.class);
        target.tv_second_title = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
        target.tv_second_teacher = Utils.findRequiredViewAsType(source, R.id.tv_second_teacher, "field 'tv_second_teacher'", TextView.class);
        target.rtv_second_action = Utils.findRequiredViewAsType(source, R.id.rtv_second_action, "field 'rtv_second_action'", RTextView.class);
        target.rtv_kb = Utils.findRequiredViewAsType(source, R.id.rtv_kb, "field 'rtv_kb'", RTextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeated call fails at the check above.
        LivePlayNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are reset in the same groups as they were bound.
        target.load_view = null;
        target.mRecyclerView = null;
        target.video_list_refresh = null;
        target.iv_wqzb = null;

        target.rl_first = null;
        target.tv_first_title = null;
        target.rtv_first_action = null;
        target.tv_first_time = null;
        target.tv_first_teacher = null;

        target.rl_second = null;
        target.tv_second_title = null;
        target.tv_second_teacher = null;
        target.rtv_second_action = null;
        target.rtv_kb = null;
    }
}
