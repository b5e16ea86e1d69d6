/*
 * Robolectric tests of the exam materials list on the course tab, run at a fixed 360x760 dp
 * screen. materials() opens the list, logging in only when no login exists yet. scrollToMaterials
 * and open scroll past the file packs to the single materials. payByAlipay drives the payment
 * popup, which these tests expect to end with a "支付失败" toast. The tests check prices, the coin
 * exchange, and where each button leads.
 */
package com.solladex.lorvivo.home;

import android.Manifest;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.course.fragment.BetMaterialFgmt;
import com.solladex.lorvivo.ui.activity.course.fragment.CurriculumMaterialActivity;
import com.solladex.lorvivo.ui.activity.course.fragment.SecretFilesActivity;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.CommonUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import static com.solladex.lorvivo.home.HomePageTest.tap;
import static com.solladex.lorvivo.home.HomePageTest.waitText;
import static com.solladex.lorvivo.home.HomePageTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exam materials: the list on the course tab, buying, exchanging for coins, opening. */
@Config(qualifiers = "w360dp-h760dp")
public class ExamMaterialsTest extends AppTest {

    /** The materials tab of the course screen, logged in (the login lives on between this class's tests). */
    static View materials() throws Exception {
        // storage was granted earlier, as the material's PDF is kept there
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Cast so that MyCourseTest.shown can look up the fragment through the support fragment
        // manager.
        FragmentActivity main = (FragmentActivity) AppRun.toMain();
        if (!CommonUtils.isLogin()) {
            CourseTest.logIn(main);
        }
        CourseTest.tab(main, "课程");
        ((View) waitText(main, "押题资料").getParent()).performClick();
        // The view of the BetMaterialFgmt that MyCourseTest.shown returns.
        View list = MyCourseTest.shown(main, BetMaterialFgmt.class).getView();
        // A file pack title appearing shows that the list has loaded.
        assertTrue(AppRun.waitFor(() -> withText(list, "成考上岸资料包·专升本") != null, 10000));
        // the login reloads the list: let the reloads settle, as a person looks before tapping
        AppRun.waitFor(() -> false, 1000);
        return list;
    }

    /** Scrolls the list down past the file packs, as a person does, to the materials. */
    static void scrollToMaterials(View list) {
        RecyclerView rows = list.findViewById(R.id.rv_material_data);
        // RecyclerView lays out only rows near the visible area, so the material rows enter the
        // view tree only after scrolling to the last position.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.waitFor(() -> withText(list, "高数押题卷（一）") != null, 3000));
    }

    static CurriculumMaterialActivity open(View list, String title) throws Exception {
        scrollToMaterials(list);
        // The title text is tapped through its clickable row.
        tap(withText(list, title));
        return AppRun.follow(CurriculumMaterialActivity.class, 10000);
    }

