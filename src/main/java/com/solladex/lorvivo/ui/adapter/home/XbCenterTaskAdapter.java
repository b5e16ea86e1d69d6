/*
 * Binds credit tasks to rows and turns each row's action button into a shortcut to doing the task.
 * convert fills in the icon, title, reward and description, then branches on getIsCompleted: 2
 * shows a task-specific label from showTextType and, for task ids 14 and 16, a progress display
 * from showProgress; other values show a finished state. A click passes the task id to
 * goOperating, which stores most tasks in static BaseApplication fields and opens the screen,
 * popup or login flow for that id.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.XBCenterTaskData;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalMessageActivity;
import com.solladex.lorvivo.ui.activity.search.AllAskQuestionActivity;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.dialog.InviteFriendPop;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.AppManager;
import com.taltevan.util.image.GlideUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XbCenterTaskAdapter extends BaseRecycleNewAdapter<XBCenterTaskData> {
    /**
     * Host activity, used for the Douyin authorization call and closed when task 14 is started.
     */
    private Activity activity;
    public XbCenterTaskAdapter(Activity activity, int layoutResId, List<XBCenterTaskData> data) {
        super(layoutResId, data);
        this.activity=activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, XBCenterTaskData item) {
        ProgressBar progressBar = helper.getView(R.id.mycourse_study_process);
        ImageView mImgPhoto = helper.getView(R.id.item_img_task);
        GlideUtils.loadImage(mContext, item.getCkTask().getIconUrl(), mImgPhoto);
        TextView tv_task_title = helper.getView(R.id.item_tv_task_title);
        tv_task_title.setText(item.getCkTask().getName());

        TextView tv_task_novice = helper.getView(R.id.item_tv_task_novice);
        // Type 3 shows the novice badge; INVISIBLE rather than GONE keeps its space in the row
        // either way.
        if (3 == item.getCkTask().getType()) {
            tv_task_novice.setVisibility(View.VISIBLE);
        } else {
            tv_task_novice.setVisibility(View.INVISIBLE);
        }

        TextView tv_task_message = helper.getView(R.id.item_tv_task_message);
        tv_task_message.setText(item.getCkTask().getDescription());

        TextView tv_task_xb_num = helper.getView(R.id.item_tv_task_xb_nums);
        // Credit is shown with a leading plus, e.g. credit 5 gives +5 followed by the unit suffix.
        tv_task_xb_num.setText("+" + item.getCkTask().getCredit() + "学币");

        final TextView tv_task_go_operating = helper.getView(R.id.item_tv_task_go_operating);
        // Every value other than 2 falls into the finished branch, which also hides the progress
        // bar and restores the message that showProgress may have hidden on a recycled row.
        if (2 == item.getIsCompleted()) {
            //去完成
            tv_task_go_operating.setBackgroundResource(R.drawable.bg_xb_center_task_done);
            tv_task_go_operating.setTextColor(mContext.getResources().getColor(R.color.bottom_text_color_normal));
            showTextType(tv_task_go_operating, item.getCkTask().getId());
            // Must run after the title is set above, because showProgress appends the count to the
            // title's current text; setting the plain name first keeps repeated binds from
            // stacking suffixes.
            showProgress(item.getCkTask().getId(), tv_task_message, tv_task_title, progressBar, item);
        } else {
            progressBar.setVisibility(View.GONE);
            tv_task_message.setVisibility(View.VISIBLE);
            tv_task_go_operating.setBackgroundResource(R.drawable.bg_xb_center_task_undone);
            tv_task_go_operating.setTextColor(mContext.getResources().getColor(R.color.edu_fbu_message));
            tv_task_go_operating.setText("已完成");
        }
        tv_task_go_operating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when isCompleted is 1; the listener is replaced on each bind,
                // so it always sees the bound item.
                if(1 == item.getIsCompleted()){
                    return;
                }
                goOperating(item.getCkTask().getId(), item.getCkTask().getRequried(), tv_task_go_operating);
            }
        });
    }

    /**
     * 显示完成的进度
     *
     * @param id
     * @param tv_task_message
     * @param tv_task_title
     * @param item
     */
    private void showProgress(int id, TextView tv_task_message, TextView tv_task_title, ProgressBar
            progressBar, XBCenterTaskData item) {
        // Only task 14 (max 100) and task 16 (max 3) get the progress bar; the bar is set to
        // getFinishRequried, and max is used only in the title text.
        if (14 == id || 16 == id) {
            progressBar.setVisibility(View.VISIBLE);
            tv_task_message.setVisibility(View.GONE);
            progressBar.setProgress(item.getFinishRequried());
            int max;
            if (id == 14) {
                max = 100;
            } else {
                max = 3;
            }

            // A count of zero leaves the title unchanged. Example: title Quiz, count 2, id 16
            // gives Quiz (2/3); indexOf finds the slash at 7 and the count has one digit, so the
            // span covers 6 to 7 and colours just the 2.
            if (item.getFinishRequried() > 0) {
                StringBuilder stringBuilder = new StringBuilder(tv_task_title.getText().toString());
                stringBuilder.append(" (").append(item.getFinishRequried()).append("/").append(max).append(")");
                SpannableString spannableString = new SpannableString(stringBuilder.toString());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#09C6A7")), stringBuilder.toString().indexOf("/") - String.valueOf(item.getFinishRequried()).length(), stringBuilder.toString().indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_task_title.setText(spannableString);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            tv_task_message.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示去完成
     * 8 去绑定
     * 9 去完善
     * 10 去阅读
     * 11去分享
     * 12去提问
     * 13去邀请
     * 14去做题
     * 15去回复
     * 16看视频
     * 21去完善
     *
     * @param view
     * @param id
     */
    private void showTextType(TextView view, int id) {
        // Only the ids listed above get a label; any other id leaves the text as it was.
        switch (id) {
            case 8:
                //去绑定
                view.setText("去绑定");

                break;
            case 9:
                //去完善
                view.setText("去完善");
                break;
            case 10:
                //去阅读
                view.setText("去阅读");
                break;
            case 11:
                //去分享
                view.setText("去分享");

                break;
            case 12:
                //去提问
                view.setText("去提问");

                break;
            case 13:
                //去邀请
                view.setText("去邀请");

                break;
            case 14:
                //去做题
                view.setText("去做题");
                break;
            case 15:
                //去回复
                view.setText("去回复");
                break;
            case 16:
                //看视频
                view.setText("看视频");
                break;
            case 21:
                //去完善
                view.setText("去完善");
                break;
        }
    }

    /**
     * The first parameter is the task id, not a row position. Ids 8, 9, 10, 11, 13 and 14 store
     * the tag string, requried and id in BaseApplication's static fields, while 12, 15, 16 and 17
     * only navigate or authorize and leave those fields unchanged; unknown ids do nothing.
     */
    private void goOperating(int position, int requried, TextView v) {
        switch (position) {
            case 8:
                //去绑定
                BaseApplication.XBTask="wx_bind";
                BaseApplication.XBrequried=requried;
                BaseApplication.XBTaskId=position;
                GoWeChatLogin();
                break;
            case 9:
                //去完善
                BaseApplication.XBTask="complete";
                BaseApplication.XBrequried=requried;
                BaseApplication.XBTaskId=position;
                mContext.startActivity(new Intent(mContext, PersonalMessageActivity.class));
                break;
            case 10:
                //去阅读
                BaseApplication.XBTask="read";
                BaseApplication.XBrequried=requried;
                BaseApplication.XBTaskId=position;
                mContext.startActivity(new Intent(mContext, AllSearchAct.class));

                break;
            case 11:
                //去分享
                BaseApplication.XBTask="share";
                BaseApplication.XBrequried=requried;
                BaseApplication.XBTaskId=position;
                mContext.startActivity(new Intent(mContext, AllSearchAct.class));

                break;
            case 12:
                //去提问
                mContext.startActivity(new Intent(mContext, AllAskQuestionActivity.class));

                break;
            case 13:
                //去邀请
                BaseApplication.XBTask="invite";
                BaseApplication.XBrequried=requried;
                BaseApplication.XBTaskId=position;
               new XPopup.Builder(mContext).asCustom(new InviteFriendPop(mContext)).show();


                break;
            case 14:
                //去做题
                Intent intent = new Intent(mContext, HomeMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SELECT_QUESTION_BANK", null));
                BaseApplication.XBTask="question";
                BaseApplication.XBrequried=requried;
                BaseApplication.XBTaskId=position;
                AppManager.getAppManager().finishActivity(activity);
                break;
            case 15:
                //去回复
                mContext.startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1));

                break;
            case 16:
                //看视频
                mContext.startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 2));
                break;
            case 17:
                // 抖音授权登录
                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);

                // Requests the user_info scope and names this app's entry activity as
                // callerLocalEntry for the SDK's response.
                Authorization.Request request  = new Authorization.Request();
                request.scope = "user_info";
                request.callerLocalEntry = "com.solladex.lorvivo.douyinapi.DouYinEntryActivity";
                douYinOpenApi.authorize(request);

                break;
            default:
                break;
        }

    }


    /**
     * Null until task 8 is tapped; GoWeChatLogin replaces it on every call.
     */
    private IWXAPI iwxapi;

    private final String WeChatId = "YOUR_WECHAT_APP_ID";

    /**
     * Creates and registers the WeChat API with WeChatId on each call, then sends an auth request
     * for snsapi_userinfo only when StaticUtils.isWeixinAvilible returns true; otherwise nothing
     * is sent, though task 8's BaseApplication fields are already set.
     */
    private void GoWeChatLogin() {
        iwxapi = WXAPIFactory.createWXAPI(mContext, WeChatId, true);
        iwxapi.registerApp(WeChatId);
        if (StaticUtils.isWeixinAvilible(mContext)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xkw_crgk";
            iwxapi.sendReq(req);
        }
    }
}
