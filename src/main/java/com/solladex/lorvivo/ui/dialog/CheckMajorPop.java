/*
 * A centered popup that shows the user's cached study intention and offers ways to change it or
 * get help. onCreate looks up the views and wires five click targets, then fills the text from the
 * intention cached in ACacheUtil. The confirm and second-modify buttons both dismiss the popup and
 * open city selection in intention-edit mode. The service button opens a fixed chat page in the
 * web activity. Close and cancel only dismiss.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.search.NewMajorTypeBean;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class CheckMajorPop extends CenterPopupView {
    private Context mContext;
    public CheckMajorPop(Context context) {
        super(context);
        mContext = context;
    }
    /**
     * Filled by initIntentionInfo; if no intention is cached, they keep whatever text the layout
     * gives them.
     */
    TextView tv_city;
    TextView tv_arrangementName;
    TextView tv_subject_name;
    TextView tv_major_type;
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_city = findViewById(R.id.tv_city);
        tv_arrangementName = findViewById(R.id.tv_arrangementName);
        tv_subject_name = findViewById(R.id.tv_subject_name);
        tv_major_type = findViewById(R.id.tv_major_type);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.pop_tv_cancle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        findViewById(R.id.pop_tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // personal_type 5 together with editIntention true is the same extra pair used by
                // the modify button below, so both buttons lead to the same screen.
                mContext.startActivity(new Intent(mContext, CitySelectActivity.class).putExtra("personal_type", 5).putExtra("editIntention",true));

            }
        });
        findViewById(R.id.tv_modify_two).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mContext.startActivity(new Intent(mContext, CitySelectActivity.class).putExtra("personal_type", 5).putExtra("editIntention",true));

            }
        });
        // Unlike the other buttons, this one starts the activity first and dismisses afterwards.
        findViewById(R.id.pop_tv_kefu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommonX5WebActivity.class);
                intent.putExtra("xbtype", 1);
                intent.putExtra("Url", "https://chat7622.talk99.cn/chat/chat/p.do?_server=0&encrypt=1&c=YOUR_COMPANY_ID&f=YOUR_F_ID&g=YOUR_G_ID");
                intent.putExtra("Title", mContext.getString(R.string.home_content_video_advisory_service));
                mContext.startActivity(intent);
                dismiss();
            }
        });
        // Must run after the findViewById calls above, because initIntentionInfo writes straight
        // into those TextViews.
        getMineIntention();
    }
    private void getMineIntention() {//意向
        // Reads the locally cached intention; there is no network call here.
        IntentionBean data = ACacheUtil.getInstance().getIntention();
        if (data != null) {
            initIntentionInfo(data);
        }
    }
    private void initIntentionInfo(IntentionBean response) {
        tv_major_type.setText(response.getMajor_type());
        tv_city.setText("省份: "+response.getProvince_name());
        tv_arrangementName.setText(response.getArrangementName());
        // Joins the subject titles with "、" and trims the last one. For example, titles A and B
        // build "A、B、", and the substring gives "A、B".
        StringBuffer sbbuffer = new StringBuffer();
        for (int i = 0; i < response.getSubjectList().size(); i++) {
            sbbuffer.append(response.getSubjectList().get(i).getTitle()+ "、");
        }
        // With an empty subject list the buffer stays empty, so the subject text is left
        // unchanged.
        if (!StringUtils.isEmpty(sbbuffer.toString())) {
            tv_subject_name.setText(sbbuffer.substring(0, sbbuffer.length() - 1).toString());
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_check_major;
    }

}
