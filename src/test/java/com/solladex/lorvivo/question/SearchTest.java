/*
 * Robolectric tests that walk the home page's search from the main screen, through the search
 * index, to the tabbed results and a searched question's detail. AppRun starts screens, follows
 * the activity each tap opens, and polls conditions. BackendStandIn sets canned bodies for each
 * request path and records what was sent. Several tests swap the current thread's
 * uncaught-exception handler so that a late callback's exception is captured rather than lost, and
 * they restore the handler in a finally block. The helpers loggedIn and shortAnswer give later
 * tests a signed-in main screen or an opened short-answer detail.
 */
package com.solladex.lorvivo.question;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.SearchQuestionResultBean;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiAnswerFragment;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.search.SearchIndexActivity;
import com.solladex.lorvivo.ui.activity.search.SearchQuestionDetailAct;
import com.solladex.lorvivo.ui.activity.search.fragment.AllSchoolFragment;
import com.solladex.lorvivo.util.MMKVUtils;
import com.zhy.view.flowlayout.TagView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.home.CourseTest.fragment;
import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the home page: hot words and tips, tabbed results, a searched question. */
public class SearchTest extends AppTest {

    /**
     * Logs in by SMS code from the mine tab, as a person does (the steps of the login test), and
     * leaves the main screen on its mine tab.
     */
    static Activity loggedIn() throws Exception {
        Activity main = AppRun.toMain();
        logIn(main);
        return main;
    }

    /**
     * Delegates straight to AppRun.logIn and makes no CommonUtils.isLogin check first, unlike
     * JobsTest.logIn, so every call runs the login steps.
     */
    static void logIn(Activity main) throws Exception {
        AppRun.logIn(main);
    }

    @Test
    public void hotWordsThenTabbedResultsAskForLoginBeforeDetail() throws Exception {
        Activity main = AppRun.toMain();
        // Waiting for a home-page text makes sure the home content has loaded before the search
        // entry is tapped.
        waitText(main, "广东省");
        main.findViewById(R.id.tv_home_search_school).performClick();
        SearchIndexActivity search = AppRun.follow(SearchIndexActivity.class, 10000);
        waitText(search, "函数极限");
        // The school entry's expected text contains a tab character, so it must match the shown
        // text exactly.
        waitText(search, "1.滨江师范学院\t报名人数120人");

        ((EditText) search.findViewById(R.id.search_input_edit)).setText("极限");
        // The typed word carries over to the results screen's own search box, as the next
        // assertion checks.
        search.findViewById(R.id.search_commit_tv).performClick();
        AllSearchAct results = AppRun.follow(AllSearchAct.class, 10000);
        assertEquals("极限", ((EditText) results.findViewById(R.id.et_search)).getText().toString());
        ((XTabLayout) results.findViewById(R.id.tablayout)).getTabAt(5).select();
        waitText(results, "高等数学（一）");
        // QuestionBankTest.row climbs from the title text to its list row, whose R.id.view takes
        // the tap; while signed out, that tap leads to the login screen instead of the detail.
        QuestionBankTest.row(waitText(results, "极限 lim(x→0) sin x / x 等于")).findViewById(R.id.view).performClick();
        AppRun.follow(LoginAct.class, 10000);

        // the school tab's filter offers the school levels
        ((XTabLayout) results.findViewById(R.id.tablayout)).getTabAt(6).select();
        // The school tab's fragment is found by type among every fragment the results screen
        // holds.
        for (androidx.fragment.app.Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllSchoolFragment) {
                // the tab asks for the filter's levels when shown; the filter offers the list it has when tapped
                Field levels = AllSchoolFragment.class.getDeclaredField("filterInfoList");
                levels.setAccessible(true);
                assertTrue(AppRun.waitFor(() -> {
                    try {
                        return !((List<?>) levels.get(f)).isEmpty();
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }, 10000));
                // Tapping the filter only after the list is non-empty means the shown levels come
                // from the loaded data and not from an empty list.
                f.getView().findViewById(R.id.tv_school_filter).performClick();
            }
        }
        waitText(results, "公办本科");
    }

