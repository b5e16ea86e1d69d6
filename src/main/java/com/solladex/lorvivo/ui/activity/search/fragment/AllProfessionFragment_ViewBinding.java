/*
 * Connects an AllProfessionFragment to its inflated layout. The constructor looks up each view by
 * id in the given root, stores it in the matching fragment field and attaches click handlers that
 * call back into the fragment; unbind undoes all of it. The constructor needs the layout to exist
 * already, and unbind may run only once per instance. The four saved View fields are what let
 * unbind detach the listeners after the fragment's own fields are cleared.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllProfessionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private AllProfessionFragment target;

    /**
     * Clickable views are kept here apart from the fragment's fields so their listeners can still
     * be removed after those fields are nulled.
     */
    private View rlApplyZxView;
    private View tvLevelView;
    private View tvMajorTypeView;
    private View tvSchoolFilterView;

    public AllProfessionFragment_ViewBinding(final AllProfessionFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent from source or the view has another type, so a layout mismatch fails here rather
        // than later with a null field.
        target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LinearLayout.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvZxView = Utils.findRequiredViewAsType(source, R.id.tv_zx_view, "field 'tvZxView'", TextView.class);
        // Found as a plain View first so the same reference can be cast into the fragment field
        // and also receive the listener.
        View rlApplyZx = Utils.findRequiredView(source, R.id.rl_apply_zx, "field 'rlApplyZx' and method 'onViewClicked'");
        target.rlApplyZx = Utils.castView(rlApplyZx, R.id.rl_apply_zx, "field 'rlApplyZx'", RelativeLayout.class);
        rlApplyZxView = rlApplyZx;
        // The debouncing listener drops a click that comes too soon after another, so one tap
        // cannot fire the handler twice.
        rlApplyZx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the three filter views below, this one calls the no-argument
                // onViewClicked, so the fragment is not told which view was tapped.
                target.onViewClicked();
            }
        });
        target.view_no_data_layout = Utils.findRequiredViewAsType(source, R.id.view_no_data_layout, "field 'view_no_data_layout'", LinearLayout.class);
        View tvLevel = Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level' and method 'onViewClicked'");
        target.tv_level = Utils.castView(tvLevel, R.id.tv_level, "field 'tv_level'", TextView.class);
        tvLevelView = tvLevel;
        tvLevel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view, so one handler in the fragment serves level, major type
                // and school filter and can tell them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        View tvMajorType = Utils.findRequiredView(source, R.id.tv_major_type, "field 'tv_major_type' and method 'onViewClicked'");
        target.tv_major_type = Utils.castView(tvMajorType, R.id.tv_major_type, "field 'tv_major_type'", TextView.class);
        tvMajorTypeView = tvMajorType;
        tvMajorType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvSchoolFilter = Utils.findRequiredView(source, R.id.tv_school_filter, "field 'tv_school_filter' and method 'onViewClicked'");
        target.tv_school_filter = Utils.castView(tvSchoolFilter, R.id.tv_school_filter, "field 'tv_school_filter'", TextView.class);
        tvSchoolFilterView = tvSchoolFilter;
        tvSchoolFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AllProfessionFragment target = this.target;
        // Reads and clears target first, so a repeated unbind fails fast instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadView = null;
        target.rvSearchResult = null;
        target.scrollView = null;
        target.smartRefresh = null;
        target.tvZxView = null;
        target.rlApplyZx = null;
        target.view_no_data_layout = null;
        target.tv_level = null;
        target.tv_major_type = null;
        target.tv_school_filter = null;

        // Removing the listeners breaks the link from each view back to the fragment, which the
        // anonymous listener classes hold by capturing target.
        rlApplyZxView.setOnClickListener(null);
        rlApplyZxView = null;
        tvLevelView.setOnClickListener(null);
        tvLevelView = null;
        tvMajorTypeView.setOnClickListener(null);
        tvMajorTypeView = null;
        tvSchoolFilterView.setOnClickListener(null);
        tvSchoolFilterView = null;
    }
}
