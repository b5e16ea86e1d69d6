/*
 * Robolectric tests of the course tab and the course detail page, reached from the main screen
 * through AppRun. Views are found by their text with HomePageTest's waitText and tap, and
 * BackendStandIn supplies the responses. Some tests replace a response or make a path fail before
 * the screen opens. The tab, fragment and logIn helpers are static so other test classes in the
 * package can use them.
 */
package com.solladex.lorvivo.home;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.course.CourseEvaluateActivity;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.home.fragment.HomeCoursecommentsFgmt;
import com.solladex.lorvivo.util.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.home.HomePageTest.tap;
import static com.solladex.lorvivo.home.HomePageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course catalogue and detail, my courses, exam materials, live, player. */
public class CourseTest extends AppTest {

    /**
     * Clicks every tab whose text equals title, with no break. A title that matches nothing is
     * ignored without failing, and a 300 ms pause follows either way.
     */
    static void tab(Activity main, String title) {
        RadioGroup tabs = main.findViewById(R.id.home_main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            if (title.contentEquals(tab.getText())) {
                tab.performClick();
            }
        }
        AppRun.waitFor(() -> false, 300);
    }

    /**
     * Waits up to 3 s for a fragment of the type, then returns the first one found. If there is
     * none, it throws an AssertionError naming the type.
     */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        AppRun.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance), 3000);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Logs in by SMS code from the mine tab, as a person does, and returns to the given tab. */
    static void logIn(Activity main) throws Exception {
        // Must leave the app logged in, or the assertion below fails.
        AppRun.logIn(main);
        assertTrue(CommonUtils.isLogin());
    }

    @Test
    public void catalogueDetailCommentsAndReview() throws Exception {
        Activity main = AppRun.toMain();
        logIn(main);
        tab(main, "课程");
        // the catalogue shows the bestselling books from the start
        waitText(main, "高等数学复习全书");
        tap(waitText(main, "高等数学精讲班"));
        // Waits up to 10 s for the detail page to start.
        HomeCourseDetailsAct detail = AppRun.follow(HomeCourseDetailsAct.class, 10000);
        // a bought course not yet reviewed offers the review; the comments tab lists the reviews
        waitText(detail, "立即评价");
        detail.findViewById(R.id.rl_course_details_comment).performClick();
        waitText(detail, "老师讲得很清楚");

        // While the review offer is shown, this button is expected to open the review page.
        detail.findViewById(R.id.coursedails_buy).performClick();
        CourseEvaluateActivity evaluate = AppRun.follow(CourseEvaluateActivity.class, 10000);
        evaluate.findViewById(R.id.iv_course_evaluate_four).performClick();
        // A short pause lets the rating tap take effect before the text is entered.
        AppRun.waitFor(() -> false, 100);
        ((EditText) evaluate.findViewById(R.id.et_course_evaluate)).setText("讲解细致，例题很多");
        evaluate.findViewById(R.id.rtv_course_evaluate_commit).performClick();
        // A successful submit is expected to finish the review page and toast "评价成功".
        assertTrue(AppRun.waitFor(evaluate::isFinishing, 10000));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // the result comes back to the detail page, which then offers to study
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        waitText(detail, "立即学习");
    }

    /** Comments that fail to load show the retry prompt, not the no-comments placeholder. */
    @Test
    public void commentsThatFailToLoadOfferARetry() throws Exception {
        // Makes the comment list request answer with HTTP 500.
        BackendStandIn.fail("tiku/app/getAppCommentByCourseIdOrItemsIdNewNoLogin.do", 500);
        Activity main = AppRun.toMain();
        tab(main, "课程");
        tap(waitText(main, "高等数学精讲班"));
        HomeCourseDetailsAct detail = AppRun.follow(HomeCourseDetailsAct.class, 10000);
        detail.findViewById(R.id.rl_course_details_comment).performClick();
        // The loading prompt inside the comments fragment's own view.
        TextView prompt = fragment(detail, HomeCoursecommentsFgmt.class).getView().findViewById(R.id.loading_prompt_text);
        String retry = detail.getString(R.string.main_retry);
        // Waits until the prompt shows some text, then pauses 500 ms more, so a later placeholder
        // would have time to replace it before the assertion.
        AppRun.waitFor(() -> prompt.isShown() && !"".contentEquals(prompt.getText()), 10000);
        AppRun.waitFor(() -> false, 500);
        assertEquals(retry, prompt.getText().toString());
    }

    /** A bargain that has ended shows no countdown, though the running one listed after it does. */
    @Test
    public void endedBargainShowsNoCountdown() throws Exception {
        BackendStandIn.put("weixin/bargain/getAllMyBargainItemNoLogin.do", "{\"S\":\"1\",\"msg\":\"\",\"V\":["
                + "{\"id\":32,\"status\":2,\"create_time\":\"1700000000000\",\"item\":{\"id\":604,\"kcname\":\"概率论基础班\",\"picUrl\":\"\"},\"itemExercise\":{\"bargainValid\":3,\"itemNum\":20}},"
                + "{\"id\":31,\"status\":0,\"create_time\":\"" + System.currentTimeMillis() + "\",\"item\":{\"id\":603,\"kcname\":\"线性代数专项班\",\"picUrl\":\"\"},\"itemExercise\":{\"bargainValid\":3,\"itemNum\":20}}]}");
        Activity main = AppRun.toMain();
        logIn(main);
        tab(main, "课程");
        // Each title's parent row holds that bargain's countdown view.
        View running = (View) waitText(main, "线性代数专项班").getParent();
        View ended = (View) waitText(main, "概率论基础班").getParent();
        // Gives the countdowns time to tick.
        AppRun.waitFor(() -> false, 1500);
        // The row created a moment ago is expected to show a day count of 2, that is, less than
        // three whole days left.
        assertTrue(((TextView) running.findViewById(R.id.course_active_item_cdv)).getText().toString().startsWith("2天 "));
        // The ended bargain's countdown text stays empty.
        assertEquals("", ((TextView) ended.findViewById(R.id.course_active_item_cdv)).getText().toString());
    }
}
