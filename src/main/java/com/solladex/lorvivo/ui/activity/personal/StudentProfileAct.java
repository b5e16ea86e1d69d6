/*
 * Shows the signed-in user's exam registration and payment profile. initData sets up the loading
 * overlay and a list that does not scroll, then getData fetches the records for the phone number
 * of the cached account. A successful, non-empty reply passes through isDataCheck into
 * initUserData, which fills the header fields from the first record and gives its school list to
 * the adapter. A failed, null or empty reply instead shows an empty-state view whose button opens
 * the registration conditions page in a web activity. mPaymentInfo is the state shared between the
 * network callback and these two methods.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.personal.UserRegistrationPaymentInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.personal.StudentProfileAdapter;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class StudentProfileAct extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;//用户姓名
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;//用户性别
    @BindView(R.id.tv_user_idcard)
    TextView tv_user_idcard;//用户身份证
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;//用户电话
    @BindView(R.id.rv_course_list)
    RecyclerView rv_course_list;
    @BindView(R.id.load_view_all)
    LinearLayout loadView;
    @BindView(R.id.img_apply_banner)
    GifImageView imgApplyBanner;
    @BindView(R.id.img_finish)
    ImageView img_finish;
    @BindView(R.id.img_service)
    ImageView img_service;
    @BindView(R.id.img_head)
    ImageView img_head;
    /**
     * initData creates this before getData runs. getData, showCustomErrorView and initUserData all
     * use it, so initData must set it first.
     */
    private LoadingUtils loadingUtils;
    private StudentProfileAdapter mProfileAdapter;
    /**
     * Holds the last list the server returned; it stays null until a request succeeds.
     */
    private List<UserRegistrationPaymentInfo> mPaymentInfo;

    @Override
    protected int getResViewId() {
        return R.layout.act_student_profile;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        loadingUtils = new LoadingUtils(this, loadView);
        // Starts with an empty list so the RecyclerView can attach at once; initUserData later
        // swaps in the school list through setNewData.
        mProfileAdapter = new StudentProfileAdapter(R.layout.item_student_profile, new ArrayList<>());
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView never
        // scrolls its rows itself.
        rv_course_list.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_course_list.setAdapter(mProfileAdapter);

        getData();
    }


    private void getData() {
        // The overlay stays up until initUserData hides it or showCustomErrorView replaces it with
        // the error state.
        loadingUtils.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", ACacheUtil.getInstance().getAccount().getPhone());
        // dlId is always sent as the string "0".
        map.put("dlId", "0");
        // The parameter map goes through CommonEncryptionUtils before the call, and handleResult
        // is composed in before subscribing. The reply then arrives in one of the two callbacks
        // below.
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getUserRegistrationPayment(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<UserRegistrationPaymentInfo>>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        // Every failure, whether network or server, ends in the same empty-state
                        // view as an empty reply.
                        showCustomErrorView();
                    }

                    @Override
                    protected void onSuccess(List<UserRegistrationPaymentInfo> paymentInfoList) {
                        mPaymentInfo = paymentInfoList;
                        // initUserData reads element 0, so it runs only after isDataCheck has
                        // ruled out a null or empty list.
                        if (isDataCheck()) {
                            initUserData();
                        }
                    }
                });
    }

    /**
     * Returns true only for a non-null, non-empty list. Both failing cases also show the
     * empty-state view, so callers only need to branch on the result.
     */
    private boolean isDataCheck() {
        if (mPaymentInfo == null) {
            showCustomErrorView();
            return false;
        } else if (StringUtils.isListEmpty(mPaymentInfo)) {
            showCustomErrorView();
            return false;
        }
        return true;
    }

    /**
     * 自定义无数据空布局
     */
    private void showCustomErrorView() {
        // The registration banner is shown in the no-data state, and initUserData hides it again
        // once data arrives.
        if (imgApplyBanner != null)//报名横幅
            imgApplyBanner.setVisibility(View.VISIBLE);
        loadingUtils.showErrorAll("您还未报名考试", R.drawable.ic_student_profile_nodata,
                true, "现在报名");
        TextView jumpView = loadingUtils.getJumpView();
        // The button width is half the screen width, with a floor of 150 pixels. A 1080-wide
        // screen gives 540, while a 240-wide screen gives 120, which is raised to 150.
        if (jumpView != null)
            jumpView.setWidth(ScreenUtils.getScreenWidth(mContext) / 2 >= 150 ? ScreenUtils.getScreenWidth(mContext) / 2 : 150);
        loadingUtils.setJumpListenerCallBack(() -> {
            // The page URL is a string resource with the stored city id appended, read under the
            // key "selectedcityId".
            startActivity(new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("Url", getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(mContext, "selectedcityId"))
                    .putExtra("Title", getString(R.string.index_course_process_condition_title))
                    .putExtra("ShareCon", getString(R.string.index_share_content))
                    .putExtra("ShareTle", getString(R.string.index_course_process_condition_title))
            );
        });
    }

    private void initUserData() {
        // Only the first record is displayed. If the first element is null, the loading overlay is
        // left as it was.
        UserRegistrationPaymentInfo mPaymentInfo = this.mPaymentInfo.get(0);
        if (mPaymentInfo == null) return;
        imgApplyBanner.setVisibility(View.GONE);
        loadingUtils.hideLoading(true);
        tv_user_name.setText(mPaymentInfo.getStuName());//姓名

        Drawable mWoman = getDrawable(R.drawable.ic_user_sex_woman);
        // setCompoundDrawables draws a drawable inside its bounds, so each icon first gets bounds
        // of its minimum size; without them the icon would not appear.
        mWoman.setBounds(0, 0, mWoman.getMinimumWidth(), mWoman.getMinimumHeight());

        Drawable mMan = getDrawable(R.drawable.ic_user_sex_man);
        mMan.setBounds(0,0,mMan.getMinimumWidth(),mMan.getMinimumHeight());

        tv_user_sex.setText(mPaymentInfo.getSexName());//性别
        // The man icon is used only when the sex name equals "男" exactly. Any other value, null
        // included, gets the woman icon.
        tv_user_sex.setCompoundDrawables("男".equals(mPaymentInfo.getSexName()) ?mMan : mWoman,null,null,null);//状态图片

        tv_user_idcard.setText(mPaymentInfo.getIdCard());// id number
        tv_user_phone.setText(mPaymentInfo.getPhone());//user phone num
        mProfileAdapter.setAddress(mPaymentInfo.getWorkAddress());//user work address
        // setNewData replaces the adapter's rows with the record's school list, after the address
        // has already been handed over.
        mProfileAdapter.setNewData(mPaymentInfo.getStudentSchoolList());
    }

    /**
     * One handler serves three views. The banner opens the registration entrance through MyUtils,
     * the close icon finishes the activity, and the service icon opens the customer service page
     * in the web activity with xbtype 1.
     */
    @OnClick({R.id.img_apply_banner, R.id.img_finish, R.id.img_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_apply_banner:
                MyUtils.extractedRegistrationEntrance(mContext);
                break;
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_service:
                startActivity(new Intent(this, CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service))
                );
                break;
        }
    }
}
