/*
 * Expandable list adapter that shows courses as groups and their videos as children, marking each
 * child row as locked or playable, as new when recently uploaded, and with its download state.
 * Tapping the play icon on an unlocked row starts a FileDownloader task, writes a VideoCacheT row
 * to the local database, and shows a loading dialog that is dismissed after half a second along
 * with a list refresh. Child views are cached in mConvertViews by video URL, so the shared
 * download listener can find a row through Upshow and rewrite its status text; when no row
 * matches, the cache is emptied and the list is rebuilt. On each bind, a row's state is read back
 * from the VideoCacheT table (by section id, then by title) and from FileDownloader's status for
 * the download id stored there.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.ApiConstant;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.live.VideoDown;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.FileDownloadLIsteners;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.otherutil.DialogUtil;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.Video;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Marked deprecated; holds the course groups, the optional outer course and the order details that
 * feed every cache row written by this adapter.
 */
@Deprecated
public class VideosDwonExbleListAdt extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private List<Course> groupList;
    private ChlickVidoe chlick;
    /**
     * When null, InsertVideoCacheT takes the course from the tapped group and the subject from the
     * video's chapter id; otherwise this course is the course and the group becomes the subject.
     */
    private Course vCourse;
    private DBManager dbManager;
    /**
     * Optional; when non-null, its item id, name and picture URL are copied onto each cache row.
     */
    private OrderDetial orDetial;

    /**
     * Purchased-material map for a subcourse, loaded in IsToBuy; a row unlocks when its material
     * property overlaps one of its keys.
     */
    private Map<String, Integer> maplistMap;
    /**
     * One view per video URL, reused in place of convertView so that Upshow can reach a row from a
     * download task's URL; Upshow empties it when a task URL has no entry.
     */
    private Map<String, View> mConvertViews = new LinkedHashMap<>();

    private Activity mcontext;


    /**
     * The library's download record store; every use checks it for null first.
     */
    private FileDownloadDatabase database;

    private FileDownloader fileDownloader;

    public VideosDwonExbleListAdt(Activity mcontext, List<Course> groupList, ChlickVidoe chlick, Course vCourse, DBManager dbManager, OrderDetial orDetial) {
        this.mcontext = mcontext;
        this.groupList = groupList;
        this.chlick = chlick;
        this.vCourse = vCourse;
        this.dbManager = dbManager;
        this.orDetial = orDetial;
        inflater = LayoutInflater.from(mcontext);
        fileDownloader = FileDownloader.getImpl();
        database = CustomComponentHolder.getImpl().getDatabaseInstance();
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
        // Ids are plain positions, so with stable ids reported, a child id is unique only within
        // its group.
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

    /**
     * Uses the usual holder reuse; the title goes through LorvivoGetUtil.DataForString before
     * display.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder mGroupHolder = null;
        if (convertView == null) {
            mGroupHolder = new GroupHolder();
            convertView = inflater.inflate(R.layout.course_group, parent, false);
            mGroupHolder.course_group_contitle = convertView.findViewById(R.id.course_group_contitle);
            convertView.setTag(mGroupHolder);
        } else {
            mGroupHolder = (GroupHolder) convertView.getTag();
        }
        mGroupHolder.course_group_contitle.setText(LorvivoGetUtil.DataForString(groupList.get(groupPosition).getName()));
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final Video selectvideo;
        if (getChild(groupPosition, childPosition) != null) {
            selectvideo = (Video) getChild(groupPosition, childPosition);
        } else {
            selectvideo = new Video();
        }

        final String countKey = selectvideo.getVideoUrl();
        // A row without a URL could never be matched by a download callback, so its view is not
        // cached.
        if (TextUtils.isEmpty(countKey)) {
            // Drops any view stored under a null or empty key; the freshly inflated view gets no
            // holder and no data, so it shows the layout as inflated.
            mConvertViews.remove(countKey);
            return inflater.inflate(R.layout.course_group_childent, parent, false);
        }

        // Child views are cached per video URL so download callbacks can find them
        View saveConvertView = mConvertViews.get(countKey);

        final ChildHolder cHolder;

        if (saveConvertView == null) {
            cHolder = new ChildHolder();
            saveConvertView = inflater.inflate(R.layout.course_group_childent, parent, false);
            cHolder.course_item_videostxt = saveConvertView.findViewById(R.id.course_item_videostxt);
            cHolder.course_item_videosimg = saveConvertView.findViewById(R.id.course_item_videosimg);
            cHolder.course_item_mf = saveConvertView.findViewById(R.id.course_item_mf);
            cHolder.course_item_new = saveConvertView.findViewById(R.id.course_item_new);
            cHolder.course_item_videosl = saveConvertView.findViewById(R.id.course_item_videosl);
            cHolder.course_item_isvideosl = saveConvertView.findViewById(R.id.course_item_isvideosl);
            cHolder.course_item_rtxt = saveConvertView.findViewById(R.id.course_item_rtxt);
            saveConvertView.setTag(cHolder);
            mConvertViews.put(countKey, saveConvertView);
        } else {
            cHolder = (ChildHolder) saveConvertView.getTag();
        }

        // Appending "" turns a null title into the text "null" rather than throwing.
        cHolder.course_item_videostxt.setText(selectvideo.getVideoTitle() + "");
        // A cached view may still show an earlier status, so the icon is shown and the status text
        // hidden here; IsDownloadStatus turns the text back on when a record exists.
        cHolder.course_item_videosimg.setVisibility(View.VISIBLE);
        cHolder.course_item_rtxt.setVisibility(View.GONE);
        // IsToBuy runs first and sets the icon and row listeners; IsDownloadStatus then only
        // changes the status text and icon visibility.
        IsToBuy(groupPosition, childPosition, saveConvertView, cHolder, selectvideo);
        IsDownloadStatus(cHolder, selectvideo);


        return saveConvertView;
    }

    /**
     * 缓存视频到本地库中
     *
     * @param selectvideo 正在缓存的这个章节
     * @param cse         这个章节所属的录播课
     * @param vname       这个章节下视频的名称(正在下载的，或者已经下载的视频名称)
     * @param groupcse    这个章节所属的录播课+大纲上面课程名称之上的课程，为了是获取课程的id等信息
     */
    private void InsertVideoCacheT(Video selectvideo, Course cse, String vname, Course groupcse, String downloadid) {
        //保存到本地库中的数据对象
        VideoCacheT t = new VideoCacheT();
        // Both branches fill course and subject and then call setTableValue; they differ only in
        // where course and subject come from.
        if (vCourse == null) {
            t.setCourse_id(groupcse.getId());
            t.setCourse_name(groupcse.getName());

            t.setSubject_id(selectvideo.getChapterId());
            t.setSubject_name(mcontext.getString(R.string.cache_video_vip_name));

            setTableValue(selectvideo, vname, t, downloadid);
        } else {
            t.setCourse_id(vCourse.getId());
            t.setCourse_name(vCourse.getName());
            t.setSubject_id(cse.getId());
            t.setSubject_name(cse.getName());

            //设置一些值
            setTableValue(selectvideo, vname, t, downloadid);
        }

        // Order details are optional; without them the item id, name and picture fields stay
        // unset.
        if (orDetial != null) {
            t.setItem_id(orDetial.getItemsId());
            t.setKc_name(orDetial.getKcname());
            t.setPic_url(orDetial.getPicUrl());
        }
        // Open is called before each DBManager call; after the insert, DeleteRepeatTheMessage runs
        // on the table.
        dbManager.Open();
        dbManager.InsertVideoCacheT(t);
        dbManager.Open();
        dbManager.DeleteRepeatTheMessage();
    }

    /**
     * 设置插入数据库的一些值
     */
    private void setTableValue(Video selectvideo, String vname, VideoCacheT t, String downloadid) {
        t.setSection_id(selectvideo.getId());
        t.setSection_name(selectvideo.getVideoTitle());
        t.setSection_type(String.valueOf(selectvideo.getMateriaProper()));
        t.setSection_down_url(selectvideo.getVideoUrl());
        // Status "0" makes IsDownloadStatus ask FileDownloader for live status; the completed
        // callback updates the row found by download URL.
        t.setSection_down_status("0");
        t.setSection_paly_time("0");
        // Same path that CreateDownload passes to setPath, so the stored path points to the
        // downloaded file.
        t.setSection_down_over_url(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO + vname);
        // The download id is stored as text and later read back with Integer.parseInt in IsToBuy
        // and setValueForStatue, so it must stay numeric.
        t.setSection_down_frame_id(downloadid);
        t.setDuration(selectvideo.getDuration());
        t.setCourseware_url(selectvideo.getCoursewareUrl());
        t.setCourseware_url_name(selectvideo.getCoursewareUrlName());
    }


    class GroupHolder {
        TextView course_group_contitle;
    }

    /**
     * Child row views, kept as the view's tag so that Upshow and getChildView can reach them from
     * the cached view.
     */
    class ChildHolder {
        TextView course_item_videostxt;
        TextView course_item_mf;
        TextView course_item_new;
        ImageView course_item_videosl;
        TextView course_item_rtxt;
        ImageView course_item_isvideosl;
        ImageView course_item_videosimg;
    }

    /**
     * Called by the download listener on pending and on completed, letting the host refresh its
     * own views.
     */
    public interface ChlickVidoe {
        void UpDownView();
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Dialog dismissal is skipped while the activity is finishing, but the list is still
     * refreshed.
     */
    private void DismissLoad() {
        if (!mcontext.isFinishing()) {
            DialogUtil.dismissLoadingDialog(mcontext);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row for the task's URL. If found, it colours the text (status -3 uses the
     * message colour, as DownLoadOver does; others use the solid text colour), shows msg, hides
     * the icon, and rebinds the row click to a toast for the task's current status. If no row is
     * cached for that URL, all cached views are dropped and the list is refreshed so getChildView
     * rebuilds them.
     */
    public void Upshow(BaseDownloadTask task, String msg) {
        if (task == null) {
            return;
        }
        View viewUpdate = mConvertViews.get(task.getUrl());
        if (viewUpdate != null) {
            ChildHolder holder = (ChildHolder) viewUpdate.getTag();

            if (task.getStatus() == -3) {
                holder.course_item_rtxt.setTextColor(ContextCompat.getColor(mcontext, R.color.edu_fbu_message));
            } else {
                holder.course_item_rtxt.setTextColor(ContextCompat.getColor(mcontext, R.color.edu_text_solid));
            }

            holder.course_item_rtxt.setText(msg);
            holder.course_item_rtxt.setVisibility(View.VISIBLE);
            holder.course_item_videosimg.setVisibility(View.GONE);
            setBackgroundOnClickListeners(viewUpdate, task.getStatus());
            return;
        }

        mConvertViews.clear();
        notifyDataSetChanged();
    }

    /**
     * Decides whether the row is playable or locked and sets the matching icon and click
     * listeners. State 4 always unlocks; other states need a purchased-material match. getState
     * must not be null, because equals is called on it.
     */
    private void IsToBuy(int groupPosition, final int childPosition, final View convertView, final ChildHolder cHolder, final Video vitem) {
        dbManager.Open();
        final VideoCacheT vt = dbManager.SelectBySectionId(String.valueOf(vitem.getId()));
        final FileDownloadModel fdmSelect;
        // A record is looked up only when the cache row has a non-empty download id and the store
        // exists; a non-numeric id would make parseInt throw.
        if (vt != null && vt.getSection_down_frame_id() != null && !vt.getSection_down_frame_id().equals("") && database != null) {
            fdmSelect = database.find(Integer.parseInt(vt.getSection_down_frame_id()));
        } else {
            fdmSelect = null;
        }
        try {
            // Shows the new badge when the upload date is fewer than 4 days before today (for
            // example, an upload 2 days ago); a null upload time is passed as "". A ParseException
            // is printed, and the badge stays as it was.
            if (LorvivoGetUtil.daysBetween(vitem.getUpLoadTime() != null ? vitem.getUpLoadTime() : "", new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 4) {
                cHolder.course_item_new.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The map is reloaded only for a non-null, non-zero subcourse id; otherwise the field
        // keeps its current value.
        if (vitem.getSubcourseId() != null && vitem.getSubcourseId() != 0) {
            maplistMap = LocalDataUtils.getInstance().getMateriaBuy(vitem.getSubcourseId());
        }
        if (vitem.getState().equals(4)) {
            StaticUtils.setImageDrawabl(cHolder.course_item_videosimg, R.drawable.icon_itemvideos_play_def);
            cHolder.course_item_videosimg.setOnClickListener(new Itemclick(vitem, groupPosition, childPosition, cHolder));
            // With a download record present, the row click shows a toast for the recorded status.
            if (fdmSelect != null) {
                setBackgroundOnClickListeners(convertView, fdmSelect.getStatus());
            }
        } else {
            if (maplistMap != null)//点击播放
            {
                // An empty map runs no iterations, so the icon and listeners are left unchanged.
                for (Map.Entry<String, Integer> entry : maplistMap.entrySet()) {
                    // The match is a substring test in either direction. For example, proper "abc"
                    // matches key "ab", and proper "ab" matches key "abc". Each entry rewrites the
                    // icon and listener until the first match, which stops the loop.
                    // getMateriaProper must not be null.
                    if (vitem.getMateriaProper().indexOf(entry.getKey()) > -1 || entry.getKey().indexOf(vitem.getMateriaProper()) > -1) {
                        StaticUtils.setImageDrawabl(cHolder.course_item_videosimg, R.drawable.icon_itemvideos_play_def);

                        cHolder.course_item_videosimg.setOnClickListener(new Itemclick(vitem, groupPosition, childPosition, cHolder));
                        if (fdmSelect != null) {
                            setBackgroundOnClickListeners(convertView, fdmSelect.getStatus());
                        }
                        break;
                    } else {
                        // A non-matching entry locks the row and sets a row click that opens the
                        // purchase popup; a later matching entry overrides the icon.
                        StaticUtils.setImageDrawabl(cHolder.course_item_videosimg, R.drawable.icon_itemvideos_lock);
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowToBuy();
                            }
                        });
                    }
                }
            } else {//点击加锁
                // With no material map at all, the row is locked and its click opens the purchase
                // popup.
                StaticUtils.setImageDrawabl(cHolder.course_item_videosimg, R.drawable.icon_itemvideos_lock);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowToBuy();
                    }
                });
            }
        }

    }

    /**
     * 在下载状态的时候就开始检测，下载状态，然后展示对于下载完成稍后方法会刷新状态QWQ
     */
    private void IsDownloadStatus(ChildHolder cHolder, Video vitem) {
        // Looks up the cache row by section id and, failing that, by video title through the same
        // query. For example, no row for id 12 leads to a second lookup by the title. Status "1"
        // is shown as completed and "0" asks FileDownloader for live status; any other value
        // leaves the row as reset by getChildView.
        if (vitem.getId() != null) {
            dbManager.Open();
            VideoCacheT vt = dbManager.SelectBySectionId(String.valueOf(vitem.getId()));
            if (vt != null && vt.getSection_down_status() != null) {
                if (vt.getSection_down_status().equals("1")) {
                    DownLoadOver(cHolder, mcontext.getString(R.string.main__download_completed));
                } else if (vt.getSection_down_status().equals("0")) {
                    setValueForStatue(cHolder, vt);
                }
            } else {
                dbManager.Open();
                vt = dbManager.SelectBySectionId(vitem.getVideoTitle());
                if (vt != null && vt.getSection_down_status() != null) {
                    if (vt.getSection_down_status().equals("1")) {
                        DownLoadOver(cHolder, mcontext.getString(R.string.main__download_completed));
                    } else if (vt.getSection_down_status().equals("0")) {
                        setValueForStatue(cHolder, vt);
                    }
                }
            }
        }

    }

    private void setValueForStatue(ChildHolder cHolder, VideoCacheT vt) {
        // The status is read for the download id stored in the cache row; that id must parse as an
        // integer.
        byte status = FileDownloader.getImpl().getStatusIgnoreCompleted(Integer.parseInt(vt.getSection_down_frame_id()));
        cHolder.course_item_rtxt.setTextColor(ContextCompat.getColor(mcontext, R.color.edu_text_solid));
        cHolder.course_item_rtxt.setVisibility(View.VISIBLE);
        cHolder.course_item_videosimg.setVisibility(View.GONE);
        if (status == 1) {
            // 等待，已经进入下载队列
            int replaceListener = FileDownloader.getImpl().replaceListener(Integer.parseInt(vt.getSection_down_frame_id()), downloadLIsteners);
            if (replaceListener == 0) {
                cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__paused));
            } else {
                cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__pending));
            }
        } else if (status == 6) {
            //开始下载
            cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__downloading));
        } else if (status == 3) {
            //下载进度回调
            cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__downloading));
        } else if (status == -2) {
            //下载暂停
            cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__paused));
        } else if (status == -1) {
            //下载错误
            cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__download_disk));
        } else if (status == -4) {
            //已经存在相同下载
            cHolder.course_item_rtxt.setText(mcontext.getString(R.string.cache_down_warn));
        } else if (status == 5) {
            //重试下载
            cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__retrying_connect_resource));
        } else if (status == 4) {
            // Statuses 4 and -3 both use the finished styling from DownLoadOver; only their text
            // differs.
            DownLoadOver(cHolder, mcontext.getString(R.string.cache_down_load_over));
        } else if (status == -3) {
            DownLoadOver(cHolder, mcontext.getString(R.string.main__download_completed));
        } else if (status == 0) {
            // Status 0 reads as paused; any status not handled above shows the already-exists
            // text.
            cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__paused));
        } else {
            cHolder.course_item_rtxt.setText(mcontext.getString(R.string.main__existed));
        }
    }

    /**
     * The status is captured when the listener is set, so the toast reflects that moment until
     * Upshow or a new bind sets a new listener. Statuses not listed, such as 0, do nothing on
     * click.
     */
    private void setBackgroundOnClickListeners(final View lnlyDownloadItem, final byte status) {
        lnlyDownloadItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1) {
                    // 等待，已经进入下载队列
                    ToastUtils.showShort(mcontext.getString(R.string.main__pending));
                } else if (status == 6) {
                    //开始下载
                    ToastUtils.showShort(mcontext.getString(R.string.main__downloading));
                } else if (status == 3) {
                    //下载进度回调
                    ToastUtils.showShort(mcontext.getString(R.string.main__downloading));
                } else if (status == -2) {
                    //下载暂停
                    ToastUtils.showShort(mcontext.getString(R.string.main__paused));
                } else if (status == -1) {
                    //下载错误
                    ToastUtils.showShort(mcontext.getString(R.string.main__download_disk));
                } else if (status == -4) {
                    //已经存在相同下载
                    ToastUtils.showShort(mcontext.getString(R.string.main__existed));
                } else if (status == 5) {
                    //重试下载
                    ToastUtils.showShort(mcontext.getString(R.string.main__retrying_connect_resource));
                } else if (status == 4) {
                    ToastUtils.showShort(mcontext.getString(R.string.main__download_completed));
                } else if (status == -3) {
                    ToastUtils.showShort(mcontext.getString(R.string.main__download_completed));
                }
            }
        });
    }

    /**
     * Finished styling: message colour, visible text, hidden icon.
     */
    private void DownLoadOver(ChildHolder cHolder, String msg) {
        cHolder.course_item_rtxt.setTextColor(ContextCompat.getColor(mcontext, R.color.edu_fbu_message));
        cHolder.course_item_rtxt.setVisibility(View.VISIBLE);
        cHolder.course_item_videosimg.setVisibility(View.GONE);
        cHolder.course_item_rtxt.setText(msg);
    }

    /**
     * 提示用户购买课程或者大纲
     */
    private void ShowToBuy() {
        // The right button posts SELECT_MY_COURSE and then SELECT_COURSE_MORE, in that order; the
        // left button only closes the popup.
        CommonCenterPopup pup = new CommonCenterPopup(mcontext);
        pup.setTitle(mcontext.getString(R.string.video_cache_download));
        pup.setLeftText("取消");
        pup.setRightText("立即购买 ");
        pup.setRightButtomClick(() -> {
            EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
            EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_MORE", null));
        });
        new XPopup.Builder(mcontext).asCustom(pup).show();
    }

    /**
     * Captures the video, its group and child positions and its holder when the row is bound, so a
     * click acts on that row.
     */
    private class Itemclick implements View.OnClickListener {
        Video selectvideo;
        int group;
        int child;
        VideoDown vdwonDown;
        ChildHolder childHolder;

        private Itemclick(Video selectvideo, int group, int child, ChildHolder childHolder) {
            this.selectvideo = selectvideo;
            this.group = group;
            this.child = child;
            this.childHolder = childHolder;
            vdwonDown = LocalDataUtils.getInstance().getVideodown(selectvideo.getId());
        }

        @Override
        public void onClick(View view) {
            // The same group course is passed to InsertVideoCacheT twice, as the subject and as
            // the group course.
            Course cse = groupList.get(group);
            DialogUtil.showLoadingDialog(mcontext);
            String videoUrl = selectvideo.getVideoUrl();
            String vname = selectvideo.getVideoTitle() + ".mp4";
            // The task is created and started before the cache row is inserted; its id is saved as
            // text on that row.
            Integer download = CreateDownload(videoUrl, vname, childHolder);
            InsertVideoCacheT(selectvideo, cse, vname, groupList.get(group), String.valueOf(download));

            // The handler uses the current thread's looper (the UI thread for a click); after 500
            // ms it dismisses the dialog and refreshes the list.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    DismissLoad();
                    super.handleMessage(msg);
                }
            }.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Saves to the cache directory plus vname (for example, title "Intro" gives
     * PATH_VIDEO_CACHE_NEW_TWO + "Intro.mp4"); false marks the path as a file. The task retries
     * once automatically, reports progress at most 500 times and no more than once per 1000 ms,
     * updates speed every 1000 ms, carries the holder as its tag, and returns the id from start().
     */
    private Integer CreateDownload(String urls, String vname, ChildHolder childHolder) {

        return fileDownloader.create(urls)
                .setPath(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO + vname, false)
                .setAutoRetryTimes(1)
                .setCallbackProgressTimes(500)
                .setMinIntervalUpdateSpeed(1000)
                .setCallbackProgressMinInterval(1000)
                .setTag(childHolder)
                .setListener(downloadLIsteners).start();
    }

    /**
     * One listener shared by every task this adapter starts or rebinds. Each callback except warn
     * first ignores tasks bound to another listener.
     */
    FileDownloadLIsteners downloadLIsteners = new FileDownloadLIsteners() {

        @Override
        protected void pending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // Builds a model from the task plus the callback's byte counts, stores it, notifies
            // the host, and posts the same event that completed posts.
            FileDownloadModel fdmUpdate = setFileDownLoadMode(task, soFarBytes, totalBytes);

            if (database != null) {
                database.update(fdmUpdate);
            }
            chlick.UpDownView();
            EventBus.getDefault().post(new MessageEvent("DOWN_VIDEO_COMPLETED", null));

        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            Upshow(task, BaseApplication.getInstance().getString(R.string.ToDownload_tip));

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            Upshow(task, BaseApplication.getInstance().getString(R.string.main__getting_resource));
            if (database != null) {
                // Records total size, etag and filename for the task id once the connection is
                // made.
                database.updateConnected(task.getId(), totalBytes, task.getEtag(), task.getFilename());
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            Upshow(task, BaseApplication.getInstance().getString(R.string.ToDownload_tip));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            if (database != null) {
                // Stores the bytes downloaded so far, so the record shows the paused point.
                database.updatePause(task.getId(), soFarBytes);
            }
            Upshow(task, BaseApplication.getInstance().getString(R.string.main__paused));
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            chlick.UpDownView();
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.main__download_completed));

            Upshow(task, BaseApplication.getInstance().getString(R.string.main__download_completed));

            // After the UI update, the cache row whose download URL matches is updated through
            // UpdateBySectionDownUrl.
            dbManager.Open();
            dbManager.UpdateBySectionDownUrl(task.getUrl());
            EventBus.getDefault().post(new MessageEvent("DOWN_VIDEO_COMPLETED", null));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // DownloadError maps the cause to a number; 1, 2 and 5 have their own texts, while 3,
            // 4 and any other value share error34. For example, 2 gives the error2 text, which is
            // shown as a toast and on the row.
            int errorNum = LorvivoGetUtil.DownloadError(task.getErrorCause());
            String toWhatToDO;
            switch (errorNum) {
                case 1:
                    toWhatToDO = BaseApplication.getInstance().getString(R.string.cache_down_error1);
                    break;
                case 2:
                    toWhatToDO = BaseApplication.getInstance().getString(R.string.cache_down_error2);
                    break;
                case 3:
                    toWhatToDO = BaseApplication.getInstance().getString(R.string.cache_down_error34);
                    break;
                case 4:
                    toWhatToDO = BaseApplication.getInstance().getString(R.string.cache_down_error34);
                    break;
                case 5:
                    toWhatToDO = BaseApplication.getInstance().getString(R.string.cache_down_error5);
                    break;
                default:
                    toWhatToDO = BaseApplication.getInstance().getString(R.string.cache_down_error34);
                    break;
            }
            ToastUtils.showShort(toWhatToDO);
            Upshow(task, toWhatToDO);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            super.warn(task);
            // Runs for every task, with no listener check, and shows the already-exists text.
            Upshow(task, BaseApplication.getInstance().getString(R.string.main__existed));
        }


    };

    /**
     * Copies id, URL, path, status, filename, byte counts and etag from the task; an error message
     * is set only when the task has an error cause.
     */
    private FileDownloadModel setFileDownLoadMode(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        FileDownloadModel fdmUpdate = new FileDownloadModel();
        fdmUpdate.setId(task.getId());
        fdmUpdate.setUrl(task.getUrl());
        fdmUpdate.setPath(task.getPath(), task.isPathAsDirectory());
        fdmUpdate.setStatus(task.getStatus());
        fdmUpdate.setFilename(task.getFilename());
        fdmUpdate.setSoFar(soFarBytes);
        fdmUpdate.setTotal(totalBytes);
        if (task.getErrorCause() != null) {
            fdmUpdate.setErrMsg(task.getErrorCause().toString());
        }
        fdmUpdate.setETag(task.getEtag());
        return fdmUpdate;
    }


}
