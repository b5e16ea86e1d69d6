/*
 * Shows and edits the signed-in user's profile: nickname, avatar, gender, birthday, education,
 * region, and the WeChat and Douyin binding states. On start, updateUserMsg fetches the profile
 * with an encrypted request. getUserMessage then fills the views, copies the values into the
 * cached account and posts SELECT_PERSONAL_HEADER on EventBus. Each edit goes through commite,
 * which sends one changed field and refetches the profile on success. Edits come from popups, the
 * name field's done key, the city screen's SELECT_PERSONAL event or a finished avatar upload. An
 * avatar change runs in this order: permission request, Phoenix picker, onActivityResult,
 * uploadImg, then commite with the returned URL.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.DouYinAuthEvent;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.xb.TaskCompleteInfo;
import com.solladex.lorvivo.entity.personal.UploadPhotosBean;
import com.solladex.lorvivo.entity.personal.UserInfoData;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.dialog.PersonalUpdateMsgPopMenu;
import com.solladex.lorvivo.ui.dialog.TaskCompletePop;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.PermissionUtils;
import com.solladex.lorvivo.util.YearMonthDayPopupWindow;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.okhttp.OkHttp3Util;
import com.solladex.lorvivo.widget.PersonalPopupWindow;
import com.lorvivo.greendao.entity.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guoxiaoxing.phoenix.compress.picture.internal.PictureCompressor;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkResponseData;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 修改个人信息界面
 */

public class PersonalMessageActivity extends BaseActivity {

    @BindView(R.id.main_top_title)
    TextView main_top_title;//标题

    @BindView(R.id.et_personal_msg_update_name)
    EditText et_personal_msg_update_name;//修改用户名

    @BindView(R.id.iv_green_line)
    View iv_green_line;//修改用户名底部绿色横线

    @BindView(R.id.personal_msg_update_name)
    TextView personal_msg_update_name;//修改用户名

    @BindView(R.id.personal_msg_update_qq)
    TextView personal_msg_update_qq;//修改qq

    @BindView(R.id.personal_user_phone)
    CircleImageView personal_user_phone;//用户头像

    @BindView(R.id.tv_personal_sex_name)
    TextView tv_personal_sex_name;//性别名称

    /**
     * Only its left icon follows the binding state; the clickable text and background that change
     * with it are on tv_binding.
     */
    @BindView(R.id.tv_wx_bind)
    TextView tv_wx_bind;//微信绑定状态

    @BindView(R.id.tv_personal_region_name)
    TextView tv_personal_region_name;//地区名称

    @BindView(R.id.tv_personal_education_name)
    TextView tv_personal_education_name;//文凭名称

    @BindView(R.id.tv_personal_birthday_name)
    TextView tv_personal_birthday_name;//生日名称

    @BindView(R.id.tv_binding)
    TextView tv_binding;//微信绑定状态

    @BindView(R.id.iv_personal_education)
    ImageView iv_personal_education;

    /**
     * Label of the Douyin row: getUserMessage swaps only its left icon, while the clickable button
     * and its text are tv_bingding_douyin.
     */
    @BindView(R.id.tv_bind_douyin)
    TextView bind_douyin;


    @BindView(R.id.personal_douyin_bing)
    TextView tv_bingding_douyin;

    /**
     * Passed to Phoenix in selectPhoto and matched again in onActivityResult, so both places must
     * see this same value or picked images are dropped.
     */
    private int REQUEST_CODE = 10;
    /**
     * Images awaiting upload, created in initData, then cleared and refilled on each accepted
     * picker result before uploadImg reads it.
     */
    private LinkedList<MediaEntity> mPhotos;
    /**
     * Avatar URL returned by the upload server; it is written on the OkHttp callback thread and
     * then read inside runOnUiThread to load and submit it.
     */
    private String imageUrl = "";
    private String selectCity;
    /**
     * WeChat binding state from the last profile fetch: 1 means bound. Any other value, including
     * the default 0 before the first fetch returns, lets the bind button start WeChat
     * authorization.
     */
    private int wxBindState;

    /**
     * The same id is given to WXAPIFactory and to registerApp in goWeChatLogin.
     */
    private final String WeChatId = "YOUR_WECHAT_APP_ID";
    /**
     * Replaced by a newly created and registered instance on every goWeChatLogin call.
     */
    private IWXAPI iwxapi;

