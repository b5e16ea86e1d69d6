/*
 * Shows the signed-in user's resume as one scrolling screen of sections and sends each section to
 * its own edit screen. initData sets up the click handlers, wraps the scroll view in a LoadSir
 * load service and asks PersonalResumePresenter for the resume by the cached user id. The
 * presenter answers through onResumeInfoSuccess or onResumeInfoFailure. On success the bean is
 * kept in resumeInfo and ConstantData.userResumeInfo, and dealViewShow rebuilds every section and
 * switches the load service to its success state. A REFRESH_RESUME bus event runs the same query
 * again, so other screens can make this one reload; send, export and preview only proceed when the
 * details report isPerfect == 1.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalResumeView;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.ui.activity.work.pop.ResumeTrainingDialog;
import com.solladex.lorvivo.ui.activity.work.ui.EditEducationActivity;
import com.solladex.lorvivo.ui.activity.work.ui.EditProjectActivity;
import com.solladex.lorvivo.ui.activity.work.ui.IEditPersonalInfoActivity;
import com.solladex.lorvivo.ui.activity.work.ui.IntenttionListActivity;
import com.solladex.lorvivo.ui.activity.work.ui.ResumePreviewActivityI;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IntentionTagInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeDetailInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeEducationInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeExperienceInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeIntentionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeProjectInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeQualificationInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeTrainingInfo;
import com.solladex.lorvivo.ui.activity.work.ui.http.ConstantData;
import com.taltevan.loadsir.ErrorCallback;
import com.taltevan.loadsir.LoadingCallback;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalResumePresenter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the presenter contract: the presenter's query and e-mail results come back through
 * the four IPersonalResumeView callbacks below, and every click handler reads resumeInfo at the
 * moment of the click rather than capturing it.
 */
