/*
 * Result screen with three exits: the back icon and the shop link just close it, while the study
 * link opens the home screen and asks it, through an EventBus message, to show the user's courses.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.content.Intent;
import android.os.Bundle;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换结果: shown after a course was exchanged for coins (extra "courseId"). "Study now" opens my
 * courses on the main screen; "continue" goes back to the shop.
 */
public class XbExchangeResultAct extends BaseActivity {

    @Override
    protected int getResViewId() {
        return R.layout.act_xb_exchange_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initCustomStatus(R.color.color_2ac6a);
        findViewById(R.id.img_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_go_shop).setOnClickListener(v -> finish());
        findViewById(R.id.tv_go_study).setOnClickListener(v -> {
            startActivity(new Intent(mContext, HomeMainActivity.class));
            // Posted after startActivity; EventBus delivers it only to subscribers registered at
            // the moment of posting, since post is not sticky.
            EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
            finish();
        });
    }
}
