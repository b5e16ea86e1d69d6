/*
 * ButterKnife binding for LoginByPwdFragment. The constructor finds each view by ID inside the
 * inflated source view and assigns it to the matching fragment field. unbind clears them all
 * again, and it can run only once per binding.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class LoginByPwdFragment_ViewBinding implements Unbinder {
    private LoginByPwdFragment target;

    /**
     * The fields are assigned in a fixed order. findRequiredViewAsType fails on a missing view or
     * a view of another type, and its message names the field, so layout and field types must stay
     * in step.
     */
    public LoginByPwdFragment_ViewBinding(LoginByPwdFragment target, View source) {
        this.target = target;

        target.etFgLoginByPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_fg_login_by_pwd_phone, "field 'etFgLoginByPwdPhone'", EditText.class);
        target.etFgLoginByPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_fg_login_by_pwd_pwd, "field 'etFgLoginByPwdPwd'", EditText.class);
        target.tvFgLoginByPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_fg_login_by_pwd_login, "field 'tvFgLoginByPwdLogin'", TextView.class);
        target.tvFgLoginByPwdForget = Utils.findRequiredViewAsType(source, R.id.tv_fg_login_by_pwd_forget, "field 'tvFgLoginByPwdForget'", TextView.class);
        target.tvFgLoginByPwdRegister = Utils.findRequiredViewAsType(source, R.id.tv_fg_login_by_pwd_register, "field 'tvFgLoginByPwdRegister'", TextView.class);
        target.ivFgLoginByPwdWechat = Utils.findRequiredViewAsType(source, R.id.iv_fg_login_by_pwd_wechat, "field 'ivFgLoginByPwdWechat'", ImageView.class);
        target.user_agreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'user_agreement'", TextView.class);
        target.user_agreement_two = Utils.findRequiredViewAsType(source, R.id.user_agreement_two, "field 'user_agreement_two'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
        target.tv_login_wechat = Utils.findRequiredViewAsType(source, R.id.tv_login_wechat, "field 'tv_login_wechat'", TextView.class);
        target.tv_login_code = Utils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'tv_login_code'", TextView.class);
        target.tv_login_phone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tv_login_phone'", TextView.class);
        target.iv_login_btn = Utils.findRequiredViewAsType(source, R.id.iv_login_btn, "field 'iv_login_btn'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginByPwdFragment target = this.target;
        // A second unbind fails, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled. After this, the fragment's listeners
        // would see null views, so initView must not run again on this binding.
        this.target = null;

        target.etFgLoginByPwdPhone = null;
        target.etFgLoginByPwdPwd = null;
        target.tvFgLoginByPwdLogin = null;
        target.tvFgLoginByPwdForget = null;
        target.tvFgLoginByPwdRegister = null;
        target.ivFgLoginByPwdWechat = null;
        target.user_agreement = null;
        target.user_agreement_two = null;
        target.tv_back = null;
        target.tv_forget_pwd = null;
        target.tv_login_wechat = null;
        target.tv_login_code = null;
        target.tv_login_phone = null;
        target.iv_login_btn = null;

    }
}
