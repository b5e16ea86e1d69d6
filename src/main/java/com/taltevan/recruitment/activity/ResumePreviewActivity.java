/*
 * Shows one resume that the launching Intent passes as a serialized ResumeInfoBean under the key
 * "resumeInfo". initData sets the status bar color, wires the click listeners, reads the extra and
 * then calls initView. initView fills the header fields and the intention fields, then rebuilds
 * the experience, education and training sections with one inflated row per list entry. The top
 * download icon opens a confirm dialog. Its left button calls exportResume, which asks the
 * recruitment API to email the resume to the resume's own address and reports the outcome in a
 * toast. The bottom send text starts another activity by class name and closes this one.
 */
package com.taltevan.recruitment.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.ResumeDetailInfo;
import com.taltevan.recruitment.entity.ResumeEducationInfo;
import com.taltevan.recruitment.entity.ResumeExperienceInfo;
import com.taltevan.recruitment.entity.ResumeInfoBean;
import com.taltevan.recruitment.entity.ResumeIntentionInfo;
import com.taltevan.recruitment.entity.ResumeTrainingInfo;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.util.StringUtils;
import com.taltevan.util.TimeFormatUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CustomNormalDialog;
import com.taltevan.widget.RoundImageView;

import java.util.List;

/**
 *   描述:  简历展开的界面
 */
public class ResumePreviewActivity extends BaseActivity {

    @BindView(R2.id.resume_preview_back)
    TextView mTopBackTv;
    @BindView(R2.id.resume_preview_title)
    TextView mTopTitleTv;
    @BindView(R2.id.resume_preview_download)
    ImageView mTopDownloadTv;//发送简历至邮箱
    @BindView(R2.id.resume_preview_name)
    TextView mNameTv;//名字
    @BindView(R2.id.resume_preview_detail)
    TextView mDetailTv;//简介
    @BindView(R2.id.resume_preview_phone)
    TextView mPhoneTv;//手机号码
    @BindView(R2.id.resume_preview_email)
    TextView mEmailTv;//邮箱
    @BindView(R2.id.resume_preview_head)
    RoundImageView mHeadImage;//头像
    //意向岗位
    @BindView(R2.id.resume_preview_position_layout)
    LinearLayout mPositionLayout;//意向岗位布局
    @BindView(R2.id.resume_preview_position)
    TextView mPositionTv;//意向岗位位置
    //期望薪资
    @BindView(R2.id.resume_preview_salary_layout)
    LinearLayout mSalaryLayout;//期望薪资布局
    @BindView(R2.id.resume_preview_salary)
    TextView mSalaryTv;//期望薪资
    //期望城市
    @BindView(R2.id.resume_preview_city_layout)
    LinearLayout mCityLayout;//期望城市布局
    @BindView(R2.id.resume_preview_city)
    TextView mCityTv;//期望城市
    //个人优势
    @BindView(R2.id.resume_preview_superiority)
    TextView mSuperiorityTv;//个人优势
    //工作经历
    @BindView(R2.id.resume_preview_experience_layout)
    LinearLayout mExperienceLayout;//工作经历布局
    //教育经历
    @BindView(R2.id.resume_preview_education_layout)
    LinearLayout mEducationLayout;//教育经历
    //培训经历
    @BindView(R2.id.resume_preview_training_layout)
    LinearLayout mTrainingLayout;//培训经历
    //跳转到搜索界面
    @BindView(R2.id.resume_preview_send)
    TextView mSendTv;

    /**
     * Set once in initData from the Intent extra. Every later read (initView and exportResume)
     * assumes it is non-null.
     */
    private ResumeInfoBean resumeInfo;//简历

