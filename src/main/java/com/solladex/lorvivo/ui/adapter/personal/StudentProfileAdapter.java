/*
 * Binds one registration card per school entry of a student, showing payment state, school, major,
 * batch, level, province, registration date and an address shared by all cards. Each card gets its
 * own listeners. The arrow expands or collapses the detail section, the payment area opens
 * StudentProfileDetailsAct with the payment records, and the two teacher areas open the dialer.
 * Missing records or phone numbers produce a toast instead.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.personal.UserRegistrationPaymentInfo;
import com.solladex.lorvivo.ui.activity.personal.StudentProfileDetailsAct;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class StudentProfileAdapter extends BaseRecycleNewAdapter<UserRegistrationPaymentInfo.StudentSchoolListBean> {

    /**
     * One address for every card, set by setAddress. convert reads it at bind time, so cards
     * already bound keep the old value until they are rebound. It starts empty rather than null.
     */
    private String mAddress="";
    public StudentProfileAdapter(int layoutResId, List<UserRegistrationPaymentInfo.StudentSchoolListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRegistrationPaymentInfo.StudentSchoolListBean item) {
        helper.setText(R.id.item_tv_course_titlle,item.getTitle()+"报名信息");
        LinearLayout mLLApplyInfo = helper.getView(R.id.item_ll_apply_info);
        ImageView mImgArrow = helper.getView(R.id.item_img_arrow);
        mImgArrow.setOnClickListener(v -> {
            // The toggle reads the section's current visibility and keeps no per-item state; the
            // arrow switches to up when open and to down when closed.
            if (mLLApplyInfo.getVisibility()==View.VISIBLE){
                mLLApplyInfo.setVisibility(View.GONE);
                mImgArrow.setImageResource(R.drawable.ic_student_profile_down_arrow);
            }else {
                mLLApplyInfo.setVisibility(View.VISIBLE);
                mImgArrow.setImageResource(R.drawable.ic_student_profile_up_arrow);
            }

        });
        // Only payState 2 counts as paid; every other value, unknown ones included, shows as
        // unpaid.
        helper.setText(R.id.item_tv_info_status,item.getPayState()==2?"已缴费":"未缴费");
        helper.setText(R.id.item_tv_info_school,item.getSchoolName1());
        helper.setText(R.id.item_tv_info_profession,item.getMajorName1());
        helper.setText(R.id.item_tv_info_batch,item.getPeriodName());
        helper.setText(R.id.item_tv_info_address,mAddress);
        helper.setText(R.id.item_tv_info_level,item.getLevelName1());
        helper.setText(R.id.item_tv_info_province,item.getProvinceName());
        String createTime = item.getCreateTime();
        // An empty createTime skips setText entirely, so the view keeps whatever text it already
        // had.
        if (!StringUtils.isEmpty(createTime)){
            // 只显示日期部分，没有时间部分时显示原文
            int spaceIndex = createTime.indexOf(" ");
            helper.setText(R.id.item_tv_info_time,spaceIndex >= 0 ? createTime.substring(0,spaceIndex) : createTime);
        }
        // 缴费详情
        helper.getView(R.id.item_fl_payment_details).setOnClickListener(v -> {
            List<?> paymentRecordVOList = item.getFinPaymentRecordVOList();
            if (StringUtils.isListEmpty(paymentRecordVOList)){
                ToastUtils.showShort("暂无缴费信息");
                return;
            }
            // The record list is cast to Serializable for the intent extra, so the list that
            // getFinPaymentRecordVOList returns must be serializable or the cast throws.
            mContext.startActivity(
                    new Intent(mContext, StudentProfileDetailsAct.class)
                            .putExtra("intent_key_object", (Serializable) paymentRecordVOList));

        });
        helper.getView(R.id.item_fl_teacher_one).setOnClickListener(v -> {
            String teacherUserPhone = item.getTeacherUserPhone();
            if (StringUtils.isEmpty(teacherUserPhone)){
                ToastUtils.showShort("暂无教务老师电话");
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in and the user places the
            // call, so no call permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + teacherUserPhone));
            v.getContext().startActivity(callIntent);
        });
        helper.getView(R.id.item_fl_teacher_two).setOnClickListener(v -> {
            String protectUserPhone = item.getProtectUserPhone();
            if (StringUtils.isEmpty(protectUserPhone)){
                ToastUtils.showShort("暂无招生老师电话");
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + protectUserPhone));
            v.getContext().startActivity(callIntent);
        });
    }

    public void setAddress(String address) {
        mAddress = address;
    }
}