    @Override
    protected int getResViewId() {
        return R.layout.personal_message_activity;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        main_top_title.setText(BaseApplication.getInstance().getString(R.string.personal_user_message));


        // The fetch is asynchronous, so the views keep their layout defaults until its onSuccess
        // calls getUserMessage.
        updateUserMsg();
        initListener();

        // mPhotos is only touched after a picker result, so creating it after the fetch and the
        // listeners is still early enough.
        mPhotos = new LinkedList<>();
    }

    /**
     * Wires the nickname field and the Douyin bind button, which are not covered by the
     * ButterKnife click handler; called once from initData.
     */
    private void initListener() {

        et_personal_msg_update_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        // 按了完成以后，提交用户名
                        String updateUserName = et_personal_msg_update_name.getText().toString().trim();
                        // Submits the trimmed text as update type 2 and brings back the underline
                        // that the touch listener hid when editing started.
                        commite(2, updateUserName);
                        iv_green_line.setVisibility(View.VISIBLE);
                        break;
                }
                // Returning false leaves the IME action unconsumed, so the default handling for
                // the done key still runs after the submit.
                return false;
            }
        });

        et_personal_msg_update_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so losing focus closes the
                    // keyboard unless the user opened it explicitly.
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 2);
                }
            }
        });

        et_personal_msg_update_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        et_personal_msg_update_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Action 0 is MotionEvent.ACTION_DOWN: the cursor appears and the underline hides
                // as soon as the user touches the field; returning false lets the EditText still
                // take focus and place the cursor.
                if (event.getAction() == 0) {
                    et_personal_msg_update_name.setCursorVisible(true);
                    iv_green_line.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });


        // Starts Douyin authorization for the user_info scope, naming the entry activity that
        // receives the response; onEventDouYinAuth handles a DouYinAuthEvent carrying the outcome.
        tv_bingding_douyin.setOnClickListener(v->{
            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(PersonalMessageActivity.this);
            Authorization.Request request = new Authorization.Request();
            request.scope = "user_info";
            request.callerLocalEntry = "com.solladex.lorvivo.douyinapi.DouYinEntryActivity";
            douYinOpenApi.authorize(request);
        });
    }


    @OnClick({R.id.main_top_back, R.id.rl_header_image, R.id.personal_Update_name_re, R.id.personal_Update_qq_re
            , R.id.tv_presonal_sex, R.id.rl_personal_birthday, R.id.tv_binding, R.id.rl_personal_education, R.id.rl_personal_region})
    void Click(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();//返回
                break;

            case R.id.personal_Update_name_re://修改用户名
                // The third argument differs between the name row (0) and the QQ row (1); when the
                // popup reports a change, the whole profile is refetched rather than patching a
                // single view.
                PersonalUpdateMsgPopMenu mPersonalUpdateMsgPopMenu = new PersonalUpdateMsgPopMenu(this, null, 0);
                mPersonalUpdateMsgPopMenu.setUpdateMsg(new PersonalUpdateMsgPopMenu.updateMsgs() {
                    @Override
                    public void updateMsg() {
                        updateUserMsg();
                    }
                });
                mPersonalUpdateMsgPopMenu.showAsDropDown(findViewById(R.id.personal_parent));
                break;

            case R.id.personal_Update_qq_re://修改QQ号
                PersonalUpdateMsgPopMenu mPersonalUpdateMsgPopMenu2 = new PersonalUpdateMsgPopMenu(this, null, 1);
                mPersonalUpdateMsgPopMenu2.setUpdateMsg(new PersonalUpdateMsgPopMenu.updateMsgs() {
                    @Override
                    public void updateMsg() {
                        updateUserMsg();
                    }
                });
                mPersonalUpdateMsgPopMenu2.showAsDropDown(findViewById(R.id.personal_parent));
                break;
            case R.id.rl_header_image://头像

                // The keyboard is hidden first so it does not cover the permission dialog and
                // picker that follow.
                hideSoftKeyboard();
                getPhotoPermission();
                break;

            case R.id.tv_presonal_sex://性别
                hideSoftKeyboard();
                // Mode 1 opens the gender choices with no preselected value, unlike the education
                // popup (mode 2), which receives the current text.
                PersonalPopupWindow menuWindow = new PersonalPopupWindow(mContext, 1, null);
                //实现pop中的接口方法
                menuWindow.setOnCheckedChange(new PersonalPopupWindow.OnCheckedChange() {
                    @Override
                    public void setOnCheckedChangeDataListener(String data) {
                        tv_personal_sex_name.setText(data);
                        // The view is updated before the request is sent. "女" is sent as "0" and
                        // "男" as "1", matching getUserMessage, where 1 shows male and any other
                        // number female; any other string is shown but never submitted.
                        if ("女".equals(data)) {
                            commite(3, "0");
                        } else if ("男".equals(data)) {
                            commite(3, "1");
                        }
                    }
                });

                //显示pop
                new XPopup.Builder(mContext)
                        .asCustom(menuWindow)
                        .show();
                break;

            case R.id.rl_personal_region://地区
                hideSoftKeyboard();
                // personal_type 3 tells the city screen who called it; the choice comes back
                // through the SELECT_PERSONAL event, which MainEvent handles by reading the city
                // saved under selectedcity_personal.
                startActivity(new Intent(mContext, CitySelectActivity.class).putExtra("personal_type", 3));
                break;

            case R.id.rl_personal_birthday:

                hideSoftKeyboard();
                YearMonthDayPopupWindow yearMonthDayPopupWindow = new YearMonthDayPopupWindow(mContext);
                String birthdayData = tv_personal_birthday_name.getText().toString().trim();
                // An empty birthday preselects 1995-8-15. Otherwise the text is split on "-", e.g.
                // "2000-3-7" gives "2000", "3", "7"; text with fewer parts throws, is caught and
                // logged, and the picker keeps its own default.
                if (StringUtils.isEmpty(birthdayData)) {
                    yearMonthDayPopupWindow.setDate("1995", "8", "15");
                } else {
                    try {
                        String[] split = birthdayData.split("-");
                        yearMonthDayPopupWindow.setDate(split[0].toString(), split[1].toString(), split[2].toString());
                    } catch (Exception e) {
                        Log.d("", e.getMessage());
                    }
                }
                yearMonthDayPopupWindow.setBirthdayListener(new YearMonthDayPopupWindow.OnBirthListener() {
                    @Override
                    public void onClick(String ymd, String month, String day) {
                        // The picker returns values with unit suffixes, e.g. "2000年", "3月", "7日",
                        // which become "2000-3-7" for both the view and update type 4. If a suffix
                        // is missing, indexOf gives -1, substring throws, and the exception is
                        // swallowed, so nothing is shown or sent.
                        try {
                            StringBuffer sf = new StringBuffer();
                            sf.append(ymd.substring(0, ymd.indexOf("年")));
                            sf.append("-");
                            sf.append(month.substring(0, month.indexOf("月")));
                            sf.append("-");
                            sf.append(day.substring(0, day.indexOf("日")));
                            tv_personal_birthday_name.setText(sf.toString());
                            commite(4, sf.toString());
                        } catch (Exception ignored) {

                        }
                    }
                });

                new XPopup.Builder(mContext)
                        .asCustom(yearMonthDayPopupWindow)
                        .show();
                break;

            case R.id.rl_personal_education://学历
                hideSoftKeyboard();
                String education = tv_personal_education_name.getText().toString().trim();
                // The current education text is passed in alongside mode 2; the chosen value is
                // shown and submitted unchanged as update type 5.
                PersonalPopupWindow educationPopupWindow = new PersonalPopupWindow(mContext, 2, education);
                //实现pop中的接口方法
                educationPopupWindow.setOnCheckedChange(new PersonalPopupWindow.OnCheckedChange() {
                    @Override
                    public void setOnCheckedChangeDataListener(String data) {
                        tv_personal_education_name.setText(data);
                        commite(5, data);
                    }
                });
                //显示pop

                new XPopup.Builder(mContext)
                        .asCustom(educationPopupWindow)
                        .show();
                break;

            case R.id.tv_binding://授权微信
                // Authorization starts only when not already bound. XBTask is set to "wx_bind"
                // first, and commite clears it again once the server reports a completed task.
                if (wxBindState != 1) {
                    BaseApplication.XBTask = "wx_bind";
                    goWeChatLogin();
                }
                break;

        }
    }


    /**
     * @Description : 获取上传图片信息动态权限
     */
    private void getPhotoPermission() {
        PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, "成人高考成考想获取您的存储权限，为您提供打开相册的功能", new PermissionUtils.OnPermissionCallBack() {
            @Override
            public void onRequestSucc() {
                selectPhoto(1);
            }

            @Override
            public void onRequestFail() {
                showToast("您拒绝了存储权限，我们将无法为您提供打开相册的功能");
            }
        });
    }

    /**
     * @Description :  微信--授权登录
     */
    private void goWeChatLogin() {
        // The API is created and registered on each call, but the request is sent only when
        // StaticUtils reports WeChat as available; otherwise the tap does nothing visible. The
        // SELECT_WX_BIND event handled in MainEvent refreshes the profile and shows the reward
        // popup.
        iwxapi = WXAPIFactory.createWXAPI(this, WeChatId, true);
        iwxapi.registerApp(WeChatId);
        if (StaticUtils.isWeixinAvilible(PersonalMessageActivity.this)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xkw_crgk";
            iwxapi.sendReq(req);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Copies a fetched profile into the views and the cached account. Blank text fields are
     * skipped, so the view keeps its previous text. The nickname falls back to the WeChat nickname
     * only when getNickName is null, not when it is empty. A birthday is turned into a date string
     * for display through DateUtils.timeStamp2Date.
     */
    private void getUserMessage(UserInfoData object) {
        if (object != null) {

            et_personal_msg_update_name.setText(object.getNickName() != null ? object.getNickName() : object.getWxNickName());

            if (!StringUtils.isEmpty(object.getArea())) {//地区
                tv_personal_region_name.setText(object.getArea());
            }

            if (!StringUtils.isEmpty(object.getBirthday())) {//生日
                tv_personal_birthday_name.setText(DateUtils.timeStamp2Date(object.getBirthday()));

            }

            if (object.getGender() != null) {//性别
                // Gender 1 shows "男"; any other non-null value shows "女"; null leaves the view as
                // it was.
                if (1 == object.getGender()) {
                    tv_personal_sex_name.setText("男");
                } else {
                    tv_personal_sex_name.setText("女");
                }
            }
            if (!StringUtils.isEmpty(object.getEducation())) {//学历
                tv_personal_education_name.setText(object.getEducation());
            }

            if (!StringUtils.isEmpty(object.getWxImgUrl())) { //头像
                GlideUtils.loadImage(mContext, object.getWxImgUrl(), personal_user_phone);
            }

            wxBindState = object.getUserWeixinState();
            // State 1 selects the lit icon, the solid green background and "已绑定"; every other
            // value shows the plain icon, outlined background and "去绑定". The Douyin block below
            // follows the same rule.
            if (wxBindState == 1) {//已授权
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_personal_wx_light);
                tv_wx_bind.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_binding.setBackgroundResource(R.drawable.shape_green_round_solid);
                tv_binding.setText("已绑定");
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_personal_wx);
                tv_wx_bind.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_binding.setBackgroundResource(R.drawable.shape_green_round);
                tv_binding.setText("去绑定");
            }

            if (object.getUserDouyinState() == 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_douyin_light);
                bind_douyin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_bingding_douyin.setBackgroundResource(R.drawable.shape_green_round_solid);
                tv_bingding_douyin.setText("已绑定");
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_douyin);
                bind_douyin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_bingding_douyin.setBackgroundResource(R.drawable.shape_green_round);
                tv_bingding_douyin.setText("去绑定");
            }


        }
        // The cache update repeats the view checks, except that nickName and the WeChat state are
        // copied unconditionally, so a null nickname from the server replaces the cached one. The
        // birthday is stored raw, not as the converted date string, and the Douyin state is not
        // stored in the account.
        User account = ACacheUtil.getInstance().getAccount();
        if (!StringUtils.isEmpty(object.getWxImgUrl())) {
            account.setwxImgUrl(object.getWxImgUrl());
        }
        if (object.getGender() != null) {
            account.setGender(object.getGender());
        }
        if (!StringUtils.isEmpty(object.getBirthday())) {
            String s = DateUtils.timeStamp2Date(object.getBirthday());
            account.setBirthday(object.getBirthday());
        }
        if (!StringUtils.isEmpty(object.getEducation())) {
            account.setEducation(object.getEducation());
        }
        if (!StringUtils.isEmpty(object.getArea())) {
            account.setArea(object.getArea());
        }
        account.setNickName(object.getNickName());
        account.setUserWeixinState(object.getUserWeixinState());
        ACacheUtil.getInstance().setAccount(account);
        //通知个人中心更新
        EventBus.getDefault().post(new MessageEvent("SELECT_PERSONAL_HEADER", null));
    }


    /**
     * Requests the profile for the cached user id, with the parameter map passed through
     * CommonEncryptionUtils and the response unwrapped by CkRxSchedulerHepler.handleResult.
     * Exceptions thrown while applying the result are logged so a bad field cannot crash the
     * screen. Failures are ignored silently, and the views keep whatever they showed. Called on
     * start, after each successful commite, after popup edits and after either binding completes.
     */
    private void updateUserMsg() {

        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("userId", ACacheUtil.getInstance().getUserId() + "");
        CommonSubscriber<UserInfoData> commonSubscriber = HttpManager.getCkApi().getUserInfoData(
                CommonEncryptionUtils.getEncryptionMap(loginMap)
        ).compose(CkRxSchedulerHepler.<UserInfoData>handleResult()).subscribeWith(new CommonSubscriber<UserInfoData>() {
            @Override
            protected void onSuccess(final UserInfoData t) {
                if (null != t) {
                    try {
                        getUserMessage(t);
                    } catch (Exception e) {
                        Log.e("PersonalMessageActivity", "e" + e.getMessage());
                    }

                }
            }

            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
            }
        });

    }

    /**
     * 获取返回图片集
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE are handled here. An empty pick is ignored, and only the
        // first item's type decides whether all of them are taken.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                List<MediaEntity> medias = Phoenix.result(data);
                if (medias.isEmpty()) return;
                // The first item's MIME type is mapped to a file type, and 1 is treated as an
                // image per the comment below; a non-image first item drops the whole result.
                int fileType = MimeType.getFileType(medias.get(0).getMimeType());
                // 只处理图片
                if (fileType == 1) {
                    mPhotos.clear();
                    for (MediaEntity bean : medias) {
                        // addFirst reverses the pick order, e.g. picks A and B become [B, A]; with
                        // maxPickNumber(1) in selectPhoto there is normally a single item.
                        mPhotos.addFirst(bean);
                    }
                    Log.e("tupian", mPhotos.get(0).getLocalPath());

                    if (!StringUtils.isListEmpty(mPhotos) && mPhotos.size() > 0) {
                        uploadImg();
                    }
                }
            }
        }
    }

    /**
     * 图片选择基础类
     *
     * @param mode 选择模式
     */
    private void selectPhoto(int mode) {
        // Opens the image-only picker for one image with the camera off, passing the given mode
        // through to Phoenix and reporting back under REQUEST_CODE. Compression is enabled, and
        // uploadImg compresses the local file itself when an entity has no compress path.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)
                .fileType(MimeType.ofImage())
                .maxPickNumber(1)
                .minPickNumber(0)
                .spanCount(4)
                .enablePreview(true)
                .enableCamera(false)
                .enableAnimation(true)
                .enableCompress(true)
                .compressPictureFilterSize(0)
                .compressVideoFilterSize(2018)
                .thumbnailHeight(160)
                .thumbnailWidth(160)
                .enableClickSound(false)
                .videoFilterTime(0)
                .mediaFilterSize(10000)
                .start(PersonalMessageActivity.this, mode, REQUEST_CODE);
    }

    /**
     * 调用上传接口
     */
    private void uploadImg() {
        String api = "https://api.example/crgk//app/file/uploadPhoto";
        // Each photo is uploaded in turn: the compressed path is preferred, otherwise the original
        // is compressed into the cache directory. A compression exception shows a toast and
        // returns, so the remaining photos are not uploaded.
        for (int i = 0; i < mPhotos.size(); i++) {
            Integer integer = mPhotos.size();
            File file1 = null;
            try {
                // 先判断是否经过第三方库压缩,若是不需要,则直接传入压缩后的路径
                if (mPhotos.get(i).getCompressPath() != null) {
                    file1 = new File(mPhotos.get(i).getCompressPath());
                } else {  // 若无,则选择直接压缩传入
                    File source = new File(mPhotos.get(i).getLocalPath());
                    File file = PictureCompressor.with(mContext).savePath(mContext.getCacheDir().getAbsolutePath()).load(source).get();
                    if (file != null) {
                        String path = file.getAbsolutePath();
                        file1 = new File(path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("图片压缩失败,请重试");
                return;
            }

            // Sends the file as multipart field "myFile" with type image/png. OkHttp calls back
            // off the main thread, which is why every toast and view change below goes through
            // runOnUiThread.
            OkHttp3Util.uploadFile(api, "myFile", file1, "image/png", new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showToast("上传失败,请重试"));
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body can be read only once, so it is held in this string for parsing.
                    String responseContent = response.body().string();
                    if (responseContent == null) {
                        return;
                    }
                    UploadPhotosBean upda = new Gson().fromJson(responseContent,
                            UploadPhotosBean.class);
                    // Status 200 yields the picture link, which is loaded into the avatar and
                    // submitted as update type 1; that submission then refetches the whole
                    // profile. Any other status only shows a toast.
                    if (upda.getStatus() == 200) {
                        imageUrl = upda.getData().getPicLinkUrl();
                        runOnUiThread(() -> {
                            try {
                                GlideUtils.loadImage(mContext, imageUrl, personal_user_phone);
                                commite(1, imageUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } else {
                        runOnUiThread(() -> showToast("上传失败,请重试"));
                    }
                }
            });
        }
    }


    /**
     * @Description : EventBus接收消息--获取地址切换结果
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void MainEvent(MessageEvent event) {
        // SELECT_PERSONAL reads the city the city screen saved and submits it as update type 6,
        // doing nothing if it is empty. SELECT_WX_BIND refreshes the profile and shows the task
        // popup with the fixed credit 5, using the same argument order as in commite.
        if ("SELECT_PERSONAL".equals(event.getEventType())) {
            selectCity = SharedPreferencesUtil.getCityName(mContext, "selectedcity_personal");

            if (!StringUtils.isEmpty(selectCity)) {// 切换后的城市数据
                tv_personal_region_name.setText(selectCity);
                commite(6, selectCity);
            }
        } else if ("SELECT_WX_BIND".equals(event.getEventType())) {
            updateUserMsg();
            new XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .asCustom(new TaskCompletePop(mContext, "绑定微信", "5"))
                    .show();
        }
    }

    /**
     * @param updataType //1上传头像 2修改用户名 3修改性别  4出生年月  5学历 6 地区
     * @param data
     */
    private void commite(int updataType, String data) {
        // 1.获取文凭数据
        String education = tv_personal_education_name.getText().toString().trim();
        // 2.获取性别数据
        String sex = tv_personal_sex_name.getText().toString().trim();
        // 3.获取生日数据
        String birthday = tv_personal_birthday_name.getText().toString().trim();
        // 4.用户名
        String upDateName = et_personal_msg_update_name.getText().toString().trim();
        //5.地区
        String region = tv_personal_region_name.getText().toString().trim();


        // Each request carries the user id plus only the one field for updataType; a type outside
        // 1 to 6 sends just the user id.
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("userId", ACacheUtil.getInstance().getUserId() + "");
        switch (updataType) {
            case 1://1上传头像
                loginMap.put("wxImgUrl", data);
                break;
            case 2://2修改用户名
                loginMap.put("nickname", data);
                break;
            case 3://3修改性别
                loginMap.put("gender", data);
                break;
            case 4://4出生年月
                loginMap.put("birthday", data);
                break;
            case 5://. 5学历
                loginMap.put("education", data);
                break;
            case 6://. 6 地区
                loginMap.put("area", data);
                break;
        }
        // The callers have usually already changed the view, so a failed save, ignored in onFail,
        // leaves the new value on screen until the next refresh replaces it.
        CommonSubscriber<String> commonSubscriber = HttpManager.getCkApi().postCommiteUserInfoData(
                CommonEncryptionUtils.getEncryptionMap(loginMap)
        ).compose(CkRxSchedulerHepler.<String>handleResult()).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onSuccess(final String response) {
                try {
                    // The response may describe a completed task. When userTaskState is 1, it
                    // posts xbRefresh, shows the reward popup with the returned name and credit,
                    // and clears XBTask. A response that does not parse is ignored, and the
                    // profile is refetched either way.
                    TaskCompleteInfo wx = new Gson().fromJson(response.toString(), TaskCompleteInfo.class);
                    if (wx != null && wx.getUserTaskState() == 1) {
                        EventBus.getDefault().post(new MessageEvent("xbRefresh", null));
                        new XPopup.Builder(mContext)
                                .hasShadowBg(false)
                                .asCustom(new TaskCompletePop(mContext, wx.getName(), wx.getCredit() + ""))
                                .show();
                        BaseApplication.XBTask = "";
                    }
                } catch (Exception ignored) {
                }
                updateUserMsg();
            }

            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
            }
        });

    }

    /**
     * Carries the delayed Douyin reward popup; onDestroy clears it so the popup cannot be posted
     * after the activity is gone.
     */
    private Handler handler = new Handler();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDouYinAuth(final DouYinAuthEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                updateUserMsg();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new XPopup.Builder(PersonalMessageActivity.this)
                                .hasShadowBg(false)
                                .asCustom(new TaskCompletePop(PersonalMessageActivity.this, "绑定抖音", "20"))
                                .show();
                    }
                },1000);
            } else {
                Toast.makeText(mContext, "绑定失败,请重试...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing every pending callback before super.onDestroy drops a reward popup that is
            // still waiting on its 1000 ms delay.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

}
