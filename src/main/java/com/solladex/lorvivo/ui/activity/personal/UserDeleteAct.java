/*
 * Account cancellation screen. The back control closes it, the notice text opens the cancellation
 * notice page in AgreementWebView, and the submit card shows a UserDeletePop confirmation whose
 * callback runs userDelete. userDelete sends the cached user id to the cancellation endpoint. On
 * success it clears the stored login data, posts a login-state event on EventBus, closes
 * PersonalSettingActivity and finishes itself; on failure it only shows a retry toast.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.ui.dialog.UserDeletePop;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.AppManager;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserDeleteAct extends BaseActivity {


    @BindView(R.id.main_top_back)
    TextView mainTopBack;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_share)
    TextView mainTopShare;
    @BindView(R.id.main_top_advisory)
    TextView mainTopAdvisory;
    @BindView(R.id.main_top_rule)
    TextView mainTopRule;
    @BindView(R.id.main_top)
    LinearLayout mainTop;
    @BindView(R.id.tv_user_delete_word)
    TextView tvUserDeleteWord;
    @BindView(R.id.cv_submit)
    CardView cvSubmit;

    @Override
    protected int getResViewId() {
        return R.layout.act_user_delete;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        // The title is the only part of the shared top bar set here; the share, advisory and rule
        // views are bound but left untouched.
        mainTopTitle.setText("账号注销");
    }

    @OnClick({R.id.main_top_back, R.id.tv_user_delete_word, R.id.cv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.tv_user_delete_word:
                startActivity(new Intent(mContext, AgreementWebView.class).putExtra("Url", "https://www.eduapp.example/apphtml/zxxz.html"));
                break;
            case R.id.cv_submit:
                // No request is sent on this click; userDelete runs only when the popup invokes
                // the callback.
                new XPopup.Builder(mContext).asCustom(new UserDeletePop(mContext, () -> userDelete())).show();
                break;
        }
    }

    private void userDelete() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId());// user id
        // The map goes through CommonEncryptionUtils and the reply through
        // CkRxSchedulerHepler.handleResult, and the response string is not read.
        HttpManager.getCkApi().queryDeleteAccount(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        // A failure only shows a toast, and cached data is left as it was.
                        showToast("注销失败，请重试");
                    }

                    @Override
                    protected void onSuccess(String response) {
                        showToast("您已成功注销账户");
                        // Three cache keys and the stored account are cleared before the "ISlOGIN"
                        // event is posted, so anything handling it reads the cache after clearing.
                        ACacheUtil.getInstance().clearn("Emaccount");
                        ACacheUtil.getInstance().clearn("USER_ACCOUNT");
                        ACacheUtil.getInstance().clearn("USER_PASSWORDT");
                        ACacheUtil.getInstance().setAccount(null);
                        EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                        // PersonalSettingActivity is closed through AppManager before this screen
                        // finishes.
                        AppManager.getAppManager().finishActivity(PersonalSettingActivity.class);
                        finish();
                    }
                });
    }
}
