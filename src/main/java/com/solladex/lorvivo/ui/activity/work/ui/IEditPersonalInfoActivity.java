/*
 * Shows and edits the user's personal resume details (name, sex, birthday, region, phone, email,
 * WeChat account and avatar), then saves them through the presenter. The starting data comes
 * either from a serialized ResumeDetailInfo in the launching intent or, when the "isSingleTag"
 * extra is true, from a presenter query answered in onResumeInfoSuccess. The detailInfo field is
 * the shared working copy: the sex and birthday pickers, the city result, and the upload callback
 * write into it, and updateData reads it. The avatar goes through a menu, a permission check, the
 * media picker, onActivityResult, and an upload before onUploadSuccess stores its URL. Presenter
 * callbacks drive the loading and error states, the save button state, and closing the screen.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.CityWorkSelectActivity;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.ui.activity.work.pop.BottomListPopupWindow;
import com.solladex.lorvivo.ui.activity.work.pop.PermissionTipsPop;
import com.solladex.lorvivo.ui.activity.work.pop.SelectTwoPopupWindow;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ProvinceAndCityBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeDetailInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.http.ConstantData;
import com.taltevan.loadsir.ErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.AndroidBugsSolution;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.guoxiaoxing.phoenix.picker.rx.permission.RxPermissions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.taltevan.recruitment.util.DateUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class IEditPersonalInfoActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {

    @BindView(R.id.edit_personal_back)
    TextView                mTopBackTv;
    @BindView(R.id.edit_personal_title)
    TextView                mTopTitleTv;
    @BindView(R.id.edit_personal_save)
    RTextView               mSaveBtn;
    @BindView(R.id.edit_personal_head_img)
    CircleImageView         mHeadImage;
    @BindView(R.id.edit_personal_name_edit)
    EditText                mNameEdit;
    @BindView(R.id.edit_personal_sex_edit)
    TextView                mSexTv;
    @BindView(R.id.edit_personal_birthday_edit)
    TextView                mBirthdayTv;
    @BindView(R.id.edit_personal_address_edit)
    TextView                mAddressEdit;
    @BindView(R.id.edit_personal_phone_edit)
    EditText                mPhoneEdit;
    @BindView(R.id.edit_personal_mail_edit)
    EditText                mMailEdit;
    @BindView(R.id.edit_personal_wx_edit)
    EditText                mWxEdit;
    @BindView(R.id.edit_personal_scrollView)
    ScrollView              mScrollView;
    /**
     * Working copy of the resume being edited. It is never null after initData or
     * onResumeInfoSuccess, because both replace a missing or id-0 value with an empty instance, so
     * the listeners can write into it without checks.
     */
    ResumeDetailInfo        detailInfo;
    private LoadService     mLoadService;
    /**
     * When true the form is filled from a server query instead of the intent extra, so the loading
     * layer stays up until a presenter callback arrives.
     */
    private boolean         isSingleTag;

    /**
     * Request code for the image picker result, handled in onActivityResult.
     */
    private final int REQUEST_CODE      = 0x10;
    /**
     * Request code for the city picker result. It must differ from REQUEST_CODE so
     * onActivityResult can tell the two results apart.
     */
    private final int REQUEST_CODE_CITY = 0x11;

    /**
     * Camera and storage permissions are checked together. If any one is denied, selectPhoto asks
     * for all of them.
     */
    private static final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission
            .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getResViewId() {
        return R.layout.edit_personal_activity;
    }

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Listeners are attached before any data is loaded, so the views respond even while the
        // loading layer is shown.
        initListener();
        isSingleTag = getIntent().getBooleanExtra("isSingleTag", false);
        detailInfo = (ResumeDetailInfo) getIntent().getSerializableExtra("resumeDetail");

        // Wraps the scroll view in a load-state layer. Its reload action repeats the same query as
        // the isSingleTag path, so retrying after onResumeInfoFailure reuses the normal success
        // and failure callbacks.
        mLoadService = LoadSir.getDefault().register(mScrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.queryResumeInfo(ACacheUtil.getInstance().getUserId());
            }
        });

        if (isSingleTag) {
            mPresenter.queryResumeInfo(ACacheUtil.getInstance().getUserId());
        } else {
            // An id of 0 is treated as having no saved resume. The form then stays empty, and
            // validation in updateData forces every required field to be chosen.
            if (detailInfo == null || detailInfo.getId() == 0) {
                detailInfo = new ResumeDetailInfo();
            } else {
                mNameEdit.setText(detailInfo.getUserName());
                if (!StringUtils.isEmpty(detailInfo.getBirthday())) {
                    // A stored birthday such as "1995-07-01 00:00:00" splits into "1995", "07" and
                    // "01 00:00:00", so only "1995-07" is shown, in the same format the picker
                    // writes.
                    String[] returnStr = detailInfo.getBirthday().split("-");
                    mBirthdayTv.setText(returnStr[0] + "-" + returnStr[1]);
                } else {
                    mBirthdayTv.setText("1993-01");
                }
                mSexTv.setText(detailInfo.getSexStr());
                mAddressEdit.setText(detailInfo.getProvinceName() + " " + detailInfo.getCityName());
                mPhoneEdit.setText(detailInfo.getPhone());
                mMailEdit.setText(detailInfo.getEmail());
                mWxEdit.setText(detailInfo.getWxAccount());
                if (!StringUtils.isEmpty(detailInfo.getUserUrl())) {
                    GlideUtils.loadCircleImage(mContext, "https://upload.example/" + detailInfo.getUserUrl(), mHeadImage);
                }
            }
            // Data came from the intent, so there is no network wait and the content is shown
            // right away.
            mLoadService.showCallback(SuccessCallback.class);

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        //解决输入框弹出的时候页面内容充满屏幕
        AndroidBugsSolution.assistActivity(this, null);
        mTopBackTv.setOnClickListener(v -> {
            finish();
        });
        mHeadImage.setOnClickListener(v -> {
            IEditPersonalInfoActivity.this.hideSoftKeyboard();
            // Menu position 0 (take photo) maps to picker type 2, and position 1 (album) maps to
            // type 1, following the type convention of selectPhoto.
            List<String> list = Arrays.asList("拍照", "从相册中选择");
            BottomListPopupWindow window = new BottomListPopupWindow(mContext, "", list, true);
            window.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
                @Override
                public void onSelected(int selectPosition) {
                    switch (selectPosition) {
                        case 0://拍照
                            selectPhoto(2);
                            break;
                        case 1://从相册中选择
                            selectPhoto(1);
                            break;
                        default:
                            break;
                    }
                }
            });

            new XPopup.Builder(mContext).asCustom(window).show();
        });

        mSexTv.setOnClickListener(v -> {
            IEditPersonalInfoActivity.this.hideSoftKeyboard();
            List<String> list = Arrays.asList("男", "女");
            BottomListPopupWindow window = new BottomListPopupWindow(mContext, "", list, false);
            window.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
                @Override
                public void onSelected(int selectPosition) {
                    // The list index is stored directly as the sex value: tapping the second entry
                    // stores 1. The label is then read back through getSexStr so it matches the
                    // model.
                    detailInfo.setSex(selectPosition);
                    mSexTv.setText(detailInfo.getSexStr());
                }
            });

            new XPopup.Builder(mContext).asCustom(window).show();
        });

        mBirthdayTv.setOnClickListener(v -> {
            IEditPersonalInfoActivity.this.hideSoftKeyboard();

            SelectTwoPopupWindow window = new SelectTwoPopupWindow(mContext, "出生年月", DateUtils.createYears(18), DateUtils.createMonths());
            // The placeholder prompt or an empty label has no year and month to split, so the
            // picker starts at 1993 and 01.
            if (mBirthdayTv.getText().toString().equals("请选择你的出生日期") || mBirthdayTv.getText().toString().equals("")) {
                window.setCurrentText("1993", "01");
            } else {
                String[] returnStr = mBirthdayTv.getText().toString().trim().split("-");
                window.setCurrentText(returnStr[0], returnStr[1]);
            }
            window.setOnSelectedListener((st1, i1, st2, i2) -> {
                // The model keeps a full timestamp pinned to the first day at midnight, while the
                // label shows only year and month. Picking 1995 and 07 stores "1995-07-01
                // 00:00:00" and shows "1995-07".
                detailInfo.setBirthday(st1 + "-" + st2 + "-01 00:00:00");
                mBirthdayTv.setText(st1 + "-" + st2);
            });

            new XPopup.Builder(mContext).asCustom(window).show();
        });

        mAddressEdit.setOnClickListener(v -> {
            IEditPersonalInfoActivity.this.hideSoftKeyboard();
            Intent intent = new Intent(mContext, CityWorkSelectActivity.class);
            // The chosen region comes back in onActivityResult under REQUEST_CODE_CITY.
            startActivityForResult(intent, REQUEST_CODE_CITY);
        });
        mSaveBtn.setOnClickListener(v -> {
            IEditPersonalInfoActivity.this.hideSoftKeyboard();
            updateData();
        });

        //触摸非输入框位置返回时 需要隐藏软键盘
        mScrollView.setOnTouchListener((v, event) -> {
            IEditPersonalInfoActivity.this.hideSoftKeyboard();
            return false;
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, moving focus
     * for text fields. Phone emptiness is checked before the email checks, but phone format only
     * after the email format check.
     */
    private void updateData() {
        if (StringUtils.isEmpty(mNameEdit.getText().toString())) {
            showToast("请输入您的真实姓名");
            mNameEdit.requestFocus();
        } else if (detailInfo.getRealSexNumber() == -1) {
            showToast("请选择您的性别");
        } else if (StringUtils.isEmpty(detailInfo.getBirthday())) {
            showToast("请选择您的出生年月");
        } else if (StringUtils.isEmpty(detailInfo.getProvinceName())) {
            showToast("请选择您所在的地区");
        } else if (StringUtils.isEmpty(mPhoneEdit.getText().toString())) {
            showToast("请输入您的联系方式");
            mPhoneEdit.requestFocus();
        } else if (StringUtils.isEmpty(mMailEdit.getText().toString())) {
            showToast("请输入您的邮箱地址");
            mMailEdit.requestFocus();
        } else if (!StringUtils.isEmail(mMailEdit.getText().toString())) {
            showToast("请输入正确的邮箱地址");
            mMailEdit.requestFocus();
        } else if (!StringUtils.isMobile(mPhoneEdit.getText().toString())) {
            showToast("请输入正确的联系方式");
            mPhoneEdit.requestFocus();
        } else if (StringUtils.isEmpty(detailInfo.getUserUrl())) {
            showToast("请上传您的个人头像");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("userName", mNameEdit.getText().toString());
            // The sex, province id and city id are sent as strings, while id and source are sent
            // as Integer objects.
            map.put("sex", detailInfo.getSex() + "");
            map.put("birthday", detailInfo.getBirthday());
            map.put("provinceId", detailInfo.getProvinceId() + "");
            map.put("provinceName", detailInfo.getProvinceName());
            map.put("cityId", detailInfo.getCityId() + "");
            map.put("cityName", detailInfo.getCityName());
            map.put("phone", mPhoneEdit.getText().toString());
            map.put("email", mMailEdit.getText().toString() + "");
            map.put("wxAccount", mWxEdit.getText().toString() + "");
            if (!StringUtils.isEmpty(detailInfo.getUserUrl())) {
                map.put("userUrl", detailInfo.getUserUrl());
            }
            // The id is sent only for an existing resume, so a resume that started empty is saved
            // without one.
            if (detailInfo.getId() != 0) {
                map.put("id", detailInfo.getId());
            }
            map.put("source", 10);

            Integer userId = ACacheUtil.getInstance().getUserId();
            // The result arrives in onUpdateResumeSuccess or onUpdateResumeFailure.
            mPresenter.updateResumeInfo(1, userId, map);

        }

    }

    /**
     * @param type 1为相册选择 2为拍照
     */
    @SuppressLint("CheckResult")
    final void selectPhoto(int type) {
        // Despite its name, the flag becomes true when at least one permission is denied. The loop
        // stops at the first denied permission.
        boolean hasPermissions = false;
        for (String permission : permissions) {
            int result = ActivityCompat.checkSelfPermission(mContext, permission);
            if (result == PackageManager.PERMISSION_DENIED) {
                hasPermissions = true;
                break;
            }
        }
        if (!hasPermissions) {
            select(type);
        } else {
            // An explanation popup is shown before the system permission request. It cannot be
            // closed by touching outside or pressing back, so the user must confirm it.
            PermissionTipsPop tipsPop = new PermissionTipsPop(mContext, "1、成人高考想获取您的相机权限，为您提供拍照功能;\n" +
                    "2、成人高考想获取您的存储权限，为您提供相册功能");
            tipsPop.setOnConfimClick(new PermissionTipsPop.OnConfimClick() {
                @Override
                public void onOkClick() {
                    tipsPop.dismiss();
                    // The request emits true only if every listed permission is granted, so one
                    // denial blocks the picker.
                    new RxPermissions(IEditPersonalInfoActivity.this)
                            .request(permissions)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean success) throws Exception {
                                    if (success) {//允许权限
                                        select(type);
                                    } else {//拒绝权限
                                        showToast("请求权限被拒绝");
                                    }
                                }
                            });
                }
            });

            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(tipsPop).show();
        }


    }


    /**
     * Opens the media picker for a single image, with compression enabled. The type argument
     * chooses album (1) or camera (2), and the result returns to onActivityResult with
     * REQUEST_CODE.
     */
    private void select(int type) {
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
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
                .mediaFilterSize(10000)//多少kb以下的图片/视频会显示
                .start(this, type, REQUEST_CODE);//1为相册选择 2为拍照
    }


    private void dealImageUpload(String path) {
        // An empty path returns early, which leaves the save button enabled.
        if (StringUtils.isEmpty(path))
            return;
        // The save button is disabled while uploading, so updateData cannot run with an outdated
        // avatar URL. Both upload callbacks restore the button.
        mSaveBtn.setText("图片上传中...");
        mSaveBtn.setEnabled(false);

        mPresenter.uploadImage(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // A picker that returns with no selection leaves the current avatar unchanged.
            if (Phoenix.result(data).isEmpty()) return;
            //返回结果集中的第一项
            MediaEntity media = Objects.requireNonNull(Phoenix.result(data)).get(0);
            int type = MimeType.getFileType(media.getMimeType());
            // Only a file type of 1 is handled. Any other type returned by getFileType is ignored
            // without a message.
            if (type == 1) {
                // A compressed image must be read through getCompressPath. Either way the local
                // file is shown as a preview right away, before the upload finishes.
                if (media.isCompressed()) {
                    //不能直接使用 需要调用getCompressPath()获取压缩后的路径
                    String compressPath = media.getCompressPath();
                    GlideUtils.loadImage(mContext, compressPath, mHeadImage);
                    dealImageUpload(compressPath);
                } else {
                    String path = media.getLocalPath();
                    GlideUtils.loadImage(mContext, path, mHeadImage);
                    dealImageUpload(path);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CITY) {
            if (data != null) {
                ProvinceAndCityBean provinceItem = (ProvinceAndCityBean) data.getSerializableExtra("province");
                ProvinceAndCityBean.ListBean cityItem = (ProvinceAndCityBean.ListBean) data.getSerializableExtra("city");

                // Province and city ids and names are written to the model together, which keeps
                // the province check in updateData and the values sent on save consistent.
                detailInfo.setProvinceId(provinceItem.getId());
                detailInfo.setProvinceName(provinceItem.getAreaName());
                detailInfo.setCityId(cityItem.getId());
                detailInfo.setCityName(cityItem.getAreaName());
                mAddressEdit.setText(provinceItem.getAreaName() + " " + cityItem.getAreaName());
            }

        }
    }

    // -------------------------- 回调事件处理 start --------------------------
    @Override
    public void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
        mLoadService.showSuccess();
        // The server result replaces any data taken from the intent. As in initData, a missing or
        // id-0 resume becomes an empty instance.
        detailInfo = resumeInfoBean.getResumeDetailInfo();
        if (detailInfo == null || detailInfo.getId() == 0) {
            detailInfo = new ResumeDetailInfo();
        } else {
            mNameEdit.setText(detailInfo.getUserName());
            if (!StringUtils.isEmpty(detailInfo.getBirthday())) {
                String[] returnStr = detailInfo.getBirthday().split("-");
                // Unlike initData, a birthday with fewer than three dash-separated parts is not
                // shown, which leaves the label at its layout default.
                if (returnStr.length > 2) {
                    mBirthdayTv.setText(returnStr[0] + "-" + returnStr[1]);
                }
            } else {
                mBirthdayTv.setText("1993-01");
            }
            mSexTv.setText(detailInfo.getSexStr());
            mAddressEdit.setText(detailInfo.getProvinceName() + " " + detailInfo.getCityName());
            mPhoneEdit.setText(detailInfo.getPhone());
            mMailEdit.setText(detailInfo.getEmail());
            mWxEdit.setText(detailInfo.getWxAccount());
            if (!StringUtils.isEmpty(detailInfo.getUserUrl())) {
                GlideUtils.loadCircleImage(mContext, "https://upload.example/" + detailInfo.getUserUrl(), mHeadImage);
            }
        }
    }

    @Override
    public void onResumeInfoFailure(String error, int errorCode) {
        // Shows the error layer, whose reload action repeats the query.
        mLoadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onUploadSuccess(ImageUploadBean imageUploadBean) {
        if (mSaveBtn != null) {
            mSaveBtn.setText("保存");
            mSaveBtn.setEnabled(true);
            // The stored value is the URL without its host part. Display code puts the fixed
            // upload host in front of it when loading the avatar.
            detailInfo.setUserUrl(imageUploadBean.getPicNoLinkUrl());
        }
    }

    @Override
    public void onUploadFailure(String error, int errorCode) {
        if (mSaveBtn != null) {
            mSaveBtn.setText("保存");
            mSaveBtn.setEnabled(true);
            showToast("图片上传失败:" + error);
        }
    }

    @Override
    public void onUpdateResumeSuccess(String msg) {
        showToast("保存成功");
        // Broadcasts a refresh event so other screens that listen for "REFRESH_RESUME" can reload
        // the resume.
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));

        //更新数据
        if (ConstantData.userResumeInfo != null) {
            // Updates the shared cached resume so screens reading ConstantData see the new name
            // and avatar without a refetch. The fixed upload host prefix is removed from the URL
            // if it is present.
            ConstantData.userResumeInfo.getResumeDetailInfo().setUserName(mNameEdit.getText().toString());
            ConstantData.userResumeInfo.getResumeDetailInfo().setUserUrl(detailInfo.getUserUrl()
                    .replace("https://upload.example/", ""));
        }
        // The screen closes only on success. On failure, onUpdateResumeFailure keeps the form open
        // so the user can retry.
        finish();
    }

    @Override
    public void onUpdateResumeFailure(String error, int errorCode) {
        showToast("保存失败:" + error);
    }


    // -------------------------- 回调事件处理 end --------------------------
}
