/*
 * Shows a centered popup announcing a finished task with its title and reward number, then closes
 * it after two seconds. onCreate fills the two texts and starts a CountDownTimer whose onFinish
 * calls dismiss. dismiss cancels and drops the timer, so closing the popup early stops the
 * countdown.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 任务完成提示
 */
public class TaskCompletePop extends CenterPopupView {

    private String mNum;
    private String mTitle;
    private CountDownTimer timer;

    public TaskCompletePop(Context context, String title, String num) {
        super(context);
        this.mTitle = title;
        this.mNum = num;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.item_tv_title);
        TextView tvNum = findViewById(R.id.item_tv_num);
        tvTitle.setText("恭喜！" + mTitle + "任务完成");
        tvNum.setText("+" + mNum);

        // 2000 ms in total with 1000 ms ticks; onTick does nothing, and only onFinish acts.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        timer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check lets a second dismiss call skip the cancel, since the first call has
        // already set timer to null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_task_complete;
    }
}
