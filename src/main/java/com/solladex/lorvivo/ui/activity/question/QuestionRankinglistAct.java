/*
 * Shows two ranking pages in a ViewPager: users sorted by getXkwMoney, and exam rankings sorted by
 * getDidQuestionNum. Tab-like text and picture views switch between the pages. Loading is chained:
 * rankinglistLoading fetches the exam ranking, and only when that succeeds does
 * XkburserlistLoading fetch the users, whose success builds the pages through initViewPager and
 * hides the loading view. Both loads, including retries from LoadingHelper, run only when the
 * intent carried a "chaCourse" Course. Page swipes and tab clicks both go through isRankingView,
 * which keeps the text colors and backgrounds in step with the current page.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.home.AppRankingList;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.question.RankingListAdt;
import com.solladex.lorvivo.ui.adapter.video.TViewPager;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.User;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 答题排行榜
 */
public class QuestionRankinglistAct extends BaseActivity { // 排行榜

    private ViewPager rank_viewPager; // 排行榜容器
    private ArrayList<View> listvs; // 界面集合
    private User xkbuser; // 我的学考币对象
    private AppRankingList aranking; // 我的考试排名对象
    private List<User> xkbuserlist; // 学考币排名集合
    private List<AppRankingList> rankinglist; // 考试排名集合
    /**
     * Read from the intent extra "chaCourse"; it is only checked for null, and when null nothing
     * is loaded.
     */
    private Course allCourse;

    @BindView(R.id.question_ranking_xkb)
    TextView question_ranking_xkb;
    @BindView(R.id.question_ranking_day)
    TextView question_ranking_day;
    @BindView(R.id.question_ranking_xkb_pic)
    TextView question_ranking_xkb_pic;
    @BindView(R.id.question_ranking_day_pic)
    TextView question_ranking_day_pic;
    /**
     * Wraps load_view and shows the loading, empty, error and network-error states; its retry
     * callback restarts loading.
     */
    private LoadingHelper lohelper;

    private Map<String, String> pMap = null;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_ranking;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

