/*
 * Shows one course's detail screen from an Item passed in the launching Intent under "CItem". The
 * screen has a header, teacher list, price, discount text, a cover image sized to the screen and a
 * WebView page keyed by the item id. initData(Bundle) reads the item first, then initView()
 * configures the WebView and image size, then initData() fills the views, so the settings are in
 * place before the page loads. The buy button goes to the confirm screen only when a cached
 * account exists; otherwise a prompt dialog uses the shared listener to start a one-key phone
 * login or fall back to LoginAct. The advisory button shows a teacher-contact popup.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.ShanYanLoginUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.ImageLoaderOptionsUtil;
import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PersonalOrderDetails extends BaseActivity {

    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.main_top_advisory)
    TextView main_top_advisory;
    @BindView(R.id.cdailt_img)
    ImageView cdailt_img;
    @BindView(R.id.cdailt_cname)
    TextView cdailt_cname;
    @BindView(R.id.cdailt_cks)
    TextView cdailt_cks;
    @BindView(R.id.cdailt_ctname)
    TextView cdailt_ctname;
    @BindView(R.id.cdailt_price)
    TextView cdailt_price;
    @BindView(R.id.cdailt_cyh)
    TextView cdailt_cyh;
    @BindView(R.id.cdailt_xknum)
    TextView cdailt_xknum;
    @BindView(R.id.cdailt_wv)
    WebView cdailt_wv;

    /**
     * Course shown on this screen; stays null if the Intent carries no "CItem" extra, and then
     * initData() leaves every detail view unfilled and loads no page.
     */
    private Item citem;

    /**
     * Created in initData(); OnClick builds a new one only if this is still null.
     */
    private PopGg popGg;//讲师微信

    /**
     * Click handler handed to the login prompt dialog that the buy button opens; every branch ends
     * by dismissing the dialog held by LorvivoGetUtil.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popgg_btn_qq:
                    LorvivoGetUtil.getCustomPromptsDalog().dismiss();
                    break;
                case R.id.popgg_btn_No:
                    // Tries one-key login first. A true result with a non-empty phone number logs
                    // in or registers with that number; any other outcome opens LoginAct with
                    // request code 10.
                    ShanYanLoginUtil.getInstance().shanYanLogin(PersonalOrderDetails.this, new ShanYanLoginUtil.ShanYanCallBack() {
                        @Override
                        public void callback(boolean result, String phoneNum) {
                            if (result && (!TextUtils.isEmpty(phoneNum))) {
                                ShanYanLoginUtil.getInstance().loginAndRegisterWithPhonenum(PersonalOrderDetails.this, phoneNum);
                            } else {
                                Intent intent = new Intent(PersonalOrderDetails.this, LoginAct.class);
                                startActivityForResult(intent, 10);
                            }
                        }
                    });
                    // Runs right after shanYanLogin is called, not inside its callback.
                    LorvivoGetUtil.getCustomPromptsDalog().dismiss();
                    break;
                case R.id.main_loading_totallay:
                    LorvivoGetUtil.getCustomPromptsDalog().dismiss();
                    break;
            }
        }
    };

    @Override
    protected int getResViewId() {
        return R.layout.personal_order_detail_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        // Read before initView() and initData() run, because initData() fills every detail view
        // from it.
        citem = (Item) this.getIntent().getSerializableExtra("CItem");
        initView();
        initData();
    }

    @OnClick({R.id.main_top_back, R.id.course_order_buy, R.id.main_top_advisory})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.course_order_buy:
                // A non-null cached account counts as logged in; only then is the item passed on
                // under "selItem".
                if (ACacheUtil.getInstance().getAccount() != null) {
                    startActivity(new Intent(this, PersonalConfirmActivity.class)
                            .putExtra("selItem", citem));
                } else {
                    LorvivoGetUtil.ShowDialog(PersonalOrderDetails.this, getResources().getString(R.string.person_course), getString(R.string.login_btn), getString(R.string.cancel), listener);
                }
                break;

            case R.id.main_top_advisory://讲师的微信号
                // Normally already set by initData(); this guard covers the case where it is not.
                if (popGg == null) {
                    popGg = new PopGg(PersonalOrderDetails.this, 1);
                }
                popGg.showAsDropDown(view, getString(R.string.main_get_teacher_wechat));
                break;
        }
    }

    /**
     * Configures the WebView before initData() loads a page into it. JavaScript and JS-opened
     * windows are allowed, and setting a WebViewClient keeps navigation inside the view. Layout is
     * single-column with a wide viewport.
     */
    private void initView() {
        WebSettings webSettings = cdailt_wv.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        cdailt_wv.setWebChromeClient(new WebChromeClient());
        cdailt_wv.setWebViewClient(new WebViewClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setUseWideViewPort(true);
        int vwidth = LorvivoGetUtil.getWindowsWidth(PersonalOrderDetails.this);

        // Cover image takes a third of the window height and the full width, e.g. a 1080x1920
        // window gives 1080x640; requestLayout() makes the changed params take effect.
        cdailt_img.getLayoutParams().height = (LorvivoGetUtil.getWindowsHeigh(PersonalOrderDetails.this)) / 3;

        cdailt_img.getLayoutParams().width = vwidth;
        cdailt_img.requestLayout();

    }

    private void initData() {
        main_top_title.setText(getString(R.string.personal_course_detail));
        main_top_advisory.setVisibility(View.VISIBLE);
        popGg = new PopGg(PersonalOrderDetails.this, 1);
        if (citem != null) {
            cdailt_cname.setText(citem.getKcname());
            cdailt_cks.setText("课时:" + citem.getKeshi());
            String ts = "老师:";
            // Each non-null nickname is appended with a trailing comma, so teachers "A" and "B"
            // give "老师:A,B,"; an empty list leaves just "老师:".
            for (int i = 0; i < citem.getTeachers().size(); i++) {
                if (citem.getTeachers().get(i).getNickName() != null) {
                    ts += citem.getTeachers().get(i).getNickName() + ",";
                }
            }
            cdailt_ctname.setText(ts);
            cdailt_price.setText("¥" + citem.getDisPrice());
            cdailt_cyh.setText(citem.getDisInfo());
            // The student count comes from LorvivoGetUtil.randomChars(4), not from any field of
            // citem.
            cdailt_xknum.setText(
                    LorvivoGetUtil.randomChars(4) + BaseApplication.getInstance().getString(R.string.course_student));

            //加载Web地址
            cdailt_wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // The detail page is chosen by the item id, and the cover image path comes from the
            // item's big picture URL.
            cdailt_wv.loadUrl("http://m.edu-app.example/courseDetail.html?itemID=" + citem.getId());
            ImageLoader.getInstance().displayImage("http://img.edu-app.example/" + citem.getBigPicUrl(), cdailt_img,
                    ImageLoaderOptionsUtil.options());
        }
    }

}
