/*
 * Connects HomeMyItemCourseAct's annotated fields and its Clicked handler to the views under a
 * root view, and undoes both in unbind. Each field is looked up by id and cast to its declared
 * type. The three clickable views are kept in fields so that unbind can remove their listeners.
 * Every listener forwards to target.Clicked, which tells the source apart by view id.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class HomeMyItemCourseAct_ViewBinding implements Unbinder {
  private HomeMyItemCourseAct target;

  private View view2131296635;

  private View view2131297478;

  private View view2131297728;

  /**
   * Uses the activity window's decor view as the root, so the activity's content view must already
   * be set when this runs.
   */
  public HomeMyItemCourseAct_ViewBinding(HomeMyItemCourseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMyItemCourseAct_ViewBinding(final HomeMyItemCourseAct target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing under the root or the view has another
    // type, naming the field in the message.
    target.mycourseitem_listview = Utils.findRequiredViewAsType(source, R.id.mycourseitem_listview, "field 'mycourseitem_listview'", ExpandableListView.class);
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LinearLayout.class);
    target.learn_record_video_name = Utils.findRequiredViewAsType(source, R.id.learn_record_video_name, "field 'learn_record_video_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.learn_record_video_bottom, "field 'learn_record_video_bottom' and method 'Clicked'");
    target.learn_record_video_bottom = Utils.castView(view, R.id.learn_record_video_bottom, "field 'learn_record_video_bottom'", RelativeLayout.class);
    view2131297478 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_item_mycourse_now_wx, "field 'course_item_mycourse_now_wx' and method 'Clicked'");
    target.course_item_mycourse_now_wx = Utils.castView(view, R.id.course_item_mycourse_now_wx, "field 'course_item_mycourse_now_wx'", ImageView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // main_top_back has no field on the target. Only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'Clicked'");
    view2131297728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMyItemCourseAct target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycourseitem_listview = null;
    target.main_top_title = null;
    target.load_view = null;
    target.learn_record_video_name = null;
    target.learn_record_video_bottom = null;
    target.course_item_mycourse_now_wx = null;

    // Removing the listeners stops these views from holding on to the target after unbinding.
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
  }
}
