/*
 * Shows a settings screen and handles its actions. On creation it hides the logout and
 * account-removal rows when no account is cached, restores two stored toggles, opens a database
 * handle, picks a video cache folder and shows the combined size of that folder and a PPT cache
 * folder. Every click goes to one handler. It flips stored booleans, opens other screens, starts
 * an update check, asks before logging out, or, once storage permission is granted, shows a popup
 * whose action removes cached database records and cached files. The folders measured at start-up
 * are the same ones deleted later, and the database handle stays open until onDestroy.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.ApiConstant;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.ui.dialog.DeleteCachePop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.PermissionUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.update.UpdateManager;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;

import org.greenrobot.eventbus.EventBus;

public class PersonalSettingActivity extends BaseActivity {

    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.personl_setting_exit)
    TextView personl_setting_exit;
    @BindView(R.id.version_num)
    TextView version_num;
    @BindView(R.id.ck_wifi)
    CheckBox ck_wifi;
    @BindView(R.id.ck_recommend)
    CheckBox ck_recommend;
    @BindView(R.id.personal_setting_filesize)
    TextView personal_setting_filesize;
    @BindView(R.id.personl_setting_user_delete)
    RelativeLayout personl_setting_user_delete;
    @BindView(R.id.img_update_notice)
    ImageView imgUpdateNotice;

    private File cacheFile = null; //下载的ppt文件
    private File videoCacheFile = null;//下载的视频文件
    /**
     * Opened in initSystemSetting and closed in onDestroy; deletePPTAndVideoFiles uses it, so it
     * must be opened before any deletion.
     */
    private DBManager dbManager;
    /**
     * Created on the first update-check click and then reused, so onActivityResult can reach the
     * same instance to install.
     */
    private UpdateManager mUpdateManager;

    /**
     * Built the first time permission is granted, then reused on later clears.
     */
    private DeleteCachePop mDeleteCachePop;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        main_top_title.setText("设置中心");
        initUserSetting();
        initSystemSetting();
    }

    /**
     * 初始化用户设置
     */
    private void initUserSetting() {

        // A null cached account means no one is logged in, so both account-only rows are hidden;
        // otherwise they keep their layout visibility.
        if (ACacheUtil.getInstance().getAccount() == null) {
            personl_setting_exit.setVisibility(View.GONE);
            personl_setting_user_delete.setVisibility(View.GONE);
        }
        // The checkboxes show the stored preference values, not their own saved state.
        ck_wifi.setChecked(SharedPreferencesUtil.getBoolean(mContext, "WIFI"));
        ck_recommend.setChecked(SharedPreferencesUtil.getBoolean(mContext, "RECOMMEND"));
    }

    /**
     * 初始化系统设置
     */
    private void initSystemSetting() {
        // Kept open for the activity's whole lifetime rather than per operation.
        dbManager = new DBManager(this);
        dbManager.Open();
        version_num.setText("3.9.10");
        // Four candidate paths are tried in order and the first that exists is kept; if none
        // exists, the last candidate stays, and later size and delete steps find it missing and
        // skip it.
        videoCacheFile = new File(ApiConstant.PATH_VIDEO_CACHE_NEW);
        if (!videoCacheFile.exists()) {
            videoCacheFile = new File(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO);
        }
        if (!videoCacheFile.exists()) {
            videoCacheFile = new File(ApiConstant.PATH_VIDEO_CACHE_OLD);
        }
        if (!videoCacheFile.exists()) {
            videoCacheFile = new File(ApiConstant.PATH_VIDEO_CACHE_OLD_TWO);
        }
        initCacheSize();
    }

    /**
     * 初始化缓存大小
     */
    private void initCacheSize() {
        // Path of the PPT cache under the external storage root; it is kept in a field for
        // deletion later.
        cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.CourseVideoPPT/");

        // Sizes are in megabytes: the byte total divided by 1024*1024, so 5,242,880 bytes gives
        // 5.0.
        float mPptCacheSize = 0;
        float mVideoCacheSize = 0;
        float mCacheSize = 0;
        // Any exception during measuring leaves the total at 0, so the label keeps its layout
        // text.
        try {
            if (cacheFile.exists()) {
                mPptCacheSize = LorvivoGetUtil.divide(getFileSizes(cacheFile, false), 1024 * 1024, 1);//PPT文件夹大小
            }

            if (videoCacheFile.exists()) {
                mVideoCacheSize = LorvivoGetUtil.divide(getFileSizes(videoCacheFile, true), 1024 * 1024, 1);//视频文件夹大小
            }
            mCacheSize = LorvivoGetUtil.add(mPptCacheSize, mVideoCacheSize, 1);//总的文件夹大小
        } catch (Throwable t) {
        }

        // A zero total leaves the label unchanged; for example 512.5 shows "512.5M" and 2048 is
        // divided by 1024 to show "2.0G".
        if (mCacheSize != 0) {
            if (mCacheSize > 1024) {
                mCacheSize = LorvivoGetUtil.divide(mCacheSize, 1024, 1);//大于G显示G
                personal_setting_filesize.setText(mCacheSize + "G");
            } else {
                personal_setting_filesize.setText(mCacheSize + "M");
            }
        }
    }

    @OnClick({R.id.personl_setting_exit, R.id.personal_setting_about, R.id.personal_setting_private, R.id.personal_setting_clear, R.id.personal_setting_account, R.id.main_top_back, R.id.ck_wifi, R.id.ck_recommend, R.id.personal_edit_data, R.id.personl_setting_user_delete, R.id.rl_check_update})
    public void Clicks(View v) {
        switch (v.getId()) {
            case R.id.personal_edit_data: //编辑个人信息
                // The editor opens only when CommonUtils.isLogin reports a logged-in user.
                if (CommonUtils.isLogin(this)) {
                    startActivity(new Intent(mContext, PersonalMessageActivity.class));
                }
                break;
            case R.id.rl_check_update:
                if (mUpdateManager == null) mUpdateManager = new UpdateManager(this, true);
                mUpdateManager.isUpdate();
                break;
            case R.id.ck_wifi://wifi下是否自动播放
                // The stored value, not the checkbox's own toggled state, decides the new value,
                // and the checkbox is then forced to match it, so the preference stays the source
                // of truth.
                if (SharedPreferencesUtil.getBoolean(mContext, "WIFI")) {
                    SharedPreferencesUtil.saveBoolean(mContext, "WIFI", false);
                    ck_wifi.setChecked(false);
                } else {
                    SharedPreferencesUtil.saveBoolean(mContext, "WIFI", true);
                    ck_wifi.setChecked(true);
                }
                break;
            case R.id.ck_recommend://是否接受推荐短信
                if (SharedPreferencesUtil.getBoolean(mContext, "RECOMMEND")) {
                    SharedPreferencesUtil.saveBoolean(mContext, "RECOMMEND", false);
                    ck_recommend.setChecked(false);
                } else {
                    SharedPreferencesUtil.saveBoolean(mContext, "RECOMMEND", true);
                    ck_recommend.setChecked(true);
                }
                break;
            case R.id.main_top_back: //返回
                finish();
                break;
            case R.id.personl_setting_exit://退出
                CommonCenterPopup mCommonCenterPopup = new CommonCenterPopup(this);
                mCommonCenterPopup.setTitle("你确定退出登录吗？");
                mCommonCenterPopup.setLeftText("取消");
                mCommonCenterPopup.setRightText("确定");
                // Logout runs only from the confirm (right) button; the left button does nothing
                // here.
                mCommonCenterPopup.setRightButtomClick(() -> {
                    Exit();
                });
                new XPopup.Builder(this)
                        .asCustom(mCommonCenterPopup)
                        .show();


                break;
            case R.id.personal_setting_clear:
                // The clicked view is passed on so the cache popup can be shown below it.
                checkRequiredPermission(v);
                break;
            case R.id.personl_setting_user_delete:
                startActivity(new Intent(this, UserDeleteAct.class));

                break;
            case R.id.personal_setting_about://关于我们
                startActivity(new Intent(mContext, PersonalAboutAct.class));

                break;
            case R.id.personal_setting_private://隐私政策
                startActivity(new Intent(this, AgreementWebView.class).putExtra("Url", "https://www.edu-portal.example/apphtml/privacy.html").putExtra("needShare", false));

                break;
            case R.id.personal_setting_account://用户协议
                startActivity(new Intent(this, AgreementWebView.class).putExtra("Url", "https://www.edu-portal.example/apphtml/userxy.html").putExtra("needShare", false));

                break;
        }
    }

    /**
     * 检测权限（存储权限）
     *
     * @param view
     */
    private void checkRequiredPermission(final View view) {
        // Both storage permissions are requested together; success opens the confirm popup, and
        // failure only shows a toast.
        PermissionUtils.requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "成人高考想获取您的存储权限，为您清除缓存", new PermissionUtils.OnPermissionCallBack() {
                    @Override
                    public void onRequestSucc() {// 有读写权限
                        //删除文件
                        if (mDeleteCachePop == null)
                            mDeleteCachePop = new DeleteCachePop(mContext);
                        // The listener is reset on each show, so the popup's action always runs
                        // deletePPTAndVideoFiles on this activity.
                        mDeleteCachePop.setViewClickListener(PersonalSettingActivity.this::deletePPTAndVideoFiles);
                        mDeleteCachePop.showAsDropDown(view);
                    }

                    @Override
                    public void onRequestFail() {
                        showToast("无存储权限，将无法为您清除缓存");
                    }
                });
    }

    /**
     * 获取文件夹大小
     *
     * @param f
     * @param isVideo 是否是视频文件
     * @return size 单位 byte
     * @throws Exception
     */
    private long getFileSizes(File f, boolean isVideo) throws Exception {
        // Sums byte sizes recursively; isVideo is passed down so the .mp4-only rule holds at every
        // depth, and a null or empty listing adds 0.
        long size = 0;
        File flist[] = f.listFiles();
        if (flist != null && flist.length > 0) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSizes(flist[i], isVideo);
                } else {
                    size = size + getFileSize(flist[i], isVideo);
                }
            }
        }
        return size;
    }

    /**
     * 获取单个文件大小
     *
     * @param file
     * @param isVideo
     * @return
     * @throws Exception
     */
    private long getFileSize(File file, boolean isVideo) throws Exception {
        long size = 0;
        // In video folders only names ending in ".mp4" count; any other file adds 0.
        if (isVideo && (file.getName() == null || !file.getName().endsWith(".mp4"))) {
            return 0;
        }

        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            // The size is taken from the stream's available() count, and the stream is closed
            // before returning.
            size = fis.available();
            fis.close();
        }
        return size;

    }

    /**
     * 删除文件夹以及目录下的文件
     *
     * @param file
     */
    private void deleteDirWithFile(File file) {
        // Returns without feedback for null, missing or non-directory input; only files are
        // removed, and the folders themselves are left in place.
        if (file == null || !file.exists() || !file.isDirectory())
            return;
        for (File f : file.listFiles()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteDirWithFile(f);
            }
        }
        // This toast and the "0M" label run at every folder level visited. When the PPT folder is
        // missing, deletePPTAndVideoFiles shows them itself.
        ToastUtils.showShort("已清空");
        personal_setting_filesize.setText("0M");
    }

    /**
     * 删除PPT文件，视频文件以及离线下载的视频所保存的数据库数据
     */
    private void deletePPTAndVideoFiles() {
        // Video files are removed only when deleteAllCacheOver reports success; PPT deletion runs
        // either way.
        if (dbManager.deleteAllCacheOver()) {
            //删除视频文件
            if (videoCacheFile != null) {
                deleteVideoDirWithFile(videoCacheFile);
            }
        }
        //删除PPT文件
        if (cacheFile != null && cacheFile.exists()) {
            deleteDirWithFile(cacheFile);
        } else {
            ToastUtils.showShort("已清空");
            personal_setting_filesize.setText("0M");
        }

    }

    /**
     * 删除视频文件夹以及目录下的文件
     *
     * @param file
     */
    private void deleteVideoDirWithFile(File file) {
        // Unlike deleteDirWithFile, this removes only ".mp4" files, leaves other files and all
        // folders, and shows no toast or label change.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        for (File f : file.listFiles()) {
            if (f.isFile() && f.getName() != null && f.getName().endsWith(".mp4")) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteVideoDirWithFile(f);
            }
        }
    }


    @Override
    protected int getResViewId() {
        return R.layout.personal_setting_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because dbManager is only set in initSystemSetting.
        if (dbManager != null) dbManager.Close();
    }

    /**
     * Clears the token stored for the current user id, removes three cached login keys, nulls the
     * account, posts a login-state event, drops the resumePerfect flag and closes the screen; the
     * user id is read before the account is nulled.
     */
    private void Exit() {
        ACacheUtil.getInstance().clearUserToken(ACacheUtil.getInstance().getUserId());
        ACacheUtil.getInstance().clearn("Emaccount");
        ACacheUtil.getInstance().clearn("USER_ACCOUNT");
        ACacheUtil.getInstance().clearn("USER_PASSWORDT");
        ACacheUtil.getInstance().setAccount(null);
        // Posted on the default bus with a null payload for subscribers elsewhere to react to the
        // logout.
        EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
        if (SPUtils.getInstance().contains("resumePerfect")) {//移除退出后的是否完善简历权限
            SPUtils.getInstance().remove("resumePerfect");
        }
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 重新设置屏幕为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        switch (requestCode) {
            // For request code 999 the APK is installed through the update manager, but only if
            // one was created in this activity instance.
            case 999:
                if (mUpdateManager != null)
                    mUpdateManager.InstallApk();
                break;
            default:
                break;
        }
    }

}
