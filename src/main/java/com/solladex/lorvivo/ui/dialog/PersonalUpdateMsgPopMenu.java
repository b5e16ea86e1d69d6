/*
 * Full-width sheet for editing one field of the signed-in user's profile, the nickname or the QQ
 * number, chosen by update_type. The constructor builds an inner PopupWindow from the feedback
 * layout and fills its title, hint and helper text from the cached account. Submitting, by the
 * post button or the keyboard's done key, validates the text and sends the full profile, with the
 * one changed field, to the edit-user-info API. On success it writes the new values back to the
 * cached account, calls the updateMsgs callback and closes.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.User;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 更新用户信息
 */

public class PersonalUpdateMsgPopMenu extends PopupWindow implements OnClickListener {
    private View error_back;
    private EditText error_etxt;
    private TextView error_post;
    private TextView error_toptxt;
    private int update_type = 0;//0是修改昵称,1是修改QQ
    /**
     * The inner window that holds the inflated layout; dismiss and the success path both act on
     * it.
     */
    private PopupWindow popupWindow;
    private User user;
    private QuestionLib questioLib;
    private SpotsDialog spdialog;
    private Map<String, Object> pMap = null;
    private TextView personal_toast_;
    /**
     * Called after a successful save. It must be set through setUpdateMsg before the user submits,
     * since the success path calls it without a null check.
     */
    private updateMsgs updateMsg;
    private Activity context;

    public interface updateMsgs {
        void updateMsg();
    }

