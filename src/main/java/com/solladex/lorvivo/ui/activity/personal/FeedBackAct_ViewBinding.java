/*
 * Wires FeedBackAct to its layout: it finds each required view in the given root, stores it in the
 * activity's fields, and sends clicks on the submit, back and delete views to onViewClicked
 * through debouncing listeners. unbind undoes this by nulling the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FeedBackAct_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses null to detect a second call.
     */
    private FeedBackAct target;

    /**
     * These click views are kept so unbind can remove their listeners.
     */
    private View view7f090b7a;
    private View view7f0905c0;
    private View view7f0902fb;

    @UiThread
    public FeedBackAct_ViewBinding(FeedBackAct target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with a message naming the field when the view is missing or has the
        // wrong type.
        target.tlType = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'tlType'", TagFlowLayout.class);
        target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
        target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
        // The submit view is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090b7a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
        target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
        // Back and delete are only click targets and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.main_top_back, "method 'onViewClicked'");
        view7f0905c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delect, "method 'onViewClicked'");
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    @UiThread
    public void unbind() {
        FeedBackAct target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tlType = null;
        target.etFeedBack = null;
        target.rvSelectPhoto = null;
        target.tvSubmit = null;
        target.rlVideo = null;
        target.imgVideo = null;
        target.main_top_title = null;

        // Detaching the listeners drops their references to the activity.
        view7f090b7a.setOnClickListener(null);
        view7f090b7a = null;
        view7f0905c0.setOnClickListener(null);
        view7f0905c0 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
    }
}
