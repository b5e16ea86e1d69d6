/*
 * Connects CollegeMajorFragment to its layout. The constructor looks up every required view under
 * source, stores most of them in the fragment's fields, and gives eleven views a debouncing click
 * listener that forwards to target.onClicked; unbind later undoes all of this. Three views
 * (tv_home_location, rl_one, rl_two) are both stored on the fragment and clickable. Eight are only
 * clickable and are held just in this binding's own fields, and sixteen are stored on the fragment
 * without a listener. The constructor has to run once the view tree exists, and unbind may follow
 * only once, because a second call throws.
 */
package com.solladex.lorvivo.ui.activity.college.fragment;

import android.view.View;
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

public class CollegeMajorFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private CollegeMajorFragment target;

    /**
     * Each of these fields holds one clickable view so unbind can remove its listener; for the
     * eight click-only views this is the only reference this class keeps.
     */
    private View view2131299024;
    private View view2131298381;
    private View view2131298402;
    private View view2131299028;
    private View view2131297027;
    private View view2131298933;
    private View view2131298932;
    private View view2131299227;
    private View view2131298921;
    private View view2131298353;
    private View view2131299050;

    /**
     * source is the root searched for every id. findRequiredView and findRequiredViewAsType throw
     * when an id is missing or the view has the wrong type, and the description string names the
     * field or method in that error, so the layout must contain every id used here.
     */
    public CollegeMajorFragment_ViewBinding(final CollegeMajorFragment target, View source) {
        this.target = target;

        target.rl_serach = Utils.findRequiredViewAsType(source, R.id.rl_serach,
                "field 'rl_serach'", RelativeLayout.class);
        // Looked up as a plain View first because it needs both a listener and a typed field;
        // castView then checks that it really is a TextView before assigning it.
        View view = Utils.findRequiredView(source, R.id.tv_home_location,
                "field 'tv_home_location' and method 'onClicked'");
        target.tv_home_location = Utils.castView(view, R.id.tv_home_location,
                "field 'tv_home_location'", TextView.class);
        view2131299024 = view;
        // DebouncingOnClickListener ignores clicks that arrive too quickly after one it has just
        // handled, then calls doClick. Every clickable view in this binding calls the same
        // onClicked, so the clicked view is passed along for the fragment to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Plain typed lookups with no listener; the type given must match the widget in the layout
        // or the lookup throws.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh,
                "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mSrollView = Utils.findRequiredViewAsType(source, R.id.sroll_view,
                "field 'mSrollView'", NestedScrollView.class);
        target.pullGroup = Utils.findRequiredViewAsType(source, R.id.pull_group,
                "field 'pullGroup'", PulToLeftViewGroupl.class);
        target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner,
                "field 'rvBanner'", RecyclerView.class);
        target.llMovedView = Utils.findRequiredViewAsType(source, R.id.ll_moved_view,
                "field 'llMovedView'", LinearLayout.class);
        target.tvZxView = Utils.findRequiredViewAsType(source, R.id.tv_zx_view,
                "field 'tvZxView'", TextView.class);
        target.rv_hsv_type_content = Utils.findRequiredViewAsType(source, R.id.rv_hsv_type_content,
                "field 'rv_hsv_type_content'", RecyclerView.class);
        target.pull_group_ks = Utils.findRequiredViewAsType(source, R.id.pull_group_ks,
                "field 'pull_group_ks'", PulToLeftViewGroupl.class);
        target.moved_view = Utils.findRequiredViewAsType(source, R.id.moved_view,
                "field 'moved_view'", LinearLayout.class);
        target.rv_home_college = Utils.findRequiredViewAsType(source, R.id.rv_home_college,
                "field 'rv_home_college'", RecyclerView.class);
        // rl_one and rl_two follow the same field-plus-listener pattern as tv_home_location, each
        // with its own listener instance and stored reference for unbind.
        View view2 = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClicked'");
        target.rl_one = Utils.castView(view2, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
        view2131298381 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onClicked'");
        target.rl_two = Utils.castView(view3, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
        view2131298402 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.tv_major_type = Utils.findRequiredViewAsType(source, R.id.tv_major_type,
                "field 'tv_major_type'", TextView.class);
        target.tv_modify_two = Utils.findRequiredViewAsType(source, R.id.tv_modify_two,
                "field 'tv_modify_two'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city,
                "field 'tv_city'", TextView.class);
        target.tv_arrangementName = Utils.findRequiredViewAsType(source, R.id.tv_arrangementName,
                "field 'tv_arrangementName'", TextView.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name,
                "field 'tv_subject_name'", TextView.class);
        // From here on the views are only clickable: the description names just the method, no
        // fragment field is set, and the view is kept solely in this binding's field so its
        // listener can be removed later.
        View view4 = Utils.findRequiredView(source, R.id.tv_home_search_school,
                "method 'onClicked'");
        view2131299028 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.img_home_sign, "method 'onClicked'");
        view2131297027 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.tv_choice_major, "method 'onClicked'");
        view2131298933 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.tv_choice_college, "method 'onClicked'");
        view2131298932 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        View view8 = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClicked'");
        view2131299227 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        View view9 = Utils.findRequiredView(source, R.id.tv_bkzx, "method 'onClicked'");
        view2131298921 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.rl_apply_zx, "method 'onClicked'");
        view2131298353 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.tv_ks_more, "method 'onClicked'");
        view2131299050 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    /**
     * Reads and clears target before anything else, so a second call fails fast instead of working
     * on nulled fields. It then nulls all nineteen view fields on the fragment and removes all
     * eleven listeners, so neither the views nor the anonymous listeners, which capture target,
     * keep the fragment reachable.
     */
    @Override
    public void unbind() {
        CollegeMajorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_serach = null;
        target.tv_home_location = null;
        target.mSmartRefreshLayout = null;
        target.mSrollView = null;
        target.pullGroup = null;
        target.rvBanner = null;
        target.llMovedView = null;
        target.tvZxView = null;
        target.rv_hsv_type_content = null;
        target.pull_group_ks = null;
        target.moved_view = null;
        target.rv_home_college = null;
        target.rl_one = null;
        target.rl_two = null;
        target.tv_major_type = null;
        target.tv_modify_two = null;
        target.tv_city = null;
        target.tv_arrangementName = null;
        target.tv_subject_name = null;

        // Each listener is removed before its stored reference is dropped, because once the field
        // is null the view can no longer be reached from here; the order among views does not
        // matter.
        view2131299024.setOnClickListener(null);
        view2131299024 = null;
        view2131298381.setOnClickListener(null);
        view2131298381 = null;
        view2131298402.setOnClickListener(null);
        view2131298402 = null;
        view2131299028.setOnClickListener(null);
        view2131299028 = null;
        view2131297027.setOnClickListener(null);
        view2131297027 = null;
        view2131298933.setOnClickListener(null);
        view2131298933 = null;
        view2131298932.setOnClickListener(null);
        view2131298932 = null;
        view2131299227.setOnClickListener(null);
        view2131299227 = null;
        view2131298921.setOnClickListener(null);
        view2131298921 = null;
        view2131298353.setOnClickListener(null);
        view2131298353 = null;
        view2131299050.setOnClickListener(null);
        view2131299050 = null;
    }
}
