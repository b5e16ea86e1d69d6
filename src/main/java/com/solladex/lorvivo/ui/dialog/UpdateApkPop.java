/*
 * Shows a centered update popup with the new version name and its notes, plus download progress
 * that the caller pushes in. onCreate looks up the views and fills in the two texts. After that,
 * setProgress moves the bar and the percentage label. The popup may grow to the window width and
 * the screen height.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class UpdateApkPop extends CenterPopupView {
    private Context mContext;
    private String mVersonName;
    private String mVersionInfo;
    private TextView tvContent;
    private TextView tvVersion;
    private TextView tvProgress;
    private ProgressBar mProgress;

    public UpdateApkPop(Context context, String versonName, String versionInfo) {
        super(context);
        this.mContext = context;
        this.mVersonName = versonName;
        this.mVersionInfo = versionInfo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_update_apk_content);
        tvVersion = findViewById(R.id.tv_update_apk_version);
        tvProgress = findViewById(R.id.tv_update_apk_progress);
        mProgress = findViewById(R.id.pb_update_apk_progress);
        tvContent.setText(mVersionInfo);
        // The label joins "V " and the version name with a prefix; for example, a version name of
        // 2.1 gives "最新版本号:V 2.1".
        tvVersion.setText("最新版本号:" + "V " + mVersonName);
    }


    /**
     * Uses the views found in onCreate, so it must be called only after the popup has been
     * created; for example, a value of 42 sets the bar to 42 and the label to "42%".
     */
    public void setProgress(int value) {
        mProgress.setProgress(value);
        tvProgress.setText(value + "%");
    }


    /**
     * Raises the width limit to the full window width.
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(mContext);
    }

    /**
     * Raises the height limit to the full screen height.
     */
    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getScreenHeight(mContext);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_update_apk;
    }
}
