/*
 * Shows the result of a finished purchase. initData reads the name, pay type, order time and shop
 * type from the launching intent's extras and fills the labels. It then posts two refresh events
 * on EventBus so that other screens reload their course lists. A shopType of 1 hides the study
 * button and switches the name caption; any other value, including the default 0 when the extra is
 * absent, shows the button. The three buttons either close the screen or start HomeMainActivity
 * after posting selection and refresh events.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;

import org.greenrobot.eventbus.EventBus;

public class PayResultSuccessAct extends BaseActivity {

    @BindView(R.id.pay_result_course_name)
    TextView pay_result_course_name;
    @BindView(R.id.pay_result_pay_type)
    TextView pay_result_pay_type;
    @BindView(R.id.pay_result_order_time)
    TextView pay_result_order_time;
    @BindView(R.id.pay_result_goto_study)
    TextView pay_result_study;
    @BindView(R.id.pay_result_course_hint)
    TextView pay_course_hint;


    /**
     * Filled from the intent extras. Each string stays null, and shopType stays 0, when its key is
     * missing.
     */
    private String kcName;
    private String payType;
    private String orderTime;
    private int shopType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
    }


    /**
     * initExtras must run before the labels are set, since it fills the fields those labels read.
     */
    private void init() {
        initCustomStatus(R.color.personal_report_analysis);
        initExtras();
        // An empty or missing value leaves the label with its layout text.
        if (!TextUtils.isEmpty(kcName)) {
            pay_result_course_name.setText(kcName);
        }
        if (!TextUtils.isEmpty(payType)) {
            pay_result_pay_type.setText(payType);
        }
        if (!TextUtils.isEmpty(orderTime)) {
            pay_result_order_time.setText(orderTime);
        }
        // Example: extras with shopType 1 hide the study button and use the first caption;
        // shopType 2, or no shopType extra (0), keeps the button visible with the second caption.
        if(shopType==1){
            pay_result_study.setVisibility(View.GONE);
            pay_course_hint.setText("商品名称");
        }else{
            pay_result_study.setVisibility(View.VISIBLE);
            pay_course_hint.setText("课程名称");
        }
        // Posted each time this screen initialises, so subscribers refresh their course data
        // whether or not the user taps a button.
        EventBus.getDefault().post(new MessageEvent("REFRESH_COURSE_MORE", null));
        EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_pay_result_success;
    }

    @OnClick({R.id.pay_result_goto_home, R.id.pay_result_goto_study, R.id.pay_result_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_result_top_back:
                finish();
                break;

            // This case differs from the study case only by the extra SELECT_TO_HOME event and by
            // posting the events before starting HomeMainActivity rather than after.
            case R.id.pay_result_goto_home:
                EventBus.getDefault().post(new MessageEvent("SELECT_TO_HOME", null));
                EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
                EventBus.getDefault().post(new MessageEvent("REFRESH_COURSE_MORE", null));
                startActivity(new Intent(this, HomeMainActivity.class));
                finish();
                break;

            case R.id.pay_result_goto_study:
                startActivity(new Intent(this, HomeMainActivity.class));
                EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
                EventBus.getDefault().post(new MessageEvent("REFRESH_COURSE_MORE", null));
                finish();
                break;
        }
    }

    /**
     * Each value is read with getSerializable and then cast, so the extras must have been put as
     * Strings and, for shopType, an Integer; any other type throws ClassCastException.
     */
    private void initExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("kcName")) {
                kcName = (String) extras.getSerializable("kcName");
            }
            if (extras.containsKey("payType")) {
                payType = (String) extras.getSerializable("payType");
            }
            if (extras.containsKey("orderTime")) {
                orderTime = (String) extras.getSerializable("orderTime");
            }if (extras.containsKey("shopType")) {
                shopType = (Integer) extras.getSerializable("shopType");
            }
        }
    }
}
