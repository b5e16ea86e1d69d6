/*
 * Lets the user reorder home channels in a four-column drag grid and reports the choice through
 * EventBus. The order is read from the SPUtils key "channel_c" as a comma-separated string, with a
 * built-in default of eight names. Tapping a channel posts a MainChannelEvent with the adapter's
 * list and the tapped position, then closes without saving. Leaving by the back label or the back
 * key saves the order, but only after a drag, and posts the event with the position of the channel
 * that matches currentTableName.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MainChannelEvent;
import com.solladex.lorvivo.ui.adapter.home.DragGridViewAdapter;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.widget.listview.DragGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeChannelEditActivity extends BaseActivity {
    @BindView(R.id.channel_edit_back)
    TextView channel_back;
    @BindView(R.id.channel_edit_title)
    TextView channel_title;
    @BindView(R.id.channel_edit_grid)
    DragGridView dragGridView;
    /**
     * Backing list handed to the adapter; it is filled once, in initData.
     */
    private final List<String> channelList = new ArrayList<>();
    private String currentTableName;
    private DragGridViewAdapter dragGridAdapter;

    @Override
    protected int getResViewId() {
        return R.layout.activity_home_channel_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        currentTableName = getIntent().getStringExtra("currentTableName");
        channel_back.setOnClickListener(view -> {
            saveChannelData();
            finish();
        });

        String channelStr = SPUtils.getInstance().getString("channel_c",
                "\u5546\u57ce,\u8d44\u8baf,\u95ee\u7b54,\u5c0f\u89c6\u9891,\u9898\u5e93,\u9662\u6821,\u4e13\u4e1a,\u8bfe\u7a0b");
        // split drops trailing empty strings, so the saved form "A,B," reads back as [A, B].
        channelList.addAll(Arrays.asList(channelStr.split(",")));

        dragGridAdapter = new DragGridViewAdapter(mContext, channelList);
        dragGridView.setAdapter(dragGridAdapter);
        dragGridView.setNumColumns(4);
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                EventBus.getDefault().post(new MainChannelEvent(dragGridAdapter.getStrList(), i));
                HomeChannelEditActivity.this.finish();
            }
        });
    }

    private void saveChannelData() {

        // If nothing was dragged, nothing is stored and no event is posted.
        if (dragGridAdapter != null && dragGridView.hasDragChange) {
            StringBuilder stringBuffer = new StringBuilder();
            // Stays 0 when no channel contains currentTableName. When several do, the last one
            // wins, so [A, AB] with "A" gives 1.
            int indexs = 0;
            for (int i = 0; i < dragGridAdapter.getStrList().size(); i++) {
                // Each name gets a trailing comma, so [A, B] is stored as "A,B,".
                stringBuffer.append(dragGridAdapter.getStrList().get(i)).append(",");
                if (dragGridAdapter.getStrList().get(i).contains(currentTableName)) {
                    indexs = i;
                }

            }
            SPUtils.getInstance().put("channel_c", stringBuffer.toString());
            EventBus.getDefault().post(new MainChannelEvent(dragGridAdapter.getStrList(), indexs));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveChannelData();
            finish();
        }
        // The back key has already saved and finished the activity by this point, and the call to
        // super still runs.
        return super.onKeyDown(keyCode, event);
    }
}
