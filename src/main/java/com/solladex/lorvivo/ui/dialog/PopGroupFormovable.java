/*
 * Full-screen centered popup inviting the user to join a group. A tap on the content layout opens
 * a target named by a string resource through StaticUtils.startForApple and then closes the popup;
 * the close icon only closes it. The window that is shown is the inner popupWindow, not this
 * object.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.image.StaticUtils;

/**
 * 加入群组弹窗
 */

public class PopGroupFormovable extends PopupWindow {

	Context context;
	Activity activity;
	PopupWindow popupWindow;
	/**
	 * Leaves popupWindow null, so showAsDropDown on such an instance throws a
	 * NullPointerException.
	 */
	@SuppressWarnings("deprecation")
	public  PopGroupFormovable() {

	}

	@SuppressWarnings("deprecation")
	public PopGroupFormovable(final Context context,Activity activity) {
		super(context);
		this.context = context;
		this.activity = activity;
		View view = View.inflate(context, R.layout.activity_pop_group, null);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.PopXkb);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// This second call replaces the first background with a fully transparent one, since 0 as
		// an ARGB color has zero alpha.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));

		RelativeLayout whole = view.findViewById(R.id.main_pop_group_loading);
		ImageView close = view.findViewById(R.id.main_wx_top_close);
		// The target is opened first and the popup closed after.
		whole.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StaticUtils.startForApple(context, context.getString(R.string.start_applets_group_index));
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
	}

	@Override
	public void showAsDropDown(View parent) {
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();
	}

}
