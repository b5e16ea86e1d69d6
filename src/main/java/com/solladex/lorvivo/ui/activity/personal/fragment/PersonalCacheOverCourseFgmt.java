/*
 * Shows the fully cached courses read from the local database, plus a bar for the last watched
 * video, and lets the user select and delete cached entries. finishCreateView creates the loading
 * helper, the dialog and an opened DBManager before it loads data, and both the list loading and
 * the delete path depend on that order. The adapter's check map, keyed by list position, holds the
 * selection: select-all, clear-all, item checks and delete all read or write it. A delete removes
 * the matching video files, then the database rows, then reloads the list and resets the host
 * activity's edit mode.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.HomeMyCourseVideosAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalOfflineCenterActy;
import com.solladex.lorvivo.ui.adapter.personal.CacheCourseListAdt;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;
import com.taltevan.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCacheOverCourseFgmt extends BaseLazyFragment {

    @BindView(R.id.course_my_data)
    ListView course_my_data;
    @BindView(R.id.load_view)
    View load_view;
    @BindView(R.id.learn_record_video_bottom)
    RelativeLayout learn_record_video_bottom;
    @BindView(R.id.learn_record_video_name)
    TextView learn_record_video_name;
    @BindView(R.id.lnlyOperation)
    LinearLayout mLnlyOperation;
    @BindView(R.id.btnDelete)
    TextView mBtnDelete;
    @BindView(R.id.AllbtnDelete)
    TextView AllbtnDelete;

    private SpotsDialog spdialog;
    private LoadingHelper lohelper;
    /**
     * Rows of the current list, replaced on every myCourselist call and also held by the adapter.
     */
    private List<OrderDetial> orderDetials;
    private CacheCourseListAdt myCourseListAdt;
    /**
     * Opened in initView and closed in onDestroy; every list and delete query goes through it.
     */
    private DBManager dbManager;

    /**
     * Whether select-all is on; it decides what the AllbtnDelete toggle does next and is set to
     * false whenever edit mode is entered.
     */
    private boolean isallsel = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fgmt_cache_over_course;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initView();
        initData();
    }

    /**
     * The null check covers a pause that comes before initView has created the dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (spdialog != null) {
            spdialog.dismiss();
        }
    }

    /**
     * Reloads the last watched video bar each time the fragment returns, so it shows the newest
     * record after another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getVideoCored();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dbManager.Close();
    }

    /**
     * Runs on the main thread because both branches touch views; a login reloads the list and the
     * bar, while a finished download reloads only the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent mEvent) {
        if (mEvent.getEventType() != null) {
            if ("ISlOGIN".equals(mEvent.getEventType())) { //登录
                initData();
            } else if ("DOWN_VIDEO_COMPLETED".equals(mEvent.getEventType())) {//视频下载完成
                myCourselist();
            }
        }
    }

    /**
     * Called with true to show the delete bar and hide the last video bar, or with false to hide
     * the delete bar. Entering edit mode sets isallsel to false, but the AllbtnDelete label and
     * the check map are left as they are. Does nothing before an adapter exists, which is the case
     * while the list is empty.
     */
    public void loadPerview(boolean isSelect) {
        if (myCourseListAdt != null) {
            if (isSelect) {
                mLnlyOperation.setVisibility(View.VISIBLE);
                learn_record_video_bottom.setVisibility(View.GONE);
                isallsel = false;
                myCourseListAdt.setEditStatus(true);
                myCourseListAdt.notifyDataSetChanged();
            } else {
                mLnlyOperation.setVisibility(View.GONE);
                myCourseListAdt.setEditStatus(false);
                myCourseListAdt.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.learn_record_video_bottom, R.id.AllbtnDelete, R.id.btnDelete})
    public void OnClicks(View v) {
        if (v.getId() == R.id.learn_record_video_bottom) {
            // Uses the same lookup as getVideoCored, with -1 and -1 passed as they stand, to find
            // this account's last watched record.
            ReadVideoRecord HaveReadVideoRecord = new ReadVideoRecordUtils().SelectbyVideoId(ACacheUtil.getInstance().getAccount(), -1, -1);
            if (HaveReadVideoRecord != null) {
                // Opens the video screen for that record's subcourse, item and material type, with
                // from set to 1.
                startActivity(new Intent(getActivity(), HomeMyCourseVideosAct.class)
                        .putExtra("vCourse", new Course(HaveReadVideoRecord.getSubcourseId()))
                        .putExtra("ItemId", HaveReadVideoRecord.getItemId())
                        .putExtra("Type", HaveReadVideoRecord.getMateriaProperId())
                        .putExtra("from", 1));
            }
        } else if (v.getId() == R.id.AllbtnDelete) {
            // Toggles between select-all and clear-all and sets the button label to match the new
            // state.
            if (!isallsel) {
                isallsel = true;
                AllbtnDelete.setText("取消全选");
                selectAllChx();
            } else {
                isallsel = false;
                AllbtnDelete.setText("全选");
                cancleSelect();
            }
        } else if (v.getId() == R.id.btnDelete) {
            if (myCourseListAdt == null) {
                return;
            }
            Map<Integer, Boolean> mCountCheckMap = myCourseListAdt.getCheckMap();
            // An empty map means no position was ever checked, so nothing is deleted.
            if (mCountCheckMap.isEmpty()) {
                return;
            }
            // Collects, as strings, the item id of each position whose value is true; for example,
            // with positions 0 and 2 checked the list holds the ids of those two rows.
            List<String> listpk = new ArrayList<>();
            Iterator<Integer> glistite = mCountCheckMap.keySet().iterator();
            while (glistite.hasNext()) {
                Integer key = glistite.next();
                if (mCountCheckMap.get(key)) {
                    OrderDetial orderDetial = (OrderDetial) myCourseListAdt.getItem(key);
                    if (orderDetial != null) {
                        listpk.add(String.valueOf(orderDetial.getItemsId()));
                    }
                }
            }
            // Files are removed before the rows, because the rows hold the section names needed to
            // find the files.
            List<VideoCacheT> list = dbManager.selectByItemIds(listpk);

            if (list != null && !list.isEmpty()) {
                for (VideoCacheT videoCacheT : list) {
                    if (videoCacheT != null) {
                        delFile(videoCacheT);
                    }
                }
            }

            // The list, the button label and the host's edit mode are refreshed only when the
            // database delete reports success. The cast requires the host activity to be
            // PersonalOfflineCenterActy.
            boolean isDeleteSuccess = dbManager.deleteByItemIds(listpk);
            if (isDeleteSuccess) {
                myCourselist();
                reSetBtnDelete();
                if (getActivity() != null) {
                    ((PersonalOfflineCenterActy) getActivity()).initEdit();
                }
                ToastUtils.showShort("删除成功");
            }

        }

    }

    /**
     * Maps the row's section name to a file through MyUtils.getVideoFile and deletes it only when
     * it is a regular file, so a missing path or a directory is left alone.
     */
    public void delFile(VideoCacheT videoCacheT) {
        File file = MyUtils.getVideoFile(videoCacheT.getSection_name());
        if (file.isFile()) {
            file.delete();
        }
        file.exists();
    }

    /**
     * Marks positions 0 to count-1 as checked and puts that count on the delete button; for
     * example, 5 rows give a label ending in (5).
     */
    private void selectAllChx() {
        if (myCourseListAdt != null) {
            mBtnDelete.setText("删除(" + myCourseListAdt.getCount() + ")");
            for (int i = 0; i < myCourseListAdt.getCount(); i++) {
                myCourseListAdt.getCheckMap().put(i, true);
            }
            myCourseListAdt.notifyDataSetChanged();

        }
    }

    /**
     * Sets every position to false instead of clearing the map, so the map keeps one entry for
     * each row.
     */
    private void cancleSelect() {
        if (myCourseListAdt != null) {
            for (int i = 0; i < myCourseListAdt.getCount(); i++) {
                myCourseListAdt.getCheckMap().put(i, false);
            }
            myCourseListAdt.notifyDataSetChanged();
            mBtnDelete.setText("删除");
        }
    }

    /**
     * Puts the number of entries in the check map on the delete button, or the plain label when
     * the map is empty.
     */
    private void reSetBtnDelete() {
        if (myCourseListAdt != null) {
            if (myCourseListAdt.getCheckMap().isEmpty()) {
                mBtnDelete.setText("删除");
            } else {
                mBtnDelete.setText("删除(" + myCourseListAdt.getCheckMap().size() + ")");
            }
        }
    }

    /**
     * 初始化布局资源.
     */
    private void initView() {
        lohelper = new LoadingHelper(getActivity(), load_view);
        // The loading helper's retry action reruns initData.
        lohelper.setListener(() -> initData());
        spdialog = new SpotsDialog(getActivity(), "网络加载中···");
        // Opened here, before initData runs, because myCourselist queries it straight away.
        dbManager = new DBManager(getActivity());
        dbManager.Open();
    }

    /**
     * 加载缓存课程列表与最后学习视频
     */
    private void initData() {
        myCourselist();
        getVideoCored();
    }

    /**
     * 获取我的课程列表
     */
    public void myCourselist() {
        Map<String, Object> map = new HashMap<String, Object>();
        orderDetials = null;
        orderDetials = new ArrayList<>(0);
        lohelper.showLoading();
        // The item-id string stored under the current user id is passed unchanged to
        // selectAllCacheOverCourse.
        String ItemsIds = LocalDataUtils.getInstance().getValueForApplication("MY_COURSE_ITEM_IDS" + ACacheUtil.getInstance().getUserId());
        orderDetials = dbManager.selectAllCacheOverCourse(ItemsIds);

        if (orderDetials == null || orderDetials.size() == 0) {
            // isAdded guards getString, which needs the fragment to be attached.
            if (isAdded()) {
                lohelper.showEmptyData(getString(R.string.cache_overa));
            }
            return;
        }
        // A new adapter replaces the old one on each reload; every item check only refreshes the
        // delete button label.
        myCourseListAdt = new CacheCourseListAdt(getActivity(), orderDetials, new CacheCourseListAdt.OnItemCheckedListener() {
            @Override
            public void onChecked(int position, boolean isCheck) {
                reSetBtnDelete();
            }
        });

        course_my_data.setAdapter(myCourseListAdt);
        course_my_data.setVisibility(View.VISIBLE);
        lohelper.hideLoading(View.GONE);
    }

    /**
     * 获取最后学习视频
     */
    private void getVideoCored() {
        ReadVideoRecord HaveReadVideoRecord = new ReadVideoRecordUtils().SelectbyVideoId(ACacheUtil.getInstance().getAccount(), -1, -1);
        if (HaveReadVideoRecord != null) {
            // The bar text is the record-label string resource followed by the record's video
            // name.
            learn_record_video_name.setText(learn_record_video_name.getContext().getString(R.string.course_learn_video_name_record) + HaveReadVideoRecord.getVideoName());
            learn_record_video_bottom.setVisibility(View.VISIBLE);
        } else {
            learn_record_video_bottom.setVisibility(View.GONE);
        }
    }

}
