/*
 * Lists cached video downloads read from the local database and offers pause-all, start-all,
 * select-all and multi-delete controls for them. onCreateView inflates the layout, initView binds
 * the FileDownloader service with one network thread and opens the DBManager, and initData then
 * installs a DownloadFileListAdapter or shows the empty state. Selection is shared with the
 * adapter through its static isSelected map and the selected list, and the delete button's
 * listener is replaced on each selection change so it holds the latest list. Deleting clears each
 * task, its rows and its temp file, then refreshes the list. loadPerview switches edit mode on or
 * off.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.ApiConstant;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.ui.adapter.personal.DownloadFileListAdapter;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.otherutil.DialogUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalCacheLoadFgmt extends Fragment implements View.OnClickListener {
    /**
     * lvDownloadtop, the file list and lvDownloadstart are shown together when rows exist and
     * hidden together in initData's empty branch.
     */
    private LinearLayout lvDownloadtop, lvDownloadstart;
    /**
     * Select-all toggle state, flipped by AllbtnDelete and reset by noSelectAll and loadPerview.
     */
    private boolean isallsel = false;
    /**
     * List filled by selectAllChx and handed to the adapter; cancleSelect and loadPerview remove
     * entries from it by position.
     */
    private List<VideoCacheT> mSelectedDownloadFileInfos = new ArrayList<>();
    /**
     * The adapter calls back with its current selection list on each check change; the callback
     * updates the count label, rebinds the delete button to that list and records the position in
     * the adapter's selection map.
     */
    DownloadFileListAdapter.OnItemSelectListener onItemSe = new DownloadFileListAdapter.OnItemSelectListener() {

        @Override
        public void onSelected(int position, final List<VideoCacheT> selectDownloadFileInfos) {
            // With three rows checked the button reads "删除(3)".
            mBtnDelete.setText("删除(" + selectDownloadFileInfos.size() + ")");
            mbtnDeletOnclick(selectDownloadFileInfos);
            //修改adapter中选中对应的键值对
            mDownloadFileListAdapter.getIsSelected().put(position, true);
        }

        @Override
        public void onNoneSelect(int position, final List<VideoCacheT> selectDownloadFileInfos) {
            // When the last check is cleared both labels fall back to their plain text.
            if (selectDownloadFileInfos.size() != 0) {
                mBtnDelete.setText("删除(" + selectDownloadFileInfos.size() + ")");
            } else {
                mBtnDelete.setText("删除");
                AllbtnDelete.setText("全选");
            }
            mbtnDeletOnclick(selectDownloadFileInfos);
            mDownloadFileListAdapter.getIsSelected().put(position, false);
        }
    };
    private TextView AllbtnDelete;

    private View view;

    private TextView mBtnDelete;

    /**
     * 文件列表
     */
    private DownloadFileListAdapter mDownloadFileListAdapter;
    private ListView lvDownloadFileList;

    private LinearLayout mLnlyOperation;

    /**
     * Drives the loading and empty-data placeholder inside load_view.
     */
    private LoadingHelper lohelper;
    private TextView lvDown_allpuese, lvDown_allstart;

    /**
     * Opened in initView and again before each query here; closed in onDestroy.
     */
    DBManager dbManager;//数据库管理类


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cache_load, container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // When the downloader service is not connected, unBindService is called before the bind
        // below.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().unBindService();
        }
        // One network thread is set once the bind completes, or at once when the service is
        // already connected.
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
        // The manager is closed and then opened again; later queries also call Open before use.
        dbManager = new DBManager(getActivity());
        dbManager.Close();
        dbManager.Open();
        lohelper = new LoadingHelper(getActivity(), view.findViewById(R.id.load_view));
        mBtnDelete = view.findViewById(R.id.btnDelete);
        AllbtnDelete = view.findViewById(R.id.AllbtnDelete);
        lvDown_allpuese = view.findViewById(R.id.lvDown_allpuese);
        lvDown_allstart = view.findViewById(R.id.lvDown_allstart);
        mLnlyOperation = view.findViewById(R.id.lnlyOperation);
        lvDownloadstart = view.findViewById(R.id.lvDownloadstart);
        lvDownloadtop = view.findViewById(R.id.lvDownloadtop);
        lvDownloadFileList = view.findViewById(R.id.lvDownloadFileList);
    }

    final void initData() {
        dbManager.Open();
        // Every row the database returns for the download list; an empty result leads to the empty
        // state below.
        List<VideoCacheT> list = dbManager.SelectAllByDownLoad();

        // Only the first row's download url is checked: two rows whose first url is null still
        // count as no data.
        if (list != null && list.size() > 0 && list.get(0).getSection_down_url() != null) {
            // The adapter is built once per view. Later calls with data on the same view return
            // here without rebuilding the list or re-adding the listeners.
            if (mDownloadFileListAdapter != null && lvDownloadFileList.getAdapter() == mDownloadFileListAdapter) {
                return;
            }
            // The placeholder is removed from layout here, while the empty branch keeps it
            // INVISIBLE so the empty message can show.
            lohelper.hideLoading(View.GONE);
            lvDownloadtop.setVisibility(View.VISIBLE);
            lvDownloadFileList.setVisibility(View.VISIBLE);
            lvDownloadstart.setVisibility(View.VISIBLE);
            // The adapter shares this fragment's listener, LoadingHelper and DBManager, so its
            // queries go through the same manager.
            mDownloadFileListAdapter = new DownloadFileListAdapter(getActivity(), onItemSe, lohelper, dbManager);
            lvDownloadFileList.setAdapter(mDownloadFileListAdapter);
            lvDownloadFileList.setDividerHeight(0);
            // The click listeners are attached only here, so the buttons get no listener until
            // rows exist; mBtnDelete's listener is later replaced by mbtnDeletOnclick.
            mBtnDelete.setOnClickListener(this);
            AllbtnDelete.setOnClickListener(this);
            lvDown_allpuese.setOnClickListener(this);
            lvDown_allstart.setOnClickListener(this);
        } else {
            lohelper.hideLoading(View.INVISIBLE);
            // getString needs an attached fragment, so the empty message is skipped when it is
            // detached.
            if (isAdded()) {
                lohelper.showEmptyData(getString(R.string.cache_nodata));
            }
            lvDownloadtop.setVisibility(View.GONE);
            lvDownloadFileList.setVisibility(View.GONE);
            lvDownloadstart.setVisibility(View.GONE);
        }
    }

    /**
     * Snapshot of the adapter's full row list, refreshed on select-all clicks and in loadPerview.
     */
    private List<VideoCacheT> mDownloadFileInfos;


    @Override
    public void onClick(final View view) {
        // mBtnDelete has no case here, so clicks on it do nothing until mbtnDeletOnclick replaces
        // its listener.
        switch (view.getId()) {
            case R.id.AllbtnDelete:
                mDownloadFileInfos = mDownloadFileListAdapter.getmDownloadFileInfos();
                // First click selects every row and relabels the button "取消全选"; the next click
                // clears them.
                if (!isallsel) {
                    isallsel = true;
                    AllbtnDelete.setText("取消全选");
                    selectAllChx();
                } else {
                    isallsel = false;
                    AllbtnDelete.setText("全选");
                    cancleSelect();
                }
                break;
            case R.id.lvDown_allpuese:
                if (mDownloadFileListAdapter != null) {
                    // Pauses every downloader task, redraws the rows, and keeps the loading dialog
                    // up for 1.5 seconds through a Handler on the calling thread's looper.
                    DialogUtil.showLoadingDialog(getActivity());
                    FileDownloader.getImpl().pauseAll();
                    mDownloadFileListAdapter.updateShow(false);
                    Handler handler = new Handler() {
                        public void handleMessage(Message msg) {
                            DialogUtil.dismissLoadingDialog(getActivity());
                            super.handleMessage(msg);
                        }
                    };
                    //1.5秒后发送消息，停止转圈
                    handler.sendEmptyMessageDelayed(1, 1500);
                }
                break;
            case R.id.lvDown_allstart:
                if (mDownloadFileListAdapter != null) {
                    // Tasks can start only on a bound service, so a bind is requested first when
                    // it is not connected.
                    if (!FileDownloader.getImpl().isServiceConnected()) {
                        FileDownloader.getImpl().bindService();
                    }
                    DialogUtil.showLoadingDialog(getActivity());

                    dbManager.Open();
                    // Rows are re-read so newly cached entries are also started.
                    List<VideoCacheT> list = dbManager.SelectAllByDownLoad();
                    for (VideoCacheT videoCacheT : list) {
                        // Rows lacking a url or name are skipped. A row named ep1 is saved to
                        // PATH_VIDEO_CACHE_NEW_TWO + "ep1.mp4"; false marks the path as a file,
                        // not a directory.
                        if ((videoCacheT.getSection_down_url() != null) && (videoCacheT.getSection_name() != null)) {
                            FileDownloader.getImpl().create(videoCacheT.getSection_down_url())
                                    .setPath(ApiConstant.PATH_VIDEO_CACHE_NEW_TWO + videoCacheT.getSection_name() + ".mp4", false)
                                    .setAutoRetryTimes(1).setCallbackProgressTimes(800)
                                    .setMinIntervalUpdateSpeed(1000)
                                    //更新频率
                                    .setCallbackProgressMinInterval(1000).setListener(mDownloadFileListAdapter.downloadLIsteners).start();
                        }
                    }
                    mDownloadFileListAdapter.updateShow(false);
                    Handler handler = new Handler() {
                        public void handleMessage(Message msg) {
                            DialogUtil.dismissLoadingDialog(getActivity());
                            super.handleMessage(msg);
                        }
                    };
                    //1.5秒后发送消息，停止转圈
                    handler.sendEmptyMessageDelayed(1, 1500);
                }
                break;
        }


    }

    /**
     * Rows are marked only while the adapter is in select mode (vicbSelect); the label and the
     * delete binding below are set whenever the snapshot has rows.
     */
    private void selectAllChx() {
        //全选
        if (mDownloadFileListAdapter.vicbSelect) {
            if (mDownloadFileListAdapter != null && mDownloadFileInfos != null) {
                //开启一个已经选择的集合
                mSelectedDownloadFileInfos.clear();
                //给的是所有的视频文件列表
                for (int i = 0; i < mDownloadFileInfos.size(); i++) {
                    // isSelected is static on the adapter, so keys 0 to size−1 mark the row
                    // positions.
                    DownloadFileListAdapter.getIsSelected().put(i, true);
                    mSelectedDownloadFileInfos.add(mDownloadFileInfos.get(i));
                }
                //获取到数据并且修改
                mDownloadFileListAdapter.setmSelectedDownloadFileInfos(mSelectedDownloadFileInfos);
                mDownloadFileListAdapter.notifyDataSetChanged();
            }
        }
        if (mDownloadFileInfos.size() > 0) {
            // The label shows the total row count, e.g. five rows give "删除(5)".
            mBtnDelete.setText("删除(" + mDownloadFileInfos.size() + ")");
            mbtnDeletOnclick(mSelectedDownloadFileInfos);
        }
    }


    /**
     * Clears the same position keys and removes each row from the selected list, then resets the
     * label.
     */
    private void cancleSelect() {
        //取消全选
        if (mDownloadFileListAdapter.vicbSelect) {
            if (mDownloadFileListAdapter != null && mDownloadFileInfos != null) {
                // The loop bound is read from the adapter's current list while rows are read from
                // the mDownloadFileInfos snapshot.
                for (int i = 0; i < mDownloadFileListAdapter.getmDownloadFileInfos().size(); i++) { //给的是所有的视频文件列表
                    DownloadFileListAdapter.getIsSelected().put(i, false);
                    mSelectedDownloadFileInfos.remove(mDownloadFileInfos.get(i));
                }
                //获取到数据并且修改
                mDownloadFileListAdapter.setmSelectedDownloadFileInfos(mSelectedDownloadFileInfos);
                mDownloadFileListAdapter.notifyDataSetChanged();
            }
        }
        mBtnDelete.setText("删除");
    }


    /*
    执行删除操作
     */
    final void mbtnDeletOnclick(final List<VideoCacheT> selectDownloadFileInfos) {
        //删除
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reinstalls itself with the same list.
                mbtnDeletOnclick(selectDownloadFileInfos);
                // The plain "删除" label means nothing is selected, and the click does nothing.
                if (((TextView) v).getText().equals("删除")) {
                } else {
                    // A non-empty list opens a confirm popup; an empty one only shows a toast.
                    if (selectDownloadFileInfos.size() != 0) {
                        final CommonCenterPopup popup = new CommonCenterPopup(getActivity());
                        popup.setTitle("确认删除？");
                        popup.setLeftText("取消");
                        popup.setRightText("确认 ");
                        popup.setRightButtomClick(() -> {
                            // Confirming resets the labels first, then deletion runs 10 ms later
                            // through a Handler message.
                            noSelectAll();
                            Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    deleteDownloadFiles(selectDownloadFileInfos);
                                    super.handleMessage(msg);
                                }
                            };
                            //10毫秒后执行删除
                            handler.sendEmptyMessageDelayed(1, 10);
                        });
                        new XPopup.Builder(getActivity())
                                .asCustom(popup)
                                .show();

                    } else {
                        ToastUtils.showShort(PersonalCacheLoadFgmt.this.getString(R.string.video_delete));
                    }
                }
            }

            // Collects each row's url and removes its task and file, skipping null rows, then
            // deletes all matching rows in one call.
            final void deleteDownloadFiles(List<VideoCacheT> selectDownloadFileInfos) {
                List<String> urls = new ArrayList<>();
                for (VideoCacheT downloadFileInfo : selectDownloadFileInfos) {
                    if (downloadFileInfo == null) continue;
                    urls.add(downloadFileInfo.getSection_down_url());
                    removeTask(downloadFileInfo);
                }
                dbManager.Open();
                dbManager.DeleteBySectionUrls(urls);
                ToastUtils.showShort("删除成功");
                // updateAdapter(false) only redraws the rows. initData returns early while the
                // adapter is still attached and rows remain, so it changes the layout only when no
                // rows are left.
                updateAdapter(false);
                initData();
            }
        });
    }

    /*
     * <li>把选择恢复为没有选择</li>
     */
    final void noSelectAll() {
        // Clickable is restored along with the default labels.
        isallsel = false;
        mBtnDelete.setText("删除");
        AllbtnDelete.setText("全选");
        mBtnDelete.setClickable(true);
    }

    /**
     * Always redraws the rows; only with true does it recheck the database and switch to the empty
     * layout when it has no rows, building a DBManager first if needed.
     */
    public void updateAdapter(final boolean okDeleteBtState) {//刷新listview,需要刷新后台数据库信息
        if (mDownloadFileListAdapter != null) {
            mDownloadFileListAdapter.updateShow(true);
        }


        if (okDeleteBtState) {
            if (dbManager != null) {
                dbManager.Open();
                refreshView();
            } else {
                if (getActivity() != null) {
                    dbManager = new DBManager(getActivity());
                    dbManager.Open();
                    refreshView();
                } else {
                    // With no activity no manager can be built, so the empty layout is shown
                    // directly.
                    noDataLayout();
                }
            }
        }

    }

    private void refreshView() {
        // Uses initData's test, first row and its url only; this method can only hide the list,
        // never show it.
        List<VideoCacheT> list = dbManager.SelectAllByDownLoad();

        if (list == null || list.size() < 1 || list.get(0).getSection_down_url() == null) {
            noDataLayout();
        }
    }

    private void noDataLayout() {
        // Null checks cover calls made before initView bound the views; lvDownloadstart keeps its
        // visibility here.
        if (lvDownloadtop != null && lvDownloadFileList != null) {
            lvDownloadtop.setVisibility(View.GONE);
            lvDownloadFileList.setVisibility(View.GONE);
            lohelper.hideLoading(View.INVISIBLE);
            if (isAdded()) {
                lohelper.showEmptyData(getString(R.string.cache_nodata));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the manager opened in initView and reopened by later queries.
        if (dbManager != null) {
            dbManager.Close();
        }
    }


    /*
    删除本地文件操作
     */
    final void removeTask(VideoCacheT downloadFileInfo) {
        // Clears the downloader's data for the task id and target path; a non-numeric frame id
        // makes parseInt throw NumberFormatException.
        FileDownloader.getImpl().clear(Integer.parseInt(downloadFileInfo.getSection_down_frame_id()), downloadFileInfo.getSection_down_over_url());
        //删除上次下载记录的状态
        dbManager.Open();
        // Deletes this section's rows from the app database.
        dbManager.DeleteBySectionId(String.valueOf(downloadFileInfo.getSection_id()));
        // Removes the task from the downloader's own database under the same id.
        CustomComponentHolder.getImpl().getDatabaseInstance().remove(Integer.parseInt(downloadFileInfo.getSection_down_frame_id()));
        //删除本地文件
        File tempVideoFile = MyUtils.getTempVideoFile(downloadFileInfo.getSection_name());
        if (tempVideoFile.exists()) {
            tempVideoFile.delete();
        }

    }

    /**
     * Does nothing until initData has installed the adapter.
     */
    public void loadPerview(boolean isSelect) {
        if (mDownloadFileListAdapter != null) {
            mDownloadFileInfos = mDownloadFileListAdapter.getmDownloadFileInfos();
            // Entering edit mode shows the operation bar, hides the start bar, clears every check
            // and puts the adapter in select mode.
            if (isSelect) {
                mLnlyOperation.setVisibility(View.VISIBLE);
                lvDownloadstart.setVisibility(View.GONE);
                isallsel = false;
                for (int i = 0; i < mDownloadFileInfos.size(); i++) {
                    DownloadFileListAdapter.getIsSelected().put(i, false);
                    mSelectedDownloadFileInfos.remove(mDownloadFileInfos.get(i));
                }
                mDownloadFileListAdapter.ViewSelect(true);
                mDownloadFileListAdapter.notifyDataSetChanged();
            } else {
                // Leaving edit mode restores the start bar and the default labels and turns select
                // mode off.
                mLnlyOperation.setVisibility(View.GONE);
                lvDownloadstart.setVisibility(View.VISIBLE);
                if (mDownloadFileListAdapter != null) {
                    mDownloadFileListAdapter.ViewSelect(false);
                    mBtnDelete.setText("删除");
                    AllbtnDelete.setText("全选");
                    mBtnDelete.setClickable(true);
                    mDownloadFileListAdapter.notifyDataSetChanged();
                }
            }
        }

    }
}
