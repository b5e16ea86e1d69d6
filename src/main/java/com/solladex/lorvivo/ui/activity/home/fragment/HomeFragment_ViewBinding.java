/*
 * Connects the home fragment's inflated layout to its fields and to its single click handler. The
 * constructor looks up each id in the given root, assigns typed references onto the fragment, and
 * attaches debounced listeners that all forward to target.onClicked. Views that only receive
 * clicks are also kept in private fields, so unbind can later detach their listeners. unbind
 * reverses this work once: it nulls the fragment's view fields and clears every listener. A second
 * call throws. Binding runs on the UI thread after inflation, and a missing or mistyped id fails
 * at once.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.PulToLeftViewGroupl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the binding as already
   * released.
   */
  private HomeFragment target;

  /**
   * Each of the following View fields holds a click source only so unbind can remove its listener
   * later.
   */
  private View tvHomeLocationView;

  private View tvHomeSearchSchoolView;

  private View imgHomeVipView;

  private View rtvWxView;

  private View tvHomeMoreQaView;

  private View rlProcessView;

  private View tvSchoolView;

  private View tvTimeView;

  private View tvExamSubjectView;

  private View tvScoreView;

  private View rlZeroCourseView;

  private View rlZeroCourse1View;

  private View rlZeroCourse2View;

  private View rlZeroCourse3View;

  private View rlApplyZxView;

  private View imgXbView;

  private View rlRegistrationConditionView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check together; the quoted text only
    // feeds the error message.
    target.rl_serach = Utils.findRequiredViewAsType(source, R.id.rl_serach, "field 'rl_serach'", RelativeLayout.class);
    View view;
    // tv_home_location is both a field and a click source. It is looked up untyped, cast
    // separately, and the same View is then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_home_location, "field 'tv_home_location' and method 'onClicked'");
    target.tv_home_location = Utils.castView(view, R.id.tv_home_location, "field 'tv_home_location'", TextView.class);
    tvHomeLocationView = view;
    // The debounced listener drops rapid repeat taps. ButterKnife's debounce flag is shared by all
    // such listeners, so a tap on one view also briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view to the same onClicked, which can tell the
        // sources apart only by the view it receives.
        target.onClicked(p0);
      }
    });
    // The plain field bindings from here through tv_lucky get no listener, so they need no private
    // View field; unbind only nulls them.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSrollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'mSrollView'", NestedScrollView.class);
    target.pullGroup = Utils.findRequiredViewAsType(source, R.id.pull_group, "field 'pullGroup'", PulToLeftViewGroupl.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.llMovedView = Utils.findRequiredViewAsType(source, R.id.ll_moved_view, "field 'llMovedView'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.rv_home_qa = Utils.findRequiredViewAsType(source, R.id.rv_home_qa, "field 'rv_home_qa'", RecyclerView.class);
    target.imgProcessApng = Utils.findRequiredViewAsType(source, R.id.img_process_apng, "field 'imgProcessApng'", ImageView.class);
    target.tvZxView = Utils.findRequiredViewAsType(source, R.id.tv_zx_view, "field 'tvZxView'", TextView.class);
    target.tv_exam_time_one = Utils.findRequiredViewAsType(source, R.id.tv_exam_time_one, "field 'tv_exam_time_one'", TextView.class);
    target.tv_exam_time_two = Utils.findRequiredViewAsType(source, R.id.tv_exam_time_two, "field 'tv_exam_time_two'", TextView.class);
    target.tv_exam_time_three = Utils.findRequiredViewAsType(source, R.id.tv_exam_time_three, "field 'tv_exam_time_three'", TextView.class);
    target.ll_exam_day = Utils.findRequiredViewAsType(source, R.id.ll_exam_day, "field 'll_exam_day'", LinearLayout.class);
    target.tv_exam_title = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tv_exam_title'", TextView.class);
    target.tv_lucky = Utils.findRequiredViewAsType(source, R.id.tv_lucky, "field 'tv_lucky'", TextView.class);
    // From here on each view is bound for clicks only. The fragment gets no field for it, and the
    // private field exists solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_home_search_school, "method 'onClicked'");
    tvHomeSearchSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_vip, "method 'onClicked'");
    imgHomeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_wx, "method 'onClicked'");
    rtvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_more_qa, "method 'onClicked'");
    tvHomeMoreQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_process, "method 'onClicked'");
    rlProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "method 'onClicked'");
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClicked'");
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_subject, "method 'onClicked'");
    tvExamSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "method 'onClicked'");
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The four zero-course rows share one handler; telling them apart depends on their distinct
    // ids reaching onClicked.
    view = Utils.findRequiredView(source, R.id.rl_zero_course, "method 'onClicked'");
    rlZeroCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zero_course1, "method 'onClicked'");
    rlZeroCourse1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zero_course2, "method 'onClicked'");
    rlZeroCourse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zero_course3, "method 'onClicked'");
    rlZeroCourse3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_zx, "method 'onClicked'");
    rlApplyZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xb, "method 'onClicked'");
    imgXbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // This is the last of seventeen click sources. Any listener added in the constructor needs a
    // matching private field and a matching clear-out in unbind.
    view = Utils.findRequiredView(source, R.id.rl_registration_condition, "method 'onClicked'");
    rlRegistrationConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Releases the binding only once. The target is captured and cleared first, so a second call
   * sees null and throws instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view tree while the
    // fragment instance lives on. Later use of these fields then fails with a
    // NullPointerException.
    target.rl_serach = null;
    target.tv_home_location = null;
    target.mSmartRefreshLayout = null;
    target.mSrollView = null;
    target.pullGroup = null;
    target.rvBanner = null;
    target.llMovedView = null;
    target.bannerView = null;
    target.llIndicator = null;
    target.rv_home_qa = null;
    target.imgProcessApng = null;
    target.tvZxView = null;
    target.tv_exam_time_one = null;
    target.tv_exam_time_two = null;
    target.tv_exam_time_three = null;
    target.ll_exam_day = null;
    target.tv_exam_title = null;
    target.tv_lucky = null;

    // Each listener captures target, so removing it breaks the path from the view back to the
    // fragment; the View field is then dropped as well.
    tvHomeLocationView.setOnClickListener(null);
    tvHomeLocationView = null;
    tvHomeSearchSchoolView.setOnClickListener(null);
    tvHomeSearchSchoolView = null;
    imgHomeVipView.setOnClickListener(null);
    imgHomeVipView = null;
    rtvWxView.setOnClickListener(null);
    rtvWxView = null;
    tvHomeMoreQaView.setOnClickListener(null);
    tvHomeMoreQaView = null;
    rlProcessView.setOnClickListener(null);
    rlProcessView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvExamSubjectView.setOnClickListener(null);
    tvExamSubjectView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
    rlZeroCourseView.setOnClickListener(null);
    rlZeroCourseView = null;
    rlZeroCourse1View.setOnClickListener(null);
    rlZeroCourse1View = null;
    rlZeroCourse2View.setOnClickListener(null);
    rlZeroCourse2View = null;
    rlZeroCourse3View.setOnClickListener(null);
    rlZeroCourse3View = null;
    rlApplyZxView.setOnClickListener(null);
    rlApplyZxView = null;
    imgXbView.setOnClickListener(null);
    imgXbView = null;
    rlRegistrationConditionView.setOnClickListener(null);
    rlRegistrationConditionView = null;
  }
}
