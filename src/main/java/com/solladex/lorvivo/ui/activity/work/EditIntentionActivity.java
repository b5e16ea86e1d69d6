/*
 * Edits one job-seeking intention of a resume. Every picker writes into the shared intentionInfo
 * object, and updateView redraws the six sections from it. The pickers are popups for job type and
 * salary and child activities for industry, position, city and abilities. With isSingleTag set,
 * the intention is fetched through the presenter behind a loading screen; otherwise it comes from
 * the launching intent or starts blank. updateData validates the intention and sends it as a map,
 * and the presenter answers through the IPersonalEditResumeView callbacks. A successful save or
 * delete broadcasts a resume refresh event and closes the screen.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.ui.activity.work.pop.SelectSalaryPopupWindow;
import com.solladex.lorvivo.ui.activity.work.pop.SelectTwoPopupWindow;
import com.solladex.lorvivo.ui.activity.work.ui.PositionTypeActivity;
import com.solladex.lorvivo.ui.activity.work.ui.TradesCategoriesActivity;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IntentionTagInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ProvinceAndCityBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeIntentionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterTag;
import com.taltevan.loadsir.ErrorCallback;
import com.taltevan.loadsir.LoadingCallback;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.JsonUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改意向
 */
public class EditIntentionActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {

    /**
     * Set true when no existing intention was found and a blank one was created; while true, the
     * salary popup opens without a preselected range.
     */
    private boolean isEmptyData = false;
    @BindView(R.id.edit_intention_industry)
    TextView mIndustryEditTv;
    @BindView(R.id.edit_intention_type)
    TextView mTypeEditTv;
    @BindView(R.id.edit_intention_station)
    TextView mStationEditTv;
    @BindView(R.id.edit_intention_city)
    TextView mCityEditTv;
    @BindView(R.id.edit_intention_salary)
    TextView mSalaryEditTv;
    @BindView(R.id.edit_intention_ability)
    TextView mAbilityEditTv;

    @BindView(R.id.edit_intention_back)
    TextView mTopBackTv;


    @BindView(R.id.edit_intention_industry_tagLayout)
    TagFlowLayout mIndustryTagLayout;
    @BindView(R.id.edit_intention_type_tagLayout)
    TagFlowLayout mTypeTagLayout;
    @BindView(R.id.edit_intention_station_tagLayout)
    TagFlowLayout mStationTagLayout;
    @BindView(R.id.edit_intention_city_tagLayout)
    TagFlowLayout mCityTagLayout;
    @BindView(R.id.edit_intention_salary_tagLayout)
    TagFlowLayout mSalaryTagLayout;
    @BindView(R.id.edit_intention_ability_tagLayout)
    TagFlowLayout mAbilityTagLayout;

