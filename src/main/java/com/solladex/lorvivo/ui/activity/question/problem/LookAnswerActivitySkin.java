/*
 * Shows questions the user has already answered, one page each in a ViewPager, and lets the user
 * add or remove each question from their collection. onCreate reads the saved answers, course id,
 * wrong-or-collected list, record and paper id from the intent. loadingView then fetches the
 * questions named by the record, sorts them by type id and hands them to createViewPagerFragments.
 * That method picks a fragment per question type, marks questions found in the wrong-or-collected
 * list as collected, and builds the answer-sheet and settings popups. A collection toggle goes
 * through a local helper when the course is offline and through a server call otherwise. In both
 * paths the result updates the current question and the button.
 */
package com.solladex.lorvivo.ui.activity.question.problem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.SkinBaseActivity;
import com.solladex.lorvivo.entity.course.CourseCollectionBean;
import com.solladex.lorvivo.entity.question.DidRecord;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiAnswerFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiJudgeFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiMultipleFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiSingleFragment;
import com.solladex.lorvivo.ui.adapter.question.FragmentPagerAdt;
import com.solladex.lorvivo.ui.dialog.ContactPopMenu;
import com.solladex.lorvivo.ui.dialog.QuestionSetUp;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看问题页面(我已做或我已收藏或错题中的做题模式)
 *
 */
public class LookAnswerActivitySkin extends SkinBaseActivity implements View.OnClickListener {

	/**
	 * These views are filled by ButterKnife.bind in onCreate, so they are null until after
	 * setContentView.
	 */
	@BindView(R.id.question_finish_up_job)
	TextView question_finish_up_job;
	@BindView(R.id.question_collection_linear)
	LinearLayout question_collection_linear;
	@BindView(R.id.question_view_resolution)
	TextView question_view_resolution;
	@BindView(R.id.question_answer_sheet)
	TextView question_answer_sheet;
	@BindView(R.id.question_error_correction)
	TextView question_error_correction;
	@BindView(R.id.question_countdown)
	LinearLayout question_countdown;
	private TextView zuo_parsing, set_up, zuo_colltxt, zuo_btnpagenum;
	/**
	 * Public and static, so it can be reached without an activity reference; every onCreate
	 * replaces it.
	 */
	public static ViewPager zuo_vPager;
	private View zuoti_back;
	private FragmentPagerAdt fAdapter;
	private ArrayList<Fragment> mViewPagerFragments;
	private Map<String, String> pMap = null;
	private SpotsDialog spdialog;
	/**
	 * Static popup that stays null until loading succeeds; onCreate resets it so a menu left by an
	 * earlier instance is not shown.
	 */
	public static ContactPopMenu coMenu;
	public QuestionSetUp onSetUp;
	private View zuo_collectionView;
	private ImageView zuo_collection;
	/**
	 * Server questions sorted by type id; null until loading succeeds. Pager positions index into
	 * it when each question type is 1 to 5.
	 */
	private List<QuestionLib> iproblemList;
	private List<SaveProblem> savplm;
	private int idCourse;
	private List<WrongOrColltion> wrquList;
	private DidRecord dir;
	/**
	 * Id set taken from the DidRecord; it stays empty without a record, and loadingView then loads
	 * nothing.
	 */
	private String questionstr = "";
	/**
	 * 0, also the Bundle default when the key is missing, makes dealCollection send the chapter id
	 * instead of a paper id.
	 */
	private int PaperId = 0;

