/*
 * Shows banner pages, each a new ImageView loaded with Glide. Source is urlList when it is set,
 * otherwise the cover URL of each record, and an empty URL loads the error drawable. setData
 * replaces both lists and notifies the pager. The page object returned to the pager is the
 * ImageView itself.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeBannerAdapter extends PagerAdapter {
    private List<String> urlList;
    private List<VideoSolutionBean.RecordsBean> recordsBeanList;

    /**
     * Either list may be null; a non-null urlList takes priority in getCount and instantiateItem.
     */
    public void setData(List<String> urlList, List<VideoSolutionBean.RecordsBean> recordsBeanList){
        this.urlList = urlList;
        this.recordsBeanList = recordsBeanList;
        notifyDataSetChanged();
    }

    private Context mContext;

    public HomeBannerAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public int getCount() {
        // At least one of the two lists must be set before the pager asks for a count.
        List<?> list = urlList == null ? recordsBeanList : urlList;
        return list.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        if (imageView.getParent() == null) {
            if (urlList!=null){
                // Empty or null URLs fall back to the error drawable instead of loading nothing.
                if (!StringUtils.isEmpty(urlList.get(position))) {
                    Glide.with(mContext).load(urlList.get(position)).into(imageView);
                } else {
                    Glide.with(mContext).load(R.drawable.app_error).into(imageView);
                }
            }else {
                if (!StringUtils.isEmpty(recordsBeanList.get(position).getVideoCoverUrl())) {
                    Glide.with(mContext).load(recordsBeanList.get(position).getVideoCoverUrl()).into(imageView);
                } else {
                    Glide.with(mContext).load(R.drawable.app_error).into(imageView);
                }
            }

            // The view must be added to the container here; the pager does not add returned pages
            // by itself.
            container.addView(imageView);
        }
        // A tap only shows a toast.
        imageView.setOnClickListener(v -> ToastUtils.showShort("点击播放视频"));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        // Removes the same ImageView that instantiateItem returned and added.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // Identity compare holds because the page object and its view are the same ImageView.
        return view == object;
    }
}
