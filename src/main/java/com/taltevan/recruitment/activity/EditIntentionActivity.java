/*
 * Lets the user edit a resume's job intention (position, salary, city and job type) and save it.
 * initData reads an optional intention from the intent and shows it, or starts from a blank
 * ResumeIntentionInfo. initListener ties each field to a picker popup, and each pick writes both
 * the shared intentionInfo and that field's text. updateData checks that the needed IDs are set
 * and sends the values with updateResume. On success it posts a ResumeRefreshEvent and closes the
 * screen.
 */
package com.taltevan.recruitment.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.ProvinceAndCityBean;
import com.taltevan.recruitment.entity.ResumeIntentionInfo;
import com.taltevan.recruitment.event.ResumeRefreshEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.widget.popup.SelectJobPopupWindow;
import com.taltevan.recruitment.widget.popup.SelectRelationPopupWindow;
import com.taltevan.recruitment.widget.popup.SelectSalaryPopupWindow;
import com.taltevan.recruitment.widget.popup.SelectTwoPopupWindow;
import com.taltevan.util.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditIntentionActivity extends BaseActivity {

    @BindView(R2.id.edit_intention_back)
    TextView mTopBackTv;
    @BindView(R2.id.edit_intention_title)
    TextView mTopTitleTv;
    @BindView(R2.id.edit_intention_station)
    TextView mStationTv;
    @BindView(R2.id.edit_intention_salary)
    TextView mSalaryTv;
    @BindView(R2.id.edit_intention_city)
    TextView mCityTv;
    @BindView(R2.id.edit_intention_type)
    TextView mTypeTv;
    @BindView(R2.id.edit_intention_save)
    TextView mSaveTv;

    private int resumeID;
    /**
     * Once true it stays true even after the user picks values, so the salary popup never
     * preselects for a new intention.
     */
    private boolean isEmptyData = false; //没有传入求职意向时为true
    /**
     * Shared by every picker callback and by updateData; it is not null after initData, because a
     * blank instance replaces a missing extra.
     */
    ResumeIntentionInfo intentionInfo;

    @Override
    protected int getResViewId() {
        return R.layout.activity_edit_intention;
    }

    @Override
    protected void initData(Bundle bundle) {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.base_white,null));
        // Listeners are attached before intentionInfo is assigned; their lambdas read the field
        // only when clicked, so this order works.
        initListener();

        resumeID = getIntent().getIntExtra("resumeID", 0);
        intentionInfo = (ResumeIntentionInfo) getIntent().getSerializableExtra("resumeIntention");

        if (intentionInfo != null) {
            mStationTv.setText(intentionInfo.getPositionName()); //岗位
            // Province and city are joined by a tab here; the city picker later splits this text
            // on whitespace to preselect both parts.
            mCityTv.setText(intentionInfo.getProvinceName()+"\t"+ intentionInfo.getCityName());       //城市
            mSalaryTv.setText(intentionInfo.getSalaryRange()); //薪资
            // Only 1 is shown as full-time; every other value is shown as part-time.
            mTypeTv.setText(intentionInfo.getJobType() ==1?"全职":"兼职"); //求职类型
        } else {
            isEmptyData = true;
            intentionInfo = new ResumeIntentionInfo();
        }
    }

    private void initListener() {
        mTopBackTv.setOnClickListener(v -> finish());

        mStationTv.setOnClickListener(v -> {
            SelectJobPopupWindow window = new SelectJobPopupWindow(mContext, "期望职位", null);

            // With no incoming intention and no position picked yet, -1,-1 is passed instead of
            // the stored parent and position IDs.
            if(isEmptyData&&TextUtils.isEmpty(intentionInfo.getPositionName())){
                window.setCurrentJob(-1,-1);
            }else{
                window.setCurrentJob(intentionInfo.getPid(),intentionInfo.getPositionId());
            }

            // The first argument's positionId becomes pid, and the second argument's ID and name
            // become the chosen position.
            window.setOnSecletListener((p, c) -> {
                intentionInfo.setPid(p.getPositionId());
                intentionInfo.setPositionId(c.getPositionId());
                intentionInfo.setPositionName(c.getPositionName());
                mStationTv.setText(intentionInfo.getPositionName()); //岗位
            });
            new XPopup.Builder(mContext).asCustom(window).show();
        });

        mSalaryTv.setOnClickListener(v -> {
            SelectSalaryPopupWindow window = new SelectSalaryPopupWindow(mContext);
            if(!isEmptyData){
                // Preselects from the raw bounds, for example start 5 and end 10 give "5-10".
                window.setCurrentText(intentionInfo.getStartSalary() + "-" + intentionInfo.getEndSalary());
            }
            window.setSelectedListener(bean -> {


                String former = "";
                // A bound of 0 means open-ended: 0 and 0 give the no-limit label, 0 and 8 give
                // "8K" with the below suffix, 10 and 0 give "10K" with the above suffix, and 5 and
                // 10 give "5K", tab, dash, tab, "10K".
                if (bean.getStartSalary() == 0 && bean.getEndSalary() == 0) {
                    former = "不限";
                } else if (bean.getStartSalary() == 0 && bean.getEndSalary() != 0) {
                    former = bean.getEndSalary() + "K以下";

                } else if (bean.getStartSalary() != 0 && bean.getEndSalary() == 0) {
                    former = bean.getStartSalary() + "K以上";
                } else {
                    former = bean.getStartSalary() + "K\t-\t" + bean.getEndSalary() + "K";
                }

                // Only the salary ID and label are stored; the start and end salary on
                // intentionInfo are left as they were.
                intentionInfo.setSalaryId(bean.getId());
                intentionInfo.setSalaryRange(former);
                mSalaryTv.setText(intentionInfo.getSalaryRange()); //薪资

            });
            new XPopup.Builder(mContext).asCustom(window).show();

        });

        mCityTv.setOnClickListener(v -> {
            SelectRelationPopupWindow window = new SelectRelationPopupWindow(mContext, "期望城市", null);

            // Preselects only when the field is non-blank and differs from the placeholder;
            // splitting on whitespace handles both the tab from initData and the space set below.
            if (!TextUtils.isEmpty(mCityTv.getText().toString().trim()) && !"请选择".equals(mCityTv.getText())) {
                String[] originalArray = mCityTv.getText().toString().trim().split("\\s+");
                window.setCurrentCity(originalArray[0], originalArray[1]);            //回显数据处理
            }

            window.setOnSelectedListener(new SelectRelationPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(ProvinceAndCityBean data1, ProvinceAndCityBean.ListBean data2) {

                    // IDs are stored as strings, and province and city are always set together by
                    // this one pick.
                    intentionInfo.setCityId(""+data2.getId());
                    intentionInfo.setCityName(data2.getAreaName());
                    intentionInfo.setProvinceId(""+data1.getId());
                    intentionInfo.setProvinceName(data1.getAreaName());

                    mCityTv.setText(data1.getAreaName()+" " + data2.getAreaName());
                }
            });
            new XPopup.Builder(mContext).asCustom(window).show();
        });

        mTypeTv.setOnClickListener(v -> {
            SelectTwoPopupWindow window = new SelectTwoPopupWindow(mContext, "求职类型", Arrays.asList("全职", "兼职"), null);

            // Preselects the current label unless the field still shows the placeholder.
            if (!mTypeTv.getText().equals("请选择")) {
                window.setCurrentText(mTypeTv.getText().toString());      //回显数据处理
            }

            window.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String data1, int index1, String data2, int index2) {
                    mTypeTv.setText(data1);

                    // Maps the full-time label to 1 and any other choice to 2, the same rule
                    // initData uses for display.
                    if(data1.equals("全职")){
                        intentionInfo.setJobType(1);
                    }else{
                        intentionInfo.setJobType(2);
                    }
                }
            });
            new XPopup.Builder(mContext).asCustom(window).show();
        });

        mSaveTv.setOnClickListener(v -> updateData());
    }
    private void updateData() {

        // Checks run in the order position, salary, city, type, and the first null ID stops the
        // save with its own message. Province is not checked on its own because the city pick sets
        // it too.
        if(intentionInfo.getPositionId()==null){
            ToastUtils.showShort("请选择职位名");
            return;
        }
        if(intentionInfo.getSalaryId()==null){
            ToastUtils.showShort("请选择职位薪资");
            return;
        }
        if(intentionInfo.getCityId()==null){
            ToastUtils.showShort("请选择工作城市");
            return;
        }
        if(intentionInfo.getJobType()==null){
            ToastUtils.showShort("请选择职位类型");
            return;
        }


        // Only these nine values are sent; pid is kept locally for preselecting the position
        // popup.
        Map<String,Object> params = new HashMap<>();
        params.put("positionId",intentionInfo.getPositionId());
        params.put("positionName",intentionInfo.getPositionName());
        params.put("provinceId",intentionInfo.getProvinceId());
        params.put("provinceName",intentionInfo.getProvinceName());
        params.put("cityId",intentionInfo.getCityId());
        params.put("cityName",intentionInfo.getCityName());
        params.put("salaryId",intentionInfo.getSalaryId());
        params.put("salaryRange",intentionInfo.getSalaryRange());
        params.put("jobType",intentionInfo.getJobType());

        // The response passes through handleResult and reaches either onFail or onSuccess below.
        HttpManager.getRecruitmentApi().updateResume(2,RecruitmentConstant.JOB_USER_ID,intentionInfo.getId(),params)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>(){
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        // mSaveTv becomes null when the views are unbound, so a late failure shows
                        // no toast for a released screen.
                        if (mSaveTv != null) {
                            ToastUtils.showShort("保存失败:"+errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(@NonNull String s) {
                        // The same check keeps a late success from posting the refresh event or
                        // finishing a screen whose views are already released.
                        if (mSaveTv != null) {
                            ToastUtils.showShort("保存成功");
                            //通知刷新简历列表
                            EventBus.getDefault().post(new ResumeRefreshEvent(true));
                            EditIntentionActivity.this.finish();
                        }
                    }
                });

    }

}
