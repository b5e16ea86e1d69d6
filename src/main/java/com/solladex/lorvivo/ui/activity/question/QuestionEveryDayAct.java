/*
 * Shows the daily practice list for the course passed in the chaCourse extra. initData(Bundle)
 * reads the extra and sets the title, then initData() creates the loading helper and starts
 * challengepagerLoading when the course has children. challengepagerLoading checks connectivity,
 * requests the list for the course id and fills every_listview through EverydayListAdt, or puts
 * the LoadingHelper into an empty, error or network-error state. The list is loaded again on retry
 * and when a request with code 9 returns.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.home.AppDailyPractice;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.question.EverydayListAdt;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lorvivo.greendao.entity.Course;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日一练
 */
public class QuestionEveryDayAct extends BaseActivity {

    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.main_top_advisory)
    TextView every_shamain_top_advisoryre;

    @BindView(R.id.every_listview)
    ListView every_listview;

    private Map<String, String> pMap = null;
    private List<AppDailyPractice> dPractslist;
    private Course allCourse;
    private LoadingHelper lohelper;
    /**
     * Created on the first advisory tap and reused afterwards.
     */
    private PopGg popGg;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_everday;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        allCourse = (Course) getIntent().getSerializableExtra("chaCourse");
        initView();
        initData();
    }

    @OnClick({R.id.main_top_advisory, R.id.main_top_back})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_advisory:
                if (popGg == null) {
                    popGg = new PopGg(this, 1);
                }
                // The popup is anchored below the tapped view and shows the
                // main_get_teacher_wechat string.
                popGg.showAsDropDown(view, getString(R.string.main_get_teacher_wechat));
                break;
            case R.id.main_top_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SaveProblem cache entry is cleared on every result, whatever the request code.
        ACacheUtil.getInstance().clearn("SaveProblem");
        if (requestCode == 9) {  //每日一练
            challengepagerLoading();
        }
        // Results are also forwarded to the UMeng share API so share flows started from this
        // screen can finish.
        UMShareAPI.get(QuestionEveryDayAct.this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        main_top_title.setText(R.string.everyday_exercise);
    }

    private void initData() {
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        every_shamain_top_advisoryre.setVisibility(View.VISIBLE);
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                challengepagerLoading();
            }
        });
        // With no course or no children the list is never requested, and the loading helper stays
        // as it was created.
        if (allCourse != null && allCourse.getChildrens() != null) {
            challengepagerLoading();
        }
    }

    public void challengepagerLoading() {
        pMap = new HashMap<>();
        dPractslist = null;
        // Falls back to course id 0 when no course was passed.
        int couserId = 0;
        if (allCourse != null) {
            couserId = allCourse.getId();
        }
        Log.d(TAG, "challengepagerLoading: " + couserId);
        pMap.put("courseId", couserId + "");
        lohelper.showLoading();
        // Offline, no request is sent and the network-error state is shown.
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("courseId", couserId + "");
            addSubscribe(HttpManager.getCkApi().queryEverDayExamList(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.<List<AppDailyPractice>>handleResult())
                    .subscribeWith(new CommonSubscriber<List<AppDailyPractice>>() {

                        @Override
                        protected void onSuccess(List<AppDailyPractice> response) {
                            dPractslist = response;
                            // A non-null list is shown even when it is empty; only a null response
                            // gives the empty message.
                            if (dPractslist != null) {
                                EverydayListAdt adt = new EverydayListAdt(QuestionEveryDayAct.this, dPractslist);
                                every_listview.setAdapter(adt);
                                // Divider height 0 removes the gap between rows.
                                every_listview.setDividerHeight(0);
                                lohelper.hideLoading(8);
                            } else {
                                lohelper.showEmptyData("\u6682\u65e0\u8bd5\u9898\uff01\n \u6211\u4eec\u6b63\u5728\u53ec\u5524\u5916\u661f\u5bfc\u5e08\u6765\u5e2e\u5fd9\uff01");
                            }
                        }

                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            // Status 102 is treated as no practice data and shows the same empty
                            // message as a null list; other failures show the retry state.
                            if (status == 102) {
                                lohelper.showEmptyData("\u6682\u65e0\u8bd5\u9898\uff01\n \u6211\u4eec\u6b63\u5728\u53ec\u5524\u5916\u661f\u5bfc\u5e08\u6765\u5e2e\u5fd9\uff01");
                            } else {
                                lohelper.showError();
                            }
                        }

                    }));
        } else {
            lohelper.showNetError();
        }
    }

}
