/*
 * Previews a document whose local path or URL arrives in the "DownUrl" extra. initData reads the
 * extras, posts a "SHOWTBS" event, sets up the loading view and title, and then ShowTbsFiles
 * places a SuperFileViewBase in the container. Paths containing "http" are downloaded through
 * LoadFileModel into an external-storage cache file, named by an MD5 of the URL plus its
 * extension, and then displayed. Other paths are displayed directly as local files. The viewer is
 * stopped in onDestroy.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.util.encryption.Md5Tool;
import com.solladex.lorvivo.util.okhttp.LoadFileModel;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.filesbrowes.SuperFileViewBase;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 预览文件
 */
public class HomeFilesBrowseActivity extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView title;
    @BindView(R.id.mSuperFileViewLay)
    LinearLayout mSuperFileViewLay;
    @BindView(R.id.load_view)
    LinearLayout load_view;
    private SuperFileViewBase mSuperFileView;
    private String filePath;
    private String path, titlename;
    /**
     * Controls the loading and empty states shown in load_view; the download callback also uses it
     * to show the empty state when saving fails.
     */
    private LoadingHelper lohelper;


    @Override
    protected int getResViewId() {
        return R.layout.prjv_material_files_browse;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        path = getIntent().getStringExtra("DownUrl");
        titlename = getIntent().getStringExtra("title");
        EventBus.getDefault().post(new MessageEvent("SHOWTBS", null));
        initView();
        // Order matters: the no-argument initData copies path into filePath, and ShowTbsFiles then
        // checks filePath for null before building the viewer.
        initData();
        ShowTbsFiles();
    }


    @OnClick({R.id.main_top_back})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                OnBack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
            OnBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 点击返回键
     */
    private void OnBack() {
        finish();
    }

    private void initView() {
        lohelper = new LoadingHelper(this, load_view);
        lohelper.showLoading();
        // An empty path shows the empty state and leaves filePath null, so ShowTbsFiles adds no
        // viewer.
        if (TextUtils.isEmpty(path)) {
            lohelper.showEmptyData();
        } else {
            lohelper.hideLoading(View.GONE);
        }
    }

    private void initData() {
        if (TextUtils.isEmpty(titlename)) {
            titlename = getString(R.string.home_content_documents);
        }
        title.setText(titlename);
        if (!TextUtils.isEmpty(path)) {
            setFilePath(path);
        }
    }

    /*
     * 展示TBS
     */
    private void ShowTbsFiles() {
        if (filePath != null && mSuperFileViewLay != null) {
            if (mSuperFileView == null) {
                // The viewer takes attributes parsed from this activity's layout resource; it is
                // created once and reused if ShowTbsFiles runs again.
                AttributeSet attributeSet = Xml.asAttributeSet((getResources().getXml(R.layout.prjv_material_files_browse)));
                mSuperFileView = new SuperFileViewBase(this, attributeSet, 0);
            }
            // Clearing first keeps exactly one viewer in the container.
            mSuperFileViewLay.removeAllViews();
            mSuperFileViewLay.addView(mSuperFileView);
            getFilePathAndShowFile(mSuperFileView);
        }
    }

    private void getFilePathAndShowFile(SuperFileViewBase mSuperFileView) {
        if (getFilePath().contains("http")) {
            downLoadFromNet(getFilePath(), mSuperFileView);
        } else {
            mSuperFileView.displayFile(new File(getFilePath()));
        }
    }

    /*
     * 打开文档预览页
     */
    public static void show(Context context, String downurl, String title) {
        // Strings stored with putSerializable are read back by getStringExtra in initData under
        // the same keys, "DownUrl" and "title".
        Intent intent = new Intent(context, HomeFilesBrowseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DownUrl", downurl);
        bundle.putSerializable("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getFilePath() {
        // Returns "" for null or empty, so callers such as contains("http") never receive null.
        if (!TextUtils.isEmpty(filePath)) {
            return filePath;
        } else {
            return "";
        }
    }

    /**
     * 网络下载PDF文件
     *
     * @param url
     */
    private void downLoadFromNet(final String url, final SuperFileViewBase superFileView) {
        //1.网络下载、存储路径、
        File cacheFile = getCacheFile(url);
        // A zero-length cache file from an earlier attempt is removed before downloading; a
        // non-empty one is kept and overwritten when the response arrives.
        if (cacheFile.exists()) {
            if (cacheFile.length() <= 0) {
                cacheFile.delete();
            }
        }
        LoadFileModel.loadPdfFile(url, new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //2 将网络资源写入到file中
                InputStream is = null;

                // The body is copied in 2048-byte chunks until read returns -1.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                try {
                    // Retrofit's body() is null for an unsuccessful response; the resulting
                    // exception is caught below and the empty state is shown.
                    ResponseBody body = response.body();
                    is = body.byteStream();
                    body.contentLength();
                    // The directory is created first because createNewFile needs the parent to
                    // exist.
                    File file = getCacheDir(url);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = getCacheFile(url);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates the file, so any earlier contents are fully
                    // replaced.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }

                    fos.flush();
                    //加载完成
                    superFileView.displayFile(file);
                } catch (Exception e) {
                    // Any exception while opening, reading or writing the stream lands here and
                    // shows the empty state.
                    lohelper.showEmptyData();
                } finally {
                    // Each stream is closed in its own try, so an error closing one does not stop
                    // the other from closing.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {

                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the cache file for this URL is deleted if present.
                File file = getCacheFile(url);
                if (file.exists())
                    file.delete();
            }
        });
    }

    private File getCacheDir(String url) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
        return file;
    }

    private File getCacheFile(String url) {
        // The name depends only on the URL, so a given URL always maps to the same cache file, for
        // example its hash plus ".pdf".
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + getFileName(url));
        return file;
    }

    private String getFileName(String url) {
        // A URL without an extension produces a name that ends in a bare dot, because getFileType
        // returns "".
        String fileName = Md5Tool.hashKey(url) + "." + getFileType(url);
        return fileName;
    }


    private String getFileType(String paramString) {
        if (TextUtils.isEmpty(paramString))
            return "";
        String str = "";
        // Takes the text after the last dot of the last path segment, so "x.pdf?v=1" gives "pdf".
        String name = paramString.replaceFirst("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int i = name.lastIndexOf('.');
        if (i > -1) {
            str = name.substring(i + 1);
        }
        return str;
    }

}
