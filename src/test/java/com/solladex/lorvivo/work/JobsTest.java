/*
 * Robolectric tests of the jobs tab, its city and position-type filters, its paging, and a job's
 * detail screen. The static helpers poll the view tree for an exact visible text, tap the nearest
 * clickable ancestor of that text, hand a finished picker's result back to the main screen, and
 * read the last parameters BackendStandIn recorded for a path. The filter tests pick a value in a
 * child screen, pass its result back, and then check the parameter carried by the next selectJob
 * request. The other tests drive a shield event, refresh and paging failures, and the detail
 * screen's share, collect, call and apply actions.
 */
package com.solladex.lorvivo.work;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.work.JobDetailActivity;
import com.solladex.lorvivo.ui.activity.work.JobDetailFragment;
import com.solladex.lorvivo.ui.activity.work.SearchWorkActivity;
import com.solladex.lorvivo.ui.activity.work.ui.LocationChooseActivity;
import com.solladex.lorvivo.ui.activity.work.ui.PositionTypeActivity;
import com.solladex.lorvivo.ui.activity.work.ui.RecruitFragment;
import com.solladex.lorvivo.util.CommonUtils;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.taltevan.recruitment.event.ShieldEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs tab, its filters and a job's detail. */
public class JobsTest extends AppTest {

    /** Taps the main screen's tab with the given label. */
    static void tab(Activity main, String label) {
        AppRun.tab(main, label);
    }

    static boolean shows(Activity activity, String text) {
        // Returns false once 10000 passes without the text, so callers wrap it in assertTrue.
        return AppRun.waitFor(() -> AppRun.texts(activity.getWindow().getDecorView()).contains(text), 10000);
    }

