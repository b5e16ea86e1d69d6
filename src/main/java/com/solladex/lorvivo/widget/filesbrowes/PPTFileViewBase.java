/*
 * Shows a local document inside this frame using TbsReaderView from the Tencent SDK. The
 * constructors create one reader and add it as the frame's only child. displayFile takes the
 * extension from the path and asks the reader through preOpen whether it can handle that type. It
 * then either opens the file with a bundle of paths or replaces the reader's content with a
 * centred error message. onStopDisplay forwards the stop to the reader.
 */
package com.solladex.lorvivo.widget.filesbrowes;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class PPTFileViewBase extends FrameLayout implements TbsReaderView.ReaderCallback{
    private TbsReaderView mTbsReaderView = null;
    private Context context;
    /**
     * Read once while the fields initialise, before any constructor body runs; only displayFile
     * uses it, to size the error text.
     */
    DisplayMetrics dm = getResources().getDisplayMetrics();



    public PPTFileViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Events from this reader go to this empty anonymous callback, not to the onCallBackAction
        // method of this class.
        mTbsReaderView = new TbsReaderView(context, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

            }
        });
        addView(mTbsReaderView);
        this.context = context;
    }

    public PPTFileViewBase(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    public PPTFileViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TbsReaderView getTbsReaderView(Context context) {
        return new TbsReaderView(context, this);
    }

    public void displayFile(File mFile) {
        File file = new File("/storage/emulated/0/TbsReaderTemp");

        if (mFile == null || TextUtils.isEmpty(mFile.toString())) {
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
        // The extension decides the path: preOpen returns false for a type the reader cannot open,
        // and then the error text is shown instead of calling openFile.
        boolean b = mTbsReaderView.preOpen(getFileType(mFile.toString()), false);
        if (b) {
            mTbsReaderView.openFile(bundle);
        } else {

            if (mTbsReaderView != null) {
                mTbsReaderView.removeAllViews();
            }
            TextView tv = new TextView(context);
            tv.setText(context.getResources().getString(R.string.Kernel_loading_error));
            tv.setGravity(Gravity.CENTER);
            tv.setMinWidth(dm.heightPixels);
            tv.setMinHeight(dm.widthPixels);
            tv.setTextColor(context.getResources().getColor(R.color.edu_dwontxt));
            mTbsReaderView.addView(tv);
        }
    }


    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        // Cuts after the last dot, so "/docs/slides.ppt" gives "ppt"; a path with no dot gives the
        // empty string, and preOpen then receives that.
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = paramString.substring(i + 1);
        return str;
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    public void onStopDisplay(){
        if (mTbsReaderView != null){
            mTbsReaderView.onStop();
        }
    }


    public TbsReaderView getmTbsReaderView() {
        return mTbsReaderView;
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(PPTFileViewBase readerView);
    }

}
