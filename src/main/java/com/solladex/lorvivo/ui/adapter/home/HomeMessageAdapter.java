/*
 * Binds news items to RecyclerView rows through BaseQuickAdapter, showing a title, a thumbnail
 * loaded by ImageLoader and a date. The date is converted from a seconds timestamp string by
 * stampToDate. Glide RequestOptions for a center-cropped image with 10-pixel rounded corners are
 * built in the constructor.
 */
package com.solladex.lorvivo.ui.adapter.home;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.MultNewsEntity;
import com.solladex.lorvivo.util.image.ImageLoaderOptionsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeMessageAdapter extends BaseQuickAdapter<MultNewsEntity, BaseViewHolder> {
    private RequestOptions options;

    public HomeMessageAdapter(@Nullable List<MultNewsEntity> data) {
        super(R.layout.item_rv_home_message, data);
        // The options use the same error drawable as placeholder and error image, with center-crop
        // then rounding.
        options = new RequestOptions();
        options.placeholder(R.drawable.common_image_load_error)
                .error(R.drawable.common_image_load_error)
                .transforms(new CenterCrop(), new RoundedCorners(10));

    }

    @Override
    protected void convert(BaseViewHolder helper, MultNewsEntity item) {
        // Rows at any position other than 0 hide the tag view; this method never makes it visible
        // again.
        if (helper.getPosition() != 0) {
            helper.setVisible(R.id.rtv_item_rv_message_tag, false);
        }
        helper.setText(R.id.tv_item_rv_message_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_item_rv_zkmessage);

        // An empty thumbnail URL skips the load, so the image view keeps whatever it already
        // showed.
        if (!TextUtils.isEmpty(item.getThumb_url()))
            ImageLoader.getInstance().displayImage(
                    item.getThumb_url(), imageView, ImageLoaderOptionsUtil.options());

        helper.setText(R.id.tv_item_rv_message_time, stampToDate(item.getUpdate_time()));
    }

    /*
     * 秒级时间戳转换为 yyyy-MM-dd 日期
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Null or empty input returns "" before any parsing.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        //加上三位毫秒的长整形数字转换成long
        long lt = new Long(s);
        // Seconds are multiplied by 1000 for Date's millisecond constructor, e.g. "86400" becomes
        // 86400000 ms, and the result is formatted in the device's default time zone.
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }
}
