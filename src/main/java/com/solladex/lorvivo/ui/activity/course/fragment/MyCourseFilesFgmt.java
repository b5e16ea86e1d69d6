/*
 * Shows one course document from the link given to postDate. Links ending in ".pdf" are downloaded
 * once into a cache folder under the app's external files directory and drawn with PDFView. Any
 * other link opens in an AgentWebviewFragment through an online document viewer page.
 * finishCreateView must run first, because it builds the LoadingUtils that postDate and
 * showFilesCheck use for the loading and empty states. filePath is the shared state: postDate sets
 * it, and the routing, the cache-file name, the download and sharing all read it. Only the PDF
 * path shows the share button, which sends the cached file with ACTION_SEND.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.ui.activity.web.webview.AgentWebviewFragment;
import com.solladex.lorvivo.util.encryption.Md5Tool;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.okhttp.LoadFileModel;
import com.solladex.lorvivo.util.ui.LoadingUtils;
import com.solladex.lorvivo.widget.filesbrowes.SuperFileViewBase;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.taltevan.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe：文档
 */
public class MyCourseFilesFgmt extends BaseLazyFragment {

    /**
     * Starts empty, so showFilesCheck shows the empty state until postDate stores a non-empty
     * link.
     */
    private String filePath = "";//文件链接

    private Boolean IfShowTbs = true;//判断是否显示腾讯浏览器

    @BindView(R.id.mSuperFileViewLay)
    FrameLayout mSuperFileViewLay;
    @BindView(R.id.load_view_all)
    LinearLayout load_view_all;
    @BindView(R.id.main_top)
    LinearLayout main_top;

    SuperFileViewBase mSuperFileView;

    private LoadingUtils loadingUtils;

    private AgentWebviewFragment mAgentWebFragment;

    private FragmentManager mFragmentManager;
    @BindView(R.id.course_share_ppt)
    ImageView course_share_ppt;
    private boolean isToShare = false;

    @BindView(R.id.pdfView)
    PDFView pdfView;


    @Override
    public int getLayoutResId() {
        return R.layout.fgmt_course_files_browse;
    }

    public boolean mIsCache = false;

    public static MyCourseFilesFgmt newInstance(boolean mIsCache) {
        MyCourseFilesFgmt fgmt = new MyCourseFilesFgmt();
        fgmt.mIsCache = mIsCache;
        return fgmt;
    }


    @Override
    public void finishCreateView(Bundle state) {
        // The loading view shown here stays up until postDate either hides it or swaps it for the
        // empty state.
        main_top.setVisibility(View.GONE);
        loadingUtils = new LoadingUtils(getContext(), load_view_all);
        loadingUtils.showLoading();
        // The web viewer fragment is later added through this manager into mSuperFileViewLay.
        mFragmentManager = getFragmentManager();
    }


    private void showFilesCheck() {
        if (TextUtils.isEmpty(filePath)) {
            loadingUtils.showEmpty(R.drawable.course_files_no_data, false, getString(R.string.video_live_video_not_document));
            course_share_ppt.setVisibility(View.GONE);
        } else {
            showFiles();
        }
    }

    /**
     * The test is a plain case-sensitive endsWith. "a/b.pdf" is downloaded and drawn locally,
     * while "a/b.PDF" and "a/b.pdf?v=2" both go to the web viewer.
     */
    private void showFiles() {
        if (checkFile(filePath)) {
            showAgentWebFrag("https://view.officeapps.live.com/op/view.aspx?src=" + filePath);
        } else {
            downLoadFromNet();
        }
    }


    private boolean checkFile(String filePath) {
        if (filePath.endsWith(".pdf")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears the container and hides the PDF view and share button before adding the viewer, so
     * only one display path is visible at a time.
     */
    private void showAgentWebFrag(String filePath) {
        if (mSuperFileViewLay != null) {
            mSuperFileViewLay.removeAllViews();
        }
        mSuperFileViewLay.setVisibility(View.VISIBLE);
        course_share_ppt.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        mAgentWebFragment = AgentWebviewFragment.getInstance(bundle);
        transaction.add(R.id.mSuperFileViewLay, mAgentWebFragment, AgentWebviewFragment.class.getName());
        // The viewer URL goes into the bundle under "url_key" before the transaction is committed.
        bundle.putString("url_key", filePath);
        transaction.commit();
    }


    @OnClick({R.id.course_share_ppt})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.course_share_ppt:
                shareFile();
                break;
        }
    }

