/*
 * Shows a VIP page in a WebView, appending a uid query built from the cached account when one
 * exists. It reloads the page when a login event arrives over EventBus. finishCreateView
 * configures the WebView, attaches the loading client and a JavaScript bridge, and then loads, so
 * both bound views must exist by then. A "slide_control" event installs a touch listener that
 * decides whether the WebView asks its parents not to intercept touches.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.web.DetailsJS;
import com.solladex.lorvivo.ui.activity.web.MCWebViewClient;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.encryption.Base64Utils;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipProtocolFragment extends BaseLazyFragment {
    /**
     * Base address; load appends a uid query only when an account is cached.
     */
    private String vipUrl = "https://tk.vipclass.example/m/registrSystem/vip.html";
    @BindView(R.id.main_vip_webView)
    WebView vipWebView;
    @BindView(R.id.hd_details_loading)
    RelativeLayout web_loading;
    private AppBarLayout appBarLayout;

    public VipProtocolFragment(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    /**
     * OpenVipFragAct uses this no-argument constructor, and the framework needs it to recreate the
     * fragment.
     */
    public VipProtocolFragment() {
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void finishCreateView(Bundle state) {
        Log.d("TAG", "finishCreateView: "+ vipWebView.getHeight());

        WebSettings webSetting = vipWebView.getSettings();

        // Clearing the cache, disk files included, makes each view creation fetch the page afresh.
        vipWebView.clearCache(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);// 多媒体
        webSetting.setLoadWithOverviewMode(true);
        // MCWebViewClient is given the loading overlay along with the activity.
        vipWebView.setWebViewClient(new MCWebViewClient(getActivity(), web_loading));
        // Exposes a DetailsJS object to page scripts under the name from hd_html_android;
        // JavaScript must be enabled above for scripts to reach it.
        vipWebView.addJavascriptInterface(new DetailsJS(getActivity(), ""), getString(R.string.hd_html_android));
        load();

        vipWebView.requestDisallowInterceptTouchEvent(true);
    }

    private void setWebViewSlide(boolean isSlide) {
        // The listener runs on every touch and returns false, so the WebView still handles the
        // event itself. isSlide decides whether parents may intercept.
        vipWebView.setOnTouchListener((v, event) -> {
            vipWebView.requestDisallowInterceptTouchEvent(isSlide);
            return false;
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_main_vip;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWeb(MessageEvent event) {
        // A switch on a null String throws, so events without a type are ignored.
        if (event.getEventType() == null) {
            return;
        }
        switch (event.getEventType()) {
        case "ISlOGIN":
            load();
            break;
        case "slide_control":
            String value = event.getValue();
            // Only the exact value "1" blocks parent interception; any other value lets parents
            // intercept.
            boolean isSilde = value.equals("1");
            setWebViewSlide(isSilde);
            break;
        default:
            break;
        }
    }

    private void load() {
        // An empty suffix means a signed-out user gets the bare page.
        String url = "";
        if (ACacheUtil.getInstance().getAccount() != null) {
            String account = ACacheUtil.getInstance()
                    .getAccount()
                    .getAccount();
            try {
                // If encoding fails, the suffix stays empty and the page still loads, without a
                // uid.
                url = "?uid=" + Base64Utils.encode(account.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("url", vipUrl + url);
        vipWebView.loadUrl(vipUrl + url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Same null guard as refreshWeb, since a switch on a null type would throw.
        if (event.getEventType() == null) {
            return;
        }
        String type = event.getEventType();
        switch (type) {
        case "ISlOGIN":
            load();
            break;
        default:
            break;
        }
    }
}
