/*
 * Builds a fixed-size themed dialog from a layout, sizing its window in density-independent units
 * and optionally playing a frame animation and showing a message. Every constructor ends in the
 * same window setup; the one- and two-argument forms use the default 180 by 180 size.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solladex.lorvivo.R;

public class LoadingDialog extends Dialog {
	/**
	 * Sizes are in dp and converted with the display density, not raw pixels.
	 */
	private static int default_width = 180; // 默认宽度
	private static int default_height = 180;// 默认高度
	/**
	 * 固定尺寸
	 */
	public LoadingDialog(Context context, int layout) {
		// Delegates with the default size and centred placement.
		this(context, default_width, default_height, layout);
	}

	public LoadingDialog(Context context) {
		this(context, default_width, default_height, R.layout.layout_dialog);
	}

	public LoadingDialog(Context context, int width, int height, int layout) {
		super(context, R.style.Theme_dialogforload);
		setContentView(layout);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		float density = getDensity(context);
		// Example: 180 at density 3.0 gives 540 pixels; any fraction is dropped by the int cast.
		params.width = (int) (width * density);
		params.height = (int) (height * density);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	public LoadingDialog(Context context, int width, int height, int layout,
                         int gravity) {
		super(context, R.style.Theme_dialogforload);
		setContentView(layout);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		float density = getDensity(context);
		params.width = (int) (width * density);
		params.height = (int) (height * density);
		// Same setup as the centred form, but the caller picks the Gravity value.
		params.gravity = gravity;
		window.setAttributes(params);
	}

	/**
	 * 展示加载动画
	 */
	public void showAnimation() {
		// Needs a view with id img_progress in the layout whose background is an
		// AnimationDrawable; a null background is simply skipped.
		final View image = findViewById(R.id.img_progress);
		final AnimationDrawable drawable = (AnimationDrawable) image
				.getBackground();
		if (drawable != null) {
			drawable.start();
		}
	}

	public void setMessage(String msg) {
		TextView message = findViewById(R.id.message);
		// Layouts without a message view ignore the text instead of failing.
		if (message != null) {
			message.setText(msg);
		}
	}

	private float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
