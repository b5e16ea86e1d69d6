/*
 * Binds video records to banner cards with a title, a compacted play count, a share count and a
 * rounded cover image loaded through Glide. Each card's width is set to 86% of the screen width
 * captured when the adapter is built.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.image.GlideRoundTransform;

import java.util.List;

public class HomeVpBannerAdapter extends BaseRecycleNewAdapter<VideoSolutionBean.RecordsBean> {
    /**
     * Pixel width of the activity's default display, read once in the constructor, so later
     * display changes are not picked up.
     */
    private final int width;
    private int defaultImg = R.drawable.common_image_load_error;

    public HomeVpBannerAdapter(List<VideoSolutionBean.RecordsBean> data, Activity activity) {
        super(R.layout.item_home_banner_vp, data);
        width = activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSolutionBean.RecordsBean item) {
        RelativeLayout mLayout = helper.getView(R.id.view_banner_layout);
        ViewGroup.LayoutParams mParmars = mLayout.getLayoutParams();
        // The width is truncated to an int; for example, a 1080 px screen gives (int) 928.8 = 928
        // px per card.
        mParmars.width = (int) (width * 0.86d);
        mLayout.setLayoutParams(mParmars);
        ImageView mImageBanner = helper.getView(R.id.item_banner_image);
        TextView mTitle = helper.getView(R.id.item_banner_title);
        TextView mPlayCount = helper.getView(R.id.item_banner_playCount);
        TextView mShareCount = helper.getView(R.id.item_banner_shareCount);
        mTitle.setText(item.getVideoTitle());
        mPlayCount.setText(getNumText(item.getLookCount()) + "播放量");
        mShareCount.setText(item.getShareCount() + "次分享");


        LoadImage(item.getVideoCoverUrl(), mImageBanner);
    }

    /**
     * Counts of 10000 and above are shown in units of ten thousand with one truncated decimal. For
     * example, 123456 gives a = 12 and b = 3456 / 1000 = 3, so the text is "12.3w". Smaller values
     * are returned unchanged.
     */
    public String getNumText(int text) {
        if (text >= 10000) {
            int a = text / 10000;
            int b = text % 10000 / 1000;
            return a + "." + b + "w";
        }
        return text + "";
    }

    /**
     * 加载图片
     */
    public void LoadImage(String path, ImageView imageview) {
        Log.e("图片路径", String.valueOf(path));

        // The placeholder shows while loading and again if the view is reused. RESOURCE caches the
        // decoded result on disk, and dontAnimate skips the fade-in when banners rebind.
        Glide.with(mContext).load(path).apply(new RequestOptions().placeholder(defaultImg).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new GlideRoundTransform(mContext))).into(imageview);
    }
}
