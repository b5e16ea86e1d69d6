/*
 * Lists the payment records the caller passes in. initData reads the list from the intent extra
 * "intent_key_object" and hands it straight to the adapter in a vertical list, with no network
 * call. The close icon finishes the screen, and the service icon opens the customer service page
 * in the web activity.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.personal.UserRegistrationPaymentInfo;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.personal.StudentProfileDetailsAdapter;

import java.util.List;

public class StudentProfileDetailsAct extends BaseActivity {
    @BindView(R.id.rv_money_details)
    RecyclerView rv_money_details;

    /**
     * Holds whatever the intent carried under the key. The cast is unchecked, so a caller must put
     * a serializable List of these record beans there.
     */
    private List<UserRegistrationPaymentInfo.StudentSchoolListBean.FinPaymentRecordVOListBean> mRecordVOListBeans;
    private StudentProfileDetailsAdapter mProfileAdapter;

    @Override
    protected int getResViewId() {
        return R.layout.act_student_profile_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRecordVOListBeans = (List<UserRegistrationPaymentInfo.StudentSchoolListBean.FinPaymentRecordVOListBean>) getIntent().getSerializableExtra("intent_key_object");
        // The adapter receives the intent's list directly, so the records shown are exactly those
        // the caller sent.
        mProfileAdapter = new StudentProfileDetailsAdapter(R.layout.item_student_profile_details, mRecordVOListBeans);
        rv_money_details.setLayoutManager(new LinearLayoutManager(mContext));
        rv_money_details.setAdapter(mProfileAdapter);
    }

    /**
     * Behaves like StudentProfileAct for close and service, including xbtype 1 on the service
     * page.
     */
    @OnClick({R.id.img_finish, R.id.img_service})
    public void onClick(View v) {
        switch (v.getId()) {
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