    @BindView(R.id.edit_intention_scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.edit_intention_save)
    RTextView mSaveTv;
    @BindView(R.id.edit_intention_delete)
    RTextView edit_intention_delete;
    /**
     * LoadSir layer wrapped around scrollView that switches between the loading, error and content
     * states; tapping reload on the error state queries the resume again.
     */
    private LoadService mLoadService;
    private String entrance;
    /**
     * Read from the launching intent; when true, the intention comes from the server instead of
     * the intent extra.
     */
    private boolean isSingleTag;
    /**
     * Icon shown beside a section's button once that section has a value; paired with the "修改"
     * label.
     */
    private Drawable editDrawable;
    /**
     * Icon shown beside a section's button while that section is empty; paired with the "添加"
     * label.
     */
    private Drawable addDrawable;

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Listeners can be bound before intentionInfo is assigned, because each handler reads the
        // field when clicked, not when registered.
        initListener();
        // setCompoundDrawables draws nothing for a drawable without bounds, so both icons get
        // their bounds once here at their minimum size.
        editDrawable = this.getDrawable(R.mipmap.icon_intention_edit);
        editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(), editDrawable.getMinimumHeight());
        addDrawable = this.getDrawable(R.mipmap.icon_blue_circle_add);
        addDrawable.setBounds(0, 0, addDrawable.getMinimumWidth(), addDrawable.getMinimumHeight());

        // May be null when the caller passed no intention; the non-single branch below handles
        // that case.
        intentionInfo = (ResumeIntentionInfo) getIntent().getSerializableExtra("resumeIntention");
        isSingleTag = getIntent().getBooleanExtra("isSingleTag", false);
        entrance = getIntent().getStringExtra("entrance");

        // The reload listener repeats the same query as single-tag mode, and its outcome arrives
        // in onResumeInfoSuccess or onResumeInfoFailure.
        mLoadService = LoadSir.getDefault().register(scrollView, (Callback.OnReloadListener) v -> {
            mPresenter.queryResumeInfo(ACacheUtil.getInstance().getUserId());
        });
        // Content and the save button stay hidden until onResumeInfoSuccess shows them, and any
        // intention from the intent is replaced by the server's data.
        if (isSingleTag) {
            mLoadService.showCallback(LoadingCallback.class);
            scrollView.setVisibility(View.GONE);
            mSaveTv.setVisibility(View.GONE);
            mPresenter.queryResumeInfo(ACacheUtil.getInstance().getUserId());
        } else {
            mLoadService.showSuccess();
            scrollView.setVisibility(View.VISIBLE);
            mSaveTv.setVisibility(View.VISIBLE);
            // With nothing to edit, a blank intention is created and the delete button is hidden,
            // since there is no saved entry to remove.
            if (intentionInfo == null) {
                isEmptyData = true;
                intentionInfo = new ResumeIntentionInfo();
                edit_intention_delete.setVisibility(View.GONE);
            }
            updateView();
        }
    }


    private void initListener() {
        // Leaves without saving, so changes made to intentionInfo on this screen are dropped.
        mTopBackTv.setOnClickListener(v -> finish());

        //期望行业
        mIndustryEditTv.setOnClickListener(v -> {
            // The chosen industry comes back in onActivityResult under REQUEST_CODE_INDUSTRY.
            Intent intent = new Intent(mContext, TradesCategoriesActivity.class);
            startActivityForResult(intent, REQUEST_CODE_INDUSTRY);
        });

        //求职类型
        mTypeEditTv.setOnClickListener(v -> {
            SelectTwoPopupWindow mSelectPopupWindow = new SelectTwoPopupWindow(this.mContext, "求职类型", Arrays.asList("全职", "兼职", "实习", "校园"), null);
            // Preselection compares against the placeholder "请选择", while updateView only ever sets
            // "修改" or "添加". Job type 1 maps to 全职, 2 to 兼职 and 3 to 实习, and any other value
            // preselects 校园.
            if (!mTypeEditTv.getText().equals("请选择")) {
                if (intentionInfo.getJobType() == 1) {
                    mSelectPopupWindow.setCurrentText("全职");
                } else if (intentionInfo.getJobType() == 2) {
                    mSelectPopupWindow.setCurrentText("兼职");
                } else if (intentionInfo.getJobType() == 3) {
                    mSelectPopupWindow.setCurrentText("实习");
                } else {
                    mSelectPopupWindow.setCurrentText("校园");
                }
            }
            mSelectPopupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String grandText, int grandPosition, String text, int position) {
                    // Inverse of the mapping above: only the first-level text is read, and any
                    // text other than the first three options stores 4.
                    if (grandText.equals("全职")) {
                        intentionInfo.setJobType(1);
                    } else if (grandText.equals("兼职")) {
                        intentionInfo.setJobType(2);
                    } else if (grandText.equals("实习")) {
                        intentionInfo.setJobType(3);
                    } else {
                        intentionInfo.setJobType(4);
                    }
                    updateView();
                }
            });

            new XPopup.Builder(mContext)
                    .asCustom(mSelectPopupWindow
                    ).show();

        });

        //意向职位
        mStationEditTv.setOnClickListener(v -> {
            // The chosen position comes back under REQUEST_CODE_JOB and also supplies the
            // positionCode that the ability picker needs.
            Intent intent = new Intent(mContext, PositionTypeActivity.class);
            startActivityForResult(intent, REQUEST_CODE_JOB);
        });

        mCityEditTv.setOnClickListener(v -> {
            // The city picker returns both a "province" and a "city" extra, handled under
            // REQUEST_CODE_CITY.
            Intent intent = new Intent(mContext, CityWorkSelectActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CITY);
        });

        //期望薪资
        mSalaryEditTv.setOnClickListener(v -> {
            SelectSalaryPopupWindow salaryPopupWindow = new SelectSalaryPopupWindow(mContext);
            // Preselects a "start-end" string built from the stored numbers, for example "2-4".
            if (!isEmptyData)
                salaryPopupWindow.setCurrentText(intentionInfo.getStartSalary() + "-" + intentionInfo.getEndSalary());
            salaryPopupWindow.setSelectedListener(salary -> {
                String result;
                // Label rules traced: start 0 and end 0 gives "不限", start 0 and end 1 gives
                // "1K以下", start 15 and end 0 gives "15K以上", and start 2 with end 4 gives
                // "2K\t-\t4K", with tabs around the dash.
                if (salary.getStartSalary() == 0 && salary.getEndSalary() == 0) { // 不限
                    result = "不限";
                } else if (salary.getStartSalary() == 0 && salary.getEndSalary() != 0) { // 1K以下
                    result = salary.getEndSalary() + "K以下";
                } else if (salary.getStartSalary() != 0 && salary.getEndSalary() == 0) { //15K以上
                    result = salary.getStartSalary() + "K以上";
                } else { // 2K-4K
                    result = salary.getStartSalary() + "K" + "\t-\t" + salary.getEndSalary() + "K";
                }
                // updateData checks salaryId, while salaryRange is only the label shown in the
                // salary tag.
                intentionInfo.setSalaryId(salary.getId());
                intentionInfo.setSalaryRange(result);
                updateView();
            });
            new XPopup.Builder(mContext)
                    .asCustom(salaryPopupWindow)
                    .show();
        });

        //工作能力
        mAbilityEditTv.setOnClickListener(v -> {
            // A positionCode of 0 means no position is chosen; removing the position tag resets it
            // to 0, so abilities cannot be picked until a position exists.
            if (intentionInfo.getPositionCode() == 0) {
                showToast("请先选择期望职位");
            } else {
                // Current abilities are converted to PositionListBean so the picker can show them
                // as already chosen; a null list sends an empty one.
                List<PositionListBean> abilityList = new ArrayList<>();
                if (intentionInfo.getPositionWantMiddleList() != null) {
                    for (IntentionTagInfo info : intentionInfo.getPositionWantMiddleList()) {
                        PositionListBean bean = new PositionListBean();
                        bean.setPositionId(info.getPositionId());
                        bean.setPositionName(info.getPositionName());
                        abilityList.add(bean);
                    }
                }
                Intent intent = new Intent(mContext, PersonalEditResumeActivity.class);
                Log.d("TAG", "initListener: " + intentionInfo.getPositionCode());
                intent.putExtra("positionCode", intentionInfo.getPositionCode());
                // The ArrayList is cast to Serializable so it can travel as an intent extra.
                intent.putExtra("abilityList", (Serializable) abilityList);
                startActivityForResult(intent, REQUEST_CODE_ABILITY);
            }
        });

        mSaveTv.setOnClickListener(v -> updateData());

        edit_intention_delete.setOnClickListener(v -> {
            // Confirmation dialog: only the right button deletes, and both buttons dismiss it
            // first.
            CommonCenterPopup popup = new CommonCenterPopup(mContext);
            popup.setTitle("是否删除该求职期望");
            popup.setLeftText("取消");
            popup.setRightText("确认 ");
            popup.setRightButtomClick(() -> {
                popup.dismiss();
                // Deletes by the intention's id; the outcome arrives in onDeleteExperienceSuccess
                // or onDeleteExperienceFailure.
                mPresenter.deleteExperience(2, intentionInfo.getId(), ACacheUtil.getInstance().getUserId());
            });
            popup.setLeftButtomClick(() -> popup.dismiss());


            new XPopup.Builder(mContext)
                    .asCustom(popup)
                    .show();
        });

    }

    /**
     * Rebuilds all six sections from intentionInfo and must run after every change, since nothing
     * else syncs the UI. A set field shows its tag layout and the edit icon with "修改". An empty
     * field hides the layout and shows the add icon with "添加". Clicking a tag clears that field
     * and calls this method again to redraw.
     */
    final void updateView() {
        if (intentionInfo.getJobType() != 0) {
            mTypeTagLayout.setVisibility(View.VISIBLE);
            mTypeEditTv.setCompoundDrawables(editDrawable, null, null, null);
            mTypeEditTv.setText("修改");
            List<String> typeList = new ArrayList<>();
            if (intentionInfo.getJobType() == 1) {
                typeList.add("全职");
            } else if (intentionInfo.getJobType() == 2) {
                typeList.add("兼职");
            } else if (intentionInfo.getJobType() == 3) {
                typeList.add("实习");
            } else {
                typeList.add("校园");
            }
            // The adapter is replaced on every redraw; getView inflates resume_checked_tag and
            // returns only its inner RTextView.
            mTypeTagLayout.setAdapter(new TagAdapter<String>(typeList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.resume_checked_tag, null);
                    RTextView tagView = layout.findViewById(R.id.resume_checked_tag);
                    tagView.setText(s);
                    return tagView;
                }
            });
            // Job type 0 is the unset value checked above, so clicking the tag hides this section
            // on the redraw.
            mTypeTagLayout.setOnTagClickListener((view, position, parent) -> {
                intentionInfo.setJobType(0);
                updateView();
                return false;
            });
        } else {
            mTypeTagLayout.setVisibility(View.GONE);
            mTypeEditTv.setCompoundDrawables(addDrawable, null, null, null);
            mTypeEditTv.setText("添加");
        }

        if (!StringUtils.isEmpty(intentionInfo.getIndustryName())) {
            mIndustryTagLayout.setVisibility(View.VISIBLE);
            mIndustryEditTv.setCompoundDrawables(editDrawable, null, null, null);
            mIndustryEditTv.setText("修改");
            List<String> industryTag = new ArrayList<>();
            industryTag.add(intentionInfo.getIndustryName());

            mIndustryTagLayout.setAdapter(new TagAdapter<String>(industryTag) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.resume_checked_tag, null);
                    RTextView tagView = layout.findViewById(R.id.resume_checked_tag);
                    tagView.setText(s);
                    return tagView;
                }
            });
            // Clearing the industry also empties the ability tag list, the same as picking a new
            // industry in onActivityResult.
            mIndustryTagLayout.setOnTagClickListener((view, position, parent) -> {
                intentionInfo.setIndustryName("");
                intentionInfo.getAbilityTagList().clear();
                updateView();
                return false;
            });
        } else {
            mIndustryTagLayout.setVisibility(View.GONE);
            mIndustryEditTv.setCompoundDrawables(addDrawable, null, null, null);
            mIndustryEditTv.setText("添加");
        }

        if (!StringUtils.isEmpty(intentionInfo.getPositionName())) {
            mStationTagLayout.setVisibility(View.VISIBLE);
            mStationEditTv.setCompoundDrawables(editDrawable, null, null, null);
            mStationEditTv.setText("修改");
            List<String> industryTag = new ArrayList<>();
            industryTag.add(intentionInfo.getPositionName());

            mStationTagLayout.setAdapter(new TagAdapter<String>(industryTag) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.resume_checked_tag, null);
                    RTextView tagView = layout.findViewById(R.id.resume_checked_tag);
                    tagView.setText(s);
                    return tagView;
                }
            });
            // Removing the position resets its name, id and code to 0, which makes the ability
            // button ask for a position first, and it empties the ability tags.
            mStationTagLayout.setOnTagClickListener((view, position, parent) -> {
                intentionInfo.setPositionName("");
                intentionInfo.setPositionId(null);
                intentionInfo.setPositionCode(0);
                intentionInfo.getAbilityTagList().clear();
                updateView();
                return false;
            });
        } else {
            mStationTagLayout.setVisibility(View.GONE);
            mStationEditTv.setCompoundDrawables(addDrawable, null, null, null);
            mStationEditTv.setText("添加");
        }

        if (!StringUtils.isEmpty(intentionInfo.getCityName())) {
            mCityTagLayout.setVisibility(View.VISIBLE);
            mCityEditTv.setCompoundDrawables(editDrawable, null, null, null);
            mCityEditTv.setText("修改");
            List<String> cityTag = new ArrayList<>();
            cityTag.add(intentionInfo.getCityName());

            mCityTagLayout.setAdapter(new TagAdapter<String>(cityTag) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.resume_checked_tag, null);
                    RTextView tagView = layout.findViewById(R.id.resume_checked_tag);
                    tagView.setText(s);
                    return tagView;
                }
            });
            // Both name and id are cleared, so updateData will refuse to save until a city is
            // picked again.
            mCityTagLayout.setOnTagClickListener((view, position, parent) -> {
                intentionInfo.setCityName("");
                intentionInfo.setCityId(null);
                updateView();
                return false;
            });
        } else {
            mCityTagLayout.setVisibility(View.GONE);
            mCityEditTv.setCompoundDrawables(addDrawable, null, null, null);
            mCityEditTv.setText("添加");
        }

        if (!StringUtils.isEmpty(intentionInfo.getSalaryRange())) {
            mSalaryTagLayout.setVisibility(View.VISIBLE);
            mSalaryEditTv.setCompoundDrawables(editDrawable, null, null, null);
            mSalaryEditTv.setText("修改");
            List<String> salaryTag = new ArrayList<>();
            salaryTag.add(intentionInfo.getSalaryRange());

            mSalaryTagLayout.setAdapter(new TagAdapter<String>(salaryTag) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.resume_checked_tag, null);
                    RTextView tagView = layout.findViewById(R.id.resume_checked_tag);
                    tagView.setText(s);
                    return tagView;
                }
            });
            // Clearing the label is enough to hide this section, because the check above tests
            // only salaryRange.
            mSalaryTagLayout.setOnTagClickListener((view, position, parent) -> {
                intentionInfo.setSalaryRange("");
                updateView();
                return false;
            });
        } else {
            mSalaryTagLayout.setVisibility(View.GONE);
            mSalaryEditTv.setCompoundDrawables(addDrawable, null, null, null);
            mSalaryEditTv.setText("添加");
        }

        // A null or empty list hides the section. With five or more tags the button shows the edit
        // icon and "修改". Fewer tags, for example three, keep the add icon and "添加".
        if (intentionInfo.getAbilityTagList() != null && intentionInfo.getAbilityTagList().size() > 0) {
            mAbilityTagLayout.setVisibility(View.VISIBLE);
            if (intentionInfo.getAbilityTagList().size() >= 5) {
                mAbilityEditTv.setCompoundDrawables(editDrawable, null, null, null);
                mAbilityEditTv.setText("修改");
            } else {
                mAbilityEditTv.setCompoundDrawables(addDrawable, null, null, null);
                mAbilityEditTv.setText("添加");
            }
            List<IntentionTagInfo> abilityTag = intentionInfo.getAbilityTagList();

            mAbilityTagLayout.setAdapter(new TagAdapter<IntentionTagInfo>(abilityTag) {
                @Override
                public View getView(FlowLayout parent, int position, IntentionTagInfo info) {
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.resume_checked_tag, null);
                    RTextView tagView = layout.findViewById(R.id.resume_checked_tag);
                    tagView.setText(info.getPositionName());
                    return tagView;
                }
            });
            // Removes the first entry whose id matches the clicked tag. The loop breaks right
            // after the removal, so the list is never iterated again after it is modified, which
            // avoids a ConcurrentModificationException.
            mAbilityTagLayout.setOnTagClickListener((view, position, parent) -> {
                for (IntentionTagInfo info : abilityTag) {
                    if (info.getId() == abilityTag.get(position).getId()) {
                        intentionInfo.getAbilityTagList().remove(info);
                        break;
                    }
                }
                updateView();
                return false;
            });
        } else {
            mAbilityTagLayout.setVisibility(View.GONE);
            mAbilityEditTv.setCompoundDrawables(addDrawable, null, null, null);
            mAbilityEditTv.setText("添加");
        }
    }


    /**
     * Shared by every handler, picker result and redraw; onResumeInfoSuccess replaces the whole
     * object, after which the handlers act on the new one.
     */
    ResumeIntentionInfo intentionInfo;


    /**
     * Checks position, salary, industry, city, job type and abilities, in that order. The first
     * missing item shows a toast and stops the save. An industry id of 0 counts as missing.
     */
    private void updateData() {
        if (intentionInfo.getPositionId() == null) {
            showToast("请选择职位名");
            return;
        }
        if (intentionInfo.getSalaryId() == null) {
            showToast("请选择职位薪资");
            return;
        }
        if (intentionInfo.getIndustryId() == null || intentionInfo.getIndustryId() == 0) {
            showToast("请选择期望行业");
            return;
        }
        if (intentionInfo.getCityId() == null) {
            showToast("请选择工作城市");
            return;
        }
        if (intentionInfo.getJobType() == 0) {
            showToast("请选择职位类型");
            return;
        }
        if (intentionInfo.getPositionWantMiddleList() == null || intentionInfo.getPositionWantMiddleList().size() <= 0) {
            showToast("请选择个人能力");
            return;
        }
        // Abilities are sent as JSON of PositionListBean objects, URL-encoded in UTF-8, under the
        // "personalAbility" key.
        List<PositionListBean> abilityList = new ArrayList<>();
        for (IntentionTagInfo info : intentionInfo.getPositionWantMiddleList()) {
            PositionListBean bean = new PositionListBean();
            bean.setPositionId(info.getPositionId());
            bean.setPositionName(info.getPositionName());
            abilityList.add(bean);
        }
        String Pstr = "";
        // If encoding throws, the error is printed and Pstr keeps its initial value, so the
        // request is still sent.
        try {
            Pstr = URLEncoder.encode(JsonUtils.serialize(abilityList), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> map1 = new HashMap<>();
        // The id is included only when non-zero, so a blank intention created on this screen is
        // sent without one.
        if (intentionInfo.getId() != 0) {
            map1.put("id", intentionInfo.getId());
        }
        map1.put("industryId", intentionInfo.getIndustryId());
        map1.put("industryName", intentionInfo.getIndustryName());

        map1.put("positionId", intentionInfo.getPositionId());
        map1.put("positionName", intentionInfo.getPositionName());

        map1.put("provinceId", intentionInfo.getProvinceId());
        map1.put("provinceName", intentionInfo.getProvinceName());

        map1.put("cityId", intentionInfo.getCityId());
        map1.put("cityName", intentionInfo.getCityName());

        map1.put("salaryId", intentionInfo.getSalaryId());
        map1.put("salaryRange", intentionInfo.getSalaryRange());

        map1.put("jobType", intentionInfo.getJobType());

        map1.put("personalAbility", Pstr);

        map1.put("source", 10);


        // The outcome arrives in onUpdateResumeSuccess or onUpdateResumeFailure.
        mPresenter.updateResumeInfo(2, ACacheUtil.getInstance().getUserId(), map1);
    }

    @Override
    public void onUpdateResumeSuccess(String message) {
        showToast("保存成功");
        // The saved city also becomes the stored selected city. cityId is parsed back to an int,
        // so it must be numeric; onActivityResult builds it from an int id, and a non-numeric id
        // would throw NumberFormatException.
        MMKVUtils.getInstance().setSelectCityName(intentionInfo.getCityName());
        MMKVUtils.getInstance().setSelectCityId(Integer.parseInt(intentionInfo.getCityId()));
        // Broadcasts "REFRESH_RESUME" so other screens can reload the resume before this one
        // closes.
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onUpdateResumeFailure(String message, int status) {
        showToast("保存失败:" + message);
    }

    @Override
    public void onResumeInfoSuccess(ResumeInfoBean data) {
        // Shows the content and replaces intentionInfo with the resume's intention, falling back
        // to a blank one, flagged by isEmptyData, when the resume has none.
        mLoadService.showSuccess();
        scrollView.setVisibility(View.VISIBLE);
        mSaveTv.setVisibility(View.VISIBLE);
        intentionInfo = data.getResumeWants();
        if (intentionInfo == null) {
            isEmptyData = true;
            intentionInfo = new ResumeIntentionInfo();
        }
        updateView();
    }

    @Override
    public void onResumeInfoFailure(String message, int status) {
        showToast(message);
        // Switches to the error state, whose reload tap calls queryResumeInfo again.
        mLoadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onDeleteExperienceSuccess(String message) {
        ToastUtils.showShort("删除成功");
        // Same refresh broadcast as a successful save, so other screens drop the deleted entry.
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onDeleteExperienceFailure(String message, int status) {
        // Any failure shows this fixed text, and the server's message is not displayed.
        showToast("删除失败,不能删除最后一条");
    }

    /**
     * Distinct request codes let onActivityResult tell which child activity returned.
     */
    private final int REQUEST_CODE_INDUSTRY = 0x1001;
    private final int REQUEST_CODE_JOB = 0x1002;
    private final int REQUEST_CODE_ABILITY = 0x1003;
    private final int REQUEST_CODE_CITY = 0x1004;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as backing out of a picker, leave intentionInfo
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_INDUSTRY:  //行业
                if (data != null) {
                    // A new industry empties the ability tags, guarded by a null check.
                    SearchFilterTag industry = (SearchFilterTag) data.getSerializableExtra("selectIndustry");
                    intentionInfo.setIndustryId(industry.getId());
                    intentionInfo.setIndustryName(industry.getName());
                    if (intentionInfo.getAbilityTagList() != null)
                        intentionInfo.getAbilityTagList().clear();
                    updateView();
                }
                break;
            case REQUEST_CODE_JOB://职位
                if (data != null) {
                    PositionListBean.ListBean.ListBeanX position = (PositionListBean.ListBean.ListBeanX) data.getSerializableExtra("selectPosition");

                    // pid and positionId both take the selected position's id. positionCode takes
                    // the parent code, which is later passed to the ability picker.
                    intentionInfo.setPid(position.getPositionId());
                    intentionInfo.setPositionId(position.getPositionId());
                    intentionInfo.setPositionName(position.getPositionName());
                    intentionInfo.setPositionCode(position.getPositionParentCode());
                    if (intentionInfo.getAbilityTagList() != null)
                        intentionInfo.getAbilityTagList().clear();
                    updateView();
                }
                break;
            case REQUEST_CODE_ABILITY:  //能力
                // The result is applied only when the ability list already exists. The list is
                // cleared first and then refilled from the returned beans. The view is redrawn
                // only when at least one bean came back.
                if (intentionInfo.getPositionWantMiddleList() != null) {
                    intentionInfo.getPositionWantMiddleList().clear();
                    List<PositionListBean> dataList = (List<PositionListBean>) data.getSerializableExtra("abilityList");
                    if (dataList != null && dataList.size() > 0) {
                        for (PositionListBean bean : dataList) {
                            IntentionTagInfo info = new IntentionTagInfo();
                            info.setPositionId(bean.getPositionId());
                            info.setPositionName(bean.getPositionName());
                            intentionInfo.getPositionWantMiddleList().add(info);
                        }
                        updateView();
                    }
                }
                break;
            case REQUEST_CODE_CITY:  //城市
                if (data != null) {
                    ProvinceAndCityBean provinceAndCityBean = (ProvinceAndCityBean) data.getSerializableExtra("province");
                    ProvinceAndCityBean.ListBean cityBean = (ProvinceAndCityBean.ListBean) data.getSerializableExtra("city");

                    // Ids arrive as ints and are stored as strings through concatenation;
                    // onUpdateResumeSuccess parses the city id back to an int.
                    intentionInfo.setCityId(cityBean.getId() + "");
                    intentionInfo.setCityName(cityBean.getAreaName());
                    intentionInfo.setProvinceId(provinceAndCityBean.getId() + "");
                    intentionInfo.setProvinceName(provinceAndCityBean.getAreaName());
                    updateView();
                }
                break;
        }
    }

    @Override
    protected int getResViewId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.edit_intention_activity;
    }
}
