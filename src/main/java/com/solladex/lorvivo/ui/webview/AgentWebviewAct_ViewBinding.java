/*
 * Connects AgentWebviewAct's annotated fields and click method to views in its layout. Binding
 * looks up each required view by id and assigns it to the activity, failing if a view is missing
 * or has the wrong type. Clicks on the back icon go through a debouncing listener to Clicked.
 * unbind clears those fields and the listener, and it can run only once.
 */
package com.solladex.lorvivo.ui.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class AgentWebviewAct_ViewBinding implements Unbinder {
    private AgentWebviewAct target;

    private View backView;

    public AgentWebviewAct_ViewBinding(AgentWebviewAct target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AgentWebviewAct_ViewBinding(final AgentWebviewAct target, View source) {
        this.target = target;
        target.container_framelayout = Utils.findRequiredViewAsType(source,
                R.id.container_framelayout,
                "field 'container_framelayout'",
                FrameLayout.class);

        target.tv_custom_tool_bar_title = Utils.findRequiredViewAsType(source,
                R.id.tv_custom_tool_bar_title,
                "field 'tv_custom_tool_bar_title'",
                TextView.class);
        target.ll_top = Utils.findRequiredViewAsType(source,
                R.id.ll_top,
                "field 'll_top'",
                LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_custom_tool_bar_back, "method 'Clicked'");
        // Keeps the back view so that unbind can detach its listener later.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        AgentWebviewAct target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.container_framelayout = null;
        target.tv_custom_tool_bar_title = null;
        target.ll_top = null;

        // Detaching the listener drops the anonymous class's hold on the activity.
        backView.setOnClickListener(null);
        backView = null;

    }
}
