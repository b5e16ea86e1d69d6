/*
 * Shows the details of one redeemable item and lets the user redeem it with xb or go off to earn
 * more. initData calls initInfo, which reads the launch extras into credit, itemId and courseId,
 * fills the views, and styles the submit card by comparing credit with the xbMoney balance.
 * onViewClicked makes the same comparison on submit. It either calls convert or opens XBCenterAct.
 * convert posts an order keyed by itemId, guarded by isConverting. On success it opens
 * XbExchangeResultAct with courseId, posts a "refresh" MessageEvent and finishes. Launching
 * through getIntent is what supplies the extras.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.xb.RecordsBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class XbCourseDetailsAct extends BaseActivity{



    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.img_course_bg)
    ImageView imgCourseBg;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_put_nums)
    TextView tvCoursePutNums;
    @BindView(R.id.tv_xb_nums_one)
    TextView tvXbNumsOne;
    @BindView(R.id.tv_xb_nums_two)
    TextView tvXbNumsTwo;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_course_details)
    TextView tvCourseDetails;
    @BindView(R.id.rb_xb_rules)
    RadioButton rbXbRules;
    @BindView(R.id.rb_xb_cheats)
    RadioButton rbXbCheats;
    @BindView(R.id.rg_xb)
    RadioGroup rgXb;
    @BindView(R.id.ll_cheats_root_view)
    LinearLayout llCheatsRootView;
    @BindView(R.id.ll_rules_root_view)
    LinearLayout llRulesRootView;
    @BindView(R.id.crad_submit)
     CardView crad_submit;
    /**
     * Set to true in initInfo; when false, a submit that passes the credit check opens XBCenterAct
     * instead of converting.
     */
    private boolean isEnoughXb = true;
    /**
     * Blocks a second convert request while one is in flight; only onFail clears it, since the
     * success path finishes the activity.
     */
    private boolean isConverting = false;


    /**
     * The user's balance as passed by the caller; it stays 0 when the extra is absent.
     */
    private int xbMoney = 0;
    private int credit = 0;
    private  int itemId;

    private int courseId;

    /**
     * The extra keys here must match the ones read in initInfo; the bean is read back with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static Intent getIntent(Context context, int xbMoney,RecordsBean recordsBean) {
        Intent intent = new Intent(context, XbCourseDetailsAct.class);
        intent.putExtra("xbMoney", xbMoney);
        intent.putExtra("RecordsBean", recordsBean);
        return intent;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_xb_course_details;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mainTopTitle.setText("兑换详情");
        this.initLightStatus();

        initInfo();
    }

    /**
     * With a null bean, credit stays 0, so any non-negative balance passes the credit check and
     * the card shows the green redeem state.
     */
    private void initInfo() {
        Intent intent = getIntent();
        if (intent!=null){

            RecordsBean recordsBean = (RecordsBean) intent.getSerializableExtra("RecordsBean");
            xbMoney = intent.getIntExtra("xbMoney",0);
            if (recordsBean!=null){
                credit = recordsBean.getCredit();
                itemId = recordsBean.getItemId();
                courseId = recordsBean.getCourseId();
                tvCourseTitle.setText(recordsBean.getName());
                tvCourseDetails.setText(recordsBean.getItemContent());
                // The redeemed count is concatenated with a fixed suffix, e.g. 12 becomes "12人已兑".
                tvCoursePutNums.setText(recordsBean.getCount()+"人已兑");
                tvXbNumsOne.setText(credit+"");
                tvXbNumsTwo.setText(credit+"");
              // The bean's cover path is appended to a fixed base address before Glide loads it
              // into imgCourseBg.
              GlideUtils.loadImage(mContext,"https://static.example/" + recordsBean.getCoverUrl(),imgCourseBg);
            }

           // Equality counts as affordable: credit 100 with xbMoney 100 gives the green redeem
           // card, while credit 100 with xbMoney 80 gives the grey earn card.
           if (credit<=xbMoney){
               crad_submit.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_34c9aa));
               tv_submit.setText("立即兑换");
               tv_submit.setTextColor(mContext.getResources().getColor(R.color.white));
           }else {
               crad_submit.setCardBackgroundColor(mContext.getResources().getColor(R.color.edu_lines_color));
               tv_submit.setText("赚学币");
               tv_submit.setTextColor(mContext.getResources().getColor(R.color.edu_fbu_message));
           }
        }
        isEnoughXb = true;

    }



    @OnClick({R.id.main_top_back, R.id.rb_xb_rules, R.id.rb_xb_cheats, R.id.tv_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.main_top_back:
                this.finish();
                break;
            // The rules and cheats buttons toggle two panels so that exactly one of them is
            // visible.
            case R.id.rb_xb_rules:
                llCheatsRootView.setVisibility(View.GONE);
                llRulesRootView.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_xb_cheats:
                llCheatsRootView.setVisibility(View.VISIBLE);
                llRulesRootView.setVisibility(View.GONE);
                break;
            // Repeats the credit check instead of reading the button label, so the outcome matches
            // the styling chosen in initInfo.
            case R.id.tv_submit:
                if (credit<=xbMoney){
                    if (isEnoughXb){

                        convert();

                    }else {
                        startActivity(new Intent(mContext, XBCenterAct.class));
                    }
                }else {
                    startActivity(new Intent(mContext, XBCenterAct.class));
                }

                break;
        }
    }

    /**
     * Sends the redeem request; the early return keeps double taps from creating duplicate orders.
     */
    private  void convert(){
        if (isConverting) {
            return;
        }
        isConverting = true;
        Map<String, String> map = new HashMap<>();
        // Both values are sent as strings under the keys userId and itemsId; the map is passed
        // through CommonEncryptionUtils before the call.
        map.put("userId", ACacheUtil.getInstance().getUserId() + "");
        map.put("itemsId", itemId + "");
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).postConvertOrderData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.<String>handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // Clearing the flag lets the user retry after an error toast.
                        isConverting = false;
                        showToast(errorMsg);
                     }

                    @Override
                    protected void onSuccess(String response) {
                        // Only courseId is forwarded; the result screen gets nothing else from
                        // this item.
                        startActivity(new Intent(mContext, XbExchangeResultAct.class)
                                .putExtra("courseId",courseId)
                        );

                        // Posted before finish, so subscribers can reload balances or lists that
                        // this redemption changed.
                        EventBus.getDefault().post(new MessageEvent("refresh",null));
                        finish();
                    }
                });
    }
}