    public void setUpdateMsg(updateMsgs updateMsg) {
        this.updateMsg = updateMsg;
    }
    private String txtnickname;
    private String txtqq;
    /**
     * initView must run before initData, because initData writes into the views that initView
     * looks up.
     */
    public PersonalUpdateMsgPopMenu(Activity context, QuestionLib questioLib, int update_type) {
        this.context = context;
        this.update_type = update_type;
        this.questioLib = questioLib;
        initView(context);
        initData(update_type);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                dismiss();
                break;
            case R.id.error_post:
                updataMsg(v);
                break;
        }
    }
    @Override
    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void showAsDropDown(View parent) {
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        super.showAsDropDown(parent);
    }

    @SuppressWarnings("deprecation")
    private void initView(final Activity context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.lorvivo_feedback, null);
        error_back = view.findViewById(R.id.main_top_back);
        personal_toast_ = view.findViewById(R.id.personal_toast_);
        error_etxt = view.findViewById(R.id.error_etxt);
        error_post = view.findViewById(R.id.error_post);
        error_toptxt = view.findViewById(R.id.main_top_title);
        error_etxt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        error_back.setOnClickListener(this);
        error_post.setOnClickListener(this);
        pMap = new HashMap<String, Object>();

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Height is the display height minus the status bar height, so the sheet fills the screen
        // below the status bar; for example 1920 − 72 = 1848 pixels.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                wm.getDefaultDisplay().getHeight() - getStatusBarHeight());
        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(R.color.lorvivo_select_teach));
        // 设置窗口消失监听
        popupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * Reads the cached account, so an account must already be stored before this popup is built.
     */
    private void initData(int update_type) {
        user = ACacheUtil.getInstance().getAccount();
        String hintname = BaseApplication.getInstance().getString(R.string.personal_msg_update_name);
        String hintText = user.getNickName();
        String hinttoast = BaseApplication.getInstance().getString(R.string.personal_msg_update_name_toast);
        // Any value other than 1 keeps the nickname labels. The QQ branch also switches the
        // keyboard to numbers and falls back to a no-data text when the stored QQ is null.
        if (update_type == 1) {
            error_etxt.setInputType(InputType.TYPE_CLASS_NUMBER);
            hintname = BaseApplication.getInstance().getString(R.string.personal_msg_update_qq);
            hintText = String.valueOf(user.getQq() != null ? user.getQq() : BaseApplication.getInstance().getString(R.string.question_msg_no_data));
            hinttoast =  BaseApplication.getInstance().getString(R.string.personal_msg_update_qq_toast);
        }
        error_toptxt.setText(hintname);
        error_etxt.setHint(hintText);
        personal_toast_.setHint(hinttoast);

        error_etxt.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the done action as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //点击的是完成键
                    HiddenInput(v);
                    updataMsg(v);
                    return true;

                }
                return false;
            }
        });
    }

    // 获取手机状态栏高度
    private int getStatusBarHeight() {
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
    /**
     * 隐藏键盘
     */
    private void HiddenInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }
    /**
     * 更新信息
     */
    private void updataMsg(final View v) {
        // Input is trimmed first, so text made only of spaces counts as empty and is rejected with
        // a toast before anything else runs.
        HiddenInput(v);
        String errortext = error_etxt.getText().toString().trim();
        if (errortext.equals("")) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.personal_msg_not_null));
            return;
        }
        // The trigger view stays disabled during validation; every early return below re-enables
        // it.
        v.setEnabled(false);
        // When LorvivoGetUtil.CourseIdIsOk rejects the application's course id, nothing is sent
        // and no message is shown here.
        if (!LorvivoGetUtil.CourseIdIsOk(LorvivoGetUtil.getCourseIdForApplication())) {
            v.setEnabled(true);
            return;
        }
        spdialog = new SpotsDialog(
                context);
        pMap = new TreeMap<String, Object>(new Comparator<String>() {
            @Override
            public int compare(String arg0, String arg1) {
                return arg0.compareTo(arg1);
            }
        });
        // Starts from the stored values so the field that is not being edited is sent unchanged.
        txtnickname = user.getNickName();
        txtqq = user.getQq();
        if (update_type == 0) {
            if (errortext.length() > 0) {
                // A nickname of 20 or more characters is rejected, so 19 characters is the longest
                // accepted.
                if (errortext.length() >= 20) {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.personal_msg_update_name_long));
                    v.setEnabled(true);
                    return;
                }
                txtnickname = errortext;
            }

        } else {
            if (errortext.length() > 0) {
                // A QQ value of 15 or more characters is rejected, so 14 digits is the longest
                // accepted.
                if (errortext.length() >= 15) {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.personal_msg_update_qq_long));
                    v.setEnabled(true);
                    return;
                }
                txtqq = errortext;
            }
        }

        // A TreeMap ordered by String.compareTo iterates its keys as account, email, fullName, id,
        // idCard, nickName, phone, qq before the map goes to
        // CommonEncryptionUtils.getEncryptionMap.
        pMap = new TreeMap<String, Object>(new Comparator<String>() {
            @Override
            public int compare(String arg0, String arg1) {
                return arg0.compareTo(arg1);
            }
        });
        pMap.put("account", user.getAccount());
        pMap.put("nickName", txtnickname);
        pMap.put("phone", user.getPhone());
        pMap.put("id", user.getId() + "");
        pMap.put("qq", txtqq);
        pMap.put("email", user.getEmail());
        pMap.put("fullName", user.getFullName());
        pMap.put("idCard", user.getIdCard());

        // The request goes through the TYPE_SECERT API client, and its result is routed through
        // XkwRxSchedulerHepler.handleResult to the onFail or onSuccess callbacks below.
        CommonSubscriber<String> subscriber = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).editUserInfo(CommonEncryptionUtils.getEncryptionMap(pMap))
                        .compose(XkwRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onFail(String errorMsg, int code, boolean isNetError) {
                                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.personal_msg_update_failed));
                                spdialog.cancel();
                            }

                            @Override
                            protected void onSuccess(String response) {
                                // The in-memory user changes only after the server accepts the
                                // edit. The "Emaccount" cache entry is then cleared before the
                                // account is saved again.
                                user.setNickName(txtnickname);
                                user.setQq(txtqq);
                                ACacheUtil.getInstance().clearn("Emaccount");
                                ACacheUtil.getInstance().setAccount(user);
                                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.personal_msg_update_success));
                                updateMsg.updateMsg();
                                spdialog.cancel();
                                if (popupWindow != null) {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                    }
                                }
                            }
                        });
        // The loading dialog opens after subscribing and the view is re-enabled at once, so the
        // button is usable again while the request is still running.
        spdialog.show();
        v.setEnabled(true);
    }
}
