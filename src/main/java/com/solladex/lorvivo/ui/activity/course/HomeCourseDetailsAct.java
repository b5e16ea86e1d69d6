/*
 * Shows one course item passed in the launching Intent, with a three-page pager (details, catalog,
 * comments) and a bottom bar whose layout depends on the "bargainStatus" extra. initData reads the
 * Intent, fills the price bar, sets `state` from the item and may ask the server whether the user
 * has commented, then builds the pager. `state` is shared by initData, checkComment,
 * onActivityResult and the click handler: 0 leads to purchase, 1 to the evaluation screen, 2 to
 * the main screen for study. Clicks, result handling and selectChange all rely on the fragment
 * order 0 details, 1 catalog, 2 comments set in initViewPager.
 */
package com.solladex.lorvivo.ui.activity.course;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.course.CourseCheckBean;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.fragment.HomeCourseauditionFgmt;
import com.solladex.lorvivo.ui.activity.home.fragment.HomeCoursecommentsFgmt;
import com.solladex.lorvivo.ui.activity.home.fragment.HomeCoursedetailsFgmt;
import com.solladex.lorvivo.ui.activity.home.xb.XbExchangeResultAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalConfirmActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.video.VideoTabViewPagerAdt;
import com.solladex.lorvivo.ui.dialog.DoTestCurrencyPop;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.XbInsufficientPop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.ShareUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.anim.AnimUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.Course;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeCourseDetailsAct extends BaseActivity {
    @BindView(R.id.coursedatil_viewpaper)
    ViewPager coursedatil_viewpaper;
    @BindView(R.id.rtv_course_details_catalog)
    RTextView rtvCourseDetailsCatalog;
    @BindView(R.id.rtv_course_details_details)
    RTextView rtvCourseDetailsDetails;
    @BindView(R.id.rtv_course_details_comment)
    RTextView rtvCourseDetailsComment;
    @BindView(R.id.tv_course_details_catalog)
    TextView tvCourseDetailsCatalog;
    @BindView(R.id.tv_course_details_details)
    TextView tvCourseDetailsDetails;
    @BindView(R.id.tv_course_details_comment)
    TextView tvCourseDetailsComment;
    @BindView(R.id.tv_course_details_title)
    TextView tvCourseDetailsTitle;
    @BindView(R.id.iv_course_details_free_collection)
    ImageView ivCourseDetailsFreeCollection;
    @BindView(R.id.ll_course_details_free_collection)
    LinearLayout llCourseDetailsFreeCollection;
    @BindView(R.id.rl_course_details_catalog)
    RelativeLayout rlCourseDetailsCatalog;
    @BindView(R.id.rl_course_details_details)
    RelativeLayout rlCourseDetailsDetails;
    @BindView(R.id.rl_course_details_comment)
    RelativeLayout rlCourseDetailsComment;
    @BindView(R.id.coursedails_zx)
    TextView coursedails_zx;
    @BindView(R.id.coursedails_weixin)
    TextView coursedails_weixin;
    @BindView(R.id.coursedails_sting)
    TextView coursedails_sting;
    @BindView(R.id.coursedails_buy)
    RTextView coursedails_buy;
    @BindView(R.id.coursedails_back)
    View coursedails_back;
    @BindView(R.id.ll_go_apply)
    LinearLayout ll_go_apply;
    @BindView(R.id.course_detail_bottom_float)
    TextView course_detail_bottom_float;
    @BindView(R.id.ll_xb_buy)
    LinearLayout ll_xb_buy;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_money_buy)
    LinearLayout ll_money_buy;
    @BindView(R.id.tv_course_price)
    TextView tv_course_price;
    @BindView(R.id.tv_xb_price)
    TextView tv_xb_price;
    @BindView(R.id.tv_xkb_money)
    TextView tv_xkb_money;
    @BindView(R.id.course_detail_bottom)
    LinearLayout course_detail_bottom;
    @BindView(R.id.bargain_course_detail_bottom)
    LinearLayout bargain_course_detail_bottom;
    @BindView(R.id.bargain_course_details_price)
    TextView bargain_course_details_price;
    @BindView(R.id.bargain_iv_course_details_free_collection)
    ImageView bargain_iv_course_details_free_collection;
    private PopGg popGg;
    private boolean isclose = false;
    /**
     * Starts at 0, so an item that initData and checkComment do not mark as rated or rateable
     * keeps the purchase action on the main buy button.
     */
    private int state = 0;
    /**
     * Index order is a contract: 0 details, 1 catalog (HomeCourseauditionFgmt), 2 comments
     * (HomeCoursecommentsFgmt); other methods cast by these positions.
     */
    private List<Fragment> fragments;
    private List<String> hsrollList;
    private VideoTabViewPagerAdt fAdapter;
    private Item cItem;
    private HomeCourseauditionFgmt couFgmt;
    /**
     * First order id from the comment check, forwarded to the evaluation screen; stays null when
     * the server returns no order ids.
     */
    private String orderId;
    /**
     * Cached default course; its id goes to the evaluation screen and the object goes to the
     * catalog and comments fragments.
     */
    private Course onselcourse;
    /**
     * Lets selectChange open the catalog's chooser popup only on the first visit to page 1.
     */
    private boolean isFirstSelect = true;
    /**
     * The 1000 default stays only in the bargain layout; the normal layout replaces it with the
     * item's credit.
     */
    private int courseXbMoney=1000;
    /**
     * 是否是限时拉新
     */
    private int bargainStatus;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_course_dails;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.initLightStatus();
        // May be null if the extra is missing; the price, title, state and share steps are all
        // guarded by null checks.
        this.cItem = (Item) getIntent().getSerializableExtra("CItem");
        //（0，1）=>(关闭，开启)见 item表 bargainStatus 字段
        bargainStatus = getIntent().getIntExtra("bargainStatus", 0);
        // Only the value 1 selects the bargain bar; 0 (the default when the extra is absent) and
        // every other value use the normal bar.
        if (bargainStatus == 1) {
            //如果项目支持信贷,计算信贷金额
            if (cItem != null) {
                int xkwMoney = 0;
                // The credit discount is applied only when an account is cached; example: percent
                // 0.15 and price 99 give 14.85, which the int cast truncates to 14, so the label
                // reads 14 and the shown price is 99 minus 14.
                if (ACacheUtil.getInstance().getAccount() != null) {
                    xkwMoney = (int) (cItem.getXkwMoneyPercent() * cItem.getDisPrice());
                }
                if (xkwMoney != 0) {
                    tv_xkb_money.setText("已优惠" + xkwMoney + "元");
                } else {
                    tv_xkb_money.setText("直接购买");
                }
                // Java evaluates the subtraction before the string concatenation, so the text is
                // the discounted price, not two joined numbers.
                bargain_course_details_price.setText(cItem.getDisPrice() - xkwMoney + "");

            }
            bargain_course_detail_bottom.setVisibility(View.VISIBLE);
            course_detail_bottom.setVisibility(View.GONE);
        }else {
            bargain_course_detail_bottom.setVisibility(View.GONE);
            course_detail_bottom.setVisibility(View.VISIBLE);
            if (cItem != null) {
                courseXbMoney=cItem.getCredit();
                //设置秀币
                tv_xb_price.setText(String.valueOf(cItem.getCredit()));
                // With zero or negative credit the currency exchange button is hidden and the
                // money button takes the shape_course_details_all background.
                if (courseXbMoney<=0){
                    ll_xb_buy.setVisibility(View.GONE);
                    ll_money_buy.setBackgroundResource(R.drawable.shape_course_details_all);
                }
                //如果项目支持信贷
                int xkwMoney = 0;
                if (ACacheUtil.getInstance().getAccount() != null) {
                    xkwMoney = (int) (cItem.getXkwMoneyPercent() * cItem.getDisPrice());
                }
                // Same discount rule as the bargain branch; the span below covers only index 0 to
                // 1, the ￥ sign, and AbsoluteSizeSpan with one argument sizes it in pixels.
                SpannableString spanStr=new SpannableString("￥"+ (cItem.getDisPrice() - xkwMoney));
                //大小
                spanStr.setSpan(new AbsoluteSizeSpan(35 ),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_course_price.setText(spanStr);
            }
        }

        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        // Alpha 204 of 255 leaves the floating bar at 80% opacity.
        course_detail_bottom_float.getBackground().setAlpha(204);
        if (cItem != null) {
            tvCourseDetailsTitle.setText(cItem.getKcname());
            // Item state 1 means rate and 2 means study; both hide the purchase bar and show the
            // single button. For state 1 the server check below may then switch it to study
            // asynchronously.
            if (cItem.getCkItemState() == 1) {
                state = 1;
                coursedails_buy.setVisibility(View.VISIBLE);
                ll_buy.setVisibility(View.GONE);
                coursedails_buy.setText("立即评价");
                checkComment();
            } else if (cItem.getCkItemState() == 2) {
                state = 2;
                coursedails_buy.setVisibility(View.VISIBLE);
                ll_buy.setVisibility(View.GONE);
                coursedails_buy.setText("立即学习");
            }
        }
        // Must follow the cItem, bargainStatus and onselcourse assignments above, because those
        // values are handed to the fragments.
        initViewPager();
        initRotating();
    }

    /**
     * Returns silently when not logged in, otherwise posts the item id through the encryption
     * helper; a response type of "0" keeps the rate action and records the first order id, any
     * other type switches to study. Failures leave whatever state initData set.
     */
    private void checkComment() {
        if (!CommonUtils.isLogin(this)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("itemsId", cItem.getId() + "");

        CommonSubscriber<CourseCheckBean> subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryCommentCheck(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<CourseCheckBean>() {
                    @Override
                    protected void onSuccess(CourseCheckBean response) {
                        try {
                            // A null type throws here and lands in the catch, leaving the UI
                            // unchanged.
                            if (response.getType().equals("0")) {
                                //都没评价
                                state = 1;
                                coursedails_buy.setVisibility(View.VISIBLE);
                                ll_buy.setVisibility(View.GONE);
                                coursedails_buy.setText("立即评价");
                                // orderId is set only when the list is non-empty, so it can still
                                // be null when the evaluation screen is opened.
                                if (response.getOrderId() != null && response.getOrderId().size() > 0) {
                                    orderId = response.getOrderId().get(0);
                                }
                            } else {
                                //数据库有一条的评价了
                                state = 2;
                                coursedails_buy.setVisibility(View.VISIBLE);
                                ll_buy.setVisibility(View.GONE);
                                coursedails_buy.setText("立即学习");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWork) {

                    }
                });


    }

    /**
     * Both flip animations start whichever bottom bar is visible; each icon lives in a different
     * bar.
     */
    private void initRotating() {
        AnimUtil.flipAnimatorY(ivCourseDetailsFreeCollection, 2000);
        AnimUtil.flipAnimatorY(bargain_iv_course_details_free_collection, 2000);
    }

    /**
     * Creates the popup once and reuses it for every free-collection click from either bar.
     */
    private PopGg getPop() {
        if (popGg == null) {
            popGg = new PopGg(this, 1);
        }
        return this.popGg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the evaluation launch in Clicked; result code 2 with isSuccess
        // true refreshes the comments page at index 2 and moves to the study state. Any other
        // result is ignored.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                if (data.getBooleanExtra("isSuccess", false)) {
                    ((HomeCoursecommentsFgmt) fragments.get(2)).refresh();
                    ll_buy.setVisibility(View.GONE);
                    coursedails_buy.setVisibility(View.VISIBLE);
                    coursedails_buy.setText("立即学习");
                    state = 2;
                }
            }
        }

    }

    /**
     * One handler serves both bottom bars; each bargain-bar id shares its case with the matching
     * normal-bar action or has its own branch below.
     */
    @OnClick({R.id.ll_xb_buy, R.id.ll_money_buy, R.id.coursedails_weixin, R.id.coursedails_zx, R.id.coursedails_sting, R.id.coursedails_buy, R.id.coursedails_back, R.id.rl_course_details_comment, R.id.rl_course_details_catalog, R.id.rl_course_details_details, R.id.ll_go_apply, R.id.img_hide_notice, R.id.ll_course_details_free_collection, R.id.course_detail_bottom_float,
            R.id.bargain_coursedails_weixin, R.id.bargain_ll_course_details_free_collection, R.id.bargain_cdailt_buy_ll, R.id.bargain_cdailt_bargain_ll})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.bargain_coursedails_weixin:
            case R.id.coursedails_weixin:
                this.startActivity(new Intent(this, CommonX5WebActivity.class).putExtra("xbtype", 1).
                        putExtra("Url", this.getString(R.string.customer_service)).putExtra("Title", this.getString(R.string.home_content_video_advisory_service)));
                break;
            case R.id.coursedails_zx:
                // Share needs the item id, so nothing happens while cItem is null.
                if (cItem != null) {
                    ShareUtils.WXMiniProgramShare(mContext,
                            "pages/course/coursevideo/coursevideo?flag=2&",
                            cItem.getId(),
                            "成考VIP课程 备考快人一步",
                            "https://cdn.example/attachment/group_share.png",
                            null);

                }
                break;
            case R.id.coursedails_sting:
                // The class check by simple name guards the cast; couFgmt is cached only on the
                // first such click.
                if (fragments.get(1).getClass().getSimpleName().equals("HomeCourseauditionFgmt")) {
                    coursedatil_viewpaper.setCurrentItem(1);
                    if (couFgmt == null) {
                        couFgmt = (HomeCourseauditionFgmt) fragments.get(1);
                    }
                }
                break;
            case R.id.coursedails_buy:
            case R.id.ll_money_buy:
                // The login check returns before the state switch, so neither purchase, rating nor
                // study proceeds for a logged-out user.
                if (!CommonUtils.isLogin(this)) {
                    return;
                }
                switch (state) {
                    case 0:
                        //未购买
                        buyCourse();
                        break;
                    case 1:
                        //立即评价
                        EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));
                        EventBus.getDefault().post(new MessageEvent("REFRESH_COURSE_MORE", null));
                        // Request code 1 is what onActivityResult checks to refresh comments after
                        // a successful evaluation.
                        startActivityForResult(new Intent(this, CourseEvaluateActivity.class)
                                        .putExtra("itemId", cItem.getId())
                                        .putExtra("courseId", onselcourse.getId())
                                        .putExtra("orderId", orderId),
                                1);
                        break;
                    case 2:
                        //学习
                        EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
                        startActivity(new Intent(this, HomeMainActivity.class));

                        break;
                    default:
                        break;

                }

                break;
            case R.id.coursedails_back:
                finish();
                break;
            case R.id.rl_course_details_catalog:
                // Header taps only move the pager; pageListener then calls selectChange to restyle
                // the headers.
                coursedatil_viewpaper.setCurrentItem(1);
                break;
            case R.id.rl_course_details_details:
                coursedatil_viewpaper.setCurrentItem(0);

                break;
            case R.id.rl_course_details_comment:
                coursedatil_viewpaper.setCurrentItem(2);
                break;
            case R.id.ll_xb_buy:
                //兑换
                showPop();
                break;
            case R.id.img_hide_notice:
                ll_go_apply.setVisibility(View.GONE);
                break;
            case R.id.ll_go_apply:
                this.startActivity(new Intent(this, CommonX5WebActivity.class).
                        putExtra("Url", this.getString(R.string.process_condition_url) +
                                SharedPreferencesUtil.getCityID(this, "selectedcityId"))
                        .putExtra("Title", this.getString(R.string.index_course_process_condition_title))
                        .putExtra("ShareCon", this.getString(R.string.index_share_content))
                        .putExtra("ShareTle", this.getString(R.string.index_course_process_condition_title)));
                break;
            case R.id.course_detail_bottom_float:
                // Hides the floating bar for the rest of this screen's life.
                isclose = true;
                course_detail_bottom_float.setVisibility(View.GONE);
                break;
            case R.id.ll_course_details_free_collection:
            case R.id.bargain_ll_course_details_free_collection:
                getPop().showAsDropDown(v,getString(R.string.main_wx_pop_title));
                break;
            case R.id.bargain_cdailt_bargain_ll:
                if (!CommonUtils.isLogin(this)) {
                    return;
                }
                //砍价  判断是否是限时抢购
                if (cItem != null) {
                    // An id of 0 is treated as no item, so the bargain page is opened only with a
                    // real item id in its query.
                    if (cItem.getId() != 0){
                        StaticUtils.startForApple(HomeCourseDetailsAct.this,getString(R.string.start_applets_course_bargain_index)+"?itemId="+cItem.getId());
                    }
                }
                break;
            case R.id.bargain_cdailt_buy_ll:
                // The bargain buy goes straight to buyCourse without consulting state.
                buyCourse();
                break;
        }
    }


    /**
     * Only page selection matters; selectChange receives the new page index.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectChange(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

    };

    /**
     * The confirm callback rechecks the cached account and shows a re-login toast instead of
     * converting when it is missing; convert then checks login again.
     */
    private void showPop() {
        new XPopup.Builder(mContext)
                .asCustom(new DoTestCurrencyPop(mContext,
                        1,
                        0,
                        3,
                        new DoTestCurrencyPop.OnEnterListener() {
                            @Override
                            public void setOnClickListener() {
                                if (ACacheUtil.getInstance().getAccount() == null){
                                    showToast("请重新登录");
                                    return;
                                }
                                convert();
                            }
                        }))
                .show();

    }



    /**
     * Passes the whole item as "selItem" to the order confirmation screen; nothing changes here
     * when the purchase completes.
     */
    private void buyCourse() {
        if (!CommonUtils.isLogin(this)) {
            return;
        }
        startActivity(new Intent(this, PersonalConfirmActivity.class).putExtra("selItem", cItem));

    }

    /**
     * 校考币兑换
     */
    private void convert() {
        // Posts user id and item id for a currency exchange. On success it records a click event,
        // opens the exchange result screen, posts "refresh" on EventBus and closes this screen. On
        // failure, error code 20010 opens XbInsufficientPop, other non-zero codes show the server
        // message and code 0 shows nothing.
        if (!CommonUtils.isLogin(this)) {
            return;
        }

        // Without an item there is no id to send, so the request is skipped with a toast.
        if (cItem == null) {
            showToast("数据异常");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId() + "");
        map.put("itemsId", String.valueOf(cItem.getId()));
        Log.d(TAG, ACacheUtil.getInstance().getUserId() + "convert: " + String.valueOf(cItem.getId()));
        CommonSubscriber<String> subscriber = HttpManager.getCkApi()
                .postConvertOrderData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWork) {
                        Log.d(TAG, errorMsg + "onFail: " + errorCode);
                        if (errorCode != 0) {
                            if (20010 == errorCode) {
                                new XPopup.Builder(mContext)
                                        .asCustom(new XbInsufficientPop(mContext))
                                        .show();
                            } else {
                                showToast(errorMsg);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        UmengStatisticsUtils.pushClickEvent("COURSE_BUTTON_EXCHANGE");
                        HomeCourseDetailsAct.this.startActivity(new Intent(mContext, XbExchangeResultAct.class).putExtra("courseId", 490));
                        EventBus.getDefault().post(new MessageEvent("refresh",null));

                        // Finishing after starting the result screen means back navigation does
                        // not return to this course.
                        HomeCourseDetailsAct.this.finish();
                    }
                });
    }
    /**
     * Builds three titles parallel to three fragments in the index order the rest of the class
     * relies on. With three pages, an offscreen limit of 2 keeps every page's fragment attached
     * whichever page is showing.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        hsrollList = new ArrayList<String>();
        hsrollList.add("详情");
        hsrollList.add("目录");
        hsrollList.add("评价");
        fragments.add(new HomeCoursedetailsFgmt().newInstance(cItem, bargainStatus));
        // The catalog fragment also receives the pager itself, so it can move between pages.
        fragments.add(new HomeCourseauditionFgmt().newInstance(cItem, onselcourse, coursedatil_viewpaper));
        fragments.add(new HomeCoursecommentsFgmt().newInstance(cItem, onselcourse));
        fAdapter = new VideoTabViewPagerAdt(getSupportFragmentManager(), hsrollList, fragments);
        coursedatil_viewpaper.setAdapter(fAdapter);
        coursedatil_viewpaper.setOffscreenPageLimit(2);
        coursedatil_viewpaper.addOnPageChangeListener(pageListener);
    }

    /**
     * The selected header gets its indicator, bold black 17sp text; the other two get gray 14sp
     * normal text and INVISIBLE indicators, which keep their layout space. Positions outside 0 to
     * 2 change nothing.
     */
    public void selectChange(int position) {
        switch (position) {
            case 0:
                rtvCourseDetailsCatalog.setVisibility(View.INVISIBLE);
                rtvCourseDetailsDetails.setVisibility(View.VISIBLE);
                rtvCourseDetailsComment.setVisibility(View.INVISIBLE);
                tvCourseDetailsCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCourseDetailsDetails.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCourseDetailsComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCourseDetailsCatalog.setTextColor(getResources().getColor(R.color.course_gray));
                tvCourseDetailsCatalog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCourseDetailsDetails.setTextColor(getResources().getColor(R.color.course_black));
                tvCourseDetailsDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvCourseDetailsComment.setTextColor(getResources().getColor(R.color.course_gray));
                tvCourseDetailsComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 1:
                // The class check guards the cast; clearing the flag afterwards means the chooser
                // opens on the first visit only, not on later returns to this page.
                if (isFirstSelect && fragments.get(position).getClass().getSimpleName().equals("HomeCourseauditionFgmt")) {
                    ((HomeCourseauditionFgmt) fragments.get(position)).showXPopupChooseCourse(isFirstSelect);
                    isFirstSelect = false;
                }
                rtvCourseDetailsCatalog.setVisibility(View.VISIBLE);
                rtvCourseDetailsDetails.setVisibility(View.INVISIBLE);
                rtvCourseDetailsComment.setVisibility(View.INVISIBLE);
                tvCourseDetailsCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCourseDetailsDetails.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCourseDetailsComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCourseDetailsCatalog.setTextColor(getResources().getColor(R.color.course_black));
                tvCourseDetailsCatalog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvCourseDetailsDetails.setTextColor(getResources().getColor(R.color.course_gray));
                tvCourseDetailsDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCourseDetailsComment.setTextColor(getResources().getColor(R.color.course_gray));
                tvCourseDetailsComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;

            case 2:
                rtvCourseDetailsCatalog.setVisibility(View.INVISIBLE);
                rtvCourseDetailsDetails.setVisibility(View.INVISIBLE);
                rtvCourseDetailsComment.setVisibility(View.VISIBLE);
                tvCourseDetailsCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCourseDetailsDetails.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCourseDetailsComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCourseDetailsCatalog.setTextColor(getResources().getColor(R.color.course_gray));
                tvCourseDetailsCatalog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCourseDetailsDetails.setTextColor(getResources().getColor(R.color.course_gray));
                tvCourseDetailsDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCourseDetailsComment.setTextColor(getResources().getColor(R.color.course_black));
                tvCourseDetailsComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                break;
        }
    }
}
