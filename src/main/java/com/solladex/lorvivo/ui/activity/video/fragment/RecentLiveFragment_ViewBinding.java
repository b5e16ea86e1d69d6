/*
 * Binds RecentLiveFragment's annotated view fields and its click handler to views found inside the
 * source view, and clears them in unbind. The constructor fills the four view fields and wires
 * coures_live_zbview to Clicked through a debouncing click listener. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class RecentLiveFragment_ViewBinding implements Unbinder {
  private RecentLiveFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View coursesLiveZbview;

  public RecentLiveFragment_ViewBinding(final RecentLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type; the quoted field
    // name goes into that failure's message.
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_recycle_super_video_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.video_list_refresh = Utils.findRequiredViewAsType(source, R.id.video_list_refresh, "field 'video_list_refresh'", SwipeRefreshLayout.class);
    target.ll_befor_video = Utils.findRequiredViewAsType(source, R.id.ll_befor_video, "field 'll_befor_video'", LinearLayout.class);
    View view;
    coursesLiveZbview = Utils.findRequiredView(source, R.id.coures_live_zbview, "method 'Clicked'");
    view = coursesLiveZbview;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.load_view = null;
    target.mRecyclerView = null;
    target.video_list_refresh = null;
    target.ll_befor_video = null;

    coursesLiveZbview.setOnClickListener(null);
    coursesLiveZbview = null;
  }
}
