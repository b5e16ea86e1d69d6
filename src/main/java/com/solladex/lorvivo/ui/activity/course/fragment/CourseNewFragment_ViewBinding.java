/*
 * Connects CourseNewFragment to its layout. The constructor looks up each required view by id and
 * stores it in the fragment's fields, then routes taps on five views to the fragment's Clicked
 * method through debouncing listeners. Each clickable view is also kept in a field so that unbind
 * can detach its listener. unbind then sets the fragment's view fields to null, and calling it a
 * second time throws.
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

public class CourseNewFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind; a null value marks the binding as already
	 * released.
	 */
	private CourseNewFragment target;

	/**
	 * Kept only so that unbind can remove the listener from the iv_pintuan view; the four fields
	 * below do the same for the other clickable views.
	 */
	private View view7f09047d;

	private View view7f090447;

	private View view7f090474;

	private View view7f09045d;

	private View view7f090b09;

	public CourseNewFragment_ViewBinding(final CourseNewFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails, using the given description, when the id is missing or the
		// view has a different type.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_more_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.mlv_course_list = Utils.findRequiredViewAsType(source, R.id.mlv_course_list, "field 'mlv_course_list'", MyListView.class);
		target.mTagSecond = Utils.findRequiredViewAsType(source, R.id.shop_popup_tags_second, "field 'mTagSecond'", RecyclerView.class);
		target.mTagThirdLayout = Utils.findRequiredViewAsType(source, R.id.shop_filter_content, "field 'mTagThirdLayout'", LinearLayout.class);
		target.rv_course_live = Utils.findRequiredViewAsType(source, R.id.rv_course_live, "field 'rv_course_live'", RecyclerView.class);
		target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
		target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
		target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_pintuan, "method 'Clicked'");
		view7f09047d = view;
		// DebouncingOnClickListener forwards the tap to Clicked, which dispatches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.Clicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_choujiang, "method 'Clicked'");
		view7f090447 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.Clicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_material, "method 'Clicked'");
		view7f090474 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.Clicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_free_material, "method 'Clicked'");
		view7f09045d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.Clicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_more_live, "method 'Clicked'");
		view7f090b09 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.Clicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CourseNewFragment target = this.target;
		// Guards against a second call, because the fields below would already be null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.mlv_course_list = null;
		target.mTagSecond = null;
		target.mTagThirdLayout = null;
		target.rv_course_live = null;
		target.rv_course = null;
		target.bannerView = null;
		target.llIndicator = null;

		// Removing the listeners stops taps from reaching a fragment whose view fields are now
		// null.
		view7f09047d.setOnClickListener(null);
		view7f09047d = null;
		view7f090447.setOnClickListener(null);
		view7f090447 = null;
		view7f090474.setOnClickListener(null);
		view7f090474 = null;
		view7f09045d.setOnClickListener(null);
		view7f09045d = null;
		view7f090b09.setOnClickListener(null);
		view7f090b09 = null;
	}
}
