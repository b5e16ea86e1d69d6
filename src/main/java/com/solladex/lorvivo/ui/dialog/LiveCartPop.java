/*
 * Fills a bottom sheet with one row per offered item from a LiveCartBean: courses first, then
 * talent plans, then books, all inflated from the same row layout into llView. onCreate finds the
 * close button and the container, then loadData walks each non-empty list in that order. Each
 * row's buy icon starts the matching detail screen with a fromCart extra of 1 and closes the
 * sheet. A null bean shows a toast and dismisses at once, and the sheet's height is capped at
 * three quarters of the screen.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.GetTalentPlansBean;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.course.MineMaterialBean;
import com.solladex.lorvivo.entity.live.LiveCartBean;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.course.fragment.CurriculumMaterialActivity;
import com.solladex.lorvivo.ui.activity.shop.ShopBooksDetailActivity;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBookDetailInfo;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class LiveCartPop extends BottomPopupView {

    private Context mContext;
    private ImageView ivClose;
    private LinearLayout llView;
    /**
     * Supplied once through the constructor and read only in loadData; it may be null.
     */
    private LiveCartBean mLiveCartBean;

    public LiveCartPop(Context context, LiveCartBean bean) {
        super(context);
        mContext = context;
        mLiveCartBean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        // Every row is appended to llView and none are ever removed, so running loadData a second
        // time would add duplicate rows.
        llView = findViewById(R.id.ll_view);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        loadData();
    }

    private void loadData() {
        // With no bean there is nothing to list, so the sheet closes right after a short toast
        // instead of showing an empty list.
        if (mLiveCartBean == null) {
            ToastUtils.showShort("暂无数据");
            dismiss();
            return;
        }

        // Each of the three sections is skipped when isListEmpty reports its list empty, so any
        // mix of sections may appear.
        if (!StringUtils.isListEmpty(mLiveCartBean.getCourse())) {
            List<Item> courseList = mLiveCartBean.getCourse();
            for (int i = 0; i < courseList.size(); i++) {
                Item item = courseList.get(i);
                View inflate = View.inflate(mContext, R.layout.live_cart_item, null);
                TextView name = inflate.findViewById(R.id.item_cart_name);
                TextView price = inflate.findViewById(R.id.item_tv_price);
                TextView tvSubtitle = inflate.findViewById(R.id.item_tv_subtitle);
                RoundImageView img = inflate.findViewById(R.id.item_cart_img);
                ImageView shop = inflate.findViewById(R.id.item_iv_buy);
                // The item's picture path is appended to a fixed image host prefix before loading.
                String url = "https://img.cdn.example/" +item.getPicUrl();
                GlideUtils.loadImage(mContext, url, img);
                name.setText(item.getKcname());
                // The discounted price is shown in its default string form; no currency formatting
                // is added here.
                price.setText(item.getDisPrice()+"");
                tvSubtitle.setText("精选课程");

                shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole Item goes in as the CItem extra, so Item must be a type
                        // putExtra accepts, such as Serializable or Parcelable.
                        Intent intent = new Intent(mContext, HomeCourseDetailsAct.class)
                                .putExtra("CItem", item)
                                .putExtra("fromCart", 1);
                        mContext.startActivity(intent);
                        dismiss();
                    }
                });

                // Course rows carry their own Item as the view tag.
                inflate.setTag(item);
                llView.addView(inflate);
            }
        }


        if (!StringUtils.isListEmpty(mLiveCartBean.getTalentPlan())) {
            List<GetTalentPlansBean.TalentPlansBean> talentPlanList = mLiveCartBean.getTalentPlan();
            for (int i = 0; i < talentPlanList.size(); i++) {
                GetTalentPlansBean.TalentPlansBean plansBean = talentPlanList.get(i);
                View inflate = View.inflate(mContext, R.layout.live_cart_item, null);
                TextView name = inflate.findViewById(R.id.item_cart_name);
                TextView price = inflate.findViewById(R.id.item_tv_price);
                TextView tvSubtitle = inflate.findViewById(R.id.item_tv_subtitle);
                RoundImageView img = inflate.findViewById(R.id.item_cart_img);
                ImageView shop = inflate.findViewById(R.id.item_iv_buy);

                // Talent plans use a fixed local icon instead of a remote picture.
                img.setImageResource(R.mipmap.ic_live_cart_pop_materail);
                name.setText(plansBean.getTitle());
                price.setText(plansBean.getCashPriceD()+"");
                tvSubtitle.setText("押题资料");
                // Example: isBuy 1 shows the see icon, and any other value, including 0, shows the
                // buy icon; both lead to the same material screen.
                shop.setImageResource(plansBean.getIsBuy() == 1? R.mipmap.ic_live_cart_pop_see:R.mipmap.ic_live_cart_pop_buy);
                shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a login the tap only closes the sheet and opens nothing.
                        if (!CommonUtils.isLogin(mContext)) {
                            dismiss();
                            return;
                        }
                        // The material screen receives a MineMaterialBean under the items key,
                        // built from the plan's download link, title, prices, id and purchase
                        // state.
                        MineMaterialBean bean = new MineMaterialBean();
                        bean.setFileLink(plansBean.getFullDownUrl());
                        bean.setFileName(plansBean.getTitle());
                        bean.setCashPriceD(plansBean.getCashPriceD());
                        bean.setXkwMoney(plansBean.getXkwMoney());
                        bean.setId(plansBean.getId());
                        bean.setIsBuy(plansBean.getIsBuy());
                        Intent intent = new Intent(mContext, CurriculumMaterialActivity.class)
                                .putExtra("items", bean)
                                .putExtra("fromCart",1);
                        mContext.startActivity(intent);
                        dismiss();
                    }
                });

                inflate.setTag(talentPlanList);
                llView.addView(inflate);
            }
        }

        if (!StringUtils.isListEmpty(mLiveCartBean.getBook())) {
            List<ShopBookDetailInfo> bookList = mLiveCartBean.getBook();
            for (int i = 0; i < bookList.size(); i++) {
                ShopBookDetailInfo bookDetailInfo = bookList.get(i);
                // Example: for photos flagged 0, 1, 1, the loop keeps overwriting url, so the last
                // flagged photo (index 2) wins; with no flagged photo, url stays empty and only
                // the host prefix is loaded.
                String url = "";
                for (int j = 0; j < bookDetailInfo.getShopProductPhotoList().size(); j++) {
                    if (bookDetailInfo.getShopProductPhotoList().get(j).getIsMainPic() == 1) {
                        url = bookDetailInfo.getShopProductPhotoList().get(j).getUrl();
                    }
                }
                View inflate = View.inflate(mContext, R.layout.live_cart_item, null);
                TextView name = inflate.findViewById(R.id.item_cart_name);
                TextView price = inflate.findViewById(R.id.item_tv_price);
                TextView tvSubtitle = inflate.findViewById(R.id.item_tv_subtitle);
                RoundImageView img = inflate.findViewById(R.id.item_cart_img);
                ImageView shop = inflate.findViewById(R.id.item_iv_buy);
                url =  "https://s1.cdn.example/"+ url;
                GlideUtils.loadImage(mContext, url, img);
                name.setText(bookDetailInfo.getName());
                price.setText(bookDetailInfo.getDiscountPrice() + "");
                tvSubtitle.setText("辅导用书");

                shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
                        // Only the book id is passed; the detail screen gets nothing else about
                        // the book from here.
                        intent.putExtra("BookID", bookDetailInfo.getId());
                        intent.putExtra("fromCart",1);
                        mContext.startActivity(intent);
                        dismiss();
                    }
                });

                inflate.setTag(bookDetailInfo);
                llView.addView(inflate);
            }
        }
    }


    @Override
    protected int getMaxHeight() {
        // Example: on a screen 2400 pixels tall, the sheet can grow to at most 1800 pixels.
        return (int) (XPopupUtils.getScreenHeight(mContext) * .75f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_cart_pop;
    }
}
