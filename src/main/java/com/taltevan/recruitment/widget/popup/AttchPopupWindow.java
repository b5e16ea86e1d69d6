/*
 * Attaches a small menu popup to an anchor view; each of its three entries starts an activity from
 * the stored context. onCreate finds the three text views in the inflated layout and gives each
 * one a listener. The first opens the delivery record screen, the second opens a web page with a
 * title, and the third opens the resume example screen. None of the handlers dismisses the popup.
 */
package com.taltevan.recruitment.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.activity.DeliverRecordActivity;
import com.taltevan.recruitment.activity.RecruitmentWebActivity;
import com.taltevan.recruitment.activity.ResumeExampleActivity;

public class AttchPopupWindow extends AttachPopupView {
    private TextView tvRecord;
    private TextView tvJoinUs;
    private TextView tvExample;
    private Context mContext;
    public AttchPopupWindow(@NonNull Context context) {
        super(context);
        // This context is used to start every activity and to load the background, so it must stay
        // valid while the popup is shown.
        mContext=context;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.more_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvRecord=findViewById(R.id.tv_delivery_record);
        tvJoinUs=findViewById(R.id.tv_join_us);
        tvExample=findViewById(R.id.tv_example);
        // Each listener builds its own Intent when tapped, so no state is shared between the three
        // entries.
        tvRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DeliverRecordActivity.class);
                mContext.startActivity(intent);
            }
        });
        tvJoinUs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page address and the title are passed as extras under the keys "Url" and
                // "Title".
                mContext.startActivity(new Intent(mContext, RecruitmentWebActivity.class).
                        putExtra("Url", "https://c.eqxiu.com/s/example").putExtra("Title","加入我们"));
            }
        });
        tvExample.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ResumeExampleActivity.class));
            }
        });
    }
    /**
     * The null theme passed to getDrawable means no theme attributes are resolved for the
     * drawable. This two-argument form needs API level 21 or higher.
     */
    @Override
    protected Drawable getPopupBackground() {
        return mContext.getResources().getDrawable(R.drawable.bg_more_popup,null);
    }
}
