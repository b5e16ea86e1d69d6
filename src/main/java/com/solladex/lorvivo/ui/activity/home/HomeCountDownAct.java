/*
 * Splash screen with a countdown. initData starts an RxJava timer with four ticks that runs on the
 * main thread, relabels the skip button each second and opens HomeMainActivity when it completes.
 * It skips that last step if img_vip_view was tapped first. Tapping the skip button goes to the
 * main screen at once. onDestroy disposes the timer so it cannot navigate after the screen is
 * gone.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.image.StaticUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏广告页
 */

public class HomeCountDownAct extends BaseActivity {
    @BindView(R.id.sp_skip_btn)
    TextView sp_skip_btn;
    @BindView(R.id.sp_count_down)
    TextView sp_count_down;
    @BindView(R.id.img_vip_view)
    ImageView img_vip_view;

    /**
     * Number of ticks. With 4 ticks the skip label counts 3, 2, 1, 0.
     */
    private int TimeSecond = 4;
    private long count =0;
    /**
     * Set by a tap on img_vip_view. Once it is true, the timer's completion no longer navigates.
     */
    private boolean isCheck;
    @Override
    protected int getResViewId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTranslucentStatus();
        try {
            startClock();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Disposable mDisposable;
    /**
     * intervalRange(0, 4, 0, 1, SECONDS) emits 0 through 3 at 0, 1, 2 and 3 seconds and then
     * completes. For example, l = 1 gives 4 - 1 - 1 = 2 on the label.
     */
    private void startClock() {
        mDisposable = Observable.intervalRange(0, TimeSecond, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(l -> {
                    if (null != sp_skip_btn)
                        sp_skip_btn.setText("跳过 " + (TimeSecond - l - 1) + "S");
                })
                .doOnComplete(() -> {
                    if (!isCheck)
                    skipActivity();
                })
                .subscribe();
    }


    /**
     * Finishing after the start means that pressing back from the main screen does not return to
     * the splash.
     */
    private void skipActivity() {
        startActivity(new Intent(this, HomeMainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops any pending ticks and the completion action.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @OnClick({R.id.sp_skip_btn, R.id.img_vip_view,R.id.img_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.img_vip_view:

                isCheck=true;
                // When monthlyActivities equals 1, the registration entry opens and the splash
                // finishes. Otherwise startForApple is called with MINI_PROCEDURE_URL and the
                // splash stays open.
                if (MyUtils.monthlyActivities ==1){
                    MyUtils.extractedRegistrationEntrance(mContext);
                    finish();
                }else {
                    StaticUtils.startForApple(mContext, MyUtils.MINI_PROCEDURE_URL);

                }

                break;
            case R.id.sp_skip_btn:
                skipActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled, and it moves on to the main screen.
        switch (requestCode) {
            case 0:
                skipActivity();
                finish();
                break;
        }
    }
}
