/*
 * Backs a flat list of the user's purchased orders (OrderDetial). Each row shows a cover image
 * loaded through Universal Image Loader, the course name, the expiry date, a renewal button when
 * expiry is near, and a progress bar with a percent label. Tapping the row or its label opens
 * HomeMyItemCourseAct for a result with request code 10. Tapping the renewal button hands the
 * order and its days left to the ClickReBuy callback. Progress bars animate up from zero only
 * until the last position has been bound once; after that they are set directly.
 */
package com.solladex.lorvivo.ui.adapter.course;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.HomeMyItemCourseAct;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.ImageLoaderOptionsUtil;
import com.solladex.lorvivo.util.otherutil.NetUtils;
import com.solladex.lorvivo.util.otherutil.TimeUtil;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyCourseListAdt extends BaseAdapter {
	private Activity mcontext;
	private LayoutInflater inflater;
	List<OrderDetial> prList;
	ImageLoader imageLoader;
	/**
	 * Time in ms of the last accepted tap, shared by every MycourseOnclick, so taps within 1000 ms
	 * of it on any row are ignored.
	 */
	long lastClick = 0;

	/**
	 * Receives renewal taps; it stays null with the two-argument constructor, and renewal taps
	 * then do nothing.
	 */
	private ClickReBuy clickReBuy;

	public interface ClickReBuy {
		/**
		 * data is the number of days left until expiry, narrowed from long to int.
		 */
		void rebuy(OrderDetial orderDetial, int data);
	}

	/**
	 * Set to true by both constructors and cleared once the last position is bound.
	 */
	private boolean isFirstLoad = true;// 是否第一次加载带进度条的item

	public MyCourseListAdt(Activity mcontext, List<OrderDetial> prMyOrder, ClickReBuy clickReBuy) {
		super();
		this.mcontext = mcontext;
		// The inflater is created only for a non-null activity, and getView relies on it to
		// inflate rows.
		if (mcontext != null) {
			this.inflater = LayoutInflater.from(mcontext);
		}

		this.prList = prMyOrder;
		this.clickReBuy = clickReBuy;
		imageLoader = ImageLoader.getInstance();
		isFirstLoad = true;
	}

	public MyCourseListAdt(Activity mcontext, List<OrderDetial> prMyOrder) {
		super();
		this.mcontext = mcontext;
		if (mcontext != null) {
			this.inflater = LayoutInflater.from(mcontext);
		}

		this.prList = prMyOrder;
		imageLoader = ImageLoader.getInstance();
		this.isFirstLoad = true;
	}

	@Override
	public int getCount() {
		// prList must be non-null: unlike the expandable adapters, there is no null check here.
		return prList.size();
	}

	@Override
	public Object getItem(int position) {
		return prList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.mycourse_item, parent, false);
			vh.mycourse_item_img = convertView.findViewById(R.id.mycourse_item_img);
			vh.mycourse_item_cname = convertView.findViewById(R.id.mycourse_item_cname);
			vh.mycourse_item_ydate = convertView.findViewById(R.id.mycourse_item_ydate);
			vh.my_course_etime = convertView.findViewById(R.id.my_course_etime);

			vh.mycourse_item_startstdyl = convertView.findViewById(R.id.mycourse_item_startstdyl);
			vh.mycourse_study_process = convertView.findViewById(R.id.mycourse_study_process);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Queries a video record for the current account with -1 and -1; if one exists, the last
		// row gets 66 dp of bottom padding instead of 8.
		ReadVideoRecordUtils recordUtils = new ReadVideoRecordUtils();
		User account = ACacheUtil.getInstance().getAccount();
		ReadVideoRecord vr = recordUtils.SelectbyVideoId(account, -1, -1);
		if (vr != null) {

			// Padding in dp: 13 on both sides, 21 on top for the first row and 8 on top otherwise,
			// 8 on the bottom. With a single row and an existing record, this last-row branch
			// wins, so that row gets 8 on top and 66 on the bottom.
			if (position == getCount() - 1) {
				convertView.setPadding(NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 8),
						NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 66));
			} else if (position == 0) {
				convertView.setPadding(NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 21),
						NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 8));
			} else {
				convertView.setPadding(NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 8),
						NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 8));
			}
		} else {
			if (position == 0) {
				convertView.setPadding(NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 21),
						NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 8));
			} else {
				convertView.setPadding(NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 8),
						NetUtils.dp2px(mcontext, 13), NetUtils.dp2px(mcontext, 8));
			}

		}
		String etime = null;
		if (prList.get(position) != null) {

			// The end time is first converted to yyyy.MM.dd. If that gives nothing, the raw value
			// is formatted as yyyy-MM-dd instead and the countdown check is skipped.
			String etime1 = prList.get(position).getEtime();
			if (!TextUtils.isEmpty(etime1)) {
				etime = LorvivoGetUtil.convertDateFormat(etime1, "yyyy.MM.dd");
			}
		}
		if (TextUtils.isEmpty(etime)) {
			etime = LorvivoGetUtil.stringformat(prList.get(position).getEtime(), "yyyy-MM-dd");
		} else {
			// Days left until the converted date. At 15 or fewer, with no lower bound, the renewal
			// button is shown, except when the order's item id equals 561.
			long countDownDays = TimeUtil.getCountDownDays("yyyy.MM.dd", etime);
			if (countDownDays <= 15 && !prList.get(position).getItemsId().equals(561)) {
				vh.my_course_etime.setVisibility(View.VISIBLE);
				vh.my_course_etime.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The order is read again from prList at tap time, using the captured
						// position.
						OrderDetial orderDetial = prList.get(position);
						if (orderDetial != null && clickReBuy != null) {
							clickReBuy.rebuy(orderDetial, (int) countDownDays);
						}
					}
				});
			} else {
				vh.my_course_etime.setVisibility(View.GONE);
			}
		}
		vh.mycourse_item_ydate.setText("到期时间：" + etime);
		vh.mycourse_item_cname.setText("" + prList.get(position).getKcname());
		// The picture path is appended to a fixed image host to form the cover URL.
		String url = "https://img.course.example/" + (prList.get(position).getPicUrl());
		imageLoader.displayImage(url, vh.mycourse_item_img, ImageLoaderOptionsUtil.options());
		// 获取参数
		Integer totalVideoTime = prList.get(position).getTotalVideoTime();
		Integer watchedTime = prList.get(position).getWatchedTime();

		// 显示学习进度条
		if (totalVideoTime != null) {
			// Rows whose order has no total video time hide the bar; otherwise a missing watched
			// time counts as 0.
			vh.mycourse_study_process.setVisibility(View.VISIBLE);
			if (watchedTime == null)
				watchedTime = 0;
			if (watchedTime == 0) {
				vh.mycourse_study_process.setProgress(0);
				vh.mycourse_item_startstdyl.setText("开始学习");
				vh.mycourse_item_startstdyl.setTextColor(Color.parseColor("#333333"));
			} else if (totalVideoTime <= watchedTime) {
				// setAnimation scales percent by 10, so a finished course sets progress to 1000.
				setAnimation(vh.mycourse_study_process, 100);
				vh.mycourse_item_startstdyl.setText("已完成学习");
				vh.mycourse_item_startstdyl.setTextColor(Color.parseColor("#09C6A7"));
			} else if (totalVideoTime > watchedTime) {

				// Rounded-down percentage: 45 of 600 gives 7, and 1 of 600 gives 0, which is
				// raised to 1.
				int prLearn = watchedTime * 100 / totalVideoTime;
				if (prLearn == 0) {
					prLearn = 1;
				}
				// Below 7% the bar is drawn at 6 while the label shows the real value, e.g. the
				// label reads "3%" and the bar sits at 60.
				if (prLearn < 7) {
					setAnimation(vh.mycourse_study_process, 6);
				} else {
					setAnimation(vh.mycourse_study_process, prLearn);
				}
				vh.mycourse_item_startstdyl.setText(prLearn + "%");
				vh.mycourse_item_startstdyl.setTextColor(Color.parseColor("#09C6A7"));

			}
		} else {
			vh.mycourse_study_process.setVisibility(View.INVISIBLE);
		}

		// Both the whole row and the percent label open the same course screen.
		convertView.setOnClickListener(new MycourseOnclick(prList.get(position)));
		// 点击事件

		vh.mycourse_item_startstdyl.setOnClickListener(new MycourseOnclick(prList.get(position)));
		// Clearing the flag here means later bindings, such as scrolling back up, set progress
		// without animation.
		if (position == getCount() - 1) {
			isFirstLoad = false;
		}
		return convertView;
	}

	public class ViewHolder {
		ImageView mycourse_item_img;
		TextView mycourse_item_cname;
		TextView mycourse_item_ydate;
		TextView my_course_etime;
		TextView mycourse_item_startstdyl;
		ProgressBar mycourse_study_process;
	}

	class MycourseOnclick implements View.OnClickListener {
		OrderDetial orderDetial;

		public MycourseOnclick(OrderDetial orDetial) {
			this.orderDetial = orDetial;
		}

		@Override
		public void onClick(View v) {
			if (System.currentTimeMillis() - lastClick <= 1000) {
				return;
			}
			lastClick = System.currentTimeMillis();
			mcontext.startActivityForResult(
					new Intent(mcontext, HomeMyItemCourseAct.class).putExtra("OrderDetial", orderDetial), 10);
		}

	}

	/**
	 * Progress is in tenths of a percent: 45 becomes 450. While isFirstLoad is set, it animates
	 * from 0 to that value over 1000 ms; otherwise it is set at once.
	 */
	private void setAnimation(final ProgressBar view, int mProgressBar) {
		if (isFirstLoad) {
			ValueAnimator animator = ValueAnimator.ofInt(0, mProgressBar * 10).setDuration(1000);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					int currentProgressBar = (int) valueAnimator.getAnimatedValue();
					view.setProgress(currentProgressBar);
				}
			});
			animator.start();
			animator.setInterpolator(new DecelerateInterpolator());
		} else {
			view.setProgress(mProgressBar * 10);
		}

	}
}
