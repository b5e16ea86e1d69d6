/*
 * Plays the videos of one purchased course item and keeps the viewer's progress. A ViewPager holds
 * a catalogue page (an online or offline-cache fragment, chosen by the isCache extra) and a
 * courseware page. The catalogue fragment is handed the chlick or cacheChlick callback, and
 * initVideosDownPop supplies the course list and adapters that those callbacks index into. A
 * selection runs TrueVidoePlay, then playvideo (local file or resolved stream URL), then
 * startPlayer, which resumes at readAllTime. Progress is written as ReadVideoRecord rows on switch
 * and pause, uploaded through SetVideoRecord on switch, completion and finish, and saved as daily
 * learn time on stop.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.course.CCVideoInfo;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.live.VideoDown;
import com.solladex.lorvivo.ui.activity.course.fragment.CacheCourseVideosFgmt;
import com.solladex.lorvivo.ui.activity.course.fragment.MyCourseFilesFgmt;
import com.solladex.lorvivo.ui.activity.course.fragment.MyCourseVideosFgmt;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalSettingActivity;
import com.solladex.lorvivo.ui.adapter.home.CourseExpandableListAdpt;
import com.solladex.lorvivo.ui.adapter.personal.CacheCourseExpandableListAdpt;
import com.solladex.lorvivo.ui.adapter.video.VideoTabViewPagerAdt;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.VideoSharePop;
import com.solladex.lorvivo.ui.dialog.VideosdwonPop;
import com.solladex.lorvivo.util.CcliveVideoUtil;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.LearnRecord;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.Video;
import com.lorvivo.greendao.util.LearnRecordDaoUtils;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.taltevan.dk_video.HaoOuBaVideoController;
import com.taltevan.dk_video.OnVideoShareLisenter;
import com.taltevan.util.StringUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Group clicks are consumed, child clicks are passed through, and the pinned-header callbacks
 * title the floating header from the online adapter's first visible group.
 */
public class HomeMyCourseVideosAct extends BaseActivity implements ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {


    @BindView(R.id.mycourse_now_wx)
    ImageView mycourse_now_wx;

    @BindView(R.id.mycourse_explist)
    PinnedHeaderExpandableListView mycourse_explist;

    @BindView(R.id.view_super_player)
    VideoView player;

    /**
     * Shown only for the online catalogue; initSettingAndView hides it together with
     * course_video_line in cache mode.
     */
    @BindView(R.id.videos_zhidian)
    View videos_zhidian;

    @BindView(R.id.course_video_line)
    View course_video_line;

    @BindView(R.id.vPager)
    ViewPager vPager;

    @BindView(R.id.course_video_tablayout)
    TabLayout course_video_tablayout;

    /**
     * Opens the offline download popup, which exists only after initVideosDownPop has received a
     * non-null course list.
     */
    @BindView(R.id.vidos_listcahe)
    TextView vidos_listcahe;

    /**
     * Assigned only by initVideosDownPop. TrueVidoePlay and updatePinnedHeader read it, and its
     * selgroupPosition/selchildpotions fields store the current selection for auto-advance.
     */
    private CourseExpandableListAdpt cadapter;

    /**
     * Offline counterpart of cadapter, also set only in initVideosDownPop. cacheChlick writes the
     * current selection into it.
     */
    private CacheCourseExpandableListAdpt cacheAdapter;

    /**
     * Copied from the "Type" extra only when a course is also given and the type is non-zero;
     * otherwise it stays 0. Stored as MateriaProperId in every ReadVideoRecord.
     */
    private int selbxtype = 0;

    /**
     * Last known play position for the current video. Loaded from the download table or VideoDown
     * in playvideo, reset to 0 by startPlayer, and refreshed from the player in onStop and
     * onDestroy.
     */
    private int progrescnum = 0;

    /**
     * Id of the vCourse extra under the same condition as selbxtype; written as SubcourseId into
     * records.
     */
    private int selcourseid = 0;

    private int videoID = 0;

    /**
     * Position in milliseconds that startPlayer seeks to after starting. TrueVidoePlay derives it
     * from the stored record of the selected video.
     */
    private int readAllTime = 0;

    /**
     * Wall-clock milliseconds when the current video was selected. Each save subtracts it from the
     * current time to get the watch duration.
     */
    private long isTimeOut;

    /**
     * Set in onRestart. onStop measures from the later of this and isTimeOut, so time spent away
     * from the screen is not counted.
     */
    private long learnResumeTime;

    private OrderDetial orDetial; //课程详情

    private List<Course> listCourses; // 所有课程

    private Course vCourse; // 当前课程

    private Map<String, String> pMap = null;

    private VideosdwonPop videosdwonPop;

    private PopGg popGg;

