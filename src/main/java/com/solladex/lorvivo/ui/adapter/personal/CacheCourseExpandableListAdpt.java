/*
 * Binds a list of courses to an expandable list, each course a group whose children are its
 * videos. While children are bound, the first one that qualifies is auto-played once through the
 * ChlickVidoe callback. That callback is also reached when a logged-in user taps a row. Each child
 * row shows the video title, its duration with a watched percentage from the per-video read
 * record, a play icon that is hidden for downloaded videos, and highlight colours for the child
 * stored in selgroupPosition and selchildpotions. Those two public fields are read only at bind
 * time, so a changed selection shows once rows are bound again.
 */
package com.solladex.lorvivo.ui.adapter.personal;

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
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.Video;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;

import java.util.List;
import java.util.Map;

/**
 * 页面：我的课程适配器
 */
public class CacheCourseExpandableListAdpt extends BaseExpandableListAdapter {

    Map<String, Integer> maplistMap;
    private Activity mcontext;
    private LayoutInflater inflater;
    private List<Course> groupList;
    private ChlickVidoe chlick;
    /**
     * Starts true and is cleared after the first auto-play, so playVideoForFree fires at most once
     * per adapter.
     */
    private boolean mfplayer = true;
    /**
     * Whether auto-play is allowed at all, taken from the constructor; it is also cleared after
     * the first auto-play.
     */
    private boolean player;
    /**
     * Chooses the auto-play rule in getChildView: 0 plays the first child bound, while any other
     * value defers to rd.
     */
    private int from;
    /**
     * Passed to SelectbyVideoId when each video's read record is looked up for the progress text.
     */
    private int itemid;

    /**
     * Group and child position of the highlighted video; -1 in both matches no row, so nothing is
     * highlighted.
     */
    public int selchildpotions = -1;
    public int selgroupPosition = -1;
    /**
     * Read record looked up once for the account and subId; when from is not 0 it picks which
     * video auto-plays.
     */
    private ReadVideoRecord rd;
    private User user;


    /**
     * @param mcontext  当前活动窗体
     * @param groupList 课程列表
     * @param chlick    单次点击赋值
     * @param player    是否能播放视频
     */
    public CacheCourseExpandableListAdpt(Activity mcontext, List<Course> groupList, ChlickVidoe chlick, boolean player, int from, int itemid, int subId) {
        this.mcontext = mcontext;
        this.groupList = groupList;
        this.chlick = chlick;
        this.player = player;
        this.from = from;
        this.itemid = itemid;

        // inflater stays null without an activity, and both view methods inflate through it.
        if (this.mcontext != null) {
            inflater = LayoutInflater.from(mcontext);
        }
        // Looked up once here rather than per row, so a record written after construction does not
        // change the auto-play choice.
        rd = new ReadVideoRecordUtils()
                .SelectbySubId(ACacheUtil.getInstance().getAccount(), 0, subId);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        // Recycled rows reuse the holder stored in the tag instead of searching the view tree
        // again.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = inflater.inflate(R.layout.mycourse_group, parent, false);
            groupHolder.course_group_contitle = convertView.findViewById(R.id.mycourse_group_contitle);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.course_group_contitle.setText(LorvivoGetUtil.DataForString(groupList.get(groupPosition).getName()));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder = null;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = inflater.inflate(R.layout.mycourse_group_childent, parent, false);
            childHolder.course_item_videostxt = convertView.findViewById(R.id.course_item_videostxt);
            childHolder.course_item_videos_schedule = convertView.findViewById(R.id.course_item_videos_schedule);
            childHolder.course_item_videosimg = convertView.findViewById(R.id.course_item_videosimg);
            childHolder.course_item_new = convertView.findViewById(R.id.course_item_new);
            childHolder.video_time_day = convertView.findViewById(R.id.video_time_day);
            childHolder.video_time_mouth = convertView.findViewById(R.id.video_time_mouth);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        Video vitem = (Video) this.getChild(groupPosition, childPosition);
        // 视频名称
        childHolder.course_item_videostxt.setText(LorvivoGetUtil.DataForString(vitem.getVideoTitle()));
        // Reset state a recycled row may carry: the new label is hidden, the icon is shown again
        // and its click listener is removed.
        childHolder.course_item_new.setVisibility(View.GONE);
        childHolder.course_item_videosimg.setVisibility(View.VISIBLE);
        childHolder.course_item_videosimg.setOnClickListener(null);
        // 更新时间
        String uploadTime = vitem.getUpLoadTime() != null ? vitem.getUpLoadTime() : "";
        StaticUtils.setImageDrawabl(childHolder.course_item_videosimg, R.drawable.video_live_back_free);
        // The whole row takes the tap, not the icon; see MfItemclick.
        convertView.setOnClickListener(new MfItemclick(vitem, groupPosition, childPosition, childHolder));
        // Auto-play runs before the highlight check below, so the video it selects is coloured on
        // this same bind. With from 0 the first child bound plays. Otherwise only the child whose
        // id equals rd's video id plays, or the first child bound when no record exists.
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


        // The icon is hidden whenever a download record with the same vid has iscachedown true,
        // whatever cacheState is; otherwise it stays visible from the reset above.
        VideoDown videoDown = LocalDataUtils.getInstance().getVideodown(vitem.getId().intValue());
        if (videoDown != null) {
            if (vitem.getId().intValue() == videoDown.getVid()) {
                boolean cacheState = videoDown.getCacheState();
                boolean iscachedown = videoDown.getIscachedown();
                if (cacheState && iscachedown) {
                    childHolder.course_item_videosimg.setVisibility(View.GONE);
                } else if (iscachedown) {
                    childHolder.course_item_videosimg.setVisibility(View.GONE);
                }
            }
        }


        // Only the drawable and text colour change here, so an icon hidden above stays hidden.
        if (selchildpotions == childPosition && selgroupPosition == groupPosition) {
            childHolder.course_item_videostxt.setTextColor(ContextCompat.getColor(mcontext, R.color.personal_report_analysis));
            StaticUtils.setImageDrawabl(childHolder.course_item_videosimg, R.drawable.video_live_back_free_select);
        } else {
            childHolder.course_item_videostxt.setTextColor(ContextCompat.getColor(mcontext, R.color.edu_fbu_text));
            StaticUtils.setImageDrawabl(childHolder.course_item_videosimg, R.drawable.video_live_back_free);
        }


        // A null or empty duration is shown as 00:00.
        String duration = "";
        if (vitem.getDuration() != null && !"".equals(vitem.getDuration())) {
            duration = vitem.getDuration();
        } else {
            duration = "00:00";
        }
        ReadVideoRecordUtils readVideoRecordUtils = new ReadVideoRecordUtils();
        ReadVideoRecord readVideoRecord = readVideoRecordUtils
                .SelectbyVideoId(ACacheUtil.getInstance().getAccount(), vitem.getId(), itemid);
        if (readVideoRecord != null) {
            // The float cast makes the division non-integer. Worked cases: 30 of 120 gives 25; 0
            // watched gives 0 and is raised to 1; 119 of 120 gives about 99.2 and is shown as 100.
            float floatSchedule = readVideoRecord.getReadAllTime() / (float) readVideoRecord.getAllTime();
            floatSchedule = floatSchedule * 100;
            if (floatSchedule < 1) {
                floatSchedule = 1;
            } else if (floatSchedule > 99) {
                floatSchedule = 100;
            }

            // The int cast truncates the percentage, so 25.9 is shown as 25.
            childHolder.course_item_videos_schedule.setText(duration + " 时长" + "  "
                    + mcontext.getString(R.string.course_learn_to_vidoe) + String.valueOf((int) floatSchedule) + "%");
        }else
            {
            // Without a read record the not-yet-learned string is shown instead of a percentage.
            childHolder.course_item_videos_schedule.setText(duration + " 时长" + "  "
                    + mcontext.getString(R.string.course_no_learn_to_vidoe));
        }
        return convertView;
    }

