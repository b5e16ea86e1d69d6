/*
 * Checks a remote JSON file for a newer version, then downloads and installs the APK. isUpdate
 * records the local version code and starts a background thread that fetches the update text and
 * posts it to the main-thread handler. That handler parses versionCode, force and updateUrl and
 * decides whether to prompt. A forced update reuses an APK already on disk when its name matches
 * and the cached marker equals the server code; otherwise a progress popup is shown while
 * downloadApkThread streams the file and reports through mHandler. The threads and handlers share
 * urlapk, serviceCode, mSavePath and progress.
 */
package com.solladex.lorvivo.util.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.ui.dialog.CheckUpdatePop;
import com.solladex.lorvivo.ui.dialog.UpdateApkPop;
import com.solladex.lorvivo.util.HttpUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class UpdateManager {

    //本地版本号
    private int versionCode = 0;
    // 服务的版本号
    private int serviceCode = 0;
    /**
     * Percentage written by the download thread and read by mHandler when a DOWNLOAD message
     * arrives.
     */
    private int progress;
    /**
     * When true, the download loop stops after writing the current chunk, and no finish message is
     * sent.
     */
    private boolean cancelUpdate = false;

    /**
     * The handler sets this from the JSON field; showNoticeDialog treats 0 as optional and any
     * other value as forced.
     */
    private int force;

    /**
     * Must be an Activity because the permission path calls startActivityForResult on it. It is
     * also used for popups and the isFinishing check.
     */
    private Activity mContext;
    /**
     * Comes from the JSON updateUrl field. The text after the last '/' becomes the local file
     * name, so "a/b/app.apk" is saved as "app.apk".
     */
    private String urlapk;

    /**
     * Values for the what field of mHandler messages. DOWNLOAD is a progress tick, FINISH triggers
     * the install, ERROR means storage is not mounted, and FAIL means an exception occurred.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_ERROR = 3;
    private static final int DOWNLOAD_FAIL = 4;

    //安装包保存目录
    private String mSavePath;
    //SD卡路径
    private String sdpath = BaseApplication.getInstance().getExternalCacheDir() + File.separator + "/";
    static String TAG = "UpdateManager";

    /**
     * Stays null until showDownloadDialog runs, which is why mHandler null-checks it:
     * DOWNLOAD_FINISH can be sent from showNoticeDialog without any popup.
     */
    private UpdateApkPop updateApkPop;

    private boolean isup = false;

    /**
     * isup  是否在更新弹出框弹出信息提示：
     * 点击检查更新的提示
     */
    public UpdateManager(Activity context, boolean isup) {
        this.isup = isup;
        this.mContext = context;
    }

    // 版本检查更新
    static String updateUrl = "https://updates.example/appdata.txt";

    /**
     * Entry point. versionCode must be set before the handler compares it. The fetch runs on a new
     * thread because Android forbids network calls on the main thread.
     */
    public void isUpdate() {
        versionCode = getVersionCode();
        new BcdThread("upjson").start();
    }

    /**
     * Stores the response under DateKey. The handler reads only "upjson", so any other key leaves
     * it with a null string, and it does nothing.
     */
    public class BcdThread extends Thread implements Runnable {
        String DateKey;

        public BcdThread(String DateKey) {
            this.DateKey = DateKey;
        }

        @Override
        public void run() {
            try {
                Message msg = Message.obtain();
                Bundle b = msg.getData();
                String data = HttpUtil.GetSendUpdate(updateUrl);
                b.putString(DateKey, data);
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds UpdateManager, so this
     * object must be created on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Skipping a finishing activity avoids showing popups on a window that is going away.
            if (mContext.isFinishing()) return;
            String str = msg.getData().getString("upjson");
            Log.e(TAG, "Handler" + str);
            if (str != null && !str.equals("")) {
                try {
                    JSONObject jsonobj = new JSONObject(str);
                    // Both values are read as strings and parsed. A non-numeric value throws, the
                    // catch below handles it, and no prompt is shown.
                    serviceCode = Integer.valueOf(jsonobj.getString("versionCode"));
                    force = Integer.valueOf(jsonobj.getString("force"));// 1强更   0不强更
                    urlapk = jsonobj.getString("updateUrl");
                    // For example, a server code of 210 against the local 209 shows the prompt. A
                    // server code of 209 only shows a toast, and only when isup is true.
                    if (serviceCode > versionCode) {
                        showNoticeDialog(jsonobj.getString("versionName"), jsonobj.getString("updateInfo"), force);
                    } else {
                        if (isup) {
                            ToastUtils.showShort("已经是最新版本了");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            super.handleMessage(msg);
        }
    };

    /**
     * On the optional path, downloading starts only after the user confirms in CheckUpdatePop. The
     * forced path goes straight to downloading.
     */
    private void showNoticeDialog(final String versonName, final String versionInfo, final int force) {
        if (force == 0) {
            new XPopup.Builder(mContext)
                    .asCustom(new CheckUpdatePop(mContext, versonName, versionInfo, new CheckUpdatePop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {//升级
                            showDownloadDialog(versonName, versionInfo);
                        }
                    })).show();

        } else {
            // Reuse requires both the file and a matching marker. For example, marker "210" with
            // serviceCode 210 jumps directly to DOWNLOAD_FINISH. downloadApk resets the marker to
            // "0", so a download that never finished does not match.
            if (getDowloadApkName()) {
                if (String.valueOf(serviceCode).equals(ACacheUtil.getInstance().getUpApk())) {
                    mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                } else {
                    showDownloadDialog(versonName, versionInfo);
                }
            } else {
                showDownloadDialog(versonName, versionInfo);
            }
        }
    }

    /**
     * The popup cannot be dismissed by touching outside it, and the download begins right after it
     * is shown.
     */
    private void showDownloadDialog(String versonName, String versionInfo) {
        updateApkPop = new UpdateApkPop(mContext, versonName, versionInfo);
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(updateApkPop).show();
        downloadApk();
    }

    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // Without mounted external storage, the only result is DOWNLOAD_ERROR.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Assigned here because InstallApk later builds its path from mSavePath.
                    mSavePath = sdpath + "download";
                    URL url = new URL(urlapk);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    InputStream ins = conn.getInputStream();
                    File file = new File(mSavePath);
                    // Removes earlier files from the download directory so the new APK is written
                    // into a clean folder, and creates the folder when it is absent.
                    try {
                        if (file.exists())
                            fileDelet(file);
                        else
                            file.mkdir();
                    } catch (Exception e) {
                        file.mkdir();
                        e.printStackTrace();
                    }
                    File apkFile = new File(mSavePath, urlapk.substring(urlapk.lastIndexOf("/") + 1));
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    // Each 1 KB read posts a progress tick. For example, 512000 of 1024000 bytes
                    // gives progress 50.
                    while (true) {

                        int numread = ins.read(buf);
                        count += numread;
                        progress = (int) (((float) count / length) * 100);
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // This is checked before writing, so when read reports end of stream,
                        // FINISH is posted and the loop exits.
                        if (numread <= 0) {
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numread);
                        if (cancelUpdate) {
                            break;
                        }
                    }
                    fos.close();
                    ins.close();
                } else {
                    mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
                }

            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
            }

        }
    }

    /**
     * The marker is cleared before the thread starts, so an interrupted download is never taken
     * for a complete one.
     */
    private void downloadApk() {
        ACacheUtil.getInstance().setUpApk("0");
        new downloadApkThread().start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    if (updateApkPop != null) {
                        updateApkPop.setProgress(progress);
                    }
                    break;
                case DOWNLOAD_FINISH:
                    // Records serviceCode as proof that the complete APK for that version is on
                    // disk, which showNoticeDialog checks later.
                    ACacheUtil.getInstance().setUpApk(String.valueOf(serviceCode));
                    if (updateApkPop != null) {
                        updateApkPop.dismiss();
                    }
                    InstallApk();
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.showShort("未检测到SD卡,检查更新失败");
                    break;
                case DOWNLOAD_FAIL:
                    if (updateApkPop != null) {
                        updateApkPop.dismiss();
                    }
                    ToastUtils.showShort("下载失败");
                    break;
            }
        }
    };

    /**
     * mSavePath and urlapk must already be set, either by the download thread or by
     * getDowloadApkName.
     */
    public void InstallApk() {
        File apkFile = new File(mSavePath, urlapk.substring(urlapk.lastIndexOf("/") + 1));
        if (mContext == null || !apkFile.exists()) {
            ToastUtils.showShort("文件打开失败");
            return;
        }
        openFile(apkFile, mContext);
    }

    /**
     * Picks the URI style by API level. From 26 on, the unknown-sources permission is required.
     * From 24 on, a FileProvider content URI is used, because file URIs are rejected there. Older
     * versions use a file URI with a MIME type taken from the extension.
     */
    public void openFile(File file, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 26) {
            boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {
                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared in the manifest that covers the external cache directory.
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                startAct(context, intent);
            } else {
                // Without the permission, a dialog that cannot be cancelled sends the user to
                // settings. The install is not retried here; request code 999 goes to the
                // activity's result callback.
                new AlertDialog.Builder(context).setCancelable(false).setTitle("安装应用需要打开未知来源权限，请去设置中开启权限").
                        setPositiveButton("确定", (dialog, which) -> {
                            try {
                                UpdateManager.startInstallPermissionSettingActivity(mContext);
                            } catch (Exception e) {
                                // Fallback opens the general unknown-sources screen, without the
                                // package data.
                                Intent i = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                mContext.startActivityForResult(i, 999);
                                e.printStackTrace();
                            }
                        }).show();
            }
        } else if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
            startAct(context, intent);
        } else {
            intent.setDataAndType(Uri.fromFile(file), getMIMEType(file));
            startAct(context, intent);
        }
    }

    /**
     * Any failure to start the activity is only logged.
     */
    private void startAct(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调到设置页面的此应用设置页,用户进行授权
     */
    public static void startInstallPermissionSettingActivity(Context context) {
        if (null == context) return;
        Intent intent = new Intent();
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0+以上版本
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        // The cast throws if the context is not an Activity.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 999);
    }


    /**
     * Takes the text after the last dot, lowercased, so "app.APK" gives "apk". A name without a
     * dot gives index 0, and the whole name is used. The result can be null for an unknown
     * extension.
     */
    public String getMIMEType(File file) {
        String mimeType;
        String name = file.getName();
        int extStart = name.lastIndexOf(".") + 1;
        String extension = name.substring(extStart, name.length()).toLowerCase();
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;
    }


    /**
     * 删除已下载的文件
     */
    private void fileDelet(File filePath) {
        // Deletes only plain files directly inside the directory; subfolders are left in place.
        // listFiles returns null when the path is not a directory.
        File[] files = filePath.listFiles();
        if ((files != null) && (files.length > 0)) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    File file = new File(files[i].getPath());
                    file.delete();
                }
            }
        }
    }

    /**
     * Returns true when a file named after the URL's last segment exists in the download
     * directory. It also sets mSavePath, so InstallApk works on the reuse path. Below KitKat it
     * always returns false.
     */
    private boolean getDowloadApkName() {

        String upName = urlapk.substring(urlapk.lastIndexOf("/") + 1);
        //检查该路径下是否已有下载好的安装包
        mSavePath = sdpath + "download";
        File file = new File(mSavePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (file.exists()) {
                //查找该文件下面的文件
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File filess : files) {
                        String name = filess.getName();
                        if (upName.equals(name)) {
                            return true;
                        } else {
                            Log.e("main", filess.getName());
                        }
                    }
                }
            }
        }
        return false;
    }

    //获取版本号
    private int getVersionCode() {
        // Fixed local code that is compared with the server's versionCode.
        return 209;
    }

}
