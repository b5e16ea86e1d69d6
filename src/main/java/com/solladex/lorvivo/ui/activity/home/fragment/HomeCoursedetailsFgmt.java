/*
 * Shows one course's detail page from an Item that is handed in before the view is built.
 * finishCreateView fills the header, price, teachers and optional bargain countdown from citem,
 * and loads the course's HTML description into a WebView. lazyLoad later requests up to five
 * products linked to the course and shows them in a horizontal list whose taps open a product
 * detail screen. citem, bargainStatus and itemsId are the state shared between these steps.
 * itemsId is only set by finishCreateView.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.shop.ShopBooksDetailActivity;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopProductRvAdapter;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopProductListByItemsIdBean;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.countdown.CountdownView;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.image.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeCoursedetailsFgmt extends BaseLazyFragment {
    @BindView(R.id.cdailt_img)
    ImageView cdailt_img;
    @BindView(R.id.cdailt_cname)
    TextView cdailt_cname;
    @BindView(R.id.cdailt_cks)
    TextView cdailt_cks;
    @BindView(R.id.cdailt_ctname)
    TextView cdailt_ctname;
    @BindView(R.id.tv_course_details_price)
    TextView cdailt_price;
    @BindView(R.id.cdailt_cyh)
    TextView cdailt_cyh;
    @BindView(R.id.cdailt_xknum)
    TextView cdailt_xknum;
    @BindView(R.id.cdailt_wv)
    WebView cdailt_wv;
    @BindView(R.id.course_dailt_content)
    TextView course_dailt_content;
    @BindView(R.id.tv_fg_course_details_live)
    TextView tvFgCourseDetailsLive;
    @BindView(R.id.course_dailt_bargain_ll)
    LinearLayout course_dailt_bargain_ll;
    @BindView(R.id.bargain_cdailt_yprice)
    TextView bargain_cdailt_yprice;
    @BindView(R.id.bargain_cdailt_num)
    TextView bargain_cdailt_num;
    @BindView(R.id.course_active_item_cdv)
    CountdownView course_active_item_cdv;
    @BindView(R.id.rv_shop_product)
    RecyclerView rv_shop_product;
    @BindView(R.id.view_product_layout)
    LinearLayout view_product_layout;
    @BindView(R.id.tv_course_more)
    TextView tv_course_more;
    @BindView(R.id.tv_xkb_lable)
    TextView tv_xkb_lable;
    @BindView(R.id.img_vip_service)
    ImageView img_vip_service;
    @BindView(R.id.ll_normol_service)
    LinearLayout ll_normol_service;

    /**
     * Only the value 1 shows the bargain section; any other value hides it.
     */
    private int bargainStatus;
    /**
     * When null, finishCreateView renders nothing from the course and leaves the layout's
     * defaults.
     */
    private Item citem;
    /**
     * Stays 0 until finishCreateView copies the course id; it is the itemsId sent in the product
     * query.
     */
    private int itemsId;
    private ShopProductRvAdapter shopProductRvAdapter;


    /**
     * Stores the values in fields rather than in an arguments Bundle, so a fragment that the
     * system rebuilds starts with citem null and bargainStatus 0.
     */
    public HomeCoursedetailsFgmt newInstance(Item citem, int bargainStatus) {
        HomeCoursedetailsFgmt homeCoursedetailsFgmt = new HomeCoursedetailsFgmt();
        homeCoursedetailsFgmt.citem = citem;
        homeCoursedetailsFgmt.bargainStatus = bargainStatus;
        return homeCoursedetailsFgmt;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A retained fragment keeps this instance across configuration changes, so the fields set
        // by newInstance survive rotation.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finishCreateView(Bundle state) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_shop_product.setLayoutManager(linearLayoutManager);
        // Starts empty; queryExamFilter replaces the data once the product request succeeds.
        shopProductRvAdapter = new ShopProductRvAdapter(new ArrayList<ShopProductListByItemsIdBean.RecordsBean>());
        rv_shop_product.setAdapter(shopProductRvAdapter);
        shopProductRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
                // Looks up the clicked record in the adapter's current data and passes its id
                // under the key "BookID".
                intent.putExtra("BookID", shopProductRvAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        tv_course_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen on tab index 7.
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 7));
            }
        });
        if (citem != null) {

            // getKcname must not be null here, because contains is called on it directly.
            if (citem.getKcname().contains("高端")) {
                img_vip_service.setImageResource(R.drawable.bg_vip_service1);
            } else {
                img_vip_service.setImageResource(R.drawable.bg_vip_service);
            }
            // Only switches the service block to the image when the name contains 直播; otherwise
            // both views keep their layout visibility.
            if (citem.getKcname().contains("直播")) {
                img_vip_service.setVisibility(View.VISIBLE);
                ll_normol_service.setVisibility(View.GONE);
            }
            itemsId = citem.getId();
            if (bargainStatus == 1) {
                course_dailt_bargain_ll.setVisibility(View.VISIBLE);
                bargain_cdailt_yprice.setText("原价 ¥ " + citem.getPrice() + "");
                bargain_cdailt_yprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                if (citem.getItemExercise() != null) {
                    // A count of zero leaves the layout's text instead of showing "0人参加".
                    if (citem.getItemExercise().getReceiveNum() != 0) {
                        bargain_cdailt_num.setText(citem.getItemExercise().getReceiveNum() + "人参加");
                    }
                    // A null or malformed exercise time throws inside the try and is only logged,
                    // so no countdown starts.
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateStr = citem.getItemExercise().getExerciseTime();
                        long to = format.parse(dateStr).getTime(); //得到毫秒数
                        // Only a future time starts the countdown, with the remaining
                        // milliseconds. For example, a time 90,000 ms ahead starts it at 90,000.
                        if (to > System.currentTimeMillis()) {
                            course_active_item_cdv.start(to - System.currentTimeMillis()); // 毫秒
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                course_dailt_bargain_ll.setVisibility(View.GONE);
            }
            cdailt_cname.setText(citem.getKcname());
            // An end time longer than 10 characters is cut to its first 10 and shown before the
            // lesson count; a shorter or empty one shows only the lesson count.
            if (!TextUtils.isEmpty(citem.getEndTime()) && citem.getEndTime().length() > 10) {
                cdailt_cks.setText(citem.getEndTime().substring(0, 10) + "   |   " + citem.getKeshi() + "课时");
            } else {
                cdailt_cks.setText(citem.getKeshi() + "课时");
            }
            String teahName = "";
            // Joins nicknames, each followed by three spaces, and skips teachers with a null
            // nickname; getTeachers must not return null.
            for (int i = 0; i < citem.getTeachers().size(); i++) {
                if (citem.getTeachers().get(i).getNickName() != null) {
                    teahName += citem.getTeachers().get(i).getNickName() + "   ";
                }
            }
            try {

                // Config is read as "|"-separated segments of comma fields. If any segment's
                // second field contains "4", the live label is shown; "a,2|b,4" shows it at the
                // second segment. A segment without a comma throws and is logged, leaving the
                // label as it was.
                String[] split = citem.getConfig().split("\\|");
                for (int i = 0; i < split.length; i++) {
                    String[] split1 = split[i].split(",");
                    if (split1[1].contains("4")) {
                        tvFgCourseDetailsLive.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            cdailt_ctname.setText(teahName);
            cdailt_price.setText(citem.getDisPrice() + "");
            // The coin deduction is computed only for a logged-in account and is truncated toward
            // zero. For example, 0.3 × 99 = 29.7 gives 29. A result of 0 hides the label.
            int xkbCount = 0;
            if (ACacheUtil.getInstance().getAccount() != null) {
                xkbCount = (int) (citem.getXkwMoneyPercent() * citem.getDisPrice());
            }
            if (xkbCount != 0) {
                tv_xkb_lable.setText("学币抵" + xkbCount + "元");
                tv_xkb_lable.setVisibility(View.VISIBLE);
            } else {
                tv_xkb_lable.setVisibility(View.GONE);
            }
            cdailt_cyh.setText(citem.getDisInfo());
            // The count shown is four random characters from LorvivoGetUtil followed by the
            // course_student string.
            cdailt_xknum.setText(LorvivoGetUtil.randomChars(4) + BaseApplication.getInstance().getString(R.string.course_student));
            WebSettings settings = cdailt_wv.getSettings();
            settings.setAllowFileAccess(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // Background colour 0 and alpha 0 make the WebView transparent, so the page shows over
            // the fragment's own background.
            cdailt_wv.setBackgroundColor(0); // 设置背景色
            cdailt_wv.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

            cdailt_wv.setWebChromeClient(new WebChromeClient());
            // Keeps link navigation inside this WebView and remeasures it after each page load.
            cdailt_wv.setWebViewClient(new DemoWebViewClient());
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //支持自动加载图片
            settings.setLoadsImagesAutomatically(true);
            //设置窗口加载的方式，缺点就是：会变的特别小
            cdailt_wv.getSettings().setUseWideViewPort(true);

            cdailt_wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            // Each course has its own page, named by its id.
            cdailt_wv.loadUrl("https://img.coursehost.example/app/appItems_" + citem.getId() + ".html");
            int windowsWidth = LorvivoGetUtil.getWindowsWidth(getActivity());
            cdailt_img.getLayoutParams().width = windowsWidth;
            // Keeps the header image at a 9:5 ratio of the screen width, dividing first. For
            // example, width 1080 gives 1080 / 9 × 5 = 600.
            cdailt_img.getLayoutParams().height = (windowsWidth / 9) * 5;
            cdailt_img.requestLayout();
            //显示图片
            GlideUtils.loadImage(mContext, "https://img.coursehost.example/" + citem.getBigPicUrl(), cdailt_img);
            if (citem.getItemContent() != null) {
                course_dailt_content.setText(citem.getItemContent());
                course_dailt_content.setVisibility(View.VISIBLE);
            } else {
                course_dailt_content.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 查询课程关联的商品
     */
    private void queryExamFilter() {
        // Requests the first page of at most 5 products linked to itemsId. The parameter map is
        // passed through CommonEncryptionUtils before the call.
        Map<String, Object> map = new HashMap<>();

        map.put("itemsId", itemsId);
        map.put("pageCurrent", 1);
        map.put("pageSize", 5);

        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getShopProductListByItemsId(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.<ShopProductListByItemsIdBean>handleResult())
                .subscribeWith(new CommonSubscriber<ShopProductListByItemsIdBean>() {
                    @Override
                    protected void onFail(String errorMsg, int type, boolean isNetError) {
                        // Only failure type 102 hides the product area; other failures leave it
                        // showing. The null check covers a response that arrives after the views
                        // have been unbound.
                        if (type == 102) {
                            if (view_product_layout != null) {
                                view_product_layout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(ShopProductListByItemsIdBean shopFilterInfoBean) {
                        // Replaces the list with the returned records.
                        shopProductRvAdapter.setNewData(shopFilterInfoBean.getRecords());
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The product request is made here, not in finishCreateView, so it depends on itemsId
        // having already been set there.
        queryExamFilter();
    }

    /**
     * WebView client for the description page that loads each link in the same view and resizes
     * the view when a page finishes.
     */
    class DemoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL itself keeps the link in this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @
                Override
        public void onPageFinished(WebView view, String url) {
            //计算wevView的高度
            int width_spec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int height_spec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // Remeasuring with UNSPECIFIED specs lets the WebView take the height of the loaded
            // content. The null check covers a page that finishes after unbind has cleared the
            // field.
            if (cdailt_wv != null)
                cdailt_wv.measure(width_spec, height_spec);
            super.onPageFinished(view, url);
        }
    }


    @Override
    public int getLayoutResId() {
        // This layout must contain every id bound in HomeCoursedetailsFgmt_ViewBinding, or binding
        // fails.
        return R.layout.course_fgmt_dailt;
    }
}
