/*
 * A text view that shows the time left: start writes the starting value at once, then a
 * CountDownTimer rewrites the text every second and writes zero on finish. start stops any earlier
 * timer, so one view runs at most one timer, and detaching the view from its window cancels it.
 */
package com.solladex.lorvivo.widget.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时：start(毫秒) 后每秒显示剩余的 "x天 hh:mm:ss"，到 0 时停止
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisecond) {
        stop();
        show(millisecond);
        // The text was already set just above, so the view shows the full time before the first
        // tick arrives.
        timer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Example: 90061000 ms is 90061 s, which gives day 1, hour 3661/3600 = 1, minute 61/60 = 1 and
     * second 1, so the text is "1天 01:01:01". Below one day the day prefix is left out. Partial
     * seconds are cut off, so 999 ms shows 00:00:00.
     */
    private void show(long ms) {
        long seconds = ms / 1000;
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        String time = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        setText(day > 0 ? day + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a timer could keep ticking and setting text on a view that has left the
        // screen.
        stop();
        super.onDetachedFromWindow();
    }
}
