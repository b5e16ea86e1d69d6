/*
 * Drives the shop's book checkout and the "my orders" screen end to end under Robolectric, with
 * BackendStandIn supplying every server answer. Each test logs in through LoginTest.loggedIn, then
 * taps real views and polls with AppRun.waitFor, because screens load asynchronously. To make the
 * app reload a changed order list, a test rewrites the recorded list JSON with listWith and
 * installs it through BackendStandIn.put before the tap that triggers the reload. The helpers row,
 * tapConfirmed, latestToast, openOrders and listWith are package-static, so RefundTest reuses them
 * on the same order data.
 */
package com.solladex.lorvivo.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.personal.PayResultSuccessAct;
import com.solladex.lorvivo.ui.activity.shop.PersonalShopOrderActivity;
import com.solladex.lorvivo.ui.activity.shop.ShopBooksDetailActivity;
import com.solladex.lorvivo.ui.activity.shop.ShopPayConfirmActivity;
import com.solladex.lorvivo.ui.activity.shop.ShopOrderListFragment;
import com.solladex.lorvivo.ui.activity.shop.ShopOrderUnpaidFragment;
import com.solladex.lorvivo.ui.dialog.ShopExpressDialog;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book checkout; my orders from the mine tab: tabs, cancel, delete, confirm receipt and tracking. */
public class OrdersTest extends AppTest {

    /**
     * Backend path of the order list, used both as the BackendStandIn key and, with a ".json"
     * suffix, as the file listWith reads.
     */
    private static final String LIST = "app/shopOrder/getOrderListByType";

