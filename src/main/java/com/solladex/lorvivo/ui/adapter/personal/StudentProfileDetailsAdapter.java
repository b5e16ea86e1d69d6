/*
 * Shows a student's payment records as list rows, with each record's category, date, amount and
 * payment method. The record's state picks the receipt button's look. States 1 and 3 give an
 * enabled "view receipt" button, and every other state gives a disabled "under review" label.
 * Tapping the enabled button turns the record's semicolon-separated image paths into full
 * addresses and opens them in the zoom viewer.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.personal.UserRegistrationPaymentInfo;
import com.solladex.lorvivo.ui.activity.home.ZoomImageActivity;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 学生缴费详情
 */
public class StudentProfileDetailsAdapter extends BaseRecycleNewAdapter<UserRegistrationPaymentInfo.StudentSchoolListBean.FinPaymentRecordVOListBean> {

	public StudentProfileDetailsAdapter(int layoutResId, List<UserRegistrationPaymentInfo.StudentSchoolListBean.FinPaymentRecordVOListBean> data) {
		super(layoutResId, data);
	}

	/**
	 * Binds one record. The adapter's base class calls this for each visible row.
	 */
	@Override
	protected void convert(BaseViewHolder helper, UserRegistrationPaymentInfo.StudentSchoolListBean.FinPaymentRecordVOListBean item) {
		helper.setText(R.id.item_tv_pay_title,"缴费类别："+item.getPayType());
		String time = item.getTime();
		if (!StringUtils.isEmpty(time)){
			// Only the text before the first space is shown, so "day time" shows as "day". A value
			// with no space is shown whole. When the time is empty, this row's time text is not
			// set at all.
			int space = time.indexOf(" ");
			helper.setText(R.id.item_tv_pay_time,space < 0 ? time : time.substring(0,space));
		}
		helper.setText(R.id.item_tv_pay_num,item.getPayMoney());
		helper.setText(R.id.item_tv_pay_type,StringUtils.isEmpty(item.getPayment())?"其他":item.getPayment());
		TextView textView = helper.getView(R.id.item_tv_electronic_receipt);
		// Both branches set the text, colour, background and enabled flag, so a recycled row never
		// keeps the previous record's look.
		switch (item.getState()){
			case 1:
			case 3:
				textView.setText("查看电子收据");
				textView.setTextColor(mContext.getResources().getColor(R.color.base_color));
				textView.setBackgroundResource(R.drawable.shape_green_stoke_round);
				textView.setEnabled(true);
				break;
			case 0:
			case 2:
			default:
				textView.setText("费用审核中");
				textView.setTextColor(mContext.getResources().getColor(R.color.color_99));
				textView.setBackgroundResource(R.drawable.shape_gray_stoke_round);
				textView.setEnabled(false);
				break;
		}
		// The listener is attached in every state, but Android does not deliver clicks to a
		// disabled view, so in practice only states 1 and 3 reach it.
		helper.getView(R.id.item_tv_electronic_receipt).setOnClickListener(v -> {
			if (StringUtils.isEmpty(item.getImagesUrl())) {
				ToastUtils.showShort("暂无电子发票");
				return;
			}
			// A value such as "a.jpg;b.jpg" gives two entries, and each gets the same fixed server
			// prefix.
			String[] paths = item.getImagesUrl().split(";");
			ArrayList<String> imageData = new ArrayList<>(Arrays.asList(paths));
			for (int j = 0; j < imageData.size(); j++) {
				imageData.set(j, "http://yun.eduapp.example/yunmanager/" + imageData.get(j));
			}
			// The viewer opens at the first image. The cast after startActivity needs mContext to
			// be an Activity for the fade transition.
			Intent intent = new Intent(mContext, ZoomImageActivity.class);
			intent.putExtra("currentPostion", 0);
			intent.putStringArrayListExtra("imageData", imageData);
			mContext.startActivity(intent);
			((Activity) mContext).overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
		});
	}
}
