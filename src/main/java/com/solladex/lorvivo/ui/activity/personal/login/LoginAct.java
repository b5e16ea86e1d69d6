/*
 * Builds the login screen as two tabbed pages, SMS-code login at index 0 and password login at
 * index 1, and lets `MessageEvent` posts switch between them. `initData` sets a light, translucent
 * status bar, builds the pager and tabs, then requests a fresh public key and encrypted token from
 * the server. On success, that pair is stored in the application's `pService` under the keys
 * "publicKey" and "encryptToken".
 */
package com.solladex.lorvivo.ui.activity.personal.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.personal.NewServerToken;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.fragment.LoginByPwdFragment;
import com.solladex.lorvivo.ui.activity.personal.fragment.LoginBySMSFragment;
import com.solladex.lorvivo.ui.adapter.video.VideoTabViewPagerAdt;
import com.solladex.lorvivo.widget.group.NoScrollViewPager;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class LoginAct extends BaseActivity {
    @BindView(R.id.login_back)
    TextView login_back;
    @BindView(R.id.login_tablayout)
    TabLayout login_tablayout;
    @BindView(R.id.login_vPager)
    NoScrollViewPager login_vPager;

    /**
     * Pager adapter built from the two lists below, which are filled in parallel so that the tab
     * name and fragment at the same index describe one page.
     */
    private VideoTabViewPagerAdt fAdapter;
    private List<Fragment> fragments;
    private List<String> tabNames;


    /**
     * Layout inflated by `BaseActivity`; it must contain the three views bound above.
     */
    @Override
    protected int getResViewId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are configured before the network request, so the request's result never has to
        // touch the UI.
        initTopStatus();
        InitViewPager();
        queryNewToken();
    }

    /**
     * 设置沉浸式
     */
    private void initTopStatus() {
        // Makes the status bar translucent and switches its icons to the light-status-bar style,
        // so they show on a light background.
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarCompat.changeToLightStatusBar(this);
    }

    // 选择界面
    private void InitViewPager() {
        // Index 0 is SMS-code login and index 1 is password login; `Event` below selects pages by
        // these indices, so reordering either list changes which page each event opens.
        fragments = new ArrayList<>();
        tabNames = new ArrayList<>();
        tabNames.add("验证码登录");
        tabNames.add("密码登录");
        fragments.add(new LoginBySMSFragment());
        fragments.add(new LoginByPwdFragment());//密码登录
        fAdapter = new VideoTabViewPagerAdt(getSupportFragmentManager(), tabNames, fragments);
        login_vPager.setAdapter(fAdapter);
        // Keeps one neighbouring page alive; with only two pages, this keeps the other login
        // fragment in memory while one is shown.
        login_vPager.setOffscreenPageLimit(1);
        login_vPager.clearAnimation();
        login_tablayout.setNeedSwitchAnimation(true);
        login_tablayout.setIndicatorWidthWrapContent(true);
        login_tablayout.setupWithViewPager(login_vPager);
        // Sets the size (16) that the tab layout uses for unselected tabs.
        login_tablayout.setonTabUnSelectedSize(16);
        // The back view simply closes this activity.
        login_back.setOnClickListener(v -> {
            finish();
        });
    }
    // 请求 token 与 publicKey
    private void queryNewToken() {
        // On success, the key and token overwrite any earlier values in `pService`; on failure
        // nothing is stored, so earlier values, if any, stay in place.
        CommonSubscriber<NewServerToken> subscriber = HttpManager.getCkApi()
                .queryNormalToken()
                .compose(CkRxSchedulerHepler.<NewServerToken>handleResult())
                .subscribeWith(new CommonSubscriber<NewServerToken>() {
                    @Override
                    protected void onSuccess(NewServerToken data) {
                        BaseApplication.getInstance().pService.put("publicKey", data.getPublicKey());
                        BaseApplication.getInstance().pService.put("encryptToken", data.getEncryptToken());
                    }

                    @Override
                    protected void onFail(String errMsg, int status, boolean isNetError) {

                    }
                });
    }

    /**
     * Runs on the main thread for `MessageEvent` posts while this activity is registered with
     * EventBus, so it can change the pager directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        // Only these two event types move the pager; any other type falls through the switch and
        // is ignored.
        switch (messageEvent.getEventType()){
            case "switchLoglinCode":
                login_vPager.setCurrentItem(0);
                break;
            case "switchLoglinPwd":
                login_vPager.setCurrentItem(1);
                break;
        }
    }

}