	/**
	 * Shows the position as "n/total" (position 2 of 10 gives "3/10") and the collection icon and
	 * text for that question.
	 */
	public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
			zuo_btnpagenum.setText((arg0 + 1) + "/" + iproblemList.size());
			// The view first resets to "not collected" and switches only when the state is exactly
			// 1, so a null state shows as not collected.
			zuo_colltxt.setText("添加收藏");
			zuo_collection.setBackgroundResource(R.drawable.question_content_collection_normal);
			if (iproblemList == null) {
				return;
			}
			if (iproblemList.get(arg0).getCollectionState() != null
					&& iproblemList.get(arg0).getCollectionState() == 1) {
				zuo_collection.setBackgroundResource(R.drawable.question_content_collection_selected);
				zuo_colltxt.setText("取消收藏");
			}
			if (mViewPagerFragments.size() == 0) {
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before any content is set, so this call comes
		// before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorvivo_zuodome_groups);
		// Binding needs the inflated layout, and setBottomTitle uses the bound countdown view, so
		// this order must be kept.
		ButterKnife.bind(this);
		setBottomTitle();
		spdialog = new SpotsDialog(this, getString(R.string.mian_out_of_question));
		Bundle bundle = getIntent().getExtras();
		savplm = (List<SaveProblem>) bundle.getSerializable("SaveProblemList");
		idCourse = bundle.getInt("SubId");
		wrquList = (List<WrongOrColltion>) bundle.getSerializable("WrongOrColltionList");
		dir = (DidRecord) bundle.getSerializable("DirRecord");
		// Bundle.getInt returns 0 for a missing key, so SubId and PaperId default to 0.
		PaperId = bundle.getInt("PaperId");
		if (dir != null) {
			questionstr = dir.getDidQuestionIdSet();
		}
		zuo_btnpagenum = findViewById(R.id.zuo_btnpagenum);
		zuo_parsing = findViewById(R.id.zuo_parsing);
		zuo_parsing.setVisibility(View.INVISIBLE);
		zuoti_back = findViewById(R.id.zuoti_back);
		zuo_vPager = findViewById(R.id.zuo_groupsViewPager);
		zuo_collectionView = findViewById(R.id.zuo_collectionView);
		zuo_collection = findViewById(R.id.zuo_collection);
		set_up = findViewById(R.id.test_setup);
		set_up.setOnClickListener(this);
		zuo_colltxt = findViewById(R.id.zuo_colltxt);
		zuo_btnpagenum.setOnClickListener(this);

		zuo_collectionView.setOnClickListener(this);
		zuoti_back.setOnClickListener(this);
		coMenu = null;
		// Called last because it needs questionstr and the views found above.
		loadingView();
	}

	/**
	 * onClick compares against this value and ignores any click within 2000 ms of it.
	 */
	private long lastClick = 0;

