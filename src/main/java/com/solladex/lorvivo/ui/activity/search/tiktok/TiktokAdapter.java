/*
 * Binds each search-result record to a full-screen item view for a ViewPager. Each page shows the
 * title, cover, author and like state, and an optional course block and activity link. Item views
 * are recycled through a pool: destroyItem detaches a view and pools it, and instantiateItem
 * reuses a pooled view before inflating a new one. Creating and destroying a page also adds or
 * removes a preload task for that record's video URL. Each view carries its ViewHolder as a tag,
 * and the holder's mPosition tells the hosting activity which page holds which record.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.TikTokLikeEvent;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.tiktok.cache.PreloadManager;
import com.solladex.lorvivo.ui.activity.search.tiktok.widget.TikTokView;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.dialog.CustomShareDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.OnSafeClickListener;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TiktokAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The same list object the activity holds and appends to, so getCount follows the activity's
     * additions after notifyDataSetChanged.
     */
    private List<VideoSolutionBean.RecordsBean> mVideoBeans;

    /**
     * Views removed by destroyItem wait here until instantiateItem takes them back, oldest first
     * from index 0.
     */
    private List<View> mViewPool = new ArrayList<>();

    public TiktokAdapter(Context context, List<VideoSolutionBean.RecordsBean> records) {
        mContext = context;
        mVideoBeans = records;
    }

    public void setQuestionClickListener(onQuestionClickListener listener) {
        questionClickListener = listener;
    }

    private onQuestionClickListener questionClickListener;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context context = container.getContext();
        View itemView = null;
        // A pooled view is reused with its existing holder, found through the tag. All text,
        // images, visibility and listeners are bound again below, so nothing from its earlier
        // record carries over.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }

        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        VideoSolutionBean.RecordsBean item = mVideoBeans.get(position);
        // Registers this record's URL with its position, so the preload manager knows which videos
        // sit near the current one.
        PreloadManager.getInstance(context).addPreloadTask(item.getVideoUrl(), position);

        initData(context, viewHolder, item);
        initListener(context, position, viewHolder, item);
        // The activity's startPlay matches on this value to find the page that should host the
        // player.
        viewHolder.mPosition = position;
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // Looks the record up by position to find the URL whose preload task should be dropped.
        // The view itself then goes back to the pool.
        VideoSolutionBean.RecordsBean item = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(item.getVideoUrl());
        mViewPool.add(itemView);
    }


    private void initData(Context context, ViewHolder viewHolder, VideoSolutionBean.RecordsBean item) {
        viewHolder.item_tv_tiktok_title.setText(item.getVideoTitle());
        GlideUtils.loadImage(context, item.getVideoCoverUrl(), viewHolder.mThumb);
        viewHolder.item_tv_tiktok_user_name.setText(item.getUsername());
        // The avatar address is built by appending the record's image path to a fixed base URL.
        GlideUtils.loadHead(context, "https://images.example/static/" + item.getImageUrl(), viewHolder.item_img_service_head, R.drawable.ic_tiktok_service_head);
        // A userGive of 0 shows the unliked icon. Any other value shows the liked icon.
        viewHolder.item_img_is_like.setImageResource(item.getUserGive() == 0 ? R.drawable.ic_tiktok_unlike : R.drawable.ic_tiktok_like);
        viewHolder.item_tv_tiktok_look_details.setVisibility(item.getIsActivity() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.item_tv_tiktok_user_name.setText(item.getUsername());
        // An isAdv value of 1 shows the course block, with description used as the price text. Any
        // other value hides the block, so a recycled view drops a course shown earlier.
        if (item.getIsAdv() == 1) {
            viewHolder.item_ll_video_course.setVisibility(View.VISIBLE);
            viewHolder.item_tv_tiktok_course_title.setText(item.getTitle());
            viewHolder.item_tv_tiktok_course_price.setText(item.getDescription());
            GlideUtils.loadRoundCircleImage(context, item.getCoverUrl(), viewHolder.item_img_tiktok_course);
        } else {
            viewHolder.item_ll_video_course.setVisibility(View.GONE);
        }
    }

    /**
     * The listeners are recreated on every bind, so each one captures the current position and
     * record rather than those of the view's previous use.
     */
    private void initListener(Context context, int position, ViewHolder viewHolder, VideoSolutionBean.RecordsBean item) {
        viewHolder.item_img_finish.setOnClickListener(view -> ((Activity) context).finish());

        viewHolder.item_img_more.setOnClickListener(view -> showSharePop(context, mVideoBeans.get(position).getVideoId()));

        viewHolder.item_ll_share.setOnClickListener(view -> showSharePop(context, mVideoBeans.get(position).getVideoId()));

        viewHolder.item_tv_questions.setOnClickListener(view -> {
            if (CommonUtils.isLogin((Activity) mContext)) {
                // Requires a logged-in user, then passes the video id as a string to the listener
                // the activity sets before attaching the adapter.
                questionClickListener.onClick(item.getVideoId() + "", item.getUsername());
            }
        });

        viewHolder.item_img_service_head.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("xbtype", 1)
                    .putExtra("Url", mContext.getString(R.string.customer_service))
                    .putExtra("Title", mContext.getString(R.string.home_content_video_advisory_service));
            mContext.startActivity(intent);
        });

        viewHolder.item_ll_like.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (CommonUtils.isLogin((Activity) mContext)) {
                    videoLike(viewHolder.item_img_is_like, position, item.getVideoId());
                }
            }
        });

        viewHolder.item_ll_video_course.setOnClickListener(view -> {
            if (CommonUtils.isLogin((Activity) mContext)) {
                context.startActivity(new Intent(context, CommonX5WebActivity.class)
                        .putExtra("Url", item.getLinkUrl())
                        .putExtra("Title", item.getTitle()));
            }
        });

        viewHolder.item_tv_tiktok_look_details.setOnClickListener(view -> {
            context.startActivity(new Intent(context, CommonX5WebActivity.class)
                    .putExtra("Url", item.getActivityLinkUrl())
                    .putExtra("Title", item.getActivityDescription()));
        });

    }

    /**
     * The icon changes only after the server accepts the request. A userGive of 0 becomes 1 and
     * any other value becomes 0. For example, 0 becomes 1, the liked icon is shown, and
     * TikTokLikeEvent(videoId, 1) is posted for other screens.
     */
    private void videoLike(ImageView item_img_is_like, int position, int videoId) {
        Map map = new HashMap();
        map.put("userId", ACacheUtil.getInstance().getUserId() + "");
        map.put("type", "1");
        map.put("typeId", String.valueOf(videoId));
        HttpManager.getCkApi().postRecordData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onSuccess(String s) {
                        mVideoBeans.get(position).setUserGive(mVideoBeans.get(position).getUserGive() == 0 ? 1 : 0);
                        int userGive = mVideoBeans.get(position).getUserGive();
                        item_img_is_like.setImageResource(userGive == 0 ? R.drawable.ic_tiktok_unlike : R.drawable.ic_tiktok_like);
                        EventBus.getDefault().post(new TikTokLikeEvent(videoId, userGive));//videoId 和 userLike状态
                    }

                    @Override
                    protected void onFail(String msg, int errorCode, boolean isNetWork) {
                    }
                });
    }

    private void showSharePop(Context context, int videoId) {
        // Builds the dialog with the adapter's stored context rather than the context parameter.
        new CustomShareDialog(mContext, 1, videoId).show();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the item view itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }

    /**
     * Holds the view lookups for one item layout and stores itself as the item view's tag. Both
     * the adapter and the activity read the holder back through getTag.
     */
    static class ViewHolder {
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public TikTokView mTikTokView;
        public int mPosition;

        public ImageView item_img_finish;
        public TextView item_tv_questions;
        public ImageView item_img_more;
        public LinearLayout item_ll_share;
        public TextView item_tv_tiktok_look_details;
        public TextView item_tv_tiktok_course_title;
        public TextView item_tv_tiktok_course_price;
        public ImageView item_img_tiktok_course;
        public ImageView item_img_is_like;
        public ImageView item_img_service_head;
        public TextView item_tv_tiktok_title;
        public TextView item_tv_tiktok_user_name;
        public TextView item_tv_service_text;
        public LinearLayout item_ll_video_course;
        public LinearLayout item_ll_like;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.item_tiktok_View);
            // The thumbnail is looked up inside mTikTokView rather than in the whole item layout.
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.item_container);

            item_img_finish = itemView.findViewById(R.id.item_img_finish);
            item_img_more = itemView.findViewById(R.id.item_img_more);
            item_img_service_head = itemView.findViewById(R.id.item_img_service_head);
            item_ll_video_course = itemView.findViewById(R.id.item_ll_video_course);
            item_ll_share = itemView.findViewById(R.id.item_ll_share);
            item_tv_tiktok_look_details = itemView.findViewById(R.id.item_tv_tiktok_look_details);
            item_tv_service_text = itemView.findViewById(R.id.item_tv_service_text);
            item_ll_like = itemView.findViewById(R.id.item_ll_like);
            item_tv_tiktok_user_name = itemView.findViewById(R.id.item_tv_tiktok_user_name);
            item_tv_tiktok_title = itemView.findViewById(R.id.item_tv_tiktok_title);
            item_tv_tiktok_course_title = itemView.findViewById(R.id.item_tv_tiktok_course_title);
            item_tv_tiktok_course_price = itemView.findViewById(R.id.item_tv_tiktok_course_price);
            item_img_is_like = itemView.findViewById(R.id.item_img_is_like);
            item_img_tiktok_course = itemView.findViewById(R.id.item_img_tiktok_course);
            item_tv_questions = itemView.findViewById(R.id.item_tiktok_questions);

            itemView.setTag(this);
        }
    }

    public interface onQuestionClickListener {
        /**
         * Receives the video id as a string, together with the author's username.
         */
        void onClick(String multimediaId, String userNickName);
    }
}
