/*
 * Receives WeChat SDK results for login: onCreate and onNewIntent pass the incoming intent to
 * IWXAPI, which calls back onResp. A successful SendAuth response hands its code to LoginForWeChat
 * and leaves the activity open until the request returns. Denial, cancel and other error codes
 * post a "WCISLOGIN" event and finish, while a success of any other type just finishes. The login
 * request either forwards the WeChat openid and unionid to WCLgoinAct, or stores the returned
 * user's token and account, posts login events and opens HomeMainActivity, or falls back to the
 * failure path.
 */
package com.solladex.lorvivo.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.UserWechatLoginBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.personal.login.WCLgoinAct;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onCreate must run before any later intent
     * is handled.
     */
    private IWXAPI mWeixinAPI;
    public static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument asks the SDK to check the app signature.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, true);
        // handleIntent reads the SDK data in the intent and calls onReq or onResp on this
        // activity.
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent before that intent is handled.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //Refused authorization
                EventBus.getDefault().post(new MessageEvent("WCISLOGIN", null));
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //Users canceled
                EventBus.getDefault().post(new MessageEvent("WCISLOGIN", null));
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only an auth response carries a code, and the type check guards the cast to
                // SendAuth.Resp.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    LoginForWeChat(code);
                } else {
                    finish();
                }
                //Authorized successfully or shared successfully
                break;
            default:
                EventBus.getDefault().post(new MessageEvent("WCISLOGIN", null));
                if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                    String extraData = launchMiniProResp.extMsg;
                }
                finish();
                //And other status
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    private void LoginForWeChat(String code) {
        String timeStampToMd5 = LorvivoGetUtil.getTimeStampToMd5();

        // The map goes through CommonEncryptionUtils.getEncryptionMap before it is sent. appTag
        // and xkwphone are fixed values, and deviceToken comes from MMKVUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("appTag", "1001");
        map.put("xkwphone", "app");
        map.put("token", timeStampToMd5);
        map.put("deviceToken", MMKVUtils.getInstance().getDeviceToken());
        // handleResult turns the response into a UserWechatLoginBean, and CommonSubscriber routes
        // it to onSuccess or onFail. Every path through those two callbacks ends by finishing this
        // activity.
        HttpManager.getCkApi().queryWechatLogin(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.<UserWechatLoginBean>handleResult()).subscribeWith(new CommonSubscriber<UserWechatLoginBean>() {
            @Override
            protected void onFail(String err, int errorCode, boolean isNetWork) {
                // Error code 99005 adds a toast with the lg_failure_user_delete string; otherwise
                // both branches post the same event and finish.
                if(errorCode==99005){
                    EventBus.getDefault().post(new MessageEvent("WCISLOGIN", null));
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.lg_failure_user_delete));
                    WXEntryActivity.this.finish();
                }else {
                    EventBus.getDefault().post(new MessageEvent("WCISLOGIN", null));
                    WXEntryActivity.this.finish();
                }
            }

            @Override
            protected void onSuccess(UserWechatLoginBean baseAttention) {
                // A true flag means the response carries WeChat ids rather than a user, so openid
                // and unionid go to WCLgoinAct and no token is stored.
                if (baseAttention.isFlag()) {
                    EventBus.getDefault().post(new MessageEvent("WCISLOGIN", null));
                    Intent intent = new Intent(WXEntryActivity.this, WCLgoinAct.class);
                    intent.putExtra("OpenId", baseAttention.getOpenid());
                    intent.putExtra("unionid", baseAttention.getUnionid());
                    startActivity(intent);
                    finish();
                } else {
                    // A false flag with no user is routed to onFail with code 0, which takes the
                    // generic branch because 0 is not 99005.
                    if (baseAttention.getUser() != null) {
                        // The numeric user id is turned into a String by concatenating it with an
                        // empty string.
                        ACacheUtil.getInstance().saveUserToken(baseAttention.getUser().getId() + "", baseAttention.getUser().getToken());

                        ACacheUtil.getInstance().setValueForApplication("USER_ACCOUNT", baseAttention.getUser().getAccount());

                        ACacheUtil.getInstance().setAccount(baseAttention.getUser());
                        EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));

                        // When BaseApplication.XBTask is "wx_bind", the home screen is not
                        // started. XBTask is reset to an empty string below, so the next login
                        // opens home again.
                        if(!"wx_bind".equals(BaseApplication.XBTask)){
                            startActivity(new Intent(WXEntryActivity.this, HomeMainActivity.class));
                        }
                        EventBus.getDefault().post(new MessageEvent("WCISLOGIN", null));
                        EventBus.getDefault().post(new MessageEvent("LOGIN_DOWN_LOAD", null));
                        BaseApplication.XBTask = "";
                        EventBus.getDefault().post(new MessageEvent("SELECT_WX_BIND", null));
                        finish();
                    } else {
                        onFail("", 0, false);
                    }
                }
            }
        });
    }
}
