/*
 * Shows one interview invitation from an InterviewWindowsBean in a centred popup, with a status
 * label and a button row chosen by interview_type. It reports taps to a registered OnConfirmClick
 * as an int code. The constructor stores the bean and the type. The popup library's onCreate then
 * runs initView, which fills the text and image views and registers this class as click listener.
 * onClick maps the tapped view's id to a code. Refuse, accept and close also dismiss the popup.
 */
package com.taltevan.recruitment.widget.popup;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.InterviewWindowsBean;

public class AcceptInterviewPopupWindow extends CenterPopupView implements View.OnClickListener {
    /**
     * Must be non-null by the time onCreate runs, since initView reads every field from it.
     */
    InterviewWindowsBean bean;
    private TextView tv_company_name;
    private TextView tv_phone;
    private TextView tv_interview_time;
    private TextView tv_interview_job_salary;
    private TextView tv_interview_address;
    private TextView tv_interview_remarks;
    private TextView tv_refuse,tv_interview_type,tv3;
    private TextView tv_accept;
    private ImageView iv_close;
    private ImageView iv_image;
    Context mContext;
    /**
     * Chooses the label and the button-row visibility in initView. Only the values 1 to 8 are
     * handled there.
     */
    private int interview_type;
    /**
     * These codes are what OnConfirmClick.onClick receives, for example 2 when tv_accept is
     * tapped.
     */
    private static int WHICH_RESUFE=1;
    private static int WHICH_ACCEPT=2;
    private static int WHICH_ADDRESS=3;
    private static int WHICH_CLOSE=4;
    private static int WHICH_PHONE=5;
    public AcceptInterviewPopupWindow(@NonNull Context context,InterviewWindowsBean bean,int interview_type) {
        super(context);
        this.bean=bean;
        this.interview_type=interview_type;
        mContext=context;
    }

    /**
     * The popup library inflates this layout, and every id looked up in initView must exist in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.accept_interview_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();

    }

    private void initView() {
        tv_company_name = findViewById(R.id.tv_company_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_interview_time = findViewById(R.id.tv_interview_time);
        tv_interview_job_salary = findViewById(R.id.tv_interview_job_salary);
        tv_interview_address = findViewById(R.id.tv_interview_address);
        tv_interview_remarks = findViewById(R.id.tv_interview_remarks);
        tv_refuse =  findViewById(R.id.tv_refuse);
        tv_accept =  findViewById(R.id.tv_accept);
        iv_close = findViewById(R.id.iv_close);
        iv_image = findViewById(R.id.iv_image);
        tv_interview_type = findViewById(R.id.tv_interview_type);
        tv3 = findViewById(R.id.tv3);
        // Only type 1 shows the accept and refuse row. For example, type 4 sets the pending label
        // and hides the row. A value outside 1 to 8 matches no case, so the label and the row keep
        // whatever the layout declares.
        switch (interview_type){
            case 1:
                tv_interview_type.setText("面试待接受");
                findViewById(R.id.layout_button).setVisibility(View.VISIBLE);
                break;
            case 2:
            case 4:
                tv_interview_type.setText("待面试");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 3:
            case 8:
                tv_interview_type.setText("面试已拒绝");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 5:
            case 7:
                tv_interview_type.setText("面试已结束");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 6:
                tv_interview_type.setText("面试成功");
                // Only in the success case is the tv3 caption changed, so that the time line reads
                // as an arrival time.
                tv3.setText("到岗时间");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
        }
        // This uses string concatenation, so a null company name shows as the text "null" before
        // the suffix.
        tv_company_name.setText(bean.getCompanyName()+"面试邀请");
        tv_phone.setText(bean.getPhone());
        tv_interview_time.setText(bean.getInterviewTime());
        // A tab separates the post name from the salary range on one line.
        tv_interview_job_salary.setText(bean.getPostName()+"\t"+bean.getSalaryRange());
        tv_interview_address.setText(bean.getPostLocation());
        tv_interview_remarks.setText(bean.getRemark());
        // This overwrites the remarks and time values set just above, so type 6 shows the offer
        // reason and report time instead.
        if (interview_type==6){//成功展示的数据
            tv_interview_remarks.setText(bean.getOfferReason());
            tv_interview_time.setText(bean.getReportTime());
        }
        // The image address is built by appending the bean's address image value to a fixed base,
        // and Glide loads it into iv_image in the background.
        Glide.with(mContext).load("http://images.example/"+bean.getAddressImg()).into(iv_image);
        // All five views get listeners even when the button row is hidden. Tapping a hidden view
        // is not possible, so those codes simply never fire.
        tv_refuse.setOnClickListener(this);
        tv_accept.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
    }

    OnConfirmClick onConfirmClick;
    public void setOnConfirmClick(OnConfirmClick onConfirmClick){
        this.onConfirmClick=onConfirmClick;
    }

    public interface  OnConfirmClick{
        void onClick(int which);
    }

    /**
     * When no OnConfirmClick is set, the three closing taps still dismiss the popup. The image and
     * phone taps report a code but leave the popup open, so the user can come back to it.
     */
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.tv_refuse){
            if (onConfirmClick!=null){
                onConfirmClick.onClick(WHICH_RESUFE);
            }
            dismiss();
        }else  if (view.getId()==R.id.tv_accept){
            if (onConfirmClick!=null){
                onConfirmClick.onClick(WHICH_ACCEPT);
            }
            dismiss();
        }else if (view.getId()==R.id.iv_close){
            if (onConfirmClick!=null){
                onConfirmClick.onClick(WHICH_CLOSE);
            }
            dismiss();
        }else if (view.getId()==R.id.iv_image){
            if (onConfirmClick!=null){
                onConfirmClick.onClick(WHICH_ADDRESS);
            }
        }else if (view.getId()==R.id.tv_phone){
            if (onConfirmClick!=null){
                onConfirmClick.onClick(WHICH_PHONE);
            }
        }
    }
}