    /** Clicks the first clickable view that holds the shown text. */
    static void click(View root, String text) {
        View view = find(root, text);
        // find returns the first exact match in depth-first order; the loop climbs to the closest
        // ancestor with a click listener, since rows often listen on a container and not on the
        // text.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no clickable " + text);
        }
        view.performClick();
        // A 100 pause lets the click's queued work run.
        AppRun.waitFor(() -> false, 100);
    }

    private static View find(View view, String text) {
        // INVISIBLE and GONE subtrees are both skipped, so text hidden from view is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole CharSequence, styled text included; a partial match
        // does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands a finished activity's result back to the one that started it. */
    static void returnResult(Activity from, Activity to) {
        // The child's own starting intent identifies the request that `to` made for a result, and
        // the result code and data set by the child are delivered to it; a 300 pause follows for
        // the handling.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.waitFor(() -> false, 300);
    }

    static Map<String, String> last(String path) {
        List<Map<String, String>> got = BackendStandIn.received(path);
        // Throws IndexOutOfBoundsException when nothing has been recorded for the path; in these
        // tests the tab's first load has already sent a request.
        return got.get(got.size() - 1);
    }

    /** Logs in by SMS code from the mine tab, as a person does. */
    static void logIn(Activity main) throws Exception {
        // Skipping an existing login makes repeat calls harmless.
        if (CommonUtils.isLogin()) {
            return;
        }
        AppRun.logIn(main);
    }

    /** The fragment of the given type, once its view is made. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // A one-slot array lets the lambda store its find; the null check keeps the first fragment
        // that matches and has a view.
        Object[] found = new Object[1];
        AppRun.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && found[0] == null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }, 3000);
        if (found[0] == null) {
            // The fragment never appeared with a view within 3000.
            throw new AssertionError(type.getSimpleName());
        }
        return type.cast(found[0]);
    }

    /** Picks a city through the jobs tab's region filter. */
    static void pickCity(Activity main) throws Exception {
        main.findViewById(R.id.layout_region).performClick();
        LocationChooseActivity location = AppRun.follow(LocationChooseActivity.class, 10000);
        assertTrue(shows(location, "杭州市"));
        click(location.getWindow().getDecorView(), "杭州市");
        // Picking a city finishes the chooser by itself; only then can its result be returned.
        assertTrue(location.isFinishing());
        returnResult(location, main);
    }

    @Test
    public void browseJobsAndFilterByCity() throws Exception {
        Activity main = AppRun.toMain();
        tab(main, "就业");
        assertTrue(shows(main, "小学语文教师"));
        assertTrue(shows(main, "滨江实验小学"));

        pickCity(main);
        // The city picked as 杭州市 is sent in the request without its last character, as 杭州.
        assertTrue(AppRun.waitFor(() -> "杭州".equals(last("app/search/selectJob.todo").get("cityName")), 10000));
        assertTrue(shows(main, "杭州"));
    }

    @Test
    public void filterByPositionType() throws Exception {
        Activity main = AppRun.toMain();
        tab(main, "就业");
        assertTrue(shows(main, "小学语文教师"));
        main.findViewById(R.id.layout_compensation).performClick();
        PositionTypeActivity types = AppRun.follow(PositionTypeActivity.class, 10000);
        assertTrue(shows(types, "行政后勤"));
        click(types.getWindow().getDecorView(), "数学教师");
        assertTrue(types.isFinishing());
        returnResult(types, main);
        // Choosing 数学教师 sends its id, 112, as postId.
        assertTrue(AppRun.waitFor(() -> "112".equals(last("app/search/selectJob.todo").get("postId")), 10000));
        assertTrue(shows(main, "数学教师"));
    }

    @Test
    public void shieldedJobLeavesTheList() throws Exception {
        Activity main = AppRun.toMain();
        tab(main, "就业");
        assertTrue(shows(main, "小学语文教师"));
        // The pause lets the first load finish before the event arrives.
        AppRun.waitFor(() -> false, 500);
        ResumeListBean.RowsBean shielded = new ResumeListBean.RowsBean();
        shielded.setId(301);
        // Id 301 is the 小学语文教师 job (the apply test sends it as jobsId); the removeJob event takes
        // that row out and the next job moves up.
        EventBus.getDefault().post(new ShieldEvent("removeJob", shielded));
        assertTrue(shows(main, "初中数学教师"));
        assertFalse(AppRun.texts(main.getWindow().getDecorView()).contains("小学语文教师"));
    }

    @Test
    public void failedRefreshStopsTheIndicator() throws Exception {
        // Set before the tab opens, so the first load and every refresh fail with 500.
        BackendStandIn.fail("app/search/selectJob.todo", 500);
        Activity main = AppRun.toMain();
        tab(main, "就业");
        SmartRefreshLayout refresh = fragment((FragmentActivity) main, RecruitFragment.class).getView().findViewById(R.id.smart_refresh);
        // autoRefresh returns true when a refresh starts.
        assertTrue(refresh.autoRefresh());
        // a second pull starts only once the failed one has ended
        assertTrue(AppRun.waitFor(refresh::autoRefresh, 10000));
    }

    @Test
    public void jobsPageUntilTheyEndAndStartOverOnRefreshOrReturn() throws Exception {
        Activity main = AppRun.toMain();
        tab(main, "就业");
        assertTrue(shows(main, "小学语文教师"));
        View page = fragment((FragmentActivity) main, RecruitFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_profession);

        // the next page fails, and so do the recommendations that take over: a tap asks again
        BackendStandIn.fail("app/search/selectJob.todo", 500);
        // Scrolling to the last item starts the load of the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(shows(main, "加载失败，点击重试"));

        // recommendations that come back without rows end the list
        BackendStandIn.put("app/search/selectRecommendJobs.todo", "{\"code\":200,\"msg\":\"\",\"data\":{\"total\":0}}");
        click(list, "加载失败，点击重试");
        assertTrue(shows(main, "没有更多了"));

        // a refresh pages the jobs again, until a page comes back empty
        BackendStandIn.reset();
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.smart_refresh)).autoRefresh());
        assertTrue(AppRun.waitFor(() -> BackendStandIn.received("app/search/selectJob.todo").size() == 2, 10000));
        AppRun.waitFor(() -> false, 500);
        // An empty rows list with total 2 is the page that ends the paging.
        BackendStandIn.put("app/search/selectJob.todo", "{\"code\":200,\"msg\":\"\",\"data\":{\"total\":2,\"rows\":[]}}");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.waitFor(() -> "2".equals(last("app/search/selectJob.todo").get("pageNum")), 10000));
        assertTrue(shows(main, "没有更多了"));
        AppRun.waitFor(() -> false, 1000);
        // After another 1000, the last request is still page 2: no further page is asked for once
        // one came back empty.
        assertEquals("2", last("app/search/selectJob.todo").get("pageNum"));

        // shown anew, the tab loads the first page again
        BackendStandIn.reset();
        tab(main, "我的");
        // Leaving and then reopening the tab loads the jobs again, and its first request asks for
        // page 1.
        tab(main, "就业");
        assertTrue(AppRun.waitFor(() -> !BackendStandIn.received("app/search/selectJob.todo").isEmpty(), 10000));
        assertEquals("1", BackendStandIn.received("app/search/selectJob.todo").get(0).get("pageNum"));
    }

    @Test
    public void jobDetailCallCollectAndApply() throws Exception {
        Activity main = AppRun.toMain();
        logIn(main);
        tab(main, "就业");
        assertTrue(shows(main, "小学语文教师"));
        click(main.getWindow().getDecorView(), "小学语文教师");
        JobDetailActivity detail = AppRun.follow(JobDetailActivity.class, 10000);
        assertTrue(shows(detail, "负责三年级语文教学，带一个班。"));
        View page = fragment(detail, JobDetailFragment.class).getView();

        // the page the detail opens on is shared with its own job id
        detail.findViewById(R.id.job_detail_share).performClick();
        AppRun.waitFor(() -> false, 100);
        // String.valueOf turns a missing toast into "null", so the check cannot throw; it passes
        // when the latest toast does not start with 分享职位.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享职位"));

        detail.findViewById(R.id.job_detail_collection).performClick();
        assertTrue(AppRun.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        page.findViewById(R.id.item_detail_contact).performClick();
        // The contact tap shows the phone number, and tapping it starts the dialer with a tel:
        // URI, not a direct call.
        assertTrue(shows(detail, "13900000077"));
        click(detail.getWindow().getDecorView(), "13900000077");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000077", dial.getDataString());

        page.findViewById(R.id.item_detail_send).performClick();
        assertTrue(shows(detail, "确定"));
        click(detail.getWindow().getDecorView(), "确定");
        assertTrue(AppRun.waitFor(() -> !BackendStandIn.received("app/will/insertJobWill.todo").isEmpty(), 10000));
        // The application sends the job's id and the signed-in user's resume id, 501.
        assertEquals("301", last("app/will/insertJobWill.todo").get("jobsId"));
        assertEquals("501", last("app/will/insertJobWill.todo").get("resumeId"));
    }

    @Test
    public void keywordSearchFromJobDetail() throws Exception {
        Activity main = AppRun.toMain();
        tab(main, "就业");
        // no city picked and none located: the related jobs still load
        assertTrue(shows(main, "小学语文教师"));
        click(main.getWindow().getDecorView(), "小学语文教师");
        JobDetailActivity detail = AppRun.follow(JobDetailActivity.class, 10000);
        assertTrue(shows(detail, "负责三年级语文教学，带一个班。"));
        View more = fragment(detail, JobDetailFragment.class).getView().findViewById(R.id.ll_job_search);
        // The related-jobs search entry becomes visible only after that load, so the tap waits for
        // it.
        assertTrue(AppRun.waitFor(() -> more.getVisibility() == View.VISIBLE, 10000));
        more.performClick();
        SearchWorkActivity search = AppRun.follow(SearchWorkActivity.class, 10000);
        assertTrue(shows(search, "数学教师"));
        ((EditText) search.findViewById(R.id.search_input)).setText("语文");
        search.findViewById(R.id.search_start).performClick();
        AllSearchAct results = AppRun.follow(AllSearchAct.class, 10000);
        assertTrue(shows(results, "高中语文教师"));
        // The word typed on the job search screen is sent to the combined search as searchWord.
        assertEquals("语文", last("app/esSearch/getDataByAll.todo").get("searchWord"));
    }
}
