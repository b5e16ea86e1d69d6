/*
 * Lists the video downloads recorded in the local database and drives a FileDownloader task for
 * each row, using the row's section_down_frame_id, parsed as an int, as the task id. Each row's
 * view is cached in mConvertViews under its download URL. getView then rebuilds the same view for
 * that URL, and the shared listener downloadLIsteners finds it by task.getUrl() to push progress,
 * pause, completion and error text into it. In normal mode a tap pauses, resumes, restarts or
 * offers to redo a download depending on its current status. In selection mode (vicbSelect) a tap
 * toggles a checkbox, and checked rows are gathered in mSelectedDownloadFileInfos and reported
 * through OnItemSelectListener. On completion the record is updated in the database, the list is
 * reloaded and a MessageEvent is posted on EventBus.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.ApiConstant;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.FileDownloadLIsteners;
import com.solladex.lorvivo.util.otherutil.DialogUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Backs the download list view; the constructor loads rows immediately, so the database must
 * already hold the download records when the adapter is created.
 */
public class DownloadFileListAdapter extends BaseAdapter {
    private List<VideoCacheT> videoCacheTs;
    /**
     * Static, so every adapter instance uses the manager passed to the most recently constructed
     * one.
     */
    private static DBManager dbManager;  //本地数据库
    private Activity mActivity;
    private LoadingHelper lohelper;
    private OnItemSelectListener mOnItemSelectListener;
    /**
     * Checked state by list position, shared by all instances; InitSelect refills it with false
     * for each row, so it only matches the list as of the last reset.
     */
    static HashMap<Integer, Boolean> isSelected;
    /**
     * One inflated row view per download URL, kept for the adapter's lifetime; the listener looks
     * rows up here, so a key must equal the URL the task was created with.
     */
    private Map<String, View> mConvertViews = new LinkedHashMap<>();
    /**
     * Rows currently checked; the same list instance is handed to the listener on every change.
     */
    private List<VideoCacheT> mSelectedDownloadFileInfos = new ArrayList<>();
    /**
     * While true, checkbox changes neither edit the selection list nor notify the listener; the
     * setter sets it and a row tap in selection mode clears it.
     */
    private boolean seall = false;
    /**
     * Selection-mode flag; it is only read in getView, so the list must be redrawn for a change to
     * show.
     */
    public boolean vicbSelect = false;
    /**
     * FileDownloader's own task store, used for saved progress and for recording pause offsets;
     * null checks guard every use.
     */
    private FileDownloadDatabase database;

    public List<VideoCacheT> getmDownloadFileInfos() {
        return videoCacheTs;
    }

    /**
     * Lets the caller install a whole selection at once (for example select-all) and sets seall so
     * the checkbox changes that follow don't add the rows a second time or fire callbacks.
     */
    public void setmSelectedDownloadFileInfos(List<VideoCacheT> mSelectedDownloadFileInfos) {
        this.mSelectedDownloadFileInfos = mSelectedDownloadFileInfos;
        seall = true;
    }

    public interface OnItemSelectListener {
        void onSelected(int position, List<VideoCacheT> list);

        void onNoneSelect(int position, List<VideoCacheT> list);
    }

    /**
     * Only stores the flag; call notifyDataSetChanged or updateShow afterwards to switch the rows
     * between modes.
     */
    public void ViewSelect(boolean vicbSelect) {
        this.vicbSelect = vicbSelect;
    }

    public DownloadFileListAdapter(Activity activity, OnItemSelectListener onItemSelectListener, LoadingHelper loadingHelper, DBManager dbManager) {
        this.mActivity = activity;
        this.mOnItemSelectListener = onItemSelectListener;
        this.lohelper = loadingHelper;
        DownloadFileListAdapter.dbManager = dbManager;
        // Rows must be loaded before InitSelect, which sizes the selection map from videoCacheTs.
        initDownloadFileInfos();
        InitSelect();
        database = CustomComponentHolder.getImpl().getDatabaseInstance();
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }


    /**
     * 从本地数据库读取下载列表
     */
    private void initDownloadFileInfos() {
        // Open is called before every DBManager query or update in this adapter.
        dbManager.Open();
        videoCacheTs = dbManager.SelectAllByDownLoad();
    }

