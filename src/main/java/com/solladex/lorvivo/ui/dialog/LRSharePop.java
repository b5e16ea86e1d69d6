/*
 * Shows a full-screen sharing popup that wraps one of three share layouts and, from button clicks,
 * either sends a share through the Umeng share API or saves a rendered image of that layout to the
 * gallery. A caller builds it with a layout type, may supply a bitmap, then calls one of the show
 * methods; these store the title, link, image URL and text in fields that SharActioin later reads
 * to pick a share form. A successful share reports to the server through XkbRtu and updates the
 * cached user. The bitmap is either set by the caller or captured from cView, after a delay or on
 * first save.
 */
package com.solladex.lorvivo.ui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.ShareImageUtils;
import com.solladex.lorvivo.util.ui.ShareViewUtil;
import com.lorvivo.greendao.entity.User;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享的popwindown
 */
@SuppressLint("NewApi")
public class LRSharePop extends PopupWindow implements OnClickListener {

	/**
	 * Activity used for the window, toasts, permission requests, content resolver access and every
	 * share call.
	 */
	Activity context;
	// 标签
	private String mTag = "考试成绩界面";
	//特殊的来源
	private String typefrom;
	/**
	 * Container inside lr_share_pop that receives the share content view cView.
	 */
	RelativeLayout linearLayout1;
	TextView wx_py, wx_hy, share_close, lr_share_save_img;

	//分享的标题
	String Title;
	//内容
	String  Content;
	//链接
	String TargetUrl ;
	//图标的链接
	String Mediaurl  ;

	/**
	 * Share text used only when typefrom matches hd_share_type; it is set only by the six-argument
	 * showAsDropDown.
	 */
	private String share_context;

	/**
	 * Placeholder target; each share click overwrites it before calling SharActioin, so the ALIPAY
	 * value is never used for a share started from this popup.
	 */
	SHARE_MEDIA share_media = SHARE_MEDIA.ALIPAY;
	/**
	 * The window that is actually shown and dismissed; all show methods and close handlers go
	 * through this field, not through the PopupWindow this class extends.
	 */
	PopupWindow popupWindow;

	/**
	 * Callbacks for every share started by SharActioin: the popup closes as soon as a share
	 * starts, and only a successful result triggers the server reward call.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			popupWindow.dismiss();
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			Toast.makeText(context, " 分享成功啦", Toast.LENGTH_SHORT).show();
			XkbRtu();
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			Toast.makeText(context, " 分享失败啦"+throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};

	// 分享布局类型，决定创建哪种分享视图
	int type;
	public LRSharePop() {

	}

	/**
	 * Builds the popup and its content view in one pass; type 0, 1 or 2 chooses the content layout
	 * and whether the close button shows.
	 */
	public LRSharePop(Activity context, int type) {
		super(context);
		this.context = context;
		this.type = type;
		// Screen size in pixels sizes both the popup and the layout pass on cView.
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mScreenWidth = dm.widthPixels;
		int mScreenHeigh = dm.heightPixels;
		View view = View.inflate(context, R.layout.lr_share_pop, null);
		linearLayout1 = view.findViewById(R.id.linearLayout1);
		share_close = view.findViewById(R.id.share_close);
		wx_py = view.findViewById(R.id.wx_py);
		wx_hy = view.findViewById(R.id.wx_hy);
		lr_share_save_img = view.findViewById(R.id.lr_share_save_img);
		wx_py.setOnClickListener(this);
		wx_hy.setOnClickListener(this);
		lr_share_save_img.setOnClickListener(this);
		share_close.setOnTouchListener(new TouchDark(R.color.zt_select_text));
		share_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// The popup covers the whole screen, so the share layout is centred by its own layout, not
		// by the popup size.
		popupWindow = new PopupWindow(view, mScreenWidth, mScreenHeigh);
		popupWindow.setAnimationStyle(R.style.PopXkb);
		// An empty background drawable lets the window react to outside touches and the back key
		// once setOutsideTouchable and setFocusable are set in the show methods.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Type 0 keeps the close button; types 1 and 2 hide it, and type 2 closes through the
		// img_dissmiss view inside its own layout.
		if(type==0){
			cView = ShareViewUtil.getInstance().createLRShareView(context);
			share_close.setVisibility(View.VISIBLE);
		}else if(type==1){
			cView = ShareViewUtil.getInstance().createEvalShareView(context);
			share_close.setVisibility(View.GONE);
		}else if(type==2){
			cView = ShareViewUtil.getInstance().createSignShareView(context);
			cView.findViewById(R.id.img_dissmiss).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(popupWindow!=null&&popupWindow.isShowing()){
						popupWindow.dismiss();
					}
				}
			});
			share_close.setVisibility(View.GONE);
		}
		// cView is laid out at screen size before it is attached, so
		// ShareImageUtils.loadBitmapFromView can draw it into a bitmap.
		ShareImageUtils.layoutView(cView, mScreenWidth, mScreenHeigh);
		linearLayout1.addView(cView);
	}

