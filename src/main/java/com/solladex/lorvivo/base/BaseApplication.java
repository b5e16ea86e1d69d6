/*
 * Application entry point. On create it stores itself as the static instance, then sets up the
 * local cache, key-value storage, the database, LoadSir states, image loading, file downloads, the
 * WeChat API and push pre-init. Its static fields serve as shared flags between the payment,
 * sharing and task screens and the pages that resume after them.
 */
package com.solladex.lorvivo.base;

import com.kingja.loadsir.core.LoadSir;
import com.liulishuo.filedownloader.FileDownloader;
import com.lorvivo.greendao.dao.DaoManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solladex.lorvivo.umhelper.PushHelper;
import com.solladex.lorvivo.util.SdkUtils;
import com.solladex.lorvivo.util.data.ACache;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.loadsir.ErrorCallback;
import com.taltevan.loadsir.LoadingCallback;
import com.taltevan.loadsir.NetWorkErrorCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

/**
 * App 入口：初始化各模块用到的存储、数据库、加载状态、图片加载、推送和微信
 */
public class BaseApplication extends com.taltevan.common.BaseApplication {

    private static BaseApplication instance;

    /** 微信分享、登录共用的 api（ShareUtils 读取） */
    public static IWXAPI mWxApi;

    /** 微信支付：发起支付时置 true，回到页面时读取 WECHAT_PAY_STATE（1 成功，2 失败） */
    public static boolean WECHAT_FLAG = false;
    public static int WECHAT_PAY_STATE = 0;
    /** 题库套餐的微信支付，同上 */
    public static boolean WECHAT_PAGKAGE_FLAG = false;
    public static int WECHAT_PAKEAGE_PAY_STATE = 0;

    /** 峡币任务：进行中的任务类型（share、invite、wx_bind ...）、任务 id 和所需次数 */
    public static String XBTask = "";
    /**
     * Reads 0 until a task is started.
     */
    public static int XBTaskId;
    public static int XBrequried;

    public ACache pService;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate so that later steps, and any class that calls
        // getInstance, see it; before this line getInstance returns null.
        instance = this;
        pService = ACache.get(this);
        MMKV.initialize(this);
        DaoManager.getInstance().init(this);
        // Registers the four callback states with LoadingCallback as the default, so every view
        // registered through BaseActivity.setLoadSirView starts out showing loading.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NetWorkErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        FileDownloader.setup(this);
        // createWXAPI and registerApp receive the same app id string, so change both together.
        mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // preInit runs on every launch, before the privacy check below, while full SDK init waits
        // for that check.
        PushHelper.preInit(this);
        // 已同意隐私政策的用户直接初始化三方 sdk，首次启动由闪屏页在用户同意后初始化
        if (ACacheUtil.getInstance().getIsShowPrivate() != null) {
            SdkUtils.initSdk();
        }
    }
}
