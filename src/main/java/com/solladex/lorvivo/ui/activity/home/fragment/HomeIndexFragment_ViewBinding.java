/*
 * Binding for HomeIndexFragment. It copies thirteen views into the fragment's fields and puts a
 * debounced click listener on twenty-one views, each of which calls the fragment's onClicked with
 * the tapped view, so onClicked has to tell them apart by id. Only img_home_sign is both stored in
 * a field and clickable. The other clickable views are held only in this object, so that unbind
 * can detach their listeners. The caller supplies the root view to search, and unbind clears the
 * fields, then the listeners, and works only once.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.PulToLeftViewGroupl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeIndexFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
     */
    private HomeIndexFragment target;

    /**
     * Each of these holds one clickable view so unbind can remove its listener; nothing else reads
     * them.
     */
    private View view2131297005;
    private View view2131297004;
    private View view2131298844;
    private View view2131298931;
    private View view2131298847;
    private View view2131298282;
    private View view2131299019;
    private View view2131297528;
    private View view2131297537;
    private View view2131298247;
    private View view2131297529;
    private View view2131297483;
    private View view2131298250;
    private View view2131298248;
    private View view2131298249;
    private View view2131298845;
    private View view2131298846;
    private View view2131298965;
    private View view2131298243;
    private View view2131298966;
    private View view2131298978;

    /**
     * There is no activity-style constructor: a fragment's binding is built with its inflated root
     * as the source, and each lookup throws if that root lacks the id.
     */
    public HomeIndexFragment_ViewBinding(final HomeIndexFragment target, View source) {
        this.target = target;

        View view;
        // Field-only bindings come first; a view of the wrong type fails with the field name in
        // the message.
        target.rlNewsTitle = Utils.findRequiredViewAsType(source, R.id.rl_news_title, "field 'rlNewsTitle'", RelativeLayout.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.imgZeroPayApng = Utils.findRequiredViewAsType(source, R.id.img_zero_pay_apng, "field 'imgZeroPayApng'", ImageView.class);
        target.rvHomeSchool = Utils.findRequiredViewAsType(source, R.id.rv_home_school, "field 'rvHomeSchool'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mSrollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'mSrollView'", NestedScrollView.class);
        target.tvZxView = Utils.findRequiredViewAsType(source, R.id.tv_zx_view, "field 'tvZxView'", TextView.class);
        // img_home_sign is the one view that is both a field and a click target, so it is looked
        // up once and then cast.
        view = Utils.findRequiredView(source, R.id.img_home_sign, "field 'imgHomeSign' and method 'onClicked'");
        target.imgHomeSign = Utils.castView(view, R.id.img_home_sign, "field 'imgHomeSign'", ImageView.class);
        view2131297005 = view;
        // ButterKnife's debouncing drops further taps until the re-enable it posts after a click
        // has run, so a quick double tap does not call onClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // The rest of the field-only views, bound before the click targets that follow.
        target.pullGroup = Utils.findRequiredViewAsType(source, R.id.pull_group, "field 'pullGroup'", PulToLeftViewGroupl.class);
        target.llMovedView = Utils.findRequiredViewAsType(source, R.id.ll_moved_view, "field 'llMovedView'", LinearLayout.class);
        target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
        target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
        // From here on, each view is looked up only for its click, and the reference goes into a
        // holder field, not into the fragment.
        view = Utils.findRequiredView(source, R.id.img_home_service, "method 'onClicked'");
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // The handler receives the tapped view itself, not an index, for tv_home_location as for
        // the others.
        view = Utils.findRequiredView(source, R.id.tv_home_location, "method 'onClicked'");
        view2131298844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // tv_process_more follows the same pattern: look it up, keep it for unbind, attach a
        // listener that forwards the view.
        view = Utils.findRequiredView(source, R.id.tv_process_more, "method 'onClicked'");
        view2131298931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_search_school, "method 'onClicked'");
        view2131298847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // rl_zero_pay is clickable, while imgZeroPayApng, bound above, gets no listener here.
        view = Utils.findRequiredView(source, R.id.rl_zero_pay, "method 'onClicked'");
        view2131298282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // If the layout lacks tv_vip_course, or any other required id, the whole binding stops
        // with an exception.
        view = Utils.findRequiredView(source, R.id.tv_vip_course, "method 'onClicked'");
        view2131299019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // ll_registration_condition and the ll_ targets after it are containers, so a tap anywhere
        // inside one reaches onClicked unless a child consumes it.
        view = Utils.findRequiredView(source, R.id.ll_registration_condition, "method 'onClicked'");
        view2131297528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // ll_test_subjects gets the same forwarding listener and its own holder field.
        view = Utils.findRequiredView(source, R.id.ll_test_subjects, "method 'onClicked'");
        view2131297537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // rl_college_major_building starts the rl_college_major_ targets, which are bound in this
        // order.
        view = Utils.findRequiredView(source, R.id.rl_college_major_building, "method 'onClicked'");
        view2131298247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // The order of these blocks carries no meaning, because each lookup and listener stands on
        // its own.
        view = Utils.findRequiredView(source, R.id.ll_registration_time, "method 'onClicked'");
        view2131297529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_admission_score, "method 'onClicked'");
        view2131297483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // rl_college_major_study is the second of the rl_college_major_ targets.
        view = Utils.findRequiredView(source, R.id.rl_college_major_study, "method 'onClicked'");
        view2131298250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_college_major_promoted, "method 'onClicked'");
        view2131298248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // rl_college_major_school is the last of the rl_college_major_ targets.
        view = Utils.findRequiredView(source, R.id.rl_college_major_school, "method 'onClicked'");
        view2131298249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // tv_home_more_profession and tv_home_more_school are wired the same way.
        view = Utils.findRequiredView(source, R.id.tv_home_more_profession, "method 'onClicked'");
        view2131298845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_more_school, "method 'onClicked'");
        view2131298846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_result_inquiry, "method 'onClicked'");
        view2131298965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // rl_apply_zx is clickable, unlike tvZxView above, which is only bound to a field.
        view = Utils.findRequiredView(source, R.id.rl_apply_zx, "method 'onClicked'");
        view2131298243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review_information, "method 'onClicked'");
        view2131298966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // tv_service_hall is the last click target; from here until unbind, every holder field is
        // non-null.
        view = Utils.findRequiredView(source, R.id.tv_service_hall, "method 'onClicked'");
        view2131298978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeIndexFragment target = this.target;
        // A second call fails here, because target is cleared just below, before anything else
        // happens.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment no longer refers to views of a layout that is
        // being torn down.
        target.rlNewsTitle = null;
        target.rvNews = null;
        target.imgZeroPayApng = null;
        target.rvHomeSchool = null;
        target.mSmartRefreshLayout = null;
        target.mSrollView = null;
        target.tvZxView = null;
        target.imgHomeSign = null;
        target.pullGroup = null;
        target.llMovedView = null;
        target.rvBanner = null;
        target.bannerView = null;
        target.llIndicator = null;

        // Each listener holds a reference to the fragment, so detaching it before dropping the
        // holder frees the views from the fragment.
        view2131297005.setOnClickListener(null);
        view2131297005 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131298844.setOnClickListener(null);
        view2131298844 = null;
        view2131298931.setOnClickListener(null);
        view2131298931 = null;
        view2131298847.setOnClickListener(null);
        view2131298847 = null;
        view2131298282.setOnClickListener(null);
        view2131298282 = null;
        view2131299019.setOnClickListener(null);
        view2131299019 = null;
        view2131297528.setOnClickListener(null);
        view2131297528 = null;
        view2131297537.setOnClickListener(null);
        view2131297537 = null;
        view2131298247.setOnClickListener(null);
        view2131298247 = null;
        view2131297529.setOnClickListener(null);
        view2131297529 = null;
        view2131297483.setOnClickListener(null);
        view2131297483 = null;
        view2131298250.setOnClickListener(null);
        view2131298250 = null;
        view2131298248.setOnClickListener(null);
        view2131298248 = null;
        view2131298249.setOnClickListener(null);
        view2131298249 = null;
        view2131298845.setOnClickListener(null);
        view2131298845 = null;
        view2131298846.setOnClickListener(null);
        view2131298846 = null;
        view2131298965.setOnClickListener(null);
        view2131298965 = null;
        view2131298243.setOnClickListener(null);
        view2131298243 = null;
        view2131298966.setOnClickListener(null);
        view2131298966 = null;
        view2131298978.setOnClickListener(null);
        view2131298978 = null;
    }
}
