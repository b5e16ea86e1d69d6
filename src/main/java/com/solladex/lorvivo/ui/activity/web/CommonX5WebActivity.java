/*
 * Hosts a page in an X5WebView that is configured from intent extras, and handles the native
 * actions around it. initData reads the extras, sets up the web view and its JavaScript bridge,
 * builds the retry/error helper and then loads the URL, so loadX5Url always runs after lohelper
 * exists. Toolbar buttons route through Clicked, and the back key walks the page history before
 * closing. onActivityResult hands share-SDK results to UMShareAPI before answering any pending
 * file-chooser callback with a camera or gallery Uri. Pending callbacks are shared fields that are
 * each answered once and then set to null.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.dialog.CommonSharePop;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.X5WebView;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonX5WebActivity extends BaseActivity {
    @BindView(R.id.hd_details_x5web)
    X5WebView x5Web;
    @BindView(R.id.hd_details_title)
    TextView ag_topname;
    @BindView(R.id.hd_details_share)
    TextView web_share;
    @BindView(R.id.hd_details_loading)
    RelativeLayout web_loading;
    private LoadingHelper lohelper;
    @BindView(R.id.rl_get_word)
    RelativeLayout rl_get_word;

    /**
     * Pending page callback that expects an array of Uris; it is answered with null on cancel,
     * denial or a non-OK result, then cleared.
     */
    private ValueCallback<Uri[]> mUploadMessagesAboveL;
    /**
     * Request codes that tell camera results and gallery results apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CHOOSE = 2;

    private String title;
    private String url;
    private String sharetle;
    private String sharecon;
    /**
     * Set by openCarcme before the camera starts and read back on REQUEST_CAMERA, because the
     * camera writes to this Uri rather than returning data.
     */
    private Uri cameraUri;
    boolean needAdd = true;
    /**
     * Pending callback that expects a single Uri; onActivityResult returns early while it is null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private String shareUrl;


    /**
     * Comes from the "xbtype" extra, default 0: -1 hides rl_get_word, and 0 triggers the task call
     * in onResume.
     */
    private int xbType = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        needAdd = getIntent().getBooleanExtra("needAdd",true);
        title = getIntent().getStringExtra("Title");
        sharetle = getIntent().getStringExtra("ShareTle");
        // A missing share title hides the share button, so a page opened without "ShareTle" offers
        // no sharing.
        if(StringUtils.isEmpty(sharetle)){
            web_share.setVisibility(View.INVISIBLE);
        }
        sharecon = getIntent().getStringExtra("ShareCon");
        shareUrl = getIntent().getStringExtra("ShareUrl");
        url = getIntent().getStringExtra("Url");
        xbType = getIntent().getIntExtra("xbtype", 0);
        if (xbType == -1) {
            rl_get_word.setVisibility(View.GONE);
        }
        // Order matters here: the bridge gets the raw Title extra before initData() replaces an
        // empty or "null" title, and lohelper must exist before initData() calls loadX5Url.
        initWebView();
        initView();
        initData();
    }

    @OnClick({R.id.ag_back, R.id.hd_details_share,R.id.rl_get_word,R.id.img_hide_get_word})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.ag_back:
                finish();
                break;
            case R.id.img_hide_get_word:
                rl_get_word.setVisibility(View.GONE);
                break;
            case R.id.rl_get_word:
                if(StaticUtils.isWeixinAvilible(this)){
                    StaticUtils.startForApple(this,getString(R.string.start_applets_add_group_index));
                }
                break;
            case R.id.hd_details_share:
                // The share link falls back to the page URL; for example, with no "ShareUrl" extra
                // the url itself is shared.
                String shareLink = url;
                if (!TextUtils.isEmpty(shareUrl)){
                    shareLink = shareUrl;
                }
                new XPopup.Builder(mContext)
                        .asCustom(new CommonSharePop(mContext, sharetle,shareLink ,sharecon))
                        .show();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through web history and closes the activity only when there is
        // none; returning true consumes the event either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5Web.canGoBack()) {
                x5Web.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (x5Web != null) {
            x5Web.destroy();
        }
    }

    private void initWebView() {

        // The cache is cleared on every open, so pages are fetched fresh.
        x5Web.clearCache(true);
        WebSettings webSettings = x5Web.getSettings();
        // JavaScript must stay enabled for the page to reach the DetailsJS bridge registered
        // below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        // The mixed-content setting exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // Pages call the bridge under the name held in the hd_html_android string; the title
        // passed here is the raw extra.
        x5Web.addJavascriptInterface(new DetailsJS(this, title), getString(R.string.hd_html_android));

    }

    private void initView() {
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                // Retry reloads the original url, not whatever page the view had navigated to.
                loadX5Url(url);
            }
        });
    }

    private void initData() {
        // An empty title falls back to a default resource string, while the literal text "null" is
        // shown as a blank title.
        if (TextUtils.isEmpty(title)) {
            title = BaseApplication.getInstance().getString(R.string.hd_details_title);
        }else {
            if ("null".equals(title)) {
                title = "";
            }
        }
        ag_topname.setText(title);
        x5Web.setVisibility(View.VISIBLE);
        loadX5Url(url);
    }

    public void loadX5Url(String reUrl) {
        // With a connection the error helper is hidden, and an empty URL keeps the web_loading
        // overlay showing instead of loading anything. Without a connection the helper shows an
        // error, and its retry button calls back here.
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            lohelper.hideLoading(View.GONE);
            if (!TextUtils.isEmpty(reUrl)) {
                web_loading.setVisibility(View.GONE);
                x5Web.loadUrl(reUrl);
            } else {
                web_loading.setVisibility(View.VISIBLE);
            }
        } else {
            lohelper.showLoading();
            lohelper.showError(getString(R.string.main_no_internet));
        }
    }


    private void selectImage() {
        // Nothing is offered unless external storage is mounted, since the camera file path points
        // there.
        if (!checkSDcard(this))
            return;

        String[] selectPicTypeStr = {"拍照", "图库"};
        // 图片来源对话框
        new AlertDialog.Builder(this)
                .setOnCancelListener(new ReOnCancelListener())
                .setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 opens the camera and item 1 the gallery.
                        switch (which) {
                            case 0:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    openCarcme();
                                } else {
                                    openCarcme();
                                }
                                break;
                            case 1:
                                chosePicture();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 3 is handled as the camera permission: granted opens the camera, and denied
        // answers the pending array callback with null.
        if (requestCode == 3) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCarcme();
            } else {
                ToastUtils.showShort("访问相机授权失败");
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;
            }
        }
    }


    private void chosePicture() {
        // Only images are offered, and the chooser result arrives under REQUEST_CHOOSE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CHOOSE);
    }

    private Uri afterChosePic(Intent data) {
        Uri resultUri = null;
        String path = null;
        if (data != null) {
            // Only paths ending in .png or .jpg, in all-lower or all-upper case, are accepted. For
            // example, photo.Jpg is rejected with a toast and null is returned, and a null intent
            // returns null without a toast.
            path = data.getData().getPath();
            if (path != null && (path.endsWith(".png") || path.endsWith(".PNG")
                    || path.endsWith(".jpg") || path.endsWith(".JPG"))) {
                resultUri = data.getData();
                return resultUri;
            } else {
                Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return resultUri;
    }


    private void openCarcme() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamped name gives each capture its own file under the external storage root.
        String path = Environment.getExternalStorageDirectory().getPath() + "/BigMoney/Images/"
                + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        // 确保文件夹路径存在
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                cameraUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", file);
            } catch (Throwable ignored) {

            }
        } else {
            cameraUri = Uri.fromFile(file);
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(openCameraIntent, REQUEST_CAMERA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Share-SDK results are forwarded first, so sharing works whatever the chooser state.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // The array callback is answered here, then the single-Uri callback below; a non-OK result
        // or an unknown request code gives either one null.
        if (mUploadMessagesAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        }
        if (mUploadMessage == null) {
            return;
        }
        Uri uri = null;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                uri = cameraUri;
            }
        } else if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == RESULT_OK) {
                uri = afterChosePic(intent);
            }
        }
        mUploadMessage.onReceiveValue(uri);
        mUploadMessage = null;
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        // The camera result comes from cameraUri because EXTRA_OUTPUT makes the camera write
        // there; the gallery result comes from the intent's data string.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                results = new Uri[]{cameraUri};
            }
        } else if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadMessagesAboveL.onReceiveValue(results);
        mUploadMessagesAboveL = null;
    }

    public static boolean checkSDcard(Context context) {
        String flag = Environment.getExternalStorageState();
        // Returns true only when the state is MEDIA_MOUNTED; any other state, such as read-only,
        // shows a toast and returns false.
        if (flag.equals(android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            Toast.makeText(context, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * 取消选择图片时回传空值
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        /**
         * Nulling each field after use keeps a later onActivityResult from answering the same
         * callback a second time.
         */
        public void onCancel(DialogInterface dialogInterface) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;
            }
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.hd_details_x5;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, for pages opened with xbtype 0 or with no
        // xbtype.
        if (xbType == 0) {
            TaskSucDialogUtil.missionAccomplished(10);
            BaseApplication.XBTask="";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {

    }
}
