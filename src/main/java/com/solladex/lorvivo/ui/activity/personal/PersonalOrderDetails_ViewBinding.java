/*
 * Connects PersonalOrderDetails to its layout. The constructor looks up each annotated view by id,
 * casts it into the activity's field, and routes clicks on the back, buy and advisory views to the
 * activity's OnClick. The three clickable views are kept in fields so unbind() can detach their
 * listeners and null every bound field, after which the binding cannot be used again.
 */
package com.solladex.lorvivo.ui.activity.personal;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

/**
 * Provides unbinding for {@link PersonalOrderDetails}
 */
public class PersonalOrderDetails_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
     */
    private PersonalOrderDetails target;

    /**
     * The clickable views are kept only so unbind() can remove their listeners.
     */
    private View view2131297613;
    private View view2131296620;
    private View view2131297614;

    @UiThread
    public PersonalOrderDetails_ViewBinding(PersonalOrderDetails target) {
        // Binds against the window's decor view, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalOrderDetails_ViewBinding(final PersonalOrderDetails target, View source) {
        this.target = target;

        View view;
        target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
        // main_top_advisory is both a bound field and a click source, so it is found once as a
        // plain View, cast for the field, and also given a listener.
        view = Utils.findRequiredView(source, R.id.main_top_advisory, "field 'main_top_advisory' and method 'OnClick'");
        target.main_top_advisory = Utils.castView(view, R.id.main_top_advisory, "field 'main_top_advisory'", TextView.class);
        view2131297613 = view;
        // DebouncingOnClickListener ignores clicks that come too soon after the last one, then
        // passes the view to OnClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.cdailt_img = Utils.findRequiredViewAsType(source, R.id.cdailt_img, "field 'cdailt_img'", ImageView.class);
        target.cdailt_cname = Utils.findRequiredViewAsType(source, R.id.cdailt_cname, "field 'cdailt_cname'", TextView.class);
        target.cdailt_cks = Utils.findRequiredViewAsType(source, R.id.cdailt_cks, "field 'cdailt_cks'", TextView.class);
        target.cdailt_ctname = Utils.findRequiredViewAsType(source, R.id.cdailt_ctname, "field 'cdailt_ctname'", TextView.class);
        target.cdailt_price = Utils.findRequiredViewAsType(source, R.id.cdailt_price, "field 'cdailt_price'", TextView.class);
        target.cdailt_cyh = Utils.findRequiredViewAsType(source, R.id.cdailt_cyh, "field 'cdailt_cyh'", TextView.class);
        target.cdailt_xknum = Utils.findRequiredViewAsType(source, R.id.cdailt_xknum, "field 'cdailt_xknum'", TextView.class);
        target.cdailt_wv = Utils.findRequiredViewAsType(source, R.id.cdailt_wv, "field 'cdailt_wv'", WebView.class);
        // Back and buy only fire OnClick; the activity keeps no field for either view.
        view = Utils.findRequiredView(source, R.id.main_top_back, "method 'OnClick'");
        view2131297614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_order_buy, "method 'OnClick'");
        view2131296620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalOrderDetails target = this.target;
        // A second call throws IllegalStateException because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_top_title = null;
        target.main_top_advisory = null;
        target.cdailt_img = null;
        target.cdailt_cname = null;
        target.cdailt_cks = null;
        target.cdailt_ctname = null;
        target.cdailt_price = null;
        target.cdailt_cyh = null;
        target.cdailt_xknum = null;
        target.cdailt_wv = null;

        // Listeners are removed so the views no longer reference the activity through them.
        view2131297613.setOnClickListener(null);
        view2131297613 = null;
        view2131297614.setOnClickListener(null);
        view2131297614 = null;
        view2131296620.setOnClickListener(null);
        view2131296620 = null;
    }
}