public class PersonalResumeActivity extends BaseEmploymentActivity<PersonalResumePresenter> implements IPersonalResumeView {


    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.personal_resume_tips)
    TextView mTipsTv;
    @BindView(R.id.personal_resume_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.personal_resume_content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.personal_resume_personal_layout)
    RelativeLayout mPersonalLayout;
    @BindView(R.id.personal_resume_name)
    TextView mNameTv;
    @BindView(R.id.personal_resume_detail)
    TextView mDetailTv;
    @BindView(R.id.personal_resume_intention_layout)
    RelativeLayout mIntentionLayout;
    @BindView(R.id.personal_resume_intention)
    TextView mIntentionTv;
    @BindView(R.id.personal_resume_intention_tags)
    TagFlowLayout mIntentionTagLayout;
    @BindView(R.id.personal_resume_superiority_layout)
    RelativeLayout mSuperiorityLayout;
    @BindView(R.id.personal_resume_superiority)
    TextView mSuperiorityTv;
    @BindView(R.id.personal_resume_experience_layout)
    RelativeLayout mExperienceLayout;
    @BindView(R.id.personal_resume_experience)
    TextView mExperienceTv;
    @BindView(R.id.personal_resume_experience_add)
    LinearLayout mExperienceAdd;
    @BindView(R.id.personal_resume_project_layout)
    RelativeLayout mProjectLayout;
    @BindView(R.id.personal_resume_project)
    TextView mProjectTv;
    @BindView(R.id.personal_resume_project_add)
    LinearLayout mProjectAdd;
    @BindView(R.id.personal_resume_education_layout)
    RelativeLayout mEducationLayout;
    @BindView(R.id.personal_resume_education)
    TextView mEducationTv;
    @BindView(R.id.personal_resume_education_add)
    LinearLayout mEducationAdd;
    @BindView(R.id.personal_resume_training_layout)
    RelativeLayout mTrainingLayout;
    @BindView(R.id.personal_resume_training)
    TextView mTrainingTV;
    @BindView(R.id.personal_resume_training_select)
    TextView mSelectTv;
    @BindView(R.id.personal_resume_training_add)
    LinearLayout mTrainingAdd;
    @BindView(R.id.personal_resume_certificate_layout)
    RelativeLayout mCertificateLayout;
    @BindView(R.id.personal_resume_certificate)
    TextView mCertificateTv;
    @BindView(R.id.personal_resume_save)
    TextView mSaveTv;
    @BindView(R.id.personal_resume_send)
    TextView mSendTv;
    @BindView(R.id.personal_resume_preview)
    TextView mPreviewTv;
    @BindView(R.id.personal_resume_certificate_tags)
    TagFlowLayout mCertificateTagLayout;
    @BindView(R.id.personal_resume_head)
    CircleImageView mHeadImage;
    @BindView(R.id.tv_back)
    TextView mBackTv;

    /**
     * Null until the first successful query, then replaced by each later one. After
     * onResumeInfoSuccess its detail object is never null, because a placeholder detail is filled
     * in when the server sends none.
     */
    private ResumeInfoBean resumeInfo;
    /**
     * Created in initData around mScrollView and moved between LoadingCallback (on reload),
     * ErrorCallback (on query failure) and success (at the end of dealViewShow).
     */
    private LoadService mLoadService;

    /**
     * Returns true so this screen is treated as an event receiver; onEventBus at the bottom
     * depends on that to hear REFRESH_RESUME.
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected int getResViewId() {
        return R.layout.user_resume_activity;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Listeners are attached before any data exists; each handler checks resumeInfo for null
        // itself, so clicks during loading still open the editors with fewer extras.
        initClickListener();
        mTitleTv.setText("我的简历");
        // The reload listener belongs to the error view shown by onResumeInfoFailure: tapping it
        // shows the loading state and repeats the same query.
        mLoadService = LoadSir.getDefault().register(mScrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                getResumeInfo();
            }
        });
        // First fetch; its outcome arrives asynchronously through onResumeInfoSuccess or
        // onResumeInfoFailure.
        getResumeInfo();
    }

    /**
     * Single entry point for the query, used on start, on error-view reload and on REFRESH_RESUME;
     * it reads the user id from the cache on every call.
     */
    private void getResumeInfo() {
        Log.d("TAG", "getResumeInfo: " + ACacheUtil.getInstance().getUserId());
        mPresenter.queryResumeInfo(ACacheUtil.getInstance().getUserId());
    }

    @Override
    protected PersonalResumePresenter initPresenter() {
        return new PersonalResumePresenter(this);
    }

    private void initClickListener() {
        mBackTv.setOnClickListener(v -> finish());
        mTipsTv.setOnClickListener(v -> mTipsTv.setVisibility(View.GONE));
        // Resume id and detail are added only when they exist, so a user without a resume yet gets
        // a bare intent and the editor starts empty.
        mPersonalLayout.setOnClickListener(v -> {
            Intent perInfoIntent = new Intent(mContext, IEditPersonalInfoActivity.class);
            if (resumeInfo != null) {
                perInfoIntent.putExtra("resumeID", resumeInfo.getId());
            }
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo() != null) {
                perInfoIntent.putExtra("resumeDetail", resumeInfo.getResumeDetailInfo());
            }
            startActivity(perInfoIntent);
        });
        mIntentionLayout.setOnClickListener(v -> {
            Intent intentionIntent = new Intent(mContext, IntenttionListActivity.class);
            if (resumeInfo != null && resumeInfo.getResumeWants() != null) {
                intentionIntent.putExtra("resumeIntention", resumeInfo.getResumeWants());
            }
            startActivity(intentionIntent);
        });
        // Same pattern as the personal layout: the id and current strength text are passed only
        // when a resume with details is loaded.
        mSuperiorityLayout.setOnClickListener(v -> {
            Intent superiorityIntent = new Intent(mContext, EditSuperiorityActivity.class);
            if (resumeInfo != null) {
                superiorityIntent.putExtra("resumeID", resumeInfo.getId());
            }
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo() != null) {
                superiorityIntent.putExtra("superiority", resumeInfo.getResumeDetailInfo().getPersonalStrength());
            }
            startActivity(superiorityIntent);
        });
        // These four editors open with no extras and start blank; existing entries are edited from
        // the rows built in dealViewShow, which pass their id and bean.
        mExperienceLayout.setOnClickListener(v -> startActivity(new Intent(mContext, EditExperienceActivity.class)));
        mProjectLayout.setOnClickListener(v -> startActivity(new Intent(mContext, EditProjectActivity.class)));
        mEducationLayout.setOnClickListener(v -> startActivity(new Intent(mContext, EditEducationActivity.class)));
        mTrainingLayout.setOnClickListener(v -> startActivity(new Intent(mContext, EditTrainingActivity.class)));
        // Import from training records is capped at three entries: with a saved resume (non-zero
        // id) and 0 to 2 trainings the dialog opens, at 3 or more a toast is shown instead.
        // Without a loaded resume, or with id 0, the dialog opens without checking the count.
        mSelectTv.setOnClickListener(v -> {
            if (resumeInfo != null && resumeInfo.getId() != 0) {
                if (resumeInfo.getResumeTrains() == null || resumeInfo.getResumeTrains().size() < 3) {
                    new ResumeTrainingDialog(PersonalResumeActivity.this).show();
                } else {
                    showToast("培训经历导入超出上限,最多导入三条");
                }
            } else {
                new ResumeTrainingDialog(PersonalResumeActivity.this).show();
            }

        });
        // Certificates need a saved resume, since the editor is given resumeID; a null resume or
        // id 0 stops here with a prompt to fill in personal details first.
        mCertificateLayout.setOnClickListener(v -> {
            if (resumeInfo == null || resumeInfo.getId() == 0) {
                showToast("请先完善个人信息");
                return;
            }
            Intent certificateIntent = new Intent(mContext, EditCertificateActivity.class);
            certificateIntent.putExtra("resumeID", resumeInfo.getId());
            // The cast compiles for any List, but at run time the list's concrete class must
            // implement Serializable or the cast throws ClassCastException.
            certificateIntent.putExtra("resumeCertificate", (Serializable) resumeInfo.getCredentialsList());
            startActivity(certificateIntent);
        });
        // Send leaves this screen either way: a complete resume posts SKIP_TO_EMPLOYMENT and
        // closes, an incomplete one (or no loaded resume) asks first whether to leave anyway.
        // getResumeDetailInfo() is not null-checked because onResumeInfoSuccess always sets one.
        mSendTv.setOnClickListener(v -> {
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                EventBusUtil.sendEvent(new MessageEvent("SKIP_TO_EMPLOYMENT"));
                finish();
            } else {
                CommonCenterPopup commonCenterPopup = new CommonCenterPopup(mContext);
                commonCenterPopup.setTitle("您的简历尚未完善,是否离开？");
                commonCenterPopup.setLeftText("取消");
                commonCenterPopup.setRightText("确认 ");
                commonCenterPopup.setRightButtomClick(() -> {
                    commonCenterPopup.dismiss();
                    finish();
                });
                commonCenterPopup.setLeftButtomClick(() -> commonCenterPopup.dismiss());
                new XPopup.Builder(mContext).asCustom(commonCenterPopup).show();
            }
        });
        // Save exports the resume by e-mail: after confirmation the presenter is called with the
        // user id and the e-mail stored in the details, and the result comes back through
        // onSendResumeEmailSuccess or onSendResumeEmailFailure.
        mSaveTv.setOnClickListener(v -> {
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                CommonCenterPopup commonCenterPopup1 = new CommonCenterPopup(mContext);
                commonCenterPopup1.setTitle("是否发送简历至邮箱？");
                commonCenterPopup1.setLeftText("取消");
                commonCenterPopup1.setRightText("确认 ");
                commonCenterPopup1.setRightButtomClick(() -> {
                    commonCenterPopup1.dismiss();
                    mPresenter.sendResumeEmail(ACacheUtil.getInstance().getUserId(), resumeInfo.getResumeDetailInfo().getEmail());
                });
                commonCenterPopup1.setLeftButtomClick(() -> commonCenterPopup1.dismiss());
                new XPopup.Builder(mContext).asCustom(commonCenterPopup1).show();
            } else {
                showToast("您的简历尚未完善");
            }
        });
        // Preview gets the whole bean as an extra and is refused with a toast while the resume is
        // incomplete.
        mPreviewTv.setOnClickListener(v -> {
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                Intent resumeIntent = new Intent(mContext, ResumePreviewActivityI.class);
                resumeIntent.putExtra("resumeInfo", resumeInfo);
                startActivity(resumeIntent);
            } else {
                showToast("您的简历尚未完善");
            }
        });
    }


    /**
     * Rebuilds every section from resumeInfo and is run after each successful query. It returns
     * early when resumeInfo is null, which leaves the load service in its current state. List
     * sections are cleared before rows are added, so repeated refreshes do not duplicate rows.
     */
    @SuppressLint("SetTextI18n")
    private void dealViewShow() {
        if (resumeInfo == null) {
            return;
        }
        // The personal-detail part is wrapped on its own, so an exception there (for example in
        // the age calculation) is only printed and the intention and list sections below still
        // render.
        try {
            ResumeDetailInfo resumeDetailInfo = resumeInfo.getResumeDetailInfo();
            if (resumeDetailInfo != null) {
                // Name and strength are written only when non-empty, so a value that is cleared on
                // a later refresh keeps the text already on screen.
                if (!StringUtils.isEmpty(resumeDetailInfo.getUserName())) {
                    mNameTv.setText(resumeDetailInfo.getUserName());
                }
                if (!StringUtils.isEmpty(resumeDetailInfo.getPersonalStrength())) {
                    mSuperiorityTv.setTextColor(getResources().getColor(R.color.color_666666));
                    mSuperiorityTv.setText(resumeDetailInfo.getPersonalStrength());
                }
                // The detail line needs a name. With education it reads
                // "province/sex/education/N岁", without it "province/sex/N岁", where N comes from
                // DateUtils.getAge on the birthday.
                mDetailTv.setTextColor(getResources().getColor(R.color.color_666666));
                if (!StringUtils.isEmpty(resumeDetailInfo.getUserName())) {
                    if (StringUtils.isEmpty(resumeDetailInfo.getEducation())) {
                        mDetailTv.setText(resumeDetailInfo.getProvinceName() + "/" + resumeDetailInfo.getSexStr() + "/" + DateUtils.getAge(resumeDetailInfo.getBirthday()) + "岁");
                    } else {
                        mDetailTv.setText(resumeDetailInfo.getProvinceName() + "/" + resumeDetailInfo.getSexStr() + "/" + resumeDetailInfo.getEducation() + "/" + DateUtils.getAge(resumeDetailInfo.getBirthday()) + "岁");
                    }

                }
                if (resumeDetailInfo.getIsCompleteTask() == 0 && resumeDetailInfo.getIsPerfect() == 1) {
                }
                // Tip banner: complete and public shows the public-resume notice, complete and not
                // public hides it, and incomplete shows it again without changing its text.
                if (resumeDetailInfo.getIsPerfect() == 1) {
                    if (resumeDetailInfo.getIsOpen() == 1) {
                        mTipsTv.setVisibility(View.VISIBLE);
                        mTipsTv.setText("当前简历为公开，可至我的-简历公开设置进行更改");
                    } else {
                        mTipsTv.setVisibility(View.GONE);
                    }
                } else {
                    mTipsTv.setVisibility(View.VISIBLE);
                }
                // The stored avatar value is a path appended to a fixed image host; with no path
                // the current head image is left unchanged.
                if (!StringUtils.isEmpty(resumeDetailInfo.getUserUrl())) {
                    GlideUtils.loadCircleImage(mContext, "http://s1.s.img-cdn.example/" + resumeDetailInfo.getUserUrl(), mHeadImage);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A jobType of 0 counts as no intention, so the text and tags are left unchanged;
        // otherwise the summary is "position/salary/city/recruit" and one tag is added per wanted
        // position.
        ResumeIntentionInfo resumeWants = resumeInfo.getResumeWants();
        if (resumeWants != null && (resumeWants.getJobType() != 0)) {
            String recruitStr = resumeWants.getRecruitStr();
            mIntentionTv.setTextColor(getResources().getColor(R.color.color_666666));
            mIntentionTv.setText(resumeWants.getPositionName() + "/" + resumeWants.getSalaryRange() + "/" + resumeWants.getCityName() + "/" + recruitStr);
            mIntentionTagLayout.setAdapter(new TagAdapter<IntentionTagInfo>(resumeWants.getPositionWantMiddleList()) {
                @Override
                public View getView(FlowLayout parent, int position, IntentionTagInfo intentionTagInfo) {
                    // Inflating with a null parent drops the root's XML layout params, so margins
                    // are set in code through CommonUtils before the tag is returned.
                    RTextView rTextView = LayoutInflater.from(mContext).inflate(R.layout.resume_unchecked_tag, null).findViewById(R.id.resume_unchecked_tag);
                    rTextView.setLayoutParams(CommonUtils.getTagViewMarginLayoutParams(mContext));
                    rTextView.setText(intentionTagInfo.getPositionName());
                    rTextView.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                    rTextView.setBackgroundColorNormal(mContext.getResources().getColor(R.color.normal_main_bg_blue));
                    return rTextView;
                }
            });
        }
        // Work experience: the empty-state text is hidden, old rows are removed, and one row is
        // inflated per entry. Each row opens the editor with that entry's id and bean.
        if (resumeInfo.getResumeWorks() != null && resumeInfo.getResumeWorks().size() > 0) {
            mExperienceTv.setVisibility(View.GONE);
            mExperienceAdd.removeAllViews();
            for (ResumeExperienceInfo experienceInfo : resumeInfo.getResumeWorks()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.resume_experience, null);
                TextView companyTv = view.findViewById(R.id.view_experience_company);
                TextView positionTv = view.findViewById(R.id.view_experience_position);
                TextView timeTv = view.findViewById(R.id.view_experience_time);
                TextView contentTv = view.findViewById(R.id.view_experience_content);
                companyTv.setText(experienceInfo.getCompanyName());
                positionTv.setText(experienceInfo.getJobName());
                contentTv.setText(experienceInfo.getJobContent());
                try {
                    // An end string of "至今" marks an ongoing entry and is shown as "start - 至今",
                    // with tab-dash-tab separators; otherwise both dates are formatted as year and
                    // month. If formatting throws, only the time stays blank and the row is still
                    // added.
                    if (experienceInfo.getEndTimeString() != null && experienceInfo.getEndTimeString().equals("至今")) {
                        timeTv.setText(DateUtils.getFormatYearMonth(experienceInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        timeTv.setText(DateUtils.getFormatYearMonth(experienceInfo.getStartTime()) + "\t-\t" + DateUtils.getFormatYearMonth(experienceInfo.getEndTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, EditExperienceActivity.class);
                    intent.putExtra("experienceID", experienceInfo.getId());
                    intent.putExtra("resumeExperience", experienceInfo);
                    startActivity(intent);
                });
                mExperienceAdd.addView(view);
            }
        } else {
            mExperienceTv.setVisibility(View.VISIBLE);
            mExperienceAdd.removeAllViews();
        }
        // Projects use StringUtils.isListEmpty for the null-or-empty check the other sections
        // spell out by hand.
        if (!StringUtils.isListEmpty(resumeInfo.getResumeProjects())) {
            mProjectTv.setVisibility(View.GONE);
            mProjectAdd.removeAllViews();
            for (ResumeProjectInfo projectInfo : resumeInfo.getResumeProjects()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.resume_project, null);
                TextView nameTv = view.findViewById(R.id.view_project_name);
                TextView positionTv = view.findViewById(R.id.view_project_position);
                TextView timeTv = view.findViewById(R.id.view_project_time);
                TextView contentTv = view.findViewById(R.id.view_project_content);
                LinearLayout moreLayout = view.findViewById(R.id.view_project_more);
                TextView urlTv = view.findViewById(R.id.view_project_url);
                TextView resultTv = view.findViewById(R.id.view_project_result);
                nameTv.setText(projectInfo.getProjectName());
                positionTv.setText(projectInfo.getPlayRole());
                contentTv.setText(projectInfo.getProjectContent());
                // The "more" block is shown when either result or URL is present, and the URL
                // check runs second. Example: result empty and URL set gives GONE then VISIBLE, so
                // the block shows with an empty result line. Result set and URL empty keeps the
                // block visible and hides only the URL line.
                if (!StringUtils.isEmpty(projectInfo.getProjectResult())) {
                    moreLayout.setVisibility(View.VISIBLE);
                    resultTv.setText(projectInfo.getProjectResult());
                } else {
                    moreLayout.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(projectInfo.getProjectUrl())) {
                    moreLayout.setVisibility(View.VISIBLE);
                    urlTv.setText(projectInfo.getProjectUrl());
                } else {
                    urlTv.setVisibility(View.GONE);
                }
                // Same ongoing-versus-dated time rule as work experience, with the same per-row
                // exception handling.
                try {
                    if (projectInfo.getEndTimeString() != null && projectInfo.getEndTimeString().equals("至今")) {
                        timeTv.setText(DateUtils.getFormatYearMonth(projectInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        timeTv.setText(DateUtils.getFormatYearMonth(projectInfo.getStartTime()) + "\t-\t" + DateUtils.getFormatYearMonth(projectInfo.getEndTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each lambda captures its own loop variable, so a tap opens the editor for the
                // row that was tapped.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, EditProjectActivity.class);
                    intent.putExtra("projectID", projectInfo.getId());
                    intent.putExtra("resumeProjectInfo", projectInfo);
                    startActivity(intent);
                });
                mProjectAdd.addView(view);
            }
        } else {
            mProjectTv.setVisibility(View.VISIBLE);
            mProjectAdd.removeAllViews();
        }
        // Education rows show "school - education level" and the major; the empty-state text is
        // hidden inside the loop, which has the same effect as hiding it once.
        if (resumeInfo.getResumeEducations() != null && resumeInfo.getResumeEducations().size() > 0) {
            mEducationAdd.removeAllViews();
            for (ResumeEducationInfo educationInfo : resumeInfo.getResumeEducations()) {
                mEducationTv.setVisibility(View.GONE);
                View view = LayoutInflater.from(mContext).inflate(R.layout.resume_education_layout, null);
                TextView nameTv = view.findViewById(R.id.view_education_name);
                TextView majorTv = view.findViewById(R.id.view_education_major);
                TextView timeTv = view.findViewById(R.id.view_experience_time);
                nameTv.setText(educationInfo.getSchoolName() + "\t-\t" + educationInfo.getEducationName());
                majorTv.setText(educationInfo.getMajor());
                // Same time rule as the other sections: "至今" marks an ongoing entry, otherwise
                // start and end are formatted as year and month.
                try {
                    if (educationInfo.getEndTimeString() != null && educationInfo.getEndTimeString().equals("至今")) {
                        timeTv.setText(DateUtils.getFormatYearMonth(educationInfo.getStartTime()) + "\t-\t" + "至今");
                    } else {
                        timeTv.setText(DateUtils.getFormatYearMonth(educationInfo.getStartTime()) + "\t-\t" + DateUtils.getFormatYearMonth(educationInfo.getEndTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, EditEducationActivity.class);
                    intent.putExtra("educationID", educationInfo.getId());
                    intent.putExtra("resumeEducation", educationInfo);
                    startActivity(intent);
                });
                mEducationAdd.addView(view);
            }
        } else {
            mEducationTv.setVisibility(View.VISIBLE);
            mEducationAdd.removeAllViews();
        }
        // Training rows show the organisation and training position, and every entry is listed,
        // even beyond the three-entry import cap checked by the select button.
        if (resumeInfo.getResumeTrains() != null && resumeInfo.getResumeTrains().size() > 0) {
            mTrainingTV.setVisibility(View.GONE);
            mTrainingAdd.removeAllViews();
            for (ResumeTrainingInfo trainingInfo : resumeInfo.getResumeTrains()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.resume_training_layout, null);
                TextView nameTv = view.findViewById(R.id.view_training_name);
                TextView majorTv = view.findViewById(R.id.view_training_major);
                TextView timeTv = view.findViewById(R.id.view_training_time);
                nameTv.setText(trainingInfo.getOrganName());
                majorTv.setText(trainingInfo.getTrainPosition());
                try {
                    if (trainingInfo.getEndTimeString() != null && trainingInfo.getEndTimeString().equals("至今")) {
                        timeTv.setText(DateUtils.getFormatYearMonth(trainingInfo.getStartTime()) + "\t-\t" + "至今");
                    } else {
                        timeTv.setText(DateUtils.getFormatYearMonth(trainingInfo.getStartTime()) + "\t-\t" + DateUtils.getFormatYearMonth(trainingInfo.getEndTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, EditTrainingActivity.class);
                    intent.putExtra("trainingID", trainingInfo.getId());
                    intent.putExtra("resumeTraining", trainingInfo);
                    startActivity(intent);
                });
                mTrainingAdd.addView(view);
            }
        } else {
            mTrainingTV.setVisibility(View.VISIBLE);
            mTrainingAdd.removeAllViews();
        }
        // Certificates appear as tags in a flow layout; with none, the empty-state text is shown
        // and the tag layout is hidden so old tags disappear.
        if (resumeInfo.getCredentialsList() != null && resumeInfo.getCredentialsList().size() > 0) {
            mCertificateTv.setVisibility(View.GONE);
            mCertificateTagLayout.setVisibility(View.VISIBLE);
            mCertificateTagLayout.setAdapter(new TagAdapter<ResumeQualificationInfo>(resumeInfo.getCredentialsList()) {
                @Override
                public View getView(FlowLayout parent, int position, ResumeQualificationInfo qualificationInfo) {
                    // Unlike the intention tags, this adapter returns the inflated root view and
                    // not the inner RTextView.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.resume_unchecked_tag, null);
                    RTextView rTextView = view.findViewById(R.id.resume_unchecked_tag);
                    rTextView.setLayoutParams(CommonUtils.getTagViewMarginLayoutParams(mContext));
                    rTextView.setText(qualificationInfo.getName());
                    rTextView.setTextColor(mContext.getResources().getColor(R.color.app_main_blue));
                    rTextView.setBackgroundColorNormal(mContext.getResources().getColor(R.color.normal_main_bg_blue));
                    return view;
                }
            });
        } else {
            mCertificateTv.setVisibility(View.VISIBLE);
            mCertificateTagLayout.setVisibility(View.GONE);
        }
        // The success state is shown only after every section is built, so content never appears
        // half-filled; the early null return skips this.
        mLoadService.showSuccess();
    }


    /**
     * The same bean object is published to ConstantData.userResumeInfo for other screens, so the
     * placeholder detail added below is also visible there.
     */
    @Override
    public void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
        ConstantData.userResumeInfo = resumeInfoBean;
        // With no details from the server, a placeholder with isPerfect 0 and isCompleteTask 0 is
        // attached, so the click handlers and dealViewShow can read the details without null
        // checks and treat the resume as incomplete.
        if (resumeInfoBean.getResumeDetailInfo() == null) {
            ResumeDetailInfo resumeDetailInfo = new ResumeDetailInfo();
            resumeDetailInfo.setIsPerfect(0);
            resumeDetailInfo.setIsCompleteTask(0);
            resumeInfoBean.setResumeDetailInfo(resumeDetailInfo);
        }
        resumeInfo = resumeInfoBean;
        // Only a non-zero isPerfect is cached in MMKV, under a key built from the fixed prefix
        // plus the user id, and only then is hideCompleteLayout posted; a value of 0 writes
        // nothing and posts nothing.
        if (resumeInfo != null  && resumeInfo.getResumeDetailInfo() != null && resumeInfo.getResumeDetailInfo().getIsPerfect() != 0) {
            MMKVUtils.getInstance().SetStoredData("MMKV_IS_RESUME_PERFECT" + ACacheUtil.getInstance().getUserId(), resumeInfo.getResumeDetailInfo().getIsPerfect());
            EventBusUtil.sendEvent(new MessageEvent("hideCompleteLayout"));
        }
        dealViewShow();
    }

    /**
     * Shows the server message and switches to the error view, whose reload listener from initData
     * runs the query again.
     */
    @Override
    public void onResumeInfoFailure(String result, int code) {
        showToast(result);
        mLoadService.showCallback(ErrorCallback.class);
    }

    /**
     * The server's result text is not shown; a fixed success toast is used instead.
     */
    @Override
    public void onSendResumeEmailSuccess(String result) {
        showToast("导出成功");
    }

    /**
     * Failure appends the server's message to a fixed prefix so the user sees the reason.
     */
    @Override
    public void onSendResumeEmailFailure(String result, int code) {
        showToast("导出失败:" + result);
    }

    /**
     * Delivered on the main thread, so the query and the later view rebuild start on the UI
     * thread. Only REFRESH_RESUME is handled; any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        switch (event.getEventType()) {
            case "REFRESH_RESUME":
                getResumeInfo();
                break;
        }
    }

}