    /**
     * checkedbox初始化
     */
    private void InitSelect() {
        // Resets selection to nothing checked; with 3 rows the map becomes {0=false, 1=false,
        // 2=false}.
        mSelectedDownloadFileInfos.clear();
        if (isSelected == null) {
            isSelected = new HashMap<Integer, Boolean>();
        } else {
            isSelected.clear();
        }
        for (int i = 0; i < videoCacheTs.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return videoCacheTs.size();
    }

    @Override
    public VideoCacheT getItem(int position) {
        if (videoCacheTs == null && videoCacheTs.size() == 0) {
            lohelper.hideLoading(4);
            lohelper.showEmptyData(mActivity.getString(R.string.cache_nodata));
        }
        // Throws IndexOutOfBoundsException if position is outside the loaded rows.
        return videoCacheTs.get(position);
    }

    /**
     * 绑定展示数据
     *
     * @param position    当前项的位置
     * @param convertView 当前view
     * @param parent      当前view对象
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        /**
         * 点击item展示下载状态
         */
        final VideoCacheT cacheT = getItem(position);
        if (cacheT == null) {
            return null;
        }
        // The download URL is the cache key and matches task.getUrl() in the listener callbacks.
        String key = cacheT.getSection_down_url();
        // Rows without a URL produce no view.
        if (TextUtils.isEmpty(key)) {
            mConvertViews.remove(key);
            return null;
        }
        // The passed convertView is ignored; reusing the cached view per URL keeps the listener's
        // reference pointing at the row on screen.
        View cacheConvertView = mConvertViews.get(key);
        if (cacheConvertView == null) {
            cacheConvertView = View.inflate(parent.getContext(), R.layout.main_item_download, null);
            mConvertViews.put(key, cacheConvertView);
        }
        LinearLayout lnlyDownloadItem = cacheConvertView.findViewById(R.id.lnlyDownloadItem);
        TextView tvFileName = cacheConvertView.findViewById(R.id.tvFileName);
        ProgressBar pbProgress = cacheConvertView.findViewById(R.id.pbProgress);
        TextView tvDownloadSize = cacheConvertView.findViewById(R.id.tvDownloadSize);
        TextView tvTotalSize = cacheConvertView.findViewById(R.id.tvTotalSize);
        TextView tvPercent = cacheConvertView.findViewById(R.id.tvPercent);
        TextView tvText2 = cacheConvertView.findViewById(R.id.tvText);
        CheckBox cbSelect = cacheConvertView.findViewById(R.id.cbSelect);
        tvFileName.setText(cacheT.getSection_name());
        /**
         * 下载进度
         */
        downloadProgress(cacheT, cacheConvertView, pbProgress, tvDownloadSize, tvTotalSize, tvPercent, tvText2);
        // The checkbox is visible only in selection mode, and the next branch picks the tap
        // handler to match: toggle the box, or control the download.
        if (!vicbSelect) {
            cbSelect.setVisibility(View.GONE);
        } else {
            cbSelect.setVisibility(View.VISIBLE);
        }
        if (cbSelect.getVisibility() == View.VISIBLE) {
            ChxSelect(lnlyDownloadItem, cbSelect);
        } else {
            DownSelect(lnlyDownloadItem, cacheT, tvText2);
        }
        // A position missing from the map counts as unchecked.
        cbSelect.setChecked(getIsSelected().get(position) != null ? getIsSelected().get(position)
                : false);


        // Replaces any listener set on this cached view in an earlier bind, so the captured cacheT
        // and position are the current ones.
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the selection list in step with the box and reports the new list; add and
                // remove go by the list's equals lookup on the row object.
                if (!seall) {
                    if (isChecked) {
                        mSelectedDownloadFileInfos.add(cacheT);
                        mOnItemSelectListener.onSelected(position, mSelectedDownloadFileInfos);
                    } else {
                        mSelectedDownloadFileInfos.remove(cacheT);
                        mOnItemSelectListener.onNoneSelect(position, mSelectedDownloadFileInfos);
                    }
                }
            }

        });
        return cacheConvertView;
    }

    /**
     * 获得下载的进度信息
     *
     * @param cacheT             数据库集合数据
     * @param cacheConvertView   item数据集合
     * @param pbProgress         seekbar
     * @param tvDownloadSize     已下载内存
     * @param tvTotalSize        总内存
     * @param tvPercent          百分比
     * @param tvText             状态
     */
    private void downloadProgress(
            VideoCacheT cacheT, View cacheConvertView, ProgressBar pbProgress, TextView tvDownloadSize, TextView
            tvTotalSize, TextView tvPercent, TextView tvText) {

        /**
         * 已经下载multi对象
         */
        int smallFileSoFarBytes = 0;
        int smallFileTotalBytes = 0;
        FileDownloadModel fileDownloadModel = null;
        // Saved progress from FileDownloader's database is preferred; without a model the
        // in-memory figures for the id are used instead. A non-numeric frame id throws
        // NumberFormatException.
        if (database != null) {
            fileDownloadModel = database.find(Integer.parseInt(cacheT.getSection_down_frame_id()));
        }
        if (fileDownloadModel != null) {
            smallFileSoFarBytes = (int) fileDownloadModel.getSoFar();
            smallFileTotalBytes = (int) fileDownloadModel.getTotal();
        } else {
            smallFileSoFarBytes = (int) FileDownloader.getImpl().getSoFar(Integer.parseInt(cacheT.getSection_down_frame_id()));

            smallFileTotalBytes = (int) FileDownloader.getImpl().getTotal(Integer.parseInt(cacheT.getSection_down_frame_id()));

        }
        double arg0 = smallFileTotalBytes / (double) Integer.MAX_VALUE;
        if (arg0 > 1) {
            smallFileTotalBytes = Integer.MAX_VALUE;
            smallFileSoFarBytes = (int) (smallFileSoFarBytes / arg0);

        }
        pbProgress.setMax(smallFileTotalBytes);
        pbProgress.setProgress(smallFileSoFarBytes);
        // Bytes to megabytes: 5,242,880 bytes gives 5.0.
        double v = (smallFileSoFarBytes / 1024f) / 1024;
        double v1 = (smallFileTotalBytes / 1024f) / 1024;
        // Rounds to two decimals: 1.23456 MB becomes round(123.456) = 123, then 1.23, shown as
        // "1.23M/".
        tvDownloadSize.setText(Math.round(v * 100) / 100f + "M/");
        tvTotalSize.setText(Math.round(v1 * 100) / 100f + "M");
        // Percent from the two megabyte values: 1.5 of 6.0 gives 25%.
        tvPercent.setText((int) Math.round(v / v1 * 100) + "%");
        // The status comes from getStatusIgnoreCompleted, and DownLoadStatus turns it into the
        // row's label and styling.
        DownLoadStatus(cacheT, cacheConvertView, tvDownloadSize, tvText, cacheConvertView.getContext(), FileDownloader.getImpl().getStatusIgnoreCompleted(Integer.parseInt(cacheT.getSection_down_frame_id())));

    }

    /**
     * 下载状态的显示
     */
    private void DownLoadStatus(VideoCacheT cacheT, View cacheConvertView, TextView tvDownloadSize, TextView tvText, Context context, byte status) {
        // Maps the download status to the status text, reattaches the shared listener where a task
        // may still be running, and then picks gray or blue styling from the resulting text.
        if (status == FileDownloadStatus.pending) {
            // replaceListener returns 0 when no task with this id is found, so the row shows
            // paused; otherwise the listener now points at this adapter and the row shows pending.
            if (FileDownloader.getImpl().replaceListener(Integer.parseInt(cacheT.getSection_down_frame_id()), downloadLIsteners) == 0) {
                tvText.setText(context.getString(R.string.main__paused));
            } else {
                tvText.setText(context.getString(R.string.main__pending));
            }
        } else if (status == FileDownloadStatus.started) {
            //下载中
            if (FileDownloader.getImpl().isServiceConnected()) {
                tvText.setText(context.getString(R.string.main__downloading));
            } else {
                tvText.setText(context.getString(R.string.main__paused));
            }
            // Reattaches the listener so callbacks for a task started earlier pass the getListener
            // check in downloadLIsteners.
            FileDownloader.getImpl().replaceListener(Integer.parseInt(cacheT.getSection_down_frame_id()), downloadLIsteners);

        } else if (status == FileDownloadStatus.progress) {
            //下载中
            tvText.setText(context.getString(R.string.main__downloading));
            FileDownloader.getImpl().replaceListener(Integer.parseInt(cacheT.getSection_down_frame_id()), downloadLIsteners);

        } else if (status == FileDownloadStatus.connected) {
            //链接资源
            tvText.setText(context.getString(R.string.main__getting_resource));

        } else if (status == FileDownloadStatus.paused) {
            //暂停
            tvText.setText(context.getString(R.string.main__paused));
        } else if (status == FileDownloadStatus.error) {
            //磁盘异常
            tvText.setText(context.getString(R.string.main__download_disk));
        } else if (status == FileDownloadStatus.warn) {
            //文件已被其它任务占用
            tvText.setText(context.getString(R.string.cache_down_warn));

        } else if (status == FileDownloadStatus.retry) {
            //重新尝试连接资源
            tvText.setText(context.getString(R.string.main__retrying_connect_resource));
            // Starts a new task with the same URL and path each time a row in retry status is
            // bound.
            createDownLoad(cacheT);
        } else if (status == FileDownloadStatus.blockComplete) {
            // A finished download shows no size text, and its database record is marked through
            // its URL.
            tvDownloadSize.setText("");
            tvText.setText(context.getString(R.string.main__download_completed));
            dbManager.Open();
            dbManager.UpdateBySectionDownUrl(cacheT.getSection_down_url());
        } else if (status == FileDownloadStatus.completed) {
            tvDownloadSize.setText("");
            tvText.setText(context.getString(R.string.main__download_completed));
            dbManager.Open();
            dbManager.UpdateBySectionDownUrl(cacheT.getSection_down_url());
        } else if (status == FileDownloadStatus.INVALID_STATUS) {
            tvText.setText(context.getString(R.string.main__paused));
        }
        // Styling follows the displayed text: every branch that showed the paused string gets the
        // gray badge and bar, and any other text gets blue. The bounds are copied so the new
        // progress drawable keeps the bar's size.
        if (context.getString(R.string.main__paused).equals(tvText.getText())) {
            cacheConvertView.findViewById(R.id.tvPercent).setBackgroundResource(R.drawable.icon_dwon_jdubg_none);
            ((TextView) cacheConvertView.findViewById(R.id.tvPercent)).setTextColor(ContextCompat.getColor(mActivity, R.color.edu_fbu_message));
            ProgressBar pbProgress = cacheConvertView.findViewById(R.id.pbProgress);
            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.bg_seekbar_gray);
            drawable.setBounds(pbProgress.getProgressDrawable().getBounds());
            pbProgress.setProgressDrawable(drawable);
        } else {
            cacheConvertView.findViewById(R.id.tvPercent).setBackgroundResource(R.drawable.icon_dwon_jdubg);
            ((TextView) cacheConvertView.findViewById(R.id.tvPercent)).setTextColor(ContextCompat.getColor(mActivity, R.color.personal_report_analysis));
            ProgressBar pbProgress = cacheConvertView.findViewById(R.id.pbProgress);
            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.bg_seekbar_bule);
            drawable.setBounds(pbProgress.getProgressDrawable().getBounds());
            pbProgress.setProgressDrawable(drawable);
        }
    }

    /**
     * 下载状态监听
     */
    public FileDownloadLIsteners downloadLIsteners = new FileDownloadLIsteners() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            // Ignores tasks whose listener is not this adapter's instance, for example tasks owned
            // by another adapter.
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            UpdatasState(task, BaseApplication.getInstance().getString(R.string.main__waiting));
            // Posts the same event that completed posts.
            EventBus.getDefault().post(new MessageEvent("DOWN_VIDEO_COMPLETED", null));
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            UpdatasState(task, BaseApplication.getInstance().getString(R.string.main__getting_resource));

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            UpdatasState(task, BaseApplication.getInstance().getString(R.string.main__getting_resource));

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // Updates the cached row in place; if no view exists for the URL, the list is reloaded
            // without resetting selection so getView can create it.
            String key = task.getUrl();
            View cacheConvertView = mConvertViews.get(key);
            if (cacheConvertView != null) {
                ProgressBar pbProgress = cacheConvertView.findViewById(R.id.pbProgress);
                TextView tvDownloadSize = cacheConvertView.findViewById(R.id.tvDownloadSize);
                TextView tvTotalSize = cacheConvertView.findViewById(R.id.tvTotalSize);
                TextView tvPercent = cacheConvertView.findViewById(R.id.tvPercent);
                TextView tvText = cacheConvertView.findViewById(R.id.tvText);

                /**
                 * 进度条最大值不能超过Integer.MAX_VALUE
                 * 当总数大于int.max时，按比例缩放已下载字节数
                 */
                double arg0 = totalBytes / (double) Integer.MAX_VALUE;
                if (arg0 > 1) {
                    totalBytes = Integer.MAX_VALUE;
                    soFarBytes = (int) (soFarBytes / arg0);

                }
                pbProgress.setMax(totalBytes);
                pbProgress.setProgress(soFarBytes);
                double v = ((float) soFarBytes / 1024) / 1024;
                double v1 = ((float) totalBytes / 1024) / 1024;
                tvDownloadSize.setText(Math.round(v * 100) / 100f + "M/");
                tvTotalSize.setText(Math.round(v1 * 100) / 100f + "M");
                tvPercent.setText((int) Math.round(v / v1 * 100) + "%");
                // Speed rounded to two decimals (12.345 gives "12.35KB/s") is stored as the tag of
                // tvText and not shown as text.
                String speed = (Math.round((task.getSpeed()) * 100) / 100f) + "KB/s";
                tvText.setText(BaseApplication.getInstance().getString(R.string.main__downloading));
                tvText.setTag(speed);
            } else {
                updateShow(false);
            }

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // Records the paused offset in FileDownloader's store; any failure is swallowed so the
            // row still shows paused.
            try {
                if (database != null)
                    database.updatePause(task.getId(), soFarBytes);
            } catch (Throwable e) {
            }
            UpdatasState(task, BaseApplication.getInstance().getString(R.string.main__paused));

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // Shows a toast, marks the record done, reloads the list with selection reset via
            // updateShow(true) because row positions may change, and notifies subscribers.
            ToastUtils.showShort("《" + task.getFilename() + "》" + BaseApplication.getInstance().getString(R.string.main__download_completed));
            dbManager.Open();
            dbManager.UpdateBySectionDownUrl(task.getUrl());
            updateShow(true);
            EventBus.getDefault().post(new MessageEvent("DOWN_VIDEO_COMPLETED", null));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            if (task.getListener() != downloadLIsteners) {
                return;
            }
            // DownloadError turns the cause into a code: 3 and 4 share one message, and any code
            // not listed keeps the default, the same text as -1.
            int errorInfoResId = LorvivoGetUtil.DownloadError(task.getErrorCause());
            String msg = BaseApplication.getInstance().getString(R.string.cache_down_error_1);
            switch (errorInfoResId) {
                case 1:
                    msg = BaseApplication.getInstance().getString(R.string.cache_down_error1);
                    break;
                case 2:
                    msg = BaseApplication.getInstance().getString(R.string.cache_down_error2);
                    break;
                case 3:
                case 4:
                    msg = BaseApplication.getInstance().getString(R.string.cache_down_error34);
                    break;
                case 5:
                    msg = BaseApplication.getInstance().getString(R.string.cache_down_error5);
                    break;
                case -1:
                    msg = BaseApplication.getInstance().getString(R.string.cache_down_error_1);
                    break;
            }
            // The error text goes both into the row and into a toast.
            UpdatasState(task, msg);
            ToastUtils.showShort(msg);

        }
    };

    /**
     * 对下载 进行点击
     */
    private void DownSelect(View lnlyDownloadItem, final VideoCacheT cacheT, final TextView tvText2) {
        // Tap handler used outside selection mode; it does nothing once the activity is finishing.
        lnlyDownloadItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mActivity.isFinishing()) {
                    // The loading dialog wraps the synchronous handling below and is dismissed at
                    // the end of the same call.
                    DialogUtil.showLoadingDialog(mActivity);
                    Context context = v.getContext();
                    int downLoadId = Integer.parseInt(cacheT.getSection_down_frame_id());
                    byte status = FileDownloader.getImpl().getStatusIgnoreCompleted(downLoadId);

                    //下载准备阶段 pending
                    if (status == FileDownloadStatus.pending) {
                        tvText2.setText(context.getString(R.string.main__paused));
                        // A result of 0 means no task was paused, so the stored data for the id is
                        // cleared and a fresh task is created, showing pending; otherwise the row
                        // stays paused.
                        if (FileDownloader.getImpl().pause(downLoadId) == 0) {
                            FileDownloader.getImpl().clear(Integer.parseInt(cacheT.getSection_down_frame_id()), "");
                            tvText2.setText(context.getString(R.string.main__pending));
                            createDownLoad(cacheT);
                        } else {
                            tvText2.setText(context.getString(R.string.main__paused));
                        }
                    } else if (status == FileDownloadStatus.started) {
                        //下载中
                        tvText2.setText(context.getString(R.string.main__paused));
                        // A running task is paused; the paused callback then updates the store and
                        // the label.
                        FileDownloader.getImpl().pause(downLoadId);

                    } else if (status == FileDownloadStatus.progress) {
                        //下载中
                        tvText2.setText(context.getString(R.string.main__paused));
                        FileDownloader.getImpl().pause(downLoadId);

                    } else if (status == FileDownloadStatus.paused) {
                        //暂停
                        tvText2.setText(context.getString(R.string.main__downloading));
                        // A paused download is resumed by creating the task again through
                        // createDownLoad.
                        createDownLoad(cacheT);
                    } else if (status == FileDownloadStatus.error) {
                        //磁盘异常
                        CommonCenterPopup centerPopup = new CommonCenterPopup(context);
                        // Error status asks for confirmation; confirming deletes the records and
                        // file and starts the download over.
                        centerPopup.setTitle(context.getString(R.string.main__notknow_error_download));
                        centerPopup.setLeftText("取消");
                        centerPopup.setRightText("确定 ");
                        centerPopup.setRightButtomClick(() -> {
                            removeTask(cacheT);

                        });
                        new XPopup.Builder(context)
                                .asCustom(centerPopup)
                                .show();
                    } else if (status == FileDownloadStatus.warn) {
                        //文件已被其它任务占用
                        CommonCenterPopup centerPopup = new CommonCenterPopup(context);
                        // Warn status offers the same delete-and-restart as error, with a
                        // different title.
                        centerPopup.setTitle(context.getString(R.string.cache_down_load_again));
                        centerPopup.setLeftText("取消");
                        centerPopup.setRightText("确定 ");
                        centerPopup.setRightButtomClick(() -> {
                            removeTask(cacheT);
                        });
                        new XPopup.Builder(context)
                                .asCustom(centerPopup)
                                .show();
                    } else if (status == FileDownloadStatus.retry) {
                        //重新尝试连接资源
                        tvText2.setText(context.getString(R.string.main__retrying_connect_resource));
                    } else if (status == FileDownloadStatus.INVALID_STATUS) {
                        // A task with no known status is started fresh.
                        createDownLoad(cacheT);
                        tvText2.setText(context.getString(R.string.main__downloading));
                    } else {
                        // Any status not handled above, such as connected or completed, shows the
                        // error text and offers delete-and-restart.
                        tvText2.setText(BaseApplication.getInstance().getString(R.string.cache_down_error_1));
                        CommonCenterPopup centerPopup = new CommonCenterPopup(context);
                        centerPopup.setTitle(context.getString(R.string.main__notknow_error_download));
                        centerPopup.setLeftText("取消");
                        centerPopup.setRightText("确定 ");
                        centerPopup.setRightButtomClick(() -> {
                            removeTask(cacheT);
                        });
                        new XPopup.Builder(context)
                                .asCustom(centerPopup)
                                .show();
                    }
                    // Same gray or blue styling rule as DownLoadStatus, applied to the views under
                    // the tapped item.
                    if (context.getString(R.string.main__paused).equals(tvText2.getText())) {
                        lnlyDownloadItem.findViewById(R.id.tvPercent).setBackgroundResource(R.drawable.icon_dwon_jdubg_none);
                        ((TextView) lnlyDownloadItem.findViewById(R.id.tvPercent)).setTextColor(ContextCompat.getColor(mActivity, R.color.edu_fbu_message));
                        ProgressBar pbProgress = lnlyDownloadItem.findViewById(R.id.pbProgress);
                        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.bg_seekbar_gray);
                        drawable.setBounds(pbProgress.getProgressDrawable().getBounds());
                        pbProgress.setProgressDrawable(drawable);
                    } else {
                        lnlyDownloadItem.findViewById(R.id.tvPercent).setBackgroundResource(R.drawable.icon_dwon_jdubg);
                        ((TextView) lnlyDownloadItem.findViewById(R.id.tvPercent)).setTextColor(ContextCompat.getColor(mActivity, R.color.personal_report_analysis));
                        ProgressBar pbProgress = lnlyDownloadItem.findViewById(R.id.pbProgress);
                        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.bg_seekbar_bule);
                        drawable.setBounds(pbProgress.getProgressDrawable().getBounds());
                        pbProgress.setProgressDrawable(drawable);
                    }
                    DialogUtil.dismissLoadingDialog(mActivity);

                }
            }

        });
    }

    /**
     * 删除数据库记录和本地文件，然后重新创建下载任务
     */
    private void removeTask(VideoCacheT cacheT) {
        // Clears every trace of the download and then starts it again: the local record by section
        // id, FileDownloader's model for the id, and the video file if it exists as a regular
        // file.
        dbManager.Open();
        dbManager.DeleteBySectionId(String.valueOf(cacheT.getSection_id()));
        if (database != null)
            database.remove(Integer.parseInt(cacheT.getSection_down_frame_id()));
        File file = MyUtils.getVideoFile(cacheT.getSection_name());
        if (file.isFile()) {
            file.delete();
        }
        file.exists();
        // The new task is created after the deletions, so it starts without the old record, model
        // or file.
        createDownLoad(cacheT);
    }

    /**
     * 创建下载任务
     *
     * @param cacheT 数据库数据集合
     */
    private void createDownLoad(VideoCacheT cacheT) {
        // Writes to the cache directory as "<section name>.mp4" (false marks the path as a file,
        // not a directory). It retries once automatically, sends at most 500 progress callbacks at
        // least 1000 ms apart, refreshes speed every 1000 ms, and routes callbacks to the shared
        // listener.
        int downloadId = FileDownloader.getImpl().create(cacheT.getSection_down_url())
                .setPath(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO + cacheT.getSection_name() + ".mp4", false)
                .setAutoRetryTimes(1)
                .setCallbackProgressTimes(500)
                .setMinIntervalUpdateSpeed(1000)
                .setCallbackProgressMinInterval(1000)
                .setListener(downloadLIsteners).start();
        dbManager.Open();
        // Stores the id returned by start() against the section's record.
        dbManager.UpdataDownloadIdBySectionId(String.valueOf(cacheT.getSection_id()), downloadId);
    }

    /**
     * 批量删除复选框CheckBOx监听
     *
     * @param lnlyDownloadItem item
     * @param cbSelect         CheckBox
     */
    private void ChxSelect(View lnlyDownloadItem, final CheckBox cbSelect) {
        // In selection mode a tap anywhere on the row toggles the box.
        lnlyDownloadItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing seall first makes the toggle go through the checkbox listener, so the
                // selection list and callbacks update.
                seall = false;
                //切换boolean值
                cbSelect.setChecked(!cbSelect.isChecked());
            }
        });
    }


    /**
     * 提供公共方法进行刷新defaultAdapter数据
     */
    public void updateShow(boolean updatacheck) {
        // Reloads rows from the database; passing true also clears all selections, which matters
        // when rows are added or removed because selection is kept by position.
        initDownloadFileInfos();
        if (updatacheck) {
            InitSelect();
        }
        // Redraws the visible rows, and each redraw rereads download status and progress.
        notifyDataSetChanged();
    }

    /**
     * 更新下载状态
     *
     * @param task    downloadTask
     * @param message 展示的状态
     */
    private void UpdatasState(BaseDownloadTask task, String message) {
        // Finds the row by the task URL and changes only its status text; if no view exists yet,
        // the list is reloaded with selection kept.
        String key = task.getUrl();
        View cacheConvertView = mConvertViews.get(key);
        if (cacheConvertView != null) {
            TextView tvText = cacheConvertView.findViewById(R.id.tvText);
            tvText.setText(message);
        } else {
            updateShow(false);
        }
    }



}
