/*
 * Binding that finds the dialog's image and close views by id, stores them in DialogActivity's
 * fields, and sends clicks on both to Clicked through debounced listeners. unbind reverses all of
 * this, and a binding can be unbound only once.
 */
package com.solladex.lorvivo.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class DialogActivity_ViewBinding implements Unbinder {
    private DialogActivity target;

    /**
     * These are kept only so unbind can detach the click listeners: the first holds the image view
     * and the second the close label.
     */
    private View view2131297979;
    private View view2131297980;

    public DialogActivity_ViewBinding(DialogActivity target) {
        // An activity binds against its window's decor view, so the ids are searched in its whole
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public DialogActivity_ViewBinding(final DialogActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.push_allwlbg, "field 'push_allwlbg' and method 'Clicked'");
        target.push_allwlbg = Utils.castView(view, R.id.push_allwlbg, "field 'push_allwlbg'", ImageView.class);
        view2131297979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_close, "field 'push_close' and method 'Clicked'");
        target.push_close = Utils.castView(view, R.id.push_close, "field 'push_close'", TextView.class);
        view2131297980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DialogActivity target = this.target;
        // target is nulled before anything else, so a second call fails here instead of touching
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.push_allwlbg = null;
        target.push_close = null;

        view2131297979.setOnClickListener(null);
        view2131297979 = null;
        view2131297980.setOnClickListener(null);
        view2131297980 = null;
    }
}
