/*
 * A GridView that always asks for an almost unbounded height when measured, so it lays out every
 * row at full size instead of scrolling inside its parent.
 */
package com.solladex.lorvivo.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridView;

public class HZGridView extends GridView {
	public HZGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HZGridView(Context context) {
		super(context);

	}

	public HZGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置不滚动
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses AT_MOST with a huge size in place of the parent's height spec. Integer.MAX_VALUE >>
		// 2 fits the 30 bits a MeasureSpec keeps for the size, because its top two bits hold the
		// mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}
}
