/*
 * Connects the login fragment's view fields to the views under a root View and later clears them.
 * The constructor looks up each of the fourteen ids with Utils.findRequiredViewAsType and assigns
 * the result to the matching field. That lookup fails when a view is missing or has the wrong
 * type. unbind nulls every field and the stored target, so the binding cannot be used twice.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class LoginBySMSFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a spent binding.
     */
    private LoginBySMSFragment target;

    /**
     * Must receive the inflated root, because every lookup below is required, not optional.
     */
    public LoginBySMSFragment_ViewBinding(LoginBySMSFragment target, View source) {
        this.target = target;

        target.etFgLoginBySmsPhone = Utils.findRequiredViewAsType(source, R.id.et_fg_login_by_sms_phone, "field 'etFgLoginBySmsPhone'", EditText.class);
        target.etFgLoginBySmsCode = Utils.findRequiredViewAsType(source, R.id.et_fg_login_by_sms_code, "field 'etFgLoginBySmsCode'", EditText.class);
        target.rtvFgLoginBySmsGetCode = Utils.findRequiredViewAsType(source, R.id.rtv_fg_login_by_sms_get_code, "field 'rtvFgLoginBySmsGetCode'", RTextView.class);
        target.tvFgLoginBySmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_fg_login_by_sms_login, "field 'tvFgLoginBySmsLogin'", TextView.class);
        target.tvFgLoginBySmsRegister = Utils.findRequiredViewAsType(source, R.id.tv_fg_login_by_sms_register, "field 'tvFgLoginBySmsRegister'", TextView.class);
        target.ivFgLoginBySmsWechat = Utils.findRequiredViewAsType(source, R.id.iv_fg_login_by_sms_wechat, "field 'ivFgLoginBySmsWechat'", ImageView.class);
        target.user_agreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'user_agreement'", TextView.class);
        target.user_agreement_two = Utils.findRequiredViewAsType(source, R.id.user_agreement_two, "field 'user_agreement_two'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_login_wechat = Utils.findRequiredViewAsType(source, R.id.tv_login_wechat, "field 'tv_login_wechat'", TextView.class);
        target.tv_login_pwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'tv_login_pwd'", TextView.class);
        target.tv_login_phone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tv_login_phone'", TextView.class);
        target.iv_login_btn = Utils.findRequiredViewAsType(source, R.id.iv_login_btn, "field 'iv_login_btn'", ImageView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginBySMSFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding stops holding the fragment
        // even though the fields are nulled through the local copy.
        this.target = null;

        // Each field goes back to null, which is what the fragment's network callbacks test before
        // updating views.
        target.etFgLoginBySmsPhone = null;
        target.etFgLoginBySmsCode = null;
        target.rtvFgLoginBySmsGetCode = null;
        target.tvFgLoginBySmsLogin = null;
        target.tvFgLoginBySmsRegister = null;
        target.ivFgLoginBySmsWechat = null;
        target.user_agreement = null;
        target.user_agreement_two = null;
        target.tv_back = null;
        target.tv_login_wechat = null;
        target.tv_login_pwd = null;
        target.tv_login_phone = null;
        target.iv_login_btn = null;
        target.iv_bg = null;
    }
}
