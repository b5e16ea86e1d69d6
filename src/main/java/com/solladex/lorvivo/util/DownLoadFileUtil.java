/*
 * Downloads a named file into a "pdf" folder under the app cache, reusing it when a non-empty copy
 * exists, and opens local files with an outside app through a FileProvider URI. The download
 * streams into a ".tmp" file that is renamed only when complete. The call is kept so destory can
 * cancel it.
 */
package com.solladex.lorvivo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.http.RetrofitFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 资料文件下载（已下载过的直接使用本地文件）与用系统应用打开文件
 */
public class DownLoadFileUtil {

    public interface OnDownLoadPDFListener {
        void downLoadSuccess(File file);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;

    /**
     * 下载到 应用缓存目录/pdf/fileName，成功后在主线程回调
     */
    public void downLoadPDFFile(String url, String fileName, final OnDownLoadPDFListener listener) {
        // The external cache is preferred; the internal cache is used when it is unavailable.
        File dir = new File(BaseApplication.getInstance().getExternalCacheDir() != null
                ? BaseApplication.getInstance().getExternalCacheDir() : BaseApplication.getInstance().getCacheDir(), "pdf");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File file = new File(dir, fileName);
        // A cached file is reported at once on the calling thread, while a download reports later
        // on the main thread.
        if (file.exists() && file.length() > 0) {
            listener.downLoadSuccess(file);
            return;
        }
        call = RetrofitFactory.getClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call, including one stopped by destory, ends without a toast.
                if (!call.isCanceled()) {
                    mainHandler.post(() -> ToastUtils.showShort("文件下载失败"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Writing under a separate temporary name means an interrupted transfer never
                // leaves a partial file under the final name, which the cache check would accept.
                File temp = new File(file.getPath() + ".tmp");
                try (Response r = response; InputStream in = r.body().byteStream();
                     OutputStream out = new FileOutputStream(temp)) {
                    if (!r.isSuccessful()) {
                        throw new IOException("http " + r.code());
                    }
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    temp.delete();
                    // HTTP errors and stream failures both delete the temporary file and take the
                    // same failure path.
                    onFailure(call, e);
                    return;
                }
                temp.renameTo(file);
                mainHandler.post(() -> listener.downLoadSuccess(file));
            }
        });
    }

    /**
     * 用能打开该类型文件的应用打开本地文件
     */
    public void openFile(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The authority is the package name plus ".provider"; getUriForFile throws if no provider
        // with that authority covers this file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the receiving app open the content URI, and NEW_TASK allows starting
        // from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("没有可以打开该文件的应用");
        }
    }

    /**
     * 页面销毁时取消未完成的下载
     */
    public void destory() {
        // Only the most recently started call is held, so only that one is cancelled.
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
