/*
 * Lets the user choose up to five certificates for a resume and saves the selection. The resume id
 * and existing qualifications come from the intent. The presenter then loads the full certificate
 * list, and entries whose id matches an existing qualification start out checked. Two tag layouts
 * share checkedInfo: the full list highlights checked entries and adds on tap, while the checked
 * list removes on tap. Save turns checkedInfo into id/name records, sends them as URL-encoded JSON
 * through updateResumeInfo, and on success posts a REFRESH_RESUME event and finishes.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CertificateUpdateInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeCertificateInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeQualificationInfo;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.JsonUtils;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCertificateActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {

    @BindView(R.id.edit_certificate_back)
    TextView mBackTv;
    @BindView(R.id.edit_certificate_uncheckedTag)
    TagFlowLayout uncheckTagLayout;
    @BindView(R.id.edit_certificate_checkedTag)
    TagFlowLayout checkedTagLayout;
    @BindView(R.id.edit_certificate_save)
    RTextView mSaveTv;
    /**
     * The current selection, in the order it was made. Tag clicks cap it at five, and both tag
     * adapters read it to draw their views.
     */
    private List<ResumeCertificateInfo> checkedInfo = new ArrayList<>();
    /**
     * Holds the full certificate list from the server, not only the unchecked ones. It is assigned
     * in queryCertificateSuccess, and the unchecked tag layout gets its adapter there.
     */
    private List<ResumeCertificateInfo> unCheckInfo;
    private List<ResumeQualificationInfo> hasInfo = new ArrayList<>();
    private int resumeID;

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent.
        resumeID = getIntent().getIntExtra("resumeID", 0);
        hasInfo = (List<ResumeQualificationInfo>) getIntent().getSerializableExtra("resumeCertificate");
        mBackTv.setOnClickListener(v -> finish());
        mSaveTv.setOnClickListener(v -> {
            List<CertificateUpdateInfo> certificateUpdateInfos = new ArrayList<>();
            for (ResumeCertificateInfo certificateInfo : checkedInfo) {
                CertificateUpdateInfo certificateUpdateInfo = new CertificateUpdateInfo();
                certificateUpdateInfo.setCredentialsId(certificateInfo.getId());
                certificateUpdateInfo.setCredentialsName(certificateInfo.getName());
                certificateUpdateInfos.add(certificateUpdateInfo);
            }
            // If serialization or encoding throws, s stays empty and the request still goes out
            // with that empty credentialsData.
            String s = "";
            try {
                s = URLEncoder.encode(JsonUtils.serialize(certificateUpdateInfos), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 6 here is only the map's initial capacity.
            Map<String, Object> params = new HashMap<>(6);
            params.put("resumeId", resumeID);
            params.put("credentialsData", s);
            params.put("source", 10);
            mPresenter.updateResumeInfo(6, ACacheUtil.getInstance().getUserId(), params);
        });
        checkedTagLayout.setAdapter(new TagAdapter<ResumeCertificateInfo>(checkedInfo) {
            @Override
            public View getView(FlowLayout parent, int position, ResumeCertificateInfo o) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.resume_checked_tag, null);
                RTextView tag = view.findViewById(R.id.resume_checked_tag);
                tag.setText(o.getName());
                return tag;
            }
        });
        // position indexes checkedInfo. Both layouts refresh so the removed certificate also loses
        // its highlight in the full list.
        checkedTagLayout.setOnTagClickListener((view, position, parent) -> {
            checkedInfo.remove(position);
            checkedTagLayout.onChanged();
            uncheckTagLayout.onChanged();
            return false;
        });
        mPresenter.queryCertificate();
    }

    @Override
    public void queryCertificateSuccess(List<ResumeCertificateInfo> certificateInfos) {
        unCheckInfo = certificateInfos;
        // For each existing qualification, the first certificate with an equal id is marked and
        // appended. With existing ids [7, 3], checkedInfo becomes [cert 7, cert 3].
        for (ResumeQualificationInfo resumeQualificationInfo : hasInfo) {
            for (ResumeCertificateInfo resumeCertificateInfo : unCheckInfo) {
                if (resumeQualificationInfo.getCredentialsId() == resumeCertificateInfo.getId()) {
                    resumeCertificateInfo.setChecked(true);
                    checkedInfo.add(resumeCertificateInfo);
                    break;
                }
            }
        }
        // The checked layout already got its adapter over checkedInfo in initData, so a refresh is
        // enough to show the pre-checked tags.
        checkedTagLayout.onChanged();
        uncheckTagLayout.setAdapter(new TagAdapter<ResumeCertificateInfo>(unCheckInfo) {
            // Context.getColor(int) needs API 23, which this annotation declares.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public View getView(FlowLayout parent, int position, ResumeCertificateInfo o) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.resume_unchecked_tag, null);
                RTextView tag = view.findViewById(R.id.resume_unchecked_tag);
                tag.setText(o.getName());
                // Highlight depends on membership in checkedInfo, found through List.contains and
                // so through the bean's equals.
                if (checkedInfo.contains(o)) {
                    tag.setTextColor(mContext.getColor(R.color.app_main_blue));
                    tag.setBackgroundColorNormal(mContext.getColor(R.color.normal_main_bg_blue));
                } else {
                    tag.setTextColor(mContext.getColor(R.color.color_666666));
                    tag.setBackgroundColorNormal(mContext.getColor(R.color.normal_main_bg_gray));
                }
                return tag;
            }
        });
        uncheckTagLayout.setOnTagClickListener((view, position, parent) -> {
            // Once five are checked, every tap only shows the toast, even a tap on a certificate
            // that is already checked.
            if (checkedInfo.size() >= 5) {
                showToast("最多可以选择5项");
            } else {
                unCheckInfo.get(position).setChecked(true);
                ResumeCertificateInfo now = unCheckInfo.get(position);
                // Removing before adding keeps duplicates out. Re-tapping a checked item moves it
                // to the end, so [A, B] with A tapped becomes [B, A].
                checkedInfo.remove(now);
                checkedInfo.add(now);
                checkedTagLayout.onChanged();
                uncheckTagLayout.onChanged();
            }
            return false;
        });
    }

    @Override
    public void queryCertificateFailure(String message, int code) {

    }

    @Override
    public void onUpdateResumeSuccess(String integer) {
        showToast("保存成功");
        // The event tells other screens listening on the event bus to reload the resume before
        // this screen closes.
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onUpdateResumeFailure(String message, int code) {
        showToast("保存失败:" + message);
    }

    @Override
    protected int getResViewId() {
        return R.layout.edit_certificate_activity;
    }
}
