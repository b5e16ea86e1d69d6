/*
 * Shows a form for editing the personal section of a resume and saves it to the server. initData
 * fills the fields from the resume passed in the Intent. The sex, birthday and region popups write
 * their choices straight into detailInfo, which is the shared working copy of the resume. Picking
 * an avatar opens the Phoenix picker, and onActivityResult previews the image and uploads it; the
 * upload stores the returned path in detailInfo. updateData validates the form, sends it to
 * updateResume, posts a refresh event and closes, but it refuses to save until an avatar path
 * exists.
 */
package com.taltevan.recruitment.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.ImageUploadBean;
import com.taltevan.recruitment.entity.ResumeDetailInfo;
import com.taltevan.recruitment.event.ResumeRefreshEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.util.DateUtils;
import com.taltevan.recruitment.widget.popup.BottomListPopupWindow;
import com.taltevan.recruitment.widget.popup.SelectRelationPopupWindow;
import com.taltevan.recruitment.widget.popup.SelectTwoPopupWindow;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.RoundImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: (修改个人信息界面)
 */
public class EditPersonalInfoActivity extends BaseActivity {

    @BindView(R2.id.edit_personal_back)
    TextView mTopBackTv;
    @BindView(R2.id.edit_personal_title)
    TextView mTopTitleTv;
    @BindView(R2.id.edit_personal_scrollView)
    ScrollView mScrollView;

    @BindView(R2.id.edit_personal_head_img)
    RoundImageView mHeadImage;
    @BindView(R2.id.edit_personal_name_edit)
    EditText mNameEdit;
    @BindView(R2.id.edit_personal_sex_edit)
    TextView mSexTv;
    @BindView(R2.id.edit_personal_birthday_edit)
    TextView mBirthdayTv;
    @BindView(R2.id.edit_personal_address_edit)
    TextView mAddressEdit;
    @BindView(R2.id.edit_personal_phone_edit)
    EditText mPhoneEdit;
    @BindView(R2.id.edit_personal_mail_edit)
    EditText mMailEdit;
    @BindView(R2.id.edit_personal_save)
    TextView mSaveBtn;

    /**
     * Taken from the "resumeID" extra, or 0 when the extra is absent, and sent to updateResume to
     * say which resume is updated.
     */
    private int resumeID;
    /**
     * Working copy that the popups and the avatar upload write into. updateData reads sex,
     * birthday, region and avatar path from it, but reads name, phone and email from the text
     * fields.
     */
    ResumeDetailInfo detailInfo;
    /**
     * Request code 16, passed to the picker in selectPhoto. onActivityResult ignores any result
     * that carries a different code.
     */
    private final int REQUEST_CODE = 0X10;
    private boolean isEmptyData = false;


