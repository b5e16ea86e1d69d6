/*
 * Shows four paged lists of the user's questions, answers, replies and notices under a tab bar,
 * with a count badge on the notice tab. initData reads the starting tab from the intent and builds
 * the fragments in the same order as titles. It then links the ViewPager and tab bar, swaps each
 * tab for a bold custom label, attaches the badge to the fourth label and asks the server for the
 * notice count. The network callbacks write that count into the badge field.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.fragment.PersonalAnswersFragment;
import com.solladex.lorvivo.ui.activity.personal.fragment.PersonalNoticeFragment;
import com.solladex.lorvivo.ui.activity.personal.fragment.PersonalQusetionFragment;
import com.solladex.lorvivo.ui.activity.personal.fragment.PersonalReplyFragment;
import com.solladex.lorvivo.ui.adapter.personal.AnswersViewPagerAdapter;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.ycbjie.ycreddotviewlib.YCRedDotView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PersonalAnswersActivity extends BaseActivity {
	@BindView(R.id.personal_answers_back)
	TextView mAnswersBack;//左边返回
	@BindView(R.id.personal_answers_title)
	TextView mAnswersTitle;//中间title
	@BindView(R.id.personal_answers_tablayout)
	XTabLayout mAnswersTabLayout;//中间的组件
	@BindView(R.id.personal_answers_viewpager)
	ViewPager mAnswersViewPager;//fragment的布局
	/**
	 * Page selected on open, taken from the "tabIndex" intent extra, or 0 when the extra is
	 * absent.
	 */
	private int tabIndex=0;
	/**
	 * Order must match titles: fragments.get(i) is shown under titles[i], so index 3 is the notice
	 * page that carries the badge.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private AnswersViewPagerAdapter viewPagerAdapter;
	private String[] titles = {"我的提问", "我的回答", "回复我的", "通知公告"};
	/**
	 * Set in initData before the request is sent; the callbacks still null-check it before writing
	 * the count.
	 */
	private YCRedDotView noticePointView;

	@Override
	protected int getResViewId() {
		return R.layout.activity_personal_answers;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		tabIndex=getIntent().getIntExtra("tabIndex",0);
		initLightStatus();
		mAnswersBack.setOnClickListener(v -> finish());
		fragments.add(new PersonalQusetionFragment());
		fragments.add(new PersonalAnswersFragment());
		fragments.add(new PersonalReplyFragment());
		fragments.add(new PersonalNoticeFragment());
		viewPagerAdapter = new AnswersViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
		mAnswersViewPager.setAdapter(viewPagerAdapter);
		// With four pages at most three are ever offscreen, so a limit of 4 keeps every fragment
		// alive while switching tabs.
		mAnswersViewPager.setOffscreenPageLimit(4);
		mAnswersTabLayout.setupWithViewPager(mAnswersViewPager);
		mAnswersViewPager.setCurrentItem(tabIndex);
		// The tabs only exist after setupWithViewPager has built them from the adapter;
		// requireNonNull throws if the adapter yields fewer than four.
		Objects.requireNonNull(mAnswersTabLayout.getTabAt(0)).setCustomView(initCustomTabView(titles[0]));
		Objects.requireNonNull(mAnswersTabLayout.getTabAt(1)).setCustomView(initCustomTabView(titles[1]));
		Objects.requireNonNull(mAnswersTabLayout.getTabAt(2)).setCustomView(initCustomTabView(titles[2]));
		// The fourth label is kept in a local because the badge must target this exact view.
		TextView tabView = initCustomTabView(titles[3]);
		Objects.requireNonNull(mAnswersTabLayout.getTabAt(3)).setCustomView(tabView);
		noticePointView = initRedPointView(tabView);
		queryNoticePointCount();
	}

	/**
	 * Builds a tab label that wraps its text width and fills the tab height, with 20px side
	 * padding, fake-bold 13sp black text, centred.
	 */
	private TextView initCustomTabView(String title) {
		TextView textView = new TextView(mContext);
		textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		textView.setText(title);
		textView.setPadding(20, 0, 20, 0);
		TextPaint tp = textView.getPaint();
		tp.setFakeBoldText(true);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(13);
		textView.setTextColor(mContext.getResources().getColor(R.color.black));
		return textView;
	}

	/**
	 * Anchors a badge to the given tab label, with 10sp text at the top and a 1px top margin.
	 */
	private YCRedDotView initRedPointView(TextView tabView) {
		YCRedDotView pointView = new YCRedDotView(mContext);
		pointView.setTargetView(tabView);
		pointView.setTextSize(10);
		pointView.setGravity(Gravity.TOP );
		pointView.setBadgeMargin(0, 1, 0, 0);
		return pointView;
	}

	/**
	 * Sends the cached user id and a timestamp token as an encrypted map. A success shows the
	 * returned string, parsed as an int, as the badge count; a failure resets the badge to 0.
	 */
	private void queryNoticePointCount() {
		String userId = String.valueOf(ACacheUtil.getInstance().getUserId());
		Map<String, Object> map = new HashMap<>();
		map.put("userId", userId);
		map.put("token", LorvivoGetUtil.getTimeStampToMd5());

		CommonSubscriber<String> disposable = HttpManager.getCkApi().
				queryNoticePointCount(CommonEncryptionUtils.getEncryptionMap(map))
				.compose(CkRxSchedulerHepler.handleResult())
				.subscribeWith(new CommonSubscriber<String>() {
					@Override
					protected void onFail(String errorMsg, int httpCode, boolean isNetWork) {
						if (null != noticePointView) {
							noticePointView.setBadgeCount(0);
						}
					}

					@Override
					protected void onSuccess(String s) {
						if (null != noticePointView) {
							noticePointView.setBadgeCount(Integer.parseInt(s));
						}
					}
				});

	}
}
