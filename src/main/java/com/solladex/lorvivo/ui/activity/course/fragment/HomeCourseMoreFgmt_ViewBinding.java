/*
 * Binds each view field of HomeCourseMoreFgmt by id from a source view, and attaches debounced
 * click listeners to the group icon and the "see more" text that both call Onclicks. The
 * constructor does every lookup at once and fails if a required view is missing or has the wrong
 * type. unbind sets those fields to null and detaches both listeners. It may be called only once.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import pl.droidsonroids.gif.GifImageView;

public class HomeCourseMoreFgmt_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the bindings as already cleared.
   */
  private HomeCourseMoreFgmt target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View mycourseAddGroupView;

  private View tvExamineMoreView;

  public HomeCourseMoreFgmt_ViewBinding(final HomeCourseMoreFgmt target, View source) {
    this.target = target;

    // Throws if the id is not found; the quoted text names the field in that error.
    target.course_active_top = Utils.findRequiredView(source, R.id.course_active_top, "field 'course_active_top'");
    target.course_active_list = Utils.findRequiredViewAsType(source, R.id.course_active_list, "field 'course_active_list'", MyListView.class);
    target.home_files_list = Utils.findRequiredViewAsType(source, R.id.home_files_list, "field 'home_files_list'", MyListView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LinearLayout.class);
    target.course_more_view_line = Utils.findRequiredView(source, R.id.course_more_view_line, "field 'course_more_view_line'");
    View view;
    // The same view is both a field and a click source, so it is looked up once and then cast to
    // GifImageView.
    view = Utils.findRequiredView(source, R.id.mycourse_add_group, "field 'mycourse_add_group' and method 'Onclicks'");
    target.mycourse_add_group = Utils.castView(view, R.id.mycourse_add_group, "field 'mycourse_add_group'", GifImageView.class);
    mycourseAddGroupView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_more_srl, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.course_more_srcoll_view = Utils.findRequiredViewAsType(source, R.id.course_more_srcoll_view, "field 'course_more_srcoll_view'", NestedScrollView.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.course_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_examine_more, "field 'tv_examine_more' and method 'Onclicks'");
    target.tv_examine_more = Utils.castView(view, R.id.tv_examine_more, "field 'tv_examine_more'", TextView.class);
    tvExamineMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.mTagSecond = Utils.findRequiredViewAsType(source, R.id.shop_popup_tags_second, "field 'mTagSecond'", TagFlowLayout.class);
    target.mTagThirdLayout = Utils.findRequiredViewAsType(source, R.id.shop_filter_content, "field 'mTagThirdLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCourseMoreFgmt target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's refreshLayout checks see that the views are unbound
    // and skip any view updates.
    target.course_active_top = null;
    target.course_active_list = null;
    target.home_files_list = null;
    target.load_view = null;
    target.course_more_view_line = null;
    target.mycourse_add_group = null;
    target.refreshLayout = null;
    target.course_more_srcoll_view = null;
    target.mSearchResultRv = null;
    target.tv_examine_more = null;
    target.mTagSecond = null;
    target.mTagThirdLayout = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    mycourseAddGroupView.setOnClickListener(null);
    mycourseAddGroupView = null;
    tvExamineMoreView.setOnClickListener(null);
    tvExamineMoreView = null;
  }
}
