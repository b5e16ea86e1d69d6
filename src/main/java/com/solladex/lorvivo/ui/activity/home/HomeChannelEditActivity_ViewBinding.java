/*
 * Binding that fills HomeChannelEditActivity's back label, title and drag grid from the layout by
 * id, and nulls them again in unbind. It sets no click listeners; the activity attaches its own.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.DragGridView;

public class HomeChannelEditActivity_ViewBinding implements Unbinder {
    private HomeChannelEditActivity target;

    public HomeChannelEditActivity_ViewBinding(HomeChannelEditActivity target) {
        // For an activity, the window's decor view is used as the root for the search.
        this(target, target.getWindow().getDecorView());
    }

    public HomeChannelEditActivity_ViewBinding(HomeChannelEditActivity target, View source) {
        this.target = target;

        target.channel_back = Utils.findRequiredViewAsType(source, R.id.channel_edit_back, "field 'channel_back'", TextView.class);
        target.channel_title = Utils.findRequiredViewAsType(source, R.id.channel_edit_title, "field 'channel_title'", TextView.class);
        target.dragGridView = Utils.findRequiredViewAsType(source, R.id.channel_edit_grid, "field 'dragGridView'", DragGridView.class);
    }

    @Override
    public void unbind() {
        HomeChannelEditActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.channel_back = null;
        target.channel_title = null;
        target.dragGridView = null;

    }
}
