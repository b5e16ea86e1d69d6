/*
 * Shows one web page in an activity with a back button and an optional share button. initData
 * reads the intent extras (needShare, Url, AppShare, title), falling back to the about_web_url
 * string when Url is empty. It then configures the WebView and only after that loads the URL, so
 * the client and settings apply to the first page. The share button opens a CommonSharePop built
 * from the URL and a title, and onActivityResult forwards results to UMShareAPI so share flows can
 * finish. Both the back button and the hardware back key destroy the WebView and finish the
 * activity.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.home.AppNews;
import com.solladex.lorvivo.ui.dialog.CommonSharePop;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.umeng.socialize.UMShareAPI;

public class AgreementWebView extends BaseActivity {

    @BindView(R.id.ag_back)
    View rlBack;
    @BindView(R.id.ag_topname)
    TextView tvTitle;
    @BindView(R.id.web_share)
    TextView tvWebShare;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Page to load and share; replaced by the about_web_url string when the Url extra is missing
     * or empty.
     */
    private String mUrl;
    /**
     * Set only when the AppShare extra is present; when non-null, its title replaces mTitle in the
     * share popup.
     */
    private AppNews mAppNewsInfo;
    private String mTitle;
    /**
     * 是否需要分享
     */
    private boolean needShare = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        initIntentExtra();
        initWebSetting();
        webView.loadUrl(mUrl);
    }

    private void initIntentExtra() {
        // Defaults to true. When false, the share button keeps whatever visibility the layout
        // gives it, because this code only ever makes it visible and never hides it.
        needShare = getIntent().getBooleanExtra("needShare", true);
        mUrl = getIntent().getStringExtra("Url");
        mAppNewsInfo = (AppNews) getIntent().getSerializableExtra("AppShare");
        mTitle = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(mUrl)) {
            mUrl = BaseApplication.getInstance().getString(R.string.about_web_url);
        }
        if (needShare)
            tvWebShare.setVisibility(View.VISIBLE);
        // An empty or missing title leaves the layout's header text in place.
        if (!StringUtils.isEmpty(mTitle))
            tvTitle.setText(mTitle);

    }

    private void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        // Passing true also drops disk-cached files, so each opening fetches the page again.
        webView.clearCache(true);
        webView.setWebChromeClient(new WebChromeClient());
        // DemoWebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new DemoWebViewClient());
        // JavaScript is never enabled here, so pages run with the WebView default of scripts off.
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        //扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // setMixedContentMode exists from API 21; compatibility mode lets an https page load some
        // http resources such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @OnClick({R.id.ag_back, R.id.web_share})
    public void Clicked(final View view) {
        switch (view.getId()) {
            case R.id.web_share:
                startShare();
                break;
            // The header back button always ends the activity, and the WebView is destroyed before
            // finish.
            case R.id.ag_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.destroy();
                finish();
                break;
        }
    }

    private void startShare() {
        // The share URL is always mUrl; only the title changes when an AppNews is present, and the
        // description is passed empty.
        String shareUrl = mUrl;
        String shareTitle = mTitle;
        if (null != mAppNewsInfo) {
            shareTitle = mAppNewsInfo.getTitle();
            shareUrl = mUrl;
        }
        CommonSharePop sharePop = new CommonSharePop(mContext, shareTitle, shareUrl, "");
        new XPopup.Builder(mContext)
                .asCustom(sharePop)
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key closes the page directly, without stepping back through WebView
        // history; returning true stops the default back handling.
        if (event.KEYCODE_BACK == keyCode) {
            webView.destroy();
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this result to complete share callbacks that went through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_agreement_view;
    }

    /**
     * shouldOverrideUrlLoading loads every requested URL in the same view and returns true to mark
     * the navigation as handled; onPageFinished adds nothing beyond the default.
     */
    class DemoWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
