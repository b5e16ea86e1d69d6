/*
 * Shows picked media in a two-type list. Type 1 rows display a thumbnail with a delete icon, while
 * type 2 rows use an add-picture layout and get no binding here. Delete taps go to the base
 * adapter's child-click listener.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.MyLocalMediaBean;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class PostRefundAdapter extends BaseMultiItemQuickAdapter<MyLocalMediaBean, BaseViewHolder> {
    /**
     * Built once and applied to every load: center-crop, a black placeholder, and disk caching of
     * both source and transformed images.
     */
    private RequestOptions requestOptions;
    private boolean isAndroidQ;

    public PostRefundAdapter(List<MyLocalMediaBean> data) {
        super(data);
        // Each item's type number picks its layout.
        addItemType(1,R.layout.item_rv_post_topic);
        addItemType(2,R.layout.item_rv_post_refund_add_pic);
        isAndroidQ = SdkVersionUtils.isQ();
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

    }


    @Override
    protected void convert(BaseViewHolder helper, MyLocalMediaBean item) {
        try {
            if (helper.getItemViewType()==1){
                ImageView imagePic = helper.getView(R.id.iv_item_post_topic_pic);
                String path ;
                // Compression takes priority: a compressed file is used whether or not it was also
                // cropped. A crop alone uses the crop path, and untouched media uses the original
                // path.
                if (item.getLocalMedia().isCut() && !item.getLocalMedia().isCompressed()) {
                    // 裁剪过
                    path = item.getLocalMedia().getCutPath();
                } else if (item.getLocalMedia().isCompressed() || (item.getLocalMedia().isCut() && item.getLocalMedia().isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过
                    path = item.getLocalMedia().getCompressPath();
                } else {
                    // 原图
                    path = item.getLocalMedia().getPath();
                }
                // Only untouched media, and only when isAndroidQ is true, is loaded as a parsed
                // Uri. Everything else is loaded as a path string.
                Glide.with(mContext).load(isAndroidQ && !item.getLocalMedia().isCut() && !item.getLocalMedia().isCompressed()?Uri.parse(path):path).apply(requestOptions).into(imagePic);
                helper.addOnClickListener(R.id.iv_item_post_topic_delete);

        }

        }catch (Exception e){
            // An exception during binding is only printed, which leaves the row partly bound.
            e.printStackTrace();
        }
    }
}
