/*
 * Connects HomeCountDownAct to its layout. The constructor finds the skip button, the countdown
 * text and the promo image, stores them in the activity's fields, and makes the skip button, the
 * promo image and img_jump forward clicks to onViewClicked through debounced listeners. unbind()
 * clears the three fields and the three listeners, and it fails if it is called a second time.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class HomeCountDownAct_ViewBinding implements Unbinder {
    private HomeCountDownAct target;

    /**
     * Clickable views kept so unbind() can remove their listeners. img_jump has no field on the
     * activity, so this is its only reference.
     */
    private View skipBtnView;
    private View imgVipView;
    private View imgJumpView;

    public HomeCountDownAct_ViewBinding(HomeCountDownAct target) {
        // Binds against the whole decor view, so the activity's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from source, and the quoted text names the
     * field or method in the error.
     */
    public HomeCountDownAct_ViewBinding(final HomeCountDownAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sp_skip_btn, "field 'sp_skip_btn' and method 'onViewClicked'");
        target.sp_skip_btn = Utils.castView(view, R.id.sp_skip_btn, "field 'sp_skip_btn'", TextView.class);
        skipBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sp_count_down = Utils.findRequiredViewAsType(source, R.id.sp_count_down, "field 'sp_count_down'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.img_vip_view, "field 'img_vip_view' and method 'onViewClicked'");
        target.img_vip_view = Utils.castView(view1, R.id.img_vip_view, "field 'img_vip_view'", ImageView.class);
        imgVipView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2;
        // img_jump is only given a listener and is not stored on the activity.
        view2 = Utils.findRequiredView(source, R.id.img_jump, "method 'onViewClicked'");
        imgJumpView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeCountDownAct target = this.target;
        // Clearing target first makes any later unbind() call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sp_skip_btn = null;
        target.sp_count_down = null;
        target.img_vip_view = null;

        // Removes the listeners that hold the former target, so these views no longer call back
        // into it.
        skipBtnView.setOnClickListener(null);
        skipBtnView = null;
        imgVipView.setOnClickListener(null);
        imgVipView = null;
        imgJumpView.setOnClickListener(null);
        imgJumpView = null;
    }
}
