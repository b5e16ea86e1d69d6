/*
 * Looks up five views in a source view by id and stores each into a field of a BetMaterialFgmt
 * target: a loading container, a refresh layout, two filter views and the material list. unbind()
 * clears the same fields. Utils.findRequiredViewAsType throws when an id is absent or has the
 * wrong view type, so a layout mismatch fails here rather than later.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BetMaterialFgmt_ViewBinding implements Unbinder {
    private BetMaterialFgmt target;

    public BetMaterialFgmt_ViewBinding(BetMaterialFgmt target, View source) {
        this.target = target;

        target.load_view_all = Utils.findRequiredViewAsType(source, R.id.load_view_all, "field 'load_view_all'", LinearLayout.class);
        target.course_my_srl = Utils.findRequiredViewAsType(source, R.id.course_my_srl, "field 'course_my_srl'", SmartRefreshLayout.class);
        target.mTagSecond = Utils.findRequiredViewAsType(source, R.id.shop_popup_tags_second, "field 'mTagSecond'", TagFlowLayout.class);
        target.mTagThirdLayout = Utils.findRequiredViewAsType(source, R.id.shop_filter_content, "field 'mTagThirdLayout'", LinearLayout.class);
        target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material_data, "field 'rvMaterial'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so the field can be nulled before the views are
        // cleared. A second call then finds null and throws, so each binding can be unbound only
        // once.
        BetMaterialFgmt target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.load_view_all = null;
        target.course_my_srl = null;
        target.mTagSecond = null;
        target.mTagThirdLayout = null;
        target.rvMaterial = null;
    }
}
