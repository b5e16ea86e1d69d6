/*
 * Builds a WebView in code when the view is created, with JavaScript, DOM storage and autoplay
 * without a tap turned on, then loads the URL from the arguments. Back presses that reach
 * onFragmentKeyDown step through the page history first. The WebView is destroyed together with
 * the fragment's view.
 */
package com.solladex.lorvivo.ui.activity.web.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 显示参数 "url_key" 给出的网页（直播、回放观看页），返回键先在网页内后退
 */
public class AgentWebviewFragment extends Fragment implements FragmentKeyDown {
    public static final String URL_KEY = "url_key";
    private WebView webView;

    /**
     * The bundle should hold a String under URL_KEY; without one the fragment shows an empty
     * WebView.
     */
    public static AgentWebviewFragment getInstance(Bundle bundle) {
        AgentWebviewFragment fragment = new AgentWebviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Setting a plain WebViewClient keeps link navigation inside this WebView rather than
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString(URL_KEY);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            // true tells the caller the key was used. false means there is no page history, so the
            // caller handles back itself.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Set to null so that a key press arriving after the view is gone skips the WebView.
            webView = null;
        }
        super.onDestroyView();
    }
}
