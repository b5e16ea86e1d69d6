/*
 * Shows a bottom popup that lists courses with their videos for offline caching and can queue
 * every eligible video for download at once. onCreate sizes the content area, binds the views,
 * builds the expandable list and shows how many cache rows are still downloading. The download-all
 * action runs HandlerDownload on a background thread. For each video that passes IsToBuy, it
 * checks the local cache table and FileDownloader's database to decide whether to start, restart
 * or skip, then inserts new cache rows in one batch. The shared downloadLIsteners object writes
 * task state into FileDownloader's database and reports completion and errors, and handler brings
 * the refresh back to the UI thread.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.ApiConstant;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.personal.PersonalOfflineCenterActy;
import com.solladex.lorvivo.ui.adapter.personal.VideosDwonExbleListAdt;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.FileDownloadLIsteners;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.otherutil.DialogUtil;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.Video;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 离线缓存中的选择课程下载弹窗
 */
public class VideosdwonPop extends BottomPopupView implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    /**
     * Local database wrapper for cache rows; every use in this class calls Open() first.
     */
    private DBManager dbManager;
    private PinnedHeaderExpandableListView mycourse_explist_pop;
    private TextView video_all_pop,video_my_pop,video_cahesnum_pop,selfgmt_close_pop;
    private VideosDwonExbleListAdt cadapter;
    private OrderDetial orDetial;
    private ICourseComfig icomfig;
    private List<Course> listCourses;
    /**
     * Message code the background queuing thread sends to handler once HandlerDownload has
     * returned.
     */
    private int UPDATA_ADAPTER = 0x001;
    /**
     * FileDownloader's own database, taken once at construction; the listener writes pending and
     * connected state into it and skips the write when it is null.
     */
    private FileDownloadDatabase database;
    /**
     * On UPDATA_ADAPTER it closes the loading dialog and then, if the adapter exists, redraws the
     * list and recounts the downloads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATA_ADAPTER) {
              DialogUtil.dismissLoadingDialog(context);
                if (cadapter != null) {
                    cadapter.notifyDataSetChanged();
                    DownNUm();
                }
            }
        }
    };
    Activity context;
    private Course vCourse;

    /**
     * Builds the popup without order details, so cache rows created here leave item_id, kc_name
     * and pic_url unset.
     */
    public VideosdwonPop(Activity mContext, ICourseComfig comfig, List<Course> listvidos, Course vCourse, DBManager dbManager) {
        super(mContext);
        this.context = mContext;
        this.icomfig = comfig;
        this.listCourses = listvidos;
        this.vCourse = vCourse;
        this.dbManager = dbManager;
        this.database = CustomComponentHolder.getImpl().getDatabaseInstance();
    }

    /**
     * Same as the other constructor but keeps the order details, which Downlaodm copies into every
     * new cache row.
     */
    public VideosdwonPop(Activity mContext, ICourseComfig comfig, List<Course> listvidos, Course vCourse, DBManager dbManager, OrderDetial orDetial) {
        super(mContext);
        this.context = mContext;
        this.icomfig = comfig;
        this.listCourses = listvidos;
        this.vCourse = vCourse;
        this.dbManager = dbManager;
        this.orDetial = orDetial;
        this.database = CustomComponentHolder.getImpl().getDatabaseInstance();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initListener();
        initData();
    }

    private void initListener(){
        // Sets the content area to five eighths of the window height; the integer division happens
        // first, so a 1000-pixel window gives 1000 / 8 = 125, times 5 = 625.
        findViewById(R.id.selfgmt_conview_pop).getLayoutParams().height = LorvivoGetUtil.getWindowsHeigh(context) / 8 * 5;
        // Needed so the changed height takes effect.
        findViewById(R.id.selfgmt_conview_pop).requestLayout();

        video_all_pop = findViewById(R.id.video_all_pop);
        video_my_pop = findViewById(R.id.video_my_pop);
        video_cahesnum_pop = findViewById(R.id.video_cahesnum_pop);
        selfgmt_close_pop = findViewById(R.id.selfgmt_close_pop);
        mycourse_explist_pop = findViewById(R.id.mycourse_explist_pop);
    }

    private void initData(){
        selfgmt_close_pop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dimissWindow();
            }
        });
        // Queues every eligible video; see AllDwonVideos.
        video_all_pop.setOnClickListener(new AllDwonVideos());
        video_my_pop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the offline center with request code 1, so the result goes to the hosting
                // activity rather than to this popup.
                context.startActivityForResult(new Intent(context, PersonalOfflineCenterActy.class), 1);
            }
        });
        GetvidoesList(listCourses);
        // Shows the number of unfinished downloads straight away, before any new task is queued.
        DownNUm();
    }

    public void dimissWindow(){
        // The callback is told first, then the popup itself is dismissed.
        icomfig.close();
        dismiss();
    }

    /**
     * Shows a loading dialog and runs HandlerDownload off the UI thread, since it does database
     * reads and writes for every video; nothing starts when listCourses is null.
     */
    public class AllDwonVideos implements OnClickListener {
        @Override
        public void onClick(View v) {
           DialogUtil.showLoadingDialog(context);
            if (listCourses != null) {
                Thread syncThread = new Thread("syncThread1") {
                    @Override
                    public void run() {
                        super.run();
                        synchronized (this) {
                            try {
                                HandlerDownload();
                                // Waits half a second after queuing before posting the refresh
                                // message, whose handling also dismisses the loading dialog.
                                sleep(500);
                                Message message = new Message();
                                message.what = UPDATA_ADAPTER;
                                handler.sendMessage(message);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                syncThread.start();
            }
        }


    }

    /**
     * Decides per video, skipping courses whose video list is null. With no cache row, or a row
     * whose saved URL differs, it starts a new task and builds a new row. With a matching row but
     * no FileDownloader record under the saved id, or a record with another URL, it restarts the
     * task without a new row. With both matching it does nothing. For example, a row whose URL
     * matches but whose frame id is empty finds no record and is started again.
     */
    private void HandlerDownload() {
        List<VideoCacheT> downlistcach = new ArrayList<VideoCacheT>();
        for (Course course : listCourses) {
            List<Video> selectvideos = course.getVideos();
            if (selectvideos != null) {
                for (Video selectvideo : selectvideos) {
                    // Videos that fail IsToBuy are skipped before any database access.
                    if (!IsToBuy(selectvideo)) {
                        continue;
                    }
                    String downUrl = selectvideo.getVideoUrl();
                    // The file name is the video title plus ".mp4", so two videos with the same
                    // title share one path and one tag.
                    String videoName = selectvideo.getVideoTitle() + ".mp4";

                    boolean isfirDown = true;
                    boolean istwoDown = true;
                    dbManager.Open();
                    // Looks up the cache row by the video id turned into a string.
                    VideoCacheT videoCacheT = dbManager.SelectBySectionId(String.valueOf(selectvideo.getId()));
                    if (videoCacheT != null && videoCacheT.getSection_down_url() != null && videoCacheT.getSection_down_url().equals(downUrl)) {
                        isfirDown = false;
                        // The FileDownloader record is looked up by the cached download id.
                        // A finished download has its id cleared, so it has no record to find.
                        FileDownloadModel fileDownloadModel = TextUtils.isEmpty(videoCacheT.getSection_down_frame_id()) ? null
                                : CustomComponentHolder.getImpl().getDatabaseInstance().find(Integer.parseInt(videoCacheT.getSection_down_frame_id()));
                        if (fileDownloadModel != null && fileDownloadModel.getUrl() != null && fileDownloadModel.getUrl().equals(downUrl)) {
                            istwoDown = false;
                        }
                    }

                    // Matching cache row but no matching download record: the task is started
                    // again with the same path and tag, and its new id is not stored.
                    if (!isfirDown&&istwoDown) {
                        //如果之前有下载过
                        FileDownloader.getImpl().create(downUrl)
                                .setPath(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO + videoName, false)
                                .setAutoRetryTimes(1)
                                .setCallbackProgressTimes(500)
                                .setMinIntervalUpdateSpeed(1000)
                                .setCallbackProgressMinInterval(1000)
                                .setTag(downUrl + videoName)
                                .setListener(downloadLIsteners)
                                .start();
                    }
                    // No matching cache row: the new task's id goes into the row so later runs can
                    // find its FileDownloader record.
                    if (isfirDown) {
                        int downloadId = FileDownloader.getImpl().create(downUrl)
                                .setPath(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO + videoName, false)
                                .setAutoRetryTimes(1)
                                .setCallbackProgressTimes(500)
                                .setMinIntervalUpdateSpeed(1000)
                                .setCallbackProgressMinInterval(1000)
                                .setTag(downUrl + videoName)
                                .setListener(downloadLIsteners)
                                .start();
                        VideoCacheT videoCache = new VideoCacheT();
                        // Without a parent course, the iterated course is the course and the
                        // video's chapter id becomes the subject under a fixed label. With a
                        // parent course, vCourse is the course and each listed course becomes a
                        // subject.
                        if (vCourse == null) {
                            videoCache.course_id = course.getId();
                            videoCache.course_name = course.getName();
                            videoCache.subject_id = selectvideo.getChapterId();
                            videoCache.subject_name = "直播回顾";
                            Downlaodm(selectvideo, videoName, videoCache, String.valueOf(downloadId));
                        } else {
                            videoCache.course_id = vCourse.getId();
                            videoCache.course_name = vCourse.getName();
                            videoCache.subject_id = course.getId();
                            videoCache.subject_name = course.getName();
                            Downlaodm(selectvideo, videoName, videoCache, String.valueOf(downloadId));
                        }
                        downlistcach.add(videoCache);
                    }
                }
            }
        }

        // Rows are inserted once after the loop, so nothing is written when no video needed a new
        // row.
        if (downlistcach.size() > 0) {
            dbManager.Open();
            dbManager.InsertMoreVideoCacheT(downlistcach);
            dbManager.Open();
            dbManager.DeleteRepeatTheMessage();
        }

    }

    /**
     * Shows the size of the list SelectAllByDownLoad returns on the badge; a null or empty result
     * hides the badge.
     */
    public void DownNUm() {
        dbManager.Open();
        List<VideoCacheT> videoCacheTList = dbManager.SelectAllByDownLoad();
        if (videoCacheTList != null&&videoCacheTList.size()!=0) {
            video_cahesnum_pop.setVisibility(View.VISIBLE);
            video_cahesnum_pop.setText(videoCacheTList.size() + "");
        }else{
            video_cahesnum_pop.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapter over the given courses with the chlick callback, so the adapter can ask
     * for a recount, and sets this popup as header, group and child listener.
     */
    public void GetvidoesList(List<Course> listmycourse) {
        cadapter = new VideosDwonExbleListAdt(context, listmycourse, chlick, vCourse, dbManager, orDetial);
        mycourse_explist_pop.setAdapter(cadapter);
        mycourse_explist_pop.setDividerHeight(0);
        mycourse_explist_pop.setOnHeaderUpdateListener(this);
        mycourse_explist_pop.setOnChildClickListener(this);
        mycourse_explist_pop.setOnGroupClickListener(this);
        // 展开全部分组
        for (int i = 0, count = mycourse_explist_pop.getCount(); i < count; i++) {
            // count was read once, before any group was expanded, so it equals the number of
            // groups and expanding inside the loop does not move the bound.
            mycourse_explist_pop.expandGroup(i);
        }
    }

    /**
     * Passed to the adapter; each UpDownView call refreshes the badge count.
     */
    VideosDwonExbleListAdt.ChlickVidoe chlick = new VideosDwonExbleListAdt.ChlickVidoe() {
        @Override
        public void UpDownView() {
           DownNUm();
        }
    };

    @Override
    public View getPinnedHeader() {
        View headerView = context.getLayoutInflater().inflate(R.layout.course_group, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        headerView.setOnClickListener(null);
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // -1 means no group is visible, so the header keeps its last title.
        if (firstVisibleGroupPos == -1) {
            return;
        }
        // The pinned header shows the name of the group at the top of the visible list.
        Course group = (Course) cadapter.getGroup(firstVisibleGroupPos);
        ((TextView) headerView.findViewById(R.id.course_group_contitle)).setText(group.getName());
    }

    /**
     * The view argument is not used; the popup is shown through XPopup's builder with default
     * options.
     */
    public void showAsDropDown(View view) {
        new XPopup.Builder(context).asCustom(this).show();
    }

    /**
     * 初始化下载实体类
     */
    private void Downlaodm(Video selectvideo, String vname, VideoCacheT videoCacheT, String downloadid) {
        // Status and play time start at "0", the finished path is the cache folder plus the file
        // name, and the download id links the row to FileDownloader's record.
        videoCacheT.section_id = selectvideo.getId();
        videoCacheT.section_name = selectvideo.getVideoTitle();
        videoCacheT.section_type = String.valueOf(selectvideo.getMateriaProper());
        videoCacheT.section_down_url = selectvideo.getVideoUrl();
        videoCacheT.section_down_status = "0";
        videoCacheT.section_paly_time = "0";
        videoCacheT.section_down_over_url = ApiConstant.PATH_VIDEO_CACHE_NEW_TWO + vname;
        videoCacheT.section_down_frame_id = downloadid;
        // Order fields are filled only when the popup was built with order details.
        if (orDetial != null) {
            videoCacheT.item_id = orDetial.getItemsId();
            videoCacheT.kc_name = orDetial.getKcname();
            videoCacheT.pic_url = orDetial.getPicUrl();
        }
    }

    /**
     * State 4 allows the download outright. Otherwise the purchase map is read only when the
     * subcourse id is set and non-zero. The video passes when its material property and the first
     * key contain one another. For example, property "AB" with key "A" passes, since
     * "AB".indexOf("A") is 0, while "A" with key "B" fails. With no map or an empty map the result
     * is false.
     */
    private boolean IsToBuy(Video selectvideo) {
        Map<String, Integer> map11 = null;

        if (selectvideo.getSubcourseId() != null && selectvideo.getSubcourseId() != 0) {
            map11 = LocalDataUtils.getInstance().getMateriaBuy(selectvideo.getSubcourseId());
        }
        boolean isneedbuy = false;
        if (selectvideo.getState().equals(4)) {
            isneedbuy = true;
        } else {
            if (map11 != null) {
                // 只比较第一条已购记录
                Iterator<Map.Entry<String, Integer>> iterator = map11.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    isneedbuy = selectvideo.getMateriaProper().indexOf(entry.getKey()) > -1 || entry.getKey().indexOf(selectvideo.getMateriaProper()) > -1;
                }
            }
        }
        return isneedbuy;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.vidoes_dwon_pop;
    }

    /**
     * popupwindow对外的接口回调
     */
    public interface ICourseComfig{
        public void close();
    }



    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
    public boolean IsShowing(){
        return isShow();
    }

    /**
     * Shared by every task this popup starts; each callback first checks that the task still uses
     * this listener and returns otherwise.
     */
    FileDownloadLIsteners downloadLIsteners = new FileDownloadLIsteners() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // Writes the task's current state into FileDownloader's database, then posts a
            // "DOWN_VIDEO_COMPLETED" event on the default EventBus at the pending stage.
            FileDownloadModel fileDownloadModel = setFileDownLoadMode(task, soFarBytes, totalBytes);
            if (database != null) {
                database.update(fileDownloadModel);
            }
            EventBus.getDefault().post(new MessageEvent("DOWN_VIDEO_COMPLETED", null));
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            if (database != null) {
                // Stores the total size, ETag and file name once the connection is made.
                database.updateConnected(task.getId(), totalBytes, task.getEtag(), task.getFilename());
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // Shows the file name in 《》 with the completion text, recounts, then updates the cache
            // row holding this task's URL.
            ToastUtils.showShort("《" + task.getFilename() + "》" + BaseApplication.getInstance().getString(R.string.main__download_completed));
            DownNUm();
            dbManager.Open();
            dbManager.UpdateBySectionDownUrl(task.getUrl());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // Maps the error cause to a type; types 1, 2 and 5 get their own text, while -1, 3, 4
            // and any other value keep the shared default message.
            int errorType = LorvivoGetUtil.DownloadError(task.getErrorCause());
            String errorMsg = BaseApplication.getInstance().getString(R.string.cache_down_error34);
            switch (errorType) {
                case -1:
                    errorMsg = BaseApplication.getInstance().getString(R.string.cache_down_error34);
                    break;
                case 1:
                    errorMsg = BaseApplication.getInstance().getString(R.string.cache_down_error1);
                    break;
                case 2:
                    // Type 2 puts the file name in 《》 in front when one is known.
                    if (task.getFilename() != null && task.getFilename().length() > 0) {
                        errorMsg = "《" + task.getFilename() + "》" + BaseApplication.getInstance().getString(R.string.cache_down_error2);
                    } else {
                        errorMsg = BaseApplication.getInstance().getString(R.string.cache_down_error2);
                    }
                    break;
                case 3:
                    errorMsg = BaseApplication.getInstance().getString(R.string.cache_down_error34);
                    break;
                case 4:
                    errorMsg = BaseApplication.getInstance().getString(R.string.cache_down_error34);
                    break;
                case 5:
                    errorMsg = BaseApplication.getInstance().getString(R.string.cache_down_error5);
                    break;
            }
            ToastUtils.showShort(errorMsg);
        }
    };

    /**
     * Fills a fresh model from the task's id, URL, path, status, file name and ETag plus the given
     * byte counts; the error message is set only when the task has an error cause.
     */
    private FileDownloadModel setFileDownLoadMode(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        FileDownloadModel fileDownloadModel = new FileDownloadModel();
        fileDownloadModel.setId(task.getId());
        fileDownloadModel.setUrl(task.getUrl());
        fileDownloadModel.setPath(task.getPath(), task.isPathAsDirectory());
        fileDownloadModel.setStatus(task.getStatus());
        fileDownloadModel.setFilename(task.getFilename());
        fileDownloadModel.setSoFar(soFarBytes);
        fileDownloadModel.setTotal(totalBytes);
        if (task.getErrorCause() != null) {
            fileDownloadModel.setErrMsg(task.getErrorCause().toString());
        }
        fileDownloadModel.setETag(task.getEtag());
        return fileDownloadModel;
    }
}
