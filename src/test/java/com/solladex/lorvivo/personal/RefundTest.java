/*
 * Robolectric tests that carry a book order's refund through the app's screens against
 * BackendStandIn, which serves set JSON for each endpoint path and records the parameters each
 * request sent. Each test seeds the order list and opens the personal orders screen through
 * OrdersTest. It follows each started activity with AppRun.follow before tapping on it, so the
 * steps must run in screen order. popupText finds whichever open window shows a given text, so a
 * popup is handled the same way whether it sits in the activity's window or in a dialog. Results
 * are checked both on screen and in the requests BackendStandIn recorded.
 */
package com.solladex.lorvivo.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.ApplyRefundActivity;
import com.solladex.lorvivo.ui.activity.home.RevokeRefundActivity;
import com.solladex.lorvivo.ui.activity.home.ShopBooksForwardingDetailActivity;
import com.solladex.lorvivo.ui.activity.shop.PersonalShopOrderActivity;
import com.solladex.lorvivo.ui.activity.shop.ShopOrderListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid book order waiting to ship: apply for a refund with a reason and a screenshot, then revoke it. */
public class RefundTest extends AppTest {

    static {
        // Retrofit's own clients deliver callbacks on the main thread when it finds Android's VM, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The view of an open popup (in the window or a dialog) that shows the text. */
    static View popupText(Activity activity, String text) {
        // A one-slot array lets the polling lambda hand back the root it found, since a plain
        // local cannot be assigned inside a lambda.
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Both the activity's decor view and the latest dialog's are searched; when both show
            // the text, the dialog's root is kept because it is checked last.
            for (View root : new View[]{activity.getWindow().getDecorView(), dialog == null ? null : dialog.getWindow().getDecorView()}) {
                // The text is compared after trim, so callers may pass a label with the trailing
                // space the screen has, as the refund reason list's does.
                if (root != null && AppRun.texts(root).contains(text.trim())) {
                    found[0] = root;
                }
            }
            return found[0] != null;
        }, 5000);
        // If nothing shows the text within five seconds, the test fails with the text in the
        // message instead of getting null back.
        assertTrue("no popup with " + text, found[0] != null);
        return found[0];
    }

    @Test
    public void applyForRefundAndRevokeIt() throws Exception {
        // The order list is served with its state field set by the two strings passed to
        // OrdersTest.listWith, so the row opens the detail of an order waiting to ship.
        BackendStandIn.put("app/shopOrder/getOrderListByType", OrdersTest.listWith("\"state\":2", "\"state\":1"));
        PersonalShopOrderActivity orders = OrdersTest.openOrders();
        View list = LoginTest.fragment(orders, ShopOrderListFragment.class).getView();
        OrdersTest.row(list, "大学英语词汇书").performClick();
        ShopBooksForwardingDetailActivity detail = AppRun.follow(ShopBooksForwardingDetailActivity.class, 10000);
        ShopTest.waitText(detail.getWindow().getDecorView(), "待发货", "大学英语词汇书", "订单编号:          SO20240012");
        detail.findViewById(R.id.rtv_apply_refund).performClick();

        ApplyRefundActivity apply = AppRun.follow(ApplyRefundActivity.class, 10000);
        ShopTest.waitText(apply.getWindow().getDecorView(), "大学英语词汇书", "¥39.0");
        // no screenshot of the payment: nothing is sent
        apply.findViewById(R.id.rtv_post_refund).performClick();
        // Pressing send with no screenshot must raise the toast asking for the payment screenshot
        // within three seconds.
        assertTrue(AppRun.waitFor(() -> OrdersTest.latestToast().contains("请提供支付截图"), 3000));

        apply.findViewById(R.id.rl_reson).performClick();
        MineTest.tapText(popupText(apply, "未按约定时间发货 "), "未按约定时间发货 ");
        // The storage permissions are granted before the picture slot is tapped, so the picker can
        // be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pics = apply.findViewById(R.id.rv_pic);
        AppRun.waitFor(() -> pics.getChildCount() > 0, 3000);
        pics.getChildAt(0).performClick();
        // The picker's intent is kept so the result below is delivered against that same request.
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pay.png");
        // Three bytes are enough for a file to exist at the path handed back.
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        media.setMimeType("image/png");
        // PictureSelector.putIntentResult packs the single LocalMedia as the picker would, and
        // receiveResult delivers it to the apply screen with RESULT_OK.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Waits until the picked image has been added and the adapter holds two items.
        AppRun.waitFor(() -> pics.getAdapter().getItemCount() == 2, 3000);
        // the refund is due in two days and half an hour, looked at in a zone where it is three in the afternoon
        TimeZone zone = TimeZone.getDefault();
        // This is the number of hours to add to UTC so that the local hour is 15. For example, at
        // 03 UTC it gives (15-3+24)%24 = 12, and at 20 UTC it gives 19.
        int offset = (15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
        // Offsets above 14 wrap to the negative side, since zones run from -12 to +14, so 19
        // becomes GMT-05:00 while 12 stays GMT+12:00; %+03d writes the sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 14 ? offset - 24 : offset)));
        // The date is formatted after the default zone is set, so it is written in that zone. It
        // lies 48 h 30 min 30 s ahead, and the spare 30 seconds allow for the time taken before
        // the countdown is read.
        String due = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + ((48 * 60 + 30) * 60 + 30) * 1000L));
        // This is the refund record the revoke screen loads. Its refundWhy of 4 matches the reason
        // picked above, and its refundNumber and refundMoney are checked on screen below.
        BackendStandIn.put("api/app/orderRefund/getRefundInfoNoLogin", "{\"status\":200,\"msg\":\"\",\"data\":{\"createTime\":\"2024-05-01 10:00:00\","
                + "\"updateTime\":\"2024-05-01 10:00:00\",\"endTime\":\"" + due + "\",\"refundWhy\":4,\"refundMoney\":39,\"refundNumber\":\"RF20240012\"}}");
        apply.findViewById(R.id.rtv_post_refund).performClick();

        RevokeRefundActivity pending = AppRun.follow(RevokeRefundActivity.class, 10000);
        // Sending the refund closes the apply screen as the revoke screen opens.
        assertTrue(apply.isFinishing());
        // The first request recorded on the add-refund path carries the order number, the reason
        // code and the uploaded image address.
        Map<String, String> sent = BackendStandIn.received("crgk/app/orderRefund/addRefundNoLogin").get(0);
        assertEquals("SO20240012", sent.get("orderId"));
        assertEquals("4", sent.get("refundWhy"));
        assertEquals("https://upload.example/refund/shot.png", sent.get("refundImgUrls"));
        ShopTest.waitText(pending.getWindow().getDecorView(), "请等待处理", "未按约定时间发货", "RF20240012", "¥39.0");
        // the time left reads as getDatePoor counts it: a day less and twelve hours more, then the minutes
        assertEquals("11230", ((TextView) pending.findViewById(R.id.tv_refund_time)).getText().toString());
        // The machine's own zone is put back once the countdown has been checked.
        TimeZone.setDefault(zone);

        // revoking asks first, then shows the refund closed
        pending.findViewById(R.id.rtv_cancel_application).performClick();
        // The confirm dialog's enter button sends the cancel request; the pending screen then
        // finishes and a new revoke screen shows the closed refund.
        popupText(pending, "您将撤销本次申请，如果问题未解决, 您还可以再次发起。确定继续吗?").findViewById(R.id.rtv_enter).performClick();
        RevokeRefundActivity closed = AppRun.follow(RevokeRefundActivity.class, 10000);
        assertTrue(pending.isFinishing());
        assertEquals("SO20240012", BackendStandIn.received("api/app/orderRefund/userCancelRefundNoLogin").get(0).get("orderId"));
        ShopTest.waitText(closed.getWindow().getDecorView(), "退款关闭", "大学英语词汇书");
    }

    @Test
    public void revokeFromTheOrderRow() throws Exception {
        // the order's refund is under way (state 5): its row offers to revoke it
        BackendStandIn.put("app/shopOrder/getOrderListByType", OrdersTest.listWith("\"state\":2", "\"state\":5"));
        PersonalShopOrderActivity orders = OrdersTest.openOrders();
        View row = OrdersTest.row(LoginTest.fragment(orders, ShopOrderListFragment.class).getView(), "大学英语词汇书");
        row.findViewById(R.id.tv_order_connect_revoke).performClick();
        popupText(orders, "您将撤销本次申请，如果问题未解决, 您还可以再次发起。确定继续吗?").findViewById(R.id.rtv_enter).performClick();
        RevokeRefundActivity closed = AppRun.follow(RevokeRefundActivity.class, 10000);
        // Revoking from the row sends the same order number without going through the detail
        // screen.
        assertEquals("SO20240012", BackendStandIn.received("app/orderRefund/userCancelRefundNoLogin").get(0).get("orderId"));
        ShopTest.waitText(closed.getWindow().getDecorView(), "退款关闭", "大学英语词汇书");
    }

    @Test
    public void refundWithNoDetailsShowsTheEmptyView() throws Exception {
        // the order's refund is under way (state 5), but the server has no details for it (status 102)
        BackendStandIn.put("app/shopOrder/getOrderListByType", OrdersTest.listWith("\"state\":2", "\"state\":5"));
        // With status 102 the revoke screen shows the server's msg in its empty view, which is
        // checked below.
        BackendStandIn.put("api/app/orderRefund/getRefundInfoNoLogin", "{\"status\":102,\"msg\":\"暂无数据\",\"data\":null}");
        PersonalShopOrderActivity orders = OrdersTest.openOrders();
        // Tapping a row in state 5 opens the revoke screen directly, not the forwarding detail.
        OrdersTest.row(LoginTest.fragment(orders, ShopOrderListFragment.class).getView(), "大学英语词汇书").performClick();
        RevokeRefundActivity refund = AppRun.follow(RevokeRefundActivity.class, 10000);
        ShopTest.waitText(refund.getWindow().getDecorView(), "暂无数据");
    }
}