    /**
     * Holds the course title view so recycled group rows skip findViewById.
     */
    class GroupHolder {
        TextView course_group_contitle;

    }

    /**
     * Views of one video row, cached in the row's tag.
     */
    class ChildHolder {
        TextView course_item_videostxt;
        TextView course_item_videos_schedule;
        ImageView course_item_videosimg;
        TextView course_item_new;
        TextView video_time_day;
        TextView video_time_mouth;
    }

    /**
     * Marks the child as selected, reports it to chlick and clears both flags so no later bind
     * auto-plays. It does nothing when either flag is already false.
     */
    private void playVideoForFree(int groupPosition, int childPosition, Video vitem) {
        if (player && mfplayer) {
            selchildpotions = childPosition;
            selgroupPosition = groupPosition;
            chlick.TrueVidoePlay(vitem, groupPosition, childPosition);
            player = false;
            mfplayer = false;
        }
    }

    /**
     * Like playVideoForFree, but gated only on player, so it ignores mfplayer; it too clears both
     * flags after playing.
     */
    private void PlayVideoForBuy(int groupPosition, int childPosition, Video vitem) {
        if (player) {
            selchildpotions = childPosition;
            selgroupPosition = groupPosition;
            chlick.TrueVidoePlay(vitem, groupPosition, childPosition);
            player = false;
            mfplayer = false;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // //////////////////////////////////TOP赋值播放接口///////////////////////////////////////////
    public interface ChlickVidoe {

        /**
         * Receives the video to play together with its group and child positions.
         */
        void TrueVidoePlay(Video videoItem, int groupID, int childID);

        void FalseVidoePlay();
    }

    // /////////////////////////////////item点击事件///////////////////////////////////////////
    public class MfItemclick implements View.OnClickListener {
        Video selectvideo;
        int groupP;
        int childP;
        ChildHolder childHolder;

        private MfItemclick(Video vitem, int groupPosition, int childPosition, ChildHolder childHolder) {
            this.selectvideo = vitem;
            this.groupP = groupPosition;
            this.childP = childPosition;
            this.childHolder = childHolder;
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while CommonUtils.isLogin reports no login.
            if (!CommonUtils.isLogin(mcontext)) {
                return;
            }
            chlick.TrueVidoePlay(selectvideo, groupP, childP);
        }
    }

}