    @Override
    protected int getResViewId() {
        return R.layout.activity_resume_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The status bar color is read with the two-argument Resources.getColor, which needs API
        // 23 or higher.
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.base_white, null));
        // Listeners are attached before the data is read. The back and dialog actions therefore
        // work even if filling the views fails later.
        initListener();
        // The extra must be present. initView dereferences resumeInfo and its detail, wants and
        // three lists without null checks, so a missing extra or a null part throws here.
        resumeInfo = (ResumeInfoBean) getIntent().getSerializableExtra("resumeInfo");
        initView();
    }

    private void initView(){
        //简历基础信息
        ResumeDetailInfo resumeDetailInfo = resumeInfo.getResumeDetailInfo();
        mNameTv.setText(resumeDetailInfo.getUserName());
        mPhoneTv.setText(resumeDetailInfo.getPhone());
        mEmailTv.setText(resumeDetailInfo.getEmail());
        // The personal-strength text is set only when it is non-empty. Otherwise the text from the
        // layout stays visible.
        if (!StringUtils.isEmpty(resumeDetailInfo.getPersonalStrength())){
            mSuperiorityTv.setText(resumeDetailInfo.getPersonalStrength());
        }
        // The avatar path from the resume is appended to a fixed base address and loaded as a
        // circular image.
        GlideUtils.loadCircleImage(mContext,"http://img.example/"+resumeDetailInfo.getUserUrl(),mHeadImage);
        // Builds the summary as province/sex/[education/]age followed by 岁, and skips the
        // education segment when it is empty. For example, province P, sex M, education "本科" and
        // an age of 30 give "P/M/本科/30岁". Any exception thrown while computing the age from the
        // birthday is caught. In that case the summary keeps its layout text.
        try {
            if (StringUtils.isEmpty(resumeDetailInfo.getEducation())){
                mDetailTv.setText(resumeDetailInfo.getProvinceName()+"/"+resumeDetailInfo.getSexStr()+"/"+ TimeFormatUtils.getAge(resumeDetailInfo.getBirthday())+"岁");
            }else {
                mDetailTv.setText(resumeDetailInfo.getProvinceName()+"/"+resumeDetailInfo.getSexStr()+"/"+resumeDetailInfo.getEducation()+"/"+TimeFormatUtils.getAge(resumeDetailInfo.getBirthday())+"岁");
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        //意向岗位和期望薪资、工作城市信息
        ResumeIntentionInfo resumeWants = resumeInfo.getResumeWants();
        mPositionTv.setText(resumeWants.getPositionName());
        mSalaryTv.setText(resumeWants.getSalaryRange());
        // Province and city are joined by a tab character, for example "P\tC".
        mCityTv.setText(resumeWants.getProvinceName()+"\t"+resumeWants.getCityName());
        //工作经验信息
        mExperienceLayout.removeAllViews();
        List<ResumeExperienceInfo> resumeWorks = resumeInfo.getResumeWorks();
        // The loop throws if getResumeWorks returns null. An empty list just leaves the section
        // empty.
        for (ResumeExperienceInfo experienceInfo:resumeWorks){
            //动态添加View方便复用
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_resume_experience,null);
            TextView companyTv = view.findViewById(R.id.view_experience_company);//公司名称
            TextView positionTv = view.findViewById(R.id.view_experience_position);//工作岗位
            TextView timeTv = view.findViewById(R.id.view_experience_time);//工作时间
            TextView contentTv = view.findViewById(R.id.view_experience_content);//工作描述
            companyTv.setText(experienceInfo.getCompanyName());
            positionTv.setText(experienceInfo.getJobName());
            contentTv.setText(experienceInfo.getJobContent());
            // Removes any compound drawables the shared row layout puts on the company text, so
            // the row shows only text.
            companyTv.setCompoundDrawables(null,null,null,null);
            try {
                // An end string equal to "至今" makes the row show "start\t-\t至今". Otherwise both
                // timestamps are formatted as year-month. The null check comes first so equals is
                // never called on null.
                if (experienceInfo.getEndTimeString()!=null&&experienceInfo.getEndTimeString().equals("至今")){
                    timeTv.setText(TimeFormatUtils.getFormatYearMonth(experienceInfo.getStartTime())+"\t-\t至今");
                }else {
                    timeTv.setText(TimeFormatUtils.getFormatYearMonth(experienceInfo.getStartTime())+"\t-\t"+TimeFormatUtils.getFormatYearMonth(experienceInfo.getEndTime()));
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
            // Rows are added in list order, so the section shows entries in the order the server
            // returned them.
            mExperienceLayout.addView(view);

        }
        //教育经历信息
        mEducationLayout.removeAllViews();
        List<ResumeEducationInfo> resumeEducations = resumeInfo.getResumeEducations();
        for (ResumeEducationInfo educationInfo:resumeEducations){
            //动态添加View方便复用
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_resume_education,null);
            TextView nameTv = view.findViewById(R.id.view_education_name);//学校名称
            TextView majorTv = view.findViewById(R.id.view_education_major);//专业名称
            TextView timeTv = view.findViewById(R.id.view_experience_time);//教育时间

            // The school and the education level share one line, separated by "\t-\t", for example
            // "S\t-\t本科".
            nameTv.setText(educationInfo.getSchoolName()+"\t-\t"+educationInfo.getEducationName());
            nameTv.setCompoundDrawables(null,null,null,null);
            majorTv.setText(educationInfo.getMajor());
            try {
                // This uses the same "至今" rule as the work rows: an open-ended entry shows "至今"
                // instead of a formatted end time.
                if (educationInfo.getEndTimeString()!=null&&educationInfo.getEndTimeString().equals("至今")){
                    timeTv.setText(TimeFormatUtils.getFormatYearMonth(educationInfo.getStartTime())+"\t-\t至今");
                }else {
                    timeTv.setText(TimeFormatUtils.getFormatYearMonth(educationInfo.getStartTime())+"\t-\t"+TimeFormatUtils.getFormatYearMonth(educationInfo.getEndTime()));
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
            mEducationLayout.addView(view);
        }
        //培训经历信息
        mTrainingLayout.removeAllViews();
        List<ResumeTrainingInfo> resumeTrains = resumeInfo.getResumeTrains();
        // Training rows follow the same pattern. The organization name is shown, the training
        // position goes in the second text, and the time range uses the "至今" rule.
        for (ResumeTrainingInfo trainingInfo:resumeTrains){
            //动态添加View方便复用
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_resume_training,null);
            TextView nameTv = view.findViewById(R.id.view_training_name);//培训机构名称
            TextView majorTv = view.findViewById(R.id.view_training_major);//专业名称
            TextView timeTv = view.findViewById(R.id.view_training_time);//培训时间

            nameTv.setText(trainingInfo.getOrganName());
            majorTv.setText(trainingInfo.getTrainPosition());
            nameTv.setCompoundDrawables(null,null,null,null);
            try {
                if (trainingInfo.getEndTimeString()!=null&&trainingInfo.getEndTimeString().equals("至今")){
                    timeTv.setText(TimeFormatUtils.getFormatYearMonth(trainingInfo.getStartTime())+"\t-\t至今");
                }else {
                    timeTv.setText(TimeFormatUtils.getFormatYearMonth(trainingInfo.getStartTime())+"\t-\t"+TimeFormatUtils.getFormatYearMonth(trainingInfo.getEndTime()));
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
            mTrainingLayout.addView(view);
        }
    }

    private void initListener(){
        //返回上一个界面
        mTopBackTv.setOnClickListener(v -> finish());
        //发送简历至邮箱
        mTopDownloadTv.setOnClickListener(v -> {
            CustomNormalDialog dialog = new CustomNormalDialog(mContext);
            dialog.setContentText("是否发送简历至邮箱？");
            dialog.setLeftButtonClickListener(v1 -> {
                //发送简历
                exportResume();
                dialog.dismiss();
            });
            dialog.setRightButtonClickListener(v1 -> {
                dialog.dismiss();
            });
            dialog.show();
        });
        //跳转到搜索界面
        mSendTv.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The target activity is named by a string, so no compile-time check covers it. The
            // extra tabIndex 8 is passed along, and this screen finishes after starting it.
            intent.setClassName(ResumePreviewActivity.this,"com.solladex.lorvivo.activity.search.AllSearchAct");
            intent.putExtra("tabIndex",8);
            startActivity(intent);
            finish();
        });
    }

    //导出简历并发送到邮箱
    private void exportResume() {
        // Sends RecruitmentConstant.JOB_USER_ID together with the email from the displayed resume.
        // handleResult applies the scheduling and result handling from RxSchedulerHepler before
        // the subscriber receives a String or a failure.
        CommonSubscriber<String> commonSubscriber = HttpManager.getRecruitmentApi()
                .exportResume(RecruitmentConstant.JOB_USER_ID, resumeInfo.getResumeDetailInfo().getEmail())
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        // The binding's unbind sets mNameTv to null. This check therefore skips
                        // the toast once the views have been released.
                        if (mNameTv!=null){
                            ToastUtils.showShort("发送失败,请重试...");
                        }
                    }

                    @Override
                    protected void onSuccess(@NonNull String result) {
                        if (mNameTv!=null){
                            ToastUtils.showShort("简历已经发送到您的个人邮箱");
                        }
                    }
                });
    }



}