    public void shareFile() {
        try {
            // Nothing is sent unless StaticUtils.isWeixinAvilible reports true; otherwise a toast
            // is shown.
            if (StaticUtils.isWeixinAvilible(getActivity()) == true) {
                isToShare = true;

                Intent shareIntent = new Intent();
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Only a cache file that already exists is shared, so a link that went to the web
                // viewer, or a PDF not yet downloaded, does nothing.
                if (!TextUtils.isEmpty(getFilePath()) && getCacheFile(getFilePath()).exists()) {
                    File img_temp = getCacheFile(getFilePath());
                    if (Build.VERSION.SDK_INT >= 24) {
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/vnd.ms-powerpoint");
                        Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.solladex.lorvivo.provider", img_temp);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        // The intent is addressed to one package, so no chooser appears.
                        shareIntent.setPackage("com.tencent.mm");
                        startActivity(shareIntent);
                    } else {
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/vnd.ms-powerpoint");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(img_temp));
                        shareIntent.setPackage("com.tencent.mm");
                        startActivity(shareIntent);
                    }
                }


            } else {
                ToastUtils.showShort(getString(R.string.toast_insert_wechat));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * loadingUtils is created in finishCreateView, so this must not be called before the view is
     * built. Views from an earlier link are removed first.
     */
    public void postDate(String filePath) {
        if (mSuperFileViewLay != null) {
            mSuperFileViewLay.removeAllViews();
        }
        if (!TextUtils.isEmpty(filePath)) {
            this.setFilePath(filePath);
            loadingUtils.hideLoad();
            // The display step is skipped when the host activity is gone or finishing, but
            // filePath is still stored.
            if (getActivity() != null && !getActivity().isFinishing()) {
                showFilesCheck();
            }
        } else {
            if (course_share_ppt != null) {
                course_share_ppt.setVisibility(View.GONE);
            }
            loadingUtils.showEmpty(R.drawable.course_files_no_data, false, getString(R.string.video_live_video_not_document));
        }
    }

    public void setFilePath(String filePath2) {
        filePath = filePath2;
    }

    private String getFilePath() {
        return filePath;
    }


    /**
     * 从网络下载文件(PDF)
     */
    private void downLoadFromNet() {
        // The cache name depends only on the link, so the same link always maps to the same file
        // and is downloaded once.
        File cacheFile = getCacheFile(filePath);
        //缓存文件是否存在,存在直接显示
        if (cacheFile.exists()) {
            //文件长度等于0时，删掉文件
            if (cacheFile.length() <= 0) {
                // A zero-length file is deleted and nothing is shown on this call; the next call
                // finds no file and downloads again.
                cacheFile.delete();
            } else {
                loadPdfView(cacheFile);
            }

            return;
        }
        // The body is copied in 2048-byte chunks. A copy that fails midway deletes the partial
        // file, so a later call downloads again.
        LoadFileModel.loadPdfFile(filePath, new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    response.body().contentLength();

                    File cacheDir = getCacheDir(filePath);
                    if (!cacheDir.exists()) {
                        // The cache folder may not exist on first use; mkdirs also creates missing
                        // parent folders.
                        cacheDir.mkdirs();
                    }
                    File cachefile = getCacheFile(filePath);
                    if (!cachefile.exists()) {
                        cachefile.createNewFile();
                    }

                    // FileOutputStream truncates the file, so a stale copy is overwritten rather
                    // than appended to.
                    fos = new FileOutputStream(cachefile);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();

                    Log.e("FileDisplayActivity", "文件下载成功,准备展示文件。" + cachefile);
                    // The PDF is shown only after the whole body has been written and flushed.
                    loadPdfView(cachefile);

                } catch (Exception e) {
                    Log.e("FileDisplayActivity", "文件下载异常 = " + e.toString());
                    getCacheFile(filePath).delete();
                    showToast(e.toString());
                } finally {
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
                File cachefile = getCacheFile(filePath);
                if (!cachefile.exists()) {
                    cachefile.delete();
                }
            }
        });
    }

    /**
     * 加载PdfView
     *
     * @param cacheFile
     */
    private void loadPdfView(File cacheFile) {
        // Hides the web container and shows the share button, since only a local PDF can be
        // shared.
        mSuperFileViewLay.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        course_share_ppt.setVisibility(View.VISIBLE);

        // Pages fit both width and height. They scroll vertically and snap one page at a time,
        // starting at page 0 with no password. A load error shows its message as a toast.
        pdfView.fromFile(cacheFile)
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
     * 获取缓存路径下的文件夹
     *
     * @param url
     * @return
     */
    private File getCacheDir(String url) {
        // The url is not used, so every document shares the one "CourseVideoPPT" folder.
        return new File(BaseApplication.getInstance().getExternalFilesDir(null) + "/CourseVideoPPT/");
    }

    /**
     * 获取缓存路径下的文件
     *
     * @param url
     * @return
     */
    private File getCacheFile(String url) {
        // The path is the external files directory, then "/CourseVideoPPT/", then the name from
        // getFileName.
        return new File(BaseApplication.getInstance().getExternalFilesDir(null) + "/CourseVideoPPT/" + getFileName(url));
    }

    /**
     * 获取文件名
     *
     * @param url
     * @return
     */
    private String getFileName(String url) {
        // Md5Tool.hashKey of the full link, a dot, and the extension. For example, ".../b.pdf?v=2"
        // gives the hash key followed by ".pdf". A link with no extension still gets a trailing
        // dot.
        String fileName = String.format("%s.%s"
                , Md5Tool.hashKey(url)
                , getFileType(url));//原来的后缀名
        return fileName;
    }

    /**
     * 获取文件类型
     *
     * @param fileFullName
     * @return
     */
    private String getFileType(String fileFullName) {
        // The extension is everything after the last '.' of the last path segment, so
        // "doc.v2.pdf" gives "pdf", and so does "b.pdf?v=2".
        if (TextUtils.isEmpty(fileFullName)) {
            return "";
        }
        // The query or fragment is cut first, so a '.' or '/' inside it cannot affect the result.
        String name = fileFullName.replaceFirst("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int startIndex = name.lastIndexOf('.');
        if (startIndex > -1) {
            return name.substring(startIndex + 1);
        } else {
            return "";
        }
    }
}