	@Override
	public void onClick(View v) {
		if (System.currentTimeMillis() - lastClick <= 2000) {
			return;
		}
		// The position is taken at click time; the collection callbacks later write the result
		// into iproblemList at this field's value.
		pagerid = zuo_vPager.getCurrentItem();
		switch (v.getId()) {
		// 展示答题卡 或者 全部收藏或错题 弹框
		case R.id.zuo_btnpagenum:
			// coMenu is null until loading has built it, so a tap before that does nothing.
			if (coMenu != null) {
				coMenu.showAsDropDown(v);
			}
			break;
		// 设置
		case R.id.test_setup:
			if (onSetUp != null) {
				onSetUp.showAsDropDown(set_up);
			}
			break;

		// 添加收藏
		case R.id.zuo_collectionView:
			// Disabled before the change starts, so further taps on it are ignored.
			// iproblemList stays null until loading succeeds.
			if (iproblemList != null && iproblemList.size() > pagerid) {
				zuo_collectionView.setEnabled(false);
				dealCollection(iproblemList.get(pagerid),idCourse,PaperId);
			}
			break;
		case R.id.zuoti_back:// 返回
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 处理收藏 & 取消收藏
	 * 
	 * @param quesetion:题目对象
	 */
	private void dealCollection(QuestionLib quesetion, Integer subid, Integer paperId) {
		// Offline: LorvivoGetUtil.Collection toggles the state locally and returns it, with 1
		// meaning collected.
		if (LocalDataUtils.getInstance().isOffline(subid)) {
			Integer collectionState = LorvivoGetUtil.Collection(quesetion, subid, paperId);
			// Writes at pagerid rather than through the quesetion parameter; the two match because
			// onClick passed iproblemList.get(pagerid).
			iproblemList.get(pagerid).setCollectionState(collectionState);
			if (collectionState == 1) {
				zuo_collection.setBackgroundResource(R.drawable.question_content_collection_selected);
				zuo_colltxt.setText("取消收藏");
				ToastUtils.showShort("亲>_<,收藏成功！");
			} else {
				zuo_collection.setBackgroundResource(R.drawable.question_content_collection_normal);
				ToastUtils.showShort("亲>_<,取消成功！");
				zuo_colltxt.setText("添加收藏");
			}
			spdialog.dismiss();
			// Re-enables the button that onClick disabled, which allows the next toggle.
			zuo_collectionView.setEnabled(true);
		} else {
			// Exactly one of chapterId and paperId is sent non-empty. For example, paperId 0 with
			// chapter 12 gives chapterId "12" and paperId "".
			String cid = "";
			String pid = "";
			if (paperId == null || paperId.equals(0)) {
				cid = "" + quesetion.getChapterId();
			} else {
				pid = "" + paperId;
			}
			String cours = String.valueOf(LorvivoGetUtil.getCourseIdForApplication());
			Map<String, Object> map = new HashMap<>();
			map.put("subcourseId", "" + subid);
			map.put("courseId", cours);
			map.put("chapterId", cid);
			map.put("paperId", pid);
			map.put("questionLibId", "" + quesetion.getId());
			// The parameters are encrypted by getEncryptionMap, and handleResult unwraps the
			// reply; the returned state decides the new icon and text.
			CommonSubscriber<CourseCollectionBean> collectionBeanCommonSubscriber = HttpManager.getCkApi()
					.updateCollectionState(CommonEncryptionUtils.getEncryptionMap(map))
					.compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<CourseCollectionBean>() {
						@Override
						protected void onFail(String errorMsg, int errorCode, boolean isNetError) {
							// On failure the question state is left unchanged and the button is
							// enabled again so the user can retry.
							ToastUtils.showShort(getString(R.string.collection_error));
							spdialog.dismiss();
							zuo_collectionView.setEnabled(true);
						}

						@Override
						protected void onSuccess(CourseCollectionBean courseListBeans) {

							iproblemList.get(pagerid).setCollectionState(courseListBeans.getState());
							if (courseListBeans.getState() == 1) {
								zuo_collection.setBackgroundResource(R.drawable.question_content_collection_selected);
								zuo_colltxt.setText("取消收藏");
								ToastUtils.showShort("亲>_<,收藏成功！");
							} else {
								zuo_collection.setBackgroundResource(R.drawable.question_content_collection_normal);
								ToastUtils.showShort("亲>_<,取消成功！");
								zuo_colltxt.setText("添加收藏");
							}
							spdialog.dismiss();
							zuo_collectionView.setEnabled(true);
						}

					});

		}
	}

	/**
	 * Updated on every click before the switch, so it always holds the position of the most recent
	 * click.
	 */
	private int pagerid = 0;

	/**
	 * With an empty id string the page-number button is disabled and nothing loads. Without a
	 * network connection no request is made and the pager stays empty.
	 */
	public void loadingView() {
		if (questionstr.equals("")) {
			zuo_btnpagenum.setEnabled(false);
			return;
		}
		if (LorvivoGetUtil.isNetWorkConnected(this)) {
			Map<String, Object> map = new HashMap<>();
			map.put("questionIds", questionstr);
			 CommonSubscriber<List<QuestionLib>> subscribeWith = HttpManager.getCkApi()
					.queryCourseExamList(CommonEncryptionUtils.getEncryptionMap(map))
					.compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<QuestionLib>>() {
						@Override
						protected void onFail(String errorMsg, int errorCode, boolean isNetError) {
							if (spdialog != null) {
								spdialog.dismiss();
							}
						}

						@Override
						protected void onSuccess(List<QuestionLib> questionLibs) {
							// 排序，按照类型
							iproblemList = questionLibs;
							// Groups questions by type id, for example types [3,1,2,1] become
							// [1,1,2,3]. Collections.sort is stable, so questions of the same type
							// keep their server order.
							Collections.sort(iproblemList, new Comparator<QuestionLib>() {
								@Override
								public int compare(QuestionLib o1, QuestionLib o2) {
									return o1.getQuestionType().getId().compareTo(o2.getQuestionType().getId());
								}
							});
							spdialog.dismiss();
							createViewPagerFragments();
						}
					});
			// The dialog is shown after subscribing, and each of onFail and onSuccess dismisses
			// it.
			this.spdialog.show();
		}
	}

