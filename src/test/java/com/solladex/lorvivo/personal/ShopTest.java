package com.solladex.lorvivo.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.personal.PayResultSuccessAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalConfirmActivity;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.search.SearchIndexActivity;
import com.solladex.lorvivo.ui.activity.shop.ShopBooksDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStandIn;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a course, the book shop, book checkout, my orders. */
public class ShopTest extends AppTest {

    static void tab(Activity main, String name) {
        RadioGroup tabs = main.findViewById(R.id.home_main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            if (name.contentEquals(tab.getText())) {
                tab.performClick();
            }
        }
        AppRun.waitFor(() -> false, 300);
    }

    static void waitText(View root, String... texts) {
        assertTrue(Arrays.toString(texts) + " in " + AppRun.texts(root),
                AppRun.waitFor(() -> AppRun.texts(root).containsAll(Arrays.asList(texts)), 10000));
    }

    /** A course not yet bought goes to the order confirmation; without WeChat, and with Alipay unpaid, no success screen opens. */
    @Test
    public void buyCourseStaysUnpaid() throws Exception {
        Activity main = LoginTest.loggedIn();
        tab(main, "课程");
        View screen = main.getWindow().getDecorView();
        waitText(screen, "大学英语冲刺班");
        MineTest.tapText(screen, "大学英语冲刺班");
        HomeCourseDetailsAct detail = AppRun.follow(HomeCourseDetailsAct.class, 10000);
        AppRun.waitFor(() -> false, 300);
        detail.findViewById(R.id.ll_money_buy).performClick();
        PersonalConfirmActivity confirm = AppRun.follow(PersonalConfirmActivity.class, 10000);
        View page = confirm.getWindow().getDecorView();
        waitText(page, "大学英语冲刺班", "199");

        confirm.findViewById(R.id.comfigpay_bubtn).performClick();
        assertEquals(confirm.getString(R.string.toast_insert_wechat), ShadowToast.getTextOfLatestToast());
        ((RadioButton) confirm.findViewById(R.id.rb_alipay)).setChecked(true);
        AppRun.waitFor(() -> false, 300);
        confirm.findViewById(R.id.comfigpay_bubtn).performClick();
        // the payment stand-in answers unpaid: the page closes without the success screen
        assertTrue(AppRun.waitFor(confirm::isFinishing, 10000));
        assertTrue(ShadowToast.showedToast("支付失败"));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(PayResultSuccessAct.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The shop channel lists the books; a book's detail shows its description and its readers' comments. */
    @Test
    public void bookShopDetailAndComments() throws Exception {
        Activity main = LoginTest.loggedIn();
        tab(main, "首页");
        XTabLayout channels = main.findViewById(R.id.home_channel_tablayout);
        channels.getTabAt(2).select();
        View screen = main.getWindow().getDecorView();
        waitText(screen, "高等数学复习全书", "大学英语词汇书", "320人付款");
        MineTest.tapText(screen, "高等数学复习全书");
        ShopBooksDetailActivity detail = AppRun.follow(ShopBooksDetailActivity.class, 10000);
        View page = detail.getWindow().getDecorView();
        waitText(page, "高等数学复习全书", "320人购买", "评论(1)", "有1人评价", "4.8", "印刷清晰，例题丰富");
        // the comment's time comes in seconds
        assertTrue(AppRun.texts(page).stream().anyMatch(t -> t.startsWith("2024-03-01")));
    }

    /** A finger's tap at the middle of the view, delivered to the window as the screen does. */
    static void touch(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f, y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shop channel's filter button opens the shop search with its filter popup; its search bar searches the shop. */
    @Test
    public void bookShopFilterAndSearch() throws Exception {
        Activity main = LoginTest.loggedIn();
        tab(main, "首页");
        XTabLayout channels = main.findViewById(R.id.home_channel_tablayout);
        channels.getTabAt(2).select();
        waitText(main.getWindow().getDecorView(), "高等数学复习全书", "搜索您想要的材料");
        TextView filter = main.findViewById(R.id.home_channel_filter);
        assertEquals("筛选", filter.getText().toString());
        filter.performClick();
        AllSearchAct search = AppRun.follow(AllSearchAct.class, 10000);
        View page = search.getWindow().getDecorView();
        // the popup opens by itself with the levels and subjects; picking a level closes it
        waitText(page, "专升本", "高等数学（一）", "收起");
        MineTest.tapText(page, "专升本");
        waitText(page, "筛选", "高等数学复习全书");
        assertFalse(AppRun.texts(page).contains("专升本"));
        search.finish();

        // the search bar takes a tap anywhere on its hint, and searches the shop tab
        AppRun.waitFor(() -> false, 300);
        touch(main.findViewById(R.id.home_channel_normal_hint));
        SearchIndexActivity entry = AppRun.follow(SearchIndexActivity.class, 10000);
        BackendStandIn.put("app/shop/getShopProductList", "{\"status\":200,\"msg\":\"\",\"data\":{\"total\":1,\"pages\":1,\"records\":["
                + "{\"id\":702,\"name\":\"大学英语词汇书\",\"discountPrice\":39,\"sales\":150,\"shopProductPhotoList\":[]}]}}");
        ((EditText) entry.findViewById(R.id.search_input_edit)).setText("英语");
        entry.findViewById(R.id.search_commit_tv).performClick();
        View results = AppRun.follow(AllSearchAct.class, 10000).getWindow().getDecorView();
        waitText(results, "英语", "大学英语词汇书");
        assertFalse(AppRun.texts(results).contains("高等数学复习全书"));
    }

    /** The shop channel's fourth shortcut opens the shop search on its own level, not the third's. */
    @Test
    public void fourthShortcutOpensItsOwnLevel() throws Exception {
        Activity main = LoginTest.loggedIn();
        tab(main, "首页");
        XTabLayout channels = main.findViewById(R.id.home_channel_tablayout);
        channels.getTabAt(2).select();
        waitText(main.getWindow().getDecorView(), "高等数学复习全书");
        main.findViewById(R.id.shop_buttons_fourth).performClick();
        AllSearchAct search = AppRun.follow(AllSearchAct.class, 10000);
        assertEquals(12, search.getIntent().getIntExtra("screen_id", 0));
    }
}
