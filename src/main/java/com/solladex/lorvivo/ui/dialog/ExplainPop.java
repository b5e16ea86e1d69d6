/*
 * Shows a full-screen popup window centered over a given view, with one button whose label can be
 * replaced. Tapping the button or the background closes it. All display work goes through the
 * inner popupWindow built in the constructor rather than this object itself. Every dismissal of
 * that inner window, whatever caused it, fires the listener's click callback.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;

public class ExplainPop extends PopupWindow {
	Context context;
	PopupWindow popupWindow;
	ViewClickListener viewClickListener;
	TextView popgg_btn_No;
	RelativeLayout totallay;
	
	@SuppressWarnings("deprecation")
	public ExplainPop(final Context context, ViewClickListener listener) {
		super(context);
		this.context = context;
		this.viewClickListener = listener;
		View view = View.inflate(context, R.layout.lorvivo_explain_pop, null);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.PopXkb);

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				if (viewClickListener != null) {
					viewClickListener.click();
				}
				
			}
		});
		popgg_btn_No = view.findViewById(R.id.popgg_btn_No);
		totallay = view.findViewById(R.id.main_loading_totallay);
		totallay.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent));
		totallay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checked so that a background tap only dismisses a window that is showing.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		
		popgg_btn_No.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
	}
	
	/**
	 * Places the window at the center of the parent's window rather than below it. A null or empty
	 * text keeps the button's current label.
	 */
	public void showAsDropDown(View parent, String txt) {
		if (!TextUtils.isEmpty(txt)) {
			popgg_btn_No.setText(txt);
		}
		
		// 显示窗口
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		// These flags are set after showing, so the update() call applies them to the already
		// visible window.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();
	}
	
	public interface ViewClickListener {
		public void click();
	}
	
}
