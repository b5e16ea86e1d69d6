/*
 * A filter screen with five condition groups, fetched as a dictionary from the recruitment API and
 * shown in a RecyclerView through DegreeAdapter. Five selected ids arrive as Intent extras, each
 * defaulting to 0. The fetched groups at indexes 0 to 4 are marked with them, and the adapter's
 * callback updates both the matching field and its group. Reset sets all five to 0, and confirm
 * returns them with result code 251 under the same keys they arrived with.
 */
package com.taltevan.recruitment.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.adapter.DegreeAdapter;
import com.taltevan.recruitment.entity.ConditionBean;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ScreenActivity extends BaseActivity {
    @BindView(R2.id.rv_degree_condition)
    RecyclerView rv_degree_condition;
    private DegreeAdapter interviewAdapter;
    /**
     * Null until the dictionary request succeeds. Reset checks for this before touching the list.
     */
    private List<ConditionBean> conditionBeanList;
    /**
     * These are the current selections, stored in the order education, experience, industry,
     * credentials, size, which matches group indexes 0 to 4.
     */
    private int educationId, experienceId, industryId, credentialsId, sizeId;
    @Override
    protected int getResViewId() {
        return R.layout.activity_screen;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.base_white, null));
        getConditionData();
    }

    public void getConditionData(){

        // The fields are filled before the request starts. The adapter, created in onSuccess, is
        // therefore constructed with the incoming selections.
        educationId = getIntent().getIntExtra("educationId", 0);
        experienceId = getIntent().getIntExtra("experienceId", 0);
        industryId = getIntent().getIntExtra("industryId", 0);
        credentialsId = getIntent().getIntExtra("credentialsId", 0);
        sizeId = getIntent().getIntExtra("sizeId", 0);
        CommonSubscriber<List<ConditionBean>> commonSubscriber = HttpManager.getRecruitmentApi()
                .getSelecDict()
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<ConditionBean>>() {

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                    }

                    @Override
                    protected void onSuccess(@NotNull List<ConditionBean> conditionBeanList) {
                        ScreenActivity.this.conditionBeanList =  conditionBeanList;
                        // The response must hold at least five groups, since indexes 0 to 4 are
                        // used directly. The extras are read again here, so the marks equal the
                        // values stored in the fields above.
                        conditionBeanList.get(0).setTOUCH_ID(getIntent().getIntExtra("educationId", 0));
                        conditionBeanList.get(1).setTOUCH_ID(getIntent().getIntExtra("experienceId", 0));
                        conditionBeanList.get(2).setTOUCH_ID(getIntent().getIntExtra("industryId", 0));
                        conditionBeanList.get(3).setTOUCH_ID(getIntent().getIntExtra("credentialsId", 0));
                        conditionBeanList.get(4).setTOUCH_ID(getIntent().getIntExtra("sizeId", 0));
                        // The first success creates and configures the adapter, and later calls
                        // reuse it.
                        getInterviewAdapter(rv_degree_condition).setNewData(conditionBeanList);
                    }
                });

    }
    /**
     * The adapter is created lazily, and the RecyclerView setup runs only on that first call.
     * Repeated calls return the same instance without reconfiguring the list.
     */
    private DegreeAdapter getInterviewAdapter(RecyclerView mRecyclerView) {
        if (interviewAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            // The adapter receives the field values as they are at creation time. Changes after
            // that reach it only through the TOUCH_ID updates below.
            interviewAdapter = new DegreeAdapter(educationId,experienceId,industryId,credentialsId,sizeId);
            interviewAdapter.bindToRecyclerView(mRecyclerView);
            interviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            interviewAdapter.setItemOnClickInterface(new DegreeAdapter.RefreshCommentNum() {

                @Override
                public void refreshStateNum(int id, final int pos) {
                    //记录所选条件并刷新列表
                    switch (id){
                        case 0:
                            educationId = pos;
                            interviewAdapter.getData().get(0).setTOUCH_ID(educationId);
                            break;
                        case 1:
                            experienceId = pos;
                            interviewAdapter.getData().get(1).setTOUCH_ID(experienceId);
                            break;
                        case 2:
                            industryId = pos;
                            interviewAdapter.getData().get(2).setTOUCH_ID(industryId);
                            break;
                        case 3:
                            credentialsId = pos;
                            interviewAdapter.getData().get(3).setTOUCH_ID(credentialsId);
                            break;
                        case 4:
                            sizeId = pos;
                            interviewAdapter.getData().get(4).setTOUCH_ID(sizeId);
                            break;

                    }
                    interviewAdapter.notifyDataSetChanged();
                }
            });
        }
        return interviewAdapter;
    }
    @OnClick({R2.id.edit_experience_back,R2.id.tv_replacement,R2.id.tv_confirm})
    void Clicked(View view) {
        if (view.getId() == R.id.edit_experience_back){
            finish();
        }else if (view.getId() == R.id.tv_replacement){
            // Before the data loads, only the fields are reset. If the list is empty, nothing in
            // it needs clearing.
            if (conditionBeanList != null) {
                for (int i = 0; i < conditionBeanList.size(); i++) {
                    conditionBeanList.get(i).setTOUCH_ID(0);
                }
            }
            educationId = 0;
            experienceId = 0;
            industryId = 0;
            credentialsId = 0;
            sizeId = 0;

            // If no data has loaded yet, this call creates an empty adapter with all selections at
            // 0.
            getInterviewAdapter(rv_degree_condition).notifyDataSetChanged();
        }else if (view.getId() == R.id.tv_confirm){
            // The result keys match the incoming extras, so the caller can pass them back to
            // reopen the screen with the same selections.
            Intent data = new Intent();
            data.putExtra("educationId",educationId);
            data.putExtra("experienceId",experienceId);
            data.putExtra("industryId",industryId);
            data.putExtra("credentialsId",credentialsId);
            Log.d("screen_debug","这里的证书id"+credentialsId);
            data.putExtra("sizeId",sizeId);

            // The caller must expect result code 251, and finishing here delivers the result.
            setResult(251, data);
            finish();

        }
    }
}
