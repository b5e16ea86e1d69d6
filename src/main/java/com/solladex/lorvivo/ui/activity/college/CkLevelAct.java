/*
 * Lets the user pick one of three levels and forwards that choice, with the city and edit flag
 * from its own Intent, to OpenMajorAct. initData reads the extras and wires the buttons. Each
 * level button calls skipMajor with a fixed level number and its own label. The screen closes
 * itself when an EVENT_INTENTION message arrives, which OpenMajorAct posts after saving a choice.
 */
package com.solladex.lorvivo.ui.activity.college;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.city.City;
import com.ruffian.library.RTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CkLevelAct extends BaseActivity {

    @BindView(R.id.main_top_back)
    TextView main_top_back;
    @BindView(R.id.rtv_level_one)
    RTextView rtv_level_one;
    @BindView(R.id.rtv_level_two)
    RTextView rtv_level_two;
    @BindView(R.id.rtv_level_three)
    RTextView rtv_level_three;

    boolean editIntention;
    City city;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        // Returning here leaves every button, including back, without a click listener.
        if (getIntent() == null) return;
        city = (City) getIntent().getSerializableExtra("city");
        editIntention = getIntent().getBooleanExtra("editIntention", false);

        main_top_back.setOnClickListener(view -> {
            finish();
        });

        rtv_level_one.setOnClickListener(view -> {
            // The level number travels as the "level" extra, and OpenMajorAct sends it to the
            // server as courseAttrId.
            skipMajor(rtv_level_one, 11);
        });

        rtv_level_two.setOnClickListener(view -> {
            skipMajor(rtv_level_two, 12);
        });

        rtv_level_three.setOnClickListener(view -> {
            skipMajor(rtv_level_three, 13);
        });
    }

    private void skipMajor(RTextView view, int i) {
        // The button's text becomes levelName, which ends up in the saved intention and in its
        // server content string.
        startActivity(new Intent(this, OpenMajorAct.class)
                .putExtra("city", city)
                .putExtra("level", i)
                .putExtra("levelName", view.getText())
                .putExtra("editIntention", editIntention)
        );
    }

    /**
     * Delivered on the main thread; any event type other than EVENT_INTENTION is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
        switch (message.getEventType()) {
            case "EVENT_INTENTION"://添加意向
                finish();
                break;
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_college_level;
    }
}
