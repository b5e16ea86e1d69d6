/*
 * Shows a web page in a WebView that is set up from Intent extras, and lets that page upload an
 * image taken with the camera or picked from the gallery. initData reads the extras, then prepares
 * the WebView, the retry helper and the title, and finally calls LoadUrl; when offline, LoadUrl
 * shows an error view instead of loading. When the page asks for a file, the activity stores one
 * of two upload callbacks and selectImage offers camera or gallery. Later, onActivityResult or the
 * dialog's cancel listener hands a result or null to whichever callback is pending and clears it.
 * The share button builds SharePop arguments from the share extras and falls back to the page URL.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.dialog.SharePop;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.githang.statusbar.StatusBarCompat;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetJavaScriptEnabled")
public class DetailsHd extends BaseActivity {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult to tell a camera shot
     * from a gallery pick; the runtime camera permission request uses a separate code, 3.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CHOOSE = 2;
    @BindView(R.id.hd_details_wv1)
    WebView wv1;
    @BindView(R.id.hd_details_title)
    TextView ag_topname;
    @BindView(R.id.hd_details_share)
    TextView web_share;
    @BindView(R.id.hd_details_loading)
    RelativeLayout web_loading;

    @BindView(R.id.rl_get_word)
    RelativeLayout rl_get_word;

    private String url;

    /**
     * When false, the share title is sent without the fixed prefix that Clicked adds; it stays
     * true when the extra is absent.
     */
    boolean needAdd = true;
    private String shareUrl;
    private String sharetle;
    private String title;
    private String sharecon;
    private SharePop shPop;
    private Uri cameraUri; //摄像机路径
    /**
     * Pending callback for the single-Uri openFileChooser path; while it is non-null, further
     * openFileChooser calls are ignored until it is answered and cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; on each new request the old one is answered with
     * null and then replaced.
     */
    private ValueCallback<Uri[]> mUploadMessagesAboveL;
    private String shareImage;
    private LoadingHelper lohelper;
    /**
     * From the xbtype extra; when it is 0, the default, onResume reports task 10 on every resume.
     */
    private int xbType = 0;
    private String wechat;

    @Override
    protected int getResViewId() {
        return R.layout.hd_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        needAdd = getIntent().getBooleanExtra("needAdd", true);
        shareImage = getIntent().getStringExtra("shareImage");
        wechat =getIntent().getStringExtra("wechat");
        title = getIntent().getStringExtra("Title");
        sharetle = getIntent().getStringExtra("ShareTle");
        // Without a share title the share button is hidden, but because INVISIBLE is used rather
        // than GONE it keeps its space in the layout.
        if((StringUtils.isEmpty(sharetle))){
            web_share.setVisibility(View.INVISIBLE);
        }
        sharecon = getIntent().getStringExtra("ShareCon");
        shareUrl = getIntent().getStringExtra("ShareUrl");
        url = getIntent().getStringExtra("Url");
        xbType = getIntent().getIntExtra("xbtype", 0);
        // Order matters: initWebView passes title to the JS bridge before initData normalises it,
        // and initView creates lohelper, which the LoadUrl call at the end of initData needs.
        initWebView();
        initView();
        initData();

    }

    @OnClick({R.id.ag_back, R.id.hd_details_share,R.id.img_hide_get_word,R.id.rl_get_word})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.ag_back:
                finish();
                break;
            case R.id.img_hide_get_word:
                rl_get_word.setVisibility(View.GONE);
                break;
            case R.id.rl_get_word:
                // Does nothing when LorvivoGetUtil.isWeixinAvilible returns false.
                if (LorvivoGetUtil.isWeixinAvilible(this)) {
                    StaticUtils.startForApple(this, getString(R.string.start_applets_add_group_index));
                }
                break;
            case R.id.hd_details_share:
                // Turns a missing share title into an empty string, so neither the concatenation
                // nor SharePop gets null.
                if ((StringUtils.isEmpty(sharetle))) {
                    sharetle = "";
                }
                // This local url shadows the field: shareUrl wins when non-empty, otherwise the
                // loaded page URL is shared.
                String url = this.url;
                if (!TextUtils.isEmpty(shareUrl)) {
                    url = shareUrl;
                }
                // The fourth argument is the share image when one was passed; otherwise the share
                // title goes in that slot, and needAdd decides whether the title gets the fixed
                // prefix. For example, with no image, needAdd true and ShareTle "X", the title
                // sent is the prefix followed by "X".
                if (!TextUtils.isEmpty(shareImage)) {
                    shPop.showAsDropDown(v, sharetle, url, shareImage, sharecon, getString(R.string.hd_share_type));
                } else {
                    if (!needAdd) {
                        shPop.showAsDropDown(v, sharetle, url, sharetle, sharecon, getString(R.string.hd_share_type));
                    } else {
                        shPop.showAsDropDown(v, "成人高考" + sharetle, url, sharetle, sharecon, getString(R.string.hd_share_type));
                    }
                }
                break;
        }
    }

    /**
     * 拦截Android物理返回键,网页能后退时先后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed in both branches, so the default back handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv1.canGoBack()) {// 表示按返回键 时的操作
                wv1.goBack(); // 后退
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
        if (wv1 != null) {
            wv1.destroy();
        }
    }

    private void initWebView() {
        WebSettings webSettings = wv1.getSettings();
        // Clears the cache, including files on disk, every time the screen is created, so each
        // page is fetched anew.
        wv1.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //图片是否自动加载
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // Lets page audio and video start without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        wv1.setWebChromeClient(new MyWebChromeClient());
        // MCWebViewClient receives the loading overlay, which LoadUrl makes visible before each
        // load, and the title view.
        wv1.setWebViewClient(new MCWebViewClient(this, web_loading, ag_topname));
        /**
         *定义当前js调用android ,android 定义方法供js去调用
         */
        wv1.addJavascriptInterface(new DetailsJS(this, title), getString(R.string.hd_html_android));
    }

    private void initView() {
        // lohelper must exist before LoadUrl runs, because LoadUrl calls it in both branches.
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                // Retry reloads the field url, not shareUrl, and checks the network again first.
                LoadUrl(url);
            }
        });
    }

    private void initData() {
        // An empty title falls back to a resource string, while the literal text "null" is shown
        // as blank.
        if (TextUtils.isEmpty(title)) {
            title = BaseApplication.getInstance().getString(R.string.hd_details_title);
        } else {
            if ("null".equals(title)) {
                title = "";
            }
        }
        ag_topname.setText(title);
        // The SharePop label uses the normalised title, so it reads "H5_", then the title, then a
        // fixed suffix.
        shPop = new SharePop(this, "H5_" + title + "网页");
        LoadUrl(url);
    }

    /**
     * Offline, only the error view is shown. Online, the error view is hidden and, for a non-empty
     * url, the overlay is shown before loading; an empty url only hides the error view.
     */
    public void LoadUrl(String url) {
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            lohelper.hideLoading(View.GONE);
            if (wv1 != null && !TextUtils.isEmpty(url)) {
                web_loading.setVisibility(View.VISIBLE);
                wv1.loadUrl(url);
            }
        } else {
            lohelper.showLoading();
            lohelper.showError(getString(R.string.main_no_internet));
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType/*this is not used */) {
            // A request that arrives while one is pending is dropped and its callback is never
            // answered.
            if (mUploadMessage != null) return;
            mUploadMessage = uploadMsg;
            selectImage();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Any earlier unanswered callback is given null first, so the WebView is not left
            // waiting on it.
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = filePathCallback;
            selectImage();
            // Returning true tells the WebView that this client will deliver the result through
            // filePathCallback.
            return true;
        }
    }

    /**
     * @Description : 选择照片
     */
    private void selectImage() {
        // Returns after a toast when external storage is not mounted; the pending callback stays
        // set.
        if (!checkSDcard(this)) {
            return;
        }
        String[] selectPicTypeStr = {"拍照", "图库"};
        // Cancelling the dialog answers any pending callback with null through ReOnCancelListener;
        // picking an item only starts the camera or gallery, and the answer arrives later in
        // onActivityResult.
        new AlertDialog.Builder(this)
                .setOnCancelListener(new ReOnCancelListener())
                .setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // 跳转到 拍照页面
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // On API 23 and above the camera permission is requested at
                                    // runtime with code 3, and onRequestPermissionsResult opens
                                    // the camera once it is granted.
                                    if (ContextCompat.checkSelfPermission(DetailsHd.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(DetailsHd.this, new String[]{Manifest.permission.CAMERA}, 3);
                                    } else {
                                        openCarcme();
                                    }
                                } else {
                                    openCarcme();
                                }

                                break;

                            case 1:
                                // 跳转到选择本地图片页面
                                chosePicture();
                                break;

                            default:
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On denial only mUploadMessagesAboveL is answered with null; mUploadMessage is left as it
        // is.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCarcme();
            } else {
                ToastUtils.showShort("访问相机授权失败");
                if (mUploadMessagesAboveL != null) {
                    mUploadMessagesAboveL.onReceiveValue(null);
                    mUploadMessagesAboveL = null;
                }
            }
        }

    }

    /**
     * @Description : 选择图片
     */
    private void chosePicture() {
        // A chooser wraps a GET_CONTENT request for any image type; its result comes back under
        // REQUEST_CHOOSE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(intent, null);
        startActivityForResult(wrapperIntent, REQUEST_CHOOSE);
    }

    /**
     * @Description : 选完照片后的处理
     */
    private Uri afterChosePic(Intent data) {
        // Only the single-Uri path uses this. The check looks at the Uri path suffix: a path
        // ending in ".JPG" passes, but ".jpeg", or a content Uri with no extension, gets the toast
        // and null.
        if (data != null) {
            String uri = data.getData().getPath();
            if (uri != null) {
                if (uri.endsWith(".png") ||
                        uri.endsWith(".PNG") ||
                        uri.endsWith(".jpg") ||
                        uri.endsWith(".JPG")) {
                    return data.getData();
                }
            }
            Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();

        }
        return null;
    }

    /**
     * 打开手机自带摄像机
     */
    private void openCarcme() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // Each shot gets a new file under external storage, named by the current time in
        // milliseconds.
        String externalStoragePath =
                Environment.getExternalStorageDirectory().getPath() + "/BigMoney/Images/" + System.currentTimeMillis() + ".jpg";
        File pictureFile = new File(externalStoragePath);
        // Creates the parent folders for a new file; an existing file with the same name is
        // deleted so the camera writes a fresh one.
        if (!pictureFile.exists()) {
            pictureFile.getParentFile().mkdirs();
        } else {
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
        }

        // From API 24 a FileProvider content Uri with authority packageName + ".provider" is used,
        // because file Uris may not be handed to the camera app; if getUriForFile throws,
        // cameraUri keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                cameraUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", pictureFile);
            } catch (Throwable throwable) {
            }
        } else {
            cameraUri = Uri.fromFile(pictureFile);
        }
        // The result handlers read the photo location from cameraUri, not from the returned
        // Intent.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(getImageByCamera, REQUEST_CAMERA);
    }

    /**
     * @Description : 照相和选择图片的处理结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first; after that the newer upload callback, if pending,
        // is answered before the single-Uri one.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //处理拍照及选择图片控件的返回值
        if (mUploadMessagesAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        }
        // A failed, cancelled or unknown request answers the single-Uri callback with null.
        if (null == mUploadMessage)
            return;
        Uri uri = null;
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK)
            uri = cameraUri;
        else if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK) {
            uri = afterChosePic(data);
        }
        mUploadMessage.onReceiveValue(uri);
        mUploadMessage = null;
    }

    /**
     * 5.0后的回调
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Results stay null unless the request succeeded, so a cancelled camera or gallery answers
        // the callback with null.
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK)
                results = new Uri[]{cameraUri};
        } else if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The gallery Uri is taken as-is from the data string, without the png/jpg
                    // check used on the single-Uri path.
                    String dataString = data.getDataString();
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Clearing the field after answering lets the next onShowFileChooser start without a stale
        // callback.
        mUploadMessagesAboveL.onReceiveValue(results);
        mUploadMessagesAboveL = null;
    }

    /**
     * Answers both pending callbacks with null when the chooser dialog is dismissed without a
     * choice, which releases the page's file input.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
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

    /**
     * Returns true only when the external storage state is MEDIA_MOUNTED; otherwise it also shows
     * a toast.
     */
    public static boolean checkSDcard(Context context) {
        String state = Environment.getExternalStorageState();
        boolean res = state.equals(Environment.MEDIA_MOUNTED);
        if (!res) {
            Toast.makeText(context, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after the camera, gallery or share screens return, so
        // missionAccomplished(10) is called again each time and BaseApplication.XBTask is cleared.
        if (xbType == 0) {
            TaskSucDialogUtil.missionAccomplished(10);
            BaseApplication.XBTask = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void Event(MessageEvent event) {}

    /**
     * On any message, goes back in the WebView history when wechat is empty and there is a page to
     * return to, and closes the activity when wechat is set.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(TextUtils.isEmpty(wechat)){
                if (wv1.canGoBack()) {// 表示按返回键 时的操作
                    wv1.goBack(); // 后退
                }
            }else{
                finish();
            }


        }
    };
}
