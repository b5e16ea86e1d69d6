/*
 * Connects the settings activity to its views: fields are filled from views found under a root
 * view, and clicks on eleven views are forwarded to target.Clicks. The one-argument constructor
 * uses the window's decor view as that root. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind then nulls the activity's view fields, and it may run
 * only once.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private PersonalSettingActivity target;

    /**
     * These fields hold the eleven clickable views only so unbind can remove their listeners.
     */
    private View view2131298357;
    private View view2131297728;
    private View view2131297976;
    private View view2131297975;
    private View view2131297970;
    private View view2131297967;
    private View view2131297966;
    private View view2131297965;
    private View view2131297907;
    private View view2131296561;
    private View view2131296560;

    public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
        // Uses the decor view so every view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the view is missing, so a layout
        // without one of these ids fails here at binding time.
        target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
        // A view that is both a field and a click target is found once, cast to its field type,
        // stored, and then given a listener.
        view = Utils.findRequiredView(source, R.id.personl_setting_exit, "field 'personl_setting_exit' and method 'Clicks'");
        target.personl_setting_exit = Utils.castView(view, R.id.personl_setting_exit, "field 'personl_setting_exit'", TextView.class);
        view2131297975 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to Clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        target.version_num = Utils.findRequiredViewAsType(source, R.id.version_num, "field 'version_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ck_wifi, "field 'ck_wifi' and method 'Clicks'");
        target.ck_wifi = Utils.castView(view, R.id.ck_wifi, "field 'ck_wifi'", CheckBox.class);
        view2131296561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_recommend, "field 'ck_recommend' and method 'Clicks'");
        target.ck_recommend = Utils.castView(view, R.id.ck_recommend, "field 'ck_recommend'", CheckBox.class);
        view2131296560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        target.personal_setting_filesize = Utils.findRequiredViewAsType(source, R.id.personal_setting_filesize, "field 'personal_setting_filesize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personl_setting_user_delete, "field 'personl_setting_user_delete' and method 'Clicks'");
        target.personl_setting_user_delete = Utils.castView(view, R.id.personl_setting_user_delete, "field 'personl_setting_user_delete'", RelativeLayout.class);
        view2131297976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        target.imgUpdateNotice = Utils.findRequiredViewAsType(source, R.id.img_update_notice, "field 'imgUpdateNotice'", ImageView.class);
        // Views bound only to the click method are not assigned to any activity field; only the
        // stored reference and the listener are kept.
        view = Utils.findRequiredView(source, R.id.main_top_back, "method 'Clicks'");
        view2131297728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_setting_about, "method 'Clicks'");
        view2131297965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_setting_private, "method 'Clicks'");
        view2131297970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_setting_clear, "method 'Clicks'");
        view2131297967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_setting_account, "method 'Clicks'");
        view2131297966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_edit_data, "method 'Clicks'");
        view2131297907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'Clicks'");
        view2131298357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call fails before touching any fields.
        this.target = null;

        target.main_top_title = null;
        target.personl_setting_exit = null;
        target.version_num = null;
        target.ck_wifi = null;
        target.ck_recommend = null;
        target.personal_setting_filesize = null;
        target.personl_setting_user_delete = null;
        target.imgUpdateNotice = null;
        // Removing each listener stops the views from holding callbacks into the activity after
        // unbinding.
        view2131297975.setOnClickListener(null);
        view2131297975 = null;

        view2131296561.setOnClickListener(null);
        view2131296561 = null;

        view2131296560.setOnClickListener(null);
        view2131296560 = null;

        view2131297976.setOnClickListener(null);
        view2131297976 = null;

        view2131297728.setOnClickListener(null);
        view2131297728 = null;

        view2131297965.setOnClickListener(null);
        view2131297965 = null;

        view2131297970.setOnClickListener(null);
        view2131297970 = null;

        view2131297967.setOnClickListener(null);
        view2131297967 = null;

        view2131297966.setOnClickListener(null);
        view2131297966 = null;

        view2131297907.setOnClickListener(null);
        view2131297907 = null;

        view2131298357.setOnClickListener(null);
        view2131298357 = null;
    }
}
