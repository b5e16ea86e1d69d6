/*
 * Binds HomeMyCourseVideosAct's list, player, pager, tab layout and line views into its fields. It
 * also attaches debounced click listeners that all call the single method Clicked with the clicked
 * view. Each clicked view is kept in a field of this binding, so unbind can detach its listener
 * and then null every target field. The constructors must run after the activity's layout is in
 * place.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds the study screen's views and routes five clicks to Clicked. unbind releases all of them.
 */
public class HomeMyCourseVideosAct_ViewBinding implements Unbinder {
  private HomeMyCourseVideosAct target;

  /**
   * view2131299638 holds mycourse_now_wx, view2131299777 holds vidos_share, view2131299775 holds
   * video_suggest, view2131299025 holds vidos_listcahe and view2131299776 holds vidos_ismessg.
   * Each is kept only so unbind can remove its listener.
   */
  private View view2131299638;

  private View view2131299777;

  private View view2131299775;

  private View view2131299025;

  private View view2131299776;

  public HomeMyCourseVideosAct_ViewBinding(HomeMyCourseVideosAct target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMyCourseVideosAct_ViewBinding(final HomeMyCourseVideosAct target, View source) {
    this.target = target;

    View view;
    // mycourse_now_wx is both a field and a click target: it is found once, cast to ImageView,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.mycourse_now_wx, "field 'mycourse_now_wx' and method 'Clicked'");
    target.mycourse_now_wx = Utils.castView(view, R.id.mycourse_now_wx, "field 'mycourse_now_wx'", ImageView.class);
    view2131299638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicked receives the view itself, so it must tell the five sources apart by id.
        target.Clicked(p0);
      }
    });
    target.mycourse_explist = Utils.findRequiredViewAsType(source, R.id.mycourse_explist, "field 'mycourse_explist'", PinnedHeaderExpandableListView.class);
    // The field name differs from the id here: player is bound to view_super_player.
    target.player = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'player'", VideoView.class);
    // No type is given, so these two fields receive a plain View.
    target.videos_zhidian = Utils.findRequiredView(source, R.id.videos_zhidian, "field 'videos_zhidian'");
    target.course_video_line = Utils.findRequiredView(source, R.id.course_video_line, "field 'course_video_line'");
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.course_video_tablayout = Utils.findRequiredViewAsType(source, R.id.course_video_tablayout, "field 'course_video_tablayout'", TabLayout.class);
    // Like mycourse_now_wx, this view is both the vidos_listcahe field, as a TextView, and a click
    // source.
    view = Utils.findRequiredView(source, R.id.vidos_listcahe, "field 'vidos_listcahe' and method 'Clicked'");
    target.vidos_listcahe = Utils.castView(view, R.id.vidos_listcahe, "field 'vidos_listcahe'", TextView.class);
    view2131299025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // The last three click sources have no field on the activity; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.vidos_share, "method 'Clicked'");
    view2131299777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_suggest, "method 'Clicked'");
    view2131299775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vidos_ismessg, "method 'Clicked'");
    view2131299776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMyCourseVideosAct target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycourse_now_wx = null;
    target.mycourse_explist = null;
    target.player = null;
    target.videos_zhidian = null;
    target.course_video_line = null;
    target.vPager = null;
    target.course_video_tablayout = null;
    target.vidos_listcahe = null;

    // Listeners are removed so the views no longer reference the activity; every listener set in
    // the constructor must be cleared here.
    view2131299638.setOnClickListener(null);
    view2131299638 = null;
    view2131299025.setOnClickListener(null);
    view2131299025 = null;
    view2131299777.setOnClickListener(null);
    view2131299777 = null;
    view2131299775.setOnClickListener(null);
    view2131299775 = null;
    view2131299776.setOnClickListener(null);
    view2131299776 = null;
  }
}
