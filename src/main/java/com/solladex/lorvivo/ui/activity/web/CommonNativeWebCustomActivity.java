/*
 * Shows a web page in a WebView, with a title bar, a share button and native extras laid out
 * around it inside a scroll view: a three-page banner, a follow entry, a consult entry and a
 * back-to-top button. initData reads the launch extras, sets up the WebView, loads the URL, builds
 * the banner and installs the scroll listeners. A floating view, tvZxView, is animated between 0
 * and 100dp wide: a touch or scroll collapses it, a stop expands it, and a 3-second timer then
 * collapses it again; mAnimationType and scrollEndding keep these steps from overlapping.
 * EVENT_URL_CHANGE shows the extras only while the page is the launch URL, and camera or file
 * results are handed back to the page's pending file-chooser callback.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.imageloader.BannerImageLoader;
import com.solladex.lorvivo.ui.activity.home.imageloader.IndicatorView;
import com.solladex.lorvivo.ui.activity.personal.NewerWelfareActivity;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.ui.dialog.CommonSharePop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 该类主要用于加载网页内容
 */
public class CommonNativeWebCustomActivity extends BaseActivity {
    @BindView(R.id.hd_details_web)
    WebView x5Web;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.hd_details_loading)
    RelativeLayout web_loading;
    @BindView(R.id.sroll_view)
    androidx.core.widget.NestedScrollView mSrollView;
    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.tv_zx_view)
    TextView tvZxView;
    @BindView(R.id.rl_gzh)
    RelativeLayout rlGzh;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.rl_apply_zx)
    RelativeLayout rlApplyZx;
    @BindView(R.id.iv_goto_top)
    ImageView ivGotoTop;
    boolean needAdd = true;
    private LoadingHelper lohelper;
    private String url;
    private String title;
    private String shareUrl;
    private String sharetle;
    /**
     * Read from the "type" extra; 1 hides the four native extras in initData, and Event never
     * shows them again while it is 1.
     */
    private int type;
    private String sharecon;
    private String wechat;
    private int xbType = 0; // xbType=0 时在 onResume 中完成任务
    private ValueCallback<Uri> mUploadMessage; // 表单的数据信息
    /**
     * Each pending callback gets exactly one reply: every path that answers it also sets it back
     * to null, so a later result is not delivered twice.
     */
    private ValueCallback<Uri[]> mUploadMessagesAboveL;//表单的数据信息 5.0+
    /**
     * Set by openCarcme just before the camera starts and read back when REQUEST_CAMERA returns;
     * on API 24+ it keeps its previous value if FileProvider throws.
     */
    private Uri cameraUri; //这是相机的Uri路径
    private final static int REQUEST_CAMERA = 1; //这是相机请求时的请求码
    private final static int REQUEST_CHOOSE = 2; //这是选择本地文件时的请求码
    /**
     * On any message, goes back one page in the WebView when no "wechat" extra was given, and
     * otherwise closes the activity.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (TextUtils.isEmpty(wechat)) {
                if (x5Web.canGoBack()) {
                    x5Web.goBack();
                }
            } else {
                finish();
            }
        }

    };
    /**
     * Created on first use in startTimer and reused after that; each start() restarts the 3-second
     * countdown.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 1 means tvZxView was last sent toward 0 width (collapsed) and 2 means toward 100dp
     * (expanded); starting at 2 means the first touch or scroll collapses it, and a stop with no
     * earlier collapse does nothing.
     */
    private int mAnimationType = 2;
    /**
     * False while a width animation runs; the touch handlers skip new animations and startTimer
     * does nothing until it is true again.
     */
    private boolean scrollEndding = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        needAdd = getIntent().getBooleanExtra("needAdd", true);
        wechat = getIntent().getStringExtra("wechat");
        title = getIntent().getStringExtra("Title");
        sharetle = getIntent().getStringExtra("ShareTle");
        type = getIntent().getIntExtra("type", 0);
        // With type 1 the page shows no native extras.
        if (type == 1) {
            rlGzh.setVisibility(View.GONE);
            rlBanner.setVisibility(View.GONE);
            rlApplyZx.setVisibility(View.GONE);
            ivGotoTop.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it when
        // there is nothing to share.
        if (StringUtils.isEmpty(sharetle)) {
            tvShare.setVisibility(View.INVISIBLE);
        }
        sharecon = getIntent().getStringExtra("ShareCon");
        shareUrl = getIntent().getStringExtra("ShareUrl");
        /**
         * 接收跳转到详情界面的地址
         */
        url = getIntent().getStringExtra("Url");
        /***
         * xbType 为 0 时在 onResume 中完成任务
         */
        xbType = getIntent().getIntExtra("xbtype", 0);

        // Order matters: the client and JS bridge must be attached before the first load in
        // initData, and initView must create lohelper first, because loadX5Url calls it.
        initWebView();
        initView();
        initData();
        initBannerView();
        initListener();
    }

    @OnClick({R.id.tv_back, R.id.rl_gzh, R.id.rl_apply_zx, R.id.iv_goto_top, R.id.tv_share})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                if (x5Web.canGoBack()) {
                    x5Web.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_share:
                // Shares shareUrl when one was given and otherwise the page's own URL.
                String realUrl = url;
                if (!TextUtils.isEmpty(shareUrl)) {
                    realUrl = shareUrl;
                }
                new XPopup.Builder(mContext)
                        .asCustom(new CommonSharePop(mContext, sharetle, realUrl, sharecon))
                        .show();
                break;
            case R.id.rl_gzh:
                if (StaticUtils.isWeixinAvilible(mContext)) {//是否安装了微信
                    StaticUtils.startForApple(mContext, mContext.getString(R.string.start_applets_add_group_index_gzh));
                }
                break;
            case R.id.rl_apply_zx:
                mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service)));
                break;
            case R.id.iv_goto_top:
                // Jumps straight to the top, with no smooth scroll.
                mSrollView.scrollTo(0, 0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    protected int getResViewId() {
        return R.layout.hd_details_custom;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null once the binding's unbind has cleared it, hence the check.
        if (x5Web != null) {
            x5Web.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        Map<String, String> eventMap = messageEvent.getEventMap();
        if (messageEvent.getEventType() != null) {
            switch (messageEvent.getEventType()) {
                case "EVENT_URL_CHANGE":
                    String url1 = eventMap.get("url");
                    Log.d(TAG, url + "Event: " + url1);
                    if (url.equals(url1) && type != 1) {
                        rlGzh.setVisibility(View.VISIBLE);
                        rlBanner.setVisibility(View.VISIBLE);
                        rlApplyZx.setVisibility(View.VISIBLE);
                        ivGotoTop.setVisibility(View.VISIBLE);
                    } else {
                        rlGzh.setVisibility(View.GONE);
                        rlBanner.setVisibility(View.GONE);
                        rlApplyZx.setVisibility(View.GONE);
                        ivGotoTop.setVisibility(View.GONE);
                    }
                    Log.d(TAG, url + "Event: " + url);
                    break;
            }
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = x5Web.getSettings();
        // Passing true also clears disk files, so each opening fetches the page again.
        x5Web.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);// 加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        x5Web.setWebViewClient(new MCWebViewClient(this, web_loading, tvTitle, rlGzh, rlBanner, rlApplyZx, ivGotoTop));
        // The bridge is added before loadUrl runs in initData, so the first page already sees it.
        x5Web.addJavascriptInterface(new DetailsJS(this, title), getString(R.string.hd_html_android));

    }

    private void initView() {
        // Wraps load_view; its retry button reloads the same launch URL.
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                loadX5Url(url);
            }
        });


    }

    private void initData() {
        // An empty title falls back to the default title, while the literal text "null" becomes a
        // blank title; for example, Title="null" shows nothing.
        if (TextUtils.isEmpty(title)) {
            title = BaseApplication.getInstance().getString(R.string.hd_details_title);
        } else {
            if ("null".equals(title)) {
                title = "";
            }
        }
        tvTitle.setText(title);
        x5Web.setVisibility(View.VISIBLE);
        loadX5Url(url);
    }

    public void loadX5Url(final String url) {
        // Offline shows the error state with a retry, and the WebView is left as it is. Online
        // with an empty URL leaves the loading view visible and loads nothing.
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

    private void initBannerView() {
        // Three items, autoplay every 3000ms; the click positions 0 to 2 below follow this list's
        // order.
        List<Integer> images = Arrays.asList(1, 2, 3);
        bannerView.setImages(images).setBannerStyle(0).isAutoPlay(true)
                .setDelayTime(3000).setImageLoader(new BannerImageLoader()).setIndicatorGravity(6).start();
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (position) {
                    case 0: //会员专属福利
                        startActivity(new Intent(mContext, NewerWelfareActivity.class));
                        break;
                    case 1: //会员信息
                        // Position 1 opens its screen only for a logged-in user; otherwise the
                        // click does nothing here.
                        if (!CommonUtils.isLogin(mContext)) {
                            return;
                        }
                        startActivity(new Intent(mContext, VipExplanationActivity.class));

                        break;
                    case 2://报名
                        MyUtils.extractedRegistrationEntrance(mContext);
                        break;

                }

            }
        });
        // The count of 3 must match the banner's three items, or the dots and pages will not line
        // up.
        final IndicatorView indicator = new IndicatorView.Builder()
                .setContext(mContext)
                .setIndicatorCount(3)
                .setSelectPosition(0)
                .setSelectColor(getResources().getDrawable(R.drawable.shape_point_select))
                .setNormalColor(getResources().getDrawable(R.drawable.shape_point_normal))
                .setNormalAlpha(1)
                .builder();
        llIndicator.addView(indicator);

        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated while a page is being dragged, not just when it settles, so the dot
                // follows the swipe.
                indicator.changeIndicator(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initListener() {
        // Scroll-change listeners exist only from API 23; on older devices collapsing relies on
        // the touch-down handler alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
                noticeAnimation(true);
            });
        }

        mSrollView.setOnTouchListener(new View.OnTouchListener() {
            // The last sampled scroll offset, compared with the next sample to detect that
            // scrolling has stopped.
            private int lastY = 0;
            // Tags the recheck messages so the handler ignores any other message.
            private int touchEventId = -9983761;
            Handler handler = new Handler() {
                @SuppressLint("HandlerLeak")
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Polls every 50ms after the finger lifts. With lastY at 0 and a fling
                        // reading 300, 420, then 420, the first two checks reschedule and keep the
                        // view collapsed, and the third matches and expands it. If the first
                        // sample already equals lastY, it expands at once.
                        if (lastY == scrollView.getScrollY()) {
                            handleStop();
                        } else {
                            // 仍在滚动，稍后再次检查
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 50);
                            lastY = scrollView.getScrollY();
                            handleIng();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "onTouch: ACTION_UP");
                    // Lifting the finger starts the polling, since a fling can keep scrolling
                    // after release.
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 50);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "onTouch: ACTION_DOWN");
                    handleIng();
                }
                // Returning false lets the scroll view still handle the touch itself.
                return false;
            }

            // Both helpers are gated on scrollEndding, so no new animation starts while one is
            // running.
            private void handleIng() {
                if (scrollEndding) {
                    noticeAnimation(true);
                }
            }

            private void handleStop() {
                if (scrollEndding) {
                    noticeAnimation(false);
                }
            }
        });
    }

    /**
     * true collapses tvZxView from 100dp to 0 and false expands it back; checking mAnimationType
     * makes a repeated call in the same direction do nothing.
     */
    private void noticeAnimation(boolean isDrawer) {
        if (isDrawer && mAnimationType != 1) {
            changeViewHeightAnimatorStart(MyUtils.dp2px(mContext, 100), 0);
            mAnimationType = 1;
        } else if (!isDrawer && mAnimationType != 2) {
            changeViewHeightAnimatorStart(0, MyUtils.dp2px(mContext, 100));
            mAnimationType = 2;
        }
    }

    //修改控件宽度(带动画)
    private void changeViewHeightAnimatorStart(final int startWith, final int endWith) {
        // Negative bounds skip the animation. A missing view resets scrollEndding, so the touch
        // handlers are not blocked.
        if (tvZxView != null) {
            if (startWith >= 0 && endWith >= 0) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(startWith, endWith);
                valueAnimator.addUpdateListener(animation -> {
                    try {
                        ViewGroup.LayoutParams layoutParams = tvZxView.getLayoutParams();
                        // Each frame writes the animated value into the layout width and reapplies
                        // the params so the layout updates.
                        layoutParams.width = (int) animation.getAnimatedValue();
                        tvZxView.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                valueAnimator.addListener(new ValueAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Blocks touch-triggered animations until this one ends or is cancelled.
                        scrollEndding = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        scrollEndding = true;
                        // startWith of 0 means an expand just finished, so the timer is armed to
                        // collapse the view again.
                        if (startWith == 0) {
                            startTimer();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        scrollEndding = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                valueAnimator.start();
            }
        } else {
            scrollEndding = true;
        }
    }

    private void startTimer() {
        // Runs only when the view is expanded and no animation is running. For example, scrolling
        // stops, the view expands, and 3000ms later onFinish collapses it.
        if (mAnimationType == 2 && scrollEndding) {
            if (mCountDownTimer == null) {
                mCountDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        noticeAnimation(true);
                    }
                };
            }
            mCountDownTimer.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCarcme();
            } else {
                //申请拍照失败, 进行后续操作
                ToastUtils.showShort("访问相机授权失败");
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;
            }
        }
    }

    /**
     * Accepts only a path ending in .png, .PNG, .jpg or .JPG; "a.jpeg" is refused with a toast,
     * and the method returns null.
     */
    private Uri afterChosePic(Intent intent) {
        if (intent != null) {
            String path = intent.getData().getPath();
            if (path != null && (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG"))) {
                return intent.getData();
            } else {
                Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }

    /**
     * Builds a timestamped .jpg path under external storage, creates its folders or deletes an
     * existing file of that name, then asks the camera to write there. API 24+ uses a FileProvider
     * content URI with authority packageName + ".provider"; older versions pass a file URI.
     */
    private void openCarcme() {
        Intent intentCarema = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String path = Environment.getExternalStorageDirectory().getPath() + "/BigMoney/Images/" + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                cameraUri = FileProvider.getUriForFile(this, CommonNativeWebCustomActivity.this.getApplicationContext().getPackageName() + ".provider", file);
            } catch (Throwable e) {

            }
        } else {
            cameraUri = Uri.fromFile(file);
        }
        intentCarema.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intentCarema, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (mUploadMessagesAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        }
        if (mUploadMessage == null) {
            return;
        }
        Uri result = null;
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            result = cameraUri;
        }
        if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK) {
            result = afterChosePic(intent);
        }
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {

        Uri[] results = null;
        // A cancelled pick or photo leaves results null, which tells the page nothing was chosen.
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
    protected void onResume() {
        super.onResume();
        // Every resume with xbType 0 calls missionAccomplished(10) and clears
        // BaseApplication.XBTask, so it can repeat each time the user returns to the screen.
        if (xbType == 0) {
            TaskSucDialogUtil.missionAccomplished(10);
            BaseApplication.XBTask = "";
        }
    }

}
