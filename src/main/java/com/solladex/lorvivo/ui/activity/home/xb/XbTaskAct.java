/*
 * Lists the user's coin tasks in a single RecyclerView fed by XbCenterTaskAdapter. getTask fetches
 * them once at start and again whenever a matching MessageEvent or any CommonEvent is delivered.
 * Each fetch replaces the adapter's rows wholesale.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.XBCenterTaskData;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.home.XbCenterTaskAdapter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.common.CommonEvent;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务大厅: every coin task of the user, with the same rows and actions as the task list of the
 * coin centre.
 */
public class XbTaskAct extends BaseActivity {

    private XbCenterTaskAdapter mTaskAdapter;

    @Override
    protected int getResViewId() {
        return R.layout.act_xb_task;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initCustomStatus(R.color.color_2ac6a);
        findViewById(R.id.img_finish).setOnClickListener(v -> finish());
        RecyclerView rvTask = findViewById(R.id.rv_task);
        // Starts empty; rows appear only once the first request succeeds.
        mTaskAdapter = new XbCenterTaskAdapter(this, R.layout.item_xb_center_task, new ArrayList<>());
        rvTask.setLayoutManager(new LinearLayoutManager(mContext));
        rvTask.setAdapter(mTaskAdapter);
        getTask();
    }

    private void getTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId() + "");
        // Requests only the first page with a limit of 50; no further page is ever fetched.
        map.put("page", "1");
        map.put("limit", "50");
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getXBCenterTaskData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<XBCenterTaskData>>() {
                    // A failed request keeps the rows already shown.
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                    }

                    @Override
                    protected void onSuccess(List<XBCenterTaskData> list) {
                        // setNewData replaces the whole list, so a reload after an event shows the
                        // new state instead of appending to the old one; a null list keeps the old
                        // rows.
                        if (list != null)
                            mTaskAdapter.setNewData(list);
                    }
                }));
    }

    /**
     * A finished task ("xbRefresh", a WeChat bind, or any CommonEvent) reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainEvent(MessageEvent event) {
        if ("xbRefresh".equals(event.getEventType()) || "SELECT_WX_BIND".equals(event.getEventType())) {
            getTask();
        }
    }

    /**
     * Delivered on the main thread for every CommonEvent, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTaskRefresh(CommonEvent event) {
        getTask();
    }
}
