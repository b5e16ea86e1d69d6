/*
 * Connects LiveCourseFragment to its inflated layout. The constructor finds the eight annotated
 * views in the source view and assigns them to the fragment's fields. It then attaches a click
 * listener to five views, and each listener forwards the click to target.Clicked. unbind undoes
 * this, nulling the fragment's view fields and detaching the five listeners. It may run only once
 * per binding.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Keeps the target and the five clickable views so that unbind can release them.
 */
public class LiveCourseFragment_ViewBinding implements Unbinder {
    private LiveCourseFragment target;

    /**
     * These numbered fields hold the five views whose listeners unbind must clear.
     */
    private View view2131297402;
    private View view2131297350;
    private View view2131297393;
    private View view2131297370;
    private View view2131299078;

    public LiveCourseFragment_ViewBinding(final LiveCourseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws at bind time when a view is missing or has the wrong type;
        // the string names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_more_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mlv_course_list = Utils.findRequiredViewAsType(source, R.id.mlv_course_list, "field 'mlv_course_list'", MyListView.class);
        target.mTagSecond = Utils.findRequiredViewAsType(source, R.id.shop_popup_tags_second, "field 'mTagSecond'", RecyclerView.class);
        target.mTagThirdLayout = Utils.findRequiredViewAsType(source, R.id.shop_filter_content, "field 'mTagThirdLayout'", LinearLayout.class);
        target.rv_course_live = Utils.findRequiredViewAsType(source, R.id.rv_course_live, "field 'rv_course_live'", RecyclerView.class);
        target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
        target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
        // Each click goes through DebouncingOnClickListener, which ignores rapid repeat clicks
        // before forwarding to Clicked.
        view = Utils.findRequiredView(source, R.id.iv_pintuan, "method 'Clicked'");
        view2131297402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choujiang, "method 'Clicked'");
        view2131297350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_material, "method 'Clicked'");
        view2131297393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_free_material, "method 'Clicked'");
        view2131297370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_live, "method 'Clicked'");
        view2131299078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveCourseFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, which is why queryCourseList's
        // callbacks check refreshLayout before using it.
        target.refreshLayout = null;
        target.mlv_course_list = null;
        target.mTagSecond = null;
        target.mTagThirdLayout = null;
        target.rv_course_live = null;
        target.rv_course = null;
        target.bannerView = null;
        target.llIndicator = null;

        // Listeners are removed so these views no longer reference this binding or the fragment.
        view2131297402.setOnClickListener(null);
        view2131297402 = null;
        view2131297350.setOnClickListener(null);
        view2131297350 = null;
        view2131297393.setOnClickListener(null);
        view2131297393 = null;
        view2131297370.setOnClickListener(null);
        view2131297370 = null;
        view2131299078.setOnClickListener(null);
        view2131299078 = null;
    }
}
