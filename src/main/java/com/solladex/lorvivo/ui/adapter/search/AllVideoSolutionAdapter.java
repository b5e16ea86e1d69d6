/*
 * Shows video records in one list with two layouts chosen by each record's item type, 1 for
 * vertical and 2 for horizontal. Both layouts are filled through the same view ids: cover, title,
 * useful count and play count.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class AllVideoSolutionAdapter extends BaseMultiItemQuickAdapter<VideoSolutionBean.RecordsBean, BaseViewHolder> {


    public AllVideoSolutionAdapter(List<VideoSolutionBean.RecordsBean> data) {
        super(data);
        // The type value of each record picks the layout, so both layouts must contain every view
        // id that convert looks up.
        addItemType(1, R.layout.item_video_vertical);
        addItemType(2, R.layout.item_video_horizontal);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSolutionBean.RecordsBean item) {
        ImageView itemImgBg =  helper.getView(R.id.item_img_bg);
        GlideUtils.loadRoundCircleImageNoError(mContext, item.getVideoCoverUrl(),itemImgBg);
        helper.setText(R.id.item_tv_title,item.getVideoTitle());
        helper.setText(R.id.item_tv_like_nums,item.getLikeCount()+"有用");
        helper.setText(R.id.item_tv_play_nums,getNumText(item.getLookCount())+"播放量");
    }

    public String getNumText(int num) {
        if (num >= 10000) {
            // Integer math truncates rather than rounds: 123456 gives 12 + "." + (3456/1000 = 3),
            // so "12.3w", and 19999 gives "1.9w". Values below 10000 print as they are.
            return num / 10000 + "." + num % 10000 / 1000 + "w";
        } else {
            return "" + num;
        }
    }
}
