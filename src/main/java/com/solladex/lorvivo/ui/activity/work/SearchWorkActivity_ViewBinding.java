/*
 * Fills the SearchWorkActivity fields with required views from a root view and routes clicks on
 * the back and delete ids to the activity's onClick through debouncing listeners. The two
 * clickable views are kept in fields so that unbind can detach their listeners before dropping the
 * references. unbind may run only once per binding.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class SearchWorkActivity_ViewBinding implements Unbinder {
    private SearchWorkActivity target;

    /**
     * These two fields hold the clickable views only so unbind can remove their listeners.
     */
    private View view2131298385;
    private View view2131297306;

    @UiThread
    public SearchWorkActivity_ViewBinding(SearchWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it and call onClick on it.
     */
    @UiThread
    public SearchWorkActivity_ViewBinding(final SearchWorkActivity target, View source) {
        this.target = target;

        View view;
        target.historyRv =  (RecyclerView) Utils.findRequiredViewAsType(source, R.id.search_history_tags, "field 'historyRv'", RecyclerView.class);
        target.rvHotWorl =  (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_hot_work, "field 'rvHotWorl'", RecyclerView.class);
        target.etSearchInput =  (EditText) Utils.findRequiredViewAsType(source, R.id.search_input, "field 'etSearchInput'", EditText.class);
        target.tvSearchStart =  (TextView) Utils.findRequiredViewAsType(source, R.id.search_start, "field 'tvSearchStart'", TextView.class);
        target.rlSearchHistory =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'rlSearchHistory'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.search_back, "method 'onClick'");
        view2131298385 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        view2131297306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchWorkActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyRv = null;
        target.rvHotWorl = null;
        target.etSearchInput = null;
        target.tvSearchStart = null;
        target.rlSearchHistory = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbinding.
        view2131298385.setOnClickListener(null);
        view2131298385 = null;
        view2131297306.setOnClickListener(null);
        view2131297306 = null;
    }
}
