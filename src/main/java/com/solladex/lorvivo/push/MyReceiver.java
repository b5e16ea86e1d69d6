/*
 * Broadcast receiver in which getJpush turns a JSON string into a JPush through JsonData.
 */
package com.solladex.lorvivo.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solladex.lorvivo.entity.home.JPush;
import com.solladex.lorvivo.util.data.JsonData;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Whatever jsonToBean returns is cast to JPush, so a result of any other type throws
     * ClassCastException.
     */
    public JPush getJpush(String jpush) {
        return (JPush) new JsonData().jsonToBean(jpush, JPush.class);
    }

    @Override
    public void onReceive(Context mContext, Intent intent) {
    }

    private void receivedJpush(Context mContext, Bundle bundle) {
    }

    private void openNotice(Context mContext, Bundle bundle) {
    }



}
