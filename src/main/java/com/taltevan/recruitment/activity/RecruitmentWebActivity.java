/*
 * Shows a web page under a title bar. initData reads the "Title" and "Url" intent extras, sets up
 * the WebView and loads the page. The back key first steps back through the page history and
 * closes the activity only when no history is left.
 */
package com.taltevan.recruitment.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;

public class RecruitmentWebActivity extends BaseActivity {

    @BindView(R2.id.recruitment_web_back)
    TextView mBackTv;
    @BindView(R2.id.recruitment_web_title)

    TextView mTitleTv;
    @BindView(R2.id.recruitment_web_view)
    WebView mWebView;

    private String title;
    private String url;

    @Override
    protected int getResViewId() {
        return R.layout.activity_recruitment_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.base_white, null));
        // The caller must put both extras as Strings; a missing one comes back from getStringExtra
        // as null.
        title = getIntent().getStringExtra("Title");
        url = getIntent().getStringExtra("Url");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持js
        settings.setBuiltInZoomControls(true);//设置支持缩放
        settings.setSupportZoom(true);//设置支持缩放
        // The wide viewport lets the page's viewport meta tag set the layout width. Built-in zoom
        // controls and setSupportZoom together turn on pinch zoom.
        settings.setUseWideViewPort(true);//设置支持viewport
        mTitleTv.setText(title);
        mWebView.loadUrl(url);


        // The on-screen back control closes the activity at once, without walking the WebView
        // history the way the back key does.
        mBackTv.setOnClickListener(v -> RecruitmentWebActivity.this.finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops one page of WebView history when there is one; otherwise it finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
        // Returns false for every key, including a back press it has just handled, so no key event
        // is reported as consumed.
        return false;
    }
}