//	获取分享图片
	public Bitmap getShareBitmap() {
		return shareBitmap;
	}

	//分享图片 位图
	Bitmap shareBitmap;
	/**
	 * 设置分享的位图
	 * @param bitmap
     */
	public void setShareBitmap(Bitmap bitmap) {
		shareBitmap = bitmap;
	}



	/**
	 * 分享内容视图
	 */
	View cView;

	@Override
	public void onClick(View v) {

		// Each share case checks that the target app is installed, logs a share_entrance event
		// tagged with mTag and the target, sets share_media, then calls SharActioin; otherwise it
		// shows an install toast.
		switch (v.getId()) {
		// 分享到朋友圈
		case R.id.wx_py:
			if(UMShareAPI.get(context).isInstall(context,SHARE_MEDIA.WEIXIN)){
				JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "_" + "微信朋友圈" + "_"+"分享"));
				share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
				SharActioin();
			}else {
				ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
			}
			break;
		//分享到微信好友
		case R.id.wx_hy:
			if(UMShareAPI.get(context).isInstall(context,SHARE_MEDIA.WEIXIN)){
				JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "_" + "微信好友" + "_"+"分享"));
				share_media = SHARE_MEDIA.WEIXIN;
				// With no bitmap yet, the share waits one second so a pending delayed capture can
				// fill shareBitmap; if it is still null, SharActioin falls back to link or video
				// shares.
				if(shareBitmap==null){
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							SharActioin();
						}
					}, 1000);
				}else{
					SharActioin();
				}
			}else {
				ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
			}


			break;
		//分享到QQ空间
		case R.id.qq_zone:
			// Both QQ targets check for the QQ app, as both WeChat targets check for WEIXIN.
			if(UMShareAPI.get(context).isInstall(context,SHARE_MEDIA.QQ)){
				JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "_" + "空间" + "_"+"分享"));
				share_media = SHARE_MEDIA.QZONE;
				SharActioin();
			}else {
				ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_qq));
			}

			break;
		//分享到QQ好友
		case R.id.qq:
			if(UMShareAPI.get(context).isInstall(context,SHARE_MEDIA.QQ)){
				JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "_" + "QQ" + "_"+"分享"));
				share_media = SHARE_MEDIA.QQ;
				SharActioin();
			}else {
				ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_qq));
			}

			break;
		//保存到相册
		case R.id.lr_share_save_img:
			// 需要的存储权限
			String[] str = { Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE };
			// 检查写外部存储权限
			int i = ContextCompat.checkSelfPermission(context,
					Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// 未获取到
			if (i != PackageManager.PERMISSION_GRANTED) {
				
				// Nothing is saved in this call; the grant result goes to the activity's
				// onRequestPermissionsResult with request code 998.
				ActivityCompat.requestPermissions(context, str,
						998);
			} else {
				// The file name is the current time in milliseconds plus ".JPEG", so two saves in
				// the same millisecond would reuse one name.
				saveBitmap(System.currentTimeMillis() + ".JPEG");
			}
			
			break;

		default:
			break;
		}
			}

	/**
	 * 保存到相册
	 * @param imagename
	 */
	public void saveBitmap(String imagename) {
		//分享的来源
		JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "保存到相册" + "_"+"分享"));
		// Without a caller-supplied bitmap, cView is drawn to a bitmap with lr_share_del hidden so
		// it does not appear in the image.
		if(shareBitmap==null){
			try{
				cView.findViewById(R.id.lr_share_del).setVisibility(View.GONE);
				shareBitmap = ShareImageUtils.loadBitmapFromView(cView);
			}catch (Throwable throwable){
				// On any failure while capturing, the save runs again after 1.5 seconds under a
				// fresh time-based name; the name passed in is dropped and the retry repeats for
				// as long as capture fails.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						saveBitmap(System.currentTimeMillis()+".JPEG");
					}
				},1500);
				return;
			}
		}
		String sdcardRoot = "";
		// The target folder depends on Build.BRAND: one brand gets DCIM/Camera/, all others get
		// DCIM/.
		if (Build.BRAND.equals("Xiaomi")) {
			sdcardRoot = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
		} else {
			sdcardRoot = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";

		}
		String MyPath = sdcardRoot + imagename;
		File myCaptureFile = new File(MyPath);

		// An existing file with the same name is deleted, then replaced.
		if (myCaptureFile.exists()) {
			myCaptureFile.delete();
		}
		try {
			FileOutputStream bos = new FileOutputStream(myCaptureFile);
			// JPEG at quality 100; the stream is flushed and closed only when compress reports
			// success, so a failed compress leaves it open and shows the failure toast.
			if (shareBitmap
					.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
				bos.flush();
				bos.close();

				// Update image to gallery
				MediaStore.Images.Media.insertImage(
						context.getContentResolver(),
						myCaptureFile.getAbsolutePath(), imagename,
						"");

				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + MyPath)));
				ToastUtils.showShort("图片已保存，请从相册中选择图片进行分享。");
			} else {
				ToastUtils.showShort("保存失败！");
			}
		} catch (Throwable e) {
			e.printStackTrace();
			ToastUtils.showShort("保存失败！");
		}
		// lr_share_del is shown again only for type 0, matching the delayed capture in the
		// six-argument showAsDropDown.
		if(type==0){
			cView.findViewById(R.id.lr_share_del).setVisibility(View.VISIBLE);
		}
	}

