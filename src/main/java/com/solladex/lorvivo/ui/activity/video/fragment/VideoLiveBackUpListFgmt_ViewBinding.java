/*
 * Binds the four view fields of VideoLiveBackUpListFgmt from its inflated view tree and clears
 * them again on unbind. The constructor runs on the UI thread after inflation, and each lookup
 * throws if its id is missing or the view has the wrong type. unbind works once; a second call
 * throws because target is already null.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;

public class VideoLiveBackUpListFgmt_ViewBinding implements Unbinder {
  private VideoLiveBackUpListFgmt target;

  @UiThread
  public VideoLiveBackUpListFgmt_ViewBinding(VideoLiveBackUpListFgmt target, View source) {
    this.target = target;

    // The expandable list goes into mycourse_explist even though its id is live_hgu_coursegroup;
    // load_view and live_hgu_id are kept as plain View.
    target.mycourse_explist = Utils.findRequiredViewAsType(source, R.id.live_hgu_coursegroup, "field 'mycourse_explist'", PinnedHeaderExpandableListView.class);
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    target.live_hgu_id = Utils.findRequiredView(source, R.id.live_hgu_id, "field 'live_hgu_id'");
    target.vidos_listcahe = Utils.findRequiredViewAsType(source, R.id.vidos_listcahe, "field 'vidos_listcahe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLiveBackUpListFgmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycourse_explist = null;
    target.load_view = null;
    target.live_hgu_id = null;
    target.vidos_listcahe = null;
  }
}
