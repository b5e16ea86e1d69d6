/*
 * Lets the user submit text feedback about a question, a general report or a live-broadcast
 * request, chosen by `errortype`. A tap on post calls `postFeedback`. It checks the text, prefixes
 * device details, builds a key-sorted parameter map and sends it to one of two API calls. The
 * result goes to `putFeedBackSuc` or `putFeedBackFail`, and both close the progress dialog.
 * `pMap`, `spdialog` and `errortype` are shared across these steps. The class is itself a
 * PopupWindow, but the content is shown in the inner `popupWindow`, which `dismiss` and
 * `showAsDropDown` drive.
 */
package com.solladex.lorvivo.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.sweetalert.SweetAlertDialog;
import com.lorvivo.greendao.entity.QuestionLib;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FeedbackPopMenu extends PopupWindow implements View.OnClickListener {
	private Activity context;
	private View error_back;
	private EditText error_etxt;
	private TextView error_post;
	/** 显示的填报类型 */
	private int errortype;
	private TextView error_toptxt;

	/**
	 * Only this inner window gets the inflated content view in the constructor.
	 */
	private PopupWindow popupWindow;

	private SpotsDialog spdialog;

	/** 填报的问题的问库信息 */
	private QuestionLib questioLib;
	private Map<String, Object> pMap = null;
	@SuppressLint("ResourceAsColor")
	public FeedbackPopMenu(Activity context,QuestionLib questioLib,int errortype) {

		this.context = context ;
		// 2 shows the feedback title, and 3 shows the custom-broadcast title and uses the live
		// endpoint. Any other value keeps the error-correction title and is sent as `errorType`.
		this.errortype = errortype;
		this.questioLib = questioLib;
		View mMenuView = LayoutInflater.from(context).inflate(R.layout.lorvivo_feedback, null);
		error_back = mMenuView.findViewById(R.id.main_top_back);
		error_etxt = mMenuView.findViewById(R.id.error_etxt);
		error_post = mMenuView.findViewById(R.id.error_post);
		error_toptxt = mMenuView.findViewById(R.id.main_top_title);
		error_toptxt.setText(BaseApplication.getInstance().getString(R.string.personal_test_error_correction));
		if(errortype == 2 ){
			error_toptxt.setText(BaseApplication.getInstance().getString(R.string.personal_feed_back));
		}else if(errortype == 3){
			error_toptxt.setText(BaseApplication.getInstance().getString(R.string.personal_custom_broadcast));
		}

		error_back.setOnClickListener(this);
		error_post.setOnClickListener(this);
		pMap = new HashMap<>();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		popupWindow = new PopupWindow(mMenuView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(R.color.lorvivo_select_teach);
		popupWindow.setBackgroundDrawable(dw);
	}

	/**
	 * Looks up the platform dimen "status_bar_height" by name and returns 0 when that resource is
	 * not found.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = context.getResources().
				getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/** 提交填报信息 */
	public void postFeedback(View v) {
		// The text is trimmed, so whitespace-only input counts as empty and gets the toast instead
		// of a request.
		String str = error_etxt.getText().toString().trim();
		if (!str.equals("")) {
			str = addSystemInfo(str);
			// The button is disabled while the request is built. It is re-enabled at the end of
			// this method, once the call is started but before it completes.
			v.setEnabled(false);
			Integer courseId = LorvivoGetUtil.getCourseIdForApplication();
			// Returns without sending when `LorvivoGetUtil` rejects the current course id.
			if (!LorvivoGetUtil.CourseIdIsOk(courseId)) return;
			spdialog = new SpotsDialog(context,context.getString(R.string.main__feedback_commit));
			// A key-ordered map sends parameters in alphabetical key order. For type 3 that order
			// is content, courseId, questionLibId, userId.
			pMap = new TreeMap<>((o1, o2) -> o1.compareTo(o2));
			// `questionLibId` is sent only when a question was given, for either endpoint.
			if(questioLib!=null){
				pMap.put("questionLibId", ""+questioLib.getId());
			}
			if (errortype == 3) {
				pMap.put("courseId", "" + courseId);
				pMap.put("content", str);
				pMap.put("userId", ACacheUtil.getInstance().getAccount().getId()+"");
			}else{
				pMap.put("errorType", "" + errortype);
				// The text is prefixed with "Android_crgk_" and the app version, for example
				// "Android_crgk_1.0 : " followed by the text with device details.
				pMap.put("errorContent", "Android_crgk_"+ LorvivoGetUtil.getVersion(context) +" : "+str);
				pMap.put("userId", ACacheUtil.getInstance().getAccount().getId()+"");
			}
			if (errortype==3){
				feedBackToLive();
			}else{
				feedBackToQuestion();
			}

			// The progress dialog is shown after the request is subscribed; both result paths
			// cancel it.
			spdialog.show();
			v.setEnabled(true);
		}else{
			ToastUtils.showShort("不能为空！");
		}
	}

	private void feedBackToLive() {
		// `pMap` passes through `CommonEncryptionUtils.getEncryptionMap`, then `handleResult`
		// routes the outcome to `onFail` or `onSuccess`.
		CommonSubscriber<String> commonSubscriber = HttpManager.getXkwApi()
				.putFeedBackToLive(CommonEncryptionUtils.getEncryptionMap(pMap))
				.compose(XkwRxSchedulerHepler.handleResult())
				.subscribeWith(new CommonSubscriber<String>() {
					@Override
					protected void onFail(String msg, int errCode, boolean isLimitOrDisabled) {
						putFeedBackFail(errCode);
					}

					@Override
					protected void onSuccess(@NonNull String data) {
						putFeedBackSuc();
					}
				});
	}

	private void feedBackToQuestion() {
		CommonSubscriber<String> commonSubscriber = HttpManager.getXkwApi()
				.putFeedBackToQuestion(CommonEncryptionUtils.getEncryptionMap(pMap))
				.compose(XkwRxSchedulerHepler.handleResult())
				.subscribeWith(new CommonSubscriber<String>() {
					@Override
					protected void onFail(String msg, int errCode, boolean isLimitOrDisabled) {
						putFeedBackFail(errCode);
					}

					@Override
					protected void onSuccess(@NonNull String data) {
						putFeedBackSuc();
					}
				});
	}



	/**
	 * Error code 1004 gets the "submitted too many times today" message, and every other code gets
	 * the generic failure message. The popup stays open, so the text can be resent.
	 */
	private void putFeedBackFail(int errCode) {
		if (errCode != 1004) {
			ToastUtils.showShort("提交失败！");
		} else {
			ToastUtils.showShort("你今天已经提交好多次了哦！");
		}
		spdialog.cancel();
	}

	/**
	 * Closes the popup first, then shows an alert whose message depends on type 3. Both alert
	 * buttons only close the alert.
	 */
	private void putFeedBackSuc() {
		dismiss();
		String msg = errortype == 3?"定制成功，等待直播~分享给大家!":"提交成功！";
		LorvivoGetUtil.EduAlertDialog(context, msg
				, "", "关闭", new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismiss();
					}
				}, new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismiss();
					}
				}).show();
		spdialog.cancel();
	}


	/**
	 * Builds "time,brand,model,release,package,version,content:" followed by the text. Any
	 * throwable, such as a failed package lookup, is swallowed: the prefix is cut short, but
	 * "content:" and the text are still appended.
	 */
	private String addSystemInfo(String str) {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(StringUtils.getCurrentTime());
			builder.append(",");

			// 获取手机品牌的相关信息
			builder.append(android.os.Build.BRAND);
			builder.append(",");

			// 获取手机型号
			builder.append(android.os.Build.MODEL);
			builder.append(",");
			builder.append(android.os.Build.VERSION.RELEASE);
			builder.append(",");

			// 获取正在使用的app信息
			if (context != null) {
				PackageManager pm = context.getPackageManager();
				PackageInfo pi = pm.getPackageInfo(context.getApplication()
						.getPackageName(), 0);
				builder.append(pi.packageName);
				builder.append(",");
				builder.append(pi.versionName);
				builder.append(",");

			}
		} catch (Throwable localThrowable) {
		}
		builder.append("content:");
		builder.append(str);
		String result = builder.toString();
		return result;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_top_back) {// 返回
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if(imm != null) {
				// The keyboard is hidden using the tapped view's window token before the popup
				// closes.
				imm.hideSoftInputFromWindow(v.getWindowToken(),0); //隐藏键盘
			}

			dismiss();
		} else if (v.getId() == R.id.error_post) {// 提交
			postFeedback(v);
		}
	}

	@Override
	public void dismiss() {
		if(popupWindow !=null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}

	/**
	 * The flags are set before showing, and the inner window is placed at the bottom of the
	 * anchor's window. The base `showAsDropDown` is then also called on this instance.
	 */
	@Override
	public void showAsDropDown(View anchor) {
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM,0,0);
		popupWindow.update();
		super.showAsDropDown(anchor);
	}
}
