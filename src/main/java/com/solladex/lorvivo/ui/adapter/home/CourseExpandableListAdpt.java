/*
 * Feeds an ExpandableListView of course chapters and their videos. Each video row shows a title, a
 * "new" badge, a play icon, a highlight for the selected row and a learning-progress line. A
 * ReadVideoRecord fetched in the constructor, together with the from value, chooses which row
 * getChildView starts automatically through the ChlickVidoe callback. playVideoForFree and
 * PlayVideoForBuy make that call, store the row in selgroupPosition and selchildpotions, and clear
 * player. Each child bind also queries the local download and watch-record stores, and row clicks
 * pass a login check before calling TrueVidoePlay.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.live.VideoDown;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.entity.Video;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CourseExpandableListAdpt extends BaseExpandableListAdapter {
    private Activity mcontext;
    private LayoutInflater inflater;
    private List<Course> groupList;
    private ChlickVidoe chlick;
    /**
     * Enables automatic playback for the first row that qualifies. It is cleared after that call
     * and never set back in this class.
     */
    private boolean player;
    private ReadVideoRecord rd;

    private boolean mfplayer = true;

    /**
     * When 0, every bound video is a candidate for automatic play. Otherwise the record fetched in
     * the constructor narrows the candidates to one video id.
     */
    private int from;
    /**
     * Passed to the record lookup in the first constructor and to the per-row progress lookup.
     */
    private int itemid;

    public CourseExpandableListAdpt(Activity context, List<Course> groupList, ChlickVidoe chlick, boolean player, int from, int itemid) {
        this.mcontext = context;
        this.groupList = groupList;
        this.chlick = chlick;
        this.player = player;
        this.from = from;
        this.itemid = itemid;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
        // Watch record for the cached account, queried with 0 as the second argument and itemid.
        // It may be null, in which case every row stays a candidate.
        rd = new ReadVideoRecordUtils().SelectbyVideoId(ACacheUtil.getInstance().getAccount(), 0, itemid);
    }

    public CourseExpandableListAdpt(Activity context, List<Course> groupList, ChlickVidoe chlick, boolean player, int from, int itemid, int subId) {
        this.mcontext = context;
        this.groupList = groupList;
        this.chlick = chlick;
        this.player = player;
        this.from = from;
        this.itemid = itemid;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
        // Same lookup, keyed by subId instead. itemid is still kept for the per-row progress
        // query.
        rd = new ReadVideoRecordUtils().SelectbySubId(ACacheUtil.getInstance().getAccount(), 0, subId);
    }

    /**
     * -1 means no row is highlighted until an automatic start, or a caller, sets both fields.
     */
    public int selchildpotions = -1;
    public int selgroupPosition = -1;

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each Course must return a non-null getVideos list.
        return groupList.get(groupPosition).getVideos().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getVideos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so child ids repeat across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // View-holder recycling: views are looked up once per inflated row and reused from the tag
        // afterwards.
        if (convertView == null) {

            holder = new GroupHolder();

            convertView = inflater.inflate(R.layout.mycourse_group, parent, false);

            holder.course_group_contitle = convertView.findViewById(R.id.mycourse_group_contitle);
            convertView.setTag(holder);
        } else {

            holder = (GroupHolder) convertView.getTag();

        }

        holder.course_group_contitle.setText(LorvivoGetUtil.DataForString((groupList.get(groupPosition).getName())));
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {

            holder = new ChildHolder();

            convertView = inflater.inflate(R.layout.mycourse_group_childent, parent, false);

            holder.course_item_videostxt = convertView.findViewById(R.id.course_item_videostxt);
            holder.course_item_videos_schedule = convertView.findViewById(R.id.course_item_videos_schedule);
            holder.course_item_videosimg = convertView.findViewById(R.id.course_item_videosimg);
            holder.course_item_new = convertView.findViewById(R.id.course_item_new);
            holder.video_time_day = convertView.findViewById(R.id.video_time_day);
            holder.video_time_mouth = convertView.findViewById(R.id.video_time_mouth);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }


        Video vitem = (Video) getChild(groupPosition, childPosition);

        holder.course_item_videostxt.setText(LorvivoGetUtil.DataForString(vitem.getVideoTitle()));

        if (vitem.getSubcourseId() != null && vitem.getSubcourseId() != 0) {
            maplistMap = LocalDataUtils.getInstance().getMateriaBuy(vitem.getSubcourseId());
        }
        // Reset on every bind so a recycled row does not keep the badge. The badge reappears only
        // for a non-free video uploaded less than five days ago.
        holder.course_item_new.setVisibility(View.GONE);

        // Cleared because a recycled row may still hold state from the video it showed before.
        holder.course_item_videosimg.setVisibility(View.VISIBLE);
        holder.course_item_videosimg.setOnClickListener(null);
        holder.course_item_videosimg.setClickable(false);
        String upLoadTime = "";
        if (vitem.getUpLoadTime() != null) {
            upLoadTime = vitem.getUpLoadTime();
        }
        // Free (state 4) and other rows get the same icon and click handler. They differ only in
        // which start helper runs, since the free helper also needs mfplayer, and in the badge,
        // which free rows never show.
        if (vitem.getState().equals(4)) {
            StaticUtils.setImageDrawabl(holder.course_item_videosimg, R.drawable.video_live_back_free);

            convertView.setOnClickListener(new MfItemclick(vitem, groupPosition, childPosition, holder));
            // With from == 0 any row may start. Otherwise only the row whose id equals the stored
            // record's video id may start, or any row if there is no record. Because player is
            // cleared after the first start, the first qualifying row to be bound wins.
            if (from == 0) {
                playVideoForFree(groupPosition, childPosition, vitem);
            } else {
                if (rd != null) {
                    if (vitem.getId().equals(rd.getVideoId())) {
                        playVideoForFree(groupPosition, childPosition, vitem);
                    }
                } else {
                    playVideoForFree(groupPosition, childPosition, vitem);
                }
            }
        } else {
            if (!upLoadTime.isEmpty()) {
                try {
                    //计算天数差
                    int day = LorvivoGetUtil.daysBetween(upLoadTime, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    if (day < 5) {
                        holder.course_item_new.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            StaticUtils.setImageDrawabl(holder.course_item_videosimg, R.drawable.video_live_back_free);
            convertView.setOnClickListener(new MfItemclick(vitem, groupPosition, childPosition, holder));
            if (from == 0) {
                PlayVideoForBuy(groupPosition, childPosition, vitem);
            } else {
                if (rd != null) {
                    if (vitem.getId().equals(rd.getVideoId())) {
                        PlayVideoForBuy(groupPosition, childPosition, vitem);
                    }
                } else {
                    PlayVideoForBuy(groupPosition, childPosition, vitem);
                }
            }
        }

        // If a download record exists for this id and getIscachedown is true, the icon is hidden
        // whatever getCacheState holds.
        VideoDown videodown = LocalDataUtils.getInstance().getVideodown(vitem.getId().intValue());
        if (videodown != null) {
            if (vitem.getId().intValue() == videodown.getVid()) {
                if (videodown.getCacheState() && videodown.getIscachedown()) {
                    holder.course_item_videosimg.setVisibility(View.GONE);
                } else if (videodown.getIscachedown()) {
                    holder.course_item_videosimg.setVisibility(View.GONE);
                }
            }
        }
        // Runs after the state branches and replaces the icon chosen there. The selected row gets
        // the highlight colour and the select icon, and all other rows get the normal colour and
        // icon.
        if (selchildpotions == childPosition && selgroupPosition == groupPosition) {
            holder.course_item_videostxt.setTextColor(ContextCompat.getColor(mcontext, R.color.personal_report_analysis));
            StaticUtils.setImageDrawabl(holder.course_item_videosimg, R.drawable.video_live_back_free_select);
        } else {
            holder.course_item_videostxt.setTextColor(ContextCompat.getColor(mcontext, R.color.edu_fbu_text));
            StaticUtils.setImageDrawabl(holder.course_item_videosimg, R.drawable.video_live_back_free);
        }

        String duration;
        // A null or empty duration is shown as 00:00.
        if (vitem.getDuration() == null || "".equals(vitem.getDuration())) {
            duration = "00:00";

        } else {
            duration = vitem.getDuration();
        }

        // This local record shadows the field. It is fetched per video with itemid and chooses
        // which progress formula applies.
        ReadVideoRecord rd = new ReadVideoRecordUtils().SelectbyVideoId(ACacheUtil.getInstance().getAccount(), vitem.getId(), itemid);
        float v;
        if (rd != null) {
            //计算学习进度
            if (vitem.getWatchTime() != null && vitem.getWatchTime() * 1000 > rd.getReadAllTime()) {
                v = ((float) (vitem.getWatchTime() * 1000)) / rd.getAllTime() * 100;
            } else {
                v = ((float) rd.getReadAllTime()) / rd.getAllTime() * 100;
            }
            //不至于显示进度小数点后面的信息，直接丢弃
            v = v < 1 ? 1 : v > 99 ? 100 : v;
            holder.course_item_videos_schedule.setText(duration + " 时长  " + mcontext.getString(R.string.course_learn_to_vidoe) + String.valueOf((int) v) + "%");
        } else {
            // Without a record, null times count as 0 and progress comes from the video's own
            // fields. Zero watch time shows the not-learned text, and watch time at or above the
            // total shows 100%, which also covers a total of 0. Otherwise integer division
            // applies, so 45 of 180 gives 25%.
            int watchTime = vitem.getWatchTime() == null ? 0 : vitem.getWatchTime();
            int totalVideoTime = vitem.getTotalVideoTime() == null ? 0 : vitem.getTotalVideoTime();
            if (watchTime == 0) {
                holder.course_item_videos_schedule.setText(duration + " 时长  " + mcontext.getString(R.string.course_no_learn_to_vidoe));
            } else if (totalVideoTime <= watchTime) {
                holder.course_item_videos_schedule.setText(duration + " 时长  " + mcontext.getString(R.string.course_learn_to_vidoe) + "100%");
            } else if (totalVideoTime > watchTime) {
                int sc = (watchTime * 100) / totalVideoTime;
                holder.course_item_videos_schedule.setText(duration + " 时长  " + mcontext.getString(R.string.course_learn_to_vidoe) + String.valueOf(sc) + "%");
            }
        }

        return convertView;
    }

    /**
     * Free-row start, which needs both player and mfplayer. The row is stored as selected before
     * the callback, so the highlight block later in the same bind marks it, and then player is
     * cleared.
     */
    private void playVideoForFree(int groupPosition, int childPosition, Video vitem) {
        if (player && mfplayer) {
            selchildpotions = childPosition;
            selgroupPosition = groupPosition;
            chlick.TrueVidoePlay(vitem, groupPosition, childPosition);
            player = false;
        }
    }

    /**
     * Purchased-row start, which checks player alone and otherwise matches playVideoForFree.
     */
    private void PlayVideoForBuy(int groupPosition, int childPosition, Video vitem) {
        if (player) {
            selchildpotions = childPosition;
            selgroupPosition = groupPosition;
            chlick.TrueVidoePlay(vitem, groupPosition, childPosition);
            player = false;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        TextView course_group_contitle;
    }

    class ChildHolder {
        TextView course_item_new;
        ImageView course_item_videosimg;
        TextView course_item_videostxt;
        TextView course_item_videos_schedule;
        TextView video_time_day;
        TextView video_time_mouth;
    }

    /**
     * Refreshed by getChildView only for videos with a nonzero subcourse id.
     */
    Map<String, Integer> maplistMap;

    //课程Item跳转视频
    public class MfItemclick implements View.OnClickListener {
        Video selectvideo;
        int groupP, childP;
        ChildHolder childHolder;

        /**
         * Private, so only this adapter creates these handlers. Besides the video and its
         * positions, it keeps the row's holder.
         */
        private MfItemclick(Video vitem, int groupPosition, int childPosition, ChildHolder holder) {
            this.selectvideo = vitem;
            this.groupP = groupPosition;
            this.childP = childPosition;
            this.childHolder = holder;
        }

        @Override
        public void onClick(View view) {
            // The click is dropped unless CommonUtils.isLogin reports a logged-in user.
            if (!CommonUtils.isLogin(mcontext)) {
                return;
            }
            chlick.TrueVidoePlay(selectvideo, groupP, childP);
        }
    }

    /**
     * Implemented by the host: TrueVidoePlay receives the chosen video and its positions, and
     * FalseVidoePlay takes no arguments.
     */
    public interface ChlickVidoe {
        public void TrueVidoePlay(Video video, int groupposition, int childposition);

        public void FalseVidoePlay();
    }
}
