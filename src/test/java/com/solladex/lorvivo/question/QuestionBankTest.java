/*
 * Tests the question-bank tab and provides the view helpers the other question tests import. tab,
 * waitText, find and row locate views by text and by position in the hierarchy, and pickIntention
 * walks the three-step picker that the tab opens for a user without a study intention. The one
 * test runs the picker and then checks that the tab shows the stored intention's subjects and the
 * first subject's chapters.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.college.CkLevelAct;
import com.solladex.lorvivo.ui.activity.college.OpenMajorAct;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.util.data.ACacheUtil;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The question-bank tab of the main screen. A user without a study intention is sent to
 * pick one first; with one, the tab shows its subjects, and each subject its chapters and progress.
 */
public class QuestionBankTest extends AppTest {

    /** The main screen's tab button with the given title. */
    static RadioButton tab(Activity main, String title) {
        // Returns the first button whose label equals title exactly; no match throws an
        // AssertionError naming the tab, so a wrong title fails here and not in a later wait.
        RadioGroup tabs = main.findViewById(R.id.home_main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton button = (RadioButton) tabs.getChildAt(i);
            if (title.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Waits until a shown text view under the activity's window has the text, and returns it. */
    static TextView waitText(Activity activity, String text) {
        // The one-element array carries the match out of the lambda; waitFor retries the search of
        // the whole window for up to 10 seconds, and a timeout fails with every text then on
        // screen.
        TextView[] found = new TextView[1];
        AppRun.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null, 10000);
        assertNotNull(text + " not shown in " + AppRun.texts(activity.getWindow().getDecorView()), found[0]);
        return found[0];
    }

    private static TextView find(View view, String text) {
        // A view that is GONE or INVISIBLE is skipped together with its subtree, so a text inside
        // a hidden container never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The search is depth-first in child order and the first match wins, so with duplicate
        // texts the one earlier in the hierarchy is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds a view. */
    static View row(View view) {
        // Climbs until the parent is a RecyclerView and returns that child, the item view of the
        // row; used on a view outside any list, the climb runs off the top and throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Taps the question-bank tab without a study intention, follows the picker it opens (province,
     * level, major type) as a person does, and checks what was stored.
     */
    static void pickIntention(Activity main) throws Exception {
        tab(main, "题库").performClick();
        // Gives the tab's click time to start the city picker before it is followed.
        AppRun.waitFor(() -> false, 200);
        CitySelectActivity city = AppRun.follow(CitySelectActivity.class, 10000);
        // The bank tab does not become checked; the home tab stays selected while the picker is
        // open.
        assertTrue(tab(main, "首页").isChecked());
        waitText(city, "江苏省").performClick();
        CkLevelAct level = AppRun.follow(CkLevelAct.class, 10000);
        // rtv_level_one is the first level button; choosing the major type on the next screen
        // finishes the picker.
        level.findViewById(R.id.rtv_level_one).performClick();
        OpenMajorAct major = AppRun.follow(OpenMajorAct.class, 10000);
        row(waitText(major, "理工类")).performClick();
        AppRun.waitFor(() -> false, 200);
        // The stored intention holds the chosen province and two subjects, and all three picker
        // screens have finished.
        assertEquals("江苏省", ACacheUtil.getInstance().getIntention().getProvince_name());
        assertEquals(2, ACacheUtil.getInstance().getIntention().getSubjectList().size());
        assertTrue(major.isFinishing() && level.isFinishing() && city.isFinishing());
    }

    @Test
    public void tabAsksForAnIntentionThenShowsItsSubjectsAndChapters() throws Exception {
        Activity main = AppRun.toMain();
        // no intention yet: the picker opens and the main screen stays on its home tab
        pickIntention(main);

        // with the intention the tab shows one page per subject, the first with its chapters
        tab(main, "题库").performClick();
        View screen = main.getWindow().getDecorView();
        // Waits for the first chapter, then requires both subject names and the "1 / 2" text on
        // screen, and the bank tab now checked.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).contains("第一章 函数与极限"), 10000));
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.contains("高等数学（一）") && texts.contains("大学英语（一）"));
        assertTrue(texts.toString(), texts.contains("1 / 2"));
        assertTrue(tab(main, "题库").isChecked());
    }
}
