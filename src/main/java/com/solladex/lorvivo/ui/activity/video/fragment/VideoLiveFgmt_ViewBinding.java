/*
 * Wires a VideoLiveFgmt instance to the views of its layout. The constructor looks up each
 * required view by id in the given source view and stores five of them in the fragment's fields.
 * Clicks on five views go through debounced listeners into the fragment's single Clicked method,
 * which must branch on the clicked view's id. The clicked views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind must run once, after the fragment's
 * view is torn down, and a second call throws IllegalStateException.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.BubbleView;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

public class VideoLiveFgmt_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private VideoLiveFgmt target;

    /**
     * Each of these five fields keeps one clicked view so unbind can clear its listener, including
     * the three views that have no field on the fragment.
     */
    private View view2131297532;
    private View view2131299326;
    private View view2131298221;
    private View view2131296645;
    private View view2131299334;

    public VideoLiveFgmt_ViewBinding(final VideoLiveFgmt target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout change fails here at bind time instead of as a later null.
        target.video_live_act_line = Utils.findRequiredViewAsType(source, R.id.video_live_act_line, "field 'video_live_act_line'", RelativeLayout.class);
        target.video_live_tablayout = Utils.findRequiredViewAsType(source, R.id.video_live_tablayout, "field 'video_live_tablayout'", TabLayout.class);
        target.video_live_viewPager = Utils.findRequiredViewAsType(source, R.id.video_live_viewPager, "field 'video_live_viewPager'", ViewPager.class);
        // live_zx needs both a field and a click handler, so the view is found once and then cast
        // instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.live_zx, "field 'live_zx' and method 'Clicked'");
        target.live_zx = Utils.castView(view, R.id.live_zx, "field 'live_zx'", TextView.class);
        view2131297532 = view;
        // DebouncingOnClickListener ignores repeat clicks until the main looper runs its re-enable
        // step, so a double tap reaches Clicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_bubble_view, "field 'video_bubble_view' and method 'Clicked'");
        target.video_bubble_view = Utils.castView(view, R.id.video_bubble_view, "field 'video_bubble_view'", BubbleView.class);
        view2131299326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        // question_zx, course_list_zx and video_live_add_group get only a listener; after this
        // point they are reachable only through the fields kept here.
        view = Utils.findRequiredView(source, R.id.question_zx, "method 'Clicked'");
        view2131298221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_list_zx, "method 'Clicked'");
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_live_add_group, "method 'Clicked'");
        view2131299334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoLiveFgmt target = this.target;
        // target is cleared on the first call, so any second unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases the old view hierarchy while the fragment
        // instance lives on, and makes any later use of them fail visibly.
        target.video_live_act_line = null;
        target.video_live_tablayout = null;
        target.video_live_viewPager = null;
        target.live_zx = null;
        target.video_bubble_view = null;

        // Each anonymous listener holds the fragment as target, so leaving them attached would
        // keep the fragment reachable from these views.
        view2131297532.setOnClickListener(null);
        view2131297532 = null;
        view2131299326.setOnClickListener(null);
        view2131299326 = null;
        view2131298221.setOnClickListener(null);
        view2131298221 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131299334.setOnClickListener(null);
        view2131299334 = null;
    }
}