    /** A book is ordered only with a shipping address; Alipay's stand-in answers unpaid, so no success screen opens. */
    @Test
    public void bookCheckoutNeedsAddressAndStaysUnpaid() throws Exception {
        Activity main = LoginTest.loggedIn();
        ShopTest.tab(main, "首页");
        ((XTabLayout) main.findViewById(R.id.home_channel_tablayout)).getTabAt(2).select();
        View screen = main.getWindow().getDecorView();
        ShopTest.waitText(screen, "高等数学复习全书");
        MineTest.tapText(screen, "高等数学复习全书");
        ShopBooksDetailActivity detail = AppRun.follow(ShopBooksDetailActivity.class, 10000);
        ShopTest.waitText(detail.getWindow().getDecorView(), "320人购买");
        detail.findViewById(R.id.shop_detail_buy).performClick();
        ShopPayConfirmActivity pay = AppRun.follow(ShopPayConfirmActivity.class, 10000);
        ShopTest.waitText(pay.getWindow().getDecorView(), "高等数学复习全书", "考点精讲与真题", "58");

        pay.findViewById(R.id.pay_confirm_paying).performClick();
        // The first pay tap comes before any shipping field is filled in, so it must only warn and
        // leave the screen open.
        assertTrue(AppRun.waitFor(() -> latestToast().contains("请填写收货信息，否则不予寄出"), 3000));
        assertFalse(pay.isFinishing());

        LoginTest.type(pay.getWindow().getDecorView(), R.id.et_consignee, "小明");
        LoginTest.type(pay.getWindow().getDecorView(), R.id.et_contact_information, "13800000001");
        LoginTest.type(pay.getWindow().getDecorView(), R.id.et_shipping_address, "浙江省杭州市西湖区文三路1号");
        pay.findViewById(R.id.pay_confirm_pay_ali).performClick();
        // A condition that is never true makes this a plain pause of up to 100 ms, so the chosen
        // payment method can settle before paying.
        AppRun.waitFor(() -> false, 100);
        pay.findViewById(R.id.pay_confirm_paying).performClick();
        // With address and method set, paying finishes the screen, and the toast shows the failed
        // result the backend answers.
        assertTrue(AppRun.waitFor(pay::isFinishing, 10000));
        assertTrue(ShadowToast.showedToast("支付失败"));
        Intent next;
        // Drains every activity started during the test, so the success screen is ruled out
        // wherever it sits in the queue.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(PayResultSuccessAct.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The words of the latest toast, its own text or the texts of its custom view. */
    static String latestToast() {
        // With no toast this returns an empty string, so callers' contains checks simply fail and
        // polling goes on.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // String.valueOf turns a null text into "null" rather than throwing; the custom view's
        // texts are appended after it, so a match in either counts.
        String text = String.valueOf(ShadowToast.getTextOfLatestToast());
        return toast.getView() == null ? text : text + AppRun.texts(toast.getView());
    }

    static PersonalShopOrderActivity openOrders() throws Exception {
        Activity main = LoginTest.loggedIn();
        main.findViewById(R.id.personal_order_layout).performClick();
        return AppRun.follow(PersonalShopOrderActivity.class, 10000);
    }

    /** The shown row of the order list that holds the title. */
    static View row(View list, String title) {
        // Only rows currently bound as children are searched, so the title must be on screen, not
        // merely in the adapter.
        RecyclerView rv = list.findViewById(R.id.shop_order_rv);
        // A one-element array lets the polling lambda hand the match out, since a lambda cannot
        // assign a local.
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (title.contentEquals(((TextView) child.findViewById(R.id.tv_order_title)).getText())) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        }, 10000);
        if (found[0] == null) {
            // Failing with the list's visible texts shows at once which orders were on screen
            // instead.
            throw new AssertionError("no order " + title + " in " + AppRun.texts(list));
        }
        return found[0];
    }

    /** Taps a row's button, and the right-hand (confirm) button of the dialog that asks. */
    static void tapConfirmed(View row, int button) {
        row.findViewById(button).performClick();
        // The click must open its confirmation dialog at once; otherwise getLatestDialog returns
        // an older dialog, or null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        MineTest.tapText(dialog.getWindow().getDecorView(), "确认");
    }

    /** The stand-in's order list with one record changed, as the server answers after an action. */
    static String listWith(String from, String to) throws Exception {
        // Reads the recorded answer relative to the working directory, for example
        // stubs/backend/data/app/shopOrder/getOrderListByType.json.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend/data", LIST + ".json")), "UTF-8");
        // Asserting the fragment is present makes a changed data file fail here, instead of the
        // replace quietly doing nothing.
        assertTrue(text.contains(from));
        // replace changes every occurrence, so a fragment such as "state":2 rewrites all orders
        // that carry it, not just one.
        return text.replace(from, to);
    }

    @Test
    public void ordersCancelDeleteConfirmAndTrack() throws Exception {
        PersonalShopOrderActivity orders = openOrders();
        View list = LoginTest.fragment(orders, ShopOrderListFragment.class).getView();
        // All three orders and their state labels must be loaded before any row is touched.
        ShopTest.waitText(list, "高等数学复习全书", "待付款", "大学英语词汇书", "待收货", "线性代数辅导讲义", "已关闭",
                "订单编号：SO20240011");

        // a closed order is deleted from the list
        View closed = row(list, "线性代数辅导讲义");
        // A closed order shows no tv_order_qzf button.
        assertEquals(View.GONE, closed.findViewById(R.id.tv_order_qzf).getVisibility());
        tapConfirmed(closed, R.id.tv_order_scdd);
        assertTrue(AppRun.waitFor(() -> !AppRun.texts(list).contains("线性代数辅导讲义"), 10000));

        // cancelling an unpaid order reloads the list, which shows it closed
        BackendStandIn.put(LIST, listWith("\"state\":0,\"commentState\":0,\"isdel\":0", "\"state\":0,\"commentState\":0,\"isdel\":1"));
        tapConfirmed(row(list, "高等数学复习全书"), R.id.tv_order_qxdd);
        // row is looked up again on every poll, because the reload may rebind the list's children.
        assertTrue(AppRun.waitFor(() -> "已关闭".contentEquals(((TextView) row(list, "高等数学复习全书").findViewById(R.id.tv_order_type)).getText()), 10000));

        // tracking of a shipped order shows the courier's steps
        View shipped = row(list, "大学英语词汇书");
        shipped.findViewById(R.id.tv_order_check_address).performClick();
        Dialog express = ShadowDialog.getLatestDialog();
        assertTrue(express instanceof ShopExpressDialog);
        ShopTest.waitText(express.getWindow().getDecorView(), "圆通速递", "快递单号：YT1234567890", "已到达杭州转运中心", "已揽收", "复制");
        express.dismiss();

        // confirming receipt reloads the list: the order now waits for a review
        BackendStandIn.put(LIST, listWith("\"state\":2", "\"state\":4"));
        row(list, "大学英语词汇书").findViewById(R.id.tv_order_confirm).performClick();
        assertTrue(AppRun.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppRun.waitFor(() -> "待评价".contentEquals(((TextView) row(list, "大学英语词汇书").findViewById(R.id.tv_order_type)).getText()), 10000));
        // Only the review state shows the tv_order_connect_comment button.
        assertEquals(View.VISIBLE, row(list, "大学英语词汇书").findViewById(R.id.tv_order_connect_comment).getVisibility());

        // the unpaid tab shows its own list
        TabLayout tabs = orders.findViewById(R.id.shop_order_tabLayout);
        // Tab index 1 swaps in ShopOrderUnpaidFragment, which loads its own list; row fails if the
        // unpaid order is missing there.
        tabs.getTabAt(1).select();
        View unpaid = LoginTest.fragment(orders, ShopOrderUnpaidFragment.class).getView();
        row(unpaid, "高等数学复习全书");
    }

    @Test
    public void failuresShowTheirMessageOrTheEmptyPage() throws Exception {
        // the shipped order has no express number yet
        BackendStandIn.put(LIST, listWith("\"expressNum\":\"YT1234567890\"", "\"expressNum\":\"\""));
        PersonalShopOrderActivity orders = openOrders();
        View list = LoginTest.fragment(orders, ShopOrderListFragment.class).getView();
        // a refused cancel keeps the order and tells why
        BackendStandIn.put("app/shopOrder/CancelThePayment", "{\"status\":500,\"msg\":\"订单已发货\",\"data\":null}");
        tapConfirmed(row(list, "高等数学复习全书"), R.id.tv_order_qxdd);
        assertTrue(AppRun.waitFor(() -> "操作失败:订单已发货".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the refused cancel, the row keeps its unpaid label.
        assertEquals("待付款", ((TextView) row(list, "高等数学复习全书").findViewById(R.id.tv_order_type)).getText().toString());

        // so it has no tracking to show
        row(list, "大学英语词汇书").findViewById(R.id.tv_order_check_address).performClick();
        // With no express number, the tracking tap shows a toast instead of a dialog.
        assertEquals("暂无快递信息,请稍后重试...", ShadowToast.getTextOfLatestToast());

        // no orders (status 102): the empty page replaces the list
        BackendStandIn.put(LIST, "{\"status\":102,\"msg\":\"暂无数据\",\"data\":null}");
        ((TextView) orders.findViewById(R.id.shop_order_search_ed)).setText("没有的书");
        orders.findViewById(R.id.shop_order_search_button).performClick();
        assertTrue(AppRun.waitFor(() -> list.findViewById(R.id.view_no_data_layout).getVisibility() == View.VISIBLE, 10000));
        // The empty page and the list are exclusive: the RecyclerView is hidden while the no-data
        // layout shows.
        assertEquals(View.GONE, list.findViewById(R.id.shop_order_rv).getVisibility());
    }
}
