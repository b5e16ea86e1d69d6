/*
 * Lists live-replay videos grouped by course in a pinned-header expandable list and opens
 * VideoPlayBlackAct to play the chosen one. finishCreateView reads the default course, opens
 * DBManager and wires the list listeners; lazyLoad then fetches the groups with courseId and
 * materiaProperId. Each non-empty successful fetch creates a new adapter, selects group 0, child 0
 * and expands the first group. A tap on a video reaches the chlick callback, which records the
 * selection on the adapter and plays either a downloaded local file or the video's URL.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.video.VideoPlayBlackAct;
import com.solladex.lorvivo.ui.adapter.video.VideoLiveBackUpAdpt;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Video;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLiveBackUpListFgmt extends BaseLazyFragment implements
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    /**
     * Container passed to LoadingHelper for loading, error and empty states.
     */
    @BindView(R.id.load_view)
    View load_view;
    @BindView(R.id.live_hgu_coursegroup)
    PinnedHeaderExpandableListView mycourse_explist;
    @BindView(R.id.live_hgu_id)
    View live_hgu_id;

    @BindView(R.id.vidos_listcahe)
    TextView vidos_listcahe;
    private LoadingHelper lohelper;
    private Course onselcourse;
    /**
     * Opened in finishCreateView and opened again before each lookup in playvideo.
     */
    private DBManager dbManager;
    private List<Course> listCourses;
    private VideoLiveBackUpAdpt cadapter;
    /**
     * Sent as materiaProperId with each list request; no code in this class assigns it again.
     */
    private int selbxtype = 4;
    private Map<String, Object> pMap = null;
    //选中的视频
    Video selvido;

    @Override
    public int getLayoutResId() {
        return R.layout.fgmt_live_hg;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

        onselcourse = ACacheUtil.getInstance().getDeftCourse();

        // The database is opened here for the SelectBySectionId lookups in playvideo.
        dbManager = new DBManager(getActivity());
        dbManager.Close();
        dbManager.Open();
        lohelper = new LoadingHelper(getActivity(), load_view);
        // Retry reloads the list; loadItemLsit shows loading itself.
        lohelper.setListener(() -> loadItemLsit());
        mycourse_explist.setOnChildClickListener(this);
        mycourse_explist.setOnGroupClickListener(this);
        mycourse_explist.setOnHeaderUpdateListener(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadItemLsit();
    }

    /**
     * Returns false so the list handles child clicks its usual way; playback starts from the
     * adapter's ChlickVidoe callback.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition,
                                long id) {

        return false;
    }

    /**
     * Flips the group's end arrow by comparing drawable constant states: question_select_back
     * becomes question_select_more and anything else becomes question_select_back. Returning false
     * lets the list still expand or collapse the group.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        ImageView view = v.findViewById(R.id.live_back_up_item_group_name_end_img);
        Drawable current = view.getDrawable().getCurrent();
        Drawable res2 = getResources().getDrawable(R.drawable.question_select_back);
        if (current.getConstantState().equals(res2.getConstantState())){
            StaticUtils.setImageDrawabl(view, R.drawable.question_select_more);
        }else {
            StaticUtils.setImageDrawabl(view, R.drawable.question_select_back);
        }
        return false;
    }

    /**
     * Inflates a new group-row layout for the pinned header; updatePinnedHeader fills it in.
     */
    @Override
    public View getPinnedHeader() {
        View headerView = getLayoutInflater().inflate(R.layout.live_back_up_item_group, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // For a valid first visible group, the header shows that course's name with the group icon
        // and back arrow, read from cadapter.
        if (firstVisibleGroupPos != AdapterView.INVALID_POSITION) {
            Course firstVisibleGroup = (Course) cadapter.getGroup(firstVisibleGroupPos);
            ImageView iv_icon = headerView.findViewById(R.id.live_back_up_item_group_name_img);
            ImageView riv_end = headerView.findViewById(R.id.live_back_up_item_group_name_end_img);

            StaticUtils.setImageDrawabl(iv_icon, R.drawable.fgmt_backup_group_icon);
            StaticUtils.setImageDrawabl(riv_end, R.drawable.question_select_back);

            TextView txname = headerView.findViewById(R.id.live_back_up_item_group_name);
            txname.setText(firstVisibleGroup.getName());
            headerView.setOnClickListener(null);
        }
    }

    /*the play clicked*/
    VideoLiveBackUpAdpt.ChlickVidoe chlick = new VideoLiveBackUpAdpt.ChlickVidoe() {

        @Override
        public void TrueVidoePlay(Video vid, int groupPosition, int childPosition) {
            // The Video is taken from listCourses by group and child position rather than from
            // vid; the positions are stored on the adapter as the selection before playback.
            selvido = listCourses.get(groupPosition).getVideos().get(childPosition);
            if (selvido != null) {
                cadapter.selchildpotions = childPosition;
                cadapter.selgroupPosition = groupPosition;
                playvideo(selvido);
            }

        }

        @Override
        public void FalseVidoePlay() {
            // The other branch of the callback only calls LorvivoGetUtil.GetBug.
            LorvivoGetUtil.GetBug(getActivity());
            return;
        }
    };

    /**
     * 获取列表
     */
    public void loadItemLsit() {
        // Without a course no request is sent and the view is left unchanged.
        if (onselcourse == null) {
            return;
        }
        pMap = new HashMap<>();
        // Both values go out as strings; course 12 with selbxtype 4 gives {courseId=12,
        // materiaProperId=4}.
        pMap.put("courseId", ""+ ((onselcourse != null)
                ? onselcourse.getId()
                : 490));
        pMap.put("materiaProperId", "" + (selbxtype));
        if (lohelper != null) {
            lohelper.showLoading();
        }
        // Offline, the error view is shown and no request is sent.
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .getEduLiveVideosData(CommonEncryptionUtils.getEncryptionMap(pMap))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<List<Course>>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            // Status 2000 shows the live_no_livevideo empty message; any other
                            // failure shows the error view.
                            if (status == 2000) {
                                if (lohelper != null) {
                                    lohelper.showEmptyData(getString(R.string.live_no_livevideo));
                                }
                            } else {
                                if (lohelper != null) {
                                    lohelper.showError();
                                }
                            }
                        }

                        @Override
                        protected void onSuccess(List<Course> courses) {
                            // Only a non-empty list replaces the adapter, so expanding group 0
                            // below always has a group to open.
                            if (!courses.isEmpty()) {
                                listCourses = courses;
                                cadapter = new VideoLiveBackUpAdpt(getActivity(), listCourses, chlick,
                                        false, true);
                                // The selection starts at the first video of the first group.
                                cadapter.selchildpotions = 0;
                                cadapter.selgroupPosition = 0;
                                if (mycourse_explist != null) {
                                    mycourse_explist.setAdapter(cadapter);
                                    mycourse_explist.setDividerHeight(0);
                                    mycourse_explist.expandGroup(0);

                                    // A blank item_null_view footer is added after setAdapter on
                                    // each successful load.
                                    View view = View.inflate(getActivity(), R.layout.item_null_view, null);
                                    mycourse_explist.addFooterView(view);
                                }
                                if (lohelper != null) {
                                    lohelper.hideLoading(View.GONE);
                                }

                            }
                        }
                    });
        } else {
            if (lohelper != null) {
                lohelper.showError();
            }
        }
    }

    /**
     * 启动播放
     */
    private void startPlayer(String videoUrl) {
        // Uses selvido, so it must be assigned before this runs. The title and the given URL are
        // passed as "Videotitle" and "VideoUrl".
        getActivity().startActivity(new Intent(getActivity(), VideoPlayBlackAct.class)
                .putExtra("Videotitle", selvido.getVideoTitle())
                .putExtra("VideoUrl", videoUrl));

    }

    /**
     * 播放视频
     *
     * @param selectvideo
     */
    private void playvideo(Video selectvideo) {
        // A downloaded video whose file is found plays from that file. Every other case plays the
        // video's URL.
        String fileName = "";
        // The connection is opened again before each lookup.
        dbManager.Open();
        // The cache row is found by the video's ID as a string; a down status of "1" is the only
        // value treated as downloaded.
        VideoCacheT query = dbManager.SelectBySectionId(String.valueOf(selectvideo.getId()));
        if (query == null || query.getSection_down_status() == null || !query.getSection_down_status().equals("1")) {
            // The URL comes from selvido, not selectvideo; from TrueVidoePlay both are the same
            // object.
            startPlayer(selvido.getVideoUrl());
        } else {
            // The local file is located from the row's section name through MyUtils.getVideoFile.
            fileName = query.getSection_name();
            File moviesFile = MyUtils.getVideoFile(fileName);
            if (moviesFile.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                    String path = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", moviesFile).toString();
                    startPlayer(path);
                } else {
                    //低于7.0
                    startPlayer("file://" + moviesFile.getPath());
                }
            } else {
                // A downloaded row whose file no longer exists falls back to the URL.
                startPlayer(selvido.getVideoUrl());
            }
        }
    }

    /**
     * A login event reloads the list; null or other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventType() != null) {
            if ("ISlOGIN".equals(messageEvent.getEventType())) {
                loadItemLsit();
            }
        }
    }

    /**
     * Activity results are forwarded to UMShareAPI so the share library can finish its flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }

}
