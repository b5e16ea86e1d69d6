/*
 * Shows a read-only preview of a resume handed in through the launching Intent and offers actions
 * on it. initData reads the ResumeInfoBean from the "resumeInfo" extra, fills every section
 * through initView, then wires the back, download, send and share controls. All handlers read that
 * same resumeInfo field. The download icon asks for confirmation and has PersonalResumePresenter
 * email the resume; the result comes back through the two IPersonalResumeView callbacks as toasts.
 * Send opens HomeMainActivity and posts an event, and share serializes the whole resume into a
 * mini-program path.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalResumeView;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IntentionTagInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeDetailInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeEducationInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeExperienceInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeIntentionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeProjectInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeQualificationInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeTrainingInfo;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalResumePresenter;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.ShareUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ResumePreviewActivityI extends BaseEmploymentActivity<PersonalResumePresenter> implements IPersonalResumeView {

    @BindView(R.id.resume_preview_back)
    TextView mTopBackTv;

    @BindView(R.id.resume_preview_download)
    ImageView mTopDownloadTv;

    @BindView(R.id.resume_preview_head)
    CircleImageView mHeadImage;

    @BindView(R.id.resume_preview_name)
    TextView mNameTv;

    @BindView(R.id.resume_preview_phone)
    TextView mPhoneTv;

    @BindView(R.id.resume_preview_email)
    TextView mEmailTv;

    @BindView(R.id.resume_preview_detail)
    TextView mDetailTv;

    @BindView(R.id.resume_preview_send)
    RTextView mSendTv;

    @BindView(R.id.resume_preview_share)
    RTextView mShareTv;

    @BindView(R.id.resume_preview_position_layout)
    LinearLayout mPositionLayout;

    @BindView(R.id.resume_preview_position)
    TextView mPositionTv;

    @BindView(R.id.resume_preview_salary)
    TextView mSalaryTv;

    @BindView(R.id.resume_preview_salary_layout)
    LinearLayout mSalaryLayout;

    @BindView(R.id.resume_preview_city)
    TextView mCityTv;

    @BindView(R.id.resume_preview_city_layout)
    LinearLayout mCityLayout;

    @BindView(R.id.resume_preview_ability)
    TagFlowLayout mAbilityTags;

    @BindView(R.id.resume_preview_experience_layout)
    LinearLayout mExperienceLayout;

    @BindView(R.id.resume_preview_project_layout)
    LinearLayout mProjectLayout;

    @BindView(R.id.resume_preview_education_layout)
    LinearLayout mEducationLayout;

    @BindView(R.id.resume_preview_training_layout)
    LinearLayout mTrainingLayout;

    @BindView(R.id.resume_preview_superiority)
    TextView mSuperiorityTv;

    @BindView(R.id.resume_preview_certificate_tag)
    TagFlowLayout mCertificateTagLayout;

    /**
     * Resume being shown. It is assigned only in initData, so the click handlers all work on the
     * object taken from the Intent.
     */
    private ResumeInfoBean resumeInfo;
    /**
     * Passed as the last argument of the share call and used nowhere else in this class.
     */
    @BindView(R.id.resume_preview_sv)
    View resume_preview_sv;

    @Override
    protected int getResViewId() {
        return R.layout.resume_preview_activity;
    }

    @Override
    protected PersonalResumePresenter initPresenter() {
        return new PersonalResumePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is absent, and initView dereferences
        // the result immediately, so the launcher must put a ResumeInfoBean under "resumeInfo".
        resumeInfo = (ResumeInfoBean) getIntent().getSerializableExtra("resumeInfo");
        initView();

        mTopBackTv.setOnClickListener(v -> finish());

        // The popup's right button calls the presenter with the cached user ID and the resume's
        // email and then closes; the left button only closes. The send outcome arrives later via
        // onSendResumeEmailSuccess or onSendResumeEmailFailure.
        mTopDownloadTv.setOnClickListener(v -> {
            CommonCenterPopup popup = new CommonCenterPopup(mContext);
            popup.setTitle("是否发送简历至邮箱？");
            popup.setLeftText("取消");
            popup.setRightText("确认");
            popup.setRightButtomClick(() -> {
                // The email is read from resumeInfo when the button is pressed, not when the popup
                // is built.
                mPresenter.sendResumeEmail(ACacheUtil.getInstance().getUserId(), resumeInfo.getResumeDetailInfo().getEmail());
                popup.dismiss();
            });
            popup.setLeftButtomClick(() -> {
                popup.dismiss();
            });
            new XPopup.Builder(mContext).asCustom(popup).show();
        });

        // Opens HomeMainActivity, then posts a MessageEvent carrying only the name
        // SKIP_TO_EMPLOYMENT through EventBusUtil, so what happens next depends on whichever
        // subscriber handles it. This activity is not finished here and stays in the back stack.
        mSendTv.setOnClickListener(v -> {

            startActivity(new Intent(mContext, HomeMainActivity.class));

            MessageEvent messageEvent = new MessageEvent("SKIP_TO_EMPLOYMENT");
            EventBusUtil.sendEvent(messageEvent);
        });

        // Gson turns the whole resumeInfo into JSON, which is appended as is after userInfo= in a
        // path that also fixes type=1. The resume ID and the scroll view travel as separate share
        // arguments.
        mShareTv.setOnClickListener(v -> {
            Gson gson = new Gson();
            String str = gson.toJson(resumeInfo);
            resumeInfo.getResumeDetailInfo().getUserUrl();
            String url = "pages/my/preview/page?type=1&userInfo=" + str;
            ShareUtils.WXMiniProgramShare(mContext, url, resumeInfo.getId(), "个人简历", null, resume_preview_sv);
        });

    }

    /**
     * Fills the header, the job intention and each list section from resumeInfo. Each list section
     * calls removeAllViews first, so running this again rebuilds the rows instead of appending
     * duplicates. Rows are inflated with no parent and added in list order.
     */
    private void initView() {
        ResumeDetailInfo resumeDetailInfo = resumeInfo.getResumeDetailInfo();
        mNameTv.setText(resumeDetailInfo.getUserName());
        mPhoneTv.setText(resumeDetailInfo.getPhone());
        mEmailTv.setText(resumeDetailInfo.getEmail());

        // The strength text and avatar are set only when non-empty; otherwise the layout's
        // defaults stay.
        if (!StringUtils.isEmpty(resumeDetailInfo.getPersonalStrength())) {
            mSuperiorityTv.setText(resumeDetailInfo.getPersonalStrength());
        }

        if (!StringUtils.isEmpty(resumeDetailInfo.getUserUrl())) {
            // The stored value is a relative path; it is prefixed with a fixed upload host and
            // loaded as a circular image.
            GlideUtils.loadCircleImage(mContext, "https://upload.example/" + resumeDetailInfo.getUserUrl(), mHeadImage);
        }
        // Builds province/sex/education/age followed by 岁, leaving education out when it is empty.
        // For example, province A, sex B, education C and age 30 give "A/B/C/30岁", and with no
        // education "A/B/30岁". The catch stops an exception, such as one from DateUtils.getAge,
        // from aborting initView, and the line then stays unset.
        try {
            if (StringUtils.isEmpty(resumeDetailInfo.getEducation())) {
                mDetailTv.setText(resumeDetailInfo.getProvinceName() + "/"
                        + resumeDetailInfo.getSexStr() + "/"
                        + DateUtils.getAge(resumeDetailInfo.getBirthday()) + "岁");
            } else {
                mDetailTv.setText(resumeDetailInfo.getProvinceName() + "/"
                        + resumeDetailInfo.getSexStr() + "/"
                        + resumeDetailInfo.getEducation() + "/"
                        + DateUtils.getAge(resumeDetailInfo.getBirthday()) + "岁");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * 求职意向
         */
        ResumeIntentionInfo resumeWant = resumeInfo.getResumeWants();
        mPositionTv.setText(resumeWant.getPositionName());
        mSalaryTv.setText(resumeWant.getSalaryRange());
        // Province and city are separated by a tab.
        mCityTv.setText(resumeWant.getProvinceName() + "\t" + resumeWant.getCityName());

        // TagAdapter calls getView once per entry in the position-want list. Each call inflates
        // the unchecked-tag layout and returns the RTextView found inside it, coloured blue text
        // on a blue background.
        mAbilityTags.setAdapter(new TagAdapter<IntentionTagInfo>(resumeWant.getPositionWantMiddleList()) {
            @Override
            public View getView(FlowLayout parent, int position, IntentionTagInfo tag) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.resume_unchecked_tag, null);
                RTextView tagView = view.findViewById(R.id.resume_unchecked_tag);
                tagView.setText(tag.getPositionName());
                tagView.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                tagView.setBackgroundColorNormal(mContext.getResources().getColor(R.color.normal_main_bg_blue));
                return tagView;
            }
        });

        /**
         * 工作经历
         */
        mExperienceLayout.removeAllViews();
        for (ResumeExperienceInfo experienceInfo : resumeInfo.getResumeWorks()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.resume_experience, null);
            TextView company = view.findViewById(R.id.view_experience_company);
            TextView position = view.findViewById(R.id.view_experience_position);
            TextView time = view.findViewById(R.id.view_experience_time);
            TextView job = view.findViewById(R.id.view_experience_content);

            company.setText(experienceInfo.getCompanyName());
            position.setText(experienceInfo.getJobName());
            job.setText(experienceInfo.getJobContent());
            // Removes any compound drawables from the company text, so no icon shows beside it in
            // the preview.
            company.setCompoundDrawables(null, null, null, null);

            try {
                // The end date is shown unless the end string is exactly 至今, which then replaces
                // it; a null end string also takes the date path. For example, start and end
                // formatted as X and Y give "X\t-\tY". Projects, education and training use the
                // same rule, and a formatting exception only leaves the time unset.
                if (experienceInfo.getEndTimeString() == null || !experienceInfo.getEndTimeString().equals("至今")) {
                    time.setText(DateUtils.getFormatYearMonth(experienceInfo.getStartTime())
                            + "\t-\t" + DateUtils.getFormatYearMonth(experienceInfo.getEndTime()));
                } else {
                    time.setText(DateUtils.getFormatYearMonth(experienceInfo.getStartTime())
                            + "\t-\t至今");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mExperienceLayout.addView(view);
        }

        /**
         * 项目经历
         */
        mProjectLayout.removeAllViews();
        for (ResumeProjectInfo projectInfo : resumeInfo.getResumeProjects()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.resume_project, null);
            TextView name = view.findViewById(R.id.view_project_name);
            TextView position = view.findViewById(R.id.view_project_position);
            TextView time = view.findViewById(R.id.view_project_time);
            TextView content = view.findViewById(R.id.view_project_content);
            LinearLayout moreLayout = view.findViewById(R.id.view_project_more);
            TextView projectUrl = view.findViewById(R.id.view_project_url);
            TextView projectResult = view.findViewById(R.id.view_project_result);

            name.setText(projectInfo.getProjectName());
            position.setText(projectInfo.getPlayRole());
            content.setText(projectInfo.getProjectContent());
            // The extra block becomes visible when either the result or the URL is non-empty. It
            // is never hidden here, so otherwise it keeps the layout's own visibility.
            if (!StringUtils.isEmpty(projectInfo.getProjectResult())) {
                moreLayout.setVisibility(View.VISIBLE);
                projectResult.setText(projectInfo.getProjectResult());
            }
            if (!StringUtils.isEmpty(projectInfo.getProjectUrl())) {
                moreLayout.setVisibility(View.VISIBLE);
                projectUrl.setText(projectInfo.getProjectUrl());
            }
            try {
                if (projectInfo.getEndTimeString() == null || !projectInfo.getEndTimeString().equals("至今")) {
                    time.setText(DateUtils.getFormatYearMonth(projectInfo.getStartTime())
                            + "\t-\t" + DateUtils.getFormatYearMonth(projectInfo.getEndTime()));
                } else {
                    time.setText(DateUtils.getFormatYearMonth(projectInfo.getStartTime())
                            + "\t-\t至今");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mProjectLayout.addView(view);
        }

        /**
         * 教育经历
         */
        mEducationLayout.removeAllViews();
        for (ResumeEducationInfo educationInfo : resumeInfo.getResumeEducations()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.resume_education_layout, null);
            TextView name = view.findViewById(R.id.view_education_name);
            TextView major = view.findViewById(R.id.view_education_major);
            TextView time = view.findViewById(R.id.view_experience_time);

            // The school and education level are joined with a tab, a dash and a tab.
            name.setText(educationInfo.getSchoolName() + "\t-\t" + educationInfo.getEducationName());
            name.setCompoundDrawables(null, null, null, null);
            major.setText(educationInfo.getMajor());
            try {
                if (educationInfo.getEndTimeString() == null || !educationInfo.getEndTimeString().equals("至今")) {
                    time.setText(DateUtils.getFormatYearMonth(educationInfo.getStartTime())
                            + "\t-\t" + DateUtils.getFormatYearMonth(educationInfo.getEndTime()));
                } else {
                    time.setText(DateUtils.getFormatYearMonth(educationInfo.getStartTime())
                            + "\t-\t至今");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEducationLayout.addView(view);
        }

        /**
         * 培训经历
         */
        mTrainingLayout.removeAllViews();
        for (ResumeTrainingInfo trainingInfo : resumeInfo.getResumeTrains()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.resume_training_layout, null);
            TextView name = view.findViewById(R.id.view_training_name);
            TextView major = view.findViewById(R.id.view_training_major);
            TextView time = view.findViewById(R.id.view_training_time);

            name.setText(trainingInfo.getOrganName());
            major.setText(trainingInfo.getTrainPosition());
            // Clears compound drawables from the organisation name, as is done for the company and
            // school names.
            name.setCompoundDrawables(null, null, null, null);
            try {
                if (trainingInfo.getEndTimeString() == null || !trainingInfo.getEndTimeString().equals("至今")) {
                  time.setText(DateUtils.getFormatYearMonth(trainingInfo.getStartTime())
                          + "\t-\t" + DateUtils.getFormatYearMonth(trainingInfo.getEndTime()));
                } else {
                  time.setText(DateUtils.getFormatYearMonth(trainingInfo.getStartTime())
                          + "\t-\t至今");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mTrainingLayout.addView(view);
        }

        // Certificate tags are plain TextViews built in code rather than inflated. setTextSize(14)
        // is in sp, while setPadding(12, 0, 12, 0) is in pixels.
        mCertificateTagLayout.setAdapter(new TagAdapter<ResumeQualificationInfo>(resumeInfo.getCredentialsList()) {
            @Override
            public View getView(FlowLayout parent, int position, ResumeQualificationInfo tag) {
                TextView certificateName = new TextView(mContext);
                certificateName.setText(tag.getName());
                certificateName.setTextSize(14);
                certificateName.setTextColor(getResources().getColor(R.color.color_666666));
                certificateName.setPadding(12, 0, 12, 0);
                return certificateName;
            }
        });
    }

    /**
     * msg is ignored; a fixed success toast is shown.
     */
    @Override
    public void onSendResumeEmailSuccess(String msg) {
        showToast("发送成功");
    }

    /**
     * msg and tag are both ignored, so every failure shows the same retry toast.
     */
    @Override
    public void onSendResumeEmailFailure(String msg, int tag) {
        showToast("发送失败,请重试...");
    }
}
