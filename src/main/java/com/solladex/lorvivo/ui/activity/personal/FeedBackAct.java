/*
 * Runs a feedback screen where the user picks a category from a tag flow, writes text, optionally
 * picks gallery images or a video, and submits. Picked images are uploaded one at a time: each
 * success stores the returned URL and starts the next upload, and after the last one submit sends
 * the joined URLs with the text and device details. mPhotoList holds a placeholder entry, so
 * counts of real photos subtract one. An event bus string "selectPhoto" opens the gallery, after
 * the storage permission is granted.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.personal.UploadPhotoBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.personal.CommonSelectPhotoFeedBackAdapter;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.GlideEngine;
import com.solladex.lorvivo.util.PermissionUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackAct extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.tl_type)
    TagFlowLayout tlType;
    @BindView(R.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    /**
     * Order matters: the tapped tag's position plus one becomes the "state" code sent to the
     * server, and the last label is mapped to "0".
     */
    private String[] mVals = new String[]{"支付问题", "账号问题", "页面优化", "课程质量", "功能与意见", "其他"};
    /**
     * Default "5" matches the tag preselected at index 4 (4 + 1 = 5), so submitting without
     * tapping a tag still sends a category.
     */
    private String seleteFeedPosition = "5";
    /**
     * Recomputed before each gallery opening as 10 minus the list size; with the placeholder plus
     * 3 photos that is 10 - 4 = 6, which keeps real photos at 9 at most.
     */
    private int maxPhoto = 9;
    private LinkedList<LocalMedia> mPhotoList;
    private CommonSelectPhotoFeedBackAdapter mPhotoAdapter;
    private String errorType = "2";
    /**
     * Sent as "ErrorVideoUrl" only when non-empty; the delete button resets it to empty.
     */
    private String mUploadVideoPath = "";
    /**
     * Filled by the upload callbacks in upload order; submit joins it into "errorIconUrl".
     */
    private List<String> mUploadImg = new ArrayList<>();
    /**
     * Holds the picked video; when non-null, the submit button does not take the direct-submit
     * branch.
     */
    private LocalMedia mLocalMedia;
    /**
     * Index of the image being uploaded, read and advanced inside the upload success callback.
     */
    private int indexImg = 0;
    private SpotsDialog mSpotsDialog;
    private String destPath = "";


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The tag flow is set up before the list; both only fill views that are already bound.
        initLightStatus();
        main_top_title.setText("意见反馈");
        initFlowLayout();
        initRv();
    }

    /**
     * 初始化列表
     */
    private void initRv() {

        // Three-column grid of thumbnails.
        rvSelectPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoList = new LinkedList<>();
        // The empty-path entry acts as the trailing "add" slot; picked images are inserted in
        // front of it with addFirst, so it stays last.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("");
        mPhotoList.add(localMedia);
        // The adapter shares this list instance, so adding to mPhotoList and then calling
        // notifyDataSetChanged updates the grid.
        mPhotoAdapter = new CommonSelectPhotoFeedBackAdapter(R.layout.item_common_select_photo, mPhotoList, 9);
        rvSelectPhoto.setAdapter(mPhotoAdapter);
    }

    private void showPremissionToast() {
        // On grant, the gallery opens; on refusal, only a toast explains how to enable storage
        // access.
        PermissionUtils.requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "成人高考成考想获取您的存储权限，为您提供打开相册的功能", new PermissionUtils.OnPermissionCallBack() {
            @Override
            public void onRequestSucc() {
                selectPhoto();
            }

            @Override
            public void onRequestFail() {
                showToast("您拒绝了存储权限，我们将无法为您提供打开相册的功能,您可以在应用设置-应用权限中打开存储权限！");
            }
        });
    }

    private void selectPhoto() {
        // Images only, with the camera entry disabled and compression on; the result comes back to
        // onActivityResult under CHOOSE_REQUEST, and uploadImg prefers the compressed path when it
        // is set.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxPhoto)   //最大图片选择数量
                .minSelectNum(1)    //最小选择数量
                .isCamera(false)
                .recordVideoSecond(30)   //视频秒数录制
                .videoQuality(1)
                .videoMaxSecond(30)
                .compress(true)     // 是否压缩 true or false
                .minimumCompressSize(1024)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 初始化流式布局
     */
    private void initFlowLayout() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter mFlowAdapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each label is inflated as its own TextView inside tlType without being attached,
                // because the flow layout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_feed_back_flowlayout,
                        tlType, false);
                tv.setText(s);
                return tv;
            }
        };
        // Preselects index 4 to match the default seleteFeedPosition.
        mFlowAdapter.setSelectedList(4);
        tlType.setAdapter(mFlowAdapter);
        tlType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Positions 0 to 4 become "1" to "5"; position 5 gives "6", which is then replaced
                // by "0". Returning true consumes the click.
                seleteFeedPosition = String.valueOf(position + 1);
                if (seleteFeedPosition.equals("6")) {
                    seleteFeedPosition = "0";
                }
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only "selectPhoto" is handled; any other string posted on the bus is ignored.
        switch (event) {
            case "selectPhoto":
                maxPhoto = 10 - mPhotoList.size();
                showPremissionToast();
                break;
        }
    }

    /**
     * Reads the file for the given index (compressed path if set, else the original), posts it as
     * multipart field "myFile", and chains the next upload from the success callback; a failure or
     * a null result stops the chain and keeps the URLs collected so far.
     */
    private void uploadImg(int indexImg) {
        // A new dialog is created for each image, showing a 1-based number, such as "3" for index
        // 2.
        mSpotsDialog = new SpotsDialog(this, "正在上传第" + (indexImg + 1) + "张图片");
        mSpotsDialog.show();
        if (indexImg < mPhotoList.size()) {
            File file;
            try {
                if (mPhotoList.get(indexImg).getCompressPath() != null) {
                    file = new File(mPhotoList.get(indexImg).getCompressPath());
                    Log.e(TAG, "压缩图片大小" + file.length());
                } else {
                    file = new File(mPhotoList.get(indexImg).getPath());
                    Log.e(TAG, "原始图片大小" + file.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("图片压缩失败,请重试");
                mSpotsDialog.dismiss();
                return;
            }
            // Every file is sent with the image/png media type, whatever its actual format.
            final RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("myFile", file.getName(), body);
            addSubscribe(HttpManager.getXkwApi().uploadFeedbackImg(part)
                    .compose(XkwRxSchedulerHepler.<UploadPhotoBean>handleResult())
                    .subscribeWith(new CommonSubscriber<UploadPhotoBean>() {
                        @Override
                        protected void onSuccess(UploadPhotoBean uploadPhotoBean) {
                            if (uploadPhotoBean != null) {
                                mUploadImg.add(uploadPhotoBean.getBigImageUrl());
                                // Excludes the placeholder: 3 photos give a list size of 4, so
                                // size is 3, and after index 2 uploads, 2 + 1 == 3 triggers
                                // submit.
                                int size = mPhotoList.size() - 1;
                                Log.e(TAG, "图片总数量:" + size + " 当前上传的图片" + FeedBackAct.this.indexImg);
                                if (FeedBackAct.this.indexImg + 1 == size) {
                                    mSpotsDialog.dismiss();
                                    // Submit is posted to the UI thread because it shows a dialog
                                    // and reads the EditText.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //所有图片上传完成
                                            submit();
                                        }
                                    });
                                } else {
                                    mSpotsDialog.dismiss();
                                    FeedBackAct.this.indexImg++;
                                    uploadImg(FeedBackAct.this.indexImg);
                                }
                            } else {
                                show("第" + (FeedBackAct.this.indexImg + 1) + "张图片上传失败,请重试");
                                mSpotsDialog.dismiss();
                            }
                        }

                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            show(errorMsg + status);
                            mSpotsDialog.dismiss();
                        }

                    }));


        }
    }

    /**
     * Builds the form, encrypts the whole map with getEncryptionMap, and posts it; on success it
     * thanks the user and closes the screen, and on failure it toasts the server message and stays
     * open.
     */
    private void submit() {
        mSpotsDialog = new SpotsDialog(this, "正在提交数据");
        mSpotsDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("errorType", errorType);
        params.put("errorContent", etFeedBack.getText().toString().trim());
        // Category code set by the tag click handler, or the default "5".
        params.put("state", seleteFeedPosition);
        // The phone field is taken from the cached account.
        params.put("Phone", ACacheUtil.getInstance().getAccount().getAccount());
        params.put("operatingSystem", "android");
        //手机型号
        params.put("operatingModel", Build.MODEL);
        params.put("portType", "1");
        params.put("versionNumber", LorvivoGetUtil.getVersion(this));
        params.put("source","7");
        params.put("sourceType","3");
        // Joins the URLs with commas and no trailing comma, so [a, b, c] gives "a,b,c" and [a]
        // gives "a".
        if (!StringUtils.isListEmpty(mUploadImg)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mUploadImg.size(); i++) {
                sb.append(mUploadImg.get(i));
                if (i != mUploadImg.size() - 1) {
                    if (mUploadImg.size() > 1) {
                        sb.append(",");
                    }
                }
            }
            params.put("errorIconUrl", sb.toString());
        }
        // Added only when a video URL is set.
        if (!StringUtils.isEmpty(mUploadVideoPath)) {
            params.put("ErrorVideoUrl", mUploadVideoPath);
        }
        HttpManager.getXkwApi().postFeedBackData(CommonEncryptionUtils.getEncryptionMap(params)
        ).compose(XkwRxSchedulerHepler.handleStringResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object provinceListData) {
                        showToast("谢谢提交，您的反馈我们会尽快修改！");
                        mSpotsDialog.dismiss();
                        finish();
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        showToast("服务器或接口异常，请联系客服:" + errorMsg);
                        mSpotsDialog.dismiss();
                    }
                });


    }

    /**
     * Tries a normal toast; if that throws, for example on a thread with no Looper, it prepares a
     * Looper on the current thread, shows the toast and enters that thread's message loop.
     */
    public void show(String msg) {
        try {
            showToast(msg);
        } catch (Exception ex) {
            Looper.prepare();
            showToast(msg);
            Looper.loop();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_feed_back;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful gallery results are handled; cancelling or any other request code
        // changes nothing.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        LocalMedia localMedia = images.get(0);
                        String mimeType = localMedia.getMimeType();
                        // The first item's MIME type picks the branch: "2" is treated as a video,
                        // which hides the grid and shows a rounded preview, and anything else adds
                        // every picked item as a photo.
                        switch (mimeType) {
                            case "2":
                                //视频
                                mLocalMedia = localMedia;
                                rvSelectPhoto.setVisibility(View.GONE);
                                rlVideo.setVisibility(View.VISIBLE);
                                GlideUtils.loadRoundCircleImage(mContext, mLocalMedia.getPath(), imgVideo);
                                break;
                            default:
                                // addFirst reverses the picked order: picking A then B gives B, A,
                                // placeholder.
                                for (int i = 0; i < images.size(); i++) {
                                    mPhotoList.addFirst(images.get(i));
                                    Log.e(TAG, images.get(i).getCompressPath() + images.get(i).getPath());
                                }

                                mPhotoAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
                break;
        }
    }


    @OnClick({R.id.main_top_back, R.id.tv_submit, R.id.img_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.img_delect:
                // Clears both the picked video and its URL, then shows the photo grid again.
                mLocalMedia = null;
                mUploadVideoPath = "";
                rlVideo.setVisibility(View.GONE);
                rvSelectPhoto.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // Checks run in order: category set, text non-empty, then at least 5 characters of
                // untrimmed text.
                if (StringUtils.isEmpty(seleteFeedPosition)) {
                    showToast("请选择意见反馈类型");
                    return;
                }
                if (StringUtils.isEmpty(etFeedBack.getText().toString())) {
                    showToast("请填写您的意见!");
                    return;
                }
                if (etFeedBack.getText().toString().length() < 5) {
                    showToast("请最少填写五个字");
                    return;
                }
                // Only the placeholder and no video means nothing to upload, so the form is sent
                // directly; with photos present, the upload chain starts at the current index.
                if (mPhotoList.size() == 1 && mLocalMedia == null) {
                    submit();
                } else if (mPhotoList.size() > 1) {
                    uploadImg(indexImg);
                }
                break;
        }
    }

    /**
     * Chooses the API-level accessor: Android N and later read the first entry of getLocales(),
     * and older versions read the deprecated locale field.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }
}