	/**
	 * 获取viewPager中的fragment
	 */
	private void createViewPagerFragments() {
		// Removes the entry under "SaveProblem" from the application's pService before the
		// fragments are built.
		BaseApplication.getInstance().pService.remove("SaveProblem");
		mViewPagerFragments = new ArrayList<>();
		for (int i = 0; i < iproblemList.size(); i++) {
			// A question whose id appears in wrquList is marked collected, with state 1, whatever
			// the server returned.
			if (wrquList != null) {
				for (int q = 0; q < wrquList.size(); q++) {
					if (iproblemList.get(i).getId().equals(wrquList.get(q).getQuestionLibId())) {
						iproblemList.get(i).setCollectionState(1);
					}
				}
			}
			// Type ids map to fragments: 1 single, 2 and 4 multiple, 3 judge, 5 short answer.
			// Other ids get neither a fragment nor a label. questionType collects labels in the
			// same order, for example types 1, 1, 3 give "单选,单选,判断,". getProblem(i) also stores
			// the matched answer in LocalDataUtils as a side effect.
			if (iproblemList.get(i).getQuestionType().getId().equals(1)) {
				mViewPagerFragments.add(QuestionZtiSingleFragment.newInstance(iproblemList.get(i), getProblem(i), true, ""));
				questionType.append("单选,");
			} else if (iproblemList.get(i).getQuestionType().getId().equals(2)) {
				questionType.append("多选,");
				mViewPagerFragments.add(QuestionZtiMultipleFragment.newInstance(iproblemList.get(i), getProblem(i), true, ""));
			} else if (iproblemList.get(i).getQuestionType().getId().equals(3)) {
				mViewPagerFragments.add(QuestionZtiJudgeFragment.newInstance(iproblemList.get(i), getProblem(i), true, ""));
				questionType.append("判断,");
			} else if (iproblemList.get(i).getQuestionType().getId().equals(4)) {
				mViewPagerFragments.add(QuestionZtiMultipleFragment.newInstance(iproblemList.get(i), getProblem(i), true, ""));
				questionType.append("不定项,");
			} else if (iproblemList.get(i).getQuestionType().getId().equals(5)) {
				questionType.append("简答,");
				mViewPagerFragments.add(QuestionZtiAnswerFragment.newInstance(iproblemList.get(i), getProblem(i), true, ""));
			}
		}

		fAdapter = new FragmentPagerAdt(getSupportFragmentManager(), zuo_vPager, mViewPagerFragments);
		zuo_vPager.setOnPageChangeListener(onPageChangeListener);
		// Calls the listener directly for page 0, which fills the counter and collection state for
		// the first page.
		this.onPageChangeListener.onPageSelected(0);
		coMenu = new ContactPopMenu(this, iproblemList, questionType.toString(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// A text-size choice passes a nonzero which with mode false, and a mode change passes
		// which 0. setTextSizeOrMode uses which 0 to tell the two apart.
		onSetUp = new QuestionSetUp(this, new QuestionSetUp.SetUpListener() {

			@Override
			public void selectTextSize(int which) {
				setTextSizeOrMode(zuo_vPager.getCurrentItem(), which, false);
			}

			@Override
			public void clickSuggest() {
				// 反馈
				if (CommonUtils.isLogin(LookAnswerActivitySkin.this)) {
					startActivity(new Intent(LookAnswerActivitySkin.this, FeedBackAct.class));
				}
			}

			@Override
			public void setMode(boolean mode) {
				setTextSizeOrMode(zuo_vPager.getCurrentItem(), 0, mode);
			}
		});
	}
	/**
	 * Does nothing when the list is null, pagerId is past its end, or the slot is null. Otherwise
	 * it picks the fragment class by simple name, calls setTextSize for a nonzero which, and calls
	 * setMode otherwise.
	 */
	private void setTextSizeOrMode(int pagerId, int which, boolean mode){
		if (mViewPagerFragments == null || mViewPagerFragments.size() <= pagerId || mViewPagerFragments.get(pagerId) == null) {
			return;
		}
		if (mViewPagerFragments.get(pagerId).getClass().getSimpleName()
				.equals("QuestionZtiSingleFragment")) {
			QuestionZtiSingleFragment qzs = (QuestionZtiSingleFragment) mViewPagerFragments
					.get(pagerId);
			if (which != 0) {
				qzs.setTextSize(which);
			}else{
				qzs.setMode(mode);
			}
		} else if (mViewPagerFragments.get(pagerId).getClass().getSimpleName()
				.equals("QuestionZtiMultipleFragment")) {
			QuestionZtiMultipleFragment qzs = (QuestionZtiMultipleFragment) mViewPagerFragments
					.get(pagerId);
			if (which != 0) {
				qzs.setTextSize(which);
			}else{
				qzs.setMode(mode);
			}
		} else if (mViewPagerFragments.get(pagerId).getClass().getSimpleName()
				.equals("QuestionZtiAnswerFragment")) {
			QuestionZtiAnswerFragment qzs = (QuestionZtiAnswerFragment) mViewPagerFragments
					.get(pagerId);
			if (which != 0) {
				qzs.setTextSize(which);
			}else{
				qzs.setMode(mode);
			}
		} else if (mViewPagerFragments.get(pagerId).getClass().getSimpleName()
				.equals("QuestionZtiJudgeFragment")) {
			QuestionZtiJudgeFragment qzs = (QuestionZtiJudgeFragment) mViewPagerFragments
					.get(pagerId);
			if (which != 0) {
				qzs.setTextSize(which);
			}else{
				qzs.setMode(mode);
			}
		}
	}

	/**
	 * Comma-separated type labels in question order, built in createViewPagerFragments and passed
	 * to ContactPopMenu.
	 */
	private StringBuffer questionType = new StringBuffer();

	/**
	 * 获取答案信息
	 * 
	 * @param i
	 * @return SaveProblem
	 */
	public SaveProblem getProblem(int i) {
		// Returns null when no saved answers were passed or none matches. Otherwise it returns the
		// first answer whose question id equals question i's id, after storing a copy in
		// LocalDataUtils that adds that question's chapter id and score.
		if (this.savplm == null) {
			return null;
		}
		for (SaveProblem sp1 : this.savplm) {
			if (sp1.getDidQuestionId().equals(iproblemList.get(i).getId())) {
				LocalDataUtils.getInstance().setProblem(new SaveProblem(iproblemList.get(i).getChapterId(), sp1.getDidQuestionId(),
						sp1.getDidAnswer(), sp1.getAnswerCorrect(),iproblemList.get(i).getScore())
				);
				return sp1;
			}
		}
		return null;
	}

	private void setBottomTitle() {
		// The countdown bar is hidden on this page.
		question_countdown.setVisibility(View.GONE);
	}
}
