/*
 * Centered popup that shows one interview invitation and reports the user's taps to a listener.
 * The constructor stores the invitation bean and an interview type code, and onCreate then runs
 * initView. initView picks the status text and button row visibility from the code, fills the
 * fields from the bean, and loads the address image. Taps go to the OnConfirmClick as a number
 * from 1 to 5; refuse, accept and close then dismiss the popup, while the address image and phone
 * leave it open.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.InterviewWindowsBean;
import com.lxj.xpopup.core.CenterPopupView;

public class AcceptInterviewPopupWindow extends CenterPopupView implements View.OnClickListener {
    /**
     * Set once in the constructor and read in initView; a null bean makes initView throw on its
     * first getter call.
     */
    InterviewWindowsBean bean;
    private TextView tv_company_name,
            tv_phone, tv_interview_time, tv_interview_job_salary,
            tv_interview_address, tv_interview_remarks,
            tv_refuse, tv_accept, tv_interview_type, tv3;
    private ImageView iv_close, iv_image;
    /**
     * Status code that drives the switch in initView and decides whether offer fields replace the
     * interview time and remarks.
     */
    private int interview_type;
    Context mContext;
    //popwindow选中哪一个 1拒绝 2接受 3地址 4关闭 5电话
    private static int WHICH_RESUFE = 1;
    private static int WHICH_ACCEPT = 2;
    private static int WHICH_ADDRESS = 3;
    private static int WHICH_CLOSE = 4;
    private static int WHICH_PHONE = 5;


    /**
     * Receives the WHICH_ constants; the listener is optional and every tap checks it for null
     * first.
     */
    public interface OnConfirmClick {
        void onClick(int which);
    }

    OnConfirmClick onConfirmClick;

    public AcceptInterviewPopupWindow(@NonNull Context context, InterviewWindowsBean interviewWindowsBean,
                                      int interview_type) {
        super(context);
        this.bean = interviewWindowsBean;
        this.interview_type = interview_type;
        this.mContext = context;

    }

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
        tv_refuse = findViewById(R.id.tv_refuse);
        tv_accept = findViewById(R.id.tv_accept);
        iv_close = findViewById(R.id.iv_close);
        iv_image = findViewById(R.id.iv_image);
        tv_interview_type = findViewById(R.id.tv_interview_type);
        /*
         * 1，2 面试待接受
         * 6 录用通知
         */

        tv3 = findViewById(R.id.tv3);

        // Codes not listed, such as 0 or 10, match no case, leaving the status text and button row
        // as the layout defines them.
        switch (interview_type) {
            case 1:
            case 2:
                tv_interview_type.setText("面试待接受");
                findViewById(R.id.layout_button).setVisibility(View.VISIBLE);
                break;
            case 3:
            case 8:
                tv_interview_type.setText("面试已拒绝");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 4:
                tv_interview_type.setText("待面试");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 5:
            case 7:
                tv_interview_type.setText("面试已结束");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            // Code 6 relabels the time row as the reporting time; the matching value swap happens
            // after the shared fields are filled.
            case 6:
                tv_interview_type.setText("面试成功");
                //录用通知
                tv3.setText("到岗时间");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 9:
                tv_interview_type.setText("面试已过期");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
        }


        //设置数据
        tv_company_name.setText(bean.getCompanyName() + "面试邀请");
        tv_phone.setText(bean.getPhone());
        tv_interview_time.setText(bean.getInterviewTime());
        tv_interview_job_salary.setText(bean.getPostName() + "\t" + bean.getSalaryRange());
        tv_interview_address.setText(bean.getPostLocation());
        tv_interview_remarks.setText(bean.getRemark());
        // This must run after the shared setText calls above, or the interview time and remark
        // would overwrite the offer reason and report time.
        if (interview_type == 6) {
            tv_interview_remarks.setText(bean.getOfferReason());
            tv_interview_time.setText(bean.getReportTime());
        }


       // The address image path from the bean is appended to a fixed host prefix and loaded into
       // iv_image.
       Glide.with(mContext)
                .load("https://upload.example/"+bean.getAddressImg())
                .into(iv_image);

        tv_refuse.setOnClickListener(this);
        tv_accept.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }


    /**
     * For example, tapping tv_accept sends 2 and closes the popup; tapping tv_phone sends 5 and
     * the popup stays shown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_refuse) {
            if (onConfirmClick != null) {
                onConfirmClick.onClick(WHICH_RESUFE);
            }
            dismiss();

        } else if (v.getId() == R.id.tv_accept) {
            if (onConfirmClick != null) {
                onConfirmClick.onClick(WHICH_ACCEPT);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            if (onConfirmClick != null) {
                onConfirmClick.onClick(WHICH_CLOSE);
            }
            dismiss();

        } else if (v.getId() == R.id.iv_image) {
            //地址
            if (onConfirmClick != null) {
                onConfirmClick.onClick(WHICH_ADDRESS);
            }
        } else if (v.getId() == R.id.tv_phone) {
            //电话
            if (onConfirmClick != null) {
                onConfirmClick.onClick(WHICH_PHONE);
            }

        }

    }
}
