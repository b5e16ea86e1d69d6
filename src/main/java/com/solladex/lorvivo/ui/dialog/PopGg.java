/*
 * Full-screen centered popup with a message button and a second button that closes it. Before
 * closing, that second button opens a target named by a string resource when
 * StaticUtils.isWeixinAvilible returns true. The visible window is the inner popupWindow built in
 * the two-argument constructor, and both showAsDropDown overloads center it over parent's window.
 * Tapping the background layout also closes it.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.image.StaticUtils;

public class PopGg extends PopupWindow {

	Context context;
	PopupWindow popupWindow;
	private int showtype = 0;
	TextView popgg_btn;
	TextView popgg_btn_No;
	RelativeLayout totallay;
	/**
	 * Leaves popupWindow null, so calling a show method on such an instance throws a
	 * NullPointerException.
	 */
	public  PopGg() {

	}
	@SuppressWarnings("deprecation")
	public PopGg(final Context context, int showtype) {
		super(context);
		this.context = context;
		this.showtype = showtype;
		View view = View.inflate(context, R.layout.activity_popgg, null);
		popgg_btn = view.findViewById(R.id.popgg_btn);

		popgg_btn_No = view.findViewById(R.id.popgg_btn_No);

		totallay = view.findViewById(R.id.main_loading_totallay);
		totallay.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent));
		popgg_btn_No.setOnTouchListener(new TouchDark(R.color.zt_select_text));
		popgg_btn_No.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// The inner window covers the whole parent window, so the background layout receives taps
		// around the content.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.PopXkb);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// This listener replaces the one set above. A click on the No button therefore runs the
		// isWeixinAvilible check and then always dismisses.
		popgg_btn_No.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StaticUtils.isWeixinAvilible(context)) {
					StaticUtils.startForAppleNoDialog(context,context.getString(R.string.start_applets_add_group_index_gzh));
				}
				popupWindow.dismiss();
			}
		});
		totallay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
				}
			}
		});
	}

	public void showAsDropDown(View parent, String txt) {
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		// The flags are set after the window is shown, and update() applies them to the window
		// already on screen.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();
	}

	public void showAsDropDown(View parent, String title, String content) {
		// content becomes the main button's text before the window is shown.
		popgg_btn.setText(content);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();
	}

}
