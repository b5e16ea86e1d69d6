/*
 * Shows one schedule document inside the live tab, either in an embedded web viewer or as a
 * downloaded PDF. On lazy load it asks for storage permission, and success calls PostDate, which
 * sets a fixed URL and passes it through showFilesCheck and showFiles. URLs not ending in .pdf go
 * to an AgentWebviewFragment added to mSuperFileViewLay. URLs ending in .pdf are downloaded once
 * into an app-specific cache file named from a hash of the URL and rendered in pdfView. A
 * LoadingHelper over load_view shows the loading, empty and error states, and its retry either
 * asks for permission again or opens the app settings.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.ui.activity.web.webview.AgentWebviewFragment;
import com.solladex.lorvivo.util.PermissionUtils;
import com.solladex.lorvivo.util.encryption.Md5Tool;
import com.solladex.lorvivo.util.okhttp.LoadFileModel;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.filesbrowes.SuperFileViewBase;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoLiveCurriculumFgmt extends BaseLazyFragment {


    /**
     * 展示器
     */
    private SuperFileViewBase mSuperFileView;
    @BindView(R.id.mSuperFileViewLay)
    ViewGroup mSuperFileViewLay;
    @BindView(R.id.load_view)
    LinearLayout load_view;
    @BindView(R.id.main_top)
    LinearLayout main_top;
    @BindView(R.id.bottomView)
    TextView bottomView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Stays empty until PostDate sets it; an empty value makes showFilesCheck show the empty-data
     * state instead of a document.
     */
    private String filePath="";//文件路径
    private LoadingHelper lohelper;
    private Map<String, Object> pMap;
    private  Boolean IfShowTbs=true;
    /**
     * Child fragment manager captured in finishCreateView; showAgentWebFrag needs it, so that
     * method must not run before the view is created.
     */
    private FragmentManager mFragmentManager;
    private AgentWebviewFragment mAgentWebFragment;
    /**
     * Result of the last permission request. It starts true, decides what the LoadingHelper retry
     * does, and makes onStart ask again after a denial.
     */
    private boolean isPermission = true;

    public VideoLiveCurriculumFgmt() {
    }


    @Override
    public int getLayoutResId() {
        return R.layout.prjv_material_files_browse;
    }


    @Override
    public void finishCreateView(Bundle state) {
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    protected void lazyLoad() {
        main_top.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        lohelper = new LoadingHelper(getActivity(), load_view);
        // Retry tap: with permission granted, restart loading and request again; after a denial,
        // send the user to the app settings, and onStart asks again when the fragment comes back.
        lohelper.setListener(() -> {
            if (isPermission) {
                lohelper.showLoading();
                checkRequiredPermission();
            } else {
                PermissionUtils.goAppSetting(activity);
            }
        });
        lohelper.showLoading();
        pMap = new HashMap<>();
        checkRequiredPermission();
    }

    /**
     * 判断是否有课表可以展示
     */
    private void showFilesCheck(){
        if (TextUtils.isEmpty(filePath)) {
            lohelper.showEmptyData(getString(R.string.video_live_video_not_document));
        } else {
            showFiles();
        }
    }

    /**
     * 展示文件
     */
    private void showFiles() {
        String mFileUrl =  filePath;
        // checkFile is true for anything not ending in .pdf, so the .xlsx schedule URL goes to the
        // online Office viewer page with the file URL appended as its src parameter.
        if(checkFile(mFileUrl)){
            showAgentWebFrag("https://view.officeapps.live.com/op/view.aspx?src="+mFileUrl);
        }else{
            downLoadFromNet();
        }
    }

    /**
     * 检查文件是否用网页展示
     * @param filePath 文件地址
     * @return true 非PDF，用网页展示 false PDF，下载后展示
     */
    private boolean checkFile(String filePath){
        // The test is case-sensitive and looks at the whole URL, so "a.PDF" or "a.pdf?x=1" also
        // return true and take the web-viewer path.
        if(!filePath.endsWith(".pdf")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 通过网页展示文件
     */
    private void showAgentWebFrag(String url) {
        if(mSuperFileViewLay!=null){
            mSuperFileViewLay.removeAllViews();
        }
        mSuperFileViewLay.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
        // A new AgentWebviewFragment is added to the container under the class-name tag each time
        // this runs.
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        String currentKey = AgentWebviewFragment.class.getName();
        mAgentWebFragment = AgentWebviewFragment.getInstance(bundle);
        mTransaction.add(R.id.mSuperFileViewLay, mAgentWebFragment, currentKey);
        bundle.putString("url_key", url);
        mTransaction.commit();
    }


    /**
     * 获取直播课表数据
     */
    private void PostDate(){
        // Fixed address for the schedule; its .xlsx extension sends it down the web-viewer path.
        setFilePath("https://files.example/attachment/live_schedule.xlsx");
        // Display is skipped when the host activity is gone or finishing, but the loading view is
        // hidden either way.
        if (getActivity() != null && !getActivity().isFinishing()) {
            showFilesCheck();
        }
        lohelper.hideLoading(View.GONE);
    }


    /**
     * 设置文件地址
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 获取文件地址
     */
    private String getFilePath() {
        return filePath;
    }

    /**
     * 下载文件
     */
    private void downLoadFromNet() {
        // Cache hit: a non-empty file is shown at once with no network call; an empty one is
        // deleted and the method returns, so the next call downloads again.
        File mCacheFile = getCacheFile(filePath);
        if (mCacheFile.exists()) {
            if (mCacheFile.length() <= 0) {
                mCacheFile.delete();
            } else {
                loadPdfView(mCacheFile);
            }
            return;
        }

        LoadFileModel.loadPdfFile(filePath, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //文件存放
                byte[] buff = new byte[2048];
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    response.body().contentLength();
                    // Creates the cache directory on first use; mkdirs also builds any missing
                    // parent folders.
                    File mTbsCacheDir = getCacheDir(filePath);
                    if (!mTbsCacheDir.exists()) {
                        mTbsCacheDir.mkdirs();
                    }
                    File mCacheFile = getCacheFile(filePath);
                    if(!mCacheFile.exists()){
                        // Above Android 10 the file is created through java.nio; the exists check
                        // above avoids the exception Files.createFile throws for an existing file.
                        if (Build.VERSION.SDK_INT  > Build.VERSION_CODES.Q) {
                            Files.createFile(mCacheFile.toPath());
                        } else {
                            mCacheFile.createNewFile();
                        }
                    }
                    fos = new FileOutputStream(mCacheFile);
                    // Copies the body in chunks of up to 2048 bytes until read returns -1 at the
                    // end of the stream.
                    for (; ; ) {
                        final int len = is.read(buff);
                        if (len == -1) {
                            break;
                        }
                        fos.write(buff, 0, len);
                    }
                    fos.flush();
                    Log.e("FileDisplayActivity", "文件下载成功,准备展示文件。" + mCacheFile);
                    // The stream is flushed before this call so the viewer reads the whole
                    // download.
                    loadPdfView(mCacheFile);
                } catch (Exception e) {
                    Log.e("FileDisplayActivity", "文件下载异常 = " + e.toString());
                    // Any failure while creating, copying or showing removes the partial cache
                    // file, so the next attempt is not taken as a cache hit.
                    getCacheFile(filePath).delete();
                    lohelper.showError("课表下载失败，请点击重试");
                } finally {
                    // Both streams are closed whatever the outcome, and errors from close are
                    // ignored.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                File mTbsCacheDir = getCacheFile(filePath);
                if (!mTbsCacheDir.exists()) {
                    mTbsCacheDir.delete();
                }
            }
        });
    }

    /**
     * Swaps the visible area from the web container to pdfView and renders the file from page 0,
     * snapping one page per vertical swipe and scaling it to fit both width and height; render
     * errors appear as a toast with the throwable's message.
     */
    private void loadPdfView(File mCacheFile){
        mSuperFileViewLay.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromFile(mCacheFile)
                .pageFitPolicy(FitPolicy.BOTH)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .pageSnap(true)
                .password(null)
                .defaultPage(0)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        showToast(t.getMessage());
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                    }
                })
                .load();
    }

    /**
     * 获取缓存路径
     */
    private File getCacheDir(String path) {
        // Cache root is the external files dir plus /007/; the extra slash after File.separator
        // does no harm because java.io.File collapses repeated separators.
        String path_manager = getContext().getExternalFilesDir(null).getAbsolutePath();
        return new File(path_manager + File.separator + "/007/");
    }

    /**
     * 获取缓存文件
     */
    private File getCacheFile(String path) {
        // Uses the same directory as getCacheDir, so the file lands in the folder onResponse
        // creates.
        String path_manager = getContext().getExternalFilesDir(null).getAbsolutePath();
        return new File(path_manager + File.separator + "/007/"+ getFileName(path));
    }

    /**
     * 获取文件名
     */
    private String getFileName(String filePath){
        // Names the cache file from hashKey of the full URL plus its extension, e.g. a URL ending
        // in report.pdf becomes the hash followed by .pdf, so the name depends on the whole URL
        // and not only its last segment.
        String hash_key = Md5Tool.hashKey(filePath);
        return hash_key +"."+getFileType(filePath);
    }

    /**
     * 获取文件类型
     */
    private String getFileType(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        String name = paramString.replaceFirst("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int i = name.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = name.substring(i + 1);
        return str;
    }

    /**
     * 检查存储权限
     */
    private void checkRequiredPermission(){
        // Requests both storage permissions with a rationale message. Success records the grant
        // and loads the schedule through PostDate; denial records it and shows an error whose
        // retry opens the app settings.
        PermissionUtils.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                "成人高考成考想获取您的存储权限，为您展示直播课表功能", new PermissionUtils.OnPermissionCallBack() {
                    @Override
                    public void onRequestSucc() {
                        isPermission=true;
                        PostDate();
                    }

                    @Override
                    public void onRequestFail() {
                        isPermission=false;
                        // showError is wrapped so an exception thrown there is only printed and
                        // does not leave the callback.
                        try {
                            lohelper.showError("无存储权限，无法为您展示直播课表，请点击授权");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Tapping the loading area reloads through PostDate directly, without checking permission
     * again.
     */
    @OnClick({ R.id.load_view })
    void Clicked(View view){
        switch (view.getId()) {
            case R.id.load_view:
                PostDate();
                break;
        }

        }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks again only after a denial, which covers coming back from the settings screen opened
        // by the retry.
        if (!isPermission) {
            checkRequiredPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
