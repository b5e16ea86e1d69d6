/*
 * Hosts a web page with JavaScript, a title bar, a share button and a dismissable bottom banner.
 * initData reads the extras, hides the share button when there is no share title, and hides the
 * banner for xbtype -1 or type 1. It then calls initWebView, which configures settings and
 * installs MCWebViewClient and a DetailsJS bridge, then initView, which creates the LoadingHelper,
 * then the private initData, which sets the title and calls loadX5Url. lohelper must exist before
 * loadX5Url runs. Camera and file-chooser results are passed back to pending WebView upload
 * callbacks in onActivityResult, and onResume calls TaskSucDialogUtil.missionAccomplished(10)
 * whenever xbType is 0.
 */
package com.solladex.lorvivo.ui.activity.web;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonNativeWebActivity extends BaseActivity {

    @BindView(R.id.hd_details_web)
    WebView x5Web;
    @BindView(R.id.hd_details_title)
    TextView ag_topname;
    @BindView(R.id.hd_details_share)
    TextView web_share;
    @BindView(R.id.hd_details_loading)
    RelativeLayout web_loading;
    @BindView(R.id.rl_get_word)
    RelativeLayout rl_get_word;

    boolean needAdd = true;
    /**
     * Share title, description and URL from the extras; an empty sharetle hides the share button,
     * and an empty shareUrl makes sharing fall back to url.
     */
    private String sharetle;
    private String sharecon;
    private String shareUrl;
    private String url;
    private String title;
    /**
     * Created in initView; loadX5Url dereferences it, so initView must run before the first load.
     */
    private LoadingHelper lohelper;
    /**
     * 从IntentExtra中取出xbtype：
     * xbtype为-1或type为1时隐藏底部tip布局；xbtype为0时在onResume（）中完成任务
     */
    private int xbType = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        needAdd = getIntent().getBooleanExtra("needAdd", true);
        title = getIntent().getStringExtra("Title");
        sharetle = getIntent().getStringExtra("ShareTle");
        // INVISIBLE rather than GONE keeps the button's space in the title bar.
        if (StringUtils.isEmpty(sharetle))
            web_share.setVisibility(View.INVISIBLE);
        sharecon = getIntent().getStringExtra("ShareCon");
        shareUrl = getIntent().getStringExtra("ShareUrl");
        url = getIntent().getStringExtra("Url");
        xbType = getIntent().getIntExtra("xbtype", 0);
        int type = getIntent().getIntExtra("type", 0);
        // Either condition is enough: xbtype 0 with type 1 still hides the banner.
        if (xbType == -1 || type == 1) {
            rl_get_word.setVisibility(View.GONE);
        }


        x5Web.setVerticalScrollBarEnabled(true);

        // The order matters: settings and the client are in place before loading, and lohelper
        // exists before loadX5Url uses it.
        initWebView();
        initView();
        initData();
    }


    @OnClick({R.id.ag_back, R.id.hd_details_share, R.id.rl_get_word, R.id.img_hide_get_word})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.ag_back:
                finish();
                break;
            // Does nothing unless StaticUtils.isWeixinAvilible returns true; only then does
            // startForApple get the start_applets_add_group_index string.
            case R.id.rl_get_word: {
                if (StaticUtils.isWeixinAvilible(this)) {
                    StaticUtils.startForApple(this, getString(R.string.start_applets_add_group_index));
                }
            }
            break;
            case R.id.img_hide_get_word: {
                // The choice is not stored, so the banner shows again the next time the activity
                // opens unless the extras hide it.
                rl_get_word.setVisibility(View.GONE);
            }
            break;
            case R.id.hd_details_share:
                // Example: with url "a" and an empty shareUrl, "a" is shared; with shareUrl "b",
                // "b" is shared.
                String surl =   url;
                if (!TextUtils.isEmpty(shareUrl)) {
                    surl = shareUrl;
                }
                XPopup.Builder builder = new XPopup.Builder(mContext);
                CommonSharePop sharePop = new CommonSharePop(mContext, sharetle, surl, sharecon);
                builder.asCustom(sharePop).show();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's history first and finishes only when there is none, unlike
        // the header back button, which always finishes.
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
        // Guarded because the field may be null; destroy frees the WebView's resources once the
        // activity is gone.
        if (x5Web != null) {
            x5Web.destroy();
        }
    }

    private void initWebView() {
        WebSettings webSettings = x5Web.getSettings();
        x5Web.clearCache(true);
        // JavaScript must be on for page scripts to reach the DetailsJS object added at the end of
        // this method.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // DOM storage gives the page localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // MCWebViewClient is given this activity, the loading overlay and the title view.
        x5Web.setWebViewClient(new MCWebViewClient(this, web_loading, ag_topname));
        // Page scripts see the bridge under the name held by the hd_html_android string; changing
        // that string changes the name that pages must call.
        x5Web.addJavascriptInterface(new DetailsJS(this, title), getString(R.string.hd_html_android));
    }

    /**
     * 任务加载中显示
     */
    private void initView() {
        //用于任务加载中显示
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        // Retry reloads the original url field, not the last page the WebView showed.
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                loadX5Url(url);
            }
        });
    }

    private void initData() {
        // Example: a missing Title uses the hd_details_title resource, the literal text "null"
        // becomes an empty title, and anything else is shown as given.
        if (TextUtils.isEmpty(title)) {
            title = BaseApplication.getInstance().getString(R.string.hd_details_title);
        } else if ("null".equals(title)) {
            title = "";
        }
        ag_topname.setText(title);
        x5Web.setVisibility(View.VISIBLE);
        loadX5Url(url);

    }

    /**
     * When online with a URL, both loading views are hidden and the URL is loaded. When online
     * without a URL, the hd_details_loading overlay stays visible. When offline, LoadingHelper
     * shows its error state, and its retry calls this method again.
     */
    public void loadX5Url(String url) {
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            lohelper.hideLoading(View.GONE);
            if (!TextUtils.isEmpty(url)) {
                web_loading.setVisibility(View.GONE);
                x5Web.loadUrl(url);
            } else {
                web_loading.setVisibility(View.VISIBLE);
            }


        } else {
            lohelper.showLoading();
            lohelper.showError(getString(R.string.main_no_internet));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 3 leads to the camera when granted; when refused, the pending multi-file
        // callback gets null so the page's file input finishes.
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

    /**
     * Single-Uri upload callback; nulled right after one value is delivered in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Target file of the last camera capture, returned as the upload result when REQUEST_CAMERA
     * succeeds.
     */
    private Uri cameraUri;
    /**
     * Accepts the chosen file only when its path ends in png or jpg in all lower or all upper
     * case. Example: photo.JPG passes, while photo.Jpg and photo.jpeg show a toast and yield null.
     */
    private Uri afterChosePic(Intent data) {
        if (data != null) {
            String path = data.getData().getPath(); // 得文件到路径
            // 以下是判断文件格式的判断
            if (path == null
                    || (!path.endsWith(".png") && !path.endsWith(".PNG")
                    && !path.endsWith(".jpg") && !path.endsWith(".JPG"))) {
                Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
            } else {
                return data.getData();
            }
        }
        return null;
    }

    private void openCarcme() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is the current time in milliseconds, so each capture gets a new file under the
        // Images folder of external storage.
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/BigMoney/Images/" + System.currentTimeMillis() + ".jpg";
        File file = new File(filePath);
        // Creates the folder for a new path, or removes a leftover file with the same name so the
        // camera writes a fresh one.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if(file.exists()){
            file.delete();
        }

        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                cameraUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            } catch (Throwable t) {
            }
        } else {
            cameraUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }
    /**
     * Multi-Uri upload callback; non-null means a file chooser is waiting for an answer.
     */
    private ValueCallback<Uri[]> mUploadMessagesAboveL;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CHOOSE = 2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // Both callbacks are served from the same result, and each is nulled right after its value
        // is delivered, so one answer is not sent twice.
        if (mUploadMessagesAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        }
        if (mUploadMessage == null) return;
        Uri uri = null;
        // Any other request code, or a cancelled result, delivers null, which the WebView treats
        // as nothing chosen.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            uri = cameraUri;
        }else if (requestCode == REQUEST_CHOOSE && resultCode ==RESULT_OK) {
            uri =afterChosePic(intent);
        }
        mUploadMessage.onReceiveValue(uri);
        mUploadMessage = null;
    }
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // A cancelled or unknown result leaves results null; a chooser result takes its single URI
        // from the data string.
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            results = new Uri[]{cameraUri};
        }
        if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        mUploadMessagesAboveL.onReceiveValue(results);
        mUploadMessagesAboveL = null;
    }
    @Override
    protected int getResViewId() {
        return R.layout.hd_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning from sharing or the camera
        // repeats the call while xbType stays 0.
        if (xbType == 0) {
            TaskSucDialogUtil.missionAccomplished(10);
            BaseApplication.XBTask = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
    }
}
