/*
 * Drives a news list with two item kinds. Type 1 is a header showing the total article count with
 * a link to the search screen. Type 2 is an article row with thumbnail, title and publish date.
 * The BaseMultiItemQuickAdapter base picks the layout registered in the constructor for each
 * entity's type and calls convert to bind it. A tap on an article row, throttled to once per
 * second, opens the shared web activity with the article URL and share data.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.MultNewsEntity;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.image.ImageLoaderOptionsUtil;
import com.taltevan.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

public class HomeNewsAdapter extends BaseMultiItemQuickAdapter<MultNewsEntity, BaseViewHolder> {
    private Activity mcontext;
    private long lastClick = 0;
    /**
     * The count shown in the header; it is set once at construction.
     */
    private int total;

    public HomeNewsAdapter(Activity mcontext, List<MultNewsEntity> data, int total) {
        super(data);
        this.mcontext = mcontext;
        this.total = total;
        // Type 1 uses the header layout and type 2 the article layout, and the switch in convert
        // uses the same two numbers.
        addItemType(1, R.layout.header_home_news);
        addItemType(2, R.layout.lorvivo_wx_material_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultNewsEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The header's more link has no tap throttle; it opens search on its first tab,
                // index 0.
                helper.getView(R.id.ll_home_news_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmengStatisticsUtils.pushClickEvent("HOME_NEWS_HEADER");
                        mcontext.startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 0));
                    }
                });
                helper.setText(R.id.tv_news_num, total + "");
                break;
            case 2: {
                View item_cv_view = helper.getView(R.id.item_cv_view);
                ImageView row_image = helper.getView(R.id.row_image);
                TextView row_title = helper.getView(R.id.row_title);
                TextView row_time = helper.getView(R.id.row_time);
                // An empty thumbnail URL skips the image load, and an empty update time leaves the
                // date text as it is.
                if (!TextUtils.isEmpty(item.getThumb_url())) {
                    ImageLoader.getInstance().displayImage(item.getThumb_url(), row_image, ImageLoaderOptionsUtil.options());
                }
                row_title.setText(item.getTitle());
                if (!StringUtils.isEmpty(item.getUpdate_time())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    // update_time is read as epoch seconds and multiplied by 1000 to get
                    // milliseconds. It is then formatted as year.month.day in the device's default
                    // time zone, and a non-numeric value makes parseLong throw.
                    String pubdate = sdf.format(Long.parseLong(item.getUpdate_time()) * 1000);
                    row_time.setText(pubdate);
                }
                item_cv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in the other lists, lastClick is shared by all rows and updated only
                        // on an accepted tap, so taps within 1000 ms of the last accepted one are
                        // dropped.
                        if (System.currentTimeMillis() - lastClick > 1000) {
                            lastClick = System.currentTimeMillis();
                            UmengStatisticsUtils.pushClickEvent("HOME_NEWS_LIST");
                            // The digest becomes the share content and the thumbnail the share
                            // image, passed along with the URL and the title.
                            mcontext.startActivity(new Intent(mcontext, CommonX5WebActivity.class)
                                    .putExtra("Url", item.getUrl())
                                    .putExtra("Title", item.getTitle())
                                    .putExtra("ShareTle", item.getTitle())
                                    .putExtra("ShareCon", item.getDigest())
                                    .putExtra("shareImage", item.getThumb_url())
                            );
                        }
                    }
                });
            }
            break;
            default:
                break;
        }
    }
}