    private DBManager dbManager;

    /**
     * Screen width in pixels, used by initPlayer to give the player a 16:9 height.
     */
    private int windowsWidth;

    /**
     * URL or content/file URI handed to the player. It keeps its previous value when resolution
     * fails silently in playvideo.
     */
    private String videoPlayUrl = "";

    private int ItemId;

    private int stype = 0;

    /**
     * Chooses the offline catalogue fragment and cacheChlick over the online ones, and changes
     * when study records are uploaded.
     */
    private boolean isCache;// 是否从离线缓存进的时候

    private VideoTabViewPagerAdt fAdapter;

    private List<Fragment> fragments;

    private List<String> tabNames;

    private BasePopupView mVideoPopView;

    private boolean isPortrait = true;

    /**
     * 当前选中播放的视频
     */
    Video selvido;

    /**
     * When true, the next selection starts from 0 instead of the stored position, and the flag is
     * cleared.
     */
    private boolean isRePlay = false;

    private int from = 1;

    private HaoOuBaVideoController mController;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_mycoursevoides;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: initSettingAndView reads the extras and window width that initPlayer and
        // initViewPager depend on.
        initSettingAndView();
        initPlayer();
        initViewPager();
    }


    private void initSettingAndView() {
        // All inputs come from the launching Intent. ItemId and Type default to 0 and isCache to
        // false when absent.
        orDetial = (OrderDetial) getIntent().getSerializableExtra("orDetial");
        vCourse = (Course) getIntent().getSerializableExtra("vCourse");
        ItemId = getIntent().getIntExtra("ItemId", 0);
        stype = getIntent().getIntExtra("Type", 0);
        isCache = getIntent().getBooleanExtra("isCache", false);
        // 下载限制为单线程
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    FileDownloader.getImpl().setMaxNetworkThreadCount(1);
                }
            });
        } else {
            FileDownloader.getImpl().setMaxNetworkThreadCount(1);
        }
        // 查询布局，设置视频窗口大小
        windowsWidth = LorvivoGetUtil.getWindowsWidth(this);
        // 初始化公告弹窗
        popGg = new PopGg(this, 1);
        // 离线数据库初始化
        dbManager = new DBManager(HomeMyCourseVideosAct.this);
        // Opened here for the lifetime of the screen; onDestroy closes it, and playvideo and
        // onDestroy call Open again before queries.
        dbManager.Open();
        if (vCourse != null && stype != 0) {
            selcourseid = vCourse.getId();
            selbxtype = stype;
        }
        if (isCache) {
            videos_zhidian.setVisibility(View.GONE);
            course_video_line.setVisibility(View.GONE);
        } else {
            videos_zhidian.setVisibility(View.VISIBLE);
            course_video_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 视频分享弹窗
     */
    private void showVideoSharePop() {
        // Built once on first use and reused on later share clicks from the page button or the
        // player controller.
        if (mVideoPopView == null) {
            mVideoPopView = new XPopup.Builder(mContext).
                    asCustom(new VideoSharePop(mContext,
                            BaseApplication.getInstance().getString(R.string.video_share_title),
                            BaseApplication.getInstance().getString(R.string.index_share_url),
                            BaseApplication.getInstance().getString(R.string.video_share_content)));
        }
        mVideoPopView.show();
    }

    private void initViewPager() {

        fragments = new ArrayList<>();
        tabNames = new ArrayList<>();

        // Tab titles line up with fragment indices: 0 is the catalogue and 1 is the courseware
        // page. Both TrueVidoePlay callbacks expect MyCourseFilesFgmt at index 1.
        tabNames.add("目录");
        tabNames.add("PPT");

        if (isCache) {
            fragments.add(CacheCourseVideosFgmt.newInstance(ItemId, vCourse, stype, from, cacheChlick));
        } else {
            fragments.add(MyCourseVideosFgmt.newInstance(ItemId, vCourse, stype, from, chlick));
        }
        fragments.add(MyCourseFilesFgmt.newInstance(isCache));

        fAdapter = new VideoTabViewPagerAdt(getSupportFragmentManager(), tabNames, fragments);
        vPager.setAdapter(fAdapter);
        // With two pages, a limit of 1 keeps both fragments alive, so the courseware fragment can
        // receive postDate while the catalogue is shown.
        vPager.setOffscreenPageLimit(1);
        course_video_tablayout.setNeedSwitchAnimation(true);
        course_video_tablayout.setIndicatorWidthWrapContent(true);
        course_video_tablayout.setupWithViewPager(vPager);
    }

    /**
     * 初始化离线下载
     */
    public void initVideosDownPop(final List<Course> listCourses,
                                  final CourseExpandableListAdpt cadapter,
                                  final CacheCourseExpandableListAdpt cacheAdapter) {
        // A null list leaves the previous list, adapters and popup unchanged.
        if (listCourses != null) {

            this.listCourses = listCourses;
            this.cadapter = cadapter;
            this.cacheAdapter = cacheAdapter;

            // The popup works on the same course list, current course, open DBManager and order
            // detail. Closing it refreshes both lists so their rows are redrawn.
            videosdwonPop = new VideosdwonPop(HomeMyCourseVideosAct.this,
                    new VideosdwonPop.ICourseComfig() {

                        @Override
                        /* 关闭弹框刷新Adpt */
                        public void close() {
                            if (cadapter != null) {
                                cadapter.notifyDataSetChanged();
                            }
                            if (cacheAdapter != null) {
                                cacheAdapter.notifyDataSetChanged();
                            }
                        }
                    }, listCourses, vCourse, dbManager, orDetial);
        }
    }

    @OnClick({R.id.mycourse_now_wx, R.id.vidos_share, R.id.video_suggest, R.id.vidos_listcahe, R.id.vidos_ismessg})
    void Clicked(View mview) {
        switch (mview.getId()) {
            case R.id.mycourse_now_wx://微信群消息获取
                StaticUtils.startForApple(HomeMyCourseVideosAct.this, HomeMyCourseVideosAct.this.getString(R.string.start_applets_add_group_index));
                break;
            case R.id.vidos_listcahe://离线缓存
                // The "WIFI" preference gates downloads. When it is set and the device is off
                // Wi-Fi, a dialog pointing to settings is shown instead of the popup.
                if (SharedPreferencesUtil.getBoolean(this, "WIFI")) {
                    if (LorvivoGetUtil.isWifi(this)) {//如果是wifi
                        if (videosdwonPop != null) {
                            new XPopup.Builder(mContext).asCustom(videosdwonPop).show();
                        }
                    } else {
                        downloadForWiif();
                    }
                } else {
                    if (videosdwonPop != null) {
                        new XPopup.Builder(mContext).asCustom(videosdwonPop).show();
                    }
                }
                break;
            case R.id.vidos_ismessg:// 点击图标之后链接到小程序
                StaticUtils.startForApple(HomeMyCourseVideosAct.this, HomeMyCourseVideosAct.this.getString(R.string.start_applets_bargain_index));
                break;

            case R.id.video_suggest:
                // Feedback opens only for a logged-in user.
                if (CommonUtils.isLogin(HomeMyCourseVideosAct.this)) {
                    Intent intent = new Intent(mContext, FeedBackAct.class);
                    startActivity(intent);
                }
                break;

            case R.id.vidos_share: //分享
                showVideoSharePop();
                break;
        }
    }

    // 拦截分组点击
    @Override
    public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2, long arg3) {
        // Returning true consumes the click, so tapping a group header never collapses or expands
        // it.
        return true;
    }

    /*************************************************
     * =============== 课程播放器 ==========================
     ********************************************************/

    long vTime = 0;

    /**
     * Callback from the online catalogue. It saves progress for the outgoing video, restarts the
     * timer, resolves the new video from listCourses, computes the resume point, plays it and
     * swaps in its courseware.
     */
    CourseExpandableListAdpt.ChlickVidoe chlick = new CourseExpandableListAdpt.ChlickVidoe() {

        @Override
        public void TrueVidoePlay(Video vid, int groupPosition, int childPosition) {

            // Saves only when a video was already selected and the player has moved past position
            // 0.
            if (selvido != null && player != null) {//保存记录
                if (player.getCurrentPosition() > 0) {
                    User account = ACacheUtil.getInstance().getAccount();
                    if (account != null) {
                        ReadVideoRecord videoRecord = new ReadVideoRecord();
                        videoRecord.setUserId(account.getId());
                        videoRecord.setItemId(ItemId);
                        videoRecord.setVideoId(selvido.getId());
                        videoRecord.setSubcourseId(selcourseid);
                        videoRecord.setMateriaProperId(selbxtype);
                        videoRecord.setVideoName(selvido.getVideoTitle());
                        // Milliseconds since the outgoing video was selected, narrowed to int for
                        // the record.
                        long vReadTime = System.currentTimeMillis() - isTimeOut;
                        videoRecord.setReadTime((int) vReadTime);
                        videoRecord.setReadAllTime((int) player.getCurrentPosition());
                        videoRecord.setAllTime((int) player.getDuration());
                        videoRecord.setUpLoadState(0);
                        new ReadVideoRecordUtils().insert(videoRecord);
                        // WatchTime is in seconds and the position in milliseconds, hence the *
                        // 1000. Example: WatchTime 60 and position 75000 uploads 75 seconds;
                        // position 50000 uploads nothing.
                        if (selvido.getWatchTime() != null && player.getCurrentPosition() > selvido.getWatchTime() * 1000) {
                            // 存储学习记录
                            vReadTime = System.currentTimeMillis() - isTimeOut;
                            // The last argument is seconds as a string: an elapsed 125400 ms
                            // becomes "125".
                            LorvivoGetUtil.SetVideoRecord(HomeMyCourseVideosAct.this, (int) (player.getCurrentPosition() / 1000), selvido.getId(), ACacheUtil.getInstance().getUserId(),
                                    selvido.getCourseId(), ItemId, selvido.getSubcourseId(), selvido.getMateriaProper(), String.valueOf((int) vReadTime / 1000));
                        }
                    }
                }
            }
            if (cadapter != null) {
                cadapter.notifyDataSetChanged();
            }
            if (cacheAdapter != null) {
                cacheAdapter.notifyDataSetChanged();
            }
            // Restarted before the new video is resolved, so the next save measures from this
            // selection.
            isTimeOut = System.currentTimeMillis();
            try {
                // A null listCourses or an out-of-range position is swallowed here. selvido then
                // keeps its earlier value, and that video is played again.
                selvido = listCourses.get(groupPosition).getVideos().get(childPosition);
            } catch (Throwable e) {
            }
            if (selvido != null) {
                ReadVideoRecord vr = new ReadVideoRecordUtils().SelectbyVideoId(ACacheUtil.getInstance().getAccount(), selvido.getId(), ItemId);
                if (vr != null) {
                    // Percentage watched, clamped. Example: 597000 of 600000 ms is 99.5, becomes
                    // 100, and playback resumes at 587000, ten seconds back. 590000 of 600000 is
                    // 98.3, and playback resumes at 590000.
                    float thirdTime = vr.getReadAllTime() / (float) vr.getAllTime() * 100;

                    if (thirdTime < 1) {
                        thirdTime = 1;
                    } else if (thirdTime > 99) {
                        thirdTime = 100;
                    }
                    if (thirdTime == 100) {
                        readAllTime = vr.getReadAllTime() - 10000;
                    } else {
                        readAllTime = vr.getReadAllTime();
                    }
                } else {
                    readAllTime = 0;
                }
                // A pending replay overrides the stored position once.
                if (isRePlay) {
                    readAllTime = 0;
                    isRePlay = false;
                }
                // Stored on the adapter so the completion listener knows which entry finished.
                cadapter.selchildpotions = childPosition;
                cadapter.selgroupPosition = groupPosition;
                playvideo(selvido);
                //替换讲义
                if (selvido.getCoursewareUrl() != null
                        && fragments != null && !fragments.isEmpty()
                        && fragments.get(1) != null
                        && fragments.get(1) instanceof MyCourseFilesFgmt) {
                    ((MyCourseFilesFgmt) fragments.get(1)).postDate(selvido.getCoursewareUrl());
                }
            }
        }

        @Override
        public void FalseVidoePlay() {
            //报错重试
            LorvivoGetUtil.GetBug(HomeMyCourseVideosAct.this);
        }

    };

    /**
     * Offline twin of chlick. It differs in uploading the outgoing video on every switch, without
     * the WatchTime threshold, and in storing the selection on cacheAdapter.
     */
    CacheCourseExpandableListAdpt.ChlickVidoe cacheChlick = new CacheCourseExpandableListAdpt.ChlickVidoe() {

        @Override
        public void TrueVidoePlay(Video vid, int groupPosition, int childPosition) {

            if (selvido != null && player != null) {//保存记录
                if (player.getCurrentPosition() > 0) {
                    User account = ACacheUtil.getInstance().getAccount();
                    if (account != null) {
                        ReadVideoRecord videoRecord = new ReadVideoRecord();
                        videoRecord.setUserId(account.getId());
                        videoRecord.setItemId(ItemId);
                        videoRecord.setVideoId(selvido.getId());
                        videoRecord.setSubcourseId(selcourseid);
                        videoRecord.setMateriaProperId(selbxtype);
                        videoRecord.setVideoName(selvido.getVideoTitle());
                        long vReadTime = System.currentTimeMillis() - isTimeOut;
                        videoRecord.setReadTime((int) vReadTime);
                        videoRecord.setReadAllTime((int) player.getCurrentPosition());
                        videoRecord.setAllTime((int) player.getDuration());
                        videoRecord.setUpLoadState(0);
                        new ReadVideoRecordUtils().insert(videoRecord);

                        // 存储学习记录
                        vReadTime = System.currentTimeMillis() - isTimeOut;
                        // Position and elapsed time are both sent in seconds.
                        LorvivoGetUtil.SetVideoRecord(HomeMyCourseVideosAct.this, (int) (player.getCurrentPosition() / 1000), selvido.getId(), ACacheUtil.getInstance().getUserId(),
                                selvido.getCourseId(), ItemId, selvido.getSubcourseId(), selvido.getMateriaProper(), String.valueOf((int) vReadTime / 1000));

                    }
                }
            }
            if (cadapter != null) {
                cadapter.notifyDataSetChanged();
            }
            if (cacheAdapter != null) {
                cacheAdapter.notifyDataSetChanged();
            }
            isTimeOut = System.currentTimeMillis();
            try {
                selvido = listCourses.get(groupPosition).getVideos().get(childPosition);
            } catch (Throwable e) {
            }
            if (selvido != null) {
                ReadVideoRecord vr = new ReadVideoRecordUtils().SelectbyVideoId(ACacheUtil.getInstance().getAccount(), selvido.getId(), ItemId);
                if (vr != null) {
                    float thirdTime = vr.getReadAllTime() / (float) vr.getAllTime() * 100;

                    if (thirdTime < 1) {
                        thirdTime = 1;
                    } else if (thirdTime > 99) {
                        thirdTime = 100;
                    }
                    if (thirdTime == 100) {
                        readAllTime = vr.getReadAllTime() - 10000;
                    } else {
                        readAllTime = vr.getReadAllTime();
                    }
                } else {
                    readAllTime = 0;
                }
                if (isRePlay) {
                    readAllTime = 0;
                    isRePlay = false;
                }
                // Read by the completion listener in cache mode to pick the next entry.
                cacheAdapter.selchildpotions = childPosition;
                cacheAdapter.selgroupPosition = groupPosition;
                playvideo(selvido);
                //替换讲义
                if (selvido.getCoursewareUrl() != null
                        && fragments != null && !fragments.isEmpty()
                        && fragments.get(1) != null
                        && fragments.get(1) instanceof MyCourseFilesFgmt) {
                    ((MyCourseFilesFgmt) fragments.get(1)).postDate(selvido.getCoursewareUrl());
                }
            }
        }

        @Override
        public void FalseVidoePlay() {
            //报错重试
            LorvivoGetUtil.GetBug(HomeMyCourseVideosAct.this);
        }

    };

    /**
     * vTime marks the start attempt. The selected video must be set before this runs, or only the
     * lists are refreshed.
     */
    private void startPlayer() {
        vTime = System.currentTimeMillis();
        if (player != null && selvido != null) {
            mController.changeVideoTitle(selvido.getVideoTitle());
            // The previous media is released before the new URL is set.
            player.release();
            player.setUrl(videoPlayUrl);
            player.start();
            // Seeks to readAllTime milliseconds once playback begins; 0 starts at the beginning.
            player.skipPositionWhenPlay(readAllTime);
            progrescnum = 0;
        }
        if (cadapter != null) {
            cadapter.notifyDataSetChanged();
        }
        if (cacheAdapter != null) {
            cacheAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 调取视频播放器
     */
    private void playvideo(Video selectvideo) {
        // 查询是否已经下载过
        dbManager.Open();
        VideoCacheT SelectBySectionId = dbManager.SelectBySectionId(String.valueOf(selectvideo.getId()));
        if (SelectBySectionId != null && SelectBySectionId.getSection_down_status() != null
                && SelectBySectionId.getSection_down_status().equals("1")) {
            // Stored play time of the downloaded copy, kept as a string in the table.
            progrescnum = Integer.parseInt(SelectBySectionId.getSection_paly_time());
            // 获取视频本地目录
            File mVideoFile = MyUtils.getVideoFile(SelectBySectionId.getSection_name());
            if (mVideoFile.exists()) {
                // Above API 23 a FileProvider content URI is built. Everything after its last '/'
                // is replaced by the section name plus ".mp4". If this throws, videoPlayUrl keeps
                // its old value and that URL is started.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    try {
                        Uri videoURI = FileProvider.getUriForFile(
                                HomeMyCourseVideosAct.this,
                                getApplicationContext().getPackageName() + ".provider",
                                mVideoFile);
                        String pathStr = String.valueOf(videoURI);
                        videoPlayUrl = pathStr.substring(0, pathStr.lastIndexOf("/") + 1)
                                + SelectBySectionId.getSection_name() + ".mp4";
                    } catch (Throwable e) {
                    }
                } else {
                    videoPlayUrl = "file://" + SelectBySectionId.getSection_down_over_url();
                }
                //播放
                startPlayer();
            } else {
                // The table says downloaded but the file is gone, so the video is streamed.
                switchCCVideoUrl();
            }
        } else {
            // Streaming case: the last position saved by onStop, if any, becomes progrescnum. This
            // reads selvido, which equals selectvideo because TrueVidoePlay passes selvido.
            VideoDown vd = LocalDataUtils.getInstance().getVideodown(selvido.getId());
            if (vd != null) {
                progrescnum = vd.getPlaytime();
            }
            switchCCVideoUrl();
        }

    }

    /**
     * 播放地址转换
     */
    private void switchCCVideoUrl() {
        // Resolves the play URL for the video id through CcliveVideoUtil. An empty or missing
        // result falls back to the Video's own URL, and playback starts in both cases.
        new CcliveVideoUtil("" + selvido.getId(), "",
                new CcliveVideoUtil.OnCcliveVideoStatusListener() {

                    @Override
                    public void getCCVideo(CCVideoInfo mInfo) {
                        if (mInfo != null && !StringUtils.isEmpty(mInfo.getVideoUrl())) {
                            videoPlayUrl = mInfo.getVideoUrl();
                        } else {
                            videoPlayUrl = selvido.getVideoUrl();
                        }
                        startPlayer();
                    }
                });
    }

    private void initPlayer() {
        mController = new HaoOuBaVideoController(this, player);
        // Height is width × 9 / 16 in integer math, so 1080 px gives 607 px.
        player.getLayoutParams().height = windowsWidth * 9 / 16;
        player.requestLayout();
        //设置视频分享
        mController.setOnVideoShareListener(new OnVideoShareLisenter() {
            @Override
            public void shareClick() {
                showVideoSharePop();
            }
        }).build();
        player.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 5：播放完成
                if (playState == 5) {
                    //不是wifi时不自动播放下一个

                    if (!LorvivoGetUtil.isWifi(HomeMyCourseVideosAct.this)) {
                        return;
                    }
                    // The position of the finished video comes from whichever adapter matches the
                    // current mode.
                    if (isCache) {
                        if (cacheAdapter != null) {
                            playNextOrPlayAgain(cacheAdapter.selgroupPosition, cacheAdapter.selchildpotions);
                        }
                    } else {
                        if (cadapter != null) {
                            playNextOrPlayAgain(cadapter.selgroupPosition, cadapter.selchildpotions);
                        }
                    }
                }
            }
        });
        player.setVideoController(mController);
    }

    /**
     * 选择播放下一集
     */
    public void playNextOrPlayAgain(int selgroupPosition, int selchildpotions) {
        // Nothing to advance through until initVideosDownPop has supplied the list.
        if (listCourses == null) return;
        if (selgroupPosition < listCourses.size()) {
            List<Video> videoList = listCourses.get(selgroupPosition).getVideos();
            // An empty group or an out-of-range child skips to the first video of the next group.
            if (videoList != null && !videoList.isEmpty() && selchildpotions < videoList.size()) {
                Video video = videoList.get(selchildpotions);
                // 存储学习记录
                User account = ACacheUtil.getInstance().getAccount();
                if (video != null && player != null) {
                    if (account != null) {
                        ReadVideoRecord videoRecord = new ReadVideoRecord();
                        videoRecord.setUserId(account.getId());
                        videoRecord.setItemId(ItemId);
                        videoRecord.setVideoId(video.getId());
                        videoRecord.setSubcourseId(selcourseid);
                        videoRecord.setMateriaProperId(selbxtype);
                        videoRecord.setVideoName(video.getVideoTitle());
                        long vReadTime = System.currentTimeMillis() - isTimeOut;
                        videoRecord.setReadTime((int) vReadTime);
                        videoRecord.setReadAllTime((int) player.getCurrentPosition());
                        videoRecord.setAllTime((int) player.getDuration());
                        videoRecord.setUpLoadState(0);
                        new ReadVideoRecordUtils().insert(videoRecord);
                    }
                }
                //这一部分是保存视频学习记录需要
                if (selvido != null) {
                    if (isCache) {
                        long vReadTime = System.currentTimeMillis() - isTimeOut;
                        // In cache mode, a finished video uploads its full duration in seconds,
                        // unconditionally.
                        LorvivoGetUtil.SetVideoRecord(HomeMyCourseVideosAct.this, (int) (player.getDuration() / 1000), selvido.getId(), ACacheUtil.getInstance().getUserId(),
                                selvido.getCourseId(), ItemId, selvido.getSubcourseId(), selvido.getMateriaProper(), String.valueOf((int) vReadTime / 1000));
                    } else if (selvido.getWatchTime() != null && account != null && player != null && player.getDuration() > selvido.getWatchTime() * 1000) {
                        long vReadTime = System.currentTimeMillis() - isTimeOut;
                        LorvivoGetUtil.SetVideoRecord(HomeMyCourseVideosAct.this, (int) (player.getDuration() / 1000), selvido.getId(), ACacheUtil.getInstance().getUserId(),
                                selvido.getCourseId(), ItemId, selvido.getSubcourseId(), selvido.getMateriaProper(), String.valueOf((int) vReadTime / 1000));
                    }
                    // Cleared so the TrueVidoePlay call below does not insert a second record for
                    // the finished video.
                    selvido = null;
                }
                //先判断是不是一个二级节点的最后一个菜单
                if (selchildpotions == videoList.size() - 1) {
                    if (selgroupPosition != listCourses.size() - 1) {
                        if (isCache) {
                            cacheChlick.TrueVidoePlay(null, selgroupPosition + 1, 0);
                        } else {
                            chlick.TrueVidoePlay(null, selgroupPosition + 1, 0);
                        }
                    }
                } else {
                    if (isCache) {
                        cacheChlick.TrueVidoePlay(null, selgroupPosition, selchildpotions + 1);
                    } else {
                        chlick.TrueVidoePlay(null, selgroupPosition, selchildpotions + 1);
                    }
                }
            } else {
                if (selgroupPosition != listCourses.size() - 1) {//代表不是最后一个
                    if (isCache) {
                        cacheChlick.TrueVidoePlay(null, selgroupPosition + 1, 0);
                    } else {
                        chlick.TrueVidoePlay(null, selgroupPosition + 1, 0);
                    }
                }

            }
        }
    }


    @Override
    public View getPinnedHeader() {
        // The floating header reuses the group row layout. A null click listener keeps taps on it
        // from reaching the list.
        View headerView = getLayoutInflater().inflate(
                R.layout.mycourse_group, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        headerView.setOnClickListener(null);
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // -1 means no group is visible. The title comes from cadapter, so the header needs the
        // online adapter to be set.
        if (firstVisibleGroupPos != -1) {
            Course firstVisibleGroup = (Course) cadapter
                    .getGroup((firstVisibleGroupPos));
            TextView textView = headerView
                    .findViewById(R.id.mycourse_group_contitle);
            textView.setText(firstVisibleGroup.getName());
        }
    }

    @Override
    protected void onPause() {
        // Playback is paused before the position is read, so the stored position is where the
        // viewer left off.
        super.onPause();
        if (player != null) {
            player.pause();
        }
        if (selvido != null) {
            if (player != null) {//保存记录
                User account = ACacheUtil.getInstance().getAccount();
                if (account != null) {
                    ReadVideoRecord videoRecord = new ReadVideoRecord();
                    videoRecord.setUserId(account.getId());
                    videoRecord.setItemId(ItemId);
                    videoRecord.setVideoId(selvido.getId());
                    videoRecord.setSubcourseId(selcourseid);
                    videoRecord.setMateriaProperId(selbxtype);
                    videoRecord.setVideoName(selvido.getVideoTitle());
                    long vReadTime = System.currentTimeMillis() - isTimeOut;
                    videoRecord.setReadTime((int) vReadTime);
                    videoRecord.setReadAllTime((int) player.getCurrentPosition());
                    videoRecord.setAllTime((int) player.getDuration());
                    videoRecord.setUpLoadState(0);
                    new ReadVideoRecordUtils().insert(videoRecord);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
        if (videosdwonPop != null && listCourses != null) {
            if (videosdwonPop.IsShowing()) {
                videosdwonPop.dimissWindow();
                videosdwonPop = null;
                videosdwonPop = new VideosdwonPop(HomeMyCourseVideosAct.this,
                        new VideosdwonPop.ICourseComfig() {
                            @Override
                            public void close() {
                                if (cadapter != null) {
                                    cadapter.notifyDataSetChanged();
                                }
                                if (cacheAdapter != null) {
                                    cacheAdapter.notifyDataSetChanged();
                                }
                            }
                        }, listCourses, vCourse, dbManager, orDetial);
                new XPopup.Builder(mContext).asCustom(videosdwonPop).show();
            }
        }
    }


    @Override
    public void finish() {
        // Uploads the current video's progress before leaving. The position counts only while
        // playing, so a paused player reports 0 seconds.
        if (selvido != null) {
            // 存储学习记录
            int vReadTimes = 0;
            if (player != null && player.isPlaying()) {
                vReadTimes = (int) (player.getCurrentPosition() / 1000);
            }
            if (isCache) {
                long vReadTime = System.currentTimeMillis() - isTimeOut;
                LorvivoGetUtil.SetVideoRecord(HomeMyCourseVideosAct.this, vReadTimes, selvido.getId(), ACacheUtil.getInstance().getUserId(),
                        selvido.getCourseId(), ItemId, selvido.getSubcourseId(), selvido.getMateriaProper(), String.valueOf((int) vReadTime / 1000));
            } else {
                // Without a WatchTime the short overload is used. With one, the upload happens
                // only once the viewer passes it, both sides in seconds here.
                if (selvido.getWatchTime() == null) {
                    LorvivoGetUtil.SetVideoRecord(HomeMyCourseVideosAct.this, vReadTimes, selvido.getId());
                } else if (vReadTimes > selvido.getWatchTime()) {
                    long vReadTime = System.currentTimeMillis() - isTimeOut;
                    LorvivoGetUtil.SetVideoRecord(HomeMyCourseVideosAct.this, vReadTimes, selvido.getId(), ACacheUtil.getInstance().getUserId(),
                            selvido.getCourseId(), ItemId, selvido.getSubcourseId(), selvido.getMateriaProper(), String.valueOf((int) vReadTime / 1000));
                }
            }
        }
        // Subscribers listening for "REFRESH_MY_COURSE" are told to reload after this screen
        // closes.
        EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));
        super.finish();
    }


    @Override
    protected void onStop() {
        if (selvido != null && player != null) {

            // 每次播放结束都存储学习时常
            if (ACacheUtil.getInstance().getAccount() != null && isTimeOut != 0) {
                // 从开始播放到停止播放(返回或者切换视频等)的时间差，记录学习时常
                long vReadTime = System.currentTimeMillis() - Math.max(isTimeOut, learnResumeTime);
                // 直接存储学习时间
                LearnRecord learnRecord = new LearnRecord();
                learnRecord.setUserId(ACacheUtil.getInstance().getAccount().getId());
                learnRecord.setCourseId(LorvivoGetUtil.getCourseIdForApplication());
                learnRecord.setRecordDate(LorvivoGetUtil.getTodayDate());
                learnRecord.setLearnTime((int) (vReadTime / 1000));
                new LearnRecordDaoUtils().insertOrUpdate(learnRecord, LearnRecordDaoUtils.VIDEO_LEARN_RECORD);
            }


            // The stopped position is kept in VideoDown for this video, so a later stream resumes
            // there. If no entry exists, videoDownSave creates one marked as not cached.
            progrescnum = (int) player.getCurrentPosition();
            VideoDown od1 = LocalDataUtils.getInstance().getVideodown(selvido.getId());
            if (od1 != null) {
                od1.setPlaytime(progrescnum);
                LocalDataUtils.getInstance().setVideodown(selvido.getId(), od1);
            } else {
                videoDownSave(false);
            }
        }
        super.onStop();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        learnResumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // The current position is written to the download table row for this video before the
        // player is released. The database opened in initSettingAndView is closed last.
        super.onDestroy();
        if (player != null) {
            if (selvido != null) {
                progrescnum = (int) player.getCurrentPosition();
                dbManager.Open();
                dbManager.UpdataBySectionId(String.valueOf(selvido.getId()), String.valueOf(progrescnum));
            }
            player.release();
        }
        dbManager.Close();

    }


    @Override
    public void onBackPressed() {
        // The player gets the back press first and consumes it when it handles it itself;
        // otherwise the screen closes normally.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView arg0, View arg1, int arg2, int arg3, long arg4) {
        // Returning false leaves child clicks to the list's default handling.
        return false;
    }

    /*******************************************************************************************
     *============================== 回调结果=========================================
     ******************************************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so share screens started from the share popup can
        // report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shown when Wi-Fi-only download is set but the device is not on Wi-Fi. Confirming opens
     * settings with request code 1, and that result only reaches super and UMShareAPI.
     */
    private void downloadForWiif() {
        String title = getString(R.string.video_live_video_download_wifi);
        getString(R.string.confirm);
        getString(R.string.cancel);
        CommonCenterPopup popup = new CommonCenterPopup(this);
        popup.setTitle(title);
        popup.setLeftText("取消");
        popup.setRightText("确定 ");
        popup.setRightButtomClick(() -> {

            Intent intent = new Intent(this, PersonalSettingActivity.class);
            startActivityForResult(intent, 1);
        });
        new XPopup.Builder(mContext).asCustom(popup).show();
    }

    /**
     * Saves a VideoDown entry for the selected video, keyed by its id, with the current
     * progrescnum, its remote URL and "<id>.mp4" as file name. Nothing is saved when no video or
     * id is set.
     */
    public void videoDownSave(boolean iscache) {
        VideoDown vd = new VideoDown();
        if (selvido != null && selvido.getId() != null) {
            vd.setVid(selvido.getId());
            vd.setCacheState(iscache);
            vd.setPlaytime(progrescnum);
            vd.setPath(selvido.getVideoUrl());
            vd.setVname(selvido.getId() + ".mp4");
            LocalDataUtils.getInstance().setVideodown(selvido.getId(), vd);
        }
    }
}
