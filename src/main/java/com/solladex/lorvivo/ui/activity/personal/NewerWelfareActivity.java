/*
 * Shows a new-user welfare page whose claim button and benefit tiles are enabled according to a
 * per-account flag stored in MMKV, rechecked on every onResume. Clicked dispatches every tap.
 * Several tiles check login first and then open another screen or post an EventBus message, while
 * the claim button calls MyUtils.getUserOpenPack. The course tile queries course progress and
 * opens the matching order. The live, question-bank and matched-course paths also finish this
 * activity.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.home.HomeMyItemCourseAct;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.fragment.OpenVipFragAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbShopAct;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.LoadingDownLoadUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.User;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class NewerWelfareActivity extends BaseActivity {
    @BindView(R.id.iv_action)
    ImageView iv_action;
    @BindView(R.id.iv_welfare_one_tk)
    ImageView iv_welfare_one_tk;

    @BindView(R.id.iv_welfare_one_material)
    ImageView iv_welfare_one_material;

    @BindView(R.id.iv_welfare_two)
    ImageView iv_welfare_two;

    @BindView(R.id.iv_welfare_three)
    ImageView iv_welfare_three;

    @BindView(R.id.tv_action_text)
    TextView tv_action_text;

    @Override
    protected int getResViewId() {
        return R.layout.act_newer_welfare;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the status bar is set up here. The view state is built in onResume, so account or
        // flag changes made elsewhere are picked up whenever the page returns to the foreground.
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {
        User account = ACacheUtil.getInstance().getAccount();
        // Starts disabled; only the no-account branch and the default branch enable it again.
        iv_action.setEnabled(false);
        if (account == null) {
            iv_action.setEnabled(true);
            tv_action_text.setText("登录领福利");
        } else {
            // The flag is a string keyed by NEWER_ plus the account name. A missing key reads as
            // -1 and lands in the default branch.
            String read = MMKV.defaultMMKV().decodeString("NEWER_" + account.getAccount(), "-1");
            switch (read){
                // "0" sets the label and keeps the claim button disabled, leaving the tiles
                // untouched.
                case "0":
                    tv_action_text.setText("非新用户");
                    iv_action.setEnabled(false);
                    break;
                // "2" shows a toast, rewrites the stored flag to "1" and falls through into the
                // "1" case. On the next resume only the "1" branch runs, so the toast is not
                // repeated.
                case "2":
                    ToastUtils.showShort("您已领取新人福利大礼包");
                    MMKV.defaultMMKV().encode("NEWER_" + account.getAccount(), "1");
                case "1":
                    tv_action_text.setText("领取成功");
                    //所有的点击全部置为可点击状态
                    clickEnable(true);
                    // The tiles are enabled, but the claim button stays disabled, so it cannot be
                    // tapped again from this state.
                    iv_action.setEnabled(false);
                    break;
                default:
                    tv_action_text.setText("登录领福利");
                    iv_action.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * Applies one enabled state to all four benefit tiles; iv_action is set separately by its
     * callers.
     */
    private void clickEnable(boolean enable) {
        iv_welfare_one_tk.setEnabled(enable);
        iv_welfare_one_material.setEnabled(enable);
        iv_welfare_two.setEnabled(enable);
        iv_welfare_three.setEnabled(enable);
    }

    @OnClick({R.id.tv_back, R.id.iv_welfare_one_tk, R.id.iv_welfare_one_material, R.id.iv_welfare_two,
            R.id.iv_welfare_three, R.id.img_jump_live, R.id.iv_welfare_four_register, R.id.iv_welfare_four_group,
            R.id.iv_welfare_four_service, R.id.iv_action,
            R.id.view_jump_qr, R.id.view_jump_video, R.id.view_jump_live})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.img_jump_live:
            case R.id.view_jump_live:
                // SINGLE_TOP lets an existing top HomeMainActivity be reused. The two events are
                // posted right after it is started, and before this activity finishes.
                startActivity(new Intent(mContext, HomeMainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                EventBus.getDefault().post(new MessageEvent("EVENT_SELECT_BETTING_MATERIALS"));
                EventBus.getDefault().post(new MessageEvent("moveToCourseLive"));
                finish();
                break;
            case R.id.iv_action://领取
                if (!com.solladex.lorvivo.util.CommonUtils.isLogin(mContext)) {
                    return;
                }
                // Login is checked just above. The claim itself is delegated to
                // MyUtils.getUserOpenPack with the cached account; nothing on this page is updated
                // here.
                MyUtils.getUserOpenPack(ACacheUtil.getInstance().getAccount());
                break;
            case R.id.iv_welfare_four_service:
                startActivity(new Intent(this, CommonX5WebActivity.class).putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service)));
                break;
            case R.id.iv_welfare_four_group:
            case R.id.view_jump_qr:
                // The group tile and the QR view open the same mini-program page, taken from a
                // string resource.
                StaticUtils.startForApple(mContext, getString(R.string.start_applets_add_group_index));
                break;
            case R.id.view_jump_video:
                // The mini program is opened only when isWeixinAvilible returns true; otherwise
                // the tap does nothing.
                if (StaticUtils.isWeixinAvilible(mContext)) {
                    StaticUtils.startForApple(mContext, "pages/index/index");
                }
                break;
            // After the login check, this opens a web page whose URL is the process-condition
            // string resource with the saved selected city id appended, plus title and share
            // texts.
            case R.id.iv_welfare_four_register:
                //验证账号是否登录
                if (!com.solladex.lorvivo.util.CommonUtils.isLogin(mContext)) {
                    return;
                }
                //activity 过程考核条件
                startActivity(new Intent(mContext, CommonX5WebActivity.class)
                        .putExtra("Url", getString(R.string.process_condition_url)
                                + SharedPreferencesUtil.getCityID(mContext, "selectedcityId"))
                        .putExtra("Title", getString(R.string.index_course_process_condition_title))
                        .putExtra("ShareCon", getString(R.string.index_share_content))
                        .putExtra("ShareTle", getString(R.string.index_course_process_condition_title)));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_welfare_one_tk:
                //验证账号是否登录
                if (!com.solladex.lorvivo.util.CommonUtils.isLogin(mContext)) {
                    return;
                }
                // Posts SELECT_QUESTION_BANK and finishes, leaving the event to whichever
                // subscriber is registered.
                EventBus.getDefault().post(new MessageEvent("SELECT_QUESTION_BANK", null));
                finish();
                break;
            case R.id.iv_welfare_one_material:
                //验证账号是否登录
                if (!com.solladex.lorvivo.util.CommonUtils.isLogin(mContext)) {
                    return;
                }
                //考试资料
                startActivity(new Intent(mContext, OpenVipFragAct.class).putExtra("fromType", "material"));
                break;
            case R.id.iv_welfare_two:
                //验证账号是否登录
                if (!com.solladex.lorvivo.util.CommonUtils.isLogin(mContext)) {
                    return;
                }
                SkipCourseItemAct();
                break;
            case R.id.iv_welfare_three:
                //验证账号是否登录
                if (!com.solladex.lorvivo.util.CommonUtils.isLogin(mContext)) {
                    return;
                }
                startActivity(new Intent(mContext, XbShopAct.class));
                break;
        }
    }

    // 跳转到服务课程
    private void SkipCourseItemAct() {
        // Returns before any request when no account is cached, so the loading indicator is never
        // shown in that case.
        User account = ACacheUtil.getInstance()
                .getAccount();
        if (account == null) {
            return;
        }

        // The loading indicator is hidden in both callbacks; on success, only after the list has
        // been scanned and any screen started.
        LoadingDownLoadUtils.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId());
        CommonSubscriber<List<OrderDetial>> listCommonSubscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryCourseProgress(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<OrderDetial>>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        LoadingDownLoadUtils.hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<OrderDetial> orderDetialList) {
                        OrderDetial item = null;
                        for (OrderDetial orderDetial : orderDetialList) {
                            // Picks the first order whose item id is 425. If none matches, the
                            // loading indicator is hidden and the user stays on this page.
                            if (orderDetial.getItemsId() == 425) {
                                item = orderDetial;
                                break;
                            }
                        }
                        if (item != null) {
                            startActivity(new Intent(mContext, HomeMyItemCourseAct.class)
                                    .putExtra("OrderDetial", item));
                            // Finishes only when a matching order was found and its course screen
                            // opened.
                            finish();
                        }
                        LoadingDownLoadUtils.hideLoading();
                    }
                });
    }
}