    @Override
    protected int getResViewId() {
        return R.layout.activity_edit_personal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.base_white, null));
        initListener();
        // resumeID is read before detailInfo, and detailInfo may be null if the caller sent no
        // "resumeDetail" extra.
        resumeID = getIntent().getIntExtra("resumeID", 0);
        detailInfo = (ResumeDetailInfo) getIntent().getSerializableExtra("resumeDetail");

        if (detailInfo != null) {
            mNameEdit.setText(detailInfo.getUserName());
            String birthdayStr = detailInfo.getBirthday();
            // Only year and month are shown. For example, "1993-04-01 00:00:00" splits into
            // "1993", "04" and "01 00:00:00", and the field shows "1993-04".
            String[] birthdayArray = birthdayStr.split("-");
            mBirthdayTv.setText(birthdayArray[0] + "-" + birthdayArray[1]);
            mSexTv.setText(detailInfo.getSexStr());
            // Province and city are joined by one space. The address click handler relies on this
            // format when it splits the text back apart.
            mAddressEdit.setText(detailInfo.getProvinceName() + " " + detailInfo.getCityName());
            mPhoneEdit.setText(detailInfo.getPhone());
            mMailEdit.setText(detailInfo.getEmail());
            if (!StringUtils.isEmpty(detailInfo.getUserUrl())) {
                // The stored avatar path is relative, so it is prefixed with a fixed image host.
                // When the path is empty, no image is loaded.
                GlideUtils.loadCircleImage(mContext, "http://s1.images.example/" + detailInfo.getUserUrl(), mHeadImage);
            }
        } else {
            isEmptyData = true;
            // Gives the popup setters an object to write to when no resume was passed in.
            detailInfo = new ResumeDetailInfo();
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mTopBackTv.setOnClickListener(v -> finish());
        //选择头像
        mHeadImage.setOnClickListener(view -> {
            // The keyboard is hidden first so it does not cover the bottom popup.
            hideSoftKeyboard();

            List<String> selectPhotoData = Arrays.asList("拍照", "从相册中选择");
            BottomListPopupWindow popup = new BottomListPopupWindow(mContext, "", selectPhotoData, true);
            // Position 0 opens the picker with camera allowed (type 2), and position 1 opens it
            // for the album only (type 1).
            popup.setOnSelectListener(position -> {
                switch (position) {
                    case 0://拍照
                        selectPhoto(2);
                        break;
                    case 1://从相册中选择
                        selectPhoto(1);
                        break;
                }
            });
            new XPopup.Builder(mContext).asCustom(popup).show();
        });

        //选择性别
        mSexTv.setOnClickListener((View.OnClickListener) v -> {
            hideSoftKeyboard();
            BottomListPopupWindow sexPopupWindow = new BottomListPopupWindow(mContext,
                    "", Arrays.asList("男", "女"), false);
            sexPopupWindow.setOnSelectListener(position -> {
                // The list index (0 or 1) is stored directly as the sex value. The label is then
                // read back through getSexStr, so the text always reflects what was stored.
                detailInfo.setSex(position);
                mSexTv.setText(detailInfo.getSexStr());
            });
            new XPopup.Builder(mContext).asCustom(sexPopupWindow).show();
        });

        //选择出生日期
        mBirthdayTv.setOnClickListener((View.OnClickListener) v -> {
            hideSoftKeyboard();
            // Years come from DateUtils.createYears(18) and months from createMonths, shown as two
            // linked columns.
            SelectTwoPopupWindow birthdayPopup = new SelectTwoPopupWindow(mContext, "出生年月", DateUtils.createYears(18), DateUtils.createMonths());
            // While the field still shows the placeholder or is empty, the picker starts at
            // 1993-01. Otherwise it starts at the year and month currently shown.
            if (mBirthdayTv.getText().toString().equals("请选择你的出生日期") || mBirthdayTv.getText().toString().equals("")) {
                birthdayPopup.setCurrentText("1993", "01");
            } else {
                String birthday = mBirthdayTv.getText().toString().trim();
                String[] birthdayArray = birthday.split("-");
                birthdayPopup.setCurrentText(birthdayArray[0], birthdayArray[1]);
            }

            birthdayPopup.setOnSelectedListener((date1, Position1, date2, Position2) -> {
                // Adds a fixed first day and midnight time, so choosing 1993 and 04 stores
                // "1993-04-01 00:00:00" while the field shows "1993-04".
                detailInfo.setBirthday(date1 + "-" + date2 + "-" + "01 00:00:00");
                mBirthdayTv.setText(date1 + "-" + date2);
            });
            new XPopup.Builder(mContext).asCustom(birthdayPopup).show();
        });

        //所在区域
        mAddressEdit.setOnClickListener((View.OnClickListener) v -> {
            hideSoftKeyboard();
            SelectRelationPopupWindow addressPopup = new SelectRelationPopupWindow(mContext,
                    "所在地区", null);

            if (!TextUtils.isEmpty(mAddressEdit.getText().toString().trim()) && !"请选择你的所在地区".equals(mAddressEdit.getText())) {
                String address = mAddressEdit.getText().toString().trim();
                // Splits on runs of whitespace to recover the province and city names that were
                // joined with a space.
                String[] addressStr = address.split("\\s+");
                addressPopup.setCurrentCity(addressStr[0], addressStr[1]);
            }

            addressPopup.setOnSelectedListener((provinceBean, cityBean) -> {
                // Both IDs and names are kept because updateData sends provinceId, provinceName,
                // cityId and cityName.
                detailInfo.setProvinceId(provinceBean.getId());
                detailInfo.setProvinceName(provinceBean.getAreaName());
                detailInfo.setCityId(cityBean.getId());
                detailInfo.setCityName(cityBean.getAreaName());
                mAddressEdit.setText(provinceBean.getAreaName() + " " + cityBean.getAreaName());
            });
            new XPopup.Builder(mContext).asCustom(addressPopup).show();
        });

        //保存
        mSaveBtn.setOnClickListener((View.OnClickListener) view -> {

            hideSoftKeyboard();
            updateData();
        });
        mScrollView.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            // Returns false so the touch is not consumed and the ScrollView still scrolls; the
            // touch only closes the keyboard.
            return false;
        });
    }

    /**
     * "userName":"张三",                          required		String		真实姓名
     * "sex": "1",                                required		int			性别
     * "birthday": "1993-04-01 00:00:00",         required		String		生日
     * "provinceId": "7",                         required		Int			省id
     * "provinceName": "重庆市",                       required		String     	省名称
     * "cityId": "25",                            required		Int		   	市id
     * "cityName": "綦江县",                           required		String		市名称
     * "phone": "13800000000",                    required		String		手机
     * "email": "user@example.com",               required		String		邮箱
     * "userUrl": "/Uploads/photo/xxx.png",       required		String     	照片路径
     */
    private void updateData() {
        // Checks run in a fixed order, and the first one that fails shows a toast and stops the
        // save. Failed text fields also get focus. Emptiness is checked for every field before the
        // email and phone formats are checked.
        if (StringUtils.isEmpty(mNameEdit.getText().toString())) {
            ToastUtils.showShort("请输入您的真实姓名");
            mNameEdit.requestFocus();
            return;
        }
        // A sex value of -1 from getRealSexNumber means none has been chosen.
        if (detailInfo.getRealSexNumber() == -1) {
            ToastUtils.showShort("请选择您的性别");
            return;
        }
        if (StringUtils.isEmpty(detailInfo.getBirthday())) {
            ToastUtils.showShort("请选择您的出生年月");
            return;
        }
        if (StringUtils.isEmpty(detailInfo.getProvinceName())) {
            ToastUtils.showShort("请选择您所在的地区");
            return;
        }
        if (StringUtils.isEmpty(mPhoneEdit.getText().toString())) {
            ToastUtils.showShort("请输入您的联系方式");
            mPhoneEdit.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(mMailEdit.getText().toString())) {
            ToastUtils.showShort("请输入您的邮箱地址");
            mMailEdit.requestFocus();
            return;
        }
        if (!StringUtils.isEmail(mMailEdit.getText().toString())) {
            ToastUtils.showShort("请输入正确的邮箱地址");
            mMailEdit.requestFocus();
            return;
        }
        if (!StringUtils.isMobile(mPhoneEdit.getText().toString())) {
            ToastUtils.showShort("请输入正确的联系方式");
            mPhoneEdit.requestFocus();
            return;
        }
        // The avatar path is set only from the incoming resume or after a successful upload. This
        // check therefore blocks saving while no upload has finished.
        if (StringUtils.isEmpty(detailInfo.getUserUrl())) {
            ToastUtils.showShort("请上传您的个人头像");
            return;
        }
        // Every value is sent as a string. Numeric fields are turned into strings by adding "".
        Map<String, String> localData = new HashMap<>();
        localData.put("userName", mNameEdit.getText().toString());
        localData.put("sex", detailInfo.getSex() + "");
        localData.put("birthday", detailInfo.getBirthday());
        localData.put("provinceId", detailInfo.getProvinceId() + "");
        localData.put("provinceName", detailInfo.getProvinceName());
        localData.put("cityId", detailInfo.getCityId() + "");
        localData.put("cityName", detailInfo.getCityName());
        localData.put("phone", mPhoneEdit.getText().toString());
        localData.put("email", mMailEdit.getText().toString() + "");
        if (!StringUtils.isEmpty(detailInfo.getUserUrl())) {
            localData.put("userUrl", detailInfo.getUserUrl());
        }
        // The first argument is a fixed 1, followed by the job user ID constant and resumeID.
        // handleResult passes success or failure to the two callbacks.
        CommonSubscriber<String> subscriber = HttpManager.getRecruitmentApi()
                .updateResume(1, RecruitmentConstant.JOB_USER_ID, resumeID, localData)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String msg, int code, boolean isSuccess) {
                        // mSaveBtn becomes null once the view bindings are cleared. This check
                        // skips the UI work if the response arrives after the screen is gone.
                        if (mSaveBtn != null) {
                            ToastUtils.showShort("保存失败" + msg);
                        }
                    }

                    @Override
                    protected void onSuccess(@NonNull String data) {
                        if (mSaveBtn != null) {
                            ToastUtils.showShort("保存成功");
                            // The refresh event is posted before finish, so listeners can reload
                            // the resume with the saved values.
                            EventBus.getDefault().post(new ResumeRefreshEvent(true));
                            finish();
                        }
                    }
                });
    }


    /**
     * Opens the picker for one image, with compression on. type is passed straight to start: 1
     * opens the album only, and 2 also allows the camera.
     */
    final void selectPhoto(int type) {
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 设置主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(1)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(true)// 是否开启预览
                .enableCamera(true)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(0)//多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .videoFilterTime(0)//显示多少秒以内的视频
                .mediaFilterSize(10000)//显示多少kb以内的图片或视频
                .start(EditPersonalInfoActivity.this,type, REQUEST_CODE); //1只从相册中选择，2也可以拍照
    }


    /**
     * 图片上传处理
     *
     * @param urlString 本地图片路径
     */
    private void dealImageUpload(String urlString) {
        // An empty path is ignored, and the save button stays unchanged.
        if (StringUtils.isEmpty(urlString)) {
            return;
        }
        // The save button is disabled until the upload ends, so a save cannot start while the
        // avatar path is still being set.
        mSaveBtn.setText("图片上传中...");
        mSaveBtn.setEnabled(false);
        File file = new File(urlString);
        // The file is sent as one multipart field named "myFile", using its own file name and the
        // image/png type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("myFile", file.getName(), requestFile);
        CommonSubscriber subscriber = HttpManager.getMainAppApi()
                .uploadSingleImage(part)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ImageUploadBean>() {

                    @Override
                    protected void onFail(String msg, int code, boolean isSuccess) {
                        if (mSaveBtn != null) {
                            // The button is restored on failure as well, so the user can retry or
                            // save. On failure detailInfo keeps its earlier avatar path.
                            mSaveBtn.setText("保存");
                            mSaveBtn.setEnabled(true);
                            ToastUtils.showShort("图片上传失败：" + msg);
                        }
                    }

                    @Override
                    protected void onSuccess(@NonNull ImageUploadBean data) {
                        if (mSaveBtn != null) {
                            mSaveBtn.setText("保存");
                            mSaveBtn.setEnabled(true);
                            // The returned path is stored without a host, in the same relative
                            // form that initData prefixes and updateData sends.
                            detailInfo.setUserUrl(data.getPicNoLinkUrl());
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying this screen's request code are handled. Cancelled picks
        // leave everything unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                List<MediaEntity> selectList = Phoenix.result(data);
                // Only the first entity is used, since the picker allows at most one.
                if (selectList.isEmpty()) return;
                MediaEntity media = Objects.requireNonNull(selectList).get(0);
                switch (MimeType.getFileType(media.getMimeType())) {
                    case 1: // 图片
                        // The compressed file is used when one exists, otherwise the original
                        // local file. In both cases the image is previewed at once and then
                        // uploaded.
                        if (media.isCompressed()) {
                            String compressUrl = media.getCompressPath();
                            GlideUtils.loadImage(mContext, compressUrl, mHeadImage);
                            dealImageUpload(compressUrl);
                        } else {
                            String compressUrl = media.getLocalPath();
                            GlideUtils.loadImage(mContext, compressUrl, mHeadImage);
                            dealImageUpload(compressUrl);
                        }
                        break;
                }
            }
        }
    }

}
