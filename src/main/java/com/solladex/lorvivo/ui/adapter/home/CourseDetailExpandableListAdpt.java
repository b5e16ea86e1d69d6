/*
 * Feeds an ExpandableListView with course chapters as groups and their videos as children, each
 * child row showing a title and a play or lock icon. Group rows read Course names. Child rows read
 * Video entries from each course's getVideos list, and getChildView decides for each row whether
 * the video is playable, wires the click handler, and may start playback through the ChlickVidoe
 * callback. The player and mfplayer flags are shared by all row bindings, so automatic playback
 * starts for the first eligible row the list binds and not again for this adapter. Every click
 * passes a login check before it reaches the callback.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.live.VideoDown;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Video;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CourseDetailExpandableListAdpt extends BaseExpandableListAdapter {
    private Activity mcontext;
    private LayoutInflater inflater;
    private List<Course> groupList;
    private ChlickVidoe chlick;
    /**
     * When true at construction, the first playable row that gets bound calls TrueVidoePlay. The
     * flag is cleared after that call and is never set back in this class.
     */
    private boolean player;
    /**
     * Extra gate for free (state 4) rows: a free row plays automatically only while both this flag
     * and player are true, whereas the purchased-row path checks player alone.
     */
    private boolean mfplayer = true;

    public CourseDetailExpandableListAdpt(Activity context, List<Course> groupList, ChlickVidoe chlick, boolean player, boolean time) {
        this.mcontext = context;
        this.groupList = groupList;
        this.chlick = chlick;
        this.player = player;
        this.timeshow = time;

        // With a null context the inflater stays null, and the first inflate in getGroupView or
        // getChildView would then throw.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    public int selchildpotions = 0;
    public int selgroupPosition = 0;
    private boolean timeshow;

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every Course must return a non-null getVideos list, since it is dereferenced directly
        // here and in getChild.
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
        // Ids are plain positions, so child ids repeat across groups and change if the lists are
        // reordered.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // View-holder recycling: a new row is inflated and its views are cached in the tag, while
        // a recycled row reuses the cached holder, so findViewById runs once per row view.
        if (convertView == null) {

            holder = new GroupHolder();

            convertView = inflater.inflate(R.layout.course_group, parent, false);

            holder.course_group_contitle = convertView.findViewById(R.id.course_group_contitle);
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

            convertView = inflater.inflate(R.layout.item_wwv_course_catalog, parent, false);

            holder.course_item_videostxt = convertView.findViewById(R.id.course_item_videostxt);
            holder.course_item_videosimg = convertView.findViewById(R.id.course_item_videosimg);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }


        Video vitem = (Video) getChild(groupPosition, childPosition);

        holder.course_item_videostxt.setText(LorvivoGetUtil.DataForString(vitem.getVideoTitle()));

        // maplistMap is a field, not a local. It is refreshed only when the video has a nonzero
        // subcourse id, so a video without one uses whatever map the previously bound row loaded,
        // or null if none has been loaded yet.
        if (vitem.getSubcourseId() != null && vitem.getSubcourseId() != 0) {
            maplistMap = LocalDataUtils.getInstance().getMateriaBuy(vitem.getSubcourseId());
        }
        // Reset because a recycled row may carry visibility and a listener from the video it
        // showed before. The row-level listener is replaced again in the branches below.
        holder.course_item_videosimg.setVisibility(View.VISIBLE);
        holder.course_item_videosimg.setOnClickListener(null);
        String upLoadTime = "";
        if (vitem.getUpLoadTime() != null) {
            upLoadTime = vitem.getUpLoadTime();
        }
        // State 4 rows get the play icon and a click that opens the video. getState must be
        // non-null, since equals is called on it.
        if (vitem.getState().equals(4)) {
            StaticUtils.setImageDrawabl(holder.course_item_videosimg, R.drawable.icon_course_details_player);

            convertView.setOnClickListener(new MfItemclick(vitem, groupPosition, childPosition));
            // Both flags are cleared after the call, so this automatic start happens at most once
            // per adapter.
            if (player && mfplayer) {
                chlick.TrueVidoePlay(vitem, groupPosition, childPosition);
                player = false;
                mfplayer = false;
            }
        } else {
            if (!upLoadTime.isEmpty()) {
                try {
                    //计算天数差
                    LorvivoGetUtil.daysBetween(upLoadTime, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // Each purchase-map entry is tested against the video's getMateriaProper string, with
            // containment checked in both directions. Each iteration overwrites the icon and the
            // listener, so the entry iterated last decides what the row shows. Example: for the
            // property "AB", the key "A" matches and the key "C" does not. An empty map leaves the
            // icon and the row listener untouched.
            if (maplistMap != null) {
                for (Map.Entry<String, Integer> entry : maplistMap.entrySet()) {

                    if (vitem.getMateriaProper().indexOf(entry.getKey()) > -1 || entry.getKey().indexOf(vitem.getMateriaProper()) > -1) {
                        StaticUtils.setImageDrawabl(holder.course_item_videosimg, R.drawable.icon_course_details_player);
                        convertView.setOnClickListener(new MfItemclick(vitem, groupPosition, childPosition));
                        // Starts playback for a matching purchased row and clears both flags,
                        // which ends automatic play for this adapter.
                        if (player) {

                            chlick.TrueVidoePlay(vitem, groupPosition, childPosition);
                            player = false;
                            mfplayer = false;
                        }
                    } else {
                        StaticUtils.setImageDrawabl(holder.course_item_videosimg, R.drawable.icon_course_details_lock);
                        // Locked rows still require login, then report the tap through
                        // FalseVidoePlay.
                        convertView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if (!CommonUtils.isLogin(mcontext)) {
                                    return;
                                }
                                chlick.FalseVidoePlay();
                            }
                        });
                    }


                }
            } else {
                // Without any purchase map the row is locked.
                StaticUtils.setImageDrawabl(holder.course_item_videosimg, R.drawable.icon_course_details_lock);
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (!CommonUtils.isLogin(mcontext)) {
                            return;
                        }
                        chlick.FalseVidoePlay();
                    }
                });
            }
        }

        // If a download record exists for this video id and getIscachedown is true, the icon is
        // hidden whatever getCacheState holds, since both branches do the same thing. The Long id
        // is narrowed to int for both the lookup and the comparison.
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
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        TextView course_group_contitle;
    }

    class ChildHolder {
        ImageView course_item_videosimg;
        TextView course_item_videostxt;
    }

    /**
     * Shared across rows and filled in getChildView.
     */
    Map<String, Integer> maplistMap;

    //课程Item跳转视频
    public class MfItemclick implements View.OnClickListener {
        Video selectvideo;
        int groupP, childP;

        /**
         * Captures the video and its positions at bind time, so a click reports the row as it was
         * bound.
         */
        public MfItemclick(Video vitem, int groupPosition, int childPosition) {
            this.selectvideo = vitem;
            this.groupP = groupPosition;
            this.childP = childPosition;
        }

        @Override
        public void onClick(View view) {
            // The click is ignored unless CommonUtils.isLogin reports a logged-in user.
            if (!CommonUtils.isLogin(mcontext)) {
                return;
            }
            chlick.TrueVidoePlay(selectvideo, groupP, childP);
        }
    }

    /**
     * Implemented by the host: TrueVidoePlay receives the chosen video with its group and child
     * positions, and FalseVidoePlay signals a tap on a locked video.
     */
    public interface ChlickVidoe {
        public void TrueVidoePlay(Video video, int groupposition, int childposition);

        public void FalseVidoePlay();
    }
}
