package com.solladex.lorvivo.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.personal.PayResultSuccessAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalConfirmActivity;
import com.solladex.lorvivo.ui.activity.shop.ShopBooksDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38 buying a course, J39 the book shop, J40 book checkout, J41 my orders. */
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

    /** J38: a course not yet bought goes to the order confirmation; without WeChat, and with Alipay unpaid, no success screen opens. */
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

    /** J39: the shop channel lists the books; a book's detail shows its description and its readers' comments. */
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
}
