/*
 * Previews a local document in a TbsReaderView with a LoadSir loading overlay. It falls back to a
 * clickable message when the reader cannot be created or cannot open the file type. displayFile
 * shows the loading state and builds the path bundle, then clears the overlay before choosing
 * between openFile and the fallback. Tapping the message requests both storage permissions through
 * RxPermissions. Once they are granted, the path goes to DownLoadFileUtil to open it elsewhere; a
 * refusal shows a toast.
 */
package com.solladex.lorvivo.widget.filesbrowes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.DownLoadFileUtil;
import com.guoxiaoxing.phoenix.picker.rx.permission.RxPermissions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.taltevan.loadsir.LoadingCallback;
import com.tencent.smtt.sdk.TbsReaderView;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 文件预览组件
 *
 */
public class SuperFileViewBase extends FrameLayout implements TbsReaderView.ReaderCallback {
    private TbsReaderView mTbsReaderView;
    private Context context;
    DisplayMetrics dm = getResources().getDisplayMetrics();
    /**
     * Requested together; the request emits true only when every permission in the array is
     * granted.
     */
    private String [] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Stays null when the constructor could not build a reader, so each use is null-checked.
     */
    private LoadService mLoadService;

    public SuperFileViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mTbsReaderView = getTbsReaderView(context);
        if (mTbsReaderView == null) {
            // Leaves the frame empty with no load service; displayFile tries again to create the
            // reader and, if that fails too, puts the message straight into this frame.
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels);
        addView(mTbsReaderView, layoutParams);
        // Registering wraps the reader so LoadingCallback can be drawn over it; the reload
        // listener does nothing.
        mLoadService = LoadSir.getDefault().register(mTbsReaderView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });

    }

    public SuperFileViewBase(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    public SuperFileViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Null where the SDK has no file reader (tbssdk 44286 refuses with IllegalAccessError): then
     * displayFile offers the file to another app.
     */
    public TbsReaderView getTbsReaderView(Context context) {
        try {
            return new TbsReaderView(context, this);
        } catch (IllegalAccessError e) {
            return null;
        }
    }

    public void displayFile(final File mFile) {
        // Both later exits, the early return and the step before the open-or-fallback choice, call
        // showSuccess, so the loading state is cleared on each normal exit.
        if (mLoadService!=null){
            mLoadService.showCallback(LoadingCallback.class);
        }
        File file = new File("/storage/emulated/0/TbsReaderTemp");

        if (mFile == null || TextUtils.isEmpty(mFile.toString())) {
            if (mLoadService!=null){
                mLoadService.showSuccess();
            }

            return;
        }

        if (!file.exists()) {
            file.mkdir();
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", mFile.toString());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        if (mTbsReaderView == null) {
            mTbsReaderView = getTbsReaderView(context);
        }
        // Short-circuits on a null reader, so a missing reader takes the same fallback as an
        // unsupported extension, such as the empty one from a path without a dot.
        boolean b = mTbsReaderView != null && mTbsReaderView.preOpen(getFileType(mFile.toString()), false);
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
        if (b) {
            mTbsReaderView.openFile(bundle);
        } else {

            if (mTbsReaderView != null) {
                mTbsReaderView.removeAllViews();
            }
            TextView tv = new TextView(context);
            tv.setText("课件加载失败，您点击空白区域可通过浏览器打开课件");
            tv.setGravity(Gravity.CENTER);
            tv.setMinWidth(dm.heightPixels);
            tv.setMinHeight(dm.widthPixels);
            tv.setTextColor(context.getResources().getColor(R.color.edu_dwontxt));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mFile is final so this listener can capture it; the tap leads to the
                    // permission request rather than a retry in the reader.
                    checkPermission(mFile.toString());

                }
            });
            (mTbsReaderView != null ? mTbsReaderView : this).addView(tv);
        }
    }

    @SuppressLint("CheckResult")
    private void checkPermission(final String filePath) {
        // The cast requires the view's context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(permissionArray)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // False when either storage permission was refused.
                        if (aBoolean) {
                            // 拥有权限
                            new DownLoadFileUtil().openFile(context, filePath);
                        } else {
                            // 需要提醒
                            ToastUtils.showShort("您拒绝了存储权限，我们将无法为您打开文件！");
                        }
                    }
                });
    }


    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        // Cuts after the last dot: "/docs/notes.docx" gives "docx".
        str = paramString.substring(i + 1);
        return str;
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    /**
     * Only the reader's own stop is forwarded; nothing happens when no reader exists.
     */
    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }


    public TbsReaderView getmTbsReaderView() {
        return mTbsReaderView;
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileViewBase readerView);
    }

}
