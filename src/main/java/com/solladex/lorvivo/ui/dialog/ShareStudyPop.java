/*
 * A centred XPopup that shows a shareable card and sends it to WeChat as an image.
 * initPopupContent picks the card by share type from ShareViewUtil and adds it to the image group.
 * The friend and moments buttons first check that WeChat is installed; startShare then hides the
 * card's close buttons, renders the card to a bitmap and hands it to ShareUtils, and
 * finishShareTask reports the share to the server. saveBitmap is a separate path: it renders the
 * card once, caches the result in mShareBitmap and writes it as a JPEG into the gallery.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.ShareUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.ShareImageUtils;
import com.solladex.lorvivo.util.ui.ShareViewUtil;
import com.lorvivo.greendao.entity.User;
import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ShareStudyPop extends CenterPopupView {
    private int mShareType; //1：测评 2：签到 0:学习记录
    private View mStudyRecordView;
    private RelativeLayout mRlImageGroup;
    private RelativeLayout mRlView;
    private TextView mTvShareWxFriend, mTvShareWxCircle;
    /**
     * Cached render used by saveBitmap. startShare does not read it and always renders the card
     * afresh.
     */
    private Bitmap mShareBitmap;
    private Context context;

    public ShareStudyPop(Context context, int type) {
        super(context);
        this.mShareType = type;
        this.context = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mRlImageGroup = findViewById(R.id.linearLayout1);
        mRlView = findViewById(R.id.rl_view);
        mTvShareWxFriend = findViewById(R.id.wx_hy);
        mTvShareWxCircle = findViewById(R.id.wx_py);
        mTvShareWxFriend.setOnClickListener(view -> shareWxFriend());
        mTvShareWxCircle.setOnClickListener(view -> shareWxCircle());
        mRlView.setOnClickListener(view -> dismiss());
        // Setting a listener makes the group clickable, so taps on the card are consumed here and
        // do nothing.
        mRlImageGroup.setOnClickListener(view -> {

        });

        // Only the sign-in card has its own close image wired to dismiss here.
        if (mShareType == 0) {
            mStudyRecordView = ShareViewUtil.getInstance().createLRShareView(getContext());
        } else if (mShareType == 1) {
            mStudyRecordView = ShareViewUtil.getInstance().createEvalShareView(getContext());
        } else if (mShareType == 2) {
            mStudyRecordView = ShareViewUtil.getInstance().createSignShareView(getContext());
            View view = mStudyRecordView.findViewById(R.id.img_dissmiss);
            view.setOnClickListener(view1 -> dismiss());
        }
        mRlImageGroup.addView(mStudyRecordView);
    }

    private void shareWxFriend() {
        UMShareAPI umShareAPI = UMShareAPI.get(getContext());
        // The popup's context is cast to Activity, so the popup has to be created from an
        // activity.
        if (umShareAPI.isInstall((Activity) getContext(), SHARE_MEDIA.WEIXIN)) {
            startShare(0);
        } else {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
        }
    }

    private void shareWxCircle() {
        UMShareAPI umShareAPI = UMShareAPI.get(getContext());
        if (umShareAPI.isInstall((Activity) getContext(), SHARE_MEDIA.WEIXIN))
            if (mShareBitmap == null) {
                // With no cached bitmap, the moments share waits one second before rendering; with
                // a cached bitmap it shares at once.
                new Handler().postDelayed(() -> {
                    startShare(1);
                }, 1000);
            } else {
                startShare(1);
            }
        else {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
        }
    }


    private void startShare(int i) {
        // Either view may be absent from the current card type, hence the null checks. Hiding them
        // keeps the close buttons out of the rendered image.
        View view = mStudyRecordView.findViewById(R.id.img_dissmiss);//签到分享关闭按钮
        View delView = mStudyRecordView.findViewById(R.id.lr_share_del);//学习记录分享关闭按钮
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (delView != null) {
            delView.setVisibility(View.GONE);
        }
        //将View转为图片后分享
        ShareUtils.wechatPicShare(context, ShareImageUtils.loadBitmapFromView(mStudyRecordView), i);
        // Called straight after the image is handed over, without waiting on any share result.
        finishShareTask();
    }

    public void saveBitmap(String bitName) {

        //将View转换为Bitmap图片
        if (mShareBitmap == null) {
            // A rendering failure is caught and retried after 1.5 seconds, using a timestamp file
            // name in place of the requested one. The return skips saving on this attempt.
            try {
                View view = mStudyRecordView.findViewById(R.id.lr_share_del);
                view.setVisibility(View.GONE);
                mShareBitmap = ShareImageUtils.loadBitmapFromView(mStudyRecordView);
            } catch (Throwable e) {
                new Handler().postDelayed((Runnable) () -> saveBitmap(System.currentTimeMillis() + ".JPEG"), 1500);

                return;
            }
        }
        //将Bitmap图片保存到相册中
        String fileName = bitName; //生成的图片名字
        String file;
        // Files go to DCIM/Camera/ on one device brand and to DCIM/ on all others, both under
        // external storage.
        if (Build.BRAND.equals("Xiaomi")) {
            file = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            file = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        File localfile = new File(file + fileName);
        // Any existing file with the same name is deleted before writing.
        if (localfile.exists()) {
            localfile.delete();
        }
        FileOutputStream outputStream;  //文件输出流
        try {
            outputStream = new FileOutputStream(localfile);
            // The image is compressed as JPEG at quality 100. Only a successful compress registers
            // the file with MediaStore, broadcasts a media scan of the same path and shows the
            // saved toast.
            if (mShareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                outputStream.flush();
                outputStream.close();

                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), localfile.getAbsolutePath(), fileName, "");

                //发送广播，通知图库更新
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file + fileName)));
                ToastUtils.showShort("图片已保存，请从相册中选择图片进行分享。");
            } else {
                outputStream.close();
                ToastUtils.showShort("保存失败！");
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败！");
        }

        // Only the study record card gets its delete button shown again after saving.
        if (mShareType == 0) {
            View view = mStudyRecordView.findViewById(R.id.lr_share_del);
            view.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 完成分享后的任务
     * */
    public void finishShareTask() {

        // The request is sent only when an account is cached and the network is connected;
        // otherwise nothing happens.
        User user = ACacheUtil.getInstance().getAccount();
        if (user != null && LorvivoGetUtil.isNetWorkConnected(getContext())) {
            Map<String, Object> data = new HashMap<>();
            data.put("actionName", "peopleInvite");
            HttpManager.getCkApi().queryShareXbMoney(CommonEncryptionUtils.getEncryptionMap(data))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        // Failures are ignored, which leaves the cached balance unchanged.
                        @Override
                        protected void onFail(String msg, int err, boolean netError) {
                        }

                        @Override
                        protected void onSuccess(String response) {

                            // On success, the captured user's balance goes up by 5 locally and is
                            // written back to the cache; for example, 20 becomes 25.
                            user.setXkwMoney(user.getXkwMoney() + 5);

                            ACacheUtil.getInstance().setAccount(user);
                        }
                    });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.lr_share_pop;
    }
}
