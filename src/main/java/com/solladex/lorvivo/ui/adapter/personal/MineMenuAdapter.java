/*
 * Binds each entry of the personal-page menu (an icon and label from MineMenuBean) and routes a
 * tap on the row to a screen, popup or mini-program chosen by matching the label text. convert
 * adds badges that also depend on the label and on a stored preference, then attaches a click
 * listener that passes the label to goActivity. Most destinations first require
 * CommonUtils.isLogin to pass, and some also check question-bank VIP status through
 * MyUtils.isBuyQuestionVip. setSignCkInfoAndTkVipTime must run before a 会员权益 tap if the VIP end
 * time is to be forwarded.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.personal.MineMenuBean;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.xb.ServiceHallAct;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbShopAct;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalIntelligenteActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalSettingActivity;
import com.solladex.lorvivo.ui.activity.personal.StudentProfileAct;
import com.solladex.lorvivo.ui.activity.question.QuestionRankinglistAct;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.dialog.InviteFriendPop;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.ToastUtils;

import java.util.List;

public class MineMenuAdapter extends BaseRecycleNewAdapter<MineMenuBean> {

    /**
     * Host activity used to launch screens, anchor popups and pass to the login check; the
     * settings screen needs it to be an Activity because it is started for a result.
     */
    private Activity mActivity;
    private boolean isSignCk;
    /**
     * VIP end time supplied by setSignCkInfoAndTkVipTime and forwarded as the vipTime extra when
     * 会员权益 is tapped; it stays null until that setter runs.
     */
    private String tikuVipEndTime;

    public MineMenuAdapter(Activity activity,int layoutResId, List<MineMenuBean> data) {
        super(layoutResId, data);
        mActivity=activity;
    }

    /**
     * Both values are only read when a row is tapped, so already bound rows pick them up without
     * being rebound.
     */
    public void setSignCkInfoAndTkVipTime(boolean isSignCk, String tikuVipEndTime) {
        this.isSignCk = isSignCk;
        this.tikuVipEndTime = tikuVipEndTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuBean item) {
        LinearLayout llView = helper.getView(R.id.item_ll_view);
        ImageView imgMenu = helper.getView(R.id.item_img_menu);
        TextView tvMenu = helper.getView(R.id.item_tv_menu);
        ImageView tvRedText = helper.getView(R.id.item_tv_red_text);
        ImageView tvRedDot = helper.getView(R.id.item_tv_red_dot);
        ImageView tvRedVip = helper.getView(R.id.item_tv_red_vip);
        //设置菜单数据
        imgMenu.setImageResource(item.getImg());
        tvMenu.setText(item.getText());
        // Row views are recycled, so the text badge is hidden first and only the labels below turn
        // it back on; a row never keeps this badge from a previous item.
        tvRedText.setVisibility(View.GONE);
        // Labels are matched by exact text, so item.getText() must be non-null and equal these
        // strings exactly; 学员档案 and 通关资料 share the VIP badge, while 兑换课程 gets a different
        // drawable.
        if (item.getText().equals("学员档案")) {
            tvRedText.setVisibility(View.VISIBLE);
            Glide.with(mContext).
                    load(R.drawable.ic_mine_vip_red_lable).into(tvRedText);
        }
        if (item.getText().equals("通关资料")) {
            tvRedText.setVisibility(View.VISIBLE);
            Glide.with(mContext).
                    load(R.drawable.ic_mine_vip_red_lable).into(tvRedText);
        }
        if (item.getText().equals("兑换课程")) {
            tvRedText.setVisibility(View.VISIBLE);
            Glide.with(mContext).
                    load(R.drawable.ic_mine_good_red_lable).into(tvRedText);
        }

        // 学习报告 uses its own VIP marker view instead of the shared text badge.
        if (item.getText().equals("学习报告")) {
            tvRedVip.setVisibility(View.VISIBLE);
        }
        if (item.getText().equals("我的简历")) {
            // resumePerfect reads as 0 when it was never stored, so the animated APNG prompt from
            // R.mipmap.perfect_resume shows until a non-zero value is saved under that key.
            if (SPUtils.getInstance().getInt("resumePerfect", 0) == 0) {
                tvRedText.setVisibility(View.VISIBLE);
                Glide.with(mContext).
                        load(new APNGDrawable(new ResourceStreamLoader( mContext, R.mipmap.perfect_resume))).into(tvRedText);
            } else {
                tvRedText.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind and captures this item, so a recycled row always
        // routes by its current label.
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(item.getText(),v);
            }
        });
    }

    /**
     * Dispatches a tap by label. Labels with no case match nothing and do nothing. Cases guarded
     * by CommonUtils.isLogin go no further here when it returns false. The view v is only used to
     * anchor the 合作咨询 popup.
     */
    private void goActivity(String item, View v) {

        switch (item) {
            //通关资料
            case "通关资料":
                if (CommonUtils.isLogin(mActivity)) {
                    // VIP holders open the materials page directly. Others get a confirm dialog
                    // whose confirm action opens a different page. Cancelling has a null listener,
                    // so it only closes the dialog.
                    if (MyUtils.isBuyQuestionVip()) {
                        mActivity.startActivity(new Intent(mActivity, CommonX5WebActivity.class)
                                .putExtra("Url", "https://tiku.example/crgkmanager/crgk_file/list.html?pageId=ODI=")
                                .putExtra("Title", "通关资料"));
                    } else {
                        new XPopup.Builder(mContext).asConfirm(
                                "温馨提示",
                                "您未开通VIP，是否开通？",
                                () -> {
                                    UmengStatisticsUtils.pushClickEvent("MINE_SERVICE_MENU_MATERIAL");
                                    // The URL is the process_condition_url string with the
                                    // selected city id appended, read from SharedPreferences under
                                    // selectedcityId, so the page follows the chosen city.
                                    mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                                            .putExtra(
                                                    "Url",
                                                    mContext.getString(R.string.process_condition_url) +
                                                            SharedPreferencesUtil.getCityID(mContext, "selectedcityId")
                                            )
                                            .putExtra("Title",
                                                    mContext.getString(R.string.index_course_process_condition_title)
                                            )
                                            .putExtra("ShareCon",
                                                    mContext.getString(R.string.index_share_content)
                                            )
                                            .putExtra("ShareTle",
                                                    mContext.getString(R.string.index_course_process_condition_title)
                                            )
                                    );
                                },
                                null).show();

                    }
                }
                break;
            case "考生交流群": {
                UmengStatisticsUtils.pushClickEvent("MINE_SERVICE_MENU_GROUP");
                // Opens the mini-program page named by a string resource through
                // StaticUtils.startForApple; this case and the next need no login.
                StaticUtils.startForApple(mActivity, mActivity.getString(R.string.start_applets_add_group_index));
                break;
            }
            // 成考公众号
            case "成考公众号": {
                // Logs the same event key as 考生交流群 but opens the page from a different string
                // resource.
                UmengStatisticsUtils.pushClickEvent("MINE_SERVICE_MENU_GROUP");
                StaticUtils.startForApple(mActivity, mActivity.getString(R.string.start_applets_add_group_index_gzh));
                break;
            }
            case "会员权益":
                if (CommonUtils.isLogin(mActivity)) {
                    UmengStatisticsUtils.pushClickEvent("MINE_SERVICE_MENU_VIP");
                    // tikuVipEndTime is passed as it stands, null if the setter has not run.
                    mContext.startActivity(new Intent(mContext, VipExplanationActivity.class).putExtra("vipTime", tikuVipEndTime));
                }

                break;
            case "学员档案":
                if (CommonUtils.isLogin(mActivity)) {
                    UmengStatisticsUtils.pushClickEvent("MINE_SERVICE_MENU_STUDENT");
                    mActivity.startActivity(new Intent(mContext, StudentProfileAct.class));
                }
                break;
            case "我的学币":
                if (CommonUtils.isLogin(mActivity)) {
                    UmengStatisticsUtils.pushClickEvent("MINE_SERVICE_MENU_XB");
                    mActivity.startActivity(new Intent(mActivity, XBCenterAct.class));
                }
                break;
            case "兑换课程":
                if (CommonUtils.isLogin(mActivity)) {
                    UmengStatisticsUtils.pushClickEvent("MINE_SERVICE_MENU_COURSE");
                    mActivity.startActivity(new Intent(mContext, XbShopAct.class));
                }

                break;
            // Needs no login; it shows InviteFriendPop through XPopup.
            case "邀请好友":
                UmengStatisticsUtils.pushClickEvent("MINE_UTIL_MENU_FRIEND");
                new XPopup.Builder(mContext).
                        asCustom(new InviteFriendPop(mContext)).
                        show();
                break;
            case "学习报告":
                if (CommonUtils.isLogin(mActivity)) {
                    // getDeftCourse is read twice, once as the whole course extra and once for its
                    // id under SubId, so it must return a non-null course here.
                    if (MyUtils.isBuyQuestionVip()) {
                        UmengStatisticsUtils.pushClickEvent("MINE_UTIL_MENU_REPORT");
                        mActivity.startActivity(new Intent(mActivity, PersonalIntelligenteActivity.class).
                                putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse())
                                .putExtra("SubId", ACacheUtil.getInstance().getDeftCourse().getId()));
                    } else {
                        // Non-VIP users get a toast and the VIP explanation screen, this time
                        // without the vipTime extra.
                        ToastUtils.showShort("开通成考会员后可享受学习智能分析报告！");
                        mContext.startActivity(new Intent(mContext, VipExplanationActivity.class));
                    }
                }
                break;
            case "投诉建议":
                if (CommonUtils.isLogin(mActivity)) {
                    UmengStatisticsUtils.pushClickEvent("MINE_HELP_MENU_FEEDBACK");
                    mActivity.startActivity(new Intent(mContext, FeedBackAct.class));
                }
                break;

            case "服务大厅":
                if (CommonUtils.isLogin(mActivity)) {
                    UmengStatisticsUtils.pushClickEvent("MINE_HELP_MENU_HALL");
                    mContext.startActivity(new Intent(mContext, ServiceHallAct.class));
                }
                break;
            case "学习排行":
                if (CommonUtils.isLogin(mActivity)) {
                    UmengStatisticsUtils.pushClickEvent("MINE_UTIL_MENU_RANK");
                    mActivity.startActivity(new Intent(mActivity, QuestionRankinglistAct.class).
                            putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse()));
                }
                break;
            case "合作咨询":
                UmengStatisticsUtils.pushClickEvent("MINE_HELP_MENU_COOPERATION");
                // PopGg is built with 1 and dropped down under the tapped row with the
                // main_get_teacher_wechat text; no login is required.
                new PopGg(mActivity, 1)
                        .showAsDropDown(v, mActivity.getString(R.string.main_get_teacher_wechat));
                break;
            case "复习资料":
                // Uses the same string resource as 考生交流群 but logs no event.
                StaticUtils.startForApple(mContext, mContext.getString(R.string.start_applets_add_group_index));
                break;
            // Both labels share one branch: it logs MINE_SERVICE_MENU_ZXBM and opens the customer
            // service web page with xbtype 1.
            case "咨询报名":
            case "咨询客服":
                UmengStatisticsUtils.pushClickEvent("MINE_SERVICE_MENU_ZXBM");
                Intent intent = new Intent(mContext, CommonX5WebActivity.class).putExtra("xbtype", 1);
                intent.putExtra("Url", mContext.getString(R.string.customer_service));
                intent.putExtra("Title", mContext.getString(R.string.home_content_video_advisory_service));
                mContext.startActivity(intent);
                break;
            case "设置中心":
                UmengStatisticsUtils.pushClickEvent("MINE_HELP_MENU_SETTING");
                // Started for a result with request code 1, so the host activity's
                // onActivityResult receives the settings outcome under that code.
                mActivity.startActivityForResult(new Intent(mActivity, PersonalSettingActivity.class), 1);
                break;
        }
    }
}
