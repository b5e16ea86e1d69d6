/*
 * Binds the personal-message activity's fields to views in its layout and sends nine clickable
 * views to the activity's one Click(View) handler. All the work happens in the constructor: fields
 * are looked up and cast first, then listeners are attached. unbind() later nulls each field and
 * detaches each listener. Only tv_binding is both an activity field and a click source; the other
 * eight click views are held only here, so their listeners can be removed.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CircleImageView;

public class PersonalMessageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind(), which makes a repeated unbind() throw.
   */
  private PersonalMessageActivity target;

  /**
   * These fields hold the views that received click listeners, so unbind() can clear those
   * listeners.
   */
  private View tvBindingView;

  private View mainTopBackView;

  private View personalUpdateNameReView;

  private View personalUpdateQqReView;

  private View tvPresonalSexView;

  private View rlPersonalBirthdayView;

  private View rlPersonalEducationView;

  private View rlPersonalRegionView;

  private View rlHeaderImageView;

  public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target) {
    // Uses the window's decor view as the search root, so the layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalMessageActivity_ViewBinding(final PersonalMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A missing id, or a view of another
    // class, throws at bind time with the quoted field name in the message.
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    target.personal_msg_update_name = Utils.findRequiredViewAsType(source, R.id.personal_msg_update_name, "field 'personal_msg_update_name'", TextView.class);
    target.personal_msg_update_qq = Utils.findRequiredViewAsType(source, R.id.personal_msg_update_qq, "field 'personal_msg_update_qq'", TextView.class);
    // personal_user_phone is bound as a CircleImageView, so the view at that id in the layout must
    // be that widget or a subclass of it.
    target.personal_user_phone = Utils.findRequiredViewAsType(source, R.id.personal_user_phone, "field 'personal_user_phone'", CircleImageView.class);
    target.et_personal_msg_update_name = Utils.findRequiredViewAsType(source, R.id.et_personal_msg_update_name, "field 'et_personal_msg_update_name'", EditText.class);
    target.iv_personal_education = Utils.findRequiredViewAsType(source, R.id.iv_personal_education, "field 'iv_personal_education'", ImageView.class);
    target.tv_personal_sex_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_sex_name, "field 'tv_personal_sex_name'", TextView.class);
    target.tv_personal_birthday_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_birthday_name, "field 'tv_personal_birthday_name'", TextView.class);
    target.tv_personal_education_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_education_name, "field 'tv_personal_education_name'", TextView.class);
    target.tv_personal_region_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_region_name, "field 'tv_personal_region_name'", TextView.class);
    // iv_green_line is bound as a plain View, so any widget type is accepted.
    target.iv_green_line = Utils.findRequiredView(source, R.id.iv_green_line, "field 'iv_green_line'");
    target.tv_wx_bind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind, "field 'tv_wx_bind'", TextView.class);
    // The view is looked up once, then cast for the field and reused as a click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'tv_binding' and method 'Click'");
    target.tv_binding = Utils.castView(view, R.id.tv_binding, "field 'tv_binding'", TextView.class);
    tvBindingView = view;
    // Debounced listener that forwards the clicked view to Click. Because all nine sources share
    // that handler, Click has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The field name and the resource id differ here: tv_bingding_douyin reads
    // personal_douyin_bing and bind_douyin reads tv_bind_douyin. The id, not the field name,
    // decides which view is found.
    target.tv_bingding_douyin = Utils.findRequiredViewAsType(source, R.id.personal_douyin_bing, "field 'tv_bingding_douyin'", TextView.class);
    target.bind_douyin = Utils.findRequiredViewAsType(source, R.id.tv_bind_douyin, "field 'bind_douyin'", TextView.class);
    // From here on, each view is bound only for clicks, and no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'Click'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_Update_name_re, "method 'Click'");
    personalUpdateNameReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_Update_qq_re, "method 'Click'");
    personalUpdateQqReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presonal_sex, "method 'Click'");
    tvPresonalSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_birthday, "method 'Click'");
    rlPersonalBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_education, "method 'Click'");
    rlPersonalEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_region, "method 'Click'");
    rlPersonalRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header_image, "method 'Click'");
    rlHeaderImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalMessageActivity target = this.target;
    // A second call throws instead of reaching the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views; any later access through
    // these fields yields null.
    target.main_top_title = null;
    target.personal_msg_update_name = null;
    target.personal_msg_update_qq = null;
    target.personal_user_phone = null;
    target.et_personal_msg_update_name = null;
    target.iv_personal_education = null;
    target.tv_personal_sex_name = null;
    target.tv_personal_birthday_name = null;
    target.tv_personal_education_name = null;
    target.tv_personal_region_name = null;
    target.iv_green_line = null;
    target.tv_wx_bind = null;
    target.tv_binding = null;
    target.tv_bingding_douyin = null;
    target.bind_douyin = null;

    // Detaching each listener drops the anonymous class's hold on the activity before the
    // reference here is cleared.
    tvBindingView.setOnClickListener(null);
    tvBindingView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    personalUpdateNameReView.setOnClickListener(null);
    personalUpdateNameReView = null;
    personalUpdateQqReView.setOnClickListener(null);
    personalUpdateQqReView = null;
    tvPresonalSexView.setOnClickListener(null);
    tvPresonalSexView = null;
    rlPersonalBirthdayView.setOnClickListener(null);
    rlPersonalBirthdayView = null;
    rlPersonalEducationView.setOnClickListener(null);
    rlPersonalEducationView = null;
    rlPersonalRegionView.setOnClickListener(null);
    rlPersonalRegionView = null;
    rlHeaderImageView.setOnClickListener(null);
    rlHeaderImageView = null;
  }
}