    @Test
    public void signedInSearchKeepsHistoryAndOpensQuestion() throws Exception {
        Activity main = loggedIn();
        // loggedIn leaves the mine tab showing, so the home tab is chosen before the search entry
        // can be tapped.
        QuestionBankTest.tab(main, "首页").performClick();
        // A condition that never holds makes waitFor a plain pause of 300, letting queued work run
        // before the next tap.
        AppRun.waitFor(() -> false, 300);
        main.findViewById(R.id.tv_home_search_school).performClick();
        SearchIndexActivity search = AppRun.follow(SearchIndexActivity.class, 10000);
        // a hot word searches at once and goes to the front of the history
        View tag = waitText(search, "函数极限");
        // The click listener sits on the flow layout's TagView and not on the inner text, so the
        // loop climbs parents until it reaches one.
        while (!(tag instanceof TagView)) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
        AllSearchAct results = AppRun.follow(AllSearchAct.class, 10000);
        assertEquals("函数极限", ((EditText) results.findViewById(R.id.et_search)).getText().toString());
        ((XTabLayout) results.findViewById(R.id.tablayout)).getTabAt(5).select();
        // Signed in, the same row tap opens the question detail instead of the login screen.
        QuestionBankTest.row(waitText(results, "极限 lim(x→0) sin x / x 等于")).findViewById(R.id.view).performClick();
        SearchQuestionDetailAct detail = AppRun.follow(SearchQuestionDetailAct.class, 10000);
        waitText(detail, "单选题");
        waitText(detail, "第一章 函数与极限");

        // The search index is still alive underneath; its history now holds the hot word, so the
        // empty-history view is GONE until the delete tap clears the list.
        waitText(search, "函数极限");
        assertEquals(View.GONE, search.findViewById(R.id.search_history_empty).getVisibility());
        search.findViewById(R.id.search_history_delete).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history_empty).getVisibility());

        // an answer's linked question opens by its id: share and collect tapped before it has come leave the screen up
        BackendStandIn.put("app/tiku/questionLib/searchQuestionByQuestionId", "{\"status\":200,\"msg\":\"\",\"data\":{\"chapterName\":\"第一章 函数与极限\","
                + "\"subcourseId\":7001,\"questionLib\":{\"id\":104,\"chapterId\":49011,\"questionTypeId\":1,\"questionTitle\":\"极限 lim(x→0) sin x / x 等于\","
                + "\"a\":\"0\",\"b\":\"1\",\"c\":\"∞\",\"d\":\"不存在\",\"obAnswer\":\"B\",\"score\":2.0}}}");
        // The id travels as the String "104", not as a number.
        Intent byId = new Intent(main, SearchQuestionDetailAct.class).putExtra("questionId", "104");
        // Share is tapped on this instance before the response arrives; a second instance is built
        // for the collect tap, and the first one is never torn down.
        SearchQuestionDetailAct linked = Robolectric.buildActivity(SearchQuestionDetailAct.class, byId).setup().get();
        linked.findViewById(R.id.wx_share).performClick();
        linked = Robolectric.buildActivity(SearchQuestionDetailAct.class, byId).setup().get();
        linked.findViewById(R.id.zuo_collectionView).performClick();
        waitText(linked, "单选题");
    }

    /** Opens the detail of a short-answer question handed over by the search results. */
    static ActivityController<SearchQuestionDetailAct> shortAnswer(Activity main) {
        SearchQuestionResultBean question = new Gson().fromJson("{\"chapterName\":\"第一章 函数与极限\",\"questionLib\":{\"id\":105,"
                + "\"chapterId\":49011,\"questionTypeId\":5,\"questionTitle\":\"简述函数极限的定义。\",\"subAnswer\":\"见教材。\","
                + "\"analyzeWord\":\"略\",\"score\":10.0}}", SearchQuestionResultBean.class);
        // putExtra accepts the bean, so it is Serializable or Parcelable; setup() runs the screen
        // through create, start and resume, and the controller is returned so that callers can
        // drive the later lifecycle.
        ActivityController<SearchQuestionDetailAct> detail = Robolectric.buildActivity(SearchQuestionDetailAct.class,
                new Intent(main, SearchQuestionDetailAct.class).putExtra("questionLib", question)).setup();
        waitText(detail.get(), "简答题");
        return detail;
    }

    @Test
    public void restoredDetailShowsTheQuestionOnce() throws Exception {
        ActivityController<SearchQuestionDetailAct> detail = shortAnswer(AppRun.toMain());
        // the screen is torn down with its state kept, as on a turn or when the process is reclaimed, and made again from it
        Bundle state = new Bundle();
        // State is saved before the teardown, as the system does, so the Bundle holds the fragment
        // manager's saved fragments.
        detail.saveInstanceState(state).pause().stop().destroy();
        // setup(state) passes the Bundle to onCreate, which restores the saved fragment; if the
        // screen also added a fresh one, fragment_layout would hold two, and the count below would
        // be 2.
        SearchQuestionDetailAct again = Robolectric.buildActivity(SearchQuestionDetailAct.class, detail.getIntent()).setup(state).get();
        waitText(again, "简答题");
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_layout).count());
    }

    @Test
    public void questionComingAfterTheDetailClosedOrHiddenLeavesTheAppRunning() throws Exception {
        Activity main = loggedIn();
        BackendStandIn.put("app/tiku/questionLib/searchQuestionByQuestionId", "{\"status\":200,\"msg\":\"\",\"data\":{\"chapterName\":\"第一章 函数与极限\","
                + "\"questionLib\":{\"id\":104,\"questionTypeId\":1,\"questionTitle\":\"极限 lim(x→0) sin x / x 等于\",\"a\":\"0\",\"b\":\"1\",\"obAnswer\":\"B\"}}}");
        Intent byId = new Intent(main, SearchQuestionDetailAct.class).putExtra("questionId", "104");
        // Both screens send the lookup on setup, and each response is handled later, on the main
        // looper.
        ActivityController<SearchQuestionDetailAct> closed = Robolectric.buildActivity(SearchQuestionDetailAct.class, byId).setup();
        ActivityController<SearchQuestionDetailAct> hidden = Robolectric.buildActivity(SearchQuestionDetailAct.class, byId).setup();
        // one screen is left, and the app goes to the background from another, before the question comes;
        // on a device an uncaught exception ends the app
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Any exception reaching this thread's handler is stored in crash[0] instead of ending the
        // test run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            closed.pause().stop().destroy();
            // The hidden screen is stopped with its state saved, as when the app goes to the
            // background, but it is not destroyed.
            hidden.pause().stop().saveInstanceState(new Bundle());
            // The wait ends early if a crash is recorded; otherwise its 3000 span gives both
            // responses time to arrive.
            AppRun.waitFor(() -> crash[0] != null, 3000);
        } finally {
            // Restored in finally so that later tests see the original handler even when the wait
            // throws.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
        // back in front, the question is shown
        hidden.restart().resume();
        waitText(hidden.get(), "极限 lim(x→0) sin x / x 等于");
    }

    @Test
    public void unreadablePhotoOfTheAnswerOnlyWarns() throws Exception {
        Activity main = AppRun.toMain();
        // A success code with empty data stands for a recognition that found no text.
        BackendStandIn.put("digital/identify/handwritingText", "{\"code\":200,\"msg\":\"\",\"data\":{}}");
        SearchQuestionDetailAct detail = shortAnswer(main).get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View page = fragment(detail, QuestionZtiAnswerFragment.class).getView();
        page.findViewById(R.id.iv_up_pic).performClick();
        // The picker's intent is needed to hand the chosen photo back as the answer to that
        // request.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.png");
        // A small file that exists at the path is enough, since only the upload and the
        // recognition's reply matter here.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/png");
        // the recognition finds no text in the photo: a warning, and the page stays; on a device an uncaught exception ends the app
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // PictureSelector.putIntentResult packs the selection list into the result Intent,
            // delivered to the screen's onActivityResult with RESULT_OK.
            shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            // Proof that the photo was sent for recognition; the following 500 pause lets the
            // empty reply be handled before the handler is restored.
            assertTrue(AppRun.waitFor(() -> !BackendStandIn.received("digital/identify/handwritingText").isEmpty(), 10000));
            AppRun.waitFor(() -> false, 500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
        assertTrue(ShadowToast.showedToast("无法识别您当前上传的图片内文字内容，请您上传书写工整的图片或选择直接输入!"));
        // The answer box stays empty because no recognised text was put into it.
        assertEquals("", ((EditText) page.findViewById(R.id.et_answer)).getText().toString());
    }

    @Test
    public void scoreAndCollectionAfterTheDetailClosedLeaveTheAppRunning() throws Exception {
        Activity main = AppRun.toMain();
        // The canned score is returned only if the answer is submitted for scoring.
        BackendStandIn.put("digital/identify/handleAiScores", "{\"code\":200,\"msg\":\"\",\"data\":{\"aiScores\":\"8\"}}");
        ActivityController<SearchQuestionDetailAct> detail = shortAnswer(main);
        View page = fragment(detail.get(), QuestionZtiAnswerFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_answer)).setText("自变量趋近时函数值无限接近的常数。");
        // tv_answer submits the typed answer for scoring, and the next line sends the collect
        // request, so both replies are pending when the screen goes.
        page.findViewById(R.id.tv_answer).performClick();
        detail.get().findViewById(R.id.zuo_collectionView).performClick();
        // the screen is left before the score and the collection come back; on a device an uncaught exception ends the app
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            detail.pause().stop().destroy();
            assertTrue(AppRun.waitFor(() -> !BackendStandIn.received("digital/identify/handleAiScores").isEmpty(), 10000));
            // Ends when a crash is caught or when the collected flag in MMKVUtils turns true,
            // whichever comes first.
            AppRun.waitFor(() -> crash[0] != null || MMKVUtils.getInstance().getIsCollection(), 10000);
            AppRun.waitFor(() -> false, 500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
        // the question is still noted as collected, for the next detail to show
        assertTrue(MMKVUtils.getInstance().getIsCollection());
    }
}
