/*
 * Connects LocationChooseActivity's annotated fields to the views in its layout and wires the
 * delete button to onViewClicked. The constructor looks up each view by id and assigns it to the
 * target. unbind later clears those fields and the click listener, and may run only once per
 * binding.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.widget.SlideBar;

public class LocationChooseActivity_ViewBinding implements Unbinder {
  private LocationChooseActivity target;

  private View view7f090857;

  @UiThread
  public LocationChooseActivity_ViewBinding(LocationChooseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationChooseActivity_ViewBinding(final LocationChooseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, naming
    // the field in the message.
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.location_choose_back, "field 'mBackTv'", ImageView.class);
    target.mLocationRv = Utils.findRequiredViewAsType(source, R.id.location_choose_rv, "field 'mLocationRv'", RecyclerView.class);
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.location_choose_slide, "field 'mSlideBar'", SlideBar.class);
    target.locationCityName = Utils.findRequiredViewAsType(source, R.id.location_choose_auto, "field 'locationCityName'", TextView.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", RelativeLayout.class);
    target.search_quick_layout = Utils.findRequiredViewAsType(source, R.id.search_quick_layout, "field 'search_quick_layout'", LinearLayout.class);
    target.search_quick_rv = Utils.findRequiredViewAsType(source, R.id.search_quick_rv, "field 'search_quick_rv'", RecyclerView.class);
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditText.class);
    // The delete button is both a field and a click source, so it is looked up once, cast for the
    // field, and kept in view7f090857 for unbind.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'onViewClicked'");
    target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
    view7f090857 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationChooseActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.mLocationRv = null;
    target.mSlideBar = null;
    target.locationCityName = null;
    target.load_layout = null;
    target.search_quick_layout = null;
    target.search_quick_rv = null;
    target.search_input = null;
    target.search_delete = null;

    // Removing the listener drops the button's reference back to the activity.
    view7f090857.setOnClickListener(null);
    view7f090857 = null;
  }
}
