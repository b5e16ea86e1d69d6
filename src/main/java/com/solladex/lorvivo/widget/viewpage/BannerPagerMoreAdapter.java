/*
 * Supplies ViewPager pages for a video banner of at most nine records, followed by "more" pages.
 * Positions below the list size get a record page: a title, formatted play and share counts, a
 * Glide-loaded cover, and a click that reports the record's index to the registered listener.
 * getCount still reports Integer.MAX_VALUE, so every position from the list size upward inflates
 * more_view instead. The text view of that page is exposed through slideText for callers to
 * change. Pages are inflated on demand and removed again in destroyItem.
 */
package com.solladex.lorvivo.widget.viewpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.taltevan.util.image.GlideRoundTransform;

import java.util.List;

public class BannerPagerMoreAdapter extends PagerAdapter {

    private Context mContext;
    private OnClickImagesListener mImagesListener;
    private List<VideoSolutionBean.RecordsBean> mList;

    private int defaultImg = R.drawable.common_image_load_error;
    private int mRoundCorners = -1;
    /**
     * The smaller of the list size and nine, fixed at construction and used as the modulus when a
     * record is picked.
     */
    private int mMaxNumber;
    /**
     * Holds the text view of the most recently created more page; it is null until one is
     * instantiated and is replaced each time another is.
     */
    public TextView slideText;

    public BannerPagerMoreAdapter(List<VideoSolutionBean.RecordsBean> list, Context context) {
        mContext = context;
        mList = list;
        if (list.size() > 9) {
            mMaxNumber = 9;
        } else {
            mMaxNumber = list.size();
        }
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public void setmRoundCorners(int mRoundCorners) {
        this.mRoundCorners = mRoundCorners;
    }

    public void setOnClickImagesListener(OnClickImagesListener listener) {
        mImagesListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only positions inside the list get record pages; with four records, positions 0 to 3
        // show records and position 4 onward shows the more page.
        if (position < mList.size()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_video_banner, container, false);
            ImageView imageView = view.findViewById(R.id.item_banner_image);
            TextView banner_Title = view.findViewById(R.id.item_banner_title);
            TextView banner_playCount = view.findViewById(R.id.item_banner_playCount);
            TextView banner_shareCount = view.findViewById(R.id.item_banner_shareCount);
            // With nine or fewer records, position is already below mMaxNumber, so the fold leaves
            // it unchanged; for example, position 3 stays 3.
            final int newPosition = position % mMaxNumber;
            banner_Title.setText(mList.get(newPosition).getVideoTitle());
            banner_playCount.setText(getNumText(mList.get(newPosition).getLookCount()) + "播放量");
            banner_shareCount.setText(mList.get(newPosition).getShareCount() + "次分享");
            LoadImage(mList.get(newPosition).getVideoCoverUrl(), imageView);
            // The listener must be set before a record page is clicked, because it is called
            // without a check.
            imageView.setOnClickListener(v -> mImagesListener.onImagesClick(newPosition));
            container.addView(view);
            return view;
        } else {
            // The more page is inflated with the container's context and gets no click listener.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.more_view, container, false);
            slideText = view.findViewById(R.id.tv);
            container.addView(view);
            return view;
        }
    }

    /**
     * Abbreviates counts of 10000 and above to one truncated decimal: 45678 gives 4 + "." + 5 +
     * "w" = "4.5w", and 10000 gives "1.0w".
     */
    public String getNumText(int num) {
        if (num >= 10000) {
            return num / 10000 + "." + num % 10000 / 1000 + "w";
        } else {
            return num + "";
        }
    }

    /**
     * Shows defaultImg while loading, skips the fade-in, rounds the corners and caches only the
     * transformed image on disk.
     */
    public void LoadImage(String mBean, ImageView imageview) {
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(mContext);
        Glide.with(mContext)
                .load(mBean)
                .apply(new RequestOptions().placeholder(defaultImg).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(glideRoundTransform))
                .into(imageview);
    }

    @Override
    public int getCount() {
        // Because the count has no real end, the more page repeats for every position past the
        // records.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched by the root view that instantiateItem returned for it.
        return view == object;
    }

    public interface OnClickImagesListener {
        void onImagesClick(int position);
    }
}
