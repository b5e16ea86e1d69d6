/*
 * Loads the current user's resume from the recruitment API and renders it as a summary page whose
 * sections open editor screens. initData shows the loading state and starts queryResumeInfo. On
 * success it stores the result in resumeInfo and calls dealViewShow, which fills every section and
 * then switches to the content state. A failure switches to the error state, whose retry reruns
 * the same query. The training sync, the resume refresh event and the error retry all reload
 * through queryResumeInfo, so the page is always rebuilt from a fresh server response rather than
 * patched locally.
 */
package com.taltevan.recruitment.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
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
import com.taltevan.recruitment.event.ResumeCompeleteEvent;
import com.taltevan.recruitment.event.ResumeRefreshEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.widget.popup.AttchPopupWindow;
import com.taltevan.util.StringUtils;
import com.taltevan.util.TimeFormatUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CustomLoadingView;
import com.taltevan.widget.CustomNormalDialog;
import com.taltevan.widget.RoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalResumeActivity extends BaseActivity {

    @BindView(R2.id.page_back)
    TextView mBackTv;
    @BindView(R2.id.tip_tv)
    TextView mTipsTv;
    @BindView(R2.id.more_image)
    ImageView mMoreImage;
    @BindView(R2.id.more_layout)
    LinearLayout mMorLayout;

    @BindView(R2.id.title_tv)
    TextView mTitleTv;
    @BindView(R2.id.select_tv)
    TextView mSelectTv;

    @BindView(R2.id.head_image)
    RoundImageView mHeadImage;
    @BindView(R2.id.name_tv)
    TextView mNameTv;
    @BindView(R2.id.superiority_tv)
    TextView mSuperiorityTv;
    @BindView(R2.id.detail_tv)
    TextView mDetailTv;
    @BindView(R2.id.loading_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R2.id.loading_view)
    CustomLoadingView mLoadingView;
    @BindView(R2.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R2.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R2.id.send_tv)
    TextView mSendTv;
    @BindView(R2.id.save_tv)
    TextView mSaveTv;
    @BindView(R2.id.preview_tv)
    TextView mPreviewTv;

    @BindView(R2.id.personal_layout)
    RelativeLayout mPersonalLayout;
    @BindView(R2.id.intention_layout)
    RelativeLayout mIntentionLayout;
    @BindView(R2.id.intention_tv)
    TextView mIntentionTv;
    @BindView(R2.id.superiority_layout)
    RelativeLayout mSuperiorityLayout;
    @BindView(R2.id.experience_layout)
    RelativeLayout mExperienceLayout;

    @BindView(R2.id.experience_tv)
    TextView mExperienceTv;
    @BindView(R2.id.experience_ll_add)
    LinearLayout mExperienceAdd;
    @BindView(R2.id.education_layout)
    RelativeLayout mEducationLayout;

    @BindView(R2.id.education_ll_add)
    LinearLayout mEducationAdd;
    @BindView(R2.id.education_tv)
    TextView mEducationTv;

    @BindView(R2.id.training_layout)
    RelativeLayout mTrainingLayout;
    @BindView(R2.id.training_ll_add)
    LinearLayout mTrainingAdd;
    @BindView(R2.id.training_tv)
    TextView mTrainingTV;

    @BindView(R2.id.qualification_layout)
    RelativeLayout mQualificationLayout;
    @BindView(R2.id.qualification_tv)
    TextView mQualificationTv;

    /**
     * Holds the last resume loaded successfully; it is null until the first success and is
     * replaced as a whole on each reload. Once it is set, its detail info is non-null, because
     * onSuccess substitutes a default detail object when the server sends none.
     */
    private ResumeInfoBean resumeInfo;

    @Override
    protected int getResViewId() {
        return R.layout.activity_personal_resume;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.base_white, null));

        initClickListener();
        // Entering the loading state before the request hides the content and the
        // send/save/preview buttons. Those buttons read resumeInfo and only become visible again
        // once dealViewShow finishes.
        switchLoadingView(0);
        queryResumeInfo();
    }


    private void initClickListener() {
        mBackTv.setOnClickListener(view -> finish());

        mTipsTv.setOnClickListener(view ->
                mTipsTv.setVisibility(View.GONE)
        );

        // The popup is anchored to the more icon and shifted left by the icon's own width, so it
        // opens beside the icon instead of starting at its left edge.
        mMorLayout.setOnClickListener(view ->
            new XPopup.Builder(mContext)
                .offsetX(-mMoreImage.getWidth())
                .hasShadowBg(false)
                .atView(mMoreImage)
                .asCustom(new AttchPopupWindow(mContext))
                .show()
        );

        mPersonalLayout.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, EditPersonalInfoActivity.class);
                intent.putExtra("resumeID", resumeInfo.getId());
                // The existing detail object is handed to the editor only when it has a birthday,
                // so a default or partial detail opens the editor with just the resume id.
                if (resumeInfo != null
                        && resumeInfo.getResumeDetailInfo() != null
                        && resumeInfo.getResumeDetailInfo().getBirthday() != null) {
                    intent.putExtra("resumeDetail", resumeInfo.getResumeDetailInfo());
                }
                startActivity(intent);
        });

        mIntentionLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, EditIntentionActivity.class);
            intent.putExtra("resumeID", resumeInfo.getId());
            // Intention data is passed only if the resume has some, so the editor starts empty for
            // a first entry.
            if (resumeInfo != null && resumeInfo.getResumeWants() != null) {
                intent.putExtra("resumeIntention", resumeInfo.getResumeWants());
            }
            startActivity(intent);
        });

        mSuperiorityLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, EditSuperiorityActivity.class);
            intent.putExtra("resumeID", resumeInfo.getId());
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo() != null) {
                // Only the strength text is passed, not the whole detail object.
                intent.putExtra("superiority", resumeInfo.getResumeDetailInfo().getPersonalStrength());
            }
            startActivity(intent);
        });

        // Opening the experience editor with no extras starts a new entry. Existing entries open
        // from their own rows built in dealViewShow, which also pass experienceID and the entry.
        mExperienceLayout.setOnClickListener(view -> startActivity(new Intent(mContext, EditExperienceActivity.class)));

        // This header opens the education editor with only the resume id, which is the add path.
        // Existing rows pass educationID and the entry instead.
        mEducationLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, EditEducationActivity.class);
            intent.putExtra("resumeID", resumeInfo.getId());
            startActivity(intent);
        });

        mTrainingLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, EditTrainingActivity.class);
            intent.putExtra("resumeID", resumeInfo.getId());
            startActivity(intent);
        });

        // Asks the server to sync training records; on success queryResumeInfo rebuilds the page
        // so the synced entries appear.
        mSelectTv.setOnClickListener(view -> queryTrainInfo());

        mQualificationLayout.setOnClickListener(view -> ToastUtils.showShort("设置资格证书"));

        mSendTv.setOnClickListener(view -> {
            // isPerfect == 1 is the completeness flag that the save and preview handlers also
            // check. A complete resume opens an activity by class name with a tabIndex extra of 8
            // and then closes this page. Otherwise a dialog ("resume incomplete, leave?") lets the
            // left button close the page and the right button stay.
            if (resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                Intent intent = new Intent();
                intent.setClassName(PersonalResumeActivity.this, "com.solladex.lorvivo.activity.search.AllSearchAct");
                intent.putExtra("tabIndex", 8);
                startActivity(intent);
                finish();
            } else {
                CustomNormalDialog dialog = new CustomNormalDialog(mContext);
                dialog.setContentText("您的简历尚未完善,是否离开？");
                dialog.setLeftButtonClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });
                dialog.setRightButtonClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        });

        // Only a complete resume may be exported. The confirm dialog ("send the resume to your
        // mailbox?") runs exportResume from its left button, and the right button just dismisses.
        mSaveTv.setOnClickListener(view -> {
            if (resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                CustomNormalDialog dialog = new CustomNormalDialog(mContext);
                dialog.setContentText("是否发送简历至邮箱？");
                dialog.setLeftButtonClickListener(v -> {
                    exportResume();
                    dialog.dismiss();
                });
                dialog.setRightButtonClickListener(v -> dialog.dismiss());
                dialog.show();
            } else {
                ToastUtils.showShort("您的简历尚未完善");
            }
        });

        mPreviewTv.setOnClickListener(view -> {
            // The whole loaded resume goes to the preview screen as one extra, so the preview
            // shows what was last fetched, not any unsaved edits.
            if (resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                Intent intent = new Intent(mContext, ResumePreviewActivity.class);
                intent.putExtra("resumeInfo", resumeInfo);
                startActivity(intent);
            } else {
                ToastUtils.showShort("您的简历尚未完善");
            }
        });
    }


    /**
     * 切换Loading
     * @param state 0 Loading, 1 页面，2 Error
     */
    private void switchLoadingView(int state) {
        // state 0 means loading, state 1 means content, and any other value, such as 2, shows the
        // error view.
        if (state == 0) {
            mContentLayout.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.VISIBLE);

            mSendTv.setVisibility(View.GONE);
            mSaveTv.setVisibility(View.GONE);
            mPreviewTv.setVisibility(View.GONE);
            mLoadingView.setShowLoading();
            // The retry listener is installed only when entering the loading state. The error
            // branch sets none and relies on this one, which is always in place because initData
            // calls state 0 before the first query.
            mLoadingView.setErrorListener(view -> queryResumeInfo());
        } else if (state == 1) {
            mContentLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.GONE);
            // Clearing the loading widget when switching to content stops its spinner or error
            // view from lingering behind the content.
            mLoadingView.setHideAllView();

            mSendTv.setVisibility(View.VISIBLE);
            mSaveTv.setVisibility(View.VISIBLE);
            mPreviewTv.setVisibility(View.VISIBLE);
        } else {
            mContentLayout.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingView.setShowErrorView();

            mSendTv.setVisibility(View.GONE);
            mSaveTv.setVisibility(View.GONE);
            mPreviewTv.setVisibility(View.GONE);
        }
    }

    private void dealViewShow() {
        // Called only after resumeInfo is assigned in onSuccess, so this early return just guards
        // against an unset field.
        if (resumeInfo == null) return;

        // The try covers only the header block. An exception from formatting, for example while
        // computing the age from the birthday, skips the rest of the header but still lets the
        // intention, experience, education and training sections render.
        try {
            ResumeDetailInfo resumeDetailInfo = resumeInfo.getResumeDetailInfo();
            if (resumeDetailInfo != null) {
                if (!StringUtils.isEmpty(resumeDetailInfo.getUserName())) {
                    mNameTv.setText(resumeDetailInfo.getUserName());
                }

                if (!StringUtils.isEmpty(resumeDetailInfo.getPersonalStrength())) {
                    mSuperiorityTv.setText(resumeDetailInfo.getPersonalStrength());
                }

                // The detail line appears only when a birthday exists, and education is inserted
                // when present. For example, province P, sex 男, education 本科 and age 25 give
                // "P/男/本科/25岁"; with no education the result is "P/男/25岁".
                if (!StringUtils.isEmpty(resumeDetailInfo.getBirthday())) {
                    if (StringUtils.isEmpty(resumeDetailInfo.getEducation())) {
                        mDetailTv.setText(resumeDetailInfo.getProvinceName() + "/"
                                + resumeDetailInfo.getSexStr() + "/"
                                + TimeFormatUtils.getAge(resumeDetailInfo.getBirthday()) + "岁");
                    } else {
                        mDetailTv.setText(resumeDetailInfo.getProvinceName() + "/"
                                + resumeDetailInfo.getSexStr() + "/"
                                + resumeDetailInfo.getEducation() + "/"
                                + TimeFormatUtils.getAge(resumeDetailInfo.getBirthday()) + "岁");
                    }
                }

                // The task request is sent when the resume is complete but the server still
                // reports the task as not done. It repeats on every render until a reload returns
                // isCompleteTask other than 0.
                if (resumeDetailInfo.getIsCompleteTask() == 0 && resumeDetailInfo.getIsPerfect() == 1){
                    completeTask();
                }

                // The completion event is posted on every render of a complete resume, not once
                // per session. completeTask can post a second one for the same load.
                if (resumeDetailInfo.getIsPerfect() == 1) {
                    Log.e("ResumeCompeleteEvent", "postevent:1");
                    EventBus.getDefault().post(new ResumeCompeleteEvent());
                    mTipsTv.setVisibility(View.GONE);
                }else {
                    mTipsTv.setVisibility(View.VISIBLE);
                }
                // The avatar URL is the fixed host prefix concatenated with the stored path. A
                // null path becomes the literal text "null" in the URL.
                GlideUtils.loadCircleImage(mContext, "http://img.example/" + resumeDetailInfo.getUserUrl(), mHeadImage);
            }
        } catch (Exception e) { e.printStackTrace(); }


        ResumeIntentionInfo intentionInfo = resumeInfo.getResumeWants();
        if (intentionInfo != null) {
            // A jobType of 1 shows 全职 (full-time), and any other value shows 兼职 (part-time).
            String JobType = intentionInfo.getJobType() == 1 ? "全职" : "兼职";
            mIntentionTv.setText(intentionInfo.getPositionName() + "/"
                    + intentionInfo.getSalaryRange() + "/"
                    + intentionInfo.getCityName() + "/"
                    + JobType);
        }

        // Each list section clears its container before inflating rows, so repeated reloads
        // replace the rows instead of appending duplicates. The empty-hint text is shown only when
        // the list is null or empty.
        if (resumeInfo.getResumeWorks() != null && resumeInfo.getResumeWorks().size() > 0) {
            mExperienceTv.setVisibility(View.GONE);
            mExperienceAdd.removeAllViews();
            for (ResumeExperienceInfo experienceInfo : resumeInfo.getResumeWorks()) {
                // The row is inflated without a parent, so addView later gives it the container's
                // default layout params, and any root layout params in the row layout are not
                // applied.
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_resume_experience, null);
                TextView mCompanyTv = view.findViewById(R.id.view_experience_company);
                TextView mPositionTv = view.findViewById(R.id.view_experience_position);
                TextView mTimeTv = view.findViewById(R.id.view_experience_time);
                TextView mContentTv = view.findViewById(R.id.view_experience_content);

                mCompanyTv.setText(experienceInfo.getCompanyName());
                mPositionTv.setText(experienceInfo.getJobName());
                mContentTv.setText(experienceInfo.getJobContent());

                try {
                    // An end-time string of 至今 ("to present") marks an ongoing entry and shows
                    // that literal after the start month. Any other value, including null, formats
                    // the numeric end time. A formatting failure leaves only this row's time text
                    // unset.
                    if (experienceInfo.getEndTimeString() != null && experienceInfo.getEndTimeString().equals("至今")) {
                        mTimeTv.setText(TimeFormatUtils.getFormatYearMonth(experienceInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        mTimeTv.setText(TimeFormatUtils.getFormatYearMonth(experienceInfo.getStartTime()) + "\t-\t"
                                + TimeFormatUtils.getFormatYearMonth(experienceInfo.getEndTime()));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                // The lambda captures this iteration's entry, so each row opens the editor with
                // its own id and object.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, EditExperienceActivity.class);
                    intent.putExtra("experienceID", experienceInfo.getId());
                    intent.putExtra("resumeExperience", experienceInfo);
                    startActivity(intent);
                });
                mExperienceAdd.addView(view);
            }
        } else {
            // With no entries, the hint is shown and any rows left from an earlier load are
            // removed.
            mExperienceTv.setVisibility(View.VISIBLE);
            mExperienceAdd.removeAllViews();
        }

        if (resumeInfo.getResumeEducations() != null && resumeInfo.getResumeEducations().size() > 0) {
            mEducationAdd.removeAllViews();
            for (ResumeEducationInfo educationInfo : resumeInfo.getResumeEducations()) {
                // Hiding the hint inside the loop has the same effect as hiding it once, because
                // the loop only runs when the list is non-empty.
                mEducationTv.setVisibility(View.GONE);
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_resume_education, null);
                TextView mNameTv = view.findViewById(R.id.view_education_name);
                TextView mMajorTv = view.findViewById(R.id.view_education_major);
                TextView mTimeTv = view.findViewById(R.id.view_experience_time);

                // The school and the education level are joined with a tab-dash-tab separator, the
                // same separator the time ranges use.
                mNameTv.setText(educationInfo.getSchoolName() + "\t-\t" + educationInfo.getEducationName());
                mMajorTv.setText(educationInfo.getMajor());
                try {
                    if (educationInfo.getEndTimeString() != null && educationInfo.getEndTimeString().equals("至今")) {
                        mTimeTv.setText(TimeFormatUtils.getFormatYearMonth(educationInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        mTimeTv.setText(TimeFormatUtils.getFormatYearMonth(educationInfo.getStartTime()) + "\t-\t"
                                + TimeFormatUtils.getFormatYearMonth(educationInfo.getEndTime()));
                    }
                } catch (Exception e) { e.printStackTrace(); }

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

        // Training rows follow the same rebuild pattern as experience. Organisation and position
        // fill the two text lines.
        if (resumeInfo.getResumeTrains() != null && resumeInfo.getResumeTrains().size() > 0) {
            mTrainingTV.setVisibility(View.GONE);
            mTrainingAdd.removeAllViews();
            for (ResumeTrainingInfo trainingInfo : resumeInfo.getResumeTrains()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_resume_training, null);
                TextView mNameTv = view.findViewById(R.id.view_training_name);
                TextView mMajorTv = view.findViewById(R.id.view_training_major);
                TextView mTimeTv = view.findViewById(R.id.view_training_time);

                mNameTv.setText(trainingInfo.getOrganName());
                mMajorTv.setText(trainingInfo.getTrainPosition());
                try {
                    if (trainingInfo.getEndTimeString() != null && trainingInfo.getEndTimeString().equals("至今")) {
                        mTimeTv.setText(TimeFormatUtils.getFormatYearMonth(trainingInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        mTimeTv.setText(TimeFormatUtils.getFormatYearMonth(trainingInfo.getStartTime()) + "\t-\t"
                                + TimeFormatUtils.getFormatYearMonth(trainingInfo.getEndTime()));
                    }
                } catch (Exception e) { e.printStackTrace();}
                // Each training row opens the training editor with its own id and entry; the
                // header click opens it with only the resume id.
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

        // Switching to content only after all sections are built also reveals the bottom buttons,
        // which assume resumeInfo is set.
        switchLoadingView(1);
    }

    /**
     * 查询简历信息
     */
    private void queryResumeInfo() {
        // Each call starts a fresh request for the current job user id. The result replaces
        // resumeInfo rather than merging into it.
        HttpManager.getRecruitmentApi()
                .queryResumeInfo(RecruitmentConstant.JOB_USER_ID)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        // The bound-view null check gates all UI work in these callbacks; when it
                        // is null the response is dropped.
                        if (mNameTv != null) switchLoadingView(2);
                    }

                    @Override
                    protected void onSuccess(@NonNull ResumeInfoBean t) {
                        if (mNameTv != null) {
                            // A default detail with isPerfect and isCompleteTask set to 0 keeps
                            // the handlers that call getResumeDetailInfo().getIsPerfect() from
                            // meeting a null. It also makes the page treat the resume as
                            // incomplete and show the tip.
                            if (t.getResumeDetailInfo() == null) {
                                ResumeDetailInfo detailInfo = new ResumeDetailInfo();
                                detailInfo.setIsPerfect(0);
                                detailInfo.setIsCompleteTask(0);
                                t.setResumeDetailInfo(detailInfo);
                            }
                            resumeInfo = t;
                            dealViewShow();
                        }
                    }
                });
    }


    /**
     * 同步培训经历
     */
    private void queryTrainInfo() {
        HttpManager.getRecruitmentApi()
                .queryTrainingInfo(RecruitmentConstant.JOB_USER_ID)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        if (mNameTv != null) {
                            // Error code 102 gets its own toast ("no training records yet"), and
                            // every other failure shows a generic "sync failed" message.
                            if (errorCode == 102) {
                                ToastUtils.showShort("暂无培训经历");
                            } else {
                                ToastUtils.showShort("同步失败,点击重试...");
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(@NonNull String t) {
                        if (mNameTv != null) {
                            ToastUtils.showShort("培训经历已同步");
                            // After a successful sync, the resume is reloaded so the training
                            // section shows the new entries.
                            queryResumeInfo();
                        }
                    }
                });
    }

    /**
     * 导出简历
     */
    private void exportResume() {
        // The target address is the email in the loaded detail info. This method is reached only
        // from the save dialog, which requires isPerfect == 1.
        HttpManager.getRecruitmentApi()
                .exportResume(RecruitmentConstant.JOB_USER_ID, resumeInfo.getResumeDetailInfo().getEmail())
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        // On failure the server's error message is shown as is.
                        if (mNameTv != null) ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(@NonNull String t) {
                        if (mNameTv != null) ToastUtils.showShort("简历已经发送到您的个人邮箱");
                    }
                });
    }



    /**
     * 完成简历任务
     */
    private void completeTask() {
        // The fixed arguments are passed unchanged along with the job user id. The call is
        // triggered from dealViewShow, never by a click.
        HttpManager.getMainAppApi()
                .completeTask(1,"21",
                        RecruitmentConstant.JOB_USER_ID,
                        1)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        if (mNameTv != null) ToastUtils.showShort("简历完善任务失败:" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(@NonNull String t) {
                        if (mNameTv != null) {
                            ToastUtils.showShort("简历完善任务已经达成");
                            // A successful task posts another completion event, so subscribers can
                            // receive two ResumeCompeleteEvent posts from a single load.
                            EventBus.getDefault().post(new ResumeCompeleteEvent());
                        }
                    }
                });
    }

    /**
     * 刷新简历信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshResume(ResumeRefreshEvent event) {
        // Only events whose isNeedRefresh is true trigger a reload, and a null event is ignored.
        // The reload does not switch back to the loading state, so the current content stays
        // visible until dealViewShow redraws it.
        if (event != null && event.isNeedRefresh()) queryResumeInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ResumeRefreshEvent event) {
    }

}
