/*
 * Connects AllSchoolFragment to its layout: the constructor looks up each view by id into the
 * fragment's fields and attaches debounced click listeners, and unbind clears those fields and
 * listeners. The level and filter views call onViewClicked(View) with the clicked view, while the
 * consult row calls the no-argument onViewClicked. A binding can be unbound only once.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllSchoolFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private AllSchoolFragment target;

    /**
     * Views that carry click listeners, kept so unbind can remove them.
     */
    private View tvLevelView;
    private View tvSchoolFilterView;
    private View rlApplyZxView;

    /**
     * Each required lookup throws if the id is missing from source or the view has the wrong type,
     * naming the field or method in its message.
     */
    public AllSchoolFragment_ViewBinding(final AllSchoolFragment target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredViewAsType(source, R.id.school_channel_loading, "field 'loadingView'", CustomLoadingView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvZxView = Utils.findRequiredViewAsType(source, R.id.tv_zx_view, "field 'tvZxView'", TextView.class);
        // tv_level is both a field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level' and method 'onViewClicked'");
        target.tv_level = Utils.castView(view, R.id.tv_level, "field 'tv_level'", TextView.class);
        tvLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_school_filter, "field 'tv_school_filter' and method 'onViewClicked'");
        target.tv_school_filter = Utils.castView(view2, R.id.tv_school_filter, "field 'tv_school_filter'", TextView.class);
        tvSchoolFilterView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_apply_zx has no field; only its click is bound.
        View view3 = Utils.findRequiredView(source, R.id.rl_apply_zx, "method 'onViewClicked'");
        rlApplyZxView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AllSchoolFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loadingView = null;
        target.rvSearchResult = null;
        target.scrollView = null;
        target.smartRefresh = null;
        target.tvZxView = null;
        target.tv_level = null;
        target.tv_school_filter = null;

        // The listeners are removed so the views no longer call into the fragment.
        tvLevelView.setOnClickListener(null);
        tvLevelView = null;
        tvSchoolFilterView.setOnClickListener(null);
        tvSchoolFilterView = null;
        rlApplyZxView.setOnClickListener(null);
        rlApplyZxView = null;
    }
}
