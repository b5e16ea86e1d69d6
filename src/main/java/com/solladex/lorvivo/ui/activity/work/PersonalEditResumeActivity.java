/*
 * Lets the user choose up to five ability tags for a position and returns the choice to the
 * calling screen. initData reads positionCode and any earlier choice from the intent, then asks
 * the presenter for the position's abilities. queryAbilitySuccess marks the matching entries as
 * chosen and builds the full-list tag adapter. Both tag layouts read the shared checkedList, so
 * each tap changes that list and then calls onChanged on both layouts to redraw them. Save returns
 * checkedList under abilityList with RESULT_OK, and back returns RESULT_CANCELED with no data.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalEditResumeActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {

    @BindView(R.id.edit_ability_back)
    TextView mBackTv;
    @BindView(R.id.edit_ability_uncheckedTag)
    TagFlowLayout uncheckTagLayout;
    @BindView(R.id.edit_ability_checkedTag)
    TagFlowLayout checkedTagLayout;
    @BindView(R.id.edit_ability_save)
    RTextView mSaveTv;

    /**
     * Position whose abilities are fetched; it is 0 when the intent carries no positionCode.
     */
    private int positionCode;
    /**
     * Full list shown in the upper layout; replaced by the presenter's list on success.
     */
    private List<PositionListBean> unCheckList = new ArrayList<>();
    /**
     * Shared by both tag adapters and returned on save.
     */
    private List<PositionListBean> checkedList = new ArrayList<>();
    /**
     * Abilities chosen earlier and passed in; used only to pre-select entries once the full list
     * arrives.
     */
    private List<PositionListBean> hasList = new ArrayList<>();

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.edit_ability_activity;
    }

    /**
     * 初始化
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // Listeners and the chosen-tags adapter are set up before the request, so they already
        // exist when queryAbilitySuccess refreshes them.
        initListener();

        positionCode = getIntent().getIntExtra("positionCode", 0);
        // A missing extra becomes an empty list, so pre-selection simply marks nothing.
        hasList = (List<PositionListBean>) getIntent().getSerializableExtra("abilityList");
        if (hasList == null){
            hasList = new ArrayList<>();
        }

        // The answer arrives in queryAbilitySuccess or queryAbilityFailure.
        mPresenter.queryAbilityInfo(positionCode);
    }

    private void initListener() {
        //  关闭
        mBackTv.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        //  保存
        mSaveTv.setOnClickListener(v -> {
            Intent intent = new Intent();
            // checkedList is passed as a Serializable list under the same abilityList key this
            // activity reads on entry.
            intent.putExtra("abilityList", (Serializable) checkedList);
            setResult(RESULT_OK, intent);
            finish();
        });
        //  已选适配器
        checkedTagLayout.setAdapter(new TagAdapter<PositionListBean>(checkedList) {
            @Override
            public View getView(FlowLayout parent, int position, PositionListBean baseBean) {
                // Each chosen tag is inflated from its own layout and labelled with the position
                // name, and the inner text view is returned.
                View layout = LayoutInflater.from(mContext).inflate(R.layout.resume_checked_tag, null, false);
                RTextView view = layout.findViewById(R.id.resume_checked_tag);
                view.setText(baseBean.getPositionName());
                return view;
            }
        });
        checkedTagLayout.setOnTagClickListener((view, position, parent) -> {
            // Tapping a chosen tag removes it; the full list is redrawn as well, so that tag loses
            // its chosen colors.
            checkedList.remove(position);
            checkedTagLayout.onChanged();
            uncheckTagLayout.onChanged();
            return false;
        });
    }

    @Override
    public void queryAbilitySuccess(List<PositionListBean> beanList) {
        // Pre-selection matches passed-in entries to fetched ones by positionId and adds the
        // fetched object rather than the passed one, so the full list's contains check finds it.
        // Because of the break, each passed entry adds at most one match.
        unCheckList = beanList;
        //  处理已选项目
        for (PositionListBean has : hasList) {
            for (PositionListBean jobTd : unCheckList) {
                if (has.getPositionId().equals(jobTd.getPositionId())){
                    jobTd.setChecked(true);
                    checkedList.add(jobTd);
                    break;
                }
            }
        }
        // Redraws the chosen tags now that the pre-selected entries have been added.
        checkedTagLayout.onChanged();
        //  准备适配器
        uncheckTagLayout.setAdapter(new TagAdapter<PositionListBean>(unCheckList) {
            // Context.getColor needs API 23, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public View getView(FlowLayout parent, int position, PositionListBean baseBean) {
                View layout = LayoutInflater.from(mContext).inflate(R.layout.resume_unchecked_tag, null, false);
                RTextView view = layout.findViewById(R.id.resume_unchecked_tag);
                view.setText(baseBean.getPositionName());
                // Chosen entries are drawn in blue and all others in gray.
                if (checkedList.contains(baseBean)) {
                    view.setTextColor(mContext.getColor(R.color.app_main_blue));
                    view.setBackgroundColorNormal(mContext.getColor(R.color.normal_main_bg_blue));
                }else {
                    view.setTextColor(mContext.getColor(R.color.color_666666));
                    view.setBackgroundColorNormal(mContext.getColor(R.color.normal_main_bg_gray));
                }
                return view;
            }
        });
        //  点击监听
        uncheckTagLayout.setOnTagClickListener((view, position, parent) -> {
            // Once five items are chosen, any further tap only shows a toast.
            if (checkedList.size() >= 5) {
                showToast("最多可以选择5项");
            } else {
                unCheckList.get(position).setChecked(true);
                PositionListBean positionListBean = unCheckList.get(position);
                // Removing before adding keeps a single copy and moves a re-tapped entry to the
                // end; for example, tapping the first of three chosen entries makes it the third.
                checkedList.remove(positionListBean);
                checkedList.add(positionListBean);
                //  tagLayout刷新
                checkedTagLayout.onChanged();
                uncheckTagLayout.onChanged();
            }
            return false;
        });
    }

    @Override
    public void queryAbilityFailure(String msg, int code) {
        // On failure only a toast is shown, and the full list stays empty.
        showToast(msg);
    }
}
