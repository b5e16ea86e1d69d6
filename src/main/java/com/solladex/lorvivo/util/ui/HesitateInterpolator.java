/*
 * Eases animation progress with two square-root halves that leave 0 and reach 1 fast and slow down
 * around 0.5; for example, input 0.125 gives 0.25.
 */
package com.solladex.lorvivo.util.ui;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {

	/**
	 * 力量系数
	 */
	private static double POW = 0.5;

	public float getInterpolation(float input) {
		if (input < 0.5)
			return (float) Math.pow(input * 2, POW) * 0.5f;
		else
			return (float) Math.pow((1 - input) * 2, POW) * -0.5f + 1;
	}
}