    /** Pays by Alipay in the payment popup shown on the screen. */
    static void payByAlipay(android.app.Activity screen) {
        // Picks Alipay, then confirms in the same popup.
        screen.findViewById(R.id.pay_confirm_pay_ali).performClick();
        screen.findViewById(R.id.rtv_confirm_paying).performClick();
        // Waits until the latest toast is the payment failure, which leaves the item unpaid.
        assertTrue(AppRun.waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
    }

    @Test
    public void materialOpensAndIsExchangedForCoins() throws Exception {
        View list = materials();
        scrollToMaterials(list);
        // The row shows the title, the number of exchanges and the buy label.
        assertTrue(AppRun.texts(list).containsAll(java.util.Arrays.asList("高数押题卷（一）", "128人已兑换", "立即购买")));
        CurriculumMaterialActivity material = open(list, "高数押题卷（一）");
        View screen = material.getWindow().getDecorView();
        // the material's PDF is fetched and shown
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).contains("1 / 1"), 10000));
        // The money price 9.9 and the coin price 10.
        assertTrue(AppRun.texts(screen).containsAll(java.util.Arrays.asList("9.9", "10")));

        // 10 of the user's 20 coins buy it
        material.findViewById(R.id.ll_xb_buy).performClick();
        // The exchange dialog appears before cv_ok is pressed.
        assertTrue(AppRun.waitFor(() -> withText(screen, "资料兑换") != null, 10000));
        material.findViewById(R.id.cv_ok).performClick();
        assertTrue(AppRun.waitFor(() -> "兑换成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // The buy bar hides once the material has been exchanged.
        assertEquals(View.GONE, material.findViewById(R.id.ll_buy_detail_bottom).getVisibility());
    }

    @Test
    public void tooFewCoinsLeadToTheCoinCentreAndPayingStaysUnpaid() throws Exception {
        View list = materials();
        CurriculumMaterialActivity material = open(list, "英语押题卷（一）");
        View screen = material.getWindow().getDecorView();
        material.findViewById(R.id.ll_xb_buy).performClick();
        // With too few coins, the dialog offers more coins instead of the exchange.
        assertTrue(AppRun.waitFor(() -> withText(screen, "学币不足，请获取更多学币") != null, 10000));
        material.findViewById(R.id.cv_ok).performClick();
        // Confirming opens the coin centre.
        AppRun.follow(XBCenterAct.class, 10000);
        // No exchange took place.
        assertFalse("兑换成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        material.findViewById(R.id.ll_money_buy).performClick();
        // The money price of this material is shown in the payment popup.
        assertEquals("19.9", ((android.widget.TextView) material.findViewById(R.id.tv_money_size)).getText().toString());
        payByAlipay(material);
        // The buy bar stays visible after the failed payment.
        assertEquals(View.VISIBLE, material.findViewById(R.id.ll_buy_detail_bottom).getVisibility());
    }

    @Test
    public void filePacksOpenWhenBoughtAndOtherwiseStayUnpaid() throws Exception {
        View list = materials();
        // a bought pack shows no price and opens its file list
        assertTrue(AppRun.texts(list).containsAll(java.util.Arrays.asList("包含12份资料", "￥ 49.0", "成考上岸资料包·高起专")));
        // The bought pack shows no price.
        assertEquals(View.GONE, list.findViewById(R.id.tv_price2).getVisibility());
        // Opens the bought pack's file list in a web page.
        list.findViewById(R.id.iv_action2).performClick();
        CommonX5WebActivity files = AppRun.follow(CommonX5WebActivity.class, 10000);
        // The URL must end with pageId set to "72" encoded in Base64 without line wraps.
        assertTrue(files.getIntent().getStringExtra("Url").endsWith("pageId=" + Base64.encodeToString("72".getBytes(), Base64.NO_WRAP)));

        // Opens the full pack list.
        list.findViewById(R.id.tv_more).performClick();
        SecretFilesActivity all = AppRun.follow(SecretFilesActivity.class, 10000);
        waitText(all, "成考上岸资料包·高起专");
        tap(waitText(all, "成考上岸资料包·专升本"));
        // Tapping the unbought pack shows its price in the payment popup.
        assertEquals("49.0", ((android.widget.TextView) all.findViewById(R.id.tv_money_size)).getText().toString());
        payByAlipay(all);
    }

    /** A filter answer without levels leaves the materials list as it is, with nothing thrown on the way. */
    @Test
    public void filterWithoutLevelsKeepsTheList() throws Exception {
        // A filter answer with one filter and an empty subject list.
        BackendStandIn.put("app/shop/getShopCourseLevelByCourseId",
                "{\"status\":200,\"msg\":\"\",\"data\":{\"filter\":[{\"id\":1,\"name\":\"销量\",\"levelId\":0}],\"subject\":[]}}");
        List<Throwable> thrown = new ArrayList<>();
        // Undeliverable Rx errors are collected instead of crashing; finally puts back the default
        // handler so later tests are unaffected.
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            View list = materials();
            scrollToMaterials(list);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing with an empty list makes a failure print whatever was thrown.
        assertEquals(new ArrayList<Throwable>(), thrown);
    }
}