//	根据类型 分享
	private void  SharActioin(){

		//特殊来源的分享，未能分享时继续走普通分享
		if(context.getString(R.string.hd_share_type).equals(typefrom)){
			// The special source shares a link with the launcher icon when link, title and text
			// are all non-empty; otherwise it tries the captured bitmap as the image, and with
			// neither it falls through to the normal chain below.
			if(!TextUtils.isEmpty(TargetUrl)&&!TextUtils.isEmpty(Title)&&!TextUtils.isEmpty(share_context)){
				LorvivoGetUtil.ShareActionforlink(share_media, context, new UMImage(BaseApplication.getInstance(), R.drawable.ic_launcher), TargetUrl, Title,share_context, umShareListener);
				return;
			}else if(getShareBitmap()!=null){
				LorvivoGetUtil.ShareActionforlink(share_media, context, new UMImage(BaseApplication.getInstance(),getShareBitmap()), TargetUrl, Title,share_context, umShareListener);
				return;
			}
		}
		// The first matching branch wins. Example: TargetUrl "u", Title "t", Mediaurl "m" and
		// Content null skip the first branch and take the second, sharing image "m" with the text
		// "t" followed by share_download_content2.
		if (TargetUrl != null && Title != null && Content != null) {
			LorvivoGetUtil.ShareActionforvideo(share_media, context, new UMImage(context, R.drawable.ic_launcher), TargetUrl, Title, Content, umShareListener);
		} else if (TargetUrl != null && Mediaurl != null && Title != null) {
			LorvivoGetUtil.ShareActionforvideo(share_media, context, new UMImage(context, Mediaurl), TargetUrl, Title, Title + BaseApplication.getInstance().getString(R.string.share_download_content2), umShareListener);
		} else if (TargetUrl != null && Title != null) {
			LorvivoGetUtil.ShareActionforvideo(share_media, context, new UMImage(context, R.drawable.ic_launcher), TargetUrl, Title, BaseApplication.getInstance().getString(R.string.share_content2), umShareListener);
		} else if (TargetUrl != null) {
			LorvivoGetUtil.ShareActionforvideo(share_media, context, new UMImage(context, R.drawable.ic_launcher), TargetUrl, Title + BaseApplication.getInstance().getString(R.string.share_download_title1), BaseApplication.getInstance().getString(R.string.share_content2), umShareListener);
		} else {
			// With no link at all, a fixed download link and texts from resources are shared.
			LorvivoGetUtil.ShareActionforlink(share_media, context, new UMImage(context, R.drawable.ic_launcher), BaseApplication.getInstance().getString(R.string.share_download_url), BaseApplication.getInstance().getString(R.string.share_download_content1), BaseApplication.getInstance().getString(R.string.share_content2), umShareListener);
		}
	}

	/**
	 * 更新雄库币
	 */
	public void XkbRtu() {
		// Runs only for a cached logged-in user and only when the network is up; otherwise nothing
		// is sent.
		final User user = ACacheUtil.getInstance().getAccount();
		if (user != null) {
			if (LorvivoGetUtil.isNetWorkConnected(context)) {// 网络可连接
				String actionName = "peopleInvite";
				// A share that had a link, image URL and title reports "articleShare"; any other
				// share reports "peopleInvite".
				if(TargetUrl!=null&&Mediaurl!=null&&Title!=null){
					actionName="articleShare";
				}
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("actionName", actionName);

				// The params pass through CommonEncryptionUtils.getEncryptionMap before the
				// request, and CkRxSchedulerHepler.handleResult sets up the result handling.
				HttpManager.getCkApi()
						.queryShareXbMoney(CommonEncryptionUtils.getEncryptionMap(params))
						.compose(CkRxSchedulerHepler.handleResult())
						.subscribeWith(new CommonSubscriber<String>() {
					@Override
					protected void onSuccess(@NonNull String result) {
						// 成功并将用户雄库币添加5个同时修改本地用户保存的数据
						user.setXkwMoney(user.getXkwMoney() + 5);
						ACacheUtil.getInstance().setAccount(user);
					}
					@Override
					protected void onFail(String message, int code, boolean isNetWorkError) {

					}
				});
			}

		}

	}

	/**
	 * 分享  标题   链接地址    图片地址
	 * @param parent
	 * @param title
     * @param targetUrl
     * @param MediaUrl
     */
	public void showAsDropDown(View parent, String title, String targetUrl, String MediaUrl) {

		// Only these three fields are set; Content, share_context and typefrom keep values from
		// any earlier show call on the same instance, which can change the branch SharActioin
		// takes.
		TargetUrl = targetUrl;
		Mediaurl  = MediaUrl;
		Title     = title;
		// The window is shown centred first, then the touch and focus flags are set and update()
		// applies them to the open window.
		popupWindow.showAtLocation(parent,Gravity.CENTER, 0,0);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();
	}

	/**
	 * 分享 标题   链接地址   内容   图片地址
	 */
	public void showAsDropDown(View parent, String title, String targetUrl, String Content, String MediaUrl) {
		TargetUrl = targetUrl;
		Mediaurl  = MediaUrl;
		Title     = title;
		this.Content=Content;
		popupWindow.showAtLocation(parent,Gravity.CENTER, 0,0);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();
	}

	/**
	 * 带分享文案和来源的分享，稍后生成分享位图
	 * @param parent
	 * @param title
     * @param targetUrl
     * @param MediaUrl
     * @param Context
     * @param typefrom
     */
	public void showAsDropDown(View parent, String title, String targetUrl, String MediaUrl,String Context,String typefrom) {
		TargetUrl = targetUrl;
		Mediaurl  = MediaUrl;
		Title     = title;
		share_context  =Context;
		this.typefrom             =typefrom;
		popupWindow.showAtLocation(parent,Gravity.CENTER, 0,0);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();
		// After 1.5 seconds cView is drawn into shareBitmap, replacing any bitmap set before; type
		// 0 hides lr_share_del during the capture. A share tapped before then finds no bitmap.
		try{
			Handler handler=	new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(type==0){
						cView.findViewById(R.id.lr_share_del).setVisibility(View.GONE);
						shareBitmap = ShareImageUtils.loadBitmapFromView(cView);
						cView.findViewById(R.id.lr_share_del).setVisibility(View.VISIBLE);
					}else{
						shareBitmap = ShareImageUtils.loadBitmapFromView(cView);
					}
				}
			},1500);
		}catch (Throwable throwable){
			Handler handler=	new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(type==0){
						cView.findViewById(R.id.lr_share_del).setVisibility(View.GONE);
						shareBitmap = ShareImageUtils.loadBitmapFromView(cView);
						cView.findViewById(R.id.lr_share_del).setVisibility(View.VISIBLE);
					}else{
						shareBitmap = ShareImageUtils.loadBitmapFromView(cView);
					}
				}
			},1500);
		}
	}

	//直播 分享
	public void showAsLiveDown(View parent, String targetUrl,String Title) {
		// Live shares set only the link and title, so SharActioin takes a branch based on these
		// two plus any Mediaurl or Content left from an earlier call.
		TargetUrl = targetUrl;
		this.Title= Title;
		popupWindow.showAtLocation(parent,Gravity.CENTER, 0,0);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();
	}
}
