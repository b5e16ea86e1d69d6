/*
 * Handles what happens when a WebView finishes a page and when it is asked to navigate. When a
 * page finishes, it hides the given layout, posts the URL on the default EventBus, and may retitle
 * the screen. When navigation is requested, it routes app-store, download, WeChat and Alipay links
 * to outside apps through ACTION_VIEW intents. Pay pages and other http(s) pages are loaded into
 * the same WebView. Each constructor takes only the views a screen has, and the title view is
 * null-checked before use.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.util.image.StaticUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MCWebViewClient extends WebViewClient {
	private Activity activity;
	private RelativeLayout relativeLayout;
	private TextView titleNameTv;
	private RelativeLayout rlGzh;
	private RelativeLayout rlBanner;
	private RelativeLayout rlApplyZx;
	private ImageView ivGotoTop;

	public MCWebViewClient(Activity activity, RelativeLayout relativeLayout) {
		this.activity = activity;
		this.relativeLayout = relativeLayout;
	}

	public MCWebViewClient(Activity activity, RelativeLayout relativeLayout, TextView titleName) {
		this.activity = activity;
		this.relativeLayout = relativeLayout;
		this.titleNameTv = titleName;
	}

	public MCWebViewClient(Activity activity, RelativeLayout relativeLayout, TextView titleName,
	                       RelativeLayout rlGzh, RelativeLayout rlBanner, RelativeLayout rlApplyZx, ImageView ivGotoTop) {
		this.activity = activity;
		this.relativeLayout = relativeLayout;
		this.titleNameTv = titleName;
		this.rlGzh = rlGzh;
		this.rlBanner = rlBanner;
		this.rlApplyZx = rlApplyZx;
		this.ivGotoTop = ivGotoTop;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.d("tag", "onPageFinished: " + view.getContentHeight());
		// The map carries the finished URL under the key "url", so subscribers to EVENT_URL_CHANGE
		// can read which page is now shown.
		Map<String, String> map = new HashMap<>();
		map.put("url", url);
		EventBus.getDefault().post(new MessageEvent("EVENT_URL_CHANGE", map));

		// The layout is hidden on every finish without a null check, so every constructor needs a
		// non-null relativeLayout.
		relativeLayout.setVisibility(View.GONE);
		// The title changes only when a title view was supplied and the URL equals one of two
		// pages exactly. A URL with an added query string keeps the current title.
		if (!TextUtils.isEmpty(url) && titleNameTv != null) {
			if ("https://tk.learn-site.example/app/inforCollection.html".equals(url)) {
				titleNameTv.setText("信息采集");
			}
			if ("https://tk.learn-site.example/m/registrSystem/registrSystem.html".equals(url)) {
				titleNameTv.setText("报名入口");
			}
		}

		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("TAG", "shouldOverrideUrlLoading: ");
		Map<String, String> map = new HashMap<>();
		map.put("url", url);
		// This post carries a null payload, so subscribers learn that navigation started but not
		// where it is going.
		EventBus.getDefault().post(new MessageEvent("EVENT_URL_CHANGE", null));

		// Both schemes of the app-store page are opened outside the WebView.
		if (url.startsWith("http://a.app.qq.com/o/simple.jsp")
				|| url.startsWith("https://a.app.qq.com/o/simple.jsp")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (activity != null && activity.getApplication() != null)
				activity.startActivity(intent);
		} else if (url.startsWith("http://m.learn-site.example/yx_downLoad.html")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (activity != null && activity.getApplication() != null)
				activity.startActivity(intent);
		} else if (url.startsWith("weixin:")) {
			// When WeChat is not installed, nothing opens, but the request is still consumed by
			// the true return below.
			if (StaticUtils.isWeixinAvilible(activity)) {// 先判断是否安装了微信
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				if (activity != null && activity.getApplication() != null) {
					activity.startActivity(intent);
					// A refresh event is posted only after WeChat was actually launched.
					EventBus.getDefault()
							.post(new MessageEvent("EVENTBUS_TYPE_REFRESH", null));
				}
			}
		} else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
			// When no app handles the Alipay URI, startActivity throws. The catch then offers to
			// open the Alipay download page or to cancel.
			try {
				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			} catch (Exception e) {
				if (activity != null) {
					new AlertDialog.Builder(activity)
							.setMessage(BaseApplication.getInstance().getString(R.string.hd_no_alipay))
							.setPositiveButton(BaseApplication.getInstance().getString(R.string.hd_insert_alipay),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Uri uri = Uri.parse("https://d.alipay.com");
											activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
										}
									})
							.setNegativeButton(BaseApplication.getInstance().getString(R.string.cancel), null).show();
				}
			}
		} else if (url.startsWith("https://wx.tenpay.com") || url.startsWith("http://wx.tenpay.com")) {
			// Tenpay pages are loaded in place with a Referer header added.
			Map<String, String> extraHeaders = new HashMap<String, String>();
			extraHeaders.put("Referer", "http://www.learn-site.example");
			view.loadUrl(url, extraHeaders);
		} else if (url.startsWith("http") || url.startsWith("https")) {
			view.loadUrl(url);
		}
		// Returning true stops the WebView from loading the URL by itself, so only the loadUrl
		// calls above keep navigation inside it.
		return true;
	}
}