        initCustomStatus(R.color.color_00c4ad);
        allCourse = (Course) getIntent().getSerializableExtra("chaCourse");
        // The starting colors match page 0 being selected: white for the coin tab and the select
        // color for the exam tab.
        setTitleColor(ContextCompat.getColor(this, R.color.white),ContextCompat.getColor(this, R.color.lorvivo_select_c));
        rank_viewPager = findViewById(R.id.rank_viewPager);
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                // A retry starts again from the exam request, so both lists are fetched again.
                if(null != allCourse){
                    rankinglistLoading();
                }
            }
        });
        if (null != allCourse) {
            rankinglistLoading();
        }
    }

    /**
     * The text view and the picture view of each tab select the same page; rank_back closes the
     * activity.
     */
    @OnClick({R.id.question_ranking_xkb, R.id.question_ranking_day,R.id.question_ranking_day_pic,R.id.question_ranking_xkb_pic,R.id.rank_back})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.question_ranking_xkb:
            case R.id.question_ranking_xkb_pic:
                isRankingView(0);
                break;
            case R.id.question_ranking_day:
            case R.id.question_ranking_day_pic:
                isRankingView(1);
                break;
            case R.id.rank_back:
                finish();
                break;
        }
    }

    /**
     * Position 0 selects the first page and any other value the second. For example, postion 1
     * gives the coin text the select color and the exam text white, the coin picture the normal
     * drawable and the exam picture the select drawable, and then shows page 1. Nothing happens
     * while rank_viewPager is still null.
     */
    public void isRankingView(int postion) {
        if (null != rank_viewPager) {
            if (postion == 0) {
                setTitleColor(getResources().getColor(R.color.white), getResources().getColor(R.color.lorvivo_select_c));
                setBackPic(getResources().getDrawable(R.drawable.question_ranking_xkb_select), getResources().getDrawable(
                        R.drawable.question_ranking_xkb_normal));
            } else {
                setTitleColor(getResources().getColor(R.color.lorvivo_select_c), getResources().getColor(R.color.white));
                setBackPic(getResources().getDrawable(R.drawable.question_ranking_xkb_normal), getResources().getDrawable(
                        R.drawable.question_ranking_xkb_select));
            }
            rank_viewPager.setCurrentItem(postion);
        }
    }

    private void setTitleColor(int colorxkb, int colorday) {
        // These null checks cover views that the binding's unbind has set to null.
        if (null != question_ranking_xkb) {
            question_ranking_xkb.setTextColor(colorxkb);
        }
        if (null != question_ranking_day) {
            question_ranking_day.setTextColor(colorday);
        }
    }

    private void setBackPic(Drawable dxkb, Drawable dday) {
        if (null != question_ranking_xkb_pic) {
            question_ranking_xkb_pic.setBackground(dxkb);
        }
        if (null != question_ranking_day_pic) {
            question_ranking_day_pic.setBackground(dday);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // A new page list is built on each call, with the user list first and the exam list
        // second, so when both lists are present page 0 is coins and page 1 is exams.
        listvs = new ArrayList<View>();
        if (null != xkbuserlist) {
            View lorvivo_alllist = getLayoutInflater().inflate(R.layout.lorvivo_alllist, null);
            ListView all_listview = lorvivo_alllist.findViewById(R.id.all_listview);
            all_listview.setDividerHeight(0);

            Collections.sort(xkbuserlist, new Comparator<User>() {
                @Override
                public int compare(User o1, User o2) {
                    // Compares o2 with o1 to sort in descending order: amounts 5, 20, 10 become
                    // 20, 10, 5.
                    return o2.getXkwMoney().compareTo(o1.getXkwMoney());
                }
            });
            // After sorting, the last user with a non-null ranking becomes xkbuser and is then
            // removed from the list that is shown.
            for (User xkb : xkbuserlist) {
                if (xkb.getRanking() != null) {
                    xkbuser = xkb;
                }
            }
            xkbuserlist.remove(xkbuser);
            if (xkbuserlist != null) {
                isRankingView(0);
                // Passes the user list with flag 1 and no exam list. The exam page below does the
                // reverse with flag 0.
                all_listview.setAdapter(new RankingListAdt(this, xkbuserlist, null, 1));
            }
            listvs.add(lorvivo_alllist);
        }
        if (null != rankinglist) {
            View lorvivo_alllist1 = getLayoutInflater().inflate(R.layout.lorvivo_alllist, null);
            ListView all_listview = lorvivo_alllist1.findViewById(R.id.all_listview);
            all_listview.setDividerHeight(0);
            Collections.sort(rankinglist, new Comparator<AppRankingList>() {
                @Override
                public int compare(AppRankingList o1, AppRankingList o2) {
                    // Descending by number of questions done, in the same way as the coin sort.
                    return o2.getDidQuestionNum().compareTo(o1.getDidQuestionNum());
                }
            });

            // As with users, the last entry with a non-null ranking is kept in aranking and taken
            // out of the shown list.
            for (AppRankingList rank : rankinglist) {
                if (rank.getRanking() != null) {
                    aranking = rank;
                }
            }
            rankinglist.remove(aranking);
            if (rankinglist != null) {
                all_listview.setAdapter(new RankingListAdt(this, null, rankinglist, 0));
            }
            listvs.add(lorvivo_alllist1);
        }
        TViewPager pageView = new TViewPager(listvs);
        rank_viewPager.setAdapter(pageView);
        // Starts on page 0 and lets swipes update the tabs through pageListener.
        rank_viewPager.setCurrentItem(0);
        rank_viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * 学考币排行
     */
    public void XkburserlistLoading() {
        // Cleared before the request; initViewPager runs only after a non-null response has
        // replaced it.
        xkbuserlist = null;
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            addSubscribe(HttpManager.getCkApi().queryXbRankingList().compose(CkRxSchedulerHepler.<List<User>>handleResult()).subscribeWith(new CommonSubscriber<List<User>>() {
                @Override
                protected void onSuccess(List<User> s) {
                    xkbuserlist = s;
                    if (null != xkbuserlist) {
                        initViewPager();
                    }
                    // The loading view is hidden on any success, even when the response was null
                    // and no pages were built.
                    lohelper.hideLoading(View.GONE);
                }

                @Override
                protected void onFail(String errorMsg, int status, boolean isNetError) {
                    // A failure with status 102 shows the empty-ranking message; every other
                    // failure shows the generic error view.
                    if (status == 102) {
                        lohelper.showEmptyData("暂无排行！\n 学员正在上榜中！");
                    } else {
                        lohelper.showError();
                    }
                }
            }));
        } else {
            // Without a network connection no request is made and the network-error state is
            // shown.
            lohelper.showNetError();
        }
    }

    /**
     * 考试排行
     */
    public void rankinglistLoading() {
        rankinglist = null;
        // The loading state shown here lasts through both chained requests, until the user-list
        // request succeeds or one of them fails.
        lohelper.showLoading();
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            addSubscribe(HttpManager.getCkApi().queryExamRankingList().compose(CkRxSchedulerHepler.<List<AppRankingList>>handleResult()).subscribeWith(new CommonSubscriber<List<AppRankingList>>() {
                @Override
                protected void onSuccess(List<AppRankingList> s) {
                    rankinglist = s;
                    // The exam list is stored before the second request so that initViewPager can
                    // build both pages once the users arrive.
                    XkburserlistLoading();
                }

                @Override
                protected void onFail(String errorMsg, int code, boolean isNetError) {
                    // A failed exam request ends the chain, so the user ranking is not fetched.
                    lohelper.showError();
                }
            }));
        } else {
            lohelper.showNetError();
        }
    }

    /**
     * 页面滑动事件监听
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int arg0) {
            // Keeps the tab colors and backgrounds matched to the page the user swiped to.
            isRankingView(arg0);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears the "SaveProblem" cache entry on every activity result, then passes the result to
        // UMShareAPI before calling the superclass.
        ACacheUtil.getInstance().clearn("SaveProblem");
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
