package com.solladex.lorvivo.ui.activity.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorvivo.greendao.entity.Course;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.JPushUnReadBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.course.fragment.CourseFragment;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.fragment.HomeMainFragment;
import com.solladex.lorvivo.ui.activity.personal.fragment.MineFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionAllBankFgmt;
import com.solladex.lorvivo.ui.activity.work.ui.RecruitFragment;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面：底部标签切换首页、题库、课程、就业、我的。
 * 其他页面通过 EventBus 事件切换标签，页面为 singleTask，事件可在打开它之前或之后发出
 */
public class HomeMainActivity extends BaseActivity {

    private static final int TAB_HOME = 0;
    private static final int TAB_QUESTION = 1;
    private static final int TAB_COURSE = 2;
    private static final int TAB_JOB = 3;
    private static final int TAB_MINE = 4;

    /** 当前选择的课程 */
    public static Course onselcourse;

    private RadioGroup tabGroup;
    private final SparseArray<Fragment> tabFragments = new SparseArray<>();
    private final SparseArray<RadioButton> tabButtons = new SparseArray<>();
    private int currentTab = -1;

    @Override
    protected int getResViewId() {
        return R.layout.activity_home_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        tabGroup = findViewById(R.id.home_main_tabs);
        addTab(TAB_HOME, "首页", new HomeMainFragment());
        addTab(TAB_QUESTION, "题库", new QuestionAllBankFgmt());
        addTab(TAB_COURSE, "课程", new CourseFragment());
        addTab(TAB_JOB, "就业", new RecruitFragment());
        addTab(TAB_MINE, "我的", new MineFragment());
        selectTab(TAB_HOME);
        updateAllCount();
    }

    /**
     * 加入一个标签页；页面重建时沿用 FragmentManager 恢复的实例
     */
    private void addTab(int tab, String title, Fragment fragment) {
        String tag = "home_tab_" + tab;
        Fragment added = getSupportFragmentManager().findFragmentByTag(tag);
        if (added == null) {
            added = fragment;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_main_content, added, tag)
                    .hide(added)
                    .commitNowAllowingStateLoss();
        }
        tabFragments.put(tab, added);

        RadioButton button = new RadioButton(this);
        button.setButtonDrawable(null);
        button.setGravity(Gravity.CENTER);
        button.setText(title);
        button.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(this, R.color.app_main_blue), Color.GRAY}));
        button.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        button.setOnClickListener(v -> selectTab(tab));
        tabGroup.addView(button);
        tabButtons.put(tab, button);
    }

    /**
     * 显示指定标签页，隐藏当前页；该标签页还没有加入时不切换
     */
    private void selectTab(int tab) {
        if (tab == TAB_QUESTION && ACacheUtil.getInstance().getIntention() == null) {
            // 题库按报考意向的科目显示：没有意向时先去选择（省份、层次、专业），留在当前标签页
            startActivity(new Intent(this, CitySelectActivity.class).putExtra("personal_type", 5).putExtra("editIntention", false));
            tab = currentTab;
        }
        Fragment target = tabFragments.get(tab);
        if (target == null) {
            return;
        }
        if (tab != currentTab) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment current = tabFragments.get(currentTab);
            if (current != null) {
                transaction.hide(current);
                // 离开标签页时停止直播视频
                EventBus.getDefault().post(new MessageEvent("LIVE_VIDEO_PAUSE"));
            }
            transaction.show(target).commitNowAllowingStateLoss();
            currentTab = tab;
            if (tab == TAB_QUESTION) {
                // 题库页据此决定是否弹出选择科目或做题记录
                EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_SUBJECT_SHOW"));
            }
        }
        tabButtons.get(tab).setChecked(true);
    }

    /**
     * 查询未读的回答和回复数，发给首页和我的页面显示
     */
    public void updateAllCount() {
        if (!CommonUtils.isLogin()) {
            EventBus.getDefault().post(new MessageEvent("answer_count").setValue("0"));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        map.put("token", LorvivoGetUtil.getTimeStampToMd5());
        addSubscribe(HttpManager.getCkApi().getJpushUnReadData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<JPushUnReadBean>() {
                    @Override
                    protected void onSuccess(JPushUnReadBean bean) {
                        EventBus.getDefault().post(new MessageEvent("answer_count")
                                .setValue(String.valueOf(bean.getUnreadNumber())));
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                    }
                }));
    }

    /**
     * 其他页面请求切换标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getEventType() == null) {
            return;
        }
        switch (event.getEventType()) {
            case "SELECT_TO_HOME":
                selectTab(TAB_HOME);
                break;
            case "SELECT_QUESTION_BANK":
                selectTab(TAB_QUESTION);
                break;
            case "SKIP_TO_EMPLOYMENT":
                selectTab(TAB_JOB);
                break;
            case "SELECT_MY_COURSE":
            case "SELECT_COURSE_MORE":
            case "EVENT_SELECT_BETTING_MATERIALS":
            case "moveToCourseLive":
                selectTab(TAB_COURSE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 由本页面（而不是标签页自己）打开的页面返回时，结果转给各标签页，如登录后刷新我的页面
        if ((requestCode >> 16) == 0) {
            for (int i = 0; i < tabFragments.size(); i++) {
                tabFragments.valueAt(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
