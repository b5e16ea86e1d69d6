/*
 * Shows the VIP center as a web page inside a WebView and reloads it when an ISlOGIN message
 * arrives, so the page address carries the current account. finishCreateView configures the
 * WebView and loads the page once; load builds the address from vipUrl plus an optional uid query
 * parameter. A slide_control message decides whether the WebView keeps touch gestures from its
 * parent containers.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP中心
 */
public class HomeMainVipFragment extends BaseLazyFragment {


    @BindView(R.id.main_vip_webView)
    WebView vipWebView;
    @BindView(R.id.hd_details_loading)
    RelativeLayout web_loading;
    /**
     * Base page address; load appends the uid parameter to it.
     */
    private String vipUrl = "https://tk.vip.example/m/registrSystem/vip.html";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_main_vip;
    }

    @Override
    public void finishCreateView(Bundle state) {
        WebSettings websettings = vipWebView.getSettings();
        // Passing true also clears cached files on disk, so the page is fetched again rather than
        // served from cache.
        vipWebView.clearCache(true);
        websettings.setAllowFileAccess(false);// 禁止访问文件数据
        websettings.setJavaScriptEnabled(true);// 启用JS脚本
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websettings.setLoadsImagesAutomatically(true);
        websettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        websettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Lets media in the page start without a user tap.
        websettings.setMediaPlaybackRequiresUserGesture(false);
        vipWebView.setWebViewClient(new MCWebViewClient(getActivity(), web_loading));
        // Exposes a DetailsJS object to the page's scripts under the name held in the
        // hd_html_android string resource.
        vipWebView.addJavascriptInterface(new DetailsJS(getActivity(), ""), getString(R.string.hd_html_android));
        load();
    }

    /**
     * 控制WebView触摸时是否禁止父容器拦截滑动
     */
    private void setWebViewSlide(boolean isSlide) {
        // With isSlide true, parents such as the home pager stop intercepting on every touch, so
        // swipes stay in the page. Returning false keeps the WebView's own touch handling.
        vipWebView.setOnTouchListener((v, event) -> {
            vipWebView.requestDisallowInterceptTouchEvent(isSlide);
            return false;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWeb(MessageEvent messageEvent) {
        // Without this return, switching on a null string would throw NullPointerException.
        if (messageEvent.getEventType() == null) {
            return;
        }
        switch (messageEvent.getEventType()) {
            case "ISlOGIN":
                load();
                break;
            case "slide_control":
                // Only the value "1" turns the lock on; any other value turns it off.
                setWebViewSlide(messageEvent.getValue().equals("1"));
                break;
            default:

        }
    }

    private void load() {
        // Stays empty when no account is cached, so the page loads without a uid.
        String userId = "";
        if (ACacheUtil.getInstance().getAccount() != null) {
            String account = ACacheUtil.getInstance().getAccount().getAccount();
            try {
                userId = "?uid=" + Base64Utils.encode(account.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
                userId = "";
            }
        }
        Log.e("url", vipUrl + userId);
        vipWebView.loadUrl(vipUrl + userId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == null) {
            return;
        }
        switch (messageEvent.getEventType()) {
            case "ISlOGIN":
                load();
                break;
            default:
        }
    }


}
