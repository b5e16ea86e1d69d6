/*
 * Backs an expandable list in which each course is a group and its videos are the children. Group
 * rows show the course name. Child rows show the title, an optional day/month stamp, and a free or
 * lock icon with a matching click handler; they also show a NEW badge for recent uploads, the
 * download state and selection highlighting. Playability is worked out per video from its state or
 * the locally stored purchases and is kept in stateMap. The selected-row styling later in the same
 * bind reads that value back. The player and mfplayer flags let only one playable row start
 * playback on its own, through the ChlickVidoe callback.
 */
package com.solladex.lorvivo.ui.adapter.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.live.VideoDown;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.otherutil.NetUtils;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.Video;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLiveBackUpAdpt extends BaseExpandableListAdapter {

    private List<Course> groupList;
    private LayoutInflater inflater;
    /**
     * Only reassigned when a bound video has a non-zero subcourse id, so a video without one
     * reuses the map left by the last video bound.
     */
    Map<String, Integer> maplistMap;

    private ChlickVidoe chlick;

    private Activity mcontext;
    /**
     * Auto-play is allowed while this is true. Every auto-play clears it, and the shown code never
     * sets it again, so auto-play happens at most once per adapter.
     */
    private boolean player;
    /**
     * Free videos auto-play only while both this and player are true; purchased videos need only
     * player.
     */
    private boolean mfplayer = true;
    private User user;
    private boolean timeshow;//是否是回放内容

    /**
     * Public selection indices, read on every child bind. The default 0/0 highlights the first
     * video of the first course.
     */
    public int selchildpotions = 0;
    public int selgroupPosition = 0;

    /**
     * Keyed by video id: true when the video is free or matched a purchase, false when it is
     * locked.
     */
    private Map<Integer, Boolean> stateMap;//状态集合

    /**
     * The inflater is created only for a non-null context, and both row views inflate through it.
     */
    public VideoLiveBackUpAdpt(Activity context, List<Course> list, ChlickVidoe cv, boolean play, boolean timeshow) {
        this.mcontext = context;
        groupList = list;
        chlick = cv;
        this.player = play;
        this.timeshow = timeshow;

        stateMap = new HashMap<Integer, Boolean>();
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getGroupCount() {

        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // The child count is the size of the course's video list.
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

    /**
     * Group and child ids are plain positions, reported as stable through hasStableIds.
     */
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertview, ViewGroup parent) {
        GroupHolder gholder;
        // Holder reuse: a new row looks its views up once and stores them in the tag, and a
        // recycled row reads them back.
        if (convertview == null) {
            gholder = new GroupHolder();
            convertview = inflater.inflate(R.layout.live_back_up_item_group, parent, false);
            gholder.course_group_contitle = convertview.findViewById(R.id.live_back_up_item_group_name);
            convertview.setTag(gholder);
        } else {
            gholder = (GroupHolder) convertview.getTag();
        }

        gholder.course_group_contitle.setText(LorvivoGetUtil.DataForString(groupList.get(groupPosition).getName()));


        return convertview;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertview, ViewGroup parent) {

        ChildHolder cholder;
        if (convertview == null) {
            cholder = new ChildHolder();
            convertview = inflater.inflate(R.layout.live_back_up_item_childen, parent, false);
            cholder.course_item_videostxt = convertview.findViewById(R.id.live_back_up_item_childen_item_videostxt);
            cholder.course_item_videosimg = convertview.findViewById(R.id.live_back_up_item_childen_item_videosimg);
            cholder.course_item_mf = convertview.findViewById(R.id.live_back_up_item_childen_item_mf);
            cholder.course_item_new = convertview.findViewById(R.id.live_back_up_item_childen_item_new);
            cholder.course_item_videosl = convertview.findViewById(R.id.live_back_up_item_childen_item_videosl);
            cholder.course_item_isvideosl = convertview.findViewById(R.id.live_back_up_item_childen_item_isvideosl);
            cholder.course_item_rtxt = convertview.findViewById(R.id.live_back_up_item_childen_item_rtxt);
            cholder.video_time_day = convertview.findViewById(R.id.live_back_up_item_childen_time_day);
            cholder.video_time_mouth = convertview.findViewById(R.id.live_back_up_item_childen_time_mouth);
            convertview.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertview.getTag();
        }

        // Left padding is 7dp and right padding 9dp. The first child gets 9dp top and 0 bottom,
        // the last gets 5dp top and 9dp bottom, and the rest get 5dp top and 0 bottom. A group
        // with a single video matches the first branch, so that video has no bottom padding.
        if (childPosition == 0) {
            convertview.setPadding(NetUtils.dp2px(mcontext, 7),
                    NetUtils.dp2px(mcontext, 9), NetUtils.dp2px(mcontext, 9),
                    NetUtils.dp2px(mcontext, 0));
        } else if (childPosition == this.getChildrenCount(groupPosition) - 1) {
            convertview.setPadding(NetUtils.dp2px(mcontext, 7),
                    NetUtils.dp2px(mcontext, 5), NetUtils.dp2px(mcontext, 9),
                    NetUtils.dp2px(mcontext, 9));
        } else {
            convertview.setPadding(NetUtils.dp2px(mcontext, 7),
                    NetUtils.dp2px(mcontext, 5), NetUtils.dp2px(mcontext, 9),
                    NetUtils.dp2px(mcontext, 0));

        }


        Video video = (Video) this.getChild(groupPosition, childPosition);
        cholder.course_item_videostxt.setText(LorvivoGetUtil.DataForString(video.getVideoTitle()));
        //判断该科目是否购买了
        if (video.getSubcourseId() != null && video.getSubcourseId() != 0) {
            maplistMap = LocalDataUtils.getInstance().getMateriaBuy(video.getSubcourseId());//获取已经购买的视频集合
        }

        // Recycled rows may still show another video's badges, so these are reset before the
        // checks below set them again.
        cholder.course_item_new.setVisibility(View.GONE);//当前视频 NEW
        cholder.course_item_rtxt.setVisibility(View.GONE);//当前视频 已下载
        cholder.course_item_videosimg.setVisibility(View.VISIBLE);//当前视频 播放状态
        String uploadtime = "";
        if (video.getUpLoadTime() != null) {
            uploadtime = video.getUpLoadTime();
        }
        if (timeshow) {

            String day = "01", mouth = "01";
            //uploadtime 2018-07-15 00:00:00
            if (uploadtime != null && uploadtime.length() > 11) {
                mouth = uploadtime.substring(5, 7);
                day = uploadtime.substring(8, 10);
            }

            cholder.video_time_day.setText(day);
            cholder.video_time_mouth.setText("/" + mouth + BaseApplication.getInstance().getString(R.string.video_live_video_playback_mouth));
        } else {
            cholder.video_time_day.setVisibility(View.GONE);
            cholder.video_time_mouth.setVisibility(View.GONE);
        }

        // Free videos are always playable: they are marked true, given the free icon and a
        // login-checked play handler.
        if (video.getState().equals(4)) {//免费
            stateMap.put(video.getId(), true);
            StaticUtils.setImageDrawabl(cholder.course_item_videosimg, R.drawable.video_live_back_free);
            MfItemclick mf = new MfItemclick(video, groupPosition, childPosition);
            convertview.setOnClickListener(mf);
            if (player && mfplayer) {
                chlick.TrueVidoePlay(video, groupPosition, childPosition);//精品课程默认播放
                player = false;
                mfplayer = false;
            }
        } else {
            // Counts the days from the upload time to today's date formatted as yyyy-MM-dd. Fewer
            // than 5 days shows NEW, and a parse failure leaves it hidden.
            if (!uploadtime.isEmpty()) {
                //发布不足5天的显示 NEW
                long tday;
                try {
                    tday = LorvivoGetUtil.daysBetween(uploadtime, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    if (tday < 5) {
                        cholder.course_item_new.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
            if (maplistMap != null) {
                // An entry unlocks the video when its key and the video's materia property contain
                // one another, so a key "Math" matches "Advanced Math". Every entry overwrites the
                // icon, listener and stateMap value, so the last entry in iteration order decides
                // the result.
                for (Map.Entry<String, Integer> entry : maplistMap.entrySet()) {//key：科目名字
                    if (video.getMateriaProper().indexOf(entry.getKey()) > -1 || entry.getKey().indexOf(video.getMateriaProper()) > -1) {

                        stateMap.put(video.getId(), true);
                        StaticUtils.setImageDrawabl(cholder.course_item_videosimg, R.drawable.video_live_back_free);
                        MfItemclick mf = new MfItemclick(video, groupPosition, childPosition);
                        convertview.setOnClickListener(mf);
                        if (player) {
                            chlick.TrueVidoePlay(video, groupPosition, childPosition);//精品课程默认播放
                            player = false;
                            mfplayer = false;
                        }
                    } else {
                        stateMap.put(video.getId(), false);
                        StaticUtils.setImageDrawabl(cholder.course_item_videosimg, R.drawable.icon_itemvideos_lock);
                        // Locked rows notify the callback only when CommonUtils.isLogin returns
                        // true.
                        convertview.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                if (CommonUtils.isLogin(mcontext)) {
                                    chlick.FalseVidoePlay();
                                }
                            }
                        });
                    }
                }
            } else {
                // With no purchase map at all, every non-free video is locked.
                stateMap.put(video.getId(), false);
                StaticUtils.setImageDrawabl(cholder.course_item_videosimg, R.drawable.icon_itemvideos_lock);
                convertview.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (CommonUtils.isLogin(mcontext)) {
                            chlick.FalseVidoePlay();
                        }
                    }
                });
            }


        }

        // A finished cache that is also marked as downloaded shows the downloaded label in place
        // of the play icon. When only the download flag is set, the play icon is hidden without
        // showing the label.
        VideoDown mDownVideo = LocalDataUtils.getInstance().getVideodown(video.getId());
        if (mDownVideo != null) {
            if (video.getId() == mDownVideo.getVid()) {
                if (mDownVideo.getCacheState() && mDownVideo.getIscachedown()) {
                    cholder.course_item_rtxt.setVisibility(View.VISIBLE);
                    cholder.course_item_videosimg.setVisibility(View.GONE);
                } else if (mDownVideo.getIscachedown()) {
                    cholder.course_item_videosimg.setVisibility(View.GONE);
                }

            }
        }


        // The row matching both public selection indices gets the highlight colour. Only a
        // playable video, found true in stateMap, switches to the selected free icon; a locked one
        // keeps its lock icon.
        if (selchildpotions == childPosition && selgroupPosition == groupPosition) {

            cholder.course_item_videostxt.setTextColor(ContextCompat.getColor(mcontext, R.color.personal_report_analysis));//改变被选中条目字体颜色

            cholder.course_item_videosl.setVisibility(View.GONE);
            if (stateMap.containsKey(video.getId())) {
                Boolean state = stateMap.get(video.getId());
                if (state) {
                    StaticUtils.setImageDrawabl(cholder.course_item_videosimg, R.drawable.video_live_back_free_select);
                }
            }

        } else {//非选中的item 恢复原来状态
            // An unselected row goes back to the normal text colour and hides the selected-row
            // icon.
            cholder.course_item_videostxt.setTextColor(ContextCompat.getColor(mcontext, R.color.edu_prj_txt));

            cholder.course_item_isvideosl.setVisibility(View.GONE);
        }


        return convertview;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }


    class GroupHolder {
        TextView course_group_contitle;//群组的标题
    }

    class ChildHolder {
        TextView course_item_videostxt;//视频标题
        ImageView course_item_videosimg;//视频播放图片
        TextView course_item_mf;//视频
        TextView course_item_new;//视频新的标签
        ImageView course_item_videosl;//正在播放的icon
        TextView course_item_rtxt;//已下载的标签
        ImageView course_item_isvideosl;//被选中显示出的icon
        TextView video_time_day;//视频时间日
        TextView video_time_mouth;//视频时间月
    }

    /**
     * Callback to the host: FalseVidoePlay for a click on a locked video, and TrueVidoePlay with
     * the video and its positions for a click on a playable video or for auto-play.
     */
    public interface ChlickVidoe {
        void FalseVidoePlay();

        void TrueVidoePlay(Video video, int groupPositions, int childPosition);
    }

    /**
     * Click handler that keeps the video and its positions from bind time and forwards them only
     * when CommonUtils.isLogin returns true.
     */
    public class MfItemclick implements View.OnClickListener {
        Video selectvideo;
        int groupP;
        int childP;

        public MfItemclick(Video sv, int gP, int cP) {
            selectvideo = sv;
            groupP = gP;
            childP = cP;
        }

        @Override
        public void onClick(View v) {
            if (!CommonUtils.isLogin(mcontext)) {
                return;
            }
            chlick.TrueVidoePlay(selectvideo, groupP, childP);
        }
    }

}
